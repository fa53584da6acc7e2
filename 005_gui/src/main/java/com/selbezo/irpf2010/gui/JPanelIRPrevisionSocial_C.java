/*
 * Builds a Swing panel holding a two-column GridBagLayout grid: column 0 has four bordered,
 * non-focusable labels showing the box codes 480 to 483, and column 1 has two plain text fields
 * and two AEATLVIrpf components placed beside them. The constructor builds the grid first, then
 * attaches help topics, and only then registers the finished panel with AEATmotorCtrlDocument,
 * AEATmotorListener and the mlComponentes list. Loading, the root value, the error flag and the
 * has-content check are all delegated to mlComponentes.
 */
package com.selbezo.irpf2010.gui;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATLVIrpf;
import com.selbezo.componentes.AEATLanzaVentana;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.AEATmotorCtrlDocument;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.componentes.JPanelRenta;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

public final class JPanelIRPrevisionSocial_C extends JPanelRenta implements AEATcontenedores{
	
    private static final long serialVersionUID = 1L;

    /**
     * Component list behind cargar, raiz, getError and tieneContenido; the constructor hands it
     * this panel through contenedor(this) as its very last step, once every component and listener
     * is in place.
     */
    private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	/**
	 * Default constructor
	 */
	public JPanelIRPrevisionSocial_C() {
		super();
		
        // Must run before establecerAyuda, which dereferences the four input fields; in the
        // reverse order they would still be null and the resulting exception would be swallowed by
        // its catch block, leaving no help topics set.
        initComponents();
        setSize(783,420);
		
		establecerAyuda();
		//valido la clase para que lance la etiquetas de todos los panel
		AEATmotorCtrlDocument.annadirDocument(this);
		//valido todos los componentes de listener para unirlos con sus conponentes del listener
		AEATmotorListener.annadirListeners(this);
		//añado la clase para que arranque la representacion grafica de los componentes de este panel
		this.mlComponentes.contenedor(this);
	}
		
    /**
     * Traduce el panel
     */
    public void traducirPanel() {
		// Only the help topics are reassigned here; the tooltips and accessible texts set in
		// initComponents are literal Spanish strings and are not changed.
		establecerAyuda();
    }       

    public void establecerAyuda(){
    	try{
			// All four inputs share the same help key, and the resource is looked up again for
			// each one.
			this.jTFTIT1.putClientProperty("HELPTOPIC",Aplicacion.getmResourceAyuda().getString("reduccionesporaportacionesycontribucionesasistemasdeprevisinsocialregimengeneralart51ley"));
			this.jTFRSUMAD1.putClientProperty("HELPTOPIC",Aplicacion.getmResourceAyuda().getString("reduccionesporaportacionesycontribucionesasistemasdeprevisinsocialregimengeneralart51ley"));
			this.lvRGEA1.putClientProperty("HELPTOPIC",Aplicacion.getmResourceAyuda().getString("reduccionesporaportacionesycontribucionesasistemasdeprevisinsocialregimengeneralart51ley"));
			this.lvRGAP1.putClientProperty("HELPTOPIC",Aplicacion.getmResourceAyuda().getString("reduccionesporaportacionesycontribucionesasistemasdeprevisinsocialregimengeneralart51ley"));
			// Runs only after all four HELPTOPIC properties are set; if any lookup above throws,
			// this call is skipped as well.
			AEATHerramientas.initHelp(this);
    	}catch(Exception e){
    		// Failures are logged at info level and not rethrown, so the constructor goes on to
    		// register the panel even when help setup fails.
    		AEATLogger.getLogger().info("error en la ayuda",e);
    	}
    }
    
