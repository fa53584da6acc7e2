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

/**
 * Panel that edits up to MAXIMO records stored under "B_<suffix>/DATO". The form panel edits the
 * current record and the summary table lists every record. The toolbar drives navigation through
 * the AEATcontgestor methods.
 */
public final class JDlgB1Elementos extends JPanel implements
		AEATcontgestor, Lanzable, iPanelGestor {
	static final long serialVersionUID = 0L;

	private AEATgestorComponentes mgComponentes;

	private AEATtabla mtComponentes;

	private boolean bVienedeCargar = false;// para el cargar en toolbar

	// para el congelador de la BBDD
	private FreezerMotor congelador;

	private Object docAuxiliar = null;

	// obtengo el motor general
	private IMotor miMotor = AEATGestorConMotor.dameMotorGeneral();

	private JAEATToolBar toolBar;

	private String sSufijo;

	/**
	 * Upper limit on the number of records, passed to the component manager in the constructor.
	 */
	private static final int MAXIMO = 10;

	private JPanelElementoTit10Dat1 panel;

	private JTable table;

	private JScrollPane scrollPane;

	private JTextPaneRaya jTPtituResumen;

	/**
	 * Constructor que hay que tener en cuenta: acepta como parametro el
	 * sufijo
	 */
	public JDlgB1Elementos(String sSuf) {
		super();
		sSufijo = sSuf;
		this.setSize(783, 320);
		// Inicializo la Tabla de Resumen
		mgComponentes = new AEATGestorConMotor("B_" + sSufijo + "/DATO");
		mgComponentes.setMaximo(MAXIMO);
		// initialize() creates the panel and the table, so it must run before pintaTabla() and
		// before the document and listener registration below, which use this.panel and table.
		initialize();
		AEATHerramientas.ponColorBkGround(this, Constantes.getColorDlgBk(),
				Constantes.getColorBkOscuro());
		try {
			pintaTabla();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}

		// Documents and listeners are attached to both this container and the form panel, so
		// fields in either one reach the engine.
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorCtrlDocument.annadirDocument(this.panel);
		AEATmotorListener.annadirListeners(this);
		AEATmotorListener.annadirListeners(this.panel);
		// registro los contenedores en el gestor de componentes
		mgComponentes.contenedor(this);
		mgComponentes.contenedor(this.panel);

		// hago que contolen los componentes el contenidos en la tabla
		try {
			// Only the "IMP1D"+suffix field is shown in the summary table. The table is built
			// after the components are registered with the manager.
			String cajasTexto[] = { "IMP1D" + sSufijo };
			mtComponentes = new AEATtabla(table, cajasTexto,
					getCabeceraTraducida());
			mtComponentes.gestor(mgComponentes);
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}

		// Resets the shared component index before translating, so numbering starts at 0 for this
		// panel.
		AEATHerramientas.setmIndComponente(0);
		// traducimos con los recursos
		AEATHerramientas.traducir(this, "JDlgB1Elementos", Aplicacion
				.getmResource());
	}

	/**
	 * Builds the column headers from the resource bundle on every call, so they follow the current
	 * language.
	 */
	private String[] getCabeceraTraducida() {
		String cab1 = Aplicacion.getmResource()
				.getString("JDlgBElementos.tit1");
		String cab3 = Aplicacion.getmResource()
				.getString("JDlgBElementos.tit3");
		String cabeceras[] = { cab1, cab3 };
		return cabeceras;
	}

	/**
	 * Reapplies the translated texts that traducir() does not reach: the toolbar title, the table
	 * headers and the summary title.
	 */
	public void traducirEspecial() {
		toolBar.titRegistro = Aplicacion.getmResource().getString(
				"JDlgBElementos.menu");
		mtComponentes.setMCabecera(getCabeceraTraducida());
		jTPtituResumen.setText(Aplicacion.getmResource().getString(
				"JDlgGestor.Resumen"));
	}

	/**
	 * This is the default constructor: the suffix is the one the launcher leaves in JDialogo
	 */
	public JDlgB1Elementos() {
		super();
		sSufijo = JDialogo.getsSufijo();
		this.setSize(783, 320);
		// Inicializo la Tabla de Resumen
		mgComponentes = new AEATGestorConMotor("B_" + sSufijo + "/DATO");
		mgComponentes.setMaximo(MAXIMO);
		initialize();
		try {
			pintaTabla();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}

		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorCtrlDocument.annadirDocument(this.panel);
		AEATmotorListener.annadirListeners(this);
		AEATmotorListener.annadirListeners(this.panel);
		// registro los contenedores en el gestor de componentes
		mgComponentes.contenedor(this);
		mgComponentes.contenedor(this.panel);

		// hago que contolen los componentes el contenidos en la tabla
		try {
			String cajasTexto[] = { "IMP1D" + sSufijo };
			String cab1 = Aplicacion.getmResource().getString(
					"JDlgBElementos.tit1");
			String cab3 = Aplicacion.getmResource().getString(
					"JDlgBElementos.tit3");
			String cabeceras[] = { cab1, cab3 };
			mtComponentes = new AEATtabla(table, cajasTexto, cabeceras);
			mtComponentes.gestor(mgComponentes);
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}

	}

	/**
	 * Places the navigation toolbar in row 0, above the form panel in row 1. A failure is logged
	 * and the panel stays without a toolbar.
	 */
	private void initResComponents() {
		try {
			//la barra de navegacion
			toolBar = new JAEATToolBar(Aplicacion.getmResource().getString(
					"JDlgBElementos.menu"), this, mgComponentes);
			GridBagConstraints gridBagC1 = new GridBagConstraints();
			gridBagC1.gridx = 0;
			gridBagC1.gridy = 0;
			gridBagC1.insets = new Insets(10, 10, 10, 10);
			this.add(toolBar.getToolBar(), gridBagC1);

		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		this.setName("DIALOGOB1ELEMENTOS@JDlgB1Elementos");
		this.setLayout(new GridBagLayout());
		// añado como siempre el panel raiz
		GridBagConstraints gridBC1 = new GridBagConstraints();
		gridBC1.gridy = 1;
		gridBC1.gridx = 0;
		this.add(getPanel(), gridBC1);

		// panel de resumen

		GridBagConstraints gridBCtitResumen = new GridBagConstraints();
		gridBCtitResumen.insets = new Insets(30, 0, 0, 0);
		gridBCtitResumen.gridy = 5;
		gridBCtitResumen.gridx = 0;
		gridBCtitResumen.fill = GridBagConstraints.HORIZONTAL;
		this.add(getScrollPane(), gridBCtitResumen);
		initResComponents();

		GridBagConstraints gInsertar = new GridBagConstraints();
		// para la distancia arriba y abajo
		jTPtituResumen = new JTextPaneRaya();
		jTPtituResumen
				.setFormato(2, false, false);
		jTPtituResumen.setText(Aplicacion.getmResource().getString(
				"JDlgGestor.Resumen"));
		jTPtituResumen.setEditable(false);
		jTPtituResumen.setFocusCycleRoot(false);
		jTPtituResumen.setFocusable(false);
		gInsertar.insets = new Insets(0, 0, 0, 0);
		gInsertar.weightx = 0.5;
		gInsertar.gridy = 5;
		gInsertar.gridx = 0;
		gInsertar.anchor = GridBagConstraints.WEST;
		gInsertar.fill = GridBagConstraints.HORIZONTAL;
		this.add(jTPtituResumen, gInsertar);
	}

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
	 * Requires table to be non-null, so it must run after initialize().
	 */
	private void pintaTabla() {
		// a la tabla le asigno el renderer
		try {
			table.setDefaultRenderer(Object.class, new RenderTabla());
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
	}

	protected JPanel getPanel() {
		if (panel == null) {
			// The suffix is set through a static setter, so it must be set before the constructor
			// call that reads it.
			JPanelElementoTit10Dat1.setSSufijo(sSufijo);
			panel = new JPanelElementoTit10Dat1();
			panel.setVisible(true);
		}
		return panel;
	}

	/**
	 * Reloads the form, the table and the manager, then moves the table selection to the current
	 * record. A position of -1 means there is no current record, and the selection is left as it
	 * is.
	 */
	public boolean cargar() {
		boolean bok = true;
		// cargar los componentes de la ventana
		this.panel.cargar();
		// cargar los componentes de la tabla
		this.mtComponentes.cargar();

		// cargar en el gestor?
		bok = this.mgComponentes.cargar();
		int iPos = this.mgComponentes.posicion();
		if (iPos != -1)
			this.mtComponentes.irA(iPos);
		// para el cargar en toolbar
		// el bVienedeCargar a true
		bVienedeCargar = true;
		this.cambiaBotones();
		panel.setVisible(true);
		// Refreshes the record counter text after the reload.
		toolBar.contadorRegistros.setText(toolBar.getTextoContadorRegistros());
		return bok;
	}
	
	/**
	 * cambiaBotones() loads the data first, so the snapshot taken by dameValoresIniciales() holds
	 * the loaded state.
	 */
	public void setInitialFocus(){
		cambiaBotones();
		dameValoresIniciales();
 		panel.setInitialFocus();
	}

	public String raiz() {
		return mgComponentes.raiz();
	}

	/**
	 * Returns false when the manager reports -1, meaning there is no previous record. In that case
	 * nothing else is touched.
	 */
	public boolean retroceder() {
		int iPos = mgComponentes.retroceder();
		boolean bMover = false;
		if (iPos != -1) {
			bMover = true;
			mtComponentes.irA(iPos);
			cambiaBotones();
		}
		return bMover;
	}

	public boolean avanzar() {
		int iPos = mgComponentes.avanzar();
		boolean bMover = false;
		if (iPos != -1) {
			bMover = true;
			mtComponentes.irA(iPos);
			cambiaBotones();
		}

		return bMover;
	}

	/**
	 * Acts only when the user picks the first option (0) of message 100R163. The table is reloaded
	 * only when the position after the delete is above 0.
	 */
	public boolean borrar() {
		boolean bOk = false;
		JMensajesProperties msg = new JMensajesProperties("100R163");
		int iSeleccion = msg.muestraMensaje();
		if (iSeleccion == 0) {
			// Hay que borrar
			bOk = true;
			CalculosB.borrarRendimientos(this.sSufijo);

			int iPos = mgComponentes.posicion();
			if (iPos > 0) {
				mtComponentes.cargar();
				mtComponentes.irA(iPos);
			}
			this.cambiaBotones();
			panel.setInitialFocus();
		}
		return bOk;
	}

	/**
	 * A new record is created only when mgComponentes.hay(1) is true. Otherwise only the buttons
	 * and focus are refreshed.
	 */
	public void nueva() {
		// cuando hago en nueva al tocar la etiqueta guiarme
		JDialogo.getjBBoton1().setBorderPainted(true);
		JDialogo.getjBBoton1().setBorderPainted(false);
		if (mgComponentes.hay(1)) {
			mgComponentes.nueva();
			int iPos = mgComponentes.posicion();
			mtComponentes.cargar();
			mtComponentes.irA(iPos);
		}
		this.cambiaBotones();
		panel.setInitialFocus();
	} // end nueva

	/**
	 * Returns the record count. It calls cargar() unless it was itself called from cargar(), which
	 * the bVienedeCargar flag marks. The flag is cleared here so that later calls load again.
	 */
	public int cambiaBotones() {
		JDialogo.getjBBoton1().setBorderPainted(true);
		JDialogo.getjBBoton1().setBorderPainted(false);
		// Obtenemos los valores de cuantas
		// Que es salir nueva o guardar
		int iPos = mgComponentes.posicion();
		int iCuantas = mgComponentes.cuantas();
		if (!this.bVienedeCargar)
			this.cargar();
		else {
			this.bVienedeCargar = false;
		}
		return iCuantas;
	}

	// /////// CODIGO PREPARADO PARA EL TOOLBAR
	public boolean irA(int iiPos) {
		return this.mgComponentes.irA(iiPos);
	}

	/**
	 * Always reloads, even when the manager returns -1 (no records). The return value reports
	 * whether a record exists.
	 */
	public boolean primera() {
		int i = mgComponentes.primera();
		this.cargar();
		return i != -1;
	}

	public boolean ultima() {
		int i = mgComponentes.ultima();
		this.cargar();
		return i != -1;
	}

	// ************************** codigo de congelador y documento auxiliar *********
	public void dameValoresIniciales() {
		// pongo a nulo lo del congelador para asegurarme que luego lo creo de
		// nuevo
		congelador = null;
		docAuxiliar = null;
		// comienzo a salvaguardar todo lo viejo para irme a cancelar
		docAuxiliar = miMotor.clona();
		// Salvada hay que hacer el freezado de todo
		congelador = new FreezerMotor(miMotor);
		// congelo
		congelador.freeze();
	}

	/**
	 * Does anything only when a snapshot and a freezer both exist. After a restore both are
	 * cleared, so a second call does nothing.
	 */
	public void restaurarValoresIniciales() {
		if (docAuxiliar != null && congelador != null) {
			miMotor.restauraDocumento(docAuxiliar);
			docAuxiliar = null;
			congelador.unfreeze();
			docAuxiliar = null;
			congelador = null;
		}
	}

	/**
	 * Discards the snapshot without restoring it. A pending freeze is cancelled, not undone.
	 */
	public void liberaRecursos() {
		if (congelador != null) {
			if (congelador.isFreezed()) {
				congelador.cancelfreeze();
			}
			congelador = null;
		}
		if (docAuxiliar != null) {
			docAuxiliar = null;
		}
	}

	public boolean getError() {
		return mgComponentes.getError();
	}

	public boolean tieneContenido() {
		return mgComponentes.tieneContenido();
	}

	public String devolucion() {
		return null;
	}

	public void setParametro(String clave, Object valor) {
	}

}
