package com.selbezo.irpf2010.motor;

import com.selbezo.ProcesadorReglas.Operaciones;
import com.selbezo.ProcesadorReglas.ReglasEnCodigo.IReglas;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IValidador;

/**
 * Rule set run through IReglas. Each public method follows one contract: it returns true when its
 * condition does not hold. When the condition holds, it returns whatever the "error", "confirmar"
 * or "confirmarRCAT" call gives back, or the result of a field write. Any exception inside the try
 * is passed to mostrarError and the rule returns false.
 */
public class Reglas implements IReglas{

	/**
	 * Both references start null. Every rule dereferences them inside its try block, so until they
	 * are assigned, each rule reports a NullPointerException through mostrarError and returns
	 * false.
	 */
	private IMotor		refMotor = null;
	private IValidador refProcesadorReglas = null;

   /* ------------------------------------------------------------------- */
   /* Habilita RFC4DLG salvo si SIT4DLG está vacío o vale 3 o 4; en ese   */
   /* caso lo inhibe y lo vacía.                                          */
   /* ------------------------------------------------------------------- */
   public boolean regla1115() {
         
      try{

         boolean lRetorno = true;
         String campo     = null;
         String valor     = null;

      /* ------------------------------------------------------------------- */
      /* Regla: RFC4DLG
      /* ------------------------------------------------------------------- */ 
         campo     = "RFC4DLG";
         Boolean verdadero = true;
         Boolean falso     = false;

         // Any SIT4DLG value other than "", "3" or "4" enables RFC4DLG. Examples are "1", "2" or
         // any unexpected text. SIT4DLG is read up to three times, so the three reads must return
         // the same value.
         if(refMotor.obtenerPartidaString("SIT4DLG").equals("") || refMotor.obtenerPartidaString("SIT4DLG").equals("3") || refMotor.obtenerPartidaString("SIT4DLG").equals("4")){
            refProcesadorReglas.ejecutarFuncion("setst", new Object[]{ campo, falso} );
            valor = "";
         }else{
            refProcesadorReglas.ejecutarFuncion("setst", new Object[]{ campo, verdadero} );
         }
         lRetorno = true; 
         // valor stays null on the enabling branch, so an enabled RFC4DLG keeps its content. Only
         // an inhibited field is overwritten with "".
         if( valor != null ){
            lRetorno = refMotor.establecerPartida(campo, valor);     
         }
         
         return lRetorno;
      }
      catch (Exception e){
         mostrarError("regla1115", e);
      }
      return false;
   }

