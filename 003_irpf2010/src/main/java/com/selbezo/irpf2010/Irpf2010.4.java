package com.selbezo.irpf2010;
import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.aplicacion.JPanelBotones;
import com.selbezo.componentes.AEATAction;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.MemoryMonitorBar;
import com.selbezo.componentes.Teclado;
import com.selbezo.componentes.UltimoFoco;
import com.selbezo.irpf2010.gui.Dialogos.JDialogExpImp;
import com.selbezo.irpf2010.gui.Dialogos.JDlgSeleccionaNavegador;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.JColorChooser;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

public class Irpf2010 extends Aplicacion implements ICambioListaDeclaracionesRecientes{

	private JPanel memoryMonitorBar = null;
	private Action accionConfigurarVisor;

	public final JMenuBar getMenuBarI(){
		// Built once and cached, so later calls return the same bar. The menus appear in this
		// order, and ECR mode is read only on the first call.
		if(getMenuBarAplicacion() != null) return getMenuBarAplicacion();
		setMenuBar(new JMenuBar());
			
		getMenuBarAplicacion().add(getMenuArchivo());
		getMenuBarAplicacion().add(getMenuEditar());
		getMenuBarAplicacion().add(getMenuModalidad());
		getMenuBarAplicacion().add(getMenuHerramientas());
		getMenuBarAplicacion().add(getMenuVer());
		
		// In ECR mode the certificate menu is never added to the bar.
		if(!Aplicacion.isECR()) getMenuBarAplicacion().add(getMenuCertificadodeUsuario());
		
		getMenuBarAplicacion().add(getMenuAyuda());
		
		return getMenuBarAplicacion();
	}

	
	private JPanel getMemoryMonitorBar(){
			
		// The bar is wrapped in its own panel, whose flow layout keeps it at its 200x24 preferred
		// size inside the toolbar.
		if (memoryMonitorBar==null){
			memoryMonitorBar = new JPanel();
			MemoryMonitorBar memorybar = new MemoryMonitorBar();
			memorybar.setPreferredSize(new Dimension(200,24));
			memoryMonitorBar.add(memorybar);
		}
		return memoryMonitorBar;
	}

	@Override
	public final JPopupMenu getMpopup(){
		// Cached like the menu bar. Separators split clipboard, navigation, sections, calculator
		// and about.
		if (getmPopup() != null) return getmPopup();
		setmPopup(new JPopupMenu());
		
		getmPopup().add(getAccionCortar()).setName("accionCortar");
		getmPopup().add(getAccionCopiar()).setName("accionCopiar");
		getmPopup().add(getAccionPegar()).setName("accionPegar");
		getmPopup().addSeparator();
		getmPopup().add(getAccionPrimero()).setName("accionPrimero");
		getmPopup().add(getAccionAnterior()).setName("accionAnterior");
		getmPopup().add(getAccionSiguiente()).setName("accionSiguiente");
		getmPopup().add(getAccionUltimo()).setName("accionUltimo");
		getmPopup().addSeparator();
		getmPopup().add(getAccionMostrarApartados()).setName("accionMostrarApartados");
		getmPopup().addSeparator();
		getmPopup().add(getAccionCalculadora()).setName("accionCalculadora");
		getmPopup().addSeparator();
		getmPopup().add(getAccionAcercaDe()).setName("accionAcercaDe");
		return getmPopup();
	}

	private JPopupMenu mpopupEdicion;
	
	/**
	 * Shares the cut, copy and paste actions with the main popup, so enabling or disabling one of
	 * them affects both menus.
	 */
	public final JPopupMenu getMpopupEdicion(){
		if (mpopupEdicion != null) return mpopupEdicion;
		mpopupEdicion = new JPopupMenu();
		
		mpopupEdicion.add(getAccionCortar()).setName("accionCortar");
		mpopupEdicion.add(getAccionCopiar()).setName("accionCopiar");
		mpopupEdicion.add(getAccionPegar()).setName("accionPegar");
		return mpopupEdicion;
	}

