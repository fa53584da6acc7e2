/*
 * Validates the personal-data section of the return held in the rule engine and reports each
 * failed rule through a coded dialog. validaDatosPersonales is the main entry point. It reads
 * fields from the engine returned by Aplicacion, caches some of them in static fields that the
 * private checks read, and runs the checks in a fixed order, folding every outcome into one
 * boolean. A few failures return false at once. The descendant and ascendant checks walk the
 * engine's current record with moveFirst and siguienteRegistro; only existenNifDuplicados and the
 * 11.12 block put the cursor back afterwards. validaComplementaria checks the supplementary-return
 * flags, and validaHIJREN offers to blank child fields when HIJREN or PH18 changes.
 */
package com.selbezo.irpf2010.motor;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.motorreglas.Motor.IMotor;

import java.util.HashMap;

/**
 * All members are static, so behaviour depends on shared static state: the op* values and the
 * flags are filled or reset inside validaDatosPersonales and validacionesAscendientes and read by
 * the private checks. Error dialogs use type 10 and their reply is ignored. Warnings use type 11
 * and count as a failure only when dialogo returns 4.
 */
public class ValidacionesDatosPersonales extends Validaciones{
	
	/**
	 * Field values cached by validaDatosPersonales just before the checks that read them. The
	 * first four are read before erroresDatosObligatorios, CAOC through INDV before validaciones1
	 * and validaciones2, and HIJREN and the child CAC values before validaciones3 and
	 * validaciones4. They keep the previous run's values between runs.
	 */
	private static String opDPNIFD,opCASADO,opNORESIDENTE,opDPNIFC,opCAOC,opCACd,opCACc,opPH18,opINDV,opHIJREN,opCACH1,opCACH2;
	/**
	 * Cleared by the first 100R023 dialog in validaciones2 or validaciones3, so that message shows
	 * at most once per run. It is reset at the top of validaDatosPersonales.
	 */
	private static boolean sinErrorR023=true;
	/**
	 * Set to false by validaciones5 when a descendant's link conflicts with the marital status. It
	 * then skips validaciones6, the 11.3bis spouse checks and errorP251. It is set back to true
	 * at the start of each validaDatosPersonales run.
	 */
	private static boolean noHayErroresEnVincuHijos=true;
	/**
	 * Each puede flag lets its ascendant message (R005, R082, P040, P041, P038, P039) show once
	 * per validacionesAscendientes pass, which sets all six back to true before its loop.
	 * errorP041 also needs puedeP040 to still be true.
	 */
	private static boolean puedeR005=true;
	private static boolean puedeR082=true;
	private static boolean puedeP040=true;
	private static boolean puedeP041=true;
	private static boolean puedeP038=true;
	private static boolean puedeP039=true;

