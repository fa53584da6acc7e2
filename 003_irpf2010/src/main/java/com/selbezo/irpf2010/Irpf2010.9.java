package com.selbezo.irpf2010;
import com.selbezo.Utilidades.FuncionesUtiles;
import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.JPanelBotones;
import com.selbezo.aplicacion.NodoArbol;
import com.selbezo.componentes.AEATAction;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.Teclado;
import com.selbezo.irpf2010.gui.JPanelIndiceDeclaraciones;
import com.selbezo.irpf2010.gui.JPanelIntroduccionHtml;
import com.selbezo.irpf2010.motor.Pdf100;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

/**
 * Main window of the application. It keeps the three navigation controls in step: the button
 * panel, the "Ir a" menu and the popup. Each action is built on first request and reused.
 */
public class Irpf2010 extends Aplicacion implements ICambioListaDeclaracionesRecientes  {
	
	private static Action accionResumen=null;
	private Action accionCerrar=null;
	private Action accionRenombrar=null;
	
	private Action accionAumentarFuente=null;
	private Action accionDisminuirFuente=null;
	
	private Action accionPrimero=null;
	private Action accionAnterior=null;
	
	private Action accionSiguiente=null;
	private Action accionUltimo=null;
	
	private Action accionNormativa=null;
	private Action accionCertificado=null;
	private Action accionSalir=null;
	
	private Action accionNuevaDec=null;
	private Action accionAbrir=null;
	private Action accionGuardar=null;
	private Action accionEliminar =null;
	
	private Action accionImprimir =null;
	private Action accionImprimirConErrores=null;
	
