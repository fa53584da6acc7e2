/*
 * Validates and resets the rule engine's values for one patrimonial element and its transfer rows,
 * showing a coded dialog for each rule that fails and returning whether the input may stand.
 * validaTipoElemPatrim works out which of the RB1 to RB7 options is set through the elemPatri
 * helpers, which share the static tipoElemento, clave and ref fields, and then writes the result
 * to G4DB, G4CL and G4RC. The date and amount checks read engine values, compare them and report
 * through dialogo, where a reply of 4 makes the calling method give up. The borrar methods delete
 * or zero values, then run the matching CalculosG2 recalculation, and some of them switch between
 * the declarant, spouse or family declarations and then return to the one that was current.
 */
package com.selbezo.irpf2010.motor;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

public class ValidacionesG extends Validaciones {
    // Tipo Elemento Patrimonial
    private static String tipoElemento = "";
    /**
     * Key and reference read by elemPatri1 or elemPatri6 from CLAVE2/REFERENCIA2 or
     * CLAVE1/REFERENCIA1; validaTipoElemPatrim resets them to empty before each run and writes
     * them to G4CL and G4RC.
     */
    private static String clave = "";
    private static String ref = "";
    /*
     * Comprueba todos los elementos patrimoniales
     */
    public static boolean validaTipoElemPatrim (String tipo) {
        // Starts true and can only be set to false by elemPatri1 or elemPatri6; the other options
        // never reject.
        boolean yes = true;
        IMotor motor = Aplicacion.getMotorReglas();

        try {
            // Boolean.parseBoolean gives true only for "true" in any case, so a null or empty
            // option value counts as not selected.
            boolean rb1 = Boolean.parseBoolean(motor.obtenerPartidaString("RB1"));
            boolean rb2 = Boolean.parseBoolean(motor.obtenerPartidaString("RB2"));
            boolean rb3 = Boolean.parseBoolean(motor.obtenerPartidaString("RB3"));
            boolean rb4 = Boolean.parseBoolean(motor.obtenerPartidaString("RB4"));
            boolean rb5 = Boolean.parseBoolean(motor.obtenerPartidaString("RB5"));
            boolean rb6 = Boolean.parseBoolean(motor.obtenerPartidaString("RB6"));
            boolean rb7 = Boolean.parseBoolean(motor.obtenerPartidaString("RB7"));

            // Inicialización de las variables
            clave = "";
            ref = "";
            tipoElemento = "";

            // The helpers run in a fixed order and each one that finds its option set overwrites
            // tipoElemento, so with several options set the highest number wins; clave and ref
            // come from option 6 if both 1 and 6 are set.
            yes = elemPatri1(rb1, yes, motor);
            elemPatri2(rb2);
            elemPatri3(rb3);
            elemPatri4(rb4);
            elemPatri5(rb5);
            yes = elemPatri6(rb6, yes, motor);
            elemPatri7(rb7);

            // En funcion del elemento patrimonial se borran los registros
            // de otro elemento patrimonial si se cambia el tipo de elemento
            if( !tipo.equals( "" ) && !tipoElemento.equals( tipo ) ) {
              if( dialogo( "100P023", 11 ) == 4 ) {
                return false;
              }
              else {
                // The clearing runs before the writes below, so G4DB, G4CL and G4RC end up holding
                // the new type, key and reference rather than the empty values borraRegistroOtros
                // sets.
                borraRegistroOtros(true);
              }
            }
        }
        catch(Exception e) {
        }
        // Modifico Tipo Elemento Patrimonial
        if (yes) {
            // Runs even when the try block was left through an exception, using whatever
            // tipoElemento, clave and ref held at that point.
            motor.partidaModificada( "G4DB", tipoElemento );
            motor.establecerPartida( "G4CL", clave );  //Clava NIF
            motor.establecerPartida( "G4RC", ref ); //Referencia Catastral
        }
        return yes;
    }