	@Override
	public final void cambiarEstadosDeAcciones(int iMotivo) {
		switch (iMotivo) {
		case 0:
			getAccionCerrar().setEnabled(false);
	  		getAccionImprimir().setEnabled(false);
	  		getAccionImprimirConErrores().setEnabled(false);
	  		getAccionConfigurarVisor().setEnabled(false);
	  		getAccionPresTelematica().setEnabled(false);
	  		
	  		getAccionConyuge().setEnabled(false);
	  		getAccionDeclarante().setEnabled(false);
	  		getAccionHijo1().setEnabled(false);
	  		getAccionHijo2().setEnabled(false);
			getAccionUnidadF().setEnabled(false);
	  		
	  		getAccionDatosPersonales().setEnabled(false);
	  		getAccionSelConceptos().setEnabled(false);
	  		getAccionDescripcion().setEnabled(false);
	  		getAccionResumen().setEnabled(false);
	  		getAccionMostrarApartados().setEnabled(false);
	  		getAccionErrores().setEnabled(false);
	  		getAccionGuardar().setEnabled(false);
	  		getAccionEliminar().setEnabled(false);
			getMenuVer().setVisible(false);
			getMenuCertificadodeUsuario().setVisible(false);
			getAccionVerDFPsi().setEnabled(false);
			getAccionVerDFPno().setEnabled(false);
			getMenuModalidad().setVisible(false);
			getAccionVerIntro().setEnabled(true);
	  		getAccionImportar().setEnabled(true);
	  		getAccionExportar().setEnabled(true);
	  		getMenuIrA().setEnabled(false);
	  		getAccionCalculadora().setEnabled(true);
			getMenuIdioma().setEnabled(true);
	  		getAccionAbrir().setEnabled(true);
			getAccionNuevaDec().setEnabled(true);
			getAccionSalir().setEnabled(true);
			getAccionDuplicar().setEnabled(true);
			getAccionRenombrar().setEnabled(true);
			getAccionTemasAyuda().setEnabled(true);
			getMenuArchivoAbrirRecientes().setVisible(true);
			break;
		case 1:
			getAccionCerrar().setEnabled(false);
	  		getAccionImprimir().setEnabled(false);
	  		getAccionImprimirConErrores().setEnabled(false);
	  		getAccionConfigurarVisor().setEnabled(false);
	  		getAccionPresTelematica().setEnabled(false);
	  		
	  		getAccionConyuge().setEnabled(false);
	  		getAccionDeclarante().setEnabled(false);
	  		getAccionHijo1().setEnabled(false);
	  		getAccionHijo2().setEnabled(false);
			getAccionUnidadF().setEnabled(false);
	  		
	  		getAccionDatosPersonales().setEnabled(false);
	  		getAccionSelConceptos().setEnabled(false);
	  		getAccionDescripcion().setEnabled(false);
	  		getAccionResumen().setEnabled(false);
	  		getAccionMostrarApartados().setEnabled(false);
	  		getAccionErrores().setEnabled(false);
	  		getAccionGuardar().setEnabled(false);
	  		getAccionEliminar().setEnabled(false);
			getMenuVer().setVisible(false);
			getMenuCertificadodeUsuario().setVisible(false);
			getAccionVerDFPsi().setEnabled(false);
			getAccionVerDFPno().setEnabled(false);
			getMenuModalidad().setVisible(false);
			getAccionVerIntro().setEnabled(true);
	  		getAccionImportar().setEnabled(true);
	  		getAccionExportar().setEnabled(true);
	  		getMenuIrA().setEnabled(false);
	  		getAccionCalculadora().setEnabled(true);
			getMenuIdioma().setEnabled(true);
	  		getAccionAbrir().setEnabled(false);
			getAccionNuevaDec().setEnabled(false);
			getAccionSalir().setEnabled(true);
			getAccionDuplicar().setEnabled(false);
			getAccionRenombrar().setEnabled(false);
			getAccionTemasAyuda().setEnabled(true);
			getMenuArchivoAbrirRecientes().setVisible(true);
			break;
		case 2:
			getMenuIrA().setEnabled(false);
			getAccionVerDFPsi().setEnabled(false);
			getAccionVerDFPno().setEnabled(false);
			getAccionCerrar().setEnabled(true);
	  		getAccionImprimir().setEnabled(false);
	  		getAccionImprimirConErrores().setEnabled(false);
	  		getAccionConfigurarVisor().setEnabled(false);
	  		getAccionPresTelematica().setEnabled(false);
	  		
	  		getAccionConyuge().setEnabled(false);
	  		getAccionDeclarante().setEnabled(false);
	  		getAccionHijo1().setEnabled(false);
	  		getAccionHijo2().setEnabled(false);
			getAccionUnidadF().setEnabled(false);
	  		
	  		getAccionDatosPersonales().setEnabled(false);
	  		getAccionSelConceptos().setEnabled(false);
	  		getAccionDescripcion().setEnabled(true);
	  		getAccionResumen().setEnabled(false);
	  		getAccionMostrarApartados().setEnabled(false);
	  		getAccionErrores().setEnabled(false);
	  		getAccionGuardar().setEnabled(true);
	  		getAccionEliminar().setEnabled(true);
			getMenuVer().setVisible(true);
			getMenuCertificadodeUsuario().setVisible(true);
			getMenuModalidad().setVisible(false);
			getAccionVerIntro().setEnabled(false);
	  		getAccionImportar().setEnabled(false);
	  		getAccionExportar().setEnabled(false);
	  		getMenuIdioma().setEnabled(false);
	  		getAccionCalculadora().setEnabled(true);
	  		getAccionAbrir().setEnabled(true);
			getAccionNuevaDec().setEnabled(false);
			getAccionSalir().setEnabled(true);
			getAccionDuplicar().setEnabled(true);
			getAccionRenombrar().setEnabled(true);
			getAccionTemasAyuda().setEnabled(true);
			getMenuArchivoAbrirRecientes().setVisible(true);
			break;
		case 3:
			// Both buttons follow the same finished-data state, and each call reads it again from
			// the rules engine.
			getAccionVerDFPsi().setEnabled(obtenerEstadoDF());
			getAccionVerDFPno().setEnabled(obtenerEstadoDF());
			
			getAccionCerrar().setEnabled(true);
			getAccionImprimir().setEnabled(true);
	  		getAccionImprimirConErrores().setEnabled(true);
	  		getAccionConfigurarVisor().setEnabled(true);
			
	  		getAccionPresTelematica().setEnabled(true);
	  		
	  		getAccionConyuge().setEnabled(isBConyuge());
			getAccionDeclarante().setEnabled(true);
	  		getAccionHijo1().setEnabled(isBHijo1());
	  		getAccionHijo2().setEnabled(isBHijo2());
			getAccionUnidadF().setEnabled(isBConjunta());
	  		
	  		getAccionDatosPersonales().setEnabled(true);
	  		getAccionSelConceptos().setEnabled(true);
	  		getAccionDescripcion().setEnabled(true);
	  		getAccionResumen().setEnabled(true);
	  		getAccionMostrarApartados().setEnabled(true);
	  		getAccionErrores().setEnabled(true);
	  		getAccionGuardar().setEnabled(true);
	  		getAccionEliminar().setEnabled(true);
			getMenuVer().setVisible(true);
			getMenuCertificadodeUsuario().setVisible(true);
			
			getMenuModalidad().setVisible(true);
			
			getMenuIrA().setEnabled(true);  
			getAccionVerIntro().setEnabled(false);
	  		getAccionImportar().setEnabled(false);
	  		getAccionExportar().setEnabled(false);
	  		getMenuIdioma().setEnabled(false);
	  		getAccionCalculadora().setEnabled(true);
			getAccionAbrir().setEnabled(true);
			getAccionNuevaDec().setEnabled(true);
			getAccionSalir().setEnabled(true);
			getAccionDuplicar().setEnabled(true);
			getAccionRenombrar().setEnabled(true);
			getAccionTemasAyuda().setEnabled(true);
			getMenuArchivoAbrirRecientes().setVisible(true);
			break;
		case 4:
			getAccionCerrar().setEnabled(false);
	  		getAccionImprimir().setEnabled(false);
	  		getAccionImprimirConErrores().setEnabled(false);
	  		getAccionConfigurarVisor().setEnabled(false);
			// No se podra presentar su DEC-TELE
	  		getAccionPresTelematica().setEnabled(false);
	  		
	  		// No puede administrar sus subcontendores
	  		getAccionConyuge().setEnabled(false);
			getAccionDeclarante().setEnabled(false);
			getAccionHijo1().setEnabled(false);
			getAccionHijo2().setEnabled(false);
			getAccionUnidadF().setEnabled(false);
	  		// No puede revisar sus datos personales tampoco
	  		getAccionDatosPersonales().setEnabled(false);
	  		getAccionSelConceptos().setEnabled(false);
	  		getAccionDescripcion().setEnabled(false);
	  		getAccionResumen().setEnabled(false);
	  		getAccionMostrarApartados().setEnabled(false);
	  		getAccionErrores().setEnabled(false);
	  		getAccionGuardar().setEnabled(false);
	  		getAccionEliminar().setEnabled(false);
	  		getMenuVer().setVisible(false);
	  		getMenuCertificadodeUsuario().setVisible(false);
			getMenuModalidad().setVisible(false);
			getAccionVerIntro().setEnabled(false);
	  		getAccionImportar().setEnabled(false);
	  		getAccionExportar().setEnabled(false);
	  		getMenuIdioma().setEnabled(false);
	  		getAccionCalculadora().setEnabled(false);
	  		getAccionAbrir().setEnabled(false);
	  		getAccionNuevaDec().setEnabled(false);
	  		getAccionSalir().setEnabled(false);
	  		getAccionDuplicar().setEnabled(false);
			getAccionRenombrar().setEnabled(false);
	  		getAccionTemasAyuda().setEnabled(false);
			getMenuArchivoAbrirRecientes().setVisible(false);
			break;
		default:
			break;
		}
		// updateComponentTreeUI resets the UI delegates of the whole menu bar, so the visibility
		// changes to its menus are laid out again.
		this.repaint();
		SwingUtilities.updateComponentTreeUI(getMenuBarAplicacion());
	}