	private JPanelIntroduccionHtml panelIntro =null;
	private JPanelIndiceDeclaraciones jpanelIndiceDeclaranciones = null;
    
	
	/**
	 * 	//Igualar los botones al dialogo
	 * @param Indice
	 */
	public final void actualizarEstadoBotones(int Indice){
		// Enables or disables first, previous, next and last in all three controls for the panel
		// at Indice. Example: with 5 panels, Indice 4 disables next and last, and Indice 2 enables
		// all four.
		int nNumPaneles=getmListaPanelesVisualizacion().size();
		//Indicamos en la lista que imagen es la q se esta procesando
		getmPanelImagenes().remarcarImagen(Indice);
		if (Indice==0){
			//Estamos en el primer pantalla
			getmPanelBotones().getAccionAnterior().setEnabled(false);
			// Positions in the "Ir a" menu are fixed: 0 first, 1 previous, 2 next, 3 last. Popup
			// positions 4 to 7 follow the same order. Reordering either menu breaks this method.
			getMenuIrA().getMenuComponent(1).setEnabled(false);
			getmPopup().getComponent(5).setEnabled(false);

			getmPanelBotones().getAccionSiguiente().setEnabled(true);
			getMenuIrA().getMenuComponent(2).setEnabled(true);
			getmPopup().getComponent(6).setEnabled(true);
			//Menu
			getMenuIrA().getMenuComponent(0).setEnabled(false);
			getMenuIrA().getMenuComponent(1).setEnabled(false);
			getMenuIrA().getMenuComponent(2).setEnabled(true);
			getMenuIrA().getMenuComponent(3).setEnabled(true);
			//Popup
			getmPopup().getComponent(4).setEnabled(false);
			getmPopup().getComponent(5).setEnabled(false);
			getmPopup().getComponent(6).setEnabled(true);
			getmPopup().getComponent(7).setEnabled(true);			
			
		}else{
			
			// First and last are enabled here. The branch for the last panel then disables next
			// and last again.
			getMenuIrA().getMenuComponent(0).setEnabled(true);
			getMenuIrA().getMenuComponent(3).setEnabled(true);
			getmPopup().getComponent(4).setEnabled(true);
			getmPopup().getComponent(7).setEnabled(true);
			
			if (Indice==nNumPaneles-1){
				getmPanelBotones().getAccionSiguiente().setEnabled(false);
				getMenuIrA().getMenuComponent(2).setEnabled(false);
				getmPopup().getComponent(6).setEnabled(false);
				
				getmPanelBotones().getAccionAnterior().setEnabled(true);
				getMenuIrA().getMenuComponent(1).setEnabled(true);
				getmPopup().getComponent(5).setEnabled(true);

				//Menu
				getMenuIrA().getMenuComponent(0).setEnabled(true);
				getMenuIrA().getMenuComponent(1).setEnabled(true);
				getMenuIrA().getMenuComponent(2).setEnabled(false);
				getMenuIrA().getMenuComponent(3).setEnabled(false);
				//Popup
				getmPopup().getComponent(4).setEnabled(true);
				getmPopup().getComponent(5).setEnabled(true);
				getmPopup().getComponent(6).setEnabled(false);
				getmPopup().getComponent(7).setEnabled(false);				
												
			}else{
				//Estamos en medio
				getmPanelBotones().getAccionSiguiente().setEnabled(true);
				getMenuIrA().getMenuComponent(2).setEnabled(true);
				getmPopup().getComponent(6).setEnabled(true);
				getmPanelBotones().getAccionAnterior().setEnabled(true);
				getMenuIrA().getMenuComponent(1).setEnabled(true);
				getmPopup().getComponent(5).setEnabled(true);				
			}
		}		
	}
	
	
	/**
	 * Muestra el panel con el nombre indicado
	 * @param Nombre
	 * @return indice del panel mostrado, o -1 si es de datos personales o no se encuentra
	 */
	public final int elegirPanelVisualizar(String Nombre){
		JPanel aux = new JPanel(); 
		int indice=-1;
		String nombrePanel = Nombre;
		
			int nNumPaneles=getmListaPanelesVisualizacion().size();
			for(int i=0;i<nNumPaneles;i++)
			{
				aux=(JPanel) getmListaPanelesVisualizacion().get(i);
				// Panel names are compared after the first '@', ignoring case. A name without '@'
				// gives indexOf -1, so the whole name is compared. Every panel in the list must
				// have a non-null name.
				if (nombrePanel.equalsIgnoreCase(aux.getName().substring(aux.getName().indexOf('@')+1)))
				{
					indice=i;
					break;
				}
				
			}

		
		// The personal-data list is searched only if the viewing list has no match, so the viewing
		// list wins when both hold the same name.
		if (indice<0){
			
			int nNBrPanelesDatosPersonales=getmListaPanelesDatosPersonales().size();
			for(int i=0;i<nNBrPanelesDatosPersonales;i++)
			{
				aux=(JPanel) getmListaPanelesDatosPersonales().get(i);
				if (nombrePanel.equalsIgnoreCase(aux.getName().substring(aux.getName().indexOf('@')+1)))
				{
					indice=i;
					break;
				}				
			}
	
			// This index belongs to the personal-data list, not the viewing list. The method
			// returns -1 so callers never use it with the viewing list.
			if (indice>=0){
				//Esta en la lista de paneles de datos personles
				datosPersonales(indice);
				return -1;
			}
		
		}
	
		if (indice>=0){
			
			getmPanelBotones().cambiarDialogo(indice);

	        //Igualar los botones al dialogo
	        actualizarEstadoBotones(indice);
	        
	        // The current UI is reapplied to every panel, not only the one being shown.
	        for (int i=0;i<getmListaPaneles().size();i++ ){
        		SwingUtilities.updateComponentTreeUI ((Component)getmListaPaneles().get(i));
        	}
	        
			Component comp = (Component)getmListaPanelesVisualizacion().get(indice);
			// Only AEATcontenedores panels pick their own initial focus. Every panel then goes
			// through buscaPrimerCampoActivo.
			if (AEATcontenedores.class.isAssignableFrom(comp.getClass()))
				((AEATcontenedores)comp).setInitialFocus();

			getmPanelBotones().buscaPrimerCampoActivo(comp);
			
			
			// The header is shown or hidden based on the name given, not on which list matched.
			ocultarCabNif(nombrePanel);
			
		}else{
			// For an unknown name, dialog 0 is shown and -1 is returned.
			getmPanelBotones().cambiarDialogo(0);
			
		}
		return indice;

		
	}
	
