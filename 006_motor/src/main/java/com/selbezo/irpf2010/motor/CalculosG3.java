/*
 * Totals the G2GPOTROS/DATO records of the current declaration into partidas G3T0 to G3T4.
 * calculaG3ExencionReinversion walks the table from its first record and sums four amounts only
 * for records whose V01R1E and G4DM are both above zero, plus G4DN for every record. It then
 * returns to the saved record and stores the totals. calculosG3 runs that walk for the current
 * declaration and, in a joint return, again after moving to the family-unit engine, then restores
 * both cursors.
 */
package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;

public final class CalculosG3 {

	private CalculosG3 () {
	}
	
	public static String calculaG3ExencionReinversion () {
		Declarantes d = null;
		
		try {
    		d = FuncionesRenta.cualDeclaracion();
    	} catch (Exception ex) {
    		AEATLogger.getLogger().fatal(ex);
    	}
    	
    	com.selbezo.motorreglas.Motor.IMotor imtd = FuncionesRenta.irDeclaracion(d);
		
		final String tabla = "G2GPOTROS/DATO";
		
		double g3t0 = 0.0;
		double g3t1 = 0.0;
		double g3t2 = 0.0;
		double g3t3 = 0.0;
		double g3t4 = 0.0;
		
		double puntero = 0.0;
		double factor = 0.0;
		
		// The active key is saved because the walk moves the table cursor; it is put back before
		// the totals are written.
		long clavePosicion = imtd.obtenerClaveActiva(tabla);
		long registroAnterior = 0;
		
    	// If moveFirst returns 0, the loop condition is false at once and all five totals are
    	// stored as 0.
    	long registroActual = imtd.moveFirst(tabla);
    	
        double r1e =0;
		double t1e =0;
		double imp_c = 0.0;
		double impt0 = 0.0;
		double g4dm=0.0;
		double g4dn=0.0;
		double difvt = 0.0;
		double g1e = 0.0;
		
		double pre = 0.0;
		double factor_total = 0.0;
		double factor_pre = 0.0;
		double imp_r = 0.0;
		double g2a = 0.0;
    	
    	long cantReg = imtd.recordCount(tabla);
		
    	while (registroAnterior != registroActual) {
    		r1e =0.0;
    		t1e =0.0;
    		imp_c = 0.0;
    		impt0 = 0.0;
    		g4dm=0.0;
    		g4dn=0.0;
    		difvt = 0.0;
    		g1e = 0.0;
    		pre = 0.0;
    		factor_total = 0.0;
    		factor_pre = 0.0;
    		imp_r = 0.0;
    		g2a = 0.0;
    		// puntero is reset for each record because factor takes its value, and a 1 left over
    		// from an earlier record would count a record that does not qualify.
    		puntero = 0.0;
    		
    		/*
    		 * Atribuimos a las variables los valores de sus partidas correspondientes
    		 * */
    		r1e = obtenerValorPartida("V01R1E");
	 
    		t1e = obtenerValorPartida("V01T1E");

    		g1e = obtenerValorPartida("V01G1E");

    		pre = obtenerValorPartida("V01PRE");
    		
    		g4dm = obtenerValorPartida("G4DM");

    		g4dn = obtenerValorPartida("G4DN");

    		imp_r = obtenerValorPartida("IMP_R");
    		imp_c = obtenerValorPartida("IMP_C");
    		
    	
    		/* IF V01R1E>0 AND G4DM>0 THEN 1 ELSE 0        */           
	        if(r1e>0 && g4dm>0) {
	                 puntero=1;
	        }
	        
		    /*G3T0 = Sumatoria_para_cada_registro ((T1E-G1E-PRE)*(IF V01R1E>0 AND G4DM>0 THEN 1 ELSE 0) ) */
			    	difvt = (t1e-g1e-pre);

					factor = puntero;
			    	
					factor_total = difvt*factor ;
			    /*G3T1 = Sumatoria_para_cada_registro (G4DM*(IF V01R1E>0 AND G4DM>0 THEN 1 ELSE 0)) */
					factor_pre = g4dm*factor ;
			    /*G3T2 = Sumatoria_para_cada_registro (IMP_R*(IF V01R1E>0 AND G4DM>0 THEN 1 ELSE 0)) */
					impt0 = imp_r*factor;
					
			    /*  G3T3 = Sumatoria_para_cada_registro (IMP_C*(IF V01R1E>0 AND G4DM>0 THEN 1 ELSE 0)) */
					g2a = imp_c*factor;
					
	
			    /* G3T4 = Sumatoria_para_cada_registro (G4DN )   */
		    g3t0 += factor_total;
		    g3t1 += factor_pre;
		    g3t2 += impt0;
		    g3t3 += g2a;           
		    g3t4 += g4dn;           
        	    		
    		registroAnterior = registroActual;
        	// Once the key equals the record count, the cursor stays put, so the next check sees
        	// equal keys and the loop ends.
        	if (registroActual != cantReg) {
        		registroActual = imtd.moveNext(tabla);
        	}
    	}
    	
    	imtd.move(tabla, clavePosicion);
        
        imtd.establecerPartida("G3T0", "" + g3t0);
        imtd.establecerPartida("G3T1", "" + g3t1);
       	imtd.establecerPartida("G3T2", "" + g3t2);
       	imtd.establecerPartida("G3T3", "" + g3t3);
       	imtd.establecerPartida("G3T4", "" + g3t4);
		
		return "true";
	}
	
	public static String calculosG3 () {
		Declarantes d = null;
		long clavePosicion;
		
		try {
    		d = FuncionesRenta.cualDeclaracion();
    	} catch (Exception ex) {
    		AEATLogger.getLogger().fatal(ex);
    	}
    	
    	com.selbezo.motorreglas.Motor.IMotor imtd = FuncionesRenta.irDeclaracion(d);
		final String tabla = "G2GPOTROS/DATO";

		clavePosicion = imtd.getPosicion(tabla);
		
		calculaG3ExencionReinversion();

		// The family-unit engine's own cursor is saved and restored around the second walk.
		if (Irpf2010.isBConjunta()) {

			com.selbezo.motorreglas.Motor.IMotor imtd2 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

			long clavePosicion2 = imtd2.getPosicion(tabla);
			
			calculaG3ExencionReinversion();

			imtd2.move(tabla, clavePosicion2);
			
		}

		FuncionesRenta.irDeclaracion(d).move(tabla, clavePosicion);
		
		return "true";
	}
	
	private static double obtenerValorPartida(String partida) {
        double valorPartida = 0.0;

        /*Obtengo el Motor en el que me encuentro en este momento */
        Declarantes dActual = null;
        try {
            dActual = FuncionesRenta.cualDeclaracion();
        } catch (Exception ex) {
            AEATLogger.getLogger().fatal(ex);
        }
        com.selbezo.motorreglas.Motor.IMotor imtdActual = FuncionesRenta.irDeclaracion(dActual);


        // A null or empty partida counts as 0; other text goes to Double.parseDouble, which throws
        // NumberFormatException if it is not numeric.
        if ((imtdActual.obtenerPartidaString(partida) != null) &&
                (!imtdActual.obtenerPartidaString(partida).equals(""))) {

            valorPartida = Double.parseDouble("" + imtdActual.obtenerPartidaString(partida));
        }
        return valorPartida;
    }

}
