/*
 * Builds a dialog form for the data of one activity: the season days (TM0), the start year (RL0),
 * the municipality (ME0) with five population bands listed as labels, the maximum number of
 * simultaneous employees (IN1), a yes/no staff-increase answer (IP0) and the days of partial
 * exercise (NDIAS0). Labels sit in columns 0 to 2 of a GridBagLayout and every input sits in
 * column 3. The constructor builds the components, sets the sidebar image, runs the inherited
 * setup, snapshots the motor's IP0, TM0 and NDIAS0 values, and then centres the window. On accept,
 * puedoSalir checks the form against those snapshots through ValidacionesE.validaMira03, and only
 * a passing check leads to the E4 recalculation. Cancel restores the initial values and always
 * succeeds.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATHerramientas;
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
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Ventana de dialogo con la información relativa a la actividad
 *
 */
public final class JDlgMIRA03 extends JDialogo implements AEATcontenedores, Lanzable {

    /**
     * Fixed at 0 for the serialization contract of this dialog class.
     */
    static final long serialVersionUID = 0;

    /**
     * TM0 value parsed in the constructor. It stays 0.0 if that read fails, and it is the last
     * argument puedoSalir passes to validaMira03.
     */
    private double dTM0ini; //NUMERO DE DIAS ACTIVIDAD DE TEMPORADA

    /**
     * NDIAS0 value parsed in the constructor after TM0, so a failure on TM0 also leaves this at
     * 0.0. It is passed to validaMira03 between the IP0 and TM0 values.
     */
    private double dNDIAS0ini;      //NUMERO DE DIAS DE EJERCICIO DE LA ACTIVIDAD

    /**
     * Created during field initialisation, before the constructor body runs. raiz, getError and
     * tieneContenido all delegate to it.
     */
    private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

    /**
     * IP0 value parsed first in the constructor, so it is the only snapshot that can hold a value
     * when a later read fails. It is the first value after the boolean flag in validaMira03.
     */
    private double dIP0ini; // AUMENTO DE PLANTILLA AÑO ACTUAL

    /**
     * Set only by traducirEspecial from the E4AEP partida, and null until that method runs.
     */
    private String mSact;    // nombre de la actividad

    /**
     * Read-only label panes created in initComponents. The numbering skips 4 and 14, and every
     * pane is made non-editable and non-focusable.
     */
    private JTextPaneRaya jTPtextpane0;

    private JTextPaneRaya jTPtextpane1;

    private JTextPaneRaya jTPtextpane2;

    private JTextPaneRaya jTPtextpane3;

    private JTextPaneRaya jTPtextpane5;

    private JTextPaneRaya jTPtextpane6;

    private JTextPaneRaya jTPtextpane7;

    private JTextPaneRaya jTPtextpane8;

    private JTextPaneRaya jTPtextpane9;

    private JTextPaneRaya jTPtextpane10;

    private JTextPaneRaya jTPtextpane11;

    private JTextPaneRaya jTPtextpane12;

    /**
     * Input fields whose component names match the partida keys TM0, RL0, ME0 and IN1.
     */
    private JTextField jTFTM0;

    private JTextField jTFRL0;

    private JTextField jTFME0;

    private JTextField jTFIN1;

    /**
     * Yes/no control named IP0, the same key whose starting value the constructor stores in
     * dIP0ini.
     */
    private AEATSinoEdit snIP0;

    private JTextPaneRaya jTPtextpane13;

    /**
     * Field named NDIAS0, matching the key whose starting value goes into dNDIAS0ini.
     */
    private JTextField jTFNDIAS0;

    /**
     * Sidebar pane that receives the llave5V.png image in the constructor.
     */
    private JTextPaneRaya jTPtextpane15;

    /**
     * Empty pane that fills column 2 of row 7, between the third population band and the ME0
     * field.
     */
    private JTextPaneRaya jTPtextpane16;

