package com.selbezo.irpf2010.motor;

import com.selbezo.Utilidades.FuncionesUtiles;
import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.gui.JPanelFREDrchoImagen;
import com.selbezo.irpf2010.gui.JPanelFREParFiscales;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IValidador;
import java.util.Locale;
import java.util.ResourceBundle;
import javax.swing.SwingUtilities;

// Helpers that clear address fields in the motor, set the IBAN flags for each declarant,
// resolve a menu label to its declarant in several languages, and delegate pre-calculation
// steps to PreCalculosAnxB.
public class FuncionesRenta implements IValidador {

	private static ResourceBundle mResourceCatalan = null;
	private static ResourceBundle mResourceValenciano = null;
	private static ResourceBundle mResourceGallego = null;
	private static ResourceBundle mResourceCastellano = null;

	/**
	 * Empties every national address field whose name ends in sufijo. The same set of names with
	 * the suffix "DLG_D" is cleared by blanqueaDomNacDlg.
	 */
	public static void blanqueaDomNac(IMotor motor, String sufijo) {
		motor.establecerPartida("ZVIAP" + sufijo, "");
		motor.establecerPartida("ZTIPNUM" + sufijo, "");
		motor.establecerPartida("ZNUM" + sufijo, "");
		motor.establecerPartida("ZCALNUM" + sufijo, "");
		motor.establecerPartida("ZBLOQUE" + sufijo, "");
		motor.establecerPartida("ZPORT" + sufijo, "");
		motor.establecerPartida("ZES" + sufijo, "");
		motor.establecerPartida("ZPI" + sufijo, "");
		motor.establecerPartida("ZPRT" + sufijo, "");
		motor.establecerPartida("ZCOMPDOM" + sufijo, "");
		motor.establecerPartida("ZPOBLA" + sufijo, "");
		motor.establecerPartida("ZCODP" + sufijo, "");
		motor.establecerPartida("ZMUNI" + sufijo, "");
		motor.establecerPartida("ZTELE" + sufijo, "");
		motor.establecerPartida("ZFAX" + sufijo, "");
		motor.establecerPartida("CALLE" + sufijo, "");
		motor.establecerPartida("ZPROV" + sufijo, "");
	}

	/**
	 * Clears the declarant's national address fields. This is the same list as blanqueaDomNac with
	 * sufijo set to "DLG_D".
	 */
	public static void blanqueaDomNacDlg(IMotor motor) {
		motor.establecerPartida("ZVIAPDLG_D", "");
		motor.establecerPartida("ZTIPNUMDLG_D", "");
		motor.establecerPartida("ZNUMDLG_D", "");
		motor.establecerPartida("ZCALNUMDLG_D", "");
		motor.establecerPartida("ZBLOQUEDLG_D", "");
		motor.establecerPartida("ZPORTDLG_D", "");
		motor.establecerPartida("ZESDLG_D", "");
		motor.establecerPartida("ZPIDLG_D", "");
		motor.establecerPartida("ZPRTDLG_D", "");
		motor.establecerPartida("ZCOMPDOMDLG_D", "");
		motor.establecerPartida("ZPOBLADLG_D", "");
		motor.establecerPartida("ZCODPDLG_D", "");
		motor.establecerPartida("ZMUNIDLG_D", "");
		motor.establecerPartida("ZTELEDLG_D", "");
		motor.establecerPartida("ZFAXDLG_D", "");
		motor.establecerPartida("CALLEDLG_D", "");
		motor.establecerPartida("ZPROVDLG_D", "");
	}

	/**
	 * Borra el domicilio en el extranjero pasado como sufijo del motor.
	 */
	public static void blanqueaDomExt(IMotor motor, String sufijo) {
		motor.establecerPartida("ZDOM1E"+sufijo, "");
		motor.establecerPartida("ZDOM2E"+sufijo, "");
		motor.establecerPartida("ZPOBLAE"+sufijo, "");
		motor.establecerPartida("ZEMAILE"+sufijo, "");
		motor.establecerPartida("ZCODPE"+sufijo, "");
		motor.establecerPartida("ZPROVE"+sufijo, "");
		motor.establecerPartida("ZPAISE"+sufijo, "");
		motor.establecerPartida("ZCPRE"+sufijo, "");
		motor.establecerPartida("ZTELEE"+sufijo, "");
		motor.establecerPartida("ZTELEME"+sufijo, "");
		motor.establecerPartida("ZFAXE"+sufijo, "");
	}

