/*
 * Mirrors rows of the INMAFECTO/DATO table from the current declarant into the family-unit
 * declaration, but only when the return is joint. calculaD copies one row into the family unit,
 * keyed by INDICE_D. borrarRestoTitulares deletes the family-unit row with a given INDICE_D.
 * escribirTitulares rewrites the TITD of every row through CalculosRenta.coincideTitular. Before
 * returning, each method reselects the current declarant's engine on the row it started on, or the
 * row it was given.
 */
package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Clase calculos de la seccion D
 * 
 */

public final class CalculosD {
	static private String tabla="INMAFECTO/DATO";
		
	private CalculosD(){}
    
    public static String calculaD(long posicion){	
    	Declarantes declaranteActual = null;		
		try {
			// On failure the error is logged, declaranteActual stays null and execution continues
			// with it.
			declaranteActual = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal (e);
        }
		IMotor miMotor = FuncionesRenta.irDeclaracion(declaranteActual);		
		
		miMotor.move(tabla,posicion);		
		String cabeceraConjunta="";
		String lineaConjunta="";
		String claveBusqueda="";
		String valorClaveBusqueda="";
		String titulares="";
		String valor="";
		
		if (Irpf2010.isBConjunta())
		{									
				claveBusqueda="INDICE_D";
				cabeceraConjunta="INDICE_D;TITD;PCD;CLD";
				
				int iIndice=0;	
				String tit="";
				String prov="";
				String localidad="";	
				String id_indice="";								
				int iContador=0;				
				String titd="";
				String pcd="";
				String cld="";	
				String claveReferenciaTitular = "";
																
				titd=(String)miMotor.obtenerPartidaString("TITD").toString();					
				id_indice=miMotor.obtenerPartidaString(claveBusqueda);
				iIndice=Integer.parseInt(id_indice);				
				pcd=(String)miMotor.obtenerPartidaString("PCD").toString();
				cld=(String)miMotor.obtenerPartidaString("CLD").toString();
				claveReferenciaTitular=(String)miMotor.obtenerPartidaString("RCD").toString();
				
				// Valores separados por "~" en el orden de la cabecera
				valorClaveBusqueda=""+iIndice+"~";						
				// Example: index 3, with TITD, PCD and CLD holding a, b and c and an empty RCD,
				// ends up as "3~a~b~c~ ~".
				valorClaveBusqueda+=""+titd+"~";															
				valorClaveBusqueda+=""+pcd+"~";
				valorClaveBusqueda+=""+cld+"~"; 			
				// Both branches add ";RCD", so the header always has five columns. A null or empty
				// RCD is sent as a single space so that its slot still holds text.
				if ((claveReferenciaTitular!=null) && (!claveReferenciaTitular.equals("")))
				{
					cabeceraConjunta += ";RCD";															
					valorClaveBusqueda +="" + claveReferenciaTitular +"~"; 
				}
				else
				{
					cabeceraConjunta += ";RCD";		
					valorClaveBusqueda +=" ~";
				}		
		
				FuncionesRenta.copiarPartidas(cabeceraConjunta,valorClaveBusqueda,Declarantes.UnidadFamiliar,claveBusqueda,""+iIndice,tabla);				
				// The declarant's engine is reselected and put back on posicion after the
				// family-unit copy.
				IMotor miMotorOriginal=FuncionesRenta.irDeclaracion(declaranteActual);
				miMotorOriginal.move(tabla,posicion);
		}
		return "true";
    }  
    
    /**
     * Acts only in joint mode. indice must parse as an int, or parseInt throws.
     */
    public static String borrarRestoTitulares(String indice) {    	
    	//	Se borra de la unidad familiar el registro de INMAFECTO/DATO cuyo INDICE_D coincide con el indicado	
    	int indice_d=Integer.parseInt((String)indice);
    	Declarantes declaranteActual = null;		
		try {
			declaranteActual = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal (e);
        }
		IMotor miMotor = FuncionesRenta.irDeclaracion(declaranteActual);		
		long posicionActual=miMotor.getPosicion(tabla);
		int error=0;
		if (Irpf2010.isBConjunta()){
			miMotor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			miMotor.moveFirst(tabla);
			// Prefixing "0" turns an empty INDICE_D into 0, while "7" becomes "07", which is still
			// 7.
			int recordIndice_D=Integer.parseInt("0"+ miMotor.obtenerPartidaString ("INDICE_D"));
			long posicionAnterior=-1;
			long posAnt=0;
			while (recordIndice_D!= indice_d){
				posicionAnterior=miMotor.moveNext(tabla);
				// When moveNext returns the same position twice, the scan cannot advance and the
				// index was not found, so it logs and stops without deleting.
				if (posAnt==posicionAnterior){
					error=1;
					AEATLogger.getLogger().fatal ("CalculosD - borrar registro conjunta.ERROR");
					break;
				}
				posAnt=posicionAnterior;
				String valor = "0"+ miMotor.obtenerPartidaString ("INDICE_D");
				recordIndice_D = Integer.parseInt (valor);
			}
			
			if (error==0){ miMotor.borrarRegistro(tabla);}
			// Back to the declarant, at the position saved before switching to the family unit.
			miMotor=FuncionesRenta.irDeclaracion(declaranteActual);
			miMotor.move(tabla,posicionActual);
		}
		return "true";
    }
    
    public static void escribirTitulares(){
        /* Escribe los titulares correctos de las partidas de segunda pantalla
         */
        
        Declarantes declaranteActual = null;
        try {
            declaranteActual  =  FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal (e);
        }
        long FrId, LrId = 0;
        IMotor miMotor = null;
        miMotor  =  FuncionesRenta.irDeclaracion(declaranteActual);
        String nombreTabla = "INMAFECTO/DATO";      
        long posicion = miMotor.getPosicion(nombreTabla);
        LrId = 0;
        FrId = miMotor.moveFirst(nombreTabla);
        long totalRegistros = miMotor.recordCount(nombreTabla);
        // The loop ends once FrId stops changing, because moveNext is no longer called at the row
        // whose position equals recordCount. If moveFirst returns 0, the body never runs.
        while (LrId != FrId) {
            miMotor.establecerPartida("TITD",CalculosRenta.coincideTitular(miMotor.obtenerPartidaString("TITD")));
            LrId = FrId;
            if (FrId != totalRegistros)
                FrId = miMotor.moveNext(nombreTabla);
        }
        miMotor = FuncionesRenta.irDeclaracion(declaranteActual);
        miMotor.move(nombreTabla,posicion);
    }
}
