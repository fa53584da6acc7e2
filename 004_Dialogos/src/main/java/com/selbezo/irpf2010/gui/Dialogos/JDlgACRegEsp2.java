/*
 * Shows a form with three amount fields, SA001, SA011 and IMP1, each next to a read-only text pane
 * that acts as its label, with a footnote below. Loading, error and content queries are passed to
 * the component list held in mlComponentes. The constructor calls initComponents before it applies
 * the suffix and the help properties, because the fields exist only after that call. On accept,
 * ValidacionesAnxA2.validaCRegEsp2 checks the data for the current suffix; only if it passes do
 * the annex calculation and then the full liquidation run. Cancel restores the initial values
 * without disposing the dialog.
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
 * JDlgACRegEsp2.java.
 */
public final class JDlgACRegEsp2 extends JDialogo
    implements AEATcontenedores, Lanzable
{
    private static final long serialVersionUID = 1L;

    /**
     * La clase motor es aquella donde se implementara cada algoritmo que escuche cada componente de la lista de componentes 
     */    
    private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

    /**
     * The four text panes act only as labels and a footnote; initComponents makes them read-only
     * and non-focusable.
     */
    private JTextPaneRaya jTPtextpane2;

    private JTextPaneRaya jTPtextpane3;

    private JTextPaneRaya jTPtextpane4;

    private JTextPaneRaya jTPtextpane5;

    /**
     * The three input fields are null until initComponents assigns them, so nothing may touch them
     * before that call.
     */
    private JTextField jTFSA001;

    private JTextField jTFSA011;

    private JTextField jTFIMP1;

    /** Creates new form JDlgACRegEsp2 */
    public JDlgACRegEsp2()
    {
        super();
        // The inherited setup runs before any widget exists; initComponents must come next because
        // the fields used below are created there.
        constructor();
        this.initComponents();
        // The suffix is applied to the content pane only after initComponents has added every
        // child, so all fields are already in it.
        AEATHerramientas.annadirSufijo((javax.swing.JPanel)getContentPane(),getsSufijo());
        this.setSize(783,420);
        // Para que coja la ayuda OnField
        jTFSA001.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
        // Each field gets the same HELPTOPIC value; these calls would fail on null fields if they
        // ran before initComponents.
        jTFSA011.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
        jTFIMP1.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
    }

    /**
     * Builds the title from the resource entry "JDlgACRegEsp2." plus the current suffix, so each
     * suffix can have its own title. Any exception in the lookup or in setTitle, such as a missing
     * key, falls back to the fixed Spanish title.
     */
    public void traducirEspecial()
    {
        String tituloDialogo = "";
        try
        {
            tituloDialogo = com.selbezo.aplicacion.Aplicacion.getmResource().getString("JDlgACRegEsp2." + getsSufijo());
            this.setTitle(tituloDialogo);
        }
        catch (java.lang.Exception oE)
        {
            this.setTitle("Régimen general");
        }
    }
    
    /**
     * Builds a GridBagLayout grid. Rows 1 to 3 each hold a label pane spanning columns 0 and 1,
     * with its field in column 2. Row 4 holds the footnote across columns 0 to 2, and row 0 is
     * left empty.
     */
    public final void initComponents()
    {
        // Inicializo los componentes
        setName("@JDlgACRegEsp2");
        ((javax.swing.JPanel)getContentPane()).putClientProperty("tamx", "4");
        ((javax.swing.JPanel)getContentPane()).putClientProperty("tamy", "6");
        ((javax.swing.JPanel)getContentPane()).putClientProperty("gestorlistener", "false");
        ((javax.swing.JPanel)getContentPane()).putClientProperty("listalistener", "true");
        ((javax.swing.JPanel)getContentPane()).putClientProperty("titulopagina", "false");
        ((javax.swing.JPanel)getContentPane()).putClientProperty("indLabel", "0");
        ((javax.swing.JPanel)getContentPane()).putClientProperty("indText", "7");
        getContentPane().setLayout(new java.awt.GridBagLayout());

        // Each child gets its own new GridBagConstraints, so no setting carries over from one
        // component to the next.
        java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();

        jTPtextpane2 = new com.selbezo.componentes.JTextPaneRaya();
        jTPtextpane2.setFormato(0, false, true);
        jTPtextpane2.setName("textpane2"); // NOI18N

        jTPtextpane2.setText("Saldos pendientes de deducción de 2000 (excepto los procedentes de I+D)");
        jTPtextpane2.setEditable(false);
        jTPtextpane2.setFocusCycleRoot(false);
        // The label panes cannot take focus, so tab traversal moves only among the three fields.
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
        // Adds 20 pixels to this pane's minimum width, which widens the label columns 0 and 1 for
        // every row.
        gridBagConstraints2.ipadx = 20;
        gridBagConstraints2.ipady = 0;
        // This is the only component with a nonzero weightx, so spare width goes to columns 0 and
        // 1 and the fields in column 2 keep their preferred size.
        gridBagConstraints2.weightx = 0.5;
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
        // Same setup as textpane2 except row 2 and no extra padding or weight; the column widths
        // are already set by textpane2.
        jTPtextpane3.setText("Saldos pendientes de deducción posteriores a 2000 o procedentes de I+D");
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
        gridBagConstraints3.ipadx = 0;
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
        jTPtextpane4.setFormato(0, false, true);
        jTPtextpane4.setName("textpane4"); // NOI18N
        // This label carries the asterisk that ties the IMP1 field to the footnote in row 4.
        jTPtextpane4.setText("Importe de los saldos anteriores que desea aplicar (*)");
        jTPtextpane4.setEditable(false);
        jTPtextpane4.setFocusCycleRoot(false);
        jTPtextpane4.setFocusable(false);
        jTPtextpane4.setRequestFocusEnabled(false);
        jTPtextpane4.setOpaque(false);
        jTPtextpane4.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints4.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints4.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints4.gridheight = 1;
        gridBagConstraints4.gridwidth = 2;
        gridBagConstraints4.gridx = 0;
        gridBagConstraints4.gridy = 3;
        gridBagConstraints4.ipadx = 0;
        gridBagConstraints4.ipady = 0;
        gridBagConstraints4.weightx = 0.0;
        gridBagConstraints4.weighty = 0.0;
        gridBagConstraints4.insets.bottom = 0;
        gridBagConstraints4.insets.left = 0;
        gridBagConstraints4.insets.right = 0;
        gridBagConstraints4.insets.top = 0;
        getContentPane().add(jTPtextpane4, gridBagConstraints4);

        java.awt.GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();

        jTPtextpane5 = new com.selbezo.componentes.JTextPaneRaya();
        jTPtextpane5.setFormato(0, false, false);
        jTPtextpane5.setName("textpane5"); // NOI18N
        // The embedded newline fixes where the footnote wraps, instead of leaving it to the pane
        // width.
        jTPtextpane5
            .setText("(*) El programa aplicará el importe indicado siempre que no exceda de los límites máximos establecidos. Si el importe\nindicado excediera del límite se aplicará este último.");
        jTPtextpane5.setEditable(false);
        jTPtextpane5.setFocusCycleRoot(false);
        jTPtextpane5.setFocusable(false);
        jTPtextpane5.setRequestFocusEnabled(false);
        jTPtextpane5.setOpaque(false);
        jTPtextpane5.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints5.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints5.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints5.gridheight = 1;
        // Spans three columns so the footnote runs under both the labels and the fields; the
        // 20-pixel top inset separates it from row 3.
        gridBagConstraints5.gridwidth = 3;
        gridBagConstraints5.gridx = 0;
        gridBagConstraints5.gridy = 4;
        gridBagConstraints5.ipadx = 0;
        gridBagConstraints5.ipady = 0;
        gridBagConstraints5.weightx = 0.0;
        gridBagConstraints5.weighty = 0.0;
        gridBagConstraints5.insets.bottom = 0;
        gridBagConstraints5.insets.left = 0;
        gridBagConstraints5.insets.right = 0;
        gridBagConstraints5.insets.top = 20;
        getContentPane().add(jTPtextpane5, gridBagConstraints5);

        java.awt.GridBagConstraints gridBagConstraints7 = new java.awt.GridBagConstraints();

        // Fields start empty and are 12 columns wide; with fill NONE they do not stretch when the
        // dialog is resized.
        jTFSA001 = new JTextField("");
        jTFSA001.setName("SA001"); // NOI18N
        jTFSA001.setColumns(12);
        // The tooltip, accessible name and accessible description repeat the label text, because
        // the separate label pane is not linked to the field.
        jTFSA001.setToolTipText("Saldos pendientes de deducción de 2000 (excepto los procedentes de I+D)");
        jTFSA001.getAccessibleContext().setAccessibleName(
            "Saldos pendientes de deducción de 2000 (excepto los procedentes de I+D)");
        jTFSA001.getAccessibleContext().setAccessibleDescription(
            "Saldos pendientes de deducción de 2000 (excepto los procedentes de I+D)");
        gridBagConstraints7.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints7.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints7.gridheight = 1;
        gridBagConstraints7.gridwidth = 1;
        // Column 2 of row 1 places SA001 on the same row as its label textpane2.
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
        getContentPane().add(jTFSA001, gridBagConstraints7);

        java.awt.GridBagConstraints gridBagConstraints8 = new java.awt.GridBagConstraints();

        jTFSA011 = new JTextField("");
        jTFSA011.setName("SA011"); // NOI18N
        jTFSA011.setColumns(12);
        jTFSA011.setToolTipText("Saldos pendientes de deducción posteriores a 2000 o procedentes de I+D");
        jTFSA011.getAccessibleContext().setAccessibleName(
            "Saldos pendientes de deducción posteriores a 2000 o procedentes de I+D");
        jTFSA011.getAccessibleContext().setAccessibleDescription(
            "Saldos pendientes de deducción posteriores a 2000 o procedentes de I+D");
        gridBagConstraints8.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints8.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints8.gridheight = 1;
        gridBagConstraints8.gridwidth = 1;
        gridBagConstraints8.gridx = 2;
        // Row 2 pairs SA011 with textpane3.
        gridBagConstraints8.gridy = 2;
        gridBagConstraints8.ipadx = 0;
        gridBagConstraints8.ipady = 0;
        gridBagConstraints8.weightx = 0.0;
        gridBagConstraints8.weighty = 0.0;
        gridBagConstraints8.insets.bottom = 0;
        gridBagConstraints8.insets.left = 0;
        gridBagConstraints8.insets.right = 0;
        gridBagConstraints8.insets.top = 0;
        getContentPane().add(jTFSA011, gridBagConstraints8);
        java.awt.GridBagConstraints gridBagConstraints9 = new java.awt.GridBagConstraints();

        jTFIMP1 = new JTextField("");
        jTFIMP1.setName("IMP1"); // NOI18N
        jTFIMP1.setColumns(12);
        jTFIMP1.setToolTipText("Importe de los saldos anteriores que desea aplicar (*)");
        jTFIMP1.getAccessibleContext().setAccessibleName(
            "Importe de los saldos anteriores que desea aplicar (*)");
        jTFIMP1.getAccessibleContext().setAccessibleDescription(
            "Importe de los saldos anteriores que desea aplicar (*)");
        gridBagConstraints9.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints9.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints9.gridheight = 1;
        gridBagConstraints9.gridwidth = 1;
        gridBagConstraints9.gridx = 2;
        // Row 3 pairs IMP1 with textpane4, the label marked with the asterisk.
        gridBagConstraints9.gridy = 3;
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
        // Returns true only when mlComponentes.cargar() returns true; the list does the actual
        // loading.
        boolean bError = false;
        if (mlComponentes.cargar())
        {
            bError = true;
        }

        // tieneContenido is called after loading, but its result is discarded and does not change
        // the return value.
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
     * raiz, getError and tieneContenido all answer from mlComponentes, so they reflect whatever
     * cargar loaded into it.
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
        // Validation receives the current suffix; accionAceptar uses this result as the only gate
        // before any calculation.
        return ValidacionesAnxA2.validaCRegEsp2(getsSufijo());
    }

    /**
     * Empty handler, so this help button triggers nothing in this dialog.
     */
    public void jBAyudabotones6ActionPerformed()
    {
    }

    /**
     * accionAceptar
     * @return boolean
     */    
    public boolean accionAceptar()
    {
        // Returns true only when validation passes. In that case calculosAnxA2 runs first and
        // calculaLiquidacion second. If validation fails, nothing is calculated and false is
        // returned.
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
     * No action on help.
     */
    public void accionAyuda()
    {

    }

    /**
     * No action for the calculator.
     */
    public void accionCalculadora()
    {
    }
    
    /**
     * Puts the fields back to their initial values. Unlike accept, it runs no validation or
     * calculation, and it does not dispose the dialog.
     */
    public void accionCancelar()
    {
        restaurarValoresIniciales();
    }
 
    /**
     * No action on consult.
     */
    public void accionConsulta()
    {
    }

    public String devolucion()
    {
        // Always returns null, so the dialog hands no value back to its caller.
        return null;
    }

    /**
     * Every parameter passed here is ignored.
     */
    public void setParametro(String nombre, Object valor)
    {
    }    
}
