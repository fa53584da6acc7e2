/*
 * Builds a two-row dialog in which the user marks X for the right to the reduction for keeping or
 * creating jobs and enters the total pay given to all workers. Each of these fields sits beside a
 * read-only caption. The constructor lays out the grid, runs the inherited constructor() step,
 * fixes the dialog at 783 by 420 pixels and tags both fields with a help topic. Loading, error
 * state and content checks go through one AEATListaConMotor held by the dialog. Accepting always
 * succeeds because the exit check is constant, and every acceptance starts the employment
 * calculation in CalculosE1.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.Lanzable;
import com.selbezo.irpf2010.motor.CalculosE1;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

public final class JDlgEmpleo extends JDialogo implements AEATcontenedores, Lanzable {
  
    private static final long serialVersionUID = 1L;

    /**
     * One list per dialog; cargar, raiz, getError and tieneContenido all delegate to this same
     * instance.
     */
    private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

    private JTextPaneRaya jTPtextpane0;
    private JTextPaneRaya jTPtextpane1;
    private JTextField jTFTITEMP;
    private JTextField jTFIMPEMP;

    public JDlgEmpleo() {

        // Crea los componentes con los campos del formulario
        initComponents();

        // Runs only after initComponents has set the layout and created both fields; no suffix
        // step comes before it in this dialog.
        constructor();

        // Set after constructor(), so 783 pixels wide by 420 high is the last size this
        // constructor applies.
        setSize(783,420);

        // Both fields exist only after initComponents, which is why these calls come after it;
        // both get the same help topic key.
        jTFTITEMP.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
        jTFIMPEMP.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");

    }

    public final void initComponents() {
        // The name is the title text, then "@", then the class name. The title is set here as
        // well, because this dialog has no separate title step.
        this.setName("Mantenimiento o creación de empleo@JDlgEmpleo");
        this.setTitle("Mantenimiento o creación de empleo");
        ((JPanel)getContentPane()).putClientProperty("tamx","2");
        ((JPanel)getContentPane()).putClientProperty("tamy","2");
        ((JPanel)getContentPane()).putClientProperty("gestorlistener","false");
        ((JPanel)getContentPane()).putClientProperty("listalistener","true");
        ((JPanel)getContentPane()).putClientProperty("titulopagina","false");
        ((JPanel)getContentPane()).putClientProperty("indLabel", "0"); // El primer campo es el 0. 

        //(indLabel es el primer JTextComponent que se considera validable)
        ((JPanel)getContentPane()).putClientProperty("indText", "2"); // La última puede estar vacía pero será la última.
       
        // Two-by-two grid: captions at gridx 0 and fields at gridx 1, rows 0 and 1. All weights
        // and insets are zero, so the cells sit against each other and the grid stays centered in
        // any extra space.
        getContentPane().setLayout(new GridBagLayout());

        GridBagConstraints gridBagConstraints;
        jTPtextpane0 = new JTextPaneRaya();
        jTPtextpane0.setFormato(0, false, true);
        jTPtextpane0.setName("textpane0");
        jTPtextpane0.setText("Marque X si tiene derecho a la reducción\npor mantenimiento o creación de empleo.");
        jTPtextpane0.setEditable( false );
        jTPtextpane0.setFocusCycleRoot( false );
        jTPtextpane0.setFocusable( false );
        jTPtextpane0.setRequestFocusEnabled( false );
        jTPtextpane0.setOpaque( false );
        jTPtextpane0.setVerifyInputWhenFocusTarget( false );
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // Both captions carry ipadx 20. With all insets at zero, this padding is the only gap
        // between the captions and the fields in column 1.
        gridBagConstraints.ipadx = 20;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0D;
        gridBagConstraints.weighty = 0.0D;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        getContentPane().add(jTPtextpane0, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        jTPtextpane1 = new JTextPaneRaya();
        jTPtextpane1.setFormato(0, false, true);
        jTPtextpane1.setName("textpane1");
        jTPtextpane1.setText("Indique el importe de las retribuciones\nsatisfechas al conjunto de los trabajadores");
        jTPtextpane1.setEditable( false );
        jTPtextpane1.setFocusCycleRoot( false );
        jTPtextpane1.setFocusable( false );
        jTPtextpane1.setRequestFocusEnabled( false );
        jTPtextpane1.setOpaque( false );
        jTPtextpane1.setVerifyInputWhenFocusTarget( false );
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 20;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0D;
        gridBagConstraints.weighty = 0.0D;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        getContentPane().add(jTPtextpane1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        this.jTFTITEMP = new JTextField("");
        this.jTFTITEMP.setName("TITEMP");
        // Two columns are enough for a single X mark, and fill NONE keeps the field at that narrow
        // width.
        this.jTFTITEMP.setColumns(  2 );
        // The tooltip, accessible name and accessible description are the same sentence, which is
        // the caption without its line break.
        this.jTFTITEMP.setToolTipText("Marque X si tiene derecho a la reducción por mantenimiento o creación de empleo");
        this.jTFTITEMP.getAccessibleContext().setAccessibleName("Marque X si tiene derecho a la reducción por mantenimiento o creación de empleo");
        this.jTFTITEMP.getAccessibleContext().setAccessibleDescription("Marque X si tiene derecho a la reducción por mantenimiento o creación de empleo");
        gridBagConstraints = new GridBagConstraints();
        // A WEST anchor centers each field vertically against its two-line caption and puts it at
        // the left edge of column 1.
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0D;
        gridBagConstraints.weighty = 0.0D;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        getContentPane().add(this.jTFTITEMP, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        this.jTFIMPEMP = new JTextField("");
        this.jTFIMPEMP.setName("IMPEMP");
        // Twelve columns for the amount, six times the width in columns of the mark field above
        // it.
        this.jTFIMPEMP.setColumns(  12 );
        this.jTFIMPEMP.setToolTipText("Indique el importe de las retribuciones satisfechas al conjunto de los trabajadores");
        this.jTFIMPEMP.getAccessibleContext().setAccessibleName("Indique el importe de las retribuciones satisfechas al conjunto de los trabajadores");
        this.jTFIMPEMP.getAccessibleContext().setAccessibleDescription("Indique el importe de las retribuciones satisfechas al conjunto de los trabajadores");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0D;
        gridBagConstraints.weighty = 0.0D;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        getContentPane().add(this.jTFIMPEMP, gridBagConstraints);
       
    }

    public final boolean cargar()
    {

        // The returned value reflects only this load; the boolean from tieneContenido below is
        // discarded.
        boolean correcto = this.mlComponentes.cargar();

        // Marca como capturados todos los componentes de entrada contenidos en el dialogo.                                      
        tieneContenido();

        return correcto;
    }

    public final void setInitialFocus() {
    }



    public final String raiz() {
        return this.mlComponentes.raiz();
    }

    public boolean getError() {
        return this.mlComponentes.getError();
    }

    public boolean tieneContenido() {
        return this.mlComponentes.tieneContenido();
    }



    //###################### INTERFAZ LANZABLE #####################################

    /**
     * Se puede salir del dialogo cuando se cumplen dichas condiciones (si fuera el caso).
     *
     * @return boolean
     */

    private boolean puedoSalir() {
        // Constant true: no validation stands in the way of accepting this dialog.
        return true;
    }



    public boolean accionAceptar() {
        if (puedoSalir()) {
          // Reached on every acceptance because puedoSalir is constant. It passes the string
          // "true" to the employment calculation and then reports success, so with this puedoSalir
          // the return false below is never reached.
          CalculosE1.calculosEmpleo("true");
          return true;
        }
        return false;
    }


    public void setParametro(String id, Object parametro) {
    }

    public String devolucion() {
        // Always null, so this dialog hands no value back to whoever launched it.
        return null;
    }

}
