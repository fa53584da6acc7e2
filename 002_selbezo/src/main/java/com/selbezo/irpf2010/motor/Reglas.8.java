package com.selbezo.irpf2010.motor;

/**
 * Every reglaNNNN returns the Boolean from the action it triggers, or true when its condition does
 * not hold. Any exception, including a failed cast, a null unboxed, or a field text Double.valueOf
 * cannot parse such as "", is reported through mostrarError and turns into false. Both references
 * start null, so a rule run before they are set returns false the same way.
 */
@SuppressWarnings("all")
public class Reglas implements com.selbezo.ProcesadorReglas.ReglasEnCodigo.IReglas{
	//Referencia al motor de reglas
	private com.selbezo.motorreglas.Motor.IMotor refMotor = null;
	//Referencia al procesador de reglas
	private com.selbezo.motorreglas.Motor.IValidador refProcesadorReglas = null;
	
	
	public boolean regla8000() {
		 try{			//Posibles acciones
		java.lang.Boolean valorBooleano;
		String propiedad1_f1EB;
		String propiedad2_f1EA;
		Double Vtol8000;
		
//Inicializacion de los valores a leer
propiedad1_f1EB="F1EB";
propiedad2_f1EA="F1EA";
// Tolerance base. With F1EA = 100 the bound is 0.5 + 0.4 × 100 = 40.5, so F1EB = 41 asks for
// confirmation and F1EB = 40 does not unless the signs differ. An empty F1EB or F1EA makes
// Double.valueOf throw, and the rule returns false.
Vtol8000=java.lang.Double.valueOf(0.5);

//Se pide confirmacion si F1EB supera la tolerancia respecto a F1EA o si tienen signos opuestos, siempre que F1EB no sea cero
if((((java.lang.Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion((Double)refProcesadorReglas.ejecutarFuncion("abs",new java.lang.Object[]{java.lang.Double.valueOf(refMotor.obtenerPartidaString(propiedad1_f1EB))}),(java.lang.Double)com.selbezo.ProcesadorReglas.Operaciones.realizarSumaDobles(Vtol8000,(java.lang.Double)com.selbezo.ProcesadorReglas.Operaciones.realizarMultiplicacionDobles(java.lang.Double.valueOf(0.4),(Double)refProcesadorReglas.ejecutarFuncion("abs",new java.lang.Object[]{java.lang.Double.valueOf(refMotor.obtenerPartidaString(propiedad2_f1EA))}),2),2),"G",2)).booleanValue() || (((java.lang.Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(java.lang.Double.valueOf(refMotor.obtenerPartidaString("F1EB")),java.lang.Double.valueOf(0.0),"G",2)).booleanValue() && ((java.lang.Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(java.lang.Double.valueOf(refMotor.obtenerPartidaString("F1EA")),java.lang.Double.valueOf(0.0),"L",2)).booleanValue()) || (((java.lang.Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(java.lang.Double.valueOf(refMotor.obtenerPartidaString("F1EB")),java.lang.Double.valueOf(0.0),"L",2)).booleanValue() && ((java.lang.Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(java.lang.Double.valueOf(refMotor.obtenerPartidaString("F1EA")),java.lang.Double.valueOf(0.0),"G",2)).booleanValue())) && ((java.lang.Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(java.lang.Double.valueOf(refMotor.obtenerPartidaString("F1EB")),java.lang.Double.valueOf(0.0),"!",2)).booleanValue())
{
//Obtencion del valor de los parametros
String campoMensaje="100P035";
String campoActivo="F1EB";
//Ejecucion de la accion
java.lang.Object resultado=refProcesadorReglas.ejecutarFuncion("confirmar",new java.lang.Object[]{campoMensaje,campoActivo});

//El tipo de retorno es un booleano
valorBooleano=(java.lang.Boolean)resultado;
return valorBooleano;
}

return true;
}
 catch(Exception e) 
		 { 
			mostrarError("regla8000",e); 
		} 
	return false;
}

public boolean regla8015() {
		 try{			//Posibles acciones
		java.lang.Boolean valorBooleano;
		String propiedad1_VARRC;
		String propiedad2_VARCL;
		String propiedad3_VARRC;
		propiedad1_VARRC="VARRC";
propiedad2_VARCL="VARCL";
propiedad3_VARRC="VARRC";

// esCorrRefCat is called before the emptiness test, so it also receives an empty VARRC whenever
// VARCL is "1". Confirmation is asked only for a filled VARRC.
if (((refMotor.obtenerPartidaString(propiedad2_VARCL).equals("1") && !(Boolean)refProcesadorReglas.ejecutarFuncion("esCorrRefCat",new java.lang.Object[]{(String)refMotor.obtenerPartidaString(propiedad1_VARRC)})) && !refMotor.obtenerPartidaString(propiedad3_VARRC).equals("")))
{
//Obtencion del valor de los parametros
String campoMensaje="100R209";
String campoActivo="VARRC";
//Ejecucion de la accion
java.lang.Object resultado=refProcesadorReglas.ejecutarFuncion("confirmarRCAT",new java.lang.Object[]{campoMensaje,campoActivo});

//El tipo de retorno es un booleano
valorBooleano=(java.lang.Boolean)resultado;
return valorBooleano;
}

return true;
}
 catch(Exception e) 
		 { 
			mostrarError("regla8015",e); 
		} 
	return false;
}

public boolean regla8016() {
		 try{			//Posibles acciones
		java.lang.Boolean valorBooleano;
		String propiedad1_F1NIFAR;
		String propiedad3_F1NIFAR;
		String propiedad4_F1NIFAR;
		String propiedad5_F1NIFAR;
		String nif;
		
//Inicializacion de los valores a leer
propiedad1_F1NIFAR="F1NIFAR";
propiedad3_F1NIFAR="F1NIFAR";
propiedad4_F1NIFAR="F1NIFAR";
propiedad5_F1NIFAR="F1NIFAR";

//El NIF se ajusta siempre, antes de evaluar la condicion
nif=(String) refProcesadorReglas.ejecutarFuncion("ajustaNIF",new java.lang.Object[]{refMotor.obtenerPartidaString(propiedad1_F1NIFAR)});

// Only dameTipoNif gets the adjusted nif. esNIFBueno and esNIFComBienes receive the raw F1NIFAR
// text. An empty field skips the check, but ajustaNIF above has already been called on it.
if ((!refMotor.obtenerPartidaString(propiedad4_F1NIFAR).equals("") && (((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion((java.lang.Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif",new java.lang.Object[]{nif}),java.lang.Double.valueOf(19.0),"L",2)).booleanValue() || !(Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno",new java.lang.Object[]{(String)refMotor.obtenerPartidaString(propiedad3_F1NIFAR)}) || !(Boolean)refProcesadorReglas.ejecutarFuncion("esNIFComBienes",new java.lang.Object[]{(String)refMotor.obtenerPartidaString(propiedad5_F1NIFAR)}))))
{
//Obtencion del valor de los parametros
String avisoError="WIN004";
String tipoError="E";
String mensaje="";
//Ejecucion de la accion
java.lang.Object resultado=refProcesadorReglas.ejecutarFuncion("error",new java.lang.Object[]{avisoError,tipoError,mensaje});

//El tipo de retorno es un booleano
valorBooleano=(java.lang.Boolean)resultado;
return valorBooleano;
}

return true;
}
 catch(Exception e) 
		 { 
			mostrarError("regla8016",e); 
		} 
	return false;
}

public boolean regla8017() {
		 try{
        //Valores a los que se asigna otro valor
        String nuevoValorDeCampo = null;

if (!refMotor.obtenerPartidaString("F1NIFAR").equals(""))
{
//Obtencion del valor de los parametros
String nif=refMotor.obtenerPartidaString("F1NIFAR");

//Accion a ejecutar
nuevoValorDeCampo=(String) refProcesadorReglas.ejecutarFuncion("ajustaNIF",new java.lang.Object[]{nif}); 
}

boolean resultado=true;

// A null from ajustaNIF leaves F1NIFAR untouched, and the rule returns true.
if (nuevoValorDeCampo!=null)
{
	//Escritura del campo afectado por la regla
resultado=refMotor.establecerPartida("F1NIFAR",nuevoValorDeCampo);
 } 
return resultado; 
}
 catch(Exception e) 
		 { 
			mostrarError("regla8017",e); 
		} 
	return false;
}

public boolean regla8018() {
		 try{			//Parametros y llamada a metodo
		String param_vARCL;
		String param_vARRC;
		//Posibles acciones
		java.lang.Boolean valorBooleano;

param_vARCL="VARCL";
param_vARRC="VARRC";
String clave="100P122";

// Field names are passed, not their values. The confirmation is anchored on VARCL.
if((java.lang.Boolean)refProcesadorReglas.ejecutarFuncion("avisarCambioClave",new java.lang.Object[]{param_vARCL,param_vARRC}))
{
//Obtencion del valor de los parametros
String campoActivo=param_vARCL;

//Ejecucion de la accion
java.lang.Object resultado=refProcesadorReglas.ejecutarFuncion("confirmar",new java.lang.Object[]{clave,campoActivo});

//El tipo de retorno es un booleano
valorBooleano=(java.lang.Boolean)resultado;
return valorBooleano;
}

return true;
}
 catch(Exception e) 
		 { 
			mostrarError("regla8018",e); 
		} 
	return false;
}

public boolean regla8030() {
		 try{			//Parametros y llamada a metodo
		String param_nombreCalculo;
		String param_metodoCalculo;
		String param_calculoViaDOM;
		//Posibles acciones
		java.lang.Boolean valorBooleano;

param_nombreCalculo="CalculosF3";
param_metodoCalculo="calculosF3";
// The DOM flag travels as the text "false", not as a Boolean. Boolean.valueOf yields true only for
// "true" in any case, so null or any other result counts as false.
param_calculoViaDOM="false";if(true)
{
//Accion a ejecutar
java.lang.Object resultado=refProcesadorReglas.ejecutarFuncion("calculoRenta1",new java.lang.Object[]{param_nombreCalculo,param_metodoCalculo,param_calculoViaDOM});

//El tipo de retorno es un booleano
valorBooleano=Boolean.valueOf((String)resultado);
return valorBooleano;
}

return true;
}
 catch(Exception e) 
		 { 
			mostrarError("regla8030",e); 
		} 
	return false;
}

public boolean regla8031() {
		 try{			//Parametros y llamada a metodo
		String param_nombreCalculo;
		String param_metodoCalculo;
		String param_calculoViaDOM;
		//Posibles acciones
		java.lang.Boolean valorBooleano;

param_nombreCalculo="CalculosF5";
param_metodoCalculo="calculosF5";
// Calculation runs only with F5ED filled. regla8032 covers the empty case by deleting, so exactly
// one of them acts.
param_calculoViaDOM="false";if(!refMotor.obtenerPartidaString("F5ED").equals(""))
{
//Accion a ejecutar
java.lang.Object resultado=refProcesadorReglas.ejecutarFuncion("calculoRenta1",new java.lang.Object[]{param_nombreCalculo,param_metodoCalculo,param_calculoViaDOM});

//El tipo de retorno es un booleano
valorBooleano=Boolean.valueOf((String)resultado);
return valorBooleano;
}

return true;
}
 catch(Exception e) 
		 { 
			mostrarError("regla8031",e); 
		} 
	return false;
}

public boolean regla8032() {
		 try{			//Parametros y llamada a metodo
		String param_nombreCalculo;
		String param_metodoCalculo;
		//Posibles acciones
		java.lang.Boolean valorBooleano;

param_nombreCalculo="ValidacionesF";
// This is the complement of regla8031: an empty F5ED deletes F5 through borrarF5.
param_metodoCalculo="borrarF5";if(refMotor.obtenerPartidaString("F5ED").equals(""))
{
//Accion a ejecutar
java.lang.Object resultado=refProcesadorReglas.ejecutarFuncion("calculoRenta0",new java.lang.Object[]{param_nombreCalculo,param_metodoCalculo});

//El tipo de retorno es un booleano
valorBooleano=Boolean.valueOf((String)resultado);
return valorBooleano;
}

return true;
}
 catch(Exception e) 
		 { 
			mostrarError("regla8032",e); 
		} 
	return false;
}

public boolean regla8033() {
		 try{
		//Valores a los que se asigna otro valor
		String Propiedades;
		String foco;
		java.lang.Boolean valor;
		Propiedades="F5EA";
valor=true;
// The argument must be this rule's own number, as in regla8040 and regla8126. The focus is read
// before the branch but used only when F5ED is filled.
foco=refMotor.partidaQueHizoSaltarRegla(8033);

java.lang.Boolean valorFalso=false;

if(!refMotor.obtenerPartidaString("F5ED").equals(""))
{
//Attr de elem
refProcesadorReglas.ejecutarFuncion("setst",new java.lang.Object[]{Propiedades,valor});
refProcesadorReglas.ejecutarFuncion("ponFocoF",new java.lang.Object[]{foco});
}
else
{
		refProcesadorReglas.ejecutarFuncion("setst",new java.lang.Object[]{Propiedades,valorFalso});
		}
return true;
}
 catch(Exception e) 
		 { 
			mostrarError("regla8033",e); 
		} 
	return false;
}

public boolean regla8039() {
		 try{			//Posibles acciones
		java.lang.Boolean valorBooleano;
		String propiedad1_F1PCT;
		String propiedad2_F1PCT;
		
//Inicializacion de los valores a leer
propiedad1_F1PCT="F1PCT";
// Both names point to the same field, so F1PCT is parsed twice. If it is empty, parsing throws and
// the rule returns false instead of raising 100R009.
propiedad2_F1PCT="F1PCT";

//Error si el porcentaje queda fuera del intervalo [0, 100]
if ((((java.lang.Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(java.lang.Double.valueOf(refMotor.obtenerPartidaString(propiedad1_F1PCT)),java.lang.Double.valueOf(100.0),"G",2)).booleanValue() || ((java.lang.Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(java.lang.Double.valueOf(refMotor.obtenerPartidaString(propiedad2_F1PCT)),java.lang.Double.valueOf(0.0),"L",2)).booleanValue()))
{
//Obtencion del valor de los parametros
String avisoError="100R009";
String tipoError="E";
String mensaje="";
//Ejecucion de la accion
java.lang.Object resultado=refProcesadorReglas.ejecutarFuncion("error",new java.lang.Object[]{avisoError,tipoError,mensaje});

//El tipo de retorno es un booleano
valorBooleano=(java.lang.Boolean)resultado;
return valorBooleano;
}

return true;
}
 catch(Exception e) 
		 { 
			mostrarError("regla8039",e); 
		} 
	return false;
}

public boolean regla8040() {
		 try{			//Parametros y llamada a metodo
		String param_nombreCalculo;
		String param_metodoCalculo;
		String elementoFoco;
		String prop1;
		String prop2;
		String param_nombreCalculo1;
		String param_metodoCalculo1;
		//Posibles acciones
		java.lang.Boolean valorBooleano;
		java.lang.String propiedad10;
propiedad10="F1NIFAR";

prop1="F1NIFAR";
prop2="F1PCT";
param_nombreCalculo="CalculosF1";
param_metodoCalculo="borraAtRentas";
param_nombreCalculo1="CalculosF1";
param_metodoCalculo1="activaAtRentas";
elementoFoco=refMotor.partidaQueHizoSaltarRegla(8040);

// Both branches always return. Branch one runs borraAtRentas when F1NIFAR has just been emptied
// with F1PCT non-zero, or when F1PCT has just become zero with F1NIFAR filled. Otherwise branch
// two runs activaAtRentas and passes the triggering field where other calls pass "false". F1PCT is
// parsed by one disjunct or the other whatever the NIF state, so an empty or non-numeric F1PCT
// always ends in the catch and neither calculation runs.
if((refMotor.obtenerPartidaString(propiedad10).equals("") && !(java.lang.Boolean)refProcesadorReglas.ejecutarFuncion("compCampAntVacio",new java.lang.Object[]{prop1}) && ((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(java.lang.Double.valueOf(refMotor.obtenerPartidaString(prop2)),java.lang.Double.valueOf(0.0),"!",2)).booleanValue()) || (((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(java.lang.Double.valueOf(refMotor.obtenerPartidaString(prop2)),java.lang.Double.valueOf(0.0),"=",2)).booleanValue() && !(java.lang.Boolean)refProcesadorReglas.ejecutarFuncion("compValAntCero",new java.lang.Object[]{prop2}) && !refMotor.obtenerPartidaString(propiedad10).equals("")))
{
//Accion a ejecutar
java.lang.Object resultado=refProcesadorReglas.ejecutarFuncion("calculoRenta0",new java.lang.Object[]{param_nombreCalculo,param_metodoCalculo});

//El tipo de retorno es un booleano
valorBooleano=Boolean.valueOf((String)resultado);
return valorBooleano;
}
else
{
//Accion a ejecutar
java.lang.Object resultado=refProcesadorReglas.ejecutarFuncion("calculoRenta1",new java.lang.Object[]{param_nombreCalculo1,param_metodoCalculo1,elementoFoco});

//El tipo de retorno es un booleano
valorBooleano=Boolean.valueOf((String)resultado);
return valorBooleano;
}
}
 catch(Exception e) 
		 { 
			mostrarError("regla8040",e); 
		} 
	return false;
}

public boolean regla8045() {
		 try{
		//Valores a los que se asigna otro valor
		String Propiedades;
		java.lang.Boolean valor;
		java.lang.Boolean valorFalso;
		java.lang.String propiedad11;
propiedad11="F1PCT";
// One string holds all affected fields separated by ';', and setst receives them together.
Propiedades="F1EB;F1EE;F1EK;F1EL;F1EM;F1EN;F1EA;F1EF;DIVEX;ORBO;RETEA;RETEAE;RETEAD;F1EO;F1EH;F1EI";
valor=true;
valorFalso=false;

// The F1PCT parse is reached only when F1NIFAR is filled, so an empty percentage with an empty NIF
// still sets every listed field to false.
if((!refMotor.obtenerPartidaString("F1NIFAR").equals("") && ((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(java.lang.Double.valueOf(refMotor.obtenerPartidaString(propiedad11)),java.lang.Double.valueOf(0.0),"!",2)).booleanValue()))
{
//Attr de elem
refProcesadorReglas.ejecutarFuncion("setst",new java.lang.Object[]{Propiedades,valor});
}
else
{
	//Attr de elem
refProcesadorReglas.ejecutarFuncion("setst",new java.lang.Object[]{Propiedades,valorFalso});
	
			}
return true;
}
 catch(Exception e) 
		 { 
			mostrarError("regla8045",e); 
		} 
	return false;
}

public boolean regla8046() {
		 try{
        //Valores a los que se asigna otro valor
        String nuevoValorDeCampo = null;
// F1NIFAR is copied into NIF every time, an empty value included. Only a null value skips the
// write.
if(true)
{
//Obtencion del valor de los parametros
String param_nif=refMotor.obtenerPartidaString("F1NIFAR");
//Accion a ejecutar
nuevoValorDeCampo=param_nif;
}
boolean resultado=true;

if (nuevoValorDeCampo!=null)
{
	//Escritura del campo afectado por la regla
resultado=refMotor.establecerPartida("NIF",nuevoValorDeCampo);
 } 
return resultado; 
}
 catch(Exception e) 
		 { 
			mostrarError("regla8046",e); 
		} 
	return false;
}

public boolean regla8047() {
		 try{
		boolean resultado;
if (true)
{
resultado=(true);
}
else
resultado=true;

if (!resultado)
{
//Por defecto se devuelve TRUE de tal forma que no se ejecuten las acciones
return true;
}
// The result of ponerTitularF1 is discarded. The rule returns true unless the call throws.
refProcesadorReglas.ejecutarFuncion("ponerTitularF1" ,new java.lang.Object[]{ }); 
return resultado;
}
 catch(Exception e) 
		 { 
			mostrarError("regla8047",e); 
		} 
	return false;
}

public boolean regla8048() {
		 try{			//Parametros y llamada a metodo
		String param_nombreCalculo;
		String param_metodoCalculo;
		String param_calculoViaDOM;
		//Posibles acciones
		java.lang.Boolean valorBooleano;

param_nombreCalculo="CalculosF1";
param_metodoCalculo="calculosF1";
param_calculoViaDOM="false";if(true)
{
//Accion a ejecutar
java.lang.Object resultado=refProcesadorReglas.ejecutarFuncion("calculoRenta1",new java.lang.Object[]{param_nombreCalculo,param_metodoCalculo,param_calculoViaDOM});

//El tipo de retorno es un booleano
valorBooleano=Boolean.valueOf((String)resultado);
return valorBooleano;
}

return true;
}
 catch(Exception e) 
		 { 
			mostrarError("regla8048",e); 
		} 
	return false;
}

public boolean regla8100() {
		 try{			//Posibles acciones
		java.lang.Boolean valorBooleano;
		String propiedad1_F2EN;
		String propiedad3_F2EN;
		String propiedad4_F2EN;
		String nif;
		
//Inicializacion de los valores a leer
propiedad1_F2EN="F2EN";
propiedad3_F2EN="F2EN";
propiedad4_F2EN="F2EN";

//El NIF se ajusta siempre, antes de evaluar la condicion
nif=(String) refProcesadorReglas.ejecutarFuncion("ajustaNIF",new java.lang.Object[]{refMotor.obtenerPartidaString(propiedad1_F2EN)});

// Same check as regla8016 without the esNIFComBienes test. The adjusted nif goes only to
// dameTipoNif; esNIFBueno gets the raw F2EN text.
if ((!refMotor.obtenerPartidaString(propiedad4_F2EN).equals("") && (((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion((java.lang.Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif",new java.lang.Object[]{nif}),java.lang.Double.valueOf(19.0),"L",2)).booleanValue() || !(Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno",new java.lang.Object[]{(String)refMotor.obtenerPartidaString(propiedad3_F2EN)}))))
{
//Obtencion del valor de los parametros
String avisoError="WIN004";
String tipoError="E";
String mensaje="";
//Ejecucion de la accion
java.lang.Object resultado=refProcesadorReglas.ejecutarFuncion("error",new java.lang.Object[]{avisoError,tipoError,mensaje});

//El tipo de retorno es un booleano
valorBooleano=(java.lang.Boolean)resultado;
return valorBooleano;
}

return true;
}
 catch(Exception e) 
		 { 
			mostrarError("regla8100",e); 
		} 
	return false;
}

public boolean regla8101() {
		 try{
        //Valores a los que se asigna otro valor
        String nuevoValorDeCampo = null;

if (!refMotor.obtenerPartidaString("F2EN").equals(""))
{
//Obtencion del valor de los parametros
String nif=refMotor.obtenerPartidaString("F2EN");

//Accion a ejecutar
nuevoValorDeCampo=(String) refProcesadorReglas.ejecutarFuncion("ajustaNIF",new java.lang.Object[]{nif}); 
}

boolean resultado=true;

// As in regla8017, F2EN is rewritten only when non-empty and ajustaNIF returns a non-null value.
if (nuevoValorDeCampo!=null)
{
	//Escritura del campo afectado por la regla
resultado=refMotor.establecerPartida("F2EN",nuevoValorDeCampo);
 } 
return resultado; 
}
 catch(Exception e) 
		 { 
			mostrarError("regla8101",e); 
		} 
	return false;
}

public boolean regla8102() {
		 try{			//Parametros y llamada a metodo
		String param_nombreCalculo;
		String param_metodoCalculo;
		String param_calculoViaDOM;
		//Posibles acciones
		java.lang.Boolean valorBooleano;

param_nombreCalculo="CalculosF2";
param_metodoCalculo="calculosF2";
param_calculoViaDOM="false";if(true)
{
//Accion a ejecutar
java.lang.Object resultado=refProcesadorReglas.ejecutarFuncion("calculoRenta1",new java.lang.Object[]{param_nombreCalculo,param_metodoCalculo,param_calculoViaDOM});

//El tipo de retorno es un booleano
valorBooleano=Boolean.valueOf((String)resultado);
return valorBooleano;
}

return true;
}
 catch(Exception e) 
		 { 
			mostrarError("regla8102",e); 
		} 
	return false;
}

public boolean regla8110() {
		 try{			//Parametros y llamada a metodo
		String param_nombreCalculo;
		String param_metodoCalculo;
		String param_calculoViaDOM;
		//Posibles acciones
		java.lang.Boolean valorBooleano;

param_nombreCalculo="CalculosF4";
param_metodoCalculo="calculosF4";
// This runs unless both F4PC and F4PL are empty, while regla8122 deletes when either one is empty.
// With F4PC filled and F4PL empty, both conditions hold, so the outcome depends on which rule runs
// last.
param_calculoViaDOM="false";if(!(refMotor.obtenerPartidaString("F4PC").equals("") && refMotor.obtenerPartidaString("F4PL").equals("")))
{
//Accion a ejecutar
java.lang.Object resultado=refProcesadorReglas.ejecutarFuncion("calculoRenta1",new java.lang.Object[]{param_nombreCalculo,param_metodoCalculo,param_calculoViaDOM});

//El tipo de retorno es un booleano
valorBooleano=Boolean.valueOf((String)resultado);
return valorBooleano;
}

return true;
}
 catch(Exception e) 
		 { 
			mostrarError("regla8110",e); 
		} 
	return false;
}

public boolean regla8120() {
		 try{
        //Valores a los que se asigna otro valor
        String nuevoValorDeCampo = null;
        
boolean resultado=true;

if (true)
{
//Accion a ejecutar
nuevoValorDeCampo=(String) refProcesadorReglas.ejecutarFuncion("dameTitularF1",new java.lang.Object[]{ }); 
}

// VART is written only when dameTitularF1 returns a non-null value; otherwise the rule returns
// true.
if (nuevoValorDeCampo!=null)
{
	//Escritura del campo afectado por la regla
resultado=refMotor.establecerPartida("VART",nuevoValorDeCampo);
}
return resultado;
}
 catch(Exception e) 
		 { 
			mostrarError("regla8120",e); 
		} 
	return false;
}

public boolean regla8122() {
		 try{			//Parametros y llamada a metodo
		String param_nombreCalculo;
		String param_metodoCalculo;
		//Posibles acciones
		java.lang.Boolean valorBooleano;

param_nombreCalculo="ValidacionesF";
// Deletes when either F4PC or F4PL is empty. regla8126 enables T265 only when both are filled.
param_metodoCalculo="borrarF4";if(refMotor.obtenerPartidaString("F4PC").equals("") || refMotor.obtenerPartidaString("F4PL").equals(""))
{
//Accion a ejecutar
java.lang.Object resultado=refProcesadorReglas.ejecutarFuncion("calculoRenta0",new java.lang.Object[]{param_nombreCalculo,param_metodoCalculo});

//El tipo de retorno es un booleano
valorBooleano=Boolean.valueOf((String)resultado);
return valorBooleano;
}

return true;
}
 catch(Exception e) 
		 { 
			mostrarError("regla8122",e); 
		} 
	return false;
}

public boolean regla8126() {
		 try{
		//Valores a los que se asigna otro valor
		String Propiedades;
		String foco;
		java.lang.Boolean valor;
		Propiedades="T265";
valor=true;
// The number passed here is this rule's own. T265 gets true and the focus only when both F4PC and
// F4PL are filled, which is the complement of regla8122's delete condition.
foco=refMotor.partidaQueHizoSaltarRegla(8126);

java.lang.Boolean valorFalso=false;

if(!refMotor.obtenerPartidaString("F4PC").equals("") && !refMotor.obtenerPartidaString("F4PL").equals(""))
{
//Attr de elem
refProcesadorReglas.ejecutarFuncion("setst",new java.lang.Object[]{Propiedades,valor});
refProcesadorReglas.ejecutarFuncion("ponFocoF",new java.lang.Object[]{foco});
}
else
{
		refProcesadorReglas.ejecutarFuncion("setst",new java.lang.Object[]{Propiedades,valorFalso});
		}
return true;
}
 catch(Exception e) 
		 { 
			mostrarError("regla8126",e); 
		} 
	return false;
}

public boolean regla8131() {
		 try{			//Parametros y llamada a metodo
		String param_nombreCalculo;
		String param_metodoCalculo;
		//Posibles acciones
		java.lang.Boolean valorBooleano;
		java.lang.String propiedad12;
propiedad12="G2A_R1";
java.lang.String propiedad13;
propiedad13="G2A_R2";
java.lang.String propiedad14;
propiedad14="GAN";
java.lang.String propiedad15;
propiedad15="PER";
java.lang.String propiedad16;
propiedad16="RET";

param_nombreCalculo="ValidacionesG";
// A filled G2A_NIF short-circuits before any amount is parsed. With it empty, all five amounts
// must be zero. An empty amount throws and nothing is deleted.
param_metodoCalculo="borrarG2Fondos";if(refMotor.obtenerPartidaString("G2A_NIF").equals("") && ((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(java.lang.Double.valueOf(refMotor.obtenerPartidaString(propiedad12)),java.lang.Double.valueOf(0.0),"=",2)).booleanValue() && ((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(java.lang.Double.valueOf(refMotor.obtenerPartidaString(propiedad13)),java.lang.Double.valueOf(0.0),"=",2)).booleanValue() && ((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(java.lang.Double.valueOf(refMotor.obtenerPartidaString(propiedad14)),java.lang.Double.valueOf(0.0),"=",2)).booleanValue() && ((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(java.lang.Double.valueOf(refMotor.obtenerPartidaString(propiedad15)),java.lang.Double.valueOf(0.0),"=",2)).booleanValue() && ((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(java.lang.Double.valueOf(refMotor.obtenerPartidaString(propiedad16)),java.lang.Double.valueOf(0.0),"=",2)).booleanValue())
{
//Accion a ejecutar
java.lang.Object resultado=refProcesadorReglas.ejecutarFuncion("calculoRenta0",new java.lang.Object[]{param_nombreCalculo,param_metodoCalculo});

//El tipo de retorno es un booleano
valorBooleano=Boolean.valueOf((String)resultado);
return valorBooleano;
}

return true;
}
 catch(Exception e) 
		 { 
			mostrarError("regla8131",e); 
		} 
	return false;
}

public boolean regla8132() {
		 try{			//Parametros y llamada a metodo
		String param_nombreCalculo;
		String param_metodoCalculo;
		//Posibles acciones
		java.lang.Boolean valorBooleano;
		java.lang.String propiedad17;
propiedad17="G2B_A";

param_nombreCalculo="ValidacionesG";
// Deletion needs G2B_DE empty and G2B_A zero. An empty G2B_A throws only when G2B_DE is empty.
param_metodoCalculo="borrarG2Acciones";if(refMotor.obtenerPartidaString("G2B_DE").equals("") && ((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(java.lang.Double.valueOf(refMotor.obtenerPartidaString(propiedad17)),java.lang.Double.valueOf(0.0),"=",2)).booleanValue())
{
//Accion a ejecutar
java.lang.Object resultado=refProcesadorReglas.ejecutarFuncion("calculoRenta0",new java.lang.Object[]{param_nombreCalculo,param_metodoCalculo});

//El tipo de retorno es un booleano
valorBooleano=Boolean.valueOf((String)resultado);
return valorBooleano;
}

return true;
}
 catch(Exception e) 
		 { 
			mostrarError("regla8132",e); 
		} 
	return false;
}

public boolean regla9000() {
		 try{
boolean resultado;
// A null from accionT fails when unboxed into the primitive, and the rule returns false.
if (true)
{
//Obtencion del valor de los parametros
String linea=refMotor.obtenerPartidaString("TIPOC");

//Accion a ejecutar
resultado=((java.lang.Boolean)refProcesadorReglas.ejecutarFuncion("accionT",new java.lang.Object[]{linea}));
 }
else
resultado=true;
return resultado;
}
 catch(Exception e) 
		 { 
			mostrarError("regla9000",e); 
		} 
	return false;
}

public boolean regla9002() {
		 try{
		//Valores a los que se asigna otro valor
		String valor;
		String Propiedades;
		java.lang.Boolean valorFalso;
		java.lang.Boolean valorIgual0;
		Propiedades="TIPO";
valorFalso=false;
valorIgual0=true;
valor=null;

// Example: IT2B 100, IA2B 0, GAN2G 0, PER2G -150 gives -50, which is not above zero, so TIPO keeps
// its value and setst receives true. A positive sum gives setst false and clears TIPO to "". Any
// empty addend throws and the rule returns false.
if(((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion((java.lang.Double)com.selbezo.ProcesadorReglas.Operaciones.realizarSumaDobles((java.lang.Double)com.selbezo.ProcesadorReglas.Operaciones.realizarSumaDobles((java.lang.Double)com.selbezo.ProcesadorReglas.Operaciones.realizarSumaDobles(java.lang.Double.valueOf(refMotor.obtenerPartidaString("IT2B")),java.lang.Double.valueOf(refMotor.obtenerPartidaString("IA2B")),2),java.lang.Double.valueOf(refMotor.obtenerPartidaString("GAN2G")),2),java.lang.Double.valueOf(refMotor.obtenerPartidaString("PER2G")),2),java.lang.Double.valueOf(0.0),"G",2)).booleanValue())
{
//Attr de elem
refProcesadorReglas.ejecutarFuncion("setst",new java.lang.Object[]{Propiedades,valorFalso});
valor="";
}
else
{
	//Attr de elem
refProcesadorReglas.ejecutarFuncion("setst",new java.lang.Object[]{Propiedades,valorIgual0});
	
			}
boolean resultado=true;

if (valor!=null)
{
	//Escritura del campo afectado por la regla
resultado=refMotor.establecerPartida("TIPO",valor);
}
return resultado;
}
 catch(Exception e) 
		 { 
			mostrarError("regla9002",e); 
		} 
	return false;
}

public boolean regla9004() {
		 try{
		//Valores a los que se asigna otro valor
		String valor;
		String Propiedades;
		java.lang.Boolean valorFalso;
		java.lang.Boolean valorIgual0;
		Propiedades="CLAVE1";
valorIgual0=true;
valorFalso=false;
valor=null;

// Only "true" in any case counts. "1", "S" or "" take the else branch and clear CLAVE1.
if(Boolean.valueOf(refMotor.obtenerPartidaString("RB6")))
{
//Attr de elem
refProcesadorReglas.ejecutarFuncion("setst",new java.lang.Object[]{Propiedades,valorIgual0});
}
else
{
	//Attr de elem
refProcesadorReglas.ejecutarFuncion("setst",new java.lang.Object[]{Propiedades,valorFalso});
valor="";
}
boolean resultado=true;

if (valor!=null)
{
	//Escritura del campo afectado por la regla
resultado=refMotor.establecerPartida("CLAVE1",valor);
}
return resultado;
}
 catch(Exception e) 
		 { 
			mostrarError("regla9004",e); 
		} 
	return false;
}

public boolean regla9005() {
		 try{
		//Valores a los que se asigna otro valor
		String valor;
		String Propiedades;
		java.lang.Boolean valorFalso;
		java.lang.Boolean valorIgual0;
		Propiedades="CLAVE2";
valorIgual0=true;
valorFalso=false;
valor=null;

// Same pattern as regla9004, driven by RB1 and writing CLAVE2.
if(Boolean.valueOf(refMotor.obtenerPartidaString("RB1")))
{
//Attr de elem
refProcesadorReglas.ejecutarFuncion("setst",new java.lang.Object[]{Propiedades,valorIgual0});
}
else
{
	//Attr de elem
refProcesadorReglas.ejecutarFuncion("setst",new java.lang.Object[]{Propiedades,valorFalso});
valor="";
}
boolean resultado=true;

if (valor!=null)
{
	//Escritura del campo afectado por la regla
resultado=refMotor.establecerPartida("CLAVE2",valor);
}
return resultado;
}
 catch(Exception e) 
		 { 
			mostrarError("regla9005",e); 
		} 
	return false;
}

public boolean regla9006() {
		 try{
		//Valores a los que se asigna otro valor
		java.lang.Boolean valor;
		String Propiedades;
		java.lang.Boolean valorFalso;
		java.lang.Boolean valorIgual0;
		Propiedades="COT";
valorIgual0=true;
valorFalso=false;
valor=null;

if(Boolean.valueOf(refMotor.obtenerPartidaString("RB2")))
{
//Attr de elem
refProcesadorReglas.ejecutarFuncion("setst",new java.lang.Object[]{Propiedades,valorIgual0});
}
else
{
	//Attr de elem
refProcesadorReglas.ejecutarFuncion("setst",new java.lang.Object[]{Propiedades,valorFalso});
// COT is written as the Boolean false, whereas CLAVE1 and CLAVE2 are written as "".
valor=false;
}
boolean resultado=true;

if (valor!=null)
{
	//Escritura del campo afectado por la regla
resultado=refMotor.establecerPartida("COT",valor);
}
return resultado;
}
 catch(Exception e) 
		 { 
			mostrarError("regla9006",e); 
		} 
	return false;
}

}
