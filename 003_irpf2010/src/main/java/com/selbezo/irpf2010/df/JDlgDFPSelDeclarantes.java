/*
 * Shows a modal form that collects the first declarant's NIF, the spouse's NIF, a yes/no answer on
 * minor children in the family unit, how many such children have income, and the NIF and sex of up
 * to two children. Each input is named after an entry in a shared rules engine, so the dialog
 * reads and writes values through the engine by those names rather than through the widgets. The
 * constructor first builds the layout, then seeds engine states, groups the radio buttons,
 * attaches the engine's document and listener hooks, and loads the initial values. accionAceptar
 * checks the entries in a fixed order and shows only the first error it finds; on success it sets
 * transfer flags, copies two answers into their main entries and reports outcome 0 to the start
 * dialog, while accionCancelar reports 1.
 */
package com.selbezo.irpf2010.df;

import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATGrupoDeBotones;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATSinoEdit;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.AEATmotorCtrlDocument;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.text.StyleConstants;

/**
 * Final modal dialog that also acts as a component container, so cargar, getError and
 * setInitialFocus are the container hooks, and each one passes the work to mLComponentes.
 */
public final class JDlgDFPSelDeclarantes extends JDialogo
        implements AEATcontenedores {
    private static final long serialVersionUID = 1L;

    /**
     * Engine shared with the rest of the program; every lookup here uses the same strings that
     * initComponents passes to setName, so renaming a component breaks the link unless the string
     * is changed in both places.
     */
    private IMotor miMotor = AEATGestorConMotor.dameMotorGeneral();
    private JTextPane jTPtextpane0;
    private JTextPane jTPtextpane1;
    private JTextPane jTPtextpane2;
    private JTextPaneRaya jTPtextpaneTit1;
    private JTextPaneRaya jLabelNifH1;
    private JTextPaneRaya jLabelNifH2;
    private JTextField jTFNifTit1;
    private JTextField jTFNifConyu;
    private JTextField jTFNifH1;
    private JTextField jTFNifH2;
    private JTextPane jLabelSexo;
    /**
     * Offers the items "", "1" and "2", which are added in initRestComponents rather than when the
     * combo is created.
     */
    private JComboBox<String> jCBHIJREN;
    private AEATSinoEdit snPH18;
    /**
     * Used twice: once to translate the finished content pane, and once in accionAceptar to reject
     * repeated NIFs.
     */
    private FuncionesDF funcionesDF = new FuncionesDF();
    /**
     * Each group holds the two sex buttons of one child, so only one of the two can be selected
     * per child; the groups are built after initComponents because the buttons must exist first.
     */
    private ButtonGroup buttonGroup1;
    private ButtonGroup buttonGroup2;
    private JRadioButton jRBMujerH1;
    private JRadioButton jRBhombreH1;
    private JRadioButton jRBmujerH2;
    private JRadioButton jRBhombreH2;
    /**
     * Binds the named components of the content pane to the engine; loading, error state and
     * content checks all pass through it.
     */
    private AEATlistaComponentes mLComponentes = new AEATListaConMotor();

    /** Creates new form */
    public JDlgDFPSelDeclarantes() {
        // Runs outside the try block, so a failure here propagates to the caller; it must come
        // first because initRestComponents adds combo items and listeners to fields created here.
        initComponents();

        // Any exception from the remaining setup steps is logged at debug level and the
        // constructor still returns; every step after the one that failed is skipped.
        try {
            initRestComponents();

            // Comportamiento Modal
            setModal(true);

            // Establecer tamaño
            setSize(300, 200);

            // Comportamiento Resizable
            setResizable(false);

            buttonGroup1 = new AEATGrupoDeBotones(miMotor);
            buttonGroup1.add(jRBhombreH1);
            buttonGroup1.add(jRBMujerH1);

            buttonGroup2 = new AEATGrupoDeBotones(miMotor);
            buttonGroup2.add(jRBhombreH2);
            buttonGroup2.add(jRBmujerH2);

            // pack sizes the window to the preferred size of the full grid, which replaces the 300
            // by 200 size set above.
            pack();

            // Añadimos el control del Document y Listener a los componentes
            AEATmotorCtrlDocument.annadirDocument(getContentPane());
            // These run after every component has been added, so the engine hooks reach all named
            // fields; binding the container and the first load through setInitialFocus come after
            // them, once the hooks are in place.
            AEATmotorListener.annadirListeners(getContentPane());

            // Inicializar el Valor de los Componentes
            mLComponentes.contenedor(getContentPane());

            // Establecer foco inicial
            setInitialFocus();

            // Establecer colores
            AEATHerramientas.ponColorBkGround(getContentPane(), Constantes
                    .getColorBK(), Constantes.getColorBkOscuro());
        } catch (Exception e) {
            // Only the exception object is logged; no message is shown to the user.
            AEATLogger.getLogger().debug(e);
        }
    } // constructor

    /**
     * Builds a GridBagLayout in which the four prompts span columns 0 to 2 (gridwidth 3) in rows 0
     * to 3 and their inputs sit in column 3; row 4 holds the "Sexo:" heading in column 2, and rows
     * 5 and 6 hold each child's label, NIF field, "Hombre" button and "Mujer" button in columns 0
     * to 3.
     */
    public void initComponents() {
        setName("@JDlgDFPSelDeclarantes");
        getContentPane().setLayout(new GridBagLayout());
        setTitle("Situación familiar");
        // Titulo1
        jTPtextpaneTit1 = new JTextPaneRaya();
        // Only this first prompt gets setFormato; the other prompt panes keep their default text
        // format.
        jTPtextpaneTit1.setFormato(StyleConstants.ALIGN_JUSTIFIED, false, true);
        jTPtextpaneTit1.setText("Indique el NIF del primer declarante");
        jTPtextpaneTit1.setEditable(false);
        jTPtextpaneTit1.setFocusCycleRoot(false);
        jTPtextpaneTit1.setFocusable(false);
        jTPtextpaneTit1.setRequestFocusEnabled(false);
        jTPtextpaneTit1.setOpaque(false);
        jTPtextpaneTit1.setVerifyInputWhenFocusTarget(false);
        // The left inset of 25 and bottom inset of 10 set the left margin and row spacing, and
        // ipadx 30 widens the prompt beyond its preferred width.
        GridBagConstraints gridBagConstraintsTit1 = new GridBagConstraints();
        gridBagConstraintsTit1.anchor = GridBagConstraints.WEST;
        gridBagConstraintsTit1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraintsTit1.gridwidth = 3;
        gridBagConstraintsTit1.gridx = 0;
        gridBagConstraintsTit1.gridy = 0;
        gridBagConstraintsTit1.ipadx = 30;
        gridBagConstraintsTit1.insets = new Insets(0, 25, 10, 0);
        getContentPane().add(jTPtextpaneTit1, gridBagConstraintsTit1);
        // Titulo1 NIF
        jTFNifTit1 = new JTextField();
        // This name is the engine entry that accionAceptar reads to require the declarant's NIF
        // and that it later sets to state 254.
        jTFNifTit1.setName("DF_NIF_D"); //NOI18N
        jTFNifTit1.setColumns(7);
        jTFNifTit1.setToolTipText("NIF del primer declarante");
        jTFNifTit1.getAccessibleContext()
                .setAccessibleName("NIF del primer declarante");
        jTFNifTit1.getAccessibleContext()
                .setAccessibleDescription("NIF del primer declarante");
        GridBagConstraints gridBagConstraintsNif = new GridBagConstraints();
        gridBagConstraintsNif.anchor = GridBagConstraints.SOUTHWEST;
        gridBagConstraintsNif.gridx = 3;
        gridBagConstraintsNif.gridy = 0;
        gridBagConstraintsNif.insets = new Insets(0, 0, 10, 25);
        getContentPane().add(jTFNifTit1, gridBagConstraintsNif);
        // Titulo4
        jTPtextpane0 = new JTextPaneRaya();
        jTPtextpane0.setText("Si está casado, indique el NIF de su cónyuge");
        jTPtextpane0.setEditable(false);
        jTPtextpane0.setFocusCycleRoot(false);
        jTPtextpane0.setFocusable(false);
        jTPtextpane0.setRequestFocusEnabled(false);
        jTPtextpane0.setOpaque(false);
        jTPtextpane0.setVerifyInputWhenFocusTarget(false);
        GridBagConstraints gridBagConstraintsTituloConyuge = new GridBagConstraints();
        gridBagConstraintsTituloConyuge.anchor = GridBagConstraints.WEST;
        gridBagConstraintsTituloConyuge.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraintsTituloConyuge.gridwidth = 3;
        gridBagConstraintsTituloConyuge.gridx = 0;
        gridBagConstraintsTituloConyuge.gridy = 1;
        gridBagConstraintsTituloConyuge.ipadx = 30;
        gridBagConstraintsTituloConyuge.insets = new Insets(0, 25, 10, 0);
        getContentPane().add(jTPtextpane0, gridBagConstraintsTituloConyuge);
        // NIF Conyuge
        jTFNifConyu = new JTextField();
        // The spouse entry gets state 254 in initRestComponents when INDV parses as true, and on
        // acceptance its text decides DF_TRAS_C.
        jTFNifConyu.setName("DF_NIF_C"); //NOI18N
        jTFNifConyu.setColumns(7);
        jTFNifConyu.setToolTipText("NIF del cónyuge");
        jTFNifConyu.getAccessibleContext()
                .setAccessibleName("NIF del cónyuge");
        jTFNifConyu.getAccessibleContext().setAccessibleDescription(
                "NIF del cónyuge");
        GridBagConstraints gridBagConstraintsNifConyu = new GridBagConstraints();
        gridBagConstraintsNifConyu.anchor = GridBagConstraints.SOUTHWEST;
        gridBagConstraintsNifConyu.gridx = 3;
        gridBagConstraintsNifConyu.gridy = 1;
        gridBagConstraintsNifConyu.insets = new Insets(0, 0, 10, 25);
        getContentPane().add(jTFNifConyu, gridBagConstraintsNifConyu);
        // Titulo5
        jTPtextpane2 = new JTextPaneRaya();
        jTPtextpane2.setName("textpane2"); //NOI18N
        jTPtextpane2
                .setText("¿Tiene hijos menores de edad o incapacitados \n"+
                "sometidos a patria potestad prorrogada o rehabilitada, \n" +
                "que formen con vd. unidad familiar?");
        jTPtextpane2.setEditable(false);
        jTPtextpane2.setFocusCycleRoot(false);
        jTPtextpane2.setFocusable(false);
        jTPtextpane2.setRequestFocusEnabled(false);
        jTPtextpane2.setOpaque(false);
        jTPtextpane2.setVerifyInputWhenFocusTarget(false);
        GridBagConstraints gridBagConstraintsMenores = new GridBagConstraints();
        gridBagConstraintsMenores.anchor = GridBagConstraints.WEST;
        gridBagConstraintsMenores.fill =  GridBagConstraints.HORIZONTAL;
        gridBagConstraintsMenores.gridwidth = 3;
        gridBagConstraintsMenores.gridx = 0;
        gridBagConstraintsMenores.gridy = 2;
        gridBagConstraintsMenores.insets = new Insets(0, 25, 10, 0);
        getContentPane().add(jTPtextpane2, gridBagConstraintsMenores);
        // SnComboMenores
        snPH18 = new AEATSinoEdit();
        // accionAceptar rejects a value of exactly "0" in this entry and, on success, copies it
        // into PH18.
        snPH18.setName("DF_PH18"); //NOI18N
        snPH18.setToolTipText("¿Tiene hijos menores de edad o incapacitados \n"+
                "sometidos a patria potestad prorrogada o rehabilitada, \n" +
                "que formen con vd. unidad familiar?");
        snPH18.getAccessibleContext().setAccessibleName("¿Tiene hijos menores de edad o incapacitados \n"+
                "sometidos a patria potestad prorrogada o rehabilitada, \n" +
                "que formen con vd. unidad familiar?");
        snPH18.getAccessibleContext().setAccessibleDescription("¿Tiene hijos menores de edad o incapacitados \n"+
                "sometidos a patria potestad prorrogada o rehabilitada, \n" +
                "que formen con vd. unidad familiar?");
        GridBagConstraints gridBagConstraintsSiNoMenores = new GridBagConstraints();
        gridBagConstraintsSiNoMenores.anchor = GridBagConstraints.SOUTHWEST;
        gridBagConstraintsSiNoMenores.gridx = 3;
        gridBagConstraintsSiNoMenores.gridy = 2;
        gridBagConstraintsSiNoMenores.insets =  new Insets(0, 0, 10, 25);
        getContentPane().add(snPH18, gridBagConstraintsSiNoMenores);
        // Titulo6
        jTPtextpane1 = new JTextPaneRaya();
        jTPtextpane1
                .setText("Si tiene hijos menores de edad (o incapacitados \n"+
                "judicialmente sometidos a patria potestad prorrogada) \n" +
                "que perciben rentas, indique cuantos");
        jTPtextpane1.setEditable(false);
        jTPtextpane1.setFocusCycleRoot(false);
        jTPtextpane1.setFocusable(false);
        jTPtextpane1.setRequestFocusEnabled(false);
        jTPtextpane1.setOpaque(false);
        jTPtextpane1.setVerifyInputWhenFocusTarget(false);
        GridBagConstraints gridBagConstraintsTxtPHIJREN = new GridBagConstraints();
        gridBagConstraintsTxtPHIJREN.anchor = GridBagConstraints.WEST;
        gridBagConstraintsTxtPHIJREN.fill =  GridBagConstraints.HORIZONTAL;
        gridBagConstraintsTxtPHIJREN.gridwidth = 3;
        gridBagConstraintsTxtPHIJREN.gridx = 0;
        gridBagConstraintsTxtPHIJREN.gridy = 3;
        gridBagConstraintsTxtPHIJREN.insets = new Insets(0, 25, 10, 0);
        getContentPane().add(jTPtextpane1, gridBagConstraintsTxtPHIJREN);
        // Num Hijos
        jCBHIJREN = new JComboBox<>();
        // accionAceptar compares this entry with "1" and "2" to decide which child checks apply,
        // and copies it into HIJREN on success.
        jCBHIJREN.setName("HIJREN_DF"); //NOI18N
        jCBHIJREN
                .setToolTipText("Si tiene hijos menores de edad (o incapacitados \n"+
                "judicialmente sometidos a patria potestad prorrogada) \n" +
                "que perciben rentas, indique cuantos");
        jCBHIJREN.getAccessibleContext().setAccessibleName("Si tiene hijos menores de edad (o incapacitados \n"+
                "judicialmente sometidos a patria potestad prorrogada) \n" +
                "que perciben rentas, indique cuantos");
        jCBHIJREN.getAccessibleContext().setAccessibleDescription("Si tiene hijos menores de edad (o incapacitados \n"+
                "judicialmente sometidos a patria potestad prorrogada) \n" +
                "que perciben rentas, indique cuantos");
        GridBagConstraints gridBagConstraintsHIJREN = new GridBagConstraints();
        gridBagConstraintsHIJREN.anchor = GridBagConstraints.SOUTHWEST;
        gridBagConstraintsHIJREN.gridx = 3;
        gridBagConstraintsHIJREN.gridy = 3;
        gridBagConstraintsHIJREN.insets = new Insets(0, 0, 10, 25);
        getContentPane().add(jCBHIJREN, gridBagConstraintsHIJREN);
        // Label Nif hijo1
        jLabelNifH1 = new JTextPaneRaya();
        jLabelNifH1.setText("N.I.F. de Hijo 1");
        jLabelNifH1.setFocusCycleRoot(false);
        jLabelNifH1.setFocusable(false);
        jLabelNifH1.setRequestFocusEnabled(false);
        jLabelNifH1.setOpaque(false);
        jLabelNifH1.setVerifyInputWhenFocusTarget(false);
        GridBagConstraints gridBagConstraintsLabelNifH1 = new GridBagConstraints();
        gridBagConstraintsLabelNifH1.anchor = GridBagConstraints.WEST;
        gridBagConstraintsLabelNifH1.fill =  GridBagConstraints.HORIZONTAL;
        gridBagConstraintsLabelNifH1.gridwidth = 1;
        gridBagConstraintsLabelNifH1.gridx = 0;
        gridBagConstraintsLabelNifH1.gridy = 5;
        gridBagConstraintsLabelNifH1.ipadx = 30;
        // The left inset of 100 indents both child rows under the prompts, and gridwidth 1 keeps
        // each label in column 0 so the NIF field can sit in column 1.
        gridBagConstraintsLabelNifH1.insets = new Insets(0, 100, 5, 0);
        getContentPane().add(jLabelNifH1, gridBagConstraintsLabelNifH1);
        // Txt Nif Hijo1
        jTFNifH1 = new JTextField();
        jTFNifH1.setName("DF_NIF_H1"); //NOI18N
        jTFNifH1.setColumns(7);
        jTFNifH1.setToolTipText("N.I.F. de Hijo 1");
        jTFNifH1.getAccessibleContext().setAccessibleName("N.I.F. de Hijo 1");
        jTFNifH1.getAccessibleContext().setAccessibleDescription("N.I.F. de Hijo 1");
        GridBagConstraints gridBagConstraintsH1 = new GridBagConstraints();
        gridBagConstraintsH1.anchor = GridBagConstraints.SOUTHWEST;
        gridBagConstraintsH1.gridx = 1;
        gridBagConstraintsH1.gridy = 5;
        gridBagConstraintsH1.insets = new Insets(0, 0, 5, 25);
        getContentPane().add(jTFNifH1, gridBagConstraintsH1);
        // Label Nif Hijo2
        jLabelNifH2 = new JTextPaneRaya();
        jLabelNifH2.setText("N.I.F. de Hijo 2");
        jLabelNifH2.setFocusCycleRoot(false);
        jLabelNifH2.setFocusable(false);
        jLabelNifH2.setRequestFocusEnabled(false);
        jLabelNifH2.setOpaque(false);
        jLabelNifH2.setVerifyInputWhenFocusTarget(false);
        GridBagConstraints gridBagConstraintsLabelNifH2 = new GridBagConstraints();
        gridBagConstraintsLabelNifH2.anchor = GridBagConstraints.WEST;
        gridBagConstraintsLabelNifH2.fill =  GridBagConstraints.HORIZONTAL;
        gridBagConstraintsLabelNifH2.gridwidth = 1;
        gridBagConstraintsLabelNifH2.gridx = 0;
        gridBagConstraintsLabelNifH2.gridy = 6;
        gridBagConstraintsLabelNifH2.ipadx = 30;
        gridBagConstraintsLabelNifH2.insets = new Insets(0, 100, 0, 0);
        getContentPane().add(jLabelNifH2, gridBagConstraintsLabelNifH2);
        // Txt Nif Hijo2
        jTFNifH2 = new JTextField();
        jTFNifH2.setName("DF_NIF_H2"); //NOI18N
        jTFNifH2.setColumns(7);
        jTFNifH2.setToolTipText("N.I.F. de Hijo 2");
        jTFNifH2.getAccessibleContext().setAccessibleName("N.I.F. de Hijo 2");
        jTFNifH2.getAccessibleContext().setAccessibleDescription("N.I.F. de Hijo 2");
        GridBagConstraints gridBagConstraintsH2 = new GridBagConstraints();
        gridBagConstraintsH2.anchor = GridBagConstraints.SOUTHWEST;
        gridBagConstraintsH2.gridx = 1;
        gridBagConstraintsH2.gridy = 6;
        gridBagConstraintsH2.insets =  new Insets(0, 0, 0, 25);
        getContentPane().add(jTFNifH2, gridBagConstraintsH2);
        // Label sexoHijos
        jLabelSexo = new JTextPane();
        jLabelSexo.setText("Sexo:");
        jLabelSexo.setFocusCycleRoot(false);
        jLabelSexo.setFocusable(false);
        jLabelSexo.setRequestFocusEnabled(false);
        jLabelSexo.setOpaque(false);
        jLabelSexo.setVerifyInputWhenFocusTarget(false);
        GridBagConstraints gridBagConstraintsLabelSexo = new GridBagConstraints();
        gridBagConstraintsLabelSexo.anchor = GridBagConstraints.EAST;
        gridBagConstraintsLabelSexo.gridx = 2;
        gridBagConstraintsLabelSexo.gridwidth = 1;
        gridBagConstraintsLabelSexo.gridy = 4;
        gridBagConstraintsLabelSexo.insets = new Insets(0, 0, 0, 0);
        getContentPane().add(jLabelSexo, gridBagConstraintsLabelSexo);
        // Botones Sexo
        jRBhombreH1 = new JRadioButton("Hombre");
        jRBhombreH1.setName("DF_HOMBRE_H1"); //NOI18N
        jRBhombreH1.setToolTipText("Sexo de Hijo 1: Hombre");
        jRBhombreH1.getAccessibleContext().setAccessibleName("Sexo de Hijo 1: Hombre");
        jRBhombreH1.getAccessibleContext().setAccessibleDescription("Sexo de Hijo 1: Hombre");
        GridBagConstraints gridBagConstraintsBTNHombreHijo1 = new GridBagConstraints();
        gridBagConstraintsBTNHombreHijo1.anchor = GridBagConstraints.SOUTHEAST;
        gridBagConstraintsBTNHombreHijo1.gridx = 2;
        gridBagConstraintsBTNHombreHijo1.gridy = 5;
        gridBagConstraintsBTNHombreHijo1.insets = new Insets(0, 0, 10, 0);
        getContentPane().add(jRBhombreH1, gridBagConstraintsBTNHombreHijo1);
        jRBMujerH1 = new JRadioButton("Mujer");
        jRBMujerH1.setName("DF_MUJER_H1"); //NOI18N
        jRBMujerH1.setToolTipText("Sexo de Hijo 1: Mujer");
        jRBMujerH1.getAccessibleContext().setAccessibleName("Sexo de Hijo 1: Mujer");
        jRBMujerH1.getAccessibleContext().setAccessibleDescription("Sexo de Hijo 1: Mujer");
        GridBagConstraints gridBagConstraintsBTNMujerHijo1 = new GridBagConstraints();
        gridBagConstraintsBTNMujerHijo1.anchor = GridBagConstraints.SOUTHWEST;
        gridBagConstraintsBTNMujerHijo1.gridx = 3;
        gridBagConstraintsBTNMujerHijo1.gridy = 5;
        gridBagConstraintsBTNMujerHijo1.insets = new Insets(0, 0, 10, 25);
        getContentPane().add(jRBMujerH1, gridBagConstraintsBTNMujerHijo1);

        jRBhombreH2 = new JRadioButton("Hombre");
        jRBhombreH2.setName("DF_HOMBRE_H2"); //NOI18N
        jRBhombreH2.setToolTipText("Sexo de Hijo 2: Hombre");
        jRBhombreH2.getAccessibleContext().setAccessibleName("Sexo de Hijo 2: Hombre");
        jRBhombreH2.getAccessibleContext().setAccessibleDescription("Sexo de Hijo 2: Hombre");
        GridBagConstraints gridBagConstraintsBTNHombreHijo2 = new GridBagConstraints();
        gridBagConstraintsBTNHombreHijo2.anchor = GridBagConstraints.SOUTHEAST;
        gridBagConstraintsBTNHombreHijo2.gridx = 2;
        gridBagConstraintsBTNHombreHijo2.gridy = 6;
        gridBagConstraintsBTNHombreHijo2.insets = new Insets(0, 0, 0, 0);
        getContentPane().add(jRBhombreH2, gridBagConstraintsBTNHombreHijo2);
        jRBmujerH2 = new JRadioButton("Mujer");
        jRBmujerH2.setName("DF_MUJER_H2"); //NOI18N
        jRBmujerH2.setToolTipText("Sexo de Hijo 2: Mujer");
        jRBmujerH2.getAccessibleContext().setAccessibleName("Sexo de Hijo 2: Mujer");
        jRBmujerH2.getAccessibleContext().setAccessibleDescription("Sexo de Hijo 2: Mujer");
        GridBagConstraints gridBagConstraintsBTNMujerHijo2 = new GridBagConstraints();
        gridBagConstraintsBTNMujerHijo2.anchor = GridBagConstraints.SOUTHWEST;
        gridBagConstraintsBTNMujerHijo2.gridx = 3;
        gridBagConstraintsBTNMujerHijo2.gridy = 6;
        gridBagConstraintsBTNMujerHijo2.insets = new Insets(0, 0, 0, 25);
        getContentPane().add(jRBmujerH2, gridBagConstraintsBTNMujerHijo2);
        // Called last so that every component exists when the pane is translated; the cast assumes
        // the content pane is a JPanel and throws ClassCastException otherwise.
        funcionesDF.traducirDialogoDF(this.getClass().getName(), (JPanel) this.getContentPane());
    }


    /**
     * Seeds engine state before the values are loaded: all four sex entries get state 254, then
     * the branch on INDV decides the spouse, children and transfer entries. Boolean.parseBoolean
     * gives false for null or any text other than "true" in any case, so a missing INDV takes the
     * else branch.
     */
    public void initRestComponents() {
        // Estado inicial de los botones de sexo
        miMotor.establecerEstado("DF_HOMBRE_H1", 254);
        miMotor.establecerEstado("DF_MUJER_H1", 254);
        miMotor.establecerEstado("DF_HOMBRE_H2", 254);
        miMotor.establecerEstado("DF_MUJER_H2", 254);

        if (Boolean.parseBoolean(miMotor.obtenerPartidaString("INDV"))){
            // When INDV is true, DF_PH18 is set to -1, the children and spouse entries get state
            // 254, and the spouse and child transfer flags are cleared; DF_TRAS_D is left as it
            // was in this branch.
            miMotor.partidaModificada("DF_PH18", -1);
            miMotor.establecerEstado("DF_PH18", 254);
            miMotor.establecerEstado("HIJREN_DF", 254);
            miMotor.establecerEstado("DF_NIF_C", 254);
            miMotor.partidaModificada("DF_TRAS_C", false);
            miMotor.partidaModificada("DF_TRAS_H1", false);
            miMotor.partidaModificada("DF_TRAS_H2", false);
        } else {
            // When INDV is false, the declarant's transfer flag is set and the three others are
            // cleared; no entry state changes here.
            miMotor.partidaModificada("DF_TRAS_D", true);
            miMotor.partidaModificada("DF_TRAS_C", false);
            miMotor.partidaModificada("DF_TRAS_H1", false);
            miMotor.partidaModificada("DF_TRAS_H2", false);
        }
        // combo Num Hijos
        jCBHIJREN.addItem("");
        // The blank first item matches neither "1" nor "2" in accionAceptar, so leaving it
        // selected skips every child NIF and sex check.
        jCBHIJREN.addItem("1");
        jCBHIJREN.addItem("2");
        /* Habilita o deshabilita la etiqueta del NIF de cada hijo según el estado de su partida */
        jTFNifH1.addPropertyChangeListener(new PropertyChangeListener(){
            @Override
            public void propertyChange(PropertyChangeEvent event) {
                // Fires on any property change of the NIF field, not only text edits, and asks the
                // engine for the state of DF_NIF_H1: 254 disables the label, 255 enables it, and
                // any other value leaves it as it is.
                if (miMotor.obtenerEstadoPartida("DF_NIF_H1")==254){
                    jLabelNifH1.setEnabled(false);
                } else if (miMotor.obtenerEstadoPartida("DF_NIF_H1")==255){
                    jLabelNifH1.setEnabled(true);
                }
            }
        });
        // Same rule for child 2: the engine state of DF_NIF_H2 drives whether jLabelNifH2 is
        // enabled.
        jTFNifH2.addPropertyChangeListener(new PropertyChangeListener(){
            @Override
            public void propertyChange(PropertyChangeEvent event) {
                if (miMotor.obtenerEstadoPartida("DF_NIF_H2")==254){
                    jLabelNifH2.setEnabled(false);
                } else if (miMotor.obtenerEstadoPartida("DF_NIF_H2")==255){
                    jLabelNifH2.setEnabled(true);
                }
            }
        });
    }

    /**
     * Reports outcome 1 to the start dialog's single instance and changes no engine entry; this
     * method does not hide or dispose the dialog itself.
     */
    public void accionCancelar() {
        JDlgDFInicio.dameInstancia().setSalidaSelDecla(1);
        return;
    }

    /**
     * Cancelling never fails validation, so this always returns true after reporting the cancel
     * outcome.
     */
    public boolean accionCancelarValidando() {
        accionCancelar();
        return true;
    }

    /**
     * Reads every value back from the engine by entry name. The checks form one else-if chain, so
     * only the first failure is reported and the order decides which message the user sees.
     * Example: with HIJREN_DF "2", DF_NIF_H1 filled and DF_NIF_H2 empty, the declarant, PH18 and
     * child 1 NIF checks pass, and the fourth check shows the DF_ERR8 text followed by " 2".
     */
    public boolean accionAceptar() {
        //componentes
        boolean valido = true;
        // Case-insensitive match of the selected count; a blank selection leaves both flags false.
        boolean hijos1 = (miMotor.obtenerPartidaString("HIJREN_DF").
                equalsIgnoreCase("1"));
        boolean hijos2 = (miMotor.obtenerPartidaString("HIJREN_DF").
                equalsIgnoreCase("2"));
        // These counters only record whether the text is empty (0) or not (1); this method does no
        // format check on the NIF itself.
        int nifD = (miMotor.obtenerPartidaString("DF_NIF_D").equalsIgnoreCase(
                "") ? 0 : 1);
        int nifH1 = (miMotor.obtenerPartidaString("DF_NIF_H1").
                equalsIgnoreCase("") ? 0 : 1);
        int nifH2 = (miMotor.obtenerPartidaString("DF_NIF_H2").
                equalsIgnoreCase("") ? 0 : 1);

        boolean hombreH1 = Boolean.parseBoolean(
                miMotor.obtenerPartidaString("DF_HOMBRE_H1"));
        boolean hombreH2 = Boolean.parseBoolean(
                miMotor.obtenerPartidaString("DF_HOMBRE_H2"));
        boolean mujerH1 = Boolean.parseBoolean(
                miMotor.obtenerPartidaString("DF_MUJER_H1"));
        boolean mujerH2 = Boolean.parseBoolean(
                miMotor.obtenerPartidaString("DF_MUJER_H2"));
        // A child's sex counts as given (1) when either of its two buttons reads true, and as
        // missing (0) only when both read false.
        int sexoH1 = (!hombreH1 && !mujerH1 ? 0 : 1);
        int sexoH2 = (!hombreH2 && !mujerH2 ? 0 : 1);
        // Exact string comparison, so only the value "0" triggers DF_ERR7.
        boolean ph18Cero = miMotor.obtenerPartidaString("DF_PH18").equals("0");

        if (nifD == 0) {
            new JMensajesProperties("DF_ERR2", true).muestraMensaje();
            valido = false;
        } else if (ph18Cero) {
            new JMensajesProperties("DF_ERR7", true).muestraMensaje();
            valido = false;
        } else if ((hijos1 || hijos2) && nifH1 == 0) {
            // Appends a space and the child number to the DF_ERR8 text so one message covers both
            // children.
            String mensaje = JMensajesProperties.dameMensaje("DF_ERR8") + " 1";
            new JMensajesProperties(mensaje, true).muestraMensaje();
            valido = false;
        } else if (hijos2 && nifH1 != 0 && nifH2 == 0) {
            String mensaje = JMensajesProperties.dameMensaje("DF_ERR8") + " 2";
            new JMensajesProperties(mensaje, true).muestraMensaje();
            valido = false;
        } else if ((hijos1 || hijos2) && nifH1 != 0 && sexoH1 == 0) {
            new JMensajesProperties("DFSEXO1", true).muestraMensaje();
            valido = false;
        } else if (hijos2 && nifH1 != 0 && sexoH1 != 0 && nifH2 != 0 && sexoH2
                == 0) {
            new JMensajesProperties("DFSEXO2", true).muestraMensaje();
            valido = false;
        } else if (funcionesDF.hayNifRepetidos()) { //Nif repetidos
            new JMensajesProperties("WIN014", true).muestraMensaje();
            valido = false;
        }


        // Engine entries are written only on this path; a failed check leaves them exactly as they
        // were.
        if (valido) {
            boolean indv = Boolean.parseBoolean(miMotor.obtenerPartidaString(
                    "INDV"));
            // Indicamos las partidas de traspaso
            miMotor.partidaModificada("DF_TRAS_D", true);
            // The spouse is transferred only when INDV is false and its NIF is not empty. The
            // child flags depend only on a non-empty NIF, not on the selected count, so with
            // HIJREN_DF blank and DF_NIF_H1 filled, DF_TRAS_H1 is still set to true.
            boolean trasC = !indv && !miMotor.obtenerPartidaString("DF_NIF_C").
                    equalsIgnoreCase("");
            miMotor.partidaModificada("DF_TRAS_C", trasC);
            boolean trasH1 = !miMotor.obtenerPartidaString("DF_NIF_H1").
                    equalsIgnoreCase("");
            miMotor.partidaModificada("DF_TRAS_H1", trasH1);
            boolean trasH2 = !miMotor.obtenerPartidaString("DF_NIF_H2").
                    equalsIgnoreCase("");
            miMotor.partidaModificada("DF_TRAS_H2", trasH2);
            //Cambiamos el estado de los nifs
            miMotor.establecerEstado("DF_NIF_D", 254);
            // The four NIF entries get state 254 only after the transfer flags above have read
            // their values.
            miMotor.establecerEstado("DF_NIF_C", 254);
            miMotor.establecerEstado("DF_NIF_H1", 254);
            miMotor.establecerEstado("DF_NIF_H2", 254);
            //Guardamos formulario
            miMotor.partidaModificada("PH18", miMotor.obtenerPartidaString(
                    "DF_PH18"));
            // The dialog's copies DF_PH18 and HIJREN_DF are moved into PH18 and HIJREN only on
            // acceptance, so a cancel or a failed check leaves those entries unchanged.
            miMotor.partidaModificada("HIJREN", miMotor.obtenerPartidaString(
                    "HIJREN_DF"));
            //volver en true para que tire hacia delante
            JDlgDFInicio.dameInstancia().setSalidaSelDecla(0);
        }
        // False means an error message was shown and setSalidaSelDecla was not called; true means
        // outcome 0 was reported.
        return valido;
    }

    @Override
    public boolean cargar() {
        // Returns whatever the component list reports after loading the engine values into the
        // bound components.
        return mLComponentes.cargar();

    }

    /**
     * Does nothing, so there are no initial values to restore beyond what the engine already
     * holds.
     */
    public void restaurarValoresIniciales() {
        return;
    }

    @Override
    public void setInitialFocus() {
        // Loads the values instead of requesting focus; the constructor calls this only after the
        // container is bound, which is when the first load happens.
        cargar();
    }

    /** Se ajusta a su contenido al mostrarse, como las preguntas (JDlgDFPregunta). */
    @Override
    public void setVisible(boolean b) {
        // The adjustment runs before super.setVisible because, for this modal dialog, showing it
        // blocks until the dialog is hidden again; hiding skips the adjustment.
        if (b) {
            JDlgDFPregunta.ajustar(this);
        }
        super.setVisible(b);
    }

    @Override
    public boolean getError() {
        // Reports the error state of the bound component list.
        return mLComponentes.getError();
    }

    public boolean tieneContenido() {
        // Reports whether the bound component list holds any content.
        return mLComponentes.tieneContenido();
    }
}
