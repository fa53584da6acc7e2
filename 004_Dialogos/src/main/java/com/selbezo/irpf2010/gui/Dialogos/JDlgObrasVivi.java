/*
 * Swing dialog for the deduction for improvement works on the main home: the user enters the
 * contractor's NIF and the amount paid, then the holder's ownership percentage and the total
 * percentage held by all entitled taxpayers. initComponents lays out two titled panels and a
 * closing note with GridBagLayout, and loading, error and content queries are handed to the
 * component list in mlComponentes. On accept, a static validator must pass before two static
 * calculations run, the annex one first and then the full return. Cancel restores the initial
 * values instead.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.Lanzable;
import com.selbezo.irpf2010.motor.CalculosAnxA1;
import com.selbezo.irpf2010.motor.CalculosRenta;
import com.selbezo.irpf2010.motor.ValidacionesAnxA1;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * Built as a dialog that can also be launched generically through Lanzable; the launch parameters
 * and return value are not used.
 */
public final class JDlgObrasVivi extends JDialogo implements AEATcontenedores, Lanzable
{

	private static final long serialVersionUID = 1L;
	/**
	 * Five read-only text panes act as captions; only the four JTextFields below take user input.
	 */
	private JTextPaneRaya		jTPtextpane0;
	private JTextPaneRaya		jTPtextpane1;
	private JTextPaneRaya		jTPtextpane2;
	private JTextPaneRaya		jTPtextpane3;
	private JTextPaneRaya		jTPtextpane4;
	/**
	 * The four input fields are created in initComponents, so they stay null until it has run.
	 */
	private JTextField	jTFNIF1;
	private JTextField	jTFIMP1;
	private JTextField	jTFPORC1;
	private JTextField	jTFPORC2;
	//Componente de la listaComponentes
	private AEATlistaComponentes mlComponentes;
	
	//Constructor
	public JDlgObrasVivi()
	{
		// The list is assigned before any component is built, so it already exists when the rest
		// of the constructor runs.
		mlComponentes=new AEATListaConMotor();
		// Must run before the HELPTOPIC lines below, which dereference the text fields it creates;
		// reversing the order would throw a NullPointerException.
		initComponents();
		// Applied after initComponents so that the content pane already holds every component when
		// the suffix from getsSufijo() is added.
		AEATHerramientas.annadirSufijo((JPanel)this.getContentPane(),getsSufijo());
		initRestoComponents();
        this.constructor();
        //Inicializar ayuda con TOPICS ----------------------
        jTFNIF1.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
        jTFIMP1.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
        jTFPORC1.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
        jTFPORC2.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
        // Runs after the four HELPTOPIC client properties are set, and covers the whole content
        // pane rather than each field.
        AEATHerramientas.initHelp( getContentPane());
        //---------------------------------------------------
	}//FIN.- Constructor.
	
	public void initRestoComponents()
	{
		// Called from the constructor after the suffix is applied and before the inherited
		// constructor() step.
		this.setTitle("Deducción por obras de mejora en la vivienda habitual");
	}//Fin.- initRestoComponents.------------------------
	
