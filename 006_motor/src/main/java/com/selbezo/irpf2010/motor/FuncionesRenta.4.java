package com.selbezo.irpf2010.motor;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IValidador;
import java.util.ArrayList;

public class FuncionesRenta implements IValidador {
	
	public static void setEnabledDatViv(int numVivienda) {
		IMotor motor = AEATGestorConMotor.dameMotorGeneral();
		Declarantes quienEstaDeclarando=null;
		
		try {
			quienEstaDeclarando = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}
		
		// The owner section is always enabled. The spouse section is enabled only for married
		// declarations that are not a child's, so child declarations never get it.
		motor.establecerEstado("PORD"+numVivienda+"DLG", 255);
		if (motor.obtenerPartidaString("CASADO").equals("true") &&
			quienEstaDeclarando != Declarantes.Hijo1 && 
			quienEstaDeclarando != Declarantes.Hijo2)
			motor.establecerEstado("PORC"+numVivienda+"DLG", 255);

	}

	private boolean marcarIgCjta() {
    	return marcarXXXX("IGLESIA");
    }
    
    private boolean marcarFSoc() {
    	return marcarXXXX("FINESSOCIALES");
    }
    
    /**
     * Returns true as soon as any existing declaration (declarant, joint unit, spouse, child 1,
     * child 2, in that order) has the field set to "true", ignoring case. Whatever happens, the
     * finally block switches the engine back to the declaration that was active on entry.
     */
    private boolean marcarXXXX(String campo) {
    	Declarantes declaranteActual = null;
    	
    	try {
    		declaranteActual = FuncionesRenta.cualDeclaracion();
    	} catch (Exception e) {
    		AEATLogger.getLogger().fatal("", e);
    	}
    	
    	try  {
    		FuncionesRenta.irDeclaracion(Declarantes.Declarante);
    		if (Aplicacion.getMotorReglas().obtenerPartidaString(campo).equalsIgnoreCase("true"))
    			return true;
    		if (Irpf2010.isBConjunta()) {
    			FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
    			if (Aplicacion.getMotorReglas().obtenerPartidaString(campo).equalsIgnoreCase("true"))
    				return true;
    		}
    		if (Irpf2010.isBConyuge()) {
    			FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
    			if (Aplicacion.getMotorReglas().obtenerPartidaString(campo).equalsIgnoreCase("true"))
    				return true;
    		}
    		if (Irpf2010.isBHijo1()) {
    			FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
    			if (Aplicacion.getMotorReglas().obtenerPartidaString(campo).equalsIgnoreCase("true"))
    				return true;
    		}
    		if (Irpf2010.isBHijo2()) {
    			FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
    			if (Aplicacion.getMotorReglas().obtenerPartidaString(campo).equalsIgnoreCase("true"))
    				return true;
    		}
    		return false;
    	} catch (Exception e) {
    		AEATLogger.getLogger().fatal(e);
    		return false;
    	} finally {
    		// Runs on every return path, including the early returns, so callers always find the
    		// engine on its original declaration. If cualDeclaracion failed, this switches to
    		// null.
    		FuncionesRenta.irDeclaracion(declaranteActual);
    	}
    }
        
    public String ponTitular() {
    	Declarantes quienEstaDeclarando=null;

    	try {
    		quienEstaDeclarando=FuncionesRenta.cualDeclaracion();
    		// Upper-cases the name and strips the accent from acute and grave O, e.g. a "...ón"
    		// name ends up as "...ON".
    		return quienEstaDeclarando.toString().toUpperCase().replaceAll("\u00d3", "O").replaceAll("\u00d2", "O");
    	} catch (Exception e) {
    		return "";
    	}
		
	}
    
