/*
 * Builds a Swing form panel with two numbered boxes, "080" and "085", each beside a 12-column text
 * field (named IRIM and RNCIT) and a two-part description pane that spans the columns to its left.
 * A third, non-focusable field named OCURRE_C sits alone in the last row. Each constructor creates
 * the component list, builds the widgets, sets help, registers the panel with
 * AEATmotorCtrlDocument and AEATmotorListener, and then hands the panel to the list through
 * contenedor. Loading, error checks and content checks are all passed to that list, and the
 * content answer is also stored in the flag inherited from JPanelRenta. The parent panel reference
 * is only stored and returned.
 */
package com.selbezo.irpf2010.gui;

import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATJTextPane;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.AEATmotorCtrlDocument;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.componentes.JPanelRenta;

import java.awt.Color;

import javax.swing.border.LineBorder;

/**
 * Satisfies the container contract by passing cargar, getError and tieneContenido to
 * mlComponentes, so the panel keeps no field values of its own.
 */
public final class JPanelCInmuebles2 extends JPanelRenta implements AEATcontenedores {

    private javax.swing.JLabel jLB;
    private javax.swing.JTextField jTFIRIM;
    private javax.swing.JLabel jLBlabel1;
    private javax.swing.JTextField jTFRNCIT;
    private AEATJTextPane jTPtextpane2;
    private AEATJTextPane jTPtextpane3;
    private javax.swing.JTextField jTFOcurrenC;

    private static final long serialVersionUID = 1L;
    /**
     * Created at the start of each constructor, but only given the panel through contenedor as the
     * last step, after every field has been added.
     */
    private AEATlistaComponentes mlComponentes;
    /**
     * Only stored and returned here. It stays null when the no-argument constructor is used,
     * unless setMPadre is called later.
     */
    private JPanelCInmuebles mPadre = null;

    /**
     * The order is fixed: the fields must exist before establecerAyuda touches them, and
     * registration and contenedor run only once the panel holds all its components. Exceptions are
     * not caught here, so a failure reaches the caller.
     */
    public JPanelCInmuebles2(JPanelCInmuebles mPadre) {
        mlComponentes = new AEATListaConMotor();
        this.mPadre = mPadre;
        initComponents();
        establecerAyuda();
        AEATmotorCtrlDocument.annadirDocument(this);
        AEATmotorListener.annadirListeners(this);
        mlComponentes.contenedor(this);
    }

    /**
     * Same steps as the other constructor, but mPadre stays null and any exception is caught, so
     * construction never throws.
     */
    public JPanelCInmuebles2() {
        mlComponentes = new AEATListaConMotor();
        try {

            initComponents();
            establecerAyuda();
            AEATmotorCtrlDocument.annadirDocument(this);
            AEATmotorListener.annadirListeners(this);
            mlComponentes.contenedor(this);
        } catch (Exception e) {
            // After a failure the panel may be only partly built. Whatever steps followed the
            // failing call have not run, and the object is still returned to the caller.
            AEATLogger.getLogger().fatal("Error controlado si estamos en el HerramientasXML" + e);
        }
    }

    @Override
    public void traducirPanel() {
        establecerAyuda();
    }

    /**
     * Gives both fields the same help topic, then calls initHelp on the whole panel. This must run
     * after initComponents: while jTFIRIM is still null, the first putClientProperty throws, the
     * exception is logged at info level, and no help is set.
     */
    public void establecerAyuda() {
        try {
            jTFIRIM.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
            jTFRNCIT.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
            AEATHerramientas.initHelp(this);
        } catch (Exception e) {
            AEATLogger.getLogger().info("error en la ayuda", e);
        }
    }

