/*
 * Shows a dialog with one amount field (VAL31) between two read-only text panes, and runs the tax
 * calculation that matches the dialog's suffix when the user accepts. The constructor builds the
 * layout through initComponents, then passes the content pane and suffix to
 * AEATHerramientas.annadirSufijo and sizes the window. traducirEspecial sets the title and pane
 * texts from resource keys built from the suffix, with fallbacks for some suffixes. accionAceptar
 * chooses which calculation routines to call by comparing getsSufijo() with fixed codes. Loading
 * and state queries go to the AEATListaConMotor held in mlComponentes.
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
import com.selbezo.irpf2010.AEAT100j;
import com.selbezo.irpf2010.motor.CalculosAnxA1;
import com.selbezo.irpf2010.motor.CalculosAnxBP1;
import com.selbezo.irpf2010.motor.CalculosAnxBP2;
import com.selbezo.irpf2010.motor.CalculosAnxBP3;
import com.selbezo.irpf2010.motor.CalculosAnxBP4;
import com.selbezo.irpf2010.motor.CalculosF5;
import com.selbezo.irpf2010.motor.CalculosRenta;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The same class serves many deductions; the string from getsSufijo(), inherited from JDialogo,
 * decides the resource texts, the field name and the calculation used.
 */
public final class JDlg1Importe extends JDialogo implements AEATcontenedores, Lanzable {

	private static final long serialVersionUID = 1L;
	private JTextPaneRaya jTextpane0;
	private JTextField jTFVAL31;
	private JTextPaneRaya jTextpane1;
  public JDlg1Importe() {
    super();
    this.setbCambiarTitulo(true);
    initComponents();
    // Any exception in this block is caught and only logged at info level, so the dialog is still
    // built; if annadirSufijo throws, the later steps (E5AB rename, 783x420 size, help property)
    // are skipped.
    try {
      AEATHerramientas.annadirSufijo((JPanel)getContentPane(), getsSufijo());
      // For suffix E5AB the field's name is set to exactly "E5AB", replacing "VAL31" and whatever
      // name the previous call gave it.
      if (getsSufijo().equals("E5AB"))
    	  jTFVAL31.setName("E5AB");
      this.setSize(783,420);
      jTFVAL31.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
    } 
    catch (Exception ne) {
      AEATLogger.getLogger().info("----------Error controlado si estamos utilizando HerramientasXML:-------");
    }
  } //TERMINA EL CONSTRUCTOR
  
