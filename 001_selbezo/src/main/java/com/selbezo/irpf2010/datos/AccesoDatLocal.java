package com.selbezo.irpf2010.datos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATLogger;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Acceso a las tablas locales de referencia (listas y campos del fichero de datos fiscales,
 * comunidades autónomas, tipos de uso, claves de inversiones, métodos de integración...).
 * Las tablas viven en la base de datos local de la aplicación (CloudScape/Red de la carpeta de
 * arranque, o de la carpeta de red en multiusuario) y se crean desde el recurso local.sql la
 * primera vez que faltan.
 */
public class AccesoDatLocal {

	/** Guion con el esquema y las filas de las tablas de referencia */
	private static final String GUION = "/com/selbezo/irpf2010/datos/local.sql";

	/** Tabla cuya existencia indica que el guion ya se ha ejecutado */
	private static final String TABLA_TESTIGO = "DFLISTASE";

	/** Bases de datos cuyas tablas de referencia ya se han comprobado en esta ejecución */
	private static final java.util.Set<String> comprobadas = new java.util.HashSet<String>();

	/** Conexión abierta por conectar() */
	private Connection mConexion;

	/** Sentencia de la última consulta de dameTabla */
	private Statement mSentencia;

	/**
	 * @return la URL JDBC de la base de datos local de la aplicación
	 */
	static String dameUrl() {
		// The network folder is used only in the Ica environment and only when it is not blank.
		// Otherwise the startup folder is used.
		String dir = null;
		if (Aplicacion.isEntornoIca()) {
			dir = Aplicacion.getDirectorioRed();
		}
		if (dir == null || dir.trim().length() == 0) {
			dir = AEATHerramientas.obtenerDirectorioBase(AccesoDatLocal.class);
		}
		if (!dir.endsWith("/") && !dir.endsWith("\\")) {
			dir += File.separator;
		}
		// create=true makes Derby create the database when it is missing. On Windows, folder
		// C:\app gives jdbc:derby:C:\app\CloudScape\Red;create=true.
		return "jdbc:derby:" + dir + "CloudScape" + File.separator + "Red;create=true";
	}

	/**
	 * Abre la conexión con la base de datos local; si ya estaba abierta la reutiliza.
	 * @return true si hay conexión
	 */
	public boolean conectar() {
		try {
			// An open connection is reused, so repeated calls do not open new ones.
			if (mConexion != null && !mConexion.isClosed()) {
				return true;
			}
			String url = dameUrl();
			mConexion = DriverManager.getConnection(url);
			crearTablasSiFaltan(mConexion, url);
			return true;
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("No se puede conectar con la base de datos local", e);
			// Left null so the next call tries again.
			mConexion = null;
			return false;
		}
	}

	/**
	 * Cierra la conexión (y la última consulta) si está abierta.
	 */
	public void desconectar() {
		try {
			if (mSentencia != null) {
				mSentencia.close();
			}
			if (mConexion != null && !mConexion.isClosed()) {
				mConexion.close();
			}
		} catch (SQLException e) {
			AEATLogger.getLogger().debug(e);
		}
		// The fields are cleared even if closing failed.
		mSentencia = null;
		mConexion = null;
	}

	/**
	 * @return la conexión abierta por conectar()
	 */
	protected Connection dameConexion() {
		return mConexion;
	}

	/**
	 * @return una sentencia desplazable de solo lectura sobre la conexión abierta
	 */
	public Statement dameStatement() throws SQLException {
		return mConexion.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
	}

	/**
	 * Consulta todas las columnas de una tabla.
	 * @param tabla nombre de la tabla
	 * @param condiciones condición WHERE (vacía para todas las filas)
	 * @param orden cláusula ORDER BY (vacía para el orden natural)
	 * @return las filas
	 */
	public ResultSet dameTabla(String tabla, String condiciones, String orden) throws SQLException {
		String sql = "SELECT * FROM " + tabla;
		if (condiciones != null && condiciones.trim().length() > 0) {
			sql += " WHERE " + condiciones;
		}
		if (orden != null && orden.trim().length() > 0) {
			sql += " ORDER BY " + orden;
		}
		// Closing the previous statement also closes its result set: only the last result of
		// dameTabla stays usable.
		if (mSentencia != null) {
			mSentencia.close();
		}
		mSentencia = dameStatement();
		return mSentencia.executeQuery(sql);
	}

	/**
	 * Crea las tablas de referencia desde el guion local.sql si aún no existen.
	 */
	private static synchronized void crearTablasSiFaltan(Connection con, String url) throws Exception {
		// Checked once per database URL per run. A failed attempt is not recorded, so it is
		// retried on the next connection.
		if (comprobadas.contains(url)) {
			return;
		}
		DatabaseMetaData md = con.getMetaData();
		boolean existe;
		// Derby stores unquoted names in upper case, so the witness table is looked up in upper
		// case.
		try (ResultSet rs = md.getTables(null, null, TABLA_TESTIGO, null)) {
			existe = rs.next();
		}
		if (!existe) {
			String guion;
			try (InputStream is = AccesoDatLocal.class.getResourceAsStream(GUION)) {
				// A missing resource gives a null stream. The resulting exception reaches
				// conectar(), which reports no connection.
				guion = new String(is.readAllBytes(), StandardCharsets.UTF_8);
			}
			boolean auto = con.getAutoCommit();
			// The whole script runs in one transaction. A failure rolls it all back, so the
			// witness table only appears once every statement has run.
			con.setAutoCommit(false);
			try (Statement st = con.createStatement()) {
				// The split happens only at a semicolon that ends a line, trailing spaces allowed.
				// A semicolon inside a line stays in its statement.
				for (String sentencia : guion.split(";\\s*(\\r?\\n|$)")) {
					String sql = quitarComentarios(sentencia).trim();
					if (sql.length() > 0) {
						st.execute(sql);
					}
				}
				con.commit();
			} catch (SQLException e) {
				con.rollback();
				throw e;
			} finally {
				con.setAutoCommit(auto);
			}
		}
		comprobadas.add(url);
	}

	/** Quita las líneas de comentario (--) de una sentencia del guion. */
	private static String quitarComentarios(String sentencia) {
		StringBuilder sb = new StringBuilder();
		for (String linea : sentencia.split("\\r?\\n")) {
			// Only whole-line comments are dropped. A comment after code on the same line is kept.
			if (!linea.trim().startsWith("--")) {
				sb.append(linea).append('\n');
			}
		}
		return sb.toString();
	}
}
