package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.irpf2010.datos.AccesoModulos;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IValidador;
import java.util.List;

public class FuncionesRenta implements IValidador {

	private AccesoModulos acceso = new AccesoModulos();

	// Suma la partida de todos los declarantes y, si la declaración no es
	// individual, guarda el total en la unidad familiar
	public static void sumaPartidaTodos (String argPartida) {
		IMotor motor = AEATGestorConMotor.dameMotorGeneral();
		Declarantes declarantes=null;
		try {
			declarantes = cualDeclaracion();
		} catch (Exception e1) {
			AEATLogger.getLogger().fatal("",e1);
		}
		try{
			motor = irDeclaracion(Declarantes.Declarante);
			double aux=0;
			String valor ="";
			// Declarante
			try{
				valor = motor.obtenerPartidaString(argPartida).toString();
			}catch(Exception e){
				AEATLogger.getLogger().fatal(e.getCause());
			}
			// Blank values are skipped because parsing "" as a double would throw and abort the
			// whole sum.
			if(valor!=null && !valor.equals("")){
				aux = aux + Double.parseDouble(motor.obtenerPartidaString(argPartida).toString());
			}
			
			// cónyuge
			if(Irpf2010.isBConyuge()){
				motor = irDeclaracion(Declarantes.Conyuge);
				try{
					valor = motor.obtenerPartidaString(argPartida).toString();
				}catch(Exception e){
					AEATLogger.getLogger().fatal(e.getCause());
				}
				if(valor!=null && !valor.equals("")){
					aux = aux + Double.parseDouble(motor.obtenerPartidaString(argPartida));
				}
			}
			// hijo 1
			if(Irpf2010.isBHijo1()){
				motor = irDeclaracion(Declarantes.Hijo1);
				try{
					valor = motor.obtenerPartidaString(argPartida);
				}catch(Exception e){
					AEATLogger.getLogger().fatal(e.getCause());
				}
				if(valor!=null && !valor.equals("")){
					aux = aux + Double.parseDouble(motor.obtenerPartidaString(argPartida));
				}
			}
			// hijo 2
			if(Irpf2010.isBHijo2()){
				motor = irDeclaracion(Declarantes.Hijo2);
				try{
					valor = motor.obtenerPartidaString(argPartida).toString();
				}catch(Exception e){
					AEATLogger.getLogger().fatal(e.getCause());
				}
				if(valor!=null && !valor.equals("")){
					aux = aux + Double.parseDouble(motor.obtenerPartidaString(argPartida));
				}
			}
			// INDV is read from whichever declarant was selected last. The total goes to the
			// family unit only when INDV is not "true".
			if(!motor.obtenerPartidaString("INDV").equalsIgnoreCase("true")){
				motor = irDeclaracion(Declarantes.UnidadFamiliar);
				// The total is stored as the text of a double, so 100.5 and 200 become "300.5",
				// and a single 300 becomes "300.0".
				motor.establecerPartida(argPartida,""+aux);
			}
			motor = irDeclaracion(declarantes);
		}		
		catch(Exception e)
		{
			AEATLogger.getLogger().fatal((Object) e);
			return;
		}
		finally{
			motor = irDeclaracion(declarantes);
		}
	}
	
	public static void borrarPartidas (Declarantes declarante, String campo, String valor, String tabla) {
		Declarantes declaranteAnterior =null;
		try {
			declaranteAnterior = cualDeclaracion();
		} catch (Exception e1) {
			AEATLogger.getLogger().fatal("",e1);
		}
		try{	
			IMotor motor = AEATGestorConMotor.dameMotorGeneral();
			motor = irDeclaracion(declarante);
			boolean encontrado = false;
			// Only the first record whose field matches is deleted, and the loop stops there.
			for(long i=1; i<=motor.recordCount(tabla) && !encontrado; i++){
				if(motor.obtenerPartidaString(campo).equals(valor)){
					motor.borrarRegistro(tabla);
					encontrado=true;
				}
				// The cursor moves only while it is not on the last record, so moveNext is never
				// called past the end.
				if(i!=motor.recordCount(tabla))
					motor.moveNext(tabla);
				else
					break;
			}
		}		
		catch(Exception e)
		{
			AEATLogger.getLogger().fatal((Object) e);
			return;
		}
		finally{
			irDeclaracion(declaranteAnterior);
		}
	}
	
	public static boolean encuentraPartidaEnTabla(Declarantes declarante, String campo, String valor, String tabla){
		Declarantes declaranteAnterior =null;
		try {
			declaranteAnterior = cualDeclaracion();
		} catch (Exception e1) {
			AEATLogger.getLogger().fatal("",e1);
		}
		try{	
			IMotor motor = AEATGestorConMotor.dameMotorGeneral();
			motor = irDeclaracion(declarante);
			boolean encontrado = false;
			// Stops at the first match and leaves the cursor on that record.
			for(long i=1; i<=motor.recordCount(tabla) && !encontrado; i++){
				if(motor.obtenerPartidaString(campo).equals(valor)){
					encontrado=true;
					break;
				}
				if(i!=motor.recordCount(tabla))
					motor.moveNext(tabla);
				else
					break;
			}
			return encontrado;
		}		
		catch(Exception e)
		{
			AEATLogger.getLogger().fatal((Object) e);
			return false;
		}
		finally{
			irDeclaracion(declaranteAnterior);
		}
	}
	
