/*
 * Builds a dialog with two text fields, an amount and a withholding ("Retención o ingreso a
 * cuenta"), each under a read-only caption. Field names get the inherited suffix from getsSufijo
 * appended, and captions and tooltips are translated by keys built from that suffix. Loading,
 * root, error and content queries are all passed to one AEATListaConMotor. On accept, the suffix
 * picks the work: "T311" first checks the withholding against the amount and may ask for
 * confirmation before running CalculosG1, while any other suffix recalculates the liquidation.
 * Cancel only calls the inherited restaurarValoresIniciales.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.Lanzable;
import com.selbezo.irpf2010.motor.CalculosAnxA1;
import com.selbezo.irpf2010.motor.CalculosG1;
import com.selbezo.irpf2010.motor.CalculosRenta;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;

import javax.swing.JPanel;
import javax.swing.JTextField;

public final class JDlgPgacuinm extends JDialogo implements  AEATcontenedores,Lanzable
{


    private static final long serialVersionUID = -7640838955903604334L;

    /**
     * Every data query of the dialog (cargar, raiz, getError, tieneContenido) is passed to this
     * list.
     */
    private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

    public JDlgPgacuinm()
    {
        // initComponents must run before initRestoComponentes and situar, because both use the
        // fields it creates and situar packs the finished layout.
        initComponents();
        initRestoComponentes();
        constructor();
	setSize(783,420);
	jTFIMP1.putClientProperty( "HELPTOPIC","todo:incluirHTMLAyuda.htm");
	AEATHerramientas.initHelp((java.awt.Container)getContentPane());
        situar();
    }


    public void traducirEspecial()
    {
	// Each caption is looked up separately, so a missing key for one leaves that caption at its
	// built-in text without stopping the other; with suffix "T311" the first key is
	// "JDlgPgacuinm.T1.T311".
	String ttext="";
	String tremark="";
        try{
	    ttext=Aplicacion.getmResource().getString("JDlgPgacuinm.T1."+getsSufijo());
	    jTPtextpane5.setText(ttext);
            // The same translated text is used as the field's tooltip and accessible name and
            // description, so all of these match the caption.
            jTFIMP1.setToolTipText(ttext);
            jTFIMP1.getAccessibleContext().setAccessibleName(ttext);
            jTFIMP1.getAccessibleContext().setAccessibleDescription(ttext);
	}catch(Exception ignorada){}
	
        try{
	    ttext=Aplicacion.getmResource().getString("JDlgPgacuinm.T2."+getsSufijo());
	    jTPtextpane6.setText(ttext);
            jTFRET1.setToolTipText(ttext);
            jTFRET1.getAccessibleContext().setAccessibleName(ttext);
            jTFRET1.getAccessibleContext().setAccessibleDescription(ttext);
	}catch(Exception ignorada){}
    }

    private void initRestoComponentes()
    {
	
	// Replaces the base names set in initComponents; with suffix "T311" they become "IMP1T311" and
	// "RET1T311", the same keys puedoSalirT311 reads from the rules engine.
	jTFIMP1.setName("IMP1"+getsSufijo());
	
	
	jTFRET1.setName("RET1"+getsSufijo());
	
	
    }
    
    private void situar()
    {
        // Packs to the preferred size, adds a 50-pixel margin each way and centres on screen; a
        // 600x300 pack on a 1280x1024 screen gives 650x350 placed at (315, 337).
        pack();
        int ancho= getWidth()+50;
        int alto = getHeight()+50;
        setSize(ancho,alto);
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation((d.width-ancho)/2,(d.height-alto)/2);
    }
    


    public final void initComponents ()
    {
        setName("@JDlgPgacuinm"); // NOI18N
        ((JPanel)this.getContentPane()).putClientProperty("tamx", "12");
        ((JPanel)this.getContentPane()).putClientProperty("tamy", "6");
	((JPanel)this.getContentPane()).putClientProperty("gestorlistener", "false");
	((JPanel)this.getContentPane()).putClientProperty("listalistener", "true");
	((JPanel)this.getContentPane()).putClientProperty("indLabel", "0");
	((JPanel)this.getContentPane()).putClientProperty("indText", "7");

        getContentPane().setLayout(new GridBagLayout());

        // Captions sit in row 0 and fields in row 1, with the amount in column 2 and the
        // withholding in column 3; the top insets of 5 space each field below its caption.
        GridBagConstraints grid = new GridBagConstraints();
        jTFIMP1 = new JTextField("");
        jTFIMP1.setName("IMP1"); // NOI18N
        jTFIMP1.setColumns(12);
        jTFIMP1.setToolTipText("Importe");
        jTFIMP1.getAccessibleContext().setAccessibleName("Importe");
        jTFIMP1.getAccessibleContext().setAccessibleDescription("Importe");
        grid.anchor = GridBagConstraints.CENTER;
        grid.fill = GridBagConstraints.NONE;
        grid.gridheight = 1;
        grid.gridwidth = 1;
        grid.gridx = 2;
        grid.gridy = 1;
        grid.ipadx = 0;
        grid.ipady = 0;
        grid.weightx = 0;
        grid.weighty = 0;
        grid.insets.bottom = 0;
        grid.insets.left = 0;
        grid.insets.right = 0;
        grid.insets.top = 5;

        getContentPane().add(jTFIMP1, grid);

        GridBagConstraints grid_1 = new GridBagConstraints();
        jTPtextpane5 = new JTextPaneRaya();
	jTPtextpane5.setFormato(0,false,false);
        jTPtextpane5.setName("textpane5"); // NOI18N
        jTPtextpane5.setText("Importe");
        // Captions are read-only and not focusable, so keyboard focus moves only between the two
        // fields.
        jTPtextpane5.setEditable(false);
        jTPtextpane5.setFocusCycleRoot(false);
        jTPtextpane5.setFocusable(false);
        jTPtextpane5.setRequestFocusEnabled(false);
        jTPtextpane5.setOpaque(false);
        jTPtextpane5.setVerifyInputWhenFocusTarget(false);
        grid_1.anchor = GridBagConstraints.CENTER;
        grid_1.fill = GridBagConstraints.NONE;
        grid_1.gridheight = 1;
        grid_1.gridwidth = 1;
        grid_1.gridx = 2;
        grid_1.gridy = 0;
        grid_1.ipadx = 0;
        grid_1.ipady = 0;
        grid_1.weightx = 0;
        grid_1.weighty = 0;
        grid_1.insets.bottom = 0;
        grid_1.insets.left = 0;
        grid_1.insets.right = 20;
        grid_1.insets.top = 0;

        getContentPane().add(jTPtextpane5, grid_1);

        GridBagConstraints grid_2 = new GridBagConstraints();
        jTFRET1 = new JTextField("");
        jTFRET1.setName("RET1"); // NOI18N
        jTFRET1.setColumns(12);
        jTFRET1.setToolTipText("    Retenci\u00f3n o\n ingreso a cuenta");
        jTFRET1.getAccessibleContext().setAccessibleName("    Retenci\u00f3n o \ningreso a cuenta");
        jTFRET1.getAccessibleContext().setAccessibleDescription("    Retenci\u00f3n o \ningreso a cuenta");
        grid_2.anchor = GridBagConstraints.CENTER;
        grid_2.fill = GridBagConstraints.NONE;
        grid_2.gridheight = 1;
        grid_2.gridwidth = 1;
        grid_2.gridx = 3;
        grid_2.gridy = 1;
        grid_2.ipadx = 0;
        grid_2.ipady = 0;
        grid_2.weightx = 0;
        grid_2.weighty = 0;
        grid_2.insets.bottom = 0;
        grid_2.insets.left = 0;
        grid_2.insets.right = 40;
        grid_2.insets.top = 5;

        getContentPane().add(jTFRET1, grid_2);

        GridBagConstraints grid_3 = new GridBagConstraints();
        jTPtextpane6 = new JTextPaneRaya();
	jTPtextpane6.setFormato(0,false,false);
        jTPtextpane6.setName("textpane6"); // NOI18N
        jTPtextpane6.setText("    Retenci\u00f3n o \ningreso a cuenta");
        jTPtextpane6.setEditable(false);
        jTPtextpane6.setFocusCycleRoot(false);
        jTPtextpane6.setFocusable(false);
        jTPtextpane6.setRequestFocusEnabled(false);
        jTPtextpane6.setOpaque(false);
        jTPtextpane6.setVerifyInputWhenFocusTarget(false);
        grid_3.anchor = GridBagConstraints.CENTER;
        // Only this caption fills its cell horizontally, so it stretches to the width of column 3.
        grid_3.fill = GridBagConstraints.HORIZONTAL;
        grid_3.gridheight = 1;
        grid_3.gridwidth = 1;
        grid_3.gridx = 3;
        grid_3.gridy = 0;
        grid_3.ipadx = 0;
        grid_3.ipady = 0;
        grid_3.weightx = 0;
        grid_3.weighty = 0;
        grid_3.insets.bottom = 0;
        grid_3.insets.left = 20;
        grid_3.insets.right = 40;
        grid_3.insets.top = 0;

        getContentPane().add(jTPtextpane6, grid_3);
    }


    /**
     * Returns what the list reports from loading.
     */
    public final boolean cargar()
    {
        int izq=1;
        boolean cargados=false;
        cargados=mlComponentes.cargar();
        tieneContenido();
        return cargados;
        
    }
    
    public final void  setInitialFocus()
    {
	// The amount field gets the first focus.
	jTFIMP1.requestFocus(true);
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
    
    public String devolucion()
    {
        // Always null: this dialog passes no value back through this method.
        return null;
    }
    
    public void setParametro(String valor,Object inds)
    {
    }
    
    /**
     * Returns false only when the T311 check is declined, and in that case it runs no calculation;
     * every other path runs its calculations and returns true.
     */
    public boolean accionAceptar()
    {
        if (getsSufijo().equals("T311"))
        {
            if (!puedoSalirT311()) return false;
            CalculosG1.calculosG1("false");
        }
        else
        {
            // si es donativos, ejecuto Certificado de donativos
            
            if (getsSufijo().equals("MDCD"))
                CalculosAnxA1.calculaAnxA1Donativos10();
            CalculosRenta.calculaLiquidacion();
        }                        
        
        return true;
    }
    
    /** devuelve true si puede salir de la ventana; si las retenciones superan el 19% del importe
     *  (más 0,50) genera una pregunta de tipo SI/NO preguntando si es correcto
     */
    private boolean puedoSalirT311()
    {
        // Both values are read as strings from the rules engine, and a null or empty value counts
        // as 0; a non-numeric string makes parseDouble throw NumberFormatException, which this
        // method does not catch.
        IMotor gestorBloques = Aplicacion.getMotorReglas();
        boolean salir=true;
        double importe=0,retenciones=0;
        
        if (gestorBloques.obtenerPartidaString("IMP1T311")!=null && !gestorBloques.obtenerPartidaString("IMP1T311").equals(""))
        {
            importe+=Double.parseDouble(""+gestorBloques.obtenerPartidaString("IMP1T311").toString());
        }
        if (gestorBloques.obtenerPartidaString("RET1T311")!=null && !gestorBloques.obtenerPartidaString("RET1T311").equals(""))
        {
            retenciones+=Double.parseDouble(""+gestorBloques.obtenerPartidaString("RET1T311").toString());
        }
        // With an amount of 1000 the limit is 0.19*1000+0.50 = 190.50, so a withholding of 200
        // asks for confirmation while 190 leaves without asking.
        if (retenciones>0.19*importe+0.50)
        {
            // The answer to the confirmation becomes the result, so declining keeps accionAceptar
            // from running CalculosG1.
            salir=FuncionesRenta.confirmar("100P230","IMP1T311");
        }
        return salir;
    }
    
    public void accionCalculadora()
    {
    }
    
    public void accionAyuda()
    {
    }
    
    public void accionConsulta()
    {
    }
    
    public void accionCancelar()
    {
        // Cancel only calls the inherited restaurarValoresIniciales; unlike accept, it runs no
        // calculation.
        restaurarValoresIniciales();
    }


/**
 * These fields are created in initComponents and stay null until it runs, so initRestoComponentes
 * and traducirEspecial depend on that order.
 */
private JTextField jTFIMP1;
private JTextPaneRaya jTPtextpane5;
private JTextField jTFRET1;
private JTextPaneRaya jTPtextpane6;
}