     /** Constructor */
    public JDlgMIRA03() {
        // initComponents must run first because it creates every pane and field, including
        // jTPtextpane15. Calling setImagen before it would dereference a null field.
        initComponents();
        
        // nombre del fondo-icono de la barra lateral
        jTPtextpane15.setImagen("llave5V.png");

        // Runs only after all components are named and added, so it works on the fully populated
        // content pane.
        constructor();

        //Configuración de Dialogo.
        setTitle("Informaci\u00f3n relativa a la actividad");
        // Help is set up on the content pane once every component exists.
        AEATHerramientas.initHelp(getContentPane());

        // leer los valores iniciales de IP0, TM0 y NDIAS0 para validar al cerrar
        try {
            // Each partida comes back as a string and is parsed with Double.parseDouble. A null
            // result throws NullPointerException, and an empty or non-numeric one throws
            // NumberFormatException; both are caught below.
            dIP0ini = Double.parseDouble(getMiMotor().obtenerPartidaString("IP0"));
            dTM0ini = Double.parseDouble(getMiMotor().obtenerPartidaString("TM0"));
            dNDIAS0ini = Double.parseDouble(getMiMotor().obtenerPartidaString("NDIAS0"));
        } catch (Exception e) {
            // A failure stops the remaining reads. Values parsed before it are kept, and the rest
            // stay at their default 0.0. For example, if IP0 gives "1" and TM0 gives "", then
            // dIP0ini is 1.0 while dTM0ini and dNDIAS0ini are 0.0, and puedoSalir later validates
            // against exactly those numbers. The dialog is still built and shown.
            AEATLogger.getLogger().warn("----------Error controlado si estamos utilizando HerramientasXML:-------");
        }

        // situar centrado en pantalla
        situar();

    } // fin constructor

    /**
     * Centres the dialog. pack sizes it to the preferred layout, and 50 px are then added to both
     * width and height before it is placed.
     */
    private void situar() {

        this.pack();

        // Example: a dialog packed to 600x400 becomes 650x450.
        int anchoJD = this.getWidth() + 50;
        int altoJD = this.getHeight() + 50;

        this.setSize(anchoJD, altoJD);

        Dimension tamPantalla = Toolkit.getDefaultToolkit().getScreenSize();

        // dialogo en el centro de la pantalla
        int posX = (tamPantalla.width - anchoJD) / 2;
        // On a 1280x1024 screen, posX = (1280 - 650) / 2 = 315 and posY = (1024 - 450) / 2 = 287.
        // Integer division drops odd remainders, and a dialog larger than the screen gets negative
        // coordinates.
        int posY = (tamPantalla.height - altoJD) / 2;

        // The location is set after the final size, so the centring uses the enlarged dimensions
        // and not the packed ones.
        setLocation(posX, posY);
    }
    // *****************************************************************
    // Traducimos el Nombre de la Actividad

    /** Traducir nombre Especiales redefinido. Pone Titulo. */
    public void traducirEspecial() {
     
        // The title is built from three pieces: a resource text, the activity name from E4AEP, and
        // the extra epigraphs from E4MASEPI in parentheses when that value is not empty.
        mSact = getMiMotor().obtenerPartidaString("E4AEP");

        // E4MASEPI is compared with equals on the next lines, so it is dereferenced directly.
        String masEpi = getMiMotor().obtenerPartidaString("E4MASEPI");

        //Ahora establecemos el principio del titulo

        String titulo = Aplicacion.getmResource().getString("JDlgVMOD") + " " + mSact;

        // y ahora le añadimos los epígrafes adicionales, si los hay

        if (!masEpi.equals("")) {
            // Example: resource text "A", activity "B" and epigraphs "C, D" give "A B (C, D)".
            // With an empty E4MASEPI the title stays "A B".
            titulo = titulo + " (" + masEpi + ")";
        }

        //No debe cambiarle el nombre al entrar.
        
        this.setbCambiarTitulo(false);
        // The flag is switched off before setTitle, so it is already false when the new title is
        // applied.
        this.setTitle(titulo);
    }

    // *****************************************************************

