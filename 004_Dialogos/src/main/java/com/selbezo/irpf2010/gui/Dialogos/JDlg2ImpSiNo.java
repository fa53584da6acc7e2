/*
 * Builds a Swing dialog with two narrow text fields, C01 and C02, under the column headings Común
 * and Declarante, plus one yes/no editor, CONV, all placed on a GridBagLayout in the content pane.
 * The constructor lays out the components first. It then sets the title, suffix, size and help
 * properties inside a try block that only logs failures. Loading, error state and content checks
 * all forward to one shared component list, mlComponentes. On accept, an extra validation and a
 * calculation run only when the dialog's suffix is M2, while cancel hands off to the inherited
 * value restore.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATSinoEdit;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.Lanzable;
import com.selbezo.irpf2010.motor.CalculosAnxBP3;
import com.selbezo.irpf2010.motor.ValidacionesAnxB3;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

public final class JDlg2ImpSiNo extends JDialogo implements AEATcontenedores, Lanzable
{
	private static final long serialVersionUID = 1L;
	/**
	 * Component list that cargar, raiz, getError and tieneContenido all forward to. It is created
	 * with the object, so it exists before any of those calls.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor ();



    private JTextPaneRaya jTPtextpane0;
    private JTextPaneRaya jTPtextpane1;
    private JTextPaneRaya jTPtextpane2;
    private JTextField jTFC01;
    private JTextField jTFC02;
    private JTextPaneRaya jTPtextpane3;
    /**
     * Yes/no editor for the question shown in jTPtextpane3. It sits in grid column 2 of row 2,
     * under the Declarante heading.
     */
    private AEATSinoEdit sNCONV;


    public JDlg2ImpSiNo()
    {
        // initComponents runs outside the try, so a failure while building the layout propagates
        // out of the constructor. It must also run first, because the try block uses jTFC01 and
        // jTFC02, which are null until it creates them.
        initComponents();
        // An exception in any of these steps skips the steps after it: if annadirSufijo throws,
        // the size stays unset and neither text field gets its HELPTOPIC property, yet
        // construction still completes.
        try
		{
        	initRestoComponents();
			// The suffix comes from getsSufijo, the same value that puedoSalir and accionAceptar
			// compare with M2.
			AEATHerramientas.annadirSufijo(( JPanel )getContentPane(), getsSufijo());
			this.setSize(783,420);
			jTFC01.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
			jTFC02.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
		}
		catch ( Exception ee )
		{
			AEATLogger.getLogger().info("----------Error controlado si estamos utilizando HerramientasXML:-------");
		}
    }

    public void initRestoComponents ()
    {
    	this.setTitle("Adopción internacional de niños");
   	}


    public final void initComponents()
    {
        // The content pane client properties set below are plain string values keyed by name, and
        // nothing in this class reads them back.
        this.setName ("@JDlg2ImpSiNo");

        (( JPanel )this.getContentPane() ).putClientProperty("tamx", "4");
        (( JPanel )this.getContentPane() ).putClientProperty("tamy", "3");
        (( JPanel )this.getContentPane() ).putClientProperty("gestorlistener", "false");
        (( JPanel )this.getContentPane() ).putClientProperty("listalistener", "true");
        (( JPanel )this.getContentPane() ).putClientProperty("titulopagina", "false");
        (( JPanel )this.getContentPane() ).putClientProperty("indLabel", "0");
        (( JPanel )this.getContentPane() ).putClientProperty("indText", "4");

        // Resulting grid: row 0 holds Común in column 1 and Declarante in column 2. Row 1 holds
        // the two-line label in column 0, with C01 and C02 under those headings. Row 2 holds the
        // yes/no question across columns 0 and 1, with CONV in column 2.
        this.getContentPane().setLayout ( new GridBagLayout() );
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints ();

        jTPtextpane0 = new JTextPaneRaya();

        // The third argument is true here and for jTPtextpane3, the two row labels, and false for
        // the two column headings.
        jTPtextpane0.setFormato(0,false,true);
        jTPtextpane0.setName("textpane0");
        jTPtextpane0.setText("Hijos adoptados en 2010 que dan derecho\na la deducción");
        jTPtextpane0.setEditable(false);
        jTPtextpane0.setFocusCycleRoot(false);
        jTPtextpane0.setFocusable(false);
        jTPtextpane0.setRequestFocusEnabled(false);
        jTPtextpane0.setOpaque(false);
        jTPtextpane0.setVerifyInputWhenFocusTarget(false);


        gridBagConstraints1.anchor     = GridBagConstraints.WEST;
        gridBagConstraints1.fill       = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.gridheight = 1;
        gridBagConstraints1.gridwidth  = 1;
        gridBagConstraints1.gridx      = 0;
        gridBagConstraints1.gridy      = 1;
        // Adds 20 pixels to the label's minimum width. The HORIZONTAL fill then stretches the
        // label across whatever width column 0 ends up with.
        gridBagConstraints1.ipadx      = 20;
        gridBagConstraints1.ipady      = 00;
        gridBagConstraints1.weightx    = 0.00;
        gridBagConstraints1.weighty    = 0.00;
        gridBagConstraints1.insets.bottom = 0;
        gridBagConstraints1.insets.left   = 0;
        gridBagConstraints1.insets.right  = 0;
        gridBagConstraints1.insets.top    = 0;

        this.getContentPane().add(jTPtextpane0, gridBagConstraints1);



        GridBagConstraints gridBagConstraints2 = new GridBagConstraints ();

        jTPtextpane1 = new JTextPaneRaya();

        jTPtextpane1.setFormato(0,false,false);
        jTPtextpane1.setName("textpane1");
        jTPtextpane1.setText("Común");
        jTPtextpane1.setEditable(false);
        jTPtextpane1.setFocusCycleRoot(false);
        jTPtextpane1.setFocusable(false);
        jTPtextpane1.setRequestFocusEnabled(false);
        jTPtextpane1.setOpaque(false);
        jTPtextpane1.setVerifyInputWhenFocusTarget(false);


        gridBagConstraints2.anchor     = GridBagConstraints.CENTER;
        gridBagConstraints2.fill       = GridBagConstraints.NONE;
        gridBagConstraints2.gridheight = 1;
        gridBagConstraints2.gridwidth  = 1;
        gridBagConstraints2.gridx      = 1;
        gridBagConstraints2.gridy      = 0;
        gridBagConstraints2.ipadx      = 0;
        gridBagConstraints2.ipady      = 00;
        gridBagConstraints2.weightx    = 0.00;
        gridBagConstraints2.weighty    = 0.00;
        gridBagConstraints2.insets.bottom = 0;
        gridBagConstraints2.insets.left   = 0;
        gridBagConstraints2.insets.right  = 0;
        gridBagConstraints2.insets.top    = 0;

        this.getContentPane().add(jTPtextpane1, gridBagConstraints2);



        GridBagConstraints gridBagConstraints3 = new GridBagConstraints ();

        jTPtextpane2 = new JTextPaneRaya();

        jTPtextpane2.setFormato(0,false,false);
        jTPtextpane2.setName("textpane2");
        jTPtextpane2.setText("Declarante");
        jTPtextpane2.setEditable(false);
        jTPtextpane2.setFocusCycleRoot(false);
        jTPtextpane2.setFocusable(false);
        jTPtextpane2.setRequestFocusEnabled(false);
        jTPtextpane2.setOpaque(false);
        jTPtextpane2.setVerifyInputWhenFocusTarget(false);


        gridBagConstraints3.anchor     = GridBagConstraints.CENTER;
        gridBagConstraints3.fill       = GridBagConstraints.NONE;
        gridBagConstraints3.gridheight = 1;
        gridBagConstraints3.gridwidth  = 1;
        gridBagConstraints3.gridx      = 2;
        gridBagConstraints3.gridy      = 0;
        gridBagConstraints3.ipadx      = 0;
        gridBagConstraints3.ipady      = 00;
        gridBagConstraints3.weightx    = 0.00;
        gridBagConstraints3.weighty    = 0.00;
        gridBagConstraints3.insets.bottom = 0;
        gridBagConstraints3.insets.left   = 0;
        gridBagConstraints3.insets.right  = 0;
        gridBagConstraints3.insets.top    = 0;

        this.getContentPane().add(jTPtextpane2, gridBagConstraints3);



        GridBagConstraints gridBagConstraints4 = new GridBagConstraints ();

        jTFC01 = new JTextField( "" );

        jTFC01.setName("C01");
        jTFC01.setColumns(3);
        jTFC01.setToolTipText("Hijos adoptados en 2010 que dan derecho a la deducción");
        jTFC01.getAccessibleContext().setAccessibleName("Hijos adoptados en 2010 que dan derecho a la deducción");
        jTFC01.getAccessibleContext().setAccessibleDescription("Hijos adoptados en 2010 que dan derecho a la deducción");

        // SOUTH anchors the field to the bottom of row 1. That row is as tall as the two-line
        // label beside it, so the field lines up with the label's last line instead of floating in
        // the middle.
        gridBagConstraints4.anchor     = GridBagConstraints.SOUTH;
        gridBagConstraints4.fill       = GridBagConstraints.NONE;
        gridBagConstraints4.gridheight = 1;
        gridBagConstraints4.gridwidth  = 1;
        gridBagConstraints4.gridx      = 1;
        gridBagConstraints4.gridy      = 1;
        gridBagConstraints4.ipadx      = 0;
        gridBagConstraints4.ipady      = 00;
        gridBagConstraints4.weightx    = 0.00;
        gridBagConstraints4.weighty    = 0.00;
        gridBagConstraints4.insets.bottom = 0;
        gridBagConstraints4.insets.left   = 0;
        gridBagConstraints4.insets.right  = 0;
        gridBagConstraints4.insets.top    = 0;

        this.getContentPane().add(jTFC01, gridBagConstraints4);



        GridBagConstraints gridBagConstraints5 = new GridBagConstraints ();

        jTFC02 = new JTextField( "" );

        jTFC02.setName("C02");
        jTFC02.setColumns(3);
        jTFC02.setToolTipText("Hijos adoptados en 2010 que dan derecho a la deducción");
        jTFC02.getAccessibleContext().setAccessibleName("Hijos adoptados en 2010 que dan derecho a la deducción");
        jTFC02.getAccessibleContext().setAccessibleDescription("Hijos adoptados en 2010 que dan derecho a la deducción");

        gridBagConstraints5.anchor     = GridBagConstraints.SOUTH;
        gridBagConstraints5.fill       = GridBagConstraints.NONE;
        gridBagConstraints5.gridheight = 1;
        gridBagConstraints5.gridwidth  = 1;
        gridBagConstraints5.gridx      = 2;
        gridBagConstraints5.gridy      = 1;
        gridBagConstraints5.ipadx      = 0;
        gridBagConstraints5.ipady      = 00;
        gridBagConstraints5.weightx    = 0.00;
        gridBagConstraints5.weighty    = 0.00;
        gridBagConstraints5.insets.bottom = 0;
        gridBagConstraints5.insets.left   = 0;
        gridBagConstraints5.insets.right  = 0;
        gridBagConstraints5.insets.top    = 0;

        this.getContentPane().add(jTFC02, gridBagConstraints5);



        GridBagConstraints gridBagConstraints6 = new GridBagConstraints ();

        jTPtextpane3 = new JTextPaneRaya();

        jTPtextpane3.setFormato(0,false,true);
        jTPtextpane3.setName("textpane3");
        jTPtextpane3.setText("Indique si los hijos conviven con ambos padres adoptivos (SI/NO)");
        jTPtextpane3.setEditable(false);
        jTPtextpane3.setFocusCycleRoot(false);
        jTPtextpane3.setFocusable(false);
        jTPtextpane3.setRequestFocusEnabled(false);
        jTPtextpane3.setOpaque(false);
        jTPtextpane3.setVerifyInputWhenFocusTarget(false);


        gridBagConstraints6.anchor     = GridBagConstraints.WEST;
        gridBagConstraints6.fill       = GridBagConstraints.HORIZONTAL;
        gridBagConstraints6.gridheight = 1;
        // Spanning columns 0 and 1 lets the question text run under the C01 column, which leaves
        // column 2 free for CONV.
        gridBagConstraints6.gridwidth  = 2;
        gridBagConstraints6.gridx      = 0;
        gridBagConstraints6.gridy      = 2;
        gridBagConstraints6.ipadx      = 0;
        gridBagConstraints6.ipady      = 00;
        gridBagConstraints6.weightx    = 0.00;
        gridBagConstraints6.weighty    = 0.00;
        gridBagConstraints6.insets.bottom = 0;
        gridBagConstraints6.insets.left   = 0;
        gridBagConstraints6.insets.right  = 0;
        // The 20-pixel top inset separates row 2 from the fields above. sNCONV uses the same
        // inset, so the question and its editor stay vertically aligned.
        gridBagConstraints6.insets.top    = 20;

        this.getContentPane().add(jTPtextpane3, gridBagConstraints6);



        GridBagConstraints gridBagConstraints7 = new GridBagConstraints ();

        sNCONV = new AEATSinoEdit();

        sNCONV.setName("CONV");
        sNCONV.setToolTipText("Indique si los hijos conviven con ambos padres adoptivos (SI/NO)");
        sNCONV.getAccessibleContext().setAccessibleName("Indique si los hijos conviven con ambos padres adoptivos (SI/NO)");
        sNCONV.getAccessibleContext().setAccessibleDescription("Indique si los hijos conviven con ambos padres adoptivos (SI/NO)");

        gridBagConstraints7.anchor     = GridBagConstraints.CENTER;
        gridBagConstraints7.fill       = GridBagConstraints.NONE;
        gridBagConstraints7.gridheight = 1;
        gridBagConstraints7.gridwidth  = 1;
        gridBagConstraints7.gridx      = 2;
        gridBagConstraints7.gridy      = 2;
        gridBagConstraints7.ipadx      = 0;
        gridBagConstraints7.ipady      = 00;
        gridBagConstraints7.weightx    = 0.00;
        gridBagConstraints7.weighty    = 0.00;
        gridBagConstraints7.insets.bottom = 0;
        gridBagConstraints7.insets.left   = 0;
        gridBagConstraints7.insets.right  = 0;
        gridBagConstraints7.insets.top    = 20;

        this.getContentPane().add(sNCONV, gridBagConstraints7);

    }

	/**
	 * The result comes straight from the component list's cargar. The content check after it does
	 * not change the returned value.
	 */
	public final boolean cargar()
    {
        int zUInd = 1;
        boolean zError = mlComponentes.cargar();

            tieneContenido();
        return zError;
    }

    public final void setInitialFocus ()
    {
    	//Nada ==> Aquí no hay foco inicial, le corresponde al resto
    }
    
	/**
	 * Only a suffix equal to M2, ignoring case (m2 matches too), runs ValidacionesAnxB3.validaM2
	 * and returns its result. Any other suffix returns true without checking anything.
	 */
	public boolean puedoSalir() {
		if (getsSufijo().equalsIgnoreCase("M2"))
			return ValidacionesAnxB3.validaM2();
		return true;
	}

	/**
	 * Validation comes first. CalculosAnxBP3.madridM2(true) runs only after puedoSalir passes, and
	 * even then only for suffix M2. A failed check returns false and runs no calculation.
	 */
	public boolean accionAceptar() {
		if (puedoSalir()) {
			if (getsSufijo().equalsIgnoreCase("M2")) {
				CalculosAnxBP3.madridM2(true);
			}
			return true;
		}
		return false;
	}

	/**
	 * Delegates to the inherited restaurarValoresIniciales. No validation or calculation runs on
	 * cancel.
	 */
	public void accionCancelar() {
		restaurarValoresIniciales();
	}

	public final String raiz ()
    {
        return mlComponentes.raiz();
    }

    public boolean getError ()
    {
        return mlComponentes.getError();
    }

    public boolean tieneContenido ()
    {
        return mlComponentes.tieneContenido();
    }

	/**
	 * Always returns null, so this dialog hands back no value to its caller.
	 */
	public String devolucion() {
		return null;
	}

	/**
	 * Both arguments are ignored.
	 */
	public void setParametro(String zCadena, Object zParam) {
	}
}
