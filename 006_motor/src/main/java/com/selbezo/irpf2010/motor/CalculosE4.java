package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Calcula los registros de la tabla E2REGESTOBJ/DATO: actividades economicas en estimacion
 * objetiva por modulos (Orden EHA/99/2010).
 * <br>
 * Unidades de cada modulo i (1 a 7): las que se escriben en su casilla UMOD0{i}, salvo que su
 * ventana (WMOD0{i}) sea la de capacidad, mesas y dias (JDlgVMOD04 desde la casilla VMOD04
 * escribe V4D13VMOD04) o la del personal asalariado (VMOD05), que sale de sus horas; se dejan en
 * UMOD0{i}. Rendimiento anual por unidad: VMOD0{i},
 * que dan las reglas segun el epigrafe (IDIAE). Datos de la actividad (JDlgMIRA): TM0 dias de temporada, NDIAS0 dias de
 * ejercicio, ME0 tramo del municipio, IN1 maximo de empleados, RL0 año de inicio.
 *
 *	E4AA >>> rendimiento neto previo: suma de unidades por rendimiento por unidad
 *	E4AD >>> rendimiento neto minorado: E4AA - E4AB (incentivos al empleo) - E4AC (a la inversion)
 *	E4AE >>> indice corrector aplicado; E4AF >>> rendimiento neto de modulos
 *	E4AG >>> reduccion general del 5 por 100; E4AK = E4AL >>> rendimiento neto de la actividad
 *	E4AR >>> rendimiento neto reducido: E4AK menos la reduccion de E4AM (como maximo el 40 %)
 *	T168 >>> suma de E4AR; T170 >>> T168 - T169
 */
public final class CalculosE4 {

    private static final String TABLA = "E2REGESTOBJ/DATO";
    /**
     * 2010 has 365 days.
     */
    private static final int DIAS_EJERCICIO = 365;

    private CalculosE4() {
    }

    /**
     * Calcula el registro activo (salvo que sOmitir sea "true"), los totales de la declaracion y
     * su copia en la conjunta, y despues los apartados que dependen de ellos y la liquidacion.
     *
     * @return "true"
     */
    public static String calculosE4(String sOmitir) {
        Declarantes declarante = declaracion();
        IMotor motor = FuncionesRenta.irDeclaracion(declarante);
        // The active row is saved so that it can be restored after the calculations and the
        // totals.
        long lPA = motor.getPosicion(TABLA);

        if (!"true".equalsIgnoreCase(sOmitir) && motor.recordCount(TABLA) > 0) {
            calculaE4Columna(declarante, motor);
        }

        // The declaration and row are selected again, because the copy into the joint return moves
        // between declarations.
        motor = FuncionesRenta.irDeclaracion(declarante);
        motor.move(TABLA, lPA);
        double t168 = FuncionesRenta.sumaPartidas(new Object[] { "E4AR", TABLA });
        motor.establecerPartida("T168", "" + t168);
        motor.establecerPartida("T170", "" + (t168 - CalculosRenta.valor(motor, "T169")));

        // Dependent sections run in this order, and the liquidation runs last over their results.
        // The flag must be set before calculosE1.
        CalculosE1.calculosEmpleo("false");
        CalculosA.calculosA("false");
        CalculosE1.setbVienedeA(true);
        CalculosE1.calculosE1("false");
        CalculosRenta.calculaLiquidacion();

        FuncionesRenta.irDeclaracion(declarante).move(TABLA, lPA);
        return "true";
    }

