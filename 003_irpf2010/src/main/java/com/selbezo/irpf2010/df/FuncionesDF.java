package com.selbezo.irpf2010.df;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.AEAT100j;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.irpf2010.datos.AccesoDatLocal;
import com.selbezo.irpf2010.datos.AccesoDatVias;
import com.selbezo.irpf2010.datos.AccesoDec;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import com.selbezo.motorreglas.Motor.IMotor;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.table.DefaultTableModel;

public final class FuncionesDF {

	/**
	 * Atributo de serialización.
	 */
	static final long serialVersionUID = 0L;
	
	/**
	 * Referencia al motor de reglas.
	 */
	private IMotor miMotor;
	
	/**
	 * Declaración del acceso local.
	 */
	private AccesoDatLocal mAccesoLocal;
	
	/**
	 * Declaración del acceso Vias.
	 */
	private AccesoDatVias mAccesoVias;
	
	/**
	 * Constructor por defecto.
	 */
	public FuncionesDF() {
		
		miMotor = AEATGestorConMotor.dameMotorGeneral();
		
		mAccesoLocal = new AccesoDatLocal();
		
		mAccesoVias = new AccesoDatVias();
	}
	
	/**
	 * Inicializar los motores y XML.
	 * @param indice Identificador del tipo de declarante. 1 - Cónyuge, 2 - Hijo1 y 3 - Hijo2.
	 */
	public void initMotoresyXML(int indice) {

		// The values returned by the engine are never read; only the side effect of each call
		// matters.
		long valor = 0;
		
		try {
			
			//Cónyuge
			if (indice == 1) {
				// Each record is created only once; repeat calls for the same index leave the
				// existing record and its flag untouched.
				if (!Aplicacion.getMotorReglas().existsPtr("CONYUGE")) {
					valor = Aplicacion.getMotorReglas().getPosicion("IRPF2010");
					// A new IRPF2010 record is added, and its TITULAR item is then set to say
					// whose return it holds.
					valor = Aplicacion.getMotorReglas().anniadirRegistro("IRPF2010");
					boolean resultado = true;
					resultado = Aplicacion.getMotorReglas().establecerPartida("TITULAR", "CONYUGE");
					Irpf2010.setBConyuge(true);
				}
			}
			
			//Hijo1
			else if (indice == 2) {
				if (!Aplicacion.getMotorReglas().existsPtr("HIJO1")) {
					valor = Aplicacion.getMotorReglas().getPosicion("IRPF2010");
					valor = Aplicacion.getMotorReglas().anniadirRegistro("IRPF2010");
					boolean resultado = true;
					resultado = Aplicacion.getMotorReglas().establecerPartida("TITULAR", "HIJO1");
					Irpf2010.setBHijo1(true);
				}
			}
			
			//Hijo2
			else if (indice == 3) {
				if (!Aplicacion.getMotorReglas().existsPtr("HIJO2")) {
					valor = Aplicacion.getMotorReglas().getPosicion("IRPF2010");
					valor = Aplicacion.getMotorReglas().anniadirRegistro("IRPF2010");
					boolean resultado = true;
					resultado = Aplicacion.getMotorReglas().establecerPartida("TITULAR", "HIJO2");
					Irpf2010.setBHijo2(true);
				}
			}
			
			// Any non-declarant index also creates the joint-return record, once, unless the joint
			// flag is already set.
			if (indice == 1 || indice == 2 || indice == 3) {
				if (!Irpf2010.isBConjunta() && !Aplicacion.getMotorReglas().existsPtr("CONJUNTA")) {
					valor = Aplicacion.getMotorReglas().getPosicion("IRPF2010");
					valor = Aplicacion.getMotorReglas().anniadirRegistro("IRPF2010");
					boolean resultado = true;
					resultado = Aplicacion.getMotorReglas().establecerPartida("TITULAR", "CONJUNTA");
					Irpf2010.setBConjunta(true);
				}
			}
		}
		catch (Exception e) {
			AEATLogger.getLogger().fatal(e.toString());
		}
		
		// Runs for every index, including values outside 1 to 3, which create no records.
		AEAT100j.initMotores(); 
	}
	
	/**
	 * Saber si estoy en datos fiscales.
	 * @return boolean true si estoy, false si no.
	 */
	public boolean estoyEnDatosFiscales() {
		
		boolean resultado = false;
		
		boolean trasD = false;
		boolean trasC = false;
		boolean trasH1 = false;
		boolean trasH2 = false;
		boolean finD = false;
		boolean finC = false;
		boolean finH1 = false;
		boolean finH2 = false;
		String valor = null;
		
		valor = miMotor.obtenerPartidaString("DF_TRAS_D");
		if ("true".equals(valor)) {
			trasD = true;
		}
		valor = miMotor.obtenerPartidaString("DF_TRAS_C");
		if ("true".equals(valor)) {
			trasC = true;
		}
		valor = miMotor.obtenerPartidaString("DF_TRAS_H1");
		if ("true".equals(valor)) {
			trasH1 = true;
		}
		valor = miMotor.obtenerPartidaString("DF_TRAS_H2");
		if ("true".equals(valor)) {
			trasH2 = true;
		}
		valor = miMotor.obtenerPartidaString("DF_FIN_D");
		if ("true".equals(valor)) {
			finD = true;
		}
		valor = miMotor.obtenerPartidaString("DF_FIN_C");
		if ("true".equals(valor)) {
			finC = true;
		}
		valor = miMotor.obtenerPartidaString("DF_FIN_H1");
		if ("true".equals(valor)) {
			finH1 = true;
		}
		valor = miMotor.obtenerPartidaString("DF_FIN_H2");
		if ("true".equals(valor)) {
			finH2 = true;
		}
				
		// True while any declarant has started the fiscal-data transfer without finishing it; each
		// flag counts only when its item holds exactly "true".
		if ((trasD && !finD) ||
				(trasC && !finC) ||
				(trasH1 && !finH1) ||
				(trasH2 && !finH2)) {
			resultado = true;
		} 
		else {
			resultado = false;
		}
		
		return resultado;
	}
	
	/**
	 * Se marcan las partidas necesarias para reconocer que hemos salido de tratamiento especial.
	 */
	public void yaNoEstoyEnDatosFiscales() {
		
		// Clears every transfer mark and sets every end mark, so estoyEnDatosFiscales returns
		// false afterwards.
		miMotor.partidaModificada("DF_TRAS_D", "false");
		miMotor.partidaModificada("DF_TRAS_C", "false");
		miMotor.partidaModificada("DF_TRAS_H1", "false");
		miMotor.partidaModificada("DF_TRAS_H2", "false");
		miMotor.partidaModificada("DF_FIN_D", "true");
		miMotor.partidaModificada("DF_FIN_C", "true"); 
		miMotor.partidaModificada("DF_FIN_H1", "true");
		miMotor.partidaModificada("DF_FIN_H2", "true");
	}
	
