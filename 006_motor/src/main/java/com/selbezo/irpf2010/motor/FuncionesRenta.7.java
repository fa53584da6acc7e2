package com.selbezo.irpf2010.motor;
import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IValidador;

public class FuncionesRenta implements IValidador 
{

	/**
	 * Indica si el cambio del uso (USODLG) respecto a su valor anterior requiere aviso.
	 *
	 */
	public boolean avisarCambioUSO(String campoCli)	{

		boolean cambio = false;
		IMotor mot = AEATGestorConMotor.dameMotorGeneral();
		String estadoActual="";
		String estado="";
		double riidlg=0;
		try {
			estadoActual = mot.obtenerPartidaString("V02TIP");
			// If C_RIIDLG cannot be read or parsed, riidlg stays 0, so the else branch below can
			// never warn.
			riidlg=Double.valueOf(mot.obtenerPartidaString("C_RIIDLG"));
		} catch (Exception e) {
			// Sin importancia
		}
		
		// These reads are outside the try block, so a failure here propagates to the caller.
		String dato= mot.obtenerPartidaString("USODLG");
		
		String datoAnt= mot.obtenerPartidaAnteriorDuranteReglaString("USODLG");
		
		// When the changed field is v02tip, a warning is due if USODLG was 1 or 3 and is now 2,
		// empty, 4, 5 or 6, provided V02TIP has a value. Any other field warns when USODLG was 2,
		// 3 or 5 and is now 1, empty, 4 or 6, provided RIIDLG is positive.
		if (campoCli.equalsIgnoreCase("v02tip")){
			
			if (!estadoActual.equalsIgnoreCase("") && (datoAnt.equalsIgnoreCase("1") ||
					datoAnt.equalsIgnoreCase("3"))) {
				
				if  (dato.equalsIgnoreCase("2") || dato.equalsIgnoreCase("") ||
						dato.equalsIgnoreCase("4") || dato.equalsIgnoreCase("5")||
						dato.equalsIgnoreCase("6")){
							cambio = true;
					}
				
				
			}}
		
		else if (riidlg>0 && (datoAnt.equalsIgnoreCase("2") || datoAnt.equalsIgnoreCase("3")||datoAnt.equalsIgnoreCase("5"))) {
			if  (dato.equalsIgnoreCase("1") || dato.equalsIgnoreCase("") ||
					dato.equalsIgnoreCase("4") || dato.equalsIgnoreCase("6")){
						cambio = true;
					
				}
		}
		return (cambio);
	}
	
	/**
	 * o[0] is the field to watch and o[1] is the authorisation-method field. A warning is due only
	 * when the method has a value and the field goes from 1 or 2 to empty, 3 or 4.
	 */
	public boolean avisarCambioClave(Object[] o)	{

		boolean cambio = false;
		IMotor mot = AEATGestorConMotor.dameMotorGeneral();
		String campoCli = (String)o[0];
		String campoCodMetAutoriz = (String)o[1];
		String dato="";
		String datoAnt="";
		String datoMetAutoriz = "";
		try {
			 dato= mot.obtenerPartidaString(campoCli);
		 	  datoAnt= mot.obtenerPartidaAnteriorDuranteReglaString(campoCli);	
		 	 datoMetAutoriz = mot.obtenerPartidaString(campoCodMetAutoriz);	
		} catch (Exception e) {
			// Sin importancia
		}
		// If the reads fail, all values stay "", and no warning is given.
		if (!datoMetAutoriz.equalsIgnoreCase("") && (datoAnt.equalsIgnoreCase("1") || datoAnt.equalsIgnoreCase("2"))) {
			if  (dato.equalsIgnoreCase("") || dato.equalsIgnoreCase("3") ||
					dato.equalsIgnoreCase("4")){
				cambio = true;
				
			}
		}
		return (cambio);
	}
	
