package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

public final class CalculosAnxBP2 {
	
	/**
	 * Calcula la deduccion autonomica CAN5 de Canarias para la declaracion actual y, si es conjunta,
	 * para la unidad familiar.
	 * @param bGenerar si es true se recalculan tambien CAN6 a CAN13 y se terminan los calculos
	 * @return "true"
	 */
	public static String canariasCAN5(boolean bGenerar)
	{
		Declarantes dec = null;
		try {
			dec = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {AEATLogger.getLogger().fatal(e);}
		IMotor motor = FuncionesRenta.irDeclaracion(dec);
		int iCaoc = calculaCCAADec(dec);
		
		double dCAN1,dCAN2,dCAN3,dCAN4,dCAN5=0.0;
		double dCINTAUT,dCIGAUT,dSUMARDTO,dGPGRALH,dT454,dT021,dT140,dT170,dT197,dSuma,dDeduccion,dT015,dT016;
		double dT136D,dT136C,dT137D,dT137C,dT168D,dT168C,dT195D,dT195C,dDED_D,dDED_C,dDEO_D,dDEO_C,dDAO_D,dDAO_C;

		
		// *************************************************************************
		// ***************************** CAN5 ***************************************
		// *************************************************************************
		
		// ## Primero la declaracion actual
		dCINTAUT = obtenerValorPartidaDob("CINTAUT");
		dCIGAUT= obtenerValorPartidaDob("CIGAUT");
		dSUMARDTO = obtenerValorPartidaDob("SUMARDTO");
		dGPGRALH = obtenerValorPartidaDob("GPGRALH");
		dT454 = obtenerValorPartidaDob("T454");
		dT021 = obtenerValorPartidaDob("T021");
		dT140 = obtenerValorPartidaDob("T140");
		dT170 = obtenerValorPartidaDob("T170");
		dT197 = obtenerValorPartidaDob("T197");
		
		// The current position is saved first because moveFirst moves the shared cursor.
		long pos = motor.getPosicion("FREATRENTAS/DATO");
		long primero = motor.moveFirst("FREATRENTAS/DATO");
		dSuma = 0.0;
		long ultimo = motor.recordCount("FREATRENTAS/DATO");
		long siguiente = 0;
		// Walks every FREATRENTAS/DATO record and adds F1EJ. The loop stops when siguienteRegistro
		// returns the same position it was given, which marks the last record. The cursor is
		// restored afterwards so later reads see the original record.
		while (siguiente != primero){
			dSuma += obtenerValorPartidaDob("F1EJ");
			siguiente = primero;
			primero = siguienteRegistro(primero, ultimo, motor, "FREATRENTAS/DATO");
		}
		motor.move("FREATRENTAS/DATO", pos);
		String decCan5 = motor.obtenerPartidaString("DECCAN5");
		
		dCAN1 = obtenerValorPartidaDob("CAN1");
		dCAN2 = obtenerValorPartidaDob("CAN2");
		dCAN3 = obtenerValorPartidaDob("CAN3");
		dCAN4 = obtenerValorPartidaDob("CAN4");

		if(decCan5.equalsIgnoreCase("true"))	// Si se va a practicar la deduccion
		{
			double dLimitePorBaseL;
			// When SUMARDTO+GPGRALH-T454 is zero or negative the limit is 0, so the whole
			// deduction ends at 0 after the lower bound. The division in the next step still runs
			// and can give an infinite or NaN value, but the cap of 0 decides the result.
			if (dSUMARDTO + dGPGRALH - dT454 <= 0)
				dLimitePorBaseL = 0.0;
			else
				dLimitePorBaseL = 300.0;
			
			// The rate is CIGAUT times (T021+T140+T170+T197+FREATRENTAS sum) over
			// (SUMARDTO+GPGRALH-T454), rounded to 2 decimals, then capped by the 300 base limit,
			// by CIGAUT and by the autonomous quota left after CAN1 to CAN4. Example: CIGAUT 1000,
			// numerator 2000, denominator 10000 gives 200, which stays under 300.
			dDeduccion = limitarS(limitarS(limitarS(dLimitePorBaseL, CalculosRenta.redondea(dCIGAUT*((dT021+dT140+dT170+dT197+dSuma)/(dSUMARDTO + dGPGRALH - dT454)),2) ), dCIGAUT), dCINTAUT-dCAN1-dCAN2-dCAN3-dCAN4);
			// A negative remaining quota would make the minimum negative, so the result is clamped
			// at 0 before it is written.
			dCAN5 = CalculosRenta.redondea(limitarI(dDeduccion, 0.0),2);
		}
		else
		{
			dCAN5 = 0.0;
		}
		
		// Guardar resultados del CAN5 en el destino
		escribirAutonomica(motor, iCaoc, 5, "CAN5", dCAN5);

		
		// *************************************************************************
		// ******************************* TOTALES *********************************
		// *************************************************************************
		
		calculosTotalesCanarias();
		calculosTotalesAutonomicas();
		
		// *************************************************************************
		// ******************************* LINEAS AUXILIARES *********************************
		// *************************************************************************
		
		// ### DECLARACION ACTUAL
		// Obt. T015, T016 y deducciones de la declaracion actual
			dT015 = obtenerValorPartidaDob("T015");
			dT016 = obtenerValorPartidaDob("T016");
			dT136D = obtenerValorPartidaDob("T136_D");
			dT136C = obtenerValorPartidaDob("T136_C");
			dT137D = obtenerValorPartidaDob("T137_D");
			dT137C = obtenerValorPartidaDob("T137_C");
			dT168D = obtenerValorPartidaDob("T168_D");
			dT168C = obtenerValorPartidaDob("T168_C");
			dT195D = obtenerValorPartidaDob("T195_D");
			dT195C = obtenerValorPartidaDob("T195_C");
			dDED_D = obtenerValorPartidaDob("DED_D");
			dDED_C = obtenerValorPartidaDob("DED_C");
			dDEO_D = obtenerValorPartidaDob("DEO_D");
			dDEO_C = obtenerValorPartidaDob("DEO_C");
			dDAO_D = obtenerValorPartidaDob("DAO_D");
			dDAO_C = obtenerValorPartidaDob("DAO_C");
		
		// ***************** CONYUGE
		boolean bCargado = false;
		double dT015Cy = 0.0, dT016Cy = 0.0, dSumaCy = 0.0;
		String sDeccan5Cy = "";
		double dT015D, dT016D, dSumaD = 0.0;
		String sDeccan5D;
		
		// Loads the other spouse's return so its DECCAN5, T015, T016 and FREATRENTAS sum feed the
		// joint calculation. From here on, motor and obtenerValorPartidaDob refer to that return.
		if(dec.equals(Declarantes.Declarante) && Irpf2010.isBConyuge())
		{
			(motor)=FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			bCargado = true;
		}
		else if(dec.equals(Declarantes.Conyuge))
		{
			(motor)=FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			bCargado = true;
		}
		
		if(bCargado)
		{		
			sDeccan5Cy = motor.obtenerPartidaString("DECCAN5");
			
			dT015Cy = obtenerValorPartidaDob("T015");
			dT016Cy = obtenerValorPartidaDob("T016");
			
			pos = motor.getPosicion("FREATRENTAS/DATO");
			primero = motor.moveFirst("FREATRENTAS/DATO");
			ultimo = motor.recordCount("FREATRENTAS/DATO");
			siguiente = 0;
			while (siguiente != primero){
				dSumaCy += obtenerValorPartidaDob("F1EJ");
				siguiente = primero;
				primero = siguienteRegistro(primero, ultimo, motor, "FREATRENTAS/DATO");
			}
			motor.move("FREATRENTAS/DATO", pos);
			sDeccan5Cy = motor.obtenerPartidaString("DECCAN5");
			
			// After this block, the D variables always hold the declarant's data and the Cy
			// variables the spouse's, whichever return is current.
			if(dec.equals(Declarantes.Declarante)){
				sDeccan5D = decCan5;
				dT015D = dT015;
				dT016D = dT016;
				dSumaD = dSuma;
			}
			else{
				// La declaracion cargada es la del declarante: se intercambian los datos
				sDeccan5D = sDeccan5Cy;
				dT015D = dT015Cy;
				dT016D = dT016Cy;
				dSumaD = dSumaCy;
				sDeccan5Cy = decCan5;
				dT015Cy = dT015;
				dT016Cy = dT016;
				dSumaCy = dSuma;
			}
		}
		else
		{
			sDeccan5D = decCan5;
			dT015D = dT015;
			dT016D = dT016;
		}

		// ###################### HIJO 1
		double dT015H1 = 0.0, dT015H2 = 0.0, dT016H1 = 0.0, dT016H2 = 0.0;

		// The return value is ignored; the child's return becomes current for the reads that
		// follow.
		if(Irpf2010.isBHijo1())
		{
			FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
			dT015H1 = obtenerValorPartidaDob("T015");
			dT016H1 = obtenerValorPartidaDob("T016");
		
		}
		// ###################### HIJO 2
		if(Irpf2010.isBHijo2())
		{
			FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
			dT015H2 = obtenerValorPartidaDob("T015");
			dT016H2 = obtenerValorPartidaDob("T016");
		}

		
		
		/************************************************************************/
		/***************************** DECLARACION CONJUNTA *********************************/
		/************************************************************************/
		double dCAN5TOT = 0.0;
		// CAOC is read from whichever return was loaded last (a child, the spouse or the current
		// one) before the family unit is loaded.
		int iCaocConj = obtenerValorPartidaInt("CAOC");
		
		if(Irpf2010.isBConjunta())
		{
			
			motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			
			// *************************************************************************
			// ***************************** CAN5 **************************************
			// *************************************************************************
			
			dCINTAUT = obtenerValorPartidaDob("CINTAUT");
			dCIGAUT= obtenerValorPartidaDob("CIGAUT");
			dSUMARDTO = obtenerValorPartidaDob("SUMARDTO");
			dGPGRALH = obtenerValorPartidaDob("GPGRALH");
			dT454 = obtenerValorPartidaDob("T454");
			dT021 = obtenerValorPartidaDob("T021");
			dT140 = obtenerValorPartidaDob("T140");
			dT170 = obtenerValorPartidaDob("T170");
			dT197 = obtenerValorPartidaDob("T197");
			
			double dREDT = obtenerValorPartidaDob("REDT");
			double dREDPAL = obtenerValorPartidaDob("REDPAL");
			double dREDMO = obtenerValorPartidaDob("REDMO");
			double dREDDTA = obtenerValorPartidaDob("REDDTA");
			
			double dT137UF = obtenerValorPartidaDob("T137");
			double dT138UF = obtenerValorPartidaDob("T138");
			double dT169UF = obtenerValorPartidaDob("T169");
			double dT196UF = obtenerValorPartidaDob("T196");

		
			if(sDeccan5D.equalsIgnoreCase("true") || sDeccan5Cy.equalsIgnoreCase("true"))	// Si se va a practicar la deduccion
			{
				// A joint total is only computed if at least one spouse opted in and the
				// family-unit base is positive; otherwise it stays 0.
				if (dSUMARDTO + dGPGRALH - dT454 <= 0)
					dCAN5TOT = 0.0;
				else
				{
					double dLimitePorBaseL;
					// Each spouse gets a limit of 300 only if their own DECCAN5 is true, so the
					// joint cap is 0, 300 or 600.
					if(sDeccan5D.equalsIgnoreCase("true"))
						dLimitePorBaseL = 300.0;
					else
						dLimitePorBaseL = 0.0;
					
					// Calculos previos: base reducida de declarante y conyuge
					double dBReducida, dBReducidaCy;
					// If the summed net bases (T015-T016) of all members are zero, the reduced
					// bases are set to 0. This avoids dividing by a zero share total.
					if(dT015+dT015Cy+dT015H1+dT015H2-dT016-dT016Cy-dT016H1-dT016H2 == 0){
						dBReducida = 0.0;
						dBReducidaCy = 0.0;
					}
					else{
						double dBD =  limitarI((dT015D-dT016D), 0.0);
						double dBC =  limitarI((dT015Cy-dT016Cy), 0.0);
						double dBH1 =  limitarI((dT015H1-dT016H1), 0.0);
						double dBH2 =  limitarI((dT015H2-dT016H2), 0.0);
						// The family reductions REDT+REDPAL+REDMO+REDDTA are split in proportion
						// to each member's non-negative net base. The result is capped at that
						// member's own net base. Example: reductions 1000 with dBD 6000 and dBC
						// 4000 give the declarant 6000-600=5400.
						dBReducida = limitarS(CalculosRenta.redondea(dT015D - dT016D - (dREDT + dREDPAL + dREDMO + dREDDTA)*dBD/(dBD+dBC+dBH1+dBH2), 2), dT015D - dT016D);
						dBReducidaCy = limitarS(CalculosRenta.redondea(dT015Cy - dT016Cy - (dREDT + dREDPAL + dREDMO + dREDDTA)*dBC/(dBD+dBC+dBH1+dBH2), 2), dT015Cy - dT016Cy);
					}
					
					double dDed136D, dDed136C;
					// The T136, T168 and T195 deductions are reduced by the individual amounts
					// only when the family unit has T137/T138, T169 or T196 values respectively.
					if(dT137UF == 0 && dT138UF == 0)
					{
						dDed136D = dT136D;
						dDed136C = dT136C;
					}
					else
					{
						dDed136D = dT136D - dT137D - dDED_D;
						dDed136C = dT136C - dT137C - dDED_C;
					}
					
					double dDed168D, dDed168C;
					if(dT169UF == 0)
					{
						dDed168D = dT168D;
						dDed168C = dT168C;
					}
					else
					{
						dDed168D = dT168D - dDEO_D;
						dDed168C = dT168C - dDEO_C;
					}
					
					double dDed195D, dDed195C;
					if(dT196UF == 0)
					{
						dDed195D = dT195D;
						dDed195C = dT195C;
					}
					else
					{
						dDed195D = dT195D - dDAO_D;
						dDed195C = dT195C - dDAO_C;
					}

					// Cálculo del límite individual del Declarante
					double dLimiteIndiv = limitarI(limitarS(dLimitePorBaseL, CalculosRenta.redondea(dCIGAUT*(dBReducida+(dDed136D+dDed168D+dDed195D+dSumaD))/(dSUMARDTO + dGPGRALH - dT454),2) ), 0.0);

					// Cálculo del límite individual del Cónyuge
					double dLimitePorBaseLCy;
					if(sDeccan5Cy.equalsIgnoreCase("true"))
						dLimitePorBaseLCy = 300.0;
					else
						dLimitePorBaseLCy = 0.0;
					double dLimiteIndiv2 = limitarI(limitarS(dLimitePorBaseLCy, CalculosRenta.redondea(dCIGAUT*(dBReducidaCy+(dDed136C+dDed168C+dDed195C+dSumaCy))/(dSUMARDTO + dGPGRALH - dT454),2) ), 0.0);

					double dCAN1C = obtenerValorPartidaDob("CAN1");
					double dCAN2C = obtenerValorPartidaDob("CAN2");
					double dCAN3C = obtenerValorPartidaDob("CAN3");
					double dCAN4C = obtenerValorPartidaDob("CAN4");
					// The sum of both individual limits is capped by the family CIGAUT and by the
					// family quota left after CAN1 to CAN4, then floored at 0.
					dCAN5TOT = limitarI(limitarS(limitarS(dLimiteIndiv + dLimiteIndiv2, dCIGAUT), dCINTAUT-dCAN1C-dCAN2C-dCAN3C-dCAN4C), 0.0);
					dCAN5TOT = CalculosRenta.redondea(dCAN5TOT, 2);
				}
			}
			
			
			escribirAutonomica(motor, iCaocConj, 5, "CAN5", dCAN5TOT);
			
			calculosTotalesCanarias();	
			calculosTotalesAutonomicas();
			
		}

		// Recargo declarante
		FuncionesRenta.irDeclaracion(dec);
		
		// The following deductions are recalculated in order because each one is capped by the
		// quota left after the earlier ones. Calling them with false stops them from chaining
		// again.
		if (bGenerar)
		{
			canariasCAN6(false);
			canariasCAN7(false);
			canariasCAN8(false);
			canariasCAN9(false);
			canariasCAN10(false);
			canariasCAN11(false);
			canariasCAN12(false);
			canariasCAN13(false);
			
			terminarCalculos(dec, iCaocConj, 5);
			
			// Recargo declarante de nuevo
			FuncionesRenta.irDeclaracion(dec);
		}
		
		return "true";
	}

	/**
	 * Calcula la deduccion autonomica CAN6 de Canarias para la declaracion actual y, si es conjunta,
	 * para la unidad familiar.
	 * @param bGenerar si es true se recalculan tambien CAN7 a CAN13 y se terminan los calculos
	 * @return "true"
	 */
	public static String canariasCAN6(boolean bGenerar)
	{
		Declarantes dec = null;
		try {
			dec = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {AEATLogger.getLogger().fatal(e);}
		IMotor motor = FuncionesRenta.irDeclaracion(dec);
		int iCaoc = calculaCCAADec(dec);
		
		double dCAN1,dCAN2,dCAN3,dCAN4,dCAN5,dCAN6;
		
		// Obtener los valores de las partidas
		double dCINTAUT;
		
		double dVal1Can6;
		String sGrado1Can6;
		double dCan6a = 0.0;
		
		double dVal2Can6;
		String sGrado2Can6;
		double dCan6b = 0.0;
		
		double dVal3Can6;
		String sGrado3Can6;
		double dCan6c = 0.0;
		
		
		// #### DECLARACION ACTUAL
		dCINTAUT = obtenerValorPartidaDob("CINTAUT");
		dVal1Can6 = obtenerValorPartidaDob("VAL1CAN6");
		sGrado1Can6 = motor.obtenerPartidaString("GRADO1CAN6");
		dVal2Can6 = obtenerValorPartidaDob("VAL2CAN6");
		sGrado2Can6= motor.obtenerPartidaString("GRADO2CAN6");
		dVal3Can6 = obtenerValorPartidaDob("VAL3CAN6");
		sGrado3Can6 = motor.obtenerPartidaString("GRADO3CAN6");
		
		// Porcentaje y limite segun el grado: sin grado 1% (240), grado 1 2% (480), grado 2 3% (720)
		if(sGrado1Can6 != null && !sGrado1Can6.equals("")){
			if(sGrado1Can6.equals("1"))
				dCan6a = limitarS(CalculosRenta.redondea(0.02*dVal1Can6,2), 480.0);
			else if (sGrado1Can6.equals("2"))
				dCan6a = limitarS(CalculosRenta.redondea(0.03*dVal1Can6,2), 720.0);
		}
		else
			dCan6a = limitarS(CalculosRenta.redondea(0.01*dVal1Can6,2), 240.0);
		
		if(sGrado2Can6 != null && !sGrado2Can6.equals("")){
			if(sGrado2Can6.equals("1"))
				dCan6b = limitarS(CalculosRenta.redondea(0.02*dVal2Can6,2), 480.0);
			else if (sGrado2Can6.equals("2"))
				dCan6b = limitarS(CalculosRenta.redondea(0.03*dVal2Can6,2), 720.0);
		}
		else
			dCan6b = limitarS(CalculosRenta.redondea(0.01*dVal2Can6,2), 240.0);
		
		if(sGrado3Can6 != null && !sGrado3Can6.equals("")){
			if(sGrado3Can6.equals("1"))
				dCan6c = limitarS(CalculosRenta.redondea(0.02*dVal3Can6,2), 480.0);
			else if (sGrado3Can6.equals("2"))
				dCan6c = limitarS(CalculosRenta.redondea(0.03*dVal3Can6,2), 720.0);
		}
		else
			dCan6c = limitarS(CalculosRenta.redondea(0.01*dVal3Can6,2), 240.0);
		
		// Límite por la cuota íntegra autonómica restante
		dCAN1 = obtenerValorPartidaDob("CAN1");
		dCAN2 = obtenerValorPartidaDob("CAN2");
		dCAN3 = obtenerValorPartidaDob("CAN3");
		dCAN4 = obtenerValorPartidaDob("CAN4");
		dCAN5 = obtenerValorPartidaDob("CAN5");
		// The sum is capped by the quota left after CAN1 to CAN5, so CAN5 must already be written.
		// Unlike CAN5, there is no floor at 0.
		dCAN6 = limitarS(dCan6a+dCan6b+dCan6c, dCINTAUT-dCAN1-dCAN2-dCAN3-dCAN4-dCAN5);
		dCAN6 = CalculosRenta.redondea(dCAN6,2);
		
		// Guardar resultados del CAN6 en el destino
		escribirAutonomica(motor, iCaoc, 5, "CAN6", dCAN6);

		// *************************************************************************
		// ******************************* TOTALES *********************************
		// *************************************************************************
		
		calculosTotalesCanarias();
		calculosTotalesAutonomicas();
		
		// ***************** CONYUGE
		boolean bCargado = false;
		// The spouse amounts stay 0.0 when no spouse return is loaded, so the joint sum then uses
		// only the current return.
		double dVal1Can6Cy, dVal2Can6Cy, dVal3Can6Cy, dCan6aCy=0.0, dCan6bCy=0.0, dCan6cCy=0.0;
		String sGrado1Can6Cy, sGrado2Can6Cy, sGrado3Can6Cy;
		
		if(dec.equals(Declarantes.Declarante) && Irpf2010.isBConyuge())
		{
			motor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
			bCargado = true;
		}
		else if(dec.equals(Declarantes.Conyuge))
		{
			motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			bCargado = true;
		}
		
		if(bCargado)
		{
			dVal1Can6Cy = obtenerValorPartidaDob("VAL1CAN6");
			sGrado1Can6Cy = motor.obtenerPartidaString("GRADO1CAN6");
			dVal2Can6Cy = obtenerValorPartidaDob("VAL2CAN6");
			sGrado2Can6Cy = motor.obtenerPartidaString("GRADO2CAN6");
			dVal3Can6Cy = obtenerValorPartidaDob("VAL3CAN6");
			sGrado3Can6Cy = motor.obtenerPartidaString("GRADO3CAN6");
			
			if(sGrado1Can6Cy != null && !sGrado1Can6Cy.equals("")){
				if(sGrado1Can6Cy.equals("1"))
					dCan6aCy = limitarS(CalculosRenta.redondea(0.02*dVal1Can6Cy,2), 480.0);
				else if (sGrado1Can6Cy.equals("2"))
					dCan6aCy = limitarS(CalculosRenta.redondea(0.03*dVal1Can6Cy,2), 720.0);
			}
			else
				dCan6aCy = limitarS(CalculosRenta.redondea(0.01*dVal1Can6Cy,2), 240.0);
			
			if(sGrado2Can6Cy != null && !sGrado2Can6Cy.equals("")){
				if(sGrado2Can6Cy.equals("1"))
					dCan6bCy = limitarS(CalculosRenta.redondea(0.02*dVal2Can6Cy,2), 480.0);
				else if (sGrado2Can6Cy.equals("2"))
					dCan6bCy = limitarS(CalculosRenta.redondea(0.03*dVal2Can6Cy,2), 720.0);
			}
			else
				dCan6bCy = limitarS(CalculosRenta.redondea(0.01*dVal2Can6Cy,2), 240.0);
			
			if(sGrado3Can6Cy != null && !sGrado3Can6Cy.equals("")){
				if(sGrado3Can6Cy.equals("1"))
					dCan6cCy = limitarS(CalculosRenta.redondea(0.02*dVal3Can6Cy,2), 480.0);
				else if (sGrado3Can6Cy.equals("2"))
					dCan6cCy = limitarS(CalculosRenta.redondea(0.03*dVal3Can6Cy,2), 720.0);
			}
			else
				dCan6cCy = limitarS(CalculosRenta.redondea(0.01*dVal3Can6Cy,2), 240.0);
		
		}
		
		int iCaocConj = obtenerValorPartidaInt("CAOC");
		double dCAN6TOT = 0.0;
		
		if(Irpf2010.isBConjunta())
		{
			
			// Leer motor de UNIDAD FAMILIAR
			motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
			
			dCINTAUT = obtenerValorPartidaDob("CINTAUT");
			dCAN1 = obtenerValorPartidaDob("CAN1");
			dCAN2 = obtenerValorPartidaDob("CAN2");
			dCAN3 = obtenerValorPartidaDob("CAN3");
			dCAN4 = obtenerValorPartidaDob("CAN4");
			dCAN5 = obtenerValorPartidaDob("CAN5");
						
			// Suma de ambos conyuges limitada por la cuota íntegra autonómica restante
			dCAN6TOT = limitarS(dCan6a+dCan6b+dCan6c+dCan6aCy+dCan6bCy+dCan6cCy, dCINTAUT-dCAN1-dCAN2-dCAN3-dCAN4-dCAN5);
			dCAN6TOT = CalculosRenta.redondea(dCAN6TOT,2);
			
			escribirAutonomica(motor, iCaocConj, 5, "CAN6", dCAN6TOT);
			
			calculosTotalesCanarias();
			calculosTotalesAutonomicas();
			
		}

		// Recargo declarante
		FuncionesRenta.irDeclaracion(dec);
		
		// Recalculates CAN7 to CAN13 in order because each one depends on the quota left after
		// CAN6.
		if (bGenerar)
		{
			canariasCAN7(false);
			canariasCAN8(false);
			canariasCAN9(false);
			canariasCAN10(false);
			canariasCAN11(false);
			canariasCAN12(false);
			canariasCAN13(false);
			
			terminarCalculos(dec, iCaocConj, 5);
			
			// Recargo declarante de nuevo
			FuncionesRenta.irDeclaracion(dec);
		}
		
		return "true";
	}
	
}
