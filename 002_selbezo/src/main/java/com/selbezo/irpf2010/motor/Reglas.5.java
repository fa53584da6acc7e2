package com.selbezo.irpf2010.motor;

import com.selbezo.ProcesadorReglas.Operaciones;
import com.selbezo.ProcesadorReglas.ReglasEnCodigo.IReglas;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IValidador;

/**
 * Clase que contiene las reglas programadas en código.
 */
public class Reglas implements IReglas{
	/**
	 * Both references start as null and every rule dereferences at least one of them, so they must
	 * be assigned before any rule runs. Otherwise each rule catches the NullPointerException,
	 * reports it through mostrarError and returns false.
	 */
	private IMotor       refMotor             = null;
	 private IValidador   refProcesadorReglas  = null;

	/**
	 * Every rule has this shape. flag starts true, so a rule whose condition does not apply
	 * returns true. Any exception, including a failed number parse or the unboxing of a null
	 * result, is reported through mostrarError with the rule name and turns into false.
	 */
	public boolean regla4111(){
	    boolean flag = true;

	    try{
	    	 String codigoError = "100R009";
			 String tipoError   = "E";
			 String nombreCampo = "PCDLG";
            bloqueReglas: 
            {
                // The error is raised unless both comparisons of PCDLG are false. PCDLG is parsed
                // a second time for the second comparison.
                if (!((Boolean)Operaciones.evaluarOperacion(
                        Double.valueOf(refMotor.obtenerPartidaString("PCDLG")),
                        Double.valueOf(String.valueOf(0)), "M", 2)).booleanValue())
                {
                    if (!((Boolean)Operaciones.evaluarOperacion(
                            Double.valueOf(refMotor.obtenerPartidaString("PCDLG")),
                            Double.valueOf(String.valueOf(100)), "G", 2)).booleanValue())
                    {
                        break bloqueReglas;
                    }
                }
                // The rule returns whatever the "error" function reports, so the engine sees that
                // result rather than a fixed false.
                flag = ((Boolean)refProcesadorReglas.ejecutarFuncion("error", 
                new Object[]{codigoError, tipoError, nombreCampo})).booleanValue();
            }
	    }catch (Exception e){
			mostrarError("regla4111", e);
			return false;
        }
        return flag;
    }

	public boolean regla4115(){
	    boolean flag = true;

	    try{
	    	 String codigoError = "100P122";
			 String tipoError   = "E";
			 String nombreCampo = "";
            Object obj = null;
            bloqueReglas: 
            {
                // Processing continues only when CLDLG is exactly "3" or "4".
                if (!refMotor.obtenerPartidaString("CLDLG").equals("3") && !refMotor.obtenerPartidaString("CLDLG").equals("4"))
                {
                    break bloqueReglas;
                }
            	 // The result of the "error" call does not reach the return value. The rule
            	 // returns what establecerPartida reports when clearing RCDLG, so it can return
            	 // true after the error has been reported.
            	 if (!refMotor.obtenerPartidaString("RCDLG").equals(""))
                 {
                     boolean flag1 = ((Boolean)refProcesadorReglas.ejecutarFuncion("error", 
                     new Object[]{codigoError, tipoError, nombreCampo})).booleanValue();
                     String vacio = "";
                     if(vacio != null)
                         flag = refMotor.establecerPartida("RCDLG", vacio);
                     break bloqueReglas;
                 } 
                
            }
	    }catch (Exception e){
			mostrarError("regla4115", e);
			return false;
        }
        return flag;
    }


	public boolean regla4120(){
	    boolean flag = true;

	    try{
            String idCampo = "V01VC;C_RIIDLG";
            Boolean habilitado = Boolean.valueOf(true);
            bloqueReglas: 
            {
                // Enables V01VC and C_RIIDLG for USODLG 2, 3 or 5. regla4155 disables and zeroes
                // them for 1, 4, 6 and empty.
                if (!refMotor.obtenerPartidaString("USODLG").equals("2") && !refMotor.obtenerPartidaString("USODLG").equals("3") && !refMotor.obtenerPartidaString("USODLG").equals("5"))
                {
                    break bloqueReglas;
                }
                refProcesadorReglas.ejecutarFuncion("setst", 
                new Object[]{idCampo, habilitado});
            } 
        }catch (Exception e){
			mostrarError("regla4120", e);
			return false;
        }
        return flag;
	}