	/**
	 * Método para comprobar que el string de entrada es válido como entero.
	 * @param valor String de entrada para comprobar.
	 * @return String: Si el parámetro está vacío, se devuelve el literal "0"; en cualquier otro caso el mismo parámetro.
	 */
	public String comprobarVacioNumeroEntero(String valor) {
		
		String resultado = valor;
		
		if (valor == null || valor.length() <= 0) {
			resultado = "0";
		}
		
		return resultado;
	}
	
	/**
	 * Método para comprobar que el string de entrada es válido.
	 * @param valor String de entrada para comprobar.
	 * @return String: Si el parámetro está vacío, se devuelve el literal "0.0"; en cualquier otro caso el mismo parámetro.
	 */
	public String comprobarVacioNumeroDecimal(String valor) {
		
		String resultado = valor;
		
		if (valor == null || valor.length() <= 0) {
			resultado = "0.0";
		}
		
		return resultado;
	}
	
	/**
	 * @param valor String de entrada para comprobar.
	 * @return String de entrada o vacío.
	 */
	public String comprobarVacioCadena(String valor) {
	
		return comprobarVacioCadenaBlancosOk(valor);
	}
	
	/**
	 * Método para comprobar que el string de entrada es válido.
	 * @param valor String de entrada para comprobar.
	 * @return String: Si el parámetro está vacío, se devuelve el literal ""; en cualquier otro caso el mismo parámetro.
	 */
	public String comprobarVacioCadenaBlancosOk(String valor) {
				
		if (valor == null || valor.length() <= 0) {
			return "";
		}
		
		return valor;
	}
	
	/**
	 * Método para comprobar que el string está vacío.
	 * @param modelo Modelo a buscar.
	 * @param i Fila.
	 * @param j Columna.
	 * @return String de entrada o vacío según sea cada caso.
	 */
	public String comprobarVacioCadena(DefaultTableModel modelo,
			                                     int i, 
			                                     int j) {
		String valor = "";
		
		// Both a null cell and a cell holding only whitespace return "", so callers never get
		// blanks.
		if (modelo.getValueAt(i, j) != null) {
			valor = modelo.getValueAt(i, j).toString();
			if (valor == null || valor.length() <= 0) {
				valor = "";
			}
			else {
				if (valor.trim().length() < 1){
					valor = "";
				}
			}
		}
		else {
			valor = "";
		}
				
		return valor;
	}
	
	/**
	 * Método para comprobar que el string está vacío.
	 * @param valor String de entrada para comprobar.
	 * @return String: Si el parámetro está vacío, se devuelve el literal ""; en cualquier otro caso el mismo parámetro.
	 */
	public String comprobarVacioNIF(String valor) {
		
		String resultado = valor;
		
		// El literal 000000000 es la marca para NIFs vacíos.
		if (valor == null || valor.length() <= 0 || valor.equalsIgnoreCase("000000000") || valor.trim().equals("")) {
			resultado = "";
		}
		
		return resultado;
	}
	
	/**
	 * Método para comprobar que una fecha está vacía.
	 * @param valFecha Valor de la fecha.
	 * @return String que tendrá el valor obtenido.
	 */
	public String comprobarVacioFecha(String valFecha) {
		
		String valor = valFecha;
		
		// A single blank or any value containing "  /" counts as an empty date, so a date field
		// showing only separators is treated as missing.
		if (valor == null || valor.equalsIgnoreCase(" ") || valor.length() <= 0 || valor.indexOf("  /") != -1) {
			valor = "";
		}
		
		return valor;
	}
	
	/**
	 * Método para obtener la clave de declaración.
	 * @param cadena A obtener la clave.
	 * @return String que tendrá el string resultante.
	 */
	public String obtenerClave(String cadena) {
		
		String subcadena = "";
		
		if (cadena == null || cadena.length() < 3) {
			return subcadena;
		}
		
		// A leading "1" always maps to "DI"; a leading "2" or "3" is a prefix skipped before
		// reading the key, so those inputs need at least four characters or substring(1, 4)
		// throws.
		if (cadena.substring(0, 1).equalsIgnoreCase("1")) {
			return "DI";
		}
		else if (cadena.substring(0, 1).equalsIgnoreCase("2") || 
				 cadena.substring(0, 1).equalsIgnoreCase("3")) {
			subcadena = cadena.substring(1, 4);
		}
		else {
			subcadena = cadena.substring(0, 3);
			
		}
		
		// A key is three characters unless its third character parses as a digit, in which case it
		// is cut to two: "TI5..." gives "TI", while "DOM..." stays "DOM".
		try {
			Integer.parseInt(subcadena.substring(2, 3));
			// El 3 caracter es un número: la clave queda en dos caracteres.
			subcadena = subcadena.substring(0, 2);
		}
		catch (NumberFormatException e) {
			// El 3 caracter no es un número: se mantiene la clave.
		}
				
		return subcadena;
	}
	
	/**
	 * Copiar los moviles al cónyuge, hijo1 y hijo2.
	 * @param moviles Almacena los 3 números de moviles.
	 */
	public void copiaMoviles(String[] moviles) {
		
		// Copia de los datos.
		if ((moviles[0] != null) && (moviles[0].trim().length() > 1)) {
			miMotor.partidaModificada("MOVIL_C", moviles[0]);
		}
		if ((moviles[1] != null) && (moviles[1].trim().length() > 1)) {
			miMotor.partidaModificada("MOVIL_H1", moviles[1]);
		}
		if ((moviles[2] != null) && (moviles[2].trim().length() > 1)) {
			miMotor.partidaModificada("MOVIL_H2", moviles[2]);
		}
	}
	
