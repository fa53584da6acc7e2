package com.selbezo.irpf2010.motor;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATDialogoFechas;
import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.componentes.ReferenciaCatastral;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.irpf2010.df.JDlgDFInmuebles;
import com.selbezo.irpf2010.gui.JPanelDatPer1;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IValidador;

import java.lang.reflect.InvocationTargetException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
* Clase que contiene conjuntos de funciones de la aplicación
*
*/
public class FuncionesRenta implements IValidador 
{
	//resultado de la última confirmación pedida al usuario
	private static boolean todoOK=true;

	/**
	 *  Calcula la edad según ASC
	 * 
	 * 
	 */	
	public void calculaEdadAsc()
	{ 
		IMotor lMotorR = AEATGestorConMotor.dameMotorGeneral();
		String fechaAscendiente= lMotorR.obtenerPartidaString("ANOASDLG");
		try {
			// An empty birth date clears EDADA rather than keeping a stale age.
			if (!fechaAscendiente.equals("")){
				String fechaFallDec= lMotorR.obtenerPartidaString("DECFAL");
				Fecha fechaFall = FuncionesRenta.fechaaInt(fechaFallDec);
				if (fechaFall.valida()){
					int edad = FuncionesRenta.diferenciaEnAnios(fechaAscendiente,fechaFallDec);
					if(edad!=-1)
						lMotorR.partidaModificada("EDADA",edad);
				}
				else{ 
					// With no valid DECFAL, the ascendant's age is taken on 31122010. A result of
					// -1 leaves EDADA unchanged.
					int edad = FuncionesRenta.diferenciaEnAnios(fechaAscendiente,"31122010");
					if(edad!=-1)
						lMotorR.partidaModificada("EDADA",edad);
				}
			}
			else
				lMotorR.partidaModificada("EDADA","");
		} 
		catch (Exception e) { 
			// Errors are only logged, so the partidas stay as they were before the call.
			AEATLogger.getLogger().fatal("Error al ejecutar FuncionesRenta::CalculaEdadAsc",e);
		} 
	}  

	/**
	 *  Calcula la edad EDADH a partir de la fecha de nacimiento y de las fechas de fallecimiento
	 * 
	 * 
	 */	
	public void calculaEdadHSR()
	{ 
		IMotor lMotorR = AEATGestorConMotor.dameMotorGeneral();
		try {
			String fechaFallecimientoHSR= lMotorR.obtenerPartidaString("DECFAL");
			Fecha fechaFallHSR = FuncionesRenta.fechaaInt(fechaFallecimientoHSR);
			String fechaFallecimientoDlg= lMotorR.obtenerPartidaString("FALLDLG");
			Fecha fechaFallDlg = FuncionesRenta.fechaaInt(fechaFallecimientoDlg);
			if (fechaFallHSR.valida()){
				int edad;
				// When both death dates are valid, the age is taken at the earlier one.
				// comparaFechas returns 1 when DECFAL is after FALLDLG, so FALLDLG is used in that
				// case.
				if(fechaFallDlg.valida() && comparaFechas(fechaFallecimientoHSR,fechaFallecimientoDlg)==1)
					edad = FuncionesRenta.diferenciaEnAnios(lMotorR.obtenerPartidaString("FNACDLG"),fechaFallecimientoDlg);
				else
					edad = FuncionesRenta.diferenciaEnAnios(lMotorR.obtenerPartidaString("FNACDLG"),fechaFallecimientoHSR);
				// diferenciaEnAnios signals an error with -1; in that case EDADH keeps its
				// previous value.
				if(edad!=-1)
					lMotorR.partidaModificada("EDADH",edad);
			}	
			else if (fechaFallDlg.valida()){ 
				int edad = FuncionesRenta.diferenciaEnAnios(lMotorR.obtenerPartidaString("FNACDLG"),fechaFallecimientoDlg);
				if(edad!=-1)
					lMotorR.partidaModificada("EDADH",edad);
			}	
			else{ 
				// With no valid death date, the age is taken on 31122010.
				int edad = FuncionesRenta.diferenciaEnAnios(lMotorR.obtenerPartidaString("FNACDLG"),"31122010");
				if(edad!=-1)
					lMotorR.partidaModificada("EDADH",edad);
			}	
		} 
		catch (Exception e) { 
			AEATLogger.getLogger().fatal("Error al ejecutar FuncionesRenta::CalculaEdadHSR",e);
		} 
	}

