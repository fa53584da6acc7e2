/*
 * A modal Swing dialog that collects the cadastral data of one property row: whether it is the
 * current habitual home, any other use it had, the ownership percentage, the use code, the
 * mixed-use answer, the days to impute and the percentage at the owners' disposal. Each input is
 * named after an engine item (DF_IN_...), and the constructor binds the content pane to the rule
 * engine. After that, validation in puedoSalir and accionAceptar reads values from miMotor by
 * those keys rather than from the widgets. The caller passes data in through setDatosFichero and
 * setMasDatos, then accept or cancel reports back through miIdf.urOK. miIdf is cleared after each
 * report.
 */
package com.selbezo.irpf2010.df;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATGestorConMotor;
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
import com.selbezo.componentes.ObjetoCombo;
import com.selbezo.irpf2010.datos.AccesoDatLocal;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

public class JDlgDFInmuebles extends JDialogo implements AEATcontenedores {

    /**
     * Local data source used by rellenarCombos to read the use table; the three-argument
     * constructor replaces this instance with a freshly connected one.
     */
    private AccesoDatLocal     mAccesoLocal    = new AccesoDatLocal();
    private static final long serialVersionUID = 1L;
    /**
     * Engine-bound component list filled by contenedor() in the constructor; cargar, getError and
     * tieneContenido delegate to it.
     */
    private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

    /**
     * Rule engine through which every DF_IN_* value is written and read by item name;
     * initRestComponents fetches it again if it is null.
     */
    private IMotor            miMotor         = AEATGestorConMotor
                                                      .dameMotorGeneral();
    /**
     * Calling panel that receives the result through urOK; it is set to null after each report,
     * and accionCancelar skips reporting when it is already null.
     */
    private JPanelDFIncorporacionDatosFiscales miIdf = null;
    /**
     * Row of the caller's table that the result belongs to; it stays -1 when the no-argument
     * constructor is used.
     */
    private int               queFila         = -1;
    /**
     * Ownership percentage parsed in setMasDatos and pushed to the engine as DF_IN_PORC_TITU.
     */
    private double            mPorcenTitu     = 0;
    /**
     * Static, so it is shared by all instances; getDFDias returns the days value from whichever
     * instance last ran setMasDatos, or 0 before any call.
     */
    private static int mDias = 0;
    private String            mRefCat         = "";
    private FuncionesDF       funcionesDF     = new FuncionesDF();

    private JPanel            panel1          = null;
    private JTextPaneRaya     jTPtext1;
    private JTextPaneRaya     jTPtext2;
    private JTextPaneRaya     jTPtext3;
    private JTextPaneRaya     jTPtext4;
    private JTextPaneRaya     jTPtext5;
    private JTextPaneRaya     jTPtext9;
    private JTextPaneRaya     jTPtext6;
    private JTextPane         jTPtext7;
    private JTextPane         jTPtext8;
    /**
     * initRestComponents sends this value to the engine as DF_IN_HAB, so it becomes the checkbox's
     * starting state once the components load.
     */
    private boolean           mHabitual       = false; // Indica si el inmueble
    // seleccionado era habitual

    private JCheckBox         jChBhabitual;
    private JCheckBox         jChBhabitualOtroUso;
    private JTextField        jTFDias;
    private JTextField        jTFPorcTitu;
    private JTextField        jTFPorcDisp;
    private AEATSinoEdit  jSiNoMulti;
    private JComboBox         jCBUso;
    private JPanel            jPanelNota1;
    private JPanel            jPanelNota2;

    /**
     * Seven caller-supplied strings; puedoSalir dereferences index 4 and compares it with "PR" and
     * "US", so setDatosFichero must have been called before accept is validated.
     */
    private String[]          mDatosFichero   = new String[7];

    public void setDatosFichero(String[] datos) {
        // Clones the array so that later changes the caller makes to its own array do not reach
        // this dialog.
        mDatosFichero = (String[]) datos.clone();
    }

    /**
     * Parses both numeric strings, so an empty or non-numeric value throws NumberFormatException.
     * The ownership percentage goes to the engine before cargar runs, so the reload below shows it
     * in the field.
     */
    public void setMasDatos(String porcenTitu, String dias, String refCat,
            String comarca) {
        mPorcenTitu = Double.parseDouble(porcenTitu);
        miMotor.partidaModificada("DF_IN_PORC_TITU", mPorcenTitu);
        mDias = Integer.parseInt(dias);
        mRefCat = refCat;

        // Copies the current engine values, including the one just set, into the bound components.
        cargar();

    }

    /**
     * Creates a new JDlgDFInmuebles object.
     */
    public JDlgDFInmuebles() {
        // Builds the widgets only: it does not bind the engine, fill the combo or set up the
        // caller, so miIdf stays null and queFila stays -1.
        super();
        initComponents();
    }