	/**
	 * Importación directa de datos para la pestaña de inmuebles.
	 * Se copian los datos de la declaración del Declarante a la conjunta.
	 * @param vivienda Array bidimensional de viviendas (no se utiliza).
	 */
	public void copiarViviendaAConjunta(String[][] vivienda) {
		
		Declarantes decla = null;
		try {
			decla = FuncionesRenta.cualDeclaracion();  // Declaración en uso.
		}
		catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}
		try {
			// The copy only runs from the declarant's own return; from any other return the method
			// does nothing.
			if (decla != Declarantes.Declarante) {     // No estoy en declarante -> salida.
				return;
			}
			
			// Obtener el motor del Declarante.
			miMotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
						
			// Obtención de los valores.
			String posInm = "0";
			// Four property slots, each with five values read from the declarant's dialog items.
			String[][] valArray = new String[4][5];
			for (int i = 0; i < 4; i++) {
				posInm = String.valueOf(i + 1);			
				valArray[i][0] = miMotor.obtenerPartidaString("ZT" + posInm + "DLG");
				valArray[i][1] = miMotor.obtenerPartidaString("PORD" + posInm + "DLG");
				valArray[i][2] = miMotor.obtenerPartidaString("PORC" + posInm + "DLG");
				valArray[i][3] = miMotor.obtenerPartidaString("SIT" + posInm + "DLG");
				valArray[i][4] = miMotor.obtenerPartidaString("RFC" + posInm + "DLG");
			}
						
			// Ir al motor de la declaración conjunta.
			miMotor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
						
			// Poner los valores obtenidos del motor del Declarante.
			for (int i = 0; i < 4; i++) {
				posInm = String.valueOf(i + 1);
				miMotor.partidaModificada("ZT" + posInm + "DLG", valArray[i][0]);
				miMotor.partidaModificada("ZT" + posInm, valArray[i][0]);
				miMotor.partidaModificada("PORD" + posInm + "DLG", valArray[i][1]);
				miMotor.partidaModificada("PORD" + posInm, valArray[i][1]);
				miMotor.partidaModificada("PORC" + posInm + "DLG", valArray[i][2]);
				miMotor.partidaModificada("PORC" + posInm, valArray[i][2]);
				miMotor.partidaModificada("SIT" + posInm + "DLG", valArray[i][3]);
				miMotor.partidaModificada("SIT" + posInm, valArray[i][3]);
				miMotor.partidaModificada("RFC" + posInm + "DLG", valArray[i][4]);
				miMotor.partidaModificada("RFC" + posInm, valArray[i][4]);
			}
						
			// Volvemos a poner el motor del Declarante.
			miMotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
		}
		catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		finally {
			// Whatever happens, the return that was active on entry becomes current again.
			FuncionesRenta.irDeclaracion(decla);
		}
	}
	
	/**
	 * Traducir los cuadros de diálogo.
	 * 
	 * @param nombre Nombre del diálogo.
	 * @param dialogo Diálogo en sí.
	 */
	public void traducirDialogoDF(String nombre, JPanel dialogo) {

		try {
			// Los recursos están por el nombre de la clase.
			String nombreClase = nombre.substring(nombre.lastIndexOf('.') + 1);
			// Se establece el índice de componente a 0 antes de traducir.
			AEATHerramientas.setmIndComponente(0);
			AEATHerramientas.traducirDlg(dialogo, nombreClase, Aplicacion.getmResource());
		} 
		catch (Exception e) {
			AEATLogger.getLogger().debug(e);
		}
	}
	
	/**
	 * Traducir los paneles.
	 * 
	 * @param nombre Nombre del panel.
	 * @param panel Panel en sí.
	 */
	public void traducirPanelDF(String nombre, JPanel panel) {

		try {
			// Los recursos están por el nombre de la clase.
			String nombreClase = nombre.substring(nombre.lastIndexOf('.') + 1);
			// Se establece el índice de componente a 0 antes de traducir.
			AEATHerramientas.setmIndComponente(0);
			AEATHerramientas.traducir(panel, nombreClase, Aplicacion.getmResource());
		} 
		catch (Exception e) {
			AEATLogger.getLogger().debug(e);
		}
	}
	
	/**
	 * Fundir los dos arrays de viviendas.
	 * @param viviA Array bidimensional de las viviendas del Declarante.
	 * @param viviB Array bidimensional de las viviendas del Cónyuge.
	 */
	public void fundirArraysVivienda(String[][] viviA, String[][] viviB) {
		
		if (viviA == null || viviB == null) {
			return;
		}
		
		Declarantes decla = null;
		try {
			decla = FuncionesRenta.cualDeclaracion();  // Declaración en uso.
		}
		catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}
		
		try {
			if (decla != Declarantes.Declarante) {     // No estoy en declarante -> salida.
				return;
			}
			
			// Obtener el motor del Declarante.
			miMotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			// Properties are matched across spouses by the value in column 1; on a match, the
			// other spouse's column 0 percentage is stored against this spouse's slot, numbered
			// from 1.
			for (int iInmDecInx = 0; iInmDecInx < viviA.length; iInmDecInx++) {
				for (int iInmConInx = 0; iInmConInx < viviB.length; iInmConInx++) {
					if ((viviA[iInmDecInx][1] != null)
							&& (viviB[iInmConInx][1] != null)
							&& (viviA[iInmDecInx][1]
									.equalsIgnoreCase(viviB[iInmConInx][1]))) {
						String refCat = String.valueOf(iInmDecInx + 1);
						// Column 0 uses Spanish number format, so "1.234,5" becomes "1234.5"
						// before parsing; a non-numeric value ends the whole merge in the catch.
						Double pctPortal = Double.parseDouble(viviB[iInmConInx][0].replaceAll("\\.", "").replaceAll(",", "\\."));
						miMotor.partidaModificada("PORC" + refCat + "DLG", pctPortal);
						miMotor.partidaModificada("PORC" + refCat, pctPortal);
					}
				}
			}

			// The same matching is then repeated from the spouse's side, writing into the spouse's
			// return.
			miMotor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			for (int iInmDecInx = 0; iInmDecInx < viviB.length; iInmDecInx++) {
				for (int iInmConInx = 0; iInmConInx < viviA.length; iInmConInx++) {
					if ((viviA[iInmConInx][1] != null)
							&& (viviB[iInmDecInx][1] != null)
							&& (viviB[iInmDecInx][1]
									.equalsIgnoreCase(viviA[iInmConInx][1]))) {
						String refCat = String.valueOf(iInmDecInx + 1);
						Double pctPortal = Double.parseDouble(viviA[iInmConInx][0].replaceAll("\\.", "").replaceAll(",", "\\."));
						miMotor.partidaModificada("PORC" + refCat + "DLG", pctPortal);
						miMotor.partidaModificada("PORC" + refCat, pctPortal);
					}
				}
			}

			// Volvemos a poner el motor del Declarante.
			miMotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
		}
		catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		finally {
			// The return active on entry is restored and kept as this object's engine.
			miMotor = FuncionesRenta.irDeclaracion(decla);
		}
	}
	
	/**
	 * Calcular la edad a partir de la fecha de nacimiento.
	 * @param fNac Fecha de nacimiento en formato aaaammdd.
	 * @return Int
	 */
	public int calculaEdad(String fNac) {
		
		int edad = 0;
		
		// Se construye la fecha con formato ddmmaaaa.
		String fDeNac = fNac.substring(6, 8) + fNac.substring(4, 6) + fNac.substring(0, 4);
		// Age is measured at 31 December of the tax year, for example "3112" followed by the year.
		String fFinEjer = "3112" + Constantes.getEjercicio();	
		edad = FuncionesRenta.diferenciaEnAnios(fDeNac, fFinEjer);
		
		return edad;
	}
	
	/**
	 * Validar que el hijo tiene derecho a HR, en función de su edad, clave y situación.
	 * @param edad Edad del hijo.
	 * @param clave Clave del hijo.
	 * @param situacion Situación del hijo.
	 * @return Booleano true si es válido, y false en caso contrario.
	 */
	public boolean validaHR(int edad,
			    		    String clave,
			    		    String situacion) {
		
		boolean bValido = true;
		
		// Above 17 the right is kept only with key "2" or "4" or situation "3"; clave and
		// situacion must not be null.
		if (edad > 17 &&
		    !clave.equalsIgnoreCase("2") && 
		    !clave.equalsIgnoreCase("4") && 
		    !situacion.equalsIgnoreCase("3")) {
			bValido = false;
		}
			
		return bValido;
	}
	
	/**
	 * Validar que el hijo tiene derecho a HSR, en función de su edad, clave, situación y sus rentas.
	 * @param edad Edad del hijo.
	 * @param clave Clave del hijo.
	 * @param situacion Situación del hijo.
	 * @param rentas Rentas.
	 * @param bIndHSRConResid Indicador que invalida el derecho cuando las rentas superan 1800.
	 * @return Booleano true si es válido, y false en caso contrario.
	 */
	public boolean validaHSR(int edad,
			    		     String clave,
			    		     String situacion,
			    		     double rentas,
			    		     boolean bIndHSRConResid) {
		
		boolean bValido = true;
		
		// From 25 years on, a situation of "0", blank or empty removes the right regardless of
		// income.
		if (edad >= 25 && (situacion.equalsIgnoreCase("0") || 
				           situacion.equalsIgnoreCase(" ")||
				           situacion.equalsIgnoreCase(""))) {
			bValido = false;
		}
		
		// Income above 1800 removes the right when the flag is set, and otherwise applies the same
		// age, key and situation rule as validaHR.
		if (rentas > 1800) {
			if (bIndHSRConResid) {
				bValido = false;
			}
			
			if (edad > 17 &&
			    !clave.equalsIgnoreCase("2") && 
			    !clave.equalsIgnoreCase("4") && 
			    !situacion.equalsIgnoreCase("3")) {
				bValido = false;
			}
		}
			
		return bValido;
	}
	
	/**
	 * Quitar el 2º hijo.
	 */
	public void quitarH2() {
		
		// The 254 state is also used in pasarH2aH1 when a child's NIF is moved out of place.
		miMotor.establecerEstado("DF_NIF_H2", 254);
		miMotor.establecerEstado("DF_TRATA_B4", 254);
		miMotor.establecerPartida("DF_MUJER_H2", false);
		miMotor.establecerPartida("DF_HOMBRE_H2", false);
		miMotor.establecerPartida("HOMBREDLGNOMH_H2", false);
		miMotor.establecerPartida("MUJERDLGNOMH_H2", false);
		miMotor.establecerPartida("SEXO_STR_H2", "");
		
		// The child counter must hold an integer, or Integer.parseInt throws
		// NumberFormatException.
		decrementarHijRen();
	}
	
	/**
	 * Quitar el 1º hijo.
	 */
	public void quitarH1() {
		
		miMotor.establecerEstado("DF_NIF_H1", 254);
		miMotor.establecerEstado("DF_TRATA_B3", 254);
		miMotor.establecerPartida("DF_MUJER_H1", false);
		miMotor.establecerPartida("DF_HOMBRE_H1", false);
		miMotor.establecerPartida("HOMBREDLGNOMH_H1", false);
		miMotor.establecerPartida("MUJERDLGNOMH_H1", false);
		miMotor.establecerPartida("SEXO_STR_H1", "");
		
		decrementarHijRen();
	}
	
	/**
	 * Decrementar en 1 el número de hijos renta.
	 */
	public void decrementarHijRen() {
		
		String partida = miMotor.obtenerPartidaString("HIJREN_DF");
		int valor = Integer.parseInt(partida);
		// Both counters get the same value, so the fiscal-data screen and the tax return stay in
		// step; going below zero is not checked.
		miMotor.partidaModificada("HIJREN_DF", valor - 1);
		miMotor.partidaModificada("HIJREN", valor - 1);
	}
	
	/**
	 * Mandar el 2º hijo al 1º.
	 */
	public void pasarH2aH1() {
		
		// Se ponen los valores.
		miMotor.partidaModificada("DF_NIF_H1", miMotor.obtenerPartidaString("DF_NIF_H2"));
		miMotor.partidaModificada("DF_MUJER_H1", miMotor.obtenerPartidaString("DF_MUJER_H2"));
		miMotor.partidaModificada("DF_HOMBRE_H1", miMotor.obtenerPartidaString("DF_HOMBRE_H2"));
				
		// Se dejan vacías todas las partidas y se marca como borrado.
		miMotor.partidaModificada("DF_MUJER_H2", false);
		miMotor.partidaModificada("DF_HOMBRE_H2", false);
		// The state is set on the H1 NIF that has just received the value, not on H2.
		miMotor.establecerEstado("DF_NIF_H1", 254);
		miMotor.partidaModificada("DF_NIF_H2","");
		miMotor.establecerPartida("HOMBREDLGNOMH_H2", false);
		miMotor.establecerPartida("MUJERDLGNOMH_H2", false);
		miMotor.establecerPartida("SEXO_STR_H2", "");
		
		// Se mueven los tratamiento especiales.
		miMotor.partidaModificada("DF_TRAS_H2", false);
		miMotor.partidaModificada("DF_TRAS_H1", true);
		// The special-treatment state moves from the second child's block to the first: B3 becomes
		// active at 255 and B4 cleared at 254.
		miMotor.establecerEstado("DF_TRATA_B3", 255);
		miMotor.establecerEstado("DF_TRATA_B4", 254);
		
		// Asegurarse de que hay en el renta el mismo número de hijos que hay en DF.
		miMotor.partidaModificada("HIJREN_DF", 1);
		miMotor.partidaModificada("HIJREN", 1);
	}
	
	/**
	 * Saber si el fallecimiento del cónyuge o del hijo es del ejercicio.
	 * @param strFechaDefEje Fecha de fallecimiento.
	 * @return boolean si se cumple la condición y false en caso contrario.
	 */
	public boolean declaranteFallecido(String strFechaDefEje) {
		
		boolean bRes = false;
		
		// The all-zero date marks an empty value; a date counts only if its first four characters
		// equal the tax year.
		if (strFechaDefEje != null && 
			!"".equals(strFechaDefEje) && 
			!"00000000".equals(strFechaDefEje) && 
			strFechaDefEje.trim().length() > 1) {
			
			if (strFechaDefEje.substring(0, 4).equals(String.valueOf(Constantes.getEjercicio()))) {
				bRes = true;
			}
		}
		
		return bRes;
	}
	
	/**
	 * Método para obtener la clave a partir de la cadena de entrada.
	 * Se utiliza para los resúmenes.
	 * @param clave Clave a validar.
	 * @return Clave
	 */
	public String obtenerClaveResumen(String clave) {
				
		String sClave = "";
		
		// The input must have at least three characters; shorter inputs throw
		// StringIndexOutOfBoundsException.
		String sClaveRes = clave.substring(0, 3);
		
		String sClaveInd = sClaveRes.substring(2, 3);
		Character cCaracter = clave.toCharArray()[2];
		
		// A tab or a digit in the third position means the key is only two characters long, for
		// example "DI\t" or "DG1" give "DI" and "DG".
		if (sClaveInd.indexOf("\t") != -1 || 
			Character.isDigit(cCaracter.charValue())) {
			sClave = sClaveRes.substring(0, 2);
		}
		else {
			sClave = sClaveRes;
		}
		
		return sClave;
	}
	
	 /**
	  * Damos el nombre del declarante según tipo.
	  * @param vRegDec Valor del tipo de declarante:
	  * 				<ul>
	  *             	 <li>0 - Declarante.</li>
	  *             	 <li>1 - Cónyuge.</li>
	  *             	 <li>2 - Hijo1.</li>
	  *             	 <li>3 - Hijo2.</li>.
	  * 			   </ul>
	  * @return nDeclarante: Nombre del declarante.
	  */
	 public String getNombreDeclaranteActual(int vRegDec) {
	  
		 String nDeclarante = "";
		 
		 switch (vRegDec) {
		 	case 0:
		 		nDeclarante = Aplicacion.getmResource().getString("menu.declarante");
		 		break;
		 	case 1:
		 		// Accented capital O is replaced by a plain O in the spouse's label.
		 		nDeclarante = Aplicacion.getmResource().getString("menu.conyuge").replaceAll("Ó", "O").replaceAll("Ò", "O");
		 		break;
		 	case 2:
		 		nDeclarante = Aplicacion.getmResource().getString("menu.hijo1");
		 		break;
		 	case 3:
		 		nDeclarante = Aplicacion.getmResource().getString("menu.hijo2");
		 		break;
		 	default:
		 		break;
		 }
		 
		 return nDeclarante;
	 }

	 
	 /**
	  * Obtiene el numero con el que se identifica el descendiente.
	  * @param sAD Descendiente del cual recuperar el dato. 
	  * @return String con el número del descendiente.
	  */
	 public String dameNumeroContadorAsDe(String sAD) {
		 
		 String sResult = "";
		 
		 if (sAD == null || sAD.length() <= 0 ) {
			 return sResult;
		 }
		 
		 // The first character is dropped and the rest read as a number, so "A05" gives "5"; a
		 // non-numeric rest gives "".
		 sResult = sAD.substring(1);
		 
		 try {
			 sResult = String.valueOf(Integer.parseInt(sResult));
		 }
		 catch (Exception e) {
			 AEATLogger.getLogger().debug("Error en DameNumeroDescendiente con argumento: " + sAD);
			 sResult = "";
		 }
		 
		 return sResult;
	 }
	 
	 /**
	  * Damos la letra por la que se referencia el declarante.
	  * @param vRegDec Número del declarante (0-Declarante, 1-Cónyuge, 2-Hijo1, 3-Hijo2).
	  * @return String de la letra del declarante.
	  */
	 public String dameLetraDeclarante(int vRegDec) {
	  
		 String sDeclarante;

		 switch (vRegDec) {
		 	case 0:
		 		sDeclarante = "D";
		 		break;
		 	case 1:
		 		sDeclarante = "C";
		 		break;
		 	case 2:
		 		sDeclarante = "H1";
		 		break;
		 	case 3:
		 		sDeclarante = "H2";
		 		break;
		 	default:
		 		sDeclarante = "D";
		 		break;
		 }
		 
		 return sDeclarante;
	 }
	 
	 /**
	  * Damos la letra de la vinculacion por la que se referencia el declarante.
	  * @param tipoVinculacion (" ","0" - Vinculación A ; "1" - Vinculación B; "2" - Vinculación C; "3" Vinculación D; "4" Vinculación E).
	  * @return String de la letra de la vinculación.
	  */
	 public String dameLetraVinculacionDe(String tipoVinculacion) {
	  
		 String sResult = "";
		 
		 if (tipoVinculacion == null || tipoVinculacion.length() <= 0) {
			 return sResult;
		 }
		 
		 sResult = tipoVinculacion;
		 
		 // A blank is treated like "0"; codes other than 0 to 4 come back unchanged.
		 if (tipoVinculacion.equalsIgnoreCase("0") || tipoVinculacion.equalsIgnoreCase(" ")) {
			 sResult = "A";
		 }
		 else if (tipoVinculacion.equalsIgnoreCase("1")) {
			 sResult = "B";
		 }
		 else if (tipoVinculacion.equalsIgnoreCase("2")) {
			 sResult = "C";
		 }
		 else if (tipoVinculacion.equalsIgnoreCase("3")) {
			 sResult = "D";
		 }
		 else if (tipoVinculacion.equalsIgnoreCase("4")) {
			 sResult = "E";
		 }
		 
		 return sResult;
	 }

	 /**
	  * Damos la descripción de la comunidad a partir del código.
	  * @param coAcOACO Código de la comunidad.
	  * @return Descripción de la comunidad.
	  */
	 public String dameComunidadAutonomaString(String coAcOACO) {
		 
		 String sDes = "";
		 String sCod = "";
		 // "--" is returned when the code is empty, the connection fails or no row matches.
		 String sResult = "--";
		 ResultSet rs = null;
		 
		 if (coAcOACO == null || coAcOACO.length() <= 0) {
			 return sResult;
		 }
		 
		 try {
			 
			if (mAccesoLocal == null) {
				mAccesoLocal = new AccesoDatLocal();
			}
			if (!mAccesoLocal.conectar()) {
				return sResult;
			}
			
			rs = mAccesoLocal.dameTabla("COMAUTOE", "", "CLAVE ASC");
			// The table is scanned in full and compared case-insensitively, returning the first
			// description whose key matches.
			while (rs.next()) {
				sCod = rs.getString("CLAVE");
				sDes = rs.getString("DESCRIPC");
				if (sCod.equalsIgnoreCase(coAcOACO)) {
					return sDes;
				}
			}
		 }
		 catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		 }
		 finally {
			 try {
				 if (rs != null) {
					 rs.close();
				 }
			 } 
			 catch (SQLException e) {
				 AEATLogger.getLogger().fatal("Excepción SQL en bloque finally del método dameComunidadAutonomaString() para ResultSet: " + e);
			 }
			 rs = null;
		 }
		 
		 return sResult;
	 }
	
	 /**
	  * Comprobar que el dato de entrada coincide con la descripción de las provincias.
	  * @param provincia Provincia seleccionada.
	  * @return String que tendrá la provincia tratada.
	  */
	 public String dameProvinciaNombreOK(String provincia) {
		 
		 String s = provincia;
		 
		 // Matches are by substring and checked in this order; the first one that fits wins, and
		 // anything else is returned unchanged.
		 if (provincia.indexOf("CORU") != -1) {
		    s = "CORUÑA, A";
		 }
		 else if (provincia.indexOf("PALMAS") != -1) {
		    s = "PALMAS, LAS";
		 }
		 else if (provincia.indexOf("RIOJA") != -1) {
		    s = "RIOJA, LA";
		 }
		 else if (provincia.indexOf("TENERIFE") != -1) {
		    s = "S. C. TENERIFE";   
		 }
		 else if (provincia.indexOf("BALEAR") != -1) {
		    s = "ILLES BALEARS";   
		 }
		 
		 return s;
	 }
 
	 /**
	  * Formatear el número de un porcentaje, le añade %
	  * @param sEntrada Entrada.
	  * @return String tipo char.
	  */
	 public String formateaPorcentaje(String sEntrada) {
		 
		 int entInt = -1;
		 String s2 = sEntrada;

		 // Null, empty or already percent-marked input is returned untouched; only whole integers
		 // get the sign, so "15" becomes "15%" while "15,5" is unchanged.
		 if (sEntrada == null || sEntrada.length() <= 0 || sEntrada.indexOf('%') != -1) {
			 return s2;
		 }

		 s2 = sEntrada;

		 try {
			 entInt = Integer.parseInt(sEntrada);
			 // Es entero
			 s2 = String.valueOf(entInt) + '%';
		 }
		 catch (Exception e) {
			 // No es entero: se devuelve la entrada sin cambios.
		 }
		 
		 return s2;
	 }
 
	 /**
	  * Método para calcular el grado de minusvalía a partir de la clave seleccionada.
	  * @param vMinusvalia Grado de minusvalía.
	  * @return grado 
	 */
	 public String calculaGradoMinusvalia(String vMinusvalia) {
		 
		 String grado = "0";
		 String clave = "";
		 
		 if (vMinusvalia == null || vMinusvalia.length() <= 0) {
			 grado = "0";
		 }
		 else {
			 // The degree is the key's last digit: "1", or "01" and "001" as the fiscal-data file
			 // writes it.
			 clave = vMinusvalia.substring(vMinusvalia.length() - 1);
			 grado = clave;
		 }
		 
		 return grado;
	 }
 
	 /**
	  * Método para calcular el índice de la clave seleccionada
	  * @param sCodigo Clave de declaración.
	  * @return Índice
	  */
	 public int dameIndiceCodigo(String sCodigo) {	
		 
		 // -1 is returned for any unknown code; a null code throws.
		 int iIndice = -1;

		 if (sCodigo.equalsIgnoreCase("DI")) {
			 iIndice = 0;
		 }
		 else if (sCodigo.equalsIgnoreCase("DG")) {
			 iIndice = 1;
		 }
		 else if (sCodigo.equalsIgnoreCase("TI")) {
			 iIndice = 2; 	
		 }
		 else if (sCodigo.equalsIgnoreCase("DE")) {
			 iIndice = 3;    
		 }
		 else if (sCodigo.equalsIgnoreCase("AS")) {
			 iIndice = 4;      	 			
		 }
		 else if (sCodigo.equalsIgnoreCase("DOM")) {
			 iIndice = 5; 	
		 }
		 else if (sCodigo.equalsIgnoreCase("DEX")) {
			 iIndice = 6;	 			
		 }
		 else if (sCodigo.equalsIgnoreCase("RTA")) {
			 iIndice = 7;
		 }
		 else if (sCodigo.equalsIgnoreCase("RTD")) {
			 iIndice = 8;
		 }
		 else if (sCodigo.equalsIgnoreCase("RTB")) {
			 iIndice = 9;
		 }
		 else if (sCodigo.equalsIgnoreCase("RTC")) {
			 iIndice = 10;
		 }
		 else if (sCodigo.equalsIgnoreCase("PP")) {
			 iIndice = 11;
		 }
		 else if (sCodigo.equalsIgnoreCase("AG")) {
			 iIndice = 12;
		 }
		 else if (sCodigo.equalsIgnoreCase("IP")) {
			 iIndice = 13;		 
		 }
		 else if (sCodigo.equalsIgnoreCase("EV")) {
			 iIndice = 14;
		 }
		 else if (sCodigo.equalsIgnoreCase("CB")) {
			 iIndice = 15;
		 }
		 else if (sCodigo.equalsIgnoreCase("LT")) {
			 iIndice = 16;
		 }
		 else if (sCodigo.equalsIgnoreCase("FIE")) {
			 iIndice = 17;
		 }
		 else if (sCodigo.equalsIgnoreCase("FIC")) {
			 iIndice = 18;
		 }
		 else if (sCodigo.equalsIgnoreCase("TV")) {
			 iIndice = 19;
		 }
		 else if (sCodigo.equalsIgnoreCase("REA")) {
			 iIndice = 20;
		 }
		 else if (sCodigo.equalsIgnoreCase("REG")) {
			 iIndice = 21;
		 }
		 else if (sCodigo.equalsIgnoreCase("RI")) {
			 iIndice = 22;
		 }
		 else if (sCodigo.equalsIgnoreCase("SG")) {
			 iIndice = 23;
		 }
		 else if (sCodigo.equalsIgnoreCase("AR")) {
			 iIndice = 24;
		 }
		 else if (sCodigo.equalsIgnoreCase("DN")) {
			 iIndice = 25;
		 }
		 else if (sCodigo.equalsIgnoreCase("PH")) {
			 iIndice = 26;
		 }
		 else if (sCodigo.equalsIgnoreCase("PF")) {
			 iIndice = 27;
		 }
		 else if (sCodigo.equalsIgnoreCase("CT")) {
			 iIndice = 28;
		 }
		 else if (sCodigo.equalsIgnoreCase("UR")) {
			 iIndice = 29;
		 }
		 else if (sCodigo.equalsIgnoreCase("NO")) {
			 iIndice = 30;
		 }
		 else if (sCodigo.equalsIgnoreCase("DM")) {
			 iIndice = 31;
		 }
		 else if (sCodigo.equalsIgnoreCase("SC")) {
			 iIndice = 32;
		 }
		 else if (sCodigo.equalsIgnoreCase("CC")) {
			 iIndice = 33;
		 }
		 else if (sCodigo.equalsIgnoreCase("CU")) {
			 iIndice = 34;
		 }
	
		 return iIndice;
	 }
	 
	 /**
	  * Este método se encarga de pedir a la base de datos un resultSet con los datos
	  * de la tabla DATOSFISC y devolver los registros correspondientes a
	  * DATOS_SI y DATOS_NO.
	  * @param iCCDD Sujeto.
	  * @return Mapa con los valores de DATOS_SI y DATOS_NO.
	 */
	 public Map<String, String> dameResultSet(int iCCDD) {
		 ResultSet resultado = null;
		 PreparedStatement stmt = null;
		 String strClave = "";
		 String consulta = "";
		 AccesoDec acceso = null;
		 String campoSI = "";
		 String campoNO = "";
		 Map<String, String> m = new HashMap<String, String>();
		 
		 try {
			 // Acceso a datos de BBDD.
			 acceso = new AccesoDec();
			 acceso.conectar();
			 // Rows are selected by the current declaration key and by subject; only the first
			 // matching row is used.
			 strClave = Irpf2010.getmClaveDec().trim();
			 
			 // Se forma la consulta.
			 consulta = "SELECT * FROM DATOSFISC WHERE CLAVE=?";
			 consulta += " AND SUJETO=?";
			 stmt = acceso.getmConection().prepareStatement(consulta, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			 stmt.setString(1, strClave);
			 stmt.setInt(2, iCCDD);
			 
			 // Se construye el resultset.
			 resultado = stmt.executeQuery();
			 
			 // Obtención de los datos.
			 if (resultado.next()) {
				 campoSI = resultado.getString("DATOS_SI");
				 campoNO = resultado.getString("DATOS_NO");
				 m.put("DATOS_SI", campoSI);
				 m.put("DATOS_NO", campoNO);
			 }
	
		 } 
		 catch (Exception e) {
			 AEATLogger.getLogger().fatal(e);
		 }
		 finally {
			 try {
				 if (resultado != null) {
					 resultado.close();
					 // The statement is closed only when a result set exists; if the query failed,
					 // stmt stays open.
					 stmt.close();
				 }
				 if (acceso != null) {
			         acceso.desconectar();
				 }
			 }
			 catch (SQLException e) {
				 AEATLogger.getLogger().fatal(e);
			 }
			 resultado = null;
			 stmt = null;
		 }
		 
		return m;
	 }
 
	 /**
	  * Método que recibe un número en string y le da formato en función del número de decimales necesario.
	  * @param sN String numérico a formatear.
	  * @param iAux Decimales a considerar.
	  * @return String
	  */
	 public String formateaNumeros(String sN, int iAux) {
		
		 double auxDbl = 0.0;
     
		 String buf = null;
 
		 String sEntrada = sN;
 
		 try {
			 
			 // Para saber el número con decimales, nos fijamos primero si es negativo.
			 // Si es negativo, habrá sido informado como N<valor absoluto>, con lo cual
			 // no nos sirve.
			 if (sEntrada.substring(0, 1).equalsIgnoreCase("N")) {
				 sEntrada = "-" + sN.substring(1, sN.length());
			 }
			 
			 // A continuación convertimos a número.
			 auxDbl = Double.parseDouble(sEntrada);
			 
			 // Formateo
			 buf = "";
			 // Spanish locale symbols give '.' as the grouping separator and ',' as the decimal
			 // separator, so the output reads like "1.234,56" regardless of the platform locale.
			 DecimalFormatSymbols decFormatSym = new DecimalFormatSymbols(new Locale("es", "ES"));
    		 String pattern = "";
    		 // The input carries implied decimals: with iAux 2, "123456" becomes 1234.56 and
    		 // formats as "1.234,56"; with iAux 3, "123456" becomes 123.456 and formats as
    		 // "123,456".
    		 if (iAux == 2) {
    			 auxDbl = auxDbl / 100.0;
    			 pattern = "#,###,###,##0.00";
    		 }
    		 else if (iAux == 3) {
    			 auxDbl = auxDbl / 1000.0;
    			 pattern = "#,###,###,##0.000";
    		 }
    		 else {
    			 pattern = "#,###,###,##0";
    		 }
    		 
    		 DecimalFormat decFormat = new DecimalFormat(pattern, decFormatSym);
    		 buf = decFormat.format(auxDbl);
    		 
    		 return buf;
		 }
		 catch (Exception e) {
			 // On any parse failure the text is returned as received, after any "N" to "-"
			 // replacement already applied.
			 buf = sEntrada;
		 }
		 
		 return buf;
	 }

	 /**
	  * Formatear el número con decimales para que tenga siempre dos decimales.
	  * @param sEntrada Cadena de entrada.
	  * @return String tipo char.
	  */
	 public String formateaPartidaDouble(String sEntrada) {
		 
		 String s2 = sEntrada;
		 	    
		 // When there is no '.', iPos is 0 and the input is a whole number, so two zeros are
		 // appended.
		 int iPos = sEntrada.indexOf('.') + 1;
		 
		 // A single decimal is padded to two before the point is removed: "12.5" becomes "12.50",
		 // then "1250", which formateaNumeros with 2 decimals turns back into "12,50".
		 if (iPos == 0) {
			 s2 += "00";
		 }
		 else if (sEntrada.substring(iPos, sEntrada.length()).length() < 2) {
			 s2 += "0";
		 }
		 
		 // Removing the point leaves an integer in hundredths, the form that formateaNumeros
		 // expects for two decimals.
		 s2 = s2.replaceAll("\\.", "");
		 
		 String s3 = formateaNumeros(s2, 2);
		 
		 return s3;
	 }
	 
	 /**
	  * Calcular el indice del siguiente inmueble.
	  * @return indice
	  */
	 public int dameIndiceSiguienteInmueble() {
		 
		 // Returns the first empty slot, 1 to 4, among the four property fields, or -1 when all
		 // four are filled; a null field throws.
		 int indice = 1;
		 
		 String zt1 = AEATGestorConMotor.dameMotorGeneral().obtenerPartidaString("ZT1DLG");
		 String zt2 = AEATGestorConMotor.dameMotorGeneral().obtenerPartidaString("ZT2DLG");
		 String zt3 = AEATGestorConMotor.dameMotorGeneral().obtenerPartidaString("ZT3DLG");
		 String zt4 = AEATGestorConMotor.dameMotorGeneral().obtenerPartidaString("ZT4DLG");
	
		 if (zt1.length() > 0) {
			 indice = 2;
		 }
		 else {
			 return indice;
		 }
		 
		 if (zt2.length() > 0) {
			 indice = 3;
		 }
		 else {
			 return indice;
		 }
		 
		 if (zt3.length() > 0) {
			 indice = 4;
		 }
		 else {
			 return indice;
		 }
		 
		 if (zt4.length() > 0) {
			 indice = -1;
		 }
	 
		 return indice;
	 }
	 
	 /**
	  * Obtener la posición del NIF de la fila.
	  * @param tabla Tabla donde se deberá buscar.
	  * @param nif NIF a buscar.
	  * @return Object[]
	  */
	 public Object[] damePosNifFIE(Object[][] tabla, String nif) {
		 
		 int k = 0;
		 int posNif = -1;
		 
		 boolean encontrado = false;
		 boolean salir = false;
	
		 // Variable para ser retornada como resultado.
		 Object[] resultado = new Object[2];
	
		 // The scan stops at the first row whose column 0 is "libre" or matches the NIF; the
		 // result holds found or not, plus that row index, or -1 if neither occurs.
		 while (!salir && k < tabla.length) {
		    if (tabla[k][0].toString().equalsIgnoreCase("libre")) {
		       encontrado = false;
		       salir = true;
		    }
		    else if (tabla[k][0].toString().equalsIgnoreCase(nif)) {
		       encontrado = true;
		       salir = true;
		    }
	
		    if (salir) posNif = k;
	
		    k++;
		 }
	
		 // Guardamos los resultados en el Object[].
		 resultado[0] = encontrado;
		 resultado[1] = posNif;
	
		 return resultado;
	 }
	 
	 /**
	  * Saber si una fila está marcada o no.
	  * @param model Modelo de la tabla.
	  * @param iFila Fila a comprobar.
	  * @return boolean
	  */
	 public boolean estaMarcado(DefaultTableModel model, int iFila) {
		 
		 boolean marcado = false;
		 
		 if (model.getValueAt(iFila, 0).toString().indexOf("true") != -1) {
			 marcado = true;
		 }
		 
		 return marcado;
	 }
	 
	 /**
	  * Comprobar si hay algún NIF repetido.
	  * @return boolean true en caso afirmativo y false en caso negativo.
	  */
	 public boolean hayNifRepetidos() {
		 
		 // Variables de los NIFs de los declarantes.
		 String nifD = "";
		 String nifC = "";
		 String nifH1 = "";
		 String nifH2 = "";
		 
		 // Final del proceso.
		 boolean boolApa = false;
		 
		 // Se obtienen los datos a través del motor.
		 nifD = miMotor.obtenerPartidaString("DF_NIF_D");
		 nifC = miMotor.obtenerPartidaString("DF_NIF_C");
		 // Empty NIFs get distinct placeholders so that two blank NIFs are not reported as
		 // repeated; the declarant's NIF gets none, so an empty one is compared as is.
		 if (nifC.equals("")) {nifC = "NIF_C_VACIO";}
		 nifH1 = miMotor.obtenerPartidaString("DF_NIF_H1");
		 if (nifH1.equals("")) {nifH1 = "NIF_H1_VACIO";}
		 nifH2 = miMotor.obtenerPartidaString("DF_NIF_H2");
		 if (nifH2.equals("")) {nifH2 = "NIF_H2_VACIO";}
		 
		 if (nifD.equalsIgnoreCase(nifC) || 
			 nifD.equalsIgnoreCase(nifH1) || 
			 nifD.equalsIgnoreCase(nifH2) || 
			 nifC.equalsIgnoreCase(nifH1) || 
			 nifC.equalsIgnoreCase(nifH2) || 
			 nifH1.equalsIgnoreCase(nifH2)) {
				boolApa = true;
			}
		 
		 return boolApa;
	 }
	 
	 /**
	  * Método que permite decidir si el traslado está permitido. La variable
	  * bOk sirve de interruptor y tiene true como valor por defecto. Se pone
	  * a false si alguna condición no se cumple.
	  * @param sClave Clave.
	  * @param decla Tipo de declarante.
	  * @return boolean true si es válido y false si no.
	  */
	 public boolean trasladoPermitido(String sClave, int decla) {
		 
		 boolean bOk = true;
		 // Each flag is true only when its item holds the text "true", ignoring case.
		 boolean bDfpOk = Boolean.parseBoolean(AEATGestorConMotor.dameMotorGeneral().obtenerPartidaString("DFP_OK"));
		 boolean bDfDom = Boolean.parseBoolean(AEATGestorConMotor.dameMotorGeneral().obtenerPartidaString("DF_DOM_CHECK"));
		 
		 // No se permiten claves PP, DN, PH, DM, CC y CU para los 
		 // hijos sean Hijo1 o Hijo2.
		 if (decla == 2 || decla == 3) {
		    if (sClave.equalsIgnoreCase("PP") || 
		    	sClave.equalsIgnoreCase("DN") || 
		    	sClave.equalsIgnoreCase("PH") || 
		    	sClave.equalsIgnoreCase("DM") || 
		    	sClave.equalsIgnoreCase("CC") || 
		    	sClave.equalsIgnoreCase("CU")) {
	    	    bOk = false;
		    }
		 }
		 
		 // Si DFP no está válido, no se puede traer clave DG, DE o AS.
		 if (!bDfpOk) {
		    if (sClave.equalsIgnoreCase("DG") ||
		    	sClave.equalsIgnoreCase("DE") ||
		    	sClave.equalsIgnoreCase("AS")) {
			    bOk = false;
		    }
		 }
		 
		 // La clave DOM no se permite si DF_DOM_CHECK está a false
		 // y no se trata del declarante.
		 if (sClave.equalsIgnoreCase("DOM")) {
		    if (!bDfDom && decla != 0) {
			    bOk = false;
		    }
		 }
		 
		 return bOk;
	 }
	 
	 /**
	  * Saber si todas las filas están marcadas.
	  * @param model Modelo de la tabla. 
	  * @return boolean true si todas están marcadas y false en caso contrario.
	  */
	 public boolean todasFilasMarcadas(DefaultTableModel model) {
		 
		 boolean marcado = true;
		 
		 // Se recorre el modelo.
		 for (int i=0; i < model.getDataVector().size(); i++) {
			 if (model.getValueAt(i, 0).toString().indexOf("false") != -1) {
				 marcado = false;
			 }
		 }
		 return marcado;
	 }
	 
	 /**
	  * Saber si están todas las filas desmarcadas.
	  * @param model Modelo de la tabla.
	  * @return booleano.
	  */
	 public boolean todasFilasDesMarcadas(DefaultTableModel model) {
		 
		 boolean marcado = true;
		 
		 // Se recorre el modelo.
		 for (int i=0; i < model.getDataVector().size(); i++) {
			 if (model.getValueAt(i, 0).toString().indexOf("true") != -1) {
				 marcado = false;
			 }
		 }
		 return marcado;
	 }

	 /**
	  * Saber si es trasladable.
	  * @param dat_imp Modelo con los datos de los importados.
	  * @param fila Fila a comprobar.
	  * @return boolean.
	  */
	 public boolean esTrasladable(String[][] dat_imp, int fila) {
		 
		 boolean stsTrasladable = false;
		 
		 // Column 3 equal to "1" marks a row as transferable; columns 2 and 3 must not be null.
		 if (dat_imp[fila][3].equals("1")) {
			 stsTrasladable = true;
		 }
		 
		 return stsTrasladable;
	 }
	 
	 /**
	  * Saber si es AZUL (enmascarada y VERIFICADA).
	  * @param dat_imp Modelo con los datos de los importados.
	  * @param fila Fila a comprobar.
	  * @return boolean.
	  */
	 public boolean esAzul(String[][] dat_imp, int fila) {
		 
		 boolean stsAzul = false;
		 
		 // The column 2 text is compared with the literal "null" rather than with a null
		 // reference.
		 if (!dat_imp[fila][2].equals("null") && esTrasladable(dat_imp, fila)) {
			 stsAzul = true;
		 }
		 
		 return stsAzul;
	 }
	 
	 /**
	  * Saber si es Negro.
	  * @param dat_imp Modelo con los datos de los importados.
	  * @param fila Fila a comprobar.
	  * @return boolean.
	  */
	 public boolean esNegro(String[][] dat_imp, int fila) {
		 
		 boolean stsNegro = false;
		 
		 if (dat_imp[fila][2].equals("null") && esTrasladable(dat_imp, fila)) {
			 stsNegro = true;
		 }
		 
		 return stsNegro;
	 }
	 
	 /**
	  * Devuelve el nombre del pais a partir de un código PaisResidencia.
	  * @param sCodigoPais El codigo del pais.
	  * @return PaisResidencia.
	  */
	 public String getPaisByCode(String sCodigoPais) {
		 
		String d = "";
		try {
			  if (mAccesoVias != null) {
				  mAccesoVias = null;
			  }
			  mAccesoVias = new AccesoDatVias();
			  mAccesoVias.conectar();
			  d = mAccesoVias.dameCampo("PAISES", sCodigoPais, "CODPAIS", "PAIS");
		}
		catch(Exception e) {
			  AEATLogger.getLogger().fatal("Exception: ", e);
		}
		finally {
			// If the constructor throws, mAccesoVias is still null here and this call throws
			// NullPointerException from the finally block.
			mAccesoVias.desconectar();
			mAccesoVias = null;
		}
		return d;
	}

}
