package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Contiene funciones que realizan los
 * calculos de las casillas del Anexo autonomico de la declaracion: Cataluña (CT, comunidad 09),
 * Extremadura (E, 10), Galicia (GA, 11) y Madrid (M, 12).
 * <br>
 * Como en los Anexos B1, B2 y B4, cada funcion calcula la deduccion de la declaracion activa, la
 * del otro conyuge y la de la declaracion conjunta, escribe en cada una el importe solo si su
 * comunidad es la de la deduccion (en otro caso escribe 0), rehace los totales y, si se pide,
 * termina la liquidacion (N, O y P). Los porcentajes, importes y limites son los de la normativa
 * autonomica del IRPF para 2010 que se cita en cada funcion.
 */
public final class CalculosAnxBP3 {

    /**
     * Community codes as read from CAC_D, CAC_C, CAC_H1, CAC_H2 and CAOC. escribir compares a
     * member's code with these.
     */
    private static final int CATALUNYA = 9;
    private static final int EXTREMADURA = 10;
    private static final int GALICIA = 11;
    private static final int MADRID = 12;

    private CalculosAnxBP3() { }

    // ---------------------------------------------------------------------------------------
    // Datos de cada declaracion
    // ---------------------------------------------------------------------------------------

    /**
     * Partidas de una declaracion que intervienen en una deduccion, leidas de su motor, junto con
     * los datos personales y las bases que usan los limites.
     */
    private static final class Miembro {
        final Declarantes quien;
        final boolean presente;
        final String sufijo;
        int ccaa;
        int edad;
        double base;      // BIGRALH + BIAHOH
        double minimo;    // MPERFA
        double baseLiq;   // BLGGRAV + BLAHOJ
        double cuotaAut;  // CINTAUT
        double mdes;      // MDES

        Miembro(Declarantes quien, boolean presente, String sufijo) {
            this.quien = quien;
            this.presente = presente;
            this.sufijo = sufijo;
            // An absent member keeps every amount at 0, and its marks are always false.
            if (presente) {
                base = dob("BIGRALH") + dob("BIAHOH");
                minimo = dob("MPERFA");
                baseLiq = dob("BLGGRAV") + dob("BLAHOJ");
                cuotaAut = dob("CINTAUT");
                mdes = dob("MDES");
            }
        }

        /** Valor numerico de una partida de su declaracion (vacia = 0). */
        double dob(String partida) {
            // irDeclaracion also makes that return the active one, which is why deduccion goes
            // back to actual at the end.
            return presente ? CalculosRenta.valor(FuncionesRenta.irDeclaracion(quien), partida) : 0;
        }

        /** Valor de la partida de la deduccion: nombre + sufijo de la casilla. */
        double val(String nombre) {
            return dob(nombre + sufijo);
        }

        /** Divisor de la partida de la deduccion: 0 o vacio cuenta como 1. */
        double num(String nombre) {
            // Example: NUM1 empty or 0 gives 1, so 150 / num stays 150 instead of becoming
            // infinite.
            double n = val(nombre);
            return n == 0 ? 1 : n;
        }

        /** Marca de la partida de la deduccion ("true" o "SI"). */
        boolean marca(String nombre) {
            if (!presente)
                return false;
            // Accepts true, SI, S or X in any case, ignoring surrounding spaces. null or any other
            // text counts as false.
            String v = FuncionesRenta.irDeclaracion(quien).obtenerPartidaString(nombre + sufijo);
            return v != null && (v.trim().equalsIgnoreCase("true") || v.trim().equalsIgnoreCase("SI")
                    || v.trim().equalsIgnoreCase("S") || v.trim().equalsIgnoreCase("X"));
        }
    }

    /** Importe de la deduccion de una declaracion individual. */
    private interface Individual {
        double importe(Miembro m, Miembro otro);
    }

    /** Importe de la deduccion de la declaracion conjunta a partir de los conyuges. */
    private interface Conjunta {
        double importe(Miembro d, Miembro c, Miembro uf);
    }

