package com.selbezo.irpf2010;
import com.selbezo.Utilidades.FuncionesUtiles;
import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATAction;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.Teclado;
import com.selbezo.irpf2010.gui.Dialogos.JDlgConfProxy;
import com.selbezo.irpf2010.motor.Pdf100;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

/**
 * Aplicaci&oacute;n IRPF
 * 
 */
public class  Irpf2010 extends Aplicacion 
						implements ICambioListaDeclaracionesRecientes
{    
    /**
     * These actions are static, so they are created once and shared by every instance of this
     * class. Each one is an anonymous inner class built inside an instance method, so it keeps the
     * instance that first requested it and calls that instance's handlers and resources.
     */
    private static Action accionDatosPersonales;
    private static Action accionSelConceptos;
    private static Action accionVerDFPsi, accionVerDFPno;
    private static Action accionErrores;
    
    /**
     * Per-instance actions. Each getter creates its action on first call and returns the same
     * object afterwards.
     */
    private              Action accionDupliDec;
    private              Action accionCortar;
    private              Action accionCopiar;
    private              Action accionPegar;
    
    private              Action accionUnidadF;
    private              Action accionDeclarante;
    private              Action accionConyuge;
    private              Action accionHijo1;
    private              Action accionHijo2;
    private              Action accionHerramientas;
    private              Action accionFaq;
    private              Action accionPagPrpal;
    private              Action accionConfigurarConexion;
    private              Action accionActualizaVer;
    private              Action accionBKColorChooser;
    private              Action accionChooseBrowser;
    private              Action accionAcercaDe;
    private              Action accionCastellano, accionCatalan, accionGallego, accionValenciano;
    private              Action accionPresTelematica;
    private              Action accionCalculadora;
    private              Action accionImportar;
    private              Action accionExportar;
    private              Action accionDescripcion;
    private              Action accionTemasAyuda;
    private              Action accionVerIntro;
    
    /**
     * Public and final so that other classes can reach the shared personal-data action. The label
     * and tooltip come from the same resource key.
     */
    public final Action getAccionDatosPersonales() { 
        if (accionDatosPersonales == null) { 
            // The icon path is relative to DIRECTORIO_IMAGES. Actions built without an icon
            // argument, such as FAQ or connection settings, have no image.
            accionDatosPersonales = new AEATAction(getmResource().getString("menu.datpersonales"), DIRECTORIO_IMAGES+"caras.png") {
				static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.datpersonales"));
                    // The menu shortcut mask is Ctrl on Windows and Linux and Command on macOS.
                    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_D, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ));
                }

                public void actionperformed(ActionEvent e) {
                    datosPersonales(0);
                }
            };
        }
        return accionDatosPersonales;
    }
    
	/**
	 * Shows the description editor. There is no accelerator, only a label and tooltip.
	 */
	private Action getAccionDescripcion() { 
        if (accionDescripcion == null) { 
            accionDescripcion = new AEATAction(getmResource().getString("menu.descripcion"), DIRECTORIO_IMAGES+"edit.png") {
				static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.descripcion"));
                }

                public void actionperformed(ActionEvent e) {
                    descripcion();
                }
            };
        }
        return accionDescripcion;
    }
    
    private Action getAccionDuplicar() { 
        if (accionDupliDec == null) { 
            accionDupliDec = new AEATAction(getmResource().getString("menu.duplicar"), DIRECTORIO_IMAGES+"copiar.png") {
				static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.duplicar"));
                    // Ctrl/Cmd+D is also the accelerator of the personal data action.
                    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_D, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ));
                }

                public void actionperformed(ActionEvent e) {
                    dupliDec();
                }
            };
        }
        return accionDupliDec;
    }
    
    private Action getAccionFaq() { 
        if (accionFaq == null) {
            // No icon, tooltip or accelerator is set here, only the label.
            accionFaq = new AEATAction(getmResource().getString("menu.faq")) {
				static final long serialVersionUID = 0L;

				// Any failure to open the FAQ is logged as fatal and swallowed, so it does not
				// propagate out of the action handler.
				public void actionperformed(ActionEvent e) {
                    try {
                        abrirURL("FAQ");
                    } catch (Exception ex) {
                        AEATLogger.getLogger().fatal(ex);
                    }
                }
            };
        }
        return accionFaq;
    }
    
    private Action getAccionExportar() { 
        if (accionExportar == null) { 
        	
            accionExportar = new AEATAction(getmResource().getString("menu.exportar"), DIRECTORIO_IMAGES+"exportar.png") {
				static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.exportar"));
                    // Ctrl/Cmd+E is also the accelerator of the errors action.
                    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_E, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ));
                }

                public void actionperformed(ActionEvent e) {
                    exportarherramientas();
                }
            };
        }
        return accionExportar;
    }
    private Action getAccionImportar() { 
        if (accionImportar == null) { 
            accionImportar = new AEATAction(getmResource().getString("menu.importar"), DIRECTORIO_IMAGES+"importar.png") {
				static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.importar"));
                    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_I, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ));
                }

                public void actionperformed(ActionEvent e) {
                    importarherramientas();
                }
            };
        }
        return accionImportar;
    }
        
    /**
     * The errors action is built once and shared statically. Its handler resets the printing flags
     * on Pdf100 before showing anything.
     */
    private Action getAccionErrores() { 
        if (accionErrores == null) { 
            accionErrores = new AEATAction(getmResource().getString("menu.informacion"), DIRECTORIO_IMAGES+"informacion.png") {
				static final long serialVersionUID = 0L;

				{
		            putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.informacion"));
		            putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_E, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ));
		        }
		
		        public void actionperformed(ActionEvent e) {
	                // Both flags are reset on every press so that a value set by an earlier
	                // submission, such as the Ctrl+Alt+Space override, does not carry over into
	                // this error check.
	                Pdf100.setImprimirPeseAQueTengaErrores(false); // Nunca
	                Pdf100.imprimirNombrePartidas=false;
		        	
                    // Holding Shift and Ctrl while triggering this action opens the hidden
                    // information view instead of the error list. The key state is read at click
                    // time, not from the event's modifiers.
                    if (com.selbezo.componentes.Teclado.isPressed(KeyEvent.VK_SHIFT) && com.selbezo.componentes.Teclado.isPressed(KeyEvent.VK_CONTROL)) {
                        informacionOculto();
                    } else  {
		               errores();
		            }
		        }
		    };
		}
        return accionErrores;
    }
    
     private Action getAccionCalculadora() { 
        if (accionCalculadora == null) { 
            accionCalculadora = new AEATAction(getmResource().getString("menu.calculadora"), DIRECTORIO_IMAGES+"calculadora.png") {
				static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.calculadora"));
                    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_L, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ));
                }

                public void actionperformed(ActionEvent e) {
                    calculadora();
                }
            };
        }
        return accionCalculadora;
    }
    
    private Action getAccionCortar() { 
        if (accionCortar == null) { 
            accionCortar = new AEATAction(getmResource().getString("menu.cortar"), DIRECTORIO_IMAGES+"cortar.png") {
				static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.cortar"));
                    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_X, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ));
                }

                public void actionperformed(ActionEvent e) {
                    cortar();
                }
            };
        }
        return accionCortar;
    }
    
    private Action getAccionCopiar() { 
        if (accionCopiar == null) { 
            accionCopiar = new AEATAction(getmResource().getString("menu.copiar"), DIRECTORIO_IMAGES+"copiar.png") {
				static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.copiar"));
                    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_C, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ));
                }

                public void actionperformed(ActionEvent e) {
                    copiar();
                }
            };
        }
        return accionCopiar;
    }
    
    private Action getAccionPegar() { 
        if (accionPegar == null) { 
            accionPegar = new AEATAction(getmResource().getString("menu.pegar"), DIRECTORIO_IMAGES+"pegar.png") { 
				static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.pegar"));
                    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_V, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ));
                }

                public void actionperformed(ActionEvent e) {
                    pegar();
                }
            };
        }
        return accionPegar;
    }

	/**
	 * Shared static action for concept selection, exposed publicly like the personal data action.
	 */
	public final Action getAccionSelConceptos() { 
        if (accionSelConceptos == null) { 
            accionSelConceptos = new AEATAction(getmResource().getString("menu.selconceptos"), DIRECTORIO_IMAGES+"selconceptos.png") {
				static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.selconceptos"));
                }

                public void actionperformed(ActionEvent e) {
                    selConceptos();
                }
            };
        }
        return accionSelConceptos;
    }
	
    /**
     * The submission action. Its handler resets printing flags, handles two hidden key
     * combinations, and then normally calls presTelematica.
     */
    private Action getAccionPresTelematica() { 
        if (accionPresTelematica == null) { 
            accionPresTelematica = new AEATAction(getmResource().getString("menu.prestelematica"), DIRECTORIO_IMAGES+"mundo.png") {
				static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.prestelematica"));
                    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_P, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ));
                }

                public void actionperformed(ActionEvent e) {
                	// The modifiers must be exactly CTRL_MASK. Ctrl combined with Shift or Alt
                	// does not show this notice.
                	if (e.getModifiers() == ActionEvent.CTRL_MASK) { 
	            		JOptionPane.showMessageDialog(AEAT100j.getFrame(),"Se verificarán los datos de la declaración antes de continuar.","ATENCIÓN",JOptionPane.PLAIN_MESSAGE);
                    }
                    // The reset has to come before the key checks below. Only the Ctrl+Alt+Space
                    // branch may turn printing-despite-errors back on for this submission.
                    Pdf100.setImprimirPeseAQueTengaErrores(false); // Nunca
	                Pdf100.imprimirNombrePartidas=false;

                    // Shift+Ctrl imports a file from the internet and returns without calling
                    // presTelematica. From version 1.0 onward it only shows a warning and returns.
                    if (com.selbezo.componentes.Teclado.isPressed(KeyEvent.VK_SHIFT) && com.selbezo.componentes.Teclado.isPressed(KeyEvent.VK_CONTROL)) {
                        if (esVersionMayor10() ) {
                        	FuncionesUtiles.muestraAviso(new Exception("Opcion deshabilitada para versión 1.0 o superior"));
                            return;
                        }
                        importarFicheroInternet();
                        return;
                    }
                    // Ctrl+Alt+Space allows printing despite errors, but only before version 1.0.
                    // Unlike the branch above, execution always continues to presTelematica.
                    if (com.selbezo.componentes.Teclado.isPressed(KeyEvent.VK_CONTROL) && com.selbezo.componentes.Teclado.isPressed(KeyEvent.VK_ALT) && com.selbezo.componentes.Teclado.isPressed(KeyEvent.VK_SPACE)) {
                        if (esVersionMayor10() ) {
                        	FuncionesUtiles.muestraAviso(new Exception("Opcion deshabilitada para versión 1.0 o superior"));
                        }
                        else
                        	Pdf100.setImprimirPeseAQueTengaErrores(true); // siempre
                    }
                    presTelematica();
                }
            };
        }
        return accionPresTelematica;
    }
    
    /**
     * True unless the trimmed version string starts with "0". For example, "0.9" gives false and "
     * 1.2" gives true. Any exception while reading the version also counts as 1.0 or later, which
     * keeps the version-gated shortcuts disabled.
     */
    public static boolean esVersionMayor10() { 
    	try { 
    		return !Constantes.getVersion().trim().startsWith("0");
    	}
    	catch (Exception e) { 
    		return true;
    	}
    }
    
    /**
     * Index arithmetic in this and the member actions below assumes the selector lists, in order:
     * declarant, spouse if present, first child if present, second child if present, then the
     * family unit.
     */
    public final Action getAccionUnidadF() { 
        if (accionUnidadF == null) { 
            accionUnidadF = new AEATAction(getmResource().getString("menu.unidadf"), DIRECTORIO_IMAGES+"vacio.gif") {
				private static final long serialVersionUID = 1L;

				// Selects the family unit entry, which follows the declarant at 0 and every member
				// present. For example, with a spouse and one child, ipos = 1 + 1 + 1 = 3.
				public void actionperformed(ActionEvent e) {
				    int ipos;
				    ipos = 1;
				    if (isBConyuge()) {
				        ipos++;
				    }
				    if (isBHijo1()) {
				        ipos++;
				    }
				    if (isBHijo2()) {
				        ipos++;
				    }
				    getmPanelcabnif().jCBdeclarante.setSelectedIndex(ipos);
                }
            };
        }
        return accionUnidadF;
    }
    
    public final Action getAccionDeclarante() { 
        if (accionDeclarante == null) { 
            accionDeclarante = new AEATAction(getmResource().getString("menu.declarante"), DIRECTORIO_IMAGES+"vacio.gif") {
				static final long serialVersionUID = 0L;

				// The declarant is always entry 0 of the selector.
				public void actionperformed(ActionEvent e) {
                    getmPanelcabnif().jCBdeclarante.setSelectedIndex(0);
                }
            };
        }
        return accionDeclarante;
    }
    
    public final Action getAccionConyuge() { 
        if (accionConyuge == null) { 
            accionConyuge = new AEATAction(getmResource().getString("menu.conyuge"), DIRECTORIO_IMAGES+"vacio.gif") {
				static final long serialVersionUID = 0L;

				// Selects entry 1 without checking isBConyuge, which relies on the spouse entry
				// coming right after the declarant.
				public void actionperformed(ActionEvent e) {
                    getmPanelcabnif().jCBdeclarante.setSelectedIndex(1);
                }
            };
        }
        return accionConyuge;
    }
    
    private Action getAccionHerramientas() { 
        if (accionHerramientas == null) { 
            accionHerramientas = new AEATAction(getmResource().getString("menu.barraherramientas")) {
				static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.barraherramientas"));
                    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_H, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ));
                }
                public void actionperformed(ActionEvent e) {
                    barraHerramientas();
                }
            };
        }
        return accionHerramientas;
    }
    
    public final Action getAccionHijo1() { 
        if (accionHijo1 == null) { 
            accionHijo1 = new AEATAction(getmResource().getString("menu.hijo1"), DIRECTORIO_IMAGES+"vacio.gif") {
				static final long serialVersionUID = 0L;

				// The first child follows the declarant and, when present, the spouse. That gives
				// index 1 without a spouse and 2 with one.
				public void actionperformed(ActionEvent e) {
                    int ipos;
                    ipos=1;
                    if (isBConyuge()) {
                        ipos++;
                    }
                    getmPanelcabnif().jCBdeclarante.setSelectedIndex(ipos);
                }
            };
        }
        return accionHijo1;
    }
    
    public final Action getAccionHijo2() { 
        if (accionHijo2 == null) { 
            accionHijo2 = new AEATAction(getmResource().getString("menu.hijo2"), DIRECTORIO_IMAGES+"vacio.gif") {
				static final long serialVersionUID = 0L;

				// The second child is always placed after the first child, so it is at 2, or at 3
				// when a spouse is present.
				public void actionperformed(ActionEvent e) {
                    int ipos;
                    ipos=2;
                    if (isBConyuge()) {
                        ipos++;
                    }
                    getmPanelcabnif().jCBdeclarante.setSelectedIndex(ipos);
                }
            };
        }
        return accionHijo2;
    }
    
    private Action getAccionPagPrpal() { 
        if (accionPagPrpal == null) { 
            accionPagPrpal = new AEATAction(getmResource().getString("menu.pagprpal")) {
                static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.pagprpal"));
                    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_G, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ));
                }

                public void actionperformed(ActionEvent e) {
	                pagPrpal();
                }
            };
        }
        return accionPagPrpal;
    }
    private Action getAccionConfigurarConexion() { 
        if (accionConfigurarConexion == null) { 
            accionConfigurarConexion = new AEATAction(getmResource().getString("menu.configconexion")) {
				static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.configconexion"));
                    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_O, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ));
                }

                public void actionperformed(ActionEvent e) {
                    // A new proxy configuration dialog is created on every invocation, owned by
                    // the application's singleton instance rather than this object.
                    JDlgConfProxy dlg = new JDlgConfProxy(Aplicacion.getInstancia());
	                dlg.mostrar();
	            }
	        };
        }
        return accionConfigurarConexion;
    }
    
    private Action getAccionActualizaVer() { 
        if (accionActualizaVer == null) { 
            accionActualizaVer = new AEATAction(getmResource().getString("menu.actualizaver")) {
				static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.actualizaver"));
                    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_T, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ));
                }

                // The update check is always started with true from this menu action.
                public void actionperformed(ActionEvent e) {
	                actualizaVer(true);
                }
            };
        }
        return accionActualizaVer;
    }
    
    private Action getAccionBKColorChooser() { 
        if (accionBKColorChooser == null) { 
            accionBKColorChooser = new AEATAction(getmResource().getString("menu.bkColorChooser"), DIRECTORIO_IMAGES+"paint.png") {
				static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.bkColorChooser"));
                }

                public void actionperformed(ActionEvent e) {
                    bkcolorChoser();
                }
            };
        }
        return accionBKColorChooser;
    }
    
    private Action getAccionChooseBrowser () {
        if (accionChooseBrowser == null) { 
            accionChooseBrowser = new AEATAction(getmResource().getString("menu.ChooseBrowser"), DIRECTORIO_IMAGES+"browser.png") {
				static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.ChooseBrowser"));
                }

                public void actionperformed(ActionEvent e) {
                    chooseBrowser();
                }
            };
        }
        return accionChooseBrowser;
    }
    
    private Action getAccionTemasAyuda() { 
        if (accionTemasAyuda == null) { 
            accionTemasAyuda = new AEATAction(getmResource().getString("menu.temasayuda"), DIRECTORIO_IMAGES+"ayuda.png") {
					static final long serialVersionUID = 0L;

						{
	                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.temasayuda"));
	                    // Modifier 0 makes plain F1 the accelerator, with no menu shortcut key.
	                    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_F1,0));
                }

                public void actionperformed(ActionEvent e) {

                    // Same Shift+Ctrl hidden-information shortcut as the errors action. Without
                    // it, the help topics open.
                    if (Teclado.isPressed(KeyEvent.VK_SHIFT) && Teclado.isPressed(KeyEvent.VK_CONTROL)) {
                        informacionOculto();
                    } else  {
	                	temasAyuda();
                	}
	            }
	        };
        }
        return accionTemasAyuda;
    }
    
    
   
    /*
     * HELP
     */
    
    private Action getAccionVerIntro() { 
        if (accionVerIntro == null) { 
            accionVerIntro = new AEATAction(getmResource().getString("intro.titulo")) {
				static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("intro.titulo"));
                }

                public void actionperformed(ActionEvent e) {
                    verIntro();
                }
            };
        }
        return accionVerIntro;
    }    
    
    private Action getAccionAcercaDe() { 
        if (accionAcercaDe == null) { 
            accionAcercaDe = new AEATAction(getmResource().getString("menu.acercade"), DIRECTORIO_IMAGES+"about_24.png") {
				static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.acercade"));
                    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_R, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ));
                }

                public void actionperformed(ActionEvent e) {
                    acercaDe();
                }
            };
        }
        return accionAcercaDe;
    }
    /*
     *Lenguaje:
     */
    private Action getAccionCastellano() { 
        // The language actions carry a blank icon, presumably so their labels line up with iconed
        // menu entries. Each one only forwards to its language method.
        if (accionCastellano == null) { 
            accionCastellano = new AEATAction(getmResource().getString("menu.castellano"), DIRECTORIO_IMAGES+"vacio.gif") {
				static final long serialVersionUID = 0L;

				public void actionperformed(ActionEvent e) {
                    castellano();
                }
            };
        }
        return accionCastellano;
    }
    private Action getAccionCatalan() { 
        if (accionCatalan == null) { 
            accionCatalan = new AEATAction(getmResource().getString("menu.catalan"), DIRECTORIO_IMAGES+"vacio.gif") {
				static final long serialVersionUID = 0L;

				public void actionperformed(ActionEvent e) {
                    catalan();
                }
            };
        }
        return accionCatalan;
    }
    private Action getAccionGallego() { 
        if (accionGallego == null) { 
            accionGallego = new AEATAction(getmResource().getString("menu.gallego"), DIRECTORIO_IMAGES+"vacio.gif") {
				static final long serialVersionUID = 0L;

				public void actionperformed(ActionEvent e) {
                    gallego();
                }
            };
        }
        return accionGallego;
    }
    private Action getAccionValenciano() { 
        if (accionValenciano == null) { 
            accionValenciano = new AEATAction(getmResource().getString("menu.valenciano"), DIRECTORIO_IMAGES+"vacio.gif") {
				static final long serialVersionUID = 0L;

				public void actionperformed(ActionEvent e) {
                    valenciano();
                }
            };
        }
        return accionValenciano;
    }
    
    /**
     * Shared static action, created on first call like the other static fields.
     */
    private Action getAccionVerDFPsi() { 
        if (accionVerDFPsi == null) { 
            accionVerDFPsi = new AEATAction(getmResource().getString("menu.verDFPsi"), DIRECTORIO_IMAGES+"file_apply.png") {
				static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.verDFPsi"));
                }

                // This action and the next both call verDFP and differ only in the boolean passed:
                // true here, false there.
                public void actionperformed(ActionEvent e) {
                    verDFP(true);
                }
            };
        }
        return accionVerDFPsi;
    }
    
    private Action getAccionVerDFPno() { 
        if (accionVerDFPno == null) { 
            accionVerDFPno = new AEATAction(getmResource().getString("menu.verDFPno"), DIRECTORIO_IMAGES+"file_cancel.png") {
				static final long serialVersionUID = 0L;

				{
                    putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.verDFPno"));
                }

                public void actionperformed(ActionEvent e) {
                    verDFP(false);
                }
            };
        }
        return accionVerDFPno;
    }
    
    /**
     * At the last item, forward navigation (first/next) is disabled and backward navigation
     * (previous/last) stays enabled, matching the calls below.
     */
    @Override
    public final void estadosMenuBotonesFinal() {
        getAccionPrimero().setEnabled(false); 
        getAccionSiguiente().setEnabled(false);
        getAccionAnterior().setEnabled(true);
        getAccionUltimo().setEnabled(true);
    }
    
}
