package com.selbezo.irpf2010.motor;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.Excepcion;
import com.selbezo.irpf2010.AEAT100j;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

import org.w3c.dom.Document;

/**
* Clase de las rutinas de negocio del epígrafe de datos personales.
* Se encarga de: 
* <br>Trasladados del epígrafe a detalle.<br>
* <br>Crear los nodos para declarante, cónyuge, descendientes y/o conjunta según se cumplan los requisitos. Esto es en la aceptación del epígrafe.   
*/
public final class DatosPersonales {
	
	private static final int CTECUATRO 			= 4;
	private static final	int CTEDOCE 		= 12;

	/**
	 * Creación del objeto
	 */
	private DatosPersonales()
	{
		// no se hace nada.
	}
	
	/**
	 * Función utilizada para asegurarnos de que 
	 * 			antes de hacer el traslado a detalle está adecuadamente informado. 
	 * 
 	 * @return String
	 */
	public static String aceptacionT()
	{
    	return aceptacion();           
	}

	/**
	 * Función que realiza el traslado a detalle del epígrafe de Datos Personales
	 * 
	 * @return true si el traslado ha ido bien.
	 */
	public static boolean trasladarADeclaracion(){

		// The method always returns true. Failures inside the transfers are not reported back
		// through this value.
		boolean bValor = true;

		Declarantes decla = null;
		try
		{
			// The current return is saved so that it can be restored after the transfers. Each
			// transfer moves to a different return.
			decla = FuncionesRenta.cualDeclaracion();
		}
		catch(Exception e)
		{
			AEATLogger.getLogger().error("Error en FuncionesRenta.cualDeclaracion()[" + e.getMessage() + "]");
		}
		
		FuncionesRenta.irDeclaracion(decla);

		//Trasladamos cada uno de los datos del epígrafe.
		
		//rutina de de traspaso del declarante
		DatosPersonales.trasladarDescendientesDelDeclarante();
		
		// The spouse and joint transfers run only when the matching return exists. The ascendant
		// transfer runs in every case and checks those flags itself.
		if (Irpf2010.isBConyuge())
		{
			//rutinar de traspaso del conyuge
			DatosPersonales.trasladarDescendientesDelConyuge();
		}
		
		if (Irpf2010.isBConjunta())// CONJUNTA
		{
			//rutina de traspaso de la conjunta
			DatosPersonales.trasladarDescendientesAConjunta();
		}
		
		DatosPersonales.trasladarAscendientes();
		
		//se vuelve a la declaración inicial.
		FuncionesRenta.irDeclaracion(decla);
		
		return bValor;
	}
	
	/**
	 * Rutina auxiliar de traspaso a detalle para el declarante 
	 * 
	 * @return boolean	con el estado correcto del traspaso a detalle.
	 */
	private static boolean trasladarDescendientesDelDeclarante()
	{	
		String ruta 						= "DESCENDIENTES/HIJO";
		String zAux 						= "";
		int indiceDeclarante 				= 1;
		int ordenDeclarante 				= 1;
		int indiceCollection 				= 1;
		IMotor miMotor 						= FuncionesRenta.irDeclaracion(Declarantes.Declarante);
		
		//comprobar para el Hijo1 y datos a pintar del hijo
		if (Irpf2010.isBHijo1())
		{
			String vinculo			= miMotor.obtenerPartidaString("VINCU_H1");
			String dev 				= miMotor.obtenerPartidaString("DEVOL_H1");
			String submin 			= miMotor.obtenerPartidaString("R8000_H1");
			
			// A child that is its own filer (HIJO1) is moved into the declarant's list only when
			// the link is A, B or D and both DEVOL_H1 and R8000_H1 are "false". Any other value,
			// including an empty one, leaves the child out.
			if (("A".equalsIgnoreCase(vinculo) || 
				 "B".equalsIgnoreCase(vinculo) || 
				 "D".equalsIgnoreCase(vinculo) 
				) &&
				"false".equalsIgnoreCase(dev) &&
				"false".equalsIgnoreCase(submin) 
			   )
			{

				miMotor.establecerPartida("ZDNIU" + indiceDeclarante, 		miMotor.obtenerPartidaString("NIFH_H1"));		
				miMotor.establecerPartida("ZAPENU" + indiceDeclarante,		dameNombreHijo("APE1DLGNOMH_H1", "APE2DLGNOMH_H1", "NOMDLGNOMH_H1"));
				miMotor.establecerPartida("ZANOU" + indiceDeclarante, 		miMotor.obtenerPartidaString("FNAC_H1"));
				miMotor.establecerPartida("ZACOG" + indiceDeclarante, 	miMotor.obtenerPartidaString("FADOP_H1"));
				miMotor.establecerPartida("PCTMINU" + indiceDeclarante, 		miMotor.obtenerPartidaString("MINUS_H1"));
				miMotor.establecerPartida("OTRSU" + indiceDeclarante, miMotor.obtenerPartidaString("OTRS_H1"));
				
				// vinculacionD writes VINCU for the current slot and returns the next free slot.
				// The index only advances for children that were copied.
				indiceDeclarante = vinculacionD(miMotor, vinculo, indiceDeclarante);
				
			}
			
		}
		
		//VALORES DEL hijo 2
		//comprobar para el Hijo2 y datos a pintar del hijo
		if (Irpf2010.isBHijo2())
		{
			String vinculo			= miMotor.obtenerPartidaString("VINCU_H2");
			String dev 				= miMotor.obtenerPartidaString("DEVOL_H2");
			String submin 			= miMotor.obtenerPartidaString("R8000_H2");
			
			if (("A".equalsIgnoreCase(vinculo) || 
				 "B".equalsIgnoreCase(vinculo) || 
				 "D".equalsIgnoreCase(vinculo) 
				) &&
				"false".equalsIgnoreCase(dev) &&
				"false".equalsIgnoreCase(submin) 
			   )
			{

				miMotor.establecerPartida("ZDNIU" + indiceDeclarante, 		miMotor.obtenerPartidaString("NIFH_H2"));		
				miMotor.establecerPartida("ZAPENU" + indiceDeclarante,		dameNombreHijo("APE1DLGNOMH_H2", "APE2DLGNOMH_H2", "NOMDLGNOMH_H2"));
				miMotor.establecerPartida("ZANOU" + indiceDeclarante, 		miMotor.obtenerPartidaString("FNAC_H2"));
				miMotor.establecerPartida("ZACOG" + indiceDeclarante, 	miMotor.obtenerPartidaString("FADOP_H2"));
				miMotor.establecerPartida("PCTMINU" + indiceDeclarante, 		miMotor.obtenerPartidaString("MINUS_H2"));
				miMotor.establecerPartida("OTRSU" + indiceDeclarante, miMotor.obtenerPartidaString("OTRS_H2"));
				
				indiceDeclarante = vinculacionD(miMotor, vinculo, indiceDeclarante);
			}
		}
		
		// The rows of DESCENDIENTES/HIJO go into the numbered slots that follow the slots already
		// used by HIJO1 and HIJO2. A child that is also its own filer therefore keeps the lower
		// slot number.
		for (indiceCollection = 1; indiceCollection <= miMotor.recordCount(ruta); indiceCollection ++)
		{
			miMotor.move(ruta, indiceCollection);

			//valores a traspasar de un hijo
			String vinculo			= miMotor.obtenerPartidaString("VINCU");
			
			if ("A".equalsIgnoreCase(vinculo) || 
				"B".equalsIgnoreCase(vinculo) || 
				"D".equalsIgnoreCase(vinculo) 
			   )
			{
				//todo verificar que el código es correcto.
				miMotor.establecerPartida("ZDNIU" + indiceDeclarante, 		miMotor.obtenerPartidaString("NIFH"));		
				miMotor.establecerPartida("ZAPENU" + indiceDeclarante,		dameNombreHijo("APE1DLG", "APE2DLG", "NOMDLG"));
				miMotor.establecerPartida("ZANOU" + indiceDeclarante, 		miMotor.obtenerPartidaString("FNAC"));
				miMotor.establecerPartida("ZACOG" + indiceDeclarante, 	miMotor.obtenerPartidaString("FADOP"));
				miMotor.establecerPartida("PCTMINU" + indiceDeclarante, 		miMotor.obtenerPartidaString("MINUS"));
				miMotor.establecerPartida("OTRSU" + indiceDeclarante, miMotor.obtenerPartidaString("OTRS"));
				
				//pasar valores del orden.
				if (miMotor.obtenerPartidaString("FALLDLG").equalsIgnoreCase("") || ordenDeclarante > 2)
				{
					//no puede traspasarse
				}
				else
				{
					miMotor.establecerPartida("ORD" + ordenDeclarante,	"" + indiceDeclarante);
					miMotor.establecerPartida("FECHORD" + ordenDeclarante, miMotor.obtenerPartidaString("FALLDLG"));
					ordenDeclarante ++;
				}

				indiceDeclarante = vinculacionD(miMotor, vinculo, indiceDeclarante);
				
			}
			
		}
		
		// Clears every slot after the last one used, up to 12, plus the ORD/FECHORD pairs that
		// were not used. This removes descendants left over from an earlier transfer.
		blanquearRestoDescendientes(indiceDeclarante, ordenDeclarante);
		
		return true;
	}
	