    // This method is called from within the constructor to
    // initialize the form.
    public void initComponents() {

        // A new constraints object is created before each add, so every setting starts from the
        // GridBagConstraints defaults instead of carrying over from the previous component.
        java.awt.GridBagConstraints gridBagConstraints;

        // JPanelCabNIF.jCBdeclaranteEvento reads the text after "@" with split("@")[1]. When this
        // panel is the scroll viewport's first component, that gives "JPanelCInmuebles2".
        this.setName("C_Inmuebles2@JPanelCInmuebles2"); // NOI18N
        // The grid below uses columns 0 to 9 and rows 0 to 2, which matches tamx 10 and tamy 3.
        this.putClientProperty("tamx", "10");
        this.putClientProperty("tamy", "3");
        this.putClientProperty("gestorlistener", "false");
        this.putClientProperty("listalistener", "true");
        this.putClientProperty("titulopagina", "false");
        this.putClientProperty("indLabel", "3");
        this.putClientProperty("indText", "4");
        final javax.swing.border.TitledBorder titledBorder = new javax.swing.border.TitledBorder("");
        this.setBorder(titledBorder);
        titledBorder
                .setTitle("Rentas totales derivadas de los bienes inmuebles no afectos a actividades econ\u00f3micas");
        this.setLayout(new java.awt.GridBagLayout());

        // Row 0 layout: the boxed number goes in column 8, anchored east. Its field goes in column
        // 9, anchored west, and its description spans columns 0 to 7.
        jLB = new javax.swing.JLabel("080");
        jLB.setName(""); // NOI18N
        jLB.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLB.setFocusCycleRoot(false);
        jLB.setFocusable(false);
        jLB.setRequestFocusEnabled(false);
        jLB.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        // The black line border draws the box around the number. The fill setting NONE keeps the
        // box at the label's preferred size.
        jLB.setBorder(new LineBorder(Color.black));
        this.add(jLB, gridBagConstraints);

        // setColumns(12) sets the field's preferred width, and fill NONE keeps it at that width.
        // The tooltip and both accessible texts repeat the same sentence as the description pane.
        jTFIRIM = new javax.swing.JTextField("");
        jTFIRIM.setName("IRIM"); // NOI18N
        jTFIRIM.setColumns(12);
        jTFIRIM.setToolTipText("Suma de rentas inmobiliarias imputadas (suma de las casillas [069] )");
        jTFIRIM.getAccessibleContext().setAccessibleName("Suma de rentas inmobiliarias imputadas (suma de las casillas [069] )");
        jTFIRIM.getAccessibleContext().setAccessibleDescription("Suma de rentas inmobiliarias imputadas (suma de las casillas [069] )");

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 9;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        this.add(jTFIRIM, gridBagConstraints);

        // Row 1 repeats row 0's column layout, this time for box 085 and its field RNCIT.
        jLBlabel1 = new javax.swing.JLabel("085");
        jLBlabel1.setName("label1"); // NOI18N
        jLBlabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLBlabel1.setFocusCycleRoot(false);
        jLBlabel1.setFocusable(false);
        jLBlabel1.setRequestFocusEnabled(false);
        jLBlabel1.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        jLBlabel1.setBorder(new LineBorder(Color.black));
        this.add(jLBlabel1, gridBagConstraints);

        jTFRNCIT = new javax.swing.JTextField("");
        jTFRNCIT.setName("RNCIT"); // NOI18N
        jTFRNCIT.setColumns(12);
        jTFRNCIT.setToolTipText("Suma de rendimientos netos reducidos del capital inmobiliario (suma de las casillas [079] )");
        jTFRNCIT.getAccessibleContext().setAccessibleName("Suma de rendimientos netos reducidos del capital inmobiliario (suma de las casillas [079] )");
        jTFRNCIT.getAccessibleContext().setAccessibleDescription("Suma de rendimientos netos reducidos del capital inmobiliario (suma de las casillas [079] )");

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 9;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        this.add(jTFRNCIT, gridBagConstraints);

        // Created with two text segments, each with its own setFormato call: index 0 holds the
        // heading and index 1 holds the bracketed box reference. gridwidth 8 with HORIZONTAL fill
        // stretches the pane across columns 0 to 7, and ipadx adds internal width padding.
        jTPtextpane2 = new AEATJTextPane("textpane2", 2);
        jTPtextpane2.setText(0, "Suma de rentas inmobiliarias imputadas ");
        jTPtextpane2.setFormato(0, 3, false, false);
        jTPtextpane2.setText(1, "(suma de las casillas [069] )");
        jTPtextpane2.setFormato(1, 0, false, true);

        // Being non-focusable keeps the pane out of the tab order, so focus moves only between the
        // input fields. Turning opacity off lets the panel background show through.
        jTPtextpane2.setFocusCycleRoot(false);
        jTPtextpane2.setFocusable(false);
        jTPtextpane2.setRequestFocusEnabled(false);
        jTPtextpane2.setOpaque(false);
        jTPtextpane2.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 8;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 15;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        this.add(jTPtextpane2, gridBagConstraints);

        // Description for row 1. It is set up the same way as textpane2, so the two rows line up
        // over the same eight columns.
        jTPtextpane3 = new AEATJTextPane("textpane3", 2);
        jTPtextpane3.setText(0, "Suma de rendimientos netos reducidos del capital inmobiliario");
        jTPtextpane3.setFormato(0, 3, false, false);
        jTPtextpane3.setText(1, "(suma de las casillas [079] )");
        jTPtextpane3.setFormato(1, 0, false, true);

        jTPtextpane3.setFocusCycleRoot(false);
        jTPtextpane3.setFocusable(false);
        jTPtextpane3.setRequestFocusEnabled(false);
        jTPtextpane3.setOpaque(false);
        jTPtextpane3.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 8;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 15;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        this.add(jTPtextpane3, gridBagConstraints);

        // Placed alone in row 2, column 9, with no box number, description or initial text. It is
        // non-focusable, so the user cannot tab into it.
        jTFOcurrenC = new javax.swing.JTextField();
        jTFOcurrenC.setName("OCURRE_C"); // NOI18N
        jTFOcurrenC.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jTFOcurrenC.setFocusCycleRoot(false);
        jTFOcurrenC.setFocusable(false);
        jTFOcurrenC.setRequestFocusEnabled(false);
        jTFOcurrenC.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 9;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        this.add(jTFOcurrenC, gridBagConstraints);

    }

    @Override
    public boolean cargar() {
        boolean b = mlComponentes.cargar();
        tieneContenido();
        return b;
    }

    @Override
    public void restaurarValoresIniciales() {

    }

    @Override
    public void liberaRecursos() {

    }

    public void setInitialFocus() {

    }

    public boolean getError() {
        return mlComponentes.getError();
    }

    /**
     * Stores the list's answer with setTieneDatos and then reads it back with isTieneDatos, so the
     * return value and the flag always agree.
     */
    public boolean tieneContenido() {
        setTieneDatos(mlComponentes.tieneContenido());
        return isTieneDatos();
    }

    public void jBActionPerformed() {
    }

    /**
     * @return el mPadre
     */
    public JPanelCInmuebles getMPadre() {
        return mPadre;
    }

    /**
     * @param mPadre el mPadre a establecer
     */
    public void setMPadre(JPanelCInmuebles mPadre) {
        this.mPadre = mPadre;
    }

}
