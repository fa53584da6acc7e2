package com.selbezo.irpf2010.df;

import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.motor.CalculosA;
import com.selbezo.irpf2010.motor.CalculosAnxA1;
import com.selbezo.irpf2010.motor.CalculosAnxBP1;
import com.selbezo.irpf2010.motor.CalculosAnxBP2;
import com.selbezo.irpf2010.motor.CalculosAnxBP3;
import com.selbezo.irpf2010.motor.CalculosAnxBP4;
import com.selbezo.irpf2010.motor.CalculosB;
import com.selbezo.irpf2010.motor.CalculosC;
import com.selbezo.irpf2010.motor.CalculosG1;
import com.selbezo.irpf2010.motor.CalculosG2;
import com.selbezo.irpf2010.motor.CalculosI;
import com.selbezo.irpf2010.motor.CalculosRenta;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import com.selbezo.motorreglas.Motor.IMotor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.swing.table.DefaultTableModel;

/**
 * Traslada a la declaración las filas marcadas de cada tabla del fichero de datos fiscales.
 * Cada método recibe el modelo de la tabla (columna 0 = marca de traslado) y, cuando la tabla
 * muestra descripciones, los códigos originales del fichero. Escribe en la declaración que tenga
 * seleccionada el motor (la del miembro que se está tratando), salvo los datos personales, que
 * viven en la declaración del declarante.
 * Devuelve 0 si el traslado es correcto y -1 si falla.
 */
public final class Trasladar {

	/** Miembro que se trata: 0 declarante, 1 cónyuge, 2 hijo 1, 3 hijo 2 */
	private int mDeclaranteActual = 0;

	private final FuncionesDF funcionesDF = new FuncionesDF();

	/** Registros de los pagadores de trabajo trasladados, por NIF */
	private final Map<String, Long> mPagadores = new HashMap<String, Long>();

	private final TraduccionesFicheroTabla tft = new TraduccionesFicheroTabla();

	private static final String TRABAJO = "DLGTRABAJO/DATO";
	private static final String DIVIDENDOS = "B_B13/DATO";
	private static final String INMUEBLES = "INMUEBLES/DATO";

	/** Partidas de los gastos del trabajo, por clave (1 a 7) */
	private static final String[] GASTOS_TRABAJO = { "GSS", "GGPPD", "GGRE", "GGCA", "GCS", "GCC", "GDJ" };

	public void setDeclaranteActual(int declarante) {
		mDeclaranteActual = declarante;
	}

	/** @return el motor en la declaración seleccionada */
	private IMotor motor() {
		return AEATGestorConMotor.dameMotorGeneral();
	}

	/** @return el texto de la celda, sin blancos; "" si está vacía */
	private String celda(DefaultTableModel modelo, int fila, int columna) {
		// Columns beyond the model read as "", so a narrower table never throws.
		if (columna >= modelo.getColumnCount()) {
			return "";
		}
		return funcionesDF.comprobarVacioCadena(modelo, fila, columna).trim();
	}

	/** @return true si la fila está marcada para trasladar */
	private boolean marcada(DefaultTableModel modelo, int fila) {
		return funcionesDF.estaMarcado(modelo, fila);
	}

	/** Pasa un importe de la tabla (1.234,56) al formato del motor (1234.56). */
	private String importe(String valor) {
		// Dots are always taken as thousands separators. "1.234,56" gives "1234.56", "1000" gives
		// "1000.0", and a blank gives "0". A non-numeric value throws NumberFormatException, which
		// num catches and trasladarRTA does not.
		String v = valor.replaceAll("\\.", "").replace(',', '.').trim();
		return v.length() == 0 ? "0" : String.valueOf(Double.parseDouble(v));
	}

	/** Fecha de la tabla, tal como la guardan las páginas y la leen las validaciones (dd/mm/aaaa). */
	private String fecha(String valor) {
		return valor.trim();
	}

	/**
	 * Escribe la casilla de la ventana del registro (sufijo DLG) y, como las páginas, copia lo que
	 * queda en ella a la partida que leen los cálculos.
	 */
	private void conDLG(IMotor m, String partida, String valor) {
		// The second write copies what the DLG partida holds after being set, rather than the raw
		// argument.
		m.partidaModificada(partida + "DLG", valor);
		m.partidaModificada(partida, m.obtenerPartidaString(partida + "DLG"));
	}

	/** Pasa a la declaración del declarante y devuelve la que estaba seleccionada. */
	private Declarantes aDeclarante() {
		Declarantes actual = null;
		try {
			// If the current declaration cannot be read, null is returned and volver leaves the
			// declarant selected.
			actual = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().debug(e);
		}
		FuncionesRenta.irDeclaracion(Declarantes.Declarante);
		return actual;
	}

	/** Vuelve a la declaración que estaba seleccionada. */
	private void volver(Declarantes anterior) {
		if (anterior != null) {
			FuncionesRenta.irDeclaracion(anterior);
		}
	}

	/**
	 * Datos identificativos: NIF y nombre (columnas 6 a 8, troceado por el usuario) del miembro
	 * indicado por la letra (D, C, H1, H2).
	 */
	public int trasladarDI(DefaultTableModel modelo, String letra) {
		// Only row 0 is read, and its mark is not checked.
		if (modelo.getRowCount() == 0) {
			return -1;
		}
		String nif = celda(modelo, 0, 1);
		String nombre = celda(modelo, 0, 6);
		String ape1 = celda(modelo, 0, 7);
		String ape2 = celda(modelo, 0, 8);
		Declarantes anterior = aDeclarante();
		try {
			IMotor m = motor();
			// Children (H1, H2) go to the name-dialog partidas. D and C go to the personal data.
			if (letra.startsWith("H")) {
				m.partidaModificada("NIFDLGNOMH_" + letra, nif);
				m.partidaModificada("NOMDLGNOMH_" + letra, nombre);
				m.partidaModificada("APE1DLGNOMH_" + letra, ape1);
				m.partidaModificada("APE2DLGNOMH_" + letra, ape2);
			} else {
				m.partidaModificada("DPNIF_" + letra, nif);
				m.partidaModificada("DPNOM_" + letra, nombre);
				m.partidaModificada("DPAPE1_" + letra, ape1);
				m.partidaModificada("DPAPE2_" + letra, ape2);
			}
		} finally {
			volver(anterior);
		}
		return 0;
	}

