package com.selbezo.irpf2010.motor;

import com.selbezo.ProcesadorReglas.ReglasEnCodigo.IReglas;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IValidador;

/**
 * Each reglaNNNNN method evaluates the rule in its header against values read through refMotor. A
 * method returns false only when something inside it throws. Otherwise it returns true, or the
 * boolean produced by establecerPartida or by the "error" function.
 */
public class Reglas implements IReglas {

    /**
     * Every rule uses this field and refProcesadorReglas inside its try block. While either is
     * null, each rule ends in the catch and returns false.
     */
    private IMotor refMotor=null;

    private IValidador refProcesadorReglas=null;

    /*
    * REGLA 30005
    *
    * Si DF_PH_ADQ no marcado --> DF_PH_COMBO deshabilitado y DF_PH_COMBO=''
    */
    
    public boolean regla30005(){
        
        // Boolean.valueOf treats only "true", in any letter case, as marked. "1", "" or null all
        // take the clearing path below.
        try{
        //Declaración
        String resultado=null;
        
        //Definción Variables
        String DF_PH_COMBO="DF_PH_COMBO";
        Boolean activado=false;
        
        
        //Puntero de Ejecución
        if (Boolean.valueOf(refMotor.obtenerPartidaString("DF_PH_ADQ"))){
            return true;
        }
        // activado is false, so setst receives the combo name with false whenever DF_PH_ADQ is not
        // marked.
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{DF_PH_COMBO,activado});
        resultado=("");//Bloque
        // resultado was just set to "", so on this path the combo's value is always emptied.
        if (resultado!=null){              
            // The cast unboxes the returned Object. A null or non-Boolean return throws, and the
            // catch turns it into false.
            return (boolean)refMotor.establecerPartida("DF_PH_COMBO",resultado);
        }else{
            return true;
        }
        }catch (Exception exc){
            mostrarError("regla30005", exc);
            return false;
        }
    }
    
    /*REGLA 30006
    *
    * Si informado DF_NIF_D y su tipo de nif es menor que 1 o mayor que 19,
    * o su control interno no es correcto --> mostrar Error 'WIN004'
    *
    */
    
    public boolean regla30006(){
        
        try{
        //Declaración
        Boolean condicion;
        
        //Variables puesto
        String DF_NIF_D=refMotor.obtenerPartidaString("DF_NIF_D");
        
        // ajustaNIF runs before the emptiness test, so it is called even when DF_NIF_D is empty.
        // Only the type check uses the adjusted value; esNIFBueno gets the raw one. The field
        // itself is not rewritten here; regla30007 does that.
        String nifAjustado = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{DF_NIF_D});
        
        //Parámetros Funciones
        String codigoError="WIN004";
        String modo="E";
        String mensaje="";
        
        
        //Puntero de Ejecución
        condicion=((!refMotor.obtenerPartidaString("DF_NIF_D").equals("")) && ((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{nifAjustado}),1.0,"L",2)|| (Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{nifAjustado}),19.0,"G",2)|| (!(Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[]{DF_NIF_D}))));
        // The && above short-circuits on an empty NIF, so dameTipoNif and esNIFBueno are only
        // reached for an informed value. Per the header, types 1 to 19 pass: type 0 or 20 raises
        // WIN004, type 1 or 19 does not. dameTipoNif is evaluated twice, and its result must be an
        // Integer or the cast throws and the rule returns false.
        if(condicion){
        // The rule's result is whatever the "error" function returns for code WIN004 in mode "E"
        // with an empty message.
        return (boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{codigoError,modo,mensaje});
        }else{
        return true;
        }}catch (Exception exc){
            mostrarError("regla30006", exc);
            return false;
        }
    }
    
    
    /*REGLA 30007
    *
    * Si informado DF_NIF_D --> DF_NIF_D=caracteres validos
    *
    */
    
    public boolean regla30007(){
        
        try{
        //Declaración
        String resultado=null;
        
        
        //Puntero de Ejecución
        if (!refMotor.obtenerPartidaString("DF_NIF_D").equals("")){
        // The adjusted NIF replaces the stored one. A null from ajustaNIF leaves the field as it
        // was.
        resultado=(String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{refMotor.obtenerPartidaString("DF_NIF_D")});//Bloque
        if (resultado!=null){              
            return (boolean)refMotor.establecerPartida("DF_NIF_D",resultado);
        }else{
            return true;
        }
        }else{
        return true;
        }
        }catch (Exception exc){
            mostrarError("regla30007", exc);
            return false;
        }
    }
    
    /*REGLA 30008
    *
    * Si informado DF_NIF_C y su tipo de nif es menor que 1 o mayor que 19,
    * o su control interno no es correcto --> mostrar Error 'WIN004'
    *
    */
    
    public boolean regla30008(){
        
        try{
        //Declaración
        Boolean condicion;
        
        //Variables puesto
        String DF_NIF_C=refMotor.obtenerPartidaString("DF_NIF_C");
        
        // Same check as regla30006, applied to DF_NIF_C.
        String nifAjustado = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{DF_NIF_C});
        
        //Parámetros Funciones
        String codigoError="WIN004";
        String modo="E";
        String mensaje="";
        
        
        //Puntero de Ejecución
        condicion=((!refMotor.obtenerPartidaString("DF_NIF_C").equals("")) && ((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{nifAjustado}),1.0,"L",2)|| (Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{nifAjustado}),19.0,"G",2)|| (!(Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[]{DF_NIF_C}))));
        if(condicion){
        return (boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{codigoError,modo,mensaje});
        }else{
        return true;
        }}catch (Exception exc){
            mostrarError("regla30008", exc);
            return false;
        }
    }
    
    /*REGLA 30009
    *
    * Si informado DF_NIF_C --> DF_NIF_C=caracteres validos
    *
    */
    
    public boolean regla30009(){
        
        try{
        //Declaración
        String resultado=null;
        
        
        //Puntero de Ejecución
        if (!refMotor.obtenerPartidaString("DF_NIF_C").equals("")){
        // Same rewrite as regla30007, applied to DF_NIF_C.
        resultado=(String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{refMotor.obtenerPartidaString("DF_NIF_C")});//Bloque
        if (resultado!=null){              
            return (boolean)refMotor.establecerPartida("DF_NIF_C",resultado);
        }else{
            return true;
        }
        }else{
        return true;
        }
        }catch (Exception exc){
            mostrarError("regla30009", exc);
            return false;
        }
    }
    
    /*REGLA 30010
    *
    * Si informado DF_NIF_H1 y su tipo de nif es menor que 1 o mayor que 19,
    * o su control interno no es correcto --> mostrar Error 'WIN004'
    *
    */
    
    public boolean regla30010(){
        
        try{
        //Declaración
        Boolean condicion;
        
        //Variables puesto
        String DF_NIF_H1=refMotor.obtenerPartidaString("DF_NIF_H1");
        
        // Same check as regla30006, applied to DF_NIF_H1.
        String nifAjustado = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{DF_NIF_H1});
        
        //Parámetros Funciones
        String codigoError="WIN004";
        String modo="E";
        String mensaje="";
        
        
        //Puntero de Ejecución
        condicion=((!refMotor.obtenerPartidaString("DF_NIF_H1").equals("")) && ((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{nifAjustado}),1.0,"L",2)|| (Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{nifAjustado}),19.0,"G",2)|| (!(Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[]{DF_NIF_H1}))));
        if(condicion){
        return (boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{codigoError,modo,mensaje});
        }else{
        return true;
        }}catch (Exception exc){
            mostrarError("regla30010", exc);
            return false;
        }
    }
    
    /*REGLA 30011
    *
    * Si informado DF_NIF_H1 --> DF_NIF_H1=caracteres validos
    *
    */
    
    public boolean regla30011(){
        
        try{
        //Declaración
        String resultado=null;
        
        
        //Puntero de Ejecución
        if (!refMotor.obtenerPartidaString("DF_NIF_H1").equals("")){
        // Same rewrite as regla30007, applied to DF_NIF_H1.
        resultado=(String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{refMotor.obtenerPartidaString("DF_NIF_H1")});//Bloque
        if (resultado!=null){              
            return (boolean)refMotor.establecerPartida("DF_NIF_H1",resultado);
        }else{
            return true;
        }
        }else{
        return true;
        }
        }catch (Exception exc){
            mostrarError("regla30011", exc);
            return false;
        }
    }
    
    /*REGLA 30012
    *
    * Si informado DF_NIF_H2 y su tipo de nif es menor que 1 o mayor que 19,
    * o su control interno no es correcto --> mostrar Error 'WIN004'
    *
    */
    
    public boolean regla30012(){
        
        try{
        //Declaración
        Boolean condicion;
        
        //Variables puesto
        String DF_NIF_H2=refMotor.obtenerPartidaString("DF_NIF_H2");
        
        // Same check as regla30006, applied to DF_NIF_H2.
        String nifAjustado = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{DF_NIF_H2});
        
        //Parámetros Funciones
        String codigoError="WIN004";
        String modo="E";
        String mensaje="";
        
        
        //Puntero de Ejecución
        condicion=((!refMotor.obtenerPartidaString("DF_NIF_H2").equals("")) && ((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{nifAjustado}),1.0,"L",2)|| (Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{nifAjustado}),19.0,"G",2)|| (!(Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[]{DF_NIF_H2}))));
        if(condicion){
        return (boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{codigoError,modo,mensaje});
        }else{
        return true;
        }}catch (Exception exc){
            mostrarError("regla30012", exc);
            return false;
        }
    }
    
    /*REGLA 30013
    *
    * Si informado DF_NIF_H2 --> DF_NIF_H2=caracteres validos
    *
    */
    
    public boolean regla30013(){
        
        try{
        //Declaración
        String resultado=null;
        
        
        //Puntero de Ejecución
        if (!refMotor.obtenerPartidaString("DF_NIF_H2").equals("")){
        // Same rewrite as regla30007, applied to DF_NIF_H2.
        resultado=(String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{refMotor.obtenerPartidaString("DF_NIF_H2")});//Bloque
        if (resultado!=null){              
            return (boolean)refMotor.establecerPartida("DF_NIF_H2",resultado);
        }else{
            return true;
        }
        }else{
        return true;
        }
        }catch (Exception exc){
            mostrarError("regla30013", exc);
            return false;
        }
    }
    
    /*REGLA 30014
    *
    * Si informado DF_NIF_D --> DF_TRATA_B1=verdadero
    *
    */
    
    public boolean regla30014(){
        
        try{
        //Declaración
        Boolean falso;
        Boolean verdadero;
        String nombre;
        
        //Puntero de Ejecución
        nombre= ("DF_TRATA_B1");
        verdadero=true;
        falso=false;
        // Both branches call setst, so DF_TRATA_B1 always receives true or false. The field's
        // value is never written, and the method returns true unless a call throws.
        if (!refMotor.obtenerPartidaString("DF_NIF_D").equals("")){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,verdadero });
        }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,falso });
        }
        return true;
        }catch (Exception exc){
            mostrarError("regla30014", exc);
            return false;
        }
    }
    
    /*REGLA 30015
    *
    * Si informado DF_NIF_C --> DF_TRATA_B2=verdadero
    *
    */
    
    public boolean regla30015(){
        
        try{
        //Declaración
        Boolean falso;
        Boolean verdadero;
        String nombre;
        
        //Puntero de Ejecución
        nombre= ("DF_TRATA_B2");
        verdadero=true;
        falso=false;
        // Same pattern as regla30014, for DF_TRATA_B2 driven by DF_NIF_C.
        if (!refMotor.obtenerPartidaString("DF_NIF_C").equals("")){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,verdadero });
        }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,falso });
        }
        return true;
        }catch (Exception exc){
            mostrarError("regla30015", exc);
            return false;
        }
    }
    
    /*REGLA 30016
    *
    * Si informado DF_NIF_H1 --> DF_TRATA_B3=verdadero
    *
    */
    
    public boolean regla30016(){
        
        try{
        //Declaración
        Boolean falso;
        Boolean verdadero;
        String nombre;
        
        //Puntero de Ejecución
        nombre= ("DF_TRATA_B3");
        verdadero=true;
        falso=false;
        // Same pattern as regla30014, for DF_TRATA_B3 driven by DF_NIF_H1.
        if (!refMotor.obtenerPartidaString("DF_NIF_H1").equals("")){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,verdadero });
        }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,falso });
        }
        return true;
        }catch (Exception exc){
            mostrarError("regla30016", exc);
            return false;
        }
    }
    
    /*REGLA 30017
    *
    * Si informado DF_NIF_H2 --> DF_TRATA_B4=verdadero
    *
    */
    
    public boolean regla30017(){
        
        try{
        //Declaración
        Boolean falso;
        Boolean verdadero;
        String nombre;
        
        //Puntero de Ejecución
        nombre= ("DF_TRATA_B4");
        verdadero=true;
        falso=false;
        // Same pattern as regla30014, for DF_TRATA_B4 driven by DF_NIF_H2.
        if (!refMotor.obtenerPartidaString("DF_NIF_H2").equals("")){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,verdadero });
        }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,falso });
        }
        return true;
        }catch (Exception exc){
            mostrarError("regla30017", exc);
            return false;
        }
    }
    
    /*REGLA 30020
    *
    * Si DF_IN_HAB=verdadero --> DF_IN_HAB_OTRO=verdadero
    * En otro caso --> DF_IN_HAB_OTRO=falso
    *
    */
    
    public boolean regla30020(){
        
        try{
        //Declaración
        Boolean resultado=null;
        Boolean falso;
        Boolean verdadero;
        String nombre;
        
        //Puntero de Ejecución
        nombre= ("DF_IN_HAB_OTRO");
        verdadero=true;
        falso=false;
        // In the true branch only setst is called; resultado stays null and the stored
        // DF_IN_HAB_OTRO value is left as it is. Only the false branch writes a value, which is
        // false.
        if (Boolean.valueOf(refMotor.obtenerPartidaString("DF_IN_HAB"))){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,verdadero });
        }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,falso });
        resultado=(false);//Bloque
        }
        if (resultado!=null){              
            return (boolean)refMotor.establecerPartida("DF_IN_HAB_OTRO",resultado);
        }else{
            return true;
        }
        }catch (Exception exc){
            mostrarError("regla30020", exc);
            return false;
        }
    }
    
    /*REGLA 30021
    *
    * Si DF_IN_HAB=falso o (DF_IN_HAB=verdadero y DF_IN_HAB_OTRO=verdadero) --> DF_IN_USO=DF_IN_USO
    * En otro caso --> DF_IN_USO=''
    *
    */
    
    public boolean regla30021(){
        
        try{
        //Declaración
        String resultado=null;
        Boolean falso;
        Boolean verdadero;
        String nombre;
        
        //Puntero de Ejecución
        nombre= ("DF_IN_USO");
        verdadero=true;
        falso=false;
        // This reduces to "DF_IN_HAB is not true or DF_IN_HAB_OTRO is true". Example: HAB=false
        // keeps DF_IN_USO, and HAB=true with OTRO=true keeps it. HAB=true with OTRO=false clears
        // it to "".
        if ((!Boolean.valueOf(refMotor.obtenerPartidaString("DF_IN_HAB")))||( (Boolean.valueOf(refMotor.obtenerPartidaString("DF_IN_HAB")))&&( (Boolean.valueOf(refMotor.obtenerPartidaString("DF_IN_HAB_OTRO")))))){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,verdadero });
        }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,falso });
        resultado=("");//Bloque
        }
        if (resultado!=null){              
            return (boolean)refMotor.establecerPartida("DF_IN_USO",resultado);
        }else{
            return true;
        }
        }catch (Exception exc){
            mostrarError("regla30021", exc);
            return false;
        }
    }
    
    /*REGLA 30026
    *
    * Si DF_IN_MULTI=1 --> DF_IN_DISP=DF_IN_DISP
    * En otro caso --> DF_IN_DISP=0
    *
    */
    
    public boolean regla30026(){
        
        try{
        //Declaración
        Double resultado=null;
        Boolean falso;
        Boolean verdadero;
        String nombre;
        
        //Puntero de Ejecución
        nombre= ("DF_IN_DISP");
        verdadero=true;
        falso=false;
        // Integer.valueOf throws NumberFormatException when DF_IN_MULTI is empty or not a whole
        // number. In that case the rule returns false without calling setst.
        if ((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(Integer.valueOf(refMotor.obtenerPartidaString("DF_IN_MULTI")),1.0,"=",2)){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,verdadero });
        }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,falso });
        // This zero is written as a Double, unlike the Integer zeros stored by regla30035 and
        // regla30100.
        resultado=(0.0);//Bloque
        }
        if (resultado!=null){              
            // When DF_IN_MULTI holds the 0 written by regla30100 for a use outside 2, 3 and 5,
            // this rule stores 0.0 in DF_IN_DISP.
            return (boolean)refMotor.establecerPartida("DF_IN_DISP",resultado);
        }else{
            return true;
        }
        }catch (Exception exc){
            mostrarError("regla30026", exc);
            return false;
        }
    }
    
    /*REGLA 30027
    *
    * Si HIJREN_DF=1 o HIJREN_DF=2 --> DF_NIF_H1=verdadero
    * En otro caso --> DF_NIF_H1=''
    *
    */
    
    public boolean regla30027(){
        
        try{
        //Declaración
        String resultado=null;
        Boolean falso;
        Boolean verdadero;
        String nombre;
        
        //Puntero de Ejecución
        nombre= ("DF_NIF_H1");
        verdadero=true;
        falso=false;
        // The comparison is on exact text, so " 1" or "01" count as other values and clear
        // DF_NIF_H1. An HIJREN_DF emptied by regla30036 also lands in the clearing branch.
        if ((refMotor.obtenerPartidaString("HIJREN_DF").equals("1"))||(refMotor.obtenerPartidaString("HIJREN_DF").equals("2"))){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,verdadero });
        }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,falso });
        resultado=("");//Bloque
        }
        if (resultado!=null){              
            return (boolean)refMotor.establecerPartida("DF_NIF_H1",resultado);
        }else{
            return true;
        }
        }catch (Exception exc){
            mostrarError("regla30027", exc);
            return false;
        }
    }
    
    /*REGLA 30028
    *
    * Si HIJREN_DF=2--> DF_NIF_H2=verdadero
    * En otro caso --> DF_NIF_H2=''
    *
    */
    
    public boolean regla30028(){
        
        try{
        //Declaración
        String resultado=null;
        Boolean falso;
        Boolean verdadero;
        String nombre;
        
        //Puntero de Ejecución
        nombre= ("DF_NIF_H2");
        verdadero=true;
        falso=false;
        // Only "2" keeps DF_NIF_H2. A value of "1" keeps DF_NIF_H1 through regla30027 but clears
        // this field.
        if ((refMotor.obtenerPartidaString("HIJREN_DF").equals("2"))){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,verdadero });
        }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,falso });
        resultado=("");//Bloque
        }
        if (resultado!=null){              
            return (boolean)refMotor.establecerPartida("DF_NIF_H2",resultado);
        }else{
            return true;
        }
        }catch (Exception exc){
            mostrarError("regla30028", exc);
            return false;
        }
    }
    
    /*REGLA 30030
    *
    * Si DF_DN2_CHECK2=true --> DF_DN2_CHECK1=false
    *
    */
    
    public boolean regla30030(){
        
        try{
        //Declaración
        Boolean resultado=null;
        
        //Variables puesto
        Boolean DF_DN2_CHECK2=Boolean.valueOf(refMotor.obtenerPartidaString("DF_DN2_CHECK2"));
        
        //Puntero de Ejecución
        if (DF_DN2_CHECK2){
        // This rule and regla30031 stop both checks from staying true. When both read true, which
        // one ends up false depends on which of the two rules runs first.
        Boolean DF_DN2_CHECK1=false;
        resultado=(DF_DN2_CHECK1);//Bloque
        if (resultado!=null){              
            return (boolean)refMotor.establecerPartida("DF_DN2_CHECK1",resultado);
        }else{
            return true;
        }
        }else{
        return true;
        }
        }catch (Exception exc){
            mostrarError("regla30030", exc);
            return false;
        }
    }
    
    /*REGLA 30031
    *
    * Si DF_DN2_CHECK1=true --> DF_DN2_CHECK2=false
    *
    */
    
    public boolean regla30031(){
        
        try{
        //Declaración
        Boolean resultado=null;
        
        //Variables puesto
        Boolean DF_DN2_CHECK1=Boolean.valueOf(refMotor.obtenerPartidaString("DF_DN2_CHECK1"));
        
        //Puntero de Ejecución
        if (DF_DN2_CHECK1){
        // Counterpart of regla30030 for the same pair of checks.
        Boolean DF_DN2_CHECK2=false;
        resultado=(DF_DN2_CHECK2);//Bloque
        if (resultado!=null){              
            return (boolean)refMotor.establecerPartida("DF_DN2_CHECK2",resultado);
        }else{
            return true;
        }
        }else{
        return true;
        }
        }catch (Exception exc){
            mostrarError("regla30031", exc);
            return false;
        }
    }
    
    /*REGLA 30032
    *
    * Si DF_DN3_CHECK2=true --> DF_DN3_CHECK1=false
    *
    */
    
    public boolean regla30032(){
        
        try{
        //Declaración
        Boolean resultado=null;
        
        //Variables puesto
        Boolean DF_DN3_CHECK2=Boolean.valueOf(refMotor.obtenerPartidaString("DF_DN3_CHECK2"));
        
        //Puntero de Ejecución
        if (DF_DN3_CHECK2){
        // Same pairing as regla30030 and regla30031, for the DN3 checks together with regla30033.
        Boolean DF_DN3_CHECK1=false;
        resultado=(DF_DN3_CHECK1);//Bloque
        if (resultado!=null){              
            return (boolean)refMotor.establecerPartida("DF_DN3_CHECK1",resultado);
        }else{
            return true;
        }
        }else{
        return true;
        }
        }catch (Exception exc){
            mostrarError("regla30032", exc);
            return false;
        }
    }
    
    /*REGLA 30033
    *
    * Si DF_DN3_CHECK1=true --> DF_DN3_CHECK2=false
    *
    */
    
    public boolean regla30033(){
        
        try{
        //Declaración
        Boolean resultado=null;
        
        //Variables puesto
        Boolean DF_DN3_CHECK1=Boolean.valueOf(refMotor.obtenerPartidaString("DF_DN3_CHECK1"));
        
        //Puntero de Ejecución
        if (DF_DN3_CHECK1){
        Boolean DF_DN3_CHECK2=false;
        resultado=(DF_DN3_CHECK2);//Bloque
        if (resultado!=null){              
            return (boolean)refMotor.establecerPartida("DF_DN3_CHECK2",resultado);
        }else{
            return true;
        }
        }else{
        return true;
        }
        }catch (Exception exc){
            mostrarError("regla30033", exc);
            return false;
        }
    }
    
    /*REGLA 30035
    *
    * Si DF_IN_USO=2 o DF_IN_USO=3 o DF_IN_USO=5 --> DF_IN_DIAS=getDFDias
    * En otro caso --> DF_IN_DIAS=0
    *
    */
    
    public boolean regla30035(){
        
        try{
        //Declaración
        Integer resultado=null;
        Boolean falso;
        Boolean verdadero;
        String nombre;
        
        //Puntero de Ejecución
        nombre= ("DF_IN_DIAS");
        verdadero=true;
        falso=false;
        // Uses the same set of uses (2, 3, 5) as regla30100, compared as exact text.
        if ((refMotor.obtenerPartidaString("DF_IN_USO").equals("2"))||(refMotor.obtenerPartidaString("DF_IN_USO").equals("3"))||(refMotor.obtenerPartidaString("DF_IN_USO").equals("5"))){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,verdadero });
        // The (Integer) cast throws if getDFDias returns another type. A null return leaves
        // DF_IN_DIAS unchanged, and the rule returns true.
        resultado=((Integer)refProcesadorReglas.ejecutarFuncion("getDFDias", new Object[]{}));//Bloque
        }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,falso });
        resultado=(0);//Bloque
        }
        if (resultado!=null){              
            return (boolean)refMotor.establecerPartida("DF_IN_DIAS",resultado);
        }else{
            return true;
        }
        }catch (Exception exc){
            mostrarError("regla30035", exc);
            return false;
        }
    }
    
    /*REGLA 30036
    *
    * Si DF_PH18=1 --> HIJREN_DF=HIJREN_DF
    * En otro caso --> HIJREN_DF=''
    *
    */
    
    public boolean regla30036(){
        
        try{
        //Declaración
        String resultado=null;
        Boolean falso;
        Boolean verdadero;
        String nombre;
        
        //Puntero de Ejecución
        nombre= ("HIJREN_DF");
        verdadero=true;
        falso=false;
        // Integer.valueOf throws on an empty or non-numeric DF_PH18. The rule then returns false
        // and HIJREN_DF is not cleared.
        if ((Boolean)com.selbezo.ProcesadorReglas.Operaciones.evaluarOperacion(Integer.valueOf(refMotor.obtenerPartidaString("DF_PH18")),1.0,"=",2)){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,verdadero });
        }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,falso });
        // Clearing HIJREN_DF here produces the empty case tested by regla30027, regla30028 and
        // regla30037.
        resultado=("");//Bloque
        }
        if (resultado!=null){              
            return (boolean)refMotor.establecerPartida("HIJREN_DF",resultado);
        }else{
            return true;
        }
        }catch (Exception exc){
            mostrarError("regla30036", exc);
            return false;
        }
    }
    
    /*REGLA 30037
    *
    * Si HIJREN_DF='' --> DF_HOMBRE_H1=false,DF_HOMBRE_H2=false,DF_MUJER_H1=false,DF_MUJER_H2=false
    *
    */
    
    public boolean regla30037(){
        
        try{
        //Declaración
        Boolean falso;
        String nombre;
        
        //Puntero de Ejecución
        nombre= ("DF_HOMBRE_H1;DF_HOMBRE_H2;DF_MUJER_H1;DF_MUJER_H2");
        falso=false;
        // Only an empty HIJREN_DF reaches setst. The four names go to it as one ';'-separated
        // string. Any other value, including ones other than "1" and "2", leaves the fields
        // untouched.
        if (!refMotor.obtenerPartidaString("HIJREN_DF").equals("")){
        return true;
        }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,falso });
        }
        return true;
        }catch (Exception exc){
            mostrarError("regla30037", exc);
            return false;
        }
    }
    
    /*REGLA 30038
    *
    * Si HIJREN_DF=1--> DF_HOMBRE_H1=true,DF_MUJER_H1=true
    *
    */
    
    public boolean regla30038(){
        
        try{
        //Declaración
        Boolean verdadero;
        String nombre;
        
        //Puntero de Ejecución
        nombre= ("DF_HOMBRE_H1;DF_MUJER_H1");
        verdadero=true;
        // An HIJREN_DF of "1" is handled by this rule together with regla30039: the H1 fields get
        // true and the H2 fields get false.
        if (!refMotor.obtenerPartidaString("HIJREN_DF").equals("1")){
        return true;
        }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,verdadero });
        }
        return true;
        }catch (Exception exc){
            mostrarError("regla30038", exc);
            return false;
        }
    }
    
    /*REGLA 30039
    *
    * Si HIJREN_DF=1--> DF_HOMBRE_H2=false,DF_MUJER_H2=false
    *
    */
    
    public boolean regla30039(){
        
        try{
        //Declaración
        Boolean falso;
        String nombre;
        
        //Puntero de Ejecución
        nombre= ("DF_HOMBRE_H2;DF_MUJER_H2");
        falso=false;
        if (!refMotor.obtenerPartidaString("HIJREN_DF").equals("1")){
        return true;
        }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,falso });
        }
        return true;
        }catch (Exception exc){
            mostrarError("regla30039", exc);
            return false;
        }
    }
    
    /*REGLA 30040
    *
    * Si HIJREN_DF=2--> DF_HOMBRE_H2=true,DF_MUJER_H2=true,DF_HOMBRE_H1=true,DF_MUJER_H1=true
    *
    */
    
    public boolean regla30040(){
        
        try{
        //Declaración
        Boolean verdadero;
        String nombre;
        
        //Puntero de Ejecución
        nombre= ("DF_HOMBRE_H2;DF_MUJER_H2;DF_HOMBRE_H1;DF_MUJER_H1");
        verdadero=true;
        // For "2" all four fields get true. Values other than "", "1" and "2" are handled by none
        // of regla30037 to regla30040.
        if (!refMotor.obtenerPartidaString("HIJREN_DF").equals("2")){
        return true;
        }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,verdadero });
        }
        return true;
        }catch (Exception exc){
            mostrarError("regla30040", exc);
            return false;
        }
    }
    
    /*REGLA 30050
    *
    * Si ZTIPNUMDLG_D='S/N' --> ZNUMDLG_D=''
    * En otro caso --> ZNUMDLG_D=verdadero
    *
    */
    
    public boolean regla30050(){
        
        try{
        //Declaración
        String resultado=null;
        Boolean falso;
        Boolean verdadero;
        String nombre;
        
        //Puntero de Ejecución
        nombre= ("ZNUMDLG_D");
        falso=false;
        verdadero=true;
        // This is an exact, case-sensitive match, so "s/n" takes the else branch and keeps the
        // value of ZNUMDLG_D.
        if (refMotor.obtenerPartidaString("ZTIPNUMDLG_D").equals("S/N")){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,falso });
        resultado=("");//Bloque
        }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,verdadero });
        }
        if (resultado!=null){              
            return (boolean)refMotor.establecerPartida("ZNUMDLG_D",resultado);
        }else{
            return true;
        }
        }catch (Exception exc){
            mostrarError("regla30050", exc);
            return false;
        }
    }
    
    /*REGLA 30100
    *
    * Si DF_IN_USO=2 o DF_IN_USO=3 o DF_IN_USO=5 --> DF_IN_MULTI=verdadero
    * En otro caso --> DF_IN_MULTI=0
    *
    */
    
    public boolean regla30100(){
        
        try{
        //Declaración
        Integer resultado=null;
        Boolean falso;
        Boolean verdadero;
        String nombre;
        
        //Puntero de Ejecución
        nombre= ("DF_IN_MULTI");
        verdadero=true;
        falso=false;
        // Uses 2, 3 and 5 keep the current value. Any other use stores 0 as an Integer.
        if ((refMotor.obtenerPartidaString("DF_IN_USO").equals("2"))||(refMotor.obtenerPartidaString("DF_IN_USO").equals("3"))||(refMotor.obtenerPartidaString("DF_IN_USO").equals("5"))){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,verdadero });
        }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,falso });
        resultado=(0);//Bloque
        }
        if (resultado!=null){              
            return (boolean)refMotor.establecerPartida("DF_IN_MULTI",resultado);
        }else{
            return true;
        }
        }catch (Exception exc){
            mostrarError("regla30100", exc);
            return false;
        }
    }
    
    /*REGLA 70000
    *
    * Si E5ADE=1 --> MPA=verdadero
    * En otro caso --> MPA=0
    *
    */
    
    public boolean regla70000(){
        
        try{
        //Declaración
        Integer resultado=null;
        Boolean falso;
        Boolean verdadero;
        String nombre;
        
        //Puntero de Ejecución
        nombre= ("MPA");
        verdadero=true;
        falso=false;
        // This is an exact text match on "1". Any other E5ADE, including empty, stores 0 in MPA.
        if (refMotor.obtenerPartidaString("E5ADE").equals("1")){
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,verdadero });
        }else{
        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombre,falso });
        resultado=(0);//Bloque
        }
        if (resultado!=null){              
            return (boolean)refMotor.establecerPartida("MPA",resultado);
        }else{
            return true;
        }
        }catch (Exception exc){
            mostrarError("regla70000", exc);
            return false;
        }
    }

}
