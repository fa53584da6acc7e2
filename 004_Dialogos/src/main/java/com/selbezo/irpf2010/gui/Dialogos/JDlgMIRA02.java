/*
 * A modal Swing dialog that asks for extra data about an activity: season days, start year,
 * whether paid staff grew, vehicle count, peak simultaneous employees and days of partial-year
 * activity. The constructor first builds a GridBagLayout form, then calls the inherited
 * constructor(), then reads IP0, TM0 and NDIAS0 from the engine as doubles. Those three snapshots
 * are what puedoSalir later hands to ValidacionesE.validaMira02. On accept, the dialog validates,
 * clears the shared close-cross flag and runs CalculosE4. Loading, root, error and content queries
 * are all delegated to the mlComponentes list, and cancel restores the initial values.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATSinoEdit;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JDlgContenedorDlg;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.Lanzable;
import com.selbezo.irpf2010.motor.CalculosE4;
import com.selbezo.irpf2010.motor.ValidacionesE;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 *
 * Diálogo con información adicional relativa a la actividad
 *
 */
public final class JDlgMIRA02 extends JDialogo implements AEATcontenedores, Lanzable {

    static final long serialVersionUID = 0L;

    //Lista que contiene los componentes
    private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
    /**
     * Snapshot of TM0 taken once in the constructor. It stays at the field default 0.0 if reading
     * or parsing fails.
     */
    private double dTM0ini;
    /**
     * Snapshot of NDIAS0 from the constructor. Because it is parsed after IP0 and TM0 in the same
     * try block, any earlier failure also leaves it at 0.0.
     */
    private double dNDIAS0ini;
    /**
     * Snapshot of IP0, parsed first in the constructor. If it fails, neither TM0 nor NDIAS0 is
     * read.
     */
    private double dIP0ini;

    // Texto que aparecerá en el título
    private String mSact;

    /**
     * Read-only labels. Each sits in columns 0–2 of its row, and its input field sits in column 3.
     */
    private JTextPaneRaya jTPtextpane0;

    private JTextPaneRaya jTPtextpane1;

    private JTextPaneRaya jTPtextpane2;

    private JTextPaneRaya jTPtextpane3;

    private JTextPaneRaya jTPtextpane5;

    private JTextPaneRaya jTPtextpane11;

    private JTextPaneRaya jTPtextpane12;

    private JTextPaneRaya jTPtextpane13;

    /**
     * Input fields. Their component names equal the item keys TM0, RL0, IP0, NV0, IN1 and NDIAS0,
     * and three of those keys are the ones the constructor reads back from the engine.
     */
    private javax.swing.JTextField jTFTM0;

    private javax.swing.JTextField jTFRL0;

    /**
     * Yes/no editor for IP0, placed beside the staff-increase question.
     */
    private AEATSinoEdit snIP0;

    private javax.swing.JTextField jTFNV0;

    private javax.swing.JTextField jTFIN1;

    private javax.swing.JTextField jTFNDIAS0;

    /**
     * Components are built and added by initComponents before the inherited constructor() runs.
     * The initial values are read only after both, and sizing comes last, once every component
     * exists.
     */
    public JDlgMIRA02() {
        initComponents();
        constructor();
        // A fixed title. traducirEspecial can later replace it with one built from engine values.
        setTitle("Información relativa a la actividad");
        // Modal, so showing the dialog blocks input to other windows of the application until it
        // closes.
        setModal(true);
        try {
            // Double.parseDouble throws on a blank or non-numeric string and on null, and the
            // catch below absorbs all of these. The three reads run in order IP0, TM0, NDIAS0, so
            // the first failure skips the rest and leaves them at 0.0.
            dIP0ini = Double.parseDouble(this.getMiMotor().obtenerPartidaString("IP0"));
            dTM0ini = Double.parseDouble(this.getMiMotor().obtenerPartidaString("TM0"));
            dNDIAS0ini = Double.parseDouble(this.getMiMotor().obtenerPartidaString("NDIAS0"));
        } catch (Exception e) { // Para manejar apropiadamente el caso de que se estén usando HerramientasXML
            AEATLogger.getLogger().warn("----------Error controlado si estamos utilizando HerramientasXML:-------");
        }
        // Sizing and centring happen last, so pack() sees every component.
        situar();
    }

