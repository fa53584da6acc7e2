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
import javax.swing.SwingConstants;

/**
 *	Clase que encapsula todos los componentes de una ventana por donde se van a ir moviendo el usuario 
 *	Generalmente, estar&#225;n conteniendo una tabla donde se muestran todos los elementos y un panel de datos
 *	cuando el usuario cliquee sobre una casilla de la tabla, se modificar&#225;n los datos del panel y se marcar&#225;n
 *	como seleccionados
 * 
 */
 
public final class JDlgB3Elementos extends javax.swing.JPanel implements AEATcontgestor, Lanzable, iPanelGestor {
	
	static final long serialVersionUID = 0L;
	private AEATgestorComponentes mgComponentes;
	private AEATtabla mtComponentes;
	private boolean bVienedeCargar = false;
	/**
	 * Necesarios para el Freezer
	 */
	private FreezerMotor congelador;
	private Object docAuxiliar = null;
	private IMotor miMotor = AEATGestorConMotor.dameMotorGeneral();
	/** Toolbar de la ventana */
	private JAEATToolBar toolBar;
	private String sSufijo;
	
	private static final int MAXIMO = 10;

	private JPanelElementoTit10Dat3 panel;
	private JTable table;
	private JScrollPane scrollPane;
	private JTextPane jTPtextpane0;
	private JTextPane jTPtextpane1;
	private JTextPaneRaya jTPtituResumen;
	
	public JDlgB3Elementos() {
		sSufijo = JDialogo.getsSufijo();
		mgComponentes = new AEATGestorConMotor("B_" + sSufijo + "/DATO");
		mgComponentes.setMaximo(MAXIMO);
		// Montar la parte gráfica
		initialize();
        // Pintar la tabla
        try {
			pintaTabla();
	        } catch (Exception e) {
	            AEATLogger.getLogger().fatal(e);
	        }	
		// Poner el color por defecto
		AEATHerramientas.ponColorBkGround(this, Constantes.getColorDlgBk(), Constantes.getColorBkOscuro());
		// The fixed size is 783 by 420 pixels. It is set after the colours and before the
		// controllers register this panel.
		this.setSize(783,420);
		
		// Guardar en el controlador de salida, tanto del dialogo como del panel
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorCtrlDocument.annadirDocument(panel);
		// Guardar en el controlador de traduccion/comprobacion/refresco, tanto del dialogo como del panel
		AEATmotorListener.annadirListeners(this);
		AEATmotorListener.annadirListeners(panel);
		// Declara el objeto como contenedor que hay que balancear (teclas y posiciona)
		mgComponentes.contenedor(this);		
		mgComponentes.contenedor(panel);
		// Crea el Modelo de la Tabla, en esta clase de ventanas, solo se tiene que encargar de las 4 tipicas columnas
		// debe de existir un modelo que herede de los datos indicados como nombres de las columnas (nombres,tipos,...)
		try {
			String[] asNombres = { "IMP1D" + sSufijo, "IMP2D" + sSufijo, "IMP3D" + sSufijo };
	        String sitit1 = Aplicacion.getmResource().getString( "JDlgBElementos.tit1" );
	        String sitit2 = Aplicacion.getmResource().getString( "JDlgBElementos.tit3" );
	        String sitit3 = Aplicacion.getmResource().getString( "JDlgBElementos.tit4" );
	        String sitit4 = "";
	        if (sSufijo != null && (sSufijo.equals("B11") ||
	        						  sSufijo.equals("B15") ) )
	        	sitit4 = Aplicacion.getmResource().getString( "JDlgBElementos.tit5.B11" );
	        else if (sSufijo != null && (sSufijo.equals("B23") ||
	        						  	   sSufijo.equals("B24") ) )
	        	sitit4 = Aplicacion.getmResource().getString( "JDlgBElementos.tit5.B23" );
	        else	
	        	sitit4 = Aplicacion.getmResource().getString( "JDlgBElementos.tit5" );
			String[] asCabecera = { sitit1, sitit2, sitit3, sitit4 };
			mtComponentes = new AEATtabla(table, asNombres, asCabecera );
			// se establece el gestor de filas de esta tabla
			mtComponentes.gestor(mgComponentes);
	        } catch (Exception e) {
	            AEATLogger.getLogger().fatal(e);
	        }	
	}