    /**
     * Creates a new JDlgDFInmuebles object.
     * 
     * @param idf
     *            Id del panel desde el que se llama
     * @param fila
     *            Fila del inmueble que se va a declarar
     * @param habitual
     *            True si el inmueble seleccionado era de uso habitual
     */
    public JDlgDFInmuebles(JPanelDFIncorporacionDatosFiscales idf, int fila,
            boolean habitual) {
        super();
        initComponents();
        miIdf = idf;
        queFila = fila;
        // Drops the access object created by the field initializer, so the check below always
        // creates and connects a new one.
        mAccesoLocal = null;
        mHabitual = habitual;
        try {
            if (mAccesoLocal == null) {
                mAccesoLocal = new AccesoDatLocal();
                mAccesoLocal.conectar();
            }

            // The combo is filled before the engine bindings are attached further down, so the
            // bindings see the full item list.
            rellenarCombos();
        } catch (Exception exx) {
            AEATLogger.getLogger().fatal(
                    "Error al rellenar los combos[" + exx.toString() + "]");
        }
        try {
            // Seeds DF_IN_HAB_OTRO and DF_IN_HAB in the engine before the components are
            // registered and loaded.
            initRestComponents();
            setModal(true);

            AEATHerramientas.ponColorBkGround(this.getContentPane(), Constantes
                    .getColorBK(), Constantes.getColorBkOscuro());
            pack();
            // Document handlers and listeners are attached to the content pane's components first,
            // then mlComponentes collects them. setInitialFocus then calls cargar to pull the
            // engine values into the fields.
            AEATmotorCtrlDocument.annadirDocument(this.getContentPane());
            AEATmotorListener.annadirListeners(this.getContentPane());

            mlComponentes.contenedor(this.getContentPane());
            setInitialFocus();
        } catch (Exception e) {
            e.printStackTrace();
            AEATLogger.getLogger().debug(e);
        }
    }