	/**
	 * Datos generales: estado civil (1 soltero, 2 casado, 3 viudo, 4 y 5 separado o divorciado)
	 * y cónyuge no residente.
	 */
	public int trasladarDG(DefaultTableModel modelo, String[] datos) {
		if (datos == null || !marcada(modelo, 0)) {
			return -1;
		}
		Declarantes anterior = aDeclarante();
		try {
			IMotor m = motor();
			String estado = datos[0].trim();
			// All four flags are written, so codes 1 to 5 leave exactly one of them true and any
			// other code clears all four.
			m.partidaModificada("SOLTERO", "1".equals(estado));
			m.partidaModificada("CASADO", "2".equals(estado));
			m.partidaModificada("VIUDO", "3".equals(estado));
			m.partidaModificada("SEPARADO", "4".equals(estado) || "5".equals(estado));
			// NORESIDENTE is only touched when the status is married, so otherwise its previous
			// value stays.
			if ("2".equals(estado)) {
				m.partidaModificada("NORESIDENTE", "S".equalsIgnoreCase(datos[1].trim()));
			}
		} finally {
			volver(anterior);
		}
		return 0;
	}

	/**
	 * Titulares: datos personales del declarante (T01) y del cónyuge (T02, C01). Sin datos
	 * personales válidos solo se traslada el declarante.
	 */
	public int trasladarTI(DefaultTableModel modelo, boolean dfpOk, String[][] datos) {
		if (datos == null) {
			return -1;
		}
		Declarantes anterior = aDeclarante();
		try {
			IMotor m = motor();
			// The loop stops at whichever is shorter, the table or datos.
			for (int i = 0; i < modelo.getRowCount() && i < datos.length; i++) {
				if (!marcada(modelo, i)) {
					continue;
				}
				String tipo = datos[i][0];
				String letra;
				if ("T01".equalsIgnoreCase(tipo)) {
					letra = "D";
				} else if (dfpOk && ("T02".equalsIgnoreCase(tipo) || "C01".equalsIgnoreCase(tipo))) {
					letra = "C";
				} else {
					continue;
				}
				m.partidaModificada("DPNIF_" + letra, celda(modelo, i, 3));
				String nombre = celda(modelo, i, 14);
				// An empty split name keeps the name already in the declaration.
				if (nombre.length() > 0) {
					m.partidaModificada("DPNOM_" + letra, nombre);
					m.partidaModificada("DPAPE1_" + letra, celda(modelo, i, 15));
					m.partidaModificada("DPAPE2_" + letra, celda(modelo, i, 16));
				}
				m.partidaModificada("DPFNAC_" + letra, fecha(celda(modelo, i, 6)));
				m.partidaModificada("DPGMIN_" + letra, datos[i][1]);
				String sexo = datos[i][2];
				m.partidaModificada("HOMBRE_" + letra, "H".equalsIgnoreCase(sexo) || "V".equalsIgnoreCase(sexo));
				m.partidaModificada("MUJER_" + letra, "M".equalsIgnoreCase(sexo));
				if (datos[i][3].length() > 0) {
					// parseInt normalises, so "07" becomes "7". A non-numeric value throws after
					// earlier rows are written, and the finally block still restores the
					// declaration.
					m.partidaModificada("CAC_" + letra, String.valueOf(Integer.parseInt(datos[i][3])));
				}
			}
		} finally {
			volver(anterior);
		}
		return 0;
	}

	/**
	 * Descendientes: un registro de DESCENDIENTES/HIJO por fila marcada, con el nombre troceado
	 * (columnas 16 a 18) y los códigos del fichero.
	 */
	public int trasladarDE(DefaultTableModel modelo, String[][] datos) {
		if (datos == null) {
			return -1;
		}
		Declarantes anterior = aDeclarante();
		try {
			IMotor m = motor();
			for (int i = 0; i < modelo.getRowCount() && i < datos.length; i++) {
				if (!marcada(modelo, i)) {
					continue;
				}
				// The partidas below are written after the record is added, so that they fill the
				// new descendant.
				m.anniadirRegistro("DESCENDIENTES/HIJO");
				String nif = funcionesDF.comprobarVacioNIF(celda(modelo, i, 3));
				m.partidaModificada("NIFH", nif);
				m.partidaModificada("NIFDLG", nif);
				m.partidaModificada("NOMH", celda(modelo, i, 16));
				m.partidaModificada("NOMDLG", celda(modelo, i, 16));
				m.partidaModificada("APE1DLG", celda(modelo, i, 17));
				m.partidaModificada("APE2DLG", celda(modelo, i, 18));
				conDLG(m, "FNAC", fecha(celda(modelo, i, 6)));
				conDLG(m, "FADOP", fecha(celda(modelo, i, 7)));
				conDLG(m, "MINUS", datos[i][1]);
				conDLG(m, "VINCU", datos[i][2]);
				conDLG(m, "OTRS", datos[i][3]);
				m.partidaModificada("BFALLH", false);
			}
		} finally {
			volver(anterior);
		}
		return 0;
	}