    /**
     * Checks a changed date field named by campos[0] against amortization and value fields. It
     * returns false when comparing the new and previous values does not give 1, and otherwise
     * returns whether any date threshold with a non-zero linked amount was met.
     */
    public static boolean validaFechaAdquisicion (Object[] campos) {
        IMotor motor = Aplicacion. getMotorReglas( );
        String p2 =campos[0].toString( );
        String p = motor.obtenerPartidaString(p2);
        String pac = motor.obtenerPartidaAnteriorDuranteReglaString(p2);
        String fechaDo09 = motor.obtenerPartidaString("FECHDO09");

        if(FuncionesRenta.comparaFechas( p, pac)  != 1) {
            return false;
        }
        // This local shadows the static field and is read back from G4DB, as validaTipoElemPatrim
        // stores it; an empty G4DB makes Integer.parseInt throw.
        int tipoElemento = Integer.parseInt( motor.obtenerPartidaString( "G4DB" ) );
        String f1 = motor.obtenerPartidaString("F1");
        String f2 = motor.obtenerPartidaString("F2");
            boolean anteAmor = false;
            // anteAmor is true when comparing the date with F1 or with F2 gives 1, and it becomes
            // the starting value of the first compararFecha call.
            if (FuncionesRenta.comparaFechas( p, f1 ) == 1 || FuncionesRenta.comparaFechas( p, f2 ) == 1) {
                anteAmor = true;
            }
            boolean aviso = compararFecha(motor, p, "01011994", "V07AMI1", anteAmor);
            // The V07AMI2 threshold depends on the element type: 01011995 for types 1 to 5 and
            // 01011996 for types 6 and 7. The check can only raise aviso, never clear it.
            if (tipoElemento < 6 && FuncionesRenta.comparaFechas(p, "01011995") == 1 && Double.parseDouble(motor.obtenerPartidaString("V07AMI2")) != 0) {
                aviso = true;
            } else if (tipoElemento > 5 && FuncionesRenta.comparaFechas(p, "01011996") == 1 && Double.parseDouble(motor.obtenerPartidaString("V07AMI2")) != 0) {
                aviso = true;
            }

            // Arguments are evaluated innermost first, so the chain works as an OR over all pairs,
            // starting from aviso. For example, if comparing p with "01012005" gives 1 and V07V3I9
            // is 5000, the result is true whatever the other pairs give. fechaDo09 is paired with
            // V07V3I14 as well as "01012010".
            return compararFecha(motor, p, "01012010", "V07V3I14", compararFecha(motor, p, fechaDo09, "V07V3I14",
                    compararFecha(motor, p, "01012009", "V07V3I13",
                    compararFecha(motor, p, "01012008", "V07V3I12",
                    compararFecha(motor, p, "01012007", "V07V3I11",
                    compararFecha(motor, p, "01012006", "V07V3I10",
                    compararFecha(motor, p, "01012005", "V07V3I9",
                    compararFecha(motor, p, "01012004", "V07V3I8",
                    compararFecha(motor, p, "01012003", "V07V3I7",
                    compararFecha(motor, p, "01012002", "V07V3I6",
                    compararFecha(motor, p, "01012001", "V07V3I5",
                    compararFecha(motor, p, "01012000", "V07V3I4",
                    compararFecha(motor, p, "01011999", "V07V3I3",
                    compararFecha(motor, p, "01011998", "V07V3I2",
                    compararFecha(motor, p, "01011997", "V07V3I1",
                    compararFecha(motor, p, "01011996", "V07V2I2",
                    compararFecha(motor, p, "01011995", "V07V2I1",
                    compararFecha(motor, p, "01011994", "V07V1I11",
                    compararFecha(motor, p, "01011993", "V07V1I10",
                    compararFecha(motor, p, "01011992", "V07V1I9",
                    compararFecha(motor, p, "01011991", "V07V1I8",
                    compararFecha(motor, p, "01011990", "V07V1I7",
                    compararFecha(motor, p, "01011989", "V07V1I6",
                    compararFecha(motor, p, "01011988", "V07V1I5",
                    compararFecha(motor, p, "01011987", "V07V1I4",
                    compararFecha(motor, p, "01011986", "V07V1I3",
                    compararFecha(motor, p, "01011985", "V07V1I2",
                    compararFecha(motor, p, "01011984", "V07V1I1",
                    compararFecha(motor, p, "01011996", "V07AMI3", aviso)))))))))))))))))))))))))))));
        }

