package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

public final class CalculosAnxBP2{

    /**Número de entradas usadas en las listas de uso interno**/
    private static int ind;
    /**Lista de uso interno con los grados de minusvalía**/
    private static String[] sMinus = new String[12];
    /**Lista de uso interno con los valores RSUP**/
    private static String[] sRSUP=new String[12];
    /**Lista de uso interno con los valores DECOM**/
    private static String[] sDECOM=new String[12];

    /**
     * CAN9 works for the declarant or spouse in focus and, for a joint return, for the family
     * unit. It always returns "true". The current declaration is restored to dec before returning.
     */
    public static String canariasCAN9(boolean recursivo) {
        Declarantes dec=null;
        try {
            dec=FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        FuncionesRenta.irDeclaracion(dec);

        int caut=calculaCCAADec(dec);
        double cmax1=0;

        double aux1=0;
        double aux2=0;
        double aux3=0;
        double cintaut = obtenerValorPartidaDob("CINTAUT");
        double bigralh = obtenerValorPartidaDob("BIGRALH");

        double vhAdq = obtenerValorPartidaDob("VAL21CAN9");
        double vhConservada = obtenerValorPartidaDob("VAL22CAN9");
        double vhPrimeraVenta = obtenerValorPartidaDob("VAL23CAN9");
        double numd = obtenerValorPartidaDob("NUMDCAN9");
        // A zero read for the count is treated as one person and a zero month count as the full
        // year, so the 400 cap is never divided by zero.
        if (numd==0){
            numd=1;
        }
        double meses1 = obtenerValorPartidaDob("MESES1CAN9");
        if(meses1==0){
            meses1=12;
        }
        double meses2 = obtenerValorPartidaDob("MESES2CAN9");
        if(meses2==0){
            meses2=12;
        }
        double meses3 = obtenerValorPartidaDob("MESES3CAN9");
        if(meses3==0){
            meses3=12;
        }
        int calcDosCon=0;
        // The spouse's CAN9 data is read by switching the current declaration. Every
        // obtenerValorPartidaDob call between here and the switch back reads from the spouse, not
        // the declarant.
        if(dec.equals(Declarantes.Declarante)&&Irpf2010.isBConyuge()){
            FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            calcDosCon=1;
        }
        else{
            if (dec.equals(Declarantes.Conyuge)){
                FuncionesRenta.irDeclaracion(Declarantes.Declarante);
                calcDosCon=1;
            }
        }
        double bigralhCon=0;
        double vhAdqCon=0;
        double vhConservadaCon=0;
        double vhPrimeraVentaCon=0;
        double numdCon=1;
        double meses1Con=12;
        double meses2Con=12;
        double meses3Con=12;
        if(calcDosCon==1){
            bigralhCon = obtenerValorPartidaDob("BIGRALH");
            vhAdqCon = obtenerValorPartidaDob("VAL21CAN9");
            vhConservadaCon = obtenerValorPartidaDob("VAL22CAN9");
            vhPrimeraVentaCon = obtenerValorPartidaDob("VAL23CAN9");
            numdCon = obtenerValorPartidaDob("NUMDCAN9");
            if (numdCon==0){
                numdCon=1;
            }
            meses1Con = obtenerValorPartidaDob("MESES1CAN9");
            if(meses1Con==0){
                meses1Con=12;
            }
            meses2Con= obtenerValorPartidaDob("MESES2CAN9");
            if (meses2Con==0){
                meses2Con=12;
            }
            meses3Con = obtenerValorPartidaDob("MESES3CAN9");
            if (meses3Con==0){
                meses3Con=12;
            }
        }
        // This switches back to the original declaration before writing. Reads after this point
        // come from dec again.
        IMotor almacen = FuncionesRenta.irDeclaracion(dec);

        //Declarante
        if(bigralh <= 60000&&bigralhCon<=60000){

            aux1 =  CalculosRenta.redondea((0.15*vhAdq), 2);
            aux2 =  CalculosRenta.redondea((0.15*vhConservada), 2);
            aux3 =  CalculosRenta.redondea((0.15*vhPrimeraVenta), 2);

            if(numd>0){
                aux1 = limitarS((aux1),CalculosRenta.redondea(400/numd*meses1/12, 2));
                aux2 = limitarS((aux2),CalculosRenta.redondea(400/numd*meses2/12, 2));
                aux3 = limitarS((aux3),CalculosRenta.redondea(400/numd*meses3/12, 2));
            }

            cmax1=aux1+aux2+aux3;
        }

        // The credit is limited to the CINTAUT quota left after CAN1 to CAN8, so this deduction
        // must run after those are written. The totals are then recomputed so that later
        // deductions read the updated quota.
        escribirAutonomica(almacen, caut, 5, "CAN9", CalculosRenta.redondea(limitarS(cmax1,cintaut-obtenerValorPartidaDob("CAN1")-obtenerValorPartidaDob("CAN2")-obtenerValorPartidaDob("CAN3")-obtenerValorPartidaDob("CAN4")-obtenerValorPartidaDob("CAN5")-obtenerValorPartidaDob("CAN6")-obtenerValorPartidaDob("CAN7")-obtenerValorPartidaDob("CAN8")),2));
        calculosTotalesCanarias();
        calculosTotalesAutonomicas();

        //Unidad familiar
        int caut3=obtenerValorPartidaInt("CAOC");
        double cmax3=0;
        if(Irpf2010.isBConjunta()){
            IMotor almacen2= FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
            double cintautUF=obtenerValorPartidaDob("CINTAUT");

            // In a joint return the threshold is 72000 on the family unit's BIGRALH. Each spouse's
            // amount is then capped separately with their own numd and months and the two are
            // added.
            if(obtenerValorPartidaDob("BIGRALH")<=72000){
                // Se suman los importes leídos del declarante y del cónyuge
                aux1 =  CalculosRenta.redondea((0.15*vhAdq), 2);
                aux2 =  CalculosRenta.redondea((0.15*vhConservada), 2);
                aux3 =  CalculosRenta.redondea((0.15*vhPrimeraVenta), 2);

                if(numd>0){
                    aux1 = limitarS((aux1),CalculosRenta.redondea(400/numd*meses1/12, 2));
                    aux2 = limitarS((aux2),CalculosRenta.redondea(400/numd*meses2/12, 2));
                    aux3 = limitarS((aux3),CalculosRenta.redondea(400/numd*meses3/12, 2));
                }

                cmax3 = aux1+aux2+aux3;

                aux1 =  CalculosRenta.redondea((0.15*vhAdqCon), 2);
                aux2 =  CalculosRenta.redondea((0.15*vhConservadaCon), 2);
                aux3 =  CalculosRenta.redondea((0.15*vhPrimeraVentaCon), 2);
                if(numdCon>0){
                    aux1 = limitarS((aux1),CalculosRenta.redondea(400/numdCon*meses1Con/12, 2));
                    aux2 = limitarS((aux2),CalculosRenta.redondea(400/numdCon*meses2Con/12, 2));
                    aux3 = limitarS((aux3),CalculosRenta.redondea(400/numdCon*meses3Con/12, 2));
                }
                cmax3+=aux1+aux2+aux3;
            }

            // This limit uses the family unit's CINTAUT and CAN1 to CAN8, because the current
            // declaration is UnidadFamiliar here.
            escribirAutonomica(almacen2, caut3, 5, "CAN9", CalculosRenta.redondea(limitarS(cmax3,cintautUF-obtenerValorPartidaDob("CAN1")-obtenerValorPartidaDob("CAN2")-obtenerValorPartidaDob("CAN3")-obtenerValorPartidaDob("CAN4")-obtenerValorPartidaDob("CAN5")-obtenerValorPartidaDob("CAN6")-obtenerValorPartidaDob("CAN7")-obtenerValorPartidaDob("CAN8")),2));
            calculosTotalesCanarias();
            calculosTotalesAutonomicas();
        }
        FuncionesRenta.irDeclaracion(dec);
        // The recursive call recomputes every later Canarias deduction, since each one is limited
        // by the quota this one consumed. The nested calls pass false so they do not recurse
        // again. The order from CAN10 up to CAN13 matches the chain of limits.
        if(recursivo==true){
           canariasCAN10(false);
           canariasCAN11(false);
           canariasCAN12(false);
           canariasCAN13(false);
           terminarCalculos(dec,caut3,5);
           FuncionesRenta.irDeclaracion(dec);
        }
        return "true";
    }

    /**
     * CAN10 applies to the individual declaration, then to the other spouse's declaration when one
     * exists, then to the family unit when the return is joint.
     */
    public static String canariasCAN10(boolean recursivo) {
        Declarantes dec=null;
        double cmax1=0;
        int caut1=0,caut2=0;
        int cambio=0;
        try {
            dec=FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor almacen = FuncionesRenta.irDeclaracion(dec);
        caut1=calculaCCAACon(dec);
        caut2=calculaCCAADec(dec);

        String scat1 = almacen.obtenerPartidaString("CAT1CAN10");
        String scat2 = almacen.obtenerPartidaString("CAT2CAN10");
        String scat1T = almacen.obtenerPartidaString("CAT1TCAN10");
        String scat2T = almacen.obtenerPartidaString("CAT2TCAN10");
        int numd=porDefectoUnoInt("NUMCAN10");

        // This fills ind, sMinus, sRSUP and sDECOM, which the loop below reads. It must run before
        // the loop or the loop sees stale entries from an earlier call.
        calculosPreviosCanariasYCastillaLeon();

        int isfamTotD=0;

        for(int i=0; i < ind; i++){

            String sMin=sMinus[i];
            int minusvalia2=0;
            if(!(sMin==null)){
                if (!sMin.equals("")){
                    minusvalia2= Integer.parseInt(sMin);
                }
            }

            // Grade 3 is counted only when both RSUP and DECOM are "false" for that entry. Any
            // count above zero raises the base amounts from 200/400 to 500/1000.
            if(minusvalia2==3){
                if(sRSUP[i].equalsIgnoreCase("false")&&sDECOM[i].equalsIgnoreCase("false"))
                    isfamTotD++;
            }

        }

        int TpgminD=obtenerValorPartidaInt("DPGMIN_D");
        int TpgminC=obtenerValorPartidaInt("DPGMIN_C");

        boolean cat=false;

        double aux1=0;
        double aux2=0;
        double aux3=0;
        double mEx1 = 0;
        double mEx2 = 0;

        if(scat1.equalsIgnoreCase("true")||scat2.equalsIgnoreCase("true")||scat1T.equalsIgnoreCase("true")||scat2T.equalsIgnoreCase("true")){
             cat=true;
        }

        if(cat==true){
            if((TpgminD==3||TpgminC==3)||(isfamTotD>0)){
                aux1 = 500;
                aux2 = 1000;
            }
            else{
                aux1 = 200;
                aux2 = 400;
            }

           // These checks run in order and each one overwrites aux3, so when several flags are
           // true the last one wins. CAT1 and CAT2 give half of the base amount, while CAT1T and
           // CAT2T divide it by numd. For example, with base 1000 and numd 4, the result is
           // 250.00.
           if(scat1.equalsIgnoreCase("true")){
                aux3 = 0.5*aux1;
           }
           if(scat2.equalsIgnoreCase("true")){
                aux3 = 0.5*aux2;
           }
           if(scat1T.equalsIgnoreCase("true")){
                aux3 = CalculosRenta.redondea((aux1/numd), 2);
           }
           if(scat2T.equalsIgnoreCase("true")){
               aux3 = CalculosRenta.redondea((aux2/numd), 2);
           }
        }
        cmax1 = aux3;

        escribirAutonomica(almacen, caut2, 5, "CAN10", CalculosRenta.redondea(limitarS(cmax1,obtenerValorPartidaDob("CINTAUT")-obtenerValorPartidaDob("CAN1")-obtenerValorPartidaDob("CAN2")-obtenerValorPartidaDob("CAN3")-obtenerValorPartidaDob("CAN4")-obtenerValorPartidaDob("CAN5")-
            obtenerValorPartidaDob("CAN6")-obtenerValorPartidaDob("CAN7")-obtenerValorPartidaDob("CAN8")-obtenerValorPartidaDob("CAN9")),2));
        calculosTotalesCanarias();
        calculosTotalesAutonomicas();

       cambio=0;

       if (dec.equals(Declarantes.Declarante)&&Irpf2010.isBConyuge()) {
            almacen = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
            cambio =1;

       } else if (dec.equals(Declarantes.Conyuge)){
            almacen = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
            cambio =1;
        }

        String scat1C = "";
        String scat2C = "";

        int numdCon = 1;

        if (cambio==1){

            scat1C = almacen.obtenerPartidaString("CAT1TCAN10");
            scat2C = almacen.obtenerPartidaString("CAT2TCAN10");
            numdCon = porDefectoUnoInt("NUMCAN10");

            cat=false;
            aux3=0;

            // The spouse's amount reuses the declarant's CAT1 and CAT2 flags. Only the T flags are
            // read again from the spouse's declaration.
            if(scat1.equalsIgnoreCase("true")||scat2.equalsIgnoreCase("true")||scat1C.equalsIgnoreCase("true")||scat2C.equalsIgnoreCase("true")){
               cat=true;
            }

            if(cat==true){

                if((TpgminD==3||TpgminC==3||isfamTotD>0)){
                    aux1 = 500;
                    aux2 = 1000;
                }
                else{
                    aux1 = 200;
                    aux2 = 400;
                }

                if(scat1.equalsIgnoreCase("true")){
                     aux3=0.5*aux1;
                }
                if(scat2.equalsIgnoreCase("true")){
                     aux3=0.5*aux2;
                }
                if(scat1C.equalsIgnoreCase("true")){
                   aux3 = CalculosRenta.redondea((aux1/numdCon), 2);
                }
                if(scat2C.equalsIgnoreCase("true")){
                   aux3 = CalculosRenta.redondea((aux2/numdCon), 2);
                }
            }

            escribirAutonomica(almacen, caut1, 5, "CAN10", CalculosRenta.redondea(limitarS(aux3,obtenerValorPartidaDob("CINTAUT")-obtenerValorPartidaDob("CAN1")-obtenerValorPartidaDob("CAN2")-obtenerValorPartidaDob("CAN3")-obtenerValorPartidaDob("CAN4")-obtenerValorPartidaDob("CAN5")-
            obtenerValorPartidaDob("CAN6")-obtenerValorPartidaDob("CAN7")-obtenerValorPartidaDob("CAN8")-obtenerValorPartidaDob("CAN9")),2));
            calculosTotalesCanarias();
            calculosTotalesAutonomicas();

           }

        int caut3=obtenerValorPartidaInt("CAOC");
        double mMax = 0;

        if(Irpf2010.isBConjunta()){

            IMotor almacen2;
            almacen2 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

            cat =false;

            if((scat1.equalsIgnoreCase("true")||scat2.equalsIgnoreCase("true")||scat1T.equalsIgnoreCase("true")||scat2T.equalsIgnoreCase("true")
                 ||scat1C.equalsIgnoreCase("true")||scat2C.equalsIgnoreCase("true"))){
                cat=true;
            }
            if(cat==true){

                if(TpgminD==3||TpgminC==3||isfamTotD>0){
                       aux1 = 500;
                       aux2 = 1000;
                }
                else{
                    aux1 = 200;
                    aux2 = 400;
                }

                mEx1=0;
                mEx2=0;
                // When neither shared flag (CAT1 or CAT2) is set, each spouse contributes their
                // own divided amount. Otherwise both get the same half, so the family gets the
                // full base. For example, 0.5*400 twice gives 400.
                if(!scat1.equalsIgnoreCase("true")&&!scat2.equalsIgnoreCase("true")){
                    if(scat1T.equalsIgnoreCase("true")){
                        mEx1 = CalculosRenta.redondea((aux1/numd), 2);
                    }
                    if(scat2T.equalsIgnoreCase("true")){
                        mEx1 = CalculosRenta.redondea((aux2/numd), 2);
                    }
                    if(scat1C.equalsIgnoreCase("true")){
                        mEx2 = CalculosRenta.redondea((aux1/numdCon), 2);
                    }
                    if(scat2C.equalsIgnoreCase("true")){
                        mEx2 = CalculosRenta.redondea((aux2/numdCon), 2);
                    }
                }
                else{
                    if(scat1.equalsIgnoreCase("true")){
                        mEx1 = 0.5*aux1;
                        mEx2 = 0.5*aux1;
                    }
                    if(scat2.equalsIgnoreCase("true")){
                        mEx1 = 0.5*aux2;
                        mEx2 = 0.5*aux2;
                    }
                }
                mMax = mEx1+mEx2;
            }

            escribirAutonomica(almacen2, caut3, 5, "CAN10", CalculosRenta.redondea(limitarS(mMax,obtenerValorPartidaDob("CINTAUT")-obtenerValorPartidaDob("CAN1")-obtenerValorPartidaDob("CAN2")-obtenerValorPartidaDob("CAN3")-obtenerValorPartidaDob("CAN4")-obtenerValorPartidaDob("CAN5")-
            obtenerValorPartidaDob("CAN6")-obtenerValorPartidaDob("CAN7")-obtenerValorPartidaDob("CAN8")-obtenerValorPartidaDob("CAN9")),2));
            calculosTotalesCanarias();
            calculosTotalesAutonomicas();

      }
    FuncionesRenta.irDeclaracion(dec);
    if(recursivo==true){

       canariasCAN11(false);
       canariasCAN12(false);
       canariasCAN13(false);
       terminarCalculos(dec,caut3,5);
       FuncionesRenta.irDeclaracion(dec);
   }
      return "true";
    }

    /**
     * CAN11 is limited by the quota left after CAN1 to CAN10. The credit applies only while
     * BIGRALH is below 60000.
     */
    public static String canariasCAN11(boolean recursivo) {
        Declarantes dec=null;
        double cmax=0;
        int caut=0;
        try {
            dec=FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        IMotor almacen = FuncionesRenta.irDeclaracion(dec);

        caut=calculaCCAADec(dec);

        double aux3=0;
        double vhadq=obtenerValorPartidaDob("VHADQ");
        double vhcons=obtenerValorPartidaDob("VHCONS");
        double vhcv=obtenerValorPartidaDob("VHCV");
        double bigralh=obtenerValorPartidaDob("BIGRALH");

        // The rate depends on the band BIGRALH falls into: 1.75% below 12000, 1.55% from 12000 up
        // to but not including 30000, and 1.15% from there up to 60000. The base is the sum of the
        // three amounts, capped at 9015. For example, a base of 10000 is capped to 9015, and at
        // 1.75% that gives 157.76.
        if(bigralh<60000){
              if(bigralh<12000){
                  aux3 =  CalculosRenta.redondea((1.75*limitarS(vhadq+vhcons+vhcv,9015))/100, 2);
                  cmax=aux3;
              }
              else if(bigralh>=12000&&bigralh<30000){
                  aux3 = CalculosRenta.redondea((1.55*limitarS(vhadq+vhcons+vhcv,9015))/100, 2);
                  cmax=aux3;
              }
              else{
                  aux3 = CalculosRenta.redondea((1.15*limitarS(vhadq+vhcons+vhcv,9015))/100, 2);
                  cmax=aux3;
              }
          }

        escribirAutonomica(almacen, caut, 5, "CAN11", CalculosRenta.redondea(limitarS(cmax,obtenerValorPartidaDob("CINTAUT")-obtenerValorPartidaDob("CAN1")-obtenerValorPartidaDob("CAN2")-obtenerValorPartidaDob("CAN3")-obtenerValorPartidaDob("CAN4")-obtenerValorPartidaDob("CAN5")-
            obtenerValorPartidaDob("CAN6")-obtenerValorPartidaDob("CAN7")-obtenerValorPartidaDob("CAN8")-obtenerValorPartidaDob("CAN9")-obtenerValorPartidaDob("CAN10")),2));
        calculosTotalesCanarias();
        calculosTotalesAutonomicas();

        int caut3=obtenerValorPartidaInt("CAOC");
        double mMax=0;
     // For a joint return the values are read again from the family unit's declaration. The same
     // bands and the same 9015 cap apply there.
     if (Irpf2010.isBConjunta()) {
           almacen = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

           aux3=0;
           vhadq=obtenerValorPartidaDob("VHADQ");
           vhcons=obtenerValorPartidaDob("VHCONS");
           vhcv=obtenerValorPartidaDob("VHCV");

           bigralh =obtenerValorPartidaDob("BIGRALH");
           if (bigralh< 60000){
                if(bigralh<12000){
                    aux3 = CalculosRenta.redondea(((1.75*limitarS((vhadq+vhcons+vhcv)*1,9015))/100), 2);
                }
                else{
                    if(bigralh>=12000&&bigralh<30000){
                        aux3 = CalculosRenta.redondea(((1.55*limitarS((vhadq+vhcons+vhcv)*1,9015))/100), 2);
                    }
                    else{
                        aux3 = CalculosRenta.redondea(((1.15*limitarS((vhadq+vhcons+vhcv)*1,9015))/100), 2);
                    }
                }
           }
           mMax = aux3;

           escribirAutonomica(almacen, caut3, 5, "CAN11", CalculosRenta.redondea(limitarS(mMax,obtenerValorPartidaDob("CINTAUT")-obtenerValorPartidaDob("CAN1")-obtenerValorPartidaDob("CAN2")-obtenerValorPartidaDob("CAN3")-obtenerValorPartidaDob("CAN4")-obtenerValorPartidaDob("CAN5")-
            obtenerValorPartidaDob("CAN6")-obtenerValorPartidaDob("CAN7")-obtenerValorPartidaDob("CAN8")-obtenerValorPartidaDob("CAN9")-obtenerValorPartidaDob("CAN10")),2));
            calculosTotalesCanarias();
            calculosTotalesAutonomicas();
        }
        FuncionesRenta.irDeclaracion(dec);

        if(recursivo==true){

           canariasCAN12(false);
           canariasCAN13(false);
           terminarCalculos(dec,caut3,5);
           FuncionesRenta.irDeclaracion(dec);
       }
          return "true";
  }
}
