package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;

/**
 * Clase de los cálculos del programa G1
 */


public final class CalculosG1 {

    private CalculosG1(){   }


    /**
     * Método para el cálculo de totales de la partida de premios en metálico
     *
     * @return El resultado del cálculo
     */
    public static String calculaG1PremiosMetalico(){


        /*Obtengo el Motor en el que me encuentro en este momento */
        Declarantes dActual = null;
        try {
            dActual = FuncionesRenta.cualDeclaracion();
        } catch (Exception ex) {
            AEATLogger.getLogger().fatal(ex);
        }
        com.selbezo.motorreglas.Motor.IMotor imtdActual = FuncionesRenta.irDeclaracion(dActual);



        //Me traigo los datos necesarios para realizar los cálculos
        double valorpart=0.0;
        // An empty or missing item counts as 0 (see obtenerValorPartida). For example, V01I1=100
        // and V01I2=50 give G1RT4=150.
        valorpart+=obtenerValorPartida("V01I1") + obtenerValorPartida("V01I2");


        //Asigno al mtd el nuevo valor de la partida
        imtdActual.establecerPartida("G1RT4",""+valorpart);

        return "true";
    }



    /**
     * Método para realizar los cálculos de totales de premios en especie
     *
     * @return El resultado del cálculo
     */
    public static String calculaG1PremiosEspecie(){


        /*Obtengo el Motor en el que me encuentro en este momento */
        Declarantes dActual = null;
        try {
            dActual = FuncionesRenta.cualDeclaracion();
        } catch (Exception ex) {
            AEATLogger.getLogger().fatal(ex);
        }
        com.selbezo.motorreglas.Motor.IMotor imtdActual = FuncionesRenta.irDeclaracion(dActual);


        double partida=0.0;

        double valorpart1=0.0;
        valorpart1+=obtenerValorPartida("V02V1") + obtenerValorPartida("V02V2");
        //Asigno al mtd el nuevo valor de la partida
        partida= valorpart1;
        // This writes into the current person's engine; calculaG1PremiosConjunta later reads these
        // same items back per member.
        imtdActual.establecerPartida("G1PEVA",""+partida);



        double valorpart2=0.0;
        valorpart2+=obtenerValorPartida("V02C1") + obtenerValorPartida("V02C2");
        //Asigno al mtd el nuevo valor de la partida
        partida= valorpart2;
        imtdActual.establecerPartida("G1PEIA",""+partida);


        double valorpart3=0.0;
        valorpart3+=obtenerValorPartida("V02R1") + obtenerValorPartida("V02R2");
        //Asigno al mtd el nuevo valor de la partida
        partida= valorpart3;
        imtdActual.establecerPartida("G1PEIR",""+partida);

        double valorpart4=0.0;
        // The in-kind total is value plus payment on account minus the amount charged on. For
        // example, 1000 + 200 - 200 = 1000.
        valorpart4+=valorpart1+ valorpart2 - valorpart3;
        //Asigno al mtd el nuevo valor de la partida
        partida= valorpart4;
        imtdActual.establecerPartida("G1RT5",""+partida);

        return "true";
    }