	/**
	 * Muestra el panel del nodo seleccionado en el arbol
	 */
    public final void cambiarValor() {
    
    	// Si se ha pulsado sobre una hoja del arbol
    	
    	NodoArbol node = (NodoArbol)getmArbol().getLastSelectedPathComponent();
    	// A sub-panel leaf stands for its parent panel. The selection must not be null.
    	if(node.essubpanel)    		
			node= (NodoArbol) node.getParent();
	
    	// Descends through first children until a panel node is reached. Every non-panel node on
    	// that path must have a child. Each step is made visible so the tree shows the node
    	// actually displayed.
    	while(!node.espanel)
    	{
    		node= (NodoArbol) node.getFirstChild();
    		TreePath tp = new TreePath(node.getPath());
    		getmArbol().makeVisible(tp);
    	}
    	
    	elegirPanelVisualizar(node.getMNomPanel());
    					
	
    }
    
	/**
	 * Indica si el panel con el nombre indicado es de datos personales
	 * @param Nombre
	 * @return
	 */
	public final boolean esPanelDatosPersonales(String Nombre){
		boolean esDatosPers=false;
		JPanel aux = new JPanel(); 
		int indice=-1;
		
		int nNBrPanelesDatosPersonales=getmListaPanelesDatosPersonales().size();
		for(int i=0;i<nNBrPanelesDatosPersonales;i++)
		{
			aux=(JPanel) getmListaPanelesDatosPersonales().get(i);
			if (Nombre.equalsIgnoreCase(aux.getName().substring(aux.getName().indexOf('@')+1)))
			{
				indice=i;
				break;
			}				
		}
		
		
		// These three fixed names count as personal data even when absent from the list. They are
		// matched exactly, case included, while list names ignore case.
		if (esDatosPers||indice>=0||Nombre.equals("JPanelSelConceptos")
				|| Nombre.equals("JPanelPerfiles")
				|| Nombre.equals("JPanelContenedorTab")){
			esDatosPers=true;
		}
		
		return esDatosPers;
		
	}
  
	/**
	 * Oculta la cabecera del NIF en los paneles de datos personales
	 * @param Nombre
	 */
	public final void ocultarCabNif(String Nombre){
		if (esPanelDatosPersonales(Nombre)){
			// Divider 0 collapses the NIF header. The remembered location is also set to 0, so the
			// old header position is not brought back.
			getSplitPane2().setLastDividerLocation(0);
			getSplitPane2().setDividerLocation(0);
			getSplitPane2().setDividerSize(1);
		}else{
			getToolBar().setVisible(true);
			// Non-personal panels show the toolbar and open the header to its fixed height.
			getSplitPane2().setDividerLocation(dameAltoCabNIF());
			getSplitPane2().setDividerSize(1);
			
		}

	}


	/**
	 * Dependiendo del tipo de usuario mostramos no la introduccion o no
	 */
	public final void verIntro(){
		if (isECR())
			verIntroECR();
		else
			verIntroContribuyentes();
	}

	private void verIntroContribuyentes(){
		
		getmScroll().setViewportView(getPanelIntroduccion());
		getmPanelBotones().setVisible(false);		
		
		String introduccion = configuracion().dameEntrada("introduccion");
		
		// Only the contributor introduction sets initial focus here.
		getPanelIntroduccion().setInitialFocus();

		// Novelties are shown unless the "introduccion" entry is exactly "1". A missing entry
		// counts as not seen.
		if (introduccion==null || !introduccion.equals("1")){
			verNovedades();
		}
		
	}

	private void verIntroECR(){
		
		getmScroll().setViewportView(getPanelIntroduccion());
		getmPanelBotones().setVisible(false);
						
		String introduccion = configuracion().dameEntrada("introduccion");

		if (introduccion==null || !introduccion.equals("1")){
			verNovedades();
		}
		
	}
	
	private JPanelIntroduccionHtml getPanelIntroduccion()
	{

		// A single introduction panel is created lazily and reused on every call.
		if (panelIntro == null) {
    		panelIntro = new JPanelIntroduccionHtml();
        }
		return panelIntro;
	}
	
