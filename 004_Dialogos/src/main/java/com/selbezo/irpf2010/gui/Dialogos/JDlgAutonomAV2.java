/*
 * A Swing dialog for counting people who give or hold a right to a deduction. It lays out two
 * input rows in a fixed grid. The suffix returned by getsSufijo picks the window title, the label
 * texts, which validation runs on accept and which calculation follows. Loading, error state,
 * content checks and the root all go through the shared component list held in mlComponentes. The
 * constructor builds the widgets first, then applies the suffix-dependent setup. Validation must
 * pass before any calculation is started.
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
import com.selbezo.irpf2010.motor.CalculosAnxBP1;
import com.selbezo.irpf2010.motor.CalculosAnxBP2;
import com.selbezo.irpf2010.motor.CalculosAnxBP3;
import com.selbezo.irpf2010.motor.CalculosAnxBP4;
import com.selbezo.irpf2010.motor.ValidacionesAnxB1;
import com.selbezo.irpf2010.motor.ValidacionesAnxB2;
import com.selbezo.irpf2010.motor.ValidacionesAnxB3;
import com.selbezo.irpf2010.motor.ValidacionesAnxB4;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Clase que gestiona los dialogos auxiliares autonómicos.
 * 
 */
public final class JDlgAutonomAV2 extends JDialogo implements AEATcontenedores, Lanzable
{
  private static final long serialVersionUID = 1;
  /**
   * Created when the field is declared, so it exists before the constructor body runs. cargar,
   * raiz, getError and tieneContenido all pass straight through to this list.
   */
  private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
  private JTextPaneRaya jTPtextpane0;
  private JTextField jTFC01;
  private JTextField jTFC02;
  private JTextPaneRaya jTPtextpane1;
  private JTextField jTFNUM1;
  private JTextPaneRaya jTPtextpane2;
  private JTextPaneRaya jTPtextpane3;
    
  /**
   * The order matters: initComponents creates the text fields, so the help-topic client properties
   * further down can only be set after it has run.
   */
  public JDlgAutonomAV2()
  {
    initComponents();
    constructor();
    // completo con los componentes necesarios
    initRestoComponentes();
    // Fixed size of 783 by 420 pixels, set after all components have been added.
    setSize(783, 420);

    jTFC01.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
    jTFC02.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
    jTFNUM1.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
  }

  public void initRestoComponentes()
  {
    // Hands the content pane and the current suffix to the shared tool, so this must run after
    // initComponents has filled the pane.
    AEATHerramientas.annadirSufijo((JPanel) this.getContentPane(), getsSufijo());
    // Declared but not read in the rest of this method.
    String vacio = "";
    
    // Tratamos de poner un título genérico cuando no hemos encontrado la
    // traducción correspondiente
    try
    {
      // El id del literal en el fichero de recursos es "JDlgAutonomAV2.w" donde
      // w se sustituirá por el sufijo, de forma similar a
      // los formularios
      setTitle(Aplicacion.getmResource().getString("JDlgAutonomAV2." + getsSufijo()));
    }
    catch (Exception e)
    {
      // Reached on any exception from the resource lookup, whether the key is missing or the
      // resource object cannot be used. In that case every suffix gets this same literal title.
      setTitle("Adopci\u00f3n internacional de hijos");
    }
    
  }

  
  /**
   * Replaces the default label texts with suffix-specific resource strings. Each of the two
   * lookups sits in its own try block, so a failure in the first does not stop the second.
   */
  public void traducirEspecial()
  {
	 try
	 {
	   // The comparison is case-sensitive. "A7", "CL3" and "PA9" all share the key
	   // "JDlgAutonomAV2.T1.A7", while any other suffix builds its own key, so "M4" reads
	   // "JDlgAutonomAV2.T1.M4".
	   if((getsSufijo().equals("A7"))|| (getsSufijo().equals("CL3"))
			|| (getsSufijo().equals("PA9")))
	       jTPtextpane0.setText(Aplicacion.getmResource().getString("JDlgAutonomAV2.T1.A7"));
	  
	   else 
		 jTPtextpane0.setText(Aplicacion.getmResource().getString("JDlgAutonomAV2.T1." + getsSufijo()));
	 }
	 catch (Exception e)
	 {
	    // The exception is swallowed, so jTPtextpane0 keeps the text given in initComponents.
	    ;
	 }
		
	 try
	 {
	 // The check ignores case, so "pa1" also matches. For every other suffix jTPtextpane1 keeps
	 // its default text from initComponents.
	 if(getsSufijo().equalsIgnoreCase("PA1"))
	   jTPtextpane1.setText(Aplicacion.getmResource().getString("JDlgAutonomAV2.T2." + getsSufijo()));
	 }
	 catch (Exception e)
     {
      ;
     }

 }	      
  
  
  
