/*
 * Shows a two-row dialog for a deduction, with one field to mark entitlement and one for an
 * amount, and runs the regional calculation chosen by the suffix when the user accepts. The
 * constructor builds the grid, then passes the content pane and suffix to
 * AEATHerramientas.annadirSufijo before it sets the size and the help topic of the amount field.
 * Before the component list loads, cargar gets the current declaration's engine and, when
 * Irpf2010.isBConyuge() is true, sets a state on it. On accept, puedoSalir runs first, followed by
 * at most one calculation, for PA12 or GA4.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.Lanzable;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.irpf2010.motor.CalculosAnxBP1;
import com.selbezo.irpf2010.motor.CalculosAnxBP3;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import com.selbezo.irpf2010.motor.ValidacionesAnxB1;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**<b>Description:</b><br> 
 * Texto explicativo del cuadro de diálogo JDlg1Cruz1Imp <br>
 * *
 */
public final class JDlg1Cruz1Imp extends JDialogo implements AEATcontenedores, Lanzable{
    private static final long serialVersionUID = 1L;
    /**
     * Component list behind cargar, raiz, getError and tieneContenido; it is created with the
     * instance, before any of those calls.
     */
    private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
    private JTextPaneRaya jTPtextpane0;
    /**
     * Two-column field in row 0, named REQ, where the user marks entitlement.
     */
    private JTextField jTFREQ;
    private JTextPaneRaya jTPtextpane1;
    /**
     * Twelve-column amount field in row 1, named IMP; it carries the help topic set in the
     * constructor.
     */
    private JTextField jTFIMP;
    
    /**
     * Constructor de JDlg1Cruz1Imp
     */
    public JDlg1Cruz1Imp(){
	    initComponents();
	    // The suffix is applied right after the layout is built and outside the try block, so it
	    // is in place even if sizing or the help topic fails.
	    AEATHerramientas.annadirSufijo((JPanel)getContentPane(),getsSufijo());
	    try
	    {
	     
	      setSize(783,420);
	     
	     jTFIMP.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
	    }
	    catch (Exception e)
	    {
	      // Exceptions from sizing or the help topic are logged at info level and swallowed, so
	      // construction still finishes.
	      AEATLogger.getLogger().info("----------Error controlado si estamos utilizando HerramientasXML:-------");
	    }
    }
    