    /**
     * Resets the values that belong to an element. With logica true it also empties the type, key,
     * reference and description and sets G4DE and G4DF to "0" with state 254. The V01 and V07
     * fields are reset on every call.
     */
    public static void borraRegistroOtros(boolean logica) {
        IMotor motor = Aplicacion.getMotorReglas();
        if (logica) {
            motor.establecerPartida( "G4DB", "" );   //Tipo de elemento patrimonial
            motor.establecerPartida( "G4CL", "" );  //Clava NIF
            motor.establecerPartida( "G4RC","" ); //Referencia Catastral
            motor.establecerPartida( "G4DC","" );
            motor.establecerPartida( "G4DE","0" );
            motor.establecerPartida( "G4DF","0" );
            motor.establecerEstado("G4DE", 254);
            motor.establecerEstado("G4DF", 254);
            motor.partidaModificada( "G4DD", "" ); //Descripción del elemento patrimonial
        }
        // These resets run whatever logica is, so the transfer and amortization values are cleared
        // even when the element's identification is kept.
        motor.partidaModificada( "V01TX", "false" );
        motor.partidaModificada( "V01T1E", "0" );
        motor.partidaModificada( "V01VIP","0" );
        motor.partidaModificada( "V01G1E","0" );
        motor.partidaModificada( "V01C1E","0" );
        motor.partidaModificada( "V01OPX","false" );
        motor.partidaModificada( "V01TX2","false" );

        motor.partidaModificada( "V07ADQI", "0");
        motor.partidaModificada( "F1", "");
        motor.partidaModificada( "F2", "");
        motor.partidaModificada( "V07AMI1", "0");
        motor.partidaModificada( "FECHDO94", "");
        motor.partidaModificada( "V07AMI2", "0");
        motor.partidaModificada( "V07AMI3", "0");
        motor.partidaModificada( "V07AMI4", "0");
        motor.partidaModificada( "V07V3I15", "0");
    }


    public static boolean validaValAdquiNA2 () {
            IMotor motor = Aplicacion. getMotorReglas( );
            boolean yes = true;
            double valAdqI, gtI, amI, valAdqA, gtA, amA;

            // Double.parseDouble throws on an empty or non-numeric value, so every field read here
            // must hold a number.
            valAdqI = Double.parseDouble( motor.obtenerPartidaString("V07ADQI").toString() );
            gtI = Double.parseDouble( motor.obtenerPartidaString("V07GT1").toString() ) + Double.parseDouble( motor.obtenerPartidaString("V07GT2").toString() );
            amI = Double.parseDouble( motor.obtenerPartidaString("V07AMI1").toString() ) + Double.parseDouble( motor.obtenerPartidaString("V07AMI2").toString() ) +
                  Double.parseDouble( motor.obtenerPartidaString("V07AMI3").toString() ) + Double.parseDouble( motor.obtenerPartidaString("V07AMI4").toString() );

            valAdqA = Double.parseDouble( motor.obtenerPartidaString("V07ADQA").toString() );
            gtA = Double.parseDouble( motor.obtenerPartidaString("V07GTA1").toString() ) + Double.parseDouble( motor.obtenerPartidaString("V07GTA2").toString() );
            amA = Double.parseDouble( motor.obtenerPartidaString("V07AMA1").toString() ) + Double.parseDouble( motor.obtenerPartidaString("V07AMA2").toString() )+ Double.parseDouble( motor.obtenerPartidaString("V07AMA3").toString() ) + Double.parseDouble( motor.obtenerPartidaString("V07AMA4").toString() );

          if ( valAdqI + gtI < amI ){
              dialogo("100R036", 10);
              yes = false;
          }

          if ( valAdqA + gtA < amA ){
              dialogo("100R271", 10);
              yes = false;
          }

          return yes;
    }

