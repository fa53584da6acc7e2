package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

public final class CalculosAnxBP1 {

	//ARAGON
	/**
	  *resuelve la deduccion autonomica AR4 de Aragon
	  */
	public static String aragonAR4(boolean borraConsecuentes){
		
		Declarantes cual = null;
		// If cualDeclaracion throws, the error is only logged and cual stays null, so the first
		// cual.equals further down throws a NullPointerException.
		try { cual = FuncionesRenta.cualDeclaracion(); } catch (Exception e) {AEATLogger.getLogger().fatal(e);}
		// obtenerValorPartidaDob reads from the declaration last selected with irDeclaracion, so
		// each switch of focus below changes whose values are read.
		IMotor a1 = FuncionesRenta.irDeclaracion(cual);
		int numero = calculaCCAADec(cual);
		
		double maximo = 0., ham=0., voy=0.;
		
		ham = obtenerValorPartidaDob("CINTAUT");
		voy = obtenerValorPartidaDob("VAL31AR4");
		maximo = 0.15d*voy;							//15%
		maximo = CalculosRenta.redondea(maximo,2);
		double vec = 0.10d*ham;						//10%
		vec = CalculosRenta.redondea(vec,2);
		
		// Example: VAL31AR4 of 1000 gives 150.00 and CINTAUT of 1200 gives 120.00, and limitarS
		// combines the two into the amount written.
		double minimo = limitarS(maximo,vec);
			
		escribirAutonomica(a1,numero,2,"AR4",minimo);
		
		calculosTotalesAragon();
		calculosTotalesAutonomicas();
		
		
		//DECLARACION CONJUNTA
		boolean encontrado=false;
		double voy2=0.;
		if (cual.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()){
			a1 = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			encontrado = true;
		}
		else if (cual.equals(Declarantes.Conyuge)){
			a1 = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			encontrado = true;
		}		
		if (encontrado) voy2 = obtenerValorPartidaDob("VAL31AR4");
		// CAOC is read after the focus may have moved to the other spouse, so it comes from
		// whichever declaration is selected at this point.
		int numcaocA= obtenerValorPartidaInt("CAOC");
		double vecConj=0., hamConj = 0.;
		
		if (Irpf2010.isBConjunta()){
			a1 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			hamConj = obtenerValorPartidaDob("CINTAUT");
			// The joint base adds both spouses' VAL31AR4, while the 10% limit uses the family
			// unit's own CINTAUT.
			maximo = 0.15d*(voy+voy2);							//15%
			maximo = CalculosRenta.redondea(maximo,2);
			vecConj = 0.10d*hamConj;								//10%
			vecConj = CalculosRenta.redondea(vecConj,2);

			minimo = limitarS(maximo,vecConj);
			
			escribirAutonomica(a1,numcaocA,2,"AR4",minimo);
			calculosTotalesAragon();
			calculosTotalesAutonomicas();
		}
		a1 = FuncionesRenta.irDeclaracion(cual);
		
		terminarCalculos(cual,borraConsecuentes, numcaocA,2);

		if (borraConsecuentes){

			if (cual.equals(Declarantes.Declarante)){
				CalculosN.calculaNSegundaParte(1);
				CalculosO.calculaO(1);
				CalculosP.calculaP(1);
			}
			if (cual.equals(Declarantes.Conyuge)){
				CalculosN.calculaNSegundaParte(2);
				CalculosO.calculaO(2);
				CalculosP.calculaP(2);				
			}
			// 1 and 2 select the declarant's and spouse's declarations and 0 the joint one. The
			// joint chain is recomputed only when CAOC is 2, the community code this method passes
			// to escribirAutonomica.
			if (Irpf2010.isBConjunta() && numcaocA==2){
				CalculosN.calculaNSegundaParte(0);
				CalculosO.calculaO(0);
				CalculosP.calculaP(0);								
			}
			// This restores the focus moved by the recalculations above.
			FuncionesRenta.irDeclaracion(cual);
		}

		return "true";
		

	}

		
	