    private void initComponents() {
        // A new GridBagConstraints instance is assigned before each component, so no setting from
        // one component carries over to the next. Headings span columns 0 to 2, inputs sit in
        // column 3, and rows run from 0 to 12.
        GridBagConstraints gridBagConstraints;
        
        //** Datos jDlgContenedor
        setName("@JDlgMIRA03");
        //tamaño en componentes
        ((JPanel)getContentPane()).putClientProperty("tamx", "4");
        ((JPanel)getContentPane()).putClientProperty("tamy", "14");
        ((JPanel)getContentPane()).putClientProperty("gestorlistener", "false");
        ((JPanel)getContentPane()).putClientProperty("listalistener", "true");
        ((JPanel)getContentPane()).putClientProperty("titulopagina", "false");
        //índice de etiqueta
        ((JPanel)getContentPane()).putClientProperty("indLabel", "0");
        //índice de texto
        ((JPanel)getContentPane()).putClientProperty("indText", "17");
        //** Datos jDlgContenedor
        
        getContentPane().setLayout(new GridBagLayout());

        ////////////////
        /*
         * ACTIVIDAD DE TEMPORADA
         *  */
        ////////
        //Label 0
        gridBagConstraints = new GridBagConstraints();
        // Label for the season-days field TM0, which shares row 0 at column 3.
        jTPtextpane0 = new JTextPaneRaya();
        // Panes 0, 1, 3, 11, 13 and 16 pass true as the third setFormato flag, while panes 2, 5 to
        // 10 and 12 pass false. Pane 15 is the only one with the fifth flag set to true.
        jTPtextpane0.setFormato(0, false, true, false, false);
        jTPtextpane0.setName("textpane0");
        jTPtextpane0.setText("ACTIVIDAD DE TEMPORADA: n\u00ba de d\u00edas de ejercicio en 2010");
        // Being non-editable, non-focusable and not a focus-cycle root, these labels are skipped
        // by keyboard traversal, which reaches only the inputs. Non-opaque lets the dialog
        // background show through.
        jTPtextpane0.setEditable(false);
        jTPtextpane0.setFocusCycleRoot(false);
        jTPtextpane0.setFocusable(false);
        jTPtextpane0.setRequestFocusEnabled(false);
        jTPtextpane0.setOpaque(false);
        jTPtextpane0.setVerifyInputWhenFocusTarget(false);
        //coordenadas
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // HORIZONTAL fill with weightx 0 stretches the label across its span, whose width comes
        // from the widest components in those columns.
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        // gridwidth 3 covers columns 0 to 2 and leaves column 3 for the matching input.
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0; 
        gridBagConstraints.weighty = 0;
        // All insets are zero here. The other panes differ mainly in their insets and padding.
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left  = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top   = 0;
        getContentPane().add(jTPtextpane0, gridBagConstraints);

        ////////////////
        /*
         * ACTIVIDAD INICIADA A PARTIR AÑO ANTERIOR
         *  */
        ////////
        //Label 1        
        gridBagConstraints = new GridBagConstraints();
        // Label for the start-year field RL0, in row 1.
        jTPtextpane1 = new JTextPaneRaya();
        jTPtextpane1.setFormato(0, false, true, false, false);
        jTPtextpane1.setName("textpane1");
        jTPtextpane1.setText("NUEVAS ACTIVIDADES iniciadas a partir de 2009: A\u00f1o de inicio");
        jTPtextpane1.setEditable(false);
        jTPtextpane1.setFocusCycleRoot(false);
        jTPtextpane1.setFocusable(false);
        jTPtextpane1.setRequestFocusEnabled(false);
        jTPtextpane1.setOpaque(false);
        jTPtextpane1.setVerifyInputWhenFocusTarget(false);
        //coordenadas
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0; 
        gridBagConstraints.weighty = 0;
        // 5 px above and below separate row 1 from the season row and from the heading in row 2.
        gridBagConstraints.insets.bottom = 5;
        gridBagConstraints.insets.left  = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top   = 5;
        getContentPane().add(jTPtextpane1, gridBagConstraints);

        ////////////////
        /*
         * INCREMENTO PLANTILLA
         *  */
        ////////
        //Label 2 
        gridBagConstraints = new GridBagConstraints();
        // Section heading in row 2. No input shares this row.
        jTPtextpane2 = new JTextPaneRaya();
        jTPtextpane2.setFormato(0, false, false, false, false);
        jTPtextpane2.setName("textpane2");
        jTPtextpane2.setText("INCREMENTO PLANTILLA");
        jTPtextpane2.setEditable(false);
        jTPtextpane2.setFocusCycleRoot(false);
        jTPtextpane2.setFocusable(false);
        jTPtextpane2.setRequestFocusEnabled(false);
        jTPtextpane2.setOpaque(false);
        jTPtextpane2.setVerifyInputWhenFocusTarget(false);
        //coordenadas
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0; 
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left  = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top   = 0;
        getContentPane().add(jTPtextpane2, gridBagConstraints);

        //Label 3        
        gridBagConstraints = new GridBagConstraints();
        // Question for the snIP0 yes/no control, which sits at row 3, column 3.
        jTPtextpane3 = new JTextPaneRaya();
        jTPtextpane3.setFormato(0, false, true, false, false);
        jTPtextpane3.setName("textpane3");
        jTPtextpane3.setText("\u00bfHa aumentado en 2010 el n\u00famero de personas asalariadas en la actividad con respecto a 2009? (S/N)");
        jTPtextpane3.setEditable(false);
        jTPtextpane3.setFocusCycleRoot(false);
        jTPtextpane3.setFocusable(false);
        jTPtextpane3.setRequestFocusEnabled(false);
        jTPtextpane3.setOpaque(false);
        jTPtextpane3.setVerifyInputWhenFocusTarget(false);
        //coordenadas
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        // ipadx 20 widens the pane's minimum size by 20 px, and the 20 px left inset indents the
        // question under the heading.
        gridBagConstraints.ipadx = 20;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left  = 20;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top   = 0;
        getContentPane().add(jTPtextpane3, gridBagConstraints);

        //Label 5        
        gridBagConstraints = new GridBagConstraints();
        // The bands are not created in display order. Pane 6 ("1.-") is at row 5, pane 5 ("2.-")
        // at row 6, and panes 8, 9 and 10 fill rows 7 to 9.
        jTPtextpane5 = new JTextPaneRaya();
        jTPtextpane5.setFormato(0, false, false, false, false);
        jTPtextpane5.setName("textpane5");
        jTPtextpane5.setText("2.- De 50.001 hasta 100.000 habitantes");
        jTPtextpane5.setEditable(false);
        jTPtextpane5.setFocusCycleRoot(false);
        jTPtextpane5.setFocusable(false);
        jTPtextpane5.setRequestFocusEnabled(false);
        jTPtextpane5.setOpaque(false);
        jTPtextpane5.setVerifyInputWhenFocusTarget(false);
        //coordenadas
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        // gridwidth 1, unlike the headings, keeps column 1 free for the icon pane that spans rows
        // 5 to 9.
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0; 
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        // The 20 px left inset indents every band under the municipality heading in row 4.
        gridBagConstraints.insets.left  = 20;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top   = 0;
        getContentPane().add(jTPtextpane5, gridBagConstraints);

        //Label 6       
        gridBagConstraints = new GridBagConstraints();
        jTPtextpane6 = new JTextPaneRaya();
        jTPtextpane6.setFormato(0, false, false, false, false);
        jTPtextpane6.setName("textpane6");
        jTPtextpane6.setText("1.- M\u00e1s de 100.000 habitantes");
        jTPtextpane6.setEditable(false);
        jTPtextpane6.setFocusCycleRoot(false);
        jTPtextpane6.setFocusable(false);
        jTPtextpane6.setRequestFocusEnabled(false);
        jTPtextpane6.setOpaque(false);
        jTPtextpane6.setVerifyInputWhenFocusTarget(false);
        //coordenadas
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 0;
        // Row 5 places this pane above pane 5 in row 6, so "1.-" is shown first even though it is
        // created second.
        gridBagConstraints.gridy = 5;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0; 
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left  = 20;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top   = 0;
        getContentPane().add(jTPtextpane6, gridBagConstraints);

        //Label 7 
        gridBagConstraints = new GridBagConstraints();
        jTPtextpane7 = new JTextPaneRaya();
        jTPtextpane7.setFormato(0, false, false, false, false);
        jTPtextpane7.setName("textpane7");
        jTPtextpane7.setText("Municipio donde se ejerce la actividad:");
        jTPtextpane7.setEditable(false);
        jTPtextpane7.setFocusCycleRoot(false);
        jTPtextpane7.setFocusable(false);
        jTPtextpane7.setRequestFocusEnabled(false);
        jTPtextpane7.setOpaque(false);
        jTPtextpane7.setVerifyInputWhenFocusTarget(false);
        //coordenadas
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.gridx = 0;
        // The heading is in row 4, but its field ME0 is in row 7, next to the third band.
        gridBagConstraints.gridy = 4;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0; 
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left  = 0;
        gridBagConstraints.insets.right = 0;
        // A 5 px top inset separates the heading from the question in row 3.
        gridBagConstraints.insets.top   = 5;
        getContentPane().add(jTPtextpane7, gridBagConstraints);

        //Label 8   
        gridBagConstraints = new GridBagConstraints();
        jTPtextpane8 = new JTextPaneRaya();
        jTPtextpane8.setFormato(0, false, false, false, false);
        jTPtextpane8.setName("textpane8");
        jTPtextpane8.setText("3.- De 10.001 hasta 50.000 habitantes      ");
        jTPtextpane8.setEditable(false);
        jTPtextpane8.setFocusCycleRoot(false);
        jTPtextpane8.setFocusable(false);
        jTPtextpane8.setRequestFocusEnabled(false);
        jTPtextpane8.setOpaque(false);
        jTPtextpane8.setVerifyInputWhenFocusTarget(false);
        //coordenadas
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 0;
        // Row 7 is shared with pane 16 in column 2 and the ME0 field in column 3.
        gridBagConstraints.gridy = 7;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left  = 20;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top   = 0;
        getContentPane().add(jTPtextpane8, gridBagConstraints);

        //Label 9    
        gridBagConstraints = new GridBagConstraints();
        jTPtextpane9 = new JTextPaneRaya();
        jTPtextpane9.setFormato(0, false, false, false, false);
        jTPtextpane9.setName("textpane9");
        jTPtextpane9.setText("4.- Desde 2.001 hasta 10.000");
        jTPtextpane9.setEditable(false);
        jTPtextpane9.setFocusCycleRoot(false);
        jTPtextpane9.setFocusable(false);
        jTPtextpane9.setRequestFocusEnabled(false);
        jTPtextpane9.setOpaque(false);
        jTPtextpane9.setVerifyInputWhenFocusTarget(false);
        //coordenadas
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 0;
        // Row 8, the fourth of the five rows covered by the icon pane.
        gridBagConstraints.gridy = 8;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0; 
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left  = 20;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top   = 0;
        getContentPane().add(jTPtextpane9, gridBagConstraints);

        //Label 10  
        gridBagConstraints = new GridBagConstraints();
        jTPtextpane10 = new JTextPaneRaya();
        jTPtextpane10.setFormato(0, false, false, false, false);
        jTPtextpane10.setName("textpane10");
        jTPtextpane10.setText("5.- Hasta 2000 habitantes");
        jTPtextpane10.setEditable(false);
        jTPtextpane10.setFocusCycleRoot(false);
        jTPtextpane10.setFocusable(false);
        jTPtextpane10.setRequestFocusEnabled(false);
        jTPtextpane10.setOpaque(false);
        jTPtextpane10.setVerifyInputWhenFocusTarget(false);
        //coordenadas
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 0;
        // Row 9 is the last band and the last row covered by the icon pane (rows 5 to 9).
        gridBagConstraints.gridy = 9;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0; 
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left  = 20;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top   = 0;
        getContentPane().add(jTPtextpane10, gridBagConstraints);

        ////////////////
        /*
         * NUMERO MAXIMO DE EMPLEADOS QUE HAN TRABAJADO SIMULTANEAMENTE
         *  */
        ////////
        //Label 11   
        gridBagConstraints = new GridBagConstraints();
        // Label for IN1, which shares row 10.
        jTPtextpane11 = new JTextPaneRaya();
        jTPtextpane11.setFormato(0, false, true, false, false);
        jTPtextpane11.setName("textpane11");
        jTPtextpane11.setText("N\u00ba m\u00e1ximo de empleados que han trabajado simultaneamente en 2010");
        jTPtextpane11.setEditable(false);
        jTPtextpane11.setFocusCycleRoot(false);
        jTPtextpane11.setFocusable(false);
        jTPtextpane11.setRequestFocusEnabled(false);
        jTPtextpane11.setOpaque(false);
        jTPtextpane11.setVerifyInputWhenFocusTarget(false);
        //coordenadas
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0; 
        gridBagConstraints.weighty = 0;
        // 5 px above and below set the employee row apart from the bands.
        gridBagConstraints.insets.bottom = 5;
        gridBagConstraints.insets.left  = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top   = 5;
        getContentPane().add(jTPtextpane11, gridBagConstraints);

        //Label 12 
        gridBagConstraints = new GridBagConstraints();
        // Informational note with no input.
        jTPtextpane12 = new JTextPaneRaya();
        jTPtextpane12.setFormato(0, false, false, false, false);
        jTPtextpane12.setName("textpane12");
        jTPtextpane12.setText("Las retenciones por IRPF y pagos fraccionados se reflejan en la p\u00e1gina 14(I)");
        jTPtextpane12.setEditable(false);
        jTPtextpane12.setFocusCycleRoot(false);
        jTPtextpane12.setFocusable(false);
        jTPtextpane12.setRequestFocusEnabled(false);
        jTPtextpane12.setOpaque(false);
        jTPtextpane12.setVerifyInputWhenFocusTarget(false);
        //coordenadas
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.gridx = 0;
        // Row 12 is the last row. It sits below the partial-days line in row 11, even though its
        // code comes before that line.
        gridBagConstraints.gridy = 12;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0; 
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 10;
        gridBagConstraints.insets.left  = 0;
        gridBagConstraints.insets.right = 0;
        // 10 px insets above and below leave a margin around the final note.
        gridBagConstraints.insets.top   = 10;
        getContentPane().add(jTPtextpane12, gridBagConstraints);

        ////////////////
        /*
         * ACTIVIDAD DE TEMPORADA: NUMERO DE DIAS
         *  */
        ////////
        gridBagConstraints = new GridBagConstraints();
        // setColumns(3) sets only the preferred width of about three character columns and does
        // not limit how many characters can be typed.
        jTFTM0 = new JTextField("");
        jTFTM0.setName("TM0");
        jTFTM0.setColumns(3);
        jTFTM0.setToolTipText("Actividad de Temporada: n\u00ba de d\u00edas de ejercicio en 2010");
        jTFTM0.getAccessibleContext().setAccessibleName("Actividad de Temporada: n\u00ba de d\u00edas de ejercicio en 2010");
        jTFTM0.getAccessibleContext().setAccessibleDescription("Actividad de Temporada: n\u00ba de d\u00edas de ejercicio en 2010");
        //coordenadas
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // Fill NONE keeps each input at its preferred width instead of stretching it to the
        // column, and WEST aligns it to the left.
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0; 
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left  = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top   = 0;
        getContentPane().add(jTFTM0, gridBagConstraints);

        ////////////////
        /*
         * NUEVAS ACTIVIDADES: AÑO DE INICIO
         *  */
        ////////
        gridBagConstraints = new GridBagConstraints();
        // Four columns wide. RL0 has no initial snapshot, so it is not among the values passed to
        // validaMira03.
        jTFRL0 = new JTextField("");
        jTFRL0.setName("RL0");
        jTFRL0.setColumns(4);
        jTFRL0.setToolTipText("Nuevas actividades iniciadas a partir de 2009: A\u00f1o de inicio");
        jTFRL0.getAccessibleContext().setAccessibleName("Nuevas actividades iniciadas a partir de 2009: A\u00f1o de inicio");
        jTFRL0.getAccessibleContext().setAccessibleDescription("Nuevas actividades iniciadas a partir de 2009: A\u00f1o de inicio");
        //coordenadas
        gridBagConstraints.anchor = GridBagConstraints.WEST;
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
        gridBagConstraints.insets.left  = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top   = 0;
        getContentPane().add(jTFRL0, gridBagConstraints);

        ////////////////
        /*
         * MUNICIPIO DONDE SE EJERCE LA ACTIVIDAD
         *  */
        ////////
        gridBagConstraints = new GridBagConstraints();
        // Two columns wide, placed at row 7, column 3, beside the third band and pane 16 rather
        // than beside its heading in row 4.
        jTFME0 = new JTextField("");
        jTFME0.setName("ME0");
        jTFME0.setColumns(2);
        jTFME0.setToolTipText("Municipio donde se ejerce la actividad:");
        jTFME0.getAccessibleContext().setAccessibleName("Municipio donde se ejerce la actividad:");
        jTFME0.getAccessibleContext().setAccessibleDescription("Municipio donde se ejerce la actividad:");
        //coordenadas
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0; 
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left  = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top   = 0;
        getContentPane().add(jTFME0, gridBagConstraints);

        ////////////////
        /*
         * NUMERO MÁXIMO EMPLEADOS
         *  */
        ////////
        gridBagConstraints = new GridBagConstraints();
        // Placed in row 10 beside label 11. Like RL0 and ME0, it has no initial snapshot.
        jTFIN1 = new JTextField("");
        jTFIN1.setName("IN1");
        jTFIN1.setColumns(3);
        jTFIN1.setToolTipText("N\u00ba m\u00e1ximo de empleados que han trabajado simultaneamente en 2010");
        jTFIN1.getAccessibleContext().setAccessibleName("N\u00ba m\u00e1ximo de empleados que han trabajado simultaneamente en 2010");
        jTFIN1.getAccessibleContext().setAccessibleDescription("N\u00ba m\u00e1ximo de empleados que han trabajado simultaneamente en 2010");
        //coordenadas
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0; 
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left  = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top   = 0;
        getContentPane().add(jTFIN1, gridBagConstraints);

        ////////////////
        /*
         * AUMENTO DE PLANTILLA (BOTON S/N)
         *  */
        ////////
        gridBagConstraints = new GridBagConstraints();
        // Placed at row 3, column 3, beside its question.
        snIP0 = new AEATSinoEdit();
        snIP0.setName("IP0");
        snIP0.setToolTipText("\u00bfHa aumentado en 2010 el n\u00famero de personas asalariadas en la actividad con respecto a 2009? (S/N)");
        snIP0.getAccessibleContext().setAccessibleName("\u00bfHa aumentado en 2010 el n\u00famero de personas asalariadas en la actividad con respecto a 2009? (S/N)");
        snIP0.getAccessibleContext().setAccessibleDescription("\u00bfHa aumentado en 2010 el n\u00famero de personas asalariadas en la actividad con respecto a 2009? (S/N)");
        //coordenadas
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0; 
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left  = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top   = 0;
        getContentPane().add(snIP0, gridBagConstraints);

        //Label 13 
        gridBagConstraints = new GridBagConstraints();
        // The embedded \n splits the text onto two lines, which makes row 11 taller than the
        // single-line rows.
        jTPtextpane13 = new JTextPaneRaya();
        jTPtextpane13.setFormato(0, false, true, false, false);
        jTPtextpane13.setName("textpane13");
        jTPtextpane13.setText("Si la actividad s\u00f3lo se ha ejercido durante una parte del a\u00f1o y no se trata de una actividad de temporada, \nindique el n\u00famero de d\u00edas en los que la ha ejercido");
        jTPtextpane13.setEditable(false);
        jTPtextpane13.setFocusCycleRoot(false);
        jTPtextpane13.setFocusable(false);
        jTPtextpane13.setRequestFocusEnabled(false);
        jTPtextpane13.setOpaque(false);
        jTPtextpane13.setVerifyInputWhenFocusTarget(false);
        //coordenadas
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 11;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0; 
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left  = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top   = 0;
        getContentPane().add(jTPtextpane13, gridBagConstraints);

        //ACTIVIDAD EJERCIDA DURANTE PARTE DEL AÑO. DIAS EN ACTIVO
        gridBagConstraints = new GridBagConstraints();
        // Four columns wide. It shares row 11 with the two-line label.
        jTFNDIAS0 = new JTextField("");
        jTFNDIAS0.setName("NDIAS0");
        jTFNDIAS0.setColumns(4);
        jTFNDIAS0.setToolTipText("Si la actividad s\u00f3lo se ha ejercido durante una parte del a\u00f1o y no se trata de una actividad de temporada,  indique el n\u00famero de d\u00edas en los que la ha ejercido");
        jTFNDIAS0.getAccessibleContext().setAccessibleName("Si la actividad s\u00f3lo se ha ejercido durante una parte del a\u00f1o y no se trata de una actividad de temporada,  indique el n\u00famero de d\u00edas en los que la ha ejercido");
        jTFNDIAS0.getAccessibleContext().setAccessibleDescription("Si la actividad s\u00f3lo se ha ejercido durante una parte del a\u00f1o y no se trata de una actividad de temporada,  indique el n\u00famero de d\u00edas en los que la ha ejercido");
        //coordenadas
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 11;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0; 
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left  = 0;
        gridBagConstraints.insets.right = 0;
        // The 15 px top inset pushes the field down within row 11, whose height comes from the
        // two-line label 13.
        gridBagConstraints.insets.top   = 15;
        getContentPane().add(jTFNDIAS0, gridBagConstraints);

        ////////
        /* ICONO EN BARRA DE CONTENEDOR
         *
         */ 
        ////////
        //Label 15  
        gridBagConstraints = new GridBagConstraints();
        // Starts with empty text. The constructor sets its image after initComponents returns.
        jTPtextpane15 = new JTextPaneRaya();
        jTPtextpane15.setFormato(0, false, false, false, true);
        jTPtextpane15.setName("textpane15");
        jTPtextpane15.setText("");
        jTPtextpane15.setEditable(false);
        jTPtextpane15.setFocusCycleRoot(false);
        jTPtextpane15.setFocusable(false);
        jTPtextpane15.setRequestFocusEnabled(false);
        jTPtextpane15.setOpaque(false);
        jTPtextpane15.setVerifyInputWhenFocusTarget(false);
        //coordenadas
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // BOTH fill with gridheight 5 from row 5 makes the pane cover column 1 for all five band
        // rows. ipadx 20 widens it.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.gridheight = 5;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.ipadx = 20;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0; 
        // 00 is an octal literal and equals 0.
        gridBagConstraints.weighty = 00;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left  = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top   = 0;
        getContentPane().add(jTPtextpane15, gridBagConstraints);
        
        //Label 16
        gridBagConstraints = new GridBagConstraints();
        // Empty pane occupying column 2 in row 7, between the band labels with the icon and the
        // ME0 field.
        jTPtextpane16  = new JTextPaneRaya();
        jTPtextpane16.setFormato(0, false, true, false, false);
        jTPtextpane16.setName("textpane16");
        jTPtextpane16.setText("");
        jTPtextpane16.setEditable(false);
        jTPtextpane16.setFocusCycleRoot(false);
        jTPtextpane16.setFocusable(false);
        jTPtextpane16.setRequestFocusEnabled(false);
        jTPtextpane16.setOpaque(false);
        jTPtextpane16.setVerifyInputWhenFocusTarget(false);
        //coordenadas
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left  = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top   = 0;
        getContentPane().add(jTPtextpane16, gridBagConstraints);
        
    }// fin initComponents