	public boolean regla4121(){
	    boolean flag = true;

	    try{
	    	String cadena = "V02TIP";
			String codigoError = "100P201";
			String nombreCampo = "USODLG";

            bloqueReglas: 
            {
                // confirmar is asked only when avisarCambioUSO reports true for V02TIP. Otherwise
                // the rule returns true.
                if (( (Boolean)refProcesadorReglas.ejecutarFuncion("avisarCambioUSO", 
                		new Object[]{cadena})).booleanValue())
					flag = ((Boolean)refProcesadorReglas.ejecutarFuncion("confirmar", 
                                              new Object[]{codigoError, nombreCampo})).booleanValue();
                else
                    break bloqueReglas;
            }
	    }catch (Exception e){
			mostrarError("regla4121", e);
			return false;
        }
        return flag;
    }

	public boolean regla4122(){
	    boolean flag = true;

	    try{
            String cadena      = "RII";
            String codigoError = "100P202";
            String nombreCampo = "USODLG";
            bloqueReglas: 
            {
                // Same flow as regla4121, with "RII" as the argument and 100P202 as the code.
                if (( (Boolean) refProcesadorReglas.ejecutarFuncion("avisarCambioUSO", 
                		new Object[]{cadena})).booleanValue())
					flag = ((Boolean) refProcesadorReglas.ejecutarFuncion("confirmar", 
                                new Object[]{codigoError, nombreCampo})).booleanValue();
                else
                    break bloqueReglas;
            }
	    }catch (Exception e){
			mostrarError("regla4122", e);
			return false;
        }
        return flag;
    }
	
	public boolean regla4125(){
	    boolean flag = true;

	    try{
	    	String codigoError ="100R264";
			String nombreCampo ="";
			String tipoError   ="E";
			
            bloqueReglas: 
            {
                if (!((Boolean)Operaciones.evaluarOperacion(
                        Double.valueOf(refMotor.obtenerPartidaString("V01PCD")),
                        Double.valueOf(String.valueOf(100)), "G", 2)).booleanValue())
                {
                    break bloqueReglas;
                }
                
                flag = ((Boolean)refProcesadorReglas.ejecutarFuncion("error", 
                new Object[]{codigoError, tipoError, nombreCampo})).booleanValue();
            }
	    } catch (Exception e){
			mostrarError("regla4125", e);
			return false;
        }
        return flag;
    }
	