	private String[] getCabeceraTraducida() {
        String sitit1 = Aplicacion.getmResource().getString( "JDlgBElementos.tit1" );
        String sitit2 = Aplicacion.getmResource().getString( "JDlgBElementos.tit3" );
        String sitit3 = Aplicacion.getmResource().getString( "JDlgBElementos.tit4" );
        String sitit4 = "";
        // B11 and B15 share one fourth header, B23 and B24 share another, and every other suffix,
        // including null, uses the generic "tit5".
        if (sSufijo != null && (sSufijo.equals("B11") ||
        						  sSufijo.equals("B15") ) )
        	sitit4 = Aplicacion.getmResource().getString( "JDlgBElementos.tit5.B11" );
        else if (sSufijo != null && (sSufijo.equals("B23") ||
        						  	   sSufijo.equals("B24") ) )
        	sitit4 = Aplicacion.getmResource().getString( "JDlgBElementos.tit5.B23" );
        else	
        	sitit4 = Aplicacion.getmResource().getString( "JDlgBElementos.tit5" );
		 return new String[]{ sitit1, sitit2, sitit3, sitit4 };
		 }

	public void traducirEspecial () {
		// Cabeceras
	    mtComponentes.setMCabecera( getCabeceraTraducida() );
		// Titulo del Resumen
		jTPtituResumen.setText( Aplicacion.getmResource().getString("JDlgGestor.Resumen" ) );
		
		// Textos especiales segun el sufijo
	    if (sSufijo != null && (sSufijo.equals("B11") ||
									  sSufijo.equals("B15") ) ) {
		   	jTPtextpane0.setText( Aplicacion.getmResource().getString( "JDlgB3Elementos.T0" ) );
	    	jTPtextpane1.setText( Aplicacion.getmResource().getString( "JDlgB3Elementos.T1" ) );
	    	} // end if
		// Pinta la ventana con el texto correcto
		else if (sSufijo != null && sSufijo.equals("B16") ) {
	    	 jTPtextpane1.setText( Aplicacion.getmResource().getString( "JDlgB3Elementos.T1.B16" ) );
			} // end else if
		// En otro caso se vacían los textos especiales
		else {  
			jTPtextpane0.setText("");
	    	jTPtextpane1.setText("");
			} // end else
		
		toolBar.titRegistro = Aplicacion.getmResource().getString("JDlgBElementos.menu" );
		
		// Panel elementos
		JPanelElementoTit10Dat3.setSSufijo(sSufijo);
		panel.traducirEspecial();

		}

	/**
	* Constructor
	*/
	public JDlgB3Elementos(String sSufijo) {
		
		// The suffix must be stored before anything else, because the row manager root, the column
		// names, the panel's static suffix and the translated headers are all built from it.
		this.sSufijo = sSufijo;
		// The root is "B_" plus the suffix plus "/DATO", so the suffix "B11" gives "B_B11/DATO".
		mgComponentes = new AEATGestorConMotor("B_" + this.sSufijo + "/DATO");
		// This caps the manager at MAXIMO (10) rows. nueva() checks for room through hay(1) before
		// creating a row.
		mgComponentes.setMaximo(MAXIMO);
		// Montar la parte gr&#225;fica
		initialize();
        // Pintar la tabla
        try {
			pintaTabla();
	        } catch (Exception e) {
	            AEATLogger.getLogger().fatal(e);
	        }	
		// Poner el color por defecto
		AEATHerramientas.ponColorBkGround(this, Constantes.getColorDlgBk(), Constantes.getColorBkOscuro());
		this.setSize(783,420);

		// Guardar en el controlador de salida, tanto del dialogo como del panel
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorCtrlDocument.annadirDocument(panel);
		// Guardar en el controlador de traduccion/comprobacion/refresco, tanto del dialogo como del panel
		AEATmotorListener.annadirListeners(this);
		AEATmotorListener.annadirListeners(panel);
		// Declara el objeto como contenedor que hay que balancear (teclas y posiciona)
		mgComponentes.contenedor(this);		
		mgComponentes.contenedor(panel);			
		// Crea el Modelo de la Tabla, en esta clase de ventanas, solo se tiene que encargar de las 4 tipicas columnas
		// debe de existir un modelo que herede de los datos indicados como nombres de las columnas (nombres,tipos,...)
		try {
			String[] asNombres = { "IMP1D" + this.sSufijo, "IMP2D" + this.sSufijo, "IMP3D" + this.sSufijo };
			// There are three data column names but four headers. The extra header is presumably
			// for a column the table adds itself.
			mtComponentes = new AEATtabla(table, asNombres, getCabeceraTraducida() );
			// se establece el gestor de filas de esta tabla
			mtComponentes.gestor(mgComponentes);
	        } catch (Exception e) {
	            AEATLogger.getLogger().fatal(e);
	        }	
		/*
		 * IND. Componentes en LANZABLE
		 */
		AEATHerramientas.setmIndComponente(0);

		// Muestra el titulo por la zona IncludeItem
		AEATHerramientas.traducir(this, "JDlgB3Elementos", Aplicacion.getmResource() );
		// Traducir los especiales
		traducirEspecial();
	}