	/**
	 * Returns false at once on a mandatory-data error or a missing declarant or spouse name.
	 * Otherwise every remaining check runs, and each can only turn the result to false, so one
	 * call can show several messages. A warning answered with anything but 4 leaves the result
	 * untouched.
	 */
	public static boolean validaDatosPersonales(){
		// Both cross-check flags hold for a single run and must be reset before any check reads
		// them.
		sinErrorR023=true;
		noHayErroresEnVincuHijos=true;
		IMotor motor = Aplicacion.getMotorReglas();
		String ph18,hijren,fnacC,fnacD,vinculoC,fnacH1,edadD,edadC;
		String ppalD,ppalC,minusDlgH1,minusDlgH2,minusDlgH;
		boolean resultado=true,ph18_1=false,ph18_menos1=false;
		boolean bfallh;
		int desFiscal=0;

		ph18 = motor.obtenerPartidaString("PH18");
		hijren = motor.obtenerPartidaString("HIJREN");
		// desFiscal is the leading digit of HIJREN: "2" gives 2, and "" or null gives 0. It later
		// feeds condicionR018 and condicionR347.
		desFiscal = calculaHijRen(hijren);

		// PH18 must be exactly "1" or "-1". Any other value, including empty, makes primerError
		// show WIN062, but the run goes on.
		if("1".equalsIgnoreCase(ph18)) {
			ph18_1=true;
		}
		if("-1".equalsIgnoreCase(ph18)) {
			ph18_menos1=true;
		}

		//...............ERRORES EN DATOS OBLIGATORIOS

		resultado = primerError(ph18_1, ph18_menos1, resultado);

		opDPNIFD = motor.obtenerPartidaString("DPNIF_D");
		opCASADO = motor.obtenerPartidaString("CASADO");
		opNORESIDENTE = motor.obtenerPartidaString("NORESIDENTE");
		opDPNIFC = motor.obtenerPartidaString("DPNIF_C");

		// A mandatory-data error ends the run here with false, so no later check sees a missing
		// NIF or birth date.
		if (erroresDatosObligatorios(motor)) return false;

		// These reads must come before validaciones1 and validaciones2, which take the values from
		// the static fields rather than from the engine.
		opCAOC = motor.obtenerPartidaString("CAOC");
		opCACd = motor.obtenerPartidaString("CAC_D");
		opCACc = motor.obtenerPartidaString("CAC_C");
		opPH18 = motor.obtenerPartidaString("PH18");
		opINDV = motor.obtenerPartidaString("INDV");

		resultado = validaciones1(resultado);

		resultado = validaciones2(resultado);

		// These values are first used by validaciones3 and validaciones4, so they are read just
		// before those calls.
		opHIJREN = motor.obtenerPartidaString("HIJREN");
		opCACH1 = motor.obtenerPartidaString("CAC_H1");
		opCACH2 = motor.obtenerPartidaString("CAC_H2");

		resultado = validaciones3(resultado);

		resultado = validaciones4(resultado);

		// Each flag is true only when the field reads "true", in any letter case.
		boolean soltero = motor.obtenerPartidaString("SOLTERO").equalsIgnoreCase("true");
		boolean viudo = motor.obtenerPartidaString("VIUDO").equalsIgnoreCase("true");
		boolean casado2 = motor.obtenerPartidaString("CASADO").equalsIgnoreCase("true");
		boolean separado = motor.obtenerPartidaString("SEPARADO").equalsIgnoreCase("true");

		//Vinculo descendientes - situación especial 08
		long primero = motor.moveFirst("DESCENDIENTES/HIJO");
		long primero2 = 0;
		long fin = motor.recordCount("DESCENDIENTES/HIJO");
		while (primero != primero2 ) {
			try {
				resultado = validaciones5(motor, soltero, viudo, separado, casado2, resultado);
				primero2 = primero;
				primero = siguienteRegistro(primero, fin, motor, "DESCENDIENTES/HIJO"); 
			}catch (Exception e){
				AEATLogger.getLogger().fatal("-------Error en ValidacionDatosPersonales:Validacion 8.8 y 8.12");
				break;
			}
		}

		// Validaciones 12  - situaciones especiales
		resultado = validaciones6(motor, soltero, viudo, separado, casado2, resultado);

		// Ascendant and descendant errors lower the result but do not stop the run.
		if(validacionesAscendientes(motor)) resultado = false;

		if(validacionesDescendientes(motor)) resultado = false;

		// A missing declarant name or first surname ends the run with false.
		if (condicionR345A(motor)){
			resultado = false;
			dialogo("100R345",10);
			return resultado;
		}

		//...............FIN ERRORES EN DATOS OBLIGATORIOS

		String conyugeNom = motor.obtenerPartidaString("DPNOM_C");
		String conyugeApe1= motor.obtenerPartidaString("DPAPE1_C");
		// Read again so that condicionR345B sees the engine's current values for these two fields.
		opNORESIDENTE = motor.obtenerPartidaString("NORESIDENTE");
		opCASADO = motor.obtenerPartidaString("CASADO");

		if (condicionR345B(conyugeNom, conyugeApe1)){
			resultado = false;
			dialogo("100R345",10);
			return resultado;
		}

		// Warning P005 can fire once for each descendant that meets condicionP005. It fails the
		// run only on a reply of 4.
		primero = motor.moveFirst("DESCENDIENTES/HIJO");
		primero2 = 0;
		fin = motor.recordCount("DESCENDIENTES/HIJO");
		while (primero != primero2) {
			try {
				fnacC = motor.obtenerPartidaString("FNACDLG");
				String indv = motor.obtenerPartidaString("INDV");
				String ph18Des = motor.obtenerPartidaString("PH18");

				String vinculoDes = motor.obtenerPartidaString("OTRS");

				bfallh = motor.obtenerPartidaString("BFALLH").equalsIgnoreCase("true");
				
				//	11.3
				if (condicionP005(fnacC, vinculoDes, bfallh, indv, ph18Des)) {
					if (dialogo("100P005",11) == 4)
						resultado = false;

				}
				primero2 = primero;
				primero = siguienteRegistro(primero, fin, motor, "DESCENDIENTES/HIJO"); 
			}catch (Exception e){
				AEATLogger.getLogger().fatal("-------Error en ValidacionDatosPersonales:Validacion 12.3");
				break;
			}
		}


		//	11.4


		primero = motor.moveFirst("DESCENDIENTES/HIJO");
		// Compares each descendant's birth date with the declarant's DPFNAC_D for warning P006. An
		// exception is logged with its stack and ends the walk.
		primero2= 0;
		fin = motor.recordCount("DESCENDIENTES/HIJO");
		while (primero != primero2){
			try {
				fnacC = motor.obtenerPartidaString("FNACDLG");
				vinculoC = motor.obtenerPartidaString("VINCUDLG");


				fnacD = motor.obtenerPartidaString("DPFNAC_D");

				if (condicionP006D(fnacD, fnacC, vinculoC)) {
					if (dialogo("100P006",11) == 4)
						resultado = false;
				}
				primero2 = primero;
				primero = siguienteRegistro(primero, fin, motor, "DESCENDIENTES/HIJO");
			}catch (Exception e){
				AEATLogger.getLogger().fatal(e);
				break;
			}
		}

		//	11.5.1

		hijren = motor.obtenerPartidaString("HIJREN");
		// Children in the fixed H1 and H2 slots are checked by age difference instead of by date.
		// EDADD, EDADH1 and EDADH2 must hold integers, or the NumberFormatException from
		// Integer.parseInt propagates out of this method.
		if("1".equalsIgnoreCase(hijren) || "2".equalsIgnoreCase(hijren)) {

			fnacH1 = motor.obtenerPartidaString("VINCUDLGNOMH_H1");
			if (condicionP0062D(Integer.parseInt(motor.obtenerPartidaString("EDADD")), Integer.parseInt(motor.obtenerPartidaString("EDADH1")), fnacH1)) {
				if (dialogo("100P006",11) == 4)
					resultado = false;
			}					
		}
		if("2".equalsIgnoreCase(hijren)) {

			if (condicionP0062D(Integer.parseInt(motor.obtenerPartidaString("EDADD")), Integer.parseInt(motor.obtenerPartidaString("EDADH2")), motor.obtenerPartidaString("VINCUDLGNOMH_H2"))) {
				if (dialogo("100P006",11) == 4)
					resultado = false;
			}

		}



		//	11.3bis
		if(noHayErroresEnVincuHijos){

			// Spouse-side counterpart of the P006 checks, using DPFNAC_C and EDADC and warning
			// P007. It runs only when validaciones5 found no descendant link that clashes with the
			// marital status. An exception in this walk ends it without logging.
			primero = motor.moveFirst("DESCENDIENTES/HIJO");
			primero2= 0;
			fin = motor.recordCount("DESCENDIENTES/HIJO") ;

			while (primero != primero2) {
				try {
					fnacC = motor.obtenerPartidaString("FNACDLG");
					vinculoC = motor.obtenerPartidaString("VINCUDLG");

					fnacD = motor.obtenerPartidaString("DPFNAC_C");

					if (condicionP006C(fnacD, fnacC, vinculoC)) {
						if (dialogo("100P007",11) == 4)
							resultado = false;
					}	
					primero2 = primero;
					primero = siguienteRegistro(primero, fin, motor, "DESCENDIENTES/HIJO"); 
				}catch (Exception e){
					break;
				}

			}


			//	11.4bis

			if("1".equalsIgnoreCase(hijren) || "2".equalsIgnoreCase(hijren)) {
				fnacH1 = motor.obtenerPartidaString("VINCUDLGNOMH_H1");
				if (condicionP0062C(Integer.parseInt(motor.obtenerPartidaString("EDADC")), Integer.parseInt(motor.obtenerPartidaString("EDADH1")), fnacH1)) {
					if (dialogo("100P007",11) == 4)
						resultado = false;
				}				
			}
			if("2".equalsIgnoreCase(hijren)) {
				if (condicionP0062C(Integer.parseInt(motor.obtenerPartidaString("EDADC")), Integer.parseInt(motor.obtenerPartidaString("EDADH2")), motor.obtenerPartidaString("VINCUDLGNOMH_H2"))) {
					if (dialogo("100P007",11) == 4)
						resultado = false;
				}					
			}

		}

		//	11.12

		try {
			// The engine state is saved before this walk and restored in finally, so the cursor
			// returns to where it was even if the walk throws. An exception skips R018 and is only
			// logged.
			motor.saveMotorStatus();
			boolean encontrado = false;

			final String maxPermitidoIdmisHij = "31/12/1992";
			
			primero = motor.moveFirst("DESCENDIENTES/HIJO");
			fin = motor.recordCount("DESCENDIENTES/HIJO");
			primero2 = 0;
			while (primero != primero2){
				fnacC = motor.obtenerPartidaString("FNACDLG");
				String bfallhDes = motor.obtenerPartidaString("BFALLH");
				String vinculoDes = motor.obtenerPartidaString("OTRS");    	 	

				// encontrado stays true once any record matches buscar, and R018 fires only when
				// none does.
				if (buscar(fnacC, maxPermitidoIdmisHij, vinculoDes, bfallhDes))
					encontrado = true;

				primero2= primero;
				primero = siguienteRegistro(primero, fin, motor, "DESCENDIENTES/HIJO");

			}

			if (condicionR018(encontrado , desFiscal)){
				dialogo("100R018",10);
				resultado = false;
			}

		}catch (Exception e) {
			AEATLogger.getLogger().fatal("\nError en ValidacionesDatosPersonales:validaDatosPersonales(): ",e);
		}finally {
			motor.loadMotorStatus();
		}

		edadD = motor.obtenerPartidaString("EDADD");
		ppalD = motor.obtenerPartidaString("DPPAL_D");
		edadC = motor.obtenerPartidaString("EDADC");
		ppalC = motor.obtenerPartidaString("DPPAL_C");
		String tadD=motor.obtenerPartidaString("DPTAD_D");
		String tadC=motor.obtenerPartidaString("DPTAD_C");

		//	11.10 	

		minusDlgH1 = motor.obtenerPartidaString("VINCUDLGNOMH_H1");
		minusDlgH2 = motor.obtenerPartidaString("VINCUDLGNOMH_H2");

		// Because && binds tighter than ||, R347 fires in two cases. One: at least one child is
		// declared and the H1 link is empty. Two: two children are declared and the H2 link is
		// empty, for example HIJREN "2" with VINCUDLGNOMH_H2 empty.
		if (condicionR347(desFiscal, minusDlgH1, minusDlgH2)){
			dialogo("100R347",10);
			resultado = false;
		}

		//P274

		resultado = errorP274(motor, "DPGMIN_C", "DPTAD_C", errorP274 (motor, "DPGMIN_D", "DPTAD_D",resultado));
		// The children's P274 checks pass resultado in and only ever lower it. As with the
		// declarant and spouse calls just above, a warning not answered with 4 leaves the result
		// unchanged.
		if("1".equalsIgnoreCase(hijren) || "2".equalsIgnoreCase(hijren))  {
			if(!errorP274 (motor, "MINUS_H1", "DPTAD_H1",resultado))resultado=false;
			if("2".equalsIgnoreCase(hijren)) 
				if(!errorP274 (motor, "MINUS_H2", "DPTAD_H2",resultado))resultado=false;
		}

		//P015
		if (condicionP015(edadD, edadC, ppalD, ppalC, tadD, tadC))
			if (dialogo("100P015",11) == 4)resultado = false;

		// R019 is shown through JMensajesProperties directly rather than through dialogo, and it
		// always fails the run.
		if(condicionR019(edadD, edadC, ppalD, ppalC)){ 
			resultado=false;
			new JMensajesProperties("100R019",11).muestraMensaje();
		}

		// The H1 and H2 calls to ValidacionesDescendientesConRentas take the running result and
		// return the new one.
		if("1".equalsIgnoreCase(hijren) || "2".equalsIgnoreCase(hijren))
			resultado = ValidacionesDescendientesConRentas.validacion9(motor,resultado,"NOMH_H1",Aplicacion.getMotorReglas().obtenerPartidaString("MINUSDLGNOMH_H1"));
		if("2".equalsIgnoreCase(hijren))
			resultado = ValidacionesDescendientesConRentas.validacion9(motor,resultado,"NOMH_H2",Aplicacion.getMotorReglas().obtenerPartidaString("MINUSDLGNOMH_H2"));


		primero = motor.moveFirst("DESCENDIENTES/HIJO");
		fin = motor.recordCount("DESCENDIENTES/HIJO");
		primero2 = 0;
		// errorR006 runs on every descendant record with that record's age and MINUSDLG value.
		// EDADH must be numeric; otherwise the exception is logged and the walk stops.
		while (primero != primero2) {
			try {

				minusDlgH = motor.obtenerPartidaString("MINUSDLG");
				resultado = ValidacionesDescendientesSinRentas.errorR006(resultado,Integer.parseInt(motor.obtenerPartidaString("EDADH")), minusDlgH);
				primero2 = primero;
				primero = siguienteRegistro(primero, fin, motor, "DESCENDIENTES/HIJO"); 
			}catch (Exception e){
				AEATLogger.getLogger().fatal(e);
				break;
			}
		}


		if ("1".equalsIgnoreCase(hijren) || "2".equalsIgnoreCase(hijren))  		
			resultado = ValidacionesDescendientesConRentas.validacion11(motor,resultado,"NOMH_H1",Aplicacion.getMotorReglas().obtenerPartidaString("OTRSDLGNOMH_H1"));
		if("2".equalsIgnoreCase(hijren))  
			resultado = ValidacionesDescendientesConRentas.validacion11(motor,resultado,"NOMH_H2",Aplicacion.getMotorReglas().obtenerPartidaString("OTRSDLGNOMH_H2"));

		// sexo del declarante, del cónyuge y de los hijos
		return errorSexos(motor,resultado);

	}

