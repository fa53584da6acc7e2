package com.selbezo.irpf2010.datos;

/**
 * Acceso a las tablas de módulos de la estimación objetiva (apartado E) de la base de datos
 * local: signos, índices y módulos por epígrafe del IAE (IRPFMOD).
 */
public class AccesoModulos extends AccesoDatLocal {
}