        /**
         * Same check as validaValAdquiNA2, except that the third amortization field (V07AMI3 and
         * V07AMA3) is left out of both sums.
         */
        public static boolean validaValAdquiA2 () {
            IMotor motor = Aplicacion. getMotorReglas( );
            boolean yes = true;
            double valAdqI, gtI, amI, valAdqA, gtA, amA;

            valAdqI = Double.parseDouble( motor.obtenerPartidaString("V07ADQI").toString() );
            gtI = Double.parseDouble( motor.obtenerPartidaString("V07GT1").toString() ) + Double.parseDouble( motor.obtenerPartidaString("V07GT2").toString() );
            amI = Double.parseDouble( motor.obtenerPartidaString("V07AMI1").toString() ) + Double.parseDouble( motor.obtenerPartidaString("V07AMI2").toString() ) +
                  Double.parseDouble( motor.obtenerPartidaString("V07AMI4").toString() );

            valAdqA = Double.parseDouble( motor.obtenerPartidaString("V07ADQA").toString() );
            gtA = Double.parseDouble( motor.obtenerPartidaString("V07GTA1").toString() ) + Double.parseDouble( motor.obtenerPartidaString("V07GTA2").toString() );
            amA = Double.parseDouble( motor.obtenerPartidaString("V07AMA1").toString() ) + Double.parseDouble( motor.obtenerPartidaString("V07AMA2").toString() )+ Double.parseDouble( motor.obtenerPartidaString("V07AMA4").toString() );

          if ( valAdqI + gtI < amI ){
              dialogo("100R036", 10);
              yes = false;
          }

          if ( valAdqA + gtA < amA ){
              dialogo("100R271", 10);
              yes = false;
          }

          return yes;
        }

   /**
    * Any operation type other than "1" or "2" first asks for confirmation with 100P323. A reply of
    * 4 returns false with nothing changed. Otherwise the TGP, IT, IA, VIP and VTX values of rows 1
    * to 3 are emptied with state 254, and the IT2B, IA2B, GAN2G and PER2G totals get state 255.
    */
   public static boolean accionT (Object tipo) {
        IMotor motor = Aplicacion. getMotorReglas( );
        String t = tipo.toString();
        // Si se cambia el tipo T de operación, se eliminan los valores
        // de transmisión GP1, IT, IA, VP que se hayan introducido
        if(!"1".equalsIgnoreCase(t) && !"2".equalsIgnoreCase(t) ){
            if(dialogo( "100P323", 11 ) == 4) {
              return false;
            }
            else    {
                motor.establecerPartida("TGP1", ""); motor.establecerEstado("TGP1", 254); motor.establecerPartida("IT1", ""); motor.establecerEstado("IT1", 254); motor.establecerPartida("IA1", ""); motor.establecerEstado("IA1", 254); motor.establecerPartida("VIP1", ""); motor.establecerEstado("VIP1", 254); motor.establecerPartida("VTX1", "false"); motor.establecerEstado("VTX1", 254);
                motor.establecerPartida("TGP2", ""); motor.establecerEstado("TGP2", 254); motor.establecerPartida("IT2", ""); motor.establecerEstado("IT2", 254); motor.establecerPartida("IA2", ""); motor.establecerEstado("IA2", 254); motor.establecerPartida("VIP2", ""); motor.establecerEstado("VIP2", 254); motor.establecerPartida("VTX2", "false"); motor.establecerEstado("VTX2", 254);
                motor.establecerPartida("TGP3", ""); motor.establecerEstado("TGP3", 254); motor.establecerPartida("IT3", ""); motor.establecerEstado("IT3", 254); motor.establecerPartida("IA3", ""); motor.establecerEstado("IA3", 254); motor.establecerPartida("VIP3", ""); motor.establecerEstado("VIP3", 254); motor.establecerPartida("VTX3", "false"); motor.establecerEstado("VTX3", 254);
                motor.establecerEstado("IT2B", 255); motor.establecerEstado("IA2B", 255);
                motor.establecerEstado("GAN2G", 255); motor.establecerEstado("PER2G", 255);
            }
        }
        else {
        // For types "1" and "2" no confirmation is asked. TGP and VTX are emptied, IT and IA keep
        // their values but get state 255 like TGP, VIP and VTX get state 254, and the totals get
        // state 254, which is the reverse of the other branch.
        motor.establecerPartida("TGP1", ""); motor.establecerEstado("TGP1", 255); motor.establecerEstado("IT1", 255); motor.establecerEstado("IA1", 255); motor.establecerPartida("VTX1", "false"); motor.establecerEstado("VIP1", 254);  motor.establecerEstado("VTX1", 254);
        motor.establecerPartida("TGP2", ""); motor.establecerEstado("TGP2", 255); motor.establecerEstado("IT2", 255); motor.establecerEstado("IA2", 255); motor.establecerPartida("VTX2", "false");  motor.establecerEstado("VIP2", 254); motor.establecerEstado("VTX2", 254);
        motor.establecerPartida("TGP3", ""); motor.establecerEstado("TGP3", 255); motor.establecerEstado("IT3", 255); motor.establecerEstado("IA3", 255); motor.establecerPartida("VTX3", "false"); motor.establecerEstado("VIP3", 254);  motor.establecerEstado("VTX3", 254);
        motor.establecerEstado("IT2B", 254); motor.establecerEstado("IA2B", 254);
        motor.establecerEstado("GAN2G", 254); motor.establecerEstado("PER2G", 254);
        }

      return true;
   }


