/*
 * Shows a dialog with two amount fields, the amount already reinvested and the amount committed to
 * reinvest later, each beside a read-only caption. The constructor builds a two-column grid, runs
 * the inherited constructor() step, sets help topics, title and initial focus, and finally sizes
 * and centres the window. Loading, error state and content checks are delegated to a list
 * component manager backed by the rules engine. Accepting always succeeds and cancelling calls
 * restaurarValoresIniciales.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.Lanzable;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;

import javax.swing.JPanel;
import javax.swing.JTextField;

public final class JDlgImporteRein  extends JDialogo implements
                                                                                   AEATcontenedores
                                                                                   , Lanzable
                                                                                   {

	private static final long serialVersionUID = 1L; 

    /**
     * Source for cargar, raiz, getError and tieneContenido.
     */
    private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
    private JTextPaneRaya jTPtextpane0;
    private JTextPaneRaya jTPtextpane1;
    private JTextField jTFIMPR;
    private JTextField jTFIMPC;

    /**
     * initComponents must run first: the fields receive help topics and focus afterwards, and
     * situar comes last so pack measures the finished layout.
     */
    public JDlgImporteRein() {
        super();
        initComponents();
        constructor();
        jTFIMPR.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
        jTFIMPC.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
        this.setTitle("Importe reinvertido");
        this.setInitialFocus();
        situar();
    }

    /**
     * Packs, adds 50 px to each side, then centres on the screen. Example: packed 400x150 becomes
     * 450x200; on a 1280x1024 screen the location is ((1280-450)/2, (1024-200)/2) = (415, 412). A
     * window larger than the screen gets negative coordinates.
     */
    private void situar() {
	    this.pack();
	    int w = this.getWidth() + 50;
	    int h = this.getHeight() + 50;
	    this.setSize(w,h);
	    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
	    this.setLocation((d.width -w )/2,(d.height -h)/2);
    }

    /**
     * The values below are stored as string client properties on the content pane; nothing in this
     * class reads them.
     */
    public final void initComponents(){
    	setName("@JDlgImporteRein");
        ((JPanel)this.getContentPane()).putClientProperty("tamx", "2");
        ((JPanel)this.getContentPane()).putClientProperty("tamy", "3");
        ((JPanel)this.getContentPane()).putClientProperty("gestorlistener", "false");
        ((JPanel)this.getContentPane()).putClientProperty("listalistener", "true");
        ((JPanel)this.getContentPane()).putClientProperty("titulopagina", "false");
        ((JPanel)this.getContentPane()).putClientProperty("indLabel", "0");
        ((JPanel)this.getContentPane()).putClientProperty("indText", "3");
        this.getContentPane().setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints;
        // Both margins are zero, so every inset is 0 apart from the 10 px top inset of the second
        // field.
        int MARGENV = 0;
        int MARGENH = 0;

        // Captions go in column 0 and fields in column 1; row 0 holds the reinvested amount, row 1
        // the committed amount.
        jTPtextpane0 = new JTextPaneRaya();
        gridBagConstraints = new GridBagConstraints();
        jTPtextpane0.setFormato(0, false, true);
        jTPtextpane0.setName("textpane0");
        jTPtextpane0.setText("Importe reinvertido hasta 31/12/2010");
        jTPtextpane0.setEditable(false);
        // Read-only and not focusable, so keyboard focus moves only between the two fields.
        jTPtextpane0.setFocusCycleRoot(false);
        jTPtextpane0.setFocusable(false);
        jTPtextpane0.setRequestFocusEnabled(false);
        jTPtextpane0.setOpaque(false);
        jTPtextpane0.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = MARGENV;
        gridBagConstraints.insets.left = MARGENH;
        gridBagConstraints.insets.right = MARGENH;
        gridBagConstraints.insets.top = MARGENV;
        this.getContentPane().add(jTPtextpane0,gridBagConstraints);

        jTPtextpane1 = new JTextPaneRaya();
        gridBagConstraints = new GridBagConstraints();
        jTPtextpane1.setFormato(0, false, true);
        jTPtextpane1.setName("textpane1");
        // The embedded newline makes this caption take two lines.
        jTPtextpane1.setText("Importe comprometido a reinvertir, despu\u00e9s de 2010, \nen los 2 a\u00f1os siguientes a la transmisi\u00f3n");
        jTPtextpane1.setEditable(false);
        jTPtextpane1.setFocusCycleRoot(false);
        jTPtextpane1.setFocusable(false);
        jTPtextpane1.setRequestFocusEnabled(false);
        jTPtextpane1.setOpaque(false);
        jTPtextpane1.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // Adds 20 px to this caption's minimum width, widening column 0 for every row.
        gridBagConstraints.ipadx = 20;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = MARGENV;
        gridBagConstraints.insets.left = MARGENH;
        gridBagConstraints.insets.right = MARGENH;
        gridBagConstraints.insets.top = MARGENV;
        this.getContentPane().add(jTPtextpane1,gridBagConstraints);

        jTFIMPR = new javax.swing.JTextField("");
        gridBagConstraints = new GridBagConstraints();
        jTFIMPR.setName("IMP_R");
        // Twelve columns set the preferred width; fill NONE keeps the field at that width.
        jTFIMPR.setColumns(12);
        jTFIMPR.setToolTipText("Importe reinvertido hasta 31/12/2010");
        jTFIMPR.getAccessibleContext().setAccessibleName("Importe reinvertido hasta 31/12/2010");
        jTFIMPR.getAccessibleContext().setAccessibleDescription("Importe reinvertido hasta 31/12/2010");
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = MARGENV;
        gridBagConstraints.insets.left = MARGENH;
        gridBagConstraints.insets.right = MARGENH;
        gridBagConstraints.insets.top = MARGENV;
        this.getContentPane().add(jTFIMPR,gridBagConstraints);

        jTFIMPC = new javax.swing.JTextField("");
        gridBagConstraints = new GridBagConstraints();
        jTFIMPC.setName("IMP_C");
        jTFIMPC.setColumns(12);
        jTFIMPC.setToolTipText("Importe comprometido a reinvertir, despu\u00e9s de 2010, en los 2 a\u00f1os siguientes a la transmisi\u00f3n");
        jTFIMPC.getAccessibleContext().setAccessibleName("Importe comprometido a reinvertir, despu\u00e9s de 2010, en los 2 a\u00f1os siguientes a la transmisi\u00f3n");
        jTFIMPC.getAccessibleContext().setAccessibleDescription("Importe comprometido a reinvertir, despu\u00e9s de 2010, en los 2 a\u00f1os siguientes a la transmisi\u00f3n");
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = MARGENV;
        gridBagConstraints.insets.left = MARGENH;
        gridBagConstraints.insets.right = MARGENH;
        // The only non-zero inset, separating the second field from the first by 10 px.
        gridBagConstraints.insets.top = 10;
        this.getContentPane().add(jTFIMPC,gridBagConstraints);
    }
    

    /**
     * The tieneContenido result is discarded; only the manager's load result is returned.
     */
    public final boolean cargar () {
    	int bloque = 1;
    	boolean mResultado = mlComponentes.cargar();
    	this.tieneContenido();
    	return mResultado;
    }

    /**
     * Focus starts on the reinvested amount field.
     */
    public final void setInitialFocus() {
		jTFIMPR.requestFocus();
    }

    public final String raiz() {
        return mlComponentes.raiz();
    }

    public boolean getError() {
		return mlComponentes.getError();
	}

	public boolean tieneContenido() {
		return mlComponentes.tieneContenido();
	}

	/**
	 * Always true, so accionAceptar always returns true.
	 */
	private boolean puedoSalir() {
		return true;
	}

	public boolean accionAceptar() {
		if (puedoSalir()) {
			return true;
		}
		return false;
	}
	
	public void accionCalculadora() {
	}

	/**
	 * Cancelling only restores the initial values; no other state is touched here.
	 */
	public void accionCancelar() {
		restaurarValoresIniciales();
	}
	
	public void accionConsulta() {
	}
	
	public void setParametro(String aNombre, Object aValor) {
	}

	public String devolucion() {
		return null;
	}

}
