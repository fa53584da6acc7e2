/*
 * Builds a Swing panel for editing a repeating list of records, each holding an entity NIF, a net
 * income amount and a reductions amount, shown one at a time in a form with all of them listed in
 * a table below. An AEATGestorConMotor bound to "INMATRENTAS" owns the record data and current
 * position, and the AEATtabla is kept in step with it. Navigation, insertion and deletion go
 * through ValidacionesF.validaF1InmAtRentas first. After each change, cargar reloads the element
 * panel, the table and the manager, and cambiaBotones refreshes the toolbar. In a joint return,
 * borrar also deletes the matching record in the family-unit declaration before deleting the
 * current one.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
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
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.Lanzable;
import com.selbezo.componentes.RenderTabla;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.irpf2010.motor.CalculosF1;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import com.selbezo.irpf2010.motor.ValidacionesF;
import com.selbezo.irpf2010.motor.ValidacionesTablas;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

final public class JDlgInmAtRentas extends JPanel implements AEATcontgestor, Lanzable, iPanelGestor
{

	/**
	 * Numero de Serie
	 */
	static final long serialVersionUID = 0;

	/**
	 * gestor de componentes
	 */
	private AEATgestorComponentes mgComponentes;

	/**
	 * gestor de tabla
	 */
	private AEATtabla mTComponentes;

	/**
	 * Set by cargar and cleared by the next cambiaBotones call, so the cambiaBotones call made
	 * inside cargar does not start another load and recurse.
	 */
	private boolean bVienedeCargar = false;
	
	/**
	 * botones
	 */
	private com.selbezo.componentes.JAEATToolBar toolBar;
	
	/**
	 * Record limit, given to the component manager and checked in nueva. When the stored count
	 * reaches 21, message "100R303" is shown.
	 */
	private final static int MAXIMO=21;
		
	/**
	 * These two are static, so every instance of this panel shares them. A listener that finds the
	 * current record invalid records its position here, and the table's focusGained handler
	 * consumes it.
	 */
	private static boolean bConError=false;
	private static int posConError=0;


	/**
	 * Este metodo inicializa el dialogo y rellena la tabla con la informacion
	 * que le llega por el motor del Irpf
	 */
	public JDlgInmAtRentas()
	{
		// Componentes de la ventana
		mgComponentes = new AEATGestorConMotor("INMATRENTAS");
		// The manager and its limit are set up before initialize(), because the toolbar built
		// there receives mgComponentes.
		mgComponentes.setMaximo(MAXIMO);
		
		// initialize() must run first because it creates the table through getScrollPane/getTable.
		// pintaTabla and the listeners below use the table field directly and would fail on null
		// otherwise.
		this.initialize();

		try
		{
			pintaTabla();
			
			table.addMouseListener(new java.awt.event.MouseAdapter()
			{
				public void mousePressed(java.awt.event.MouseEvent e)
				{
					// The position is read before validation so that, if the current record is
					// invalid, both the manager and the table can be sent back to it instead of
					// the row that was clicked.
					int reg=mgComponentes.posicion();
					if (!ValidacionesF.validaF1InmAtRentas())
					{
						// mTComponentes is assigned further down in this constructor. The
						// listeners only read it when an event fires, after construction.
						mgComponentes.irA(reg);
						mTComponentes.irA(reg);
						bConError=true;
						posConError=reg;						
					}
				}
			});
						
			table.addKeyListener(new java.awt.event.KeyAdapter()
			{
				public void keyPressed(java.awt.event.KeyEvent e)
				{
					// Key presses get the same check as mouse presses: an invalid record keeps the
					// selection on its row and marks it for the focus handler.
					int reg=mgComponentes.posicion();
					if (!ValidacionesF.validaF1InmAtRentas())
					{
						mgComponentes.irA(reg);
						mTComponentes.irA(reg);
						bConError=true;
						posConError=reg;
					}
				}
			});
			
			table.addFocusListener(new java.awt.event.FocusAdapter()
			{
				public void focusGained(java.awt.event.FocusEvent e)
				{
					// The stored position is used once and the flag is cleared, so later focus
					// gains leave the selection alone.
					if (bConError)
					{
						// The stored record is selected through the table manager, in the same
						// way as the listeners above.
						mTComponentes.irA(posConError);
						bConError=false;
					}
				}
			});
		}
		catch (Exception e)
		{
			AEATLogger.getLogger().fatal(e);
		}


		/* Tamano del dialogo */
		setSize(783, 420);

		// Inicializo la info de la tabla liandolo al gestor de componentes
		try
		{
			// Names passed with the translated headers to AEATtabla, which shows them as table
			// columns; the manager is then linked so the table reads its data.
			String[] aAsociado={"VART","VARPC","VARNAT","VARCL","VARRC"};
			mTComponentes = new AEATtabla(table,aAsociado,getCabeceraTraducida());
			mTComponentes.gestor(mgComponentes);
		}
		catch (Exception x)
		{
			AEATLogger.getLogger().fatal(x);
		}
		
		// Para gestionar los principales eventos sobre el dialogo
		AEATmotorCtrlDocument.annadirDocument(this);

		// Escuchando el foco de los principales objetos del dialogo
		AEATmotorListener.annadirListeners(this);

		// The manager is given this container only after the document and focus listeners have
		// been attached to its components.
		mgComponentes.contenedor(this);

		// Indice inicial de componente
		AEATHerramientas.setmIndComponente(0);
		
		//Traducimos el dialogo
		AEATHerramientas.traducir(this, "JDlgInmAtRentas", Aplicacion.getmResource());
		
	}


	/**
	 * Called after a language change. It re-reads the toolbar record title and the column headers
	 * from the current resource bundle and refills the element panel's combos; the panel must
	 * already exist, as it does after initialize().
	 */
	public void traducirEspecial()
	{
		//actualizamos el tipo de registro con el texto traducido
		toolBar.titRegistro = Aplicacion.getmResource().getString("toolbar.inmueble");

		//actualizamos las cabeceras de la tabla
		mTComponentes.setMCabecera(getCabeceraTraducida());
		
		// Ahora rellenamos las jComboBox
		panel.rellenarCombosIdiomas();
	}
	
	private String[] getCabeceraTraducida()
	{
		// Reads six titles, col1 to col6, from the resource bundle on every call, so a language
		// switch yields new headers.
		String[] aCabecera={Aplicacion.getmResource().getString("JDlgInmAtRentas.col1"),Aplicacion.getmResource().getString("JDlgInmAtRentas.col2"),Aplicacion.getmResource().getString("JDlgInmAtRentas.col3"),Aplicacion.getmResource().getString("JDlgInmAtRentas.col4"),Aplicacion.getmResource().getString("JDlgInmAtRentas.col5"),Aplicacion.getmResource().getString("JDlgInmAtRentas.col6")};
		return aCabecera;
	}
	
	/**
	 * Este metodo inicializa la barra de botones del dialogo
	 */
	private void initResComponents()
	{
		// The toolbar goes in grid row 1, between the fixed NIF/amount panel (row 0) and the
		// element panel (row 2). A failure is logged and the toolbar stays null, which later
		// toolbar uses such as cargar rely on.
		try
		{
			// Barra de botones
			toolBar = new JAEATToolBar(Aplicacion.getmResource().getString("toolbar.inmueble"), this, mgComponentes);

			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.insets = new Insets(10, 10, 10, 10);
			this.add(toolBar.getToolBar(), gridBagConstraints);

		}
		catch (Exception e)
		{
			AEATLogger.getLogger().fatal(e);
		}
	}
	
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize()
	{

		// Nombre del dialogo a partir del titulo traducido
		String strTituloUnico=Aplicacion.getmResource().getString("JDlgInmAtRentas.titu");
		// The component name is the translated title followed by "@JDlgInmAtRentas".
		this.setName(strTituloUnico+"@JDlgInmAtRentas");
		
		// The rows of the vertical layout are: 0 fixed fields, 1 toolbar, 2 element panel, 3
		// common text pane, 4 list title, 5 table. Only row 0 has weights, so it alone takes extra
		// space.
		this.setLayout(new GridBagLayout());
		this.setBackground(com.selbezo.aplicacion.Constantes.getColorDlgBk());

		GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridy = 0;
		gridBagConstraints2.gridx = 0;
		gridBagConstraints2.weightx = 1.0;
		gridBagConstraints2.weighty = 1.0;
		gridBagConstraints2.gridwidth=2;
		gridBagConstraints2.fill = GridBagConstraints.BOTH;
		gridBagConstraints2.insets.top=15;
		gridBagConstraints2.anchor = GridBagConstraints.CENTER;
		this.add(getPanelFijo1(), gridBagConstraints2);
		
		GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
		gridBagConstraints4.gridy = 2;
		gridBagConstraints4.gridx = 0;		
		this.add(getPanel(),gridBagConstraints4);

		GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
		gridBagConstraints3.insets = new Insets( 30,0, 0, 0 );
		gridBagConstraints3.gridy = 5;
		gridBagConstraints3.gridx = 0;
		gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
		this.add(getScrollPane(), gridBagConstraints3);

		// The toolbar is added here, after the table exists, and takes grid row 1.
		this.initResComponents();

		GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
		// Single-segment pane that starts empty; it is not focusable, so tab traversal skips it.
		jTPtextpaneComun = new AEATJTextPane("jTPtextpaneComun", 1);
		jTPtextpaneComun.setText(0, "");
		jTPtextpaneComun.setBackground(com.selbezo.aplicacion.Constantes.getColorDlgBk());
		jTPtextpaneComun.setFocusCycleRoot(false);
		jTPtextpaneComun.setFocusable(false);
		jTPtextpaneComun.setFormato(0, 3, false, false);
		gridBagConstraints5.insets = new Insets( 0, 20, 0, 0 );
		gridBagConstraints5.gridy = 3;
		gridBagConstraints5.gridx = 0;
		gridBagConstraints5.anchor = GridBagConstraints.WEST;
		gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
		this.add(jTPtextpaneComun, gridBagConstraints5);
		
    	//titulo del panel de elementos inm. at. rentas
		GridBagConstraints gridBagConstraints0 = new GridBagConstraints();
		jTPtextpane0 = new JTextPane();
		// Fixed Spanish caption above the table; it is not taken from the resource bundle.
		jTPtextpane0.setText("Relaci\u00f3n de bienes inmuebles arrendados o cedidos a terceros por la entidad");
		jTPtextpane0.setEditable( false );
		jTPtextpane0.setBackground(com.selbezo.aplicacion.Constantes.getColorDlgBk());
		gridBagConstraints0.insets = new Insets( 0, 20, 0, 0 );
		gridBagConstraints0.gridy = 4;
		gridBagConstraints0.gridx = 0;
		gridBagConstraints0.anchor = GridBagConstraints.WEST;
		gridBagConstraints0.fill = GridBagConstraints.HORIZONTAL;
		this.add(jTPtextpane0, gridBagConstraints0);
	}

	/** Tabla*/
	private JScrollPane scrollPane = null;
	private JPanelElementoInm_AtRentas panel = null;
	private javax.swing.JTable table;
	/**
	 * This method initializes scrollPane
	 * 
	 * @return javax.swing.JScrollPane
	 */
	protected JScrollPane getScrollPane()
	{
		// Created lazily. The first call also creates the table through getTable, so later direct
		// uses of the table field depend on this having run.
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
	protected javax.swing.JTable getTable()
	{
		// Lazy creation gives the table a preferred viewport of 500x200 pixels, which sets the
		// scroll pane's size in row 5.
		if (table == null)
		{
			table = new javax.swing.JTable();
			table.setPreferredScrollableViewportSize(new java.awt.Dimension(500, 200));
		}
		return table;
	}

	/**
	 * Le aplica el metodo que lo pinta
	 */
	private void pintaTabla()
	{
		
		try
		{
			// RenderTabla is registered for Object.class, so it draws every cell whose column
			// class has no more specific renderer.
			table.setDefaultRenderer(Object.class, new RenderTabla());
		}
		catch(Exception x)
		{
			AEATLogger.getLogger().fatal(x);
		}		
	}
	
	
	/**
	 * This method initializes panel
	 * 
	 * @return javax.swing.JPanel
	 */
	protected JPanel getPanel()
	{
		// Lazily created element panel. cargar, setInitialFocus, borrar, nueva and
		// traducirEspecial call methods on the field itself, so this getter must have run first,
		// as it does in initialize().
		if (panel == null)
		{
			panel = new JPanelElementoInm_AtRentas();
			panel.setVisible(true);
		}
		return panel;
	}
	
	/** Variables para los JTextpane */
	
	private com.selbezo.componentes.AEATJTextPane jTPtextpaneComun;
	private javax.swing.JTextPane jTPtextpane0;
	// NIF Entidad en Atribucion de Rentas
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane2;

	// Rendimiento Neto caapital Inm atribuido por la entidad
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane3;

	// Reducciones y Minoraciones aplicables
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane4;
	
	private JPanel panelFijo1 = null;


	//NIF de entidad en atribución de rentas
	private javax.swing.JTextField jTFNIF;
	//Rendimiento neto del capital inmobiliario atribuido por la entidad
	private javax.swing.JTextField jTFIMP1;
	//Reducciones y minoraciones aplicables
	private javax.swing.JTextField jTFIMP2;

	
	/**
	 * This method initializes panelFijo1
	 * 
	 * @return javax.swing.JPanel
	 */
	protected JPanel getPanelFijo1()
	{
		// Built once as a two-column grid: labels in column 0 and input fields in column 1, with
		// rows 0 to 2 for the NIF, the net income amount and the reductions amount.
		if (panelFijo1 == null)
		{
			//-----------------------------------------------
			//NIF DE LA ENTIDAD EN ATRIB.RENTAS
			panelFijo1 = new JPanel();
			panelFijo1.setVisible(true);			
			panelFijo1.setLayout(new GridBagLayout());
			panelFijo1.setBackground(com.selbezo.aplicacion.Constantes.getColorDlgBk());

			GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
			// The labels are read-only, unfocusable and transparent, so they show the panel
			// background and take no part in focus traversal.
			jTPtextpane2 = new JTextPaneRaya();					
			jTPtextpane2.setFormato(0, false, true);
			jTPtextpane2.setName( "textpane2" );
			jTPtextpane2.setText("NIF de la entidad en atribuci\u00f3n de rentas");
			jTPtextpane2.setEditable( false );
			jTPtextpane2.setFocusCycleRoot(false);
			jTPtextpane2.setFocusable(false);
			jTPtextpane2.setRequestFocusEnabled(false);
			jTPtextpane2.setOpaque(false);
			jTPtextpane2.setVerifyInputWhenFocusTarget(false);			
			gridBagConstraints6.anchor = GridBagConstraints.WEST;
			gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints6.gridheight = 1;
			gridBagConstraints6.gridwidth = 1;
			gridBagConstraints6.gridx = 0;
			gridBagConstraints6.gridy = 0;
			gridBagConstraints6.ipadx = 0;
			gridBagConstraints6.ipady = 0;
			gridBagConstraints6.weightx = 0.0;
			gridBagConstraints6.weighty = 0.0;
			gridBagConstraints6.insets.bottom = 0;
			gridBagConstraints6.insets.left = 0;
			gridBagConstraints6.insets.right = 0;
			gridBagConstraints6.insets.top = 0;			
			panelFijo1.add(jTPtextpane2, gridBagConstraints6);

			GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
			jTPtextpane3 = new JTextPaneRaya();					
			jTPtextpane3.setFormato(0, false, true);
			jTPtextpane3.setName( "textpane3" );
			jTPtextpane3.setText("Rendimiento neto del capital inmobiliario atribuido por la entidad");
			jTPtextpane3.setEditable( false );
			jTPtextpane3.setFocusCycleRoot(false);
			jTPtextpane3.setFocusable(false);
			jTPtextpane3.setRequestFocusEnabled(false);
			jTPtextpane3.setOpaque(false);
			jTPtextpane3.setVerifyInputWhenFocusTarget(false);			
			gridBagConstraints7.anchor = GridBagConstraints.WEST;
			gridBagConstraints7.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints7.gridheight = 1;
			gridBagConstraints7.gridwidth = 1;
			gridBagConstraints7.gridx = 0;
			gridBagConstraints7.gridy = 1;
			// Only the middle label gets 10 pixels of horizontal padding, which widens column 0 to
			// that label's text plus 10.
			gridBagConstraints7.ipadx = 10;
			gridBagConstraints7.ipady = 0;
			gridBagConstraints7.weightx = 0.0;
			gridBagConstraints7.weighty = 0.0;
			gridBagConstraints7.insets.bottom = 0;
			gridBagConstraints7.insets.left = 0;
			gridBagConstraints7.insets.right = 0;
			gridBagConstraints7.insets.top = 0;
			panelFijo1.add(jTPtextpane3, gridBagConstraints7);
			
			GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
			jTPtextpane4 = new JTextPaneRaya();					
			jTPtextpane4.setFormato(0, false, true);
			jTPtextpane4.setName( "textpane4" );
			jTPtextpane4.setText("Reducciones y minoraciones aplicables");
			jTPtextpane4.setEditable( false );
			jTPtextpane4.setFocusCycleRoot(false);
			jTPtextpane4.setFocusable(false);
			jTPtextpane4.setRequestFocusEnabled(false);
			jTPtextpane4.setOpaque(false);
			jTPtextpane4.setVerifyInputWhenFocusTarget(false);			
			gridBagConstraints8.anchor = GridBagConstraints.WEST;
			gridBagConstraints8.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints8.gridheight = 1;
			gridBagConstraints8.gridwidth = 1;
			gridBagConstraints8.gridx = 0;
			gridBagConstraints8.gridy = 2;
			gridBagConstraints8.ipadx = 0;
			gridBagConstraints8.ipady = 0;
			gridBagConstraints8.weightx = 0.0;
			gridBagConstraints8.weighty = 0.0;
			gridBagConstraints8.insets.bottom = 0;
			gridBagConstraints8.insets.left = 0;
			gridBagConstraints8.insets.right = 0;
			gridBagConstraints8.insets.top = 0;
			panelFijo1.add(jTPtextpane4, gridBagConstraints8);

			
			//informacion de NIF de la entidad
			GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
			// The component name "NIF" is the one identifier set on this field; the other two
			// fields are named "IMP1" and "IMP2". fill NONE keeps its width at 8 columns.
			jTFNIF = new javax.swing.JTextField("");
			jTFNIF.setName( "NIF" );
			jTFNIF.setColumns( 8 );			 
			jTFNIF.setToolTipText("NIF de la entidad en atribuci\u00f3n de rentas");
			jTFNIF.getAccessibleContext().setAccessibleName("NIF de la entidad en atribuci\u00f3n de rentas");
			jTFNIF.getAccessibleContext().setAccessibleDescription("NIF de la entidad en atribuci\u00f3n de rentas");
			gridBagConstraints9.anchor = GridBagConstraints.WEST;
			gridBagConstraints9.fill = GridBagConstraints.NONE;
			gridBagConstraints9.gridheight = 1;
			gridBagConstraints9.gridwidth = 1;
			gridBagConstraints9.gridx = 1;
			gridBagConstraints9.gridy = 0;
			gridBagConstraints9.ipadx = 0;
			gridBagConstraints9.ipady = 0;
			gridBagConstraints9.weightx = 0.0;
			gridBagConstraints9.weighty = 0.0;
			gridBagConstraints9.insets.bottom = 0;
			gridBagConstraints9.insets.left = 0;
			gridBagConstraints9.insets.right = 10;
			gridBagConstraints9.insets.top = 0;
			panelFijo1.add(jTFNIF,gridBagConstraints9);
			
			
			//informacion del IMP1
			GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
			jTFIMP1 = new javax.swing.JTextField("");
			jTFIMP1.setName( "IMP1" );
			// The amount fields are 11 columns wide. Each keeps a 10-pixel right inset like the
			// NIF field.
			jTFIMP1.setColumns( 11 );			 
			jTFIMP1.setToolTipText("Rendimiento neto del capital inmobiliario atribuido por la entidad");
			jTFIMP1.getAccessibleContext().setAccessibleName("Rendimiento neto del capital inmobiliario atribuido por la entidad");
			jTFIMP1.getAccessibleContext().setAccessibleDescription("Rendimiento neto del capital inmobiliario atribuido por la entidad");
			gridBagConstraints10.anchor = GridBagConstraints.WEST;
			gridBagConstraints10.fill = GridBagConstraints.NONE;
			gridBagConstraints10.gridheight = 1;
			gridBagConstraints10.gridwidth = 1;
			gridBagConstraints10.gridx = 1;
			gridBagConstraints10.gridy = 1;
			gridBagConstraints10.ipadx = 0;
			gridBagConstraints10.ipady = 0;
			gridBagConstraints10.weightx = 0.0;
			gridBagConstraints10.weighty = 0.0;
			gridBagConstraints10.insets.bottom = 0;
			gridBagConstraints10.insets.left = 0;
			gridBagConstraints10.insets.right = 10;
			gridBagConstraints10.insets.top = 0;
			panelFijo1.add(jTFIMP1,gridBagConstraints10);
			
			
			//informacion del IMP2
			GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
			jTFIMP2 = new javax.swing.JTextField("");
			jTFIMP2.setName( "IMP2" );
			jTFIMP2.setColumns( 11 );			 
			jTFIMP2.setToolTipText("Reduciones y minoraciones aplicables");
			jTFIMP2.getAccessibleContext().setAccessibleName("Reduciones y minoraciones aplicables");
			jTFIMP2.getAccessibleContext().setAccessibleDescription("Reduciones y minoraciones aplicables");
			gridBagConstraints11.anchor = GridBagConstraints.WEST;
			gridBagConstraints11.fill = GridBagConstraints.NONE;
			gridBagConstraints11.gridheight = 1;
			gridBagConstraints11.gridwidth = 1;
			gridBagConstraints11.gridx = 1;
			gridBagConstraints11.gridy = 2;
			gridBagConstraints11.ipadx = 0;
			gridBagConstraints11.ipady = 0;
			gridBagConstraints11.weightx = 0.0;
			gridBagConstraints11.weighty = 0.0;
			gridBagConstraints11.insets.bottom = 0;
			gridBagConstraints11.insets.left = 0;
			gridBagConstraints11.insets.right = 10;
			gridBagConstraints11.insets.top = 0;
			panelFijo1.add(jTFIMP2,gridBagConstraints11);

		}
		return panelFijo1;
	}
	
	
	
	/**
	 * Loads the panel, then the table, then the manager, and moves the table to the manager's
	 * position unless it is -1. It then reloads the panel, raises bVienedeCargar so that
	 * cambiaBotones does not load again, and updates the toolbar record counter. The result is the
	 * manager's load result.
	 */
	public final boolean cargar()
	{
		panel.cargar();
		mTComponentes.cargar();
		boolean bDevuelve=mgComponentes.cargar();
		int pos = mgComponentes.posicion();
		if ( pos != -1 )
			mTComponentes.irA(pos);
		panel.cargar();
		bVienedeCargar = true;
		cambiaBotones();
		panel.setVisible(true);
		//actualizamos el contador
		toolBar.contadorRegistros.setText(toolBar.getTextoContadorRegistros());
		
		return bDevuelve;
	}
	
	public final void setInitialFocus()
	{
		// With bVienedeCargar false this triggers a full cargar before the focus is placed. Right
		// after a cargar the flag is true, so it is only cleared.
		cambiaBotones();
		panel.setInitialFocus();		
	}

	public final String raiz()
	{
		// The data root is the manager's, bound to "INMATRENTAS" in the constructor.
		return mgComponentes.raiz();
	}

	public final boolean retroceder()
	{
		int pos=0;
		boolean bDevuelve=false;

		// An invalid current record blocks the move and the method returns false. Otherwise a
		// position of -1 from the manager, meaning no previous record, also returns false and the
		// table is left alone.
		if (ValidacionesF.validaF1InmAtRentas())
		{
			pos=mgComponentes.retroceder();

			if (pos!=-1)
			{
				mTComponentes.irA(pos);
				cambiaBotones();
				bDevuelve=true;
			}
			else
			{
				bDevuelve=false;
			}
		}
		return bDevuelve;
	}

	public final boolean avanzar()
	{
		int pos=0;
		boolean bDevuelve=false;

		if (ValidacionesF.validaF1InmAtRentas())
		{
			// Example: on the last of three records the manager gives -1 and the method returns
			// false at once, without cambiaBotones. Otherwise the table follows the new position
			// and the dialog is reloaded.
			pos=mgComponentes.avanzar();

			if (pos==-1)
				return false;

			mTComponentes.irA(pos);
			cambiaBotones();
			bDevuelve=true;
		}
		return bDevuelve;
	}

	public final boolean borrar()
	{
		boolean bDevuelve=false;
		// Preguntamos al usuario si realmente quiere borrar el registro
		com.selbezo.componentes.JMensajesProperties mp = new com.selbezo.componentes.JMensajesProperties("DEC001");
		// Only result 0 from the DEC001 confirmation continues; any other answer returns false and
		// changes nothing.
		if (mp.muestraMensaje()==0)
		{
			String indiceF1=null;
			String indiceF1In=null;
			Declarantes tipoDeclaracion=null;
			
			try
			{
				// Obtenemos donde se encuentra la declaracion
				tipoDeclaracion=FuncionesRenta.cualDeclaracion();
			}
			catch (Exception x)
			{
				AEATLogger.getLogger().fatal(x);
			}
			// If cualDeclaracion threw, the error is logged and tipoDeclaracion stays null, and
			// that value is still passed here. The two index values read next identify the record
			// to delete.
			IMotor motor=FuncionesRenta.irDeclaracion(tipoDeclaracion);			
			//obtenemos el indice del F1IN en el F1 de esta declaracion (Individual o unidadFamiliar)
			indiceF1In=motor.obtenerPartidaString("INDICE_F1IN");
			indiceF1=motor.obtenerPartidaString("INDICE_F1");
			
			if (Irpf2010.isBConjunta())
			{
				String strCampoF1d="FREATRENTAS/DATO";				
				String strCampoF1="INMATRENTAS";				

				//obtiene la posicion del indice del dato del F1 de la declaracion (individual
				//o la declaracion conjunta, segun donde este el indice)
				int posMotorTipoDeclaracion1=(int)motor.getPosicion(strCampoF1d);					
				// Both table positions in the current declaration are saved so the engine can be
				// put back after the family-unit engine has been searched and changed.
				int posMotorTipoDeclaracion2=(int)motor.getPosicion(strCampoF1);

				//obtenemos el motor de la unidad familiar
				IMotor motorSec=FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
						
				//buscamos en donde esta el registro en la otra declaracion
				boolean bEncontradoF1d=FuncionesRenta.colocaMotorDeTablaEnPosicion(motorSec,strCampoF1d,"INDICE_F1",indiceF1);					
				// The INDICE_F1IN search runs only if the INDICE_F1 search found a row; &&
				// short-circuits, so a failed first search leaves the second table unsearched.
				boolean bEncontradoF1=bEncontradoF1d&&FuncionesRenta.colocaMotorDeTablaEnPosicion(motorSec,strCampoF1,"INDICE_F1IN",indiceF1In);
							
				if (bEncontradoF1d&&bEncontradoF1)
				{
					//borra el registro en la otra declaracion
					mgComponentes.borrar();
				}
					
				//obtiene el motor de la declaracion actual
				motor=FuncionesRenta.irDeclaracion(tipoDeclaracion);
				
				//posiciona el motor del tipo de declaracion al registro original
				motor.move(strCampoF1d,posMotorTipoDeclaracion1);
				// Restores both saved positions, so the deletion below acts on the record the user
				// was viewing.
				motor.move(strCampoF1,posMotorTipoDeclaracion2);				
			}
			
			//borra el registro AHORA en la declaracion actual...
			bDevuelve=mgComponentes.borrar();				
			
			// The calculation is rerun with "false" after the deletion, before the buttons and
			// focus are refreshed.
			CalculosF1.calculosF1("false");
			
			// Colocamos el foco
			cambiaBotones();
			panel.setInitialFocus();
		}
		return bDevuelve;
	}

	public final void nueva()
	{

		// repongo el boton de borde
		com.selbezo.componentes.JDialogo.getjBBoton1().setBorderPainted(true);
		// The first button's border is switched on and then off, ending unpainted.
		com.selbezo.componentes.JDialogo.getjBBoton1().setBorderPainted(false);
		
		// A record is added only when mgComponentes.hay(1) is true and the current record
		// validates. The table is then reloaded and moved to the new position.
		if (mgComponentes.hay(1) && ValidacionesF.validaF1InmAtRentas())
		{
			mgComponentes.nueva();
			int pos=mgComponentes.posicion();
			mTComponentes.cargar();
			mTComponentes.irA(pos);		
		}
		// This check runs even if no record was added. Example: with 21 occurrences stored, the
		// message is shown after every call.
		if (ValidacionesTablas.ocurrenciasTotales("FREATRENTAS/DATO","INMATRENTAS")==MAXIMO)
			new JMensajesProperties("100R303",16).muestraMensaje();
		// Cambiamos botones
		cambiaBotones();

		// Colocamos el foco
		panel.setInitialFocus();

	}
	
	public int cambiaBotones()
	{
		// repongo el boton de borde
		com.selbezo.componentes.JDialogo.getjBBoton1().setBorderPainted(true);
		com.selbezo.componentes.JDialogo.getjBBoton1().setBorderPainted(false);

		
		// posicion() is called and its result discarded; the count is then read before any reload.
		mgComponentes.posicion();

		// The count returned is read before the possible cargar below, so it describes the data as
		// it was when cambiaBotones was entered.
		int cuantas=mgComponentes.cuantas();

		// Si no venimos de cargar, recargamos el dialogo
		if (!bVienedeCargar)
		{
			// Trace: with the flag false, cargar sets it to true and calls cambiaBotones again.
			// That inner call clears it without loading, returns, and the outer call returns its
			// earlier count.
			cargar();
		}
		else
			bVienedeCargar = false; // Restauro el valor por defecto

		return cuantas;
	}

	public final boolean irA(int pos)
	{
		// Only the manager is moved here; the table selection is not updated until a later cargar.
		return mgComponentes.irA(pos);
	}

	public final boolean primera()
	{
		int pos=0;

		if (ValidacionesF.validaF1InmAtRentas())
		{
			// After a valid check the manager jumps to the first record and cargar reloads
			// everything, which also moves the table to the new position.
			pos=mgComponentes.primera();
			cargar();
		}
		return (pos!=-1);
	}

	public final boolean ultima()
	{
		int pos=0;

		if (ValidacionesF.validaF1InmAtRentas())
		{
			// Same pattern as primera, ending on the last record.
			pos=mgComponentes.ultima();
			cargar();
		}
		return (pos!=-1);
	}

	public void restaurarValoresIniciales()
	{
		;
	}
	public void liberaRecursos()
	{
		;
	}

	/**
	 * The error state and the content test both come from the manager, so they reflect the record
	 * data loaded through it.
	 */
	public boolean getError()
	{
		return mgComponentes.getError();
	}

	public boolean tieneContenido()
	{
		return mgComponentes.tieneContenido();
	}

	public String devolucion()
	{
		// Always returns null; no value is passed back from this panel.
		return null;
	}

	public void setParametro(String X, Object y)
	{
		; // No hace nada.
	}
 
}