	/**
	 *  Metodo que compara dos fechas.
	 * 
	 * @param String cadenaFecha1 Fecha
	 * @param String cadenaFecha2 Fecha
	 * return int resultado. -2 Error, 0 -> son iguales, 1 -> cadenaFecga1 mayor que cadenaFecha2,
	 *  					  -1 -> cadenaFecha1 menor que cadenaFecha2
	 */
	public static int comparaFechas(String cadenaFecha1, String cadenaFecha2)
	{
		Fecha fecha1, fecha2;
		int resultado = -2;
		
		// Each date must pass depuraFecha and then parse to a valid Fecha. Otherwise the result is
		// -2, which callers must tell apart from -1.
		if(depuraFecha(cadenaFecha1)==false)
			return resultado;
		if(depuraFecha(cadenaFecha2)==false)
			return resultado;
		
		fecha1 = fechaaInt(cadenaFecha1);
		if(!fecha1.valida())
			return resultado;
		fecha2 = fechaaInt(cadenaFecha2);
		if(!fecha2.valida())
			return resultado;
		
		// Compares year, then month, then day, so no day count is needed.
		if(fecha1.anno()<fecha2.anno())
			resultado = -1;
		else if(fecha1.anno()>fecha2.anno())
			resultado = 1;
		else
		{
			if(fecha1.mes()<fecha2.mes())
				resultado = -1;
			else if(fecha1.mes()>fecha2.mes())
				resultado = 1;
			else
			{
				if(fecha1.dia()<fecha2.dia())
					resultado = -1;
				else if(fecha1.dia()>fecha2.dia())
					resultado = 1;
				else 
					resultado = 0;
			}
		}
		
		return resultado;
	}


	/**
	* Compara dos fechas dadas y comprueba si una fecha está comprendida entre ambas
	*
	* @param fecha esa es la que se comprueba
	* @param fecha1, fecha2 son las dos extremas
	*
	*/
	public static int entreFechas(String fecha,String fecha1,String fecha2)
	{
		int resultado=-2;
		int resultado1=-2;
		
		// resultado compares fecha1 with fecha, and resultado1 compares fecha2 with fecha1. Any -2
		// wins over the other codes. After that, a 0 (equal dates) is checked before a -1.
		resultado = comparaFechas(fecha1,fecha);
		resultado1 = comparaFechas(fecha2,fecha1);
		if(resultado==-2 || resultado1==-2)
			return -2;

		if(resultado==0 || resultado1 ==0)
			return 0;	

		if(resultado==-1 || resultado1 ==-1)
			return -1;

		if(resultado==1 && resultado1==1)
			return 1;
			
		return -2;
	}
  
