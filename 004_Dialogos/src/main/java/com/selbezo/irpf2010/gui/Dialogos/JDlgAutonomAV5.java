/*
 * Shows a Swing dialog that asks whether the adopted children live with both adoptive parents
 * (yes/no widget CONV) and how many children adopted in 2010 qualify, in two fields, CO1 and CO2,
 * under the column headers "Común" and "Del titular". The constructor first builds the grid, then
 * calls constructor() and annadirSufijo with the dialog's suffix, and then sets the size and help
 * topics. Loading and the root, error and content queries all pass straight to an
 * AEATListaConMotor list. On accept, the suffix "AR2" must pass ValidacionesAnxB1.validaAR2 before
 * CalculosAnxBP1.aragonAR2(true) runs; any other suffix is accepted with no check or calculation.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATSinoEdit;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.Lanzable;
import com.selbezo.irpf2010.motor.CalculosAnxBP1;
import com.selbezo.irpf2010.motor.ValidacionesAnxB1;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

public final class JDlgAutonomAV5 extends JDialogo implements AEATcontenedores, Lanzable {

	private static final long serialVersionUID = 1L;
	/**
	 * The list that cargar, raiz, getError and tieneContenido delegate to; it is created with the
	 * dialog, so those calls never meet a null list.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
	private JTextPaneRaya jTPtextpane0;
	private JTextPaneRaya jTPtextpane1;
	private JTextPaneRaya jTPtextpane2;
	private JTextPaneRaya jTPtextpane3;
	private AEATSinoEdit  sNCONV;	
	private JTextField jTFCO1;
	private JTextField jTFCO2;		
		
	/** Crea un nuevo Dialogo */
	public JDlgAutonomAV5() {
		// Order matters: every child must exist and sit in the content pane before constructor()
		// and annadirSufijo receive that pane, and jTFCO1/jTFCO2 stay null until initComponents
		// has run, so the help-topic lines below must come after it.
		initComponents();
		initRestoComponents();
		constructor();
		AEATHerramientas.annadirSufijo((JPanel)getContentPane(),getsSufijo());
		// The size is fixed here after all components are added rather than computed with pack().
		setSize(783,420);
		jTFCO1.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
		jTFCO2.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
	}
	
	
	/**
	 * Sets only the window title; the layout and widgets are built in initComponents.
	 */
	public void initRestoComponents() {
		setTitle("Adopción internacional de niños");
	}
	
	public final void initComponents() {

		setName("@JDlgAutonomAV5");

		((JPanel)getContentPane()).putClientProperty("tamx","4");
		((JPanel)getContentPane()).putClientProperty("tamy","3");
		((JPanel)getContentPane()).putClientProperty("gestorlistener","false");
		((JPanel)getContentPane()).putClientProperty("listalistener","true");
    ((JPanel)getContentPane()).putClientProperty("titulopagina", "false");
		((JPanel)getContentPane()).putClientProperty("indLabel","0");
		((JPanel)getContentPane()).putClientProperty("indText","4");
		// Grid used below: row 0 holds the headers in columns 1 and 2; row 1 holds the count label
		// in column 0, CO1 in column 1 and CO2 in column 2; row 2 holds the yes/no question across
		// columns 0 and 1, with its answer in column 2.
		getContentPane().setLayout(new GridBagLayout());
				
		GridBagConstraints constraintsTextpane0 = new GridBagConstraints();
		jTPtextpane0 = new JTextPaneRaya();
		jTPtextpane0.setFormato(0,false,false);
		jTPtextpane0.setName("textpane0");
		jTPtextpane0.setText("Común");
		// The text panes are plain labels: read-only, non-focusable and transparent, so keyboard
		// traversal moves only between CONV, CO1 and CO2 and the dialog background shows through.
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusCycleRoot(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setRequestFocusEnabled(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setVerifyInputWhenFocusTarget(false);
		constraintsTextpane0.anchor = GridBagConstraints.CENTER;
		constraintsTextpane0.fill = GridBagConstraints.NONE;
		constraintsTextpane0.gridheight = 1;
		constraintsTextpane0.gridwidth = 1;
		constraintsTextpane0.gridx = 1;
		constraintsTextpane0.gridy = 0;
		constraintsTextpane0.ipadx = 0;
		constraintsTextpane0.ipady = 0;
		constraintsTextpane0.weightx = 0D;
		constraintsTextpane0.weighty = 0D;
		constraintsTextpane0.insets.bottom = 0;
		constraintsTextpane0.insets.left = 0;
		constraintsTextpane0.insets.right = 0;
		constraintsTextpane0.insets.top = 0;
		getContentPane().add(jTPtextpane0, constraintsTextpane0);
		
		GridBagConstraints constraintsTextpane1 = new GridBagConstraints();
		jTPtextpane1 = new JTextPaneRaya();
		jTPtextpane1.setFormato(0,false,false);
		jTPtextpane1.setName("textpane1");
		jTPtextpane1.setText("Del titular");
		jTPtextpane1.setEditable(false);
		jTPtextpane1.setFocusCycleRoot(false);
		jTPtextpane1.setFocusable(false);
		jTPtextpane1.setRequestFocusEnabled(false);
		jTPtextpane1.setOpaque(false);
		jTPtextpane1.setVerifyInputWhenFocusTarget(false);
		constraintsTextpane1.anchor = GridBagConstraints.CENTER;
		constraintsTextpane1.fill = GridBagConstraints.NONE;
		constraintsTextpane1.gridheight = 1;
		constraintsTextpane1.gridwidth = 1;
		constraintsTextpane1.gridx = 2;
		constraintsTextpane1.gridy = 0;
		constraintsTextpane1.ipadx = 0;
		constraintsTextpane1.ipady = 0;
		constraintsTextpane1.weightx = 0D;
		constraintsTextpane1.weighty = 0D;
		constraintsTextpane1.insets.bottom = 0;
		constraintsTextpane1.insets.left = 0;
		constraintsTextpane1.insets.right = 0;
		constraintsTextpane1.insets.top = 0;
		getContentPane().add(jTPtextpane1, constraintsTextpane1);
		
		GridBagConstraints constraintsTextpane2 = new GridBagConstraints();
		jTPtextpane2 = new JTextPaneRaya();
		// The two label panes (textpane2 and textpane3) pass true as the third setFormato
		// argument, while the two headers pass false.
		jTPtextpane2.setFormato(0,false,true);
		jTPtextpane2.setName("textpane2");
		jTPtextpane2.setText("Indique si los hijos conviven con ambos padres adoptivos (SI/NO)");
		jTPtextpane2.setEditable(false);
		jTPtextpane2.setFocusCycleRoot(false);
		jTPtextpane2.setFocusable(false);
		jTPtextpane2.setRequestFocusEnabled(false);
		jTPtextpane2.setOpaque(false);
		jTPtextpane2.setVerifyInputWhenFocusTarget(false);
		constraintsTextpane2.anchor = GridBagConstraints.WEST;
		constraintsTextpane2.fill = GridBagConstraints.HORIZONTAL;
		constraintsTextpane2.gridheight = 1;
		// Spanning two columns puts the question over both the label column and the "Común"
		// column, so its only answer sits under "Del titular" in column 2.
		constraintsTextpane2.gridwidth = 2;
		constraintsTextpane2.gridx = 0;
		constraintsTextpane2.gridy = 2;
		constraintsTextpane2.ipadx = 0;
		constraintsTextpane2.ipady = 0;
		constraintsTextpane2.weightx = 0D;
		constraintsTextpane2.weighty = 0D;
		constraintsTextpane2.insets.bottom = 0;
		constraintsTextpane2.insets.left = 0;
		constraintsTextpane2.insets.right = 0;
		// The 20-pixel top inset separates the yes/no row from the count row above it.
		constraintsTextpane2.insets.top = 20;
		getContentPane().add(jTPtextpane2, constraintsTextpane2);

		GridBagConstraints constraintsTextpane3 = new GridBagConstraints();
		jTPtextpane3 = new JTextPaneRaya();
		jTPtextpane3.setFormato(0,false,true);
		jTPtextpane3.setName("textpane3");
		jTPtextpane3.setText("Hijos adoptados en 2010 que dan derecho a la deducción");
		jTPtextpane3.setEditable(false);
		jTPtextpane3.setFocusCycleRoot(false);
		jTPtextpane3.setFocusable(false);
		jTPtextpane3.setRequestFocusEnabled(false);
		jTPtextpane3.setOpaque(false);
		jTPtextpane3.setVerifyInputWhenFocusTarget(false);
		constraintsTextpane3.anchor = GridBagConstraints.WEST;
		constraintsTextpane3.fill = GridBagConstraints.HORIZONTAL;
		constraintsTextpane3.gridheight = 1;
		constraintsTextpane3.gridwidth = 1;
		constraintsTextpane3.gridx = 0;
		constraintsTextpane3.gridy = 1;
		// The extra 20 pixels of internal width widen the label column.
		constraintsTextpane3.ipadx = 20;
		constraintsTextpane3.ipady = 0;
		constraintsTextpane3.weightx = 0D;
		constraintsTextpane3.weighty = 0D;
		constraintsTextpane3.insets.bottom = 0;
		constraintsTextpane3.insets.left = 0;
		constraintsTextpane3.insets.right = 0;
		constraintsTextpane3.insets.top = 0;
		getContentPane().add(jTPtextpane3, constraintsTextpane3);
		
///// AEATSinoEdit SNCONV /////
		
		GridBagConstraints constraintsSNCONV = new GridBagConstraints();
		sNCONV = new AEATSinoEdit();
		sNCONV.setName("CONV");
		sNCONV.setToolTipText("Indique si los hijos conviven con ambos padres adoptivos (SI/NO)");
		sNCONV.getAccessibleContext().setAccessibleName("Indique si los hijos conviven con ambos padres adoptivos (SI/NO)");
		sNCONV.getAccessibleContext().setAccessibleDescription("Indique si los hijos conviven con ambos padres adoptivos (SI/NO)");
		// The SOUTH anchor aligns the widget with the bottom of its row, level with the last line
		// of the question text beside it.
		constraintsSNCONV.anchor = GridBagConstraints.SOUTH;
		constraintsSNCONV.fill = GridBagConstraints.NONE;
		constraintsSNCONV.gridheight = 1;
		constraintsSNCONV.gridwidth = 1;
		constraintsSNCONV.gridx = 2;
		constraintsSNCONV.gridy = 2;
		constraintsSNCONV.ipadx = 0;
		constraintsSNCONV.ipady = 0;
		constraintsSNCONV.weightx = 0D;
		constraintsSNCONV.weighty = 0D;
		constraintsSNCONV.insets.bottom = 0;
		constraintsSNCONV.insets.left = 0;
		constraintsSNCONV.insets.right = 0;
		constraintsSNCONV.insets.top = 0;
		getContentPane().add(sNCONV, constraintsSNCONV);

///// JTextField JTFCO1 /////
		
		GridBagConstraints constraintsCO1 = new GridBagConstraints();
		jTFCO1 = new JTextField("");
		jTFCO1.setName("CO1");
		// Three columns sets only the field's preferred width; it does not limit how many
		// characters can be typed.
		jTFCO1.setColumns(3);
		jTFCO1.setToolTipText("Hijos adoptados en 2010 que dan derecho a la deducción");
		jTFCO1.getAccessibleContext().setAccessibleName("Hijos adoptados en 2010 que dan derecho a la deducción");
		jTFCO1.getAccessibleContext().setAccessibleDescription("Hijos adoptados en 2010 que dan derecho a la deducción");
		constraintsCO1.anchor = GridBagConstraints.SOUTH;
		constraintsCO1.fill = GridBagConstraints.NONE;
		constraintsCO1.gridheight = 1;
		constraintsCO1.gridwidth = 1;
		constraintsCO1.gridx = 1;
		constraintsCO1.gridy = 1;
		constraintsCO1.ipadx = 0;
		constraintsCO1.ipady = 0;
		constraintsCO1.weightx = 0D;
		constraintsCO1.weighty = 0D;
		constraintsCO1.insets.bottom = 0;
		constraintsCO1.insets.left = 0;
		constraintsCO1.insets.right = 0;
		constraintsCO1.insets.top = 0;
		getContentPane().add(jTFCO1, constraintsCO1);
		
///// JTextField JTFCO2 /////
		
		GridBagConstraints constraintsCO2 = new GridBagConstraints();
		jTFCO2 = new JTextField("");
		jTFCO2.setName("CO2");
		jTFCO2.setColumns(3);
		// CO2 uses the same tooltip and accessible texts as CO1, so only its column, "Del
		// titular", tells the two fields apart.
		jTFCO2.setToolTipText("Hijos adoptados en 2010 que dan derecho a la deducción");
		jTFCO2.getAccessibleContext().setAccessibleName("Hijos adoptados en 2010 que dan derecho a la deducción");
		jTFCO2.getAccessibleContext().setAccessibleDescription("Hijos adoptados en 2010 que dan derecho a la deducción");
		constraintsCO2.anchor = GridBagConstraints.SOUTH;
		constraintsCO2.fill = GridBagConstraints.NONE;
		constraintsCO2.gridheight = 1;
		constraintsCO2.gridwidth = 1;
		constraintsCO2.gridx = 2;
		constraintsCO2.gridy = 1;
		constraintsCO2.ipadx = 0;
		constraintsCO2.ipady = 0;
		constraintsCO2.weightx = 0D;
		constraintsCO2.weighty = 0D;
		constraintsCO2.insets.bottom = 0;
		constraintsCO2.insets.left = 0;
		constraintsCO2.insets.right = 0;
		constraintsCO2.insets.top = 0;
		getContentPane().add(jTFCO2, constraintsCO2);
	}

	@Override
	public final boolean cargar() {
		int indice=1;
		// The load result from the component list is what this method returns; tieneContenido is
		// then queried after the values are in place.
		boolean cargado=mlComponentes.cargar();
		tieneContenido();
		return cargado;
	}
	
	@Override
	public final void setInitialFocus() {
	}
	
	public final String raiz() {
		// The root comes entirely from the component list; this dialog keeps no root of its own.
		return (mlComponentes.raiz());
	}
	
	public boolean getError() {
		return mlComponentes.getError();
	}
	public boolean tieneContenido() {
		return mlComponentes.tieneContenido();
	}
	@Override
	public String devolucion() {
		return null;
	}
	@Override
	public void setParametro(String sClave,Object objeto) {
	}
	
	/**
	 * The check depends on the suffix: "AR2" defers to validaAR2, and any other suffix returns
	 * true at once. For example, suffix "AR2" with a failing validation gives false.
	 */
	private boolean puedoSalir(){
		if (getsSufijo().equals("AR2")){
			return ValidacionesAnxB1.validaAR2();
		}else{
			return true;
		}
	}	
	
	/**
	 * The AR2 calculation runs only after validation has passed, so rejected input never reaches
	 * aragonAR2. With suffix "AR2" and a passing check, it calculates and returns true; with a
	 * failing check, it returns false and calculates nothing; with any other suffix, it returns
	 * true without calculating.
	 */
	public boolean accionAceptar() {	
		if (puedoSalir()) {
			if (getsSufijo().equals("AR2")) {
				CalculosAnxBP1.aragonAR2(true);
			}
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Cancel, help, calculator and query take no dialog-specific steps here; only accept does any
	 * work.
	 */
	public void accionCancelar() {
	}
	public void accionAyuda() {
	}
	public void accionCalculadora() {
	}
	public void accionConsulta() {
	}
}