	/**
	 * Indica si la partida TIP del sufijo dado ha pasado del valor 1 al valor 2.
	 * 
	 * @param o
	 * @return
	 */
	public boolean avisarCambioTIP(Object[] o) {

		boolean cambio = false;
		IMotor mot = AEATGestorConMotor.dameMotorGeneral();
		String sufijoCli = (String)o[0];
		String campoCli = "TIP" + sufijoCli;
		String dato="";
		String datoAnt="";
		try {
			 dato= mot.obtenerPartidaString(campoCli);
		 	 datoAnt= mot.obtenerPartidaAnteriorDuranteReglaString(campoCli);		 	 
		} catch (Exception e) {AEATLogger.getLogger().debug("No se ha podido obtener partida"+e);}
		if  (datoAnt.equalsIgnoreCase("1") && dato.equalsIgnoreCase("2")) {
				cambio = true;
			
		}
		return (cambio);
	}
	
	/**
	 * compara el valor anterior con el cero
	 * 
	 * @param o
	 * @return
	 */
	public boolean compValAntCero(Object[] o) {

		boolean cero = false;
		IMotor mot = AEATGestorConMotor.dameMotorGeneral();
		String campoCli = (String)o[0];

		String datoAnt="";

			try{
				
		 	 datoAnt= mot.obtenerPartidaAnteriorDuranteReglaString(campoCli);
				
			} catch (Exception e) {
				// Sin importancia
			}
			// An empty or unreadable previous value throws NumberFormatException here, because the
			// catch above leaves datoAnt as "".
			if  (Double.parseDouble(datoAnt) == 0) {
				cero = true;
			}
		return (cero);
	}
	
	/**
	 * comprueba si el valor anterior del campo esta vacio
	 * 
	 * @param o
	 * @return
	 */
	public boolean compCampAntVacio(Object[] o) {
		boolean cero = false;
		IMotor mot = AEATGestorConMotor.dameMotorGeneral();
		String campoCli = (String)o[0];
		String datoAnt="";
		try {
						 		 datoAnt= mot.obtenerPartidaAnteriorDuranteReglaString(campoCli);
				
			} catch (Exception e) {AEATLogger.getLogger().fatal("",e);}
			// When the read fails, datoAnt stays "", so the field counts as previously empty.
			if  (datoAnt.equalsIgnoreCase("")) {
				cero = true;
			}
		return (cero);
	}
	
	/**
	 * Valida que el estado de la CAT1D,
	 * depende de que si la CAT es 09 se habilitara si no deshabilitara.
	 * @param partidas
	 * @return
	 */
	public static boolean compruebaCAT1D(Object[] partidas){
		
		java.lang.String CAT= partidas[0].toString();
		Declarantes actual = null;
		try {
			 actual = cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("",e);
		}
		
		try {
			// The engine state 255 appears to enable CAT1 and 254 to disable it. When it is
			// disabled, its value is also cleared so no stale figure remains.
			IMotor mot = irDeclaracion(Declarantes.Declarante);
			
			if(CAT.equals("09")) {
				mot.establecerEstado("CAT1", 255);
			} else {
				mot.establecerEstado("CAT1", 254);
				mot.partidaModificada("CAT1", "");
			} 
			
			// The finally block switches back again, so the engine goes back to the caller's
			// return even when an exception occurs. If cualDeclaracion failed, actual is null.
			irDeclaracion(actual);		
			return true;
		} catch (Exception ex) {
			AEATLogger.getLogger().fatal(ex);
			return false;
		} finally {
			irDeclaracion(actual);
		}
		
	}

	/**
	 * Valida que el estado de la CAT1C,
	 * depende de que si la CAT es 09 se habilitara si no deshabilitara.
	 * @param partidas
	 * @return
	 */
	public static boolean compruebaCAT1C(Object[] partidas){
		
		java.lang.String CAT= partidas[0].toString();
		
		// For the spouse, the check runs only when there is a spouse return. Otherwise the method
		// just reports true.
		if(Irpf2010.isBConyuge()) {
			
			Declarantes actual = null;
			try {
				 actual = cualDeclaracion();
			} catch (Exception e) {
				AEATLogger.getLogger().fatal("",e);
			}
			
			try {
				IMotor mot = irDeclaracion(Declarantes.Conyuge);

				if(CAT.equals("09")) {
					mot.establecerEstado("CAT1", 255);
				} else {
					mot.establecerEstado("CAT1", 254);
					mot.partidaModificada("CAT1", "");
				} 
				
				irDeclaracion(actual);	
				return true;
			} catch (Exception ex) {
				AEATLogger.getLogger().fatal(ex);
			} finally {
				irDeclaracion(actual);
			}		
			
		}
		
		return true;
	}
	
