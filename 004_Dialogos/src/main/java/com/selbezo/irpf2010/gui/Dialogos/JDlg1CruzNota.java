/*
 * Shows a dialog with one mark field next to a read-only text pane, with the title and the pane
 * text picked per suffix from the application resources. On accept, suffix M10 runs
 * CalculosAnxBP3.madridM10(true) and suffix VA23 runs CalculosAnxBP4.valenciaVA23(true); any other
 * suffix runs nothing. Cancel restores the initial values, and loading and content queries go to
 * the mlComponentes list.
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
import com.selbezo.irpf2010.motor.CalculosAnxBP3;
import com.selbezo.irpf2010.motor.CalculosAnxBP4;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

public final class JDlg1CruzNota extends JDialogo implements AEATcontenedores, Lanzable 
{
	private static final long serialVersionUID = 1L;

	//Declaración de componentes
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	//Vista
	private JTextPaneRaya jTP;
	private JTextField jTFDEC;

	/**
	 * initComponents runs outside the try, so a failure there propagates. If any later step
	 * throws, for example annadirSufijo, then the title, size and help topic after it are skipped
	 * and only an info log is written.
	 */
	public JDlg1CruzNota() 
	{	//Constructor.
	    initComponents();
		try 
		{
			initRestoComponents();
			AEATHerramientas.annadirSufijo((JPanel)getContentPane(), getsSufijo());
			// This overwrites the title that initRestoComponents just read from the resources with
			// fixed text.
			setTitle("Deducci\u00f3n para familias con dos o m\u00e1s descendientes e ingresos reducidos");			
			setSize(783,420);
			
			//Ayuda:
			jTFDEC.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
		}
		catch (Exception e){AEATLogger.getLogger().info("----------Error controlado si estamos utilizando HerramientasXML:-------");}
	}
	
	
	/**
	 * Sets the title three times: first fixed text, then the resource key "JDlg1CruzNota." plus
	 * the suffix (for example "JDlg1CruzNota.M10"), and, if the lookup throws, a different fixed
	 * fallback.
	 */
	public void initRestoComponents() 
	{	this.setTitle("Deducci\u00f3n para familias con dos o m\u00e1s descendientes e ingresos reducidos");
	String titulo = "";
	try{	
		titulo =  Aplicacion.getmResource().getString("JDlg1CruzNota."+getsSufijo()); //$NON-NLS-1$
		setTitle(titulo);
	}catch (Exception e) {this.setTitle("Alquiler de vivienda habitual");}
	
	String html = ""; //$NON-NLS-1$
	try{
		// The key "JDlg1CruzNota.T0." plus the suffix replaces the pane's default text. jTP must
		// already exist, so this step depends on initComponents running first. On an exception the
		// default text from initComponents stays.
		html = Aplicacion.getmResource().getString("JDlg1CruzNota.T0."+getsSufijo()); //$NON-NLS-1$
		jTP.setText(html);
	}catch (Exception e){}
		}
	
	/**
	 * Places a single row: the text pane in column 0 and the mark field in column 1. The
	 * content-pane client properties are stored as strings.
	 */
	public final void initComponents() 
	{
		GridBagConstraints constraints;
		setName("@JDlg1CruzNota"); //$NON-NLS-1$
		((JPanel)this.getContentPane()).putClientProperty("tamx","2");
		((JPanel)this.getContentPane()).putClientProperty("tamy","3");
		((JPanel)this.getContentPane()).putClientProperty("gestorlistener","false");
		((JPanel)this.getContentPane()).putClientProperty("listalistener","true");
		((JPanel)this.getContentPane()).putClientProperty("titulopagina","false");
		((JPanel)this.getContentPane()).putClientProperty("indLabel","0");

		((JPanel)this.getContentPane()).putClientProperty("indText","3");

		this.getContentPane().setLayout(new GridBagLayout());
		constraints = new GridBagConstraints();
		jTP = new JTextPaneRaya();
		(jTP).setText("Si tiene derecho a aplicar la deducci\u00f3n, marque X (vea la Ayuda)");
		jTP.setFormato(0, false, true);
		(jTP).setName(""); //$NON-NLS-1$
		(jTP).setEditable(false);
		(jTP).setFocusCycleRoot(false);
		(jTP).setFocusable(false);
		(jTP).setRequestFocusEnabled(false);
		(jTP).setOpaque(false);
		(jTP).setVerifyInputWhenFocusTarget(false);
		// The pane is centered in its cell without stretching, and 10 pixels of internal padding
		// widen it.
		constraints.anchor = java.awt.GridBagConstraints.CENTER;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.ipadx = 10;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets.bottom = 0;
		constraints.insets.left = 0;
		constraints.insets.right = 0;
		constraints.insets.top = 0;
		this.getContentPane().add((jTP),constraints);

		constraints = new GridBagConstraints();
		jTFDEC = new JTextField("");
		(jTFDEC).setName("DEC"); //$NON-NLS-1$
		(jTFDEC).setColumns(2);
		(jTFDEC).setToolTipText("Si tiene derecho a aplicar la deducci\u00f3n, marque X");
		(jTFDEC).getAccessibleContext().setAccessibleName("Si tiene derecho a aplicar la deducci\u00f3n, marque X");
		(jTFDEC).getAccessibleContext().setAccessibleDescription("Si tiene derecho a aplicar la deducci\u00f3n, marque X");
		// The field sits at the bottom of its cell, 5 pixels to the right of the pane.
		constraints.anchor = java.awt.GridBagConstraints.SOUTH;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 1;
		constraints.gridy = 0;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets.bottom = 0;
		constraints.insets.left = 5;
		constraints.insets.right = 0;
		constraints.insets.top = 0;
		this.getContentPane().add((jTFDEC),constraints);		
	}

	@Override
	public final boolean cargar() 
	{boolean indice = true; indice = mlComponentes.cargar();tieneContenido();return indice;}
	@Override
	public final void setInitialFocus() {}
	
	public final String raiz() { return mlComponentes.raiz(); }
	public boolean getError() { return mlComponentes.getError(); }
	public boolean tieneContenido() {return mlComponentes.tieneContenido();}
	
	// Opciones de JDialog
	private boolean puedoSalir()
	{
		// No check is made, so accionAceptar never returns false.
		boolean puedo = true;
		return puedo;
	}
	
	/**
	 * The two suffix tests are independent, and a suffix can equal at most one of them, so at most
	 * one calculation runs per accept.
	 */
	public boolean accionAceptar()	
	{
		// Metodo al pulsar el boton aceptar del dialogo		
		if (puedoSalir())
		{
			//Madrid
			if (getsSufijo().equalsIgnoreCase("M10")) {	CalculosAnxBP3.madridM10(true);}
			//Valencia
			if (getsSufijo().equalsIgnoreCase("VA23")) {CalculosAnxBP4.valenciaVA23(true);}
		}
		else{ return false; }
		return true;
	}
	/**
	 * Calculator and consultation actions do nothing in this dialog.
	 */
	public void accionCalculadora(){};
	public void accionConsulta(){};
	public void accionCancelar()
	{restaurarValoresIniciales();}
	
	@Override
	public String devolucion() {return null;}
	@Override
	public void setParametro(String param, Object valor){}
}