  	/**
  	 * Obtener el numero de días de diferencia entre dos fechas
	 *
  	 * @param String cadenaFecha1, String cadenaFecha2  
  	 * Las cadenas de fecha tienen el formato ddmmyyyy
  	 *
	 */
	public static long totalDias(String cadenaFecha1, String cadenaFecha2)
	{
		// Month lengths for a common year; index 1 (February) is set to 28 or 29 for each year the
		// count passes through, so the array is rebuilt on every call.
		int[] bisiestos = {31,28,31,30,31,30,31,31,30,31,30,31};
		long resultado=0;

		if(depuraFecha(cadenaFecha1)== true);
		else
			return -1;

		if(depuraFecha(cadenaFecha2)== true);
		else
			return -1;
			
		Fecha fecha1 = fechaaInt(cadenaFecha1);
		if(!fecha1.valida())
			return -1;

		Fecha fecha2 = fechaaInt(cadenaFecha2);
		if(!fecha2.valida())
			return -1;
		
		// Only forward ranges are counted: -1 when the first date is later or either date is
		// unusable, 0 when both are the same day.
		int primeraFecha = comparaFechas(cadenaFecha1,cadenaFecha2);
		if(primeraFecha==-2 || primeraFecha==1)
			return -1;
		if(primeraFecha==0)
			return 0;

		if(fecha1.anno()<fecha2.anno())
		{
				if( (fecha1.anno()% 4) == 0 && ((fecha1.anno() % 100) != 0 || fecha1.anno()  %  400 == 0))
					bisiestos[1] = 29;
				else
					bisiestos[1] = 28;
				// Days left in the start month plus the whole months after it. For example,
				// 31122009 to 01012010 gives 31-31 = 0, no further months, no full years between,
				// then 1 for the end day, so the result is 1.
				resultado += bisiestos[fecha1.mes()-1]-fecha1.dia();
				for(int i=fecha1.mes();i<12;i++)
				{
					resultado+=bisiestos[i];
				}
	
				for(int i=fecha1.anno()+1;i<fecha2.anno();i++)
				{
					if((i%4)==0 && ((i%100)!=0 || i%400==0))
						resultado+=366;
					else
						resultado+=365;
				}
	
				if( (fecha2.anno()% 4) == 0 && ((fecha2.anno() % 100) != 0 || fecha2.anno()  %  400 == 0))
					bisiestos[1] = 29;
				else
					bisiestos[1] = 28;
				for(int i=1;i<fecha2.mes();i++)
				{
					resultado+=bisiestos[i-1];
				}
				resultado += fecha2.dia();
		}
		else
		{
			if( (fecha1.anno() % 4) == 0 && ((fecha1.anno() % 100) != 0 || fecha1.anno()  %  400 == 0))
				bisiestos[1] = 29;
			else
				bisiestos[1] = 28;

			// Within one year. For example, 30012010 to 02032010 gives 31-30 = 1, then February's
			// 28 from the loop, then 2 for the end day, so the result is 31.
			if(fecha1.mes()<fecha2.mes())
			{
				resultado += bisiestos[fecha1.mes()-1]-fecha1.dia();
				for(int i=fecha1.mes();i<fecha2.mes()-1;i++)
				{
					resultado+=bisiestos[i];
				}
				resultado += fecha2.dia();
			}
			else
			{
				// Same month, so the difference is just the day numbers.
				resultado = fecha2.dia()-fecha1.dia();
			}
		}
  		return resultado;
	}

	/**
	 * FUNCION restaFechas(cte1,cte2)
	 */
	public static int restaFechas(String cadenaFecha1, String cadenaFecha2)
	{
		int resultado=0;

		Fecha primeraFecha = fechaaInt(cadenaFecha1);
		if(!primeraFecha.valida())
			return -1;
		Fecha segundaFecha = fechaaInt(cadenaFecha2);
		if(!segundaFecha.valida())
			return -1;

		// Only the years are compared: 0 for the same year, -1 for a first year that is later or
		// for an invalid date, and 1 otherwise. A -1 therefore has two possible meanings.
		if (primeraFecha.anno() == segundaFecha.anno())
			return 0;

		if (primeraFecha.anno() > segundaFecha.anno())
			return -1;

		resultado = 1;
		return resultado;
	}

	/**
	 * FUNCION numAnos(cte1,cte2)
	 */
	public static int numAnos(String cadenaFecha1,String cadenaFecha2)
	{
		int edad;
		boolean bisiesto1,bisiesto2;
		
		Fecha primeraFecha = fechaaInt(cadenaFecha1);
		if(!primeraFecha.valida())
			return -1;
		Fecha segundaFecha = fechaaInt(cadenaFecha2);
		if(!segundaFecha.valida())
			return -1;

		if (primeraFecha.anno() == segundaFecha.anno())
			return 0;

		if (primeraFecha.anno() > segundaFecha.anno())
			return -1;

		// Full years between the dates. Same-year dates give 0, not a negative value.
		edad = segundaFecha.anno() - primeraFecha.anno();
		if (segundaFecha.mes() < primeraFecha.mes())
			edad = segundaFecha.anno() - primeraFecha.anno()-1;
		if (segundaFecha.mes() == primeraFecha.mes())
		{
			bisiesto1 = esBisiesto(primeraFecha.anno());	
			bisiesto2 = esBisiesto(segundaFecha.anno());	
			
			// Handles 28/29 February when exactly one of the two years is a leap year. With a leap
			// end year, 28 Feb to 29 Feb counts as a full year. If only the start year is a leap
			// year, edad keeps the plain year difference.
			if (primeraFecha.dia() > 27 && segundaFecha.dia() > 27 && segundaFecha.mes() == 2
					&& ( (bisiesto1 && !bisiesto2) || (!bisiesto1 && bisiesto2) ))
			{
				if (bisiesto2)
				{
					if  (segundaFecha.dia() == 29 && primeraFecha.dia() == 28)
						edad = segundaFecha.anno() - primeraFecha.anno();
					else 
						edad = segundaFecha.anno() - primeraFecha.anno()-1;
				}			
			}
			else if (segundaFecha.dia() > primeraFecha.dia() || segundaFecha.dia() == primeraFecha.dia()) 		
				edad = segundaFecha.anno() - primeraFecha.anno();
			else
				edad = segundaFecha.anno() - primeraFecha.anno()-1;
		}
		// Returns the year difference less one when the end month is earlier than the start month,
		// or when the end day is earlier within the same month.
		return edad;
		
	}
	