	/**
	 * Valida que el estado de la MURC1D,
	 * depende de que si la MUR es 13 se habilitara si no deshabilitara.
	 * @param partidas
	 * @return
	 */
	public static boolean compruebaMURC1D(Object[] partidas){
		
		java.lang.String MUR= partidas[0].toString();
		
		Declarantes actual = null;
		try {
			 actual = cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("",e);
		}
		
		try {
			IMotor mot = irDeclaracion(Declarantes.Declarante);
			Object[] partidasFechas1= {mot.obtenerPartidaString("VFA1")};
			Object[] partidasFechas2= {mot.obtenerPartidaString("VFA2")};
			// The && binds tighter than ||, so the condition is MUR "13" and a year between 1998
			// and 2000 in either VFA1 or VFA2.
			if(MUR.equals("13") && (dameAnnoFecha(partidasFechas1)>1997 && dameAnnoFecha(partidasFechas1)<2001 || dameAnnoFecha(partidasFechas2)>1997 && dameAnnoFecha(partidasFechas2)<2001) ) {
				mot.establecerEstado("MURC1", 255);
			} else {
				mot.establecerEstado("MURC1", 254);
				mot.partidaModificada("MURC1", "");
			} 
			
			irDeclaracion(actual);	
			return true;
		} catch (Exception ex) {
			AEATLogger.getLogger().fatal(ex);
			return false;
		} finally {
			irDeclaracion(actual);
		}
		
	}
	
	/**
	 * Valida que el estado de la MURC1C,
	 * depende de que si la MUR es 13 se habilitara si no deshabilitara.
	 * @param partidas
	 * @return
	 */
	public static boolean compruebaMURC1C(Object[] partidas){
		
		java.lang.String MUR= partidas[0].toString();
		
		if(Irpf2010.isBConyuge()) {
			
			Declarantes actual = null;
			try {
				 actual = cualDeclaracion();
			} catch (Exception e) {
				AEATLogger.getLogger().fatal("",e);
			}
			
			try {
				IMotor mot = irDeclaracion(Declarantes.Conyuge);
				Object[] partidasFechas1= {mot.obtenerPartidaString("VFA1")};
				Object[] partidasFechas2= {mot.obtenerPartidaString("VFA2")};

				if(MUR.equals("13") && (dameAnnoFecha(partidasFechas1)>1997 && dameAnnoFecha(partidasFechas1)<2001 || dameAnnoFecha(partidasFechas2)>1997 && dameAnnoFecha(partidasFechas2)<2001) ) {
					mot.establecerEstado("MURC1", 255);
				} else {
					mot.establecerEstado("MURC1", 254);
					mot.partidaModificada("MURC1", "");
				} 
				
				irDeclaracion(actual);	
				return true;
			} catch (Exception ex) {
				AEATLogger.getLogger().fatal(ex);

			} finally {
				irDeclaracion(actual);
			}		
		}

		return true;

		
	}
	