    /**
     * Lays out panel1 as label and input pairs. Each label sits in column 0 spanning three cells,
     * with its input in column 3, on rows 1 to 7. Two note panels go below panel1 on content-pane
     * rows 8 and 9, and translation is applied last.
     */
    public void initComponents() {
        this.setName("@JDlgDFInmuebles");
        this.setSize(900, 600);
        this.setTitle("Información catastral de inmuebles");
        getContentPane().setLayout(new GridBagLayout());
        {
            panel1 = new JPanel();
            panel1.setLayout(new GridBagLayout());
            // The titled border is given an empty title, so it draws only a frame around the
            // inputs.
            panel1.setBorder(new TitledBorder(""));
            GridBagConstraints gbConstraint;

            gbConstraint = new GridBagConstraints();
            gbConstraint.anchor = GridBagConstraints.EAST;
            gbConstraint.fill = GridBagConstraints.HORIZONTAL;
            gbConstraint.gridx = 0;
            gbConstraint.gridy = 1;
            gbConstraint.gridwidth = 3;
            gbConstraint.insets = new Insets(10, 5, 0, 5);

            // panel1 takes content-pane row 1; GridBagLayout orders rows relative to one another,
            // so the notes at rows 8 and 9 sit directly below it.
            getContentPane().add(panel1, gbConstraint);
        }

        {
            jTPtext1 = new JTextPaneRaya();
            jTPtext1
                    .setText("Indique si el inmueble constituye su vivienda habitual actual");
            jTPtext1.setEditable(false);
            jTPtext1.setFocusCycleRoot(false);
            jTPtext1.setFocusable(false);
            jTPtext1.setRequestFocusEnabled(false);
            jTPtext1.setOpaque(false);
            jTPtext1.setVerifyInputWhenFocusTarget(false);

            GridBagConstraints nc1 = new GridBagConstraints();
            nc1.fill = GridBagConstraints.HORIZONTAL;
            nc1.anchor = GridBagConstraints.WEST;

            nc1.insets = new Insets(0, 20, 0, 0);
            nc1.gridheight = 1;
            nc1.gridwidth = 3;
            nc1.gridx = 0;
            nc1.gridy = 1;
            nc1.ipadx = 0;
            nc1.ipady = 0;
            nc1.weightx = 0.1d;
            nc1.weighty = 0d;

            panel1.add(jTPtext1, nc1);
        }

        {
            jChBhabitual = new JCheckBox();
            // The name matches the DF_IN_HAB key that puedoSalir and accionAceptar read back as a
            // boolean string.
            jChBhabitual.setName("DF_IN_HAB");
            jChBhabitual
                    .setToolTipText("Indique si el inmueble constituye su vivienda habitual actual");
            jChBhabitual
                    .getAccessibleContext()
                    .setAccessibleName(
                            "Indique si el inmueble constituye su vivienda habitual actual");
            jChBhabitual
                    .getAccessibleContext()
                    .setAccessibleDescription(
                            "Indique si el inmueble constituye su vivienda habitual actual");
            jChBhabitual.setFocusable(true);

            GridBagConstraints nc1 = new GridBagConstraints();
            nc1.anchor = GridBagConstraints.SOUTHWEST;
            nc1.insets = new Insets(0, 0, 0, 20);
            nc1.gridheight = 1;
            nc1.gridwidth = 1;
            nc1.gridx = 3;
            nc1.gridy = 1;
            nc1.ipadx = 0;
            nc1.ipady = 0;
            nc1.weightx = 0d;
            nc1.weighty = 0d;
            panel1.add(jChBhabitual, nc1);

        }

        {
            jTPtext2 = new JTextPaneRaya();

            // The label appends the tax year from Constantes.getEjercicio(), while the tooltip and
            // accessible texts of the checkbox below end without it.
            jTPtext2
                    .setText("Si el inmueble es su vivienda habitual actual, marque X \n"
                            + "si ha tenido algún otro uso durante " + Constantes.getEjercicio());
            jTPtext2.setEditable(false);
            jTPtext2.setFocusCycleRoot(false);
            jTPtext2.setFocusable(false);
            jTPtext2.setRequestFocusEnabled(false);
            jTPtext2.setOpaque(false);
            jTPtext2.setVerifyInputWhenFocusTarget(false);

            GridBagConstraints nc1 = new GridBagConstraints();
            nc1.fill = GridBagConstraints.HORIZONTAL;
            nc1.anchor = GridBagConstraints.WEST;

            nc1.insets = new Insets(0, 20, 5, 0);
            nc1.gridheight = 1;
            nc1.gridwidth = 3;
            nc1.gridx = 0;
            nc1.gridy = 2;
            nc1.ipadx = 0;
            nc1.ipady = 0;
            nc1.weightx = 0d;
            nc1.weighty = 0d;
            panel1.add(jTPtext2, nc1);
        }

        {
            jChBhabitualOtroUso = new JCheckBox();
            jChBhabitualOtroUso.setBackground(Constantes.getColorDlgBk());
            jChBhabitualOtroUso
                    .setToolTipText("Si el inmueble es su vivienda habitual actual, marque X \n"
                            + "si ha tenido algún otro uso durante ");
            // Read back as DF_IN_HAB_OTRO; it only counts in puedoSalir when DF_IN_HAB is also
            // true.
            jChBhabitualOtroUso.setName("DF_IN_HAB_OTRO");
            jChBhabitualOtroUso
                    .getAccessibleContext()
                    .setAccessibleName(
                            "Si el inmueble es su vivienda habitual actual, marque X \n"
                                    + "si ha tenido algún otro uso durante ");
            jChBhabitualOtroUso
                    .getAccessibleContext()
                    .setAccessibleDescription(
                            "Si el inmueble es su vivienda habitual actual, marque X \n"
                                    + "si ha tenido algún otro uso durante ");
            jChBhabitualOtroUso.setFocusable(true);
            GridBagConstraints nc1 = new GridBagConstraints();
            nc1.anchor = GridBagConstraints.SOUTHWEST;
            nc1.insets = new Insets(0, 0, 5, 20);
            nc1.gridheight = 1;
            nc1.gridwidth = 1;
            nc1.gridx = 3;
            nc1.gridy = 2;
            nc1.ipadx = 0;
            nc1.ipady = 0;
            nc1.weightx = 0d;
            nc1.weighty = 0d;
            panel1.add(jChBhabitualOtroUso, nc1);
        }

        {
            jTPtext3 = new JTextPaneRaya();
            jTPtext3.setText("Porcentaje de titularidad");
            jTPtext3.setEditable(false);
            jTPtext3.setFocusCycleRoot(false);
            jTPtext3.setFocusable(false);
            jTPtext3.setRequestFocusEnabled(false);
            jTPtext3.setOpaque(false);
            jTPtext3.setVerifyInputWhenFocusTarget(false);

            GridBagConstraints nc1 = new GridBagConstraints();
            nc1.fill = GridBagConstraints.HORIZONTAL;
            nc1.anchor = GridBagConstraints.WEST;

            nc1.insets = new Insets(0, 20, 5, 0);
            nc1.gridheight = 1;
            nc1.gridwidth = 3;
            nc1.gridx = 0;
            nc1.gridy = 3;
            nc1.ipadx = 0;
            nc1.ipady = 0;
            nc1.weightx = 0d;
            nc1.weighty = 0d;
            panel1.add(jTPtext3, nc1);
        }

        {
            jTFPorcTitu = new JTextField();
            jTFPorcTitu.setToolTipText("Porcentaje de titularidad");
            // Besides user edits, this item is also written directly by setMasDatos; accept and
            // cancel format its text to two decimals.
            jTFPorcTitu.setName("DF_IN_PORC_TITU");

            jTFPorcTitu.setColumns(5);
            jTFPorcTitu.getAccessibleContext()
                    .setAccessibleName("Porcentaje de titularidad");
            jTFPorcTitu.getAccessibleContext().setAccessibleDescription(
                    "Porcentaje de titularidad");
            jTFPorcTitu.setFocusable(true);
            GridBagConstraints gbConstraint = new GridBagConstraints();

            gbConstraint.anchor = GridBagConstraints.SOUTHWEST;
            gbConstraint.insets = new Insets(0, 0, 5, 20);
            gbConstraint.gridheight = 1;
            gbConstraint.gridwidth = 1;
            gbConstraint.gridx = 3;
            gbConstraint.gridy = 3;
            gbConstraint.ipadx = 0;
            gbConstraint.ipady = 0;
            gbConstraint.weightx = 0;
            gbConstraint.weighty = 0;

            panel1.add(jTFPorcTitu, gbConstraint);
        }

        {
            jTPtext4 = new JTextPaneRaya();
            jTPtext4.setText("Uso");
            jTPtext4.setEditable(false);
            jTPtext4.setFocusCycleRoot(false);
            jTPtext4.setFocusable(false);
            jTPtext4.setRequestFocusEnabled(false);
            jTPtext4.setOpaque(false);
            jTPtext4.setVerifyInputWhenFocusTarget(false);

            GridBagConstraints nc1 = new GridBagConstraints();
            nc1.fill = GridBagConstraints.HORIZONTAL;
            nc1.anchor = GridBagConstraints.WEST;

            nc1.insets = new Insets(0, 20, 5, 0);
            nc1.gridheight = 1;
            nc1.gridwidth = 3;
            nc1.gridx = 0;
            nc1.gridy = 4;
            nc1.ipadx = 0;
            nc1.ipady = 0;
            nc1.weightx = 0d;
            nc1.weighty = 0d;
            panel1.add(jTPtext4, nc1);
        }

        {
            // The size is fixed at 45x25 in all three size settings, so the layout never stretches
            // the combo; its items are ObjetoCombo key and description pairs.
            jCBUso = new JComboBox();
            jCBUso.setToolTipText("Uso");
            // The engine value for this name is read as a string use code. The blank first item
            // gives "", which leaves usoNum at 0 in accionAceptar.
            jCBUso.setName("DF_IN_USO");
            jCBUso.setPreferredSize(new Dimension(45, 25));
            jCBUso.setMinimumSize(new Dimension(45, 25));
            jCBUso.setMaximumSize(new Dimension(45, 25));
            jCBUso.getAccessibleContext().setAccessibleName("Uso");

            jCBUso.getAccessibleContext().setAccessibleDescription("Uso");
            jCBUso.setFocusable(true);
            GridBagConstraints nc1 = new GridBagConstraints();
            nc1.anchor = GridBagConstraints.SOUTHWEST;
            nc1.insets = new Insets(0, 0, 5, 20);
            nc1.gridheight = 1;
            nc1.gridwidth = 1;
            nc1.gridx = 3;
            nc1.gridy = 4;
            nc1.ipadx = 0;
            nc1.ipady = 0;
            nc1.weightx = 0d;
            nc1.weighty = 0d;
            panel1.add(jCBUso, nc1);
        }

        {

            jTPtext9 = new JTextPaneRaya();
            jTPtext9
                    .setText("Inmueble a disposición del contribuyente y, al mismo tiempo, destinado a otros usos (Si/No)");
            jTPtext9.setEditable(false);
            jTPtext9.setFocusCycleRoot(false);
            jTPtext9.setFocusable(false);
            jTPtext9.setRequestFocusEnabled(false);
            jTPtext9.setOpaque(false);
            jTPtext9.setVerifyInputWhenFocusTarget(false);

            GridBagConstraints nc1 = new GridBagConstraints();

            nc1.fill = GridBagConstraints.HORIZONTAL;
            nc1.anchor = GridBagConstraints.WEST;

            nc1.insets = new Insets(0, 20, 5, 0);
            nc1.gridheight = 1;
            nc1.gridwidth = 3;
            nc1.gridx = 0;
            nc1.gridy = 5;
            nc1.ipadx = 0;
            nc1.ipady = 0;
            nc1.weightx = 0d;
            nc1.weighty = 0d;
            panel1.add(jTPtext9, nc1);

        }
        {
            // Yes/no editor whose engine value is parsed as an integer: accionAceptar treats 1 as
            // yes, and puedoSalir rejects 0 when the use is 2, 3 or 5.
            jSiNoMulti = new AEATSinoEdit();
            jSiNoMulti
                    .setToolTipText("Inmueble a disposición del contribuyente y, al mismo tiempo, destinado a otros usos (Si/No)");
            jSiNoMulti.setName("DF_IN_MULTI");
            jSiNoMulti
                    .getAccessibleContext()
                    .setAccessibleName(
                            "Inmueble a disposición del contribuyente y, al mismo tiempo, destinado a otros usos (Si/No)");
            jSiNoMulti
                    .getAccessibleContext()
                    .setAccessibleDescription(
                            "Inmueble a disposición del contribuyente y, al mismo tiempo, destinado a otros usos (Si/No)");

            jSiNoMulti.setFocusable(true);
            GridBagConstraints gc1 = new GridBagConstraints();
            gc1.anchor = GridBagConstraints.WEST;
            gc1.insets = new Insets(0, 0, 5, 20);
            gc1.gridheight = 1;
            gc1.gridwidth = 1;
            gc1.gridx = 3;
            gc1.gridy = 5;
            gc1.ipadx = 0;
            gc1.ipady = 0;
            gc1.weightx = 0d;
            gc1.weighty = 0d;
            panel1.add(jSiNoMulti, gc1);
        }

        {
            jTPtext5 = new JTextPaneRaya();
            jTPtext5.setText("Número de días por los que procede imputar rentas");
            jTPtext5.setEditable(false);
            jTPtext5.setFocusCycleRoot(false);
            jTPtext5.setFocusable(false);
            jTPtext5.setRequestFocusEnabled(false);
            jTPtext5.setOpaque(false);
            jTPtext5.setVerifyInputWhenFocusTarget(false);

            GridBagConstraints nc1 = new GridBagConstraints();
            nc1.fill = GridBagConstraints.HORIZONTAL;
            nc1.anchor = GridBagConstraints.WEST;

            nc1.insets = new Insets(0, 20, 5, 0);
            nc1.gridheight = 1;
            nc1.gridwidth = 3;
            nc1.gridx = 0;
            nc1.gridy = 6;
            nc1.ipadx = 0;
            nc1.ipady = 0;
            nc1.weightx = 0d;
            nc1.weighty = 0d;
            panel1.add(jTPtext5, nc1);
        }

        {
            jTFDias = new JTextField();
            jTFDias.setToolTipText("Número de días por los que procede imputar rentas");
            // Parsed as an int in puedoSalir and range-checked to 1..365 only when the engine
            // state for this item is 255.
            jTFDias.setName("DF_IN_DIAS");
            jTFDias.setColumns(5);
            jTFDias.getAccessibleContext().setAccessibleName(
                    "Número de días por los que procede imputar rentas");
            jTFDias.getAccessibleContext().setAccessibleDescription(
                    "Número de días por los que procede imputar rentas");
            jTFDias.setFocusable(true);
            GridBagConstraints gc1 = new GridBagConstraints();
            gc1.anchor = GridBagConstraints.WEST;
            gc1.insets = new Insets(0, 0, 5, 20);
            gc1.gridheight = 1;
            gc1.gridwidth = 1;
            gc1.gridx = 3;
            gc1.gridy = 6;
            gc1.ipadx = 0;
            gc1.ipady = 0;
            gc1.weightx = 0d;
            gc1.weighty = 0d;

            panel1.add(jTFDias, gc1);
        }

        {
            jTPtext6 = new JTextPaneRaya();
            jTPtext6.setText("Porcentaje del inmueble que está a disposición de sus " +
            		"propietarios o usufructuarios");
            jTPtext6.setEditable(false);
            jTPtext6.setFocusCycleRoot(false);
            jTPtext6.setFocusable(false);
            jTPtext6.setRequestFocusEnabled(false);
            jTPtext6.setOpaque(false);
            jTPtext6.setVerifyInputWhenFocusTarget(false);

            GridBagConstraints nc1 = new GridBagConstraints();
            nc1.fill = GridBagConstraints.HORIZONTAL;
            nc1.anchor = GridBagConstraints.WEST;

            nc1.insets = new Insets(0, 20, 5, 0);
            nc1.gridheight = 1;
            nc1.gridwidth = 3;
            nc1.gridx = 0;
            nc1.gridy = 7;
            nc1.ipadx = 0;
            nc1.ipady = 0;
            nc1.weightx = 0d;
            nc1.weighty = 0d;
            panel1.add(jTPtext6, nc1);
        }

        {
            jTFPorcDisp = new JTextField();

            jTFPorcDisp
                    .setToolTipText("Porcentaje del inmueble que está a disposición de sus propietarios o usufructuarios");

            // Parsed as a double in puedoSalir; 0 or above 100 is rejected only when the engine
            // state for this item is 255.
            jTFPorcDisp.setName("DF_IN_DISP");
            jTFPorcDisp.setColumns(5);
            jTFPorcDisp
                    .getAccessibleContext()
                    .setAccessibleName(
                            "Porcentaje del inmueble que está a disposición de sus propietarios o usufructuarios");
            jTFPorcDisp
                    .getAccessibleContext()
                    .setAccessibleDescription(
                            "Porcentaje del inmueble que está a disposición de sus propietarios o usufructuarios");
            jTFPorcDisp.setFocusable(true);
            GridBagConstraints gc1 = new GridBagConstraints();
            gc1.anchor = GridBagConstraints.SOUTHEAST;
            gc1.insets = new Insets(0, 0, 5, 20);
            gc1.gridheight = 1;
            gc1.gridwidth = 1;
            gc1.gridx = 3;
            gc1.gridy = 7;
            gc1.ipadx = 0;
            gc1.ipady = 0;
            gc1.weightx = 0;
            gc1.weighty = 0;

            panel1.add(jTFPorcDisp, gc1);
        }

        {
            jTPtext7 = new JTextPane();
            jTPtext7
                    .setText("No procederá seleccionar en uso las claves 2, 3 o 5 cuando se trate de inmuebles rústicos con \n"
                            + "construcciones que resultan indispensables para el desarrollo de explotaciones agrícolas, \n"
                            + "ganaderas o forestales");
            jTPtext7.setEditable(false);
            jTPtext7.setFocusCycleRoot(false);
            jTPtext7.setFocusable(false);
            jTPtext7.setRequestFocusEnabled(false);
            jTPtext7.setOpaque(false);
            jTPtext7.setVerifyInputWhenFocusTarget(false);
            jTPtext7.setAlignmentX(0.5f);

            jPanelNota1 = new JPanel();
            jPanelNota1.setLayout(new GridBagLayout());
            jPanelNota1.setBackground(Constantes.getColorDlgBk());
            // The border title comes from the application resource bundle under "df.nota1".
            jPanelNota1.setBorder(new TitledBorder(Aplicacion.getmResource()
                    .getString("df.nota1")));

            GridBagConstraints GBCons2 = new GridBagConstraints();
            GBCons2.gridx = 0;
            GBCons2.gridy = 1;
            GBCons2.gridwidth = GridBagConstraints.REMAINDER;
            GBCons2.insets = new Insets(0, 25, 0, 25);

            jPanelNota1.add(jTPtext7, GBCons2);

            GridBagConstraints GBCons1 = new GridBagConstraints();

            GBCons1.anchor = GridBagConstraints.CENTER;
            GBCons1.fill = GridBagConstraints.HORIZONTAL;
            GBCons1.gridx = 0;
            GBCons1.gridy = 8;
            GBCons1.gridwidth = 3;
            // The 60-pixel top inset separates the first note from the inputs panel above it.
            GBCons1.insets = new Insets(60, 5, 10, 5);

            getContentPane().add(jPanelNota1, GBCons1);

        }

        {
            jTPtext8 = new JTextPane();
            jTPtext8
                    .setText("Si la clave de uso del inmueble es la 4 o 5 los datos económicos del arrendamiento deberá      \n"
                            + "reflejarlos conjuntamente con los del inmueble principal (vea la ayuda)");
            jTPtext8.setEditable(false);
            jTPtext8.setFocusCycleRoot(false);
            jTPtext8.setFocusable(false);
            jTPtext8.setRequestFocusEnabled(false);
            jTPtext8.setOpaque(false);
            jTPtext8.setVerifyInputWhenFocusTarget(false);

            jPanelNota2 = new JPanel();
            jPanelNota2.setLayout(new GridBagLayout());
            jPanelNota2.setBackground(Constantes.getColorDlgBk());
            jPanelNota2.setBorder(new TitledBorder(Aplicacion.getmResource()
                    .getString("df.nota2")));

            GridBagConstraints gbc3 = new GridBagConstraints();
            gbc3.gridx = 0;
            gbc3.gridy = 1;
            gbc3.gridwidth = GridBagConstraints.REMAINDER;
            gbc3.insets = new Insets(0, 25, 0, 25);

            jPanelNota2.add(jTPtext8, gbc3);

            GridBagConstraints GBCons2 = new GridBagConstraints();
            GBCons2.anchor = GridBagConstraints.CENTER;
            GBCons2.fill = GridBagConstraints.HORIZONTAL;
            GBCons2.gridx = 0;
            GBCons2.gridy = 9;
            GBCons2.gridwidth = 3;
            GBCons2.insets = new Insets(0, 5, 10, 5);

            getContentPane().add(jPanelNota2, GBCons2);

        }

        // Runs after every component exists, so the translation keyed by this class name can reach
        // all of them.
        funcionesDF.traducirDialogoDF(this.getClass().getName(),
                (JPanel) getContentPane());
    }

