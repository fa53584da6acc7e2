/*
 * Shows the records kept under "INMAFECTO/DATO" in two places: an edit panel for the current
 * record and a table of all records below it, with a toolbar between them for moving through the
 * records. An AEATGestorConMotor holds the records and the current position. After each move or
 * reload, the AEATtabla wrapper is sent to the same position with irA. Every move first checks the
 * current record with ValidacionesD.validaD. When a click or key on the table fails that check,
 * the table listeners put the position back and keep the row that has the error selected. cargar
 * and cambiaBotones call each other, and the bVienedeCargar flag limits that to one round trip.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATJTextPane;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontgestor;
import com.selbezo.componentes.AEATgestorComponentes;
import com.selbezo.componentes.AEATmotorCtrlDocument;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.componentes.AEATtabla;
import com.selbezo.componentes.JAEATToolBar;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.componentes.Lanzable;
import com.selbezo.componentes.RenderTabla;
import com.selbezo.irpf2010.gui.JPanelDInmAfectos;
import com.selbezo.irpf2010.motor.CalculosD;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import com.selbezo.irpf2010.motor.ValidacionesD;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextPane;

/**
 * Relacion de inmuebles afectos a actividades.
 */
public final class JDlgInmAfecto extends JPanel implements AEATcontgestor, Lanzable, iPanelGestor
{
  static final long        serialVersionUID=0L;
  // Composicion de esta parte del panel
  private AEATgestorComponentes mgComponentes;
  /**
   * Table wrapper that is kept in step with mgComponentes. It is created after the table listeners
   * are added, so those listeners use it only when an event arrives.
   */
  private AEATtabla             mTComponentes;
  /**
   * Set by cargar so that the cambiaBotones call it makes does not call cargar again.
   * cambiaBotones clears it, so the next outside call to cambiaBotones reloads the panel.
   */
  private boolean                 bVienedeCargar=false;
  private JAEATToolBar      toolBar=null;
  /**
   * Record limit from JPanelDInmAfectos, given to the gestor in the constructor.
   */
  private static final int    MAXIMO=JPanelDInmAfectos.getMAXIMO();
  // Cuando se pulsa sobre un valor erroneo y se pincha
  // sobre otro valor se queda seleccionado el erroneo
  private static boolean      bConError=false;
  /**
   * Static, so this value and bConError are shared by every instance of the panel. posConError
   * holds the gestor position that failed validation, kept until the table next gains focus.
   */
  private static int          posConError=0;
  // Componentes
  private JPanelElementoInmAfecto jPanelElementoInmAfecto=null;
  private JTable          table=null;
  private JScrollPane     jScrollPane=null;
  private AEATJTextPane   jTPtextpaneComun=null;
  private JTextPane       jTPtextpane0=null;
  
  public JDlgInmAfecto()
  {
    super();
    // The gestor must exist before initialize runs, because initResComponents passes it to the
    // toolbar.
    mgComponentes=new AEATGestorConMotor("INMAFECTO/DATO");
    mgComponentes.setMaximo(MAXIMO,true);
    // initialize creates the table through getScrollPane and getTable, so it has to run before
    // pintaTabla and before the listeners below use the table field.
    initialize();
    try
    {
      pintaTabla();
      table.addMouseListener(new MouseAdapter()
      {
        public void mousePressed(MouseEvent e) 
        {
          int iPosicion=mgComponentes.posicion();

          // If the current record fails validation, the gestor and the table go back to the old
          // position. The error flag is also set so that the focus handler selects that row again.
          if (!ValidacionesD.validaD()) 
          {
            mgComponentes.irA(iPosicion);
            mTComponentes.irA(iPosicion);
            bConError=true;
            posConError=iPosicion;
          }
        }
      });
      table.addKeyListener(new KeyAdapter()
      {
        public void keyPressed(KeyEvent e) 
        {
          int iPosicion=mgComponentes.posicion();

          if (!ValidacionesD.validaD()) 
          {
            mgComponentes.irA(iPosicion);
            mTComponentes.irA(iPosicion);
            bConError=true;
            posConError=iPosicion;
          }
        }
      });
      table.addFocusListener(new FocusAdapter()
      {
        public void focusGained(FocusEvent e) 
        {
          if (bConError) 
          {
            // The stored gestor position is one more than the table row index. For example,
            // position 3 selects row 2. The flag is cleared at once, so the row is restored only
            // once.
            table.setRowSelectionInterval(posConError -1 ,posConError -1);
            bConError=false;
          }
        }
      });
    }
    catch (Exception ex)
    {
      AEATLogger.getLogger().fatal(ex);
    }
    this.setSize(783,420);
    try
    {
      // Engine field keys that give the table its columns. borrar resets the same three fields.
      String[] claves={"PCDDLG","CLDDLG","RCDDLG"};
      mTComponentes=new AEATtabla(table,claves,getCabeceraTraducida());
      mTComponentes.gestor(mgComponentes);
    }
    catch (Exception ex)
    {
      AEATLogger.getLogger().fatal(ex);
    }
    // Anadir los document al manejador de aplicacion
    AEATmotorCtrlDocument.annadirDocument(this);
    AEATmotorListener.annadirListeners(this);
    // Establecer el contenedor
    mgComponentes.contenedor(this);
    AEATHerramientas.setmIndComponente(0);
    AEATHerramientas.traducir(this,"JDlgInmAfecto",Aplicacion.getmResource());		
  } // Constructor
  
