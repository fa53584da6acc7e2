/*
 * Shows one three-column text field, C01, beside a descriptive pane, with texts that switch on the
 * suffix returned by getsSufijo(). The constructor builds both components, passes the content pane
 * and suffix to AEATHerramientas.annadirSufijo, runs the inherited constructor() step and sizes
 * the window. traducirEspecial picks the tit1/text1 keys when the suffix equals CM5 ignoring case
 * and the tit2/text2 keys otherwise; only for CM5 does it add an extra pane in a second row. On
 * accept with suffix CM5, the dialog calls CalculosAnxBP2.castillaLaManchaCM5(true). The container
 * queries forward to mlComponentes.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.Lanzable;
import com.selbezo.irpf2010.motor.CalculosAnxBP2;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

public final class JDlgNum1 extends JDialogo
     implements AEATcontenedores,Lanzable
{
	private static final long serialVersionUID = 1L;
	/**
	 * Constructor
	 */

	public JDlgNum1()
	{
		initComponents();
		// Must follow initComponents so the content pane already holds jTPtextpane0 and jTFC01
		// when it is passed with the suffix; it runs before constructor().
		AEATHerramientas.annadirSufijo((JPanel)getContentPane(),getsSufijo());
		constructor();

		setSize(783, 420);
		
		// Set after initComponents because jTFC01 is null until then; the property sits on the
		// field itself, not on the dialog.
		jTFC01.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
		
	}
	
	public void traducirEspecial() {
		
		// equalsIgnoreCase means a suffix of cm5 or Cm5 also selects the first set of keys; any
		// other suffix falls to the second set.
		if (getsSufijo().equalsIgnoreCase("CM5")){
			setTitle(Aplicacion.getmResource().getString("JDlgNum1.tit1"));
		}
		else {
			setTitle(Aplicacion.getmResource().getString("JDlgNum1.tit2"));
		}
		
		if (getsSufijo().equalsIgnoreCase("CM5")){
			// The pane text and both accessible texts use the same text1 string, so assistive
			// tools read what the pane shows; text1tt supplies a separate tooltip.
			jTPtextpane0.setText(Aplicacion.getmResource().getString("JDlgNum1.text1"));
			jTFC01.setToolTipText(Aplicacion.getmResource().getString("JDlgNum1.text1tt"));
			jTFC01.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlgNum1.text1"));
			jTFC01.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlgNum1.text1"));
		}
		else {
			jTPtextpane0.setText(Aplicacion.getmResource().getString("JDlgNum1.text2"));
			jTFC01.setToolTipText(Aplicacion.getmResource().getString("JDlgNum1.text2tt"));
			jTFC01.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlgNum1.text2"));
			jTFC01.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlgNum1.text2"));
		}
		
		//Auxiliar ...............................................
	   	   GridBagConstraints gridBagConstraints1;
	   	   
		// The extra pane is built on every call, whatever the suffix, but it is added to the
		// content pane only in the CM5 branch at the end.
		gridBagConstraints1 = new GridBagConstraints ();

	   	   jTPtextpane1 = new JTextPaneRaya();
	   	   jTPtextpane1.setFormato(0,false,false);
	   	   jTPtextpane1.setName("textpane1");
	   	   // begin-user-code
	   	   jTPtextpane1.setText(Aplicacion.getmResource().getString("JDlgNum1.textaux"));
	   	   // end-user-code
	   	   jTPtextpane1.setEditable(false);
	   	   jTPtextpane1.setFocusCycleRoot(false);
	   	   jTPtextpane1.setFocusable(false);
	   	   jTPtextpane1.setRequestFocusEnabled(false);
	   	   jTPtextpane1.setOpaque(false);
	   	   jTPtextpane1.setVerifyInputWhenFocusTarget(false);
	   		

	   	   // begin-user-code
	   	   gridBagConstraints1.anchor = GridBagConstraints.WEST;
	   	   gridBagConstraints1.fill  = GridBagConstraints.NONE;
	   	   gridBagConstraints1.gridheight = 1;
	   	   gridBagConstraints1.gridwidth = 2;
	   	   gridBagConstraints1.gridx = 0;
	   	   gridBagConstraints1.gridy = 1;
	   	   gridBagConstraints1.ipadx = 0;
	   	   gridBagConstraints1.ipady = 0;
	   	   gridBagConstraints1.weightx = 0.0;
	   	   gridBagConstraints1.weighty = 0.0;
	   	   gridBagConstraints1.insets.bottom = 0;
	   	   gridBagConstraints1.insets.left = 0;
	   	   gridBagConstraints1.insets.right = 0;
	   	   gridBagConstraints1.insets.top = 0;
	   	// For other suffixes the pane stays detached, so the layout keeps only row 0.
	   	if (getsSufijo().equalsIgnoreCase("CM5")){
	   		getContentPane().add ( jTPtextpane1,gridBagConstraints1);
	   	}
			
	   
		
		
	}

	/**
	 * Inicializa los componentes del dialogo.
	 */
	public final void initComponents()
	{
		setName("@JDlgNum1");
		// Provisional title, replaced by the tit1 or tit2 key when traducirEspecial runs.
		setTitle("Ascendientes mayores de 75 a\u00f1os");
		
		((javax.swing.JPanel)getContentPane()).putClientProperty("tamx","2");
		((javax.swing.JPanel)getContentPane()).putClientProperty("tamy","2");
		((JPanel)getContentPane()).putClientProperty ("gestorlistener","false");
		((JPanel)getContentPane()).putClientProperty ("listalistener","true");
		((JPanel)getContentPane()).putClientProperty ("titulopagina","false");
		((JPanel)getContentPane()).putClientProperty ("indLabel","0");
		((JPanel)getContentPane()).putClientProperty ("indText","2");
	  
		
		// begin-user-code
		getContentPane().setLayout ( new GridBagLayout () );
		GridBagConstraints gridBagConstraints1;
		// end-user-code

		// Creacion del componente "jTPtextpane0"  con asignacion de propiedades
	   {
	   // begin-user-code
	   gridBagConstraints1 = new GridBagConstraints ();
	   // end-user-code

	   jTPtextpane0 = new JTextPaneRaya();
	   jTPtextpane0.setFormato(0,false,true);
	   jTPtextpane0.setName("textpane0");
	   
	   jTPtextpane0.setEditable(false);
	   jTPtextpane0.setFocusCycleRoot(false);
	   jTPtextpane0.setFocusable(false);
	   jTPtextpane0.setRequestFocusEnabled(false);
	   jTPtextpane0.setOpaque(false);
	   jTPtextpane0.setVerifyInputWhenFocusTarget(false);
		

	   // begin-user-code
	   gridBagConstraints1.anchor = GridBagConstraints.WEST;
	   gridBagConstraints1.fill  = GridBagConstraints.HORIZONTAL;
	   gridBagConstraints1.gridheight = 1;
	   gridBagConstraints1.gridwidth = 1;
	   gridBagConstraints1.gridx = 0;
	   gridBagConstraints1.gridy = 0;
	   // ipadx 20 adds 20 pixels to the pane's preferred width; for example, text needing 400
	   // pixels claims a 420-pixel column.
	   gridBagConstraints1.ipadx = 20;
	   gridBagConstraints1.ipady = 0;
	   gridBagConstraints1.weightx = 0.0;
	   gridBagConstraints1.weighty = 0.0;
	   gridBagConstraints1.insets.bottom = 0;
	   gridBagConstraints1.insets.left = 0;
	   gridBagConstraints1.insets.right = 0;
	   gridBagConstraints1.insets.top = 0;
	   getContentPane().add ( jTPtextpane0,gridBagConstraints1);
	   // end-user-code
		

		
	   }

		// Creacion del componente "jTFC01"  con asignacion de propiedades
           {
            // begin-user-code
            gridBagConstraints1 = new GridBagConstraints ();
            // end-user-code

            jTFC01 = new JTextField("");
            jTFC01.setName("C01");
            // Sized for three columns of the field's font; fill NONE keeps it at that preferred
            // width.
            jTFC01.setColumns(3);
            // These hard-coded tooltip and accessible texts are overwritten by traducirEspecial
            // from the text1 or text2 keys.
            jTFC01.setToolTipText("Hijos nacidos o adoptados en 2010 que dan derecho a la deducción");
            jTFC01.getAccessibleContext().setAccessibleName("Hijos nacidos o adoptados en 2010 que dan derecho a la deducción");
            jTFC01.getAccessibleContext().setAccessibleDescription("Hijos nacidos o adoptados en 2010 que dan derecho a la deducción");
            
            
            // begin-user-code
            gridBagConstraints1.anchor = GridBagConstraints.WEST;
            gridBagConstraints1.fill   = GridBagConstraints.NONE;
            gridBagConstraints1.gridheight = 1;
            gridBagConstraints1.gridwidth = 1;
            gridBagConstraints1.gridx = 1;
            gridBagConstraints1.gridy = 0;
            gridBagConstraints1.ipadx = 0;
            gridBagConstraints1.ipady = 0;
            gridBagConstraints1.weightx = 0.0;
            gridBagConstraints1.weighty = 0.0;
            gridBagConstraints1.insets.bottom = 0;
            gridBagConstraints1.insets.left = 0;
            gridBagConstraints1.insets.right = 0;
            gridBagConstraints1.insets.top = 5;
            getContentPane().add ( jTFC01,gridBagConstraints1 );
            // end-user-code
           }

		
		
	}
	/**
	 * @return resultado de cargar los componentes desde el motor
	 */
	public final boolean cargar()
	{  
		// Returns exactly the boolean from mlComponentes.cargar(); tieneContenido() is queried
		// afterwards but does not change the result.
		boolean error=mlComponentes.cargar();
		boolean noerrores=!tieneContenido();
        return error ;
	}

	public final void setInitialFocus()
	{
	}
	/**
	* @return String raiz de las claves de los componentes
    */
	public final  String raiz(){
	return mlComponentes.raiz();
	}
	/**
	* @return true si hubo error en alguna operacion realizada
    */
	public  boolean getError()
	{
	return  mlComponentes.getError();
	}
	/**
	 * Implementa el chequeo de contenido en la colección.
	 * @return boolean
	 */
	public boolean tieneContenido ()
	{
		return mlComponentes.tieneContenido();
	}
	
	/**
	 * @return true si se puede salir del dialogo al aceptar.
	 */
	private boolean puedoSalir()
	{
		// Comprobamos si puede salir o no del dialogo
		boolean hayError = false;
		
		// hayError is never set to true, so this returns true.
		return !hayError;
	}

	/**
	 * @see com.selbezo.componentes.JDialogo#accionAceptar
	 * @return true si puede, en otro caso false
	 */
	public  boolean accionAceptar()
	{
		// Because puedoSalir returns true, the CM5 suffix triggers the CalculosAnxBP2 call before
		// true is returned, while other suffixes return true with no call.
		if (puedoSalir()){
			if (getsSufijo().equalsIgnoreCase("CM5")){
				CalculosAnxBP2.castillaLaManchaCM5(true);
			}
			return true;
		}else {
			return false;
		}
	}

	public void accionCancelar()
	{
		// Unlike accept, cancel restores the initial values and then disposes the dialog.
		restaurarValoresIniciales();
		dispose();
	}
	/**
	 * Help, calculator and consulta actions have empty bodies, so they do nothing in this dialog.
	 */
	public void accionAyuda()
	{
	}
	
	 public  void  accionCalculadora() {}

	 public  void  accionConsulta() {}


	public String devolucion()
	{
		// No result is handed back to the caller.
		return null;
	}

	public void  setParametro(String nombre, Object objeto ){
		
	}
	// begin-user-code
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
	// end-user-code

	// Declare components
	private  JTextPaneRaya jTPtextpane0;
	/**
	 * Stays null until traducirEspecial runs, since initComponents does not create it.
	 */
	private  JTextPaneRaya jTPtextpane1;
	private  JTextField jTFC01;
	
}
