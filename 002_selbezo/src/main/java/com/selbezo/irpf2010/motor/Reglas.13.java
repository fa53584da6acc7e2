package com.selbezo.irpf2010.motor;

import com.selbezo.ProcesadorReglas.Operaciones;
import com.selbezo.ProcesadorReglas.ReglasEnCodigo.IReglas;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IValidador;

/**
 * Each reglaNNNNN method is one rule and never throws. It returns true when the rule does not
 * apply or its engine call succeeds. It returns false after mostrarError has reported a caught
 * exception, or when the engine call itself returns false.
 */
public class Reglas implements IReglas
{
	/**
	 * Partidas are read and written by name through refMotor. Both references start as null; a
	 * rule run before they are set throws NullPointerException inside its try, reports it and
	 * returns false.
	 */
	private IMotor refMotor = null;
	/**
	 * Named functions are invoked through this reference with positional Object[] arguments. Each
	 * rule casts the result to the String, Integer or Boolean it expects, and a mismatch ends in
	 * the catch and false.
	 */
	private IValidador refProcesadorReglas = null;


	// Ajuste NIF
	// NIF_PDISPPROE1
	public boolean regla11108()
	{
		try
		{
			String sRegla="regla11108";
			String NIF_PDISPPROE1 = null;

			// Supuesto Simple: Si Campo vacio Salimos
			boolean vacio =(!refMotor.obtenerPartidaString("NIF_PDISPPROE1").equals("")? true:false);
			if (!vacio) return true;

			NIF_PDISPPROE1 = refMotor.obtenerPartidaString( "NIF_PDISPPROE1" );

			try
			{
				// ajustaNIF()
				String compoRes = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] { NIF_PDISPPROE1 });

				// A null from ajustaNIF leaves NIF_PDISPPROE1 unchanged and still returns true.
				if (compoRes!=null)
				{
					  // The rule's result is the result of the write, so a refused write makes the
					  // rule fail.
					  return refMotor.establecerPartida("NIF_PDISPPROE1", compoRes);
				}
				else
				{
					return true;
				}
			}
			catch (Exception e)
			{
				// The inner catch covers ajustaNIF and the write, and the outer one covers the
				// reads. Both report under the same rule name.
				mostrarError(sRegla,e);
				return false;
			}

		}
		catch(Exception e)
		{
			mostrarError("regla11108",e);
			return false;
		}

	}


	// Ajuste NIF
	// VNIF
	public boolean regla11109()
	{
		try
		{
			String sRegla="regla11109";
			String VNIF = null;
			String NIF = null;

			try
			{
				// ajustaNIF()
				NIF = refMotor.obtenerPartidaString( "VNIF" );
				// ajustaNIF runs before the emptiness check, so it is called even for an empty
				// VNIF. A failure here returns false before any validation.
				VNIF = (String) refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] { NIF });
			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}


			// Error si VNIF esta cumplimentado y su tipo esta fuera de rango o el NIF no es bueno
			boolean x3 =(!refMotor.obtenerPartidaString("VNIF").equals("")? true:false);
			// The whole test sits behind x3 with a short-circuit &&, so dameTipoNif and esNIFBueno
			// run only when VNIF is not empty. dameTipoNif is called twice on the adjusted value
			// VNIF, once compared with 1.0 under "L" and once with 19.0 under "G". esNIFBueno
			// checks the raw value NIF read before adjustment. If dameTipoNif returns something
			// other than an Integer, or esNIFBueno something other than a Boolean, a
			// ClassCastException is thrown and the rule returns false.
			boolean xrotn=x3&&(((Boolean)Operaciones.evaluarOperacion(
					((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[] {VNIF})), Double.valueOf(1.0), "L", 2)).booleanValue()||((Boolean)Operaciones.evaluarOperacion(
							((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif", new Object[] {VNIF})), Double.valueOf(19.0), "G", 2)).booleanValue()||!((Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno", new Object[] {NIF})).booleanValue());
			// A true return here means VNIF is empty or none of the three conditions held.
			if (!xrotn) return true;


			// Funcion Error
			String xerror = "WIN004";
			String xrestipocra = "E";
			String xmensaje = "";
			// The rule returns whatever the error function returns for code WIN004, type "E" and
			// an empty message, so this path can still yield true.
			boolean y = ((Boolean)refProcesadorReglas.ejecutarFuncion("error", new Object[] {xerror, xrestipocra, xmensaje})).booleanValue();
			return y;
		}
		catch(Exception e)
		{
			mostrarError("regla11109",e);
			return false;
		}

	}



	// Ajuste NIF
	// VNIF
	public boolean regla11110()
	{
		// This rule stores the adjusted VNIF. It follows the same steps as regla11108: an empty
		// field returns true, a null from ajustaNIF changes nothing, and otherwise the write's
		// result is returned.
		try
		{
			// reglanum
			String sRegla="regla11110";
			String NIF = null;

			// Supuesto Simple: Si Campo vacio Salimos
			boolean vacio =(!refMotor.obtenerPartidaString("VNIF").equals("")? true:false);
			if (!vacio) return true;

			NIF = refMotor.obtenerPartidaString( "VNIF" );

			try
			{
				// ajustaNIF()
				String compoRes = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF", new Object[] { NIF });

				if (compoRes!=null)
				{
					  return refMotor.establecerPartida("VNIF", compoRes);
				}
				else
				{
					return true;
				}
			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}

		}
		catch(Exception e)
		{
			mostrarError("regla11110",e);
			return false;
		}

	}


	public boolean regla13100()
	{

		// This returns true on every call unless reading DPACEPTADOS throws, in which case the
		// error is reported and the result is false.
		try
		{
			// Parametros de entrada
			String nombreGrupoCalculos11="CalculosA";
			String nombreFuncionCalculos11="calculosA";
			String bandera11="false";

			String nombreGrupoCalculos12="CalculosE1";
			String nombreFuncionCalculos12="calculosE1";
			String bandera12="false";


			// Se lee DPACEPTADOS, pero la regla esta desactivada: sale siempre
			boolean aceptados =Boolean.valueOf(refMotor.obtenerPartidaString("DPACEPTADOS")).booleanValue();
			boolean activa =false;
			if (!activa) return true;

			boolean resultado11 = Boolean.valueOf((String)refProcesadorReglas.ejecutarFuncion("calculoRenta1", new Object[] { nombreGrupoCalculos11, nombreFuncionCalculos11, bandera11 })).booleanValue();
			boolean resultado12 = Boolean.valueOf((String)refProcesadorReglas.ejecutarFuncion("calculoRenta1", new Object[] { nombreGrupoCalculos12, nombreFuncionCalculos12, bandera12 })).booleanValue();
			return resultado12;

		}
		catch(Exception e)
		{
			mostrarError("regla13100",e);
			return false;
		}

	}


	/* ****************************************************************************/
	public boolean regla13150()
	{

		// vacio is fixed at true, so calculoRenta0 runs for CalculosRenta and calculaLiquidacion
		// on every call.
		try
		{
			// reglanum
			String sRegla="regla13150";

			// Parametros de entrada
			String nombreGrupoCalculos="CalculosRenta";
			String nombreFuncionCalculos="calculaLiquidacion";

			// Supuesto Simple: Si Campo vacio Salimos
			//TODO comprobar cual es el campo que decide si se ejecuta esta regla
			boolean vacio =true;
			if (!vacio) return true;

			try
			{
				String compoRes = (String)refProcesadorReglas.ejecutarFuncion("calculoRenta0", new Object[] { nombreGrupoCalculos, nombreFuncionCalculos });

				// Boolean.valueOf gives true only for "true", ignoring case. A null or any other
				// text from calculoRenta0 makes the rule return false.
				return Boolean.valueOf(compoRes).booleanValue();
			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}

		}
		catch(Exception e)
		{
			mostrarError("regla13150",e);
			return false;
		}

	}



	/* ****************************************************************************/
	public boolean regla13151()
	{

		// This rule makes the same calculoRenta0 call as regla13150, with the same arguments.
		try
		{
			// reglanum
			String sRegla="regla13151";

			// Parametros de entrada
			String nombreGrupoCalculos="CalculosRenta";
			String nombreFuncionCalculos="calculaLiquidacion";

			// Supuesto Simple: Si Campo vacio Salimos
			//TODO comprobar cual es el campo que decide si se ejecuta esta regla
			boolean vacio =true;
			if (!vacio) return true;

			try
			{
				String compoRes = (String)refProcesadorReglas.ejecutarFuncion("calculoRenta0", new Object[] { nombreGrupoCalculos, nombreFuncionCalculos });

				// Null or any text other than "true", ignoring case, returns false.
				return Boolean.valueOf(compoRes).booleanValue();
			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}

		}
		catch(Exception e)
		{
			mostrarError("regla13151",e);
			return false;
		}

	}



	/* ****************************************************************************/
	public boolean regla13153()
	{

		try
		{
			// reglanum
			String sRegla="regla13153";

			// Parametros de entrada
			String nombreGrupoCalculos="CalculosRenta";
			String nombreFuncionCalculos="calculaLiquidacion";

			// Si DPACEPTADOS no es true salimos
			boolean vacio =Boolean.valueOf(refMotor.obtenerPartidaString("DPACEPTADOS")).booleanValue();
			if (!vacio) return true;

			try
			{
				String compoRes = (String)refProcesadorReglas.ejecutarFuncion("calculoRenta0", new Object[] { nombreGrupoCalculos, nombreFuncionCalculos });

				// The liquidation result is parsed the same way as in regla13150.
				return Boolean.valueOf(compoRes).booleanValue();
			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}

		}
		catch(Exception e)
		{
			mostrarError("regla13153",e);
			return false;
		}

	}



	/* ****************************************************************************/
	// CALCULOS A
	public boolean regla13154()
	{

		try
		{
			// reglanum
			String sRegla="regla13154";

			// Parametros de entrada
			String nombreGrupoCalculos11="CalculosA";
			String nombreFuncionCalculos11="calculosA";
			String bandera11="false";


			// Regla desactivada: sale siempre
			//TODO comprobar cual es el campo que decide si se ejecuta esta regla
			boolean vacio =false;
			if (!vacio)return true;


			try
			{
				boolean resultado = Boolean.valueOf((String)refProcesadorReglas.ejecutarFuncion("calculoRenta1", new Object[] { nombreGrupoCalculos11, nombreFuncionCalculos11, bandera11 })).booleanValue();

				return resultado;
			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}
		}
		catch(Exception e)
		{
			mostrarError("regla13154",e);
			return false;
		}

	}


	/* ****************************************************************************/
	// CALCULOS E1
	public boolean regla13155()
	{

		try
			{
			// reglanum
			String sRegla="regla13155";

			// Parametros de entrada
			String nombreGrupoCalculos12="CalculosE1";
			String nombreFuncionCalculos12="calculosE1";
			String bandera12="false";


			// Regla desactivada: sale siempre
			//TODO comprobar cual es el campo que decide si se ejecuta esta regla
			boolean vacio =false;
			if (!vacio)return true;


			try
			{
				boolean resultado2 = Boolean.valueOf((String)refProcesadorReglas.ejecutarFuncion("calculoRenta1", new Object[] { nombreGrupoCalculos12, nombreFuncionCalculos12, bandera12 })).booleanValue();

				return resultado2;
			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}
		}
		catch(Exception e)
		{
			mostrarError("regla13155",e);
			return false;
		}

	}



	/* ****************************************************************************/
	// CALCULOS F1
	public boolean regla13160()
	{

		try
		{
			// reglanum
			String sRegla="regla13160";

			// Parametros de entrada
			String nombreGrupoCalculos13="CalculosF1";
			String nombreFuncionCalculos13="calculosF1";
			String bandera13="false";


			// Regla desactivada: sale siempre
			//TODO comprobar cual es el campo que decide si se ejecuta esta regla
			boolean vacio =false;
			if (!vacio)return true;


			try
			{
				boolean resultado3 = Boolean.valueOf((String)refProcesadorReglas.ejecutarFuncion("calculoRenta1", new Object[] { nombreGrupoCalculos13, nombreFuncionCalculos13, bandera13 })).booleanValue();

				return resultado3;
			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}
		}
		catch(Exception e)
		{
			mostrarError("regla13160",e);
			return false;
		}

	}



	/* ****************************************************************************/
	// CALCULOS E5
	public boolean regla13162()
	{

		try
		{
			// reglanum
			String sRegla="regla13162";

			// Parametros de entrada
			String nombreGrupoCalculos="CalculosE5";
			String nombreFuncionCalculos="calculosE5";
			String bandera="false";

			// Supuesto Simple: Si Campo vacio Salimos
			//TODO comprobar cual es el campo que decide si se ejecuta esta regla
			boolean vacio =true;
			if (!vacio) return true;

			try
			{
				// bandera is passed as the String "false", not as a Boolean. The result is parsed
				// with Boolean.valueOf, so null or any text other than "true" returns false.
				boolean resultado = Boolean.valueOf((String)refProcesadorReglas.ejecutarFuncion("calculoRenta1", new Object[] { nombreGrupoCalculos, nombreFuncionCalculos, bandera })).booleanValue();

				return resultado;
			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}

		}
		catch(Exception e)
		{
			mostrarError("regla13162",e);
			return false;
		}

	}


	/* ****************************************************************************/

	// Si ID1VAL1T723 vale "I", rellena FECHA1VAL1T723 con la fecha de demora del ejercicio EJER1VAL1T723
	public boolean regla13200()
	{
		// Only an exact "I" in ID1VAL1T723 leads to a write. Any other value, including empty,
		// returns true and changes nothing.
		try
		{
			// reglanum
			String sRegla="regla13200";

			// Parametros de entrada
			String FFECHA1 = null;
			String nombre = "FECHA1VAL1T723";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER1VAL1T723";
			String ejercicio11 = null;
			// The exercise is read before the "I" check, so a failure reading EJER1VAL1T723 fails
			// the rule even when ID1VAL1T723 would have skipped it.
			ejercicio11 = refMotor.obtenerPartidaString(auxiliar);



			// Solo si el campo vale "I"
			String nomtabla = "ID1VAL1T723";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			// equals is called on the value that was read, so a null from obtenerPartidaString
			// throws NullPointerException, which the outer catch turns into false. The match is
			// exact and case-sensitive: "i" or " I" skips the rule.
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				// setst gets the target field name and false before the date is computed. It
				// therefore takes effect even when rellFechaDemora returns null or throws.
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA1 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio11});

				// A null date leaves FECHA1VAL1T723 as it was, and the rule still counts as
				// passed.
				if (FFECHA1!=null)
				{
					// This literal repeats nombre. Both must name the same field, or setst and the
					// write would act on different partidas. The rule returns establecerPartida's
					// own result.
					return refMotor.establecerPartida("FECHA1VAL1T723", FFECHA1);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				// sRegla and the literal in the outer catch hold the same name. Keep them equal so
				// that errors from either block are reported under one rule.
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13200",e);
			return false;
		}

	}

	// Si ID1VAL1T729 vale "I", rellena FECHA1VAL1T729 con la fecha de demora del ejercicio EJER1VAL1T729
	public boolean regla13201()
	{
		// This rule repeats regla13200 for ID1VAL1T729, EJER1VAL1T729 and FECHA1VAL1T729. The
		// exercise is read first, setst is called before rellFechaDemora, and a null date passes.
		try
		{
			// reglanum
			String sRegla="regla13201";

			// Parametros de entrada
			String FFECHA2 = null;
			String nombre = "FECHA1VAL1T729";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER1VAL1T729";
			String ejercicio12 = null;
			ejercicio12 = refMotor.obtenerPartidaString(auxiliar);



			// Solo si el campo vale "I"
			String nomtabla = "ID1VAL1T729";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA2 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio12});

				if (FFECHA2!=null)
				{
					// This literal must stay equal to nombre.
					return refMotor.establecerPartida("FECHA1VAL1T729", FFECHA2);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13201",e);
			return false;
		}

	}



	// Si ID1VALA1T725 vale "I", rellena FECHA1VALA1T725 con la fecha de demora del ejercicio EJER1VALA1T725
	public boolean regla13202()
	{
		// The same steps as regla13200 apply to the VALA1T725 fields with index 1.
		try
		{
			// reglanum
			String sRegla="regla13202";

			// Parametros de entrada
			String FFECHA12 = null;
			String nombre = "FECHA1VALA1T725";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER1VALA1T725";
			String ejercicio13 = null;
			ejercicio13 = refMotor.obtenerPartidaString(auxiliar);



			// Solo si el campo vale "I"
			String nomtabla = "ID1VALA1T725";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA12 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio13});

				if (FFECHA12!=null)
				{
					// This literal must stay equal to nombre.
					return refMotor.establecerPartida("FECHA1VALA1T725", FFECHA12);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13202",e);
			return false;
		}

	}


	// Si ID1VALE1T725 vale "I", rellena FECHA1VALE1T725 con la fecha de demora del ejercicio EJER1VALE1T725
	public boolean regla13203()
	{
		// The same steps as regla13200 apply to the VALE1T725 fields with index 1.
		try
		{
			// reglanum
			String sRegla="regla13203";

			// Parametros de entrada
			String FFECHA22 = null;
			String nombre = "FECHA1VALE1T725";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER1VALE1T725";
			String ejercicio14 = null;
			ejercicio14 = refMotor.obtenerPartidaString(auxiliar);



			// Solo si el campo vale "I"
			String nomtabla = "ID1VALE1T725";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA22 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio14});

				if (FFECHA22!=null)
				{
					// This literal must stay equal to nombre.
					return refMotor.establecerPartida("FECHA1VALE1T725", FFECHA22);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13203",e);
			return false;
		}

	}



	// Si ID2VAL1T723 vale "I", rellena FECHA2VAL1T723 con la fecha de demora del ejercicio EJER2VAL1T723
	public boolean regla13204()
	{
		// The same steps as regla13200 apply to the VAL1T723 fields with index 2. An exact "I" is
		// required, and a null date leaves the field untouched.
		try
		{
			// reglanum
			String sRegla="regla13204";

			// Parametros de entrada
			String FFECHA3 = null;
			String nombre = "FECHA2VAL1T723";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER2VAL1T723";
			String ejercicio15 = null;
			ejercicio15 = refMotor.obtenerPartidaString(auxiliar);



			// Solo si el campo vale "I"
			String nomtabla = "ID2VAL1T723";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA3 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio15});

				if (FFECHA3!=null)
				{
					return refMotor.establecerPartida("FECHA2VAL1T723", FFECHA3);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13204",e);
			return false;
		}

	}


	// Si ID2VAL1T729 vale "I", rellena FECHA2VAL1T729 con la fecha de demora del ejercicio EJER2VAL1T729
	public boolean regla13205()
	{
		// The same steps as regla13200 apply to the VAL1T729 fields with index 2.
		try
		{
			// reglanum
			String sRegla="regla13205";

			// Parametros de entrada
			String FFECHA32 = null;
			String nombre = "FECHA2VAL1T729";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER2VAL1T729";
	    	String ejercicio16 = refMotor.obtenerPartidaString( auxiliar );


			// Solo si el campo vale "I"
			String nomtabla = "ID2VAL1T729";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA32 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio16});

				if (FFECHA32!=null)
				{
					return refMotor.establecerPartida("FECHA2VAL1T729", FFECHA32);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13205",e);
			return false;
		}

	}


	// Si ID2VALA1T725 vale "I", rellena FECHA2VALA1T725 con la fecha de demora del ejercicio EJER2VALA1T725
	public boolean regla13206()
	{
		// The same steps as regla13200 apply to the VALA1T725 fields with index 2.
		try
		{
			// reglanum
			String sRegla="regla13206";

			// Parametros de entrada
			String FFECHA33 = null;
			String nombre = "FECHA2VALA1T725";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER2VALA1T725";
	    	String ejercicio17 = refMotor.obtenerPartidaString( auxiliar );


			// Solo si el campo vale "I"
			String nomtabla = "ID2VALA1T725";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA33 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio17});

				if (FFECHA33!=null)
				{
					return refMotor.establecerPartida("FECHA2VALA1T725", FFECHA33);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13206",e);
			return false;
		}

	}


	// Si ID2VALE1T725 vale "I", rellena FECHA2VALE1T725 con la fecha de demora del ejercicio EJER2VALE1T725
	public boolean regla13207()
	{
		// The same steps as regla13200 apply to the VALE1T725 fields with index 2.
		try
		{
			// reglanum
			String sRegla="regla13207";

			// Parametros de entrada
			String FFECHA34 = null;
			String nombre = "FECHA2VALE1T725";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER2VALE1T725";
	    	String ejercicio18 = refMotor.obtenerPartidaString( auxiliar );


			// Solo si el campo vale "I"
			String nomtabla = "ID2VALE1T725";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA34 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio18});

				if (FFECHA34!=null)
				{
					return refMotor.establecerPartida("FECHA2VALE1T725", FFECHA34);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13207",e);
			return false;
		}

	}



	// Si ID3VAL1T723 vale "I", rellena FECHA3VAL1T723 con la fecha de demora del ejercicio EJER3VAL1T723
	public boolean regla13208()
	{
		// The same steps as regla13200 apply to the VAL1T723 fields with index 3.
		try
		{
			// reglanum
			String sRegla="regla13208";

			// Parametros de entrada
			String FFECHA4 = null;
			String nombre = "FECHA3VAL1T723";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER3VAL1T723";
			String ejercicio19 = null;
			ejercicio19 = refMotor.obtenerPartidaString(auxiliar);



			// Solo si el campo vale "I"
			String nomtabla = "ID3VAL1T723";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA4 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio19});

				if (FFECHA4!=null)
				{
					return refMotor.establecerPartida("FECHA3VAL1T723", FFECHA4);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13208",e);
			return false;
		}

	}



	// Si ID3VAL1T729 vale "I", rellena FECHA3VAL1T729 con la fecha de demora del ejercicio EJER3VAL1T729
	public boolean regla13209()
	{
		// The same steps as regla13200 apply to the VAL1T729 fields with index 3.
		try
		{
			// reglanum
			String sRegla="regla13209";

			// Parametros de entrada
			String FFECHA42 = null;
			String nombre = "FECHA3VAL1T729";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER3VAL1T729";
	    	String ejercicio110 = refMotor.obtenerPartidaString( auxiliar );


			// Solo si el campo vale "I"
			String nomtabla = "ID3VAL1T729";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA42 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio110});

				if (FFECHA42!=null)
				{
					return refMotor.establecerPartida("FECHA3VAL1T729", FFECHA42);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13209",e);
			return false;
		}

	}


	// Si ID3VALA1T725 vale "I", rellena FECHA3VALA1T725 con la fecha de demora del ejercicio EJER3VALA1T725
	public boolean regla13210()
	{
		// The same steps as regla13200 apply to the VALA1T725 fields with index 3.
		try
		{
			// reglanum
			String sRegla="regla13210";

			// Parametros de entrada
			String FFECHA43 = null;
			String nombre = "FECHA3VALA1T725";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER3VALA1T725";
	    	String ejercicio111 = refMotor.obtenerPartidaString( auxiliar );


			// Solo si el campo vale "I"
			String nomtabla = "ID3VALA1T725";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA43 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio111});

				if (FFECHA43!=null)
				{
					return refMotor.establecerPartida("FECHA3VALA1T725", FFECHA43);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13210",e);
			return false;
		}

	}


	// Si ID3VALE1T725 vale "I", rellena FECHA3VALE1T725 con la fecha de demora del ejercicio EJER3VALE1T725
	public boolean regla13211()
	{
		// The same steps as regla13200 apply to the VALE1T725 fields with index 3.
		try
		{
			// reglanum
			String sRegla="regla13211";

			// Parametros de entrada
			String FFECHA44 = null;
			String nombre = "FECHA3VALE1T725";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER3VALE1T725";
	    	String ejercicio112 = refMotor.obtenerPartidaString( auxiliar );


			// Solo si el campo vale "I"
			String nomtabla = "ID3VALE1T725";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA44 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio112});

				if (FFECHA44!=null)
				{
					return refMotor.establecerPartida("FECHA3VALE1T725", FFECHA44);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13211",e);
			return false;
		}

	}



	// Si ID4VAL1T723 vale "I", rellena FECHA4VAL1T723 con la fecha de demora del ejercicio EJER4VAL1T723
	public boolean regla13212()
	{
		// The same steps as regla13200 apply to the VAL1T723 fields with index 4.
		try
		{
			// reglanum
			String sRegla="regla13212";

			// Parametros de entrada
			String FFECHA5 = null;
			String nombre = "FECHA4VAL1T723";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER4VAL1T723";
			String ejercicio113 = null;
			ejercicio113 = refMotor.obtenerPartidaString(auxiliar);



			// Solo si el campo vale "I"
			String nomtabla = "ID4VAL1T723";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA5 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio113});

				if (FFECHA5!=null)
				{
					return refMotor.establecerPartida("FECHA4VAL1T723", FFECHA5);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13212",e);
			return false;
		}

	}

	// Si ID4VAL1T729 vale "I", rellena FECHA4VAL1T729 con la fecha de demora del ejercicio EJER4VAL1T729
	public boolean regla13213()
	{
		// The same steps as regla13200 apply to the VAL1T729 fields with index 4.
		try
		{
			// reglanum
			String sRegla="regla13213";

			// Parametros de entrada
			String FFECHA52 = null;
			String nombre = "FECHA4VAL1T729";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER4VAL1T729";
	    	String ejercicio114 = refMotor.obtenerPartidaString( auxiliar );


			// Solo si el campo vale "I"
			String nomtabla = "ID4VAL1T729";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA52 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio114});

				if (FFECHA52!=null)
				{
					return refMotor.establecerPartida("FECHA4VAL1T729", FFECHA52);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13213",e);
			return false;
		}

	}


	// Si ID4VALA1T725 vale "I", rellena FECHA4VALA1T725 con la fecha de demora del ejercicio EJER4VALA1T725
	public boolean regla13214()
	{
		// The same steps as regla13200 apply to the VALA1T725 fields with index 4.
		try
		{
			// reglanum
			String sRegla="regla13214";

			// Parametros de entrada
			String FFECHA53 = null;
			String nombre = "FECHA4VALA1T725";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER4VALA1T725";
	    	String ejercicio115 = refMotor.obtenerPartidaString( auxiliar );


			// Solo si el campo vale "I"
			String nomtabla = "ID4VALA1T725";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA53 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio115});

				if (FFECHA53!=null)
				{
					return refMotor.establecerPartida("FECHA4VALA1T725", FFECHA53);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13214",e);
			return false;
		}

	}


	// Si ID4VALE1T725 vale "I", rellena FECHA4VALE1T725 con la fecha de demora del ejercicio EJER4VALE1T725
	public boolean regla13215()
	{
		// The same steps as regla13200 apply to the VALE1T725 fields with index 4.
		try
		{
			// reglanum
			String sRegla="regla13215";

			// Parametros de entrada
			String FFECHA54 = null;
			String nombre = "FECHA4VALE1T725";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER4VALE1T725";
	    	String ejercicio116 = refMotor.obtenerPartidaString( auxiliar );


			// Solo si el campo vale "I"
			String nomtabla = "ID4VALE1T725";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA54 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio116});

				if (FFECHA54!=null)
				{
					return refMotor.establecerPartida("FECHA4VALE1T725", FFECHA54);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13215",e);
			return false;
		}

	}


	// Si ID5VAL1T723 vale "I", rellena FECHA5VAL1T723 con la fecha de demora del ejercicio EJER5VAL1T723
	public boolean regla13216()
	{
		// The same steps as regla13200 apply to the VAL1T723 fields with index 5.
		try
		{
			// reglanum
			String sRegla="regla13216";

			// Parametros de entrada
			String FFECHA6 = null;
			String nombre = "FECHA5VAL1T723";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER5VAL1T723";
			String ejercicio117 = null;
			ejercicio117 = refMotor.obtenerPartidaString(auxiliar);



			// Solo si el campo vale "I"
			String nomtabla = "ID5VAL1T723";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA6 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio117});

				if (FFECHA6!=null)
				{
					return refMotor.establecerPartida("FECHA5VAL1T723", FFECHA6);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13216",e);
			return false;
		}

	}

	// Si ID5VAL1T729 vale "I", rellena FECHA5VAL1T729 con la fecha de demora del ejercicio EJER5VAL1T729
	public boolean regla13217()
	{
		// The same steps as regla13200 apply to the VAL1T729 fields with index 5.
		try
		{
			// reglanum
			String sRegla="regla13217";

			// Parametros de entrada
			String FFECHA62 = null;
			String nombre = "FECHA5VAL1T729";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER5VAL1T729";
	    	String ejercicio118 = refMotor.obtenerPartidaString( auxiliar );


			// Solo si el campo vale "I"
			String nomtabla = "ID5VAL1T729";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA62 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio118});

				if (FFECHA62!=null)
				{
					return refMotor.establecerPartida("FECHA5VAL1T729", FFECHA62);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13217",e);
			return false;
		}

	}


	// Si ID5VALA1T725 vale "I", rellena FECHA5VALA1T725 con la fecha de demora del ejercicio EJER5VALA1T725
	public boolean regla13218()
	{
		// The same steps as regla13200 apply to the VALA1T725 fields with index 5.
		try
		{
			// reglanum
			String sRegla="regla13218";

			// Parametros de entrada
			String FFECHA63 = null;
			String nombre = "FECHA5VALA1T725";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER5VALA1T725";
	    	String ejercicio119 = refMotor.obtenerPartidaString( auxiliar );


			// Solo si el campo vale "I"
			String nomtabla = "ID5VALA1T725";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA63 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio119});

				if (FFECHA63!=null)
				{
					return refMotor.establecerPartida("FECHA5VALA1T725", FFECHA63);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13218",e);
			return false;
		}

	}


	// Si ID5VALE1T725 vale "I", rellena FECHA5VALE1T725 con la fecha de demora del ejercicio EJER5VALE1T725
	public boolean regla13219()
	{
		// The same steps as regla13200 apply to the VALE1T725 fields with index 5.
		try
		{
			// reglanum
			String sRegla="regla13219";

			// Parametros de entrada
			String FFECHA64 = null;
			String nombre = "FECHA5VALE1T725";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER5VALE1T725";
	    	String ejercicio120 = refMotor.obtenerPartidaString( auxiliar );


			// Solo si el campo vale "I"
			String nomtabla = "ID5VALE1T725";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA64 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio120});

				if (FFECHA64!=null)
				{
					return refMotor.establecerPartida("FECHA5VALE1T725", FFECHA64);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13219",e);
			return false;
		}

	}


	// Si ID6VAL1T723 vale "I", rellena FECHA6VAL1T723 con la fecha de demora del ejercicio EJER6VAL1T723
	public boolean regla13220()
	{
		// The same steps as regla13200 apply to the VAL1T723 fields with index 6.
		try
		{
			// reglanum
			String sRegla="regla13220";

			// Parametros de entrada
			String FFECHA7 = null;
			String nombre = "FECHA6VAL1T723";
			Boolean forzarbutton =false;

			// para saber que ejercicio esta introduciendo el usuario
	    	String auxiliar = "EJER6VAL1T723";
			String ejercicio121 = null;
			ejercicio121 = refMotor.obtenerPartidaString(auxiliar);



			// Solo si el campo vale "I"
			String nomtabla = "ID6VAL1T723";
			String Vtmp1="I";
			String xvalor1 = refMotor.obtenerPartidaString( nomtabla );
			if (!xvalor1.equals(Vtmp1))
			{
				return true;
			}



			try
			{
				// As in every date rule, setst runs before the date is computed, so the field is
				// marked even when the date comes back null.
				refProcesadorReglas.ejecutarFuncion("setst", new Object[] {nombre,forzarbutton});
				FFECHA7 = (String)refProcesadorReglas.ejecutarFuncion("rellFechaDemora", new Object[] {ejercicio121});

				if (FFECHA7!=null)
				{
					// This literal must stay equal to nombre, and the rule returns the write's
					// result.
					return refMotor.establecerPartida("FECHA6VAL1T723", FFECHA7);
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				mostrarError(sRegla,e);
				return false;
			}



		}
		catch(Exception e)
		{
			mostrarError("regla13220",e);
			return false;
		}

	}
}