  /**
   * Runs after a language change. It refreshes the toolbar's record title, the table headers and
   * the language-dependent combos of the edit panel.
   */
  public void traducirEspecial()
  {
    toolBar.titRegistro=Aplicacion.getmResource().getString("toolbar.inmueble");
    mTComponentes.setMCabecera(getCabeceraTraducida());
    jPanelElementoInmAfecto.rellenarCombosIdiomas();
  }
  
  /**
   * Builds the header labels from resource keys under the JDlgInmAtRentas prefix. They are read
   * again on every call, so the current language is used.
   */
  private String[] getCabeceraTraducida()
  {
    String[] sCabecera={Aplicacion.getmResource().getString("JDlgInmAtRentas.col1"),
      Aplicacion.getmResource().getString("JDlgInmAtRentas.col3"), 
      Aplicacion.getmResource().getString("JDlgInmAtRentas.col5"),
      Aplicacion.getmResource().getString("JDlgInmAtRentas.col6")};
    return sCabecera;
  }
  
  /**
   * Puts the toolbar in grid row 1, between the edit panel and the common text line. Any error
   * while building it is logged, and the panel is built without the toolbar.
   */
  private void initResComponents()
  {
    try {
      // Barra de herramientas del dialogo.
      toolBar=new JAEATToolBar(
          Aplicacion.getmResource().getString("toolbar.inmueble"),
          this,
          mgComponentes);
      GridBagConstraints gbc3=new GridBagConstraints();
      gbc3.gridx=0;
      gbc3.gridy=1;
      gbc3.insets=new java.awt.Insets(10,10,10,10);
      this.add(toolBar.getToolBar(),gbc3);
    } 
    catch (Exception ex)
    {
      AEATLogger.getLogger().fatal(ex);
    }
  }