  /**
   * Each of the three lookups has its own try, so a missing key for the title does not stop the
   * two pane texts from being set.
   */
  public void traducirEspecial(){
		String sBuscar="", sNueva="", sViene="";
		try{
			// The title key is "JDlg1Importe." plus the suffix, for example "JDlg1Importe.M6"; if
			// the lookup throws, a fixed Spanish title is used instead.
			this.setTitle(Aplicacion.getmResource().getString("JDlg1Importe."+this.getsSufijo()));
		}catch (Exception e){
			this.setTitle("Importe de la deducción");
		}
	
		try{
			// Example: for suffix CT3 the key is "JDlg1Importe.T1.CT3"; if that lookup throws, the
			// catch uses the text of "JDlg1Importe.T1.CT2", and PA8 uses the AR4 text in the same
			// way.
			sViene=Aplicacion.getmResource().getString("JDlg1Importe.T1."+this.getsSufijo());
			jTextpane0.setText(sViene);
		}catch (Exception e){
			if(this.getsSufijo ().equalsIgnoreCase ("PA8")){
				jTextpane0.setText(Aplicacion.getmResource().getString("JDlg1Importe.T1.AR4"));
			}
			if(this.getsSufijo ().equalsIgnoreCase ("CT3")){
				jTextpane0.setText(Aplicacion.getmResource().getString("JDlg1Importe.T1.CT2"));
			}
			if(this.getsSufijo ().equals ("E5AB")){
				jTextpane0.setText(Aplicacion.getmResource().getString("JDlg1Importe.T1.E5AB"));
			}

		}
		
		try{
			// If the T2 key is missing, VA11 and VA12 use the PA2 text; every other suffix keeps
			// the empty text that initComponents put in jTextpane1.
			sViene=Aplicacion.getmResource().getString("JDlg1Importe.T2."+this.getsSufijo());
			jTextpane1.setText(sViene);
		}catch (Exception e){
			if( this.getsSufijo ().equalsIgnoreCase ("VA12") || this.getsSufijo ().equalsIgnoreCase ("VA11")){
				jTextpane1.setText(Aplicacion.getmResource().getString("JDlg1Importe.T2.PA2"));
			}
		}
	}


/** This method is called from within the constructor to
 * initialize the form.
 */
 public final void initComponents() {
	 // Builds a two-row GridBagLayout: row 0 has the first text pane in column 0 and the amount
	 // field in column 1, and row 1 has the second pane across both columns.
	 setName("@JDlg1Importe");
	 ((JPanel) getContentPane()).putClientProperty("tamx", "2");
	 ((JPanel) getContentPane()).putClientProperty("tamy", "3");
	 ((JPanel) getContentPane()).putClientProperty("gestorlistener", "false");
	 ((JPanel) getContentPane()).putClientProperty("listalistener", "true");
	 ((JPanel) getContentPane()).putClientProperty("titulopagina", "false");
	 ((JPanel) getContentPane()).putClientProperty("indLabel", "0");
	 ((JPanel) getContentPane()).putClientProperty("indText","3");

	 getContentPane().setLayout(new GridBagLayout());
	 GridBagConstraints gridBagConstraint1 = new GridBagConstraints();

	 // Both text panes are made non-editable and non-focusable, so of the three components only
	 // jTFVAL31 can take the keyboard focus.
	 jTextpane0 = new JTextPaneRaya();
	 jTextpane0.setFormato(0, false, true);
	 jTextpane0.setName("textpane0");
	 // This default text is shown until traducirEspecial replaces it with the resource text for
	 // the suffix.
	 jTextpane0.setText("Importe satisfecho con derecho a la deducción");
	 jTextpane0.setEditable(false);
	 jTextpane0.setFocusCycleRoot(false);
	 jTextpane0.setFocusable(false);
	 jTextpane0.setRequestFocusEnabled(false);
	 jTextpane0.setOpaque(false);
	 jTextpane0.setVerifyInputWhenFocusTarget(false);

	 gridBagConstraint1.anchor = java.awt.GridBagConstraints.WEST;
	 gridBagConstraint1.fill = java.awt.GridBagConstraints.HORIZONTAL;
	 gridBagConstraint1.gridheight = 1;
	 gridBagConstraint1.gridwidth = 1;
	 gridBagConstraint1.gridx = 0;
	 gridBagConstraint1.gridy = 0;
	 // ipadx adds 40 pixels to the pane's minimum width, so the label column does not shrink to
	 // its bare text.
	 gridBagConstraint1.ipadx = 40;
	 gridBagConstraint1.ipady = 0;
	 gridBagConstraint1.weightx = 0;
	 gridBagConstraint1.weighty = 0;
	 gridBagConstraint1.insets.bottom = 0;
	 gridBagConstraint1.insets.left = 0;
	 gridBagConstraint1.insets.right = 0;
	 gridBagConstraint1.insets.top = 0;
	 getContentPane().add(jTextpane0, gridBagConstraint1);

	 GridBagConstraints gridBagConstraint2 = new GridBagConstraints();
    jTFVAL31 = new JTextField("");
    // "VAL31" matches the partida key "VAL31F5EA" that accionAceptar reads when the suffix is
    // F5EA.
    jTFVAL31.setName("VAL31");
    jTFVAL31.setColumns(12);
    jTFVAL31.setToolTipText("Importe");
    jTFVAL31.getAccessibleContext().setAccessibleName("Importe");
    jTFVAL31.getAccessibleContext().setAccessibleDescription("Importe");

	 gridBagConstraint2.anchor = java.awt.GridBagConstraints.WEST;
	 // With fill NONE the field keeps its preferred width of 12 columns rather than stretching
	 // with the cell.
	 gridBagConstraint2.fill = java.awt.GridBagConstraints.NONE;
	 gridBagConstraint2.gridheight = 1;
	 gridBagConstraint2.gridwidth = 1;
	 gridBagConstraint2.gridx = 1;
	 gridBagConstraint2.gridy = 0;
	 gridBagConstraint2.ipadx = 0;
	 gridBagConstraint2.ipady = 0;
	 gridBagConstraint2.weightx = 0;
	 gridBagConstraint2.weighty = 0;
	 gridBagConstraint2.insets.bottom = 0;
	 gridBagConstraint2.insets.left = 0;
	 gridBagConstraint2.insets.right = 0;
	 gridBagConstraint2.insets.top = 0;
    getContentPane().add(jTFVAL31, gridBagConstraint2);

	 GridBagConstraints gridBagConstraint3 = new GridBagConstraints();
	 jTextpane1 = new JTextPaneRaya();
	 jTextpane1.setFormato(0, false, false);
	 jTextpane1.setName("textpane1");
	 jTextpane1.setText("");
	 jTextpane1.setEditable(false);
	 jTextpane1.setFocusCycleRoot(false);
	 jTextpane1.setFocusable(false);
	 jTextpane1.setRequestFocusEnabled(false);
	 jTextpane1.setOpaque(false);
	 jTextpane1.setVerifyInputWhenFocusTarget(false);

	 gridBagConstraint3.anchor = java.awt.GridBagConstraints.WEST;
	 gridBagConstraint3.fill = java.awt.GridBagConstraints.HORIZONTAL;
	 gridBagConstraint3.gridheight = 1;
	 // Spanning two columns lets the note run under both the label and the field, and the top
	 // inset of 20 puts a gap between the rows.
	 gridBagConstraint3.gridwidth = 2;
	 gridBagConstraint3.gridx = 0;
	 gridBagConstraint3.gridy = 1;
	 gridBagConstraint3.ipadx = 0;
	 gridBagConstraint3.ipady = 0;
	 gridBagConstraint3.weightx = 0;
	 gridBagConstraint3.weighty = 0;
	 gridBagConstraint3.insets.bottom = 0;
	 gridBagConstraint3.insets.left = 0;
	 gridBagConstraint3.insets.right = 0;
	 gridBagConstraint3.insets.top = 20;
	 getContentPane().add(jTextpane1, gridBagConstraint3);

  }

