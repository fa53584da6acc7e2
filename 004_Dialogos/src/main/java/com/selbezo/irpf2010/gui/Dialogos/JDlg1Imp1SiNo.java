/*
 * Builds a dialog with an amount field (IMP1), a yes/no selector (VP1) and a two-line footnote,
 * and ties its validation and calculation to the suffix from getsSufijo. The constructor first
 * lays out the components. It then passes the filled content pane and the suffix to annadirSufijo
 * and only afterwards calls constructor(), so the suffix setup always sees the finished layout.
 * Loading, error state, content checks and the root value are forwarded to one AEATListaConMotor
 * instance. Accept runs ValidacionesAnxB1.validaA3 and then CalculosAnxBP1.andaluciaA3 for the A3
 * suffix, while cancel restores the initial values.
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
import com.selbezo.irpf2010.motor.CalculosAnxBP1;
import com.selbezo.irpf2010.motor.ValidacionesAnxB1;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The class itself is not final, so it can be subclassed, but its final methods cannot be
 * overridden.
 */
public class JDlg1Imp1SiNo extends JDialogo implements AEATcontenedores, Lanzable {
    private static final long serialVersionUID = 1L;

    /**
     * One list per dialog instance; cargar, raiz, getError and tieneContenido all forward to it.
     */
    private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

    // <editor-fold defaultstate="collapsed" desc=" Declaración variables ">
    private JTextPaneRaya jTPtextpane0;
    private JTextPaneRaya jTPtextpane1;
    private JTextField jTFIMP1;
    private AEATSinoEdit snVP1;
    private JTextPaneRaya jTPtextpane2;

    public JDlg1Imp1SiNo() {
        initComponents();

        // Runs after initComponents, so the content pane passed here already holds all five
        // components.
        AEATHerramientas.annadirSufijo((JPanel) this.getContentPane(), getsSufijo());
        // Runs after the suffix has been applied to the content pane. An exception here or in
        // annadirSufijo is not caught and propagates out of the constructor.
        constructor();

        setSize(783, 420);

        // Only the help property is guarded; a failure there is logged at info level and the
        // dialog is still returned.
        try {
            jTFIMP1.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
        } catch (Exception e) {
            AEATLogger.getLogger().info("----------Error controlado si estamos utilizando HerramientasXML:-------");
        }

    }// </editor-fold>