   /**
    * Shows message 100R372, deletes the current share row through borrarBorrandoEnConjunta and
    * recalculates the shares. It then switches to the other member (spouse if the current one is
    * the declarant, declarant otherwise), recalculates there and switches back. It returns the
    * string "true" once it finishes.
    */
   public static String borrarG2Acciones () {
        Aplicacion. getMotorReglas( );
        Declarantes dec = null ;
        try {
            // If cualDeclaracion throws, dec stays null and is still passed on below.
            dec = FuncionesRenta . cualDeclaracion( ) ;
        }
        catch ( Exception e ) {
            ;
        }
        JMensajesProperties dialogo= new JMensajesProperties("100R372");
        dialogo. muestraMensaje();
        Validaciones.borrarBorrandoEnConjunta (dec, "INDICE_G2A", "G2GPACCIONES/DATO");

        CalculosG2. calculosG2Acciones("true","true");

        // Se pasa al otro miembro, se recalcula y se vuelve al actual

        Object o = null;
        if(dec.equals(Declarantes.Declarante))
        {
            o = Declarantes . Conyuge ;
        }
        else
        {
            o = Declarantes . Declarante ;
        }
        // The recalculation runs for the other member too, because borrarBorrandoEnConjunta
        // receives the declaration and can affect more than the current one.
        FuncionesRenta . irDeclaracion( ( Declarantes ) o );
        CalculosG2. calculosG2Acciones("true","true");

        FuncionesRenta . irDeclaracion( dec ) ;
        return "true";
    }


      /**
       * Same message, delete and recalculation sequence as borrarG2Acciones for the funds table,
       * but with no switch to the other member.
       */
      public static String borrarG2Fondos () {
        Declarantes dec = null ;
        try {
            dec = FuncionesRenta . cualDeclaracion( ) ;
        }
        catch ( Exception e ) {
            ;
        }
        JMensajesProperties dialogo= new JMensajesProperties("100R372");
        dialogo. muestraMensaje();
        Validaciones.borrarBorrandoEnConjunta (dec, "INDICE_G2F", "G2GPFONDOS/DATO");

        //En cada posicion hay que llamar al borrar y CalculosG2Fondos
        CalculosG2. calculosG2Fondos("true","true");

          return "true";
   }


  /**
   * Deletes the current row of the G2GPIMPGANANT table indexed by INDICE_G2DA after message
   * 100R372, then recalculates that section.
   */
  public static String borrarG2DA () {
        Declarantes dec = null ;
        try {
            dec = FuncionesRenta . cualDeclaracion( ) ;
        }
        catch ( Exception e ) {
            ;
        }
        JMensajesProperties dialogo= new JMensajesProperties("100R372");
        dialogo. muestraMensaje();
        Validaciones.borrarBorrandoEnConjunta (dec, "INDICE_G2DA", "G2GPIMPGANANT/DATO");

        CalculosG2. calculosG2DA("true","true");

       return "true";
  }

  /**
   * Deletes the current row of the G2GPIMPPERANT table indexed by INDICE_G2DB after message
   * 100R372, then recalculates that section.
   */
  public static String borrarG2DB () {
        Declarantes dec = null ;
        try {
            dec = FuncionesRenta . cualDeclaracion( ) ;
        }
        catch ( Exception e ) {
            ;
        }
        JMensajesProperties dialogo= new JMensajesProperties("100R372");
        dialogo. muestraMensaje();
        Validaciones.borrarBorrandoEnConjunta (dec, "INDICE_G2DB", "G2GPIMPPERANT/DATO");

        CalculosG2. calculosG2DB("true","true");

        return "true";
}