	public final void verPanelIndice(){
		
		getmScroll().setViewportView(getPanelIndiceDeclaraciones());
		getmPanelBotones().setVisible(false);
		
		cambiarEstadosDeAcciones(1);
		
		// Focus is queued on the event thread, so it runs after the viewport swap has been
		// processed.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				getPanelIndiceDeclaraciones().setInitialFocus();
			}
		});
	}
	
	private Component getPanelIndiceDeclaraciones(int nTipoEnvio)
	{
		final JPanelIndiceDeclaraciones panel = getPanelIndiceDeclaraciones();
		
		// Queued before setModoApertura but run after it, so focus is set once the opening mode is
		// in place.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				panel.setInitialFocus();
			}
		});
		
		panel.setModoApertura(nTipoEnvio);
		
		return panel;
	}
	
    private JPanelIndiceDeclaraciones getPanelIndiceDeclaraciones()
    {
    	// A single index panel is created lazily and reused, so its state carries over between
    	// visits.
    	if (jpanelIndiceDeclaranciones == null)
    	{
    		jpanelIndiceDeclaranciones = new JPanelIndiceDeclaraciones();
        }
        
    	return jpanelIndiceDeclaranciones;
    }
    
	/**
	 * Action para eliminar la declaracion
	 */
	private Action getAccionEliminar(){
		if(accionEliminar==null)
		{
			accionEliminar = new AEATAction(getmResource().getString("menu.eliminar"), Aplicacion.DIRECTORIO_IMAGES + "borrar.png")
			{
				static final long serialVersionUID = 0L;
				{
					 putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.eliminar"));
					 // The menu shortcut mask is Ctrl on most platforms and Command on macOS.
					 putValue( Action.ACCELERATOR_KEY,KeyStroke.getKeyStroke( KeyEvent.VK_E, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ) );

				}

				public void actionperformed(ActionEvent event) 
				{	
					eliminarDec();

				}//en actionPerformed
				
			};
		}//en if
		return accionEliminar;
	}

	/**
	 * Action para guardar la declaracion
	 */
	private Action getAccionGuardar(){
		if(accionGuardar==null)
		{
			accionGuardar = new AEATAction(getmResource().getString("menu.guardar"), Aplicacion.DIRECTORIO_IMAGES + "guardar.png")
			{
				static final long serialVersionUID = 0L;
				{
					 putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.guardar"));
					 putValue( Action.ACCELERATOR_KEY,KeyStroke.getKeyStroke( KeyEvent.VK_G, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ) );

				}

				public void actionperformed(ActionEvent event) 
				{	
					guardar();
				}//en actionPerformed
				
			};
		}//en if
		return accionGuardar;
	}
	
	/**
	 * Action para abrir un archivo
	 */
	private Action getAccionAbrir(){
		if(accionAbrir==null)
		{
	    	
			accionAbrir = new AEATAction(getmResource().getString("menu.abrir"), Aplicacion.DIRECTORIO_IMAGES + "abrir.png")
			{
				static final long serialVersionUID = 0L;
				{
					 putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.abrir"));
					 putValue( Action.ACCELERATOR_KEY,KeyStroke.getKeyStroke( KeyEvent.VK_A, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ) );

				}

				public void actionperformed(ActionEvent event) 
				{	
					// The flag is set before the file is opened.
					JPanelBotones.setPrimera(true);
					abrirArchivo();	
				}//en actionPerformed
				
			};
		}//en if
		return accionAbrir;
	}
	
	/**
	 * Action para aumentar el tama?o de la fuente
	 */
	private Action getAccionAumentarFuente(){
		if(accionAumentarFuente==null){
		accionAumentarFuente = new AEATAction(getmResource().getString("menu.aumentarFuente"), Aplicacion.DIRECTORIO_IMAGES + "amas.gif")
		{
			static final long serialVersionUID = 0L;
			{
				 putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.aumentarFuente"));
				
			}

			public void actionperformed(ActionEvent event) 
			{	
				// Steps the font one unit larger per invocation.
				cambiarFuente(1); 
			}//en actionPerformed
			
		};
		}//en if(accionAumentarFuente
		return accionAumentarFuente;
	}
	
	/**
	 * Action para disminuir el tama?o de la fuente
	 */
	private Action getAccionDisminuirFuente(){
		if(accionDisminuirFuente==null){
		accionDisminuirFuente = new AEATAction(getmResource().getString("menu.disminuirFuente"), Aplicacion.DIRECTORIO_IMAGES + "amenos.gif")
		{
			static final long serialVersionUID = 0L;
			{
				 putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.disminuirFuente"));
				
			}

			public void actionperformed(ActionEvent event) 
			{	
				// Steps the font one unit smaller per invocation.
				cambiarFuente(-1); 
			}//en actionPerformed
			
		};
		}//en if(accionDisminuirFuente
		return accionDisminuirFuente;
	}

	/**
	 * Action para cerrar un archivo, en realidad se llama para abrir otro
	 */
	private Action getAccionCerrar(){
		if(accionCerrar==null){
			accionCerrar = new AEATAction(getmResource().getString("menu.cerrar"), Aplicacion.DIRECTORIO_IMAGES + "vacio.gif")
			{
				static final long serialVersionUID = 0L;

				public void actionperformed(ActionEvent event) 
				{	
					abrirArchivo();
					// The flag is set after the file is opened.
					JPanelBotones.setPrimera(true);
				}//en actionPerformed
				
			};
		}//en if(accionCerrar
		return accionCerrar;
	}
		
	/**
	 * Action para cerrar el archivo e iniciar una nueva declaracion
	 */
	private Action getAccionNuevaDec(){
		if(accionNuevaDec==null)
		{
	    	
			accionNuevaDec = new AEATAction(getmResource().getString("menu.nueva"), Aplicacion.DIRECTORIO_IMAGES + "nueva.png")
			{
				static final long serialVersionUID = 0L;
				{
					 putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.nueva"));
					 putValue( Action.ACCELERATOR_KEY,KeyStroke.getKeyStroke( KeyEvent.VK_N, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ) );

				}
	
				public void actionperformed(ActionEvent event) 
				{	
					nuevaDec();
						
				}//en actionPerformed
				
			};
		}//en if
		return accionNuevaDec;
	}
	
	/**
	 * Action para pedir la normativa legal
	 */
	private Action getAccionNormativa(){
		if(accionNormativa==null){
			accionNormativa = new AEATAction(getmResource().getString("menu.normativa"))
			{
				static final long serialVersionUID = 0L;
				{
					 putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.normativa"));
					 putValue( Action.ACCELERATOR_KEY,KeyStroke.getKeyStroke( KeyEvent.VK_K, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ) );

				}

				public void actionperformed(ActionEvent event) 
				{	
					try {
						// A failure to open the page is logged and not shown to the user.
						abrirURL("NOR");
					} catch (Exception e) {
						AEATLogger.getLogger().fatal(e);
					}
					
				}//en actionPerformed
				
			};
		}//en if(accionNormativa
		return accionNormativa;
	}
	
	/**
	 * Action para obtener certificado
	 */
	private Action getAccionCertificado(){
		if(accionCertificado==null){
			accionCertificado = new AEATAction(getmResource().getString("menu.obtcertificado"))
			{
				static final long serialVersionUID = 0L;
				{
					 putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.obtcertificado"));
					 putValue( Action.ACCELERATOR_KEY,KeyStroke.getKeyStroke( KeyEvent.VK_O, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ) );

				}

				public void actionperformed(ActionEvent event) 
				{	
					try {
						abrirURL("CER");
					} catch (Exception e) {
						AEATLogger.getLogger().fatal(e);
					}
					
				}//en actionPerformed
				
			};
		}//en if(accionCertificado
		return accionCertificado;
	}
	
	/**
	 * Action para salir de la aplicacion
	 */
	private Action getAccionSalir(){
		if(accionSalir==null){
			accionSalir = new AEATAction(getmResource().getString("menu.salir"),Aplicacion.DIRECTORIO_IMAGES + "salir.png")
			{
				static final long serialVersionUID = 0L;
				{
					 putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.salir"));
					 putValue( Action.ACCELERATOR_KEY,KeyStroke.getKeyStroke( KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ) );

				}

				public void actionperformed(ActionEvent event) 
				{	
					salir();
				}//en actionPerformed
				
			};
		}//en if(accionSalir
		return accionSalir;
	}
	
	protected final void salir(){
		
		// The configuration is saved before the close prompt, so it is kept even when the user
		// cancels the exit.
		getAeatCFG().salvarConfiguracion();
		
		if (ismDecAbierta()){
			int valor = cerrarDeclaracion();
			// A result of 2 from cerrarDeclaracion aborts the exit. Any other value ends the
			// program.
			if (valor==2)
				return;
		}
		
		System.exit(0);
	}
	
	/**
	 * Action para imprimir la declaracion
	 */
	private Action getAccionImprimir(){
		if(accionImprimir==null){
			accionImprimir = new AEATAction(getmResource().getString("menu.imprimir"),DIRECTORIO_IMAGES + "imprimir.png")
			{
				static final long serialVersionUID = 0L;
				{
					 putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.imprimir"));
					 putValue( Action.ACCELERATOR_KEY,KeyStroke.getKeyStroke( KeyEvent.VK_F, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ) );

				}

				public void actionperformed(ActionEvent event) 
				{	
					
					// The modifier mask must equal CTRL_MASK exactly. Ctrl together with Shift or
					// Alt does not show the notice.
					if (event.getModifiers() == ActionEvent.CTRL_MASK){
						JOptionPane.showMessageDialog(AEAT100j.getFrame(),"Se verificarán los datos de la declaración antes de continuar.","ATENCIÓN",JOptionPane.PLAIN_MESSAGE);
					}
					
					
					//De forma inicial no se imprime si la declaracion tiene errores
					Pdf100.setImprimirPeseAQueTengaErrores(false);
				
					//De forma inicial no se imprimen los nombres de las partidas
					Pdf100.imprimirNombrePartidas=false;

					// Holding Ctrl+Alt+Space allows printing with errors, but only when
					// esVersionMayor10 is false. Otherwise a warning is shown and printing goes
					// ahead with the setting left false.
					if (Teclado.isPressed(KeyEvent.VK_CONTROL) && Teclado.isPressed(KeyEvent.VK_ALT) && Teclado.isPressed(KeyEvent.VK_SPACE)){
						if(esVersionMayor10()){
							FuncionesUtiles.muestraAviso(new Exception ("Opcion deshabilitada para versión 1.0 o superior"));
						}else{
							Pdf100.setImprimirPeseAQueTengaErrores(true);
						}

						
					}
					
					// Mode 1 is the normal print. Whether errors block it depends on the settings
					// above.
					imprimir(1);
						
				}//en actionPerformed
				
			};
		}//en if(accionImprimir
		return accionImprimir;
	}

	/**
	 * Action para imprimir la declaracion aunque tenga errores
	 */
	private Action getAccionImprimirConErrores(){
		if(accionImprimirConErrores==null){
			accionImprimirConErrores = new AEATAction(getmResource().getString("menu.imprimirConErrores"),DIRECTORIO_IMAGES + "imprimirE.png")
			{
				static final long serialVersionUID = 0L;
				{
					 putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.imprimirConErrores"));
					 putValue( Action.ACCELERATOR_KEY,KeyStroke.getKeyStroke( KeyEvent.VK_B, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ) );

				}

				
				public void actionperformed(ActionEvent event) 
				{	
					//De forma inicial no se imprimen los nombres de las partidas
					Pdf100.imprimirNombrePartidas=false;
					Pdf100.setImprimirPeseAQueTengaErrores(true);
					
					// Shift+Ctrl additionally prints item names, again only when esVersionMayor10
					// is false.
					if (Teclado.isPressed(KeyEvent.VK_SHIFT) && Teclado.isPressed(KeyEvent.VK_CONTROL) && !esVersionMayor10()){
						Pdf100.imprimirNombrePartidas=true;
					}
					
					// Mode 2 always prints despite errors.
					imprimir(2);
					
				}//en actionPerformed
				
			};
		}//en if(accionImprimirConErrores
		return accionImprimirConErrores;
	}
	
	/**
	 * Action para ver el resumen de la declaracion
	 */
	private Action getAccionResumen(){
		// accionResumen is static, so it is built once and shared by every instance. Its label
		// comes from the resources of the first instance that asks for it.
		if(accionResumen==null){
			accionResumen = new AEATAction(getmResource().getString("menu.resumen"),Aplicacion.DIRECTORIO_IMAGES + "resumen.gif")
			{
				static final long serialVersionUID = 0L;
				{
					 putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.resumen"));
					 putValue( Action.ACCELERATOR_KEY,KeyStroke.getKeyStroke( KeyEvent.VK_R, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ) );
				}

				public void actionperformed(ActionEvent event) 
				{	
					resumendecla();
				}//en actionPerformed
				
			};
		}//en if(accionResumen
		return accionResumen;
	}
	
	/**
	 * Action para ir al primer panel
	 */
	private Action getAccionPrimero(){
		if(accionPrimero==null){
			accionPrimero = new AEATAction(getmResource().getString("menu.primero"),Aplicacion.DIRECTORIO_IMAGES + "primero.png")
			{
				static final long serialVersionUID = 0L;
				{
					 putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.primero"));
					 putValue( Action.ACCELERATOR_KEY,KeyStroke.getKeyStroke( KeyEvent.VK_I, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ) );


				}

				public void actionperformed(ActionEvent event) 
				{	
					primero();
				}//en actionPerformed
				
			};
		}//en if(accionPrimero
		return accionPrimero;
	}
	
	/**
	 * Action para renombrar la declaracion
	 */
	private Action getAccionRenombrar(){
		if(accionRenombrar==null){
			accionRenombrar = new AEATAction(getmResource().getString("menu.renombrar"),Aplicacion.DIRECTORIO_IMAGES + "reescribir_16.gif")
			{
				static final long serialVersionUID = 0L;
				{
					 putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.renombrar"));
					 putValue( Action.ACCELERATOR_KEY,KeyStroke.getKeyStroke( KeyEvent.VK_R, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ) );

				}

				public void actionperformed(ActionEvent event) 
				{	
					renombrarDec();
					
				}//en actionPerformed
				
			};
		}//en if(accionRenombrar
		return accionRenombrar;
	}
	
	/**
	 * Devuelve la accion anterior del panel de botones
	 */
	private Action getAccionAnterior(){
		if (accionAnterior==null){
			accionAnterior = new
				AEATAction(getmResource().getString("menu.anterior"),Aplicacion.DIRECTORIO_IMAGES+"back-2.png"){
				static final long serialVersionUID = 0L;
			{
			  putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.anterior"));
							putValue(Action.MNEMONIC_KEY,new Integer(KeyEvent.VK_T));
						}

						public void actionperformed(ActionEvent event) 
							{	
						}//en actionPerformed
		};
	}
	return getPanelBotones().getAccionAnterior();
	}

	/**
	 * Devuelve la accion siguiente del panel de botones
	 */
	private Action getAccionSiguiente(){
		if (accionSiguiente==null){
		accionSiguiente = new
			AEATAction(getmResource().getString("menu.siguiente"),Aplicacion.DIRECTORIO_IMAGES+"play.png"){
			static final long serialVersionUID = 0L;
		{
			  putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.siguiente"));
							putValue(Action.MNEMONIC_KEY,new Integer(KeyEvent.VK_S));
						}

						public void actionperformed(ActionEvent event) 
							{	
						}//en actionPerformed
		};
	}

	
    return getPanelBotones().getAccionSiguiente();


	}
	
	/**
	 * Action para ir al ultimo panel
	 */
	private Action getAccionUltimo(){
		if (accionUltimo==null){
		accionUltimo = new AEATAction(getmResource().getString("menu.ultimo"),Aplicacion.DIRECTORIO_IMAGES+"ultimo.png")
		{
			private static final long serialVersionUID = 1L;

		{
			 putValue(Action.SHORT_DESCRIPTION, getmResource().getString("menu.ultimo"));
			 putValue( Action.ACCELERATOR_KEY,KeyStroke.getKeyStroke( KeyEvent.VK_U, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ) );
			}

			
			@Override
			public void setEnabled(boolean b){
				super.setEnabled(b);
			}
			
			
			
			public void actionperformed(ActionEvent event) 
			{		
				ultimo();
				
			}//en actionPerformed
			
		};
		}//en if(accionUltimo
		return accionUltimo;
	}
    
}
