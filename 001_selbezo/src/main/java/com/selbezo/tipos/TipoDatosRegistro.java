/*
 * Immutable holder for one table-record entry: a name, a value, a state and a data-type label, all
 * set once in the constructor and only read back through getters. Nothing here checks them, so any
 * of them may be null.
 */
package com.selbezo.tipos;

/**
 * Una partida de un registro de tabla: nombre, valor, estado y tipo de dato.
 */
public class TipoDatosRegistro {

    private final String nombreEntrada;
    /**
     * Value and state are plain Object, so callers must cast them themselves.
     */
    private final Object valor;
    private final Object estado;
    private final String tipoDato;

    public TipoDatosRegistro(String nombreEntrada, Object valor, Object estado, String tipoDato) {
        this.nombreEntrada = nombreEntrada;
        this.valor = valor;
        this.estado = estado;
        this.tipoDato = tipoDato;
    }

    public String getNombreEntrada() {
        return nombreEntrada;
    }

    public Object getValor() {
        return valor;
    }

    public Object getEstado() {
        return estado;
    }

    public String getTipoDato() {
        return tipoDato;
    }
}
