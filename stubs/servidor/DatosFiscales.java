/*
 * Stand-in for the tax agency's fiscal-data download pages (DFC: with certificate, DFR: with a
 * reference number), which can't be had here. From the request's nif and ape (first surname) it
 * builds the fiscal-data file of that taxpayer out of its own small register of taxpayers: a
 * ".dfp" file (fiscal and personal data: identification, general data, holders, descendants, ascendants,
 * address, work income and the other economic records the taxpayer has: accounts, dividends,
 * pension plans, donations, properties, loans...) when pdp=s, and a ".df" file (the same without
 * the personal data) otherwise, in the fixed-width layout of the program's DFCAMPOSX table. An
 * unknown NIF or a surname that does not match is refused.
 */
package servidor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class DatosFiscales implements HttpHandler {

    /** A taxpayer of the register. */
    private static final class Contribuyente {
        String nif, apellido1, apellido2, nombre, sexo, fechaNacimiento, comunidad, estadoCivil = "1", conyuge = "";
        String[] domicilio; // tipo de via, via, numero, piso, puerta, localidad, codigo postal, municipio, movil, telefono, provincia
        final List<String[]> hijos = new ArrayList<>(); // nif, apellidos y nombre, fecha de nacimiento, vinculacion, sexo
        final List<String[]> ascendientes = new ArrayList<>(); // nif, apellidos y nombre, discapacidad, fecha de nacimiento, vinculacion, convivencia
        final List<Object[]> trabajo = new ArrayList<>(); // nif pagador, pagador, clave, dinerarias, retenciones, gastos
        final List<String[]> economicos = new ArrayList<>(); // record type, then its fields as in DISENO

        String apellidosYNombre() {
            return (apellido1 + " " + apellido2 + " " + nombre).trim();
        }
    }

    private static final Map<String, Contribuyente> REGISTRO = new HashMap<>();

    /**
     * Fields of each economic record type after its 7-character key, in file order: Xn text of
     * width n, N amount (12 integer and 2 decimal digits), P percentage (3 and 2), D date.
     */
    private static final Map<String, String[]> DISENO = new LinkedHashMap<>();

    static {
        diseno("RTD", "X9 X40 X1 N");
        diseno("RTB", "X9 X40 X1 N");
        diseno("PP", "X9 X40 X1 X2 N D X9");
        diseno("AG", "X9 X40 X1 X20 X9");
        diseno("EV", "X9 X40 X1 N N");
        diseno("CB", "X9 X40 X20 X1 P N N");
        diseno("LT", "X9 X40 D D N N N N");
        diseno("FIE", "X9 X40 X1 N N");
        diseno("REA", "X9 X40 X4 N X1 X1 N");
        diseno("REG", "X9 X40 X12 D X3 X1 N N N");
        diseno("RI", "X9 X40 X12 D X1 N N N");
        diseno("SG", "X9 X40 X1 N N D");
        diseno("DN", "X9 X40 X1 X1 N X2 X1 D");
        diseno("PH", "X9 X40 X20 D N N N");
        diseno("PF", "X3 X1 D N");
        diseno("UR", "X20 X50 X5 X30 X30 D N X4 X1 X1 X1 N X1 X2 P X3 X1 X1 X1");
        diseno("DM", "X9 X40 D X2 N");
        diseno("CC", "X9 X30 X3 N");
        diseno("CU", "X9 X1 X40 X20 D N");
    }

    private static void diseno(String tipo, String campos) {
        DISENO.put(tipo, campos.split(" "));
    }

    static {
        Contribuyente d = alta("12345678Z", "GARCIA", "LOPEZ", "JUAN", "H", "19700315", "12");
        d.estadoCivil = "2";
        d.conyuge = "87654321X";
        d.domicilio = new String[] { "CALLE", "MAYOR", "10", "2", "B", "MADRID", "28013", "MADRID", "600111222", "915551234", "MADRID" };
        d.hijos.add(new String[] { "", "GARCIA MARTIN LUCIA", "20050610", "A", "M" });
        d.ascendientes.add(new String[] { "01234567L", "LOPEZ DIAZ CARMEN", "01", "19380204", "D", "1" });
        d.trabajo.add(new Object[] { "A28000001", "INDUSTRIAS DEL CENTRO SA", "A", 28500.00, 4275.50, 1820.25 });
        d.trabajo.add(new Object[] { "B28000002", "SERVICIOS GENERALES SL", "A", 3200.00, 480.00, 204.80 });
        d.economicos.add(new String[] { "RTD", "A28000001", "INDUSTRIAS DEL CENTRO SA", "5", "120" });
        d.economicos.add(new String[] { "RTB", "A28000001", "INDUSTRIAS DEL CENTRO SA", "1", "600" });
        d.economicos.add(new String[] { "PP", "G28000020", "PENSIONES DEL CENTRO FP", "A", "00", "1500", "20100615", "" });
        d.economicos.add(new String[] { "AG", "A28000010", "BANCO CENTRAL SA", "2", "00491500050000011111", "87654321X" });
        d.economicos.add(new String[] { "EV", "Q28000030", "SORTEOS DEL CENTRO", "M", "1000", "190" });
        d.economicos.add(new String[] { "CB", "A28000010", "BANCO CENTRAL SA", "00491500051234567890", "2", "100", "350.25", "66.55" });
        d.economicos.add(new String[] { "LT", "A28000010", "BANCO CENTRAL SA", "20091110", "20101110", "9800", "10000", "200", "0" });
        d.economicos.add(new String[] { "FIE", "A28000040", "ELECTRICA NACIONAL SA", "1", "400", "76" });
        d.economicos.add(new String[] { "FIE", "A28000040", "ELECTRICA NACIONAL SA", "1", "100", "19" });
        d.economicos.add(new String[] { "REG", "A28000010", "BANCO CENTRAL SA", "ES0130670112", "20100520", "C01", "G", "5200", "4000", "0" });
        d.economicos.add(new String[] { "REG", "A28000010", "BANCO CENTRAL SA", "", "20101231", "D02", "G", "30", "0", "0" });
        d.economicos.add(new String[] { "RI", "A28000010", "BANCO CENTRAL SA", "ES0000012345", "20100930", "3", "10500", "500", "95" });
        d.economicos.add(new String[] { "SG", "A28000060", "SEGUROS DEL CENTRO SA", "1", "2500", "475", "20030101" });
        d.economicos.add(new String[] { "DN", "G28000050", "FUNDACION AYUDA SOLIDARIA", "X", "A", "150", "00", "N", "20101120" });
        d.economicos.add(new String[] { "PH", "A28000010", "BANCO CENTRAL SA", "7788990011", "20050301", "4200", "3100", "150" });
        d.economicos.add(new String[] { "UR", "9872023VH5797S0001WX", "CL MAYOR 10 2 B", "28013", "MADRID", "MADRID", "20050301",
                "180000", "2008", "U", "P", "V", "95000", "S", "PR", "50", "365", "H", "1", "7" });
        d.economicos.add(new String[] { "UR", "1234567YH1213S0001OE", "PZ DEL MAR 3", "03001", "ALICANTE", "ALICANTE", "19990701",
                "90000", "2005", "U", "P", "V", "60000", "S", "PR", "100", "365", "D", "1", "1" });
        d.economicos.add(new String[] { "CU", "A28000010", "D", "BANCO CENTRAL SA", "00491500059876543210", "20080115", "3000" });

        Contribuyente c = alta("87654321X", "MARTIN", "RUIZ", "ANA", "M", "19720921", "12");
        c.estadoCivil = "2";
        c.conyuge = "12345678Z";
        c.domicilio = d.domicilio;
        c.trabajo.add(new Object[] { "Q28000003", "AYUNTAMIENTO DE MADRID", "A", 31000.00, 5580.00, 1983.10 });
        c.economicos.add(new String[] { "REA", "B28000070", "ASESORES ASOCIADOS SL", "7241", "5000", "2", "D", "750" });
        c.economicos.add(new String[] { "DM", "", "GARCIA MARTIN PABLO", "20090315", "12", "1200" });
        c.economicos.add(new String[] { "PF", "130", "4", "20110120", "300" });

        Contribuyente s = alta("11111111H", "PEREZ", "SANCHEZ", "MARIA", "M", "19850101", "09");
        s.domicilio = new String[] { "AVDA", "DIAGONAL", "200", "5", "1", "BARCELONA", "08018", "BARCELONA", "", "", "BARCELONA" };
        s.trabajo.add(new Object[] { "A08000004", "COMERCIAL MEDITERRANEA SA", "A", 22000.00, 2860.00, 1397.00 });
        s.economicos.add(new String[] { "CC", "B08000080", "CATALUNA", "877", "6000" });
        s.economicos.add(new String[] { "CU", "A08000090", "O", "CAIXA DEL MEDITERRANI", "21000100201234567890", "20070301", "2500" });
    }

    private static Contribuyente alta(String nif, String ape1, String ape2, String nombre, String sexo, String fnac, String ccaa) {
        Contribuyente c = new Contribuyente();
        c.nif = nif;
        c.apellido1 = ape1;
        c.apellido2 = ape2;
        c.nombre = nombre;
        c.sexo = sexo;
        c.fechaNacimiento = fnac;
        c.comunidad = ccaa;
        REGISTRO.put(nif, c);
        return c;
    }

    @Override
    public void handle(HttpExchange intercambio) throws IOException {
        Map<String, String> p = ServidorAgencia.parametros(intercambio);
        String nif = p.getOrDefault("nif", "").trim().toUpperCase(Locale.ROOT);
        String ape = p.getOrDefault("ape", "").trim().toUpperCase(Locale.ROOT);
        boolean personales = "s".equalsIgnoreCase(p.get("pdp"));
        Contribuyente c = REGISTRO.get(nif);
        if (c == null) {
            ServidorAgencia.responder(intercambio, 404, "text/plain; charset=UTF-8",
                    ("No constan datos fiscales del NIF " + nif).getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (!c.apellido1.equals(ape)) {
            ServidorAgencia.responder(intercambio, 403, "text/plain; charset=UTF-8",
                    "El primer apellido no corresponde al NIF".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String nombre = nif + (personales ? ".dfp" : ".df");
        intercambio.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + nombre + "\"");
        ServidorAgencia.responder(intercambio, 200, "application/octet-stream",
                fichero(c, personales).getBytes(StandardCharsets.ISO_8859_1));
    }

    /** The whole file: header, records and terminator, one record a line. */
    static String fichero(Contribuyente c, boolean personales) {
        StringBuilder f = new StringBuilder("0DDFF2010\n");
        String hoy = new SimpleDateFormat("yyyyMMdd").format(new Date());
        linea(f, "1" + x(c.nif, 9) + x(c.apellidosYNombre(), 40) + "N" + "00000000" + hoy);
        if (personales) {
            Contribuyente conyuge = REGISTRO.get(c.conyuge);
            linea(f, "2" + x("DG00001", 7) + c.estadoCivil + "N" + (c.hijos.isEmpty() ? "N" : "S"));
            titular(f, 1, "T01", c);
            if (conyuge != null) {
                titular(f, 2, "T02", conyuge);
            }
            int n = 0;
            for (String[] h : c.hijos) {
                n++;
                linea(f, "2" + x(String.format("DE%05d", n), 7) + x(String.format("D%02d", n), 3) + x("", 11) + x(h[0], 9)
                        + x(h[1], 40) + "000" + h[2] + "00000000" + h[3] + " " + c.comunidad + "S" + h[4] + "NN"
                        + numero(0));
            }
            n = 0;
            for (String[] a : c.ascendientes) {
                n++;
                linea(f, "2" + x(String.format("AS%05d", n), 7) + x(String.format("A%02d", n), 3) + x("", 11) + x(a[0], 9)
                        + x(a[1], 40) + a[2] + a[5] + a[4] + a[3]);
            }
        }
        String[] dom = c.domicilio;
        linea(f, "2" + x("DOM0001", 7) + "1" + "01" + x(dom[0], 5) + x(dom[1], 50) + x("NUM", 3) + x(dom[2], 5) + x("", 3)
                + x("", 3) + x("", 3) + x("", 3) + x(dom[3], 3) + x(dom[4], 3) + x("", 40) + x(dom[5], 30) + x(dom[6], 5)
                + x(dom[7], 30) + x(dom[8], 9) + x(dom[9], 9) + x(dom[10], 30));
        int n = 0;
        for (Object[] t : c.trabajo) {
            n++;
            linea(f, "2" + x(String.format("RTA%04d", n), 7) + x((String) t[0], 9) + x((String) t[1], 40) + t[2]
                    + numero((Double) t[3]) + numero((Double) t[4]) + numero(0) + numero(0) + numero(0)
                    + numero((Double) t[5]) + numero(0));
        }
        for (String tipo : DISENO.keySet()) {
            n = 0;
            for (String[] e : c.economicos) {
                if (e[0].equals(tipo)) {
                    n++;
                    linea(f, "2" + tipo + String.format("%0" + (7 - tipo.length()) + "d", n) + campos(DISENO.get(tipo), e));
                }
            }
        }
        f.append("999\n");
        return f.toString();
    }

    /** The fields of an economic record (values from index 1) in the layout of its type. */
    private static String campos(String[] diseno, String[] valores) {
        StringBuilder r = new StringBuilder();
        for (int i = 0; i < diseno.length; i++) {
            String v = valores[i + 1];
            switch (diseno[i].charAt(0)) {
            case 'N':
                r.append(numero(Double.parseDouble(v)));
                break;
            case 'P':
                r.append(String.format("%05d", Math.round(Double.parseDouble(v) * 100)));
                break;
            case 'D':
                r.append(x(v, 8));
                break;
            default:
                r.append(x(v, Integer.parseInt(diseno[i].substring(1))));
            }
        }
        return r.toString();
    }

    private static void titular(StringBuilder f, int n, String tipo, Contribuyente c) {
        linea(f, "2" + x(String.format("TI%05d", n), 7) + tipo + x("", 11) + x(c.nif, 9) + x(c.apellidosYNombre(), 40) + "00"
                + c.fechaNacimiento + c.sexo + " " + "00000000" + c.comunidad + "NNNS");
    }

    private static void linea(StringBuilder f, String registro) {
        f.append(registro).append('\n');
    }

    /** Text field: left-aligned, blank-padded, cut to the width. */
    private static String x(String valor, int ancho) {
        String v = valor == null ? "" : valor;
        if (v.length() > ancho) {
            return v.substring(0, ancho);
        }
        StringBuilder sb = new StringBuilder(v);
        while (sb.length() < ancho) {
            sb.append(' ');
        }
        return sb.toString();
    }

    /** Amount field: 12 integer and 2 decimal digits, no point. */
    private static String numero(double importe) {
        return String.format("%014d", Math.round(importe * 100));
    }
}