    public static String formaNombre(Object[] txtNomApes) {
    	Declarantes quienEstaDeclarando=null;
    	try {
    		quienEstaDeclarando=FuncionesRenta.cualDeclaracion();
    	} catch (Exception ex) {
    		AEATLogger.getLogger().fatal("", ex);
    	}
    	
    	try {
	    	IMotor motor = FuncionesRenta.irDeclaracion(quienEstaDeclarando);
	
	    	// The null check comes after irDeclaracion, so the declaration switch has already
	    	// happened; finally restores it.
	    	if (txtNomApes == null) return "";
	    	
	    	// Needs at least three field names. A shorter array throws and the method returns "".
	    	String nom1 = txtNomApes[0].toString();
	    	String nom2 = txtNomApes[1].toString();
	    	String nom3 = txtNomApes[2].toString();
	    	
	    	String valor1 = motor.obtenerPartidaString(nom1);
	    	String valor2 = motor.obtenerPartidaString(nom2);
	    	String valor3 = motor.obtenerPartidaString(nom3);
	    	
	    	// Builds "Surname1 Surname2, Name", e.g. "GARCIA LOPEZ, ANA".
	    	String nombreCompleto = valor2+" "+valor3+", "+valor1;
	    	// The header name is only updated when the fields are the declarant's or the spouse's
	    	// own name fields.
	    	if (nom1.equalsIgnoreCase("ZNOM_D") || nom1.equalsIgnoreCase("ZNOM_C")) {
	    		motor.partidaModificada("SPNOM", ""+nombreCompleto);
	    	}
	    	Irpf2010.getmPanelcabnif().cargar();
	    	return nombreCompleto;
    	} catch (Exception e) {
    		AEATLogger.getLogger().fatal(e);
    		return "";
    	} finally {
    		FuncionesRenta.irDeclaracion(quienEstaDeclarando);
    	}
    }

    private boolean esNIFComBienes(Object[] parametro) {
		String nif = parametro[0].toString();
		
		// The first letter decides: E, G, H, J, N and V are treated as communities of property.
		// Case matters, and an empty string throws on index 0 only if the array is empty.
		if (nif.startsWith("E") || nif.startsWith("G") || nif.startsWith("H") ||
			nif.startsWith("J") || nif.startsWith("N") || nif.startsWith("V"))
			return true;
		else
			return false;
	}