	/**
	 * This method adds the Resourced Components dialog.
	 */
	private void initResComponents() {
	    /*
	     * Creamos y montamos los componentes de los recursos de la ventana
	     * 
	     * En esta clase esta ventana es: TOOLBAR
	     */
	    try {
	        /*
	         * Crear e inicializar componentes
	         */
	        toolBar =
	                new JAEATToolBar(Aplicacion.getmResource().getString("JDlgBElementos.menu"), this, mgComponentes); 
	        GridBagConstraints cr = new GridBagConstraints();

	        /*
	         * A&#241;adir componente
	         * 
	         * Orden: top, left, bottom, right
	         */

	        cr.gridx = 0;
	        cr.gridy = 0;
	        cr.insets = new Insets(10, 10, 10, 10);
	        add(toolBar.getToolBar(), cr);
	    } catch (Exception e) {
	        AEATLogger.getLogger().fatal(e);
	    }
	}

	/**
	 * This method intialize the ventana and the different components of the dialog
	 */
	private void initialize() {
		//0.- Inicializamos la ventana
        this.setName("DIALOGOB3ELEMENTOS@JDlgB3Elementos");
		this.setLayout(new GridBagLayout());
		
		GridBagConstraints gridPanel = new GridBagConstraints();
		// Layout rows from top to bottom: 0 toolbar, 1 data panel, 3 and 4 special texts, 5
		// summary title, 6 table. Row 2 is left empty.
		gridPanel.gridy = 1;
		gridPanel.gridx = 0;
		this.add(getPanel(), gridPanel);
		
		GridBagConstraints gridTablaElementos = new GridBagConstraints();
		// The 30-pixel top inset separates the table from the summary title above it.
		gridTablaElementos.insets = new Insets(30, 0, 0, 0);
		gridTablaElementos.gridy = 6;
		gridTablaElementos.gridx = 0;
		gridTablaElementos.fill = GridBagConstraints.HORIZONTAL;
		this.add(getScrollPane(), gridTablaElementos);
		
		//1.- Toolbarresource
		// Tratamiento de los recursos de la ventana
		initResComponents();
		// 2.- Texto 0 
		GridBagConstraints gridTextPane0 = new GridBagConstraints();
		jTPtextpane0 = new JTextPane();
		jTPtextpane0.setText("");
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusCycleRoot(false);
		jTPtextpane0.setFocusable(false);

		gridTextPane0.insets = new java.awt.Insets(0, 20, 0, 0);
		gridTextPane0.gridy = 3;
		gridTextPane0.gridx = 0;
		gridTextPane0.anchor = GridBagConstraints.WEST;
		gridTextPane0.fill = GridBagConstraints.HORIZONTAL;

		this.add(jTPtextpane0, gridTextPane0);
		
		// 3.- Texto 1
		GridBagConstraints gridTextPane1 = new GridBagConstraints();
		jTPtextpane1 = new JTextPane();
		// This default text is replaced or blanked by traducirEspecial when the suffix constructor
		// runs.
		jTPtextpane1.setText("Si percibe rendimientos, con per\u00edodo de generaci\u00f3n superior a dos a\u00f1os, procedentes de instrumentos financieros\n" +
				"contratados antes del 20 de enero de 2006 debe reflejarlos tambi\u00e9n en la ventana de la casilla 739");
		jTPtextpane1.setEditable(false);
		jTPtextpane1.setFocusCycleRoot(false);
		jTPtextpane1.setFocusable(false);

		gridTextPane1.insets = new java.awt.Insets(0, 10, 0, 0);
		gridTextPane1.gridy = 4;
		gridTextPane1.gridx = 0;
		gridTextPane1.anchor = GridBagConstraints.WEST;
		gridTextPane1.fill = GridBagConstraints.HORIZONTAL;

		this.add(jTPtextpane1, gridTextPane1);
	
		//3.- A&#241;adir el JTextPane de Resumen
		GridBagConstraints gridTextRaya = new GridBagConstraints();
		jTPtituResumen = new JTextPaneRaya();
		jTPtituResumen.setFormato(SwingConstants.LEFT,false,false);
		jTPtituResumen.setText(Aplicacion.getmResource().getString( "JDlgGestor.Resumen" ) );
		jTPtituResumen.setEditable(false);
		jTPtituResumen.setFocusCycleRoot(false);
		jTPtituResumen.setFocusable(false);
		
		gridTextRaya.insets = new java.awt.Insets(0 , 10, 10, 0);
		// Only the summary row has horizontal weight, so it takes any extra width.
		gridTextRaya.weightx = .5;
		gridTextRaya.gridy = 5;
		gridTextRaya.gridx = 0;
		gridTextRaya.anchor = GridBagConstraints.WEST;
		gridTextRaya.fill = GridBagConstraints.HORIZONTAL;
		
		this.add(jTPtituResumen, gridTextRaya);
	}
	