	/**
	 * Ascendientes: un registro de ASCENDIENTES/ASCENDIENTE por fila marcada.
	 */
	public int trasladarAS(DefaultTableModel modelo, String[][] datos) {
		if (datos == null) {
			return -1;
		}
		Declarantes anterior = aDeclarante();
		try {
			IMotor m = motor();
			for (int i = 0; i < modelo.getRowCount() && i < datos.length; i++) {
				if (!marcada(modelo, i)) {
					continue;
				}
				m.anniadirRegistro("ASCENDIENTES/ASCENDIENTE");
				conDLG(m, "DNIAS", funcionesDF.comprobarVacioNIF(celda(modelo, i, 3)));
				conDLG(m, "APENAS", celda(modelo, i, 4));
				m.partidaModificada("APE1ASCDLG", celda(modelo, i, 10));
				m.partidaModificada("APE2ASCDLG", celda(modelo, i, 11));
				conDLG(m, "ANOAS", fecha(celda(modelo, i, 8)));
				conDLG(m, "PCTMINAS", datos[i][1]);
				conDLG(m, "VINAS", datos[i][2]);
				conDLG(m, "CONVAS", datos[i][3]);
			}
		} finally {
			volver(anterior);
		}
		return 0;
	}

	/**
	 * Domicilio fiscal en España: a los campos del diálogo de domicilio del miembro tratado (la
	 * copia al domicilio de la declaración la hace el final del proceso).
	 */
	public int trasladarDOM(DefaultTableModel modelo) {
		if (modelo.getRowCount() == 0 || !marcada(modelo, 0)) {
			return -1;
		}
		// No switch of declaration here. The address goes to the member currently selected.
		IMotor m = motor();
		m.partidaModificada("NAC_D", true);
		m.partidaModificada("EXT_D", false);
		m.partidaModificada("ZVIAPDLG_D", celda(modelo, 0, 4));
		m.partidaModificada("CALLEDLG_D", celda(modelo, 0, 5));
		m.partidaModificada("ZTIPNUMDLG_D", celda(modelo, 0, 6));
		m.partidaModificada("ZNUMDLG_D", celda(modelo, 0, 7));
		m.partidaModificada("ZCALNUMDLG_D", celda(modelo, 0, 8));
		m.partidaModificada("ZBLOQUEDLG_D", celda(modelo, 0, 9));
		m.partidaModificada("ZPORTDLG_D", celda(modelo, 0, 10));
		m.partidaModificada("ZESDLG_D", celda(modelo, 0, 11));
		m.partidaModificada("ZPIDLG_D", celda(modelo, 0, 12));
		m.partidaModificada("ZPRTDLG_D", celda(modelo, 0, 13));
		m.partidaModificada("ZCOMPDOMDLG_D", celda(modelo, 0, 14));
		m.partidaModificada("ZPOBLADLG_D", celda(modelo, 0, 15));
		m.partidaModificada("ZCODPDLG_D", celda(modelo, 0, 16));
		m.partidaModificada("ZMUNIDLG_D", celda(modelo, 0, 17));
		m.partidaModificada("ZTELEDLG_D", celda(modelo, 0, 19));
		m.partidaModificada("ZPROVDLG_D", funcionesDF.dameProvinciaNombreOK(celda(modelo, 0, 20)));
		// The mobile is written only for the declarant, and only when present.
		if (mDeclaranteActual == 0 && celda(modelo, 0, 18).length() > 0) {
			m.partidaModificada("MOVIL_D", celda(modelo, 0, 18));
		}
		return 0;
	}

	/**
	 * Domicilio en el extranjero: el registro DEX tiene el diseño del domicilio; la vía y la
	 * localidad van a las líneas del domicilio extranjero y la columna de provincia trae el
	 * código del país.
	 */
	public int trasladarDEX(DefaultTableModel modelo) {
		if (modelo.getRowCount() == 0 || !marcada(modelo, 0)) {
			return -1;
		}
		IMotor m = motor();
		m.partidaModificada("NAC_D", false);
		m.partidaModificada("EXT_D", true);
		// Street type, street and number are joined and trimmed. For example, "CALLE", "MAYOR", ""
		// gives "CALLE MAYOR".
		m.partidaModificada("ZDOM1EDLG_D", (celda(modelo, 0, 4) + " " + celda(modelo, 0, 5) + " "
				+ celda(modelo, 0, 7)).trim());
		m.partidaModificada("ZDOM2EDLG_D", celda(modelo, 0, 14));
		m.partidaModificada("ZPOBLAEDLG_D", celda(modelo, 0, 15));
		m.partidaModificada("ZCODPEDLG_D", celda(modelo, 0, 16));
		m.partidaModificada("ZPROVEDLG_D", celda(modelo, 0, 17));
		m.partidaModificada("ZPAISEDLG_D", funcionesDF.getPaisByCode(celda(modelo, 0, 20)));
		m.partidaModificada("ZTELEEDLG_D", celda(modelo, 0, 19));
		m.partidaModificada("ZTELEMEDLG_D", celda(modelo, 0, 18));
		return 0;
	}

	/**
	 * Rendimientos del trabajo: un registro de DLGTRABAJO/DATO por pagador marcado (íntegros
	 * dinerarios, retenciones, especie, ingresos a cuenta y gastos deducibles), y se recalcula el
	 * apartado A. Se anota el registro de cada pagador para sus gastos y contribuciones (RTD, RTB).
	 */
	public int trasladarRTA(DefaultTableModel modelo, String[][] datos) {
		IMotor m = motor();
		int trasladadas = 0;
		for (int i = 0; i < modelo.getRowCount(); i++) {
			if (!marcada(modelo, i)) {
				continue;
			}
			// There are at most 5 employment records. Once full, the remaining marked rows are
			// dropped, and the method still returns 0.
			if (!nuevoRegistro(m, TRABAJO, 5)) {
				break;
			}
			// The payer's record key is stored so that RTD and RTB rows for the same NIF reuse
			// this record.
			mPagadores.put(celda(modelo, i, 2), m.obtenerClaveActiva(TRABAJO));
			m.partidaModificada("IDII", importe(celda(modelo, i, 5)));
			m.partidaModificada("IDRE", importe(celda(modelo, i, 6)));
			m.partidaModificada("IEVA", importe(celda(modelo, i, 7)));
			m.partidaModificada("IEIC", importe(celda(modelo, i, 8)));
			m.partidaModificada("IEIR", importe(celda(modelo, i, 9)));
			m.partidaModificada("GSS", importe(celda(modelo, i, 10)));
			trasladadas++;
		}
		if (trasladadas > 0) {
			CalculosA.calculosA("false");
		}
		return 0;
	}

