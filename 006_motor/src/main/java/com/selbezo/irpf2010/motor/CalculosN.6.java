package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * <p>Description: Funciones calculos de la renta</p>
 * <p>Clase donde se ejecutan los calculos utilizados en el programa<p/>
 */

public final class CalculosN {

	private static double dT734ED;
	private static double dT734EC;
	private static double dT734EO;
	private static double[] dDIV=new double[6];
	private static double[] dGAS=new double[6];
	private static double[] dORBAH=new double[6];
	private static double[] dIEXAH=new double[6];
		
	/**
	 * <p>Description: Doble imposición en la base imponible del ahorro</p>
	 * <ul>
	 * <li><i>dobleImpIntBaseAhorro</i></li>
	 * <li><b>Interfaz:</b> void dobleImpIntBaseAhorro()</li>
	 * <li><b>Entradas:</b>
     * <ul>
     * </ul>
	 * </li>
	 * <li><b>Salidas: VRBE1,VRBE2,VRBE3,IE1,IE2,IE3,T734ED,T734EC,T734EO</b>
     * <ul>
     * </ul>
	 * </li>
	 * </ul>
	*/
	
	public static void dobleImpIntBaseAhorro(){
		Declarantes piActivo = null;
		try{piActivo = FuncionesRenta.cualDeclaracion();}catch(Exception e){AEATLogger.getLogger().fatal(e);}
		IMotor motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
		int tipo;
		double impdb13=0, basei=0, basid=0, bliqd=0, balio=0;
		String partida = "B_B13/DATO";
		long retorno=motor.obtenerClaveActiva(partida);
		long retorno2 = motor.moveFirst(partida);
		long retorno3 = motor.recordCount(partida);
		long reg = 0L;
		// Walks every record of the group: the loop ends when siguienteRegistro returns the same
		// key it was given, so an empty group ends after one pass over the first key.
		while (reg != retorno2){
			reg = retorno2;
			tipo = obtenerValorPartidaInt("TIPDB13");
			impdb13 += obtenerValorPartidaDob("IMP1DB13");
			if(tipo==1){
				basei +=impdb13;
			}
			retorno2 = siguienteRegistro(reg,retorno3,motor,partida);
		}
		// Restores the record that was active before the walk, so the caller's position in the
		// group is kept.
		motor.move(partida, retorno);	
		basid=basei;//B.I.positiva del ahorro
		
		String fa = "FREATRENTAS/DATO";
		double divaf=0;
		double divdb13=0, divbaseid=0;
		retorno=motor.obtenerClaveActiva(fa);
		retorno2 = motor.moveFirst(fa);
		retorno3 = motor.recordCount(fa);
		reg = 0;
		while (reg != retorno2){
			reg = retorno2;
			divaf =obtenerValorPartidaDob("DIVEX");
			divdb13 += divaf;
			retorno2 = siguienteRegistro(reg,retorno3,motor,fa);
		}
		motor.move(fa,retorno);
		divbaseid=divdb13;//dividendos
				
		balio=basei+divdb13;//B.A. total Declarante
		
		// The arrays are static and shared between calls, so they are cleared before they are
		// filled again for this run.
		for (int j=0;j<6;j++) {
			dDIV[j]=0.0;
			dGAS[j]=0.0;
			dORBAH[j]=0.0;
			dIEXAH[j]=0.0;
		}

		// Slots 0 to 2 hold the declarant's three items and slots 3 to 5 the spouse's; the second
		// argument is the item number 1 to 3.
		guardarValoresDobImpIntAH(0,1);
		guardarValoresDobImpIntAH(1,2);
		guardarValoresDobImpIntAH(2,3);			

		double[] dAH = new double[6];
		double[] dIEAH = new double[6];
		
		for (int k=0;k<6;k++) {
			dAH[k]=0.0;
			dIEAH[k]=0.0;
		}

		double dObj1615 = 0;
		for(int h=0;h<3;h++){
			dObj1615 = 0.0;
			if(balio!=0) {
				// The 1500 share is split in proportion to the dividends of each item and capped
				// at 1500; for example dDIV 600 and balio 2000 give 450. A zero balio leaves the
				// share at 0 and avoids a division by zero.
				dObj1615 = limitarS(CalculosRenta.redondea(1500*dDIV[h]/balio,2),1500);
		    }
			dAH[h] = dORBAH[h]+dDIV[h]-dGAS[h]-dObj1615;
			// A negative result is raised to 0.
			dAH[h]= limitarI(dAH[h], 0);

			// Determinación del Incentivo exento
			if (dIEXAH[h] != -1.0) {
				dIEAH[h]=dIEXAH[h]; // si está informado manualmente se coge ese valor
			} else {
				// Double.parseDouble throws if the stored IE value is not numeric.
				dIEAH[h]= Double.parseDouble(motor.obtenerPartidaString("IE" +(h+1)));				
			}

			motor.partidaModificada("VRBE" + (h+1), ""+dAH[h]);	
			if (dIEXAH[h] != -1.0) {
				motor.establecerPartida("IE" + (h+1), ""+dIEAH[h]);
			}
		}
		// calculoDeduccionAh works on the active declaration, which irDeclaracion switched to the
		// declarant, so the PBE items written are the declarant's.
		dT734ED=calculoDeduccionAh(dAH, dIEAH);

		// Conyuge
		if (Irpf2010.isBConyuge()){
			IMotor motor2 = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			balio=0.0;
			impdb13=0;
			partida = "B_B13/DATO";
			retorno=motor2.obtenerClaveActiva(partida);
			retorno2 = motor2.moveFirst(partida);
			retorno3 = motor2.moveFirst(partida);
			reg = 0;
			while (reg != retorno2){
				reg = retorno2;
				tipo = obtenerValorPartidaInt("TIPDB13");
				impdb13 += obtenerValorPartidaDob("IMP1DB13");
				if(tipo==1){
					balio +=impdb13;
				}
				retorno2 = siguienteRegistro(reg,retorno3,motor2,partida);
			}
			motor2.move(partida, retorno);
			basid+=balio;// B.I.positiva del ahorro
			
			divdb13=0;
			fa = "FREATRENTAS/DATO";
			retorno=motor2.obtenerClaveActiva(fa);
			retorno2 = motor2.moveFirst(fa);
			retorno3 = motor2.recordCount(fa);
			reg = 0;
			while (reg != retorno2){
				reg = retorno2;
				divaf =obtenerValorPartidaDob("DIVEX");
				divdb13 += divaf;
				retorno2 = siguienteRegistro(reg,retorno3,motor2,fa);
			}
			motor2.move(fa,retorno);	
			divbaseid +=divdb13;// Dividendos Declarante + Conyuge
				
			balio+=divdb13;// B.A. total Conyuge
			
			// Spouse items go in slots 3 to 5; the loop below maps them back to IE and VRBE
			// numbers 1 to 3 with i-3+1.
			guardarValoresDobImpIntAH(3,1);
			guardarValoresDobImpIntAH(4,2);
			guardarValoresDobImpIntAH(5,3);
			
			double[] dAHC = new double[6];
			for (int l=0;l<6;l++)
				dAHC[l]=0.0;
			double[] dIEAHC = new double[6];
			for (int m=0;m<6;m++)
				dIEAHC[m]=0.0;			
			for(int i=3;i<6;i++){	
				dObj1615 = 0.0;
				if(balio!=0) {
					dObj1615 = limitarS(CalculosRenta.redondea(1500*dDIV[i]/balio,2),1500);
				}
				dAHC[i] = dORBAH[i]+dDIV[i]-dGAS[i]-dObj1615;
				dAHC[i]= limitarI(dAHC[i], 0);

				// Determinación del Incentivo exento
				if (dIEXAH[i] != -1.0) {
					dIEAHC[i]=dIEXAH[i]; // si está informado manualmente se coge ese valor
				} else {
					dIEAHC[i]= Double.parseDouble(motor2.obtenerPartidaString("IE" +(i-3+1)));
				}

				motor2.partidaModificada("VRBE" + (i-3+1), ""+dAHC[i]);	
				if (dIEXAH[i] != -1.0) {
					motor2.establecerPartida("IE" + (i-3+1), ""+dIEAHC[i]);
				}	
			}
			// Runs while the spouse declaration is active, so only the PBE items with a "C" suffix
			// are written.
			dT734EC = calculoDeduccionAh(dAHC, dIEAHC);
		
		}

		// Bases y dividendos de los hijos, acumulados para la declaracion conjunta
		if (Irpf2010.isBHijo1()){
			IMotor motor3 = FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
			balio=0.0;
			impdb13=0;
			partida = "B_B13/DATO";
			retorno=motor3.obtenerClaveActiva(partida);
			retorno2 = motor3.moveFirst(partida);
			retorno3 = motor3.moveFirst(partida);
			reg = 0;
			while (reg != retorno2){
				reg = retorno2;
				tipo = obtenerValorPartidaInt("TIPDB13");
				impdb13 += obtenerValorPartidaDob("IMP1DB13");
				if(tipo==1){
					balio +=impdb13;
				}
				retorno2 = siguienteRegistro(reg,retorno3,motor3,partida);
			}
			motor3.move(partida, retorno);
			basid+=balio;// B.I.positiva del ahorro
			
			divdb13=0;
			fa = "FREATRENTAS/DATO";
			retorno=motor3.obtenerClaveActiva(fa);
			retorno2 = motor3.moveFirst(fa);
			retorno3 = motor3.recordCount(fa);
			reg = 0;
			while (reg != retorno2){
				reg = retorno2;
				divaf =obtenerValorPartidaDob("DIVEX");
				divdb13 += divaf;
				retorno2 = siguienteRegistro(reg,retorno3,motor3,fa);
			}
			motor3.move(fa,retorno);
			divbaseid +=divdb13;// Dividendos Declarante + Conyuge + 1er Hijo
		}
		if (Irpf2010.isBHijo2()){
			IMotor motor4 = FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
			balio=0.0;
			impdb13=0;
			partida = "B_B13/DATO";
			retorno=motor4.obtenerClaveActiva(partida);
			retorno2 = motor4.moveFirst(partida);
			retorno3 = motor4.moveFirst(partida);
			reg = 0;
			while (reg != retorno2){
				reg = retorno2;
				tipo = obtenerValorPartidaInt("TIPDB13");
				impdb13 += obtenerValorPartidaDob("IMP1DB13");
				if(tipo==1){
					balio +=impdb13;
				}
				retorno2 = siguienteRegistro(reg,retorno3,motor4,partida);
			}
			motor4.move(partida, retorno);
			basid+=balio;// B.I.positiva del ahorro
			
			divdb13=0;
			fa = "FREATRENTAS/DATO";
			retorno=motor4.obtenerClaveActiva(fa);
			retorno2 = motor4.moveFirst(fa);
			retorno3 = motor4.recordCount(fa);
			reg = 0;
			while (reg != retorno2){
				reg = retorno2;
				divaf =obtenerValorPartidaDob("DIVEX");
				divdb13 += divaf;
				retorno2 = siguienteRegistro(reg,retorno3,motor4,fa);
			}
			motor4.move(fa,retorno);
			divbaseid +=divdb13;// Dividendos Declarante + Conyuge + 1er Hijo + 2ndo Hijo
									
		}
		
		//Calculo de la deduccion teniendo en cuenta las unidades familiares
		if (Irpf2010.isBConjunta()){
			// Makes the family unit active so that calculoDeduccionAh writes all six PBE items
			// with an "O" suffix.
			FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			balio=0.0;
			// The joint base adds every member's positive savings base to every member's
			// dividends.
			balio=basid+divbaseid;// B.A. total Unidad Familiar
			double[] dAHUO = new double[6];
			double[] dIEAHUO= new double[6];
			for (int p=0;p<6;p++)
				dAHUO[p]=0.0;
			for (int q=0;q<6;q++){
				dObj1615=0.0;
				if(balio!=0) {
					dObj1615 = limitarS(CalculosRenta.redondea(1500*dDIV[q]/balio,2),1500);
				}
				dAHUO[q] = dORBAH[q]+dDIV[q]-dGAS[q]-dObj1615;
				dAHUO[q]= limitarI(dAHUO[q], 0);	
			}
			// Incentivo exento: el informado manualmente o el obtenido para el declarante
			for (int i=0; i<dIEAH.length;i++){
				if (dIEXAH[i] != -1){
					dIEAHUO[i]= dIEXAH[i];
				}else{
					// Slots with no hand-entered value reuse the declarant's computed incentive
					// for the same item number, also for slots 3 to 5.
					if (i<3)
						dIEAHUO[i] = dIEAH[i];
					else
						dIEAHUO[i] = dIEAH[i-3];
				}
			}
			dT734EO=calculoDeduccionAh(dAHUO, dIEAHUO);
		}

		// Puts back whichever declaration was active on entry, because the steps above switch it
		// several times.
		FuncionesRenta.irDeclaracion(piActivo);
	}	
	
	
	// Cociente entre (CIEEST+CIEAUT) y (CINTEST+CINTAUT) de la declaracion activa
	public static double calculoPCE(){
		Declarantes piActivo = null;
		try{piActivo = FuncionesRenta.cualDeclaracion();}catch(Exception e){AEATLogger.getLogger().fatal(e);}
		FuncionesRenta.irDeclaracion(piActivo);
		double cieest=0.0, cieaut=0.0, cintest=0.0, cintaut=0.0, cliqest=0.0, cliqaut=0.0;
		cieest = cieest + obtenerValorPartidaDob("CIEEST");
		cieaut =cieaut + obtenerValorPartidaDob("CIEAUT");
		cintest = cintest + obtenerValorPartidaDob("CINTEST");
		cintaut = cintaut + obtenerValorPartidaDob("CINTAUT");
		cliqest = cliqest + obtenerValorPartidaDob("CLIQEST");
		cliqaut = cliqaut + obtenerValorPartidaDob("CLIQAUT");
			
		double pce = 0.0;
		// A zero denominator returns 0 instead of dividing.
		if ((cintest+cintaut) != 0.0)
			pce = (cieest+cieaut)/(cintest+cintaut);
		return pce;
	}