	/**
	 * This method pinta la tabla
	 */
	private void pintaTabla(){
		// Pintar la tabla.
	    try {
	        // The renderer is registered for Object.class, so it covers every column that has no
	        // more specific renderer.
	        table.setDefaultRenderer(java.lang.Object.class, new RenderTabla());
	    } catch (Exception e) {
	        AEATLogger.getLogger().fatal(e);
	    }
	}
	
	/**
	 * This method initializes scrollPane	
	 * 	
	 * @return New JScrollPane
	 */
    protected JScrollPane getScrollPane() {
        if (scrollPane == null) {
            scrollPane = new JScrollPane();
            scrollPane.setViewportView(getTable());
        }

        return scrollPane;
    }

	/**
	 * This method initializes table	
	 * 	
	 * @return New JTable
	 */
    protected JTable getTable() {
        if (table == null) {
            table = new JTable();
            // The viewport is sized to 500 by 200 pixels, whatever the number of rows, up to the
            // maximum of 10.
            table.setPreferredScrollableViewportSize(new Dimension(500, 200));
            }

        return table;
    }

	
	/**
	 * This method initializes panel	
	 * 	
	 * @return New JPanel
	 */
    protected JPanel getPanel() {
        if (panel == null) {
        	// The panel reads its suffix from a static setter, so the suffix must be set before
        	// the panel is constructed. traducirEspecial sets it again before the panel
        	// translates.
        	JPanelElementoTit10Dat3.setSSufijo(sSufijo);
            panel = new JPanelElementoTit10Dat3();
            panel.setVisible(true);
        }
	
        return panel;
    }
	
	// METODOS SOBRECARGADOS por uso de Interfaz AEATCONTGESTOR y LANZABLE
	
	/**
	 * Cargar B.panel.1...B.panel.n y B.n.datos.1...B.n.datos.m 
	 * 
	 * 1.- Carga en los paneles de datos el registro con valores o en blanco
	 * 2.- Marca la linea correspondiente en la tabla indicada con el gestor
	 * 3.- Cambia los estados de los botones de cursores
	 * 
	 * 	@return true: si todo ha ido bien y false en error
	 */	
	
	public boolean cargar() {
		// -1.- Cargar los datos a los paneles
		panel.cargar();				
		// The table is reloaded from the manager before the manager itself loads. Only after that
		// is the current position marked.
		mtComponentes.cargar();
		boolean bCarga = mgComponentes.cargar();
		int  iPos = mgComponentes.posicion();
		// A position of -1 means the manager has no current row, so no line is selected.
		if (iPos != -1 ) {
			mtComponentes.irA(iPos);
			}
		
		// This must be set before cambiaBotones(), or cambiaBotones would call cargar() again.
		bVienedeCargar = true;
		cambiaBotones();
		panel.setVisible(true);
				
		/* Muestra el contador de registros */
		toolBar.contadorRegistros.setText(toolBar.getTextoContadorRegistros());
		
		return bCarga;
	}
	
	
	/**
	 * Nos coloca el foco incial en el lugar adecuado.
	 * En este caso coloca el foco en el primer campo de este panel.
	 */
	public void setInitialFocus() {
		
		// -1.- Cambiar los botones del control de registros
		cambiaBotones();
		
		// 0.- Almacenar datos iniciales
		dameValoresIniciales();

		panel.setInitialFocus();
		
	}
	
