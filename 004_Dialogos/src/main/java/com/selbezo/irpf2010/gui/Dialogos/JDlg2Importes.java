/*
 * Builds a dialog with two twelve-column text fields, IMP1 and IMP2, each placed under a two-line
 * heading in a two-by-two GridBagLayout. The layout is built first. The title, suffix, size and
 * help properties are then set inside a try that only logs failures. Loading and status checks
 * forward to the shared component list mlComponentes. Accepting runs ValidacionesN.validaNIDemoraP
 * and, only if it passes, CalculosRenta.calculaLiquidacion. The cancel, help, calculator and query
 * actions do nothing.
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
import com.selbezo.irpf2010.motor.CalculosRenta;
import com.selbezo.irpf2010.motor.ValidacionesN;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

public final class JDlg2Importes extends JDialogo implements AEATcontenedores, Lanzable
{
	private static final long serialVersionUID = 1L;
	/**
	 * Component list backing cargar, raiz, getError and tieneContenido. It is created along with
	 * the dialog, so it is ready before any of those delegations.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor ();



    private JTextPaneRaya jTPtextpane0;
    private JTextPaneRaya jTPtextpane1;
    private JTextField jTFIMP1;
    private JTextField jTFIMP2;


    public JDlg2Importes()
    {
        // Runs outside the try and before it, because the try block uses jTFIMP1 and jTFIMP2,
        // which stay null until this call creates them.
        initComponents();
        try
		{
        	initRestoComponents();
			AEATHerramientas.annadirSufijo(( JPanel )getContentPane(), getsSufijo());
			this.setSize(783,420);
			jTFIMP1.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
			jTFIMP2.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
		}
		catch ( Exception ee )
		{
			AEATLogger.getLogger().info("----------Error controlado si estamos utilizando HerramientasXML:-------");
		}
    }

    public void initRestoComponents ()
    {
    	this.setTitle("Pérdidas de deducciones generales de 1997 a 2009");
   	}


    public final void initComponents()
    {
        this.setName ("@JDlg2Importes");

        (( JPanel )this.getContentPane() ).putClientProperty("tamx", "2");
        (( JPanel )this.getContentPane() ).putClientProperty("tamy", "2");
        (( JPanel )this.getContentPane() ).putClientProperty("gestorlistener", "false");
        (( JPanel )this.getContentPane() ).putClientProperty("listalistener", "true");
        (( JPanel )this.getContentPane() ).putClientProperty("titulopagina", "false");
        (( JPanel )this.getContentPane() ).putClientProperty("indLabel", "0");
        (( JPanel )this.getContentPane() ).putClientProperty("indText", "2");

        // Grid: row 0 holds the two headings in columns 0 and 1, and row 1 holds IMP1 and IMP2
        // directly under them.
        this.getContentPane().setLayout ( new GridBagLayout() );
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints ();

        jTPtextpane0 = new JTextPaneRaya();

        jTPtextpane0.setFormato(0,false,false);
        jTPtextpane0.setName("textpane0");
        // The newline splits the heading over two lines, which makes row 0 taller than a single
        // text line.
        jTPtextpane0.setText("Tramo estatal de la\ndeducción perdida");
        jTPtextpane0.setEditable(false);
        jTPtextpane0.setFocusCycleRoot(false);
        jTPtextpane0.setFocusable(false);
        jTPtextpane0.setRequestFocusEnabled(false);
        jTPtextpane0.setOpaque(false);
        jTPtextpane0.setVerifyInputWhenFocusTarget(false);


        gridBagConstraints1.anchor     = GridBagConstraints.CENTER;
        gridBagConstraints1.fill       = GridBagConstraints.NONE;
        gridBagConstraints1.gridheight = 1;
        gridBagConstraints1.gridwidth  = 1;
        gridBagConstraints1.gridx      = 0;
        gridBagConstraints1.gridy      = 0;
        gridBagConstraints1.ipadx      = 0;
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
        jTPtextpane1.setText("Tramo autonómico de la\ndeducción perdida");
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
        // The 20-pixel left inset opens a gap between the two columns. jTFIMP2 repeats the same
        // inset, so the field stays under its heading.
        gridBagConstraints2.insets.left   = 20;
        gridBagConstraints2.insets.right  = 0;
        gridBagConstraints2.insets.top    = 0;

        this.getContentPane().add(jTPtextpane1, gridBagConstraints2);



        GridBagConstraints gridBagConstraints3 = new GridBagConstraints ();

        jTFIMP1 = new JTextField( "" );

        jTFIMP1.setName("IMP1");
        // Twelve columns sets the field's preferred width. With NONE fill and zero weight, the
        // field keeps that width instead of stretching to its cell.
        jTFIMP1.setColumns(12);
        jTFIMP1.setToolTipText("Tramo estatal de la deducción perdida");
        jTFIMP1.getAccessibleContext().setAccessibleName("Tramo estatal de la deducción perdida");
        jTFIMP1.getAccessibleContext().setAccessibleDescription("Tramo estatal de la deducción perdida");

        // Fields anchor WEST while the headings are centred, so a field narrower than its heading
        // sits at the left edge of the cell.
        gridBagConstraints3.anchor     = GridBagConstraints.WEST;
        gridBagConstraints3.fill       = GridBagConstraints.NONE;
        gridBagConstraints3.gridheight = 1;
        gridBagConstraints3.gridwidth  = 1;
        gridBagConstraints3.gridx      = 0;
        gridBagConstraints3.gridy      = 1;
        gridBagConstraints3.ipadx      = 0;
        gridBagConstraints3.ipady      = 00;
        gridBagConstraints3.weightx    = 0.00;
        gridBagConstraints3.weighty    = 0.00;
        gridBagConstraints3.insets.bottom = 0;
        gridBagConstraints3.insets.left   = 0;
        gridBagConstraints3.insets.right  = 0;
        gridBagConstraints3.insets.top    = 0;

        this.getContentPane().add(jTFIMP1, gridBagConstraints3);



        GridBagConstraints gridBagConstraints4 = new GridBagConstraints ();

        jTFIMP2 = new JTextField( "" );

        jTFIMP2.setName("IMP2");
        jTFIMP2.setColumns(12);
        jTFIMP2.setToolTipText("Tramo autonómico de la deducción perdida");
        jTFIMP2.getAccessibleContext().setAccessibleName("Tramo autonómico de la deducción perdida");
        jTFIMP2.getAccessibleContext().setAccessibleDescription("Tramo autonómico de la deducción perdida");

        gridBagConstraints4.anchor     = GridBagConstraints.WEST;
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
        gridBagConstraints4.insets.left   = 20;
        gridBagConstraints4.insets.right  = 0;
        gridBagConstraints4.insets.top    = 0;

        this.getContentPane().add(jTFIMP2, gridBagConstraints4);

    }

	/**
	 * Returns the component list's cargar result unchanged. The content check after it does not
	 * affect the returned value.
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

	public String devolucion() {
		return null;
	}

	public void setParametro(String zCadena, Object zParam) {
	}
	/**
	 * Private, and called only from accionAceptar. Unlike JDlg2ImpSiNo there is no suffix
	 * condition, so this check runs for every suffix.
	 */
	private boolean puedoSalir (){
    	return ValidacionesN.validaNIDemoraP();
	    }

	/**
	 * Returns true only after validation passes and CalculosRenta.calculaLiquidacion has run. If
	 * validation fails, it returns false and skips the calculation.
	 */
	public boolean accionAceptar()
	{
    	if  ( puedoSalir() ) {
			CalculosRenta.calculaLiquidacion();
    	return true;	
    	}
    	return false;
	}

	public void accionAyuda() { 
	} 
	public void accionCalculadora() { 
	} 
	/**
	 * Empty: cancelling runs no restore of values and no calculation in this class.
	 */
	public void accionCancelar() { 
	} 
	public void accionConsulta() { 
	} 
	
}
