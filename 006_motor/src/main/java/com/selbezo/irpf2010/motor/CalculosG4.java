package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;

/**
  * Clase para realizar el cálculo de G4. 
  */
public final class CalculosG4 {
    /**
     * Value written to G4T2 when the spouse's G4RE2 is positive; G4T1 uses 2.
     */
    private final static int CTETRES = 3;
	private CalculosG4 () {
	}

	public static String calculaG4 () {
		Declarantes dActual = null;

		try {
    		dActual = FuncionesRenta.cualDeclaracion();
    	} catch (Exception ex) {
    		AEATLogger.getLogger().fatal(ex);
    	}
    	
		// Si G4RE1 del declarante y G4RE2 del cónyuge son mayores que 0, T1 = 2 y T2 = 3, si no 0.
		// Los resultados se guardan en la unidad familiar.
    	if(Irpf2010.isBConjunta())
    	{
    		    double G4RE1=0.0;
    		    double G4RE2=0.0;
    		    double G4T1=0.0;
    		    double G4T2=0.0;
    		    
    			com.selbezo.motorreglas.Motor.IMotor imtdDecl = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
    			
    			//*****************************************			
    			//Obtengo los datos del Declarante
    			if ( (imtdDecl.obtenerPartidaString("G4RE1") != null) && (!imtdDecl.obtenerPartidaString("G4RE1").equals("")) ) {
                    // Values such as ".5" parse as 0.5, and negative values such
                    // as "-5" parse as -5.0.
                    G4RE1=Double.parseDouble(imtdDecl.obtenerPartidaString("G4RE1").toString());
                }else {
                    G4RE1 = Double.parseDouble("0");
                }
    			// Only a strictly positive amount sets the code; zero or negative gives 0.
    			if(G4RE1>0)G4T1 = 2; else G4T1 =0;
    			
    			
    			//*****************************************
    			//Obtengo los datos del Conyuge
    			if(Irpf2010.isBConyuge()){
	    			com.selbezo.motorreglas.Motor.IMotor imtdCony = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
	    			if ( (imtdCony.obtenerPartidaString("G4RE2") != null) && (!imtdCony.obtenerPartidaString("G4RE2").equals("")) ) {
	                    G4RE2=Double.parseDouble(imtdCony.obtenerPartidaString("G4RE2").toString());
	                }else {
	                    G4RE2 = Double.parseDouble("0");
	                }
	    			if(G4RE2>0)G4T2 = CTETRES; else G4T2 =0;
    			}
    			
    			
    			com.selbezo.motorreglas.Motor.IMotor imtdFamilia = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
    			imtdFamilia.establecerPartida("G4RE1", ""+G4RE1);
    			imtdFamilia.establecerPartida("G4RE2", ""+G4RE2);
    			imtdFamilia.establecerPartida("G4T1", ""+G4T1);
    			imtdFamilia.establecerPartida("G4T2", ""+G4T2);
    	}

        // siempre tengo que dejarme el mtd donde estaba
		FuncionesRenta.irDeclaracion(dActual);

		return "true";
	}
}