    /**
     * Both arguments are ignored, so no launch parameter changes what this dialog shows.
     */
    @Override
    public void setParametro(String final_nombrePaginaCargada, Object parametro) {
    }

    @Override
    public String devolucion() {
        // The dialog hands no value back to its launcher; this always returns null.
        return null;
    }

    @Override
    public final boolean cargar() {
         // Always reports a successful load. The initial values are read in the constructor, not
         // here.
         return true;
    }

    /**
     * Empty body, so this implementation moves no focus.
     */
    @Override
    public final void setInitialFocus() {
    }

  

    public final String raiz() {
        // Returned unchanged from the component list created with the dialog.
        return mlComponentes.raiz();
    }

    public boolean getError() {
        // Error state comes only from the component list; this class adds no checks of its own.
        return mlComponentes.getError();
    }

    public boolean tieneContenido() {
        // Content check delegated to the same component list.
        return mlComponentes.tieneContenido();
    }

    /**
     * Help, calculator and lookup actions have empty bodies and do nothing in this dialog.
     */
    public void accionAyuda() {
    }

    public void accionCalculadora() {
    }

    public void accionConsulta() {
    }

    public boolean accionCancelarValidando() {
        // Initial values are restored and true is returned in every case, so validation never
        // blocks cancelling.
        restaurarValoresIniciales();
        return true;
    }