	public boolean regla4139(){
	    boolean flag = true;

	    try{
	    	String codigoError = "100R266";
			String tipoError   = "E";
			String nombreCampo = "V01D";
            bloqueReglas: 
            {
                // V01D is parsed with Integer.valueOf, so a decimal such as "12.5", or an empty
                // value, throws. The rule then returns false instead of raising 100R266.
                if (!((Boolean)Operaciones.evaluarOperacion(
                        Integer.valueOf(refMotor.obtenerPartidaString("V01D")), 
                        Double.valueOf(String.valueOf(365)), "G", 2)).booleanValue())
                {
                    break bloqueReglas;
                }
                flag = ((Boolean)refProcesadorReglas.ejecutarFuncion("error", 
                new Object[]{codigoError, tipoError, nombreCampo})).booleanValue();
            }
	    } catch (Exception e){
			mostrarError("regla4139", e);
			return false;
        }
        return flag;
    }
	
	
	public boolean regla4140(){
	    boolean flag = true;

	    try{
            bloqueReglas: 
            {
                if (false)
                {
                    break bloqueReglas;
                }
                flag = Boolean.valueOf((String) refProcesadorReglas.ejecutarFuncion("calculoRenta1", 
                        new Object[]{"CalculosC", "calcularCRII", String.valueOf(false)})).booleanValue();
            }
	    } catch (Exception e){
			mostrarError("regla4140", e);
			return false;
        }
        return flag;
    }
	public boolean regla4145(){
	    boolean flag = true;

	    try{
            String cadena = "C_IICDLG";
            Boolean habilitado = Boolean.valueOf(true);
            bloqueReglas: 
            {
                // Enables C_IICDLG only for USODLG 1 or 3. regla4160 disables and zeroes it for 2,
                // 4, 5, 6 and empty.
                if (!refMotor.obtenerPartidaString("USODLG").equals("1") && !refMotor.obtenerPartidaString("USODLG").equals("3"))
                {
                    break bloqueReglas;
                }
                refProcesadorReglas.ejecutarFuncion("setst", 
                new Object[]{cadena, habilitado});
            } // end check logical condition
            
	    } catch (Exception e){
			mostrarError("regla4145", e);
			return false;
        }
        return flag;
    }
	
	
	public boolean regla4155(){
	    boolean flag = true;

	    try{
            Object obj = null;
            String cadena = "V01VC;C_RIIDLG";
            Boolean deshabilitado = Boolean.valueOf(false);
            bloqueReglas: 
            {
                // These USODLG values (1, 4, 6 and empty) are the ones not handled by regla4120
                // (2, 3, 5). Between them, the two rules either enable, or disable and zero, V01VC
                // and C_RIIDLG. A value outside both sets triggers neither rule.
                if (!refMotor.obtenerPartidaString("USODLG").equals("1") && !refMotor.obtenerPartidaString("USODLG").equals("4") && !refMotor.obtenerPartidaString("USODLG").equals("6") && !refMotor.obtenerPartidaString("USODLG").equals(""))
                {
                    break bloqueReglas;
                }
                Double double1 = 0.0;
                refProcesadorReglas.ejecutarFuncion("setst", 
                new Object[]{cadena, deshabilitado});
                if(double1 != null)
                {
                    // Pone a cero cada una de las partidas de la lista
                    String partidas[] = "V01VC;C_RIIDLG".split(";");
                    // Stops at the first item that establecerPartida rejects. Items after it keep
                    // their old value and the rule returns false.
                    for(int i = 0; i < partidas.length; i++)
                    {
                        flag = flag && refMotor.establecerPartida(partidas[i], double1);
                        if(!flag)
                            break;
                    }
                }
            } 
            
	    } catch (Exception e){
			mostrarError("regla4155", e);
			return false;
        }
        return flag;
    }
	
	public boolean regla4156(){
	    boolean flag = true;

	    try{
            // Same USODLG set as regla4155. When it does not match, the rule returns true without
            // calling borrarRII.
            boolean flag1 = refMotor.obtenerPartidaString("USODLG").equals("1") || refMotor.obtenerPartidaString("USODLG").equals("4")|| refMotor.obtenerPartidaString("USODLG").equals("6") || refMotor.obtenerPartidaString("USODLG").equals("");
            if (!flag1)		
            	return flag;	
            refProcesadorReglas.ejecutarFuncion("borrarRII", 
               	      new Object[]{});
            flag  = flag1;
            
	    } catch (Exception e){
			mostrarError("regla4156", e);
			return false;
        }
        return flag;
    }
	public boolean regla4160(){
	    boolean flag = true;

	    try{
            Object obj = null;
            String cadena = "C_IICDLG";
            Boolean deshabilitado = Boolean.valueOf(false);
            bloqueReglas: 
            {
                // These values complement regla4145's set (1, 3) for C_IICDLG. The same set gates
                // borrarRNR in regla4161.
                if (!refMotor.obtenerPartidaString("USODLG").equals("2") && !refMotor.obtenerPartidaString("USODLG").equals("4") && !refMotor.obtenerPartidaString("USODLG").equals("5") && !refMotor.obtenerPartidaString("USODLG").equals("6") && !refMotor.obtenerPartidaString("USODLG").equals(""))
                {
                    break bloqueReglas;
                }
                Double double1 = 0.0;
                refProcesadorReglas.ejecutarFuncion("setst", 
                new Object[]{cadena, deshabilitado});
                flag = refMotor.establecerPartida("C_IICDLG",double1);
            } // end check logical condition
            
	    } catch (Exception e){
			mostrarError("regla4160", e);
			return false;
        }
        return flag;
    }
	public boolean regla4161(){
	    boolean flag = true;

	    try{
	    	// Same USODLG set as regla4160. Outside it, the rule returns true without calling
	    	// borrarRNR.
	    	boolean flag1 =refMotor.obtenerPartidaString("USODLG").equals("2") ||refMotor.obtenerPartidaString("USODLG").equals("4") ||refMotor.obtenerPartidaString("USODLG").equals("5") ||refMotor.obtenerPartidaString("USODLG").equals("6") ||refMotor.obtenerPartidaString("USODLG").equals("");
            if (!flag1)		
            	return flag;
	    	refProcesadorReglas.ejecutarFuncion("borrarRNR", 
             	      new Object[]{});
	    	flag  = flag1;
	    } catch (Exception e){
			mostrarError("regla4161", e);
			return false;
        }
        return flag;
    }
	