	/**
	 * Valida que el texto sea un movil (empezar por un 6, 7 u 8 
	 * y tener 9 valores)
	 * @param partidas
	 * @return
	 */
	public static boolean validaMovil(Object[] partidas){

		java.lang.String texto= partidas[0].toString();

		// The prefix test uses the untrimmed text but the length test uses the trimmed text. So "
		// 612345678" fails, while "612345678 " passes.
		return (texto.startsWith("6") || texto.startsWith("7") || texto.startsWith("8")) && texto.trim().length()==9;
	}
	
	
	/**
	 * Valida que el texto sea un telefono (no empezar por un 0 
	 * y tener 9 valores)
	 * @param partidas
	 * @return
	 */
	public static boolean validaTeleFax(Object[] partidas){

		java.lang.String texto= partidas[0].toString();

		// An empty text fails only on length, because it does not start with "0".
		return !texto.startsWith("0") && texto.trim().length()==9;
	}
	


	
	/**
	 * Traslada el cambio de domicilio del declarante o del conyuge
	 * a la declaracion de la unidad familiar
	 * @param partidas
	 */
	public static void trasladaCambioDomi(Object[] partidas){
		
		java.lang.String valor= partidas[0].toString();
		Object oleo = null;
		
		// The address change is copied only for a joint return. It is written to the field of
		// whichever member is current, and the return is left untouched for other members.
		if(Irpf2010.isBConjunta()) {
			
			Declarantes actual = null;
			try {
				 actual = cualDeclaracion();
			} catch (Exception e) {
				AEATLogger.getLogger().fatal("",e);
			}
			
			try {
				IMotor mot = irDeclaracion(Declarantes.UnidadFamiliar);
				
				// Only the declarant and the spouse are copied. For any other current return
				// nothing is written.
				if(actual==Declarantes.Declarante) {
					mot.partidaModificada("CAMBIODOMI_D", valor);
				} else if(actual==Declarantes.Conyuge) {
					mot.partidaModificada("CAMBIODOMI_C", valor);
				}	
				
				
			} catch (Exception ex) {
				AEATLogger.getLogger().fatal(ex);

			}finally {
				irDeclaracion(actual);
			}
		}	
		
	}
	
