package com.selbezo.irpf2010.motor;

import com.selbezo.ProcesadorReglas.Operaciones;
import com.selbezo.ProcesadorReglas.ReglasEnCodigo.IReglas;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IValidador;

/**
 * Each reglaNNN returns true to let processing go on and false when a write through
 * establecerPartida is refused or any exception is raised. Exceptions are passed to mostrarError
 * with the rule name. In the rules that write, dato left null means the stored value is kept, and
 * "" means it is cleared.
 */
public class Reglas implements IReglas {

	/**
	 * Both references must be assigned before any rule runs. While either is null, every rule ends
	 * in the catch block and returns false.
	 */
	private IMotor refMotor = null; 
	private IValidador refProcesadorReglas = null; 

	public boolean regla680() {
		try {
			String dato = null;
			String campo = "HIJREN";
        
			Boolean on = false;
			Boolean off = true;

		    Boolean estructural = false;
		    boolean resultado = true;
		
		    // Boolean.valueOf gives true only for "true" in any letter case, so any other INDV
		    // value, including "" or null, takes the else branch.
		    estructural = Boolean.valueOf(refMotor.obtenerPartidaString("INDV"));
		    
		    // When INDV is true, HIJREN gets setst with false and is blanked. Otherwise it gets
		    // setst with true and its value is kept. The local names on and off hold the opposite
		    // values to what they say.
		    if (estructural) 
		    {
		    	refProcesadorReglas.ejecutarFuncion("setst", new Object[]{campo,on});
		    	dato = "";
		    } 
		    else 
		    {
		    	refProcesadorReglas.ejecutarFuncion("setst", new Object[]{campo,off});
		    }
		
		    if (dato != null)
		    {
		    	resultado = refMotor.establecerPartida("HIJREN",dato);
		    	if (!resultado)
		    	{
		    		return resultado;
		    	}
		    }
		    return true;
		} catch (Exception e) {
			mostrarError("regla680",e);
			return false;
		}
	}

	public boolean regla685() {
		try {
			Integer dato = null;
			String campo = "PH18";

			Boolean on = false;
			Boolean off = true;

	        Boolean estructural = false;
	        boolean resultado = true;
	
	        // When INDV is true, PH18 gets setst with false and is set to the integer -1.
	        // Otherwise it gets setst with true and is left as it is.
	        estructural = Boolean.valueOf(refMotor.obtenerPartidaString("INDV"));   

	        if (estructural) 
	        {
	        	refProcesadorReglas.ejecutarFuncion("setst", new Object[]{campo,on});
	        	dato = Integer.valueOf("-1");
	        } 
	        else 
	        {
	        	refProcesadorReglas.ejecutarFuncion("setst", new Object[]{campo,off});
	        }
	
	        if (dato != null)
	        {
	        	resultado = refMotor.establecerPartida("PH18",dato);
	        	if (!resultado)
	        	{
	        		return resultado;
	        	}
	        }
	        return true;
		} catch (Exception e) {
			mostrarError("regla685",e);
			return false;
		}
	}

	public boolean regla700() {
		try {
			String campo = "NORESIDENTE";
			Boolean on = false;

	        boolean condicion = false;
	        boolean ejecutarRegla = true;
	
	        condicion = Boolean.valueOf(new Boolean(refMotor.obtenerPartidaString("INDV")));
	        // The rule only acts when INDV is not "true". In that case NORESIDENTE gets setst with
	        // false, and nothing is written.
	        ejecutarRegla = (condicion?false:true);
	
	        if (!ejecutarRegla) 
	        {
	        	return true;
	        }
	        refProcesadorReglas.ejecutarFuncion("setst", new Object[]{campo,on});
	
	        return true;
		} catch (Exception e) {
			mostrarError("regla700",e);
			return false;
		}
	}
	 