	public boolean regla4165(){
	    boolean flag = true;

	    try{
	    	String clase  ="CalculosC";
	    	String funcion="calcularCIIC"; 
	    	
            if (refMotor.obtenerPartidaString("USO").equals("1") || refMotor.obtenerPartidaString("USO").equals("3") || refMotor.obtenerPartidaString("USO").equals("5"))
            {
                flag = Boolean.valueOf((String)refProcesadorReglas.ejecutarFuncion("calculoRenta1", 
                        new Object[]{clase, funcion,String.valueOf(false)})).booleanValue();
            }
            else
            {
                flag = Boolean.valueOf((String)refProcesadorReglas.ejecutarFuncion("calculoRenta1", 
                        new Object[]{clase, funcion,String.valueOf(false)})).booleanValue();
            }
	    } catch (Exception e){
			mostrarError("regla4165", e);
			return false;
        }
        return flag;
    }
	public boolean regla4170(){
	    boolean flag = true;

	    try{
            String cadena = "V02II;V02IN;V02OG;V02RIR;PORCF;V02GEA";
            Boolean habilitado = Boolean.valueOf(true);
            bloqueReglas: 
            {
                if (!refMotor.obtenerPartidaString("V02TIP").equals("1") && !refMotor.obtenerPartidaString("V02TIP").equals("2") && !refMotor.obtenerPartidaString("V02TIP").equals("3"))
                {
                    break bloqueReglas;
                }
                refProcesadorReglas.ejecutarFuncion("setst", 
                new Object[]{cadena, habilitado});
            } // end check logical condition
            
	    } catch (Exception e){
			mostrarError("regla4170", e);
			return false;
        }
        return flag;
    }
	
	public boolean regla4171(){
	    boolean flag = true;

	    try{
            Object obj = null;
            String cadena = "PORCF";
            bloqueReglas: 
            {
                // && binds tighter than ||, so the block is left when V02TIP is none of 1, 2 or 3,
                // or when the PORCF comparison with 0 is false. PORCF is parsed only when V02TIP
                // is 1, 2 or 3, so an empty PORCF fails the rule only in that case.
                if (!refMotor.obtenerPartidaString("V02TIP").equals("1") && !refMotor.obtenerPartidaString("V02TIP").equals("2") && !refMotor.obtenerPartidaString("V02TIP").equals("3") || !((Boolean)Operaciones.evaluarOperacion(
                        Integer.valueOf(refMotor.obtenerPartidaString("PORCF")), 
                        Double.valueOf(String.valueOf(0)), "=", 2)).booleanValue())
                {
                    break bloqueReglas;
                }
                // -1 is stored as an Integer, while the other rules store Double or String values.
                Integer menosUno = -1;
                flag = refMotor.establecerPartida(cadena, menosUno);
            } 
            
	    } catch (Exception e){
			mostrarError("regla4171", e);
			return false;
        }
        return flag;
    }

