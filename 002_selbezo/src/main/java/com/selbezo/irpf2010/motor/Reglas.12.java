package com.selbezo.irpf2010.motor;

import com.selbezo.ProcesadorReglas.Operaciones;
import com.selbezo.ProcesadorReglas.ReglasEnCodigo.IReglas;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IValidador;

/**
 * Each rule method reads boxes through refMotor and acts through refProcesadorReglas. A method
 * returns true when its condition does not apply or its action succeeds, and false when the action
 * reports failure or any exception is thrown. An exception is first passed to mostrarError under
 * the rule's own name.
 */
public class Reglas implements IReglas {

	// Declaracion de variables privadas
	private IMotor refMotor = null;
	private IValidador refProcesadorReglas = null;




	
	public boolean regla9090()
	{
		try
		{
			String lpartida_c = "GAN2G";
			Boolean lSi = false;
			
			Boolean lNo = true;
			Object lrefCaja = refMotor.obtenerPartidaString("PER2G");
			// Double.valueOf throws NumberFormatException on an empty or non-numeric box, so an
			// empty PER2G makes this rule fail rather than count as zero. setst receives lSi,
			// which holds false, when the "!" test with 0 holds, and lNo (true) otherwise.
			if ((Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)lrefCaja), Double.valueOf(0.0), "!", 2)){
			    refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{lpartida_c, lSi}) ;
			}
			else {
			    refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{lpartida_c, lNo}) ;
			}
			return true;
		}
		catch(Exception e)
		{
			mostrarError ("regla9090", e);
			return false;
		}
	}

	
	public boolean regla9092()
	{
		try
		{
			String lpartida_c = "PER2G";
			Boolean lSi = false;
			
			Boolean lNo = true;
			Object lrefCaja = refMotor.obtenerPartidaString("GAN2G");
			// This mirrors regla9090 with the boxes swapped: GAN2G drives PER2G here, while PER2G
			// drives GAN2G there.
			if ((Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)lrefCaja), Double.valueOf(0.0), "!", 2)){
			    refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{lpartida_c, lSi}) ;
			}
			else {
			    refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{lpartida_c, lNo}) ;
			}
			return true;
		}
		catch(Exception e)
		{
			mostrarError ("regla9092", e);
			return false;
		}
	}

	
	public boolean regla9100()
	{
		try
		{
			String lmensaje = "100R296";
			boolean lobjRegla = true;
			Object lrefCaja = refMotor.obtenerPartidaString("NCOE");
			// Boolean.valueOf is true only for "true" in any letter case. Any other text, empty or
			// null, gives false, so the rule passes without showing the message.
			lobjRegla = Boolean.valueOf((String)lrefCaja);
			if (!lobjRegla ) return true;
			refProcesadorReglas.ejecutarFuncion("Mensaje", new Object[]{lmensaje});
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla9100", e);
			return false;
		}
	}

	
	public boolean regla9220()
	{
		try
		{
			Object lrefCaja2;
			Object lrefCaja3;
			Object lrefCaja = refMotor.obtenerPartidaString("COT");
			lrefCaja2 = refMotor.obtenerPartidaString("V01VIP");
			boolean lobjRegla = true;
			// The && short-circuits, so V01VIP is parsed only when COT is "true". An empty V01VIP
			// throws only in that case.
			lobjRegla = (Boolean.valueOf((String)lrefCaja) && (Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)lrefCaja2), Double.valueOf(0.0), "=", 2));
			if (lobjRegla)
			{
			lrefCaja3 = refMotor.obtenerPartidaString("G4DE");
			lobjRegla = (Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)lrefCaja3), Double.valueOf(0.0), "G", 2);
			}
			else return true;
			if (lobjRegla)  
			{
			     refProcesadorReglas.ejecutarFuncion("borrarValTrans", new Object[0]);
			}
			else 
			    return true;
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla9220", e);
			return false;
		}
	}

	
	public boolean regla9500()
	{
		try
		{
			String lvalor_c = null;
			String lListaPartidas = "G4DC;G4DD";
			Boolean lSi = true;
			Boolean lNo = false;
			Object lrefCaja = refMotor.obtenerPartidaString("G4DB");
			if ((!((String)lrefCaja).equals(""))){
			refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{lListaPartidas, lSi}) ;
			}
			else {
			refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{lListaPartidas, lNo}) ;
			    lvalor_c = "";
			}
			boolean lobjRegla = true;
			// The list is passed whole to setst, but it is split here so each box is written
			// separately. This only happens when G4DB is empty, and then G4DC and G4DD are both
			// set to "".
			String lArrPartidas[] = lListaPartidas.split(";");
			if (lvalor_c != null)
			{
			    for (int i=0; i < lArrPartidas.length && lobjRegla; i++)
			        lobjRegla = (lobjRegla && (boolean)refMotor.establecerPartida(lArrPartidas[i],(Object)lvalor_c));
			}
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla9500", e);
			return false;
		}
	}

	
	public boolean regla9507()
	{
		try
		{
			Object lparam1 = refMotor.obtenerPartidaString("G4DC");
			Object lparam2 = refMotor.obtenerPartidaString("DECFAL");
			String lmensaje = "100R261";
			String lvalor_c = "E";
			String lRefExpediente = "";
			boolean lobjRegla = true;
			// When DECFAL is empty the rule passes before ComparaFechas runs. Note that lparam1
			// and lparam2 are read before this check.
			lobjRegla = (!((String)refMotor.obtenerPartidaString("DECFAL")).equals(""));
			if (lobjRegla)
			{
			// ComparaFechas must return an Integer, otherwise the cast throws and the rule fails.
			// The error is raised only when the result compares "=" to 1.
			lobjRegla = (Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("ComparaFechas", new Object[]{lparam1, lparam2}), Double.valueOf(1.0), "=", 2);
			}
			else return true;
			if (lobjRegla)  
			{
			     lobjRegla = (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{lmensaje, lvalor_c, lRefExpediente}) == true;
			}
			else 
			    return true;
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla9507", e);
			return false;
		}
	}

	
	public boolean regla9508()
	{
		try
		{
			Object lparam1 = refMotor.obtenerPartidaString("G4DD");
			Object lparam2 = refMotor.obtenerPartidaString("G4DC");
			String lmensaje = "100R029";
			String lvalor_c = "E";
			String lRefExpediente = "";
			boolean lobjRegla = true;
			// Unlike regla9507, there is no emptiness check here: ComparaFechas is always called,
			// even when G4DD or G4DC is empty.
			lobjRegla = (Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("ComparaFechas", new Object[]{lparam1, lparam2}), Double.valueOf(1.0), "=", 2);
			if (lobjRegla)
			{
			     lobjRegla = (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{lmensaje, lvalor_c, lRefExpediente}) == true;
			}
			else 
			    return true;
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla9508", e);
			return false;
		}
	}

	
	public boolean regla9509()
	{
		try
		{
			String lmensaje = "100P023";
			
			String lRefExpediente = "";
			boolean lobjRegla = true;
			Object lrefCaja2;
			Object lrefCaja = refMotor.obtenerPartidaString("G4DE");
			// The G4DE and G4DF tests short-circuit: G4DF is parsed only when G4DE fails.
			lobjRegla = (Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)lrefCaja), Double.valueOf(0.0), "!", 2);
			if (lobjRegla)
			{
			lobjRegla = true;
			}
			else 
			    {
			    lrefCaja2 = refMotor.obtenerPartidaString("G4DF");
			lobjRegla = (Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)lrefCaja2), Double.valueOf(0.0), "!", 2);
			    }
			if (lobjRegla)
			{
			// solo se confirma si falta alguna de las dos fechas
			lobjRegla = !(!((String)refMotor.obtenerPartidaString("G4DC")).equals("") && !((String)refMotor.obtenerPartidaString("G4DD")).equals(""));
			}
			else return true;
			if (lobjRegla)  
			{
			     lobjRegla = (Boolean)refProcesadorReglas.ejecutarFuncion("confirmar", new Object[]{lmensaje, lRefExpediente}) == true;
			}
			else 
			    return true;
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla9509", e);
			return false;
		}
	}

	
	public boolean regla9510()
	{
		try
		{
			String lmensaje = "100P023";
			
			String lRefExpediente = "";
			boolean lobjRegla = true;
			Object lrefCaja2;
			Object lrefCaja = refMotor.obtenerPartidaString("G4DE");
			lobjRegla = (Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)lrefCaja), Double.valueOf(0.0), "!", 2);
			if (lobjRegla)
			{
			lobjRegla = true;
			}
			else 
			    {
			    lrefCaja2 = refMotor.obtenerPartidaString("G4DF");
			lobjRegla = (Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)lrefCaja2), Double.valueOf(0.0), "!", 2);
			    }
			if (lobjRegla)
			{
			// solo se confirma si falta alguna de las dos fechas
			lobjRegla = !(!((String)refMotor.obtenerPartidaString("G4DC")).equals("") && !((String)refMotor.obtenerPartidaString("G4DD")).equals(""));
			}
			else return true;
			if (lobjRegla)  
			{
			     lobjRegla = (Boolean)refProcesadorReglas.ejecutarFuncion("confirmar", new Object[]{lmensaje, lRefExpediente}) == true;
			}
			else 
			    return true;
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla9510", e);
			return false;
		}
	}

	
	public boolean regla9511()
	{
		try
		{
			Object lrefCaja2;
			Object lrefCaja = refMotor.obtenerPartidaString("G4DE");
			boolean lobjRegla = true;
			lobjRegla = (Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)lrefCaja), Double.valueOf(0.0), "!", 2);
			if (lobjRegla)
			{
			lobjRegla = true;
			}
			else 
			    {
			    lrefCaja2 = refMotor.obtenerPartidaString("G4DF");
			lobjRegla = (Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)lrefCaja2), Double.valueOf(0.0), "!", 2);
			    }
			if (lobjRegla)
			{
			// solo se borra si falta alguna de las dos fechas
			lobjRegla = !(!((String)refMotor.obtenerPartidaString("G4DC")).equals("") && !((String)refMotor.obtenerPartidaString("G4DD")).equals(""));
			}
			else return true;
			if (lobjRegla)  
			{
			     // This uses the same condition as regla9509 and regla9510, but it clears data
			     // through borrarG2Otros instead of asking for confirmation.
			     lobjRegla = (Boolean)refProcesadorReglas.ejecutarFuncion("borrarG2Otros", new Object[0]) == true;
			}
			else 
			    return true;
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla9511", e);
			return false;
		}
	}

	
	public boolean regla9512()
	{
		try
		{
			// The argument must match this rule's own number, so the box reported is the one that
			// triggered regla9512.
			String lparam1 = refMotor.partidaQueHizoSaltarRegla(9512);
			String lmensaje = "100I005";
			
			String lRefExpediente = "";
			boolean lobjRegla = true;
			// Without G4DD the rule passes and validaFechaAdquisicion is not called.
			lobjRegla = (!((String)refMotor.obtenerPartidaString("G4DD")).equals(""));
			if (lobjRegla)
			{
			lobjRegla = (Boolean)refProcesadorReglas.ejecutarFuncion("validaFechaAdquisicion", new Object[]{lparam1}) == true;
			}
			else return true;
			if (lobjRegla)  
			{
			     lobjRegla = (Boolean)refProcesadorReglas.ejecutarFuncion("confirmar", new Object[]{lmensaje, lRefExpediente}) == true;
			}
			else 
			    return true;
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla9512", e);
			return false;
		}
	}

	
	public boolean regla9513()
	{
		try
		{
			String lvalor_c = null;
			String lListaPartidas = "G4DE;G4DF";
			Boolean lSi = true;
			Boolean lNo = false;
			boolean lobjRegla = true;
			Object lrefCaja = refMotor.obtenerPartidaString("G4DC");
			lobjRegla = (!((String)lrefCaja).equals(""));
			if (lobjRegla)
			{
			lobjRegla = (!((String)refMotor.obtenerPartidaString("G4DD")).equals(""));
			}
			if (lobjRegla){
			refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{lListaPartidas, lSi}) ;
			}
			else {
			refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{lListaPartidas, lNo}) ;
			    lvalor_c = "";
			}
			// lobjRegla held the date test until this point. Without this reset, the loop below
			// would never run in the one case where lvalor_c is set, and G4DE and G4DF would not
			// be cleared.
			lobjRegla = true;
			String lArrPartidas[] = lListaPartidas.split(";");
			// A null lvalor_c means "leave the boxes alone". It becomes "" only when a date is
			// missing, so both boxes are blanked in list order. The loop stops at the first write
			// that returns false.
			if (lvalor_c != null)
			{
			    for (int i=0; i < lArrPartidas.length && lobjRegla; i++)
			        lobjRegla = (lobjRegla && (boolean)refMotor.establecerPartida(lArrPartidas[i],(Object)lvalor_c));
			}
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla9513", e);
			return false;
		}
	}

	
	public boolean regla9600()
	{
		try
		{
			String lparam1 = "CalculosG2";
			String lparam2 = "calculosG2Otros";
			String lparam3 = "false";
			String lparam4 = "true";
			boolean lobjRegla = true;
			// The guard is always true, so calculoRenta2 runs on every call. The flags are passed
			// as the text "false" and "true", not as booleans.
			lobjRegla = (1 != 0);
			if (!lobjRegla ) return true;
			// parseBoolean gives false for anything but "true" in any letter case, including null.
			// Any other result from the calculation fails the rule.
			lobjRegla = Boolean.parseBoolean((String)refProcesadorReglas.ejecutarFuncion("calculoRenta2", new Object[]{lparam1, lparam2, lparam3, lparam4}));
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla9600", e);
			return false;
		}
	}

	
	public boolean regla10000()
	{
		try
		{
			String lpartida_c = "CBICGPP";
			Object lvalor_c = null;
			Object lrefCaja4;
			Object lrefCaja3;
			Object lrefCaja2;
			Object lrefCaja = refMotor.obtenerPartidaString("SUMAGA");
			boolean lobjRegla = true;
			lobjRegla = (Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)lrefCaja), Double.valueOf(0.0), "!", 2);
			// The four sums are checked in order, and each later box is read only when every
			// earlier one failed the "!" test. An empty later sum therefore throws only when it is
			// actually reached.
			if (lobjRegla)
			{
			lobjRegla = true;
			}
			else 
			    {
			    lrefCaja2 = refMotor.obtenerPartidaString("SUMAPA");
			lobjRegla = (Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)lrefCaja2), Double.valueOf(0.0), "!", 2);
			    }
			if (lobjRegla)
			{
			lobjRegla = true;
			}
			else 
			    {
			    lrefCaja3 = refMotor.obtenerPartidaString("SUMAGG");
			lobjRegla = (Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)lrefCaja3), Double.valueOf(0.0), "!", 2);
			    }
			if (lobjRegla)
			{
			lobjRegla = true;
			}
			else 
			    {
			    lrefCaja4 = refMotor.obtenerPartidaString("SUMAPG");
			lobjRegla = (Boolean)Operaciones.evaluarOperacion(Double.valueOf((String)lrefCaja4), Double.valueOf(0.0), "!", 2);
			    }
			// CBICGPP is set to true when any of the four sums passes, and to false otherwise. It
			// is written on every run.
			if (lobjRegla) {
			    lvalor_c = true;
			}
			else {
			    lvalor_c = false;
			}
			lobjRegla = true;
			if (lvalor_c != null)
			lobjRegla = (boolean)refMotor.establecerPartida(lpartida_c,(Object)lvalor_c);
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla10000", e);
			return false;
		}
	}

	
	public boolean regla10010()
	{
		try
		{
			String lpartida_c = "G4T1";
			Object lvalor_c = null;
			Integer lvalorSi = 2;
			Integer lvalorNo = 0;
			Object lrefCaja1;
			Object lrefCaja = refMotor.obtenerPartidaString("G4RE1");
			// Integer.valueOf rejects decimal text such as "1.5" and empty text. Either case
			// throws, so the rule fails instead of writing G4T1.
			lrefCaja1 = (Boolean)Operaciones.evaluarOperacion(Integer.valueOf((String)lrefCaja), Double.valueOf(0.0), "G", 2);
			
			if ((Boolean)lrefCaja1){
			    // G4T1 becomes 2 when G4RE1 passes the "G" test against 0, and 0 otherwise.
			    // lvalor_c is never null here, so the box is always written.
			    lvalor_c = lvalorSi;
			}
			else {
			    lvalor_c = lvalorNo;
			}
			boolean lobjRegla = true;
			if (lvalor_c != null)
			lobjRegla = (boolean)refMotor.establecerPartida(lpartida_c,(Object)lvalor_c);
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla10010", e);
			return false;
		}
	}

	
	public boolean regla10011()
	{
		try
		{
			String lpartida_c = "G4T2";
			Object lvalor_c = null;
			Integer lvalorSi = 3;
			Integer lvalorNo = 0;
			Object lrefCaja1;
			Object lrefCaja = refMotor.obtenerPartidaString("G4RE2");
			lrefCaja1 = (Boolean)Operaciones.evaluarOperacion(Integer.valueOf((String)lrefCaja), Double.valueOf(0.0), "G", 2);
			
			if ((Boolean)lrefCaja1){
			    // G4T2 becomes 3 or 0, following the same pattern as regla10010 with G4RE2.
			    lvalor_c = lvalorSi;
			}
			else {
			    lvalor_c = lvalorNo;
			}
			boolean lobjRegla = true;
			if (lvalor_c != null)
			lobjRegla = (boolean)refMotor.establecerPartida(lpartida_c,(Object)lvalor_c);
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla10011", e);
			return false;
		}
	}

	
	public boolean regla10020()
	{
		try
		{
			String lpartida_c = "G2D_C2";
			Object lvalor_c = null;
			Boolean lSi = false;
			
			Boolean lNo = true;
			Object lrefCaja = refMotor.obtenerPartidaString("G2D_C3");
			// Only the empty case also writes a value: G2D_C2 is set to 0.0. When G2D_C3 has
			// content, only setst runs and the value in G2D_C2 is kept.
			if (((String)lrefCaja).equals("")){
			refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{lpartida_c, lSi}) ;
			    lvalor_c = 0.0;
			}
			else {
			refProcesadorReglas.ejecutarFuncion ("setst", new Object[]{lpartida_c, lNo}) ;
			}
			boolean lobjRegla = true;
			if (lvalor_c != null)
			lobjRegla = (boolean)refMotor.establecerPartida(lpartida_c,(Object)lvalor_c);
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla10020", e);
			return false;
		}
	}

	
	public boolean regla11000()
	{
		try
		{
			String lparam1 = "CalculosRenta";
			String lparam2 = "calculaLiquidacion";
			boolean lobjRegla = true;
			lobjRegla = (1 != 0);
			if (!lobjRegla ) return true;
			// The calculation result must be a String. A non-String result throws on the cast, and
			// any String other than "true" fails the rule. This applies to every calculoRenta0
			// rule below.
			lobjRegla = Boolean.parseBoolean((String)refProcesadorReglas.ejecutarFuncion("calculoRenta0", new Object[]{lparam1, lparam2}));
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla11000", e);
			return false;
		}
	}

	
	public boolean regla11001()
	{
		try
		{
			String lparam1 = "CalculosK";
			String lparam2 = "calculaKExcDeportistas";
			boolean lobjRegla = true;
			lobjRegla = (1 != 0);
			if (!lobjRegla ) return true;
			lobjRegla = Boolean.parseBoolean((String)refProcesadorReglas.ejecutarFuncion("calculoRenta0", new Object[]{lparam1, lparam2}));
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla11001", e);
			return false;
		}
	}

	
	public boolean regla11002()
	{
		try
		{
			String lparam1 = "CalculosK";
			String lparam2 = "calculaKExcAporPrevSocialRG";
			boolean lobjRegla = true;
			lobjRegla = (1 != 0);
			if (!lobjRegla ) return true;
			lobjRegla = Boolean.parseBoolean((String)refProcesadorReglas.ejecutarFuncion("calculoRenta0", new Object[]{lparam1, lparam2}));
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla11002", e);
			return false;
		}
	}

	
	public boolean regla11003()
	{
		try
		{
			String lparam1 = "CalculosK";
			String lparam2 = "calculaKExcAporPrevSocialRegMin";
			boolean lobjRegla = true;
			lobjRegla = (1 != 0);
			if (!lobjRegla ) return true;
			lobjRegla = Boolean.parseBoolean((String)refProcesadorReglas.ejecutarFuncion("calculoRenta0", new Object[]{lparam1, lparam2}));
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla11003", e);
			return false;
		}
	}

	
	public boolean regla11004()
	{
		try
		{
			String lparam1 = "CalculosK";
			String lparam2 = "calculaKExcPatriProtDiscap";
			boolean lobjRegla = true;
			lobjRegla = (1 != 0);
			if (!lobjRegla ) return true;
			lobjRegla = Boolean.parseBoolean((String)refProcesadorReglas.ejecutarFuncion("calculoRenta0", new Object[]{lparam1, lparam2}));
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla11004", e);
			return false;
		}
	}

	
	public boolean regla11015()
	{
		try
		{
			String lparam1 = "ValidacionesI";
			String lparam2 = "estadosRegimenMinusvalidos";
			boolean lobjRegla = true;
			lobjRegla = (1 != 0);
			if (!lobjRegla ) return true;
			lobjRegla = Boolean.parseBoolean((String)refProcesadorReglas.ejecutarFuncion("calculoRenta0", new Object[]{lparam1, lparam2}));
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla11015", e);
			return false;
		}
	}

	
	public boolean regla11101()
	{
		try
		{
			Object lparam1 = refMotor.obtenerPartidaString("NIFALIIPCIMP0");
			// ajustaNIF runs before the emptiness check, so it also receives an empty NIF.
			String lparam2 = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{lparam1});
			String lmensaje = "WIN004";
			String lvalor_c = "E";
			String lRefExpediente = "";
			boolean lobjRegla = true;
			Object lrefCaja = refMotor.obtenerPartidaString("NIFALIIPCIMP0");
			lobjRegla = (!((String)lrefCaja).equals(""));
			if (lobjRegla)
			{
			// The error is raised when dameTipoNif on the adjusted NIF passes "L" against 1 or "G"
			// against 19. Failing those tests, the error is raised when esNIFBueno rejects the
			// unadjusted value. dameTipoNif is called again for the second test.
			lobjRegla = (Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{lparam2}), Double.valueOf(1.0), "L", 2);
			}
			else return true;
			if (lobjRegla)
			{
			lobjRegla = true;
			}
			else 
			    {
			lobjRegla = (Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{lparam2}), Double.valueOf(19.0), "G", 2);
			    }
			if (lobjRegla)
			{
			lobjRegla = true;
			}
			else 
			    {
			lobjRegla = !(Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[]{lparam1});
			    }
			if (lobjRegla)  
			{
			     lobjRegla = (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{lmensaje, lvalor_c, lRefExpediente}) == true;
			}
			else 
			    return true;
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla11101", e);
			return false;
		}
	}

	
	public boolean regla11102()
	{
		try
		{
			String lpartida_c = "NIFALIIPCIMP0";
			Object lvalor_c = null;
			Object lparametro = refMotor.obtenerPartidaString("NIFALIIPCIMP0");
			Object lrefCaja = refMotor.obtenerPartidaString("NIFALIIPCIMP0");
			boolean lobjRegla = true;
			lobjRegla = !((String)lrefCaja).equals("");
			if (!lobjRegla) {
			    return true;
			}
			else {
			    // The box is overwritten with the adjusted NIF. If ajustaNIF returns null, nothing
			    // is written and the rule still passes.
			    lvalor_c = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{lparametro});
			}
			lobjRegla = true;
			if (lvalor_c != null)
			lobjRegla = (boolean)refMotor.establecerPartida(lpartida_c,(Object)lvalor_c);
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla11102", e);
			return false;
		}
	}

	
	public boolean regla11103()
	{
		try
		{
			Object lparam1 = refMotor.obtenerPartidaString("NIFALIIPCIMP1");
			// This is the same check as regla11101, applied to NIFALIIPCIMP1.
			String lparam2 = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{lparam1});
			String lmensaje = "WIN004";
			String lvalor_c = "E";
			String lRefExpediente = "";
			boolean lobjRegla = true;
			Object lrefCaja = refMotor.obtenerPartidaString("NIFALIIPCIMP1");
			lobjRegla = (!((String)lrefCaja).equals(""));
			if (lobjRegla)
			{
			lobjRegla = (Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{lparam2}), Double.valueOf(1.0), "L", 2);
			}
			else return true;
			if (lobjRegla)
			{
			lobjRegla = true;
			}
			else 
			    {
			lobjRegla = (Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{lparam2}), Double.valueOf(19.0), "G", 2);
			    }
			if (lobjRegla)
			{
			lobjRegla = true;
			}
			else 
			    {
			lobjRegla = !(Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[]{lparam1});
			    }
			if (lobjRegla)  
			{
			     lobjRegla = (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{lmensaje, lvalor_c, lRefExpediente}) == true;
			}
			else 
			    return true;
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla11103", e);
			return false;
		}
	}

	
	public boolean regla11104()
	{
		try
		{
			String lpartida_c = "NIFALIIPCIMP1";
			Object lvalor_c = null;
			Object lparametro = refMotor.obtenerPartidaString("NIFALIIPCIMP1");
			Object lrefCaja = refMotor.obtenerPartidaString("NIFALIIPCIMP1");
			boolean lobjRegla = true;
			lobjRegla = !((String)lrefCaja).equals("");
			if (!lobjRegla) {
			    return true;
			}
			else {
			    // This is the same rewrite as regla11102, applied to NIFALIIPCIMP1.
			    lvalor_c = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{lparametro});
			}
			lobjRegla = true;
			if (lvalor_c != null)
			lobjRegla = (boolean)refMotor.establecerPartida(lpartida_c,(Object)lvalor_c);
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla11104", e);
			return false;
		}
	}

	
	public boolean regla11105()
	{
		try
		{
			Object lparam1 = refMotor.obtenerPartidaString("NIF_PDISPPROE0");
			// This is the same check as regla11101, applied to NIF_PDISPPROE0.
			String lparam2 = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{lparam1});
			String lmensaje = "WIN004";
			String lvalor_c = "E";
			String lRefExpediente = "";
			boolean lobjRegla = true;
			Object lrefCaja = refMotor.obtenerPartidaString("NIF_PDISPPROE0");
			lobjRegla = (!((String)lrefCaja).equals(""));
			if (lobjRegla)
			{
			lobjRegla = (Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{lparam2}), Double.valueOf(1.0), "L", 2);
			}
			else return true;
			if (lobjRegla)
			{
			lobjRegla = true;
			}
			else 
			    {
			lobjRegla = (Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{lparam2}), Double.valueOf(19.0), "G", 2);
			    }
			if (lobjRegla)
			{
			lobjRegla = true;
			}
			else 
			    {
			lobjRegla = !(Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[]{lparam1});
			    }
			if (lobjRegla)  
			{
			     lobjRegla = (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{lmensaje, lvalor_c, lRefExpediente}) == true;
			}
			else 
			    return true;
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla11105", e);
			return false;
		}
	}

	
	public boolean regla11106()
	{
		try
		{
			String lpartida_c = "NIF_PDISPPROE0";
			Object lvalor_c = null;
			Object lparametro = refMotor.obtenerPartidaString("NIF_PDISPPROE0");
			Object lrefCaja = refMotor.obtenerPartidaString("NIF_PDISPPROE0");
			boolean lobjRegla = true;
			lobjRegla = !((String)lrefCaja).equals("");
			if (!lobjRegla) {
			    return true;
			}
			else {
			    // This is the same rewrite as regla11102, applied to NIF_PDISPPROE0.
			    lvalor_c = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{lparametro});
			}
			lobjRegla = true;
			if (lvalor_c != null)
			lobjRegla = (boolean)refMotor.establecerPartida(lpartida_c,(Object)lvalor_c);
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla11106", e);
			return false;
		}
	}

	
	public boolean regla11107()
	{
		try
		{
			Object lparam1 = refMotor.obtenerPartidaString("NIF_PDISPPROE1");
			// This is the same check as regla11101, applied to NIF_PDISPPROE1.
			String lparam2 = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[]{lparam1});
			String lmensaje = "WIN004";
			String lvalor_c = "E";
			String lRefExpediente = "";
			boolean lobjRegla = true;
			Object lrefCaja = refMotor.obtenerPartidaString("NIF_PDISPPROE1");
			lobjRegla = (!((String)lrefCaja).equals(""));
			if (lobjRegla)
			{
			lobjRegla = (Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{lparam2}), Double.valueOf(1.0), "L", 2);
			}
			else return true;
			if (lobjRegla)
			{
			lobjRegla = true;
			}
			else 
			    {
			lobjRegla = (Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[]{lparam2}), Double.valueOf(19.0), "G", 2);
			    }
			if (lobjRegla)
			{
			lobjRegla = true;
			}
			else 
			    {
			lobjRegla = !(Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[]{lparam1});
			    }
			if (lobjRegla)  
			{
			     lobjRegla = (Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[]{lmensaje, lvalor_c, lRefExpediente}) == true;
			}
			else 
			    return true;
			return lobjRegla;
		}
		catch(Exception e)
		{
			mostrarError ("regla11107", e);
			return false;
		}
	}

}