	/**
	  *resuelve la deduccion autonomica AR5 de Aragon
	  */
	public static String aragonAR5(boolean borraConsecuentes){
		
		Declarantes cual = null;
		try { cual = FuncionesRenta.cualDeclaracion(); } catch (Exception e) {AEATLogger.getLogger().fatal(e);}
		IMotor a1 = FuncionesRenta.irDeclaracion(cual);
		int numero = calculaCCAADec(cual);
		
		double maximo = 0., voy = 0.;
		voy = obtenerValorPartidaDob("VAL31AR5");
		double base = limitarS(voy,9015.);					//9015 de tope
		maximo = 0.03d*base;									//3%
		maximo = CalculosRenta.redondea(maximo,2);
			
		escribirAutonomica(a1,numero,2,"AR5",maximo);
		
		calculosTotalesAragon();
		calculosTotalesAutonomicas();
		
		
		//DECLARACION CONJUNTA
		boolean encontrado=false;
		double voy2=0.;
		if (cual.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()){
			a1 = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			encontrado = true;
		}
		else if (cual.equals(Declarantes.Conyuge)){
			a1 = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			encontrado = true;
		}		
		if (encontrado) voy2=obtenerValorPartidaDob("VAL31AR5");
		int numcaocA= obtenerValorPartidaInt("CAOC");
		
		if (Irpf2010.isBConjunta()){
			a1 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			voy+=voy2;
			// The 9015 cap applies once to the combined amount: 6000 plus 5000 becomes 9015,
			// giving 270.45.
			voy = limitarS(voy,9015.);					//9015 de tope
			maximo = 0.03d*voy;									//3%
			maximo = CalculosRenta.redondea(maximo,2);
	
			escribirAutonomica(a1,numcaocA,2,"AR5",maximo);
			calculosTotalesAragon();
			calculosTotalesAutonomicas();
		}
		a1 = FuncionesRenta.irDeclaracion(cual);

		terminarCalculos(cual,borraConsecuentes, numcaocA,2);

		FuncionesRenta.irDeclaracion(cual);

		return "true";

	}
	
	/**
	  *suma las deducciones de Aragon en la partida T717AR
	  */
	public static String calculosTotalesAragon(){
		
		Declarantes cual = null;
		try { cual = FuncionesRenta.cualDeclaracion(); } catch (Exception e) {AEATLogger.getLogger().fatal(e);}
		IMotor a1= FuncionesRenta.irDeclaracion(cual);
		String nombre=null;		
		double total = 0.,td=0.;

		nombre = "AR1";
		td = obtenerValorPartidaDob(nombre);
		total+=td;

		nombre = "AR2";
		td = obtenerValorPartidaDob(nombre);
		total+=td;
			
		nombre = "AR3";
		td = obtenerValorPartidaDob(nombre);
		total+=td;
		
		nombre = "AR4";
		td = obtenerValorPartidaDob(nombre);
		total+=td;
		
		nombre = "AR5";
		td = obtenerValorPartidaDob(nombre);
		total+=td;
		
		// The sum is stored in Java's default double text form, e.g. 150.0, with no rounding.
		a1.establecerPartida("T717AR", total+"");
		return "true";
	}
	