	/**
	 * Rutina auxiliar de traspaso a detalle para el cónyuge 
	 * 
	 * @return boolean	con el estado correcto del traspaso a detalle.
	 */
	private static boolean trasladarDescendientesDelConyuge()
	{	
		String ruta = "DESCENDIENTES/HIJO";
		String zAux = "";
		int indiceConyuge 				= 1;
		int ordenConyuge 				= 1;
		int indiceCollection 			= 1;
		IMotor miMotor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
		
		//comprobar para el hijo1
		if (Irpf2010.isBHijo1())
		{
			String vinculo			= miMotor.obtenerPartidaString("VINCU_H1");
			String dev 				= miMotor.obtenerPartidaString("DEVOL_H1");
			String submin 			= miMotor.obtenerPartidaString("R8000_H1");
			
			// The spouse accepts the links A, C and E, whereas the declarant accepts A, B and D. A
			// child with link A therefore appears in both lists.
			if (("A".equalsIgnoreCase(vinculo) || 
				 "C".equalsIgnoreCase(vinculo) || 
				 "E".equalsIgnoreCase(vinculo) 
				) &&
				"false".equalsIgnoreCase(dev) &&
				"false".equalsIgnoreCase(submin) 
			   )
			{

				miMotor.establecerPartida("ZDNIU" + indiceConyuge, 		miMotor.obtenerPartidaString("NIFH_H1"));		
				miMotor.establecerPartida("ZAPENU" + indiceConyuge,		dameNombreHijo("APE1DLGNOMH_H1", "APE2DLGNOMH_H1", "NOMDLGNOMH_H1"));
				miMotor.establecerPartida("ZANOU" + indiceConyuge, 		miMotor.obtenerPartidaString("FNAC_H1"));
				miMotor.establecerPartida("ZACOG" + indiceConyuge, 	miMotor.obtenerPartidaString("FADOP_H1"));
				miMotor.establecerPartida("PCTMINU" + indiceConyuge, 		miMotor.obtenerPartidaString("MINUS_H1"));
				miMotor.establecerPartida("OTRSU" + indiceConyuge, miMotor.obtenerPartidaString("OTRS_H1"));
				
				indiceConyuge = vinculacionC(miMotor, indiceConyuge, vinculo);
				
			}
			
		}
		
		//comprobar para el hijo2
		if (Irpf2010.isBHijo2())
		{
			String vinculo			= miMotor.obtenerPartidaString("VINCU_H2");
			String dev 				= miMotor.obtenerPartidaString("DEVOL_H2");
			String submin 			= miMotor.obtenerPartidaString("R8000_H2");
			
			if (("A".equalsIgnoreCase(vinculo) || 
				 "C".equalsIgnoreCase(vinculo) || 
				 "E".equalsIgnoreCase(vinculo) 
				) &&
				"false".equalsIgnoreCase(dev) &&
				"false".equalsIgnoreCase(submin) 
			   )
			{

				miMotor.establecerPartida("ZDNIU" + indiceConyuge, 		miMotor.obtenerPartidaString("NIFH_H2"));		
				miMotor.establecerPartida("ZAPENU" + indiceConyuge,		dameNombreHijo("APE1DLGNOMH_H2", "APE2DLGNOMH_H2", "NOMDLGNOMH_H2"));
				miMotor.establecerPartida("ZANOU" + indiceConyuge, 		miMotor.obtenerPartidaString("FNAC_H2"));
				miMotor.establecerPartida("ZACOG" + indiceConyuge, 	miMotor.obtenerPartidaString("FADOP_H2"));
				miMotor.establecerPartida("PCTMINU" + indiceConyuge, 		miMotor.obtenerPartidaString("MINUS_H2"));
				miMotor.establecerPartida("OTRSU" + indiceConyuge, miMotor.obtenerPartidaString("OTRS_H2"));
				
				indiceConyuge = vinculacionC(miMotor, indiceConyuge, vinculo);
				
			}
		}
		

		for (indiceCollection = 1; indiceCollection <= miMotor.recordCount(ruta); indiceCollection++)
		{
			miMotor.move(ruta, indiceCollection);
			//valores a traspasar
			String vinculo			= miMotor.obtenerPartidaString("VINCU");

			if ("A".equalsIgnoreCase(vinculo) || 
				"C".equalsIgnoreCase(vinculo) ||
				"E".equalsIgnoreCase(vinculo) 
			   )
			{
				//todo verificar que el código es correcto.
				miMotor.establecerPartida("ZDNIU" + indiceConyuge, 		miMotor.obtenerPartidaString("NIFH"));		
				miMotor.establecerPartida("ZAPENU" + indiceConyuge,		dameNombreHijo("APE1DLG", "APE2DLG", "NOMDLG"));
				miMotor.establecerPartida("ZANOU" + indiceConyuge, 		miMotor.obtenerPartidaString("FNAC"));
				miMotor.establecerPartida("ZACOG" + indiceConyuge, 	miMotor.obtenerPartidaString("FADOP"));
				miMotor.establecerPartida("PCTMINU" + indiceConyuge, 		miMotor.obtenerPartidaString("MINUS"));
				miMotor.establecerPartida("OTRSU" + indiceConyuge, miMotor.obtenerPartidaString("OTRS"));
				if (miMotor.obtenerPartidaString("FALLDLG").equalsIgnoreCase("") || ordenConyuge > 2)
				{
					//no puede traspasarse
				}
				else
				{
					miMotor.establecerPartida("ORD" + ordenConyuge,	"" + indiceConyuge);
					miMotor.establecerPartida("FECHORD" + ordenConyuge, miMotor.obtenerPartidaString("FALLDLG"));
					ordenConyuge ++;
				}
				indiceConyuge = vinculacionC(miMotor, indiceConyuge, vinculo);
				
			}
			
		}
		
		blanquearRestoDescendientes(indiceConyuge, ordenConyuge);
		
		return true;
	}
	
