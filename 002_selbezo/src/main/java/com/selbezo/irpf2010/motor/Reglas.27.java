package com.selbezo.irpf2010.motor;

import com.selbezo.ProcesadorReglas.ReglasEnCodigo.IReglas;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IValidador;

/**
 * Rule set run by the rules engine. Every reglaNNNNN method returns true when its check passes or
 * there is nothing to do. It returns false when a check fails or any exception is thrown.
 * Exceptions never escape: each one is reported through mostrarError with the rule's name.
 */
public class Reglas implements IReglas{




	
	/**
	 * Every rule reads and writes partidas through this reference. It starts as null, so a rule
	 * run before it is set throws inside its try block, is reported, and returns false.
	 */
	private IMotor refMotor = null;
	/**
	 * Runs engine functions by name. Each rule casts the result to Boolean, so a null or
	 * non-Boolean result ends in the catch block and the rule returns false.
	 */
	private IValidador refProcesadorReglas = null;
	 


	/**
	 * Disables P3 and stores 0 in it when E5ADE is 2, 4, 5, 6, 8 or 9. For any other value,
	 * including empty, it enables P3 and leaves the stored value untouched.
	 */
	public boolean regla70001() {
		boolean tech_ok_2=false;
		// No rellenar la P3 si E5ADE = 2,4,5,6,8,9
		try{

			Integer B0=null;

			Boolean isComputableB0=false;
			Boolean isVisibleB0=true;

			// E5ADE is read again for each comparison. If the engine returned null, the first
			// equals would throw and the rule would return false.
			tech_ok_3: if ((			// if_3
			(refMotor.obtenerPartidaString("E5ADE").equals("2"))
			|| (refMotor.obtenerPartidaString("E5ADE").equals("4"))
			|| (refMotor.obtenerPartidaString("E5ADE").equals("5"))
			|| (refMotor.obtenerPartidaString("E5ADE").equals("6"))
			|| (refMotor.obtenerPartidaString("E5ADE").equals("8"))
			|| (refMotor.obtenerPartidaString("E5ADE").equals("9"))
			)){
				//Anular P3
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{"P3",isComputableB0});
				// Only the disabled branch sets a value, so the write below happens only when P3
				// is switched off. If establecerPartida returns false, the rule returns false.
				B0=0;
			} else { //else_3
				//Rellenar P3
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{"P3",isVisibleB0});
			} //end_if_3

			boolean isCorrecto2=true;
			if (B0!=null) {isCorrecto2=refMotor.establecerPartida("P3",B0);}

