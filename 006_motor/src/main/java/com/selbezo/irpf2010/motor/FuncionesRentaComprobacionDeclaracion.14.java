package com.selbezo.irpf2010.motor;

import com.selbezo.Utilidades.FreezerMotor;
import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.motorreglas.Motor.IValidador;
import java.util.ArrayList;

/*
 * Comprobaciones de la declaración: suma los registros de cada declarante,
 * cuenta ascendientes y devuelve los resultados al motor de reglas.
 */
public final class FuncionesRentaComprobacionDeclaracion implements IValidador
{
	private int cNHT = 0;
	private int cNHDIS = 0;
	private boolean fNum = false;

	private int contadorAscDeduc = 0;
	private int contadorPCTMINAS3 = 0;

	private double calculoD = 0d;
	private double calculoC = 0d;
	
	private boolean calcularSumatoriosyContadores()
	{
		try {

	    	Declarantes 	d;

	    	// Ordinals 0 through 4 are visited; a null result for an ordinal means there is no
	    	// declarant there, and it is skipped.
	    	for (int j =0; j<=4; j++) {
	        	d = this.switchOrdinalMotor(j);

	        	if (d != null) {
	    	        // The rules engine is frozen while the totals are written and is always
	    	        // unfrozen in finally, even when an exception is rethrown.
	    	        FreezerMotor fm = new FreezerMotor(Aplicacion.getMotorReglas());
	    	        fm.freeze();

	    	        try {	        		
		        		// Every total is reset to zero before the loops, so a declarant with no
		        		// records ends with 0, not a value from an earlier pass.
		        		this.establecePropiedadHashMapDeMotor(j, "E4AA", new Double("0"));
		        		this.establecePropiedadHashMapDeMotor(j, "E5II", new Double("0"));
		        		this.establecePropiedadHashMapDeMotor(j, "E5AA", new Double("0"));
		        		this.establecePropiedadHashMapDeMotor(j, "F1EH", new Double("0"));
		        		this.establecePropiedadHashMapDeMotor(j, "F1EHporVALORD", new Double("0"));
		        		this.establecePropiedadHashMapDeMotor(j, "F1EHporVALORO", new Double("0"));
		        		this.establecePropiedadHashMapDeMotor(j, "T109", new Integer("0"));
		        		this.establecePropiedadHashMapDeMotor(j, "T109", new Double("0"));
		        		this.establecePropiedadHashMapDeMotor(j, "T135", new Double("0"));
		        		this.establecePropiedadHashMapDeMotor(j, "T109especial", new Double("0"));
		        		this.establecePropiedadHashMapDeMotor(j, "DECHI", new Integer("0"));
		        		this.establecePropiedadHashMapDeMotor(j, "DECHIM", new Integer("0"));
		        		this.establecePropiedadHashMapDeMotor(j, "F2EA", new Double("0"));
		        		this.establecePropiedadHashMapDeMotor(j, "NUMEROT", new Integer("0"));

		        		double cTotalModulo1_1Aux = 0d;
		        		double cTotalModulo1_2Aux = 0d;
		        		double cTotalModulo1_3Aux = 0d;
		        		int nMI = 0;
		        		int cTMT = 0;	        	
		        		double cTotalT135Aux = 0d;
		        		double cTotalF2EAAux = 0d;
		        		double cTotalModulo4_1Aux = 0d;
		        		double cTotalModulo4_2Aux = 0d;
		        		double cTotalModulo5_1Aux = 0d;
		        		double cTotalModulo5_2Aux = 0d;

			        	String  dSiT  = "";
			        	String  dSiD  = "";
	
		                if (d != null) {
		                	// cada recorrido termina cuando moveNext no avanza o se llega al último registro
	    	            	long l0 =0;
	    	            	long lEnd = this.recordCount(d, "E3REGESTAGR/" + "DATO");
	    	            	long l1 = this.moveFirst(d, "E3REGESTAGR/" + "DATO");
			            	// The loop runs while moveFirst/moveNext return a new position. If the
			            	// collection is empty and moveFirst returns 0, equal to l0, the body
			            	// never runs. It stops on the last record (lEnd) or when moveNext
			            	// stops advancing.
			            	while (l1 != l0) {
			            		cTotalModulo5_2Aux	+= Double.parseDouble(FuncionesRenta.obtenerPartidaString(d, "E5II").trim());
			            		cTotalModulo5_1Aux	+= Double.parseDouble(FuncionesRenta.obtenerPartidaString(d, "E5AA").trim());
				        		
			            		l0 = l1;
					            if (l1 == lEnd) break;
			            		l1 = this.moveNext(d, "E3REGESTAGR/" + "DATO");
			            	}

			            	l0 = 0;
			            	lEnd = this.recordCount(d, "E2REGESTOBJ/" + "DATO");
			            	l1 = this.moveFirst(d, "E2REGESTOBJ/" + "DATO");
			            	while (l1 != l0) {
			            		cTotalModulo1_2Aux	+= Double.parseDouble(FuncionesRenta.obtenerPartidaString(d, "E4AA").trim());
				        		
			            		l0 = l1;
					            if (l1 == lEnd) break;
			            		l1 = this.moveNext(d, "E2REGESTOBJ/" + "DATO");
			            	}

			            	
			            	l0 = 0;
			            	lEnd = this.recordCount(d, "E1REGESTDIR/" + "DATO");
			            	l1 = this.moveFirst(d, "E1REGESTDIR/" + "DATO");
			            	while (l1 != l0) {
			            		if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(d, "T109").trim()) != 0d) {
			            			cTMT = cTMT + 1;
			            			cTotalModulo1_1Aux	+= Double.parseDouble(FuncionesRenta.obtenerPartidaString(d, "T109").trim());
			            			
			            			int tAct = 0;
			            			// A TACT that cannot be parsed stays 0, so its T109 is not
			            			// added to nMI.
			            			try{tAct = Integer.parseInt(FuncionesRenta.obtenerPartidaString(d, "TACT").trim());} catch(Exception e) {}
               					 	// Only records with TACT 2, 4, 5 or 6 feed T109especial.
               					 	// Records with any non-zero T109 are still counted in cTMT.
               					 	if (tAct == 2 || tAct == 4 || tAct == 5	|| tAct == 6) {
               					 		// The cast truncates the running sum on every record. For
               					 		// example, nMI 0 plus T109 2.5 gives 2, and adding 1.7
               					 		// more gives 3, not 4.2.
               					 		nMI = (int) (nMI + Double.parseDouble(FuncionesRenta.obtenerPartidaString(d, "T109").trim()));
            			            }
			            		}

			            		if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(d, "T135").trim()) != 0d) {
			            			cTotalT135Aux	+= Double.parseDouble(FuncionesRenta.obtenerPartidaString(d, "T135").trim());
			            		}
			            	
			            		l0 = l1;
			            		if (l1 == lEnd) break;
			            		l1 = this.moveNext(d, "E1REGESTDIR/" + "DATO");
			            	}

			            	
			            	l0 = 0;
			            	lEnd = this.recordCount(d, "FREATRENTAS/" + "DATO");
			            	l1 = this.moveFirst(d, "FREATRENTAS/" + "DATO");
			            	while (l1 != l0) {
			            		double ft = Double.parseDouble(FuncionesRenta.obtenerPartidaString(d, "F1EH").trim());
			            		cTotalModulo1_3Aux	+= ft;
			            		
			            		dSiT = FuncionesRenta.obtenerPartidaString(d, "VALDIR");
			            		// VALDIR and VALOBJ become "1" or "0" so they can be used as
			            		// multipliers. Only flagged rows add F1EH to the weighted totals.
			            		// For example, F1EH 100 with VALDIR true and VALOBJ false adds 100
			            		// to F1EHporVALORD and 0 to F1EHporVALORO.
			            		dSiD = (dSiT.trim().equalsIgnoreCase("true")) ? "1" : "0";
			            		dSiT = FuncionesRenta.obtenerPartidaString(d, "VALOBJ");
			            		dSiT = (dSiT.trim().equalsIgnoreCase("true")) ? "1" : "0";

			            		cTotalModulo4_2Aux	+= (ft * Double.parseDouble(dSiD));
			            		cTotalModulo4_1Aux	+= (ft * Double.parseDouble(dSiT));
				        		
			            		l0 = l1;
					            if (l1 == lEnd) break;
			            		l1 = this.moveNext(d, "FREATRENTAS/" + "DATO");
			            	}

			            	l0 = 0;
			            	lEnd = this.recordCount(d, "FRETRFISCAL/" + "DATO");
			            	l1 = this.moveFirst(d, "FRETRFISCAL/" + "DATO");
			            	while (l1 != l0) {
			            		cTotalF2EAAux	+= Double.parseDouble(FuncionesRenta.obtenerPartidaString(d, "F2EA").trim());
			            		
			            		l0 = l1;
					            if (l1 == lEnd) break;
			            		l1 = this.moveNext(d, "FRETRFISCAL/" + "DATO");
			            	}

				            int nDisc = 0;
				            l0 = 0;
			            	lEnd = this.recordCount(d, "IRDISCAPACIDAD/" + "DATO");
			            	l1 = this.moveFirst(d, "IRDISCAPACIDAD/" + "DATO");
			            	// Disability records are counted for every ordinal except 4, so
			            	// NUMEROT stays 0 for ordinal 4.
			            	while (l1 != l0 & j!=4) {
			            		// cuenta los registros con algún porcentaje IPPMIEX, IPPMIMI o IPPMIPA
			            		if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(d, "IPPMIEX").trim())
			            				+ Double.parseDouble(FuncionesRenta.obtenerPartidaString(d, "IPPMIMI").trim())
			            				+ Double.parseDouble(FuncionesRenta.obtenerPartidaString(d, "IPPMIPA").trim()) > 0d) {
			            			nDisc = nDisc + 1;
			            		}
				        		
			            		l0 = l1;
					            if (l1 == lEnd) break;
			            		l1 = this.moveNext(d, "IRDISCAPACIDAD/" + "DATO");
			            	}
			            