	/**
	 * Rutina de traspaso a detalle para la "UNIDAD FAMILIAR" 
	 * 
	 * @return boolean con el estado correcto del traspaso a detalle.
	 */
	private static boolean trasladarDescendientesAConjunta()
	{	
		String ruta = "DESCENDIENTES/HIJO";
		String zAux = "";
		int indiceConjunta 				= 1;
		int ordenConjunta 				= 1;
		int indiceCollection 			= 1;
		IMotor miMotor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
		
		//comprobar para el hijo1
		if (Irpf2010.isBHijo1())
		{
			// In the joint return, HIJO1 and HIJO2 are always copied when they exist, with no
			// check of link, DEVOL or R8000. The slot index advances even when the link is outside
			// A to E, in which case VINCU for that slot is left unset.
			String vinculo			= miMotor.obtenerPartidaString("VINCU_H1");

			miMotor.establecerPartida("ZDNIU" + indiceConjunta, 		miMotor.obtenerPartidaString("NIFH_H1"));		
			miMotor.establecerPartida("ZAPENU" + indiceConjunta,		dameNombreHijo("APE1DLGNOMH_H1", "APE2DLGNOMH_H1", "NOMDLGNOMH_H1"));
			miMotor.establecerPartida("ZANOU" + indiceConjunta, 		miMotor.obtenerPartidaString("FNAC_H1"));
			miMotor.establecerPartida("ZACOG" + indiceConjunta, 	miMotor.obtenerPartidaString("FADOP_H1"));
			miMotor.establecerPartida("PCTMINU" + indiceConjunta, 		miMotor.obtenerPartidaString("MINUS_H1"));
			miMotor.establecerPartida("OTRSU" + indiceConjunta, miMotor.obtenerPartidaString("OTRS_H1"));//todo verificar que el código es correcto.
				
			vinculacionO(miMotor, indiceConjunta, vinculo);
			
			//pasar al siguiente de la conjunta
			indiceConjunta ++;
		}
		
		//comprobar para el hijo2
		if (Irpf2010.isBHijo2())
		{
			String vinculo			= miMotor.obtenerPartidaString("VINCU_H2");

			miMotor.establecerPartida("ZDNIU" + indiceConjunta, 		miMotor.obtenerPartidaString("NIFH_H2"));		
			miMotor.establecerPartida("ZAPENU" + indiceConjunta,		dameNombreHijo("APE1DLGNOMH_H2", "APE2DLGNOMH_H2", "NOMDLGNOMH_H2"));
			miMotor.establecerPartida("ZANOU" + indiceConjunta, 		miMotor.obtenerPartidaString("FNAC_H2"));
			miMotor.establecerPartida("ZACOG" + indiceConjunta, 	miMotor.obtenerPartidaString("FADOP_H2"));
			miMotor.establecerPartida("PCTMINU" + indiceConjunta, 		miMotor.obtenerPartidaString("MINUS_H2"));
			miMotor.establecerPartida("OTRSU" + indiceConjunta, miMotor.obtenerPartidaString("OTRS_H2"));
				
			vinculacionO(miMotor, indiceConjunta, vinculo);
			
			//pasar al siguiente de la conjunta
			indiceConjunta ++;
		}

		for (indiceCollection = 1; indiceCollection <= miMotor.recordCount(ruta); indiceCollection++)
		{
			miMotor.move(ruta, indiceCollection);
			String vinculo			= miMotor.obtenerPartidaString("VINCU");

			// The joint return takes every descendant whose link is A to E. It is the union of the
			// declarant's and the spouse's lists.
			if ("A".equalsIgnoreCase(vinculo) || 
				"B".equalsIgnoreCase(vinculo) ||
				"C".equalsIgnoreCase(vinculo) ||
				"D".equalsIgnoreCase(vinculo) ||
				"E".equalsIgnoreCase(vinculo) 
			   )
			{
				//todo verificar que el código es correcto.
				miMotor.establecerPartida("ZDNIU" + indiceConjunta, 		miMotor.obtenerPartidaString("NIFH"));		
				miMotor.establecerPartida("ZAPENU" + indiceConjunta,		dameNombreHijo("APE1DLG", "APE2DLG", "NOMDLG"));
				miMotor.establecerPartida("ZANOU" + indiceConjunta, 		miMotor.obtenerPartidaString("FNAC"));
				miMotor.establecerPartida("ZACOG" + indiceConjunta, 	miMotor.obtenerPartidaString("FADOP"));
				miMotor.establecerPartida("PCTMINU" + indiceConjunta, 		miMotor.obtenerPartidaString("MINUS"));
				miMotor.establecerPartida("OTRSU" + indiceConjunta, miMotor.obtenerPartidaString("OTRS"));
				if (miMotor.obtenerPartidaString("FALLDLG").equalsIgnoreCase("") || ordenConjunta > 2)
				{
					//no puede traspasarse
				}
				else
				{
					miMotor.establecerPartida("ORD" + ordenConjunta,	"" + indiceConjunta);
					miMotor.establecerPartida("FECHORD" + ordenConjunta, miMotor.obtenerPartidaString("FALLDLG"));
					ordenConjunta ++;
				}
				
				vinculacionO(miMotor, indiceConjunta, vinculo);
							
				//siguiente de la conjunta
				indiceConjunta ++;
			}
		}
		
		blanquearRestoDescendientes(indiceConjunta, ordenConjunta);
		
		return true;
	}
	