    /**
     * Copies the questionnaire data of the declarant and spouse into the individual declaration
     * and, when filing jointly, the joint-unit one. It then mirrors the data with the roles
     * swapped into the spouse declaration.
     */
    public static void copiaNomApePag2() {
    	Declarantes quienEstaDeclarando=null;
    	
		try {
    		quienEstaDeclarando=FuncionesRenta.cualDeclaracion();
    	} catch (Exception e) {
    		AEATLogger.getLogger().fatal(e);
    	}
    	
    	try {
			IMotor motor = AEATGestorConMotor.dameMotorGeneral();
			// Every value is read from the general engine before any switch, because irDeclaracion
			// changes which declaration the engine exposes.
			String nomD = motor.obtenerPartidaString("DPNOM_D");
			String apel1D = motor.obtenerPartidaString("DPAPE1_D");
			String apel2D = motor.obtenerPartidaString("DPAPE2_D");
			String nifD = motor.obtenerPartidaString("DPNIF_D");
			String nomC = motor.obtenerPartidaString("DPNOM_C");
			String apel1C = motor.obtenerPartidaString("DPAPE1_C");
			String apel2C = motor.obtenerPartidaString("DPAPE2_C");
			String nifC = motor.obtenerPartidaString("DPNIF_C");
			String valorMinusD = motor.obtenerPartidaString("DPGMIN_D");
			String valorMinusC = motor.obtenerPartidaString("DPGMIN_C");
			String fechaNacD = motor.obtenerPartidaString("DPFNAC_D");
			String fechaNacC = motor.obtenerPartidaString("DPFNAC_C");
			String hombreD = motor.obtenerPartidaString("HOMBRE_D");
			String hombreC = motor.obtenerPartidaString("HOMBRE_C");
			String mujerD = motor.obtenerPartidaString("MUJER_D");
			String mujerC = motor.obtenerPartidaString("MUJER_C");
			String CasadoD = motor.obtenerPartidaString("CASADO");
			String ViudoD =  motor.obtenerPartidaString("VIUDO");
			String SeparadoD = motor.obtenerPartidaString("SEPARADO");
			String SolteroD = motor.obtenerPartidaString("SOLTERO");
			String movilD = motor.obtenerPartidaString("MOVIL_D");
			String movilC = motor.obtenerPartidaString("MOVIL_C");
			String smsD = motor.obtenerPartidaString("SMS_D");
			String smsC = motor.obtenerPartidaString("SMS_C");
			String noResidente = motor.obtenerPartidaString("NORESIDENTE");
			String cacD = motor.obtenerPartidaString("CAC_D");
			String cacC = motor.obtenerPartidaString("CAC_C");
			String caoc = motor.obtenerPartidaString("CAOC");
			String borrD = motor.obtenerPartidaString("BORR_D");
			String borrC = motor.obtenerPartidaString("BORR_C");
			String borrInd = motor.obtenerPartidaString("BORRIND");
			String borrDatD = motor.obtenerPartidaString("BORRDAT_D");
			String borrDatC = motor.obtenerPartidaString("BORRDAT_C");

			
			String ztelemC = "";
			
			// Rellenar el array con las declaraciones de la aplicacion
			ArrayList<Declarantes> pDeclaraciones = new ArrayList<Declarantes>();
			pDeclaraciones.add(Declarantes.Declarante);
			if (Irpf2010.isBConjunta())
				pDeclaraciones.add(Declarantes.UnidadFamiliar);
			
			for (int i=0; i < pDeclaraciones.size(); i++) {
				motor = irDeclaracion(pDeclaraciones.get(i));
				
				motor.partidaModificada("ZNOM_D", nomD);
				motor.partidaModificada("ZAPE1_D", apel1D);
				motor.partidaModificada("ZAPE2_D", apel2D);
				motor.partidaModificada("ZGMIN_D", valorMinusD);
				motor.partidaModificada("ZFNAC_D", fechaNacD);
				motor.partidaModificada("ZHOMBRE_D", hombreD);
				motor.partidaModificada("ZMUJER_D", mujerD);
				motor.partidaModificada("CASADO_D", CasadoD);
				motor.partidaModificada("VIUDO_D", ViudoD);
				motor.partidaModificada("SEPARADO_D", SeparadoD);
				motor.partidaModificada("SOLTERO_D", SolteroD);
				motor.partidaModificada("ZTELEM_D", movilD);
				motor.partidaModificada("ZTELEMDLG_D", movilD);
				motor.partidaModificada("ZSMS_D", smsD);
	
				// Same "Surname1 Surname2, Name" header format as formaNombre.
				motor.partidaModificada("SPNOM", apel1D + " " + apel2D + ", " + nomD);
				motor.establecerPartida("SPNIF", nifD);
   				
   				
   				// The joint unit flags draft and data requests when either spouse asked for them.
   				// The individual declaration only uses the declarant's own flags.
   				if (pDeclaraciones.get(i) == Declarantes.UnidadFamiliar) {
   					motor.establecerPartida("ZQ2", "true");
   					
   					motor.partidaModificada("ZCCAD", caoc);
   					motor.establecerPartida("ZBORRIND", borrInd);
   					if (borrD.equalsIgnoreCase("true") || borrC.equalsIgnoreCase("true"))
   						motor.establecerPartida("ZBODF", "true");
   					else
   						motor.establecerPartida("ZBODF", "false");
   					
   					if (borrDatD.equalsIgnoreCase("true") || borrDatC.equalsIgnoreCase("true"))
   						motor.establecerPartida("ZBORRINT", "true");
   					else
   						motor.establecerPartida("ZBORRINT", "false");
   					
					motor.partidaModificada("ZTELEM_C", movilC);					
					motor.partidaModificada("ZSMS_C", smsC);
					
 				} else {
   					motor.establecerPartida("ZQ1", "true");
 					
 					motor.partidaModificada("ZCCAD", cacD);
 					
   					if (borrD.equalsIgnoreCase("true"))
   						motor.establecerPartida("ZBORRIND", borrInd);
   					else
   						motor.establecerPartida("ZBORRIND", "false");
 					motor.establecerPartida("ZBODF", borrD);
 					
 					
 					motor.establecerPartida("ZBORRINT", borrDatD);
   					
 				}
   				
   				
				motor.partidaModificada("ZNIF_C", nifC);
				motor.partidaModificada("ZNOM_C", nomC);
				motor.partidaModificada("ZAPE1_C", apel1C);
				motor.partidaModificada("ZAPE2_C", apel2C);
				motor.partidaModificada("ZGMIN_C", valorMinusC);
				motor.partidaModificada("ZFNAC_C", fechaNacC);
				motor.partidaModificada("ZHOMBRE_C", hombreC);
				motor.partidaModificada("ZMUJER_C", mujerC);
				motor.partidaModificada("ZNORESIDENTE_C", noResidente);
	
			}
			// Clears the spouse SMS flag in both individual declarations. This overwrites the
			// value the loop wrote for the declarant.
			if (FuncionesRenta.hayDeclaracion(Declarantes.Declarante) ||
				FuncionesRenta.hayDeclaracion(Declarantes.Conyuge)) {
				motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
				motor.partidaModificada("ZSMS_C", "false");
				if (FuncionesRenta.hayDeclaracion(Declarantes.Conyuge)) {
					motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
					motor.partidaModificada("ZSMS_C", "false");
				}
			}
			// motor here is whichever declaration was switched to last, so the CASADO value is
			// read from that declaration.
			if (FuncionesRenta.hayDeclaracion(Declarantes.Conyuge) && motor.obtenerPartidaString("CASADO").equalsIgnoreCase("true")) {
				IMotor motorPruebaCasado = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);

				// Swapped on purpose: in the spouse's own declaration the spouse is the "_D"
				// holder and the declarant becomes "_C".
				motorPruebaCasado.partidaModificada("ZNIF_C", nifD);
				motorPruebaCasado.partidaModificada("ZNOM_C", nomD);
				motorPruebaCasado.partidaModificada("ZAPE1_C", apel1D);
				motorPruebaCasado.partidaModificada("ZAPE2_C", apel2D);
				motorPruebaCasado.partidaModificada("ZGMIN_C", valorMinusD);
				motorPruebaCasado.partidaModificada("ZFNAC_C", fechaNacD);
				motorPruebaCasado.partidaModificada("ZHOMBRE_C", hombreD);
				motorPruebaCasado.partidaModificada("ZMUJER_C", mujerD);
				motorPruebaCasado.partidaModificada("ZNOM_D", nomC);
				motorPruebaCasado.partidaModificada("ZAPE1_D", apel1C);
				motorPruebaCasado.partidaModificada("ZAPE2_D", apel2C);
				motorPruebaCasado.partidaModificada("ZGMIN_D", valorMinusC);
				motorPruebaCasado.partidaModificada("ZFNAC_D", fechaNacC);
				motorPruebaCasado.partidaModificada("ZHOMBRE_D", hombreC);
				motorPruebaCasado.partidaModificada("ZMUJER_D", mujerC);
				motorPruebaCasado.partidaModificada("CASADO_D", CasadoD);
				motorPruebaCasado.partidaModificada("ZTELEM_D", movilC);
				motorPruebaCasado.partidaModificada("ZTELEMDLG_D", movilC);
				motorPruebaCasado.partidaModificada("ZSMS_D", smsC);
				
				motorPruebaCasado.partidaModificada("SPNOM", apel1C + " " + apel2C + ", " + nomC);
				motorPruebaCasado.partidaModificada("SPNIF", nifC);
				motorPruebaCasado.establecerPartida("ZQ1", "true");

				motorPruebaCasado.partidaModificada("ZCCAD", cacC);
				motorPruebaCasado.establecerPartida("ZBODF", borrC);
				
				motorPruebaCasado.establecerPartida("ZBORRINT", borrDatC);
				
				if (borrC.equalsIgnoreCase("true"))
					motorPruebaCasado.establecerPartida("ZBORRIND", borrInd);
				else
					motorPruebaCasado.establecerPartida("ZBORRIND", "false");
			}
 			
 			// Restores the caller's declaration before refreshing the header panel. finally
 			// repeats the restore when an exception occurs.
 			FuncionesRenta.irDeclaracion(quienEstaDeclarando);

 			Irpf2010.getmPanelcabnif().cargar();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		} finally {
			FuncionesRenta.irDeclaracion(quienEstaDeclarando);
		}
	}

    public static void copiaHijosPag2(Object[] args) {
    	Declarantes quienEstaDeclarando=null;
    	
		try {
    		quienEstaDeclarando=FuncionesRenta.cualDeclaracion();
    	} catch (Exception e) {
    		AEATLogger.getLogger().fatal(e.toString());
    	}
    	
    	try {
			String cuerpoDNI = args[0].toString();
			IMotor motor = AEATGestorConMotor.dameMotorGeneral();
	
			String nomD = "";
			String apel1D = "";
			String apel2D = "";
			String nifD = "";
			String valorMinusD = "";
			String fechaNacD = "";
			String hombreD = "";
			String mujerD = "";
			String solicitudD= "";
			
			// cuerpoDNI carries the child marker "H1" or "H2". Nothing is copied unless the
			// matching child declaration exists. If "H1" appears anywhere in it, child 1 wins.
			if ( (cuerpoDNI.indexOf("H1") != -1 &&  FuncionesRenta.hayDeclaracion(Declarantes.Hijo1) ) || 
					(cuerpoDNI.indexOf("H2") != -1 &&  FuncionesRenta.hayDeclaracion(Declarantes.Hijo2) ) 
				) {
			
					//Recogemos los datos de cuestionario asociados al NIF y modificamos los datos correspondientes de Declaración del deslegable
					nomD = motor.obtenerPartidaString("NOMDLG" + cuerpoDNI);
					apel1D = motor.obtenerPartidaString("APE1DLG" + cuerpoDNI);
					apel2D = motor.obtenerPartidaString("APE2DLG" + cuerpoDNI);
					nifD = motor.obtenerPartidaString("NIFDLG" + cuerpoDNI);
					valorMinusD = motor.obtenerPartidaString("MINUSDLG" + cuerpoDNI);
					fechaNacD = motor.obtenerPartidaString("FNACDLG" + cuerpoDNI);
					hombreD = motor.obtenerPartidaString("HOMBREDLG" + cuerpoDNI);
					mujerD = motor.obtenerPartidaString("MUJERDLG" + cuerpoDNI);
			
					//Nos situamos en la declaración del hijo y modificamos sus datos
					IMotor motorPruebaHijo1 = null;
					if (cuerpoDNI.indexOf("H1") != -1)
						motorPruebaHijo1 = FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
					else 
						motorPruebaHijo1 = FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
			
					motorPruebaHijo1.partidaModificada("ZNOM_D", nomD);
					motorPruebaHijo1.partidaModificada("ZAPE1_D", apel1D);
					motorPruebaHijo1.partidaModificada("ZAPE2_D", apel2D);
					motorPruebaHijo1.partidaModificada("ZGMIN_D", valorMinusD);
					motorPruebaHijo1.partidaModificada("ZFNAC_D", fechaNacD);
					motorPruebaHijo1.partidaModificada("ZHOMBRE_D", hombreD);
					motorPruebaHijo1.partidaModificada("ZMUJER_D", mujerD);
					
					// A child declaration is always filed as single.
					motorPruebaHijo1.partidaModificada("SOLTERO_D", "true");
					
					motorPruebaHijo1.partidaModificada("SPNOM", apel1D + " " + apel2D + ", " + nomD);
					motorPruebaHijo1.partidaModificada("SPNIF", nifD);
					motorPruebaHijo1.establecerPartida("ZQ1", "true");
			}
			FuncionesRenta.irDeclaracion(quienEstaDeclarando);
			Irpf2010.getmPanelcabnif().cargar();

		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		} finally {
			FuncionesRenta.irDeclaracion(quienEstaDeclarando);
		}
    }

    public static void copiaDPHijo(Object[] args) {
    	Declarantes quienEstaDeclarando=null;
    	
		try {
    		quienEstaDeclarando=FuncionesRenta.cualDeclaracion();
    	} catch (Exception e) {
    		AEATLogger.getLogger().fatal(e.toString());
    	}
    	
    	try {
    		String cuerpoDNI = args[0].toString();
			IMotor motor = AEATGestorConMotor.dameMotorGeneral();
			if ( (cuerpoDNI.indexOf("H1") != -1 &&  FuncionesRenta.hayDeclaracion(Declarantes.Hijo1) ) || 
					(cuerpoDNI.indexOf("H2") != -1 &&  FuncionesRenta.hayDeclaracion(Declarantes.Hijo2) ) 
				) {
				// Keeps the text from the first '_' onwards to build the contact field names, e.g.
				// "xH1_1" gives "MOVIL_1". With no '_', substring(-1) throws and the error is only
				// logged.
				String final_cuerpoDNI = cuerpoDNI.substring(cuerpoDNI.indexOf('_'));

				String ztelemD = motor.obtenerPartidaString("MOVIL" + final_cuerpoDNI);
				String zsmsD = motor.obtenerPartidaString("SMS" + final_cuerpoDNI);

	
				String cac = motor.obtenerPartidaString("CAC" + final_cuerpoDNI);
				String borr = motor.obtenerPartidaString("BORR" + final_cuerpoDNI);
				String borrDat = motor.obtenerPartidaString("BORRDAT" + final_cuerpoDNI);
				IMotor motorPruebaHijo1 = null;
				if (cuerpoDNI.indexOf("H1") != -1)
					motorPruebaHijo1 = FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
				else 
					motorPruebaHijo1 = FuncionesRenta.irDeclaracion(Declarantes.Hijo2);

				motorPruebaHijo1.partidaModificada("ZTELEM_D", ztelemD);
				motorPruebaHijo1.partidaModificada("ZTELEMDLG_D", ztelemD);
				motorPruebaHijo1.partidaModificada("ZSMS_D", zsmsD);
				motorPruebaHijo1.establecerPartida("ZCCAD", cac);
				motorPruebaHijo1.establecerPartida("ZBODF", borr);
				motorPruebaHijo1.establecerPartida("ZBORRINT", borrDat);
			}
			FuncionesRenta.irDeclaracion(quienEstaDeclarando);
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		} finally {
			FuncionesRenta.irDeclaracion(quienEstaDeclarando);
		}		
	}

    private boolean esNIFBueno(Object[] parametro) {

    	String nif = parametro[0].toString();
    	
    	if (nif.equals("")) return true;
    	
    	// Left-pads to nine characters, keeping a leading letter in front, e.g. "X123T" becomes
    	// "X0000123T" and "1234567Z" becomes "01234567Z". Input longer than nine is left as is,
    	// and the checks below then read only positions 0 and 8.
    	String nifAnadido = "";
    	if( Character.isLetter(nif.charAt(0)) ){
			//Es una letra
			nifAnadido = nif.substring(0,1);
			for (int i=0; i < (9-nif.length()); i++)
				nifAnadido = nifAnadido + "0";
			nifAnadido = nifAnadido + nif.substring(1, nif.length());
		}
		else {
			for (int i=0; i < (9-nif.length()); i++)
				nifAnadido = nifAnadido + "0";
			nifAnadido = nifAnadido + nif;
		}
		nif = nifAnadido;
    	
		
		if (nif.equals("X0000000T")) {
			return false;
		}
		
    	// After padding, a valid value needs a letter either first or in the ninth place; an
    	// all-digit value is rejected here.
    	if(!Character.isLetter(nif.charAt(0)) && !Character.isLetter(nif.charAt(8))) {
    		// en ningun caso es una letra
    		return false;
    	}
    	else {
    		if (Character.isLetter(nif.charAt(0)))
    			// podria ser tipo Z1
    			return true;
    		else {
				// The eight-digit body must parse as a number above 100, so "00000100Z" fails and
				// "00000101Z" passes. A non-numeric body throws NumberFormatException out of this
				// method.
				String cuerpo = nif.substring(0, 8);
				if (Double.parseDouble(cuerpo) <= 100) {
					return false;
				}
					
    			return true;
    		}
    	}

    }
    
    private boolean esNIFValido(Object[] parametro) {
    	String nif = parametro[0].toString();
    	IValidador miLibreriaGlobal = (IValidador)parametro[1];
    	
    	// miramos primero que sea el caracter correcto
    	Boolean caracMalo = Boolean.parseBoolean(miLibreriaGlobal.ejecutarFuncion("nifvalido", new Object[] {nif}).toString());
    	if (!caracMalo) return false;
    	
    	//Miramos ahora que pase el algoritmo de comprobacion
    	Boolean malNif = esNIFBueno(new Object[] { nif });
    	if (!malNif) return false;
    
    	// NO esta mal
    	return true;
    	
    }
    
    private boolean esNIFFisica(Object[] parametro) {
    	
    	String nif = parametro[0].toString();
    	IValidador miLibreriaGlobal = (IValidador)parametro[1];
    	 
    	String nifAjustado = miLibreriaGlobal.ejecutarFuncion("ajustaNIF", new Object[] { nif }
        ).toString();
    	
    	int tipoNif = Integer.valueOf(miLibreriaGlobal.ejecutarFuncion("dameTipoNif", 
    		new Object[] { nifAjustado }).toString()).intValue();

    	
    	// Only types 1 to 19 count as natural persons. Type 19 is accepted both here and in
    	// esNIFJuridica, so the two ranges overlap.
    	if((tipoNif < 1 || tipoNif > 19) || !esNIFBueno(new Object[] { nifAjustado } ))
    		return false;
    	
    	// NO esta mal: es un tipo 1..19
    	return true;
    }

    private boolean esNIFJuridica(Object[] parametro) {
    	
    	String nif = parametro[0].toString();
    	IValidador miLibreriaGlobal = (IValidador)parametro[1];
    	 
    	String nifAjustado = miLibreriaGlobal.ejecutarFuncion("ajustaNIF", new Object[] { nif }).toString();
    	
    	int tipoNif = new Integer(miLibreriaGlobal.ejecutarFuncion("dameTipoNif", new	Object[] { nifAjustado }).toString()).intValue();
    	// There is no upper bound, so every type from 19 upward counts as a legal entity.
    	if(tipoNif < 19 || !esNIFBueno(new Object[] { nifAjustado } ))
    		return false;
    	
    	// no esta mal
    	return true;
    	
    }

    private boolean valNombre(Object[] parametro) {
   	
    	boolean resultado = false;
    	double edad = 0.0;
    	// The first argument must be numeric, or parseDouble throws.
    	edad = Double.parseDouble(parametro[0].toString());
		String nombre = parametro[1].toString();
		String apellido1 = parametro[2].toString();
		Object apellido2 = parametro[3];
		String razonSocial = parametro[4].toString();
		
		// From 20 onwards, the result is true only when the company name is empty. Below 20,
		// personal-name problems set the result instead. "true" flags an error.
		if (edad >= 20) {
			if (razonSocial == null || razonSocial.equals("")) {
				resultado = true;
			}
		}
		else {
			// equals runs before the null checks, so a null would already have thrown; only the
			// empty values are really caught here.
			if (nombre.equals("") || nombre == null || apellido1.equals("") || apellido1 == null) {
				resultado = true;
			}
			
			if (!resultado) {
				// The checks run in order and stop at the first hit: a one-letter name, a surname
				// shorter than two characters, or a surname starting with three identical
				// characters.
				if (nombre.length() == 1) {
					resultado = true;
				}
			}
			
			if (!resultado) {
				if (apellido1.length() < 2) {
					resultado = true;
				}
			}
			
			if (!resultado) {
				if (tresCaracteresIguales(apellido1)) {
					resultado = true;
				}
			}
		}
		

    	return resultado;
    }
 
    private boolean tresCaracteresIguales(String apellido1) {
    	boolean resultado = false;
		
    	// Only the first three characters are compared, e.g. "AAAB" is flagged and "ABAA" is not.
    	if (apellido1.length() >= 3) {
			//Miramos que los 3 primeros caracteres no se repitan
			char c0 = apellido1.charAt(0);
			char c1 = apellido1.charAt(1);  
			char c2 = apellido1.charAt(2);
			
			if ((c0 == c1) && (c1 == c2)){
				resultado = true;
			}
		}
    	
		return resultado;
	}

    private boolean valRango(Object[] parametro) {
    	String minStr = parametro[0].toString();
    	double min = (new Double(minStr)).doubleValue();
    	String maxStr = parametro[1].toString();
    	double max = (new Double(maxStr)).doubleValue();
    	String valoresStr = parametro[2].toString();
    	double valores = (new Double(valoresStr)).doubleValue();
    	
    	// Both bounds are inclusive. Non-numeric input throws NumberFormatException.
    	if (valores < min) return false;
    	if (valores > max) return false;
    	return true;
    }
    
    private boolean valCodPostal(Object[] parametro) {
		String aux = parametro[0].toString();
		
		if (aux.equals("")) return true;
		
		// Exactly five characters are required, and the number must be from 01000 to 52999;
		// "00999" fails. Non-digit text throws.
		if (aux.length() != 5) return false;
		
		double come = (new Double(aux)).doubleValue();
		if (come < 1000 || come > 52999) return false;
		
    	return true;
    }    
    
    private boolean valFecha(Object[] parametro) {
		// Always reports failure, whatever the input.
		return false;
    }

    
    /**
     * Same padding rule as in esNIFBueno, e.g. "B123" becomes "B00000123". The empty string stays
     * empty, and longer input is returned unchanged.
     */
    private String ajustaNIF(Object[] parametro) {

    	String nif = parametro[0].toString();
    	String ceros = "";
    	String nifDest;
    	
    	if (nif.equals("")) {
    		nifDest = "";
    	} else if( Character.isLetter(nif.charAt(0)) ) {
			//Es una letra
			nifDest = nif.substring(0,1);
			for (int i=0; i < (9-nif.length()); i++)
				nifDest = nifDest + "0";
			nifDest = nifDest + nif.substring(1,nif.length());
		}
		else {
			for (int i=0; i < (9-nif.length()); i++)
				ceros = ceros + "0";
			nifDest = ceros + nif;
		}

		return nifDest;
    	
    }
}