	public boolean regla900() {
		try {
			String dato = null;

	        boolean condicion = false;
	        boolean ejecutarRegla = true;
	
	        // CAOD is copied into CAD_D only while CAD_D is still empty, so a value already in
	        // CAD_D is never overwritten. A null from obtenerPartidaString makes equals throw, and
	        // the rule then returns false.
	        condicion = ((refMotor.obtenerPartidaString("CAD_D").equals("")) && (!refMotor.obtenerPartidaString("CAOD").equals("")));
	        ejecutarRegla = condicion;
	
	        if (!ejecutarRegla) 
	        {
	        	return true;
	        }
	        dato = refMotor.obtenerPartidaString("CAOD");
	        boolean resultado = true;
	        if (dato != null)
	        {
	        	resultado = refMotor.establecerPartida("CAD_D",dato);
	        	if (!resultado)
	        	{
	        		return resultado;
	        	}
	        }
	        return true;
		} catch (Exception e) {
			mostrarError("regla900",e);
			return false;
		}
	}

	public boolean regla910() {
		try {
			String dato = null;

	        boolean condicion = false;
	        boolean ejecutarRegla = true;
	
	        // The same copy from CAOD into CAD_C, limited to when CASADO reads as "true".
	        condicion = ((refMotor.obtenerPartidaString("CAD_C").equals("")) && (!refMotor.obtenerPartidaString("CAOD").equals("")) && (Boolean.valueOf(refMotor.obtenerPartidaString("CASADO"))));
	        ejecutarRegla = condicion;
	
	        if (!ejecutarRegla) 
	        {
	        	return true;
	        }
	        dato = refMotor.obtenerPartidaString("CAOD");
	        boolean resultado = true;
	        if (dato != null)
	        {
	        	resultado = refMotor.establecerPartida("CAD_C",dato);
	        	if (!resultado)
	        	{
	        		return resultado;
	        	}
	        }
	        return true;
		} catch (Exception e) {
			mostrarError("regla910",e);
			return false;
		}
	}
	 
	public boolean regla920() {
		try {
			String dato = null;

	        boolean condicion = false;
	        boolean ejecutarRegla = true;
	
	        // The copy from CAOD into CAD_H1 needs HIJREN to be "1" or "2". These are the same
	        // values for which regla921 keeps CAD_H1 enabled.
	        condicion = ((refMotor.obtenerPartidaString("CAD_H1").equals("")) && (!refMotor.obtenerPartidaString("CAOD").equals("")) && ((refMotor.obtenerPartidaString("HIJREN").equals("1") || refMotor.obtenerPartidaString("HIJREN").equals("2"))));
	        ejecutarRegla = condicion;
	
	        if (!ejecutarRegla) 
	        {
	        	return true;
	        }
	        dato = refMotor.obtenerPartidaString("CAOD");
	        boolean resultado = true;
	        if (dato != null)
	        {
	        	resultado = refMotor.establecerPartida("CAD_H1",dato);
	        	if (!resultado)
	        	{
	        		return resultado;
	        	}
	        }
	        return true;
		} catch (Exception e) {
			mostrarError("regla920",e);
			return false;
		}
	}
	 
	public boolean regla921() {
		try {
			String dato = null;
			String campo = "CAD_H1";
	        
			Boolean on = true;
			Boolean off = false;
			
			boolean condicion = false;
	        boolean ejecutarRegla = true;
	
	        condicion = (refMotor.obtenerPartidaString("HIJREN").equals("1") || refMotor.obtenerPartidaString("HIJREN").equals("2"));
	        // When HIJREN is "1" or "2", CAD_H1 gets setst with true and its value is kept. For
	        // any other HIJREN, it gets setst with false and is cleared.
	        ejecutarRegla = (condicion?false:true);
	
	        if (!ejecutarRegla) 
	        {
	        	refProcesadorReglas.ejecutarFuncion("setst", new Object[]{campo,on});
	        } 
	        else 
	        {
	        	refProcesadorReglas.ejecutarFuncion("setst", new Object[]{campo,off});
	        	dato = "";
	        }
	
	        if (dato != null)
	        {
	        	boolean resultado = true;
	        	resultado = refMotor.establecerPartida("CAD_H1",dato);
	        	if (!resultado)
	        	{
	        		return resultado;
	        	}
	        }
	        return true;
		} catch (Exception e) {
			mostrarError("regla921",e);
			return false;
		}
	}