	/**
	 * Gastos deducibles del trabajo comunicados por el pagador (columna 4 la clave, 5 el importe):
	 * se suman en el registro de ese pagador (o en uno nuevo) a la partida de su clave.
	 */
	public int trasladarRTD(DefaultTableModel modelo) {
		IMotor m = motor();
		boolean hay = false;
		for (int i = 0; i < modelo.getRowCount(); i++) {
			// The cell may hold the code or its description.
			String clave = codigo(celda(modelo, i, 4), tft::dameClaveRTD, "1", "2", "3", "4", "5", "6", "7");
			if (marcada(modelo, i) && clave.length() > 0 && registroPagador(m, celda(modelo, i, 2))) {
				suma(m, GASTOS_TRABAJO[Integer.parseInt(clave) - 1], num(modelo, i, 5));
				hay = true;
			}
		}
		// -1 means no row was moved. A failed calculation still returns 0.
		return hay ? calcular(() -> CalculosA.calculosA("false")) : -1;
	}

	/**
	 * Contribuciones empresariales a sistemas de previsión social (columna 4 el régimen, 5 el
	 * importe): contribución imputada y régimen en el registro del pagador.
	 */
	public int trasladarRTB(DefaultTableModel modelo) {
		IMotor m = motor();
		boolean hay = false;
		for (int i = 0; i < modelo.getRowCount(); i++) {
			String regimen = codigo(celda(modelo, i, 4), tft::dameClaveRTB, "1", "2", "3", "4");
			if (marcada(modelo, i) && registroPagador(m, celda(modelo, i, 2))) {
				suma(m, "IEIP", num(modelo, i, 5));
				// Unlike RTD, a row with an unrecognised scheme is still moved, with scheme "0".
				m.partidaModificada("REGIMEN", regimen.length() > 0 ? regimen : "0");
				hay = true;
			}
		}
		return hay ? calcular(() -> CalculosA.calculosA("false")) : -1;
	}

	/**
	 * Aportaciones a sistemas de previsión social (datos: clave y subclave; columna 6 el importe,
	 * 8 el NIF del discapacitado y 9 la reducción elegida en el diálogo): general (propias,
	 * dependencia o del promotor), discapacitados (un registro por NIF), a favor del cónyuge o
	 * de deportistas. Se recalcula el apartado de reducciones.
	 */
	public int trasladarPP(DefaultTableModel modelo, String[][] datos) {
		if (datos == null) {
			return -1;
		}
		IMotor m = motor();
		// The spouse (1) uses the RGEA1 partidas. Every other member uses RGEA0.
		String sufijo = mDeclaranteActual == 1 ? "RGEA1" : "RGEA0";
		for (int i = 0; i < modelo.getRowCount() && i < datos.length; i++) {
			String reduccion = celda(modelo, i, 9);
			if (!marcada(modelo, i) || reduccion.length() == 0) {
				continue;
			}
			String clave = datos[i][0].trim();
			double importe = num(modelo, i, 6);
			// The first character of the chosen reduction selects the destination. Any character
			// other than 1 to 4 goes to the sportsperson partida.
			switch (reduccion.charAt(0)) {
			case '1':
				// K is the promoter, J is dependency insurance, and anything else is the member's
				// own contributions.
				suma(m, ("K".equals(clave) ? "V01PP3" : "J".equals(clave) ? "V01PP2D" : "V01PP2O") + sufijo, importe);
				break;
			case '2':
			case '3':
				// Sin NIF del discapacitado, las aportaciones son del propio contribuyente
				String nif = funcionesDF.comprobarVacioNIF(celda(modelo, i, 8));
				if (nif.length() == 0) {
					nif = m.obtenerPartidaString(mDeclaranteActual == 1 ? "DF_NIF_C" : "DF_NIF_D");
				}
				if (registroDiscapacitado(m, nif)) {
					// Reduction 3 goes to PP3. Reduction 2 goes to PP4 for key K, and to PP2
					// otherwise.
					suma(m, reduccion.charAt(0) == '3' ? "PP3" : "K".equals(clave) ? "PP4" : "PP2", importe);
				}
				break;
			case '4':
				suma(m, "RAOC", importe);
				break;
			default:
				suma(m, mDeclaranteActual == 1 ? "DEP_IMP3MDEX1" : "DEP_IMP3MDEX0", importe);
			}
		}
		// Returns 0 even when no row was marked.
		return calcular(() -> CalculosI.calculosI(true));
	}

	/**
	 * Premios (columna 4 M en metálico o E en especie, 5 el importe, 6 la retención o el ingreso
	 * a cuenta): cada premio ocupa la primera de las dos casillas libres de su clase.
	 */
	public int trasladarEV(DefaultTableModel modelo) {
		IMotor m = motor();
		for (int i = 0; i < modelo.getRowCount(); i++) {
			if (!marcada(modelo, i)) {
				continue;
			}
			boolean especie = celda(modelo, i, 4).equalsIgnoreCase("E");
			String importe = especie ? "V02V" : "V01I";
			// The first prize fills box 1 when it is zero or empty. All later prizes of the same
			// kind accumulate in box 2. For example, with V01I1 = 500, the next prize goes to
			// V01I2.
			int n = valor(m, importe + "1") == 0 ? 1 : 2;
			suma(m, importe + n, num(modelo, i, 5));
			suma(m, (especie ? "V02C" : "V01C") + n, num(modelo, i, 6));
		}
		return calcular(CalculosG1::calculaG1Premios);
	}

	/** Cuentas bancarias: intereses (columna 7) y retenciones (8) en el bloque B11. */
	public int trasladarCB(DefaultTableModel modelo) {
		// -1 marks a column that the table does not have.
		return rendimientosB(modelo, "B11", 7, 8, -1, null);
	}

