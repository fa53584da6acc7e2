package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.Utilidades.FreezerMotor;
import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontgestor;
import com.selbezo.componentes.AEATgestorComponentes;
import com.selbezo.componentes.AEATlistaComponentes;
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
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.border.LineBorder;

public final class JDlgBDividendos
				extends JPanel
				implements AEATcontgestor, Lanzable, iPanelGestor
{


	static final long		serialVersionUID	= 0L;
	/**
	 * AEATgestorComponentes
	 */
	private AEATgestorComponentes	mgComponentes;

	/**
	 * Se instancia con AEATListaConMotor
	 */
	private AEATlistaComponentes	mlComponentes		= new AEATListaConMotor();

	/**
	 * Tabla con la que interactuan los componentes
	 */
	private AEATtabla			mTComponentes;

	/**
	 * Indica si cambiaBotones() se llama desde cargar()
	 */
	private boolean				bVienedeCargar		= false;

	/**
	 * Para congelar el motor y poder recuperarlo en caso de error
	 */
	private FreezerMotor		congelador;
	/**
	 * Usado para recuperar los valores iniciales del motor
	 */
	private Object				docAuxiliar			= null;

	/**
	 * Se usa para instanciar el clon, un congelador y en caso de error para
	 * llamar a restaurar Documento
	 */
	private IMotor				miMotor				= AEATGestorConMotor.dameMotorGeneral();

	/**
	 * Variable que guarda la instancia del toolBar
	 */
	private JAEATToolBar		toolBar;

	private String sSufijo;
	/**
	 * Maximum number of records the gestor accepts for this dialog.
	 */
	private static final int		MAXIMO = 10;

	private JPanelElementoDividendos panel;

	private JPanelElementoDividendosB panel2;

	private JTextPane jTPtextpane2;

	private JTextPaneRaya jTPtextpane3;

	private JTable table;
	private JScrollPane scrollPane;


	/**
	 * @param sufijo - Sufijo del campo
	 */
	public JDlgBDividendos(String sufijo)
	{
		this.sSufijo = sufijo;

		setSize(950, 320);

		// The gestor root is "B_" + suffix + "/DATO"; e.g. suffix "1" gives "B_1/DATO".
		this.mgComponentes = new AEATGestorConMotor("B_" + sSufijo + "/DATO");
		mgComponentes.setMaximo(MAXIMO);

		initialize();

		try
		{
			// Needs table to exist, which initialize() guarantees through getScrollPane().
			pintaTabla();
		}
		catch (Exception e)
		{
			AEATLogger.getLogger().fatal(e);
		}

		AEATHerramientas.ponColorBkGround(this, Constantes.getColorDlgBk(),
						Constantes.getColorBkOscuro());

		// Documents and listeners are registered for this panel and both subpanels before the
		// gestor and listector take their containers.
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorCtrlDocument.annadirDocument(panel);
		AEATmotorCtrlDocument.annadirDocument(panel2);

		AEATmotorListener.annadirListeners(this);
		AEATmotorListener.annadirListeners(panel);
		AEATmotorListener.annadirListeners(panel2);

		mgComponentes.contenedor(this);
		mgComponentes.contenedor(panel);
		// panel2 is attached to the listector, not to the gestor, so it is not driven by record
		// navigation.
		mlComponentes.contenedor(panel2);

		try
		{
			/*
			 * tambien se define aqui: - el sCadenaCONT -
			 * la cabecera
			 */
			String[] sCampos = { //
			"TIPD" + sSufijo, //
					"IMP1D" + sSufijo, //
					"IMP2D" + sSufijo, //
					"IMP3D" + sSufijo };
			mTComponentes = new AEATtabla(table, sCampos,
							getCabeceraTraducida());
			mTComponentes.gestor(this.mgComponentes);
		}
		catch (Exception e)
		{
			AEATLogger.getLogger().fatal(e);
		}

		// Resets the component index before translating this container.
		AEATHerramientas.setmIndComponente(0);
		AEATHerramientas.traducir(this, "JDlgBDividendos",Aplicacion.getmResource());
	}

	/**
	 * Header titles read from the resource bundle each time, so a language change can rebuild
	 * them.
	 */
	private String[] getCabeceraTraducida() {	

		String tit1 = Aplicacion.getmResource().getString("JDlgBElementos.tit1");
		String tit11 = Aplicacion.getmResource().getString("JDlgBElementos.tit11");
		String tit12 = Aplicacion.getmResource().getString("JDlgBElementos.tit12");
		String tit4 = Aplicacion.getmResource().getString("JDlgBElementos.tit4");
		String tit5B11 = Aplicacion.getmResource().getString("JDlgBElementos.tit5.B11");
		
		/*
		 * OJO!
		 * para ajustar cabecera hay que cambiar:
		 * 	- el tam de sCampos.length
		 * 	- la cabecera
		 */
		String[] sCabecera =
		{ tit1, tit11, tit12, tit4, tit5B11 };
		
		return sCabecera;
	}
	
	@Override
	public void traducirEspecial() {
		// titulo del registro de la toolbar
		this.toolBar.titRegistro = Aplicacion.getmResource().getString("JDlgBElementos.menu");
		
		// cabecera
		mTComponentes.setMCabecera(getCabeceraTraducida());
		
		// Resumen
		this.jTPtextpane3.setText(Aplicacion.getmResource().getString("JDlgGestor.Resumen"));
		// The static suffix is set again before refilling the combos, since
		// JPanelElementoDividendos reads it from a shared static.
		JPanelElementoDividendos.setSSufijo(sSufijo);
		this.panel.rellenarCombosIdiomas();
	}
	
	public JDlgBDividendos()
	{
		// The suffix is the one the launcher leaves in JDialogo before creating the window.
		this.sSufijo = JDialogo.getsSufijo();

		setSize(950, 320);

		this.mgComponentes = new AEATGestorConMotor("B_" + sSufijo + "/DATO");
		mgComponentes.setMaximo(MAXIMO);

		initialize();

		try
		{
			pintaTabla();
		}
		catch (Exception e)
		{
			AEATLogger.getLogger().fatal(e);
		}

		AEATHerramientas.ponColorBkGround(this, Constantes.getColorDlgBk(),
						Constantes.getColorBkOscuro());

		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorCtrlDocument.annadirDocument(panel);
		AEATmotorCtrlDocument.annadirDocument(panel2);

		AEATmotorListener.annadirListeners(this);
		AEATmotorListener.annadirListeners(panel);
		AEATmotorListener.annadirListeners(panel2);

		mgComponentes.contenedor(this);
		mgComponentes.contenedor(panel);
		mlComponentes.contenedor(panel2);

		try
		{
			/*
			 * tambien se define aqui: - el sCadenaCONT -
			 * la cabecera
			 */
			String[] sCampos = { //
			"TIPD" + sSufijo, //
					"IMP1D" + sSufijo, //
					"IMP2D" + sSufijo, //
					"IMP3D" + sSufijo };
			
			/*
			 * OJO!
			 * para ajustar cabecera hay que cambiar:
			 * 	- el tam de sCampos.length
			 * 	- la cabecera
			 */
			String tit1 = Aplicacion.getmResource().getString("JDlgBElementos.tit1");
			String tit11 = Aplicacion.getmResource().getString("JDlgBElementos.tit11");
			String tit12 = Aplicacion.getmResource().getString("JDlgBElementos.tit12");
			String tit4 = Aplicacion.getmResource().getString("JDlgBElementos.tit4");
			String tit5B11 = Aplicacion.getmResource().getString("JDlgBElementos.tit5.B11");

			String[] sCabecera =
			{ tit1, tit11, tit12, tit4, tit5B11 };

			mTComponentes = new AEATtabla(table, sCampos, sCabecera);
			mTComponentes.gestor(this.mgComponentes);
		}
		catch (Exception e)
		{
			AEATLogger.getLogger().fatal(e);
		}

	}


	private void initResComponents()
	{
		try
		{
			/*
			 * frontal, menu
			 */
			this.toolBar = new JAEATToolBar(Aplicacion.getmResource().getString(
							"JDlgBElementos.menu"), this, this.mgComponentes);

			// constraints
			GridBagConstraints const1 = new GridBagConstraints();
			const1.gridx = 0;
			const1.gridy = 0;
			const1.insets = new Insets(10, 10, 10, 10);
			add(this.toolBar.getToolBar(), const1);
		}
		catch (Exception e)
		{
			AEATLogger.getLogger().fatal(e);
		}
	}


	/**
	 * This method initializes this
	 *
	 */
	private void initialize()
	{
		// Name used as DIALOGO@class identifier for this panel.
		this.setName("DIALOGOBDIVIDENDOS@JDlgBDividendos");
		this.setLayout(new GridBagLayout());

		GridBagConstraints gridBagConstraints10 = new GridBagConstraints();

		// panel propio
		gridBagConstraints10.gridy = 1;
		gridBagConstraints10.gridx = 0;
		gridBagConstraints10.fill = GridBagConstraints.HORIZONTAL;
		this.add(getPanel(), gridBagConstraints10);

		// PANEL ESCUCHA A LA TABLA
		GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
		gridBagConstraints9.insets = new Insets(30, 0, 0, 0);
		gridBagConstraints9.gridy = 5;
		gridBagConstraints9.gridx = 0;
		gridBagConstraints9.fill = GridBagConstraints.HORIZONTAL;

		this.add(getScrollPane(), gridBagConstraints9);

		// The toolbar is added after panel and table but placed at row 0 by its constraints.
		initResComponents();

		/*
		 * Añadimos el texto por encima de la tabla.
		 */

		GridBagConstraints c32 = new GridBagConstraints();
		this.jTPtextpane2 = new JTextPane();
		this.jTPtextpane2.setName("textpane2");
		this.jTPtextpane2.setText(Aplicacion.getmResource().getString("JDlgB3Elementos.T0"));
		this.jTPtextpane2.setEditable(false);
		this.jTPtextpane2.setFocusCycleRoot(false);
		this.jTPtextpane2.setFocusable(false);
		this.jTPtextpane2.setRequestFocusEnabled(false);
		this.jTPtextpane2.setOpaque(false);
		this.jTPtextpane2.setVerifyInputWhenFocusTarget(false);


		c32.anchor = GridBagConstraints.WEST;
		c32.fill = GridBagConstraints.HORIZONTAL;
		c32.gridheight = 1;
		c32.gridwidth = 1;
		c32.gridx = 0;
		c32.gridy = 3;
		c32.insets = new Insets(0, 20, 0, 0);		
		
		this.add(this.jTPtextpane2,c32);

		GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
		gridBagConstraints13.insets = new Insets(0, 20, 0, 0);
		gridBagConstraints13.gridy = 7;
		gridBagConstraints13.gridx = 0;
		gridBagConstraints13.anchor = GridBagConstraints.WEST;
		gridBagConstraints13.fill = GridBagConstraints.HORIZONTAL;
		// Replaces the insets set above; only this value takes effect.
		gridBagConstraints13.insets = new Insets(10, 10, 10, 10);
		this.add(getPanel2(), gridBagConstraints13);




		GridBagConstraints c20 = new GridBagConstraints();
		this.jTPtextpane3 = new JTextPaneRaya();
		this.jTPtextpane3.setFormato(2, false, false);
		this.jTPtextpane3.setText(Aplicacion.getmResource().getString("JDlgGestor.Resumen"));
		this.jTPtextpane3.setEditable(false);
		this.jTPtextpane3.setFocusCycleRoot(false);
		this.jTPtextpane3.setFocusable(false);
		c20.insets = new Insets(0, 0, 0, 0);
		c20.weightx = 0.5;
		c20.gridy = 4;
		c20.gridx = 0;
		c20.anchor = GridBagConstraints.WEST;
		c20.fill = GridBagConstraints.HORIZONTAL;
		this.add(this.jTPtextpane3, c20);
	}


	/**
	 * This method initializes jScrollPane
	 *
	 * @return javax.swing.JScrollPane
	 */
	protected JScrollPane getScrollPane()
	{
		if (scrollPane == null)
		{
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
	protected JTable getTable()
	{
		if (table == null)
		{
			table = new JTable();
			table.setPreferredScrollableViewportSize(new Dimension(500, 200));
		}
		return table;
	}


	private void pintaTabla()
	{
		try
		{
			table.setDefaultRenderer(Object.class, new RenderTabla());
		}
		catch (Exception e)
		{
			AEATLogger.getLogger().fatal(e);
		}
	}


	/**
	 * This method initializes JPanelElementoDividendos
	 *
	 * @return com.selbezo.irpf2010.gui.Dialogos.JPanelElementoDividendos
	 */
	protected JPanel getPanel()
	{
		if (this.panel == null)
		{
			// The suffix is static in the subpanel class and must be set before construction,
			// since the constructor reads it.
			JPanelElementoDividendos.setSSufijo(sSufijo);
			this.panel = new JPanelElementoDividendos();
			// Importante
			// lo hace visible pero no significa que lo muestre, eso se
			// hace a
			// través del frontal
			this.panel.setVisible(true);
		}
		return this.panel;
	}

	protected JPanel getPanel2()
	{
		if (this.panel2 == null)
		{
			// Same rule as getPanel(): the static suffix goes first.
			JPanelElementoDividendosB.setSSufijo(sSufijo);
			this.panel2 = new JPanelElementoDividendosB();
			Color negro = Color.black;
			this.panel2.setBorder(new LineBorder(negro));
			// Importante
			// lo hace visible pero no significa que lo muestre, eso se
			// hace a
			// través del frontal
			this.panel2.setVisible(true);
		}
		return this.panel2;
	}

	/**
	 * Carga al inicio
	 *
	 * @return resultado de la carga del gestor
	 */
	public boolean cargar()
	{
		boolean bRc;

		Declarantes unidadDecla = null;

		try 
		{
			unidadDecla = FuncionesRenta.cualDeclaracion();
		} 
		catch (Exception e)
		{
			AEATLogger.getLogger().fatal(e);
		}	
		
		/**
		 * SACAMOS EL PANEL2 AHORA PORQUE EL RESTO SOLO VIENE POR AEATGESTOR
		 * PERO ESTE ES UN LISTECTOR. TENEMOS QUE CARGARLO SIEMPRE
		 */
		this.panel2.cargar();
		
		// When the declaration is a family unit, the toolbar, the table, the own panel and the
		// texts above the table are hidden and loading counts as successful. If cualDeclaracion()
		// throws, unidadDecla stays null and the individual branch is taken.
		if (unidadDecla != Declarantes.UnidadFamiliar){
		
			this.jTPtextpane2.setVisible(true);
			this.panel2.getJTPtextpane3().setVisible(true);
			/**
			 * 1o, el panel
			 */
			this.panel.cargar();
	
			/**
			 * 2o, la tabla que es la que controla
			 */
			this.mTComponentes.cargar();
	
			/**
			 * 3o, el gestor
			 */
			bRc = this.mgComponentes.cargar();
	
			// situamos el registro en el visible
			// (hasta ese momento <<POSICION>> es -1)
			int nPos = this.mgComponentes.posicion();
			// -1 means the gestor has no visible record yet, so the table selection is left
			// untouched.
			if (nPos != -1)
			{
				this.mTComponentes.irA(nPos);
			}
			
			// Set just before cambiaBotones() so that call clears the flag instead of calling
			// cargar() again; without it cargar() and cambiaBotones() would call each other with
			// no end.
			bVienedeCargar = true;
			// vigila botones de la toolBar
			cambiaBotones();
			this.panel.setVisible(true);
	
			this.toolBar.getToolBar().setVisible(true);
			
			this.toolBar.contadorRegistros.setText(this.toolBar.getTextoContadorRegistros());
			
			this.scrollPane.setVisible(true);
		}
		else
		{
			this.jTPtextpane2.setVisible(false);
			
			this.panel2.getJTPtextpane3().setVisible(false);
			
			this.toolBar.getToolBar().setVisible(false);
			
			this.panel.setVisible(false);

			this.scrollPane.setVisible(false);
			bRc = true;
		}
		// mlComponentes is loaded on both branches, after the gestor.
		this.mlComponentes.cargar();

		return bRc;
	}

	/**
	 * 1o, para el frontal
	 */
	public void setInitialFocus()
	{
		/**
		 * es lo primero y nos pintará los botones
		 */
		cambiaBotones();

		// Snapshot is taken each time the dialog gets focus, so cancel restores the state from
		// that moment.
		this.dameValoresIniciales();

		this.panel.setInitialFocus();

	}

	/**
	 * Da la raíz del eje <code>x</code> de este componente.
	 *
	 * @return raiz del gestor
	 */
	public String raiz()
	{
		return this.mgComponentes.raiz();
	}

	// ///////////////////////////
	// FUNCIONES DE LA TOOLBAR //
	// ///////////////////////////

	public boolean retroceder()
	{
		boolean bRc = true;
		int nRc = this.mgComponentes.retroceder();
		// -1 means no previous record; the table and buttons are left as they are.
		if (nRc != -1)
		{
			mTComponentes.irA(nRc);
			cambiaBotones();
		}
		else
		{
			bRc = false;
		}
		return bRc;
	}

	public boolean avanzar()
	{
		boolean bRc = true;
		int nRc = this.mgComponentes.avanzar();
		// -1 means no next record.
		if (nRc != -1)
		{
			mTComponentes.irA(nRc);
			cambiaBotones();
		}
		else
		{
			bRc = false;
		}
		return bRc;
	}

	public boolean borrar()
	{
		boolean bRc = false;
		JMensajesProperties mens = new JMensajesProperties("100R163");
		int n = mens.muestraMensaje();
		// 0 is the first button of message 100R163; any other answer leaves the data untouched and
		// returns false.
		if (n == 0)
		{
			// Deletion and recalculation go through CalculosB by suffix, not through the gestor,
			// so the table is reloaded afterwards to reflect the engine.
			CalculosB.borrarRendimientos(sSufijo);
			CalculosB.calcularDividVentana();


			bRc = true;
			int pos = this.mgComponentes.posicion();
			this.mTComponentes.cargar();
			// Only positions above 0 are reselected; with position 0 or -1 the table keeps
			// whatever selection cargar() leaves it with.
			if (pos > 0)
			{
				this.mTComponentes.irA(pos);
			}
			// vigila botones de la toolBar
			cambiaBotones();
			// También hay que volver poner el foco en el panel
			this.panel.setInitialFocus();
		}
		return bRc;
	}
	
	/**
	 * FUNCIONES COMUNES PARA TODOS LOS DIALOGOS
	 */
	public void nueva()
	{
		// Toggling the border repaints the dialog's first button without leaving a border.
		JDialogo.getjBBoton1().setBorderPainted(true);
		JDialogo.getjBBoton1().setBorderPainted(false);
		
		// al añadir es obligatorio hacer un conteo
		if (this.mgComponentes.hay(1))
		{
			// gestor
			this.mgComponentes.nueva();
			// tabla
			int pos = this.mgComponentes.posicion();
			this.mTComponentes.cargar();
			this.mTComponentes.irA(pos);
		}

		//Listector
		this.mlComponentes.cargar();
		this.panel.setInitialFocus();


	}

	/**
	 * @return numero de registros
	 */
	public int cambiaBotones()
	{
		JDialogo.getjBBoton1().setBorderPainted(true);
		JDialogo.getjBBoton1().setBorderPainted(false);
		/** nos posicionamos */
		this.mgComponentes.posicion();

		/** el numero de registros */
		int nMax = this.mgComponentes.cuantas();

		/** solo si no se ha llamado desde el cargar() */
		if (bVienedeCargar == false)
		{
			cargar();
		}
		else
		{
			bVienedeCargar = false;
		}
		return nMax;
	}

	/**
	 * Se debe llamar cuando se inicia el panel y cuando se hace un cambio de
	 * registro en la
	 * toolBar.
	 *
	 * @return bRc - Devuelve el resultado del gestor
	 */
	public boolean irA(int nPosi)
	{
		boolean bRc = this.mgComponentes.irA(nPosi);
		return bRc;
	}

	/**
	 * @return bRc - Devuelve si ha ido o no a la primera posición
	 */
	public boolean primera()
	{
		// cargar() runs even when primera() returns -1, so the components are refreshed either
		// way.
		int nRc = this.mgComponentes.primera();

		// nos vamos al primer registro y lo cargamos en los componentes
		// (panel y tabla)
		cargar();
		boolean bRc = nRc != -1;
		return bRc;
	}

	/**
	 * @return bRc - Devuelve si ha ido o no a la última posición
	 */
	public boolean ultima()
	{
		// Same as primera(): reload happens regardless of the result.
		int nRc = this.mgComponentes.ultima();

		// nos vamos al último registro y lo cargamos en los componentes
		// (panel y tabla)
		cargar();
		boolean bRc = nRc != -1;
		return bRc;
	}

	/**
	 * Obtenemos el documento manejado en el gestor.
	 * <pre>
	 * CONGELA UN MOTOR PARA EL CASO DE QUERER CANCELAR
	 * LA ACEPTACIÓN LLAMARÁ AL LIBERA RECURSOS
	 * LA CANCELACION LLAMARÁ A RESTAURAR VALORES INICIALES QUE TAMBIEN LIBERARÁ LOS RECURSOS
	 * </pre>
	 */
	public void dameValoresIniciales()
	{
		// Any earlier snapshot is dropped without unfreezing it; the clone is taken before
		// freezing so the document copy matches the frozen state.
		this.congelador = null;
		this.docAuxiliar = null;
		this.docAuxiliar = miMotor.clona();
		// congelador
		this.congelador = new FreezerMotor(miMotor);
		this.congelador.freeze();
	}

	/**
	 * Restores only when both a clone and a freezer exist, so a second call, or one after
	 * liberaRecursos(), does nothing.
	 */
	public void restaurarValoresIniciales()
	{
		if (this.docAuxiliar != null && this.congelador != null)
		{
			// The document is restored before unfreezing, so the engine resumes with the initial
			// values.
			miMotor.restauraDocumento(docAuxiliar);
			docAuxiliar = null;
			this.congelador.unfreeze();
			this.docAuxiliar = null;
			this.congelador = null;
		}
	}

	/**
	 * Libera Recursos
	 * En principio, si el FreezerMotor está congelado
	 * significa que no ha llamado a liberar recursos
	 */
	public void liberaRecursos()
	{
		// congelador - Es no nulo solo cuando se congela para
		// cancelar
		if (this.congelador != null)
		{
			if (this.congelador.isFreezed())
			{
				this.congelador.cancelfreeze();
			}
			this.congelador = null;
		}

		if (this.docAuxiliar != null)
		{
			this.docAuxiliar = null;
		}
	}

	public boolean getError()
	{
		boolean b = this.mgComponentes.getError();
		return b;
	}

	public boolean tieneContenido()
	{
		boolean bRc = this.mgComponentes.tieneContenido();
		return bRc;
	}

	/* (non-Javadoc)
	 * @see com.selbezo.componentes.Lanzable#devolucion()
	 */
	@Override
	public String devolucion()
	{
		// This dialog returns no value to its launcher.
		return null;
	}

	/* (non-Javadoc)
	 * @see com.selbezo.componentes.Lanzable#setParametro(java.lang.String,
	 * java.lang.Object)
	 */
	@Override
	public void setParametro(String s, Object o)
	{

	}



}
