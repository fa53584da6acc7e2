/*
 * Builds the form block for the Ceuta or Melilla income deduction. The top row holds a total box
 * [798]. Under it sit a state part (box 712, field DED7E) and a regional part (box 713, field
 * DED7A), each captioned as 50 per cent of [798]. initComponents creates and places every widget
 * once on a five-column, three-row GridBagLayout, and the constructor then attaches a help topic
 * to the [798] input. Loading, error state, root and the has-data flag are delegated to the
 * mlComponentes list, and cargar refreshes the inherited has-data flag after each load. No
 * arithmetic links the boxes here: the 50 per cent wording exists only as caption and tooltip
 * text.
 */
package com.selbezo.irpf2010.gui;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATJTextPane;
import com.selbezo.componentes.AEATLVIrpf;
import com.selbezo.componentes.AEATLanzaVentana;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JPanelRenta;
import com.selbezo.componentes.JTextPaneRaya;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * Final panel in which every load and state query goes through mlComponentes, while
 * setInitialFocus, restaurarValoresIniciales and liberaRecursos have empty bodies.
 */
public final class JPanelAnxA2Otras1 extends JPanelRenta implements AEATcontenedores {
    private static final long serialVersionUID = 8396892477628981524L;
    /**
     * Created together with the field, so it is never null when cargar, raiz, getError or
     * tieneContenido delegate to it.
     */
    private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

    /**
     * Widgets are kept as fields so that establecerAyuda can reach lvT798 after initComponents has
     * built everything; their grid cells are laid out in initComponents.
     */
    private JTextPaneRaya jTP;
    private JTextPaneRaya jTPtextpane1;
    private AEATJTextPane jTPtextpane2;
    private AEATJTextPane jTPtextpane3;
    private JLabel jLBlabel0;
    private JLabel jLBlabel1;
    private JLabel jLBlabel2;
    /**
     * Input for box [798] and the only widget that receives a help topic in establecerAyuda.
     */
    private AEATLanzaVentana lvT798;
    /**
     * DED7E and DED7A are plain JTextFields, whereas lvT798 is an AEATLVIrpf; each field's name is
     * set to its code in initComponents.
     */
    private JTextField jTFDED7E;
    private JTextField jTFDED7A;
    private JTextPaneRaya jTPtextpane4;

    /**
     * Help setup has to follow initComponents because establecerAyuda dereferences lvT798, which
     * stays null until initComponents creates it. Called earlier, it would throw a
     * NullPointerException that the catch there would only log.
     */
    public JPanelAnxA2Otras1() {
        initComponents();
        establecerAyuda();
    }