    /**
     * Resets the other-use flag to the string "false" and sets the habitual flag from mHabitual.
     * accionAceptar later reads both back with Boolean.parseBoolean.
     */
    public void initRestComponents() {
        if (miMotor == null) {
            miMotor = AEATGestorConMotor.dameMotorGeneral();
        }

        miMotor.partidaModificada("DF_IN_HAB_OTRO", "false");
        miMotor.partidaModificada("DF_IN_HAB", mHabitual);
       
    }

    /**
     * Reads the two percentages straight from the text fields rather than the engine, fills empty
     * input, and formats them to two decimals. It then reports the row with an empty use, all
     * flags false, a question answer of -1 and a final false argument.
     */
    public void accionCancelar() {
        String porcDisp = funcionesDF.formateaNumeros(funcionesDF
                .comprobarVacioNumeroDecimal(jTFPorcDisp.getText()), 2);
        String porcTitu = funcionesDF.formateaNumeros(funcionesDF
                .comprobarVacioNumeroDecimal(jTFPorcTitu.getText()), 2);

        if (miIdf != null) {
            miIdf.urOK(queFila, porcTitu, porcDisp, "", false, false, false,
                    -1, false);
            // Clearing the caller makes a second cancel a no-op.
            miIdf = null;
        }
    }