	private String dameComunidadDecActual(){
		
		Declarantes actual = null;
		try {
			 actual = cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		
		try {
			java.lang.String lea= "";
			// The CAC fields of every member are read from the declarant's return.
			IMotor mot = irDeclaracion(Declarantes.Declarante);
			if(actual==Declarantes.Declarante) {
				lea = mot.obtenerPartidaString("CAC_D");
			} else if(actual==Declarantes.Conyuge) {
				lea = mot.obtenerPartidaString("CAC_C");
			} else if(actual==Declarantes.Hijo1) {
				lea = mot.obtenerPartidaString("CAC_H1");
			} else if(actual==Declarantes.Hijo2) {
				lea = mot.obtenerPartidaString("CAC_H2");
			}
			
			irDeclaracion(actual);	
			return lea;
		} catch (Exception ex) {
			AEATLogger.getLogger().fatal(ex);
			return "";
		}finally {
			irDeclaracion(actual);
		}
	}

	/**
	 * The mapping is 0 for the declarant, 1 for the spouse, 2 and 3 for the children, 4 for the
	 * joint return, and -1 for any other name.
	 */
	private int declaracionActual(){
				
		IMotor motor = AEATGestorConMotor.dameMotorGeneral();
		
		if (getNamePtr(motor).equalsIgnoreCase("Declarante")){
			return 0;
		}
		else if (getNamePtr(motor).equalsIgnoreCase("Conyuge")){
			return 1;
		}
		else if (getNamePtr(motor).equalsIgnoreCase("Hijo1")){
			return 2;
		}
		else if (getNamePtr(motor).equalsIgnoreCase("Hijo2")){
			return 3;
		}
		else if (getNamePtr(motor).equalsIgnoreCase("Conjunta")){
			return 4;
		}
		else return -1;
		
	}
	
	/**
	 * Calcula los intereses de demora; el parametro debe ser un String.
	 */
	private void calculaIntDemora(Object object){
		CalculosN.calculaInteresesDemora((String)object);

	}
	
	/**
	 * Calcula la partida T770 dependiendo de la compensacion
	 */
	private void calculaIngresoDevolucion(Object[] partidas){
		Declarantes actual = null;
		try {
			 actual = cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("",e);
		}

		try {
			java.lang.String campo=partidas[0].toString();
			// This is the return the caller was on. It stays the target of all writes below, and
			// the finally block goes back to it.
			IMotor mot = irDeclaracion(actual);

			// Boolean.parseBoolean yields false for any text other than "true", whatever the case,
			// so an empty or missing flag counts as not set.
			boolean compensa = Boolean.parseBoolean(mot.obtenerPartidaString("ZCOMPE"));
			String T770String = mot.obtenerPartidaString("RESULTADO");
			// A RESULTADO that is empty or not numeric throws here. The exception is only logged,
			// and no payment field is touched.
			Double T770= Double.parseDouble(T770String);

			//Si compensa, la partida T770 toma TCPP112 si el resultado es > 0
			// y TCNN112 en otro caso
			if (compensa){
				// Solo si la cuota de uno de los declarantes ha resultado a pagar
				// y la del otro ha resultado a devolver.
				IMotor motorDeclarante = irDeclaracion(Declarantes.Declarante);
				Double cuotaD= Double.parseDouble(motorDeclarante.obtenerPartidaString("RESULTADO"));
				Double cuotaC = 0.0;
				
				boolean z8D=Boolean.parseBoolean(motorDeclarante.obtenerPartidaString("Z8"));
				boolean z9D=Boolean.parseBoolean(motorDeclarante.obtenerPartidaString("Z9"));
				boolean z10D=Boolean.parseBoolean(motorDeclarante.obtenerPartidaString("Z10"));
				boolean z11D=Boolean.parseBoolean(motorDeclarante.obtenerPartidaString("Z11"));
				boolean z8C=false;
				boolean z9C=false;
				boolean z10C=false;
				boolean z11C=false;
				if (Irpf2010.isBConyuge()){
					IMotor motorConyuge = irDeclaracion(Declarantes.Conyuge);
					cuotaC = Double.parseDouble(motorConyuge.obtenerPartidaString("RESULTADO"));
					z8C=Boolean.parseBoolean(motorConyuge.obtenerPartidaString("Z8"));
					z9C=Boolean.parseBoolean(motorConyuge.obtenerPartidaString("Z9"));
					z10C=Boolean.parseBoolean(motorConyuge.obtenerPartidaString("Z10"));
					z11C=Boolean.parseBoolean(motorConyuge.obtenerPartidaString("Z11"));
					
				}
				
				// The reads above move the engine to the declarant and spouse returns, so mot must
				// be fetched again for the current return before any write.
				mot = irDeclaracion(actual);

				// T770 is replaced only when one quota is positive and the other negative and no
				// Z8 to Z11 flag is set on either side. When there is no spouse, cuotaC stays 0.0,
				// so this never holds and T770 keeps its previous value.
				if ((cuotaD>0 && cuotaC<0 || cuotaD<0 && cuotaC>0) && (!z8D && !z8C && !z9D && !z9C && !z10D && !z10C && !z11D && !z11C)){
					if (T770>0){
						mot.establecerPartida("T770", mot.obtenerPartidaString("TCPP112"));
					}
					else{
						mot.establecerPartida("T770", mot.obtenerPartidaString("TCNN112"));
					}
				}

				
			}
			// En otro caso el resultado es directo
			else{

				mot.establecerPartida("T770", T770String);
			}
			boolean z8=Boolean.parseBoolean(mot.obtenerPartidaString("Z8"));
			boolean z9=Boolean.parseBoolean(mot.obtenerPartidaString("Z9"));
			boolean z10=Boolean.parseBoolean(mot.obtenerPartidaString("Z10"));
			String lReiva=mot.obtenerPartidaString("T770");
			
			Double reiva= Double.parseDouble(lReiva);
			boolean bCargoCuentaY01 = Boolean.parseBoolean(mot.obtenerPartidaString("Y01"));
			boolean bAplazamientoY02 = Boolean.parseBoolean(mot.obtenerPartidaString("Y02"));
			
			// When the changed field is Y01 or Y02, the two act as a pair. If the changed one was
			// false before the rule, the other is set to its negation. If it was true before, the
			// old true value is written back, so the user cannot clear the box directly.
			if (campo.equalsIgnoreCase("Y01")){
				boolean anterior=Boolean.parseBoolean(mot.obtenerPartidaAnteriorDuranteReglaString(campo));
				if (!anterior){
					bAplazamientoY02 = !bCargoCuentaY01;
					mot.establecerPartida("Y02", bAplazamientoY02);
				}
				else {
					bCargoCuentaY01 = anterior;
					mot.establecerPartida("Y01", bCargoCuentaY01);
				}
			}
			else if (campo.equalsIgnoreCase("Y02")){
				boolean anterior=Boolean.parseBoolean(mot.obtenerPartidaAnteriorDuranteReglaString(campo));
				if (!anterior){
					bCargoCuentaY01 = !bAplazamientoY02;
					mot.establecerPartida("Y01", bCargoCuentaY01);
				}
				else {
					bAplazamientoY02 = anterior;
					mot.establecerPartida("Y02", bAplazamientoY02);
				}
			}

			// Below here T770 drives the payment fields only when none of Z8, Z9, Z10 is true;
			// otherwise RESCOMP drives them. Z11 is not checked here, although it blocks the
			// compensation in the block above.
			if (!z8 && !z9 && !z10) {
				
				if (reiva > 0) { //SI VAMOS A INGRESAR
					// With a positive result and neither option chosen, direct debit (Y01) becomes
					// the default.
					if (!bAplazamientoY02 & !bCargoCuentaY01){ // Si no se ha pinchado ninguna, entonces por defecto la Y01
						mot.establecerPartida("Y01", "true");
						bCargoCuentaY01 = true;
					}
					mot.establecerEstado("Y01", 255);
					mot.establecerEstado("Y02", 255);

					if(bAplazamientoY02){//SI SE FRACCIONA EL PAGO
						mot.establecerEstado("Y40", 255);
						mot.establecerEstado("Y41", 255);
						// The first instalment is 60% of the amount due. For reiva 1000.0, Y1PLAZO
						// is 600.0, and Y2PLAZO is 400.0 when Y41 is chosen.
						mot.establecerPartida("Y1PLAZO", reiva*0.6);
						boolean pagar40 = Boolean.parseBoolean(mot.obtenerPartidaString("Y41"));
						boolean pagar20= Boolean.parseBoolean(mot.obtenerPartidaString("Y40"));
						
					   // Y40 and Y41 follow the same pairing rule as Y01 and Y02. Their values are
					   // read before the pairing, so pagar40 and pagar20 already hold the state
					   // written by this call.
					   if (campo.equalsIgnoreCase("Y40")){
							boolean anterior=Boolean.parseBoolean(mot.obtenerPartidaAnteriorDuranteReglaString(campo));
							if (!anterior){pagar40 = !pagar20;
								mot.establecerPartida("Y41", pagar40);
							}
							else {
								pagar20 = anterior;
								mot.establecerPartida("Y40", pagar20);
							}
						}
						else if (campo.equalsIgnoreCase("Y41")){
							boolean anterior=Boolean.parseBoolean(mot.obtenerPartidaAnteriorDuranteReglaString(campo));
							if (!anterior){pagar20 = !pagar40;
								mot.establecerPartida("Y40", pagar20);
							}
							else {
								pagar40 = anterior;
								mot.establecerPartida("Y41", pagar40);
							}
						}	
						
						// When neither Y40 nor Y41 is true, Y2PLAZO is left unchanged.
						if(pagar40){
							mot.establecerPartida("Y2PLAZO", reiva*0.4);
						}
						else if(pagar20){
							mot.establecerPartida("Y2PLAZO", 0.0);
						}
					}
					else if(bCargoCuentaY01){//SI SE LIQUIDA EN EL ACTO
						mot.establecerPartida("Y40", "false");
						mot.establecerPartida("Y41", "false");
						mot.partidaModificada("FORMADEV", "");
						mot.partidaModificada("FORMADEVC", "");
						mot.establecerPartida("YDEVOL", "0.0");
						
						mot.establecerPartida("T765", "0.0");
						mot.establecerPartida("Y1PLAZO", lReiva);
						mot.establecerPartida("Y2PLAZO", "0.0");
						
						mot.establecerEstado("FPAGO", 255);

						mot.establecerEstado("Y40", 254);
						mot.establecerEstado("Y41", 254);
						
						mot.establecerEstado("FORMADEV", 254);
					}
					
					
				} else { //SI HAY QUE DEVOLVER SE DESHABILITAN TODOS LOS CAMPOS DE INGRESO

					mot.establecerPartida("YDEVOL", (Math.abs(reiva)));
					mot.establecerPartida("T765", "0.0");
					
					mot.establecerPartida("Y1PLAZO", "0.0");
					mot.establecerPartida("Y2PLAZO", "0.0");
					
					mot.establecerPartida("Y01", "false");
					mot.establecerPartida("Y02", "false");
					
					mot.establecerPartida("Y40", "false");
					mot.establecerPartida("Y41", "false");
					
					mot.establecerEstado("Y01", 254);
					mot.establecerEstado("Y02", 254);
					
					mot.establecerEstado("Y40", 254);
					mot.establecerEstado("Y41", 254);
					
					mot.partidaModificada("FPAGOC", "");
					mot.partidaModificada("FPAGO", "");
					mot.establecerEstado("FPAGO", 254);
					
					
					// reiva equal to 0 ends up here too. In that case both refund-method fields
					// are cleared and disabled instead of defaulting FORMADEVC to "1".
					if(reiva<0){//SI SALE A DEVOLVER
							// The refund method gets a default only when it is empty, so a choice
							// the user already made is kept.
							if(mot.obtenerPartidaString("FORMADEVC").equals("")){
								mot.partidaModificada("FORMADEVC","1");
							}
							mot.establecerEstado("FORMADEV", 255);
					}
					else if (reiva==0){
						mot.partidaModificada("FORMADEVC", "");
						mot.partidaModificada("FORMADEV", "");
						mot.establecerEstado("FORMADEV", 254);

					}
				}
			} else if (z8 || z9 || z10) {

				String lRescomp=mot.obtenerPartidaString("RESCOMP");
				// Si se ha podido compensar
				if (Double.valueOf(Double.parseDouble(lRescomp))>0.0){

					mot.establecerPartida("T765", lRescomp);
					mot.establecerPartida("Y01", "true");
					mot.establecerPartida("Y1PLAZO", lRescomp);
					mot.establecerPartida("Y02", "false");
					
					mot.establecerPartida("Y40", "false");
					mot.establecerPartida("Y41", "false");
					mot.establecerEstado("Y01", 255);
					mot.establecerEstado("Y02", 254);
					
					mot.establecerEstado("Y40", 254);
					mot.establecerEstado("Y41", 254);
					
					String campoTemp=mot.obtenerPartidaString("FPAGOC");
					if (campoTemp.equalsIgnoreCase("") || campoTemp.equalsIgnoreCase("1")){
						mot.establecerPartida("Y81", "");
						mot.establecerEstado("Y81", 254);
					}
					
					mot.establecerPartida("YDEVOL", "0.0");
					mot.establecerPartida("Y2PLAZO", "0.0");
					mot.establecerEstado("FPAGO", 255);
					
					
	                 // A dialog is shown when Y02 was true before the fields above forced it to
	                 // false.
	                 if(bAplazamientoY02)
									Validaciones.dialogo("100R135", 10);
	
				}
				else {
					mot.establecerPartida("T765", "0.0");
					mot.establecerPartida("YDEVOL", "0.0");
					
					mot.establecerPartida("Y1PLAZO", "0.0");
					mot.establecerPartida("Y2PLAZO", "0.0");
					
					mot.establecerPartida("Y01", "false");
					mot.establecerPartida("Y02", "false");
					
					mot.establecerPartida("Y40", "false");
					mot.establecerPartida("Y41", "false");
					
					mot.establecerEstado("Y01", 254);
					mot.establecerEstado("Y02", 254);
					
					mot.establecerEstado("Y40", 254);
					mot.establecerEstado("Y41", 254);

					mot.partidaModificada("FPAGO", "");
					mot.partidaModificada("FPAGOC", "");
					mot.establecerEstado("FPAGO", 254);
					
					mot.partidaModificada("FORMADEVC", "");
					mot.partidaModificada("FORMADEV", "");
					mot.establecerEstado("FORMADEV", 254);
				}	
			}
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);}
		finally	{
			irDeclaracion(actual);
		}

	}

}
