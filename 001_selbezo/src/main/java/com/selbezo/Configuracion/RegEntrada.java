package com.selbezo.Configuracion;

import java.util.ArrayList;
import java.util.List;

/**
 * Definición de una partida del motor: tabla a la que pertenece, tipo de dato, valor por defecto,
 * reglas que se disparan cuando cambia y ventana que lanza (si es una partida lanzadora).
 */
public class RegEntrada {

    private final String idEntrada;
    private final String idTabla;
    private final String tipoDato;
    private final String valorDefecto;
    private final List<Integer> reglas = new ArrayList<Integer>();
    /**
     * Stays empty until lanzadores.properties names this entry.
     */
    private String lanzaVentana = "";

    public RegEntrada(String idEntrada, String idTabla, String tipoDato, String valorDefecto) {
        this.idEntrada = idEntrada;
        this.idTabla = idTabla;
        this.tipoDato = tipoDato;
        this.valorDefecto = valorDefecto;
    }

    public String getIdEntrada() {
        return idEntrada;
    }

    /** Tabla a la que pertenece la partida ("IRPF2010" o la ruta de una tabla repetitiva). */
    public String getIdTabla() {
        return idTabla;
    }

    /** "Entero", "Doble", "CadNum", "CadNum2", "Cadena" o "Logico". */
    public String getTipoDato() {
        return tipoDato;
    }

    public String getValorDefecto() {
        return valorDefecto;
    }

    /** Cierto si el valor es el que la partida tiene por defecto (o vacío, que equivale a él). */
    public boolean esValorPorDefecto(String valor) {
        // A null or blank value counts as the default. For Entero and Doble the comparison is
        // numeric, so "0", "0.0" and "0.00" all equal the default "0.0"; an unparsable value gives
        // false. Other types must match the trimmed text exactly, case included.
        if (valor == null || valor.trim().length() == 0)
            return true;
        if (valor.trim().equals(valorDefecto))
            return true;
        if (tipoDato.equals("Entero") || tipoDato.equals("Doble")) {
            try {
                return Double.parseDouble(valor.trim()) == Double.parseDouble(valorDefecto);
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return false;
    }

    /** Números de las reglas que cuelgan de la partida, en orden de ejecución. */
    public List<Integer> getReglas() {
        // This is the live list; GestorConfiguracion fills it after construction.
        return reglas;
    }

    /** Clase (nombre completo) de la ventana que abre la partida, o "" si no abre ninguna. */
    public String getLanzaVentana() {
        return lanzaVentana;
    }

    public void setLanzaVentana(String lanzaVentana) {
        this.lanzaVentana = lanzaVentana;
    }
}