  public final void initComponents()
  {
    // The client properties on the content pane are set before the layout and children are added.
    // Their values are plain strings, not numbers or booleans.
    this.setName("@JDlgAutonomAV2");
    ((JPanel) this.getContentPane()).putClientProperty("tamx", "4");
    ((JPanel) this.getContentPane()).putClientProperty("tamy", "3");
    ((JPanel) this.getContentPane()).putClientProperty("gestorlistener", "false");
    ((JPanel) this.getContentPane()).putClientProperty("listalistener", "true");
    ((JPanel) this.getContentPane()).putClientProperty("titulopagina", "false");
    ((JPanel) this.getContentPane()).putClientProperty("indLabel", "0");
    ((JPanel) this.getContentPane()).putClientProperty("indText", "4");
    // The resulting grid has three columns and three rows. Row 0 holds the headers "Común" and
    // "Titular" in columns 1 and 2. Row 1 holds a label, then C01 and C02. Row 2 holds a label
    // spanning columns 0 and 1, then NUM1 in column 2.
    this.getContentPane().setLayout(new GridBagLayout());
    GridBagConstraints gridBagConstraints;

    gridBagConstraints = new GridBagConstraints();
    jTPtextpane0 = new JTextPaneRaya();
    // The third argument is true for the two row labels and false for the two column headers
    // further down.
    jTPtextpane0.setFormato(0,false,true);
    jTPtextpane0.setName("textpane0");
    jTPtextpane0.setText("N\u00ba de personas que dan derecho a la deducci\u00f3n");
    jTPtextpane0.setEditable(false);
    jTPtextpane0.setFocusCycleRoot(false);
    jTPtextpane0.setFocusable(false);
    jTPtextpane0.setRequestFocusEnabled(false);
    jTPtextpane0.setOpaque(false);
    jTPtextpane0.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    // Adds 20 pixels of internal padding to the width of the label cell in column 0.
    gridBagConstraints.ipadx = 20;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    this.getContentPane().add(jTPtextpane0, gridBagConstraints);

    gridBagConstraints = new GridBagConstraints();
    // Input under the "Común" header at column 1, row 1. It is 4 columns wide and neither
    // stretches nor fills its cell.
    jTFC01 = new JTextField("");
    jTFC01.setName("C01");
    jTFC01.setColumns(4);
    jTFC01.setToolTipText("N\u00ba de personas que dan derecho a la deducci\u00f3n");
    jTFC01.getAccessibleContext().setAccessibleName("N\u00ba de personas que dan derecho a la deducci\u00f3n");
    jTFC01.getAccessibleContext().setAccessibleDescription("N\u00ba de personas que dan derecho a la deducci\u00f3n");
    gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    this.getContentPane().add(jTFC01, gridBagConstraints);
    
    
    gridBagConstraints = new GridBagConstraints();
    // Input under the "Titular" header at column 2, row 1, with the same tooltip and accessible
    // texts as C01.
    jTFC02 = new JTextField("");
    jTFC02.setName("C02");
    jTFC02.setColumns(4);
    jTFC02.setToolTipText("N\u00ba de personas que dan derecho a la deducci\u00f3n");
    jTFC02.getAccessibleContext().setAccessibleName("N\u00ba de personas que dan derecho a la deducci\u00f3n");
    jTFC02.getAccessibleContext().setAccessibleDescription("N\u00ba de personas que dan derecho a la deducci\u00f3n");
    gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    this.getContentPane().add(jTFC02, gridBagConstraints);
    
    
    gridBagConstraints = new GridBagConstraints();
    jTPtextpane1 = new JTextPaneRaya();
    jTPtextpane1.setFormato(0,false,true);
    jTPtextpane1.setName("textpane1");
    jTPtextpane1.setText("N\u00ba de personas que tienen derecho a aplicar la deducci\u00f3n");
    jTPtextpane1.setEditable(false);
    jTPtextpane1.setFocusCycleRoot(false);
    jTPtextpane1.setFocusable(false);
    jTPtextpane1.setRequestFocusEnabled(false);
    jTPtextpane1.setOpaque(false);
    jTPtextpane1.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    // Spanning two columns puts the label across columns 0 and 1, so row 2 has no field under
    // "Común".
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    this.getContentPane().add(jTPtextpane1, gridBagConstraints);
    

    gridBagConstraints = new GridBagConstraints();
    // The only input in row 2. It sits in column 2, directly below C02.
    jTFNUM1 = new JTextField("");
    jTFNUM1.setName("NUM1");
    jTFNUM1.setColumns(4);
    jTFNUM1.setToolTipText("N\u00ba de personas que tienen derecho a aplicar la deducci\u00f3n");
    jTFNUM1.getAccessibleContext().setAccessibleName("N\u00ba de personas que tienen derecho a aplicar la deducci\u00f3n");
    jTFNUM1.getAccessibleContext().setAccessibleDescription("N\u00ba de personas que tienen derecho a aplicar la deducci\u00f3n");
    gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    this.getContentPane().add(jTFNUM1, gridBagConstraints);    
    
    
    gridBagConstraints = new GridBagConstraints();
    jTPtextpane2 = new JTextPaneRaya();
    jTPtextpane2.setFormato(0,false,false);
    jTPtextpane2.setName("textpane2");
    jTPtextpane2.setText("Com\u00fan");
    jTPtextpane2.setEditable(false);
    jTPtextpane2.setFocusCycleRoot(false);
    jTPtextpane2.setFocusable(false);
    jTPtextpane2.setRequestFocusEnabled(false);
    jTPtextpane2.setOpaque(false);
    jTPtextpane2.setVerifyInputWhenFocusTarget(false);
    // Anchored to the bottom of its cell so the header sits just above the C01 column in row 1.
    gridBagConstraints.anchor = java.awt.GridBagConstraints.SOUTH;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    this.getContentPane().add(jTPtextpane2, gridBagConstraints);   
    
    
    gridBagConstraints = new GridBagConstraints();
    jTPtextpane3 = new JTextPaneRaya();
    jTPtextpane3.setFormato(0,false,false);
    jTPtextpane3.setName("textpane3");
    jTPtextpane3.setText("Titular");
    jTPtextpane3.setEditable(false);
    jTPtextpane3.setFocusCycleRoot(false);
    jTPtextpane3.setFocusable(false);
    jTPtextpane3.setRequestFocusEnabled(false);
    jTPtextpane3.setOpaque(false);
    jTPtextpane3.setVerifyInputWhenFocusTarget(false);
    // Header for column 2, placed at row 0 above C02 and NUM1.
    gridBagConstraints.anchor = java.awt.GridBagConstraints.SOUTH;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    this.getContentPane().add(jTPtextpane3, gridBagConstraints);      
}