    /**
     * Calculo comun de todas las deducciones: declaracion activa, otro conyuge y conjunta.
     *
     * @param casilla partida de la deduccion y sufijo de sus datos (CT1, GA5...)
     * @param ccaa comunidad de la deduccion
     * @param individual regla de la declaracion individual
     * @param conjunta regla de la declaracion conjunta
     * @param terminar true si se llama al aceptar el formulario: se termina la liquidacion
     */
    private static String deduccion(String casilla, int ccaa, Individual individual, Conjunta conjunta,
            boolean terminar) {
        Declarantes actual = null;
        try {
            actual = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        // Without an active return nothing is written, and "true" is still returned.
        if (actual == null)
            return "true";

        Miembro d = leer(Declarantes.Declarante, true, casilla);
        // Without a spouse, an absent member stands in whose values are all 0.
        Miembro c = leer(Declarantes.Conyuge, Irpf2010.isBConyuge(), casilla);

        // From either spouse's return, both individual returns are recalculated, each with the
        // other spouse as otro.
        if (actual == Declarantes.Declarante || actual == Declarantes.Conyuge) {
            Miembro propio = actual == Declarantes.Declarante ? d : c;
            Miembro otro = actual == Declarantes.Declarante ? c : d;
            escribir(propio, ccaa, casilla, individual.importe(propio, otro));
            if (otro.presente)
                escribir(otro, ccaa, casilla, individual.importe(otro, propio));
        } else if (actual != Declarantes.UnidadFamiliar) {
            Miembro hijo = leer(actual, true, casilla);
            escribir(hijo, ccaa, casilla, individual.importe(hijo, leer(Declarantes.Conyuge, false, casilla)));
        }

        // caoc stays 0 without a joint return. No deduction community is 0, so terminarCalculos
        // then skips the joint liquidation.
        int caoc = 0;
        if (Irpf2010.isBConjunta()) {
            Miembro uf = leer(Declarantes.UnidadFamiliar, true, casilla);
            caoc = uf.ccaa;
            // Los datos de la deduccion grabados en la propia declaracion conjunta cuentan como
            // los de un solo contribuyente.
            double importe = actual == Declarantes.UnidadFamiliar
                    ? conjunta.importe(uf, leer(Declarantes.Conyuge, false, casilla), uf)
                    : conjunta.importe(d, c, uf);
            // The joint return is written after the individual ones, including when it is the
            // active return.
            escribir(uf, ccaa, casilla, importe);
        }

        // Back to the active return, because every dob and escribir switched it.
        FuncionesRenta.irDeclaracion(actual);
        if (terminar) {
            terminarCalculos(actual, caoc, ccaa);
            // N, O and P switch returns again, hence this second return to actual.
            FuncionesRenta.irDeclaracion(actual);
        }
        return "true";
    }

    private static Miembro leer(Declarantes quien, boolean presente, String casilla) {
        // Community and age always come from the declarant's return, whatever return is read. The
        // joint return only gets CAOC, so its age stays 0.
        Miembro m = new Miembro(quien, presente, casilla);
        IMotor personales = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        if (quien == Declarantes.Declarante) {
            m.ccaa = entero(personales, "CAC_D");
            m.edad = entero(personales, "EDADD");
        } else if (quien == Declarantes.Conyuge) {
            m.ccaa = entero(personales, "CAC_C");
            m.edad = entero(personales, "EDADC");
        } else if (quien == Declarantes.Hijo1) {
            m.ccaa = entero(personales, "CAC_H1");
            m.edad = entero(personales, "EDADH1");
        } else if (quien == Declarantes.Hijo2) {
            m.ccaa = entero(personales, "CAC_H2");
            m.edad = entero(personales, "EDADH2");
        } else {
            m.ccaa = entero(personales, "CAOC");
        }
        return m;
    }

    private static int entero(IMotor motor, String partida) {
        // The cast truncates toward zero, e.g. 9.7 gives 9.
        return (int) CalculosRenta.valor(motor, partida);
    }

    /**
     * Escribe el importe (redondeado a centimos y nunca negativo) si la comunidad del miembro es la
     * de la deduccion y rehace los totales de su declaracion.
     */
    private static void escribir(Miembro m, int ccaa, String casilla, double importe) {
        IMotor motor = FuncionesRenta.irDeclaracion(m.quien);
        // Negative amounts become 0 before rounding. Example: -12.3 is written as 0.0 and 45.678
        // as 45.68.
        double valor = CalculosRenta.redondea(limitarI(importe, 0), 2);
        // A member of another community gets "0" rather than being skipped, which clears any
        // earlier amount.
        if (m.ccaa == ccaa) {
            motor.establecerPartida(casilla, "" + valor);
        } else {
            motor.establecerPartida(casilla, "0");
        }
        // Totals are rebuilt after every single write.
        calculosTotales(ccaa);
        CalculosAnxBP1.calculosTotalesAutonomicas();
    }

    private static void calculosTotales(int ccaa) {
        // Any community other than 9, 10 or 11 falls through to Madrid's total.
        if (ccaa == CATALUNYA)
            calculosTotalesCatalunya();
        else if (ccaa == EXTREMADURA)
            calculosTotalesExtremadura();
        else if (ccaa == GALICIA)
            calculosTotalesGalicia();
        else
            calculosTotalesMadrid();
    }

    /**
     * Metodo que completa lo que va despues del ultimo campo a revisar: liquidacion del miembro y,
     * si la conjunta es de la comunidad de la deduccion, de la conjunta.
     */
    private static void terminarCalculos(Declarantes actual, int ccaaConjunta, int ccaa) {
        // Indexes 1 to 4 are the declarant, the spouse and the two children, and 0 is the joint
        // return. Any other return skips its own liquidation.
        int indice = -1;
        if (actual == Declarantes.Declarante)
            indice = 1;
        else if (actual == Declarantes.Conyuge)
            indice = 2;
        else if (actual == Declarantes.Hijo1)
            indice = 3;
        else if (actual == Declarantes.Hijo2)
            indice = 4;
        if (indice > 0) {
            CalculosN.calculaNSegundaParte(indice);
            CalculosO.calculaO(indice);
            CalculosP.calculaP(indice);
        }
        // The joint liquidation runs only when the joint return's community is the deduction's.
        if (Irpf2010.isBConjunta() && ccaaConjunta == ccaa) {
            CalculosN.calculaNSegundaParte(0);
            CalculosO.calculaO(0);
            CalculosP.calculaP(0);
        }
    }

    private static double limitarS(double valor, double limite) {
        // Upper cap: the smaller of valor and limite.
        return valor > limite ? limite : valor;
    }

    private static double limitarI(double valor, double limite) {
        // Lower floor: the larger of valor and limite.
        return valor < limite ? limite : valor;
    }

    /** Mitad de los datos comunes si el otro conyuge tambien aplica la deduccion de la comunidad. */
    private static double comun(Miembro otro, int ccaa) {
        // Example: with both spouses in Galicia it gives 0.5, so a common 400 title gives 200
        // each. With the spouse absent or elsewhere it gives 1.0.
        return (otro.presente && otro.ccaa == ccaa) ? 0.5 : 1.0;
    }

    /** Porcentaje de las cantidades con un limite por contribuyente. */
    private static Individual porcentaje(final String partida, final double tanto, final double limite) {
        // Example: 0.20 × 35,000 = 7,000, capped at 6,000. 0.20 × 10,000 = 2,000 stays uncapped.
        return (m, otro) -> limitarS(tanto * m.val(partida), limite);
    }

    /** Conjunta: suma de lo que corresponderia a cada conyuge. */
    private static Conjunta suma(final Individual individual) {
        // Each spouse is capped separately, so two 6,000 caps allow 12,000 in the joint return.
        // The spouse's part is added only when present.
        return (d, c, uf) -> individual.importe(d, c) + (c.presente ? individual.importe(c, d) : 0);
    }

    /** Porcentaje de los donativos con el limite de una parte de la cuota integra autonomica. */
    private static Individual donativo(final String partida, final double tanto, final double parteCuota) {
        // The cap uses the member's own CINTAUT. Example: 0.15 × 2,000 = 300, capped at 0.10 ×
        // 2,500 = 250.
        return (m, otro) -> limitarS(tanto * m.val(partida), parteCuota * m.cuotaAut);
    }

    private static Conjunta donativoConjunta(final String partida, final double tanto, final double parteCuota) {
        // Donations of both spouses are pooled and capped once on the joint return's CINTAUT.
        return (d, c, uf) -> limitarS(tanto * (d.val(partida) + c.val(partida)), parteCuota * uf.cuotaAut);
    }

    // ---------------------------------------------------------------------------------------
    // Cataluña (Ley 21/2001, Ley 31/2002, Ley 7/2004, Ley 21/2005, Ley 26/2009 de Cataluña)
    // ---------------------------------------------------------------------------------------

    /**
     * CT1: nacimiento o adopcion de un hijo. 150 euros por hijo en declaracion individual (cada
     * progenitor) y 300 euros en conjunta. C01: hijos comunes, C02: hijos solo del titular.
     */
    public static String catalunyaCT1(boolean terminar) {
        // In the joint return C01 is taken from the declarant only, so common children count once.
        // Example: one common child gives 150 to each individual return and 300 to the joint one.
        return deduccion("CT1", CATALUNYA,
                (m, otro) -> 150.0 * (m.val("C01") + m.val("C02")),
                (d, c, uf) -> 300.0 * (d.val("C01") + d.val("C02") + c.val("C02")),
                terminar);
    }

    /**
     * CT2: donativos a entidades que fomentan la lengua catalana u occitana. 15 por 100 de los
     * donativos con el limite del 10 por 100 de la cuota integra autonomica.
     */
    public static String catalunyaCT2(boolean terminar) {
        // val adds the casilla as suffix, so this reads VAL31CT2.
        return deduccion("CT2", CATALUNYA, donativo("VAL31", 0.15, 0.10), donativoConjunta("VAL31", 0.15, 0.10),
                terminar);
    }

    /**
     * CT3: donativos a entidades que fomentan la investigacion cientifica y el desarrollo y la
     * innovacion tecnologicos. 15 por 100 con el limite del 10 por 100 de la cuota integra
     * autonomica.
     */
    public static String catalunyaCT3(boolean terminar) {
        return deduccion("CT3", CATALUNYA, donativo("VAL31", 0.15, 0.10), donativoConjunta("VAL31", 0.15, 0.10),
                terminar);
    }

    /**
     * CT5: inversion en acciones de entidades nuevas o de reciente creacion. 20 por 100 de las
     * cantidades invertidas, maximo 6.000 euros por contribuyente.
     */
    public static String catalunyaCT5(boolean terminar) {
        Individual ind = porcentaje("VAL31", 0.20, 6000.0);
        return deduccion("CT5", CATALUNYA, ind, suma(ind), terminar);
    }

    /**
     * CT6: por quedar viudo o viuda. 150 euros, 300 si se tienen descendientes que dan derecho al
     * minimo por descendientes. DEC: marca del derecho a la deduccion.
     */
    public static String catalunyaCT6(boolean terminar) {
        // Joint: a single amount if either spouse has the mark, using the joint return's MDES.
        return deduccion("CT6", CATALUNYA,
                (m, otro) -> m.marca("DEC") ? (m.mdes > 0 ? 300.0 : 150.0) : 0,
                (d, c, uf) -> (d.marca("DEC") || c.marca("DEC")) ? (uf.mdes > 0 ? 300.0 : 150.0) : 0,
                terminar);
    }

    /**
     * CT7: rehabilitacion de la vivienda habitual. 1,5 por 100 de las cantidades satisfechas.
     */
    public static String catalunyaCT7(boolean terminar) {
        Individual ind = (m, otro) -> 0.015 * m.val("VAL31");
        return deduccion("CT7", CATALUNYA, ind, suma(ind), terminar);
    }

    /**
     * CT8: inversion en acciones de entidades que cotizan en el Mercado Alternativo Bursatil. 20
     * por 100, maximo 10.000 euros por contribuyente.
     */
    public static String catalunyaCT8(boolean terminar) {
        Individual ind = porcentaje("VAL31", 0.20, 10000.0);
        return deduccion("CT8", CATALUNYA, ind, suma(ind), terminar);
    }

    /**
     * CT9: intereses de prestamos para estudios de master y doctorado: el importe de los intereses
     * pagados en el ejercicio.
     */
    public static String catalunyaCT9(boolean terminar) {
        Individual ind = (m, otro) -> m.val("VAL31");
        return deduccion("CT9", CATALUNYA, ind, suma(ind), terminar);
    }

    /**
     * CT10: donativos a entidades para la conservacion del medio ambiente y del patrimonio
     * natural. 15 por 100 con el limite del 5 por 100 de la cuota integra autonomica.
     */
    public static String catalunyaCT10(boolean terminar) {
        return deduccion("CT10", CATALUNYA, donativo("VAL31", 0.15, 0.05), donativoConjunta("VAL31", 0.15, 0.05),
                terminar);
    }

    /**
     * Calcula el total de deducciones autonomicas de Cataluña (T717CT).
     */
    public static String calculosTotalesCatalunya() {
        // Adds partidas CT1 to CT10 of the active return into T717CT.
        return total("T717CT", "CT", 10);
    }

    // ---------------------------------------------------------------------------------------
    // Extremadura (Decreto Legislativo 1/2006 de Extremadura y sus modificaciones para 2010)
    // ---------------------------------------------------------------------------------------

    /**
     * E3: adquisicion de acciones o participaciones sociales por constitucion o ampliacion de
     * capital de sociedades mercantiles. 20 por 100, maximo 4.000 euros por contribuyente.
     */
    public static String extremaduraE3(boolean terminar) {
        Individual ind = porcentaje("VAL31", 0.20, 4000.0);
        return deduccion("E3", EXTREMADURA, ind, suma(ind), terminar);
    }

    /**
     * E4: adquisicion de acciones o participaciones en sociedades cooperativas y laborales. 20 por
     * 100, maximo 4.000 euros por contribuyente.
     */
    public static String extremaduraE4(boolean terminar) {
        Individual ind = porcentaje("VAL31", 0.20, 4000.0);
        return deduccion("E4", EXTREMADURA, ind, suma(ind), terminar);
    }

    /**
     * E6: cuidado de familiares con discapacidad de grado igual o superior al 65 por 100. 150
     * euros por persona, prorrateados entre los contribuyentes con derecho (NUM1). C01: personas
     * comunes, C02: personas del titular.
     */
    public static String extremaduraE6(boolean terminar) {
        return deduccion("E6", EXTREMADURA,
                (m, otro) -> 150.0 * (m.val("C02") / m.num("NUM1") + comun(otro, EXTREMADURA) * m.val("C01")),
                (d, c, uf) -> 150.0 * (d.val("C02") / d.num("NUM1") + c.val("C02") / c.num("NUM1") + d.val("C01")),
                terminar);
    }

    /**
     * E7: acogimiento de menores. 250 euros por menor acogido 183 dias o mas y 125 euros por menor
     * acogido mas de 90 dias y menos de 183, prorrateados entre los contribuyentes con derecho.
     */
    public static String extremaduraE7(boolean terminar) {
        return deduccion("E7", EXTREMADURA,
                (m, otro) -> 250.0 * (m.val("MENORD") / m.num("NUM1") + comun(otro, EXTREMADURA) * m.val("MENORCJ"))
                        + 125.0 * (m.val("HIJOSD") / m.num("NUM1") + comun(otro, EXTREMADURA) * m.val("HIJOSCJ")),
                (d, c, uf) -> 250.0 * (d.val("MENORCJ") + d.val("MENORD") / d.num("NUM1") + c.val("MENORD") / c.num("NUM1"))
                        + 125.0 * (d.val("HIJOSCJ") + d.val("HIJOSD") / d.num("NUM1") + c.val("HIJOSD") / c.num("NUM1")),
                terminar);
    }

    /**
     * Calcula el total de deducciones autonomicas de Extremadura (T717E).
     */
    public static String calculosTotalesExtremadura() {
        return total("T717E", "E", 7);
    }

    // ---------------------------------------------------------------------------------------
    // Galicia (Ley 14/2004, Ley 9/2008 y Ley 16/2009 de Galicia para 2010)
    // ---------------------------------------------------------------------------------------

    /**
     * GA2: familia numerosa. 250 euros las de categoria general y 400 las de categoria especial.
     * CAT1/CAT2: titulo comun a los conyuges (la mitad para cada uno si ambos residen en Galicia);
     * CAT1T/CAT2T: titulo solo del contribuyente, dividido entre NUM.
     */
    public static String galiciaGA2(boolean terminar) {
        return deduccion("GA2", GALICIA,
                (m, otro) -> importeFamiliaNumerosa(m, comun(otro, GALICIA)),
                (d, c, uf) -> {
                    // If the declarant holds the common title, the joint amount is the declarant's
                    // full amount only. Otherwise both spouses' amounts are added.
                    if (d.marca("CAT1") || d.marca("CAT2"))
                        return importeFamiliaNumerosa(d, 1.0);
                    return importeFamiliaNumerosa(d, 1.0) + importeFamiliaNumerosa(c, 1.0);
                },
                terminar);
    }

    private static double importeFamiliaNumerosa(Miembro m, double parteComun) {
        // CAT2 is checked before CAT1 and common titles before own ones, so only the first mark
        // found counts.
        if (m.marca("CAT2"))
            return 400.0 * parteComun;
        if (m.marca("CAT1"))
            return 250.0 * parteComun;
        if (m.marca("CAT2T"))
            return 400.0 / m.num("NUM");
        if (m.marca("CAT1T"))
            return 250.0 / m.num("NUM");
        return 0;
    }

    /**
     * GA3: cuidado de hijos menores. 30 por 100 de las cantidades satisfechas, maximo 400 euros,
     * con base imponible total no superior a 22.000 euros (31.000 en conjunta). IMP11: importe
     * satisfecho solo por el contribuyente; IMP12: importe compartido entre NUM1 contribuyentes.
     */
    public static String galiciaGA3(boolean terminar) {
        return deduccion("GA3", GALICIA,
                (m, otro) -> m.base > 22000.0 ? 0
                        : limitarS(limitarS(0.30 * m.val("IMP11"), 400.0)
                                + limitarS(0.30 * m.val("IMP12"), 400.0) / m.num("NUM1"), 400.0),
                (d, c, uf) -> uf.base > 31000.0 ? 0
                        : limitarS(0.30 * (d.val("IMP11") + d.val("IMP12") + c.val("IMP11") + c.val("IMP12")), 400.0),
                terminar);
    }

    /**
     * GA4: contribuyentes discapacitados de 65 o mas años que precisan ayuda de terceras personas.
     * 10 por 100 de las cantidades satisfechas a terceros, maximo 600 euros. REQ: marca de los
     * requisitos; IMP: importe satisfecho.
     */
    public static String galiciaGA4(boolean terminar) {
        // Example: 0.10 × 7,000 = 700, capped at 600.
        Individual ind = (m, otro) -> m.marca("REQ") ? limitarS(0.10 * m.val("IMP"), 600.0) : 0;
        return deduccion("GA4", GALICIA, ind, suma(ind), terminar);
    }

    /**
     * GA5: gastos dirigidos al uso de nuevas tecnologias en los hogares. 30 por 100 de las cuotas
     * de alta y de conexion a internet, maximo 100 euros, dividido entre las personas con derecho.
     */
    public static String galiciaGA5(boolean terminar) {
        // Capped before the split. Example: 0.30 × 400 = 120, capped at 100, then divided by NUM1
        // = 2 gives 50.
        Individual ind = (m, otro) -> limitarS(0.30 * m.val("IMP1"), 100.0) / m.num("NUM1");
        return deduccion("GA5", GALICIA, ind, suma(ind), terminar);
    }

    /**
     * GA7: fomento del autoempleo de jovenes menores de 36 años. 300 euros.
     */
    public static String galiciaGA7(boolean terminar) {
        // Age from EDADD, EDADC, EDADH1 or EDADH2. The test is strict, so 36 does not qualify.
        Individual ind = (m, otro) -> (m.marca("DEC") && m.edad < 36) ? 300.0 : 0;
        return deduccion("GA7", GALICIA, ind, suma(ind), terminar);
    }

    /**
     * Calcula el total de deducciones autonomicas de Galicia (T717GA).
     */
    public static String calculosTotalesGalicia() {
        return total("T717GA", "GA", 7);
    }

    // ---------------------------------------------------------------------------------------
    // Madrid (Texto refundido aprobado por Decreto Legislativo 1/2010 de la Comunidad de Madrid)
    // ---------------------------------------------------------------------------------------

    /**
     * M2: adopcion internacional de niños. 600 euros por hijo adoptado; si los hijos conviven con
     * ambos padres y declaran por separado, la mitad cada uno. C01: comunes, C02: del declarante,
     * CONV: convivencia con ambos padres.
     */
    public static String madridM2(boolean terminar) {
        return deduccion("M2", MADRID,
                (m, otro) -> 600.0 * (m.val("C02") + (m.marca("CONV") ? comun(otro, MADRID) : 1.0) * m.val("C01")),
                (d, c, uf) -> 600.0 * (d.val("C01") + d.val("C02") + c.val("C02")),
                terminar);
    }

    /**
     * M4: acogimiento no remunerado de mayores de 65 años o con discapacidad. 900 euros por
     * persona acogida, prorrateados entre los contribuyentes con derecho (NUM1).
     */
    public static String madridM4(boolean terminar) {
        return deduccion("M4", MADRID,
                (m, otro) -> 900.0 * (m.val("C02") / m.num("NUM1") + comun(otro, MADRID) * m.val("C01")),
                (d, c, uf) -> 900.0 * (d.val("C02") / d.num("NUM1") + c.val("C02") / c.num("NUM1") + d.val("C01")),
                terminar);
    }

    /**
     * M6: donativos a fundaciones. 15 por 100 con el limite del 10 por 100 de la base liquidable.
     */
    public static String madridM6(boolean terminar) {
        return deduccion("M6", MADRID,
                (m, otro) -> limitarS(0.15 * m.val("VAL31"), 0.10 * m.baseLiq),
                (d, c, uf) -> limitarS(0.15 * (d.val("VAL31") + c.val("VAL31")), 0.10 * uf.baseLiq),
                terminar);
    }

    /**
     * M7: donativos a entidades sin fines lucrativos de la Comunidad, con la regla de M6: 15 por
     * 100 con el limite del 10 por 100 de la base liquidable.
     */
    public static String madridM7(boolean terminar) {
        return deduccion("M7", MADRID,
                (m, otro) -> limitarS(0.15 * m.val("VAL31"), 0.10 * m.baseLiq),
                (d, c, uf) -> limitarS(0.15 * (d.val("VAL31") + c.val("VAL31")), 0.10 * uf.baseLiq),
                terminar);
    }

    /**
     * M9: incremento de los costes de la financiacion ajena en la inversion de la vivienda
     * habitual. El importe del incremento, con una base maxima de 9.015 euros por contribuyente.
     */
    public static String madridM9(boolean terminar) {
        // The amount itself up to 9,015, with no percentage applied.
        Individual ind = (m, otro) -> limitarS(m.val("VAL31"), 9015.0);
        return deduccion("M9", MADRID, ind, suma(ind), terminar);
    }

    /**
     * M10: fomento del autoempleo de jovenes menores de 35 años. 1.000 euros.
     */
    public static String madridM10(boolean terminar) {
        // The test is strict, so 35 does not qualify.
        Individual ind = (m, otro) -> (m.marca("DEC") && m.edad < 35) ? 1000.0 : 0;
        return deduccion("M10", MADRID, ind, suma(ind), terminar);
    }

    /**
     * M11: inversion en acciones y participaciones de entidades nuevas o de reciente creacion. 20
     * por 100, maximo 4.000 euros por contribuyente.
     */
    public static String madridM11(boolean terminar) {
        Individual ind = porcentaje("VAL31", 0.20, 4000.0);
        return deduccion("M11", MADRID, ind, suma(ind), terminar);
    }

    /**
     * M12: fomento del autoempleo de mujeres y de mayores de 35 años que inician su actividad.
     * 1.000 euros.
     */
    public static String madridM12(boolean terminar) {
        Individual ind = (m, otro) -> m.marca("DEC") ? 1000.0 : 0;
        return deduccion("M12", MADRID, ind, suma(ind), terminar);
    }

    /**
     * M13: inversiones en entidades cotizadas en el Mercado Alternativo Bursatil. 20 por 100,
     * maximo 10.000 euros por contribuyente.
     */
    public static String madridM13(boolean terminar) {
        Individual ind = porcentaje("VAL31", 0.20, 10000.0);
        return deduccion("M13", MADRID, ind, suma(ind), terminar);
    }

    /**
     * Calcula el total de deducciones autonomicas de Madrid (T717M).
     */
    public static String calculosTotalesMadrid() {
        // Adds partidas M1 to M13 of the active return into T717M.
        return total("T717M", "M", 13);
    }

    /**
     * Suma en la declaracion activa las casillas prefijo1 ... prefijoN en la casilla de total.
     */
    private static String total(String casillaTotal, String prefijo, int numero) {
        Declarantes actual = null;
        try {
            actual = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor motor = FuncionesRenta.irDeclaracion(actual);
        double total = 0;
        for (int i = 1; i <= numero; i++) {
            total += CalculosRenta.valor(motor, prefijo + i);
        }
        // Written unrounded, as the double's text.
        motor.establecerPartida(casillaTotal, "" + total);
        return "true";
    }
}
