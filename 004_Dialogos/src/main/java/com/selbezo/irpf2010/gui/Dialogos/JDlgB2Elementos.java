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
 * Two-amount variant of the element panel: the summary table shows the "IMP1D" and "IMP2D" fields
 * for the suffix. Records are stored under "B_<suffix>/DATO", limited to MAXIMO.
 */
public final class JDlgB2Elementos extends JPanel implements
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

	private JPanelElementoTit10Dat2 panel;

	private JTable table;

	private JScrollPane scrollPane;

	/**
	 * Constructor al que hay que pasar si o si el sSufijo
	 */
	public JDlgB2Elementos(String sSuf) {
		super();
		sSufijo = sSuf;
		// Inicializo la Tabla de Resumen
		mgComponentes = new AEATGestorConMotor("B_" + sSufijo + "/DATO");
		mgComponentes.setMaximo(MAXIMO);
		// initialize() creates the panel and the table, which pintaTabla() and the registration
		// below depend on.
		initialize();
		try {
			pintaTabla();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}

		AEATHerramientas.ponColorBkGround(this, Constantes.getColorDlgBk(),
		Constantes.getColorBkOscuro());
		this.setSize(783, 420);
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
			// The summary table columns show these two fields. It is built after the containers
			// are registered with the manager.
			String cajasTexto[] = { "IMP1D" + sSufijo, "IMP2D" + sSufijo };
			String cabeceras[] = getCabeceraTraducida();
			mtComponentes = new AEATtabla(table, cajasTexto, cabeceras);
			mtComponentes.gestor(mgComponentes);
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		// Resets the shared component index before translating, so numbering starts at 0 for this
		// panel.
		AEATHerramientas.setmIndComponente(0);
		AEATHerramientas.traducir(this, "JDlgB2Elementos", Aplicacion
				.getmResource());
	}

	/**
	 * Reads the three headers from the resource bundle on every call, so they follow the current
	 * language.
	 */
	private String[] getCabeceraTraducida() {
		String cab1 = Aplicacion.getmResource().getString(
				"JDlgBElementos.tit1");
		String cab3 = Aplicacion.getmResource().getString(
				"JDlgBElementos.tit3");
		String cab4 = Aplicacion.getmResource().getString(
				"JDlgBElementos.tit4");
		String cabeceras[] = { cab1, cab3, cab4 };
		return cabeceras;
	}

	/**
	 * Reapplies the toolbar title and the table headers, which traducir() does not update.
	 */
	public void traducirEspecial() {
		toolBar.titRegistro = Aplicacion.getmResource().getString("JDlgBElementos.menu");
		mtComponentes.setMCabecera(getCabeceraTraducida());
	}

	/**
	 * This is the default constructor: the suffix is the one the launcher leaves in JDialogo
	 */
	public JDlgB2Elementos() {
		super();
		sSufijo = JDialogo.getsSufijo();

		// Inicializo la Tabla de Resumen
		mgComponentes = new AEATGestorConMotor("B_" + sSufijo + "/DATO");
		mgComponentes.setMaximo(MAXIMO);
		initialize();
		try {
			pintaTabla();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}

		AEATHerramientas.ponColorBkGround(this, Constantes.getColorDlgBk(),
		Constantes.getColorBkOscuro());
		this.setSize(783, 420);
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorCtrlDocument.annadirDocument(this.panel);
		AEATmotorListener.annadirListeners(this);
		AEATmotorListener.annadirListeners(this.panel);
		// registro los contenedores en el gestor de componentes
		mgComponentes.contenedor(this);
		mgComponentes.contenedor(this.panel);

		// hago que contolen los componentes el contenidos en la tabla
		try {
			String cajasTexto[] = { "IMP1D" + sSufijo, "IMP2D" + sSufijo };
			String cab1 = Aplicacion.getmResource().getString(
					"JDlgBElementos.tit1");
			String cab3 = Aplicacion.getmResource().getString(
					"JDlgBElementos.tit3");
			String cab4 = Aplicacion.getmResource().getString(
					"JDlgBElementos.tit4");
			String cabeceras[] = { cab1, cab3, cab4 };
			mtComponentes = new AEATtabla(table, cajasTexto, cabeceras);
			mtComponentes.gestor(mgComponentes);
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		AEATHerramientas.setmIndComponente(0);
		AEATHerramientas.traducir(this, "JDlgB2Elementos", Aplicacion
				.getmResource());
	}

	/**
	 * Toolbar in row 0, above the form panel in row 1. A failure is logged and the panel stays
	 * without a toolbar.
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
		this.setName("DIALOGOB2ELEMENTOS@JDlgB2Elementos");
		this.setLayout(new GridBagLayout());

		// añado como siempre el panel raiz
		GridBagConstraints gridBC1 = new GridBagConstraints();
		gridBC1.gridy = 1;
		gridBC1.gridx = 0;
		this.add(getPanel(), gridBC1);

		// panel de resumen

		GridBagConstraints gridBCtitResumen = new GridBagConstraints();
		gridBCtitResumen.insets = new Insets(30, 0, 0, 0);
		gridBCtitResumen.gridy = 4;
		gridBCtitResumen.gridx = 0;
		gridBCtitResumen.fill = GridBagConstraints.HORIZONTAL;
		this.add(getScrollPane(), gridBCtitResumen);
		initResComponents();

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
			// The static suffix must be set before the panel constructor runs.
			JPanelElementoTit10Dat2.setSSufijo(sSufijo);
			panel = new JPanelElementoTit10Dat2();
			panel.setVisible(true);
		}
		return panel;
	}

	/**
	 * Reloads the form, the table and the manager. The table selection moves only when the
	 * position is not -1.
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
		toolBar.contadorRegistros.setText(toolBar.getTextoContadorRegistros());
		return bok;
	}
	
	/**
	 * Loads first, then takes the snapshot, so a cancel returns to the loaded state.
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
	 * Returns false and leaves everything unchanged when the manager reports -1.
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
	 * Deletes only when option 0 of message 100R163 is chosen. The table is reloaded only for a
	 * position above 0.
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
	 * A record is added only when mgComponentes.hay(1) is true. The buttons and focus are
	 * refreshed either way.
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
	 * Returns the record count. It calls cargar() unless bVienedeCargar shows the call came from
	 * cargar(), and it clears the flag.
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
	 * Reloads even when the manager returns -1. The result says whether a first record exists.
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
	 * Runs only when both a snapshot and a freezer exist. Both are cleared afterwards, so a
	 * repeated call does nothing.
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
	 * Drops the snapshot without restoring it, and cancels a freeze that is still active.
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
