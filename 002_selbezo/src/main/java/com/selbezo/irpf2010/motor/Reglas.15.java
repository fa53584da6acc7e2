package com.selbezo.irpf2010.motor;

import com.selbezo.ProcesadorReglas.Operaciones;
import com.selbezo.ProcesadorReglas.ReglasEnCodigo.IReglas;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IValidador;

/**
 * Rules for the calculation engine. Every rule reads entries through refMotor and acts through
 * refProcesadorReglas. A rule returns true when it finishes. Any exception is passed to
 * mostrarError and makes the rule return false; this includes a NumberFormatException from
 * Double.valueOf on an empty or non-numeric entry. Rules that act only under a condition leave
 * their target as it was when the condition fails.
 */
public class Reglas implements IReglas {

  /**
   * Both references start as null. A rule run while either is still null ends in its catch block
   * and returns false.
   */
  private IMotor refMotor = null;
  private IValidador refProcesadorReglas = null;

  /**
   * Sets VRBE2 to false only when TIP2 is "1". With any other TIP2 the rule returns without
   * touching VRBE2. regla13285 and regla13295 also write VRBE2.
   */
  public boolean regla13283(){
    try{

      String idcalculo = "VRBE2";
      Boolean valor = false;

      if(!refMotor.obtenerPartidaString("TIP2").equals("1")){
        return true;
      }

      refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor });

      return true;

    } catch(Exception ex) {
        mostrarError("regla13283",ex);
        return false;
    }

  }

  /**
   * Sets VRBG2 to true when TIP2 is "1" or "2". Nothing here sets it to false; regla13294 writes
   * VRBG2 in both directions.
   */
  public boolean regla13284(){
    try{

      String idcalculo = "VRBG2";
      Boolean valor = true;

      Boolean condicion;

      condicion = (refMotor.obtenerPartidaString("TIP2").equals("1") || refMotor.obtenerPartidaString("TIP2").equals("2"));

      if (!condicion){
        return true;
      }

      refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor });


      return true;

    } catch(Exception ex) {
        mostrarError("regla13284",ex);
        return false;
    }

  }

  /**
   * Sets VRBE2 to true only when TIP2 is "2" and VRBG2 compares equal to zero. Otherwise VRBE2 is
   * left as it was.
   */
  public boolean regla13285(){
    try{

      String idcalculo = "VRBE2";
      Boolean valor = true;

      Boolean condicion;

      // TIP2 is checked first, so VRBG2 is only parsed when TIP2 is "2". With any other TIP2, a
      // non-numeric VRBG2 does not make the rule fail.
      condicion = ((boolean) ((refMotor.obtenerPartidaString("TIP2").equals("2"))) && (boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("VRBG2")),Double.valueOf("0.0"), "=", 2));

      if (!condicion){
        return true;
      }

      refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor });

      return true;

    } catch(Exception ex) {
        mostrarError("regla13285",ex);
        return false;
    }

  }

  /**
   * Same as regla13283 for the third set, using TIP3 and VRBE3.
   */
  public boolean regla13286(){
    try{

      String idcalculo = "VRBE3";
      Boolean valor = false;

      if(!refMotor.obtenerPartidaString("TIP3").equals("1")){
        return true;
      }

      refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor });

      return true;

    } catch(Exception ex) {
        mostrarError("regla13286",ex);
        return false;
    }

  }

  /**
   * Same as regla13284 for the third set, using TIP3 and VRBG3.
   */
  public boolean regla13287(){
    try{

      String idcalculo = "VRBG3";
      Boolean valor = true;

      Boolean condicion;

      condicion = (refMotor.obtenerPartidaString("TIP3").equals("1") || refMotor.obtenerPartidaString("TIP3").equals("2"));

      if (!condicion){
        return true;
      }

      refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor });

      return true;

    } catch(Exception ex) {
        mostrarError("regla13287",ex);
        return false;
    }

  }

  /**
   * Same as regla13285 for the third set. TIP3 is checked before VRBG3 is parsed.
   */
  public boolean regla13288(){
    try{

      String idcalculo = "VRBE3";
      Boolean valor = true;

      Boolean condicion;

      condicion = ((boolean) ((refMotor.obtenerPartidaString("TIP3").equals("2"))) && (boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("VRBG3")),Double.valueOf("0.0"), "=", 2));

      if (!condicion){
        return true;
      }

      refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor });

      return true;

    } catch(Exception ex) {
        mostrarError("regla13288",ex);
        return false;
    }

  }

  /**
   * Always writes VRBG1. It is false when VRBE1 passes the "G" comparison with zero or TIP1 is
   * empty, and true otherwise.
   */
  public boolean regla13292(){
    try{

      String idcalculo = "VRBG1";
      Boolean valor1 = false;
      Boolean valor2 = true;


Boolean condicion;

      // VRBE1 is parsed before TIP1 is looked at, so an empty or non-numeric VRBE1 fails the rule
      // even when TIP1 is empty. When the comparison holds, TIP1 is not read at all.
      condicion = ((boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("VRBE1")),Double.valueOf("0.0"), "G", 2) || refMotor.obtenerPartidaString("TIP1").equals(""));

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13292",ex);
        return false;
    }

  }

  /**
   * Counterpart of regla13292. It writes VRBE1 as true only when VRBG1 equals zero and TIP1 is
   * "2", and false in every other case. It reads VRBG1, the identifier regla13292 writes.
   */
  public boolean regla13293(){
    try{

      String idcalculo = "VRBE1";
      Boolean valor1 = true;
      Boolean valor2 = false;


Boolean condicion;

      // The && does not skip the parse. VRBG1 is parsed first, so a non-numeric VRBG1 fails the
      // rule whatever TIP1 holds.
      condicion = ((boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("VRBG1")),Double.valueOf("0.0"), "=", 2) && refMotor.obtenerPartidaString("TIP1").equals("2"));

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13293",ex);
        return false;
    }

  }

  /**
   * Same as regla13292 for the second set: VRBE2, TIP2 and VRBG2.
   */
  public boolean regla13294(){
    try{

      String idcalculo = "VRBG2";
      Boolean valor1 = false;
      Boolean valor2 = true;


Boolean condicion;

      condicion = ((boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("VRBE2")),Double.valueOf("0.0"), "G", 2) || refMotor.obtenerPartidaString("TIP2").equals(""));

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13294",ex);
        return false;
    }

  }

  /**
   * Same as regla13293 for the second set. It always writes VRBE2, overriding what regla13283 or
   * regla13285 left there.
   */
  public boolean regla13295(){
    try{

      String idcalculo = "VRBE2";
      Boolean valor1 = true;
      Boolean valor2 = false;


Boolean condicion;

      condicion = ((boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("VRBG2")),Double.valueOf("0.0"), "=", 2) && refMotor.obtenerPartidaString("TIP2").equals("2"));

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13295",ex);
        return false;
    }

  }

  /**
   * Same as regla13292 for the third set.
   */
  public boolean regla13296(){
    try{

      String idcalculo = "VRBG3";
      Boolean valor1 = false;
      Boolean valor2 = true;


Boolean condicion;

      condicion = ((boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("VRBE3")),Double.valueOf("0.0"), "G", 2) || refMotor.obtenerPartidaString("TIP3").equals(""));

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13296",ex);
        return false;
    }

  }

  /**
   * Same as regla13293 for the third set.
   */
  public boolean regla13297(){
    try{

      String idcalculo = "VRBE3";
      Boolean valor1 = true;
      Boolean valor2 = false;


Boolean condicion;

      condicion = ((boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("VRBG3")),Double.valueOf("0.0"), "=", 2) && refMotor.obtenerPartidaString("TIP3").equals("2"));

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13297",ex);
        return false;
    }

  }

  /**
   * Rules 13300, 13301 and 13302 form a group over RTEXVRBG1, RAEEXVRBG1 and ORBGEXVRBG1. Each
   * passes the other two to setst: true when its own entry equals zero, false otherwise.
   */
  public boolean regla13300(){
    try{

      // Several identifiers go in one string separated by ';'. setst receives them in a single
      // call with one value for all of them.
      String idcalculo = "RAEEXVRBG1;ORBGEXVRBG1";
      Boolean valor1 = true;
      Boolean valor2 = false;


Boolean condicion;

      condicion = (boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("RTEXVRBG1")),Double.valueOf("0.0"), "=", 2);

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13300",ex);
        return false;
    }

  }

  public boolean regla13301(){
    try{

      String idcalculo = "RTEXVRBG1;ORBGEXVRBG1";
      Boolean valor1 = true;
      Boolean valor2 = false;


Boolean condicion;

      condicion = (boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("RAEEXVRBG1")),Double.valueOf("0.0"), "=", 2);

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13301",ex);
        return false;
    }

  }

  public boolean regla13302(){
    try{

      String idcalculo = "RAEEXVRBG1;RTEXVRBG1";
      Boolean valor1 = true;
      Boolean valor2 = false;


Boolean condicion;


      // Unlike the other two in the group, this rule also needs TIP1 to be "1". With any other
      // TIP1, the pair gets false even when ORBGEXVRBG1 is zero.
      condicion = ((boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("ORBGEXVRBG1")),Double.valueOf("0.0"), "=", 2) && refMotor.obtenerPartidaString("TIP1").equals("1"));

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13302",ex);
        return false;
    }

  }

  /**
   * Rules 13303 and 13304 pair ORBAHVRBE1 and DIVVRBE1. Each passes the other to setst, with true
   * when its own entry is zero.
   */
  public boolean regla13303(){
    try{

      String idcalculo = "ORBAHVRBE1";
      Boolean valor1 = true;
      Boolean valor2 = false;


Boolean condicion;

      condicion = (boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("DIVVRBE1")),Double.valueOf("0.0"), "=", 2);

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13303",ex);
        return false;
    }

  }

  public boolean regla13304(){
    try{

      String idcalculo = "DIVVRBE1";
      Boolean valor1 = true;
      Boolean valor2 = false;


Boolean condicion;

      condicion = (boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("ORBAHVRBE1")),Double.valueOf("0.0"), "=", 2);

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13304",ex);
        return false;
    }

  }

  /**
   * Same group as regla13300 to regla13302, for the second set.
   */
  public boolean regla13305(){
    try{

      String idcalculo = "RAEEXVRBG2;ORBGEXVRBG2";
      Boolean valor1 = true;
      Boolean valor2 = false;


Boolean condicion;

      condicion = (boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("RTEXVRBG2")),Double.valueOf("0.0"), "=", 2);

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13305",ex);
        return false;
    }

  }

  public boolean regla13306(){
    try{

      String idcalculo = "RTEXVRBG2;ORBGEXVRBG2";
      Boolean valor1 = true;
      Boolean valor2 = false;


Boolean condicion;

      condicion = (boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("RAEEXVRBG2")),Double.valueOf("0.0"), "=", 2);

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13306",ex);
        return false;
    }

  }

  public boolean regla13307(){
    try{

      String idcalculo = "RAEEXVRBG2;RTEXVRBG2";
      Boolean valor1 = true;
      Boolean valor2 = false;


Boolean condicion;


      // The extra condition here is TIP2 being "1", as in regla13302.
      condicion = ((boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("ORBGEXVRBG2")),Double.valueOf("0.0"), "=", 2) && refMotor.obtenerPartidaString("TIP2").equals("1"));

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13307",ex);
        return false;
    }

  }

  /**
   * Same pairing as regla13303 and regla13304, for the second set.
   */
  public boolean regla13308(){
    try{

      String idcalculo = "ORBAHVRBE2";
      Boolean valor1 = true;
      Boolean valor2 = false;


Boolean condicion;

      condicion = (boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("DIVVRBE2")),Double.valueOf("0.0"), "=", 2);

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13308",ex);
        return false;
    }

  }

  public boolean regla13309(){
    try{

      String idcalculo = "DIVVRBE2";
      Boolean valor1 = true;
      Boolean valor2 = false;


Boolean condicion;

      condicion = (boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("ORBAHVRBE2")),Double.valueOf("0.0"), "=", 2);

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13309",ex);
        return false;
    }

  }

  /**
   * Same group as regla13300 to regla13302, for the third set.
   */
  public boolean regla13310(){
    try{

      String idcalculo = "RAEEXVRBG3;ORBGEXVRBG3";
      Boolean valor1 = true;
      Boolean valor2 = false;


Boolean condicion;

      condicion = (boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("RTEXVRBG3")),Double.valueOf("0.0"), "=", 2);

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13310",ex);
        return false;
    }

  }

  public boolean regla13311(){
    try{

      String idcalculo = "RTEXVRBG3;ORBGEXVRBG3";
      Boolean valor1 = true;
      Boolean valor2 = false;


Boolean condicion;

      condicion = (boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("RAEEXVRBG3")),Double.valueOf("0.0"), "=", 2);

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13311",ex);
        return false;
    }

  }

  public boolean regla13312(){
    try{

      String idcalculo = "RAEEXVRBG3;RTEXVRBG3";
      Boolean valor1 = true;
      Boolean valor2 = false;


Boolean condicion;


      // The extra condition here is TIP3 being "1", as in regla13302.
      condicion = ((boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("ORBGEXVRBG3")),Double.valueOf("0.0"), "=", 2) && refMotor.obtenerPartidaString("TIP3").equals("1"));

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13312",ex);
        return false;
    }

  }

  /**
   * Same pairing as regla13303 and regla13304, for the third set.
   */
  public boolean regla13313(){
    try{

      String idcalculo = "ORBAHVRBE3";
      Boolean valor1 = true;
      Boolean valor2 = false;


Boolean condicion;

      condicion = (boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("DIVVRBE3")),Double.valueOf("0.0"), "=", 2);

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13313",ex);
        return false;
    }

  }

  public boolean regla13314(){
    try{

      String idcalculo = "DIVVRBE3";
      Boolean valor1 = true;
      Boolean valor2 = false;


Boolean condicion;

      condicion = (boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("ORBAHVRBE3")),Double.valueOf("0.0"), "=", 2);

      if (condicion){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13314",ex);
        return false;
    }

  }

  // FUNCIONES CONFIRMAR

  public boolean regla13321(){
    try{
      
      String clave = "1";
      String mensaje = "100P295";
      Boolean condicion;
      String parametros = "";

      // The (Boolean) cast unboxes the result of avisarCambioTIP, so a null result throws and the
      // rule returns false. Clave "1" goes with the set-1 entries summed below.
      if((Boolean) refProcesadorReglas.ejecutarFuncion("avisarCambioTIP", new Object[] {clave})){
        // Both entries are parsed before they are added, so one non-numeric entry fails the rule
        // before confirmar can be reached.
        condicion = (boolean) Operaciones.evaluarOperacion(Operaciones.realizarSumaDobles(Double.valueOf(refMotor.obtenerPartidaString("RTEXVRBG1")), Double.valueOf(refMotor.obtenerPartidaString("RAEEXVRBG1")), 2),Double.valueOf("0.0"), "G", 2);
        if(condicion){
          // The rule's result is whatever confirmar returns, so false here does not always come
          // from an exception.
          return (boolean) refProcesadorReglas.ejecutarFuncion("confirmar", new Object[] {mensaje, parametros});
        }
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13321",ex);
        return false;
    }

  }
    
  // FUNCIONES CONFIRMAR

  public boolean regla13323(){
    // Same as regla13321, with clave "2" and the set-2 entries. The message and the empty
    // parametros are the same.
    try{
      
      String clave = "2";
      String mensaje = "100P295";
      Boolean condicion;
      String parametros = "";

      if((Boolean) refProcesadorReglas.ejecutarFuncion("avisarCambioTIP", new Object[] {clave})){
        condicion = (boolean) Operaciones.evaluarOperacion(Operaciones.realizarSumaDobles(Double.valueOf(refMotor.obtenerPartidaString("RTEXVRBG2")), Double.valueOf(refMotor.obtenerPartidaString("RAEEXVRBG2")), 2),Double.valueOf("0.0"), "G", 2);
        if(condicion){
          return (boolean) refProcesadorReglas.ejecutarFuncion("confirmar", new Object[] {mensaje, parametros});
        }
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13323",ex);
        return false;
    }

  }

  // FUNCIONES CONFIRMAR

  public boolean regla13325(){
    // Same as regla13321, with clave "3" and the set-3 entries.
    try{
      
      String clave = "3";
      String mensaje = "100P295";
      Boolean condicion;
      String parametros = "";

      if((Boolean) refProcesadorReglas.ejecutarFuncion("avisarCambioTIP", new Object[] {clave})){
        condicion = (boolean) Operaciones.evaluarOperacion(Operaciones.realizarSumaDobles(Double.valueOf(refMotor.obtenerPartidaString("RTEXVRBG3")), Double.valueOf(refMotor.obtenerPartidaString("RAEEXVRBG3")), 2),Double.valueOf("0.0"), "G", 2);
        if(condicion){
          return (boolean) refProcesadorReglas.ejecutarFuncion("confirmar", new Object[] {mensaje, parametros});
        }
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13325",ex);
        return false;
    }

  }

  //ACTIVACION

  public boolean regla13336(){
    try{

      // Twelve identifiers, COTI1T756 to COTI12T756, all receive the same value from one setst
      // call.
      String idcalculo = "COTI1T756;COTI2T756;COTI3T756;COTI4T756;COTI5T756;COTI6T756;COTI7T756;COTI8T756;COTI9T756;COTI10T756;COTI11T756;COTI12T756";
      Boolean valor1 = false;
      Boolean valor2 = true;


      // Boolean.valueOf gives true only for "true" in any letter case. Values such as "1", "S" or
      // null give false, and then the twelve identifiers get true.
      if(Boolean.valueOf(refMotor.obtenerPartidaString("MAYT756"))){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor1 });
      }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[] { idcalculo, valor2 });
      }

      return true;

    } catch(Exception ex) {
        mostrarError("regla13336",ex);
        return false;
    }

  }

}