    /**
     * Calcula las casillas E4 del registro activo y lo copia en la declaracion conjunta.
     */
    private static void calculaE4Columna(Declarantes declarante, IMotor motor) {
        double previo = 0;
        for (int i = 1; i <= 7; i++) {
            double unidades = unidades(motor, i);
            // The derived units are written back so UMOD0i shows what entered the sum.
            motor.establecerPartida("UMOD0" + i, "" + unidades);
            previo += unidades * CalculosRenta.valor(motor, "VMOD0" + i);
        }
        previo = CalculosRenta.redondea(previo, 2);
        double minorado = previo - CalculosRenta.valor(motor, "E4AB") - CalculosRenta.valor(motor, "E4AC");

        double indice = indiceCorrector(motor);
        // Actividad ejercida solo parte del año (sin ser de temporada): el rendimiento se
        // prorratea por los dias de ejercicio.
        double dias = CalculosRenta.valor(motor, "NDIAS0");
        // Part-year proration applies only when 0 < NDIAS0 < 365 and TM0 is 0; seasonal activities
        // are covered by their index instead. Example: 73 days gives 73/365 = 0.2.
        double prorrata = (dias > 0 && dias < DIAS_EJERCICIO && CalculosRenta.valor(motor, "TM0") == 0)
                ? dias / DIAS_EJERCICIO : 1.0;
        // Example: reduced income 10000, index 0.80 and no proration give 8000.00, a 5 % reduction
        // of 400.00 and a net of 7600 less E4AJ.
        double modulos = CalculosRenta.redondea(minorado * indice * prorrata, 2);
        // Reduccion general del 5 por 100 del rendimiento neto de modulos para 2010
        double reduccion = modulos > 0 ? CalculosRenta.redondea(0.05 * modulos, 2) : 0;
        double neto = modulos - reduccion - CalculosRenta.valor(motor, "E4AJ");
        // Rendimientos con periodo de generacion superior a dos años: reduccion de hasta el 40 %
        double irregular = CalculosRenta.valor(motor, "E4AM");
        // The reduction is capped at 40 % of the net income. Example: net 7600 allows at most
        // 3040. With net zero or negative, any positive E4AM becomes 0.
        if (irregular > 0.40 * neto)
            irregular = neto > 0 ? CalculosRenta.redondea(0.40 * neto, 2) : 0;
        double reducido = neto - irregular;

        motor.establecerPartida("E4AA", "" + previo);
        motor.establecerPartida("E4AD", "" + minorado);
        motor.establecerPartida("E4AE", "" + indice);
        motor.establecerPartida("E4AF", "" + modulos);
        motor.establecerPartida("E4AG", "" + reduccion);
        motor.establecerPartida("E4AK", "" + neto);
        motor.establecerPartida("E4AL", "" + neto);
        motor.establecerPartida("E4AR", "" + reducido);

        if (Irpf2010.isBConjunta() && declarante != Declarantes.UnidadFamiliar) {
            String sIndice = motor.obtenerPartidaString("INDICE_E2");
            int indiceE2;
            if (sIndice == null || sIndice.trim().length() == 0 || sIndice.trim().equals("0")) {
                // With no index yet (null, blank or "0"), take the next one after INDICE_GENERAL
                // and store it in both. Later copies then reuse the same key in the joint return.
                indiceE2 = (int) CalculosRenta.valor(motor, "INDICE_GENERAL") + 1;
                motor.establecerPartida("INDICE_E2", "" + indiceE2);
                motor.establecerPartida("INDICE_GENERAL", "" + indiceE2);
            } else {
                indiceE2 = Integer.parseInt(sIndice.trim());
            }
            String[] partidas = { "INDICE_E2", "E4AT", "E4AEP", "E4AA", "E4AB", "E4AC", "E4AD", "E4AE", "E4AF", "E4AG",
                    "E4AJ", "E4AK", "E4AL", "E4AM", "E4AR" };
            StringBuilder cabecera = new StringBuilder();
            StringBuilder valores = new StringBuilder();
            for (int i = 0; i < partidas.length; i++) {
                String v = motor.obtenerPartidaString(partidas[i]);
                cabecera.append(i == 0 ? "" : ";").append(partidas[i]);
                // Empty or null values become a single space. Every value ends with "~", so there
                // is one value per name in the header.
                valores.append(v == null || v.length() == 0 ? " " : v).append("~");
            }
            long lPA = motor.getPosicion(TABLA);
            // The copy into the joint return is keyed by INDICE_E2. Afterwards the declarant's row
            // position is restored.
            FuncionesRenta.copiarPartidas(cabecera.toString(), valores.toString(), Declarantes.UnidadFamiliar,
                    "INDICE_E2", "" + indiceE2, TABLA);
            FuncionesRenta.irDeclaracion(declarante).move(TABLA, lPA);
        }
    }