    public void rellenarCombos() {
        // Fills only an empty combo, so calling this more than once does not duplicate the items.
        if (jCBUso.getItemCount() == 0) {

            String[] stringsAInsertar = new String[17];
            stringsAInsertar[0] = "";

            String[] stringsAInsertarDescripcion = new String[17];
            stringsAInsertarDescripcion[0] = "";

            // The first item has an empty key and description, so the combo starts with no use
            // selected.
            ObjetoCombo o = new ObjetoCombo(jCBUso);
            o.setsClave(stringsAInsertar[0]);
            o.setsDescripcion(stringsAInsertarDescripcion[0]);
            jCBUso.addItem(o);
            ResultSet rs = null;
            try {

                // Reads table DF_USO_E sorted by description; CLAVE becomes each item's key and
                // DESCRIPC its text.
                rs = mAccesoLocal.dameTabla("DF_USO_E", "", "DESCRIPC ASC");
                while (rs.next()) {
                    String sClave = rs.getString("CLAVE");
                    String sDescripcion = rs.getString("DESCRIPC");
                    ObjetoCombo objeto = new ObjetoCombo(jCBUso);
                    objeto.setsClave(sClave);
                    objeto.setsDescripcion(sDescripcion);
                    jCBUso.addItem(objeto);
                    // Refreshes the combo's look-and-feel after each added item.
                    SwingUtilities.updateComponentTreeUI(jCBUso);
                }
            } catch (Exception e) {
                AEATLogger.getLogger().fatal(e);
            } finally {
                // The result set is closed even after a failure; a failing close is logged and
                // otherwise ignored.
                if (rs != null) {
                    try {
                        rs.close();
                    } catch (SQLException e1) {
                        AEATLogger.getLogger().fatal(
                                "Excepción SQL en bloque finally del método rellenarCombos() para ResultSet: "
                                        + e1);
                    }

                    rs = null;
                }

            }
        }
    }