	/**
	 * Letras del Tesoro: rendimiento (columna 8) y gastos de adquisición y enajenación del
	 * diálogo (10) en el bloque B12 de transmisión o amortización de activos financieros.
	 */
	public int trasladarLT(DefaultTableModel modelo) {
		return rendimientosB(modelo, "B12", 8, -1, 10, "IMP4DB12");
	}

	/** Otros activos financieros: rendimiento (8), retenciones (9) y gastos (10) en el bloque B12. */
	public int trasladarRI(DefaultTableModel modelo) {
		return rendimientosB(modelo, "B12", 8, 9, 10, "IMP4DB12");
	}

	/**
	 * Seguros de vida o invalidez: rendimiento (5) y retenciones (6) en el bloque B15; si se pidió
	 * la compensación, la reducción de la normativa de 2006 (columnas 8 menos 9).
	 */
	public int trasladarSG(DefaultTableModel modelo) {
		IMotor m = motor();
		for (int i = 0; i < modelo.getRowCount(); i++) {
			if (marcada(modelo, i) && nuevoRegistroB(m, "B15")) {
				m.partidaModificada("IMP1DB15", String.valueOf(num(modelo, i, 5)));
				m.partidaModificada("IMP2DB15", String.valueOf(num(modelo, i, 6)));
				// The reduction is never negative. For example, 1000 - 1200 gives 0.
				m.partidaModificada("IMP3DB15", String.valueOf(Math.max(0, num(modelo, i, 8) - num(modelo, i, 9))));
			}
		}
		return calcular(() -> CalculosB.calculosB("false"));
	}

	/**
	 * Dividendos: un registro del bloque B13 por entidad (NIF en la columna 2) con el tipo
	 * (columna 4) y la suma de sus importes (5) y retenciones (6).
	 */
	public int trasladarFIE(DefaultTableModel modelo) {
		IMotor m = motor();
		Map<String, Long> entidades = new HashMap<String, Long>();
		for (int i = 0; i < modelo.getRowCount(); i++) {
			if (!marcada(modelo, i)) {
				continue;
			}
			// Rows with the same NIF add into one record. Only the first row sets the name and
			// type, where "2" is kept and anything else becomes "1".
			Long pos = entidades.get(celda(modelo, i, 2));
			if (pos != null) {
				m.move(DIVIDENDOS, pos);
			} else if (nuevoRegistroB(m, "B13")) {
				entidades.put(celda(modelo, i, 2), m.obtenerClaveActiva(DIVIDENDOS));
				m.partidaModificada("DB13", celda(modelo, i, 3));
				m.partidaModificada("TIPDB13", celda(modelo, i, 4).equals("2") ? "2" : "1");
			} else {
				// The dividend block is full at 10 records. The remaining rows are dropped.
				break;
			}
			suma(m, "IMP1DB13", num(modelo, i, 5));
			suma(m, "IMP2DB13", num(modelo, i, 6));
		}
		return calcular(() -> CalculosB.calculosB("false"));
	}

	/** Actividades económicas: sus retenciones (columna 8) van a la casilla 745. */
	public int trasladarREA(DefaultTableModel modelo, String[][] datos) {
		return sumaCasilla(modelo, "T745", 8);
	}

	/** Pagos fraccionados (modelos 130 y 131): su importe (columna 5) va a la casilla 750. */
	public int trasladarPF(DefaultTableModel modelo) {
		return sumaCasilla(modelo, "T750", 5);
	}

	/**
	 * Ganancias y pérdidas de valores (columna 6 la clave, 7 ganancia o pérdida, 8 el importe o
	 * valor de transmisión, 9 el de adquisición, 10 las retenciones, 11 los gastos del diálogo):
	 * fondos (C02, C04) a G2GPFONDOS, el resto de transmisiones a G2GPACCIONES y los gastos de
	 * administración y depósito (D01 a D06) a los gastos de los dividendos (B13).
	 */
	public int trasladarREG(DefaultTableModel modelo) {
		IMotor m = motor();
		boolean fondos = false, acciones = false, gastos = false;
		for (int i = 0; i < modelo.getRowCount(); i++) {
			String clave = codigo(celda(modelo, i, 6), tft::dameClaveREG, "C01", "C02", "C03", "C04", "C06", "C07",
					"C12", "D01", "D02", "D03", "D04", "D05", "D06");
			if (!marcada(modelo, i) || clave.length() == 0) {
				continue;
			}
			// The expenses from column 11 are added to the acquisition value. For example, 10000 -
			// (8000 + 50) gives 1950.
			double transmision = num(modelo, i, 8), adquisicion = num(modelo, i, 9) + num(modelo, i, 11);
			double resultado = transmision - adquisicion;
			if (clave.startsWith("D")) {
				// Administration and custody expenses accumulate in the first dividend record. If
				// there is none, one of type 2 is created.
				if (m.recordCount(DIVIDENDOS) > 0) {
					m.moveFirst(DIVIDENDOS);
				} else if (nuevoRegistroB(m, "B13")) {
					m.partidaModificada("TIPDB13", "2");
				} else {
					continue;
				}
				// Column 11 is used when positive. Otherwise the amount in column 8 is used.
				suma(m, "IMP3DB13", num(modelo, i, 11) > 0 ? num(modelo, i, 11) : transmision);
				gastos = true;
			} else if ((clave.equals("C02") || clave.equals("C04")) && nuevoRegistro(m, "G2GPFONDOS/DATO", 50)) {
				m.partidaModificada("G2A_NIF", celda(modelo, i, 2));
				// The absolute value goes to GAN or PER. A result of zero counts as a gain.
				m.partidaModificada(resultado >= 0 ? "GAN" : "PER", String.valueOf(Math.abs(resultado)));
				m.partidaModificada("RET", String.valueOf(num(modelo, i, 10)));
				fondos = true;
			} else if (!clave.equals("C02") && !clave.equals("C04") && nuevoRegistro(m, "G2GPACCIONES/DATO", 50)) {
				// C01 and C06 are type 1. Every other transfer is type 2.
				m.partidaModificada("TIPOC", clave.equals("C01") || clave.equals("C06") ? "1" : "2");
				m.partidaModificada("IT1", String.valueOf(transmision));
				m.partidaModificada("IA1", String.valueOf(adquisicion));
				acciones = true;
			}
		}
		if (gastos) {
			calcular(() -> CalculosB.calculosB("false"));
		}
		if (fondos) {
			calcular(() -> CalculosG2.calculosG2Fondos("false", "false"));
		}
		if (acciones) {
			calcular(() -> CalculosG2.calculosG2Acciones("false", "false"));
		}
		return gastos || fondos || acciones ? 0 : -1;
	}