	public void traducirEspecial() {
       String contenido = "";
       String ti = "";
       try {
             // The title key is the class name plus the suffix, for example JDlg1Cruz1Imp.PA12; on
             // any exception the fixed title is used.
             setTitle(Aplicacion.getmResource().getString("JDlg1Cruz1Imp."+ getsSufijo()));
       } catch (Exception e) {
             setTitle("Familias monoparentales");
       }
    
	try {
		// Only the second row's text is localised, from JDlg1Cruz1Imp.T2. followed by the suffix;
		// the first row keeps its default text, and a failed lookup leaves the second unchanged.
		contenido = Aplicacion.getmResource().getString("JDlg1Cruz1Imp.T2." + getsSufijo());
		jTPtextpane1.setText(contenido);
	} catch (Exception e) {
	}
	}
/**
 * Inlcusion de componentes en el panel del cuadro de dialogo
 */	   
    public final void initComponents() {
        // Builds a 2x2 grid, with text panes filling column 0 across and input fields in column 1,
        // all anchored west; traducirEspecial replaces the title set here when a resource exists.
        setName("@JDlg1Cruz1Imp");
        setTitle("Familias monoparentales");
       ((JPanel)getContentPane()).putClientProperty( "tamx", "2");
       ((JPanel)getContentPane()).putClientProperty( "tamy", "2");
       ((JPanel)getContentPane()).putClientProperty( "gestorlistener", "false");
       ((JPanel)getContentPane()).putClientProperty( "listalistener", "true");
       ((JPanel)getContentPane()).putClientProperty( "titulopagina", "false");
       ((JPanel)getContentPane()).putClientProperty( "indLabel", "0");
       ((JPanel)getContentPane()).putClientProperty( "indText", "2");
        getContentPane().setLayout(new GridBagLayout());
        GridBagConstraints gbcc = new GridBagConstraints();

      //---- JTPtextpane0 ----
      jTPtextpane0 = new JTextPaneRaya();

        //---- jTPtextpane0 ----
        jTPtextpane0.setFormato(0, false, true);
        jTPtextpane0.setName("textpane0");
        jTPtextpane0.setText("Marque X si tiene derecho a aplicar la deducción");
        jTPtextpane0.setEditable(false);
        jTPtextpane0.setFocusCycleRoot(false);
        jTPtextpane0.setFocusable(false);
        jTPtextpane0.setRequestFocusEnabled(false);
        jTPtextpane0.setOpaque(false);
        jTPtextpane0.setVerifyInputWhenFocusTarget(false);


     // The first text pane starts at the top-left cell with no padding or margin.
     gbcc.anchor = GridBagConstraints.WEST;
     gbcc.fill = GridBagConstraints.HORIZONTAL;
     gbcc.gridheight = 1;
     gbcc.gridwidth = 1;
     gbcc.gridx = 0;
     gbcc.gridy = 0;
     gbcc.ipadx = 0;
     gbcc.ipady = 0;
     gbcc.weightx = 0.0;
     gbcc.weighty = 0.0;
    gbcc.insets.bottom = 0;
    gbcc.insets.left = 0;
    gbcc.insets.right = 0;
    gbcc.insets.top = 0;
        getContentPane().add(jTPtextpane0, gbcc);
            GridBagConstraints gbcc1 = new GridBagConstraints();

      //---- jTFREQ ----

      jTFREQ = new JTextField();
      jTFREQ.setName("REQ");
      jTFREQ.setColumns(2);
      jTFREQ.setToolTipText("Marque X si tiene derecho a aplicar la deducción");
      jTFREQ.getAccessibleContext().setAccessibleName("Marque X si tiene derecho a aplicar la deducción");
      jTFREQ.getAccessibleContext().setAccessibleDescription("Marque X si tiene derecho a aplicar la deducción");


     // The entitlement field stays at its preferred two-column width beside the first text.
     gbcc1.anchor = GridBagConstraints.WEST;
     gbcc1.fill = GridBagConstraints.NONE;
     gbcc1.gridheight = 1;
     gbcc1.gridwidth = 1;
     gbcc1.gridx = 1;
     gbcc1.gridy = 0;
     gbcc1.ipadx = 0;
     gbcc1.ipady = 0;
     gbcc1.weightx = 0.0;
     gbcc1.weighty = 0.0;
    gbcc1.insets.bottom = 0;
    gbcc1.insets.left = 0;
    gbcc1.insets.right = 0;
    gbcc1.insets.top = 0;
        getContentPane().add(jTFREQ, gbcc1);
                GridBagConstraints gbcc2 = new GridBagConstraints();

      //---- jTPtextpane1 ----
      jTPtextpane1 = new JTextPaneRaya();

        //---- jTPtextpane1 ----
        jTPtextpane1.setFormato(0, false, true);
        jTPtextpane1.setName("textpane1");
        jTPtextpane1.setText("Importe de las anualidades por alimentos exentas percibidas por los hijos");
        jTPtextpane1.setEditable(false);
        jTPtextpane1.setFocusCycleRoot(false);
        jTPtextpane1.setFocusable(false);
        jTPtextpane1.setRequestFocusEnabled(false);
        jTPtextpane1.setOpaque(false);
        jTPtextpane1.setVerifyInputWhenFocusTarget(false);


     // The second row is pushed down by a 20-pixel top inset and given 30 pixels of extra width;
     // the amount field below uses the same top inset so the two cells line up.
     gbcc2.anchor = GridBagConstraints.WEST;
     gbcc2.fill = GridBagConstraints.HORIZONTAL;
     gbcc2.gridheight = 1;
     gbcc2.gridwidth = 1;
     gbcc2.gridx = 0;
     gbcc2.gridy = 1;
     gbcc2.ipadx = 30;
     gbcc2.ipady = 0;
     gbcc2.weightx = 0.0;
     gbcc2.weighty = 0.0;
    gbcc2.insets.bottom = 0;
    gbcc2.insets.left = 0;
    gbcc2.insets.right = 0;
    gbcc2.insets.top = 20;
        getContentPane().add(jTPtextpane1, gbcc2);
            GridBagConstraints gbcc3 = new GridBagConstraints();

      //---- JTFIMP ----

      jTFIMP = new JTextField("");
      jTFIMP.setName("IMP");
      jTFIMP.setColumns(12);
      jTFIMP.setToolTipText("Importe satisfecho a quienes presten la ayuda");
      jTFIMP.getAccessibleContext().setAccessibleName("Importe satisfecho a quienes presten la ayuda");
      jTFIMP.getAccessibleContext().setAccessibleDescription("Importe satisfecho a quienes presten la ayuda");
     // The amount field shares row 1 with the second text and keeps its twelve-column width.
     gbcc3.anchor = GridBagConstraints.WEST;
     gbcc3.fill = GridBagConstraints.NONE;
     gbcc3.gridheight = 1;
     gbcc3.gridwidth = 1;
     gbcc3.gridx = 1;
     gbcc3.gridy = 1;
     gbcc3.ipadx = 0;
     gbcc3.ipady = 0;
     gbcc3.weightx = 0.0;
     gbcc3.weighty = 0.0;
    gbcc3.insets.bottom = 0;
    gbcc3.insets.left = 0;
    gbcc3.insets.right = 0;
    gbcc3.insets.top = 20;
        getContentPane().add(jTFIMP, gbcc3);

    }

    
   public final boolean cargar() {
             int aa = 1;
            Declarantes decla = null;
             try {
                   // If the declaration cannot be found, the exception is logged as fatal and
                   // decla stays null; that null is still passed to irDeclaracion below.
                   decla = FuncionesRenta.cualDeclaracion();
             } catch (Exception ex) {
                   AEATLogger.getLogger().fatal(ex);
             }
             IMotor motor= FuncionesRenta.irDeclaracion(decla);
             // REQPA12 is set to state 254 only when isBConyuge() is true, whatever the suffix,
             // and this happens before the component list loads.
             if(Irpf2010.isBConyuge())
            	 motor.establecerEstado("REQPA12", 254);
               // cargar returns the component list's load result; the tieneContenido call after it
               // does not change that value.
               boolean bError = mlComponentes.cargar();
               tieneContenido();
               return bError ;
           }
	//Funciones Obligatorias por implementacion de AEATcontenedores
	public final void setInitialFocus() {}
	public final String raiz() {
		return mlComponentes.raiz();
	}
	