      /**
       * Deletes the current row of the G2GPIMPGAN table indexed by INDICE_G2DC after message
       * 100R372, then recalculates that section.
       */
      public static String borrarG2DC () {
        Declarantes dec = null ;
        try {
            dec = FuncionesRenta . cualDeclaracion( ) ;
        }
        catch ( Exception e ) {
            ;
        }
        JMensajesProperties dialogo= new JMensajesProperties("100R372");
        dialogo. muestraMensaje();
        Validaciones.borrarBorrandoEnConjunta (dec, "INDICE_G2DC", "G2GPIMPGAN/DATO");

        CalculosG2. calculosG2DC("true","true");

       return "true";
}
/*########################################################################
 *                      FUNCIONES AUXILIARES
 * #######################################################################
 */
    private static boolean elemPatri1(boolean rb, boolean yes, IMotor motor) {
        // Option 1 reads its key and reference from the "2" fields. An empty key shows 100R211, an
        // empty reference with key "1" or "2" shows 100R212, and key "1" also needs a reference
        // accepted by esCorrRefCat.
        if (rb) {
            tipoElemento = "1";
            clave = motor.obtenerPartidaString("CLAVE2");
            ref = motor.obtenerPartidaString("REFERENCIA2");
            if (clave.equals("")) {
                yes = false;
                dialogo("100R211", 10);
            }
            if (ref.equals("") && (clave.equals("1") || clave.equals("2"))) {
                yes = false;
                dialogo("100R212", 10);
            }
            // This test is separate from the one above, so an empty reference with key "1" can
            // show both 100R212 and 100R209.
            if(clave.equals("1")) {
                if(!FuncionesRenta.esCorrRefCat(ref)) {
                    yes = false;
                    dialogo("100R209", 10);
                }
            }

        }
        return yes;
    }

    /**
     * Options 2 to 5 and 7 only set the type; they read no key or reference and never reject.
     */
    private static void elemPatri2(boolean rb) {
        if (rb) {
            tipoElemento = "2";
        }
    }

    private static void elemPatri3(boolean rb) {
        if (rb) {
            tipoElemento = "3";
        }
    }

    private static void elemPatri4(boolean rb) {
        if (rb) {
            tipoElemento = "4";
        }
    }

    private static void elemPatri5(boolean rb) {
        if (rb) {
            tipoElemento = "5";
        }
    }

    /**
     * Option 6 reads the "1" fields and applies the same tests as elemPatri1. Because of the
     * else-if, a key "1" reference is checked with esCorrRefCat only when it is not empty, so at
     * most one of 100R212 and 100R209 is shown.
     */
    private static boolean elemPatri6(boolean rb, boolean yes, IMotor motor) {
        if (rb) {
            tipoElemento = "6";
            clave = motor.obtenerPartidaString("CLAVE1");
            ref = motor.obtenerPartidaString("REFERENCIA1");
            if (clave.equals("")) {
                yes = false;
                dialogo("100R211", 10);
            }
            if (ref.equals("") && (clave.equals("1") || clave.equals("2"))) {
                yes = false;
                dialogo("100R212", 10);
            }else if(clave.equals("1")) {
                if(!FuncionesRenta.esCorrRefCat(ref)) {
                    yes = false;
                    dialogo("100R209", 10);
                }
            }
        }
        return yes;
    }

    private static void elemPatri7(boolean rb) {
        if (rb) {
            tipoElemento = "7";
        }
    }

    // Metodo de ayuda para comparar campos con fechas..
    private static boolean compararFecha(IMotor motor, String p, String f, String c, boolean aviso) {
        // The && short-circuits, so field c is parsed only when comparing p with f gives 1. The
        // method can turn aviso to true but never back to false.
        if (FuncionesRenta.comparaFechas(p, f) == 1 && Double.parseDouble(motor.obtenerPartidaString(c)) != 0) {
            aviso = true;
        }
        return aviso;
    }