	/**
	 * Donativos (datos: tipo de entidad, clave, comunidad y diálogo; columna 6 el importe, 10 la
	 * deducción elegida): a la deducción estatal (entidades de la Ley 49/2002, otras entidades o
	 * partidos políticos) y a la autonómica de la comunidad que corresponda.
	 */
	public int trasladarDN(DefaultTableModel modelo, String[][] datos) {
		if (datos == null) {
			return -1;
		}
		IMotor m = motor();
		List<Runnable> autonomicas = new ArrayList<Runnable>();
		for (int i = 0; i < modelo.getRowCount() && i < datos.length; i++) {
			String deduccion = celda(modelo, i, 10);
			if (!marcada(modelo, i)) {
				continue;
			}
			double importe = num(modelo, i, 6);
			String tipo = datos[i][0].trim();
			// X and F have their own partidas. Any other type goes to RET1MDCD.
			if (deduccion.startsWith("EST")) {
				suma(m, "X".equals(tipo) ? "IMP1MDCD" : "F".equals(tipo) ? "VAL31T616" : "RET1MDCD", importe);
			}
			String ccaa = datos[i][2].trim();
			// FLV and PC are checked before AUT whatever the community. AUT only applies to
			// communities 17, 13 and 02, and each row feeds at most one autonomic deduction.
			if (deduccion.contains("FLV")) {
				suma(m, "VAL31VA20", importe);
				autonomicas.add(() -> CalculosAnxBP4.valenciaVA20(true));
			} else if (deduccion.contains("PC")) {
				suma(m, "VAL31VA18", importe);
				autonomicas.add(() -> CalculosAnxBP4.valenciaVA18(true));
			} else if (deduccion.contains("AUT") && ccaa.equals("17")) {
				suma(m, "VAL31VA21", importe);
				autonomicas.add(() -> CalculosAnxBP4.valenciaVA21(true));
			} else if (deduccion.contains("AUT") && ccaa.equals("13")) {
				suma(m, "VAL31MU2", importe);
				autonomicas.add(() -> CalculosAnxBP4.murciaMU2(true));
			} else if (deduccion.contains("AUT") && ccaa.equals("02")) {
				suma(m, "VAL31AR4", importe);
				autonomicas.add(() -> CalculosAnxBP1.aragonAR4(true));
			}
		}
		// Calculations run after all rows are summed, so each one sees the total. A deduction fed
		// by several rows runs once per row.
		for (Runnable r : autonomicas) {
			calcular(r);
		}
		calcular(CalculosAnxA1::calculosAnxA1);
		return calcular(CalculosRenta::calculaLiquidacion);
	}

	/**
	 * Préstamos hipotecarios de la vivienda habitual (columnas 6 a 8 capital, intereses y gastos;
	 * 9 a 11 la inversión, la fecha de adquisición y la compensación elegidas en el diálogo): la
	 * adquisición ocupa la casilla de su fecha (hasta dos) y la construcción va a la 1.
	 */
	public int trasladarPH(DefaultTableModel modelo) {
		IMotor m = motor();
		for (int i = 0; i < modelo.getRowCount(); i++) {
			if (!marcada(modelo, i)) {
				continue;
			}
			double importe = num(modelo, i, 6) + num(modelo, i, 7) + num(modelo, i, 8);
			String fecha = celda(modelo, i, 10);
			if (celda(modelo, i, 9).startsWith("ADQ")) {
				int n = 1;
				// The search takes the first empty slot or the one with the same date. For
				// example, if VFA1 holds 01/03/2005, a row with that date adds to slot 1 and a row
				// with another date goes to slot 2.
				while (n <= 2 && !m.obtenerPartidaString("VFA" + n).equals("") && !m.obtenerPartidaString("VFA" + n).equals(fecha)) {
					n++;
				}
				if (n > 2) {
					AEATLogger.getLogger().info("No caben mas adquisiciones de vivienda habitual");
					continue;
				}
				m.partidaModificada("VFA" + n, fecha);
				m.partidaModificada("FINAJENA" + n, "SI".equalsIgnoreCase(celda(modelo, i, 11)));
				suma(m, "BASE" + n, importe);
			} else if (celda(modelo, i, 9).startsWith("CONS")) {
				suma(m, "CON1", importe);
			}
		}
		calcular(CalculosAnxA1::calculaAnxA1ViviendaHabitual);
		return calcular(CalculosRenta::calculaLiquidacion);
	}