  /**
   * Uses a GridBagLayout. Row 2 holds the edit panel, row 1 the toolbar, row 3 the common one-line
   * message pane, row 4 a fixed caption, and row 5 the scrollable table.
   */
  private void initialize()
  {
    String sTitulo=Aplicacion.getmResource().getString("JDlgInmAfecto.titulo");
    // The panel name joins the translated title and the class name with "@".
    this.setName(sTitulo + "@"  + getClass().getSimpleName());
    this.setLayout(new GridBagLayout());
    this.setBackground(Constantes.getColorDlgBk());
    GridBagConstraints gridBagConstraints6=new GridBagConstraints();
    gridBagConstraints6.gridy=0;
    gridBagConstraints6.gridx=0;
    gridBagConstraints6.weightx=1.0;
    gridBagConstraints6.weighty=1.0;
    gridBagConstraints6.gridwidth=2;
    gridBagConstraints6.fill=GridBagConstraints.BOTH;
    gridBagConstraints6.insets.top=15;
    gridBagConstraints6.anchor=GridBagConstraints.CENTER;
    GridBagConstraints gridBagConstraints5=new GridBagConstraints();
    gridBagConstraints5.gridy=2;
    gridBagConstraints5.gridx=0;
    this.add(getPanel(),gridBagConstraints5);
    GridBagConstraints gridBagConstraints4=new GridBagConstraints();
    gridBagConstraints4.insets=new Insets(30,0,0,0);
    gridBagConstraints4.gridy=5;
    gridBagConstraints4.gridx=0;
    gridBagConstraints4.fill=GridBagConstraints.HORIZONTAL;
    this.add(getScrollPane(),gridBagConstraints4);
    initResComponents();
    /*
     * JTextPane de 1 linea, usado en todos los botones
     * */
    GridBagConstraints gridBagConstraints1=new GridBagConstraints();
    // The common one-line pane cannot take focus, so tabbing goes past it.
    jTPtextpaneComun=new AEATJTextPane("jTPtextpaneComun",1);
    jTPtextpaneComun.setText(0,"");
    jTPtextpaneComun.setBackground(Constantes.getColorDlgBk());
    jTPtextpaneComun.setFocusCycleRoot(false);
    jTPtextpaneComun.setFocusable(false);
    jTPtextpaneComun.setFormato(0,3,false,false);
    gridBagConstraints1.insets=new Insets(0,20,0,0);
    gridBagConstraints1.gridy=3;
    gridBagConstraints1.gridx=0;
    gridBagConstraints1.anchor=GridBagConstraints.WEST;
    gridBagConstraints1.fill=GridBagConstraints.HORIZONTAL;
    this.add(jTPtextpaneComun,gridBagConstraints1);
    
    GridBagConstraints gridBagConstraints02=new GridBagConstraints();
    jTPtextpane0=new JTextPane();
    jTPtextpane0.setText("Relación de bienes inmuebles urbanos afectos");
    jTPtextpane0.setEditable(false);
    jTPtextpane0.setBackground(Constantes.getColorDlgBk());
    gridBagConstraints02.insets=new Insets(0,20,0,0);
    gridBagConstraints02.gridy=4;
    gridBagConstraints02.gridx=0;
    gridBagConstraints02.anchor=GridBagConstraints.WEST;
    gridBagConstraints02.fill=GridBagConstraints.HORIZONTAL;
    this.add(jTPtextpane0,gridBagConstraints02);
  } // initialize()
  
  /**
   * This method initializes jScrollPane
   *    
   * @return javax.swing.JScrollPane    
   */
  protected JScrollPane getScrollPane()
  {
    // Lazy creation: the scroll pane and its table are built only once, whatever the number of
    // calls.
    if (jScrollPane == null) 
    {
      jScrollPane=new JScrollPane();
      jScrollPane.setViewportView(getTable());
    }
    return jScrollPane;
  } // getScrollPane()
  
  /**
   * This method initializes table 
   *  
   * @return javax.swing.JTable 
   */
  protected JTable getTable()
  {
    if (table == null) 
    {
      table=new JTable();
      // Sets a preferred viewport of 500 by 200 pixels for the table.
      table.setPreferredScrollableViewportSize(new java.awt.Dimension(500,200));
    }
    return table;
  } // getTable()
  
  private void pintaTabla()
  {
    try 
    {
      // Uses RenderTabla for every cell whose column class has no more specific renderer.
      table.setDefaultRenderer(Object.class,new RenderTabla());						
    }
    catch (Exception ex)
    {
      AEATLogger.getLogger().fatal(ex);
    }
  } // pintaTabla()
  
  /**
   * This method initializes jPanelElementoInmAfecto    
   *    
   * @return javax.swing.JPanel    
   */
  protected JPanel getPanel()
  {
    if (jPanelElementoInmAfecto == null) 
    {
      jPanelElementoInmAfecto=new JPanelElementoInmAfecto();
      jPanelElementoInmAfecto.setVisible(true);
    }
    return jPanelElementoInmAfecto;
  } // getPanel()
  