	//Componentes gráficos. 
    private void initComponents() 
    {
        // The name and the client properties that follow are plain string values; nothing in this
        // class reads them back.
        this.setName("@JDlgObrasVivi");
        ((JPanel)this.getContentPane()).putClientProperty("tamx", "2");
        ((JPanel)this.getContentPane()).putClientProperty("tamy", "5");
        ((JPanel)this.getContentPane()).putClientProperty("gestorlistener", "false");
        ((JPanel)this.getContentPane()).putClientProperty("listalistener", "true");
        ((JPanel)this.getContentPane()).putClientProperty("titulopagina", "false");
        ((JPanel)this.getContentPane()).putClientProperty("indLabel", "0");
        ((JPanel)this.getContentPane()).putClientProperty("indText", "7");

        // The content pane uses a single column: jP at row 0, jP1 at row 2 and the note at row 4.
        // GridBagLayout gives empty rows no height, so the unused rows 1 and 3 leave no gaps.
        GridBagLayout _thisGBL = new GridBagLayout();
        this.getContentPane().setLayout(_thisGBL);

		JPanel jP = new JPanel();
        //Panel 0
		  jP.setLayout(new GridBagLayout());
		  jP.setBorder (new javax.swing.border.TitledBorder ("Cantidades satisfechas en el año, despu\u00e9s del 13 de abril"));
					GridBagConstraints gridBagjP = new GridBagConstraints();
					gridBagjP.anchor = GridBagConstraints.WEST;
					gridBagjP.fill = GridBagConstraints.HORIZONTAL;
					gridBagjP.gridheight = 1;
					gridBagjP.gridwidth = 1;
					gridBagjP.gridx = 0;
					gridBagjP.gridy = 0;
					// ipadx adds 20 pixels of internal padding to the panel's minimum width; the
					// 30-pixel top and left insets separate it from the dialog border.
					gridBagjP.ipadx = 20;
					gridBagjP.ipady = 0;
					gridBagjP.weightx = 0.0D;
					gridBagjP.weighty = 0.0D;
				    gridBagjP.insets.bottom = 0;
				    gridBagjP.insets.left   = 30;
				    gridBagjP.insets.right  = 0;
				    gridBagjP.insets.top    = 30;
			this.getContentPane().add(jP, gridBagjP);

				GridBagConstraints gridBagjTPtextpane0 = new GridBagConstraints();
				jTPtextpane0 = new JTextPaneRaya();
				// Every caption except the final note uses the same format flags; the note changes
				// only the third argument.
				jTPtextpane0.setFormato(0,false,true,false,false);
		        jTPtextpane0.setName("textpane0");
		        jTPtextpane0.setText("NIF de la persona o entidad que realiza las obras");
		        jTPtextpane0.setEditable(false);
		        jTPtextpane0.setFocusCycleRoot(false);
		        jTPtextpane0.setFocusable(false);
		        jTPtextpane0.setRequestFocusEnabled(false);
		        jTPtextpane0.setOpaque(false);
		        jTPtextpane0.setVerifyInputWhenFocusTarget(false);
				gridBagjTPtextpane0.anchor = GridBagConstraints.WEST;
				gridBagjTPtextpane0.fill = GridBagConstraints.HORIZONTAL;
				gridBagjTPtextpane0.gridheight = 1;
				gridBagjTPtextpane0.gridwidth = 1;
				gridBagjTPtextpane0.gridx = 0;
				// Captions go in column 0 of their panel and the matching text field goes in
				// column 1 of the same row, so each caption lines up with its input.
				gridBagjTPtextpane0.gridy = 0;
				gridBagjTPtextpane0.ipadx = 20;
				gridBagjTPtextpane0.ipady = 0;
				gridBagjTPtextpane0.weightx = 0.0D;
				gridBagjTPtextpane0.weighty = 0.0D;
			    gridBagjTPtextpane0.insets.bottom = 0;
			    gridBagjTPtextpane0.insets.left   = 30;
			    gridBagjTPtextpane0.insets.right  = 0;
			    gridBagjTPtextpane0.insets.top    = 30;
		    jP.add(jTPtextpane0, gridBagjTPtextpane0);
	
				GridBagConstraints gridBagjTPtextpane1 = new GridBagConstraints();
				jTPtextpane1 = new JTextPaneRaya();
				jTPtextpane1.setFormato(0,false,true,false,false);
		        jTPtextpane1.setName("textpane1");
		        jTPtextpane1.setText("Importe satisfecho por el contribuyente, con derecho  a la deducción");
		        jTPtextpane1.setEditable(false);
		        jTPtextpane1.setFocusCycleRoot(false);
		        jTPtextpane1.setFocusable(false);
		        jTPtextpane1.setRequestFocusEnabled(false);
		        jTPtextpane1.setOpaque(false);
		        jTPtextpane1.setVerifyInputWhenFocusTarget(false);
				gridBagjTPtextpane1.anchor = GridBagConstraints.WEST;
				gridBagjTPtextpane1.fill = GridBagConstraints.HORIZONTAL;
				gridBagjTPtextpane1.gridheight = 1;
				gridBagjTPtextpane1.gridwidth = 1;
				gridBagjTPtextpane1.gridx = 0;
				gridBagjTPtextpane1.gridy = 1;
				gridBagjTPtextpane1.ipadx = 20;
				gridBagjTPtextpane1.ipady = 0;
				gridBagjTPtextpane1.weightx = 0.0D;
				gridBagjTPtextpane1.weighty = 0.0D;
			    gridBagjTPtextpane1.insets.bottom = 0;
			    gridBagjTPtextpane1.insets.left   = 30;
			    gridBagjTPtextpane1.insets.right  = 0;
			    // The top inset is 0 here, against 30 for the first caption, so the two rows in
			    // this panel sit close together.
			    gridBagjTPtextpane1.insets.top    = 0;
		    jP.add(jTPtextpane1, gridBagjTPtextpane1);

		//Panel 1
		JPanel jP1 = new JPanel();
		jP1.setLayout(new GridBagLayout());
          jP1.setBorder (new javax.swing.border.TitledBorder ("Datos para calcular el l\u00edmite m\u00e1ximo de la deducci\u00f3n"));
	  			GridBagConstraints gridBagjP1 = new GridBagConstraints();
	  			gridBagjP1.anchor = GridBagConstraints.WEST;
	  			gridBagjP1.fill = GridBagConstraints.HORIZONTAL;
	  			gridBagjP1.gridheight = 1;
	  			gridBagjP1.gridwidth = 1;
	  			gridBagjP1.gridx = 0;
	  			// Inside jP1 the rows are numbered 2 and 3, not 0 and 1. Numbering inside a panel
	  			// is local, so they still display as its first two rows.
	  			gridBagjP1.gridy = 2;
	  			gridBagjP1.ipadx = 20;
	  			gridBagjP1.ipady = 0;
	  			gridBagjP1.weightx = 0.0D;
	  			gridBagjP1.weighty = 0.0D;
			    gridBagjP1.insets.bottom = 0;
			    gridBagjP1.insets.left   = 30;
			    gridBagjP1.insets.right  = 0;
			    gridBagjP1.insets.top    = 0;
			    this.getContentPane().add(jP1, gridBagjP1);

  				GridBagConstraints gridBagjTPtextpane2 = new GridBagConstraints();
				jTPtextpane2 = new JTextPaneRaya();
				jTPtextpane2.setFormato(0,false,true,false,false);
		        jTPtextpane2.setName("textpane2");
		        // The embedded newline breaks the caption into two lines, which makes this row
		        // taller than a single-line field.
		        jTPtextpane2.setText("Porcentaje que tiene el titular de la deducción \nen la propiedad de la vivienda");
		        jTPtextpane2.setEditable(false);
		        jTPtextpane2.setFocusCycleRoot(false);
		        jTPtextpane2.setFocusable(false);
		        jTPtextpane2.setRequestFocusEnabled(false);
		        jTPtextpane2.setOpaque(false);
		        jTPtextpane2.setVerifyInputWhenFocusTarget(false);
				gridBagjTPtextpane2.anchor = GridBagConstraints.WEST;
				gridBagjTPtextpane2.fill = GridBagConstraints.HORIZONTAL;
				gridBagjTPtextpane2.gridheight = 1;
				gridBagjTPtextpane2.gridwidth = 1;
				gridBagjTPtextpane2.gridx = 0;
				gridBagjTPtextpane2.gridy = 2;
				gridBagjTPtextpane2.ipadx = 20;
				gridBagjTPtextpane2.ipady = 0;
				gridBagjTPtextpane2.weightx = 0.0D;
				gridBagjTPtextpane2.weighty = 0.0D;
			    gridBagjTPtextpane2.insets.bottom = 0;
			    gridBagjTPtextpane2.insets.left   = 30;
			    gridBagjTPtextpane2.insets.right  = 0;
			    gridBagjTPtextpane2.insets.top    = 0;
		    jP1.add(jTPtextpane2, gridBagjTPtextpane2);

  				GridBagConstraints gridBagjTPtextpane3 = new GridBagConstraints();
				jTPtextpane3 = new JTextPaneRaya();
				jTPtextpane3.setFormato(0,false,true,false,false);
		        jTPtextpane3.setName("textpane3");
		        jTPtextpane3.setText("Porcentaje total en la propiedad de la vivienda de todos\nlos contribuyentes con derecho a aplicar la deducción");
		        jTPtextpane3.setEditable(false);
		        jTPtextpane3.setFocusCycleRoot(false);
		        jTPtextpane3.setFocusable(false);
		        jTPtextpane3.setRequestFocusEnabled(false);
		        jTPtextpane3.setOpaque(false);
		        jTPtextpane3.setVerifyInputWhenFocusTarget(false);
		        gridBagjTPtextpane3.anchor = GridBagConstraints.WEST;
		        gridBagjTPtextpane3.fill = GridBagConstraints.HORIZONTAL;
		        gridBagjTPtextpane3.gridheight = 1;
		        gridBagjTPtextpane3.gridwidth = 1;
		        gridBagjTPtextpane3.gridx = 0;
		        gridBagjTPtextpane3.gridy = 3;
		        gridBagjTPtextpane3.ipadx = 20;
		        gridBagjTPtextpane3.ipady = 0;
		        gridBagjTPtextpane3.weightx = 0.0D;
		        gridBagjTPtextpane3.weighty = 0.0D;
		        gridBagjTPtextpane3.insets.bottom = 0;
		        gridBagjTPtextpane3.insets.left   = 30;
		        gridBagjTPtextpane3.insets.right  = 0;
		        gridBagjTPtextpane3.insets.top    = 0;
		    	    	    
		    jP1.add(jTPtextpane3, gridBagjTPtextpane3);
		    
			GridBagConstraints gridBagjTPtextpane4 = new GridBagConstraints();
				jTPtextpane4 = new JTextPaneRaya();
				// The third format flag is false here, unlike every other caption.
				jTPtextpane4.setFormato(0,false,false,false,false);
		        jTPtextpane4.setName("textpane4");
		        jTPtextpane4.setText("NOTA: No dan derecho a la deducción las cantidades por las que se aplique\nla deducción por inversión en vivienda habitual.");
		        jTPtextpane4.setEditable(false);
		        jTPtextpane4.setFocusCycleRoot(false);
		        jTPtextpane4.setFocusable(false);
		        jTPtextpane4.setRequestFocusEnabled(false);
		        jTPtextpane4.setOpaque(false);
		        jTPtextpane4.setVerifyInputWhenFocusTarget(false);
				gridBagjTPtextpane4.anchor = GridBagConstraints.WEST;
				gridBagjTPtextpane4.fill = GridBagConstraints.HORIZONTAL;
				gridBagjTPtextpane4.gridheight = 1;
				// The note spans two columns and is added straight to the content pane, not to a
				// panel. Insets of 30 on the left, right and bottom, and 20 on top, frame the end
				// of the dialog.
				gridBagjTPtextpane4.gridwidth = 2;
				gridBagjTPtextpane4.gridx = 0;
				gridBagjTPtextpane4.gridy = 4;
				gridBagjTPtextpane4.ipadx = 0;
				gridBagjTPtextpane4.ipady = 0;
				gridBagjTPtextpane4.weightx = 0.0D;
				gridBagjTPtextpane4.weighty = 0.0D;
			    gridBagjTPtextpane4.insets.bottom = 30;
			    gridBagjTPtextpane4.insets.left   = 30;
			    gridBagjTPtextpane4.insets.right  = 30;
			    gridBagjTPtextpane4.insets.top    = 20;
		    // The note is added before the text fields are created, but GridBagLayout places
		    // components by their constraints, not by the order in which they are added.
		    this.getContentPane().add(jTPtextpane4,gridBagjTPtextpane4);
		    
		//TextField 1
				GridBagConstraints gridBagjTFNIF1 = new GridBagConstraints();
				jTFNIF1 = new JTextField("");
		        jTFNIF1.setName("NIF1");
		        // With fill NONE the field keeps its preferred width from setColumns: 8 columns
		        // here, 12 for the amount and 5 for each percentage.
		        jTFNIF1.setColumns(8);
		        jTFNIF1.setToolTipText("NIF de la persona o entidad que realiza las obras");
		        jTFNIF1.getAccessibleContext().setAccessibleName("NIF de la persona o entidad que realiza las obras");
		        jTFNIF1.getAccessibleContext().setAccessibleDescription("NIF de la persona o entidad que realiza las obras");
				gridBagjTFNIF1.anchor = GridBagConstraints.WEST;
				gridBagjTFNIF1.fill = GridBagConstraints.NONE;
				gridBagjTFNIF1.gridheight = 1;
				gridBagjTFNIF1.gridwidth = 1;
				gridBagjTFNIF1.gridx = 1;
				gridBagjTFNIF1.gridy = 0;
				gridBagjTFNIF1.ipadx = 0;
				gridBagjTFNIF1.ipady = 0;
				gridBagjTFNIF1.weightx = 0.0D;
				gridBagjTFNIF1.weighty = 0.0D;
			    gridBagjTFNIF1.insets.bottom = 0;
			    gridBagjTFNIF1.insets.left   = 0;
			    // This 30-pixel right inset widens column 1 of jP for both rows, because a column
			    // takes the width of its widest cell including insets; the amount field below gets
			    // the same right margin.
			    gridBagjTFNIF1.insets.right  = 30;
			    gridBagjTFNIF1.insets.top    = 30;
		    jP.add(jTFNIF1, gridBagjTFNIF1);
		    
		//TextField 2
				GridBagConstraints gridBagjTFIMP1 = new GridBagConstraints();
				jTFIMP1 = new JTextField("");
		        jTFIMP1.setName("IMP1");
		        jTFIMP1.setColumns(12);
		        jTFIMP1.setToolTipText("Importe satisfecho con derecho a la deducción");
		        jTFIMP1.getAccessibleContext().setAccessibleName("Importe satisfecho con derecho a la deducción");
		        jTFIMP1.getAccessibleContext().setAccessibleDescription("Importe satisfecho con derecho a la deducción");
				gridBagjTFIMP1.anchor = GridBagConstraints.WEST;
				gridBagjTFIMP1.fill = GridBagConstraints.NONE;
				gridBagjTFIMP1.gridheight = 1;
				gridBagjTFIMP1.gridwidth = 1;
				gridBagjTFIMP1.gridx = 1;
				gridBagjTFIMP1.gridy = 1;
				gridBagjTFIMP1.ipadx = 0;
				gridBagjTFIMP1.ipady = 0;
				gridBagjTFIMP1.weightx = 0.0D;
				gridBagjTFIMP1.weighty = 0.0D;
			    gridBagjTFIMP1.insets.bottom = 0;
			    gridBagjTFIMP1.insets.left   = 0;
			    gridBagjTFIMP1.insets.right  = 0;
			    gridBagjTFIMP1.insets.top    = 0;
			    jP.add(jTFIMP1, gridBagjTFIMP1);
		    
			//TextField 3
			  GridBagConstraints gridBagjTFPORC1 = new GridBagConstraints();
			  jTFPORC1 = new JTextField("");
			  jTFPORC1.setName("PORC1");
			  jTFPORC1.setColumns(5);
			  jTFPORC1.setToolTipText("Porcentaje que tiene el titular de la deducción en la propiedad de la vivienda");
			  jTFPORC1.getAccessibleContext().setAccessibleName("Porcentaje que tiene el titular de la deducción en la propiedad de la vivienda");
			  jTFPORC1.getAccessibleContext().setAccessibleDescription("Porcentaje que tiene el titular de la deducción en la propiedad de la vivienda");
			  gridBagjTFPORC1.anchor = GridBagConstraints.WEST;
			  gridBagjTFPORC1.fill = GridBagConstraints.NONE;
			  gridBagjTFPORC1.gridheight = 1;
			  gridBagjTFPORC1.gridwidth = 1;
			  gridBagjTFPORC1.gridx = 1;
			  gridBagjTFPORC1.gridy = 2;
			  gridBagjTFPORC1.ipadx = 0;
			  gridBagjTFPORC1.ipady = 0;
			  gridBagjTFPORC1.weightx = 0.0D;
			  gridBagjTFPORC1.weighty = 0.0D;
		      gridBagjTFPORC1.insets.bottom = 0;
		      gridBagjTFPORC1.insets.left   = 0;
		      gridBagjTFPORC1.insets.right  = 0;
		      // The 15-pixel top inset moves the field down toward the second line of its two-line
		      // caption. The same inset is used for the PORC2 field.
		      gridBagjTFPORC1.insets.top    = 15;
		  jP1.add(jTFPORC1, gridBagjTFPORC1);
		  
		  //TextField 4
			  GridBagConstraints gridBagjTFPORC2 = new GridBagConstraints();
			  jTFPORC2 = new JTextField("");
			  jTFPORC2.setName("PORC2");
			  jTFPORC2.setColumns(5);
			  jTFPORC2.setToolTipText("Porcentaje total en la propiedad de la vivienda de todos los contribuyentes con derecho a aplicar la deducción");
			  jTFPORC2.getAccessibleContext().setAccessibleName("Porcentaje total en la propiedad de la vivienda de todos los contribuyentes con derecho a aplicar la deducción");
			  jTFPORC2.getAccessibleContext().setAccessibleDescription("Porcentaje total en la propiedad de la vivienda de todos los contribuyentes con derecho a aplicar la deducción");
			  gridBagjTFPORC2.anchor = GridBagConstraints.WEST;
			  gridBagjTFPORC2.fill = GridBagConstraints.NONE;
			  gridBagjTFPORC2.gridheight = 1;
			  gridBagjTFPORC2.gridwidth = 1;
			  gridBagjTFPORC2.gridx = 1;
			  gridBagjTFPORC2.gridy = 3;
			  gridBagjTFPORC2.ipadx = 0;
			  gridBagjTFPORC2.ipady = 0;
			  gridBagjTFPORC2.weightx = 0.0D;
			  gridBagjTFPORC2.weighty = 0.0D;
		      gridBagjTFPORC2.insets.bottom = 0;
		      gridBagjTFPORC2.insets.left   = 0;
		      gridBagjTFPORC2.insets.right  = 0;
		      gridBagjTFPORC2.insets.top    = 15;
		   jP1.add(jTFPORC2, gridBagjTFPORC2);
		   
    }
    
