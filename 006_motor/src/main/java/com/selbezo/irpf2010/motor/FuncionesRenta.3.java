package com.selbezo.irpf2010.motor;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IValidador;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * Clase FuncionesRenta encargada de implementar la interfaz IValidador
 * del Motor de Reglas. Usado para el cálculo de Renta.
 *
 */
public class FuncionesRenta implements IValidador {
   /**
    * Referencia a la validación de la {@link FuncionesRentaComprobacionDeclaracion}
    * que ejecuta las funciones no atendidas directamente por esta clase.
    */
   private FuncionesRentaComprobacionDeclaracion validadorComprobacionDeclaracion = null;

   @Override
   public Object ejecutarFuncion(String f, Object param[])
      {
         Object result = null;
         // The match is by prefix and ignores case, so any name starting with "calculorenta" comes
         // here. The first two params are read as Rd and Ri, and every param after them is passed
         // on, in order, as the event list.
         if (f.toLowerCase().startsWith("calculorenta")) {
            try {

               String Rd, Ri;

               List listaEventos = new ArrayList();

               Rd = (String) param[0];
               Ri = (String) param[1];

               for (int i = 2; i < param.length; i++)
                  listaEventos.add(param[i]);

               result = calculoRenta(Rd, Ri, listaEventos);

            } catch (Exception ex) {
               // A missing or wrongly typed param (too few entries, or a non-String in the first
               // two) lands here. Only the cause is logged, which can be null for these
               // exceptions, and the result stays null.
               AEATLogger.getLogger().fatal("Error en parametros de CalculoRenta", ex.getCause());
            }

            // Funciones genéricas del motor
         } else if (f.compareToIgnoreCase("dameValorModulo") == 0) {
            result = dameValorModulo(param);
         } else if (f.compareToIgnoreCase("ajustaNIF") == 0) {
            result = this.ajustaNIF(param);
         } else if (f.compareToIgnoreCase("valCodPostal") == 0) {
            result = valCodPostal(param);
         } else if (f.compareToIgnoreCase("valFecha") == 0) {
            result = valFecha(param);
         } else if (f.compareToIgnoreCase("valNombre") == 0) {
            result = valNombre(param);
         } else if (f.compareToIgnoreCase("dameVentModulo") == 0) {
            result = dameVentModulo(param);
         } else if (f.compareToIgnoreCase("sumaPartidas") == 0) {
            result = sumaPartidas(param);
         } else if (f.compareToIgnoreCase("sumaPartidasDes") == 0) {
            result = sumaPartidasDes(param);
         } else if (f.compareToIgnoreCase("dameStrPartida") == 0) {
            result = dameStrPartida(param);
         } else if (f.compareToIgnoreCase("dameDblPartida") == 0) {
            result = dameDblPartida(param);
         } else if (f.compareToIgnoreCase("valRango") == 0) {
            result = valRango(param);
         } else if (f.compareToIgnoreCase("valDiaMesAnno") == 0) {
            result = valDiaMesAnno(param);
         } else if (f.compareToIgnoreCase("Mensaje") == 0) { // Para la depuración y dar mensajes
            mensaje(param);
            // Branches that only perform an action return true, so the engine always gets a
            // non-null value from them.
            result = true;
         } else if (f.compareToIgnoreCase("esNIFBueno") == 0) {
            result = esNIFBueno(param);
         } else if (f.compareToIgnoreCase("esNIFValido") == 0) {
            result = esNIFValido(param);
         } else if (f.compareToIgnoreCase("esNIFFisica") == 0) {
            result = esNIFFisica(param);
         } else if (f.compareToIgnoreCase("esNIFJuridica") == 0) {
            result = esNIFJuridica(param);
         } else if (f.compareToIgnoreCase("esNIFComBienes") == 0) {
            result = esNIFComBienes(param);
         }

         else if (f.compareToIgnoreCase("formaNombre") == 0) { // formar nombre y apellido
            result = formaNombre(param);
         } else if (f.compareToIgnoreCase("dameTitularF1") == 0) { // Función que devuelve el declarante en la hoja 1
            result = ValidacionesF.dameTitularF1();
         } else if (f.compareToIgnoreCase("copiaNomApePag2") == 0) {

            copiaNomApePag2();

            result = true;

         } else if (f.compareToIgnoreCase("copiaDPHijo") == 0) {
            copiaDPHijo(param);
            result = true;
         } else if (f.compareToIgnoreCase("copiaHijosPag2") == 0) {
            copiaHijosPag2(param);
            result = true;
         } else if (f.compareToIgnoreCase("calculaEdades") == 0) {
            calculaEdades();
            result = true;
         } else if (f.compareToIgnoreCase("calculaEdadHSR") == 0) {
            calculaEdadHSR();
            result = true;
         } else if (f.compareToIgnoreCase("calculaEdadAsc") == 0) {
            // Para ascendientes
            calculaEdadAsc();
            result = true;
         } else if (f.compareToIgnoreCase("calculaEdadAsc") == 0) {
            calculaEdadAsc();
            result = true;
         } else if (f.compareToIgnoreCase("ponTitular") == 0) {
            // formar nombre y apellidos del titular
            result = ponTitular();
         } else if (f.compareToIgnoreCase("calculaPeriodo") == 0) {
            // funciones de período
            result = calculaPeriodo();
         } else if (f.compareToIgnoreCase("esCorrRefCat") == 0) {
            // Only the first param is used, and it must not be null, because toString is called on
            // it.
            result = esCorrRefCat(param[0].toString());

         } else if (f.compareToIgnoreCase("avisarCambioUSO") == 0) {
            result = avisarCambioUSO(param[0].toString());

         } else if (f.compareToIgnoreCase("avisarCambioClave") == 0) {
            result = avisarCambioClave(param);

         } else if (f.compareToIgnoreCase("compValAntCero") == 0) {

            result = compValAntCero(param);

         } else if (f.compareToIgnoreCase("compCampAntVacio") == 0) {

            result = compCampAntVacio(param);

         } else if (f.compareToIgnoreCase("ComparaFechas") == 0) {

            // Both dates are passed as text, and both params must be non-null.
            result = comparaFechas(param[0].toString(), param[1].toString());

         } else if (f.compareToIgnoreCase("entreFechas") == 0) {

            // Three params are needed. Whatever the branch names suggest, the checking itself is
            // done in entreFechas.
            result = entreFechas(param[0].toString(), param[1].toString(), param[2].toString());

         } else if (f.compareToIgnoreCase("dameAnnoFecha") == 0) {

            result = dameAnnoFecha(param);

         } else if (f.equalsIgnoreCase("marcarIgCjta")) {

            result = marcarIgCjta();

         } else if (f.equalsIgnoreCase("marcarFSoc")) {

            result = marcarFSoc();

         } else if (f.equalsIgnoreCase("compruebaCAT1D")) {

            result = compruebaCAT1D(param);

         } else if (f.equalsIgnoreCase("compruebaCAT1C")) {

            result = compruebaCAT1C(param);

         } else if (f.equalsIgnoreCase("compruebaMURC1D")) {

            result = compruebaMURC1D(param);

         } else if (f.equalsIgnoreCase("compruebaMURC1C")) {

            result = compruebaMURC1C(param);

         } else if (f.equalsIgnoreCase("validaMovil")) {

            result = validaMovil(param);

         } else if (f.equalsIgnoreCase("validaTeleFax")) {

            result = validaTeleFax(param);

         } else if (f.equalsIgnoreCase("dameComunidadDecActual")) {

            result = dameComunidadDecActual();

         } else if (f.compareToIgnoreCase("confirmar") == 0) {
            result = confirmar(param[0].toString(), param[1].toString());
         } else if (f.compareToIgnoreCase("confirmarRCAT") == 0) {
            result = confirmarRCAT(param[0].toString(), param[1].toString());
         } else if (f.compareToIgnoreCase("rellFechaDemora") == 0) {
            result = ValidacionesN.rellFechaDemora(param);
         } else if (f.compareToIgnoreCase("validaHIJREN") == 0) {
            result = ValidacionesDatosPersonales.validaHIJREN(param[0].toString());
         } else if (f.compareToIgnoreCase("dameHijosM8") == 0) {
            result = ValidacionesAnxB3.dameHijosM8();
         } else if (f.compareToIgnoreCase("activaZCompe") == 0) {
            result = activaZCompe();
         } else if (f.compareToIgnoreCase("getDFDias") == 0) {
            result = getDFDias();
         } else if (f.compareToIgnoreCase("calculaIntDemora") == 0) {
            calculaIntDemora(param[0]);
            result = true;
         } else if (f.compareToIgnoreCase("declaracionActual") == 0) {
            result = declaracionActual();
         } else if (f.compareToIgnoreCase("borrarDomicilioNac") == 0) {
            borrarDomicilioNac();
            result = true;
         } else if (f.compareToIgnoreCase("borrarDomicilioExt") == 0) {
            borrarDomicilioExt();
            result = true;
         } else if (f.compareToIgnoreCase("estadoFechaDemora") == 0) {
            estadoFechaDemora(param);
            result = true;
         } else if (f.compareToIgnoreCase("estadoIngDev") == 0) {
            estadoIngDev(param);
            result = true;
         } else if (f.compareToIgnoreCase("compruebaFechaDemora") == 0) {
            result = compruebaFechaDemora(param);
         } else if (f.compareToIgnoreCase("compruebaCambioEjercicio") == 0) {
            compruebaCambioEjercicio(param);
            result = true;
         } else if (f.compareToIgnoreCase("calculaDobleImpInt") == 0) {
            calculaDobleImpInt(param);
            result = true;
         } else if (f.compareToIgnoreCase("GeneraNumeroJustificanteRenta") == 0) {
            // param[0] must be an integer in text form, and param[2] must be the IMotor to use. A
            // bad value throws NumberFormatException or ClassCastException to the caller, since
            // this branch has no catch.
            result = generaNumeroJustificanteRenta(Integer.parseInt(param[0].toString()), param[1].toString(),
               (IMotor) param[2]);
         } else if (f.compareToIgnoreCase("GeneraReferencia") == 0) {
        	result = generaReferencia(Integer.parseInt(param[0].toString()), param[1].toString(),
                    (IMotor) param[2]);
         } else if (f.compareToIgnoreCase("borrarRII") == 0) {
            borrarRII();
            result = true;
         } else if (f.compareToIgnoreCase("borrarRNR") == 0) {
            borrarRNR();
            result = true;
         } else if (f.compareToIgnoreCase("validaFechaAdquisicion") == 0) {
            result = validaFechaAdquisicion(param);
         } else if (f.compareToIgnoreCase("borrarG2Otros") == 0) {
            borrarG2Otros();
            result = true;
         } else if (f.compareToIgnoreCase("accionT") == 0) {
            result = ValidacionesG.accionT((String) param[0]);
         } else if (f.compareToIgnoreCase("preCalcGA3a") == 0) {
            preCalcGA3a();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcGA3b") == 0) {
            preCalcGA3b();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcGA3c") == 0) {
            preCalcGA3c();
            result = true;
         }

         else if (f.compareToIgnoreCase("preCalcGA3d") == 0) {
            preCalcGA3d();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcMU3a") == 0) {
            preCalcMU3a();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcMU3b") == 0) {
            preCalcMU3b();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcMU3c") == 0) {
            preCalcMU3c();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcMU3d") == 0) {
            preCalcMU3d();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcMU3e") == 0) {
            preCalcMU3e();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcMU3f") == 0) {
            preCalcMU3f();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcCL4a") == 0) {
            preCalcCL4a();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcCL4b") == 0) {
            preCalcCL4b();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcCL4c") == 0) {
            preCalcCL4c();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcCL4d") == 0) {
            preCalcCL4d();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcPA11a") == 0) {
            preCalcPA11a();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcPA11b") == 0) {
            preCalcPA11b();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcPA11c") == 0) {
            preCalcPA11c();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcPA11d") == 0) {
            preCalcPA11d();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcPA12a") == 0) {
            preCalcPA12a();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcPA12b") == 0) {
            preCalcPA12b();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcCANT5a") == 0) {
            preCalcCANT5a();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcCANT5b") == 0) {
            preCalcCANT5b();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcCANT5c") == 0) {
            preCalcCANT5c();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcCANT5d") == 0) {
            preCalcCANT5d();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcCAN10a") == 0) {
            preCalcCAN10a();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcCAN10b") == 0) {
            preCalcCAN10b();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcCAN10c") == 0) {
            preCalcCAN10c();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcCAN10d") == 0) {
            preCalcCAN10d();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcGA2a") == 0) {
            preCalcGA2a();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcGA2b") == 0) {
            preCalcGA2b();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcGA2c") == 0) {
            preCalcGA2c();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcGA2d") == 0) {
            preCalcGA2d();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcVA2a") == 0) {
            preCalcVA2a();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcVA4a") == 0) {
            preCalcVA4a();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcVA4b") == 0) {
            preCalcVA4b();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcVA4c") == 0) {
            preCalcVA4c();
            result = true;
         } else if (f.compareToIgnoreCase("preCalcVA4d") == 0) {
            preCalcVA4d();
            result = true;
         } else if (f.compareToIgnoreCase("activarCuentaBancaria") == 0) {
            // The primitive result is boxed so the engine gets a Boolean like the other branches.
            result = new Boolean(activarCuentaBancaria(param));
         } else if (f.compareToIgnoreCase("compruebaZCompe") == 0) {
            compruebaZCompe();
            result = true;
         } else if (f.compareToIgnoreCase("calculaIngresoDevolucion") == 0) {
            calculaIngresoDevolucion(param);
            result = true;
         } else if (f.compareToIgnoreCase("avisarCambioTIP") == 0) {
            result = avisarCambioTIP(param);
         } else if (f.compareToIgnoreCase("refrescarEstadosSelConceptos") == 0) {
            refrescarEstadosSelConceptos();
            result = true;
         } else if (f.compareToIgnoreCase("ponerTitularF1") == 0) {
            CalculosF1.ponTitular();
            result = true;
         } else if (f.compareToIgnoreCase("trasladaCambioDomi") == 0) {
            trasladaCambioDomi(param);
            result = true;
         } else if (f.compareToIgnoreCase("borrarRegistro") == 0) {
            borrarRegistro(param);
            result = true;
         } else if (f.compareToIgnoreCase("validaMiraRL0") == 0) {
            ValidacionesE.validaMiraRL0();
            result = true;
         } else if (f.compareToIgnoreCase("setEnabledDatViv") == 0) {
            // param[0] must be an integer in text form, or parseInt throws to the caller.
            setEnabledDatViv(Integer.parseInt(param[0].toString()));
            result = true;
         } else if (f.compareToIgnoreCase("refrescarEstadosSelConceptos") == 0) {
            refrescarEstadosSelConceptos();
            result = true;
         } else if (f.compareToIgnoreCase("generaReferenciaECR") == 0) {
            // Same contract as above: an integer in text in param[0] and an IMotor in param[1].
            result = generaReferenciaECR(Integer.parseInt(param[0].toString()), (IMotor) param[1]);
         } else if (f.compareToIgnoreCase("habilitaIBAN") == 0) {
            habilitaIBAN();
            result = true;
         } else if (f.compareToIgnoreCase("borrarValTrans") == 0) {
            ValidacionesG.borrarValTrans();
            result = true;
         } else if (f.compareToIgnoreCase("ponFocoF") == 0) {
             ponFocoF(param[0].toString());
             result = true;
          }
         else {

            // Any name not matched above goes to the declaration-check validator, so a new name
            // added above takes precedence over one with the same name there.
            result = validadorComprobacionDeclaracion.ejecutarFuncion(f, param);
         }
         return result;
      }

