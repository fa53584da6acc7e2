/*
 * Works out, for one declaration chosen by calculo, the entries T776 to T779. These are half of
 * T733+T734+T736+T737, half of T738, half of T739, and CLAIN minus those three halves with a floor
 * of 0. The community code read for that declaration decides whether anything is computed; for
 * codes 18, 19 and 20 every output is written as 0. Results go to the engine selected by calculo,
 * while inputs are read through obtenerValorPartida.
 */
package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Métodos para los cálculos del Anexo O.-<br>
 * No se calcula para las comunidades 18, 19 y 20.
 *
 *	T776 >>> 50% T733+T734+T736+T737
 *	T777 >>> 50% T738
 *	T778 >>> 50% T739
 *	T779 >>> CLAIN - T776 - T777 - T778, nunca negativa
 *
 */
public final class CalculosO {

	private CalculosO(){}

	/**
	 * Always returns the string "true". calculo chooses both the declaration that is written to
	 * and the community entry that is checked.
	 */
	public static String calculaO(int calculo){

	    String blnGeneraFicheroCalculos = "true";

		Declarantes activo = null;
        try {
            activo = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }

		IMotor motorReglas = FuncionesRenta.irDeclaracion(activo);

        // calculo values 0 to 4 select UnidadFamiliar, Declarante, Conyuge, Hijo1 or Hijo2. Any
        // other value keeps the engine of the declaration that was current on entry.
        switch (calculo) {
            case 0:
                motorReglas = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
                break;
            case 1:
                motorReglas = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
                break;
            case 2:
                motorReglas = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
                break;
            case 3:
                motorReglas = FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
                break;
            case 4:
                motorReglas = FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
                break;
        }

        int SAC=0;
        double I733=0;
        double S733=0;
        double I734=0;
        double S734=0;
        double I736=0;
        double S736=0;
        double I737=0;
        double S737=0;
        double I738=0;
        double S738=0;
        double I739=0;
        double S739=0;
        double C775=0;
        double C776=0;
        double C777=0;
        double CLAINO=0;
        double C778=0;

        //CALCULO DE CAMPOS SÓLO PARA ZONA COMÚN
    	int comunidad = obtenerComunidad( motorReglas, calculo); // Comunidad del declarante conyuge, hijo1 u hijo2.

        // All outputs keep their starting value of 0 here, so T776 to T779 and CLAINO are still
        // written, as "0.0".
        if ( (comunidad == 18) || (comunidad == 19) || (comunidad == 20) ) {
        	//no se calculan las casillas T776 a T779 para estas comunidades.

        }
    	else { //Resto de comunidades: se calcula

			I733=obtenerValorPartida("T733");
			I734=obtenerValorPartida("T734");
			I736=obtenerValorPartida("T736");
			I737=obtenerValorPartida("T737");
			I738=obtenerValorPartida("T738");
			I739=obtenerValorPartida("T739");

			// Each local is stored in the entry one number above its own: C775 goes to T776, C776
			// to T777, C777 to T778 and C778 to T779. Each half is passed through
			// CalculosRenta.redondea with argument 2.
			C775=CalculosRenta.redondea( 0.5*(I733+I734+I736+I737), 2);
			C776=CalculosRenta.redondea( 0.5*I738, 2);
			C777=CalculosRenta.redondea( 0.5*I739, 2);

            CLAINO=obtenerValorPartida("CLAIN");//igual a CLAIN
            // Example: T733 100, T734 50, T737 50, T738 30, T739 10 and CLAIN 110 give 100, 15 and
            // 5, so C778 would be -10 and is set to 0.
            C778=CLAINO-C775-C776-C777;

            //si C778 es negativo queda a 0.
            if(C778 < 0) C778=0;
        }

		motorReglas.establecerPartida("T776",""+C775);
		motorReglas.establecerPartida("T777",""+C776);
		motorReglas.establecerPartida("T778",""+C777);
		motorReglas.establecerPartida("CLAINO",""+CLAINO);
		motorReglas.establecerPartida("T779",""+C778);

		return blnGeneraFicheroCalculos;
	}

	/**
	 * Null or empty entries count as 0. Each read goes through cualDeclaracion and irDeclaracion
	 * again instead of using the engine held by calculaO.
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
     * Devuelve el código de comunidad del miembro indicado, o 0 si no consta.
     */
     private static int obtenerComunidad(IMotor motorReglas, int miembro){

    	// miembro uses the same numbering as calculo: 1 reads CAC_D, 2 reads CAC_C, 3 reads
    	// CAC_H1, 4 reads CAC_H2 and 0 reads CAOC. Any other number leaves the empty string.
    	String valor = "";
    	if (miembro == 1) {
    		valor = motorReglas.obtenerPartidaString("CAC_D");
    	}
        else if (miembro == 2) {
        	valor = motorReglas.obtenerPartidaString("CAC_C");
        }
        else if (miembro == 3) {
        	valor = motorReglas.obtenerPartidaString("CAC_H1");
    	}
        else if (miembro == 4) {
        	valor = motorReglas.obtenerPartidaString("CAC_H2");
        }
        else if (miembro == 0) {
        	valor = motorReglas.obtenerPartidaString("CAOC");
        }
        int comunidad = 0;
        // A null or empty entry gives 0, and non-numeric text makes Integer.parseInt throw
        // NumberFormatException.
        if (valor != null && !valor.equalsIgnoreCase("")){
        	comunidad = Integer.parseInt(valor);
        }
        return comunidad;
    }

}
