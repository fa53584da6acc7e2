package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Calculos del modelo G5 de la declaracion del IRPF PARTIDAS ESPECIFICAS PARA
 * LOS CALCULOS DE LA LINEA G5
 */
public final class CalculosG5 {

    /**
     * Constructor privado para evitar la creacion de instancias de la clase
     */
    private CalculosG5() {
    }


    /**
     * Calculos globales correspondientes al modelo G5: integracion y
     * compensacion de ganancias y perdidas de la base general y de la base
     * del ahorro.
     *
     * @return "true"
     */
    public static String calculaG5Compensacion() {
        // The current declaration is read first so that both the engine used here and each lookup
        // in obtenerValorPartida point at the same declaration.
        Declarantes tipoDeclaracion = null;
        // manejamos el iterador para no perderlo al
        // realizar la llamada a funciones rentas

        try {
            tipoDeclaracion = FuncionesRenta.cualDeclaracion();
        } catch (final Exception ex) {
            // A failure is only logged; tipoDeclaracion stays null and is still passed to
            // irDeclaracion.
            AEATLogger.getLogger().fatal(ex);
        }
        final IMotor motor = FuncionesRenta
                .irDeclaracion(tipoDeclaracion);
        // PARTIDAS A UTILIZAR
        double as = 0;
        double bs = 0;
        double cs = 0;
        double ds = 0;
        // BLOQUE G1
        // alteraciones, perdidas patrimoniales y
        // transmisiones con perdidas
        final double f1air1 = obtenerValorPartida("F1AR1");
        final double f1air2 = obtenerValorPartida("F1AR2");
        final double f1air3 = obtenerValorPartida("F1AR3");
        final double f1air4 = obtenerValorPartida("F1AR4");

        // compensacion perdidas de ejercicios anteriores
        double t311 = 0;
        double t312 = 0;
        double t313 = 0;
        double t314 = 0;
        final double t310 = obtenerValorPartida("T310");
        // T311, T312 and T313 are stored in t321, t322 and t323, not in the t31x variables
        // declared above.
        final double t321 = obtenerValorPartida("T311");
        final double t322 = obtenerValorPartida("T312");
        final double t323 = obtenerValorPartida("T313");

        // G1.RT
        double sumaG1 = 0;
        double ahorroG1 = 0;
        final double g1rt4 = obtenerValorPartida("G1RT4");
        final double g1rt5 = obtenerValorPartida("G1RT5");

        // G2.A_RTO
        double sumaA2 = 0;
        double sumaAmortA2 = 0;
        final double ahorroG2ART0 = obtenerValorPartida("G2A_RT0");
        final double ahorroG2ART1 = obtenerValorPartida("G2A_RT1");
        // G2.B_RTO
        double sumaB2 = 0;
        double sumaAmortB2 = 0;
        final double ahorroB2T0 = obtenerValorPartida("G2B_RT0");
        final double ahorroB2T1 = obtenerValorPartida("G2B_RT1");
        // G4.T3T4
        double sumaG4t3 = 0;
        double sumaG4t4 = 0;
        double sumaG4t5 = 0;
        final double ahorroG4t3 = obtenerValorPartida("G4T3");
        final double ahorroG4t4 = obtenerValorPartida("G4T4");
        final double ahorroG4t5 = obtenerValorPartida("G4T5");
        // G2.D
        double sumaG2Dt0 = 0;
        double sumaG2Dt1 = 0;
        double sumaG2Dt2 = 0;
        final double ahorroG2Dt0 = obtenerValorPartida("G2D_T0");
        final double ahorroG2Dt1 = obtenerValorPartida("G2D_T1");
        final double ahorroG2Dt2 = obtenerValorPartida("G2D_T2");

        double sumaSAA = 0;
        double sumaSAB = 0;
        double sumaSAC = 0;
        double sumaSAD = 0;

        // calculo de las sumas a y p de las posibles variables
        // de la linea G5

        final double sumaG2A = f1air1 + t310 + t321 + t322 + g1rt4 + g1rt5
                + ahorroG2Dt2;
        final double sumaP2A = f1air2 + t323;
        double ahorroBASE;
        double saldpg;
        // Exactly one of GPGRALG and SALDOPG ends up non-zero. For example, gains 1000 and losses
        // 1500 give GPGRALG 0 and SALDOPG 500. When the sums are equal, both are 0.
        if (sumaG2A > sumaP2A) {
            ahorroBASE = sumaG2A - sumaP2A;
            saldpg = 0;
        } else {
            ahorroBASE = 0;
            saldpg = sumaP2A - sumaG2A;
        }
        // The sums are written with partidaModificada, while the results use establecerPartida.
        // The value is passed as a string built by concatenating a double.
        motor.partidaModificada("SUMAGG", "" + sumaG2A);
        motor.partidaModificada("SUMAPG", "" + sumaP2A);
        motor.establecerPartida("GPGRALG", "" + ahorroBASE);
        motor.establecerPartida("SALDOPG", "" + saldpg);

        // BLOQUE DEL AHORRO
        double sumaU1 = 0;
        double sumaU2 = 0;
        double sumaU3 = 0;
        double sumaU4 = 0;
        // G4T3 is a loss here, and G4T4 and G4T5 are gains.
        final double sumaA = f1air3 + ahorroG2ART0 + ahorroB2T0 + ahorroG4t4
                + ahorroG4t5 + ahorroG2Dt0;
        final double sumaP = f1air4 + ahorroG2ART1 + ahorroB2T1 + ahorroG4t3
                + ahorroG2Dt1;
        double ahorro;
        double saldpa;

        // The savings balance follows the same rule as the general block. GPAHOG and SALDOPA are
        // never both positive.
        if (sumaA > sumaP) {
            ahorro = sumaA - sumaP;
            saldpa = 0;
        } else {
            saldpa = sumaP - sumaA;
            ahorro = 0;
        }
        motor.partidaModificada("SUMAGA", "" + sumaA);
        motor.partidaModificada("SUMAPA", "" + sumaP);
        motor.establecerPartida("GPAHOG", "" + ahorro);
        motor.establecerPartida("SALDOPA", "" + saldpa);

        return "true";
    }

    /**
     * Obtiene un valor de partida segun el identificador del dato pasado.
     *
     * @param campo
     *            Atributo campoMotor del dato
     * @return El valor de la partida, 0 en caso de no existir dato.
     */
    private static double obtenerValorPartida(final String campo) {
        Declarantes tipoDeclaracion = null;
        // manejamos el iterador para no perderlo al
        // realizar la llamada a funciones rentas

        try {
            tipoDeclaracion = FuncionesRenta.cualDeclaracion();
        } catch (final Exception ex) {
            AEATLogger.getLogger().fatal(ex);
        }
        final IMotor motor = FuncionesRenta.irDeclaracion(tipoDeclaracion);

        double result = 0;
        // A null or empty value counts as 0. Any other text goes to Double.parseDouble, so a
        // non-numeric value throws NumberFormatException to the caller.
        if (motor.obtenerPartidaString(campo) != null
                && !motor.obtenerPartidaString(campo).equals("")) {
            result = Double.parseDouble(""
                    + motor.obtenerPartidaString(campo));
        }
        return result;
    }

}