	/**
	 * Uses a HashMap as a set of the NIFs seen so far and returns true at the first repeat. The
	 * order is declarant, spouse, H1, H2, each descendant, then each ascendant. Keys are compared
	 * exactly, so values that differ only in letter case count as different. Empty NIFs are
	 * skipped, except the declarant's, which is always stored.
	 */
	private static boolean existenNifDuplicados(){
		IMotor motor=Aplicacion.getMotorReglas();
		String nifd=motor.obtenerPartidaString("DPNIF_D");
		String nifc=motor.obtenerPartidaString("DPNIF_C");
		String nifH1=motor.obtenerPartidaString("NIFH_H1");
		String nifH2=motor.obtenerPartidaString("NIFH_H2");
		String nifAs;
		HashMap<String,String> ht=new HashMap<String,String>();
		ht.put(nifd,"");
		if (!nifc.equalsIgnoreCase("")) {
			if (ht.containsKey(nifc))return true;
			ht.put(nifc,"");
		}
		if (!nifH1.equalsIgnoreCase("")) {
			if (ht.containsKey(nifH1))return true;
			ht.put(nifH1,"");
		}
		if (!nifH2.equalsIgnoreCase("")) {
			if (ht.containsKey(nifH2))return true;
			ht.put(nifH2,"");
		}
		// Both lists' cursor positions are saved and restored in finally. That also runs on the
		// early return true inside the try, so callers keep their current record.
		long posHij=motor.getPosicion("DESCENDIENTES/HIJO");
		long prim=0,pos2=0;
		try{
			prim = motor.moveFirst("DESCENDIENTES/HIJO");
			long fin = motor.recordCount("DESCENDIENTES/HIJO");
			while (prim != pos2) {
				try {
					String nifH = motor.obtenerPartidaString("NIFH");
					if (!nifH.equalsIgnoreCase("")) {
						if (ht.containsKey(nifH)) return true;
						ht.put(nifH,"");
					}
					pos2= prim;
					// Stops once the position reaches the record count, the same end test that
					// siguienteRegistro uses.
					if(prim == fin)break;
					prim = motor.moveNext("DESCENDIENTES/HIJO"); 
				}catch (Exception e){
					break;
				}
			}
		}catch (Exception e) {
			AEATLogger.getLogger().fatal("",e);
		}finally{
			motor.move("DESCENDIENTES/HIJO", posHij);
		}
		long posAs=motor.getPosicion("ASCENDIENTES/ASCENDIENTE");
		long finAs=motor.recordCount("ASCENDIENTES/ASCENDIENTE");
		try{

			prim=motor.moveFirst("ASCENDIENTES/ASCENDIENTE");
			pos2=0;
			while (prim != pos2) {
				try {
					nifAs = motor.obtenerPartidaString("DNIAS");

					if (!nifAs.equalsIgnoreCase("")) {
						if (ht.containsKey(nifAs)) return true;
						ht.put(nifAs,"DNIAS");
					}
					pos2= prim;
					if(prim == finAs)break;
					prim = motor.moveNext("ASCENDIENTES/ASCENDIENTE");
				}catch (Exception e){
					break;
				}
			}
		}catch (Exception e) {
			AEATLogger.getLogger().fatal("",e);
		}finally{
			motor.move("ASCENDIENTES/ASCENDIENTE", posAs);
		}
		return false;

	}

	/**
	 * R135 is checked first, and each later check runs only while the result is still true. So at
	 * most one of R135, R039, P043 and R426 fails the call. The flags go through
	 * Boolean.parseBoolean, so only "true" in any letter case counts as set.
	 */
	public static boolean validaComplementaria(){

		IMotor motor = Aplicacion.getMotorReglas();

		boolean resultado = true;

		boolean com1 = Boolean.parseBoolean(motor.obtenerPartidaString("COM1"));
		boolean z8 = Boolean.parseBoolean(motor.obtenerPartidaString("Z8"));
		boolean z9 = Boolean.parseBoolean(motor.obtenerPartidaString("Z9"));
		boolean z10 = Boolean.parseBoolean(motor.obtenerPartidaString("Z10"));

		if (Boolean.parseBoolean(motor.obtenerPartidaString("Y02")) && z8  && z9 && z10){
			dialogo("100R135",10);
			resultado = false;
		}

		// ING1 and DEV1 must parse as numbers. An empty or non-numeric value makes
		// Double.parseDouble throw NumberFormatException out of this method.
		double ing1 = Double.parseDouble(motor.obtenerPartidaString("ING1"));
		double dev1 = Double.parseDouble(motor.obtenerPartidaString("DEV1"));
		boolean comd1 =Boolean.parseBoolean( motor.obtenerPartidaString("COMD1"));
		boolean come1 =Boolean.parseBoolean( motor.obtenerPartidaString("COME1"));
		boolean comt1 =Boolean.parseBoolean( motor.obtenerPartidaString("COMT1"));
		boolean zcompe =Boolean.parseBoolean( motor.obtenerPartidaString("ZCOMPE"));
		

		// Example: COMD1 true with ING1 100 and DEV1 0 sums to 100 > 0, so R039 is shown and the
		// later checks are skipped.
		if (resultado && comd1 && ( ing1 + dev1 > 0)){
			dialogo("100R039",10);
			resultado = false;
		}

		// The sum must be exactly 0.0 here, and P043 fails the call only on a reply of 4.
		if (resultado && (com1 || come1 || comt1) && ( ing1 + dev1 == 0)){
			if (dialogo("100P043",11) == 4)
				resultado = false;
		}

		if (resultado && !com1 && !comt1 && !come1 && !comd1 && ( ing1 + dev1 > 0)){
			dialogo("100R426",10);
			resultado = false;			
		}

		// R067 (dialog type 14) clears ZCOMPE in the engine but does not change the result.
		if (resultado && (com1 || comt1 || come1 || comd1) && zcompe){
			dialogo("100R067",14);
			motor.partidaModificada("ZCOMPE", false);
		}

		return resultado;
	}