	public boolean regla4175(){
	    boolean flag = true;

	    try{
            String cadena = "V02RET";
            Boolean habilitado = Boolean.valueOf(true);
            bloqueReglas: 
            {
                // Only V02TIP 3 enables V02RET. regla4185 disables and zeroes it for 1 and 2.
                if (!refMotor.obtenerPartidaString("V02TIP").equals("3"))
                {
                    break bloqueReglas;
                }
                refProcesadorReglas.ejecutarFuncion("setst", 
                new Object[]{cadena, habilitado});
            }
            
	    } catch (Exception e){
			mostrarError("regla4175", e);
			return false;
        }
        return flag;
    }
	
	public boolean regla4179(){
	    boolean flag = true;

	    try{
	    	String subclase = "ValidacionesC";	
	    	String metodo = "validaV02TIP";
	    	
            bloqueReglas: 
            {
                // The validation runs only while V02TIP is still empty.
                if (!refMotor.obtenerPartidaString("V02TIP").equals(""))
                {
                    break bloqueReglas;
                }
                // Here the result is checked with equals("true"), which is case-sensitive, and a
                // null result throws and goes through mostrarError. Boolean.valueOf, used in the
                // other rules, accepts any case and turns null into false.
                flag = ((String)refProcesadorReglas.ejecutarFuncion("calculoRenta0", 
                        new Object[]{subclase, metodo})).equals("true");
            }
            
	    } catch (Exception e){
			mostrarError("regla4179", e);
			return false;
        }
        return flag;
    }

	public boolean regla4185(){
	    boolean flag = true;

	    try{
            Object obj = null;
            String cadena = "V02RET";
            Boolean deshabilitado = Boolean.valueOf(false);
            bloqueReglas: 
            {
                if (!refMotor.obtenerPartidaString("V02TIP").equals("1") && !refMotor.obtenerPartidaString("V02TIP").equals("2"))
                {
                    break bloqueReglas;
                }
                // V02RET is written as the String "0", whereas regla4190 and regla5002 write the
                // Double 0.0.
                String cero = "0";
                
                refProcesadorReglas.ejecutarFuncion("setst", 
                new Object[]{cadena, deshabilitado});
                flag = refMotor.establecerPartida("V02RET", cero);
            } // end check logical condition
            
	    } catch (Exception e){
			mostrarError("regla4185", e);
			return false;
        }
        return flag;
    }
	
	public boolean regla4190(){
	    boolean flag = true;

	    try{
            Double double1 = null;
            String cadena  = "V02RMF";
            Boolean booleanCadena = true;
            Boolean falso = false;
            bloqueReglas: 
            {
                // The cast result is unboxed directly by the if, so a null result throws and the
                // rule returns false. On the "=" 1 branch double1 stays null, so V02RMF is enabled
                // and its value kept. On the other branch it is disabled and then set to 0.0.
                if ((Boolean)Operaciones.evaluarOperacion(
                        Integer.valueOf(refMotor.obtenerPartidaString("PORCF")), 
                        Double.valueOf(String.valueOf(1)), "=", 2))
                {
                    refProcesadorReglas.ejecutarFuncion("setst", 
                            new Object[]{cadena, booleanCadena});
                } else
                {
                	double1 = 0.0;
                    refProcesadorReglas.ejecutarFuncion("setst", 
                            new Object[]{cadena, falso});
                }
            } // end check logical condition
            if(double1 != null)
              flag = refMotor.establecerPartida(cadena, double1);
	    } catch (Exception e){
			mostrarError("regla4190", e);
			return false;
        }
        return flag;
    }
	public boolean regla4191(){
	    boolean flag = true;

	    try{
            Object obj = null;
            String cadena = "VPORCF";
            bloqueReglas: 
            {
                // regla4191 to regla4193 set VPORCF to "NO", "" or "SI" depending on PORCF
                // compared with 0 ("L"), 0 ("=") and 1 ("="). If more than one matches, whichever
                // rule runs later overwrites the value.
                if (!((Boolean)Operaciones.evaluarOperacion(
                        Integer.valueOf(refMotor.obtenerPartidaString("PORCF")), 
                        Double.valueOf(String.valueOf(0)), "L", 2)).booleanValue())
                {
                    break bloqueReglas;
                }
                String valor = "NO";
                
                flag = refMotor.establecerPartida(cadena, valor);
            }
            
	    } catch (Exception e){
			mostrarError("regla4191", e);
			return false;
        }
        return flag;
    }
	