	/**
	 * Borra el domicilio en el extranjero del declarante.
	 */
	public static void blanqueaDomExtDlg(IMotor motor){
		// The same field list as blanqueaDomExt with sufijo set to "DLG_D".
		motor.establecerPartida("ZDOM1EDLG_D", "");
		motor.establecerPartida("ZDOM2EDLG_D", "");
		motor.establecerPartida("ZPOBLAEDLG_D", "");
		motor.establecerPartida("ZEMAILEDLG_D", "");
		motor.establecerPartida("ZCODPEDLG_D", "");
		motor.establecerPartida("ZPROVEDLG_D", "");
		motor.establecerPartida("ZPAISEDLG_D", "");
		motor.establecerPartida("ZCPREDLG_D", "");
		motor.establecerPartida("ZTELEEDLG_D", "");
		motor.establecerPartida("ZTELEMEDLG_D", "");
		motor.establecerPartida("ZFAXEDLG_D", "");
	}

	/**
	 * Moves focus to a field only for the codes "F4PL" and "F5ED", ignoring case. Any other value,
	 * including null, does nothing.
	 */
	public static void ponFocoF(String foco){
		if("F4PL".equalsIgnoreCase(foco)){
			// The request is queued on the Swing event thread so it runs after pending UI updates,
			// since this may be called from outside that thread.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					JPanelFREDrchoImagen.lvT265.requestFocus();
				}
			});
		} else if("F5ED".equalsIgnoreCase(foco)){
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					JPanelFREParFiscales.lvF5EA.requestFocus();
				}
			});
		}
	}

	/**
	 * Sets the IBAN entry state for the active declaration and copies XIBANCCV1 into XIBAN for the
	 * declarant, the spouse and the family unit, then switches back to the declaration that was
	 * active on entry.
	 */
	public void habilitaIBAN() {
		// When XIBANCCV1 is "true", the IBAN field takes state 255 and the account-code field
		// C11CCV1 is emptied and set to state 253. Otherwise the roles swap, so only one of the
		// two fields is left open. The value is only blanked after the other field's state has
		// been set.
		if (Aplicacion.getMotorReglas().obtenerPartidaString("XIBANCCV1").equalsIgnoreCase("true")) {
			Aplicacion.getMotorReglas().establecerEstado("CIBANCCV1", 255);
			Aplicacion.getMotorReglas().partidaModificada("C11CCV1", "");
			Aplicacion.getMotorReglas().establecerEstado("C11CCV1", 253);
		} else {
			Aplicacion.getMotorReglas().establecerEstado("C11CCV1", 255);
			Aplicacion.getMotorReglas().partidaModificada("CIBANCCV1", "");
			Aplicacion.getMotorReglas().establecerEstado("CIBANCCV1", 253);
		}

		// Propaga XIBAN al declarante, al conyuge y a la unidad familiar, y vuelve a la declaracion activa.
		Declarantes declarantes = null;
		// The active declaration is read before any irDeclaracion call, because each call below
		// changes it. A failure is logged, and the method carries on with declarantes still null.
		try {
			declarantes = cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}
		irDeclaracion(Declarantes.Declarante);
		// XIBANCCV1 is read again after the switch, because each declaration holds its own value.
		// The match ignores case, so "TRUE" also counts.
		boolean xibanDeclarante = Aplicacion.getMotorReglas().obtenerPartidaString("XIBANCCV1").equalsIgnoreCase("true");
		if (xibanDeclarante) {
			Aplicacion.getMotorReglas().partidaModificada("XIBAN", "true");
		} else {
			Aplicacion.getMotorReglas().partidaModificada("XIBAN", "false");
		}

		irDeclaracion(Declarantes.Conyuge);
		boolean xibanConyuge = Aplicacion.getMotorReglas().obtenerPartidaString("XIBANCCV1").equalsIgnoreCase("true");
		if (xibanConyuge) {
			Aplicacion.getMotorReglas().partidaModificada("XIBAN", "true");
		} else {
			Aplicacion.getMotorReglas().partidaModificada("XIBAN", "false");
		}

		// The family unit gets XIBAN "true" when either member has XIBANCCV1 set to "true", and
		// "false" only when neither does.
		if (!xibanDeclarante && !xibanConyuge) {
			irDeclaracion(Declarantes.UnidadFamiliar);
			Aplicacion.getMotorReglas().partidaModificada("XIBAN", "false");
		} else {
			irDeclaracion(Declarantes.UnidadFamiliar);
			Aplicacion.getMotorReglas().partidaModificada("XIBAN", "true");
		}

		// Restores the declaration that was active on entry. If cualDeclaracion threw, declarantes
		// is still null here, and the null is passed on as is.
		irDeclaracion(declarantes);

	}

	/**
	 * Maps a menu label to its declarant, comparing it case-insensitively and without accents
	 * against the Spanish, Catalan, Valencian and Galician resources. Returns null when no label
	 * matches, or when loading or lookup fails, after the error is shown.
	 */
	public static Declarantes dameTitularIndependientementeDelIdioma(String etiqueta) {
		try {

			// All four bundles load together on the first call and are then reused. Only
			// mResourceCastellano is tested, so it is assigned before the others. If a later
			// getBundle throws, the next call skips loading and the still-null bundles fail inside
			// the try.
			if (mResourceCastellano == null) {
				Locale localeCastellano = new Locale("es", "ES");
				// The resource path depends on the fiscal year from Constantes.getEjercicio(), so
				// the bundles follow the year configured at first use.
				String rutaBase = "com/selbezo/irpf" + Constantes.getEjercicio() + "/recursos/";
				mResourceCastellano = ResourceBundle.getBundle(rutaBase + "recursos", localeCastellano);
				// Catalan, Valencian and Galician are told apart only by the locale variant on
				// es_ES, so each bundle has to resolve to a variant-specific resource file.
				Locale localeCatalan = new Locale("es", "ES", "Catalan");
				mResourceCatalan = ResourceBundle.getBundle(rutaBase + "recursos", localeCatalan);
				Locale localeValenciano = new Locale("es", "ES", "Valenciano");
				mResourceValenciano = ResourceBundle.getBundle(rutaBase + "recursos", localeValenciano);
				Locale localeGallego = new Locale("es", "ES", "Gallego");
				mResourceGallego = ResourceBundle.getBundle(rutaBase + "recursos", localeGallego);
			}

			// The checks run in a fixed order: "comun" or "conjunta" gives the family unit, then
			// declarant, spouse, first child and second child. A label shared by two keys
			// therefore resolves to the earlier group.
			if (FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceCastellano.getString("menu.comun")))
					|| FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceCastellano.getString("menu.conjunta")))
					|| FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceCatalan.getString("menu.comun")))
					|| FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceCatalan.getString("menu.conjunta")))
					|| FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceValenciano.getString("menu.comun")))
					|| FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceValenciano.getString("menu.conjunta")))
					|| FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceGallego.getString("menu.comun")))
					|| FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceGallego.getString("menu.conjunta")))) {
				return Declarantes.UnidadFamiliar;
			} else if (FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceCastellano.getString("menu.declarante")))
					|| FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceCatalan.getString("menu.declarante")))
					|| FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceValenciano.getString("menu.declarante")))
					|| FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceGallego.getString("menu.declarante")))) {
				return Declarantes.Declarante;
			} else if (FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceCastellano.getString("menu.conyuge")))
					|| FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceCatalan.getString("menu.conyuge")))
					|| FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceValenciano.getString("menu.conyuge")))
					|| FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceGallego.getString("menu.conyuge")))) {
				return Declarantes.Conyuge;
			} else if (FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceCastellano.getString("menu.hijo1")))
					|| FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceCatalan.getString("menu.hijo1")))
					|| FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceValenciano.getString("menu.hijo1")))
					|| FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceGallego.getString("menu.hijo1")))) {
				return Declarantes.Hijo1;
			} else if (FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceCastellano.getString("menu.hijo2")))
					|| FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceCatalan.getString("menu.hijo2")))
					|| FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceValenciano.getString("menu.hijo2")))
					|| FuncionesUtiles.cadenaSinTildes(etiqueta).equalsIgnoreCase(FuncionesUtiles.cadenaSinTildes(mResourceGallego.getString("menu.hijo2")))) {
				return Declarantes.Hijo2;
			}
		} catch (Exception e) {
			FuncionesUtiles.muestraError(e);
		}

		return null;

	}

	/**
	 * The preCalc methods below only delegate to PreCalculosAnxB with the same name. They exist so
	 * they can be reached through this class.
	 */
	public static void preCalcGA3a() {
		PreCalculosAnxB.preCalcGA3a();
	}

	public static void preCalcGA3b() {
		PreCalculosAnxB.preCalcGA3b();
	}

	public static void preCalcGA3c() {
		PreCalculosAnxB.preCalcGA3c();
	}

	public static void preCalcGA3d() {
		PreCalculosAnxB.preCalcGA3d();
	}

	public static void preCalcCL4a() {
		PreCalculosAnxB.preCalcCL4a();
	}

	public static void preCalcCL4b() {
		PreCalculosAnxB.preCalcCL4b();
	}

	public static void preCalcCL4c() {
		PreCalculosAnxB.preCalcCL4c();
	}

	public static void preCalcCL4d() {
		PreCalculosAnxB.preCalcCL4d();
	}

	public static void preCalcPA11a() {
		PreCalculosAnxB.preCalcPA11a();
	}

	public static void preCalcPA11b() {
		PreCalculosAnxB.preCalcPA11b();
	}

	public static void preCalcPA11c() {
		PreCalculosAnxB.preCalcPA11c();
	}

	public static void preCalcPA11d() {
		PreCalculosAnxB.preCalcPA11d();
	}

	public static void preCalcCANT5a() {
		PreCalculosAnxB.preCalcCANT5a();
	}

	public static void preCalcCANT5b() {
		PreCalculosAnxB.preCalcCANT5b();
	}

	public static void preCalcCANT5c() {
		PreCalculosAnxB.preCalcCANT5c();
	}

	public static void preCalcCANT5d() {
		PreCalculosAnxB.preCalcCANT5d();
	}

	public static void preCalcCAN10a() {
		PreCalculosAnxB.preCalcCAN10a();

	}

	public static void preCalcCAN10b() {
		PreCalculosAnxB.preCalcCAN10b();

	}

	public static void preCalcCAN10c() {
		PreCalculosAnxB.preCalcCAN10c();

	}

	public static void preCalcCAN10d() {
		PreCalculosAnxB.preCalcCAN10d();

	}

	public static void preCalcGA2a() {
		PreCalculosAnxB.preCalcGA2a();

	}

	public static void preCalcGA2b() {
		PreCalculosAnxB.preCalcGA2b();

	}

	public static void preCalcGA2c() {
		PreCalculosAnxB.preCalcGA2c();

	}

	public static void preCalcGA2d() {
		PreCalculosAnxB.preCalcGA2d();

	}

	public static void preCalcVA2a() {
		PreCalculosAnxB.preCalcVA2a();

	}

	public static void preCalcVA4a() {
		PreCalculosAnxB.preCalcVA4a();

	}

	public static void preCalcVA4b() {
		PreCalculosAnxB.preCalcVA4b();

	}

	public static void preCalcVA4c() {
		PreCalculosAnxB.preCalcVA4c();

	}

	public static void preCalcVA4d() {
		PreCalculosAnxB.preCalcVA4d();

	}

	public static void preCalcMU3a() {
		PreCalculosAnxB.preCalcMU3a();

	}

	public static void preCalcMU3b() {
		PreCalculosAnxB.preCalcMU3b();

	}

	public static void preCalcMU3c() {
		PreCalculosAnxB.preCalcMU3c();

	}

	public static void preCalcMU3d() {
		PreCalculosAnxB.preCalcMU3d();

	}

	public static void preCalcMU3e() {
		PreCalculosAnxB.preCalcMU3e();

	}

	public static void preCalcMU3f() {
		PreCalculosAnxB.preCalcMU3f();

	}

	public static void preCalcPA12a() {
		PreCalculosAnxB.preCalcPA12a();

	}

	public static void preCalcPA12b() {
		PreCalculosAnxB.preCalcPA12b();

	}

}