   /**
    * Borra el registro de la declaración actual según la clave que se pasa por parámetro.
    *
    * @param param Contiene la clave del registro a borrar.
    */

   public void borrarRegistro(Object[] param)
   {
      // The key must be a String, or the cast throws before any declaration is switched.
      String cve = (String) param[0];

      // Obtenemos el motor
      Aplicacion.getMotorReglas();

      // Nos guardamos cual es la declaración a la que se renderiza el
      // formulario
      Declarantes declarante = null;
      try {
         // If the current declaration cannot be determined, declarante stays null and is still
         // used below for the switch and the restore.
         declarante = cualDeclaracion();
      } catch (Exception e1) {
         AEATLogger.getLogger().fatal("", e1);
      }

      try {
         // Para obtener el motor de la declaración
         IMotor motorDeclaracion = irDeclaracion(declarante);

         // The record is deleted in the motor of the declaration that was current on entry. Other
         // declarations are not touched.
         motorDeclaracion.borrarRegistro(cve);
      } catch (Exception e) {
         AEATLogger.getLogger().fatal(e);
      } finally {
         // Volvemos a la declaración desde la que se llamó a la función
         irDeclaracion(declarante);
      }

   }

   /**
    * Indica si debe mostrarse el campo Z compensable: ninguna de las dos
    * declaraciones tiene CAC con valor 99, los resultados del declarante y del
    * cónyuge son de distinto signo y no está marcado ninguno de los campos
    * Z8, Z9, Z10 y Z11.
    *
    * @param varCAC_D
    *           CAC_D
    * @param varCAC_C
    *           CAC_C
    * @param varResultadoD
    *           resultado de la declaración del declarante
    * @param varResultadoC
    *           resultado de la declaración del cónyuge
    * @param varZ8D
    *           Z8 del declarante
    * @param varZ8C
    *           Z8 del cónyuge
    * @param varZ9D
    *           Z9 del declarante
    * @param varZ9C
    *           Z9 del cónyuge
    * @param varZ10D
    *           Z10 del declarante
    * @param varZ10C
    *           Z10 del cónyuge
    * @param varZ11D
    *           Z11 del declarante
    * @param varZ11C
    *           Z11 del cónyuge
    * @return true si hay que mostrar ese desplegable
    */
   private static boolean condicionActivaZCompe(String varCAC_D, String varCAC_C, double varResultadoD, double varResultadoC, boolean varZ8D, boolean varZ8C,
      boolean varZ9D, boolean varZ9C, boolean varZ10D, boolean varZ10C, boolean varZ11D, boolean varZ11C)
      {
         // Any marked Z8 to Z11 flag, whether of the declarant or of the spouse, is enough to hide
         // the field. The else-if chain stops at the first one that is set.
         boolean fichero34 = true;

         if (varZ8D) {
            fichero34 = false;
         } else if (varZ8C) {
            fichero34 = false;
         } else if (varZ9D) {
            fichero34 = false;
         } else if (varZ9C) {
            fichero34 = false;
         } else if (varZ10D) {
            fichero34 = false;
         } else if (varZ10C) {
            fichero34 = false;
         } else if (varZ11D) {
            fichero34 = false;
         } else if (varZ11C) {
            fichero34 = false;
         }

         // Si alguna de las declaraciones tiene CAC 99, no se mostrará el campo.
         boolean esConjunta = varCAC_D.equals("99") || varCAC_C.equals("99");

         // Condiciones para mostrarlo: ninguna declaración con CAC 99 y
         // resultados de distinto signo (uno positivo y otro negativo)
         boolean condicionActivacion = !esConjunta && (varResultadoD > 0 && varResultadoC < 0 || varResultadoD < 0 && varResultadoC > 0);

         // The field is shown only when the CAC and sign rule holds and no Z flag is marked. With
         // CAC "01" and "02", results 150 and -40 and all flags false, the method returns true.
         return condicionActivacion && fichero34;
      }