    /**
     * Reads the help topic for [798] from the help resource under a fixed key, stores it on the
     * field, then runs the panel-wide help initialisation. Any RuntimeException from the lookup or
     * from initHelp is logged as fatal and swallowed, so the constructor and traducirPanel still
     * finish without help attached.
     */
    public void establecerAyuda() {
        try {
            // The property is set before initHelp runs, so that call already finds the topic on
            // the field.
            lvT798.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString(
                    "deduccinporrentasobtenidasenceutaomelillaart684ley"));
            AEATHerramientas.initHelp(this);
        } catch (RuntimeException e) {
            AEATLogger.getLogger().fatal("Error contralado al establecer la ayuda", e);

        }

    }

    /**
     * Retranslation here only redoes the help setup, which fetches the topic text from the
     * resource again. Captions, tooltips and accessible names set in initComponents are literals
     * and stay as built.
     */
    @Override
    public void traducirPanel() {
        establecerAyuda();
    }

    /**
     * Lays out the whole grid. Column 0 holds the caption for rows 1 and 2, column 1 an empty
     * spacer pane for rows 1 and 2, column 2 the state and regional captions, column 3 the box
     * numbers 798, 712 and 713, and column 4 the inputs. Row 0 is the total line, where jTP spans
     * columns 0 to 2. A fresh GridBagConstraints is made after each add so that no setting carries
     * over to the next widget.
     */
    private void initComponents() {
        GridBagConstraints gridBagConstraints;

        // The part of the name before the '@' is empty here, whereas JPanelAnxA3Empresarial puts
        // its page title in that position.
        setName("@JPanelAnxA2Otras1"); //$NON-NLS-1$
        // tamx 5 and tamy 3 match the five columns (gridx 0 to 4) and the three rows (gridy 0 to
        // 2) used below.
        putClientProperty("tamx", "5"); //$NON-NLS-1$ //$NON-NLS-2$
        putClientProperty("tamy", "3"); //$NON-NLS-1$ //$NON-NLS-2$
        putClientProperty("gestorlistener", "false"); //$NON-NLS-1$ //$NON-NLS-2$
        putClientProperty("listalistener", "true"); //$NON-NLS-1$ //$NON-NLS-2$
        putClientProperty("titulopagina", "false"); //$NON-NLS-1$ //$NON-NLS-2$
        putClientProperty("indLabel", "3"); //$NON-NLS-1$ //$NON-NLS-2$
        putClientProperty("indText", "5"); //$NON-NLS-1$ //$NON-NLS-2$

        TitledBorder titledBorder;
        titledBorder = new TitledBorder("");
        setBorder(titledBorder);
        titledBorder.setTitle("Deducci\u00f3n por rentas obtenidas en Ceuta o Melilla");
        setLayout(new GridBagLayout());
        gridBagConstraints = new GridBagConstraints();

        jTP = new JTextPaneRaya();
        jTP.setFormato(0, false, true, false, false);

        jTP.setName(""); //$NON-NLS-1$

        jTP.setText("Importe total de la deducci\u00f3n por raz\u00f3n de las rentas obtenidas en Ceuta o en Melilla ");
        jTP.setEditable(false);

        jTP.setFocusCycleRoot(false);
        jTP.setFocusable(false);
        jTP.setRequestFocusEnabled(false);
        jTP.setOpaque(false);
        jTP.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        // The same 20-pixel bottom inset is set on every row-0 widget (jTP, label 798 and lvT798),
        // which opens a gap between the total row and the two part rows.
        gridBagConstraints.insets.bottom = 20;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        add(jTP, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();

        jTPtextpane1 = new JTextPaneRaya();
        jTPtextpane1.setFormato(3, false, true, false, false);

        jTPtextpane1.setName("textpane1"); //$NON-NLS-1$

        jTPtextpane1.setText("Deducci\u00f3n por rentas obtenidas en Ceuta o Melilla");
        jTPtextpane1.setEditable(false);

        jTPtextpane1.setFocusCycleRoot(false);
        jTPtextpane1.setFocusable(false);
        jTPtextpane1.setRequestFocusEnabled(false);
        jTPtextpane1.setOpaque(false);
        jTPtextpane1.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        // Spans rows 1 and 2 so that one caption covers both the state line and the regional line.
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        // The cast binds to 1 before the division, so the value is 1.0 / 2 = 0.5, not the integer
        // 0. Because this is the only non-zero weightx in the grid, column 0 takes all extra width
        // whatever the exact weight.
        gridBagConstraints.weightx = (double) 1 / 2;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        add(jTPtextpane1, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();

        // The second constructor argument matches the two text segments, indexes 0 and 1, that are
        // filled and formatted separately below.
        jTPtextpane2 = new AEATJTextPane("textpane2", 2); //$NON-NLS-1$

        jTPtextpane2.setText(0, "Parte estatal:");
        jTPtextpane2.setFormato(0, 3, false, false, false, false);
        jTPtextpane2.setText(1, "el 50 por 100 de [798]");
        jTPtextpane2.setFormato(1, 0, false, true, false, false);

        jTPtextpane2.setFocusCycleRoot(false);
        jTPtextpane2.setFocusable(false);
        jTPtextpane2.setRequestFocusEnabled(false);
        jTPtextpane2.setOpaque(false);
        jTPtextpane2.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        add(jTPtextpane2, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();

        jTPtextpane3 = new AEATJTextPane("textpane3", 2); //$NON-NLS-1$

        jTPtextpane3.setText(0, "Parte auton\u00f3mica:");
        jTPtextpane3.setFormato(0, 3, false, false, false, false);
        jTPtextpane3.setText(1, "el 50 por 100 de [798]");
        jTPtextpane3.setFormato(1, 0, false, true, false, false);

        jTPtextpane3.setFocusCycleRoot(false);
        jTPtextpane3.setFocusable(false);
        jTPtextpane3.setRequestFocusEnabled(false);
        jTPtextpane3.setOpaque(false);
        jTPtextpane3.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        // ipadx 20 is set only on the regional caption, not on the state caption above it. Both
        // share column 2, which takes the width of the wider of the two.
        gridBagConstraints.ipadx = 20;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        add(jTPtextpane3, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();

        // Box numbers are plain centred labels with a black line border, anchored EAST in column 3
        // so they sit right against the input in column 4.
        jLBlabel0 = new javax.swing.JLabel("798"); //$NON-NLS-1$
        jLBlabel0.setName("label0"); //$NON-NLS-1$
        jLBlabel0.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLBlabel0.setFocusCycleRoot(false);
        jLBlabel0.setFocusable(false);
        jLBlabel0.setRequestFocusEnabled(false);
        jLBlabel0.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 20;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        jLBlabel0.setBorder(new LineBorder(Color.black));
        add(jLBlabel0, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();

        jLBlabel1 = new javax.swing.JLabel("712"); //$NON-NLS-1$
        jLBlabel1.setName("label1"); //$NON-NLS-1$
        jLBlabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLBlabel1.setFocusCycleRoot(false);
        jLBlabel1.setFocusable(false);
        jLBlabel1.setRequestFocusEnabled(false);
        jLBlabel1.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        jLBlabel1.setBorder(new LineBorder(Color.black));
        add(jLBlabel1, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();

        jLBlabel2 = new javax.swing.JLabel("713"); //$NON-NLS-1$
        jLBlabel2.setName("label2"); //$NON-NLS-1$
        jLBlabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLBlabel2.setFocusCycleRoot(false);
        jLBlabel2.setFocusable(false);
        jLBlabel2.setRequestFocusEnabled(false);
        jLBlabel2.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        jLBlabel2.setBorder(new LineBorder(Color.black));
        add(jLBlabel2, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();

        // The AEATLVIrpf is stored in an AEATLanzaVentana field, so only AEATLanzaVentana's
        // members are reachable through lvT798 elsewhere in this class.
        lvT798 = new AEATLVIrpf(true);
        lvT798.setName("T798"); //$NON-NLS-1$
        lvT798.setColumns(12);
        lvT798.setToolTipText("Importe total de la deducci\u00f3n por raz\u00f3n de las rentas obtenidas en Ceuta o en Melilla ");
        // The tooltip, accessible name and accessible description all repeat jTP's row text, so
        // assistive tools announce the input with its row caption.
        lvT798.getAccessibleContext()
        .setAccessibleName(
        "Importe total de la deducción por razón de las rentas obtenidas en Ceuta o en Melilla ");
        lvT798.getAccessibleContext()
                .setAccessibleDescription(
                        "Importe total de la deducción por razón de las rentas obtenidas en Ceuta o en Melilla ");
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 20;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        add(lvT798, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();

        // Starts empty. Its tooltip and accessible texts join the column-0 caption with this row's
        // column-2 caption.
        jTFDED7E = new javax.swing.JTextField(""); //$NON-NLS-1$
        jTFDED7E.setName("DED7E"); //$NON-NLS-1$
        jTFDED7E.setColumns(12);
        jTFDED7E.setToolTipText("Deducci\u00f3n por rentas obtenidas en Ceuta o Melilla: parte estatal: el 50 por " +
                "100 de [798]");
        jTFDED7E.getAccessibleContext()
                .setAccessibleName(
                        "Deducción por rentas obtenidas en Ceuta o Melilla: parte estatal: el 50 por 100 de [798]");
        jTFDED7E.getAccessibleContext()
                .setAccessibleDescription(
                        "Deducción por rentas obtenidas en Ceuta o Melilla: parte estatal: el 50 por 100 de [798]");
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        add(jTFDED7E, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();

        // Same set-up as DED7E, one row lower and captioned as the regional part.
        jTFDED7A = new javax.swing.JTextField(""); //$NON-NLS-1$
        jTFDED7A.setName("DED7A"); //$NON-NLS-1$
        jTFDED7A.setColumns(12);
        jTFDED7A.setToolTipText("Deducción por rentas obtenidas en Ceuta o Melilla: parte autonómica: el 50 por " +
                "100 de [798]");
        jTFDED7A.getAccessibleContext()
                .setAccessibleName(
                        "Deducción por rentas obtenidas en Ceuta o Melilla: parte autonómica: el 50 por 100 de [798]");
        jTFDED7A.getAccessibleContext()
                .setAccessibleDescription(
                        "Deducción por rentas obtenidas en Ceuta o Melilla: parte autonómica: el 50 por 100 de [798]");
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        add(jTFDED7A, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();

        // An empty, non-editable pane in column 1, spanning rows 1 and 2 with fill BOTH and ipadx
        // 20. Holding no text, it only keeps at least 20 pixels between the column-0 caption and
        // the part captions.
        jTPtextpane4 = new JTextPaneRaya();
        jTPtextpane4.setFormato(0, false, false, false, true);

        jTPtextpane4.setName("textpane4"); //$NON-NLS-1$

        jTPtextpane4.setText("");
        jTPtextpane4.setEditable(false);

        jTPtextpane4.setFocusCycleRoot(false);
        jTPtextpane4.setFocusable(false);
        jTPtextpane4.setRequestFocusEnabled(false);
        jTPtextpane4.setOpaque(false);
        jTPtextpane4.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 20;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        add(jTPtextpane4, gridBagConstraints);
    }

    /**
     * Runs the list load first and keeps its result, then calls tieneContenido so the inherited
     * has-data flag reflects the values just loaded. The flag is refreshed even when the load
     * returns false, and the method returns the load result, not the flag.
     */
    @Override
    public boolean cargar() {
        boolean temp = mlComponentes.cargar();
        tieneContenido();
        return temp;
    }

    public void setInitialFocus() {

    }

    @Override
    public void restaurarValoresIniciales() {

    }

    @Override
    public void liberaRecursos() {

    }

    /**
     * The root value comes straight from the list on each call; nothing is cached here.
     */
    public String raiz() {
        return mlComponentes.raiz();
    }

    /**
     * Reports the list's error state as it stands at call time.
     */
    public boolean getError() {
        return mlComponentes.getError();
    }

    /**
     * Recomputes content from the list on every call and stores it in the inherited flag. It then
     * returns the flag read back through isTieneDatos, so callers and later isTieneDatos calls see
     * the same value.
     */
    public boolean tieneContenido() {
        setTieneDatos(mlComponentes.tieneContenido());
        return isTieneDatos();
    }
}
