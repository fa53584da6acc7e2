/*
 * Builds a small form panel with a two-part description pane and a 2-column field named
 * CAMBIODOMI. The constructor builds the widgets, then applies the class-wide suffix from the
 * static sSufijo, fixes the size, registers the panel with AEATmotorCtrlDocument and
 * AEATmotorListener, and finally hands it to mlComponentes. Loading, error and content checks are
 * passed straight to that list.
 */
package com.selbezo.irpf2010.gui;

import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATJTextPane;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.AEATmotorCtrlDocument;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.componentes.JPanelRenta;

/**
 * Clase:
 * JPanelCambioDomicilio.java
 * Descripcion:
 * clase JPanelCambioDomicilio
 */

public final class JPanelCambioDomicilio extends JPanelRenta implements AEATcontenedores {

    private AEATJTextPane jTPtextpane1;
    private javax.swing.JTextField jTFCAMBIODOMI;

    private static final long serialVersionUID = 1L;
    private AEATlistaComponentes mlComponentes;

    /**
     * Static, so one value is shared by every instance. It is read only inside the constructor, so
     * setSSufijo must be called before a panel is built for it to have any effect.
     */
    private static String sSufijo = "";

    public JPanelCambioDomicilio() {

        mlComponentes = new AEATListaConMotor();
        initComponents();
        // Applied after initComponents, so the suffix reaches components that already exist.
        AEATHerramientas.annadirSufijo(this, getSSufijo());
        // Fixed at 783 by 420 pixels.
        setSize(783, 420);
        AEATmotorCtrlDocument.annadirDocument(this);
        AEATmotorListener.annadirListeners(this);
        mlComponentes.contenedor(this);
    }

    // This method is called from within the constructor to
    // initialize the form.
    public void initComponents() {

        java.awt.GridBagConstraints gridBagConstraints;

        this.setName("Cambio de Domicilio@JPanelCambioDomicilio"); // NOI18N
        // The grid below uses columns 0 and 2, which span three columns and match tamx 3. Column 1
        // has no component.
        this.putClientProperty("tamx", "3");
        this.putClientProperty("tamy", "4");
        this.putClientProperty("gestorlistener", "false");
        this.putClientProperty("listalistener", "true");
        this.putClientProperty("titulopagina", "false");
        this.putClientProperty("indLabel", "1");
        this.putClientProperty("indText", "2");
        final javax.swing.border.TitledBorder titledBorder = new javax.swing.border.TitledBorder("");
        this.setBorder(titledBorder);
        titledBorder.setTitle("Cambio de Domicilio");
        this.setLayout(new java.awt.GridBagLayout());

        // The pane is created with two segments, each with its own setFormato call: a short
        // heading at index 0 and the "X" instruction at index 1. It is non-focusable, so tabbing
        // goes straight to the field.
        jTPtextpane1 = new AEATJTextPane("textpane1", 2);
        jTPtextpane1.setText(0, "Cambio de domicilio.");
        jTPtextpane1.setFormato(0, 3, false, false);
        jTPtextpane1.setText(1, "Si ha cambiado de domicilio, consigne una \"X\"");
        jTPtextpane1.setFormato(1, 0, false, true);
        jTPtextpane1.setFocusCycleRoot(false);
        jTPtextpane1.setFocusable(false);
        jTPtextpane1.setRequestFocusEnabled(false);
        jTPtextpane1.setOpaque(false);
        jTPtextpane1.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 20;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        this.add(jTPtextpane1, gridBagConstraints);

        // Two columns give the field just enough room for the "X" mark. It sits in row 1, anchored
        // east in column 2.
        jTFCAMBIODOMI = new javax.swing.JTextField("");
        jTFCAMBIODOMI.setName("CAMBIODOMI"); // NOI18N
        jTFCAMBIODOMI.setColumns(2);
        jTFCAMBIODOMI.setToolTipText("Cambio de domicilio. Si ha cambiado de domicilio, consigne una \"X\"");
        jTFCAMBIODOMI.getAccessibleContext().setAccessibleName("Cambio de domicilio. Si ha cambiado de domicilio, consigne una \"X\"");
        jTFCAMBIODOMI.getAccessibleContext().setAccessibleDescription("Cambio de domicilio. Si ha cambiado de domicilio, consigne una \"X\"");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        this.add(jTFCAMBIODOMI, gridBagConstraints);

    }

    @Override
    public boolean cargar() {
        // Calls tieneContenido after loading and discards its value, then returns the list's load
        // result.
        boolean b = mlComponentes.cargar();
        tieneContenido();
        return b;
    }

    public void setInitialFocus() {
    }

    @Override
    public void restaurarValoresIniciales() {
    }

    @Override
    public void liberaRecursos() {
    }

    public String raiz() {
        return mlComponentes.raiz();
    }

    public boolean getError() {
        return mlComponentes.getError();
    }

    /**
     * Returns the list's answer directly. Unlike JPanelCInmuebles2, it does not store the result
     * in the inherited flag with setTieneDatos.
     */
    public boolean tieneContenido() {
        return mlComponentes.tieneContenido();
    }

    /**
     * Changes the suffix for every panel built afterwards. Panels that already exist keep the
     * suffix they were given in their constructor.
     */
    public static void setSSufijo(String sSufijo) {
        JPanelCambioDomicilio.sSufijo = sSufijo;
    }

    /**
     * Devuelve el valor de sSufijo
     * @return sSufijo.
     */
    public static String getSSufijo() {
        return sSufijo;
    }

}
