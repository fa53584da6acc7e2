package com.selbezo.irpf2010.motor;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;

/**
 * Cálculos del programa de F5.
 */
public final class CalculosF5 {

	//Declaración de Variables y constantes privadas
	/** Nombre de la tabla de F5 */
	private static String tabla = "FREPARFISCAL/DATO";

	//Constructor y/o constantes de Clase
	private CalculosF5() {}

	
	/**
	 * Tratas los valores de todas las columnas como un único bloque
	 * 
	 * @param sEstaModificada 
	 *  		Flag que indica si la última partida cambiada viene de esta ventana
	 *  
	 * @return "true" siempre 
	 *  		
	 */
	public static String calculaF5Columna(String sEstaModificada) {
		Declarantes d = null;
		
		try {
			d = FuncionesRenta.cualDeclaracion();
		} 
		catch (Exception ex) {
    			AEATLogger.getLogger().fatal(ex);
		}
		
		com.selbezo.motorreglas.Motor.IMotor imtd = FuncionesRenta.irDeclaracion(d);
		
		 // Posicion para volver despues de cargar o buscar informacion en otra declaracion
        long clavePosicion;
		// Only the exact text "true", in any case, counts as modified; any other value, including
		// "false", runs the fill-in block below. A null argument throws here.
		boolean bEstaModificada = (sEstaModificada.equalsIgnoreCase("true"))? true : false;
		
		int indice = 0;
	
		/* Rellenar campo oculto F5ET con el nombre del titular de este registro de F5. */
		clavePosicion = imtd.getPosicion(tabla);
		// The cursor is moved back to the position just read, so every read and write below lands
		// on the current F5 record.
		imtd.move(tabla, clavePosicion);
		
		if (!bEstaModificada) { // se rellenan estos datos si NO vienen de otro cálculo
		
			String sindiceF5 = imtd.obtenerPartidaString("INDICE_F5");
			// A null or "0" INDICE_F5 marks a record with no identifier yet, so it gets the next
			// value of the shared counter.
			if (
				(sindiceF5 != null) &&
				(!sindiceF5.equals("0")) )
			{
				// A non-numeric INDICE_F5 makes parseInt throw NumberFormatException, which
				// nothing here catches.
				indice = Integer.parseInt(sindiceF5);
			} 
			/*	Nuevo registro: identificador (INDICE_F5) nuevo */
			else {
				//1.- Indice.
				indice = Integer.parseInt(imtd.obtenerPartidaString("INDICE_GENERAL"));
				// INDICE_GENERAL is the highest identifier handed out so far. For example, 7 gives
				// the new record 8, and the counter is moved to 8 so the next record gets 9.
				indice=indice+1;
				
				imtd.establecerPartida("INDICE_F5", "" + indice);
				imtd.establecerPartida("INDICE_GENERAL", "" + indice);
			}
				
			//Nombre del titular.
			String sNombreTitular = "";
		
			// If d matches none of these, for example when it stayed null after a failed lookup,
			// F5ET is set to the empty string.
			if (d == Declarantes.Declarante) {
				sNombreTitular = Aplicacion.getmResource().getString("menu.declarante").toUpperCase();
			}
			else if (d == Declarantes.Conyuge) {
				// Only the spouse label has accented O letters replaced; the other labels are only
				// upper-cased.
				sNombreTitular = Aplicacion.getmResource().getString("menu.conyuge").toUpperCase().replaceAll("Ó", "O").replaceAll("Ò", "O");
			}
			else if (d == Declarantes.Hijo1) {
				sNombreTitular = Aplicacion.getmResource().getString("menu.hijo1").toUpperCase();
			}
			else if (d == Declarantes.Hijo2) {
				sNombreTitular = Aplicacion.getmResource().getString("menu.hijo2").toUpperCase();
			}
		
			imtd.establecerPartida("F5ET",	sNombreTitular);
		
			double efectivo = 0;
			// An empty or null VAL31F5EA counts as 0. F5EA is passed through partidaModificada
			// rather than establecerPartida, so it goes through the engine's change handling.
			if(imtd.obtenerPartidaString("VAL31F5EA")!=null && !imtd.obtenerPartidaString("VAL31F5EA").equals(""))
				efectivo = Double.parseDouble(imtd.obtenerPartidaString("VAL31F5EA"));
			imtd.partidaModificada("F5EA", ""+efectivo);
		}
		
		if (Irpf2010.isBConjunta()) {

			String lista = "";
			String valores = "";
			
			
			if (!bEstaModificada) { // se rellenan estos datos si NO vienen de otro cálculo
				// Preparo campos a copiar
				lista = "INDICE_F5;F5ET;F5ED;F5EA";
				String F5EI = "";
				String F5IE = "";
				String F5IA = "";
				String F5ET = imtd.obtenerPartidaString("F5ET");
				String F5ED = imtd.obtenerPartidaString("F5ED");
				String F5EA = imtd.obtenerPartidaString("F5EA");
				
				// Each copied value ends in "~", so valores lines up one to one with the four
				// names in lista. For example, it reads as "3~DECLARANTE~x~12.0~".
				F5ET = F5ET + "~";
				F5ED = F5ED + "~";  // el ~ al final es el separador
				F5EA = F5EA + "~"; // el ~ al final es el separador
				
				// genero los valores a copiar al matrimonio de los 4 datos
				valores = indice + "~" + F5ET + F5ED + F5EA;
			}
	
			
			// Copia en el mtd de la familia 
			com.selbezo.motorreglas.Motor.IMotor imtdFamilia = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
		
			// The family record is matched by INDICE_F5, so the copy relies on the index being set
			// above in this same call.
			if (!bEstaModificada) { // se rellenan estos datos si NO vienen de otro cálculo
				// Efectúo matrimonio de los 4 datos
				FuncionesRenta.copiarPartidas(lista, valores, Declarantes.UnidadFamiliar, "INDICE_F5", "" + indice, tabla);
			}
			
			// This sum is taken right after irDeclaracion(UnidadFamiliar), so it covers the family
			// table's F5EA values and not only this person's.
			double total = FuncionesRenta.sumaPartidas(new Object[]{"F5EA", tabla});
			imtdFamilia.establecerPartida("T275",total + "");
			
			// Posición otra vez en la tabla inicial
			imtd = FuncionesRenta.irDeclaracion(d);
			// Going to the family engine moves away from this person's engine; this returns to it
			// and to the saved row before the individual total.
			imtd.move(tabla, clavePosicion);
		}
		
		
		//	 Calculo el total de efectivo percibido del registro
		double total = FuncionesRenta.sumaPartidas(new Object[]{"F5EA", tabla});
		// This runs for both individual and joint returns, and always after the family block, so
		// T275 reflects this person's table.
		imtd.partidaModificada("T275",total + "");
		
	return "true";
	}

	
	/**
	 * Método para realizar los cálculos de la ventana de F5.
	 * @param sEstaModificada flag para indicar si estamos en la ventana o
	 * venimos de otra que ha provocado un cálculo.
	 * @return "true" Siempre
	 */
	public static String calculosF5 (String sEstaModificada) {

		//Posición en el motor en la que se encuentra la clave.
		long clavePosicion;
		Declarantes d = null;
		
		try {
   			d = FuncionesRenta.cualDeclaracion();
    	} catch (Exception ex) {
    		AEATLogger.getLogger().fatal(ex);
    	}
    	
    	com.selbezo.motorreglas.Motor.IMotor imtd = FuncionesRenta.irDeclaracion(d);
    	clavePosicion = imtd.getPosicion(tabla);
        
		// Order matters: the F5 columns and T275 must be up to date before the self-assessment
		// figures A, E1 and the settlement are recalculated.
		calculaF5Columna(sEstaModificada);
		
		 // Calculo de partidas de la Autoliquidación
		 CalculosA.calculosA("false");	
		 // This flag is set just before calculosE1 so that E1 can tell it was reached through the
		 // A recalculation.
		 CalculosE1.setbVienedeA(true);
		 CalculosE1.calculosE1("false");
		 CalculosRenta.calculaLiquidacion();
		
		 // siempre tengo que dejarme el mtd donde estaba
		FuncionesRenta.irDeclaracion(d).move(tabla, clavePosicion);
					
		return "true";
	}

	
	/**
	 * Método para escribir a todos los registros
	 * el titular correspondiente.
	 */
	public static void escribirTitulares() {

		Declarantes d = null;
		long regAnt = 0;
		
		try {
   			d = FuncionesRenta.cualDeclaracion();
    	} catch (Exception ex) {
    		AEATLogger.getLogger().fatal(ex);
    	}
    	
    	com.selbezo.motorreglas.Motor.IMotor imtd = FuncionesRenta.irDeclaracion(d);
    	
    	String tabla = "FREPARFISCAL/DATO";
    	long clavePosicion = imtd.getPosicion(tabla);

    	regAnt = 0; 
        // Rows are walked from the first until moveNext stops returning a new key; the loop ends
        // once reg equals the record count or stops changing.
        long reg = imtd.moveFirst(tabla);
        
        long cantReg = imtd.recordCount(tabla);
        
    	while (regAnt != reg) {
    		// Each holder name is rewritten through coincideTitular, so F5ET stays consistent with
    		// the current holder labels.
    		imtd.establecerPartida("F5ET", CalculosRenta.coincideTitular(imtd.obtenerPartidaString("F5ET")));
    		regAnt = reg;
    		if (reg != cantReg) {
    			reg = imtd.moveNext(tabla);
    		}
    	}
        FuncionesRenta.irDeclaracion(d).move(tabla, clavePosicion);  	

	}

} // fin de la clase