	public static void blanquearPartidas(String[] argPartidas ) {
		IMotor motor = AEATGestorConMotor.dameMotorGeneral();
		int tamanio = argPartidas.length;
		for (int i = 0; i < tamanio; i++) {
			// Logical fields are cleared to "false" and all others to the empty string. This one
			// goes through partidaModificada.
			if (motor.obtenerCaracteristicasPartida(argPartidas[i]).getTipoDato()
					.equalsIgnoreCase("Logico")) 
				motor.partidaModificada( argPartidas[i], "false" );
			else 
				motor.partidaModificada( argPartidas[i], "" );
		}	  
	  }
	
	public static void blanquearPartidasSinReglas(String[] argPartidas ) {
		IMotor motor = AEATGestorConMotor.dameMotorGeneral();
		int tamanio = argPartidas.length;
		for (int i = 0; i < tamanio; i++) {
			// Same clearing as blanquearPartidas, but through establecerPartida instead of
			// partidaModificada.
			if (motor.obtenerCaracteristicasPartida(argPartidas[i]).getTipoDato()
					.equalsIgnoreCase("Logico")) 
				motor.establecerPartida( argPartidas[i], "false" );
			else 
				motor.establecerPartida( argPartidas[i], "" );
		}	  
	  }
	
	 /**
	  * Comprueba si alguna de las partidas pasadas
	  * tiene algún contenido
	  *  
	  * @param argPartidas
	  * @return true - si alguna partida tiene contenido, false - si no tienen contenido
	  */
	 public static boolean algunaPartidaTieneContenido (String[] argPartidas) {
			IMotor motor = AEATGestorConMotor.dameMotorGeneral();
			int tamanio = argPartidas.length;
			for (int i = 0; i < tamanio; i++) {
			    String tipoDato = motor.obtenerCaracteristicasPartida(argPartidas[i]).getTipoDato();
			    if (tipoDato.equalsIgnoreCase("Logico")) { 
				if (motor.obtenerPartidaString(argPartidas[i]).equalsIgnoreCase("true")) {
				    return true;
				}
			    }
			    else {
				// "", "0" and "0.0" count as no content, so a zero amount reads as empty.
				if (! (motor.obtenerPartidaString(argPartidas[i]).equalsIgnoreCase("") ||
				     motor.obtenerPartidaString(argPartidas[i]).equalsIgnoreCase("0.0") ||
				     motor.obtenerPartidaString(argPartidas[i]).equalsIgnoreCase("0")) ){
					return true;
				}
			    }
			}
			return false;
	 }
	 
	/**
	 * True only when a record matching in the first declarant's table also matches in the second
	 * declarant's same table.
	 */
	public static boolean encuentraPartidaEnDosTablas(Declarantes declarante,Declarantes declarante2, String campo, String valor, String tabla){
		Declarantes declaranteAnterior =null;
		try {
			declaranteAnterior = cualDeclaracion();
		} catch (Exception e1) {
			AEATLogger.getLogger().fatal("",e1);
		}
		try{	
			IMotor motor = AEATGestorConMotor.dameMotorGeneral();
			motor = irDeclaracion(declarante);
			boolean encontrado = false;
			for(long i=1; i<=motor.recordCount(tabla) && !encontrado; i++){
				if(motor.obtenerPartidaString(campo).equals(valor)){
					// The nested call selects declarante2 and then restores the declarant selected
					// at that moment, which is declarante.
					encontrado=encuentraPartidaEnTabla(declarante2, campo, valor, tabla);
				}
				if(i!=motor.recordCount(tabla)){
					// Once a match is found the cursor is not advanced, so it stays on the
					// matching record.
					if(!encontrado){
						motor.moveNext(tabla);
					}
				}
				else
					break;
			}
			return encontrado;
		}		
		catch(Exception e)
		{
			AEATLogger.getLogger().fatal((Object) e);
			return false;
		}
		finally{
			irDeclaracion(declaranteAnterior);
		}
	}

	public boolean establecerConexion(){
		return acceso.conectar();
	}

	// Invoca por reflexión un método estático de una clase del paquete del motor
	private Object calculoRenta(String paquete, String metodo, List<Object> parametros){
		Object resultado=null;
		try{
			java.lang.Class clase;
		
			// paquete is a class name inside the motor package, not a package.
			clase = this.getClass().getClassLoader()
							.loadClass("com.selbezo.irpf2010.motor."+paquete);
												
			// Parameter types come from each argument's runtime class, so the target method must
			// declare exactly those types. Boxed values will not match primitive parameters, and a
			// null argument throws.
			java.lang.Class[] clases = new java.lang.Class[parametros.size()];
			for(int i=0; i < parametros.size(); i++)
				clases[i] = parametros.get(i).getClass();
			java.lang.reflect.Method mFuncion = clase.getMethod(metodo,clases);
			// The null receiver means only static methods can be called.
			resultado = mFuncion.invoke(null,parametros.toArray());
		}catch (Exception e) {
			AEATLogger.getLogger().fatal("Error en ejecutando de CalculoRenta",e.getCause());
			// Any failure, including a missing class or method, is logged and returns null, so
			// callers cannot tell it apart from a method that returns null.
			resultado=null;
		}
		
		return resultado;
	}
}
