/*
 * A panel edits a list of records kept by the rules engine under the path "B_" plus the suffix
 * plus "/DATO". It pairs a detail panel with a table whose four data columns are bound to IMP1D to
 * IMP4D followed by the suffix. Each constructor builds the layout, registers this panel and the
 * detail panel with the engine document and listener helpers, and gives both containers to the
 * manager before binding the table to it. Navigation asks the manager for a position, moves the
 * table there and calls cambiaBotones. dameValoresIniciales, restaurarValoresIniciales and
 * liberaRecursos snapshot, restore or drop the engine document around an edit.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.Utilidades.FreezerMotor;
import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATHerramientas;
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
import javax.swing.JTextPane;

public final class JDlgB4Elementos extends JPanel implements AEATcontgestor,Lanzable, iPanelGestor {
	static final long serialVersionUID=0;
	private AEATgestorComponentes	mgComponentes;
	private AEATtabla				mtComponentes;
	/**
	 * Set by cargar and consumed by cambiaBotones to break their mutual calls. cargar sets it to
	 * true and then calls cambiaBotones, which sees true, resets it and returns. A direct call to
	 * cambiaBotones with false calls cargar once, which runs the same short cycle.
	 */
	private boolean 				bVienedeCargar=false;
	/**
	 * The freezer and the document clone are set together by dameValoresIniciales and cleared by
	 * restaurarValoresIniciales or liberaRecursos.
	 */
	private FreezerMotor 			congelador;
	private Object 					docAuxiliar=null;
	/**
	 * The engine is fetched once, when the field is initialised, and later snapshot and restore
	 * calls use that same engine.
	 */
	private IMotor					miMotor = AEATGestorConMotor.dameMotorGeneral();
	private JAEATToolBar 			toolBar;
	private String                  sSufijo;
	/**
	 * Passed to the manager with setMaximo in both constructors.
	 */
	private final static int        MAXIMO=10;

	private JPanelElementoTit10Dat4 	panel;
	private JTable  table;
	private JScrollPane  scrollPane;
	private JTextPane jTPtextpane0;
	private JTextPaneRaya    jTPtituResumen;

	/**
	 * The manager must be created before initialize, because initResComponents hands it to the
	 * toolbar. initialize must run before pintaTabla, because it creates the table through
	 * getScrollPane. For the suffix "B12" the root is "B_B12/DATO" and the bound fields are
	 * IMP1DB12 to IMP4DB12.
	 */
	public JDlgB4Elementos(String sSufijo){
		super();
		this.sSufijo=sSufijo;
		mgComponentes=new AEATGestorConMotor("B_" + this.sSufijo + "/DATO");
		mgComponentes.setMaximo(MAXIMO);
		initialize();
		try{
			pintaTabla();
		}
		catch(Exception exc){
			AEATLogger.getLogger().fatal(exc);
		}
		AEATHerramientas.ponColorBkGround(this,Constantes.getColorDlgBk(),Constantes.getColorBkOscuro());
		setSize(783, 420);
		// Only the suffix B12 gets the introductory text; any other suffix keeps the single space
		// set in initialize.
		if(sSufijo!=null && sSufijo.equals("B12")) {
			jTPtextpane0.setText(Aplicacion.getmResource().getString("JDlgB3Elementos.T0"));
		}
		// This runs after initialize, so the nested detail panel and its fields already exist when
		// both containers are registered.
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorCtrlDocument.annadirDocument(this.panel);
		AEATmotorListener.annadirListeners(this);
		AEATmotorListener.annadirListeners(this.panel);

		mgComponentes.contenedor(this);
		mgComponentes.contenedor(panel);

		try {
			String[] imps = { "IMP1D"+this.sSufijo,
					          "IMP2D"+this.sSufijo,
					          "IMP3D"+this.sSufijo,
					          "IMP4D"+this.sSufijo };
			// A failure while building the table binding is only logged, so mtComponentes stays
			// null in that case.
			mtComponentes=new AEATtabla(table,imps,getCabeceraTraducida());
			mtComponentes.gestor(mgComponentes);
		}
		catch (Exception exc) {
			AEATLogger.getLogger().fatal(exc);
		}
		// Sets the shared component index to 0 once construction is done.
		AEATHerramientas.setmIndComponente(0);
		panel.traducirEspecial();
	}

	/**
	 * Builds five headers: the first two are fixed keys, and the last three depend on the suffix.
	 * With "B12" they come from tit6, tit7 and tit5.B11; any other suffix, null included, takes
	 * tit8, tit9 and tit10.
	 */
	private String[] getCabeceraTraducida() {
		String tit1 = Aplicacion.getmResource().getString("JDlgBElementos.tit1");
		String tit2 = Aplicacion.getmResource().getString("JDlgBElementos.tit3");
		String tit3 = "";
		String tit4 = "";
		String tit5 = "";
		if(sSufijo!=null && sSufijo.equals("B12")) {
			tit3 = Aplicacion.getmResource().getString("JDlgBElementos.tit6");
			tit4 = Aplicacion.getmResource().getString("JDlgBElementos.tit7");
			tit5 = Aplicacion.getmResource().getString("JDlgBElementos.tit5.B11");
		}
		else {
			tit3 = Aplicacion.getmResource().getString("JDlgBElementos.tit8");
			tit4 = Aplicacion.getmResource().getString("JDlgBElementos.tit9");
			tit5 = Aplicacion.getmResource().getString("JDlgBElementos.tit10");
		}
		
		String[] cabeceras = { tit1, tit2, tit3, tit4, tit5 };
		return cabeceras;
	}
	/**
	 * Reloads every translated text. The static suffix is set again before the detail panel is
	 * retranslated, because that panel reads the suffix from a static setter rather than from this
	 * instance.
	 */
	public void traducirEspecial() {
		toolBar.titRegistro = Aplicacion.getmResource().getString("JDlgBElementos.menu");
		mtComponentes.setMCabecera(getCabeceraTraducida());
		JPanelElementoTit10Dat4.setSSufijo(sSufijo);
		panel.traducirEspecial();
		jTPtituResumen.setText(Aplicacion.getmResource().getString("JDlgGestor.Resumen"));
	}	
	/**
	 * The suffix is the one the launcher leaves in JDialogo.
	 */
	public JDlgB4Elementos(){
		super();
		// The launcher must have set the suffix in JDialogo before this constructor runs, since
		// the manager root is built from it.
		sSufijo = JDialogo.getsSufijo();
		mgComponentes=new AEATGestorConMotor("B_" + sSufijo + "/DATO");
		mgComponentes.setMaximo(MAXIMO);
		initialize();
		try{
			pintaTabla();
		}
		catch(Exception exc){
			AEATLogger.getLogger().fatal(exc);
		}
		AEATHerramientas.ponColorBkGround(this,Constantes.getColorDlgBk(),Constantes.getColorBkOscuro());
		setSize(783, 420);
		if(sSufijo!=null && sSufijo.equals("B12")) {
			jTPtextpane0.setText(Aplicacion.getmResource().getString("JDlgB3Elementos.T0"));
		}
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorCtrlDocument.annadirDocument(this.panel);
		AEATmotorListener.annadirListeners(this);
		AEATmotorListener.annadirListeners(this.panel);

		mgComponentes.contenedor(this);
		mgComponentes.contenedor(panel);

		// Builds the same bindings and headers that getCabeceraTraducida produces, inline.
		try {
			String[] imps = { "IMP1D"+sSufijo,
				              "IMP2D"+sSufijo,
				              "IMP3D"+sSufijo,
				              "IMP4D"+sSufijo };
			String tit1 = Aplicacion.getmResource().getString("JDlgBElementos.tit1");
			String tit2 = Aplicacion.getmResource().getString("JDlgBElementos.tit3");
			String tit3 = "";
			String tit4 = "";
			String tit5 = "";
			if(sSufijo!=null && sSufijo.equals("B12")) {
				tit3 = Aplicacion.getmResource().getString("JDlgBElementos.tit6");
				tit4 = Aplicacion.getmResource().getString("JDlgBElementos.tit7");
				tit5 = Aplicacion.getmResource().getString("JDlgBElementos.tit5.B11");
			}
			else {
				tit3 = Aplicacion.getmResource().getString("JDlgBElementos.tit8");
				tit4 = Aplicacion.getmResource().getString("JDlgBElementos.tit9");
				tit5 = Aplicacion.getmResource().getString("JDlgBElementos.tit10");
			}
			String[] cabeceras = { tit1, tit2, tit3, tit4, tit5 };
			mtComponentes=new AEATtabla(table,imps,cabeceras);
			mtComponentes.gestor(mgComponentes);
		}
		catch (Exception exc) {
			AEATLogger.getLogger().fatal(exc);
		}
		AEATHerramientas.setmIndComponente(0);
		panel.traducirEspecial();
	}
	/**
	 * Puts the toolbar at row 0. The toolbar gets this panel and the manager, so its buttons act
	 * through this class's navigation methods.
	 */
	private void initResComponents() {
		try {
			toolBar=new JAEATToolBar(Aplicacion.getmResource().getString("JDlgBElementos.menu"), this,mgComponentes);
			add(toolBar.getToolBar(), 
				new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(10, 10, 10, 10), 0, 0));
		}
		catch (Exception exc) {
			AEATLogger.getLogger().fatal(exc);
		}
	}
	/**
	 * Grid rows from top to bottom: toolbar 0, detail panel 1, introductory text 3, summary title
	 * 5 and table 6. The toolbar is added in the middle of this method, but its row is set by its
	 * constraints.
	 */
	private void initialize() {
		this.setName("DIALOGOB4ELEMENTOS@JDlgB4Elementos");
		this.setLayout(new GridBagLayout());
		GridBagConstraints gridBagConstraints46 = new GridBagConstraints();
		gridBagConstraints46.gridy = 1;
		gridBagConstraints46.gridx = 0;
		this.add(getPanel(), gridBagConstraints46);
		
		GridBagConstraints gridBagConstraintsS = new GridBagConstraints();
		gridBagConstraintsS.insets = new Insets(30, 0, 0, 0);
		gridBagConstraintsS.gridy = 6;
		gridBagConstraintsS.gridx = 0;
		gridBagConstraintsS.fill = GridBagConstraints.HORIZONTAL;
		this.add(getScrollPane(), gridBagConstraintsS);
		
		initResComponents();
		
		GridBagConstraints gridBagConstraints0 = new GridBagConstraints();
		jTPtextpane0 = new JTextPane();
		jTPtextpane0.setText(" ");
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusCycleRoot(false);
		jTPtextpane0.setFocusable(false);
		gridBagConstraints0.insets = new Insets(0, 20, 0, 0);
		gridBagConstraints0.gridy = 3;
		gridBagConstraints0.gridx = 0;
		gridBagConstraints0.anchor = GridBagConstraints.WEST;
		gridBagConstraints0.fill = GridBagConstraints.HORIZONTAL;
		this.add(jTPtextpane0, gridBagConstraints0);
		
		GridBagConstraints gridBagConstraintsR = new GridBagConstraints();
		jTPtituResumen=new JTextPaneRaya();
		jTPtituResumen.setFormato(2,false,false);
		jTPtituResumen.setText(Aplicacion.getmResource().getString("JDlgGestor.Resumen"));
		jTPtituResumen.setEditable(false);
		jTPtituResumen.setFocusCycleRoot(false);
		jTPtituResumen.setFocusable(false);
		gridBagConstraintsR.insets = new Insets(0, 0, 0, 0);
		gridBagConstraintsR.weightx = 0.5d;
		gridBagConstraintsR.gridy = 5;
		gridBagConstraintsR.gridx = 0;
		gridBagConstraintsR.anchor = GridBagConstraints.WEST;
		gridBagConstraintsR.fill = GridBagConstraints.HORIZONTAL;
		this.add(jTPtituResumen, gridBagConstraintsR);
		
	}
	/**
	 * Created lazily, and it wraps the table, so the first call also creates the table.
	 */
	protected JScrollPane getScrollPane() {
		if (scrollPane == null) {
			scrollPane = new JScrollPane();
			scrollPane.setViewportView(getTable());
		}
		return scrollPane;
	}

	protected JTable getTable() {
		if (table == null) {
			table = new JTable();
			table.setPreferredScrollableViewportSize(new Dimension(500, 200));
		}
		return table;
	}
	/**
	 * Applies the same renderer to every cell whose column class falls back to Object.
	 */
	private void pintaTabla() {
		try {
			table.setDefaultRenderer(Object.class,new RenderTabla());
		}
		catch (Exception exc) {
			AEATLogger.getLogger().fatal(exc);
		}		
	}
	/**
	 * The static suffix has to be set before the constructor, because the detail panel reads it
	 * while it is being built.
	 */
	protected JPanel getPanel() {
		if (panel == null) {
			JPanelElementoTit10Dat4.setSSufijo(sSufijo);
			this.panel = new JPanelElementoTit10Dat4();
			this.panel.setVisible(true);
		}
		return panel;
	}
	/**
	 * Loads the detail panel, then the table, then the manager, and moves the table to the
	 * manager's position unless that position is -1. The result is the manager's load result. The
	 * counter text is refreshed last, after the position is known.
	 */
	public boolean cargar(){
		
		this.panel.cargar();
		this.mtComponentes.cargar();
		
		boolean res=mgComponentes.cargar();
		int posicion=mgComponentes.posicion();
		if (posicion!=-1)
			mtComponentes.irA(posicion);
		
		bVienedeCargar=true;
		cambiaBotones();
		this.panel.setVisible(true);
		toolBar.contadorRegistros.setText(toolBar.getTextoContadorRegistros());
		return res;
		
	}
	/**
	 * The flag is normally false here, so cambiaBotones triggers a full cargar before the engine
	 * snapshot is taken.
	 */
	public void setInitialFocus(){
		cambiaBotones();
		dameValoresIniciales();
		this.panel.setInitialFocus();
	}
	public String raiz(){
		return mgComponentes.raiz();
	}
	/**
	 * When the manager returns -1 there is no earlier record, so nothing moves and the method
	 * returns false.
	 */
	public boolean retroceder(){
		int posicion=mgComponentes.retroceder();
		if (posicion!=-1){
			mtComponentes.irA(posicion);
			cambiaBotones();
			
			return true;
		}else return false;
	}
	public boolean avanzar(){
		int posicion=mgComponentes.avanzar();
		if (posicion!=-1){
			mtComponentes.irA(posicion);
			cambiaBotones();
			
			return true;
		}else return false;
	}
	/**
	 * Deletes only when the confirmation returns option 0. The table is reloaded here only for a
	 * position above 0. For position 0 the reload still happens through cambiaBotones, because the
	 * flag is false and it calls cargar.
	 */
	public boolean borrar(){
		boolean borrado=false;
		JMensajesProperties msg=new JMensajesProperties("100R163");	
		if (msg.muestraMensaje()==0){
			borrado=true;
			CalculosB.borrarRendimientos(sSufijo);
			int pos=mgComponentes.posicion();
			if (pos>0) {
				mtComponentes.cargar();
				mtComponentes.irA(pos);
			}				
			this.cambiaBotones();
			this.panel.setInitialFocus();					
		}
		return borrado;
	}
	/**
	 * The manager must report room for one more record through hay(1). Otherwise no record is
	 * added, and only the buttons and focus are refreshed.
	 */
	public void nueva(){
		
		// Repinta el borde del botón principal del diálogo.
		JDialogo.getjBBoton1().setBorderPainted(true);
		JDialogo.getjBBoton1().setBorderPainted(false);
		
		if (mgComponentes.hay(1)){
			mgComponentes.nueva();
			
			int posicion=mgComponentes.posicion();
			mtComponentes.cargar();
			mtComponentes.irA(posicion);
		}
		this.cambiaBotones();
		this.panel.setInitialFocus();
	}
	/**
	 * Returns the manager's record count. The result of posicion is discarded.
	 */
	public int cambiaBotones(){
		
		// Repinta el borde del botón principal del diálogo.
		JDialogo.getjBBoton1().setBorderPainted(true);
		JDialogo.getjBBoton1().setBorderPainted(false);
		
		mgComponentes.posicion();
		int cuantas=mgComponentes.cuantas();
		if(!bVienedeCargar)
			this.cargar();
		else{
			bVienedeCargar=false;
		}			 
		return cuantas;
	}
	/**
	 * Moves only the manager; the table selection and the detail panel are not refreshed here.
	 */
	public boolean irA(final int posicion){
		return mgComponentes.irA(posicion);
	}
	/**
	 * Reloads the whole view after the jump and returns true unless the manager reports -1.
	 */
	public boolean primera(){
		int posicion=mgComponentes.primera();
		cargar();
		return posicion!=-1;
	}
	public boolean ultima(){
		int posicion=mgComponentes.ultima();
		cargar();
		return posicion!=-1;
	}

	/**
	 * Clones the document before freezing, so the clone holds the state from before any edit.
	 */
	public void dameValoresIniciales() {
		congelador=null;
		docAuxiliar=null;
		
		docAuxiliar=miMotor.clona();
		congelador=new FreezerMotor(miMotor);
		congelador.freeze();		
	}

	/**
	 * Acts only when both the clone and the freezer exist, and clears both afterwards, so a second
	 * call does nothing.
	 */
	public void restaurarValoresIniciales() {
		if(docAuxiliar!=null && congelador!=null){
			miMotor.restauraDocumento(docAuxiliar);
			docAuxiliar=null; 
			congelador.unfreeze();
			docAuxiliar=null;
			congelador=null;
		}		
	}	
	/**
	 * Cancels the freeze only while it is still active, and then drops both snapshot references
	 * without restoring them.
	 */
	public void liberaRecursos() {
		if (congelador!=null){
			if (congelador.isFreezed())
				congelador.cancelfreeze();
			congelador=null;
		}
		if (docAuxiliar!=null){
			docAuxiliar=null;
		}
	}
	public boolean getError() {
		return mgComponentes.getError();
	}

	public boolean tieneContenido(){
		return mgComponentes.tieneContenido();
	}
	
	/**
	 * Always returns null; setParametro below ignores its arguments.
	 */
	public String devolucion() {
		return null;
	}

	public void setParametro(String atributo,Object valor) {
	}
		
	}