	/**
	 * FUNCION No Exacto(cte1,cte2)
	 */
	public static boolean noEsExacto(String cadenaFecha1,String cadenaFecha2)
	{
		boolean bisiesto1,bisiesto2;
		boolean condicion1=true,condicion2=true;

		
		Fecha primeraFecha = fechaaInt(cadenaFecha1);
		if(!primeraFecha.valida())
			return false;
		Fecha segundaFecha = fechaaInt(cadenaFecha2);
		if(!segundaFecha.valida())
			return false;

		if (primeraFecha.anno() == segundaFecha.anno())
			return false;

		if (primeraFecha.anno() > segundaFecha.anno())
			return false;

	
		// condicion1 is true unless the months match. condicion2 then decides, for matching
		// months, whether the days differ, with the same 28/29 February handling as numAnos.
		if (segundaFecha.mes() > primeraFecha.mes())
			condicion1 = true;
		if (segundaFecha.mes() != primeraFecha.mes())
			condicion1 = true;
		if (segundaFecha.mes() == primeraFecha.mes())
		{
			condicion1 = false;

			bisiesto1 = esBisiesto(primeraFecha.anno());	
			bisiesto2 = esBisiesto(segundaFecha.anno());	
			
			if (primeraFecha.dia() > 27 && segundaFecha.dia() > 27 && segundaFecha.mes() == 2
					&& ( (bisiesto1 && !bisiesto2) || (!bisiesto1 && bisiesto2) ))
			{
				if (bisiesto2)
				{
					if  (segundaFecha.dia() == 29 && primeraFecha.dia() == 28)
						condicion2 = false;
					else 
						condicion2 = true;
				}			

				if (bisiesto1)
				{
					if  ((segundaFecha.dia() == 28 && primeraFecha.dia() == 29) || (segundaFecha.dia() == 28 && primeraFecha.dia() == 28))
						condicion2 = false;
					else 
						condicion2 = true;
				}			
			}
			else if (segundaFecha.dia() == primeraFecha.dia()) 		
				condicion2 = false;
			else
				condicion2 = true;
		}
		if (condicion1 || condicion2)
			return true;
		else
			return false;
		
		
	}


