/*
 * A Swing form for records of the G2GPIMPGANANT/DATO table: one taxpayer field, one amount field
 * and one total field on a GridBagLayout, plus a record toolbar. An AEATGestorConMotor bound to
 * that table path holds the record cursor. The navigation methods move that cursor through the
 * gestor and then call cargar, which reloads the fields from the motor, refreshes the toolbar's
 * record counter and reads the record count. The constructor builds the fields first, then adds
 * the toolbar, then binds the panel to the gestor and registers the document and listener hooks.
 * In a joint declaration, borrar also removes the family-unit row with the same INDICE_G2DA and
 * puts the individual motor's cursor back before recalculating.
 */
package com.selbezo.irpf2010.gui;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontgestor;
import com.selbezo.componentes.AEATgestorComponentes;
import com.selbezo.componentes.AEATmotorCtrlDocument;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.componentes.JAEATToolBar;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.irpf2010.motor.CalculosG2;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

/**
 * The panel passes itself to the JAEATToolBar constructor, so the AEATcontgestor operations below
 * are what that toolbar is given to work with. Each one does its cursor work through
 * mgComponentes, and most then reload the fields through cargar.
 */
public final class JPanelG2GPAnterioresYReinversion1 extends JPanel implements AEATcontgestor {

    private static final long serialVersionUID = 1L;

    /**
     * Created in initResComponents. cargar writes its contadorRegistros text after every reload,
     * so the toolbar has to exist before any record is loaded.
     */
    private JAEATToolBar toolBar;

    /**
     * Componente generico del Gestor
     */
    private AEATgestorComponentes mgComponentes = new AEATGestorConMotor("G2GPIMPGANANT/DATO");

    /**
     * N&uacute;mero de tuplas m&aacute;ximo
     */
    private static final int MAXIMO = 15;

    /**
     * Variables declaration
     */
    private JTextPaneRaya jTPtextpane0;

    /**
     * Variables declaration
     */
    private JTextPaneRaya jTPtextpane1;

    /**
     * Variables declaration
     */
    private JTextPaneRaya jTPtextpane2;

    /**
     * Variables declaration
     */
    private JLabel jLBlabel0;

    /**
     * Variables declaration
     */
    private JLabel jLBlabel1;

    /**
     * Variables declaration
     */
    private JTextField jTFG2DAT;

    /**
     * Variables declaration
     */
    private JTextField jTFG2DA2;

    /**
     * Variables declaration
     */
    private JLabel jLBlabel2;

    /**
     * Variables declaration
     */
    private JTextField jTFG2DT0;

    /**
     * Variables declaration
     */
    private JTextPaneRaya jTPtextpane3;



    /**
     * Constructor generico del panel
     */
    public JPanelG2GPAnterioresYReinversion1() {
        super();
        // initComponents installs the GridBagLayout and every named field first. initResComponents
        // can then add the toolbar at column 0, row 1, between the header on row 0 and the data
        // rows 3 and 4.
        initComponents();
        try {
            initResComponents();
            this.setSize(783, 420);
        } catch (Exception e) {
            AEATLogger.getLogger().info(
                    "----------Error controlado si estamos utilizando HerramientasXML:-------", e);
        }


        // The gestor gets the panel only after every field exists with its name. setMaximo then
        // caps it at MAXIMO, which is 15 records.
        mgComponentes.contenedor(this);
        mgComponentes.setMaximo(MAXIMO);
        establecerAyuda();

        // The document and listener hooks get the panel last, once the gestor is bound and all
        // fields are in place.
        AEATmotorCtrlDocument.annadirDocument(this);
        AEATmotorListener.annadirListeners(this);

        setBackground(Constantes.getColorBkClaro());

    }

    /**
     * Only the help topic is reapplied. The Spanish texts set in initComponents are literals, so
     * they are not changed here.
     */
    public void traducirPanel() {
        establecerAyuda();
    }