	/**
	 * Devuelve el nombre del hijo concatenando los datos de Apellido1, Apellido2 y Nombre
	 * con el formato "Apellido1 Apellido2, Nombre".
	 * 
	 * @param zApe1 nombre de la partida del motor que indica el Apellido1 del hijo con sufijo.
	 * @param zApe2 nombre de la partida del motor que indica el Apellido2 del hijo con sufijo.
	 * @param zNombre nombre de la partida del motor que indica el Nombre del hijo con sufijo.
	 * @return String con el nombre concatenado.
	 */
	private static Object dameNombreHijo(String zApe1, String zApe2, String zNombre)
	{	
		// Reads the three name fields from whichever return is currently selected, so it must be
		// called after the caller has moved to that return. The result has the form "APE1 APE2,
		// NOMBRE". If a field is empty, its separator still appears.
		String zAux;
		Declarantes decla = null;
		
		try
		{
			decla = FuncionesRenta.cualDeclaracion();
		}
		catch(Exception e)
		{
			AEATLogger.getLogger().error("Error en FuncionesRenta.cualDeclaracion()[" + e.getMessage() + "]");
		}
		
		IMotor miMotor 	= FuncionesRenta.irDeclaracion(decla);
		zAux 			= miMotor.obtenerPartidaString(zApe1) ;
		zAux 			+=  " " + miMotor.obtenerPartidaString(zApe2);
		zAux 			+=  ", " + miMotor.obtenerPartidaString(zNombre);

		return zAux;
	}
	
	/**
	 * Borra los datos de los descendientes usados en el epígrafe descendientes
	 * de la posición indicada hasta el final
	 * 
	 * @param indice indica desde donde hay que limpiar los datos de pantalla.
	 * @param posOrden indica desde donde hay que limpiar los datos de orden.
	 */
	private static void blanquearRestoDescendientes(int indice, int posOrden)
	{
		// If cualDeclaracion fails, the error is only logged and decla stays null. That null is
		// then passed to irDeclaracion, the same pattern used by the other methods.
		Declarantes decla = null;
		try
		{
			decla = FuncionesRenta.cualDeclaracion();
		}
		catch(Exception e)
		{
			AEATLogger.getLogger().error("Error en FuncionesRenta.cualDeclaracion()[" + e.getMessage() + "]");
		}
		
		IMotor miMotor = FuncionesRenta.irDeclaracion(decla);
		//blanquear desde indice hasta 12 todos los valores
		for (int i=indice; i <= CTEDOCE; i++)
		{
			miMotor.establecerPartida("ZDNIU" + i, 			"");
			miMotor.establecerPartida("ZAPENU" + i, 		"");
			miMotor.establecerPartida("ZANOU" + i, 		"");
			miMotor.establecerPartida("ZACOG" + i, 		"");//todo verificar que los códigos son correctos
			miMotor.establecerPartida("PCTMINU" + i, 		"");
			miMotor.establecerPartida("OTRSU" + i, 		"");
			miMotor.establecerPartida("VINCU" + i, 		"");
		}
		
		//limpiar también los valores de ordenes si fuera necesario
		for (int i = posOrden; i <= 2; i++)
		{
			miMotor.establecerPartida("ORD" + i, "");
			miMotor.establecerPartida("FECHORD" + i, "");

		}
	}
	
