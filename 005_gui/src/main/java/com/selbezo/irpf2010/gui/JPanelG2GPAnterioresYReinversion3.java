package com.selbezo.irpf2010.gui;

import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.AEATmotorCtrlDocument;
import com.selbezo.componentes.AEATmotorListener;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.SystemColor;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * Container that stacks the two loss-imputation panels and forwards loading and help to both.
 */
public final class JPanelG2GPAnterioresYReinversion3 extends JPanel implements AEATcontenedores
{
  private static final long serialVersionUID = 1L; 
  // Lista de componentes del panel
  private AEATlistaComponentes mlComponentes = new AEATListaConMotor();


  private JPanelG2GPAnterioresYReinversion1 contenedor1;
  private JPanelG2GPAnterioresYReinversion2 contenedor2;
  
  /** Constructor. */
  public JPanelG2GPAnterioresYReinversion3()
  {
    // Carga los componentes de Panel
    this.initComponents();
    // Must run after initComponents, which installs the GridBagLayout these constraints depend on.
    this.initResComponents();
    this.setSize(783, 420);
    AEATmotorCtrlDocument.annadirDocument(this);
    // Se añade este panel como oyente al AEATmotorListener 
    //para que pueda actualizar su contenido y sus componentes si cambia de idioma    
    AEATmotorListener.annadirListeners(this);
    // Registers this panel with the list after the subpanels exist.
    this.mlComponentes.contenedor(this);
  }
  
  
  public void traducirPanel()
  {
    establecerAyuda();
  }
  
  public void establecerAyuda()
  {
      // Depends on initResComponents having created both subpanels. Calling this earlier would
      // dereference null fields.
      this.contenedor1.establecerAyuda();
      this.contenedor2.establecerAyuda();
  }
  
  private void initResComponents()
  {

    java.awt.GridBagConstraints gridBagConstraints;

    // Panel 1 goes in row 0 and panel 2 in row 1. The 20-pixel insets keep them apart.
    this.contenedor1 = new JPanelG2GPAnterioresYReinversion1();    
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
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
    add(this.contenedor1, gridBagConstraints);

    this.contenedor2 = new JPanelG2GPAnterioresYReinversion2();
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.insets.bottom = 20;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 20;
    this.add(this.contenedor2, gridBagConstraints);

  }
  
  /** Configura el panel: nombre, propiedades, borde y disposición.*/
  public void initComponents()
  {
    this.setName("@jPanelG2_GP_AnterioresYReinversion3");
    this.putClientProperty("tamx", "1");
    this.putClientProperty("tamy", "2");
    this.putClientProperty("gestorlistener", "false");
    // This container listens through its list, not through a record manager, unlike the subpanels,
    // which set "listalistener" to false.
    this.putClientProperty("listalistener", "true");
    this.putClientProperty("indLabel", "0");
    this.putClientProperty("indText", "0");
    
    TitledBorder titledBorder0 = new TitledBorder("");
    this.setBorder(titledBorder0);
    titledBorder0.setTitle(
      "Imputación a 2010 de ganancias y pérdidas patrimoniales " +
      "derivadas de transmisiones efectuadas en ejercicios anteriores");
    this.setLayout(new GridBagLayout());
    this.setBackground(SystemColor.info);
  }
      
/** Carga los componentes de panel con información.*/
  @Override
  public boolean cargar()
  {
    boolean resultado = true;
    // Both subpanels load their own records. Their results are ignored and this method always
    // returns true.
    this.contenedor1.cargar();  
    this.contenedor2.cargar();
    // The result is discarded. The call only queries the list.
    this.tieneContenido();
    return resultado;
  }  
    
  public void setInitialFocus(){}

  @Override
  public void restaurarValoresIniciales(){}
  
  @Override
  public void liberaRecursos(){}


  /**
   * Devuelve la raíz de los nombres en el fichero de configuración (en el
   * acceso a los registros).
   *
   * @return la raíz
   */
  public String raiz()
  {
    return this.mlComponentes.raiz();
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
    return this.mlComponentes.getError();
  }
  
  /**
   * Indica si la partición tiene contenido o no.
   *
   * @return true si la partición tiene algún registro y false si no
   */
  public boolean tieneContenido()
  {
    return this.mlComponentes.tieneContenido();
  }
  

}
