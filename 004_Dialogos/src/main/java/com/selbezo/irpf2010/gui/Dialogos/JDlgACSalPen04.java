/*
 * Shows two amount fields, DED1 and IMP1, next to read-only label panes, with a footnote below.
 * Loading, error and content queries are passed to the component list in mlComponentes. The
 * constructor calls initComponents before it applies the suffix and help properties, which need
 * the fields to exist. traducirEspecial sets the title for the current suffix; for suffix M21RES
 * it also replaces both label texts from the resources and blanks the footnote. On accept,
 * ValidacionesAnxA2.validaCSalPen04 gates the annex and liquidation calculations, and cancel
 * restores the initial values and disposes the dialog.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.Lanzable;
import com.selbezo.irpf2010.motor.CalculosAnxA2;
import com.selbezo.irpf2010.motor.CalculosRenta;
import com.selbezo.irpf2010.motor.ValidacionesAnxA2;

import javax.swing.JTextField;

/** Dialogo de la Renta
 * JDlgACSalPen04.java.
 */
public final class JDlgACSalPen04 extends JDialogo
    implements AEATcontenedores, Lanzable
{
    private static final long serialVersionUID = 1L;

    /**
     * La clase motor es aquella donde se implementara cada algoritmo que escuche cada componente de la lista de componentes 
     */    
    private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

    /**
     * These panes must exist before traducirEspecial runs, because for suffix M21RES it rewrites
     * all three of them.
     */
    private JTextPaneRaya jTPtextpane2;

    private JTextPaneRaya jTPtextpane3;

    private JTextPaneRaya jTPtextpane4;

    /**
     * Both input fields are null until initComponents assigns them.
     */
    private JTextField jTFDED1;

    private JTextField jTFIMP1;

    /** Creates new form JDlgACSalPen04 */
    public JDlgACSalPen04()
    {
        super();
        // The inherited setup runs first; initComponents follows because the suffix step and help
        // properties below need the fields it creates.
        constructor();
        this.initComponents();
        AEATHerramientas.annadirSufijo((javax.swing.JPanel)getContentPane(),getsSufijo());
        this.setSize(783,420);
        // Para que coja la ayuda OnField
        jTFDED1.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
        // Both fields get the same HELPTOPIC value, set after initComponents has created them.
        jTFIMP1.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    }

    public void traducirEspecial()
    {
        String tituloDialogo = "";
        try
        {
            // The title key is "JDlgACSalPen04." plus the suffix. Any exception in the lookup
            // falls back to the fixed Spanish title in the catch block.
            tituloDialogo = com.selbezo.aplicacion.Aplicacion.getmResource().getString("JDlgACSalPen04." + getsSufijo());
            this.setTitle(tituloDialogo);
        }
        catch (java.lang.Exception oE)
        {
            this.setTitle("Saldos pendientes de deducción");
        }

        // equalsIgnoreCase matches any letter case of M21RES. These lookups sit outside the try
        // above, so an exception from a missing key leaves the method instead of falling back.
        if (getsSufijo().equalsIgnoreCase("M21RES"))
        {
            jTPtextpane2.setText(com.selbezo.aplicacion.Aplicacion.getmResource().getString(
                "JDlgACSalPen04.T1.M21RES"));
            jTPtextpane3.setText(com.selbezo.aplicacion.Aplicacion.getmResource().getString(
                "JDlgACSalPen04.T2.M21RES"));
            // The footnote is cleared for M21RES and keeps its row, which still shows as empty
            // space with its 20-pixel top inset.
            jTPtextpane4.setText("");
        }
    }

    public final void initComponents()
    {
        // Inicializo los componentes
        setName("SALDOS PENDIENTES DE DEDUCCIÓN@JDlgACSalPen04");
        ((javax.swing.JPanel)getContentPane()).putClientProperty("tamx", "4");
        ((javax.swing.JPanel)getContentPane()).putClientProperty("tamy", "5");
        ((javax.swing.JPanel)getContentPane()).putClientProperty("gestorlistener", "false");
        ((javax.swing.JPanel)getContentPane()).putClientProperty("listalistener", "true");
        ((javax.swing.JPanel)getContentPane()).putClientProperty("titulopagina", "false");
        ((javax.swing.JPanel)getContentPane()).putClientProperty("indLabel", "0");
        ((javax.swing.JPanel)getContentPane()).putClientProperty("indText", "6");
        // The grid has labels in columns 0 and 1 and fields in column 2 on rows 1 and 2, with the
        // footnote on row 3; row 0 is left empty.
        getContentPane().setLayout(new java.awt.GridBagLayout());

        // Each child gets a fresh GridBagConstraints, so no setting leaks from one component to
        // the next.
        java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();

        jTPtextpane2 = new com.selbezo.componentes.JTextPaneRaya();
        jTPtextpane2.setFormato(0, false, true);
        jTPtextpane2.setName("textpane2"); // NOI18N
        jTPtextpane2.setText("Importe de la deducción");
        jTPtextpane2.setEditable(false);
        jTPtextpane2.setFocusCycleRoot(false);
        jTPtextpane2.setFocusable(false);
        jTPtextpane2.setRequestFocusEnabled(false);
        jTPtextpane2.setOpaque(false);
        jTPtextpane2.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints2.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.gridheight = 1;
        gridBagConstraints2.gridwidth = 2;
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 1;
        // Both label panes get 20 extra pixels of minimum width, which widens columns 0 and 1.
        gridBagConstraints2.ipadx = 20;
        gridBagConstraints2.ipady = 0;
        // Every weight in this dialog is zero, so GridBagLayout gives no column the extra space
        // and keeps the whole grid centred in the content pane.
        gridBagConstraints2.weightx = 0.0;
        gridBagConstraints2.weighty = 0.0;
        gridBagConstraints2.insets.bottom = 0;
        gridBagConstraints2.insets.left = 0;
        gridBagConstraints2.insets.right = 0;
        gridBagConstraints2.insets.top = 0;
        getContentPane().add(jTPtextpane2, gridBagConstraints2);

        java.awt.GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();

        jTPtextpane3 = new com.selbezo.componentes.JTextPaneRaya();
        jTPtextpane3.setFormato(0, false, true);
        jTPtextpane3.setName("textpane3"); // NOI18N
        jTPtextpane3.setText("Deducción que desea aplicar (*)");
        jTPtextpane3.setEditable(false);
        jTPtextpane3.setFocusCycleRoot(false);
        jTPtextpane3.setFocusable(false);
        jTPtextpane3.setRequestFocusEnabled(false);
        jTPtextpane3.setOpaque(false);
        jTPtextpane3.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints3.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints3.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints3.gridheight = 1;
        gridBagConstraints3.gridwidth = 2;
        gridBagConstraints3.gridx = 0;
        gridBagConstraints3.gridy = 2;
        gridBagConstraints3.ipadx = 20;
        gridBagConstraints3.ipady = 0;
        gridBagConstraints3.weightx = 0.0;
        gridBagConstraints3.weighty = 0.0;
        gridBagConstraints3.insets.bottom = 0;
        gridBagConstraints3.insets.left = 0;
        gridBagConstraints3.insets.right = 0;
        gridBagConstraints3.insets.top = 0;
        getContentPane().add(jTPtextpane3, gridBagConstraints3);

        java.awt.GridBagConstraints gridBagConstraints4 = new java.awt.GridBagConstraints();

        jTPtextpane4 = new com.selbezo.componentes.JTextPaneRaya();
        jTPtextpane4.setFormato(0, false, false);
        jTPtextpane4.setName("textpane4"); // NOI18N
        // The embedded newline fixes where the footnote wraps.
        jTPtextpane4
            .setText("(*) El programa aplicará el importe indicado siempre que no exceda de los límites máximos\nestablecidos. Si el importe indicado excediera del límite se aplicará este último.");
        jTPtextpane4.setEditable(false);
        jTPtextpane4.setFocusCycleRoot(false);
        jTPtextpane4.setFocusable(false);
        jTPtextpane4.setRequestFocusEnabled(false);
        jTPtextpane4.setOpaque(false);
        jTPtextpane4.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints4.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints4.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints4.gridheight = 1;
        // Spans four columns, one more than the field column, and no other component uses column
        // 3; the top inset of 20 pixels separates the footnote from row 2.
        gridBagConstraints4.gridwidth = 4;
        gridBagConstraints4.gridx = 0;
        gridBagConstraints4.gridy = 3;
        gridBagConstraints4.ipadx = 0;
        gridBagConstraints4.ipady = 0;
        gridBagConstraints4.weightx = 0.0;
        gridBagConstraints4.weighty = 0.0;
        gridBagConstraints4.insets.bottom = 0;
        gridBagConstraints4.insets.left = 0;
        gridBagConstraints4.insets.right = 0;
        gridBagConstraints4.insets.top = 20;
        getContentPane().add(jTPtextpane4, gridBagConstraints4);

        java.awt.GridBagConstraints gridBagConstraints7 = new java.awt.GridBagConstraints();

        // Fields start empty and are 12 columns wide, and with fill NONE they keep that size.
        jTFDED1 = new JTextField("");
        jTFDED1.setName("DED1"); // NOI18N
        jTFDED1.setColumns(12);
        // The tooltip and accessible texts repeat the label pane text, because that pane is not
        // linked to the field.
        jTFDED1.setToolTipText("Importe de la deducción");
        jTFDED1.getAccessibleContext().setAccessibleName("Importe de la deducción");
        jTFDED1.getAccessibleContext().setAccessibleDescription("Importe de la deducción");
        gridBagConstraints7.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints7.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints7.gridheight = 1;
        gridBagConstraints7.gridwidth = 1;
        // Column 2 of row 1 pairs DED1 with textpane2; IMP1 below sits on row 2 beside textpane3.
        gridBagConstraints7.gridx = 2;
        gridBagConstraints7.gridy = 1;
        gridBagConstraints7.ipadx = 0;
        gridBagConstraints7.ipady = 0;
        gridBagConstraints7.weightx = 0.0;
        gridBagConstraints7.weighty = 0.0;
        gridBagConstraints7.insets.bottom = 0;
        gridBagConstraints7.insets.left = 0;
        gridBagConstraints7.insets.right = 0;
        gridBagConstraints7.insets.top = 0;
        getContentPane().add(jTFDED1, gridBagConstraints7);
        java.awt.GridBagConstraints gridBagConstraints9 = new java.awt.GridBagConstraints();

        jTFIMP1 = new JTextField("");
        jTFIMP1.setName("IMP1"); // NOI18N
        jTFIMP1.setColumns(12);
        jTFIMP1.setToolTipText("Deducción que desea aplicar (*)");
        jTFIMP1.getAccessibleContext().setAccessibleName("Deducción que desea aplicar (*)");
        jTFIMP1.getAccessibleContext().setAccessibleDescription("Deducción que desea aplicar (*)");
        gridBagConstraints9.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints9.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints9.gridheight = 1;
        gridBagConstraints9.gridwidth = 1;
        gridBagConstraints9.gridx = 2;
        gridBagConstraints9.gridy = 2;
        gridBagConstraints9.ipadx = 0;
        gridBagConstraints9.ipady = 0;
        gridBagConstraints9.weightx = 0.0;
        gridBagConstraints9.weighty = 0.0;
        gridBagConstraints9.insets.bottom = 0;
        gridBagConstraints9.insets.left = 0;
        gridBagConstraints9.insets.right = 0;
        gridBagConstraints9.insets.top = 0;
        getContentPane().add(jTFIMP1, gridBagConstraints9);
    }

    /**
     * cargar
     * @return boolean
     */    
    public final boolean cargar()
    {
        // Returns true only when mlComponentes.cargar() does; the tieneContenido call after it has
        // its result discarded.
        boolean bError = false;
        if (mlComponentes.cargar())
        {
            bError = true;
        }

        this.tieneContenido();
        return bError;
    }

    /**
     * setInitialFocus
     */    
    public final void setInitialFocus()
    {
    }

    /**
     * raiz, getError and tieneContenido all answer from mlComponentes, so they reflect what cargar
     * loaded.
     */
    public final String raiz()
    {
        return mlComponentes.raiz();
    }

    /**
     * Obtiene si se ha encontrado algún error
     * @return  boolean valor boleano con el resultado
     */    
    public boolean getError()
    {
        return mlComponentes.getError();
    }

    /**
     * Comprueba si contiene, entendiendo por contenido los campos que no sean ceros, vacios o por defecto.
     * @return boolean valor Boleano indicando true si tiene contenido
     */    
    public boolean tieneContenido()
    {
        return mlComponentes.tieneContenido();
    }

    private boolean puedoSalir()
    {
        // Validation receives the current suffix and is the only gate accionAceptar checks before
        // calculating.
        return ValidacionesAnxA2.validaCSalPen04(getsSufijo());
    }

    public void accionCancelar()
    {
        // Initial values are restored before dispose, so the component list is reset before the
        // window is released.
        restaurarValoresIniciales();
        this.dispose();
    }

    /**
     * accionAceptar
     * @return boolean
     */    
    public boolean accionAceptar()
    {
        // Returns true only when validation passes; then calculosAnxA2 runs before
        // calculaLiquidacion. When validation fails, nothing is calculated and false is returned.
        boolean bError = false;
        if (puedoSalir())
        {
            CalculosAnxA2.calculosAnxA2();
            CalculosRenta.calculaLiquidacion();
            bError = true;
        }
        return bError;
    }

    /**
     * No action for the calculator or the consult request below.
     */
    public void accionCalculadora()
    {
    }
    
    public void accionConsulta()
    {
    }

    public String devolucion()
    {
        // Always returns null, so this dialog hands no value back.
        return null;
    }

    /**
     * Every parameter passed here is ignored.
     */
    public void setParametro(String nombre, Object valor)
    {
    }
}