	/**
	 * Called with the name of the field that just changed, HIJREN or PH18. It compares the new
	 * value with the one held before the change. If the affected child fields still hold content,
	 * it asks for confirmation with 100P285 and then blanks them through
	 * blanquearPartidasSinReglas. Returns false only when confirmation is refused; when no prompt
	 * is needed it returns true.
	 */
	public static boolean validaHIJREN(final String partida){

		boolean confirmado = true;
		IMotor motor = Aplicacion.getMotorReglas();
		final String valorPartida = motor.obtenerPartidaString(partida);
		final String valorAnterior = motor.obtenerPartidaAnteriorDuranteReglaString(partida);

		// Field names for the first and second child slot, split on semicolons. Each list is
		// passed whole to algunaPartidaTieneContenido and blanquearPartidasSinReglas.
		final String[] partidasH1 = new String("NOMH_H1;NIFH_H1;FNAC_H1;FADOP_H1;SEXO_STR_H1;VINCU_H1;MINUS_H1;OTRS_H1;R8000_H1;DEVOL_H1;NOMDLGNOMH_H1;APE1DLGNOMH_H1;APE2DLGNOMH_H1;NIFDLGNOMH_H1;FNACDLGNOMH_H1;MINUSDLGNOMH_H1;VINCUDLGNOMH_H1;OTRSDLGNOMH_H1;FADOPDLGNOMH_H1;FACOHDLGNOMH_H1;R8000DLGNOMH_H1;DEVOLDLGNOMH_H1;HOMBREDLGNOMH_H1;MUJERDLGNOMH_H1;BORR_H1;BORRDAT_H1;CAC_H1;CAD_H1;DPMG_H1;DPTAD_H1;MOVIL_H1;RENTAS_H1;SEXO_STR_H1;SMS_H1").split(";");
		final String[] partidasH2 = new String("NOMH_H2;NIFH_H2;FNAC_H2;FADOP_H2;SEXO_STR_H2;VINCU_H2;MINUS_H2;OTRS_H2;R8000_H2;DEVOL_H2;NOMDLGNOMH_H2;APE1DLGNOMH_H2;APE2DLGNOMH_H2;NIFDLGNOMH_H2;FNACDLGNOMH_H2;MINUSDLGNOMH_H2;VINCUDLGNOMH_H2;OTRSDLGNOMH_H2;FADOPDLGNOMH_H2;FACOHDLGNOMH_H2;R8000DLGNOMH_H2;DEVOLDLGNOMH_H2;HOMBREDLGNOMH_H2;MUJERDLGNOMH_H2;BORR_H2;BORRDAT_H2;CAC_H2;CAD_H2;DPMG_H2;DPTAD_H2;MOVIL_H2;RENTAS_H2;SEXO_STR_H2;SMS_H2").split(";");

		// The HIJREN branches run only while PH18 is "1". Otherwise control goes to the PH18 test.
		if (partida.equalsIgnoreCase("HIJREN") && motor.obtenerPartidaString("PH18").equalsIgnoreCase("1")){ 
			// A drop from 2 to 1 blanks only H2; the first child's data is kept.
			if (valorAnterior.equalsIgnoreCase("2")){
				if (valorPartida.equalsIgnoreCase("1") && FuncionesRenta.algunaPartidaTieneContenido(partidasH2)){
					confirmado = FuncionesRenta.confirmar("100P285", "HIJREN", 13);
					if (confirmado){
						FuncionesRenta.blanquearPartidasSinReglas(partidasH2);
					}
				}
				else
					if (condicion0(valorPartida, partidasH1, partidasH2)){
						confirmado = FuncionesRenta.confirmar("100P285", "HIJREN", 13);
						if (confirmado){
							FuncionesRenta.blanquearPartidasSinReglas(partidasH1);
							FuncionesRenta.blanquearPartidasSinReglas(partidasH2);
						}
					}
			}
			else 
				if (condicion1(valorAnterior, valorPartida, partidasH1)){
					confirmado = FuncionesRenta.confirmar("100P285", "HIJREN", 13);
					if (confirmado){
						FuncionesRenta.blanquearPartidasSinReglas(partidasH1);
					}
				}
		}
		else if (condicion2(partida, valorPartida, partidasH1, partidasH2)){
			// PH18 set to anything but "1" clears both slots if either has content. This prompt is
			// tied to PH18 instead of HIJREN.
			confirmado = FuncionesRenta.confirmar("100P285", "PH18", 13);   
			if (confirmado){
				FuncionesRenta.blanquearPartidasSinReglas(partidasH1);
				FuncionesRenta.blanquearPartidasSinReglas(partidasH2);
			}
		}

		return confirmado;

	}
	
	/**
	 * True only when CASADO is "true" in any letter case, NORESIDENTE is exactly "false" and
	 * DPNIF_C is exactly empty. A null in any argument gives false.
	 */
	private static boolean calculaFaltaNifConyuge(final String casado,final String noResidente,final String dpnifC){
		return (casado!=null && casado.equalsIgnoreCase("true")) && 
		(noResidente!=null && noResidente.equals("false")) &&
		(dpnifC!=null && dpnifC.equals(""));
	}
	/**
	 * Same test as calculaFaltaNifConyuge, applied to the spouse's birth date.
	 */
	private static boolean calculaObligatorios(final String casado,final String noResidente,final String fnac){
		return (casado!=null && casado.equalsIgnoreCase("true")) && 
		(noResidente!=null && noResidente.equals("false")) &&
		(fnac!=null && fnac.equals(""));
		
	}
	
	private static boolean validaciones1(boolean resultado){
		//...............ERRORES EN CCAA
		
	    if (opCAOC!=null && opCACd!=null) {
			// R024 needs both the declarant's and the spouse's CCAA to differ from CAOC after
			// trimming, and a null CAC_C suppresses it. Example: CAOC "9" and CAC_D " 9 " match
			// after trimming, so nothing is shown.
			if (!opCACd.trim().equals(opCAOC.trim())) {
				if (opCACc!=null && !opCACc.trim().equals(opCAOC.trim())) {
					resultado = false;
					dialogo("100R024",10);
				}
			}
		}
	    // WIN006 tests CAC_D untrimmed, so a value made only of blanks passes here.
	    if (opCACd!=null && opCACd.equals("")){
			resultado = false;
			dialogo("WIN006",10);
		}
	    
	    return resultado;
	}
	
	private static boolean validaciones2(boolean resultado){
		//...............ERRORES EN CCAA
		
	    if (opCAOC != null && opCAOC.trim().equals("") && opINDV!=null && opINDV.trim().equals("false")){
			// opPH18 and opCASADO are dereferenced without a null check, so the engine must return
			// non-null strings for them.
			if (opPH18.equalsIgnoreCase("1") || opCASADO.equalsIgnoreCase("true")){
				resultado = false;
				sinErrorR023=false;
				dialogo("100R023",10);
			}
		}
		if (sinErrorR023 && opCACc!=null && opCACc.trim().equals("")  && opINDV!=null && opINDV.trim().equals("false"))
			if (opCASADO.equalsIgnoreCase("true")){
				resultado = false;
				sinErrorR023=false;
				dialogo("100R023",10);
			}
	
		return resultado;
	}
	
	
	/**
	 * Expects opHIJREN to be non-null. Only the first R023 of the run is shown. The second branch
	 * leaves the flag as it is, and no later code reads it.
	 */
	private static boolean validaciones3(boolean resultado){
		if (sinErrorR023 && (opHIJREN.trim().equals("1") || opHIJREN.trim().equals("2") ) && opCACH1!=null)
			if (opCACH1.trim().equals("")){
				resultado = false;
				sinErrorR023=false;
				dialogo("100R023",10);
			}
		if (sinErrorR023 && opHIJREN.trim().equals("2") && opCACH2!=null)
			if (opCACH2.trim().equals("")){
				resultado = false;
				dialogo("100R023",10);
			}
			return resultado;
	}
	
	private static boolean validaciones4(boolean resultado){
		//...............ERRORES EN CCAA
		
		final String cacD=opCACd.trim();
		final String cacC=opCACc.trim();
		// A child's CCAA counts only when it is non-empty and not "0". Example: CAC_D "13", CAC_C
		// "" and CAC_H1 "9" match in neither case, so R022 is shown; a CAC_H1 of "0" is ignored.
		// opCACd and opCACc are trimmed directly, so both must be non-null.
		final boolean h1=(opCACH1!=null && !opCACH1.trim().equals("") && !opCACH1.trim().equals("0")),h2=(opCACH2!=null && !opCACH2.trim().equals("") && !opCACH2.trim().equals("0"));

		//da error si la CCAA de algún hijo no coincide ni con la del contribuyente ni con la del cónyuge
		if ((h1 && !opCACH1.trim().equals(cacC) && !opCACH1.trim().equals(cacD)) ||
				(h2 && !opCACH2.trim().equals(cacC) && !opCACH2.trim().equals(cacD))){
			resultado = false;
			dialogo("100R022",10);
		}
	    return resultado;
	}
	