			            	this.establecePropiedadHashMapDeMotor(j, "E4AA", new Double(cTotalModulo1_2Aux));
			            	this.establecePropiedadHashMapDeMotor(j, "E5II", new Double(cTotalModulo5_2Aux));
			            	this.establecePropiedadHashMapDeMotor(j, "E5AA", new Double(cTotalModulo5_1Aux));
			            	this.establecePropiedadHashMapDeMotor(j, "F1EH", new Double(cTotalModulo1_3Aux));
			            	this.establecePropiedadHashMapDeMotor(j, "F1EHporVALORD", new Double(cTotalModulo4_2Aux));
			            	this.establecePropiedadHashMapDeMotor(j, "F1EHporVALORO", new Double(cTotalModulo4_1Aux));
			            	// T109 is written twice in this order, first as the Integer count cTMT
			            	// and then as the Double sum.
			            	this.establecePropiedadHashMapDeMotor(j, "T109", new Integer(cTMT));
			            	this.establecePropiedadHashMapDeMotor(j, "T109", new Double(cTotalModulo1_1Aux));
			            	this.establecePropiedadHashMapDeMotor(j, "T135", new Double(cTotalT135Aux));
			            	this.establecePropiedadHashMapDeMotor(j, "T109especial", new Integer(nMI));
			            	this.establecePropiedadHashMapDeMotor(j, "F2EA", new Double(cTotalF2EAAux));
			            	this.establecePropiedadHashMapDeMotor(j, "NUMEROT", new Integer(nDisc));
		                }
	    	        } catch (Exception e) {
	                    throw e;
	    	        } finally {
	    	            if (fm != null)
	    	                if (fm.isFreezed()) fm.unfreeze();
	    	        	fm = null;
	    	        }
	        	}
	    	}
			
			// The descendant and ascendant counts must be computed before the fNum test below,
			// which reads cNHT and cNHDIS.
			calcularDescendientes();
			
			calcularAscendientes();
			

    	    String dpgMIN_D = Aplicacion.getMotorReglas().obtenerPartidaString("DPGMIN_D").trim();
    	    String dpgMIN_C = Aplicacion.getMotorReglas().obtenerPartidaString("DPGMIN_C").trim();

            // fNum is true when cNHT is above 2, or when cNHT is above 1 and there is also a
            // cNHDIS entry, both DPGMIN values are set, or either DPGMIN value is "3".
            if ((this.cNHT > 2) 
            	|| (this.cNHT > 1 && this.cNHDIS > 0)
            	|| (dpgMIN_D.length() > 0 && dpgMIN_C.length() > 0 && this.cNHT > 1) 
            	|| ((dpgMIN_D.equalsIgnoreCase("3") || dpgMIN_C.equalsIgnoreCase("3")) && this.cNHT > 1)
            )
            	fNum = true;
            else
            	fNum = false;
            
		} catch(Exception e) {
            // Any failure is logged and reported as false. Totals already written for earlier
            // ordinals are kept.
            AEATLogger.getLogger().fatal(e.toString());
            return false;
        }
        
		return true;
    }
	
	
	
	/**
	 * This walks the ascendants of Declarantes.Declarante only. It fills contadorAscDeduc,
	 * contadorPCTMINAS3, calculoD and calculoC, and restores the cursor afterwards.
	 */
	private void calcularAscendientes()
	{
		int edadA = 0;

		String fechAT = "";
		String convAS = "";
		String vInas  = "";
		double pctMin = 0d;
		
		/*Arrays para sumar los Ratios*/
		ArrayList<Double> aRatioD = new ArrayList<Double>();
		ArrayList<Double> aRatioC = new ArrayList<Double>();
		
		Declarantes d;
		
    	d = Declarantes.Declarante;
    	FreezerMotor fm = new FreezerMotor(Aplicacion.getMotorReglas());
        fm.freeze();
        try {
            this.contadorAscDeduc = 0;
    		this.contadorPCTMINAS3 = 0;

        	aRatioD.clear();
        	aRatioC.clear();
        	
        	// The current cursor is saved here so that move can put it back once the walk is done.
        	long curPos = this.getPosicion(d, "ASCENDIENTES" + "/" + "ASCENDIENTE");
        	long lEnd = this.recordCount(d, "ASCENDIENTES" + "/" + "ASCENDIENTE");
        	long l1 = this.moveFirst(d, "ASCENDIENTES" + "/" + "ASCENDIENTE");
        	// el recorrido termina cuando moveNext no avanza o se llega al último registro
        	long l0 = 0;
        	
        	while (l1!=l0) {
        		fechAT	= FuncionesRenta.obtenerPartidaString(d, "EDADA").trim();
        		// A non-numeric EDADA throws. The walk then stops, the error is logged, and
        		// calculoD, calculoC and the cursor position are left unchanged.
        		edadA	= Integer.parseInt(fechAT);
        		
        		convAS	= FuncionesRenta.obtenerPartidaString(d, "CONVAS").trim();
        		
        		pctMin	= 0d;
        		
            	try {
            		// A PCTMINAS that cannot be parsed leaves pctMin at 0.
            		pctMin	= Double.parseDouble(FuncionesRenta.obtenerPartidaString(d, "PCTMINAS"));
            	}
            	catch (Exception e){}
            	
            	vInas = FuncionesRenta.obtenerPartidaString(d, "VINAS").trim();
    			// Ascendants over 74 whose PCTMINAS is not 3 add 1/CONVAS to the ratio list for
    			// their VINAS value. For example, CONVAS 2 gives 0.5. Any other ascendant adds 0
    			// to both lists.
    			if (edadA > 74 && pctMin!=3)
                {
            		int convertASInt;
            		// An empty CONVAS counts as living with one person, giving a ratio of 1.0. An
            		// unparsable CONVAS becomes 0.
            		if (convAS.length()==0) {
            			convertASInt = 1;
                	} else {
                		try {
                			convertASInt = Integer.parseInt(convAS);
                		} catch (Exception e) {
                			convertASInt = 0;
                		}
                	}
            		
	            	/*sumatoriosD*/
	            	if (vInas.equals("D"))
                    {
                        /*R1 D / Convivencia Ascendiente*/
	            		aRatioD.add(new Double(1.0 / convertASInt));
                    }

	            	/*sumatoriosC*/
	            	if (vInas.equals("C"))
                    {
                        /*R1 C / Convivencia Ascendiente*/
            			aRatioC.add(new Double(1.0 / convertASInt));
                    }
                } else {
                	aRatioD.add(new Double(0));
                	aRatioC.add(new Double(0));
                }
    			
    			// && binds tighter than ||, so anyone aged 75 or over is counted. Someone aged 65
    			// to 74 is counted only with a non-zero PCTMINAS.
    			if(pctMin != 0d && edadA >= 65 || edadA >= 75) {
    				contadorAscDeduc++;
    			}
    			if(pctMin == 3) {
    				contadorPCTMINAS3++;
    			}
        	        			
    			l0 = l1;
            	if (l1 == lEnd) break;
		        l1 = this.moveNext(d, "ASCENDIENTES" + "/" + "ASCENDIENTE");
        	}
        	// Each list is summed only after the walk. For example, ratios 1.0, 0.5 and 0 give
        	// 1.5.
        	calculoD = sumarArray(aRatioD);
        	calculoC = sumarArray(aRatioC);

        	// This puts the ascendant cursor back where it was before the walk, so later readers
        	// see the same current record.
        	this.move(d, "ASCENDIENTES" + "/" + "ASCENDIENTE", curPos);
            
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e.toString());
        } finally {
            if (fm != null)
                if (fm.isFreezed()) fm.unfreeze();
        	fm = null;
        }
    }	
	
	/**
	 * Returns the sum of the list, or 0 when the list is null or empty.
	 */
	private double sumarArray(ArrayList<Double> aSumar)
	{
		double nElementos = 0d;
		
		if (aSumar != null) {

			for (int i=0; i<aSumar.size(); i++) {
				nElementos += Double.parseDouble(aSumar.get(i).toString());
			}	
		}	
		
		return nElementos;
	}	

}
