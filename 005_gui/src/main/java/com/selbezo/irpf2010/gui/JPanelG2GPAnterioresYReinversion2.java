package com.selbezo.irpf2010.gui;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontgestor;
import com.selbezo.componentes.AEATgestorComponentes;
import com.selbezo.componentes.AEATmotorCtrlDocument;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.componentes.JAEATToolBar;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.irpf2010.motor.CalculosG2;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

public final class JPanelG2GPAnterioresYReinversion2
  extends JPanel
  implements AEATcontgestor
{
  private static final long serialVersionUID = 1L; 
  private JAEATToolBar toolBar;
  // Gestor de los registros de la partición con la lista de componentes
  private AEATgestorComponentes mgComponentes = 
    new AEATGestorConMotor("G2GPIMPPERANT/DATO");
  
  /**
   * Largest number of records the manager accepts for this partition. It is passed to the manager
   * in the constructor.
   */
  private static final int MAXIMO = 15;
  
  private JTextPaneRaya jTPtextpane0;
  private JTextPaneRaya jTPtextpane1;
  private JTextPaneRaya jTPtextpane2;
  private JLabel jLBlabel0;
  private JLabel jLBlabel1;
  private JTextField jTFG2DBT;
  private JTextField jTFG2DB2;
  private JLabel jLBlabel2;
  private JTextField jTFG2DT1;
  private JTextPaneRaya jTPtextpane3;
  
  
  /** Constructor. */
  public JPanelG2GPAnterioresYReinversion2()
  {
    // Carga los componentes de pantalla
    initComponents();
    // If the toolbar cannot be built, the failure is only logged and construction goes on. The
    // manager, help texts and listeners are still registered after this.
    try
    {
      initResComponents();
      setSize(783, 420);
    }
    catch (Exception e)
    {
      AEATLogger.getLogger().info("----------Error controlado si estamos utilizando HerramientasXML:-------",e);
    }
    // The manager must know its container before it gets the record limit, so these two calls keep
    // this order.
    mgComponentes.contenedor(this);
    mgComponentes.setMaximo(MAXIMO);
    // Runs after initComponents because it sets properties on the text fields created there.
    establecerAyuda();
    AEATmotorCtrlDocument.annadirDocument(this);
    // Se añade este panel como oyente al AEATmotorListener 
    //para que pueda actualizar su contenido y sus componentes si cambia de idioma   
    AEATmotorListener.annadirListeners(this);
    setBackground(Constantes.getColorBkClaro());
  }

  
  /**
   * Called when the language changes. Only the help topics are refreshed, because the visible
   * texts are fixed in initComponents.
   */
  public void traducirPanel()
  {
   establecerAyuda();
  }
  
  /**
   * Pone los textos de ayuda de los controles de esta pantalla en el idioma
   * actual.
   */
  public final void establecerAyuda()
  {
    try
    {
      // All three fields share one help topic, so editing any of them opens the same entry.
      jTFG2DBT.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda()
          .getString("imputacindegananciasyprdidasproducidasenejerciciosanteriores"));
      jTFG2DB2.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda()
          .getString("imputacindegananciasyprdidasproducidasenejerciciosanteriores"));

      jTFG2DT1.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda()
          .getString("imputacindegananciasyprdidasproducidasenejerciciosanteriores"));
    
      // Runs after the properties are set so that the help system picks up the topics just
      // assigned.
      AEATHerramientas.initHelp(this);
    }
    catch (Exception e)
    {
      // A missing resource key or help failure is logged and the panel stays usable without help.
      AEATLogger.getLogger().fatal("Error en el ayuda");
    }
  }  
  
  
  private void initResComponents()
  {
    toolBar =
      new JAEATToolBar(Aplicacion.getmResource().getString("toolbar.perdida"),
        this, this.mgComponentes);
    GridBagConstraints grid = new GridBagConstraints();
    grid.gridx = 0;
    // The toolbar goes in row 1, between the title in row 0 and the data rows 3 and 4.
    grid.gridy = 1;
    grid.gridheight = 1;
    grid.gridwidth = 1;
    grid.insets.right = 20;
    grid.anchor = GridBagConstraints.WEST;
    grid.fill = GridBagConstraints.NONE;
    add(toolBar.getToolBar(), grid);
  }
  
  /** Crea y coloca los componentes del panel. */
  public final void initComponents()
  {
    // The component names "G2D_BT", "G2D_B2" and "G2D_T1" are the field names the engine reads and
    // writes through the manager, so renaming a field breaks that link.
    this.setName("@JPanelG2GPAnterioresYReinversion2");
    putClientProperty("tamx", "6");
    putClientProperty("tamy", "5");
    putClientProperty("gestorlistener", "false");
    putClientProperty("listalistener", "false");
    putClientProperty("indLabel", "3");
    putClientProperty("indText", "5");
    setLayout(new GridBagLayout());

    java.awt.GridBagConstraints gridBagConstraints;

    // Title row. It spans the 5 columns used by the label and field rows below.
    jTPtextpane0 = new JTextPaneRaya();
    
    jTPtextpane0.setFormato(3,true,false);
    jTPtextpane0.setName("textpane0");
    jTPtextpane0.setText("Imputación de pérdidas patrimoniales:");
    jTPtextpane0.setEditable(false);
    jTPtextpane0.setFocusCycleRoot(false);
    jTPtextpane0.setFocusable(false);
    jTPtextpane0.setRequestFocusEnabled(false);
    jTPtextpane0.setOpaque(false);
    jTPtextpane0.setVerifyInputWhenFocusTarget(false);
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 5;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.insets.bottom = 20;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;
    add(jTPtextpane0, gridBagConstraints);

    jTPtextpane1 = new JTextPaneRaya();
    jTPtextpane1.setFormato(0,false,true);
    jTPtextpane1.setName("textpane1");
    jTPtextpane1.setText("Contribuyente a quien corresponde la imputación");
    jTPtextpane1.setEditable(false);
    jTPtextpane1.setFocusCycleRoot(false);
    jTPtextpane1.setFocusable(false);
    jTPtextpane1.setRequestFocusEnabled(false);
    jTPtextpane1.setOpaque(false);
    jTPtextpane1.setVerifyInputWhenFocusTarget(false);
    GridBagConstraints constraints0 = new java.awt.GridBagConstraints();
    constraints0.anchor = java.awt.GridBagConstraints.WEST;
    constraints0.fill = GridBagConstraints.HORIZONTAL;
    constraints0.gridheight = 1;
    constraints0.gridwidth = 1;
    constraints0.gridx = 0;
    constraints0.gridy = 3;
    constraints0.ipadx = 0;
    constraints0.ipady = 0;
    constraints0.weightx = 0.5;
    constraints0.weighty = 0.0;
    constraints0.insets.bottom = 0;
    constraints0.insets.left = 0;
    constraints0.insets.right = 0;
    constraints0.insets.top = 0;
    add(jTPtextpane1, constraints0);

    jTPtextpane2 = new JTextPaneRaya();
    
    jTPtextpane2.setFormato(0,false,true);
    jTPtextpane2.setName("textpane2");
    jTPtextpane2.setText("Importe de la pérdida patrimonial que procede imputar a 2010");
    jTPtextpane2.setEditable(false);
    jTPtextpane2.setFocusCycleRoot(false);
    jTPtextpane2.setFocusable(false);
    jTPtextpane2.setRequestFocusEnabled(false);
    jTPtextpane2.setOpaque(false);
    jTPtextpane2.setVerifyInputWhenFocusTarget(false);
    constraints0 = new java.awt.GridBagConstraints();
    constraints0.anchor = java.awt.GridBagConstraints.WEST;
    constraints0.fill = GridBagConstraints.HORIZONTAL;
    constraints0.gridheight = 1;
    constraints0.gridwidth = 1;
    constraints0.gridx = 0;
    constraints0.gridy = 4;
    constraints0.ipadx = 20;
    constraints0.ipady = 0;
    constraints0.weightx = 0.0;
    constraints0.weighty = 0.0;
    constraints0.insets.bottom = 0;
    constraints0.insets.left = 0;
    constraints0.insets.right = 0;
    constraints0.insets.top = 0;
    add(jTPtextpane2, constraints0);

    // Box labels 400, 401 and 405 sit in column 1, just left of the fields they tag.
    jLBlabel0 = new JLabel("400");
    jLBlabel0.setName("label0");
    jLBlabel0.setFocusCycleRoot(false);
    jLBlabel0.setFocusable(false);
    jLBlabel0.setRequestFocusEnabled(false);
    jLBlabel0.setVerifyInputWhenFocusTarget(false);
    constraints0 = new java.awt.GridBagConstraints();
    constraints0.anchor = java.awt.GridBagConstraints.EAST;
    constraints0.fill = GridBagConstraints.NONE;
    constraints0.gridheight = 1;
    constraints0.gridwidth = 1;
    constraints0.gridx = 1;
    constraints0.gridy = 3;
    constraints0.ipadx = 0;
    constraints0.ipady = 0;
    constraints0.weightx = 0.0;
    constraints0.weighty = 0.0;
    constraints0.insets.bottom = 0;
    constraints0.insets.left = 0;
    constraints0.insets.right = 0;
    constraints0.insets.top = 0;
    jLBlabel0.setBorder(new LineBorder(Color.black));
    add(jLBlabel0, constraints0);

    jLBlabel1 = new JLabel("401");
    jLBlabel1.setName("label1");
    jLBlabel1.setFocusCycleRoot(false);
    jLBlabel1.setFocusable(false);
    jLBlabel1.setRequestFocusEnabled(false);
    jLBlabel1.setVerifyInputWhenFocusTarget(false);
    constraints0 = new java.awt.GridBagConstraints();
    constraints0.anchor = java.awt.GridBagConstraints.EAST;
    constraints0.fill = GridBagConstraints.NONE;
    constraints0.gridheight = 1;
    constraints0.gridwidth = 1;
    constraints0.gridx = 1;
    constraints0.gridy = 4;
    constraints0.ipadx = 0;
    constraints0.ipady = 0;
    constraints0.weightx = 0.0;
    constraints0.weighty = 0.0;
    constraints0.insets.bottom = 0;
    constraints0.insets.left = 0;
    constraints0.insets.right = 0;
    constraints0.insets.top = 0;
    jLBlabel1.setBorder(new LineBorder(Color.black));
    add(jLBlabel1, constraints0);

    jTFG2DBT = new JTextField("");
    jTFG2DBT.setName("G2D_BT");
    jTFG2DBT.setColumns(12);
    jTFG2DBT.setToolTipText("Imputación a 2010 de ganancias y pérdidas patrimoniales: contribuyente. perdida   ");
    jTFG2DBT.getAccessibleContext().setAccessibleName("Imputación a 2010 de ganancias y pérdidas patrimoniales: contribuyente. perdida   ");
    jTFG2DBT.getAccessibleContext().setAccessibleDescription("Imputación a 2010 de ganancias y pérdidas patrimoniales: contribuyente. perdida   ");
    constraints0 = new java.awt.GridBagConstraints();
    constraints0.anchor = java.awt.GridBagConstraints.WEST;
    constraints0.fill = GridBagConstraints.NONE;
    constraints0.gridheight = 1;
    constraints0.gridwidth = 1;
    constraints0.gridx = 2;
    constraints0.gridy = 3;
    constraints0.ipadx = 0;
    constraints0.ipady = 0;
    constraints0.weightx = 0.0;
    constraints0.weighty = 0.0;
    constraints0.insets.bottom = 0;
    constraints0.insets.left = 0;
    constraints0.insets.right = 0;
    constraints0.insets.top = 0;
    add(jTFG2DBT, constraints0);

    jTFG2DB2 = new JTextField("");
    jTFG2DB2.setName("G2D_B2");
    jTFG2DB2.setColumns(12);
    jTFG2DB2.setToolTipText("Imputación a 2010 de ganancias y pérdidas patrimoniales: importe. perdida  1  ");
    jTFG2DB2.getAccessibleContext().setAccessibleName("Imputación a 2010 de ganancias y pérdidas patrimoniales: importe. perdida  1  ");
    jTFG2DB2.getAccessibleContext().setAccessibleDescription("Imputación a 2010 de ganancias y pérdidas patrimoniales: importe. perdida  1  ");
    constraints0 = new java.awt.GridBagConstraints();
    constraints0.anchor = java.awt.GridBagConstraints.WEST;
    constraints0.fill = GridBagConstraints.NONE;
    constraints0.gridheight = 1;
    constraints0.gridwidth = 1;
    constraints0.gridx = 2;
    constraints0.gridy = 4;
    constraints0.ipadx = 0;
    constraints0.ipady = 0;
    constraints0.weightx = 0.0;
    constraints0.weighty = 0.0;
    constraints0.insets.bottom = 0;
    constraints0.insets.left = 0;
    constraints0.insets.right = 0;
    constraints0.insets.top = 0;
    add(jTFG2DB2, constraints0);

    // The left inset of 20 separates the total block in columns 3 and 4 from the per-record field
    // in column 2.
    jLBlabel2 = new JLabel("405");
    jLBlabel2.setName("label2");
    jLBlabel2.setFocusCycleRoot(false);
    jLBlabel2.setFocusable(false);
    jLBlabel2.setRequestFocusEnabled(false);
    jLBlabel2.setVerifyInputWhenFocusTarget(false);
    constraints0 = new java.awt.GridBagConstraints();
    constraints0.anchor = java.awt.GridBagConstraints.EAST;
    constraints0.fill = GridBagConstraints.NONE;
    constraints0.gridheight = 1;
    constraints0.gridwidth = 1;
    constraints0.gridx = 3;
    constraints0.gridy = 4;
    constraints0.ipadx = 0;
    constraints0.ipady = 0;
    constraints0.weightx = 0.0;
    constraints0.weighty = 0.0;
    constraints0.insets.bottom = 0;
    constraints0.insets.left = 20;
    constraints0.insets.right = 0;
    constraints0.insets.top = 0;
    jLBlabel2.setBorder(new LineBorder(Color.black));
    add(jLBlabel2, constraints0);

    jTFG2DT1 = new JTextField("");
    jTFG2DT1.setName("G2D_T1");
    jTFG2DT1.setColumns(12);
    jTFG2DT1.setToolTipText("Importe total de la pérdida patrimonial imputable a 2010 ");
    jTFG2DT1.getAccessibleContext().setAccessibleName("Importe total de la pérdida patrimonial imputable a 2010 ");
    jTFG2DT1.getAccessibleContext().setAccessibleDescription("Importe total de la pérdida patrimonial imputable a 2010 ");
    constraints0 = new java.awt.GridBagConstraints();
    constraints0.anchor = java.awt.GridBagConstraints.WEST;
    constraints0.fill = GridBagConstraints.NONE;
    constraints0.gridheight = 1;
    constraints0.gridwidth = 1;
    constraints0.gridx = 4;
    constraints0.gridy = 4;
    constraints0.ipadx = 0;
    constraints0.ipady = 0;
    constraints0.weightx = 0.0;
    constraints0.weighty = 0.0;
    constraints0.insets.bottom = 0;
    constraints0.insets.left = 0;
    constraints0.insets.right = 0;
    constraints0.insets.top = 0;
    add(jTFG2DT1, constraints0);

    // "Total" heading sits in row 3 above the total field in row 4, anchored SOUTH to sit close to
    // it.
    jTPtextpane3 = new JTextPaneRaya();
    jTPtextpane3.setFormato(0,false,false);
    jTPtextpane3.setName("textpane3");
    jTPtextpane3.setText("Total");
    jTPtextpane3.setEditable(false);
    jTPtextpane3.setFocusCycleRoot(false);
    jTPtextpane3.setFocusable(false);
    jTPtextpane3.setRequestFocusEnabled(false);
    jTPtextpane3.setOpaque(false);
    jTPtextpane3.setVerifyInputWhenFocusTarget(false);
    constraints0 = new java.awt.GridBagConstraints();
    constraints0.anchor = java.awt.GridBagConstraints.SOUTH;
    constraints0.fill = GridBagConstraints.NONE;
    constraints0.gridheight = 1;
    constraints0.gridwidth = 1;
    constraints0.gridx = 4;
    constraints0.gridy = 3;
    constraints0.ipadx = 0;
    constraints0.ipady = 0;
    constraints0.weightx = 0.0;
    constraints0.weighty = 0.0;
    constraints0.insets.bottom = 0;
    constraints0.insets.left = 0;
    constraints0.insets.right = 0;
    constraints0.insets.top = 0;
    add(jTPtextpane3, constraints0);
  }
    
  /************************************************************************/
  /*              Contrato para las clases AEATcontgestor                 */
  /************************************************************************/
  /**
   * Devuelve la raíz de los nombres en el fichero de configuración (en el
   * acceso a los registros).
   * 
   * @return la raíz
   */
  public final String raiz()
  {
    return this.mgComponentes.raiz();
  }
  
  
  public void restaurarValoresIniciales()
  {
  }
  
  public void liberaRecursos()
  {
    
  }

  /**
   * Carga los controles con los datos actuales.
   * 
   * @return true si todo fue bien y false si hubo algún error
   */
  public final boolean cargar()
  {
    boolean resultado = true;
    
    // State value given to field G2D_B2 in the engine when the current declaration is not the
    // family unit.
    int estado = 255;
    Declarantes declarante = null;
    // If the declaration cannot be determined, the exception is only logged and declarante stays
    // null for the lines below.
    try
    {
      declarante = FuncionesRenta.cualDeclaracion();
    }
    catch(Exception excepcion)
    {
      AEATLogger.getLogger().fatal(excepcion);
    }
    IMotor motor = FuncionesRenta.irDeclaracion(declarante);

    
    // The state change applies only to individual declarations. The family-unit declaration leaves
    // G2D_B2 as the engine has it.
    if( !declarante.equals(Declarantes.UnidadFamiliar) )
      motor.establecerEstado("G2D_B2", estado);

    // -- Comienza Carga el Panel      
    resultado = this.mgComponentes.cargar();
    
    // The record counter is refreshed after loading so it shows the position of the record just
    // loaded.
    this.toolBar.contadorRegistros.setText(this.toolBar
      .getTextoContadorRegistros());
    this.tieneContenido();
    this.cambiaBotones();
    return resultado;
  }
  
  public final void setInitialFocus(){
    this.jTFG2DB2.requestFocus();
  }
  
  /**
   * Mueve el registro actual una posición hacia atrás. En caso de realizarse
   * correctamente, carga los registros la pantalla.
   * 
   * @return true si se realiza como correctamente el retroceso y false si falló
   */
  public final boolean retroceder()
  {
    
    boolean resultado = false;
    // The screen is reloaded whether or not the move succeeded, so it always shows the manager's
    // current record. A value of -1 means no move happened.
    int anterior = this.mgComponentes.retroceder();

    this.cargar();
    if (anterior != -1)
    {
      cambiaBotones();
      resultado = true;
    }
    return resultado;
  }
  
  /**
   * Va al siguiente registro de la base de datos. En caso de realizarse
   * correctamente, carga los registros en la pantalla.
   * 
   * @return true si se realiza correctamente el avance y false si no
   */
  public final boolean avanzar()
  {
      boolean resultado = false;

      // As in retroceder, the screen reloads even when there is no next record.
      int siguiente = this.mgComponentes.avanzar();
      this.cargar();

      if (siguiente != -1)
      {
        cambiaBotones();
        resultado = true;
      }
    return resultado;
  }
  /**
   * Borra el registro actual y carga los datos que siguen a continuación. Si
   * son los últimos entonces carga los datos que preceden.
   * 
   * @return true si se realiza correctamente el borrado y false si falló
   */
  public final boolean borrar()
  {
    boolean resultado = false;
    // Esta preparado unicamente para borrar el registro actual de un panel
    if (getRootPane() != null)
    {
      // Preguntamos al usuario si desea eliminar el registro.
      JMensajesProperties msg = new JMensajesProperties("DEC005");
      int respuestaMsg = msg.muestraMensaje();
      // Si eligio la opción de borrar eliminamos el registro actual.
      if (respuestaMsg == JOptionPane.YES_OPTION)
      {
        Declarantes declarante = null;
        try
        {
          declarante = FuncionesRenta.cualDeclaracion();
        }
        catch(Exception excepcion)
        {
          AEATLogger.getLogger().fatal(excepcion);
        }
        IMotor motor = FuncionesRenta.irDeclaracion(declarante);
        // The record index is read before deleting, because after borrar the engine points at
        // another record. The index is then used to find the matching record in the family-unit
        // declaration.
        int indice = Integer.parseInt(motor.obtenerPartidaString("INDICE_G2DB"));
        resultado = mgComponentes.borrar();
        // In a joint declaration, the same record (same INDICE_G2DB) is also deleted from the
        // family-unit declaration. The individual's position is saved first and restored
        // afterwards so the panel stays on the individual's partition.
        if(Irpf2010.isBConjunta())
        {
           String nombreParticion = "G2GPIMPPERANT/DATO";
           long posicion = motor.getPosicion(nombreParticion);
           motor = FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);
           // The second delete happens only if the family unit holds a record with that index.
           // Otherwise the result of the first delete is kept.
           if( FuncionesRenta.colocaMotorDeTablaEnPosicion(motor,nombreParticion,"INDICE_G2DB", String.valueOf(indice)) )
           {
              resultado = mgComponentes.borrar();
           }
           motor = FuncionesRenta.irDeclaracion(declarante);
           motor.move(nombreParticion, posicion);
        }
        
        /* Llamada a los cálculos */
        CalculosG2.calculosG2DB("true", "true");

        cargar();
        cambiaBotones();
      }
      // Si eligio la opción de cancelar borrado, no efectuamos el borrado.
      else if (respuestaMsg == JOptionPane.NO_OPTION)
      {
        // Any other answer, such as closing the dialog, also leaves resultado false.
        resultado = false;
      }
    }
    return resultado;
  }
  
  /** Nuevo registro. */
  public final void nueva()
  {
    Declarantes declarante = null;
    try
    {
      declarante = FuncionesRenta.cualDeclaracion();
    }
    catch(Exception excepcion)
    {
      AEATLogger.getLogger().fatal(excepcion);
    }

    // New records can be created only in an individual declaration. In the family unit this method
    // does nothing.
    if( !declarante.equals(Declarantes.UnidadFamiliar) )
    {
    
      // A new record is added only when there is an active record. In either case the screen
      // reloads and focus goes to the amount field.
      if (this.mgComponentes.hay(1)) // Comprueba que hay registro activo
      {
        this.mgComponentes.nueva();
      }
      this.cargar();
      cambiaBotones();
      setInitialFocus();
    }
  }
  
  public int cambiaBotones()
  {
    // Returns the record count. The toolbar buttons are not changed here.
    return mgComponentes.cuantas();
  }
  
  
  /**
   * Mueve el registro actual a la posición dada por el índice que es
   * recibido. En caso de realizarse correctamente, carga los registros en la
   * pantalla.
   * 
   * @param indice
   *          posición hacia donde se quiere mover el registro actual.
   * @return true si se ha realizado correctamente el movimiento y false si se
   *         ha producido algún error
   */
  public final boolean irA(int indice)
  {
    boolean resultado = false;
    // The screen reloads even if the move failed.
    resultado = this.mgComponentes.irA(indice);
    this.cargar();
    return resultado;
  }
  
  /**
   * Mueve el registro actual al primero de la base de datos. En caso de
   * realizarse correctamente se cargan los registros en la pantalla.
   * 
   * @return true si se realiza correctamente el cambio de registro y false si
   *         no
   */
  public final boolean primera()
  {
    boolean primera = false;
    // A value of -1 means the partition could not be positioned, for example when it has no
    // records.
    int registro = this.mgComponentes.primera();
    this.cargar();
    // Si se ha conseguido ir al registro
    if (registro != -1)
    {
      primera = true;
    }
    return primera;
  }
  
  /**
   * Mueve el registro actual al último de la base de datos. En caso de
   * realizarse correctamente se cargan los registros en la pantalla.
   * 
   * @return true si se realiza correctamente el cambio de registro y false si
   *         no
   */
  public final boolean ultima()
  {
    boolean ultima = false;
    int registro = this.mgComponentes.ultima();
    this.cargar();
    // Si se ha conseguido ir al registro
    if (registro != -1)
    {
      ultima = true;
    }
    return ultima;
  }
  
  /**
   * Indica si alguno de los componentes tiene error de formato, en cuyo caso
   * deberá enviar el foco a dicho componente y seleccionar su contenido (si
   * fuera posible).
   * 
   * @return true si alguno de los componentes tiene error y false si no.
   */
  public boolean getError()
  {
    return mgComponentes.getError();
  }
  
  /**
   * Indica si la partición tiene contenido o no.
   * 
   * @return true si la partición tiene algún registro y false si no
   */
  public boolean tieneContenido()
  {
    return mgComponentes.tieneContenido();
  }

}
