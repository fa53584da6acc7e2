/*
 * Builds a dialog with three inputs (an amount, an amount for 2010 and a key picked from a combo
 * filled from the local table INVCANAE), and on accept it validates and then recalculates. The
 * constructor builds the grid in initComponents and then fills the combo once through
 * rellenaCombo, which opens and closes its own database connection. Loading, root, error and
 * content queries are all passed to one AEATListaConMotor list. Accept runs the annex calculations
 * and the liquidation only after validaCResInvCan succeeds. Cancel restores the initial values and
 * recalculates nothing.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.Lanzable;
import com.selbezo.componentes.ObjetoCombo;
import com.selbezo.irpf2010.datos.AccesoDatLocal;
import com.selbezo.irpf2010.motor.CalculosAnxA2;
import com.selbezo.irpf2010.motor.CalculosRenta;
import com.selbezo.irpf2010.motor.ValidacionesAnxA2;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.ResultSet;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Acts both as a container that the component list serves and as a launchable dialog. Several of
 * its action hooks (calculator, query, return value, parameters) are empty here.
 */
public final class JDlgResInvCan
	extends JDialogo implements AEATcontenedores, Lanzable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Local data access used only by rellenaCombo. It is created here, recreated there if it is
	 * null, and connected and disconnected around each fill.
	 */
	private AccesoDatLocal mAccesoLocal = new AccesoDatLocal();
	/**
	 * Component list that cargar, raiz, getError and tieneContenido all delegate to.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
	    
	public JDlgResInvCan()
	{
		super();

		// Inherited setup runs before any field exists. initComponents must come next because
		// rellenaCombo and the help-topic lines use the fields it creates.
		constructor();

		// Any exception in these steps is logged as fatal and swallowed, so the dialog is still
		// built. Steps after the failing one are skipped, so a failure inside rellenaCombo leaves
		// the help topics unset.
		try
		{
			initComponents();

			setSize(783, 420);
			rellenaCombo();
			//componentes del panel
			jTFV01SA1.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
			jTFV01MA1.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
		}
		catch(Exception ex)
		{
			AEATLogger.getLogger().fatal("Error controlado si estamos en HerramientasXML"+ex);
		}
	}
	

	public final void initComponents()
	{
		// The name and the client properties below are plain strings stored for other code; this
		// class never reads them back.
		setName("@JDlgResInvCan");
		setTitle("Reserva para inversiones en Canarias");
		((JPanel)getContentPane()).putClientProperty("tamx", "3");
		((JPanel)getContentPane()).putClientProperty("tamy", "4");
		((JPanel)getContentPane()).putClientProperty("gestorlistener", "false");
		((JPanel)getContentPane()).putClientProperty("listalistener", "true");
		((JPanel)getContentPane()).putClientProperty("titulopagina", "false");
		((JPanel)getContentPane()).putClientProperty("indLabel", "0");
		((JPanel)getContentPane()).putClientProperty("indText", "7");
		getContentPane().setLayout(new GridBagLayout());
		
		// Row 0 holds three read-only captions in columns 0 to 2, and row 1 holds the matching
		// inputs beneath them. Column 0 is the dotación amount, column 1 the 2010 amount and
		// column 2 the key combo.
		GridBagConstraints constraintsTextpane1 = new GridBagConstraints();
		jTPtextpane1 = new JTextPaneRaya();
		jTPtextpane1.setFormato(0, false, false);
		jTPtextpane1.setName("textpane1");
		jTPtextpane1.setText("Importe de la dotación");
		// Captions are non-editable and non-focusable, so keyboard focus moves only among the
		// three inputs in row 1.
		jTPtextpane1.setEditable(false);
		jTPtextpane1.setFocusCycleRoot(false);
		jTPtextpane1.setFocusable(false);
		jTPtextpane1.setRequestFocusEnabled(false);
		jTPtextpane1.setOpaque(false);
		jTPtextpane1.setVerifyInputWhenFocusTarget(false);
		constraintsTextpane1.anchor = GridBagConstraints.CENTER;
		constraintsTextpane1.fill = GridBagConstraints.NONE;
		constraintsTextpane1.gridheight = 1;
		constraintsTextpane1.gridwidth = 1;
		constraintsTextpane1.gridx = 0;
		constraintsTextpane1.gridy = 0;
		constraintsTextpane1.ipadx = 0;
		constraintsTextpane1.ipady = 0;
		constraintsTextpane1.weightx = 0.0;
		constraintsTextpane1.weighty = 0.0;
		constraintsTextpane1.insets.bottom = 0;
		constraintsTextpane1.insets.left = 0;
		constraintsTextpane1.insets.right = 0;
		constraintsTextpane1.insets.top = 0;
		getContentPane().add(jTPtextpane1, constraintsTextpane1);
		
		GridBagConstraints constraintsTextpane2 = new GridBagConstraints();
		jTPtextpane2 = new JTextPaneRaya();
		jTPtextpane2.setFormato(0, false, false);
		jTPtextpane2.setName("textpane2");
		jTPtextpane2.setText("Materializado en 2010");
		jTPtextpane2.setEditable(false);
		jTPtextpane2.setFocusCycleRoot(false);
		jTPtextpane2.setFocusable(false);
		jTPtextpane2.setRequestFocusEnabled(false);
		jTPtextpane2.setOpaque(false);
		jTPtextpane2.setVerifyInputWhenFocusTarget(false);
		constraintsTextpane2.anchor = GridBagConstraints.CENTER;
		constraintsTextpane2.fill = GridBagConstraints.NONE;
		constraintsTextpane2.gridheight = 1;
		constraintsTextpane2.gridwidth = 1;
		constraintsTextpane2.gridx = 1;
		constraintsTextpane2.gridy = 0;
		constraintsTextpane2.ipadx = 0;
		constraintsTextpane2.ipady = 0;
		constraintsTextpane2.weightx = 0.0;
		constraintsTextpane2.weighty = 0.0;
		constraintsTextpane2.insets.bottom = 0;
		constraintsTextpane2.insets.left = 0;
		constraintsTextpane2.insets.right = 0;
		constraintsTextpane2.insets.top = 0;
		getContentPane().add(jTPtextpane2, constraintsTextpane2);
		
		GridBagConstraints constraintsTextpane3 = new GridBagConstraints();
		jTPtextpane3 = new JTextPaneRaya();
		jTPtextpane3.setFormato(0, false, false);
		jTPtextpane3.setName("textpane3");
		jTPtextpane3.setText("Clave");
		jTPtextpane3.setEditable(false);
		jTPtextpane3.setFocusCycleRoot(false);
		jTPtextpane3.setFocusable(false);
		jTPtextpane3.setRequestFocusEnabled(false);
		jTPtextpane3.setOpaque(false);
		jTPtextpane3.setVerifyInputWhenFocusTarget(false);
		constraintsTextpane3.anchor = GridBagConstraints.CENTER;
		constraintsTextpane3.fill = GridBagConstraints.NONE;
		constraintsTextpane3.gridheight = 1;
		constraintsTextpane3.gridwidth = 1;
		constraintsTextpane3.gridx = 2;
		constraintsTextpane3.gridy = 0;
		constraintsTextpane3.ipadx = 0;
		constraintsTextpane3.ipady = 0;
		constraintsTextpane3.weightx = 0.0;
		constraintsTextpane3.weighty = 0.0;
		constraintsTextpane3.insets.bottom = 0;
		constraintsTextpane3.insets.left = 0;
		constraintsTextpane3.insets.right = 0;
		constraintsTextpane3.insets.top = 0;
		getContentPane().add(jTPtextpane3, constraintsTextpane3);
		
		GridBagConstraints constraintsV01SA1 = new GridBagConstraints();
		jTFV01SA1 = new JTextField("");
		// rellenaCombo passes V01CL1's component name to the rule engine to get its initial value,
		// so renaming a field changes what the engine is asked for.
		jTFV01SA1.setName("V01SA1");
		jTFV01SA1.setColumns(12);
		jTFV01SA1.setToolTipText("Importe de la dotación");
		jTFV01SA1.getAccessibleContext().setAccessibleName("Importe de la dotación");
		jTFV01SA1.getAccessibleContext().setAccessibleDescription("Importe de la dotación");
		constraintsV01SA1.anchor = GridBagConstraints.WEST;
		constraintsV01SA1.fill = GridBagConstraints.NONE;
		constraintsV01SA1.gridheight = 1;
		constraintsV01SA1.gridwidth = 1;
		constraintsV01SA1.gridx = 0;
		constraintsV01SA1.gridy = 1;		
		constraintsV01SA1.ipadx = 0;
		constraintsV01SA1.ipady = 0;
		constraintsV01SA1.weightx = 0.0;
		constraintsV01SA1.weighty = 0.0;
		constraintsV01SA1.insets.bottom = 0;
		constraintsV01SA1.insets.left = 0;
		constraintsV01SA1.insets.right = 0;
		constraintsV01SA1.insets.top = 0;
		getContentPane().add(jTFV01SA1, constraintsV01SA1);
		
		GridBagConstraints constraintsV01MA1 = new GridBagConstraints();
		jTFV01MA1 = new JTextField("");
		jTFV01MA1.setName("V01MA1");
		jTFV01MA1.setColumns(12);
		jTFV01MA1.setToolTipText("Materializado en 2010");
		jTFV01MA1.getAccessibleContext().setAccessibleName("Materializado en 2010");
		jTFV01MA1.getAccessibleContext().setAccessibleDescription("Materializado en 2010");
		constraintsV01MA1.anchor = GridBagConstraints.WEST;
		constraintsV01MA1.fill = GridBagConstraints.NONE;
		constraintsV01MA1.gridheight = 1;
		constraintsV01MA1.gridwidth = 1;
		constraintsV01MA1.gridx = 1;
		constraintsV01MA1.gridy = 1;
		constraintsV01MA1.ipadx = 0;
		constraintsV01MA1.ipady = 0;
		constraintsV01MA1.weightx = 0.0;
		constraintsV01MA1.weighty = 0.0;
		constraintsV01MA1.insets.bottom = 0;
		constraintsV01MA1.insets.left = 0;
		constraintsV01MA1.insets.right = 0;
		constraintsV01MA1.insets.top = 0;
		getContentPane().add(jTFV01MA1, constraintsV01MA1);
		
		GridBagConstraints constraintsV01CL1 = new GridBagConstraints();
		// Untyped combo whose items are ObjetoCombo entries added by rellenaCombo, starting with a
		// blank one.
		jTFV01CL1 = new JComboBox<Object>();
		jTFV01CL1.setName("V01CL1");
		jTFV01CL1.setToolTipText("Clave");
		jTFV01CL1.getAccessibleContext().setAccessibleName("Clave");
		jTFV01CL1.getAccessibleContext().setAccessibleDescription("Clave");
		constraintsV01CL1.anchor = GridBagConstraints.WEST;
		constraintsV01CL1.fill = GridBagConstraints.NONE;
		constraintsV01CL1.gridheight = 1;
		constraintsV01CL1.gridwidth = 1;
		constraintsV01CL1.gridx = 2;
		constraintsV01CL1.gridy = 1;
		constraintsV01CL1.ipadx = 0;
		constraintsV01CL1.ipady = 0;
		constraintsV01CL1.weightx = 0.0;
		constraintsV01CL1.weighty = 0.0;
		constraintsV01CL1.insets.bottom = 0;
		constraintsV01CL1.insets.left = 0;
		constraintsV01CL1.insets.right = 0;
		constraintsV01CL1.insets.top = 0;
		getContentPane().add(jTFV01CL1, constraintsV01CL1);
	}
	
    /**
     * Assigned only in initComponents, so these are null until the constructor has called it.
     */
    private JTextPaneRaya jTPtextpane1;
    private JTextPaneRaya jTPtextpane2;
    private JTextPaneRaya jTPtextpane3;
    private JTextField jTFV01SA1;
    private JTextField jTFV01MA1;
    private JComboBox jTFV01CL1;

    //**********************************************************************
    
    public final boolean cargar()
    {
        // The tieneContenido result is discarded, so the returned flag is only the load result.
        boolean rc = mlComponentes.cargar();
        tieneContenido();
        return rc;
    }

    /**
     * Does nothing, so no field is given focus from here.
     */
    public final void setInitialFocus()
    {
    }
    
    public final String raiz()
    {
        return mlComponentes.raiz();
    }

    public boolean getError()
    {
        return mlComponentes.getError();
    }

    public boolean tieneContenido()
    {
        return mlComponentes.tieneContenido();
    }
    //**********************************************************************
   

    private boolean puedoSalir()
    {   
        // Static check that takes nothing from this dialog. Its result alone decides whether
        // accionAceptar recalculates.
        return ValidacionesAnxA2.validaCResInvCan();
    }
    
    public boolean accionAceptar()
	{
    	// On success the annex calculations run first and the full liquidation second. On failure
    	// nothing is recalculated and false is returned.
    	if (puedoSalir())
    	{
    		CalculosAnxA2.calculosAnxA2();
    		CalculosRenta.calculaLiquidacion();
    		return true;
    	}
    	else
    		return false;

	}
 
    public void accionCalculadora()
	{
	}

    public void accionCancelar()
	{
        // Reverts the fields through the inherited restore; unlike accept, no calculation is run.
        restaurarValoresIniciales();
	}

	public void accionConsulta()
	{
	}
	
	/**
	 * Always null: this dialog hands no value back.
	 */
	public String devolucion()
	{
		return null;
	}
	
	/**
	 * Parameters are ignored.
	 */
	public void setParametro (String clave, Object valor) 
	{}
	
	/**
	 * Fills the key combo only when it is empty, so once filled, later calls do nothing, not even
	 * reselecting. On a first call that connects, the combo gets one blank entry plus one
	 * ObjetoCombo per INVCANAE row (CLAVE as key, DESCRIPC as text). If the connection fails,
	 * nothing is added and no disconnect is made.
	 */
	public final void rellenaCombo()
	{
       
	       String sClave ="";
	       String sDescrip ="";
	       
	       // The initial value is read before the combo is touched and applied only after the
	       // fill.
	       String strPartidainicial = Aplicacion.getMotorReglas().obtenerPartidaString(jTFV01CL1.getName());
			
			int iNumElem = jTFV01CL1.getItemCount ();
			
			if (iNumElem == 0 )//rellenando lo que falta
			{
		       //Inicializo la conexión con la base de datos
	    	   if (mAccesoLocal == null)
	    	   {
	    		   mAccesoLocal = new AccesoDatLocal();
	    	   }
	    	   boolean bConectado = mAccesoLocal.conectar();
			
				if (iNumElem == 0 && bConectado)
				{
		        ObjetoCombo oCombo = new ObjetoCombo(jTFV01CL1);
				oCombo.setsClave   ("");
				oCombo.setsDescripcion("");
				// This blank entry with an empty key and description is added first, so it heads
				// the list before any table row.
				jTFV01CL1.addItem(oCombo);
		        
		       try
		       {
		           // Reads each row of INVCANAE, passing DESCRIPC as the third argument. An
		           // exception mid-loop keeps the items already added and is only logged.
		           ResultSet rs = mAccesoLocal.dameTabla("INVCANAE", "", "DESCRIPC");
		           
		           while (rs.next())
			          {
			           sClave = rs.getString("CLAVE");
			           sDescrip= rs.getString("DESCRIPC");
			           
			           ObjetoCombo oCombo1 = new ObjetoCombo(jTFV01CL1);
						  oCombo1.setsClave   (sClave);
						  oCombo1.setsDescripcion(sDescrip);
						  jTFV01CL1.addItem(oCombo1);
			          }
		       }
		      catch (Exception e) 
              {
		    	   AEATLogger.getLogger().fatal (e);

		       }
				}

		       // Refreshes the combo's UI after items were added. This also runs when no
		       // connection was made and the combo is still empty.
		       SwingUtilities.updateComponentTreeUI(jTFV01CL1);
		       jTFV01CL1.setSelectedItem(strPartidainicial);
			
		       // Disconnects only when conectar succeeded, so a failed connection is never closed.
		       if (bConectado)
		   	   {
		   	   		mAccesoLocal.desconectar();		
		   	   }	
			}
	}	

       
	  
}