    /**
     * Método para realizar los cálculos de los totales de la partida de premios
     * a nivel de Unidad familiar
     *
     * @return El resultado del cálculo
     */
    public static String calculaG1PremiosConjunta(){
        
        /*Obtengo el Motor en el que me encuentro en este momento */
        Declarantes dActual = null;
        try {
            dActual = FuncionesRenta.cualDeclaracion();
        } catch (Exception ex) {
            AEATLogger.getLogger().fatal(ex);
        }
        /*Posiciono el puntero en el motor de cálculos actual*/
        FuncionesRenta.irDeclaracion(dActual);

        double G1RT4 = 0.0;
        double G1PEVA = 0.0;
        double G1PEIA = 0.0;
        double G1PEIR = 0.0;
        double G1RT5 = 0.0;
        double PREMIOS = 0.0 ;
        
        //****************************************
        /*Calculo para el DECLARANTE*/
        //Posiciono el puntero en el motor de cálculos de DECLARANTE
        FuncionesRenta.irDeclaracion(Declarantes.Declarante);

        G1RT4 += obtenerValorPartida("G1RT4");
        G1PEVA += obtenerValorPartida("G1PEVA");
        G1PEIA += obtenerValorPartida("G1PEIA");
        G1PEIR += obtenerValorPartida("G1PEIR");
        G1RT5 += obtenerValorPartida("G1RT5");
        PREMIOS +=obtenerValorPartida("PREMIOS");

        //****************************************
        //Si el campo conyuge asociado existe y es igual a true, obtengo los datos del conyuge
        if(Irpf2010.isBConyuge()){
            //Posiciono el puntero en el motor de cálculos de CONYUGE
            FuncionesRenta.irDeclaracion(Declarantes.Conyuge);

            G1RT4 += obtenerValorPartida("G1RT4");
            G1PEVA += obtenerValorPartida("G1PEVA");
            G1PEIA += obtenerValorPartida("G1PEIA");
            G1PEIR += obtenerValorPartida("G1PEIR");
            G1RT5 += obtenerValorPartida("G1RT5");
            PREMIOS +=obtenerValorPartida("PREMIOS");
        }

        //****************************************
        //Si el campo hijo 1 asociado existe y es igual a true, obtengo los datos del hijo1
        if(Irpf2010.isBHijo1()){
            //Posiciono el puntero en el motor de cálculos de HIJO 1
            FuncionesRenta.irDeclaracion(Declarantes.Hijo1);

            G1RT4 += obtenerValorPartida("G1RT4");
            G1PEVA += obtenerValorPartida("G1PEVA");
            G1PEIA += obtenerValorPartida("G1PEIA");
            G1PEIR += obtenerValorPartida("G1PEIR");
            G1RT5 += obtenerValorPartida("G1RT5");
            PREMIOS +=obtenerValorPartida("PREMIOS");
        }

        //****************************************
        //Si el campo hijo 2 asociado existe y es igual a true, obtengo los datos del hijo2
        if(Irpf2010.isBHijo2()){
            //Posiciono el puntero en el motor de cálculos de HIJO 2
            FuncionesRenta.irDeclaracion(Declarantes.Hijo2);

            G1RT4 += obtenerValorPartida("G1RT4");
            G1PEVA += obtenerValorPartida("G1PEVA");
            G1PEIA += obtenerValorPartida("G1PEIA");
            G1PEIR += obtenerValorPartida("G1PEIR");
            G1RT5 += obtenerValorPartida("G1RT5");
            PREMIOS +=obtenerValorPartida("PREMIOS");
        }

        //*****************************************
        /*Guardo los resultado de la suma total en el mtd de la Unidad Familiar*/
        com.selbezo.motorreglas.Motor.IMotor imtdUnidad = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

        imtdUnidad.establecerPartida("G1RT4", "" + G1RT4);
        imtdUnidad.establecerPartida("G1PEVA", "" + G1PEVA);
        imtdUnidad.establecerPartida("G1PEIA", "" + G1PEIA);
        imtdUnidad.establecerPartida("G1PEIR", "" + G1PEIR);
        imtdUnidad.establecerPartida("G1RT5", "" + G1RT5);
        imtdUnidad.establecerPartida("PREMIOS", "" + PREMIOS);

        return "true";
    }



    /**
     * Método para realizar los cálculos de totales de premios
     * 
     * @return El resultado del cálculo
     */
    public static String calculaG1Premios(){


        /*Obtengo el Motor en el que me encuentro en este momento */
        Declarantes dActual = null;
        try {
            dActual = FuncionesRenta.cualDeclaracion();
        } catch (Exception ex) {
            AEATLogger.getLogger().fatal(ex);
        }
        FuncionesRenta.irDeclaracion(dActual);

        //Llamadas a los distintos tipos de premios

        calculaG1PremiosMetalico();
        calculaG1PremiosEspecie();
        // Withholdings are recalculated after the prize totals because T749 includes G1PEIA.
        calculaGRetenciones();

            
        if (Irpf2010.isBConjunta()) {

            calculaG1PremiosConjunta();
            // The second call runs while the engine may be left on the family unit; there the
            // individual T749 step is skipped and only the family sum is refreshed.
            calculaGRetenciones();
            /*Me muevo al motor donde estaba antes de acceder a realizar los cálculos
            *de la Unidad Familiar*/
            FuncionesRenta.irDeclaracion(dActual);
        }
        return "true";
    }


    