	/** Dada una rama del documento, devuelve su raiz.
	 * Implementa esta interfaz los distintos paneles de Recursos de la Aplicacion.
	 * @return	String: el puntero al objeto 
	 */
	public String raiz() {
		return mgComponentes.raiz();
	}
	
	/**
	 * Movernos hacia atr&#225;s en el control de registros
	 * 
	 * @returns true/false si vamos o no hacia atr&#225;s
	 */
	public boolean retroceder() {
		
		// Paso 1.- Retroceder en el motor
		int iPosicion = mgComponentes.retroceder();
		// Paso 2.- Si se mueve, marcar la linea en la tabla.
		if (iPosicion != -1){
			mtComponentes.irA(iPosicion);			
			// Paso 3.- Refrescar los botones
			cambiaBotones();
			return true;
			} 
		return false;
	}
	
	/**
	 * Movernos hacia adelante en el control de registros
	 * 
	 * @returns true/false si vamos o no hacia adelante 
	 */
	public boolean avanzar() {
		// Paso 1.- Avanzar en el motor
		int iPosicion = mgComponentes.avanzar();
		// Paso 2.- Si se mueve, marcar la linea en la tabla.
		if (iPosicion != -1){
			mtComponentes.irA(iPosicion);			
			// Paso 3.- Refrescar los botones
			cambiaBotones();
			return true;
			} 
		return false;
	}
	
	/**
	 * Borrar un registro en el control de registros
	 * 
	 * @returns true/false si se ha podido borrar o no 
	 */
	public boolean borrar() {
		// Paso 1.- Preguntar por el borrado
		// Paso 2.- Si se borra, cargar los datos
		int iSeguro = new JMensajesProperties("100R163").muestraMensaje();
		boolean bResultado = false;
		// The value 0 is the first option of message 100R163. Any other answer leaves the data
		// untouched and returns false.
		if (iSeguro == 0 ) {
			// 2.0.- Borrar los rendimientos
			CalculosB.borrarRendimientos(sSufijo);
			bResultado = true;
			
			int iPosicion = mgComponentes.posicion();
			// The table is reloaded and re-marked only when the position is greater than 0. At
			// position 0 or -1 only the buttons and focus are refreshed.
			if(iPosicion>0){
				mtComponentes.cargar();
				mtComponentes.irA(iPosicion);
				}
			cambiaBotones();
			panel.setInitialFocus();
			}
		
		return bResultado;
	}
	
	/**
	 * Crear un nuevo registro.
	 */
	public void nueva() {
		// Comprobar si existe algun borde visible. Si lo hay, pasarlo a NO visible.
		JDialogo.getjBBoton1().setBorderPainted(false);
		
			// Paso 1.- Crear un nuevo registro en el motor, cambia de posicion.
		if (mgComponentes.hay(1)) {
			// nueva() changes the manager's current position, so the new position is read after
			// it, and the table is reloaded before that line is marked.
			mgComponentes.nueva();
			int iNuevaPosicion = mgComponentes.posicion();
			// 1.1.- Cargar de nuevo la tabla
			mtComponentes.cargar();
			// 1.2.- Marcar la linea
			mtComponentes.irA(iNuevaPosicion);
			}
		// Paso 2.- Cambiar los botones
		cambiaBotones();
		panel.setInitialFocus();
		}
	
	/**
	 * Devolver el valor de si se ha producido algun error o no en la carga de 
	 * los datos
	 * 
	 * @return	true si hay error y false en otro caso
	 */

	public boolean getError() {
		
		return mgComponentes.getError();
		}
	
