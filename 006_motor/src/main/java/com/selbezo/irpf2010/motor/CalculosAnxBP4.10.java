package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Each method computes one Valencia box for the current declaration. It then does the same for the
 * family unit when filing is joint, and always returns "true".
 */
public final class CalculosAnxBP4 {

	/**
	 * VA16 --> 5% de VAL31VA16, con la base limitada a 4.100
	 * @param cierreAutonomica si se termina el cálculo de la autonómica
	 * @return "true"
	 */
	public static String valenciaVA16(boolean cierreAutonomica) {
		// recuperar el tipo de declaración...
		Declarantes queDeclaracion = null;
		try {
			// Any failure is only logged, and execution continues with queDeclaracion as null.
			queDeclaracion = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {	AEATLogger.getLogger().fatal(e); }

		// recogemos el valor de la casilla de partida...
		IMotor mConN = FuncionesRenta.irDeclaracion(queDeclaracion);
        int caoc = calculaCCAADec(queDeclaracion);
        double VAL31VA16=0;
        VAL31VA16 = obtenerValorPartidaDob("VAL31VA16");
        // The base is capped at 4,100 before the 5% is applied. Example: 5,000 becomes 4,100,
        // giving 205.00. Values at or below the cap pass unchanged, so 2,000 gives 100.00.
        escribirAutonomica(mConN,caoc,17,"VA16", CalculosRenta.redondea(0.05*limitarS(VAL31VA16, 4100.00),2));
        // The Valencia totals and then the general autonomous totals are recomputed right after
        // each write so they include the new VA16 amount. The same pair follows every
        // escribirAutonomica in this class.
        calculosTotalesValencia();
        calculosTotalesAutonomicas();

        // valor del otro cónyuge
        double VAL31VAL=0;
        // Moving to the other spouse's declaration changes the current context, so the following
        // obtenerValorPartidaDob reads that spouse's box. When the caller is Declarante and there
        // is no spouse, VAL31VAL stays 0, so the joint sum equals the caller's own value.
        if (queDeclaracion.equals(Declarantes.Declarante)) {
        	if (Irpf2010.isBConyuge()) {FuncionesRenta.irDeclaracion(Declarantes.Conyuge); VAL31VAL = obtenerValorPartidaDob("VAL31VA16");}
        }
        else if (queDeclaracion.equals(Declarantes.Conyuge)) {
        	FuncionesRenta.irDeclaracion(Declarantes.Declarante); VAL31VAL = obtenerValorPartidaDob("VAL31VA16");
        }

        // CAOC is read from whichever declaration is current at this point. After the switch
        // above, that is the other spouse's declaration, or the caller's own when there is no
        // spouse. This code and the joint write that follows use it.
        caoc = obtenerValorPartidaInt("CAOC");
        double importe=0;
        if (Irpf2010.isBConjunta()){
        	mConN = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            // The joint cap is applied twice. Each spouse's base is capped at 4,100 first, and
            // then their sum is capped at 4,100 again. Example: 3,000 and 2,000 stay 3,000 and
            // 2,000, the sum of 5,000 is cut to 4,100, and the result is 205.00.
            escribirAutonomica(mConN,caoc,17, "VA16",   CalculosRenta.redondea(0.05*limitarS(limitarS(VAL31VA16, 4100.00)+limitarS(VAL31VAL, 4100.00),4100.00),2));
            calculosTotalesValencia();
            calculosTotalesAutonomicas();
        }
                
        // The caller's declaration is reselected here so that later code runs in the context that
        // was current on entry.
        FuncionesRenta.irDeclaracion(queDeclaracion);
        
        // Validacion cierre de autonomica
        if(cierreAutonomica) {
        	// When closing is requested, VA23 is recalculated without closing first, and only then
        	// is terminarCalculos run. terminarCalculos receives the CAOC read above, not the one
        	// from calculaCCAADec.
        	valenciaVA23(false);

        	// Cierre en autonómica
        	terminarCalculos(queDeclaracion, caoc, 17);

        	// terminarCalculos may leave another declaration selected, so the caller's declaration
        	// is reselected afterwards.
        	FuncionesRenta.irDeclaracion(queDeclaracion);
        }
        
		return "true";
	}
	
	/**
	 * VA17 --> 20% de VAL31VA17
	 * @param cierreAutonomica si se termina el cálculo de la autonómica
	 * @return "true"
	 */
	public static String valenciaVA17(boolean cierreAutonomica) {
		// recuperar el tipo de declaración...
		Declarantes queDeclaracion = null;
		try {
			queDeclaracion = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {	AEATLogger.getLogger().fatal(e); }

		// recogemos el valor de la casilla de partida...
		IMotor mConN = FuncionesRenta.irDeclaracion(queDeclaracion);
        int caoc = calculaCCAADec(queDeclaracion);
        double VAL31VA17=0;
        VAL31VA17 = obtenerValorPartidaDob("VAL31VA17");
        escribirAutonomica(mConN,caoc,17,"VA17", CalculosRenta.redondea(0.2*VAL31VA17,2));
        calculosTotalesValencia();
        calculosTotalesAutonomicas();
        
        // valor del otro cónyuge
        double VAL31VAL=0;
        if (queDeclaracion.equals(Declarantes.Declarante)) {
        	if (Irpf2010.isBConyuge()) {FuncionesRenta.irDeclaracion(Declarantes.Conyuge); VAL31VAL = obtenerValorPartidaDob("VAL31VA17");}
        }
        else if (queDeclaracion.equals(Declarantes.Conyuge)) {
        	FuncionesRenta.irDeclaracion(Declarantes.Declarante); VAL31VAL = obtenerValorPartidaDob("VAL31VA17");
        }

        caoc = obtenerValorPartidaInt("CAOC");
        double importe=0;
        if (Irpf2010.isBConjunta()){
        	mConN = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            // The joint amount is 20% of the unlimited sum of both spouses. Example: 1,000 plus
            // 500 gives 300.00.
            escribirAutonomica(mConN,caoc,17, "VA17",   CalculosRenta.redondea(0.2*(VAL31VA17+VAL31VAL),2));
            calculosTotalesValencia();
            calculosTotalesAutonomicas();
        }
                
        FuncionesRenta.irDeclaracion(queDeclaracion);
        
        // Validacion cierre de autonomica
        if(cierreAutonomica) {
        	valenciaVA23(false);

        	// Cierre en autonómica
        	terminarCalculos(queDeclaracion, caoc, 17);

        	FuncionesRenta.irDeclaracion(queDeclaracion);
        }
        
		return "true";
	}

	/**
	 * VA18 --> 10% de VAL31VA18
	 * @param cierreAutonomica si se termina el cálculo de la autonómica
	 * @return "true"
	 */
	public static String valenciaVA18(boolean cierreAutonomica) {
		// recuperar el tipo de declaración...
		Declarantes queDeclaracion = null;
		try {
			queDeclaracion = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {	AEATLogger.getLogger().fatal(e); }

		// recogemos el valor de la casilla de partida...
		IMotor mConN = FuncionesRenta.irDeclaracion(queDeclaracion);
        int caoc = calculaCCAADec(queDeclaracion);
        double VAL31VA18=0;
        VAL31VA18 = obtenerValorPartidaDob("VAL31VA18");
        escribirAutonomica(mConN,caoc,17,"VA18", CalculosRenta.redondea(0.1*VAL31VA18,2));
        calculosTotalesValencia();
        calculosTotalesAutonomicas();
        
        // valor del otro cónyuge
        double VAL31VAL=0;
        if (queDeclaracion.equals(Declarantes.Declarante)) {
        	if (Irpf2010.isBConyuge()) {FuncionesRenta.irDeclaracion(Declarantes.Conyuge); VAL31VAL = obtenerValorPartidaDob("VAL31VA18");}
        }
        else if (queDeclaracion.equals(Declarantes.Conyuge)) {
        	FuncionesRenta.irDeclaracion(Declarantes.Declarante); VAL31VAL = obtenerValorPartidaDob("VAL31VA18");
        }

        caoc = obtenerValorPartidaInt("CAOC");
        double importe=0;
        if (Irpf2010.isBConjunta()){
        	mConN = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            // The joint amount is 10% of both spouses' values added together. Example: 800 plus
            // 200 gives 100.00.
            escribirAutonomica(mConN,caoc,17, "VA18",   CalculosRenta.redondea(0.1*(VAL31VA18+VAL31VAL),2));
            calculosTotalesValencia();
            calculosTotalesAutonomicas();
        }
                
        FuncionesRenta.irDeclaracion(queDeclaracion);
        
        // Validacion cierre de autonomica
        if(cierreAutonomica) {
        	valenciaVA23(false);

        	// Cierre en autonómica
        	terminarCalculos(queDeclaracion, caoc, 17);

        	FuncionesRenta.irDeclaracion(queDeclaracion);
        }
        
		return "true";
	}
	

    /**
	 * VA19 --> 5% de VAL31VA19
	 * @param cierreAutonomica si se termina el cálculo de la autonómica
	 * @return "true"
	 */
	public static String valenciaVA19(boolean cierreAutonomica) {
		// recuperar el tipo de declaración...
		Declarantes queDeclaracion = null;
		try {
			queDeclaracion = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {	AEATLogger.getLogger().fatal(e); }

		// recogemos el valor de la casilla de partida...
	    IMotor motorCon = FuncionesRenta.irDeclaracion(queDeclaracion);

	    double importe=0, VAL31VA19=0;
	    int caoc = calculaCCAADec(queDeclaracion);

	    VAL31VA19 = obtenerValorPartidaDob("VAL31VA19");
    	importe = CalculosRenta.redondea(0.05*VAL31VA19,2);
    	escribirAutonomica(motorCon,caoc,17,"VA19",importe);
    	calculosTotalesValencia();
    	calculosTotalesAutonomicas();

    	// valor del otro cónyuge
    	double VAL31VAL=0;
    	if (queDeclaracion.equals(Declarantes.Declarante)) {
    		if (Irpf2010.isBConyuge()) {FuncionesRenta.irDeclaracion(Declarantes.Conyuge); VAL31VAL = obtenerValorPartidaDob("VAL31VA19");}
    	}
    	else if (queDeclaracion.equals(Declarantes.Conyuge)) {
    		FuncionesRenta.irDeclaracion(Declarantes.Declarante); VAL31VAL = obtenerValorPartidaDob("VAL31VA19");
    	}

	    // Tratamiento en conjunta
	    caoc = obtenerValorPartidaInt("CAOC");
	    if (Irpf2010.isBConjunta()){
	    	motorCon = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
	        // The joint amount is 5% of the combined value, rounded to two decimals. Example:
	        // 1,234.56 plus 0 gives 61.73.
	        importe = CalculosRenta.redondea(0.05*(VAL31VA19+VAL31VAL),2);
	    	escribirAutonomica(motorCon,caoc,17,"VA19",importe);
	    	calculosTotalesValencia();
	    	calculosTotalesAutonomicas();
	    }
        
	    FuncionesRenta.irDeclaracion(queDeclaracion);
        
	    // Validacion cierre de autonomica
	    if(cierreAutonomica) {
	    	valenciaVA23(false);

	    	// Cierre en autonómica
	    	terminarCalculos(queDeclaracion, caoc, 17);

	    	FuncionesRenta.irDeclaracion(queDeclaracion);
	    }
	    
	    return "true";
	}

	/**
	 * VA20 --> 5% de VAL31VA20, limitado al 20% de BLGRAL + BLAHOJ
	 * @param cierreAutonomica si se termina el cálculo de la autonómica
	 * @return "true"
	 */
	public static String valenciaVA20(boolean cierreAutonomica) {
		// recuperar el tipo de declaración...
		Declarantes queDeclaracion = null;
		try {
			queDeclaracion = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {	AEATLogger.getLogger().fatal(e); }

		// recogemos el valor de la casilla de partida...
		IMotor mConN = FuncionesRenta.irDeclaracion(queDeclaracion);
        int caoc = calculaCCAADec(queDeclaracion);
        double VAL31VA20=0;
        // BLGRAL and BLAHOJ are read from the caller's declaration before any switch, so the
        // individual cap uses the caller's own bases.
        double BLGRAL=obtenerValorPartidaDob("BLGRAL");
        double BLAHOJ=obtenerValorPartidaDob("BLAHOJ");
        VAL31VA20 = obtenerValorPartidaDob("VAL31VA20");
        // The cap is 20% of BLGRAL plus BLAHOJ, rounded to cents before comparing. The result is
        // then floored at 0. Example: 10,000 plus 2,000 gives a cap of 2,400. A value of 3,000 is
        // cut to 2,400, and 5% gives 120.00.
        escribirAutonomica(mConN,caoc,17,"VA20", CalculosRenta.redondea(0.05*limitarI(limitarS(VAL31VA20,CalculosRenta.redondea(0.2*(BLGRAL+BLAHOJ),2)),0.00),2));
        calculosTotalesValencia();
        calculosTotalesAutonomicas();
        // valores del otro cónyuge
        double VAL31VAL=0;
        double BLGRALVAL=0;
        double BLAHOJVAL=0;
        if (queDeclaracion.equals(Declarantes.Declarante)) {
        	// The other spouse's two bases are read together with VAL31VA20 so that the joint
        	// calculation can cap each spouse separately.
        	if (Irpf2010.isBConyuge()) {FuncionesRenta.irDeclaracion(Declarantes.Conyuge); VAL31VAL = obtenerValorPartidaDob("VAL31VA20"); BLGRALVAL = obtenerValorPartidaDob("BLGRAL"); BLAHOJVAL=obtenerValorPartidaDob("BLAHOJ");}
        }
        else if (queDeclaracion.equals(Declarantes.Conyuge)) {
        	FuncionesRenta.irDeclaracion(Declarantes.Declarante); VAL31VAL = obtenerValorPartidaDob("VAL31VA20"); BLGRALVAL = obtenerValorPartidaDob("BLGRAL"); BLAHOJVAL=obtenerValorPartidaDob("BLAHOJ");
        }

        caoc = obtenerValorPartidaInt("CAOC");
        double importe=0;
        if (Irpf2010.isBConjunta()){
        	mConN = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            // In joint mode each spouse is capped against that spouse's own 20% limit and floored
            // at 0 before the two are added. There is no combined cap.
            escribirAutonomica(mConN,caoc,17, "VA20",   CalculosRenta.redondea(0.05*(limitarI(limitarS(VAL31VA20,CalculosRenta.redondea(0.2*(BLGRAL+BLAHOJ),2)),0.00)+limitarI(limitarS(VAL31VAL,CalculosRenta.redondea(0.2*(BLGRALVAL+BLAHOJVAL),2)),0.00)),2));
            calculosTotalesValencia();
            calculosTotalesAutonomicas();
        }
                
        FuncionesRenta.irDeclaracion(queDeclaracion);
        
        // Validacion cierre de autonomica
        if(cierreAutonomica) {
        	valenciaVA23(false);

        	// Cierre en autonómica
        	terminarCalculos(queDeclaracion, caoc, 17);

        	FuncionesRenta.irDeclaracion(queDeclaracion);
        }
        
		return "true";
	}
	
	
	/**
	 * VA21 --> 10% de VAL31VA21
	 * @param cierreAutonomica si se termina el cálculo de la autonómica
	 * @return "true"
	 */
	public static String valenciaVA21(boolean cierreAutonomica) {
		// recuperar el tipo de declaración...
		Declarantes queDeclaracion = null;
		try {
			queDeclaracion = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {	AEATLogger.getLogger().fatal(e); }

		// recogemos el valor de la casilla de partida...
		IMotor mConN = FuncionesRenta.irDeclaracion(queDeclaracion);
        int caoc = calculaCCAADec(queDeclaracion);
        double VAL31VA21=0;
        VAL31VA21 = obtenerValorPartidaDob("VAL31VA21");
        escribirAutonomica(mConN,caoc,17,"VA21", CalculosRenta.redondea(0.1*VAL31VA21,2));
        calculosTotalesValencia();
        calculosTotalesAutonomicas();
        
        // valor del otro cónyuge
        double VAL31VAL=0;
        if (queDeclaracion.equals(Declarantes.Declarante)) {
        	if (Irpf2010.isBConyuge()) {FuncionesRenta.irDeclaracion(Declarantes.Conyuge); VAL31VAL = obtenerValorPartidaDob("VAL31VA21");}
        }
        else if (queDeclaracion.equals(Declarantes.Conyuge)) {
        	FuncionesRenta.irDeclaracion(Declarantes.Declarante); VAL31VAL = obtenerValorPartidaDob("VAL31VA21");
        }

        caoc = obtenerValorPartidaInt("CAOC");
        double importe=0;
        if (Irpf2010.isBConjunta()){
        	mConN = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            // The joint amount is 10% of both spouses' values added together, with no limit.
            escribirAutonomica(mConN,caoc,17, "VA21",   CalculosRenta.redondea(0.1*(VAL31VA21+VAL31VAL),2));
            calculosTotalesValencia();
            calculosTotalesAutonomicas();
        }
                
        FuncionesRenta.irDeclaracion(queDeclaracion);
        
        // Validacion cierre de autonomica
        if(cierreAutonomica) {
        	valenciaVA23(false);

        	// Cierre en autonómica
        	terminarCalculos(queDeclaracion, caoc, 17);

        	FuncionesRenta.irDeclaracion(queDeclaracion);
        }
        
		return "true";
	}
	

	/**
	 * VA22 --> siempre 0
	 * @param cierreAutonomica si se termina el cálculo de la autonómica
	 * @return "true"
	 */
	public static String valenciaVA22(boolean cierreAutonomica) {
		// recuperar el tipo de declaración...
		Declarantes queDeclaracion = null;
		try {
			queDeclaracion = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {	AEATLogger.getLogger().fatal(e); }

		IMotor mConN = FuncionesRenta.irDeclaracion(queDeclaracion);
        int caoc = calculaCCAADec(queDeclaracion);
        // VA22 is always written as 0, both individually and jointly. The Valencia and autonomous
        // totals are still recalculated after each write.
        escribirAutonomica(mConN,caoc,17,"VA22", 0.0);
        calculosTotalesValencia();
        calculosTotalesAutonomicas();
        
        // se pasa a la declaración del otro cónyuge
        if (queDeclaracion.equals(Declarantes.Declarante)) {
        	// The spouse is selected even though nothing is read from that declaration. This makes
        	// the CAOC below come from the same declaration as in the other VA methods.
        	if (Irpf2010.isBConyuge()) {FuncionesRenta.irDeclaracion(Declarantes.Conyuge);}
        }
        else if (queDeclaracion.equals(Declarantes.Conyuge)) {
        	FuncionesRenta.irDeclaracion(Declarantes.Declarante);
        }

        caoc = obtenerValorPartidaInt("CAOC");
        if (Irpf2010.isBConjunta()){
        	mConN = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            escribirAutonomica(mConN,caoc,17, "VA22",   0.0);
            calculosTotalesValencia();
            calculosTotalesAutonomicas();
        }
                
        FuncionesRenta.irDeclaracion(queDeclaracion);
        
        // Validacion cierre de autonomica
        if(cierreAutonomica) {
        	valenciaVA23(false);

        	// Cierre en autonómica
        	terminarCalculos(queDeclaracion, caoc, 17);

        	FuncionesRenta.irDeclaracion(queDeclaracion);
        }
        
		return "true";
	}
	
}
