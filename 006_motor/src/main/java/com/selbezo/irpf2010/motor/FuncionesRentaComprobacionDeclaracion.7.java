package com.selbezo.irpf2010.motor;

import com.selbezo.Utilidades.FreezerMotor;
import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.motorreglas.Motor.IValidador;
import java.util.List;

public final class FuncionesRentaComprobacionDeclaracion implements IValidador {

	public boolean validarRegDiscapacitados(Declarantes entidad, String campo, Declarantes declaracion) {
		if(entidad == null) return true;
		
		// The check runs only when the declaration being checked is in mode 4; every other mode
		// passes.
		if(switchMotor(declaracion) != 4) return true;
		
		// The rule engine is frozen for the whole check and unfrozen in finally, so every exit
		// path, including early returns, releases it.
		FreezerMotor freezer = new FreezerMotor(Aplicacion.getMotorReglas());
		freezer.freeze();
		
		try {
			
			int tot_discap = 0;
			Declarantes declaracionI;
			Integer contador = 0;
			
			// Ordinals 0 to 4 are visited inclusively; a null declaration at an ordinal adds
			// nothing to the total.
			for (int i=0; i <= 4; i++) {
				declaracionI = switchOrdinalMotor(i);
				if (declaracionI != null) {
					contador = obtenerContadorHashMapDeMotor(declaracionI, "NUMEROT");
					tot_discap += contador.intValue();
				}
			}

			long posicion = 0;
			long posicion_antigua = 0;
			double ieipTrabajo;
			String regimen;
			// The cursor loop ends when moveNext returns the same position as before; moveFirst
			// returning 0 on an empty table skips the loop, since posicion_antigua starts at 0.
			posicion = moveFirst(entidad, "DLGTRABAJO/DATO");
			while (!(posicion == posicion_antigua)) {
				posicion_antigua = posicion;
				// A non-numeric or empty IEIP throws NumberFormatException, which the outer catch
				// turns into a failed validation.
				ieipTrabajo = Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "IEIP").trim());
		  		if (ieipTrabajo > 0) {
		  			regimen = FuncionesRenta.obtenerPartidaString(entidad, "REGIMEN").trim();

					if (regimen.equalsIgnoreCase("2")) {
						
						// Obtenemos el contador 'NUMEROT' de esta declaración
						contador = obtenerContadorHashMapDeMotor(entidad, "NUMEROT");

						// Fails only when this declaration's own NUMEROT count is zero while the
						// counts summed over ordinals 0 to 4 reach exactly 4.
						if ((contador == 0) && (tot_discap == 4)) {
							return false;
						}
						
					}
		  		}
				
				posicion = moveNext(entidad, "DLGTRABAJO/DATO" );
			}
	
		}
		catch(Exception ex) {
			AEATLogger.getLogger().fatal(ex.toString());
			return false;
		}
		finally {
			if(freezer != null && freezer.isFreezed()) freezer.unfreeze();
			freezer = null;
		}
		
	    return true;
	}
	
	/**
	 * Returns true when every field of the table's current record holds its default value. The
	 * active declaration is switched to the given one and restored in finally, even when the check
	 * throws.
	 */
	protected boolean registroTablaVacio(String tabla, Declarantes declaracion){
		
		boolean resultado = true;
		Declarantes actual = null;
		try {
			
			actual = FuncionesRenta.cualDeclaracion();
			FuncionesRenta.irDeclaracion(declaracion);
			
			// Registro repetitivo, tenemos que ver si los campos de la tabla están vacíos
			List<String> campos = Aplicacion.getMotorReglas().getGestorConfiguracion().getCamposDeTabla(tabla);
			
			// Recorremos todos los campos del registro repetitivo
			for (String id : campos) {
				if(!Aplicacion.getMotorReglas().getGestorConfiguracion().getEntrada(id)
						.esValorPorDefecto(Aplicacion.getMotorReglas().obtenerPartidaString(id))) {
					resultado = false;
					break; // El registro tiene algún valor 
				}
				
			}
			
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e.toString());
			// Any error is reported as a non-empty record, so callers go on to validate it.
			return false;
			
		} finally {
			FuncionesRenta.irDeclaracion(actual);
		}
		
		return resultado;
	}
	
	public boolean validarActividadesEstimacionDirecta(Declarantes entidad,
			String campo, Declarantes declaracionComplementariaParaComprobar) {

		if(entidad == null) return true;
		
		FreezerMotor freezer = new FreezerMotor(Aplicacion.getMotorReglas());
		freezer.freeze();
		
		try {
			
			boolean booResultado = true;
			String modAct;
			double rdaT131, rtaT132, rgaT133, nenT134;
			// Inicializar variables 
			long posicion_fin = recordCount(entidad, "E1REGESTDIR/DATO");
			long posicion = 0;
			long posicion_antigua = 0;
	  		int numAct = 0;
	  		double rdaT131S = 0;
	  		double rtaT132S = 0;
	  		double rgaT133S = 0;
	  		double nenT134S = 0;

	  		// Recorre los registros de actividades en estimación directa
			posicion = moveFirst(entidad, "E1REGESTDIR/DATO");
	  		// T105 is read once before the loop, on the first record; each later record must match
	  		// it or rule 100R089 is raised.
	  		boolean bT105 = Boolean.parseBoolean(FuncionesRenta.obtenerPartidaString(entidad, "T105"));

			while (!(posicion == posicion_antigua)) {
				posicion_antigua = posicion;
				
				// Records whose fields are all defaults are skipped, but the loop still advances
				// past them.
				if (!registroTablaVacio("E1REGESTDIR/DATO", entidad)) {
					// Recuperamos el código de actividad
					try {
						modAct = FuncionesRenta.obtenerPartidaString(entidad, "TACT").trim();
						// A missing or non-numeric activity code counts as 0, so it never matches
						// codes 1, 4 or 5.
						numAct = Integer.parseInt(modAct);
					} catch (Exception ex) {
						numAct = 0;
					}

					rdaT131 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "T131").trim());
					rtaT132 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "T132").trim());
					rgaT133 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "T133").trim());
					nenT134 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "T134").trim());
					
					if ((numAct == 1) || (numAct == 4) || (numAct == 5)) {
						if (FuncionesRenta.obtenerPartidaString(entidad, "IAE").trim().length() == 0) {
							booResultado &= addErrorOWarning("100I010", 
									"W", "IAE(" + campo + ")", 
									"%" + posicion + "$E1REGESTDIR/DATO");
						}
					}
					
					if (Boolean.parseBoolean(FuncionesRenta.obtenerPartidaString(entidad, "T105")) != bT105) {
						booResultado &= addErrorOWarning("100R089", 
								"E", "T105(" + campo + ")", 
								"%" + posicion + "$E1REGESTDIR/DATO");
					}
					
					// [100R168]: Si [T134]>0, [T134] <= 0,5 + (0,65 x [T133]). 
  					if (((nenT134 > 0) && (nenT134 > 0.5+(0.65 * rgaT133))) || ((rgaT133 < 0.0) && (nenT134 > 0.0))) {
  						booResultado &= addErrorOWarning("100R168", 
  								"E", "T134(" + campo + ")", 
  								"%" + posicion + "$E1REGESTDIR/DATO");
  					}
					
					// [100P025] |T132| no debe superar el 40% de |T131| + 0,5
					if (Math.abs(rtaT132) > (Math.abs(rdaT131 * 0.4) + 0.5)) {
						booResultado &= addErrorOWarning("100P025", 
								"W", "T132(" + campo + ")", 
								"%" + posicion + "$E1REGESTDIR/DATO");
					}
					
					// [100P026] T132 y T131 no deben tener signos opuestos
					if ((rtaT132 > 0) && (rdaT131 < 0)) {
						booResultado &= addErrorOWarning("100P026", 
								"W", "T132(" + campo + ")", 
								"%" + posicion + "$E1REGESTDIR/DATO");
					} else if ((rtaT132 < 0) && (rdaT131 > 0)) {
						booResultado &= addErrorOWarning("100P026", 
								"W", "T132(" + campo + ")", 
								"%" + posicion + "$E1REGESTDIR/DATO");
					}
				}

				// Stops at the last record counted by recordCount, so moveNext is never asked to
				// step past the end.
				if (posicion == posicion_fin) break;

				posicion = moveNext(entidad, "E1REGESTDIR/DATO" );
			}
			
			return booResultado;

		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e.toString());
			return false;
			
		} finally {
			if(freezer != null && freezer.isFreezed()) freezer.unfreeze();
			freezer = null;
		}
		
	}

	/**
	 * Returns 1 when T137 is positive and either E4AA plus E5II sums above zero or the T109 count
	 * exceeds 1, 0 otherwise, and -1 when a read or parse fails.
	 */
	private int validacion80136(Declarantes entidad) {

		try {

			if ((Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "T137").trim()) > 0) && ((obtenerSumatorioHashMapDeMotor(entidad, "E4AA") + obtenerSumatorioHashMapDeMotor(entidad, "E5II") > 0) || (obtenerContadorHashMapDeMotor(entidad, "T109") > 1))) 
				return 1;
			else 
				return 0;

		} catch(Exception ex) {
			AEATLogger.getLogger().fatal(ex.toString());
			return -1;
		}

	}

	/**
	 * Maps "1" to "H1", "2" to "H2" and "J" to "D", ignoring case; any other code is returned
	 * unchanged. A null argument throws.
	 */
	private String dameDeclaracion(String declaracion) {

		if (declaracion.equalsIgnoreCase("1")) {
			return "H1";
		} else if (declaracion.equalsIgnoreCase("2")) {
			return "H2";
		} else if (declaracion.equalsIgnoreCase("J")) {
			return "D";
		} else	
			return declaracion;

	}
	
	public boolean validarControlRequisitosCasilla137(Declarantes entidad, String campo, Declarantes declaracion) {
		boolean booResultado = true;

		if(entidad == null) return true;
		// Entities without a pointer are not checked.
		if (!existePuntero(entidad)) return true;
		
		FreezerMotor freezer = new FreezerMotor(Aplicacion.getMotorReglas());
		freezer.freeze();
		
		try {

			boolean liquida = switchMotor(entidad) == 4;
			String mod_act, req137, mylibret;
			
			req137 = FuncionesRenta.obtenerPartidaString(entidad, "REQ_137").trim();

			if (!liquida && switchMotor(declaracion) != 4 && validacion80136(entidad) == 1) {
				booResultado &= addErrorOWarning("100I028", 
						"W", "REQ_137(" + campo + ")");
			}

			if (switchMotor(entidad) != 4 && switchMotor(declaracion) == 4) {
				req137 = FuncionesRenta.obtenerPartidaString(entidad, "REQ_137").trim();
				if (validacion80136(entidad) == 1) {
					if (req137.length() != 0) {
						booResultado &= addErrorOWarning("100I028", 
								"W", "REQ_137(" + campo + ")");
					}
				}
				
				// Se queda con el código de actividad del último registro de [E1REGESTDIR]
		  		int numActEstOb = 0;
				// numActEstOb is reset on every record, so only the last record visited decides
				// it. The do/while tests hasNext after moving, so the loop can end before the
				// final record is read.
				if (moveFirst(entidad, "E1REGESTDIR/DATO") > 0) {
					do {
						numActEstOb = 0;
						try {
							mod_act = FuncionesRenta.obtenerPartidaString(entidad, "TACT").trim();
							numActEstOb += Integer.parseInt(mod_act);
						} catch (Exception Ex2) {
							// Un código de actividad no numérico se ignora
						}
						moveNext(entidad, "E1REGESTDIR/DATO" );
					} while (hasNext(entidad, "E1REGESTDIR/DATO"));
				}
				
				// A non-empty REQ_137 needs a non-zero activity code from that record, or rule
				// 100R370 is raised.
				if (!req137.equalsIgnoreCase("") && numActEstOb == 0) {
					booResultado &= addErrorOWarning("100R370", 
							"E", "REQ_137(" + campo + ")");
				}
			}
		
			// Comprobaciones de MINUS y DPGMIN
			mylibret = "";
			// Modes 2 and 3 read the MINUS_ field; every other mode reads DPGMIN_, with the suffix
			// derived from campo.
			if ((switchMotor(entidad) == 2) || (switchMotor(entidad) == 3)) {
				mylibret = FuncionesRenta.obtenerPartidaString(entidad, "MINUS_" + dameDeclaracion(campo)).trim();
			}
			else {
				mylibret = FuncionesRenta.obtenerPartidaString(entidad, "DPGMIN_" + dameDeclaracion(campo)).trim();	
			}
			
			if (switchMotor(entidad) != 4) {
				// REQ_137 "1" requires an empty value, "2" requires "1", and "3" requires "2" or
				// "3"; any other REQ_137 value is not checked.
				if (((req137.equalsIgnoreCase("1")) && (mylibret.length() != 0)) ||
					((req137.equalsIgnoreCase("2")) && (!mylibret.equalsIgnoreCase("1"))) ||
					((req137.equalsIgnoreCase("3")) && ((!mylibret.equalsIgnoreCase("2")) && (!mylibret.equalsIgnoreCase("3"))))) {
					booResultado &= addErrorOWarning("100P283", 
							"W", "REQ_137(" + campo + ")");
				}
			}
			
			return booResultado;

		} catch(Exception ex) {
			AEATLogger.getLogger().fatal(ex.toString());
			return false;
		} finally {
			if(freezer != null && freezer.isFreezed()) freezer.unfreeze();
			freezer = null;
		}
	}
	
	public boolean validarControlRequisitosCasilla138etc(Declarantes entidad, String campo, Declarantes declaracion) {

		if(entidad == null) return true;
		
		FreezerMotor freezer = new FreezerMotor(Aplicacion.getMotorReglas());
		freezer.freeze();
		
		try {
			
			boolean booResultado = true;
			double cent38, b2, c2, e1, e2aa, e5ii, f1eh, e4ab, f1ei, redmi, a, tm;
			long posicion = 0;
			long posicion_antigua = 0;
			long posicion_fin = 0;
			
	        cent38 = Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "T138").trim());
	        b2     = Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "T169").trim());
	        c2     = Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "T196").trim());
	
			e1 = 0; e2aa = 0; e5ii = 0; f1eh = 0; e4ab = 0; f1ei = 0; redmi = 0; a = 0; tm = 0;

			// Sumatorio E5II de [E3REGESTAGR] 
			posicion = 0;
			posicion_antigua = 0;
			posicion_fin = recordCount(entidad, "E3REGESTAGR/DATO");
			posicion = moveFirst(entidad, "E3REGESTAGR/DATO");
			while (!(posicion == posicion_antigua)) {
				posicion_antigua = posicion;
				
				e5ii = e5ii + Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "E5II").trim());
				
				if (posicion_fin == posicion) break;
				posicion = moveNext(entidad, "E3REGESTAGR/DATO" );
			} 
			
			// Sumatorio E4AA y E4AB de [E2REGESTOBJ] 
			posicion = 0;
			posicion_antigua = 0;
			
			posicion_fin = recordCount(entidad, "E2REGESTOBJ/DATO");
			posicion = moveFirst(entidad, "E2REGESTOBJ/DATO");
			while (!(posicion == posicion_antigua)) {
				posicion_antigua = posicion;
				
				e2aa = e2aa + Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "E4AA").trim());
	            e4ab = e4ab + Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "E4AB").trim());
				
				if (posicion_fin == posicion) break;
				posicion = moveNext(entidad, "E2REGESTOBJ/DATO" );
			}        
			
			// Sumatorio T109, T111 y T113 de [E1REGESTDIR] 
			posicion = 0;
			posicion_antigua = 0;
			
			posicion_fin = recordCount(entidad, "E1REGESTDIR/DATO");
			posicion = moveFirst(entidad, "E1REGESTDIR/DATO");
			while (!(posicion == posicion_antigua)) {
				posicion_antigua = posicion;
				
				tm = tm + Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "T109").trim());
	            e1 = e1 + Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "T111").trim());
	            a = a + Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "T113").trim());
				
				if (posicion_fin == posicion) break;
				posicion = moveNext(entidad, "E1REGESTDIR/DATO" );
			}
			
			// Sumatorio F1EH, F1EI y REDMI de [FREATRENTAS] 
			posicion = 0;
			posicion_antigua = 0;
			
			posicion_fin = recordCount(entidad, "FREATRENTAS/DATO");
			posicion = moveFirst(entidad, "FREATRENTAS/DATO");
			while (!(posicion == posicion_antigua)) {
				posicion_antigua = posicion;
				
				f1eh  = f1eh  + Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "F1EH").trim());
	            f1ei  = f1ei  + Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "F1EI").trim());
				redmi = redmi + Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "REDMI").trim()); 
				
				if (posicion_fin == posicion) break;
				posicion = moveNext(entidad, "FREATRENTAS/DATO" );
			}        
			
			// The threshold applies to the sum of T109, E5II and F1EH totalled over all records of
			// their tables.
			if ((tm+e5ii+f1eh) >= 5000000) {
	            if (cent38 > 0) {
					booResultado &= addErrorOWarning("100R369", 
							"E", "T138(" + campo + ")");
	            }
	            if (b2 > 0) {
					booResultado &= addErrorOWarning("100R369", 
							"E", "T169(" + campo + ")");
	            }
	            if (c2 > 0) {
					booResultado &= addErrorOWarning("100R369", 
							"E", "T196(" + campo + ")");
	            }
	            // F1EI counts only the part that exceeds REDMI.
	            if ((f1ei - redmi) > 0) {
					booResultado &= addErrorOWarning("100R369", 
							"E", "F1EI(" + campo + ")");
	            }
			}

			// The exact comparison with 0 relies on the sums being built from parsed values; a
			// rounding residue would skip the check.
			if (((e2aa + e5ii + f1eh) == 0) && (cent38 > 0)) {
	            if (Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "IMPEMP").trim()) > (e1+a)) {
					booResultado &= addErrorOWarning("100R384", 
							"E", "T138(" + campo + ")");
	            }
			}

			if ((cent38 + b2) > 0) {
	            // Fires only when all four totals are exactly zero.
	            if (e1 == 0 && e4ab == 0 && e5ii == 0 && f1eh == 0) {
					booResultado &= addErrorOWarning("100R425", 
							"E", "T138(" + campo + ")");
	            }
			}
			
			return booResultado;
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e.toString());
			return false;
		} finally {
			if(freezer != null && freezer.isFreezed()) freezer.unfreeze();
			freezer = null;
		}
	}	
	
	public boolean actividadesEmpresarialesEstimacionObjetiva(Declarantes entidad, String campo, Declarantes declaracion) {

		if(entidad == null) return true;
		
		FreezerMotor freezer = new FreezerMotor(Aplicacion.getMotorReglas());
		freezer.freeze();
		
		try {
			
			boolean booResultado = true;
			
			long posic1 = moveFirst(entidad, "E2REGESTOBJ/DATO");
			long posic1_fin = recordCount(entidad, "E2REGESTOBJ/DATO");
			long posic1_antigua = 0;

			long posic2 = 0;
			long posic2_antigua = 0;
			long posic2_fin = 0;

			long posic3 = 0;
			long posic3_antigua = 0;
			long posic3_fin = 0;
			double E4AM;
			
	  		while (!(posic1 == posic1_antigua)) {
		  		E4AM = Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "E4AM").trim());
		  		// E4AM may exceed 40% of E4AK by at most 0.5; for example, E4AK = 1000 allows up
		  		// to 400.5. Unlike the T132 check, absolute values are not taken.
		  		if (E4AM > ((0.4 * Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "E4AK").trim())) + 0.5)) {
		  			booResultado &= addErrorOWarning("100P025", 
		  					"W", "E4AM(" + campo + ")", 
		  					"%" + posic1 + "$E2REGESTOBJ/DATO");
		  		}

		  		// Si el nº personal no existe en [MODULOOBJ], pero es diferente a cero...
		  		posic2 = 0;
		  		posic2_antigua = 0;
		  		posic2_fin = 0;
		  		
		  		posic2_fin = recordCount(entidad, "MODULOOBJ");
		  		posic2 = moveFirst(entidad, "MODULOOBJ");

		  		// An empty MODULOOBJ with a non-zero IN1 ends the whole validation at once,
		  		// leaving the remaining E2REGESTOBJ records unchecked.
		  		if ((posic2 == 0) && (Integer.parseInt(FuncionesRenta.obtenerPartidaString(entidad, "IN1").trim()) != 0)) {
		  			booResultado &= addErrorOWarning("100R090", 
		  					"E", "E4AEP(" + campo + ")", 
		  					"%" + posic1 + "$E2REGESTOBJ/DATO");
		  			return booResultado;
		  		}

		        // Se valida el personal asalariado en cada registro de [MODULOOBJ]
		  		while (!(posic2 == posic2_antigua)) {
					// Only the first failing MODULOOBJ record is reported for each outer record.
					if (!ValidacionesE.validarPersonalAsalariado(entidad, true)) {
						booResultado &= addErrorOWarning("100R090", 
								"E", "E4AEP(" + campo + ")", 
								"%" + posic1 + "$E2REGESTOBJ/DATO");
			            break;
					}
					
		  			posic2_antigua = posic2;
					if (posic2_fin == posic2) break;
					posic2 = moveNext(entidad, "MODULOOBJ" );
		  		}
		  		
		  		posic1_antigua = posic1;
	  			if (posic1_fin == posic1) break;
	  			posic1 = moveNext(entidad, "E2REGESTOBJ/DATO" );
	  		}
			
			return booResultado;
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e.toString());
			return false;
		} finally {
			if(freezer != null && freezer.isFreezed()) freezer.unfreeze();
			freezer = null;
		}
	}

	public boolean actividadesAgrariasEstimacionObjetiva(Declarantes entidad, String campo, Declarantes declaracion){

		if(entidad == null) return true;
		
		FreezerMotor freezer = new FreezerMotor(Aplicacion.getMotorReglas());
		freezer.freeze();
		
		try {
			
			boolean booResultado = true;

			long posic1_fin = recordCount(entidad, "E3REGESTAGR/DATO");
			long posic1 = moveFirst(entidad, "E3REGESTAGR/DATO");
			long posic1_antigua = 0;

			long posic2 = 0;
			long posic2_antigua = 0;
			long posic2_fin = 0;

			long posic3 = 0;
			long posic3_antigua = 0;
			long posic3_fin = 0;

			String myleter;
			double E5AL, E5AK, E5ADE, E5AG, E5AGRegistro;
			// E5ACI and E5AG are taken from the first record, before the loop, and serve as the
			// reference for every record.
			myleter = FuncionesRenta.obtenerPartidaString(entidad, "E5ACI").trim();
			E5AG = Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "E5AG").trim());
			
	  		while (!(posic1 == posic1_antigua)) {
	  			
				if (!registroTablaVacio("E3REGESTAGR/DATO", entidad)) {

			  		E5AL = Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "E5AL").trim());
			  		E5AK = Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "E5AK").trim());
	
			  		posic2 = 0;
			  		posic2_antigua = 0;
			  		posic2_fin = 0;
	
			  		posic2_fin = recordCount(entidad, "MODULOAGR");
			  		posic2 = moveFirst(entidad, "MODULOAGR");
	
			  		// Validación de E5AB en cada registro de [MODULOAGR]
			  		while (!(posic2 == posic2_antigua)) {
						// Only the first failing MODULOAGR record is reported; the locator always
						// points at record 1.
						if (!ValidacionesE.validaE5(entidad, "E5AB", true)) {
				  			booResultado &= addErrorOWarning("100P195", 
				  					"W", "E5AB(" + campo + ")", 
				  					"%1$E3REGESTAGR/DATO");
			  				break;
						}
						
				  		posic2_antigua = posic2;
						if (posic2_fin == posic2) break;
						posic2 = moveNext(entidad, "MODULOAGR" );
			  		}
	
			  		// La clave E5ACI debe coincidir con la del primer registro
			  		if (!(FuncionesRenta.obtenerPartidaString(entidad, "E5ACI").trim().equalsIgnoreCase(myleter))) {
			  			booResultado &= addErrorOWarning("100R093", 
			  					"E", "E5AC(" + campo + ")", 
			  					"%1$E3REGESTAGR/DATO");
			  		}
	
			  		// Comprobación de |E5AL| <= (0,4 x |E5AK|)+0,5. 
			  		if ((E5AL != 0) && Math.abs(E5AL) > (Math.abs(0.4 * E5AK) + 0.5)) {
			  			booResultado &= addErrorOWarning("100P025", 
			  					"W", "E5AL(" + campo + ")", 
			  					"%" + posic1 + "$E3REGESTAGR/DATO");
			  		}
	
			  		if (((E5AL > 0) && (E5AK < 0)) || ((E5AL < 0) && (E5AK > 0))) {
			  			booResultado &= addErrorOWarning("100P026", 
			  					"W", "E5AL(" + campo + ")", 
			  					"%" + posic1 + "$E3REGESTAGR/DATO");
			  		}
	
			  		E5ADE = 0;
			  		try {
			  			// A non-numeric E5ADE is taken as 0, which turns off rule 100R263 for that
			  			// record.
			  			E5ADE = Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "E5ADE").trim());
			  		} catch (Exception ex) {
			  			// Si no es numérico, se toma 0
			  		}
			  		E5AGRegistro = Double.parseDouble(FuncionesRenta.obtenerPartidaString(entidad, "E5AG").trim());
	
			  		// E5AG del registro y del primer registro: uno nulo y el otro no
			  		if (E5ADE > 0) {
			  			// Raised when exactly one of the two E5AG values is zero.
			  			if (((E5AG == 0) && !(E5AGRegistro == 0)) || (!(E5AG == 0) && (E5AGRegistro == 0))) {
				  			booResultado &= addErrorOWarning("100R263", 
				  					"W", "E5AJ(" + campo + ")", 
				  					"%1$E3REGESTAGR/DATO");
			  			}
			  		}
						
				}

		  		posic1_antigua = posic1;
				if (posic1_fin == posic1) break;
		  		posic1 = moveNext(entidad, "E3REGESTAGR/DATO" );
	  		}
			
			return booResultado;
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e.toString());
			return false;
		} finally {
			if(freezer != null && freezer.isFreezed()) freezer.unfreeze();
			freezer = null;
		}
	}

}
