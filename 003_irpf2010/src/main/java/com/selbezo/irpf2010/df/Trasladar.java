package com.selbezo.irpf2010.df;

import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.motor.CalculosA;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import com.selbezo.motorreglas.Motor.IMotor;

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

	public void setDeclaranteActual(int declarante) {
		mDeclaranteActual = declarante;
	}

	/** @return el motor en la declaración seleccionada */
	private IMotor motor() {
		return AEATGestorConMotor.dameMotorGeneral();
	}

	/** @return el texto de la celda, sin blancos; "" si está vacía */
	private String celda(DefaultTableModel modelo, int fila, int columna) {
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
		String v = valor.replaceAll("\\.", "").replace(',', '.').trim();
		return v.length() == 0 ? "0" : String.valueOf(Double.parseDouble(v));
	}

	/** Pasa una fecha de la tabla (dd/mm/aaaa) al formato del motor (ddmmaaaa). */
	private String fecha(String valor) {
		return valor.replaceAll("/", "").trim();
	}

	/** Pasa a la declaración del declarante y devuelve la que estaba seleccionada. */
	private Declarantes aDeclarante() {
		Declarantes actual = null;
		try {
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
			m.partidaModificada("SOLTERO", "1".equals(estado));
			m.partidaModificada("CASADO", "2".equals(estado));
			m.partidaModificada("VIUDO", "3".equals(estado));
			m.partidaModificada("SEPARADO", "4".equals(estado) || "5".equals(estado));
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
				m.anniadirRegistro("DESCENDIENTES/HIJO");
				String nif = funcionesDF.comprobarVacioNIF(celda(modelo, i, 3));
				m.partidaModificada("NIFH", nif);
				m.partidaModificada("NIFDLG", nif);
				m.partidaModificada("NOMH", celda(modelo, i, 16));
				m.partidaModificada("NOMDLG", celda(modelo, i, 16));
				m.partidaModificada("APE1DLG", celda(modelo, i, 17));
				m.partidaModificada("APE2DLG", celda(modelo, i, 18));
				m.partidaModificada("FNAC", fecha(celda(modelo, i, 6)));
				m.partidaModificada("FNACDLG", fecha(celda(modelo, i, 6)));
				m.partidaModificada("FADOPDLG", fecha(celda(modelo, i, 7)));
				m.partidaModificada("MINUSDLG", datos[i][1]);
				m.partidaModificada("VINCUDLG", datos[i][2]);
				m.partidaModificada("OTRSDLG", datos[i][3]);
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
				m.partidaModificada("NIFASCDLG", funcionesDF.comprobarVacioNIF(celda(modelo, i, 3)));
				m.partidaModificada("APENASDLG", celda(modelo, i, 9));
				m.partidaModificada("APE1ASCDLG", celda(modelo, i, 10));
				m.partidaModificada("APE2ASCDLG", celda(modelo, i, 11));
				m.partidaModificada("FNACASCDLG", fecha(celda(modelo, i, 6)));
				m.partidaModificada("MINUSASCDLG", datos[i][1]);
				m.partidaModificada("VINCUASCDLG", datos[i][2]);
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
	 * apartado A.
	 */
	public int trasladarRTA(DefaultTableModel modelo, String[][] datos) {
		IMotor m = motor();
		int trasladadas = 0;
		for (int i = 0; i < modelo.getRowCount(); i++) {
			if (!marcada(modelo, i)) {
				continue;
			}
			if (m.recordCount("DLGTRABAJO/DATO") >= 5 || m.anniadirRegistro("DLGTRABAJO/DATO") < 1) {
				AEATLogger.getLogger().info("No caben mas pagadores de rendimientos del trabajo");
				break;
			}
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

	/*
	 * Tipos de registro cuyo diseño no figura en las tablas DFCAMPOSX/DFCAMPOSE que acompañan a
	 * la aplicación: un fichero que los traiga no pasa la comprobación de diseño, así que aquí
	 * solo se registra que no tienen destino en la declaración.
	 */

	public int trasladarRTD(DefaultTableModel modelo) { return sinDestino("RTD"); }
	public int trasladarRTB(DefaultTableModel modelo) { return sinDestino("RTB"); }
	public int trasladarPP(DefaultTableModel modelo, String[][] datos) { return sinDestino("PP"); }
	public int trasladarEV(DefaultTableModel modelo) { return sinDestino("EV"); }
	public int trasladarCB(DefaultTableModel modelo) { return sinDestino("CB"); }
	public int trasladarLT(DefaultTableModel modelo) { return sinDestino("LT"); }
	public int trasladarFIE(DefaultTableModel modelo) { return sinDestino("FIE"); }
	public int trasladarREA(DefaultTableModel modelo, String[][] datos) { return sinDestino("REA"); }
	public int trasladarREG(DefaultTableModel modelo) { return sinDestino("REG"); }
	public int trasladarRI(DefaultTableModel modelo) { return sinDestino("RI"); }
	public int trasladarSG(DefaultTableModel modelo) { return sinDestino("SG"); }
	public int trasladarDN(DefaultTableModel modelo, String[][] datos) { return sinDestino("DN"); }
	public int trasladarPH(DefaultTableModel modelo) { return sinDestino("PH"); }
	public int trasladarPF(DefaultTableModel modelo) { return sinDestino("PF"); }
	public int trasladarUR(DefaultTableModel modelo, String[][] datos) { return sinDestino("UR"); }
	public int trasladarDM(DefaultTableModel modelo) { return sinDestino("DM"); }
	public int trasladarCC(DefaultTableModel modelo, String[][] datos) { return sinDestino("CC"); }
	public int trasladarCU(DefaultTableModel modelo, String[][] datos) { return sinDestino("CU"); }

	private int sinDestino(String clave) {
		AEATLogger.getLogger().info("Registro " + clave + " de datos fiscales sin diseño ni destino en la declaración");
		return -1;
	}
}