	/**
	 * Checks the descendant record the engine cursor is on. It is called once per record from the
	 * loop in validaDatosPersonales, so R178 and R013 can each appear once for every offending
	 * record. Either hit clears noHayErroresEnVincuHijos for the rest of the run.
	 */
	private static boolean validaciones5(IMotor motor,final boolean soltero,final boolean viudo,final boolean separado,final boolean casado,final boolean resultado){
		String vincuDlg;
		String otrsDlg;
		boolean valor;
		valor=resultado;
		vincuDlg = motor.obtenerPartidaString("VINCUDLG");
		otrsDlg = motor.obtenerPartidaString("OTRSDLG");
		// Links A, C and E are rejected for a single, widowed or separated declarant. OTRSDLG "3"
		// or "4" is rejected for a married one.
		if ((soltero || viudo || separado) && (vincuDlg.equalsIgnoreCase("A") || vincuDlg.equalsIgnoreCase("C") || vincuDlg.equalsIgnoreCase("E"))) {
			dialogo("100R178",10);
			valor = false;
			noHayErroresEnVincuHijos=false;
		}
		if (casado && (otrsDlg.equalsIgnoreCase("3") || otrsDlg.equalsIgnoreCase("4"))){
			dialogo("100R013",10);
			valor = false;
			noHayErroresEnVincuHijos=false;
		}

		return valor;
	}
	
	private static boolean validaciones6(IMotor motor,final boolean soltero,final boolean viudo,final boolean separado,final boolean casado,final boolean resultado){
		String vincuH1,vincuH2,otrsH1,otrsH2;
		boolean bVincuH1,bVincuH2,valor;
		valor=resultado;
		// Applies the same two rules to the fixed H1 and H2 slots, and skips them once
		// validaciones5 has reported a clash on any descendant record.
		if (noHayErroresEnVincuHijos){

			vincuH1 = motor.obtenerPartidaString("VINCU_H1");
			vincuH2 = motor.obtenerPartidaString("VINCU_H2");
			otrsH1 = motor.obtenerPartidaString("OTRS_H1");
			otrsH2 = motor.obtenerPartidaString("OTRS_H2");
			bVincuH1 = vincuH1.equalsIgnoreCase("A") || vincuH1.equalsIgnoreCase("C") || vincuH1.equalsIgnoreCase("E");
			bVincuH2 = vincuH2.equalsIgnoreCase("A") || vincuH2.equalsIgnoreCase("C") || vincuH2.equalsIgnoreCase("E");
			if ((soltero || viudo || separado) && (bVincuH1 || bVincuH2)){
				dialogo("100R178",10);
				valor = false;
			}
			if (condicionR013(casado, otrsH1, otrsH2)){
				dialogo("100R013",10);
				valor = false;
			}

		}

		
		return valor;
	}
	
	private static int calculaHijRen(final String sDesHijos){
	    int iHij=0;
	    // Reads only the first character: "12" gives 1, while "x" or an empty value gives 0.
	    if(sDesHijos!=null && sDesHijos.length()>0 && Character.isDigit(sDesHijos.charAt(0))){
	    	iHij=Integer.parseInt(sDesHijos.substring(0,1));	
	    }
	    return iHij;
	}
	
	private static boolean primerError(boolean ph1, boolean ph18_menos1,boolean resultado){
		boolean valor;
		valor=resultado;
		if(!ph1 && !ph18_menos1){
			valor = false;
			dialogo("WIN062",10);
		}
		return valor;
	}

	
	/**
	 * Returns true when any mandatory personal-data error was shown. The NIF checks come first,
	 * and the duplicate-NIF search runs only when both of them pass. The birth-year tests take the
	 * year from position 6 onward, so "15/03/1950" gives 1950. They fire even after an earlier
	 * error, so more than one dialog can appear.
	 */
	private static boolean erroresDatosObligatorios(IMotor motor){
		final boolean boolDPNIFD = (opDPNIFD != null && opDPNIFD.equals(""));
		final boolean boolCASADO = calculaFaltaNifConyuge(opCASADO, opNORESIDENTE, opDPNIFC);
		boolean hayError=false;
	    if (boolDPNIFD || boolCASADO){
	        hayError = true;
			dialogo("100R345",10);
		}
		if (!hayError && existenNifDuplicados()) {
			hayError = true;
			dialogo("WIN014",10);
		}

		//fecha nacimiento declarante
		final String fnac_d = motor.obtenerPartidaString("DPFNAC_D");
		
		// A year below Constantes.getAnyomenor() gives R415. The date needs digits from position 6
		// on for Integer.parseInt.
		if (fnac_d!=null && !fnac_d.equals("") && Integer.parseInt(fnac_d.substring(6)) < Constantes.getAnyomenor()) {
				hayError = true;
				dialogo("100R415",10);
		}
		
		// An empty declarant date reuses R345, the mandatory-data message.
		if (!hayError && fnac_d != null && fnac_d.equals("")) {
			hayError = true;
			dialogo("100R345",10);
		}
		
		// A day and month of "00/00" are rejected with R415. substring(0,5) needs at least five
		// characters.
		if (!hayError && fnac_d.length() > 1 && fnac_d.substring(0, 5).equalsIgnoreCase("00/00")) {
			hayError = true;
			dialogo("100R415",10);
		}
		
		String fnac_c = motor.obtenerPartidaString("DPFNAC_C");
		// The spouse checks mirror the declarant's and use R416. An empty spouse date is an error
		// only for a married resident, through calculaObligatorios.
		if (fnac_c!=null && !fnac_c.equals("") && Integer.parseInt(fnac_c.substring(6)) < Constantes.getAnyomenor()) {
			hayError = true;
			dialogo("100R416",10);
		}
		final boolean boolCASADO_C = calculaObligatorios(opCASADO, opNORESIDENTE, fnac_c);

        if (!hayError && boolCASADO_C) {
			hayError = true;
			dialogo("100R345",10);
        }
        if (!hayError && fnac_c.length() > 1 && fnac_c.substring(0, 5).equalsIgnoreCase("00/00")) {
			hayError = true;
			dialogo("100R416",10);
		}
		return hayError;
	}
	
	
	/**
	 * hayError is never reset between records. Once a check sets it, the next pass can repeat the
	 * date, R005 and R082 checks, then breaks without running the P checks or moving on.
	 */
	private static boolean validacionesAscendientes(IMotor motor){
		//validaciones ascendientes

		String anoasdlg, anoas, pctminasdlg, vinAs,fnac_dD,fnac_dC;
		boolean hayError=false;
		int edadAs;
		// cada aviso se muestra una sola vez por validación
		puedeP039=true;
		puedeP038=true;
		puedeP041=true;
		puedeP040=true;
		puedeR082=true;
		puedeR005=true;
		long primeroAs= motor.moveFirst("ASCENDIENTES/ASCENDIENTE");
		long prim=0;
		long finAs=motor.recordCount("ASCENDIENTES/ASCENDIENTE");
		while (primeroAs!=prim) {
			try{

				anoasdlg = motor.obtenerPartidaString("ANOASDLG");
				anoas = motor.obtenerPartidaString("ANOAS");
				pctminasdlg = motor.obtenerPartidaString("PCTMINASDLG");
				vinAs = motor.obtenerPartidaString("VINASDLG");
				fnac_dD = motor.obtenerPartidaString("DPFNAC_D");
				fnac_dC = motor.obtenerPartidaString("DPFNAC_C");
				// EDADA must be numeric; a parse failure is logged and ends the walk.
				edadAs = Integer.parseInt(motor.obtenerPartidaString("EDADA"));

				hayError=errorCerosFechaNac(motor,anoas,anoasdlg,"100R420",hayError);

				// Error en el año de la fecha de nacimiento del ascendiente
				if (anoas!=null && !anoas.equals("") && Integer.parseInt(anoas.substring(6)) < Constantes.getAnyomenor()) {
					hayError = true;
					dialogo("100R420",10);
				}

				hayError = errorR005(edadAs, pctminasdlg,hayError);
				hayError = errorR082 (motor, vinAs, hayError);

				// The four P checks run only while no error has been found. Their order matters
				// because P041 is suppressed once P040 has been shown.
				if(!hayError){

					hayError = errorP040 (vinAs,anoasdlg,fnac_dD,hayError);
					hayError = errorP041 (vinAs,anoasdlg,fnac_dC,hayError);
					hayError = errorP038 (vinAs,fnac_dD,anoasdlg,hayError);
					hayError = errorP039 (vinAs,fnac_dC,anoasdlg,hayError);

					prim= primeroAs;
					primeroAs = siguienteRegistro(primeroAs, finAs, motor, "ASCENDIENTES/ASCENDIENTE");
				}else break;
			}catch (Exception e){
				AEATLogger.getLogger().fatal("-------Error en ValidacionDatosPersonales:Validaciones Ascendientes");
				break;
			}

		}
		return hayError;
	}
	