    /**
     * Sizes the dialog to its packed size plus 50 px in each direction and centres it on the
     * primary screen. Example: packed 600x300 becomes 650x350, and on a 1280x800 screen it goes to
     * (315, 225). Integer division drops odd pixels. A dialog larger than the screen gets negative
     * coordinates.
     */
    private void situar() {
        // pack() must come first so getWidth and getHeight return the preferred layout size rather
        // than zero.
        pack();
        // situamos el diálogo en el centro de la pantalla
        int w1 = this.getWidth() + 50, h1 = this.getHeight() + 50;

        this.setSize(w1, h1);
        Dimension pantalla = Toolkit.getDefaultToolkit().getScreenSize();
        this.setLocation(((pantalla.width - w1) / 2), (pantalla.height - h1) / 2);
    }

    /**
     * Builds the title from the resource text "JDlgVMOD", a space and the value of E4AEP, then
     * appends the E4MASEPI value in parentheses only when that value is non-empty. Example: E4AEP
     * "A" and E4MASEPI "B" give "<resource text> A (B)". With an empty E4MASEPI the title is
     * "<resource text> A".
     */
    public void traducirEspecial() {
        mSact = this.getMiMotor().obtenerPartidaString("E4AEP");
        String masepi = this.getMiMotor().obtenerPartidaString("E4MASEPI");
        String titulo = Aplicacion.getmResource().getString("JDlgVMOD") + " " + mSact;
        if (!masepi.equals("")) {
            titulo += " (" + masepi + ")";
        }
        // setbCambiarTitulo(false) is called just before the computed title is applied.
        this.setbCambiarTitulo(false);
        this.setTitle(titulo);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        setName("@JDlgMIRA02");
        ((JPanel) this.getContentPane()).putClientProperty("tamx", "4");
        ((JPanel) this.getContentPane()).putClientProperty("tamy", "9");
        ((JPanel) this.getContentPane()).putClientProperty("gestorlistener", "false");
        ((JPanel) this.getContentPane()).putClientProperty("listalistener", "true");
        ((JPanel) this.getContentPane()).putClientProperty("titulopagina", "false");
        ((JPanel) this.getContentPane()).putClientProperty("indLabel", "0");
        ((JPanel) this.getContentPane()).putClientProperty("indText", "15");
        // With GridBagLayout, each component's position comes only from the constraints object
        // passed with it to add.
        getContentPane().setLayout(new java.awt.GridBagLayout());

        // Every label below follows the same steps: create it, make it read-only, take it out of
        // focus handling, build its constraints and add it.
        java.awt.GridBagConstraints gridBagConstraintstextpane0 = new java.awt.GridBagConstraints();

        jTPtextpane0 = new JTextPaneRaya();
        jTPtextpane0.setFormato(0, false, true, false, false);
        jTPtextpane0.setName("textpane0");
        jTPtextpane0.setText("ACTIVIDAD DE TEMPORADA: nº de días de ejercicio en 2010");
        jTPtextpane0.setEditable(false);
        jTPtextpane0.setFocusCycleRoot(false);
        // Non-focusable labels are skipped by keyboard focus traversal, so Tab moves only between
        // the input fields.
        jTPtextpane0.setFocusable(false);
        jTPtextpane0.setRequestFocusEnabled(false);
        // Non-opaque, so the label shows the dialog background instead of painting its own.
        jTPtextpane0.setOpaque(false);
        jTPtextpane0.setVerifyInputWhenFocusTarget(false);

        gridBagConstraintstextpane0.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraintstextpane0.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraintstextpane0.gridheight = 1;
        gridBagConstraintstextpane0.gridwidth = 3;
        gridBagConstraintstextpane0.gridx = 0;
        gridBagConstraintstextpane0.gridy = 0;
        gridBagConstraintstextpane0.ipadx = 0;
        gridBagConstraintstextpane0.ipady = 0;
        gridBagConstraintstextpane0.weightx = 0.0;
        gridBagConstraintstextpane0.weighty = 0.0;
        gridBagConstraintstextpane0.insets.bottom = 0;
        gridBagConstraintstextpane0.insets.left = 10;
        gridBagConstraintstextpane0.insets.right = 0;
        gridBagConstraintstextpane0.insets.top = 0;

        getContentPane().add(jTPtextpane0, gridBagConstraintstextpane0);

        java.awt.GridBagConstraints gridBagConstraintstextpane1 = new java.awt.GridBagConstraints();

        jTPtextpane1 = new JTextPaneRaya();
        // Row 1 has top and bottom insets of 5. Its RL0 field has none, so only the label is
        // padded.
        jTPtextpane1.setFormato(0, false, true, false, false);
        jTPtextpane1.setName("textpane1");
        jTPtextpane1.setText("NUEVAS ACTIVIDADES iniciadas a partir de 2009: Año de inicio");
        jTPtextpane1.setEditable(false);
        jTPtextpane1.setFocusCycleRoot(false);
        jTPtextpane1.setFocusable(false);
        jTPtextpane1.setRequestFocusEnabled(false);
        jTPtextpane1.setOpaque(false);
        jTPtextpane1.setVerifyInputWhenFocusTarget(false);

        gridBagConstraintstextpane1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraintstextpane1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraintstextpane1.gridheight = 1;
        gridBagConstraintstextpane1.gridwidth = 3;
        gridBagConstraintstextpane1.gridx = 0;
        gridBagConstraintstextpane1.gridy = 1;
        gridBagConstraintstextpane1.ipadx = 0;
        gridBagConstraintstextpane1.ipady = 0;
        gridBagConstraintstextpane1.weightx = 0.0;
        gridBagConstraintstextpane1.weighty = 0.0;
        gridBagConstraintstextpane1.insets.bottom = 5;
        gridBagConstraintstextpane1.insets.left = 10;
        gridBagConstraintstextpane1.insets.right = 0;
        gridBagConstraintstextpane1.insets.top = 5;

        getContentPane().add(jTPtextpane1, gridBagConstraintstextpane1);

        java.awt.GridBagConstraints gridBagConstraintstextpane2 = new java.awt.GridBagConstraints();

        jTPtextpane2 = new JTextPaneRaya();
        // The only labels with false as the third setFormato argument are the row-2 heading and
        // the row-7 note. The other labels pass true.
        jTPtextpane2.setFormato(0, false, false, false, false);
        jTPtextpane2.setName("textpane2");
        jTPtextpane2.setText("INCREMENTO DE PLANTILLA");
        jTPtextpane2.setEditable(false);
        jTPtextpane2.setFocusCycleRoot(false);
        jTPtextpane2.setFocusable(false);
        jTPtextpane2.setRequestFocusEnabled(false);
        jTPtextpane2.setOpaque(false);
        jTPtextpane2.setVerifyInputWhenFocusTarget(false);

        gridBagConstraintstextpane2.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraintstextpane2.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraintstextpane2.gridheight = 1;
        gridBagConstraintstextpane2.gridwidth = 3;
        gridBagConstraintstextpane2.gridx = 0;
        gridBagConstraintstextpane2.gridy = 2;
        gridBagConstraintstextpane2.ipadx = 0;
        gridBagConstraintstextpane2.ipady = 0;
        gridBagConstraintstextpane2.weightx = 0.0;
        gridBagConstraintstextpane2.weighty = 0.0;
        gridBagConstraintstextpane2.insets.bottom = 0;
        gridBagConstraintstextpane2.insets.left = 10;
        gridBagConstraintstextpane2.insets.right = 0;
        gridBagConstraintstextpane2.insets.top = 0;

        getContentPane().add(jTPtextpane2, gridBagConstraintstextpane2);

        java.awt.GridBagConstraints gridBagConstraintstextpane3 = new java.awt.GridBagConstraints();

        jTPtextpane3 = new JTextPaneRaya();
        jTPtextpane3.setFormato(0, false, true, false, false);
        jTPtextpane3.setName("textpane3");
        jTPtextpane3.setText("¿Ha aumentado en 2010 el número de personas asalariadas en la actividad con respecto a 2009? (S/N)");
        jTPtextpane3.setEditable(false);
        jTPtextpane3.setFocusCycleRoot(false);
        jTPtextpane3.setFocusable(false);
        jTPtextpane3.setRequestFocusEnabled(false);
        jTPtextpane3.setOpaque(false);
        jTPtextpane3.setVerifyInputWhenFocusTarget(false);

        gridBagConstraintstextpane3.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraintstextpane3.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraintstextpane3.gridheight = 1;
        gridBagConstraintstextpane3.gridwidth = 3;
        gridBagConstraintstextpane3.gridx = 0;
        gridBagConstraintstextpane3.gridy = 3;
        // ipadx 20 widens the question, and the left inset of 30 indents it further than the other
        // labels (10), setting it under the row-2 heading.
        gridBagConstraintstextpane3.ipadx = 20;
        gridBagConstraintstextpane3.ipady = 0;
        gridBagConstraintstextpane3.weightx = 0.0;
        gridBagConstraintstextpane3.weighty = 0.0;
        gridBagConstraintstextpane3.insets.bottom = 0;
        gridBagConstraintstextpane3.insets.left = 30;
        gridBagConstraintstextpane3.insets.right = 0;
        gridBagConstraintstextpane3.insets.top = 0;

        getContentPane().add(jTPtextpane3, gridBagConstraintstextpane3);

        java.awt.GridBagConstraints gridBagConstraintstextpane5 = new java.awt.GridBagConstraints();

        jTPtextpane5 = new JTextPaneRaya();
        jTPtextpane5.setFormato(0, false, true, false, false);
        jTPtextpane5.setName("textpane5");
        jTPtextpane5.setText("Indique el número de vehículos afectos a la actividad");
        jTPtextpane5.setEditable(false);
        jTPtextpane5.setFocusCycleRoot(false);
        jTPtextpane5.setFocusable(false);
        jTPtextpane5.setRequestFocusEnabled(false);
        jTPtextpane5.setOpaque(false);
        jTPtextpane5.setVerifyInputWhenFocusTarget(false);

        gridBagConstraintstextpane5.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraintstextpane5.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraintstextpane5.gridheight = 1;
        gridBagConstraintstextpane5.gridwidth = 3;
        gridBagConstraintstextpane5.gridx = 0;
        gridBagConstraintstextpane5.gridy = 4;
        gridBagConstraintstextpane5.ipadx = 0;
        gridBagConstraintstextpane5.ipady = 0;
        gridBagConstraintstextpane5.weightx = 0.0;
        gridBagConstraintstextpane5.weighty = 0.0;
        gridBagConstraintstextpane5.insets.bottom = 5;
        gridBagConstraintstextpane5.insets.left = 10;
        gridBagConstraintstextpane5.insets.right = 0;
        gridBagConstraintstextpane5.insets.top = 5;

        getContentPane().add(jTPtextpane5, gridBagConstraintstextpane5);

        java.awt.GridBagConstraints gridBagConstraintstextpane11 = new java.awt.GridBagConstraints();

        jTPtextpane11 = new JTextPaneRaya();
        jTPtextpane11.setFormato(0, false, true, false, false);
        jTPtextpane11.setName("textpane11");
        jTPtextpane11.setText("Nº máximo de empleados que han trabajado simultaneamente en 2010");
        jTPtextpane11.setEditable(false);
        jTPtextpane11.setFocusCycleRoot(false);
        jTPtextpane11.setFocusable(false);
        jTPtextpane11.setRequestFocusEnabled(false);
        jTPtextpane11.setOpaque(false);
        jTPtextpane11.setVerifyInputWhenFocusTarget(false);

        gridBagConstraintstextpane11.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraintstextpane11.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraintstextpane11.gridheight = 1;
        gridBagConstraintstextpane11.gridwidth = 3;
        gridBagConstraintstextpane11.gridx = 0;
        gridBagConstraintstextpane11.gridy = 5;
        gridBagConstraintstextpane11.ipadx = 0;
        gridBagConstraintstextpane11.ipady = 0;
        gridBagConstraintstextpane11.weightx = 0.0;
        gridBagConstraintstextpane11.weighty = 0.0;
        gridBagConstraintstextpane11.insets.bottom = 5;
        gridBagConstraintstextpane11.insets.left = 10;
        gridBagConstraintstextpane11.insets.right = 0;
        gridBagConstraintstextpane11.insets.top = 0;

        getContentPane().add(jTPtextpane11, gridBagConstraintstextpane11);

        java.awt.GridBagConstraints gridBagConstraintstextpane12 = new java.awt.GridBagConstraints();

        jTPtextpane12 = new JTextPaneRaya();
        jTPtextpane12.setFormato(0, false, false, false, false);
        jTPtextpane12.setName("textpane12");
        jTPtextpane12.setText("Las retenciones por IRPF y pagos fraccionados se reflejan en la página 14(I)");
        jTPtextpane12.setEditable(false);
        jTPtextpane12.setFocusCycleRoot(false);
        jTPtextpane12.setFocusable(false);
        jTPtextpane12.setRequestFocusEnabled(false);
        jTPtextpane12.setOpaque(false);
        jTPtextpane12.setVerifyInputWhenFocusTarget(false);

        // With fill HORIZONTAL the pane takes the full cell width, so the CENTER anchor only
        // affects vertical placement.
        gridBagConstraintstextpane12.anchor = java.awt.GridBagConstraints.CENTER;
        gridBagConstraintstextpane12.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraintstextpane12.gridheight = 1;
        gridBagConstraintstextpane12.gridwidth = 3;
        gridBagConstraintstextpane12.gridx = 0;
        // Row 7 is the last row, below NDIAS0. The 20 px insets above and below set the note
        // apart.
        gridBagConstraintstextpane12.gridy = 7;
        gridBagConstraintstextpane12.ipadx = 0;
        gridBagConstraintstextpane12.ipady = 0;
        gridBagConstraintstextpane12.weightx = 0.0;
        gridBagConstraintstextpane12.weighty = 0.0;
        gridBagConstraintstextpane12.insets.bottom = 20;
        gridBagConstraintstextpane12.insets.left = 10;
        gridBagConstraintstextpane12.insets.right = 0;
        gridBagConstraintstextpane12.insets.top = 20;

        getContentPane().add(jTPtextpane12, gridBagConstraintstextpane12);

        java.awt.GridBagConstraints gridBagConstraintstextpane13 = new java.awt.GridBagConstraints();

        jTPtextpane13 = new JTextPaneRaya();
        jTPtextpane13.setFormato(0, false, true, false, false);
        jTPtextpane13.setName("textpane13");
        // The embedded newline splits this label across two lines.
        jTPtextpane13.setText("Si la actividad sólo se ha ejercido durante una parte del año y no se trata de una actividad de temporada, \nindique el número de días en los que la ha ejercido");
        jTPtextpane13.setEditable(false);
        jTPtextpane13.setFocusCycleRoot(false);
        jTPtextpane13.setFocusable(false);
        jTPtextpane13.setRequestFocusEnabled(false);
        jTPtextpane13.setOpaque(false);
        jTPtextpane13.setVerifyInputWhenFocusTarget(false);

        gridBagConstraintstextpane13.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraintstextpane13.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraintstextpane13.gridheight = 1;
        gridBagConstraintstextpane13.gridwidth = 3;
        gridBagConstraintstextpane13.gridx = 0;
        // Placed in row 6 beside NDIAS0, even though it is created after the row-7 note.
        gridBagConstraintstextpane13.gridy = 6;
        gridBagConstraintstextpane13.ipadx = 0;
        gridBagConstraintstextpane13.ipady = 0;
        gridBagConstraintstextpane13.weightx = 0.0;
        gridBagConstraintstextpane13.weighty = 0.0;
        gridBagConstraintstextpane13.insets.bottom = 0;
        gridBagConstraintstextpane13.insets.left = 10;
        gridBagConstraintstextpane13.insets.right = 0;
        gridBagConstraintstextpane13.insets.top = 0;

        getContentPane().add(jTPtextpane13, gridBagConstraintstextpane13);

        java.awt.GridBagConstraints gridBagConstraintsTM0 = new java.awt.GridBagConstraints();

        // Input fields start empty. setColumns sets the preferred width, and fill NONE keeps each
        // field at that width instead of stretching it across the cell.
        jTFTM0 = new JTextField("");
        jTFTM0.setName("TM0");
        jTFTM0.setColumns(3);
        // The tooltip, accessible name and accessible description all repeat the label text, so
        // screen readers announce the same question as the visible label.
        jTFTM0.setToolTipText("ACTIVIDAD DE TEMPORADA: nº de días de ejercicio en 2010");
        jTFTM0.getAccessibleContext().setAccessibleName("ACTIVIDAD DE TEMPORADA: nº de días de ejercicio en 2010");
        jTFTM0.getAccessibleContext().setAccessibleDescription("ACTIVIDAD DE TEMPORADA: nº de días de ejercicio en 2010");

        gridBagConstraintsTM0.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraintsTM0.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraintsTM0.gridheight = 1;
        gridBagConstraintsTM0.gridwidth = 1;
        gridBagConstraintsTM0.gridx = 3;
        gridBagConstraintsTM0.gridy = 0;
        gridBagConstraintsTM0.ipadx = 0;
        gridBagConstraintsTM0.ipady = 0;
        gridBagConstraintsTM0.weightx = 0.0;
        gridBagConstraintsTM0.weighty = 0.0;
        gridBagConstraintsTM0.insets.bottom = 0;
        gridBagConstraintsTM0.insets.left = 0;
        gridBagConstraintsTM0.insets.right = 0;
        gridBagConstraintsTM0.insets.top = 0;

        getContentPane().add(jTFTM0, gridBagConstraintsTM0);

        java.awt.GridBagConstraints gridBagConstraintsRL0 = new java.awt.GridBagConstraints();

        jTFRL0 = new JTextField("");
        jTFRL0.setName("RL0");
        // Four columns instead of three, matching the four-digit start year the label asks for.
        jTFRL0.setColumns(4);
        jTFRL0.setToolTipText("NUEVAS ACTIVIDADES iniciadas a partir de 2009: Año de inicio");
        jTFRL0.getAccessibleContext().setAccessibleName("NUEVAS ACTIVIDADES iniciadas a partir de 2009: Año de inicio");
        jTFRL0.getAccessibleContext().setAccessibleDescription("NUEVAS ACTIVIDADES iniciadas a partir de 2009: Año de inicio");

        gridBagConstraintsRL0.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraintsRL0.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraintsRL0.gridheight = 1;
        gridBagConstraintsRL0.gridwidth = 1;
        gridBagConstraintsRL0.gridx = 3;
        gridBagConstraintsRL0.gridy = 1;
        gridBagConstraintsRL0.ipadx = 0;
        gridBagConstraintsRL0.ipady = 0;
        gridBagConstraintsRL0.weightx = 0.0;
        gridBagConstraintsRL0.weighty = 0.0;
        gridBagConstraintsRL0.insets.bottom = 0;
        gridBagConstraintsRL0.insets.left = 0;
        gridBagConstraintsRL0.insets.right = 0;
        gridBagConstraintsRL0.insets.top = 0;

        getContentPane().add(jTFRL0, gridBagConstraintsRL0);

        java.awt.GridBagConstraints gridBagConstraintsIP0 = new java.awt.GridBagConstraints();

        snIP0 = new AEATSinoEdit();
        snIP0.setName("IP0");
        snIP0.setToolTipText("¿Ha aumentado en 2010 el número de personas asalariadas en la actividad con respecto a 2009? (S/N)");
        snIP0.getAccessibleContext().setAccessibleName("¿Ha aumentado en 2010 el número de personas asalariadas en la actividad con respecto a 2009? (S/N)");
        snIP0.getAccessibleContext().setAccessibleDescription("¿Ha aumentado en 2010 el número de personas asalariadas en la actividad con respecto a 2009? (S/N)");

        gridBagConstraintsIP0.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraintsIP0.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraintsIP0.gridheight = 1;
        gridBagConstraintsIP0.gridwidth = 1;
        gridBagConstraintsIP0.gridx = 3;
        // Row 3, beside the question text. The heading in row 2 has no input.
        gridBagConstraintsIP0.gridy = 3;
        gridBagConstraintsIP0.ipadx = 0;
        gridBagConstraintsIP0.ipady = 0;
        gridBagConstraintsIP0.weightx = 0.0;
        gridBagConstraintsIP0.weighty = 0.0;
        gridBagConstraintsIP0.insets.bottom = 0;
        gridBagConstraintsIP0.insets.left = 0;
        gridBagConstraintsIP0.insets.right = 0;
        gridBagConstraintsIP0.insets.top = 0;

        getContentPane().add(snIP0, gridBagConstraintsIP0);

        java.awt.GridBagConstraints gridBagConstraintsNV0 = new java.awt.GridBagConstraints();

        jTFNV0 = new JTextField("");
        jTFNV0.setName("NV0");
        jTFNV0.setColumns(3);
        jTFNV0.setToolTipText("Indique el número de vehículos afectos a la actividad");
        jTFNV0.getAccessibleContext().setAccessibleName("Indique el número de vehículos afectos a la actividad");
        jTFNV0.getAccessibleContext().setAccessibleDescription("Indique el número de vehículos afectos a la actividad");

        gridBagConstraintsNV0.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraintsNV0.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraintsNV0.gridheight = 1;
        gridBagConstraintsNV0.gridwidth = 1;
        gridBagConstraintsNV0.gridx = 3;
        gridBagConstraintsNV0.gridy = 4;
        gridBagConstraintsNV0.ipadx = 0;
        gridBagConstraintsNV0.ipady = 0;
        gridBagConstraintsNV0.weightx = 0.0;
        gridBagConstraintsNV0.weighty = 0.0;
        gridBagConstraintsNV0.insets.bottom = 0;
        gridBagConstraintsNV0.insets.left = 0;
        gridBagConstraintsNV0.insets.right = 0;
        gridBagConstraintsNV0.insets.top = 0;

        getContentPane().add(jTFNV0, gridBagConstraintsNV0);

        java.awt.GridBagConstraints gridBagConstraintsIN1 = new java.awt.GridBagConstraints();

        jTFIN1 = new JTextField("");
        jTFIN1.setName("IN1");
        jTFIN1.setColumns(3);
        jTFIN1.setToolTipText("Nº máximo de empleados que han trabajado simultaneamente en 2010");
        jTFIN1.getAccessibleContext().setAccessibleName("Nº máximo de empleados que han trabajado simultaneamente en 2010");
        jTFIN1.getAccessibleContext().setAccessibleDescription("Nº máximo de empleados que han trabajado simultaneamente en 2010");

        gridBagConstraintsIN1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraintsIN1.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraintsIN1.gridheight = 1;
        gridBagConstraintsIN1.gridwidth = 1;
        gridBagConstraintsIN1.gridx = 3;
        gridBagConstraintsIN1.gridy = 5;
        gridBagConstraintsIN1.ipadx = 0;
        gridBagConstraintsIN1.ipady = 0;
        gridBagConstraintsIN1.weightx = 0.0;
        gridBagConstraintsIN1.weighty = 0.0;
        // The bottom inset of 5 matches the IN1 label in row 5, so the field and its label keep
        // the same spacing.
        gridBagConstraintsIN1.insets.bottom = 5;
        gridBagConstraintsIN1.insets.left = 0;
        gridBagConstraintsIN1.insets.right = 0;
        gridBagConstraintsIN1.insets.top = 0;

        getContentPane().add(jTFIN1, gridBagConstraintsIN1);

        java.awt.GridBagConstraints gridBagConstraintsNDIAS0 = new java.awt.GridBagConstraints();

        jTFNDIAS0 = new JTextField("");
        jTFNDIAS0.setName("NDIAS0");
        jTFNDIAS0.setColumns(3);
        jTFNDIAS0.setToolTipText("Si la actividad sólo se ha ejercido durante una parte del año y no se trata de una actividad de temporada,  indique el número de días en los que la ha ejercido");
        jTFNDIAS0.getAccessibleContext().setAccessibleName("Si la actividad sólo se ha ejercido durante una parte del año y no se trata de una actividad de temporada,  indique el número de días en los que la ha ejercido");
        jTFNDIAS0.getAccessibleContext().setAccessibleDescription("Si la actividad sólo se ha ejercido durante una parte del año y no se trata de una actividad de temporada,  indique el número de días en los que la ha ejercido");

        gridBagConstraintsNDIAS0.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraintsNDIAS0.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraintsNDIAS0.gridheight = 1;
        gridBagConstraintsNDIAS0.gridwidth = 1;
        gridBagConstraintsNDIAS0.gridx = 3;
        gridBagConstraintsNDIAS0.gridy = 6;
        gridBagConstraintsNDIAS0.ipadx = 0;
        gridBagConstraintsNDIAS0.ipady = 0;
        gridBagConstraintsNDIAS0.weightx = 0.0;
        gridBagConstraintsNDIAS0.weighty = 0.0;
        gridBagConstraintsNDIAS0.insets.bottom = 0;
        gridBagConstraintsNDIAS0.insets.left = 0;
        gridBagConstraintsNDIAS0.insets.right = 0;
        // A top inset of 15 moves the field down within row 6, which it shares with a two-line
        // label.
        gridBagConstraintsNDIAS0.insets.top = 15;

        getContentPane().add(jTFNDIAS0, gridBagConstraintsNDIAS0);

    }