	/**
	 * 	Trasladar datos de ascendientes a la declaración
	 * 
 	 * @return true si la ejecución ha sido correcta, false en caso contrario.
	 */
	private static boolean trasladarAscendientes()
	{	
		Declarantes decla = null;
		try
		{
			decla = FuncionesRenta.cualDeclaracion();
		}
		catch(Exception e)
		{
			AEATLogger.getLogger().error("Error en FuncionesRenta.cualDeclaracion()[" + e.getMessage() + "]");
		}
		
		IMotor miMotor = FuncionesRenta.irDeclaracion(decla);
		String ruta = "ASCENDIENTES/ASCENDIENTE";
		String zAux = "";
		int indiceDeclarante = 1;
		int indiceConyuge = 1;
		int indiceConjunta = 1;
		String zIN="";
		String zOut="";
		String zCon="";
		for (int i = 1; i <= miMotor.recordCount(ruta); i++)
		{
			miMotor.move(ruta, i);
			String vinculos =  miMotor.obtenerPartidaString("VINAS");

			String valoresIniciales = "APENAS;PCTMINAS;VINAS;CONVAS;ANOAS;DNIAS"; 
			String valoresSalida = "ZAPENAS;ZPCTMINAS;ZVINAS;ZCONVAS;ZANOAS;ZDNIAS"; 
			
			// FuncionesRenta.obtenerValores returns the six fields of the current ascendant joined
			// by "~", in the order of valoresIniciales. zRes[2] is therefore the VINAS value,
			// which the code below rewrites.
			String[] zRes = FuncionesRenta.obtenerValores(valoresIniciales).split("~");
			
			//tenemos ya todos los valores;
			//quitar los espacios en blanco
			for (int j=0; j < zRes.length; j++)
			{
				// Strips at most one trailing blank from each value, but leaves a value that is
				// exactly one blank as it is, since the blank-filler string below writes single
				// blanks. For example "PEREZ " becomes "PEREZ", while " " stays " ".
				if ( ! zRes[j].equals(" ") && zRes[j].substring(zRes[j].length()-1, zRes[j].length()).equalsIgnoreCase(" "))
				{
					zRes[j] = zRes[j].substring(0, zRes[j].length()-1);
				}
			}

			//dejar en 1 o 2 el campo VINAS.
			if (zRes[2].equalsIgnoreCase("D"))
			{
				zRes[2] = "1";
			}
			else 
				if(zRes[2].equalsIgnoreCase("C"))
				{
					zRes[2] = "2";
				}
			
			// An ascendant linked to the declarant ("D") fills the next declarant slot and,
			// through paraConjunta, also the next joint slot when a joint return exists. A spouse
			// ascendant ("C") goes to the spouse return with VINAS "1" and to the joint return
			// with VINAS "2". Any other link is skipped and uses no slot.
			if ("D".equalsIgnoreCase(vinculos))
			{
				// The target names list six positional fields that match zRes one to one.
				// Reordering either list would move values into the wrong fields.
				FuncionesRenta.copiarValoresAPartidas(zRes, "ZAPENAS" + indiceDeclarante + ";ZPCTMINAS" + indiceDeclarante + ";VINAS" + indiceDeclarante + ";CONVAS" + indiceDeclarante + ";ZANOAS" + indiceDeclarante + ";ZDNIAS" + indiceDeclarante, Declarantes.Declarante);
				
				indiceDeclarante ++;
				indiceConjunta = paraConjunta(indiceConjunta, zRes);
			}
			else if ("C".equalsIgnoreCase(vinculos))
			{
				//pasar a cónyuge y a declaración conjunta
				zRes[2]="1";
				FuncionesRenta.copiarValoresAPartidas(zRes, "ZAPENAS" + indiceConyuge + ";ZPCTMINAS" + indiceConyuge + ";VINAS" + indiceConyuge + ";CONVAS" + indiceConyuge + ";ZANOAS" + indiceConyuge + ";ZDNIAS" + indiceConyuge, Declarantes.Conyuge);
				indiceConyuge ++;
				zRes[2]="2";
				// This line writes to the joint return even when Irpf2010.isBConjunta() is false.
				// The declarant branch, by contrast, goes through paraConjunta, which checks that
				// flag first.
				FuncionesRenta.copiarValoresAPartidas(zRes, "ZAPENAS" + indiceConjunta + ";ZPCTMINAS" + indiceConjunta + ";VINAS" + indiceConjunta + ";CONVAS" + indiceConjunta + ";ZANOAS" + indiceConjunta + ";ZDNIAS" + indiceConjunta, Declarantes.UnidadFamiliar);
				indiceConjunta ++;
			}
						
		}
		
		// Holds six single-blank values separated by "~", the same shape that obtenerValores
		// returns. It is used to clear every ascendant slot from the first unused index up to
		// CTECUATRO (4).
		String blancos = " ~ ~ ~ ~ ~ ";
		
		//inicializar los valos para los ascendientes al declarante
		for (int i = indiceDeclarante; i <= CTECUATRO; i++)
		{
			FuncionesRenta.copiarValoresAPartidas(blancos, "ZAPENAS" + i + ";ZPCTMINAS" + i + ";VINAS" + i + ";CONVAS" + i + ";ZANOAS" + i + ";ZDNIAS" + i , Declarantes.Declarante);
		}
		
		// The spouse and joint slots are cleared only when those returns exist. This keeps the
		// code from writing to a return that is absent.
		if (Irpf2010.isBConyuge())
		{
			for (int i = indiceConyuge; i <= CTECUATRO; i++)
			{
				FuncionesRenta.copiarValoresAPartidas(blancos, "ZAPENAS" + i + ";ZPCTMINAS" + i + ";VINAS" + i + ";CONVAS" + i + ";ZANOAS" + i + ";ZDNIAS" + i , Declarantes.Conyuge);
			}
		}
		
		if (Irpf2010.isBConjunta())
		{
			for (int i = indiceConjunta; i <= CTECUATRO; i++)
			{
				FuncionesRenta.copiarValoresAPartidas(blancos, "ZAPENAS" + i + ";ZPCTMINAS" + i + ";VINAS" + i + ";CONVAS" + i + ";ZANOAS" + i + ";ZDNIAS" + i , Declarantes.UnidadFamiliar);
			}
		}
		
		return true;
		
	}
	

