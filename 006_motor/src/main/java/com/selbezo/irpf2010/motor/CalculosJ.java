/*
 * Works out the Anexo J reductions in two ways: calculaJInd reads only the current declaration,
 * and calculaJConj adds up two inputs over the family members. Both take reductions T470, T500,
 * T505, T530, T560, T585, the capped VAL31T616 amount and T600 in that order from the general base
 * BIGRALH, each limited to what the earlier ones leave. They then subtract the T619 amount and
 * apply the unused parts of T470, T585 and the VAL31T616 amount to the savings base BIAHOH. Each
 * read goes through obtenerValorPartida, which resolves the current declaration again on every
 * call, and each result is written back to the rule engine as a string.
 */
package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Métodos para los cálculos del Anexo J.
 *
 */
public final class CalculosJ {

	private CalculosJ(){}

	/**
	 * Ceiling of 600 on the VAL31T616 amount, used both in the T616 step of the general base and
	 * in the T623 remainder of the savings base.
	 */
	private final static int CTE1 = 600;


	/**
	 * Reads every input from the declaration that is current at call time and writes every output
	 * to the engine that irDeclaracion returns for it; always returns the string "true".
	 */
	public static String calculaJInd(){

	    String blnGeneraFicheroCalculos = "true";

            double t610J = 0;
            double t611J = 0;
            double t612J = 0;
            double t613J = 0;
            double t614J = 0;
            double t615J = 0;
            double t616J = 0;
            double t617J = 0;
            double blggrav = 0;
            double blaho = 0;
            double t610 = 0;
            double t611 = 0;
            double t612 = 0;
            double t613 = 0;
            double t614 = 0;
            double t615 = 0;
            double t616 = 0;
            double t617 = 0;
            double t619 = 0;

            // If cualDeclaracion throws, the exception is logged through AEATLogger and activo
            // stays null, and that null is what gets passed to irDeclaracion.
            Declarantes activo = null;
            try {
                activo = FuncionesRenta.cualDeclaracion();
            } catch (Exception e) {
                AEATLogger.getLogger().fatal(e);
            }

            IMotor motorReglas = FuncionesRenta.irDeclaracion(activo);
            double BIGRALH=0;
            double T470=0;
            double T500=0;
            double T505=0;
            double T530=0;
            double T560=0;
            double T585=0;
            double T600=0;
            double T616=0;
            double LIM31T616=0;
            double VAL31T616=0;
            double IMP1T619=0;
            double IMP2T619=0;
            double DIFCAR=0;
            BIGRALH=BIGRALH+obtenerValorPartida("BIGRALH");
            T470=T470+obtenerValorPartida("T470");
            T500=T500+obtenerValorPartida("T500");
            T505=T505+obtenerValorPartida("T505");
            T530=T530+obtenerValorPartida("T530");
            T560=T560+obtenerValorPartida("T560");
            T585=T585+obtenerValorPartida("T585");
            T600=T600+obtenerValorPartida("T600");

            // BIGRALJ starts equal to BIGRALH. When it is zero or negative the cascade below is
            // skipped, every reduction stays 0 and BLGRAL equals BIGRALJ.
            double BIGRALJ = BIGRALH;

            // Las reducciones se aplican en orden sin que su suma supere la base general
            if (BIGRALJ > 0){
                // Each step takes its input, and if that input is larger than the base left by the
                // earlier steps it is cut to that remainder and every later step is set to 0.
                // Example: BIGRALJ 1000, T470 300, T500 500 and T505 400 give t610J 300, t611J
                // 500, t612J 200 and 0 for the rest, so BLGRAL ends at 0.
                t610J = T470;
                if (t610J > BIGRALJ) {
                    t610J = BIGRALJ;
                    t611J = 0;
                    t612J = 0;
                    t613J = 0;
                    t614J = 0;
                    t615J = 0;
                    t616J = 0;
                    t617J = 0;
                }
                else{
                    t611J = T500;
                    if (t611J > BIGRALJ-t610J) {
                        t611J = BIGRALJ-t610J;
                        t612J = 0;
                        t613J = 0;
                        t614J = 0;
                        t615J = 0;
                        t616J = 0;
                        t617J = 0;
                    }
                    else {
                        t612J = T505;
                        if (t612J > BIGRALJ-t610J-t611J) {
                            t612J = BIGRALJ-t610J-t611J;
                            t613J = 0;
                            t614J = 0;
                            t615J = 0;
                            t616J = 0;
                            t617J = 0;
                        }
                        else {
                            t613J = T530;
                            if (t613J > BIGRALJ-t610J-t611J-t612J) {
                                t613J = BIGRALJ-t610J-t611J-t612J;
                                t614J = 0;
                                t615J = 0;
                                t616J = 0;
                                t617J = 0;
                            }
                            else {
                                t614J = T560;
                                if (t614J > BIGRALJ-t610J-t611J-t612J-t613J) {
                                    t614J = BIGRALJ-t610J-t611J-t612J-t613J;
                                    t615J = 0;
                                    t616J = 0;
                                    t617J = 0;
                                }
                                else {
                                    t615J = T585;
                                    if (t615J > BIGRALJ-t610J-t611J-t612J-t613J-t614J) {
                                        t615J = BIGRALJ-t610J-t611J-t612J-t613J-t614J;
                                        t616J = 0;
                                        t617J = 0;
                                    }
                                    else {
                                        // VAL31T616 is read only when every earlier step fits. It
                                        // is limited to CTE1 first and then to the remaining base,
                                        // so 900 with 400 of base left gives 400.
                                        VAL31T616 = VAL31T616+obtenerValorPartida("VAL31T616");
                                        LIM31T616 = CTE1;
                                        t616J = VAL31T616;
                                        t616J = limiteSuperior( t616J, LIM31T616);
                                        if (t616J > BIGRALJ-t610J-t611J-t612J-t613J-t614J-t615J) {
                                            t616J = BIGRALJ-t610J-t611J-t612J-t613J-t614J-t615J;
                                            t617J = 0;
                                        }
                                        else {
                                            // T600 is the last step, so it is only capped to what
                                            // remains and nothing after it needs to be set to 0.
                                            t617J = T600;
                                            t617J = limiteSuperior( t617J, BIGRALJ-t610J-t611J-t612J-t613J-t614J-t615J-t616J);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

    		// Base left after the eight reductions. When BIGRALJ is positive it cannot go below 0,
    		// because each step is capped to the remainder before it.
    		blaho = BIGRALJ-t610J-t611J-t612J-t613J-t614J-t615J-t616J-t617J;
    		IMP1T619 = IMP1T619+obtenerValorPartida("IMP1T619");
    		IMP2T619 = IMP2T619+obtenerValorPartida("IMP2T619");
    		// The two T619 inputs are added and limitaT619 clamps the total to the range 0 to
    		// blaho: a total of 300 against 200 gives 200, and a total of -50 gives 0.
    		t619 = IMP1T619 + IMP2T619;
            t619 = limitaT619( t619, blaho);
    		blggrav = blaho-t619;

    		// Each result is written as the string form of the double, for example "200.0", to the
    		// engine obtained at the start.
    		motorReglas.establecerPartida("BIGRALJ",""+BIGRALJ);
    		motorReglas.establecerPartida("T610",""+t610J);
    		motorReglas.establecerPartida("T611",""+t611J);
    		motorReglas.establecerPartida("T612",""+t612J);
    		motorReglas.establecerPartida("T613",""+t613J);
    		motorReglas.establecerPartida("T614",""+t614J);
    		motorReglas.establecerPartida("T615",""+t615J);
    		motorReglas.establecerPartida("T616",""+t616J);
    		motorReglas.establecerPartida("T617",""+t617J);
    		motorReglas.establecerPartida("BLGRAL",""+blaho);
    		motorReglas.establecerPartida("T619",""+t619);
    		motorReglas.establecerPartida("BLGGRAV",""+blggrav);

    		double BIAHOH=0;
    		double BIAHOJ;
        	double t621 = 0;
        	double t622 = 0;
        	double t623 = 0;
        	BIAHOH=BIAHOH+obtenerValorPartida("BIAHOH");

        	// t621 to t623 are still 0 at this point, so BIAHOJ equals BIAHOH.
        	BIAHOJ = BIAHOH;
            BIAHOJ = BIAHOJ-t621-t622-t623;
        	// Only the part of T470 that the general base did not absorb goes to the savings base,
        	// capped to that base. Example: T470 300, t610J 100 and BIAHOH 500 give 200.
        	double Bi_t621 = limiteSuperior( T470 - t610J, BIAHOJ);
        	t621 = t621 + Bi_t621;

        	double BIAHOJ_1 =  BIAHOJ-Bi_t621;
        	// The T585 remainder is capped to what the T470 step left of the savings base, so the
        	// order of the three steps decides which reduction uses the base first.
        	double Bi_t622 = limiteSuperior( T585 - t615J, BIAHOJ_1);
        	t622 = t622 + Bi_t622;

        	double BIAHOJ_2 = BIAHOJ_1 - Bi_t622;
        	// VAL31T616 is read again and capped to CTE1, so the remainder starts from the same
        	// amount that the general-base step worked with.
        	double Bi_t623 =   limiteSuperior ( limiteSuperior( obtenerValorPartida("VAL31T616"), CTE1) - t616J, BIAHOJ_2);
        	t623 = t623 + Bi_t623;

        	blaho = BIAHOH-t621-t622-t623;

    		// The BIAHOJ entry gets BIAHOH, the savings base before these three reductions, and
    		// BLAHOJ gets the base after them.
    		motorReglas.establecerPartida("BIAHOJ",""+BIAHOH);
    		motorReglas.establecerPartida("T621",""+t621);
    		motorReglas.establecerPartida("T622",""+t622);
    		motorReglas.establecerPartida("T623",""+t623);
    		motorReglas.establecerPartida("BLAHOJ",""+blaho);

			return blnGeneraFicheroCalculos;
	}


	/**
	 * Runs the same cascade as calculaJInd, but the T616 step uses calcularT616 and the T619 step
	 * uses calcularT619, and both of these switch the engine between family members. Writes go to
	 * the engine obtained for the declaration that was current on entry.
	 */
	public static String calculaJConj(){

		Declarantes activo = null;
        try {
            activo = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

		IMotor motorReglas = FuncionesRenta.irDeclaracion(activo);

        double t610J = 0;
        double t611J = 0;
        double t612J = 0;
        double t613J = 0;
        double t614J = 0;
        double t615J = 0;
        double t616J = 0;
        double t617J = 0;

		double blggrav = 0;
		double blaho = 0;
		double t610 = 0;
		double t611 = 0;
		double t612 = 0;
		double t613 = 0;
    	double t614 = 0;
		double t615 = 0;
		double t616 = 0;
		double t617 = 0;
		double t619 = 0;

        double BIGRALH=0;
        double T470=0;
        double T500=0;
        double T505=0;
        double T530=0;
        double T560=0;
        double T585=0;
        double T600=0;
        double T616=0;
        double LIM31T616=0;
        double BIGRALJ=0;


        //Contribuyente
        BIGRALH=BIGRALH+obtenerValorPartida("BIGRALH");

        T470=T470+obtenerValorPartida("T470");
        T500=T500+obtenerValorPartida("T500");
        T505=T505+obtenerValorPartida("T505");
        T530=T530+obtenerValorPartida("T530");
        T560=T560+obtenerValorPartida("T560");
        T585=T585+obtenerValorPartida("T585");
        T600=T600+obtenerValorPartida("T600");

        BIGRALJ = BIGRALH;
        // Las reducciones se aplican en orden sin que su suma supere la base general
		if (BIGRALJ > 0){
			t610 = T470;
            if (t610 > BIGRALJ) {
                t610 = BIGRALJ;
                t611 = 0;
                t612 = 0;
                t613 = 0;
                t614 = 0;
                t615 = 0;
                t616 = 0;
                t617 = 0;
            }
            else{
                t611 = T500;
                if (t611 > BIGRALJ-t610) {
                    t611 = BIGRALJ-t610;
                    t612 = 0;
                    t613 = 0;
                    t614 = 0;
                    t615 = 0;
                    t616 = 0;
                    t617 = 0;
                }
                else {
                    t612 = T505;
                    if (t612 > BIGRALJ-t610-t611) {
                        t612 = BIGRALJ-t610-t611;
                        t613 = 0;
                        t614 = 0;
                        t615 = 0;
                        t616 = 0;
                        t617 = 0;
                    }
                    else {
                        t613 = T530;
                        if (t613 > BIGRALJ-t610-t611-t612) {
                            t613 = BIGRALJ-t610-t611-t612;
                            t614 = 0;
                            t615 = 0;
                            t616 = 0;
                            t617 = 0;
                        }
                        else {
                            t614 = T560;
                            if (t614 > BIGRALJ-t610-t611-t612-t613) {
                                t614 = BIGRALJ-t610-t611-t612-t613;
                                t615 = 0;
                                t616 = 0;
                                t617 = 0;
                            }
                            else {
                                t615 = T585;
                                if (t615 > BIGRALJ-t610-t611-t612-t613-t614) {
                                    t615 = BIGRALJ-t610-t611-t612-t613-t614;
                                    t616 = 0;
                                    t617 = 0;
                                }
                                else {
                                    // Sum of VAL31T616 over Declarante and each flagged member,
                                    // already limited to CTE1. Like every other step, it is then
                                    // capped to the remaining base.
                                    t616 = calcularT616();
                                    if (t616 > BIGRALJ-t610-t611-t612-t613-t614-t615) {
                                        t616 = BIGRALJ-t610-t611-t612-t613-t614-t615;
                                        t617 = 0;
                                    }
                                    else {
                                        t617 = T600;
                                        t617 = limiteSuperior( t617, BIGRALJ-t610-t611-t612-t613-t614-t615-t616);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

		blaho = BIGRALJ-t610-t611-t612-t613-t614-t615-t616-t617;
        // calcularT619 adds IMP1T619 and IMP2T619 over Declarante and each flagged member and
        // clamps the total to the range 0 to blaho. It runs on every path and leaves the engine
        // switched to UnidadFamiliar, so the BIAHOH read below happens after that switch.
        t619 = calcularT619(blaho);
		blggrav = blaho-t619;

		motorReglas.establecerPartida("BIGRALJ",""+BIGRALJ);
		motorReglas.establecerPartida("T610",""+t610);
		motorReglas.establecerPartida("T611",""+t611);
		motorReglas.establecerPartida("T612",""+t612);
		motorReglas.establecerPartida("T613",""+t613);
		motorReglas.establecerPartida("T614",""+t614);
		motorReglas.establecerPartida("T615",""+t615);
		motorReglas.establecerPartida("T616",""+t616);
		motorReglas.establecerPartida("T617",""+t617);
		motorReglas.establecerPartida("BLGRAL",""+blaho);
		motorReglas.establecerPartida("T619",""+t619);
		motorReglas.establecerPartida("BLGGRAV",""+blggrav);


	   	double ift621=0;
	   	double ift622=0;
	   	double ift623=0;
	   	double t621=0;
	   	double t622=0;
	   	double t623=0;
	   	double it621=0;
	   	double it622=0;
	   	double it623=0;
	   	double BIAHOH=0;
	   	double BIAHOJ;

        BIAHOH=BIAHOH+obtenerValorPartida("BIAHOH");

        // The unused T470 remainder is capped to the whole savings base, as in calculaJInd.
        ift621 = limiteSuperior( T470 - t610, BIAHOH);
        t621 = t621 + ift621;

        ift622 = BIAHOH - t621;
        ift622 = limiteSuperior( T585 - t615, ift622);
        t622 = t622 + ift622;

        ift623 = BIAHOH - t621 - t622;
        // calcularT616 runs a second time and switches declarations again. Its capped family
        // total, minus the part used against the general base, forms the T623 remainder, which is
        // capped to what T621 and T622 left.
        ift623 = limiteSuperior( calcularT616() - t616,ift623);
        t623 = t623 + ift623;

        BIAHOJ = BIAHOH - t621 - t622 - t623;

		motorReglas.establecerPartida("BIAHOJ",""+BIAHOH);
		motorReglas.establecerPartida("T621",""+t621);
		motorReglas.establecerPartida("T622",""+t622);
		motorReglas.establecerPartida("T623",""+t623);
		motorReglas.establecerPartida("BLAHOJ",""+BIAHOJ);

		// Switches back to the declaration that was current on entry, because calcularT616 and
		// calcularT619 left the engine on UnidadFamiliar.
		FuncionesRenta.irDeclaracion(activo);

		return "true";
	}



	/**
	 * Reads an entry as a number from the declaration that is current at call time. A null or
	 * empty string counts as 0, and any other non-numeric text makes Double.parseDouble throw
	 * NumberFormatException.
	 */
	private static double obtenerValorPartida(String idPartida){

		Declarantes activo = null;
        try {
            activo = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

		IMotor motorReglas = FuncionesRenta.irDeclaracion(activo);

		String valor;

		if(null != motorReglas.obtenerPartidaString(idPartida) && !motorReglas.obtenerPartidaString(idPartida).equals("")){
			valor = ""+motorReglas.obtenerPartidaString(idPartida);
		} else {
			valor = "0";
		}
		return Double.parseDouble(valor);
	}

	/**
	 * Clamps resultado1 to the range 0 to resultado2, applying the upper bound first. If
	 * resultado2 is negative the result is still 0; for example (100, -20) gives 0.
	 */
	private static double limitaT619( double resultado1, double resultado2){

		double C619=resultado1;
	    if ( C619 > resultado2) {
	        C619 = resultado2;
	    }
	    if (C619 < 0) {
	        C619 = 0;
	    }
		return C619;
	}

	/**
	 * Returns the smaller of the two values with no lower bound, so negative inputs pass through:
	 * (900, 600) gives 600 and (-5, 600) gives -5.
	 */
	private static double limiteSuperior( double resultado1, double resultado2) {

	    double C616 = resultado1;
	    if (C616 > resultado2) {
	        C616 = resultado2;
	    }

		return C616;
	}

	/**
	 * When nivel is false it returns 0 without touching the engine. Otherwise it switches to
	 * activo, reads VAL31T616 and leaves the engine on that member for the caller to reset.
	 */
	private static double sumarT616( boolean nivel, Declarantes activo){

			double resumen1 = 0;

	    	if(nivel){

	    		FuncionesRenta.irDeclaracion(activo);
	    		resumen1 = resumen1+obtenerValorPartida("VAL31T616");
	        }

	    	return resumen1;

	}

	/**
	 * When nivel is false it returns 0 without switching. Otherwise it switches to activo, adds
	 * that member's IMP1T619 and IMP2T619, and leaves the engine on that member.
	 */
	private static double sumarT619( boolean nivel, Declarantes activo){

		double resumen1 = 0;

    	if(nivel){
    		FuncionesRenta.irDeclaracion(activo);
    		resumen1 = resumen1+obtenerValorPartida("IMP1T619")+obtenerValorPartida("IMP2T619");
        }

    	return resumen1;

	}

	/**
	 * Declarante is always included, and the Irpf2010 flags decide whether Conyuge, Hijo1 and
	 * Hijo2 add their amounts. Example: totals of 100, 50 and 0 with resultado 120 give 120.
	 */
	private static double calcularT619(double resultado){

		double resumen2 = 0;

		FuncionesRenta.irDeclaracion(Declarantes.Declarante);
    	resumen2 = resumen2+obtenerValorPartida("IMP1T619")+obtenerValorPartida("IMP2T619");

		resumen2 = resumen2+sumarT619( Irpf2010.isBConyuge(), Declarantes.Conyuge);
		resumen2 = resumen2+sumarT619( Irpf2010.isBHijo1(), Declarantes.Hijo1);
		resumen2 = resumen2+sumarT619( Irpf2010.isBHijo2(), Declarantes.Hijo2);

		resumen2 = limitaT619( resumen2, resultado);

		FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

		return resumen2;
	}

	/**
	 * Adds each flagged member's VAL31T616 to Declarante's and caps the total at CTE1, so 400 and
	 * 300 give 600. The switch to UnidadFamiliar happens before the return, so callers end on that
	 * declaration.
	 */
	private static double calcularT616(){

		double resumen2 = 0;

		FuncionesRenta.irDeclaracion(Declarantes.Declarante);
		resumen2 = resumen2 + obtenerValorPartida("VAL31T616");

		resumen2 = resumen2 + sumarT616( Irpf2010.isBConyuge(), Declarantes.Conyuge );

		resumen2 = resumen2 + sumarT616( Irpf2010.isBHijo1(), Declarantes.Hijo1 );

		resumen2 = resumen2 + sumarT616( Irpf2010.isBHijo2(), Declarantes.Hijo2 );

		FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

		return limiteSuperior( resumen2, CTE1);

	}


}