   /**
    * Comprueba si procede el campo Z compensable a partir de las declaraciones
    * del declarante y del cónyuge y establece su estado (255 mostrar, 254 ocultar).
    *
    * @return Si se activa true
    */
   private boolean activaZCompe()
   {
      boolean boZCompe = false;

      IMotor motorGeneral = AEATGestorConMotor.dameMotorGeneral();
      Declarantes declActual1 = null;
      try {
         declActual1 = cualDeclaracion();
      } catch (Exception e1) {
         AEATLogger.getLogger().fatal("", e1);
      }
      try {
         // Solo se evalúa si INDV no es true, hay cónyuge y la declaración
         // actual es la del declarante o la del cónyuge
         if (!motorGeneral.obtenerPartidaString("INDV").equalsIgnoreCase("true") && Irpf2010.isBConyuge()
            && (declActual1 == Declarantes.Declarante || declActual1 == Declarantes.Conyuge)) {
            String varCAC_D = motorGeneral.obtenerPartidaString("CAC_D");
            String varCAC_C = motorGeneral.obtenerPartidaString("CAC_C");

            // Switching declaration changes which motor answers obtenerPartidaString, so the Z
            // flags read next belong to the declarant. Reading them before this switch would read
            // the current declaration instead.
            IMotor motorActual = irDeclaracion(Declarantes.Declarante);
            // RESULTADO must parse as a number. An empty or non-numeric value throws, the catch
            // logs it, the method returns false and ZCOMPE is left unchanged.
            Double varResultadoD = Double.parseDouble(motorActual.obtenerPartidaString("RESULTADO"));
            boolean varZ8D = (Boolean.parseBoolean(motorActual.obtenerPartidaString("Z8")));
            boolean varZ9D = (Boolean.parseBoolean(motorActual.obtenerPartidaString("Z9")));
            boolean varZ10D = (Boolean.parseBoolean(motorActual.obtenerPartidaString("Z10")));
            boolean varZ11D = (Boolean.parseBoolean(motorActual.obtenerPartidaString("Z11")));

            motorActual = irDeclaracion(Declarantes.Conyuge);
            Double varResultadoC = Double.parseDouble(motorActual.obtenerPartidaString("RESULTADO"));
            boolean varZ8C = (Boolean.parseBoolean(motorActual.obtenerPartidaString("Z8")));
            boolean varZ9C = (Boolean.parseBoolean(motorActual.obtenerPartidaString("Z9")));
            boolean varZ10C = (Boolean.parseBoolean(motorActual.obtenerPartidaString("Z10")));
            boolean varZ11C = (Boolean.parseBoolean(motorActual.obtenerPartidaString("Z11")));

            // Ahora: ¿Se debe activar?
            int estadoZ;

            if (condicionActivaZCompe(varCAC_D, varCAC_C, varResultadoD, varResultadoC, varZ8D, varZ8C, varZ9D, varZ9C, varZ10D, varZ10C,
               varZ11D, varZ11C)) {
               // Si se cumplen las condiciones, el campo debe aparecer
               boZCompe = true;
               // 255 shows the field and 254 hides it, the same state codes the other estado
               // methods use.
               estadoZ = 255;
            } else {
               boZCompe = false;
               estadoZ = 254;
            }

            // El estado se establece en la declaración que no es la actual
            if (declActual1 == Declarantes.Conyuge) {
               motorActual = irDeclaracion(Declarantes.Declarante);
            }
            motorActual.establecerEstado("ZCOMPE", estadoZ);
         }

         // The declaration is restored here on the normal path and again in finally, so it is set
         // twice when no exception occurs.
         irDeclaracion(declActual1);
      } catch (Exception e) {
         AEATLogger.getLogger().fatal(e);
         return false;
      } finally {
         // The finally block puts back the declaration that was current on entry, even when a read
         // fails. Without it the form would stay on whichever declaration was read last.
         irDeclaracion(declActual1);
      }

      return boZCompe;
   }