	/**
	 * Función que se encarga de la aceptación del epígrafe de Datos Personales<br>
	 * para el Declarante, cónyuge, descendientes y conjunta.
	 * 
	 * @return String "true" si la aceptación se ha realizado, 
	 * 			"false" en caso contrario. 
	 */
	public static String aceptacion()
	{
		String respuesta = Boolean.TRUE.toString();
		
		Declarantes decla = null;
		try
		{
			decla = FuncionesRenta.cualDeclaracion();
		}
		catch(Exception e)
		{
			AEATLogger.getLogger().error("Error en FuncionesRenta.cualDeclaracion()[" + e.getMessage() + "]");
		}
		
		IMotor miMotor = FuncionesRenta.irDeclaracion( decla);
		
		try
		{
			// The motor obtained above is replaced by the general motor. The rest of this method
			// reads and writes through the general motor.
			miMotor = AEATGestorConMotor.dameMotorGeneral();

			// Como la regla 13153, la aceptación sale si DPACEPTADOS no es true (el Cancelar de
			// JAceptacionDatosPersonales también lo escribe, con false)
			if (!"true".equalsIgnoreCase(miMotor.obtenerPartidaString("DPACEPTADOS")))
				return respuesta;

			//poner estados como dirty.
			miMotor.establecerEstado("CASADO", 			254);
			miMotor.establecerEstado("SOLTERO", 		254);
			miMotor.establecerEstado("VIUDO", 			254);
			miMotor.establecerEstado("SEPARADO", 		254);
			miMotor.establecerEstado("PH18", 			254);
			miMotor.establecerEstado("NORESIDENTE", 	254);
			miMotor.establecerEstado("DECFAL", 			254);
			miMotor.establecerEstado("HIJREN", 			254);

			// A spouse return applies only when CASADO is "true" and INDV is "false".
			boolean bConyugeEnInput = "true".equalsIgnoreCase(miMotor.obtenerPartidaString("CASADO")) 
										&& miMotor.obtenerPartidaString("INDV").equalsIgnoreCase("false");			
			
			String hijren = miMotor.obtenerPartidaString("HIJREN");

			String zMAJ18 = miMotor.obtenerPartidaString("PH18");
			
			int zHijos = numeroHijos(hijren);
				
			Document doc = (Document)AEATGestorConMotor.dameMotorGeneral().getDatos();
			IMotor qh = AEATGestorConMotor.dameMotorGeneral();
			//comprobar si ya se pulsó este botón pulsado
			if (qh.obtenerEstadoPartida("DPACEPTADOS") == 255)
			{
				//todo refactorizar todos estos métodos privados de aquí abajo
				//aceptar al declarante y crear el dato.
				aceptarDeclarante(doc, qh);
				//aceptar el conyuge.
				aceptarConyuge(doc, qh, bConyugeEnInput);
				
				// The first child's return is created only when the HIJO1 flag is not set yet.
				// aceptarHijo2 then decides by itself whether a second child applies.
				if (zHijos > 0 && ! Irpf2010.isBHijo1())
				{
					//aceptar hijo1
					aceptarHijo1(doc, qh);
				}
				//aceptar hijo2
				aceptarHijo2(doc, qh, zHijos);
				
				//aceptar conjunta
				aceptarConjunta(doc, qh, bConyugeEnInput, zHijos, zMAJ18);
				//eliminar las declaraciones que ya no corresponden
				boolean bEntrar = false;
				// A return that no longer applies is deleted in three steps: move to it, delete
				// its IRPF2010 record, go back to the first record and drop its pointer. The
				// matching flag is cleared first.
				if (! bConyugeEnInput && AEATHerramientas.localizacionNodoIRPFConTitular(doc, Declarantes.Conyuge) > 0)
				{
					//borrar declaración de conyuge
					Irpf2010.setBConyuge(false);
					AEAT100j.colocateEnDeclaracion(Declarantes.Conyuge);
					Aplicacion.getMotorReglas().borrarRegistro("IRPF2010");
		            Aplicacion.getMotorReglas().moveFirst("IRPF2010");
		            Aplicacion.getMotorReglas().removePtr("CONYUGE");
		            bEntrar = true;

				}

				if (zHijos == 1 && AEATHerramientas.localizacionNodoIRPFConTitular(doc, Declarantes.Hijo2) > 0){
					//borrar declaración de hijo2
					Irpf2010.setBHijo2(false);
					AEAT100j.colocateEnDeclaracion(Declarantes.Hijo2);
					Aplicacion.getMotorReglas().borrarRegistro("IRPF2010");
		            Aplicacion.getMotorReglas().moveFirst("IRPF2010");
		            Aplicacion.getMotorReglas().removePtr("HIJO2");
		            bEntrar = true;

				}

				if (zHijos == 0 && 
					(AEATHerramientas.localizacionNodoIRPFConTitular(doc, Declarantes.Hijo1) > 0 ||
					 AEATHerramientas.localizacionNodoIRPFConTitular(doc, Declarantes.Hijo2)> 0)
				)
				{
					//borrar declaraciones de hijos
					Irpf2010.setBHijo1(false);
					Irpf2010.setBHijo2(false);
					
					
					// With no children, both child returns are deleted, even if only one of them
					// exists.
					AEAT100j.colocateEnDeclaracion(Declarantes.Hijo1);
					Aplicacion.getMotorReglas().borrarRegistro("IRPF2010");
		            Aplicacion.getMotorReglas().moveFirst("IRPF2010");
		            Aplicacion.getMotorReglas().removePtr("HIJO1");
					AEAT100j.colocateEnDeclaracion(Declarantes.Hijo2);
					Aplicacion.getMotorReglas().borrarRegistro("IRPF2010");
		            Aplicacion.getMotorReglas().moveFirst("IRPF2010");
		            Aplicacion.getMotorReglas().removePtr("HIJO2");
		            bEntrar = true;
				}

				// Any deletion means the joint return is deleted and, if it still applies, created
				// again. This has to happen before initMotores synchronises the motors.
				paraBorrarConjunta(bEntrar, qh, zHijos, zMAJ18);
				
				//sincronizar los motores
				AEAT100j.initMotores();

				segunEstado(qh, "true".equalsIgnoreCase(miMotor.obtenerPartidaString("CASADO")),
						"true".equalsIgnoreCase(miMotor.obtenerPartidaString("VIUDO")),
						"true".equalsIgnoreCase(miMotor.obtenerPartidaString("SOLTERO")),
						"true".equalsIgnoreCase(miMotor.obtenerPartidaString("SEPARADO")));

				//dejar como declaración de trabajo la del declarante
				FuncionesRenta.irDeclaracion( Declarantes.Declarante);
					
				miMotor.establecerEstado("DPACEPTADOS", 254);
			}
			else
			{
				respuesta = Boolean.FALSE.toString();
			}
			
		}
		catch(Exception _ex)
		{
			AEATLogger.getLogger().fatal(_ex);
			respuesta = Boolean.FALSE.toString();
		}
		
		return respuesta;
	}
	
	
	/**
	 * Calcula que números se pintan de VINCULACIÓN en el trasraso a detalle del epígrafe de Datos Personales
	 * 		Para Declarante
	 * 			Tipo de vinculación<br><br>
				A: " " (1 espacio en blanco)<br>
				B: 1<br>
				D: 3<br>
	 * 
	 * @param miMotor
	 * @param vinculo
	 * @param indice
	 * @return integer
	 */
	private static int vinculacionD(IMotor miMotor, String vinculo, int indice)
	{
		int iRetorno = indice;
		
		// The mapping is A to a single blank, B to "1" and D to "3". Any other link leaves VINCU
		// for the slot untouched, but the index still advances.
		if ("A".equalsIgnoreCase(vinculo))
		{
			miMotor.establecerPartida("VINCU" + indice, " ");
		}
		else
		{
			if ("B".equalsIgnoreCase(vinculo))
			{
				miMotor.establecerPartida("VINCU" + indice, "1");
			}
			else
			{
				if ("D".equalsIgnoreCase(vinculo))
				{
					miMotor.establecerPartida("VINCU" + indice, "3");
				}
			}
		}
		
		//pasar al siguiente del declarante
		iRetorno ++;
		return iRetorno;
	}
	
	/**
	 * Calcula que números se pintan de VINCULACIÓN en el trasraso a detalle del epígrafe de Datos Personales
	 * 		Para Cónyuge
	 * 			Tipo de vinculación<br><br>
				A: " " (1 espacio en blanco)<br>
				C: 1<br>
				E: 3<br>
	 * 
	 * @param miMotor
	 * @param vinculo
	 * @param indice
	 * @return integer
	 */
	private static int vinculacionC(IMotor miMotor, int indice, String vinculo)
	{
		int iRetorno = indice;

		// The mapping is A to a single blank, C to "1" and E to "3". The codes match the
		// declarant's, with C and E taking the places of B and D.
		if ("A".equalsIgnoreCase(vinculo))
		{
			miMotor.establecerPartida("VINCU" + indice, " ");
		}
		else if ("C".equalsIgnoreCase(vinculo))
		{
				miMotor.establecerPartida("VINCU" + indice, "1");
		}
		else if ("E".equalsIgnoreCase(vinculo))
			{
				miMotor.establecerPartida("VINCU" + indice, "3");
			}
	
		
		//pasar al siguiente del Cónyuge
		iRetorno ++;
		
		return iRetorno;
		
	}
	
