/*
 * Shows a modal dialog that summarises the taxpayer's personal data, read as partidas from the
 * rules engine, and asks the user to accept it. The static pregunta builds the summary text, and
 * shows the dialog only when the data validates and the DPACEPTADOS partida is not already true.
 * It returns the combined result once the dialog closes. Accepting stores DPACEPTADOS as true,
 * recalculates the return and copies names, children and address data into other pages. When
 * fiscal-domicile data exists, it also moves RAOC amounts between declarations and recalculates
 * every INMAFECTO/DATO record. Cancelling stores false. The static acepto flag carries the outcome
 * from the button handlers back to pregunta.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.JDialogo;
import com.selbezo.irpf2010.AEAT100j;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.irpf2010.df.JDlgDFInicio;
import com.selbezo.irpf2010.motor.CalculosD;
import com.selbezo.irpf2010.motor.CalculosRenta;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import com.selbezo.irpf2010.motor.ValidacionesDatosPersonales;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

public final class JAceptacionDatosPersonales extends JDialogo
{
    /**
     * Constante para serialización.
     */
    static final long serialVersionUID = 0L;
    private JPanel jContentPane    = null;
    private JButton aceptarBoton   = null;
    
    private JButton cancelarBoton;
    /**
     * Atributo para parsear y guardar el estado de la aceptación.
     */
    private static boolean acepto  = false;
    /**
     * Caja de texto.
     */
    private JTextPane       mensaje       = null;
    private JDlgDFInicio    dfInicio= JDlgDFInicio.dameInstancia();
    

    
    /**
     * Passes true to the superclass so the dialog is modal; pregunta relies on this, because
     * setVisible then blocks until a button disposes the dialog.
     */
    private JAceptacionDatosPersonales(final Frame pFrame)
    {
        super(pFrame, true);
        initialize();
    }
    
    
    private JAceptacionDatosPersonales()
    {
        initialize();
    }
    
    /**
     * Método para mostrar el dialogo.
     * @param pFrame Padre.
     * @return Decisión del usuario.
     */
    public static boolean pregunta(final Frame pFrame)
    { 
    	final IMotor motor=AEATGestorConMotor.dameMotorGeneral();
    	int lPersonas=1;
       // A new dialog is built on each call, so its components and their listeners are not reused
       // between calls.
       final JAceptacionDatosPersonales pregunta = new JAceptacionDatosPersonales(pFrame);
       
       pregunta.getAceptar().setEnabled(true);
     
       
       final String saltoHTML="\n";
       final String t1=Aplicacion.getmResource().getString("JDlgAceptacionDatosPersonales.1");
       String t2="";
       
       String mensaje="";
      
       // Prefixing "" turns a null partida into the text "null", which is not "true". The checks
       // run in sequence, so if several states are true the last one wins; for example, CASADO and
       // SEPARADO both true yields text 5.
       if ((""+ motor.obtenerPartidaString("SOLTERO")).equalsIgnoreCase("true"))
       {
	       t2=Aplicacion.getmResource().getString("JDlgAceptacionDatosPersonales.2");/* soltero*/
       }
       if ((""+ motor.obtenerPartidaString("CASADO")).equalsIgnoreCase("true"))
       {
    	   t2=Aplicacion.getmResource().getString("JDlgAceptacionDatosPersonales.3");  /*casado*/            
       }
       if ((""+ motor.obtenerPartidaString("VIUDO")).equalsIgnoreCase("true"))
       {
              t2=Aplicacion.getmResource().getString("JDlgAceptacionDatosPersonales.4");  /*viudo*/       
       }
       if ((""+ motor.obtenerPartidaString("SEPARADO")).equalsIgnoreCase("true"))
       {
              t2=Aplicacion.getmResource().getString("JDlgAceptacionDatosPersonales.5");            
       }
       
       // No civil state was true: text 6 replaces the summary completely, and the t1 heading is
       // not added.
       if (t2.equals(""))
       {
                 lPersonas=0;
                 t2=Aplicacion.getmResource().getString("JDlgAceptacionDatosPersonales.6");
      }
      else
      {
    	  t2 = t1 + Aplicacion.getmResource().getString("JDlgAceptacionDatosPersonales.7") + t2+saltoHTML;
      }      

      
      // parseBoolean gives false for null or any text other than "true", so a missing INDV partida
      // takes this first branch.
      if (!(Boolean.parseBoolean(motor.obtenerPartidaString("INDV")))) //Es NO INDV
      {
    	  
    	  String puede= motor.obtenerPartidaString("PH18");
    	  
    	  if (puede.equalsIgnoreCase("1"))
    		  t2+=Aplicacion.getmResource().getString("JDlgAceptacionDatosPersonales.8");
    	  else
              t2+=Aplicacion.getmResource().getString("JDlgAceptacionDatosPersonales.9")+saltoHTML;
    	  
    	  // The "0" prefix makes an empty partida parse as 0 rather than fail; "2" becomes "02",
    	  // which parses to 2.
    	  int lhijosrenta= new Integer("0"+motor.obtenerPartidaString("HIJREN")).intValue();
     	  
     	  if(lhijosrenta>0)
     	  {
               
     		  t2+=Aplicacion.getmResource().getString("JDlgAceptacionDatosPersonales.10");
               
     		  t2+="\n"+"     "+motor.obtenerPartidaString("APE1DLGNOMH_H1")+" "+motor.obtenerPartidaString("APE2DLGNOMH_H1")+", "+motor.obtenerPartidaString("NOMDLGNOMH_H1");
              
     		  // The first child's name is added for any positive count; the second child's name is
     		  // added only when HIJREN is exactly 2.
     		  if (lhijosrenta==2)
     		  {
     			  t2+="\n"+"     " +motor.obtenerPartidaString("APE1DLGNOMH_H2")+" "+motor.obtenerPartidaString("APE2DLGNOMH_H2")+", "+motor.obtenerPartidaString("NOMDLGNOMH_H2");
     		  }
     	 }
         else
             t2+=Aplicacion.getmResource().getString("JDlgAceptacionDatosPersonales.11"); /*ninguno*/               
         
         t2+=Aplicacion.getmResource().getString("JDlgAceptacionDatosPersonales.12");
         
      }
      else //es INDV
      {
    	  String decafl = motor.obtenerPartidaString("DECFAL");
    	  
    	  if(Boolean.parseBoolean(motor.obtenerPartidaString("NORESIDENTE")))
    		  t2+=saltoHTML+Aplicacion.getmResource().getString("JDlgAceptacionDatosPersonales.15")+saltoHTML;
    	  
    	  
    	  // The value is appended only when it holds more than one character after trimming, so a
    	  // single character is ignored.
    	  if (decafl != null && decafl.trim().length() > 1)
             t2+=saltoHTML+Aplicacion.getmResource().getString("JDlgAceptacionDatosPersonales.16")+decafl+saltoHTML;
                
      	 t2+=saltoHTML+Aplicacion.getmResource().getString("JDlgAceptacionDatosPersonales.17");
      }
     
     // Validation runs before the dialog is shown; when it fails, the dialog stays hidden and
     // pregunta returns false whatever was accepted earlier.
     boolean valido= ValidacionesDatosPersonales.validaDatosPersonales();
    
        mensaje=t2+saltoHTML+Aplicacion.getmResource().getString("JDlgAceptacionDatosPersonales.13");
         
        // Reads the engine instead of keeping an earlier value, so data accepted in a previous
        // session or call skips the dialog.
        acepto = AEATGestorConMotor.dameMotorGeneral().obtenerPartidaString("DPACEPTADOS").equalsIgnoreCase("true");
       
      if(valido && !acepto)
      {
    	  // pack must run after the text is set, so the preferred size fits the message; centring
    	  // then uses that size.
    	  pregunta.getMensaje().setText(mensaje);
    	  pregunta.pack();
    	  AEATHerramientas.centrarVentana(pregunta);
    	  // Blocks here until one of the button handlers calls dispose; by then acepto holds true
    	  // only if the accept handler ran every step without an exception.
    	  pregunta.setVisible(true);
      }
                  
      // Already-accepted valid data returns true without showing anything.
      return (acepto && valido); 
    }

    /**
     * Método privado que inicia parte de los componentes gráficos.
     *
     */
    private void initialize()
    {
      // Both constructors call this method; the content pane must be built first, because
      // dimensionaBotones reads the button fields directly, and those are only created by the
      // getters inside getJContentPane.
      setTitle(Aplicacion.getmResource().getString("JDlgAceptacionDatosPersonales.14"));
      setResizable(false);
      setContentPane(getJContentPane());
      dimensionaBotones();
    }
    /**
     * Iguala el tamaño de todos los botones.
     *
     */
    private void dimensionaBotones()
    {
    	// Takes the largest preferred width and height among the buttons, then gives every button
    	// that size. For example, 90x26 and 110x24 both become 110x26.
    	final List<JButton> l=new ArrayList<JButton>();
    	int ancho=0;
    	int alto=0;
    	
    	l.add(aceptarBoton);
    	l.add(cancelarBoton);
    	
    	//Obtenemos el ancho y alto más grande.
    	for(int i=0;i<l.size();i++)
    	{
    		if(l.get(i).getPreferredSize().width>ancho)
    			ancho=l.get(i).getPreferredSize().width;
    		
    		if(l.get(i).getPreferredSize().height>alto)
    			alto=l.get(i).getPreferredSize().height;    			
    	}
    	
    	//Igualamos todos al ancho y alto encontrado, para igualarlos todos.
    	for(int i=0;i<l.size();i++)
    		l.get(i).setPreferredSize(new Dimension(ancho,alto)); 
    }       

    /**
     * Método privado que construye el panel.
     *
     * @return El <code>JPanel</code> de los contenidos.
     */
    private JPanel getJContentPane()
    {
      // Built once and cached, so later calls return the same panel.
      if (jContentPane == null)
      {
        jContentPane = new JPanel();
        jContentPane.setLayout(new GridBagLayout());
        
        /****************** Texto del panel ********************/
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = 0;
        c.gridx = 0;
        // REMAINDER lets the message take the whole first row above the two buttons.
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.ipadx = 10;
        c.ipady = 10;
        c.insets = new Insets(10,10,0,10);
        
        jContentPane.add(getMensaje(), c);
        
        /****************** Botones del panel ******************/
        GridBagConstraints c4 = new GridBagConstraints();
        //Botón aceptar.
        c4.anchor =  GridBagConstraints.WEST;
        // Both buttons share row 1, accept in column 0 and cancel in column 1, with WEST anchoring
        // inside each cell.
        c4.gridy = 1;
        c4.gridx = 0;
        c4.insets = new Insets(10,10,10,0);
        jContentPane.add(getAceptar(), c4);
        
        
        c4 = new GridBagConstraints();
        //botón cancelar.
        c4.anchor = GridBagConstraints.WEST;
        c4.gridy = 1;
        c4.gridx = 1;
        c4.insets = new Insets(10,10,10,0);
        jContentPane.add(getCancelarBoton(), c4);
      }
      return jContentPane;
    }
    

    /**
     * Método que construye el botón cancelar, que marca los datos personales como no aceptados.
     *
     */
    protected JButton getCancelarBoton()
	{
	    if (cancelarBoton== null)
	    {
	            cancelarBoton = new JButton();
	            cancelarBoton.setMnemonic(KeyEvent.VK_C);
	            cancelarBoton.setText("Cancelar");
	            cancelarBoton.addActionListener(new ActionListener()
	            {
	                public void actionPerformed(final ActionEvent e)
	                {                  
	                    try
	                    {
	                        // The engine value and the static flag are both set to false, so a
	                        // later pregunta shows the dialog again.
	                        AEATGestorConMotor.dameMotorGeneral().partidaModificada("DPACEPTADOS", "false");
	                       acepto = false;                       
	                    }
	                    catch(Exception pe)
	                    {
	                        // A failure is only logged; the dialog is still disposed, and acepto
	                        // keeps the value it had before the click.
	                        AEATLogger.getLogger().fatal(pe);
	                    }
	                    dispose();
	                }
	            });
	            cancelarBoton.setIcon(new ImageIcon(getClass().
	                    getResource(Aplicacion.DIRECTORIO_IMAGES+"cancel.png")));
	    }
	    return cancelarBoton;
	}    

    /**
     * Método privado que construye el botón aceptar.
     *
     * @return El <code>JButton</code> de aceptar.
     */
    private JButton getAceptar()
    {
      if (aceptarBoton == null)
      {
        aceptarBoton = new JButton();
        aceptarBoton.setMnemonic(KeyEvent.VK_A);
        aceptarBoton.setText(Aplicacion.getmResource().getString("boton.aceptar"));
        aceptarBoton.addActionListener(new ActionListener()
        {
          public void actionPerformed(final ActionEvent e)
          { 
        	  // The wait cursor is reset in the finally block, so it is restored even when a step
        	  // throws.
        	  AEAT100j.getFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR));
        	  // Read once, before any changes. It decides whether the address typed in the
        	  // personal data is copied, or the fiscal-domicile block below runs instead.
        	  final boolean clico= Boolean.parseBoolean(JDialogo.getMiMotor().obtenerPartidaString("DF_FIN_D"));
              try
              {
                  // Marks the data as accepted before recalculating. If any later step throws, the
                  // partida is set back to false, acepto is not set, and pregunta returns false.
                  Aplicacion.getMotorReglas().partidaModificada("DPACEPTADOS", "true");
                  // The return is recalculated right after DPACEPTADOS is stored, so the later
                  // copy and check steps work on updated values.
                  CalculosRenta.calculaLiquidacion();
                  
                  FuncionesRenta.copiaNomApePag2();
                  // El domicilio tecleado en los datos personales pasa a la primera página (el de los datos fiscales lo copia copiarDomDF)
                  if (!clico) FuncionesRenta.copiarDomicilio(false);
                  // The suffixes _H1 and _H2 cover the two children in turn; each copy step is
                  // called once for each child.
                  FuncionesRenta.copiaDPHijo(new Object[]{"_H1"});
                  FuncionesRenta.copiaDPHijo(new Object[]{"_H2"});                  
                  FuncionesRenta.copiaHijosPag2(new Object[]{"NOMH_H1"});
                  FuncionesRenta.copiaHijosPag2(new Object[]{"NOMH_H2"});
                  // CAC_D and CAC_C are passed separately, so each check runs once for D and once
                  // for C.
                  FuncionesRenta.compruebaCAT1D(new Object[]{AEATGestorConMotor.dameMotorGeneral().obtenerPartidaString("CAC_D")});
                  FuncionesRenta.compruebaCAT1C(new Object[]{AEATGestorConMotor.dameMotorGeneral().obtenerPartidaString("CAC_C")});
                  
                
                  FuncionesRenta.compruebaMURC1D(new Object[]{AEATGestorConMotor.dameMotorGeneral().obtenerPartidaString("CAC_D")});
                  FuncionesRenta.compruebaMURC1C(new Object[]{AEATGestorConMotor.dameMotorGeneral().obtenerPartidaString("CAC_C")});
                  
                  if(clico)
                  {
                	  	//Copiamos los datos del domicilio fiscal.
                	dfInicio.copiarDomDF();
                	//Copiamos los datos adicionales de las viviendas.
                    dfInicio.copiarDatosAdicionalesVivienda();
                    // Each array is replaced with a new empty 4x2 array once the fiscal-domicile
                    // data has been copied into the engine.
                    Irpf2010.setmArrayViviendaD(new String[4][2]);
                    Irpf2010.setmArrayViviendaC(new String[4][2]);//Las reseteamos, ya se las hemos metido al motor. 
                    
                    // Stays null when cualDeclaracion throws, and that null is what the later
                    // irDeclaracion calls receive.
                    Declarantes lAyudaDiferente=null;
                    
                    //Guardamos la declaración actual para volver a ella.
                   try
                   {
                       lAyudaDiferente=FuncionesRenta.cualDeclaracion();
                    
                   }
                   catch(final Exception e1)
                   {
                       AEATLogger.getLogger().fatal(e1);
                   }
                    
                    // A non-zero RAOCDEC is written as RAOC in the spouse's declaration and then
                    // reset to 0.0, but only when a spouse exists. The RAOCCON branch runs only
                    // when RAOCDEC is exactly 0.0.
                    if(Irpf2010.getdRAOCDEC()!=0.0)
                    {
                    	if(Irpf2010.isBConyuge())
                    	{
                    		FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
                    		JDialogo.getMiMotor().partidaModificada("RAOC", Irpf2010.getdRAOCDEC());//Metemos las cantidades al Conyuge
                    		Irpf2010.setdRAOCDEC(0.0);//Reseteamos el valor de Irpf2010.
                    	}
                    	FuncionesRenta.irDeclaracion(lAyudaDiferente);//Volvemos a la declaración actual.
                    }
                    else
                    {
                    	// The reverse transfer moves the RAOCCON amount into the declarant's RAOC,
                    	// then switches back to the saved declaration.
                    	if(Irpf2010.getdRAOCCON()!=0.0)
                    	{
                    		FuncionesRenta.irDeclaracion(Declarantes.Declarante);
                    		JDialogo.getMiMotor().partidaModificada("RAOC", Irpf2010.getdRAOCCON());//Metemos las cantidades al Declarante
                    		Irpf2010.setdRAOCCON(0.0);//Reseteamos el valor de Irpf2010.
                    		FuncionesRenta.irDeclaracion(lAyudaDiferente);//Volvemos a la declaración actual.
                    	}
                    }
                    //Si hay declaración conjunta, recorrer las posiciones de INMAFECTO/DATO de cada declarante y calcular D.
                    if(Irpf2010.isBConjunta())
                    {
                    	//Declarante normal D;                    	
                    	FuncionesRenta.irDeclaracion(Declarantes.Declarante);
                    	
                    	// Each declaration has its own INMAFECTO/DATO records, so the count is
                    	// read again after each switch. move and calculaD take 1-based positions:
                    	// a count of 3 visits records 1, 2 and 3.
                    	final int imax=(int) JDialogo.getMiMotor().recordCount("INMAFECTO/DATO");
                    	for(int i=0;i<imax;i++)
                        {
                            JDialogo.getMiMotor().move("INMAFECTO/DATO",i+1);
                            CalculosD.calculaD(i+1);
                        }
                    	
                    	//El conyuge en su propia declaracion
                    	if(Irpf2010.isBConyuge())
                    	{
                    		FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
                    	
                    		final int imaxconyuge = (int) JDialogo.getMiMotor().recordCount("INMAFECTO/DATO");
                    		for(int i=0;i<imaxconyuge;i++)
                    		{
                    			JDialogo.getMiMotor().move("INMAFECTO/DATO",i+1);
                    			CalculosD.calculaD(i+1);
                    		} 
                    	}
                    	
                    	//El hijo1 en su propia declaracion
                    	if(Irpf2010.isBHijo1())
                    	{
                    		FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
                    	
                    		final int imaxhijo1 = (int) JDialogo.getMiMotor().recordCount("INMAFECTO/DATO");
                    		for(int i=0;i<imaxhijo1;i++)
                    		{
                    			JDialogo.getMiMotor().move("INMAFECTO/DATO",i+1);
                    			CalculosD.calculaD(i+1);
                    		} 
                    	}
                    	//El hijo2 en su propia declaracion
                    	if(Irpf2010.isBHijo2())
                    	{
                    		FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
                    	
                    		final int imaxhijo2 = (int) JDialogo.getMiMotor().recordCount("INMAFECTO/DATO");
                    		for(int i=0;i<imaxhijo2;i++)
                    		{
                    			JDialogo.getMiMotor().move("INMAFECTO/DATO",i+1);
                    			CalculosD.calculaD(i+1);
                    		} 
                    	}
                    	// Restores the declaration that was active when the button was pressed, so
                    	// the user stays on the same declaration.
                    	FuncionesRenta.irDeclaracion(lAyudaDiferente);//Volvemos a la declaración actual.
                                        	
                    }                                        
                  
                  
                  }
                  // Reached only when every step above succeeded; this is the value pregunta
                  // returns once the dialog closes.
                  acepto = true;
              }
              catch(final Exception _e)

              {
                  AEATLogger.getLogger().fatal(_e);
                  try
                  {
                      // The acceptance stored at the start is undone so that the engine matches
                      // acepto; a failure here is only logged.
                      Aplicacion.getMotorReglas().partidaModificada("DPACEPTADOS", "false");
                  }
                  catch(final Exception e2)
                  {
                      AEATLogger.getLogger().fatal(e2);
                  }
              } finally {
            	  AEAT100j.getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
              }
              
              // Runs on success and on failure alike, which releases the modal setVisible call in
              // pregunta.
              dispose();
          }
        });
        aceptarBoton.setIcon(new ImageIcon(getClass()
                .getResource(Aplicacion.DIRECTORIO_IMAGES+"apply.png")));
      }
      return aceptarBoton;
    }
    /**
     * Método privado que construye el panel con el mensaje.
     *
     * @return La <code>JTextPane</code> del mensaje.
     */
    private JTextPane getMensaje()
    {
    	 /* el tamaño de la fuente se ajusta en caso de estar siendo manejado por el lookandfeel de visión baja*/
    	  final FontUIResource f = (FontUIResource) UIManager.getLookAndFeelDefaults().get("TextPane.font");
    	  // 12 points is the base size for the standard look and feel, and 22 points for one whose
    	  // class name ends in LowVisionMetalLookAndFeel.
    	  int puntosoriginalesfuente = 12;
    	  final String laf=UIManager.getLookAndFeel().getClass().getName();
    	  if (laf.endsWith("LowVisionMetalLookAndFeel"))
    		  puntosoriginalesfuente=22;
    	  
    	  // Half of the gap is taken with integer division and then doubled, so an odd gap rounds
    	  // toward zero: a 15-point TextPane font on a 12-point base gives 1, and so a 14-point
    	  // font.
    	  final int diferencia = (f.getSize()-puntosoriginalesfuente)/2;
    	  
        // The font is applied only when the pane is first created, although the size is computed
        // on every call.
        if (mensaje == null)
        {
          mensaje = new JTextPane();
          mensaje.setEditable(false);
          mensaje.setBackground(SystemColor.controlLtHighlight);
          mensaje.setFont(new Font("Dialog", Font.PLAIN, puntosoriginalesfuente+diferencia*2));
        }
      return mensaje;
    }
}