    /*
     * Establece los topics de ayuda para los componentes
     */
    public void establecerAyuda() {

        // The topic string from the help bundle goes only on jTFG2DA2, under the HELPTOPIC client
        // property, and then initHelp runs on the whole panel. Any exception, including a missing
        // key, is logged at fatal with a fixed message, and the cause itself is not logged.
        try {
            String helpFile = Aplicacion.getmResourceAyuda().getString(
                    "imputacindegananciasyprdidasproducidasenejerciciosanteriores");

            jTFG2DA2.putClientProperty("HELPTOPIC", helpFile);

            AEATHerramientas.initHelp(this);
        } catch (Exception e) {
            AEATLogger.getLogger().fatal("Error en el ayuda");
        }
    }

    /**
     * M&eacute;todo initResComponents().
     */
    private void initResComponents() {
        // The toolbar title comes from the toolbar.ganancia resource key. The toolbar is given
        // both this panel and the shared gestor.
        toolBar = new JAEATToolBar(Aplicacion.getmResource().getString("toolbar.ganancia"),
                this, mgComponentes);

        // Column 0, row 1, anchored west with a 20 pixel right inset. Because fill is NONE, the
        // toolbar keeps its preferred size instead of stretching.
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 1;
        c.gridheight = 1;
        c.gridwidth = 1;
        c.insets.right = 20;
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.NONE;
        this.add(toolBar.getToolBar(), c);
    }