   /**
    * Establece el estado de FECHA.. según el valor de la partida indicada:
    * 255 visible/inhabilitado, 254 no visible.
    *
    * @param param
    *           Código de la partida
    */
   private void estadoFechaDemora(Object[] param)
   {
      String cPartida = param[0].toString();
      int i = 2;
      // The first two characters of the partida code are dropped to build the FECHA name. For
      // example, a code "XY3" drives "FECHA3". The code must have at least two characters, or
      // substring throws.
      String cCodigo = cPartida.substring(i);

      // Obtenemos el motor de la declaración actual
      IMotor motorGeneral = AEATGestorConMotor.dameMotorGeneral();

      // Obtenemos el valor de la partida
      String saux = motorGeneral.obtenerPartidaString(cPartida);

      // Only an empty value hides the date and only "D" shows it. Both branches clear the date,
      // and any other value leaves its state and content as they were.
      if (saux.equals(""))
         // Ocultamos la casilla
      {
         motorGeneral.establecerEstado("FECHA" + cCodigo, 254);
         motorGeneral.establecerPartida("FECHA" + cCodigo, "");
      } else if (saux.equals("D"))
         // Mostramos la casilla
      {
         motorGeneral.establecerEstado("FECHA" + cCodigo, 255);
         motorGeneral.establecerPartida("FECHA" + cCodigo, "");
      }
   }

