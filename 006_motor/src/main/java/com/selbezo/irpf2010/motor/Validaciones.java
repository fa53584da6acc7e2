package com.selbezo.irpf2010.motor;

import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * Base de las clases de validaciones: mensajes al usuario, tabla de trabajo de la validacion en
 * curso y borrado de registros que tienen copia en la declaracion conjunta.
 */
public class Validaciones {

	/** Tabla (ruta del motor) sobre la que trabaja la validacion en curso */
	private static String tabla = "";

	/**
	 * Only subclasses can instantiate this class; every member is static, so the class is used
	 * through its static methods.
	 */
	protected Validaciones() {
	}

	/**
	 * Muestra el mensaje de codigo indicado y devuelve el boton pulsado: 0 Si/Aceptar, 1 No,
	 * 4 Cancelar.
	 *
	 * @param tipo 10 aviso (Aceptar), 11 confirmacion (Aceptar/Cancelar), 12 pregunta (Si/No),
	 *            14 informacion (Aceptar)
	 */
	public static int dialogo(String codigoMensaje, int tipo) {
		JMensajesProperties mensaje;
		switch (tipo) {
		case 11:
			mensaje = new JMensajesProperties(0, codigoMensaje, JMensajesProperties.ACEPTAR_CANCELAR,
					JMensajesProperties.PREGUNTA);
			break;
		case 12:
			mensaje = new JMensajesProperties(0, codigoMensaje, JMensajesProperties.SI_NO, JMensajesProperties.PREGUNTA);
			break;
		case 14:
			mensaje = new JMensajesProperties(0, codigoMensaje, JMensajesProperties.ACEPTAR,
					JMensajesProperties.INFORMACION);
			break;
		default:
			// Tipo 10 and any other unlisted value end up here as a single Aceptar warning.
			mensaje = new JMensajesProperties(0, codigoMensaje, JMensajesProperties.ACEPTAR, 0, true);
		}
		return mensaje.muestraMensaje();
	}

	/**
	 * Avisa de que algun importe del formulario supera el valor maximo admitido.
	 */
	public static void errorOverflowEnDlg() {
		dialogo("DLGOVERFLOW", 10);
	}

	/**
	 * Borra el registro activo de la tabla en la declaracion indicada y, si hay declaracion
	 * conjunta, su copia en ella, que es la que tiene el mismo valor en la partida indice.
	 *
	 * @param declarante declaracion de la que se borra
	 * @param indice partida que enlaza el registro con su copia en la conjunta
	 * @param tablaBorrar ruta de la tabla
	 */
	public static void borrarBorrandoEnConjunta(Declarantes declarante, String indice, String tablaBorrar) {
		// The current declaration is captured first so the finally block can return to it; if the
		// lookup fails, it falls back to the declaration being deleted from.
		Declarantes actual = null;
		try {
			actual = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		try {
			IMotor motor = FuncionesRenta.irDeclaracion(declarante);
			// The index value must be read before borrarRegistro, while the record to delete is
			// still the active one.
			String valorIndice = motor.obtenerPartidaString(indice);
			motor.borrarRegistro(tablaBorrar);
			// The copy is only looked for when there is a joint declaration, the deletion is not
			// already in it, and the index is neither blank nor "0", which mean no link.
			if (Irpf2010.isBConjunta() && declarante != Declarantes.UnidadFamiliar && valorIndice != null
					&& valorIndice.trim().length() > 0 && !valorIndice.trim().equals("0")) {
				IMotor conjunta = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
				// The joint record is deleted only if positioning finds one with the same index;
				// otherwise the joint declaration is left as it is.
				if (FuncionesRenta.colocaMotorDeTablaEnPosicion(conjunta, tablaBorrar, indice, valorIndice.trim()))
					conjunta.borrarRegistro(tablaBorrar);
			}
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		} finally {
			FuncionesRenta.irDeclaracion(actual != null ? actual : declarante);
		}
	}

	/**
	 * Redondea a dos decimales.
	 */
	protected static double redondea(double valor) {
		return CalculosRenta.redondea(valor, 2);
	}

	/**
	 * The table is static, so all validation classes share it and it holds whatever was set last.
	 */
	protected static String getTabla() {
		return tabla;
	}

	protected static void setTabla(String nuevaTabla) {
		tabla = nuevaTabla;
	}
}