	public boolean regla930() {
		try {
			String dato = null;

	        boolean condicion = false;
	        boolean ejecutarRegla = true;
	
	        // The copy from CAOD into CAD_H2 needs HIJREN to be exactly "2", matching regla931.
	        condicion = ((refMotor.obtenerPartidaString("CAD_H2").equals("")) && (!refMotor.obtenerPartidaString("CAOD").equals("")) && (refMotor.obtenerPartidaString("HIJREN").equals("2")));
	        ejecutarRegla = condicion;
	
	        if (!ejecutarRegla) 
	        {
	        	return true;
	        }
	        dato = refMotor.obtenerPartidaString("CAOD");
	        boolean resultado = true;
	        if (dato != null)
	        {
	        	resultado = refMotor.establecerPartida("CAD_H2",dato);
	        	if (!resultado)
	        	{
	        		return resultado;
	        	}
	        }
	        return true;
		} catch (Exception e) {
			mostrarError("regla930",e);
			return false;
		}
	}
	 
	public boolean regla931() {
		try {
			String dato = null;
			String campo = "CAD_H2";
	        
			Boolean on = true;
			Boolean off = false;
			
			boolean condicion = false;
	        boolean ejecutarRegla = true;
	
	        // CAD_H2 is only enabled when HIJREN is "2". With "1" it is disabled and cleared,
	        // unlike CAD_H1.
	        condicion = refMotor.obtenerPartidaString("HIJREN").equals("2");
	        ejecutarRegla = (condicion?false:true);
	
	        if (!ejecutarRegla) 
	        {
	        	refProcesadorReglas.ejecutarFuncion("setst", new Object[]{campo,on});
	           
	        } 
	        else 
	        {
	        	refProcesadorReglas.ejecutarFuncion("setst", new Object[]{campo,off});
	        	dato = "";
	        }
	
	        if (dato != null)
	        {
	        	boolean resultado = true;
	        	resultado = refMotor.establecerPartida("CAD_H2",dato);
	        	if (!resultado)
	        	{
	        		return resultado;
	        	}
	        }
	        return true;
		} catch (Exception e) {
			mostrarError("regla931",e);
			return false;
		}
	}

	public boolean regla940() {
		try {
			String dato = null;

	        boolean condicion = false;
	        boolean ejecutarRegla = true;
	
	        // CAC_H1 is filled from CAOC, not CAOD, under the same empty-target and HIJREN "1"/"2"
	        // conditions.
	        condicion = ((refMotor.obtenerPartidaString("CAC_H1").equals("")) && (!refMotor.obtenerPartidaString("CAOC").equals("")) && ((refMotor.obtenerPartidaString("HIJREN").equals("1") || refMotor.obtenerPartidaString("HIJREN").equals("2"))));
	        ejecutarRegla = condicion;
	
	        if (!ejecutarRegla) 
	        {
	        	return true;
	        }
	        dato = refMotor.obtenerPartidaString("CAOC");
	        boolean resultado = true;
	        if (dato != null)
	        {
	        	resultado = refMotor.establecerPartida("CAC_H1",dato);
	        	if (!resultado)
	        	{
	        		return resultado;
	        	}
	        }
	        return true;
		} catch (Exception e) {
			mostrarError("regla940",e);
			return false;
		}
	}
	 