	public boolean getError() {
		return mlComponentes.getError();
	}
	public boolean tieneContenido() {
		return mlComponentes.tieneContenido();
	}
	

	//Funciones Obligatorias por implementacion de Lanzable
	public String devolucion() {
		// Gives no result value back to the caller; setParametro below also ignores its arguments.
		return null;
	}
	public void setParametro(String cod, Object obj) {
	}
	
	private boolean puedoSalir() {
		// Only PA12, in any letter case, is checked, through ValidacionesAnxB1.validaPA12; every
		// other suffix returns true.
		if(getsSufijo().equalsIgnoreCase("PA12")){
			return ValidacionesAnxB1.validaPA12();	
		}
		return true;
	 }
	
	public boolean accionAceptar() {
		// If validation fails, false is returned and nothing is calculated. PA12 and GA4 are
		// different, so at most one calculation runs, always with true; any other suffix is
		// accepted with no calculation.
		if (puedoSalir()) {
			if(getsSufijo().equalsIgnoreCase("PA12"))
				CalculosAnxBP1.asturiasPA12(true);
		
			if(getsSufijo().equalsIgnoreCase("GA4"))
				CalculosAnxBP3.galiciaGA4(true);
		
			return true;
		}
		return false;
	}
		public void accionCalculadora() {}
	

	public void accionAyuda() {
	}

	
	/**
	 * Cancel has an empty body and does no restore of its own, so REQ and IMP are not reset here.
	 */
	public void accionCancelar() {	    
	  
	
	}


	public void accionConsulta() {
		}
	
	
	
}