    /**
     * Picks the dialog for copying to the spouse: option 1 gives WIN066, option 2 gives WIN067 and
     * any other option gives ERR999. It returns the dialog's reply code as dialogo gives it with
     * type 12.
     */
    public static int copiarAlConyuge (int opcion){
        String d = "ERR999";
        switch (opcion){
            case 1:
                d = "WIN066";
                break;
            case 2:
                d = "WIN067";
                break;
        }
        return dialogo(d,12);
    }


    public static boolean validaAlterPatri(){
        IMotor motor = Aplicacion. getMotorReglas( );
        boolean yes = true;
        double  it0;
        double  ia0;
        double  it2b = 0;
        double  ia2b = 0;
        double  gan2g= 0;
        double  per2g= 0;
        double  gan2gred= 0;
        double  per2gred= 0;
        String  tgpc = "";

        boolean blancos = true;
    	int ini = 1;

        // Checks transfer rows 1 to 3 in order and stops at the first rule a row breaks, so later
        // rows are not checked once one fails.
        for(int i=ini; i<4; i++){
            blancos = motor.obtenerPartidaString("TGP" + i).equalsIgnoreCase("");
            it0 = 0;
            ia0 = 0;
            // A null or empty IT or IA counts as 0, so only filled amounts count toward the sum.
            if(motor.obtenerPartidaString("IT" + i) != null &&
                      !motor.obtenerPartidaString("IT" + i).equals("")){
                it0 += Double.parseDouble("" + motor.obtenerPartidaString("IT" + i).toString());
            }
            if(motor.obtenerPartidaString("IA" + i) != null &&
                      !motor.obtenerPartidaString("IA" + i).equals("")) {
                ia0 += Double.parseDouble("" + motor.obtenerPartidaString("IA" + i).toString());
            }
            // An amount above zero in a row with an empty TGP is rejected with 100R122. A sum of
            // zero or less passes.
            if((it0+ia0)>0 && blancos) {
          dialogo("100R122", 10);
              yes = false;
              break;
          }

            tgpc = motor.obtenerPartidaString("TGPC" + i).trim();

          // Code P2 needs IT not greater than IA, any code containing "G2" needs IT not less than
          // IA, and equal amounts pass both tests.
          if(it0 > ia0 && tgpc.equalsIgnoreCase("P2")) {
              dialogo("100R119", 10);
              yes = false;
              break;
          }
          if(it0 < ia0 && tgpc.indexOf("G2") != -1) {
              dialogo("100R120", 10);
              yes = false;
              break;
          }
          String vip = motor.obtenerPartidaString("VIP" + i);
          // Codes G22 to G28 are rejected when VIP is exactly the string "0.0". A value written
          // differently, such as "0", does not match.
          if ((tgpc.equals("G22") || tgpc.equals("G23") ||
              tgpc.equals("G24")  || tgpc.equals("G25") ||
              tgpc.equals("G26")  || tgpc.equals("G27") ||
              tgpc.equals("G28")) && vip.equals("0.0")){
              dialogo("100R251", 10);
              yes = false;
              break;
  	    }

        }

        it2b = Double.parseDouble(motor.obtenerPartidaString("IT2B"));
    	ia2b = Double.parseDouble(motor.obtenerPartidaString("IA2B"));
    	gan2g = Double.parseDouble(motor.obtenerPartidaString("GAN2G"));
    	per2g = Double.parseDouble(motor.obtenerPartidaString("PER2G"));

    	gan2gred=0;
    	per2gred=0;

    	// The net of IT2B minus IA2B, rounded to 2 decimals, becomes the gain limit when positive
    	// and the loss limit otherwise. For example, IT2B 500 and IA2B 300 give a gain limit of
    	// 200 and a loss limit of 0, so GAN2G 250 or PER2G 10 shows 100R379.
    	if( CalculosRenta.redondea(it2b-ia2b,2 )>0 )
    	{
    		gan2gred= CalculosRenta.redondea(it2b-ia2b,2 );
    		per2gred= 0;
    	}
    	else
    	{
        per2gred= CalculosRenta.redondea(-1*(it2b-ia2b),2 );
    		gan2gred= 0;
    	}

    	if(gan2g>gan2gred || per2g>per2gred){

          dialogo("100R379", 10);
          yes = false;
   	    }

   /***********************************************************************************
    * Pedimos confirmaciones si una suma de ganancias es cero y la otra no lo es
    * o a la inversa
    **********************************************************************************/

    	if((it2b>0 && ia2b==0) || (it2b==0 && ia2b>0))
    	{
          if(dialogo( "100P324", 11 ) == 4) {
             return false;
          }
    	}
   	// Positive totals with both GAN2G and PER2G at zero ask for confirmation with 100P325, and a
   	// reply of 4 returns false.
   	if(it2b+ia2b > 0 && gan2g+per2g == 0)
   	{
   		if(dialogo( "100P325", 11 ) == 4) {
             return false;
          }
    	}
   	return  yes;
    }