	public boolean regla950() {
		try {
			String dato = null;

	        boolean condicion = false;
	        boolean ejecutarRegla = true;
	
	        // CAC_H2 is filled from CAOC only when HIJREN is "2".
	        condicion = ((refMotor.obtenerPartidaString("CAC_H2").equals("")) && (!refMotor.obtenerPartidaString("CAOC").equals("")) && (refMotor.obtenerPartidaString("HIJREN").equals("2")));
	        ejecutarRegla = condicion;
	
	        if (!ejecutarRegla) 
	        {
	        	return true;
	        }
	        dato = refMotor.obtenerPartidaString("CAOC");
	        boolean resultado = true;
	        if (dato != null)
	        {
	        	resultado = refMotor.establecerPartida("CAC_H2",dato);
	        	if (!resultado)
	        	{
	        		return resultado;
	        	}
	        }
	        return true;
		} catch (Exception e) {
			mostrarError("regla950",e);
			return false;
		}
	}
	 
	public boolean regla960() {
		try {
			String dato = refMotor.obtenerPartidaString("CAC_D");
			boolean condicion = false;
	        boolean ejecutarRegla = true;
	
	        // The condition is constant, so compruebaCAT1D is always called with the current
	        // CAC_D, even when that value is empty.
	        condicion = (true);
	        ejecutarRegla = condicion;
	
	        if (!ejecutarRegla) 
	        {
	        	return true;
	        }
	        refProcesadorReglas.ejecutarFuncion("compruebaCAT1D", new Object[]{dato});
	        return true;
		} catch (Exception e) {
			mostrarError("regla960",e);
			return false;
		}
	}
	 
	public boolean regla970() {
		try {
			String dato = refMotor.obtenerPartidaString("CAC_C");
			boolean condicion = false;
	        boolean ejecutarRegla = true;
	
	        // Always runs, passing the current CAC_C to compruebaCAT1C.
	        condicion = true;
	        ejecutarRegla = condicion;
	
	        if (!ejecutarRegla) 
	        {
	        	return true;
	        }
	        refProcesadorReglas.ejecutarFuncion("compruebaCAT1C", new Object[]{dato});
	        return true;
		} catch (Exception e) {
			mostrarError("regla970",e);
			return false;
		}
	}
	 
	public boolean regla980() {
		try {
			String dato = refMotor.obtenerPartidaString("CAC_D");
			boolean condicion = false;
	        boolean ejecutarRegla = true;
	
	        // Always runs. It reads CAC_D again, as regla960 does, and passes it to
	        // compruebaMURC1D.
	        condicion = true;
	        ejecutarRegla = condicion;
	
	        if (!ejecutarRegla) 
	        {
	        	return true;
	        }
	        refProcesadorReglas.ejecutarFuncion("compruebaMURC1D", new Object[]{dato});
	        return true;
		} catch (Exception e) {
			mostrarError("regla980",e);
			return false;
		}
	}
	 
	public boolean regla990() {
		try {
			String dato = refMotor.obtenerPartidaString("CAC_C");
			boolean condicion = false;
	        boolean ejecutarRegla = true;
	
	        // Always runs, passing the current CAC_C to compruebaMURC1C.
	        condicion = true;
	        ejecutarRegla = condicion;
	
	        if (!ejecutarRegla) 
	        {
	        	return true;
	        }
	        refProcesadorReglas.ejecutarFuncion("compruebaMURC1C", new Object[]{dato});
	        return true;
		} catch (Exception e) {
			mostrarError("regla990",e);
			return false;
		}
	}
	 