	/**
	 * Inmuebles (datos: los códigos de la fila, con el uso elegido en el diálogo): la vivienda
	 * habitual a la primera casilla libre de los datos de la vivienda, y los demás usos a un
	 * registro de INMUEBLES/DATO con su renta imputada; después se recalcula el apartado C.
	 */
	public int trasladarUR(DefaultTableModel modelo, String[][] datos) {
		if (datos == null) {
			return -1;
		}
		IMotor m = motor();
		boolean hay = false;
		for (int i = 0; i < modelo.getRowCount() && i < datos.length; i++) {
			if (!marcada(modelo, i)) {
				continue;
			}
			String uso = datos[i][8].trim();
			String refCat = celda(modelo, i, 2);
			// A row can both fill the main-home data (column 23 starts with S, or use 7) and, with
			// a use from 1 to 6, create a property record.
			if (celda(modelo, i, 23).startsWith("S") || uso.equals("7")) {
				int n = funcionesDF.dameIndiceSiguienteInmueble();
				// A value of 0 or less means no main-home slot is free.
				if (n > 0) {
					m.partidaModificada("ZT" + n + "DLG", datos[i][4].trim().equals("PR") ? "1" : "2");
					m.partidaModificada("PORD" + n + "DLG", String.valueOf(num(modelo, i, 16)));
					m.partidaModificada("SIT" + n + "DLG", datos[i][6].trim());
					m.partidaModificada("RFC" + n + "DLG", refCat);
					// Only the declarant and the spouse update the home row in JDlgDFInicio. That
					// row is 0-based, so it is n-1.
					if (mDeclaranteActual < 2) {
						JDlgDFInicio.dameInstancia().setFilaVivienda(n - 1, celda(modelo, i, 16), refCat, mDeclaranteActual);
					}
				}
			}
			if (uso.length() == 1 && uso.charAt(0) >= '1' && uso.charAt(0) <= '6' && nuevoRegistro(m, INMUEBLES, 50)) {
				m.partidaModificada("RCDLG", refCat);
				m.partidaModificada("PCDLG", String.valueOf(num(modelo, i, 16)));
				// la naturaleza es la clave de la ventana del inmueble: 1 urbano (U), 2 rústico (R)
				String naturaleza = datos[i][0].trim();
				m.partidaModificada("NATDLG", naturaleza.equals("U") ? "1" : naturaleza.equals("R") ? "2" : "");
				m.partidaModificada("USODLG", uso);
				m.partidaModificada("CLDLG", datos[i][6].trim());
				m.partidaModificada("V01VC", String.valueOf(num(modelo, i, 13)));
				m.partidaModificada("V01R", datos[i][3].trim().equals("S") ? "1" : "-1");
				// Days are truncated, so 90.7 gives "90".
				m.partidaModificada("V01D", String.valueOf((int) num(modelo, i, 17)));
				m.partidaModificada("V01PCD", String.valueOf(num(modelo, i, 22)));
				m.partidaModificada("V01MULTI", celda(modelo, i, 21).startsWith("S") ? "1" : "-1");
				// The imputed income is recalculated for each record right after its partidas.
				// Section C is recalculated once at the end.
				calcular(() -> CalculosC.calcularCRII("false"));
				hay = true;
			}
		}
		if (hay) {
			calcular(() -> CalculosC.calculosC("false"));
		}
		return 0;
	}

	/**
	 * Deducción por maternidad: los abonos anticipados (columna 6) van a la casilla de abono de
	 * la deducción; la deducción queda trasladada para el resto de miembros.
	 */
	public int trasladarDM(DefaultTableModel modelo) {
		int r = sumaCasilla(modelo, "ABONOT756", 6);
		// The mark goes to the declarant's declaration, so other members see the deduction as
		// already moved.
		marcaTraslado("DF_TRAS_DM");
		return r;
	}

	/**
	 * Deducciones autonómicas (datos: el código de la deducción; columna 5 la base): Aragón
	 * (vivienda en núcleos rurales), Castilla-La Mancha y Cataluña (rehabilitación de la
	 * vivienda, acciones de entidades nuevas e intereses de estudios).
	 */
	public int trasladarCC(DefaultTableModel modelo, String[][] datos) {
		if (datos == null) {
			return -1;
		}
		IMotor m = motor();
		List<Runnable> calculos = new ArrayList<Runnable>();
		for (int i = 0; i < modelo.getRowCount() && i < datos.length; i++) {
			if (!marcada(modelo, i)) {
				continue;
			}
			double base = num(modelo, i, 5);
			String codigo = datos[i][0].trim();
			if (codigo.equals("815")) {
				suma(m, "VAL31AR5", base);
				calculos.add(() -> CalculosAnxBP1.aragonAR5(true));
			} else if (codigo.equals("864")) {
				m.partidaModificada("CLAVE1CM7", "1");
				suma(m, "IMP1CM7", base);
				calculos.add(() -> CalculosAnxBP2.castillaLaManchaCM7(true));
			} else if (codigo.equals("877")) {
				suma(m, "VAL31CT7", base);
				calculos.add(() -> CalculosAnxBP3.catalunyaCT7(true));
			} else if (codigo.equals("878")) {
				suma(m, "VAL31CT9", base);
				calculos.add(() -> CalculosAnxBP3.catalunyaCT9(true));
			} else if (codigo.equals("883")) {
				suma(m, "VAL31CT5", base);
				calculos.add(() -> CalculosAnxBP3.catalunyaCT5(true));
			}
		}
		for (Runnable r : calculos) {
			calcular(r);
		}
		return calcular(CalculosRenta::calculaLiquidacion);
	}

	/**
	 * Cuentas vivienda del declarante (datos: la titularidad; columna 5 la cuenta, 6 la fecha de
	 * apertura y 7 el importe depositado): a la cuenta vivienda de la inversión en vivienda habitual.
	 */
	public int trasladarCU(DefaultTableModel modelo, String[][] datos) {
		if (datos == null) {
			return -1;
		}
		IMotor m = motor();
		for (int i = 0; i < modelo.getRowCount() && i < datos.length; i++) {
			if (marcada(modelo, i) && datos[i][0].trim().equalsIgnoreCase("D")) {
				m.partidaModificada("F11CCV1", fecha(celda(modelo, i, 6)));
				m.partidaModificada("C11CCV1", celda(modelo, i, 5));
				suma(m, "IMP1CCV1", num(modelo, i, 7));
				suma(m, "CCV1", num(modelo, i, 7));
			}
		}
		// The mark is set even when no row was moved.
		marcaTraslado("DF_TRAS_CU");
		calcular(CalculosAnxA1::calculaAnxA1ViviendaHabitual);
		return calcular(CalculosRenta::calculaLiquidacion);
	}

