/*
 * Shows a one-field dialog where the user marks a regional deduction, and runs the matching
 * calculation when the user accepts. The same class serves many deductions, and the suffix from
 * getsSufijo chooses the resource keys, the check in puedoSalir and the single calculation in
 * accionAceptar. The constructor builds the grid first, then sets the title, size and help topic,
 * and last passes the content pane and suffix to AEATHerramientas.annadirSufijo. Loading, error
 * state and content checks are all handed to mlComponentes.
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
import com.selbezo.irpf2010.motor.CalculosAnxBP1;
import com.selbezo.irpf2010.motor.CalculosAnxBP2;
import com.selbezo.irpf2010.motor.CalculosAnxBP3;
import com.selbezo.irpf2010.motor.CalculosAnxBP4;
import com.selbezo.irpf2010.motor.ValidacionesAnxB3;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**<b>Description:</b><br> 
 * Texto explicativo del cuadro de diálogo JDlg1Cruz <br>
 * *
 */
public final class JDlg1Cruz extends JDialogo implements AEATcontenedores, Lanzable{
    private static final long serialVersionUID = 1L;
    /**
     * Component list behind cargar, raiz, getError and tieneContenido; it is created with the
     * instance, so it exists before any of those calls.
     */
    private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
    private JTextPaneRaya jTP;
    /**
     * Two-column input where the user marks the deduction; it is named DEC and also carries the
     * help topic.
     */
    private JTextField jTFDEC;
    
    /**
     * Constructor de JDlg1Cruz
     */
    public JDlg1Cruz(){
    // initComponents must come first because it creates jTFDEC, which the help-topic line below
    // dereferences.
    initComponents();
    try
    {
     initRestoComponents();
     constructor();
      setSize(783,420);
     
     jTFDEC.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
    }
    catch (Exception e)
    {
      // A failure in the title, constructor, sizing or help-topic step is logged at info level and
      // swallowed, so the dialog is still built and the suffix below is still applied.
      AEATLogger.getLogger().info("----------Error controlado si estamos utilizando HerramientasXML:-------");
    }
    AEATHerramientas.annadirSufijo((JPanel)getContentPane(),getsSufijo());
    }
    
    
    public void initRestoComponents()
    {
      String contenido = "";
      try
      {
         // The title key is the class name plus the suffix, for example JDlg1Cruz.CT6 for suffix
         // CT6; if the lookup throws, the fixed title below is used.
         setTitle(Aplicacion.getmResource().getString("JDlg1Cruz."+getsSufijo()));
      }
      catch (Exception e)
      {
        setTitle("Fomento del autoempleo");
      }
    }

