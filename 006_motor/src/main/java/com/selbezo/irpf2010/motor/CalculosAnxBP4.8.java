package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Valencian VA14 calculation. The scratch fields dIMPO and sNIFO are reset on every call to
 * valenciaVA14 before the joint-unit step uses them.
 */
public final class CalculosAnxBP4 {
	private static double dIMPO;

	private static String sNIFO;

    /**
     * Computes the Valencian VA14 amount for the current declaration, then for the
     * joint unit when the declaration is joint, and writes the results through the motor.
     */
      public static String valenciaVA14(boolean update) {
            // If cualDeclaracion throws, the error is only logged and selDec stays null, and every
            // later use of selDec depends on it.
            Declarantes selDec = null;
            try {
                selDec = FuncionesRenta.cualDeclaracion();
            } catch (Exception e) {
                AEATLogger.getLogger().fatal(e);
            }
        IMotor declarante = FuncionesRenta.irDeclaracion(selDec);
        int CCAADec = calculaCCAADec(selDec);
        double valenciaAutonomica = 0.0;
        String nif = "";
        String sIrpfDec = declarante.obtenerPartidaString("DECFAL");

        // days of the year covered by the declaration (fewer when the declarant died)
        double irpfValDias = 0;
        // An empty or missing DECFAL is treated like "0.0", which means the full 365-day year.
        if (sIrpfDec == null || sIrpfDec.equalsIgnoreCase(""))
        	sIrpfDec = "0.0";
        if (sIrpfDec.equalsIgnoreCase("0.0"))
        	irpfValDias = 365;
        else
        	irpfValDias = (int)FuncionesRenta.totalDias("31122009", sIrpfDec);

      // These reads come from whichever declaration irDeclaracion(selDec) made current on line 24.
      double IMP1VA14 = obtenerValorPartidaDob("IMP1VA14");
      int MESES1VA14 = obtenerValorPartidaInt("MESES1VA14");
      int CLAVE1VA14 = obtenerValorPartidaInt("CLAVE1VA14");
      String NIF1VA14 = declarante.obtenerPartidaString("NIF1VA14");

      double IMP2VA14 = obtenerValorPartidaDob("IMP2VA14");
      int MESES2VA14 = obtenerValorPartidaInt("MESES2VA14");
      int CLAVE2VA14 = obtenerValorPartidaInt("CLAVE2VA14");
      String NIF2VA14 = declarante.obtenerPartidaString("NIF2VA14");

			double IMP3VA14 = obtenerValorPartidaDob("IMP3VA14");
      int MESES3VA14 = obtenerValorPartidaInt("MESES3VA14");
      int CLAVE3VA14 = obtenerValorPartidaInt("CLAVE3VA14");
      String NIF3VA14 = declarante.obtenerPartidaString("NIF3VA14");

      double BLGRAL = obtenerValorPartidaDob("BLGRAL");
      double BLAHOJ = obtenerValorPartidaDob("BLAHOJ");
			double ADQ_E = obtenerValorPartidaDob("ADQ_E");
			double CONS_E = obtenerValorPartidaDob("CONS_E");
			double DIS_E = obtenerValorPartidaDob("DIS_E");

			// From here obtenerValorPartidaDob reads the declarant's declaration, whatever selDec
			// is. So IMP1DVA10 and the _D values always belong to the declarant.
			FuncionesRenta.irDeclaracion(Declarantes.Declarante);
      double IMP1DVA10 = obtenerValorPartidaDob("IMP1VA10");
      double VA10 = obtenerValorPartidaDob("VA10");
      double VA11_D = obtenerValorPartidaDob("VA11");
			double VA12_D = obtenerValorPartidaDob("VA12");
			double VA13_D = obtenerValorPartidaDob("VA13");

			double IMP1CVA10 = 0;
      double VA10C = 0;
      double VA11_C = 0;
			double VA12_C = 0;
			double VA13_C = 0;
			// The spouse's values stay 0 when there is no spouse, so they never block the
			// conditions below.
			if (Irpf2010.isBConyuge()) {
				FuncionesRenta.irDeclaracion(Declarantes.Conyuge);

        IMP1CVA10 = obtenerValorPartidaDob("IMP1VA10");
        VA10C = obtenerValorPartidaDob("VA10");
        VA11_C = obtenerValorPartidaDob("VA11");
				VA12_C = obtenerValorPartidaDob("VA12");
				VA13_C = obtenerValorPartidaDob("VA13");

			}
			double VA11D = 0, VA12D = 0, VA13D = 0;
			double VA11C = 0, VA12C = 0, VA13C = 0;
			// Joint-unit values are only loaded for a joint declaration. Otherwise they stay 0 and
			// the joint step is skipped.
			if (Irpf2010.isBConjunta()) {
				FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

				VA11D = obtenerValorPartidaDob("VA11D");
        VA12D = obtenerValorPartidaDob("VA12D");
        VA13D = obtenerValorPartidaDob("VA13D");
        VA11C = obtenerValorPartidaDob("VA11C");
				VA12C = obtenerValorPartidaDob("VA12C");
				VA13C = obtenerValorPartidaDob("VA13C");

			}
		// The selected declaration must be current again before its amount is written on line 188.
		declarante = FuncionesRenta.irDeclaracion(selDec);
			//fin valor partidas

		double totalSumaImporte1Decl = 0.0;
		double totalSumaImporte2Decl = 0.0;
		double totalSumaImporte3Decl = 0.0;
		double importeMaximoI14=0;
        double subir=0;
        double cuotaModif=0;

		// Per-key caps. Key 1 uses 459, key 2 uses 612 and key 3 uses 765. Each cap is scaled by
		// the months summed for that key over irpfValDias.
		double LimiteCuota1=459.0;
    double LimiteCuota2=612.0;
    double LimiteCuota3=765.0;
		int MESES1CUOTA =0;
		int MESES2CUOTA =0;
		int MESES3CUOTA =0;

		if(selDec.equals(Declarantes.Declarante)){
        // The income ceiling is prorated by the days covered. For example, 181 days gives
        // 27790*181/365 = 13780.82. With 365 days it stays 27790. Any nonzero ADQ_E, CONS_E, DIS_E
        // or VA10 to VA13 of the declarant rules out the amount.
        if((BLGRAL+BLAHOJ)<=CalculosRenta.redondea((27790*irpfValDias/365),2) && (ADQ_E+CONS_E+DIS_E+VA10+VA11_D+VA12_D+VA13_D==0)){
				 subir=0;
				// Key 1 adds 15%, key 2 adds 20% and key 3 adds 25% of the entry's amount. Any
				// other key leaves subir at 0, and the else-if chain below adds nothing for it.
				if(CLAVE1VA14==1)subir=0.15;
				if(CLAVE1VA14==2)subir=0.20;
				if(CLAVE1VA14==3)subir=0.25;
			// Each entry's share is rounded to 2 decimals before summing. For example, 1000 with
			// key 2 gives 200.00.
			cuotaModif = CalculosRenta.redondea(IMP1VA14*subir,2);
			if(CLAVE1VA14==1){totalSumaImporte1Decl=totalSumaImporte1Decl+cuotaModif;MESES1CUOTA=MESES1CUOTA+MESES1VA14;}
			else if(CLAVE1VA14==2){totalSumaImporte2Decl=totalSumaImporte2Decl+cuotaModif;MESES2CUOTA=MESES2CUOTA+MESES1VA14;}
			else if(CLAVE1VA14==3){totalSumaImporte3Decl=totalSumaImporte3Decl+cuotaModif;MESES3CUOTA=MESES3CUOTA+MESES1VA14;}
			subir=0;
			importeMaximoI14=0;
			if(CLAVE2VA14==1)subir=0.15;
			if(CLAVE2VA14==2)subir=0.20;
			if(CLAVE2VA14==3)subir=0.25;
			cuotaModif = CalculosRenta.redondea(IMP2VA14*subir,2);
			if(CLAVE2VA14==1){totalSumaImporte1Decl=totalSumaImporte1Decl+cuotaModif;MESES1CUOTA=MESES1CUOTA+MESES2VA14;}
			else if(CLAVE2VA14==2){totalSumaImporte2Decl=totalSumaImporte2Decl+cuotaModif;MESES2CUOTA=MESES2CUOTA+MESES2VA14;}
			else if(CLAVE2VA14==3){totalSumaImporte3Decl=totalSumaImporte3Decl+cuotaModif;MESES3CUOTA=MESES3CUOTA+MESES2VA14;}
			subir=0;
			importeMaximoI14=0;
			if(CLAVE3VA14==1)subir=0.15;
			if(CLAVE3VA14==2)subir=0.20;
			if(CLAVE3VA14==3)subir=0.25;
			cuotaModif = CalculosRenta.redondea(IMP3VA14*subir,2);
			if(CLAVE3VA14==1){totalSumaImporte1Decl=totalSumaImporte1Decl+cuotaModif;MESES1CUOTA=MESES1CUOTA+MESES3VA14;}
			else if(CLAVE3VA14==2){totalSumaImporte2Decl=totalSumaImporte2Decl+cuotaModif;MESES2CUOTA=MESES2CUOTA+MESES3VA14;}
			else if(CLAVE3VA14==3){totalSumaImporte3Decl=totalSumaImporte3Decl+cuotaModif;MESES3CUOTA=MESES3CUOTA+MESES3VA14;}
			subir=0;

            // Each key's total is passed through limitarS with its own prorated cap, and the three
            // results are added together.
            valenciaAutonomica = limitarS(totalSumaImporte1Decl, CalculosRenta.redondea(LimiteCuota1*MESES1CUOTA/irpfValDias,2)) +
                limitarS(totalSumaImporte2Decl, CalculosRenta.redondea(LimiteCuota2*MESES2CUOTA/irpfValDias,2)) +
                limitarS(totalSumaImporte3Decl, CalculosRenta.redondea(LimiteCuota3*MESES3CUOTA/irpfValDias,2));
            if (valenciaAutonomica > 0){
                // the NIF written is the one with the highest amount
                if (!NIF1VA14.equals("")){importeMaximoI14=IMP1VA14;nif=NIF1VA14;}
                else {importeMaximoI14=0;nif="";}
        			if(importeMaximoI14<IMP2VA14 &&  !NIF2VA14.equals("")){importeMaximoI14=IMP2VA14;nif=NIF2VA14;}
                if (importeMaximoI14<IMP3VA14 && !NIF3VA14.equals("")){importeMaximoI14=IMP3VA14;nif=NIF3VA14;}
            }
    	}
		}else if (selDec.equals(Declarantes.Conyuge)){
        // For the spouse the ceiling is the fixed 27790 with no day proration. The exclusion also
        // uses the spouse's own VA10 to VA13 values.
        if (BLGRAL+BLAHOJ<=27790 && (ADQ_E+CONS_E+DIS_E+VA10C+VA11_C+VA12_C+VA13_C==0)){
			if(CLAVE1VA14==1)subir=0.15;
			if(CLAVE1VA14==2)subir=0.20;
			if(CLAVE1VA14==3)subir=0.25;
		cuotaModif = CalculosRenta.redondea(IMP1VA14*subir,2);
			if(CLAVE1VA14==1){totalSumaImporte1Decl=totalSumaImporte1Decl+cuotaModif;MESES1CUOTA=MESES1CUOTA+MESES1VA14;}
			else if(CLAVE1VA14==2){totalSumaImporte2Decl=totalSumaImporte2Decl+cuotaModif;MESES2CUOTA=MESES2CUOTA+MESES1VA14;}
			else if(CLAVE1VA14==3){totalSumaImporte3Decl=totalSumaImporte3Decl+cuotaModif;MESES3CUOTA=MESES3CUOTA+MESES1VA14;}
			if (CLAVE2VA14==1)subir=0.15;
			if (CLAVE2VA14==2)subir=0.20;
			if (CLAVE2VA14==3)subir=0.25;
		cuotaModif = CalculosRenta.redondea(IMP2VA14*subir,2);
			if(CLAVE2VA14==1){totalSumaImporte1Decl=totalSumaImporte1Decl+cuotaModif;MESES1CUOTA=MESES1CUOTA+MESES2VA14;}
			else if(CLAVE2VA14==2){totalSumaImporte2Decl=totalSumaImporte2Decl+cuotaModif;MESES2CUOTA=MESES2CUOTA+MESES2VA14;}
			else if(CLAVE2VA14==3){totalSumaImporte3Decl=totalSumaImporte3Decl+cuotaModif;MESES3CUOTA=MESES3CUOTA+MESES2VA14;}
			if (CLAVE3VA14==1)subir=0.15;
			if (CLAVE3VA14==2)subir=0.20;
			if (CLAVE3VA14==3)subir=0.25;
		cuotaModif = CalculosRenta.redondea(IMP3VA14*subir,2);
			if(CLAVE3VA14==1){totalSumaImporte1Decl=totalSumaImporte1Decl+cuotaModif;MESES1CUOTA=MESES1CUOTA+MESES3VA14;}
			else if(CLAVE3VA14==2){totalSumaImporte2Decl=totalSumaImporte2Decl+cuotaModif;MESES2CUOTA=MESES2CUOTA+MESES3VA14;}
			else if(CLAVE3VA14==3){totalSumaImporte3Decl=totalSumaImporte3Decl+cuotaModif;MESES3CUOTA=MESES3CUOTA+MESES3VA14;}
			valenciaAutonomica = limitarS(totalSumaImporte1Decl, CalculosRenta.redondea(LimiteCuota1*MESES1CUOTA/irpfValDias,2)) +
                        limitarS(totalSumaImporte2Decl, CalculosRenta.redondea(LimiteCuota2*MESES2CUOTA/irpfValDias,2)) +
                        limitarS(totalSumaImporte3Decl, CalculosRenta.redondea(LimiteCuota3*MESES3CUOTA/irpfValDias,2));
            if (valenciaAutonomica > 0){
                if (!NIF1VA14.equals("")){importeMaximoI14=IMP1VA14;nif=NIF1VA14;}
                else {importeMaximoI14=0;nif="";}
                if(importeMaximoI14<IMP2VA14 &&  !NIF2VA14.equals("")){importeMaximoI14=IMP2VA14;nif=NIF2VA14;}
				if(importeMaximoI14<IMP3VA14 &&  !NIF3VA14.equals("")){importeMaximoI14=IMP3VA14;nif=NIF3VA14;}
            }
        }
		}

		// Writes the amount and NIF for the selected declaration, then refreshes the Valencian and
		// regional totals so they reflect it.
		escribirAutonomicaConNIF(declarante, CCAADec, 17, "VA14", valenciaAutonomica, "NIFVAL1", nif);
		calculosTotalesValencia();
        calculosTotalesAutonomicas();

			//cogemos vbles del otro conyuge para la unidad familiar
				IMotor declarante2 = null;
				// cargarConyuge is set only when the other spouse exists. It is always set when
				// selDec is the spouse, and only when isBConyuge is true for the declarant.
				boolean cargarConyuge = false;
				double IMP146 = 0.0;
				int MESES1IMP146 = 0;
				int CLAVE1IMP146 = 0;
				String NIF1IMP146 ="";
				double IMP246 = 0.0;
				int MESES2IMP146 = 0;
				int CLAVE2IMP146 = 0;
				String NIF2IMP146 ="";
				double IMP346 = 0.0;
				int MESES3IMP146 = 0;
				int CLAVE3IMP146 = 0;
				String NIF3IMP146 ="";
				double ADQ146 = 0.0;
				double CONS146 = 0.0;
				double DIS146 = 0.0;

				// values of the declarant (the 146 ones keep the spouse's)
				double ADQDec;
				double CONSDec;
				double DISDec;
				double IMP1Dec;
				double IMP2Dec;
				double IMP3Dec;
				int MESES1Dec;
				int MESES2Dec;
				int MESES3Dec;
				int CLAVE1Dec;
				int CLAVE2Dec;
				int CLAVE3Dec;
				String NIF1Dec;
				String NIF2Dec;
				String NIF3Dec;

				if ((selDec.equals(Declarantes.Declarante)) && Irpf2010.isBConyuge()){

					// Switching makes the reads on lines 241 to 255 come from the other spouse's
					// declaration.
					declarante2 = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
					cargarConyuge = true;

				}else if (selDec.equals(Declarantes.Conyuge)){

					declarante2 = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
					cargarConyuge = true;

				}
				if (cargarConyuge){

				ADQ146 = obtenerValorPartidaDob("ADQ_E");
        CONS146 = obtenerValorPartidaDob("CONS_E");
        DIS146 = obtenerValorPartidaDob("DIS_E");
        IMP146 = obtenerValorPartidaDob("IMP1VA14");
        MESES1IMP146 = obtenerValorPartidaInt("MESES1VA14");
        CLAVE1IMP146 = obtenerValorPartidaInt("CLAVE1VA14");
        NIF1IMP146 = declarante2.obtenerPartidaString("NIF1VA14");
        IMP246 = obtenerValorPartidaDob("IMP2VA14");
        MESES2IMP146 = obtenerValorPartidaInt("MESES2VA14");
        CLAVE2IMP146 = obtenerValorPartidaInt("CLAVE2VA14");
        NIF2IMP146 = declarante2.obtenerPartidaString("NIF2VA14");
        IMP346 = obtenerValorPartidaDob("IMP3VA14");
        MESES3IMP146 = obtenerValorPartidaInt("MESES3VA14");
        CLAVE3IMP146 = obtenerValorPartidaInt("CLAVE3VA14");
        NIF3IMP146 = declarante2.obtenerPartidaString("NIF3VA14");

					// After this step the "Dec" variables always hold the declarant's data and the
					// "146" variables the spouse's, whichever spouse was selected. When selDec is
					// the spouse, the two sets are swapped.
					if (selDec.equals(Declarantes.Declarante)){
						ADQDec = ADQ_E;
						CONSDec = CONS_E;
						DISDec = DIS_E;
						IMP1Dec = IMP1VA14;
						IMP2Dec = IMP2VA14;
						IMP3Dec = IMP3VA14;
						MESES1Dec = MESES1VA14;
						MESES2Dec = MESES2VA14;
						MESES3Dec = MESES3VA14;
						CLAVE1Dec = CLAVE1VA14;
						CLAVE2Dec = CLAVE2VA14;
						CLAVE3Dec = CLAVE3VA14;
						NIF1Dec = NIF1VA14;
						NIF2Dec = NIF2VA14;
						NIF3Dec = NIF3VA14;

					}else {
						ADQDec 					= ADQ146;
						CONSDec 				= CONS146;
						DISDec 					= DIS146;
						IMP1Dec					= IMP146;
						IMP2Dec					= IMP246;
						IMP3Dec					= IMP346;
						MESES1Dec				= MESES1IMP146;
						MESES2Dec				= MESES2IMP146;
						MESES3Dec				= MESES3IMP146;
						CLAVE1Dec				= CLAVE1IMP146;
						CLAVE2Dec				= CLAVE2IMP146;
						CLAVE3Dec				= CLAVE3IMP146;
						NIF1Dec					= NIF1IMP146;
						NIF2Dec					= NIF2IMP146;
						NIF3Dec					= NIF3IMP146;

						ADQ146 					= ADQ_E;
						CONS146 				= CONS_E;
						DIS146 					= DIS_E;
						IMP146					= IMP1VA14;
                         IMP246                                  = IMP2VA14;
                         IMP346                                  = IMP3VA14;
                         MESES1IMP146 				= MESES1VA14;
                         MESES2IMP146                            = MESES2VA14;
                         MESES3IMP146                            = MESES3VA14;
						CLAVE1IMP146    = CLAVE1VA14;
						CLAVE2IMP146    = CLAVE2VA14;
						CLAVE3IMP146    = CLAVE3VA14;
						NIF1IMP146      = NIF1VA14;
						NIF2IMP146      = NIF2VA14;
						NIF3IMP146      = NIF3VA14;

					}
				}else {
					// With no other spouse, only the current declaration's values are used and the
					// 146 values stay 0.
					ADQDec = ADQ_E;
					CONSDec = CONS_E;
					DISDec = DIS_E;
					IMP1Dec = IMP1VA14;
					IMP2Dec = IMP2VA14;
					IMP3Dec = IMP3VA14;
					MESES1Dec = MESES1VA14;
					MESES2Dec = MESES2VA14;
					MESES3Dec = MESES3VA14;
					CLAVE1Dec = CLAVE1VA14;
					CLAVE2Dec = CLAVE2VA14;
					CLAVE3Dec = CLAVE3VA14;
					NIF1Dec = NIF1VA14;
					NIF2Dec = NIF2VA14;
					NIF3Dec = NIF3VA14;
				}

				// CAOC is read from the declaration current at this point, which is the other
				// spouse's when cargarConyuge was set.
				int caoc=obtenerValorPartidaInt("CAOC");
				double valenciaAutonomica2 = 0.0;
				// These are reset on every call, so sNIFO stays "" when the joint unit earns no
				// amount.
				dIMPO = 0.0;
				sNIFO = "";

				if (Irpf2010.isBConjunta()) {

					declarante2 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

					double BLGRALUF = obtenerValorPartidaDob("BLGRAL");
					double BLAHOJUF = obtenerValorPartidaDob("BLAHOJ");

					double cuotaUFDec = 0.0;
					double cuotaUFCony = 0.0;
					double importeMaximoI23=0;

				// The joint-unit ceiling is the fixed 44955 for the combined BLGRAL and BLAHOJ of
				// the unit, with no day proration.
				if ((BLGRALUF+BLAHOJUF) <= 44955.0){
					// declarant's part of the joint unit
					if ((ADQDec+CONSDec+DISDec+IMP1DVA10==0) && (VA11D+VA12D+VA13D==0)){
						double sumaUFDec1 = 0.0;
						double sumaUFDec2 = 0.0;
						double sumaUFDec3 = 0.0;
						int mesesUFDec1 = 0;
						int mesesUFDec2 = 0;
						int mesesUFDec3 = 0;
                       // Same 15/20/25% per-key rule and cap as the individual calculation. The
                       // months and the divisor irpfValDias are those of the selected declaration.
                       subir=0;
							if(CLAVE1Dec==1)subir=0.15;
							if(CLAVE1Dec==2)subir=0.20;
							if(CLAVE1Dec==3)subir=0.25;
							cuotaModif = CalculosRenta.redondea(IMP1Dec*subir,2);
							if(CLAVE1Dec==1){sumaUFDec1=sumaUFDec1+cuotaModif;mesesUFDec1=mesesUFDec1+MESES1Dec;}
							else if(CLAVE1Dec==2){sumaUFDec2=sumaUFDec2+cuotaModif;mesesUFDec2=mesesUFDec2+MESES1Dec;}
							else if(CLAVE1Dec==3){sumaUFDec3=sumaUFDec3+cuotaModif;mesesUFDec3=mesesUFDec3+MESES1Dec;}
							subir=0;

						if(CLAVE2Dec==1)subir=0.15;
						if(CLAVE2Dec==2)subir=0.20;
						if(CLAVE2Dec==3)subir=0.25;
						cuotaModif = CalculosRenta.redondea(IMP2Dec*subir,2);
						if(CLAVE2Dec==1){sumaUFDec1=sumaUFDec1+cuotaModif;mesesUFDec1=mesesUFDec1+MESES2Dec;}
						else if(CLAVE2Dec==2){sumaUFDec2=sumaUFDec2+cuotaModif;mesesUFDec2=mesesUFDec2+MESES2Dec;}
						else if(CLAVE2Dec==3){sumaUFDec3=sumaUFDec3+cuotaModif;mesesUFDec3=mesesUFDec3+MESES2Dec;}
						subir=0;

						if(CLAVE3Dec==1)subir=0.15;
						if(CLAVE3Dec==2)subir=0.20;
						if(CLAVE3Dec==3)subir=0.25;
						cuotaModif = CalculosRenta.redondea(IMP3Dec*subir,2);
						if(CLAVE3Dec==1){sumaUFDec1=sumaUFDec1+cuotaModif;mesesUFDec1=mesesUFDec1+MESES3Dec;}
						else if(CLAVE3Dec==2){sumaUFDec2=sumaUFDec2+cuotaModif;mesesUFDec2=mesesUFDec2+MESES3Dec;}
						else if(CLAVE3Dec==3){sumaUFDec3=sumaUFDec3+cuotaModif;mesesUFDec3=mesesUFDec3+MESES3Dec;}

						 cuotaUFDec = limitarS(sumaUFDec1, CalculosRenta.redondea(LimiteCuota1*mesesUFDec1/irpfValDias,2)) +
                         limitarS(sumaUFDec2, CalculosRenta.redondea(LimiteCuota2*mesesUFDec2/irpfValDias,2)) +
                         limitarS(sumaUFDec3, CalculosRenta.redondea(LimiteCuota3*mesesUFDec3/irpfValDias,2));
					}

					// spouse's part of the joint unit
					if ((ADQ146+CONS146+DIS146+IMP1CVA10==0) && (VA11C+VA12C+VA13C==0)){
						double sumaUFCony1 = 0.0;
						double sumaUFCony2 = 0.0;
						double sumaUFCony3 = 0.0;
						int mesesUFCony1 = 0;
						int mesesUFCony2 = 0;
						int mesesUFCony3 = 0;
                       subir=0;
							if(CLAVE1IMP146==1)subir=0.15;
							if(CLAVE1IMP146==2)subir=0.20;
							if(CLAVE1IMP146==3)subir=0.25;
							cuotaModif = CalculosRenta.redondea(IMP146*subir,2);
							if(CLAVE1IMP146==1){sumaUFCony1=sumaUFCony1+cuotaModif;mesesUFCony1=mesesUFCony1+MESES1IMP146;}
							else if(CLAVE1IMP146==2){sumaUFCony2=sumaUFCony2+cuotaModif;mesesUFCony2=mesesUFCony2+MESES1IMP146;}
							else if(CLAVE1IMP146==3){sumaUFCony3=sumaUFCony3+cuotaModif;mesesUFCony3=mesesUFCony3+MESES1IMP146;}
							subir=0;

						if(CLAVE2IMP146==1)subir=0.15;
						if(CLAVE2IMP146==2)subir=0.20;
						if(CLAVE2IMP146==3)subir=0.25;
						cuotaModif = CalculosRenta.redondea(IMP246*subir,2);
						if(CLAVE2IMP146==1){sumaUFCony1=sumaUFCony1+cuotaModif;mesesUFCony1=mesesUFCony1+MESES2IMP146;}
						else if(CLAVE2IMP146==2){sumaUFCony2=sumaUFCony2+cuotaModif;mesesUFCony2=mesesUFCony2+MESES2IMP146;}
						else if(CLAVE2IMP146==3){sumaUFCony3=sumaUFCony3+cuotaModif;mesesUFCony3=mesesUFCony3+MESES2IMP146;}
						subir=0;

						if(CLAVE3IMP146==1)subir=0.15;
						if(CLAVE3IMP146==2)subir=0.20;
						if(CLAVE3IMP146==3)subir=0.25;
						cuotaModif = CalculosRenta.redondea(IMP346*subir,2);
						if(CLAVE3IMP146==1){sumaUFCony1=sumaUFCony1+cuotaModif;mesesUFCony1=mesesUFCony1+MESES3IMP146;}
						else if(CLAVE3IMP146==2){sumaUFCony2=sumaUFCony2+cuotaModif;mesesUFCony2=mesesUFCony2+MESES3IMP146;}
						else if(CLAVE3IMP146==3){sumaUFCony3=sumaUFCony3+cuotaModif;mesesUFCony3=mesesUFCony3+MESES3IMP146;}

						 cuotaUFCony = limitarS(sumaUFCony1, CalculosRenta.redondea(LimiteCuota1*mesesUFCony1/irpfValDias,2)) +
                         limitarS(sumaUFCony2, CalculosRenta.redondea(LimiteCuota2*mesesUFCony2/irpfValDias,2)) +
                         limitarS(sumaUFCony3, CalculosRenta.redondea(LimiteCuota3*mesesUFCony3/irpfValDias,2));
					}

					// The joint amount is the sum of both parts. Either part is 0 when its
					// exclusion condition fails.
					valenciaAutonomica2 = cuotaUFDec + cuotaUFCony;
					if (valenciaAutonomica2 > 0){
						// When both spouses contribute, the NIF is written by
						// escribirNIFVA14ConjConCony. The joint unit is selected again afterwards
						// so declarante2 refers to it for the write below.
						if (cuotaUFDec > 0 && cuotaUFCony > 0){
							escribirNIFVA14ConjConCony(declarante2);
							declarante2 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
						}else if (cuotaUFDec > 0){
							// With a single contributor, its non-empty NIF with the highest amount
							// is kept in sNIFO, using the same tie rule as the individual case.
							if(!NIF1Dec.equals("")){importeMaximoI23=IMP1Dec;sNIFO=NIF1Dec;}
							else {importeMaximoI23=0;sNIFO="";}
							if(importeMaximoI23 < IMP2Dec && !NIF2Dec.equals("")){importeMaximoI23=IMP2Dec;sNIFO=NIF2Dec;}
							if(importeMaximoI23 < IMP3Dec && !NIF3Dec.equals("")){importeMaximoI23=IMP3Dec;sNIFO=NIF3Dec;}

						}else if (cuotaUFCony > 0){
							if(!NIF1IMP146.equals("")){importeMaximoI23=IMP146;sNIFO=NIF1IMP146;}
							else {importeMaximoI23=0;sNIFO="";}
							if(importeMaximoI23 < IMP246 && !NIF2IMP146.equals("")){importeMaximoI23=IMP246;sNIFO=NIF2IMP146;}
							if(importeMaximoI23 < IMP346 && !NIF3IMP146.equals("")){importeMaximoI23=IMP346;sNIFO=NIF3IMP146;}
						}
					}
				}

			// The joint result is written to the joint unit under CAOC, then the totals are
			// refreshed.
			escribirAutonomicaConNIF(declarante2, caoc, 17, "VA14", valenciaAutonomica2, "NIFVAL1", sNIFO);
			calculosTotalesValencia();
            calculosTotalesAutonomicas();

			}

		// Leaves the originally selected declaration current for the caller.
		FuncionesRenta.irDeclaracion(selDec);

		if( update)
		{
			// VA23 is recalculated with update false before the final totals for selDec and CAOC
			// are finished.
			valenciaVA23(false);
			terminarCalculos(selDec,   caoc, 17);
			FuncionesRenta.irDeclaracion(selDec);
		}
        return "true";
    }


 }