    /**
     * Método para la realización de cálculos de totales de la partida de
     * Transmisiones Patrimoniales a nivel individual
     *
     * @return El resultado del cálculo
     */
    public static String calculaG1TrPatrimoniales(){

       /*Obtengo el Motor en el que me encuentro en este momento */
        Declarantes dActual = null;
        try {
            dActual = FuncionesRenta.cualDeclaracion();
        } catch (Exception ex) {
            AEATLogger.getLogger().fatal(ex);
        }
        com.selbezo.motorreglas.Motor.IMotor imtdActual = FuncionesRenta.irDeclaracion(dActual);

        

        //Calculo de los totales de Transmisiones Patrimoniales
       

        double valorpart=0.0;
        // T311 is simply copied from IMP1T311; T310, T312 and T313 are not set here but are still
        // summed in the joint method.
        valorpart=obtenerValorPartida("IMP1T311");
        imtdActual.establecerPartida("T311",""+valorpart);

   

        // This must follow T311, because withholdings include RET1T311 from the same transfer.
        calculaGRetenciones();

        if (Irpf2010.isBConjunta()) {

            calculaG1TrPatrimonialesConjunta();
            calculaGRetenciones();
            /*Me muevo al motor donde estaba antes de acceder a realizar los cálculos
            *de la Unidad Familiar*/
            FuncionesRenta.irDeclaracion(dActual);
        }

        return "true";
    }


    /**
     * Método para la realización de cálculos de totales de la partida de
     * Transmisiones Patrimoniales a nivel de Unidad familiar
     *
     * @return El resultado del cálculo
     */
    public static String calculaG1TrPatrimonialesConjunta(){


        /*Obtengo el Motor en el que me encuentro en este momento */
        Declarantes dActual = null;
        try {
            dActual = FuncionesRenta.cualDeclaracion();
        } catch (Exception ex) {
            AEATLogger.getLogger().fatal(ex);
        }
        /*Posiciono el puntero en el motor de cálculos actual*/
        FuncionesRenta.irDeclaracion(dActual);


        double T310 = 0.0;
        double T311 = 0.0;
        double T312 = 0.0;
        double T313 = 0.0;

        //****************************************
        /*Calculo para el DECLARANTE*/
        //Posiciono el puntero en el motor de cálculos de DECLARANTE
        FuncionesRenta.irDeclaracion(Declarantes.Declarante);

        T310 += obtenerValorPartida("T310");
        T311 += obtenerValorPartida("T311");
        T312 += obtenerValorPartida("T312");
        T313 += obtenerValorPartida("T313");

        //****************************************
        //Si el campo conyuge asociado existe y es igual a true, obtengo los datos del conyuge
        if(Irpf2010.isBConyuge()){
            //Posiciono el puntero en el motor de cálculos de CONYUGE
            FuncionesRenta.irDeclaracion(Declarantes.Conyuge);

            T310 += obtenerValorPartida("T310");
            T311 += obtenerValorPartida("T311");
            T312 += obtenerValorPartida("T312");
            T313 += obtenerValorPartida("T313");
        }

        //****************************************
        //Si el campo hijo 1 asociado existe y es igual a true, obtengo los datos del hijo1
        if(Irpf2010.isBHijo1()){
            //Posiciono el puntero en el motor de cálculos de HIJO 1
            FuncionesRenta.irDeclaracion(Declarantes.Hijo1);

            T310 += obtenerValorPartida("T310");
            T311 += obtenerValorPartida("T311");
            T312 += obtenerValorPartida("T312");
            T313 += obtenerValorPartida("T313");
        }

        //****************************************
        //Si el campo hijo 2 asociado existe y es igual a true, obtengo los datos del hijo2
        if(Irpf2010.isBHijo2()){
            //Posiciono el puntero en el motor de cálculos de HIJO 2
            FuncionesRenta.irDeclaracion(Declarantes.Hijo2);

            T310 += obtenerValorPartida("T310");
            T311 += obtenerValorPartida("T311");
            T312 += obtenerValorPartida("T312");
            T313 += obtenerValorPartida("T313");
        }

        //*****************************************
        /*Guardo los resultado de la suma total en el mtd de la Unidad Familiar*/
        com.selbezo.motorreglas.Motor.IMotor imtdUnidad = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

        imtdUnidad.establecerPartida("T310", "" + T310);
        imtdUnidad.establecerPartida("T311", "" + T311);
        imtdUnidad.establecerPartida("T312", "" + T312);
        imtdUnidad.establecerPartida("T313", "" + T313);

        return "true";
    }



