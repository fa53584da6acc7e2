/*
 * Builds and drives a dialog for choosing the type of a patrimonial element. initComponents lays
 * out the link line, and initResComponents then adds two option panels, a bordered checkbox row
 * and, when rule value BCOPIAR_G2O is "1", a copy notice. Focus can only be set after that,
 * because the first option panel is created there. On accept, validation uses the G4DB value
 * captured at construction, while the copy-to-spouse step and the G2 recalculation read G4DB again
 * from the rule engine. BCOPIAR_G2O is read and written here as "0", "1" or "2" to track whether
 * the record was copied to the other spouse's declaration.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JHyperlink;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.Lanzable;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.irpf2010.motor.CalculosG2;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import com.selbezo.irpf2010.motor.ValidacionesG;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.net.URISyntaxException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public final class JDlgTipoElemPatrim extends JDialogo implements AEATcontenedores, Lanzable {

    private static final long serialVersionUID = -4623095806327706967L;

    /**
     * Component list bound to the rule engine; cargar, raiz, getError and tieneContenido all
     * delegate to it.
     */
    private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

    /**
     * G4DB value as it stood when the dialog was built; it stays null if any constructor step
     * before its read throws.
     */
    private String sG4DB;

    private JButton jButtonCatastro = null;

    /**
     * First option panel: its button group is shared with panel2, and it receives the initial
     * focus.
     */
    private JPanelElemTipoElemPatrim panel;
    private JPanelElem2TipoElemPatrim panel2;
    private JCheckBox  jCHNCOE;
    private JTextPaneRaya jTPtextpane1;
    private JTextPaneRaya jTPtextpane2;
    private JTextPaneRaya jTPtextpane4;
    /**
     * Created only when BCOPIAR_G2O was "1" while initResComponents ran.
     */
    private JTextPaneRaya jTPtextpane5;
    private JPanel contenedor1;

    public JDlgTipoElemPatrim() {
    	
        // initComponents runs outside the try, so a failure there reaches the caller; the later
        // steps are caught and only logged.
        initComponents();		      
        
		// If one step in the try throws, the remaining ones are skipped, e.g. a failure in
		// initHelp leaves focus unset and sG4DB null.
		try {
			
	    	initResComponents();
   		
			constructor();
			
		    AEATHerramientas.initHelp(getContentPane());

		    setInitialFocus();
		    
		    // Read last, so validation in puedoSalir sees the value from when the dialog opened.
		    sG4DB = getMiMotor().obtenerPartidaString("G4DB");
		    
		} catch (Exception e) {
			//No se hace mucho caso
			AEATLogger.getLogger().fatal("Error contralado al establecer la ayuda", e);
		}

    }

    /**
     * Refreshes the copy notice from the resource bundle, guarded by the same BCOPIAR_G2O test
     * that decides in initResComponents whether jTPtextpane5 is created.
     */
    public void traducirEspecial() {
    	
		if ("1".equalsIgnoreCase(Aplicacion.getMotorReglas().
				obtenerPartidaString("BCOPIAR_G2O"))) {					
			jTPtextpane5.setText(Aplicacion.getmResource().getString("RegistroCopiado.conyuge"));
		}
		
	}
    
    
    /**
     * Inicia los componentes GUI especiales de este diálogo.
     */
    private void initResComponents() {
        
    	// Content pane rows used here are 0 (first option panel), 1 (checkbox box), 2 (second
    	// option panel) and 5 (copy notice); row 4 is filled by initComponents and row 3 stays
    	// empty.
    	GridBagConstraints gridBagConstraints = new GridBagConstraints();
    	
    	panel = new JPanelElemTipoElemPatrim();

        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        // REMAINDER width lets the panel span all three columns used by the row-4 link line.
        getContentPane().add(panel, gridBagConstraints);
        
        //Primero se hace este panel	
        contenedor1 = new JPanel();
    	contenedor1.setLayout(new GridBagLayout());
        // A titled border with an empty title just draws a frame around the checkbox row.
        contenedor1.setBorder(new TitledBorder(""));
    	    	
    	//En GridBagLayout el fill por defecto es NONE
        gridBagConstraints = new GridBagConstraints();       
 	        
        //Para que ocupe todo el panel
	    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	    gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
	    gridBagConstraints.gridy = 1;
	    gridBagConstraints.gridx = 0;
	    
	    getContentPane().add(contenedor1, gridBagConstraints);
    	
    	gridBagConstraints = new GridBagConstraints();
   
    	// The explanatory text spans columns 0-1 of contenedor1; the 40-pixel right inset keeps it
    	// apart from the checkbox in column 2.
    	jTPtextpane2 = new JTextPaneRaya();
    	jTPtextpane2.setFormato(0, false, false);
    	jTPtextpane2.setName("textpane2"); 
    	jTPtextpane2.setText("Si se trata de elementos no afectos a actividades económicas adquiridos antes de\n31-12-1994 y la ganancia patrimonial no es susceptible de reducción, marque X ");    
    	jTPtextpane2.setEditable(false);
    	jTPtextpane2.setFocusCycleRoot(false);
    	jTPtextpane2.setFocusable(false);
    	jTPtextpane2.setRequestFocusEnabled(false);
    	jTPtextpane2.setOpaque(false);
    	jTPtextpane2.setVerifyInputWhenFocusTarget(false);
    	
    	gridBagConstraints.anchor = GridBagConstraints.WEST;
    	gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    	gridBagConstraints.gridheight = 1;
    	gridBagConstraints.gridwidth = 2;
    	gridBagConstraints.gridx = 0;
    	gridBagConstraints.gridy = 1;
    	gridBagConstraints.ipadx = 0;
    	gridBagConstraints.ipady = 0;
    	gridBagConstraints.weightx = 0.0d;
    	gridBagConstraints.weighty = 0.0d;
    	gridBagConstraints.insets.bottom = 0;
    	gridBagConstraints.insets.left = 0;
    	gridBagConstraints.insets.right = 40;
    	gridBagConstraints.insets.top = 0;
    	contenedor1.add(jTPtextpane2, gridBagConstraints);
 
     	gridBagConstraints = new GridBagConstraints();     	
    	// The checkbox has no text of its own; its meaning is carried by the text pane beside it
    	// and by the tooltip and accessible name and description set below.
    	jCHNCOE = new JCheckBox("");
    	jCHNCOE.setName("NCOE");
    	jCHNCOE.setToolTipText("Si se trata de elementos no afectos a actividades económicas adquiridos antes de 31-12-1994 y la ganancia patrimonial no es susceptible de reducción");    	
    	jCHNCOE.getAccessibleContext().setAccessibleName("Si se trata de elementos no afectos a actividades económicas adquiridos antes de 31-12-1994 y la ganancia patrimonial no es susceptible de reducción");    	
    	jCHNCOE.getAccessibleContext().setAccessibleDescription("Si se trata de elementos no afectos a actividades económicas adquiridos antes de 31-12-1994 y la ganancia patrimonial no es susceptible de reducción");    	

	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.fill = GridBagConstraints.NONE;
	    gridBagConstraints.gridheight = 1;
	    gridBagConstraints.gridwidth = 1;
	    gridBagConstraints.gridx = 2;
	    gridBagConstraints.gridy = 1;
	    gridBagConstraints.ipadx = 0;
	    gridBagConstraints.ipady = 0;
	    gridBagConstraints.weightx = 0.0d;
	    gridBagConstraints.weighty = 0.0d;
	    gridBagConstraints.insets.bottom = 0;
	    gridBagConstraints.insets.left = 0;
	    gridBagConstraints.insets.top = 0;
	    contenedor1.add(jCHNCOE, gridBagConstraints); 
	    
        gridBagConstraints = new GridBagConstraints();
        // Passing the first panel's button group puts the options of both panels in one group, so
        // selecting an option on either panel clears any other.
        panel2 = new JPanelElem2TipoElemPatrim(panel.getButtonGroup());
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        getContentPane().add(panel2, gridBagConstraints);

        // Same rule test as traducirEspecial; when BCOPIAR_G2O is anything but "1", jTPtextpane5
        // is never created.
        if ("1".equalsIgnoreCase(
    			Aplicacion.getMotorReglas().obtenerPartidaString("BCOPIAR_G2O"))) {
            
        	gridBagConstraints = new GridBagConstraints();
    	    // Local panel that hides the field of the same name; it keeps JPanel's default
    	    // FlowLayout, which ignores the constraints, so the icon and the text follow each
    	    // other in add order.
    	    JPanel panel = new JPanel();     
    	    JLabel label = new JLabel();     
    	    
        	// The image path is the application's image directory plus the file name, resolved by
        	// getResource relative to this class.
        	label.setIcon(new ImageIcon(this.getClass().getResource(
        			Constantes.getDirectorioImagenes() + "bookmark.png"))); 
        	
        	gridBagConstraints.gridy = 0;
        	gridBagConstraints.gridx = 0;
        	panel.add(label, gridBagConstraints);

    	    jTPtextpane5 = new JTextPaneRaya();
    		jTPtextpane5.setFormato(0, false, false);
    		jTPtextpane5.setForeground(Color.blue);
    		jTPtextpane5.setName("textpane5"); 
    		jTPtextpane5.setText("Registro igual para ambos cónyuges: los datos introducidos para uno de ellos el programa los\nreflejará también en la declaración del otro.");   
    		jTPtextpane5.setEditable(false);
    		jTPtextpane5.setFocusCycleRoot(false);
    		jTPtextpane5.setFocusable(false);
    		jTPtextpane5.setRequestFocusEnabled(false);
    		jTPtextpane5.setOpaque(false);
    		jTPtextpane5.setVerifyInputWhenFocusTarget(false);
    		
        	gridBagConstraints.gridx = 1;
    	    panel.add(jTPtextpane5, gridBagConstraints);     
    	    
    	   	//En GridBagLayout el fill por defecto es NONE
    	    gridBagConstraints = new GridBagConstraints();
    	    
    	    //Para que ocupe todo el panel
    	    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    	    gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
    	    // Row 5 places the notice below the row-4 link line.
    	    gridBagConstraints.gridy = 5;
    	    gridBagConstraints.gridx = 0;
    	    
    	    getContentPane().add(panel, gridBagConstraints);
        	    	    	    
        }
        
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    public final void initComponents () {
    	
        // Builds the row-4 line: the intro text in column 0, the hyperlink button in column 1 and
        // a text in column 2, each anchored west with no fill.
        setName("@jDlgTipoElemPatrim"); 
        setTitle("Tipo de elemento patrimonial");
        ((JPanel)getContentPane()).putClientProperty("tamx", "3");
        ((JPanel)getContentPane()).putClientProperty("tamy", "6");       
        ((JPanel)getContentPane()).putClientProperty("gestorlistener", "false");
        ((JPanel)getContentPane()).putClientProperty("listalistener", "true");
        ((JPanel)getContentPane()).putClientProperty("indLabel", "0");
        ((JPanel)getContentPane()).putClientProperty("indText", "0");
    
        // GridBagLayout must be installed here, before initResComponents adds its panels with
        // GridBagConstraints.
        getContentPane().setLayout(new GridBagLayout());
    	    	
    	//Texto 1

    	java.awt.GridBagConstraints gridBagConstraints;
    	  	
     	gridBagConstraints = new java.awt.GridBagConstraints();
        
    	jTPtextpane1 = new JTextPaneRaya();
    	jTPtextpane1.setFormato(0, false, false);
    	jTPtextpane1.setName("textpane1"); 
    	jTPtextpane1.setText(" (*) Puede consultar su referencia catastral en: ");    
    	jTPtextpane1.setEditable(false);
    	jTPtextpane1.setFocusCycleRoot(false);
    	jTPtextpane1.setFocusable(false);
    	jTPtextpane1.setRequestFocusEnabled(false);
    	jTPtextpane1.setOpaque(false);
    	jTPtextpane1.setVerifyInputWhenFocusTarget(false);
    	
    	gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    	gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    	gridBagConstraints.gridheight = 1;
    	gridBagConstraints.gridwidth = 1;
    	gridBagConstraints.gridx = 0;
    	gridBagConstraints.gridy = 4;
    	gridBagConstraints.ipadx = 0;
    	gridBagConstraints.ipady = 0;
    	gridBagConstraints.weightx = 0.0d;
    	gridBagConstraints.weighty = 0.0d;
    	gridBagConstraints.insets.bottom = 0;
    	// A left inset of 10 indents the line from the dialog edge; the column-2 text uses the
    	// same inset to keep it apart from the button.
    	gridBagConstraints.insets.left = 10;
    	gridBagConstraints.insets.right = 0;
    	gridBagConstraints.insets.top = 0;
    	getContentPane().add(jTPtextpane1, gridBagConstraints);


        gridBagConstraints = new GridBagConstraints();
    
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.fill = GridBagConstraints.NONE;
	    gridBagConstraints.gridheight = 1;
	    gridBagConstraints.gridwidth = 1;
	    gridBagConstraints.gridx = 1;
	    gridBagConstraints.gridy = 4;
	    gridBagConstraints.ipadx = 0;
	    gridBagConstraints.ipady = 0;
	    gridBagConstraints.weightx = 0.0d;
	    gridBagConstraints.weighty = 0.0d;
	    gridBagConstraints.insets.bottom = 0;
	    gridBagConstraints.insets.left = 0;
	    gridBagConstraints.insets.right = 0;
	    gridBagConstraints.insets.top = 0;
	    // getJButtonCatastro creates the button on first use, so this is where it is built.
	    getContentPane().add(getJButtonCatastro(), gridBagConstraints);

//    	Texto 4
    	
    	gridBagConstraints = new java.awt.GridBagConstraints();
       
    	jTPtextpane4 = new JTextPaneRaya();
    	jTPtextpane4.setFormato(0, false, false);
    	jTPtextpane4.setName("textpane4"); 
    	jTPtextpane4.setText("Teléfono 902-373635");    
    	jTPtextpane4.setEditable(false);
    	jTPtextpane4.setFocusCycleRoot(false);
    	jTPtextpane4.setFocusable(false);
    	jTPtextpane4.setRequestFocusEnabled(false);
    	jTPtextpane4.setOpaque(false);
    	jTPtextpane4.setVerifyInputWhenFocusTarget(false);
    	
    	gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    	gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    	gridBagConstraints.gridheight = 1;
    	gridBagConstraints.gridwidth = 1;
    	gridBagConstraints.gridx = 2;
    	gridBagConstraints.gridy = 4;
    	gridBagConstraints.ipadx = 0;
    	gridBagConstraints.ipady = 0;
    	gridBagConstraints.weightx = 0.0d;
    	gridBagConstraints.weighty = 0.0d;
    	gridBagConstraints.insets.bottom = 0;
    	gridBagConstraints.insets.left = 10;
    	gridBagConstraints.insets.right = 0;
    	gridBagConstraints.insets.top = 0;
    	getContentPane().add(jTPtextpane4, gridBagConstraints);

    }
    
    /**
     * Vuelca el contenido de los DTOs en sus correspondientes componentes
     * de las pestañas, y lo almacena en la lista.
     */
    @Override
    public final boolean cargar() {
    	int indice = 1;
    	// Loads the components through the list, then queries tieneContenido; the value returned
    	// is the list's own cargar result.
    	boolean bError = mlComponentes.cargar();
    	tieneContenido();
    	return bError;
    }
	
    /**
     * Establece el foco en el primer componente.
     */
    @Override
    public final void setInitialFocus() {
    	// Delegates to the first option panel, which initResComponents must already have created.
    	panel.setInitialFocus();
    }
	
    public final String raiz() {
    	return mlComponentes.raiz();
    }

    public boolean getError() {
		return mlComponentes.getError();
	}
    
	public boolean tieneContenido() {
		return mlComponentes.tieneContenido();
	}
	
	private boolean puedoSalir() {
		
		// Validates the G4DB value captured in the constructor, not a fresh read.
		return ValidacionesG.validaTipoElemPatrim(sG4DB);
		
	}

	/**
	 * Tells whether the other spouse's declaration still has room for a copied record: it counts
	 * G2GPOTROS/DATO records there and refuses at 14 or more.
	 */
	public boolean puedoNuevaEnConyuge(Declarantes cualDeclaracion) {
		
		Object declarantes = null;
		long numRegistros = 0; 
		
		// Declarante reads the Conyuge's count and Conyuge reads the Declarante's; any other value
		// leaves the count at 0, which allows copying.
		if (cualDeclaracion.equals(Declarantes.Declarante)){
			numRegistros = FuncionesRenta.irDeclaracion(Declarantes.Conyuge).recordCount("G2GPOTROS" + "/DATO");			
		} else if (cualDeclaracion.equals(Declarantes.Conyuge)){
			numRegistros = FuncionesRenta.irDeclaracion(Declarantes.Declarante).recordCount("G2GPOTROS" + "/DATO");			
		}		
		// Selects the caller's declaration again after reading the other one; the return value is
		// not needed.
		FuncionesRenta.irDeclaracion(cualDeclaracion);

		//Límite de 14 registros del mismo tipo
		if (numRegistros >= 14) {
			return false;			
		} else return true;
		
	}	

    /**
     * Returns false, changing nothing, when validation fails; otherwise it returns true whether or
     * not G4DB has a value.
     */
    public boolean accionAceptar() {
    	
    	if (puedoSalir()) {
    		
    		// Fresh read, because the G4DB value may have changed since the constructor captured
    		// sG4DB.
    		String valorG4DB = Aplicacion.getMotorReglas().obtenerPartidaString("G4DB");
    		
    		// With G4DB null or empty, neither the copy step nor calculosG2Otros runs.
    		if (valorG4DB != null && !valorG4DB.equals("")) {    		
	    	  	// Copy handling applies only in spouse mode, and only to the Declarante or Conyuge
	    	  	// declaration.
	    	  	if (Irpf2010.isBConyuge())   
	        	{   	         		        
	         		Declarantes cualDeclaracion = FuncionesRenta.cualDeclaracion();
	         		
	         		boolean bLanzarPreguntaCopiar = 
	         			(cualDeclaracion.equals(Declarantes.Declarante) || 
	         			 	cualDeclaracion.equals(Declarantes.Conyuge));    		
	    			// "0" marks a record not yet copied.
	    			boolean bPenultimoValor = 
	    						"0".equalsIgnoreCase(Aplicacion.getMotorReglas().obtenerPartidaString("BCOPIAR_G2O"));
	    			
	    			// When the record is not yet copied and the other declaration has room,
	    			// copying is offered: a result of 0 from copiarAlConyuge(2) stores "1", and
	    			// any other result stores "2", so the question is not asked again. If the
	    			// other declaration is full, BCOPIAR_G2O stays "0".
	    			if ((bLanzarPreguntaCopiar) && bPenultimoValor) {
	    				//No se ha copiado todavía
	    				if (puedoNuevaEnConyuge(cualDeclaracion)) {		    
	    					//Cónyuge de cónyuge
	    					if (ValidacionesG.copiarAlConyuge(2) == 0) {		    					
	    						Aplicacion.getMotorReglas().establecerPartida("BCOPIAR_G2O", "1");
	    					} else {
	    						Aplicacion.getMotorReglas().establecerPartida("BCOPIAR_G2O", "2");
	    					}
	    		        }	    			   
	    			} else if ((bLanzarPreguntaCopiar) && (!bPenultimoValor)){
	    				// "1" means already copied, so only a message is shown; "2" shows nothing.
	    				if ("1".equalsIgnoreCase(
		            			Aplicacion.getMotorReglas().obtenerPartidaString("BCOPIAR_G2O"))) {
		            		//Si es la Declaración Individual del Cónyuge, se avisa de que no se puede modificar lo copiado
		            		new JMensajesProperties("100I036", 16).muestraMensaje();
		            	}
	    			}
	        	}     

    	  	// Runs for every accepted non-empty G4DB, in or out of spouse mode, after any copy
    	  	// decision.
    	  	CalculosG2.calculosG2Otros("false", "true");

    		}		

    		return true;
        	
    	}
    	else return false;
    }
    
    public void accionCalculadora() {
   	}

    public void accionCancelar() {
        // Restores the values the dialog opened with, using the inherited method.
        restaurarValoresIniciales();
    }
    
    public void accionConsulta() {
    }

	@Override
	public String devolucion() {
		// No result is handed back to the launcher.
		return null;
	}
	
	@Override
	public void setParametro(String nombreParametro, Object datoParametro) {
		// No se utiliza los parametros
	}

    /**
     * Creates the hyperlink button once and reuses it afterwards; if its URI cannot be parsed, the
     * exception is logged and the field stays null.
     */
    private JButton getJButtonCatastro() {
        if (jButtonCatastro == null) {
           	try {
           		jButtonCatastro = new JHyperlink("www.sedecatastro.gob.es", "http://www.sedecatastro.gob.es");
			} catch (URISyntaxException e) {
				AEATLogger.getLogger().fatal("\n\r");
				AEATLogger.getLogger().fatal(e);
			}                   
        }
        return jButtonCatastro;
    }
    
	
}
