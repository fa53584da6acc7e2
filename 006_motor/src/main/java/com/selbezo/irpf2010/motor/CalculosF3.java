/*
 * Follows the same flow as the F2 section, here for table FRETRFISINT/DATO with index INDICE_F3
 * and a single total, T255, the sum of F3EA. calculaF3Columna numbers new rows from the shared
 * INDICE_GENERAL counter and stamps F3ET with the declarant's label. For a joint return it also
 * copies the row and the total into the family unit. calculosF3 chains it with the later
 * calculations, and escribirTitulares rewrites F3ET on every row.
 */
package com.selbezo.irpf2010.motor;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

public final class CalculosF3 {
	static private String tabla="FRETRFISINT/DATO";
	
	private CalculosF3(){}
    
    public static String calculaF3Columna(String bNoEscribir)
    {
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
    	// "true", in any letter case, skips the row writes and the copy; the totals are still
    	// refreshed.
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
			String indice_f3=(String)miMotor.obtenerPartidaString("INDICE_F3");
			// Null or "0" means a new row. INDICE_GENERAL 7 gives this row 7+1 = 8 and advances
			// the counter to 8.
			if ((indice_f3==null) || (indice_f3.equals("0")))
			{
				indice=Integer.parseInt(miMotor.obtenerPartidaString("INDICE_GENERAL"));
				indice++;
				miMotor.establecerPartida("INDICE_F3",""+indice);
				miMotor.establecerPartida("INDICE_GENERAL",""+indice);
			}
			else
			{
				indice=Integer.parseInt(indice_f3);
			}
			String titular="";
			if (declaranteActual == Declarantes.Declarante) {
				titular=Aplicacion.getmResource().getString("menu.declarante").toUpperCase();					
			}
			else if (declaranteActual == Declarantes.Conyuge) {
				// Only the spouse label has Ó and Ò replaced with O. Declarant values not listed
				// here leave F3ET blank.
				titular=Aplicacion.getmResource().getString("menu.conyuge").toUpperCase().replaceAll("Ó", "O").replaceAll("Ò", "O");					
			}
			else if (declaranteActual == Declarantes.Hijo1) {
				titular=Aplicacion.getmResource().getString("menu.hijo1").toUpperCase();					
			}
			else if (declaranteActual == Declarantes.Hijo2) {
				titular=Aplicacion.getmResource().getString("menu.hijo2").toUpperCase();					
			}
			miMotor.establecerPartida("F3ET",titular);
		}
		if (Irpf2010.isBConjunta())
		{
			if (!noEscribir)
			{
				claveBusqueda="INDICE_F3";
				cabecera="INDICE_F3;F3ET;F3ED;F3CLA;F3EA";
				
				String f3et="";
				String f3ed="";
				String f3cla="";
				String f3ea="";
				
				f3et=(String)miMotor.obtenerPartidaString("F3ET");
				f3ed=(String)miMotor.obtenerPartidaString("F3ED");
				f3cla=(String)miMotor.obtenerPartidaString("F3CLA");
				f3ea=(String)miMotor.obtenerPartidaString("F3EA");				
				// Five values, each ending in "~", matching cabecera: index, F3ET, F3ED, F3CLA and
				// F3EA.
				valorClaveBusqueda=""+indice+"~";  
				valorClaveBusqueda+=""+f3et+"~";																											
				valorClaveBusqueda+=""+f3ed+"~"; 
				valorClaveBusqueda+=""+f3cla+"~";
				valorClaveBusqueda+=""+f3ea+"~";																				
			}
			IMotor miMotorConjunta=FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);	
			
			if (!noEscribir)
				FuncionesRenta.copiarPartidas(cabecera,valorClaveBusqueda,Declarantes.UnidadFamiliar,claveBusqueda,""+indice,tabla);	
			
			double f3ea=FuncionesRenta.sumaPartidas(new Object[]{"F3EA",tabla});
			// The family-unit total is set with establecerPartida, unlike the declarant side,
			// which uses partidaModificada.
			miMotorConjunta.establecerPartida("T255",""+(f3ea));					
			// Reselect the declarant on its saved row so that the write below goes to it.
			miMotor=FuncionesRenta.irDeclaracion(declaranteActual);
			miMotor.move(tabla,posicion);
			
						
		}	
		// Recomputed in every mode and written to the declarant, whether the return is joint or
		// not.
		double f3ea=FuncionesRenta.sumaPartidas(new Object[]{"F3EA",tabla});
		miMotor.partidaModificada("T255",""+(f3ea));			
		
		return "true";
    }
    
    /**
     * Records the position, then runs the F3 calculation, calculosA, calculosE1 with the
     * came-from-A flag set, and the liquidation. It then returns the declarant to the recorded
     * row.
     */
    public static String calculosF3(String bNoEscribir)
    {
    	Declarantes declaranteActual = null;		
		try {
			declaranteActual = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal (e);
        }
		long posicion=FuncionesRenta.irDeclaracion(declaranteActual).getPosicion(tabla);
		
		CalculosF3.calculaF3Columna(bNoEscribir);
		CalculosA.calculosA("false");		
		CalculosE1.setbVienedeA(true);
		CalculosE1.calculosE1("false");
		CalculosRenta.calculaLiquidacion();
				
		FuncionesRenta.irDeclaracion(declaranteActual).move(tabla,posicion);	
		return "true";
    }     
    
    /**
     * The same rewrite of the holder field as in the other sections, here on F3ET, keeping the
     * current row.
     */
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
        String nombreTabla = "FRETRFISINT/DATO";      
        long posicion = miMotor.getPosicion(nombreTabla);    
        LrId = 0;
        FrId = miMotor.moveFirst(nombreTabla);
        long totalRegistros = miMotor.recordCount(nombreTabla);
        // LrId trails FrId. The loop stops once moveNext is skipped at recordCount or returns a
        // position already seen.
        while (LrId != FrId) {
            miMotor.establecerPartida("F3ET",CalculosRenta.coincideTitular(miMotor.obtenerPartidaString("F3ET")));
            LrId = FrId;
            if (FrId != totalRegistros)
                FrId = miMotor.moveNext(nombreTabla);
        }
        miMotor = FuncionesRenta.irDeclaracion(declaranteActual);
        miMotor.move(nombreTabla,posicion);
    }


}