    /**
     * Método para calcular los totales de la partida Retenciones de la pantalla
     * de G1
     *
     * @return El resultado del cálculo
     */
    public static String calculaGRetenciones(){


        /*Obtengo el Motor en el que me encuentro en este momento */
        Declarantes dActual = null;
        try {
            dActual = FuncionesRenta.cualDeclaracion();
        } catch (Exception ex) {
            AEATLogger.getLogger().fatal(ex);
        }
        com.selbezo.motorreglas.Motor.IMotor imtdActual = FuncionesRenta.irDeclaracion(dActual);



        double partida=0.0;
        double valorpart=0.0;

        //Los cálculos relativos a Unidad Familiar no realizamos.
        if(!dActual.equals(Declarantes.UnidadFamiliar)){
            //Calculo Retenciones--> T749
            valorpart+=obtenerValorPartida("G1PEIA")+(obtenerValorPartida("V01C1")+obtenerValorPartida("V01C2"));
            /*G2GPFONDOS*/
            valorpart+=FuncionesRenta.sumaPartidas(new Object[]{"RET", "G2GPFONDOS/DATO"});
            valorpart+=obtenerValorPartida("RET1T311");
            //Asigno al mtd el nuevo valor de la partida
            partida= valorpart;
            imtdActual.establecerPartida("T749",""+partida);
        }

        //******************************************
        //Accedo al declarante en el caso de que sea necesario

        if (Irpf2010.isBConjunta()) {

            double valorpart2=0.0;
            
            FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            // Each member's T749 must already be computed; this only adds the stored values of the
            // members that are present.
            valorpart2+=obtenerValorPartida("T749");

            if(Irpf2010.isBConyuge()){
                FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
                valorpart2+=obtenerValorPartida("T749");
            }

             //Si el campo hijo 1 asociado existe y es igual a true, obtengo los datos del hijo1
            if(Irpf2010.isBHijo1()){
                //Posiciono el puntero en el motor de cálculos de HIJO 1
                FuncionesRenta.irDeclaracion(Declarantes.Hijo1);

                valorpart2+=obtenerValorPartida("T749");
            }
            
            //Si el campo hijo 2 asociado existe y es igual a true, obtengo los datos del hijo2
            if(Irpf2010.isBHijo2()){
             //Posiciono el puntero en el motor de cálculos de HIJO 2
             FuncionesRenta.irDeclaracion(Declarantes.Hijo2);

             valorpart2+=obtenerValorPartida("T749");
            }

           /*Guardo el total en el mtd de la Unidad Familiar*/
            com.selbezo.motorreglas.Motor.IMotor imtdUnidad = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

            partida= valorpart2;
            imtdUnidad.establecerPartida("T749",""+partida);

            /*Posiciono el mtd en donde estabamos antes de realizar los cálculos de Unidad Familiar*/
            FuncionesRenta.irDeclaracion(dActual);

        }
        return "true";
    }