	public boolean regla4192(){
	    boolean flag = true;

	    try{
            Object obj = null;
            bloqueReglas: 
            {
                if (!((Boolean)Operaciones.evaluarOperacion(
                        Integer.valueOf(refMotor.obtenerPartidaString("PORCF")), 
                        Double.valueOf(String.valueOf(0)), "=", 2)).booleanValue())
                {
                    break bloqueReglas;
                }
                String valor = "";
                flag = refMotor.establecerPartida("VPORCF", valor);
            } // end check logical condition
            
	    } catch (Exception e){
			mostrarError("regla4192", e);
			return false;
        }
        return flag;
    }
	
	public boolean regla4193(){
	    boolean flag = true;

	    try{
            Object obj = null;
            bloqueReglas: 
            {
                if (!((Boolean)Operaciones.evaluarOperacion(
                        Integer.valueOf(refMotor.obtenerPartidaString("PORCF")), 
                        Double.valueOf(String.valueOf(1)), "=", 2)).booleanValue())
                {
                    break bloqueReglas;
                }
                String cadena = "SI";
                flag = refMotor.establecerPartida( "VPORCF", cadena);
            }
            
	    } catch (Exception e){
			mostrarError("regla4193", e);
			return false;
        }
        return flag;
    }
	
	public boolean regla4195(){
	    boolean flag = true;

	    try{
	    	String clase = "CalculosC";
	    	
            bloqueReglas: 
            {
                if (false)
                {
                    break bloqueReglas;
                }
                String metodo ="calcularCArrendamiento";
                flag = Boolean.valueOf((String)refProcesadorReglas.ejecutarFuncion("calculoRenta0", 
                   		 new Object[]{clase, metodo})).booleanValue();
            }
	    } catch (Exception e){
			mostrarError("regla4195", e);
			return false;
        }
        return flag;
    }
	
	public boolean regla4200(){
	    boolean flag = true;

	    try{
            String cadena = "V01PCD";
            Boolean habilitado = Boolean.valueOf(true);
            Boolean deshabilitado = Boolean.valueOf(false);
            bloqueReglas: 
            {
                Double double1 = null;
                // Same pattern as regla4190. V01PCD is enabled and left untouched when V01MULTI
                // compares "=" 1; otherwise it is disabled and set to 0.0. V01MULTI must parse as
                // an integer, or the rule returns false.
                if ((Boolean)Operaciones.evaluarOperacion(
                        Integer.valueOf(refMotor.obtenerPartidaString("V01MULTI")), 
                        Double.valueOf(String.valueOf(1)), "=", 2))
                {
                   refProcesadorReglas.ejecutarFuncion("setst", 
                           new Object[]{cadena, habilitado});
                } else
                {
                    refProcesadorReglas.ejecutarFuncion("setst", 
                            new Object[]{cadena, deshabilitado});
                    double1 = 0.0;
                } // end check conditions
                if(double1 != null)
                    flag = refMotor.establecerPartida("V01PCD", double1);
            }
        } catch (Exception e){
			mostrarError("regla4200", e);
			return false;
        }
        return flag;
    }

	public boolean regla5000(){
	    boolean flag = true;

	    try{
            String cadena = "IMPEMP";
            Boolean habilitado = Boolean.valueOf(true);
            bloqueReglas: 
            {
                // Boolean.valueOf is true only for "true" in any case. An empty or any other
                // TITEMP leaves IMPEMP as it is.
                if (!Boolean.valueOf(refMotor.obtenerPartidaString("TITEMP")))
                {
                    break bloqueReglas;
                }
                refProcesadorReglas.ejecutarFuncion("setst", 
                new Object[]{cadena, habilitado});
            }
        } catch (Exception e){
			mostrarError("regla5000", e);
			return false;
        }
        return flag;
    }

