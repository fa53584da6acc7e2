package com.selbezo.irpf2010.motor;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.datos.AccesoDatVias;
import com.selbezo.motorreglas.Motor.IValidador;

import java.sql.ResultSet;

/**
 * Cross-field checks over one declarant's tax return; each failed rule is reported through
 * addErrorOWarning and folded into the boolean result with &=.
 */
public final class FuncionesRentaComprobacionDeclaracion implements IValidador {
	private AccesoDatVias accesoVias = new AccesoDatVias();

	/**
	 * Returns true when claseActual is null, so a missing declarant never fails validation. Any
	 * parse or lookup exception is logged and makes the whole check return false, and checks after
	 * the failing one are not evaluated.
	 */
	public boolean validarVariosANivelDeDeclaracion(Declarantes claseActual, String tipoDeclaracion, Declarantes declaranteContrario) {		
		if (claseActual == null) return true;
		boolean x = true;
		try {
			int td = 0;
			
			// Both prefixes "1" and "2" set td to 1, so the per-declarant block below runs only
			// for other prefixes.
			if (tipoDeclaracion.startsWith("1"))
				td = 1;
			else if (tipoDeclaracion.startsWith("2"))
				td = 1;
			
			// T009 and the remaining partidas read with Double.parseDouble must hold numeric text;
			// an empty value throws and ends validation with false.
			double t009 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual, "T009").trim());
			double t109 = obtenerSumatorioHashMapDeMotor(claseActual, "T109"); 
			// This is a count of entries, not a sum, unlike the T109 value above.
			double t109especial = obtenerContadorHashMapDeMotor(claseActual,"T109especial");
			