  // -------------- Interfaz iPanelGestor --------------
  // ---------------------------------------------------
  public boolean cargar()
  {
    // The edit panel and the table are reloaded before the gestor. The result comes from the
    // gestor's cargar. The table moves only when the gestor reports a position other than -1.
    jPanelElementoInmAfecto.cargar();
    mTComponentes.cargar();
    boolean bCargado=mgComponentes.cargar();
    int iPosicion=mgComponentes.posicion();
    if (iPosicion != -1) mTComponentes.irA(iPosicion);
    // Set just before cambiaBotones, so that call skips its own reload and clears the flag.
    bVienedeCargar=true;
    cambiaBotones();
    jPanelElementoInmAfecto.setVisible(true);
    // Updates the toolbar's record counter text after the reload.
    toolBar.contadorRegistros.setText(toolBar.getTextoContadorRegistros());
    return bCargado;
  } // cargar()
  
  /**
   * Calls cambiaBotones, which reloads the panel because bVienedeCargar is normally false here,
   * and then gives focus to the edit panel.
   */
  public void setInitialFocus()
  {
    // Localiza los iconos de avanzar / retroceder 
    // y pone el focus en el panel del elemento
    cambiaBotones();
    jPanelElementoInmAfecto.setInitialFocus();
  }
  
  public String raiz()
  {
    return mgComponentes.raiz();
  } // raiz
  
  /**
   * Returns false if validation fails or if the gestor returns -1 because there is no earlier
   * record. In both cases the table stays where it was.
   */
  public boolean retroceder()
  {
    int iPosicion=0;
    boolean bExito=false;
    if (ValidacionesD.validaD()) 
    {
      iPosicion=mgComponentes.retroceder();
      if (iPosicion != -1) 
      {
        mTComponentes.irA(iPosicion);
        cambiaBotones();
        bExito=true;
      }
      else           
      {
        bExito=false;
      }
    }
    return bExito;
  } // retroceder
  
  /**
   * Works like retroceder but moves forward. A -1 from the gestor means there is no next record.
   */
  public boolean avanzar()
  {
    int iPosicion=0;
    boolean bExito=false;
    if (ValidacionesD.validaD()) 
    {
      iPosicion=mgComponentes.avanzar();
      
      if (iPosicion != -1) 
      {
        mTComponentes.irA(iPosicion);
        cambiaBotones();
        bExito=true;
      } //if (iPosicion!=-1)
      else             
        bExito=false;
    } //if (ValidacionesD.validaD())
    return bExito;
  } // avanzar
  
  /**
   * Se pide confirmacion, se borra y se mantiene la declaracion que
   * se estaba viendo.
   *      
   * @return boolean 
   */
  public boolean borrar()
  {
    boolean bExito;
    // Option 0 of message DEC001 confirms the delete. Any other choice returns false and changes
    // nothing.
    int iElegido=new JMensajesProperties("DEC001").muestraMensaje();
    if (iElegido == 0) 
    {
      Declarantes declaranteActivo=null;
      try 
      {
        declaranteActivo=FuncionesRenta.cualDeclaracion();
      }
      catch (Exception ex) 
      {
        AEATLogger.getLogger().fatal(ex);
      } // catch
      // Before the gestor removes the record, the active declaration's PCDDLG is set to "0" and
      // CLDDLG and RCDDLG are emptied. Then CalculosD.borrarRestoTitulares runs with that
      // declaration's INDICE_D.
      IMotor mDeclaraActiva=FuncionesRenta.irDeclaracion(declaranteActivo);
      mDeclaraActiva.establecerPartida("PCDDLG","0");
      mDeclaraActiva.establecerPartida("CLDDLG","");
      mDeclaraActiva.establecerPartida("RCDDLG","");
      CalculosD.borrarRestoTitulares(mDeclaraActiva.obtenerPartidaString("INDICE_D"));
      iElegido=1;
      bExito=mgComponentes.borrar();
      int iPosicion=mgComponentes.posicion();
      // The table is reloaded and moved only when the gestor is still on a position greater than
      // zero after the delete.
      if (iPosicion > 0) 
      {
        mTComponentes.cargar();
        mTComponentes.irA(iPosicion);
      }
      cambiaBotones();
      jPanelElementoInmAfecto.setInitialFocus();
    } //if (iElegido==0)
    else           
    {
      bExito=false;
    }
    return bExito;
  } // borrar
  