    /**
     * Indice corrector de la actividad (Orden EHA/99/2010, instrucciones de aplicacion):
     * actividades de temporada (hasta 60 dias 1,50; hasta 120, 1,35; hasta 180, 1,25); empresas
     * de pequeña dimension con un solo local, un vehiculo como maximo de no mas de 1.000 kg y sin
     * empleados (municipios de hasta 2.000 habitantes 0,70; hasta 5.000, 0,75; mas, 0,80); y
     * nuevas actividades que no son de temporada (primer año 0,80, segundo 0,90).
     */
    private static double indiceCorrector(IMotor motor) {
        double indice = 1.0;
        double temporada = CalculosRenta.valor(motor, "TM0");
        if (temporada > 0) {
            if (temporada <= 60)
                indice = 1.50;
            else if (temporada <= 120)
                indice = 1.35;
            else if (temporada <= 180)
                indice = 1.25;
        } else {
            int tramo = (int) CalculosRenta.valor(motor, "ME0");
            if (tramo >= 1 && tramo <= 3 && marca(motor, "SL0") && CalculosRenta.valor(motor, "NV0") <= 1
                    && !marca(motor, "CC0") && CalculosRenta.valor(motor, "IN1") == 0) {
                // This combines with the new-activity factor below. Example: bracket 1 and start
                // year 2010 give 0.70 x 0.80 = 0.56.
                indice = tramo == 1 ? 0.70 : (tramo == 2 ? 0.75 : 0.80);
            }
            int inicio = (int) CalculosRenta.valor(motor, "RL0");
            if (inicio == 2010)
                indice = indice * 0.80;
            else if (inicio == 2009)
                indice = indice * 0.90;
        }
        // Four decimals keep products such as 0.75 x 0.90 = 0.675 exact.
        return CalculosRenta.redondea(indice, 4);
    }

    // Unidades de los modulos (formularios VMOD) ---------------------------------------------------

    /**
     * Unidades del modulo i segun la ventana que le toca (WMOD0i, que dan las reglas 6175 a 6205
     * segun el epigrafe; sin ella, VMOD0i): las de JDlgVMOD04 (V4D13VMOD04), las horas del
     * personal asalariado de VMOD05 o, para las demas ventanas, que el programa no tiene, las
     * escritas en la casilla UMOD0i del modulo.
     */
    private static double unidades(IMotor motor, int modulo) {
        String ventana = motor.obtenerPartidaString("WMOD0" + modulo);
        // The sixth character of "VMOD0n" is the window digit. Any other window value falls back
        // to the module's own number.
        int n = ventana != null && ventana.trim().matches("VMOD0[1-8]") ? ventana.trim().charAt(5) - '0' : modulo;
        // Only windows 4 and 5 derive their units. Every other case, including VMOD08, reads UMOD0
        // of this module, not of the window.
        return n == 5 ? personalAsalariado(motor) : CalculosRenta.valor(motor, n == 4 ? "V4D13VMOD04" : "UMOD0" + modulo);
    }

    /**
     * Modulo 4 (mesas, JDlgVMOD04 abierto desde la casilla VMOD04): bloques de capacidad, numero de
     * mesas y dias (V4D01VMOD04 a V4D12VMOD04). Cada bloque da capacidad/4 x mesas x dias; la suma
     * entre 365, truncada a dos decimales, son las unidades (V4D13VMOD04). Un bloque con datos y
     * sin dias toma los dias del ejercicio.
     *
     * @param partida partida que ha cambiado
     * @return "true"
     */
    public static String calculosVMOD04(String partida) {
        IMotor motor = FuncionesRenta.irDeclaracion(declaracion());
        double total = bloque(motor, "V4D01VMOD04", "V4D02VMOD04", "V4D03VMOD04")
                + bloque(motor, "V4D04VMOD04", "V4D05VMOD04", "V4D06VMOD04")
                + bloque(motor, "V4D07VMOD04", "V4D08VMOD04", "V4D09VMOD04")
                + bloque(motor, "V4D10VMOD04", "V4D11VMOD04", "V4D12VMOD04");
        // Example: capacity 40, 2 tables and 365 days give 40 x 2 / 4 x 365 = 7300, and 7300 / 365
        // = 20.00 units.
        motor.establecerPartida("V4D13VMOD04", "" + CalculosRenta.trunca(total / DIAS_EJERCICIO, 2));
        return "true";
    }

    private static double bloque(IMotor motor, String capacidad, String mesas, String dias) {
        double cantidad = obtenerValorPartidaDob(capacidad) * obtenerValorPartidaDob(mesas);
        // The days are defaulted before they are read, so a block with data and no days counts the
        // whole year.
        ponerDias(motor, dias, cantidad);
        return cantidad / 4 * obtenerValorPartidaInt(dias);
    }