   /**
    * Establece el estado de ID.. e IMP.. según el valor de la partida indicada:
    * 255 visible/inhabilitado, 254 no visible.
    *
    * @param param
    *           Código de la partida
    */
   private void estadoIngDev(Object[] param)
   {
      String cPartida = param[0].toString();
      int i = 4;
      // The first four characters of the partida code are dropped. For example, "ABCD12" drives
      // "ID12" and "IMP12". Shorter codes make substring throw.
      String cCodigo = cPartida.substring(i);

      // Obtenemos el motor de la declaración actual
      IMotor motorGeneral = AEATGestorConMotor.dameMotorGeneral();

      // Obtenemos el valor de la partida
      String saux = motorGeneral.obtenerPartidaString(cPartida);

      if (saux.equals("")) {
         // Ocultamos la casilla y vaciamos sus valores
         motorGeneral.establecerEstado("ID" + cCodigo, 254);
         // These values go through partidaModificada rather than establecerPartida. The hidden ID
         // is emptied and IMP is reset to "0", not left blank.
         motorGeneral.partidaModificada("ID" + cCodigo, "");
         motorGeneral.partidaModificada("IMP" + cCodigo, "0");
      } else // Mostramos la casilla
      {
         // Any non-empty value shows the ID field. IMP and ID are left with whatever they held.
         motorGeneral.establecerEstado("ID" + cCodigo, 255);
      }
   }

   /**
    * Valida la fecha de demora.
    *
    * @param param
    *           Código de la declaración
    * @return resultado de la validación
    */
   private boolean compruebaFechaDemora(Object[] param)
   {
      // The check is delegated as is, and its boolean result goes straight back to the engine.
      return ValidacionesN.validaNFechaDemora(param[0].toString());
   }

   /**
    * Comprueba el cambio de ejercicio.
    *
    * @param param
    *           Código de la declaración
    */
   private void compruebaCambioEjercicio(Object[] param)
   {
      ValidacionesN.validaNCompruebaCambioEjercicio(param[0].toString());
   }

   /**
    * Calcula la doble imposición internacional.
    *
    * @param param
    *           Código de la declaración
    * @return resultado del cálculo
    */
   private boolean calculaDobleImpInt(Object[] param)
   {
      // The boolean result is returned here, but the dispatcher discards it and answers true.
      return ValidacionesN.calculaDobleImpInt(param[0].toString());
   }
}
