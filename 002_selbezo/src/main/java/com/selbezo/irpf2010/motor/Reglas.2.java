package com.selbezo.irpf2010.motor;

import com.selbezo.ProcesadorReglas.Operaciones;
import com.selbezo.ProcesadorReglas.ReglasEnCodigo.IReglas;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IValidador;

/**
 * Each reglaN reads and writes fields through refMotor and calls named functions through
 * refProcesadorReglas. Its boolean result tells the caller whether to continue. Both references
 * start null, so a rule run before they are set throws a NullPointerException, which its catch
 * reports before returning false.
 */
public class Reglas implements IReglas {
    private IMotor refMotor = null;

    private IValidador refProcesadorReglas = null;

    // Activa el envio de SMS solo con un movil valido; si no, lo desactiva y pone la casilla a falso
    public boolean regla186() {
		try {
		
			String v_OrigenTelefono;
			v_OrigenTelefono = refMotor.obtenerPartidaString("MOVIL_H1");
			String v_DestinoCasilla;
			v_DestinoCasilla = ("SMS_H1");
			Boolean v_TrueInd;
			v_TrueInd = true;
			Boolean v_FalseInd;
			v_FalseInd = false;
			Boolean v_Resultado = null;
			// Because && short-circuits, validaMovil runs only for a non-empty number. An empty
			// number takes the else branch and switches SMS off.
			if (!refMotor.obtenerPartidaString("MOVIL_H1").equals("") && ((Boolean)refProcesadorReglas.ejecutarFuncion("validaMovil",new Object[]{(String)v_OrigenTelefono})).booleanValue())
			{
				// The valid branch only enables the box. v_Resultado stays null, so SMS_H1 keeps
				// whatever value it already had.
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{(String)v_DestinoCasilla, (Boolean)v_TrueInd});
			}else{
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{(String)v_DestinoCasilla, (Boolean)v_FalseInd});

				// Only this branch writes SMS_H1, forcing it to false.
				v_Resultado = v_FalseInd;
			}
		
