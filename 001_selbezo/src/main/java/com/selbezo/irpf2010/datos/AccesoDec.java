package com.selbezo.irpf2010.datos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATLogger;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Acceso al almacén local de declaraciones: la tabla DECLARACIONES (una fila por declaración, con
 * su documento XML en DATOS) y la tabla DATOSFISC (datos fiscales incorporados). Las tablas viven
 * en la base de datos local de la aplicación (CloudScape/Red de la carpeta de arranque, o de la
 * carpeta de red en multiusuario) y se crean desde el recurso declaraciones.sql cuando faltan.
 */
public class AccesoDec {

	/** Guion con el esquema de las tablas */
	private static final String GUION = "/com/selbezo/irpf2010/datos/declaraciones.sql";

	/** Columnas con el estado de cada miembro en la aplicación de entidades colaboradoras */
	private static final String[] CAMPOS_ECR = {"DECL_ECR", "CONY_ECR", "HIJO1_ECR", "HIJO2_ECR", "CONJ_ECR"};

	/** Columnas que se leen de cada declaración (en este orden) */
	static final String COLUMNAS = "CLAVE, MODELO, DESCRIPCION, FECHA, DATOS, DECL_ECR, CONY_ECR, HIJO1_ECR, HIJO2_ECR, CONJ_ECR";

	/** Bases de datos cuyas tablas ya se han comprobado en esta ejecución */
	private static final Set<String> comprobadas = new HashSet<>();

	private Connection mConection;

	/**
	 * @return la URL JDBC de la base de datos local
	 */
	static String dameUrl() {
		// Same folder rules as AccesoDatLocal.dameUrl: the network folder is used only in the Ica
		// environment and only when it is not blank.
		String dir = Aplicacion.isEntornoIca() ? Aplicacion.getDirectorioRed() : null;
		if (dir == null || dir.trim().length() == 0) {
			dir = AEATHerramientas.obtenerDirectorioBase(AccesoDec.class);
		}
		if (!dir.endsWith("/") && !dir.endsWith("\\")) dir += File.separator;
		return "jdbc:derby:" + dir + "CloudScape" + File.separator + "Red;create=true";
	}

	/**
	 * Abre la conexión y crea las tablas si faltan.
	 * @return true si hay conexión
	 */
	public boolean conectar() {
		try {
			if (mConection != null && !mConection.isClosed()) return true;
			String url = dameUrl();
			mConection = DriverManager.getConnection(url);
			crearTablasSiFaltan(mConection, url);
			return true;
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("No se puede conectar con el almacén de declaraciones", e);
			mConection = null;
			return false;
		}
	}

	/**
	 * Cierra la conexión.
	 */
	public void desconectar() {
		try {
			if (mConection != null && !mConection.isClosed()) mConection.close();
		} catch (SQLException e) {
			AEATLogger.getLogger().debug(e);
		}
		mConection = null;
	}

	/**
	 * @return la conexión abierta por conectar()
	 */
	public Connection getmConection() {
		return mConection;
	}

	/**
	 * Checked once per URL per run, separately from AccesoDatLocal's record of its own tables.
	 */
	private static synchronized void crearTablasSiFaltan(Connection con, String url) throws Exception {
		if (comprobadas.contains(url)) return;
		boolean existe;
		try (ResultSet rs = con.getMetaData().getTables(null, null, "DECLARACIONES", null)) {
			existe = rs.next();
		}
		if (!existe) {
			String guion;
			try (InputStream is = AccesoDec.class.getResourceAsStream(GUION)) {
				guion = new String(is.readAllBytes(), StandardCharsets.UTF_8);
			}
			// Unlike AccesoDatLocal, the script is split at every semicolon and run without a
			// transaction of its own.
			try (Statement st = con.createStatement()) {
				for (String sentencia : guion.split(";")) {
					StringBuilder sql = new StringBuilder();
					for (String linea : sentencia.split("\\r?\\n")) {
						if (!linea.trim().startsWith("--")) sql.append(linea).append('\n');
					}
					if (sql.toString().trim().length() > 0) st.execute(sql.toString());
				}
			}
		}
		comprobadas.add(url);
	}

