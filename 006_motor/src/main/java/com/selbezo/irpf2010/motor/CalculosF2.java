/*
 * Completes the current declarant's row in FRETRFISCAL/DATO and keeps the totals T245 and T747 up
 * to date. calculaF2Columna gives a new row its index from the shared INDICE_GENERAL counter and
 * stamps F2ET with the declarant's label. In a joint return it copies the row into the family unit
 * and sets the totals there, then sets them on the declarant as well. calculosF2 runs it before
 * the A, E1 and liquidation calculations and restores the table position. Passing "true" skips
 * every write to the row and only refreshes the totals.
 */
package com.selbezo.irpf2010.motor;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

public final class CalculosF2 {
	static private String tabla="FRETRFISCAL/DATO";
	
	private CalculosF2(){}
    
    public static String calculaF2Columna(String bNoEscribir){
    	Declarantes declaranteActual = null;		
		try {
			declaranteActual = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal (e);
        }
		IMotor miMotor = FuncionesRenta.irDeclaracion(declaranteActual);
		String cabecera="";
		String linea="";
		boolean noEscribir=false;
    	// Only the text "true", in any letter case, suppresses writing; any other value writes.
    	if (bNoEscribir.equalsIgnoreCase("true")) noEscribir=true;
		
		String claveBusqueda="";
		String valorClaveBusqueda="";
		int indice=0;
		String titulares="";
		String valor="";						
		long posicion=miMotor.getPosicion(tabla);
		miMotor.move(tabla,posicion);
		if (!noEscribir)
		{
			String indice_f2=(String)miMotor.obtenerPartidaString("INDICE_F2");
			// A missing or "0" index marks a new row. With INDICE_GENERAL at 4, the row gets 5 and
			// the counter becomes 5, so indices stay unique across the sections that share that
			// counter.
			if ((indice_f2==null) || (indice_f2.equals("0")))
			{
				indice=Integer.parseInt(miMotor.obtenerPartidaString("INDICE_GENERAL"));
				indice++;
				miMotor.establecerPartida("INDICE_F2",""+indice);
				miMotor.establecerPartida("INDICE_GENERAL",""+indice);
			}
			else
			{
				indice=Integer.parseInt(indice_f2);
			}
			String titular="";
			// The label comes from the application's resources. For the spouse, Ó and Ò are also
			// replaced with O. Any other declarant leaves F2ET blank.
			if (declaranteActual == Declarantes.Declarante) {
				titular=Aplicacion.getmResource().getString("menu.declarante").toUpperCase();
			}
			else if (declaranteActual == Declarantes.Conyuge) {
				titular=Aplicacion.getmResource().getString("menu.conyuge").toUpperCase().replaceAll("Ó", "O").replaceAll("Ò", "O");
			}
			else if (declaranteActual == Declarantes.Hijo1) {
				titular=Aplicacion.getmResource().getString("menu.hijo1").toUpperCase();
			}
			else if (declaranteActual == Declarantes.Hijo2) {
				titular=Aplicacion.getmResource().getString("menu.hijo2").toUpperCase();
			}						
			miMotor.establecerPartida("F2ET",titular);
		}

		if (Irpf2010.isBConjunta())
		{								
			if (!noEscribir)
			{
				claveBusqueda="INDICE_F2";
				cabecera="INDICE_F2;F2ET;F2EN;F2PIMP;F2EA;F2EB;F2EC;F2ED;F2EE;F2EG";
				String f2et="";
				String f2en="";
				String f2pimp="";
				String f2ea="";
				String f2eb="";
				String f2ec="";
				String f2ed="";
				String f2ee="";
				String f2eg="";
				
				f2et=(String)miMotor.obtenerPartidaString("F2ET");
				f2en=(String)miMotor.obtenerPartidaString("F2EN");
				f2pimp=(String)miMotor.obtenerPartidaString("F2PIMP");
				f2ea=(String)miMotor.obtenerPartidaString("F2EA");
				f2eb=(String)miMotor.obtenerPartidaString("F2EB");
				f2ec=(String)miMotor.obtenerPartidaString("F2EC");
				f2ed=(String)miMotor.obtenerPartidaString("F2ED");
				f2ee=(String)miMotor.obtenerPartidaString("F2EE");
				f2eg=(String)miMotor.obtenerPartidaString("F2EG");
				
				// Ten values, each ending in "~", in the header's order, keyed by indice.
				valorClaveBusqueda=""+indice+"~";  
				valorClaveBusqueda+=""+f2et+"~";																											
				valorClaveBusqueda+=""+f2en+"~";
				valorClaveBusqueda+=""+f2pimp+"~";
				valorClaveBusqueda+=""+f2ea+"~";
				valorClaveBusqueda+=""+f2eb+"~";
				valorClaveBusqueda+=""+f2ec+"~";
				valorClaveBusqueda+=""+f2ed+"~";
				valorClaveBusqueda+=""+f2ee+"~";
				valorClaveBusqueda+=""+f2eg+"~";														
			}
			IMotor miMotorConjunta=FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);	
			
			// With noEscribir, indice is still 0 and nothing is copied, but the family-unit totals
			// below are still refreshed.
			if (!noEscribir)
				FuncionesRenta.copiarPartidas(cabecera,valorClaveBusqueda,Declarantes.UnidadFamiliar,claveBusqueda,""+indice,tabla);	
			
			// T245 is the sum of F2EA and T747 the sum of F2EG over the table, both reported
			// through partidaModificada.
			double f2ea=FuncionesRenta.sumaPartidas(new Object[]{"F2EA",tabla});
			miMotorConjunta.partidaModificada("T245",""+(f2ea));
			
			double f2eg=FuncionesRenta.sumaPartidas(new Object[]{"F2EG",tabla});
			miMotorConjunta.partidaModificada("T747",""+(f2eg));
			
			// Reselect the declarant on the saved row before its own totals are set.
			miMotor=FuncionesRenta.irDeclaracion(declaranteActual);
			miMotor.move(tabla,posicion);						
		}
		
