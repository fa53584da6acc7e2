/*
 * Builds a form dialog that collects data about an activity: days worked in a seasonal activity,
 * the start year of a new activity, a yes/no answer on staff growth, the number of vehicles, a
 * tractor-unit checkbox, the peak number of simultaneous employees and the days worked in a
 * part-year activity. The constructor lays out a grid of labels and inputs, records three motor
 * values and centres the window. Loading, root, error and content queries are all passed to a
 * component list. Accepting runs ValidacionesE.validaMira06 with the recorded values and, only if
 * that passes, CalculosE4.calculosE4; cancelling calls restaurarValoresIniciales.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATSinoEdit;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JDlgContenedorDlg;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.Lanzable;
import com.selbezo.irpf2010.motor.CalculosE4;
import com.selbezo.irpf2010.motor.ValidacionesE;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Datos relativos a la actividad
 */

public final class JDlgMIRA06 extends JDialogo implements
                                              AEATcontenedores,
                                              Lanzable{
   static final long serialVersionUID = 0;   
    
   /**
    * Component list that cargar, raiz, getError and tieneContenido all delegate to, so those four
    * methods report on the whole form rather than on any one field.
    */
   private AEATlistaComponentes mlComponentes=new AEATListaConMotor();
   /**
    * Values of the TM0, NDIAS0 and IP0 motor entries as read once in the constructor; puedoSalir
    * passes them to validaMira06 on every exit attempt. Each stays at the Java default of 0.0 if
    * its read fails.
    */
   private double dTM0ini;
   private double dNDIAS0ini;  
   private double dIP0ini; 
   
  
  
   /**
    * Activity value read from the E4AEP entry in traducirEspecial and used only to build the
    * window title.
    */
   private String mSact;
   /**
    * Read-only label panes, one per grid row in column 0; each input sits in column 3 of the row
    * its label names.
    */
   private JTextPaneRaya jTPtextpane0;
   private JTextPaneRaya jTPtextpane1;
   private JTextPaneRaya jTPtextpane2;
   private JTextPaneRaya jTPtextpane3;
   private JTextPaneRaya jTPtextpane5;

   private JTextPaneRaya jTPtextpane13;
   private JTextPaneRaya jTPtextpane11;
   private JTextPaneRaya jTPtextpane14;
   
   private JTextPaneRaya jTPtextpane12;
   
   /**
    * Input widgets named after the motor entry codes (TM0, RL0, IP0, NV0, TRC, IN1, NDIAS0); the
    * constructor reads TM0, IP0 and NDIAS0 through getMiMotor using the same codes.
    */
   private JTextField jTFTM0;
   private JTextField jTFRL0;
   private AEATSinoEdit snIP0;
   private JTextField jTFNV0;
   private JCheckBox jCHTRC;
   private JTextField jTFIN1;
   private JTextField jTFNDIAS0;
      
   /**
    * The order matters: the widgets are built first, then the inherited constructor() is called,
    * the fixed title is set and the initial values are read. situar runs last so that pack
    * measures a dialog that already holds every component.
    */
   public JDlgMIRA06(){
      initComponents();
      constructor();
      setTitle("Información relativa a la actividad");
      try{                                    
         // The reads run in the order IP0, TM0, NDIAS0, and a failure stops the rest. For example,
         // if the TM0 parse throws, dIP0ini keeps its parsed value while dTM0ini and dNDIAS0ini
         // both stay 0.0.
         dIP0ini=Double.parseDouble(getMiMotor().obtenerPartidaString("IP0"));
         dTM0ini=Double.parseDouble(getMiMotor().obtenerPartidaString("TM0"));
         dNDIAS0ini=Double.parseDouble(getMiMotor().obtenerPartidaString("NDIAS0"));
      }catch(Exception e){
         // The failure is only logged as a warning and is not rethrown, so the dialog is still
         // built and shown, with whatever initial values were read before the failure.
         AEATLogger.getLogger().warn("----------Error controlado si estamos utilizando HerramientasXML:-------");    
      }
      situar();
   }
   
   /**
    * Sizes the dialog to its preferred size plus a 50-pixel margin in each direction, then centres
    * it on the screen using integer division. A packed size of 600x400 becomes 650x450; on a
    * 1280x1024 screen it is placed at (315, 287). A dialog larger than the screen gets a negative
    * coordinate.
    */
   private void situar(){
      pack();
      int ancho=getWidth()+50;
      int alto=getHeight()+50;
      setSize(ancho,alto);
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      setLocation((screenSize.width - ancho) / 2,(screenSize.height - alto) / 2);
   }
   

   /**
    * Replaces the fixed constructor title with the JDlgVMOD resource text, the E4AEP value and,
    * only when E4MASEPI is non-empty, that value in parentheses. With a resource text "X", E4AEP
    * "A01" and E4MASEPI "B02", the title becomes "X A01 (B02)".
    */
   public void traducirEspecial(){
      mSact=getMiMotor().obtenerPartidaString("E4AEP");
      
      String masEpi=getMiMotor().obtenerPartidaString("E4MASEPI");
      String titulo=Aplicacion.getmResource().getString("JDlgVMOD")+" "+mSact;
      if(!masEpi.equals("")) titulo+=" ("+masEpi+")";
      // The flag is cleared before setTitle, and the title is then set once from the composed
      // string.
      setbCambiarTitulo(false);
      setTitle(titulo);
      
   }
 
   /**
    * Lays the dialog out on a GridBagLayout. Nine label rows (gridy 0 to 8) each span columns 0 to
    * 2. Seven inputs sit in column 3 on rows 0, 1, 3, 4, 5, 6 and 7. Row 2 is a heading with no
    * input, and row 8 is a note with no input.
    */
   private void initComponents(/*GEN-BEGIN:initComponents*/) {
setName("@JDlgMIRA06");
((JPanel)getContentPane()).putClientProperty("tamx", "4");
((JPanel)getContentPane()).putClientProperty("tamy", "10");
((JPanel)getContentPane()).putClientProperty("gestorlistener", "false");
((JPanel)getContentPane()).putClientProperty("listalistener", "true");
((JPanel)getContentPane()).putClientProperty("titulopagina", "false");
((JPanel)getContentPane()).putClientProperty("indLabel", "0");
((JPanel)getContentPane()).putClientProperty("indText", "15");
getContentPane().setLayout(new GridBagLayout());
// g1 is used only for the row-1 label; every other component gets a fresh GridBagConstraints
// assigned to g, so no settings carry over from one component to the next.
GridBagConstraints g,g1;
jTPtextpane0 =new JTextPaneRaya();
jTPtextpane0.setFormato(0,false,true,false,false);
jTPtextpane0.setName("textpane0");
jTPtextpane0.setText("ACTIVIDAD DE TEMPORADA: nº de días de ejercicio en 2010");
jTPtextpane0.setEditable(false);
jTPtextpane0.setFocusCycleRoot(false);
jTPtextpane0.setFocusable(false);
jTPtextpane0.setRequestFocusEnabled(false);
jTPtextpane0.setOpaque(false);
jTPtextpane0.setVerifyInputWhenFocusTarget(false);

g = new GridBagConstraints();
g.anchor = GridBagConstraints.CENTER;
g.fill = GridBagConstraints.HORIZONTAL;
g.gridheight = 1;
g.gridwidth = 3;
g.gridx = 0;
g.gridy = 0;
g.ipadx = 0;
g.ipady = 0;
g.weightx = 0.0;
g.weighty = 0.0;
g.insets.bottom = 0;
g.insets.left = 10;
g.insets.right = 0;
g.insets.top = 0;
getContentPane().add(jTPtextpane0,g );
jTPtextpane1 =new JTextPaneRaya();
jTPtextpane1.setFormato(0,false,true,false,false);
jTPtextpane1.setName("textpane1");
jTPtextpane1.setText("NUEVAS ACTIVIDADES iniciadas a partir de 2009: Año de inicio");
jTPtextpane1.setEditable(false);
jTPtextpane1.setFocusCycleRoot(false);
jTPtextpane1.setFocusable(false);
jTPtextpane1.setRequestFocusEnabled(false);
jTPtextpane1.setOpaque(false);
jTPtextpane1.setVerifyInputWhenFocusTarget(false);

g1 = new GridBagConstraints();
g1.anchor = GridBagConstraints.CENTER;
g1.fill = GridBagConstraints.HORIZONTAL;
g1.gridheight = 1;
g1.gridwidth = 3;
g1.gridx = 0;
g1.gridy = 1;
g1.ipadx = 0;
g1.ipady = 0;
g1.weightx = 0.0;
g1.weighty = 0.0;
g1.insets.bottom = 5;
g1.insets.left = 10;
g1.insets.right = 0;
g1.insets.top = 5;
getContentPane().add(jTPtextpane1,g1 );
jTPtextpane2 =new JTextPaneRaya();
jTPtextpane2.setFormato(0,false,false,false,false);
jTPtextpane2.setName("textpane2");
jTPtextpane2.setText("INCREMENTO DE PLANTILLA");
jTPtextpane2.setEditable(false);
jTPtextpane2.setFocusCycleRoot(false);
jTPtextpane2.setFocusable(false);
jTPtextpane2.setRequestFocusEnabled(false);
jTPtextpane2.setOpaque(false);
jTPtextpane2.setVerifyInputWhenFocusTarget(false);

g = new GridBagConstraints();
g.anchor = GridBagConstraints.CENTER;
g.fill = GridBagConstraints.HORIZONTAL;
g.gridheight = 1;
g.gridwidth = 3;
g.gridx = 0;
g.gridy = 2;
g.ipadx = 0;
g.ipady = 0;
g.weightx = 0.0;
g.weighty = 0.0;
g.insets.bottom = 0;
g.insets.left = 10;
g.insets.right = 0;
g.insets.top = 0;
getContentPane().add(jTPtextpane2,g );
jTPtextpane3 =new JTextPaneRaya();
jTPtextpane3.setFormato(0,false,true,false,false);
jTPtextpane3.setName("textpane3");
jTPtextpane3.setText("¿Ha aumentado en 2010 el número de personas asalariadas en la actividad con respecto a 2009? (S/N)");
jTPtextpane3.setEditable(false);
jTPtextpane3.setFocusCycleRoot(false);
jTPtextpane3.setFocusable(false);
jTPtextpane3.setRequestFocusEnabled(false);
jTPtextpane3.setOpaque(false);
jTPtextpane3.setVerifyInputWhenFocusTarget(false);

g = new GridBagConstraints();
g.anchor = GridBagConstraints.CENTER;
g.fill = GridBagConstraints.HORIZONTAL;
g.gridheight = 1;
g.gridwidth = 3;
g.gridx = 0;
g.gridy = 3;
// The extra 20 pixels of internal width and the 30-pixel left inset indent this question under the
// row-2 heading, while the other labels use a 10-pixel inset.
g.ipadx = 20;
g.ipady = 0;
g.weightx = 0.0;
g.weighty = 0.0;
g.insets.bottom = 0;
g.insets.left = 30;
g.insets.right = 0;
g.insets.top = 0;
getContentPane().add(jTPtextpane3,g );
jTPtextpane5 =new JTextPaneRaya();
jTPtextpane5.setFormato(0,false,true,false,false);
jTPtextpane5.setName("textpane5");
jTPtextpane5.setText("Indique el número de vehículos afectos a la actividad");
jTPtextpane5.setEditable(false);
jTPtextpane5.setFocusCycleRoot(false);
jTPtextpane5.setFocusable(false);
jTPtextpane5.setRequestFocusEnabled(false);
jTPtextpane5.setOpaque(false);
jTPtextpane5.setVerifyInputWhenFocusTarget(false);

g = new GridBagConstraints();
g.anchor = GridBagConstraints.CENTER;
g.fill = GridBagConstraints.HORIZONTAL;
g.gridheight = 1;
g.gridwidth = 3;
g.gridx = 0;
g.gridy = 4;
g.ipadx = 0;
g.ipady = 0;
g.weightx = 0.0;
g.weighty = 0.0;
g.insets.bottom = 5;
g.insets.left = 10;
g.insets.right = 0;
g.insets.top = 5;
getContentPane().add(jTPtextpane5,g );

jTPtextpane13 =new JTextPaneRaya();
jTPtextpane13.setFormato(0,false,true,false,false);
jTPtextpane13.setName("textpane13");
jTPtextpane13.setText("Si la actividad se realiza con tractocamiones y el titular carece de semirremolques, marque la casilla");
jTPtextpane13.setEditable(false);
jTPtextpane13.setFocusCycleRoot(false);
jTPtextpane13.setFocusable(false);
jTPtextpane13.setRequestFocusEnabled(false);
jTPtextpane13.setOpaque(false);
jTPtextpane13.setVerifyInputWhenFocusTarget(false);

g = new GridBagConstraints();
g.anchor = GridBagConstraints.CENTER;
g.fill = GridBagConstraints.HORIZONTAL;
g.gridheight = 1;
g.gridwidth = 3;
g.gridx = 0;
g.gridy = 5;
g.ipadx = 0;
g.ipady = 0;
g.weightx = 0.0;
g.weighty = 0.0;
g.insets.bottom = 0;
g.insets.left = 10;
g.insets.right = 0;
g.insets.top = 0;
getContentPane().add(jTPtextpane13,g );


jTPtextpane11 =new JTextPaneRaya();
jTPtextpane11.setFormato(0,false,true,false,false);
jTPtextpane11.setName("textpane11");
jTPtextpane11.setText("Nº máximo de empleados que han trabajado simultaneamente en 2010");
jTPtextpane11.setEditable(false);
jTPtextpane11.setFocusCycleRoot(false);
jTPtextpane11.setFocusable(false);
jTPtextpane11.setRequestFocusEnabled(false);
jTPtextpane11.setOpaque(false);
jTPtextpane11.setVerifyInputWhenFocusTarget(false);

g = new GridBagConstraints();
g.anchor = GridBagConstraints.CENTER;
g.fill = GridBagConstraints.HORIZONTAL;
g.gridheight = 1;
g.gridwidth = 3;
g.gridx = 0;
g.gridy = 6;
g.ipadx = 0;
g.ipady = 0;
g.weightx = 0.0;
g.weighty = 0.0;
g.insets.bottom = 5;
g.insets.left = 10;
g.insets.right = 0;
g.insets.top = 5;
getContentPane().add(jTPtextpane11,g );


jTPtextpane14 =new JTextPaneRaya();
jTPtextpane14.setFormato(0,false,true,false,false);
jTPtextpane14.setName("textpane14");
// The embedded newline splits this label over two lines, while the tooltip and accessible texts
// for NDIAS0 join the same two parts with two spaces instead.
jTPtextpane14.setText("Si la actividad sólo se ha ejercido durante una parte del año y no se trata de una actividad de temporada, "+"\n"+
"indique el número de días en los que la ha ejercido");
jTPtextpane14.setEditable(false);
jTPtextpane14.setFocusCycleRoot(false);
jTPtextpane14.setFocusable(false);
jTPtextpane14.setRequestFocusEnabled(false);
jTPtextpane14.setOpaque(false);
jTPtextpane14.setVerifyInputWhenFocusTarget(false);

g = new GridBagConstraints();
// This label is anchored WEST, unlike the CENTER anchor on the other labels.
g.anchor = GridBagConstraints.WEST;
g.fill = GridBagConstraints.HORIZONTAL;
g.gridheight = 1;
g.gridwidth = 3;
g.gridx = 0;
g.gridy = 7;
g.ipadx = 0;
g.ipady = 0;
g.weightx = 0.0;
g.weighty = 0.0;
g.insets.bottom = 0;
g.insets.left = 10;
g.insets.right = 0;
g.insets.top = 0;
getContentPane().add(jTPtextpane14,g );




jTPtextpane12 =new JTextPaneRaya();
jTPtextpane12.setFormato(0,false,false,false,false);
jTPtextpane12.setName("textpane12");
jTPtextpane12.setText("Las retenciones por IRPF y pagos fraccionados se reflejan en la página 14(I)");
jTPtextpane12.setEditable(false);
jTPtextpane12.setFocusCycleRoot(false);
jTPtextpane12.setFocusable(false);
jTPtextpane12.setRequestFocusEnabled(false);
jTPtextpane12.setOpaque(false);
jTPtextpane12.setVerifyInputWhenFocusTarget(false);

g = new GridBagConstraints();
g.anchor = GridBagConstraints.CENTER;
g.fill = GridBagConstraints.HORIZONTAL;
g.gridheight = 1;
g.gridwidth = 3;
g.gridx = 0;
g.gridy =8;
g.ipadx = 0;
g.ipady = 0;
g.weightx = 0.0;
g.weighty = 0.0;
// The 20-pixel top and bottom insets set this closing note apart from the input rows above it.
g.insets.bottom = 20;
g.insets.left = 10;
g.insets.right = 0;
g.insets.top = 20;
getContentPane().add(jTPtextpane12,g );








// Each input uses fill NONE with a fixed column count, so it keeps its own width in column 3
// instead of stretching. The tooltip and accessible name repeat the label of its row.
jTFTM0 =new JTextField("");
jTFTM0.setName("TM0");
jTFTM0.setColumns(3);
jTFTM0.setToolTipText("ACTIVIDAD DE TEMPORADA: nº de días de ejercicio en 2010");
jTFTM0.getAccessibleContext().setAccessibleName("ACTIVIDAD DE TEMPORADA: nº de días de ejercicio en 2010");
jTFTM0.getAccessibleContext().setAccessibleDescription("ACTIVIDAD DE TEMPORADA: nº de días de ejercicio en 2010");

g = new GridBagConstraints();
g.anchor = GridBagConstraints.WEST;
g.fill = GridBagConstraints.NONE;
g.gridheight = 1;
g.gridwidth = 1;
g.gridx = 3;
g.gridy = 0;
g.ipadx = 0;
g.ipady = 0;
g.weightx = 0.0;
g.weighty = 0.0;
g.insets.bottom = 0;
g.insets.left = 0;
g.insets.right = 0;
g.insets.top = 0;
getContentPane().add(jTFTM0,g );
jTFRL0 =new JTextField("");
jTFRL0.setName("RL0");
// Four columns fit a four-digit start year, while the other text inputs use three.
jTFRL0.setColumns(4);
jTFRL0.setToolTipText("NUEVAS ACTIVIDADES iniciadas a partir de 2009: Año de inicio");
jTFRL0.getAccessibleContext().setAccessibleName("NUEVAS ACTIVIDADES iniciadas a partir de 2009: Año de inicio");
jTFRL0.getAccessibleContext().setAccessibleDescription("NUEVAS ACTIVIDADES iniciadas a partir de 2009: Año de inicio");

g = new GridBagConstraints();
g.anchor = GridBagConstraints.WEST;
g.fill = GridBagConstraints.NONE;
g.gridheight = 1;
g.gridwidth = 1;
g.gridx = 3;
g.gridy = 1;
g.ipadx = 0;
g.ipady = 0;
g.weightx = 0.0;
g.weighty = 0.0;
g.insets.bottom = 0;
g.insets.left = 0;
g.insets.right = 0;
g.insets.top = 0;
getContentPane().add(jTFRL0,g );
// The RL0 input sits in row 1 and this one in row 3, next to the S/N question, leaving the row-2
// heading without an input.
snIP0=new AEATSinoEdit();
snIP0.setName("IP0");
snIP0.setToolTipText("¿Ha aumentado en 2010 el número de personas asalariadas en la actividad con respecto a 2009? (S/N)");
snIP0.getAccessibleContext().setAccessibleName("¿Ha aumentado en 2010 el número de personas asalariadas en la actividad con respecto a 2009? (S/N)");
snIP0.getAccessibleContext().setAccessibleDescription("¿Ha aumentado en 2010 el número de personas asalariadas en la actividad con respecto a 2009? (S/N)");

g = new GridBagConstraints();
g.anchor = GridBagConstraints.WEST;
g.fill = GridBagConstraints.NONE;
g.gridheight = 1;
g.gridwidth = 1;
g.gridx = 3;
g.gridy = 3;
g.ipadx = 0;
g.ipady = 0;
g.weightx = 0.0;
g.weighty = 0.0;
g.insets.bottom = 0;
g.insets.left = 0;
g.insets.right = 0;
g.insets.top = 0;
getContentPane().add(snIP0,g );
jTFNV0 =new JTextField("");
jTFNV0.setName("NV0");
jTFNV0.setColumns(3);
jTFNV0.setToolTipText("Indique el número de vehículos afectos a la actividad");
jTFNV0.getAccessibleContext().setAccessibleName("Indique el número de vehículos afectos a la actividad");
jTFNV0.getAccessibleContext().setAccessibleDescription("Indique el número de vehículos afectos a la actividad");

g = new GridBagConstraints();
g.anchor = GridBagConstraints.WEST;
g.fill = GridBagConstraints.NONE;
g.gridheight = 1;
g.gridwidth = 1;
g.gridx = 3;
g.gridy = 4;
g.ipadx = 0;
g.ipady = 0;
g.weightx = 0.0;
g.weighty = 0.0;
g.insets.bottom = 0;
g.insets.left = 0;
g.insets.right = 0;
g.insets.top = 0;
getContentPane().add(jTFNV0,g );

// The checkbox has empty text because its caption is the row-5 label pane.
jCHTRC =new JCheckBox("");
jCHTRC.setName("TRC");
jCHTRC.setToolTipText("Si la actividad se realiza con tractocamiones y el titular carece de semirremolques, marque la casilla");
jCHTRC.getAccessibleContext().setAccessibleName("Si la actividad se realiza con tractocamiones y el titular carece de semirremolques, marque la casilla");
jCHTRC.getAccessibleContext().setAccessibleDescription("Si la actividad se realiza con tractocamiones y el titular carece de semirremolques, marque la casilla");

g = new GridBagConstraints();
g.anchor = GridBagConstraints.WEST;
g.fill = GridBagConstraints.NONE;
g.gridheight = 1;
g.gridwidth = 1;
g.gridx = 3;
g.gridy = 5;
g.ipadx = 0;
g.ipady = 0;
g.weightx = 0.0;
g.weighty = 0.0;
g.insets.bottom = 0;
g.insets.left = 0;
g.insets.right = 0;
g.insets.top = 0;
getContentPane().add(jCHTRC,g );

jTFIN1 =new JTextField("");
jTFIN1.setName("IN1");
jTFIN1.setColumns(3);
jTFIN1.setToolTipText("Nº máximo de empleados que han trabajado simultaneamente en 2010");
jTFIN1.getAccessibleContext().setAccessibleName("Nº máximo de empleados que han trabajado simultaneamente en 2010");
jTFIN1.getAccessibleContext().setAccessibleDescription("Nº máximo de empleados que han trabajado simultaneamente en 2010");

g = new GridBagConstraints();
g.anchor = GridBagConstraints.WEST;
g.fill = GridBagConstraints.NONE;
g.gridheight = 1;
g.gridwidth = 1;
g.gridx = 3;
g.gridy = 6;
g.ipadx = 0;
g.ipady = 0;
g.weightx = 0.0;
g.weighty = 0.0;
g.insets.bottom = 0;
g.insets.left = 0;
g.insets.right = 0;
g.insets.top = 0;
getContentPane().add(jTFIN1,g );



jTFNDIAS0 =new JTextField("");
jTFNDIAS0.setName("NDIAS0");
jTFNDIAS0.setColumns(3);
jTFNDIAS0.setToolTipText("Si la actividad sólo se ha ejercido durante una parte del año y no se trata de una actividad de temporada,"+"  "
+"indique el número de días en los que la ha ejercido");
jTFNDIAS0.getAccessibleContext().setAccessibleName("Si la actividad sólo se ha ejercido durante una parte del año y no se trata de una actividad de temporada,"+"  "
+"indique el número de días en los que la ha ejercido");
jTFNDIAS0.getAccessibleContext().setAccessibleDescription("Si la actividad sólo se ha ejercido durante una parte del año y no se trata de una actividad de temporada,"+"  "
+"indique el número de días en los que la ha ejercido");

g = new GridBagConstraints();
g.anchor = GridBagConstraints.WEST;
g.fill = GridBagConstraints.NONE;
g.gridheight = 1;
g.gridwidth = 1;
g.gridx = 3;
g.gridy = 7;
g.ipadx = 0;
g.ipady = 0;
g.weightx = 0.0;
g.weighty = 0.0;
g.insets.bottom = 0;
g.insets.left = 0;
g.insets.right = 0;
// The 15-pixel top inset is the only non-zero inset among the inputs.
g.insets.top = 15;
getContentPane().add(jTFNDIAS0,g );

}/*GEN-END:initComponents*/

 /**
  * Delegates loading to the component list, and the result of that call is returned unchanged.
  */
 final public boolean cargar(){
    final int indice=1;
    return mlComponentes.cargar();
 }
 final public void setInitialFocus(){
    
 }
 /**
  * Returns the root reported by the component list.
  */
 final public String raiz(){
    return mlComponentes.raiz();
 }
 public boolean getError(){
    return mlComponentes.getError();
 }
 public boolean tieneContenido(){
    return mlComponentes.tieneContenido();
 }
 //Indicador de validación de salida
 public boolean puedoSalir(){
         // The recorded values are passed in the order IP0, NDIAS0, TM0, which differs from the
         // order of the field declarations, so any change to the validaMira06 signature has to
         // keep this order in step.
         boolean validaMira06 = ValidacionesE.validaMira06(false,dIP0ini,dNDIAS0ini,dTM0ini);
         if ( !validaMira06) setInitialFocus();
  return validaMira06;
 }
    public boolean accionAceptar(){
        // The calculation runs only after validation succeeds; when it fails, the method returns
        // false and calculosE4 is not called.
        if (puedoSalir()) {
         CalculosE4.calculosE4("false");
         return true;
        }
        return false;
    }
    public void accionAyuda(){
    }
    public void accionCalculadora(){
    }
    /**
     * Clears the close-button flag if it was set, then calls restaurarValoresIniciales. It returns
     * true in every case, so cancelling never depends on the form being valid.
     */
    public boolean accionCancelarValidando(){
        if (JDlgContenedorDlg.getsePulsoAspaDeCerrar())
            JDlgContenedorDlg.setsePulsoAspaDeCerrar(false);
        restaurarValoresIniciales();
        return true;
    }
    public void accionConsulta(){
    }
    
   /**
    * Always returns null, so callers of this dialog receive no result value from it.
    */
   public String devolucion(){
      return null;   
   }
   
   /**
    * Both arguments are ignored; calling this has no effect on the dialog.
    */
   public void setParametro(final String nombre,final Object valor){
    
   }
}