	public boolean regla5001(){
	    boolean flag = true;

	    try{
	    	String codigoError  = "100R380";
			String nombreCampo  = "TITEMP";
	    	
            bloqueReglas: 
            {
                // When TITEMP is true the IMPEMP parse is skipped, so an empty IMPEMP fails the
                // rule only when TITEMP is not "true".
                if (Boolean.valueOf(refMotor.obtenerPartidaString("TITEMP")).booleanValue() || !((Boolean)Operaciones.evaluarOperacion(
                        Double.valueOf(refMotor.obtenerPartidaString("IMPEMP")), 
                        Double.valueOf(String.valueOf(0)), "!", 2)).booleanValue())
                {
                    break bloqueReglas;
                }
                
                flag = ((Boolean)refProcesadorReglas.ejecutarFuncion("confirmar", 
                        new Object[]{codigoError, nombreCampo})).booleanValue();
            } 
            
	    } catch (Exception e){
			mostrarError("regla5001", e);
			return false;
        }
        return flag;
    }
	
	
	public boolean regla5002(){
	    boolean flag = true;

	    try{
            Object obj = null;
            String cadena = "IMPEMP";
            Boolean deshabilitado = Boolean.valueOf(false);
            Double asignable = 0.0d;
            bloqueReglas: 
            {
                // This mirrors regla5000: whenever TITEMP is not "true", IMPEMP is disabled and
                // set to 0.0.
                if (Boolean.valueOf(refMotor.obtenerPartidaString("TITEMP")).booleanValue())
                {
                    break bloqueReglas;
                }
                refProcesadorReglas.ejecutarFuncion("setst", 
                new Object[]{cadena, deshabilitado});
                flag = refMotor.establecerPartida("IMPEMP", asignable);
            } // end check logical condition
            
	    } catch (Exception e){
			mostrarError("regla5002", e);
			return false;
        }
        return flag;
    }
	
	public boolean regla6000(){
	    boolean flag = true;

	    try{
	    	String clase ="CalculosE4";
	    	String metodo="calculosVMOD02";
	    	
                // The number passed must match this rule's own number so the engine returns the
                // item that triggered it. The same holds in regla6001 to regla6003.
                String idCampoAComprobar = refMotor.partidaQueHizoSaltarRegla(6000);
                if (false)
                	flag = true;
                else{
                    // Boolean.valueOf turns a null result, or any text other than "true" in any
                    // case, into false.
                    flag = Boolean.valueOf((String)refProcesadorReglas.ejecutarFuncion("calculoRenta1", 
                            new Object[]{clase, metodo, idCampoAComprobar})).booleanValue();
                }
	    } catch (Exception e){
			mostrarError("regla6000", e);
			return false;
        }
        return flag;
    }
	
	public boolean regla6001(){
	    boolean flag = true;

	    try{
	    	String clase ="CalculosE4";
	    	String metodo="calculosVMOD03";
	    	
                String idCampoAComprobar = refMotor.partidaQueHizoSaltarRegla(6001);
                if (false){
                	flag = true;
                }else{
                    flag = Boolean.valueOf((String) refProcesadorReglas.ejecutarFuncion("calculoRenta1", 
                    		new Object[]{clase, metodo, idCampoAComprobar})).booleanValue();
                }
	    }catch (Exception e){
			mostrarError("regla6001", e);
			return false;
        }
        
        return flag;
    }

	public boolean regla6002(){
	    boolean flag = true;

	    try{
	    	String clase ="CalculosE4";
	    	String metodo="calculosVMOD04";
                String idCampoAComprobar = refMotor.partidaQueHizoSaltarRegla(6002);
                if (false){
                	flag = true;
                }else{
                    flag = Boolean.valueOf((String)refProcesadorReglas.ejecutarFuncion("calculoRenta1", 
                    	new Object[]{clase, metodo, idCampoAComprobar})).booleanValue();
                }
	    } catch (Exception e){
			mostrarError("regla6002", e);
			return false;
        }
        return flag;
    }
	
	public boolean regla6003(){
	    boolean flag = true;

	    try{
	    	String clase ="CalculosE4";
	    	String metodo="calculosVMOD08";
                String idCampoAComprobar = refMotor.partidaQueHizoSaltarRegla(6003);
                if (false)
                    flag = true;
                else{
                    flag = Boolean.valueOf((String)refProcesadorReglas.ejecutarFuncion("calculoRenta1", 
                    		new Object[]{clase, metodo, idCampoAComprobar})).booleanValue();
                }
	    } catch (Exception e){
			mostrarError("regla6003", e);
			return false;
        }
        return flag;
    }
	