    public static void borrarValTrans() {
        IMotor motor = Aplicacion.getMotorReglas();
        // Si no se confirma el borrado se desmarca la opción de compra;
        // en caso contrario se eliminan los valores de transmisión
        if(dialogo( "100P193", 11 ) == 4 ) {
            motor.partidaModificada( "COT", "false"  ); //opción de compra por parte de la Administración o de terceros
        }
        else    {
            borrarPartidasValTrans();
            Declarantes decl = FuncionesRenta . cualDeclaracion( ) ;
            // The current row position and its INDEX_G2O value are saved before switching
            // declarations, so that the same row can be found in the other declarations and the
            // position can be restored afterwards.
            long pos = motor.getPosicion("G2GPOTROS/DATO");
            String indice = motor.obtenerPartidaString("INDICE_G2O");
            try {
                // The spouse's copy is cleared only in spouse mode when BCOPIAR_G2O is "1". In
                // joint mode the family-unit declaration is cleared as well, each time on the row
                // that matches the saved index.
                if(Irpf2010.isBConyuge() && "1".equalsIgnoreCase(Aplicacion.getMotorReglas().obtenerPartidaString("BCOPIAR_G2O"))) {
                    if(decl == Declarantes . Declarante)    {
                        FuncionesRenta . irDeclaracion( Declarantes . Conyuge ) ;
                    } else if(decl == Declarantes . Conyuge)   {
                        FuncionesRenta . irDeclaracion( Declarantes . Declarante ) ;
                    }
                    FuncionesRenta.colocaMotorDeTablaEnPosicion(   motor , "G2GPOTROS/DATO", "INDICE_G2O", indice);
                    borrarPartidasValTrans();
                }
                if(Irpf2010.isBConjunta()) {
                    FuncionesRenta . irDeclaracion( Declarantes . UnidadFamiliar ) ;
                    FuncionesRenta.colocaMotorDeTablaEnPosicion( motor , "G2GPOTROS/DATO", "INDICE_G2O", indice);
                    borrarPartidasValTrans();
                }
            }catch(Exception x) {
                // Any failure while switching or clearing is logged, and the finally block still
                // runs.
                AEATLogger.getLogger().fatal(x);
            }finally {
                // The original declaration and row are restored before the recalculation, so the
                // recalculation and the user stay on the row they started from.
                FuncionesRenta . irDeclaracion( decl ) ;
                motor.move("G2GPOTROS/DATO", pos);
                CalculosG2.calculosG2Otros("false","false");
            }
        }
    }

    /**
     * Clears eight V01 transfer values with establecerPartida. It also zeroes V01PRE and V01R1E,
     * which borraRegistroOtros does not touch, and it does not touch V01TX.
     */
    public static void borrarPartidasValTrans() {
        Aplicacion.getMotorReglas().establecerPartida("V01T1E", "0");
        Aplicacion.getMotorReglas().establecerPartida("V01VIP", "0");
        Aplicacion.getMotorReglas().establecerPartida("V01G1E", "0");
        Aplicacion.getMotorReglas().establecerPartida("V01OPX", "false");
        Aplicacion.getMotorReglas().establecerPartida("V01C1E", "0");
        Aplicacion.getMotorReglas().establecerPartida("V01PRE", "0");
        Aplicacion.getMotorReglas().establecerPartida("V01R1E", "0");
        Aplicacion.getMotorReglas().establecerPartida("V01TX2", "false");
    }
    }
