/*
 * Checks the PCDDLG, CLDDLG and RCDDLG entries of the current declaration against four rules,
 * showing a message dialog for each rule that fails. It runs every check instead of stopping at
 * the first failure, and returns false if any failed.
 */
package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.motorreglas.Motor.IMotor;

public class ValidacionesD
        extends Validaciones {
    
    /**
     * Realiza las validaciones de las partidas PCDDLG, CLDDLG y RCDDLG de la declaración
     *
     * @return true si el proceso ha sido correcto o false en caso contrario.
     */
    public static boolean validaD() {
        // Works as a flag, not a count: any failed rule sets it to 1.
        int errores = 0;
        Declarantes irDecl = null;
        try {
            irDecl = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        // If the lookup above threw, the exception is only logged and a null declaration is passed
        // on here.
        IMotor motor = FuncionesRenta.irDeclaracion(irDecl);

        // Double.parseDouble throws NumberFormatException on an empty or non-numeric value.
        Double pcddlg = Double.parseDouble(motor.obtenerPartidaString("PCDDLG"));
        String clddlg = motor.obtenerPartidaString("CLDDLG");
        String rcddlg = motor.obtenerPartidaString("RCDDLG");

        if (pcddlg == 0d) {
            errores = 1;
            dialogo("DPUR002", 10);
        }
        if (clddlg.equals("")) {
            errores = 1;
            dialogo("100R211", 10);
        }
        if ((clddlg.equals("1") || clddlg.equals("2")) && rcddlg.equals("")) {
            errores = 1;
            dialogo("100R212", 10);
        }

        // The empty-reference check keeps 100R212, not this rule, responsible for a missing
        // reference when CLDDLG is "1".
        if (clddlg.equalsIgnoreCase("1") && !FuncionesRenta.esCorrRefCat(rcddlg) &&
            !rcddlg.equalsIgnoreCase("")) {
            errores = 1;
            dialogo("100R346", 10);
        }

        return (errores == 0);
    }
}