	public boolean regla6010(){
	    boolean flag = true;
	    try{
	    	String codigo  ="100P025";
			String nombreCampo ="T131";
	    	
            // Both items are parsed before the condition, so an empty or non-numeric T132 or T131
            // fails the rule even when no confirmation would be asked.
            Double double1 = Double.valueOf(refMotor.obtenerPartidaString("T132"));
            // 0.40000000000000002D is the same double as 0.4. Example: T131 = 1000 gives double2 =
            // 400, so |T132| is compared against 400.5 with operator "G". T131 = -1000 gives the
            // same threshold because abs is applied.
            Double double2 = Operaciones.realizarMultiplicacionDobles(
                    Double.valueOf(refMotor.obtenerPartidaString("T131")), Double.valueOf(String.valueOf(0.40000000000000002D)), 2);
            bloqueReglas: 
            {
                if (!((Boolean)Operaciones.evaluarOperacion(
                        (Double)refProcesadorReglas.ejecutarFuncion("abs", 
                                new Object[]{double1}), 
                        Operaciones.realizarSumaDobles(
                            (Double)refProcesadorReglas.ejecutarFuncion("abs", 
                                    new Object[]{double2}), 
                            Double.valueOf(String.valueOf(0.5D)), 2), "G", 2)).booleanValue())
                {
                    break bloqueReglas;
                }
                
                flag = ((Boolean)refProcesadorReglas.ejecutarFuncion("confirmar", 
                		new Object[]{codigo, nombreCampo})).booleanValue();
            }
            
	    } catch (Exception e){
			mostrarError("regla6010", e);
			return false;
        }
        return flag;
    }
	
	public boolean regla6011(){
	    boolean flag = true;
	    try{
	    	String error =	"100P026";
			String campo =	"T132";
			
            bloqueReglas: 
            {
                // The block is left only when neither pairing holds. The pairings are T132 "G" 0
                // together with T131 "L" 0, and T132 "L" 0 together with T131 "G" 0. Any T131 or
                // T132 that gets parsed and is empty or non-numeric makes the rule return false.
                if (!(((Boolean)Operaciones.evaluarOperacion(
                        Double.valueOf(refMotor.obtenerPartidaString("T132")), 
                        Double.valueOf(String.valueOf(0)), "G", 2)).booleanValue() && ((Boolean)Operaciones.evaluarOperacion(
                        Double.valueOf(refMotor.obtenerPartidaString("T131")), 
                        Double.valueOf(String.valueOf(0)), "L", 2)).booleanValue()) && !(((Boolean)Operaciones.evaluarOperacion(
                            Double.valueOf(refMotor.obtenerPartidaString("T132")), 
                            Double.valueOf(String.valueOf(0)), "L", 2)).booleanValue() && ((Boolean)Operaciones.evaluarOperacion(
                    Double.valueOf(refMotor.obtenerPartidaString("T131")), Double.valueOf(String.valueOf(0)), "G", 2)).booleanValue()))
                {
                    break bloqueReglas;
                }
                
                flag = ((Boolean)refProcesadorReglas.ejecutarFuncion("confirmar", 
                		new Object[]{error, campo})).booleanValue();
            }
            
	    } catch (Exception e){
			mostrarError("regla6011", e);
			return false;
        }
        return flag;
    }

	public boolean regla6012(){
	    boolean flag = true;

	    try{
	    	String clase =  "ValidacionesE";
	    	String metodo = "validaReqConMinus";
            bloqueReglas: 
            {
                if (false)
                {
                    break bloqueReglas;
                }
                
                flag = Boolean.valueOf((String)refProcesadorReglas.ejecutarFuncion("calculoRenta0", 
                		new Object[]{clase, metodo})).booleanValue();
            }
	    } catch (Exception e){
			mostrarError("regla6012", e);
			return false;
        }
        return flag;
    }
}
