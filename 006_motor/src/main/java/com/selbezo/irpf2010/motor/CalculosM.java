/*
 * Splits the MPERFA and MPERFAAU amounts between a general part (MBGRAL, MBGRALAU) and a savings
 * part (MBAHO, MBAHOAU), each limited by a base plus an extra term. For UnidadFamiliar it first
 * adds T686, T687, T688 and T682 from Declarante, and from Conyuge when there is a cónyuge, and
 * stores the sums on UnidadFamiliar before splitting. ocultarNoComunTit3Dat1 sets the engine state
 * of a COMUN entry and returns the flag value to keep.
 */
package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Métodos para los cálculos del Anexo M.-<br>
 * Reparte las aportaciones entre la base liquidable general y la del ahorro.
 *
 */
public final class CalculosM {

	private CalculosM(){}

	public static String calculaM(){

	    String blnGeneraFicheroCalculos = "true";

		Declarantes activo = null;
        try {
            activo = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

        IMotor motorReglas = FuncionesRenta.irDeclaracion(activo);

		double T686=0;
		double T687=0;
		double T688=0;
		double T682=0;
		double BLGGRAV=0;
		double BLAHOJ=0;
		double MPERFA=0;
		double MPERFAAU=0;
		double MBGRAL=0;
    	double MBAHO=0;
    	double MBGRALAU=0;
    	double MBAHOAU=0;

		// activo must not be null here, or equals throws NullPointerException. The split uses only
		// T686 and T687; T688 and T682 are only added up and stored.
		if (activo.equals(Declarantes.UnidadFamiliar)){

			FuncionesRenta.irDeclaracion(Declarantes.Declarante);
	    	T686=T686+obtenerValorPartida("T686");
	    	T687=T687+obtenerValorPartida("T687");
	    	T688=T688+obtenerValorPartida("T688");
	    	T682=T682+obtenerValorPartida("T682");

	    	if ( Irpf2010.isBConyuge()){
        		FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
    	    	T686=T686+obtenerValorPartida("T686");
    	    	T687=T687+obtenerValorPartida("T687");
    	    	T688=T688+obtenerValorPartida("T688");
    	    	T682=T682+obtenerValorPartida("T682");
	        }

	    	// The engine is switched back to UnidadFamiliar, so the sums and the MB results below
	    	// are written there.
	    	motorReglas = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

			motorReglas.establecerPartida("T686",""+T686);
			motorReglas.establecerPartida("T687",""+T687);
			motorReglas.establecerPartida("T688",""+T688);
			motorReglas.establecerPartida("T682",""+T682);

		}
		else{
			// Any other declaration reads only its own T686 and T687, and nothing is stored.
			T686=T686+obtenerValorPartida("T686");
			T687=T687+obtenerValorPartida("T687");
		}

		BLGGRAV=BLGGRAV+obtenerValorPartida("BLGGRAV");
		BLAHOJ=BLAHOJ+obtenerValorPartida("BLAHOJ");
		MPERFA=MPERFA+obtenerValorPartida("MPERFA");
		MPERFAAU=MPERFAAU+obtenerValorPartida("MPERFAAU");

		// If the general limit BLGGRAV + T687 is zero or negative, nothing goes to the general
		// part and each amount goes to savings up to BLAHOJ + T686.
		if ( BLGGRAV + T687 <= 0){
			MBGRAL = 0;
			MBGRALAU = 0;
			MBAHO = MPERFA;
			if ( MBAHO > BLAHOJ + T686){
				MBAHO = BLAHOJ + T686;
			}
			MBAHOAU = MPERFAAU;
			if ( MBAHOAU > BLAHOJ + T686){
				MBAHOAU = BLAHOJ + T686;
			}
		}
		else{
			// Otherwise the general part takes as much as its limit allows and only the excess
			// goes to savings, capped to BLAHOJ + T686. Example: BLGGRAV 1000, T687 200, MPERFA
			// 1500, BLAHOJ 100 and T686 50 give MBGRAL 1200 and MBAHO 150.
			if ( MPERFA > BLGGRAV + T687){
				MBGRAL = BLGGRAV + T687;
				MBAHO = MPERFA - MBGRAL;
				if ( MBAHO > BLAHOJ + T686){
					MBAHO = BLAHOJ + T686;
				}
			}
			else{
				MBGRAL = MPERFA;
				MBAHO = 0;
			}
			// MPERFAAU is split by the same rule, separately from MPERFA, so each of them can use
			// the full limits.
			if ( MPERFAAU > BLGGRAV + T687){
				MBGRALAU = BLGGRAV + T687;
				MBAHOAU = MPERFAAU - MBGRALAU;
				if ( MBAHOAU > BLAHOJ + T686){
					MBAHOAU = BLAHOJ + T686;
				}
			}
			else{
				MBGRALAU = MPERFAAU;
				MBAHOAU = 0;
			}
		}

		motorReglas.establecerPartida("MBGRAL",""+MBGRAL);
		motorReglas.establecerPartida("MBGRALAU",""+MBGRALAU);
		motorReglas.establecerPartida("MBAHO",""+MBAHO);
		motorReglas.establecerPartida("MBAHOAU",""+MBAHOAU);

		return blnGeneraFicheroCalculos;
	}

	/**
	 * Marca de importe común a los cónyuges (COMUN + casilla) del formulario de tres titulares y
	 * un dato: solo tiene sentido en la declaración del declarante o del cónyuge cuando hay
	 * cónyuge; en otro caso la marca se inhabilita y vale "false".
	 *
	 * @param valor valor actual de la marca ("true"/"false")
	 * @param casilla número de casilla (686, 687...)
	 * @return el valor que debe quedar en la marca
	 */
	public static String ocultarNoComunTit3Dat1(String valor, String casilla){

		Declarantes activo = null;
		try {
			activo = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		IMotor motorReglas = FuncionesRenta.irDeclaracion(activo);

		// When there is no cónyuge, or the current declaration is neither Declarante nor Conyuge,
		// the COMUN entry gets state 253 and the flag is forced to "false".
		if (!Irpf2010.isBConyuge() || (activo != Declarantes.Declarante && activo != Declarantes.Conyuge)) {
			motorReglas.establecerEstado("COMUN" + casilla, 253);
			return "false";
		}
		motorReglas.establecerEstado("COMUN" + casilla, 255);
		// Boolean.valueOf gives true only for "true" in any letter case, so null or any other text
		// returns "false".
		return "" + Boolean.valueOf(valor);
	}

	/**
	 * Uses the same reading rule as the other calculation classes: null or empty counts as 0, and
	 * other non-numeric text throws NumberFormatException.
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

}
