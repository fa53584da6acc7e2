/*
 * Builds a two-row form with an amount field (IMP1) and a number-of-people field (NUM1). After
 * building it, the dialog applies setup that depends on the suffix from getsSufijo. The
 * constructor lays out the Swing components first and only then runs that setup, so the content
 * pane already holds every component when annadirSufijo receives it. Loading, error state, content
 * checks and the root value are all forwarded to one AEATListaConMotor instance. On accept, the
 * suffix selects a validation and, if it passes, a matching calculation; on cancel the initial
 * values are restored.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.Lanzable;
import com.selbezo.irpf2010.motor.CalculosAnxBP1;
import com.selbezo.irpf2010.motor.CalculosAnxBP3;
import com.selbezo.irpf2010.motor.ValidacionesAnxB1;
import com.selbezo.irpf2010.motor.ValidacionesAnxB3;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Clase que contiene el dialogo de deducción por gastos en el uso de nuevas tecnologías.
 */
public final class JDlg1Imp1Num extends JDialogo implements AEATcontenedores, Lanzable {
    private static final long serialVersionUID = 1L;

    /**
     * One list per dialog instance; cargar, raiz, getError and tieneContenido all forward to it,
     * so replacing it changes all four at once.
     */
    private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

    // <editor-fold defaultstate="collapsed" desc="Declaración variables">
    private JTextPaneRaya jTPtextpane0;
    private JTextPaneRaya jTPtextpane1;
    private JTextField jTFIMP1;
    private JTextField jTFNUM1;

    /**
     * initComponents must run first: it creates jTFIMP1 and fills the content pane that the later
     * steps use.
     */
    public JDlg1Imp1Num() {
        initComponents();

        // Any exception from the suffix setup, the resize or the help property is only logged at
        // info level. The constructor still returns a dialog holding the components already built,
        // but skips every step after the one that failed.
        try {
            initRestoComponents();

            // Fixed size in pixels, set explicitly rather than taken from the components'
            // preferred sizes.
            setSize(783, 420);

            jTFIMP1.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
        } catch (Exception e) {
            AEATLogger.getLogger().info("----------Error controlado si estamos utilizando HerramientasXML:-------");
        }

    }// </editor-fold>

    //Inicializamos componentes que dependen de los parametros
    public void initRestoComponents() {
        // Receives the content pane, already filled by initComponents, together with the current
        // suffix.
        AEATHerramientas.annadirSufijo((JPanel) this.getContentPane(), getsSufijo());
        String s = "";
        try {
            // The title key is the class name plus the suffix: with suffix PA3 the lookup is for
            // JDlg1Imp1Num.PA3.
            setTitle(Aplicacion.getmResource().getString("JDlg1Imp1Num." + getsSufijo()));
        } catch (Exception ex) {
            // Any failure of the lookup, such as a missing key or resource, falls back to this
            // fixed Spanish title, so this method never leaves the dialog untitled.
            setTitle("Deducción por gastos en el uso de nuevas tecnologías en hogares");
        }
    }

    // <editor-fold defaultstate="collapsed" desc="initComponents">

