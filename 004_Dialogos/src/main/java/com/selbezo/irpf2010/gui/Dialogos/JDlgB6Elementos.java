package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.Utilidades.FreezerMotor;
import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATJTextPane;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontgestor;
import com.selbezo.componentes.AEATgestorComponentes;
import com.selbezo.componentes.AEATmotorCtrlDocument;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.componentes.AEATtabla;
import com.selbezo.componentes.JAEATToolBar;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.Lanzable;
import com.selbezo.componentes.RenderTabla;
import com.selbezo.irpf2010.motor.CalculosB;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public final class JDlgB6Elementos extends JPanel
		implements AEATcontgestor, Lanzable, iPanelGestor {

	
	static final long serialVersionUID = 0;

	private AEATgestorComponentes  mgComponentes = null;
	private AEATtabla  		mtComponentes = null;
	private boolean			bVienedeCargar = false;
	private FreezerMotor 	congelador = null;
	
	private Object			docAuxiliar = null;
	private IMotor miMotor = AEATGestorConMotor.dameMotorGeneral();
	private JAEATToolBar toolBar;
	private String				sSufijo;
	
	private static final int MAXIMO = 10;

	public JDlgB6Elementos(String elSufijo) {
		super();
		sSufijo = elSufijo;
		// The group path is built from the suffix, so a suffix of "3" addresses "B_3/DATO". All
		// table columns and the deletion in borrar use the same suffix.
		mgComponentes = new AEATGestorConMotor("B_" + sSufijo + "/DATO");
		// This caps the group at MAXIMO (10) elements. nueva checks hay(1) against this limit
		// before adding a row.
		mgComponentes.setMaximo(MAXIMO);		
		// initialize needs mgComponentes already created, because initResComponents hands it to
		// the toolbar.
		initialize();
		try {
			// pintaTabla uses the table created inside initialize, so it must run after it.
			pintaTabla();   
		} catch (Exception ex) {
			AEATLogger.getLogger().fatal(ex);
		}

		AEATHerramientas.ponColorBkGround(this, Constantes.getColorDlgBk(), Constantes.getColorBkOscuro());
		
		
		setSize(783, 420);
		// The panel is registered separately from this container, both here and below, so its
		// fields are handled as well.
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorCtrlDocument.annadirDocument(panel);

		AEATmotorListener.annadirListeners(this);
		AEATmotorListener.annadirListeners(panel);

		mgComponentes.contenedor(this);
		mgComponentes.contenedor(panel);

		try {

			// The column field names carry the same suffix as the group path.
			String campos[] = {"TIPD" + sSufijo, "IMP1D" + sSufijo,
								"IMP2D" + sSufijo, "IMP3D" + sSufijo,
								"IMP4D" + sSufijo, "IMP5D" + sSufijo};

			// The headers come from getCabeceraTraducida, so they use the same keys that
			// traducirEspecial reapplies later.
			mtComponentes = new AEATtabla(table, campos, getCabeceraTraducida());     
			// Se asigna a la tabla el gestor
			mtComponentes.gestor(mgComponentes);
		} catch (Exception ex) {
			AEATLogger.getLogger().fatal(ex);
		}

		AEATHerramientas.setmIndComponente(0);
		AEATHerramientas.traducir(this,"JDlgB6Elementos",Aplicacion.getmResource() );
		// This runs after the generic traducir so that the toolbar title, the table headers and
		// the summary title get their resource texts again.
		traducirEspecial();
	}
   
   /**
    * A new array is built on each call, so every call reads the current resource bundle.
    */
   private String[] getCabeceraTraducida(){
	   String tit1 = Aplicacion.getmResource().getString("JDlgBElementos.tit1");
	   String tit11 =  Aplicacion.getmResource().getString("JDlgBElementos.tit11");
	   String tit3 =  Aplicacion.getmResource().getString("JDlgBElementos.tit3");
	   String tit8 =  Aplicacion.getmResource().getString("JDlgBElementos.tit8");
	   String tit4 =  Aplicacion.getmResource().getString("JDlgBElementos.tit4");
	   String tit9 =  Aplicacion.getmResource().getString("JDlgBElementos.tit9");
	   String tit10 =  Aplicacion.getmResource().getString("JDlgBElementos.tit10");
		
	   String cabeceras[] = {tit1, tit11, tit3, tit8, tit4,tit9,tit10};
		
	   return cabeceras;
   
   }
	public void traducirEspecial(){
		
		toolBar.titRegistro = Aplicacion.getmResource().getString("JDlgBElementos.menu");
		
		mtComponentes.setMCabecera(this.getCabeceraTraducida());
		
		jTPtituResumen.setText(Aplicacion.getmResource().getString(
				"JDlgGestor.Resumen"));
		// Ahora se tiene que actualizar sus combos
		panel.rellenarCombosIdiomas();
				
		
	}
	public JDlgB6Elementos() {
		super();
		sSufijo = JDialogo.getsSufijo();
		mgComponentes = new AEATGestorConMotor("B_" + sSufijo + "/DATO");
		mgComponentes.setMaximo(MAXIMO);		
		initialize();
		try {
			pintaTabla();   
		} catch (Exception ex) {
			AEATLogger.getLogger().fatal(ex);
		}

		AEATHerramientas.ponColorBkGround(this, Constantes.getColorDlgBk(), Constantes.getColorBkOscuro());
		
		
		setSize(783, 420);
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorCtrlDocument.annadirDocument(panel);

		AEATmotorListener.annadirListeners(this);
		AEATmotorListener.annadirListeners(panel);

		mgComponentes.contenedor(this);
		mgComponentes.contenedor(panel);

		try {

			String campos[] = {"TIPD" + sSufijo, "IMP1D" + sSufijo,
								"IMP2D" + sSufijo, "IMP3D" + sSufijo,
								"IMP4D" + sSufijo, "IMP5D" + sSufijo};


			String tit1 = Aplicacion.getmResource().getString("JDlgBElementos.tit1");
			String tit11 =  Aplicacion.getmResource().getString("JDlgBElementos.tit11");
			String tit3 =  Aplicacion.getmResource().getString("JDlgBElementos.tit3");
			String tit8 =  Aplicacion.getmResource().getString("JDlgBElementos.tit8");
			String tit4 =  Aplicacion.getmResource().getString("JDlgBElementos.tit4");
			String tit9 =  Aplicacion.getmResource().getString("JDlgBElementos.tit9");
			String tit10 =  Aplicacion.getmResource().getString("JDlgBElementos.tit10");
			
			String cabeceras[] = {tit1, tit11, tit3, tit8, tit4,tit9,tit10};
			
			mtComponentes = new AEATtabla(table, campos, cabeceras);
			// Se asigna a la tabla el gestor
			mtComponentes.gestor(mgComponentes);
		} catch (Exception ex) {
			AEATLogger.getLogger().fatal(ex);
		}

		AEATHerramientas.setmIndComponente(0);
		AEATHerramientas.traducir(this,"JDlgB6Elementos",Aplicacion.getmResource() );
	} 
	

	/**
	 * The toolbar takes this object as its target and mgComponentes as its group manager, so both
	 * must exist before this call.
	 */
	private void initResComponents() { 
		try {
			
		   String tit = Aplicacion.getmResource().getString("JDlgBElementos.menu");
			
			toolBar = new JAEATToolBar(tit, this, mgComponentes);

			GridBagConstraints gbc14 = new GridBagConstraints();
			gbc14.gridx = 0;
			gbc14.gridy = 0;
			gbc14.insets = new Insets(10, 10, 10, 10);
			
			add(toolBar.getToolBar(), gbc14);


		} catch (Exception ex) {
			AEATLogger.getLogger().fatal(ex);
		}

	}
	private AEATJTextPane jTPtextpaneComun;

	private void initialize() {
		
	    setName("DIALOGOB6ELEMENTOS@JDlgB6Elementos");
	    setLayout(new GridBagLayout());
		
		GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
		gridBagConstraints6.gridy = 1;
		gridBagConstraints6.gridx = 0;
		// The panel is created here, before the constructor registers it with the document and
		// listener helpers.
		add(getPanel(), gridBagConstraints6);
		
		GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
		gridBagConstraints5.insets = new Insets(30, 0, 0, 0);
		gridBagConstraints5.gridy = 6;
		gridBagConstraints5.gridx = 0;
		gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;

		// getScrollPane creates the table lazily, and pintaTabla and AEATtabla rely on it existing
		// after this step.
		add(getScrollPane(), gridBagConstraints5);

		initResComponents();

		GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
		jTPtextpaneComun = new AEATJTextPane("jTPtextpaneComun", 1);
        // This is a single fixed line of text, not taken from the resource bundle.
        jTPtextpaneComun.setText(0, "(*) Gastos de administraci\u00f3n y dep\u00f3sito de valores negociables ");
        jTPtextpaneComun.setFocusCycleRoot(false);
        jTPtextpaneComun.setFocusable(false);
    
		int insBot = 10;
		gridBagConstraints4.insets = new Insets(0, insBot, insBot, 0);
		gridBagConstraints4.gridy = 2;
		gridBagConstraints4.gridx = 0;
		gridBagConstraints4.anchor = GridBagConstraints.WEST;
		gridBagConstraints4.fill = GridBagConstraints.NONE;
		add(jTPtextpaneComun, gridBagConstraints4);
		
		
	
		
		gridBagConstraints4 = new GridBagConstraints();
		jTPtituResumen = new JTextPaneRaya();
		jTPtituResumen.setFormato(2, false, false);
		jTPtituResumen.setText(Aplicacion.getmResource().getString(
				"JDlgGestor.Resumen"));
		jTPtituResumen.setEditable(false);
		jTPtituResumen.setFocusCycleRoot(false);
		jTPtituResumen.setFocusable(false);
		gridBagConstraints4.insets = new Insets(0, 0, 0, 0);
		gridBagConstraints4.weightx = 0.5;
		gridBagConstraints4.gridy = 5;
		gridBagConstraints4.gridx = 0;
		gridBagConstraints4.anchor = GridBagConstraints.WEST;
		gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
		add(jTPtituResumen, gridBagConstraints4);
		

	}

	/**
	 * This method initializes scrollPane
	 * 
	 * @return javax.swing.JScrollPane
	 */
	protected JScrollPane getScrollPane() {
		// The scroll pane is created lazily and only once. Later calls return the same instance
		// wrapping the same table.
		if (scrollPane == null) {
			scrollPane = new JScrollPane();
			scrollPane.setViewportView(getTable());
		}
		return scrollPane;
	}

	/**
	 * This method initializes table
	 * 
	 * @return javax.swing.JTable
	 */
	protected JTable getTable() {
		// The table is created lazily and only once, so the renderer and the AEATtabla binding
		// always refer to one table.
		if (table == null) {
			table = new JTable();
			table.setPreferredScrollableViewportSize(new Dimension(500, 200));

		}
		return table;
	}

	private JTable table = null;

	private void pintaTabla() {
		try {
			// This renderer applies to every cell whose column class is Object.
			table.setDefaultRenderer(java.lang.Object.class, new RenderTabla());
		} catch (Exception ex) {

			AEATLogger.getLogger().fatal(ex);

		}
	}

	
	

	private JScrollPane scrollPane = null;
	private JTextPaneRaya jTPtituResumen;
	private JPanelElementoTit10Dat6 panel = null;

	/**
	 * This method initializes panel
	 * 
	 * @return javax.swing.JPanel
	 */
	protected JPanel getPanel() {
		if (panel == null) {
			
			// The suffix is set on the panel class before the instance is built, so this call must
			// stay ahead of the constructor.
			JPanelElementoTit10Dat6.setSSufijo(sSufijo);
			panel = new JPanelElementoTit10Dat6();
        
			panel.setVisible(true);
		}
		return panel;
	}

	// INTERFAZ

	public boolean cargar() {

		boolean resul = false;
		// The panel loads first, then the table, then the manager. The method returns only the
		// manager's result.
		panel.cargar();
		mtComponentes.cargar();
		resul = mgComponentes.cargar();

		// Se recoloca el puntero
		int nPos = mgComponentes.posicion();
		// A value of -1 means there is no current position, and the table selection is left
		// unchanged.
		if (nPos != -1)
			mtComponentes.irA(nPos);

		// Se indica que se activa el Flag de cargar.
		// Para cuando se ejecute en la validación el cargar, no vuelva a
		// cargardos veces.
		bVienedeCargar = true;
		// The flag set just above makes cambiaBotones skip its own call to cargar and clear the
		// flag. Without it, cargar and cambiaBotones would call each other without end.
		cambiaBotones();

		panel.setVisible(true);

		// Actualizo el contador de registro para el toolbar
		toolBar.contadorRegistros.setText( toolBar.getTextoContadorRegistros());

		return resul;
	}

	public void setInitialFocus() {
		cambiaBotones();
		// The snapshot is taken when focus is first set, so restaurarValoresIniciales can return
		// to this state.
		dameValoresIniciales();
		panel.setInitialFocus();
	}

	/**
	 * Obtiene el nombre de la raiz.
	 * 
	 * 
	 * @return String - el nombre de la raiz.
	 */

	public String raiz() {
		return mgComponentes.raiz();
	}

	/**
	 * Retrocede a la página anterior (página de filas) en el grupo y carga la
	 * información en el documento.
	 * 
	 * 
	 * @return boolean - TRUE si pudo retroceder a la página anterior.
	 */

	public boolean retroceder() {
		boolean resul = false;
		// Se recoloca el puntero dentro del gestor
		int nPos = mgComponentes.retroceder();
		// When the manager reports -1 there is no earlier page. Nothing moves and false is
		// returned.
		if (nPos != -1) {
			mtComponentes.irA(nPos);
			resul = true;
			cambiaBotones();
		}
		return resul;
	}

	/**
	 * Avanza a la página siguiente (página de filas) en el grupo y carga la
	 * información en el documento.
	 * 
	 * 
	 * @return boolean - TRUE si pudo avanzar a la página siguiente.
	 */

	public boolean avanzar() {
		boolean resul = false;
		int nPos = mgComponentes.avanzar();

		if (nPos != -1) {
			// Se recoloca el puntero
			mtComponentes.irA(nPos);
			resul = true;
			cambiaBotones();
		}

		return resul;
	}

	/**
	 * Borra la página actual, que es una página de filas.
	 * 
	 * 
	 * @return boolean - TRUE si pudo borrar la página actual.
	 */

	public boolean borrar() {

		boolean resul = false;

		// The deletion happens only when the confirmation dialog returns option 0.
		if (new JMensajesProperties("100R163").muestraMensaje() == 0) {

			//borrar los rendimientos del elemento.

			CalculosB.borrarRendimientos(sSufijo);
			resul = true;
			// Se obtiene la posición actual del gestor
			int nPos = mgComponentes.posicion();

			// The table is reloaded and repositioned only for a position above 0.
			if (nPos > 0) {
				mtComponentes.cargar();
				mtComponentes.irA(nPos);
			}

			cambiaBotones();
			panel.setInitialFocus();
		}

		return resul;

	}

	/**
	 * Inserta una nueva página después de la actual, que es una página de
	 * filas, dejando el puntero en dicha página de filas.
	 * 
	 * 
	 * @return void
	 */

	public void nueva() {

		// Se repinta el borde del botón de nuevo
		JDialogo.getjBBoton1().setBorderPainted(true);
		// The border is switched on and then off at once, forcing a repaint of the new-entry
		// button.
		JDialogo.getjBBoton1().setBorderPainted(false);

		// A new entry is added only while there is room for one more. At the MAXIMO limit of 10,
		// the buttons and focus are still refreshed.
		if (mgComponentes.hay(1)) {

			mgComponentes.nueva();
			// Se recoloca el puntero
			int nPos = mgComponentes.posicion();
			mtComponentes.cargar();
			mtComponentes.irA(nPos);
		}
		cambiaBotones();
		panel.setInitialFocus();
	}

	/**
	 * Actualiza los botones y recarga si no se viene de cargar.
	 * 
	 * @return int - el número de cuantas páginas de filas pueden accederse.
	 */

	public int cambiaBotones() {

		// Se repinta el borde del botón de nuevo
		JDialogo.getjBBoton1().setBorderPainted(true);
		JDialogo.getjBBoton1().setBorderPainted(false);

		mgComponentes.posicion();
		int nCuantas = mgComponentes.cuantas();

		// This call reloads unless cargar has just run. In that case it only clears the flag, so
		// the next call reloads again.
		if (!bVienedeCargar) {
			cargar();
		}
		else
			bVienedeCargar = false;

		    return nCuantas;
	        }

	/**
	 * Sitúa a un ownparent en una fila concreta de todas las que existen.
	 * 
	 * 
	 * @param nFila
	 *            - Fila concreta en la que se quiere situar a ownparent.
	 * @return boolean - TRUE si es posible la operación.
	 */

	public boolean irA(int nFila) {
		return mgComponentes.irA(nFila);
	}

	/**
	 * Avanza a la primera página (página de filas) en el grupo y carga la
	 * información en el documento.
	 * 
	 * 
	 * @return boolean - TRUE si pudo avanzar a la primera página.
	 */

	public boolean primera() {
		int nPosicion = mgComponentes.primera();
		// The data is reloaded even when the manager returns -1. The boolean only reports whether
		// the move succeeded.
		cargar();
		return (nPosicion != -1);
	}

	/**
	 * Avanza a la última página (página de filas) en el grupo y carga la
	 * información en el documento.
	 * 
	 * 
	 * @return boolean - TRUE si pudo avanzar a la última página.
	 */

	public boolean ultima() {
		int nPosicion = mgComponentes.ultima();
		// The data is reloaded even when the manager returns -1, as in primera.
		cargar();
		return (nPosicion != -1);
	}

	public void dameValoresIniciales() {

		congelador = null;
		 docAuxiliar = null;

		// The document copy and the freezer are created together. restaurarValoresIniciales acts
		// only when both are set.
		docAuxiliar = miMotor.clona();
		congelador = new FreezerMotor(miMotor);
		congelador.freeze();

		}

	public void restaurarValoresIniciales() {

		// Restoring is done only once per snapshot, because both references are cleared
		// afterwards.
		if (docAuxiliar != null && congelador != null) {
			miMotor.restauraDocumento(docAuxiliar);
		
		 docAuxiliar = null; congelador.unfreeze();docAuxiliar = null;
		congelador = null;
		}
	}

  
	public void liberaRecursos() {
		if (congelador != null) {
			// Si sigue congelado, descongelo
			if (congelador.isFreezed())
				congelador.cancelfreeze();
			congelador = null;
		}

		if (docAuxiliar != null)
			docAuxiliar = null;

		
	}

	
	public boolean getError(){
		return  mgComponentes.getError();
	}

	public boolean tieneContenido() {

		return mgComponentes.tieneContenido();

		}
	public String devolucion() {
		// There is never a return value for this panel.
		return null;
	}

	public void setParametro(String key, Object valor) { }

}
