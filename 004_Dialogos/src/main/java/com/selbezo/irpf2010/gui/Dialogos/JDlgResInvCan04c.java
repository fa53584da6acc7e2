/*
 * Builds a panel with one caption over three stacked text fields named TMGC, DTC and LDC, all
 * labelled for the spouse, in a single GridBag column. The constructor creates the components,
 * sizes the panel and sets help topics. It then registers the panel with the document engine, the
 * listener engine and its component list, in that order. Loading, root, error and content queries
 * go to the AEATListaConMotor list, while restoring values and freeing resources do nothing.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.AEATmotorCtrlDocument;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.componentes.JPanelRenta;
import com.selbezo.componentes.JTextPaneRaya;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JTextField;

public final class JDlgResInvCan04c
	extends JPanelRenta  implements AEATcontenedores
{  
    private static final long serialVersionUID = 1L;

    /**
     * Bound to this panel at the end of the constructor. The four container queries delegate to
     * it.
     */
    private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
	
    public JDlgResInvCan04c()
	{		
        super(); 
		// Must run first, because the help-topic lines and the registrations below need the fields
		// it creates.
		initComponents();
		// Same 783 by 420 size as the dialog.
		setSize(783, 420);
		jTFTMGC.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm"); 
		jTFDTC.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm"); 
		jTFLDC.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
		// Registration comes after initComponents so the engines and the list are handed a panel
		// that already holds all three fields. Moving it earlier would hand them a panel with no
		// fields yet.
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);     
        mlComponentes.contenedor(this);
	}


	public final void initComponents()
	{
		setName("@JDlgResInvCan04c");
		// Plain string client properties for other code; this class never reads them back.
		putClientProperty("tamx", "1");
		putClientProperty("tamy", "4");
		putClientProperty("gestorlistener", "false");
		putClientProperty("listalistener", "true");
		putClientProperty("titulopagina", "false");
		putClientProperty("indLabel", "0");
		putClientProperty("indText", "1");
		setLayout(new GridBagLayout());
		
		// Row 0 is the caption. Rows 1 to 3 hold TMGC, DTC and LDC in column 0, each anchored west
		// with every weight at 0, so nothing stretches when the panel grows.
		GridBagConstraints constraintsTextpane0 = new GridBagConstraints();
		jTPtextpane0 = new JTextPaneRaya();
		jTPtextpane0.setFormato(0, false, false);
		jTPtextpane0.setName("textpane0");
		jTPtextpane0.setText("Cónyuge");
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
		constraintsTextpane0.gridx = 0;
		constraintsTextpane0.gridy = 0;
		constraintsTextpane0.ipadx = 0;
		constraintsTextpane0.ipady = 0;
		constraintsTextpane0.weightx = 0.0;
		constraintsTextpane0.weighty = 0.0;
		constraintsTextpane0.insets.bottom = 0;
		constraintsTextpane0.insets.left = 0;
		constraintsTextpane0.insets.right = 0;
		constraintsTextpane0.insets.top = 0;
		add(jTPtextpane0, constraintsTextpane0);
		
		GridBagConstraints constraintsTMGC = new GridBagConstraints();
		jTFTMGC = new JTextField("");
		// All three fields share the same tooltip and accessible name, so only these component
		// names tell them apart.
		jTFTMGC.setName("TMGC");
		jTFTMGC.setColumns(12);
		jTFTMGC.setToolTipText("Cónyuge");
		jTFTMGC.getAccessibleContext().setAccessibleName("Cónyuge");
		jTFTMGC.getAccessibleContext().setAccessibleDescription("Cónyuge");
		constraintsTMGC.anchor = GridBagConstraints.WEST;
		constraintsTMGC.fill = GridBagConstraints.NONE;
		constraintsTMGC.gridheight = 1;
		constraintsTMGC.gridwidth = 1;
		constraintsTMGC.gridx = 0;
		constraintsTMGC.gridy = 1;		
		constraintsTMGC.ipadx = 0;
		constraintsTMGC.ipady = 0;
		constraintsTMGC.weightx = 0.0;
		constraintsTMGC.weighty = 0.0;
		constraintsTMGC.insets.bottom = 0;
		constraintsTMGC.insets.left = 0;
		constraintsTMGC.insets.right = 0;
		constraintsTMGC.insets.top = 0;
		add(jTFTMGC, constraintsTMGC);
		
		GridBagConstraints constraintsDTC = new GridBagConstraints();
		jTFDTC = new JTextField("");
		jTFDTC.setName("DTC");
		jTFDTC.setColumns(12);
		jTFDTC.setToolTipText("Cónyuge");
		jTFDTC.getAccessibleContext().setAccessibleName("Cónyuge");
		jTFDTC.getAccessibleContext().setAccessibleDescription("Cónyuge");
		constraintsDTC.anchor = GridBagConstraints.WEST;
		constraintsDTC.fill = GridBagConstraints.NONE;
		constraintsDTC.gridheight = 1;
		constraintsDTC.gridwidth = 1;
		constraintsDTC.gridx = 0;
		constraintsDTC.gridy = 2;		
		constraintsDTC.ipadx = 0;
		constraintsDTC.ipady = 0;
		constraintsDTC.weightx = 0.0;
		constraintsDTC.weighty = 0.0;
		constraintsDTC.insets.bottom = 0;
		constraintsDTC.insets.left = 0;
		constraintsDTC.insets.right = 0;
		constraintsDTC.insets.top = 0;
		add(jTFDTC, constraintsDTC);
		
		GridBagConstraints constraintsLDC = new GridBagConstraints();
		jTFLDC = new JTextField("");
		jTFLDC.setName("LDC");
		jTFLDC.setColumns(12);
		jTFLDC.setToolTipText("Cónyuge");
		jTFLDC.getAccessibleContext().setAccessibleName("Cónyuge");
		jTFLDC.getAccessibleContext().setAccessibleDescription("Cónyuge");
		constraintsLDC.anchor = GridBagConstraints.WEST;
		constraintsLDC.fill = GridBagConstraints.NONE;
		constraintsLDC.gridheight = 1;
		constraintsLDC.gridwidth = 1;
		constraintsLDC.gridx = 0;
		constraintsLDC.gridy = 3;
		constraintsLDC.ipadx = 0;
		constraintsLDC.ipady = 0;
		constraintsLDC.weightx = 0.0;
		constraintsLDC.weighty = 0.0;
		constraintsLDC.insets.bottom = 0;
		constraintsLDC.insets.left = 0;
		constraintsLDC.insets.right = 0;
		constraintsLDC.insets.top = 0;
		add(jTFLDC, constraintsLDC);
	}
	
    /**
     * Assigned only in initComponents, so these are null until the constructor has called it.
     */
    private JTextPaneRaya jTPtextpane0;
    private JTextField jTFTMGC;
    private JTextField jTFDTC;
    private JTextField jTFLDC;

    //**********************************************************************
    
    public final boolean cargar()
    {
        // The tieneContenido result is dropped, so only the load result is returned.
        boolean rc = mlComponentes.cargar();
        tieneContenido();
        return rc;
    }

    /**
     * Does nothing, so no field gets initial focus from here.
     */
    public final void setInitialFocus()
    {
    }
    
    public final String raiz()
    {
        return mlComponentes.raiz();
    }

    public boolean getError()
    {
        return mlComponentes.getError();
    }

    public boolean tieneContenido()
    {
        return mlComponentes.tieneContenido();
    }
    //**********************************************************************
    

    public void restaurarValoresIniciales(){}
  
    /**
     * Empty: nothing is released when the panel is discarded.
     */
    public void liberaRecursos()
    {
    }
  
}