  /**
   * Returns whatever mlComponentes.cargar returns. The call to tieneContenido afterwards does not
   * change that result.
   */
  public final boolean cargar()
  {
    // Local value that is not used anywhere afterwards.
    int indice = 1;

     boolean cargar = mlComponentes.cargar();

    tieneContenido();
    return cargar;
  }

  /**
   * Left empty, so opening the dialog moves focus to none of its fields.
   */
  public final void setInitialFocus()
  {
    // No se hace focus a ninguno de sus elementos.
    ;
  }

  // *********************************************************************************************
  // Funciones que son requeridas por las interfaces ------
  // *********************************************************************************************
  public final String raiz()
  {
    // Delegates to the component list created at field declaration.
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

  public String devolucion()
  {
    // Always returns null, whatever was entered.
    return null;
  }

  /**
   * Both arguments are ignored.
   */
  public void setParametro(String Param, Object Valor)
  {
     ;
  }

  /**
   * Picks the validator by suffix, ignoring case, and returns its result at the first match. For
   * example, "pa9" reaches ValidacionesAnxB1.validaPA9 and "E6" reaches
   * ValidacionesAnxB3.validaEXT6.
   */
  private boolean  puedoSalir()
  { 
     if (getsSufijo().equalsIgnoreCase("A7"))
       return ValidacionesAnxB1.validaA7();
     else if (getsSufijo().equalsIgnoreCase("PA1"))
       return ValidacionesAnxB1.validaPA1();
	 else if (getsSufijo().equalsIgnoreCase("PA9"))
	   return ValidacionesAnxB1.validaPA9();
	 else if (getsSufijo().equalsIgnoreCase("PA10"))
	   return ValidacionesAnxB1.validaPA10();   
	 else if (getsSufijo().equalsIgnoreCase("CL3"))
	   return ValidacionesAnxB2.validaCL3();
	 else if (getsSufijo().equalsIgnoreCase("E6"))
	   return ValidacionesAnxB3.validaEXT6();
	 else if (getsSufijo().equalsIgnoreCase("M4"))
	   return ValidacionesAnxB3.validaM4(); 
	 else if (getsSufijo().equalsIgnoreCase("VA8"))
  	   return ValidacionesAnxB4.validaVA8(); 
	 // A suffix matching none of the branches, such as "VA1", has no validator and is allowed to
	 // close.
	 return true; 
	 	 
  }
  
 
  
  /**
   * The validator gate comes first. A false result returns false at once and no calculation runs.
   */
  public boolean accionAceptar()
  {
	if (puedoSalir())
    {   
	 // Unlike the branches below, this check is case-sensitive. The suffixes tested are all
	 // different, so for any one suffix at most one calculation runs, and each is called with
	 // true.
	 if (getsSufijo().equals("A7"))
	    CalculosAnxBP1.andaluciaA7(true);
	 
	 if (getsSufijo().equalsIgnoreCase("PA1"))
	   CalculosAnxBP1.asturiasPA1(true);   
	 
	 if (getsSufijo().equalsIgnoreCase("PA9"))
	  CalculosAnxBP1.asturiasPA9(true);
	 
	 if (getsSufijo().equalsIgnoreCase("PA10"))
	  CalculosAnxBP1.asturiasPA10(true);
	 
	 if (getsSufijo().equalsIgnoreCase("CL3"))
	  CalculosAnxBP2.castillaLeonCL3(true);
	 
	 if (getsSufijo().equalsIgnoreCase("E6"))
	  CalculosAnxBP3.extremaduraE6(true);
	 
	 if (getsSufijo().equalsIgnoreCase("M4"))
	  CalculosAnxBP3.madridM4(true); 
     
	 if (getsSufijo().equalsIgnoreCase("VA8"))
	  CalculosAnxBP4.valenciaVA8(true);
	 
	  // Returned after validation passes, whether or not a calculation matched the suffix.
	  return true;
    }
    else
    	return false;
  }

  public void accionAyuda()
  {
    // En este caso no voy a mostrar ninguna ayuda, por tanto relleno la
    // función con vacío
    ;
  }

  public void accionCalculadora()
  {
    // En este cuadro de diálogo auxiliar no hay calculadora, por lo que se
    // implementa vacío
    ;
  }

  /**
   * Does nothing, so cancelling leaves field values and calculations untouched.
   */
  public void accionCancelar()
  {
    ;
  }

  public void accionConsulta()
  {
    // En este cuadro de diálogo auxiliar no hay consulta, por lo que se
    // implementa vacío
    ;
  }
  
}