    /**
     * Final grid: row 0 is 480 with TIT1, row 1 is 481 with RGEA1, row 2 is 482 with RGAP1, and
     * row 3 is 483 with RSUMAD1. The rows do not follow the order in which the inputs are created
     * or the fields are declared.
     */
    public void initComponents() {
    	this.setName("@JPanelIRPrevisionSocialC");
    	// Every client property is stored as a String, not as a number or Boolean, so any code
    	// that reads "tamx", "tamy", "indLabel" or "indText" has to parse the text.
    	this.putClientProperty("tamx","2");
    	this.putClientProperty("tamy","4");
		this.putClientProperty("gestorlistener","false");
		this.putClientProperty("listalistener","true");
		this.putClientProperty("titulopagina","false");
      
    	this.putClientProperty("indLabel","4");
        this.putClientProperty("indText","0");

        
		setLayout(new GridBagLayout());
		// A fresh GridBagConstraints is created for each component, so no setting from the
		// previous component carries over to the next.
		GridBagConstraints gridBagConstraints;
            
        //label
    	gridBagConstraints = new GridBagConstraints();
    	// Each label shows a box code as plain text; because it is not focusable, keyboard
    	// traversal moves only between the inputs.
    	this.jLBlabel0 = new JLabel("480");
    	jLBlabel0.setName("label0");
    	jLBlabel0.setFocusCycleRoot(false);
    	jLBlabel0.setFocusable(false);
		jLBlabel0.setRequestFocusEnabled(false);
		jLBlabel0.setVerifyInputWhenFocusTarget(false);
		//conf grid
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0D;
        gridBagConstraints.weighty = 0.0D;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        // All insets are zero, so neighbouring cells touch, and the black line borders are what
        // separate the labels visually.
        gridBagConstraints.insets.top = 0;
	    //set constrains
        this.jLBlabel0.setBorder(new LineBorder(Color.black));
        add(jLBlabel0, gridBagConstraints);
          
    
        //label
    	gridBagConstraints = new GridBagConstraints();
    	this.jLBlabel1 = new JLabel("481");
    	jLBlabel1.setName("label1");
    	jLBlabel1.setFocusCycleRoot(false);
    	jLBlabel1.setFocusable(false);
		jLBlabel1.setRequestFocusEnabled(false);
		jLBlabel1.setVerifyInputWhenFocusTarget(false);
		//conf grid
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 0;
        // Row 1 holds label 481, which sits next to RGEA1.
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0D;
        gridBagConstraints.weighty = 0.0D;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
	    //set constrains
        this.jLBlabel1.setBorder(new LineBorder(Color.black));
        add(jLBlabel1, gridBagConstraints);
          
    
        //label
    	gridBagConstraints = new GridBagConstraints();
    	this.jLBlabel2 = new JLabel("482");
    	jLBlabel2.setName("label2");
    	jLBlabel2.setFocusCycleRoot(false);
    	jLBlabel2.setFocusable(false);
		jLBlabel2.setRequestFocusEnabled(false);
		jLBlabel2.setVerifyInputWhenFocusTarget(false);
		//conf grid
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 0;
        // Row 2 holds label 482, which sits next to RGAP1.
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0D;
        gridBagConstraints.weighty = 0.0D;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
	    //set constrains
        this.jLBlabel2.setBorder(new LineBorder(Color.black));
        add(jLBlabel2, gridBagConstraints);
          
    
        //label
    	gridBagConstraints = new GridBagConstraints();
    	this.jLBlabel3 = new JLabel("483");
    	jLBlabel3.setName("label3");
    	jLBlabel3.setFocusCycleRoot(false);
    	jLBlabel3.setFocusable(false);
		jLBlabel3.setRequestFocusEnabled(false);
		jLBlabel3.setVerifyInputWhenFocusTarget(false);
		//conf grid
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 0;
        // Row 3 holds label 483, which sits next to RSUMAD1.
        gridBagConstraints.gridy = 3;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0D;
        gridBagConstraints.weighty = 0.0D;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
	    //set constrains
        this.jLBlabel3.setBorder(new LineBorder(Color.black));
        add(jLBlabel3, gridBagConstraints);
          
    
    	gridBagConstraints = new GridBagConstraints();
    	this.jTFTIT1 = new JTextField("");
    	
		this.jTFTIT1.setName("TIT1");
    	
    	
    	// Twelve columns set the preferred width; with weights of zero, that width is the size the
    	// field keeps in the grid.
    	this.jTFTIT1.setColumns(12);
    	// The tooltip, the accessible name and the accessible description all use the same text.
    	this.jTFTIT1.setToolTipText("Régimen general: contribuyente con derecho a reducción");
    	this.jTFTIT1.getAccessibleContext().setAccessibleName("Régimen general: contribuyente con derecho a reducción");
    	this.jTFTIT1.getAccessibleContext().setAccessibleDescription("Régimen general: contribuyente con derecho a reducción");
        //conf grid
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0D;
        gridBagConstraints.weighty = 0.0D;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        //set constrains
    	add(jTFTIT1, gridBagConstraints);
    	
    	gridBagConstraints = new GridBagConstraints();
    	// Placed in row 3 beside 483. Its tooltip refers to boxes 481 and 482 in rows 1 and 2, but
    	// this class performs no sum.
    	this.jTFRSUMAD1 = new JTextField("");
    	
		this.jTFRSUMAD1.setName("RSUMAD1");
    	
    	
    	this.jTFRSUMAD1.setColumns(12);
    	this.jTFRSUMAD1.setToolTipText("Régimen general: importes con derecho a reducción [481] + [482]");
    	this.jTFRSUMAD1.getAccessibleContext().setAccessibleName("Régimen general: importes con derecho a reducción [481] + [482]");
    	this.jTFRSUMAD1.getAccessibleContext().setAccessibleDescription("Régimen general: importes con derecho a reducción [481] + [482]");
        //conf grid
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0D;
        gridBagConstraints.weighty = 0.0D;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        //set constrains
    	add(jTFRSUMAD1, gridBagConstraints);
    	
    	gridBagConstraints = new GridBagConstraints();
    	// Stored in a field typed AEATLanzaVentana, so AEATLVIrpf has to be assignable to that
    	// type and must offer setColumns and setToolTipText.
    	this.lvRGEA1 = new AEATLVIrpf(true);
    	
		this.lvRGEA1.setName("RGEA1");
    	
    	
    	this.lvRGEA1.setColumns(12);
    	this.lvRGEA1.setToolTipText("Régimen general: excesos pendientes de reducir de aportaciones y contribuciones de 2005 a 2009");
    	this.lvRGEA1.getAccessibleContext().setAccessibleName("Régimen general: excesos pendientes de reducir de aportaciones y contribuciones de 2005 a 2009");
    	this.lvRGEA1.getAccessibleContext().setAccessibleDescription("Régimen general: excesos pendientes de reducir de aportaciones y contribuciones de 2005 a 2009");
        //conf grid
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0D;
        gridBagConstraints.weighty = 0.0D;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        //set constrains
    	add(lvRGEA1, gridBagConstraints);
    	
    	gridBagConstraints = new GridBagConstraints();
    	// Same kind of component as RGEA1, placed in row 2 beside label 482.
    	this.lvRGAP1 = new AEATLVIrpf(true);
    	
		this.lvRGAP1.setName("RGAP1");
    	
    	
    	this.lvRGAP1.setColumns(12);
    	this.lvRGAP1.setToolTipText("Régimen general: aportaciones y contribuciones del ejercicio 2010");
    	this.lvRGAP1.getAccessibleContext().setAccessibleName("Régimen general: aportaciones y contribuciones del ejercicio 2010");
    	this.lvRGAP1.getAccessibleContext().setAccessibleDescription("Régimen general: aportaciones y contribuciones del ejercicio 2010");
        //conf grid
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0D;
        gridBagConstraints.weighty = 0.0D;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        //set constrains
    	add(lvRGAP1, gridBagConstraints);
	}       


	
	/**
	 * Carga los componentes del panel
	 */
	public boolean cargar() {
		// The boolean result comes only from mlComponentes.cargar().
		boolean r = mlComponentes.cargar();
		// The result of tieneContenido is discarded here; the call only triggers the content check
		// after loading.
		tieneContenido(); // Indicador de Panel con datos
		return r;
	}
	
	public void setInitialFocus() {
		
	}
	
	public void restaurarValoresIniciales() {
		
	}
	
	public void liberaRecursos() {
	}
	
	/**
	 * These fields are assigned only in initComponents and are null until it has run.
	 */
	private JLabel jLBlabel0 ;
	private JLabel jLBlabel1 ;
	private JLabel jLBlabel2 ;
	private JLabel jLBlabel3 ;
	private JTextField jTFTIT1 ;
	private JTextField jTFRSUMAD1 ;
	private AEATLanzaVentana lvRGEA1 ;
	private AEATLanzaVentana lvRGAP1 ;
    
    public String raiz() {
        // Delegates to the component list.
        return mlComponentes.raiz();
    }

    public boolean getError() {
        // The error state is kept in mlComponentes; this panel stores none of its own.
        return mlComponentes.getError();
    }
    
    public boolean tieneContenido() {
        // Also called at the end of cargar; outside callers get the list's current answer.
        return mlComponentes.tieneContenido();
    }
    
    
}
