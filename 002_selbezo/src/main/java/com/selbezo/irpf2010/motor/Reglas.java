package com.selbezo.irpf2010.motor;

import com.selbezo.ProcesadorReglas.Operaciones;
import com.selbezo.ProcesadorReglas.ReglasEnCodigo.IReglas;
import com.selbezo.Utilidades.FuncionesUtiles;
import com.selbezo.Utilidades.GeneradorDinamicoClases;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IMotorGestionFicheros;
import com.selbezo.motorreglas.Motor.IValidador;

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
}