    /**
     * Inicializa los componentes del dialogo.
     */
    private void initComponents() { // GEN-BEGIN:initComponents
        // The component name and the client properties below are string values stored for other
        // code to read; Swing's GridBagLayout ignores them.
        this.setName("@JDlg1Imp1Num");
        ((JPanel) getContentPane()).putClientProperty("tamx", "2");
        ((JPanel) getContentPane()).putClientProperty("tamy", "2");
        ((JPanel) getContentPane()).putClientProperty("gestorlistener", "false");
        ((JPanel) getContentPane()).putClientProperty("listalistener", "true");
        ((JPanel) getContentPane()).putClientProperty("titulopagina", "false");
        ((JPanel) getContentPane()).putClientProperty("indLabel", "0");
        ((JPanel) getContentPane()).putClientProperty("indText", "5");
        // Two-column grid: labels go in column 0 and inputs in column 1, with the amount on row 0
        // and the number of people on row 1. Every weight is 0, so no cell takes extra space and
        // GridBagLayout keeps the grid at its preferred size, centred in the pane.
        getContentPane().setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints;

        gridBagConstraints = new GridBagConstraints();
        jTPtextpane0 = new JTextPaneRaya();
        jTPtextpane0.setFormato(0, false, true, false, false);
        jTPtextpane0.setName("textpane0");
        jTPtextpane0.setText("Importe satisfecho con derecho a deducción");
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
        // Makes the first label at least 20 pixels wider than its minimum width. Column 0 takes
        // the widest of its cells, so the second label's column widens as well.
        gridBagConstraints.ipadx = 20;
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
        jTPtextpane1.setFormato(0, false, true, false, false);
        jTPtextpane1.setName("textpane1");
        jTPtextpane1.setText("Nº de personas con derecho a la deducción");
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
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        getContentPane().add(jTPtextpane1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        // Amount field named IMP1; 12 columns set its preferred width, and fill NONE in its
        // constraints keeps it at that width.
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
        // Number-of-people field named NUM1, sized for 2 columns and so much narrower than the
        // amount field above it.
        jTFNUM1 = new JTextField("");
        jTFNUM1.setName("NUM1");
        jTFNUM1.setColumns(2);
        jTFNUM1.setToolTipText("Nº de personas con derecho a la deducción");
        jTFNUM1.getAccessibleContext().setAccessibleName("Nº de personas con derecho a la deducción");
        jTFNUM1.getAccessibleContext().setAccessibleDescription("Nº de personas con derecho a la deducción");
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
        getContentPane().add(jTFNUM1, gridBagConstraints);
    }// </editor-fold>


    /**
     * Delegates loading to the component list and returns its flag unchanged; the content check
     * that follows does not alter the returned value.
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
     * Empty override, so no component receives focus through this method.
     */
    @Override
    public final void setInitialFocus() {
    }

    /**
     * raiz, getError and tieneContenido report mlComponentes' state without adding logic of their
     * own.
     */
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
     * Chooses the validation by suffix, ignoring case: PA3 uses ValidacionesAnxB1.validaPA3 and
     * GA5 uses ValidacionesAnxB3.validaGA5. Any other suffix passes without validation.
     */
    private boolean puedoSalir() {
        if (getsSufijo().equalsIgnoreCase("PA3")) {
            return ValidacionesAnxB1.validaPA3();
        } else if (getsSufijo().equalsIgnoreCase("GA5")) {
            return ValidacionesAnxB3.validaGA5();
        }
        return true;
    }

    public void jBAyudabotones4ActionPerformed() {
    }

    /**
     * The calculation runs only after puedoSalir returns true. With suffix GA5, a passing
     * validaGA5 leads to galiciaGA5(true) and a true result, while a failing one returns false and
     * calculates nothing. A suffix other than PA3 or GA5 returns true without any calculation.
     */
    public boolean accionAceptar() {
        if (puedoSalir()) {
            if (this.getsSufijo().equalsIgnoreCase("PA3")) {
                com.selbezo.irpf2010.motor.CalculosAnxBP1.asturiasPA3(true);
            }

            if (this.getsSufijo().equalsIgnoreCase("GA5")) {
                com.selbezo.irpf2010.motor.CalculosAnxBP3.galiciaGA5(true);
            }

            return true;
        }

        return false;
    }

    public void accionCalculadora() {
    }

    /**
     * Cancel skips validation and calculation and only calls restaurarValoresIniciales.
     */
    public void accionCancelar() {
        restaurarValoresIniciales();
    }

    public void accionConsulta() {
    }

    /**
     * This dialog hands no value back; callers receive null.
     */
    @Override
    public String devolucion() {
        return null;
    }

    /**
     * Both arguments are discarded; this dialog takes no parameters.
     */
    @Override
    public void setParametro(String zutiloC, Object zvalorS) {
    }
}