	/**
	 * Runs P250 over every descendant record, then the birth-year and zero-date checks until the
	 * first hit, then P250 for the fixed child slots. After that come the P251 spouse checks and
	 * finally the zero checks on FNAC_H1 and FNAC_H2. Exceptions inside the walks end them without
	 * logging.
	 */
	private static boolean validacionesDescendientes(IMotor motor){
		//validaciones descendientes
        boolean hayError=false;
		String fnac,fnac_dlg;
		String hijren;
		long primeroHijos= motor.moveFirst("DESCENDIENTES/HIJO");
		long fin = motor.recordCount("DESCENDIENTES/HIJO");
		long prim2 =0;
		while (primeroHijos!=prim2) {
			try{

				hayError = errorP250(motor, hayError, "FNACDLG", "VINCUDLG");

				prim2= primeroHijos;
				primeroHijos = siguienteRegistro(primeroHijos, fin, motor, "DESCENDIENTES/HIJO");

			}catch (Exception e){

				break;
			}

		}
		// año y ceros en la fecha de nacimiento de los hijos
		prim2 = 0;
		primeroHijos= motor.moveFirst("DESCENDIENTES/HIJO");
		fin = motor.recordCount("DESCENDIENTES/HIJO");
		// This walk stops at the first descendant with a bad year or a "00/00" date. It also stops
		// after the first record when the P250 walk returned true, because hayError is carried in.
		while (primeroHijos!=prim2) {
			try{

				fnac = motor.obtenerPartidaString("FNAC");
				fnac_dlg = motor.obtenerPartidaString("FNACDLG");
				
				// Error en el año de la fecha de nacimiento del hijo
				if (fnac_dlg!=null && !fnac_dlg.equals("") && Integer.parseInt(fnac_dlg.substring(6)) < Constantes.getAnyomenor()) {
					hayError = true;
					dialogo("100R419",10);
				}
				hayError = errorCerosFechaNac(motor,fnac,fnac_dlg,"100R419",hayError); 
				if(!hayError){
					prim2= primeroHijos;
					primeroHijos = siguienteRegistro(primeroHijos, fin, motor, "DESCENDIENTES/HIJO");
				}else break;
			}catch (Exception e){

				break;
			}

		}

		hijren = motor.obtenerPartidaString("HIJREN");
		if("1".equalsIgnoreCase(hijren) || "2".equalsIgnoreCase(hijren))
			hayError = errorP250(motor,hayError,"FNACDLGNOMH_H1","VINCUDLGNOMH_H1");
		// Only the next line depends on this if; the P251 block below runs for any HIJREN value.
		// When a descendant link clashed in validaciones5, the method returns at the else and
		// skips the FNAC_H zero checks.
		if("2".equalsIgnoreCase(hijren))	
			hayError = errorP250(motor,hayError,"FNACDLGNOMH_H2","VINCUDLGNOMH_H2");
			// fecha de nacimiento de los hijos respecto a la del cónyuge
			if(noHayErroresEnVincuHijos){
				prim2 = 0;
				primeroHijos= motor.moveFirst("DESCENDIENTES/HIJO");
				fin = motor.recordCount("DESCENDIENTES/HIJO");
				while (primeroHijos!=prim2){	 
					try{

						hayError = errorP251(motor, hayError, "FNACDLG", "VINCUDLG");

						prim2= primeroHijos;
						primeroHijos = siguienteRegistro(primeroHijos, fin, motor, "DESCENDIENTES/HIJO");
					}catch (Exception e){
						break;
					}
				}

				if("1".equalsIgnoreCase(hijren) || "2".equalsIgnoreCase(hijren))
					hayError = errorP251(motor,hayError,"FNACDLGNOMH_H1","VINCUDLGNOMH_H1");
				if("2".equalsIgnoreCase(hijren))
					hayError = errorP251(motor,hayError,"FNACDLGNOMH_H2","VINCUDLGNOMH_H2");
			}else return hayError;
        // fechas de nacimiento con ceros
			if("1".equalsIgnoreCase(hijren))
				hayError = errorCerosFechaNacHIJREN(motor,1) || hayError;
			// The call comes before || hayError, so it runs even when an error has already been
			// found.
			if("2".equalsIgnoreCase(hijren))
				hayError = errorCerosFechaNacHIJREN(motor,2) || hayError;

		return hayError;
	}
	
	/**
	 * For 2, the method checks the first slot by recursion and looks at FNAC_H2 only if the first
	 * slot passed, so at most one of R417 and R418 is shown. Any number other than 1 or 2 returns
	 * false.
	 */
	private static boolean errorCerosFechaNacHIJREN(IMotor motor,int hijren){
		String fnac_h1;
		String fnac_h2;
		boolean hayError=false;
		fnac_h1 = motor.obtenerPartidaString("FNAC_H1");
		if(hijren==1){
		if (fnac_h1!= null && fnac_h1.trim().length()>0 && fnac_h1.substring(0,5).equalsIgnoreCase("00/00")){
			dialogo("100R417",10);
			hayError = true;
		}
		}else if(hijren==2){
			hayError=errorCerosFechaNacHIJREN(motor,1);
			if(!hayError){
				fnac_h2 = motor.obtenerPartidaString("FNAC_H2");
				if (fnac_h2!= null && fnac_h2.trim().length()>0 && fnac_h2.substring(0,5).equalsIgnoreCase("00/00")){
					dialogo("100R418",10);
					hayError = true;
				}
			}
		}
		return hayError;
	}	 	 	

	
	private static boolean errorCerosFechaNac(IMotor motor,String fnac,String fnac_dlg,String CMD,boolean hayError){
		if(fnac==null)fnac="";
		// The fnac != comparison tests the reference, not content. The fnac_dlg branch calls
		// substring(0,5) with no length check, so a non-empty value shorter than five characters
		// throws.
		if ((fnac!="" && fnac.trim().length()>0 && fnac.substring(0,5).equalsIgnoreCase("00/00")) ||
			 (!"".equals(fnac_dlg) && fnac_dlg.substring(0,5).equalsIgnoreCase("00/00"))){
			// CMD is shown at most once per call. When nothing matches, the incoming hayError is
			// returned unchanged.
			dialogo(CMD,10);
			hayError = true;
			}
		return hayError;
	}
	