    /**
     * Returns true when the caller has been notified and the dialog may close, and false to keep
     * it open. DF_IN_MULTI, DF_NUMINM_C, DF_NUMINM_D and DF_IN_USOS_H must hold integer strings,
     * or Integer.parseInt throws before validation.
     */
    public boolean accionAceptar() {
        String porcDisp = funcionesDF.formateaNumeros(funcionesDF
                .comprobarVacioNumeroDecimal(jTFPorcDisp.getText()), 2);
        String porcTitu = funcionesDF.formateaNumeros(funcionesDF
                .comprobarVacioNumeroDecimal(jTFPorcTitu.getText()), 2);

        boolean habitual = Boolean.parseBoolean(miMotor
                .obtenerPartidaString("DF_IN_HAB"));
        boolean habitualOtroUso = Boolean.parseBoolean(miMotor
                .obtenerPartidaString("DF_IN_HAB_OTRO"));

        String uso = miMotor.obtenerPartidaString("DF_IN_USO");

        int usoNum = 0;

        // An empty use keeps usoNum at 0, so neither of the limit checks on use further down
        // applies.
        if (uso != null && !uso.equals("")) {
            usoNum = Integer.parseInt(uso);
        }

        boolean multi = false;

        int rcdNum = 0;
        int rcdrNum = 0;

        // Only an answer of exactly 1 counts as mixed use; 0 or any other value gives false.
        multi = (Integer.parseInt(miMotor.obtenerPartidaString("DF_IN_MULTI")) == 1);

        int inmCComer = Integer.parseInt(miMotor
                .obtenerPartidaString("DF_NUMINM_C"));
        int inmCDispo = Integer.parseInt(miMotor
                .obtenerPartidaString("DF_NUMINM_D"));
        int countInmHabitualTotal = Integer.parseInt(miMotor
                .obtenerPartidaString("DF_IN_USOS_H"));

        // puedoSalir shows its own message; -1 keeps the dialog open, -2 sends a reduced report,
        // and 0 continues with the limit checks.
        int puedoSalir = puedoSalir();

        // Si puedoSalir es -1 salimos del Dialogo sin mas
        // En el resto de los casos se crea un registro en el fichero de
        // incorporación
        if (puedoSalir == -1) {
            return false;
        } else if (puedoSalir == -2) {
            // Same report shape as cancel, but it keeps the chosen use code; the final false
            // argument tells it apart from a full accept.
            miIdf.urOK(queFila, porcTitu, porcDisp, uso, false, false, false,
                    -1, false);
            miIdf = null;
            return true;
        } else if (puedoSalir == 0) {
            Object[] args = null;

            // A habitual home is counted against a limit that depends on the declarant: declarant
            // 0 or 1 uses the habitual limit with message DFUR001, and 2 or 3 the children's limit
            // with DFUR007.
            if (habitual) {
                int mymax = 0;
                String codError = "";
                if (miIdf.getDeclaranteActual() == 0
                        || miIdf.getDeclaranteActual() == 1) {
                    mymax = Constantes.getDdffMaxOcurrUrHab();
                    codError = "DFUR001";
                } else if (miIdf.getDeclaranteActual() == 2
                        || miIdf.getDeclaranteActual() == 3) {
                    mymax = Constantes.getDdffMaxOcurrUrHabHijos();
                    codError = "DFUR007";
                }

                // Example: with a limit of 2 and DF_IN_USOS_H already at 2, the message appears
                // and the dialog stays open.
                if (countInmHabitualTotal >= mymax) {
                    new JMensajesProperties(codError, true).muestraMensaje();
                    return false;
                }
            }
            int mymax = Constantes.getDdffMaxOcurrUrD();
            JDlgDFInicio dlgDFInicio = JDlgDFInicio.dameInstancia();

          
            // For use 7, declarant 0 gets the whole getDdffMaxOcurrUrD limit. Declarants 1 to 3
            // get that limit minus the counts of the other three. Example: limit 10, D 3, H1 1 and
            // H2 2 gives declarant 1 a limit of 4, so a DF_NUMINM_D of 4 raises DFUR010.
            if (usoNum == 7) {
                if (miIdf.getDeclaranteActual() == 0) {
                    mymax = Constantes.getDdffMaxOcurrUrD();

                } else if (miIdf.getDeclaranteActual() == 1) {

                    mymax = (Constantes.getDdffMaxOcurrUrD()
                            - dlgDFInicio.getContURafectosD()
                            - dlgDFInicio.getContURafectosH1() - dlgDFInicio
                            .getContURafectosH2());

                } else if (miIdf.getDeclaranteActual() == 2) {
                    mymax = (Constantes.getDdffMaxOcurrUrD()
                            - dlgDFInicio.getContURafectosD()
                            - dlgDFInicio.getContURafectosC() - dlgDFInicio
                            .getContURafectosH2());

                } else if (miIdf.getDeclaranteActual() == 3) {
                    mymax = (Constantes.getDdffMaxOcurrUrD()
                            - dlgDFInicio.getContURafectosD()
                            - dlgDFInicio.getContURafectosC() - dlgDFInicio
                            .getContURafectosH1());
                }
                if (inmCDispo >= mymax) {
                    new JMensajesProperties("DFUR010", true).muestraMensaje();
                    return false;
                }

            } else if (usoNum > 0 && usoNum < 7) {
                if (inmCComer >= Constantes.getDdffMaxOcurrUrC()) {
                    new JMensajesProperties("DFUR006", true).muestraMensaje();
                    return false;
                }
            }

            // Stays -1 when no question is shown; the value is passed to urOK unchanged.
            int cuestionRespuesta = -1;
            // The extra question is asked only in ECR mode.
            if (Aplicacion.isECR()) {
            	String nifC = miMotor.obtenerPartidaString("DF_NIF_C");
			    boolean ifecha = funcionesDF.declaranteFallecido(dlgDFInicio.getDecFalDecla());
			    boolean Discapacidad = "true".equals(miMotor.obtenerPartidaString("INDV"));
                // Turns the formatted percentage back into a Java number by removing dots and then
                // changing the comma to a dot, for example "1.234,50" to 1234.5 and "50,00" to
                // 50.0.
                Double porc50 = Double.parseDouble (porcTitu.replaceAll("\\.","").replaceAll(",", "\\."));
			    // The question applies only to a non-habitual property of declarant 0 with a
			    // non-empty DF_NIF_C, ownership at or below 50, INDV not "true" and no deceased
			    // declarant, and then only for use 1 or 3.
			    if (!habitual && miIdf.getDeclaranteActual() == 0 && !"".equals(nifC) && porc50 <= 50.0 && !Discapacidad && !ifecha){
			    	if (usoNum == 1 || usoNum == 3) {
			        	
	                    cuestionRespuesta = new JMensajesProperties(22, "DFUR014", 8, 13, true).muestraMensaje();
	                    // When the answer is 0, a second message is built from four resource
	                    // phrases: the first is followed by a blank line and the rest are
	                    // indented.
	                    if (cuestionRespuesta == 0) {
	                    
	                    	String frase1 	= Aplicacion.getmResource().getString("df.avisoUR.frase1") + "\n\n";
	                    	String frase2 	= "   " + Aplicacion.getmResource().getString("df.avisoUR.frase2") + "\n";
		 					     
	                    	String frase3 	= "   " + Aplicacion.getmResource().getString("df.avisoUR.frase3") + "\n";
		 					     
						    String frase4	= "   " + Aplicacion.getmResource().getString("df.avisoUR.frase4") ;
							  
							String mensaje 	= frase1 + frase2 + frase3 + frase4;
		 					new JMensajesProperties(32, mensaje, 1, 16, true).muestraMensaje();
						}	
			        }
			    }
            }
            // Full report with every collected value and a final true argument; afterwards the
            // caller reference is cleared.
            miIdf.urOK(queFila, porcTitu, porcDisp, uso, multi, habitual,
                    habitualOtroUso, cuestionRespuesta, true);
            miIdf = null;
        } else {
            return false;
        }

        return true;
    }