			double e4aa = obtenerSumatorioHashMapDeMotor(claseActual, "E4AA");
			double e5ii = obtenerSumatorioHashMapDeMotor(claseActual, "E5II");
			double f1eh = obtenerSumatorioHashMapDeMotor(claseActual, "F1EH");
			// The same partida is read six times, so t756 is six times DED1T756; for example, 50
			// gives 300. The comparisons below only test for zero or positive, so the factor does
			// not change their outcome.
			double t756 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"DED1T756")) + Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"DED1T756")) + Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"DED1T756")) + Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"DED1T756")) + Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"DED1T756")) + Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"DED1T756"));
			double absT756 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"ABONOT756").trim());
			double t758 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"T758").trim());
			double t750 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"T750").trim());
			double t745 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"T745").trim());
			int numerobebes = 0;
			
			// NUMBEBE is read leniently here: an unparsable value leaves numerobebes at 0. Line 81
			// reads the same partida with Double.parseDouble, so there a bad value still aborts
			// validation.
			try {
				numerobebes = Integer.valueOf(FuncionesRenta.obtenerPartidaString(claseActual,"NUMBEBE"));
			} catch (Exception e) {				
				
			}
			
			double ded1A = Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"DED01M21TIS").trim());
			double ded2A = Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"DED01M22AFS").trim());
			double ded3A = Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"DED01M22TIS").trim());
			
			double ded1B = Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"DEDD1M21TIS").trim());
			double ded2B = Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"DEDD1M22TIS").trim());
		
			double rsumad = 0;
			
			// Only engine types 0 and 1 have an RSUMAD partida; for 2 and 3, and for any other
			// value, rsumad stays 0.
			int tipoMotor = switchMotor(claseActual);
			switch (tipoMotor) {
			case 0:
			case 1:
				rsumad = Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual, "RSUMAD" + tipoMotor).trim());
				break;
			case 2:
			case 3:
				break;				
			}
			
			
			
			if (td == 0) {
				boolean sexo = FuncionesRenta.obtenerPartidaString(claseActual,"MUJER_" + dameDeclaracion(tipoDeclaracion)).trim().equalsIgnoreCase("true");	
				// Error when REDPMIN plus rsumad exceeds 24250; for example, 20000 + 5000 = 25000
				// raises 100P075.
				if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual, "REDPMIN").trim()) + rsumad > 24250) {
					x &= addErrorOWarning("100P075", "E", "RGAP"+tipoMotor+"(" + tipoDeclaracion + ")");
				}
				
				// Checks slots 0 and 1 in order and reports 100R127 at most once, for the first
				// slot with an amount but a blank NIF.
				for (int xx = 0; xx <= 1; xx++) {
					if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual, "IPCIMP" + xx)) > 0 && FuncionesRenta.obtenerPartidaString(claseActual, "IPCNIF" + xx).trim().length() == 0) {
						x &= addErrorOWarning("100R127", "E", "IPCNIF" + xx + "(" + tipoDeclaracion + ")");
						break;
					}
				}
				
				if (FuncionesRenta.obtenerPartidaString(claseActual,"HOMBRE_" + dameDeclaracion(tipoDeclaracion)).trim().equalsIgnoreCase("true") && Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual, "NUMBEBE")) >0) {
					x &= addErrorOWarning("100P226", "W", "T758(" + tipoDeclaracion + ")");	
				}
				
				
				// Warns when more babies are declared than there are DECHI entries, comparing the
				// parsed count with the entry count.
				if(numerobebes > obtenerContadorHashMapDeMotor(claseActual,"DECHI"))  {
					x &= addErrorOWarning("100P223", "W", "T758(" + tipoDeclaracion + ")");					
				}
				
				if (obtenerContadorHashMapDeMotor(claseActual,"DECHI") > 0 && (t009 + t109 + e4aa + e5ii + f1eh) != 0 && FuncionesRenta.obtenerPartidaString(claseActual,"MUJER_" + dameDeclaracion(tipoDeclaracion)).trim().equalsIgnoreCase("true") && t758 == 0) {
					x &= addErrorOWarning("100P276", "W", "T758(" + tipoDeclaracion + ")");				
				}
					
				if ((t009 + t109 + e4aa + e5ii + f1eh) == 0 && t758 > 0) {
					x &= addErrorOWarning("100P277", "W", "T758(" + tipoDeclaracion + ")");				
				}
				
				if (absT756 == 0 && t756 > 0) {
					x &= addErrorOWarning("100I029", "W", "T756(" + tipoDeclaracion + ")");
				}
					
				if ((absT756 + t756) > 0 && FuncionesRenta.obtenerPartidaString(claseActual, "HOMBRE_" + dameDeclaracion(tipoDeclaracion)).trim().equalsIgnoreCase("true")) {
					x &= addErrorOWarning("100P071", "W", "T756(" + tipoDeclaracion + ")");
				}
					
				
				if (absT756 > 0 && t756 == 0) {
					x &= addErrorOWarning("100P114", "W", "T756(" + tipoDeclaracion + ")");
				}
				

				if (obtenerContadorHashMapDeMotor(claseActual,"DECHIM") > 0 && (t009 + t109 + e4aa + e5ii + f1eh) != 0 && sexo && Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual, "T756").trim()) == 0  ) {
					x &= addErrorOWarning("100P297", "W", "T756(" + tipoDeclaracion + ")");
				}
								
				
				// Exclusive-or on zero: each pair must be both zero or both nonzero. For example,
				// T722 = 100 with T723 = 0 raises 100R182.
				if ((Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"T722").trim()) != 0) && (Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"T723").trim()) == 0)
				|| (Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"T722").trim()) == 0) && (Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"T723").trim()) != 0)) {  
					x &= addErrorOWarning("100R182", "E", "T722(" + tipoDeclaracion + ")");
				} 
				
				if ((Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"T724").trim()) != 0) && (Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"T725").trim()) == 0)
				|| (Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"T724").trim()) == 0) && (Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"T725").trim()) != 0)) {  
					x &= addErrorOWarning("100R182", "E", "T724(" + tipoDeclaracion + ")");
				} 
				
				if ((Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"T726").trim()) != 0)  && (Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"T727").trim()) == 0)
				|| (Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"T726").trim()) == 0) && (Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"T727").trim()) != 0)) {  
					x &= addErrorOWarning("100R182", "E", "T726(" + tipoDeclaracion + ")");
				} 
				
				if ((Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"T728").trim()) != 0)  && (Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"T729").trim()) == 0)
				|| (Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"T728").trim()) == 0) && (Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"T729").trim()) != 0)) {  
					x &= addErrorOWarning("100R182", "E", "T728(" + tipoDeclaracion + ")");
				}
				
				// Runs only when the other declarant's engine type is 4 and this one's is 0; both
				// the DEFAULT and CONYUGE pointers must exist before partidas of both spouses are
				// read.
				if (switchMotor(declaranteContrario) == 4 && switchMotor(claseActual) == 0) {
					if (Aplicacion.getMotorReglas().existsPtr("DEFAULT") && Aplicacion.getMotorReglas().existsPtr("CONYUGE") ) {						
						// Repeats the outer test exactly, so it adds no extra condition.
						if (Aplicacion.getMotorReglas().existsPtr("DEFAULT") && Aplicacion.getMotorReglas().existsPtr("CONYUGE") ) { 
							
							String f1 = FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, "FCALCULOVAL1T723").trim();
							String f2 = FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, "FCALCULOVAL1T723").trim();
							
							if (f1.length() != 0 && f2.length() != 0) {							
								if (!f1.equalsIgnoreCase(f2)) {								
									x &= addErrorOWarning("100P298", "E", "T723(" + tipoDeclaracion + ")");
								}
							}
							
							String f3 = FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, "FCALCULOVALA1T725").trim();
							String f4 = FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, "FCALCULOVALA1T725").trim();
							
							// The checks chain through else: T727 is compared only if T725 matched
							// or was blank, and T729 only if T727 also did. A blank method on
							// either side skips that pair, and each mismatch is reported only
							// once.
							if (f3.length() != 0 && f4.length() != 0 && !f3.equalsIgnoreCase(f4)) {							
								x &= addErrorOWarning("100P298", "E", "T725(" + tipoDeclaracion + ")");
							} else {
								String f5 = FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, "FCALCULOVALE1T725").trim();
								String f6 = FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, "FCALCULOVALE1T725").trim();
								
								if (f5.length() != 0 && f6.length() != 0 && !f5.equalsIgnoreCase(f6)) {							
									x &= addErrorOWarning("100P298", "E", "T727(" + tipoDeclaracion + ")");
								} else {
									String f7 = FuncionesRenta.obtenerPartidaString(Declarantes.Declarante, "FCALCULOVAL1T729").trim();
									String f8 = FuncionesRenta.obtenerPartidaString(Declarantes.Conyuge, "FCALCULOVAL1T729").trim();
									
									if (f7.length() != 0 && f8.length() != 0) {							
										if (!f7.equalsIgnoreCase(f8)) {								
											x &= addErrorOWarning("100P298", "E", "T729(" + tipoDeclaracion + ")");
										}
									}
								}
							}
							
						}
					
					}
				}
				// Comprueba que todos los métodos de cálculo informados coinciden entre sí
				
				
				String tipoM = "";				
				String f1 = FuncionesRenta.obtenerPartidaString(claseActual, "FCALCULOVAL1T723").trim();
				if (f1.length() > 0) tipoM = "T723";
				
				String f2 = FuncionesRenta.obtenerPartidaString(claseActual, "FCALCULOVALE1T725").trim();
				if (tipoM.length() == 0 && f2.length() > 0) tipoM = "T725";
				
				String f3 = FuncionesRenta.obtenerPartidaString(claseActual, "FCALCULOVALA1T725").trim();
				
				String f4 = FuncionesRenta.obtenerPartidaString(claseActual, "FCALCULOVAL1T729").trim();
				if (tipoM.length() == 0 && f4.length() > 0) tipoM = "T729";
				
				if (tipoM.length() == 0) tipoM = "T723";
				
				// Despite its name, the flag is set when two non-blank methods differ; blank
				// methods are ignored, and letter case does not count.
				boolean coincideTodos = false;
				if (f1.length() > 0 && (f2.length() > 0 && !f2.equalsIgnoreCase(f1) || f3.length() > 0 && !f3.equalsIgnoreCase(f1) || f4.length() > 0 && !f4.equalsIgnoreCase(f1))) coincideTodos = true;
				if (f2.length() > 0 && (f3.length() > 0 && !f3.equalsIgnoreCase(f2) || f4.length() > 0 && !f4.equalsIgnoreCase(f2))) coincideTodos = true;
				if (f3.length() > 0 && f4.length() > 0 && !f4.equalsIgnoreCase(f3)) coincideTodos = true;
				if (coincideTodos) {
					x &= addErrorOWarning("100R423", "E", tipoM + "(" + tipoDeclaracion + ")");
				}				
				
				// Sums are rounded to 2 decimals before being compared with zero, so floating
				// residue such as 1e-12 counts as zero.
				if ((Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"T979").trim()) > Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"M21TIA").trim())
						+ Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"M22TIA").trim())) &&
						(CalculosRenta.redondea(t109 + obtenerSumatorioHashMapDeMotor(claseActual, "F1EHporVALORD") + obtenerSumatorioHashMapDeMotor(claseActual, "F2EA") ,2) == 0)) {					
					
					x &= addErrorOWarning("100I017", "W", "M21RGS(" + tipoDeclaracion + ")");	
				}
				
				if (ded1A + ded2A + ded3A>0 && CalculosRenta.redondea(obtenerSumatorioHashMapDeMotor(claseActual, "E5AA") + obtenerSumatorioHashMapDeMotor(claseActual, "E4AA") + obtenerSumatorioHashMapDeMotor(claseActual, "F1EHporVALORO"),2) == 0) {					
					x &= addErrorOWarning("100R059", "E", "M21RGS(" + tipoDeclaracion + ")");
				}
				
				if (ded1B + ded2B >0 && CalculosRenta.redondea(t109 + obtenerSumatorioHashMapDeMotor(claseActual, "F1EHporVALORD") + obtenerSumatorioHashMapDeMotor(claseActual, "F2EA"),2) == 0) {					
					x &= addErrorOWarning("100R060", "E", "M21RGS(" + tipoDeclaracion + ")");
				}
				
				if (CalculosRenta.redondea(t109 + obtenerSumatorioHashMapDeMotor(claseActual, "F1EHporVALORD") + obtenerSumatorioHashMapDeMotor(claseActual, "F2EA"),2) == 0) {
					if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"DED5E").trim()) > 0) {
						x &= addErrorOWarning("100I018", "W", "M2410S(" + tipoDeclaracion + ")");
					} 
					
					if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual,"DED6E").trim()) > 0) {
						x &= addErrorOWarning("100I019", "W", "DED6E(" + tipoDeclaracion + ")");
					}
				}
				

		
			}
			
			// These checks and the ones after them run for every tipoDeclaracion, outside the td
			// == 0 block.
			if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual, "RSEG1").trim()) > 0 && Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual, "RSEG1").trim()) > Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual, "B16").trim()) - Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual, "B1RED").trim())) {
				x &= addErrorOWarning("100P217", "W", "T739(" + tipoDeclaracion + ")");
			}
			
			if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual, "RCT1").trim()) > 0 && Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual, "RCT1").trim()) > Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual, "B11").trim()) + Double.parseDouble(FuncionesRenta.obtenerPartidaString(claseActual, "B15").trim())) {
				x &= addErrorOWarning("100P218", "W", "T739(" + tipoDeclaracion + ")");
			}
			
			// Error when T750 is positive and all four sources are zero. The warning at line 247
			// is the reverse case, with sources present and T750 at zero.
			if ((t109 + e4aa + e5ii) == 0 && (f1eh) == 0 && (t750 > 0)) {
				x &= addErrorOWarning("100R180", "E", "T750(" + tipoDeclaracion + ")");				
			}
			
			if ((t109 + e4aa + e5ii) == 0 && (t745 > 0)) {
				x &= addErrorOWarning("100R181", "E", "T745(" + tipoDeclaracion + ")");
			}
			
			if ((t109 + e4aa + e5ii + f1eh) > 0 && (t750 == 0)) {
				x &= addErrorOWarning("100P166", "W", "T750(" + tipoDeclaracion + ")");				
			}
			
			// Uses the count of T109especial entries plus E5II, not the T109 sum.
			if ((t109especial + e5ii) > 0 && (t745 == 0)) {
				x &= addErrorOWarning("100P167", "W", "T745(" + tipoDeclaracion + ")");
			}
		    return x;
		} catch (Exception e) {			
			AEATLogger.getLogger().fatal(e.toString());	 
			return false;		    	
		}
	}
	
	/**
	 * Metodo que recibe una fecha en formato numerico 
	 * y devuelve la edad
	 * @param nacimiento En formato numerico
	 * @return Un entero con la edad obtenida teniendo en cuenta el ejercicio que se trabaja
	 * 		   -1 en caso de error 
	 */
	private int dameEdad(String nacimiento) {
		int edad = 0;
		try  {
				if (nacimiento.trim().length() == 0) {
					edad = 0;
				} else if (nacimiento.trim().length() == 2) {		
					edad = 0;	
				} else {	
					int b = Integer.parseInt(nacimiento.substring(nacimiento.length() - 4,nacimiento.length()));
					edad=Constantes.getEjercicio() - b;
				}
					
		} catch (Exception e) {			
			AEATLogger.getLogger().fatal(e.toString());
			
			return -1;
		} 
		return edad; 
	}
	
	/**
	 * Comprueba si el codigo postal empieza por la clave de alguna provincia
	 * cuya descripcion termina con el domicilio indicado
	 * @param domicilio descripcion de la provincia
	 * @param cpostal	codigo postal
	 * @return true si coincide, false en otro caso o en caso de error
	 */
	private Boolean compruebaProvincia(String domicilio, String cpostal) {	
			try {	
			
			// Blank domicilio, or a postal code shorter than 2 characters, gives false without
			// touching the database.
			if (domicilio.trim().length() == 0) return false;	
			if (cpostal.trim().length() < 2) return false;
			
			try {
				 accesoVias.conectar();					 
				 // Matches provinces whose DESCRIPC ends with the upper-cased domicilio, with
				 // single quotes doubled inside the SQL literal. Only a leading % is added, so
				 // this is an ends-with match.
				 ResultSet r1 = accesoVias.dameTabla ("PROVINCIAS", "DESCRIPC LIKE '%" + domicilio.trim().toUpperCase().replace("'", "''") + "'", "");
				 
				 while (r1.next()) {					 
					 // The match is a prefix test, so the CLAVE is compared against the first
					 // characters of the postal code.
					 if (cpostal.startsWith(r1.getString("CLAVE").trim())) return true;
				 }
				 
			} catch (Exception e) {			
				throw e;
			} finally {
			    // The connection is closed whether or not a match returned early or an exception
			    // was thrown. The exception is then turned into false by the outer catch.
			    accesoVias.desconectar();
			}
			
			
		} catch (Exception e) {
			return false;
		}
		return false;
	}
	
	/**
	 * Metodo para comprobar si en los tramos está establecido el correcto tipo impositivo
	 * Se comprueba, mediante las validaciones de ValidacionesN, si el tipo impositivo corresponde con la forma calculo del tramo 
	 * @return true si todo es correcto, false en caso de error
	 */
	private Boolean compruebaTramos () {		
		try {
			boolean x1 = true;
			
			// Each IMP and VAL partida must parse as a number; any failure makes the whole check
			// return false without adding an error.
			Double imp1 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "IMP1T724"));
			Double imp2 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "IMP2T724"));
			if (!ValidacionesN.validacion45pto8(FuncionesRenta.obtenerPartidaString(getMiMotor(), "CAC_D"), imp2, imp1)) {
				x1 &=  addErrorOWarning("100R350", "E", "T724");
			}
			
			Double vale1 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "VALE1T725"));
			Double vala1 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(getMiMotor(), "VALA1T725"));	
			if (!ValidacionesN.validacion45pto11(FuncionesRenta.obtenerPartidaString(getMiMotor(), "CAC_D"), vala1, vale1)) {
				// This reports 100R355 on T724 even though it checks the T725 values.
				x1 &=  addErrorOWarning("100R355", "E", "T724");
			}
			return x1;
		} catch (Exception e) {
			return false;
		}
	}
}
