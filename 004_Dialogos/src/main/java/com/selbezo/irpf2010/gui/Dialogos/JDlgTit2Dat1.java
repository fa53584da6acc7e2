/*
 * Shows a modal dialog with two amount fields and their labels. The field names and the title
 * resource key both end with getsSufijo(), so one class serves several data sets depending on that
 * suffix. Values are loaded through the rule-engine list when focus is first set, and on accept
 * the liquidation is recalculated if the main frame asks for calculations. The dialog is resized
 * and centred each time it is shown.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.Lanzable;
import com.selbezo.irpf2010.AEAT100j;
import com.selbezo.irpf2010.motor.CalculosRenta;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;

import javax.swing.JPanel;
import javax.swing.JTextField;

public final class JDlgTit2Dat1 extends JDialogo implements AEATcontenedores, Lanzable {
    
	static final long serialVersionUID = 0;
	
	/**
	 * Component list bound to the rule engine; cargar, raiz, getError and tieneContenido delegate
	 * to it.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
	
	private JTextField jTFIMP1;
    private JTextField jTFIMP2;

    private JTextPaneRaya jTPtextpane1;    
    private JTextPaneRaya jTPtextpane2;
    
	public JDlgTit2Dat1 () {
		
		constructor();
		
		// Creates jTFIMP1, which setInitialFocus below needs, so this must run before it.
		initComponents();
		String texto = "";
		try{
			// The title key is "JDlgTit2Dat1." plus the suffix; any failure during the lookup
			// falls back to a fixed placeholder title.
			setTitle(Aplicacion.getmResource().getString("JDlgTit2Dat1." + getsSufijo()));
		}catch(Exception e){
			setTitle("++ Título no encontrado ++");
		}
		
		setModal(true);
		
		AEATHerramientas.initHelp(getContentPane());
		
		// Also loads the field values, because setInitialFocus calls cargar.
		this.setInitialFocus();
		
		// Sizes and centres the dialog once now; setVisible repeats this.
		situar();
		
	}
	
	public final String raiz() {
		return mlComponentes.raiz();
	}
	
	/**
	 * Vuelca el contenido de los DTOs en sus correspondientes componentes
	 * de las pestañas, y lo almacena en la lista.
	 */
	@Override
	public final boolean cargar() {
		return mlComponentes.cargar();
	}
	
	/**
	 * Establece el foco en el primer componente.
	 */
	@Override
	public final void setInitialFocus() {
		// Requests focus on the first amount field, then loads values from the rule engine, so
		// callers always get both effects together.
		jTFIMP1.requestFocus();
		this.cargar();
	}
	
	/**
	 * This method is called from within the constructor to
	 * initialize the form.
	 */
	public final void initComponents() {
		
		setName("@JDlgTit2Dat1"); 
		
		((JPanel)getContentPane()).putClientProperty("tamx", "4");
		((JPanel)getContentPane()).putClientProperty("tamy", "4");
		((JPanel)getContentPane()).putClientProperty("gestorlistener", "false");
		((JPanel)getContentPane()).putClientProperty("listalistener", "true");
		((JPanel)getContentPane()).putClientProperty("indLabel", "0");
		((JPanel)getContentPane()).putClientProperty("indText", "1");
		
		// add on a JDialog forwards to its content pane, so the components below land in this
		// GridBagLayout.
		getContentPane().setLayout(new GridBagLayout());
		getContentPane().setBackground(Constantes.getColorDlgBk());
		
		GridBagConstraints gridBagConstraints;
		
		gridBagConstraints = new java.awt.GridBagConstraints();
		
		jTFIMP1 = new javax.swing.JTextField("");
		// The name is "IMP1" followed by the suffix, e.g. a suffix "A" gives "IMP1A".
		jTFIMP1.setName("IMP1" + getsSufijo());
		jTFIMP1.setColumns(12);
		jTFIMP1.setToolTipText("Importe 1");
		jTFIMP1.getAccessibleContext().setAccessibleName("Importe 1");
    	jTFIMP1.getAccessibleContext().setAccessibleDescription("Importe 1");
		
		gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 2; 
		// The fields sit in columns 1-2 of rows 1 and 2, beside their labels in column 0.
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0d;
		gridBagConstraints.weighty = 0.0d;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		add(jTFIMP1, gridBagConstraints);
		
		gridBagConstraints = new java.awt.GridBagConstraints();
		
		jTFIMP2 = new javax.swing.JTextField("");
		jTFIMP2.setName("IMP2" + getsSufijo());
		jTFIMP2.setColumns(12);
		jTFIMP2.setToolTipText("Importe 2");
		jTFIMP2.getAccessibleContext().setAccessibleName("Importe 2");
    	jTFIMP2.getAccessibleContext().setAccessibleDescription("Importe 2");
  
    	gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
    	gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    	gridBagConstraints.gridheight = 1;
    	gridBagConstraints.gridwidth = 2;
    	gridBagConstraints.gridx = 1;
    	gridBagConstraints.gridy = 2;
    	gridBagConstraints.ipadx = 0;
    	gridBagConstraints.ipady = 0;
    	gridBagConstraints.weightx = 0.0d;
    	gridBagConstraints.weighty = 0.0d;
    	gridBagConstraints.insets.bottom = 0;
    	gridBagConstraints.insets.left = 0;
    	gridBagConstraints.insets.right = 0;
    	// A top inset of 5 separates the second field from the first.
    	gridBagConstraints.insets.top = 5;
    	add(jTFIMP2, gridBagConstraints);
		
		gridBagConstraints = new java.awt.GridBagConstraints();
		
	    jTPtextpane1 = new JTextPaneRaya();
	    jTPtextpane1.setFormato(0, false, true);
	    jTPtextpane1.setName("textpane1"); 
	    jTPtextpane1.setText("Importe 1");
	    jTPtextpane1.setEditable(false);
	    jTPtextpane1.setFocusCycleRoot(false);
	    jTPtextpane1.setFocusable(false);
	    jTPtextpane1.setRequestFocusEnabled(false);
	    jTPtextpane1.setOpaque(false);
    	jTPtextpane1.setVerifyInputWhenFocusTarget(false);

	    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
	    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
	    gridBagConstraints.gridheight = 1;
	    gridBagConstraints.gridwidth = 1;
	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 1;
	    gridBagConstraints.ipadx = 0;
	    gridBagConstraints.ipady = 0;
	    gridBagConstraints.weightx = 0.0d;
	    gridBagConstraints.weighty = 0.0d;
	    gridBagConstraints.insets.bottom = 0;
	    gridBagConstraints.insets.left = 0;
	    gridBagConstraints.insets.right = 0;
	    gridBagConstraints.insets.top = 0;
	    add(jTPtextpane1, gridBagConstraints);
        
        gridBagConstraints = new java.awt.GridBagConstraints();
		
		jTPtextpane2 = new JTextPaneRaya();
		jTPtextpane2.setFormato(0, false, true);
		jTPtextpane2.setName("textpane2"); 
		jTPtextpane2.setText("Importe 2");
		jTPtextpane2.setEditable(false);
		jTPtextpane2.setFocusCycleRoot(false);
		jTPtextpane2.setFocusable(false);
		jTPtextpane2.setRequestFocusEnabled(false);
		jTPtextpane2.setOpaque(false);
		jTPtextpane2.setVerifyInputWhenFocusTarget(false);
		
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 0; 
		gridBagConstraints.gridy = 2;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0d;
		gridBagConstraints.weighty = 0.0d;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		add(jTPtextpane2, gridBagConstraints);
 
	}
	
	@Override
    public void setVisible(boolean b){
        // Resizes and recentres before every call, whether it shows or hides the dialog.
        situar();
        super.setVisible(b);
    }
    
    // Ajusta el tamaño con un margen y centra el diálogo en la pantalla
    private void situar(){
    	// Example: a packed size of 300x200 becomes 350x250, and on a 1280x800 screen the top-left
    	// corner goes to (465, 275).
    	int iTopLeft = 50;
        this.pack();
        int iDimXFrame = this.getWidth() + iTopLeft;
    	int iDimYFrame = this.getHeight() + iTopLeft;
    	this.setSize( iDimXFrame, iDimYFrame );
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
	    // Uses integer division; a dialog larger than the screen gets a negative coordinate.
	    this.setLocation((dim.width - iDimXFrame) / 2 ,(dim.height - iDimYFrame) / 2);

    }
    
	public boolean accionAceptar() {
		
		// Recalculation runs only when the main frame's flag asks for it; the dialog always
		// reports success.
		if (AEAT100j.getFrame().isbHacerCalculos()) {
			CalculosRenta.calculaLiquidacion();
		}
		
		return true;
	}

	public void accionAyuda() {
	}

	public void accionCalculadora() {
		// Closes the dialog without restoring values.
		this.dispose();
	}
	
	public void accionCancelar() {
		
      	// Restores the opening values before closing, unlike accionCalculadora.
      	restaurarValoresIniciales();
      	this.dispose();
	}

	public void accionConsulta() {
	}

	@Override
	public String devolucion() {
		return null;
	}
	
	@Override
	public void setParametro(String nombreParametro, Object datoParametro) {
		// No se utiliza los parametros
	}

	/**
	 * {@inheritDoc}
	 */
    public boolean getError() {
		return mlComponentes.getError();
	}
    
	public boolean tieneContenido() {
		return mlComponentes.tieneContenido();
	}
}