  public void nueva()
  {
    Declarantes declaranteActivo=null;
    try
    {
      declaranteActivo=FuncionesRenta.cualDeclaracion();
    }
    catch (Exception ex)
    {
    } //catch
    JDialogo.getjBBoton1().setBorderPainted(true);
    JDialogo.getjBBoton1().setBorderPainted(false);
    // The gestor decides with hay(1) whether a record can be added. Because of &&, validation runs
    // only when hay(1) is true. In every case the buttons are refreshed and focus goes to the edit
    // panel.
    if (mgComponentes.hay(1) && ValidacionesD.validaD()) 
    {
      mgComponentes.nueva();
      int iPosicion=mgComponentes.posicion();
      // The table is reloaded before irA, so the new record's row is there when the table moves to
      // it.
      mTComponentes.cargar();
      mTComponentes.irA(iPosicion);
    } //if (mgComponentes.hay(1) && ValidacionesD.validaD())
    cambiaBotones();
    jPanelElementoInmAfecto.setInitialFocus();
  } // nueva
  
  /**
   * Se localizan los iconos de avanzar / retroceder
   *      
   * @return int 
   */
  public int cambiaBotones()
  {
    // Recoger los posibles errores
    Declarantes declaranteActivo=null;
    try
    {
      declaranteActivo=FuncionesRenta.cualDeclaracion();
    }
    catch (Exception ex)
    {
    } //catch
    JDialogo.getjBBoton1().setBorderPainted(true);
    JDialogo.getjBBoton1().setBorderPainted(false);
    int iCuantas=0;
    // The count is read before the reload below, so the value returned is the number of records
    // before that reload.
    int iPosicion=mgComponentes.posicion();
    iCuantas=mgComponentes.cuantas();
    // The reload is skipped only when this call comes from cargar. Otherwise cargar runs, sets the
    // flag, calls back here once and stops there.
    if (!bVienedeCargar) 
    {
      this.cargar();
    }
    else                
    {
      bVienedeCargar=false;
    }
    // Devuelve lo que indica el gestor en cuantas()
    return iCuantas;
  } // cambiaBotones
  
  /**
   * Se pone en el registro indicado.
   *      
   * @param iRegistro registro al que ir
   * @return boolean 
   */
  public boolean irA(int iRegistro)
  {
    // Moves only the gestor. The table is not moved here.
    return mgComponentes.irA(iRegistro);
  }
  
  public boolean primera()
  {
    boolean bExito=false;
    int iPosicion=0;
    // If validation fails, iPosicion stays 0, which is not -1, and the method returns true.
    if (ValidacionesD.validaD()) 
    {
      iPosicion=mgComponentes.primera();
      cargar();
    }
    bExito=iPosicion != -1;
    return bExito;
  } // primera
  
  public boolean ultima()
  {
    boolean bExito=false;
    int iPosicion=0;
    if (ValidacionesD.validaD()) 
    {
      // The panel is reloaded after the move, so the table goes to the gestor's new position
      // through cargar.
      iPosicion=mgComponentes.ultima();
      this.cargar();
    }
    if (iPosicion != -1) 
    {
      bExito=true;
    } //if (iPosicion!=-1)
    else          
    {
      bExito=false;
    }
    return bExito;
  } // ultima
  
  /**
   * The interface methods from here to the end have empty bodies, except devolucion, which returns
   * null.
   */
  @Override
  public void setParametro(String nombreParametro,Object valor)
  {
  }
  
  public void restaurarValoresIniciales()
  {
  }
  
  public void liberaRecursos()
  {
  }
  
  public boolean getError()
  {
    // Passes the gestor's error state through unchanged.
    return mgComponentes.getError();
  } // getError
  
  // ---------------------------------------------------
  
  public boolean tieneContenido()
  {
    // Passes the gestor's check for content through unchanged.
    return mgComponentes.tieneContenido();
  } // tieneContenido
  
  @Override
  public String devolucion()
  {
    return null;
  }
}