    /**
     * Método para realizar los cálculos de la pestaña G1:Premios y Transmisiones
     * Patrimoniales
     *
     * @param sEstaModificada flag para indicar si estamos en la ventana o
     * venimos de otra que ha provocado un cálculo.
     * @return "true" Siempre
     */
    public static String calculosG1(String sEstaModificada) {

       /*Obtengo el Motor en el que me encuentro en este momento */
        Declarantes dActual = null;
        try {
            dActual = FuncionesRenta.cualDeclaracion();
        } catch (Exception ex) {
            AEATLogger.getLogger().fatal(ex);
        }
        FuncionesRenta.irDeclaracion(dActual);



        //Calculos de la Premios
        calculaG1Premios();

        //Calculos de la partida Transmisiones Patrimoniales
        calculaG1TrPatrimoniales();



        //Calculos de compensación de G5
        CalculosG5.calculaG5Compensacion();

        if(Irpf2010.isBConjunta()){

            //Posiciono el mtd en la Unidad Familiar
            FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

            //Calculos de compensación de G5
            CalculosG5.calculaG5Compensacion();
        }

        
        /*Me posiciono en el mtd donde estaba al empezar a realizar los cálculos*/
        FuncionesRenta.irDeclaracion(dActual);
        // A, E1 and the settlement depend on the G1 and G5 results, so they run last and from the
        // original engine.
        CalculosA.calculosA("false");

        /*Calculos de la pestaña Calculos de Retenciones, E1*/
        // Se activa el campo de bVieneDeX para que no realice los cálculos de A
        CalculosE1.setbVienedeA(true);
        CalculosE1.calculosE1("false");

        //Calculo B-Decl. ANUAL AutoLiquidacion
        CalculosRenta.calculaLiquidacion();

        // siempre tengo que dejarme el mtd donde estaba
        FuncionesRenta.irDeclaracion(dActual);

        
        return "true";
    }


    
    /**
     * Método para realizar los cálculos de la pestaña G1:Premios y Transmisiones
     * Patrimoniales
     *
     * @return "true" Siempre
     */
    public static String calculosG1Total() {

       /*Obtengo el Motor en el que me encuentro en este momento */
        Declarantes dActual = null;
        try {
            dActual = FuncionesRenta.cualDeclaracion();
        } catch (Exception ex) {
            AEATLogger.getLogger().fatal(ex);
        }
        FuncionesRenta.irDeclaracion(dActual);



        //Calculos de la Premios
        calculaG1Premios();

        //Calculos de la partida Transmisiones Patrimoniales
        calculaG1TrPatrimoniales();


        
        //Calculos de compensación de G5
        CalculosG5.calculaG5Compensacion();

        if(Irpf2010.isBConjunta()){

            //Posiciono el mtd en la Unidad Familiar
            FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

            //Calculos de compensación de G5
            CalculosG5.calculaG5Compensacion();
        }


        /*Me posiciono en el mtd donde estaba al empezar a realizar los cálculos*/
        FuncionesRenta.irDeclaracion(dActual);


       

        return "true";
    }




    /********************************Métodos privados****************************************************/

    /**
     * Método privado que devuelve el valor de la partida recibida por parametros
     *
     * @param partida  Nombre de la partida que deseamos obtener
     * @return El valor de la partida obtenido
     */
    private static double obtenerValorPartida(String partida) {
        double valorPartida = 0.0;

        /*Obtengo el Motor en el que me encuentro en este momento */
        Declarantes dActual = null;
        try {
            dActual = FuncionesRenta.cualDeclaracion();
        } catch (Exception ex) {
            AEATLogger.getLogger().fatal(ex);
        }
        com.selbezo.motorreglas.Motor.IMotor imtdActual = FuncionesRenta.irDeclaracion(dActual);


        if ( (imtdActual.obtenerPartidaString(partida) != null) &&
                 (!imtdActual.obtenerPartidaString(partida).equals("")) ){

                // Empty or null counts as 0.0; non-numeric text throws NumberFormatException. The
                // engine is looked up again on each call, so values come from whichever
                // declaration is current.
                valorPartida = Double.parseDouble("" + imtdActual.obtenerPartidaString(partida));
        }

       return valorPartida;
    }
    
}//Fin de la clase