    /**
     * Modulo 5, personal asalariado (JDlgVMOD05 desde la casilla VMOD05): horas trabajadas en 2010
     * entre las horas anuales del convenio colectivo, truncado a dos decimales. Los menores de 19
     * años y los contratos de aprendizaje o formacion cuentan al 60 por 100 y los trabajadores
     * con discapacidad de grado igual o superior al 33 por 100, al 40 por 100; sin horas de
     * convenio, 1.800 horas al año (figuras de las instrucciones de aplicacion de los modulos de
     * la Orden EHA/99/2010; ningun fichero del programa las da).
     */
    private static double personalAsalariado(IMotor motor) {
        double horas = obtenerValorPartidaDob("V5D01VMOD05") + 0.60 * obtenerValorPartidaDob("V5D02VMOD05")
                + 0.40 * obtenerValorPartidaDob("V5D04VMOD05");
        double convenio = obtenerValorPartidaDob("V5D03VMOD05");
        // Example: 900 hours worked plus 1000 hours of a minor (counted as 600) over an 1800-hour
        // agreement give 1500 / 1800, truncated to 0.83.
        return CalculosRenta.trunca(horas / (convenio > 0 ? convenio : 1800), 2);
    }

    public static String calculosVMOD02(String partida) {
        return unidadesPorDias(2);
    }

    public static String calculosVMOD03(String partida) {
        return unidadesPorDias(3);
    }

    public static String calculosVMOD08(String partida) {
        return unidadesPorDias(8);
    }

    /**
     * Modulos por cantidad y dias (ventanas VMOD02, VMOD03 y VMOD08, con el sufijo de su casilla
     * como JDlgVMOD04): pares cantidad (V{n}D01, 03 ... 11) y dias (V{n}D02, 04 ... 12). Las
     * unidades (V{n}D13) son la suma de cantidad x dias entre 365, truncada a dos decimales.
     */
    private static String unidadesPorDias(int modulo) {
        IMotor motor = FuncionesRenta.irDeclaracion(declaracion());
        String sufijo = "VMOD0" + modulo;
        double total = 0;
        // i = 1, 3 ... 11 gives six pairs, D01/D02 through D11/D12.
        for (int i = 1; i <= 11; i += 2) {
            String cantidad = "V" + modulo + "D" + dos(i) + sufijo;
            String dias = "V" + modulo + "D" + dos(i + 1) + sufijo;
            // Days are set before the product, so an empty days box takes the year's days, and no
            // quantity forces 0 days.
            ponerDias(motor, dias, CalculosRenta.valor(motor, cantidad));
            total += CalculosRenta.valor(motor, cantidad) * CalculosRenta.valor(motor, dias);
        }
        motor.establecerPartida("V" + modulo + "D13" + sufijo, "" + CalculosRenta.trunca(total / DIAS_EJERCICIO, 2));
        return "true";
    }

    /**
     * Sin cantidad los dias quedan a 0; con cantidad y sin dias, los del ejercicio: 365, o para
     * el declarante fallecido los transcurridos hasta la fecha de fallecimiento (DECFAL).
     */
    private static void ponerDias(IMotor motor, String partidaDias, double cantidad) {
        if (cantidad <= 0) {
            motor.establecerPartida(partidaDias, "0");
        } else if (CalculosRenta.valor(motor, partidaDias) == 0) {
            int dias = DIAS_EJERCICIO;
            String fallecimiento = motor.obtenerPartidaString("DECFAL");
            // Only the main declarant uses the date of death. A value of "0.0" counts as no date.
            if (declaracion() == Declarantes.Declarante && fallecimiento != null
                    && fallecimiento.trim().length() > 0 && !fallecimiento.trim().equals("0.0")) {
                // Days are counted from 31/12/2009 to the date of death.
                dias = (int) FuncionesRenta.totalDias("31122009", fallecimiento.trim());
            }
            motor.establecerPartida(partidaDias, "" + dias);
        }
    }

    private static String dos(int n) {
        // Pads to two digits: 1 becomes "01".
        return n < 10 ? "0" + n : "" + n;
    }

    private static double obtenerValorPartidaDob(String partida) {
        return CalculosRenta.valor(FuncionesRenta.irDeclaracion(declaracion()), partida);
    }

    private static int obtenerValorPartidaInt(String partida) {
        return (int) obtenerValorPartidaDob(partida);
    }

    private static boolean marca(IMotor motor, String partida) {
        String v = motor.obtenerPartidaString(partida);
        if (v == null)
            return false;
        v = v.trim();
        // Accepts "1", "S", "SI" or "true", ignoring case. Any other value, or null, is unmarked.
        return v.equals("1") || v.equalsIgnoreCase("S") || v.equalsIgnoreCase("SI") || v.equalsIgnoreCase("true");
    }

    private static Declarantes declaracion() {
        try {
            return FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
            return null;
        }
    }
}