    /**
     * m&eacute;todo initComponents
     */
    public void initComponents() {

        this.setName("@JPanelG2GPAnterioresYReinversion1");
        // tamx 6 and tamy 5 agree with the grid built below: the header spans six columns, and
        // rows run from 0 to 4.
        this.putClientProperty("tamx", "6");
        this.putClientProperty("tamy", "5");
        this.putClientProperty("gestorlistener", "true");
        this.putClientProperty("listalistener", "false");
        this.putClientProperty("indLabel", "3");
        this.putClientProperty("indText", "5");
        // The layout is set before the first add, so every GridBagConstraints passed to add is
        // applied. That includes the toolbar's, which is added later in initResComponents.
        this.setLayout(new GridBagLayout());

        GridBagConstraints c = new GridBagConstraints();

        // Header text on row 0, spanning all six columns. Its bottom inset of 20 separates it from
        // the toolbar row beneath.
        jTPtextpane0 = new JTextPaneRaya();
        jTPtextpane0.setFormato(3, true, false);
        jTPtextpane0.setName("textpane0");
        jTPtextpane0.setText("Imputación de ganancias patrimoniales:");
        jTPtextpane0.setEditable(false);
        jTPtextpane0.setFocusCycleRoot(false);
        jTPtextpane0.setFocusable(false);
        jTPtextpane0.setRequestFocusEnabled(false);
        jTPtextpane0.setOpaque(false);
        jTPtextpane0.setVerifyInputWhenFocusTarget(false);
        // The constraints object c is not reused, so its settings apply to the header alone. The
        // later components each get a fresh GridBagConstraints.
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridheight = 1;
        c.gridwidth = 6;
        c.gridx = 0;
        c.gridy = 0;
        c.ipadx = 0;
        c.ipady = 0;
        c.weightx = 0.0;
        c.weighty = 0.0;
        c.insets.bottom = 20;
        c.insets.left = 0;
        c.insets.right = 0;
        c.insets.top = 0;
        add(jTPtextpane0, c);


        GridBagConstraints constraintsTextpane1 = new GridBagConstraints();
        // Caption for row 3, the taxpayer row, in column 0.
        jTPtextpane1 = new JTextPaneRaya();
        jTPtextpane1.setFormato(0, false, true);
        jTPtextpane1.setName("textpane1");
        jTPtextpane1.setText("Contribuyente a quien corresponde la imputación");
        jTPtextpane1.setEditable(false);
        jTPtextpane1.setFocusCycleRoot(false);
        jTPtextpane1.setFocusable(false);
        jTPtextpane1.setRequestFocusEnabled(false);
        jTPtextpane1.setOpaque(false);
        jTPtextpane1.setVerifyInputWhenFocusTarget(false);
        constraintsTextpane1.anchor = GridBagConstraints.WEST;
        constraintsTextpane1.fill = GridBagConstraints.HORIZONTAL;
        constraintsTextpane1.gridheight = 1;
        constraintsTextpane1.gridwidth = 1;
        constraintsTextpane1.gridx = 0;
        constraintsTextpane1.gridy = 3;
        constraintsTextpane1.ipadx = 0;
        constraintsTextpane1.ipady = 0;
        // This is the only nonzero weightx in the panel. Any extra width therefore goes to column
        // 0, and the labels and fields keep their preferred widths to its right.
        constraintsTextpane1.weightx = 0.5;
        constraintsTextpane1.weighty = 0.0;
        constraintsTextpane1.insets.bottom = 0;
        constraintsTextpane1.insets.left = 0;
        constraintsTextpane1.insets.right = 0;
        constraintsTextpane1.insets.top = 0;
        add(jTPtextpane1, constraintsTextpane1);


        GridBagConstraints constraintsTextpane2 = new GridBagConstraints();
        // Caption for row 4, the amount row, in column 0.
        jTPtextpane2 = new JTextPaneRaya();
        jTPtextpane2.setFormato(0, false, true);
        jTPtextpane2.setName("textpane2");
        jTPtextpane2.setText("Importe de la ganancia patrimonial que procede imputar a 2010");
        jTPtextpane2.setEditable(false);
        jTPtextpane2.setFocusCycleRoot(false);
        jTPtextpane2.setFocusable(false);
        jTPtextpane2.setRequestFocusEnabled(false);
        jTPtextpane2.setOpaque(false);
        jTPtextpane2.setVerifyInputWhenFocusTarget(false);
        constraintsTextpane2.anchor = GridBagConstraints.WEST;
        constraintsTextpane2.fill = GridBagConstraints.HORIZONTAL;
        constraintsTextpane2.gridheight = 1;
        constraintsTextpane2.gridwidth = 1;
        constraintsTextpane2.gridx = 0;
        constraintsTextpane2.gridy = 4;
        // An internal padding of 20 pixels widens this caption's cell, which sets the width of
        // column 0 together with the row 3 caption.
        constraintsTextpane2.ipadx = 20;
        constraintsTextpane2.ipady = 0;
        constraintsTextpane2.weightx = 0.0;
        constraintsTextpane2.weighty = 0.0;
        constraintsTextpane2.insets.bottom = 0;
        constraintsTextpane2.insets.left = 0;
        constraintsTextpane2.insets.right = 0;
        constraintsTextpane2.insets.top = 0;
        add(jTPtextpane2, constraintsTextpane2);


        GridBagConstraints constraintsLabel0 = new GridBagConstraints();
        // The label texts 390, 391 and 395 are displayed exactly as given. Each sits east in its
        // cell inside a black line border, just left of the field it precedes.
        jLBlabel0 = new JLabel("390");
        jLBlabel0.setName("label0");
        jLBlabel0.setFocusCycleRoot(false);
        jLBlabel0.setFocusable(false);
        jLBlabel0.setRequestFocusEnabled(false);
        jLBlabel0.setVerifyInputWhenFocusTarget(false);
        constraintsLabel0.anchor = GridBagConstraints.EAST;
        constraintsLabel0.fill = GridBagConstraints.NONE;
        constraintsLabel0.gridheight = 1;
        constraintsLabel0.gridwidth = 1;
        constraintsLabel0.gridx = 1;
        constraintsLabel0.gridy = 3;
        constraintsLabel0.ipadx = 0;
        constraintsLabel0.ipady = 0;
        constraintsLabel0.weightx = 0.0;
        constraintsLabel0.weighty = 0.0;
        constraintsLabel0.insets.bottom = 0;
        constraintsLabel0.insets.left = 0;
        constraintsLabel0.insets.right = 0;
        constraintsLabel0.insets.top = 0;
        jLBlabel0.setBorder(new LineBorder(Color.black));
        add(jLBlabel0, constraintsLabel0);


        GridBagConstraints constraintsLabel1 = new GridBagConstraints();
        jLBlabel1 = new JLabel("391");
        jLBlabel1.setName("label1");
        jLBlabel1.setFocusCycleRoot(false);
        jLBlabel1.setFocusable(false);
        jLBlabel1.setRequestFocusEnabled(false);
        jLBlabel1.setVerifyInputWhenFocusTarget(false);
        constraintsLabel1.anchor = GridBagConstraints.EAST;
        constraintsLabel1.fill = GridBagConstraints.NONE;
        constraintsLabel1.gridheight = 1;
        constraintsLabel1.gridwidth = 1;
        constraintsLabel1.gridx = 1;
        constraintsLabel1.gridy = 4;
        constraintsLabel1.ipadx = 0;
        constraintsLabel1.ipady = 0;
        constraintsLabel1.weightx = 0.0;
        constraintsLabel1.weighty = 0.0;
        constraintsLabel1.insets.bottom = 0;
        constraintsLabel1.insets.left = 0;
        constraintsLabel1.insets.right = 0;
        constraintsLabel1.insets.top = 0;
        jLBlabel1.setBorder(new LineBorder(Color.black));
        add(jLBlabel1, constraintsLabel1);


        GridBagConstraints constraintsG2DAT = new GridBagConstraints();
        jTFG2DAT = new JTextField("");
        // G2D_AT takes column 2 of row 3. Its tooltip and accessible name and description all
        // share one text.
        jTFG2DAT.setName("G2D_AT");
        jTFG2DAT.setColumns(12);
        jTFG2DAT.setToolTipText("Imputación a 2010 de ganancias y pérdidas patrimoniales: contribuyente importe . ganancia ");
        jTFG2DAT.getAccessibleContext().setAccessibleName("Imputación a 2010 de ganancias y pérdidas patrimoniales: contribuyente importe . ganancia ");
        jTFG2DAT.getAccessibleContext().setAccessibleDescription("Imputación a 2010 de ganancias y pérdidas patrimoniales: contribuyente importe . ganancia ");
        constraintsG2DAT.anchor = GridBagConstraints.WEST;
        constraintsG2DAT.fill = GridBagConstraints.NONE;
        constraintsG2DAT.gridheight = 1;
        constraintsG2DAT.gridwidth = 1;
        constraintsG2DAT.gridx = 2;
        constraintsG2DAT.gridy = 3;
        constraintsG2DAT.ipadx = 0;
        constraintsG2DAT.ipady = 0;
        constraintsG2DAT.weightx = 0.0;
        constraintsG2DAT.weighty = 0.0;
        constraintsG2DAT.insets.bottom = 0;
        constraintsG2DAT.insets.left = 0;
        constraintsG2DAT.insets.right = 0;
        constraintsG2DAT.insets.top = 0;
        add(jTFG2DAT, constraintsG2DAT);


        GridBagConstraints constraintsG2DA2 = new GridBagConstraints();
        jTFG2DA2 = new JTextField("");
        // G2D_A2 is the same string that cargar passes to establecerEstado on the motor. This
        // field also receives the help topic and the initial focus.
        jTFG2DA2.setName("G2D_A2");
        jTFG2DA2.setColumns(12);
        jTFG2DA2.setToolTipText("Imputación a 2010 de ganancias y pérdidas patrimoniales: importe . ganancia   ");
        jTFG2DA2.getAccessibleContext().setAccessibleName("Imputación a 2010 de ganancias y pérdidas patrimoniales: importe . ganancia   ");
        jTFG2DA2.getAccessibleContext().setAccessibleDescription("Imputación a 2010 de ganancias y pérdidas patrimoniales: importe . ganancia   ");
        constraintsG2DA2.anchor = GridBagConstraints.WEST;
        constraintsG2DA2.fill = GridBagConstraints.NONE;
        constraintsG2DA2.gridheight = 1;
        constraintsG2DA2.gridwidth = 1;
        // The field sits in column 2 of row 4, directly under G2D_AT, so the two twelve-column
        // fields line up.
        constraintsG2DA2.gridx = 2;
        constraintsG2DA2.gridy = 4;
        constraintsG2DA2.ipadx = 0;
        constraintsG2DA2.ipady = 0;
        constraintsG2DA2.weightx = 0.0;
        constraintsG2DA2.weighty = 0.0;
        constraintsG2DA2.insets.bottom = 0;
        constraintsG2DA2.insets.left = 0;
        constraintsG2DA2.insets.right = 0;
        constraintsG2DA2.insets.top = 0;
        add(jTFG2DA2, constraintsG2DA2);


        GridBagConstraints constraintsLabel2 = new GridBagConstraints();
        jLBlabel2 = new JLabel("395");
        jLBlabel2.setName("label2");
        jLBlabel2.setFocusCycleRoot(false);
        jLBlabel2.setFocusable(false);
        jLBlabel2.setRequestFocusEnabled(false);
        jLBlabel2.setVerifyInputWhenFocusTarget(false);
        constraintsLabel2.anchor = GridBagConstraints.EAST;
        constraintsLabel2.fill = GridBagConstraints.NONE;
        constraintsLabel2.gridheight = 1;
        constraintsLabel2.gridwidth = 1;
        constraintsLabel2.gridx = 3;
        constraintsLabel2.gridy = 4;
        constraintsLabel2.ipadx = 0;
        constraintsLabel2.ipady = 0;
        constraintsLabel2.weightx = 0.0;
        constraintsLabel2.weighty = 0.0;
        constraintsLabel2.insets.bottom = 0;
        // The left inset of 20 pushes the 395 label away from the amount field in column 2, and so
        // keeps it apart from the total column.
        constraintsLabel2.insets.left = 20;
        constraintsLabel2.insets.right = 0;
        constraintsLabel2.insets.top = 0;
        jLBlabel2.setBorder(new LineBorder(Color.black));
        add(jLBlabel2, constraintsLabel2);


        GridBagConstraints constraintsG2DT0 = new GridBagConstraints();
        jTFG2DT0 = new JTextField("");
        // G2D_T0 takes column 4 of row 4, beside the 395 label and under the Total caption.
        jTFG2DT0.setName("G2D_T0");
        jTFG2DT0.setColumns(12);
        jTFG2DT0.setToolTipText("Importe total de la ganancia patrimonial imputable a 2010");
        jTFG2DT0.getAccessibleContext().setAccessibleName("Importe total de la ganancia patrimonial imputable a 2010");
        jTFG2DT0.getAccessibleContext().setAccessibleDescription("Importe total de la ganancia patrimonial imputable a 2010");
        constraintsG2DT0.anchor = GridBagConstraints.WEST;
        constraintsG2DT0.fill = GridBagConstraints.NONE;
        constraintsG2DT0.gridheight = 1;
        constraintsG2DT0.gridwidth = 1;
        constraintsG2DT0.gridx = 4;
        constraintsG2DT0.gridy = 4;
        constraintsG2DT0.ipadx = 0;
        constraintsG2DT0.ipady = 0;
        constraintsG2DT0.weightx = 0.0;
        constraintsG2DT0.weighty = 0.0;
        constraintsG2DT0.insets.bottom = 0;
        constraintsG2DT0.insets.left = 0;
        constraintsG2DT0.insets.right = 0;
        constraintsG2DT0.insets.top = 0;
        add(jTFG2DT0, constraintsG2DT0);

        GridBagConstraints constraintsTextpane3 = new GridBagConstraints();
        jTPtextpane3 = new JTextPaneRaya();
        jTPtextpane3.setFormato(0, false, false);
        jTPtextpane3.setName("textpane3");
        jTPtextpane3.setText("Total");
        jTPtextpane3.setEditable(false);
        jTPtextpane3.setFocusCycleRoot(false);
        jTPtextpane3.setFocusable(false);
        jTPtextpane3.setRequestFocusEnabled(false);
        jTPtextpane3.setOpaque(false);
        jTPtextpane3.setVerifyInputWhenFocusTarget(false);
        // Anchored SOUTH, so the Total caption rests on the bottom edge of row 3, right above the
        // total field in the same column.
        constraintsTextpane3.anchor = GridBagConstraints.SOUTH;
        constraintsTextpane3.fill = GridBagConstraints.NONE;
        constraintsTextpane3.gridheight = 1;
        constraintsTextpane3.gridwidth = 1;
        constraintsTextpane3.gridx = 4;
        constraintsTextpane3.gridy = 3;
        constraintsTextpane3.ipadx = 0;
        constraintsTextpane3.ipady = 0;
        constraintsTextpane3.weightx = 0.0;
        constraintsTextpane3.weighty = 0.0;
        constraintsTextpane3.insets.bottom = 0;
        constraintsTextpane3.insets.left = 0;
        constraintsTextpane3.insets.right = 0;
        constraintsTextpane3.insets.top = 0;
        add(jTPtextpane3, constraintsTextpane3);

    }