			tech_ok_2=isCorrecto2;


		}catch(Exception e){ 
			// Reached on any exception, including from setst, so tech_ok_2 stays false.
			mostrarError("regla70001",e);
		}

		return tech_ok_2;
	}



















	/**
	 * Same shape as regla70001, but 9 is not in the list. With E5ADE = "9", P3 is disabled and
	 * zeroed while AE stays enabled.
	 */
	public boolean regla70002() {
		boolean tech_ok_2=false;
		// No rellenar la AE si E5ADE = 2,4,5,6,8
		try{

			Integer AE=null;

			Boolean isComputableAE=false;
			Boolean isVisibleAE=true;

			tech_ok_3: if ((			// if_3
			(refMotor.obtenerPartidaString("E5ADE").equals("2"))
			|| (refMotor.obtenerPartidaString("E5ADE").equals("4"))
			|| (refMotor.obtenerPartidaString("E5ADE").equals("5"))
			|| (refMotor.obtenerPartidaString("E5ADE").equals("6"))
			|| (refMotor.obtenerPartidaString("E5ADE").equals("8"))
			)){
				//Anular AE
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{"AE",isComputableAE});
				AE=0;
			} else { //else_3
				//Rellenar AE
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{"AE",isVisibleAE});
			} //end_if_3

			boolean isCorrecto2=true;
			if (AE!=null) {isCorrecto2=refMotor.establecerPartida("AE",AE);}

			tech_ok_2=isCorrecto2;


		}catch(Exception e){ 
			mostrarError("regla70002",e);
		}

		return tech_ok_2;
	}



















	/**
	 * The list here is 1, 3, 4, 5, 6, 7 and 9, so only 2 and 8 leave ACTF enabled. With 4, 5 or 6,
	 * P3, AE and ACTF are all disabled together.
	 */
	public boolean regla70003() {
		boolean tech_ok_2=false;
		// No rellenar la ACTF si E5ADE = 1,3,4,5,6,7,9
		try{

			Integer ACTF=null;

			Boolean isComputableACTF=false;
			Boolean isVisibleACTF=true;

			tech_ok_3: if ((			// if_3
			(refMotor.obtenerPartidaString("E5ADE").equals("1"))
			|| (refMotor.obtenerPartidaString("E5ADE").equals("3"))
			|| (refMotor.obtenerPartidaString("E5ADE").equals("4"))
			|| (refMotor.obtenerPartidaString("E5ADE").equals("5"))
			|| (refMotor.obtenerPartidaString("E5ADE").equals("6"))
			|| (refMotor.obtenerPartidaString("E5ADE").equals("7"))
			|| (refMotor.obtenerPartidaString("E5ADE").equals("9"))
			)){
				//Anular ACTF
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{"ACTF",isComputableACTF});
				ACTF=0;
			} else { //else_3
				//Rellenar ACTF
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{"ACTF",isVisibleACTF});
			} //end_if_3

			boolean isCorrecto2=true;
			if (ACTF!=null) {isCorrecto2=refMotor.establecerPartida("ACTF",ACTF);}

			tech_ok_2=isCorrecto2;


		}catch(Exception e){ 
			mostrarError("regla70003",e);
		}

		return tech_ok_2;
	}



















	/**
	 * Disables CP only for 2, 6 and 8. Every other value, including 4, 5 and 9, leaves CP enabled.
	 */
	public boolean regla70004() {
		boolean tech_ok_2=false;
		// No rellenar la CP si E5ADE = 2,6,8
		try{

			Double CP=null;

			Boolean isComputableCP=false;
			Boolean isVisibleCP=true;

			tech_ok_3: if ((			// if_3
			(refMotor.obtenerPartidaString("E5ADE").equals("2"))
			|| (refMotor.obtenerPartidaString("E5ADE").equals("6"))
			|| (refMotor.obtenerPartidaString("E5ADE").equals("8"))
			)){
				//Anular CP
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{"CP",isComputableCP});
				// CP is stored as a Double zero, unlike the Integer zeros written by the rules
				// above.
				CP=0.;
			} else { //else_3
				//Rellenar CP
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{"CP",isVisibleCP});
			} //end_if_3

			boolean isCorrecto2=true;
			if (CP!=null) {isCorrecto2=refMotor.establecerPartida("CP",CP);}

			tech_ok_2=isCorrecto2;


		}catch(Exception e){ 
			mostrarError("regla70004",e);
		}

		return tech_ok_2;
	}



















	/**
	 * Only disables E5AB. It never enables it: regla70007 and regla70008 do that for their own
	 * codes.
	 */
	public boolean regla70006() {
		boolean tech_ok_2=false;
		// No rellenar la E5AB si E5ADE = 2,6,8.
		try{

			Double E5AB=null;

			Boolean isComputableE5AB=false;

			// The condition is inverted, so the early return covers every code except 2, 6 and 8.
			tech_ok_3: if ((			// if_3
			!(refMotor.obtenerPartidaString("E5ADE").equals("2"))
			&& !(refMotor.obtenerPartidaString("E5ADE").equals("6"))
			&& !(refMotor.obtenerPartidaString("E5ADE").equals("8"))
			)){
				// Returns true without touching E5AB's state or value. A code outside 1 to 9, such
				// as empty, is handled by none of regla70006, regla70007 or regla70008.
				tech_ok_2=true;return tech_ok_2;
			} else { //else_3
				//Anular E5AB
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{"E5AB",isComputableE5AB});
				E5AB=0.;
			} //end_if_3

			boolean isCorrecto2=true;
			if (E5AB!=null) {isCorrecto2=refMotor.establecerPartida("E5AB",E5AB);}

			tech_ok_2=isCorrecto2;


		}catch(Exception e){ 
			mostrarError("regla70006",e);
		}

		return tech_ok_2;
	}



















	/**
	 * Enables E5AB for 1, 3, 4, 5 and 7 and returns true for every other code. It never writes a
	 * value.
	 */
	public boolean regla70007() {
		boolean tech_ok_2=false;
		// Rellenar la E5AB si E5ADE = 1,3,4,5,7.
		try{

			Boolean isComputableE5AB=true;

			tech_ok_3: if ((			// if_3
			!(refMotor.obtenerPartidaString("E5ADE").equals("1"))
			&& !(refMotor.obtenerPartidaString("E5ADE").equals("3"))
			&& !(refMotor.obtenerPartidaString("E5ADE").equals("4"))
			&& !(refMotor.obtenerPartidaString("E5ADE").equals("5"))
			&& !(refMotor.obtenerPartidaString("E5ADE").equals("7"))
			)){
				tech_ok_2=true;return tech_ok_2;
			} else { //else_3
				//Rellenar E5AB
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{"E5AB",isComputableE5AB});
			} //end_if_3

			tech_ok_2=true;


		}catch(Exception e){ 
			mostrarError("regla70007",e);
		}

		return tech_ok_2;
	}



















	/**
	 * Enables E5AB only for 9. Together with regla70007, this covers the codes that regla70006
	 * leaves alone.
	 */
	public boolean regla70008() {
		boolean tech_ok_2=false;
		// Rellenar la E5AB si E5ADE = 9.
		try{

			Boolean isComputableE5AB=true;

			tech_ok_3: if ((			// if_3
			!(refMotor.obtenerPartidaString("E5ADE").equals("9"))
			)){
				tech_ok_2=true;return tech_ok_2;
			} else { //else_3
				//Rellenar E5AB
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{"E5AB",isComputableE5AB});
			} //end_if_3

			tech_ok_2=true;


		}catch(Exception e){ 
			mostrarError("regla70008",e);
		}

		return tech_ok_2;
	}




















	/**
	 * Delegating rule: the result of ejecutaFuncionSegunDeclaracion is returned directly.
	 * tech_ok_2 is only reached when an exception is caught.
	 */
	public boolean regla80000(){  
		boolean tech_ok_2=false;
		// Comprobar declarante y cónyuge
		try{
			// The second argument is a comma-separated list of codes passed as-is. Other rules
			// pass "J", "D,C" or "D,C,1,2".
			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"comprobarDeclaranteYConyuge",new String("D")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80000",e);
		}

		return tech_ok_2;
	}

























	/**
	 * Raises error 100R368 on ZDNIR when exactly one of ZAPEND and ZDNIR is empty. Both empty or
	 * both filled passes.
	 */
	public boolean regla80001() {
		boolean tech_ok_2=false;
		// ZAPEND y ZDNIR deben indicarse juntos
		try{
			boolean isCorrecto2=true;
			String cod2="100R368";
			String cm2 = new String("E");
			String casilla2="ZDNIR";

			// && binds tighter than ||, so this reads as (ZAPEND filled and ZDNIR empty) or
			// (ZAPEND empty and ZDNIR filled).
			tech_ok_3: if ((   // if_3
			(!refMotor.obtenerPartidaString("ZAPEND").equals("") && refMotor.obtenerPartidaString("ZDNIR").equals("")
			|| refMotor.obtenerPartidaString("ZAPEND").equals("") && !refMotor.obtenerPartidaString("ZDNIR").equals(""))
			)){
				// The rule's result is whatever "error" returns, not simply false.
				isCorrecto2 = ((Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{cod2,cm2,casilla2})).booleanValue();
			}//end_if_3


			tech_ok_2=isCorrecto2;
		}catch(Exception e){ 
			mostrarError("regla80001",e);
		}

		return tech_ok_2;
	}


	

























	public boolean regla80002() {
		boolean tech_ok_2=false;
		// Validar domicilio
		try{
			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"validarDomicilio",new String("D")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80002",e);
		}

		return tech_ok_2;
	}


	




















	public boolean regla80003() {
		boolean tech_ok_2=false;
		// Validación especial Domicilio
		try{
			boolean isCorrecto2=true;
			String cod2="100R068";
			String cm2 = new String("E");
			String casilla2="CALLE_D(C)";

			tech_ok_3: if ( // if_3
			(
			! ((Boolean)refProcesadorReglas.ejecutarFuncion("validacionEspecialDomicilio",new Object[]{})).booleanValue()
			)
			){
				isCorrecto2 = ((Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{cod2,cm2,casilla2})).booleanValue();
			}//end_if_3


			tech_ok_2=isCorrecto2;
		}catch(Exception e){ 
			mostrarError("regla80003",e);
		}

		return tech_ok_2;
	}


	

























	public boolean regla80004() {
		boolean tech_ok_2=false;
		// Validacion Inmuebles
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"validarInmuebles",new String("D,C,1,2")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80004",e);
		}

		return tech_ok_2;
	}


	








	public boolean regla80005() {
		boolean tech_ok_2=false;
		// VIVIENDA HABITUAL
		try{
			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"validarViviendaHabitual",new String("D")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80005",e);
		}

		return tech_ok_2;
	}


	





























	public boolean regla80006() {
		boolean tech_ok_2=false;
		// Validar teléfono
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"validarTfno",new String("J")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80006",e);
		}

		return tech_ok_2;
	}


	



















	
	public boolean regla80007() {
		boolean tech_ok_2=false;
		// Comprobar estado, hijos y ascendientes
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"compruebaEstadoHijosyAscendientes",new String("J")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80007",e);
		}

		return tech_ok_2;
	}


	




















	


	public boolean regla80009() {
		boolean tech_ok_2=false;
		// validar trabajo en activo discapacitado
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"validarTrabajadorEnActivoDiscapacitado",new String("D,C,1,2")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80009",e);
		}

		return tech_ok_2;
	}


	




















	public boolean regla80010() {
		boolean tech_ok_2=false;
		// validar rendimientos de trabajo
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"validarRdtosTrabajo",new String("D,C,1,2")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80010",e);
		}

		return tech_ok_2;
	}


	
























	public boolean regla80011() {
		boolean tech_ok_2=false;
		// REG DISCAPACITADOS
		try{
			boolean isCorrecto2=true;
			String cod2="100R239";
			String cm2 = new String("E");
			String casilla2="TIT0";

			// The then-branch is empty on purpose: the error is raised only when the check returns
			// false.
			tech_ok_3: if (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"validarRegDiscapacitados",new String("D,C,1,2")})).booleanValue()){  // if_3
			}else{ // else_3
				isCorrecto2 = ((Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{cod2,cm2,casilla2})).booleanValue();
			} // end_if_3


			tech_ok_2=isCorrecto2;
		}catch(Exception e){ 
			mostrarError("regla80011",e);
		}

		return tech_ok_2;
	}

	
	
	














	public boolean regla80012() {
		boolean tech_ok_2=false;
		// Rendimientos actividades estimación directa
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"validarActividadesEstimacionDirecta",new String("D,C,1,2")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80012",e);
		}

		return tech_ok_2;
	}


	























	public boolean regla80013() {
		boolean tech_ok_2=false;
		// Control requisitos casilla 137
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"validarControlRequisitosCasilla137",new String("D,C,1,2,J")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80013",e);
		}

		return tech_ok_2;
	}


































	public boolean regla80014() {
		boolean tech_ok_2=false;
		// Control requisitos casilla 138 y siguientes
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"validarControlRequisitosCasilla138etc",new String("D,C,1,2")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80014",e);
		}

		return tech_ok_2;
	}


	




























	public boolean regla80015() {
		boolean tech_ok_2=false;
		// ACTIVIDADES EMPRESARIALES ESTIMACION OBJETIVA
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"actividadesEmpresarialesEstimacionObjetiva",new String("D,C,1,2")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80015",e);
		}

		return tech_ok_2;
	}


	





























	public boolean regla80016() {
		boolean tech_ok_2=false;
		// ACTIVIDADES AGRARIAS ESTIMACION OBJETIVA  
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"actividadesAgrariasEstimacionObjetiva",new String("D,C,1,2")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80016",e);
		}

		return tech_ok_2;
	}


	





	public boolean regla80017() {
		boolean tech_ok_2=false;
		// Regimen Especial atribución de rentas
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"regimenEspecialAtribucionRentas",new String("D,C,1,2")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80017",e);
		}

		return tech_ok_2;
	}


	





























	public boolean regla80018() {
		boolean tech_ok_2=false;
		// Recordatorio deducciones autonómicas
		
		try{

			// Called directly with no arguments, not through ejecutaFuncionSegunDeclaracion.
			// regla80019 and regla80037 work the same way.
			return ((Boolean)refProcesadorReglas.ejecutarFuncion("recordatorioDeducAutonomicas",new Object[]{})).booleanValue();

		}catch(Exception e){ 
			mostrarError("regla80018",e);
		}

		return tech_ok_2;
	}		


	





	public boolean regla80019() {
		boolean tech_ok_2=false;
		// Coherencia DEDUCCIONES AUTONOMICAS familia numerosa
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("coherenciaDeduccionesAutonimicasFamiliaNum",new Object[]{})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80019",e);
		}

		return tech_ok_2;
	}
	





























	public boolean regla80020() {
		boolean tech_ok_2=false;
		// Deducción por guardería en Canarias
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"deduccionGuarderiaCanarias",new String("D,C")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80020",e);
		}

		return tech_ok_2;
	}


	

	public boolean regla80021() {
		boolean tech_ok_2=false;
		// Fondos de inversión
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"validarFondosDeInversion",new String("D,C,1,2")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80021",e);
		}

		return tech_ok_2;
	}


	

	public boolean regla80022() {
		boolean tech_ok_2=false;
		// Deducción por custodia de hijos en Galicia o Castilla y León
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"deduccionCustodiaHijosGaliciaCL",new String("D,C")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80022",e);
		}

		return tech_ok_2;
	}


	
	public boolean regla80023() {
		boolean tech_ok_2=false;
		// Deducción aportaciones a patrimonios protegidos personas con discapacidad
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"compruebaAportacionesPatrProtegidoDiscapacidad",new String("D,C,1,2")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80023",e);
		}

		return tech_ok_2;
	}


	
	public boolean regla80024() {
		boolean tech_ok_2=false;
		// REDUCCION POR APORTACIONES A SISTEMAS DE PREVISIÓN SOCIAL EN PERSONAS CON DISCAPACIDAD
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"validarReducSistPrevisionSocialMinusvalidos",new String("D,C,1,2")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80024",e);
		}

		return tech_ok_2;
	}


	
	public boolean regla80025() {
		boolean tech_ok_2=false;
		// VARIOS A NIVEL DE DECLARACION
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"validarVariosANivelDeDeclaracion",new String("D,C,1,2")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80025",e);
		}

		return tech_ok_2;
	}


	
	
























	public boolean regla80026() {
		boolean tech_ok_2=false;
		// Calcular sumatorios y contadores
		try{
			boolean isCorrecto2=true;
			String cod2="100I032";
			String cm2 = new String("W");
			String casilla2="";

			// Unlike the other error rules, this one passes "W" and an empty casilla.
			tech_ok_3: if (((Boolean)refProcesadorReglas.ejecutarFuncion("calcularSumatoriosyContadores",new Object[]{})).booleanValue()){  // if_3
			}else{ // else_3
				isCorrecto2 = ((Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{cod2,cm2,casilla2})).booleanValue();
			} // end_if_3


			tech_ok_2=isCorrecto2;
		}catch(Exception e){ 
			mostrarError("regla80026",e);
		}

		return tech_ok_2;
	}


	
























	public boolean regla80027() {
		boolean tech_ok_2=false;
		// Comprobar promotores
		try{
			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"compruebaPromotores",new String("J")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80027",e);
		}

		return tech_ok_2;
	}
	




















	



	public boolean regla80028() {
		boolean tech_ok_2=false;
		// Comprobar comunidad autónoma
		try{
			boolean isCorrecto2=true;
			String cod2="100R024";
			String cm2 = new String("E");
			String casilla2="DATOSPERSONALES#6:CAOD(J)";

			tech_ok_3: if (((Boolean)refProcesadorReglas.ejecutarFuncion("compruebaCAutonoma",new Object[]{})).booleanValue()){  // if_3
			}else{ // else_3
				isCorrecto2 = ((Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{cod2,cm2,casilla2})).booleanValue();

			} // end_if_3


			tech_ok_2=isCorrecto2;
		}catch(Exception e){ 
			mostrarError("regla80028",e);
		}

		return tech_ok_2;
	}

























	public boolean regla80029() {
		boolean tech_ok_2=false;
		// Comprobar Complementarias 
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"validarComplementaria",new String("J")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80029",e);
		}

		return tech_ok_2;
	}


	
























	/**
	 * Raises 100P258 unless ZBODF reads "true".
	 */
	public boolean regla80031() {
		boolean tech_ok_2=false;
		// Borrado:
		try{
			boolean isCorrecto2=true;
			String cod2="100P258";
			String cm2 = new String("W");
			String casilla2="DATOSPERSONALES#5:BORR_D";

			// Boolean.valueOf gives true only for "true" in any letter case. Empty, "1", "S" or
			// null all count as false and raise the error.
			tech_ok_3: if (!Boolean.valueOf(refMotor.obtenerPartidaString("ZBODF")).booleanValue()){ // if_3
				isCorrecto2 = ((Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{cod2,cm2,casilla2})).booleanValue();
			} // end_if_3 

			tech_ok_2=isCorrecto2;
		}catch(Exception e){ 
			mostrarError("regla80031",e);
		}

		return tech_ok_2;
	}
	
	

















	public boolean regla80032() {
		boolean tech_ok_2=false;
		// validar Ganancias y pérdidas Patrimoniales
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"validarGananciasPatrimoniales",new String("D,C,1,2")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80032",e);
		}

		return tech_ok_2;
	}
	

	





























	public boolean regla80033() {
		boolean tech_ok_2=false;
		// validar deducciones autonomicas
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"validarDeduccionesAutonomicas",new String("D,C")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80033",e);
		}

		return tech_ok_2;
	}


	

	





















	public boolean regla80034() {
		boolean tech_ok_2=false;
		// COHERENCIA CCAA Y MUNICIPIO
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("ejecutaFuncionSegunDeclaracion",new Object[]{"validarCoherenciaCCAAyMuni",new String("D,C,1,2")})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80034",e);
		}

		return tech_ok_2;
	}
	
	
	



















	public boolean regla80035() {
		boolean tech_ok_2=false;
		//DATOS PERSONALES --> Comprobar rentas hijo H1
		try{
			boolean isCorrecto2=true;
			String cod2="100R077";
			String cm2 = new String("E");
			String casilla2="DATOSPERSONALES#2:NOMH_H1";

			tech_ok_3: if (((Boolean)refProcesadorReglas.ejecutarFuncion("validarControlRentasH1",new Object[]{})).booleanValue()){  // if_3
			}else{ // else_3
				isCorrecto2 = ((Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{cod2,cm2,casilla2})).booleanValue();

			} // end_if_3


			tech_ok_2=isCorrecto2;
		}catch(Exception e){ 
			mostrarError("regla80035",e);
		}

		return tech_ok_2;
	}
	

























	public boolean regla80036() {
		boolean tech_ok_2=false;
		//DATOS PERSONALES --> Comprobar rentas hijo H2
		try{
			boolean isCorrecto2=true;
			String cod2="100R078";
			String cm2 = new String("E");
			String casilla2="DATOSPERSONALES#2:NOMH_H2";

			tech_ok_3: if (((Boolean)refProcesadorReglas.ejecutarFuncion("validarControlRentasH2",new Object[]{})).booleanValue()){  // if_3
			}else{ // else_3
				isCorrecto2 = ((Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{cod2,cm2,casilla2})).booleanValue();

			} // end_if_3


			tech_ok_2=isCorrecto2;
		}catch(Exception e){ 
			mostrarError("regla80036",e);
		}

		return tech_ok_2;
	}
	






























	public boolean regla80037() {
		boolean tech_ok_2=false;
		// Validar obligación de declarar hijos
		try{

			return (((Boolean)refProcesadorReglas.ejecutarFuncion("validarObligacionDeclararHijos",new Object[]{})).booleanValue());

		}catch(Exception e){ 
			mostrarError("regla80037",e);
		}

		return tech_ok_2;
	}

	
	
}