	/**
	 * Shows R345 once and returns false if a required person has neither sex flag set. The
	 * declarant is always required. The spouse is required only when CASADO is "true" and
	 * NORESIDENTE is not "true". The first child slot is required when HIJREN is "1" or "2", the
	 * second when it is "2". A flag counts when HOMBRE or MUJER reads "true" in any letter case.
	 */
	private static boolean errorSexos(IMotor motor,final boolean resultado){
		boolean valor,bel1,bel2,bel3,bel5,bel6,bel7,bhijo;

		valor=resultado;
		String declCasado= motor.obtenerPartidaString("CASADO");
		String noResidente= motor.obtenerPartidaString("NORESIDENTE");
		String hombreD=motor.obtenerPartidaString("HOMBRE_D");
		String mujerD=motor.obtenerPartidaString("MUJER_D");
		String hombreC=motor.obtenerPartidaString("HOMBRE_C");
		String mujerC=motor.obtenerPartidaString("MUJER_C");
		String hijren=motor.obtenerPartidaString("HIJREN");
		String hombreH1=motor.obtenerPartidaString("HOMBREDLGNOMH_H1");
		String mujerH1=motor.obtenerPartidaString("MUJERDLGNOMH_H1");
		String hombreH2=motor.obtenerPartidaString("HOMBREDLGNOMH_H2");
		String mujerH2=motor.obtenerPartidaString("MUJERDLGNOMH_H2");
		bel1=!hombreD.equalsIgnoreCase("true") && !mujerD.equalsIgnoreCase("true");
		if(!declCasado.equalsIgnoreCase("true") || noResidente.equalsIgnoreCase("true")){
		bel2=false;
		bel3=false;}
		else{
		bel2=true;
		bel3=!hombreC.equalsIgnoreCase("true") && !mujerC.equalsIgnoreCase("true");}
		if(hijren.equals("1")||hijren.equals("2"))bhijo=true;
		else bhijo=false;
		bel5=!hombreH1.equalsIgnoreCase("true") && !mujerH1.equalsIgnoreCase("true");
		bel6=hijren.equals("2");
		bel7=!hombreH2.equalsIgnoreCase("true") && !mujerH2.equalsIgnoreCase("true");
		if (bel1 ||(bel2 && bel3)|| (bhijo && bel5)|| (bel6 && bel7)){
			valor = false;
			dialogo("100R345",10);
		}
		return valor;
	}
    
	/**
	 * NORESIDENTE must read "false" in any letter case; a blank name or first surname then fails.
	 */
	private static boolean condicionR345B(String nomcon, String ape1con){
		return (opCASADO.equalsIgnoreCase("true") && opNORESIDENTE.equalsIgnoreCase("false") &&
				(nomcon.equalsIgnoreCase("") || ape1con.equalsIgnoreCase("")));
	}
	
	private static boolean condicionP005(String fnacc, String otrs, boolean bfallh, String indv, String ph18){
		// By operator precedence, the result requires INDV "false" and PH18 other than "1". On top
		// of that, one of two cases must hold. Either comparaFechas of the birth date against
		// "31121992" returns 1, OTRS is not "1" and BFALLH is false. Or OTRS is "2" or "4" and
		// BFALLH is false.
		boolean bInvalidezFechasA = FuncionesRenta.comparaFechas(fnacc, "31121992") == 1  && !otrs.equalsIgnoreCase("1") && !bfallh;
		return ("false".equalsIgnoreCase(indv) && !"1".equalsIgnoreCase(ph18)) && 
			   (bInvalidezFechasA || (otrs.equalsIgnoreCase("2") || otrs.equalsIgnoreCase("4")) && !bfallh);
	}
	
	/**
	 * Links A, B and D are tested against the declarant here; condicionP006C tests links A, C and
	 * E against the spouse. A difference under 14 years raises the warning.
	 */
	private static boolean condicionP006D(String fnacd, String fnacc, String vinculoc){
		return FuncionesRenta.diferenciaEnAnios(fnacd, fnacc) < 14 && 
			("A".equalsIgnoreCase(vinculoc) || "B".equalsIgnoreCase(vinculoc) || "D".equalsIgnoreCase(vinculoc));	
	}
	
	/**
	 * Example: EDADD 40 and EDADH1 30 give 10 < 14, so with link "B" the result is true and P006
	 * is shown.
	 */
	private static boolean condicionP0062D(int edadd, int edadh1, String vinculodlg)	{
		return ((edadd - edadh1) < 14) && 
				("A".equalsIgnoreCase(vinculodlg) || "B".equalsIgnoreCase(vinculodlg) || "D".equalsIgnoreCase(vinculodlg));
	}
	
	private static boolean condicionP006C(String fnacC, String fnac2, String vinculo2){
		return FuncionesRenta.diferenciaEnAnios(fnacC, fnac2) < 14 && 
			("A".equalsIgnoreCase(vinculo2) || "C".equalsIgnoreCase(vinculo2) || "E".equalsIgnoreCase(vinculo2));
	}
	
	/**
	 * Example: EDADC 50 and EDADH1 40 with link "E" give 10 < 14, so the result is true and P007
	 * is shown.
	 */
	private static boolean condicionP0062C(int edadC, int edadH1, String vinculoH1){
		return ((edadC - edadH1) < 14) && 
				("A".equalsIgnoreCase(vinculoH1) || "C".equalsIgnoreCase(vinculoH1) || "E".equalsIgnoreCase(vinculoH1));
	}
	
	/**
	 * Same structure as condicionP005, but it requires PH18 "1" and compares BFALLH as a trimmed
	 * string. The 11.12 walk uses it to find out whether any descendant qualifies.
	 */
	private static boolean buscar(String fnac, String fecha,String otrs2,String bfallh){
		boolean condicion1 = opINDV!=null && opINDV.trim().equals("false") && opPH18.equalsIgnoreCase("1");
		return (condicion1) && ((FuncionesRenta.comparaFechas(fnac, fecha) == 1  && !otrs2.trim().equals("1") &&  bfallh.trim().equals("false")) || 
		(otrs2.trim().equals("2") || otrs2.trim().equals("4")) && bfallh.trim().equals("false")); 
	}
	/**
	 * Flags three disability grade and TAD pairs: grade 1 with TAD 2, grade 2 or 3 with TAD 1, and
	 * an empty grade with TAD 1 or 2. Values are compared exactly. Returns false only when the
	 * warning is answered with 4; otherwise it returns the incoming value.
	 */
	private static boolean errorP274(IMotor motor,String strgmin, String strTad, boolean valor){
		boolean resultado=valor;
		String strgmin_d=motor.obtenerPartidaString(strgmin);
		String strTadD=motor.obtenerPartidaString(strTad);
		boolean rmin2=(strgmin_d.equals("2") || strgmin_d.equals("3")) && strTadD.equals("1");
		if((strgmin_d.equals("1") && strTadD.equals("2")) || rmin2 || (strgmin_d.equals("") && (strTadD.equals("1") || strTadD.equals("2")))){
			if (dialogo("100P274",11) == 4)resultado = false;
		}
		return resultado;
	}
	/**
	 * The ages must be numeric strings, and EDADD is parsed with no check for empty. Example:
	 * EDADD "70", DPTAD_D "1" and DPPAL_D "false" give true.
	 */
	private static boolean condicionP015(String edadD, String edadC, String ppalD,String ppalC, String tadD,String tadC){
		// && binds tighter than ||, so this is (declarant over 65 with TAD 1/2 and not PPAL) OR
		// (the same for the spouse, skipped when the spouse age is empty).
		return Integer.parseInt(edadD)>65 && (tadD.equals("1") ||tadD.equals("2"))&& ppalD.equals("false")||
			   !"".equals(edadC) && Integer.parseInt(edadC)>65 && (tadC.equals("1") ||tadC.equals("2"))&& ppalC.equals("false");
	}
	/**
	 * Fails when either age is below 65 with PPAL "true"; an empty or null age skips that person.
	 * Example: EDADC "60" with DPPAL_C "true" gives true, while an age of exactly 65 passes.
	 */
	private static boolean condicionR019(String edadD, String edadC, String ppalD, String ppalC){
		boolean resultado;
		boolean rExisteError=false;
		if((edadD!=null && !edadD.equals("")) && 
		   (Integer.parseInt(edadD) < 65 && ppalD.equalsIgnoreCase("true"))){
			rExisteError = true;
		}
		
		if((edadC!=null && !edadC.equals("")) ){
			if(Integer.parseInt(edadC)<65)
				if (ppalC.equalsIgnoreCase("true")) rExisteError = true;
		}
		resultado=rExisteError;
		return resultado;
	}
	private static boolean condicion0(String valorPartida, String[] partidasH1, String[] partidasH2){
		return valorPartida.equalsIgnoreCase("") && 
			(FuncionesRenta.algunaPartidaTieneContenido(partidasH1) || FuncionesRenta.algunaPartidaTieneContenido(partidasH2));
	}
	
	private static boolean condicion1(String valorAnterior, String valorPartida, String[] partidasH){
		return valorAnterior.equalsIgnoreCase("1") && valorPartida.equalsIgnoreCase("") && FuncionesRenta.algunaPartidaTieneContenido(partidasH);
	}
	
	private static boolean condicion2(String partida, String valorPartida, String[] partidasH1, String[] partidasH2){
		return partida.equalsIgnoreCase("PH18") && !valorPartida.equalsIgnoreCase("1") &&
			(FuncionesRenta.algunaPartidaTieneContenido(partidasH1) || FuncionesRenta.algunaPartidaTieneContenido(partidasH2));
	}
	