    /**
     * Obtenemos la raiz del panel.
     *
     * @return Raiz del panel ( macros propiedades )
     * @see AEATcontgestor
     */
    public String raiz() {
        return this.mgComponentes.raiz();
    }

    /**
     * Restaurar Valores Iniciales
     *
     * @see AEATcontgestor
     */
    public void restaurarValoresIniciales() {
    }

    /**
     * Liberar Recursos
     *
     * @see AEATcontgestor
     */
    public void liberaRecursos() {
    }

    /**
     * Cargar los datos del motor que le corresponden y poder colocarlos en
     * nuestros componentes
     *
     */
    public boolean cargar() {

        // The value 255 is written as the state of G2D_A2 in the selected declaration's motor for
        // every declaration type except the family unit. For the family unit, no state is set
        // here.
        int estado = 255;
        Declarantes tipoDeclaracion = null;
        try {
            tipoDeclaracion = FuncionesRenta.cualDeclaracion();
        } catch (Exception ex) {
            AEATLogger.getLogger().fatal(ex);
        }
        // irDeclaracion returns the motor of the declaration type that FuncionesRenta reports as
        // current.
        IMotor midatosEconomicosGP = FuncionesRenta.irDeclaracion(tipoDeclaracion);


        if (!tipoDeclaracion.equals(Declarantes.UnidadFamiliar)) {
            midatosEconomicosGP.establecerEstado("G2D_A2", estado);
        }

        // The gestor's own cargar result is what this method returns. The counter text is
        // refreshed after that call, so the toolbar shows the position that was just loaded. The
        // results of tieneContenido and cambiaBotones are read and then discarded.
        boolean bcg = mgComponentes.cargar();
        toolBar.contadorRegistros.setText(toolBar.getTextoContadorRegistros());


        tieneContenido();



        cambiaBotones();
        return bcg;
    }