	/**
	 * FUNCION restaFechas(cte1,cte2)
	 */
	public static int restaFechas(String cadenaFecha1,String cadenaFecha2,int dato, boolean aplicar)
	{
		int resultado = 0,edad = 0;
		boolean bisiesto1,bisiesto2;
		boolean condicion2=true,condicion1=true;
		
		Fecha primeraFecha = fechaaInt(cadenaFecha1);
		if(!primeraFecha.valida())
			return -1;
		Fecha segundaFecha = fechaaInt(cadenaFecha2);
		if(!segundaFecha.valida())
			return -1;

		// Dates in the same year return 0, and a later first date or an invalid date returns -1.
		if (primeraFecha.anno() == segundaFecha.anno())
			return edad;

		if (primeraFecha.anno() > segundaFecha.anno())
			return -1;

		edad = segundaFecha.anno() - primeraFecha.anno();
		if (segundaFecha.mes() > primeraFecha.mes())
			condicion1 = true;
		if (segundaFecha.mes() < primeraFecha.mes())
		{
			condicion1 = true;
			edad = segundaFecha.anno() - primeraFecha.anno()-1;
		}
		if (segundaFecha.mes() == primeraFecha.mes())
		{
			condicion1 = false;			
			bisiesto1 = esBisiesto(primeraFecha.anno());	
			bisiesto2 = esBisiesto(segundaFecha.anno());	
			
			if (primeraFecha.dia() > 27 && segundaFecha.dia() > 27 && segundaFecha.mes() == 2
					&& ( (bisiesto1 && !bisiesto2) || (!bisiesto1 && bisiesto2) ))
			{
				if (bisiesto2)
				{
					if  (segundaFecha.dia() == 29 && primeraFecha.dia() == 28)
						condicion2 = false;
					else
					{	
						condicion2 = true;
						edad = segundaFecha.anno() - primeraFecha.anno()-1;
					}	
				}			

				if (bisiesto1)
				{
					if  ((segundaFecha.dia() == 28 && primeraFecha.dia() == 29) || (segundaFecha.dia() == 28 && primeraFecha.dia() == 28))
						condicion2 = false;
					else 
						condicion2 = true;
				}			
			}
			else if (segundaFecha.dia() > primeraFecha.dia()) 		
			{
				condicion2 = true;
				
			}
			else if (segundaFecha.dia() == primeraFecha.dia())
			{
				condicion2 = false;
			}
			else
			{
				condicion2 = true;
				edad = segundaFecha.anno() - primeraFecha.anno()-1;
			}
		}
		if (condicion1 || condicion2)
			resultado = 1;
		else
			resultado = 0;
	
		// Con fechas válidas y años distintos, siempre devuelve 1
		return 1;
		 
	}
  	
	/**
	 *  Metodo que recorre los valores que ha dejado el dialogo de fechas y retorna
	 *  true si la fecha no es valida
	 *  @param matriz dia, nombre del mes y año
	 */
	private boolean valDiaMesAnno(Object [] matriz)
	{
		// matriz holds the day, the month name and the year as left by the date dialog. The month
		// name goes through getNumMes, so an unrecognised name yields an empty month, the parse
		// fails and the result is true.
		String dia = "";
		String mes = "";
		String annio = "";
		String fecha = "";
		
		if (dia.length()==1)
			dia="0";
		fecha+=dia+matriz[0].toString()+"/";
		dia=matriz[0].toString();
		mes=matriz[1].toString();
		fecha+=getNumMes(matriz[1].toString())+"/";
		fecha+=matriz[2].toString();
		annio=matriz[2].toString();
		
		// When all three fields are empty the dialog has no date, which counts as valid (false).
		if (dia.equals("") && mes.equals("") && annio.equals(""))
			return false;

		try{
			SimpleDateFormat simpleDateFormat=new SimpleDateFormat("dd/MM/yyyy");
			//Si es falso, la fecha que se convierta se evaluará de forma estricta.
			//Asi, al convertir 30/2/2004 por ejemplo, lanzará la excepción.
			simpleDateFormat.setLenient(false);
			//Si la conversión lanza una excepcion, la fecha no es valida.
			simpleDateFormat.parse(fecha);
			return false;
		 }catch(ParseException e){
			return true;
		 }catch(IllegalArgumentException e){
			return true;
		 }
		
	}
	
	
	/**
	*  Devuelve el número de mes con dos dígitos que corresponde al nombre del mes en mayúsculas,
	*  o una cadena vacía si no se reconoce.
	*/
	public static String getNumMes(String Mes)
	{
		String num="";
		
		// Matching is exact and case-sensitive on uppercase names in Spanish, Catalan and
		// Galician. Any other text returns "".
		if (Mes.equals("ENERO") || Mes.equals("GENER") || Mes.equals("XANEIRO") || Mes.equals("GENER"))
			num = "01";						
		else if (Mes.equals("FEBRERO") || Mes.equals("FEBRER") || Mes.equals("FEBREIRO") || Mes.equals("FEBRER"))
			num = "02";						
		else if (Mes.equals("MARZO") || Mes.equals("MAR\u00c7") || Mes.equals("MARZO") || Mes.equals("MAR\u00c7"))
			num = "03";						
		else if (Mes.equals("ABRIL") || Mes.equals("ABRIL") || Mes.equals("ABRIL") || Mes.equals("ABRIL"))
			num = "04";						
		else if (Mes.equals("MAYO") || Mes.equals("MAIG") || Mes.equals("MAIO") || Mes.equals("MAIG"))
			num = "05";						
		else if (Mes.equals("JUNIO") || Mes.equals("JUNY") || Mes.equals("XU\u00d1O") || Mes.equals("JUNY"))
			num = "06";						
		else if (Mes.equals("JULIO") || Mes.equals("JULIOL")|| Mes.equals("XULLO") || Mes.equals("JULIOL"))
			num = "07";						
		else if (Mes.equals("AGOSTO") || Mes.equals("AGOST")|| Mes.equals("AGOSTO") || Mes.equals("AGOST"))
			num = "08";						
		else if (Mes.equals("SEPTIEMBRE") || Mes.equals("SETEMBRE")|| Mes.equals("SETEMBRO") || Mes.equals("SETEMBRE"))
			num = "09";						
		else if (Mes.equals("OCTUBRE") || Mes.equals("OCTUBRE")|| Mes.equals("OUTUBRO") || Mes.equals("OCTUBRE"))
			num = "10";						
		else if (Mes.equals("NOVIEMBRE") || Mes.equals("NOVEMBRE")|| Mes.equals("NOVEMBRO") || Mes.equals("NOVEMBRE"))
			num = "11";						
		else if (Mes.equals("DICIEMBRE") || Mes.equals("DESEMBRE")|| Mes.equals("DECEMBRO") || Mes.equals("DESEMBRE"))
			num = "12";						
		
		
		return num;	
	}