			boolean v_Continuar = true;
			if (v_Resultado != null) {
				// The rule returns whatever establecerPartida returns. When nothing is written, it
				// returns true.
				v_Continuar = refMotor.establecerPartida("SMS_H1",v_Resultado);
			}
			return v_Continuar;
		
		}catch (Exception ex) {
            // Any failure, including a function result of an unexpected type failing its cast, is
            // reported under the rule's name and makes the rule return false.
            mostrarError("regla186", ex);
            return false;
        }
	}


    /**
     * Error 100R256 on MOVIL_H2 applies only when it holds a number that validaMovil rejects; an
     * empty number is accepted. The value returned by the error function becomes the rule's
     * result.
     */
    public boolean regla187() {
		try {
		
			String v_OrigenTelefono;
			v_OrigenTelefono = refMotor.obtenerPartidaString("MOVIL_H2");
			String v_NumError;
			v_NumError = ("100R256");
			String v_TipoMensaje;
			v_TipoMensaje = ("E");
			String v_CampoPantalla;
			v_CampoPantalla = ("MOVIL_H2");
			if (!refMotor.obtenerPartidaString("MOVIL_H2").equals("") && !((Boolean)refProcesadorReglas.ejecutarFuncion("validaMovil",new Object[]{(String)v_OrigenTelefono})).booleanValue())
			{
				return (Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{(String)v_NumError, (String)v_TipoMensaje, (String)v_CampoPantalla});
			}else{
				return true;
			}
		
		}catch (Exception ex) {
            mostrarError("regla187", ex);
            return false;
        }
	}


    /**
     * Same as regla186, for MOVIL_H2 and SMS_H2.
     */
    public boolean regla188() {
		try {
		
			String v_OrigenTelefono;
			v_OrigenTelefono = refMotor.obtenerPartidaString("MOVIL_H2");
			String v_DestinoCasilla;
			v_DestinoCasilla = ("SMS_H2");
			Boolean v_TrueInd;
			v_TrueInd = true;
			Boolean v_FalseInd;
			v_FalseInd = false;
			Boolean v_Resultado = null;
			if (!refMotor.obtenerPartidaString("MOVIL_H2").equals("") && ((Boolean)refProcesadorReglas.ejecutarFuncion("validaMovil",new Object[]{(String)v_OrigenTelefono})).booleanValue())
			{
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{(String)v_DestinoCasilla, (Boolean)v_TrueInd});
			}else{
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{(String)v_DestinoCasilla, (Boolean)v_FalseInd});

				v_Resultado = v_FalseInd;
			}
		
			boolean v_Continuar = true;
			if (v_Resultado != null) {
				v_Continuar = refMotor.establecerPartida("SMS_H2",v_Resultado);
			}
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla188", ex);
            return false;
        }
	}


    // Los gastos solo son editables con dividendos positivos; si no, se ponen a cero
    public boolean regla200() {
		try {
		
			Double v_ComparacionGas;
			v_ComparacionGas = Double.valueOf(0.0);
			String v_DestinoCasilla;
			v_DestinoCasilla = ("GASVRBE1");
			Boolean v_TrueInd;
			v_TrueInd = true;
			Boolean v_FalseInd;
			v_FalseInd = false;
			Double v_Resultado = null;
			// Double.valueOf throws NumberFormatException on an empty or non-numeric DIVVRBE1. The
			// rule then reports it and returns false without touching GASVRBE1 or its state.
			if (((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("DIVVRBE1")), v_ComparacionGas,"G",2)).booleanValue())
			{
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{(String)v_DestinoCasilla, (Boolean)v_TrueInd});
			}else{
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{(String)v_DestinoCasilla, (Boolean)v_FalseInd});

				// The same 0.0 used as the comparison bound is the value stored, so a disabled
				// GASVRBE1 holds 0.0.
				v_Resultado = v_ComparacionGas;
			}
		
			boolean v_Continuar = true;
			if (v_Resultado != null) {
				v_Continuar = refMotor.establecerPartida("GASVRBE1",v_Resultado);
			}
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla200", ex);
            return false;
        }
	}


    /**
     * Same as regla200, for DIVVRBE2 and GASVRBE2.
     */
    public boolean regla201() {
		try {
		
			Double v_ComparacionGas;
			v_ComparacionGas = Double.valueOf(0.0);
			String v_DestinoCasilla;
			v_DestinoCasilla = ("GASVRBE2");
			Boolean v_TrueInd;
			v_TrueInd = true;
			Boolean v_FalseInd;
			v_FalseInd = false;
			Double v_Resultado = null;
			if (((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("DIVVRBE2")), v_ComparacionGas,"G",2)).booleanValue())
			{
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{(String)v_DestinoCasilla, (Boolean)v_TrueInd});
			}else{
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{(String)v_DestinoCasilla, (Boolean)v_FalseInd});

				v_Resultado = v_ComparacionGas;
			}
		
			boolean v_Continuar = true;
			if (v_Resultado != null) {
				v_Continuar = refMotor.establecerPartida("GASVRBE2",v_Resultado);
			}
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla201", ex);
            return false;
        }
	}


    /**
     * Same as regla200, for DIVVRBE3 and GASVRBE3.
     */
    public boolean regla202() {
		try {
		
			Double v_ComparacionGas;
			v_ComparacionGas = Double.valueOf(0.0);
			String v_DestinoCasilla;
			v_DestinoCasilla = ("GASVRBE3");
			Boolean v_TrueInd;
			v_TrueInd = true;
			Boolean v_FalseInd;
			v_FalseInd = false;
			Double v_Resultado = null;
			if (((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("DIVVRBE3")), v_ComparacionGas,"G",2)).booleanValue())
			{
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{(String)v_DestinoCasilla, (Boolean)v_TrueInd});
			}else{
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{(String)v_DestinoCasilla, (Boolean)v_FalseInd});

				v_Resultado = v_ComparacionGas;
			}
		
			boolean v_Continuar = true;
			if (v_Resultado != null) {
				v_Continuar = refMotor.establecerPartida("GASVRBE3",v_Resultado);
			}
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla202", ex);
            return false;
        }
	}


    /**
     * Same as regla200, for DIVVRBE4 and GASVRBE4.
     */
    public boolean regla203() {
		try {
		
			Double v_ComparacionGas;
			v_ComparacionGas = Double.valueOf(0.0);
			String v_DestinoCasilla;
			v_DestinoCasilla = ("GASVRBE4");
			Boolean v_TrueInd;
			v_TrueInd = true;
			Boolean v_FalseInd;
			v_FalseInd = false;
			Double v_Resultado = null;
			if (((Boolean)Operaciones.evaluarOperacion(Double.valueOf(refMotor.obtenerPartidaString("DIVVRBE4")), v_ComparacionGas,"G",2)).booleanValue())
			{
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{(String)v_DestinoCasilla, (Boolean)v_TrueInd});
			}else{
				refProcesadorReglas.ejecutarFuncion("setst",new Object[]{(String)v_DestinoCasilla, (Boolean)v_FalseInd});

				v_Resultado = v_ComparacionGas;
			}
		
			boolean v_Continuar = true;
			if (v_Resultado != null) {
				v_Continuar = refMotor.establecerPartida("GASVRBE4",v_Resultado);
			}
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla203", ex);
            return false;
        }
	}


    // Error si el NIF informado tiene un tipo fuera de 1..19 o no es valido
    public boolean regla225() {
		try {
		
			String v_NIFDpContProv;
			v_NIFDpContProv = refMotor.obtenerPartidaString("DPNIF_D");
			String v_NIFDpContProvCorregido;
			// The adjustment is computed once and reused by both dameTipoNif calls. This rule
			// never writes it back to the field.
			v_NIFDpContProvCorregido = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[]{(String)v_NIFDpContProv});
			String v_NumError;
			v_NumError = ("WIN004");
			String v_TipoMensaje;
			v_TipoMensaje = ("E");
			String v_CampoPantalla;
			v_CampoPantalla = ("");
			// The type range test uses the ajustaNIF form, but esNIFBueno checks the raw field
			// text. An empty field short-circuits all three calls and passes without error.
			if (!refMotor.obtenerPartidaString("DPNIF_D").equals("") && (((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif",new Object[]{(String)v_NIFDpContProvCorregido}), Double.valueOf(1.0),"L",2)).booleanValue() || ((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif",new Object[]{(String)v_NIFDpContProvCorregido}), Double.valueOf(19.0),"G",2)).booleanValue() || !((Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno",new Object[]{(String)v_NIFDpContProv})).booleanValue()))
			{
				return (Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{(String)v_NumError, (String)v_TipoMensaje, (String)v_CampoPantalla});
			}else{
				return true;
			}
		
		}catch (Exception ex) {
            mostrarError("regla225", ex);
            return false;
        }
	}


    /**
     * Stores the ajustaNIF form of DPNIF_D, the same form whose type regla225 checks.
     */
    public boolean regla250() {
		try {
		
			String v_NIFDpContProv;
			v_NIFDpContProv = refMotor.obtenerPartidaString("DPNIF_D");
			// An empty NIF returns before ajustaNIF is called, so the field stays empty.
			if (refMotor.obtenerPartidaString("DPNIF_D").equals("")) {
				return true;
			}
		
			String v_NIFDpContProvCorregido;
			v_NIFDpContProvCorregido = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[]{(String)v_NIFDpContProv});
		
			boolean v_Continuar = true;
			// A null adjustment leaves the stored NIF unchanged. Otherwise the adjusted text
			// replaces it, and the result of the write decides whether to continue.
			if (v_NIFDpContProvCorregido != null) {
				v_Continuar = refMotor.establecerPartida("DPNIF_D",v_NIFDpContProvCorregido);
			}
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla250", ex);
            return false;
        }
	}


    /**
     * Same check as regla225, on DPNIF_C.
     */
    public boolean regla275() {
		try {
		
			String v_NIFDpContProv;
			v_NIFDpContProv = refMotor.obtenerPartidaString("DPNIF_C");
			String v_NIFDpContProvCorregido;
			v_NIFDpContProvCorregido = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[]{(String)v_NIFDpContProv});
			String v_NumError;
			v_NumError = ("WIN004");
			String v_TipoMensaje;
			v_TipoMensaje = ("E");
			String v_CampoPantalla;
			v_CampoPantalla = ("");
			if (!refMotor.obtenerPartidaString("DPNIF_C").equals("") && (((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif",new Object[]{(String)v_NIFDpContProvCorregido}), Double.valueOf(1.0),"L",2)).booleanValue() || ((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif",new Object[]{(String)v_NIFDpContProvCorregido}), Double.valueOf(19.0),"G",2)).booleanValue() || !((Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno",new Object[]{(String)v_NIFDpContProv})).booleanValue()))
			{
				return (Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{(String)v_NumError, (String)v_TipoMensaje, (String)v_CampoPantalla});
			}else{
				return true;
			}
		
		}catch (Exception ex) {
            mostrarError("regla275", ex);
            return false;
        }
	}


    /**
     * Same check as regla225, on NIFDLGNOMH_H1.
     */
    public boolean regla300() {
		try {
		
			String v_NIFDpContProv;
			v_NIFDpContProv = refMotor.obtenerPartidaString("DPNIF_C");
			if (refMotor.obtenerPartidaString("DPNIF_C").equals("")) {
				return true;
			}
		
			String v_NIFDpContProvCorregido;
			v_NIFDpContProvCorregido = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[]{(String)v_NIFDpContProv});
		
			boolean v_Continuar = true;
			if (v_NIFDpContProvCorregido != null) {
				v_Continuar = refMotor.establecerPartida("DPNIF_C",v_NIFDpContProvCorregido);
			}
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla300", ex);
            return false;
        }
	}


    /**
     * Same rewrite as regla250, on NIFDLGNOMH_H1.
     */
    public boolean regla325() {
		try {
		
			String v_NIFDpHijo;
			v_NIFDpHijo = refMotor.obtenerPartidaString("NIFDLGNOMH_H1");
			String v_NIFDpHijoCorregido;
			v_NIFDpHijoCorregido = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[]{(String)v_NIFDpHijo});
			String v_NumError;
			v_NumError = ("WIN004");
			String v_TipoMensaje;
			v_TipoMensaje = ("E");
			String v_CampoPantalla;
			v_CampoPantalla = ("");
			if (!refMotor.obtenerPartidaString("NIFDLGNOMH_H1").equals("") && (((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif",new Object[]{(String)v_NIFDpHijoCorregido}), Double.valueOf(1.0),"L",2)).booleanValue() || ((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif",new Object[]{(String)v_NIFDpHijoCorregido}), Double.valueOf(19.0),"G",2)).booleanValue() || !((Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno",new Object[]{(String)v_NIFDpHijo})).booleanValue()))
			{
				return (Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{(String)v_NumError, (String)v_TipoMensaje, (String)v_CampoPantalla});
			}else{
				return true;
			}
		
		}catch (Exception ex) {
            mostrarError("regla325", ex);
            return false;
        }
	}


    public boolean regla350() {
		try {
		
			String v_NIFDpHijo;
			v_NIFDpHijo = refMotor.obtenerPartidaString("NIFDLGNOMH_H1");
			if (refMotor.obtenerPartidaString("NIFDLGNOMH_H1").equals("")) {
				return true;
			}
		
			String v_NIFDpHijoCorregido;
			v_NIFDpHijoCorregido = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[]{(String)v_NIFDpHijo});
		
			boolean v_Continuar = true;
			if (v_NIFDpHijoCorregido != null) {
				v_Continuar = refMotor.establecerPartida("NIFDLGNOMH_H1",v_NIFDpHijoCorregido);
			}
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla350", ex);
            return false;
        }
	}


    /**
     * Same rewrite as regla250, on NIFDLGNOMH_H2.
     */
    public boolean regla375() {
		try {
		
			String v_NIFDpHijo;
			v_NIFDpHijo = refMotor.obtenerPartidaString("NIFDLGNOMH_H2");
			String v_NIFDpHijoCorregido;
			v_NIFDpHijoCorregido = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[]{(String)v_NIFDpHijo});
			String v_NumError;
			v_NumError = ("WIN004");
			String v_TipoMensaje;
			v_TipoMensaje = ("E");
			String v_CampoPantalla;
			v_CampoPantalla = ("");
			if (!refMotor.obtenerPartidaString("NIFDLGNOMH_H2").equals("") && (((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif",new Object[]{(String)v_NIFDpHijoCorregido}), Double.valueOf(1.0),"L",2)).booleanValue() || ((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif",new Object[]{(String)v_NIFDpHijoCorregido}), Double.valueOf(19.0),"G",2)).booleanValue() || !((Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno",new Object[]{(String)v_NIFDpHijo})).booleanValue()))
			{
				return (Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{(String)v_NumError, (String)v_TipoMensaje, (String)v_CampoPantalla});
			}else{
				return true;
			}
		
		}catch (Exception ex) {
            mostrarError("regla375", ex);
            return false;
        }
	}


    public boolean regla400() {
		try {
		
			String v_NIFDpHijo;
			v_NIFDpHijo = refMotor.obtenerPartidaString("NIFDLGNOMH_H2");
			if (refMotor.obtenerPartidaString("NIFDLGNOMH_H2").equals("")) {
				return true;
			}
		
			String v_NIFDpHijoCorregido;
			v_NIFDpHijoCorregido = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[]{(String)v_NIFDpHijo});
		
			boolean v_Continuar = true;
			if (v_NIFDpHijoCorregido != null) {
				v_Continuar = refMotor.establecerPartida("NIFDLGNOMH_H2",v_NIFDpHijoCorregido);
			}
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla400", ex);
            return false;
        }
	}


    public boolean regla425() {
		try {
		
			String v_NIFConyuge;
			v_NIFConyuge = refMotor.obtenerPartidaString("DNIASDLG");
			String v_NIFConyugeCorregido;
			v_NIFConyugeCorregido = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[]{(String)v_NIFConyuge});
			String v_NumError;
			v_NumError = ("WIN004");
			String v_TipoMensaje;
			v_TipoMensaje = ("E");
			String v_CampoPantalla;
			v_CampoPantalla = ("");
			if (!refMotor.obtenerPartidaString("DNIASDLG").equals("") && (((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif",new Object[]{(String)v_NIFConyugeCorregido}), Double.valueOf(1.0),"L",2)).booleanValue() || ((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif",new Object[]{(String)v_NIFConyugeCorregido}), Double.valueOf(19.0),"G",2)).booleanValue() || !((Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno",new Object[]{(String)v_NIFConyuge})).booleanValue()))
			{
				return (Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{(String)v_NumError, (String)v_TipoMensaje, (String)v_CampoPantalla});
			}else{
				return true;
			}
		
		}catch (Exception ex) {
            // Same check as regla225, on NIFDLG.
            mostrarError("regla425", ex);
            return false;
        }
	}


    public boolean regla450() {
		try {
		
			String v_NIFConyuge;
			v_NIFConyuge = refMotor.obtenerPartidaString("DNIASDLG");
			if (refMotor.obtenerPartidaString("DNIASDLG").equals("")) {
				return true;
			}
		
			String v_NIFConyugeCorregido;
			v_NIFConyugeCorregido = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[]{(String)v_NIFConyuge});
		
			boolean v_Continuar = true;
			if (v_NIFConyugeCorregido != null) {
				v_Continuar = refMotor.establecerPartida("DNIASDLG",v_NIFConyugeCorregido);
			}
			return v_Continuar;
		
		}catch (Exception ex) {
            // Same rewrite as regla250, on NIFDLG.
            mostrarError("regla450", ex);
            return false;
        }
	}


    public boolean regla475() {
		try {
		
			String v_NIFConyuge;
			v_NIFConyuge = refMotor.obtenerPartidaString("NIFDLG");
			String v_NIFConyugeCorregido;
			v_NIFConyugeCorregido = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[]{(String)v_NIFConyuge});
			String v_NumError;
			v_NumError = ("WIN004");
			String v_TipoMensaje;
			v_TipoMensaje = ("E");
			String v_CampoPantalla;
			v_CampoPantalla = ("");
			if (!refMotor.obtenerPartidaString("NIFDLG").equals("") && (((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif",new Object[]{(String)v_NIFConyugeCorregido}), Double.valueOf(1.0),"L",2)).booleanValue() || ((Boolean)Operaciones.evaluarOperacion((Integer)refProcesadorReglas.ejecutarFuncion("dameTipoNif",new Object[]{(String)v_NIFConyugeCorregido}), Double.valueOf(19.0),"G",2)).booleanValue() || !((Boolean)refProcesadorReglas.ejecutarFuncion("esNIFBueno",new Object[]{(String)v_NIFConyuge})).booleanValue()))
			{
				return (Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{(String)v_NumError, (String)v_TipoMensaje, (String)v_CampoPantalla});
			}else{
				return true;
			}
		
		}catch (Exception ex) {
            mostrarError("regla475", ex);
            return false;
        }
	}


    public boolean regla500() {
		try {
		
			String v_NIFConyuge;
			v_NIFConyuge = refMotor.obtenerPartidaString("NIFDLG");
			if (refMotor.obtenerPartidaString("NIFDLG").equals("")) {
				return true;
			}
		
			String v_NIFConyugeCorregido;
			v_NIFConyugeCorregido = (String)refProcesadorReglas.ejecutarFuncion("ajustaNIF",new Object[]{(String)v_NIFConyuge});
		
			boolean v_Continuar = true;
			if (v_NIFConyugeCorregido != null) {
				v_Continuar = refMotor.establecerPartida("NIFDLG",v_NIFConyugeCorregido);
			}
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla500", ex);
            return false;
        }
	}


    /**
     * Raises error 100R304 with no screen field attached.
     */
    public boolean regla510() {
		try {
		
			String v_NumError;
			v_NumError = ("100R304");
			String v_TipoMensaje;
			v_TipoMensaje = ("E");
			String v_CampoPantalla;
			v_CampoPantalla = ("");
			// Only the exact texts "1" and "0" trigger the error. Any other text, empty included,
			// passes.
			if (refMotor.obtenerPartidaString("CONVASDLG").equals("1") || refMotor.obtenerPartidaString("CONVASDLG").equals("0"))
			{
				return (Boolean)refProcesadorReglas.ejecutarFuncion("error",new Object[]{(String)v_NumError, (String)v_TipoMensaje, (String)v_CampoPantalla});
			}else{
				return true;
			}
		
		}catch (Exception ex) {
            mostrarError("regla510", ex);
            return false;
        }
	}


    /**
     * Boolean.valueOf yields true only for "true" in any letter case. A null or any other text
     * makes the rule return false without an exception.
     */
    public boolean regla575() {
		try {
		
			String v_OrigenCalc0;
			v_OrigenCalc0 = ("DatosPersonales");
			String v_CasillaCalc0;
			v_CasillaCalc0 = ("aceptacion");
			// El calculo devuelve el resultado de la regla como texto
			return Boolean.valueOf((String)refProcesadorReglas.ejecutarFuncion("calculoRenta0",new Object[]{(String)v_OrigenCalc0, (String)v_CasillaCalc0}));
		
		}catch (Exception ex) {
            mostrarError("regla575", ex);
            return false;
        }
	}


    /**
     * The guard on v_Continuar never fires, so copiaNomApePag2 always runs. The rule returns true
     * unless that call throws.
     */
    public boolean regla580() {
		try {
		
			boolean v_Continuar = true;
			if (!v_Continuar) {
				return true;
			}
		
			refProcesadorReglas.ejecutarFuncion("copiaNomApePag2",new Object[]{});
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla580", ex);
            return false;
        }
	}


    /**
     * Same as regla580, but it calls copiaDPHijo with the suffix _H1.
     */
    public boolean regla581() {
		try {
		
			String v_CopiaV1;
			v_CopiaV1 = ("_H1");
			boolean v_Continuar = true;
			if (!v_Continuar) {
				return true;
			}
		
			refProcesadorReglas.ejecutarFuncion("copiaDPHijo",new Object[]{(String)v_CopiaV1});
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla581", ex);
            return false;
        }
	}


    /**
     * Same as regla581, with the suffix _H2.
     */
    public boolean regla582() {
		try {
		
			String v_CopiaV1;
			v_CopiaV1 = ("_H2");
			boolean v_Continuar = true;
			if (!v_Continuar) {
				return true;
			}
		
			refProcesadorReglas.ejecutarFuncion("copiaDPHijo",new Object[]{(String)v_CopiaV1});
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla582", ex);
            return false;
        }
	}


    /**
     * Only "true", in any letter case, counts as set. When BORRDAT_D is set, BORR_D becomes true;
     * otherwise nothing is written.
     */
    public boolean regla650() {
		try {
		
			if (!Boolean.valueOf(refMotor.obtenerPartidaString("BORRDAT_D")).booleanValue()) {
				return true;
			}
		
			Boolean v_Resultado;
			v_Resultado = true;
		
			boolean v_Continuar = true;
			if (v_Resultado != null) {
				v_Continuar = refMotor.establecerPartida("BORR_D",v_Resultado);
			}
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla650", ex);
            return false;
        }
	}


    /**
     * Same as regla650, from BORRDAT_C to BORR_C.
     */
    public boolean regla651() {
		try {
		
			if (!Boolean.valueOf(refMotor.obtenerPartidaString("BORRDAT_C")).booleanValue()) {
				return true;
			}
		
			Boolean v_Resultado;
			v_Resultado = true;
		
			boolean v_Continuar = true;
			if (v_Resultado != null) {
				v_Continuar = refMotor.establecerPartida("BORR_C",v_Resultado);
			}
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla651", ex);
            return false;
        }
	}


    /**
     * Same as regla650, from BORRDAT_H1 to BORR_H1.
     */
    public boolean regla652() {
		try {
		
			if (!Boolean.valueOf(refMotor.obtenerPartidaString("BORRDAT_H1")).booleanValue()) {
				return true;
			}
		
			Boolean v_Resultado;
			v_Resultado = true;
		
			boolean v_Continuar = true;
			if (v_Resultado != null) {
				v_Continuar = refMotor.establecerPartida("BORR_H1",v_Resultado);
			}
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla652", ex);
            return false;
        }
	}


    /**
     * Same as regla650, from BORRDAT_H2 to BORR_H2.
     */
    public boolean regla653() {
		try {
		
			if (!Boolean.valueOf(refMotor.obtenerPartidaString("BORRDAT_H2")).booleanValue()) {
				return true;
			}
		
			Boolean v_Resultado;
			v_Resultado = true;
		
			boolean v_Continuar = true;
			if (v_Resultado != null) {
				v_Continuar = refMotor.establecerPartida("BORR_H2",v_Resultado);
			}
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla653", ex);
            return false;
        }
	}


    /**
     * The converse of regla650. When BORR_D is not "true", BORRDAT_D is cleared to false. When
     * BORR_D is set, BORRDAT_D is left as it is.
     */
    public boolean regla654() {
		try {
		
			if (Boolean.valueOf(refMotor.obtenerPartidaString("BORR_D")).booleanValue()) {
				return true;
			}
		
			Boolean v_Resultado;
			v_Resultado = false;
		
			boolean v_Continuar = true;
			if (v_Resultado != null) {
				v_Continuar = refMotor.establecerPartida("BORRDAT_D",v_Resultado);
			}
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla654", ex);
            return false;
        }
	}


    /**
     * Same as regla654, from BORR_C to BORRDAT_C.
     */
    public boolean regla655() {
		try {
		
			if (Boolean.valueOf(refMotor.obtenerPartidaString("BORR_C")).booleanValue()) {
				return true;
			}
		
			Boolean v_Resultado;
			v_Resultado = false;
		
			boolean v_Continuar = true;
			if (v_Resultado != null) {
				v_Continuar = refMotor.establecerPartida("BORRDAT_C",v_Resultado);
			}
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla655", ex);
            return false;
        }
	}


    /**
     * Same as regla654, from BORR_H1 to BORRDAT_H1.
     */
    public boolean regla656() {
		try {
		
			if (Boolean.valueOf(refMotor.obtenerPartidaString("BORR_H1")).booleanValue()) {
				return true;
			}
		
			Boolean v_Resultado;
			v_Resultado = false;
		
			boolean v_Continuar = true;
			if (v_Resultado != null) {
				v_Continuar = refMotor.establecerPartida("BORRDAT_H1",v_Resultado);
			}
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla656", ex);
            return false;
        }
	}


    /**
     * Same as regla654, from BORR_H2 to BORRDAT_H2.
     */
    public boolean regla657() {
		try {
		
			if (Boolean.valueOf(refMotor.obtenerPartidaString("BORR_H2")).booleanValue()) {
				return true;
			}
		
			Boolean v_Resultado;
			v_Resultado = false;
		
			boolean v_Continuar = true;
			if (v_Resultado != null) {
				v_Continuar = refMotor.establecerPartida("BORRDAT_H2",v_Resultado);
			}
			return v_Continuar;
		
		}catch (Exception ex) {
            mostrarError("regla657", ex);
            return false;
        }
	}

}
