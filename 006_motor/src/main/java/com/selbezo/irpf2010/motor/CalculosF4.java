/*
 * Handles the F4 block, which holds one set of fields rather than table rows.
 * calculaF4DerechosImagen either loads F4VAL1 to F4VAL3 into T265, T737 and T748 and sets the
 * holder F4ET when the block has data, or clears the whole block. In a joint return it also copies
 * the holder, F4PC, F4PL and the three totals to the family unit. calculosF4 chains it with the A,
 * E1 and liquidation calculations, and escribirTitulares rewrites F4ET.
 */
package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Clase para el calculo de F4-> Derecho a la imagen
 * 
 */

public final class CalculosF4 {
    private CalculosF4(){}
    
    public static String calculaF4DerechosImagen(String bNoEscribir){
    	Declarantes declaranteActual = null;		
		try {
			declaranteActual = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal (e);
        }
		IMotor miMotor = FuncionesRenta.irDeclaracion(declaranteActual);
		boolean noEscribir=false;
    	if (bNoEscribir.equalsIgnoreCase("true")) noEscribir=true;
		
		String claveBusqueda="";
		String valorClaveBusqueda="";
		int indice=0;
		String titulares="";
		double valor1=0.0d;
		double valor2=0.0d;
		double valor3=0.0d;
		if (!noEscribir)
		{			
			// Null or empty values are read as 0.0 through obtenerValorPartidaDob.
			valor1=obtenerValorPartidaDob("F4VAL1");	
			valor2=obtenerValorPartidaDob("F4VAL2");	
			valor3=obtenerValorPartidaDob("F4VAL3");	
						
			// T737 and T748 take F4VAL2 and F4VAL3 here, while T265 gets F4VAL1 only at the end of
			// the method.
			miMotor.establecerPartida("T737",""+valor2);						
			miMotor.establecerPartida("T748",""+valor3);	
			
			
			String f4et="";
			String f4pc="";
			String f4pl="";
			f4pc=(String)miMotor.obtenerPartidaString("F4PC");
			f4pl=(String)miMotor.obtenerPartidaString("F4PL");
			boolean bInformarCasilla=false;
			
			String valor=""+valor1;
			// F4ET is set when F4PC or F4PL is non-empty, or when F4VAL1 is non-zero. With both
			// empty and F4VAL1 at "0", valor1 is 0.0, its text is "0.0", and F4ET is cleared.
			if ((f4pc==null)||(f4pc.equals("")))
			{
				if ((f4pl==null)||(f4pl.equals("")))
				{
					if ((valor!=null)&&(!valor.equals(""))&&(!valor.equals("0.0")))
						bInformarCasilla=true;
				}
				else
					bInformarCasilla=true;
			}
			else
				bInformarCasilla=true;		
						
			if (bInformarCasilla)
			{
				// Unlike F2 and F3, the label here is the declarant constant's own text,
				// upper-cased, with Ó and Ò replaced by O.
				f4et=(String)declaranteActual.toString().toUpperCase().replaceAll("Ó", "O").replaceAll("Ò", "O");							
				miMotor.establecerPartida("F4ET",f4et);	
			}
			else
			{
				f4et="";
				miMotor.establecerPartida("F4ET",f4et);
			}
		}
		else
		{
			//Borrar los datos
			miMotor.establecerPartida("F4ET","");
			miMotor.establecerPartida("F4PC","");
			miMotor.establecerPartida("F4PL","");
			miMotor.establecerPartida("F4VAL1","0");	
			miMotor.establecerPartida("F4VAL2","0");	
			miMotor.establecerPartida("F4VAL3","0");
			miMotor.establecerPartida("T265","0");
			miMotor.establecerPartida("T737","0");
			miMotor.establecerPartida("T748","0");
		}
		// F4ET, F4PC and F4PL are read back from the declarant. In clearing mode valor1 to valor3
		// are still 0.0, so the family unit receives "0.0" totals.
		if (Irpf2010.isBConjunta())
		{					
			String f4et="";
			String f4pc="";
			String f4pl="";
			f4et=(String)miMotor.obtenerPartidaString("F4ET");
			f4pc=(String)miMotor.obtenerPartidaString("F4PC");
			f4pl=(String)miMotor.obtenerPartidaString("F4PL");
			
			IMotor miMotorUF=FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			miMotorUF.establecerPartida("F4ET",f4et);
			miMotorUF.establecerPartida("F4PC",f4pc);
			miMotorUF.establecerPartida("F4PL",f4pl);								
			miMotorUF.establecerPartida("T265",""+valor1);	
			miMotorUF.establecerPartida("T737",""+valor2);	
			miMotorUF.establecerPartida("T748",""+valor3);			
		}	
		// Runs in every mode, so after clearing, T265 holds "0.0" rather than the "0" written
		// above.
		FuncionesRenta.irDeclaracion(declaranteActual).establecerPartida("T265",""+valor1);		
		return "true";
    }
      
    /**
     * Runs the F4 calculation, calculosA, calculosE1 with the came-from-A flag set, and the
     * liquidation. There is no table row to restore, only the declarant to reselect.
     */
    public static String calculosF4(String bNoEscribir){
    	Declarantes declaranteActual = null;		
		try {
			declaranteActual = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal (e);
        }
		IMotor miMotor = FuncionesRenta.irDeclaracion(declaranteActual);
		
		CalculosF4.calculaF4DerechosImagen(bNoEscribir);
		CalculosA.calculosA("false");		
		CalculosE1.setbVienedeA(true);
		CalculosE1.calculosE1("false");
		CalculosRenta.calculaLiquidacion();
				
		FuncionesRenta.irDeclaracion(declaranteActual);	
		return "true";
    }
    
    /**
     * Reads a field of the current declarant as a double. Null or empty gives 0.0, and text that
     * is not a number makes Double.parseDouble throw NumberFormatException.
     */
    private static double obtenerValorPartidaDob(String nombrePartida)
    {
    	Declarantes declaranteActual = null;		
		try {
			declaranteActual = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal (e);
        }
		double valor=0.0d;
		IMotor miMotor = FuncionesRenta.irDeclaracion(declaranteActual);	
		String sValor=null;
		sValor=miMotor.obtenerPartidaString(nombrePartida);
		if ((sValor!=null)&&(!sValor.equals("")))
		{
			valor=Double.parseDouble((""+miMotor.obtenerPartidaString(nombrePartida)));
		}
		return valor;
    }
    
    public static void escribirTitulares(){
        /* Escribe el titular correcto de las partidas de segunda pantalla
         */
        
        Declarantes declaranteActual = null;
        try {
            declaranteActual  =  FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal (e);
        }
        IMotor miMotor = null;
        miMotor  =  FuncionesRenta.irDeclaracion(declaranteActual);
        // There is only one field, so no row walk is needed.
        miMotor.establecerPartida("F4ET",CalculosRenta.coincideTitular(miMotor.obtenerPartidaString("F4ET")));
        miMotor = FuncionesRenta.irDeclaracion(declaranteActual);
    }

}
