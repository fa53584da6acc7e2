package com.selbezo.irpf2010.motor;

/**
 * Fecha descompuesta en día, mes y año, con la indicación de si el texto del que procede tenía
 * forma de fecha (DDMMAAAA, con o sin barras).
 */
public record Fecha(int dia, int mes, int anno, boolean valida) {
}