	/**
	 * cargar, raiz, getError and tieneContenido all delegate to this one list instance.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
	public final boolean cargar(){
		// tieneContenido is called after the load but its result is thrown away; cargar returns
		// only the load result.
		boolean bSalida=mlComponentes.cargar();
		tieneContenido();
		return bSalida;
	}
	public final void setInitialFocus(){}
	public final String raiz(){
		return mlComponentes.raiz();
	}
	public boolean getError(){
		return mlComponentes.getError();
	}
	public boolean tieneContenido(){
			return mlComponentes.tieneContenido();
	}
	/**
	 * Returns true in every case, so accionAceptar always goes on to the calculations and returns
	 * true.
	 */
	private boolean puedoSalir (){
		return true;
	}

	  /***
	   * Pulsada el boton de aceptar. Es el que se encarga de llamar a los calculos
	   */
	  public boolean accionAceptar() {
		  if(puedoSalir()){
			  // For F5EA, the values of F5EA, VAL31F5EA and INDICE_F5 are read as strings and
			  // parsed, so an empty or non-numeric value raises NumberFormatException here.
			  if(getsSufijo().equals("F5EA")){
				  String sHijo = getMiMotor().obtenerPartidaString("F5ED");
				  double ded=Double.parseDouble(getMiMotor().obtenerPartidaString("F5EA"));
				  double importe=Double.parseDouble(getMiMotor().obtenerPartidaString("VAL31F5EA"));
				  int ind=Integer.parseInt(getMiMotor().obtenerPartidaString ("INDICE_F5"));
				  // Example: deduction 0, amount 0 and index 0 means there is nothing to
				  // recompute, so the method returns at once without calling calculosF5.
				  if(ded==0 && importe==0 && ind==0){//que no llame más a calculosF5
					  return true;
				  }
				  else{
					  // Example: amount 0 with a blank F5ED sets F5EA to "0" and returns; an
					  // amount of 100, or any non-blank F5ED, falls through to
					  // CalculosF5.calculosF5("false").
					  if (importe==0 && sHijo.trim().equals ("")){
						  getMiMotor().partidaModificada ("F5EA", "0");
						  return true;
					  }
					  else{
						  CalculosF5.calculosF5("false");
					  }
				  }
			  }

			  // For MDIC, MICD1 and VH_DIS the annex routine runs first and calculaLiquidacion
			  // second.
			  if(getsSufijo().equals("MDIC")){
				  CalculosAnxA1.calculaAnxA1BienesInteresCultural();
				  CalculosRenta.calculaLiquidacion();
			  }
		  
			  if(getsSufijo().equals("MICD1")){
				  CalculosAnxA1.calculaAnxA1Donativos15();
				  CalculosRenta.calculaLiquidacion();
			  }

			  if(getsSufijo().equals("VH_DIS")){
				  CalculosAnxA1.calculaAnxA1ViviendaHabitual();
				  CalculosRenta.calculaLiquidacion();
			  }

			  if(getsSufijo().equals("T733")){
				  // For T733, T736 and T616 no annex routine runs; the liquidation is recomputed
				  // only when the main frame's isbHacerCalculos() returns true.
				  if(AEAT100j.getFrame().isbHacerCalculos()){
					  CalculosRenta.calculaLiquidacion();
				  }
			  }

			  if(getsSufijo().equals("T736")){
				  if(AEAT100j.getFrame().isbHacerCalculos()){
					  CalculosRenta.calculaLiquidacion();
				  }
			  }

			  if(getsSufijo().equals("T616")){
				  if(AEAT100j.getFrame().isbHacerCalculos()){
					  CalculosRenta.calculaLiquidacion();
				  }				
			  }
			  // Unlike the exact equals checks above, this chain uses equalsIgnoreCase, so "a6"
			  // matches as well as "A6"; at most one regional routine runs, and each is called
			  // with true.
			  if(getsSufijo ().equalsIgnoreCase ("A6")){
				  CalculosAnxBP1.andaluciaA6(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("AR4")){
				  CalculosAnxBP1.aragonAR4(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("AR5")){
				  CalculosAnxBP1.aragonAR5(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("PA2")){
				  CalculosAnxBP1.asturiasPA2(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("PA8")){
				  CalculosAnxBP1.asturiasPA8(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("IB3")){
				  CalculosAnxBP1.balearesIB3(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("CAN1")){
				  CalculosAnxBP2.canariasCAN1(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("CAN2")){
				  CalculosAnxBP2.canariasCAN2(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("CAN3")){
				  CalculosAnxBP2.canariasCAN3(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("CAN14")){
				  CalculosAnxBP2.canariasCAN14(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("CM6")){
				  CalculosAnxBP2.castillaLaManchaCM6(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("CL6")){
				  CalculosAnxBP2.castillaLeonCL6(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("CL7")){
				  CalculosAnxBP2.castillaLeonCL7(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("CL8")){
				  CalculosAnxBP2.castillaLeonCL8(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("CL11")){
				  CalculosAnxBP2.castillaLeonCL11(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("CT2")){
				  CalculosAnxBP3.catalunyaCT2(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("CT3")){
				  CalculosAnxBP3.catalunyaCT3(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("CT5")){
				  CalculosAnxBP3.catalunyaCT5(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("CT7")){
				  CalculosAnxBP3.catalunyaCT7(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("CT8")){
				  CalculosAnxBP3.catalunyaCT8(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("CT9")){
				  CalculosAnxBP3.catalunyaCT9(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("CT10")){
				  CalculosAnxBP3.catalunyaCT10(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("E3")){
				  CalculosAnxBP3.extremaduraE3(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("E4")){
				  CalculosAnxBP3.extremaduraE4(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("M6")){
				  CalculosAnxBP3.madridM6(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("M7")){
				  CalculosAnxBP3.madridM7(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("M9")){
				  CalculosAnxBP3.madridM9(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("M11")){
				  CalculosAnxBP3.madridM11(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("M13")){
				  CalculosAnxBP3.madridM13(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("MU2")){
				  CalculosAnxBP4.murciaMU2(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("MU4")){
				  CalculosAnxBP4.murciaMU4(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("MU5")){
				  CalculosAnxBP4.murciaMU5(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("LR2")){
				  CalculosAnxBP4.laRiojaLR2(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("LR4")){
				  CalculosAnxBP4.laRiojaLR4(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("LR5")){
				  CalculosAnxBP4.laRiojaLR5(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("VA11")){
				  CalculosAnxBP4.valenciaVA11(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("VA12")){
				  CalculosAnxBP4.valenciaVA12(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("VA16")){
				  CalculosAnxBP4.valenciaVA16(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("VA17")){
				  CalculosAnxBP4.valenciaVA17(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("VA18")){
				  CalculosAnxBP4.valenciaVA18(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("VA19")){
				  CalculosAnxBP4.valenciaVA19(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("VA20")){
				  CalculosAnxBP4.valenciaVA20(true);
			  }
			  else if(getsSufijo ().equalsIgnoreCase ("VA21")){
				  CalculosAnxBP4.valenciaVA21(true);
			  }

			  // A suffix that matches no branch runs no calculation but still returns true.
			  return true;
		  }
		  else{
			  return false;
		  }
	  }


	  public void accionCalculadora() {
	  }

	  /**
	   * Cancel only calls restaurarValoresIniciales, inherited from JDialogo, and runs none of the
	   * calculations that accept triggers.
	   */
	  public void accionCancelar() {
		  restaurarValoresIniciales();
	  }

	  public void accionConsulta() {
	  }
	/**
	 * Always returns null; setParametro below ignores both of its arguments.
	 */
	public String devolucion (){
		return null;
	}
	public void setParametro(String sNombre,Object vValor){
	}


}