		// The totals are summed again after the reselection instead of reusing the joint-branch
		// values. This step runs in every mode.
		double f2ea=FuncionesRenta.sumaPartidas(new Object[]{"F2EA",tabla});
		miMotor.partidaModificada("T245",""+(f2ea));
				
		double f2eg=FuncionesRenta.sumaPartidas(new Object[]{"F2EG",tabla});
		miMotor.partidaModificada("T747",""+(f2eg));
		return "true";
    }
    
    /**
     * Saves the row position, then runs in order: the F2 column calculation, calculosA, calculosE1
     * with the came-from-A flag set, and the liquidation. Finally it moves back to the saved row.
     */
    public static String calculosF2(String bNoEscribir){
    	Declarantes declaranteActual = null;		
		try {
			declaranteActual = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal (e);
        }
		long posicion=FuncionesRenta.irDeclaracion(declaranteActual).getPosicion(tabla);
		
		CalculosF2.calculaF2Columna(bNoEscribir);
		CalculosA.calculosA("false");		
		CalculosE1.setbVienedeA(true);
		CalculosE1.calculosE1("false");
		CalculosRenta.calculaLiquidacion();
				
		FuncionesRenta.irDeclaracion(declaranteActual).move(tabla,posicion);	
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
        String nombreTabla = "FRETRFISCAL/DATO";      
        long posicion = miMotor.getPosicion(nombreTabla);
        LrId = 0;
        FrId = miMotor.moveFirst(nombreTabla);
        long totalRegistros = miMotor.recordCount(nombreTabla);
        // The same row walk as in the other sections: it stops when FrId stops changing or reaches
        // recordCount.
        while (LrId != FrId) {
            miMotor.establecerPartida("F2ET",CalculosRenta.coincideTitular(miMotor.obtenerPartidaString("F2ET")));
            LrId = FrId;
            if (FrId != totalRegistros)
                FrId = miMotor.moveNext(nombreTabla);
        }
        miMotor = FuncionesRenta.irDeclaracion(declaranteActual);
        miMotor.move(nombreTabla,posicion);
    }
}
