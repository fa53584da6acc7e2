/*
 * Swing panel with two amount boxes, 688 and 682, each laid out in a GridBagLayout row as a
 * read-only description, a boxed code label and a text field. The constructor builds the
 * components and attaches help topics. It then asks FuncionesRenta which declaration is active,
 * switches the rules engine to that declaration and sets the engine state of T688. cargar repeats
 * the declaration lookup and engine switch before delegating the actual load to the component
 * list. raiz, getError and tieneContenido also answer from that same list, so the list is the
 * single source of the panel's data state.
 */
package com.selbezo.irpf2010.gui;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JPanelRenta;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.SystemColor;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * Panel that is both a JPanelRenta page and an AEATcontenedores container; the container queries
 * are forwarded to mlComponentes rather than computed from the Swing fields.
 */
public final class JPanelMCAdicionales2
        extends JPanelRenta implements AEATcontenedores {

    private static final long serialVersionUID = 3704365804613132377L;

    /**
     * Starts as the application-wide engine, but the constructor and cargar replace it with the
     * engine returned by FuncionesRenta.irDeclaracion for the current declaration.
     */
    private IMotor miMotor = Aplicacion.getMotorReglas();
    /**
     * Loading, root, error and content queries of this panel are all answered by this list.
     */
    private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

    public JPanelMCAdicionales2() {
        super();

        setEsVisibleHijo1(false);
        setEsVisibleHijo2(false);

        // initComponents must run before establecerAyuda, because the help topics are put on
        // lvT688 and jTFT682, which are null until created; setSize then fixes the panel at 783 by
        // 420 pixels.
        initComponents();
        this.setSize(783, 420);
        establecerAyuda();
        // If cualDeclaracion throws, the error is logged and d stays null; the second try then
        // fails on d.equals, and that NullPointerException is caught and logged only as a warning,
        // so construction still completes.
        Declarantes d = null;
        try {
            d = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        try {
            miMotor = FuncionesRenta.irDeclaracion(d);
            // Only T688 is set here: 254 for a UnidadFamiliar declaration and 255 for any other;
            // T682 is left untouched until cargar.
            if (d.equals(Declarantes.UnidadFamiliar)) {
                miMotor.establecerEstado("T688", 254);
            } else {
                miMotor.establecerEstado("T688", 255);
            }
        } catch (Exception e) {
            AEATLogger.getLogger().warn("JPanelMCAdicionales2 -->"
                    + "Error controlado en si estamos en entradas\n" + e);
        }
    }

    /**
     * Re-running establecerAyuda re-reads both help keys; titles, labels and descriptions set in
     * initComponents are not re-read.
     */
    @Override
    public void traducirPanel() {
        establecerAyuda();

    }

    /**
     * Establecemos ayuda
     */
    public void establecerAyuda() {
        // Any RuntimeException is logged and swallowed; a failure on the first key also skips the
        // second key and initHelp, so the panel may end with no help at all.
        try {
            lvT688.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("anualidadesporalimentosafavordeloshijosarts64y75ley"));
            jTFT682.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("indemnizacionesdesegurosoayudaspercibidasportitularesdeexplotacionesagrariasart8yda11ley32010"));
            AEATHerramientas.initHelp(this);
        } catch (RuntimeException e) {
            AEATLogger.getLogger().fatal("Error contralado al establecer la ayuda", e);
        } // catch
    } // establecerAyuda

    /**
     * Each call creates fresh components and adds them again, so it is meant to run once, from the
     * constructor; the grid uses rows 3 and 4, with description in column 0, code label in column
     * 1 and field in column 2.
     */
    public void initComponents() {

        jTPtextpane1 = new JTextPaneRaya();
        jLBlabel0 = new JLabel("688");
        lvT688 = new JTextField();
        jTPtextpane2 = new JTextPaneRaya();
        jLBlabel1 = new JLabel("682");
        jTFT682 = new JTextField();
        GridBagConstraints gridBagConstraints;

        // The component name joins the panel title and the class name with an @ separator.
        setName("Datos adicionales: rentas exentas con progresividad y anualidades por alimentos satisfechas@JPanelMCAdicionales2"); // NOI18N

        putClientProperty("tamx", "3");
        putClientProperty("tamy", "3");
        putClientProperty("gestorlistener", "false");
        putClientProperty("listalistener", "true");

        //Establezco los indice a utilizar en la ayuda do grid
        putClientProperty("indLabel", "3");
        putClientProperty("indText", "11");

        TitledBorder titledBorder = new TitledBorder("");
        titledBorder.setTitle("Anualidades por alimentos en favor de los hijos satisfechas por decisión judicial e indemnizaciones de seguros o de ayudas Ley 3/2010");
        setBorder(titledBorder);
        setLayout(new GridBagLayout());
        setBackground(SystemColor.info);

        // Descriptions are read-only, transparent and non-focusable, so keyboard focus moves
        // between the two text fields only.
        jTPtextpane1.setFormato(0, false, true);
        jTPtextpane1.setName("textpane1"); // NOI18N
        jTPtextpane1.setText("Importe de las anualidades por alimentos en favor de los hijos satisfechas por decisión judicial"); // NOI18N
        jTPtextpane1.setEditable(false);
        jTPtextpane1.setFocusCycleRoot(false);
        jTPtextpane1.setFocusable(false);
        jTPtextpane1.setRequestFocusEnabled(false);
        jTPtextpane1.setOpaque(false);
        jTPtextpane1.setVerifyInputWhenFocusTarget(false);
        // Row 3, column 0: weightx 0.5 makes the description column absorb extra width, since
        // columns 1 and 2 have weight 0 and only take their preferred size; top inset 10 spaces
        // the first row from the titled border.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 10;
        this.add(jTPtextpane1, gridBagConstraints);

        jLBlabel0.setName("label0"); // NOI18N
        jLBlabel0.setFocusCycleRoot(false);
        jLBlabel0.setFocusable(false);
        jLBlabel0.setRequestFocusEnabled(false);
        jLBlabel0.setVerifyInputWhenFocusTarget(false);

        gridBagConstraints = new GridBagConstraints();
        // EAST anchoring with no fill keeps the code label pressed against its field in column 2.
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 10;
        jLBlabel0.setBorder(new LineBorder(Color.black));
        this.add(jLBlabel0, gridBagConstraints);

        // The name T688 is the same key passed to establecerEstado, tying this field to that
        // engine entry; 12 columns sets its preferred width.
        lvT688.setName("T688"); // NOI18N
        lvT688.setColumns(12);
        lvT688.setToolTipText("Importe de las anualidades por alimentos a favor de los hijos por resolución judicial");
       
       lvT688.getAccessibleContext().setAccessibleName("Importe de las anualidades por alimentos a favor de los hijos por resolución judicial");
       lvT688.getAccessibleContext().setAccessibleDescription("Importe de las anualidades por alimentos a favor de los hijos por resolución judicial");
 
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 10;
        this.add(lvT688, gridBagConstraints);

        jTPtextpane2.setFormato(0, false, true);
        jTPtextpane2.setName("textpane2"); // NOI18N
        // The embedded newline forces a fixed line break inside the long description.
        jTPtextpane2.setText("Parte de la base liquidable general que corresponda a indemnizaciones de seguros o de ayudas percibidas por titulares de explotaciones\nagrarias (art. 8 Ley 3/2010)"); // NOI18N
        jTPtextpane2.setEditable(false);
        jTPtextpane2.setFocusCycleRoot(false);
        jTPtextpane2.setFocusable(false);
        jTPtextpane2.setRequestFocusEnabled(false);
        jTPtextpane2.setOpaque(false);
        jTPtextpane2.setVerifyInputWhenFocusTarget(false);
        // weightx is 0.0 here, but GridBagLayout uses the largest weight in a column, so column 0
        // still keeps the 0.5 set in row 3.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        this.add(jTPtextpane2, gridBagConstraints);

        jLBlabel1.setName("label1"); // NOI18N
        jLBlabel1.setFocusCycleRoot(false);
        jLBlabel1.setFocusable(false);
        jLBlabel1.setRequestFocusEnabled(false);
        jLBlabel1.setVerifyInputWhenFocusTarget(false);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        // Row 4's label and field use a 15-pixel top inset, while the row-4 description uses none.
        gridBagConstraints.insets.top = 15;
        jLBlabel1.setBorder(new LineBorder(Color.black));
        this.add(jLBlabel1, gridBagConstraints);

        // The name T682 matches the engine key set to 254 in cargar.
        jTFT682.setName("T682"); // NOI18N
        jTFT682.setColumns(12);
        jTFT682.setToolTipText("Parte de la base liquidable general que corresponda a indemnizaciones de seguros o de ayudas percibidas por titulares de explotaciones agrarias (art. 8 Ley 3/2010)");
       
       
       jTFT682.getAccessibleContext().setAccessibleName("Parte de la base liquidable general que corresponda a indemnizaciones de seguros o de ayudas percibidas por titulares de explotaciones agrarias (art. 8 Ley 3/2010)");
        jTFT682.getAccessibleContext().setAccessibleDescription("Parte de la base liquidable general que corresponda a indemnizaciones de seguros o de ayudas percibidas por titulares de explotaciones agrarias (art. 8 Ley 3/2010)");

       
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 15;
        this.add(jTFT682, gridBagConstraints);
    }
    @Override
    public boolean cargar() {

        Declarantes d = null;
        try {
            d = FuncionesRenta.cualDeclaracion();
        } catch (Exception e) {
            AEATLogger.getLogger().fatal(e);
        }
        miMotor = FuncionesRenta.irDeclaracion(d);

        // Both boxes get state 254 only for a UnidadFamiliar declaration; for any other
        // declaration no state is set here, so T688 keeps whatever the constructor or the engine
        // left.
        if (d.equals(Declarantes.UnidadFamiliar)) {
            miMotor.establecerEstado("T688", 254);
            miMotor.establecerEstado("T682", 254);
        }

        // The engine state must be set before the list loads, so the load sees the state chosen
        // above; the method returns this load result.
        boolean devuelto = mlComponentes.cargar();

        // Called after loading; its boolean is not part of what cargar returns.
        tieneContenido();

        return devuelto;
    }

    /**
     * Box 688 is the first field in the layout, so it receives focus first.
     */
    public void setInitialFocus() {
        lvT688.requestFocus();
    }

    @Override
    public void restaurarValoresIniciales() {
    }

    @Override
    public void liberaRecursos() {
    }

    // Declaración de variables - comenzar
    private JTextPaneRaya jTPtextpane1;
    private JLabel jLBlabel0;
    private JTextField lvT688;
    private JTextPaneRaya jTPtextpane2;
    private JLabel jLBlabel1;
    private JTextField jTFT682;
    // Declaración de variables - finalizar

    public String raiz() {
        // Answered by the component list, not by this panel's fields.
        return mlComponentes.raiz();
    }

    public boolean getError() {
        // Error state comes from the component list.
        return mlComponentes.getError();
    }

    public boolean tieneContenido() {
        // Content state comes from the component list, the same call cargar makes after loading.
        return mlComponentes.tieneContenido();
    }
}
