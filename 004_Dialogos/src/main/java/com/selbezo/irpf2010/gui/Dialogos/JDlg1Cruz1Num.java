/*
 * Builds a dialog with a mark field and a number field, each with a read-only text pane on its
 * left, and a note spanning both columns below them. The constructor builds and places the
 * components, sets the title, passes the suffix to AEATHerramientas.annadirSufijo, runs the
 * inherited constructor() and sets the size. On accept, puedoSalir checks the entries through
 * ValidacionesAnxB4.validaVA13 when the suffix is VA13, and then CalculosAnxBP4.valenciaVA13(true)
 * runs. Cancel restores the initial values, and loading, error and content queries go to the
 * shared mlComponentes list.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.Lanzable;
import com.selbezo.irpf2010.motor.CalculosAnxBP4;
import com.selbezo.irpf2010.motor.ValidacionesAnxB4;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

/* Anexo B4 */
public final class JDlg1Cruz1Num extends JDialogo implements AEATcontenedores, Lanzable 
{
	private static final long serialVersionUID = 1L;

	//Declaración de componentes
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	//Vista
	private JTextPaneRaya jTPtextpane0;
	/**
	 * Mark input at column 1 of row 0; initComponents gives it the component name "DEC".
	 */
	private JTextField jTFDEC;
	private JTextPaneRaya jTPtextpane1;
	private JTextPaneRaya jTPtextpane2;
	/**
	 * Numeric input at column 1 of row 1; initComponents gives it the component name "NUM".
	 */
	private JTextField jTFNUM;


	/**
	 * The order matters: jTFDEC and jTFNUM stay null until initComponents has run, so the help
	 * properties can only be set after it.
	 */
	public JDlg1Cruz1Num() 
	{	//Constructor.
	    initComponents();
	    initRestoComponents();
	    // Runs once the content pane already holds every named component, with the suffix the base
	    // class reports.
	    AEATHerramientas.annadirSufijo((JPanel)getContentPane(), getsSufijo());
	    constructor();
		setSize(783,420);
		
		//Ayuda:
		try{
	    	// Any exception while setting the help topics is only logged at info level, so
	    	// construction still completes.
	    	jTFDEC.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
	    	jTFNUM.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
	     }catch (Exception e){AEATLogger.getLogger().info("----------Error controlado si estamos utilizando HerramientasXML:-------");}
	}


	public void initRestoComponents() 
	{	this.setTitle("Adquisici\u00f3n de vivienda habitual con ayudas p\u00fablicas");
	}


