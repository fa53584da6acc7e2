/*
 * Shows a fixed, read-only list of conditions in a dialog. A heading pane and four lettered panes
 * are stacked in one GridBagLayout column in rows 0 to 4, and an Aceptar button in row 5 hides the
 * dialog. The constructor must run initComponents before traducirEspecial, which replaces the
 * hard-coded title and button text with resource-bundle strings and hands the content pane to
 * AEATHerramientas.traducirDlg. The container queries cargar, raiz, getError and tieneContenido
 * each forward to the one AEATListaConMotor held in mlComponentes. Accept goes through puedoSalir,
 * and cancel goes through the inherited restaurarValoresIniciales.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.Lanzable;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Declared final, so no subclass can change its layout or actions; the visibility toggles and
 * restaurarValoresIniciales called below are inherited from JDialogo.
 */
public final class JDlgNuevasAct extends JDialogo
     implements AEATcontenedores,Lanzable
{
	private static final long serialVersionUID = 1L;
	/**
	 * Constructor
	 */

	public JDlgNuevasAct()
	{
		// Builds and adds every component first, because traducirEspecial writes to jButtonAceptar
		// and passes the content pane on. Called earlier, it would find a null button and an empty
		// pane.
		initComponents();

		setSize(783, 420);
		// Provisional Spanish title; traducirEspecial overwrites it a few lines later with the
		// JDlgNuevasAct.titulo resource string.
		setTitle("Informaci\u00f3n de nuevas actividades");
		
		// Of the three base-dialog controls toggled here, only cancel stays visible.
		setVisibleCalculadora(false);
		setVisibleAyuda(false);
		setVisibleCancelar(true);
		traducirEspecial();
		
	}
	
	public void traducirEspecial() {
		
		// The title belongs to the window, not the content pane, so traducirDlg below cannot reach
		// it; it is set here from the bundle returned by Aplicacion.getmResource(). The hard-coded
		// button label "Aceptar" is likewise replaced with the boton.aceptar key.
		setTitle(Aplicacion.getmResource().getString("JDlgNuevasAct.titulo"));
		jButtonAceptar.setText(Aplicacion.getmResource().getString("boton.aceptar"));
	
		// The index is set through a static call on AEATHerramientas, so its value is shared
		// across dialogs. It is set to 0 immediately before traducirDlg, so these two calls must
		// stay together and in this order.
		AEATHerramientas.setmIndComponente(0);
		// Uses the same JDlgNuevasAct prefix as the title key above. The content pane must already
		// hold its components, which the constructor guarantees by calling initComponents first.
		AEATHerramientas.traducirDlg(
				(JPanel)this.getContentPane(),"JDlgNuevasAct",Aplicacion.getmResource());			

	}

	/**
	 * Inicializa los componentes del dialogo.
	 */
	public final void initComponents()
	{
		// The leading @ is part of the stored name. The client properties that follow are all
		// strings, including the numeric ones, and are set on the content pane before any
		// component is added.
		setName("@JDlgNuevasAct");
		
		((javax.swing.JPanel)getContentPane()).putClientProperty("tamx","1");
		((javax.swing.JPanel)getContentPane()).putClientProperty("tamy","5");
		((JPanel)getContentPane()).putClientProperty ("gestorlistener","false");
		((JPanel)getContentPane()).putClientProperty ("listalistener","true");
		((JPanel)getContentPane()).putClientProperty ("titulopagina","false");
		((JPanel)getContentPane()).putClientProperty ("indLabel","0");
		((JPanel)getContentPane()).putClientProperty ("indText","5");
	  
		
		// begin-user-code
		getContentPane().setLayout ( new GridBagLayout () );
		// One constraints variable is reused, but each block assigns a fresh GridBagConstraints
		// before setting fields. Every component therefore starts from the defaults, and no value,
		// such as an inset, carries over from the block above.
		GridBagConstraints gridBagConstraints1;
		// end-user-code

		// Creacion del componente "jTPtextpane0"  con asignacion de propiedades
	   {
	   // begin-user-code
	   gridBagConstraints1 = new GridBagConstraints ();
	   // end-user-code

	   jTPtextpane0 = new JTextPaneRaya();
	   jTPtextpane0.setFormato(0,false,false);
	   jTPtextpane0.setName("textpane0");
	   jTPtextpane0.setText("Tendr\u00E1 derecho a aplicar este \u00EDndice corrector cuando concurran\n"
	   		+"las siguientes circunstancias: ");
	   // Each text pane is display-only: not editable, not focusable and transparent. Keyboard
	   // focus skips it, and the background set at the end of initComponents shows through.
	   jTPtextpane0.setEditable(false);
	   jTPtextpane0.setFocusCycleRoot(false);
	   jTPtextpane0.setFocusable(false);
	   jTPtextpane0.setRequestFocusEnabled(false);
	   jTPtextpane0.setOpaque(false);
	   jTPtextpane0.setVerifyInputWhenFocusTarget(false);
		

	   // begin-user-code
	   gridBagConstraints1.anchor = GridBagConstraints.CENTER;
	   // With fill HORIZONTAL the CENTER anchor has no horizontal effect. The pane is stretched to
	   // the column width, which is the widest preferred width plus insets among rows 0 to 5,
	   // since every weightx is 0.0.
	   gridBagConstraints1.fill  = GridBagConstraints.HORIZONTAL;
	   gridBagConstraints1.gridheight = 1;
	   gridBagConstraints1.gridwidth = 1;
	   gridBagConstraints1.gridx = 0;
	   // Row 0 is the heading; the conditions follow in rows 1 to 4 and the button in row 5, all
	   // at gridx 0.
	   gridBagConstraints1.gridy = 0;
	   gridBagConstraints1.ipadx = 0;
	   gridBagConstraints1.ipady = 0;
	   gridBagConstraints1.weightx = 0.0;
	   gridBagConstraints1.weighty = 0.0;
	   gridBagConstraints1.insets.bottom = 0;
	   // The heading is inset 30 pixels on both sides, while the lettered items use 40 on the left
	   // and 0 on the right. For example, a 300-pixel-wide heading needs 360 pixels of column
	   // width.
	   gridBagConstraints1.insets.left = 30;
	   gridBagConstraints1.insets.right = 30;
	   gridBagConstraints1.insets.top = 20;
	   getContentPane().add ( jTPtextpane0,gridBagConstraints1);
	   // end-user-code
		

		
	   }

		// Creacion del componente "jTPtextpane1"  con asignacion de propiedades
      	   {
      	   // begin-user-code
      	   gridBagConstraints1 = new GridBagConstraints ();
      	   // end-user-code

      	   jTPtextpane1 = new JTextPaneRaya();
      	   jTPtextpane1.setFormato(0,false,false);
      	   jTPtextpane1.setName("textpane1");
      	   // Literal line breaks lay the text out, and continuation lines start with spaces so
      	   // they sit indented below the letter.
      	   jTPtextpane1.setText("a. Que se trate de nuevas actividades cuyo ejercicio se haya\n"
      	   	   		+"     iniciado a partir del 1 de Enero de 2009");
      	   jTPtextpane1.setEditable(false);
      	   jTPtextpane1.setFocusCycleRoot(false);
      	   jTPtextpane1.setFocusable(false);
      	   jTPtextpane1.setRequestFocusEnabled(false);
      	   jTPtextpane1.setOpaque(false);
      	   jTPtextpane1.setVerifyInputWhenFocusTarget(false);
      		

      	   // begin-user-code
      	   gridBagConstraints1.anchor = GridBagConstraints.CENTER;
      	   gridBagConstraints1.fill  = GridBagConstraints.HORIZONTAL;
      	   gridBagConstraints1.gridheight = 1;
      	   gridBagConstraints1.gridwidth = 1;
      	   gridBagConstraints1.gridx = 0;
      	   gridBagConstraints1.gridy = 1;
      	   gridBagConstraints1.ipadx = 0;
      	   gridBagConstraints1.ipady = 0;
      	   gridBagConstraints1.weightx = 0.0;
      	   gridBagConstraints1.weighty = 0.0;
      	   gridBagConstraints1.insets.bottom = 0;
      	   gridBagConstraints1.insets.left = 40;
      	   gridBagConstraints1.insets.right = 0;
      	   // A top inset of 5 keeps the lettered items close together; only the heading gets the
      	   // 20-pixel gap.
      	   gridBagConstraints1.insets.top = 5;
      	   getContentPane().add ( jTPtextpane1,gridBagConstraints1);
      	   // end-user-code
      		

      		
      	   }

		// Creacion del componente "jTPtextpane2"  con asignacion de propiedades
       	{
       	   // begin-user-code
       	   gridBagConstraints1 = new GridBagConstraints ();
       	   // end-user-code

       	   jTPtextpane2 = new JTextPaneRaya();
       	   jTPtextpane2.setFormato(0,false,false);
       	   jTPtextpane2.setName("textpane2");
       	   jTPtextpane2.setText("b. Que no se trate de actividades de temporada");
       	   jTPtextpane2.setEditable(false);
       	   jTPtextpane2.setFocusCycleRoot(false);
       	   jTPtextpane2.setFocusable(false);
       	   jTPtextpane2.setRequestFocusEnabled(false);
       	   jTPtextpane2.setOpaque(false);
       	   jTPtextpane2.setVerifyInputWhenFocusTarget(false);
       		

       	   // begin-user-code
       	   gridBagConstraints1.anchor = GridBagConstraints.CENTER;
       	   gridBagConstraints1.fill  = GridBagConstraints.HORIZONTAL;
       	   gridBagConstraints1.gridheight = 1;
       	   gridBagConstraints1.gridwidth = 1;
       	   gridBagConstraints1.gridx = 0;
       	   gridBagConstraints1.gridy = 2;
       	   gridBagConstraints1.ipadx = 0;
       	   gridBagConstraints1.ipady = 0;
       	   gridBagConstraints1.weightx = 0.0;
       	   gridBagConstraints1.weighty = 0.0;
       	   gridBagConstraints1.insets.bottom = 0;
       	   gridBagConstraints1.insets.left = 40;
       	   gridBagConstraints1.insets.right = 0;
       	   gridBagConstraints1.insets.top = 5;
       	   getContentPane().add ( jTPtextpane2,gridBagConstraints1);
       	   // end-user-code
       		

       		
       	   }

		// Creacion del componente "jTPtextpane3"  con asignacion de propiedades
         	{
         	   // begin-user-code
         	   gridBagConstraints1 = new GridBagConstraints ();
         	   // end-user-code

         	   jTPtextpane3 = new JTextPaneRaya();
         	   jTPtextpane3.setFormato(0,false,false);
         	   jTPtextpane3.setName("textpane3");
         	   jTPtextpane3.setText("c. Que no se hayan ejercido anteriormente bajo otra titularidad\n"
         	   	   	   		+"     o calificaci\u00F3n ");
         	   jTPtextpane3.setEditable(false);
         	   jTPtextpane3.setFocusCycleRoot(false);
         	   jTPtextpane3.setFocusable(false);
         	   jTPtextpane3.setRequestFocusEnabled(false);
         	   jTPtextpane3.setOpaque(false);
         	   jTPtextpane3.setVerifyInputWhenFocusTarget(false);
         		

         	   // begin-user-code
         	   gridBagConstraints1.anchor = GridBagConstraints.CENTER;
         	   gridBagConstraints1.fill  = GridBagConstraints.HORIZONTAL;
         	   gridBagConstraints1.gridheight = 1;
         	   gridBagConstraints1.gridwidth = 1;
         	   gridBagConstraints1.gridx = 0;
         	   gridBagConstraints1.gridy = 3;
         	   gridBagConstraints1.ipadx = 0;
         	   gridBagConstraints1.ipady = 0;
         	   gridBagConstraints1.weightx = 0.0;
         	   gridBagConstraints1.weighty = 0.0;
         	   gridBagConstraints1.insets.bottom = 0;
         	   gridBagConstraints1.insets.left = 40;
         	   gridBagConstraints1.insets.right = 0;
         	   gridBagConstraints1.insets.top = 5;
         	   getContentPane().add ( jTPtextpane3,gridBagConstraints1);
         	   // end-user-code
         		

         		
         	   }

		// Creacion del componente "jTPtextpane4"  con asignacion de propiedades
           	{
           	   // begin-user-code
           	   gridBagConstraints1 = new GridBagConstraints ();
           	   // end-user-code

           	   jTPtextpane4 = new JTextPaneRaya();
           	   jTPtextpane4.setFormato(0,false,false);
           	   jTPtextpane4.setName("textpane4");
           	   jTPtextpane4.setText("d. Que se realicen en local o establecimiento dedicados\n"
           	   	   	   		+"     exclusivamente a dicha actividad, con total separaci\u00F3n del \n"
           	   	   	   		+"     resto de actividades empresariales o profesionales que, \n"
           	   	   	   		+"     en su caso, pudiera realizar el contribuyente");
           	   jTPtextpane4.setEditable(false);
           	   jTPtextpane4.setFocusCycleRoot(false);
           	   jTPtextpane4.setFocusable(false);
           	   jTPtextpane4.setRequestFocusEnabled(false);
           	   jTPtextpane4.setOpaque(false);
           	   jTPtextpane4.setVerifyInputWhenFocusTarget(false);
           		

           	   // begin-user-code
           	   gridBagConstraints1.anchor = GridBagConstraints.CENTER;
           	   gridBagConstraints1.fill  = GridBagConstraints.HORIZONTAL;
           	   gridBagConstraints1.gridheight = 1;
           	   gridBagConstraints1.gridwidth = 1;
           	   gridBagConstraints1.gridx = 0;
           	   gridBagConstraints1.gridy = 4;
           	   gridBagConstraints1.ipadx = 0;
           	   gridBagConstraints1.ipady = 0;
           	   gridBagConstraints1.weightx = 0.0;
           	   gridBagConstraints1.weighty = 0.0;
           	   gridBagConstraints1.insets.bottom = 0;
           	   gridBagConstraints1.insets.left = 40;
           	   gridBagConstraints1.insets.right = 0;
           	   gridBagConstraints1.insets.top = 5;
           	   getContentPane().add ( jTPtextpane4,gridBagConstraints1);
           	   // end-user-code
           		

           		
           	   }

		// Creacion del componente "jButtonAceptar"  con asignacion 
		// de propiedades
		{
		 // begin-user-code
		 gridBagConstraints1 = new GridBagConstraints ();
		 // end-user-code

		 jButtonAceptar  = new JButton ( "Aceptar" );
		 // Aceptar only hides the dialog. It neither calls accionAceptar nor disposes the window,
		 // so the same instance keeps its components and mlComponentes and can be shown again.
		 jButtonAceptar.addActionListener ( new ActionListener ()
		 {
		  public void actionPerformed ( ActionEvent event)
		   {
            setVisible ( false );
		   }
         });
		 

		 // begin-user-code
		 gridBagConstraints1.anchor = GridBagConstraints.CENTER;
		 // fill NONE keeps the button at its preferred size, centred by the CENTER anchor, unlike
		 // the stretched panes above.
		 gridBagConstraints1.fill  = GridBagConstraints.NONE;
		 gridBagConstraints1.gridheight = 1;
		 gridBagConstraints1.gridwidth = 1;
		 gridBagConstraints1.gridx = 0;
		 gridBagConstraints1.gridy = 5;
		 gridBagConstraints1.ipadx = 0;
		 gridBagConstraints1.ipady = 0;
		 gridBagConstraints1.weightx = 0.0;
		 gridBagConstraints1.weighty = 0.0;
		 // Bottom inset 20 is the only bottom spacing in this layout, leaving a margin under the
		 // button.
		 gridBagConstraints1.insets.bottom = 20;
		 gridBagConstraints1.insets.left = 40;
		 gridBagConstraints1.insets.right = 0;
		 gridBagConstraints1.insets.top = 5;
		 getContentPane().add ( jButtonAceptar,gridBagConstraints1  );
		 // end-user-code
		
		}

		
		
		// Runs after all components are added; the non-opaque text panes show this colour from
		// Constantes.getColorDlgBk().
		getContentPane().setBackground(Constantes.getColorDlgBk());
		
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
		
		// hayError is never set to true, so this returns true and accionAceptar returns true as
		// well.
		return !hayError;
	}

	/**
	 * @see com.selbezo.componentes.JDialogo#accionAceptar
	 * @return true si puede, en otro caso false
	 */
	public  boolean accionAceptar()
	{
		return puedoSalir();
	}

	public void accionCancelar()
	{
		// Restores values through the inherited method; nothing here hides or disposes the window.
		restaurarValoresIniciales();
	}
	public String devolucion()
	{
		// No result is handed back to the caller.
		return null;
	}

	/**
	 * Both arguments are ignored, whatever their values, including null.
	 */
	public void  setParametro(String nombre, Object objeto ){
		
	}
	// begin-user-code
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
	// end-user-code

	// Declare components
    private  JButton jButtonAceptar;
	/**
	 * The five panes are created once in initComponents and never reassigned. mlComponentes above
	 * is created by its field initializer, which runs before the constructor body, so the
	 * delegating methods can use it.
	 */
	private  JTextPaneRaya jTPtextpane0;
	private  JTextPaneRaya jTPtextpane1;
	private  JTextPaneRaya jTPtextpane2;
	private  JTextPaneRaya jTPtextpane3;
	private  JTextPaneRaya jTPtextpane4;
	
}