	/*
	*   Pregunta al usuario si desea continuar o no. 
	*   @param numero numero del mensaje a mostrar
	*   @param partidaOrigen partida que ha provocado el error
	*/
	public static boolean confirmar(
	String numero,
	String partidaOrigen
	)
	{
		// Dialog type 11 is the default for confirmations.
		return confirmar(numero,partidaOrigen,11);
	} 
 

	/**
	 *   Pregunta al usuario si desea continuar o no. 
	 *   @param numero numero del mensaje a mostrar
	 *   @param partidaOrigen partida que ha provocado el error
	 *   @param tipoDialogo tipo de dialogo a mostrar
	 */
	public static boolean confirmar(final String numero,final String partidaOrigen, final int tipoDialogo)
	{
		int res;
		todoOK = true;
		if ( SwingUtilities.isEventDispatchThread() )
		{
			res = Validaciones.dialogo(numero,tipoDialogo);
			// Answers 4 and 1 stop the operation. Focus is queued with invokeLater so it runs
			// after the current event finishes.
			if (res == 4 || res == 1 ){
				todoOK = false; 
			
				SwingUtilities.invokeLater ( new Runnable ()
				{
					public void run ()
					{ 	
						ponFocoEncomponente(partidaOrigen);
					}
				} );
								
			}
			
		}
		else
		{
			try
			{
				SwingUtilities.invokeAndWait ( new Runnable ()
				{
					public void run ()
					{ 	
						int res = Validaciones.dialogo(numero,tipoDialogo);
						if (res == 4 || res == 1 )
						{
							todoOK = false;    
							ponFocoEncomponente(partidaOrigen);
						}

					}
				} );
			}
			catch(InterruptedException e)
			{
				AEATLogger.getLogger().fatal(e);
			}
			catch(InvocationTargetException e)
			{
				AEATLogger.getLogger().fatal(e);
			}
		}

		return todoOK;
	}


	/**	Pregunta al usuario y, si responde con la opción 2, vacía la partida origen
	 *   y refresca los contenedores. 
	 *   @param numero del mensaje a mostrar
	 *   @param partidaOrigen partida que ha provocado el error
	 */
	public static boolean confirmarRCAT(final String numero,final String partidaOrigen)
	{
		int res;
		todoOK = true;
		if ( SwingUtilities.isEventDispatchThread() )
		{
			res = Validaciones.dialogo(numero,11);
			if (res == 2){
			
				SwingUtilities.invokeLater ( new Runnable ()
				{
					public void run ()
					{ 	
						AEATGestorConMotor.dameMotorGeneral().establecerPartida(partidaOrigen, "");
						Irpf2010.refrescarContenedores();
					}
				} );
								
			}
			
		}
		else
		{
			try
			{
				SwingUtilities.invokeAndWait ( new Runnable ()
				{
					public void run ()
					{ 	
						int res = Validaciones.dialogo(numero,11);
						if (res == 2)
						{
							AEATGestorConMotor.dameMotorGeneral().establecerPartida(partidaOrigen, "");
							Irpf2010.refrescarContenedores();
						}

					}
				} );
			}
			catch(InterruptedException e)
			{
				AEATLogger.getLogger().fatal(e);
			}
			catch(InvocationTargetException e)
			{
				AEATLogger.getLogger().fatal(e);
			}
		}

		return todoOK;
	}


 