   /**
   * Comprueba que los porcentajes PORD1DLG..PORD4DLG y PORC1DLG..PORC4DLG
   * estén entre 0 y 100.
   */
   public boolean regla1117() {
      // Each PORxnDLG value goes through Double.valueOf. An empty or non-numeric field throws
      // NumberFormatException inside the try, so the rule returns false without raising 100R009.
      // The comparisons are joined with ||, so the first out-of-range value stops the remaining
      // parses. Per the condition comment, 0 and 100 themselves pass.
      boolean bRetorno = false;
      try{

         String codigo     = "100R009"; 
         String tipo       = "E";
         String valores    = "";
         boolean lRetorno = false;   

      /* ---------------------------------------------------*/
      /* Regla: 1117
      /* Condiciión de error:                               */
      /* PORD1DLG < 0 or                                    */
      /* PORD1DLG > 100 or                                  */
      /* PORC1DLG < 0 or                                    */
      /* PORC1DLG > 100 or                                  */  
      /* PORD2DLG < 0 or                                    */
      /* PORD2DLG > 100 or                                  */
      /* PORC2DLG < 0 or                                    */
      /* PORC2DLG > 100 or                                  */  
      /* PORD3DLG < 0 or                                    */
      /* PORD3DLG > 100 or                                  */
      /* PORC3DLG < 0 or                                    */
      /* PORC3DLG > 100 or                                  */  
      /* PORD4DLG < 0 or                                    */
      /* PORD4DLG > 100 or                                  */
      /* PORC4DLG < 0 or                                    */
      /* PORC4DLG > 100                                     */  
      /* ---------------------------------------------------*/ 

         boolean fail = ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("PORD1DLG")), Double.valueOf(0.0), "L",  2)).booleanValue() ||
            ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("PORD1DLG")), Double.valueOf(100.0), "G",  2)).booleanValue() ||
            ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("PORC1DLG")), Double.valueOf(0.0), "L",  2)).booleanValue() ||
            ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("PORC1DLG")), Double.valueOf(100.0), "G",  2)).booleanValue() ||
            ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("PORD2DLG")), Double.valueOf(0.0), "L",  2)).booleanValue() ||
            ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("PORD2DLG")), Double.valueOf(100.0), "G",  2)).booleanValue() ||
            ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("PORC2DLG")), Double.valueOf(0.0), "L",  2)).booleanValue() ||
            ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("PORC2DLG")), Double.valueOf(100.0), "G",  2)).booleanValue() ||
            ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("PORD3DLG")), Double.valueOf(0.0), "L",  2)).booleanValue() ||
            ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("PORD3DLG")), Double.valueOf(100.0), "G",  2)).booleanValue() ||
            ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("PORC3DLG")), Double.valueOf(0.0), "L",  2)).booleanValue() ||
            ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("PORC3DLG")), Double.valueOf(100.0), "G",  2)).booleanValue() ||
            ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("PORD4DLG")), Double.valueOf(0.0), "L",  2)).booleanValue() ||
            ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("PORD4DLG")), Double.valueOf(100.0), "G",  2)).booleanValue() ||
            ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("PORC4DLG")), Double.valueOf(0.0), "L",  2)).booleanValue() ||
            ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("PORC4DLG")), Double.valueOf(100.0), "G",  2)).booleanValue();

         if ( fail )
         {
            // valores is empty, so the error names no field. The rule's result is whatever the
            // "error" call returns.
            lRetorno = (Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[] {codigo, tipo, valores} );       
         }
         else
         {
            lRetorno = true;
         }     
         return lRetorno;

      }
      catch (Exception e){
         mostrarError("regla1117", e);
      }  
      return bRetorno;
   }

   /**
   * Comprueba: Avisar consultar reference catastral   ( RCAT )
   */
   public boolean regla1119() {
      boolean bRetorno = false;
      try{

         String dato       = "";
         String codigo     = "100R209"; 
         String campo      = "";
         boolean lRetorno = false;   

      /* ----------------------------------------------*/
      /*   Error: SIT1DLG = 1 and RFC1DLG <> ""        */
      /*   y la referencia catastral no es correcta    */
      /* ----------------------------------------------*/

         dato  = refMotor.obtenerPartidaString("RFC1DLG");
         campo = "RFC1DLG";
         // Because && short-circuits, esCorrRefCat runs only when SIT1DLG is exactly "1" and
         // RFC1DLG is non-empty. "== false" unboxes the returned Boolean. A null return would
         // throw inside the try and make the rule return false.
         boolean fail = ( refMotor.obtenerPartidaString("SIT1DLG").equals("1") && !refMotor.obtenerPartidaString("RFC1DLG").equals("") && 
                                                (Boolean) refProcesadorReglas.ejecutarFuncion("esCorrRefCat", new Object[] {dato} ) == false  ) ? true : false;


         if ( fail )
         {
            // confirmarRCAT gets the field name in campo. The reference value itself goes only to
            // esCorrRefCat.
            lRetorno = (Boolean) refProcesadorReglas.ejecutarFuncion("confirmarRCAT", new Object[] {codigo,campo});   
         }
         else
         {
            lRetorno = true;  
         }

         return lRetorno;
      }
      catch (Exception e){
         mostrarError("regla1119", e);
      }  
      return bRetorno;
   }

   /**
   * Comprueba: Avisar cambios perfil usuario ( Campos: SIT1DLG & RFC1DLG)
   */
   public boolean regla1121() {
      boolean bRetorno = false;
      try{

         String dato       = "";
         String codigo     = "100P122"; 
         String campo      = "";
         boolean lRetorno = false;   

      /* ----------------------------------------------*/
      /*   Campos: SIT1DLG & RFC1DLG                   */
      /* ----------------------------------------------*/

         dato  = "SIT1DLG";
         campo = "RFC1DLG";
         // avisarCambioClave gets the two field names, not their values. The helper reads the
         // fields itself. A null return cannot be unboxed into fail and ends in the catch block.
         boolean fail = (Boolean) refProcesadorReglas.ejecutarFuncion("avisarCambioClave", new Object[] {dato,campo} );

         if ( fail )
         {
            // confirmar gets the SIT field name as its second argument, not the RFC field.
            lRetorno = (Boolean) refProcesadorReglas.ejecutarFuncion("confirmar", new Object[] {codigo,dato} );   
         }
         else
         {
            lRetorno = true;  
         }

         return lRetorno;
      }
      catch (Exception e){
         mostrarError("regla1121", e);
      }  
      return bRetorno;
   }

   /**
   * Comprueba:  Avisar consultar reference catastral   ( RCAT )
   */
   public boolean regla1123() {
      boolean bRetorno = false;
      try{

         String dato       = "";
         String codigo     = "100R209"; 
         String campo      = "";
         boolean lRetorno = false;   

      /* ----------------------------------------------*/
      /*   Error: SIT2DLG = 1 and RFC2DLG <> ""        */
      /*   y la referencia catastral no es correcta    */
      /* ----------------------------------------------*/

         dato  = refMotor.obtenerPartidaString("RFC2DLG");
         campo = "RFC2DLG";
         // Same check as regla1119, applied to SIT2DLG and RFC2DLG. esCorrRefCat is called only
         // for SIT2DLG "1" with a non-empty reference.
         boolean fail = ( refMotor.obtenerPartidaString("SIT2DLG").equals("1") && !refMotor.obtenerPartidaString("RFC2DLG").equals("") && 
                                                (Boolean) refProcesadorReglas.ejecutarFuncion("esCorrRefCat", new Object[] {dato} ) == false  ) ? true : false;


         if ( fail )
         {
            lRetorno = (Boolean) refProcesadorReglas.ejecutarFuncion("confirmarRCAT", new Object[] {codigo,campo});   
         }
         else
         {
            lRetorno = true;  
         }

         return lRetorno;
      }
      catch (Exception e){
         mostrarError("regla1123", e);
      }  
      return bRetorno;
   }

   /**
   * Comprueba:  Avisar cambios perfil usuario ( Campos: SIT2DLG & RFC2DLG)
   */
   public boolean regla1125() {
      boolean bRetorno = false;
      try{

         String dato       = "";
         String codigo     = "100P122"; 
         String campo      = "";
         boolean lRetorno = false;   

      /* ----------------------------------------------*/
      /*   Campos: SIT2DLG & RFC2DLG                   */
      /* ----------------------------------------------*/

         dato  = "SIT2DLG";
         campo = "RFC2DLG";
         // Same check as regla1121, for the SIT2DLG and RFC2DLG pair.
         boolean fail = (Boolean) refProcesadorReglas.ejecutarFuncion("avisarCambioClave", new Object[] {dato,campo} );

         if ( fail )
         {
            lRetorno = (Boolean) refProcesadorReglas.ejecutarFuncion("confirmar", new Object[] {codigo,dato} );   
         }
         else
         {
            lRetorno = true;  
         }

         return lRetorno;
      }
      catch (Exception e){
         mostrarError("regla1125", e);
      }  
      return bRetorno;
   }

   /**
   * Comprueba: Avisar consultar reference catastral   ( RCAT )
   */
   public boolean regla1127() {
      boolean bRetorno = false;
      try{

         String dato       = "";
         String codigo     = "100R209"; 
         String campo      = "";
         boolean lRetorno = false;   

      /* ----------------------------------------------*/
      /*   Error: SIT3DLG = 1 and RFC3DLG <> ""        */
      /*   y la referencia catastral no es correcta    */
      /* ----------------------------------------------*/

         dato  = refMotor.obtenerPartidaString("RFC3DLG");
         campo = "RFC3DLG";
         // Same check as regla1119, for SIT3DLG and RFC3DLG.
         boolean fail = ( refMotor.obtenerPartidaString("SIT3DLG").equals("1") && !refMotor.obtenerPartidaString("RFC3DLG").equals("") && 
                                                (Boolean) refProcesadorReglas.ejecutarFuncion("esCorrRefCat", new Object[] {dato} ) == false  ) ? true : false;


         if ( fail )
         {
            lRetorno = (Boolean) refProcesadorReglas.ejecutarFuncion("confirmarRCAT", new Object[] {codigo,campo});   
         }
         else
         {
            lRetorno = true;  
         }

         return lRetorno;
      }
      catch (Exception e){
         mostrarError("regla1127", e);
      }  
      return bRetorno;
   }

   /**
   * Comprueba:  Avisar cambios perfil usuario ( Campos: SIT3DLG & RFC3DLG)
   */
   public boolean regla1129() {
      boolean bRetorno = false;
      try{

         String dato       = "";
         String codigo     = "100P122"; 
         String campo      = "";
         boolean lRetorno = false;   

      /* ----------------------------------------------*/
      /*   Campos: SIT3DLG & RFC3DLG                   */
      /* ----------------------------------------------*/

         dato  = "SIT3DLG";
         campo = "RFC3DLG";
         // Same check as regla1121, for the SIT3DLG and RFC3DLG pair.
         boolean fail = (Boolean) refProcesadorReglas.ejecutarFuncion("avisarCambioClave", new Object[] {dato,campo} );

         if ( fail )
         {
            lRetorno = (Boolean) refProcesadorReglas.ejecutarFuncion("confirmar", new Object[] {codigo,dato} );   
         }
         else
         {
            lRetorno = true;  
         }

         return lRetorno;
      }
      catch (Exception e){
         mostrarError("regla1129", e);
      }  
      return bRetorno;
   }

   /**
   * Comprueba: Avisar consultar reference catastral   ( RCAT )
   */
   public boolean regla1131() {
      boolean bRetorno = false;
      try{

         String dato       = "";
         String codigo     = "100R209"; 
         String campo      = "";
         boolean lRetorno = false;   

      /* ----------------------------------------------*/
      /*   Error: SIT4DLG = 1 and RFC4DLG <> ""        */
      /*   y la referencia catastral no es correcta    */
      /* ----------------------------------------------*/

         dato  = refMotor.obtenerPartidaString("RFC4DLG");
         campo = "RFC4DLG";
         // Same check as regla1119, for SIT4DLG and RFC4DLG. regla1115 empties RFC4DLG when
         // SIT4DLG is "", "3" or "4", and this check only acts when SIT4DLG is "1".
         boolean fail = ( refMotor.obtenerPartidaString("SIT4DLG").equals("1") && !refMotor.obtenerPartidaString("RFC4DLG").equals("") && 
                                                (Boolean) refProcesadorReglas.ejecutarFuncion("esCorrRefCat", new Object[] {dato} ) == false  ) ? true : false;


         if ( fail )
         {
            lRetorno = (Boolean) refProcesadorReglas.ejecutarFuncion("confirmarRCAT", new Object[] {codigo,campo});   
         }
         else
         {
            lRetorno = true;  
         }

         return lRetorno;
      }
      catch (Exception e){
         mostrarError("regla1131", e);
      }  
      return bRetorno;
   }

   /**
   * Comprueba:  Avisar cambios perfil usuario ( Campos: SIT4DLG & RFC4DLG)
   */
   public boolean regla1133() {
      boolean bRetorno = false;
      try{

         String dato       = "";
         String codigo     = "100P122"; 
         String campo      = "";
         boolean lRetorno = false;   

      /* ----------------------------------------------*/
      /*   Campos: SIT4DLG & RFC4DLG                   */
      /* ----------------------------------------------*/

         dato  = "SIT4DLG";
         campo = "RFC4DLG";
         // Same check as regla1121, for the SIT4DLG and RFC4DLG pair.
         boolean fail = (Boolean) refProcesadorReglas.ejecutarFuncion("avisarCambioClave", new Object[] {dato,campo} );

         if ( fail )
         {
            lRetorno = (Boolean) refProcesadorReglas.ejecutarFuncion("confirmar", new Object[] {codigo,dato} );   
         }
         else
         {
            lRetorno = true;  
         }

         return lRetorno;
      }
      catch (Exception e){
         mostrarError("regla1133", e);
      }  
      return bRetorno;
   }


   /* ------------------------------------------------------------------------------------------- */
   /* Borra el domicilio en España si NAC_D no está marcado.                                      */
   /* ------------------------------------------------------------------------------------------- */
   public boolean regla1150() {
      
      try{
         boolean lRetorno = true;

      /* ------------------------------------------------ */
      /* Regla: NAC_D
      /* ------------------------------------------------ */
         boolean fail = !Boolean.valueOf(refMotor.obtenerPartidaString("NAC_D")).booleanValue();

         // Boolean.valueOf(String) is true only for "true", ignoring case. Any other content,
         // including "", "1" or "S", counts as unmarked and clears the national address. This runs
         // every time the rule fires.
         if (fail == true){
            refProcesadorReglas.ejecutarFuncion("borrarDomicilioNac", new Object[]{});
         }
         else {
            lRetorno = true;
         }
         
         // This rule returns true whenever no exception occurs. The result of borrarDomicilioNac
         // is not checked.
         return lRetorno;
      }
      catch (Exception e){
            mostrarError("regla1150", e);
      }
      return false;
   }

   /* ------------------------------------------------------------------------------------------- */
   /* Borra el domicilio en Extranjero si EXT_D no está marcado.                                  */
   /* ------------------------------------------------------------------------------------------- */
   public boolean regla1151() {
      
      try{

         boolean lRetorno = true;

      /* ------------------------------------------------ */
      /* Regla: EXT_D
      /* ------------------------------------------------ */
         
         boolean fail = !Boolean.valueOf(refMotor.obtenerPartidaString("EXT_D")).booleanValue();
         
         // Same parsing as regla1150: anything but "true" in EXT_D clears the foreign address.
         if (fail == true){
            refProcesadorReglas.ejecutarFuncion("borrarDomicilioExt", new Object[]{});
         }
         else {
            lRetorno = true;
         }
         
         return lRetorno;
         
      }
      catch (Exception e){
           mostrarError("regla1151", e);
      }
      return false;
   }
   
   /*  ------------------------------------------------------------------------------------------- */
   /*  Traslada el valor de CAMBIODOMI_D mediante la función trasladaCambioDomi.                    */
   /*  ------------------------------------------------------------------------------------------- */
   public boolean regla1152() {

      try{

         boolean lRetorno = true;

         /* ------------------------------------------------ */
         /* Regla: CAMBIODOMI_D
         /* ------------------------------------------------ */
         Boolean cambioDomi = Boolean.valueOf(refMotor.obtenerPartidaString("CAMBIODOMI_D")).booleanValue();
         
         // lRetorno is always true here, so trasladaCambioDomi runs on every call. It receives
         // false for any CAMBIODOMI_D content other than "true".
         if (lRetorno == true){
            refProcesadorReglas.ejecutarFuncion("trasladaCambioDomi", new Object[]{cambioDomi});
         }
         return lRetorno;
         
      }
      catch (Exception e){
            mostrarError("regla1152", e);
      }
      return false;
   }

   /* --------------------------------------------------------------------------------------- */
   /* Si se introduce el Teléfono debe ser un valor válido                                    */
   /* --------------------------------------------------------------------------------------- */
   public boolean regla1153() {

      boolean lRetorno = true;

      try{


         /* ------------------------------------------------ */
         /* Regla: ZTELEDLG_D
         /* ------------------------------------------------ */

         String telefono     = refMotor.obtenerPartidaString("ZTELEDLG_D");

      /* Error si no está vacío y no es válido          */
         boolean fail = !refMotor.obtenerPartidaString("ZTELEDLG_D").equals("") &&
                        !(Boolean) refProcesadorReglas.ejecutarFuncion("validaTeleFax", new Object[] {telefono} );                  

         // An empty phone is accepted. validaTeleFax is called only for non-empty content, because
         // && short-circuits.
         if (fail == true){
            // The third argument is the field name, so the error is tied to ZTELEDLG_D. The fax
            // rule reuses the same code 100R253.
            lRetorno = (Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[] { "100R253", "E", "ZTELEDLG_D"});
         }

         

         return lRetorno;
         
      }
      catch (Exception e){
            mostrarError("regla1153", e);
      }
      return false;
   }

   /* --------------------------------------------------------------------------------------- */
   /* Si se introduce el Fax debe ser un valor válido                                         */
   /* --------------------------------------------------------------------------------------- */
   public boolean regla1154() {

      boolean lRetorno = true;

      try{
         
         
         /* ------------------------------------------------ */
         /* Regla: ZFAXDLG_D
         /* ------------------------------------------------ */

         String fax     = refMotor.obtenerPartidaString("ZFAXDLG_D");

         /* Error si no está vacío y no es válido          */
         boolean fail = !refMotor.obtenerPartidaString("ZFAXDLG_D").equals("") &&
                        !(Boolean) refProcesadorReglas.ejecutarFuncion("validaTeleFax", new Object[] {fax} );                  

         // Same rule as regla1153, applied to ZFAXDLG_D. An empty fax passes without calling
         // validaTeleFax.
         if (fail == true){
            lRetorno = (Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[] { "100R253", "E", "ZFAXDLG_D"});
         }

         return lRetorno;
         
      }
      catch (Exception e){
            mostrarError("regla1154", e);
      }
      return false;
   }


   /* ------------------------------------------------------------------------------------------- */
   /* Si se marca COMD1 se inhiben y desmarcan COM1, COMT1 y COME1 */
   /* ------------------------------------------------------------------------------------------- */

   public boolean regla2001() {  
      
      boolean lRetorno	= true;
      Boolean	valor 	= null;
      String 	campos	= null;

      try{

         // One semicolon-separated string is passed whole to setst. The same string is split below
         // for the individual writes, so both steps must use the same list.
         campos						= "COM1;COMT1;COME1"; 	
         // COMD1 counts as marked only when its content parses as "true".
         boolean fail		= Boolean.valueOf(refMotor.obtenerPartidaString("COMD1")).booleanValue();
         Boolean	verdadero 	= true;
         Boolean	falso 		= false;
         
         // Together with regla2010, this keeps COMD1 and the COM1/COMT1/COME1 group from both
         // being marked. Whichever side is marked inhibits and clears the other side.
         if ( fail == true){
            refProcesadorReglas.ejecutarFuncion("setst", new Object[]{ campos, falso} );
            valor = false;
         }else{
            refProcesadorReglas.ejecutarFuncion("setst", new Object[]{ campos, verdadero} );
         }      
         
         lRetorno = true;
         if (valor != null ){
            String[] splits = null; 
            splits = campos.split(";"); 
            for (int i=0; i< splits.length; i++){
               // Writing stops at the first field whose establecerPartida returns false. Fields
               // later in the list keep their previous values.
               lRetorno = lRetorno && refMotor.establecerPartida(splits[i], valor);  
               if (lRetorno == false )
                  break;        
            }
         }
        return lRetorno;      
      }
      catch (Exception e){
         mostrarError("regla2001", e);
      }
      return false;
   }

   /* ------------------------------------------------------------------------------------------- */
   /* Si se marca COMT1, COM1 o COME1 se inhibe y desmarca COMD1 */
   /* ------------------------------------------------------------------------------------------- */
   public boolean regla2010() {

      boolean lRetorno	= true;
      Boolean	valor 	= null;
      String 	campo		= "";         


      try{

         campo = "COMD1";

         // Any one of COMT1, COM1 or COME1 set to "true" is enough to inhibit COMD1.
         boolean fail = Boolean.valueOf(refMotor.obtenerPartidaString("COMT1")).booleanValue() || 
                        Boolean.valueOf(refMotor.obtenerPartidaString("COM1")).booleanValue() ||
                        Boolean.valueOf(refMotor.obtenerPartidaString("COME1")).booleanValue() ;
         Boolean	verdadero 	= true;
         Boolean	falso 		= false;

         if ( fail == true){
            refProcesadorReglas.ejecutarFuncion("setst", new Object[]{ campo, falso} );
            valor = false;
         }else{
            refProcesadorReglas.ejecutarFuncion("setst", new Object[]{ campo, verdadero} );
         }      
         
         lRetorno = true;
         if (valor != null ){
            // COMD1 is written only on the inhibiting branch. When none of the three is marked,
            // COMD1 is re-enabled and keeps its value.
            lRetorno = refMotor.establecerPartida(campo, valor);   
         }

         return lRetorno;      
      }
      catch (Exception e){
         mostrarError("regla2010", e);
      }
      return false;
   }



   /* ------------------------------------------------------------------------------------------- */
   /* Si TIPDB25 = 1 se habilitan IMP1DB25, IMP2DB25, IMP3DB25 e IMP5DB25  */
   /* ------------------------------------------------------------------------------------------- */
   public boolean regla3000() {

      boolean lRetorno = true;

      try{

         String campos = "IMP1DB25;IMP2DB25;IMP3DB25;IMP5DB25";  
         Boolean	verdadero 	= true;


         // This rule only enables fields. Nothing here or in regla3001 inhibits them when TIPDB25
         // changes. Type "1" enables IMP5DB25, while type "2" enables IMP4DB25 instead.
         if ( refMotor.obtenerPartidaString("TIPDB25").equals("1") == true)
         {
            refProcesadorReglas.ejecutarFuncion("setst", new Object[]{ campos, verdadero} );
         }
         return lRetorno;      
      }
      catch (Exception  e){
         mostrarError("regla3000", e);
      }
      return false;
   }

   /* ------------------------------------------------------------------------------------------- */
   /* Si TIPDB25 = 2 se habilitan IMP1DB25, IMP2DB25, IMP3DB25 e IMP4DB25  */
   /* ------------------------------------------------------------------------------------------- */
   public boolean regla3001() {

      boolean lRetorno = true;

      try{

         String 	campos	= "";  
         Boolean	verdadero 	= true;


         // Enables IMP4DB25 rather than IMP5DB25. The other three amounts are shared with type
         // "1".
         if ( refMotor.obtenerPartidaString("TIPDB25").equals("2") == true)
         {
            campos = "IMP1DB25;IMP2DB25;IMP3DB25;IMP4DB25";  
            refProcesadorReglas.ejecutarFuncion("setst", new Object[]{ campos, verdadero} );
         }
         return lRetorno;      
      }
      catch (Exception e){
         mostrarError("regla3001", e);
      }
      return false;
   }

   /* ------------------------------------------------------------------------------------------- */
   /* Error si IMP1DB25 es negativo y TIPDB25 no es 1  */
   /* ------------------------------------------------------------------------------------------- */
   public boolean regla3003() {

      boolean lRetorno = true;

      try{

         String codigo     = "100R324"; 
         String tipo       = "E";
         String valores    = ""; 
         boolean fail = (((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("IMP1DB25")) , Double.valueOf(0.0), "L",  2)).booleanValue() &&
            refMotor.obtenerPartidaString("TIPDB25").equals("1") == false);
            
            // A negative IMP1DB25 is accepted only when TIPDB25 is exactly "1". An empty or
            // non-numeric IMP1DB25 throws in Double.valueOf, so the rule returns false without
            // raising 100R324.
            if ( fail == true)
            {
               lRetorno = (Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[] {codigo, tipo, valores} );
            }

         return lRetorno;      
      }
      catch (Exception e){
         mostrarError("regla3003", e);
      }
      return false;
   }

   /* ------------------------------------------------------------------------------------------- */
   /* Pide confirmación si TIPDB25 está vacío  */
   /* ------------------------------------------------------------------------------------------- */
   public boolean regla3008() {

      boolean lRetorno = true;

      try{

         String codigo     = "100P290"; 
         String dato    = "";
         
         boolean fail = refMotor.obtenerPartidaString("TIPDB25").equals("") == true;
         
            if ( fail )
            {
               // dato is empty, so the confirmation names no field.
               lRetorno = (Boolean) refProcesadorReglas.ejecutarFuncion("confirmar", new Object[] {codigo, dato} );
            }

         return lRetorno;      
      }
      catch (Exception  e){
         mostrarError("regla3008", e);
      }
      return false;
   }

   /* ------------------------------------------------------------------------------------------- */
   /* Si TIPDB25 está vacío se inhiben y ponen a 0 los importes IMP1DB25..IMP5DB25  */
   /* ------------------------------------------------------------------------------------------- */
   public boolean regla3009() {

      boolean lRetorno = true;

      try{
         Double	valor 	= null;
         String 	campos	= "IMP1DB25;IMP2DB25;IMP3DB25;IMP4DB25;IMP5DB25";         
         Boolean	falso 		= false;

         // If TIPDB25 has any value, the rule returns at once and leaves the five amounts and
         // their state untouched.
         if ( refMotor.obtenerPartidaString("TIPDB25").equals("") == false)
         {
            return lRetorno;      
         }else{
            refProcesadorReglas.ejecutarFuncion("setst", new Object[]{ campos, falso} );
            // Zero is written as a Double, not as "". All five amounts, IMP1DB25 through IMP5DB25,
            // are reset. The loop stops at the first write that returns false.
            valor = 0.0;
         }      
         
         lRetorno = true;
         if (valor != null ){
            String[] splits = campos.split(";");  
            for (int i=0; i< splits.length; i++){
               lRetorno = lRetorno && refMotor.establecerPartida(splits[i], valor);  
               if (lRetorno == false )
                  break;        
            }
         }
         return lRetorno;
      }
      catch (Exception e){
         mostrarError("regla3009", e);
      }
      return false;
   }

   /* ------------------------------------------------------------------------------------------- */
   /* Si TIPDB25 está vacío se borran los rendimientos de B25  */
   /* ------------------------------------------------------------------------------------------- */
   public boolean regla3010() {

      boolean lRetorno = true;

      try{
         
         String modulo = "CalculosB";
         String metodo = "borrarRendimientos";
         String clase = "B25";

         if ( refMotor.obtenerPartidaString("TIPDB25").equals("") == false)
         {
            return lRetorno;      
         }else{
              // The calculoRenta1 result must be a String. A different type throws
              // ClassCastException into the catch block. A null or any text other than "true",
              // ignoring case, makes the rule return false.
              lRetorno = Boolean.valueOf((String) refProcesadorReglas.ejecutarFuncion("calculoRenta1", new Object[]{ modulo, metodo, clase }) ).booleanValue();            
         }      
         

        return lRetorno;
      }
      catch (Exception e){
         mostrarError("regla3010", e);
      }
      return false;
   }

   /* ------------------------------------------------------------------------------------------- */
   /* Habilita RCDDLG si CLDDLG es 1 o 2; si no, lo inhibe y lo vacía */
   /* ------------------------------------------------------------------------------------------- */

   public boolean regla4000() {  

      boolean lRetorno	= true;
      String   valor 	= null;
      String 	campo	   = "";

      try{

         campo = "RCDDLG";

         // Here fail being true means the field is enabled, the opposite of the naming in other
         // rules. RCDDLG stays enabled only for CLDDLG "1" or "2".
         boolean	fail		= refMotor.obtenerPartidaString("CLDDLG").equals("1") || 
            refMotor.obtenerPartidaString("CLDDLG").equals("2") ;
         Boolean  verdadero 	= true;
         Boolean	falso 		= false;

         if ( fail == true){
            refProcesadorReglas.ejecutarFuncion("setst", new Object[]{ campo, verdadero} );
         }else{
            refProcesadorReglas.ejecutarFuncion("setst", new Object[]{ campo, falso} );
            // "" is written only on the inhibiting branch, so an enabled RCDDLG keeps what the
            // user typed.
            valor = "";
         }      
         
         lRetorno = true;
         if (valor != null ){
               lRetorno = refMotor.establecerPartida(campo, valor);   
         }
         return lRetorno;      
      }
      catch (Exception e){
         mostrarError("regla4000", e);
      }
      return false;
   }

   /**********************************************************************
    * Comprueba el porcentaje PCDDLG frente a 0 y 100
    */

   public boolean regla4001() {  

      boolean lRetorno = true;
      String codigo     = "100R009"; 
      String tipo       = "E";
      String campo		= "";

      try{

         campo			= "PCDDLG";
         // Both comparisons parse PCDDLG with Double.valueOf. An empty or non-numeric value ends
         // in the catch block, and the rule returns false without raising 100R009.
         boolean    fail = ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("PCDDLG")), Double.valueOf(0.0), "M",  2)).booleanValue()  ||
            ((Boolean) Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("PCDDLG")), Double.valueOf(100.0), "G",  2)).booleanValue();

         if ( fail == true)
         {
            // Unlike regla1117, the third argument is the field name, so the error points at
            // PCDDLG.
            lRetorno = (Boolean) refProcesadorReglas.ejecutarFuncion("error", new Object[] {codigo, tipo, campo} );
         }

         return lRetorno;      
      }
      catch (Exception  e){
         mostrarError("regla4001", e);
      }
      return false;
   }

   /**********************************************************************
    * Comprueba: Avisar consultar referencia catastral ( RCDLG )
    */

   public boolean regla4002() { 

      Boolean    lRetorno	= true;

      try{

         String dato       = "";
         String codigo     = "100R209"; 
         String campo      = "RCDLG";

      /* ----------------------------------------------*/
      /*   Error: CLDLG = 1 and RCDLG <> ""            */
      /*   y la referencia catastral no es correcta    */
      /* ----------------------------------------------*/  
         dato  = refMotor.obtenerPartidaString("RCDLG");
         campo = "RCDLG";
         // The reference is checked only when CLDLG is exactly "1". regla4110 also enables RCDLG
         // for "2", and a reference entered under "2" is not checked here.
         boolean fail = ( refMotor.obtenerPartidaString("CLDLG").equals("1") && !refMotor.obtenerPartidaString("RCDLG").equals("") && 
                                                (Boolean) refProcesadorReglas.ejecutarFuncion("esCorrRefCat", new Object[] {dato} ) == false  ) ? true : false;

         
         if ( fail == true)
         {
            // lRetorno is a Boolean. It is unboxed at the return inside the try, so a null from
            // confirmarRCAT ends in the catch block.
            lRetorno = (Boolean) refProcesadorReglas.ejecutarFuncion("confirmarRCAT", new Object[] {codigo, campo} );
         }


         return lRetorno;      
      }
      catch (Exception  e){
         mostrarError("regla4002", e);
      }
      return false;         
   }

   /**********************************************************************
    * Comprueba: Avisar consultar referencia catastral ( RCDDLG )
    */

   public boolean regla4003() {  

      Boolean    lRetorno	= true;

      try{

         String dato       = "";
         String codigo     = "100R209"; 
         String campo      = "RCDDLG";

      /* ----------------------------------------------*/
      /*   Error: CLDDLG = 1 and RCDDLG <> ""          */
      /*   y la referencia catastral no es correcta    */
      /* ----------------------------------------------*/  
         dato  = refMotor.obtenerPartidaString("RCDDLG");
         campo = "RCDDLG";
         // Checked only for CLDDLG "1", although regla4000 also enables RCDDLG for "2".
         boolean fail = ( refMotor.obtenerPartidaString("CLDDLG").equals("1") && !refMotor.obtenerPartidaString("RCDDLG").equals("") && 
                                                (Boolean) refProcesadorReglas.ejecutarFuncion("esCorrRefCat", new Object[] {dato} ) == false  ) ? true : false;
         
         if ( fail == true)
         {
            lRetorno = (Boolean) refProcesadorReglas.ejecutarFuncion("confirmarRCAT", new Object[] {codigo, campo} );
         }


         return lRetorno;      
      }
      catch (Exception  e){
         mostrarError("regla4003", e);
      }
      return false;
   }



   /**
    * Comprueba: Avisar cambios perfil usuario ( Campos: CLDLG & RCDLG)
    */

   public boolean regla4006(){

      boolean lRetorno = false;

      try{

         String dato       = "";
         String codigo     = "100P122"; 
         String campo      = "";

      /* ----------------------------------------------*/
      /*   Campos: CLDLG & RCDLG                       */
      /* ----------------------------------------------*/

         dato  = "CLDLG";
         campo = "RCDLG";

         // Field names are passed here, as in regla1121. The confirmation names CLDLG, not RCDLG.
         boolean fail = (Boolean) refProcesadorReglas.ejecutarFuncion("avisarCambioClave", new Object[]{dato, campo} );

         if ( fail == true ){
            lRetorno = (Boolean) refProcesadorReglas.ejecutarFuncion("confirmar", new Object[] {codigo,dato} );
         }
         else {
            lRetorno = true;
         }

      }
      catch (Exception e){
         mostrarError("regla4006", e);
      }
      // The return sits outside the try. lRetorno starts false, so an exception thrown before it
      // is reassigned yields false.
      return lRetorno;
   }

   /**
    * Comprueba: Avisar cambios perfil usuario ( Campos: CLDDLG & RCDDLG)
    */

   public boolean regla4007(){

      boolean lRetorno = false;

      try{

         String dato       = "";
         String codigo     = "100P122"; 
         String campo      = "";

      /* ----------------------------------------------*/
      /*   Campos: CLDDLG & RCDDLG                     */
      /* ----------------------------------------------*/

         dato  = "CLDDLG";
         campo = "RCDDLG";

         // Same pattern as regla4006, for the CLDDLG and RCDDLG pair.
         boolean fail = (Boolean) refProcesadorReglas.ejecutarFuncion("avisarCambioClave", new Object[]{dato, campo} );

         if ( fail == true ){
            lRetorno = (Boolean) refProcesadorReglas.ejecutarFuncion("confirmar", new Object[] {codigo,dato} );
         }
         else {
            lRetorno = true;
         }

      }
      catch (Exception e){
         mostrarError("regla4007", e);
      }
      return lRetorno;
   }

   /**********************************************************************
    * Habilita RCDLG si CLDLG es 1 o 2; si no, lo inhibe y lo vacía
    */

   public boolean regla4110() {  


      boolean lRetorno = true;
      String 	campo		= "";         
      String 	valor 	= null;

      try{

         campo			= "RCDLG";

         // Mirror of regla4000 for the CLDLG and RCDLG pair. "1" or "2" enables RCDLG, and any
         // other value, including "", inhibits it and clears it.
         boolean	fail		= refMotor.obtenerPartidaString("CLDLG").equals("1") || 
            refMotor.obtenerPartidaString("CLDLG").equals("2");
         Boolean	verdadero 	= true;
         Boolean	falso 		= false;

         if ( fail == true){
            refProcesadorReglas.ejecutarFuncion("setst", new Object[]{ campo, verdadero} );
         }else{
            refProcesadorReglas.ejecutarFuncion("setst", new Object[]{ campo, falso} );
            // The clearing write happens only here, so switching CLDLG away from "1" or "2"
            // discards the reference.
            valor = "";
         }      
         
         lRetorno = true;
         if (valor != null ){
            lRetorno = refMotor.establecerPartida(campo, valor);  
         }
         return lRetorno;
         
      }
      catch (Exception  e){
         mostrarError("regla4110", e);
      }
      return false;
   }

	}
