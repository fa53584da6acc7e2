package com.selbezo.irpf2010.motor;

import com.selbezo.ProcesadorReglas.Operaciones;
import com.selbezo.ProcesadorReglas.ReglasEnCodigo.IReglas;
import com.selbezo.Utilidades.FuncionesUtiles;
import com.selbezo.Utilidades.GeneradorDinamicoClases;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IMotorGestionFicheros;
import com.selbezo.motorreglas.Motor.IValidador;
import com.selbezo.Utilidades.ExceptionMotor;

/**
 * Each public reglaNNN method returns true when the rule passes or its writes succeed, and
 * otherwise the result of the engine function it delegates to. Exceptions never escape a rule:
 * they are shown through mostrarError and turned into false.
 */
public class Reglas implements IReglas {

    private IMotor refMotor             = null;
    private IValidador refProcesadorReglas = null;
    private IReglas siguienteClaseDeReglas;

    @Override
    public void constructor(Object parametro) {
        refMotor = (IMotor) parametro;
        refProcesadorReglas = refMotor.getInterfazParaEjecutarFunciones();

        // Solo rellenamos el objeto de la siguiente clase de reglas si tal objeto existe.
        // en caso contrario siguienteClaseDeReglas tendrá el valor null.
        Object tmp = GeneradorDinamicoClases.loadClassFromJarFile(((IMotorGestionFicheros) parametro).getGestorPrincipal().getRutaCompletaFicheroJar(), "com.selbezo.irpf2010.motor.Reglas1");
        if (tmp != null)
        {
            siguienteClaseDeReglas = (IReglas)tmp;
            siguienteClaseDeReglas.constructor(parametro);
        }
    }


    /**
     * The message has the form "Reglas::<origen> : <exception text>", where origen is the rule
     * method name.
     */
    private void mostrarError(String origen, Exception e) {
        FuncionesUtiles.muestraError("Reglas::" + origen + " : " + e.toString());
    }

   // Regla  90
    public boolean regla90() {
        try {
            String partidaLlamadora = refMotor.partidaQueHizoSaltarRegla(90);
            boolean flg = true;
            if (flg) {
                // The rule result is whatever validaHIJREN returns for the item that triggered
                // rule 90. A null or non-Boolean result throws on the cast or unboxing, and the
                // rule returns false.
                return (Boolean) refProcesadorReglas.ejecutarFuncion("validaHIJREN", new Object[]{partidaLlamadora});
            } else {
                return flg;
            }
        } catch (Exception e) {
            this.mostrarError("regla90", e);
            return false;
        }
    }

// Regla  99
    public boolean regla99() {
        try {
            String codigoError = "100P017";
            String partidaError = "CASADO";
            // Boolean.valueOf yields true only for "true" in any letter case, and false for null
            // or any other text. So a null or empty CASADO counts as not set and asks for
            // confirmation 100P017.
            boolean flg = !Boolean.valueOf(refMotor.obtenerPartidaString(partidaError));
            if (flg) {
                return (Boolean) refProcesadorReglas.ejecutarFuncion("confirmar", new Object[]{codigoError, partidaError});
            } else {
                return true;
            }
        } catch (Exception e) {
            this.mostrarError("regla99", e);
            return false;
        }
    }

// Regla  100
    public boolean regla100() {
        try {
            String partidaIndv = "NORESIDENTE";
            Boolean flg = true;
            Boolean value = null;

            // NORESIDENTE gets setst true only when both CASADO and INDV hold. Otherwise it gets
            // setst false, is also written false through the engine, and the rule returns what
            // establecerPartida reports. The true path writes nothing and returns true.
            if (Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")) && Boolean.valueOf(refMotor.obtenerPartidaString("INDV"))) {
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{partidaIndv, flg});
            } else {
                value = false;
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{partidaIndv, false});
            }
            flg = true;

            // Cuando hay que establecer un valor, lo hacemos a través del motor.
            if (value!=null) flg=refMotor.establecerPartida(partidaIndv, value);

            return flg;
        } catch (Exception e) {
            this.mostrarError("regla100", e);
            return false;
        }
    }

// Regla  115
    public boolean regla115() {
        try {
            boolean flg =  !Boolean.valueOf(refMotor.obtenerPartidaString("DF_TRAS_D")) &&
                           !Boolean.valueOf(refMotor.obtenerPartidaString("DF_TRAS_C")) &&
                           !Boolean.valueOf(refMotor.obtenerPartidaString("DF_TRAS_H1")) &&
                           !Boolean.valueOf(refMotor.obtenerPartidaString("DF_TRAS_H2"));
            // Returns true without refreshing as soon as any DF_TRAS_* is true. The refresh runs
            // only when all four are false, and the rule then returns true.
            if (!flg) return true;

            refProcesadorReglas.ejecutarFuncion("refrescarEstadosSelConceptos", new Object[]{});
            return flg;
        } catch (Exception e) {
            this.mostrarError("regla115", e);
            return false;
        }
    }

// Regla  125
    public boolean regla125() {
        try {
            String partidaDecfal = "DECFAL";
            Boolean value1 = false;
            Boolean value2 = true;
            boolean flg = !Boolean.valueOf(refMotor.obtenerPartidaString("INDV"));
            if (flg) {
                // DECFAL gets setst true only when INDV is true. The rule returns true unless
                // setst throws.
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{partidaDecfal,value1} );
            } else {
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{partidaDecfal,value2} );
            }
            return true;
        } catch (Exception e) {
            this.mostrarError("regla125", e);
            return false;
        }
    }


// Regla  126
    public boolean regla126() {
        try {
            String partidaFechNac = refMotor.obtenerPartidaString("DPFNAC_D");
            String partidaFechDecfal = refMotor.obtenerPartidaString("DECFAL");
            String codigoError = "100R040";
            String tipoError = "E";
            String nombrePartida = refMotor.partidaQueHizoSaltarRegla(126);

            // && binds tighter than ||, so this reads (DECFAL and DPFNAC_D both filled and
            // ComparaFechas gives 1) or (ComparaFechas gives 0). The comparison against 0 is
            // reached whenever the first group is false, including when either date is empty.
            boolean flg = (!refMotor.obtenerPartidaString("DECFAL").equals("") &&
                           !refMotor.obtenerPartidaString("DPFNAC_D").equals("") &&
                           (Boolean) Operaciones.evaluarOperacion((Integer) refProcesadorReglas.ejecutarFuncion("ComparaFechas", new Object[]{partidaFechNac, partidaFechDecfal }), Double.valueOf(1.0), "=", 2)) ||
                            (Boolean) Operaciones.evaluarOperacion((Integer) refProcesadorReglas.ejecutarFuncion("ComparaFechas", new Object[]{partidaFechNac, partidaFechDecfal }), Double.valueOf(0.0), "=", 2);

            if (flg) {
                // The rule result is whatever the error function returns for 100R040, reported
                // against the item that triggered rule 126.
                return (Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[]{codigoError, tipoError, nombrePartida});
            } else {
                return true;
            }
        } catch (Exception e) {
            this.mostrarError("regla126", e);
            return false;
        }
    }

// Regla  150
    public boolean regla150() {
        try {
            String partida1 = "CONFAL";
            Boolean value = null;
            Boolean value1 = false;
            Boolean value2 = true;

            // When INDV or CASADO is true, CONFAL gets setst false and is written false. Otherwise
            // it gets setst true and nothing is written.
            boolean flg = Boolean.valueOf(refMotor.obtenerPartidaString("INDV")) ||
                          Boolean.valueOf(refMotor.obtenerPartidaString("CASADO"));
            if (flg) {
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{partida1, value1});
                value = false;
            } else {
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{partida1, value2});
            }
            flg = true;
             // Cuando hay que establecer un valor, lo hacemos a través del motor.
            if (value!=null) flg=refMotor.establecerPartida(partida1, value);
            return flg;

        } catch (Exception e) {
            this.mostrarError("regla150", e);
            return false;
        }
    }

// Regla  151
    public boolean regla151() {
        try {
            String partidaCa = "CAOD";
            String valueCa = null;
            Boolean value1 = true;
            Boolean value2 = false;

            // && short-circuits, so PH18 is parsed only when INDV is not true. An empty or
            // non-numeric PH18 then makes Integer.valueOf throw, and the rule returns false.
            boolean flg = !Boolean.valueOf(refMotor.obtenerPartidaString("INDV")) &&
                         ((Boolean) Operaciones.evaluarOperacion((Integer) Integer.valueOf(refMotor.obtenerPartidaString("PH18")), Double.valueOf(1.0), "=", 2) ||
                           Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")));

            if (flg) {
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{ partidaCa, value1 });
            } else {
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{ partidaCa, value2 });
                valueCa = "";
            }
            flg = true;
            // CAOD is cleared to "" only on the setst-false path. The true path writes nothing and
            // returns true.
            if (valueCa!=null) flg=refMotor.establecerPartida(partidaCa, valueCa);
            return flg;

        } catch (Exception e) {
            this.mostrarError("regla151", e);
            return false;
        }
    }

// Regla  152
    public boolean regla152() {
        try {
            String codigoError = "100I022";
            String tipoError   = "E";
            String descError   = "";
            // Matches the same label in three spellings. equals is exact, so any other letter case
            // or spacing passes the rule.
            boolean flg = refMotor.obtenerPartidaString("CAOD").equals("TERRITORIOS FORALES") ||
                          refMotor.obtenerPartidaString("CAOD").equals("TERRITORIS FORALS") ||
                          refMotor.obtenerPartidaString("CAOD").equals("TERRITORIOS FORAIS");

            if (flg) {
                return (Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[]{codigoError, tipoError, descError});
            } else {
                return true;
            }
        } catch (Exception e) {
            this.mostrarError("regla152", e);
            return false;
        }
    }


// Regla  153
    public boolean regla153() {
        try {
            String codigoError = "100I004";
            String tipoError   = "E";
            String descError   = "";

            // Same check as regla152, applied to CAD_D with code 100I004.
            boolean flg = refMotor.obtenerPartidaString("CAD_D").equals("TERRITORIOS FORALES") ||
                          refMotor.obtenerPartidaString("CAD_D").equals("TERRITORIS FORALS") ||
                          refMotor.obtenerPartidaString("CAD_D").equals("TERRITORIOS FORAIS");

            if (flg) {
                return (Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[]{codigoError, tipoError, descError});
            } else {
                return true;
            }
        } catch (Exception e) {
            this.mostrarError("regla153", e);
            return false;
        }
    }

// Regla  160
    public boolean regla160() {
        try {
            String partida2 = "HIJREN";
            String value  = null;
            Boolean value1 = false;
            Boolean value2 = true;
            // Unlike regla151, PH18 is always parsed here. An empty or non-numeric value throws
            // and the rule returns false without touching HIJREN.
            boolean flg = (Boolean) Operaciones.evaluarOperacion((Integer) Integer.valueOf(refMotor.obtenerPartidaString("PH18")), Double.valueOf(1.0), "!", 2);
            if (flg) {
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{partida2, value1});
                value = "";
            } else {
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{partida2, value2});
            }
            flg = true;
            // HIJREN is cleared to "" only on the setst-false path.
            if (value!=null) flg=refMotor.establecerPartida(partida2, value);
            return flg;

        } catch (Exception e) {
            this.mostrarError("regla160", e);
            return false;
        }
    }

// Regla  168
    public boolean regla168() {
        try {
            String partida = "DPPAL_C;DPMG_C;BORR_C;BORRDAT_C";
            Boolean value  = null;
            Boolean value1 = true;
            Boolean value2 = false;
            boolean flg = Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")) && !Boolean.valueOf(refMotor.obtenerPartidaString("INDV"));
            if (flg) {
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{partida, value1});
            } else {
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{partida, value2});
                value = false;
            }
            flg = true;
            // setst receives the whole semicolon-joined list as one argument, while
            // establecerPartida is called once per name after the split. The loop stops at the
            // first name that fails, leaving later names unchanged, and the rule returns false.
            if (value!=null) {
                String[] arrPartidas = partida.split(";");
                for (int i = 0; i < arrPartidas.length; i++) {
                    flg = flg && refMotor.establecerPartida(arrPartidas[i], value);
                    if (!flg) {
                        break;
                    }
                }
            }
            return flg;
        } catch (Exception e) {
            this.mostrarError("regla168", e);
            return false;
        }
    }


// Regla  169
    public boolean regla169() {
        try {
            String partida = "HOMBRE_C;MUJER_C";
            Boolean value  = null;
            Boolean value1 = true;
            Boolean value2 = false;
            boolean flg = Boolean.valueOf(refMotor.obtenerPartidaString("CASADO"));
            if (flg) {
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{partida, value1});
            } else {
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{partida, value2});
                value = false;
            }
            flg = true;
            // Same per-name write as regla168, for HOMBRE_C and MUJER_C.
            if (value!=null) {
                String[] arrPartidas = partida.split(";");
                for (int i = 0; i < arrPartidas.length; i++) {
                    flg = flg && refMotor.establecerPartida(arrPartidas[i], value);
                    if (!flg) {
                        break;
                    }
                }
            }
            return flg;
        } catch (Exception e) {
            this.mostrarError("regla169", e);
            return false;
        }
    }

// Regla  170
    public boolean regla170() {
        try {
            String partida = "DPTAD_C;MOVIL_C";
            String value  = null;
            Boolean value1 = true;
            Boolean value2 = false;
            boolean flg = Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")) && !Boolean.valueOf(refMotor.obtenerPartidaString("INDV"));
            if (flg) {
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{partida, value1});
            } else {
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{partida, value2});
                value = "";
            }
            flg = true;
            // Same per-name write as regla168, but the cleared value is the empty string rather
            // than false.
            if (value!=null) {
                String[] arrPartidas = partida.split(";");
                for (int i = 0; i < arrPartidas.length; i++) {
                    flg = flg && refMotor.establecerPartida(arrPartidas[i], value);
                    if (!flg) {
                        break;
                    }
                }
            }
            return flg;
        } catch (Exception e) {
            this.mostrarError("regla170", e);
            return false;
        }
    }


// Regla  171
    public boolean regla171() {
        try {
            String partida = "DPAPE1_C;DPAPE2_C;DPFNAC_C;DPNIF_C;DPNOM_C";
            String value  = null;
            Boolean value1 = true;
            Boolean value2 = false;

            boolean flg = Boolean.valueOf(refMotor.obtenerPartidaString("CASADO"));
            if (flg) {
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{partida, value1});
            } else {
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{partida, value2});
                value = "";
            }
            flg = true;
            // Same per-name write as regla170, clearing all five fields to "".
            if (value!=null) {
                String[] arrPartidas = partida.split(";");
                for (int i = 0; i < arrPartidas.length; i++) {
                    flg = flg && refMotor.establecerPartida(arrPartidas[i], value);
                    if (!flg) {
                        break;
                    }
                }
            }
            return flg;
        } catch (Exception e) {
            this.mostrarError("regla171", e);
            return false;
        }
    }

// Regla  172
    public boolean regla172() {
        try {
            String partida = "DPFNAC_C;DPGMIN_C";
            String value  = null;
            Boolean value1 = true;
            Boolean value2 = false;
            boolean flg = Boolean.valueOf(refMotor.obtenerPartidaString("CASADO"));
            if (flg) {
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{partida, value1});
            } else {
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{partida, value2});
                value = "";
            }
            flg = true;
            // Same per-name write as regla170. DPFNAC_C is also cleared by regla171.
            if (value!=null) {
                String[] arrPartidas = partida.split(";");
                for (int i = 0; i < arrPartidas.length; i++) {
                    flg = flg && refMotor.establecerPartida(arrPartidas[i], value);
                    if (!flg) {
                        break;
                    }
                }
            }
            return flg;
        } catch (Exception e) {
            this.mostrarError("regla172", e);
            return false;
        }
    }

// Regla  173
    public boolean regla173() {
        try {
            String partida1 = "BORRIND";
            Boolean value  = null;
            Boolean value1 = true;
            Boolean value2 = false;
            // Reads NORESIDENTE, which regla100 writes, and DECFAL, whose setst regla125 drives.
            // BORRIND gets setst true only with CASADO set, DECFAL empty, NORESIDENTE not set, and
            // BORR_D or BORR_C set.
            boolean flg = Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")) &&
                         refMotor.obtenerPartidaString("DECFAL").equals("") &&
                         !Boolean.valueOf(refMotor.obtenerPartidaString("NORESIDENTE")) &&
                         (Boolean.valueOf(refMotor.obtenerPartidaString("BORR_D")) || Boolean.valueOf(refMotor.obtenerPartidaString("BORR_C")));
            if (flg) {
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{partida1, value1});
            } else {
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{partida1, value2});
                value = false;
            }
            flg = true;
            if (value!=null) flg=refMotor.establecerPartida(partida1, value);
            return flg;
        } catch (Exception e) {
            this.mostrarError("regla173", e);
            return false;
        }
    }

 // Regla  174
    public boolean regla174() {
        try {
            boolean flg = true;
            if (flg) {
                // The result of calculaEdades is ignored. The rule returns true unless the call
                // throws.
                refProcesadorReglas.ejecutarFuncion("calculaEdades", new Object[]{});
            } else {
                return flg;
            }
        } catch (Exception e) {
            this.mostrarError("regla174", e);
            return false;
        }
        return true;
    }
    
 // Regla  175
    public boolean regla175() {
        try {
            boolean flg = true;
            if (flg) {                
                // The result is ignored, as in regla174.
                refProcesadorReglas.ejecutarFuncion("calculaEdadHSR", new Object[]{});
            } else {
                return flg;
            }
        } catch (Exception e) {
            this.mostrarError("regla175", e);
            return false;
        }
        return true;
    }

 // Regla  176
    public boolean regla176() {
        try {
            boolean flg = true;
            if (flg) {
                // The result is ignored, as in regla174.
                refProcesadorReglas.ejecutarFuncion("calculaEdadAsc", new Object[]{});
            } else {
                return flg;
            }
        } catch (Exception e) {
            this.mostrarError("regla176", e);
            return false;
        }
        return true;
    }

// Regla  177
    public boolean regla177() {
        try {
            String partida1 = "CAD_C";
            String value  = null;
            Boolean value1 = true;
            Boolean value2 = false;
            boolean flg = Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")) && !Boolean.valueOf(refMotor.obtenerPartidaString("INDV"));
            if (flg) {
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{partida1, value1});
            } else {
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{partida1, value2});
                // CAD_C is cleared to "" only when it gets setst false, as with CAOD in regla151.
                value = "";
            }
            flg = true;
            if (value!=null) flg=refMotor.establecerPartida(partida1, value);
            return flg;
        } catch (Exception e) {
            this.mostrarError("regla177", e);
            return false;
        }
    }

// Regla  178
    public boolean regla178() {
        try {
            String partidaMensaje= "100I033";
            // BORRIND is the item regla173 writes false when its conditions fail, so message
            // 100I033 shows only while BORRIND remains true.
            boolean flg = Boolean.valueOf(refMotor.obtenerPartidaString("BORRIND"));
            if (flg) {
                refProcesadorReglas.ejecutarFuncion("Mensaje", new Object[]{partidaMensaje});
            } else {
                return true;
            }
        } catch (Exception e) {
            this.mostrarError("regla178", e);
            return false;
        }
        return true;
    }

// Regla  180
    public boolean regla180() {
        try {
            String partida1 = "DIASPERIODO";
            Integer value   = null;
            boolean flg = true;
            if (flg) {
                // A null from calculaPeriodo leaves DIASPERIODO unchanged and the rule returns
                // true. A non-Integer result throws ClassCastException and the rule returns false.
                value = (Integer)refProcesadorReglas.ejecutarFuncion("calculaPeriodo", new Object[]{});
            } else {
                return flg;
            }
            flg = true;
            if (value!=null) flg=refMotor.establecerPartida(partida1, value);
            return flg;

        } catch (Exception e) {
            this.mostrarError("regla180", e);
            return false;
        }
    }

// Regla  181
    public boolean regla181() {
        try {
            String movil    = refMotor.obtenerPartidaString("MOVIL_D");
            String codError = "100R256";
            String tipoError= "E";
            String partidaError= "MOVIL_D";

            // Only a filled-in MOVIL_D is validated; an empty one passes. validaMovil must return
            // a Boolean, or the unboxing throws and the rule returns false.
            boolean flg = !refMotor.obtenerPartidaString("MOVIL_D").equals("") &&
                            !(Boolean)refProcesadorReglas.ejecutarFuncion("validaMovil", new Object[]{movil});

            if (flg) {
                return (Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[]{codError, tipoError, partidaError});
            } else {
                return true;
            }
        } catch (Exception e) {
            this.mostrarError("regla181", e);
            return false;
        }
    }

// Regla  182
    public boolean regla182() {
        try {
            String partida1 = "SMS_D";
            Boolean value  = null;
            String movil   = refMotor.obtenerPartidaString("MOVIL_D");
            Boolean value1 = true;
            Boolean value2 = false;

             // Mirrors regla181: SMS_D gets setst true only for a non-empty MOVIL_D that
             // validaMovil accepts. Otherwise it gets setst false and is written false.
             boolean flg= (!refMotor.obtenerPartidaString("MOVIL_D").equals("") &&
                            (Boolean)refProcesadorReglas.ejecutarFuncion("validaMovil", new Object[]{movil}));
            if (flg) {
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{partida1, value1});
            } else {
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{partida1, value2});
                value = false;
            }
            flg = true;
            if (value!=null) flg=refMotor.establecerPartida(partida1, value);
            return flg;

        } catch (Exception e) {
            this.mostrarError("regla182", e);
            return false;
        }
    }

// Regla  183
    public boolean regla183() {
        try {
            String movil    = refMotor.obtenerPartidaString("MOVIL_C");
            String codError = "100R256";
            String tipoError= "E";
            String partidaError= "MOVIL_C";

            // Same check as regla181 for MOVIL_C, sharing error code 100R256.
            boolean flg = !refMotor.obtenerPartidaString("MOVIL_C").equals("") &&
                            !(Boolean)refProcesadorReglas.ejecutarFuncion("validaMovil", new Object[]{movil});

            if (flg) {
                return (Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[]{codError, tipoError, partidaError});
            } else {
                return true;
            }

    } catch (Exception e) {
        this.mostrarError("regla183", e);
        return false;
    }
   }


// Regla  184
    public boolean regla184() {
        try {
            String partida1 = "SMS_C";
            Boolean value  = null;
            String movil   = refMotor.obtenerPartidaString("MOVIL_C");
            Boolean value1 = true;
            Boolean value2 = false;

            // Same as regla182, for MOVIL_C and SMS_C.
            boolean flg= (!refMotor.obtenerPartidaString("MOVIL_C").equals("") &&
                            (Boolean)refProcesadorReglas.ejecutarFuncion("validaMovil", new Object[]{movil}));
            if (flg) {
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{partida1, value1});
            } else {
                refProcesadorReglas.ejecutarFuncion("setst", new Object[]{partida1, value2});
                value = false;
            }

            flg = true;
            if (value!=null) flg=refMotor.establecerPartida(partida1, value);

            return flg;
          } catch (Exception e) {
            this.mostrarError("regla184", e);
            return false;
          }
    }

// Regla  185
    public boolean regla185() {
        try {
            String movil    = refMotor.obtenerPartidaString("MOVIL_H1");
            String codError = "100R256";
            String tipoError= "E";
            String partidaError= "MOVIL_H1";

            // Same check as regla181 for MOVIL_H1, sharing error code 100R256.
            boolean flg = !refMotor.obtenerPartidaString("MOVIL_H1").equals("") &&
                            !(Boolean)refProcesadorReglas.ejecutarFuncion("validaMovil", new Object[]{movil});

            if (flg) {
                return (Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[]{codError, tipoError, partidaError});
            } else {
                return true;
            }
        } catch (Exception e) {
            this.mostrarError("regla185", e);
            return false;
        }
   }


    // Activa el envio de SMS solo con un movil valido; si no, lo desactiva y pone la casilla a falso
    public boolean regla186() {
		try {
		
			String v_OrigenTelefono;
			v_OrigenTelefono = refMotor.obtenerPartidaString("MOVIL_H1");
			String v_DestinoCasilla;
			v_DestinoCasilla = ("SMS_H1");
			Boolean v_TrueInd;
			v_TrueInd = true;
			Boolean v_FalseInd;
			v_FalseInd = false;
			Boolean v_Resultado = null;
			// Because && short-circuits, validaMovil runs only for a non-empty number. An empty
			// number takes the else branch and switches SMS off.
			if (!refMotor.obtenerPartidaString("MOVIL_H1").equals("") && ((Boolean)refProcesadorReglas.ejecutarFuncion("validaMovil",new Object[]{(String)v_OrigenTelefono})).booleanValue())
			{
				// The valid branch only enables the box. v_Resultado stays null, so SMS_H1 keeps
				// whatever value it already had.
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{(String)v_DestinoCasilla, (Boolean)v_TrueInd});
			}else{
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{(String)v_DestinoCasilla, (Boolean)v_FalseInd});

				// Only this branch writes SMS_H1, forcing it to false.
				v_Resultado = v_FalseInd;
			}
		
			boolean v_Continuar = true;
			if (v_Resultado != null) {
				// The rule returns whatever establecerPartida returns. When nothing is written, it
				// returns true.
				v_Continuar = refMotor.establecerPartida("SMS_H1",v_Resultado);
			}
			return v_Continuar;
		
		}catch (Exception ex) {
            // Any failure, including a function result of an unexpected type failing its cast, is
            // reported under the rule's name and makes the rule return false.
            mostrarError("regla186", ex);
            return false;
        }
	}


    /**
     * Error 100R256 on MOVIL_H2 applies only when it holds a number that validaMovil rejects; an
     * empty number is accepted. The value returned by the error function becomes the rule's
     * result.
     */
    public boolean regla187() {
		try {
		
			String v_OrigenTelefono;
			v_OrigenTelefono = refMotor.obtenerPartidaString("MOVIL_H2");
			String v_NumError;
			v_NumError = ("100R256");
			String v_TipoMensaje;
			v_TipoMensaje = ("E");
			String v_CampoPantalla;
			v_CampoPantalla = ("MOVIL_H2");
			if (!refMotor.obtenerPartidaString("MOVIL_H2").equals("") && !((Boolean)refProcesadorReglas.ejecutarFuncion("validaMovil",new Object[]{(String)v_OrigenTelefono})).booleanValue())
			{
				return (Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{(String)v_NumError, (String)v_TipoMensaje, (String)v_CampoPantalla});
			}else{
				return true;
			}
		
		}catch (Exception ex) {
            mostrarError("regla187", ex);
            return false;
        }
	}


    /**
     * Same as regla186, for MOVIL_H2 and SMS_H2.
     */
    public boolean regla188() {
		try {
		
			String v_OrigenTelefono;
			v_OrigenTelefono = refMotor.obtenerPartidaString("MOVIL_H2");
			String v_DestinoCasilla;
			v_DestinoCasilla = ("SMS_H2");
			Boolean v_TrueInd;
			v_TrueInd = true;
			Boolean v_FalseInd;
			v_FalseInd = false;
			Boolean v_Resultado = null;
			if (!refMotor.obtenerPartidaString("MOVIL_H2").equals("") && ((Boolean)refProcesadorReglas.ejecutarFuncion("validaMovil",new Object[]{(String)v_OrigenTelefono})).booleanValue())
			{
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{(String)v_DestinoCasilla, (Boolean)v_TrueInd});
			}else{
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{(String)v_DestinoCasilla, (Boolean)v_FalseInd});

				v_Resultado = v_FalseInd;
			}
		
			boolean v_Continuar = true;
			if (v_Resultado != null) {
				v_Continuar = refMotor.establecerPartida("SMS_H2",v_Resultado);
			}
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla188", ex);
            return false;
        }
	}


    // Los gastos solo son editables con dividendos positivos; si no, se ponen a cero
    public boolean regla200() {
		try {
		
			Double v_ComparacionGas;
			v_ComparacionGas = Double.valueOf(0.0);
			String v_DestinoCasilla;
			v_DestinoCasilla = ("GASVRBE1");
			Boolean v_TrueInd;
			v_TrueInd = true;
			Boolean v_FalseInd;
			v_FalseInd = false;
			Double v_Resultado = null;
			// Double.valueOf throws NumberFormatException on an empty or non-numeric DIVVRBE1. The
			// rule then reports it and returns false without touching GASVRBE1 or its state.
			if (((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("DIVVRBE1")), v_ComparacionGas,"G",2)).booleanValue())
			{
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{(String)v_DestinoCasilla, (Boolean)v_TrueInd});
			}else{
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{(String)v_DestinoCasilla, (Boolean)v_FalseInd});

				// The same 0.0 used as the comparison bound is the value stored, so a disabled
				// GASVRBE1 holds 0.0.
				v_Resultado = v_ComparacionGas;
			}
		
			boolean v_Continuar = true;
			if (v_Resultado != null) {
				v_Continuar = refMotor.establecerPartida("GASVRBE1",v_Resultado);
			}
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla200", ex);
            return false;
        }
	}


    /**
     * Same as regla200, for DIVVRBE2 and GASVRBE2.
     */
    public boolean regla201() {
		try {
		
			Double v_ComparacionGas;
			v_ComparacionGas = Double.valueOf(0.0);
			String v_DestinoCasilla;
			v_DestinoCasilla = ("GASVRBE2");
			Boolean v_TrueInd;
			v_TrueInd = true;
			Boolean v_FalseInd;
			v_FalseInd = false;
			Double v_Resultado = null;
			if (((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("DIVVRBE2")), v_ComparacionGas,"G",2)).booleanValue())
			{
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{(String)v_DestinoCasilla, (Boolean)v_TrueInd});
			}else{
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{(String)v_DestinoCasilla, (Boolean)v_FalseInd});

				v_Resultado = v_ComparacionGas;
			}
		
			boolean v_Continuar = true;
			if (v_Resultado != null) {
				v_Continuar = refMotor.establecerPartida("GASVRBE2",v_Resultado);
			}
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla201", ex);
            return false;
        }
	}


    /**
     * Same as regla200, for DIVVRBE3 and GASVRBE3.
     */
    public boolean regla202() {
		try {
		
			Double v_ComparacionGas;
			v_ComparacionGas = Double.valueOf(0.0);
			String v_DestinoCasilla;
			v_DestinoCasilla = ("GASVRBE3");
			Boolean v_TrueInd;
			v_TrueInd = true;
			Boolean v_FalseInd;
			v_FalseInd = false;
			Double v_Resultado = null;
			if (((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("DIVVRBE3")), v_ComparacionGas,"G",2)).booleanValue())
			{
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{(String)v_DestinoCasilla, (Boolean)v_TrueInd});
			}else{
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{(String)v_DestinoCasilla, (Boolean)v_FalseInd});

				v_Resultado = v_ComparacionGas;
			}
		
			boolean v_Continuar = true;
			if (v_Resultado != null) {
				v_Continuar = refMotor.establecerPartida("GASVRBE3",v_Resultado);
			}
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla202", ex);
            return false;
        }
	}


    /**
     * Same as regla200, for DIVVRBE4 and GASVRBE4.
     */
    public boolean regla203() {
		try {
		
			Double v_ComparacionGas;
			v_ComparacionGas = Double.valueOf(0.0);
			String v_DestinoCasilla;
			v_DestinoCasilla = ("GASVRBE4");
			Boolean v_TrueInd;
			v_TrueInd = true;
			Boolean v_FalseInd;
			v_FalseInd = false;
			Double v_Resultado = null;
			if (((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("DIVVRBE4")), v_ComparacionGas,"G",2)).booleanValue())
			{
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{(String)v_DestinoCasilla, (Boolean)v_TrueInd});
			}else{
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{(String)v_DestinoCasilla, (Boolean)v_FalseInd});

				v_Resultado = v_ComparacionGas;
			}
		
			boolean v_Continuar = true;
			if (v_Resultado != null) {
				v_Continuar = refMotor.establecerPartida("GASVRBE4",v_Resultado);
			}
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla203", ex);
            return false;
        }
	}


    // Error si el NIF informado tiene un tipo fuera de 1..19 o no es valido
    public boolean regla225() {
		try {
		
			String v_NIFDpContProv;
			v_NIFDpContProv = refMotor.obtenerPartidaString("DPNIF_D");
			String v_NIFDpContProvCorregido;
			// The adjustment is computed once and reused by both dameTipoNif calls. This rule
			// never writes it back to the field.
			v_NIFDpContProvCorregido = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[]{(String)v_NIFDpContProv});
			String v_NumError;
			v_NumError = ("WIN004");
			String v_TipoMensaje;
			v_TipoMensaje = ("E");
			String v_CampoPantalla;
			v_CampoPantalla = ("");
			// The type range test uses the ajustaNIF form, but esNIFBueno checks the raw field
			// text. An empty field short-circuits all three calls and passes without error.
			if (!refMotor.obtenerPartidaString("DPNIF_D").equals("") && (((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif",new Object[]{(String)v_NIFDpContProvCorregido}), Double.valueOf(1.0),"L",2)).booleanValue() || ((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif",new Object[]{(String)v_NIFDpContProvCorregido}), Double.valueOf(19.0),"G",2)).booleanValue() || !((Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno",new Object[]{(String)v_NIFDpContProv})).booleanValue()))
			{
				return (Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{(String)v_NumError, (String)v_TipoMensaje, (String)v_CampoPantalla});
			}else{
				return true;
			}
		
		}catch (Exception ex) {
            mostrarError("regla225", ex);
            return false;
        }
	}


    /**
     * Stores the ajustaNIF form of DPNIF_D, the same form whose type regla225 checks.
     */
    public boolean regla250() {
		try {
		
			String v_NIFDpContProv;
			v_NIFDpContProv = refMotor.obtenerPartidaString("DPNIF_D");
			// An empty NIF returns before ajustaNIF is called, so the field stays empty.
			if (refMotor.obtenerPartidaString("DPNIF_D").equals("")) {
				return true;
			}
		
			String v_NIFDpContProvCorregido;
			v_NIFDpContProvCorregido = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[]{(String)v_NIFDpContProv});
		
			boolean v_Continuar = true;
			// A null adjustment leaves the stored NIF unchanged. Otherwise the adjusted text
			// replaces it, and the result of the write decides whether to continue.
			if (v_NIFDpContProvCorregido != null) {
				v_Continuar = refMotor.establecerPartida("DPNIF_D",v_NIFDpContProvCorregido);
			}
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla250", ex);
            return false;
        }
	}


    /**
     * Same check as regla225, on DPNIF_C.
     */
    public boolean regla275() {
		try {
		
			String v_NIFDpContProv;
			v_NIFDpContProv = refMotor.obtenerPartidaString("DPNIF_C");
			String v_NIFDpContProvCorregido;
			v_NIFDpContProvCorregido = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[]{(String)v_NIFDpContProv});
			String v_NumError;
			v_NumError = ("WIN004");
			String v_TipoMensaje;
			v_TipoMensaje = ("E");
			String v_CampoPantalla;
			v_CampoPantalla = ("");
			if (!refMotor.obtenerPartidaString("DPNIF_C").equals("") && (((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif",new Object[]{(String)v_NIFDpContProvCorregido}), Double.valueOf(1.0),"L",2)).booleanValue() || ((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif",new Object[]{(String)v_NIFDpContProvCorregido}), Double.valueOf(19.0),"G",2)).booleanValue() || !((Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno",new Object[]{(String)v_NIFDpContProv})).booleanValue()))
			{
				return (Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{(String)v_NumError, (String)v_TipoMensaje, (String)v_CampoPantalla});
			}else{
				return true;
			}
		
		}catch (Exception ex) {
            mostrarError("regla275", ex);
            return false;
        }
	}


    /**
     * Same check as regla225, on NIFDLGNOMH_H1.
     */
    public boolean regla300() {
		try {
		
			String v_NIFDpContProv;
			v_NIFDpContProv = refMotor.obtenerPartidaString("DPNIF_C");
			if (refMotor.obtenerPartidaString("DPNIF_C").equals("")) {
				return true;
			}
		
			String v_NIFDpContProvCorregido;
			v_NIFDpContProvCorregido = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[]{(String)v_NIFDpContProv});
		
			boolean v_Continuar = true;
			if (v_NIFDpContProvCorregido != null) {
				v_Continuar = refMotor.establecerPartida("DPNIF_C",v_NIFDpContProvCorregido);
			}
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla300", ex);
            return false;
        }
	}


    /**
     * Same rewrite as regla250, on NIFDLGNOMH_H1.
     */
    public boolean regla325() {
		try {
		
			String v_NIFDpHijo;
			v_NIFDpHijo = refMotor.obtenerPartidaString("NIFDLGNOMH_H1");
			String v_NIFDpHijoCorregido;
			v_NIFDpHijoCorregido = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[]{(String)v_NIFDpHijo});
			String v_NumError;
			v_NumError = ("WIN004");
			String v_TipoMensaje;
			v_TipoMensaje = ("E");
			String v_CampoPantalla;
			v_CampoPantalla = ("");
			if (!refMotor.obtenerPartidaString("NIFDLGNOMH_H1").equals("") && (((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif",new Object[]{(String)v_NIFDpHijoCorregido}), Double.valueOf(1.0),"L",2)).booleanValue() || ((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif",new Object[]{(String)v_NIFDpHijoCorregido}), Double.valueOf(19.0),"G",2)).booleanValue() || !((Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno",new Object[]{(String)v_NIFDpHijo})).booleanValue()))
			{
				return (Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{(String)v_NumError, (String)v_TipoMensaje, (String)v_CampoPantalla});
			}else{
				return true;
			}
		
		}catch (Exception ex) {
            mostrarError("regla325", ex);
            return false;
        }
	}


    public boolean regla350() {
		try {
		
			String v_NIFDpHijo;
			v_NIFDpHijo = refMotor.obtenerPartidaString("NIFDLGNOMH_H1");
			if (refMotor.obtenerPartidaString("NIFDLGNOMH_H1").equals("")) {
				return true;
			}
		
			String v_NIFDpHijoCorregido;
			v_NIFDpHijoCorregido = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[]{(String)v_NIFDpHijo});
		
			boolean v_Continuar = true;
			if (v_NIFDpHijoCorregido != null) {
				v_Continuar = refMotor.establecerPartida("NIFDLGNOMH_H1",v_NIFDpHijoCorregido);
			}
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla350", ex);
            return false;
        }
	}


    /**
     * Same rewrite as regla250, on NIFDLGNOMH_H2.
     */
    public boolean regla375() {
		try {
		
			String v_NIFDpHijo;
			v_NIFDpHijo = refMotor.obtenerPartidaString("NIFDLGNOMH_H2");
			String v_NIFDpHijoCorregido;
			v_NIFDpHijoCorregido = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[]{(String)v_NIFDpHijo});
			String v_NumError;
			v_NumError = ("WIN004");
			String v_TipoMensaje;
			v_TipoMensaje = ("E");
			String v_CampoPantalla;
			v_CampoPantalla = ("");
			if (!refMotor.obtenerPartidaString("NIFDLGNOMH_H2").equals("") && (((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif",new Object[]{(String)v_NIFDpHijoCorregido}), Double.valueOf(1.0),"L",2)).booleanValue() || ((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif",new Object[]{(String)v_NIFDpHijoCorregido}), Double.valueOf(19.0),"G",2)).booleanValue() || !((Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno",new Object[]{(String)v_NIFDpHijo})).booleanValue()))
			{
				return (Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{(String)v_NumError, (String)v_TipoMensaje, (String)v_CampoPantalla});
			}else{
				return true;
			}
		
		}catch (Exception ex) {
            mostrarError("regla375", ex);
            return false;
        }
	}


    public boolean regla400() {
		try {
		
			String v_NIFDpHijo;
			v_NIFDpHijo = refMotor.obtenerPartidaString("NIFDLGNOMH_H2");
			if (refMotor.obtenerPartidaString("NIFDLGNOMH_H2").equals("")) {
				return true;
			}
		
			String v_NIFDpHijoCorregido;
			v_NIFDpHijoCorregido = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[]{(String)v_NIFDpHijo});
		
			boolean v_Continuar = true;
			if (v_NIFDpHijoCorregido != null) {
				v_Continuar = refMotor.establecerPartida("NIFDLGNOMH_H2",v_NIFDpHijoCorregido);
			}
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla400", ex);
            return false;
        }
	}


    public boolean regla425() {
		try {
		
			String v_NIFConyuge;
			v_NIFConyuge = refMotor.obtenerPartidaString("DNIASDLG");
			String v_NIFConyugeCorregido;
			v_NIFConyugeCorregido = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[]{(String)v_NIFConyuge});
			String v_NumError;
			v_NumError = ("WIN004");
			String v_TipoMensaje;
			v_TipoMensaje = ("E");
			String v_CampoPantalla;
			v_CampoPantalla = ("");
			if (!refMotor.obtenerPartidaString("DNIASDLG").equals("") && (((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif",new Object[]{(String)v_NIFConyugeCorregido}), Double.valueOf(1.0),"L",2)).booleanValue() || ((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif",new Object[]{(String)v_NIFConyugeCorregido}), Double.valueOf(19.0),"G",2)).booleanValue() || !((Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno",new Object[]{(String)v_NIFConyuge})).booleanValue()))
			{
				return (Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{(String)v_NumError, (String)v_TipoMensaje, (String)v_CampoPantalla});
			}else{
				return true;
			}
		
		}catch (Exception ex) {
            // Same check as regla225, on NIFDLG.
            mostrarError("regla425", ex);
            return false;
        }
	}


    public boolean regla450() {
		try {
		
			String v_NIFConyuge;
			v_NIFConyuge = refMotor.obtenerPartidaString("DNIASDLG");
			if (refMotor.obtenerPartidaString("DNIASDLG").equals("")) {
				return true;
			}
		
			String v_NIFConyugeCorregido;
			v_NIFConyugeCorregido = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[]{(String)v_NIFConyuge});
		
			boolean v_Continuar = true;
			if (v_NIFConyugeCorregido != null) {
				v_Continuar = refMotor.establecerPartida("DNIASDLG",v_NIFConyugeCorregido);
			}
			return v_Continuar;
		
		}catch (Exception ex) {
            // Same rewrite as regla250, on NIFDLG.
            mostrarError("regla450", ex);
            return false;
        }
	}


    public boolean regla475() {
		try {
		
			String v_NIFConyuge;
			v_NIFConyuge = refMotor.obtenerPartidaString("NIFDLG");
			String v_NIFConyugeCorregido;
			v_NIFConyugeCorregido = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[]{(String)v_NIFConyuge});
			String v_NumError;
			v_NumError = ("WIN004");
			String v_TipoMensaje;
			v_TipoMensaje = ("E");
			String v_CampoPantalla;
			v_CampoPantalla = ("");
			if (!refMotor.obtenerPartidaString("NIFDLG").equals("") && (((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif",new Object[]{(String)v_NIFConyugeCorregido}), Double.valueOf(1.0),"L",2)).booleanValue() || ((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif",new Object[]{(String)v_NIFConyugeCorregido}), Double.valueOf(19.0),"G",2)).booleanValue() || !((Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno",new Object[]{(String)v_NIFConyuge})).booleanValue()))
			{
				return (Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{(String)v_NumError, (String)v_TipoMensaje, (String)v_CampoPantalla});
			}else{
				return true;
			}
		
		}catch (Exception ex) {
            mostrarError("regla475", ex);
            return false;
        }
	}


    public boolean regla500() {
		try {
		
			String v_NIFConyuge;
			v_NIFConyuge = refMotor.obtenerPartidaString("NIFDLG");
			if (refMotor.obtenerPartidaString("NIFDLG").equals("")) {
				return true;
			}
		
			String v_NIFConyugeCorregido;
			v_NIFConyugeCorregido = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[]{(String)v_NIFConyuge});
		
			boolean v_Continuar = true;
			if (v_NIFConyugeCorregido != null) {
				v_Continuar = refMotor.establecerPartida("NIFDLG",v_NIFConyugeCorregido);
			}
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla500", ex);
            return false;
        }
	}


    /**
     * Raises error 100R304 with no screen field attached.
     */
    public boolean regla510() {
		try {
		
			String v_NumError;
			v_NumError = ("100R304");
			String v_TipoMensaje;
			v_TipoMensaje = ("E");
			String v_CampoPantalla;
			v_CampoPantalla = ("");
			// Only the exact texts "1" and "0" trigger the error. Any other text, empty included,
			// passes.
			if (refMotor.obtenerPartidaString("CONVASDLG").equals("1") || refMotor.obtenerPartidaString("CONVASDLG").equals("0"))
			{
				return (Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{(String)v_NumError, (String)v_TipoMensaje, (String)v_CampoPantalla});
			}else{
				return true;
			}
		
		}catch (Exception ex) {
            mostrarError("regla510", ex);
            return false;
        }
	}


    /**
     * Boolean.valueOf yields true only for "true" in any letter case. A null or any other text
     * makes the rule return false without an exception.
     */
    public boolean regla575() {
		try {
		
			String v_OrigenCalc0;
			v_OrigenCalc0 = ("DatosPersonales");
			String v_CasillaCalc0;
			v_CasillaCalc0 = ("aceptacion");
			// El calculo devuelve el resultado de la regla como texto
			return Boolean.valueOf((String)refProcesadorReglas.ejecutarFuncion("calculoRenta0",new Object[]{(String)v_OrigenCalc0, (String)v_CasillaCalc0}));
		
		}catch (Exception ex) {
            mostrarError("regla575", ex);
            return false;
        }
	}


    /**
     * The guard on v_Continuar never fires, so copiaNomApePag2 always runs. The rule returns true
     * unless that call throws.
     */
    public boolean regla580() {
		try {
		
			boolean v_Continuar = true;
			if (!v_Continuar) {
				return true;
			}
		
			refProcesadorReglas.ejecutarFuncion("copiaNomApePag2",new Object[]{});
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla580", ex);
            return false;
        }
	}


    /**
     * Same as regla580, but it calls copiaDPHijo with the suffix _H1.
     */
    public boolean regla581() {
		try {
		
			String v_CopiaV1;
			v_CopiaV1 = ("_H1");
			boolean v_Continuar = true;
			if (!v_Continuar) {
				return true;
			}
		
			refProcesadorReglas.ejecutarFuncion("copiaDPHijo",new Object[]{(String)v_CopiaV1});
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla581", ex);
            return false;
        }
	}


    /**
     * Same as regla581, with the suffix _H2.
     */
    public boolean regla582() {
		try {
		
			String v_CopiaV1;
			v_CopiaV1 = ("_H2");
			boolean v_Continuar = true;
			if (!v_Continuar) {
				return true;
			}
		
			refProcesadorReglas.ejecutarFuncion("copiaDPHijo",new Object[]{(String)v_CopiaV1});
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla582", ex);
            return false;
        }
	}


    /**
     * Only "true", in any letter case, counts as set. When BORRDAT_D is set, BORR_D becomes true;
     * otherwise nothing is written.
     */
    public boolean regla650() {
		try {
		
			if (!Boolean.valueOf(refMotor.obtenerPartidaString("BORRDAT_D")).booleanValue()) {
				return true;
			}
		
			Boolean v_Resultado;
			v_Resultado = true;
		
			boolean v_Continuar = true;
			if (v_Resultado != null) {
				v_Continuar = refMotor.establecerPartida("BORR_D",v_Resultado);
			}
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla650", ex);
            return false;
        }
	}


    /**
     * Same as regla650, from BORRDAT_C to BORR_C.
     */
    public boolean regla651() {
		try {
		
			if (!Boolean.valueOf(refMotor.obtenerPartidaString("BORRDAT_C")).booleanValue()) {
				return true;
			}
		
			Boolean v_Resultado;
			v_Resultado = true;
		
			boolean v_Continuar = true;
			if (v_Resultado != null) {
				v_Continuar = refMotor.establecerPartida("BORR_C",v_Resultado);
			}
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla651", ex);
            return false;
        }
	}


    /**
     * Same as regla650, from BORRDAT_H1 to BORR_H1.
     */
    public boolean regla652() {
		try {
		
			if (!Boolean.valueOf(refMotor.obtenerPartidaString("BORRDAT_H1")).booleanValue()) {
				return true;
			}
		
			Boolean v_Resultado;
			v_Resultado = true;
		
			boolean v_Continuar = true;
			if (v_Resultado != null) {
				v_Continuar = refMotor.establecerPartida("BORR_H1",v_Resultado);
			}
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla652", ex);
            return false;
        }
	}


    /**
     * Same as regla650, from BORRDAT_H2 to BORR_H2.
     */
    public boolean regla653() {
		try {
		
			if (!Boolean.valueOf(refMotor.obtenerPartidaString("BORRDAT_H2")).booleanValue()) {
				return true;
			}
		
			Boolean v_Resultado;
			v_Resultado = true;
		
			boolean v_Continuar = true;
			if (v_Resultado != null) {
				v_Continuar = refMotor.establecerPartida("BORR_H2",v_Resultado);
			}
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla653", ex);
            return false;
        }
	}


    /**
     * The converse of regla650. When BORR_D is not "true", BORRDAT_D is cleared to false. When
     * BORR_D is set, BORRDAT_D is left as it is.
     */
    public boolean regla654() {
		try {
		
			if (Boolean.valueOf(refMotor.obtenerPartidaString("BORR_D")).booleanValue()) {
				return true;
			}
		
			Boolean v_Resultado;
			v_Resultado = false;
		
			boolean v_Continuar = true;
			if (v_Resultado != null) {
				v_Continuar = refMotor.establecerPartida("BORRDAT_D",v_Resultado);
			}
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla654", ex);
            return false;
        }
	}


    /**
     * Same as regla654, from BORR_C to BORRDAT_C.
     */
    public boolean regla655() {
		try {
		
			if (Boolean.valueOf(refMotor.obtenerPartidaString("BORR_C")).booleanValue()) {
				return true;
			}
		
			Boolean v_Resultado;
			v_Resultado = false;
		
			boolean v_Continuar = true;
			if (v_Resultado != null) {
				v_Continuar = refMotor.establecerPartida("BORRDAT_C",v_Resultado);
			}
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla655", ex);
            return false;
        }
	}


    /**
     * Same as regla654, from BORR_H1 to BORRDAT_H1.
     */
    public boolean regla656() {
		try {
		
			if (Boolean.valueOf(refMotor.obtenerPartidaString("BORR_H1")).booleanValue()) {
				return true;
			}
		
			Boolean v_Resultado;
			v_Resultado = false;
		
			boolean v_Continuar = true;
			if (v_Resultado != null) {
				v_Continuar = refMotor.establecerPartida("BORRDAT_H1",v_Resultado);
			}
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla656", ex);
            return false;
        }
	}


    /**
     * Same as regla654, from BORR_H2 to BORRDAT_H2.
     */
    public boolean regla657() {
		try {
		
			if (Boolean.valueOf(refMotor.obtenerPartidaString("BORR_H2")).booleanValue()) {
				return true;
			}
		
			Boolean v_Resultado;
			v_Resultado = false;
		
			boolean v_Continuar = true;
			if (v_Resultado != null) {
				v_Continuar = refMotor.establecerPartida("BORRDAT_H2",v_Resultado);
			}
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla657", ex);
            return false;
        }
	}
 

	public boolean regla680() {
		try {
			String dato = null;
			String campo = "HIJREN";
        
			Boolean on = false;
			Boolean off = true;

		    Boolean estructural = false;
		    boolean resultado = true;
		
		    // Boolean.valueOf gives true only for "true" in any letter case, so any other INDV
		    // value, including "" or null, takes the else branch.
		    estructural = Boolean.valueOf(refMotor.obtenerPartidaString("INDV"));
		    
		    // When INDV is true, HIJREN gets setst with false and is blanked. Otherwise it gets
		    // setst with true and its value is kept. The local names on and off hold the opposite
		    // values to what they say.
		    if (estructural) 
		    {
		    	refProcesadorReglas.ejecutarFuncion("setst", new Object[]{campo,on});
		    	dato = "";
		    } 
		    else 
		    {
		    	refProcesadorReglas.ejecutarFuncion("setst", new Object[]{campo,off});
		    }
		
		    if (dato != null)
		    {
		    	resultado = refMotor.establecerPartida("HIJREN",dato);
		    	if (!resultado)
		    	{
		    		return resultado;
		    	}
		    }
		    return true;
		} catch (Exception e) {
			mostrarError("regla680",e);
			return false;
		}
	}

	public boolean regla685() {
		try {
			Integer dato = null;
			String campo = "PH18";

			Boolean on = false;
			Boolean off = true;

	        Boolean estructural = false;
	        boolean resultado = true;
	
	        // When INDV is true, PH18 gets setst with false and is set to the integer -1.
	        // Otherwise it gets setst with true and is left as it is.
	        estructural = Boolean.valueOf(refMotor.obtenerPartidaString("INDV"));   

	        if (estructural) 
	        {
	        	refProcesadorReglas.ejecutarFuncion("setst", new Object[]{campo,on});
	        	dato = Integer.valueOf("-1");
	        } 
	        else 
	        {
	        	refProcesadorReglas.ejecutarFuncion("setst", new Object[]{campo,off});
	        }
	
	        if (dato != null)
	        {
	        	resultado = refMotor.establecerPartida("PH18",dato);
	        	if (!resultado)
	        	{
	        		return resultado;
	        	}
	        }
	        return true;
		} catch (Exception e) {
			mostrarError("regla685",e);
			return false;
		}
	}

	public boolean regla700() {
		try {
			String campo = "NORESIDENTE";
			Boolean on = false;

	        boolean condicion = false;
	        boolean ejecutarRegla = true;
	
	        condicion = Boolean.valueOf(new Boolean(refMotor.obtenerPartidaString("INDV")));
	        // The rule only acts when INDV is not "true". In that case NORESIDENTE gets setst with
	        // false, and nothing is written.
	        ejecutarRegla = (condicion?false:true);
	
	        if (!ejecutarRegla) 
	        {
	        	return true;
	        }
	        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{campo,on});
	
	        return true;
		} catch (Exception e) {
			mostrarError("regla700",e);
			return false;
		}
	}
	 
	public boolean regla900() {
		try {
			String dato = null;

	        boolean condicion = false;
	        boolean ejecutarRegla = true;
	
	        // CAOD is copied into CAD_D only while CAD_D is still empty, so a value already in
	        // CAD_D is never overwritten. A null from obtenerPartidaString makes equals throw, and
	        // the rule then returns false.
	        condicion = ((refMotor.obtenerPartidaString("CAD_D").equals("")) && (!refMotor.obtenerPartidaString("CAOD").equals("")));
	        ejecutarRegla = condicion;
	
	        if (!ejecutarRegla) 
	        {
	        	return true;
	        }
	        dato = refMotor.obtenerPartidaString("CAOD");
	        boolean resultado = true;
	        if (dato != null)
	        {
	        	resultado = refMotor.establecerPartida("CAD_D",dato);
	        	if (!resultado)
	        	{
	        		return resultado;
	        	}
	        }
	        return true;
		} catch (Exception e) {
			mostrarError("regla900",e);
			return false;
		}
	}

	public boolean regla910() {
		try {
			String dato = null;

	        boolean condicion = false;
	        boolean ejecutarRegla = true;
	
	        // The same copy from CAOD into CAD_C, limited to when CASADO reads as "true".
	        condicion = ((refMotor.obtenerPartidaString("CAD_C").equals("")) && (!refMotor.obtenerPartidaString("CAOD").equals("")) && (Boolean.valueOf(refMotor.obtenerPartidaString("CASADO"))));
	        ejecutarRegla = condicion;
	
	        if (!ejecutarRegla) 
	        {
	        	return true;
	        }
	        dato = refMotor.obtenerPartidaString("CAOD");
	        boolean resultado = true;
	        if (dato != null)
	        {
	        	resultado = refMotor.establecerPartida("CAD_C",dato);
	        	if (!resultado)
	        	{
	        		return resultado;
	        	}
	        }
	        return true;
		} catch (Exception e) {
			mostrarError("regla910",e);
			return false;
		}
	}
	 
	public boolean regla920() {
		try {
			String dato = null;

	        boolean condicion = false;
	        boolean ejecutarRegla = true;
	
	        // The copy from CAOD into CAD_H1 needs HIJREN to be "1" or "2". These are the same
	        // values for which regla921 keeps CAD_H1 enabled.
	        condicion = ((refMotor.obtenerPartidaString("CAD_H1").equals("")) && (!refMotor.obtenerPartidaString("CAOD").equals("")) && ((refMotor.obtenerPartidaString("HIJREN").equals("1") || refMotor.obtenerPartidaString("HIJREN").equals("2"))));
	        ejecutarRegla = condicion;
	
	        if (!ejecutarRegla) 
	        {
	        	return true;
	        }
	        dato = refMotor.obtenerPartidaString("CAOD");
	        boolean resultado = true;
	        if (dato != null)
	        {
	        	resultado = refMotor.establecerPartida("CAD_H1",dato);
	        	if (!resultado)
	        	{
	        		return resultado;
	        	}
	        }
	        return true;
		} catch (Exception e) {
			mostrarError("regla920",e);
			return false;
		}
	}
	 
	public boolean regla921() {
		try {
			String dato = null;
			String campo = "CAD_H1";
	        
			Boolean on = true;
			Boolean off = false;
			
			boolean condicion = false;
	        boolean ejecutarRegla = true;
	
	        condicion = (refMotor.obtenerPartidaString("HIJREN").equals("1") || refMotor.obtenerPartidaString("HIJREN").equals("2"));
	        // When HIJREN is "1" or "2", CAD_H1 gets setst with true and its value is kept. For
	        // any other HIJREN, it gets setst with false and is cleared.
	        ejecutarRegla = (condicion?false:true);
	
	        if (!ejecutarRegla) 
	        {
	        	refProcesadorReglas.ejecutarFuncion("setst", new Object[]{campo,on});
	        } 
	        else 
	        {
	        	refProcesadorReglas.ejecutarFuncion("setst", new Object[]{campo,off});
	        	dato = "";
	        }
	
	        if (dato != null)
	        {
	        	boolean resultado = true;
	        	resultado = refMotor.establecerPartida("CAD_H1",dato);
	        	if (!resultado)
	        	{
	        		return resultado;
	        	}
	        }
	        return true;
		} catch (Exception e) {
			mostrarError("regla921",e);
			return false;
		}
	}

	public boolean regla930() {
		try {
			String dato = null;

	        boolean condicion = false;
	        boolean ejecutarRegla = true;
	
	        // The copy from CAOD into CAD_H2 needs HIJREN to be exactly "2", matching regla931.
	        condicion = ((refMotor.obtenerPartidaString("CAD_H2").equals("")) && (!refMotor.obtenerPartidaString("CAOD").equals("")) && (refMotor.obtenerPartidaString("HIJREN").equals("2")));
	        ejecutarRegla = condicion;
	
	        if (!ejecutarRegla) 
	        {
	        	return true;
	        }
	        dato = refMotor.obtenerPartidaString("CAOD");
	        boolean resultado = true;
	        if (dato != null)
	        {
	        	resultado = refMotor.establecerPartida("CAD_H2",dato);
	        	if (!resultado)
	        	{
	        		return resultado;
	        	}
	        }
	        return true;
		} catch (Exception e) {
			mostrarError("regla930",e);
			return false;
		}
	}
	 
	public boolean regla931() {
		try {
			String dato = null;
			String campo = "CAD_H2";
	        
			Boolean on = true;
			Boolean off = false;
			
			boolean condicion = false;
	        boolean ejecutarRegla = true;
	
	        // CAD_H2 is only enabled when HIJREN is "2". With "1" it is disabled and cleared,
	        // unlike CAD_H1.
	        condicion = refMotor.obtenerPartidaString("HIJREN").equals("2");
	        ejecutarRegla = (condicion?false:true);
	
	        if (!ejecutarRegla) 
	        {
	        	refProcesadorReglas.ejecutarFuncion("setst", new Object[]{campo,on});
	           
	        } 
	        else 
	        {
	        	refProcesadorReglas.ejecutarFuncion("setst", new Object[]{campo,off});
	        	dato = "";
	        }
	
	        if (dato != null)
	        {
	        	boolean resultado = true;
	        	resultado = refMotor.establecerPartida("CAD_H2",dato);
	        	if (!resultado)
	        	{
	        		return resultado;
	        	}
	        }
	        return true;
		} catch (Exception e) {
			mostrarError("regla931",e);
			return false;
		}
	}

	public boolean regla940() {
		try {
			String dato = null;

	        boolean condicion = false;
	        boolean ejecutarRegla = true;
	
	        // CAC_H1 is filled from CAOC, not CAOD, under the same empty-target and HIJREN "1"/"2"
	        // conditions.
	        condicion = ((refMotor.obtenerPartidaString("CAC_H1").equals("")) && (!refMotor.obtenerPartidaString("CAOC").equals("")) && ((refMotor.obtenerPartidaString("HIJREN").equals("1") || refMotor.obtenerPartidaString("HIJREN").equals("2"))));
	        ejecutarRegla = condicion;
	
	        if (!ejecutarRegla) 
	        {
	        	return true;
	        }
	        dato = refMotor.obtenerPartidaString("CAOC");
	        boolean resultado = true;
	        if (dato != null)
	        {
	        	resultado = refMotor.establecerPartida("CAC_H1",dato);
	        	if (!resultado)
	        	{
	        		return resultado;
	        	}
	        }
	        return true;
		} catch (Exception e) {
			mostrarError("regla940",e);
			return false;
		}
	}
	 
	public boolean regla950() {
		try {
			String dato = null;

	        boolean condicion = false;
	        boolean ejecutarRegla = true;
	
	        // CAC_H2 is filled from CAOC only when HIJREN is "2".
	        condicion = ((refMotor.obtenerPartidaString("CAC_H2").equals("")) && (!refMotor.obtenerPartidaString("CAOC").equals("")) && (refMotor.obtenerPartidaString("HIJREN").equals("2")));
	        ejecutarRegla = condicion;
	
	        if (!ejecutarRegla) 
	        {
	        	return true;
	        }
	        dato = refMotor.obtenerPartidaString("CAOC");
	        boolean resultado = true;
	        if (dato != null)
	        {
	        	resultado = refMotor.establecerPartida("CAC_H2",dato);
	        	if (!resultado)
	        	{
	        		return resultado;
	        	}
	        }
	        return true;
		} catch (Exception e) {
			mostrarError("regla950",e);
			return false;
		}
	}
	 
	public boolean regla960() {
		try {
			String dato = refMotor.obtenerPartidaString("CAC_D");
			boolean condicion = false;
	        boolean ejecutarRegla = true;
	
	        // The condition is constant, so compruebaCAT1D is always called with the current
	        // CAC_D, even when that value is empty.
	        condicion = (true);
	        ejecutarRegla = condicion;
	
	        if (!ejecutarRegla) 
	        {
	        	return true;
	        }
	        refProcesadorReglas.ejecutarFuncion("compruebaCAT1D", new Object[]{dato});
	        return true;
		} catch (Exception e) {
			mostrarError("regla960",e);
			return false;
		}
	}
	 
	public boolean regla970() {
		try {
			String dato = refMotor.obtenerPartidaString("CAC_C");
			boolean condicion = false;
	        boolean ejecutarRegla = true;
	
	        // Always runs, passing the current CAC_C to compruebaCAT1C.
	        condicion = true;
	        ejecutarRegla = condicion;
	
	        if (!ejecutarRegla) 
	        {
	        	return true;
	        }
	        refProcesadorReglas.ejecutarFuncion("compruebaCAT1C", new Object[]{dato});
	        return true;
		} catch (Exception e) {
			mostrarError("regla970",e);
			return false;
		}
	}
	 
	public boolean regla980() {
		try {
			String dato = refMotor.obtenerPartidaString("CAC_D");
			boolean condicion = false;
	        boolean ejecutarRegla = true;
	
	        // Always runs. It reads CAC_D again, as regla960 does, and passes it to
	        // compruebaMURC1D.
	        condicion = true;
	        ejecutarRegla = condicion;
	
	        if (!ejecutarRegla) 
	        {
	        	return true;
	        }
	        refProcesadorReglas.ejecutarFuncion("compruebaMURC1D", new Object[]{dato});
	        return true;
		} catch (Exception e) {
			mostrarError("regla980",e);
			return false;
		}
	}
	 
	public boolean regla990() {
		try {
			String dato = refMotor.obtenerPartidaString("CAC_C");
			boolean condicion = false;
	        boolean ejecutarRegla = true;
	
	        // Always runs, passing the current CAC_C to compruebaMURC1C.
	        condicion = true;
	        ejecutarRegla = condicion;
	
	        if (!ejecutarRegla) 
	        {
	        	return true;
	        }
	        refProcesadorReglas.ejecutarFuncion("compruebaMURC1C", new Object[]{dato});
	        return true;
		} catch (Exception e) {
			mostrarError("regla990",e);
			return false;
		}
	}
	 
	public boolean regla1000() {
		try {
			String dato = null;
			String nombreCampo = "FACOHDLGNOMH_H1";
        
			Boolean on= true;
			Boolean off= false;
    
			boolean cumple = false;
        
			// FACOHDLGNOMH_H1 stays enabled only when FADOPDLGNOMH_H1 has a value and
			// OTRSDLGNOMH_H1 is not "1". Otherwise it is disabled and cleared.
			cumple = (!refMotor.obtenerPartidaString("FADOPDLGNOMH_H1").equals("") && !refMotor.obtenerPartidaString("OTRSDLGNOMH_H1").equals("1"));
        
			if (cumple)
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombreCampo,on});
			}
			else
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombreCampo,off});
				dato = "";
			}
			if(dato != null)
			{
				boolean resultado = true;
				resultado = refMotor.establecerPartida("FACOHDLGNOMH_H1",dato);  
				if(!resultado) 
				{
					return resultado;
				}
			}
			return true;
		} catch (Exception e) {
			mostrarError("regla1000",e);
			return false;
		}
	}
	
	public boolean regla1005() {
		try {
			String dato = null;
			String nombreCampo = "FACOHDLGNOMH_H2";
        
			Boolean on= true;
			Boolean off= false;
    
			boolean cumple = false;
        
			// The same rule applied to the _H2 fields.
			cumple = (!refMotor.obtenerPartidaString("FADOPDLGNOMH_H2").equals("") && !refMotor.obtenerPartidaString("OTRSDLGNOMH_H2").equals("1"));
        
			if (cumple)
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombreCampo,on});
			}
			else
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombreCampo,off});
				dato = "";
			}
			if(dato != null)
			{
				boolean resultado = true;
				resultado = refMotor.establecerPartida("FACOHDLGNOMH_H2",dato);  
				if(!resultado) 
				{
					return resultado;
				}
			}
			return true;
		} catch (Exception e) {
			mostrarError("regla1005",e);
			return false;
		}
	}
	
	public boolean regla1010() {
		try {
			String dato = null;
			String nombreCampo = "FACOHDLG";
        
			Boolean on= true;
			Boolean off= false;
    
			boolean cumple = false;
        
			// The same rule applied to FACOHDLG, using FADOPDLG and OTRSDLG.
			cumple = (!refMotor.obtenerPartidaString("FADOPDLG").equals("") && !refMotor.obtenerPartidaString("OTRSDLG").equals("1"));
        
			if (cumple)
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombreCampo,on});
			}
			else
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombreCampo,off});
				dato = "";
			}
			if(dato != null)
			{
				boolean resultado = true;
				resultado = refMotor.establecerPartida("FACOHDLG",dato);  
				if(!resultado) 
				{
					return resultado;
				}
			}
			return true;
		} catch (Exception e) {
			mostrarError("regla1010",e);
			return false;
		}
	}
	   
	public boolean regla1015() {
		try {
	         String dato = refMotor.obtenerPartidaString("ZDNIR");
	         
	         // The NIF is adjusted before its type is checked, but esNIFBueno below receives the
	         // unadjusted ZDNIR value.
	         String datoAjustado = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{dato});
	         
	         String codigo = "WIN004";
	         String gravedad = "E";
	         String detalle = "";
	         
	         // An empty ZDNIR raises nothing. Otherwise error WIN004 with gravity E is raised when
	         // either the evaluarOperacion test on the dameTipoNif result is true or esNIFBueno
	         // rejects the value. The result of the error call becomes the rule's result. A result
	         // of an unexpected type makes a cast fail, and the rule then returns false.
	         if (!refMotor.obtenerPartidaString("ZDNIR").equals("") && (((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{datoAjustado}), Double.valueOf(1.0), "L", 2)) || !((Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[]{dato}))))
	        	 return (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{codigo, gravedad, detalle});
	         else
	        	 return true;
	      } 
	      catch (Exception e) {
	    	  mostrarError("regla1015",e);
	    	  return false;
	      }
	}

	public boolean regla1016() {
		try {
	         String dato = null;
	        
	         String datoNif = refMotor.obtenerPartidaString("ZDNIR");
	        
	         // An empty NIF is left as it is, so ajustaNIF is never called with "".
	         if (refMotor.obtenerPartidaString("ZDNIR").equals("")) 
	        	 return true;	         
	         
	         dato = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{datoNif});
	         
	         boolean resultado = true;
	      
	         // If ajustaNIF returns null, ZDNIR keeps its value and the rule returns true.
	         if(dato != null){
	        	 resultado = refMotor.establecerPartida("ZDNIR",dato);
	         }
	              
	         return resultado;
	   } catch (Exception e) {
		   mostrarError("regla1016",e);
	       return false;
	   }
	}

	public boolean regla1101() {
		try {
			String dato = null;
			// The "1" passed to setEnabledDatViv matches the 1 in ZT1DLG, PORD1DLG and PORC1DLG.
			// regla1103, regla1105 and regla1107 use "2", "3" and "4" for their rows in the same
			// way.
			String nombreCampos= "1";
			
			String campos = "PORD1DLG;PORC1DLG";
			
			Boolean off= false;

	        boolean cumple = false;
	        
	        // The percentage fields are enabled only when ZT1DLG has a value other than "3" or
	        // "4". An empty ZT1DLG disables and clears them, just as "3" or "4" does.
	        cumple = (!refMotor.obtenerPartidaString("ZT1DLG").equals("") && !refMotor.obtenerPartidaString("ZT1DLG").equals("3") && !refMotor.obtenerPartidaString("ZT1DLG").equals("4"));
	        
	        if (cumple)
			{
				//Se activa el metodo 
				refProcesadorReglas.ejecutarFuncion("setEnabledDatViv", new Object[]{nombreCampos});
			}
			else
			{
				//Se desactivan los campos 
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{campos,off});
				dato = "";
			}
			if(dato != null)
			{
				boolean resultado = true;
				// setst above receives both names as one ";"-joined string, while
				// establecerPartida needs each name on its own. That is why the list is split
				// here.
				String[] listaCampos = campos.split(";");
				for(int i=0;i<listaCampos.length;i++)
				{
					// resultado is always true when this line is reached, because a false value
					// returns at once. If PORD1DLG is cleared and PORC1DLG is then refused,
					// PORD1DLG stays cleared.
					resultado = resultado && refMotor.establecerPartida(listaCampos[i],dato);
					if(!resultado) 
					{
						return resultado;
					}
				}
			}
			//Salida OK
			return true;
		} catch (Exception e) {
			mostrarError("regla1101",e);
			return false;
		}
	}

	public boolean regla1102() {
		try {
			String dato = null;
			String nombreCampo = "SIT1DLG";
        
			Boolean on= true;
			Boolean off= false;
    
			boolean cumple = false;
        
			// SIT1DLG is enabled whenever ZT1DLG has any value, including "3" and "4". It is
			// cleared only when ZT1DLG is empty.
			cumple = (!refMotor.obtenerPartidaString("ZT1DLG").equals(""));
        
			if (cumple)
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombreCampo,on});
			}
			else
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombreCampo,off});
				dato = "";
			}
			if(dato != null)
			{
				boolean resultado = true;
				resultado = refMotor.establecerPartida("SIT1DLG",dato);  
				if(!resultado) 
				{
					return resultado;
				}
			}
			return true;
		} catch (Exception e) {
			mostrarError("regla1102",e);
			return false;
		}
	}
	
	public boolean regla1103() {
		try {
			String dato = null;
			String nombreCampos = "2";
			
			String campos = "PORD2DLG;PORC2DLG";
			
			Boolean off= false;

	        boolean cumple = false;
	        
	        // The same enable rule as regla1101, applied to row 2 through ZT2DLG.
	        cumple = (!refMotor.obtenerPartidaString("ZT2DLG").equals("") && !refMotor.obtenerPartidaString("ZT2DLG").equals("3") && !refMotor.obtenerPartidaString("ZT2DLG").equals("4"));
	        
	        if (cumple)
			{
				//Se activa el metodo 
				refProcesadorReglas.ejecutarFuncion("setEnabledDatViv", new Object[]{nombreCampos});
			}
			else
			{
				//Se desactivan los campos 
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{campos,off});
				dato = "";
			}
			if(dato != null)
			{
				boolean resultado = true;
				String[] listaCampos = campos.split(";");
				for(int i=0;i<listaCampos.length;i++)
				{
					resultado = resultado && refMotor.establecerPartida(listaCampos[i],dato);
					if(!resultado) 
					{
						return resultado;
					}
				}
			}
			//Salida OK
			return true;
		} catch (Exception e) {
			mostrarError("regla1103",e);
			return false;
		}
	}
	
	public boolean regla1104() {
		try {
			String dato = null;
			String nombreCampo = "SIT2DLG";
        
			Boolean on= true;
			Boolean off= false;
    
			boolean cumple = false;
        
			// The same rule as regla1102, applied to SIT2DLG.
			cumple = (!refMotor.obtenerPartidaString("ZT2DLG").equals(""));
        
			if (cumple)
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombreCampo,on});
			}
			else
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombreCampo,off});
				dato = "";
			}
			if(dato != null)
			{
				boolean resultado = true;
				resultado = refMotor.establecerPartida("SIT2DLG",dato);  
				if(!resultado) 
				{
					return resultado;
				}
			}
			return true;
		} catch (Exception e) {
			mostrarError("regla1104",e);
			return false;
		}
	}
	
	public boolean regla1105() {
		try {
			String dato = null;
			String nombreCampos = "3";
			
			String campos = "PORD3DLG;PORC3DLG";
			
			Boolean off= false;

	        boolean cumple = false;
	        
	        // The same enable rule as regla1101, applied to row 3 through ZT3DLG.
	        cumple = (!refMotor.obtenerPartidaString("ZT3DLG").equals("") && !refMotor.obtenerPartidaString("ZT3DLG").equals("3") && !refMotor.obtenerPartidaString("ZT3DLG").equals("4"));
	        
	        if (cumple)
			{
				//Se activa el metodo 
				refProcesadorReglas.ejecutarFuncion("setEnabledDatViv", new Object[]{nombreCampos});
			}
			else
			{
				//Se desactivan los campos 
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{campos,off});
				dato = "";
			}
			if(dato != null)
			{
				boolean resultado = true;
				String[] listaCampos = campos.split(";");
				for(int i=0;i<listaCampos.length;i++)
				{
					resultado = resultado && refMotor.establecerPartida(listaCampos[i],dato);
					if(!resultado) 
					{
						return resultado;
					}
				}
			}
			//Salida OK
			return true;
		} catch (Exception e) {
			mostrarError("regla1105",e);
			return false;
		}
	}
	
	public boolean regla1106() {
		try {
			String dato = null;
			String nombreCampo = "SIT3DLG";
        
			Boolean on= true;
			Boolean off= false;
    
			boolean cumple = false;
        
			// The same rule as regla1102, applied to SIT3DLG.
			cumple = (!refMotor.obtenerPartidaString("ZT3DLG").equals(""));
        
			if (cumple)
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombreCampo,on});
			}
			else
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombreCampo,off});
				dato = "";
			}
			if(dato != null)
			{
				boolean resultado = true;
				resultado = refMotor.establecerPartida("SIT3DLG",dato);  
				if(!resultado) 
				{
					return resultado;
				}
			}
			return true;
		} catch (Exception e) {
			mostrarError("regla1106",e);
			return false;
		}
	}
	
	public boolean regla1107() {
		try {
			String dato = null;
			String nombreCampos = "4";
			
			String campos = "PORD4DLG;PORC4DLG";
			
			Boolean off= false;

	        boolean cumple = false;
	        
	        // The same enable rule as regla1101, applied to row 4 through ZT4DLG.
	        cumple = (!refMotor.obtenerPartidaString("ZT4DLG").equals("") && !refMotor.obtenerPartidaString("ZT4DLG").equals("3") && !refMotor.obtenerPartidaString("ZT4DLG").equals("4"));
	        
	        if (cumple)
			{
				//Se activa el metodo 
				refProcesadorReglas.ejecutarFuncion("setEnabledDatViv", new Object[]{nombreCampos});
			}
			else
			{
				//Se desactivan los campos 
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{campos,off});
				dato = "";
			}
			if(dato != null)
			{
				boolean resultado = true;
				String[] listaCampos = campos.split(";");
				for(int i=0;i<listaCampos.length;i++)
				{
					resultado = resultado && refMotor.establecerPartida(listaCampos[i],dato);
					if(!resultado) 
					{
						return resultado;
					}
				}
			}
			//Salida OK
			return true;
		} catch (Exception e) {
			mostrarError("regla1107",e);
			return false;
		}
	}
	
	public boolean regla1108() {
		try {
			String dato = null;
			String nombreCampo = "SIT4DLG";
        
			Boolean on= true;
			Boolean off= false;
    
			boolean cumple = false;
        
			// The same rule as regla1102, applied to SIT4DLG.
			cumple = (!refMotor.obtenerPartidaString("ZT4DLG").equals(""));
        
			if (cumple)
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombreCampo,on});
			}
			else
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombreCampo,off});
				dato = "";
			}
			if(dato != null)
			{
				boolean resultado = true;
				resultado = refMotor.establecerPartida("SIT4DLG",dato);  
				if(!resultado) 
				{
					return resultado;
				}
			}
			return true;
		} catch (Exception e) {
			mostrarError("regla1108",e);
			return false;
		}
	}

	public boolean regla1109() {
		try {
			String dato = null;
			String nombreCampo = "RFC1DLG";
        
			Boolean on= true;
			Boolean off= false;
    
			boolean cumple = false;
        
			// This rule depends on SIT1DLG, not on ZT1DLG. regla1102 clears SIT1DLG when ZT1DLG is
			// empty, and that leaves RFC1DLG disabled and cleared here.
			cumple = (!refMotor.obtenerPartidaString("SIT1DLG").equals("") && !refMotor.obtenerPartidaString("SIT1DLG").equals("3") && !refMotor.obtenerPartidaString("SIT1DLG").equals("4"));
        
			if (cumple)
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombreCampo,on});
			}
			else
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombreCampo,off});
				dato = "";
			}
			if(dato != null)
			{
				boolean resultado = true;
				resultado = refMotor.establecerPartida("RFC1DLG",dato);  
				if(!resultado) 
				{
					return resultado;
				}
			}
			return true;
		} catch (Exception e) {
			mostrarError("regla1109",e);
			return false;
		}
	}
	
	public boolean regla1111() {
		try {
			String dato = null;
			String nombreCampo = "RFC2DLG";
        
			Boolean on= true;
			Boolean off= false;
    
			boolean cumple = false;
        
			// The same rule for row 2, based on SIT2DLG.
			cumple = (!refMotor.obtenerPartidaString("SIT2DLG").equals("") && !refMotor.obtenerPartidaString("SIT2DLG").equals("3") && !refMotor.obtenerPartidaString("SIT2DLG").equals("4"));
        
			if (cumple)
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombreCampo,on});
			}
			else
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombreCampo,off});
				dato = "";
			}
			if(dato != null)
			{
				boolean resultado = true;
				resultado = refMotor.establecerPartida("RFC2DLG",dato);  
				if(!resultado) 
				{
					return resultado;
				}
			}
			return true;
		} catch (Exception e) {
			mostrarError("regla1111",e);
			return false;
		}
	}
	
	public boolean regla1113() {
		try {
			String dato = null;
			String nombreCampo = "RFC3DLG";
        
			Boolean on= true;
			Boolean off= false;
    
			boolean cumple = false;
        
			// The same rule for row 3, based on SIT3DLG. Row 4 has no matching rule in this class.
			cumple = (!refMotor.obtenerPartidaString("SIT3DLG").equals("")  && !refMotor.obtenerPartidaString("SIT3DLG").equals("3") && !refMotor.obtenerPartidaString("SIT3DLG").equals("4"));
        
			if (cumple)
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombreCampo,on});
			}
			else
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombreCampo,off});
				dato = "";
			}
			if(dato != null)
			{
				boolean resultado = true;
				resultado = refMotor.establecerPartida("RFC3DLG",dato);  
				if(!resultado) 
				{
					return resultado;
				}
			}
			return true;
		} catch (Exception e) {
			mostrarError("regla1113",e);
			return false;
		}
	}


   /* ------------------------------------------------------------------- */
   /* Habilita RFC4DLG salvo si SIT4DLG está vacío o vale 3 o 4; en ese   */
   /* caso lo inhibe y lo vacía.                                          */
   /* ------------------------------------------------------------------- */
   public boolean regla1115() {
         
      try{

         boolean lRetorno = true;
         String campo     = null;
         String valor     = null;

      /* ------------------------------------------------------------------- */
      /* Regla: RFC4DLG
      /* ------------------------------------------------------------------- */ 
         campo     = "RFC4DLG";
         Boolean verdadero = true;
         Boolean falso     = false;

         // Any SIT4DLG value other than "", "3" or "4" enables RFC4DLG. Examples are "1", "2" or
         // any unexpected text. SIT4DLG is read up to three times, so the three reads must return
         // the same value.
         if(refMotor.obtenerPartidaString("SIT4DLG").equals("") || refMotor.obtenerPartidaString("SIT4DLG").equals("3") || refMotor.obtenerPartidaString("SIT4DLG").equals("4")){
            refProcesadorReglas.ejecutarFuncion("setst", new Object[]{ campo, falso} );
            valor = "";
         }else{
            refProcesadorReglas.ejecutarFuncion("setst", new Object[]{ campo, verdadero} );
         }
         lRetorno = true; 
         // valor stays null on the enabling branch, so an enabled RFC4DLG keeps its content. Only
         // an inhibited field is overwritten with "".
         if( valor != null ){
            lRetorno = refMotor.establecerPartida(campo, valor);     
         }
         
         return lRetorno;
      }
      catch (Exception e){
         mostrarError("regla1115", e);
      }
      return false;
   }

   /**
   * Comprueba que los porcentajes PORD1DLG..PORD4DLG y PORC1DLG..PORC4DLG
   * estén entre 0 y 100.
   */
   public boolean regla1117() {
      // Each PORxnDLG value goes through Double.valueOf. An empty or non-numeric field throws
      // NumberFormatException inside the try, so the rule returns false without raising 100R009.
      // The comparisons are joined with ||, so the first out-of-range value stops the remaining
      // parses. Per the condition comment, 0 and 100 themselves pass.
      boolean bRetorno = false;
      try{

         String codigo     = "100R009"; 
         String tipo       = "E";
         String valores    = "";
         boolean lRetorno = false;   

      /* ---------------------------------------------------*/
      /* Regla: 1117
      /* Condiciión de error:                               */
      /* PORD1DLG < 0 or                                    */
      /* PORD1DLG > 100 or                                  */
      /* PORC1DLG < 0 or                                    */
      /* PORC1DLG > 100 or                                  */  
      /* PORD2DLG < 0 or                                    */
      /* PORD2DLG > 100 or                                  */
      /* PORC2DLG < 0 or                                    */
      /* PORC2DLG > 100 or                                  */  
      /* PORD3DLG < 0 or                                    */
      /* PORD3DLG > 100 or                                  */
      /* PORC3DLG < 0 or                                    */
      /* PORC3DLG > 100 or                                  */  
      /* PORD4DLG < 0 or                                    */
      /* PORD4DLG > 100 or                                  */
      /* PORC4DLG < 0 or                                    */
      /* PORC4DLG > 100                                     */  
      /* ---------------------------------------------------*/ 

         boolean fail = ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("PORD1DLG")), Double.valueOf(0.0), "L",  2)).booleanValue() ||
            ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("PORD1DLG")), Double.valueOf(100.0), "G",  2)).booleanValue() ||
            ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("PORC1DLG")), Double.valueOf(0.0), "L",  2)).booleanValue() ||
            ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("PORC1DLG")), Double.valueOf(100.0), "G",  2)).booleanValue() ||
            ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("PORD2DLG")), Double.valueOf(0.0), "L",  2)).booleanValue() ||
            ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("PORD2DLG")), Double.valueOf(100.0), "G",  2)).booleanValue() ||
            ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("PORC2DLG")), Double.valueOf(0.0), "L",  2)).booleanValue() ||
            ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("PORC2DLG")), Double.valueOf(100.0), "G",  2)).booleanValue() ||
            ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("PORD3DLG")), Double.valueOf(0.0), "L",  2)).booleanValue() ||
            ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("PORD3DLG")), Double.valueOf(100.0), "G",  2)).booleanValue() ||
            ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("PORC3DLG")), Double.valueOf(0.0), "L",  2)).booleanValue() ||
            ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("PORC3DLG")), Double.valueOf(100.0), "G",  2)).booleanValue() ||
            ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("PORD4DLG")), Double.valueOf(0.0), "L",  2)).booleanValue() ||
            ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("PORD4DLG")), Double.valueOf(100.0), "G",  2)).booleanValue() ||
            ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("PORC4DLG")), Double.valueOf(0.0), "L",  2)).booleanValue() ||
            ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("PORC4DLG")), Double.valueOf(100.0), "G",  2)).booleanValue();

         if ( fail )
         {
            // valores is empty, so the error names no field. The rule's result is whatever the
            // "error" call returns.
            lRetorno = (Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[] {codigo, tipo, valores} );       
         }
         else
         {
            lRetorno = true;
         }     
         return lRetorno;

      }
      catch (Exception e){
         mostrarError("regla1117", e);
      }  
      return bRetorno;
   }

   /**
   * Comprueba: Avisar consultar reference catastral   ( RCAT )
   */
   public boolean regla1119() {
      boolean bRetorno = false;
      try{

         String dato       = "";
         String codigo     = "100R209"; 
         String campo      = "";
         boolean lRetorno = false;   

      /* ----------------------------------------------*/
      /*   Error: SIT1DLG = 1 and RFC1DLG <> ""        */
      /*   y la referencia catastral no es correcta    */
      /* ----------------------------------------------*/

         dato  = refMotor.obtenerPartidaString("RFC1DLG");
         campo = "RFC1DLG";
         // Because && short-circuits, esCorrRefCat runs only when SIT1DLG is exactly "1" and
         // RFC1DLG is non-empty. "== false" unboxes the returned Boolean. A null return would
         // throw inside the try and make the rule return false.
         boolean fail = ( refMotor.obtenerPartidaString("SIT1DLG").equals("1") && !refMotor.obtenerPartidaString("RFC1DLG").equals("") && 
                                                (Boolean) refProcesadorReglas.ejecutarFuncion("esCorrRefCat", new Object[] {dato} ) == false  ) ? true : false;


         if ( fail )
         {
            // confirmarRCAT gets the field name in campo. The reference value itself goes only to
            // esCorrRefCat.
            lRetorno = (Boolean) refProcesadorReglas.ejecutarFuncion("confirmarRCAT", new Object[] {codigo,campo});   
         }
         else
         {
            lRetorno = true;  
         }

         return lRetorno;
      }
      catch (Exception e){
         mostrarError("regla1119", e);
      }  
      return bRetorno;
   }

   /**
   * Comprueba: Avisar cambios perfil usuario ( Campos: SIT1DLG & RFC1DLG)
   */
   public boolean regla1121() {
      boolean bRetorno = false;
      try{

         String dato       = "";
         String codigo     = "100P122"; 
         String campo      = "";
         boolean lRetorno = false;   

      /* ----------------------------------------------*/
      /*   Campos: SIT1DLG & RFC1DLG                   */
      /* ----------------------------------------------*/

         dato  = "SIT1DLG";
         campo = "RFC1DLG";
         // avisarCambioClave gets the two field names, not their values. The helper reads the
         // fields itself. A null return cannot be unboxed into fail and ends in the catch block.
         boolean fail = (Boolean) refProcesadorReglas.ejecutarFuncion("avisarCambioClave", new Object[] {dato,campo} );

         if ( fail )
         {
            // confirmar gets the SIT field name as its second argument, not the RFC field.
            lRetorno = (Boolean) refProcesadorReglas.ejecutarFuncion("confirmar", new Object[] {codigo,dato} );   
         }
         else
         {
            lRetorno = true;  
         }

         return lRetorno;
      }
      catch (Exception e){
         mostrarError("regla1121", e);
      }  
      return bRetorno;
   }

   /**
   * Comprueba:  Avisar consultar reference catastral   ( RCAT )
   */
   public boolean regla1123() {
      boolean bRetorno = false;
      try{

         String dato       = "";
         String codigo     = "100R209"; 
         String campo      = "";
         boolean lRetorno = false;   

      /* ----------------------------------------------*/
      /*   Error: SIT2DLG = 1 and RFC2DLG <> ""        */
      /*   y la referencia catastral no es correcta    */
      /* ----------------------------------------------*/

         dato  = refMotor.obtenerPartidaString("RFC2DLG");
         campo = "RFC2DLG";
         // Same check as regla1119, applied to SIT2DLG and RFC2DLG. esCorrRefCat is called only
         // for SIT2DLG "1" with a non-empty reference.
         boolean fail = ( refMotor.obtenerPartidaString("SIT2DLG").equals("1") && !refMotor.obtenerPartidaString("RFC2DLG").equals("") && 
                                                (Boolean) refProcesadorReglas.ejecutarFuncion("esCorrRefCat", new Object[] {dato} ) == false  ) ? true : false;


         if ( fail )
         {
            lRetorno = (Boolean) refProcesadorReglas.ejecutarFuncion("confirmarRCAT", new Object[] {codigo,campo});   
         }
         else
         {
            lRetorno = true;  
         }

         return lRetorno;
      }
      catch (Exception e){
         mostrarError("regla1123", e);
      }  
      return bRetorno;
   }

   /**
   * Comprueba:  Avisar cambios perfil usuario ( Campos: SIT2DLG & RFC2DLG)
   */
   public boolean regla1125() {
      boolean bRetorno = false;
      try{

         String dato       = "";
         String codigo     = "100P122"; 
         String campo      = "";
         boolean lRetorno = false;   

      /* ----------------------------------------------*/
      /*   Campos: SIT2DLG & RFC2DLG                   */
      /* ----------------------------------------------*/

         dato  = "SIT2DLG";
         campo = "RFC2DLG";
         // Same check as regla1121, for the SIT2DLG and RFC2DLG pair.
         boolean fail = (Boolean) refProcesadorReglas.ejecutarFuncion("avisarCambioClave", new Object[] {dato,campo} );

         if ( fail )
         {
            lRetorno = (Boolean) refProcesadorReglas.ejecutarFuncion("confirmar", new Object[] {codigo,dato} );   
         }
         else
         {
            lRetorno = true;  
         }

         return lRetorno;
      }
      catch (Exception e){
         mostrarError("regla1125", e);
      }  
      return bRetorno;
   }

   /**
   * Comprueba: Avisar consultar reference catastral   ( RCAT )
   */
   public boolean regla1127() {
      boolean bRetorno = false;
      try{

         String dato       = "";
         String codigo     = "100R209"; 
         String campo      = "";
         boolean lRetorno = false;   

      /* ----------------------------------------------*/
      /*   Error: SIT3DLG = 1 and RFC3DLG <> ""        */
      /*   y la referencia catastral no es correcta    */
      /* ----------------------------------------------*/

         dato  = refMotor.obtenerPartidaString("RFC3DLG");
         campo = "RFC3DLG";
         // Same check as regla1119, for SIT3DLG and RFC3DLG.
         boolean fail = ( refMotor.obtenerPartidaString("SIT3DLG").equals("1") && !refMotor.obtenerPartidaString("RFC3DLG").equals("") && 
                                                (Boolean) refProcesadorReglas.ejecutarFuncion("esCorrRefCat", new Object[] {dato} ) == false  ) ? true : false;


         if ( fail )
         {
            lRetorno = (Boolean) refProcesadorReglas.ejecutarFuncion("confirmarRCAT", new Object[] {codigo,campo});   
         }
         else
         {
            lRetorno = true;  
         }

         return lRetorno;
      }
      catch (Exception e){
         mostrarError("regla1127", e);
      }  
      return bRetorno;
   }

   /**
   * Comprueba:  Avisar cambios perfil usuario ( Campos: SIT3DLG & RFC3DLG)
   */
   public boolean regla1129() {
      boolean bRetorno = false;
      try{

         String dato       = "";
         String codigo     = "100P122"; 
         String campo      = "";
         boolean lRetorno = false;   

      /* ----------------------------------------------*/
      /*   Campos: SIT3DLG & RFC3DLG                   */
      /* ----------------------------------------------*/

         dato  = "SIT3DLG";
         campo = "RFC3DLG";
         // Same check as regla1121, for the SIT3DLG and RFC3DLG pair.
         boolean fail = (Boolean) refProcesadorReglas.ejecutarFuncion("avisarCambioClave", new Object[] {dato,campo} );

         if ( fail )
         {
            lRetorno = (Boolean) refProcesadorReglas.ejecutarFuncion("confirmar", new Object[] {codigo,dato} );   
         }
         else
         {
            lRetorno = true;  
         }

         return lRetorno;
      }
      catch (Exception e){
         mostrarError("regla1129", e);
      }  
      return bRetorno;
   }

   /**
   * Comprueba: Avisar consultar reference catastral   ( RCAT )
   */
   public boolean regla1131() {
      boolean bRetorno = false;
      try{

         String dato       = "";
         String codigo     = "100R209"; 
         String campo      = "";
         boolean lRetorno = false;   

      /* ----------------------------------------------*/
      /*   Error: SIT4DLG = 1 and RFC4DLG <> ""        */
      /*   y la referencia catastral no es correcta    */
      /* ----------------------------------------------*/

         dato  = refMotor.obtenerPartidaString("RFC4DLG");
         campo = "RFC4DLG";
         // Same check as regla1119, for SIT4DLG and RFC4DLG. regla1115 empties RFC4DLG when
         // SIT4DLG is "", "3" or "4", and this check only acts when SIT4DLG is "1".
         boolean fail = ( refMotor.obtenerPartidaString("SIT4DLG").equals("1") && !refMotor.obtenerPartidaString("RFC4DLG").equals("") && 
                                                (Boolean) refProcesadorReglas.ejecutarFuncion("esCorrRefCat", new Object[] {dato} ) == false  ) ? true : false;


         if ( fail )
         {
            lRetorno = (Boolean) refProcesadorReglas.ejecutarFuncion("confirmarRCAT", new Object[] {codigo,campo});   
         }
         else
         {
            lRetorno = true;  
         }

         return lRetorno;
      }
      catch (Exception e){
         mostrarError("regla1131", e);
      }  
      return bRetorno;
   }

   /**
   * Comprueba:  Avisar cambios perfil usuario ( Campos: SIT4DLG & RFC4DLG)
   */
   public boolean regla1133() {
      boolean bRetorno = false;
      try{

         String dato       = "";
         String codigo     = "100P122"; 
         String campo      = "";
         boolean lRetorno = false;   

      /* ----------------------------------------------*/
      /*   Campos: SIT4DLG & RFC4DLG                   */
      /* ----------------------------------------------*/

         dato  = "SIT4DLG";
         campo = "RFC4DLG";
         // Same check as regla1121, for the SIT4DLG and RFC4DLG pair.
         boolean fail = (Boolean) refProcesadorReglas.ejecutarFuncion("avisarCambioClave", new Object[] {dato,campo} );

         if ( fail )
         {
            lRetorno = (Boolean) refProcesadorReglas.ejecutarFuncion("confirmar", new Object[] {codigo,dato} );   
         }
         else
         {
            lRetorno = true;  
         }

         return lRetorno;
      }
      catch (Exception e){
         mostrarError("regla1133", e);
      }  
      return bRetorno;
   }


   /* ------------------------------------------------------------------------------------------- */
   /* Borra el domicilio en España si NAC_D no está marcado.                                      */
   /* ------------------------------------------------------------------------------------------- */
   public boolean regla1150() {
      
      try{
         boolean lRetorno = true;

      /* ------------------------------------------------ */
      /* Regla: NAC_D
      /* ------------------------------------------------ */
         boolean fail = !Boolean.valueOf(refMotor.obtenerPartidaString("NAC_D")).booleanValue();

         // Boolean.valueOf(String) is true only for "true", ignoring case. Any other content,
         // including "", "1" or "S", counts as unmarked and clears the national address. This runs
         // every time the rule fires.
         if (fail == true){
            refProcesadorReglas.ejecutarFuncion("borrarDomicilioNac", new Object[]{});
         }
         else {
            lRetorno = true;
         }
         
         // This rule returns true whenever no exception occurs. The result of borrarDomicilioNac
         // is not checked.
         return lRetorno;
      }
      catch (Exception e){
            mostrarError("regla1150", e);
      }
      return false;
   }

   /* ------------------------------------------------------------------------------------------- */
   /* Borra el domicilio en Extranjero si EXT_D no está marcado.                                  */
   /* ------------------------------------------------------------------------------------------- */
   public boolean regla1151() {
      
      try{

         boolean lRetorno = true;

      /* ------------------------------------------------ */
      /* Regla: EXT_D
      /* ------------------------------------------------ */
         
         boolean fail = !Boolean.valueOf(refMotor.obtenerPartidaString("EXT_D")).booleanValue();
         
         // Same parsing as regla1150: anything but "true" in EXT_D clears the foreign address.
         if (fail == true){
            refProcesadorReglas.ejecutarFuncion("borrarDomicilioExt", new Object[]{});
         }
         else {
            lRetorno = true;
         }
         
         return lRetorno;
         
      }
      catch (Exception e){
           mostrarError("regla1151", e);
      }
      return false;
   }
   
   /*  ------------------------------------------------------------------------------------------- */
   /*  Traslada el valor de CAMBIODOMI_D mediante la función trasladaCambioDomi.                    */
   /*  ------------------------------------------------------------------------------------------- */
   public boolean regla1152() {

      try{

         boolean lRetorno = true;

         /* ------------------------------------------------ */
         /* Regla: CAMBIODOMI_D
         /* ------------------------------------------------ */
         Boolean cambioDomi = Boolean.valueOf(refMotor.obtenerPartidaString("CAMBIODOMI_D")).booleanValue();
         
         // lRetorno is always true here, so trasladaCambioDomi runs on every call. It receives
         // false for any CAMBIODOMI_D content other than "true".
         if (lRetorno == true){
            refProcesadorReglas.ejecutarFuncion("trasladaCambioDomi", new Object[]{cambioDomi});
         }
         return lRetorno;
         
      }
      catch (Exception e){
            mostrarError("regla1152", e);
      }
      return false;
   }

   /* --------------------------------------------------------------------------------------- */
   /* Si se introduce el Teléfono debe ser un valor válido                                    */
   /* --------------------------------------------------------------------------------------- */
   public boolean regla1153() {

      boolean lRetorno = true;

      try{


         /* ------------------------------------------------ */
         /* Regla: ZTELEDLG_D
         /* ------------------------------------------------ */

         String telefono     = refMotor.obtenerPartidaString("ZTELEDLG_D");

      /* Error si no está vacío y no es válido          */
         boolean fail = !refMotor.obtenerPartidaString("ZTELEDLG_D").equals("") &&
                        !(Boolean) refProcesadorReglas.ejecutarFuncion("validaTeleFax", new Object[] {telefono} );                  

         // An empty phone is accepted. validaTeleFax is called only for non-empty content, because
         // && short-circuits.
         if (fail == true){
            // The third argument is the field name, so the error is tied to ZTELEDLG_D. The fax
            // rule reuses the same code 100R253.
            lRetorno = (Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[] { "100R253", "E", "ZTELEDLG_D"});
         }

         

         return lRetorno;
         
      }
      catch (Exception e){
            mostrarError("regla1153", e);
      }
      return false;
   }

   /* --------------------------------------------------------------------------------------- */
   /* Si se introduce el Fax debe ser un valor válido                                         */
   /* --------------------------------------------------------------------------------------- */
   public boolean regla1154() {

      boolean lRetorno = true;

      try{
         
         
         /* ------------------------------------------------ */
         /* Regla: ZFAXDLG_D
         /* ------------------------------------------------ */

         String fax     = refMotor.obtenerPartidaString("ZFAXDLG_D");

         /* Error si no está vacío y no es válido          */
         boolean fail = !refMotor.obtenerPartidaString("ZFAXDLG_D").equals("") &&
                        !(Boolean) refProcesadorReglas.ejecutarFuncion("validaTeleFax", new Object[] {fax} );                  

         // Same rule as regla1153, applied to ZFAXDLG_D. An empty fax passes without calling
         // validaTeleFax.
         if (fail == true){
            lRetorno = (Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[] { "100R253", "E", "ZFAXDLG_D"});
         }

         return lRetorno;
         
      }
      catch (Exception e){
            mostrarError("regla1154", e);
      }
      return false;
   }


   /* ------------------------------------------------------------------------------------------- */
   /* Si se marca COMD1 se inhiben y desmarcan COM1, COMT1 y COME1 */
   /* ------------------------------------------------------------------------------------------- */

   public boolean regla2001() {  
      
      boolean lRetorno	= true;
      Boolean	valor 	= null;
      String 	campos	= null;

      try{

         // One semicolon-separated string is passed whole to setst. The same string is split below
         // for the individual writes, so both steps must use the same list.
         campos						= "COM1;COMT1;COME1"; 	
         // COMD1 counts as marked only when its content parses as "true".
         boolean fail		= Boolean.valueOf(refMotor.obtenerPartidaString("COMD1")).booleanValue();
         Boolean	verdadero 	= true;
         Boolean	falso 		= false;
         
         // Together with regla2010, this keeps COMD1 and the COM1/COMT1/COME1 group from both
         // being marked. Whichever side is marked inhibits and clears the other side.
         if ( fail == true){
            refProcesadorReglas.ejecutarFuncion("setst", new Object[]{ campos, falso} );
            valor = false;
         }else{
            refProcesadorReglas.ejecutarFuncion("setst", new Object[]{ campos, verdadero} );
         }      
         
         lRetorno = true;
         if (valor != null ){
            String[] splits = null; 
            splits = campos.split(";"); 
            for (int i=0; i< splits.length; i++){
               // Writing stops at the first field whose establecerPartida returns false. Fields
               // later in the list keep their previous values.
               lRetorno = lRetorno && refMotor.establecerPartida(splits[i], valor);  
               if (lRetorno == false )
                  break;        
            }
         }
        return lRetorno;      
      }
      catch (Exception e){
         mostrarError("regla2001", e);
      }
      return false;
   }

   /* ------------------------------------------------------------------------------------------- */
   /* Si se marca COMT1, COM1 o COME1 se inhibe y desmarca COMD1 */
   /* ------------------------------------------------------------------------------------------- */
   public boolean regla2010() {

      boolean lRetorno	= true;
      Boolean	valor 	= null;
      String 	campo		= "";         


      try{

         campo = "COMD1";

         // Any one of COMT1, COM1 or COME1 set to "true" is enough to inhibit COMD1.
         boolean fail = Boolean.valueOf(refMotor.obtenerPartidaString("COMT1")).booleanValue() || 
                        Boolean.valueOf(refMotor.obtenerPartidaString("COM1")).booleanValue() ||
                        Boolean.valueOf(refMotor.obtenerPartidaString("COME1")).booleanValue() ;
         Boolean	verdadero 	= true;
         Boolean	falso 		= false;

         if ( fail == true){
            refProcesadorReglas.ejecutarFuncion("setst", new Object[]{ campo, falso} );
            valor = false;
         }else{
            refProcesadorReglas.ejecutarFuncion("setst", new Object[]{ campo, verdadero} );
         }      
         
         lRetorno = true;
         if (valor != null ){
            // COMD1 is written only on the inhibiting branch. When none of the three is marked,
            // COMD1 is re-enabled and keeps its value.
            lRetorno = refMotor.establecerPartida(campo, valor);   
         }

         return lRetorno;      
      }
      catch (Exception e){
         mostrarError("regla2010", e);
      }
      return false;
   }



   /* ------------------------------------------------------------------------------------------- */
   /* Si TIPDB25 = 1 se habilitan IMP1DB25, IMP2DB25, IMP3DB25 e IMP5DB25  */
   /* ------------------------------------------------------------------------------------------- */
   public boolean regla3000() {

      boolean lRetorno = true;

      try{

         String campos = "IMP1DB25;IMP2DB25;IMP3DB25;IMP5DB25";  
         Boolean	verdadero 	= true;


         // This rule only enables fields. Nothing here or in regla3001 inhibits them when TIPDB25
         // changes. Type "1" enables IMP5DB25, while type "2" enables IMP4DB25 instead.
         if ( refMotor.obtenerPartidaString("TIPDB25").equals("1") == true)
         {
            refProcesadorReglas.ejecutarFuncion("setst", new Object[]{ campos, verdadero} );
         }
         return lRetorno;      
      }
      catch (Exception  e){
         mostrarError("regla3000", e);
      }
      return false;
   }

   /* ------------------------------------------------------------------------------------------- */
   /* Si TIPDB25 = 2 se habilitan IMP1DB25, IMP2DB25, IMP3DB25 e IMP4DB25  */
   /* ------------------------------------------------------------------------------------------- */
   public boolean regla3001() {

      boolean lRetorno = true;

      try{

         String 	campos	= "";  
         Boolean	verdadero 	= true;


         // Enables IMP4DB25 rather than IMP5DB25. The other three amounts are shared with type
         // "1".
         if ( refMotor.obtenerPartidaString("TIPDB25").equals("2") == true)
         {
            campos = "IMP1DB25;IMP2DB25;IMP3DB25;IMP4DB25";  
            refProcesadorReglas.ejecutarFuncion("setst", new Object[]{ campos, verdadero} );
         }
         return lRetorno;      
      }
      catch (Exception e){
         mostrarError("regla3001", e);
      }
      return false;
   }

   /* ------------------------------------------------------------------------------------------- */
   /* Error si IMP1DB25 es negativo y TIPDB25 no es 1  */
   /* ------------------------------------------------------------------------------------------- */
   public boolean regla3003() {

      boolean lRetorno = true;

      try{

         String codigo     = "100R324"; 
         String tipo       = "E";
         String valores    = ""; 
         boolean fail = (((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("IMP1DB25")) , Double.valueOf(0.0), "L",  2)).booleanValue() &&
            refMotor.obtenerPartidaString("TIPDB25").equals("1") == false);
            
            // A negative IMP1DB25 is accepted only when TIPDB25 is exactly "1". An empty or
            // non-numeric IMP1DB25 throws in Double.valueOf, so the rule returns false without
            // raising 100R324.
            if ( fail == true)
            {
               lRetorno = (Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[] {codigo, tipo, valores} );
            }

         return lRetorno;      
      }
      catch (Exception e){
         mostrarError("regla3003", e);
      }
      return false;
   }

   /* ------------------------------------------------------------------------------------------- */
   /* Pide confirmación si TIPDB25 está vacío  */
   /* ------------------------------------------------------------------------------------------- */
   public boolean regla3008() {

      boolean lRetorno = true;

      try{

         String codigo     = "100P290"; 
         String dato    = "";
         
         boolean fail = refMotor.obtenerPartidaString("TIPDB25").equals("") == true;
         
            if ( fail )
            {
               // dato is empty, so the confirmation names no field.
               lRetorno = (Boolean) refProcesadorReglas.ejecutarFuncion("confirmar", new Object[] {codigo, dato} );
            }

         return lRetorno;      
      }
      catch (Exception  e){
         mostrarError("regla3008", e);
      }
      return false;
   }

   /* ------------------------------------------------------------------------------------------- */
   /* Si TIPDB25 está vacío se inhiben y ponen a 0 los importes IMP1DB25..IMP5DB25  */
   /* ------------------------------------------------------------------------------------------- */
   public boolean regla3009() {

      boolean lRetorno = true;

      try{
         Double	valor 	= null;
         String 	campos	= "IMP1DB25;IMP2DB25;IMP3DB25;IMP4DB25;IMP5DB25";         
         Boolean	falso 		= false;

         // If TIPDB25 has any value, the rule returns at once and leaves the five amounts and
         // their state untouched.
         if ( refMotor.obtenerPartidaString("TIPDB25").equals("") == false)
         {
            return lRetorno;      
         }else{
            refProcesadorReglas.ejecutarFuncion("setst", new Object[]{ campos, falso} );
            // Zero is written as a Double, not as "". All five amounts, IMP1DB25 through IMP5DB25,
            // are reset. The loop stops at the first write that returns false.
            valor = 0.0;
         }      
         
         lRetorno = true;
         if (valor != null ){
            String[] splits = campos.split(";");  
            for (int i=0; i< splits.length; i++){
               lRetorno = lRetorno && refMotor.establecerPartida(splits[i], valor);  
               if (lRetorno == false )
                  break;        
            }
         }
         return lRetorno;
      }
      catch (Exception e){
         mostrarError("regla3009", e);
      }
      return false;
   }

   /* ------------------------------------------------------------------------------------------- */
   /* Si TIPDB25 está vacío se borran los rendimientos de B25  */
   /* ------------------------------------------------------------------------------------------- */
   public boolean regla3010() {

      boolean lRetorno = true;

      try{
         
         String modulo = "CalculosB";
         String metodo = "borrarRendimientos";
         String clase = "B25";

         if ( refMotor.obtenerPartidaString("TIPDB25").equals("") == false)
         {
            return lRetorno;      
         }else{
              // The calculoRenta1 result must be a String. A different type throws
              // ClassCastException into the catch block. A null or any text other than "true",
              // ignoring case, makes the rule return false.
              lRetorno = Boolean.valueOf((String) refProcesadorReglas.ejecutarFuncion("calculoRenta1", new Object[]{ modulo, metodo, clase }) ).booleanValue();            
         }      
         

        return lRetorno;
      }
      catch (Exception e){
         mostrarError("regla3010", e);
      }
      return false;
   }

   /* ------------------------------------------------------------------------------------------- */
   /* Habilita RCDDLG si CLDDLG es 1 o 2; si no, lo inhibe y lo vacía */
   /* ------------------------------------------------------------------------------------------- */

   public boolean regla4000() {  

      boolean lRetorno	= true;
      String   valor 	= null;
      String 	campo	   = "";

      try{

         campo = "RCDDLG";

         // Here fail being true means the field is enabled, the opposite of the naming in other
         // rules. RCDDLG stays enabled only for CLDDLG "1" or "2".
         boolean	fail		= refMotor.obtenerPartidaString("CLDDLG").equals("1") || 
            refMotor.obtenerPartidaString("CLDDLG").equals("2") ;
         Boolean  verdadero 	= true;
         Boolean	falso 		= false;

         if ( fail == true){
            refProcesadorReglas.ejecutarFuncion("setst", new Object[]{ campo, verdadero} );
         }else{
            refProcesadorReglas.ejecutarFuncion("setst", new Object[]{ campo, falso} );
            // "" is written only on the inhibiting branch, so an enabled RCDDLG keeps what the
            // user typed.
            valor = "";
         }      
         
         lRetorno = true;
         if (valor != null ){
               lRetorno = refMotor.establecerPartida(campo, valor);   
         }
         return lRetorno;      
      }
      catch (Exception e){
         mostrarError("regla4000", e);
      }
      return false;
   }

   /**********************************************************************
    * Comprueba el porcentaje PCDDLG frente a 0 y 100
    */

   public boolean regla4001() {  

      boolean lRetorno = true;
      String codigo     = "100R009"; 
      String tipo       = "E";
      String campo		= "";

      try{

         campo			= "PCDDLG";
         // Both comparisons parse PCDDLG with Double.valueOf. An empty or non-numeric value ends
         // in the catch block, and the rule returns false without raising 100R009.
         boolean    fail = ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("PCDDLG")), Double.valueOf(0.0), "M",  2)).booleanValue()  ||
            ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("PCDDLG")), Double.valueOf(100.0), "G",  2)).booleanValue();

         if ( fail == true)
         {
            // Unlike regla1117, the third argument is the field name, so the error points at
            // PCDDLG.
            lRetorno = (Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[] {codigo, tipo, campo} );
         }

         return lRetorno;      
      }
      catch (Exception  e){
         mostrarError("regla4001", e);
      }
      return false;
   }

   /**********************************************************************
    * Comprueba: Avisar consultar referencia catastral ( RCDLG )
    */

   public boolean regla4002() { 

      Boolean    lRetorno	= true;

      try{

         String dato       = "";
         String codigo     = "100R209"; 
         String campo      = "RCDLG";

      /* ----------------------------------------------*/
      /*   Error: CLDLG = 1 and RCDLG <> ""            */
      /*   y la referencia catastral no es correcta    */
      /* ----------------------------------------------*/  
         dato  = refMotor.obtenerPartidaString("RCDLG");
         campo = "RCDLG";
         // The reference is checked only when CLDLG is exactly "1". regla4110 also enables RCDLG
         // for "2", and a reference entered under "2" is not checked here.
         boolean fail = ( refMotor.obtenerPartidaString("CLDLG").equals("1") && !refMotor.obtenerPartidaString("RCDLG").equals("") && 
                                                (Boolean) refProcesadorReglas.ejecutarFuncion("esCorrRefCat", new Object[] {dato} ) == false  ) ? true : false;

         
         if ( fail == true)
         {
            // lRetorno is a Boolean. It is unboxed at the return inside the try, so a null from
            // confirmarRCAT ends in the catch block.
            lRetorno = (Boolean) refProcesadorReglas.ejecutarFuncion("confirmarRCAT", new Object[] {codigo, campo} );
         }


         return lRetorno;      
      }
      catch (Exception  e){
         mostrarError("regla4002", e);
      }
      return false;         
   }

   /**********************************************************************
    * Comprueba: Avisar consultar referencia catastral ( RCDDLG )
    */

   public boolean regla4003() {  

      Boolean    lRetorno	= true;

      try{

         String dato       = "";
         String codigo     = "100R209"; 
         String campo      = "RCDDLG";

      /* ----------------------------------------------*/
      /*   Error: CLDDLG = 1 and RCDDLG <> ""          */
      /*   y la referencia catastral no es correcta    */
      /* ----------------------------------------------*/  
         dato  = refMotor.obtenerPartidaString("RCDDLG");
         campo = "RCDDLG";
         // Checked only for CLDDLG "1", although regla4000 also enables RCDDLG for "2".
         boolean fail = ( refMotor.obtenerPartidaString("CLDDLG").equals("1") && !refMotor.obtenerPartidaString("RCDDLG").equals("") && 
                                                (Boolean) refProcesadorReglas.ejecutarFuncion("esCorrRefCat", new Object[] {dato} ) == false  ) ? true : false;
         
         if ( fail == true)
         {
            lRetorno = (Boolean) refProcesadorReglas.ejecutarFuncion("confirmarRCAT", new Object[] {codigo, campo} );
         }


         return lRetorno;      
      }
      catch (Exception  e){
         mostrarError("regla4003", e);
      }
      return false;
   }



   /**
    * Comprueba: Avisar cambios perfil usuario ( Campos: CLDLG & RCDLG)
    */

   public boolean regla4006(){

      boolean lRetorno = false;

      try{

         String dato       = "";
         String codigo     = "100P122"; 
         String campo      = "";

      /* ----------------------------------------------*/
      /*   Campos: CLDLG & RCDLG                       */
      /* ----------------------------------------------*/

         dato  = "CLDLG";
         campo = "RCDLG";

         // Field names are passed here, as in regla1121. The confirmation names CLDLG, not RCDLG.
         boolean fail = (Boolean) refProcesadorReglas.ejecutarFuncion("avisarCambioClave", new Object[]{dato, campo} );

         if ( fail == true ){
            lRetorno = (Boolean) refProcesadorReglas.ejecutarFuncion("confirmar", new Object[] {codigo,dato} );
         }
         else {
            lRetorno = true;
         }

      }
      catch (Exception e){
         mostrarError("regla4006", e);
      }
      // The return sits outside the try. lRetorno starts false, so an exception thrown before it
      // is reassigned yields false.
      return lRetorno;
   }

   /**
    * Comprueba: Avisar cambios perfil usuario ( Campos: CLDDLG & RCDDLG)
    */

   public boolean regla4007(){

      boolean lRetorno = false;

      try{

         String dato       = "";
         String codigo     = "100P122"; 
         String campo      = "";

      /* ----------------------------------------------*/
      /*   Campos: CLDDLG & RCDDLG                     */
      /* ----------------------------------------------*/

         dato  = "CLDDLG";
         campo = "RCDDLG";

         // Same pattern as regla4006, for the CLDDLG and RCDDLG pair.
         boolean fail = (Boolean) refProcesadorReglas.ejecutarFuncion("avisarCambioClave", new Object[]{dato, campo} );

         if ( fail == true ){
            lRetorno = (Boolean) refProcesadorReglas.ejecutarFuncion("confirmar", new Object[] {codigo,dato} );
         }
         else {
            lRetorno = true;
         }

      }
      catch (Exception e){
         mostrarError("regla4007", e);
      }
      return lRetorno;
   }

   /**********************************************************************
    * Habilita RCDLG si CLDLG es 1 o 2; si no, lo inhibe y lo vacía
    */

   public boolean regla4110() {  


      boolean lRetorno = true;
      String 	campo		= "";         
      String 	valor 	= null;

      try{

         campo			= "RCDLG";

         // Mirror of regla4000 for the CLDLG and RCDLG pair. "1" or "2" enables RCDLG, and any
         // other value, including "", inhibits it and clears it.
         boolean	fail		= refMotor.obtenerPartidaString("CLDLG").equals("1") || 
            refMotor.obtenerPartidaString("CLDLG").equals("2");
         Boolean	verdadero 	= true;
         Boolean	falso 		= false;

         if ( fail == true){
            refProcesadorReglas.ejecutarFuncion("setst", new Object[]{ campo, verdadero} );
         }else{
            refProcesadorReglas.ejecutarFuncion("setst", new Object[]{ campo, falso} );
            // The clearing write happens only here, so switching CLDLG away from "1" or "2"
            // discards the reference.
            valor = "";
         }      
         
         lRetorno = true;
         if (valor != null ){
            lRetorno = refMotor.establecerPartida(campo, valor);  
         }
         return lRetorno;
         
      }
      catch (Exception  e){
         mostrarError("regla4110", e);
      }
      return false;
   }


	/**
	 * Every rule has this shape. flag starts true, so a rule whose condition does not apply
	 * returns true. Any exception, including a failed number parse or the unboxing of a null
	 * result, is reported through mostrarError with the rule name and turns into false.
	 */
	public boolean regla4111(){
	    boolean flag = true;

	    try{
	    	 String codigoError = "100R009";
			 String tipoError   = "E";
			 String nombreCampo = "PCDLG";
            bloqueReglas: 
            {
                // The error is raised unless both comparisons of PCDLG are false. PCDLG is parsed
                // a second time for the second comparison.
                if (!((Boolean)Operaciones.evaluarOperacion(
                        Double.valueOf(refMotor.obtenerPartidaString("PCDLG")),
                        Double.valueOf(String.valueOf(0)), "M", 2)).booleanValue())
                {
                    if (!((Boolean)Operaciones.evaluarOperacion(
                            Double.valueOf(refMotor.obtenerPartidaString("PCDLG")),
                            Double.valueOf(String.valueOf(100)), "G", 2)).booleanValue())
                    {
                        break bloqueReglas;
                    }
                }
                // The rule returns whatever the "error" function reports, so the engine sees that
                // result rather than a fixed false.
                flag = ((Boolean)refProcesadorReglas.ejecutarFuncion("error", 
                new Object[]{codigoError, tipoError, nombreCampo})).booleanValue();
            }
	    }catch (Exception e){
			mostrarError("regla4111", e);
			return false;
        }
        return flag;
    }

	public boolean regla4115(){
	    boolean flag = true;

	    try{
	    	 String codigoError = "100P122";
			 String tipoError   = "E";
			 String nombreCampo = "";
            Object obj = null;
            bloqueReglas: 
            {
                // Processing continues only when CLDLG is exactly "3" or "4".
                if (!refMotor.obtenerPartidaString("CLDLG").equals("3") && !refMotor.obtenerPartidaString("CLDLG").equals("4"))
                {
                    break bloqueReglas;
                }
            	 // The result of the "error" call does not reach the return value. The rule
            	 // returns what establecerPartida reports when clearing RCDLG, so it can return
            	 // true after the error has been reported.
            	 if (!refMotor.obtenerPartidaString("RCDLG").equals(""))
                 {
                     boolean flag1 = ((Boolean)refProcesadorReglas.ejecutarFuncion("error", 
                     new Object[]{codigoError, tipoError, nombreCampo})).booleanValue();
                     String vacio = "";
                     if(vacio != null)
                         flag = refMotor.establecerPartida("RCDLG", vacio);
                     break bloqueReglas;
                 } 
                
            }
	    }catch (Exception e){
			mostrarError("regla4115", e);
			return false;
        }
        return flag;
    }


	public boolean regla4120(){
	    boolean flag = true;

	    try{
            String idCampo = "V01VC;C_RIIDLG";
            Boolean habilitado = Boolean.valueOf(true);
            bloqueReglas: 
            {
                // Enables V01VC and C_RIIDLG for USODLG 2, 3 or 5. regla4155 disables and zeroes
                // them for 1, 4, 6 and empty.
                if (!refMotor.obtenerPartidaString("USODLG").equals("2") && !refMotor.obtenerPartidaString("USODLG").equals("3") && !refMotor.obtenerPartidaString("USODLG").equals("5"))
                {
                    break bloqueReglas;
                }
                refProcesadorReglas.ejecutarFuncion("setst", 
                new Object[]{idCampo, habilitado});
            } 
        }catch (Exception e){
			mostrarError("regla4120", e);
			return false;
        }
        return flag;
	}

	public boolean regla4121(){
	    boolean flag = true;

	    try{
	    	String cadena = "V02TIP";
			String codigoError = "100P201";
			String nombreCampo = "USODLG";

            bloqueReglas: 
            {
                // confirmar is asked only when avisarCambioUSO reports true for V02TIP. Otherwise
                // the rule returns true.
                if (( (Boolean)refProcesadorReglas.ejecutarFuncion("avisarCambioUSO", 
                		new Object[]{cadena})).booleanValue())
					flag = ((Boolean)refProcesadorReglas.ejecutarFuncion("confirmar", 
                                              new Object[]{codigoError, nombreCampo})).booleanValue();
                else
                    break bloqueReglas;
            }
	    }catch (Exception e){
			mostrarError("regla4121", e);
			return false;
        }
        return flag;
    }

	public boolean regla4122(){
	    boolean flag = true;

	    try{
            String cadena      = "RII";
            String codigoError = "100P202";
            String nombreCampo = "USODLG";
            bloqueReglas: 
            {
                // Same flow as regla4121, with "RII" as the argument and 100P202 as the code.
                if (( (Boolean) refProcesadorReglas.ejecutarFuncion("avisarCambioUSO", 
                		new Object[]{cadena})).booleanValue())
					flag = ((Boolean) refProcesadorReglas.ejecutarFuncion("confirmar", 
                                new Object[]{codigoError, nombreCampo})).booleanValue();
                else
                    break bloqueReglas;
            }
	    }catch (Exception e){
			mostrarError("regla4122", e);
			return false;
        }
        return flag;
    }
	
	public boolean regla4125(){
	    boolean flag = true;

	    try{
	    	String codigoError ="100R264";
			String nombreCampo ="";
			String tipoError   ="E";
			
            bloqueReglas: 
            {
                if (!((Boolean)Operaciones.evaluarOperacion(
                        Double.valueOf(refMotor.obtenerPartidaString("V01PCD")),
                        Double.valueOf(String.valueOf(100)), "G", 2)).booleanValue())
                {
                    break bloqueReglas;
                }
                
                flag = ((Boolean)refProcesadorReglas.ejecutarFuncion("error", 
                new Object[]{codigoError, tipoError, nombreCampo})).booleanValue();
            }
	    } catch (Exception e){
			mostrarError("regla4125", e);
			return false;
        }
        return flag;
    }
	
	public boolean regla4139(){
	    boolean flag = true;

	    try{
	    	String codigoError = "100R266";
			String tipoError   = "E";
			String nombreCampo = "V01D";
            bloqueReglas: 
            {
                // V01D is parsed with Integer.valueOf, so a decimal such as "12.5", or an empty
                // value, throws. The rule then returns false instead of raising 100R266.
                if (!((Boolean)Operaciones.evaluarOperacion(
                        Integer.valueOf(refMotor.obtenerPartidaString("V01D")), 
                        Double.valueOf(String.valueOf(365)), "G", 2)).booleanValue())
                {
                    break bloqueReglas;
                }
                flag = ((Boolean)refProcesadorReglas.ejecutarFuncion("error", 
                new Object[]{codigoError, tipoError, nombreCampo})).booleanValue();
            }
	    } catch (Exception e){
			mostrarError("regla4139", e);
			return false;
        }
        return flag;
    }
	
	
	public boolean regla4140(){
	    boolean flag = true;

	    try{
            bloqueReglas: 
            {
                if (false)
                {
                    break bloqueReglas;
                }
                flag = Boolean.valueOf((String) refProcesadorReglas.ejecutarFuncion("calculoRenta1", 
                        new Object[]{"CalculosC", "calcularCRII", String.valueOf(false)})).booleanValue();
            }
	    } catch (Exception e){
			mostrarError("regla4140", e);
			return false;
        }
        return flag;
    }
	public boolean regla4145(){
	    boolean flag = true;

	    try{
            String cadena = "C_IICDLG";
            Boolean habilitado = Boolean.valueOf(true);
            bloqueReglas: 
            {
                // Enables C_IICDLG only for USODLG 1 or 3. regla4160 disables and zeroes it for 2,
                // 4, 5, 6 and empty.
                if (!refMotor.obtenerPartidaString("USODLG").equals("1") && !refMotor.obtenerPartidaString("USODLG").equals("3"))
                {
                    break bloqueReglas;
                }
                refProcesadorReglas.ejecutarFuncion("setst", 
                new Object[]{cadena, habilitado});
            } // end check logical condition
            
	    } catch (Exception e){
			mostrarError("regla4145", e);
			return false;
        }
        return flag;
    }
	
	
	public boolean regla4155(){
	    boolean flag = true;

	    try{
            Object obj = null;
            String cadena = "V01VC;C_RIIDLG";
            Boolean deshabilitado = Boolean.valueOf(false);
            bloqueReglas: 
            {
                // These USODLG values (1, 4, 6 and empty) are the ones not handled by regla4120
                // (2, 3, 5). Between them, the two rules either enable, or disable and zero, V01VC
                // and C_RIIDLG. A value outside both sets triggers neither rule.
                if (!refMotor.obtenerPartidaString("USODLG").equals("1") && !refMotor.obtenerPartidaString("USODLG").equals("4") && !refMotor.obtenerPartidaString("USODLG").equals("6") && !refMotor.obtenerPartidaString("USODLG").equals(""))
                {
                    break bloqueReglas;
                }
                Double double1 = 0.0;
                refProcesadorReglas.ejecutarFuncion("setst", 
                new Object[]{cadena, deshabilitado});
                if(double1 != null)
                {
                    // Pone a cero cada una de las partidas de la lista
                    String partidas[] = "V01VC;C_RIIDLG".split(";");
                    // Stops at the first item that establecerPartida rejects. Items after it keep
                    // their old value and the rule returns false.
                    for(int i = 0; i < partidas.length; i++)
                    {
                        flag = flag && refMotor.establecerPartida(partidas[i], double1);
                        if(!flag)
                            break;
                    }
                }
            } 
            
	    } catch (Exception e){
			mostrarError("regla4155", e);
			return false;
        }
        return flag;
    }
	
	public boolean regla4156(){
	    boolean flag = true;

	    try{
            // Same USODLG set as regla4155. When it does not match, the rule returns true without
            // calling borrarRII.
            boolean flag1 = refMotor.obtenerPartidaString("USODLG").equals("1") || refMotor.obtenerPartidaString("USODLG").equals("4")|| refMotor.obtenerPartidaString("USODLG").equals("6") || refMotor.obtenerPartidaString("USODLG").equals("");
            if (!flag1)		
            	return flag;	
            refProcesadorReglas.ejecutarFuncion("borrarRII", 
               	      new Object[]{});
            flag  = flag1;
            
	    } catch (Exception e){
			mostrarError("regla4156", e);
			return false;
        }
        return flag;
    }
	public boolean regla4160(){
	    boolean flag = true;

	    try{
            Object obj = null;
            String cadena = "C_IICDLG";
            Boolean deshabilitado = Boolean.valueOf(false);
            bloqueReglas: 
            {
                // These values complement regla4145's set (1, 3) for C_IICDLG. The same set gates
                // borrarRNR in regla4161.
                if (!refMotor.obtenerPartidaString("USODLG").equals("2") && !refMotor.obtenerPartidaString("USODLG").equals("4") && !refMotor.obtenerPartidaString("USODLG").equals("5") && !refMotor.obtenerPartidaString("USODLG").equals("6") && !refMotor.obtenerPartidaString("USODLG").equals(""))
                {
                    break bloqueReglas;
                }
                Double double1 = 0.0;
                refProcesadorReglas.ejecutarFuncion("setst", 
                new Object[]{cadena, deshabilitado});
                flag = refMotor.establecerPartida("C_IICDLG",double1);
            } // end check logical condition
            
	    } catch (Exception e){
			mostrarError("regla4160", e);
			return false;
        }
        return flag;
    }
	public boolean regla4161(){
	    boolean flag = true;

	    try{
	    	// Same USODLG set as regla4160. Outside it, the rule returns true without calling
	    	// borrarRNR.
	    	boolean flag1 =refMotor.obtenerPartidaString("USODLG").equals("2") ||refMotor.obtenerPartidaString("USODLG").equals("4") ||refMotor.obtenerPartidaString("USODLG").equals("5") ||refMotor.obtenerPartidaString("USODLG").equals("6") ||refMotor.obtenerPartidaString("USODLG").equals("");
            if (!flag1)		
            	return flag;
	    	refProcesadorReglas.ejecutarFuncion("borrarRNR", 
             	      new Object[]{});
	    	flag  = flag1;
	    } catch (Exception e){
			mostrarError("regla4161", e);
			return false;
        }
        return flag;
    }
	
	public boolean regla4165(){
	    boolean flag = true;

	    try{
	    	String clase  ="CalculosC";
	    	String funcion="calcularCIIC"; 
	    	
            if (refMotor.obtenerPartidaString("USO").equals("1") || refMotor.obtenerPartidaString("USO").equals("3") || refMotor.obtenerPartidaString("USO").equals("5"))
            {
                flag = Boolean.valueOf((String)refProcesadorReglas.ejecutarFuncion("calculoRenta1", 
                        new Object[]{clase, funcion,String.valueOf(false)})).booleanValue();
            }
            else
            {
                flag = Boolean.valueOf((String)refProcesadorReglas.ejecutarFuncion("calculoRenta1", 
                        new Object[]{clase, funcion,String.valueOf(false)})).booleanValue();
            }
	    } catch (Exception e){
			mostrarError("regla4165", e);
			return false;
        }
        return flag;
    }
	public boolean regla4170(){
	    boolean flag = true;

	    try{
            String cadena = "V02II;V02IN;V02OG;V02RIR;PORCF;V02GEA";
            Boolean habilitado = Boolean.valueOf(true);
            bloqueReglas: 
            {
                if (!refMotor.obtenerPartidaString("V02TIP").equals("1") && !refMotor.obtenerPartidaString("V02TIP").equals("2") && !refMotor.obtenerPartidaString("V02TIP").equals("3"))
                {
                    break bloqueReglas;
                }
                refProcesadorReglas.ejecutarFuncion("setst", 
                new Object[]{cadena, habilitado});
            } // end check logical condition
            
	    } catch (Exception e){
			mostrarError("regla4170", e);
			return false;
        }
        return flag;
    }
	
	public boolean regla4171(){
	    boolean flag = true;

	    try{
            Object obj = null;
            String cadena = "PORCF";
            bloqueReglas: 
            {
                // && binds tighter than ||, so the block is left when V02TIP is none of 1, 2 or 3,
                // or when the PORCF comparison with 0 is false. PORCF is parsed only when V02TIP
                // is 1, 2 or 3, so an empty PORCF fails the rule only in that case.
                if (!refMotor.obtenerPartidaString("V02TIP").equals("1") && !refMotor.obtenerPartidaString("V02TIP").equals("2") && !refMotor.obtenerPartidaString("V02TIP").equals("3") || !((Boolean)Operaciones.evaluarOperacion(
                        Integer.valueOf(refMotor.obtenerPartidaString("PORCF")), 
                        Double.valueOf(String.valueOf(0)), "=", 2)).booleanValue())
                {
                    break bloqueReglas;
                }
                // -1 is stored as an Integer, while the other rules store Double or String values.
                Integer menosUno = -1;
                flag = refMotor.establecerPartida(cadena, menosUno);
            } 
            
	    } catch (Exception e){
			mostrarError("regla4171", e);
			return false;
        }
        return flag;
    }

	public boolean regla4175(){
	    boolean flag = true;

	    try{
            String cadena = "V02RET";
            Boolean habilitado = Boolean.valueOf(true);
            bloqueReglas: 
            {
                // Only V02TIP 3 enables V02RET. regla4185 disables and zeroes it for 1 and 2.
                if (!refMotor.obtenerPartidaString("V02TIP").equals("3"))
                {
                    break bloqueReglas;
                }
                refProcesadorReglas.ejecutarFuncion("setst", 
                new Object[]{cadena, habilitado});
            }
            
	    } catch (Exception e){
			mostrarError("regla4175", e);
			return false;
        }
        return flag;
    }
	
	public boolean regla4179(){
	    boolean flag = true;

	    try{
	    	String subclase = "ValidacionesC";	
	    	String metodo = "validaV02TIP";
	    	
            bloqueReglas: 
            {
                // The validation runs only while V02TIP is still empty.
                if (!refMotor.obtenerPartidaString("V02TIP").equals(""))
                {
                    break bloqueReglas;
                }
                // Here the result is checked with equals("true"), which is case-sensitive, and a
                // null result throws and goes through mostrarError. Boolean.valueOf, used in the
                // other rules, accepts any case and turns null into false.
                flag = ((String)refProcesadorReglas.ejecutarFuncion("calculoRenta0", 
                        new Object[]{subclase, metodo})).equals("true");
            }
            
	    } catch (Exception e){
			mostrarError("regla4179", e);
			return false;
        }
        return flag;
    }

	public boolean regla4185(){
	    boolean flag = true;

	    try{
            Object obj = null;
            String cadena = "V02RET";
            Boolean deshabilitado = Boolean.valueOf(false);
            bloqueReglas: 
            {
                if (!refMotor.obtenerPartidaString("V02TIP").equals("1") && !refMotor.obtenerPartidaString("V02TIP").equals("2"))
                {
                    break bloqueReglas;
                }
                // V02RET is written as the String "0", whereas regla4190 and regla5002 write the
                // Double 0.0.
                String cero = "0";
                
                refProcesadorReglas.ejecutarFuncion("setst", 
                new Object[]{cadena, deshabilitado});
                flag = refMotor.establecerPartida("V02RET", cero);
            } // end check logical condition
            
	    } catch (Exception e){
			mostrarError("regla4185", e);
			return false;
        }
        return flag;
    }
	
	public boolean regla4190(){
	    boolean flag = true;

	    try{
            Double double1 = null;
            String cadena  = "V02RMF";
            Boolean booleanCadena = true;
            Boolean falso = false;
            bloqueReglas: 
            {
                // The cast result is unboxed directly by the if, so a null result throws and the
                // rule returns false. On the "=" 1 branch double1 stays null, so V02RMF is enabled
                // and its value kept. On the other branch it is disabled and then set to 0.0.
                if ((Boolean)Operaciones.evaluarOperacion(
                        Integer.valueOf(refMotor.obtenerPartidaString("PORCF")), 
                        Double.valueOf(String.valueOf(1)), "=", 2))
                {
                    refProcesadorReglas.ejecutarFuncion("setst", 
                            new Object[]{cadena, booleanCadena});
                } else
                {
                	double1 = 0.0;
                    refProcesadorReglas.ejecutarFuncion("setst", 
                            new Object[]{cadena, falso});
                }
            } // end check logical condition
            if(double1 != null)
              flag = refMotor.establecerPartida(cadena, double1);
	    } catch (Exception e){
			mostrarError("regla4190", e);
			return false;
        }
        return flag;
    }
	public boolean regla4191(){
	    boolean flag = true;

	    try{
            Object obj = null;
            String cadena = "VPORCF";
            bloqueReglas: 
            {
                // regla4191 to regla4193 set VPORCF to "NO", "" or "SI" depending on PORCF
                // compared with 0 ("L"), 0 ("=") and 1 ("="). If more than one matches, whichever
                // rule runs later overwrites the value.
                if (!((Boolean)Operaciones.evaluarOperacion(
                        Integer.valueOf(refMotor.obtenerPartidaString("PORCF")), 
                        Double.valueOf(String.valueOf(0)), "L", 2)).booleanValue())
                {
                    break bloqueReglas;
                }
                String valor = "NO";
                
                flag = refMotor.establecerPartida(cadena, valor);
            }
            
	    } catch (Exception e){
			mostrarError("regla4191", e);
			return false;
        }
        return flag;
    }
	
	public boolean regla4192(){
	    boolean flag = true;

	    try{
            Object obj = null;
            bloqueReglas: 
            {
                if (!((Boolean)Operaciones.evaluarOperacion(
                        Integer.valueOf(refMotor.obtenerPartidaString("PORCF")), 
                        Double.valueOf(String.valueOf(0)), "=", 2)).booleanValue())
                {
                    break bloqueReglas;
                }
                String valor = "";
                flag = refMotor.establecerPartida("VPORCF", valor);
            } // end check logical condition
            
	    } catch (Exception e){
			mostrarError("regla4192", e);
			return false;
        }
        return flag;
    }
	
	public boolean regla4193(){
	    boolean flag = true;

	    try{
            Object obj = null;
            bloqueReglas: 
            {
                if (!((Boolean)Operaciones.evaluarOperacion(
                        Integer.valueOf(refMotor.obtenerPartidaString("PORCF")), 
                        Double.valueOf(String.valueOf(1)), "=", 2)).booleanValue())
                {
                    break bloqueReglas;
                }
                String cadena = "SI";
                flag = refMotor.establecerPartida( "VPORCF", cadena);
            }
            
	    } catch (Exception e){
			mostrarError("regla4193", e);
			return false;
        }
        return flag;
    }
	
	public boolean regla4195(){
	    boolean flag = true;

	    try{
	    	String clase = "CalculosC";
	    	
            bloqueReglas: 
            {
                if (false)
                {
                    break bloqueReglas;
                }
                String metodo ="calcularCArrendamiento";
                flag = Boolean.valueOf((String)refProcesadorReglas.ejecutarFuncion("calculoRenta0", 
                   		 new Object[]{clase, metodo})).booleanValue();
            }
	    } catch (Exception e){
			mostrarError("regla4195", e);
			return false;
        }
        return flag;
    }
	
	public boolean regla4200(){
	    boolean flag = true;

	    try{
            String cadena = "V01PCD";
            Boolean habilitado = Boolean.valueOf(true);
            Boolean deshabilitado = Boolean.valueOf(false);
            bloqueReglas: 
            {
                Double double1 = null;
                // Same pattern as regla4190. V01PCD is enabled and left untouched when V01MULTI
                // compares "=" 1; otherwise it is disabled and set to 0.0. V01MULTI must parse as
                // an integer, or the rule returns false.
                if ((Boolean)Operaciones.evaluarOperacion(
                        Integer.valueOf(refMotor.obtenerPartidaString("V01MULTI")), 
                        Double.valueOf(String.valueOf(1)), "=", 2))
                {
                   refProcesadorReglas.ejecutarFuncion("setst", 
                           new Object[]{cadena, habilitado});
                } else
                {
                    refProcesadorReglas.ejecutarFuncion("setst", 
                            new Object[]{cadena, deshabilitado});
                    double1 = 0.0;
                } // end check conditions
                if(double1 != null)
                    flag = refMotor.establecerPartida("V01PCD", double1);
            }
        } catch (Exception e){
			mostrarError("regla4200", e);
			return false;
        }
        return flag;
    }

	public boolean regla5000(){
	    boolean flag = true;

	    try{
            String cadena = "IMPEMP";
            Boolean habilitado = Boolean.valueOf(true);
            bloqueReglas: 
            {
                // Boolean.valueOf is true only for "true" in any case. An empty or any other
                // TITEMP leaves IMPEMP as it is.
                if (!Boolean.valueOf(refMotor.obtenerPartidaString("TITEMP")))
                {
                    break bloqueReglas;
                }
                refProcesadorReglas.ejecutarFuncion("setst", 
                new Object[]{cadena, habilitado});
            }
        } catch (Exception e){
			mostrarError("regla5000", e);
			return false;
        }
        return flag;
    }

	public boolean regla5001(){
	    boolean flag = true;

	    try{
	    	String codigoError  = "100R380";
			String nombreCampo  = "TITEMP";
	    	
            bloqueReglas: 
            {
                // When TITEMP is true the IMPEMP parse is skipped, so an empty IMPEMP fails the
                // rule only when TITEMP is not "true".
                if (Boolean.valueOf(refMotor.obtenerPartidaString("TITEMP")).booleanValue() || !((Boolean)Operaciones.evaluarOperacion(
                        Double.valueOf(refMotor.obtenerPartidaString("IMPEMP")), 
                        Double.valueOf(String.valueOf(0)), "!", 2)).booleanValue())
                {
                    break bloqueReglas;
                }
                
                flag = ((Boolean)refProcesadorReglas.ejecutarFuncion("confirmar", 
                        new Object[]{codigoError, nombreCampo})).booleanValue();
            } 
            
	    } catch (Exception e){
			mostrarError("regla5001", e);
			return false;
        }
        return flag;
    }
	
	
	public boolean regla5002(){
	    boolean flag = true;

	    try{
            Object obj = null;
            String cadena = "IMPEMP";
            Boolean deshabilitado = Boolean.valueOf(false);
            Double asignable = 0.0d;
            bloqueReglas: 
            {
                // This mirrors regla5000: whenever TITEMP is not "true", IMPEMP is disabled and
                // set to 0.0.
                if (Boolean.valueOf(refMotor.obtenerPartidaString("TITEMP")).booleanValue())
                {
                    break bloqueReglas;
                }
                refProcesadorReglas.ejecutarFuncion("setst", 
                new Object[]{cadena, deshabilitado});
                flag = refMotor.establecerPartida("IMPEMP", asignable);
            } // end check logical condition
            
	    } catch (Exception e){
			mostrarError("regla5002", e);
			return false;
        }
        return flag;
    }
	
	public boolean regla6000(){
	    boolean flag = true;

	    try{
	    	String clase ="CalculosE4";
	    	String metodo="calculosVMOD02";
	    	
                // The number passed must match this rule's own number so the engine returns the
                // item that triggered it. The same holds in regla6001 to regla6003.
                String idCampoAComprobar = refMotor.partidaQueHizoSaltarRegla(6000);
                if (false)
                	flag = true;
                else{
                    // Boolean.valueOf turns a null result, or any text other than "true" in any
                    // case, into false.
                    flag = Boolean.valueOf((String)refProcesadorReglas.ejecutarFuncion("calculoRenta1", 
                            new Object[]{clase, metodo, idCampoAComprobar})).booleanValue();
                }
	    } catch (Exception e){
			mostrarError("regla6000", e);
			return false;
        }
        return flag;
    }
	
	public boolean regla6001(){
	    boolean flag = true;

	    try{
	    	String clase ="CalculosE4";
	    	String metodo="calculosVMOD03";
	    	
                String idCampoAComprobar = refMotor.partidaQueHizoSaltarRegla(6001);
                if (false){
                	flag = true;
                }else{
                    flag = Boolean.valueOf((String) refProcesadorReglas.ejecutarFuncion("calculoRenta1", 
                    		new Object[]{clase, metodo, idCampoAComprobar})).booleanValue();
                }
	    }catch (Exception e){
			mostrarError("regla6001", e);
			return false;
        }
        
        return flag;
    }

	public boolean regla6002(){
	    boolean flag = true;

	    try{
	    	String clase ="CalculosE4";
	    	String metodo="calculosVMOD04";
                String idCampoAComprobar = refMotor.partidaQueHizoSaltarRegla(6002);
                if (false){
                	flag = true;
                }else{
                    flag = Boolean.valueOf((String)refProcesadorReglas.ejecutarFuncion("calculoRenta1", 
                    	new Object[]{clase, metodo, idCampoAComprobar})).booleanValue();
                }
	    } catch (Exception e){
			mostrarError("regla6002", e);
			return false;
        }
        return flag;
    }
	
	public boolean regla6003(){
	    boolean flag = true;

	    try{
	    	String clase ="CalculosE4";
	    	String metodo="calculosVMOD08";
                String idCampoAComprobar = refMotor.partidaQueHizoSaltarRegla(6003);
                if (false)
                    flag = true;
                else{
                    flag = Boolean.valueOf((String)refProcesadorReglas.ejecutarFuncion("calculoRenta1", 
                    		new Object[]{clase, metodo, idCampoAComprobar})).booleanValue();
                }
	    } catch (Exception e){
			mostrarError("regla6003", e);
			return false;
        }
        return flag;
    }
	
	public boolean regla6010(){
	    boolean flag = true;
	    try{
	    	String codigo  ="100P025";
			String nombreCampo ="T131";
	    	
            // Both items are parsed before the condition, so an empty or non-numeric T132 or T131
            // fails the rule even when no confirmation would be asked.
            Double double1 = Double.valueOf(refMotor.obtenerPartidaString("T132"));
            // 0.40000000000000002D is the same double as 0.4. Example: T131 = 1000 gives double2 =
            // 400, so |T132| is compared against 400.5 with operator "G". T131 = -1000 gives the
            // same threshold because abs is applied.
            Double double2 = Operaciones.realizarMultiplicacionDobles(
                    Double.valueOf(refMotor.obtenerPartidaString("T131")), Double.valueOf(String.valueOf(0.40000000000000002D)), 2);
            bloqueReglas: 
            {
                if (!((Boolean)Operaciones.evaluarOperacion(
                        (Double)refProcesadorReglas.ejecutarFuncion("abs", 
                                new Object[]{double1}), 
                        Operaciones.realizarSumaDobles(
                            (Double)refProcesadorReglas.ejecutarFuncion("abs", 
                                    new Object[]{double2}), 
                            Double.valueOf(String.valueOf(0.5D)), 2), "G", 2)).booleanValue())
                {
                    break bloqueReglas;
                }
                
                flag = ((Boolean)refProcesadorReglas.ejecutarFuncion("confirmar", 
                		new Object[]{codigo, nombreCampo})).booleanValue();
            }
            
	    } catch (Exception e){
			mostrarError("regla6010", e);
			return false;
        }
        return flag;
    }
	
	public boolean regla6011(){
	    boolean flag = true;
	    try{
	    	String error =	"100P026";
			String campo =	"T132";
			
            bloqueReglas: 
            {
                // The block is left only when neither pairing holds. The pairings are T132 "G" 0
                // together with T131 "L" 0, and T132 "L" 0 together with T131 "G" 0. Any T131 or
                // T132 that gets parsed and is empty or non-numeric makes the rule return false.
                if (!(((Boolean)Operaciones.evaluarOperacion(
                        Double.valueOf(refMotor.obtenerPartidaString("T132")), 
                        Double.valueOf(String.valueOf(0)), "G", 2)).booleanValue() && ((Boolean)Operaciones.evaluarOperacion(
                        Double.valueOf(refMotor.obtenerPartidaString("T131")), 
                        Double.valueOf(String.valueOf(0)), "L", 2)).booleanValue()) && !(((Boolean)Operaciones.evaluarOperacion(
                            Double.valueOf(refMotor.obtenerPartidaString("T132")), 
                            Double.valueOf(String.valueOf(0)), "L", 2)).booleanValue() && ((Boolean)Operaciones.evaluarOperacion(
                    Double.valueOf(refMotor.obtenerPartidaString("T131")), Double.valueOf(String.valueOf(0)), "G", 2)).booleanValue()))
                {
                    break bloqueReglas;
                }
                
                flag = ((Boolean)refProcesadorReglas.ejecutarFuncion("confirmar", 
                		new Object[]{error, campo})).booleanValue();
            }
            
	    } catch (Exception e){
			mostrarError("regla6011", e);
			return false;
        }
        return flag;
    }

	public boolean regla6012(){
	    boolean flag = true;

	    try{
	    	String clase =  "ValidacionesE";
	    	String metodo = "validaReqConMinus";
            bloqueReglas: 
            {
                if (false)
                {
                    break bloqueReglas;
                }
                
                flag = Boolean.valueOf((String)refProcesadorReglas.ejecutarFuncion("calculoRenta0", 
                		new Object[]{clase, metodo})).booleanValue();
            }
	    } catch (Exception e){
			mostrarError("regla6012", e);
			return false;
        }
        return flag;
    }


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

	
	
	public boolean regla8000() {
		 try{			//Posibles acciones
		java.lang.Boolean valorBooleano;
		String propiedad1_f1EB;
		String propiedad2_f1EA;
		Double Vtol8000;
		
//Inicializacion de los valores a leer
propiedad1_f1EB="F1EB";
propiedad2_f1EA="F1EA";
// Tolerance base. With F1EA = 100 the bound is 0.5 + 0.4 × 100 = 40.5, so F1EB = 41 asks for
// confirmation and F1EB = 40 does not unless the signs differ. An empty F1EB or F1EA makes
// Double.valueOf throw, and the rule returns false.
Vtol8000=java.lang.Double.valueOf(0.5);

//Se pide confirmacion si F1EB supera la tolerancia respecto a F1EA o si tienen signos opuestos, siempre que F1EB no sea cero
if((((java.lang.Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion((Double)refProcesadorReglas.ejecutarFuncion("abs",new java.lang.Object[]{java.lang.Double.valueOf(refMotor.obtenerPartidaString(propiedad1_f1EB))}),(java.lang.Double)com.selbezo.ProcesadorReglas.Operaciones.realizarSumaDobles(Vtol8000,(java.lang.Double)com.selbezo.ProcesadorReglas.Operaciones.realizarMultiplicacionDobles(java.lang.Double.valueOf(0.4),(Double)refProcesadorReglas.ejecutarFuncion("abs",new java.lang.Object[]{java.lang.Double.valueOf(refMotor.obtenerPartidaString(propiedad2_f1EA))}),2),2),"G",2)).booleanValue() || (((java.lang.Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(java.lang.Double.valueOf(refMotor.obtenerPartidaString("F1EB")),java.lang.Double.valueOf(0.0),"G",2)).booleanValue() && ((java.lang.Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(java.lang.Double.valueOf(refMotor.obtenerPartidaString("F1EA")),java.lang.Double.valueOf(0.0),"L",2)).booleanValue()) || (((java.lang.Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(java.lang.Double.valueOf(refMotor.obtenerPartidaString("F1EB")),java.lang.Double.valueOf(0.0),"L",2)).booleanValue() && ((java.lang.Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(java.lang.Double.valueOf(refMotor.obtenerPartidaString("F1EA")),java.lang.Double.valueOf(0.0),"G",2)).booleanValue())) && ((java.lang.Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(java.lang.Double.valueOf(refMotor.obtenerPartidaString("F1EB")),java.lang.Double.valueOf(0.0),"!",2)).booleanValue())
{
//Obtencion del valor de los parametros
String campoMensaje="100P035";
String campoActivo="F1EB";
//Ejecucion de la accion
java.lang.Object resultado=refProcesadorReglas.ejecutarFuncion("confirmar",new java.lang.Object[]{campoMensaje,campoActivo});

//El tipo de retorno es un booleano
valorBooleano=(java.lang.Boolean)resultado;
return valorBooleano;
}

return true;
}
 catch(Exception e) 
		 { 
			mostrarError("regla8000",e); 
		} 
	return false;
}

public boolean regla8015() {
		 try{			//Posibles acciones
		java.lang.Boolean valorBooleano;
		String propiedad1_VARRC;
		String propiedad2_VARCL;
		String propiedad3_VARRC;
		propiedad1_VARRC="VARRC";
propiedad2_VARCL="VARCL";
propiedad3_VARRC="VARRC";

// esCorrRefCat is called before the emptiness test, so it also receives an empty VARRC whenever
// VARCL is "1". Confirmation is asked only for a filled VARRC.
if (((refMotor.obtenerPartidaString(propiedad2_VARCL).equals("1") && !(Boolean)refProcesadorReglas.ejecutarFuncion("esCorrRefCat",new java.lang.Object[]{(String)refMotor.obtenerPartidaString(propiedad1_VARRC)})) && !refMotor.obtenerPartidaString(propiedad3_VARRC).equals("")))
{
//Obtencion del valor de los parametros
String campoMensaje="100R209";
String campoActivo="VARRC";
//Ejecucion de la accion
java.lang.Object resultado=refProcesadorReglas.ejecutarFuncion("confirmarRCAT",new java.lang.Object[]{campoMensaje,campoActivo});

//El tipo de retorno es un booleano
valorBooleano=(java.lang.Boolean)resultado;
return valorBooleano;
}

return true;
}
 catch(Exception e) 
		 { 
			mostrarError("regla8015",e); 
		} 
	return false;
}

public boolean regla8016() {
		 try{			//Posibles acciones
		java.lang.Boolean valorBooleano;
		String propiedad1_F1NIFAR;
		String propiedad3_F1NIFAR;
		String propiedad4_F1NIFAR;
		String propiedad5_F1NIFAR;
		String nif;
		
//Inicializacion de los valores a leer
propiedad1_F1NIFAR="F1NIFAR";
propiedad3_F1NIFAR="F1NIFAR";
propiedad4_F1NIFAR="F1NIFAR";
propiedad5_F1NIFAR="F1NIFAR";

//El NIF se ajusta siempre, antes de evaluar la condicion
nif=(String) refProcesadorReglas.ejecutarFuncion("ajustaNIF",new java.lang.Object[]{refMotor.obtenerPartidaString(propiedad1_F1NIFAR)});

// Only dameTipoNif gets the adjusted nif. esNIFBueno and esNIFComBienes receive the raw F1NIFAR
// text. An empty field skips the check, but ajustaNIF above has already been called on it.
if ((!refMotor.obtenerPartidaString(propiedad4_F1NIFAR).equals("") && (((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion((java.lang.Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif",new java.lang.Object[]{nif}),java.lang.Double.valueOf(19.0),"L",2)).booleanValue() || !(Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno",new java.lang.Object[]{(String)refMotor.obtenerPartidaString(propiedad3_F1NIFAR)}) || !(Boolean)refProcesadorReglas.ejecutarFuncion("esNIFComBienes",new java.lang.Object[]{(String)refMotor.obtenerPartidaString(propiedad5_F1NIFAR)}))))
{
//Obtencion del valor de los parametros
String avisoError="WIN004";
String tipoError="E";
String mensaje="";
//Ejecucion de la accion
java.lang.Object resultado=refProcesadorReglas.ejecutarFuncion("error",new java.lang.Object[]{avisoError,tipoError,mensaje});

//El tipo de retorno es un booleano
valorBooleano=(java.lang.Boolean)resultado;
return valorBooleano;
}

return true;
}
 catch(Exception e) 
		 { 
			mostrarError("regla8016",e); 
		} 
	return false;
}

public boolean regla8017() {
		 try{
        //Valores a los que se asigna otro valor
        String nuevoValorDeCampo = null;

if (!refMotor.obtenerPartidaString("F1NIFAR").equals(""))
{
//Obtencion del valor de los parametros
String nif=refMotor.obtenerPartidaString("F1NIFAR");

//Accion a ejecutar
nuevoValorDeCampo=(String) refProcesadorReglas.ejecutarFuncion("ajustaNIF",new java.lang.Object[]{nif}); 
}

boolean resultado=true;

// A null from ajustaNIF leaves F1NIFAR untouched, and the rule returns true.
if (nuevoValorDeCampo!=null)
{
	//Escritura del campo afectado por la regla
resultado=refMotor.establecerPartida("F1NIFAR",nuevoValorDeCampo);
 } 
return resultado; 
}
 catch(Exception e) 
		 { 
			mostrarError("regla8017",e); 
		} 
	return false;
}

public boolean regla8018() {
		 try{			//Parametros y llamada a metodo
		String param_vARCL;
		String param_vARRC;
		//Posibles acciones
		java.lang.Boolean valorBooleano;

param_vARCL="VARCL";
param_vARRC="VARRC";
String clave="100P122";

// Field names are passed, not their values. The confirmation is anchored on VARCL.
if((java.lang.Boolean)refProcesadorReglas.ejecutarFuncion("avisarCambioClave",new java.lang.Object[]{param_vARCL,param_vARRC}))
{
//Obtencion del valor de los parametros
String campoActivo=param_vARCL;

//Ejecucion de la accion
java.lang.Object resultado=refProcesadorReglas.ejecutarFuncion("confirmar",new java.lang.Object[]{clave,campoActivo});

//El tipo de retorno es un booleano
valorBooleano=(java.lang.Boolean)resultado;
return valorBooleano;
}

return true;
}
 catch(Exception e) 
		 { 
			mostrarError("regla8018",e); 
		} 
	return false;
}

public boolean regla8030() {
		 try{			//Parametros y llamada a metodo
		String param_nombreCalculo;
		String param_metodoCalculo;
		String param_calculoViaDOM;
		//Posibles acciones
		java.lang.Boolean valorBooleano;

param_nombreCalculo="CalculosF3";
param_metodoCalculo="calculosF3";
// The DOM flag travels as the text "false", not as a Boolean. Boolean.valueOf yields true only for
// "true" in any case, so null or any other result counts as false.
param_calculoViaDOM="false";if(true)
{
//Accion a ejecutar
java.lang.Object resultado=refProcesadorReglas.ejecutarFuncion("calculoRenta1",new java.lang.Object[]{param_nombreCalculo,param_metodoCalculo,param_calculoViaDOM});

//El tipo de retorno es un booleano
valorBooleano=Boolean.valueOf((String)resultado);
return valorBooleano;
}

return true;
}
 catch(Exception e) 
		 { 
			mostrarError("regla8030",e); 
		} 
	return false;
}

public boolean regla8031() {
		 try{			//Parametros y llamada a metodo
		String param_nombreCalculo;
		String param_metodoCalculo;
		String param_calculoViaDOM;
		//Posibles acciones
		java.lang.Boolean valorBooleano;

param_nombreCalculo="CalculosF5";
param_metodoCalculo="calculosF5";
// Calculation runs only with F5ED filled. regla8032 covers the empty case by deleting, so exactly
// one of them acts.
param_calculoViaDOM="false";if(!refMotor.obtenerPartidaString("F5ED").equals(""))
{
//Accion a ejecutar
java.lang.Object resultado=refProcesadorReglas.ejecutarFuncion("calculoRenta1",new java.lang.Object[]{param_nombreCalculo,param_metodoCalculo,param_calculoViaDOM});

//El tipo de retorno es un booleano
valorBooleano=Boolean.valueOf((String)resultado);
return valorBooleano;
}

return true;
}
 catch(Exception e) 
		 { 
			mostrarError("regla8031",e); 
		} 
	return false;
}

public boolean regla8032() {
		 try{			//Parametros y llamada a metodo
		String param_nombreCalculo;
		String param_metodoCalculo;
		//Posibles acciones
		java.lang.Boolean valorBooleano;

param_nombreCalculo="ValidacionesF";
// This is the complement of regla8031: an empty F5ED deletes F5 through borrarF5.
param_metodoCalculo="borrarF5";if(refMotor.obtenerPartidaString("F5ED").equals(""))
{
//Accion a ejecutar
java.lang.Object resultado=refProcesadorReglas.ejecutarFuncion("calculoRenta0",new java.lang.Object[]{param_nombreCalculo,param_metodoCalculo});

//El tipo de retorno es un booleano
valorBooleano=Boolean.valueOf((String)resultado);
return valorBooleano;
}

return true;
}
 catch(Exception e) 
		 { 
			mostrarError("regla8032",e); 
		} 
	return false;
}

public boolean regla8033() {
		 try{
		//Valores a los que se asigna otro valor
		String Propiedades;
		String foco;
		java.lang.Boolean valor;
		Propiedades="F5EA";
valor=true;
// The argument must be this rule's own number, as in regla8040 and regla8126. The focus is read
// before the branch but used only when F5ED is filled.
foco=refMotor.partidaQueHizoSaltarRegla(8033);

java.lang.Boolean valorFalso=false;

if(!refMotor.obtenerPartidaString("F5ED").equals(""))
{
//Attr de elem
refProcesadorReglas.ejecutarFuncion("setst",new java.lang.Object[]{Propiedades,valor});
refProcesadorReglas.ejecutarFuncion("ponFocoF",new java.lang.Object[]{foco});
}
else
{
		refProcesadorReglas.ejecutarFuncion("setst",new java.lang.Object[]{Propiedades,valorFalso});
		}
return true;
}
 catch(Exception e) 
		 { 
			mostrarError("regla8033",e); 
		} 
	return false;
}

public boolean regla8039() {
		 try{			//Posibles acciones
		java.lang.Boolean valorBooleano;
		String propiedad1_F1PCT;
		String propiedad2_F1PCT;
		
//Inicializacion de los valores a leer
propiedad1_F1PCT="F1PCT";
// Both names point to the same field, so F1PCT is parsed twice. If it is empty, parsing throws and
// the rule returns false instead of raising 100R009.
propiedad2_F1PCT="F1PCT";

//Error si el porcentaje queda fuera del intervalo [0, 100]
if ((((java.lang.Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(java.lang.Double.valueOf(refMotor.obtenerPartidaString(propiedad1_F1PCT)),java.lang.Double.valueOf(100.0),"G",2)).booleanValue() || ((java.lang.Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(java.lang.Double.valueOf(refMotor.obtenerPartidaString(propiedad2_F1PCT)),java.lang.Double.valueOf(0.0),"L",2)).booleanValue()))
{
//Obtencion del valor de los parametros
String avisoError="100R009";
String tipoError="E";
String mensaje="";
//Ejecucion de la accion
java.lang.Object resultado=refProcesadorReglas.ejecutarFuncion("error",new java.lang.Object[]{avisoError,tipoError,mensaje});

//El tipo de retorno es un booleano
valorBooleano=(java.lang.Boolean)resultado;
return valorBooleano;
}

return true;
}
 catch(Exception e) 
		 { 
			mostrarError("regla8039",e); 
		} 
	return false;
}

public boolean regla8040() {
		 try{			//Parametros y llamada a metodo
		String param_nombreCalculo;
		String param_metodoCalculo;
		String elementoFoco;
		String prop1;
		String prop2;
		String param_nombreCalculo1;
		String param_metodoCalculo1;
		//Posibles acciones
		java.lang.Boolean valorBooleano;
		java.lang.String propiedad10;
propiedad10="F1NIFAR";

prop1="F1NIFAR";
prop2="F1PCT";
param_nombreCalculo="CalculosF1";
param_metodoCalculo="borraAtRentas";
param_nombreCalculo1="CalculosF1";
param_metodoCalculo1="activaAtRentas";
elementoFoco=refMotor.partidaQueHizoSaltarRegla(8040);

// Both branches always return. Branch one runs borraAtRentas when F1NIFAR has just been emptied
// with F1PCT non-zero, or when F1PCT has just become zero with F1NIFAR filled. Otherwise branch
// two runs activaAtRentas and passes the triggering field where other calls pass "false". F1PCT is
// parsed by one disjunct or the other whatever the NIF state, so an empty or non-numeric F1PCT
// always ends in the catch and neither calculation runs.
if((refMotor.obtenerPartidaString(propiedad10).equals("") && !(java.lang.Boolean)refProcesadorReglas.ejecutarFuncion("compCampAntVacio",new java.lang.Object[]{prop1}) && ((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(java.lang.Double.valueOf(refMotor.obtenerPartidaString(prop2)),java.lang.Double.valueOf(0.0),"!",2)).booleanValue()) || (((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(java.lang.Double.valueOf(refMotor.obtenerPartidaString(prop2)),java.lang.Double.valueOf(0.0),"=",2)).booleanValue() && !(java.lang.Boolean)refProcesadorReglas.ejecutarFuncion("compValAntCero",new java.lang.Object[]{prop2}) && !refMotor.obtenerPartidaString(propiedad10).equals("")))
{
//Accion a ejecutar
java.lang.Object resultado=refProcesadorReglas.ejecutarFuncion("calculoRenta0",new java.lang.Object[]{param_nombreCalculo,param_metodoCalculo});

//El tipo de retorno es un booleano
valorBooleano=Boolean.valueOf((String)resultado);
return valorBooleano;
}
else
{
//Accion a ejecutar
java.lang.Object resultado=refProcesadorReglas.ejecutarFuncion("calculoRenta1",new java.lang.Object[]{param_nombreCalculo1,param_metodoCalculo1,elementoFoco});

//El tipo de retorno es un booleano
valorBooleano=Boolean.valueOf((String)resultado);
return valorBooleano;
}
}
 catch(Exception e) 
		 { 
			mostrarError("regla8040",e); 
		} 
	return false;
}

public boolean regla8045() {
		 try{
		//Valores a los que se asigna otro valor
		String Propiedades;
		java.lang.Boolean valor;
		java.lang.Boolean valorFalso;
		java.lang.String propiedad11;
propiedad11="F1PCT";
// One string holds all affected fields separated by ';', and setst receives them together.
Propiedades="F1EB;F1EE;F1EK;F1EL;F1EM;F1EN;F1EA;F1EF;DIVEX;ORBO;RETEA;RETEAE;RETEAD;F1EO;F1EH;F1EI";
valor=true;
valorFalso=false;

// The F1PCT parse is reached only when F1NIFAR is filled, so an empty percentage with an empty NIF
// still sets every listed field to false.
if((!refMotor.obtenerPartidaString("F1NIFAR").equals("") && ((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(java.lang.Double.valueOf(refMotor.obtenerPartidaString(propiedad11)),java.lang.Double.valueOf(0.0),"!",2)).booleanValue()))
{
//Attr de elem
refProcesadorReglas.ejecutarFuncion("setst",new java.lang.Object[]{Propiedades,valor});
}
else
{
	//Attr de elem
refProcesadorReglas.ejecutarFuncion("setst",new java.lang.Object[]{Propiedades,valorFalso});
	
			}
return true;
}
 catch(Exception e) 
		 { 
			mostrarError("regla8045",e); 
		} 
	return false;
}

public boolean regla8046() {
		 try{
        //Valores a los que se asigna otro valor
        String nuevoValorDeCampo = null;
// F1NIFAR is copied into NIF every time, an empty value included. Only a null value skips the
// write.
if(true)
{
//Obtencion del valor de los parametros
String param_nif=refMotor.obtenerPartidaString("F1NIFAR");
//Accion a ejecutar
nuevoValorDeCampo=param_nif;
}
boolean resultado=true;

if (nuevoValorDeCampo!=null)
{
	//Escritura del campo afectado por la regla
resultado=refMotor.establecerPartida("NIF",nuevoValorDeCampo);
 } 
return resultado; 
}
 catch(Exception e) 
		 { 
			mostrarError("regla8046",e); 
		} 
	return false;
}

public boolean regla8047() {
		 try{
		boolean resultado;
if (true)
{
resultado=(true);
}
else
resultado=true;

if (!resultado)
{
//Por defecto se devuelve TRUE de tal forma que no se ejecuten las acciones
return true;
}
// The result of ponerTitularF1 is discarded. The rule returns true unless the call throws.
refProcesadorReglas.ejecutarFuncion("ponerTitularF1" ,new java.lang.Object[]{ }); 
return resultado;
}
 catch(Exception e) 
		 { 
			mostrarError("regla8047",e); 
		} 
	return false;
}

public boolean regla8048() {
		 try{			//Parametros y llamada a metodo
		String param_nombreCalculo;
		String param_metodoCalculo;
		String param_calculoViaDOM;
		//Posibles acciones
		java.lang.Boolean valorBooleano;

param_nombreCalculo="CalculosF1";
param_metodoCalculo="calculosF1";
param_calculoViaDOM="false";if(true)
{
//Accion a ejecutar
java.lang.Object resultado=refProcesadorReglas.ejecutarFuncion("calculoRenta1",new java.lang.Object[]{param_nombreCalculo,param_metodoCalculo,param_calculoViaDOM});

//El tipo de retorno es un booleano
valorBooleano=Boolean.valueOf((String)resultado);
return valorBooleano;
}

return true;
}
 catch(Exception e) 
		 { 
			mostrarError("regla8048",e); 
		} 
	return false;
}

public boolean regla8100() {
		 try{			//Posibles acciones
		java.lang.Boolean valorBooleano;
		String propiedad1_F2EN;
		String propiedad3_F2EN;
		String propiedad4_F2EN;
		String nif;
		
//Inicializacion de los valores a leer
propiedad1_F2EN="F2EN";
propiedad3_F2EN="F2EN";
propiedad4_F2EN="F2EN";

//El NIF se ajusta siempre, antes de evaluar la condicion
nif=(String) refProcesadorReglas.ejecutarFuncion("ajustaNIF",new java.lang.Object[]{refMotor.obtenerPartidaString(propiedad1_F2EN)});

// Same check as regla8016 without the esNIFComBienes test. The adjusted nif goes only to
// dameTipoNif; esNIFBueno gets the raw F2EN text.
if ((!refMotor.obtenerPartidaString(propiedad4_F2EN).equals("") && (((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion((java.lang.Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif",new java.lang.Object[]{nif}),java.lang.Double.valueOf(19.0),"L",2)).booleanValue() || !(Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno",new java.lang.Object[]{(String)refMotor.obtenerPartidaString(propiedad3_F2EN)}))))
{
//Obtencion del valor de los parametros
String avisoError="WIN004";
String tipoError="E";
String mensaje="";
//Ejecucion de la accion
java.lang.Object resultado=refProcesadorReglas.ejecutarFuncion("error",new java.lang.Object[]{avisoError,tipoError,mensaje});

//El tipo de retorno es un booleano
valorBooleano=(java.lang.Boolean)resultado;
return valorBooleano;
}

return true;
}
 catch(Exception e) 
		 { 
			mostrarError("regla8100",e); 
		} 
	return false;
}

public boolean regla8101() {
		 try{
        //Valores a los que se asigna otro valor
        String nuevoValorDeCampo = null;

if (!refMotor.obtenerPartidaString("F2EN").equals(""))
{
//Obtencion del valor de los parametros
String nif=refMotor.obtenerPartidaString("F2EN");

//Accion a ejecutar
nuevoValorDeCampo=(String) refProcesadorReglas.ejecutarFuncion("ajustaNIF",new java.lang.Object[]{nif}); 
}

boolean resultado=true;

// As in regla8017, F2EN is rewritten only when non-empty and ajustaNIF returns a non-null value.
if (nuevoValorDeCampo!=null)
{
	//Escritura del campo afectado por la regla
resultado=refMotor.establecerPartida("F2EN",nuevoValorDeCampo);
 } 
return resultado; 
}
 catch(Exception e) 
		 { 
			mostrarError("regla8101",e); 
		} 
	return false;
}

public boolean regla8102() {
		 try{			//Parametros y llamada a metodo
		String param_nombreCalculo;
		String param_metodoCalculo;
		String param_calculoViaDOM;
		//Posibles acciones
		java.lang.Boolean valorBooleano;

param_nombreCalculo="CalculosF2";
param_metodoCalculo="calculosF2";
param_calculoViaDOM="false";if(true)
{
//Accion a ejecutar
java.lang.Object resultado=refProcesadorReglas.ejecutarFuncion("calculoRenta1",new java.lang.Object[]{param_nombreCalculo,param_metodoCalculo,param_calculoViaDOM});

//El tipo de retorno es un booleano
valorBooleano=Boolean.valueOf((String)resultado);
return valorBooleano;
}

return true;
}
 catch(Exception e) 
		 { 
			mostrarError("regla8102",e); 
		} 
	return false;
}

public boolean regla8110() {
		 try{			//Parametros y llamada a metodo
		String param_nombreCalculo;
		String param_metodoCalculo;
		String param_calculoViaDOM;
		//Posibles acciones
		java.lang.Boolean valorBooleano;

param_nombreCalculo="CalculosF4";
param_metodoCalculo="calculosF4";
// This runs unless both F4PC and F4PL are empty, while regla8122 deletes when either one is empty.
// With F4PC filled and F4PL empty, both conditions hold, so the outcome depends on which rule runs
// last.
param_calculoViaDOM="false";if(!(refMotor.obtenerPartidaString("F4PC").equals("") && refMotor.obtenerPartidaString("F4PL").equals("")))
{
//Accion a ejecutar
java.lang.Object resultado=refProcesadorReglas.ejecutarFuncion("calculoRenta1",new java.lang.Object[]{param_nombreCalculo,param_metodoCalculo,param_calculoViaDOM});

//El tipo de retorno es un booleano
valorBooleano=Boolean.valueOf((String)resultado);
return valorBooleano;
}

return true;
}
 catch(Exception e) 
		 { 
			mostrarError("regla8110",e); 
		} 
	return false;
}

public boolean regla8120() {
		 try{
        //Valores a los que se asigna otro valor
        String nuevoValorDeCampo = null;
        
boolean resultado=true;

if (true)
{
//Accion a ejecutar
nuevoValorDeCampo=(String) refProcesadorReglas.ejecutarFuncion("dameTitularF1",new java.lang.Object[]{ }); 
}

// VART is written only when dameTitularF1 returns a non-null value; otherwise the rule returns
// true.
if (nuevoValorDeCampo!=null)
{
	//Escritura del campo afectado por la regla
resultado=refMotor.establecerPartida("VART",nuevoValorDeCampo);
}
return resultado;
}
 catch(Exception e) 
		 { 
			mostrarError("regla8120",e); 
		} 
	return false;
}

public boolean regla8122() {
		 try{			//Parametros y llamada a metodo
		String param_nombreCalculo;
		String param_metodoCalculo;
		//Posibles acciones
		java.lang.Boolean valorBooleano;

param_nombreCalculo="ValidacionesF";
// Deletes when either F4PC or F4PL is empty. regla8126 enables T265 only when both are filled.
param_metodoCalculo="borrarF4";if(refMotor.obtenerPartidaString("F4PC").equals("") || refMotor.obtenerPartidaString("F4PL").equals(""))
{
//Accion a ejecutar
java.lang.Object resultado=refProcesadorReglas.ejecutarFuncion("calculoRenta0",new java.lang.Object[]{param_nombreCalculo,param_metodoCalculo});

//El tipo de retorno es un booleano
valorBooleano=Boolean.valueOf((String)resultado);
return valorBooleano;
}

return true;
}
 catch(Exception e) 
		 { 
			mostrarError("regla8122",e); 
		} 
	return false;
}

public boolean regla8126() {
		 try{
		//Valores a los que se asigna otro valor
		String Propiedades;
		String foco;
		java.lang.Boolean valor;
		Propiedades="T265";
valor=true;
// The number passed here is this rule's own. T265 gets true and the focus only when both F4PC and
// F4PL are filled, which is the complement of regla8122's delete condition.
foco=refMotor.partidaQueHizoSaltarRegla(8126);

java.lang.Boolean valorFalso=false;

if(!refMotor.obtenerPartidaString("F4PC").equals("") && !refMotor.obtenerPartidaString("F4PL").equals(""))
{
//Attr de elem
refProcesadorReglas.ejecutarFuncion("setst",new java.lang.Object[]{Propiedades,valor});
refProcesadorReglas.ejecutarFuncion("ponFocoF",new java.lang.Object[]{foco});
}
else
{
		refProcesadorReglas.ejecutarFuncion("setst",new java.lang.Object[]{Propiedades,valorFalso});
		}
return true;
}
 catch(Exception e) 
		 { 
			mostrarError("regla8126",e); 
		} 
	return false;
}

public boolean regla8131() {
		 try{			//Parametros y llamada a metodo
		String param_nombreCalculo;
		String param_metodoCalculo;
		//Posibles acciones
		java.lang.Boolean valorBooleano;
		java.lang.String propiedad12;
propiedad12="G2A_R1";
java.lang.String propiedad13;
propiedad13="G2A_R2";
java.lang.String propiedad14;
propiedad14="GAN";
java.lang.String propiedad15;
propiedad15="PER";
java.lang.String propiedad16;
propiedad16="RET";

param_nombreCalculo="ValidacionesG";
// A filled G2A_NIF short-circuits before any amount is parsed. With it empty, all five amounts
// must be zero. An empty amount throws and nothing is deleted.
param_metodoCalculo="borrarG2Fondos";if(refMotor.obtenerPartidaString("G2A_NIF").equals("") && ((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(java.lang.Double.valueOf(refMotor.obtenerPartidaString(propiedad12)),java.lang.Double.valueOf(0.0),"=",2)).booleanValue() && ((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(java.lang.Double.valueOf(refMotor.obtenerPartidaString(propiedad13)),java.lang.Double.valueOf(0.0),"=",2)).booleanValue() && ((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(java.lang.Double.valueOf(refMotor.obtenerPartidaString(propiedad14)),java.lang.Double.valueOf(0.0),"=",2)).booleanValue() && ((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(java.lang.Double.valueOf(refMotor.obtenerPartidaString(propiedad15)),java.lang.Double.valueOf(0.0),"=",2)).booleanValue() && ((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(java.lang.Double.valueOf(refMotor.obtenerPartidaString(propiedad16)),java.lang.Double.valueOf(0.0),"=",2)).booleanValue())
{
//Accion a ejecutar
java.lang.Object resultado=refProcesadorReglas.ejecutarFuncion("calculoRenta0",new java.lang.Object[]{param_nombreCalculo,param_metodoCalculo});

//El tipo de retorno es un booleano
valorBooleano=Boolean.valueOf((String)resultado);
return valorBooleano;
}

return true;
}
 catch(Exception e) 
		 { 
			mostrarError("regla8131",e); 
		} 
	return false;
}

public boolean regla8132() {
		 try{			//Parametros y llamada a metodo
		String param_nombreCalculo;
		String param_metodoCalculo;
		//Posibles acciones
		java.lang.Boolean valorBooleano;
		java.lang.String propiedad17;
propiedad17="G2B_A";

param_nombreCalculo="ValidacionesG";
// Deletion needs G2B_DE empty and G2B_A zero. An empty G2B_A throws only when G2B_DE is empty.
param_metodoCalculo="borrarG2Acciones";if(refMotor.obtenerPartidaString("G2B_DE").equals("") && ((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(java.lang.Double.valueOf(refMotor.obtenerPartidaString(propiedad17)),java.lang.Double.valueOf(0.0),"=",2)).booleanValue())
{
//Accion a ejecutar
java.lang.Object resultado=refProcesadorReglas.ejecutarFuncion("calculoRenta0",new java.lang.Object[]{param_nombreCalculo,param_metodoCalculo});

//El tipo de retorno es un booleano
valorBooleano=Boolean.valueOf((String)resultado);
return valorBooleano;
}

return true;
}
 catch(Exception e) 
		 { 
			mostrarError("regla8132",e); 
		} 
	return false;
}

public boolean regla9000() {
		 try{
boolean resultado;
// A null from accionT fails when unboxed into the primitive, and the rule returns false.
if (true)
{
//Obtencion del valor de los parametros
String linea=refMotor.obtenerPartidaString("TIPOC");

//Accion a ejecutar
resultado=((java.lang.Boolean)refProcesadorReglas.ejecutarFuncion("accionT",new java.lang.Object[]{linea}));
 }
else
resultado=true;
return resultado;
}
 catch(Exception e) 
		 { 
			mostrarError("regla9000",e); 
		} 
	return false;
}

public boolean regla9002() {
		 try{
		//Valores a los que se asigna otro valor
		String valor;
		String Propiedades;
		java.lang.Boolean valorFalso;
		java.lang.Boolean valorIgual0;
		Propiedades="TIPO";
valorFalso=false;
valorIgual0=true;
valor=null;

// Example: IT2B 100, IA2B 0, GAN2G 0, PER2G -150 gives -50, which is not above zero, so TIPO keeps
// its value and setst receives true. A positive sum gives setst false and clears TIPO to "". Any
// empty addend throws and the rule returns false.
if(((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion((java.lang.Double)com.selbezo.ProcesadorReglas.Operaciones.realizarSumaDobles((java.lang.Double)com.selbezo.ProcesadorReglas.Operaciones.realizarSumaDobles((java.lang.Double)com.selbezo.ProcesadorReglas.Operaciones.realizarSumaDobles(java.lang.Double.valueOf(refMotor.obtenerPartidaString("IT2B")),java.lang.Double.valueOf(refMotor.obtenerPartidaString("IA2B")),2),java.lang.Double.valueOf(refMotor.obtenerPartidaString("GAN2G")),2),java.lang.Double.valueOf(refMotor.obtenerPartidaString("PER2G")),2),java.lang.Double.valueOf(0.0),"G",2)).booleanValue())
{
//Attr de elem
refProcesadorReglas.ejecutarFuncion("setst",new java.lang.Object[]{Propiedades,valorFalso});
valor="";
}
else
{
	//Attr de elem
refProcesadorReglas.ejecutarFuncion("setst",new java.lang.Object[]{Propiedades,valorIgual0});
	
			}
boolean resultado=true;

if (valor!=null)
{
	//Escritura del campo afectado por la regla
resultado=refMotor.establecerPartida("TIPO",valor);
}
return resultado;
}
 catch(Exception e) 
		 { 
			mostrarError("regla9002",e); 
		} 
	return false;
}

public boolean regla9004() {
		 try{
		//Valores a los que se asigna otro valor
		String valor;
		String Propiedades;
		java.lang.Boolean valorFalso;
		java.lang.Boolean valorIgual0;
		Propiedades="CLAVE1";
valorIgual0=true;
valorFalso=false;
valor=null;

// Only "true" in any case counts. "1", "S" or "" take the else branch and clear CLAVE1.
if(Boolean.valueOf(refMotor.obtenerPartidaString("RB6")))
{
//Attr de elem
refProcesadorReglas.ejecutarFuncion("setst",new java.lang.Object[]{Propiedades,valorIgual0});
}
else
{
	//Attr de elem
refProcesadorReglas.ejecutarFuncion("setst",new java.lang.Object[]{Propiedades,valorFalso});
valor="";
}
boolean resultado=true;

if (valor!=null)
{
	//Escritura del campo afectado por la regla
resultado=refMotor.establecerPartida("CLAVE1",valor);
}
return resultado;
}
 catch(Exception e) 
		 { 
			mostrarError("regla9004",e); 
		} 
	return false;
}

public boolean regla9005() {
		 try{
		//Valores a los que se asigna otro valor
		String valor;
		String Propiedades;
		java.lang.Boolean valorFalso;
		java.lang.Boolean valorIgual0;
		Propiedades="CLAVE2";
valorIgual0=true;
valorFalso=false;
valor=null;

// Same pattern as regla9004, driven by RB1 and writing CLAVE2.
if(Boolean.valueOf(refMotor.obtenerPartidaString("RB1")))
{
//Attr de elem
refProcesadorReglas.ejecutarFuncion("setst",new java.lang.Object[]{Propiedades,valorIgual0});
}
else
{
	//Attr de elem
refProcesadorReglas.ejecutarFuncion("setst",new java.lang.Object[]{Propiedades,valorFalso});
valor="";
}
boolean resultado=true;

if (valor!=null)
{
	//Escritura del campo afectado por la regla
resultado=refMotor.establecerPartida("CLAVE2",valor);
}
return resultado;
}
 catch(Exception e) 
		 { 
			mostrarError("regla9005",e); 
		} 
	return false;
}

public boolean regla9006() {
		 try{
		//Valores a los que se asigna otro valor
		java.lang.Boolean valor;
		String Propiedades;
		java.lang.Boolean valorFalso;
		java.lang.Boolean valorIgual0;
		Propiedades="COT";
valorIgual0=true;
valorFalso=false;
valor=null;

if(Boolean.valueOf(refMotor.obtenerPartidaString("RB2")))
{
//Attr de elem
refProcesadorReglas.ejecutarFuncion("setst",new java.lang.Object[]{Propiedades,valorIgual0});
}
else
{
	//Attr de elem
refProcesadorReglas.ejecutarFuncion("setst",new java.lang.Object[]{Propiedades,valorFalso});
// COT is written as the Boolean false, whereas CLAVE1 and CLAVE2 are written as "".
valor=false;
}
boolean resultado=true;

if (valor!=null)
{
	//Escritura del campo afectado por la regla
resultado=refMotor.establecerPartida("COT",valor);
}
return resultado;
}
 catch(Exception e) 
		 { 
			mostrarError("regla9006",e); 
		} 
	return false;
}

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


	public boolean regla9038() {
		try {
			Object oRet = null;
			String id = "V07GT1";
			Boolean blnInhabilitar = true;
			Boolean blnHabilitar = false;

			// When F1 is non-empty, V07GT1 gets setst with true and its value is left alone. When
			// F1 is empty, it gets false and is reset to 0.0. A null from obtenerPartidaString
			// throws here and the rule returns false.
			if (!refMotor.obtenerPartidaString("F1").equals("")) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnInhabilitar });
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnHabilitar });
				oRet = 0.0;
			}
			;
			boolean bProceso = true;
			// oRet stays null on the branch that only calls setst. In that case the field keeps
			// its current value and the rule reports success without writing.
			if (oRet != null) {
				bProceso = refMotor.establecerPartida("V07GT1", (Double) oRet);
			}

			return bProceso;
		} catch (Exception e) {
			this.mostrarError("regla9038", e);
			return false;
		}

	}

	public boolean regla9039() {
		try {
			Object oRet = null;
			String id = "V07GT2";
			Boolean blnInhabilitar = true;
			Boolean blnHabilitar = false;

			// Same pattern as regla9038, driven by F2 for V07GT2.
			if (!refMotor.obtenerPartidaString("F2").equals("")) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnInhabilitar });
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnHabilitar });
				oRet = 0.0;
			}
			;
			boolean bProceso = true;
			if (oRet != null) {
				bProceso = refMotor.establecerPartida("V07GT2", (Double) oRet);
			}

			return bProceso;
		} catch (Exception e) {
			this.mostrarError("regla9039", e);
			return false;
		}

	}

	public boolean regla9040() {
		try {
			Object oRet = null;
			String pFecha1 = "01011994";
			String pFecha2 = refMotor.obtenerPartidaString("G4DD");
			String id = "V07AMI1";
			Boolean blnInhabilitar = true;
			Boolean blnHabilitar = false;

			// The ComparaFechas result is cast to Integer before evaluarOperacion compares it with
			// 1.0. Any other result type throws ClassCastException and the rule returns false.
			// G4DB values "3" and "4" always take the else branch.
			if (((Boolean) Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas.ejecutarFuncion(
									"ComparaFechas", new Object[] { pFecha1,
											pFecha2 }), new Double(1.0), "=",
							2)).booleanValue()
					&& !refMotor.obtenerPartidaString("G4DB").equals("3")
					&& !refMotor.obtenerPartidaString("G4DB").equals("4")) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnInhabilitar });
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnHabilitar });
				oRet = 0.0;
			}
			;
			boolean bProceso = true;
			if (oRet != null) {
				bProceso = refMotor
						.establecerPartida("V07AMI1", (Double) oRet);
			}

			return bProceso;
		} catch (Exception e) {
			this.mostrarError("regla9040", e);
			return false;
		}

	}

	public boolean regla9041() {
		try {
			Object oRet = null;
			String pFecha1 = "01011995";
			String pFecha2 = refMotor.obtenerPartidaString("G4DD");
			String pFecha3 = "01011996";
			String id = "V07AMI2";
			Boolean blnInhabilitar = true;
			Boolean blnHabilitar = false;

			// With Java precedence this is ((A && B) || (C && D)) && not "3" && not "4". The G4DB
			// exclusions apply to both date alternatives, and G4DB is read up to four times.
			if ((((Boolean) Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas.ejecutarFuncion(
									"ComparaFechas", new Object[] { pFecha1,
											pFecha2 }), new Double(1.0), "=",
							2)).booleanValue()
					&& ((Boolean) Operaciones.evaluarOperacion(refMotor
							.obtenerPartidaString("G4DB"), "6",
							"L", 2)).booleanValue() || ((Boolean) Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas.ejecutarFuncion(
									"ComparaFechas", new Object[] { pFecha3,
											pFecha2 }), new Double(1.0), "=",
							2)).booleanValue()
					&& ((Boolean) Operaciones.evaluarOperacion(refMotor
							.obtenerPartidaString("G4DB"), "5",
							"G", 2)).booleanValue())
					&& !refMotor.obtenerPartidaString("G4DB").equals("3")
					&& !refMotor.obtenerPartidaString("G4DB").equals("4")) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnInhabilitar });
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnHabilitar });
				oRet = 0.0;
			}
			;
			boolean bProceso = true;
			if (oRet != null) {
				bProceso = refMotor
						.establecerPartida("V07AMI2", (Double) oRet);
			}

			return bProceso;
		} catch (Exception e) {
			this.mostrarError("regla9041", e);
			return false;
		}

	}

	public boolean regla9042() {
		try {
			Object oRet = null;
			String pFecha1 = "01011995";
			String pFecha2 = refMotor.obtenerPartidaString("G4DD");
			String id = "FECHDO94";
			Boolean blnHabilitar = false;

			// Java binds && tighter than ||, so this reads as A || (B && C). When the date
			// comparison alone succeeds, V07AMI2 is never parsed, so an empty or non-numeric
			// V07AMI2 only makes the rule fail when that first test is false.
			if (((Boolean) Operaciones.evaluarOperacion(
					(Integer) refProcesadorReglas.ejecutarFuncion(
							"ComparaFechas", new Object[] { pFecha1, pFecha2 }),
					new Double(1.0), "!", 2)).booleanValue() || ((Boolean) Operaciones
					.evaluarOperacion(refMotor.obtenerPartidaString("G4DB"), "6",
							"H", 2)).booleanValue() && ((Boolean) Operaciones
					.evaluarOperacion(new Double(refMotor.obtenerPartidaString("V07AMI2")),
							new Double(0.0), "M",
							2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnHabilitar });
				// Only the matching branch writes. When the condition fails, setst is not called
				// and FECHDO94 keeps its value.
				oRet = "";
			}
			;
			boolean bProceso = true;
			if (oRet != null) {
				bProceso = refMotor
						.establecerPartida("FECHDO94", (String) oRet);
			}

			return bProceso;
		} catch (Exception e) {
			this.mostrarError("regla9042", e);
			return false;
		}

	}

	public boolean regla9043() {
		try {
			Object oRet = null;
			String pFecha1 = "01011996";
			String pFecha2 = refMotor.obtenerPartidaString("G4DD");
			String id = "V07AMI3";
			Boolean blnInhabilitar = true;
			Boolean blnHabilitar = false;

			// This has the same shape as the first alternative of regla9041, with a different date
			// literal. G4DB values "3" and "4" are excluded here too.
			if ((((Boolean) Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas.ejecutarFuncion(
									"ComparaFechas", new Object[] { pFecha1,
											pFecha2 }), new Double(1.0), "=",
							2)).booleanValue()
					&& ((Boolean) Operaciones.evaluarOperacion(refMotor
							.obtenerPartidaString("G4DB"), "6",
							"L", 2)).booleanValue()
					&& !refMotor.obtenerPartidaString("G4DB").equals("3") && !refMotor
					.obtenerPartidaString("G4DB").equals("4"))) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnInhabilitar });
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnHabilitar });
				oRet = 0.0;
			}
			;
			boolean bProceso = true;
			if (oRet != null) {
				bProceso = refMotor
						.establecerPartida("V07AMI3", (Double) oRet);
			}

			return bProceso;
		} catch (Exception e) {
			this.mostrarError("regla9043", e);
			return false;
		}

	}

	public boolean regla9044() {
		try {
			Object oRet = null;
			String pFecha1 = "01011995";
			String pFecha2 = refMotor.obtenerPartidaString("G4DD");
			String id = "FECHDO94";
			Boolean blnInhabilitar = true;

			// FECHDO94 is set only while it is empty, so a value already in the field is never
			// overwritten by this rule.
			if ((((Boolean) Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas.ejecutarFuncion(
									"ComparaFechas", new Object[] { pFecha1,
											pFecha2 }), new Double(1.0), "=",
							2)).booleanValue()
					&& ((Boolean) Operaciones.evaluarOperacion(refMotor
							.obtenerPartidaString("G4DB"), "6",
							"L", 2)).booleanValue()
					&& ((Boolean) Operaciones.evaluarOperacion(new Double(refMotor
							.obtenerPartidaString("V07AMI2")),
							new Double(0.0), "G",
							2)).booleanValue() && refMotor
					.obtenerPartidaString("FECHDO94").equals("")))  {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnInhabilitar });
				oRet = "31/12/1994";
			}
			;
			boolean bProceso = true;
			if (oRet != null) {
				bProceso = refMotor
						.establecerPartida("FECHDO94", (String) oRet);
			}

			return bProceso;
		} catch (Exception e) {
			this.mostrarError("regla9044", e);
			return false;
		}

	}

	public boolean regla9045() {
		try {
			Object oRet = null;
			String id = "FECHDO94";
			Boolean blnHabilitar = false;

			// The same parse rule applies here. An empty V07AMI2 throws before the comparison, so
			// FECHDO94 is not written.
			if ((((Boolean) Operaciones.evaluarOperacion(new Double(refMotor
					.obtenerPartidaString("V07AMI2")), new Double(0.0),
					"=", 2)).booleanValue())) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnHabilitar });
				oRet = 0.0;
			}
			;
			boolean bProceso = true;
			if (oRet != null) {
				bProceso = refMotor
						.establecerPartida("FECHDO94", (Double) oRet);
			}

			return bProceso;
		} catch (Exception e) {
			this.mostrarError("regla9045", e);
			return false;
		}

	}

	public boolean regla9046() {
		try {
			Object oRet = null;
			String id = "V07AMI4";
			Boolean blnInhabilitar = true;
			Boolean blnHabilitar = false;

			// A G4DB value other than "3" or "4" gets setst with true and the field is left alone.
			// "3" or "4" gets false and resets V07AMI4 to 0.0.
			if (!refMotor.obtenerPartidaString("G4DB").equals("3")
					&& !refMotor.obtenerPartidaString("G4DB").equals("4")) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnInhabilitar });
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnHabilitar });
				oRet = 0.0;
			}
			;
			boolean bProceso = true;
			if (oRet != null) {
				bProceso = refMotor.establecerPartida("V07AMI4", (Double) oRet);
			}

			return bProceso;
		} catch (Exception e) {
			this.mostrarError("regla9046", e);
			return false;
		}

	}

	public boolean regla9047() {
		try {
			String clavePrevia = "CLAVE1";
			String referencia = "REFERENCIA1";
			String avisoECA = "100P122";
			boolean bRet;

			// A null result from avisarCambioClave throws NullPointerException on unboxing in the
			// test below, so the rule returns false.
			Boolean avisarCambio = (Boolean) refProcesadorReglas
					.ejecutarFuncion("avisarCambioClave", new Object[] {
							clavePrevia, referencia });
			// No change to warn about means the rule passes without asking for confirmation.
			if (!avisarCambio) {
				bRet = true;
			} else {
				// The rule's result is whatever confirmar returns. A non-Boolean return fails the
				// cast and yields false.
				bRet = ((Boolean) refProcesadorReglas.ejecutarFuncion(
						"confirmar", new Object[] { avisoECA, clavePrevia }))
						.booleanValue();
			}

			return bRet;
		} catch (Exception e) {
			this.mostrarError("regla9047", e);
			return false;
		}

	}

	public boolean regla9048() {
		try {
			String clavePrevia = "CLAVE2";
			String referencia = "REFERENCIA2";
			String avisoECA = "100P122";
			boolean bRet;

			// Same as regla9047, for CLAVE2 and REFERENCIA2.
			Boolean avisarCambio = (Boolean) refProcesadorReglas
					.ejecutarFuncion("avisarCambioClave", new Object[] {
							clavePrevia, referencia });
			if (!avisarCambio) {
				bRet = true;
			} else {
				bRet = ((Boolean) refProcesadorReglas.ejecutarFuncion(
						"confirmar", new Object[] { avisoECA, clavePrevia }))
						.booleanValue();
			}

			return bRet;
		} catch (Exception e) {
			this.mostrarError("regla9048", e);
			return false;
		}

	}

	public boolean regla9049() {
		try {
			String clase = "CalculosG4";
			String funcion = "calculaG4";

			Boolean bRet = true;
			// bRet is true here, so the call below always runs.
			if (!bRet) {
				bRet = true;
			} else {
				// Boolean.valueOf(String) gives true only for "true", ignoring case. Any other
				// text, or null, gives false. A non-String return fails the cast and also yields
				// false.
				bRet = Boolean
						.valueOf((String) refProcesadorReglas.ejecutarFuncion(
								"calculoRenta0", new Object[] { clase, funcion }));
			}
			return bRet;
		} catch (Exception e) {
			this.mostrarError("regla9049", e);
			return false;
		}

	}

	public boolean regla9050() {
		try {
			String clase = "CalculosG2";
			String funcion = "copiaNIFFondos";

			Boolean bRet = true;
			if (!bRet) {
				bRet = true;
			} else {
				// Same result handling as regla9049.
				bRet = Boolean
						.valueOf((String) refProcesadorReglas.ejecutarFuncion(
								"calculoRenta0", new Object[] { clase, funcion }));
			}
			return bRet;
		} catch (Exception e) {
			this.mostrarError("regla9050", e);
			return false;
		}

	}

	public boolean regla9051() {
		try {
			String clase = "CalculosG2";
			String funcion = "copiaNIFAcciones";

			Boolean bRet = true;
			if (!bRet) {
				bRet = true;
			} else {
				// Same result handling as regla9049.
				bRet = Boolean
						.valueOf((String) refProcesadorReglas.ejecutarFuncion(
								"calculoRenta0", new Object[] { clase, funcion }));
			}
			return bRet;
		} catch (Exception e) {
			this.mostrarError("regla9051", e);
			return false;
		}

	}

	public boolean regla9053() {
		try {
			String clase = "CalculosG2";
			String funcion = "calculosG2DA";
			String param1 = "false";
			String param2 = "true";
			String accionRecalculo = "ValidacionesG";
			String funcionValidacion = "borrarG2DA";

			Boolean bRet;
			// A G2D_A2 value that passes the "!" test against 0.0 recalculates through
			// calculoRenta2. Otherwise calculoRenta0 runs borrarG2DA. An empty G2D_A2 throws on
			// parsing, so neither call runs.
			if (((Boolean) Operaciones.evaluarOperacion(new Double(refMotor
					.obtenerPartidaString("G2D_A2")), new Double(0.0),
					"!", 2)).booleanValue()) {
				// param1 and param2 travel as the strings "false" and "true", not as Boolean
				// values.
				bRet = Boolean
						.valueOf((String) refProcesadorReglas.ejecutarFuncion(
								"calculoRenta2", new Object[] { clase, funcion,
										param1, param2 }));
			} else {
				bRet = Boolean.valueOf((String) refProcesadorReglas
						.ejecutarFuncion("calculoRenta0", new Object[] {
								accionRecalculo, funcionValidacion }));
			}
			return bRet;
		} catch (Exception e) {
			this.mostrarError("regla9053", e);
			return false;
		}

	}

	public boolean regla9054() {
		try {
			String clase = "CalculosG2";
			String funcion = "calculosG2DB";
			String param1 = "false";
			String param2 = "true";
			String accionRecalculo = "ValidacionesG";
			String funcionValidacion = "borrarG2DB";

			Boolean bRet;
			// Same as regla9053, for G2D_B2 and borrarG2DB.
			if (((Boolean) Operaciones.evaluarOperacion(new Double(refMotor
					.obtenerPartidaString("G2D_B2")), new Double(0.0),
					"!", 2)).booleanValue()) {
				bRet = Boolean
						.valueOf((String) refProcesadorReglas.ejecutarFuncion(
								"calculoRenta2", new Object[] { clase, funcion,
										param1, param2 }));
			} else {
				bRet = Boolean.valueOf((String) refProcesadorReglas
						.ejecutarFuncion("calculoRenta0", new Object[] {
								accionRecalculo, funcionValidacion }));
			}
			return bRet;
		} catch (Exception e) {
			this.mostrarError("regla9054", e);
			return false;
		}

	}

	public boolean regla9055() {
		try {
			String clase = "CalculosG2";
			String funcion = "calculosG2DC";
			String param1 = "false";
			String param2 = "true";
			String accionRecalculo = "ValidacionesG";
			String funcionValidacion = "borrarG2DC";

			Boolean bRet;
			// G2D_C2 is parsed before G2D_C3 is looked at. If G2D_C2 is empty or not numeric, new
			// Double throws NumberFormatException, the rule returns false, and neither branch
			// runs, even when G2D_C3 has a value.
			if (((((Boolean) Operaciones.evaluarOperacion(new Double(refMotor
					.obtenerPartidaString("G2D_C2")), new Double(0.0),
					"!", 2)).booleanValue()) || !refMotor
					.obtenerPartidaString("G2D_C3")
					.equals(""))) {
				bRet = Boolean
						.valueOf((String) refProcesadorReglas.ejecutarFuncion(
								"calculoRenta2", new Object[] { clase, funcion,
										param1, param2 }));
			} else {
				bRet = Boolean.valueOf((String) refProcesadorReglas
						.ejecutarFuncion("calculoRenta0", new Object[] {
								accionRecalculo, funcionValidacion }));
			}
			return bRet;
		} catch (Exception e) {
			this.mostrarError("regla9055", e);
			return false;
		}

	}

	public boolean regla9056() {
		try {
			String clase = "CalculosG2";
			String funcion = "calculaG2OColumna";
			String param1 = "false";

			Boolean bRet = true;
			if (!bRet) {
				bRet = true;
			} else {
				// Only one extra argument is passed, so this uses calculoRenta1 rather than
				// calculoRenta2.
				bRet = Boolean
						.valueOf((String) refProcesadorReglas.ejecutarFuncion(
								"calculoRenta1", new Object[] { clase, funcion,
										param1 }));
			}
			return bRet;
		} catch (Exception e) {
			this.mostrarError("regla9056", e);
			return false;
		}

	}

	public boolean regla9057() {
		try {
			Object oRet = null;
			String pFecha1 = "01011984";
			String pFecha2 = refMotor.obtenerPartidaString("G4DD");
			String id = "V07V1I1";
			Boolean blnInhabilitar = true;
			Boolean blnHabilitar = false;

			// A matching date comparison calls setst with true and leaves the field alone.
			// Otherwise the field is cleared with an empty string, not 0.0 as in the numeric
			// rules.
			if (((Boolean) Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas.ejecutarFuncion(
									"ComparaFechas", new Object[] { pFecha1,
											pFecha2 }), new Double(1.0), "=",
							2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnInhabilitar });
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnHabilitar });
				oRet = "";
			}
			;
			boolean bProceso = true;
			if (oRet != null) {
				bProceso = refMotor
						.establecerPartida("V07V1I1", (String) oRet);
			}

			return bProceso;
		} catch (Exception e) {
			this.mostrarError("regla9057", e);
			return false;
		}

	}

	public boolean regla9058() {
		try {
			Object oRet = null;
			String pFecha1 = "01011985";
			String pFecha2 = refMotor.obtenerPartidaString("G4DD");
			String id = "V07V1I2";
			Boolean blnInhabilitar = true;
			Boolean blnHabilitar = false;

			// Same as regla9057, with its own date literal and target field. The same holds for
			// the rules down to regla9064.
			if (((Boolean) Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas.ejecutarFuncion(
									"ComparaFechas", new Object[] { pFecha1,
											pFecha2 }), new Double(1.0), "=",
							2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnInhabilitar });
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnHabilitar });
				oRet = "";
			}
			;
			boolean bProceso = true;
			if (oRet != null) {
				bProceso = refMotor
						.establecerPartida("V07V1I2", (String) oRet);
			}

			return bProceso;
		} catch (Exception e) {
			this.mostrarError("regla9058", e);
			return false;
		}

	}

	public boolean regla9059() {
		try {
			Object oRet = null;
			String pFecha1 = "01011986";
			String pFecha2 = refMotor.obtenerPartidaString("G4DD");
			String id = "V07V1I3";
			Boolean blnInhabilitar = true;
			Boolean blnHabilitar = false;

			if (((Boolean) Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas.ejecutarFuncion(
									"ComparaFechas", new Object[] { pFecha1,
											pFecha2 }), new Double(1.0), "=",
							2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnInhabilitar });
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnHabilitar });
				oRet = "";
			}
			;
			boolean bProceso = true;
			if (oRet != null) {
				bProceso = refMotor
						.establecerPartida("V07V1I3", (String) oRet);
			}

			return bProceso;
		} catch (Exception e) {
			this.mostrarError("regla9059", e);
			return false;
		}

	}

	public boolean regla9060() {
		try {
			Object oRet = null;
			String pFecha1 = "01011987";
			String pFecha2 = refMotor.obtenerPartidaString("G4DD");
			String id = "V07V1I4";
			Boolean blnInhabilitar = true;
			Boolean blnHabilitar = false;

			if (((Boolean) Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas.ejecutarFuncion(
									"ComparaFechas", new Object[] { pFecha1,
											pFecha2 }), new Double(1.0), "=",
							2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnInhabilitar });
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnHabilitar });
				oRet = "";
			}
			;
			boolean bProceso = true;
			if (oRet != null) {
				bProceso = refMotor
						.establecerPartida("V07V1I4", (String) oRet);
			}

			return bProceso;
		} catch (Exception e) {
			this.mostrarError("regla9060", e);
			return false;
		}

	}

	public boolean regla9061() {
		try {
			Object oRet = null;
			String pFecha1 = "01011988";
			String pFecha2 = refMotor.obtenerPartidaString("G4DD");
			String id = "V07V1I5";
			Boolean blnInhabilitar = true;
			Boolean blnHabilitar = false;

			if (((Boolean) Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas.ejecutarFuncion(
									"ComparaFechas", new Object[] { pFecha1,
											pFecha2 }), new Double(1.0), "=",
							2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnInhabilitar });
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnHabilitar });
				oRet = "";
			}
			;
			boolean bProceso = true;
			if (oRet != null) {
				bProceso = refMotor
						.establecerPartida("V07V1I5", (String) oRet);
			}

			return bProceso;
		} catch (Exception e) {
			this.mostrarError("regla9061", e);
			return false;
		}

	}

	public boolean regla9062() {
		try {
			Object oRet = null;
			String pFecha1 = "01011989";
			String pFecha2 = refMotor.obtenerPartidaString("G4DD");
			String id = "V07V1I6";
			Boolean blnInhabilitar = true;
			Boolean blnHabilitar = false;

			if (((Boolean) Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas.ejecutarFuncion(
									"ComparaFechas", new Object[] { pFecha1,
											pFecha2 }), new Double(1.0), "=",
							2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnInhabilitar });
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnHabilitar });
				oRet = "";
			}
			;
			boolean bProceso = true;
			if (oRet != null) {
				bProceso = refMotor
						.establecerPartida("V07V1I6", (String) oRet);
			}

			return bProceso;
		} catch (Exception e) {
			this.mostrarError("regla9062", e);
			return false;
		}

	}

	public boolean regla9063() {
		try {
			Object oRet = null;
			String pFecha1 = "01011990";
			String pFecha2 = refMotor.obtenerPartidaString("G4DD");
			String id = "V07V1I7";
			Boolean blnInhabilitar = true;
			Boolean blnHabilitar = false;

			if (((Boolean) Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas.ejecutarFuncion(
									"ComparaFechas", new Object[] { pFecha1,
											pFecha2 }), new Double(1.0), "=",
							2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnInhabilitar });
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnHabilitar });
				oRet = "";
			}
			;
			boolean bProceso = true;
			if (oRet != null) {
				bProceso = refMotor
						.establecerPartida("V07V1I7", (String) oRet);
			}

			return bProceso;
		} catch (Exception e) {
			this.mostrarError("regla9063", e);
			return false;
		}

	}

	public boolean regla9064() {
		try {
			Object oRet = null;
			String pFecha1 = "01011991";
			String pFecha2 = refMotor.obtenerPartidaString("G4DD");
			String id = "V07V1I8";
			Boolean blnInhabilitar = true;
			Boolean blnHabilitar = false;

			if (((Boolean) Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas.ejecutarFuncion(
									"ComparaFechas", new Object[] { pFecha1,
											pFecha2 }), new Double(1.0), "=",
							2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnInhabilitar });
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { id,
						blnHabilitar });
				oRet = "";
			}
			;
			boolean bProceso = true;
			if (oRet != null) {
				bProceso = refMotor
						.establecerPartida("V07V1I8", (String) oRet);
			}

			return bProceso;
		} catch (Exception e) {
			this.mostrarError("regla9064", e);
			return false;
		}

	}


	/**
	 * Template for regla9065 to regla9082 and regla9089. Each compares a fixed sfecha against G4DD
	 * and records the outcome in the state of its salida partida. Only the sfecha and the salida
	 * change: sfecha steps one year per rule, from 01011992 here to 01012009 in regla9082, and
	 * regla9089 uses 01012010.
	 */
	public boolean regla9065() {
		try {
			// A null cvision means "leave the partida as it is". Only the else branch turns it
			// into a value to write.
			String cvision = null;
			String sfecha = "01011992";
			// The cast needs a String or null. Any other type throws ClassCastException and the
			// rule returns false through the catch.
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "V07V1I9";
			Boolean valSalida = true;
			Boolean valSalidaErr = false;
			// The constant goes first and the G4DD value second, as in all the sfecha rules. The
			// Integer from ComparaFechas is compared with 1, and the cast fails into the catch if
			// the function returns anything else.
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
				// Only the state is set here. The partida value is not written, because cvision
				// stays null.
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
			} else /* predicado 9065-0 */{
				// When the comparison fails, the state is set to false and the partida is blanked
				// below. Both happen on every run of this branch.
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalidaErr });
				// An empty cvision passes the null check below, so establecerPartida does run and
				// stores an empty value.
				cvision = "";
			}/* salida 9065-0 */
			// True is the default so that the matching branch, which writes nothing, reports
			// success.
			boolean resultado = true;
			if (cvision != null) {
				// The rule's result is whatever establecerPartida returns, so a rejected write
				// makes the rule return false without an exception.
				resultado = refMotor.establecerPartida("V07V1I9", cvision);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9065", e);
			return false;
		}
	}/* regla9065 */

	/**
	 * Same as regla9065, with sfecha 01011993 and salida V07V1I10. The literal passed to
	 * establecerPartida must stay equal to salida.
	 */
	public boolean regla9066() {
		try {
			String cvision = null;
			String sfecha = "01011993";
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "V07V1I10";
			Boolean valSalida = true;
			Boolean valSalidaErr = false;
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
			} else /* predicado 9066-0 */{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalidaErr });
				cvision = "";
			}/* salida 9066-0 */
			boolean resultado = true;
			if (cvision != null) {
				resultado = refMotor.establecerPartida("V07V1I10", cvision);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9066", e);
			return false;
		}
	}/* regla9066 */

	/**
	 * Same as regla9065, with sfecha 01011994 and salida V07V1I11.
	 */
	public boolean regla9067() {
		try {
			String cvision = null;
			String sfecha = "01011994";
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "V07V1I11";
			Boolean valSalida = true;
			Boolean valSalidaErr = false;
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
			} else /* predicado 9067-0 */{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalidaErr });
				cvision = "";
			}/* salida 9067-0 */
			boolean resultado = true;
			if (cvision != null) {
				resultado = refMotor.establecerPartida("V07V1I11", cvision);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9067", e);
			return false;
		}
	}/* regla9067 */

	/**
	 * Same as regla9065, with sfecha 01011995 and salida V07V2I1.
	 */
	public boolean regla9068() {
		try {
			String cvision = null;
			String sfecha = "01011995";
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "V07V2I1";
			Boolean valSalida = true;
			Boolean valSalidaErr = false;
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
			} else /* predicado 9068-0 */{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalidaErr });
				cvision = "";
			}/* salida 9068-0 */
			boolean resultado = true;
			if (cvision != null) {
				resultado = refMotor.establecerPartida("V07V2I1", cvision);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9068", e);
			return false;
		}
	}/* regla9068 */

	public boolean regla9069() {
		try {
			String cvision = null;
			String sfecha = "01011996";
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "V07V2I2";
			Boolean valSalida = true;
			Boolean valSalidaErr = false;
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
			} else /* predicado 9069-0 */{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalidaErr });
				cvision = "";
			}/* salida 9069-0 */
			boolean resultado = true;
			if (cvision != null) {
				resultado = refMotor.establecerPartida("V07V2I2", cvision);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9069", e);
			return false;
		}
	}/* regla9069 */

	/**
	 * Same as regla9065, with sfecha 01011997. From here to regla9082 the salida runs V07V3I1 to
	 * V07V3I13.
	 */
	public boolean regla9070() {
		try {
			String cvision = null;
			String sfecha = "01011997";
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "V07V3I1";
			Boolean valSalida = true;
			Boolean valSalidaErr = false;
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
			} else /* predicado 9070-0 */{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalidaErr });
				cvision = "";
			}/* salida 9070-0 */
			boolean resultado = true;
			if (cvision != null) {
				resultado = refMotor.establecerPartida("V07V3I1", cvision);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9070", e);
			return false;
		}
	}/* regla9070 */

	public boolean regla9071() {
		try {
			String cvision = null;
			String sfecha = "01011998";
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "V07V3I2";
			Boolean valSalida = true;
			Boolean valSalidaErr = false;
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
			} else /* predicado 9071-0 */{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalidaErr });
				cvision = "";
			}/* salida 9071-0 */
			boolean resultado = true;
			if (cvision != null) {
				resultado = refMotor.establecerPartida("V07V3I2", cvision);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9071", e);
			return false;
		}
	}/* regla9071 */

	public boolean regla9072() {
		try {
			String cvision = null;
			String sfecha = "01011999";
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "V07V3I3";
			Boolean valSalida = true;
			Boolean valSalidaErr = false;
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
			} else /* predicado 9072-0 */{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalidaErr });
				cvision = "";
			}/* salida 9072-0 */
			boolean resultado = true;
			if (cvision != null) {
				resultado = refMotor.establecerPartida("V07V3I3", cvision);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9072", e);
			return false;
		}
	}/* regla9072 */

	public boolean regla9073() {
		try {
			String cvision = null;
			String sfecha = "01012000";
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "V07V3I4";
			Boolean valSalida = true;
			Boolean valSalidaErr = false;
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
			} else /* predicado 9073-0 */{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalidaErr });
				cvision = "";
			}/* salida 9073-0 */
			boolean resultado = true;
			if (cvision != null) {
				resultado = refMotor.establecerPartida("V07V3I4", cvision);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9073", e);
			return false;
		}
	}/* regla9073 */

	public boolean regla9074() {
		try {
			String cvision = null;
			String sfecha = "01012001";
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "V07V3I5";
			Boolean valSalida = true;
			Boolean valSalidaErr = false;
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
			} else /* predicado 9074-0 */{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalidaErr });
				cvision = "";
			}/* salida 9074-0 */
			boolean resultado = true;
			if (cvision != null) {
				resultado = refMotor.establecerPartida("V07V3I5", cvision);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9074", e);
			return false;
		}
	}/* regla9074 */

	public boolean regla9075() {
		try {
			String cvision = null;
			String sfecha = "01012002";
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "V07V3I6";
			Boolean valSalida = true;
			Boolean valSalidaErr = false;
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
			} else /* predicado 9075-0 */{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalidaErr });
				cvision = "";
			}/* salida 9075-0 */
			boolean resultado = true;
			if (cvision != null) {
				resultado = refMotor.establecerPartida("V07V3I6", cvision);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9075", e);
			return false;
		}
	}/* regla9075 */

	public boolean regla9076() {
		try {
			String cvision = null;
			String sfecha = "01012003";
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "V07V3I7";
			Boolean valSalida = true;
			Boolean valSalidaErr = false;
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
			} else /* predicado 9076-0 */{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalidaErr });
				cvision = "";
			}/* salida 9076-0 */
			boolean resultado = true;
			if (cvision != null) {
				resultado = refMotor.establecerPartida("V07V3I7", cvision);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9076", e);
			return false;
		}
	}/* regla9076 */

	public boolean regla9077() {
		try {
			String cvision = null;
			String sfecha = "01012004";
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "V07V3I8";
			Boolean valSalida = true;
			Boolean valSalidaErr = false;
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
			} else /* predicado 9077-0 */{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalidaErr });
				cvision = "";
			}/* salida 9077-0 */
			boolean resultado = true;
			if (cvision != null) {
				resultado = refMotor.establecerPartida("V07V3I8", cvision);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9077", e);
			return false;
		}
	}/* regla9077 */

	public boolean regla9078() {
		try {
			String cvision = null;
			String sfecha = "01012005";
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "V07V3I9";
			Boolean valSalida = true;
			Boolean valSalidaErr = false;
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
			} else /* predicado 9078-0 */{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalidaErr });
				cvision = "";
			}/* salida 9078-0 */
			boolean resultado = true;
			if (cvision != null) {
				resultado = refMotor.establecerPartida("V07V3I9", cvision);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9078", e);
			return false;
		}
	}/* regla9078 */

	public boolean regla9079() {
		try {
			String cvision = null;
			String sfecha = "01012006";
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "V07V3I10";
			Boolean valSalida = true;
			Boolean valSalidaErr = false;
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
			} else /* predicado 9079-0 */{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalidaErr });
				cvision = "";
			}/* salida 9079-0 */
			boolean resultado = true;
			if (cvision != null) {
				resultado = refMotor.establecerPartida("V07V3I10", cvision);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9079", e);
			return false;
		}
	}/* regla9079 */

	public boolean regla9080() {
		try {
			String cvision = null;
			String sfecha = "01012007";
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "V07V3I11";
			Boolean valSalida = true;
			Boolean valSalidaErr = false;
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
			} else /* predicado 9080-0 */{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalidaErr });
				cvision = "";
			}/* salida 9080-0 */
			boolean resultado = true;
			if (cvision != null) {
				resultado = refMotor.establecerPartida("V07V3I11", cvision);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9080", e);
			return false;
		}
	}/* regla9080 */

	public boolean regla9081() {
		try {
			String cvision = null;
			String sfecha = "01012008";
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "V07V3I12";
			Boolean valSalida = true;
			Boolean valSalidaErr = false;
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
			} else /* predicado 9081-0 */{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalidaErr });
				cvision = "";
			}/* salida 9081-0 */
			boolean resultado = true;
			if (cvision != null) {
				resultado = refMotor.establecerPartida("V07V3I12", cvision);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9081", e);
			return false;
		}
	}/* regla9081 */

	/**
	 * Last rule of the yearly series, with sfecha 01012009 and salida V07V3I13.
	 */
	public boolean regla9082() {
		try {
			String cvision = null;
			String sfecha = "01012009";
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "V07V3I13";
			Boolean valSalida = true;
			Boolean valSalidaErr = false;
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
			} else /* predicado 9082-0 */{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalidaErr });
				cvision = "";
			}/* salida 9082-0 */
			boolean resultado = true;
			if (cvision != null) {
				resultado = refMotor.establecerPartida("V07V3I13", cvision);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9082", e);
			return false;
		}
	}/* regla9082 */

	/**
	 * Blanks V07V3I14 unless the ComparaFechas result for FECHDO09 and G4DD equals 1. An empty
	 * V07V3I14 later makes parseDouble throw in regla9084 and regla9085 whenever their conditions
	 * reach it.
	 */
	public boolean regla9083() {
		try {
			Object valVolado = null;
			Object pfechdo09 = refMotor.obtenerPartidaString("FECHDO09");
			Object pfechg4dd = refMotor.obtenerPartidaString("G4DD");
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													pfechdo09, pfechg4dd }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
				// The partida and its state are left untouched. setst is not called on this path.
				return true;
			} /* No se cumple el predicado 9083-0 */
			// The null check that follows always passes for this literal, so an empty value is
			// always written when this line is reached.
			String volado = "";
			boolean resultado = true;
			if (volado != null) {
				resultado = refMotor.establecerPartida("V07V3I14", volado);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9083", e);
			return false;
		}
	}/* regla9083 */

	/**
	 * Sets FECHDO09 only when three conditions hold together: the 01012010 comparison with G4DD
	 * matches, V07V3I14 passes the "G" test against 0, and FECHDO09 is currently empty. An
	 * existing FECHDO09 is never overwritten.
	 */
	public boolean regla9084() {
		try {
			Object valVolado = null;
			String sfecha = "01012010";
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "FECHDO09";
			Boolean valSalida = true;
			// && short-circuits, so V07V3I14 is parsed only when the date comparison holds. An
			// empty or non-numeric V07V3I14 then throws NumberFormatException, and the rule
			// returns false. A null FECHDO09 makes equals throw and ends the same way.
			if ((((((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "=", 2)).booleanValue()))
					&& ((((Boolean) com.selbezo.ProcesadorReglas.Operaciones
							.evaluarOperacion(
									(Double) (Double.parseDouble((String) refMotor
											.obtenerPartidaString("V07V3I14"))),
									(Double) (double) 0, "G", 2)).booleanValue()))
					&& ((((String) refMotor.obtenerPartidaString("FECHDO09")).equals(""))))) {
				// The state is set to true before the value is written. If the write fails, the
				// state stays true and the rule returns false.
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
				// regla9083 and regla9088 later pass FECHDO09 to ComparaFechas, so this literal
				// has to be in a form that function accepts.
				String volado = "31/12/2009";
				boolean resultado = true;
				if (volado != null) {
					resultado = refMotor.establecerPartida("FECHDO09", volado);
				}
				return resultado;
			} /* No se cumple el predicado 9084-0 */
			// When the predicate fails, FECHDO09 and its state are not touched.
			return true;
		} catch (Exception e) {
			mostrarError("regla9084", e);
			return false;
		}
	}/* regla9084 */

	/**
	 * Clears FECHDO09 and sets its state to false when the 01012010 comparison gives "!" against
	 * 1, or when V07V3I14 compares "=" to 0. It writes the opposite value and state to regla9084
	 * on FECHDO09, so the order in which the two run decides what remains.
	 */
	public boolean regla9085() {
		try {
			Object valVolado = null;
			String sfecha = "01012010";
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "FECHDO09";
			Boolean valSalida = false;
			// || short-circuits, so V07V3I14 is parsed only when the first test is false. An
			// unparseable value then sends the rule to the catch, and FECHDO09 is not cleared.
			if ((((((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "!", 2)).booleanValue()))
					|| (((((Boolean) com.selbezo.ProcesadorReglas.Operaciones
							.evaluarOperacion(
									(Double) (Double.parseDouble((String) refMotor
											.obtenerPartidaString("V07V3I14"))),
									(Double) (double) 0, "=", 2)).booleanValue()))))) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
				String volado = "";
				boolean resultado = true;
				if (volado != null) {
					resultado = refMotor.establecerPartida("FECHDO09", volado);
				}
				return resultado;
			} /* No se cumple el predicado 9085-0 */
			// Neither condition held, so FECHDO09 keeps any value regla9084 wrote.
			return true;
		} catch (Exception e) {
			mostrarError("regla9085", e);
			return false;
		}
	}/* regla9085 */

	/**
	 * The branches are inverted. F1 is blanked only when the ComparaFechas result for G4DD and F1
	 * equals 1; otherwise the rule returns true and changes nothing. Unlike the sfecha rules, no
	 * state is set.
	 */
	public boolean regla9086() {
		try {
			Object valVolado = null;
			Object pfechg4dd = refMotor.obtenerPartidaString("G4DD");
			Object pfechf1 = refMotor.obtenerPartidaString("F1");
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													pfechg4dd, pfechf1 }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
			} else /* predicado 9086-0 */{
				// No write happens on this path, so F1 keeps its value.
				return true;
			}/* salida 9086-0 */
			String volado = "";
			boolean resultado = true;
			if (volado != null) {
				resultado = refMotor.establecerPartida("F1", volado);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9086", e);
			return false;
		}
	}/* regla9086 */

	/**
	 * Same inverted pattern as regla9086, applied to F2.
	 */
	public boolean regla9087() {
		try {
			Object valVolado = null;
			Object pfechg4dd = refMotor.obtenerPartidaString("G4DD");
			Object pfechf2 = refMotor.obtenerPartidaString("F2");
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													pfechg4dd, pfechf2 }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
			} else /* predicado 9087-0 */{
				return true;
			}/* salida 9087-0 */
			String volado = "";
			boolean resultado = true;
			if (volado != null) {
				resultado = refMotor.establecerPartida("F2", volado);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9087", e);
			return false;
		}
	}/* regla9087 */

	/**
	 * Raises error WIN005, concept E, on field FECHDO09 when the ComparaFechas result for G4DD and
	 * FECHDO09 equals 1. No partida is written.
	 */
	public boolean regla9088() {
		try {
			String pfechg4dd = (String) refMotor.obtenerPartidaString("G4DD");
			String pfechdo09 = (String) refMotor.obtenerPartidaString("FECHDO09");
			String partida = "WIN005";
			String concepto = "E";
			String xCampo = "FECHDO09";
			// A null FECHDO09 is passed to ComparaFechas as is. What happens with it depends on
			// that function. A failure there lands in the catch.
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													pfechg4dd, pfechdo09 }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
			} else /* predicado 9088-0 */{
				// The predicate failed, so no error is raised and the rule succeeds.
				return true;
			}/* salida 9088-0 */
			// The rule's result is the Boolean returned by the error function. A null there fails
			// on unboxing and is caught, so the rule returns false.
			return ((Boolean) refProcesadorReglas.ejecutarFuncion("error",
					new Object[] { partida, concepto, xCampo }));
		} catch (Exception e) {
			mostrarError("regla9088", e);
			return false;
		}
	}/* regla9088 */

	/**
	 * This rule writes V07V3I14, which regla9084 and regla9085 parse as a number. In its else
	 * branch it stores an empty value, which parseDouble cannot read.
	 */
	public boolean regla9089() {
		try {
			String cvision = null;
			String sfecha = "01012010";
			String partida_sfecha = (String) refMotor.obtenerPartidaString("G4DD");
			String salida = "V07V3I14";
			Boolean valSalida = true;
			Boolean valSalidaErr = false;
			if (((Boolean) com.selbezo.ProcesadorReglas.Operaciones
					.evaluarOperacion(
							(Integer) refProcesadorReglas
									.ejecutarFuncion(
											"ComparaFechas",
											new Object[] {
													sfecha, partida_sfecha }),
							(Double) (double) 1, "=", 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalida });
			} else /* predicado 9089-0 */{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						salida, valSalidaErr });
				// The blank written here is what makes a later parse of V07V3I14 throw, if one of
				// the numeric checks reaches it.
				cvision = "";
			}/* salida 9089-0 */
			boolean resultado = true;
			if (cvision != null) {
				resultado = refMotor.establecerPartida("V07V3I14", cvision);
			}
			return resultado;
		} catch (Exception e) {
			mostrarError("regla9089", e);
			return false;
		}
	}/* regla9089 */






	
	public boolean regla9090()
	{
		try
		{
			String lpartida_c = "GAN2G";
			Boolean lSi = false;
			
			Boolean lNo = true;
			Object lrefCaja = refMotor.obtenerPartidaString("PER2G");
			// Double.valueOf throws NumberFormatException on an empty or non-numeric box, so an
			// empty PER2G makes this rule fail rather than count as zero. setst receives lSi,
			// which holds false, when the "!" test with 0 holds, and lNo (true) otherwise.
			if ((Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)lrefCaja), Double.valueOf(0.0), "!", 2)){
			    refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{lpartida_c, lSi}) ;
			}
			else {
			    refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{lpartida_c, lNo}) ;
			}
			return true;
		}
		catch(Exception e)
		{
			mostrarError ("regla9090", e);
			return false;
		}
	}

	
	public boolean regla9092()
	{
		try
		{
			String lpartida_c = "PER2G";
			Boolean lSi = false;
			
			Boolean lNo = true;
			Object lrefCaja = refMotor.obtenerPartidaString("GAN2G");
			// This mirrors regla9090 with the boxes swapped: GAN2G drives PER2G here, while PER2G
			// drives GAN2G there.
			if ((Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)lrefCaja), Double.valueOf(0.0), "!", 2)){
			    refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{lpartida_c, lSi}) ;
			}
			else {
			    refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{lpartida_c, lNo}) ;
			}
			return true;
		}
		catch(Exception e)
		{
			mostrarError ("regla9092", e);
			return false;
		}
	}

	
	public boolean regla9100()
	{
		try
		{
			String lmensaje = "100R296";
			boolean lobjRegla = true;
			Object lrefCaja = refMotor.obtenerPartidaString("NCOE");
			// Boolean.valueOf is true only for "true" in any letter case. Any other text, empty or
			// null, gives false, so the rule passes without showing the message.
			lobjRegla = Boolean.valueOf((String)lrefCaja);
			if (!lobjRegla ) return true;
			refProcesadorReglas.ejecutarFuncion("Mensaje", new Object[]{lmensaje});
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla9100", e);
			return false;
		}
	}

	
	public boolean regla9220()
	{
		try
		{
			Object lrefCaja2;
			Object lrefCaja3;
			Object lrefCaja = refMotor.obtenerPartidaString("COT");
			lrefCaja2 = refMotor.obtenerPartidaString("V01VIP");
			boolean lobjRegla = true;
			// The && short-circuits, so V01VIP is parsed only when COT is "true". An empty V01VIP
			// throws only in that case.
			lobjRegla = (Boolean.valueOf((String)lrefCaja) && (Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)lrefCaja2), Double.valueOf(0.0), "=", 2));
			if (lobjRegla)
			{
			lrefCaja3 = refMotor.obtenerPartidaString("G4DE");
			lobjRegla = (Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)lrefCaja3), Double.valueOf(0.0), "G", 2);
			}
			else return true;
			if (lobjRegla)  
			{
			     refProcesadorReglas.ejecutarFuncion("borrarValTrans", new Object[0]);
			}
			else 
			    return true;
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla9220", e);
			return false;
		}
	}

	
	public boolean regla9500()
	{
		try
		{
			String lvalor_c = null;
			String lListaPartidas = "G4DC;G4DD";
			Boolean lSi = true;
			Boolean lNo = false;
			Object lrefCaja = refMotor.obtenerPartidaString("G4DB");
			if ((!((String)lrefCaja).equals(""))){
			refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{lListaPartidas, lSi}) ;
			}
			else {
			refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{lListaPartidas, lNo}) ;
			    lvalor_c = "";
			}
			boolean lobjRegla = true;
			// The list is passed whole to setst, but it is split here so each box is written
			// separately. This only happens when G4DB is empty, and then G4DC and G4DD are both
			// set to "".
			String lArrPartidas[] = lListaPartidas.split(";");
			if (lvalor_c != null)
			{
			    for (int i=0; i < lArrPartidas.length && lobjRegla; i++)
			        lobjRegla = (lobjRegla && (boolean)refMotor.establecerPartida(lArrPartidas[i],(Object)lvalor_c));
			}
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla9500", e);
			return false;
		}
	}

	
	public boolean regla9507()
	{
		try
		{
			Object lparam1 = refMotor.obtenerPartidaString("G4DC");
			Object lparam2 = refMotor.obtenerPartidaString("DECFAL");
			String lmensaje = "100R261";
			String lvalor_c = "E";
			String lRefExpediente = "";
			boolean lobjRegla = true;
			// When DECFAL is empty the rule passes before ComparaFechas runs. Note that lparam1
			// and lparam2 are read before this check.
			lobjRegla = (!((String)refMotor.obtenerPartidaString("DECFAL")).equals(""));
			if (lobjRegla)
			{
			// ComparaFechas must return an Integer, otherwise the cast throws and the rule fails.
			// The error is raised only when the result compares "=" to 1.
			lobjRegla = (Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("ComparaFechas", new Object[]{lparam1, lparam2}), Double.valueOf(1.0), "=", 2);
			}
			else return true;
			if (lobjRegla)  
			{
			     lobjRegla = (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{lmensaje, lvalor_c, lRefExpediente}) == true;
			}
			else 
			    return true;
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla9507", e);
			return false;
		}
	}

	
	public boolean regla9508()
	{
		try
		{
			Object lparam1 = refMotor.obtenerPartidaString("G4DD");
			Object lparam2 = refMotor.obtenerPartidaString("G4DC");
			String lmensaje = "100R029";
			String lvalor_c = "E";
			String lRefExpediente = "";
			boolean lobjRegla = true;
			// Unlike regla9507, there is no emptiness check here: ComparaFechas is always called,
			// even when G4DD or G4DC is empty.
			lobjRegla = (Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("ComparaFechas", new Object[]{lparam1, lparam2}), Double.valueOf(1.0), "=", 2);
			if (lobjRegla)
			{
			     lobjRegla = (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{lmensaje, lvalor_c, lRefExpediente}) == true;
			}
			else 
			    return true;
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla9508", e);
			return false;
		}
	}

	
	public boolean regla9509()
	{
		try
		{
			String lmensaje = "100P023";
			
			String lRefExpediente = "";
			boolean lobjRegla = true;
			Object lrefCaja2;
			Object lrefCaja = refMotor.obtenerPartidaString("G4DE");
			// The G4DE and G4DF tests short-circuit: G4DF is parsed only when G4DE fails.
			lobjRegla = (Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)lrefCaja), Double.valueOf(0.0), "!", 2);
			if (lobjRegla)
			{
			lobjRegla = true;
			}
			else 
			    {
			    lrefCaja2 = refMotor.obtenerPartidaString("G4DF");
			lobjRegla = (Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)lrefCaja2), Double.valueOf(0.0), "!", 2);
			    }
			if (lobjRegla)
			{
			// solo se confirma si falta alguna de las dos fechas
			lobjRegla = !(!((String)refMotor.obtenerPartidaString("G4DC")).equals("") && !((String)refMotor.obtenerPartidaString("G4DD")).equals(""));
			}
			else return true;
			if (lobjRegla)  
			{
			     lobjRegla = (Boolean)refProcesadorReglas.ejecutarFuncion("confirmar", new Object[]{lmensaje, lRefExpediente}) == true;
			}
			else 
			    return true;
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla9509", e);
			return false;
		}
	}

	
	public boolean regla9510()
	{
		try
		{
			String lmensaje = "100P023";
			
			String lRefExpediente = "";
			boolean lobjRegla = true;
			Object lrefCaja2;
			Object lrefCaja = refMotor.obtenerPartidaString("G4DE");
			lobjRegla = (Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)lrefCaja), Double.valueOf(0.0), "!", 2);
			if (lobjRegla)
			{
			lobjRegla = true;
			}
			else 
			    {
			    lrefCaja2 = refMotor.obtenerPartidaString("G4DF");
			lobjRegla = (Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)lrefCaja2), Double.valueOf(0.0), "!", 2);
			    }
			if (lobjRegla)
			{
			// solo se confirma si falta alguna de las dos fechas
			lobjRegla = !(!((String)refMotor.obtenerPartidaString("G4DC")).equals("") && !((String)refMotor.obtenerPartidaString("G4DD")).equals(""));
			}
			else return true;
			if (lobjRegla)  
			{
			     lobjRegla = (Boolean)refProcesadorReglas.ejecutarFuncion("confirmar", new Object[]{lmensaje, lRefExpediente}) == true;
			}
			else 
			    return true;
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla9510", e);
			return false;
		}
	}

	
	public boolean regla9511()
	{
		try
		{
			Object lrefCaja2;
			Object lrefCaja = refMotor.obtenerPartidaString("G4DE");
			boolean lobjRegla = true;
			lobjRegla = (Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)lrefCaja), Double.valueOf(0.0), "!", 2);
			if (lobjRegla)
			{
			lobjRegla = true;
			}
			else 
			    {
			    lrefCaja2 = refMotor.obtenerPartidaString("G4DF");
			lobjRegla = (Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)lrefCaja2), Double.valueOf(0.0), "!", 2);
			    }
			if (lobjRegla)
			{
			// solo se borra si falta alguna de las dos fechas
			lobjRegla = !(!((String)refMotor.obtenerPartidaString("G4DC")).equals("") && !((String)refMotor.obtenerPartidaString("G4DD")).equals(""));
			}
			else return true;
			if (lobjRegla)  
			{
			     // This uses the same condition as regla9509 and regla9510, but it clears data
			     // through borrarG2Otros instead of asking for confirmation.
			     lobjRegla = (Boolean)refProcesadorReglas.ejecutarFuncion("borrarG2Otros", new Object[0]) == true;
			}
			else 
			    return true;
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla9511", e);
			return false;
		}
	}

	
	public boolean regla9512()
	{
		try
		{
			// The argument must match this rule's own number, so the box reported is the one that
			// triggered regla9512.
			String lparam1 = refMotor.partidaQueHizoSaltarRegla(9512);
			String lmensaje = "100I005";
			
			String lRefExpediente = "";
			boolean lobjRegla = true;
			// Without G4DD the rule passes and validaFechaAdquisicion is not called.
			lobjRegla = (!((String)refMotor.obtenerPartidaString("G4DD")).equals(""));
			if (lobjRegla)
			{
			lobjRegla = (Boolean)refProcesadorReglas.ejecutarFuncion("validaFechaAdquisicion", new Object[]{lparam1}) == true;
			}
			else return true;
			if (lobjRegla)  
			{
			     lobjRegla = (Boolean)refProcesadorReglas.ejecutarFuncion("confirmar", new Object[]{lmensaje, lRefExpediente}) == true;
			}
			else 
			    return true;
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla9512", e);
			return false;
		}
	}

	
	public boolean regla9513()
	{
		try
		{
			String lvalor_c = null;
			String lListaPartidas = "G4DE;G4DF";
			Boolean lSi = true;
			Boolean lNo = false;
			boolean lobjRegla = true;
			Object lrefCaja = refMotor.obtenerPartidaString("G4DC");
			lobjRegla = (!((String)lrefCaja).equals(""));
			if (lobjRegla)
			{
			lobjRegla = (!((String)refMotor.obtenerPartidaString("G4DD")).equals(""));
			}
			if (lobjRegla){
			refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{lListaPartidas, lSi}) ;
			}
			else {
			refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{lListaPartidas, lNo}) ;
			    lvalor_c = "";
			}
			// lobjRegla held the date test until this point. Without this reset, the loop below
			// would never run in the one case where lvalor_c is set, and G4DE and G4DF would not
			// be cleared.
			lobjRegla = true;
			String lArrPartidas[] = lListaPartidas.split(";");
			// A null lvalor_c means "leave the boxes alone". It becomes "" only when a date is
			// missing, so both boxes are blanked in list order. The loop stops at the first write
			// that returns false.
			if (lvalor_c != null)
			{
			    for (int i=0; i < lArrPartidas.length && lobjRegla; i++)
			        lobjRegla = (lobjRegla && (boolean)refMotor.establecerPartida(lArrPartidas[i],(Object)lvalor_c));
			}
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla9513", e);
			return false;
		}
	}

	
	public boolean regla9600()
	{
		try
		{
			String lparam1 = "CalculosG2";
			String lparam2 = "calculosG2Otros";
			String lparam3 = "false";
			String lparam4 = "true";
			boolean lobjRegla = true;
			// The guard is always true, so calculoRenta2 runs on every call. The flags are passed
			// as the text "false" and "true", not as booleans.
			lobjRegla = (1 != 0);
			if (!lobjRegla ) return true;
			// parseBoolean gives false for anything but "true" in any letter case, including null.
			// Any other result from the calculation fails the rule.
			lobjRegla = Boolean.parseBoolean((String)refProcesadorReglas.ejecutarFuncion("calculoRenta2", new Object[]{lparam1, lparam2, lparam3, lparam4}));
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla9600", e);
			return false;
		}
	}

	
	public boolean regla10000()
	{
		try
		{
			String lpartida_c = "CBICGPP";
			Object lvalor_c = null;
			Object lrefCaja4;
			Object lrefCaja3;
			Object lrefCaja2;
			Object lrefCaja = refMotor.obtenerPartidaString("SUMAGA");
			boolean lobjRegla = true;
			lobjRegla = (Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)lrefCaja), Double.valueOf(0.0), "!", 2);
			// The four sums are checked in order, and each later box is read only when every
			// earlier one failed the "!" test. An empty later sum therefore throws only when it is
			// actually reached.
			if (lobjRegla)
			{
			lobjRegla = true;
			}
			else 
			    {
			    lrefCaja2 = refMotor.obtenerPartidaString("SUMAPA");
			lobjRegla = (Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)lrefCaja2), Double.valueOf(0.0), "!", 2);
			    }
			if (lobjRegla)
			{
			lobjRegla = true;
			}
			else 
			    {
			    lrefCaja3 = refMotor.obtenerPartidaString("SUMAGG");
			lobjRegla = (Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)lrefCaja3), Double.valueOf(0.0), "!", 2);
			    }
			if (lobjRegla)
			{
			lobjRegla = true;
			}
			else 
			    {
			    lrefCaja4 = refMotor.obtenerPartidaString("SUMAPG");
			lobjRegla = (Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)lrefCaja4), Double.valueOf(0.0), "!", 2);
			    }
			// CBICGPP is set to true when any of the four sums passes, and to false otherwise. It
			// is written on every run.
			if (lobjRegla) {
			    lvalor_c = true;
			}
			else {
			    lvalor_c = false;
			}
			lobjRegla = true;
			if (lvalor_c != null)
			lobjRegla = (boolean)refMotor.establecerPartida(lpartida_c,(Object)lvalor_c);
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla10000", e);
			return false;
		}
	}

	
	public boolean regla10010()
	{
		try
		{
			String lpartida_c = "G4T1";
			Object lvalor_c = null;
			Integer lvalorSi = 2;
			Integer lvalorNo = 0;
			Object lrefCaja1;
			Object lrefCaja = refMotor.obtenerPartidaString("G4RE1");
			// Integer.valueOf rejects decimal text such as "1.5" and empty text. Either case
			// throws, so the rule fails instead of writing G4T1.
			lrefCaja1 = (Boolean)Operaciones.evaluarOperacion(Integer.valueOf((String)lrefCaja), Double.valueOf(0.0), "G", 2);
			
			if ((Boolean)lrefCaja1){
			    // G4T1 becomes 2 when G4RE1 passes the "G" test against 0, and 0 otherwise.
			    // lvalor_c is never null here, so the box is always written.
			    lvalor_c = lvalorSi;
			}
			else {
			    lvalor_c = lvalorNo;
			}
			boolean lobjRegla = true;
			if (lvalor_c != null)
			lobjRegla = (boolean)refMotor.establecerPartida(lpartida_c,(Object)lvalor_c);
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla10010", e);
			return false;
		}
	}

	
	public boolean regla10011()
	{
		try
		{
			String lpartida_c = "G4T2";
			Object lvalor_c = null;
			Integer lvalorSi = 3;
			Integer lvalorNo = 0;
			Object lrefCaja1;
			Object lrefCaja = refMotor.obtenerPartidaString("G4RE2");
			lrefCaja1 = (Boolean)Operaciones.evaluarOperacion(Integer.valueOf((String)lrefCaja), Double.valueOf(0.0), "G", 2);
			
			if ((Boolean)lrefCaja1){
			    // G4T2 becomes 3 or 0, following the same pattern as regla10010 with G4RE2.
			    lvalor_c = lvalorSi;
			}
			else {
			    lvalor_c = lvalorNo;
			}
			boolean lobjRegla = true;
			if (lvalor_c != null)
			lobjRegla = (boolean)refMotor.establecerPartida(lpartida_c,(Object)lvalor_c);
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla10011", e);
			return false;
		}
	}

	
	public boolean regla10020()
	{
		try
		{
			String lpartida_c = "G2D_C2";
			Object lvalor_c = null;
			Boolean lSi = false;
			
			Boolean lNo = true;
			Object lrefCaja = refMotor.obtenerPartidaString("G2D_C3");
			// Only the empty case also writes a value: G2D_C2 is set to 0.0. When G2D_C3 has
			// content, only setst runs and the value in G2D_C2 is kept.
			if (((String)lrefCaja).equals("")){
			refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{lpartida_c, lSi}) ;
			    lvalor_c = 0.0;
			}
			else {
			refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{lpartida_c, lNo}) ;
			}
			boolean lobjRegla = true;
			if (lvalor_c != null)
			lobjRegla = (boolean)refMotor.establecerPartida(lpartida_c,(Object)lvalor_c);
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla10020", e);
			return false;
		}
	}

	
	public boolean regla11000()
	{
		try
		{
			String lparam1 = "CalculosRenta";
			String lparam2 = "calculaLiquidacion";
			boolean lobjRegla = true;
			lobjRegla = (1 != 0);
			if (!lobjRegla ) return true;
			// The calculation result must be a String. A non-String result throws on the cast, and
			// any String other than "true" fails the rule. This applies to every calculoRenta0
			// rule below.
			lobjRegla = Boolean.parseBoolean((String)refProcesadorReglas.ejecutarFuncion("calculoRenta0", new Object[]{lparam1, lparam2}));
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla11000", e);
			return false;
		}
	}

	
	public boolean regla11001()
	{
		try
		{
			String lparam1 = "CalculosK";
			String lparam2 = "calculaKExcDeportistas";
			boolean lobjRegla = true;
			lobjRegla = (1 != 0);
			if (!lobjRegla ) return true;
			lobjRegla = Boolean.parseBoolean((String)refProcesadorReglas.ejecutarFuncion("calculoRenta0", new Object[]{lparam1, lparam2}));
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla11001", e);
			return false;
		}
	}

	
	public boolean regla11002()
	{
		try
		{
			String lparam1 = "CalculosK";
			String lparam2 = "calculaKExcAporPrevSocialRG";
			boolean lobjRegla = true;
			lobjRegla = (1 != 0);
			if (!lobjRegla ) return true;
			lobjRegla = Boolean.parseBoolean((String)refProcesadorReglas.ejecutarFuncion("calculoRenta0", new Object[]{lparam1, lparam2}));
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla11002", e);
			return false;
		}
	}

	
	public boolean regla11003()
	{
		try
		{
			String lparam1 = "CalculosK";
			String lparam2 = "calculaKExcAporPrevSocialRegMin";
			boolean lobjRegla = true;
			lobjRegla = (1 != 0);
			if (!lobjRegla ) return true;
			lobjRegla = Boolean.parseBoolean((String)refProcesadorReglas.ejecutarFuncion("calculoRenta0", new Object[]{lparam1, lparam2}));
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla11003", e);
			return false;
		}
	}

	
	public boolean regla11004()
	{
		try
		{
			String lparam1 = "CalculosK";
			String lparam2 = "calculaKExcPatriProtDiscap";
			boolean lobjRegla = true;
			lobjRegla = (1 != 0);
			if (!lobjRegla ) return true;
			lobjRegla = Boolean.parseBoolean((String)refProcesadorReglas.ejecutarFuncion("calculoRenta0", new Object[]{lparam1, lparam2}));
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla11004", e);
			return false;
		}
	}

	
	public boolean regla11015()
	{
		try
		{
			String lparam1 = "ValidacionesI";
			String lparam2 = "estadosRegimenMinusvalidos";
			boolean lobjRegla = true;
			lobjRegla = (1 != 0);
			if (!lobjRegla ) return true;
			lobjRegla = Boolean.parseBoolean((String)refProcesadorReglas.ejecutarFuncion("calculoRenta0", new Object[]{lparam1, lparam2}));
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla11015", e);
			return false;
		}
	}

	
	public boolean regla11101()
	{
		try
		{
			Object lparam1 = refMotor.obtenerPartidaString("NIFALIIPCIMP0");
			// ajustaNIF runs before the emptiness check, so it also receives an empty NIF.
			String lparam2 = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{lparam1});
			String lmensaje = "WIN004";
			String lvalor_c = "E";
			String lRefExpediente = "";
			boolean lobjRegla = true;
			Object lrefCaja = refMotor.obtenerPartidaString("NIFALIIPCIMP0");
			lobjRegla = (!((String)lrefCaja).equals(""));
			if (lobjRegla)
			{
			// The error is raised when dameTipoNif on the adjusted NIF passes "L" against 1 or "G"
			// against 19. Failing those tests, the error is raised when esNIFBueno rejects the
			// unadjusted value. dameTipoNif is called again for the second test.
			lobjRegla = (Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{lparam2}), Double.valueOf(1.0), "L", 2);
			}
			else return true;
			if (lobjRegla)
			{
			lobjRegla = true;
			}
			else 
			    {
			lobjRegla = (Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{lparam2}), Double.valueOf(19.0), "G", 2);
			    }
			if (lobjRegla)
			{
			lobjRegla = true;
			}
			else 
			    {
			lobjRegla = !(Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[]{lparam1});
			    }
			if (lobjRegla)  
			{
			     lobjRegla = (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{lmensaje, lvalor_c, lRefExpediente}) == true;
			}
			else 
			    return true;
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla11101", e);
			return false;
		}
	}

	
	public boolean regla11102()
	{
		try
		{
			String lpartida_c = "NIFALIIPCIMP0";
			Object lvalor_c = null;
			Object lparametro = refMotor.obtenerPartidaString("NIFALIIPCIMP0");
			Object lrefCaja = refMotor.obtenerPartidaString("NIFALIIPCIMP0");
			boolean lobjRegla = true;
			lobjRegla = !((String)lrefCaja).equals("");
			if (!lobjRegla) {
			    return true;
			}
			else {
			    // The box is overwritten with the adjusted NIF. If ajustaNIF returns null, nothing
			    // is written and the rule still passes.
			    lvalor_c = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{lparametro});
			}
			lobjRegla = true;
			if (lvalor_c != null)
			lobjRegla = (boolean)refMotor.establecerPartida(lpartida_c,(Object)lvalor_c);
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla11102", e);
			return false;
		}
	}

	
	public boolean regla11103()
	{
		try
		{
			Object lparam1 = refMotor.obtenerPartidaString("NIFALIIPCIMP1");
			// This is the same check as regla11101, applied to NIFALIIPCIMP1.
			String lparam2 = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{lparam1});
			String lmensaje = "WIN004";
			String lvalor_c = "E";
			String lRefExpediente = "";
			boolean lobjRegla = true;
			Object lrefCaja = refMotor.obtenerPartidaString("NIFALIIPCIMP1");
			lobjRegla = (!((String)lrefCaja).equals(""));
			if (lobjRegla)
			{
			lobjRegla = (Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{lparam2}), Double.valueOf(1.0), "L", 2);
			}
			else return true;
			if (lobjRegla)
			{
			lobjRegla = true;
			}
			else 
			    {
			lobjRegla = (Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{lparam2}), Double.valueOf(19.0), "G", 2);
			    }
			if (lobjRegla)
			{
			lobjRegla = true;
			}
			else 
			    {
			lobjRegla = !(Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[]{lparam1});
			    }
			if (lobjRegla)  
			{
			     lobjRegla = (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{lmensaje, lvalor_c, lRefExpediente}) == true;
			}
			else 
			    return true;
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla11103", e);
			return false;
		}
	}

	
	public boolean regla11104()
	{
		try
		{
			String lpartida_c = "NIFALIIPCIMP1";
			Object lvalor_c = null;
			Object lparametro = refMotor.obtenerPartidaString("NIFALIIPCIMP1");
			Object lrefCaja = refMotor.obtenerPartidaString("NIFALIIPCIMP1");
			boolean lobjRegla = true;
			lobjRegla = !((String)lrefCaja).equals("");
			if (!lobjRegla) {
			    return true;
			}
			else {
			    // This is the same rewrite as regla11102, applied to NIFALIIPCIMP1.
			    lvalor_c = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{lparametro});
			}
			lobjRegla = true;
			if (lvalor_c != null)
			lobjRegla = (boolean)refMotor.establecerPartida(lpartida_c,(Object)lvalor_c);
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla11104", e);
			return false;
		}
	}

	
	public boolean regla11105()
	{
		try
		{
			Object lparam1 = refMotor.obtenerPartidaString("NIF_PDISPPROE0");
			// This is the same check as regla11101, applied to NIF_PDISPPROE0.
			String lparam2 = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{lparam1});
			String lmensaje = "WIN004";
			String lvalor_c = "E";
			String lRefExpediente = "";
			boolean lobjRegla = true;
			Object lrefCaja = refMotor.obtenerPartidaString("NIF_PDISPPROE0");
			lobjRegla = (!((String)lrefCaja).equals(""));
			if (lobjRegla)
			{
			lobjRegla = (Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{lparam2}), Double.valueOf(1.0), "L", 2);
			}
			else return true;
			if (lobjRegla)
			{
			lobjRegla = true;
			}
			else 
			    {
			lobjRegla = (Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{lparam2}), Double.valueOf(19.0), "G", 2);
			    }
			if (lobjRegla)
			{
			lobjRegla = true;
			}
			else 
			    {
			lobjRegla = !(Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[]{lparam1});
			    }
			if (lobjRegla)  
			{
			     lobjRegla = (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{lmensaje, lvalor_c, lRefExpediente}) == true;
			}
			else 
			    return true;
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla11105", e);
			return false;
		}
	}

	
	public boolean regla11106()
	{
		try
		{
			String lpartida_c = "NIF_PDISPPROE0";
			Object lvalor_c = null;
			Object lparametro = refMotor.obtenerPartidaString("NIF_PDISPPROE0");
			Object lrefCaja = refMotor.obtenerPartidaString("NIF_PDISPPROE0");
			boolean lobjRegla = true;
			lobjRegla = !((String)lrefCaja).equals("");
			if (!lobjRegla) {
			    return true;
			}
			else {
			    // This is the same rewrite as regla11102, applied to NIF_PDISPPROE0.
			    lvalor_c = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{lparametro});
			}
			lobjRegla = true;
			if (lvalor_c != null)
			lobjRegla = (boolean)refMotor.establecerPartida(lpartida_c,(Object)lvalor_c);
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla11106", e);
			return false;
		}
	}

	
	public boolean regla11107()
	{
		try
		{
			Object lparam1 = refMotor.obtenerPartidaString("NIF_PDISPPROE1");
			// This is the same check as regla11101, applied to NIF_PDISPPROE1.
			String lparam2 = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{lparam1});
			String lmensaje = "WIN004";
			String lvalor_c = "E";
			String lRefExpediente = "";
			boolean lobjRegla = true;
			Object lrefCaja = refMotor.obtenerPartidaString("NIF_PDISPPROE1");
			lobjRegla = (!((String)lrefCaja).equals(""));
			if (lobjRegla)
			{
			lobjRegla = (Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{lparam2}), Double.valueOf(1.0), "L", 2);
			}
			else return true;
			if (lobjRegla)
			{
			lobjRegla = true;
			}
			else 
			    {
			lobjRegla = (Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{lparam2}), Double.valueOf(19.0), "G", 2);
			    }
			if (lobjRegla)
			{
			lobjRegla = true;
			}
			else 
			    {
			lobjRegla = !(Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[]{lparam1});
			    }
			if (lobjRegla)  
			{
			     lobjRegla = (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{lmensaje, lvalor_c, lRefExpediente}) == true;
			}
			else 
			    return true;
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla11107", e);
			return false;
		}
	}



	// Ajuste NIF
	// NIF_PDISPPROE1
	public boolean regla11108()
	{
		try
		{
			String sRegla="regla11108";
			String NIF_PDISPPROE1 = null;

			// Supuesto Simple: Si Campo vacio Salimos
			boolean vacio =(!refMotor.obtenerPartidaString("NIF_PDISPPROE1").equals("")? true:false);
			if (!vacio) return true;

			NIF_PDISPPROE1 = refMotor.obtenerPartidaString( "NIF_PDISPPROE1" );

			try
			{
				// ajustaNIF()
				String compoRes = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] { NIF_PDISPPROE1 });

				// A null from ajustaNIF leaves NIF_PDISPPROE1 unchanged and still returns true.
				if (compoRes!=null)
				{
					  // The rule's result is the result of the write, so a refused write makes the
					  // rule fail.
					  return refMotor.establecerPartida("NIF_PDISPPROE1", compoRes);
				}
				else
				{
					return true;
				}
			}
			catch (Exception e)
			{
				// The inner catch covers ajustaNIF and the write, and the outer one covers the
				// reads. Both report under the same rule name.
				mostrarError(sRegla,e);
				return false;
			}

		}
		catch(Exception e)
		{
			mostrarError("regla11108",e);
			return false;
		}

	}


	// Ajuste NIF
	// VNIF
	public boolean regla11109()
	{
		try
		{
			String sRegla="regla11109";
			String VNIF = null;
			String NIF = null;

			try
			{
				// ajustaNIF()
				NIF = refMotor.obtenerPartidaString( "VNIF" );
				// ajustaNIF runs before the emptiness check, so it is called even for an empty
				// VNIF. A failure here returns false before any validation.
				VNIF = (String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] { NIF });
			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}


			// Error si VNIF esta cumplimentado y su tipo esta fuera de rango o el NIF no es bueno
			boolean x3 =(!refMotor.obtenerPartidaString("VNIF").equals("")? true:false);
			// The whole test sits behind x3 with a short-circuit &&, so dameTipoNif and esNIFBueno
			// run only when VNIF is not empty. dameTipoNif is called twice on the adjusted value
			// VNIF, once compared with 1.0 under "L" and once with 19.0 under "G". esNIFBueno
			// checks the raw value NIF read before adjustment. If dameTipoNif returns something
			// other than an Integer, or esNIFBueno something other than a Boolean, a
			// ClassCastException is thrown and the rule returns false.
			boolean xrotn=x3&&(((Boolean)Operaciones.evaluarOperacion(
					((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[] {VNIF})), Double.valueOf(1.0), "L", 2)).booleanValue()||((Boolean)Operaciones.evaluarOperacion(
							((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[] {VNIF})), Double.valueOf(19.0), "G", 2)).booleanValue()||!((Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[] {NIF})).booleanValue());
			// A true return here means VNIF is empty or none of the three conditions held.
			if (!xrotn) return true;


			// Funcion Error
			String xerror = "WIN004";
			String xrestipocra = "E";
			String xmensaje = "";
			// The rule returns whatever the error function returns for code WIN004, type "E" and
			// an empty message, so this path can still yield true.
			boolean y = ((Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[] {xerror, xrestipocra, xmensaje})).booleanValue();
			return y;
		}
		catch(Exception e)
		{
			mostrarError("regla11109",e);
			return false;
		}

	}



	// Ajuste NIF
	// VNIF
	public boolean regla11110()
	{
		// This rule stores the adjusted VNIF. It follows the same steps as regla11108: an empty
		// field returns true, a null from ajustaNIF changes nothing, and otherwise the write's
		// result is returned.
		try
		{
			// reglanum
			String sRegla="regla11110";
			String NIF = null;

			// Supuesto Simple: Si Campo vacio Salimos
			boolean vacio =(!refMotor.obtenerPartidaString("VNIF").equals("")? true:false);
			if (!vacio) return true;

			NIF = refMotor.obtenerPartidaString( "VNIF" );

			try
			{
				// ajustaNIF()
				String compoRes = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] { NIF });

				if (compoRes!=null)
				{
					  return refMotor.establecerPartida("VNIF", compoRes);
				}
				else
				{
					return true;
				}
			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}

		}
		catch(Exception e)
		{
			mostrarError("regla11110",e);
			return false;
		}

	}


	public boolean regla13100()
	{

		// This returns true on every call unless reading DPACEPTADOS throws, in which case the
		// error is reported and the result is false.
		try
		{
			// Parametros de entrada
			String nombreGrupoCalculos11="CalculosA";
			String nombreFuncionCalculos11="calculosA";
			String bandera11="false";

			String nombreGrupoCalculos12="CalculosE1";
			String nombreFuncionCalculos12="calculosE1";
			String bandera12="false";


			// Se lee DPACEPTADOS, pero la regla esta desactivada: sale siempre
			boolean aceptados =Boolean.valueOf(refMotor.obtenerPartidaString("DPACEPTADOS")).booleanValue();
			boolean activa =false;
			if (!activa) return true;

			boolean resultado11 = Boolean.valueOf((String)refProcesadorReglas.ejecutarFuncion("calculoRenta1", new Object[] { nombreGrupoCalculos11, nombreFuncionCalculos11, bandera11 })).booleanValue();
			boolean resultado12 = Boolean.valueOf((String)refProcesadorReglas.ejecutarFuncion("calculoRenta1", new Object[] { nombreGrupoCalculos12, nombreFuncionCalculos12, bandera12 })).booleanValue();
			return resultado12;

		}
		catch(Exception e)
		{
			mostrarError("regla13100",e);
			return false;
		}

	}


	/* ****************************************************************************/
	public boolean regla13150()
	{

		// vacio is fixed at true, so calculoRenta0 runs for CalculosRenta and calculaLiquidacion
		// on every call.
		try
		{
			// reglanum
			String sRegla="regla13150";

			// Parametros de entrada
			String nombreGrupoCalculos="CalculosRenta";
			String nombreFuncionCalculos="calculaLiquidacion";

			// Supuesto Simple: Si Campo vacio Salimos
			//TODO comprobar cual es el campo que decide si se ejecuta esta regla
			boolean vacio =true;
			if (!vacio) return true;

			try
			{
				String compoRes = (String)refProcesadorReglas.ejecutarFuncion("calculoRenta0", new Object[] { nombreGrupoCalculos, nombreFuncionCalculos });

				// Boolean.valueOf gives true only for "true", ignoring case. A null or any other
				// text from calculoRenta0 makes the rule return false.
				return Boolean.valueOf(compoRes).booleanValue();
			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}

		}
		catch(Exception e)
		{
			mostrarError("regla13150",e);
			return false;
		}

	}



	/* ****************************************************************************/
	public boolean regla13151()
	{

		// This rule makes the same calculoRenta0 call as regla13150, with the same arguments.
		try
		{
			// reglanum
			String sRegla="regla13151";

			// Parametros de entrada
			String nombreGrupoCalculos="CalculosRenta";
			String nombreFuncionCalculos="calculaLiquidacion";

			// Supuesto Simple: Si Campo vacio Salimos
			//TODO comprobar cual es el campo que decide si se ejecuta esta regla
			boolean vacio =true;
			if (!vacio) return true;

			try
			{
				String compoRes = (String)refProcesadorReglas.ejecutarFuncion("calculoRenta0", new Object[] { nombreGrupoCalculos, nombreFuncionCalculos });

				// Null or any text other than "true", ignoring case, returns false.
				return Boolean.valueOf(compoRes).booleanValue();
			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}

		}
		catch(Exception e)
		{
			mostrarError("regla13151",e);
			return false;
		}

	}



	/* ****************************************************************************/
	public boolean regla13153()
	{

		try
		{
			// reglanum
			String sRegla="regla13153";

			// Parametros de entrada
			String nombreGrupoCalculos="CalculosRenta";
			String nombreFuncionCalculos="calculaLiquidacion";

			// Si DPACEPTADOS no es true salimos
			boolean vacio =Boolean.valueOf(refMotor.obtenerPartidaString("DPACEPTADOS")).booleanValue();
			if (!vacio) return true;

			try
			{
				String compoRes = (String)refProcesadorReglas.ejecutarFuncion("calculoRenta0", new Object[] { nombreGrupoCalculos, nombreFuncionCalculos });

				// The liquidation result is parsed the same way as in regla13150.
				return Boolean.valueOf(compoRes).booleanValue();
			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}

		}
		catch(Exception e)
		{
			mostrarError("regla13153",e);
			return false;
		}

	}



	/* ****************************************************************************/
	// CALCULOS A
	public boolean regla13154()
	{

		try
		{
			// reglanum
			String sRegla="regla13154";

			// Parametros de entrada
			String nombreGrupoCalculos11="CalculosA";
			String nombreFuncionCalculos11="calculosA";
			String bandera11="false";


			// Regla desactivada: sale siempre
			//TODO comprobar cual es el campo que decide si se ejecuta esta regla
			boolean vacio =false;
			if (!vacio)return true;


			try
			{
				boolean resultado = Boolean.valueOf((String)refProcesadorReglas.ejecutarFuncion("calculoRenta1", new Object[] { nombreGrupoCalculos11, nombreFuncionCalculos11, bandera11 })).booleanValue();

				return resultado;
			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}
		}
		catch(Exception e)
		{
			mostrarError("regla13154",e);
			return false;
		}

	}


	/* ****************************************************************************/
	// CALCULOS E1
	public boolean regla13155()
	{

		try
			{
			// reglanum
			String sRegla="regla13155";

			// Parametros de entrada
			String nombreGrupoCalculos12="CalculosE1";
			String nombreFuncionCalculos12="calculosE1";
			String bandera12="false";


			// Regla desactivada: sale siempre
			//TODO comprobar cual es el campo que decide si se ejecuta esta regla
			boolean vacio =false;
			if (!vacio)return true;


			try
			{
				boolean resultado2 = Boolean.valueOf((String)refProcesadorReglas.ejecutarFuncion("calculoRenta1", new Object[] { nombreGrupoCalculos12, nombreFuncionCalculos12, bandera12 })).booleanValue();

				return resultado2;
			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}
		}
		catch(Exception e)
		{
			mostrarError("regla13155",e);
			return false;
		}

	}



	/* ****************************************************************************/
	// CALCULOS F1
	public boolean regla13160()
	{

		try
		{
			// reglanum
			String sRegla="regla13160";

			// Parametros de entrada
			String nombreGrupoCalculos13="CalculosF1";
			String nombreFuncionCalculos13="calculosF1";
			String bandera13="false";


			// Regla desactivada: sale siempre
			//TODO comprobar cual es el campo que decide si se ejecuta esta regla
			boolean vacio =false;
			if (!vacio)return true;


			try
			{
				boolean resultado3 = Boolean.valueOf((String)refProcesadorReglas.ejecutarFuncion("calculoRenta1", new Object[] { nombreGrupoCalculos13, nombreFuncionCalculos13, bandera13 })).booleanValue();

				return resultado3;
			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}
		}
		catch(Exception e)
		{
			mostrarError("regla13160",e);
			return false;
		}

	}



	/* ****************************************************************************/
	// CALCULOS E5
	public boolean regla13162()
	{

		try
		{
			// reglanum
			String sRegla="regla13162";

			// Parametros de entrada
			String nombreGrupoCalculos="CalculosE5";
			String nombreFuncionCalculos="calculosE5";
			String bandera="false";

			// Supuesto Simple: Si Campo vacio Salimos
			//TODO comprobar cual es el campo que decide si se ejecuta esta regla
			boolean vacio =true;
			if (!vacio) return true;

			try
			{
				// bandera is passed as the String "false", not as a Boolean. The result is parsed
				// with Boolean.valueOf, so null or any text other than "true" returns false.
				boolean resultado = Boolean.valueOf((String)refProcesadorReglas.ejecutarFuncion("calculoRenta1", new Object[] { nombreGrupoCalculos, nombreFuncionCalculos, bandera })).booleanValue();

				return resultado;
			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}

		}
		catch(Exception e)
		{
			mostrarError("regla13162",e);
			return false;
		}

	}


	/* ****************************************************************************/

	// Si ID1VAL1T723 vale "I", rellena FECHA1VAL1T723 con la fecha de demora del ejercicio EJER1VAL1T723
	public boolean regla13200()
	{
		// Only an exact "I" in ID1VAL1T723 leads to a write. Any other value, including empty,
		// returns true and changes nothing.
		try
		{
			// reglanum
			String sRegla="regla13200";

			// Parametros de entrada
			String FFECHA1 = null;
			String nombre = "FECHA1VAL1T723";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER1VAL1T723";
			String ejercicio11 = null;
			// The exercise is read before the "I" check, so a failure reading EJER1VAL1T723 fails
			// the rule even when ID1VAL1T723 would have skipped it.
			ejercicio11 = refMotor.obtenerPartidaString(auxiliar);



			// Solo si el campo vale "I"
			String nomtabla = "ID1VAL1T723";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			// equals is called on the value that was read, so a null from obtenerPartidaString
			// throws NullPointerException, which the outer catch turns into false. The match is
			// exact and case-sensitive: "i" or " I" skips the rule.
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				// setst gets the target field name and false before the date is computed. It
				// therefore takes effect even when rellFechaDemora returns null or throws.
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA1 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio11});

				// A null date leaves FECHA1VAL1T723 as it was, and the rule still counts as
				// passed.
				if (FFECHA1!=null)
				{
					// This literal repeats nombre. Both must name the same field, or setst and the
					// write would act on different partidas. The rule returns establecerPartida's
					// own result.
					return refMotor.establecerPartida("FECHA1VAL1T723", FFECHA1);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				// sRegla and the literal in the outer catch hold the same name. Keep them equal so
				// that errors from either block are reported under one rule.
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13200",e);
			return false;
		}

	}

	// Si ID1VAL1T729 vale "I", rellena FECHA1VAL1T729 con la fecha de demora del ejercicio EJER1VAL1T729
	public boolean regla13201()
	{
		// This rule repeats regla13200 for ID1VAL1T729, EJER1VAL1T729 and FECHA1VAL1T729. The
		// exercise is read first, setst is called before rellFechaDemora, and a null date passes.
		try
		{
			// reglanum
			String sRegla="regla13201";

			// Parametros de entrada
			String FFECHA2 = null;
			String nombre = "FECHA1VAL1T729";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER1VAL1T729";
			String ejercicio12 = null;
			ejercicio12 = refMotor.obtenerPartidaString(auxiliar);



			// Solo si el campo vale "I"
			String nomtabla = "ID1VAL1T729";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA2 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio12});

				if (FFECHA2!=null)
				{
					// This literal must stay equal to nombre.
					return refMotor.establecerPartida("FECHA1VAL1T729", FFECHA2);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13201",e);
			return false;
		}

	}



	// Si ID1VALA1T725 vale "I", rellena FECHA1VALA1T725 con la fecha de demora del ejercicio EJER1VALA1T725
	public boolean regla13202()
	{
		// The same steps as regla13200 apply to the VALA1T725 fields with index 1.
		try
		{
			// reglanum
			String sRegla="regla13202";

			// Parametros de entrada
			String FFECHA12 = null;
			String nombre = "FECHA1VALA1T725";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER1VALA1T725";
			String ejercicio13 = null;
			ejercicio13 = refMotor.obtenerPartidaString(auxiliar);



			// Solo si el campo vale "I"
			String nomtabla = "ID1VALA1T725";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA12 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio13});

				if (FFECHA12!=null)
				{
					// This literal must stay equal to nombre.
					return refMotor.establecerPartida("FECHA1VALA1T725", FFECHA12);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13202",e);
			return false;
		}

	}


	// Si ID1VALE1T725 vale "I", rellena FECHA1VALE1T725 con la fecha de demora del ejercicio EJER1VALE1T725
	public boolean regla13203()
	{
		// The same steps as regla13200 apply to the VALE1T725 fields with index 1.
		try
		{
			// reglanum
			String sRegla="regla13203";

			// Parametros de entrada
			String FFECHA22 = null;
			String nombre = "FECHA1VALE1T725";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER1VALE1T725";
			String ejercicio14 = null;
			ejercicio14 = refMotor.obtenerPartidaString(auxiliar);



			// Solo si el campo vale "I"
			String nomtabla = "ID1VALE1T725";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA22 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio14});

				if (FFECHA22!=null)
				{
					// This literal must stay equal to nombre.
					return refMotor.establecerPartida("FECHA1VALE1T725", FFECHA22);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13203",e);
			return false;
		}

	}



	// Si ID2VAL1T723 vale "I", rellena FECHA2VAL1T723 con la fecha de demora del ejercicio EJER2VAL1T723
	public boolean regla13204()
	{
		// The same steps as regla13200 apply to the VAL1T723 fields with index 2. An exact "I" is
		// required, and a null date leaves the field untouched.
		try
		{
			// reglanum
			String sRegla="regla13204";

			// Parametros de entrada
			String FFECHA3 = null;
			String nombre = "FECHA2VAL1T723";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER2VAL1T723";
			String ejercicio15 = null;
			ejercicio15 = refMotor.obtenerPartidaString(auxiliar);



			// Solo si el campo vale "I"
			String nomtabla = "ID2VAL1T723";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA3 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio15});

				if (FFECHA3!=null)
				{
					return refMotor.establecerPartida("FECHA2VAL1T723", FFECHA3);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13204",e);
			return false;
		}

	}


	// Si ID2VAL1T729 vale "I", rellena FECHA2VAL1T729 con la fecha de demora del ejercicio EJER2VAL1T729
	public boolean regla13205()
	{
		// The same steps as regla13200 apply to the VAL1T729 fields with index 2.
		try
		{
			// reglanum
			String sRegla="regla13205";

			// Parametros de entrada
			String FFECHA32 = null;
			String nombre = "FECHA2VAL1T729";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER2VAL1T729";
	    	String ejercicio16 = refMotor.obtenerPartidaString( auxiliar );


			// Solo si el campo vale "I"
			String nomtabla = "ID2VAL1T729";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA32 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio16});

				if (FFECHA32!=null)
				{
					return refMotor.establecerPartida("FECHA2VAL1T729", FFECHA32);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13205",e);
			return false;
		}

	}


	// Si ID2VALA1T725 vale "I", rellena FECHA2VALA1T725 con la fecha de demora del ejercicio EJER2VALA1T725
	public boolean regla13206()
	{
		// The same steps as regla13200 apply to the VALA1T725 fields with index 2.
		try
		{
			// reglanum
			String sRegla="regla13206";

			// Parametros de entrada
			String FFECHA33 = null;
			String nombre = "FECHA2VALA1T725";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER2VALA1T725";
	    	String ejercicio17 = refMotor.obtenerPartidaString( auxiliar );


			// Solo si el campo vale "I"
			String nomtabla = "ID2VALA1T725";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA33 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio17});

				if (FFECHA33!=null)
				{
					return refMotor.establecerPartida("FECHA2VALA1T725", FFECHA33);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13206",e);
			return false;
		}

	}


	// Si ID2VALE1T725 vale "I", rellena FECHA2VALE1T725 con la fecha de demora del ejercicio EJER2VALE1T725
	public boolean regla13207()
	{
		// The same steps as regla13200 apply to the VALE1T725 fields with index 2.
		try
		{
			// reglanum
			String sRegla="regla13207";

			// Parametros de entrada
			String FFECHA34 = null;
			String nombre = "FECHA2VALE1T725";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER2VALE1T725";
	    	String ejercicio18 = refMotor.obtenerPartidaString( auxiliar );


			// Solo si el campo vale "I"
			String nomtabla = "ID2VALE1T725";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA34 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio18});

				if (FFECHA34!=null)
				{
					return refMotor.establecerPartida("FECHA2VALE1T725", FFECHA34);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13207",e);
			return false;
		}

	}



	// Si ID3VAL1T723 vale "I", rellena FECHA3VAL1T723 con la fecha de demora del ejercicio EJER3VAL1T723
	public boolean regla13208()
	{
		// The same steps as regla13200 apply to the VAL1T723 fields with index 3.
		try
		{
			// reglanum
			String sRegla="regla13208";

			// Parametros de entrada
			String FFECHA4 = null;
			String nombre = "FECHA3VAL1T723";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER3VAL1T723";
			String ejercicio19 = null;
			ejercicio19 = refMotor.obtenerPartidaString(auxiliar);



			// Solo si el campo vale "I"
			String nomtabla = "ID3VAL1T723";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA4 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio19});

				if (FFECHA4!=null)
				{
					return refMotor.establecerPartida("FECHA3VAL1T723", FFECHA4);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13208",e);
			return false;
		}

	}



	// Si ID3VAL1T729 vale "I", rellena FECHA3VAL1T729 con la fecha de demora del ejercicio EJER3VAL1T729
	public boolean regla13209()
	{
		// The same steps as regla13200 apply to the VAL1T729 fields with index 3.
		try
		{
			// reglanum
			String sRegla="regla13209";

			// Parametros de entrada
			String FFECHA42 = null;
			String nombre = "FECHA3VAL1T729";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER3VAL1T729";
	    	String ejercicio110 = refMotor.obtenerPartidaString( auxiliar );


			// Solo si el campo vale "I"
			String nomtabla = "ID3VAL1T729";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA42 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio110});

				if (FFECHA42!=null)
				{
					return refMotor.establecerPartida("FECHA3VAL1T729", FFECHA42);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13209",e);
			return false;
		}

	}


	// Si ID3VALA1T725 vale "I", rellena FECHA3VALA1T725 con la fecha de demora del ejercicio EJER3VALA1T725
	public boolean regla13210()
	{
		// The same steps as regla13200 apply to the VALA1T725 fields with index 3.
		try
		{
			// reglanum
			String sRegla="regla13210";

			// Parametros de entrada
			String FFECHA43 = null;
			String nombre = "FECHA3VALA1T725";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER3VALA1T725";
	    	String ejercicio111 = refMotor.obtenerPartidaString( auxiliar );


			// Solo si el campo vale "I"
			String nomtabla = "ID3VALA1T725";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA43 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio111});

				if (FFECHA43!=null)
				{
					return refMotor.establecerPartida("FECHA3VALA1T725", FFECHA43);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13210",e);
			return false;
		}

	}


	// Si ID3VALE1T725 vale "I", rellena FECHA3VALE1T725 con la fecha de demora del ejercicio EJER3VALE1T725
	public boolean regla13211()
	{
		// The same steps as regla13200 apply to the VALE1T725 fields with index 3.
		try
		{
			// reglanum
			String sRegla="regla13211";

			// Parametros de entrada
			String FFECHA44 = null;
			String nombre = "FECHA3VALE1T725";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER3VALE1T725";
	    	String ejercicio112 = refMotor.obtenerPartidaString( auxiliar );


			// Solo si el campo vale "I"
			String nomtabla = "ID3VALE1T725";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA44 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio112});

				if (FFECHA44!=null)
				{
					return refMotor.establecerPartida("FECHA3VALE1T725", FFECHA44);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13211",e);
			return false;
		}

	}



	// Si ID4VAL1T723 vale "I", rellena FECHA4VAL1T723 con la fecha de demora del ejercicio EJER4VAL1T723
	public boolean regla13212()
	{
		// The same steps as regla13200 apply to the VAL1T723 fields with index 4.
		try
		{
			// reglanum
			String sRegla="regla13212";

			// Parametros de entrada
			String FFECHA5 = null;
			String nombre = "FECHA4VAL1T723";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER4VAL1T723";
			String ejercicio113 = null;
			ejercicio113 = refMotor.obtenerPartidaString(auxiliar);



			// Solo si el campo vale "I"
			String nomtabla = "ID4VAL1T723";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA5 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio113});

				if (FFECHA5!=null)
				{
					return refMotor.establecerPartida("FECHA4VAL1T723", FFECHA5);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13212",e);
			return false;
		}

	}

	// Si ID4VAL1T729 vale "I", rellena FECHA4VAL1T729 con la fecha de demora del ejercicio EJER4VAL1T729
	public boolean regla13213()
	{
		// The same steps as regla13200 apply to the VAL1T729 fields with index 4.
		try
		{
			// reglanum
			String sRegla="regla13213";

			// Parametros de entrada
			String FFECHA52 = null;
			String nombre = "FECHA4VAL1T729";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER4VAL1T729";
	    	String ejercicio114 = refMotor.obtenerPartidaString( auxiliar );


			// Solo si el campo vale "I"
			String nomtabla = "ID4VAL1T729";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA52 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio114});

				if (FFECHA52!=null)
				{
					return refMotor.establecerPartida("FECHA4VAL1T729", FFECHA52);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13213",e);
			return false;
		}

	}


	// Si ID4VALA1T725 vale "I", rellena FECHA4VALA1T725 con la fecha de demora del ejercicio EJER4VALA1T725
	public boolean regla13214()
	{
		// The same steps as regla13200 apply to the VALA1T725 fields with index 4.
		try
		{
			// reglanum
			String sRegla="regla13214";

			// Parametros de entrada
			String FFECHA53 = null;
			String nombre = "FECHA4VALA1T725";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER4VALA1T725";
	    	String ejercicio115 = refMotor.obtenerPartidaString( auxiliar );


			// Solo si el campo vale "I"
			String nomtabla = "ID4VALA1T725";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA53 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio115});

				if (FFECHA53!=null)
				{
					return refMotor.establecerPartida("FECHA4VALA1T725", FFECHA53);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13214",e);
			return false;
		}

	}


	// Si ID4VALE1T725 vale "I", rellena FECHA4VALE1T725 con la fecha de demora del ejercicio EJER4VALE1T725
	public boolean regla13215()
	{
		// The same steps as regla13200 apply to the VALE1T725 fields with index 4.
		try
		{
			// reglanum
			String sRegla="regla13215";

			// Parametros de entrada
			String FFECHA54 = null;
			String nombre = "FECHA4VALE1T725";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER4VALE1T725";
	    	String ejercicio116 = refMotor.obtenerPartidaString( auxiliar );


			// Solo si el campo vale "I"
			String nomtabla = "ID4VALE1T725";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA54 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio116});

				if (FFECHA54!=null)
				{
					return refMotor.establecerPartida("FECHA4VALE1T725", FFECHA54);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13215",e);
			return false;
		}

	}


	// Si ID5VAL1T723 vale "I", rellena FECHA5VAL1T723 con la fecha de demora del ejercicio EJER5VAL1T723
	public boolean regla13216()
	{
		// The same steps as regla13200 apply to the VAL1T723 fields with index 5.
		try
		{
			// reglanum
			String sRegla="regla13216";

			// Parametros de entrada
			String FFECHA6 = null;
			String nombre = "FECHA5VAL1T723";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER5VAL1T723";
			String ejercicio117 = null;
			ejercicio117 = refMotor.obtenerPartidaString(auxiliar);



			// Solo si el campo vale "I"
			String nomtabla = "ID5VAL1T723";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA6 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio117});

				if (FFECHA6!=null)
				{
					return refMotor.establecerPartida("FECHA5VAL1T723", FFECHA6);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13216",e);
			return false;
		}

	}

	// Si ID5VAL1T729 vale "I", rellena FECHA5VAL1T729 con la fecha de demora del ejercicio EJER5VAL1T729
	public boolean regla13217()
	{
		// The same steps as regla13200 apply to the VAL1T729 fields with index 5.
		try
		{
			// reglanum
			String sRegla="regla13217";

			// Parametros de entrada
			String FFECHA62 = null;
			String nombre = "FECHA5VAL1T729";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER5VAL1T729";
	    	String ejercicio118 = refMotor.obtenerPartidaString( auxiliar );


			// Solo si el campo vale "I"
			String nomtabla = "ID5VAL1T729";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA62 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio118});

				if (FFECHA62!=null)
				{
					return refMotor.establecerPartida("FECHA5VAL1T729", FFECHA62);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13217",e);
			return false;
		}

	}


	// Si ID5VALA1T725 vale "I", rellena FECHA5VALA1T725 con la fecha de demora del ejercicio EJER5VALA1T725
	public boolean regla13218()
	{
		// The same steps as regla13200 apply to the VALA1T725 fields with index 5.
		try
		{
			// reglanum
			String sRegla="regla13218";

			// Parametros de entrada
			String FFECHA63 = null;
			String nombre = "FECHA5VALA1T725";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER5VALA1T725";
	    	String ejercicio119 = refMotor.obtenerPartidaString( auxiliar );


			// Solo si el campo vale "I"
			String nomtabla = "ID5VALA1T725";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA63 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio119});

				if (FFECHA63!=null)
				{
					return refMotor.establecerPartida("FECHA5VALA1T725", FFECHA63);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13218",e);
			return false;
		}

	}


	// Si ID5VALE1T725 vale "I", rellena FECHA5VALE1T725 con la fecha de demora del ejercicio EJER5VALE1T725
	public boolean regla13219()
	{
		// The same steps as regla13200 apply to the VALE1T725 fields with index 5.
		try
		{
			// reglanum
			String sRegla="regla13219";

			// Parametros de entrada
			String FFECHA64 = null;
			String nombre = "FECHA5VALE1T725";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER5VALE1T725";
	    	String ejercicio120 = refMotor.obtenerPartidaString( auxiliar );


			// Solo si el campo vale "I"
			String nomtabla = "ID5VALE1T725";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA64 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio120});

				if (FFECHA64!=null)
				{
					return refMotor.establecerPartida("FECHA5VALE1T725", FFECHA64);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13219",e);
			return false;
		}

	}


	// Si ID6VAL1T723 vale "I", rellena FECHA6VAL1T723 con la fecha de demora del ejercicio EJER6VAL1T723
	public boolean regla13220()
	{
		// The same steps as regla13200 apply to the VAL1T723 fields with index 6.
		try
		{
			// reglanum
			String sRegla="regla13220";

			// Parametros de entrada
			String FFECHA7 = null;
			String nombre = "FECHA6VAL1T723";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER6VAL1T723";
			String ejercicio121 = null;
			ejercicio121 = refMotor.obtenerPartidaString(auxiliar);



			// Solo si el campo vale "I"
			String nomtabla = "ID6VAL1T723";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				// As in every date rule, setst runs before the date is computed, so the field is
				// marked even when the date comes back null.
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA7 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio121});

				if (FFECHA7!=null)
				{
					// This literal must stay equal to nombre, and the rule returns the write's
					// result.
					return refMotor.establecerPartida("FECHA6VAL1T723", FFECHA7);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13220",e);
			return false;
		}

	}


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


  /**
   * Sets VRBE2 to false only when TIP2 is "1". With any other TIP2 the rule returns without
   * touching VRBE2. regla13285 and regla13295 also write VRBE2.
   */
  public boolean regla13283(){
    try{

      String idcalculo = "VRBE2";
      Boolean valor = false;

      if(!refMotor.obtenerPartidaString("TIP2").equals("1")){
        return true;
      }

      refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor });

      return true;

    } catch(Exception ex) {
        mostrarError("regla13283",ex);
        return false;
    }

  }

  /**
   * Sets VRBG2 to true when TIP2 is "1" or "2". Nothing here sets it to false; regla13294 writes
   * VRBG2 in both directions.
   */
  public boolean regla13284(){
    try{

      String idcalculo = "VRBG2";
      Boolean valor = true;

      Boolean condicion;

      condicion = (refMotor.obtenerPartidaString("TIP2").equals("1") || refMotor.obtenerPartidaString("TIP2").equals("2"));

      if (!condicion){
        return true;
      }

      refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor });


      return true;

    } catch(Exception ex) {
        mostrarError("regla13284",ex);
        return false;
    }

  }

  /**
   * Sets VRBE2 to true only when TIP2 is "2" and VRBG2 compares equal to zero. Otherwise VRBE2 is
   * left as it was.
   */
  public boolean regla13285(){
    try{

      String idcalculo = "VRBE2";
      Boolean valor = true;

      Boolean condicion;

      // TIP2 is checked first, so VRBG2 is only parsed when TIP2 is "2". With any other TIP2, a
      // non-numeric VRBG2 does not make the rule fail.
      condicion = ((boolean) ((refMotor.obtenerPartidaString("TIP2").equals("2"))) && (boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("VRBG2")),Double.valueOf("0.0"), "=", 2));

      if (!condicion){
        return true;
      }

      refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor });

      return true;

    } catch(Exception ex) {
        mostrarError("regla13285",ex);
        return false;
    }

  }

  /**
   * Same as regla13283 for the third set, using TIP3 and VRBE3.
   */
  public boolean regla13286(){
    try{

      String idcalculo = "VRBE3";
      Boolean valor = false;

      if(!refMotor.obtenerPartidaString("TIP3").equals("1")){
        return true;
      }

      refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor });

      return true;

    } catch(Exception ex) {
        mostrarError("regla13286",ex);
        return false;
    }

  }

  /**
   * Same as regla13284 for the third set, using TIP3 and VRBG3.
   */
  public boolean regla13287(){
    try{

      String idcalculo = "VRBG3";
      Boolean valor = true;

      Boolean condicion;

      condicion = (refMotor.obtenerPartidaString("TIP3").equals("1") || refMotor.obtenerPartidaString("TIP3").equals("2"));

      if (!condicion){
        return true;
      }

      refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor });

      return true;

    } catch(Exception ex) {
        mostrarError("regla13287",ex);
        return false;
    }

  }

  /**
   * Same as regla13285 for the third set. TIP3 is checked before VRBG3 is parsed.
   */
  public boolean regla13288(){
    try{

      String idcalculo = "VRBE3";
      Boolean valor = true;

      Boolean condicion;

      condicion = ((boolean) ((refMotor.obtenerPartidaString("TIP3").equals("2"))) && (boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("VRBG3")),Double.valueOf("0.0"), "=", 2));

      if (!condicion){
        return true;
      }

      refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor });

      return true;

    } catch(Exception ex) {
        mostrarError("regla13288",ex);
        return false;
    }

  }

  /**
   * Always writes VRBG1. It is false when VRBE1 passes the "G" comparison with zero or TIP1 is
   * empty, and true otherwise.
   */
  public boolean regla13292(){
    try{

      String idcalculo = "VRBG1";
      Boolean valor1 = false;
      Boolean valor2 = true;


Boolean condicion;

      // VRBE1 is parsed before TIP1 is looked at, so an empty or non-numeric VRBE1 fails the rule
      // even when TIP1 is empty. When the comparison holds, TIP1 is not read at all.
      condicion = ((boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("VRBE1")),Double.valueOf("0.0"), "G", 2) || refMotor.obtenerPartidaString("TIP1").equals(""));

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13292",ex);
        return false;
    }

  }

  /**
   * Counterpart of regla13292. It writes VRBE1 as true only when VRBG1 equals zero and TIP1 is
   * "2", and false in every other case. It reads VRBG1, the identifier regla13292 writes.
   */
  public boolean regla13293(){
    try{

      String idcalculo = "VRBE1";
      Boolean valor1 = true;
      Boolean valor2 = false;


Boolean condicion;

      // The && does not skip the parse. VRBG1 is parsed first, so a non-numeric VRBG1 fails the
      // rule whatever TIP1 holds.
      condicion = ((boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("VRBG1")),Double.valueOf("0.0"), "=", 2) && refMotor.obtenerPartidaString("TIP1").equals("2"));

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13293",ex);
        return false;
    }

  }

  /**
   * Same as regla13292 for the second set: VRBE2, TIP2 and VRBG2.
   */
  public boolean regla13294(){
    try{

      String idcalculo = "VRBG2";
      Boolean valor1 = false;
      Boolean valor2 = true;


Boolean condicion;

      condicion = ((boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("VRBE2")),Double.valueOf("0.0"), "G", 2) || refMotor.obtenerPartidaString("TIP2").equals(""));

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13294",ex);
        return false;
    }

  }

  /**
   * Same as regla13293 for the second set. It always writes VRBE2, overriding what regla13283 or
   * regla13285 left there.
   */
  public boolean regla13295(){
    try{

      String idcalculo = "VRBE2";
      Boolean valor1 = true;
      Boolean valor2 = false;


Boolean condicion;

      condicion = ((boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("VRBG2")),Double.valueOf("0.0"), "=", 2) && refMotor.obtenerPartidaString("TIP2").equals("2"));

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13295",ex);
        return false;
    }

  }

  /**
   * Same as regla13292 for the third set.
   */
  public boolean regla13296(){
    try{

      String idcalculo = "VRBG3";
      Boolean valor1 = false;
      Boolean valor2 = true;


Boolean condicion;

      condicion = ((boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("VRBE3")),Double.valueOf("0.0"), "G", 2) || refMotor.obtenerPartidaString("TIP3").equals(""));

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13296",ex);
        return false;
    }

  }

  /**
   * Same as regla13293 for the third set.
   */
  public boolean regla13297(){
    try{

      String idcalculo = "VRBE3";
      Boolean valor1 = true;
      Boolean valor2 = false;


Boolean condicion;

      condicion = ((boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("VRBG3")),Double.valueOf("0.0"), "=", 2) && refMotor.obtenerPartidaString("TIP3").equals("2"));

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13297",ex);
        return false;
    }

  }

  /**
   * Rules 13300, 13301 and 13302 form a group over RTEXVRBG1, RAEEXVRBG1 and ORBGEXVRBG1. Each
   * passes the other two to setst: true when its own entry equals zero, false otherwise.
   */
  public boolean regla13300(){
    try{

      // Several identifiers go in one string separated by ';'. setst receives them in a single
      // call with one value for all of them.
      String idcalculo = "RAEEXVRBG1;ORBGEXVRBG1";
      Boolean valor1 = true;
      Boolean valor2 = false;


Boolean condicion;

      condicion = (boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("RTEXVRBG1")),Double.valueOf("0.0"), "=", 2);

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13300",ex);
        return false;
    }

  }

  public boolean regla13301(){
    try{

      String idcalculo = "RTEXVRBG1;ORBGEXVRBG1";
      Boolean valor1 = true;
      Boolean valor2 = false;


Boolean condicion;

      condicion = (boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("RAEEXVRBG1")),Double.valueOf("0.0"), "=", 2);

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13301",ex);
        return false;
    }

  }

  public boolean regla13302(){
    try{

      String idcalculo = "RAEEXVRBG1;RTEXVRBG1";
      Boolean valor1 = true;
      Boolean valor2 = false;


Boolean condicion;


      // Unlike the other two in the group, this rule also needs TIP1 to be "1". With any other
      // TIP1, the pair gets false even when ORBGEXVRBG1 is zero.
      condicion = ((boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("ORBGEXVRBG1")),Double.valueOf("0.0"), "=", 2) && refMotor.obtenerPartidaString("TIP1").equals("1"));

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13302",ex);
        return false;
    }

  }

  /**
   * Rules 13303 and 13304 pair ORBAHVRBE1 and DIVVRBE1. Each passes the other to setst, with true
   * when its own entry is zero.
   */
  public boolean regla13303(){
    try{

      String idcalculo = "ORBAHVRBE1";
      Boolean valor1 = true;
      Boolean valor2 = false;


Boolean condicion;

      condicion = (boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("DIVVRBE1")),Double.valueOf("0.0"), "=", 2);

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13303",ex);
        return false;
    }

  }

  public boolean regla13304(){
    try{

      String idcalculo = "DIVVRBE1";
      Boolean valor1 = true;
      Boolean valor2 = false;


Boolean condicion;

      condicion = (boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("ORBAHVRBE1")),Double.valueOf("0.0"), "=", 2);

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13304",ex);
        return false;
    }

  }

  /**
   * Same group as regla13300 to regla13302, for the second set.
   */
  public boolean regla13305(){
    try{

      String idcalculo = "RAEEXVRBG2;ORBGEXVRBG2";
      Boolean valor1 = true;
      Boolean valor2 = false;


Boolean condicion;

      condicion = (boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("RTEXVRBG2")),Double.valueOf("0.0"), "=", 2);

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13305",ex);
        return false;
    }

  }

  public boolean regla13306(){
    try{

      String idcalculo = "RTEXVRBG2;ORBGEXVRBG2";
      Boolean valor1 = true;
      Boolean valor2 = false;


Boolean condicion;

      condicion = (boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("RAEEXVRBG2")),Double.valueOf("0.0"), "=", 2);

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13306",ex);
        return false;
    }

  }

  public boolean regla13307(){
    try{

      String idcalculo = "RAEEXVRBG2;RTEXVRBG2";
      Boolean valor1 = true;
      Boolean valor2 = false;


Boolean condicion;


      // The extra condition here is TIP2 being "1", as in regla13302.
      condicion = ((boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("ORBGEXVRBG2")),Double.valueOf("0.0"), "=", 2) && refMotor.obtenerPartidaString("TIP2").equals("1"));

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13307",ex);
        return false;
    }

  }

  /**
   * Same pairing as regla13303 and regla13304, for the second set.
   */
  public boolean regla13308(){
    try{

      String idcalculo = "ORBAHVRBE2";
      Boolean valor1 = true;
      Boolean valor2 = false;


Boolean condicion;

      condicion = (boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("DIVVRBE2")),Double.valueOf("0.0"), "=", 2);

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13308",ex);
        return false;
    }

  }

  public boolean regla13309(){
    try{

      String idcalculo = "DIVVRBE2";
      Boolean valor1 = true;
      Boolean valor2 = false;


Boolean condicion;

      condicion = (boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("ORBAHVRBE2")),Double.valueOf("0.0"), "=", 2);

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13309",ex);
        return false;
    }

  }

  /**
   * Same group as regla13300 to regla13302, for the third set.
   */
  public boolean regla13310(){
    try{

      String idcalculo = "RAEEXVRBG3;ORBGEXVRBG3";
      Boolean valor1 = true;
      Boolean valor2 = false;


Boolean condicion;

      condicion = (boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("RTEXVRBG3")),Double.valueOf("0.0"), "=", 2);

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13310",ex);
        return false;
    }

  }

  public boolean regla13311(){
    try{

      String idcalculo = "RTEXVRBG3;ORBGEXVRBG3";
      Boolean valor1 = true;
      Boolean valor2 = false;


Boolean condicion;

      condicion = (boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("RAEEXVRBG3")),Double.valueOf("0.0"), "=", 2);

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13311",ex);
        return false;
    }

  }

  public boolean regla13312(){
    try{

      String idcalculo = "RAEEXVRBG3;RTEXVRBG3";
      Boolean valor1 = true;
      Boolean valor2 = false;


Boolean condicion;


      // The extra condition here is TIP3 being "1", as in regla13302.
      condicion = ((boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("ORBGEXVRBG3")),Double.valueOf("0.0"), "=", 2) && refMotor.obtenerPartidaString("TIP3").equals("1"));

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13312",ex);
        return false;
    }

  }

  /**
   * Same pairing as regla13303 and regla13304, for the third set.
   */
  public boolean regla13313(){
    try{

      String idcalculo = "ORBAHVRBE3";
      Boolean valor1 = true;
      Boolean valor2 = false;


Boolean condicion;

      condicion = (boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("DIVVRBE3")),Double.valueOf("0.0"), "=", 2);

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13313",ex);
        return false;
    }

  }

  public boolean regla13314(){
    try{

      String idcalculo = "DIVVRBE3";
      Boolean valor1 = true;
      Boolean valor2 = false;


Boolean condicion;

      condicion = (boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("ORBAHVRBE3")),Double.valueOf("0.0"), "=", 2);

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13314",ex);
        return false;
    }

  }

  // FUNCIONES CONFIRMAR

  public boolean regla13321(){
    try{
      
      String clave = "1";
      String mensaje = "100P295";
      Boolean condicion;
      String parametros = "";

      // The (Boolean) cast unboxes the result of avisarCambioTIP, so a null result throws and the
      // rule returns false. Clave "1" goes with the set-1 entries summed below.
      if((Boolean) refProcesadorReglas.ejecutarFuncion("avisarCambioTIP", new Object[] {clave})){
        // Both entries are parsed before they are added, so one non-numeric entry fails the rule
        // before confirmar can be reached.
        condicion = (boolean) Operaciones.evaluarOperacion(Operaciones.realizarSumaDobles(Double.valueOf(refMotor.obtenerPartidaString("RTEXVRBG1")), Double.valueOf(refMotor.obtenerPartidaString("RAEEXVRBG1")), 2),Double.valueOf("0.0"), "G", 2);
        if(condicion){
          // The rule's result is whatever confirmar returns, so false here does not always come
          // from an exception.
          return (boolean) refProcesadorReglas.ejecutarFuncion("confirmar", new Object[] {mensaje, parametros});
        }
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13321",ex);
        return false;
    }

  }
    
  // FUNCIONES CONFIRMAR

  public boolean regla13323(){
    // Same as regla13321, with clave "2" and the set-2 entries. The message and the empty
    // parametros are the same.
    try{
      
      String clave = "2";
      String mensaje = "100P295";
      Boolean condicion;
      String parametros = "";

      if((Boolean) refProcesadorReglas.ejecutarFuncion("avisarCambioTIP", new Object[] {clave})){
        condicion = (boolean) Operaciones.evaluarOperacion(Operaciones.realizarSumaDobles(Double.valueOf(refMotor.obtenerPartidaString("RTEXVRBG2")), Double.valueOf(refMotor.obtenerPartidaString("RAEEXVRBG2")), 2),Double.valueOf("0.0"), "G", 2);
        if(condicion){
          return (boolean) refProcesadorReglas.ejecutarFuncion("confirmar", new Object[] {mensaje, parametros});
        }
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13323",ex);
        return false;
    }

  }

  // FUNCIONES CONFIRMAR

  public boolean regla13325(){
    // Same as regla13321, with clave "3" and the set-3 entries.
    try{
      
      String clave = "3";
      String mensaje = "100P295";
      Boolean condicion;
      String parametros = "";

      if((Boolean) refProcesadorReglas.ejecutarFuncion("avisarCambioTIP", new Object[] {clave})){
        condicion = (boolean) Operaciones.evaluarOperacion(Operaciones.realizarSumaDobles(Double.valueOf(refMotor.obtenerPartidaString("RTEXVRBG3")), Double.valueOf(refMotor.obtenerPartidaString("RAEEXVRBG3")), 2),Double.valueOf("0.0"), "G", 2);
        if(condicion){
          return (boolean) refProcesadorReglas.ejecutarFuncion("confirmar", new Object[] {mensaje, parametros});
        }
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13325",ex);
        return false;
    }

  }

  //ACTIVACION

  public boolean regla13336(){
    try{

      // Twelve identifiers, COTI1T756 to COTI12T756, all receive the same value from one setst
      // call.
      String idcalculo = "COTI1T756;COTI2T756;COTI3T756;COTI4T756;COTI5T756;COTI6T756;COTI7T756;COTI8T756;COTI9T756;COTI10T756;COTI11T756;COTI12T756";
      Boolean valor1 = false;
      Boolean valor2 = true;


      // Boolean.valueOf gives true only for "true" in any letter case. Values such as "1", "S" or
      // null give false, and then the twelve identifiers get true.
      if(Boolean.valueOf(refMotor.obtenerPartidaString("MAYT756"))){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13336",ex);
        return false;
    }

  }


	/**
	 * Reads the twelve COTIxT756 partidas as numbers and compares each with 0.0 using operator
	 * "G". The || chain stops at the first match, so later cotizaciones are not parsed. Any value
	 * reached that is null, empty or not numeric makes Double.valueOf throw, and the rule returns
	 * false.
	 */
	public boolean regla13337() {

		try {
			String st = "MAYT756";
			Boolean valSt;

			// Asignar valor "true" si se ha intoducido algún valor en alguna de las cotizaciones,
			// en caso contrario asignar valor "false".

			valSt = (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor
					.obtenerPartidaString("COTI1T756")), 0.0, "G", 2)
					|| (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor
							.obtenerPartidaString("COTI2T756")), 0.0, "G", 2)
					|| (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor
							.obtenerPartidaString("COTI3T756")), 0.0, "G", 2)
					|| (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor
							.obtenerPartidaString("COTI4T756")), 0.0, "G", 2)
					|| (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor
							.obtenerPartidaString("COTI5T756")), 0.0, "G", 2)
					|| (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor
							.obtenerPartidaString("COTI6T756")), 0.0, "G", 2)
					|| (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor
							.obtenerPartidaString("COTI7T756")), 0.0, "G", 2)
					|| (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor
							.obtenerPartidaString("COTI8T756")), 0.0, "G", 2)
					|| (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor
							.obtenerPartidaString("COTI9T756")), 0.0, "G", 2)
					|| (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor
							.obtenerPartidaString("COTI10T756")), 0.0, "G", 2)
					|| (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor
							.obtenerPartidaString("COTI11T756")), 0.0, "G", 2)
					|| (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor
							.obtenerPartidaString("COTI12T756")), 0.0, "G", 2);

			// Llamar a la función setst().

			if (valSt) {
				// The flag is the inverse of the test. MAYT756 gets false when some cotización
				// passed it and true when none did.
				refProcesadorReglas.ejecutarFuncion("setst",
						new Object[] { st, false });

			} else {
				refProcesadorReglas.ejecutarFuncion("setst",
						new Object[] { st, true });
			}

			return true;
		} catch (Exception e) {
			mostrarError("regla13337", e);
			return false;
		}
	}

	/**
	 * ANUALT756 counts as set only when its text is "true" in any letter case; null or any other
	 * text takes the else branch. All twelve MESxT756 get the inverted flag through setst, and
	 * each is also written with valSt itself.
	 */
	public boolean regla13338() {
		// Definición de las etiquetas Sí/No de cabecero de página
		try {
			// One semicolon-separated string naming all twelve months goes to setst as a single
			// argument. listaAlias below repeats the same names and must be kept in step with it.
			String stNombreSt = "MES1T756" + ";" + "MES2T756" + ";" + "MES3T756"
					+ ";" + "MES4T756" + ";" + "MES5T756" + ";" + "MES6T756"
					+ ";" + "MES7T756" + ";" + "MES8T756" + ";" + "MES9T756"
					+ ";" + "MES10T756" + ";" + "MES11T756" + ";" + "MES12T756"; 
			Boolean valSt = null; 
			Boolean valFalse = false; 
			Boolean valTrue = true;
	
			// Evaluación de la expresión ...
			if (Boolean.valueOf(refMotor.obtenerPartidaString("ANUALT756"))) {
				// ... válida
				// Activar los Sí/No
				valSt = true;
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						stNombreSt, valFalse });
			} else {
				// ... no válida
				// Desactivar los Sí/No
				valSt = false;
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						stNombreSt, valTrue });
			}
			boolean devolverBoolean = true;
			
			if (valSt != null) {
				String listaAlias = "MES1T756" + ";" + "MES2T756" + ";" + "MES3T756"
					+ ";" + "MES4T756" + ";" + "MES5T756" + ";" + "MES6T756"
					+ ";" + "MES7T756" + ";" + "MES8T756" + ";" + "MES9T756"
					+ ";" + "MES10T756" + ";" + "MES11T756" + ";" + "MES12T756"; 
				String alias[] = listaAlias.split(";");
				for (int i = 0; i < alias.length; i++) {
					// A write that returns false ends the loop at once. Months before the failing
					// alias keep the new value, and later ones are not written.
					devolverBoolean = devolverBoolean && refMotor.establecerPartida(alias[i], valSt);
					if (!devolverBoolean)
						return devolverBoolean;
				}
			}
			return devolverBoolean;	
		} catch (Exception e) {
			mostrarError("regla13338", e);
			return false;
		}
	}

	/************************************************
	 * REGLAS DE CALCULO
	 ************************************************/

	public boolean regla13350() {
		// The String returned by calculoRenta0 decides the result: only "true" in any case gives
		// true, and null gives false. A non-String result throws ClassCastException, which is
		// caught and also gives false.
		try {
			String nombreClase = "CalculosN";
			String nombreMetodo = "maternidad";
			boolean booleanValue = false;
			if (true) {						
				booleanValue = Boolean.valueOf((String) (refProcesadorReglas.ejecutarFuncion("calculoRenta0", new Object[] { nombreClase, nombreMetodo })));
			} else {
				booleanValue = true;
			}
			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13350", e);
			return false;
		}
	}

	/**
	 * Same pattern as regla13350, but through calculoRenta1 with a third argument, the string
	 * "false".
	 */
	public boolean regla13360() {
		try {
			String nombreClase = "CalculosAnxBP4";
			String nombreMetodo = "valenciaVA6";
			String parametro1 = "false";
			boolean booleanValue = false;
			if (true) {						
				booleanValue = Boolean.valueOf((String) (refProcesadorReglas.ejecutarFuncion("calculoRenta1", new Object[] { nombreClase, nombreMetodo, parametro1 })));
			} else {					
				booleanValue = true;
			}
			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13360", e);
			return false;
		}
	}

	/**
	 * This and the following regla134xx methods each call calculaIntDemora for one partida. They
	 * cover 1VAL1T723 to 8VAL1T723, then the same range for T729, VALA1T725 and VALE1T725, eight
	 * each. Each returns true unless the call throws.
	 */
	public boolean regla13400() {
		try {
			String calculaIntereses = "1VAL1T723";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13400", e);
			return false;
		}
	}

	public boolean regla13401() {
		try {
			String calculaIntereses = "2VAL1T723";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13401", e);
			return false;
		}
	}

	public boolean regla13402() {
		try {
			String calculaIntereses = "3VAL1T723";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13402", e);
			return false;
		}
	}

	public boolean regla13403() {
		try {
			String calculaIntereses = "4VAL1T723";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13403", e);
			return false;
		}
	}

	public boolean regla13404() {
		try {
			String calculaIntereses = "5VAL1T723";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13404", e);
			return false;
		}
	}

	public boolean regla13405() {
		try {
			String calculaIntereses = "6VAL1T723";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13405", e);
			return false;
		}
	}

	public boolean regla13406() {
		try {
			String calculaIntereses = "7VAL1T723";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13406", e);
			return false;
		}
	}

	public boolean regla13407() {
		try {
			String calculaIntereses = "8VAL1T723";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13407", e);
			return false;
		}
	}

	public boolean regla13408() {
		try {
			String calculaIntereses = "1VAL1T729";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13408", e);
			return false;
		}
	}

	public boolean regla13409() {
		try {
			String calculaIntereses = "2VAL1T729";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13409", e);
			return false;
		}
	}

	public boolean regla13410() {
		try {
			String calculaIntereses = "3VAL1T729";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13410", e);
			return false;
		}
	}

	public boolean regla13411() {
		try {
			String calculaIntereses = "4VAL1T729";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13411", e);
			return false;
		}
	}

	public boolean regla13412() {
		try {
			String calculaIntereses = "5VAL1T729";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13412", e);
			return false;
		}
	}

	public boolean regla13413() {
		try {
			String calculaIntereses = "6VAL1T729";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13413", e);
			return false;
		}
	}

	public boolean regla13414() {
		try {
			String calculaIntereses = "7VAL1T729";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13414", e);
			return false;
		}
	}

	public boolean regla13415() {
		try {
			String calculaIntereses = "8VAL1T729";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13415", e);
			return false;
		}
	}

	public boolean regla13416() {
		try {
			String calculaIntereses = "1VALA1T725";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13416", e);
			return false;
		}
	}

	public boolean regla13417() {
		try {
			String calculaIntereses = "2VALA1T725";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13417", e);
			return false;
		}
	}

	public boolean regla13418() {
		try {
			String calculaIntereses = "3VALA1T725";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13418", e);
			return false;
		}
	}

	public boolean regla13419() {
		try {
			String calculaIntereses = "4VALA1T725";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13419", e);
			return false;
		}
	}

	public boolean regla13420() {
		try {
			String calculaIntereses = "5VALA1T725";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13420", e);
			return false;
		}
	}

	public boolean regla13421() {
		try {
			String calculaIntereses = "6VALA1T725";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13421", e);
			return false;
		}
	}

	public boolean regla13422() {
		try {
			String calculaIntereses = "7VALA1T725";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13422", e);
			return false;
		}
	}

	public boolean regla13423() {
		try {
			String calculaIntereses = "8VALA1T725";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13423", e);
			return false;
		}
	}

	public boolean regla13424() {
		try {
			String calculaIntereses = "1VALE1T725";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13424", e);
			return false;
		}
	}

	public boolean regla13425() {
		try {
			String calculaIntereses = "2VALE1T725";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13425", e);
			return false;
		}
	}

	public boolean regla13426() {
		try {
			String calculaIntereses = "3VALE1T725";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13426", e);
			return false;
		}
	}

	public boolean regla13427() {
		try {
			String calculaIntereses = "4VALE1T725";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13427", e);
			return false;
		}
	}

	public boolean regla13428() {
		try {
			String calculaIntereses = "5VALE1T725";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13428", e);
			return false;
		}
	}

	public boolean regla13429() {
		try {
			String calculaIntereses = "6VALE1T725";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13429", e);
			return false;
		}
	}

	public boolean regla13430() {
		try {
			String calculaIntereses = "7VALE1T725";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13430", e);
			return false;
		}
	}

	public boolean regla13431() {
		try {
			String calculaIntereses = "8VALE1T725";
			boolean booleanValue = true;

			if (booleanValue) {
				refProcesadorReglas.ejecutarFuncion(
						"calculaIntDemora",
						new Object[] { calculaIntereses });
			}

			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla13431", e);
			return false;
		}
	}

	/**
	 * Same calculoRenta1 pattern as regla13360, here for CalculosE1.calculosE1.
	 */
	public boolean regla14100() {
		try {
			String nombreClase = "CalculosE1";
			String nombreMetodo = "calculosE1";
			String parametro = "false";
			boolean booleanValue = false;
			if (true) {
				booleanValue = Boolean.valueOf((String) (refProcesadorReglas.ejecutarFuncion("calculoRenta1", new Object[] { nombreClase, nombreMetodo, parametro })));
			} else {
				booleanValue = true;
			}
			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla14100", e);
			return false;
		}
	}

	/**
	 * Same calculoRenta0 pattern as regla13350, here for CalculosE1.calculosE1PorREQ.
	 */
	public boolean regla14101() {
		try {
			String nombreClase = "CalculosE1";
			String nombreMetodo = "calculosE1PorREQ";
			boolean booleanValue = false;
			if (true) {	
				booleanValue = Boolean.valueOf((String) (refProcesadorReglas.ejecutarFuncion("calculoRenta0", new Object[] { nombreClase, nombreMetodo })));
			} else {
				booleanValue = true;
			}
			return booleanValue;
		} catch (Exception e) {
			mostrarError("regla14101", e);
			return false;
		}
	}

	/**
	 * Both branches make the same sumaPartidas call, but the test still parses T135 with
	 * Double.valueOf. A T135 that is null or not numeric therefore makes the rule return false
	 * before any sum is made.
	 */
	public boolean regla14110() {
		try {
			Double valT140 = null;
			String nombrePartida = "T135";
			String clavePartida = "E1RegEstDir/Dato";
			// Suma rendimientos E1
			if ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor
					.obtenerPartidaString(nombrePartida)), 0.0, "!", 2)) {
				valT140 = (Double) refProcesadorReglas.ejecutarFuncion("sumaPartidas", new Object[] { nombrePartida, clavePartida });
			} else {
				valT140 = (Double) refProcesadorReglas.ejecutarFuncion("sumaPartidas", new Object[] { nombrePartida, clavePartida });
			}
			// Se asigna el resultado
			boolean devolverBoolean = true;
			// A null sum leaves T140 with its previous value. A result that is not a Double throws
			// ClassCastException, and the rule returns false.
			if (valT140 != null) {
				devolverBoolean = refMotor.establecerPartida("T140", valT140);
			}
			return devolverBoolean;
		} catch (Exception e) {
			mostrarError("regla14110", e);
			return false;
		}
	}

	/**
	 * This rule only switches the flag on. When neither T103 nor T104 reads "true", nothing is
	 * sent to setst, so these fields keep whatever flag they already have.
	 */
	public boolean regla14120() {
		try {
			String nombreT = "T106" + ";" + "T107" + ";" + "T108" + ";" + "T110" + ";" + "T111" + ";" + "T112" + ";" + "T113" + ";" + "T114" + ";" + "T115" + ";" + "T116" + ";" + "T117" + ";" + "T118" + ";" + "T119" + ";" + "T120" + ";" + "T121" + ";" + "T122" + ";" + "T123" + ";" + "T124" + ";" + "T132" + ";" + "T134"; 
			Boolean valTrue = true; 
			if (Boolean.valueOf(refMotor.obtenerPartidaString("T103")) || 
				Boolean.valueOf(refMotor.obtenerPartidaString("T104"))) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
					nombreT, valTrue });
			} else {
				return true;
			}
			return true;
		} catch (Exception e) {
		mostrarError("regla14120", e);
		return false;
		}
	}

	public boolean regla14123() {
		try {
			String valIAE = null; 
			String nombreIAE = "IAE";
			Boolean valTrue = true; 
			Boolean valFalse = false;
			// TACT is compared with "" by calling equals on the returned value, so a null TACT
			// throws and the rule returns false. The same holds in regla14124, regla14125 and
			// regla14130.
			if (!refMotor.obtenerPartidaString("TACT").equals("") && 
				( Boolean.valueOf(refMotor.obtenerPartidaString("T103")) || 
					Boolean.valueOf(refMotor.obtenerPartidaString("T104")) )) {
						refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
							nombreIAE, valTrue });
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
					nombreIAE, valFalse });
				// Only the disabling branch clears IAE. When the flag is set to true, the stored
				// IAE value is kept.
				valIAE = "";
			}
			// Se asigna el resultado
			boolean devolverBoolean = true;
			if (valIAE != null) {
				devolverBoolean = refMotor.establecerPartida(nombreIAE, valIAE);
			}
			return devolverBoolean;	
		} catch (Exception e) {
		mostrarError("regla14123", e);
		return false;
		}
	}

	public boolean regla14124() {
		try {			
			String nombreT = "T103" + ";" + "T104"; 
			Boolean valTrue = true; 
			Boolean valFalse = false;
			// T103 and T104 both get setst true exactly when TACT is non-empty, and false when it
			// is empty.
			if (!refMotor.obtenerPartidaString("TACT").equals("")) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
					nombreT, valTrue });
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
					nombreT, valFalse });
			}
			return true;
		} catch (Exception e) {
		mostrarError("regla14124", e);
		return false;
		}
	}
	
	public boolean regla14125() {
		try {
			String nombreClase = "ValidacionesE";
			String nombreMetodo = "validaTACT";
			boolean booleanValue;			
			// validaTACT runs only for an empty TACT; any non-empty value passes without it.
			if (refMotor.obtenerPartidaString("TACT").equals("")) {	
				booleanValue = Boolean.valueOf((String) (refProcesadorReglas.ejecutarFuncion("calculoRenta0", new Object[] { nombreClase, nombreMetodo })));
			} else {booleanValue = true;} 
			return booleanValue;
		} catch (Exception e) {
				mostrarError("regla14125", e);
				return false;
		}
	}

	public boolean regla14130() {
		try {
			Boolean valT105 = null; 
			String nombreT105 = "T105"; 
			Boolean valFalse = false; 
			Boolean valTrue = true;
			// Because && binds tighter than ||, this reads as (TACT is "1" and T103) or TACT is
			// empty or (neither T103 nor T104). When it holds, T105 gets setst false and its value
			// is also written as false. Otherwise it gets setst true and its stored value is left
			// as it was.
			if (( refMotor.obtenerPartidaString("TACT").equals("1") && 
					Boolean.valueOf(refMotor.obtenerPartidaString("T103")) ) || 
				refMotor.obtenerPartidaString("TACT").equals("") || 
				!Boolean.valueOf(refMotor.obtenerPartidaString("T103")) && 
					!Boolean.valueOf(refMotor.obtenerPartidaString("T104"))) {
						refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
							nombreT105, valFalse });
						valT105 = false;
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
						nombreT105, valTrue });
			}
			// Se asigna el resultado
			boolean devolverBoolean = true;
			if (valT105 != null) {
				devolverBoolean = refMotor.establecerPartida(nombreT105, valT105);
			}
			return devolverBoolean;	
		} catch (Exception e) {
			mostrarError("regla14130", e);
			return false;
		}
	}

	public boolean regla14140() {
		try {
			String nombreT = "T126";
			Boolean valTrue = true; 
			Boolean valFalse = false;
			// The flag for T126 follows T103: true only when T103 reads "true".
			if (Boolean.valueOf(refMotor.obtenerPartidaString("T103"))) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
					nombreT, valTrue });
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {
					nombreT, valFalse });
			}
			return true;
		} catch (Exception e) {
		mostrarError("regla14140", e);
		return false;
		}
	}

	public boolean regla14150() {
		try {
			Double valT126 = null;
			// When T103 does not read "true", T126 and T127 are both set to 0.0. When it does, the
			// rule returns at once and leaves them as they are.
			if (!Boolean.valueOf(refMotor.obtenerPartidaString("T103"))) {
				valT126 = 0.0;
			} else {return true;}
			// Se asigna el resultado
			boolean devolverBoolean = true;
			if (valT126 != null) {
				String listaAlias = "T126" + ";" + "T127";
				String alias[] = listaAlias.split(";");
				for (int i = 0; i < alias.length; i++) {
					// As with the month list, a failed write to T126 returns before T127 is
					// touched, which leaves the two out of step.
					devolverBoolean = devolverBoolean && refMotor.establecerPartida(alias[i], valT126);
					if (!devolverBoolean)
						return devolverBoolean;
				}
			}
			return devolverBoolean;	
		} catch (Exception e) {
			mostrarError("regla14150", e);
			return false;
		}
	}


        /**
         * T103 and T104 are kept as opposites. Boolean.valueOf is true only for "true" in any
         * case, so an empty T104 makes T103 true.
         */
        public boolean regla14160() {
		try {
			// This comes from a primitive negation and is never null, so the null check below
			// always passes.
			Boolean auxInv_0;
auxInv_0 = !Boolean.valueOf(refMotor.obtenerPartidaString("T104"));
			boolean auxModif_0 = true;
if(auxInv_0 != null)
	auxModif_0 = refMotor.establecerPartida("T103" , auxInv_0);
			return auxModif_0;
		} catch (Exception e) {
			mostrarError("regla14160", e);
			return false;
		}
	}
	
	/**
	 * The value passed to setst is the negation of the current T103 value. Any text other than
	 * "true" passes true.
	 */
	public boolean regla14161() {
		try {
			refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{"T103", (Boolean.valueOf(refMotor.obtenerPartidaString("T103"))?false:true)});
			return true;
		} catch (Exception e) {
			mostrarError("regla14161", e);
			return false;
		}
	}
	
	public boolean regla14162() {
		try {
			refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{"T104", (Boolean.valueOf(refMotor.obtenerPartidaString("T104"))?false:true)});
			return true;
		} catch (Exception e) {
			mostrarError("regla14162", e);
			return false;
		}
	}
	
	/**
	 * This mirrors regla14160. Running 14160 and then 14170 leaves T104 equal to its starting
	 * value and T103 equal to its opposite.
	 */
	public boolean regla14170() {
		try {
			Boolean auxInv_0;
auxInv_0 = !Boolean.valueOf(refMotor.obtenerPartidaString("T103"));
			boolean auxModif_0 = true;
if(auxInv_0 != null)
	auxModif_0 = refMotor.establecerPartida("T104" , auxInv_0);
			return auxModif_0;
		} catch (Exception e) {
			mostrarError("regla14170", e);
			return false;
		}
	}
	
	public boolean regla14200() {
		try {
			Boolean auxCond_0;
			// The || chain short-circuits at the first true term. Later numeric fields are then
			// not parsed, so an empty one cannot throw. CBMCOM ends up true if any term holds.
			auxCond_0 = (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("T761")), 0.0, "!", 2) || (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("T762")), 0.0, "!", 2) || (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("RESCOMP")), 0.0, "!", 2) || Boolean.valueOf(refMotor.obtenerPartidaString("Z8")) || Boolean.valueOf(refMotor.obtenerPartidaString("Z9")) || Boolean.valueOf(refMotor.obtenerPartidaString("Z10")) || Boolean.valueOf(refMotor.obtenerPartidaString("Z11"));
			boolean auxModif_0 = true;
if(auxCond_0 != null)
	auxModif_0 = refMotor.establecerPartida("CBMCOM" , auxCond_0);
			return auxModif_0;
		} catch (Exception e) {
			mostrarError("regla14200", e);
			return false;
		}
	}
	
	public boolean regla15000() {
		try {
			// This condition is never true, so the calculation call always runs.
			if(1 == 0)
				return true;
			// The String result is read with Boolean.valueOf, so a null or any text other than
			// "true" fails the rule.
			return Boolean.valueOf((String)refProcesadorReglas.ejecutarFuncion ("calculoRenta0", new Object[]{"CalculosAnxA1", "cuotasCeutaMel"}));
		} catch (Exception e) {
			mostrarError("regla15000", e);
			return false;
		}
	}
	
	public boolean regla15100() {
		try {
			Boolean auxCond_0;
			auxCond_0 = refMotor.obtenerPartidaString("VFA1").equals("");
			if(auxCond_0 != null && auxCond_0)
				return true;
			refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{"BASE1", true});
			return true;
		} catch (Exception e) {
			mostrarError("regla15100", e);
			return false;
		}
	}
	
	public boolean regla15101() {
		try {
			Boolean auxCond_0;
			auxCond_0 = refMotor.obtenerPartidaString("VFA2").equals("");
			if(auxCond_0 != null && auxCond_0)
				return true;
			refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{"BASE2", true});
			return true;
		} catch (Exception e) {
			mostrarError("regla15101", e);
			return false;
		}
	}
	
	/**
	 * Asks for confirmation only when VFA1 is empty and either BASE1 passes the "G" test against
	 * 0.0 or FINAJENA1 is true. If VFA1 is filled, BASE1 is never parsed.
	 */
	public boolean regla15102() {
		try {
			Boolean auxCond_0;
			Boolean auxModif_1_0;
			auxModif_1_0 = ((refMotor.obtenerPartidaString("VFA1").equals("")) && ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("BASE1")), 0.0, "G", 2) || Boolean.valueOf(refMotor.obtenerPartidaString("FINAJENA1"))));
auxCond_0 = !auxModif_1_0;
			if(auxCond_0 != null && auxCond_0)
				return true;
			return (Boolean) refProcesadorReglas.ejecutarFuncion ("confirmar", new Object[]{"100P291", "VFA1"});
		} catch (Exception e) {
			mostrarError("regla15102", e);
			return false;
		}
	}
	
	public boolean regla15103() {
		try {
			Boolean auxCond_0;
			Boolean auxModif_1_0;
			auxModif_1_0 = ((refMotor.obtenerPartidaString("VFA2").equals("")) && ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("BASE2")), 0.0, "G", 2) || Boolean.valueOf(refMotor.obtenerPartidaString("FINAJENA2"))));
auxCond_0 = !auxModif_1_0;
			if(auxCond_0 != null && auxCond_0)
				return true;
			return (Boolean) refProcesadorReglas.ejecutarFuncion ("confirmar", new Object[]{"100P291", "VFA2"});
		} catch (Exception e) {
			mostrarError("regla15103", e);
			return false;
		}
	}
	
	/**
	 * When VFA1 is empty, BASE1 and FINAJENA1 get setst false and are emptied. Writing stops at
	 * the first field that fails, and the rule returns false.
	 */
	public boolean regla15104() {
		try {
			Boolean auxCond_0;
auxCond_0 = !refMotor.obtenerPartidaString("VFA1").equals("");
			if(auxCond_0 != null && auxCond_0)
				return true;
			refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{"BASE1;FINAJENA1", false});
			String auxModif_1 = "";
			boolean auxModif_0 = true;
if(auxModif_1 != null)
for(String campo: "BASE1;FINAJENA1".split(";")) {
		auxModif_0 = auxModif_0 && refMotor.establecerPartida(campo, auxModif_1);
		if (!auxModif_0) {
			break;
		}
	}
			return auxModif_0;
		} catch (Exception e) {
			mostrarError("regla15104", e);
			return false;
		}
	}
	
	public boolean regla15105() {
		try {
			Boolean auxCond_0;
auxCond_0 = !refMotor.obtenerPartidaString("VFA2").equals("");
			if(auxCond_0 != null && auxCond_0)
				return true;
			refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{"BASE2;FINAJENA2", false});
			String auxModif_1 = "";
			boolean auxModif_0 = true;
if(auxModif_1 != null)
for(String campo: "BASE2;FINAJENA2".split(";")) {
		auxModif_0 = auxModif_0 && refMotor.establecerPartida(campo, auxModif_1);
		if (!auxModif_0) {
			break;
		}
	}
			return auxModif_0;
		} catch (Exception e) {
			mostrarError("regla15105", e);
			return false;
		}
	}
	
	/**
	 * Raises 100R306 when VFA1 is filled and ComparaFechas against "01012011" returns something
	 * other than 1. An empty VFA1 never reaches ComparaFechas.
	 */
	public boolean regla15106() {
		try {
			Boolean auxCond_0;
			Boolean auxModif_1_0;
			auxModif_1_0 = ((!refMotor.obtenerPartidaString("VFA1").equals("")) && !(Boolean) Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion ("ComparaFechas", new Object[]{"01012011", refMotor.obtenerPartidaString("VFA1")}), 1.0, "=", 2));
auxCond_0 = !auxModif_1_0;
			if(auxCond_0 != null && auxCond_0)
				return true;
			return (Boolean) refProcesadorReglas.ejecutarFuncion ("error", new Object[]{"100R306", "E", "VFA1"});
		} catch (Exception e) {
			mostrarError("regla15106", e);
			return false;
		}
	}
	
	public boolean regla15107() {
		try {
			Boolean auxCond_0;
			Boolean auxModif_1_0;
			auxModif_1_0 = ((!refMotor.obtenerPartidaString("VFA2").equals("")) && !(Boolean) Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion ("ComparaFechas", new Object[]{"01012011", refMotor.obtenerPartidaString("VFA2")}), 1.0, "=", 2));
auxCond_0 = !auxModif_1_0;
			if(auxCond_0 != null && auxCond_0)
				return true;
			return (Boolean) refProcesadorReglas.ejecutarFuncion ("error", new Object[]{"100R306", "E", "VFA2"});
		} catch (Exception e) {
			mostrarError("regla15107", e);
			return false;
		}
	}
	
	/**
	 * Unlike regla15106, this has no empty check, so an empty VFA1 is passed to ComparaFechas as
	 * it is.
	 */
	public boolean regla15108() {
		try {
			Boolean auxCond_0 = null;
if((Boolean) Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion ("ComparaFechas", new Object[]{"20012006", refMotor.obtenerPartidaString("VFA1")}), 1.0, "=", 2))
				refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{"FINAJENA1", true});
			else {
				refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{"FINAJENA1", false});
				// Boolean.valueOf("") is false. FINAJENA1 is written false only on this branch;
				// the true branch changes only setst.
				auxCond_0 = Boolean.valueOf("");
			}
			boolean auxModif_0 = true;
if(auxCond_0 != null)
	auxModif_0 = refMotor.establecerPartida("FINAJENA1" , auxCond_0);
			return auxModif_0;
		} catch (Exception e) {
			mostrarError("regla15108", e);
			return false;
		}
	}
	
	public boolean regla15109() {
		try {
			Boolean auxCond_0 = null;
if((Boolean) Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion ("ComparaFechas", new Object[]{"20012006", refMotor.obtenerPartidaString("VFA2")}), 1.0, "=", 2))
				refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{"FINAJENA2", true});
			else {
				refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{"FINAJENA2", false});
				auxCond_0 = Boolean.valueOf("");
			}
			boolean auxModif_0 = true;
if(auxCond_0 != null)
	auxModif_0 = refMotor.establecerPartida("FINAJENA2" , auxCond_0);
			return auxModif_0;
		} catch (Exception e) {
			mostrarError("regla15109", e);
			return false;
		}
	}
	
	public boolean regla15112() {
		try {
			Boolean auxCond_0;
// Fails with 100R277 when TPC1 passes the "G" test against 100.0. regla15129 can reset TPC1 to
// 0.0, which always passes this check.
auxCond_0 = !(Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("TPC1")), 100.0, "G", 2);
			if(auxCond_0 != null && auxCond_0)
				return true;
			return (Boolean) refProcesadorReglas.ejecutarFuncion ("error", new Object[]{"100R277", "E", "TPC1"});
		} catch (Exception e) {
			mostrarError("regla15112", e);
			return false;
		}
	}
	
	public boolean regla15113() {
		try {
			Boolean auxCond_0;
			Boolean auxModif_1_0;
			String auxModif_2_0;
			// ajustaNIF runs before the empty check below, so it is also called for an empty NIF1.
			auxModif_2_0 = (String)refProcesadorReglas.ejecutarFuncion ("ajustaNIF", new Object[]{refMotor.obtenerPartidaString("NIF1")});
			// The type check uses the adjusted value, while esNIFBueno receives the raw NIF1. Keep
			// that split in mind if either argument changes.
			auxModif_1_0 = ((!refMotor.obtenerPartidaString("NIF1").equals("")) && ((Boolean) Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion ("dameTipoNif", new Object[]{auxModif_2_0}), 1.0, "L", 2) || !(Boolean)refProcesadorReglas.ejecutarFuncion ("esNIFBueno", new Object[]{refMotor.obtenerPartidaString("NIF1")})));
auxCond_0 = !auxModif_1_0;
			if(auxCond_0 != null && auxCond_0)
				return true;
			return (Boolean) refProcesadorReglas.ejecutarFuncion ("error", new Object[]{"WIN004", "E", "NIF1"});
		} catch (Exception e) {
			mostrarError("regla15113", e);
			return false;
		}
	}
	
	/**
	 * Stores the adjusted NIF back into NIF1. An empty NIF1 is skipped. A null from ajustaNIF
	 * leaves the field as it was and still returns true.
	 */
	public boolean regla15114() {
		try {
			Boolean auxCond_0;
			auxCond_0 = refMotor.obtenerPartidaString("NIF1").equals("");
			if(auxCond_0 != null && auxCond_0)
				return true;
			String auxModif_1 = (String)refProcesadorReglas.ejecutarFuncion ("ajustaNIF", new Object[]{refMotor.obtenerPartidaString("NIF1")});
			boolean auxModif_0 = true;
if(auxModif_1 != null)
	auxModif_0 = refMotor.establecerPartida("NIF1" , auxModif_1);
			return auxModif_0;
		} catch (Exception e) {
			mostrarError("regla15114", e);
			return false;
		}
	}
	
	public boolean regla15115() {
		try {
			Boolean auxCond_0 = null;
			Boolean auxModif_1_1;
			// MURC1 is enabled only when dameComunidadDecActual returns "13" and the year of VFA1
			// or VFA2 passes both the "G" 1997.0 and "L" 2001.0 tests. A null community code
			// throws, and the rule returns false.
			auxModif_1_1 = ((((String)refProcesadorReglas.ejecutarFuncion ("dameComunidadDecActual", new Object[]{})).equals("13")) && (((Boolean) Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion ("dameAnnoFecha", new Object[]{refMotor.obtenerPartidaString("VFA1")}), 1997.0, "G", 2) && (Boolean) Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion ("dameAnnoFecha", new Object[]{refMotor.obtenerPartidaString("VFA1")}), 2001.0, "L", 2)) || ((Boolean) Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion ("dameAnnoFecha", new Object[]{refMotor.obtenerPartidaString("VFA2")}), 1997.0, "G", 2) && (Boolean) Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion ("dameAnnoFecha", new Object[]{refMotor.obtenerPartidaString("VFA2")}), 2001.0, "L", 2))));
if(auxModif_1_1)
				refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{"MURC1", true});
			else {
				refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{"MURC1", false});
				// Writes false (Boolean.valueOf("")) into MURC1 whenever it is disabled.
				auxCond_0 = Boolean.valueOf("");
			}
			boolean auxModif_0 = true;
if(auxCond_0 != null)
	auxModif_0 = refMotor.establecerPartida("MURC1" , auxCond_0);
			return auxModif_0;
		} catch (Exception e) {
			mostrarError("regla15115", e);
			return false;
		}
	}
	
	public boolean regla15126() {
		try {
			String auxCond_0 = null;
// Sums BASE1 and BASE2 at 2 decimals. For example, 0.004 + 0.004 may round to 0.00 and disable
// VNI1, which is then emptied.
if((Boolean) Operaciones.evaluarOperacion(Operaciones.realizarSumaDobles(Double.valueOf(refMotor.obtenerPartidaString("BASE1")), Double.valueOf(refMotor.obtenerPartidaString("BASE2")), 2), 0.0, "G", 2))
				refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{"VNI1", true});
			else {
				refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{"VNI1", false});
				auxCond_0 = "";
			}
			boolean auxModif_0 = true;
if(auxCond_0 != null)
	auxModif_0 = refMotor.establecerPartida("VNI1" , auxCond_0);
			return auxModif_0;
		} catch (Exception e) {
			mostrarError("regla15126", e);
			return false;
		}
	}
	
	/**
	 * regla15128 uses the same condition and differs only in the field it passes, BASE2. Change
	 * both together.
	 */
	public boolean regla15127() {
		try {
			Boolean auxCond_0;
			Boolean auxModif_1_0;
			auxModif_1_0 = (((Boolean) Operaciones.evaluarOperacion(Operaciones.realizarSumaDobles(Double.valueOf(refMotor.obtenerPartidaString("BASE1")), Double.valueOf(refMotor.obtenerPartidaString("BASE2")), 2), 0.0, "=", 2)) && ((!refMotor.obtenerPartidaString("VNI1").equals("")) || (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("TPC1")), 0.0, "G", 2)) && ((!refMotor.obtenerPartidaString("VFA1").equals("")) || !refMotor.obtenerPartidaString("VFA2").equals("")));
auxCond_0 = !auxModif_1_0;
			if(auxCond_0 != null && auxCond_0)
				return true;
			return (Boolean) refProcesadorReglas.ejecutarFuncion ("confirmar", new Object[]{"100P330", "BASE1"});
		} catch (Exception e) {
			mostrarError("regla15127", e);
			return false;
		}
	}
	
	public boolean regla15128() {
		try {
			Boolean auxCond_0;
			Boolean auxModif_1_0;
			auxModif_1_0 = (((Boolean) Operaciones.evaluarOperacion(Operaciones.realizarSumaDobles(Double.valueOf(refMotor.obtenerPartidaString("BASE1")), Double.valueOf(refMotor.obtenerPartidaString("BASE2")), 2), 0.0, "=", 2)) && ((!refMotor.obtenerPartidaString("VNI1").equals("")) || (Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("TPC1")), 0.0, "G", 2)) && ((!refMotor.obtenerPartidaString("VFA1").equals("")) || !refMotor.obtenerPartidaString("VFA2").equals("")));
auxCond_0 = !auxModif_1_0;
			if(auxCond_0 != null && auxCond_0)
				return true;
			return (Boolean) refProcesadorReglas.ejecutarFuncion ("confirmar", new Object[]{"100P330", "BASE2"});
		} catch (Exception e) {
			mostrarError("regla15128", e);
			return false;
		}
	}
	
	public boolean regla15129() {
		try {
			Double auxCond_0 = null;
if((Boolean) Operaciones.evaluarOperacion(Operaciones.realizarSumaDobles(Double.valueOf(refMotor.obtenerPartidaString("BASE1")), Double.valueOf(refMotor.obtenerPartidaString("BASE2")), 2), 0.0, "G", 2))
				refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{"TPC1", true});
			else {
				refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{"TPC1", false});
				// Resets TPC1 to 0.0 whenever the BASE1 + BASE2 total fails the "G" test.
				auxCond_0 = 0.0;
			}
			boolean auxModif_0 = true;
if(auxCond_0 != null)
	auxModif_0 = refMotor.establecerPartida("TPC1" , auxCond_0);
			return auxModif_0;
		} catch (Exception e) {
			mostrarError("regla15129", e);
			return false;
		}
	}
	
	/**
	 * NIF1IMPAL is disabled and emptied unless IMP1IMPAL passes the "G" test against 0.0.
	 * regla15160 does the same for the second pair.
	 */
	public boolean regla15150() {
		try {
			String auxCond_0 = null;
if((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("IMP1IMPAL")), 0.0, "G", 2))
				refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{"NIF1IMPAL", true});
			else {
				refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{"NIF1IMPAL", false});
				auxCond_0 = "";
			}
			boolean auxModif_0 = true;
if(auxCond_0 != null)
	auxModif_0 = refMotor.establecerPartida("NIF1IMPAL" , auxCond_0);
			return auxModif_0;
		} catch (Exception e) {
			mostrarError("regla15150", e);
			return false;
		}
	}
	
	public boolean regla15160() {
		try {
			String auxCond_0 = null;
if((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("IMP2IMPAL")), 0.0, "G", 2))
				refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{"NIF2IMPAL", true});
			else {
				refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{"NIF2IMPAL", false});
				auxCond_0 = "";
			}
			boolean auxModif_0 = true;
if(auxCond_0 != null)
	auxModif_0 = refMotor.establecerPartida("NIF2IMPAL" , auxCond_0);
			return auxModif_0;
		} catch (Exception e) {
			mostrarError("regla15160", e);
			return false;
		}
	}
	
	/**
	 * This mirrors regla15113 for NIF1IMPAL: the adjusted value is used for the type check and the
	 * raw value for esNIFBueno.
	 */
	public boolean regla15600() {
		try {
			Boolean auxCond_0;
			Boolean auxModif_1_0;
			String auxModif_2_0;
			auxModif_2_0 = (String)refProcesadorReglas.ejecutarFuncion ("ajustaNIF", new Object[]{refMotor.obtenerPartidaString("NIF1IMPAL")});
			auxModif_1_0 = ((!refMotor.obtenerPartidaString("NIF1IMPAL").equals("")) && ((Boolean) Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion ("dameTipoNif", new Object[]{auxModif_2_0}), 1.0, "L", 2) || !(Boolean)refProcesadorReglas.ejecutarFuncion ("esNIFBueno", new Object[]{refMotor.obtenerPartidaString("NIF1IMPAL")})));
auxCond_0 = !auxModif_1_0;
			if(auxCond_0 != null && auxCond_0)
				return true;
			return (Boolean) refProcesadorReglas.ejecutarFuncion ("error", new Object[]{"WIN004", "E", "NIF1IMPAL"});
		} catch (Exception e) {
			mostrarError("regla15600", e);
			return false;
		}
	}
	
	/**
	 * This mirrors regla15114. An empty NIF1IMPAL is left as it is.
	 */
	public boolean regla15601() {
		try {
			Boolean auxCond_0;
			auxCond_0 = refMotor.obtenerPartidaString("NIF1IMPAL").equals("");
			if(auxCond_0 != null && auxCond_0)
				return true;
			String auxModif_1 = (String)refProcesadorReglas.ejecutarFuncion ("ajustaNIF", new Object[]{refMotor.obtenerPartidaString("NIF1IMPAL")});
			boolean auxModif_0 = true;
if(auxModif_1 != null)
	auxModif_0 = refMotor.establecerPartida("NIF1IMPAL" , auxModif_1);
			return auxModif_0;
		} catch (Exception e) {
			mostrarError("regla15601", e);
			return false;
		}
	}



	/**
	 * Comprobación del NIF introducido en NIF2IMPAL
	 * 
	 */
	public boolean regla15602() {

		try { 
			Object retorno = null;

			String vVariableNIF2IMPAL = refMotor.obtenerPartidaString("NIF2IMPAL") ;// Cadena 

			// ajustaNIF runs before the emptiness check, so it is also called when NIF2IMPAL is
			// empty. An exception here fails the rule even for an empty field.
			String vResultadoAjustaNIFTemp = (String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {vVariableNIF2IMPAL});

			String codigoError="WIN004";
			String tipoError="E";
			String campoError="NIF2IMPAL";

			// Raises WIN004 only when the field is not empty and at least one check fails. One
			// check compares the type of the adjusted NIF with "L" against 1. The other runs
			// esNIFBueno on the raw, unadjusted value. The type comes from the adjusted text, but
			// validity is tested on the raw text.
			boolean condicion = (!refMotor.obtenerPartidaString("NIF2IMPAL").equals("")) &&  ((((Boolean)Operaciones.evaluarOperacion((Integer) refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[] {vResultadoAjustaNIFTemp}), Double.valueOf(1),"L",2)).booleanValue())||(!((Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[] {vVariableNIF2IMPAL})).booleanValue()));

			if(condicion) {	
				retorno =refProcesadorReglas.ejecutarFuncion("error", new Object[] {codigoError, tipoError, campoError});
			} else  
				return true;
			// The rule's outcome is whatever "error" returns. A null or non-Boolean result throws
			// at this cast, and the catch turns that into false.
			return ((Boolean)retorno).booleanValue();
		}
		catch (Exception Ex) {
			mostrarError("regla15602", Ex);
			return false;
		}
	}

	/**
	 * Ajusta el NIF introducido en NIF2IMPAL
	 */
	
	public boolean regla15603() {
		try { 
			Object vv = null;
			String vVariableNIF2IMPAL = refMotor.obtenerPartidaString("NIF2IMPAL") ;// Cadena

			// An empty field returns true without calling ajustaNIF or writing anything.
			if(!(!refMotor.obtenerPartidaString("NIF2IMPAL").equals(""))) 
				return true; 
			String vResultadoAjustaNIFTemp = (String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {vVariableNIF2IMPAL});

			boolean ret = true;
			// A null from ajustaNIF leaves the field untouched and the rule still returns true.
			// Otherwise the rule returns the result of the write.
			if (vResultadoAjustaNIFTemp != null) 
				ret = refMotor.establecerPartida("NIF2IMPAL", vResultadoAjustaNIFTemp);

			return ret;
		} catch (Exception Ex) {
			mostrarError("regla15603", Ex);
			return false;
		}
	}

	/**
	 * Validación del NIF introducido en NIF1BASEOM
	 * 
	 */
	public boolean regla15605() {

		try { 
			Object retorno = null;

			String vVariableNIF1BASEOM = refMotor.obtenerPartidaString("NIF1BASEOM") ;// Cadena 

			// Same sequence as regla15602, applied to NIF1BASEOM. ajustaNIF is also called here
			// when the field is empty.
			String vResultadoAjustaNIFTemp = (String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {vVariableNIF1BASEOM});

			String codigoError="WIN004";
			String tipoError="E";
			String campoError="NIF1BASEOM";

			boolean condicion = (!refMotor.obtenerPartidaString("NIF1BASEOM").equals("")) &&  ((((Boolean)Operaciones.evaluarOperacion((Integer) refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[] {vResultadoAjustaNIFTemp}), Double.valueOf(1),"L",2)).booleanValue())||(!((Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[] {vVariableNIF1BASEOM})).booleanValue()));

			if(condicion) {	
				retorno =refProcesadorReglas.ejecutarFuncion("error", new Object[] {codigoError, tipoError, campoError});
			} else  
				return true;
			return ((Boolean)retorno).booleanValue();
		}
		catch (Exception Ex) {
			mostrarError("regla15605", Ex);
			return false;
		}
	}

	/**
	 * Ajusta el NIF introducido en NIF1BASEOM
	 * 
	 */
	public boolean regla15606() {
		try { 
			Object vv = null;
			String vVariableNIF1BASEOM = refMotor.obtenerPartidaString("NIF1BASEOM") ;// Cadena

			// An empty NIF1BASEOM returns true before ajustaNIF is called.
			if(!(!refMotor.obtenerPartidaString("NIF1BASEOM").equals(""))) 
				return true; 
			String vResultadoAjustaNIFTemp = (String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {vVariableNIF1BASEOM});

			boolean ret = true;
			if (vResultadoAjustaNIFTemp != null) 
				ret = refMotor.establecerPartida("NIF1BASEOM", vResultadoAjustaNIFTemp);

			return ret;
		} catch (Exception Ex) {
			mostrarError("regla15606", Ex);
			return false;
		}
	}

	/**
	 * Error si el porcentaje PORC1BASEOM es mayor que 100.
	 * 
	 */
	public boolean regla15607() {
		try { 
			Object retorno = null;

			String codigoError="100R386";
			String tipoError="E";
			// campoError is empty here, unlike the NIF rules, which pass the field name.
			String campoError="";


			// PORC1BASEOM is parsed with Double.valueOf, so an empty or non-numeric value throws.
			// The rule then returns false instead of raising 100R386. Example: 100 passes, and
			// 100.01 compares "G" against 100 and raises the error.
			boolean condicion = ((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("PORC1BASEOM")), Double.valueOf(100), "G", 2)).booleanValue();


			if(condicion) {	
				retorno =refProcesadorReglas.ejecutarFuncion("error", new Object[] {codigoError, tipoError, campoError});
			} else  
				return true;
			return ((Boolean)retorno).booleanValue();
		}
		catch (Exception Ex) {
			mostrarError("regla15607", Ex);
			return false;
		}
	}

	/**
	 * Error si el porcentaje PORC2BASEOM es mayor que 100.
	 * 
	 */
	public boolean regla15608() {
		try { 
			Object retorno = null;

			String codigoError="100R387";
			String tipoError="E";
			String campoError="";


			// Same as regla15607 for PORC2BASEOM with code 100R387. An empty value fails the rule
			// through the catch.
			boolean condicion = ((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("PORC2BASEOM")), Double.valueOf(100), "G", 2)).booleanValue();


			if(condicion) {	
				retorno =refProcesadorReglas.ejecutarFuncion("error", new Object[] {codigoError, tipoError, campoError});
			} else  
				return true;
			return ((Boolean)retorno).booleanValue();
		}
		catch (Exception Ex) {
			mostrarError("regla15608", Ex);
			return false;
		}
	}

	/**
	 * Habilita IBAN
	 * 
	 */
	public boolean regla15700() {
		try {

			// This condition is always true, so habilitaIBAN runs on every call.
			if (!(0 != 0)) {
				refProcesadorReglas.ejecutarFuncion("habilitaIBAN", new Object[] {});
			}

			// The rule returns true whatever habilitaIBAN returns; only an exception makes it
			// false.
			return true;

		}
		catch (Exception Ex) {
			mostrarError("regla15700", Ex);
			return false;
		}
	}

	/**
	 * Confirma Cuenta
	 * 
	 */
	public boolean regla15800() {

		try {
			Object retorno = null;
			String codigoconfirm = "100P338";
			String textoconfirm = "";

			// && binds tighter than ||. Confirmation is asked when XIBANCCV1 is "true" and C11CCV1
			// differs from " - - -". It is also asked when XIBANCCV1 is not "true" and CIBANCCV1
			// is non-empty. Boolean.valueOf(String) is true only for "true" ignoring case, so null
			// or any other text counts as false.
			boolean condicion = (Boolean.valueOf(refMotor.obtenerPartidaString("XIBANCCV1")).booleanValue() && !refMotor.obtenerPartidaString("C11CCV1").equals(" - - -") || !Boolean.valueOf(refMotor.obtenerPartidaString("XIBANCCV1")).booleanValue() && !refMotor.obtenerPartidaString("CIBANCCV1").equals(""));

			if(condicion) {	
				// The rule's outcome is the Boolean returned by confirmar; a null result throws
				// and ends in false.
				retorno =refProcesadorReglas.ejecutarFuncion("confirmar", new Object[] {codigoconfirm, textoconfirm});
			} else  
				return true;
			return ((Boolean)retorno).booleanValue();
		}
		catch (Exception Ex) {
			mostrarError("regla15800", Ex);
			return false;
		}
	}

	/**
	 * Ejecuta el cálculo calculaBicoca de CalculosN
	 * 
	 */
	public boolean regla16000() {
		String dTrozoTemporal_1 = "CalculosN";
		String dTrozoTemporal_2 = "calculaBicoca";
		try {
			// Always true, so calculoRenta0 runs on every call.
			if (!(0 != 0)) {
				// calculoRenta0 returns text. Anything other than "true" (ignoring case),
				// including null, becomes false and fails the rule.
				Boolean dVariableTemporalCalculoBooleano =Boolean.valueOf((String) refProcesadorReglas.ejecutarFuncion("calculoRenta0", new Object[] {dTrozoTemporal_1,dTrozoTemporal_2}));


				return dVariableTemporalCalculoBooleano;
			}

			return true;

		}
		catch (Exception Ex) {
			mostrarError("regla16000", Ex);
			return false;
		}
	}

	/**
	 * Recalcula COMUN686 con ocultarNoComunTit3Dat1 según su valor actual
	 * 
	 */
	public boolean regla16010() {
		try { 
			Object vv = null;
			String dTrozoTemporal_1 = "CalculosM";
			String dTrozoTemporal_2 = "ocultarNoComunTit3Dat1";
			String dTrozoTemporal_3 = "true";
			String dTrozoTemporal_4 = "686";
			String dTrozoTemporal_5 = "false";
			String dTrozoTemporal_6 = "686";
			// Reads COMUN686, built from the prefix and dTrozoTemporal_6. Its current value picks
			// whether "true" or "false" is passed to ocultarNoComunTit3Dat1. Both branches pass
			// "686".
			Boolean vCOMUNTemp = Boolean.valueOf(refMotor.obtenerPartidaString("COMUN" + dTrozoTemporal_6));
			Boolean dVariableTemporalCalculoBooleano;
			if (vCOMUNTemp.booleanValue()) {
				dVariableTemporalCalculoBooleano =Boolean.valueOf((String) refProcesadorReglas.ejecutarFuncion("calculoRenta2", new Object[] {dTrozoTemporal_1,dTrozoTemporal_2,dTrozoTemporal_3,dTrozoTemporal_4}));
			} else {
				dVariableTemporalCalculoBooleano =Boolean.valueOf((String) refProcesadorReglas.ejecutarFuncion("calculoRenta2", new Object[] {dTrozoTemporal_1,dTrozoTemporal_2,dTrozoTemporal_5,dTrozoTemporal_6}));
			} boolean ret = true;
			// Boolean.valueOf never returns null, so COMUN686 is always written. Any result other
			// than "true" writes false.
			if (dVariableTemporalCalculoBooleano != null) 
				ret = refMotor.establecerPartida("COMUN686", dVariableTemporalCalculoBooleano);

			return ret;
		} catch (Exception Ex) {
			mostrarError("regla16010", Ex);
			return false;
		}
	}

	/**
	 * Recalcula COMUN687 con ocultarNoComunTit3Dat1 según su valor actual
	 * 
	 */
	public boolean regla16020() {
		try { 
			Object vv = null;
			String dTrozoTemporal_1 = "CalculosM";
			String dTrozoTemporal_2 = "ocultarNoComunTit3Dat1";
			String dTrozoTemporal_3 = "true";
			String dTrozoTemporal_4 = "687";
			String dTrozoTemporal_5 = "false";
			String dTrozoTemporal_6 = "687";
			// Same as regla16010 but reading and writing COMUN687.
			Boolean vCOMUNTemp = Boolean.valueOf(refMotor.obtenerPartidaString("COMUN" + dTrozoTemporal_6));
			Boolean dVariableTemporalCalculoBooleano;
			if (vCOMUNTemp.booleanValue()) {
				dVariableTemporalCalculoBooleano =Boolean.valueOf((String) refProcesadorReglas.ejecutarFuncion("calculoRenta2", new Object[] {dTrozoTemporal_1,dTrozoTemporal_2,dTrozoTemporal_3,dTrozoTemporal_4}));
			} else {
				dVariableTemporalCalculoBooleano =Boolean.valueOf((String) refProcesadorReglas.ejecutarFuncion("calculoRenta2", new Object[] {dTrozoTemporal_1,dTrozoTemporal_2,dTrozoTemporal_5,dTrozoTemporal_6}));
			} boolean ret = true;
			if (dVariableTemporalCalculoBooleano != null) 
				ret = refMotor.establecerPartida("COMUN687", dVariableTemporalCalculoBooleano);

			return ret;
		} catch (Exception Ex) {
			mostrarError("regla16020", Ex);
			return false;
		}
	}

	/**
	 * Si MENORA1 es 0, NUM1A1 pasa a estado false y valor 0; si no, a estado true.
	 * 
	 */
	public boolean regla16100() {
		try { 
			Integer vv = null;
			String dTrozoTemporal_1 = "=";
			String dTrozoTemporal_2 = "MENORA1";
			String dTrozoTemporal_3 = "0";
			String dTrozoTemporal_4 = "NUM1A1";
			Boolean dTrozoTemporal_5 = Boolean.valueOf(false);
			Boolean dTrozoTemporal_6 = Boolean.valueOf(true);

			// MENORA1 is parsed with Double.valueOf. An empty or non-numeric value throws before
			// setst runs, leaving NUM1A1's state and value unchanged and returning false. setst
			// runs before the value write, so a failing write still leaves the state already
			// changed.
			if (((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString(dTrozoTemporal_2)), Double.valueOf(dTrozoTemporal_3), dTrozoTemporal_1, 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_4,dTrozoTemporal_5});
				vv = Integer.valueOf(0);

			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_4,dTrozoTemporal_6});
			} boolean ret = true;
			// vv stays null on the non-zero branch, so NUM1A1 keeps its current value there.
			if (vv != null) 
				ret = refMotor.establecerPartida("NUM1A1", vv);

			return ret;
		} catch (Exception Ex) {
			mostrarError("regla16100", Ex);
			return false;
		}
	}

	/**
	 * Si HIJOSA1 es 0, NUM2A1 pasa a estado false y valor 0; si no, a estado true.
	 * 
	 */
	public boolean regla16101() {
		try { 
			Integer vv = null;
			String dTrozoTemporal_1 = "=";
			String dTrozoTemporal_2 = "HIJOSA1";
			String dTrozoTemporal_3 = "0";
			String dTrozoTemporal_4 = "NUM2A1";
			Boolean dTrozoTemporal_5 = Boolean.valueOf(false);
			Boolean dTrozoTemporal_6 = Boolean.valueOf(true);

			// Same pattern as regla16100, driven by HIJOSA1 and acting on NUM2A1.
			if (((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString(dTrozoTemporal_2)), Double.valueOf(dTrozoTemporal_3), dTrozoTemporal_1, 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_4,dTrozoTemporal_5});
				vv = Integer.valueOf(0);

			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_4,dTrozoTemporal_6});
			} boolean ret = true;
			if (vv != null) 
				ret = refMotor.establecerPartida("NUM2A1", vv);

			return ret;
		} catch (Exception Ex) {
			mostrarError("regla16101", Ex);
			return false;
		}
	}

	/**
	 * Si C02A7 es 0, NUM1A7 pasa a estado false y valor 0; si no, a estado true.
	 * 
	 */
	public boolean regla16102() {
		try { 
			Integer vv = null;
			String dTrozoTemporal_1 = "=";
			String dTrozoTemporal_2 = "C02A7";
			String dTrozoTemporal_3 = "0";
			String dTrozoTemporal_4 = "NUM1A7";
			Boolean dTrozoTemporal_5 = Boolean.valueOf(false);
			Boolean dTrozoTemporal_6 = Boolean.valueOf(true);

			// Same pattern as regla16100, driven by C02A7 and acting on NUM1A7.
			if (((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString(dTrozoTemporal_2)), Double.valueOf(dTrozoTemporal_3), dTrozoTemporal_1, 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_4,dTrozoTemporal_5});
				vv = Integer.valueOf(0);

			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_4,dTrozoTemporal_6});
			} boolean ret = true;
			if (vv != null) 
				ret = refMotor.establecerPartida("NUM1A7", vv);

			return ret;
		} catch (Exception Ex) {
			mostrarError("regla16102", Ex);
			return false;
		}
	}

	/**
	 * ASCA9: resultado de andaluciaA9 si REQA9 está marcado; si no, 0.
	 * 
	 */
	public boolean regla16103() {
		try { 
			Object vv = null;
			String dTrozoTemporal_1 = "CalculosAnxBP1";
			String dTrozoTemporal_2 = "andaluciaA9";
			String dTrozoTemporal_3 = "false";
			Boolean vREQA9Temp = Boolean.valueOf(refMotor.obtenerPartidaString("REQA9"));
			Integer dVariableTemporalCalculoIntegerI;
			if (vREQA9Temp.booleanValue()) {
				// Integer.valueOf needs a whole number. Text such as "12.5", an empty string or
				// null throws, so ASCA9 is not written and the rule returns false.
				dVariableTemporalCalculoIntegerI = Integer.valueOf((String) refProcesadorReglas.ejecutarFuncion("calculoRenta1", new Object[] {dTrozoTemporal_1,dTrozoTemporal_2,dTrozoTemporal_3}));
			} else {
				dVariableTemporalCalculoIntegerI = Integer.valueOf(0);
			} boolean ret = true;
			// Both branches set a non-null Integer, so ASCA9 is always written: 0 whenever REQA9
			// is not "true".
			if (dVariableTemporalCalculoIntegerI != null) 
				ret = refMotor.establecerPartida("ASCA9", dVariableTemporalCalculoIntegerI);

			return ret;
		} catch (Exception Ex) {
			mostrarError("regla16103", Ex);
			return false;
		}
	}

	/**
	 * Si IMP1A3 es 0, VP1A3 pasa a estado false y valor 0; si no, a estado true.
	 * 
	 */
	public boolean regla16105() {
		try { 
			Integer vv = null;
			String dTrozoTemporal_1 = "=";
			String dTrozoTemporal_2 = "IMP1A3";
			String dTrozoTemporal_3 = "0";
			String dTrozoTemporal_4 = "VP1A3";
			Boolean dTrozoTemporal_5 = Boolean.valueOf(false);
			Boolean dTrozoTemporal_6 = Boolean.valueOf(true);

			// Same pattern as regla16100, driven by IMP1A3 and acting on VP1A3.
			if (((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString(dTrozoTemporal_2)), Double.valueOf(dTrozoTemporal_3), dTrozoTemporal_1, 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_4,dTrozoTemporal_5});
				vv = Integer.valueOf(0);

			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_4,dTrozoTemporal_6});
			} boolean ret = true;
			if (vv != null) 
				ret = refMotor.establecerPartida("VP1A3", vv);

			return ret;
		} catch (Exception Ex) {
			mostrarError("regla16105", Ex);
			return false;
		}
	}

	/**
	 * Error si HIJOSCJA1 o HIJOSA1 están entre 0 y 2 (sin incluir).
	 * 
	 */
	public boolean regla16107() {

		try { 
			Object retorno = null;

			String codigoError="100R202";
			String tipoError="E";
			String campoError="";


			// The values are doubles, so 1 and 0.5 compare "G" 0 and "L" 2 and raise 100R202,
			// while 0 and 2 do not. If HIJOSCJA1 matches, HIJOSA1 is never read. Otherwise both
			// are parsed, and an empty value in either fails the rule.
			boolean condicion = (((((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("HIJOSCJA1")), Double.valueOf(0), "G", 2)).booleanValue()) && (((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("HIJOSCJA1")), Double.valueOf(2), "L", 2)).booleanValue())) || (((((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("HIJOSA1")), Double.valueOf(0), "G", 2)).booleanValue()) && (((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("HIJOSA1")), Double.valueOf(2), "L", 2)).booleanValue()))));


			if(condicion) {	
				retorno =refProcesadorReglas.ejecutarFuncion("error", new Object[] {codigoError, tipoError, campoError});
			} else  
				return true;
			return ((Boolean)retorno).booleanValue();
		}
		catch (Exception Ex) {
			mostrarError("regla16107", Ex);
			return false;
		}
	}

	/**
	 * Con declaración no individual y casado, MENORCJA1 y HIJOSCJA1 pasan a estado true;
	 * si no, a estado false y valor 0.
	 * 
	 */
	public boolean regla16108() {
		try { 
			Double vv = null;
			String dTrozoTemporal_1 = "INDV";
			String dTrozoTemporal_2 = "CASADO";
			// setst receives the whole semicolon-separated list in a single call. The value write
			// below splits it and writes each field separately.
			String dTrozoTemporal_3 = "MENORCJA1;HIJOSCJA1";
			Boolean dTrozoTemporal_4 = Boolean.valueOf(true);
			Boolean dTrozoTemporal_5 = Boolean.valueOf(false);
			Boolean dTrozoTemporal_7 = Boolean.valueOf(refMotor.obtenerPartidaString(dTrozoTemporal_1));
			// Enabled only when INDV is not "true" and CASADO is "true". Null or any other text
			// counts as false for both.
			if (!dTrozoTemporal_7.booleanValue() && Boolean.valueOf(refMotor.obtenerPartidaString(dTrozoTemporal_2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_3,dTrozoTemporal_4});
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_3,dTrozoTemporal_5});
				vv = Double.valueOf(0);
			} boolean ret = true;

			if (vv != null) {
				String ta[] = dTrozoTemporal_3.split(";");
				for (int i = 0; i < ta.length; i++) {
					// Writes stop at the first failure and return false; fields after it in the
					// list keep their old values.
					ret = ret && refMotor.establecerPartida(ta[i], vv);
					if (!ret) { return ret; }
				}
			} 
			return ret;
		} catch (Exception Ex) {
			mostrarError("regla16108", Ex);
			return false;
		}
	}

	/**
	 * Comprueba la validez del NIF
	 * 
	 */
	public boolean regla16109() {

		try { 
			Object retorno = null;

			String vVariableNIF1A4 = refMotor.obtenerPartidaString("NIF1A4") ;// Cadena 

			String vResultadoAjustaNIFTemp = (String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {vVariableNIF1A4});

			String codigoError="WIN004";
			String tipoError="E";
			String campoError="";


			// Opposite polarity to regla15602: this passes when the condition holds and raises
			// WIN004 otherwise. An empty NIF1A4 passes without calling dameTipoNif or esNIFBueno.
			// The type check uses the adjusted NIF with "H" against 1, while esNIFBueno gets the
			// raw value.
			boolean condicion = (refMotor.obtenerPartidaString("NIF1A4").equals("")) || ((((Boolean)Operaciones.evaluarOperacion((Integer) refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[] {vResultadoAjustaNIFTemp}), Double.valueOf(1),"H",2)).booleanValue())&&((Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[] {vVariableNIF1A4})).booleanValue());


			if(condicion) {  
				return true;
			} else {	
				retorno = refProcesadorReglas.ejecutarFuncion("error", new Object[] {codigoError, tipoError, campoError});
			} 
			return ((Boolean)retorno).booleanValue();
		}
		catch (Exception Ex) {
			mostrarError("regla16109", Ex);
			return false;
		}
	}

	/**
	 * Si CO2AR1 es 0, NUM1AR1 pasa a estado false y valor 0; si no, a estado true.
	 * 
	 */
	public boolean regla16110() {
		try { 
			Integer vv = null;
			String dTrozoTemporal_1 = "=";
			String dTrozoTemporal_2 = "CO2AR1";
			String dTrozoTemporal_3 = "0";
			String dTrozoTemporal_4 = "NUM1AR1";
			Boolean dTrozoTemporal_5 = Boolean.valueOf(false);
			Boolean dTrozoTemporal_6 = Boolean.valueOf(true);

			// Same pattern as regla16100, driven by CO2AR1 and acting on NUM1AR1.
			if (((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString(dTrozoTemporal_2)), Double.valueOf(dTrozoTemporal_3), dTrozoTemporal_1, 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_4,dTrozoTemporal_5});
				vv = Integer.valueOf(0);

			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_4,dTrozoTemporal_6});
			} boolean ret = true;
			if (vv != null) 
				ret = refMotor.establecerPartida("NUM1AR1", vv);

			return ret;
		} catch (Exception Ex) {
			mostrarError("regla16110", Ex);
			return false;
		}
	}

	/**
	 * Con declaración individual y DECFAL vacío, BIUFAR1 pasa a estado true;
	 * si no, a estado false y valor false.
	 * 
	 */
	public boolean regla16111() {
		try { 
			Boolean vv = null;
			String dTrozoTemporal_1 = "BIUFAR1";
			Boolean dTrozoTemporal_2 = Boolean.valueOf(true);
			Boolean dTrozoTemporal_3 = Boolean.valueOf(false);
			// DECFAL must be exactly empty; a single space counts as filled and disables BIUFAR1.
			if ((Boolean.valueOf(refMotor.obtenerPartidaString("INDV")).booleanValue()) && (refMotor.obtenerPartidaString("DECFAL").equals(""))) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_1,dTrozoTemporal_2});
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_1,dTrozoTemporal_3});
				vv = Boolean.valueOf(false);
			} boolean ret = true;
			if (vv != null) 
				ret = refMotor.establecerPartida("BIUFAR1", vv);
			return ret;
		} catch (Exception Ex) {
			mostrarError("regla16111", Ex);
			return false;
		}
	}

	/**
	 * Si CO2AR3 es 0, NUM1AR3 pasa a estado false y valor 0; si no, a estado true.
	 * 
	 */
	public boolean regla16113() {
		try { 
			Integer vv = null;
			String dTrozoTemporal_1 = "=";
			String dTrozoTemporal_2 = "CO2AR3";
			String dTrozoTemporal_3 = "0";
			String dTrozoTemporal_4 = "NUM1AR3";
			Boolean dTrozoTemporal_5 = Boolean.valueOf(false);
			Boolean dTrozoTemporal_6 = Boolean.valueOf(true);

			// Same pattern as regla16100, driven by CO2AR3 and acting on NUM1AR3.
			if (((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString(dTrozoTemporal_2)), Double.valueOf(dTrozoTemporal_3), dTrozoTemporal_1, 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_4,dTrozoTemporal_5});
				vv = Integer.valueOf(0);

			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_4,dTrozoTemporal_6});
			} boolean ret = true;
			if (vv != null) 
				ret = refMotor.establecerPartida("NUM1AR3", vv);

			return ret;
		} catch (Exception Ex) {
			mostrarError("regla16113", Ex);
			return false;
		}
	}

	/**
	 * Con declaración individual y DECFAL vacío, BIUFAR3 pasa a estado true;
	 * si no, a estado false y valor false.
	 * 
	 */
	public boolean regla16114() {
		try { 
			Boolean vv = null;
			String dTrozoTemporal_1 = "BIUFAR3";
			Boolean dTrozoTemporal_2 = Boolean.valueOf(true);
			Boolean dTrozoTemporal_3 = Boolean.valueOf(false);
			// Same condition as regla16111, acting on BIUFAR3.
			if ((Boolean.valueOf(refMotor.obtenerPartidaString("INDV")).booleanValue()) && (refMotor.obtenerPartidaString("DECFAL").equals(""))) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_1,dTrozoTemporal_2});
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_1,dTrozoTemporal_3});
				vv = Boolean.valueOf(false);
			} boolean ret = true;
			if (vv != null) 
				ret = refMotor.establecerPartida("BIUFAR3", vv);
			return ret;
		} catch (Exception Ex) {
			mostrarError("regla16114", Ex);
			return false;
		}
	}

	/**
	 * Ajusta el NIF introducido en NIF1A4
	 * 
	 */
	public boolean regla16115() {
		try { 
			Object vv = null;
			String vVariableNIF1A4Temp = refMotor.obtenerPartidaString("NIF1A4");

			// An empty NIF1A4 returns true before ajustaNIF is called. A null result below leaves
			// the field as it is.
			if(!(!refMotor.obtenerPartidaString("NIF1A4").equals(""))) 
				return true; 
			String vResultadoAjustaNIFTemp = (String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {vVariableNIF1A4Temp});

			boolean ret = true;
			if (vResultadoAjustaNIFTemp != null) 
				ret = refMotor.establecerPartida("NIF1A4", vResultadoAjustaNIFTemp);

			return ret;

		} catch (Exception Ex) {
			mostrarError("regla16115", Ex);
			return false;
		}
	}

	/**
	 * Si IMP1A4 es 0, NIF1A4 pasa a estado false y se vacía; si no, a estado true.
	 * 
	 */
	public boolean regla16120() {
		try { 
			String vv = null;
			String dTrozoTemporal_1 = "=";
			String dTrozoTemporal_2 = "IMP1A4";
			String dTrozoTemporal_3 = "0";
			String dTrozoTemporal_4 = "NIF1A4";
			Boolean dTrozoTemporal_5 = Boolean.valueOf(false);
			Boolean dTrozoTemporal_6 = Boolean.valueOf(true);

			if (((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString(dTrozoTemporal_2)), Double.valueOf(dTrozoTemporal_3), dTrozoTemporal_1, 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_4,dTrozoTemporal_5});
				// Writing an empty string clears NIF1A4. An empty NIF1A4 is skipped by regla16115
				// and accepted by regla16109.
				vv = "";

			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_4,dTrozoTemporal_6});
			} boolean ret = true;
			if (vv != null) 
				ret = refMotor.establecerPartida("NIF1A4", vv);

			return ret;
		} catch (Exception Ex) {
			mostrarError("regla16120", Ex);
			return false;
		}
	}

	/**
	 * Con declaración no individual y casado, C01A7 pasa a estado true;
	 * si no, a estado false y valor 0.
	 * 
	 */
	public boolean regla16125() {
		try { 
			Double vv = null;
			String dTrozoTemporal_1 = "INDV";
			String dTrozoTemporal_2 = "CASADO";
			String dTrozoTemporal_3 = "C01A7";
			Boolean dTrozoTemporal_4 = Boolean.valueOf(true);
			Boolean dTrozoTemporal_5 = Boolean.valueOf(false);
			Boolean dTrozoTemporal_7 = Boolean.valueOf(refMotor.obtenerPartidaString(dTrozoTemporal_1));
			if (!dTrozoTemporal_7.booleanValue() && Boolean.valueOf(refMotor.obtenerPartidaString(dTrozoTemporal_2)).booleanValue())
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_3,dTrozoTemporal_4});
			else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_3,dTrozoTemporal_5});
				// This rule writes a Double 0, while the NUM rules write an Integer 0.
				vv = Double.valueOf(0); 
			} boolean ret = true;
			if (vv != null)
				ret = refMotor.establecerPartida("C01A7", vv);

			return ret;
		} catch (Exception Ex) {
			mostrarError("regla16125", Ex);
			return false;
		}
	}

	/**
	 * Si C02A7 es 0, NUM1A7 pasa a estado false y valor 0; si no, a estado true.
	 * 
	 */
	public boolean regla16210() {
		try { 
			Integer vv = null;
			String dTrozoTemporal_1 = "=";
			String dTrozoTemporal_2 = "C02A7";
			String dTrozoTemporal_3 = "0";
			String dTrozoTemporal_4 = "NUM1A7";
			Boolean dTrozoTemporal_5 = Boolean.valueOf(false);
			Boolean dTrozoTemporal_6 = Boolean.valueOf(true);

			// Same fields, comparison and effect as regla16102.
			if (((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString(dTrozoTemporal_2)), Double.valueOf(dTrozoTemporal_3), dTrozoTemporal_1, 2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_4,dTrozoTemporal_5});
				vv = Integer.valueOf(0);

			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_4,dTrozoTemporal_6});
			} boolean ret = true;
			if (vv != null) 
				ret = refMotor.establecerPartida("NUM1A7", vv);

			return ret;
		} catch (Exception Ex) {
			mostrarError("regla16210", Ex);
			return false;
		}
	}

	/**
	 * Si CASADO, REQA9 pasa a estado false y valor false; si no, a estado true.
	 * 
	 */
	public boolean regla16215() {
		try { 
			Boolean vv = null;
			String dTrozoTemporal_1 = "REQA9";
			Boolean dTrozoTemporal_2 = Boolean.valueOf(false);
			Boolean dTrozoTemporal_3 = Boolean.valueOf(true);

			// The Boolean from valueOf is unboxed by the if. A CASADO other than "true" enables
			// REQA9 without changing its value.
			if (Boolean.valueOf(refMotor.obtenerPartidaString("CASADO"))) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_1,dTrozoTemporal_2});
				vv = Boolean.valueOf(false);

			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {dTrozoTemporal_1,dTrozoTemporal_3});
			} boolean ret = true;
			if (vv != null) 
				ret = refMotor.establecerPartida("REQA9", vv);

			return ret;
		} catch (Exception Ex) {
			mostrarError("regla16215", Ex);
			return false;
		}
	}

	/**
	 * Pide confirmación si VAL31A12 es mayor que 2000
	 * 
	 */
	public boolean regla16220() {

		try {
			Object retorno = null;
			String codigoconfirm = "100P275";
			String textoconfirm = "";

			// VAL31A12 must parse as a number or the rule fails. With "G" against 2000, a value of
			// 2000 goes through without confirmation and 2000.01 asks for 100P275.
			boolean condicion = ((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("VAL31A12")), Double.valueOf(2000), "G", 2)).booleanValue();


			if(condicion) {
				retorno =refProcesadorReglas.ejecutarFuncion("confirmar", new Object[] {codigoconfirm, textoconfirm});
			} else  
				return true;
			return ((Boolean)retorno).booleanValue();
		}
		catch (Exception Ex) {
			mostrarError("regla16220", Ex);
			return false;
		}
	}

    
    public boolean regla16225() {
       try {
           // The type of valor decides what establecerPartida receives: Double 0.0 here, Integer 0
           // or an empty String in other rules.
           Double valor = null;
           String campoDest = "CO1AR1";
           Boolean ddvIf = true;
           Boolean ddvElse = false;
           // Boolean.valueOf gives true only for "true" in any case; null, empty or any other text
           // counts as false. Example: CASADO "TRUE" with INDV "false" takes the first branch and
           // leaves CO1AR1 untouched. CASADO "true" with INDV "true" sets the flag false and
           // writes 0.0.
           if (
               (
                   Boolean.valueOf((String)refMotor.obtenerPartidaString("CASADO")).booleanValue() 
                   && !((Boolean)Boolean.valueOf((String)refMotor.obtenerPartidaString("INDV")).booleanValue())
               )
           ) refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvIf});
           else {
               refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvElse});
               valor = 0.0;
           }
           boolean retorno = true;
           // Nothing is written while valor is null, so the enabling branch keeps whatever the
           // field already holds.
           if (valor != null) retorno = retorno  && refMotor.establecerPartida("CO1AR1", valor);
           return retorno;
       }catch (Exception e) { mostrarError("regla16225", e); return false; }
    }
    
    
    public boolean regla16230() {
       try {
           Double valor = null;
           String campoDest = "CO1AR2";
           Boolean ddvIf = true;
           Boolean ddvElse = false;
           if (
               (
                   Boolean.valueOf((String)refMotor.obtenerPartidaString("CASADO")).booleanValue() 
                   && !((Boolean)Boolean.valueOf((String)refMotor.obtenerPartidaString("INDV")).booleanValue())
               )
           ) refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvIf});
           else {
               refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvElse});
               valor = 0.0;
           }
           boolean retorno = true;
           if (valor != null) retorno = retorno  && refMotor.establecerPartida("CO1AR2", valor);
           return retorno;
       }catch (Exception e) { mostrarError("regla16230", e); return false; }
    }
    
    
    public boolean regla16235() {
       try {
           Integer valor = null;
           String campoDest = "CONVAR2";
           // The flags are inverted here: a zero CO2AR2 sets CONVAR2's flag false and clears it to
           // 0. Any other amount sets the flag true and keeps the stored value.
           Boolean ddvIf = false;
           Boolean ddvElse = true;
           // Double.valueOf throws on null, empty or non-numeric text, so a blank CO2AR2 makes the
           // rule return false instead of taking either branch.
           if (
               (Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)refMotor.obtenerPartidaString("CO2AR2")), 0.0, "=",2)
                  ) {
                       refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvIf});
                       valor = 0;
           }
           else refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvElse});
           boolean retorno = true;
           if (valor != null) retorno = retorno  && refMotor.establecerPartida("CONVAR2", valor);
           return retorno;
       }catch (Exception e) { mostrarError("regla16235", e); return false; }
    }
    
    
    public boolean regla16240() {
       try {
           Double valor = null;
           String campoDest = "CO1AR3";
           Boolean ddvIf = true;
           Boolean ddvElse = false;
           // Same result as regla16225 with the operands swapped, so INDV is read first and CASADO
           // is not read when INDV is "true".
           if (
               (
                   !((Boolean)Boolean.valueOf((String)refMotor.obtenerPartidaString("INDV")).booleanValue()) 
                   && Boolean.valueOf((String)refMotor.obtenerPartidaString("CASADO")).booleanValue()
               )
           ) refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvIf});
           else {
               refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvElse});
               valor = 0.0;
           }
           boolean retorno = true;
           if (valor != null) retorno = retorno  && refMotor.establecerPartida("CO1AR3", valor);
           return retorno;
       }catch (Exception e) { mostrarError("regla16240", e); return false; }
    }
    
    
    public boolean regla16245() {
       try {
           Double valor = null;
           String campoDest = "C01PA1";
           Boolean ddvIf = true;
           Boolean ddvElse = false;
           if (
               (
                   Boolean.valueOf((String)refMotor.obtenerPartidaString("CASADO")).booleanValue() 
                   && !((Boolean)Boolean.valueOf((String)refMotor.obtenerPartidaString("INDV")).booleanValue())
               )
           ) refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvIf});
           else {
               refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvElse});
               valor = 0.0;
           }
           boolean retorno = true;
           if (valor != null) retorno = retorno  && refMotor.establecerPartida("C01PA1", valor);
           return retorno;
       }catch (Exception e) { mostrarError("regla16245", e); return false; }
    }
    
    
    public boolean regla16250() {
       try {
           Integer valor = null;
           String campoDest = "NUM1PA1";
           Boolean ddvIf = false;
           Boolean ddvElse = true;
           if (
               (Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)refMotor.obtenerPartidaString("C02PA1")), 0.0, "=",2)
                  ) {
                       refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvIf});
                       valor = 0;
           }
           else refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvElse});
           boolean retorno = true;
           if (valor != null) retorno = retorno  && refMotor.establecerPartida("NUM1PA1", valor);
           return retorno;
       }catch (Exception e) { mostrarError("regla16250", e); return false; }
    }
    
    
    public boolean regla16255() {
       try {
           Integer valor = null;
           String campoDest = "PORPA4";
           Boolean ddvIf = false;
           Boolean ddvElse = true;
           if (
               !((Boolean)Boolean.valueOf((String)refMotor.obtenerPartidaString("DECPA4")).booleanValue())) 
            {
                   refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvIf});
                   valor = 0;
           }
           else refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvElse});
           boolean retorno = true;
           if (valor != null) retorno = retorno  && refMotor.establecerPartida("PORPA4", valor);
           return retorno;
       }catch (Exception e) { mostrarError("regla16255", e); return false; }
    }
    
    
    public boolean regla16260() {
       try {
           String valor = null;
           String campoDest = "NIF1PA5";
           Boolean ddvIf = false;
           Boolean ddvElse = true;
           if (
               (Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)refMotor.obtenerPartidaString("IMP1PA5")), 0.0, "=",2)
                  ) {
                       refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvIf});
                       // A zero IMP1PA5 clears the NIF to an empty string, which regla16280 then
                       // accepts and regla16286 leaves alone.
                       valor = "";
           }
           else refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvElse});
           boolean retorno = true;
           if (valor != null) retorno = retorno  && refMotor.establecerPartida("NIF1PA5", valor);
           return retorno;
       }catch (Exception e) { mostrarError("regla16260", e); return false; }
    }
    
    
    public boolean regla16265() {
       try {
           String valor = null;
           String campoDest = "NIF2PA5";
           Boolean ddvIf = false;
           Boolean ddvElse = true;
           if (
               (Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)refMotor.obtenerPartidaString("IMP2PA5")), 0.0, "=",2)
                  ) {
                       refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvIf});
                       valor = "";
           }
           else refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvElse});
           boolean retorno = true;
           if (valor != null) retorno = retorno  && refMotor.establecerPartida("NIF2PA5", valor);
           return retorno;
       }catch (Exception e) { mostrarError("regla16265", e); return false; }
    }
    
    
    public boolean regla16270() {
       try {
           Integer valor = null;
           String campoDest = "MR1PA5";
           Boolean ddvIf = false;
           Boolean ddvElse = true;
           if (
               (Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)refMotor.obtenerPartidaString("IMP1PA5")), 0.0, "=",2)
                  ) {
                       refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvIf});
                       // Same IMP1PA5 zero test as regla16260, clearing MR1PA5 to Integer 0.
                       valor = 0;
           }
           else refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvElse});
           boolean retorno = true;
           if (valor != null) retorno = retorno  && refMotor.establecerPartida("MR1PA5", valor);
           return retorno;
       }catch (Exception e) { mostrarError("regla16270", e); return false; }
    }
    
    
    public boolean regla16275() {
       try {
           Integer valor = null;
           String campoDest = "MR2PA5";
           Boolean ddvIf = false;
           Boolean ddvElse = true;
           if (
               (Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)refMotor.obtenerPartidaString("IMP2PA5")), 0.0, "=",2)
                  ) {
                       refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvIf});
                       // Same IMP2PA5 zero test as regla16265, clearing MR2PA5 to Integer 0.
                       valor = 0;
           }
           else refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvElse});
           boolean retorno = true;
           if (valor != null) retorno = retorno  && refMotor.establecerPartida("MR2PA5", valor);
           return retorno;
       }catch (Exception e) { mostrarError("regla16275", e); return false; }
    }
    
    
    public boolean regla16280() {
       try {
           // Si el NIF informado no es valido se registra el error WIN004
           String nif = refMotor.obtenerPartidaString("NIF1PA5");
           String nifAjustado = null;
           // ajustaNIF runs even for an empty NIF, but its result is only used when the field is
           // filled, because the && stops at the emptiness check.
           nifAjustado = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[] {nif});
           String codigoError = "WIN004";
           String formato = "E";
           String parametro = "";
           // The rule passes when NIF1PA5 is empty. Otherwise it fails if the "H" test of
           // dameTipoNif on the adjusted NIF against 1.0 is false, or if esNIFBueno rejects the
           // unadjusted text. On failure, the result of the "error" call with WIN004 becomes the
           // rule's return value.
           boolean valorRetorno = !(
                   (
                       !(refMotor.obtenerPartidaString("NIF1PA5").equals("")) 
                       && (
                           (
                               !((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif",new Object[] {nifAjustado}),1.0,"H",2)).booleanValue() || !((Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno",new Object[] {nif})).booleanValue()
                           )
                       ) 
                   )
               ) ? true:((Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[] {codigoError,formato,parametro})).booleanValue();
           return valorRetorno;
       }catch (Exception e) { mostrarError("regla16280", e); return false; }
    }
    
    
    public boolean regla16281() {
       try {
           // Si el NIF informado no es valido se registra el error WIN004
           String nif = refMotor.obtenerPartidaString("NIF2PA5");
           String nifAjustado = null;
           nifAjustado = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[] {nif});
           String codigoError = "WIN004";
           String formato = "E";
           String parametro = "";
           // Same check as regla16280, applied to NIF2PA5.
           boolean valorRetorno = !(
                   (
                       !(refMotor.obtenerPartidaString("NIF2PA5").equals("")) 
                       && (
                           (
                               !((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif",new Object[] {nifAjustado}),1.0,"H",2)).booleanValue() || !((Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno",new Object[] {nif})).booleanValue()
                           )
                       ) 
                   )
               ) ? true:((Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[] {codigoError,formato,parametro})).booleanValue();
           return valorRetorno;
       }catch (Exception e) { mostrarError("regla16281", e); return false; }
    }
    
    
    public boolean regla16286() {
       try {
           // Guarda el NIF ajustado cuando esta informado
           Object ddvElse = null;
           String nif = refMotor.obtenerPartidaString("NIF1PA5");
           // An empty NIF is kept as it is and the rule passes. A null from obtenerPartidaString
           // throws here and the rule returns false.
           if (refMotor.obtenerPartidaString("NIF1PA5").equals("")) return true;
           String valor = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[] {nif});
           boolean retorno = true;
           // If ajustaNIF returns null, the stored NIF stays unchanged.
           if (valor != null) retorno = retorno  && refMotor.establecerPartida("NIF1PA5", valor);
           return retorno;
       }catch (Exception e) { mostrarError("regla16286", e); return false; }
    }
    
    
    public boolean regla16287() {
       try {
           // Guarda el NIF ajustado cuando esta informado
           Object ddvElse = null;
           String nif = refMotor.obtenerPartidaString("NIF2PA5");
           // Same as regla16286 for NIF2PA5: an empty value passes without a write.
           if (refMotor.obtenerPartidaString("NIF2PA5").equals("")) return true;
           String valor = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[] {nif});
           boolean retorno = true;
           if (valor != null) retorno = retorno  && refMotor.establecerPartida("NIF2PA5", valor);
           return retorno;
       }catch (Exception e) { mostrarError("regla16287", e); return false; }
    }
    
    
    public boolean regla16290() {
       try {
           Double valor = null;
           String campoDest = "C01PA9";
           Boolean ddvIf = true;
           Boolean ddvElse = false;
           if (
               (
                   Boolean.valueOf((String)refMotor.obtenerPartidaString("CASADO")).booleanValue() 
                   && !((Boolean)Boolean.valueOf((String)refMotor.obtenerPartidaString("INDV")).booleanValue())
               )
           ) refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvIf});
           else {
               refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvElse});
               valor = 0.0;
           }
           boolean retorno = true;
           if (valor != null) retorno = retorno  && refMotor.establecerPartida("C01PA9", valor);
           return retorno;
       }catch (Exception e) { mostrarError("regla16290", e); return false; }
    }
    
    
    public boolean regla16295() {
       try {
           Integer valor = null;
           String campoDest = "NUM1PA9";
           Boolean ddvIf = false;
           Boolean ddvElse = true;
           if (
               (Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)refMotor.obtenerPartidaString("C02PA9")), 0.0, "=",2)
                  ) {
                       refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvIf});
                       valor = 0;
           }
           else refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvElse});
           boolean retorno = true;
           if (valor != null) retorno = retorno  && refMotor.establecerPartida("NUM1PA9", valor);
           return retorno;
       }catch (Exception e) { mostrarError("regla16295", e); return false; }
    }
    
    
    public boolean regla16300() {
       try {
           Double valor = null;
           String campoDest = "C01PA10";
           Boolean ddvIf = true;
           Boolean ddvElse = false;
           if (
               (
                   Boolean.valueOf((String)refMotor.obtenerPartidaString("CASADO")).booleanValue() 
                   && !((Boolean)Boolean.valueOf((String)refMotor.obtenerPartidaString("INDV")).booleanValue())
               )
           ) refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvIf});
           else {
               refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvElse});
               valor = 0.0;
           }
           boolean retorno = true;
           if (valor != null) retorno = retorno  && refMotor.establecerPartida("C01PA10", valor);
           return retorno;
       }catch (Exception e) { mostrarError("regla16300", e); return false; }
    }
    
    
    public boolean regla16305() {
       try {
           Integer valor = null;
           String campoDest = "NUM1PA10";
           Boolean ddvIf = false;
           Boolean ddvElse = true;
           if (
               (Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)refMotor.obtenerPartidaString("C02PA10")), 0.0, "=",2)
                  ) {
                       refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvIf});
                       valor = 0;
           }
           else refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvElse});
           boolean retorno = true;
           if (valor != null) retorno = retorno  && refMotor.establecerPartida("NUM1PA10", valor);
           return retorno;
       }catch (Exception e) { mostrarError("regla16305", e); return false; }
    }
    
    
    public boolean regla16310() {
       try {
           // Both fields, separated by ';', go to setst in a single call.
           String campoDest = "CAT1PA11;CAT2PA11";
           Boolean ddvIf = true;
           Boolean ddvElse = false;
           // This condition is true unless CASADO is false and INDV is true, so it is not the
           // married-and-not-individual test used elsewhere. With CASADO "false" and INDV "false",
           // both CAT fields get true here, while regla16225 clears CO1AR1 to 0.0. Only the flag
           // is set; no value is written.
           if (
               !(
                   !((Boolean)Boolean.valueOf((String)refMotor.obtenerPartidaString("CASADO")).booleanValue()) 
                   && Boolean.valueOf((String)refMotor.obtenerPartidaString("INDV")).booleanValue()
               )
           ) refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvIf});
           else refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvElse});
           boolean retorno = true;
           return retorno;
       }catch (Exception e) { mostrarError("regla16310", e); return false; }
    }
    
    
    public boolean regla16315() {
       try {
           boolean retorno = true;
           if (!retorno) return true;
           // The rule reports true unless preCalcPA11a throws; the function's return value is not
           // used.
           refProcesadorReglas.ejecutarFuncion("preCalcPA11a",new Object[] {});
           return retorno;
       }catch (Exception e) { mostrarError("regla16315", e); return false; }
    }
    
    
    public boolean regla16320() {
       try {
           boolean retorno = true;
           if (!retorno) return true;
           refProcesadorReglas.ejecutarFuncion("preCalcPA11b",new Object[] {});
           return retorno;
       }catch (Exception e) { mostrarError("regla16320", e); return false; }
    }
    
    
    public boolean regla16325() {
       try {
           boolean retorno = true;
           if (!retorno) return true;
           refProcesadorReglas.ejecutarFuncion("preCalcPA11c",new Object[] {});
           return retorno;
       }catch (Exception e) { mostrarError("regla16325", e); return false; }
    }
    
    
    public boolean regla16330() {
       try {
           boolean retorno = true;
           if (!retorno) return true;
           refProcesadorReglas.ejecutarFuncion("preCalcPA11d",new Object[] {});
           return retorno;
       }catch (Exception e) { mostrarError("regla16330", e); return false; }
    }
    
    
    public boolean regla16335() {
       try {
           String campoDest = "REQPA12";
           Boolean ddvIf = true;
           if (
               !((Boolean)Boolean.valueOf((String)refMotor.obtenerPartidaString("CASADO")).booleanValue())) refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvIf});
           else refProcesadorReglas.ejecutarFuncion("preCalcPA12a",new Object[] {});
           boolean retorno = true;
           return retorno;
       }catch (Exception e) { mostrarError("regla16335", e); return false; }
    }
    
    
    public boolean regla16340() {
       try {
           String campoDest = "IMPPA12";
           Boolean ddvIf = true;
           if (
               Boolean.valueOf((String)refMotor.obtenerPartidaString("REQPA12"))) refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvIf});
           else refProcesadorReglas.ejecutarFuncion("preCalcPA12b",new Object[] {});
           boolean retorno = true;
           return retorno;
       }catch (Exception e) { mostrarError("regla16340", e); return false; }
    }
    
    
    public boolean regla16342() {
       try {
           Integer valor = null;
           // The ';'-separated list names both targets in one setst call; the loop below writes
           // them one by one.
           String campoDest = "MENORCJPA13;HIJOSCJPA13";
           Boolean ddvIf = true;
           Boolean ddvElse = false;
           if (
               (
                   Boolean.valueOf((String)refMotor.obtenerPartidaString("CASADO")).booleanValue() 
                   && !((Boolean)Boolean.valueOf((String)refMotor.obtenerPartidaString("INDV")).booleanValue())
               )
           ) refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvIf});
           else {
               refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvElse});
               valor = 0;
           }
           boolean retorno = true;
           // Both fields get the same Integer 0. The loop stops at the first failed write, so
           // HIJOSCJPA13 is not written if MENORCJPA13 fails.
           if (valor != null){ 
           String nombreIndicadores[] = {"MENORCJPA13","HIJOSCJPA13"};
               for(int i = 0; i < nombreIndicadores.length; i++){
                  retorno = retorno && refMotor.establecerPartida(nombreIndicadores[i], valor);
                  if (!retorno) return retorno;
               }
           }
           return retorno;
       }catch (Exception e) { mostrarError("regla16342", e); return false; }
    }
    
    
    public boolean regla16344() {
       try {
           Integer valor = null;
           String campoDest = "NUM1IB1";
           Boolean ddvIf = true;
           Boolean ddvElse = false;
           // Same married and not individual test as regla16225, writing Integer 0 to NUM1IB1 when
           // it fails.
           if (
               (
                   Boolean.valueOf((String)refMotor.obtenerPartidaString("CASADO")).booleanValue() 
                   && !((Boolean)Boolean.valueOf((String)refMotor.obtenerPartidaString("INDV")).booleanValue())
               )
           ) refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvIf});
           else {
               refProcesadorReglas.ejecutarFuncion("setst", new Object[] {campoDest, ddvElse});
               valor = 0;
           }
           boolean retorno = true;
           if (valor != null) retorno = retorno  && refMotor.establecerPartida("NUM1IB1", valor);
           return retorno;
       }catch (Exception e) { mostrarError("regla16344", e); return false; }
    }
    
    
    public boolean regla16345() {
       try {
           // Si el NIF informado no es valido se registra el error WIN004
           String nif = refMotor.obtenerPartidaString("NIFIB4");
           String nifAjustado = null;
           nifAjustado = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[] {nif});
           String codigoError = "WIN004";
           String formato = "E";
           String parametro = "";
           // Same check as regla16280, applied to NIFIB4.
           boolean valorRetorno = !(
                   (
                       !(refMotor.obtenerPartidaString("NIFIB4").equals("")) 
                       && (
                           (
                               !((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif",new Object[] {nifAjustado}),1.0,"H",2)).booleanValue() || !((Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno",new Object[] {nif})).booleanValue()
                           )
                       ) 
                   )
               ) ? true:((Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[] {codigoError,formato,parametro})).booleanValue();
           return valorRetorno;
       }catch (Exception e) { mostrarError("regla16345", e); return false; }
    }
    
    
    public boolean regla16346() {
       try {
           // Guarda el NIF ajustado cuando esta informado
           Object ddvElse = null;
           String nif = refMotor.obtenerPartidaString("NIFIB4");
           // Same as regla16286 for NIFIB4: an empty value passes without a write.
           if (refMotor.obtenerPartidaString("NIFIB4").equals("")) return true;
           String valor = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[] {nif});
           boolean retorno = true;
           if (valor != null) retorno = retorno  && refMotor.establecerPartida("NIFIB4", valor);
           return retorno;
       }catch (Exception e) { mostrarError("regla16346", e); return false; }
    }


	public boolean regla16350() {
		boolean resultado = true;
		try {

			String s_partidas = "";

			Integer iIndividual = null;



			s_partidas = "UF1IB5;UF2IB5";

			// Enabled when INDV is not true and either CASADO is true or PH18 compares "=" to 1.
			// Boolean.valueOf gives true only for "true" in any case, so "1", "" or null count as
			// false. A PH18 that is not an integer string (such as "" or "1.0") throws here,
			// before either setst call, and the rule returns false.
			if ((!Boolean.valueOf(refMotor.obtenerPartidaString("INDV")).booleanValue() && (Boolean.valueOf(refMotor.obtenerPartidaString("CASADO"))
					.booleanValue() || ((Boolean) Operaciones.evaluarOperacion(new Integer(
					refMotor.obtenerPartidaString("PH18")), new Double(1), "=", 2)).booleanValue()))) {
				// setst takes the whole ';'-separated list in one call, while establecerPartida
				// takes one name at a time, which is why the list is split below.
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { s_partidas, Boolean.TRUE });
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { s_partidas, Boolean.FALSE });
				iIndividual = new Integer(0);
			}


			// A null iIndividual is the flag for "field left enabled". Only the disabled branch
			// sets it, so enabled fields keep whatever value they already had.
			if (iIndividual != null) {
				String[] sPartida = s_partidas.split(";");

				for (int i = 0; i < sPartida.length; i++) {
					// Writing stops at the first field that establecerPartida refuses. For
					// example, if UF1IB5 fails, UF2IB5 is not zeroed and the rule returns false.
					resultado = resultado && refMotor.establecerPartida(sPartida[i], iIndividual);
					if (!resultado) {
						return resultado;
					}

				}
			}

		} catch (Exception error) {
			// Any exception, including a number parse failure or a failed cast of a function
			// result, is reported with the rule's name and becomes false.
			mostrarError("regla16350", error);
			resultado = false;
		}
		return resultado;
	}

	public boolean regla16355() {
		boolean resultado = true;
		try {

			String s_partidas = "";

			Double iIndividual = null;



			s_partidas = "CONCAN4";

			if ((Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")).booleanValue() && !Boolean.valueOf(refMotor.obtenerPartidaString("INDV"))
					.booleanValue())) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { s_partidas, Boolean.TRUE });
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { s_partidas, Boolean.FALSE });
				// The reset value is a Double 0.0 here, whereas NUM fields get an Integer 0.
				iIndividual = new Double(0.0);
			}


			if (iIndividual != null) {
				resultado = refMotor.establecerPartida("CONCAN4", iIndividual);
			}

		} catch (Exception error) {
			mostrarError("regla16355", error);
			resultado = false;
		}
		return resultado;
	}

	public boolean regla16360() {
		boolean resultado = true;
		try {

			String s_partidas = "";

			Integer iIndividual = null;


			s_partidas = "NUM1CAN4";

			// The branches are inverted compared with the neighbouring rules. A DECCAN4 equal to 0
			// disables and zeroes NUM1CAN4, and any other value enables it. An empty DECCAN4
			// throws while it is being parsed.
			if (((Boolean) Operaciones.evaluarOperacion(new Double(refMotor.obtenerPartidaString("DECCAN4")), new Double(0.0), "=",
					2)).booleanValue()) {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { s_partidas, Boolean.FALSE });
				iIndividual = new Integer(0);
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] { s_partidas, Boolean.TRUE });
			}


			if (iIndividual != null) {
				resultado = refMotor.establecerPartida("NUM1CAN4", iIndividual);
			}

		} catch (Exception error) {
			mostrarError("regla16360", error);
			resultado = false;
		}
		return resultado;
	}

	public boolean regla16365() {
		boolean resultado = true;
		try {
			
			String s_partidas = "";
			
			Double iIndividual = null;
			
			
			
			s_partidas = "CO1CAN7";
			
			// Same enabling test as regla16355 through regla16371: enabled only when CASADO is
			// true and INDV is not. Otherwise the field is disabled and set to 0.0.
			if (   Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")).booleanValue() && 
					!Boolean.valueOf(refMotor.obtenerPartidaString("INDV")).booleanValue() ) 
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.TRUE});
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.FALSE});
				iIndividual = new Double(0.0);
			}
			
			
			if (iIndividual != null)
			{
				resultado = refMotor.establecerPartida("CO1CAN7", iIndividual);
			}
			
		} catch (Exception error) {
			mostrarError("regla16365", error);
			resultado = false;
		}
		return resultado;
	}


	public boolean regla16366() {
		boolean resultado = true;
		try {
			
			String s_partidas = "";
			
			Double iIndividual = null;


			
			s_partidas = "CO2CAN7";
			
			if (   Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")).booleanValue() && 
					!Boolean.valueOf(refMotor.obtenerPartidaString("INDV")).booleanValue() ) 
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.TRUE});
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.FALSE});
				iIndividual = new Double(0.0);
			}
			
			
			if (iIndividual != null)
			{
				resultado = refMotor.establecerPartida("CO2CAN7", iIndividual);
			}
			
		} catch (Exception error) {
			mostrarError("regla16366", error);
			resultado = false;
		}
		return resultado;
	}

	public boolean regla16367() {
		boolean resultado = true;
		try {
			
			String s_partidas = "";
			
			Double iIndividual = null;
			
			
			
			s_partidas = "CO3CAN7";
			
			if (   Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")).booleanValue() && 
					!Boolean.valueOf(refMotor.obtenerPartidaString("INDV")).booleanValue() ) 
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.TRUE});
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.FALSE});
				iIndividual = new Double(0.0);
			}
			
			
			if (iIndividual != null)
			{
				resultado = refMotor.establecerPartida("CO3CAN7", iIndividual);
			}
			
		} catch (Exception error) {
			mostrarError("regla16367", error);
			resultado = false;
		}
		return resultado;
	}

	public boolean regla16368() {
		boolean resultado = true;
		try {
			
			String s_partidas = "";
			
			Double iIndividual = null;


			
			s_partidas = "CO4CAN7";
			
			if (   Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")).booleanValue() && 
					!Boolean.valueOf(refMotor.obtenerPartidaString("INDV")).booleanValue() ) 
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.TRUE});
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.FALSE});
				iIndividual = new Double(0.0);
			}
			
			
			if (iIndividual != null)
			{
				resultado = refMotor.establecerPartida("CO4CAN7", iIndividual);
			}
			
		} catch (Exception error) {
			mostrarError("regla16368", error);
			resultado = false;
		}
		return resultado;
	}


	public boolean regla16370() {
		boolean resultado = true;
		try {
			
			String s_partidas = "";
			
			Double iIndividual = null;
			

			
			s_partidas = "DCO1CAN7";
			
			if (   Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")).booleanValue() && 
					!Boolean.valueOf(refMotor.obtenerPartidaString("INDV")).booleanValue() ) 
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.TRUE});
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.FALSE});
				iIndividual = new Double(0.0);
			}
			
			
			if (iIndividual != null)
			{
				resultado = refMotor.establecerPartida("DCO1CAN7", iIndividual);
			}
			
		} catch (Exception error) {
			mostrarError("regla16370", error);
			resultado = false;
		}
		return resultado;
	}


	public boolean regla16371() {
		boolean resultado = true;
		try {
			
			String s_partidas = "";
			
			Double iIndividual = null;
			

			
			s_partidas = "DCO2CAN7";
			
			if (   Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")).booleanValue() && 
					!Boolean.valueOf(refMotor.obtenerPartidaString("INDV")).booleanValue() ) 
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.TRUE});
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.FALSE});
				iIndividual = new Double(0.0);
			}
			
			
			if (iIndividual != null)
			{
				resultado = refMotor.establecerPartida("DCO2CAN7", iIndividual);
			}
			
		} catch (Exception error) {
			mostrarError("regla16371", error);
			resultado = false;
		}
		return resultado;
	}

	public boolean regla16375() {
		boolean resultado = true;
		try {
			
			String s_partidas = "";
			
			Integer iIndividual = null;

			
			
			s_partidas = "NUM1CAN7";
			
			// The four amounts are added pairwise, ((DE1 + DE2) + DE3) + DE4, each step with the
			// same final argument 2. The total is then compared with 0 using "G". Any empty
			// DEnCAN7 throws and the rule returns false.
			if (((Boolean)Operaciones.evaluarOperacion(
						Operaciones.realizarSumaDobles(Operaciones.realizarSumaDobles(Operaciones.realizarSumaDobles(
								new Double(refMotor.obtenerPartidaString("DE1CAN7")), 
								new Double(refMotor.obtenerPartidaString("DE2CAN7")), 2), 
								new Double(refMotor.obtenerPartidaString("DE3CAN7")), 2), 
								new Double(refMotor.obtenerPartidaString("DE4CAN7")), 2), 
						new Double(0), "G", 2)).booleanValue() )
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.TRUE});
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.FALSE});
				iIndividual = new Integer(0);
			}
			
			
			if (iIndividual != null)
			{
				resultado = refMotor.establecerPartida("NUM1CAN7", iIndividual);
			}
			
		} catch (Exception error) {
			mostrarError("regla16375", error);
			resultado = false;
		}
		return resultado;
	}

	public boolean regla16380() {
		boolean resultado = true;
		try {
			
			String s_partidas = "";
			
			Integer iIndividual = null;
			

			
			s_partidas = "NUM1BCAN7";
			
			// Same shape as regla16375, but over only DDE1CAN7 and DDE2CAN7.
			if (((Boolean)Operaciones.evaluarOperacion(
						Operaciones.realizarSumaDobles(
								new Double(refMotor.obtenerPartidaString("DDE1CAN7")), 
								new Double(refMotor.obtenerPartidaString("DDE2CAN7")), 2), 
						new Double(0), "G", 2)).booleanValue() )
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.TRUE});
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.FALSE});
				iIndividual = new Integer(0);
			}
			
			
			if (iIndividual != null)
			{
				resultado = refMotor.establecerPartida("NUM1BCAN7", iIndividual);
			}
			
		} catch (Exception error) {
			mostrarError("regla16380", error);
			resultado = false;
		}
		return resultado;
	}

	public boolean regla16385() {
		boolean resultado = true;
		try {
			
			String s_partidas = "";
			
			
			
			s_partidas = "CAT1CAN10;CAT2CAN10";
			
			// By De Morgan this enables the fields when CASADO is true or INDV is not true. They
			// are disabled only when CASADO is false and INDV is true.
			if (! (!Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")).booleanValue() && Boolean.valueOf(refMotor.obtenerPartidaString("INDV")).booleanValue() ) )
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.TRUE});
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.FALSE});
			}
			
			// This rule never zeroes the disabled fields. It returns true as soon as setst
			// succeeds, so resultado is only used on the exception path.
			return true;
			
		} catch (Exception error) {
			mostrarError("regla16385", error);
			resultado = false;
		}
		return resultado;
	}
	

	public boolean regla16386() {
		boolean resultado = true;
		try {
			
			// The condition is always true, so preCalcCAN10a runs on every call. Its return value
			// is ignored, and only an exception makes this rule false.
			if (resultado && (true) )
					refProcesadorReglas.ejecutarFuncion("preCalcCAN10a", new Object[]{});

		} catch (Exception error) {
			mostrarError("regla16386", error);
			resultado = false;
		}
		return resultado;
	}
	
	
	public boolean regla16387() {
		boolean resultado = true;
		try {
			
			if (resultado && (true))
					refProcesadorReglas.ejecutarFuncion("preCalcCAN10b", new Object[]{});

		} catch (Exception error) {
			mostrarError("regla16387", error);
			resultado = false;
		}
		return resultado;
	}
	
	
	public boolean regla16388() {
		boolean resultado = true;
		try {
			
			if (resultado && (true))
					refProcesadorReglas.ejecutarFuncion("preCalcCAN10c", new Object[]{});

		} catch (Exception error) {
			mostrarError("regla16388", error);
			resultado = false;
		}
		return resultado;
	}
	
	
	public boolean regla16389() {
		boolean resultado = true;
		try {
			
			if (resultado && (true))
					refProcesadorReglas.ejecutarFuncion("preCalcCAN10d", new Object[]{});

		} catch (Exception error) {
			mostrarError("regla16389", error);
			resultado = false;
		}
		return resultado;
	}
	
	public boolean regla16390() {
		boolean resultado = true;
		try {
			
			String nifs1,nif,pas,tipoError,descError;
			

			nifs1 = refMotor.obtenerPartidaString("NIF1CAN13");
			// ajustaNIF runs even when NIF1CAN13 is empty, because the empty check only guards the
			// error.
			nif = ((String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{nifs1}));
			pas = new String("WIN004");
			tipoError = new String("E");
			descError = new String("");

			// An error WIN004 of type "E" is raised for a non-empty NIF1CAN13 when either check
			// fails. The type check uses the adjusted NIF, but esNIFBueno gets the raw value. The
			// rule's result is whatever "error" returns, and dameTipoNif must return an Integer or
			// the cast throws.
			if (resultado && (!refMotor.obtenerPartidaString("NIF1CAN13").equals("") &&
						  (   !((Boolean) (Operaciones.evaluarOperacion((Integer) refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{nif }) , new Double(1), "H", 2))).booleanValue() ||
							  !((Boolean) refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[]{nifs1})))))
					resultado = ((Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[]{pas, tipoError, descError})).booleanValue();

		} catch (Exception error) {
			mostrarError("regla16390", error);
			resultado = false;
		}
		return resultado;
	}
	
	
	public boolean regla16391() {
		boolean resultado = true;
		try {
			
			String nif,nifa;

			nif = refMotor.obtenerPartidaString("NIF1CAN13");
			if (resultado && (!refMotor.obtenerPartidaString("NIF1CAN13").equals("") ))
			{
				nifa = ((String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{nif}));
				// When ajustaNIF returns null, the stored NIF is left as it was and the rule still
				// returns true.
				if (resultado && nifa!=null) resultado=refMotor.establecerPartida("NIF1CAN13", nifa);
			}

		} catch (Exception error) {
			mostrarError("regla16391", error);
			resultado = false;
		}
		return resultado;
	}
	
	
	public boolean regla16395() {
		boolean resultado = true;
		try {
			
			String nifs1,nif,pas,tipoError,descError;
			

			nifs1 = refMotor.obtenerPartidaString("NIF1CANT1");
			nif = ((String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{nifs1}));
			pas = new String("WIN004");
			tipoError = new String("E");
			descError = new String("");
			
			// Same check as regla16390, applied to NIF1CANT1.
			if (resultado && (!refMotor.obtenerPartidaString("NIF1CANT1").equals("") && 
						  (   !((Boolean) (Operaciones.evaluarOperacion((Integer) refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{nif }), new Double(1), "H", 2))).booleanValue() || 
							  !((Boolean) refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[]{nifs1})))))
					resultado = ((Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[]{pas, tipoError, descError})).booleanValue();

		} catch (Exception error) {
			mostrarError("regla16395", error);
			resultado = false;
		}
		return resultado;
	}	
	
	
	public boolean regla16396() {
		boolean resultado = true;
		try {
			
			String nif,nifa;

			nif = refMotor.obtenerPartidaString("NIF1CANT1");
			if (resultado && (!refMotor.obtenerPartidaString("NIF1CANT1").equals("") ))
			{
				nifa = ((String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{nif}));
				// Same null handling as regla16391: a null adjustment leaves NIF1CANT1 unchanged.
				if (resultado && nifa!=null) resultado=refMotor.establecerPartida("NIF1CANT1", nifa);
			}
		
		} catch (Exception error) {
			mostrarError("regla16396", error);
			resultado = false;
		}
		return resultado;
	}
	

	public boolean regla16400() {
		boolean resultado = true;
		try {
			
			String s_partidas = "";
			
			Double iIndividual = null;
			

			
			s_partidas = "D01SCANT2;D01CCANT2";
			
			if (   Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")).booleanValue() && 
					!Boolean.valueOf(refMotor.obtenerPartidaString("INDV")).booleanValue() ) 
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.TRUE});
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.FALSE});
				iIndividual = new Double(0.0);
			}
			
			
			if (iIndividual != null)
			{
				String[] sPartida = s_partidas.split(";");
				
				for (int i = 0 ; i < sPartida.length ; i ++) {
					// Same stop-at-first-failure loop as regla16350. D01CCANT2 is only zeroed if
					// D01SCANT2 was accepted.
					resultado = resultado && refMotor.establecerPartida(sPartida[i], iIndividual);
					if (!resultado) return resultado;
					
				}
			}
			
		} catch (Exception error) {
			mostrarError("regla16400", error);
			resultado = false;
		}
		return resultado;
	}
	
	
	public boolean regla16405() {
		boolean resultado = true;
		try {
			
			String s_partidas = "";
			

			
			s_partidas = "COMUNCANT5;CO1CANT5";
			
			// Same enabling rule as regla16385: disabled only when CASADO is false and INDV is
			// true. Nothing is zeroed.
			if (! (!Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")).booleanValue() && Boolean.valueOf(refMotor.obtenerPartidaString("INDV")).booleanValue() ) )
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.TRUE});
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.FALSE});
			}
			
			return true;
			
		} catch (Exception error) {
			mostrarError("regla16405", error);
			resultado = false;
		}
		return resultado;
	}
	
	
	public boolean regla16406() {
		boolean resultado = true;
		try {
			
			// Runs preCalcCANT5a on every call. Only an exception yields false.
			if (resultado && (true))
					refProcesadorReglas.ejecutarFuncion("preCalcCANT5a", new Object[]{});

		} catch (Exception error) {
			mostrarError("regla16406", error);
			resultado = false;
		}
		return resultado;
	}
	
	
	public boolean regla16407() {
		boolean resultado = true;
		try {
			
			if (resultado && (true))
					refProcesadorReglas.ejecutarFuncion("preCalcCANT5b", new Object[]{});

		} catch (Exception error) {
			mostrarError("regla16407", error);
			resultado = false;
		}
		return resultado;
	}
	
	
	public boolean regla16408() {
		boolean resultado = true;
		try {
			
			if (resultado && (true))
					refProcesadorReglas.ejecutarFuncion("preCalcCANT5c", new Object[]{});

		} catch (Exception error) {
			mostrarError("regla16408", error);
			resultado = false;
		}
		return resultado;
	}
	
	
	public boolean regla16410() {
		boolean resultado = true;
		try {
			
			if (resultado && (true))
					refProcesadorReglas.ejecutarFuncion("preCalcCANT5d", new Object[]{});

		} catch (Exception error) {
			mostrarError("regla16410", error);
			resultado = false;
		}
		return resultado;
	}
	

	public boolean regla16415() {
		boolean resultado = true;
		try {
			
			String s_partidas = "";
			
			
			
			s_partidas = "VF2CL1";

			// This rule and regla16416 mirror each other: each of VF1CL1 and VF2CL1 is locked or
			// unlocked from the other's value. Change both tests together. A non-integer VF1CL1
			// throws here.
			if (   ((Boolean)Operaciones.evaluarOperacion(
							new Integer(refMotor.obtenerPartidaString("VF1CL1")), 
							new Double(0), 
							"!", 2)
					).booleanValue() 
				) 
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.FALSE});
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.TRUE});
			}
			
			return true;
			
		} catch (Exception error) {
			mostrarError("regla16415", error);
			resultado = false;
		}
		return resultado;
	}
	

	public boolean regla16416() {
		boolean resultado = true;
		try {
			
			String s_partidas = "";
			
			
			
			s_partidas = "VF1CL1";
			
			if (   ((Boolean)Operaciones.evaluarOperacion(
							new Integer(refMotor.obtenerPartidaString("VF2CL1")), 
							new Double(0), 
							"!", 2)
					).booleanValue() 
				) 
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.FALSE});
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.TRUE});
			}
			
			return true;
			
		} catch (Exception error) {
			mostrarError("regla16416", error);
			resultado = false;
		}
		return resultado;
	}
	
	
	public boolean regla16420() {
		boolean resultado = true;
		try {
			
			String s_partidas = "";
			
			Integer iIndividual = null;

			
			
			// VF1CL1's enabled state is also set by regla16416, from VF2CL1, so the outcome
			// depends on which of the two rules runs last.
			s_partidas = "VF1CL1";
			
			if (   Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")).booleanValue() && 
					!Boolean.valueOf(refMotor.obtenerPartidaString("INDV")).booleanValue()) 
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.TRUE});
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.FALSE});
				iIndividual = new Integer(0);
			}
			
			
			if (iIndividual != null)
			{
				resultado = refMotor.establecerPartida("VF1CL1", iIndividual);
			}
		
		} catch (Exception error) {
			mostrarError("regla16420", error);
			resultado = false;
		}
		return resultado;
	}
	
	public boolean regla16425() {
		boolean resultado = true;
		try {
			
			String s_partidas = "";
			
			Integer iIndividual = null;
			
			
			
			s_partidas = "NUMCL1";
			
			// NUMCL1 is enabled only when VF2CL1 compares "=" to 1. Otherwise it is disabled and
			// set to 0.
			if (   ((Boolean)Operaciones.evaluarOperacion(
							new Integer(refMotor.obtenerPartidaString("VF2CL1")), 
							new Double(1), 
							"=", 2)
					).booleanValue() 
				)
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.TRUE});
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.FALSE});
				iIndividual = new Integer(0);
			}
			
			
			if (iIndividual != null) 
			{
				resultado = refMotor.establecerPartida("NUMCL1", iIndividual);
			}
			
		} catch (Exception error) {mostrarError("regla16425", error);
		resultado = false;
		}
		return resultado;
	}
	

	public boolean regla16430() {
		boolean resultado = true;
		try {
			
			String s_partidas = "";

			Boolean iIndividual = null;
			
			
			
			s_partidas = "CADIFACL2";

			// Unlike the other CASADO tests, this one needs INDV to be true as well.
			if (   Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")).booleanValue() && 
					Boolean.valueOf(refMotor.obtenerPartidaString("INDV")).booleanValue() ) 
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.TRUE});
			} else {
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{s_partidas, Boolean.FALSE});
				// This field is reset to false rather than to a numeric zero. Keep the boxed type
				// per field when copying a rule; the others use Integer or Double.
				iIndividual = new Boolean(false);
			}
			
			
			if (iIndividual != null)
			{
				resultado = refMotor.establecerPartida("CADIFACL2", iIndividual);
			}
			
		} catch (Exception error) {
			mostrarError("regla16430", error);
			resultado = false;
		}
		return resultado;
	}


	/*
	 * Regla 16435
	 */
	public boolean regla16435() {

		// dblValor stays null while the field is in use, so the stored value is left untouched.
		// Only the cleared branch gives it a value to write.
		Double dblValor=null;
		String strCampo="C01CL3";
		Boolean booAFalse=false, booATrue=true;

		try {

			// Boolean.valueOf is true only for the text "true", in any case. Any other text, or
			// null, counts as false. So the field is in use only when CASADO reads true and INDV
			// does not.
			if (
					Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")).booleanValue() &&
					!Boolean.valueOf(refMotor.obtenerPartidaString("INDV")).booleanValue()
				) {
				//El campo se usa
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {strCampo, booATrue});
			} else {
				//Si no se usa lo limpio
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {strCampo, booAFalse});
				// The cleared value is a Double 0.0, while the NUM fields get an Integer 0. The
				// boxed type chosen here is the type written to the field.
				dblValor=0.0;
			}

			boolean booAux=true;

			if (dblValor!=null) {
				// With a single write, booAux ends up equal to the result of establecerPartida.
				booAux&=refMotor.establecerPartida("C01CL3", dblValor);
			}

			return booAux;
		} catch (Exception e) {
			// Any exception, such as a failed parse, a failed cast or a null read, is reported
			// through mostrarError and makes the rule return false.
			mostrarError("regla16435", e);
			return false;
		}

	}

	/*
	 * Regla 16440
	 */
	public boolean regla16440() {

		Integer intValor=null;
		String strCampo="NUM1CL3";
		Boolean booAFalse=false, booATrue=true;

		try {

			// The logic is inverted compared with regla16435: NUM1CL3 is cleared when C02CL3
			// compares equal to 0. Double.valueOf throws on empty or non-numeric text, and that
			// case ends in the catch rather than in either branch.
			if (
					(Boolean) com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(
							Double.valueOf(refMotor.obtenerPartidaString("C02CL3")),
							Double.valueOf(0.0),
							"=",
							2)
				) {
				//Si no se usa lo limpio
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {strCampo, booAFalse});
				// The field is cleared to an Integer 0, not a Double.
				intValor=0;
			} else {
				//El campo se usa
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {strCampo, booATrue});
			}

			boolean booAux=true;

			if (intValor!=null) {
				booAux&=refMotor.establecerPartida("NUM1CL3", intValor);
			}

			return booAux;
		} catch (Exception e) {
			mostrarError("regla16440", e);
			return false;
		}

	}

	/*
	 * Regla 16444
	 */
	public boolean regla16444() {

		Double dblValor=null;
		String strCampo="VAL1CL4";
		Boolean booAFalse=false, booATrue=true;

		try {

			if (
					Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")).booleanValue() &&
					!Boolean.valueOf(refMotor.obtenerPartidaString("INDV")).booleanValue()
				) {
				//El campo se usa
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {strCampo, booATrue});
			} else {
				//Si no se usa lo limpio
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {strCampo, booAFalse});
				dblValor=0.0;
			}

			boolean booAux=true;

			if (dblValor!=null) {
				booAux&=refMotor.establecerPartida("VAL1CL4", dblValor);
			}

			return booAux;
		} catch (Exception e) {
			mostrarError("regla16444", e);
			return false;
		}

	}

	/*
	 * Regla 16445
	 */
	public boolean regla16445() {
		try {
			// The cast to Boolean fails if evaluarOperacion returns any other type, and that
			// failure ends in the catch.
			boolean booLlamar= (Boolean) com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(
							Double.valueOf(refMotor.obtenerPartidaString("VAL3CL4")),
							Double.valueOf(0.0),
							"G",
							2);
			// When the comparison does not hold, the rule returns true, so skipping the call
			// counts as success, not as a failed rule.
			if (booLlamar==false) {
				//La condicion NO se cumple => get out!
				return true;
			}
			//Si estamos aqui llamamos a la funcion...
			refProcesadorReglas.ejecutarFuncion("preCalcCL4b", new Object[] {});
			// booLlamar is always true at this point, so the result of preCalcCL4b is ignored.
			return booLlamar;
		} catch (Exception e) {
			mostrarError("regla16445", e);
			return false;
		}
	}

	/**
	 * This rule reads the same VAL3CL4 as regla16445 but compares it with "=" and calls
	 * preCalcCL4d. Which of the two calls is made depends only on evaluarOperacion.
	 */
	public boolean regla16446() {
		try {
			boolean booLlamar= (Boolean) com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(
							Double.valueOf(refMotor.obtenerPartidaString("VAL3CL4")),
							Double.valueOf(0),
							"=",
							2);
			if (booLlamar==false) {
					//La condicion NO se cumple => get out!
					return true;
			}
			//Si estamos aqui llamamos a la funcion...
			refProcesadorReglas.ejecutarFuncion("preCalcCL4d", new Object[] {});
			return booLlamar;
		} catch (Exception e) {
			mostrarError("regla16446", e);
			return false;
		}
	}

	/**
	 * This is the same pattern as regla16445 applied to VAL1CL4, and it calls preCalcCL4a.
	 */
	public boolean regla16447() {
		try {
			boolean booLlamar= (Boolean) com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(
							Double.valueOf(refMotor.obtenerPartidaString("VAL1CL4")),
							Double.valueOf(0.0),
							"G",
							2);
			if (booLlamar==false) {
				//La condicion NO se cumple => get out!
				return true;
			}
			//Si estamos aqui llamamos a la funcion...
			refProcesadorReglas.ejecutarFuncion("preCalcCL4a", new Object[] {});
			return booLlamar;
		} catch (Exception e) {
			mostrarError("regla16447", e);
			return false;
		}
	}

	/**
	 * This rule reads VAL1CL4 like regla16447 but compares it with "=" and calls preCalcCL4c.
	 */
	public boolean regla16448() {
		try {
			boolean booLlamar= (Boolean) com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(
							Double.valueOf(refMotor.obtenerPartidaString("VAL1CL4")),
							Double.valueOf(0.0),
							"=",
							2);
			if (booLlamar==false) {
				//La condicion NO se cumple => get out!
				return true;
			}
			//Si estamos aqui llamamos a la funcion...
			refProcesadorReglas.ejecutarFuncion("preCalcCL4c", new Object[] {});
			return booLlamar;
		} catch (Exception e) {
			mostrarError("regla16448", e);
			return false;
		}
	}

	/*
	 * Regla 16450
	 */
	public boolean regla16450() {



		try {
			String strCodigo="100R221", strTipo="E", strLiteral="";
			boolean booReturn=true;
			// NUMCL4 is parsed with Integer.valueOf, so text with decimals such as "2.0" throws.
			// The rule then returns false and the message is not raised.
			if (
					(Boolean) com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(
								Integer.valueOf(refMotor.obtenerPartidaString("NUMCL4")),
								Double.valueOf(2.0),
								"G",
								2)
				) {
				//Sacamos el mensaje
				booReturn=(Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[] {strCodigo, strTipo, strLiteral});
			}

			return booReturn;
		} catch (Exception e) {
			mostrarError("regla16450", e);
			return false;
		}
	}

	/*
	 * Regla 16455
	 */
	public boolean regla16455() {
		try {
						String strNIF=refMotor.obtenerPartidaString("NIF1CL9"), strNifDestino=null;
						// ajustaNIF runs before the emptiness test, so it is called even for an
						// empty field. Its result is used only by dameTipoNif, never written back.
						strNifDestino=(String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {strNIF});
						String strCodigo="WIN004", strTipo="E", strLiteral="";
						boolean booReturn=true;
						// The WIN004 message is raised only when NIF1CL9 is not empty and one of
						// two checks fails. The first check runs dameTipoNif on the adjusted NIF
						// and compares the result with 1 under "H". The second runs esNIFBueno on
						// the unadjusted NIF. Because of short-circuiting, esNIFBueno is not
						// called when the first check already fails.
						if (
								(!refMotor.obtenerPartidaString("NIF1CL9").equals("") &&
								((
									!((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(
											(Integer) refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[] {strNifDestino}),
											Double.valueOf(1.0),
											"H",
											2)).
											booleanValue() ||
								(!((Boolean) refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[] {strNIF})).booleanValue()))))
							) {
							//Sacamos el mensaje!
							booReturn=(Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[] {strCodigo, strTipo, strLiteral});
						}
			// The rule's result is whatever "error" returns when the message is raised, and true
			// otherwise. If dameTipoNif returns something other than an Integer, the cast throws
			// and the rule returns false.
			return booReturn;
		} catch (Exception e) {
			mostrarError("regla16455", e);
			return false;
		}
	}

	/*
	 * Regla 16456
	 */
	public boolean regla16456() {
		try {
						// This is the same check as regla16455, for NIF2CL9.
						String strNIF=refMotor.obtenerPartidaString("NIF2CL9"), strNifDestino=null;
						strNifDestino=(String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {strNIF});
						String strCodigo="WIN004", strTipo="E", strLiteral="";
						boolean booReturn=true;
						if (
								(!refMotor.obtenerPartidaString("NIF2CL9").equals("") &&
								((
									!((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(
											(Integer) refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[] {strNifDestino}),
											Double.valueOf(1.0),
											"H",
											2)).
											booleanValue() ||
								(!((Boolean) refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[] {strNIF})).booleanValue()))))
							) {
							//Sacamos el mensaje!
							booReturn=(Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[] {strCodigo, strTipo, strLiteral});
						}
			return booReturn;
		} catch (Exception e) {
			mostrarError("regla16456", e);
			return false;
		}
	}

	/*
	*Regla 16457
	*/
	public boolean regla16457() {
		try {
						String strNif=refMotor.obtenerPartidaString("NIF1CL9");
						// An empty field returns true without calling ajustaNIF. Otherwise the
						// adjusted NIF replaces the text in the same field.
						if (!refMotor.obtenerPartidaString("NIF1CL9").equals("")) {

							String xTmpDestino=(String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {strNif});
							boolean booAux=true;
							// A null from ajustaNIF leaves the field as it was, and the rule still
							// returns true.
							if ((xTmpDestino!=null)) {
								booAux&=refMotor.establecerPartida("NIF1CL9", xTmpDestino);
							}
							return booAux;
						}
			return true;
		} catch (Exception e) {
			mostrarError("regla16457", e);
			return false;
		}
	}

	/*
	*Regla 16458
	*/
	public boolean regla16458() {
		try {
						// This is the same normalisation as regla16457, for NIF2CL9.
						String strNif=refMotor.obtenerPartidaString("NIF2CL9");
						if (!refMotor.obtenerPartidaString("NIF2CL9").equals("")) {

							String xTmpDestino=(String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {strNif});
							boolean booAux=true;
							if ((xTmpDestino!=null)) {
								booAux&=refMotor.establecerPartida("NIF2CL9", xTmpDestino);
							}
							return booAux;
						}
			return true;
		} catch (Exception e) {
			mostrarError("regla16458", e);
			return false;
		}
	}

	/*
	 * Regla 16460
	 */
	public boolean regla16460() {

		String strValor=null;
		String strCampo="HABDCL10";
		Boolean booAFalse=false, booATrue=true;

		try {

			// The Boolean is unboxed directly, so any text other than "true" takes the clearing
			// branch.
			if (
					Boolean.valueOf(refMotor.obtenerPartidaString("DECCL10"))
				) {
				//El campo se usa
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {strCampo, booATrue});
			} else {
				//Si no se usa lo limpio
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {strCampo, booAFalse});
				// HABDCL10 is a text field, so it is cleared to an empty string rather than 0.
				strValor="";
			}

			boolean booAux=true;

			if (strValor!=null) {
				booAux&=refMotor.establecerPartida("HABDCL10", strValor);
			}

			return booAux;
		} catch (Exception e) {
			mostrarError("regla16460", e);
			return false;
		}

	}

	/*
	 * Regla 16464
	 */
	public boolean regla16464() {

		Integer intValor=null;
		String strCampo="C01CT1";
		Boolean booAFalse=false, booATrue=true;

		try {

			// The condition is the same as in regla16435, but the cleared value is an Integer 0.
			if (
					Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")).booleanValue() &&
					!Boolean.valueOf(refMotor.obtenerPartidaString("INDV")).booleanValue()
				) {
				//El campo se usa
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {strCampo, booATrue});
			} else {
				//Si no se usa lo limpio
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {strCampo, booAFalse});
				intValor=0;
			}

			boolean booAux=true;

			if (intValor!=null) {
				booAux&=refMotor.establecerPartida("C01CT1", intValor);
			}

			return booAux;
		} catch (Exception e) {
			mostrarError("regla16464", e);
			return false;
		}

	}

	/*
	 * Regla 16465
	 */
	public boolean regla16465() {
		try {
						// This is the same check as regla16455, for NIF1CT4.
						String strNIF=refMotor.obtenerPartidaString("NIF1CT4"), strNifDestino=null;
						strNifDestino=(String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {strNIF});
						String strCodigo="WIN004", strTipo="E", strLiteral="";
						boolean booReturn=true;
						if (
								(!refMotor.obtenerPartidaString("NIF1CT4").equals("") &&
								((
									!((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(
											(Integer) refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[] {strNifDestino}),
											Double.valueOf(1.0),
											"H",
											2)).
											booleanValue() ||
								(!((Boolean) refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[] {strNIF})).booleanValue()))))
							) {
							//Sacamos el mensaje!
							booReturn=(Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[] {strCodigo, strTipo, strLiteral});
						}
			return booReturn;
		} catch (Exception e) {
			mostrarError("regla16465", e);
			return false;
		}
	}

	/*
	 * Regla 16466
	 */
	public boolean regla16466() {
		try {
						// This is the same check as regla16455, for NIF2CT4.
						String strNIF=refMotor.obtenerPartidaString("NIF2CT4"), strNifDestino=null;
						strNifDestino=(String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {strNIF});
						String strCodigo="WIN004", strTipo="E", strLiteral="";
						boolean booReturn=true;
						if (
								(!refMotor.obtenerPartidaString("NIF2CT4").equals("") &&
								((
									!((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(
											(Integer) refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[] {strNifDestino}),
											Double.valueOf(1.0),
											"H",
											2)).
											booleanValue() ||
								(!((Boolean) refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[] {strNIF})).booleanValue()))))
							) {
							//Sacamos el mensaje!
							booReturn=(Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[] {strCodigo, strTipo, strLiteral});
						}
			return booReturn;
		} catch (Exception e) {
			mostrarError("regla16466", e);
			return false;
		}
	}

	/*
	 * Regla 16467
	 */
	public boolean regla16467() {
		try {
						// This is the same check as regla16455, for NIF3CT4.
						String strNIF=refMotor.obtenerPartidaString("NIF3CT4"), strNifDestino=null;
						strNifDestino=(String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {strNIF});
						String strCodigo="WIN004", strTipo="E", strLiteral="";
						boolean booReturn=true;
						if (
								(!refMotor.obtenerPartidaString("NIF3CT4").equals("") &&
								((
									!((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(
											(Integer) refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[] {strNifDestino}),
											Double.valueOf(1.0),
											"H",
											2)).
											booleanValue() ||
								(!((Boolean) refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[] {strNIF})).booleanValue()))))
							) {
							//Sacamos el mensaje!
							booReturn=(Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[] {strCodigo, strTipo, strLiteral});
						}
			return booReturn;
		} catch (Exception e) {
			mostrarError("regla16467", e);
			return false;
		}
	}

	/*
	*Regla 16468
	*/
	public boolean regla16468() {
		try {
						// This is the same normalisation as regla16457, for NIF1CT4.
						String strNif=refMotor.obtenerPartidaString("NIF1CT4");
						if (!refMotor.obtenerPartidaString("NIF1CT4").equals("")) {

							String xTmpDestino=(String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {strNif});
							boolean booAux=true;
							if ((xTmpDestino!=null)) {
								booAux&=refMotor.establecerPartida("NIF1CT4", xTmpDestino);
							}
							return booAux;
						}
			return true;
		} catch (Exception e) {
			mostrarError("regla16468", e);
			return false;
		}
	}

	/*
	*Regla 16469
	*/
	public boolean regla16469() {
		try {
						// This is the same normalisation as regla16457, for NIF2CT4.
						String strNif=refMotor.obtenerPartidaString("NIF2CT4");
						if (!refMotor.obtenerPartidaString("NIF2CT4").equals("")) {

							String xTmpDestino=(String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {strNif});
							boolean booAux=true;
							if ((xTmpDestino!=null)) {
								booAux&=refMotor.establecerPartida("NIF2CT4", xTmpDestino);
							}
							return booAux;
						}
			return true;
		} catch (Exception e) {
			mostrarError("regla16469", e);
			return false;
		}
	}

	/*
	*Regla 16471
	*/
	public boolean regla16471() {
		try {
						// This is the same normalisation as regla16457, for NIF3CT4.
						String strNif=refMotor.obtenerPartidaString("NIF3CT4");
						if (!refMotor.obtenerPartidaString("NIF3CT4").equals("")) {

							String xTmpDestino=(String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {strNif});
							boolean booAux=true;
							if ((xTmpDestino!=null)) {
								booAux&=refMotor.establecerPartida("NIF3CT4", xTmpDestino);
							}
							return booAux;
						}
			return true;
		} catch (Exception e) {
			mostrarError("regla16471", e);
			return false;
		}
	}

	/*
	 * Regla 16473
	 */
	public boolean regla16473() {

		Boolean booValor=null;
		String strCampo="DECCT6";
		Boolean booAFalse=false, booATrue=true;

		try {
			// Unlike the CASADO rules, the field is cleared when SOLTERO or SEPARADO reads true.
			// Otherwise it is in use and keeps its value.
			if (
					(Boolean.valueOf(refMotor.obtenerPartidaString("SOLTERO")).booleanValue() || Boolean.valueOf(refMotor.obtenerPartidaString("SEPARADO")).booleanValue())
				) {
				//Si no se usa lo limpio
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {strCampo, booAFalse});
				// The field is cleared to a Boolean false.
				booValor=false;
			} else {
				//El campo se usa
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {strCampo, booATrue});
			}

			boolean booAux=true;

			if (booValor!=null) {
				booAux&=refMotor.establecerPartida("DECCT6", booValor);
			}

			return booAux;
		} catch (Exception e) {
			mostrarError("regla16473", e);
			return false;
		}

	}

	/*
	 * Regla 16475
	 */
	public boolean regla16475() {
		try {
						// This is the same check as regla16455, for NIF1E5.
						String strNIF=refMotor.obtenerPartidaString("NIF1E5"), strNifDestino=null;
						strNifDestino=(String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {strNIF});
						String strCodigo="WIN004", strTipo="E", strLiteral="";
						boolean booReturn=true;
						if (
								(!refMotor.obtenerPartidaString("NIF1E5").equals("") &&
								((
									!((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(
											(Integer) refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[] {strNifDestino}),
											Double.valueOf(1.0),
											"H",
											2)).
											booleanValue() ||
								(!((Boolean) refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[] {strNIF})).booleanValue()))))
							) {
							//Sacamos el mensaje!
							booReturn=(Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[] {strCodigo, strTipo, strLiteral});
						}
			return booReturn;
		} catch (Exception e) {
			mostrarError("regla16475", e);
			return false;
		}
	}

	/*
	*Regla 16476
	*/
	public boolean regla16476() {
		try {
						// This is the same normalisation as regla16457, for NIF1E5.
						String strNif=refMotor.obtenerPartidaString("NIF1E5");
						if (!refMotor.obtenerPartidaString("NIF1E5").equals("")) {

							String xTmpDestino=(String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {strNif});
							boolean booAux=true;
							if ((xTmpDestino!=null)) {
								booAux&=refMotor.establecerPartida("NIF1E5", xTmpDestino);
							}
							return booAux;
						}
			return true;
		} catch (Exception e) {
			mostrarError("regla16476", e);
			return false;
		}
	}

	/*
	 * Regla 16480
	 */
	public boolean regla16480() {
		try {
						// This is the same check as regla16455, for NIF2E5.
						String strNIF=refMotor.obtenerPartidaString("NIF2E5"), strNifDestino=null;
						strNifDestino=(String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {strNIF});
						String strCodigo="WIN004", strTipo="E", strLiteral="";
						boolean booReturn=true;
						if (
								(!refMotor.obtenerPartidaString("NIF2E5").equals("") &&
								((
									!((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(
											(Integer) refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[] {strNifDestino}),
											Double.valueOf(1.0),
											"H",
											2)).
											booleanValue() ||
								(!((Boolean) refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[] {strNIF})).booleanValue()))))
							) {
							//Sacamos el mensaje!
							booReturn=(Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[] {strCodigo, strTipo, strLiteral});
						}
			return booReturn;
		} catch (Exception e) {
			mostrarError("regla16480", e);
			return false;
		}
	}

	/*
	*Regla 16481
	*/
	public boolean regla16481() {
		try {
						// This is the same normalisation as regla16457, for NIF2E5.
						String strNif=refMotor.obtenerPartidaString("NIF2E5");
						if (!refMotor.obtenerPartidaString("NIF2E5").equals("")) {

							String xTmpDestino=(String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {strNif});
							boolean booAux=true;
							if ((xTmpDestino!=null)) {
								booAux&=refMotor.establecerPartida("NIF2E5", xTmpDestino);
							}
							return booAux;
						}
			return true;
		} catch (Exception e) {
			mostrarError("regla16481", e);
			return false;
		}
	}

	/*
	 * Regla 16485
	 */
	public boolean regla16485() {

		Double dblValor=null;
		String strCampo="C01E6";
		Boolean booAFalse=false, booATrue=true;

		try {

			if (
					Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")).booleanValue() &&
					!Boolean.valueOf(refMotor.obtenerPartidaString("INDV")).booleanValue()
				) {
				//El campo se usa
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {strCampo, booATrue});
			} else {
				//Si no se usa lo limpio
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {strCampo, booAFalse});
				dblValor=0.0;
			}

			boolean booAux=true;

			if (dblValor!=null) {
				booAux&=refMotor.establecerPartida("C01E6", dblValor);
			}

			return booAux;
		} catch (Exception e) {
			mostrarError("regla16485", e);
			return false;
		}

	}

	/*
	 * Regla 16490
	 */
	public boolean regla16490() {

		Integer intValor=null;
		String strCampo="NUM1E6";
		Boolean booAFalse=false, booATrue=true;

		try {

			// This is the same inverted test as regla16440, on C02E6 and NUM1E6.
			if (
					(Boolean) com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(
							Double.valueOf(refMotor.obtenerPartidaString("C02E6")),
							Double.valueOf(0.0),
							"=",
							2)
				) {
				//Si no se usa lo limpio
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {strCampo, booAFalse});
				intValor=0;
			} else {
				//El campo se usa
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {strCampo, booATrue});
			}

			boolean booAux=true;

			if (intValor!=null) {
				booAux&=refMotor.establecerPartida("NUM1E6", intValor);
			}

			return booAux;
		} catch (Exception e) {
			mostrarError("regla16490", e);
			return false;
		}

	}

	/*
	 * Regla 16495
	 */
	public boolean regla16495() {

		Double dblValor=null;
		// Two field names are joined by ";". setst receives the whole string, while the writes
		// below split it into separate names.
		String strCampo="MENORCJE7;HIJOSCJE7";
		Boolean booAFalse=false, booATrue=true;

		try {

			if (
					Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")).booleanValue() &&
					!Boolean.valueOf(refMotor.obtenerPartidaString("INDV")).booleanValue()
				) {
				//El campo se usa
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {strCampo, booATrue});
			} else {
				//Si no se usa lo limpio
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {strCampo, booAFalse});
				dblValor=0.0;
			}

			boolean booAux=true;

			if (dblValor!=null) {
				// Both names get the same Double 0.0.
				String[] m=strCampo.split(";");
				for (int i=0; i<m.length;i++) {
					booAux&=refMotor.establecerPartida(m[i], dblValor);
					// The loop stops at the first failed write. If MENORCJE7 fails, HIJOSCJE7 is
					// left as it was.
					if (!booAux) {
						return booAux;
					}
				}
			}

			return booAux;
		} catch (Exception e) {
			mostrarError("regla16495", e);
			return false;
		}

	}

 
public boolean regla16500() {
    try {
      Integer numensetst = null;
      String  numenavisost = "NUM1E7";
      Boolean siensetst = true;
      Boolean siavisost = false;
     
      // The two fields are summed at 2 decimals before the "G" comparison with 0; for example,
      // MENORDE7 = "1" and HIJOSDE7 = "0" give 1.00. Double.valueOf throws on empty or non-numeric
      // text, which ends in the catch and returns false.
      if ((Boolean)Operaciones.evaluarOperacion(
                               Operaciones.realizarSumaDobles(
                               Double.valueOf(refMotor.obtenerPartidaString("MENORDE7")), 
                               Double.valueOf(refMotor.obtenerPartidaString("HIJOSDE7")),
                               2), 
                               0.00, 
                               "G",
                               2 )) { 
      // When the condition holds, only setst is told true. NUM1E7 keeps its current value because
      // numensetst stays null.
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {numenavisost, siensetst});
       } else {
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {numenavisost, siavisost});
      // Otherwise the field is flagged false and reset to Integer 0. The CONV and NUM fields are
      // written as Integer; the amount fields in the other rules are written as Double 0.0.
      numensetst = 0;   
      }
      boolean ret = true;
      if (numensetst != null) {
          ret = refMotor.establecerPartida("NUM1E7", numensetst);
      }
      return ret;
    } catch (Exception e) {
        mostrarError("regla16500", e);
        return false;
    }
} // fin regla (regla16500)

public boolean regla16505() {
    try {
      Double decensetst = null;
      String  decenavisost = "O1GA1;PMOGA1;O2GA1";
      Boolean siensetst = true;
      Boolean siavisost = false;
     
      // Boolean.valueOf yields true only for "true" in any letter case, so empty or null text
      // counts as false. CASADO must read "true" and INDV anything else for the true branch.
      if (((Boolean.valueOf(refMotor.obtenerPartidaString("CASADO"))).booleanValue() && 
          (!(Boolean.valueOf(refMotor.obtenerPartidaString("INDV"))).booleanValue()))) {       
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {decenavisost, siensetst});
       } else {
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {decenavisost, siavisost});
      // Every field listed in decenavisost is reset to 0.0 when the condition fails.
      decensetst = 0.0;   
      }
      boolean ret = true;
      if (decensetst != null) {
          // Clear every field in the list, stopping at the first failure
          String[] datos = decenavisost.split(";");
          for (int i = 0; i < datos.length; i++) {
            // Fields already zeroed before a failed write stay zeroed; nothing is undone.
            ret = ret && refMotor.establecerPartida(datos[i], decensetst);
            if (!ret)
                  return ret;
          }
          return ret;
      }
      return ret;
    } catch (Exception e) {
        mostrarError("regla16505", e);
        return false;
    }
} // fin regla (regla16505)

public boolean regla16510() {
    try {
      Integer numensetst = null;
      String  numenavisost = "CONV1GA1";
      Boolean siensetst = true;
      Boolean siavisost = false;
     
      // D1GA1 alone drives CONV1GA1; regla16515 does the same with D2GA1 and CONV2GA1.
      if ((Boolean)Operaciones.evaluarOperacion(
                               Double.valueOf(refMotor.obtenerPartidaString("D1GA1")),
                               0.00, 
                               "G",
                               2 )) { 
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {numenavisost, siensetst});
       } else {
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {numenavisost, siavisost});
      numensetst = 0;   
      }
      boolean ret = true;
      if (numensetst != null) {
          ret = refMotor.establecerPartida("CONV1GA1", numensetst);
      }
      return ret;
    } catch (Exception e) {
        mostrarError("regla16510", e);
        return false;
    }
} // fin regla (regla16510)

public boolean regla16515() {
    try {
      Integer numensetst = null;
      String  numenavisost = "CONV2GA1";
      Boolean siensetst = true;
      Boolean siavisost = false;
     
      if ((Boolean)Operaciones.evaluarOperacion(
                               Double.valueOf(refMotor.obtenerPartidaString("D2GA1")),
                               0.00, 
                               "G",
                               2 )) { 
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {numenavisost, siensetst});
       } else {
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {numenavisost, siavisost});
      numensetst = 0;   
      }
      boolean ret = true;
      if (numensetst != null) {
          ret = refMotor.establecerPartida("CONV2GA1", numensetst);
      }
      return ret;
    } catch (Exception e) {
        mostrarError("regla16515", e);
        return false;
    }
} // fin regla (regla16515)

public boolean regla16520() {
    try {
      
      String  decenavisost = "CAT1GA2;CAT2GA2";
      Boolean siensetst = true;
      Boolean siavisost = false;
     
      // Unlike the other CASADO/INDV rules, this one joins the two tests with OR, so setst gets
      // true when either CASADO is true or INDV is false. Neither branch writes CAT1GA2 or
      // CAT2GA2.
      if ((((Boolean.valueOf(refMotor.obtenerPartidaString("CASADO"))).booleanValue()) || 
          (!(Boolean.valueOf(refMotor.obtenerPartidaString("INDV"))).booleanValue()))) {       
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {decenavisost, siensetst});
       } else {
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {decenavisost, siavisost});
        
      }
      // Always true unless setst throws.
      boolean ret = true;
      return ret;
    } catch (Exception e) {
        mostrarError("regla16520", e);
        return false;
    }
} // fin regla (regla16520)

public boolean regla16521() {
    try {
      // mantenimiento is a local constant true, so the early return is never taken.
      boolean mantenimiento = true;
      if (!mantenimiento)
          return true;
      boolean ret = true;
      // The result of preCalcGA2a is discarded; the rule returns true unless the call throws.
      refProcesadorReglas.ejecutarFuncion("preCalcGA2a", new Object[0]);
      return ret;
    } catch (Exception e) {
        mostrarError("regla16521", e);
        return false;
    }
} // fin regla (regla16521)

public boolean regla16522() {
    try {
      boolean mantenimiento = true;
      if (!mantenimiento)
          return true;
      boolean ret = true;
      refProcesadorReglas.ejecutarFuncion("preCalcGA2b", new Object[0]);
      return ret;
    } catch (Exception e) {
        mostrarError("regla16522", e);
        return false;
    }
} // fin regla (regla16522)

public boolean regla16523() {
    try {
      boolean mantenimiento = true;
      if (!mantenimiento)
          return true;
      boolean ret = true;
      refProcesadorReglas.ejecutarFuncion("preCalcGA2c", new Object[0]);
      return ret;
    } catch (Exception e) {
        mostrarError("regla16523", e);
        return false;
    }
} // fin regla (regla16523)

public boolean regla16524() {
    try {
      boolean mantenimiento = true;
      if (!mantenimiento)
          return true;
      boolean ret = true;
      refProcesadorReglas.ejecutarFuncion("preCalcGA2d", new Object[0]);
      return ret;
    } catch (Exception e) {
        mostrarError("regla16524", e);
        return false;
    }
} // fin regla (regla16524)

public boolean regla16525() {
    try {
      Double decensetst = null;
      String  decenavisost = "IMP11GA3";
      Boolean siensetst = true;
      Boolean siavisost = false;
     
      if (((Boolean.valueOf(refMotor.obtenerPartidaString("CASADO"))).booleanValue() && 
          (!(Boolean.valueOf(refMotor.obtenerPartidaString("INDV"))).booleanValue()))) {       
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {decenavisost, siensetst});
       } else {
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {decenavisost, siavisost});
      decensetst = 0.0;   
      }
      boolean ret = true;
      if (decensetst != null) {
          // regla16535 and regla16536 compare IMP11GA3 with 0, so this reset to 0.0 changes which
          // of preCalcGA3a or preCalcGA3c they run.
          ret = refMotor.establecerPartida("IMP11GA3", decensetst);
      }
      return ret;
    } catch (Exception e) {
        mostrarError("regla16525", e);
        return false;
    }
} // fin regla (regla16525)

public boolean regla16530() {
    try {
      // When the "G" comparison with 0 at 2 decimals is false, the rule returns true without
      // running preCalcGA3b. regla16531 handles the "=" case on the same field with preCalcGA3d.
      boolean ret = ((Boolean)Operaciones.evaluarOperacion(
                               Double.valueOf(refMotor.obtenerPartidaString("IMP12GA3")),
                               0.00, 
                               "G",
                               2 )).booleanValue();
      if (!ret)
          return true;
      refProcesadorReglas.ejecutarFuncion("preCalcGA3b", new Object[0]);
    return ret;
    } catch (Exception e) {
        mostrarError("regla16530", e);
        return false;
    }
} // fin regla (regla16530)

public boolean regla16531() {
    try {
      boolean ret = ((Boolean)Operaciones.evaluarOperacion(
                               Double.valueOf(refMotor.obtenerPartidaString("IMP12GA3")),
                               0.00, 
                               "=",  // Igual
                               2 )).booleanValue();
      if (!ret)
          return true;
      refProcesadorReglas.ejecutarFuncion("preCalcGA3d", new Object[0]);
    return ret;
    } catch (Exception e) {
        mostrarError("regla16531", e);
        return false;
    }
} // fin regla (regla16531)

public boolean regla16535() {
    try {
      // Same pairing as regla16530/16531, here on IMP11GA3: "G" runs preCalcGA3a and regla16536
      // runs preCalcGA3c on "=".
      boolean ret = ((Boolean)Operaciones.evaluarOperacion(
                               Double.valueOf(refMotor.obtenerPartidaString("IMP11GA3")),
                               0.00, 
                               "G",
                               2 )).booleanValue();
      if (!ret)
          return true;
      refProcesadorReglas.ejecutarFuncion("preCalcGA3a", new Object[0]);
    return ret;
    } catch (Exception e) {
        mostrarError("regla16535", e);
        return false;
    }
} // fin regla (regla16535)

public boolean regla16536() {
    try {
      boolean ret = ((Boolean)Operaciones.evaluarOperacion(
                               Double.valueOf(refMotor.obtenerPartidaString("IMP11GA3")),
                               0.00, 
                               "=",  // Igual
                               2 )).booleanValue();
      if (!ret)
          return true;
      refProcesadorReglas.ejecutarFuncion("preCalcGA3c", new Object[0]);
    return ret;
    } catch (Exception e) {
        mostrarError("regla16536", e);
        return false;
    }
} // fin regla (regla16536)

public boolean regla16545() {
    try {
      boolean ret;  
      String Monetar = "100R221";
      String Tipo    = "E";
      String scr     = "";
     
      // Integer.valueOf rejects empty or decimal text such as "2.5". The NumberFormatException is
      // caught, so the rule returns false instead of raising 100R221.
      if ((Boolean)Operaciones.evaluarOperacion(
                               Integer.valueOf(refMotor.obtenerPartidaString("NUM1GA3")),
                               2.00, 
                               "G",
                               2 )) { 
      // The result of "error" becomes the rule result.
      ret = ((Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[] {Monetar, Tipo, scr})).booleanValue();
       } else {
      ret = true;  
      }
    return ret;
    } catch (Exception e) {
        mostrarError("regla16545", e);
        return false;
    }
} // fin regla (regla16545)

public boolean regla16550() {
    try {
      Double decensetst = null;
      String  decenavisost = "IMPGA4";
      Boolean siensetst = true;
      Boolean siavisost = false;
     
      // Only REQGA4 decides here; any text other than "true", in any letter case, resets IMPGA4 to
      // 0.0.
      if (Boolean.valueOf(refMotor.obtenerPartidaString("REQGA4")).booleanValue()) {
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {decenavisost, siensetst});
       } else {
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {decenavisost, siavisost});
      decensetst = 0.0;   
      }
      boolean ret = true;
      if (decensetst != null) {
          ret = refMotor.establecerPartida("IMPGA4", decensetst);
      }
      return ret;
    } catch (Exception e) {
        mostrarError("regla16550", e);
        return false;
    }
} // fin regla (regla16550)

public boolean regla16555() {
    try {
      boolean ret;  
      String Nif = refMotor.obtenerPartidaString("IMP13GA6");
      // ajustaNIF runs even when the field is empty. The type check below uses this adjusted
      // value, while esNIFBueno receives the raw field text.
      String Num = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {Nif});
      String Errwin  = "WIN004";
      String Tipo    = "E";
      String scr     = "";
     
      // A non-empty value must be a valid NIF of the expected type
      if (!(Boolean.valueOf((!(refMotor.obtenerPartidaString("IMP13GA6")).equals(""))).booleanValue() && 
           (!((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[] {Num}),1.0, "H", 2)).booleanValue() ||
           !((Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[] {Nif})).booleanValue()))) { 
      // Reached when the field is empty, or when both the dameTipoNif check and esNIFBueno pass.
      // Otherwise WIN004 is raised and the rule returns whatever "error" returns.
      ret = true;
       } else {
      ret = ((Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[] {Errwin, Tipo, scr})).booleanValue();
      }
    return ret;
    } catch (Exception e) {
        mostrarError("regla16555", e);
        return false;
    }
} // fin regla (regla16555)

public boolean regla16556() {
    try {
      boolean ret;  
      String Nif     = refMotor.obtenerPartidaString("IMP23GA6");
      // Same check as regla16555, applied to IMP23GA6.
      String Num     = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {Nif});
      String Errwin  = "WIN004";
      String Tipo    = "E";
      String scr     = "";
     
      if (!(Boolean.valueOf((!(refMotor.obtenerPartidaString("IMP23GA6")).equals(""))).booleanValue() && 
           (!((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[] {Num}),1.0, "H", 2)).booleanValue() ||
           !((Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[] {Nif})).booleanValue()))) { 
      ret = true;
       } else {
      ret = ((Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[] {Errwin, Tipo, scr})).booleanValue();
      }
    return ret;
    } catch (Exception e) {
        mostrarError("regla16556", e);
        return false;
    }
} // fin regla (regla16556)

public boolean regla16557() {
    try {
      boolean ret;
      String Nif     = refMotor.obtenerPartidaString("IMP33GA6");
      // Same check as regla16555, applied to IMP33GA6.
      String Num     = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {Nif});
      String Errwin  = "WIN004";
      String Tipo    = "E";
      String scr     = "";
     
      if (!(Boolean.valueOf((!(refMotor.obtenerPartidaString("IMP33GA6")).equals(""))).booleanValue() && 
           (!((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[] {Num}),1.0, "H", 2)).booleanValue() ||
           !((Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[] {Nif})).booleanValue()))) {
      ret = true;
       } else {
      ret = ((Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[] {Errwin, Tipo, scr})).booleanValue();
      }
    return ret;
    } catch (Exception e) {
        mostrarError("regla16557", e);
        return false;
    }
} // fin regla (regla16557)

public boolean regla16558() {
    try {
      String  alfanensetst = null;
      String  Nif     = refMotor.obtenerPartidaString("IMP13GA6");
     
      // An empty field is left untouched and the rule succeeds. Only non-empty values are
      // rewritten, so later reads of IMP13GA6, including the check in regla16555, see the
      // ajustaNIF result rather than the typed text.
      if ((!(refMotor.obtenerPartidaString("IMP13GA6")).equals(""))) {
      // Store the normalized NIF back into the field
      alfanensetst = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {Nif});
       } else {
       return true;  
      }
      boolean ret = true;
      // A null result from ajustaNIF skips the write and the rule still returns true.
      if (alfanensetst != null) {
          ret = refMotor.establecerPartida("IMP13GA6", alfanensetst);
      }
      return ret;
    } catch (Exception e) {
        mostrarError("regla16558", e);
        return false;
    }
} // fin regla (regla16558)

public boolean regla16559() {
    try {
      String  alfanensetst = null;
      String  Nif     = refMotor.obtenerPartidaString("IMP23GA6");
     
      // Same as regla16558, for IMP23GA6.
      if ((!(refMotor.obtenerPartidaString("IMP23GA6")).equals(""))) {
      alfanensetst = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {Nif});
       } else {
       return true;  
      }
      boolean ret = true;
      if (alfanensetst != null) {
          ret = refMotor.establecerPartida("IMP23GA6", alfanensetst);
      }
      return ret;
    } catch (Exception e) {
        mostrarError("regla16559", e);
        return false;
    }
} // fin regla (regla16559)

public boolean regla16560() {
    try {
      String  alfanensetst = null;
      String  Nif     = refMotor.obtenerPartidaString("IMP33GA6");
     
      // Same as regla16558, for IMP33GA6.
      if ((!(refMotor.obtenerPartidaString("IMP33GA6")).equals(""))) {
      alfanensetst = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] {Nif});
       } else {
       return true;  
      }
      boolean ret = true;
      if (alfanensetst != null) {
          ret = refMotor.establecerPartida("IMP33GA6", alfanensetst);
      }
      return ret;
    } catch (Exception e) {
        mostrarError("regla16560", e);
        return false;
    }
} // fin regla (regla16560)

public boolean regla16565() {
    try {
      Double decensetst = null;
      String  decenavisost = "COM1M1;COM2M1;COM3M1;COM4M1";
      Boolean siensetst = true;
      Boolean siavisost = false;
     
      if (((Boolean.valueOf(refMotor.obtenerPartidaString("CASADO"))).booleanValue() && 
          (!(Boolean.valueOf(refMotor.obtenerPartidaString("INDV"))).booleanValue()))) {       
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {decenavisost, siensetst});
       } else {
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {decenavisost, siavisost});
      decensetst = 0.0;   
      }
      boolean ret = true;
      if (decensetst != null) {
          // Same list reset as regla16505, here over four fields.
          String[] datos = decenavisost.split(";");
          for (int i = 0; i < datos.length; i++) {
            ret = ret && refMotor.establecerPartida(datos[i], decensetst);
            if (!ret)
                  return ret;
          }
          return ret;
      }
      return ret;
    } catch (Exception e) {
        mostrarError("regla16565", e);
        return false;
    }
} // fin regla (regla16565)

public boolean regla16570() {
    try {
      Integer numensetst = null;
      String  numenavisost = "CONVM1";
      Boolean siensetst = true;
      Boolean siavisost = false;
     
      // Three fields are summed pairwise at 2 decimals, then compared with 0 using "G". For
      // example, DEC1M1 = 1.5, DEC2M1 = 2.25 and DEC3M1 = 0 give 3.75. Any of the three holding
      // non-numeric text makes the rule return false.
      if ((Boolean)Operaciones.evaluarOperacion(
                               Operaciones.realizarSumaDobles(
                               Operaciones.realizarSumaDobles(
                               Double.valueOf(refMotor.obtenerPartidaString("DEC1M1")), 
                               Double.valueOf(refMotor.obtenerPartidaString("DEC2M1")),
                               2), 
                               Double.valueOf(refMotor.obtenerPartidaString("DEC3M1")),
                               2),
                               0.00, 
                               "G",
                               2 )) { 
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {numenavisost, siensetst});
       } else {
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {numenavisost, siavisost});
      numensetst = 0;   
      }
      boolean ret = true;
      if (numensetst != null) {
          ret = refMotor.establecerPartida("CONVM1", numensetst);
      }
      return ret;
    } catch (Exception e) {
        mostrarError("regla16570", e);
        return false;
    }
} // fin regla (regla16570)

public boolean regla16575() {
    try {
      Double decensetst = null;
      String  decenavisost = "C01M2";
      Boolean siensetst = true;
      Boolean siavisost = false;
     
      if (((Boolean.valueOf(refMotor.obtenerPartidaString("CASADO"))).booleanValue() && 
          (!(Boolean.valueOf(refMotor.obtenerPartidaString("INDV"))).booleanValue()))) {       
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {decenavisost, siensetst});
       } else {
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {decenavisost, siavisost});
      decensetst = 0.0;   
      }
      boolean ret = true;
      if (decensetst != null) {
          ret = refMotor.establecerPartida("C01M2", decensetst);
      }
      return ret;
    } catch (Exception e) {
        mostrarError("regla16575", e);
        return false;
    }
} // fin regla (regla16575)

public boolean regla16580() {
    try {
      Integer numensetst = null;
      String  numenavisost = "CONVM2";
      Boolean siensetst = true;
      Boolean siavisost = false;
     
      if ((Boolean)Operaciones.evaluarOperacion(
                               Double.valueOf(refMotor.obtenerPartidaString("C02M2")),
                               0.00, 
                               "G",
                               2 )) { 
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {numenavisost, siensetst});
       } else {
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {numenavisost, siavisost});
      numensetst = 0;   
      }
      boolean ret = true;
      if (numensetst != null) {
          ret = refMotor.establecerPartida("CONVM2", numensetst);
      }
      return ret;
    } catch (Exception e) {
        mostrarError("regla16580", e);
        return false;
    }
} // fin regla (regla16580)

public boolean regla16585() {
    try {
      Double decensetst = null;
      String  decenavisost = "COM1M3;COM2M3;COM3M3";
      Boolean siensetst = true;
      Boolean siavisost = false;
     
      if (((Boolean.valueOf(refMotor.obtenerPartidaString("CASADO"))).booleanValue() && 
          (!(Boolean.valueOf(refMotor.obtenerPartidaString("INDV"))).booleanValue()))) {       
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {decenavisost, siensetst});
       } else {
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {decenavisost, siavisost});
      decensetst = 0.0;   
      }
      boolean ret = true;
      if (decensetst != null) {
          // Same list reset as regla16505, here over three fields.
          String[] datos = decenavisost.split(";");
          for (int i = 0; i < datos.length; i++) {
            ret = ret && refMotor.establecerPartida(datos[i], decensetst);
            if (!ret)
                  return ret;
          }
          return ret;
      }
      return ret;
    } catch (Exception e) {
        mostrarError("regla16585", e);
        return false;
    }
} // fin regla (regla16585)

public boolean regla16590() {
    try {
      Integer numensetst = null;
      String  numenavisost = "CONVM3";
      Boolean siensetst = true;
      Boolean siavisost = false;
     
      // Same three-field sum as regla16570, over DEC1M3, DEC2M3 and DEC3M3, driving CONVM3.
      if ((Boolean)Operaciones.evaluarOperacion(
                               Operaciones.realizarSumaDobles(
                               Operaciones.realizarSumaDobles(
                               Double.valueOf(refMotor.obtenerPartidaString("DEC1M3")), 
                               Double.valueOf(refMotor.obtenerPartidaString("DEC2M3")),
                               2), 
                               Double.valueOf(refMotor.obtenerPartidaString("DEC3M3")),
                               2),
                               0.00, 
                               "G",
                               2 )) { 
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {numenavisost, siensetst});
       } else {
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {numenavisost, siavisost});
      numensetst = 0;   
      }
      boolean ret = true;
      if (numensetst != null) {
          ret = refMotor.establecerPartida("CONVM3", numensetst);
      }
      return ret;
    } catch (Exception e) {
        mostrarError("regla16590", e);
        return false;
    }
} // fin regla (regla16590)

public boolean regla16595() {
    try {
      Double decensetst = null;
      String  decenavisost = "C01M4";
      Boolean siensetst = true;
      Boolean siavisost = false;
     
      if (((Boolean.valueOf(refMotor.obtenerPartidaString("CASADO"))).booleanValue() && 
          (!(Boolean.valueOf(refMotor.obtenerPartidaString("INDV"))).booleanValue()))) {       
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {decenavisost, siensetst});
       } else {
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {decenavisost, siavisost});
      decensetst = 0.0;   
      }
      boolean ret = true;
      if (decensetst != null) {
          ret = refMotor.establecerPartida("C01M4", decensetst);
      }
      return ret;
    } catch (Exception e) {
        mostrarError("regla16595", e);
        return false;
    }
} // fin regla (regla16595)

public boolean regla16600() {
    try {
      Integer numensetst = null;
      String  numenavisost = "NUM1M4";
      Boolean siensetst = true;
      Boolean siavisost = false;
     
      if ((Boolean)Operaciones.evaluarOperacion(
                               Double.valueOf(refMotor.obtenerPartidaString("C02M4")),
                               0.00, 
                               "G",
                               2 )) { 
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {numenavisost, siensetst});
       } else {
      refProcesadorReglas.ejecutarFuncion("setst", new Object[] {numenavisost, siavisost});
      numensetst = 0;   
      }
      boolean ret = true;
      if (numensetst != null) {
          ret = refMotor.establecerPartida("NUM1M4", numensetst);
      }
      return ret;
    } catch (Exception e) {
        mostrarError("regla16600", e);
        return false;
    }
} // fin regla (regla16600)



   /**
    * Writes the ajustaNIF form of NIF1VA14 back into the field. It returns the write's result, or
    * true when the field is empty or ajustaNIF returns null.
    */
   public boolean regla16693() {
      try {
         String ValorPartida = refMotor.obtenerPartidaString("NIF1VA14");
         boolean miboolean = true;
         // An empty field counts as success and is not rewritten. A null value throws in equals,
         // so the rule returns false.
         if ( refMotor.obtenerPartidaString("NIF1VA14").equals("") ) {
            return true;
         }
         String nom = (String) refProcesadorReglas.ejecutarFuncion("ajustaNIF",  new Object [] {ValorPartida});
         // A null from ajustaNIF leaves the field unchanged and still counts as success.
         if ( nom!=null )  {
			miboolean = refMotor.establecerPartida("NIF1VA14", nom);
		 } else {
			miboolean = true;
		 }
        return miboolean;
      } catch (Exception e) {
          mostrarError("regla16693",e);
      }
      return false;
   }

   /**
    * Same as regla16693, for NIF2VA14.
    */
   public boolean regla16694() {
      try {
         String ValorPartida = refMotor.obtenerPartidaString("NIF2VA14");
         boolean miboolean = true;
         if ( refMotor.obtenerPartidaString("NIF2VA14").equals("") ) {
            return true;
         }
         String nom = (String) refProcesadorReglas.ejecutarFuncion("ajustaNIF",  new Object [] {ValorPartida});
         if ( nom!=null )  {
			miboolean = refMotor.establecerPartida("NIF2VA14", nom);
		 } else {
			miboolean = true;
		 }
        return miboolean;
      } catch (Exception e) {
          mostrarError("regla16694",e);
      }
      return false;
   }

   /**
    * Same as regla16693, for NIF3VA14.
    */
   public boolean regla16695() {
      try {
         String ValorPartida = refMotor.obtenerPartidaString("NIF3VA14");
         boolean miboolean = true;
         if ( refMotor.obtenerPartidaString("NIF3VA14").equals("") ) {
            return true;
         }
         String nom = (String) refProcesadorReglas.ejecutarFuncion("ajustaNIF",  new Object [] {ValorPartida});
         if ( nom!=null )  {
			miboolean = refMotor.establecerPartida("NIF3VA14", nom);
		 } else {
			miboolean = true;
		 }
        return miboolean;
      } catch (Exception e) {
          mostrarError("regla16695",e);
      }
      return false;
   }


   /**
    * Enables or disables VAL1OMU3, VAL2OMU3 and VAL3OMU3 through setst, and zeroes all three when
    * disabling.
    */
   public boolean regla16615() {
      try {
         boolean miboolean = true;
		  Double Importe = null;
         String NombresDestinoTipos = "VAL1OMU3;VAL2OMU3;VAL3OMU3";
         // new Boolean(String) is true only for "true" in any letter case. Null, empty or other
         // text reads as false, so these reads never throw.
         Boolean val0 = new Boolean(refMotor.obtenerPartidaString("CASADO"));
		 Boolean val1 = new Boolean(refMotor.obtenerPartidaString("INDV"));
         // Enables only for CASADO true with INDV false. The other three combinations disable the
         // fields and zero them.
         Boolean booleano = val0.booleanValue() && !val1.booleanValue();
		 if ( booleano.booleanValue() ) {
			 // setst gets the whole semicolon-separated list in one call.
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(true) });
		 } else {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(false) });
			 // Importe stays null on the enabling branch, so only disabling writes values.
			 Importe = new Double(0);
		 }

         // escribir asignacion si hay informacion a mover...
         if (Importe != null) {
			 // The list splits into VAL1OMU3, VAL2OMU3 and VAL3OMU3, and each is set to 0.0.
			 String arrDestinos[] = NombresDestinoTipos.split(";");

			 for (int i = 0; i < arrDestinos.length; i++) {
				miboolean = miboolean && refMotor.establecerPartida(arrDestinos[i], Importe);
				// Stops at the first write that returns false. Later names stay unwritten, and
				// earlier ones keep their zero.
				if (!miboolean) {
					return miboolean;
				}
			 }
         }

		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16615",e);
      }
      return false;
   }

   /**
    * miboolean is true at the check, so the call always runs. Its result is ignored, and the rule
    * returns true unless preCalcMU3a throws.
    */
   public boolean regla16616() {
      try {
         boolean miboolean = true;
		 if ( !miboolean ) {
			 return true;
		 }

         refProcesadorReglas.ejecutarFuncion("preCalcMU3a",  new Object [] {});
		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16616",e);
      }
      return false;
   }

   /**
    * Same as regla16616, calling preCalcMU3b.
    */
   public boolean regla16617() {
      try {
         boolean miboolean = true;
		 if ( !miboolean ) {
			 return true;
		 }

         refProcesadorReglas.ejecutarFuncion("preCalcMU3b",  new Object [] {});
		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16617",e);
      }
      return false;
   }

   /**
    * Same as regla16616, calling preCalcMU3e.
    */
   public boolean regla16618() {
      try {
         boolean miboolean = true;
		 if ( !miboolean ) {
			 return true;
		 }

         refProcesadorReglas.ejecutarFuncion("preCalcMU3e",  new Object [] {});
		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16618",e);
      }
      return false;
   }

   /**
    * Same as regla16616, calling preCalcMU3c.
    */
   public boolean regla16619() {
      try {
         boolean miboolean = true;
		 if ( !miboolean ) {
			 return true;
		 }

         refProcesadorReglas.ejecutarFuncion("preCalcMU3c",  new Object [] {});
		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16619",e);
      }
      return false;
   }

   /**
    * Same as regla16616, calling preCalcMU3d.
    */
   public boolean regla16620() {
      try {
         boolean miboolean = true;
		 if ( !miboolean ) {
			 return true;
		 }

         refProcesadorReglas.ejecutarFuncion("preCalcMU3d",  new Object [] {});
		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16620",e);
      }
      return false;
   }

   /**
    * Same as regla16616, calling preCalcMU3f.
    */
   public boolean regla16621() {
      try {
         boolean miboolean = true;
		 if ( !miboolean ) {
			 return true;
		 }

         refProcesadorReglas.ejecutarFuncion("preCalcMU3f",  new Object [] {});
		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16621",e);
      }
      return false;
   }

   /**
    * Same condition as regla16615. When disabling, it writes Boolean false to COM1VA2.
    */
   public boolean regla16645() {
      try {
         boolean miboolean = true;
		 Boolean Tipo = null;
         String NombresDestinoTipos = "COM1VA2";
         Boolean val0 = new Boolean(refMotor.obtenerPartidaString("CASADO"));
		 Boolean val1 = new Boolean(refMotor.obtenerPartidaString("INDV"));
         Boolean booleano = val0.booleanValue() && !val1.booleanValue();
		 if ( booleano.booleanValue() ) {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(true) });
		 } else {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(false) });
			 Tipo = new Boolean(false);
		 }

         // escribir asignacion si hay informacion a mover...
         if (Tipo != null) {
			 miboolean = refMotor.establecerPartida("COM1VA2", Tipo);
         }

		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16645",e);
      }
      return false;
   }

   /**
    * Same as regla16616, calling preCalcVA2a.
    */
   public boolean regla16650() {
      try {
         boolean miboolean = true;
		 if ( !miboolean ) {
			 return true;
		 }

         refProcesadorReglas.ejecutarFuncion("preCalcVA2a",  new Object [] {});
		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16650",e);
      }
      return false;
   }

   /**
    * Writes false to COM1VA2 when DEC1VA2 reads as true; otherwise it returns true without
    * writing. regla16645 also writes COM1VA2, so the value left depends on which rule runs last.
    */
   public boolean regla16651() {
      try {
         boolean miboolean = true;
		 Boolean Tipo = null;
         Object reaw = null;
         reaw = new Boolean(refMotor.obtenerPartidaString("DEC1VA2"));
         boolean booleano = ((Boolean)reaw).booleanValue();
		 if ( booleano ) {
			 Tipo = new Boolean(false);
		 } else {
			 return true;
		 }

         // escribir asignacion si hay informacion a mover...
         if (Tipo != null) {
			 miboolean = refMotor.establecerPartida("COM1VA2", Tipo);
         }

		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16651",e);
      }
      return false;
   }

   /**
    * Enables CONVVA2 when DEC1VA2 reads as true. Otherwise it disables the field and sets it to
    * Integer 0.
    */
   public boolean regla16655() {
      try {
         boolean miboolean = true;
		 Integer Tipo = null;
         String NombresDestinoTipos = "CONVVA2";
         Boolean val0 = new Boolean(refMotor.obtenerPartidaString("DEC1VA2"));
         Boolean booleano = val0.booleanValue();
		 if ( booleano.booleanValue() ) {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(true) });
		 } else {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(false) });
			 Tipo = new Integer(0);
		 }

         // escribir asignacion si hay informacion a mover...
         if (Tipo != null) {
			 miboolean = refMotor.establecerPartida("CONVVA2", Tipo);
         }

		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16655",e);
      }
      return false;
   }

   public boolean regla16670() {
      try {
         boolean miboolean = true;
         String NombresDestinoTipos = "CAT1VA4;CAT2VA4";
         Boolean val0 = new Boolean(refMotor.obtenerPartidaString("CASADO"));
		 Boolean val1 = new Boolean(refMotor.obtenerPartidaString("INDV"));
         // This equals CASADO || !INDV, so it is false only for CASADO false with INDV true. The
         // disabling branch writes no value to CAT1VA4 or CAT2VA4.
         Boolean booleano = !(!val0.booleanValue() && val1.booleanValue());
		 if ( booleano.booleanValue() ) {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(true) });
		 } else {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(false) });
		 }

		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16670",e);
      }
      return false;
   }

   /**
    * Same as regla16616, calling preCalcVA4a.
    */
   public boolean regla16671() {
      try {
         boolean miboolean = true;
		 if ( !miboolean ) {
			 return true;
		 }

         refProcesadorReglas.ejecutarFuncion("preCalcVA4a",  new Object [] {});
		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16671",e);
      }
      return false;
   }

   /**
    * Same as regla16616, calling preCalcVA4b.
    */
   public boolean regla16672() {
      try {
         boolean miboolean = true;
		 if ( !miboolean ) {
			 return true;
		 }

         refProcesadorReglas.ejecutarFuncion("preCalcVA4b",  new Object [] {});
		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16672",e);
      }
      return false;
   }

   /**
    * Same as regla16616, calling preCalcVA4c.
    */
   public boolean regla16673() {
      try {
         boolean miboolean = true;
		 if ( !miboolean ) {
			 return true;
		 }

         refProcesadorReglas.ejecutarFuncion("preCalcVA4c",  new Object [] {});
		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16673",e);
      }
      return false;
   }

   /**
    * Same as regla16616, calling preCalcVA4d.
    */
   public boolean regla16674() {
      try {
         boolean miboolean = true;
		 if ( !miboolean ) {
			 return true;
		 }

         refProcesadorReglas.ejecutarFuncion("preCalcVA4d",  new Object [] {});
		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16674",e);
      }
      return false;
   }

   /**
    * Same condition as regla16615, for the single field C01VA8.
    */
   public boolean regla16675() {
      try {
         boolean miboolean = true;
		  Double Importe = null;
         String NombresDestinoTipos = "C01VA8";
         Boolean val0 = new Boolean(refMotor.obtenerPartidaString("CASADO"));
		 Boolean val1 = new Boolean(refMotor.obtenerPartidaString("INDV"));
         Boolean booleano = val0.booleanValue() && !val1.booleanValue();
		 if ( booleano.booleanValue() ) {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(true) });
		 } else {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(false) });
			 Importe = new Double(0);
		 }

         // escribir asignacion si hay informacion a mover...
         if (Importe != null) {
			 miboolean = refMotor.establecerPartida("C01VA8", Importe);
         }

		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16675",e);
      }
      return false;
   }


   /**
    * Same as regla16693, for NIF1M5, except that a null from ajustaNIF simply keeps the initial
    * true.
    */
   public boolean regla16605() {
      try {
         String nif = refMotor.obtenerPartidaString("NIF1M5");
         boolean miboolean = true;
         if ( refMotor.obtenerPartidaString("NIF1M5").equals("") ) {
            return true;
         }
         String nom = (String) refProcesadorReglas.ejecutarFuncion("ajustaNIF",  new Object [] {nif});
         if ( nom!=null )  {
			miboolean = refMotor.establecerPartida("NIF1M5", nom);
		 }
        return miboolean;
      } catch (Exception e) {
          mostrarError("regla16605",e);
      }
      return false;
   }

   public boolean regla16606() {
      try {
         boolean miboolean = true;
      String nif = refMotor.obtenerPartidaString("NIF1M5");
      // ajustaNIF runs even when the field is empty. Its result goes only to dameTipoNif;
      // esNIFBueno gets the unadjusted value.
      String nom = (String) refProcesadorReglas.ejecutarFuncion("ajustaNIF",  new Object [] { nif });
      // The check fails only when NIF1M5 is non-empty and either dameTipoNif of the adjusted value
      // fails the "H" comparison with 1, or esNIFBueno rejects the raw value. An empty field skips
      // both calls, and a failed type check skips esNIFBueno.
      miboolean =
        !( !refMotor.obtenerPartidaString("NIF1M5").equals("") && ( !((Boolean) Operaciones.evaluarOperacion((Integer) refProcesadorReglas.ejecutarFuncion("dameTipoNif",  new Object [] { nom }), new Double(1), "H", 2)).booleanValue() || !((Boolean) refProcesadorReglas.ejecutarFuncion("esNIFBueno",  new Object [] { nif })).booleanValue() ) );
      if (!miboolean) {
        // On failure the rule returns whatever "error" returns for WIN004. A null result throws on
        // unboxing, so the catch returns false.
        miboolean = (Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object [] { "WIN004", "E", "" } );
      }
      return miboolean;
      } catch (Exception e) {
          mostrarError("regla16606",e);
      }
      return false;
   }

   public boolean regla16680() {
      try {
         boolean miboolean = true;
		 Integer Num = null;
         String NombresDestinoTipos = "NUM1VA8";
		 // new Double throws for an empty or non-numeric C02VA8, and the catch returns false
		 // without calling setst. Otherwise the value is compared with 0 through operator "G".
		 Boolean val1 = (Boolean) Operaciones.evaluarOperacion(new Double(refMotor.obtenerPartidaString("C02VA8")), new Double(0), "G", 2);
         Boolean booleano = val1.booleanValue();
		 if ( booleano.booleanValue() ) {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(true) });
		 } else {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(false) });
			 // Count fields are zeroed with Integer; amount fields in the other rules take Double.
			 Num = new Integer(0);
		 }

         // escribir asignacion si hay informacion a mover...
         if (Num != null) {
			 miboolean = refMotor.establecerPartida("NUM1VA8", Num);
         }

		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16680",e);
      }
      return false;
   }

   /**
    * Same as regla16655, with DECVA13 controlling NUMVA13.
    */
   public boolean regla16685() {
      try {
         boolean miboolean = true;
		 Integer Tipo = null;
         String NombresDestinoTipos = "NUMVA13";
         Boolean val0 = new Boolean(refMotor.obtenerPartidaString("DECVA13"));
         Boolean booleano = val0.booleanValue();
		 if ( booleano.booleanValue() ) {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(true) });
		 } else {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(false) });
			 Tipo = new Integer(0);
		 }

         // escribir asignacion si hay informacion a mover...
         if (Tipo != null) {
			 miboolean = refMotor.establecerPartida("NUMVA13", Tipo);
         }

		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16685",e);
      }
      return false;
   }

   public boolean regla16690() {
      try {
         boolean miboolean = true;
      String nif = refMotor.obtenerPartidaString("NIF1VA14");
      String nom = (String) refProcesadorReglas.ejecutarFuncion("ajustaNIF",  new Object [] { nif });
      // Same check and WIN004 error as regla16606, applied to NIF1VA14.
      miboolean =
        !( !refMotor.obtenerPartidaString("NIF1VA14").equals("") && ( !((Boolean) Operaciones.evaluarOperacion((Integer) refProcesadorReglas.ejecutarFuncion("dameTipoNif",  new Object [] { nom }), new Double(1), "H", 2)).booleanValue() || !((Boolean) refProcesadorReglas.ejecutarFuncion("esNIFBueno",  new Object [] { nif })).booleanValue() ) );
      if (!miboolean) {
        miboolean = (Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object [] { "WIN004", "E", "" } );
      }
      return miboolean;
      } catch (Exception e) {
          mostrarError("regla16690",e);
      }
      return false;
   }

   public boolean regla16691() {
      try {
         boolean miboolean = true;
      String nif = refMotor.obtenerPartidaString("NIF2VA14");
      String nom = (String) refProcesadorReglas.ejecutarFuncion("ajustaNIF",  new Object [] { nif });
      // Same check and WIN004 error as regla16606, applied to NIF2VA14.
      miboolean =
        !( !refMotor.obtenerPartidaString("NIF2VA14").equals("") && ( !((Boolean) Operaciones.evaluarOperacion((Integer) refProcesadorReglas.ejecutarFuncion("dameTipoNif",  new Object [] { nom }), new Double(1), "H", 2)).booleanValue() || !((Boolean) refProcesadorReglas.ejecutarFuncion("esNIFBueno",  new Object [] { nif })).booleanValue() ) );
      if (!miboolean) {
        miboolean = (Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object [] { "WIN004", "E", "" } );
      }
      return miboolean;
      } catch (Exception e) {
          mostrarError("regla16691",e);
      }
      return false;
   }

   public boolean regla16692() {
      try {
         boolean miboolean = true;
      String nif = refMotor.obtenerPartidaString("NIF3VA14");
      String nom = (String) refProcesadorReglas.ejecutarFuncion("ajustaNIF",  new Object [] { nif });
      // Same check and WIN004 error as regla16606, applied to NIF3VA14.
      miboolean =
        !( !refMotor.obtenerPartidaString("NIF3VA14").equals("") && ( !((Boolean) Operaciones.evaluarOperacion((Integer) refProcesadorReglas.ejecutarFuncion("dameTipoNif",  new Object [] { nom }), new Double(1), "H", 2)).booleanValue() || !((Boolean) refProcesadorReglas.ejecutarFuncion("esNIFBueno",  new Object [] { nif })).booleanValue() ) );
      if (!miboolean) {
        miboolean = (Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object [] { "WIN004", "E", "" } );
      }
      return miboolean;
      } catch (Exception e) {
          mostrarError("regla16692",e);
      }
      return false;
   }


   /**
    * Same pattern as regla16615, for VG11LR1, VG12LR1 and PMOLR1.
    */
   public boolean regla16625() {
      try {
         boolean miboolean = true;
		  Double Importe = null;
         String NombresDestinoTipos = "VG11LR1;VG12LR1;PMOLR1";
         Boolean val0 = new Boolean(refMotor.obtenerPartidaString("CASADO"));
		 Boolean val1 = new Boolean(refMotor.obtenerPartidaString("INDV"));
         Boolean booleano = val0.booleanValue() && !val1.booleanValue();
		 if ( booleano.booleanValue() ) {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(true) });
		 } else {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(false) });
			 Importe = new Double(0);
		 }

         // escribir asignacion si hay informacion a mover...
         if (Importe != null) {
			 String arrDestinos[] = NombresDestinoTipos.split(";");

			 for (int i = 0; i < arrDestinos.length; i++) {
				miboolean = miboolean && refMotor.establecerPartida(arrDestinos[i], Importe);
				if (!miboolean) {
					return miboolean;
				}
			 }
         }

		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16625",e);
      }
      return false;
   }

   /**
    * Same pattern as regla16615, for MENORCJVA1 and HIJOSCJVA1.
    */
   public boolean regla16635() {
      try {
         boolean miboolean = true;
		  Double Importe = null;
         String NombresDestinoTipos = "MENORCJVA1;HIJOSCJVA1";
         Boolean val0 = new Boolean(refMotor.obtenerPartidaString("CASADO"));
		 Boolean val1 = new Boolean(refMotor.obtenerPartidaString("INDV"));
         Boolean booleano = val0.booleanValue() && !val1.booleanValue();
		 if ( booleano.booleanValue() ) {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(true) });
		 } else {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(false) });
			 Importe = new Double(0);
		 }

         // escribir asignacion si hay informacion a mover...
         if (Importe != null) {
			 String arrDestinos[] = NombresDestinoTipos.split(";");

			 for (int i = 0; i < arrDestinos.length; i++) {
				miboolean = miboolean && refMotor.establecerPartida(arrDestinos[i], Importe);
				if (!miboolean) {
					return miboolean;
				}
			 }
         }

		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16635",e);
      }
      return false;
   }

   public boolean regla16630() {
      try {
         boolean miboolean = true;
		 Integer Num = null;
         String NombresDestinoTipos = "CONVLR1";
		 // Both fields must parse as numbers or the rule returns false. For example, "1.5" and "2"
		 // sum to 3.5 before the "G" comparison with 0.
		 Boolean val1 = (Boolean) Operaciones.evaluarOperacion(Operaciones.realizarSumaDobles(new Double(refMotor.obtenerPartidaString("VG21LR1")), new Double(refMotor.obtenerPartidaString("VG22LR1")), 2), new Double(0), "G", 2);
         Boolean booleano = val1.booleanValue();
		 if ( booleano.booleanValue() ) {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(true) });
		 } else {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(false) });
			 Num = new Integer(0);
		 }

         // escribir asignacion si hay informacion a mover...
         if (Num != null) {
			 miboolean = refMotor.establecerPartida("CONVLR1", Num);
         }

		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16630",e);
      }
      return false;
   }

   public boolean regla16640() {
      try {
         boolean miboolean = true;
		 Integer Num = null;
         String NombresDestinoTipos = "NUM1VA1";
		 // Same as regla16630, with the sum of MENORDVA1 and HIJOSDVA1 controlling NUM1VA1.
		 Boolean val1 = (Boolean) Operaciones.evaluarOperacion(Operaciones.realizarSumaDobles(new Double(refMotor.obtenerPartidaString("MENORDVA1")), new Double(refMotor.obtenerPartidaString("HIJOSDVA1")), 2), new Double(0), "G", 2);
         Boolean booleano = val1.booleanValue();
		 if ( booleano.booleanValue() ) {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(true) });
		 } else {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(false) });
			 Num = new Integer(0);
		 }

         // escribir asignacion si hay informacion a mover...
         if (Num != null) {
			 miboolean = refMotor.establecerPartida("NUM1VA1", Num);
         }

		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16640",e);
      }
      return false;
   }

   /**
    * Same pattern as regla16615, for MENORCJVA3 and HIJOSCJVA3.
    */
   public boolean regla16660() {
      try {
         boolean miboolean = true;
		  Double Importe = null;
         String NombresDestinoTipos = "MENORCJVA3;HIJOSCJVA3";
         Boolean val0 = new Boolean(refMotor.obtenerPartidaString("CASADO"));
		 Boolean val1 = new Boolean(refMotor.obtenerPartidaString("INDV"));
         Boolean booleano = val0.booleanValue() && !val1.booleanValue();
		 if ( booleano.booleanValue() ) {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(true) });
		 } else {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(false) });
			 Importe = new Double(0);
		 }

         // escribir asignacion si hay informacion a mover...
         if (Importe != null) {
			 String arrDestinos[] = NombresDestinoTipos.split(";");

			 for (int i = 0; i < arrDestinos.length; i++) {
				miboolean = miboolean && refMotor.establecerPartida(arrDestinos[i], Importe);
				if (!miboolean) {
					return miboolean;
				}
			 }
         }

		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16660",e);
      }
      return false;
   }

   public boolean regla16665() {
      try {
         boolean miboolean = true;
		 Integer Num = null;
         String NombresDestinoTipos = "NUM1VA3";
		 // Same as regla16630, with the sum of MENORDVA3 and HIJOSDVA3 controlling NUM1VA3.
		 Boolean val1 = (Boolean) Operaciones.evaluarOperacion(Operaciones.realizarSumaDobles(new Double(refMotor.obtenerPartidaString("MENORDVA3")), new Double(refMotor.obtenerPartidaString("HIJOSDVA3")), 2), new Double(0), "G", 2);
         Boolean booleano = val1.booleanValue();
		 if ( booleano.booleanValue() ) {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(true) });
		 } else {
			 refProcesadorReglas.ejecutarFuncion("setst",  new Object [] {NombresDestinoTipos, new Boolean(false) });
			 Num = new Integer(0);
		 }

         // escribir asignacion si hay informacion a mover...
         if (Num != null) {
			 miboolean = refMotor.establecerPartida("NUM1VA3", Num);
         }

		 return miboolean;
      } catch (Exception e) {
          mostrarError("regla16665",e);
      }
      return false;
   }

	/**
	 * Verificar que el IMP13VA15 es un NIF correcto.
	 */
    public boolean regla16696() {
    	try {String NIF="IMP13VA15";
    	  String Valor=refMotor.obtenerPartidaString(NIF);
    	  String Ajustado=(String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[]{Valor});
    	  // The short-circuit OR calls "error" only when the left side is false: the field is not
    	  // empty and either the type check on the adjusted value or esNIFBueno on the raw value
    	  // fails. The rule then returns whatever "error" returns. An empty field passes without
    	  // an error, though ajustaNIF has already run on it.
    	  String Msg="WIN004",Tipo="E",CodPag="";boolean r;r=!((!(refMotor.obtenerPartidaString("IMP13VA15").equals("")))&&((!((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif",new Object[]{Ajustado}),new Double(1),"H",2))||!((Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno",new Object[]{Valor})))))||((Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{Msg,Tipo,CodPag}));return r;
    	}catch (Exception ex) {
      // mensajes de error
      String nombre="regla16696";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Verificar que el IMP23VA15 es un NIF correcto.
	 */
    public boolean regla16697() {
    	try {String NIF="IMP23VA15";
    	  String Valor=refMotor.obtenerPartidaString(NIF);
    	  String Ajustado=(String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[]{Valor});
    	  String Msg="WIN004",Tipo="E",CodPag="";boolean r;r=!((!(refMotor.obtenerPartidaString("IMP23VA15").equals("")))&&((!((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif",new Object[]{Ajustado}),new Double(1),"H",2))||!((Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno",new Object[]{Valor})))))||((Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{Msg,Tipo,CodPag}));return r;
    	}catch (Exception ex) {
      // mensajes de error
      String nombre="regla16697";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Verificar que el IMP33VA15 es un NIF correcto.
	 */
    public boolean regla16698() {
    	try {String NIF="IMP33VA15";
    	  String Valor=refMotor.obtenerPartidaString(NIF);
    	  String Ajustado=(String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[]{Valor});
    	  String Msg="WIN004",Tipo="E",CodPag="";boolean r;r=!((!(refMotor.obtenerPartidaString("IMP33VA15").equals("")))&&((!((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif",new Object[]{Ajustado}),new Double(1),"H",2))||!((Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno",new Object[]{Valor})))))||((Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{Msg,Tipo,CodPag}));return r;
    	}catch (Exception ex) {
      // mensajes de error
      String nombre="regla16698";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Ajustar a mayusculas y sin guiones y espacios en medio del NIF.
	 */
    public boolean regla16699() {
    	try {String Partida=null;String NIF="IMP13VA15";
    	  String Valor=refMotor.obtenerPartidaString(NIF);
    	  // Only a non-empty value is rewritten. If ajustaNIF returns null, the field is left as
    	  // it was and the rule still returns true.
    	  if(!(refMotor.obtenerPartidaString("IMP13VA15").equals(""))){boolean r=true;
    	  Valor=(String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[]{Valor});
    	  if(Valor!=null)r= refMotor.establecerPartida(NIF,Valor);
    	  return r;}else{
    	 
    	  return true;}}catch (Exception ex) {

      // mensajes de error
      String nombre="regla16699";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Ajustar a mayusculas y sin guiones y espacios en medio del NIF.
	 */
    public boolean regla16700() {
    	try {String Partida=null;String NIF="IMP23VA15";
    	  String Valor=refMotor.obtenerPartidaString(NIF);
    	  if(!(refMotor.obtenerPartidaString("IMP23VA15").equals(""))){boolean r=true;
    	  Valor=(String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[]{Valor});
    	  if(Valor!=null)r= refMotor.establecerPartida(NIF,Valor);
    	  return r;}else{
    	 
    	  return true;}}catch (Exception ex) {

      // mensajes de error
      String nombre="regla16700";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Ajustar a mayusculas y sin guiones y espacios en medio del NIF.
	 */
    public boolean regla16701() {
    	try {String Partida=null;String NIF="IMP33VA15";
    	  String Valor=refMotor.obtenerPartidaString(NIF);
    	  if(!(refMotor.obtenerPartidaString("IMP33VA15").equals(""))){boolean r=true;
    	  Valor=(String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[]{Valor});
    	  if(Valor!=null)r= refMotor.establecerPartida(NIF,Valor);
    	  return r;}else{
    	 
    	  return true;}}catch (Exception ex) {

      // mensajes de error
      String nombre="regla16701";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Poner a 0 el valor de las partidas
	 */
    public boolean regla16710() {
    	try {
    	  String Partidas="VAL1VA22;VAL2VA22";
    	  Double val=null;
    	  Boolean st=new Boolean(true),nst=new Boolean(false);
    	  // When CLVA22 has a value, val stays null, so nothing is written and the rule returns
    	  // true.
    	  if(!(refMotor.obtenerPartidaString("CLVA22").equals(""))) refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,st});else{
    	  // The fields are zeroed in list order. The first write that fails stops the loop and
    	  // returns false, and the later fields keep their old values.
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,nst});val=new Double(0);}if(val!=null){boolean r=true;String[] cad=Partidas.split(";");;for(int i=0;i< cad.length;i++){r=(r)&&(refMotor.establecerPartida(cad[i],val));
    	if(!r)return r;}return r;}else return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla16710";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Poner a 0 el valor de las partidas
	 */
    public boolean regla16715() {
    	try {String Partidas="NUMEROM8";
    	  
    	  Integer val=null;
    	  Boolean st=new Boolean(true),nst=new Boolean(false);
    	  // If CASADO is "true", PH18 is never parsed. Otherwise Integer.valueOf throws on an
    	  // empty or non-numeric PH18, and the rule returns false. Boolean.valueOf counts only
    	  // "true", in any case, as true. The second branch also needs calculoRenta0 to return
    	  // exactly the string "true".
    	  if(((Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")).booleanValue()||((Boolean)Operaciones.evaluarOperacion(Integer.valueOf((String)refMotor.obtenerPartidaString("PH18")),new Double(1),"=",2)))&&(refMotor.obtenerPartidaString("DECFAL").equals("")))||(Boolean.valueOf(refMotor.obtenerPartidaString("INDV")).booleanValue()&&(refMotor.obtenerPartidaString("DECFAL").equals(""))&&((String)refProcesadorReglas.ejecutarFuncion("calculoRenta0",new Object[]{"ValidacionesAnxB3","dameHijosM8"})).equals("true"))){
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,st});}else{
    	  // NUMEROM8 is written as the Integer 0, not as a Double.
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,nst});val=new Integer(0);}if(val!=null){boolean r=true;
    	  r=(r)&&(refMotor.establecerPartida(Partidas,val));return r;}else return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla16715";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Resto de casos.
	 */
    public boolean regla17270() {
    	try {String Partidas="VARRC";
    	  
    	  String val=null;
    	  Boolean st=new Boolean(true),nst=new Boolean(false);
    	  // Only VARCL "1" or "2" keeps VARRC. Any other value, including empty, clears VARRC to
    	  // "".
    	  if(((refMotor.obtenerPartidaString("VARCL").equals("1"))||(refMotor.obtenerPartidaString("VARCL").equals("2")))){
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,st});}else{
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,nst});val=new String("");}if(val!=null){boolean r=true;
    	  r=(r)&&(refMotor.establecerPartida(Partidas,val));return r;}else return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla17270";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Comprobar errores
	 */
    public boolean regla17271() {
    	try {String Partidas=null;
    	  String Msg="100P122",Tipo="E",CodPag="";
    	  String val=null;
    	  // VARRC is reported and cleared only when VARCL is "3" or "4" and VARRC holds a value.
    	  if(((refMotor.obtenerPartidaString("VARCL").equals("3"))||(refMotor.obtenerPartidaString("VARCL").equals("4")))&&(!(refMotor.obtenerPartidaString("VARRC").equals("")))){
    	  // The result of "error" is not used. The rule returns the result of clearing VARRC.
    	  Boolean r=((Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{Msg,Tipo,CodPag})).booleanValue();val=new String("");}if(val!=null){boolean r=true;
    	  r=(r)&&(refMotor.establecerPartida("VARRC",val));return r;}else return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla17271";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Es titular.
	 */
    public boolean regla17290() {
    	try {String Partidas="VALDIR";
    	  Boolean val=null;
    	  // Here st is false and nst is true, the reverse of most other rules in this class.
    	  Boolean st=new Boolean(false),nst=new Boolean(true);
    	  // When VALOBJ is "true", VALDIR is forced to false. Together with regla17295, the two
    	  // flags cannot both remain true. If both are true, the rule that runs first keeps the
    	  // other one: running this rule first keeps VALOBJ.
    	  if(!(Boolean.valueOf(refMotor.obtenerPartidaString("VALOBJ")).booleanValue())){
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,nst});}else{
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,st});
    	  val=new Boolean(false);}if(val!=null){boolean r=true;
    	  r=(r)&&(refMotor.establecerPartida(Partidas,val));return r;}else return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla17290";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * No es Titular.
	 */
    public boolean regla17295() {
    	try {String Partidas="VALOBJ";
    	  Boolean val=null;
    	  Boolean st=new Boolean(false),nst=new Boolean(true);
    	  // When VALDIR is "true", VALOBJ is forced to false. This mirrors regla17290.
    	  if(Boolean.valueOf(refMotor.obtenerPartidaString("VALDIR")).booleanValue()){
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,st});val=new Boolean(false);}else{
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,nst});}if(val!=null){boolean r=true;
    	  r=(r)&&(refMotor.establecerPartida(Partidas,val));return r;}else return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla17295";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * limpiar falta de datos.
	 */
    public boolean regla17400() {
    	try {String Partidas="F2EA;F2EB;F2EC;F2EE;F2EG;F2ED";
    	  
    	  Boolean st=new Boolean(true);
    	  // This rule only sets the flag to true, and only when both F2PIMP and F2EN have values.
    	  // The opposite case is handled by regla17410.
    	  if((!(refMotor.obtenerPartidaString("F2PIMP").equals(""))&&!(refMotor.obtenerPartidaString("F2EN").equals("")))){
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,st});}return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla17400";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Si falta alguno de los datos, poner a 0 las partidas.
	 */
    public boolean regla17410() {
    	try {String Partidas="F2EA;F2EB;F2EC;F2EE;F2EG;F2ED";
    	  Double val=null;
    	  Boolean nst=new Boolean(false);
    	  // If either F2PIMP or F2EN is empty, all six F2 fields get setst false and 0.0. The
    	  // first failed write stops the loop.
    	  if((!(refMotor.obtenerPartidaString("F2PIMP").equals(""))&&!(refMotor.obtenerPartidaString("F2EN").equals("")))){
    	  return true;}else{
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,nst});
    	  val=new Double(0);}if(val!=null){boolean r=true;String[] cad=Partidas.split(";");;for(int i=0;i< cad.length;i++){r=(r)&&(refMotor.establecerPartida(cad[i],val));
    	if(!r)return r;}return r;}else return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla17410";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Poner el NIF del titular.
	 */
    public boolean regla17420() {
    	try {String Partida=null;
    	  
    	  String val=null;
    	  // F2ET is filled only when both fields have values. A null from ponTitular leaves F2ET
    	  // unchanged and returns true.
    	  if((!(refMotor.obtenerPartidaString("F2PIMP").equals(""))&&!(refMotor.obtenerPartidaString("F2EN").equals("")))){
    	  val=(String)refProcesadorReglas.ejecutarFuncion("ponTitular",new Object[]{});}else{
    	 
    	  return true;}if(val!=null){boolean r=true;
    	  r=(r)&&(refMotor.establecerPartida("F2ET",val));return r;}else return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla17420";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Borrar el anexo F2 si falta alguno de los datos.
	 */
    public boolean regla17421() {
    	try {
    	  // Boolean.valueOf on the returned string gives true only for "true", in any case. Any
    	  // other result, including null, makes the rule return false.
    	  if((refMotor.obtenerPartidaString("F2EN").equals("")||refMotor.obtenerPartidaString("F2PIMP").equals(""))) return Boolean.valueOf( (String)refProcesadorReglas.ejecutarFuncion("calculoRenta0",new Object[]{"ValidacionesF","borrarF2"}));
    	   else return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla17421";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Poner el NIF del titular.
	 */
    public boolean regla17550() {
    	try {String Partida=null;
    	  
    	  String val=null;
    	  // This sets F3ET when at least one of F3ED or F3CLA has a value. The F2 rules need both.
    	  // With only one present, regla17551 still deletes the annex.
    	  if(!((refMotor.obtenerPartidaString("F3ED").equals("")&&refMotor.obtenerPartidaString("F3CLA").equals("")))){
    	  val=(String)refProcesadorReglas.ejecutarFuncion("ponTitular",new Object[]{});}else{
    	 
    	  return true;}if(val!=null){boolean r=true;
    	  r=(r)&&(refMotor.establecerPartida("F3ET",val));return r;}else return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla17550";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Borrar el anexo F3 si falta alguno de los datos.
	 */
    public boolean regla17551() {
    	try {
    	  if((refMotor.obtenerPartidaString("F3ED").equals("")||refMotor.obtenerPartidaString("F3CLA").equals(""))) return Boolean.valueOf( (String)refProcesadorReglas.ejecutarFuncion("calculoRenta0",new Object[]{"ValidacionesF","borrarF3"}));
    	   else return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla17551";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Activar o desactivar F3EA segun haya datos.
	 */
    public boolean regla17560() {
    	try {String Partidas="F3EA";
    	  
    	  Boolean st=new Boolean(true),nst=new Boolean(false);
    	  // Both F3ED and F3CLA must be non-empty to turn the flag on. Every other case turns it
    	  // off.
    	  if((!(refMotor.obtenerPartidaString("F3ED").equals(""))&&!(refMotor.obtenerPartidaString("F3CLA").equals("")))){
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,st});}else{
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,nst});}return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla17560";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Sumar las partidas F3EA en T255.
	 */
    public boolean regla17600() {
    	try {String Partidas="T255";
    	  Double val=null;
    	  
    	  String dato="F3EA";
    	  String Ids="FRETrFisInt/Dato";
    	  // Both branches make the same call, so the result does not depend on this comparison.
    	  // Parsing F3EA still throws on an empty or non-numeric value, which ends the rule with
    	  // false before anything is summed.
    	  if((Boolean)Operaciones.evaluarOperacion(new Double(refMotor.obtenerPartidaString(dato)),new Double(0),"!",2)){
    	  val=(Double)refProcesadorReglas.ejecutarFuncion("sumaPartidas",new Object[]{dato,Ids});}else{
    	  val=(Double)refProcesadorReglas.ejecutarFuncion("sumaPartidas",new Object[]{dato,Ids});}if(val!=null){boolean r=true;
    	  r=(r)&&(refMotor.establecerPartida(Partidas,val));return r;}else return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla17600";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Sumar las partidas F5EA en T275.
	 */
    public boolean regla17700() {
    	try {String Partidas="T275";
    	  Double val=null;
    	  
    	  String dato="F5EA";
    	  String Ids="FREParFiscal/Dato";
    	  // Same pattern as regla17600: both branches are identical, and F5EA must parse as a
    	  // number or the rule returns false.
    	  if((Boolean)Operaciones.evaluarOperacion(new Double(refMotor.obtenerPartidaString(dato)),new Double(0),"!",2)){
    	  val=(Double)refProcesadorReglas.ejecutarFuncion("sumaPartidas",new Object[]{dato,Ids});}else{
    	  val=(Double)refProcesadorReglas.ejecutarFuncion("sumaPartidas",new Object[]{dato,Ids});}if(val!=null){boolean r=true;
    	  r=(r)&&(refMotor.establecerPartida(Partidas,val));return r;}else return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla17700";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Cuando no es menor o es mas de 2 hijos.
	 */
    public boolean regla18113() {
    	try {String Partidas="DPMG_H1;BORR_H1;BORRDAT_H1";
    	  
    	  Boolean val=null;
    	  Boolean st=new Boolean(true),nst=new Boolean(false);
    	  // HIJREN "1" or "2" keeps the first child's fields. Any other value, including empty,
    	  // turns them off and writes false to each.
    	  if(((refMotor.obtenerPartidaString("HIJREN").equals("1"))||(refMotor.obtenerPartidaString("HIJREN").equals("2")))){
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,st});}else{
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,nst});val=new Boolean(false);}if(val!=null){boolean r=true;String[] cad=Partidas.split(";");;for(int i=0;i< cad.length;i++){r=(r)&&(refMotor.establecerPartida(cad[i],val));
    	if(!r)return r;}return r;}else return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla18113";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Cuando mas de 1 hijo.
	 */
    public boolean regla18114() {
    	try {String Partidas="DPMG_H2;BORR_H2;BORRDAT_H2";
    	  
    	  Boolean val=null;
    	  Boolean st=new Boolean(true),nst=new Boolean(false);
    	  // Only HIJREN "2" keeps the second child's fields, so "1" turns them off.
    	  if(refMotor.obtenerPartidaString("HIJREN").equals("2")){
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,st});}else{
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,nst});val=new Boolean(false);}if(val!=null){boolean r=true;String[] cad=Partidas.split(";");;for(int i=0;i< cad.length;i++){r=(r)&&(refMotor.establecerPartida(cad[i],val));
    	if(!r)return r;}return r;}else return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla18114";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Cuando no es menor o es mas de 2 hijos.
	 */
    public boolean regla18115() {
    	try {String Partidas="DPTAD_H1;MOVIL_H1";
    	  
    	  String val=null;
    	  Boolean st=new Boolean(true),nst=new Boolean(false);
    	  // This uses the same HIJREN test as regla18113, but these fields are cleared to ""
    	  // instead of false.
    	  if(((refMotor.obtenerPartidaString("HIJREN").equals("1"))||(refMotor.obtenerPartidaString("HIJREN").equals("2")))){
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,st});}else{
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,nst});val=new String("");}if(val!=null){boolean r=true;String[] cad=Partidas.split(";");;for(int i=0;i< cad.length;i++){r=(r)&&(refMotor.establecerPartida(cad[i],val));
    	if(!r)return r;}return r;}else return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla18115";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Cuando mas de 1 hijo.
	 */
    public boolean regla18116() {
    	try {String Partidas="DPTAD_H2;MOVIL_H2";
    	  
    	  String val=null;
    	  Boolean st=new Boolean(true),nst=new Boolean(false);
    	  if(refMotor.obtenerPartidaString("HIJREN").equals("2")){
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,st});}else{
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,nst});val=new String("");}if(val!=null){boolean r=true;String[] cad=Partidas.split(";");;for(int i=0;i< cad.length;i++){r=(r)&&(refMotor.establecerPartida(cad[i],val));
    	if(!r)return r;}return r;}else return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla18116";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Limpiar IAE, clave y descripcion.
	 */
    public boolean regla18117() {
    	try {String Partidas="IAE;CLAVE;DESCRIPCION";
    	  
    	  
    	  String val=null;
    	  // The three fields are cleared only when TACT has a value. An empty TACT leaves them
    	  // untouched.
    	  if((!(refMotor.obtenerPartidaString("TACT").equals("")))){
    	  val=new String("");}else{
    	 
    	  return true;}if(val!=null){boolean r=true;String[] cad=Partidas.split(";");;for(int i=0;i< cad.length;i++){r=(r)&&(refMotor.establecerPartida(cad[i],val));
    	if(!r)return r;}return r;}else return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla18117";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Suma de todas las partidas.
	 */
    public boolean regla18118() {
    	// The condition is always true, so the sum always runs.
    	try {boolean r=true;r=!((!true));;if(r){;
    	  Double val=null;
    	  // Every field from B11 to B17 must parse as a number. One empty value throws, and then
    	  // B1II is not written and the rule returns false.
    	  Double a1=new Double(refMotor.obtenerPartidaString("B11"));
    	  Double a2=new Double(refMotor.obtenerPartidaString("B12"));
    	  // This is a running total in field order. For example, B11 = 100.00, B12 = 20.50 and B13
    	  // to B17 = 0 give B1II = 120.50.
    	  Double b=Operaciones.realizarSumaDobles(a1,a2,2);
    	  a1=b;
    	  a2=new Double(refMotor.obtenerPartidaString("B13"));
    	  b=Operaciones.realizarSumaDobles(a1,a2,2);
    	  a1=b;
    	  a2=new Double(refMotor.obtenerPartidaString("B14"));
    	  b=Operaciones.realizarSumaDobles(a1,a2,2);
    	  a1=b;
    	  a2=new Double(refMotor.obtenerPartidaString("B15"));
    	  b=Operaciones.realizarSumaDobles(a1,a2,2);
    	  a1=b;
    	  a2=new Double(refMotor.obtenerPartidaString("B16"));
    	  b=Operaciones.realizarSumaDobles(a1,a2,2);
    	  a1=b;
    	  a2=new Double(refMotor.obtenerPartidaString("B17"));
    	  b=Operaciones.realizarSumaDobles(a1,a2,2);
    	  val=b;if(val!=null){boolean r1=true;
    	  r1=(r1)&&(refMotor.establecerPartida("B1II",val));return r1;}else return true;};return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla18118";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Resta de partidas
	 */
    public boolean regla18119() {
    	try {boolean r=true;r=!((!true));;if(r){;
    	  Double val=null;
    	  // This reads B1II as stored, so regla18118 must run first for a current total. For
    	  // example, B1II = 120.50 and B1GD = 20.50 give B1RN = 100.00.
    	  Double a1=new Double(refMotor.obtenerPartidaString("B1II"));
    	  Double a2=new Double(refMotor.obtenerPartidaString("B1GD"));
    	  Double b=Operaciones.realizarRestaDobles(a1,a2,2);
    	  val=b;if(val!=null){boolean r1=true;
    	  r1=(r1)&&(refMotor.establecerPartida("B1RN",val));return r1;}else return true;}; return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla18119";
      mostrarError(nombre,ex);}
      	return false;}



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


    /*
    * REGLA 30005
    *
    * Si DF_PH_ADQ no marcado --> DF_PH_COMBO deshabilitado y DF_PH_COMBO=''
    */
    
    public boolean regla30005(){
        
        // Boolean.valueOf treats only "true", in any letter case, as marked. "1", "" or null all
        // take the clearing path below.
        try{
        //Declaración
        String resultado=null;
        
        //Definción Variables
        String DF_PH_COMBO="DF_PH_COMBO";
        Boolean activado=false;
        
        
        //Puntero de Ejecución
        if (Boolean.valueOf(refMotor.obtenerPartidaString("DF_PH_ADQ"))){
            return true;
        }
        // activado is false, so setst receives the combo name with false whenever DF_PH_ADQ is not
        // marked.
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{DF_PH_COMBO,activado});
        resultado=("");//Bloque
        // resultado was just set to "", so on this path the combo's value is always emptied.
        if (resultado!=null){              
            // The cast unboxes the returned Object. A null or non-Boolean return throws, and the
            // catch turns it into false.
            return (boolean)refMotor.establecerPartida("DF_PH_COMBO",resultado);
        }else{
            return true;
        }
        }catch (Exception exc){
            mostrarError("regla30005", exc);
            return false;
        }
    }
    
    /*REGLA 30006
    *
    * Si informado DF_NIF_D y su tipo de nif es menor que 1 o mayor que 19,
    * o su control interno no es correcto --> mostrar Error 'WIN004'
    *
    */
    
    public boolean regla30006(){
        
        try{
        //Declaración
        Boolean condicion;
        
        //Variables puesto
        String DF_NIF_D=refMotor.obtenerPartidaString("DF_NIF_D");
        
        // ajustaNIF runs before the emptiness test, so it is called even when DF_NIF_D is empty.
        // Only the type check uses the adjusted value; esNIFBueno gets the raw one. The field
        // itself is not rewritten here; regla30007 does that.
        String nifAjustado = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{DF_NIF_D});
        
        //Parámetros Funciones
        String codigoError="WIN004";
        String modo="E";
        String mensaje="";
        
        
        //Puntero de Ejecución
        condicion=((!refMotor.obtenerPartidaString("DF_NIF_D").equals("")) && ((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{nifAjustado}),1.0,"L",2)|| (Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{nifAjustado}),19.0,"G",2)|| (!(Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[]{DF_NIF_D}))));
        // The && above short-circuits on an empty NIF, so dameTipoNif and esNIFBueno are only
        // reached for an informed value. Per the header, types 1 to 19 pass: type 0 or 20 raises
        // WIN004, type 1 or 19 does not. dameTipoNif is evaluated twice, and its result must be an
        // Integer or the cast throws and the rule returns false.
        if(condicion){
        // The rule's result is whatever the "error" function returns for code WIN004 in mode "E"
        // with an empty message.
        return (boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{codigoError,modo,mensaje});
        }else{
        return true;
        }}catch (Exception exc){
            mostrarError("regla30006", exc);
            return false;
        }
    }
    
    
    /*REGLA 30007
    *
    * Si informado DF_NIF_D --> DF_NIF_D=caracteres validos
    *
    */
    
    public boolean regla30007(){
        
        try{
        //Declaración
        String resultado=null;
        
        
        //Puntero de Ejecución
        if (!refMotor.obtenerPartidaString("DF_NIF_D").equals("")){
        // The adjusted NIF replaces the stored one. A null from ajustaNIF leaves the field as it
        // was.
        resultado=(String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{refMotor.obtenerPartidaString("DF_NIF_D")});//Bloque
        if (resultado!=null){              
            return (boolean)refMotor.establecerPartida("DF_NIF_D",resultado);
        }else{
            return true;
        }
        }else{
        return true;
        }
        }catch (Exception exc){
            mostrarError("regla30007", exc);
            return false;
        }
    }
    
    /*REGLA 30008
    *
    * Si informado DF_NIF_C y su tipo de nif es menor que 1 o mayor que 19,
    * o su control interno no es correcto --> mostrar Error 'WIN004'
    *
    */
    
    public boolean regla30008(){
        
        try{
        //Declaración
        Boolean condicion;
        
        //Variables puesto
        String DF_NIF_C=refMotor.obtenerPartidaString("DF_NIF_C");
        
        // Same check as regla30006, applied to DF_NIF_C.
        String nifAjustado = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{DF_NIF_C});
        
        //Parámetros Funciones
        String codigoError="WIN004";
        String modo="E";
        String mensaje="";
        
        
        //Puntero de Ejecución
        condicion=((!refMotor.obtenerPartidaString("DF_NIF_C").equals("")) && ((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{nifAjustado}),1.0,"L",2)|| (Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{nifAjustado}),19.0,"G",2)|| (!(Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[]{DF_NIF_C}))));
        if(condicion){
        return (boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{codigoError,modo,mensaje});
        }else{
        return true;
        }}catch (Exception exc){
            mostrarError("regla30008", exc);
            return false;
        }
    }
    
    /*REGLA 30009
    *
    * Si informado DF_NIF_C --> DF_NIF_C=caracteres validos
    *
    */
    
    public boolean regla30009(){
        
        try{
        //Declaración
        String resultado=null;
        
        
        //Puntero de Ejecución
        if (!refMotor.obtenerPartidaString("DF_NIF_C").equals("")){
        // Same rewrite as regla30007, applied to DF_NIF_C.
        resultado=(String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{refMotor.obtenerPartidaString("DF_NIF_C")});//Bloque
        if (resultado!=null){              
            return (boolean)refMotor.establecerPartida("DF_NIF_C",resultado);
        }else{
            return true;
        }
        }else{
        return true;
        }
        }catch (Exception exc){
            mostrarError("regla30009", exc);
            return false;
        }
    }
    
    /*REGLA 30010
    *
    * Si informado DF_NIF_H1 y su tipo de nif es menor que 1 o mayor que 19,
    * o su control interno no es correcto --> mostrar Error 'WIN004'
    *
    */
    
    public boolean regla30010(){
        
        try{
        //Declaración
        Boolean condicion;
        
        //Variables puesto
        String DF_NIF_H1=refMotor.obtenerPartidaString("DF_NIF_H1");
        
        // Same check as regla30006, applied to DF_NIF_H1.
        String nifAjustado = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{DF_NIF_H1});
        
        //Parámetros Funciones
        String codigoError="WIN004";
        String modo="E";
        String mensaje="";
        
        
        //Puntero de Ejecución
        condicion=((!refMotor.obtenerPartidaString("DF_NIF_H1").equals("")) && ((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{nifAjustado}),1.0,"L",2)|| (Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{nifAjustado}),19.0,"G",2)|| (!(Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[]{DF_NIF_H1}))));
        if(condicion){
        return (boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{codigoError,modo,mensaje});
        }else{
        return true;
        }}catch (Exception exc){
            mostrarError("regla30010", exc);
            return false;
        }
    }
    
    /*REGLA 30011
    *
    * Si informado DF_NIF_H1 --> DF_NIF_H1=caracteres validos
    *
    */
    
    public boolean regla30011(){
        
        try{
        //Declaración
        String resultado=null;
        
        
        //Puntero de Ejecución
        if (!refMotor.obtenerPartidaString("DF_NIF_H1").equals("")){
        // Same rewrite as regla30007, applied to DF_NIF_H1.
        resultado=(String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{refMotor.obtenerPartidaString("DF_NIF_H1")});//Bloque
        if (resultado!=null){              
            return (boolean)refMotor.establecerPartida("DF_NIF_H1",resultado);
        }else{
            return true;
        }
        }else{
        return true;
        }
        }catch (Exception exc){
            mostrarError("regla30011", exc);
            return false;
        }
    }
    
    /*REGLA 30012
    *
    * Si informado DF_NIF_H2 y su tipo de nif es menor que 1 o mayor que 19,
    * o su control interno no es correcto --> mostrar Error 'WIN004'
    *
    */
    
    public boolean regla30012(){
        
        try{
        //Declaración
        Boolean condicion;
        
        //Variables puesto
        String DF_NIF_H2=refMotor.obtenerPartidaString("DF_NIF_H2");
        
        // Same check as regla30006, applied to DF_NIF_H2.
        String nifAjustado = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{DF_NIF_H2});
        
        //Parámetros Funciones
        String codigoError="WIN004";
        String modo="E";
        String mensaje="";
        
        
        //Puntero de Ejecución
        condicion=((!refMotor.obtenerPartidaString("DF_NIF_H2").equals("")) && ((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{nifAjustado}),1.0,"L",2)|| (Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{nifAjustado}),19.0,"G",2)|| (!(Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[]{DF_NIF_H2}))));
        if(condicion){
        return (boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{codigoError,modo,mensaje});
        }else{
        return true;
        }}catch (Exception exc){
            mostrarError("regla30012", exc);
            return false;
        }
    }
    
    /*REGLA 30013
    *
    * Si informado DF_NIF_H2 --> DF_NIF_H2=caracteres validos
    *
    */
    
    public boolean regla30013(){
        
        try{
        //Declaración
        String resultado=null;
        
        
        //Puntero de Ejecución
        if (!refMotor.obtenerPartidaString("DF_NIF_H2").equals("")){
        // Same rewrite as regla30007, applied to DF_NIF_H2.
        resultado=(String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{refMotor.obtenerPartidaString("DF_NIF_H2")});//Bloque
        if (resultado!=null){              
            return (boolean)refMotor.establecerPartida("DF_NIF_H2",resultado);
        }else{
            return true;
        }
        }else{
        return true;
        }
        }catch (Exception exc){
            mostrarError("regla30013", exc);
            return false;
        }
    }
    
    /*REGLA 30014
    *
    * Si informado DF_NIF_D --> DF_TRATA_B1=verdadero
    *
    */
    
    public boolean regla30014(){
        
        try{
        //Declaración
        Boolean falso;
        Boolean verdadero;
        String nombre;
        
        //Puntero de Ejecución
        nombre= ("DF_TRATA_B1");
        verdadero=true;
        falso=false;
        // Both branches call setst, so DF_TRATA_B1 always receives true or false. The field's
        // value is never written, and the method returns true unless a call throws.
        if (!refMotor.obtenerPartidaString("DF_NIF_D").equals("")){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,verdadero });
        }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,falso });
        }
        return true;
        }catch (Exception exc){
            mostrarError("regla30014", exc);
            return false;
        }
    }
    
    /*REGLA 30015
    *
    * Si informado DF_NIF_C --> DF_TRATA_B2=verdadero
    *
    */
    
    public boolean regla30015(){
        
        try{
        //Declaración
        Boolean falso;
        Boolean verdadero;
        String nombre;
        
        //Puntero de Ejecución
        nombre= ("DF_TRATA_B2");
        verdadero=true;
        falso=false;
        // Same pattern as regla30014, for DF_TRATA_B2 driven by DF_NIF_C.
        if (!refMotor.obtenerPartidaString("DF_NIF_C").equals("")){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,verdadero });
        }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,falso });
        }
        return true;
        }catch (Exception exc){
            mostrarError("regla30015", exc);
            return false;
        }
    }
    
    /*REGLA 30016
    *
    * Si informado DF_NIF_H1 --> DF_TRATA_B3=verdadero
    *
    */
    
    public boolean regla30016(){
        
        try{
        //Declaración
        Boolean falso;
        Boolean verdadero;
        String nombre;
        
        //Puntero de Ejecución
        nombre= ("DF_TRATA_B3");
        verdadero=true;
        falso=false;
        // Same pattern as regla30014, for DF_TRATA_B3 driven by DF_NIF_H1.
        if (!refMotor.obtenerPartidaString("DF_NIF_H1").equals("")){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,verdadero });
        }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,falso });
        }
        return true;
        }catch (Exception exc){
            mostrarError("regla30016", exc);
            return false;
        }
    }
    
    /*REGLA 30017
    *
    * Si informado DF_NIF_H2 --> DF_TRATA_B4=verdadero
    *
    */
    
    public boolean regla30017(){
        
        try{
        //Declaración
        Boolean falso;
        Boolean verdadero;
        String nombre;
        
        //Puntero de Ejecución
        nombre= ("DF_TRATA_B4");
        verdadero=true;
        falso=false;
        // Same pattern as regla30014, for DF_TRATA_B4 driven by DF_NIF_H2.
        if (!refMotor.obtenerPartidaString("DF_NIF_H2").equals("")){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,verdadero });
        }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,falso });
        }
        return true;
        }catch (Exception exc){
            mostrarError("regla30017", exc);
            return false;
        }
    }
    
    /*REGLA 30020
    *
    * Si DF_IN_HAB=verdadero --> DF_IN_HAB_OTRO=verdadero
    * En otro caso --> DF_IN_HAB_OTRO=falso
    *
    */
    
    public boolean regla30020(){
        
        try{
        //Declaración
        Boolean resultado=null;
        Boolean falso;
        Boolean verdadero;
        String nombre;
        
        //Puntero de Ejecución
        nombre= ("DF_IN_HAB_OTRO");
        verdadero=true;
        falso=false;
        // In the true branch only setst is called; resultado stays null and the stored
        // DF_IN_HAB_OTRO value is left as it is. Only the false branch writes a value, which is
        // false.
        if (Boolean.valueOf(refMotor.obtenerPartidaString("DF_IN_HAB"))){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,verdadero });
        }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,falso });
        resultado=(false);//Bloque
        }
        if (resultado!=null){              
            return (boolean)refMotor.establecerPartida("DF_IN_HAB_OTRO",resultado);
        }else{
            return true;
        }
        }catch (Exception exc){
            mostrarError("regla30020", exc);
            return false;
        }
    }
    
    /*REGLA 30021
    *
    * Si DF_IN_HAB=falso o (DF_IN_HAB=verdadero y DF_IN_HAB_OTRO=verdadero) --> DF_IN_USO=DF_IN_USO
    * En otro caso --> DF_IN_USO=''
    *
    */
    
    public boolean regla30021(){
        
        try{
        //Declaración
        String resultado=null;
        Boolean falso;
        Boolean verdadero;
        String nombre;
        
        //Puntero de Ejecución
        nombre= ("DF_IN_USO");
        verdadero=true;
        falso=false;
        // This reduces to "DF_IN_HAB is not true or DF_IN_HAB_OTRO is true". Example: HAB=false
        // keeps DF_IN_USO, and HAB=true with OTRO=true keeps it. HAB=true with OTRO=false clears
        // it to "".
        if ((!Boolean.valueOf(refMotor.obtenerPartidaString("DF_IN_HAB")))||( (Boolean.valueOf(refMotor.obtenerPartidaString("DF_IN_HAB")))&&( (Boolean.valueOf(refMotor.obtenerPartidaString("DF_IN_HAB_OTRO")))))){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,verdadero });
        }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,falso });
        resultado=("");//Bloque
        }
        if (resultado!=null){              
            return (boolean)refMotor.establecerPartida("DF_IN_USO",resultado);
        }else{
            return true;
        }
        }catch (Exception exc){
            mostrarError("regla30021", exc);
            return false;
        }
    }
    
    /*REGLA 30026
    *
    * Si DF_IN_MULTI=1 --> DF_IN_DISP=DF_IN_DISP
    * En otro caso --> DF_IN_DISP=0
    *
    */
    
    public boolean regla30026(){
        
        try{
        //Declaración
        Double resultado=null;
        Boolean falso;
        Boolean verdadero;
        String nombre;
        
        //Puntero de Ejecución
        nombre= ("DF_IN_DISP");
        verdadero=true;
        falso=false;
        // Integer.valueOf throws NumberFormatException when DF_IN_MULTI is empty or not a whole
        // number. In that case the rule returns false without calling setst.
        if ((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(Integer.valueOf(refMotor.obtenerPartidaString("DF_IN_MULTI")),1.0,"=",2)){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,verdadero });
        }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,falso });
        // This zero is written as a Double, unlike the Integer zeros stored by regla30035 and
        // regla30100.
        resultado=(0.0);//Bloque
        }
        if (resultado!=null){              
            // When DF_IN_MULTI holds the 0 written by regla30100 for a use outside 2, 3 and 5,
            // this rule stores 0.0 in DF_IN_DISP.
            return (boolean)refMotor.establecerPartida("DF_IN_DISP",resultado);
        }else{
            return true;
        }
        }catch (Exception exc){
            mostrarError("regla30026", exc);
            return false;
        }
    }
    
    /*REGLA 30027
    *
    * Si HIJREN_DF=1 o HIJREN_DF=2 --> DF_NIF_H1=verdadero
    * En otro caso --> DF_NIF_H1=''
    *
    */
    
    public boolean regla30027(){
        
        try{
        //Declaración
        String resultado=null;
        Boolean falso;
        Boolean verdadero;
        String nombre;
        
        //Puntero de Ejecución
        nombre= ("DF_NIF_H1");
        verdadero=true;
        falso=false;
        // The comparison is on exact text, so " 1" or "01" count as other values and clear
        // DF_NIF_H1. An HIJREN_DF emptied by regla30036 also lands in the clearing branch.
        if ((refMotor.obtenerPartidaString("HIJREN_DF").equals("1"))||(refMotor.obtenerPartidaString("HIJREN_DF").equals("2"))){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,verdadero });
        }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,falso });
        resultado=("");//Bloque
        }
        if (resultado!=null){              
            return (boolean)refMotor.establecerPartida("DF_NIF_H1",resultado);
        }else{
            return true;
        }
        }catch (Exception exc){
            mostrarError("regla30027", exc);
            return false;
        }
    }
    
    /*REGLA 30028
    *
    * Si HIJREN_DF=2--> DF_NIF_H2=verdadero
    * En otro caso --> DF_NIF_H2=''
    *
    */
    
    public boolean regla30028(){
        
        try{
        //Declaración
        String resultado=null;
        Boolean falso;
        Boolean verdadero;
        String nombre;
        
        //Puntero de Ejecución
        nombre= ("DF_NIF_H2");
        verdadero=true;
        falso=false;
        // Only "2" keeps DF_NIF_H2. A value of "1" keeps DF_NIF_H1 through regla30027 but clears
        // this field.
        if ((refMotor.obtenerPartidaString("HIJREN_DF").equals("2"))){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,verdadero });
        }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,falso });
        resultado=("");//Bloque
        }
        if (resultado!=null){              
            return (boolean)refMotor.establecerPartida("DF_NIF_H2",resultado);
        }else{
            return true;
        }
        }catch (Exception exc){
            mostrarError("regla30028", exc);
            return false;
        }
    }
    
    /*REGLA 30030
    *
    * Si DF_DN2_CHECK2=true --> DF_DN2_CHECK1=false
    *
    */
    
    public boolean regla30030(){
        
        try{
        //Declaración
        Boolean resultado=null;
        
        //Variables puesto
        Boolean DF_DN2_CHECK2=Boolean.valueOf(refMotor.obtenerPartidaString("DF_DN2_CHECK2"));
        
        //Puntero de Ejecución
        if (DF_DN2_CHECK2){
        // This rule and regla30031 stop both checks from staying true. When both read true, which
        // one ends up false depends on which of the two rules runs first.
        Boolean DF_DN2_CHECK1=false;
        resultado=(DF_DN2_CHECK1);//Bloque
        if (resultado!=null){              
            return (boolean)refMotor.establecerPartida("DF_DN2_CHECK1",resultado);
        }else{
            return true;
        }
        }else{
        return true;
        }
        }catch (Exception exc){
            mostrarError("regla30030", exc);
            return false;
        }
    }
    
    /*REGLA 30031
    *
    * Si DF_DN2_CHECK1=true --> DF_DN2_CHECK2=false
    *
    */
    
    public boolean regla30031(){
        
        try{
        //Declaración
        Boolean resultado=null;
        
        //Variables puesto
        Boolean DF_DN2_CHECK1=Boolean.valueOf(refMotor.obtenerPartidaString("DF_DN2_CHECK1"));
        
        //Puntero de Ejecución
        if (DF_DN2_CHECK1){
        // Counterpart of regla30030 for the same pair of checks.
        Boolean DF_DN2_CHECK2=false;
        resultado=(DF_DN2_CHECK2);//Bloque
        if (resultado!=null){              
            return (boolean)refMotor.establecerPartida("DF_DN2_CHECK2",resultado);
        }else{
            return true;
        }
        }else{
        return true;
        }
        }catch (Exception exc){
            mostrarError("regla30031", exc);
            return false;
        }
    }
    
    /*REGLA 30032
    *
    * Si DF_DN3_CHECK2=true --> DF_DN3_CHECK1=false
    *
    */
    
    public boolean regla30032(){
        
        try{
        //Declaración
        Boolean resultado=null;
        
        //Variables puesto
        Boolean DF_DN3_CHECK2=Boolean.valueOf(refMotor.obtenerPartidaString("DF_DN3_CHECK2"));
        
        //Puntero de Ejecución
        if (DF_DN3_CHECK2){
        // Same pairing as regla30030 and regla30031, for the DN3 checks together with regla30033.
        Boolean DF_DN3_CHECK1=false;
        resultado=(DF_DN3_CHECK1);//Bloque
        if (resultado!=null){              
            return (boolean)refMotor.establecerPartida("DF_DN3_CHECK1",resultado);
        }else{
            return true;
        }
        }else{
        return true;
        }
        }catch (Exception exc){
            mostrarError("regla30032", exc);
            return false;
        }
    }
    
    /*REGLA 30033
    *
    * Si DF_DN3_CHECK1=true --> DF_DN3_CHECK2=false
    *
    */
    
    public boolean regla30033(){
        
        try{
        //Declaración
        Boolean resultado=null;
        
        //Variables puesto
        Boolean DF_DN3_CHECK1=Boolean.valueOf(refMotor.obtenerPartidaString("DF_DN3_CHECK1"));
        
        //Puntero de Ejecución
        if (DF_DN3_CHECK1){
        Boolean DF_DN3_CHECK2=false;
        resultado=(DF_DN3_CHECK2);//Bloque
        if (resultado!=null){              
            return (boolean)refMotor.establecerPartida("DF_DN3_CHECK2",resultado);
        }else{
            return true;
        }
        }else{
        return true;
        }
        }catch (Exception exc){
            mostrarError("regla30033", exc);
            return false;
        }
    }
    
    /*REGLA 30035
    *
    * Si DF_IN_USO=2 o DF_IN_USO=3 o DF_IN_USO=5 --> DF_IN_DIAS=getDFDias
    * En otro caso --> DF_IN_DIAS=0
    *
    */
    
    public boolean regla30035(){
        
        try{
        //Declaración
        Integer resultado=null;
        Boolean falso;
        Boolean verdadero;
        String nombre;
        
        //Puntero de Ejecución
        nombre= ("DF_IN_DIAS");
        verdadero=true;
        falso=false;
        // Uses the same set of uses (2, 3, 5) as regla30100, compared as exact text.
        if ((refMotor.obtenerPartidaString("DF_IN_USO").equals("2"))||(refMotor.obtenerPartidaString("DF_IN_USO").equals("3"))||(refMotor.obtenerPartidaString("DF_IN_USO").equals("5"))){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,verdadero });
        // The (Integer) cast throws if getDFDias returns another type. A null return leaves
        // DF_IN_DIAS unchanged, and the rule returns true.
        resultado=((Integer)refProcesadorReglas.ejecutarFuncion("getDFDias", new Object[]{}));//Bloque
        }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,falso });
        resultado=(0);//Bloque
        }
        if (resultado!=null){              
            return (boolean)refMotor.establecerPartida("DF_IN_DIAS",resultado);
        }else{
            return true;
        }
        }catch (Exception exc){
            mostrarError("regla30035", exc);
            return false;
        }
    }
    
    /*REGLA 30036
    *
    * Si DF_PH18=1 --> HIJREN_DF=HIJREN_DF
    * En otro caso --> HIJREN_DF=''
    *
    */
    
    public boolean regla30036(){
        
        try{
        //Declaración
        String resultado=null;
        Boolean falso;
        Boolean verdadero;
        String nombre;
        
        //Puntero de Ejecución
        nombre= ("HIJREN_DF");
        verdadero=true;
        falso=false;
        // Integer.valueOf throws on an empty or non-numeric DF_PH18. The rule then returns false
        // and HIJREN_DF is not cleared.
        if ((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(Integer.valueOf(refMotor.obtenerPartidaString("DF_PH18")),1.0,"=",2)){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,verdadero });
        }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,falso });
        // Clearing HIJREN_DF here produces the empty case tested by regla30027, regla30028 and
        // regla30037.
        resultado=("");//Bloque
        }
        if (resultado!=null){              
            return (boolean)refMotor.establecerPartida("HIJREN_DF",resultado);
        }else{
            return true;
        }
        }catch (Exception exc){
            mostrarError("regla30036", exc);
            return false;
        }
    }
    
    /*REGLA 30037
    *
    * Si HIJREN_DF='' --> DF_HOMBRE_H1=false,DF_HOMBRE_H2=false,DF_MUJER_H1=false,DF_MUJER_H2=false
    *
    */
    
    public boolean regla30037(){
        
        try{
        //Declaración
        Boolean falso;
        String nombre;
        
        //Puntero de Ejecución
        nombre= ("DF_HOMBRE_H1;DF_HOMBRE_H2;DF_MUJER_H1;DF_MUJER_H2");
        falso=false;
        // Only an empty HIJREN_DF reaches setst. The four names go to it as one ';'-separated
        // string. Any other value, including ones other than "1" and "2", leaves the fields
        // untouched.
        if (!refMotor.obtenerPartidaString("HIJREN_DF").equals("")){
        return true;
        }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,falso });
        }
        return true;
        }catch (Exception exc){
            mostrarError("regla30037", exc);
            return false;
        }
    }
    
    /*REGLA 30038
    *
    * Si HIJREN_DF=1--> DF_HOMBRE_H1=true,DF_MUJER_H1=true
    *
    */
    
    public boolean regla30038(){
        
        try{
        //Declaración
        Boolean verdadero;
        String nombre;
        
        //Puntero de Ejecución
        nombre= ("DF_HOMBRE_H1;DF_MUJER_H1");
        verdadero=true;
        // An HIJREN_DF of "1" is handled by this rule together with regla30039: the H1 fields get
        // true and the H2 fields get false.
        if (!refMotor.obtenerPartidaString("HIJREN_DF").equals("1")){
        return true;
        }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,verdadero });
        }
        return true;
        }catch (Exception exc){
            mostrarError("regla30038", exc);
            return false;
        }
    }
    
    /*REGLA 30039
    *
    * Si HIJREN_DF=1--> DF_HOMBRE_H2=false,DF_MUJER_H2=false
    *
    */
    
    public boolean regla30039(){
        
        try{
        //Declaración
        Boolean falso;
        String nombre;
        
        //Puntero de Ejecución
        nombre= ("DF_HOMBRE_H2;DF_MUJER_H2");
        falso=false;
        if (!refMotor.obtenerPartidaString("HIJREN_DF").equals("1")){
        return true;
        }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,falso });
        }
        return true;
        }catch (Exception exc){
            mostrarError("regla30039", exc);
            return false;
        }
    }
    
    /*REGLA 30040
    *
    * Si HIJREN_DF=2--> DF_HOMBRE_H2=true,DF_MUJER_H2=true,DF_HOMBRE_H1=true,DF_MUJER_H1=true
    *
    */
    
    public boolean regla30040(){
        
        try{
        //Declaración
        Boolean verdadero;
        String nombre;
        
        //Puntero de Ejecución
        nombre= ("DF_HOMBRE_H2;DF_MUJER_H2;DF_HOMBRE_H1;DF_MUJER_H1");
        verdadero=true;
        // For "2" all four fields get true. Values other than "", "1" and "2" are handled by none
        // of regla30037 to regla30040.
        if (!refMotor.obtenerPartidaString("HIJREN_DF").equals("2")){
        return true;
        }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,verdadero });
        }
        return true;
        }catch (Exception exc){
            mostrarError("regla30040", exc);
            return false;
        }
    }
    
    /*REGLA 30050
    *
    * Si ZTIPNUMDLG_D='S/N' --> ZNUMDLG_D=''
    * En otro caso --> ZNUMDLG_D=verdadero
    *
    */
    
    public boolean regla30050(){
        
        try{
        //Declaración
        String resultado=null;
        Boolean falso;
        Boolean verdadero;
        String nombre;
        
        //Puntero de Ejecución
        nombre= ("ZNUMDLG_D");
        falso=false;
        verdadero=true;
        // This is an exact, case-sensitive match, so "s/n" takes the else branch and keeps the
        // value of ZNUMDLG_D.
        if (refMotor.obtenerPartidaString("ZTIPNUMDLG_D").equals("S/N")){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,falso });
        resultado=("");//Bloque
        }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,verdadero });
        }
        if (resultado!=null){              
            return (boolean)refMotor.establecerPartida("ZNUMDLG_D",resultado);
        }else{
            return true;
        }
        }catch (Exception exc){
            mostrarError("regla30050", exc);
            return false;
        }
    }
    
    /*REGLA 30100
    *
    * Si DF_IN_USO=2 o DF_IN_USO=3 o DF_IN_USO=5 --> DF_IN_MULTI=verdadero
    * En otro caso --> DF_IN_MULTI=0
    *
    */
    
    public boolean regla30100(){
        
        try{
        //Declaración
        Integer resultado=null;
        Boolean falso;
        Boolean verdadero;
        String nombre;
        
        //Puntero de Ejecución
        nombre= ("DF_IN_MULTI");
        verdadero=true;
        falso=false;
        // Uses 2, 3 and 5 keep the current value. Any other use stores 0 as an Integer.
        if ((refMotor.obtenerPartidaString("DF_IN_USO").equals("2"))||(refMotor.obtenerPartidaString("DF_IN_USO").equals("3"))||(refMotor.obtenerPartidaString("DF_IN_USO").equals("5"))){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,verdadero });
        }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,falso });
        resultado=(0);//Bloque
        }
        if (resultado!=null){              
            return (boolean)refMotor.establecerPartida("DF_IN_MULTI",resultado);
        }else{
            return true;
        }
        }catch (Exception exc){
            mostrarError("regla30100", exc);
            return false;
        }
    }
    
    /*REGLA 70000
    *
    * Si E5ADE=1 --> MPA=verdadero
    * En otro caso --> MPA=0
    *
    */
    
    public boolean regla70000(){
        
        try{
        //Declaración
        Integer resultado=null;
        Boolean falso;
        Boolean verdadero;
        String nombre;
        
        //Puntero de Ejecución
        nombre= ("MPA");
        verdadero=true;
        falso=false;
        // This is an exact text match on "1". Any other E5ADE, including empty, stores 0 in MPA.
        if (refMotor.obtenerPartidaString("E5ADE").equals("1")){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,verdadero });
        }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,falso });
        resultado=(0);//Bloque
        }
        if (resultado!=null){              
            return (boolean)refMotor.establecerPartida("MPA",resultado);
        }else{
            return true;
        }
        }catch (Exception exc){
            mostrarError("regla70000", exc);
            return false;
        }
    }

	 


	/**
	 * Disables P3 and stores 0 in it when E5ADE is 2, 4, 5, 6, 8 or 9. For any other value,
	 * including empty, it enables P3 and leaves the stored value untouched.
	 */
	public boolean regla70001() {
		boolean tech_ok_2=false;
		// No rellenar la P3 si E5ADE = 2,4,5,6,8,9
		try{

			Integer B0=null;

			Boolean isComputableB0=false;
			Boolean isVisibleB0=true;

			// E5ADE is read again for each comparison. If the engine returned null, the first
			// equals would throw and the rule would return false.
			tech_ok_3: if ((			// if_3
			(refMotor.obtenerPartidaString("E5ADE").equals("2"))
			|| (refMotor.obtenerPartidaString("E5ADE").equals("4"))
			|| (refMotor.obtenerPartidaString("E5ADE").equals("5"))
			|| (refMotor.obtenerPartidaString("E5ADE").equals("6"))
			|| (refMotor.obtenerPartidaString("E5ADE").equals("8"))
			|| (refMotor.obtenerPartidaString("E5ADE").equals("9"))
			)){
				//Anular P3
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{"P3",isComputableB0});
				// Only the disabled branch sets a value, so the write below happens only when P3
				// is switched off. If establecerPartida returns false, the rule returns false.
				B0=0;
			} else { //else_3
				//Rellenar P3
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{"P3",isVisibleB0});
			} //end_if_3

			boolean isCorrecto2=true;
			if (B0!=null) {isCorrecto2=refMotor.establecerPartida("P3",B0);}

			tech_ok_2=isCorrecto2;


		}catch(Exception e){ 
			// Reached on any exception, including from setst, so tech_ok_2 stays false.
			mostrarError("regla70001",e);
		}

		return tech_ok_2;
	}



















	/**
	 * Same shape as regla70001, but 9 is not in the list. With E5ADE = "9", P3 is disabled and
	 * zeroed while AE stays enabled.
	 */
	public boolean regla70002() {
		boolean tech_ok_2=false;
		// No rellenar la AE si E5ADE = 2,4,5,6,8
		try{

			Integer AE=null;

			Boolean isComputableAE=false;
			Boolean isVisibleAE=true;

			tech_ok_3: if ((			// if_3
			(refMotor.obtenerPartidaString("E5ADE").equals("2"))
			|| (refMotor.obtenerPartidaString("E5ADE").equals("4"))
			|| (refMotor.obtenerPartidaString("E5ADE").equals("5"))
			|| (refMotor.obtenerPartidaString("E5ADE").equals("6"))
			|| (refMotor.obtenerPartidaString("E5ADE").equals("8"))
			)){
				//Anular AE
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{"AE",isComputableAE});
				AE=0;
			} else { //else_3
				//Rellenar AE
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{"AE",isVisibleAE});
			} //end_if_3

			boolean isCorrecto2=true;
			if (AE!=null) {isCorrecto2=refMotor.establecerPartida("AE",AE);}

			tech_ok_2=isCorrecto2;


		}catch(Exception e){ 
			mostrarError("regla70002",e);
		}

		return tech_ok_2;
	}



















	/**
	 * The list here is 1, 3, 4, 5, 6, 7 and 9, so only 2 and 8 leave ACTF enabled. With 4, 5 or 6,
	 * P3, AE and ACTF are all disabled together.
	 */
	public boolean regla70003() {
		boolean tech_ok_2=false;
		// No rellenar la ACTF si E5ADE = 1,3,4,5,6,7,9
		try{

			Integer ACTF=null;

			Boolean isComputableACTF=false;
			Boolean isVisibleACTF=true;

			tech_ok_3: if ((			// if_3
			(refMotor.obtenerPartidaString("E5ADE").equals("1"))
			|| (refMotor.obtenerPartidaString("E5ADE").equals("3"))
			|| (refMotor.obtenerPartidaString("E5ADE").equals("4"))
			|| (refMotor.obtenerPartidaString("E5ADE").equals("5"))
			|| (refMotor.obtenerPartidaString("E5ADE").equals("6"))
			|| (refMotor.obtenerPartidaString("E5ADE").equals("7"))
			|| (refMotor.obtenerPartidaString("E5ADE").equals("9"))
			)){
				//Anular ACTF
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{"ACTF",isComputableACTF});
				ACTF=0;
			} else { //else_3
				//Rellenar ACTF
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{"ACTF",isVisibleACTF});
			} //end_if_3

			boolean isCorrecto2=true;
			if (ACTF!=null) {isCorrecto2=refMotor.establecerPartida("ACTF",ACTF);}

			tech_ok_2=isCorrecto2;


		}catch(Exception e){ 
			mostrarError("regla70003",e);
		}

		return tech_ok_2;
	}



















	/**
	 * Disables CP only for 2, 6 and 8. Every other value, including 4, 5 and 9, leaves CP enabled.
	 */
	public boolean regla70004() {
		boolean tech_ok_2=false;
		// No rellenar la CP si E5ADE = 2,6,8
		try{

			Double CP=null;

			Boolean isComputableCP=false;
			Boolean isVisibleCP=true;

			tech_ok_3: if ((			// if_3
			(refMotor.obtenerPartidaString("E5ADE").equals("2"))
			|| (refMotor.obtenerPartidaString("E5ADE").equals("6"))
			|| (refMotor.obtenerPartidaString("E5ADE").equals("8"))
			)){
				//Anular CP
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{"CP",isComputableCP});
				// CP is stored as a Double zero, unlike the Integer zeros written by the rules
				// above.
				CP=0.;
			} else { //else_3
				//Rellenar CP
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{"CP",isVisibleCP});
			} //end_if_3

			boolean isCorrecto2=true;
			if (CP!=null) {isCorrecto2=refMotor.establecerPartida("CP",CP);}

			tech_ok_2=isCorrecto2;


		}catch(Exception e){ 
			mostrarError("regla70004",e);
		}

		return tech_ok_2;
	}



















	/**
	 * Only disables E5AB. It never enables it: regla70007 and regla70008 do that for their own
	 * codes.
	 */
	public boolean regla70006() {
		boolean tech_ok_2=false;
		// No rellenar la E5AB si E5ADE = 2,6,8.
		try{

			Double E5AB=null;

			Boolean isComputableE5AB=false;

			// The condition is inverted, so the early return covers every code except 2, 6 and 8.
			tech_ok_3: if ((			// if_3
			!(refMotor.obtenerPartidaString("E5ADE").equals("2"))
			&& !(refMotor.obtenerPartidaString("E5ADE").equals("6"))
			&& !(refMotor.obtenerPartidaString("E5ADE").equals("8"))
			)){
				// Returns true without touching E5AB's state or value. A code outside 1 to 9, such
				// as empty, is handled by none of regla70006, regla70007 or regla70008.
				tech_ok_2=true;return tech_ok_2;
			} else { //else_3
				//Anular E5AB
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{"E5AB",isComputableE5AB});
				E5AB=0.;
			} //end_if_3

			boolean isCorrecto2=true;
			if (E5AB!=null) {isCorrecto2=refMotor.establecerPartida("E5AB",E5AB);}

			tech_ok_2=isCorrecto2;


		}catch(Exception e){ 
			mostrarError("regla70006",e);
		}

		return tech_ok_2;
	}



















	/**
	 * Enables E5AB for 1, 3, 4, 5 and 7 and returns true for every other code. It never writes a
	 * value.
	 */
	public boolean regla70007() {
		boolean tech_ok_2=false;
		// Rellenar la E5AB si E5ADE = 1,3,4,5,7.
		try{

			Boolean isComputableE5AB=true;

			tech_ok_3: if ((			// if_3
			!(refMotor.obtenerPartidaString("E5ADE").equals("1"))
			&& !(refMotor.obtenerPartidaString("E5ADE").equals("3"))
			&& !(refMotor.obtenerPartidaString("E5ADE").equals("4"))
			&& !(refMotor.obtenerPartidaString("E5ADE").equals("5"))
			&& !(refMotor.obtenerPartidaString("E5ADE").equals("7"))
			)){
				tech_ok_2=true;return tech_ok_2;
			} else { //else_3
				//Rellenar E5AB
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{"E5AB",isComputableE5AB});
			} //end_if_3

			tech_ok_2=true;


		}catch(Exception e){ 
			mostrarError("regla70007",e);
		}

		return tech_ok_2;
	}



















	/**
	 * Enables E5AB only for 9. Together with regla70007, this covers the codes that regla70006
	 * leaves alone.
	 */
	public boolean regla70008() {
		boolean tech_ok_2=false;
		// Rellenar la E5AB si E5ADE = 9.
		try{

			Boolean isComputableE5AB=true;

			tech_ok_3: if ((			// if_3
			!(refMotor.obtenerPartidaString("E5ADE").equals("9"))
			)){
				tech_ok_2=true;return tech_ok_2;
			} else { //else_3
				//Rellenar E5AB
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{"E5AB",isComputableE5AB});
			} //end_if_3

			tech_ok_2=true;


		}catch(Exception e){ 
			mostrarError("regla70008",e);
		}

		return tech_ok_2;
	}




















	/**
	 * Delegating rule: the result of ejecutaFuncionSegunDeclaracion is returned directly.
	 * tech_ok_2 is only reached when an exception is caught.
	 */
	public boolean regla80000(){  
		boolean tech_ok_2=false;
		// Comprobar declarante y cónyuge
		try{
			// The second argument is a comma-separated list of codes passed as-is. Other rules
			// pass "J", "D,C" or "D,C,1,2".
			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"comprobarDeclaranteYConyuge",new String("D")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80000",e);
		}

		return tech_ok_2;
	}

























	/**
	 * Raises error 100R368 on ZDNIR when exactly one of ZAPEND and ZDNIR is empty. Both empty or
	 * both filled passes.
	 */
	public boolean regla80001() {
		boolean tech_ok_2=false;
		// ZAPEND y ZDNIR deben indicarse juntos
		try{
			boolean isCorrecto2=true;
			String cod2="100R368";
			String cm2 = new String("E");
			String casilla2="ZDNIR";

			// && binds tighter than ||, so this reads as (ZAPEND filled and ZDNIR empty) or
			// (ZAPEND empty and ZDNIR filled).
			tech_ok_3: if ((   // if_3
			(!refMotor.obtenerPartidaString("ZAPEND").equals("") && refMotor.obtenerPartidaString("ZDNIR").equals("")
			|| refMotor.obtenerPartidaString("ZAPEND").equals("") && !refMotor.obtenerPartidaString("ZDNIR").equals(""))
			)){
				// The rule's result is whatever "error" returns, not simply false.
				isCorrecto2 = ((Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{cod2,cm2,casilla2})).booleanValue();
			}//end_if_3


			tech_ok_2=isCorrecto2;
		}catch(Exception e){ 
			mostrarError("regla80001",e);
		}

		return tech_ok_2;
	}


	

























	public boolean regla80002() {
		boolean tech_ok_2=false;
		// Validar domicilio
		try{
			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"validarDomicilio",new String("D")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80002",e);
		}

		return tech_ok_2;
	}


	




















	public boolean regla80003() {
		boolean tech_ok_2=false;
		// Validación especial Domicilio
		try{
			boolean isCorrecto2=true;
			String cod2="100R068";
			String cm2 = new String("E");
			String casilla2="CALLE_D(C)";

			tech_ok_3: if ( // if_3
			(
			! ((Boolean)refProcesadorReglas.ejecutarFuncion("validacionEspecialDomicilio",new Object[]{})).booleanValue()
			)
			){
				isCorrecto2 = ((Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{cod2,cm2,casilla2})).booleanValue();
			}//end_if_3


			tech_ok_2=isCorrecto2;
		}catch(Exception e){ 
			mostrarError("regla80003",e);
		}

		return tech_ok_2;
	}


	

























	public boolean regla80004() {
		boolean tech_ok_2=false;
		// Validacion Inmuebles
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"validarInmuebles",new String("D,C,1,2")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80004",e);
		}

		return tech_ok_2;
	}


	








	public boolean regla80005() {
		boolean tech_ok_2=false;
		// VIVIENDA HABITUAL
		try{
			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"validarViviendaHabitual",new String("D")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80005",e);
		}

		return tech_ok_2;
	}


	





























	public boolean regla80006() {
		boolean tech_ok_2=false;
		// Validar teléfono
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"validarTfno",new String("J")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80006",e);
		}

		return tech_ok_2;
	}


	



















	
	public boolean regla80007() {
		boolean tech_ok_2=false;
		// Comprobar estado, hijos y ascendientes
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"compruebaEstadoHijosyAscendientes",new String("J")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80007",e);
		}

		return tech_ok_2;
	}


	




















	


	public boolean regla80009() {
		boolean tech_ok_2=false;
		// validar trabajo en activo discapacitado
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"validarTrabajadorEnActivoDiscapacitado",new String("D,C,1,2")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80009",e);
		}

		return tech_ok_2;
	}


	




















	public boolean regla80010() {
		boolean tech_ok_2=false;
		// validar rendimientos de trabajo
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"validarRdtosTrabajo",new String("D,C,1,2")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80010",e);
		}

		return tech_ok_2;
	}


	
























	public boolean regla80011() {
		boolean tech_ok_2=false;
		// REG DISCAPACITADOS
		try{
			boolean isCorrecto2=true;
			String cod2="100R239";
			String cm2 = new String("E");
			String casilla2="TIT0";

			// The then-branch is empty on purpose: the error is raised only when the check returns
			// false.
			tech_ok_3: if (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"validarRegDiscapacitados",new String("D,C,1,2")})).booleanValue()){  // if_3
			}else{ // else_3
				isCorrecto2 = ((Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{cod2,cm2,casilla2})).booleanValue();
			} // end_if_3


			tech_ok_2=isCorrecto2;
		}catch(Exception e){ 
			mostrarError("regla80011",e);
		}

		return tech_ok_2;
	}

	
	
	














	public boolean regla80012() {
		boolean tech_ok_2=false;
		// Rendimientos actividades estimación directa
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"validarActividadesEstimacionDirecta",new String("D,C,1,2")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80012",e);
		}

		return tech_ok_2;
	}


	























	public boolean regla80013() {
		boolean tech_ok_2=false;
		// Control requisitos casilla 137
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"validarControlRequisitosCasilla137",new String("D,C,1,2,J")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80013",e);
		}

		return tech_ok_2;
	}


































	public boolean regla80014() {
		boolean tech_ok_2=false;
		// Control requisitos casilla 138 y siguientes
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"validarControlRequisitosCasilla138etc",new String("D,C,1,2")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80014",e);
		}

		return tech_ok_2;
	}


	




























	public boolean regla80015() {
		boolean tech_ok_2=false;
		// ACTIVIDADES EMPRESARIALES ESTIMACION OBJETIVA
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"actividadesEmpresarialesEstimacionObjetiva",new String("D,C,1,2")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80015",e);
		}

		return tech_ok_2;
	}


	





























	public boolean regla80016() {
		boolean tech_ok_2=false;
		// ACTIVIDADES AGRARIAS ESTIMACION OBJETIVA  
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"actividadesAgrariasEstimacionObjetiva",new String("D,C,1,2")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80016",e);
		}

		return tech_ok_2;
	}


	





	public boolean regla80017() {
		boolean tech_ok_2=false;
		// Regimen Especial atribución de rentas
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"regimenEspecialAtribucionRentas",new String("D,C,1,2")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80017",e);
		}

		return tech_ok_2;
	}


	





























	public boolean regla80018() {
		boolean tech_ok_2=false;
		// Recordatorio deducciones autonómicas
		
		try{

			// Called directly with no arguments, not through ejecutaFuncionSegunDeclaracion.
			// regla80019 and regla80037 work the same way.
			return ((Boolean)refProcesadorReglas.ejecutarFuncion("recordatorioDeducAutonomicas",new Object[]{})).booleanValue();

		}catch(Exception e){ 
			mostrarError("regla80018",e);
		}

		return tech_ok_2;
	}		


	





	public boolean regla80019() {
		boolean tech_ok_2=false;
		// Coherencia DEDUCCIONES AUTONOMICAS familia numerosa
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("coherenciaDeduccionesAutonimicasFamiliaNum",new Object[]{})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80019",e);
		}

		return tech_ok_2;
	}
	





























	public boolean regla80020() {
		boolean tech_ok_2=false;
		// Deducción por guardería en Canarias
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"deduccionGuarderiaCanarias",new String("D,C")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80020",e);
		}

		return tech_ok_2;
	}


	

	public boolean regla80021() {
		boolean tech_ok_2=false;
		// Fondos de inversión
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"validarFondosDeInversion",new String("D,C,1,2")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80021",e);
		}

		return tech_ok_2;
	}


	

	public boolean regla80022() {
		boolean tech_ok_2=false;
		// Deducción por custodia de hijos en Galicia o Castilla y León
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"deduccionCustodiaHijosGaliciaCL",new String("D,C")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80022",e);
		}

		return tech_ok_2;
	}


	
	public boolean regla80023() {
		boolean tech_ok_2=false;
		// Deducción aportaciones a patrimonios protegidos personas con discapacidad
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"compruebaAportacionesPatrProtegidoDiscapacidad",new String("D,C,1,2")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80023",e);
		}

		return tech_ok_2;
	}


	
	public boolean regla80024() {
		boolean tech_ok_2=false;
		// REDUCCION POR APORTACIONES A SISTEMAS DE PREVISIÓN SOCIAL EN PERSONAS CON DISCAPACIDAD
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"validarReducSistPrevisionSocialMinusvalidos",new String("D,C,1,2")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80024",e);
		}

		return tech_ok_2;
	}


	
	public boolean regla80025() {
		boolean tech_ok_2=false;
		// VARIOS A NIVEL DE DECLARACION
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"validarVariosANivelDeDeclaracion",new String("D,C,1,2")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80025",e);
		}

		return tech_ok_2;
	}


	
	
























	public boolean regla80026() {
		boolean tech_ok_2=false;
		// Calcular sumatorios y contadores
		try{
			boolean isCorrecto2=true;
			String cod2="100I032";
			String cm2 = new String("W");
			String casilla2="";

			// Unlike the other error rules, this one passes "W" and an empty casilla.
			tech_ok_3: if (((Boolean)refProcesadorReglas.ejecutarFuncion("calcularSumatoriosyContadores",new Object[]{})).booleanValue()){  // if_3
			}else{ // else_3
				isCorrecto2 = ((Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{cod2,cm2,casilla2})).booleanValue();
			} // end_if_3


			tech_ok_2=isCorrecto2;
		}catch(Exception e){ 
			mostrarError("regla80026",e);
		}

		return tech_ok_2;
	}


	
























	public boolean regla80027() {
		boolean tech_ok_2=false;
		// Comprobar promotores
		try{
			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"compruebaPromotores",new String("J")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80027",e);
		}

		return tech_ok_2;
	}
	




















	



	public boolean regla80028() {
		boolean tech_ok_2=false;
		// Comprobar comunidad autónoma
		try{
			boolean isCorrecto2=true;
			String cod2="100R024";
			String cm2 = new String("E");
			String casilla2="DATOSPERSONALES#6:CAOD(J)";

			tech_ok_3: if (((Boolean)refProcesadorReglas.ejecutarFuncion("compruebaCAutonoma",new Object[]{})).booleanValue()){  // if_3
			}else{ // else_3
				isCorrecto2 = ((Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{cod2,cm2,casilla2})).booleanValue();

			} // end_if_3


			tech_ok_2=isCorrecto2;
		}catch(Exception e){ 
			mostrarError("regla80028",e);
		}

		return tech_ok_2;
	}

























	public boolean regla80029() {
		boolean tech_ok_2=false;
		// Comprobar Complementarias 
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"validarComplementaria",new String("J")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80029",e);
		}

		return tech_ok_2;
	}


	
























	/**
	 * Raises 100P258 unless ZBODF reads "true".
	 */
	public boolean regla80031() {
		boolean tech_ok_2=false;
		// Borrado:
		try{
			boolean isCorrecto2=true;
			String cod2="100P258";
			String cm2 = new String("W");
			String casilla2="DATOSPERSONALES#5:BORR_D";

			// Boolean.valueOf gives true only for "true" in any letter case. Empty, "1", "S" or
			// null all count as false and raise the error.
			tech_ok_3: if (!Boolean.valueOf(refMotor.obtenerPartidaString("ZBODF")).booleanValue()){ // if_3
				isCorrecto2 = ((Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{cod2,cm2,casilla2})).booleanValue();
			} // end_if_3 

			tech_ok_2=isCorrecto2;
		}catch(Exception e){ 
			mostrarError("regla80031",e);
		}

		return tech_ok_2;
	}
	
	

















	public boolean regla80032() {
		boolean tech_ok_2=false;
		// validar Ganancias y pérdidas Patrimoniales
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"validarGananciasPatrimoniales",new String("D,C,1,2")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80032",e);
		}

		return tech_ok_2;
	}
	

	





























	public boolean regla80033() {
		boolean tech_ok_2=false;
		// validar deducciones autonomicas
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"validarDeduccionesAutonomicas",new String("D,C")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80033",e);
		}

		return tech_ok_2;
	}


	

	





















	public boolean regla80034() {
		boolean tech_ok_2=false;
		// COHERENCIA CCAA Y MUNICIPIO
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"validarCoherenciaCCAAyMuni",new String("D,C,1,2")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80034",e);
		}

		return tech_ok_2;
	}
	
	
	



















	public boolean regla80035() {
		boolean tech_ok_2=false;
		//DATOS PERSONALES --> Comprobar rentas hijo H1
		try{
			boolean isCorrecto2=true;
			String cod2="100R077";
			String cm2 = new String("E");
			String casilla2="DATOSPERSONALES#2:NOMH_H1";

			tech_ok_3: if (((Boolean)refProcesadorReglas.ejecutarFuncion("validarControlRentasH1",new Object[]{})).booleanValue()){  // if_3
			}else{ // else_3
				isCorrecto2 = ((Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{cod2,cm2,casilla2})).booleanValue();

			} // end_if_3


			tech_ok_2=isCorrecto2;
		}catch(Exception e){ 
			mostrarError("regla80035",e);
		}

		return tech_ok_2;
	}
	

























	public boolean regla80036() {
		boolean tech_ok_2=false;
		//DATOS PERSONALES --> Comprobar rentas hijo H2
		try{
			boolean isCorrecto2=true;
			String cod2="100R078";
			String cm2 = new String("E");
			String casilla2="DATOSPERSONALES#2:NOMH_H2";

			tech_ok_3: if (((Boolean)refProcesadorReglas.ejecutarFuncion("validarControlRentasH2",new Object[]{})).booleanValue()){  // if_3
			}else{ // else_3
				isCorrecto2 = ((Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{cod2,cm2,casilla2})).booleanValue();

			} // end_if_3


			tech_ok_2=isCorrecto2;
		}catch(Exception e){ 
			mostrarError("regla80036",e);
		}

		return tech_ok_2;
	}
	






























	public boolean regla80037() {
		boolean tech_ok_2=false;
		// Validar obligación de declarar hijos
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("validarObligacionDeclararHijos",new Object[]{})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80037",e);
		}

		return tech_ok_2;
	}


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

	
	/**
	 * Returns whatever the matched rule method returns, unchanged. A false result can mean either
	 * that the rule gave false or that no class in the chain knew the number. The return value
	 * alone cannot tell those two apart, so a missing rule is only visible through the error
	 * reported below.
	 */
	@Override
	public boolean ejecutaRegla(int nRegla) {
		// Cada número de regla se despacha a su método; los desconocidos pasan a la siguiente clase de reglas
		switch (nRegla)	{
				// Every case returns straight away, so there is no fall-through between rules. A
				// case added without a return would run the next label's rule as well. Each number
				// may appear only once, because a repeated case constant does not compile. The
				// position of a label has no effect on which rule runs.
				case 100: return regla100();
				case 1000: return regla1000();
				case 10000: return regla10000();
				case 10010: return regla10010();
				case 10011: return regla10011();
				case 10020: return regla10020();
				case 11000: return regla11000();
				case 11001: return regla11001();
				case 11002: return regla11002();
				case 11003: return regla11003();
				case 11004: return regla11004();
				case 11015: return regla11015();
				case 11101: return regla11101();
				case 11102: return regla11102();
				case 11103: return regla11103();
				case 11104: return regla11104();
				case 11105: return regla11105();
				case 11106: return regla11106();
				case 11107: return regla11107();
				case 11108: return regla11108();
				case 11109: return regla11109();
				case 11110: return regla11110();
				case 13100: return regla13100();
				case 13150: return regla13150();
				case 13151: return regla13151();
				case 13153: return regla13153();
				case 13154: return regla13154();
				case 13155: return regla13155();
				case 13160: return regla13160();
				case 13162: return regla13162();
			// From here on the cases mostly run in ascending order. The block above sits outside
			// that order even though its numbers (100, 1000, 10000 and the 11xxx and 131xx groups)
			// fall inside this range. Check both places before deciding a number has no case, or
			// before placing a new one.
			case 90: return regla90();
			case 99: return regla99();
			case 115: return regla115();
			case 125: return regla125();
			case 126: return regla126();
			case 150: return regla150();
			case 151: return regla151();
			case 152: return regla152();
			case 153: return regla153();
			case 160: return regla160();
			case 168: return regla168();
			case 169: return regla169();
			case 170: return regla170();
			case 171: return regla171();
			case 172: return regla172();
			case 173: return regla173();
			case 174: return regla174();
			case 175: return regla175();
			case 176: return regla176();
			case 177: return regla177();
			case 178: return regla178();
			case 180: return regla180();
			case 181: return regla181();
			case 182: return regla182();
			case 183: return regla183();
			case 184: return regla184();
			case 185: return regla185();
			case 186: return regla186();
			case 187: return regla187();
			case 188: return regla188();
			case 200: return regla200();
			case 201: return regla201();
			case 202: return regla202();
			case 203: return regla203();
			case 225: return regla225();
			case 250: return regla250();
			case 275: return regla275();
			case 300: return regla300();
			case 325: return regla325();
			case 350: return regla350();
			case 375: return regla375();
			case 400: return regla400();
			case 425: return regla425();
			case 450: return regla450();
			case 475: return regla475();
			case 500: return regla500();
			case 510: return regla510();
			case 575: return regla575();
			case 580: return regla580();
			case 581: return regla581();
			case 582: return regla582();
			case 650: return regla650();
			case 651: return regla651();
			case 652: return regla652();
			case 653: return regla653();
			case 654: return regla654();
			case 655: return regla655();
			case 656: return regla656();
			case 657: return regla657();
			case 680: return regla680();
			case 685: return regla685();
			case 700: return regla700();
			case 900: return regla900();
			case 910: return regla910();
			case 920: return regla920();
			case 921: return regla921();
			case 930: return regla930();
			case 931: return regla931();
			case 940: return regla940();
			case 950: return regla950();
			case 960: return regla960();
			case 970: return regla970();
			case 980: return regla980();
			case 990: return regla990();
			case 1005: return regla1005();
			case 1010: return regla1010();
			case 1015: return regla1015();
			case 1016: return regla1016();
			case 1101: return regla1101();
			case 1102: return regla1102();
			case 1103: return regla1103();
			case 1104: return regla1104();
			case 1105: return regla1105();
			case 1106: return regla1106();
			case 1107: return regla1107();
			case 1108: return regla1108();
			case 1109: return regla1109();
			case 1111: return regla1111();
			case 1113: return regla1113();
			case 1115: return regla1115();
			case 1117: return regla1117();
			case 1119: return regla1119();
			case 1121: return regla1121();
			case 1123: return regla1123();
			case 1125: return regla1125();
			case 1127: return regla1127();
			case 1129: return regla1129();
			case 1131: return regla1131();
			case 1133: return regla1133();
			case 1150: return regla1150();
			case 1151: return regla1151();
			case 1152: return regla1152();
			case 1153: return regla1153();
			case 1154: return regla1154();
			case 2001: return regla2001();
			case 2010: return regla2010();
			case 3000: return regla3000();
			case 3001: return regla3001();
			case 3003: return regla3003();
			case 3008: return regla3008();
			case 3009: return regla3009();
			case 3010: return regla3010();
			case 4000: return regla4000();
			case 4001: return regla4001();
			case 4002: return regla4002();
			case 4003: return regla4003();
			case 4006: return regla4006();
			case 4007: return regla4007();
			case 4110: return regla4110();
			case 4111: return regla4111();
			case 4115: return regla4115();
			case 4120: return regla4120();
			case 4121: return regla4121();
			case 4122: return regla4122();
			case 4125: return regla4125();
			case 4139: return regla4139();
			case 4140: return regla4140();
			case 4145: return regla4145();
			case 4155: return regla4155();
			case 4156: return regla4156();
			case 4160: return regla4160();
			case 4161: return regla4161();
			case 4165: return regla4165();
			case 4170: return regla4170();
			case 4171: return regla4171();
			case 4175: return regla4175();
			case 4179: return regla4179();
			case 4185: return regla4185();
			case 4190: return regla4190();
			case 4191: return regla4191();
			case 4192: return regla4192();
			case 4193: return regla4193();
			case 4195: return regla4195();
			case 4200: return regla4200();
			case 5000: return regla5000();
			case 5001: return regla5001();
			case 5002: return regla5002();
			case 6000: return regla6000();
			case 6001: return regla6001();
			case 6002: return regla6002();
			case 6003: return regla6003();
			case 6010: return regla6010();
			case 6011: return regla6011();
			case 6012: return regla6012();
			case 6013: return regla6013();
			case 6014: return regla6014();
			case 6100: return regla6100();
			case 6101: return regla6101();
			case 6102: return regla6102();
			case 6103: return regla6103();
			case 6110: return regla6110();
			case 6125: return regla6125();
			case 6130: return regla6130();
			case 6135: return regla6135();
			case 6140: return regla6140();
			case 6145: return regla6145();
			case 6150: return regla6150();
			case 6155: return regla6155();
			case 6160: return regla6160();
			case 6165: return regla6165();
			case 6170: return regla6170();
			case 6175: return regla6175();
			case 6180: return regla6180();
			case 6185: return regla6185();
			case 6190: return regla6190();
			case 6195: return regla6195();
			case 6200: return regla6200();
			case 6205: return regla6205();
			case 6210: return regla6210();
			case 7000: return regla7000();
			case 7001: return regla7001();
			case 7002: return regla7002();
			case 7005: return regla7005();
			case 7006: return regla7006();
			case 7007: return regla7007();
			case 7020: return regla7020();
			case 7021: return regla7021();
			case 7022: return regla7022();
			case 7023: return regla7023();
			case 7024: return regla7024();
			case 7025: return regla7025();
			case 7026: return regla7026();
			case 7027: return regla7027();
			case 7028: return regla7028();
			case 7029: return regla7029();
			case 7030: return regla7030();
			case 7031: return regla7031();
			case 7032: return regla7032();
			case 7040: return regla7040();
			case 7100: return regla7100();
			case 7110: return regla7110();
			case 7150: return regla7150();
			case 7155: return regla7155();
			case 8000: return regla8000();
			case 8015: return regla8015();
			case 8016: return regla8016();
			case 8017: return regla8017();
			case 8018: return regla8018();
			case 8030: return regla8030();
			case 8031: return regla8031();
			case 8032: return regla8032();
			case 8033: return regla8033();
			case 8039: return regla8039();
			case 8040: return regla8040();
			case 8045: return regla8045();
			case 8046: return regla8046();
			case 8047: return regla8047();
			case 8048: return regla8048();
			case 8100: return regla8100();
			case 8101: return regla8101();
			case 8102: return regla8102();
			case 8110: return regla8110();
			case 8120: return regla8120();
			case 8122: return regla8122();
			case 8126: return regla8126();
			case 8131: return regla8131();
			case 8132: return regla8132();
			case 9000: return regla9000();
			case 9002: return regla9002();
			case 9004: return regla9004();
			case 9005: return regla9005();
			case 9006: return regla9006();
			case 9007: return regla9007();
			case 9008: return regla9008();
			case 9009: return regla9009();
			case 9010: return regla9010();
			case 9011: return regla9011();
			case 9012: return regla9012();
			case 9013: return regla9013();
			case 9017: return regla9017();
			case 9018: return regla9018();
			case 9019: return regla9019();
			case 9020: return regla9020();
			case 9021: return regla9021();
			case 9022: return regla9022();
			case 9023: return regla9023();
			case 9024: return regla9024();
			case 9025: return regla9025();
			case 9027: return regla9027();
			case 9028: return regla9028();
			case 9029: return regla9029();
			case 9030: return regla9030();
			case 9031: return regla9031();
			case 9033: return regla9033();
			case 9034: return regla9034();
			case 9035: return regla9035();
			case 9036: return regla9036();
			case 9037: return regla9037();
			case 9038: return regla9038();
			case 9039: return regla9039();
			case 9040: return regla9040();
			case 9041: return regla9041();
			case 9042: return regla9042();
			case 9043: return regla9043();
			case 9044: return regla9044();
			case 9045: return regla9045();
			case 9046: return regla9046();
			case 9047: return regla9047();
			case 9048: return regla9048();
			case 9049: return regla9049();
			case 9050: return regla9050();
			case 9051: return regla9051();
			case 9053: return regla9053();
			case 9054: return regla9054();
			case 9055: return regla9055();
			case 9056: return regla9056();
			case 9057: return regla9057();
			case 9058: return regla9058();
			case 9059: return regla9059();
			case 9060: return regla9060();
			case 9061: return regla9061();
			case 9062: return regla9062();
			case 9063: return regla9063();
			case 9064: return regla9064();
			case 9065: return regla9065();
			case 9066: return regla9066();
			case 9067: return regla9067();
			case 9068: return regla9068();
			case 9069: return regla9069();
			case 9070: return regla9070();
			case 9071: return regla9071();
			case 9072: return regla9072();
			case 9073: return regla9073();
			case 9074: return regla9074();
			case 9075: return regla9075();
			case 9076: return regla9076();
			case 9077: return regla9077();
			case 9078: return regla9078();
			case 9079: return regla9079();
			case 9080: return regla9080();
			case 9081: return regla9081();
			case 9082: return regla9082();
			case 9083: return regla9083();
			case 9084: return regla9084();
			case 9085: return regla9085();
			case 9086: return regla9086();
			case 9087: return regla9087();
			case 9088: return regla9088();
			case 9089: return regla9089();
			case 9090: return regla9090();
			case 9092: return regla9092();
			case 9100: return regla9100();
			case 9220: return regla9220();
			case 9500: return regla9500();
			case 9507: return regla9507();
			case 9508: return regla9508();
			case 9509: return regla9509();
			case 9510: return regla9510();
			case 9511: return regla9511();
			case 9512: return regla9512();
			case 9513: return regla9513();
			case 9600: return regla9600();
			case 13200: return regla13200();
			case 13201: return regla13201();
			case 13202: return regla13202();
			case 13203: return regla13203();
			case 13204: return regla13204();
			case 13205: return regla13205();
			case 13206: return regla13206();
			case 13207: return regla13207();
			case 13208: return regla13208();
			case 13209: return regla13209();
			case 13210: return regla13210();
			case 13211: return regla13211();
			case 13212: return regla13212();
			case 13213: return regla13213();
			case 13214: return regla13214();
			case 13215: return regla13215();
			case 13216: return regla13216();
			case 13217: return regla13217();
			case 13218: return regla13218();
			case 13219: return regla13219();
			case 13220: return regla13220();
			case 13221: return regla13221();
			case 13222: return regla13222();
			case 13223: return regla13223();
			case 13224: return regla13224();
			case 13225: return regla13225();
			case 13226: return regla13226();
			case 13227: return regla13227();
			case 13228: return regla13228();
			case 13229: return regla13229();
			case 13230: return regla13230();
			case 13231: return regla13231();
			case 13240: return regla13240();
			case 13241: return regla13241();
			case 13242: return regla13242();
			case 13243: return regla13243();
			case 13250: return regla13250();
			case 13251: return regla13251();
			case 13252: return regla13252();
			case 13254: return regla13254();
			case 13255: return regla13255();
			case 13256: return regla13256();
			case 13260: return regla13260();
			case 13261: return regla13261();
			case 13262: return regla13262();
			case 13263: return regla13263();
			case 13264: return regla13264();
			case 13265: return regla13265();
			case 13266: return regla13266();
			case 13267: return regla13267();
			case 13268: return regla13268();
			case 13272: return regla13272();
			case 13280: return regla13280();
			case 13281: return regla13281();
			case 13282: return regla13282();
			case 13283: return regla13283();
			case 13284: return regla13284();
			case 13285: return regla13285();
			case 13286: return regla13286();
			case 13287: return regla13287();
			case 13288: return regla13288();
			case 13292: return regla13292();
			case 13293: return regla13293();
			case 13294: return regla13294();
			case 13295: return regla13295();
			case 13296: return regla13296();
			case 13297: return regla13297();
			case 13300: return regla13300();
			case 13301: return regla13301();
			case 13302: return regla13302();
			case 13303: return regla13303();
			case 13304: return regla13304();
			case 13305: return regla13305();
			case 13306: return regla13306();
			case 13307: return regla13307();
			case 13308: return regla13308();
			case 13309: return regla13309();
			case 13310: return regla13310();
			case 13311: return regla13311();
			case 13312: return regla13312();
			case 13313: return regla13313();
			case 13314: return regla13314();
			case 13321: return regla13321();
			case 13323: return regla13323();
			case 13325: return regla13325();
			case 13336: return regla13336();
			case 13337: return regla13337();
			case 13338: return regla13338();
			case 13350: return regla13350();
			case 13360: return regla13360();
			case 13400: return regla13400();
			case 13401: return regla13401();
			case 13402: return regla13402();
			case 13403: return regla13403();
			case 13404: return regla13404();
			case 13405: return regla13405();
			case 13406: return regla13406();
			case 13407: return regla13407();
			case 13408: return regla13408();
			case 13409: return regla13409();
			case 13410: return regla13410();
			case 13411: return regla13411();
			case 13412: return regla13412();
			case 13413: return regla13413();
			case 13414: return regla13414();
			case 13415: return regla13415();
			case 13416: return regla13416();
			case 13417: return regla13417();
			case 13418: return regla13418();
			case 13419: return regla13419();
			case 13420: return regla13420();
			case 13421: return regla13421();
			case 13422: return regla13422();
			case 13423: return regla13423();
			case 13424: return regla13424();
			case 13425: return regla13425();
			case 13426: return regla13426();
			case 13427: return regla13427();
			case 13428: return regla13428();
			case 13429: return regla13429();
			case 13430: return regla13430();
			case 13431: return regla13431();
			case 14100: return regla14100();
			case 14101: return regla14101();
			case 14110: return regla14110();
			case 14120: return regla14120();
			case 14123: return regla14123();
			case 14124: return regla14124();
			case 14125: return regla14125();
			case 14130: return regla14130();
			case 14140: return regla14140();
			case 14150: return regla14150();
			case 14160: return regla14160();
			case 14161: return regla14161();
			case 14162: return regla14162();
			case 14170: return regla14170();
			case 14200: return regla14200();
			case 15000: return regla15000();
			case 15100: return regla15100();
			case 15101: return regla15101();
			case 15102: return regla15102();
			case 15103: return regla15103();
			case 15104: return regla15104();
			case 15105: return regla15105();
			case 15106: return regla15106();
			case 15107: return regla15107();
			case 15108: return regla15108();
			case 15109: return regla15109();
			case 15112: return regla15112();
			case 15113: return regla15113();
			case 15114: return regla15114();
			case 15115: return regla15115();
			case 15126: return regla15126();
			case 15127: return regla15127();
			case 15128: return regla15128();
			case 15129: return regla15129();
			case 15150: return regla15150();
			case 15160: return regla15160();
			case 15600: return regla15600();
			case 15601: return regla15601();
			case 15602: return regla15602();
			case 15603: return regla15603();
			case 15605: return regla15605();
			case 15606: return regla15606();
			case 15607: return regla15607();
			case 15608: return regla15608();
			case 15700: return regla15700();
			case 15800: return regla15800();
			case 16000: return regla16000();
			case 16010: return regla16010();
			case 16020: return regla16020();
			case 16100: return regla16100();
			case 16101: return regla16101();
			case 16102: return regla16102();
			case 16103: return regla16103();
			case 16105: return regla16105();
			case 16107: return regla16107();
			case 16108: return regla16108();
			case 16109: return regla16109();
			case 16110: return regla16110();
			case 16111: return regla16111();
			case 16113: return regla16113();
			case 16114: return regla16114();
			case 16115: return regla16115();
			case 16120: return regla16120();
			case 16125: return regla16125();
			case 16210: return regla16210();
			case 16215: return regla16215();
			case 16220: return regla16220();
			case 16225: return regla16225();
			case 16230: return regla16230();
			case 16235: return regla16235();
			case 16240: return regla16240();
			case 16245: return regla16245();
			case 16250: return regla16250();
			case 16255: return regla16255();
			case 16260: return regla16260();
			case 16265: return regla16265();
			case 16270: return regla16270();
			case 16275: return regla16275();
			case 16280: return regla16280();
			case 16281: return regla16281();
			case 16286: return regla16286();
			case 16287: return regla16287();
			case 16290: return regla16290();
			case 16295: return regla16295();
			case 16300: return regla16300();
			case 16305: return regla16305();
			case 16310: return regla16310();
			case 16315: return regla16315();
			case 16320: return regla16320();
			case 16325: return regla16325();
			case 16330: return regla16330();
			case 16335: return regla16335();
			case 16340: return regla16340();
			case 16342: return regla16342();
			case 16344: return regla16344();
			case 16345: return regla16345();
			case 16346: return regla16346();
			case 16350: return regla16350();
			case 16355: return regla16355();
			case 16360: return regla16360();
			case 16365: return regla16365();
			case 16366: return regla16366();
			case 16367: return regla16367();
			case 16368: return regla16368();
			case 16370: return regla16370();
			case 16371: return regla16371();
			case 16375: return regla16375();
			case 16380: return regla16380();
			case 16385: return regla16385();
			case 16386: return regla16386();
			case 16387: return regla16387();
			case 16388: return regla16388();
			case 16389: return regla16389();
			case 16390: return regla16390();
			case 16391: return regla16391();
			case 16395: return regla16395();
			case 16396: return regla16396();
			case 16400: return regla16400();
			case 16405: return regla16405();
			case 16406: return regla16406();
			case 16407: return regla16407();
			case 16408: return regla16408();
			case 16410: return regla16410();
			case 16415: return regla16415();
			case 16416: return regla16416();
			case 16420: return regla16420();
			case 16425: return regla16425();
			case 16430: return regla16430();
			case 16435: return regla16435();
			case 16440: return regla16440();
			case 16444: return regla16444();
			case 16445: return regla16445();
			case 16446: return regla16446();
			case 16447: return regla16447();
			case 16448: return regla16448();
			case 16450: return regla16450();
			case 16455: return regla16455();
			case 16456: return regla16456();
			case 16457: return regla16457();
			case 16458: return regla16458();
			case 16460: return regla16460();
			case 16464: return regla16464();
			case 16465: return regla16465();
			case 16466: return regla16466();
			case 16467: return regla16467();
			case 16468: return regla16468();
			case 16469: return regla16469();
			case 16471: return regla16471();
			case 16473: return regla16473();
			case 16475: return regla16475();
			case 16476: return regla16476();
			case 16480: return regla16480();
			case 16481: return regla16481();
			case 16485: return regla16485();
			case 16490: return regla16490();
			case 16495: return regla16495();
			case 16500: return regla16500();
			case 16505: return regla16505();
			case 16510: return regla16510();
			case 16515: return regla16515();
			case 16520: return regla16520();
			case 16521: return regla16521();
			case 16522: return regla16522();
			case 16523: return regla16523();
			case 16524: return regla16524();
			case 16525: return regla16525();
			case 16530: return regla16530();
			case 16531: return regla16531();
			case 16535: return regla16535();
			case 16536: return regla16536();
			case 16545: return regla16545();
			case 16550: return regla16550();
			case 16555: return regla16555();
			case 16556: return regla16556();
			case 16557: return regla16557();
			case 16558: return regla16558();
			case 16559: return regla16559();
			case 16560: return regla16560();
			case 16565: return regla16565();
			case 16570: return regla16570();
			case 16575: return regla16575();
			case 16580: return regla16580();
			case 16585: return regla16585();
			case 16590: return regla16590();
			case 16595: return regla16595();
			case 16600: return regla16600();
			case 16605: return regla16605();
			case 16606: return regla16606();
			case 16615: return regla16615();
			case 16616: return regla16616();
			case 16617: return regla16617();
			case 16618: return regla16618();
			case 16619: return regla16619();
			case 16620: return regla16620();
			case 16621: return regla16621();
			case 16625: return regla16625();
			case 16630: return regla16630();
			case 16635: return regla16635();
			case 16640: return regla16640();
			case 16645: return regla16645();
			case 16650: return regla16650();
			case 16651: return regla16651();
			case 16655: return regla16655();
			case 16660: return regla16660();
			case 16665: return regla16665();
			case 16670: return regla16670();
			case 16671: return regla16671();
			case 16672: return regla16672();
			case 16673: return regla16673();
			case 16674: return regla16674();
			case 16675: return regla16675();
			case 16680: return regla16680();
			case 16685: return regla16685();
			case 16690: return regla16690();
			case 16691: return regla16691();
			case 16692: return regla16692();
			case 16693: return regla16693();
			case 16694: return regla16694();
			case 16695: return regla16695();
			case 16696: return regla16696();
			case 16697: return regla16697();
			case 16698: return regla16698();
			case 16699: return regla16699();
			case 16700: return regla16700();
			case 16701: return regla16701();
			case 16710: return regla16710();
			case 16715: return regla16715();
			case 17270: return regla17270();
			case 17271: return regla17271();
			case 17290: return regla17290();
			case 17295: return regla17295();
			case 17400: return regla17400();
			case 17410: return regla17410();
			case 17420: return regla17420();
			case 17421: return regla17421();
			case 17550: return regla17550();
			case 17551: return regla17551();
			case 17560: return regla17560();
			case 17600: return regla17600();
			case 17700: return regla17700();
			case 18113: return regla18113();
			case 18114: return regla18114();
			case 18115: return regla18115();
			case 18116: return regla18116();
			case 18117: return regla18117();
			case 18118: return regla18118();
			case 18119: return regla18119();
			case 18120: return regla18120();
			case 18124: return regla18124();
			case 18126: return regla18126();
			case 18127: return regla18127();
			case 18128: return regla18128();
			case 18133: return regla18133();
			case 18134: return regla18134();
			case 18135: return regla18135();
			case 18136: return regla18136();
			case 18137: return regla18137();
			case 18138: return regla18138();
			case 18139: return regla18139();
			case 18140: return regla18140();
			case 18143: return regla18143();
			case 18144: return regla18144();
			case 18145: return regla18145();
			case 18146: return regla18146();
			case 18147: return regla18147();
			case 18148: return regla18148();
			case 19106: return regla19106();
			case 19107: return regla19107();
			case 19108: return regla19108();
			case 20000: return regla20000();
			case 21000: return regla21000();
			case 21010: return regla21010();
			case 21020: return regla21020();
			case 21030: return regla21030();
			case 21040: return regla21040();
			case 21050: return regla21050();
			case 30000: return regla30000();
			case 30003: return regla30003();
			case 30004: return regla30004();
			case 30005: return regla30005();
			case 30006: return regla30006();
			case 30007: return regla30007();
			case 30008: return regla30008();
			case 30009: return regla30009();
			case 30010: return regla30010();
			case 30011: return regla30011();
			case 30012: return regla30012();
			case 30013: return regla30013();
			case 30014: return regla30014();
			case 30015: return regla30015();
			case 30016: return regla30016();
			case 30017: return regla30017();
			case 30020: return regla30020();
			case 30021: return regla30021();
			case 30026: return regla30026();
			case 30027: return regla30027();
			case 30028: return regla30028();
			case 30030: return regla30030();
			case 30031: return regla30031();
			case 30032: return regla30032();
			case 30033: return regla30033();
			case 30035: return regla30035();
			case 30036: return regla30036();
			case 30037: return regla30037();
			case 30038: return regla30038();
			case 30039: return regla30039();
			case 30040: return regla30040();
			case 30050: return regla30050();
			case 30100: return regla30100();
			case 70000: return regla70000();
			case 70001: return regla70001();
			case 70002: return regla70002();
			case 70003: return regla70003();
			case 70004: return regla70004();
			case 70006: return regla70006();
			case 70007: return regla70007();
			case 70008: return regla70008();
			case 80000: return regla80000();
			case 80001: return regla80001();
			case 80002: return regla80002();
			case 80003: return regla80003();
			case 80004: return regla80004();
			case 80005: return regla80005();
			case 80006: return regla80006();
			case 80007: return regla80007();
			case 80009: return regla80009();
			case 80010: return regla80010();
			case 80011: return regla80011();
			case 80012: return regla80012();
			case 80013: return regla80013();
			case 80014: return regla80014();
			case 80015: return regla80015();
			case 80016: return regla80016();
			case 80017: return regla80017();
			case 80018: return regla80018();
			case 80019: return regla80019();
			case 80020: return regla80020();
			case 80021: return regla80021();
			case 80022: return regla80022();
			case 80023: return regla80023();
			case 80024: return regla80024();
			case 80025: return regla80025();
			case 80026: return regla80026();
			case 80027: return regla80027();
			case 80028: return regla80028();
			case 80029: return regla80029();
			case 80031: return regla80031();
			case 80032: return regla80032();
			case 80033: return regla80033();
			case 80034: return regla80034();
			case 80035: return regla80035();
			case 80036: return regla80036();
			case 80037: return regla80037();
			case 80038: return regla80038();
			case 80039: return regla80039();
			case 80040: return regla80040();
			case 80041: return regla80041();
			case 80042: return regla80042();
			case 80043: return regla80043();
			case 80044: return regla80044();
			case 80045: return regla80045();
			case 80046: return regla80046();
			case 80047: return regla80047();
			case 80048: return regla80048();
			case 80049: return regla80049();
			case 80050: return regla80050();
			case 80051: return regla80051();
			case 80052: return regla80052();
			case 80053: return regla80053();
			case 80054: return regla80054();
			case 80055: return regla80055();
			case 80056: return regla80056();
			case 80057: return regla80057();
			case 80058: return regla80058();
			case 80059: return regla80059();
			case 80060: return regla80060();
			case 80061: return regla80061();
			case 80062: return regla80062();
			case 80063: return regla80063();
			case 80064: return regla80064();
			case 80066: return regla80066();
			case 80067: return regla80067();
			case 80068: return regla80068();
			case 80069: return regla80069();
			case 80070: return regla80070();
			case 80071: return regla80071();
			case 80072: return regla80072();
			case 80073: return regla80073();
			case 80074: return regla80074();
			case 80075: return regla80075();
			case 80076: return regla80076();
			case 80077: return regla80077();
			case 80078: return regla80078();
			case 80079: return regla80079();
			case 80080: return regla80080();
			case 80081: return regla80081();
			case 80082: return regla80082();
			case 80083: return regla80083();
			case 80084: return regla80084();
			case 80085: return regla80085();
		// Any int without a case arrives here, including zero and negative numbers. No range check
		// is made before the switch, so the number always either reaches a rule method or falls
		// through to this branch.
		default: 
			// Unknown numbers are passed on unchanged, so the next class can have its own
			// successor and form a longer chain. Each hop is a plain nested call with no record of
			// the classes already visited. The chain must therefore never lead back to this
			// instance, or an unknown number would recurse without end.
			if(siguienteClaseDeReglas != null)
				return siguienteClaseDeReglas.ejecutaRegla(nRegla);
			else {
				// The ExceptionMotor is handed to mostrarError and is not thrown here, so the call
				// returns normally with false. The text carries the requested number, so a request
				// for rule 12345 produces "No se encuentra la implementación de la regla 12345".
				// The first argument names this method as the place where the problem arose.
				mostrarError("ejecutaRegla", new ExceptionMotor("No se encuentra la implementación de la regla " + nRegla));
			}
		}
		// Only the path with no next class reaches this line, because every case and the
		// delegation return directly. A number that no class knows therefore always yields false
		// after the error has been reported.
		return false;
	}
}