	public void traducirEspecial() {
		String contenido = "";
		try {
			// The key is JDlg1Cruz.T1. followed by the suffix; on any exception the pane keeps the
			// default text set in initComponents.
			contenido = Aplicacion.getmResource().getString("JDlg1Cruz.T1." + getsSufijo());
			jTP.setText(contenido);
		} catch (Exception e) {
		}
	}
/**
 * Inlcusion de componentes en el panel del cuadro de dialogo
 */	   
    public final void initComponents() {
        // Lays out a single row, with the text pane in column 0 and the input in column 1; the
        // client properties below are stored as strings and are not read back in this class.
        setName("@JDlg1Cruz");
       ((JPanel)getContentPane()).putClientProperty( "tamx", "2");
       ((JPanel)getContentPane()).putClientProperty( "tamy", "2");
       ((JPanel)getContentPane()).putClientProperty( "gestorlistener", "false");
       ((JPanel)getContentPane()).putClientProperty( "listalistener", "true");
       ((JPanel)getContentPane()).putClientProperty( "titulopagina", "false");
       ((JPanel)getContentPane()).putClientProperty( "indLabel", "0");
       ((JPanel)getContentPane()).putClientProperty( "indText", "2");
        getContentPane().setLayout(new GridBagLayout());
        GridBagConstraints gbcc = new GridBagConstraints();

      //---- JTP ----

      jTP = new JTextPaneRaya();

      jTP.setText("Si tiene derecho a la deducción marque X (Vea la ayuda)");
      jTP.setFormato(0, false,true);

      
        //---- jTP ----
        jTP.setName("");
        jTP.setEditable(false);
        jTP.setFocusCycleRoot(false);
        jTP.setFocusable(false);
        jTP.setRequestFocusEnabled(false);
        jTP.setOpaque(false);
        jTP.setVerifyInputWhenFocusTarget(false);

     // The text pane keeps its preferred size, plus 10 pixels of extra width and a 20-pixel left
     // margin.
     gbcc.anchor = GridBagConstraints.CENTER;
     gbcc.fill = GridBagConstraints.NONE;
     gbcc.gridheight = 1;
     gbcc.gridwidth = 1;
     gbcc.gridx = 0;
     gbcc.gridy = 0;
     gbcc.ipadx = 10;
     gbcc.ipady = 0;
     gbcc.weightx = 0.0;
     gbcc.weighty = 0.0;
    gbcc.insets.bottom = 0;
    gbcc.insets.left = 20;
    gbcc.insets.right = 0;
    gbcc.insets.top = 0;
        getContentPane().add(jTP, gbcc);
            GridBagConstraints gbcc1 = new GridBagConstraints();

      //---- jTFDEC ----

      jTFDEC = new JTextField("");
      jTFDEC.setName("DEC");
      jTFDEC.setColumns(2);
      jTFDEC.setToolTipText("Si tiene derecho a la deducción marque X (Vea la ayuda)");
      jTFDEC.getAccessibleContext().setAccessibleName("Si tiene derecho a la deducción marque X (Vea la ayuda)");
      jTFDEC.getAccessibleContext().setAccessibleDescription("Si tiene derecho a la deducción marque X (Vea la ayuda)");


     // The field sits to the right of the text in the same row, aligned to the bottom of its cell
     // after a 5-pixel gap.
     gbcc1.anchor = GridBagConstraints.SOUTH;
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
    gbcc1.insets.left = 5;
    gbcc1.insets.right = 0;
    gbcc1.insets.top = 0;
        getContentPane().add(jTFDEC, gbcc1);
    }

    
   public final boolean cargar() {
             int aa = 1;
            
               // cargar returns the load result of the component list; tieneContenido is called
               // afterwards, but its answer does not change that value.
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
	
	
	private boolean puedoSalir() {
	    	// Only CT6, in any letter case, has an exit check; every other suffix returns true.
	    	if(getsSufijo().equalsIgnoreCase("CT6")){
			return ValidacionesAnxB3.validaCT6();	
		}
		return true;
	 }

	
	public boolean accionAceptar() {
		
		// If validation fails, nothing is calculated and false is returned. The suffixes below are
		// all different, so at most one calculation runs, always with true; an unlisted suffix is
		// still accepted with no calculation.
		if (puedoSalir()) {
			// A2, A5 and A6 are matched with case; the later suffixes are compared ignoring case.
			if (getsSufijo().equals("A2")){
				CalculosAnxBP1.andaluciaA2(true);
			}
			if (getsSufijo().equals("A5")){
				CalculosAnxBP1.andaluciaA5(true);
			}
			if (getsSufijo().equals("A6"))
				CalculosAnxBP1.andaluciaA6(true);
			if (getsSufijo().equalsIgnoreCase("PA6"))
				CalculosAnxBP1.asturiasPA6(true);		
			if (getsSufijo().equalsIgnoreCase("PA7"))
				CalculosAnxBP1.asturiasPA7(true);
			if (getsSufijo().equalsIgnoreCase("IB10"))
				CalculosAnxBP1.balearesIB10(true);
			if (getsSufijo().equalsIgnoreCase("CAN5"))
				CalculosAnxBP2.canariasCAN5(true);
			if (getsSufijo().equalsIgnoreCase("CAN15"))
				CalculosAnxBP2.canariasCAN15(true);
			
			if (getsSufijo().equalsIgnoreCase("CM4"))
				CalculosAnxBP2.castillaLaManchaCM4(true);
			if (getsSufijo().equalsIgnoreCase("CL5"))
				CalculosAnxBP2.castillaLeonCL5(true);
			if (getsSufijo().equalsIgnoreCase("CT6"))
				CalculosAnxBP3.catalunyaCT6(true);
			 if (getsSufijo().equalsIgnoreCase("GA7"))
				CalculosAnxBP3.galiciaGA7(true);
			if (getsSufijo().equalsIgnoreCase("M12"))
				CalculosAnxBP3.madridM12(true);
				 if (getsSufijo().equalsIgnoreCase("VA7"))
					CalculosAnxBP4.valenciaVA7(true);
			 if (getsSufijo().equalsIgnoreCase("VA24"))
				CalculosAnxBP4.valenciaVA24(true);
			
			return true;
		}
		return false;
	}
		public void accionCalculadora() {}
	
	public void accionCancelar() {
		// Cancel only restores the initial values and runs no check or calculation.
		restaurarValoresIniciales();
		
	}
	
	
	public void accionConsulta() {
		}
	
	public String devolucion() {
		return null;
	}

	public void setParametro(String cod, Object obj) {
	}

}