    public void setInitialFocus() {
        // The cursor starts in the amount field G2D_A2, which nueva relies on after creating a
        // record.
        jTFG2DA2.requestFocus();
    }

    /**
     * Responsable del retroceso en los registros. Se avisa al motor y se cargan
     * los componentes
     *
     */
    public boolean retroceder() {

        boolean b = false;
        // The fields are reloaded even when the gestor returns -1, so the form follows the motor
        // either way. Any result other than -1 counts as success.
        int i = mgComponentes.retroceder();

        cargar();
        if (i != -1) {
            b = true;
            cambiaBotones();
        }
        return b;
    }

    /**
     * Responsable del avance en los registros. Se avisa al motor y se cargan
     * los componentes
     *
     */
    public boolean avanzar() {

        boolean b = false;
        // Mirrors retroceder in the forward direction: reload every time, with true only when the
        // gestor does not return -1.
        int i = mgComponentes.avanzar();

        cargar();
        if (i != -1) {
            b = true;
            cambiaBotones();
        }
        return b;
    }

    /**
     * Borrado del registro del motor. Al completarse se cargan los componentes
     *
     */
    public boolean borrar() {

        boolean b = false;
        IMotor midatosEconomicosGP = null;
        int indice;
        long pos = -1;
        Declarantes tipo = null;
        // Deletion happens only when the panel is inside a root pane and the DEC005 message
        // returns option 0. Otherwise the method returns false and leaves the motor untouched.
        if (this.getRootPane() != null) {
            JMensajesProperties m = new JMensajesProperties("DEC005");
            if (m.muestraMensaje() == 0) {


                try {
                    tipo = FuncionesRenta.cualDeclaracion();
                } catch (Exception ex) {
                    AEATLogger.getLogger().fatal(ex);
                }

                midatosEconomicosGP = FuncionesRenta.irDeclaracion(tipo);
                // INDICE_G2DA is read before the delete, while the cursor is still on the record
                // being removed. Integer.parseInt throws NumberFormatException if the value is
                // empty or not numeric.
                indice = Integer.parseInt(midatosEconomicosGP.obtenerPartidaString("INDICE_G2DA"));

                b = mgComponentes.borrar();

                // For a joint declaration, the current G2GPIMPGANANT/DATO position is saved first.
                // The family-unit motor is then moved to the row whose INDICE_G2DA equals the
                // saved index. If that row is found, mgComponentes.borrar runs a second time, and
                // its result replaces b.
                if (Irpf2010.isBConjunta()) {
                    //busca en el fichero de la unidad de familia
                    pos = midatosEconomicosGP.getPosicion("G2GPIMPGANANT/DATO");
                    if (FuncionesRenta.colocaMotorDeTablaEnPosicion(
                            FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar),
                            "G2GPIMPGANANT/DATO", "INDICE_G2DA", String.valueOf(indice))) {
                        b = mgComponentes.borrar();
                    }


                    // Vuelve a colocar el motor de la declaracion en la posicion anterior
                    IMotor mot = FuncionesRenta.irDeclaracion(tipo);
                    // The individual declaration's cursor goes back to the position read after the
                    // first delete, so the reload below shows that row and not wherever the
                    // family-unit lookup left things.
                    mot.move("G2GPIMPGANANT/DATO", pos);
                }

                // Recalculation runs before cargar, so the reload reads the motor as calculosG2DA
                // leaves it.
                CalculosG2.calculosG2DA("true", "true");

                cargar();
                cambiaBotones();
            }
        }

