package com.selbezo.ProcesadorReglas;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Operaciones aritméticas y comparaciones que usan las reglas, redondeando a los decimales
 * indicados (medio hacia arriba).
 */
public final class Operaciones {

    private Operaciones() {
    }

    /**
     * Compara a con b tras redondear ambos. Operadores: "G" mayor, "H" mayor o igual, "L" menor,
     * "M" menor o igual, "=" igual, "!" distinto. Un operando nulo o no numérico da falso.
     */
    public static Boolean evaluarOperacion(Object a, Object b, String operador, int decimales) {
        // Both operands are rounded to decimales before comparing. With 2 decimals, "1.005" and
        // "1.01" compare equal.
        BigDecimal x = aDecimal(a, decimales);
        BigDecimal y = aDecimal(b, decimales);
        if (x == null || y == null || operador == null)
            return Boolean.FALSE;
        int c = x.compareTo(y);
        // Only the first character counts, so "GT" acts as "G", and '>' and '<' are aliases.
        // operador must not be blank.
        switch (operador.trim().toUpperCase().charAt(0)) {
            case 'G': case '>': return Boolean.valueOf(c > 0);
            case 'H': return Boolean.valueOf(c >= 0);
            case 'L': case '<': return Boolean.valueOf(c < 0);
            case 'M': return Boolean.valueOf(c <= 0);
            case '=': return Boolean.valueOf(c == 0);
            case '!': return Boolean.valueOf(c != 0);
            default: return Boolean.FALSE;
        }
    }

    /**
     * Operands are taken at full precision (decimales -1), so a null operand counts as 0, and only
     * the result is rounded. Example: 0.1 + 0.2 with 2 decimals gives 0.3.
     */
    public static Double realizarSumaDobles(Double a, Double b, int decimales) {
        return redondea(aDecimal(a, -1).add(aDecimal(b, -1)), decimales);
    }

    public static Double realizarRestaDobles(Double a, Double b, int decimales) {
        return redondea(aDecimal(a, -1).subtract(aDecimal(b, -1)), decimales);
    }

    public static Double realizarMultiplicacionDobles(Double a, Double b, int decimales) {
        return redondea(aDecimal(a, -1).multiply(aDecimal(b, -1)), decimales);
    }

    private static Double redondea(BigDecimal valor, int decimales) {
        return Double.valueOf(valor.setScale(decimales, RoundingMode.HALF_UP).doubleValue());
    }

    /** Valor numérico de un Number o de un texto; null = 0 en las sumas, nulo en las comparaciones. */
    private static BigDecimal aDecimal(Object o, int decimales) {
        BigDecimal d;
        try {
            if (o == null)
                return decimales < 0 ? BigDecimal.ZERO : null;
            d = new BigDecimal(o.toString().trim());
        } catch (NumberFormatException e) {
            return decimales < 0 ? BigDecimal.ZERO : null;
        }
        return decimales < 0 ? d : d.setScale(decimales, RoundingMode.HALF_UP);
    }
}
