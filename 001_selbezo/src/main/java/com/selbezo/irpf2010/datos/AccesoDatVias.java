package com.selbezo.irpf2010.datos;

import com.selbezo.componentes.AEATLogger;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Acceso a las tablas de vías y territorios (provincias, países) de la base de datos local.
 */
public class AccesoDatVias extends AccesoDatLocal {

	/**
	 * Devuelve un campo de la fila cuya clave coincide con la indicada.
	 * @param tabla tabla a consultar
	 * @param clave valor de la clave buscada
	 * @param campoClave columna de la clave
	 * @param campo columna cuyo valor se devuelve
	 * @return el valor del campo, o "" si no hay fila con esa clave
	 */
	public String dameCampo(String tabla, String clave, String campoClave, String campo) {
		// Returns "" when there is no connection, no matching row, a null value or an error.
		String valor = "";
		if (!conectar()) {
			return valor;
		}
		try (PreparedStatement ps = dameConexion().prepareStatement(
				"SELECT " + campo + " FROM " + tabla + " WHERE " + campoClave + " = ?")) {
			// Only the key is bound. It is trimmed, and a null key is searched as "". The
			// connection stays open for the next call to reuse.
			ps.setString(1, clave == null ? "" : clave.trim());
			try (ResultSet rs = ps.executeQuery()) {
				if (rs.next() && rs.getString(1) != null) {
					valor = rs.getString(1).trim();
				}
			}
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("Error al leer " + campo + " de " + tabla, e);
		}
		return valor;
	}
}
