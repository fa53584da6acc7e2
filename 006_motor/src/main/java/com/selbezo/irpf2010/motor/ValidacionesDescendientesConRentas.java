package com.selbezo.irpf2010.motor;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Validaciones de los descendientes con rentas.
 */
public class ValidacionesDescendientesConRentas
        extends Validaciones {
    /**
     * Age thresholds used by the checks below: under 18, 25 or more, and over 17.
     */
    private static final int CTE1 = 18;
    private static final int CTE2 = 25;
    private static final int CTE3 = 17;

    /**
     * Realiza las validaciones relacionadas con los hijos que se pueden utilizar en ambos tipos de
     * declaraciones
     *
     * @param sufijo - String con el sufijo de las partidas del descendiente
     * @return true si el proceso ha sido correcto o false en caso contrario.
     */
    public static boolean validaConRentas(String sufijo) {
        // Each check receives the running result and can only turn it false, so every check runs
        // and shows its own dialog even after an earlier failure.
        boolean valido = true;
        IMotor motorReglas = Aplicacion.getMotorReglas();

        String fnac = motorReglas.obtenerPartidaString("FNACDLG" + sufijo);
        String fadop = motorReglas.obtenerPartidaString("FADOPDLG" + sufijo);
        String facoh = motorReglas.obtenerPartidaString("FACOHDLG" + sufijo);
        String otrs = motorReglas.obtenerPartidaString("OTRSDLG" + sufijo);
        String nif = motorReglas.obtenerPartidaString("NIFDLG" + sufijo);
        String nom = motorReglas.obtenerPartidaString("NOMDLG" + sufijo);
        String vincu = motorReglas.obtenerPartidaString("VINCUDLG" + sufijo);
        String ape1 = motorReglas.obtenerPartidaString("APE1DLG" + sufijo);
        String minus = motorReglas.obtenerPartidaString("MINUSDLG" + sufijo);

        boolean indv = motorReglas.obtenerPartidaString("INDV").equalsIgnoreCase("true");
        boolean soltero = motorReglas.obtenerPartidaString("SOLTERO")
                .equalsIgnoreCase("true");
        boolean viudo = motorReglas.obtenerPartidaString("VIUDO").equalsIgnoreCase("true");
        boolean casado = motorReglas.obtenerPartidaString("CASADO")
                .equalsIgnoreCase("true");
        boolean separado = motorReglas.obtenerPartidaString("SEPARADO")
                .equalsIgnoreCase("true");
        boolean confal = motorReglas.obtenerPartidaString("CONFAL")
                .equalsIgnoreCase("true");
        boolean hombre = motorReglas.obtenerPartidaString("HOMBREDLG" + sufijo)
                .equalsIgnoreCase("true");
        boolean mujer = motorReglas.obtenerPartidaString("MUJERDLG" + sufijo)
                .equalsIgnoreCase("true");
        // The order matters: earlier checks may clear VINCUDLG, OTRSDLG or FACOHDLG in the engine,
        // but later checks still use the values read above, not the cleared ones.
        valido = validacion1(motorReglas, valido, fadop, facoh, fnac, sufijo);
        valido = validacion2(motorReglas, valido, soltero, viudo, separado, vincu,
                             sufijo);
        valido = validacion3(motorReglas, valido, indv, vincu, sufijo);
        valido = validacion4(motorReglas, valido, vincu, otrs, sufijo);
        valido = validacion5(motorReglas, valido, casado, otrs, sufijo);
        valido = validacion6(motorReglas, valido, otrs, sufijo);
        valido = validacion7(valido, otrs, minus);

        valido = validacion8(valido, nif, nom, ape1, fnac, vincu);
        valido = validacion9(motorReglas, valido, sufijo, minus);
        valido = validacion10(valido, sufijo, fnac, fadop);
        valido = validacion11(motorReglas, valido, sufijo, otrs);
        valido = validacion12(valido, hombre, mujer);
        // The 100P078 confirmation is only asked when every check passed; its answer then becomes
        // the result.
        if (valido &&
            (soltero || separado || (viudo && !confal)) &&
            vincu.equalsIgnoreCase("D") &&
            otrs.equalsIgnoreCase("")) {
            valido = FuncionesRenta.confirmar("100P078", "OTRSDLG" + sufijo);
        }
        return valido;
    }

    /**
     * Hijos. Fechas de adopción y de acogimiento respecto a la de nacimiento y entre sí
     * (100R003, WIN005, 100R325).
     *
     * @param motor
     * @param valido
     * @param fadop
     * @param facoh
     * @param fnac
     * @param sufijo
     * @return
     */
    private static boolean validacion1(IMotor motor, boolean valido, String fadop,
                                      String facoh, String fnac, String sufijo) {
        boolean valido1 = valido;
        // The date checks are exclusive: only the first failing one reports, so an adoption error
        // hides any fostering error on the same descendant.
        if (!fadop.equalsIgnoreCase("") && FuncionesRenta.comparaFechas(fadop, fnac) != 1) {
            //La fecha de adopción debe ser posterior a la de nacimiento                
            dialogo("100R003", 10);
            valido1 = false;
        } else if (!facoh.equalsIgnoreCase("") && FuncionesRenta.comparaFechas(facoh, fnac) != 1) {
            //La fecha de acogimiento debe ser posterior a la de nacimiento                
            dialogo("WIN005", 10);
            motor.partidaModificada("FACOHDLG" + sufijo, "");
            valido1 = false;
        } else if (!facoh.equalsIgnoreCase("") &&
                   !fadop.equalsIgnoreCase("") &&
                   FuncionesRenta.comparaFechas(facoh, fadop) != -1) {
            //100R325. Fecha de acogimiento posterior a fecha de adopción                    
            dialogo("100R325", 10);
            valido1 = false;
        }
        return valido1;
    }

    /**
     * 100R178. Compatibilidad del estado civil y el vínculo del descendiente.
     *
     * @param motor
     * @param valido
     * @param soltero
     * @param viudo
     * @param separado
     * @param vincu
     * @param sufijo
     * @return
     */
    private static boolean validacion2(IMotor motor, boolean valido, boolean soltero,
                                      boolean viudo, boolean separado,
                                      String vincu, String sufijo) {
        boolean valido1 = valido;
        // Vínculos A, C and E are rejected for a single, widowed or separated declarant; B and D
        // stay allowed.
        if ((soltero || viudo || separado)) {
            if (vincu.equalsIgnoreCase("A") || vincu.equalsIgnoreCase("C") ||
                vincu.equalsIgnoreCase("E")) {
                //Si su estado civil es soltero/a, viudo/a o separado/a no puede existir vínculo
                // de ex-cónyuge/cónyuge/cónyuge ascendiente.               	
                dialogo("100R178", 10);
                motor.partidaModificada("VINCUDLG" + sufijo, "");
                valido1 = false;
            }
        }
        return valido1;
    }

    /**
     * 100R201. Documento obligatorio en caso de cónyuge/cónyuge ascendiente y declaración individual.
     *
     * @param motor
     * @param valido
     * @param indv
     * @param vincu
     * @param sufijo
     * @return
     */
    private static boolean validacion3(IMotor motor, boolean valido, boolean indv,
                                      String vincu, String sufijo) {
        boolean valido1 = valido;
        if (indv) {
            if ((vincu.equalsIgnoreCase("C") || vincu.equalsIgnoreCase("E"))) {
                //En declaración individual no se admite vínculo de cónyuge/cónyuge ascendiente
                dialogo("100R201", 10);
                motor.partidaModificada("VINCUDLG" + sufijo, "");
                valido1 = false;
            }
        }
        return valido1;
    }

    /**
     * 100R156. Compatibilidad entre vínculos con el contribuyente y reducción a aplicar.
     *
     * @param motor
     * @param valido
     * @param vincu
     * @param otrs
     * @param sufijo
     * @return
     */
    private static boolean validacion4(IMotor motor, boolean valido,
                                      String vincu, String otrs, String sufijo) {
        boolean valido1 = valido;
        if ((vincu.equalsIgnoreCase("A") || vincu.equalsIgnoreCase("B") ||
             vincu.equalsIgnoreCase("C"))) {
            // Reductions 3 and 4 are not allowed with vínculos A, B or C, and the field is cleared
            // so the user must choose again.
            if (otrs.equalsIgnoreCase("3") || otrs.equalsIgnoreCase("4")) {
                //Para vínculos de matrimonio o descendiente no puede aplicar reducción por
                // inestabilidad en el empleo.                
                dialogo("100R156", 10);
                motor.partidaModificada("OTRSDLG" + sufijo, "");
                valido1 = false;
            }
        }
        return valido1;
    }

    /**
     * 100R013. Compatibilidad entre estado civil y vínculos con el contribuyente y reducción a
     * aplicar.
     *
     * @param motor
     * @param valido
     * @param casado
     * @param otrs
     * @param sufijo
     * @return
     */
    private static boolean validacion5(IMotor motor, boolean valido, boolean casado,
                                      String otrs, String sufijo) {
        boolean valido1 = valido;
        if (casado) {
            if (otrs.equalsIgnoreCase("3") || otrs.equalsIgnoreCase("4")) {

                //Si es casado/a no puede aplicar reducción por inestabilidad en el empleo.                
                dialogo("100R013", 10);
                motor.partidaModificada("OTRSDLG" + sufijo, "");
                valido1 = false;
            }
        }
        return valido1;
    }

    /**
     * 100R014. Hijos. Reducción por inestabilidad en el empleo.
     *
     * @param motor
     * @param valido
     * @param otrs
     * @param nomh
     * @return
     */
    private static boolean validacion6(IMotor motor, boolean valido, String otrs,
                                      String nomh) {
        boolean valido1 = valido;
        if (otrs.equalsIgnoreCase("2") || otrs.equalsIgnoreCase("4")) {
            // The age field is picked from the suffix: only NOMH_H1 and NOMH_H2 are checked, and
            // any other suffix skips the age rule.
            if (nomh.equalsIgnoreCase("NOMH_H1")) {
                // Integer.parseInt throws NumberFormatException if EDADH1 is empty or not numeric.
                if (Integer.parseInt(motor.obtenerPartidaString("EDADH1")) < CTE1) {
                    //Los menores de 18 años no pueden aplicar reducción por inestabilidad en el
                    // empleo
                    dialogo("100R014", 10);
                    motor.partidaModificada("OTRSDLG" + nomh, "");
                    valido1 = false;
                }
            } else if (nomh.equalsIgnoreCase("NOMH_H2")) {
                if (Integer.parseInt(motor.obtenerPartidaString("EDADH2")) < CTE1) {
                    //Los menores de 18 años no pueden aplicar reducción por inestabilidad en el
                    // empleo
                    dialogo("100R014", 10);
                    motor.partidaModificada("OTRSDLG" + nomh, "");
                    valido1 = false;
                }
            }
        }
        return valido1;
    }

    /**
     * 100R015. Compatibilidad entre condición de minusvalía y reducción a aplicar.
     *
     * @param valido
     * @param otrs
     * @param minus
     * @return
     */
    private static boolean validacion7(boolean valido, String otrs, String minus) {
        boolean valido1 = valido;
        if (otrs.equalsIgnoreCase("2") || otrs.equalsIgnoreCase("4")) {
            if (!minus.equalsIgnoreCase("3")) {
                //Con esta reducción se debe haber seleccionado el grado de minusvalía 3
                dialogo("100R015", 10);
                valido1 = false;
            }
        }
        return valido1;
    }

    /**
     * 100R002. Descendiente. Campos necesarios.
     *
     * @param valido
     * @param nif
     * @param nom
     * @param ape1
     * @param fnac
     * @param vincu
     * @return
     */
    private static boolean validacion8(boolean valido, String nif, String nom, String ape1, String fnac,
                                      String vincu) {
        boolean valido1 = valido;
        // Error when a NIF comes without the other data, or when the name and surname are both
        // empty or both filled but the birth date or the vínculo does not match that state (the
        // XOR is true when exactly one side is present).
        boolean error =
                ((!nif.equalsIgnoreCase("") &&
                  (nom.equals("") || ape1.equals("") || fnac.equals("") ||
                   vincu.equals("")))) ||
                 (!(nom.equals("") && ape1.equals("")) ^ !fnac.equals("")) ||
                 (!(nom.equals("") && ape1.equals("")) ^ !vincu.equals(""));
        // Besides the consistency rule, the name and the first surname are each required on their
        // own.
        if (error || nom.equals("") || ape1.equals("")) {
            //El NIF, el nombre y apellidos, la fecha de nacimiento y el vínculo tienen que estar
            // todos presentes para poder validar
            //El descendiente deberá contener el nombre y apellidos al menos.

            dialogo("100R002", 10);
            valido1 = false;
        }
        return valido1;
    }

    /**
     * 100R006. Descendiente. 25 años y condición de minusvalía.
     *
     * @param motor
     * @param valido
     * @param nomh
     * @param minus
     * @return
     */
    static boolean validacion9(IMotor motor, boolean valido, String nomh,
                              String minus) {
        boolean valido1 = valido;
        if (nomh.equalsIgnoreCase("NOMH_H1")) {
            // 25 counts: a descendant aged exactly 25 with no disability grade already fails.
            if ((Integer.parseInt(motor.obtenerPartidaString("EDADH1")) >= CTE2) &&
                (minus.equalsIgnoreCase(""))) {
                //Descendientes mayores de 25 años deberán tener declarado su grado de minusvalía
                // (aquellos que lo posean).             		

                dialogo("100R006", 10);
                valido1 = false;
            }
        } else if (nomh.equalsIgnoreCase("NOMH_H2")) {
            if ((Integer.parseInt(motor.obtenerPartidaString("EDADH2")) >= CTE2) &&
                (minus.equalsIgnoreCase(""))) {
                //Descendientes mayores de 25 años deberán tener declarado su grado de minusvalía
                // (aquellos que lo posean).

                dialogo("100R006", 10);
                valido1 = false;
            }
        }
        return valido1;
    }


    /**
     * 100P123. Adopción con 18 o más años de diferencia entre nacimiento y adopción.
     *
     * @param valido
     * @param nomh
     * @param fnac
     * @param fadop
     * @return
     */
    private static boolean validacion10(boolean valido, String nomh, String fnac,
                                       String fadop) {
        boolean valido1 = valido;
        if (nomh.equalsIgnoreCase("NOMH_H1") ||
            nomh.equalsIgnoreCase("NOMH_H2")) {

            // Example: born 1980, adopted 1999 gives 19 years, which is 18 or more, so the
            // adoption date is rejected in favour of the fostering date.
            if (FuncionesRenta.diferenciaEnAnios(fnac, fadop) >= CTE1) {
                //Se deberá indicar la fecha de acogimiento y no la fecha de adopción
                dialogo("100P123", 10);
                valido1 = false;
            }
        }

        return valido1;
    }

    /**
     * 100R081. Hijos. 18 años de edad o más.
     *
     * @param motor
     * @param valido
     * @param nomh
     * @param otrs
     * @return
     */
    static boolean validacion11(IMotor motor, boolean valido, String nomh,
                                String otrs) {
        boolean valido1 = valido;
        if (nomh.equalsIgnoreCase("NOMH_H1")) {

            // Ages 18 and over fail unless the reduction is 2 or 4; an empty reduction also fails
            // for them.
            if ( ((Integer.parseInt(motor.obtenerPartidaString("EDADH1")) > CTE3) &&
                    (!otrs.equalsIgnoreCase("2") && !otrs.equalsIgnoreCase("4")))) {

                //Descendientes mayores de 17 años no pueden generar incrementos de reducción.

                dialogo("100R081", 10);
                valido1 = false;
            }
        } else if (nomh.equalsIgnoreCase("NOMH_H2")) {

            if ( ((Integer.parseInt(motor.obtenerPartidaString("EDADH2")) > CTE3) &&
                    (!otrs.equalsIgnoreCase("2") && !otrs.equalsIgnoreCase("4")))) {

                //Descendientes mayores de 17 años no pueden generar incrementos de reducción.

                dialogo("100R081", 10);
                valido1 = false;
            }

        }
        // Reduction 1 is rejected for every descendant, whatever the suffix or age.
        if (otrs.equalsIgnoreCase("1")) {

            //La reducción 1 no se admite
            dialogo("100R378", 10);
            valido1 = false;

        }

        return valido1;
    }

    /**
     * 100R344. Descendiente. Sexo.
     *
     * @param valido
     * @param hombre
     * @param mujer
     * @return
     */
    private static boolean validacion12(boolean valido, boolean hombre,
                                       boolean mujer) {
        boolean valido1 = valido;
        // At least one sex flag must be "true"; both set at once is not rejected here.
        if (!hombre && !mujer) {
            //Este campo no puede estar vacío
            dialogo("100R344", 10);
            valido1 = false;
        }
        return valido1;
    }
}
