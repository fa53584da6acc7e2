package com.selbezo.Configuracion;

import java.util.ArrayList;
import java.util.List;

/**
 * Relación de una tabla del motor con las tablas que cuelgan de sus registros.
 */
public class RegRelacionada {

    private final String idTabla;
    private final List<String> tablaRelacionada = new ArrayList<String>();

    public RegRelacionada(String idTabla) {
        this.idTabla = idTabla;
    }

    public String getIdTabla() {
        return idTabla;
    }

    /** Tablas hijas (rutas completas) de la tabla. */
    public List<String> getTablaRelacionada() {
        // Live list: GestorConfiguracion adds each child here, in declaration order, when the
        // child table is declared.
        return tablaRelacionada;
    }
}
