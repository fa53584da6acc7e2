package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.AEATmotorCtrlDocument;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.Lanzable;
import com.selbezo.irpf2010.motor.CalculosE4;
import com.selbezo.irpf2010.motor.CalculosRenta;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import com.selbezo.irpf2010.motor.Validaciones;
import com.selbezo.irpf2010.motor.ValidacionesE;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Dialog for four blocks of capacity, tables and days, laid out as a three-column grid. Row 0
 * holds the headers, rows 1 to 4 hold one block each, and row 5 holds the total units.
 */
public final class JDlgVMOD04 extends JDialogo
    implements AEATcontenedores, Lanzable
{

  private static final long serialVersionUID = 1L;
  private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

  private String msTitulo;
  private static String msUnidades;

  // editores:
  private JTextPaneRaya jTPtextpane0;
  private JTextField jTFV4D02;
  private JTextField jTFV4D05;
  private JTextField jTFV4D08;

  private JTextField jTFV4D01;
  private JTextField jTFV4D04;
  private JTextField jTFV4D07;
  private JTextPaneRaya jTPtextpane5;
  private JTextPaneRaya jTPtextpane6;
  private JTextField jTFV4D11;
  private JTextField jTFV4D13;
  private JTextField jTFV4D10;

  private JTextField jTFV4D03;
  private JTextField jTFV4D06;
  private JTextField jTFV4D09;
  private JTextField jTFV4D12;
  private JTextPaneRaya jTPtextpane7;
 
  private static boolean bCambiaValor = true;
  
  /**
   *Constructor de la clase 
   */
  public JDlgVMOD04(String title){
    
    // titulo:
    msTitulo = title;

    // Order matters here. initComponents creates the fields, and initRestoComponentes then renames
    // them, so swapping the two calls would hit null fields.
    initComponents();
    initRestoComponentes();
    constructor();

    // Ayudas (Poner una por cada campo)
    jTFV4D01.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    jTFV4D02.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    jTFV4D03.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    jTFV4D04.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    jTFV4D05.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    jTFV4D06.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    jTFV4D07.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    jTFV4D08.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    jTFV4D09.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    jTFV4D10.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    jTFV4D11.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    jTFV4D12.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    jTFV4D13.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    
    // Document and listener hooks run only after every field exists and has its final name, so
    // each field gets them.
    AEATmotorCtrlDocument.annadirDocument( getContentPane() );
    AEATmotorListener.annadirListeners( getContentPane() );
    
    // The component list registers the content pane after the listeners are attached. Its cargar,
    // raiz, getError and tieneContenido all work on this pane.
    mlComponentes.contenedor( getContentPane() );
    // Sizing is done before the first focus request.
    situar();
    setInitialFocus();
  }

  /**
   * Constructor por defecto.
   */
  public JDlgVMOD04(){

    initComponents();
    initRestoComponentes();
    constructor();

    // Ayudas (Poner una por cada campo)
    jTFV4D01.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    jTFV4D02.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    jTFV4D03.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    jTFV4D04.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    jTFV4D05.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    jTFV4D06.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    jTFV4D07.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    jTFV4D08.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    jTFV4D09.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    jTFV4D10.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    jTFV4D11.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    jTFV4D12.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    jTFV4D13.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");

    AEATmotorCtrlDocument.annadirDocument( getContentPane() );
    AEATmotorListener.annadirListeners( getContentPane() );
    
    mlComponentes.contenedor( getContentPane() );
    situar();
    setInitialFocus();
  }

  /**
   * Esta operaci&oacute;n se encarga de inicializar el resto de los componentes 
   * y de establecerles a cada uno su nombre.
   */
  private void initRestoComponentes(){
    
    // This overwrites the plain names set in initComponents with names that carry the instance
    // suffix. The rules engine reads the items under these names, for example "V4D01" plus the
    // suffix.
    jTFV4D01.setName( "V4D01"+getsSufijo() );
    jTFV4D02.setName( "V4D02"+getsSufijo() );
    jTFV4D03.setName( "V4D03"+getsSufijo() );
    jTFV4D04.setName( "V4D04"+getsSufijo() );
    jTFV4D05.setName( "V4D05"+getsSufijo() );
    jTFV4D06.setName( "V4D06"+getsSufijo() );
    jTFV4D07.setName( "V4D07"+getsSufijo() );
    jTFV4D08.setName( "V4D08"+getsSufijo() );
    jTFV4D09.setName( "V4D09"+getsSufijo() );
    jTFV4D10.setName( "V4D10"+getsSufijo() );
    jTFV4D11.setName( "V4D11"+getsSufijo() );
    jTFV4D12.setName( "V4D12"+getsSufijo() );
    jTFV4D13.setName( "V4D13"+getsSufijo() );

  }
  
  /**
   * Esta operaci&oacute;n establece la posici&oacute;n, altura y anchura de esta ventana.
   */
  private void situar()
  {
    //establece tamanio
    pack();
    // The dialog gets 50 px of extra width and height on top of its packed size.
    int ancho = getWidth() + 50;
    int alto = getHeight() + 50;
    setSize(ancho, alto);

    //establece posicion
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres the dialog on the screen. On a 1024x768 screen, a 400x300 dialog lands at (312,
    // 234).
    setLocation((d.width-ancho)/2, (d.height-alto)/2);
  }

  /**
   * Esta operaci&oacute;n se encarga de establecer el t&iacute;tulo a esta ventana antes de que sea visible,
   * para que este siempre sea el correcto.
   * @param valor boolean a true para mostrar la ventana.
   */
  @Override public void setVisible(boolean valor)
  {
    // The title and size are set again on every show, so a title set after construction is not
    // lost.
    setTitle(msTitulo);
    situar();

    // comportamiento base:
    super.setVisible(valor);
  }

  /** This method is called from within the constructor to
   * initialize the form.
   */
  public final void initComponents()
  {

    // The "tamx"/"tamy" client properties declare the grid size that the framework containers
    // read.
    setName( "@JDlgVMOD04" );

    ((JPanel)getContentPane()).putClientProperty( "tamx", "3");
    ((JPanel)getContentPane()).putClientProperty( "tamy", "7");
    ((JPanel)getContentPane()).putClientProperty( "gestorlistener", "false");
    ((JPanel)getContentPane()).putClientProperty( "listalistener", "true");
    ((JPanel)getContentPane()).putClientProperty( "titulopagina", "false");
    ((JPanel)getContentPane()).putClientProperty( "indLabel", "0");
    ((JPanel)getContentPane()).putClientProperty( "indText", "8");
    // All components below use GridBagLayout cells. Column 0 is capacity, column 1 is tables and
    // column 2 is days.
    getContentPane().setLayout(new GridBagLayout());

    GridBagConstraints constraintsTextpane0 = new GridBagConstraints();
    jTPtextpane0 = new JTextPaneRaya();
    jTPtextpane0.setFormato(0,false,false);
    jTPtextpane0.setName("textpane0");
    jTPtextpane0.setText("CAPACIDAD");
    jTPtextpane0.setEditable(false);
    jTPtextpane0.setFocusCycleRoot(false);
    jTPtextpane0.setFocusable(false);
    jTPtextpane0.setRequestFocusEnabled(false);
    jTPtextpane0.setOpaque(false);
    jTPtextpane0.setVerifyInputWhenFocusTarget(false);
    constraintsTextpane0.anchor = GridBagConstraints.EAST;
    constraintsTextpane0.fill = GridBagConstraints.NONE;
    constraintsTextpane0.gridheight = 1;
    constraintsTextpane0.gridwidth = 1;
    constraintsTextpane0.gridx = 0;
    constraintsTextpane0.gridy = 0;
    constraintsTextpane0.ipadx = 0;
    constraintsTextpane0.ipady = 0;
    constraintsTextpane0.weightx = 0.0;
    constraintsTextpane0.weighty = 0.0;
    constraintsTextpane0.insets.bottom = 10;
    constraintsTextpane0.insets.left = 0;
    constraintsTextpane0.insets.right = 20;
    constraintsTextpane0.insets.top = 0;
    getContentPane().add(jTPtextpane0,constraintsTextpane0 );

    GridBagConstraints constraintsV4D02 = new GridBagConstraints();
    jTFV4D02 = new JTextField("");
    jTFV4D02.setName("V4D02");
    jTFV4D02.setColumns(8);
    jTFV4D02.setToolTipText("Mesas 1");
    jTFV4D02.getAccessibleContext().setAccessibleName( "Mesas 1" );
    jTFV4D02.getAccessibleContext().setAccessibleDescription( "Mesas 1" );
    constraintsV4D02.anchor = GridBagConstraints.WEST;
    constraintsV4D02.fill = GridBagConstraints.NONE;
    constraintsV4D02.gridheight = 1;
    constraintsV4D02.gridwidth = 1;
    constraintsV4D02.gridx = 1;
    constraintsV4D02.gridy = 1;
    constraintsV4D02.ipadx = 0;
    constraintsV4D02.ipady = 0;
    constraintsV4D02.weightx = 0.0;
    constraintsV4D02.weighty = 0.0;
    constraintsV4D02.insets.bottom = 5;
    constraintsV4D02.insets.left = 5;
    constraintsV4D02.insets.right = 0;
    constraintsV4D02.insets.top = 0;
    getContentPane().add(jTFV4D02,constraintsV4D02 );

    GridBagConstraints constraintsV4D05 = new GridBagConstraints();
    jTFV4D05 = new JTextField("");
    jTFV4D05.setName("V4D05");
    jTFV4D05.setColumns(8);
    jTFV4D05.setToolTipText("Mesas 2");
    jTFV4D05.getAccessibleContext().setAccessibleName( "Mesas 2" );
    jTFV4D05.getAccessibleContext().setAccessibleDescription( "Mesas 2" );
    constraintsV4D05.anchor = GridBagConstraints.WEST;
    constraintsV4D05.fill = GridBagConstraints.NONE;
    constraintsV4D05.gridheight = 1;
    constraintsV4D05.gridwidth = 1;
    constraintsV4D05.gridx = 1;
    constraintsV4D05.gridy = 2;
    constraintsV4D05.ipadx = 0;
    constraintsV4D05.ipady = 0;
    constraintsV4D05.weightx = 0.0;
    constraintsV4D05.weighty = 0.0;
    constraintsV4D05.insets.bottom = 5;
    constraintsV4D05.insets.left = 5;
    constraintsV4D05.insets.right = 0;
    constraintsV4D05.insets.top = 0;
    getContentPane().add(jTFV4D05,constraintsV4D05 );

    GridBagConstraints constraintsV4D08 = new GridBagConstraints();
    jTFV4D08 = new JTextField("");
    jTFV4D08.setName("V4D08");
    jTFV4D08.setColumns(8);
    jTFV4D08.setToolTipText("Mesas 3");
    jTFV4D08.getAccessibleContext().setAccessibleName( "Mesas 3" );
    jTFV4D08.getAccessibleContext().setAccessibleDescription( "Mesas 3" );
    constraintsV4D08.anchor = GridBagConstraints.WEST;
    constraintsV4D08.fill = GridBagConstraints.NONE;
    constraintsV4D08.gridheight = 1;
    constraintsV4D08.gridwidth = 1;
    constraintsV4D08.gridx = 1;
    constraintsV4D08.gridy = 3;
    constraintsV4D08.ipadx = 0;
    constraintsV4D08.ipady = 0;
    constraintsV4D08.weightx = 0.0;
    constraintsV4D08.weighty = 0.0;
    constraintsV4D08.insets.bottom = 5;
    constraintsV4D08.insets.left = 5;
    constraintsV4D08.insets.right = 0;
    constraintsV4D08.insets.top = 0;
    getContentPane().add(jTFV4D08,constraintsV4D08 );

    GridBagConstraints constraintsV4D01 = new GridBagConstraints();
    jTFV4D01 = new JTextField("");
    jTFV4D01.setName("V4D01");
    jTFV4D01.setColumns(8);
    jTFV4D01.setToolTipText("Capacidad 1");
    jTFV4D01.getAccessibleContext().setAccessibleName( "Capacidad 1" );
    jTFV4D01.getAccessibleContext().setAccessibleDescription( "Capacidad 1" );
    // Capacity fields anchor EAST, and the table and day fields anchor WEST, so the three columns
    // sit close together.
    constraintsV4D01.anchor = GridBagConstraints.EAST;
    constraintsV4D01.fill = GridBagConstraints.NONE;
    constraintsV4D01.gridheight = 1;
    constraintsV4D01.gridwidth = 1;
    constraintsV4D01.gridx = 0;
    constraintsV4D01.gridy = 1;
    constraintsV4D01.ipadx = 0;
    constraintsV4D01.ipady = 0;
    constraintsV4D01.weightx = 0.0;
    constraintsV4D01.weighty = 0.0;
    constraintsV4D01.insets.bottom = 5;
    constraintsV4D01.insets.left = 0;
    constraintsV4D01.insets.right = 0;
    constraintsV4D01.insets.top = 0;
    getContentPane().add(jTFV4D01,constraintsV4D01 );

    GridBagConstraints constraintsV4D04 = new GridBagConstraints();
    jTFV4D04 = new JTextField("");
    jTFV4D04.setName("V4D04");
    jTFV4D04.setColumns(8);
    jTFV4D04.setToolTipText("Capacidad 2");
    jTFV4D04.getAccessibleContext().setAccessibleName( "Capacidad 2" );
    jTFV4D04.getAccessibleContext().setAccessibleDescription( "Capacidad 2" );
    constraintsV4D04.anchor = GridBagConstraints.EAST;
    constraintsV4D04.fill = GridBagConstraints.NONE;
    constraintsV4D04.gridheight = 1;
    constraintsV4D04.gridwidth = 1;
    constraintsV4D04.gridx = 0;
    constraintsV4D04.gridy = 2;
    constraintsV4D04.ipadx = 0;
    constraintsV4D04.ipady = 0;
    constraintsV4D04.weightx = 0.0;
    constraintsV4D04.weighty = 0.0;
    constraintsV4D04.insets.bottom = 5;
    constraintsV4D04.insets.left = 0;
    constraintsV4D04.insets.right = 0;
    constraintsV4D04.insets.top = 0;
    getContentPane().add(jTFV4D04,constraintsV4D04 );

    GridBagConstraints constraintsV4D07 = new GridBagConstraints();
    jTFV4D07 = new JTextField("");
    jTFV4D07.setName("V4D07");
    jTFV4D07.setColumns(8);
    jTFV4D07.setToolTipText("Capacidad 3");
    jTFV4D07.getAccessibleContext().setAccessibleName( "Capacidad 3" );
    jTFV4D07.getAccessibleContext().setAccessibleDescription( "Capacidad 3" );
    constraintsV4D07.anchor = GridBagConstraints.EAST;
    constraintsV4D07.fill = GridBagConstraints.NONE;
    constraintsV4D07.gridheight = 1;
    constraintsV4D07.gridwidth = 1;
    constraintsV4D07.gridx = 0;
    constraintsV4D07.gridy = 3;
    constraintsV4D07.ipadx = 0;
    constraintsV4D07.ipady = 0;
    constraintsV4D07.weightx = 0.0;
    constraintsV4D07.weighty = 0.0;
    constraintsV4D07.insets.bottom = 5;
    // This field has a 40 px left inset where the other capacity fields have 0.
    constraintsV4D07.insets.left = 40;
    constraintsV4D07.insets.right = 0;
    constraintsV4D07.insets.top = 0;
    getContentPane().add(jTFV4D07,constraintsV4D07 );

    GridBagConstraints constraintsTextpane5 = new GridBagConstraints();
    jTPtextpane5 = new JTextPaneRaya();
    jTPtextpane5.setFormato(0,false,false);
    jTPtextpane5.setName("textpane5");
    jTPtextpane5.setText("MESAS");
    jTPtextpane5.setEditable(false);
    jTPtextpane5.setFocusCycleRoot(false);
    jTPtextpane5.setFocusable(false);
    jTPtextpane5.setRequestFocusEnabled(false);
    jTPtextpane5.setOpaque(false);
    jTPtextpane5.setVerifyInputWhenFocusTarget(false);
    constraintsTextpane5.anchor = GridBagConstraints.WEST;
    constraintsTextpane5.fill = GridBagConstraints.NONE;
    constraintsTextpane5.gridheight = 1;
    constraintsTextpane5.gridwidth = 1;
    constraintsTextpane5.gridx = 1;
    constraintsTextpane5.gridy = 0;
    constraintsTextpane5.ipadx = 0;
    constraintsTextpane5.ipady = 0;
    constraintsTextpane5.weightx = 0.0;
    constraintsTextpane5.weighty = 0.0;
    constraintsTextpane5.insets.bottom = 10;
    constraintsTextpane5.insets.left = 20;
    constraintsTextpane5.insets.right = 0;
    constraintsTextpane5.insets.top = 0;
    getContentPane().add(jTPtextpane5,constraintsTextpane5 );

    GridBagConstraints constraintsTextpane6 = new GridBagConstraints();
    jTPtextpane6 = new JTextPaneRaya();
    jTPtextpane6.setFormato(0,false,false);
    jTPtextpane6.setName("textpane6");
    jTPtextpane6.setText("Unidades:");
    jTPtextpane6.setEditable(false);
    jTPtextpane6.setFocusCycleRoot(false);
    jTPtextpane6.setFocusable(false);
    jTPtextpane6.setRequestFocusEnabled(false);
    jTPtextpane6.setOpaque(false);
    jTPtextpane6.setVerifyInputWhenFocusTarget(false);
    constraintsTextpane6.anchor = GridBagConstraints.EAST;
    constraintsTextpane6.fill = GridBagConstraints.NONE;
    constraintsTextpane6.gridheight = 1;
    constraintsTextpane6.gridwidth = 1;
    constraintsTextpane6.gridx = 0;
    constraintsTextpane6.gridy = 5;
    constraintsTextpane6.ipadx = 0;
    constraintsTextpane6.ipady = 0;
    constraintsTextpane6.weightx = 0.0;
    constraintsTextpane6.weighty = 0.0;
    constraintsTextpane6.insets.bottom = 0;
    constraintsTextpane6.insets.left = 0;
    constraintsTextpane6.insets.right = 0;
    constraintsTextpane6.insets.top = 0;
    getContentPane().add(jTPtextpane6,constraintsTextpane6 );

    GridBagConstraints constraintsV4D11 = new GridBagConstraints();
    jTFV4D11 = new JTextField("");
    jTFV4D11.setName("V4D11");
    jTFV4D11.setColumns(8);
    jTFV4D11.setToolTipText("Mesas 4");
    jTFV4D11.getAccessibleContext().setAccessibleName( "Mesas 4" );
    jTFV4D11.getAccessibleContext().setAccessibleDescription( "Mesas 4" );
    constraintsV4D11.anchor = GridBagConstraints.WEST;
    constraintsV4D11.fill = GridBagConstraints.NONE;
    constraintsV4D11.gridheight = 1;
    constraintsV4D11.gridwidth = 1;
    constraintsV4D11.gridx = 1;
    constraintsV4D11.gridy = 4;
    constraintsV4D11.ipadx = 0;
    constraintsV4D11.ipady = 0;
    constraintsV4D11.weightx = 0.0;
    constraintsV4D11.weighty = 0.0;
    constraintsV4D11.insets.bottom = 5;
    constraintsV4D11.insets.left = 5;
    constraintsV4D11.insets.right = 0;
    constraintsV4D11.insets.top = 0;
    getContentPane().add(jTFV4D11,constraintsV4D11 );

    GridBagConstraints constraintsV4D13 = new GridBagConstraints();
    jTFV4D13 = new JTextField("");
    jTFV4D13.setName("V4D13");
    jTFV4D13.setColumns(8);
    jTFV4D13.setToolTipText("Unidades: Total");
    jTFV4D13.getAccessibleContext().setAccessibleName( "Unidades: Total" );
    jTFV4D13.getAccessibleContext().setAccessibleDescription( "Unidades: Total" );
    constraintsV4D13.anchor = GridBagConstraints.WEST;
    constraintsV4D13.fill = GridBagConstraints.NONE;
    constraintsV4D13.gridheight = 1;
    // The total spans columns 1 and 2 on the last row.
    constraintsV4D13.gridwidth = 2;
    constraintsV4D13.gridx = 1;
    constraintsV4D13.gridy = 5;
    constraintsV4D13.ipadx = 0;
    constraintsV4D13.ipady = 0;
    constraintsV4D13.weightx = 0.0;
    constraintsV4D13.weighty = 0.0;
    constraintsV4D13.insets.bottom = 0;
    constraintsV4D13.insets.left = 5;
    constraintsV4D13.insets.right = 0;
    constraintsV4D13.insets.top = 0;
    getContentPane().add(jTFV4D13,constraintsV4D13 );

    GridBagConstraints constraintsV4D10 = new GridBagConstraints();
    jTFV4D10 = new JTextField("");
    jTFV4D10.setName("V4D10");
    jTFV4D10.setColumns(8);
    jTFV4D10.setToolTipText("Capacidad 4");
    jTFV4D10.getAccessibleContext().setAccessibleName( "Capacidad 4" );
    jTFV4D10.getAccessibleContext().setAccessibleDescription( "Capacidad 4" );
    constraintsV4D10.anchor = GridBagConstraints.EAST;
    constraintsV4D10.fill = GridBagConstraints.NONE;
    constraintsV4D10.gridheight = 1;
    constraintsV4D10.gridwidth = 1;
    constraintsV4D10.gridx = 0;
    constraintsV4D10.gridy = 4;
    constraintsV4D10.ipadx = 0;
    constraintsV4D10.ipady = 0;
    constraintsV4D10.weightx = 0.0;
    constraintsV4D10.weighty = 0.0;
    constraintsV4D10.insets.bottom = 0;
    constraintsV4D10.insets.left = 0;
    constraintsV4D10.insets.right = 0;
    constraintsV4D10.insets.top = 0;
    getContentPane().add(jTFV4D10,constraintsV4D10 );

    GridBagConstraints constraintsV4D03 = new GridBagConstraints();
    jTFV4D03 = new JTextField("");
    jTFV4D03.setName("V4D03");
    jTFV4D03.setColumns(8);
    jTFV4D03.setToolTipText("Número de dias 1");
    jTFV4D03.getAccessibleContext().setAccessibleName( "Número de dias 1" );
    jTFV4D03.getAccessibleContext().setAccessibleDescription( "Número de dias 1" );
    constraintsV4D03.anchor = GridBagConstraints.WEST;
    constraintsV4D03.fill = GridBagConstraints.NONE;
    constraintsV4D03.gridheight = 1;
    constraintsV4D03.gridwidth = 1;
    constraintsV4D03.gridx = 2;
    constraintsV4D03.gridy = 1;
    constraintsV4D03.ipadx = 0;
    constraintsV4D03.ipady = 0;
    constraintsV4D03.weightx = 0.0;
    constraintsV4D03.weighty = 0.0;
    constraintsV4D03.insets.bottom = 5;
    constraintsV4D03.insets.left = 5;
    constraintsV4D03.insets.right = 0;
    constraintsV4D03.insets.top = 0;
    getContentPane().add(jTFV4D03,constraintsV4D03 );

    GridBagConstraints constraintsV4D06 = new GridBagConstraints();
    jTFV4D06 = new JTextField("");
    jTFV4D06.setName("V4D06");
    jTFV4D06.setColumns(8);
    jTFV4D06.setToolTipText("Número de dias 2");
    jTFV4D06.getAccessibleContext().setAccessibleName( "Número de dias 2" );
    jTFV4D06.getAccessibleContext().setAccessibleDescription( "Número de dias 2" );
    constraintsV4D06.anchor = GridBagConstraints.WEST;
    constraintsV4D06.fill = GridBagConstraints.NONE;
    constraintsV4D06.gridheight = 1;
    constraintsV4D06.gridwidth = 1;
    constraintsV4D06.gridx = 2;
    constraintsV4D06.gridy = 2;
    constraintsV4D06.ipadx = 0;
    constraintsV4D06.ipady = 0;
    constraintsV4D06.weightx = 0.0;
    constraintsV4D06.weighty = 0.0;
    constraintsV4D06.insets.bottom = 5;
    constraintsV4D06.insets.left = 5;
    constraintsV4D06.insets.right = 0;
    constraintsV4D06.insets.top = 0;
    getContentPane().add(jTFV4D06,constraintsV4D06 );

    GridBagConstraints constraintsV4D09 = new GridBagConstraints();
    jTFV4D09 = new JTextField("");
    jTFV4D09.setName("V4D09");
    jTFV4D09.setColumns(8);
    jTFV4D09.setToolTipText("Número de dias 3");
    jTFV4D09.getAccessibleContext().setAccessibleName( "Número de dias 3" );
    jTFV4D09.getAccessibleContext().setAccessibleDescription( "Número de dias 3" );
    constraintsV4D09.anchor = GridBagConstraints.WEST;
    constraintsV4D09.fill = GridBagConstraints.NONE;
    constraintsV4D09.gridheight = 1;
    constraintsV4D09.gridwidth = 1;
    constraintsV4D09.gridx = 2;
    constraintsV4D09.gridy = 3;
    constraintsV4D09.ipadx = 0;
    constraintsV4D09.ipady = 0;
    constraintsV4D09.weightx = 0.0;
    constraintsV4D09.weighty = 0.0;
    constraintsV4D09.insets.bottom = 5;
    constraintsV4D09.insets.left = 5;
    constraintsV4D09.insets.right = 0;
    constraintsV4D09.insets.top = 0;
    getContentPane().add(jTFV4D09,constraintsV4D09 );

    GridBagConstraints constraintsV4D12 = new GridBagConstraints();
    jTFV4D12 = new JTextField("");
    jTFV4D12.setName("V4D12");
    jTFV4D12.setColumns(8);
    jTFV4D12.setToolTipText("Número de dias 4");
    jTFV4D12.getAccessibleContext().setAccessibleName( "Número de dias 4" );
    jTFV4D12.getAccessibleContext().setAccessibleDescription( "Número de dias 4" );
    constraintsV4D12.anchor = GridBagConstraints.WEST;
    constraintsV4D12.fill = GridBagConstraints.NONE;
    constraintsV4D12.gridheight = 1;
    constraintsV4D12.gridwidth = 1;
    constraintsV4D12.gridx = 2;
    constraintsV4D12.gridy = 4;
    constraintsV4D12.ipadx = 0;
    constraintsV4D12.ipady = 0;
    constraintsV4D12.weightx = 0.0;
    constraintsV4D12.weighty = 0.0;
    constraintsV4D12.insets.bottom = 5;
    constraintsV4D12.insets.left = 5;
    constraintsV4D12.insets.right = 0;
    constraintsV4D12.insets.top = 0;
    getContentPane().add(jTFV4D12,constraintsV4D12 );

    GridBagConstraints constraintsTextpane7 = new GridBagConstraints();
    jTPtextpane7 = new JTextPaneRaya();
    jTPtextpane7.setFormato(0,false,false);
    jTPtextpane7.setName("textpane7");
    jTPtextpane7.setText("Nº DIAS");
    jTPtextpane7.setEditable(false);
    jTPtextpane7.setFocusCycleRoot(false);
    jTPtextpane7.setFocusable(false);
    jTPtextpane7.setRequestFocusEnabled(false);
    jTPtextpane7.setOpaque(false);
    jTPtextpane7.setVerifyInputWhenFocusTarget(false);
    constraintsTextpane7.anchor = GridBagConstraints.WEST;
    constraintsTextpane7.fill = GridBagConstraints.NONE;
    constraintsTextpane7.gridheight = 1;
    constraintsTextpane7.gridwidth = 1;
    constraintsTextpane7.gridx = 2;
    constraintsTextpane7.gridy = 0;
    constraintsTextpane7.ipadx = 0;
    constraintsTextpane7.ipady = 0;
    constraintsTextpane7.weightx = 0.0;
    constraintsTextpane7.weighty = 0.0;
    constraintsTextpane7.insets.bottom = 10;
    constraintsTextpane7.insets.left = 20;
    constraintsTextpane7.insets.right = 0;
    constraintsTextpane7.insets.top = 0;
    getContentPane().add(jTPtextpane7,constraintsTextpane7 );
  }

  /**
   * M&eacute;todo que carga el motor de reglas con los datos
   * obtenidos en la interfaz afectados por el dialogo.
   * @return 	true si se ha cargado correctamente; false en caso contrario.
   */
  @Override
  public final boolean cargar()
  {
    // Validity comes only from the component list. The tieneContenido call does not change the
    // result.
    int contador = 1;
    boolean todosCorrecto = mlComponentes.cargar();

    tieneContenido();

    return todosCorrecto;

  }

  /**
   * Establece el foco en el primer componente del panel.
   */
  @Override
  public final void setInitialFocus()
  {
    // Focus starts on the first capacity field.
    jTFV4D01.requestFocus();
  }

  /**
   * Este m&eacute;todo devuelve el valor de equivalencia del c&oacute;digo del bien de esta 
   * instancia
   */
  public final String raiz()
  {
    return mlComponentes.raiz();
  }

  /**
   * Devuelve si se produjo algun error estando en esta ventana
   * @see AEATcontenedores
   * @return boolean true si hay error y false en caso contrario
   */
  public boolean getError()
  {
    return mlComponentes.getError();
  }

  /**
   * M&eacute;todo utilizado para determinar si el contenedor
   * tiene alg&uacute;n contenido.
   * @return boolean true si tiene contenido
   */
  public boolean tieneContenido()
  {
    return mlComponentes.tieneContenido();
  }

  /**
   * Este metodo obtiene un String con las unidades
   * @return String con las unidades
   */
  public String dameUnidades()
  {
    // Reads the units item straight from the rules engine rather than from a field of this dialog.
    return getMiMotor().obtenerPartidaString("V4VD09");
  }

  /**
   * M&eacute;todo utilizado al intentar cambiar de pesta&ntilde;a
   * para confirmar el cambio de la misma.
   * En caso contrario no se permitir&aacute; hacer dicho cambio.
   * @return	'true' si el contenido del panel es correcto,
   * 			'false' en caso contrario.
   */
  public boolean puedoSalir()
  {
    boolean todos_correctos = true;

    // comprobar error;
    if (getError())
    {
      // An overflow error blocks leaving before any day validation runs.
      Validaciones.errorOverflowEnDlg();
      return false;
    }

    // valida las partidas de numero de dias (V4D03, V4D06, V4D09, V4D12)
    for (int i = 3; i < 13; i = i + 3)
    {
      if (i < 10)
      {
        // Uses &= rather than &&, so every day field is validated even after one fails.
        todos_correctos &= ValidacionesE.validarDiasVMod("V4D0" + Integer.toString(i) + getsSufijo());
      }
      else
      {
        todos_correctos &= ValidacionesE.validarDiasVMod("V4D" + Integer.toString(i) + getsSufijo());
      }
    }

    return todos_correctos;
  }

  /**
   * Este m&eacute;todo establece las unidades de este di&aacute;logo
   * @param sDevolver String con las unidades
   */
  public static void setmsUnidades(String sDevolver)
  {
    // The field is static, so the value is shared by every instance of this dialog.
    msUnidades = sDevolver;
  }

  /**
   * Este m&eacute;todo devuelve las unidades de esta clase
   * @return String con las unidades
   */
  public static String getmsUnidades()
  {
    return msUnidades;
  }

  /**
   * Acci&oacute;n asociada al bot&oacute;n aceptar del dialogo.
   * Si el contenido es correcto, realiza los c&aacute;lculos de la pesta&ntilde;a.
   * @return true si el control de los componentes de la ventana se ha efectuado sin problema;
   *         false en caso contrario.
   */
  public boolean accionAceptar()
  {

    if (puedoSalir())
    {
      // Calculations run only when the exit checks pass. Otherwise the dialog reports false and
      // stays open.
      CalculosE4.calculosE4("false");
      return true;
    }

    return false;

  }

  /**
   * Acci&oacute;n asociada al bot&oacute;n calculadora del dialogo.
   * No realiza ninguna acci&oacute;n.
   */
  public void accionCalculadora()
  {

    return;

  }

  /**
   * Acci&oacute;n asociada al bot&oacute;n cancelar del dialogo.
   * Restaura los valores iniciales.
   */
  public void accionCancelar()
  {
    // Cancel discards edits by restoring the values held at open time.
    restaurarValoresIniciales();
  }

  /**
   * Acci&oacute;n de consulta. No realiza ninguna acci&oacute;n.
   */
  public void accionConsulta()
  {
    // no implementado
  }

  /**
   * M&eacute;todo utilizado para adquiirir el valor de devolucion asociado
   * el dialogo. Por defecto esta operaci&oacute;n devuelve null.
   * @return Objeto empleado por el dialogo para adquirir su valor de devoluci&oacute;n
   */
  @Override
  public String devolucion()
  {
    // This dialog returns no value to its caller.
    return null;
  }

  /**
   * M&eacute;todo utilizado en el caso de que un dialogo contenga
   * diversas instancias (siendo diferenciadas por un sufijo en sus componentes).
   * En este caso, es importante utilizar un valor para estos par&aacute;metros
   * que indique la instancia a la que se efecta la validaci&oacute;n; el campo
   * usado tiene como nombre 'sufijo' y el valor del mismo es el usado para formar
   * los nombres de los componentes de la instancia.
   *
   *
   * @param nombre Nombre del componente usado
   * @param valor Valor a establecer en el componente.
   */
  @Override
  public void setParametro(String nombre, Object valor)
  {
    //no_implementado
  }

  /**
   *Método que realiza los cálculos de la pestaña 4
   *@param partida Partida escrita en la jText
   */
  public String calculosVMOD04(String partida)
  {
    
    // Recomputes the day item that goes with the edited item, then recomputes the total units.
    // Always returns "true".
    String resto="";
    double nmeros = 0.0;
    String partidaFinal = "";
    int valor=0;
    
    //Convertimos el valor de la partida en cadena a número
    if ((getMiMotor().obtenerPartidaString(partida) != null) && !(getMiMotor().obtenerPartidaString(partida).equals("")))
    {
      // The item text must be integer text. Integer.parseInt throws NumberFormatException on text
      // such as "2.5". Null or empty text counts as 0.
      nmeros =
          Integer.parseInt(getMiMotor().obtenerPartidaString(partida));
    }
    else
    {
      nmeros=0.0;
    }
    //Conseguir la partida de Número de Días.
    bCambiaValor = true;
    partidaFinal = construirPartidaFinal(partida);
    // The day item is filled only when the base value is positive and bCambiaValor is still true.
    // In every other case the day item is forced to "0".
    if (nmeros > 0 && bCambiaValor)
    {      
      valor = 0;
      Declarantes declaracion=null;
      try {
        declaracion = FuncionesRenta.cualDeclaracion();    
      } catch (Exception e) {
        AEATLogger.getLogger().fatal(e);
      }        
      FuncionesRenta.irDeclaracion(declaracion);
      //convertimos el valor de la partida en cadena a número
      if ((getMiMotor().obtenerPartidaString(partidaFinal) != null) && !(getMiMotor().obtenerPartidaString(partidaFinal).equals("")))
      {
        valor =
            Integer.parseInt(getMiMotor().obtenerPartidaString(partidaFinal));
      }
      // Only an empty or zero day item gets a default, so a value the user typed is never
      // overwritten.
      if (valor==0)//Si la partida final no tiene valor se rellena
      {
          if (declaracion.equals(Declarantes.Declarante))
          {
            String s = "";
            int ndias = 0;
            // For the declarant, DECFAL drives the day count. When it is null, empty or "0.0", a
            // full year of 365 days is used.
            s = getMiMotor().obtenerPartidaString("DECFAL");
            ndias = 365;
            //Rellenamos el día.
            if ((s != null) && !s.equalsIgnoreCase("") && !s.equalsIgnoreCase("0.0"))
            {
              // The day count runs from 31122009 to the DECFAL date, as computed by
              // FuncionesRenta.totalDias.
              ndias = (int) FuncionesRenta.totalDias("31122009", s);
            }
            valor = ndias;
          }
          else
          {
            // Any declaration other than the declarant always gets 365 days.
            valor = 365;
          }
          getMiMotor().establecerPartida(partidaFinal, valor);
      }
    }
    else
    {
      //Ponemos la partida a 0 en caso de que la base sea 0
      getMiMotor().establecerPartida(partidaFinal, "0");
    }
    
    /** Suma de las unidades de cada bloque dividida entre 365:
     *
     * B/4*C*D   ---->B-- Capacidad
     *           ---->C-- Número de Mesas
     *           ---->D-- Número de Días.
     */
    double total = 0.0;
    // Each block gives capacity/4 * tables * days, and the sum of the blocks is divided by 365.
    // Example: capacity 40, 2 tables, 365 days gives 10*2*365 = 7300, and 7300/365 = 20. The other
    // blocks are empty and count as 0.
    total = (total + calculoUnidades(getMiMotor(),"V4D01","V4D02","V4D03") +
             calculoUnidades(getMiMotor(),"V4D04","V4D05","V4D06")+
             calculoUnidades(getMiMotor(),"V4D07","V4D08","V4D09")+
             calculoUnidades(getMiMotor(),"V4D10","V4D11","V4D12"))/365;
    //Truncamos a 2 dígitos
    total = CalculosRenta.trunca(total,2);
    // The total is stored as text, for example "20.0". The field is not formatted.
    getMiMotor().establecerPartida("V4D13"+getsSufijo(),""+total);

    resto = "true";

    return resto;

  }
  
  /**Este método calcula las unidades de cada bloque.
   * @param motor de la aplicación
   * @param nomMetodo1. Partida de capacidad (se divide entre 4).
   * @param nomMetodo2. Partida del número de mesas. 
   * @param nomMetodo3. Partida del número de dias.
   * @return double con el cálculo de las unidades
   */
  private static double calculoUnidades(IMotor motor, String nomMetodo1,
                                        String nomMetodo2,String nomMetodo3)
  {
    
    // A missing or empty item counts as 0, so a block with any empty item adds nothing to the
    // total.
    double unidades = 0;
    double numValor1 = 0;
    double numValor2 = 0;
    double numValor3 = 0;
    
    //Obtenemos La capacidad
    if ((motor.obtenerPartidaString(nomMetodo1+getsSufijo()) != null) &&
        !(motor.obtenerPartidaString(nomMetodo1+getsSufijo()).equals("")))
    {
      // Unlike calculosVMOD04, these items are parsed as doubles, so decimal text is accepted
      // here.
      numValor1=Double.parseDouble(motor.obtenerPartidaString(nomMetodo1+
                                   getsSufijo()));
    }
    
    //Obtenemos el nº de mesas
    if ((motor.obtenerPartidaString(nomMetodo2+getsSufijo()) != null) &&
        !(motor.obtenerPartidaString(nomMetodo2+getsSufijo()).equals("")))
    {
      numValor2=Double.parseDouble(motor.obtenerPartidaString(nomMetodo2+
                                     getsSufijo()));
    }
    
    //Obtenemos el nº de días
    if ((motor.obtenerPartidaString(nomMetodo3+getsSufijo()) != null) &&
        !(motor.obtenerPartidaString(nomMetodo3+getsSufijo()).equals("")))
    {
      numValor3=Double.parseDouble(motor.obtenerPartidaString(nomMetodo3+
                                      getsSufijo()));
    }
    
    // Capacity is divided by 4 before multiplying. Example: 12/4 * 3 tables * 100 days = 900.
    unidades=(numValor1/4)*numValor2*numValor3;
    
    return unidades;
  }
  
  /**
   * Este método contruye la cadena valida para obtener el número de días de 
   * cada módulo.
   * @param actual Partida sobre la que estamos en la caja de edición.
   * @return partida Partida correspondiente al número de días.
   */
  private static String construirPartidaFinal(String actual)
  {
    // Maps an item ending in an odd digit to the next item number. For example, "V4VD01" becomes
    // "V4VD02" and "V4VD09" becomes "V4VD10". Everything from index 5 on must be exactly one
    // digit.
    String partidaFinal = "";
    
    // substring(5) throws StringIndexOutOfBoundsException when the name is shorter than 5
    // characters.
    if (actual.substring(5).equals("1"))
    {
      // replace swaps every occurrence of the character in the whole string, not only the last
      // one.
      partidaFinal = actual.replace('1', '2');
    }
    else if (actual.substring(5).equals("3"))
    {
      partidaFinal = actual.replace('3', '4');
    }
    else if (actual.substring(5).equals("5"))
    {
      partidaFinal = actual.replace('5', '6');
    }
    else if (actual.substring(5).equals("7"))
    {
      partidaFinal = actual.replace('7', '8');
    }
    else if (actual.substring(5).equals("9"))
    {
      // Item 9 needs a two-character swap, because the next number, 10, has two digits.
      partidaFinal = actual.replace("09", "10");
    }
    else 
    {
      // Any other ending returns the input unchanged. This also sets the static bCambiaValor to
      // false, so the current call of calculosVMOD04 skips the day default.
      partidaFinal=actual;
      bCambiaValor = false;
    }
    
    return partidaFinal;
  }
  
}
