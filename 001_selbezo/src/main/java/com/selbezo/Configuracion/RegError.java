/*
 * Holds one message raised by a rule: its code, text, type letter, field and a map of extra
 * properties. A clone gets its own property map, so properties set on the copy leave the source
 * untouched, though the values themselves stay shared.
 */
package com.selbezo.Configuracion;

import java.util.HashMap;
import java.util.Map;

/**
 * Error, aviso o nota que levanta una regla. El mensaje tiene la forma "codigo#texto", con el texto
 * tomado del fichero de mensajes.
 */
public class RegError implements Cloneable {

    private String idError;
    private String msg;
    private String tipoError;
    private String campoError;
    private Map<String, Object> propiedades = new HashMap<String, Object>();

    public RegError(String idError, String msg, String tipoError, String campoError) {
        this.idError = idError;
        this.msg = msg;
        this.tipoError = tipoError;
        this.campoError = campoError;
    }

    public String getIdError() {
        return idError;
    }

    public String getMsg() {
        return msg;
    }

    /** "E" error, "W" aviso, "I" información. */
    public String getTipoError() {
        return tipoError;
    }

    public String getCampoError() {
        return campoError;
    }

    public void setCampoError(String campoError) {
        this.campoError = campoError;
    }

    public Object getPropiedad(String nombre) {
        return propiedades.get(nombre);
    }

    public void setPropiedad(String nombre, Object valor) {
        propiedades.put(nombre, valor);
    }

    @Override
    public Object clone() {
        try {
            RegError copia = (RegError) super.clone();
            // super.clone() copies fields shallowly; without a new map, copy and original would
            // share one propiedades instance.
            copia.propiedades = new HashMap<String, Object>(propiedades);
            return copia;
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so Object.clone does not throw here.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        // Gives type, code and field separated by spaces; a null field prints as "null".
        return tipoError + " " + idError + " " + campoError;
    }
}
