package com.selbezo.ProcesadorReglas;

import com.selbezo.Utilidades.FuncionesUtiles;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IValidador;
import com.selbezo.motorreglas.Motor.MotorReglas;

/**
 * Procesador de funciones del motor: resuelve las funciones propias (setst, error, dameTipoNif,
 * abs, nifvalido y comprobarRegistroConDiscriminante) y pasa cualquier otra al validador de la
 * aplicación (FuncionesRenta), que a su vez pasa las que no conoce a su validador de la declaración.
 */
public class ProcesadorFunciones implements IValidador {

    private final MotorReglas motor;
    private final IValidador validador;

    /**
     * A validator that does not implement IValidador is dropped with an error message. Then only
     * the built-in functions work, and any other name returns null.
     */
    public ProcesadorFunciones(MotorReglas motor, Object validador) {
        this.motor = motor;
        this.validador = validador instanceof IValidador ? (IValidador) validador : null;
        if (this.validador != null)
            this.validador.constructor(motor);
        else
            FuncionesUtiles.muestraError("Motor sin validador de funciones");
    }

    public void constructor(IMotor m) {
        if (validador != null)
            validador.constructor(m);
    }

    public Object ejecutarFuncion(String nombre, Object[] p) {
        // Names match ignoring case, and the built-ins take precedence over validator functions of
        // the same name.
        if (nombre.equalsIgnoreCase("setst")) {
            // una partida o varias separadas por ';'
            boolean habilitada = Boolean.parseBoolean(String.valueOf(p[1]));
            for (String partida : texto(p, 0).split(";"))
                if (partida.trim().length() > 0)
                    motor.establecerEstado(partida.trim(), habilitada);
            return Boolean.TRUE;
        } else if (nombre.equalsIgnoreCase("error")) {
            return Boolean.valueOf(motor.error(texto(p, 0), texto(p, 1), texto(p, 2)));
        } else if (nombre.equalsIgnoreCase("dameTipoNif")) {
            return Integer.valueOf(dameTipoNif(texto(p, 0)));
        } else if (nombre.equalsIgnoreCase("abs")) {
            // p[0] must be a Number; the result is always a Double.
            return Double.valueOf(Math.abs(((Number) p[0]).doubleValue()));
        } else if (nombre.equalsIgnoreCase("nifvalido")) {
            return Boolean.valueOf(nifValido(texto(p, 0)));
        } else if (nombre.equalsIgnoreCase("comprobarRegistroConDiscriminante")) {
            return Boolean.valueOf(motor.comprobarGrupo(texto(p, 0)));
        }
        return validador == null ? null : validador.ejecutarFuncion(nombre, p);
    }

    private static String texto(Object[] p, int i) {
        // Missing, out-of-range or null arguments read as empty text.
        return p == null || p.length <= i || p[i] == null ? "" : p[i].toString();
    }

    /** Cierto si el NIF sólo tiene letras mayúsculas y dígitos y no pasa de 9 caracteres. */
    static boolean nifValido(String nif) {
        String n = nif.trim();
        if (n.length() == 0 || n.length() > 9)
            return false;
        for (char c : n.toCharArray())
            if (!((c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z')))
                return false;
        return true;
    }

    /**
     * Tipo del NIF (ajustado a 9 caracteres) según su primer carácter: 1 a 7 personas físicas
     * (1 DNI, 2-4 K L M, 5-7 extranjeros X Y Z), 20 en adelante personas jurídicas y entidades
     * (A B C D E F G H J N P Q R S U V W), 0 si no tiene forma de NIF.
     */
    static int dameTipoNif(String nif) {
        // Examples: "12345678Z" gives 1, "X1234567L" gives 5 (index 3 in KLMXYZ) and "B1234567X"
        // gives 21. Outside the DNI form only the seven middle characters must be digits, and the
        // last character may be a letter or a digit.
        String n = nif.trim().toUpperCase();
        if (n.length() != 9 || !nifValido(n))
            return 0;
        char c = n.charAt(0);
        char u = n.charAt(8);
        if (Character.isDigit(c))
            return Character.isLetter(u) && FuncionesUtiles.esNumerico(n.substring(0, 8)) ? 1 : 0;
        int fisica = "KLMXYZ".indexOf(c);
        if (fisica >= 0)
            return FuncionesUtiles.esNumerico(n.substring(1, 8)) ? 2 + fisica : 0;
        int juridica = "ABCDEFGHJNPQRSUVW".indexOf(c);
        if (juridica >= 0)
            return FuncionesUtiles.esNumerico(n.substring(1, 8)) ? 20 + juridica : 0;
        return 0;
    }
}
