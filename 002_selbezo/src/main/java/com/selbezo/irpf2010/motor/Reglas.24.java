package com.selbezo.irpf2010.motor;

import com.selbezo.ProcesadorReglas.Operaciones;
import com.selbezo.ProcesadorReglas.ReglasEnCodigo.IReglas;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IValidador;

/**
 * Each rule returns true to let processing go on and false when a write fails. Any exception,
 * including a failed number parse or a null engine, is passed to mostrarError and turns into
 * false.
 */
public class Reglas implements IReglas {
	
	/**
	 * Both references start as null, and every rule uses them without a check. They must be set
	 * before any rule runs, or each rule ends in the catch and returns false.
	 */
	private IMotor refMotor = null;
	private IValidador refProcesadorReglas = null;
	/**
	 * Verificar que el IMP13VA15 es un NIF correcto.
	 */
    public boolean regla16696() {
    	try {String NIF="IMP13VA15";
    	  String Valor=refMotor.obtenerPartidaString(NIF);
    	  String Ajustado=(String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[]{Valor});
    	  // The short-circuit OR calls "error" only when the left side is false: the field is not
    	  // empty and either the type check on the adjusted value or esNIFBueno on the raw value
    	  // fails. The rule then returns whatever "error" returns. An empty field passes without
    	  // an error, though ajustaNIF has already run on it.
    	  String Msg="WIN004",Tipo="E",CodPag="";boolean r;r=!((!(refMotor.obtenerPartidaString("IMP13VA15").equals("")))&&((!((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif",new Object[]{Ajustado}),new Double(1),"H",2))||!((Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno",new Object[]{Valor})))))||((Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{Msg,Tipo,CodPag}));return r;
    	}catch (Exception ex) {
      // mensajes de error
      String nombre="regla16696";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Verificar que el IMP23VA15 es un NIF correcto.
	 */
    public boolean regla16697() {
    	try {String NIF="IMP23VA15";
    	  String Valor=refMotor.obtenerPartidaString(NIF);
    	  String Ajustado=(String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[]{Valor});
    	  String Msg="WIN004",Tipo="E",CodPag="";boolean r;r=!((!(refMotor.obtenerPartidaString("IMP23VA15").equals("")))&&((!((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif",new Object[]{Ajustado}),new Double(1),"H",2))||!((Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno",new Object[]{Valor})))))||((Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{Msg,Tipo,CodPag}));return r;
    	}catch (Exception ex) {
      // mensajes de error
      String nombre="regla16697";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Verificar que el IMP33VA15 es un NIF correcto.
	 */
    public boolean regla16698() {
    	try {String NIF="IMP33VA15";
    	  String Valor=refMotor.obtenerPartidaString(NIF);
    	  String Ajustado=(String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[]{Valor});
    	  String Msg="WIN004",Tipo="E",CodPag="";boolean r;r=!((!(refMotor.obtenerPartidaString("IMP33VA15").equals("")))&&((!((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif",new Object[]{Ajustado}),new Double(1),"H",2))||!((Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno",new Object[]{Valor})))))||((Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{Msg,Tipo,CodPag}));return r;
    	}catch (Exception ex) {
      // mensajes de error
      String nombre="regla16698";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Ajustar a mayusculas y sin guiones y espacios en medio del NIF.
	 */
    public boolean regla16699() {
    	try {String Partida=null;String NIF="IMP13VA15";
    	  String Valor=refMotor.obtenerPartidaString(NIF);
    	  // Only a non-empty value is rewritten. If ajustaNIF returns null, the field is left as
    	  // it was and the rule still returns true.
    	  if(!(refMotor.obtenerPartidaString("IMP13VA15").equals(""))){boolean r=true;
    	  Valor=(String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[]{Valor});
    	  if(Valor!=null)r= refMotor.establecerPartida(NIF,Valor);
    	  return r;}else{
    	 
    	  return true;}}catch (Exception ex) {

      // mensajes de error
      String nombre="regla16699";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Ajustar a mayusculas y sin guiones y espacios en medio del NIF.
	 */
    public boolean regla16700() {
    	try {String Partida=null;String NIF="IMP23VA15";
    	  String Valor=refMotor.obtenerPartidaString(NIF);
    	  if(!(refMotor.obtenerPartidaString("IMP23VA15").equals(""))){boolean r=true;
    	  Valor=(String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[]{Valor});
    	  if(Valor!=null)r= refMotor.establecerPartida(NIF,Valor);
    	  return r;}else{
    	 
    	  return true;}}catch (Exception ex) {

      // mensajes de error
      String nombre="regla16700";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Ajustar a mayusculas y sin guiones y espacios en medio del NIF.
	 */
    public boolean regla16701() {
    	try {String Partida=null;String NIF="IMP33VA15";
    	  String Valor=refMotor.obtenerPartidaString(NIF);
    	  if(!(refMotor.obtenerPartidaString("IMP33VA15").equals(""))){boolean r=true;
    	  Valor=(String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[]{Valor});
    	  if(Valor!=null)r= refMotor.establecerPartida(NIF,Valor);
    	  return r;}else{
    	 
    	  return true;}}catch (Exception ex) {

      // mensajes de error
      String nombre="regla16701";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Poner a 0 el valor de las partidas
	 */
    public boolean regla16710() {
    	try {
    	  String Partidas="VAL1VA22;VAL2VA22";
    	  Double val=null;
    	  Boolean st=new Boolean(true),nst=new Boolean(false);
    	  // When CLVA22 has a value, val stays null, so nothing is written and the rule returns
    	  // true.
    	  if(!(refMotor.obtenerPartidaString("CLVA22").equals(""))) refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,st});else{
    	  // The fields are zeroed in list order. The first write that fails stops the loop and
    	  // returns false, and the later fields keep their old values.
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,nst});val=new Double(0);}if(val!=null){boolean r=true;String[] cad=Partidas.split(";");;for(int i=0;i< cad.length;i++){r=(r)&&(refMotor.establecerPartida(cad[i],val));
    	if(!r)return r;}return r;}else return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla16710";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Poner a 0 el valor de las partidas
	 */
    public boolean regla16715() {
    	try {String Partidas="NUMEROM8";
    	  
    	  Integer val=null;
    	  Boolean st=new Boolean(true),nst=new Boolean(false);
    	  // If CASADO is "true", PH18 is never parsed. Otherwise Integer.valueOf throws on an
    	  // empty or non-numeric PH18, and the rule returns false. Boolean.valueOf counts only
    	  // "true", in any case, as true. The second branch also needs calculoRenta0 to return
    	  // exactly the string "true".
    	  if(((Boolean.valueOf(refMotor.obtenerPartidaString("CASADO")).booleanValue()||((Boolean)Operaciones.evaluarOperacion(Integer.valueOf((String)refMotor.obtenerPartidaString("PH18")),new Double(1),"=",2)))&&(refMotor.obtenerPartidaString("DECFAL").equals("")))||(Boolean.valueOf(refMotor.obtenerPartidaString("INDV")).booleanValue()&&(refMotor.obtenerPartidaString("DECFAL").equals(""))&&((String)refProcesadorReglas.ejecutarFuncion("calculoRenta0",new Object[]{"ValidacionesAnxB3","dameHijosM8"})).equals("true"))){
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,st});}else{
    	  // NUMEROM8 is written as the Integer 0, not as a Double.
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,nst});val=new Integer(0);}if(val!=null){boolean r=true;
    	  r=(r)&&(refMotor.establecerPartida(Partidas,val));return r;}else return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla16715";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Resto de casos.
	 */
    public boolean regla17270() {
    	try {String Partidas="VARRC";
    	  
    	  String val=null;
    	  Boolean st=new Boolean(true),nst=new Boolean(false);
    	  // Only VARCL "1" or "2" keeps VARRC. Any other value, including empty, clears VARRC to
    	  // "".
    	  if(((refMotor.obtenerPartidaString("VARCL").equals("1"))||(refMotor.obtenerPartidaString("VARCL").equals("2")))){
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,st});}else{
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,nst});val=new String("");}if(val!=null){boolean r=true;
    	  r=(r)&&(refMotor.establecerPartida(Partidas,val));return r;}else return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla17270";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Comprobar errores
	 */
    public boolean regla17271() {
    	try {String Partidas=null;
    	  String Msg="100P122",Tipo="E",CodPag="";
    	  String val=null;
    	  // VARRC is reported and cleared only when VARCL is "3" or "4" and VARRC holds a value.
    	  if(((refMotor.obtenerPartidaString("VARCL").equals("3"))||(refMotor.obtenerPartidaString("VARCL").equals("4")))&&(!(refMotor.obtenerPartidaString("VARRC").equals("")))){
    	  // The result of "error" is not used. The rule returns the result of clearing VARRC.
    	  Boolean r=((Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{Msg,Tipo,CodPag})).booleanValue();val=new String("");}if(val!=null){boolean r=true;
    	  r=(r)&&(refMotor.establecerPartida("VARRC",val));return r;}else return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla17271";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Es titular.
	 */
    public boolean regla17290() {
    	try {String Partidas="VALDIR";
    	  Boolean val=null;
    	  // Here st is false and nst is true, the reverse of most other rules in this class.
    	  Boolean st=new Boolean(false),nst=new Boolean(true);
    	  // When VALOBJ is "true", VALDIR is forced to false. Together with regla17295, the two
    	  // flags cannot both remain true. If both are true, the rule that runs first keeps the
    	  // other one: running this rule first keeps VALOBJ.
    	  if(!(Boolean.valueOf(refMotor.obtenerPartidaString("VALOBJ")).booleanValue())){
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,nst});}else{
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,st});
    	  val=new Boolean(false);}if(val!=null){boolean r=true;
    	  r=(r)&&(refMotor.establecerPartida(Partidas,val));return r;}else return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla17290";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * No es Titular.
	 */
    public boolean regla17295() {
    	try {String Partidas="VALOBJ";
    	  Boolean val=null;
    	  Boolean st=new Boolean(false),nst=new Boolean(true);
    	  // When VALDIR is "true", VALOBJ is forced to false. This mirrors regla17290.
    	  if(Boolean.valueOf(refMotor.obtenerPartidaString("VALDIR")).booleanValue()){
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,st});val=new Boolean(false);}else{
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,nst});}if(val!=null){boolean r=true;
    	  r=(r)&&(refMotor.establecerPartida(Partidas,val));return r;}else return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla17295";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * limpiar falta de datos.
	 */
    public boolean regla17400() {
    	try {String Partidas="F2EA;F2EB;F2EC;F2EE;F2EG;F2ED";
    	  
    	  Boolean st=new Boolean(true);
    	  // This rule only sets the flag to true, and only when both F2PIMP and F2EN have values.
    	  // The opposite case is handled by regla17410.
    	  if((!(refMotor.obtenerPartidaString("F2PIMP").equals(""))&&!(refMotor.obtenerPartidaString("F2EN").equals("")))){
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,st});}return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla17400";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Si falta alguno de los datos, poner a 0 las partidas.
	 */
    public boolean regla17410() {
    	try {String Partidas="F2EA;F2EB;F2EC;F2EE;F2EG;F2ED";
    	  Double val=null;
    	  Boolean nst=new Boolean(false);
    	  // If either F2PIMP or F2EN is empty, all six F2 fields get setst false and 0.0. The
    	  // first failed write stops the loop.
    	  if((!(refMotor.obtenerPartidaString("F2PIMP").equals(""))&&!(refMotor.obtenerPartidaString("F2EN").equals("")))){
    	  return true;}else{
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,nst});
    	  val=new Double(0);}if(val!=null){boolean r=true;String[] cad=Partidas.split(";");;for(int i=0;i< cad.length;i++){r=(r)&&(refMotor.establecerPartida(cad[i],val));
    	if(!r)return r;}return r;}else return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla17410";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Poner el NIF del titular.
	 */
    public boolean regla17420() {
    	try {String Partida=null;
    	  
    	  String val=null;
    	  // F2ET is filled only when both fields have values. A null from ponTitular leaves F2ET
    	  // unchanged and returns true.
    	  if((!(refMotor.obtenerPartidaString("F2PIMP").equals(""))&&!(refMotor.obtenerPartidaString("F2EN").equals("")))){
    	  val=(String)refProcesadorReglas.ejecutarFuncion("ponTitular",new Object[]{});}else{
    	 
    	  return true;}if(val!=null){boolean r=true;
    	  r=(r)&&(refMotor.establecerPartida("F2ET",val));return r;}else return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla17420";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Borrar el anexo F2 si falta alguno de los datos.
	 */
    public boolean regla17421() {
    	try {
    	  // Boolean.valueOf on the returned string gives true only for "true", in any case. Any
    	  // other result, including null, makes the rule return false.
    	  if((refMotor.obtenerPartidaString("F2EN").equals("")||refMotor.obtenerPartidaString("F2PIMP").equals(""))) return Boolean.valueOf( (String)refProcesadorReglas.ejecutarFuncion("calculoRenta0",new Object[]{"ValidacionesF","borrarF2"}));
    	   else return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla17421";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Poner el NIF del titular.
	 */
    public boolean regla17550() {
    	try {String Partida=null;
    	  
    	  String val=null;
    	  // This sets F3ET when at least one of F3ED or F3CLA has a value. The F2 rules need both.
    	  // With only one present, regla17551 still deletes the annex.
    	  if(!((refMotor.obtenerPartidaString("F3ED").equals("")&&refMotor.obtenerPartidaString("F3CLA").equals("")))){
    	  val=(String)refProcesadorReglas.ejecutarFuncion("ponTitular",new Object[]{});}else{
    	 
    	  return true;}if(val!=null){boolean r=true;
    	  r=(r)&&(refMotor.establecerPartida("F3ET",val));return r;}else return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla17550";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Borrar el anexo F3 si falta alguno de los datos.
	 */
    public boolean regla17551() {
    	try {
    	  if((refMotor.obtenerPartidaString("F3ED").equals("")||refMotor.obtenerPartidaString("F3CLA").equals(""))) return Boolean.valueOf( (String)refProcesadorReglas.ejecutarFuncion("calculoRenta0",new Object[]{"ValidacionesF","borrarF3"}));
    	   else return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla17551";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Activar o desactivar F3EA segun haya datos.
	 */
    public boolean regla17560() {
    	try {String Partidas="F3EA";
    	  
    	  Boolean st=new Boolean(true),nst=new Boolean(false);
    	  // Both F3ED and F3CLA must be non-empty to turn the flag on. Every other case turns it
    	  // off.
    	  if((!(refMotor.obtenerPartidaString("F3ED").equals(""))&&!(refMotor.obtenerPartidaString("F3CLA").equals("")))){
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,st});}else{
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,nst});}return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla17560";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Sumar las partidas F3EA en T255.
	 */
    public boolean regla17600() {
    	try {String Partidas="T255";
    	  Double val=null;
    	  
    	  String dato="F3EA";
    	  String Ids="FRETrFisInt/Dato";
    	  // Both branches make the same call, so the result does not depend on this comparison.
    	  // Parsing F3EA still throws on an empty or non-numeric value, which ends the rule with
    	  // false before anything is summed.
    	  if((Boolean)Operaciones.evaluarOperacion(new Double(refMotor.obtenerPartidaString(dato)),new Double(0),"!",2)){
    	  val=(Double)refProcesadorReglas.ejecutarFuncion("sumaPartidas",new Object[]{dato,Ids});}else{
    	  val=(Double)refProcesadorReglas.ejecutarFuncion("sumaPartidas",new Object[]{dato,Ids});}if(val!=null){boolean r=true;
    	  r=(r)&&(refMotor.establecerPartida(Partidas,val));return r;}else return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla17600";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Sumar las partidas F5EA en T275.
	 */
    public boolean regla17700() {
    	try {String Partidas="T275";
    	  Double val=null;
    	  
    	  String dato="F5EA";
    	  String Ids="FREParFiscal/Dato";
    	  // Same pattern as regla17600: both branches are identical, and F5EA must parse as a
    	  // number or the rule returns false.
    	  if((Boolean)Operaciones.evaluarOperacion(new Double(refMotor.obtenerPartidaString(dato)),new Double(0),"!",2)){
    	  val=(Double)refProcesadorReglas.ejecutarFuncion("sumaPartidas",new Object[]{dato,Ids});}else{
    	  val=(Double)refProcesadorReglas.ejecutarFuncion("sumaPartidas",new Object[]{dato,Ids});}if(val!=null){boolean r=true;
    	  r=(r)&&(refMotor.establecerPartida(Partidas,val));return r;}else return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla17700";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Cuando no es menor o es mas de 2 hijos.
	 */
    public boolean regla18113() {
    	try {String Partidas="DPMG_H1;BORR_H1;BORRDAT_H1";
    	  
    	  Boolean val=null;
    	  Boolean st=new Boolean(true),nst=new Boolean(false);
    	  // HIJREN "1" or "2" keeps the first child's fields. Any other value, including empty,
    	  // turns them off and writes false to each.
    	  if(((refMotor.obtenerPartidaString("HIJREN").equals("1"))||(refMotor.obtenerPartidaString("HIJREN").equals("2")))){
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,st});}else{
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,nst});val=new Boolean(false);}if(val!=null){boolean r=true;String[] cad=Partidas.split(";");;for(int i=0;i< cad.length;i++){r=(r)&&(refMotor.establecerPartida(cad[i],val));
    	if(!r)return r;}return r;}else return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla18113";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Cuando mas de 1 hijo.
	 */
    public boolean regla18114() {
    	try {String Partidas="DPMG_H2;BORR_H2;BORRDAT_H2";
    	  
    	  Boolean val=null;
    	  Boolean st=new Boolean(true),nst=new Boolean(false);
    	  // Only HIJREN "2" keeps the second child's fields, so "1" turns them off.
    	  if(refMotor.obtenerPartidaString("HIJREN").equals("2")){
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,st});}else{
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,nst});val=new Boolean(false);}if(val!=null){boolean r=true;String[] cad=Partidas.split(";");;for(int i=0;i< cad.length;i++){r=(r)&&(refMotor.establecerPartida(cad[i],val));
    	if(!r)return r;}return r;}else return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla18114";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Cuando no es menor o es mas de 2 hijos.
	 */
    public boolean regla18115() {
    	try {String Partidas="DPTAD_H1;MOVIL_H1";
    	  
    	  String val=null;
    	  Boolean st=new Boolean(true),nst=new Boolean(false);
    	  // This uses the same HIJREN test as regla18113, but these fields are cleared to ""
    	  // instead of false.
    	  if(((refMotor.obtenerPartidaString("HIJREN").equals("1"))||(refMotor.obtenerPartidaString("HIJREN").equals("2")))){
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,st});}else{
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,nst});val=new String("");}if(val!=null){boolean r=true;String[] cad=Partidas.split(";");;for(int i=0;i< cad.length;i++){r=(r)&&(refMotor.establecerPartida(cad[i],val));
    	if(!r)return r;}return r;}else return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla18115";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Cuando mas de 1 hijo.
	 */
    public boolean regla18116() {
    	try {String Partidas="DPTAD_H2;MOVIL_H2";
    	  
    	  String val=null;
    	  Boolean st=new Boolean(true),nst=new Boolean(false);
    	  if(refMotor.obtenerPartidaString("HIJREN").equals("2")){
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,st});}else{
    	  refProcesadorReglas.ejecutarFuncion("setst",new Object[]{Partidas,nst});val=new String("");}if(val!=null){boolean r=true;String[] cad=Partidas.split(";");;for(int i=0;i< cad.length;i++){r=(r)&&(refMotor.establecerPartida(cad[i],val));
    	if(!r)return r;}return r;}else return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla18116";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Limpiar IAE, clave y descripcion.
	 */
    public boolean regla18117() {
    	try {String Partidas="IAE;CLAVE;DESCRIPCION";
    	  
    	  
    	  String val=null;
    	  // The three fields are cleared only when TACT has a value. An empty TACT leaves them
    	  // untouched.
    	  if((!(refMotor.obtenerPartidaString("TACT").equals("")))){
    	  val=new String("");}else{
    	 
    	  return true;}if(val!=null){boolean r=true;String[] cad=Partidas.split(";");;for(int i=0;i< cad.length;i++){r=(r)&&(refMotor.establecerPartida(cad[i],val));
    	if(!r)return r;}return r;}else return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla18117";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Suma de todas las partidas.
	 */
    public boolean regla18118() {
    	// The condition is always true, so the sum always runs.
    	try {boolean r=true;r=!((!true));;if(r){;
    	  Double val=null;
    	  // Every field from B11 to B17 must parse as a number. One empty value throws, and then
    	  // B1II is not written and the rule returns false.
    	  Double a1=new Double(refMotor.obtenerPartidaString("B11"));
    	  Double a2=new Double(refMotor.obtenerPartidaString("B12"));
    	  // This is a running total in field order. For example, B11 = 100.00, B12 = 20.50 and B13
    	  // to B17 = 0 give B1II = 120.50.
    	  Double b=Operaciones.realizarSumaDobles(a1,a2,2);
    	  a1=b;
    	  a2=new Double(refMotor.obtenerPartidaString("B13"));
    	  b=Operaciones.realizarSumaDobles(a1,a2,2);
    	  a1=b;
    	  a2=new Double(refMotor.obtenerPartidaString("B14"));
    	  b=Operaciones.realizarSumaDobles(a1,a2,2);
    	  a1=b;
    	  a2=new Double(refMotor.obtenerPartidaString("B15"));
    	  b=Operaciones.realizarSumaDobles(a1,a2,2);
    	  a1=b;
    	  a2=new Double(refMotor.obtenerPartidaString("B16"));
    	  b=Operaciones.realizarSumaDobles(a1,a2,2);
    	  a1=b;
    	  a2=new Double(refMotor.obtenerPartidaString("B17"));
    	  b=Operaciones.realizarSumaDobles(a1,a2,2);
    	  val=b;if(val!=null){boolean r1=true;
    	  r1=(r1)&&(refMotor.establecerPartida("B1II",val));return r1;}else return true;};return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla18118";
      mostrarError(nombre,ex);}
      	return false;}


    /**
	 * Resta de partidas
	 */
    public boolean regla18119() {
    	try {boolean r=true;r=!((!true));;if(r){;
    	  Double val=null;
    	  // This reads B1II as stored, so regla18118 must run first for a current total. For
    	  // example, B1II = 120.50 and B1GD = 20.50 give B1RN = 100.00.
    	  Double a1=new Double(refMotor.obtenerPartidaString("B1II"));
    	  Double a2=new Double(refMotor.obtenerPartidaString("B1GD"));
    	  Double b=Operaciones.realizarRestaDobles(a1,a2,2);
    	  val=b;if(val!=null){boolean r1=true;
    	  r1=(r1)&&(refMotor.establecerPartida("B1RN",val));return r1;}else return true;}; return true;}catch (Exception ex) {

      // mensajes de error
      String nombre="regla18119";
      mostrarError(nombre,ex);}
      	return false;}

}