	/*
	*   Pone el foco en el componente de la partida pasada dentro del panel activo. 
	*   @param partida partida que ha provocado el error
	*/
	public static boolean ponFocoEncomponente(final String partida)
	{

		if ( SwingUtilities.isEventDispatchThread() )
		{
			// The active panel is whatever the main scroll pane's viewport shows, cast to JPanel.
			JPanel lJPanelActivo = (JPanel)Aplicacion.getmScroll().getViewport().getView();
		 	JComponent o = buscarComponentePorName(lJPanelActivo, partida);
			
			if( o != null )
			{
				o.requestFocus();
				// The class name follows the "@" in the panel's name. JPanelDatPer1 is reloaded
				// after focusing one of its fields.
				if(lJPanelActivo.getName().substring(lJPanelActivo.getName().indexOf("@")+1).equals("JPanelDatPer1"))
					((JPanelDatPer1)lJPanelActivo).cargar();
			}
		}
		else
		{
			// Swing components may only be touched on the EDT, so calls from other threads are
			// queued and the method returns before focus moves. It always returns true.
			SwingUtilities.invokeLater(new Runnable() {
    			public void run() {

					JPanel lJPanelActivo = (JPanel)Aplicacion.getmScroll().getViewport().getView();
 					JComponent o = buscarComponentePorName(lJPanelActivo, partida);
					
					if( o != null )
					{
						o.requestFocus();
						if(lJPanelActivo.getName().substring(lJPanelActivo.getName().indexOf("@")+1).equals("JPanelDatPer1"))
							((JPanelDatPer1)lJPanelActivo).cargar();
					}
    			}
			});
		}
		return true;
	}


	/**
	 * Depth-first search for the first focusable component whose name equals pNombre. Nested
	 * JPanels are searched, but an AEATDialogoFechas is treated as a leaf and matched by its own
	 * name. Returns null when nothing matches.
	 */
	private static JComponent buscarComponentePorName(JPanel pJPanel, String pNombre)
  	{
		JComponent o = null;
		
		for (int i = 0; i < pJPanel.getComponentCount(); i++)
	  	{
			if(	pJPanel.getComponent(i) instanceof JPanel && 
					!(pJPanel.getComponent(i) instanceof AEATDialogoFechas) )
		  	{
				o = buscarComponentePorName((JPanel)pJPanel.getComponent(i), pNombre);
				if (o != null)
					break;
		  	}
			else
			{
				// Unnamed components are skipped to avoid calling equals on null.
				if (pJPanel.getComponent(i).getName()!=null)
				{
					if (  (pJPanel.getComponent(i).getName()).equals(pNombre) &&  pJPanel.getComponent(i).isFocusable())
					{	
						o = (JComponent)pJPanel.getComponent(i);
						break;
					}
				}
			}
	  	}
		return o;
  	}    



  	/**
  	*   Borra los atributos de rentas mediante CalculosF1
  	*/
	public static void borraAtRentas()
	{
		CalculosF1.borraAtRentas();
	}



 
  	/**
  	*	Funcion que muestra un mensaje de tipo properties según su código
  	*/
  	private void mensaje(Object[] param)
	{
		try
		{
			String numero = param[0].toString();
			JMensajesProperties jmp = new JMensajesProperties(numero);
			jmp.muestraMensaje();
		}
		catch(Exception e){
			// A missing or bad message code is only logged; no message is shown.
			AEATLogger.getLogger().fatal(e.toString());
		}
	}

  	/**
  	 * Comprueba si la referencia catastral es correcta
  	 */
  	public static boolean esCorrRefCat(String refCat){
  		return ReferenciaCatastral.esCorrectaReferenciaCatastral(refCat);
  	}

	/**
	 * @return int, dias obtenidos del dialogo de inmuebles
	 */
	public static int getDFDias(){
		return JDlgDFInmuebles.getDFDias();
	}


}