    /**
     * Inicializa los componentes del dialogo.
     */
    public final void initComponents() { // GEN-BEGIN:initComponents

        // The name and client properties are stored on the dialog and its content pane for other
        // code to read; GridBagLayout does not use them.
        this.setName("@JDlg1Imp1SiNo");
        ((JPanel) getContentPane()).putClientProperty("tamx", "2");
        ((JPanel) getContentPane()).putClientProperty("tamy", "2");
        ((JPanel) getContentPane()).putClientProperty("gestorlistener", "false");
        ((JPanel) getContentPane()).putClientProperty("listalistener", "true");
        ((JPanel) getContentPane()).putClientProperty("titulopagina", "false");
        ((JPanel) getContentPane()).putClientProperty("indLabel", "0");
        ((JPanel) getContentPane()).putClientProperty("indText", "2");

        // Grid of two columns, with labels in column 0 and inputs in column 1. Row 0 holds the
        // amount, row 1 the yes/no choice, and row 3 the footnote across both columns.
        getContentPane().setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints;

        gridBagConstraints = new GridBagConstraints();
        jTPtextpane0 = new JTextPaneRaya();
        jTPtextpane0.setFormato(0, false, false);
        jTPtextpane0.setName("textpane0");
        jTPtextpane0.setText("Importe satisfecho con derecho a la deducción");
        jTPtextpane0.setEditable(false);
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
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        getContentPane().add(jTPtextpane0, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        jTPtextpane1 = new JTextPaneRaya();
        jTPtextpane1.setFormato(0, false, false);
        jTPtextpane1.setName("textpane1");
        jTPtextpane1.setText("Vivienda protegida (SI/NO)(*)");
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
        // Gives the second label 10 pixels of extra width and a 20-pixel right inset, which keeps
        // a gap before the VP1 selector. Because the column takes its widest cell, this also
        // widens column 0 for the amount row.
        gridBagConstraints.ipadx = 10;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 20;
        gridBagConstraints.insets.top = 0;
        getContentPane().add(jTPtextpane1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        jTFIMP1 = new JTextField("");
        jTFIMP1.setName("IMP1");
        jTFIMP1.setColumns(12);
        jTFIMP1.setToolTipText("Importe satisfecho");
        jTFIMP1.getAccessibleContext().setAccessibleName("Importe satisfecho");
        jTFIMP1.getAccessibleContext().setAccessibleDescription("Importe satisfecho");
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        getContentPane().add(jTFIMP1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        // Yes/no selector named VP1, placed in column 1 on row 1 beside its label.
        snVP1 = new AEATSinoEdit();
        snVP1.setName("VP1");
        snVP1.setToolTipText("Vivienda protegida (SI/NO)");
        snVP1.getAccessibleContext().setAccessibleName("Vivienda protegida (SI/NO)");
        snVP1.getAccessibleContext().setAccessibleDescription("Vivienda protegida (SI/NO)");
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        getContentPane().add(snVP1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        jTPtextpane2 = new JTextPaneRaya();
        jTPtextpane2.setFormato(0, false, false);
        jTPtextpane2.setName("textpane2");
        // The embedded newline splits the footnote over two lines.
        jTPtextpane2.setText("(*) La adquisición o rehabilitación de la vivienda debe haberse iniciado\n con posterioridad a 1 de Enero del 2003");
        jTPtextpane2.setEditable(false);
        jTPtextpane2.setFocusCycleRoot(false);
        jTPtextpane2.setFocusable(false);
        jTPtextpane2.setRequestFocusEnabled(false);
        jTPtextpane2.setOpaque(false);
        jTPtextpane2.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        // Spans both columns. Row 2 holds no component, so GridBagLayout gives it no height and
        // the footnote sits directly under row 1, separated only by its 10-pixel top inset.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 10;
        getContentPane().add(jTPtextpane2, gridBagConstraints);
    }


    /**
     * Returns the list's load flag unchanged; the content check below has no effect on it.
     */
    @Override
    public final boolean cargar() {
        int punto = 1;
        boolean flagPedirDatos;
        flagPedirDatos = mlComponentes.cargar();
        if (!tieneContenido()) {
            punto = 0;
        }
        return (flagPedirDatos);
    }

    /**
     * Empty, so this dialog sets no initial focus itself.
     */
    @Override
    public final void setInitialFocus() {
    }

    /**
     * Only the A3 suffix, matched ignoring case, is validated, through ValidacionesAnxB1.validaA3;
     * every other suffix passes.
     */
    public final boolean puedoSalir() {
        if (getsSufijo().equalsIgnoreCase("A3")) {
            return ValidacionesAnxB1.validaA3();
        }
        return true;
    }

    /**
     * The calculation follows a passing validation. With suffix A3 and validaA3 returning true,
     * andaluciaA3(true) runs and the method returns true. If validation fails, it returns false
     * and nothing is calculated.
     */
    public final boolean accionAceptar() {
        if (puedoSalir()) {
            if (this.getsSufijo().equals("A3")) {
                CalculosAnxBP1.andaluciaA3(true);
            }
            return true;
        }

        return false;
    }

    /**
     * Cancel bypasses validation and calculation and only restores the initial values.
     */
    public final void accionCancelar() {
        restaurarValoresIniciales();
    }

    /**
     * raiz, getError and tieneContenido report mlComponentes' state without adding logic of their
     * own.
     */
    public final String raiz() {
        return mlComponentes.raiz();
    }

    public final boolean getError() {
        return mlComponentes.getError();
    }

    public final boolean tieneContenido() {
        return mlComponentes.tieneContenido();
    }

    /**
     * Este Tipo de dialogo no necesita devolver metodo ni el otro setParametro
     */
    @Override
    public String devolucion() {
        return null;
    }

    @Override
    public void setParametro(String zutiloC, Object zvalorS) {
    }
}
