package com.selbezo.irpf2010.motor;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.datos.AccesoModulos;
import com.selbezo.irpf2010.df.FuncionesDF;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IValidador;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class FuncionesRenta implements IValidador {
    private static String ultimoNumeroDeJustificante = "";
    private AccesoModulos acceso = new AccesoModulos();

    private double dameDblPartida(Object[] res) {
        double valor = 0.0D;
        String partida = res[0].toString();
        String tabla = res[1].toString();
        int registro = (int) Double.parseDouble(res[2].toString());
        IMotor m = AEATGestorConMotor.dameMotorGeneral();
        try {
            m.saveMotorStatus();

            // If the row does not exist, the result is 0.
            if (m.move(tabla, registro) != registro) {
                valor = 0.0D;
            } else {
                valor = Double.parseDouble(m.obtenerPartidaString(partida));
            }

        } catch (Exception ex) {
            AEATLogger.getLogger().fatal("\nError en dameDblPartida(): ", ex);
        } finally {
            m.loadMotorStatus();
        }
        return valor;
    }

    private String dameStrPartida(Object[] res) {
        String valor = "";
        String partida = res[0].toString();
        String tabla = res[1].toString();
        int registro = (int) Double.parseDouble(res[2].toString());
        IMotor m = AEATGestorConMotor.dameMotorGeneral();
        try {
            m.saveMotorStatus();
            if (m.move(tabla, registro) != registro) {
                valor = "";
            } else {
                valor = m.obtenerPartidaString(partida);
            }

            // Only when row 3 is requested and a row 4 also exists is " Y OTROS" appended.
            if (registro == 3 && m.move(tabla, 4L) == 4L) {
                valor = valor + " Y OTROS";
            }

        } catch (Exception ex) {
            AEATLogger.getLogger().fatal("\nError en dameStrPartida(): ", ex);
        } finally {
            m.loadMotorStatus();
        }

        // An empty result stays empty; any other value is upper-cased.
        return valor.toUpperCase();
    }

    public static double sumaPartidas(Object[] res) {

        String tmpprt = res[0].toString();
        String tmptab = res[1].toString();
        tmpprt = tmpprt.toUpperCase();
        tmptab = tmptab.toUpperCase();
        Declarantes dr = null;

        try {
            // If this fails, dr stays null and is still passed to irDeclaracion.
            dr = cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal("", e);
        }

        try {
            IMotor m = irDeclaracion(dr);

            double suma = 0.0D;

            // Starts at 0 so the loop is entered. The loop stops when the position stops changing
            // or reaches the record count.
            long last_mov = 0L;

            long olk = m.obtenerClaveActiva(tmptab);

            long mov = m.moveFirst(tmptab);

            long iniRe = m.recordCount(tmptab);
            String dato = "";

            while (last_mov != mov) {
                dato = "";
                try {
                    dato = m.obtenerPartidaString(tmpprt);
                } catch (Exception e) {
                    AEATLogger.getLogger().fatal(e.toString());
                }

                // Rows whose value is empty or null add nothing. Any other value that cannot be
                // parsed ends the sum with 0.
                if ((dato != null) && (!dato.equals(""))) {
                    suma += Double.parseDouble(m.obtenerPartidaString(tmpprt));
                }
                last_mov = mov;
                if (iniRe == mov) {
                    break;
                }
                mov = m.moveNext(tmptab);
            }

            // Puts the table back on the row that was active before the scan.
            m.move(tmptab, olk);

            return suma;
        } catch (Exception ex) {
            AEATLogger.getLogger().fatal(ex);

            return 0.0D;
        } finally {
            // Runs on every exit, including the error path that returns 0.
            irDeclaracion(dr);
        }
    }

    public double sumaPartidasSi(HashMap<Integer, String> hs, double condicion) {
        String tmpprt = hs.get(0).toUpperCase();
        String tmptab = hs.get(1).toUpperCase();
        String IgualPartida = hs.get(2).toUpperCase();

        IMotor m = AEATGestorConMotor.dameMotorGeneral();
        double tmpdbl = 0.0D;
        double tmpigual = 0.0D;

        long last_mov = 0L;
        String dato = "";

        long olk = m.obtenerClaveActiva(tmptab);
        try {
            m.saveMotorStatus();
            long mov = m.moveFirst(tmptab);

            long iniRe = m.recordCount(tmptab);

            while (last_mov != mov) {
                dato = "0";
                try {
                    dato = m.obtenerPartidaString(tmpprt);
                } catch (Exception ex) {
                    AEATLogger.getLogger().fatal("", ex.getCause());
                }

                // The comparison is exact. A comparison value that cannot be parsed counts as 0,
                // so such a row still matches when condicion is 0.
                if ((dato != null) && (!dato.equals(""))) {
                    try {
                        tmpigual = Double.parseDouble(m.obtenerPartidaString(IgualPartida));
                    } catch (Exception ex) {
                        AEATLogger.getLogger().fatal("", ex.getCause());
                        tmpigual = 0.0D;
                    }
                    if (tmpigual == condicion) {
                        tmpdbl += Double.parseDouble(m.obtenerPartidaString(tmpprt));
                    }
                }
                last_mov = mov;
                if (iniRe == mov) {
                    break;
                }
                mov = m.moveNext(tmptab);
            }
        } catch (Exception ex) {
            AEATLogger.getLogger().fatal("\nError en sumaPartidasSi(): ", ex);
        } finally {
            m.loadMotorStatus();
        }
        // Runs after loadMotorStatus so the active row of tmptab is the one saved before the scan.
        m.move(tmptab, olk);

        return tmpdbl;
    }

    private double sumaPartidasDes(Object[] res) {
        String tmpprt = res[0].toString();
        String tmptab = res[1].toString();
        double cond = Double.parseDouble(res[2].toString());
        tmpprt = tmpprt.toUpperCase();
        tmptab = tmptab.toUpperCase();

        IMotor m = AEATGestorConMotor.dameMotorGeneral();

        double suma = 0.0D;

        long last_mov = 0L;

        try {
            m.saveMotorStatus();
            // Sums from row cond to the last row. If that row does not exist, the result is 0.
            long mov = m.move(tmptab, (long) cond);
            long iniRe = m.recordCount(tmptab);

            if (mov != cond) {
                m.loadMotorStatus();
                return 0.0D;
            }

            while (last_mov != mov) {
                // The leading "0" turns an empty value into 0. For example, "12.5" is read as
                // "012.5", which is still 12.5.
                suma += Double.parseDouble("0" + m.obtenerPartidaString(tmpprt));
                last_mov = mov;

                if (iniRe == mov) {
                    break;
                }
                mov = m.moveNext(tmptab);
            }
        } catch (Exception ex) {
            AEATLogger.getLogger().fatal("\nError en sumaPartidasDes(): ", ex);
        } finally {
            m.loadMotorStatus();
        }
        return suma;
    }

    private String dameVentModulo(Object[] res) {
        String codIAE = res[0].toString();
        Double IAE = new Double(codIAE);
        String ordModTS = res[1].toString();
        double ordMod = new Double(ordModTS).doubleValue();
        // Only the first character of the number as text is used. For example, 2 becomes "2.0" and
        // gives "2", and 12 becomes "12.0" and gives "1".
        String ordModstr = ("" + ordMod).substring(0, 1);
        ResultSet resultado = null;
        double esModulo = 0.0D;
        String vent = "";
        String Condiciones = "";
        try {
            if (establecerConexion()) {
                Condiciones = Condiciones + "ID_IAE = " + IAE;
                Condiciones = Condiciones + " AND ORDENMOD = '";
                Condiciones = Condiciones + ordModstr;
                Condiciones = Condiciones + "'";

                resultado = this.acceso.dameTabla("IRPFMOD", Condiciones, "");

                // If several rows match, the last one wins. With no rows, esModulo stays 0 and the
                // result is "".
                while (resultado.next()) {
                    esModulo = resultado.getDouble("ID_MODULO");
                }

                boolean RendCaptMobil = (esModulo == 20.0D) || (esModulo == 21.0D) || (esModulo == 61.0D);
                boolean Dietas = esModulo == 4.0D;
                boolean IncRend = esModulo == 2.0D;
                boolean Variaciones = (esModulo == 12.0D) || (esModulo == 3.0D);
                boolean Agricultura = (esModulo == 1.0D) || (esModulo == 15.0D) || (esModulo == 16.0D);
                boolean Ganaderia = ((esModulo >= 5.0D) && (esModulo <= 11.0D)) || ((esModulo == 13.0D) || (esModulo == 14.0D)) || ((esModulo >= 17.0D) && (esModulo <= 19.0D)) || ((esModulo >= 23.0D) && (esModulo <= 25.0D));

                if (RendCaptMobil) {
                    vent = "VMOD03";
                } else if (Dietas) {
                    vent = "VMOD04";
                } else if (IncRend) {
                    vent = "VMOD06";
                } else if (Variaciones) {
                    vent = "VMOD08";
                } else if (Agricultura) {
                    IMotor rf = AEATGestorConMotor.dameMotorGeneral();

                    String valor = rf.obtenerPartidaString("IP0");

                    // For agriculture the window depends on partida IP0 being exactly "1".
                    if ((valor != null) && (valor.equals("1"))) {
                        vent = "VMOD05";
                    } else {
                        vent = "VMOD01";
                    }
                } else if (Ganaderia) {
                    vent = "VMOD02";
                }
            }
        } catch (Exception ex) {
            AEATLogger.getLogger().fatal("", ex.getCause());
        }

        return vent;
    }

    private double dameValorModulo(Object[] res) {
        double valor = 0.0D;
        String codIAE = res[0].toString();
        Double IAE = new Double(codIAE);
        String ordModTS = res[1].toString();
        // Unlike dameVentModulo, here the whole integer value of the order is compared.
        int ordMod = (int) new Double(ordModTS).doubleValue();
        ResultSet resultado = null;
        String Condiciones = "";
        try {
            if (!establecerConexion()) {
                return valor;
            }
            Condiciones = Condiciones + "ID_IAE = " + IAE;
            Condiciones = Condiciones + " AND ORDENMOD = '";
            Condiciones = Condiciones + ordMod;
            Condiciones = Condiciones + "'";
            resultado = this.acceso.dameTabla("IRPFMOD", Condiciones, "");

            // The last matching row wins. With no rows, or no connection, the result is 0.
            while (resultado.next()) {
                valor = resultado.getDouble("IMPORTE");
            }
        } catch (Exception ex) {
            AEATLogger.getLogger().fatal(ex);
        }
        return valor;
    }

    public boolean generaReferenciaECR(int clase, IMotor tmprf) {
        String num_ref = "";
        FuncionesDF fdf = new FuncionesDF();
        try {
            String TipoPagador = "";
            String CodEntidad = Aplicacion.getEcrCFG().dameEntrada("Entidad").trim();
            String CodSuc = Aplicacion.getEcrCFG().dameEntrada("Sucursal").trim();
            String CodInst = Aplicacion.getEcrCFG().dameEntrada("NumInst").trim();

            Integer diaCV = new Integer(Aplicacion.getDiaECR());
            String sDiaCV = String.format("%02d", new Object[]{Integer.valueOf(diaCV.intValue())});
            Integer OrdenDefinitivo = new Integer(Aplicacion.getOrdenECR());
            String sOrdenDefinitivo = String.format("%04d", new Object[]{Integer.valueOf(OrdenDefinitivo.intValue())});

            String pagador = new String();
            String digControl1 = new String();
            String digControl2 = new String();

            // When the pointer name matches none of these, TipoPagador stays empty and the
            // reference is one digit shorter.
            if (getNamePtr(tmprf).equalsIgnoreCase("Conjunta")) {
                TipoPagador = "0";
            } else if (getNamePtr(tmprf).equalsIgnoreCase("Declarante")) {
                TipoPagador = "1";
            } else if (getNamePtr(tmprf).equalsIgnoreCase("Conyuge")) {
                TipoPagador = "2";
            } else if (getNamePtr(tmprf).equalsIgnoreCase("Hijo1")) {
                TipoPagador = "3";
            } else if (getNamePtr(tmprf).equalsIgnoreCase("Hijo2")) {
                TipoPagador = "4";
            }

            digControl1 = new String(tmprf.obtenerPartidaString("BLGGRAV"));
            digControl2 = new String(fdf.formateaPartidaDouble(digControl1)).replace(",", "");

            // Keeps the last three characters of the formatted BLGGRAV once the commas are
            // removed. A shorter string throws, and then NUMREFERENCIA is written as "".
            digControl1 = digControl2.substring(digControl2.length() - 3, digControl2.length());

            num_ref = CodEntidad + CodSuc + CodInst + sDiaCV + sOrdenDefinitivo + TipoPagador + digControl1;

            digControl2 = Integer.toString(modulo7(num_ref));

            // modulo7 returns a single digit, so this keeps the whole control digit.
            digControl2 = digControl2.substring(0, 1);

            num_ref = num_ref + digControl2;
        } catch (Exception ex) {
            AEATLogger.getLogger().fatal(ex);
        }

        // Runs even after a failure, so whatever num_ref holds at that point is stored.
        return tmprf.partidaModificada("NUMREFERENCIA", num_ref);
    }

    public Boolean generaNumeroJustificanteRenta(int clase, String numJust_retornar, IMotor m) {
        try {
            if (m == null) {
                m = Aplicacion.getMotorReglas();
            }
            int TipoJusticante = 0;
            int IngAProp = 0;

            long sumaHora = 0L;

            long sumaMinutos = 0L;

            long sumaSegundos = 0L;
            String Hora = "";
            String Minutos = "";
            String Segundos = "";

            String OrdenEnvio = "";
            Calendar fecha = Calendar.getInstance();
            long sumDigitos;
            switch (clase) {
                // Every value of clase takes this branch.
                default:
                    String tmpModel = Constantes.getModelo();
                    int tmpEjerc = Constantes.getEjercicio();

                    // Only the fourth digit of the shifted year is used. For example, 2010 - 4 =
                    // 2006 gives "6".
                    tmpEjerc -= 4;

                    String segundoModeloEjercicio = tmpModel + Integer.toString(tmpEjerc).substring(3, 4);

                    int hora = fecha.get(11);
                    int min = fecha.get(12);
                    int segundos = fecha.get(13);

                    // A non-empty numJust_retornar must be at least 8 characters long. Its
                    // characters 5 to 7 become the order digits.
                    OrdenEnvio = (numJust_retornar.length() == 0) ? "000" : numJust_retornar.substring(5, 8);

                    // The eight-digit body is 100000000 minus the order digits followed by the
                    // seconds of the day. For order "000" at 10:00:00, that is 36000 seconds, so
                    // the body is 100000000 - 36000 = 99964000.
                    sumDigitos = 100000000L - (
                            Long.parseLong(OrdenEnvio
                                    + Long.toString(hora * 3600L + min * 60L + segundos)
                            )
                    );

                    String sumDigStr = Long.toString(sumDigitos);
                    DecimalFormat df = new DecimalFormat("00000000");
                    sumDigStr = df.format(sumDigitos);

                    String numJust = segundoModeloEjercicio + sumDigStr;
                    int modulo = modulo7(numJust);
                    String digCtrl = Integer.toString(modulo).substring(0, 1);
                    numJust = numJust + digCtrl;

                    // The number is derived from the time of day; retry a second later if it repeats
                    if (ultimoNumeroDeJustificante.equalsIgnoreCase(numJust)) {
                        AEATLogger.getLogger().debug("Ha coincidodo el numero de justificante, lo vuelvo a intentar...");

                        Thread.sleep(1000L);
                        return generaNumeroJustificanteRenta(clase, numJust_retornar, m);
                    }

                    // Stored only after the check passes, so a repeated number is never recorded
                    // twice.
                    ultimoNumeroDeJustificante = numJust;

                    return m.partidaModificada("NUMJUSTIFICANTE", numJust);
            }
        }
        catch (Exception ex) {
            AEATLogger.getLogger().fatal("", ex.getCause());
        }
        return Boolean.valueOf(false);
    }

    public Boolean generaReferencia(int clase, String dato, IMotor m) {
        if (Aplicacion.isECR()) {
            return Boolean.valueOf(generaReferenciaECR(clase, m));
        }

        return generaReferenciaContribuyente(clase, dato, m);
    }

    public Boolean generaReferenciaContribuyente(int clase, String dato, IMotor m) {
        try {
            int TipoJusticante = 0;

            String Num_nif = "9999";
            String NumRef = "";

            if (m == null) {
                m = Aplicacion.getMotorReglas();
            }

            String nif = dato;

            if (nif.length() == 0) {
                return Boolean.valueOf(false);
            }

            // A NIF shorter than 9 characters throws here, and the method then returns false.
            nif = nif.substring(0, 9);

            // Letters at both ends: the middle seven characters follow a leading 9. For example,
            // "X1234567L" gives "91234567". A trailing letter alone keeps the first eight
            // characters; otherwise the last eight are kept.
            if ((Character.isLetter(nif.charAt(8))) && (Character.isLetter(nif.charAt(0)))) {
                NumRef = "9" + nif.substring(1, 8);
            } else {
                if ((Character.isLetter(nif.charAt(8))) && (!Character.isLetter(nif.charAt(0)))) {
                    NumRef = nif.substring(0, 8);
                } else {
                    NumRef = nif.substring(1, 9);
                }
            }
            String datoBusca = Num_nif + NumRef;

            Date hoy = new Date();
            DateFormat df = DateFormat.getDateInstance(3);

            String fechaActual = df.format(hoy);

            SimpleDateFormat sfd = new SimpleDateFormat("dd/mm/yyyy");
            String fechaFormateada = sfd.format(sfd.parse(fechaActual));
            String diaFecha = fechaFormateada.substring(0, 2);
            String fechaHoy = diaFecha + fechaFormateada.substring(3, 5);
            fechaHoy = fechaHoy + "20" + fechaFormateada.substring(8, 10);

            String fechaFinal = "15042010";
            long totalDias = 0L;

            // Always counts from the earlier date to the later one, and the sign is dropped below
            // anyway.
            if (comparaFechas(fechaFinal, fechaHoy) == 1) {
                totalDias = totalDias(fechaHoy, fechaFinal);
            } else {
                totalDias = totalDias(fechaFinal, fechaHoy);
            }

            String sumaDias = Long.toString(Math.abs(totalDias));

            if (sumaDias.length() == 1) {
                sumaDias = "0" + sumaDias;
            }

            // sumaDias always has at least two characters after the padding above, so this
            // substring cannot fail.
            datoBusca = datoBusca + sumaDias.substring(0, 2);

            Calendar hora = Calendar.getInstance();
            // The product ranges from 1 up to 24 * 60 * 60 = 86400, which is at most five digits.
            long sumaHMS = (long) (hora.get(11) + 1) * (hora.get(12) + 1) * (hora.get(13) + 1);

            String HoraMiEnt = Long.toString(sumaHMS);

            int tam = HoraMiEnt.length();

            // Pads to five characters. For example, at 00:00:00 the product is 1, which becomes
            // "00001".
            for (int i = tam - 1; i < 4; i++) {
                HoraMiEnt = "0" + HoraMiEnt;
            }

            datoBusca = datoBusca + HoraMiEnt;

            int digitos = modulo7(datoBusca);

            String digCtrl = Integer.toString(digitos);

            datoBusca = datoBusca + digCtrl;

            return m.partidaModificada("NUMREFERENCIA", datoBusca);
        } catch (Exception e) {
            AEATLogger.getLogger().fatal("", e.getCause());
        }

        return Boolean.valueOf(false);
    }

    // Control digit: complement to 7 of the number modulo 7, dots are skipped
    private int modulo7(String datoicadena) {
        int digitos = 0;
        int factor = 1;

        for (int i = 0; i < datoicadena.length(); i++) {
            if (!datoicadena.substring(i, i + 1).equals(".")) {
                // Builds the remainder digit by digit, as in long division, and throws on any
                // character other than a digit or a dot. For "123": 1 % 7 = 1, then 12 % 7 = 5,
                // then 53 % 7 = 4, so the method returns 7 - 4 = 3.
                digitos = (factor * digitos + Integer.parseInt(datoicadena.substring(i, i + 1))) % 7;
                factor = 10;
            }
        }
        // The result is always between 0 and 6, so callers that keep only its first character
        // still get the whole digit.
        if (digitos != 0) {
            return 7 - digitos;
        }

        return 0;
    }

    // Parses a date in DDMMYYYY form, slashes allowed
    public static Fecha fechaaInt(String fecha) {
        boolean esFecha = false;
        int dia = 0;
        int mes = 0;
        int ano = 0;
        int di = 0;

        String fec = fecha.replaceAll("/", "");

        // Any length other than 8 after removing the slashes gives an invalid date with all fields
        // set to 0.
        if (fec.length() != 8) {
            esFecha = false;
        } else {
            esFecha = true;
            dia = Integer.parseInt(fec.substring(0, 2));
            mes = Integer.parseInt(fec.substring(2, 4));
            ano = Integer.parseInt(fec.substring(4, 8));
        }

        return new Fecha(dia, mes, ano, esFecha);
    }

    public static int dameAnnoFecha(Object[] res) {
        int ano = 0;

        String fec = res[0].toString().replaceAll("/", "");

        if (fec.length() == 8) {
            ano = Integer.parseInt(fec.substring(4, 8));
        }

        return ano;
    }

    public static boolean depuraFecha(String inputfec) {
        int[] diaMes = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

        Fecha fecha = fechaaInt(inputfec);

        if (!fecha.valida()) {
            return false;
        }

        // Full Gregorian rule: 1900 is not a leap year, 2000 is.
        if ((fecha.anno() % 4 == 0) && ((fecha.anno() % 100 != 0) || (fecha.anno() % 400 == 0))) {
            diaMes[1] = 29;
        } else {
            diaMes[1] = 28;
        }

        if (fecha.anno() < 0) {
            return false;
        }

        if ((fecha.mes() < 1) || (fecha.mes() > 12)) {
            return false;
        }

        if ((fecha.dia() < 1) || (fecha.dia() > diaMes[(fecha.mes() - 1)])) {
            return false;
        }

        return true;
    }

    public static boolean esBisiesto(int anno) {
        // 2000 is the only year divisible by 100 that counts as a leap year here.
        return ((anno % 4 == 0) && (anno % 100 != 0)) || (anno == 2000);
    }

    public static int diferenciaEnAnios(String NumDesde, String NumHasta) {
        int DIA = 1;

        int difAnios = -1;

        Fecha fecha = fechaaInt(NumDesde);
        int dia = fecha.dia();
        int mes = fecha.mes();
        int ano = fecha.anno();

        Fecha fecha_h = fechaaInt(NumHasta);
        int dia_h = fecha_h.dia();
        int mes_h = fecha_h.mes();
        int ano_h = fecha_h.anno();

        if ((fecha.valida()) && (fecha_h.valida())) {
            // Two dates in the same year always give 0, whatever their months and days. Invalid
            // dates, or a start year after the end year, give -1.
            if (ano == ano_h) {
                return 0;
            }

            if (ano > ano_h) {
                return -1;
            }

            difAnios = ano_h - ano;

            if (mes_h < mes) {
                difAnios--;
            } else if (mes_h == mes) {
                boolean esBisiesto = esBisiesto(ano_h);

                // A 29 February birthday is reached on 28 February in non-leap years
                if ((dia_h < dia) && ((mes != 2) || (dia != 29) || (dia_h != 28) || (esBisiesto))) {
                    difAnios--;
                }
            }
        }
        return difAnios;
    }

    public int calculaPeriodo() {
        long dias = 365L;
        String fechaFallecimiento = AEATGestorConMotor.dameMotorGeneral().obtenerPartidaString("DECFAL");
        if (fechaaInt(fechaFallecimiento).valida()) {
            // Counts the days from 31/12/2009 to the death date. Without a valid death date, the
            // period is 365 days.
            dias = totalDias("31122009", fechaFallecimiento);
        }
        return (int) dias;
    }

    public void borrarRII() {
        CalculosC.borrarRII();
    }

    public void borrarRNR() {
        CalculosC.borrarRNR();
    }

    public boolean validaFechaAdquisicion(Object[] res) {
        return ValidacionesG.validaFechaAdquisicion(res);
    }

    public void borrarG2Otros() {
        ValidacionesG.borraRegistroOtros(false);
    }

    public void calculaEdades() {
        IMotor m = AEATGestorConMotor.dameMotorGeneral();
        try {
            String fechaFallecimiento = m.obtenerPartidaString("DECFAL");
            Fecha fecha = fechaaInt(fechaFallecimiento);
            int edad = -1;
            // With a valid death date, only the two main ages are computed, at that date.
            // Otherwise all four are computed at 31/12/2010.
            if (fecha.valida()) {
                int edadD = diferenciaEnAnios(m.obtenerPartidaString("DPFNAC_D"), fechaFallecimiento);
                // -1 marks an invalid or reversed date, and in that case the stored age is left
                // unchanged.
                if (edadD != -1) {
                    m.partidaModificada("EDADD", edadD);
                }
                int edadC = diferenciaEnAnios(m.obtenerPartidaString("DPFNAC_C"), fechaFallecimiento);
                if (edadC != -1) {
                    m.partidaModificada("EDADC", edadC);
                }
            } else {
                int edadD = diferenciaEnAnios(m.obtenerPartidaString("DPFNAC_D"), "31122010");
                if (edadD != -1) {
                    m.partidaModificada("EDADD", edadD);
                }
                int edadC = diferenciaEnAnios(m.obtenerPartidaString("DPFNAC_C"), "31122010");
                if (edadC != -1) {
                    m.partidaModificada("EDADC", edadC);
                }
                int edadH1 = diferenciaEnAnios(m.obtenerPartidaString("FNACDLGNOMH_H1"), "31122010");
                if (edadH1 != -1) {
                    m.partidaModificada("EDADH1", edadH1);
                }
                int edadH2 = diferenciaEnAnios(m.obtenerPartidaString("FNACDLGNOMH_H2"), "31122010");
                if (edadH2 != -1) {
                    m.partidaModificada("EDADH2", edadH2);
                }
            }
            String tablaHijos = "DESCENDIENTES/HIJO";
            m.getPosicion(tablaHijos);
            // Rows are numbered from 1, and each move makes row i current before calculaEdadHSR
            // reads it.
            for (int i = 1; i <= m.recordCount(tablaHijos); i++) {
                m.move(tablaHijos, i);
                calculaEdadHSR();
            }
            String tablaAscendientes = "ASCENDIENTES/ASCENDIENTE";
            m.getPosicion(tablaAscendientes);
            for (int i = 1; i <= m.recordCount(tablaAscendientes); i++) {
                m.move(tablaAscendientes, i);
                calculaEdadAsc();
            }
        } catch (Exception ex) {
            AEATLogger.getLogger().fatal("Error al ejecutar FuncionesRenta::CalculaEdades", ex);
        }
    }
}