	// Indica si el declarante en curso tiene finalizados sus datos fiscales
	private boolean obtenerEstadoDF(){
		// Codes 10, 20, 30 and 40 read DF_FIN_D, DF_FIN_C, DF_FIN_H1 and DF_FIN_H2. Only the exact
		// lowercase string "true" enables. Any other code, or an exception while reading, gives
		// false.
		Declarantes declarantes = null;
		boolean habilitado = false;
		try {
			declarantes = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {}
		// If cualDeclaracion threw, declarantes is still null and the result is false, with
		// nothing logged.
		if (declarantes != null) {
			try {
				switch (declarantes.toInt()) {
				case 10:
					if (Aplicacion.getMotorReglas().obtenerPartidaString("DF_FIN_D").equals("true")) {
						habilitado = true;
					}
					break;
				case 20:
					if (Aplicacion.getMotorReglas().obtenerPartidaString("DF_FIN_C").equals("true")) {
						habilitado = true;
					}
					break;
				case 30:
					if (Aplicacion.getMotorReglas().obtenerPartidaString("DF_FIN_H1").equals("true")) {
						habilitado = true;
					}
					break;
				case 40:
					if (Aplicacion.getMotorReglas().obtenerPartidaString("DF_FIN_H2").equals("true")) {
						habilitado = true;
					}
					break;
				default:
					break;
				}
			} catch (Exception e) {
				AEATLogger.getLogger().fatal("Error al obtener estados en obtenerEstadoDF", e);
			}
		}
		return habilitado;
	}

	public final void actualizarVista(boolean bSoloFuentes){
		// Menus and help texts are reloaded in the current language in both modes.
		initGUI(getsIdioma());
		initGUIAyuda(getsIdioma());
		if (!bSoloFuentes) {
			Declaraciones.actualiza(this);
			Teclado.init();
			UltimoFoco.init();
			// getMenuBarI returns the existing bar when one is set, so this installs that same bar
			// again rather than a new one.
			setJMenuBar(getMenuBarI());
		} else {
			try {
				// A missing or non-numeric mTamFuente is logged and leaves both actions as they
				// were. At the maximum only enlarging is disabled, and at the minimum only
				// shrinking. Neither is enabled again here.
				if (Integer.parseInt(getAeatCFG().dameEntrada("mTamFuente")) >= Constantes.getMaxFuente()) {
					getAccionAumentarFuente().setEnabled(false);
				} else if (Integer.parseInt(getAeatCFG().dameEntrada("mTamFuente")) <= Constantes.getMinFuente()) {
					getAccionDisminuirFuente().setEnabled(false);
				}
			} catch (Exception e) {
				AEATLogger.getLogger().fatal("No se pudieron establecer las fuentes", e);
			}
		}
	}

	private Action getAccionConfigurarVisor(){
		// Created once. Its enabled state is then driven by cambiarEstadosDeAcciones, which turns
		// it on only in state 3.
		if (accionConfigurarVisor == null) {
			accionConfigurarVisor = new AEATAction(getmResource().getString("menu.cofigvisorPDF"),
					DIRECTORIO_IMAGES + "imprimir.png") {
				private static final long serialVersionUID = 1L;

				public void actionperformed(ActionEvent event) {
					Irpf2010.this.configurarImpresion();
				}
			};
		}
		return accionConfigurarVisor;
	}

	private JToolBar getToolBarIRPF(){
		// Built only on the first call. ECR mode, whether a declaration is open, and the "mem" and
		// "barra" entries are read then, and later changes leave the toolbar as it is.
		if (getToolBar() == null) {
			setToolBar(new JToolBar());
			getToolBar().add(getAccionSalir()).setName("accionSalir");
			getToolBar().add(getAccionNuevaDec()).setName("accionNuevaDec");
			getToolBar().add(getAccionAbrir()).setName("accionAbrir");
			getToolBar().add(getAccionGuardar()).setName("accionGuardar");
			// Each group boundary is a 5-pixel gap, a separator and another 5-pixel gap.
			getToolBar().addSeparator(new Dimension(5, 0));
			getToolBar().addSeparator();
			getToolBar().addSeparator(new Dimension(5, 0));
			getToolBar().add(getAccionImprimir()).setName("accionImprimir");
			getToolBar().add(getAccionImprimirConErrores()).setName("accionImprimirConErrores");
			getToolBar().add(getAccionPresTelematica()).setName("accionPresTelematica");
			getToolBar().addSeparator(new Dimension(5, 0));
			getToolBar().addSeparator();
			getToolBar().addSeparator(new Dimension(5, 0));
			getToolBar().add(getAccionSelConceptos()).setName("accionSelConceptos");
			getToolBar().add(getAccionCalculadora());
			getToolBar().add(getAccionErrores()).setName("accionErrores");
			// Import and export are left out in ECR mode and when a declaration is already open at
			// build time.
			if (!Aplicacion.isECR() && !ismDecAbierta()) {
				getToolBar().addSeparator(new Dimension(5, 0));
				getToolBar().addSeparator();
				getToolBar().addSeparator(new Dimension(5, 0));
				getToolBar().add(getAccionImportar()).setName("accionImportar");
				getToolBar().add(getAccionExportar()).setName("accionExportar");
			}
			getToolBar().addSeparator(new Dimension(5, 0));
			getToolBar().addSeparator();
			getToolBar().addSeparator(new Dimension(5, 0));
			if (!Aplicacion.isECR()) {
				getToolBar().add(getAccionDescripcion()).setName("accionDescripcion");
			}
			getToolBar().add(getAccionDatosPersonales()).setName("accionDatosPersonales");
			getToolBar().add(getAccionResumen()).setName("accionResumen");
			getToolBar().add(getAccionMostrarApartados()).setName("accionMostrarApartados");
			getToolBar().addSeparator(new Dimension(5, 0));
			getToolBar().addSeparator();
			getToolBar().addSeparator(new Dimension(5, 0));
			getToolBar().add(getAccionTemasAyuda());
			getToolBar().addSeparator(new Dimension(5, 0));
			getToolBar().addSeparator();
			getToolBar().addSeparator(new Dimension(5, 0));
			// Monitor de memoria solo si la configuracion lo activa
			if (getAeatCFG().dameEntrada("mem") != null && getAeatCFG().dameEntrada("mem").trim().equalsIgnoreCase("1")) {
				getToolBar().add(getMemoryMonitorBar());
			}
			// A "barra" entry of "1" calls setmBarraEspera(false). Any other value leaves it
			// untouched.
			if (getAeatCFG().dameEntrada("barra") != null
					&& getAeatCFG().dameEntrada("barra").trim().equalsIgnoreCase("1")) {
				Aplicacion.setmBarraEspera(false);
			}
			getToolBar().setFloatable(false);
		}
		return getToolBar();
	}

	public final void chooseBrowser(){
		JDlgSeleccionaNavegador navegador = null;
		try {
			navegador = new JDlgSeleccionaNavegador(AEAT100j.getFrame(), getAeatCFG());
			navegador.setVisible(true);
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
			return;
		} finally {
			// Runs after a normal return and after the logged failure alike, since the return in
			// the catch still passes through finally.
			if (navegador != null) {
				navegador.dispose();
			}
		}
	}

	public final void bkcolorChoser(){
		// Cancelling returns null and leaves the colours and the configuration untouched.
		Color color = JColorChooser.showDialog(null, getmResource().getString("menu.TitColorChooser"), SystemColor.info);
		if (color != null) {
			Constantes.setColorBK(color);
			Constantes.setColorDlgBk(color);
			AEATHerramientas.oscurecerColor(Constantes.getColorBK());
			ponerColorFondo(getmListaPanelesVisualizacion(), Constantes.getColorBK(), Constantes.getColorBkOscuro());
			// Each channel is stored as a decimal string, e.g. the colour (255, 255, 225) writes
			// "255", "255" and "225".
			getAeatCFG().escribeEntrada("m_ColorBKR", "" + Constantes.getColorBK().getRed());
			getAeatCFG().escribeEntrada("m_ColorBKG", "" + Constantes.getColorBK().getGreen());
			getAeatCFG().escribeEntrada("m_ColorBKB", "" + Constantes.getColorBK().getBlue());
		}
	}

	public final void nuevaDec(){
		setbNueva(true);
		// Saves before leaving when the viewport holds more than one component.
		if (getmScroll().getViewport().getComponentCount() > 1) {
			guardar();
		}
		JPanelBotones.setPrimera(true);
		if (ismDecAbierta()) {
			getmPanelBotones().cambiarDialogo(0);
			getmPanelBotones().habilitarBotones(0);
		}
		if (ismArbolVisible()) {
			mostrarApartados();
		}
		// A result of 2 from cerrarDeclaracion aborts here. By then the new-declaration flag is
		// set and any save has already run.
		if (ismDecAbierta() && cerrarDeclaracion() == 2) {
			return;
		}
		// A blank panel replaces the view and the screen is repainted before the index, with
		// argument 2, is put in place.
		setPanelBarra(new JPanel());
		getPanelBarra().setName("PanelBarra");
		getmScroll().setViewportView(getPanelBarra());
		Aplicacion.getmPanelBotones().activarBotones();
		Aplicacion.getmPanelBotones().setEnabled(false);
		cambiarEstadosDeAcciones(1);
		repaint();
		getmScroll().setViewportView(getPanelIndiceDeclaraciones(2));
		Aplicacion.getmPanelBotones().desactivarBotones();
		Aplicacion.getmPanelBotones().setVisible(false);
	}

	public final void abrirArchivo(){
		// Closing is checked before anything else, so a result of 2 leaves the screen exactly as
		// it was.
		if (ismDecAbierta() && cerrarDeclaracion() == 2) {
			return;
		}
		if (getmScroll().getViewport().getComponentCount() > 1) {
			guardar();
		}
		// The menu bar is disabled here and is not enabled again in this method.
		getJMenuBar().setEnabled(false);
		if (ismDecAbierta()) {
			getmPanelBotones().cambiarDialogo(0);
			getmPanelBotones().habilitarBotones(0);
		}
		if (ismArbolVisible()) {
			mostrarApartados();
		}
		Aplicacion.getmPanelBotones().desactivarBotones();
		Aplicacion.getmPanelBotones().setVisible(false);
		getmScroll().setViewportView(getPanelIndiceDeclaraciones(5));
		cambiarEstadosDeAcciones(1);
	}

	public final void cerrarArchivo(){
		if (ismDecAbierta() && cerrarDeclaracion() == 2) {
			return;
		}
		if (getmScroll().getViewport().getComponentCount() > 1) {
			guardar();
		}
		if (ismDecAbierta()) {
			getmPanelBotones().cambiarDialogo(0);
			getmPanelBotones().habilitarBotones(0);
		}
		if (ismArbolVisible()) {
			mostrarApartados();
		}
		setPanelBarra(new JPanel());
		getPanelBarra().setName("PanelBarra");
		getmScroll().setViewportView(getPanelBarra());
		// Unlike new and open, the button panel stays visible, with its buttons deactivated.
		Aplicacion.getmPanelBotones().setVisible(true);
		cambiarEstadosDeAcciones(1);
		getmPanelBotones().desactivarBotones();
	}

	public final void importarherramientas(){
		try {
			JDialogExpImp imp = new JDialogExpImp(this, true);
			// An empty dialog is never shown.
			if (imp.isMVacia()) {
				return;
			}
			AEATHerramientas.visualizarDialogo(imp);
			// Only import refreshes the declaration list after the dialog closes.
			Declaraciones.actualizarLista();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
	}

	public final void exportarherramientas(){
		try {
			JDialogExpImp imp = new JDialogExpImp(this, false);
			if (imp.isMVacia()) {
				return;
			}
			AEATHerramientas.visualizarDialogo(imp);
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
	}
  }