	public boolean regla1000() {
		try {
			String dato = null;
			String nombreCampo = "FACOHDLGNOMH_H1";
        
			Boolean on= true;
			Boolean off= false;
    
			boolean cumple = false;
        
			// FACOHDLGNOMH_H1 stays enabled only when FADOPDLGNOMH_H1 has a value and
			// OTRSDLGNOMH_H1 is not "1". Otherwise it is disabled and cleared.
			cumple = (!refMotor.obtenerPartidaString("FADOPDLGNOMH_H1").equals("") && !refMotor.obtenerPartidaString("OTRSDLGNOMH_H1").equals("1"));
        
			if (cumple)
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombreCampo,on});
			}
			else
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombreCampo,off});
				dato = "";
			}
			if(dato != null)
			{
				boolean resultado = true;
				resultado = refMotor.establecerPartida("FACOHDLGNOMH_H1",dato);  
				if(!resultado) 
				{
					return resultado;
				}
			}
			return true;
		} catch (Exception e) {
			mostrarError("regla1000",e);
			return false;
		}
	}
	
	public boolean regla1005() {
		try {
			String dato = null;
			String nombreCampo = "FACOHDLGNOMH_H2";
        
			Boolean on= true;
			Boolean off= false;
    
			boolean cumple = false;
        
			// The same rule applied to the _H2 fields.
			cumple = (!refMotor.obtenerPartidaString("FADOPDLGNOMH_H2").equals("") && !refMotor.obtenerPartidaString("OTRSDLGNOMH_H2").equals("1"));
        
			if (cumple)
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombreCampo,on});
			}
			else
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombreCampo,off});
				dato = "";
			}
			if(dato != null)
			{
				boolean resultado = true;
				resultado = refMotor.establecerPartida("FACOHDLGNOMH_H2",dato);  
				if(!resultado) 
				{
					return resultado;
				}
			}
			return true;
		} catch (Exception e) {
			mostrarError("regla1005",e);
			return false;
		}
	}
	
	public boolean regla1010() {
		try {
			String dato = null;
			String nombreCampo = "FACOHDLG";
        
			Boolean on= true;
			Boolean off= false;
    
			boolean cumple = false;
        
			// The same rule applied to FACOHDLG, using FADOPDLG and OTRSDLG.
			cumple = (!refMotor.obtenerPartidaString("FADOPDLG").equals("") && !refMotor.obtenerPartidaString("OTRSDLG").equals("1"));
        
			if (cumple)
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombreCampo,on});
			}
			else
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombreCampo,off});
				dato = "";
			}
			if(dato != null)
			{
				boolean resultado = true;
				resultado = refMotor.establecerPartida("FACOHDLG",dato);  
				if(!resultado) 
				{
					return resultado;
				}
			}
			return true;
		} catch (Exception e) {
			mostrarError("regla1010",e);
			return false;
		}
	}
	   
	public boolean regla1015() {
		try {
	         String dato = refMotor.obtenerPartidaString("ZDNIR");
	         
	         // The NIF is adjusted before its type is checked, but esNIFBueno below receives the
	         // unadjusted ZDNIR value.
	         String datoAjustado = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{dato});
	         
	         String codigo = "WIN004";
	         String gravedad = "E";
	         String detalle = "";
	         
	         // An empty ZDNIR raises nothing. Otherwise error WIN004 with gravity E is raised when
	         // either the evaluarOperacion test on the dameTipoNif result is true or esNIFBueno
	         // rejects the value. The result of the error call becomes the rule's result. A result
	         // of an unexpected type makes a cast fail, and the rule then returns false.
	         if (!refMotor.obtenerPartidaString("ZDNIR").equals("") && (((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{datoAjustado}), Double.valueOf(1.0), "L", 2)) || !((Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[]{dato}))))
	        	 return (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{codigo, gravedad, detalle});
	         else
	        	 return true;
	      } 
	      catch (Exception e) {
	    	  mostrarError("regla1015",e);
	    	  return false;
	      }
	}

	public boolean regla1016() {
		try {
	         String dato = null;
	        
	         String datoNif = refMotor.obtenerPartidaString("ZDNIR");
	        
	         // An empty NIF is left as it is, so ajustaNIF is never called with "".
	         if (refMotor.obtenerPartidaString("ZDNIR").equals("")) 
	        	 return true;	         
	         
	         dato = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{datoNif});
	         
	         boolean resultado = true;
	      
	         // If ajustaNIF returns null, ZDNIR keeps its value and the rule returns true.
	         if(dato != null){
	        	 resultado = refMotor.establecerPartida("ZDNIR",dato);
	         }
	              
	         return resultado;
	   } catch (Exception e) {
		   mostrarError("regla1016",e);
	       return false;
	   }
	}

	public boolean regla1101() {
		try {
			String dato = null;
			// The "1" passed to setEnabledDatViv matches the 1 in ZT1DLG, PORD1DLG and PORC1DLG.
			// regla1103, regla1105 and regla1107 use "2", "3" and "4" for their rows in the same
			// way.
			String nombreCampos= "1";
			
			String campos = "PORD1DLG;PORC1DLG";
			
			Boolean off= false;

	        boolean cumple = false;
	        
	        // The percentage fields are enabled only when ZT1DLG has a value other than "3" or
	        // "4". An empty ZT1DLG disables and clears them, just as "3" or "4" does.
	        cumple = (!refMotor.obtenerPartidaString("ZT1DLG").equals("") && !refMotor.obtenerPartidaString("ZT1DLG").equals("3") && !refMotor.obtenerPartidaString("ZT1DLG").equals("4"));
	        
	        if (cumple)
			{
				//Se activa el metodo 
				refProcesadorReglas.ejecutarFuncion("setEnabledDatViv", new Object[]{nombreCampos});
			}
			else
			{
				//Se desactivan los campos 
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{campos,off});
				dato = "";
			}
			if(dato != null)
			{
				boolean resultado = true;
				// setst above receives both names as one ";"-joined string, while
				// establecerPartida needs each name on its own. That is why the list is split
				// here.
				String[] listaCampos = campos.split(";");
				for(int i=0;i<listaCampos.length;i++)
				{
					// resultado is always true when this line is reached, because a false value
					// returns at once. If PORD1DLG is cleared and PORC1DLG is then refused,
					// PORD1DLG stays cleared.
					resultado = resultado && refMotor.establecerPartida(listaCampos[i],dato);
					if(!resultado) 
					{
						return resultado;
					}
				}
			}
			//Salida OK
			return true;
		} catch (Exception e) {
			mostrarError("regla1101",e);
			return false;
		}
	}

	public boolean regla1102() {
		try {
			String dato = null;
			String nombreCampo = "SIT1DLG";
        
			Boolean on= true;
			Boolean off= false;
    
			boolean cumple = false;
        
			// SIT1DLG is enabled whenever ZT1DLG has any value, including "3" and "4". It is
			// cleared only when ZT1DLG is empty.
			cumple = (!refMotor.obtenerPartidaString("ZT1DLG").equals(""));
        
			if (cumple)
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombreCampo,on});
			}
			else
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombreCampo,off});
				dato = "";
			}
			if(dato != null)
			{
				boolean resultado = true;
				resultado = refMotor.establecerPartida("SIT1DLG",dato);  
				if(!resultado) 
				{
					return resultado;
				}
			}
			return true;
		} catch (Exception e) {
			mostrarError("regla1102",e);
			return false;
		}
	}
	
	public boolean regla1103() {
		try {
			String dato = null;
			String nombreCampos = "2";
			
			String campos = "PORD2DLG;PORC2DLG";
			
			Boolean off= false;

	        boolean cumple = false;
	        
	        // The same enable rule as regla1101, applied to row 2 through ZT2DLG.
	        cumple = (!refMotor.obtenerPartidaString("ZT2DLG").equals("") && !refMotor.obtenerPartidaString("ZT2DLG").equals("3") && !refMotor.obtenerPartidaString("ZT2DLG").equals("4"));
	        
	        if (cumple)
			{
				//Se activa el metodo 
				refProcesadorReglas.ejecutarFuncion("setEnabledDatViv", new Object[]{nombreCampos});
			}
			else
			{
				//Se desactivan los campos 
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{campos,off});
				dato = "";
			}
			if(dato != null)
			{
				boolean resultado = true;
				String[] listaCampos = campos.split(";");
				for(int i=0;i<listaCampos.length;i++)
				{
					resultado = resultado && refMotor.establecerPartida(listaCampos[i],dato);
					if(!resultado) 
					{
						return resultado;
					}
				}
			}
			//Salida OK
			return true;
		} catch (Exception e) {
			mostrarError("regla1103",e);
			return false;
		}
	}
	
	public boolean regla1104() {
		try {
			String dato = null;
			String nombreCampo = "SIT2DLG";
        
			Boolean on= true;
			Boolean off= false;
    
			boolean cumple = false;
        
			// The same rule as regla1102, applied to SIT2DLG.
			cumple = (!refMotor.obtenerPartidaString("ZT2DLG").equals(""));
        
			if (cumple)
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombreCampo,on});
			}
			else
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombreCampo,off});
				dato = "";
			}
			if(dato != null)
			{
				boolean resultado = true;
				resultado = refMotor.establecerPartida("SIT2DLG",dato);  
				if(!resultado) 
				{
					return resultado;
				}
			}
			return true;
		} catch (Exception e) {
			mostrarError("regla1104",e);
			return false;
		}
	}
	
	public boolean regla1105() {
		try {
			String dato = null;
			String nombreCampos = "3";
			
			String campos = "PORD3DLG;PORC3DLG";
			
			Boolean off= false;

	        boolean cumple = false;
	        
	        // The same enable rule as regla1101, applied to row 3 through ZT3DLG.
	        cumple = (!refMotor.obtenerPartidaString("ZT3DLG").equals("") && !refMotor.obtenerPartidaString("ZT3DLG").equals("3") && !refMotor.obtenerPartidaString("ZT3DLG").equals("4"));
	        
	        if (cumple)
			{
				//Se activa el metodo 
				refProcesadorReglas.ejecutarFuncion("setEnabledDatViv", new Object[]{nombreCampos});
			}
			else
			{
				//Se desactivan los campos 
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{campos,off});
				dato = "";
			}
			if(dato != null)
			{
				boolean resultado = true;
				String[] listaCampos = campos.split(";");
				for(int i=0;i<listaCampos.length;i++)
				{
					resultado = resultado && refMotor.establecerPartida(listaCampos[i],dato);
					if(!resultado) 
					{
						return resultado;
					}
				}
			}
			//Salida OK
			return true;
		} catch (Exception e) {
			mostrarError("regla1105",e);
			return false;
		}
	}
	
	public boolean regla1106() {
		try {
			String dato = null;
			String nombreCampo = "SIT3DLG";
        
			Boolean on= true;
			Boolean off= false;
    
			boolean cumple = false;
        
			// The same rule as regla1102, applied to SIT3DLG.
			cumple = (!refMotor.obtenerPartidaString("ZT3DLG").equals(""));
        
			if (cumple)
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombreCampo,on});
			}
			else
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombreCampo,off});
				dato = "";
			}
			if(dato != null)
			{
				boolean resultado = true;
				resultado = refMotor.establecerPartida("SIT3DLG",dato);  
				if(!resultado) 
				{
					return resultado;
				}
			}
			return true;
		} catch (Exception e) {
			mostrarError("regla1106",e);
			return false;
		}
	}
	
	public boolean regla1107() {
		try {
			String dato = null;
			String nombreCampos = "4";
			
			String campos = "PORD4DLG;PORC4DLG";
			
			Boolean off= false;

	        boolean cumple = false;
	        
	        // The same enable rule as regla1101, applied to row 4 through ZT4DLG.
	        cumple = (!refMotor.obtenerPartidaString("ZT4DLG").equals("") && !refMotor.obtenerPartidaString("ZT4DLG").equals("3") && !refMotor.obtenerPartidaString("ZT4DLG").equals("4"));
	        
	        if (cumple)
			{
				//Se activa el metodo 
				refProcesadorReglas.ejecutarFuncion("setEnabledDatViv", new Object[]{nombreCampos});
			}
			else
			{
				//Se desactivan los campos 
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{campos,off});
				dato = "";
			}
			if(dato != null)
			{
				boolean resultado = true;
				String[] listaCampos = campos.split(";");
				for(int i=0;i<listaCampos.length;i++)
				{
					resultado = resultado && refMotor.establecerPartida(listaCampos[i],dato);
					if(!resultado) 
					{
						return resultado;
					}
				}
			}
			//Salida OK
			return true;
		} catch (Exception e) {
			mostrarError("regla1107",e);
			return false;
		}
	}
	
	public boolean regla1108() {
		try {
			String dato = null;
			String nombreCampo = "SIT4DLG";
        
			Boolean on= true;
			Boolean off= false;
    
			boolean cumple = false;
        
			// The same rule as regla1102, applied to SIT4DLG.
			cumple = (!refMotor.obtenerPartidaString("ZT4DLG").equals(""));
        
			if (cumple)
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombreCampo,on});
			}
			else
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombreCampo,off});
				dato = "";
			}
			if(dato != null)
			{
				boolean resultado = true;
				resultado = refMotor.establecerPartida("SIT4DLG",dato);  
				if(!resultado) 
				{
					return resultado;
				}
			}
			return true;
		} catch (Exception e) {
			mostrarError("regla1108",e);
			return false;
		}
	}

	public boolean regla1109() {
		try {
			String dato = null;
			String nombreCampo = "RFC1DLG";
        
			Boolean on= true;
			Boolean off= false;
    
			boolean cumple = false;
        
			// This rule depends on SIT1DLG, not on ZT1DLG. regla1102 clears SIT1DLG when ZT1DLG is
			// empty, and that leaves RFC1DLG disabled and cleared here.
			cumple = (!refMotor.obtenerPartidaString("SIT1DLG").equals("") && !refMotor.obtenerPartidaString("SIT1DLG").equals("3") && !refMotor.obtenerPartidaString("SIT1DLG").equals("4"));
        
			if (cumple)
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombreCampo,on});
			}
			else
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombreCampo,off});
				dato = "";
			}
			if(dato != null)
			{
				boolean resultado = true;
				resultado = refMotor.establecerPartida("RFC1DLG",dato);  
				if(!resultado) 
				{
					return resultado;
				}
			}
			return true;
		} catch (Exception e) {
			mostrarError("regla1109",e);
			return false;
		}
	}
	
	public boolean regla1111() {
		try {
			String dato = null;
			String nombreCampo = "RFC2DLG";
        
			Boolean on= true;
			Boolean off= false;
    
			boolean cumple = false;
        
			// The same rule for row 2, based on SIT2DLG.
			cumple = (!refMotor.obtenerPartidaString("SIT2DLG").equals("") && !refMotor.obtenerPartidaString("SIT2DLG").equals("3") && !refMotor.obtenerPartidaString("SIT2DLG").equals("4"));
        
			if (cumple)
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombreCampo,on});
			}
			else
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombreCampo,off});
				dato = "";
			}
			if(dato != null)
			{
				boolean resultado = true;
				resultado = refMotor.establecerPartida("RFC2DLG",dato);  
				if(!resultado) 
				{
					return resultado;
				}
			}
			return true;
		} catch (Exception e) {
			mostrarError("regla1111",e);
			return false;
		}
	}
	
	public boolean regla1113() {
		try {
			String dato = null;
			String nombreCampo = "RFC3DLG";
        
			Boolean on= true;
			Boolean off= false;
    
			boolean cumple = false;
        
			// The same rule for row 3, based on SIT3DLG. Row 4 has no matching rule in this class.
			cumple = (!refMotor.obtenerPartidaString("SIT3DLG").equals("")  && !refMotor.obtenerPartidaString("SIT3DLG").equals("3") && !refMotor.obtenerPartidaString("SIT3DLG").equals("4"));
        
			if (cumple)
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombreCampo,on});
			}
			else
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[]{nombreCampo,off});
				dato = "";
			}
			if(dato != null)
			{
				boolean resultado = true;
				resultado = refMotor.establecerPartida("RFC3DLG",dato);  
				if(!resultado) 
				{
					return resultado;
				}
			}
			return true;
		} catch (Exception e) {
			mostrarError("regla1113",e);
			return false;
		}
	}
	
}