	/**
	 * @return todas las declaraciones, la última usada primero, sin sus datos (ver leerFila)
	 */
	public List<Object[]> dameDeclaraciones() throws SQLException {
		// Requires the connection opened by conectar().
		List<Object[]> filas = new ArrayList<>();
		// DATOS is left out and replaced by the VACIA flag, so the list is built without reading
		// any document. Newest use comes first, with ties ordered by key.
		try (Statement st = mConection.createStatement();
				ResultSet rs = st.executeQuery("SELECT " + COLUMNAS.replace("DATOS,", "") + ", CASE WHEN DATOS IS NULL THEN 1 ELSE 0 END AS VACIA"
						+ " FROM DECLARACIONES ORDER BY FECHA DESC, CLAVE")) {
			while (rs.next()) filas.add(leerFila(rs, false));
		}
		return filas;
	}

	/**
	 * @return la declaración con sus datos, o null si no existe
	 */
	public Object[] dameDeclaracion(String clave) throws SQLException {
		try (PreparedStatement ps = mConection.prepareStatement("SELECT " + COLUMNAS + " FROM DECLARACIONES WHERE CLAVE=?")) {
			ps.setString(1, clave);
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() ? leerFila(rs, true) : null;
			}
		}
	}

	/**
	 * Lee una fila: clave, modelo, descripción, fecha (Timestamp), datos (null si no se leen), los
	 * cinco estados ECR y, al final, Boolean.TRUE si la declaración no tiene datos.
	 */
	private static Object[] leerFila(ResultSet rs, boolean conDatos) throws SQLException {
		// The order of COLUMNAS fixes the slots: DATOS is slot 4 and the empty flag is slot 10.
		String[] columnas = COLUMNAS.split(",\\s*");
		Object[] fila = new Object[columnas.length + 1];
		for (int i = 0; i < columnas.length; i++) {
			if (columnas[i].equals("FECHA")) fila[i] = rs.getTimestamp("FECHA");
			else if (!columnas[i].equals("DATOS") || conDatos) fila[i] = rs.getString(columnas[i]);
		}
		// With data, the flag comes from slot 4. Without data, slot 4 stays null and the flag
		// comes from VACIA. A row never given data reads {clave, modelo, descripción, Timestamp,
		// null, five ECR states, TRUE}.
		fila[columnas.length] = Boolean.valueOf(conDatos ? fila[4] == null : rs.getInt("VACIA") == 1);
		return fila;
	}

	/**
	 * Da de alta una declaración sin datos.
	 * @return false si ya existe una con esa clave
	 */
	public boolean insertarDeclaracion(String clave, String modelo, String descripcion) throws SQLException {
		// The lookup comes first, so a taken key returns false. DATOS starts null, so the new row
		// counts as empty.
		if (dameDeclaracion(clave) != null) return false;
		try (PreparedStatement ps = mConection.prepareStatement(
				"INSERT INTO DECLARACIONES (CLAVE, MODELO, DESCRIPCION, FECHA) VALUES (?,?,?,?)")) {
			ps.setString(1, clave);
			ps.setString(2, modelo);
			ps.setString(3, descripcion);
			ps.setTimestamp(4, new Timestamp(System.currentTimeMillis()));
			ps.executeUpdate();
		}
		return true;
	}

	/**
	 * Cambia los datos, el modelo y la descripción de una declaración; los valores null se dejan
	 * como estaban. Con marcarUso, la fecha de último uso pasa a ser la actual.
	 * @return false si la declaración no existe
	 */
	public boolean actualizarDeclaracion(String clave, String datos, String modelo, String descripcion, boolean marcarUso)
			throws SQLException {
		// COALESCE keeps a column when its parameter is null. An empty string is not null and does
		// overwrite. The first parameter is cast to CLOB to match DATOS.
		try (PreparedStatement ps = mConection.prepareStatement("UPDATE DECLARACIONES SET DATOS=COALESCE(CAST(? AS CLOB), DATOS),"
				+ " MODELO=COALESCE(?, MODELO), DESCRIPCION=COALESCE(?, DESCRIPCION), FECHA=COALESCE(?, FECHA) WHERE CLAVE=?")) {
			ps.setString(1, datos);
			ps.setString(2, modelo);
			ps.setString(3, descripcion);
			// A null timestamp leaves the last-use date unchanged.
			ps.setTimestamp(4, marcarUso ? new Timestamp(System.currentTimeMillis()) : null);
			ps.setString(5, clave);
			return ps.executeUpdate() > 0;
		}
	}

	/**
	 * Cambia la clave de una declaración (y la de sus datos fiscales).
	 * @return false si no existe la declaración o ya hay otra con la clave nueva
	 */
	public boolean renombrarDeclaracion(String clave, String nueva) throws SQLException {
		// Also false when the new key equals the old one, since that key already exists.
		if (dameDeclaracion(nueva) != null) return false;
		try (PreparedStatement ps = mConection.prepareStatement("UPDATE DECLARACIONES SET CLAVE=? WHERE CLAVE=?");
				PreparedStatement df = mConection.prepareStatement("UPDATE DATOSFISC SET CLAVE=? WHERE CLAVE=?")) {
			ps.setString(1, nueva);
			ps.setString(2, clave);
			// Fiscal data is renamed only when the declaration row was. The two updates are
			// separate statements.
			if (ps.executeUpdate() == 0) return false;
			df.setString(1, nueva);
			df.setString(2, clave);
			df.executeUpdate();
		}
		return true;
	}

	/**
	 * Copia una declaración (con sus datos fiscales) con otra clave.
	 * @return false si no existe la declaración o ya hay otra con la clave nueva
	 */
	public boolean duplicarDeclaracion(String clave, String nueva) throws SQLException {
		// Also false when the new key equals the old one.
		if (dameDeclaracion(nueva) != null) return false;
		try (PreparedStatement ps = mConection.prepareStatement("INSERT INTO DECLARACIONES (CLAVE, MODELO, DESCRIPCION, FECHA, DATOS)"
				+ " SELECT ?, MODELO, DESCRIPCION, ?, DATOS FROM DECLARACIONES WHERE CLAVE=?");
				PreparedStatement df = mConection.prepareStatement("INSERT INTO DATOSFISC (CLAVE, SUJETO, DATOS_SI, DATOS_NO)"
						+ " SELECT ?, SUJETO, DATOS_SI, DATOS_NO FROM DATOSFISC WHERE CLAVE=?")) {
			ps.setString(1, nueva);
			// The copy gets the current time, so it comes first in dameDeclaraciones.
			ps.setTimestamp(2, new Timestamp(System.currentTimeMillis()));
			ps.setString(3, clave);
			if (ps.executeUpdate() == 0) return false;
			df.setString(1, nueva);
			df.setString(2, clave);
			// Copies every fiscal-data row of the source, or none if it has none.
			df.executeUpdate();
		}
		return true;
	}

	/**
	 * Borra una declaración y sus datos fiscales.
	 * @return false si no existía
	 */
	public boolean borrarDeclaracion(String clave) throws SQLException {
		try (PreparedStatement ps = mConection.prepareStatement("DELETE FROM DECLARACIONES WHERE CLAVE=?");
				PreparedStatement df = mConection.prepareStatement("DELETE FROM DATOSFISC WHERE CLAVE=?")) {
			// Fiscal data is deleted first. The result reflects only the declaration row, so
			// fiscal data is removed even when this returns false.
			df.setString(1, clave);
			df.executeUpdate();
			ps.setString(1, clave);
			return ps.executeUpdate() > 0;
		}
	}

	/**
	 * Guarda el estado de un miembro de la declaración en la aplicación de entidades colaboradoras.
	 * @param campo columna del miembro (DECL_ECR, CONY_ECR, HIJO1_ECR, HIJO2_ECR o CONJ_ECR)
	 */
	public void actualizarDeclaracionesECR(String clave, String campo, String valor) {
		for (String c : CAMPOS_ECR) {
			// The column name enters the SQL text only after it matches one of CAMPOS_ECR. Any
			// other name does nothing.
			if (c.equals(campo)) {
				try (PreparedStatement ps = mConection.prepareStatement("UPDATE DECLARACIONES SET " + c + "=? WHERE CLAVE=?")) {
					ps.setString(1, valor);
					ps.setString(2, clave);
					ps.executeUpdate();
				} catch (SQLException e) {
					// Logged, not thrown.
					AEATLogger.getLogger().fatal("No se pudo actualizar " + c + " de " + clave, e);
				}
			}
		}
	}
}