        return b;
    }

    /**
     * Inicializar para una nueva operaci&oacute;n, salvo en la declaraci&oacute;n
     * de la unidad familiar.
     *
     * @see JAEATToolBar
     */
    public void nueva() {

        Declarantes adecuarDec = null;
        try {
            adecuarDec = FuncionesRenta.cualDeclaracion();
        } catch (Exception ex) {
            AEATLogger.getLogger().fatal(ex);
        }
        // Nothing happens for the family-unit declaration. For any other type, a record is added
        // only when hay(1) returns true. The form is then reloaded, and focus goes to G2D_A2
        // whether or not a record was added.
        if (!adecuarDec.equals(Declarantes.UnidadFamiliar)) {
            if (mgComponentes.hay(1)) {
                mgComponentes.nueva();
            }
            cargar();
            cambiaBotones();
            setInitialFocus();
        }


    }

    /**
     * Devuelve cuantas operaciones hay dentro del motor.
     *
     * @return Numero de operaciones.
     */
    public int cambiaBotones() {

        // This method only returns the gestor's record count and changes no component itself. The
        // callers in this class ignore the value.
        return mgComponentes.cuantas();
    }

    /**
     * Avanza o retrocede hasta el registro especificado.
     *
     * @param i registro al que se desea ir.
     * @return Devuelve un boolean para saber si la operacion ha ido bien.
     */
    public boolean irA(int i) {

        // The gestor's boolean is returned unchanged, and the fields are reloaded whatever its
        // value.
        boolean b = mgComponentes.irA(i);
        cargar();
        return b;
    }

    /**
     * Avanza hasta el primer registro cargado en el motor.
     *
     * @return Devuelve un boolean para saber si la operacion ha ido bien.
     */
    public boolean primera() {

        // A result of -1 from the gestor maps to false, and any other index maps to true. cargar
        // runs first in both cases.
        int i = mgComponentes.primera();
        cargar();
        return i == -1 ? false : true;
    }

    /**
     * Avanza hasta el &uacute;ltimo registro cargado en el motor.
     *
     * @return Devuelve un boolean para saber si la operacion ha ido bien.
     */
    public boolean ultima() {

        // Same mapping as primera, applied to the last record.
        int i = mgComponentes.ultima();
        cargar();
        return i == -1 ? false : true;
    }

    /*
     * (non-Javadoc)
     *
     * @see AEATcontgestor#getError()
     */
    public boolean getError() {

        return mgComponentes.getError();
    }

    /**
     * Comprueba si hay contenido en el panel.
     *
     * @return Boolean con el valor del contenido
     */
    public boolean tieneContenido() {
        // The answer comes from the gestor alone. cargar calls this method after each load but
        // does not use the result.
        return mgComponentes.tieneContenido();
    }
}