    // Metodo llamado en la inicializacion de componentes de AEATPanel
    @Override
    public final boolean cargar()
    {
    	// The return value is whatever the list's own load reports; the content check that follows
    	// does not change it.
    	boolean bCambio=mlComponentes.cargar();
		tieneContenido();
		return bCambio;
    }
    // Metodo llamado en la inicializacion de componentes de AEATPanel
    // Lo sobreescribimos sin codigo porque no necesitamos situar el foco inicial en ningun componente.
    @Override
    public final void setInitialFocus() {}
    
    // Devuelve la Raiz de los componentes de la lista.
	public final String raiz()
	{
		// Passes through the list's root, so callers see the same value that mlComponentes holds.
		return mlComponentes.raiz();
	}//FIN_Raiz
	
	// Devuelve si hay error o no.
	public boolean getError()
	{
		// The error state comes only from the list; this class keeps no error flag of its own.
		return mlComponentes.getError();
	}//FIN.- getError.
	
	// Devuelve si hay contenido o no
	public boolean tieneContenido()
	{
		// Also called from cargar right after loading, where its result is not used.
		return mlComponentes.tieneContenido();
	}//FIN.- tieneContenido
	
	//Salir del dialog
	  private boolean puedoSalir()
	  {
		  // The validator is a static call with no arguments, so it receives nothing from this
		  // dialog directly; any data it checks must come from elsewhere.
		  return ValidacionesAnxA1.validaObrasVivi();
	  }//FIN.- puedoSalir
	  
	//Eventos de dialog
	public boolean accionAceptar()
	{
		// If validation fails, neither calculation runs and false is returned, so the entered
		// values stay in place for the user to correct.
		if(puedoSalir()==true)
		{
			// The annex improvement calculation runs before the full liquidation, so the
			// liquidation runs after the annex figures have been recomputed; swapping the two
			// lines would reverse that.
			CalculosAnxA1.calculaAnxA1Mejoras();
			CalculosRenta.calculaLiquidacion();
			return true;
		}
		return false;
	}//Fin.- accionAceptar.---------------------------------------------------------------
	
	public void accionCancelar()
	{
		// Undoes the edits through the inherited restore method; unlike accept, it runs no
		// validation or calculation.
		this.restaurarValoresIniciales();
	}//Fin.- accionCancelar.--------------------------------------------------------------
	
	/**
	 * Calculator and query actions do nothing in this dialog.
	 */
	public void accionCalculadora() {}
	public void accionConsulta() {}
	@Override
	public String devolucion(){return null;}
	@Override
	public void setParametro(String par,Object valor){}

}//FIN.- Class JDlgObrasVivi.