	/**
	 * Lays out a two-column grid: row 0 and row 1 each pair a label pane in column 0 with a field
	 * in column 1, and row 2 holds the note across both columns. The content-pane client
	 * properties are stored as strings.
	 */
	public final void initComponents() 
	{
		GridBagConstraints constraints;
		setName("@JDlg1Cruz1Num"); //$NON-NLS-1$
		((JPanel)this.getContentPane()).putClientProperty("tamx","2");
		((JPanel)this.getContentPane()).putClientProperty("tamy","2");
		((JPanel)this.getContentPane()).putClientProperty("gestorlistener","false");
		((JPanel)this.getContentPane()).putClientProperty("listalistener","true");
		((JPanel)this.getContentPane()).putClientProperty("titulopagina","false");
		((JPanel)this.getContentPane()).putClientProperty("indLabel","0");

		((JPanel)this.getContentPane()).putClientProperty("indText","2");

		this.getContentPane().setLayout(new GridBagLayout());
		// Each component gets a new GridBagConstraints, so no setting carries over from the
		// previous one.
		constraints = new GridBagConstraints();
		jTPtextpane0 = new JTextPaneRaya();
		jTPtextpane0.setFormato(0, false, true);
		(jTPtextpane0).setName("textpane0"); //$NON-NLS-1$
		jTPtextpane0.setText("Marque 'X' si en 2010 ha destinado a la adquisici\u00f3n o rehabilitaci\u00f3n de la vivienda habitual cantidades\nprocedentes de una subvenci\u00f3n concedida por la Generalitat Valenciana para esa finalidad");
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusCycleRoot(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setRequestFocusEnabled(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setVerifyInputWhenFocusTarget(false);
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		constraints.gridy = 0;
		// The 50 pixels of internal padding widen this pane. Column 0 takes the width of its
		// widest cell, so the row 1 label column widens as well.
		constraints.ipadx = 50;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets.bottom = 0;
		constraints.insets.left = 0;
		constraints.insets.right = 0;
		constraints.insets.top = 0;
		this.getContentPane().add((jTPtextpane0),constraints);

		constraints = new GridBagConstraints();
		jTFDEC = new JTextField("");
		(jTFDEC).setName("DEC"); //$NON-NLS-1$
		(jTFDEC).setColumns(3);
		(jTFDEC).setToolTipText("Marque 'X' si en 2010 ha destinado a la adquisici\u00f3n o rehabilitaci\u00f3n de la vivienda habitual cantidades procedentes de una subvenci\u00f3n concedida por la Generalitat Valenciana para esa finalidad");
		(jTFDEC).getAccessibleContext().setAccessibleName("Marque 'X' si en 2010 ha destinado a la adquisici\u00f3n o rehabilitaci\u00f3n de la vivienda habitual cantidades procedentes de una subvenci\u00f3n concedida por la Generalitat Valenciana para esa finalidad");
		(jTFDEC).getAccessibleContext().setAccessibleDescription("Marque 'X' si en 2010 ha destinado a la adquisici\u00f3n o rehabilitaci\u00f3n de la vivienda habitual cantidades procedentes de una subvenci\u00f3n concedida por la Generalitat Valenciana para esa finalidad");
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		// With fill NONE the field keeps the preferred width from setColumns(3) and does not
		// stretch to the column.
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
		constraints.insets.left = 0;
		constraints.insets.right = 0;
		constraints.insets.top = 0;
		this.getContentPane().add((jTFDEC),constraints);

		constraints = new GridBagConstraints();
		jTPtextpane1 = new JTextPaneRaya();
		jTPtextpane1.setFormato(0, false, true);
		(jTPtextpane1).setName("textpane1"); //$NON-NLS-1$
		jTPtextpane1.setText("N\u00famero de ejercicios en los que se van a imputar las ayudas percibidas");
		jTPtextpane1.setEditable(false);
		jTPtextpane1.setFocusCycleRoot(false);
		jTPtextpane1.setFocusable(false);
		jTPtextpane1.setRequestFocusEnabled(false);
		jTPtextpane1.setOpaque(false);
		jTPtextpane1.setVerifyInputWhenFocusTarget(false);
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets.bottom = 0;
		constraints.insets.left = 0;
		constraints.insets.right = 0;
		constraints.insets.top = 0;
		this.getContentPane().add((jTPtextpane1),constraints);

		constraints = new GridBagConstraints();
		jTFNUM = new JTextField("");
		(jTFNUM).setName("NUM"); //$NON-NLS-1$
		(jTFNUM).setColumns(3);
		(jTFNUM).setToolTipText("N\u00famero de ejercicios en los que se van a imputar las ayudas percibidas");
		(jTFNUM).getAccessibleContext().setAccessibleName("N\u00famero de ejercicios en los que se van a imputar las ayudas percibidas");
		(jTFNUM).getAccessibleContext().setAccessibleDescription("N\u00famero de ejercicios en los que se van a imputar las ayudas percibidas");
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.NONE;
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 1;
		constraints.gridy = 1;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets.bottom = 0;
		constraints.insets.left = 0;
		constraints.insets.right = 0;
		constraints.insets.top = 0;
		this.getContentPane().add((jTFNUM),constraints);

		constraints = new GridBagConstraints();
		jTPtextpane2 = new JTextPaneRaya();
		// The third argument is false here, while both label panes above pass true.
		jTPtextpane2.setFormato(0, false, false);
		(jTPtextpane2).setName("textpane1"); //$NON-NLS-1$
		jTPtextpane2.setText("Nota: Si ha aplicado alguna de las deducciones auton\u00f3micas por inversi\u00f3n en vivienda sobre las cantidades procedentes\nde ayudas p\u00fablicas, no puede aplicar esta deducci\u00f3n");
		jTPtextpane2.setEditable(false);
		jTPtextpane2.setFocusCycleRoot(false);
		jTPtextpane2.setFocusable(false);
		jTPtextpane2.setRequestFocusEnabled(false);
		jTPtextpane2.setOpaque(false);
		jTPtextpane2.setVerifyInputWhenFocusTarget(false);
		constraints.anchor = java.awt.GridBagConstraints.WEST;
		constraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraints.gridheight = 1;
		// A gridwidth of 2 makes the note span the label and field columns, and the top inset of
		// 20 pixels separates it from the inputs.
		constraints.gridwidth = 2;
		constraints.gridx = 0;
		constraints.gridy = 2;
		constraints.ipadx = 0;
		constraints.ipady = 0;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.insets.bottom = 0;
		constraints.insets.left = 0;
		constraints.insets.right = 0;
		constraints.insets.top = 20;
		this.getContentPane().add((jTPtextpane2),constraints);
		
	}

	/**
	 * Returns the result of mlComponentes.cargar(). The tieneContenido() call that follows has its
	 * result discarded.
	 */
	@Override
	public final boolean cargar() 
	{boolean indice = true; indice = mlComponentes.cargar();tieneContenido();return indice;}

	@Override
	public final void setInitialFocus() {}

	// Opciones de JDialog
	public boolean puedoSalir()
	{
		// Only the suffix VA13, in any letter case, is validated. Any other suffix allows exit at
		// once.
		if (getsSufijo().equalsIgnoreCase("VA13")) 
		{
			// The Boolean is unboxed on return, so a null from validaVA13 would raise a
			// NullPointerException.
			Boolean validacion = ValidacionesAnxB4.validaVA13();
			return validacion; 
		}
		else{ return true; }
	}

	
	/**
	 * Returns false only when puedoSalir refuses, and then no calculation runs. For VA13 the
	 * calculation runs only after its validation has passed. Any other suffix returns true and
	 * runs nothing.
	 */
	public boolean accionAceptar() 
	{
		// Metodo al pulsar el boton aceptar del dialogo
		if (puedoSalir()) 
		{
			if (getsSufijo().equalsIgnoreCase("VA13")) 
			{
				CalculosAnxBP4.valenciaVA13(true);
			}
		}
		else{return false;}
		return true;
	}


	/**
	 * Cancel undoes the user's edits through the inherited restaurarValoresIniciales.
	 */
	public void accionCancelar() { restaurarValoresIniciales(); }
	/**
	 * These three accessors just return what the shared mlComponentes list reports.
	 */
	public final String raiz() { return mlComponentes.raiz(); }
	public boolean getError() { return mlComponentes.getError(); }
	public boolean tieneContenido() {return mlComponentes.tieneContenido();}

	
	
	/**
	 * The dialog hands no value back to its caller, and setParametro ignores any parameters it
	 * receives.
	 */
	@Override
	public String devolucion() {
		return null;
	}

	@Override
	public void setParametro(String param, Object valor) 
	{
	}

}