	/**
	 * <p>Description: Calculo de la deduccion de la base del ahorro.</p>
	 * <ul>
	 * <li><i>calculoDeduccionAh</i></li>
	 * <li><b>Interfaz:</b> double calculoDeduccionAh(double[] vrbe, double ie[]) </li>
	 * <li><b>Entradas:</b> vrbe1,vrbe2,vrbe3,vrbe4,vrbe5,vrbe6</li>
	 * <li><b>Salidas:</b> PBE1D,PBE2D,PBE3D,PBE1C,PBE2C,PBE3C,PBE1O,PBE2O,PBE3O,PBE4O,PBE5O,PBE6O
	 * <ul></ul>
	 * </li>
	 * </ul>
	 * 
	 */
	public static double calculoDeduccionAh(double[] vrbe, double ie[]){
		Declarantes piActivo = null;
		try{piActivo = FuncionesRenta.cualDeclaracion();}catch(Exception e){AEATLogger.getLogger().fatal(e);}
		IMotor motor = FuncionesRenta.irDeclaracion(piActivo);
		double TMBR = 0.0;
		double MBR = 0.0;
		double auxPBE = 0.0;
		double STBE = 0.0;
		double CLIQ = 0.0;
		double TBE = 0.0;

		// TMBR plus SUMAGA is the denominator that spreads MBR over the six items.
		TMBR = CalculosRenta.calculoRCMBA();
		MBR = obtenerValorPartidaDob("BLAHOJ");

		double PCE = 0.0;
		double IAH = 0.0;
		double CIE = 0.0;
		double CINT = 0.0;

		CIE = obtenerValorPartidaDob("CIEEST")+obtenerValorPartidaDob("CIEAUT");
		CINT = obtenerValorPartidaDob("CINTEST")+obtenerValorPartidaDob("CINTAUT");
		// With no CINT the ratio and IAH stay 0, so every item's incentive below is 0.
		if (CINT != 0) {
			PCE = CIE/CINT;		
			CLIQ = limitarI(obtenerValorPartidaDob("CLIQEST")+obtenerValorPartidaDob("CLIQAUT"),0);
			if(MBR == 0)
				IAH = 0.0;
			else
				IAH = CalculosRenta.trunca(CLIQ*PCE/MBR,4);
		}
		
		auxPBE = obtenerValorPartidaDob("SUMAGA") + TMBR;
		for(int j=0; j<6 ; j++){
			double PBE;
			// A zero or negative denominator gives each item a PBE of 0.
			if(auxPBE <=0)
				PBE = 0.0;
			else
				PBE = limitarS(CalculosRenta.redondea(vrbe[j]*MBR/auxPBE,2),MBR);

			// Only the slots that belong to the active declaration are written: 0 to 2 for the
			// declarant, 3 to 5 for the spouse, and all six for the family unit.
			if(piActivo.equals(Declarantes.Declarante) && j<3)
				motor.establecerPartida("PBE" + (j+1) + "D", ""+PBE);
			if(piActivo.equals(Declarantes.Conyuge) && j>=3)
				motor.establecerPartida("PBE" + (j-2) + "C", ""+PBE);
			if(piActivo.equals(Declarantes.UnidadFamiliar))
				motor.establecerPartida("PBE" + (j+1) + "O", ""+PBE);

			TBE = 0.0;	

			double IEAUX = 0.0;
			// Each item's incentive is the smaller of the entered limit ie[j] and PBE*IAH rounded
			// to 2 decimals.
			if(PBE*IAH>ie[j])
				IEAUX = ie[j];
			else
				IEAUX = CalculosRenta.redondea(PBE*IAH,2);

			STBE +=IEAUX;
		}

		escribirTBE(piActivo,motor,IAH);

		// The summed incentive never exceeds CLIQ*PCE rounded to 2 decimals.
		STBE = (STBE > CalculosRenta.redondea(CLIQ*PCE,2)) ? (CalculosRenta.redondea(CLIQ*PCE,2)) : (STBE);
		
		return STBE;
	}
}
