/*
 * Swing dialog for one protected-estate slot of a tax return: the user types the disabled holder's
 * NIF, the pending excesses, their own contribution and the total from all contributors. The
 * constructor builds a two-column GridBagLayout, with read-only text panes as labels in column 0,
 * the editable fields in column 1 and a footnote spanning both columns below. Loading, error and
 * content queries are passed to a list-with-engine component. On accept, the dialog validates the
 * slot and reads the values back from the engine under keys that end in the slot index. It then
 * writes the slot's summary entries, keeps an occupied-slot counter in step and recalculates the
 * return; cancel restores the initial values.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.Lanzable;
import com.selbezo.irpf2010.motor.CalculosRenta;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import com.selbezo.irpf2010.motor.ValidacionesI;

import javax.swing.JPanel;
import javax.swing.JTextField;

public final class JDlgAporMin extends JDialogo implements AEATcontenedores,Lanzable {

  private static final long serialVersionUID = 1L;
  
  /**
   * Variable de tipo AEATlistaComponentes 
   */
  private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
  
  // Declaración de campos 
  private JTextPaneRaya jTPtextpane0, jTPtextpane1, jTPtextpane2, jTPtextpane3, jTPtextpane4 ;
  /**
   * The four editable fields; their component names (NIF_PDIS, EXXCAA, APORC1, APORO1) are the
   * prefixes of the engine keys that accionAceptar builds, and it reads the first three of them.
   */
  private JTextField jTFNIFPDIS, jTFEXXCAA, jTFAPORC1, jTFAPORO1 ;
  
  /**
   *  Constructor de la clase
   */
  public JDlgAporMin() {
    // initComponents must run first: the suffix call gets the content pane with all children
    // already added, and the putClientProperty calls below need the fields to exist.
    initComponents();
    // getsSufijo() is also the source of the one-character slot index that puedoSalir and
    // accionAceptar take from its last character.
    AEATHerramientas.annadirSufijo( (JPanel) getContentPane(), getsSufijo() );    
    initRestoComponents();
    constructor();
    // Each field gets its HELPTOPIC property before initHelp is given the content pane on the last
    // line, so every field already carries it when that call runs.
    jTFNIFPDIS.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
    jTFEXXCAA.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
    jTFAPORC1.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
    jTFAPORO1.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
    AEATHerramientas.initHelp(getContentPane());
  }
  
  /**
   * Inicializaciones adicionales no generadas por el compilador
   * @return void
   */
  public void initRestoComponents() {
    // The title is set after the suffix call and is the same text for every slot.
    setTitle("Aport. al patrimonio proteg. personas con discapacidad");
  }//Fin del metodo "initRestoComponents"
  
  
  /**
   * Inicializaciones de todos los componentes
   * @return void
   */
	public final void initComponents() {
		// These content-pane client properties are plain strings stored for whatever reads them;
		// nothing in this class reads them back.
		this.setName("@JDlgAporMin");
		/* Properties de módulo */
	  (((javax.swing.JPanel)getContentPane())).putClientProperty("tamx", "3");
	  (((javax.swing.JPanel)getContentPane())).putClientProperty("tamy", "7");
	  (((javax.swing.JPanel)getContentPane())).putClientProperty("gestorlistener", "false");
	  (((javax.swing.JPanel)getContentPane())).putClientProperty("listalistener", "true");
	  (((javax.swing.JPanel)getContentPane())).putClientProperty("titulopagina", "false");
	  (((javax.swing.JPanel)getContentPane())).putClientProperty("indLabel", "0");
	  (((javax.swing.JPanel)getContentPane())).putClientProperty("indText", "7");

    /* Layout */
    getContentPane().setLayout(new java.awt.GridBagLayout());
    // A new GridBagConstraints is made for each component, so every field starts at its default,
    // insets included, and only the values assigned in that block apply.
    java.awt.GridBagConstraints localGridBagConstraints;
    
    /* Componentes */
    //=============================================================>TEXT_PANE
    
    
    
    //=============================================================> textpane0
    localGridBagConstraints = new java.awt.GridBagConstraints();
    // The label panes are neither editable nor focusable, so keyboard focus moves only between the
    // four text fields in column 1.
    jTPtextpane0 = new JTextPaneRaya();
    jTPtextpane0.setFormato(0,false,true);
    jTPtextpane0.setName("textpane0");
    jTPtextpane0.setText("NIF del discapacitado titular del patrimonio protegido");
    jTPtextpane0.setEditable(false);
    jTPtextpane0.setFocusCycleRoot(false);
    jTPtextpane0.setFocusable(false);
    jTPtextpane0.setRequestFocusEnabled(false);
    jTPtextpane0.setOpaque(false);
    jTPtextpane0.setVerifyInputWhenFocusTarget(false);
    localGridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    localGridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    localGridBagConstraints.gridheight = 1;
    localGridBagConstraints.gridwidth = 1;
    localGridBagConstraints.gridx = 0;
    localGridBagConstraints.gridy = 0;
    localGridBagConstraints.ipadx = 0;
    localGridBagConstraints.ipady = 0;
    localGridBagConstraints.weightx = 0;
    localGridBagConstraints.weighty = 0;
    localGridBagConstraints.insets.bottom = 0;
    localGridBagConstraints.insets.left = 30;
    localGridBagConstraints.insets.right = 0;
    // A top inset of 30 on row 0, repeated on the NIF field, gives both columns the same top
    // margin; the later rows use 0.
    localGridBagConstraints.insets.top = 30;
    getContentPane().add(jTPtextpane0, localGridBagConstraints);
    
    //=============================================================> textpane1
    localGridBagConstraints = new java.awt.GridBagConstraints();
    jTPtextpane1 = new JTextPaneRaya();
    jTPtextpane1.setFormato(0,false,true);
    jTPtextpane1.setName("textpane1");
    jTPtextpane1.setText("Excesos pendientes de reducir por las aportaciones realizadas\nde 2006 a 2009");
    jTPtextpane1.setEditable(false);
    jTPtextpane1.setFocusCycleRoot(false);
    jTPtextpane1.setFocusable(false);
    jTPtextpane1.setRequestFocusEnabled(false);
    jTPtextpane1.setOpaque(false);
    jTPtextpane1.setVerifyInputWhenFocusTarget(false);
    localGridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    localGridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    localGridBagConstraints.gridheight = 1;
    localGridBagConstraints.gridwidth = 1;
    localGridBagConstraints.gridx = 0;
    localGridBagConstraints.gridy = 1;
    // Rows 1 and 3 hold the two-line labels and get 10 pixels of extra internal width; rows 0 and
    // 2 get none.
    localGridBagConstraints.ipadx = 10;
    localGridBagConstraints.ipady = 0;
    localGridBagConstraints.weightx = 0;
    localGridBagConstraints.weighty = 0;
    localGridBagConstraints.insets.bottom = 0;
    localGridBagConstraints.insets.left = 30;
    localGridBagConstraints.insets.right = 0;
    localGridBagConstraints.insets.top = 0;
    getContentPane().add(jTPtextpane1, localGridBagConstraints);
    
    //=============================================================> textpane2
    localGridBagConstraints = new java.awt.GridBagConstraints();
    jTPtextpane2 = new JTextPaneRaya();
    jTPtextpane2.setFormato(0,false,true);
    jTPtextpane2.setName("textpane2");
    jTPtextpane2.setText("Aportaci\u00f3n del contribuyente al patrimonio protegido");
    jTPtextpane2.setEditable(false);
    jTPtextpane2.setFocusCycleRoot(false);
    jTPtextpane2.setFocusable(false);
    jTPtextpane2.setRequestFocusEnabled(false);
    jTPtextpane2.setOpaque(false);
    jTPtextpane2.setVerifyInputWhenFocusTarget(false);
    localGridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    localGridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    localGridBagConstraints.gridheight = 1;
    localGridBagConstraints.gridwidth = 1;
    localGridBagConstraints.gridx = 0;
    localGridBagConstraints.gridy = 2;
    localGridBagConstraints.ipadx = 0;
    localGridBagConstraints.ipady = 0;
    localGridBagConstraints.weightx = 0;
    localGridBagConstraints.weighty = 0;
    localGridBagConstraints.insets.bottom = 0;
    localGridBagConstraints.insets.left = 30;
    localGridBagConstraints.insets.right = 0;
    localGridBagConstraints.insets.top = 0;
    getContentPane().add(jTPtextpane2, localGridBagConstraints);
    
    //=============================================================> textpane3
    localGridBagConstraints = new java.awt.GridBagConstraints();
    jTPtextpane3 = new JTextPaneRaya();
    jTPtextpane3.setFormato(0,false,true);
    jTPtextpane3.setName("textpane3");
    jTPtextpane3.setText("Conjunto de aportaciones, y excesos pendientes de reducci\u00f3n,\nde todos los aportantes al mismo patrimonio protegido(*)");
    jTPtextpane3.setEditable(false);
    jTPtextpane3.setFocusCycleRoot(false);
    jTPtextpane3.setFocusable(false);
    jTPtextpane3.setRequestFocusEnabled(false);
    jTPtextpane3.setOpaque(false);
    jTPtextpane3.setVerifyInputWhenFocusTarget(false);
    localGridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    localGridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    localGridBagConstraints.gridheight = 1;
    localGridBagConstraints.gridwidth = 1;
    localGridBagConstraints.gridx = 0;
    localGridBagConstraints.gridy = 3;
    localGridBagConstraints.ipadx = 10;
    localGridBagConstraints.ipady = 0;
    localGridBagConstraints.weightx = 0;
    localGridBagConstraints.weighty = 0;
    localGridBagConstraints.insets.bottom = 0;
    localGridBagConstraints.insets.left = 30;
    localGridBagConstraints.insets.right = 0;
    localGridBagConstraints.insets.top = 0;
    getContentPane().add(jTPtextpane3, localGridBagConstraints);
    
    //=============================================================> textpane4
    localGridBagConstraints = new java.awt.GridBagConstraints();
    jTPtextpane4 = new JTextPaneRaya();
    jTPtextpane4.setFormato(0,false,false);
    jTPtextpane4.setName("textpane4");
    jTPtextpane4.setText("(*) Si el total de las aportaciones, y excesos pendientes de reducir, de todos los aportantes a\nun mismo patrimonio protegido con derecho a ser reducidas en el a\u00f1o excede de 24.250 euros,\nindique dicho importe total.");
    jTPtextpane4.setEditable(false);
    jTPtextpane4.setFocusCycleRoot(false);
    jTPtextpane4.setFocusable(false);
    jTPtextpane4.setRequestFocusEnabled(false);
    jTPtextpane4.setOpaque(false);
    jTPtextpane4.setVerifyInputWhenFocusTarget(false);
    localGridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    localGridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    localGridBagConstraints.gridheight = 1;
    // The footnote sits in row 4 and spans both columns (gridwidth 2), and its 30-pixel right and
    // bottom insets close the dialog's margin.
    localGridBagConstraints.gridwidth = 2;
    localGridBagConstraints.gridx = 0;
    localGridBagConstraints.gridy = 4;
    localGridBagConstraints.ipadx = 0;
    localGridBagConstraints.ipady = 0;
    localGridBagConstraints.weightx = 0;
    localGridBagConstraints.weighty = 0;
    localGridBagConstraints.insets.bottom = 30;
    localGridBagConstraints.insets.left = 30;
    localGridBagConstraints.insets.right = 30;
    localGridBagConstraints.insets.top = 20;
    getContentPane().add(jTPtextpane4, localGridBagConstraints);
    
    
    //=============================================================> TEXT_FIELD
    
    //=============================================================> NIF_PDIS
    localGridBagConstraints = new java.awt.GridBagConstraints();
    // Text fields go in column 1 with fill NONE, so they keep their 12-column width instead of
    // stretching with the cell.
    jTFNIFPDIS = new JTextField("");
    jTFNIFPDIS.setName("NIF_PDIS");
    jTFNIFPDIS.setColumns(12);
    jTFNIFPDIS.setToolTipText("NIF del discapacitado titular del patrimonio protegido");
    jTFNIFPDIS.getAccessibleContext().setAccessibleName("NIF del discapacitado titular del patrimonio protegido");
    jTFNIFPDIS.getAccessibleContext().setAccessibleDescription("NIF del discapacitado titular del patrimonio protegido");
    localGridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    localGridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    localGridBagConstraints.gridheight = 1;
    localGridBagConstraints.gridwidth = 1;
    localGridBagConstraints.gridx = 1;
    localGridBagConstraints.gridy = 0;
    localGridBagConstraints.ipadx = 0;
    localGridBagConstraints.ipady = 0;
    localGridBagConstraints.weightx = 0;
    localGridBagConstraints.weighty = 0;
    localGridBagConstraints.insets.bottom = 0;
    localGridBagConstraints.insets.left = 0;
    localGridBagConstraints.insets.right = 0;
    localGridBagConstraints.insets.top = 30;
    getContentPane().add(jTFNIFPDIS, localGridBagConstraints);
    
    //=============================================================> EXXCAA
    localGridBagConstraints = new java.awt.GridBagConstraints();
    jTFEXXCAA = new JTextField("");
    jTFEXXCAA.setName("EXXCAA");
    jTFEXXCAA.setColumns(12);
    jTFEXXCAA.setToolTipText("Excesos pendientes de reducir por las aportaciones realizadas de 2006 a 2009");
    jTFEXXCAA.getAccessibleContext().setAccessibleName("Excesos pendientes de reducir por las aportaciones realizadas de 2006 a 2009");
    jTFEXXCAA.getAccessibleContext().setAccessibleDescription("Excesos pendientes de reducir por las aportaciones realizadas de 2006 a 2009");
    localGridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    localGridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    localGridBagConstraints.gridheight = 1;
    localGridBagConstraints.gridwidth = 1;
    localGridBagConstraints.gridx = 1;
    localGridBagConstraints.gridy = 1;
    localGridBagConstraints.ipadx = 0;
    localGridBagConstraints.ipady = 0;
    localGridBagConstraints.weightx = 0;
    localGridBagConstraints.weighty = 0;
    localGridBagConstraints.insets.bottom = 0;
    localGridBagConstraints.insets.left = 0;
    localGridBagConstraints.insets.right = 0;
    localGridBagConstraints.insets.top = 0;
    getContentPane().add(jTFEXXCAA, localGridBagConstraints);
    
    //=============================================================> APORC1
    localGridBagConstraints = new java.awt.GridBagConstraints();
    jTFAPORC1 = new JTextField("");
    jTFAPORC1.setName("APORC1");
    jTFAPORC1.setColumns(12);
    jTFAPORC1.setToolTipText("Aportaci\u00f3n del contribuyente al patrimonio protegido");
    jTFAPORC1.getAccessibleContext().setAccessibleName("Aportaci\u00f3n del contribuyente al patrimonio protegido");
    jTFAPORC1.getAccessibleContext().setAccessibleDescription("Aportaci\u00f3n del contribuyente al patrimonio protegido");
    localGridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    localGridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    localGridBagConstraints.gridheight = 1;
    localGridBagConstraints.gridwidth = 1;
    localGridBagConstraints.gridx = 1;
    localGridBagConstraints.gridy = 2;
    localGridBagConstraints.ipadx = 0;
    localGridBagConstraints.ipady = 0;
    localGridBagConstraints.weightx = 0;
    localGridBagConstraints.weighty = 0;
    localGridBagConstraints.insets.bottom = 0;
    localGridBagConstraints.insets.left = 0;
    localGridBagConstraints.insets.right = 0;
    localGridBagConstraints.insets.top = 0;
    getContentPane().add(jTFAPORC1, localGridBagConstraints);
    
    //=============================================================> APORO1
    localGridBagConstraints = new java.awt.GridBagConstraints();
    jTFAPORO1 = new JTextField("");
    jTFAPORO1.setName("APORO1");
    jTFAPORO1.setColumns(12);
    jTFAPORO1.setToolTipText("Conjunto de aportaciones, y excesos pendientes de reducci\u00f3n, de todos los aportantes al mismo patrimonio protegido(*)");
    jTFAPORO1.getAccessibleContext().setAccessibleName("Conjunto de aportaciones, y excesos pendientes de reducci\u00f3n, de todos los aportantes al mismo patrimonio protegido(*)");
    jTFAPORO1.getAccessibleContext().setAccessibleDescription("Conjunto de aportaciones, y excesos pendientes de reducci\u00f3n, de todos los aportantes al mismo patrimonio protegido(*)");
    localGridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    localGridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    localGridBagConstraints.gridheight = 1;
    localGridBagConstraints.gridwidth = 1;
    localGridBagConstraints.gridx = 1;
    localGridBagConstraints.gridy = 3;
    localGridBagConstraints.ipadx = 0;
    localGridBagConstraints.ipady = 0;
    localGridBagConstraints.weightx = 0;
    localGridBagConstraints.weighty = 0;
    localGridBagConstraints.insets.bottom = 0;
    localGridBagConstraints.insets.left = 0;
    localGridBagConstraints.insets.right = 0;
    localGridBagConstraints.insets.top = 0;
    getContentPane().add(jTFAPORO1, localGridBagConstraints);
    
    
  }//Fin del metodo "initComponents"

	/* (non-Javadoc)
	 * @see com.selbezo.componentes.Lanzable#setParametro(java.lang.String, java.lang.Object)
	 */
  /**
   * Vacio por implementación de Lanzable
   * @return void
   */
	public void setParametro(String sClave, Object o) {
	}


	/* (non-Javadoc)
	 * @see com.selbezo.componentes.Lanzable#devolucion()
	 */
  /**
   * Devuelve null siempre
   * @return string
   */
	public String devolucion() {
		// Nothing is passed back to the caller through Lanzable; the data moves through the engine
		// in accionAceptar.
		return null;
	}
	

	/* (non-Javadoc)
	 * @see com.selbezo.componentes.AEATcontenedores#cargar()
	 */
  /**
   * Reparto iniciales de los contenidos usando miMotor (AEATListaConMotor)
   * @return boolean
   */
	public final boolean cargar() {
		int indice = 1;
		// The load result is kept before tieneContenido is called. The value tieneContenido
		// returns is not used, and the method returns only the load result.
		final boolean cargado = mlComponentes.cargar();
		tieneContenido();
		return cargado;
	}
	
  /* (non-Javadoc)
   * @see com.selbezo.componentes.AEATcontenedores#raiz()
   */
  /**
   * Se obtiene a travéz del "mlComponentes" (AEATlistaComponentes)
   * @see com.selbezo.componentes.AEATlistaComponentes
   * @return String
   */
	public final String raiz() { return mlComponentes.raiz(); }
	
  /* (non-Javadoc)
   * @see com.selbezo.componentes.AEATcontenedores#getError()
   */
  /**
   * Se obtiene a travéz del "mlComponentes" (AEATlistaComponentes)
   * @see com.selbezo.componentes.AEATlistaComponentes
   * @return boolean
   */
	public boolean getError() { return mlComponentes.getError(); }
	
	
  /* (non-Javadoc)
   * @see com.selbezo.componentes.AEATcontenedores#tieneContenido()
   */
  /**
   * Se obtiene a travéz del "mlComponentes" (AEATlistaComponentes)
   * @see com.selbezo.componentes.AEATlistaComponentes
   * @return boolean
   */
	public boolean tieneContenido() { return mlComponentes.tieneContenido(); }
  
  /* (non-Javadoc)
   * @see com.selbezo.componentes.AEATcontenedores#setInitialFocus()
   */
	/**
   * Vacio por implementación de AEATcontenedores
   * @return void
   */
  public final void setInitialFocus() {
  }
  

  /**
	 * Validacion de los patrimonios protegidos de personas con discapacidad
	 * @return boolean
	 */
	private boolean puedoSalir(){
		// Only the last character of the suffix is taken, so a suffix ending in "3" gives "3", and
		// a slot index is always a single character.
		final String btIndice = (getsSufijo().substring(getsSufijo().length()-1, getsSufijo().length() ));
		
    // All checks on the field values are delegated to this call; accionAceptar writes nothing
    // unless it returns true.
    return ValidacionesI.validaIPatrimoniosDiscapacitados(btIndice);
   
	}//Fin del metodo "puedoSalir"
  
  
  
  /*
   * (non-Javadoc)
   * @see com.selbezo.componentes.JDialogo#accionAceptar()
   */
	/**
	 * Valida mediante puedoSalir y traslada los datos del patrimonio protegido a la declaracion
	 * @return boolean
	 */
  public boolean accionAceptar() {
  	
  	// When validation fails, the method returns false at once, leaving the engine, the counter and
  	// the liquidation untouched.
  	if (puedoSalir()) {
  		Declarantes decl = null;
  		try {
  			// If this lookup throws, the exception is logged and decl stays null, and that null is
  			// passed on to irDeclaracion and the comparisons in the else branch below.
  			decl = FuncionesRenta.cualDeclaracion();
  		} catch (Exception e) {
  			AEATLogger.getLogger().fatal(e);
  		}

  		final String btIndice = (getsSufijo().substring(getsSufijo().length()-1, getsSufijo().length() ));

  		// This call runs before any engine read or write below, so all of them take place after
  		// the declaration has been set to decl.
  		FuncionesRenta.irDeclaracion(decl);
  		
  		// tienePartida records whether the slot already had a holder (a non-empty PPTIT entry)
  		// before this accept; the counter adjustment below depends on that earlier state.
  		boolean tienePartida = false;
			//Aporte patrimonioso
			if (getMiMotor().obtenerPartidaString("PPTIT"+btIndice) != null && !getMiMotor().obtenerPartidaString("PPTIT"+btIndice).equals("") ) {
				//CONTENIDO
				tienePartida = true;
			}
			
  		// Keys are field name + "PPROE" + index; for index "2" the three reads use NIF_PDISPPROE2,
  		// EXXCAAPPROE2 and APORC1PPROE2.
  		String nifPDIS = getMiMotor().obtenerPartidaString("NIF_PDIS" + "PPROE" + btIndice);
  		// Double.parseDouble throws NumberFormatException on an empty string and
  		// NullPointerException on null, so both amount entries must hold numeric text when accept
  		// is pressed.
  		double exccaa = Double.parseDouble(getMiMotor().obtenerPartidaString("EXXCAA" + "PPROE" + btIndice));
  		double apor = Double.parseDouble(getMiMotor().obtenerPartidaString("APORC1" + "PPROE" + btIndice));
  		
  		// The slot counts as cleared only when the NIF is empty and both amounts are exactly 0;
  		// any non-zero amount or any NIF takes the else branch.
  		if (nifPDIS.equals("") && exccaa == 0 && apor == 0) {
				// Clearing blanks the holder and NIF entries but sets both amount entries to "0"
				// rather than to an empty string.
				getMiMotor().establecerPartida("PPTIT" + btIndice, "");
				getMiMotor().establecerPartida("PPRONIF" + btIndice, "");
				
				getMiMotor().establecerPartida("PPROE" + btIndice, "0");
				getMiMotor().establecerPartida("PPROA" + btIndice, "0");
				
				// The counter is decremented only if the slot was occupied before. With
				// CONTAIMINUS "2", clearing a filled slot stores "1", while clearing an already
				// empty slot leaves it unchanged.
				if (tienePartida) {
	  			int contaiminus = 0;
	  			// A missing or empty counter is treated as 0, so decrementing from that state
	  			// stores "-1".
	  			if (getMiMotor().obtenerPartidaString("CONTAIMINUS") != null && !getMiMotor().obtenerPartidaString("CONTAIMINUS").equals("")) { 
	  				contaiminus += Integer.parseInt("" + getMiMotor().obtenerPartidaString("CONTAIMINUS").toString());
	  			}
	  			--contaiminus;
	  			getMiMotor().establecerPartida("CONTAIMINUS", "" + contaiminus);
  			}
  		} else {
	  		// titular stays empty if decl matches neither Declarante nor Conyuge, and in that case
	  		// an empty holder is written to PPTIT.
	  		String titular = "";
	  		if (decl.equals(Declarantes.Declarante))
	  			titular=Aplicacion.getmResource().getString( "menu.declarante" ).toUpperCase();
	  		else if (decl.equals(Declarantes.Conyuge))
	  			titular=Aplicacion.getmResource().getString( "menu.conyuge" ).toUpperCase().replaceAll("\u00d3", "O").replaceAll("\u00d2", "O");

	  		
				// Writing a non-empty holder here makes the slot count as occupied when
				// tienePartida is computed on the next accept.
				getMiMotor().establecerPartida("PPTIT" + btIndice,titular);
				if (nifPDIS == null || nifPDIS.equals(""))
					getMiMotor().establecerPartida("PPRONIF" + btIndice, "");
				else 
					getMiMotor().establecerPartida("PPRONIF" + btIndice, nifPDIS);
				
				// Amounts are stored through string concatenation of a double, so 1500 is written
				// as "1500.0".
				getMiMotor().establecerPartida("PPROE" + btIndice, "" + exccaa);
				getMiMotor().establecerPartida("PPROA" + btIndice, "" + apor);
				
				// The counter is incremented only when the slot was empty before. An absent
				// counter with a first fill gives "1", and accepting the same filled slot again
				// leaves it at "1".
				if (!tienePartida) {
	  			int contaiminus = 0;
	  			if (getMiMotor().obtenerPartidaString("CONTAIMINUS") != null && !getMiMotor().obtenerPartidaString("CONTAIMINUS").equals("")) { 
	  				contaiminus += Integer.parseInt("" + getMiMotor().obtenerPartidaString("CONTAIMINUS").toString());
	  			}
	  			++contaiminus;
	  			getMiMotor().establecerPartida("CONTAIMINUS", "" + contaiminus);
  			}
  		}
			
  		// The liquidation is recalculated only after every slot entry and the counter have been
  		// written, and then acceptance is reported with true.
  		CalculosRenta.calculaLiquidacion();
			return true;
  	} else {
  		return false;
  	}
  }
  
  /*
   * (non-Javadoc)
   * @see com.selbezo.componentes.JDialogo#accionCalculadora()
   */
  /**
   * Vacio por implementación de JDialogo
   * @return void
   */
  public void accionCalculadora() {
  }
  
  
  /*
   * (non-Javadoc)
   * @see com.selbezo.componentes.JDialogo#accionCancelar()
   */
  /**
   * Restaura los valores iniciales del dialogo
   * @return void
   */
  public void accionCancelar() {
  	// Cancel writes none of the PPTIT, PPRONIF, PPROE, PPROA or CONTAIMINUS entries that
  	// accionAceptar sets; it only calls the inherited restore.
  	restaurarValoresIniciales();
  }
 
  
  /*
   * (non-Javadoc)
   * @see com.selbezo.componentes.JDialogo#accionConsulta()
   */
  /**
   * Vacio por implementación de JDialogo
   * @return void
   */
  public void accionConsulta() {
  }
  
  
}