	/**
	 * Calcula que números se pintan de VINCULACIÓN en el trasraso a detalle del epígrafe de Datos Personales
	 * 		Para Unidad Familiar
	 * 			Tipo de vinculación<br><br>
				A: " " (1 espacio en blanco)<br>
				B: 1<br>
				C: 2<br>
				D: 3<br>
				E: 4<br>
	 * 
	 * @param miMotor
	 * @param vinculo
	 * @param indice
	 */
	private static void vinculacionO(IMotor miMotor, int indice, String vinculo)
	{
		// The mapping is A to a blank, then B, C, D and E to "1", "2", "3" and "4". This method
		// does not advance the index; the caller does that.
		if ("A".equalsIgnoreCase(vinculo))
		{
			miMotor.establecerPartida("VINCU" + indice, " ");
		}
		else if ("B".equalsIgnoreCase(vinculo))
		{
			miMotor.establecerPartida("VINCU" + indice, "1");
		}
		else if ("C".equalsIgnoreCase(vinculo))
		{
			miMotor.establecerPartida("VINCU" + indice, "2");
		}
		else if ("D".equalsIgnoreCase(vinculo))
		{
			miMotor.establecerPartida("VINCU" + indice, "3");
		}
		else if ("E".equalsIgnoreCase(vinculo))
		{
			miMotor.establecerPartida("VINCU" + indice, "4");
		}

	}

	/**
	 * Se coloca sobre la declaración de Unidad Familiar y se copian los valores de los Ascendientes
	 * en la posición indicada. También se devuelve el indice de la partida siguiente.
	 * 
	 * @param indiceConjunta	indice de posición en la de Ascendientes al que se quiere copiar
	 * @param zRes			valores de los Ascendientes
	 * @return int			valor de indice de posición de la partida siguiente o de inicio.
	 */
	private static int paraConjunta(int indiceConjunta, String[] zRes)
	{
		int iRet = indiceConjunta;

		//Pasar ascendiente a la conjunta
    	if (Irpf2010.isBConjunta())
    	{
			FuncionesRenta.copiarValoresAPartidas(zRes, "ZAPENAS" + indiceConjunta + ";ZPCTMINAS" + indiceConjunta + ";VINAS" + indiceConjunta + ";CONVAS" + indiceConjunta + ";ZANOAS" + indiceConjunta + ";ZDNIAS" + indiceConjunta, Declarantes.UnidadFamiliar);
			
			iRet ++;
    	}
		
		return iRet;

	}
	
	/**
	 * Entra a duplicar el nodo del declarante para existir con los datos informados en el motor principal
	 * 
	 * y se deja sobre el nodo que se acaba de crear.
	 * 
 	 * @param doc		Document de la maqueta cargada.
	 * @param motor3	Objeto IMotor por donde van los datos del qh
	 * @throws Excepcion para indicar que no se pudo hacer la aceptación del declarante
	 */
	private static void aceptarDeclarante(Document doc, IMotor motor3) throws Excepcion
	{
		// A record is created only if no IRPF2010 node has this owner yet. A return value of 0
		// from anniadirRegistro, or a failure to set TITULAR, throws an exception and stops the
		// acceptance.
		if (AEATHerramientas.localizacionNodoIRPFConTitular(doc, Declarantes.Declarante) < 0)
		{
			//se crea
			if(motor3.anniadirRegistro("IRPF2010") == 0L)
			{
				throw new Excepcion("No se pudo crear registro para declarante!!!");
			}
			if (!motor3.establecerPartida("TITULAR", "DECLARANTE"))
			{
				throw new Excepcion("No se pudo establecer la partida TITULAR!!!");
			}
			// se coloca sobre el nodo.
			motor3.moveFirst("IRPF2010");
		}
	}

	/**
	 * Entra a duplicar el nodo del cónyuge para existir con los datos informados en el motor principal
	 * 
	 * y se deja sobre el nodo que se acaba de crear.
	 * 
 	 * @param doc				Document de la maqueta cargada.
	 * @param qh				Objeto IMotor por donde van los datos del qh
	 * @param bConyugeEnInput	Indica si hay que poner los datos. (true si hay que ponerlos, false en caso contrario)
	 * @throws Excepcion		Para indicar si no se pudo crear o establecr el dato Titular.
	 */
	private static void aceptarConyuge(Document doc, IMotor qh, boolean bConyugeEnInput) throws Excepcion
	{
		// When there is no spouse, nothing is created and the flag is left as it is. Deleting the
		// spouse return is handled in aceptacion.
		if (bConyugeEnInput)
		{
			if (AEATHerramientas.localizacionNodoIRPFConTitular(doc, Declarantes.Conyuge) < 0)
			{
				//se crea
				if(qh.anniadirRegistro("IRPF2010") == 0L)
				{
					throw new Excepcion("No se pudo crear registro para conyuge!!!");
				}
				if (!qh.establecerPartida("TITULAR", "CONYUGE"))
				{
					throw new Excepcion("No se pudo establecer la partida TITULAR!!!");
				}
				// se coloca sobre el nodo.
				qh.moveFirst("IRPF2010");
			}
			Irpf2010.setBConyuge(true);
		}
	}

	/**
	 * Entra a duplicar el nodo del Hijo1 para que exista con los datos informados en el motor principal
	 * 
	 * y se deja sobre el nodo que se acaba de crear.
	 * 
 	 * @param doc				Document de la maqueta cargada.
	 * @param qh				Objeto IMotor por donde van los datos del qh
	 * @throws Excepcion		Para indicar si no se pudo crear o establecr el dato Titular.
	 */
	private static void aceptarHijo1(Document doc, IMotor qh) throws Excepcion
	{
		if (AEATHerramientas.localizacionNodoIRPFConTitular(doc, Declarantes.Hijo1) < 0)
		{
			//se crea
			if(qh.anniadirRegistro("IRPF2010") == 0L)
			{
				throw new Excepcion("No se pudo crear registro para Hijo1!!!");
			}
			if (!qh.establecerPartida("TITULAR", "HIJO1"))
			{
				throw new Excepcion("No se pudo establecer la partida TITULAR!!!");
			}
			// se coloca sobre el nodo.
			qh.moveFirst("IRPF2010");
		}		
		
		Irpf2010.setBHijo1(true);
	}