    /**
     * Checks the engine values in a fixed order, shows the first failing message and returns. It
     * returns -1 to stay open, -2 for a property that closes with a reduced report, and 0 when
     * valid. DF_IN_DISP, DF_IN_PORC_TITU and DF_IN_DIAS must parse as numbers.
     */
    private int puedoSalir() {
        Object[] args = null;

        double porcDisp = Double.parseDouble(miMotor
                .obtenerPartidaString("DF_IN_DISP"));

        int tDisp = miMotor.obtenerEstadoPartida("DF_IN_DISP");
        // The range checks on availability and days apply only when the engine reports state 255
        // for that item.
        boolean errDisp = tDisp == 255;

        double porcTitu = Double.parseDouble(miMotor
                .obtenerPartidaString("DF_IN_PORC_TITU"));
        int dias = Integer.parseInt(miMotor.obtenerPartidaString("DF_IN_DIAS"));
        int tDias = miMotor.obtenerEstadoPartida("DF_IN_DIAS");
        boolean errDias = tDias == 255;
        boolean habitual = Boolean.parseBoolean(miMotor
                .obtenerPartidaString("DF_IN_HAB"));
        boolean habitualOtroUso = Boolean.parseBoolean(miMotor
                .obtenerPartidaString("DF_IN_HAB_OTRO"));
        String uso = miMotor.obtenerPartidaString("DF_IN_USO");
        int multiUsoRCD = Integer.parseInt(miMotor
                .obtenerPartidaString("DF_IN_MULTI"));

        // True for uses "2", "3" and "5"; these require an answer in the mixed-use field.
        boolean esMultiUsoRCD = (!uso.equalsIgnoreCase("2")
                && !uso.equalsIgnoreCase("3") && !uso.equalsIgnoreCase("5")) ? false
                : true;

        // Ownership must lie in the range (0, 100]: for example 100.01 gives DFUR012 and 0 gives
        // DPUR002.
        if (porcTitu > 100) {
            new JMensajesProperties("DFUR012", true).muestraMensaje();
            return -1;
        } else if (porcTitu <= 0) {
            new JMensajesProperties("DPUR002", true).muestraMensaje();
            return -1;
        } else if ((habitual && habitualOtroUso && uso.equalsIgnoreCase(""))
                || !habitual && uso.equalsIgnoreCase("")) {
            new JMensajesProperties("DFUR004", true).muestraMensaje();
            return -1;
        } else if (errDias && (dias < 1 || dias > 365)) {
            new JMensajesProperties("100R266", true).muestraMensaje();
            return -1;
        } else if (errDisp && (porcDisp == 0 || porcDisp > 100)) {
            new JMensajesProperties("DFUR009", true).muestraMensaje();
            return -1;
        } else if (esMultiUsoRCD && multiUsoRCD == 0) {
            new JMensajesProperties("DFUR013", true).muestraMensaje();
            return -1;
        } else if (!habitual && !("7".equalsIgnoreCase(uso))
                && (!mDatosFichero[4].equalsIgnoreCase("PR"))
                && (!mDatosFichero[4].equalsIgnoreCase("US"))) {
            new JMensajesProperties("DFUR002", true).muestraMensaje();
            return -2;
        } else if (habitual && habitualOtroUso && !("7".equalsIgnoreCase(uso))
                && (!mDatosFichero[4].equalsIgnoreCase("PR"))
                && (!mDatosFichero[4].equalsIgnoreCase("US"))) {
            new JMensajesProperties("DFUR011", true).muestraMensaje();
            return -2;
        }
        args = null;
        return 0;
    }

    /************************************************************************/
    /******************** IMPLEMENTACION DE AEATcontenedores ****************/
    /************************************************************************/

    @Override
    public void setInitialFocus() {
        // Loads the engine values into the components; no focus request is made here.
        cargar();
    }

    @Override
    public boolean cargar() {
        return mlComponentes.cargar();
    }

    /**
     * Has an empty body, so calling it changes nothing.
     */
    public void restaurarValoresIniciales() {
    }

    @Override
    public boolean getError() {
        return mlComponentes.getError();
    }

    public boolean tieneContenido() {
        return mlComponentes.tieneContenido();
    }

    /**
     * Static accessor for the shared days value; see mDias.
     */
    public static int getDFDias() {
		return mDias;
	}

}