    @Override
    public final boolean cargar() {
        int indice = 1;
        return this.mlComponentes.cargar();
    }

    /**
     * Empty, so the call from puedoSalir after a failed validation leaves focus where it was.
     */
    @Override
    public final void setInitialFocus() {
    }

    /**
     * The root value comes straight from the component list.
     */
    public final String raiz() {
        return this.mlComponentes.raiz();
    }

    /**
     * Error state as reported by the component list.
     */
    public boolean getError() {
        return mlComponentes.getError();
    }

    /**
     * Whether any field holds data, as reported by the component list.
     */
    public boolean tieneContenido() {
        return mlComponentes.tieneContenido();
    }

    /**
     * The result comes from ValidacionesE.validaMira02, called with false and the three snapshots
     * taken in the constructor, not with the current text of the fields. Snapshots that failed to
     * parse are passed as 0.0.
     */
    public boolean puedoSalir() {
        boolean validado = ValidacionesE.validaMira02(false, dIP0ini, dNDIAS0ini, dTM0ini);

        if (!validado) {
            this.setInitialFocus();
        }

        return validado;
    }

    /**
     * Returns true only when validation passes. On failure it returns false and skips both the
     * flag reset and the calculation.
     */
    public boolean accionAceptar() {
        if (this.puedoSalir()) {
            // Si ha pulsado anteriormente el aspa, ponemos la variable a false para que recupere el funcionamiento normal
            if (JDlgContenedorDlg.getsePulsoAspaDeCerrar()) {
                JDlgContenedorDlg.setsePulsoAspaDeCerrar(false);
            }
            // CalculosE4 runs after validation and after the flag reset, and only on this accept
            // path.
            CalculosE4.calculosE4("false");
            return true;
        }
        return false;
    }

    /**
     * Help does nothing in this dialog.
     */
    public void accionAyuda() {
    }

    /**
     * The calculator action does nothing here.
     */
    public void accionCalculadora() {
    }

    /**
     * Restores the initial values and always reports success, so cancelling is never blocked by
     * validation.
     */
    public boolean accionCancelarValidando() {
        this.restaurarValoresIniciales();
        return true;
    }

    /**
     * The consult action does nothing here.
     */
    public void accionConsulta() {
    }

    @Override
    public String devolucion() {
        return null;
    }

    @Override
    public void setParametro(String nombreParametro, Object parametro) {
    }
}