	/**
	 * Entra a duplicar el nodo del Hijo2 para que exista con los datos informados en el motor principal
	 * 
	 * y se deja sobre el nodo que se acaba de crear.
	 * 
 	 * @param doc				Document de la maqueta cargada.
	 * @param qh				Objeto IMotor por donde van los datos del qh
	 * @param zHijos			número de hijos; se crea si hay más de 1
	 * @throws Excepcion		Para indicar si no se pudo crear o establecr el dato Titular.
	 */
	private static void aceptarHijo2(Document doc, IMotor qh, int zHijos) throws Excepcion
	{
		// A second child applies only with more than one child and only while its flag is still
		// unset.
		if (zHijos > 1 && ! Irpf2010.isBHijo2())
		{
			if (AEATHerramientas.localizacionNodoIRPFConTitular(doc, Declarantes.Hijo2) < 0)
			{
				//se crea
				if(qh.anniadirRegistro("IRPF2010") == 0L)
				{
					throw new Excepcion("No se pudo crear registro para Hijo2!!!");
				}
				if (!qh.establecerPartida("TITULAR", "HIJO2"))
				{
					throw new Excepcion("No se pudo establecer la partida TITULAR!!!");
				}
				// se coloca sobre el nodo.
				qh.moveFirst("IRPF2010");
			}		
			
			Irpf2010.setBHijo2(true);
		}
	}
	
	/**
	 * Entra a duplicar el nodo de la Unidad Familiar para que exista con los datos informados en el motor principal
	 * 
	 * y se deja sobre el nodo que se acaba de crear.
	 * 
 	 * @param doc				Document de la maqueta cargada.
	 * @param qh				Objeto IMotor por donde van los datos del qh
	 * @param bConyugeEnInput	Indica si hay que poner los datos. (true si hay que ponerlos, false en caso contrario)
	 * @param zHijos			número de hijos
	 * @param zMAJ18			String con el valor de PH18
	 * @throws Excepcion		Para indicar si no se pudo crear o establecr el dato Titular.
	 */
	private static void aceptarConjunta(Document doc, IMotor qh, boolean bConyugeEnInput, int zHijos, String zMAJ18) throws Excepcion
	{
		// A joint return applies when there is a spouse, at least one child, or PH18 equal to "1".
		// It is created only if the flag is not already set.
		if ( (bConyugeEnInput || zHijos > 0 || zMAJ18.equalsIgnoreCase("1")) && ! Irpf2010.isBConjunta())
		{
			if (AEATHerramientas.localizacionNodoIRPFConTitular(doc, Declarantes.UnidadFamiliar) < 0)
			{
				//se crea
				if(qh.anniadirRegistro("IRPF2010") == 0L)
				{
					throw new Excepcion("No se pudo crear registro para conjunta!!!");
				}
				if (!qh.establecerPartida("TITULAR", "CONJUNTA"))
				{
					throw new Excepcion("No se pudo establecer la partida TITULAR!!!");
				}
				// se coloca sobre el nodo.
				qh.moveFirst("IRPF2010");
			}		
			
			Irpf2010.setBConjunta(true);
		}
	}

	/**
	 * Entra a borrar el nodo de la Unidad Familiar y, si sigue correspondiendo, lo vuelve a crear
	 * 
	 * y se deja sobre el nodo que se acaba de crear.
	 * 
	 * @param bEntrar			Indica si tiene que entrar a borrar los datos.
 	 * @param qh				Objeto IMotor por donde van los datos del qh
	 * @param zHijos			número de hijos
	 * @param zMAJ18			String con el valor de PH18
	 * @throws Excepcion		Para indicar si no se pudo crear o establecer el dato Titular.
	 */
	private static void paraBorrarConjunta(boolean bEntrar, IMotor qh, int zHijos, String zMAJ18) throws Excepcion
	{
		if (bEntrar)
		{
			AEAT100j.colocateEnDeclaracion(Declarantes.UnidadFamiliar);
			Aplicacion.getMotorReglas().borrarRegistro("IRPF2010");
            Aplicacion.getMotorReglas().moveFirst("IRPF2010");
            Aplicacion.getMotorReglas().removePtr("CONJUNTA");

            // Here the spouse condition uses the current flag rather than the input value. The
            // spouse flag may already have been cleared by the deletion step above.
            if (Irpf2010.isBConyuge() || zHijos > 0 || zMAJ18.equalsIgnoreCase("1"))
            {
				if(qh.anniadirRegistro("IRPF2010") == 0L)
				{
					throw new Excepcion("No se pudo crear registro para conjunta!!!");
				}
				if (!qh.establecerPartida("TITULAR", "CONJUNTA"))
				{
					throw new Excepcion("No se pudo establecer la partida TITULAR!!!");
				}
				// se coloca sobre el nodo.
				qh.moveFirst("IRPF2010");
            }
			
		} 
		
	}

	/**
	 * Se establece el estado CT6 según el estado civil.
	 * 
 	 * @param qh		objeto IMotor donde están los datos del qh
	 * @param bCasado	indica si está casado o no.
	 * @param bViudo	indica si está viudo o no.
	 * @param bSoltero	indica si está soltero o no.
	 * @param bSepa		indica su está separado o no.
	 */
	private static void segunEstado(IMotor qh, boolean bCasado, boolean bViudo, boolean bSoltero, boolean bSepa)
	{
		// Married or widowed sets DECCT6 to true on the declarant's return and on the spouse and
		// joint returns when those exist. Single or separated sets it to false only on the
		// declarant's return. With none of these flags set, nothing changes.
		if (bCasado || bViudo)
		{
			//DECLARANTE
			IMotor miMotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);				
			miMotor.establecerEstado("DECCT6", true);
			
			//CONYUGE
			if (Irpf2010.isBConyuge())
			{
				miMotor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
	            qh.establecerEstado("DECCT6", true);
			}				

			//CONJUNTA
			if (Irpf2010.isBConjunta())
			{
				miMotor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
				miMotor.establecerEstado("DECCT6", true);
			}
		}
		else
		{
			if (bSoltero ||bSepa)
			{
				IMotor miMotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);				
				miMotor.establecerEstado("DECCT6", false);
			}
		}
	}
	
	/**
	 * Devuelve el número de hijos en forma integer a partir del primer carácter de la partida
	 * 
 	 * @param zHijos	String que indica los hijos de la partida
	 * @return	entero con el número de hijos
	 */
	private static int numeroHijos(String zHijos)
	{
		int iNumHijos = 0;
		if (zHijos != null && zHijos.length() >0)
		{
			// Only the first character of HIJREN is used, so "2x" gives 2. A first character that
			// is not a digit throws NumberFormatException, which aceptacion catches, making it
			// return "false". A null or empty value gives 0.
			iNumHijos = Integer.parseInt(zHijos.substring(0,1));
		}
		
		return iNumHijos;
	}

}