	//ASTURIAS
	/**
	  *resuelve la deduccion autonomica PA1 de Asturias
	  */
	public static String asturiasPA1(boolean borraConsecuentes){

		Declarantes cual = null;
		try { cual = FuncionesRenta.cualDeclaracion(); } catch (Exception e) {AEATLogger.getLogger().fatal(e);}
		IMotor a1 = FuncionesRenta.irDeclaracion(cual);
		// numeroDec is the community code used when writing into the other spouse's declaration.
		int numeroDec = calculaCCAACon(cual);
		int numero = calculaCCAADec(cual);
		
		double maximo = 0.;
		boolean cumple=false;
		double c1 = obtenerValorPartidaDob("C01PA1");
		double c2 = obtenerValorPartidaDob("C02PA1");
		int dNum1 = 1;
		// NUM1PA1 is read only when C02PA1 is non-zero; otherwise the divisor stays 1.
		if (c2!=0){
			dNum1 = porDefectoUnoInt("NUM1PA1");
		}
		if (obtenerValorPartidaDob("BIGRALH")+obtenerValorPartidaDob("BIAHOH")<=24761.){
			cumple= true;
		}		
			
		if (cumple){
			// Example: C02PA1 of 2 with NUM1PA1 of 2 and C01PA1 of 1 gives (1 + 0.5) × 338 =
			// 507.00.
			maximo = ((double)c2)/((double)dNum1)+0.5d*c1;
			maximo*=338.;
			maximo = CalculosRenta.redondea(maximo,2);
		}
				
		escribirAutonomica(a1,numero,3,"PA1",maximo);
		
		calculosTotalesAsturias();
		calculosTotalesAutonomicas();
		
		// This reset makes the spouse's income test start from false.
		cumple=false;		
		
		double voy2=0.;
		int dNum2 = 1;
		if (cual.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()){
			a1 = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			voy2 = obtenerValorPartidaDob("C02PA1");
			dNum2 = 1;
			if (voy2 !=0.)
				dNum2 = porDefectoUnoInt("NUM1PA1");
			maximo=0.;

			if (obtenerValorPartidaDob("BIGRALH")+obtenerValorPartidaDob("BIAHOH")<=24761.){
				cumple=true;
			}		
			
			if (cumple){
				maximo = ((double)voy2)/((double)dNum2)+0.5d*c1;
				maximo*=338.;
				maximo = CalculosRenta.redondea(maximo,2);
			}
			escribirAutonomica(a1,numeroDec,3,"PA1",maximo);
			calculosTotalesAsturias();
			calculosTotalesAutonomicas();

		}
		else if (cual.equals(Declarantes.Conyuge)){
			a1 = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			voy2 = obtenerValorPartidaDob("C02PA1");
			dNum2=1;
			if (voy2 !=0.)
				dNum2 = porDefectoUnoInt("NUM1PA1");
			maximo=0.;

			if (obtenerValorPartidaDob("BIGRALH")+obtenerValorPartidaDob("BIAHOH")<=24761.){
				cumple=true;
			}		
			if (cumple){
				maximo = ((double)voy2)/((double)dNum2)+0.5d*c1;
				maximo*=338.;
				maximo = CalculosRenta.redondea(maximo,2);
			}
			escribirAutonomica(a1,numeroDec,3,"PA1",maximo);
			calculosTotalesAsturias();
			calculosTotalesAutonomicas();
		}
		int numcaocA= obtenerValorPartidaInt("CAOC");
		//DECLARACION CONJUNTA
		if (Irpf2010.isBConjunta()){
			a1 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			maximo=0.;
			cumple=false;
			// The joint return uses the higher 34891 income limit and counts C01PA1 in full rather
			// than halved.
			if (obtenerValorPartidaDob("BIGRALH")+obtenerValorPartidaDob("BIAHOH")<=34891.){
				cumple= true;
			}		
				
			if (cumple){
				maximo = ((double)c2)/((double)dNum1)+((double)voy2)/((double)dNum2)+c1;
				maximo*=338.;
				maximo = CalculosRenta.redondea(maximo,2);
			}
			
			escribirAutonomica(a1,numcaocA,3,"PA1",maximo);
			calculosTotalesAsturias();
			calculosTotalesAutonomicas();
		}
		a1 = FuncionesRenta.irDeclaracion(cual);

		terminarCalculos(cual,borraConsecuentes, numcaocA,3);

		FuncionesRenta.irDeclaracion(cual);

		return "true";
	}

	
	/**
	  *resuelve la deduccion autonomica PA2 de Asturias y recalcula la PA3
	  */
	public static String asturiasPA2(boolean borraConsecuentes){
			
		Declarantes cual = null;
		try { cual = FuncionesRenta.cualDeclaracion(); } catch (Exception e) {AEATLogger.getLogger().fatal(e);}
		IMotor a1 = FuncionesRenta.irDeclaracion(cual);
		int dpgminDec = obtenerValorPartidaInt("DPGMIN_D");
		int dpgminCon = obtenerValorPartidaInt("DPGMIN_C");
		int valida=0;

		valida = calculaMinDec(cual);	//DPGMIN
		
		int numero = calculaCCAADec(cual);
		
		int cac = obtenerValorPartidaInt("CAC_D");		//DECLARANTE
		int cac2 = obtenerValorPartidaInt("CAC_C");		//CONYUGE
		int numcaocA= obtenerValorPartidaInt("CAOC");
		
		double maximo = 0., voy = 0.;
		
		// The individual amount is computed only when calculaMinDec returns 3. Otherwise voy stays
		// 0 and adds nothing to the joint base either.
		if (valida==3){
			voy = obtenerValorPartidaDob("VAL31PA2");
			double base = limitarS(voy,13529.);					//13529 de tope
			maximo = 0.03d*base;									//3%
			maximo = CalculosRenta.redondea(maximo,2);
		}
	
		escribirAutonomica(a1,numero,3,"PA2",maximo);
		calculosTotalesAsturias();
		calculosTotalesAutonomicas();
		
		double voy2=0.;		
		boolean encontrado=false;		
		if (cual.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()){
			a1 = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			encontrado = true;
		}
		else if (cual.equals(Declarantes.Conyuge)){
			a1 = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			encontrado = true;
		}
		if (encontrado){
			voy2=obtenerValorPartidaDob("VAL31PA2");
		}
		
		//DECLARACION CONJUNTA
		if (Irpf2010.isBConjunta()){
			a1 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
		
			double base31=0.;
			// A spouse's VAL31PA2 joins the joint base only if both their CAC and DPGMIN are 3.
			// voy always belongs to cual, so voy and voy2 swap roles depending on which spouse
			// cual is.
			if (cac==3	&& dpgminDec==3){	
				if (cual.equals(Declarantes.Declarante)){
					base31=voy;
				}
				else{
					base31=voy2;
				}
			}
			if (cac2==3	&& dpgminCon==3){
				if (cual.equals(Declarantes.Declarante)){
					base31+=voy2;
				}
				else{
					base31+=voy;
				}
			}
			// The 13529 cap is applied to the combined base, not per spouse.
			base31=limitarS(base31,13529.);
			maximo=0.03d*base31;
			maximo = CalculosRenta.redondea(maximo,2);
			escribirAutonomica(a1,numcaocA,3,"PA2",maximo);
			calculosTotalesAsturias();
			calculosTotalesAutonomicas();
		}
		a1 = FuncionesRenta.irDeclaracion(cual);

		//la PA3 depende de la PA2 de ambos declarantes
		asturiasPA3(false);
		
		// The second PA3 pass runs with the other spouse's declaration in focus, so both spouses'
		// PA3 are refreshed from the PA2 values just written.
		if (cual.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()){
			a1 = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
		}
		else if (cual.equals(Declarantes.Conyuge)){
			a1 = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
		}
	
		asturiasPA3(false);
		
		a1 = FuncionesRenta.irDeclaracion(cual);

		terminarCalculos(cual,borraConsecuentes, numcaocA,3);

		FuncionesRenta.irDeclaracion(cual);

		return "true";
	}

	
	/**
	  *resuelve la deduccion autonomica PA3 de Asturias
	  */
	public static String asturiasPA3(boolean borraConsecuentes){
			
		Declarantes cual = null;
		try { cual = FuncionesRenta.cualDeclaracion(); } catch (Exception e) {AEATLogger.getLogger().fatal(e);}
		FuncionesRenta.irDeclaracion(cual);
		int numero = calculaCCAADec(cual);
		
		double maximo = 0., voy = 0., voy2 = 0.;
		
		// PA2 is always read from the declarant and, when there is a spouse, from the spouse,
		// whichever declaration is being resolved.
		FuncionesRenta.irDeclaracion(Declarantes.Declarante);	//se cambia el foco al declarante
		voy = obtenerValorPartidaDob("PA2");
		
		if (Irpf2010.isBConyuge()){
			FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			voy2 = obtenerValorPartidaDob("PA2");
		}
		double valorTope=13529.;

		IMotor a1 = FuncionesRenta.irDeclaracion(cual);

		double c2 = 0.;
		int c3 = 1;
		double base = 0.;
		//solo se aplica si ningun declarante tiene PA2
		if (voy==0. && voy2==0.){
			c2 = obtenerValorPartidaDob("IMP1PA3");
			c3 = porDefectoUnoInt("NUM1PA3");
			// An empty IMP1PA3 forces the count back to 1, so the per-person cap stays 13529.
			if (c2 == 0) c3=1;
			// The cap is split by NUM1PA3. With 4 it is 3382.25, so IMP1PA3 of 5000 gives 0.03 ×
			// 3382.25 = 101.47.
			base = limitarS(c2,CalculosRenta.redondea(valorTope/c3,2));
			maximo = 0.03d*base;
			maximo = CalculosRenta.redondea(maximo,2);
		}
	
		escribirAutonomica(a1,numero,3,"PA3",maximo);
		
		calculosTotalesAsturias();
		calculosTotalesAutonomicas();

		boolean encontrado=false;
		double c4=0.;
		int c5=1;
		
		if (cual.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()){
			 FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			 encontrado = true;
		}
		else if (cual.equals(Declarantes.Conyuge)){
			 FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			 encontrado = true;
		}
		
		if (encontrado){
			c4 = obtenerValorPartidaDob("IMP1PA3");
			c5 = porDefectoUnoInt("NUM1PA3");
			if (c4 == 0) c5=1;
		}
			
		int cac = obtenerValorPartidaInt("CAC_D");		//DECLARANTE
		int cac2 = obtenerValorPartidaInt("CAC_C");		//CONYUGE
		int numcaocA= obtenerValorPartidaInt("CAOC");
		
		//DECLARACIONES CONJUNTAS
		if (Irpf2010.isBConjunta()){
			a1 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			double baseDec=0., baseCon=0.;
			// The joint PA2 test reads the family unit's own PA2, not the spouses'.
			if (obtenerValorPartidaDob("PA2")==0.){
				if (cac==3){
					double importe;
					int num;
					if (cual.equals(Declarantes.Declarante)){
						importe=c2;
						num=c3;
					}
					else{
						importe=c4;
						num=c5;
					}
					baseDec = limitarS(importe,CalculosRenta.redondea(valorTope/num,2));
				}
				if (cac2==3){
					double importe;
					int num;
					if (cual.equals(Declarantes.Declarante)){
						importe=c4;
						num=c5;
					}
					else{
						importe=c2;
						num=c3;
					}
					baseCon = limitarS(importe,CalculosRenta.redondea(valorTope/num,2));
				}
				// Each spouse is first capped by their own split limit, then the sum is capped
				// again at 13529.
				base = limitarS(baseDec+baseCon,valorTope);
			}
			escribirAutonomica(a1,numcaocA,3,"PA3",CalculosRenta.redondea(0.03d*base,2));
			calculosTotalesAsturias();
			calculosTotalesAutonomicas();
		}
		a1 = FuncionesRenta.irDeclaracion(cual);

		terminarCalculos(cual,borraConsecuentes, numcaocA,3);

		FuncionesRenta.irDeclaracion(cual);

		return "true";
	}

	
	/**
	  *resuelve la deduccion autonomica PA4 de Asturias
	  */
	public static String asturiasPA4(boolean borraConsecuentes){
		Declarantes cual = null;
		try { cual = FuncionesRenta.cualDeclaracion(); } catch (Exception e) {AEATLogger.getLogger().fatal(e);}
		IMotor a1 = FuncionesRenta.irDeclaracion(cual);
		int numero = calculaCCAADec(cual);
		
		double maximo = 0.;
		int porcentaje=0;
		
		String sentencia = a1.obtenerPartidaString("DECPA4");
		// Only the text "false" disables the deduction here. Any other value, including a blank
		// one, takes the 112 / PORPA4 branch.
		if (sentencia.equalsIgnoreCase("false")){
			porcentaje=1;
		}
		else{
			porcentaje = obtenerValorPartidaInt("PORPA4");	
			// Example: PORPA4 of 4 gives 112 / 4 = 28.00.
			maximo = 112./((double)porcentaje);			
			maximo = CalculosRenta.redondea(maximo,2);
		}

		escribirAutonomica(a1,numero,3,"PA4",maximo);
		
		calculosTotalesAsturias();
		calculosTotalesAutonomicas();

		int porcentaje2=0;
		boolean encontrado=false;
		// This stays empty when there is no other spouse, so the joint total skips the second
		// term.
		String sentencia2 = "";
		if (cual.equals(Declarantes.Declarante) && Irpf2010.isBConyuge()){
			a1 = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			encontrado=true;
		}
		else if (cual.equals(Declarantes.Conyuge)){
			a1 = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			encontrado=true;
		}
		if (encontrado){
		sentencia2 = a1.obtenerPartidaString("DECPA4");
			if (sentencia2.equalsIgnoreCase("false")){
				porcentaje2 = 1;
			}
			else{
				porcentaje2 = obtenerValorPartidaInt("PORPA4");	
			}
		}	
		
		int numcaocA= obtenerValorPartidaInt("CAOC");
	
		if (Irpf2010.isBConjunta()){
			//DECLARACIONES CONJUNTAS
			maximo=0.;
			a1 = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			// The joint amount sums each spouse's separately rounded 112 / PORPA4. A spouse's term
			// is counted only when their DECPA4 equals "true", ignoring case.
			if (sentencia.equalsIgnoreCase("true")){
				maximo+= CalculosRenta.redondea(112./((double)porcentaje),2);
			}
			if (sentencia2.equalsIgnoreCase("true")){
				maximo+= CalculosRenta.redondea(112./((double)porcentaje2),2);
			}
			escribirAutonomica(a1,numcaocA,3,"PA4",maximo);

			calculosTotalesAsturias();
			calculosTotalesAutonomicas();
		}
		
		a1 = FuncionesRenta.irDeclaracion(cual);

		terminarCalculos(cual,borraConsecuentes, numcaocA,3);

		FuncionesRenta.irDeclaracion(cual);
		
		return "true";
	}

}
