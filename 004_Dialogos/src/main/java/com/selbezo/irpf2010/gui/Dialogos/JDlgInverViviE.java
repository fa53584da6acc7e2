/*
 * Builds a Swing panel for residents of the Region of Murcia that shows a read-only explanatory
 * text beside a two-column text field named MURC1, laid out with GridBagLayout. The constructor
 * runs initComponents first, because the MURC1 field only exists once initComponents has created
 * it. Loading, root, error and content queries are all passed on to an AEATListaConMotor instance
 * held in mlComponentes.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JPanelRenta;
import com.selbezo.componentes.JTextPaneRaya;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

public final class JDlgInverViviE extends JPanelRenta implements AEATcontenedores
{

	private static final long serialVersionUID = 1L;
	/**
	 * Backing list that receives the cargar, raiz, getError and tieneContenido calls of this
	 * panel.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();


	public JDlgInverViviE() {
		super();
		initComponents();

		// Any exception while sizing the panel or tagging the field is logged as fatal and
		// swallowed, so the constructor still returns a panel.
		try
	    {	
			this.setSize(783, 420);
			
			
			//Ponemos el icono asociado al topic de la ayuda desde este campo
			this.getJTFMURC1().putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
	     
	    }
		catch (Exception e)
		{
			AEATLogger.getLogger().fatal("Se ha producido un error en el constructor " + e);
		}

	}

    /**
     * Inicializa los componentes del dialog
     */
	public final void initComponents() {

		GridBagConstraints gridBagConstraints;

		this.setName("@JDlgInverViviE");
		
        // Every client property is stored as a String, including the numeric and boolean-looking
        // values.
        this.putClientProperty("tamx" , "3");
        this.putClientProperty("tamy" , "2");
        this.putClientProperty("gestorlistener" , "false");
        this.putClientProperty("listalistener" , "true");
        this.putClientProperty("titulopagina" , "false");
        this.putClientProperty("indLabel" , "0");
        this.putClientProperty("indText" , "3");
        
        
        // The border is created with an empty title and then retitled; the cast is sound because
        // the border was assigned on the line above.
        this.setBorder(new javax.swing.border.TitledBorder(""));
        ((javax.swing.border.TitledBorder)this.getBorder()).setTitle("Residentes en la Región de Murcia");

		this.setLayout(new GridBagLayout());

		
		
		jTPtextpane0 = new JTextPaneRaya(); 

	    jTPtextpane0.setFormato(0, false, false);
	    jTPtextpane0.setName("textpane0");
	    jTPtextpane0.setText("Si la deducción se aplica por las cantidades satisfechas en \n"
	    		+ "2010 por la adquisición de una vivienda habitual que dio\n"
	    		+ "derecho en 1998, 1999 ó 2000 a la deducción autonómica \n"
	    		+ "por tal concepto, marque la casilla");
	    // Making the text pane read-only and unfocusable lets keyboard traversal skip it and go
	    // straight to the MURC1 field.
	    jTPtextpane0.setEditable(false);
	    jTPtextpane0.setFocusCycleRoot(false);
	    jTPtextpane0.setFocusable(false);
	    jTPtextpane0.setRequestFocusEnabled(false);
	    jTPtextpane0.setOpaque(false);
	    jTPtextpane0.setVerifyInputWhenFocusTarget(false);
	    
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.gridwidth = 1;
		// Text sits in column 0 and the field in column 2, with column 1 left empty; both span two
		// rows from row 0.
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		// The 15-pixel left and 10-pixel right insets keep the text clear of the border and of the
		// field.
		gridBagConstraints.insets.left = 15;
		gridBagConstraints.insets.right = 10;
		gridBagConstraints.insets.top = 0;
		this.add(jTPtextpane0, gridBagConstraints);
		
		gridBagConstraints = new GridBagConstraints();
		// Replaces any earlier MURC1 field, so a second call to initComponents would add a new
		// field and drop the reference to the old one.
		this.setJTFMURC1(new javax.swing.JTextField(""));
		this.getJTFMURC1().setName("MURC1");
		this.getJTFMURC1().setColumns(2);
		
		this.getJTFMURC1().setToolTipText("Si la deducción se aplica por las cantidades satisfechas en \n"
	    		+ "2010 por la adquisición de una vivienda habitual que dio\n"
	    		+ "derecho en 1998, 1999 ó 2000 a la deducción autonómica \n"
	    		+ "por tal concepto, marque la casilla");

		this.getJTFMURC1().getAccessibleContext().setAccessibleName(
				"Si la deducción se aplica por las cantidades satisfechas en \n"
	    		+ "2010 por la adquisición de una vivienda habitual que dio\n"
	    		+ "derecho en 1998, 1999 ó 2000 a la deducción autonómica \n"
	    		+ "por tal concepto, marque la casilla");
		
		this.getJTFMURC1().getAccessibleContext().setAccessibleDescription(
				"Si la deducción se aplica por las cantidades satisfechas en \n"
	    		+ "2010 por la adquisición de una vivienda habitual que dio\n"
	    		+ "derecho en 1998, 1999 ó 2000 a la deducción autonómica \n"
	    		+ "por tal concepto, marque la casilla");
		
		gridBagConstraints.anchor = GridBagConstraints.CENTER;
		// With no fill, the field keeps the preferred width from setColumns(2) and stays centred
		// in its cell.
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		this.add(this.getJTFMURC1(), gridBagConstraints);
		

	}

	    @Override
    public final boolean cargar()
    {
        boolean bret = false;
        // The result returned is the one from the list's cargar; the later tieneContenido call
        // runs after loading, and its return value is thrown away.
        bret = mlComponentes.cargar();
        tieneContenido();
        return bret;
    }

    /**
     * Interface hook that does nothing here, so focus is left to Swing's default focus order.
     */
    @Override
    public final void setInitialFocus()
    {
    }
 
    /**
     * Nothing is restored here; field values stay as they are.
     */
    @Override
	public void restaurarValoresIniciales() {
    }

    /**
     * No resources are released here.
     */
    @Override
	public void liberaRecursos() {
    }

	    public final String raiz()
	    {
	        return mlComponentes.raiz();
	    }
	    
	    public boolean getError(){
	    	return mlComponentes.getError();
	    }
	    
	    public boolean tieneContenido(){
	    	boolean bTiene=mlComponentes.tieneContenido();    	
	    	return bTiene;
	    }

	/**
	 * Replaces the reference only; it does not add the field to the layout, which initComponents
	 * does itself.
	 */
	public void setJTFMURC1(javax.swing.JTextField JTFMURC1) {
		this.jTFMURC1 = JTFMURC1;
	}

	public javax.swing.JTextField getJTFMURC1() {
		return jTFMURC1;
	}

	/**
	 * Both fields are null until initComponents assigns them.
	 */
	private com.selbezo.componentes.JTextPaneRaya jTPtextpane0;
	private javax.swing.JTextField jTFMURC1;


}