	/**
	 * Dependiendo de la posicion que tenemos habilitamos / deshabilitamos los 
	 * botones del navegador
	 * @return	El numero de elementos.
	 */
	public int cambiaBotones() {
		// Comprobar si existe algun borde visible. Si lo hay, pasarlo a NO visible.
		// Hay que mostrarlo y luego quitarlo para que vaya bien en todos los
		// paneles. 
		JDialogo.getjBBoton1().setBorderPainted(true);
		JDialogo.getjBBoton1().setBorderPainted(false);
		
		// Recuperar la posición real por si fuera la primera			
		mgComponentes.posicion();
		int iCuantas = mgComponentes.cuantas();
		// cargar() sets bVienedeCargar and then calls cambiaBotones(), which clears the flag
		// instead of loading again. This stops endless recursion. Any other caller (avanzar,
		// retroceder, borrar, nueva, setInitialFocus) gets a full cargar() as a side effect.
		if (!bVienedeCargar)
			cargar();
		else
			 bVienedeCargar = false;
		return iCuantas;
		}
		
	/**
	 * Colocarnos en la registro que nos pidan
	 *
	 * 	@param iNuevaPosicion: posicion del registro que nos pidan
	 * 	@return	el resultado del gestor
	 */
	
	public boolean irA(int iNuevaPosicion) {
		return mgComponentes.irA(iNuevaPosicion);
		}
	
	/**
	 * Irnos al primer registro
	 * 	Mirar si estamos en el primero
	 * <p>
	 * 	1.- Ir al primer registro
	 * 	2.- Recargar los datos
	 * 	3.- Ver si esta activo o no el boton de PRIMERA
	 * 
	 * <br>-Clases Implementan la interfaz AEATContGestor
	 * 	@return	Devolver el estado del registro: 
	 * 	true: activo false: inactivo
	 */

	public boolean primera() {
		// Paso 1.- Ir a la primera
		int iPosicion = mgComponentes.primera();
		// Paso 2.- cargar los datos
		cargar();			
		// Paso 3.- Ver el estado del registro
		return (iPosicion != -1) ; 
	}
	
	/**
	 * Irnos al ultimo registro
	 * 	Mirar si estamos en el ultimo
	 * <p>
	 * 	1.- Ir a la ultima registro
	 * 	2.- Recargar los datos
	 * 	3.- Ver si esta activo o no el boton de ULTIMA
	 * 
	 * <br>-Clases Implementan la interfaz AEATContGestor
	 * 	@return	Devolver el estado del registro: 
	 * 	true: activo false: inactivo
	 */
	
	public boolean ultima() {
		// Paso 1.- Ir a la ultima
		int iPosicion = mgComponentes.ultima();
		// Paso 2.- cargar los datos
		cargar();			
		// Paso 3.- Ver el estado del registro
		return (iPosicion != -1) ; 
	}
	
	/**
	 * Clona el documento del motor y lanza un freeze sobre el mismo.
	 */
	public void dameValoresIniciales() {
		
		congelador = null;
		docAuxiliar = null;
		
		// The clone is taken before the freeze, so that restaurarValoresIniciales can later put
		// back the document exactly as it was when focus was first set.
		docAuxiliar = miMotor.clona();
		
		// Freezar
		congelador = new FreezerMotor(miMotor);
		congelador.freeze();
	}
	
	/**
	 * Restaura el Documento con los valores antiguos y deshace el freeze.
	 */
	public void restaurarValoresIniciales() {
		
		   // Restoring is done only when dameValoresIniciales ran and nothing has been released
		   // since. Otherwise this method does nothing.
		   if (docAuxiliar != null && congelador != null) {
				miMotor.restauraDocumento(docAuxiliar);
				docAuxiliar = null;
				// The document is restored before unfreeze, so the motor is not recalculated with
				// the edited values in between.
				congelador.unfreeze();
				// Ahora hacer null los valores
				docAuxiliar = null;
				congelador = null;
				}
	}
	
	/**
	 * Libera los recursos creados con freeze.
	 * Por ejemplo, una hoja que no se ha cambiado de contenido
	 */
	public void liberaRecursos()  {
		
		if (congelador != null) {
			// cancelfreeze is called only while the freezer is still frozen. After unfreeze the
			// freezer is simply dropped.
			if (congelador.isFreezed())
				congelador.cancelfreeze();
			
			congelador = null;
			}
		
		if (docAuxiliar != null)
					docAuxiliar = null;	
	}
	
	public boolean tieneContenido() {
		return mgComponentes.tieneContenido();
		}

	// Buscar si hay devoluci&#243;n
	public String devolucion() {
		// This always returns null, for every call.
		return null;
	}

	public void setParametro(String paramater, Object value) {
		
	}
}