	/**
	 * Either fixed child slot with OTRS "3" or "4" triggers R013 for a married declarant.
	 */
	private static boolean condicionR013(boolean casado, String otrsH1, String otrsH2){
		return casado &&  (otrsH1.equalsIgnoreCase("3") || otrsH1.equalsIgnoreCase("4") || otrsH2.equalsIgnoreCase("3") || otrsH2.equalsIgnoreCase("4"));
	}
	
	/**
	 * Moves to the next record only while the position differs from fin. At fin it returns the
	 * same position, which ends the callers' while loops, so the last record's position has to
	 * equal the record count.
	 */
	private static long siguienteRegistro(final long primero, final long fin, IMotor motor, String dato) {
		long primero2=primero;
		if(primero2!=fin)primero2 = motor.moveNext(dato);
		return primero2;
	}

	private static boolean condicionR345A(IMotor motor){
	    String nomdecl = motor.obtenerPartidaString("DPNOM_D");
		String apedecl = motor.obtenerPartidaString("DPAPE1_D");		
		return (nomdecl.equalsIgnoreCase("") || apedecl.equalsIgnoreCase(""));
	}
	
	/**
	 * R018 requires INDV "false", PH18 "1", no descendant matching buscar, and a HIJREN that gives
	 * 0 children.
	 */
	private static boolean condicionR018(boolean buscar, int desFiscal){
		return (opINDV!=null && opINDV.trim().equals("false")) && opPH18.equalsIgnoreCase("1") &&
			   !buscar && desFiscal == 0;
	}
	
	private static boolean condicionR347(int desFiscal, String vincuDlg_h1, String vincuDlg_h2){
		return desFiscal > 0 && vincuDlg_h1.equals("") ||
			   desFiscal == 2 && vincuDlg_h2.equals("");
	}
	
	private static boolean errorR005 (int edad, String pctminasdlg,boolean resultado) {
		final String CMD_MensajeErrorMinAsc ="100R005";
	    boolean bError = resultado;
	    // Only ages 1 to 64 count, so an age of 0 is skipped. Example: EDADA 60 with PCTMINASDLG
	    // empty shows R005, once per ascendant pass.
	    if (puedeR005 && edad > 0 && edad < 65 && pctminasdlg.equals("")){
			dialogo(CMD_MensajeErrorMinAsc,10);
			bError = true;
			puedeR005=false;
		}
	    return bError;
	}
	
	private static boolean errorR082 (IMotor motor, String vinasdlg,boolean resultado) {
		boolean bError = resultado;
        // Link C is rejected when CASADO is "false" or INDV is "true". The check runs only until
        // it has fired once in the pass.
        if (puedeR082 && (motor.obtenerPartidaString("CASADO").equalsIgnoreCase("false") || motor.obtenerPartidaString("INDV").equalsIgnoreCase("true"))){
        	
        	//Vínculo C sin estar casado o con INDV marcado
        	if (vinasdlg.equalsIgnoreCase("C")) {
        		dialogo("100R082",10);
        		bError = true;			
	        	puedeR082=false;
        	} 	
		
		}

		
		return bError;
	}
	
	/**
	 * P040 is shown once per pass when the link is D and comparaFechas, comparing the ascendant's
	 * date with the declarant's, does not return -1. The reply is ignored and the error is set.
	 */
	private static boolean errorP040 (String vinas, String anoasdlg, String ano_d, boolean resultado) {
		boolean bError = resultado;

		//Si el campo vinas es D y la fecha de nacimiento del ascendiente no es anterior a la
		//del declarante es un error
		if (puedeP040 && vinas.equalsIgnoreCase("D") && FuncionesRenta.comparaFechas(anoasdlg, ano_d) != -1){
			dialogo("100P040",10);
			bError = true;
			puedeP040=false;
		}

		return bError;
	}
	
	private static boolean errorP041 (String vinas, String anoasdlg, String ano_c, boolean resultado) {
		boolean bError = resultado;

		//Si el campo vinas es C y la fecha de nacimiento del ascendiente no es anterior a la
		//del cónyuge es un error
		if (puedeP040 && puedeP041 && vinas.equalsIgnoreCase("C") && FuncionesRenta.comparaFechas(anoasdlg, ano_c) != -1){
			// This also requires puedeP040, so once P040 has been shown in a pass, P041 is never
			// shown in that pass.
			dialogo("100P041",10);
			bError = true;
			puedeP041=false;
		}

		return bError;
	}	
	
	private static boolean errorP038 (String vinas, String ano_d, String anoas, boolean resultado) {

		boolean bError = resultado;
		int iAno_d, iAnoas;

		//Si el campo vinas es D y la diferencia entre el año de nacimiento 
		//del ascendiente y el año de nacimiento del declarante es inferior a 15 , es un warning
		if (puedeP038 && vinas.equalsIgnoreCase("D")){

			// The year is taken from position 6 onward, and an empty date counts as year 0.
			iAno_d = !ano_d.equals("") ? Integer.parseInt(ano_d.substring(6)) : 0;
			iAnoas = !anoas.equals("") ? Integer.parseInt(anoas.substring(6)) : 0;

			// Example: declarant born in 1960 and ascendant in 1950 give 1950 > 1945, so the
			// warning shows. It shows at most once per pass whatever the reply, and sets the error
			// only on a reply of 4.
			if (iAnoas > iAno_d - 15){
				if (dialogo("100P038",11) == 4)
					bError = true;
				puedeP038=false;
			}
		}

		return bError;
	}	

	private static boolean errorP039 (String vinas, String ano_c, String anoas, boolean resultado) {

		boolean bError = resultado;
		int iAno_c, iAnoas;

		//Si el campo vinas es C y la diferencia entre el año de nacimiento 
		//del ascendiente y el año de nacimiento del cónyuge es inferior a 15 , es un warning
		
		if (puedeP039 && vinas.equalsIgnoreCase("C")){

			iAno_c = !ano_c.equals("") ?  Integer.parseInt(ano_c.substring(6)) : 0;
			iAnoas = !anoas.equals("") ?  Integer.parseInt(anoas.substring(6)) : 0;
			
			// Same year rule as errorP038, measured against the spouse's birth year.
			if (iAnoas > iAno_c - 15){
				if (dialogo("100P039",11) == 4)
					bError = true;
				puedeP039=false;
			}
		}

		return bError;
	}

	private static boolean errorP250(IMotor motor, boolean hayError, String nodo1, String nodo2) {
		boolean valor;
		valor = hayError;
		String nomh_fnac = motor.obtenerPartidaString(nodo1);
		String nomh_vincu = motor.obtenerPartidaString(nodo2); 

		// P250 is raised when comparaFechas returns -1 for the child's date against the
		// declarant's and the link is A, B or D. The error is set only on a reply of 4. nodo1 and
		// nodo2 name either the current descendant record's fields or a fixed slot's.
		if ( FuncionesRenta.comparaFechas(nomh_fnac, motor.obtenerPartidaString("DPFNAC_D")) == -1 &&
			 ( 	"A".equalsIgnoreCase(nomh_vincu) || 
				"B".equalsIgnoreCase(nomh_vincu) || 
				"D".equalsIgnoreCase(nomh_vincu))){

			if (dialogo("100P250",11) == 4)
					valor=true;
			}
		
		return valor;
	}
	
	//11.3bis
	private static boolean errorP251(IMotor motor, boolean hayError, String nodo1, String nodo2){
		boolean valor= hayError;

		String fnacC2 = motor.obtenerPartidaString("DPFNAC_C");
		String fnacD2 = motor.obtenerPartidaString(nodo1);
		String vinculoC2 = motor.obtenerPartidaString(nodo2); 

		// Spouse counterpart of errorP250, using links A, C and E and message P251, with DPFNAC_C
		// as the second date.
		if (FuncionesRenta.comparaFechas(fnacD2, fnacC2) == -1 && 
			(	"A".equalsIgnoreCase(vinculoC2) || 
				"C".equalsIgnoreCase(vinculoC2) || 
				"E".equalsIgnoreCase(vinculoC2))
			) {
					if (dialogo("100P251",11) == 4)
						valor= true;
		}
		return valor;
    }


}