	/** @return el importe de la celda (1.234,56) como número */
	private double num(DefaultTableModel modelo, int fila, int columna) {
		try {
			return Double.parseDouble(importe(celda(modelo, fila, columna)));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** @return el valor numérico de la partida; 0 si está vacía */
	private double valor(IMotor m, String partida) {
		try {
			return Double.parseDouble(m.obtenerPartidaString(partida).trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/** Suma el importe a la partida. */
	private void suma(IMotor m, String partida, double importe) {
		m.partidaModificada(partida, String.valueOf(valor(m, partida) + importe));
	}

	/**
	 * @return el código cuya descripción (o él mismo) está en la celda: las tablas muestran las
	 * descripciones en lugar de los códigos del fichero; "" si no es ninguno
	 */
	private String codigo(String celda, Function<String, String> traduce, String... codigos) {
		for (String c : codigos) {
			// The first listed code whose code or description matches the cell, ignoring case,
			// wins.
			if (c.equalsIgnoreCase(celda) || traduce.apply(c).equalsIgnoreCase(celda)) {
				return c;
			}
		}
		return "";
	}

	/** Añade un registro a la tabla si cabe. */
	private boolean nuevoRegistro(IMotor m, String tabla, int maximo) {
		// The size is checked before adding. A result below 1 from anniadirRegistro also counts as
		// failure.
		if (m.recordCount(tabla) >= maximo || m.anniadirRegistro(tabla) < 1) {
			AEATLogger.getLogger().info("No caben mas registros en " + tabla);
			return false;
		}
		return true;
	}

	/**
	 * Añade un registro al bloque de rendimientos del capital mobiliario con sus importes a cero,
	 * como los deja su diálogo: los cálculos del apartado B leen todos. Recibe el siguiente índice
	 * del bloque (como CalculosB.daValorAlIndice), por el que la conjunta lo recoge.
	 */
	private boolean nuevoRegistroB(IMotor m, String bloque) {
		if (!nuevoRegistro(m, "B_" + bloque + "/DATO", 10)) {
			return false;
		}
		// Only empty amounts are set to 0, so values already in the block stay.
		for (String p : new String[] { "IMP1D", "IMP2D", "IMP3D", "IMP4D", "IMP5D" }) {
			if (m.obtenerPartidaString(p + bloque).trim().length() == 0) {
				m.establecerPartida(p + bloque, "0");
			}
		}
		// The index goes up by one from the current value, with an empty value read as 0. For
		// example, 3 gives "4", written to both INDICE and IND.
		String indice = String.valueOf((int) valor(m, "INDICE" + bloque) + 1);
		m.partidaModificada("INDICE" + bloque, indice);
		m.partidaModificada("IND" + bloque, indice);
		return true;
	}

	/** Se sitúa en el registro de trabajo del pagador, o en uno nuevo si no se trasladó. */
	private boolean registroPagador(IMotor m, String nif) {
		Long pos = mPagadores.get(nif);
		if (pos != null) {
			m.move(TRABAJO, pos);
			return true;
		}
		if (nuevoRegistro(m, TRABAJO, 5)) {
			mPagadores.put(nif, m.obtenerClaveActiva(TRABAJO));
			return true;
		}
		return false;
	}

	/** Se sitúa en el registro de aportaciones del discapacitado de ese NIF, o en uno nuevo. */
	private boolean registroDiscapacitado(IMotor m, String nif) {
		String tabla = "IRDISCAPACIDAD/DATO";
		// Records are numbered from 1. On a match the matching record is left active. NIFs are
		// compared ignoring case.
		for (int r = 1; r <= m.recordCount(tabla); r++) {
			m.move(tabla, r);
			if (m.obtenerPartidaString("VNIF").equalsIgnoreCase(nif)) {
				return true;
			}
		}
		if (nuevoRegistro(m, tabla, 10)) {
			m.partidaModificada("VNIF", nif);
			return true;
		}
		return false;
	}

	/**
	 * Un registro del bloque de rendimientos del capital mobiliario por fila marcada, con los
	 * ingresos, las retenciones y los gastos de esas columnas (-1 si no hay).
	 */
	private int rendimientosB(DefaultTableModel modelo, String bloque, int ingresos, int retenciones, int gastos,
			String partidaGastos) {
		IMotor m = motor();
		for (int i = 0; i < modelo.getRowCount(); i++) {
			if (marcada(modelo, i) && nuevoRegistroB(m, bloque)) {
				m.partidaModificada("IMP1D" + bloque, String.valueOf(num(modelo, i, ingresos)));
				// Column 0 is the mark and never a data column, so any value of 0 or less means
				// the column is absent.
				if (retenciones > 0) {
					m.partidaModificada("IMP2D" + bloque, String.valueOf(num(modelo, i, retenciones)));
				}
				if (gastos > 0) {
					m.partidaModificada(partidaGastos, String.valueOf(num(modelo, i, gastos)));
				}
			}
		}
		return calcular(() -> CalculosB.calculosB("false"));
	}

	/** Suma a la casilla el importe de esa columna de las filas marcadas y rehace la liquidación. */
	private int sumaCasilla(DefaultTableModel modelo, String casilla, int columna) {
		IMotor m = motor();
		for (int i = 0; i < modelo.getRowCount(); i++) {
			if (marcada(modelo, i)) {
				suma(m, casilla, num(modelo, i, columna));
			}
		}
		return calcular(CalculosRenta::calculaLiquidacion);
	}

	/** Anota en la declaración del declarante que la deducción ya se ha trasladado. */
	private void marcaTraslado(String partida) {
		Declarantes anterior = aDeclarante();
		try {
			motor().partidaModificada(partida, true);
		} finally {
			volver(anterior);
		}
	}

	/**
	 * Ejecuta el cálculo del apartado; un fallo del cálculo no deshace lo trasladado.
	 * @return 0
	 */
	private int calcular(Runnable calculo) {
		// Any exception is only logged, and 0 is always returned. Callers that return this value
		// report success even if the calculation failed.
		try {
			calculo.run();
		} catch (Exception e) {
			AEATLogger.getLogger().error("Error en el calculo tras el traslado de datos fiscales", e);
		}
		return 0;
	}
}