    /**
     * Passes false and the constructor snapshots to ValidacionesE.validaMira03 in the order IP0,
     * NDIAS0, TM0, which differs from the order they were read (IP0, TM0, NDIAS0). Its verdict is
     * returned unchanged. After a failed read in the constructor, the affected snapshots go in as
     * 0.0.
     */
    public boolean puedoSalir() {

        // validación con los valores iniciales de IP0, NDIAS0 y TM0
        boolean validaMira03 = ValidacionesE.validaMira03(false, dIP0ini, dNDIAS0ini, dTM0ini);
        // setInitialFocus is called before false is returned, but only when validation fails.
        if (!validaMira03) {
            setInitialFocus();
        }
        // The same result drives accionAceptar, so acceptance depends entirely on validaMira03.
        return validaMira03;
    }

    /**
     * Accepting runs the exit check first. Clearing the flag and recalculating happen only when
     * the check passes.
     */
    public boolean accionAceptar() {
        if (puedoSalir()) {
            // The close-cross flag is read and reset through static methods of JDlgContenedorDlg
            // rather than through this dialog, and it is reset only when it is set.
            if (JDlgContenedorDlg.getsePulsoAspaDeCerrar())
                JDlgContenedorDlg.setsePulsoAspaDeCerrar(false);
            
            //recálculos E4
        	CalculosE4.calculosE4("false");
            
            // true is reported only after calculosE4 has run, called with the string "false".
            return true;
        }
        // A failed check returns false without touching the close-cross flag or running
        // calculosE4.
        return false;
    }

}
