/*
 * Builds the Swing panel for section A of the tax form, the employment income page, and connects
 * it to the application's shared machinery. The constructor runs initComponents to create and
 * place each label, box number, input box and result box in a GridBagLayout. It then hands one
 * shared JDlgTrabajo to twelve input boxes, attaches help topics, and registers the finished panel
 * with mlComponentes and with two static engines. Afterwards, cargar, raiz, getError and
 * tieneContenido forward to mlComponentes, so loaded data, error state and content live there. The
 * panel holds no tax arithmetic: its formulas exist only as caption and tooltip text.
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
import com.selbezo.componentes.AEATmotorCtrlDocument;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.componentes.JPanelRenta;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.JTituloPag;
import com.selbezo.irpf2010.gui.Dialogos.JDlgTrabajo;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * Panel de Trabajo:  A. RENDIMIENTOS DEL TRABAJO (SUELDOS, NÓMINAS, PENSIONES, ETC.)
 */
public final class JPanelATrabajo extends JPanelRenta implements AEATcontenedores
{

    /**
     * JPanel is Serializable through Component, so a fixed serialVersionUID keeps the serialized
     * class identity stable when fields change; changing the number makes earlier serialized
     * instances fail to deserialize into this class with an InvalidClassException.
     */
    private static final long serialVersionUID = 5206843044269589444L;



    /**
     * Created once in the constructor as an AEATListaConMotor and not reassigned anywhere in this
     * class. cargar, raiz, getError and tieneContenido all forward to it, so it must exist before
     * any of them runs. It is handed the panel through contenedor only after initComponents has
     * added every child.
     */
    private AEATlistaComponentes mlComponentes;

    /**
     * Page heading placed in row 0 of the outer grid, above the bordered box and outside it,
     * stretched to the panel width minus a 25-pixel margin on each side.
     */
    private JTituloPag jPTituloPag;
    /**
     * Inner container with its own GridBagLayout. Every caption, box number and value box of the
     * form is added to this panel, so all gridx and gridy values used with caja.add refer to its
     * ten-column grid (columns 0 to 9, rows 0 to 21), not to the outer panel's grid.
     */
    private JPanel caja;
    /**
     * Blank filler label in row 100 of the outer grid whose only role is to absorb leftover
     * height, keeping the title and the box at the top; see its constraints in initComponents.
     */
    private JLabel jLBlabelAncla;
    /**
     * Read-only JTextPaneRaya captions: row descriptions in the left columns plus the column
     * headings of row 1 and two stand-alone texts. The number in a field name is not its grid row;
     * each caption's row comes only from its gridy.
     */
    private JTextPaneRaya jTPtextpane0;
    private JTextPaneRaya jTPtextpane1;
    private JTextPaneRaya jTPtextpane2;
    private JTextPaneRaya jTPtextpane3;
    private JTextPaneRaya jTPtextpane4;
    private JTextPaneRaya jTPtextpane5;
    private JTextPaneRaya jTPtextpane6;
    private JTextPaneRaya jTPtextpane7;
    private JTextPaneRaya jTPtextpane8;
    private JTextPaneRaya jTPtextpane9;
    private JTextPaneRaya jTPtextpane10;
    private JTextPaneRaya jTPtextpane11;
    private JTextPaneRaya jTPtextpane12;

    /**
     * Result box for box 014, total deductible expenses, placed at column 9 of row 13. In this
     * class it gets a name, width, tooltip, accessible texts and a help topic, and is created with
     * empty text; nothing here writes a value into it.
     */
    private JTextField jTFT014;
    /**
     * Caption for box 016 in row 15, spanning columns 0 to 6.
     */
    private JTextPaneRaya jTPtextpane15;
    /**
     * Result boxes 015 (row 14, column 9) and 016 (row 15, columns 8 and 9).
     */
    private JTextField jTFT015;
    private JTextField jTFT016;

    /**
     * Box-number labels: each shows a three-digit box number framed by a black LineBorder, just
     * left of the value box it identifies. The digits in the label text, not the field suffix,
     * give the box; for example jLBlabel18 shows 001 and jLBlabel34 shows 021.
     */
    private JLabel jLBlabel18;
    private JLabel jLBlabel19;
    private JLabel jLBlabel20;
    private JLabel jLBlabel21;

    private JLabel jLBlabel23;
    private JLabel jLBlabel24;
    private JLabel jLBlabel25;
    private JLabel jLBlabel26;
    private JLabel jLBlabel27;
    private JLabel jLBlabel28;
    private JLabel jLBlabel29;
    private JLabel jLBlabel30;
    private JLabel jLBlabel31;
    private JLabel jLBlabel32;
    private JLabel jLBlabel33;
    private JLabel jLBlabel34;
    /**
     * Caption for box 006 in row 4, and the row 1 column heading over label 004 and box lvAIAR.
     */
    private JTextPaneRaya jTPtextpane17;
    private JTextPaneRaya jTPtextpane18;

    /**
     * Result box 021, the last value on the page, in row 21.
     */
    private JTextField jTFT021;
    private JLabel jLBlabel38;
    /**
     * Result box 009, total computable gross income, in row 7, column 9.
     */
    private JTextField jTFT009;
    private JTextPaneRaya jTPtextpane21;
    private JTextPaneRaya jTPtextpane22;
    private JTextPaneRaya jTPtextpane23;
    private JTextPaneRaya jTPtextpane24;
    private JLabel jLBlabel39;
    private JLabel jLBlabel40;
    private JLabel jLBlabel41;
    private JLabel jLBlabel42;
    /**
     * Four result boxes for the article 20 reduction, one for each grid row 17 to 20 (boxes 017 to
     * 020), each spanning columns 8 and 9 next to its number label in column 7.
     */
    private JTextField jTFREDT;
    private JTextField jTFREDPAL;
    private JTextField jTFREDMO;
    private JTextField jTFREDDTA;


    /**
     * Input boxes created as AEATLVIrpf(true) but held through the AEATLanzaVentana type. The
     * constructor passes each of the twelve the same JDlgTrabajo instance through initDlg, and
     * establecerAyuda gives each a help topic.
     */
    private AEATLanzaVentana lvT001;
    private AEATLanzaVentana lvAEVA;
    private AEATLanzaVentana lvAIAC;
    private AEATLanzaVentana lvAIAR;
    private AEATLanzaVentana lvT005;
    private AEATLanzaVentana lvT006;
    private AEATLanzaVentana lvT007;
    private AEATLanzaVentana lvT008;
    private AEATLanzaVentana lvAGSS;
    private AEATLanzaVentana lvAGCS;
    private AEATLanzaVentana lvAGCC;
    private AEATLanzaVentana lvAGDJ;
    /**
     * Two-part captions built with AEATJTextPane: part 0 holds a heading and part 1 a formula or
     * legal reference, each formatted by its own setFormato call. Four of them sit beside a result
     * box (009, 014, 015 and 021); the fifth heads the reduction block in row 16.
     */
    private AEATJTextPane jTPtextpane26;
    private AEATJTextPane jTPtextpane27;
    private AEATJTextPane jTPtextpane28;
    private AEATJTextPane jTPtextpane29;
    private AEATJTextPane jTPtextpane30;

    /** Panel principal */
    public JPanelATrabajo()
    {
        // The JPanelRenta constructor runs first, so whatever it prepares on the panel exists
        // before the component list and the child components are created.
        super();
        // The component list is created empty before initComponents, and before any delegating
        // method can be called; the panel itself is handed to it only later, once every child has
        // been added.
        mlComponentes=new AEATListaConMotor();
        // Builds and places all children. Every lv field used below is assigned inside this call,
        // so moving the initDlg block above it would make lvT001.initDlg throw a
        // NullPointerException, which the catch below would log while skipping every later initDlg
        // and establecerAyuda.
        initComponents();
        // Sets a starting size of 783 by 420 pixels. A parent container that lays this panel out
        // with its own layout manager can change that size later; the GridBagLayout inside only
        // decides where the children go within whatever size results.
        this.setSize(783,420);

        // Darles el contexto de valor
        try
        {
            // One dialog object is built and shared: each initDlg call below receives a new
            // one-element Object array, but the element is this same instance, so any state held
            // in the dialog is common to all twelve boxes. If the JDlgTrabajo constructor throws a
            // RuntimeException, no box receives a dialog and establecerAyuda is skipped as well.
            final JDlgTrabajo dlgTrabajo=   new JDlgTrabajo();
            // The initDlg calls run in this order, and a RuntimeException from any of them jumps
            // straight to the catch. Boxes earlier in the list keep their dialog while later ones,
            // and the help setup, are left unset. For example, a failure at lvT007 leaves lvT008,
            // lvAEVA, lvAGCC, lvAGCS, lvAGDJ, lvAGSS, lvAIAC and lvAIAR without the dialog.
            lvT001.initDlg(new Object[]{dlgTrabajo});
            lvT005.initDlg(new Object[]{dlgTrabajo});
            lvT006.initDlg(new Object[]{dlgTrabajo});
            lvT007.initDlg(new Object[]{dlgTrabajo});
            lvT008.initDlg(new Object[]{dlgTrabajo});
            lvAEVA.initDlg(new Object[]{dlgTrabajo});
            lvAGCC.initDlg(new Object[]{dlgTrabajo});
            lvAGCS.initDlg(new Object[]{dlgTrabajo});
            lvAGDJ.initDlg(new Object[]{dlgTrabajo});
            lvAGSS.initDlg(new Object[]{dlgTrabajo});
            lvAIAC.initDlg(new Object[]{dlgTrabajo});
            lvAIAR.initDlg(new Object[]{dlgTrabajo});
            // Runs only after all the dialogs are set. establecerAyuda catches its own
            // RuntimeExceptions, so the catch below only ever reacts to failures from creating the
            // dialog or from the initDlg calls.
            establecerAyuda();
        }
        catch(final RuntimeException aE)
        {
            // The failure is logged at fatal level but not rethrown, so construction continues.
            // The panel is still handed to mlComponentes and to both engines, even if some boxes
            // have no dialog or no help topic.
            AEATLogger.getLogger().fatal("Error contralado al establecer la ayuda",aE);

        }

        // Registration comes last so that the component list, and then AEATmotorCtrlDocument and
        // AEATmotorListener, each receive a panel whose children are all created, named and
        // placed. These calls are outside the try, so an exception from any of them propagates out
        // of the constructor and no panel is returned.
        mlComponentes.contenedor( this );

        //Suscribir el panel al motor de control de Documento
        AEATmotorCtrlDocument.annadirDocument(this);

        //Suscribir el panel al motor de control de Listener
        AEATmotorListener.annadirListeners(this);
    }

    /**
    * Vuelve a establecer la ayuda del panel al traducirlo.
    */
    public void traducirPanel()
    {
        // Re-runs every help lookup, so each HELPTOPIC property is read again from the object that
        // Aplicacion.getmResourceAyuda() returns at this moment. Captions, tooltips and accessible
        // names are literal strings set once in initComponents and are not changed by this call.
        establecerAyuda();
    }

    /**
    * Establece la ayuda de los diferentes componentes del panel.
    * Si ocurre algún error en tiempo de ejecución
    * lo que hace es llamar al logger de errores
    *
    */
    public void establecerAyuda()
    {
        // All lookups and initHelp share one try. A RuntimeException from any getString or
        // putClientProperty stops the sequence there: components later in the list keep their
        // previous HELPTOPIC, or none on the first run, and AEATHerramientas.initHelp is not
        // reached.
        try
        {
            // Each component here receives the same key, rendimientosdeltrabajopersonal, looked up
            // again for each call. The result is stored in the component's client-property map
            // under HELPTOPIC, so any reader must use exactly that key.
            lvT001.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString
                        ("rendimientosdeltrabajopersonal"));
            lvT005.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString
                        ("rendimientosdeltrabajopersonal"));
            lvAIAR.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString
                        ("rendimientosdeltrabajopersonal"));
            lvAIAC.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString
                        ("rendimientosdeltrabajopersonal"));
            lvAEVA.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString
                        ("rendimientosdeltrabajopersonal"));
            lvT006.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString
                        ("rendimientosdeltrabajopersonal"));
            lvT007.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString
                        ("rendimientosdeltrabajopersonal"));
            lvT008.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString
                        ("rendimientosdeltrabajopersonal"));
            // The four article 20 result boxes are tagged between the dialog boxes and the other
            // result boxes. The order only matters when a lookup fails, because every component
            // after the failing one is skipped.
            jTFREDDTA.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString
                        ("rendimientosdeltrabajopersonal"));
            jTFREDMO.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString
                        ("rendimientosdeltrabajopersonal"));
            jTFREDPAL.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString
                        ("rendimientosdeltrabajopersonal"));
            jTFREDT.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString
                        ("rendimientosdeltrabajopersonal"));


             // Result boxes 009, 014, 015 and 016 get the same topic as the input boxes.
             jTFT009.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString
                ("rendimientosdeltrabajopersonal"));
             jTFT014.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString
                ("rendimientosdeltrabajopersonal"));
             jTFT015.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString
                ("rendimientosdeltrabajopersonal"));
             jTFT016.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString
                ("rendimientosdeltrabajopersonal"));

            // The four expense input boxes, 010 to 013, tagged with the same key.
            lvAGSS.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString
                        ("rendimientosdeltrabajopersonal"));
            lvAGCS.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString
                        ("rendimientosdeltrabajopersonal"));
            lvAGCC.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString
                        ("rendimientosdeltrabajopersonal"));
            lvAGDJ.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString
                        ("rendimientosdeltrabajopersonal"));

          // Result box 021 is tagged last, just before initHelp, so initHelp runs after every
          // component listed here already carries its HELPTOPIC property.
          jTFT021.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString
            ("rendimientosdeltrabajopersonal"));


          // Called once per establecerAyuda with the whole panel and after all the property
          // assignments; each traducirPanel call therefore runs it again over the same panel.
          AEATHerramientas.initHelp(this);
        }
        catch(final RuntimeException e)
        {
            // Logged at fatal level and swallowed, so neither the constructor nor traducirPanel
            // sees the failure; the log entry is its only trace.
            AEATLogger.getLogger().fatal("Error contralado al establecer la ayuda",e);

        }

    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    public void initComponents()
    {
        // The component name joins the page title text and the class name with an @ sign, and is
        // set before any child is added.
        this.setName("Rendimientos del trabajo (sueldos, nóminas, pensiones, etc.)@JPanelATrabajo");
        // Seven client properties are stored as strings, including numbers such as tamx 10 and
        // indLabel 43 and flags such as true and false. Any code that reads them gets a String,
        // not an Integer or a Boolean, and has to use these exact keys.
        this.putClientProperty("tamx", "10");
        this.putClientProperty("tamy", "22");
        this.putClientProperty("gestorlistener", "true");
        this.putClientProperty("listalistener", "false");
        this.putClientProperty("titulopagina", "true");
        this.putClientProperty("indLabel", "43");
        this.putClientProperty("indText", "31");
        // The outer grid has three occupants: the title in row 0, the bordered box in row 1 and
        // the filler label in row 100.
        this.setLayout(new GridBagLayout());
        final GridBagConstraints gridBagConstraints;

        // Each component in this method gets its own new GridBagConstraints, so no setting carries
        // over from one component to the next. Fields left unset keep the class defaults:
        // gridwidth and gridheight 1, ipadx and ipady 0, weights 0.
        gridBagConstraints = new GridBagConstraints();

        // titulo de la página
        this.jPTituloPag =new JTituloPag("A.","Rendimientos del trabajo","Página 3 (I)");
        jPTituloPag.setName("titulopag");

        // The title spans the whole outer row (gridwidth REMAINDER). With weightx 1.0 and fill
        // HORIZONTAL it stretches with the panel, minus 25 pixels on each side.
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.0;
        // GridBagConstraints creates a separate Insets object for each instance, so setting its
        // fields one by one affects only this component. The values 5, 25, 25 and 5 give the title
        // a margin on every side.
        gridBagConstraints.insets.bottom = 5;
        gridBagConstraints.insets.left = 25;
        gridBagConstraints.insets.right = 25;
        gridBagConstraints.insets.top = 5;
        // Added to the outer panel, not to caja, so the heading stays outside the bordered frame.
        add(this.jPTituloPag, gridBagConstraints);

        // jPanel caja
        final GridBagConstraints gridBagConstraints1;
        // The box goes in outer row 1, directly under the title. With weightx 1.0 and fill
        // HORIZONTAL it stretches with the panel, and the same 25-pixel side insets as the title
        // keep their left and right edges aligned.
        gridBagConstraints1 = new GridBagConstraints();
        this.caja =new JPanel();
        this.caja.setLayout(new GridBagLayout());
        // The TitledBorder draws the frame around all the form rows; the components inside are
        // placed within the border's insets.
        this.caja.setBorder(new TitledBorder(""));
        this.caja.setName("caja");
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;

        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;

        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 0.0;
        gridBagConstraints1.insets.bottom = 0;
        gridBagConstraints1.insets.left = 25;
        gridBagConstraints1.insets.right = 25;
        gridBagConstraints1.insets.top =0;
        // Top and bottom insets are zero, so the box sits right under the title's 5-pixel bottom
        // margin.
        add(caja, gridBagConstraints1);


        final GridBagConstraints gridBagConstraints2;
        gridBagConstraints2 = new GridBagConstraints();
        // The filler is a one-space label so that it has a measurable size. It takes no focus and
        // plays no part in input verification.
        this.jLBlabelAncla =new JLabel(" ");
        this.jLBlabelAncla.setName("labelAncla");
        this.jLBlabelAncla.setFocusCycleRoot(false);
        this.jLBlabelAncla.setFocusable(false);
        this.jLBlabelAncla.setRequestFocusEnabled(false);
        this.jLBlabelAncla.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints2.anchor = java.awt.GridBagConstraints.CENTER;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints2.gridheight = 1;
        gridBagConstraints2.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints2.gridx = 0;
        // Row 100 leaves rows 2 to 99 empty. GridBagLayout gives empty rows no height, so the
        // number only has to be larger than the real rows for the filler to end up last.
        gridBagConstraints2.gridy = 100;
        gridBagConstraints2.weightx = 0.0;
        // This is the only child of the outer panel with a non-zero weighty, so all spare vertical
        // height goes to row 100 and the title and box stay packed at the top. With every weighty
        // at 0.0, GridBagLayout would leave the extra height around the content and centre it
        // vertically.
        gridBagConstraints2.weighty = 1.0;

        gridBagConstraints2.insets.bottom = 0;
        gridBagConstraints2.insets.left = 0;
        gridBagConstraints2.insets.right = 0;
        gridBagConstraints2.insets.top = 10;
        // The 10-pixel top inset keeps at least that gap between the lower edge of the box and the
        // filler.
        this.add(this.jLBlabelAncla, gridBagConstraints2);

        final GridBagConstraints gridBagConstraints3;
        gridBagConstraints3 = new GridBagConstraints();

        // Caption for box 001 in row 0. It spans columns 0 to 7 (gridwidth 8), so label 001 in
        // column 8 and value box T001 in column 9 sit at its right end.
        this.jTPtextpane0 =new JTextPaneRaya();
        // The third argument is true for the row captions and false for the row 1 column headings,
        // the row 3 footnote and the row 8 sub-heading. New captions should follow the same
        // pattern to match the existing rows.
        this.jTPtextpane0.setFormato(0,false,true);//Empresarial,esNum
        this.jTPtextpane0.setName("textpane0");
        this.jTPtextpane0.setText("Retribuciones dinerarias (incluidas pensiones compensatorias y anualidades por alimentos no exentas) "+
                                               "Importe íntegro");
        // Captions are made inert: not editable, not focusable and not focus-cycle roots, so
        // keyboard focus passes over them, and no input verification is triggered on their
        // account.
        this.jTPtextpane0.setEditable(false);
        this.jTPtextpane0.setFocusCycleRoot(false);
        this.jTPtextpane0.setFocusable(false);
        this.jTPtextpane0.setRequestFocusEnabled(false);
        // Not opaque, so the background of the box shows through instead of the pane painting its
        // own fill.
        this.jTPtextpane0.setOpaque(false);
        this.jTPtextpane0.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints3.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints3.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints3.gridheight = 1;
        gridBagConstraints3.gridwidth = 8;
        gridBagConstraints3.gridx = 0;
        gridBagConstraints3.gridy = 0;
        gridBagConstraints3.ipadx = 0;
        gridBagConstraints3.ipady = 0;
        gridBagConstraints3.weightx = 0.0;
        gridBagConstraints3.weighty = 0.0;
        gridBagConstraints3.insets.bottom = 0;
        gridBagConstraints3.insets.left = 0;
        gridBagConstraints3.insets.right = 0;
        // The 10-pixel top inset gives the first row a gap below the top edge of the frame.
        gridBagConstraints3.insets.top =10;
        caja.add(jTPtextpane0, gridBagConstraints3);

        final GridBagConstraints gridBagConstraints4;
        gridBagConstraints4 = new GridBagConstraints();

        // Column heading over box 005 in row 1. It starts at column 8 and spans 2, so it covers
        // both label 005 and box T005 in row 2 below.
        this.jTPtextpane1 =new JTextPaneRaya();
        this.jTPtextpane1.setFormato(0,false,false);//Empresarial,esNum
        this.jTPtextpane1.setName("textpane1");
        // The newline splits the heading into two lines. The formula 002 + 003 - 004 is printed
        // text only; for example, a valuation of 1000, payments on account of 150 and passed-on
        // payments of 150 give 1000 + 150 - 150 = 1000.
        this.jTPtextpane1.setText("Importe íntegro \n(002+003-004)");
        this.jTPtextpane1.setEditable(false);
        this.jTPtextpane1.setFocusCycleRoot(false);
        this.jTPtextpane1.setFocusable(false);
        this.jTPtextpane1.setRequestFocusEnabled(false);
        this.jTPtextpane1.setOpaque(false);
        this.jTPtextpane1.setVerifyInputWhenFocusTarget(false);
        // Anchored CENTER with no fill, so the heading is centred over its two-column area instead
        // of stretching across it.
        gridBagConstraints4.anchor = java.awt.GridBagConstraints.CENTER;
        gridBagConstraints4.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints4.gridheight = 1;
        gridBagConstraints4.gridwidth = 2;
        gridBagConstraints4.gridx = 8;
        gridBagConstraints4.gridy = 1;
        gridBagConstraints4.ipadx = 0;
        gridBagConstraints4.ipady = 0;
        gridBagConstraints4.weightx = 0.0;
        gridBagConstraints4.weighty = 0.0;
        gridBagConstraints4.insets.bottom = 0;
        gridBagConstraints4.insets.left = 0;
        gridBagConstraints4.insets.right = 0;
        gridBagConstraints4.insets.top =10;
        caja.add(jTPtextpane1, gridBagConstraints4);

        final GridBagConstraints gridBagConstraints5;
        gridBagConstraints5 = new GridBagConstraints();

        // Heading for the payments on account column of the row 2 payments in kind.
        this.jTPtextpane2 =new JTextPaneRaya();
        this.jTPtextpane2.setFormato(0,false,false);//Empresarial,esNum
        this.jTPtextpane2.setName("textpane2");
        this.jTPtextpane2.setText("Ingresos a cuenta");
        this.jTPtextpane2.setEditable(false);
        this.jTPtextpane2.setFocusCycleRoot(false);
        this.jTPtextpane2.setFocusable(false);
        this.jTPtextpane2.setRequestFocusEnabled(false);
        this.jTPtextpane2.setOpaque(false);
        this.jTPtextpane2.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints5.anchor = java.awt.GridBagConstraints.CENTER;
        gridBagConstraints5.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints5.gridheight = 1;
        gridBagConstraints5.gridwidth = 2;
        // Starts at column 3 and spans 2, covering label 003 and box lvAIAC in row 2. ipadx 20
        // adds 20 pixels to the heading's width, which can widen those columns beyond what the box
        // and label need.
        gridBagConstraints5.gridx = 3;
        gridBagConstraints5.gridy = 1;
        gridBagConstraints5.ipadx = 20;
        gridBagConstraints5.ipady = 0;
        gridBagConstraints5.weightx = 0.0;
        gridBagConstraints5.weighty = 0.0;
        gridBagConstraints5.insets.bottom = 0;
        gridBagConstraints5.insets.left = 0;
        gridBagConstraints5.insets.right = 0;
        gridBagConstraints5.insets.top =10;
        caja.add(jTPtextpane2, gridBagConstraints5);


        final GridBagConstraints gridBagConstraints6;
        gridBagConstraints6 = new GridBagConstraints();

        // Heading for the valuation column of the row 2 payments in kind.
        this.jTPtextpane3 =new JTextPaneRaya();
        this.jTPtextpane3.setFormato(0,false,false);//Empresarial,esNum
        this.jTPtextpane3.setName("textpane3");
        this.jTPtextpane3.setText("Valoración");
        this.jTPtextpane3.setEditable(false);
        this.jTPtextpane3.setFocusCycleRoot(false);
        this.jTPtextpane3.setFocusable(false);
        this.jTPtextpane3.setRequestFocusEnabled(false);
        this.jTPtextpane3.setOpaque(false);
        this.jTPtextpane3.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints6.anchor = java.awt.GridBagConstraints.CENTER;
        gridBagConstraints6.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints6.gridheight = 1;
        gridBagConstraints6.gridwidth = 1;
        // Sits alone in column 2, directly above box lvAEVA, which holds the value for box 002,
        // with the same 20-pixel ipadx as the neighbouring heading.
        gridBagConstraints6.gridx = 2;
        gridBagConstraints6.gridy = 1;
        gridBagConstraints6.ipadx = 20;
        gridBagConstraints6.ipady = 0;
        gridBagConstraints6.weightx = 0.0;
        gridBagConstraints6.weighty = 0.0;
        gridBagConstraints6.insets.bottom = 0;
        gridBagConstraints6.insets.left = 0;
        gridBagConstraints6.insets.right = 0;
        gridBagConstraints6.insets.top =10;
        caja.add(jTPtextpane3, gridBagConstraints6);

        final GridBagConstraints gridBagConstraints7;
        gridBagConstraints7 = new GridBagConstraints();

        // The payments in kind caption takes only column 0 (gridwidth 1), because columns 1 to 9
        // of row 2 hold the four number-and-box pairs 002, 003, 004 and 005.
        this.jTPtextpane4 =new JTextPaneRaya();
        this.jTPtextpane4.setFormato(0,false,true);//Empresarial,esNum
        this.jTPtextpane4.setName("textpane4");
        this.jTPtextpane4.setText("Retribuciones en especie (*)");
        this.jTPtextpane4.setEditable(false);
        this.jTPtextpane4.setFocusCycleRoot(false);
        this.jTPtextpane4.setFocusable(false);
        this.jTPtextpane4.setRequestFocusEnabled(false);
        this.jTPtextpane4.setOpaque(false);
        this.jTPtextpane4.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints7.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints7.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints7.gridheight = 1;
        gridBagConstraints7.gridwidth = 1;
        gridBagConstraints7.gridx = 0;
        gridBagConstraints7.gridy = 2;
        gridBagConstraints7.ipadx = 0;
        gridBagConstraints7.ipady = 0;
        gridBagConstraints7.weightx = 0.0;
        gridBagConstraints7.weighty = 0.0;
        gridBagConstraints7.insets.bottom = 0;
        gridBagConstraints7.insets.left = 0;
        gridBagConstraints7.insets.right = 0;
        gridBagConstraints7.insets.top =0;
        caja.add(jTPtextpane4, gridBagConstraints7);

        final GridBagConstraints gridBagConstraints8;
        gridBagConstraints8 = new GridBagConstraints();

        // Footnote in row 3 for the asterisk on the row 2 caption.
        this.jTPtextpane5 =new JTextPaneRaya();
        this.jTPtextpane5.setFormato(0,false,false);//Empresarial,esNum
        this.jTPtextpane5.setName("textpane5");
        this.jTPtextpane5.setText("(*) excepto las contribuciones empresariales imputadas que deban consignarse "+
                                               "en la casilla 006");
        this.jTPtextpane5.setEditable(false);
        this.jTPtextpane5.setFocusCycleRoot(false);
        this.jTPtextpane5.setFocusable(false);
        this.jTPtextpane5.setRequestFocusEnabled(false);
        this.jTPtextpane5.setOpaque(false);
        this.jTPtextpane5.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints8.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints8.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints8.gridheight = 1;
        // gridwidth REMAINDER makes the footnote reach the last column of the grid; fill NONE
        // keeps it at its natural width instead of stretching it across.
        gridBagConstraints8.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints8.gridx = 0;
        gridBagConstraints8.gridy = 3;
        gridBagConstraints8.ipadx = 0;
        gridBagConstraints8.ipady = 0;
        gridBagConstraints8.weightx = 0.0;
        gridBagConstraints8.weighty = 0.0;
        gridBagConstraints8.insets.bottom = 0;
        gridBagConstraints8.insets.left = 0;
        gridBagConstraints8.insets.right = 0;
        gridBagConstraints8.insets.top =0;
        caja.add(jTPtextpane5, gridBagConstraints8);

        final GridBagConstraints gridBagConstraints9;
        gridBagConstraints9 = new GridBagConstraints();

        // Caption for box 007, placed in row 5 by its gridy.
        this.jTPtextpane6 =new JTextPaneRaya();
        this.jTPtextpane6.setFormato(0,false,true);//Empresarial,esNum
        this.jTPtextpane6.setName("textpane6");
        this.jTPtextpane6.setText("Aportaciones al patrimonio protegido de personas discapacitadas del que es "+
                                                "titular el contribuyente. Imp. computable");
        this.jTPtextpane6.setEditable(false);
        this.jTPtextpane6.setFocusCycleRoot(false);
        this.jTPtextpane6.setFocusable(false);
        this.jTPtextpane6.setRequestFocusEnabled(false);
        this.jTPtextpane6.setOpaque(false);
        this.jTPtextpane6.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints9.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints9.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints9.gridheight = 1;
        gridBagConstraints9.gridwidth = 8;
        gridBagConstraints9.gridx = 0;
        // Row 5. The row 4 caption above it is jTPtextpane17, created much later in this method;
        // rows come only from gridy, not from the order of creation or of add calls.
        gridBagConstraints9.gridy = 5;
        gridBagConstraints9.ipadx = 0;
        gridBagConstraints9.ipady = 0;
        gridBagConstraints9.weightx = 0.0;
        gridBagConstraints9.weighty = 0.0;
        gridBagConstraints9.insets.bottom = 0;
        gridBagConstraints9.insets.left = 0;
        gridBagConstraints9.insets.right = 0;
        gridBagConstraints9.insets.top =0;
        caja.add(jTPtextpane6, gridBagConstraints9);

        final GridBagConstraints gridBagConstraints10;
        gridBagConstraints10 = new GridBagConstraints();

        // Caption for box 008, placed in row 6.
        this.jTPtextpane7 =new JTextPaneRaya();
        this.jTPtextpane7.setFormato(0,false,true);//Empresarial,esNum
        this.jTPtextpane7.setName("textpane7");
        this.jTPtextpane7.setText("Reducciones (artículo 18, apartados 2 y 3, y disposiciones transitorias 11.ª y "+
                                                "12.ª de la Ley del Impuesto). Importe");
        this.jTPtextpane7.setEditable(false);
        this.jTPtextpane7.setFocusCycleRoot(false);
        this.jTPtextpane7.setFocusable(false);
        this.jTPtextpane7.setRequestFocusEnabled(false);
        this.jTPtextpane7.setOpaque(false);
        this.jTPtextpane7.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints10.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints10.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints10.gridheight = 1;
        // Spans only 7 columns (0 to 6) because box 008 is shifted one column left: its label sits
        // in column 7 and its box spans columns 8 and 9.
        gridBagConstraints10.gridwidth = 7;
        gridBagConstraints10.gridx = 0;
        gridBagConstraints10.gridy = 6;
        gridBagConstraints10.ipadx = 0;
        gridBagConstraints10.ipady = 0;
        gridBagConstraints10.weightx = 0.0;
        gridBagConstraints10.weighty = 0.0;
        gridBagConstraints10.insets.bottom = 0;
        gridBagConstraints10.insets.left = 0;
        gridBagConstraints10.insets.right = 0;
        gridBagConstraints10.insets.top =10;
        caja.add(jTPtextpane7, gridBagConstraints10);


        final GridBagConstraints gridBagConstraints11;
        gridBagConstraints11 = new GridBagConstraints();

        // Sub-heading for the deductible expenses on its own row 8, spanning 8 columns with fill
        // NONE; the four expense rows 9 to 12 follow it, indented.
        this.jTPtextpane8 =new JTextPaneRaya();
        this.jTPtextpane8.setFormato(0,false,false);//Empresarial,esNum
        this.jTPtextpane8.setName("textpane8");
        this.jTPtextpane8.setText("Gastos deducibles:");
        this.jTPtextpane8.setEditable(false);
        this.jTPtextpane8.setFocusCycleRoot(false);
        this.jTPtextpane8.setFocusable(false);
        this.jTPtextpane8.setRequestFocusEnabled(false);
        this.jTPtextpane8.setOpaque(false);
        this.jTPtextpane8.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints11.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints11.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints11.gridheight = 1;
        gridBagConstraints11.gridwidth = 8;
        gridBagConstraints11.gridx = 0;
        gridBagConstraints11.gridy = 8;
        gridBagConstraints11.ipadx = 0;
        gridBagConstraints11.ipady = 0;
        gridBagConstraints11.weightx = 0.0;
        gridBagConstraints11.weighty = 0.0;
        gridBagConstraints11.insets.bottom = 0;
        gridBagConstraints11.insets.left = 0;
        gridBagConstraints11.insets.right = 0;
        gridBagConstraints11.insets.top =10;
        caja.add(jTPtextpane8, gridBagConstraints11);

        final GridBagConstraints gridBagConstraints12;
        gridBagConstraints12 = new GridBagConstraints();

        // Caption for box 010, placed in row 9.
        this.jTPtextpane9 =new JTextPaneRaya();
        this.jTPtextpane9.setFormato(0,false,true);//Empresarial,esNum
        this.jTPtextpane9.setName("textpane9");
        // The embedded newlines break this caption into three lines. The taller row this produces
        // is why label 010 and box lvAGSS get a 30-pixel top inset further down.
        this.jTPtextpane9.setText("Cotizaciones a la Seguridad Social o a mutualidades generales obligatorias \n"+
                                               "de funcionarios, detracciones por derechos pasivos y cotizaciones a los \n" +
                                               "colegios de huérfanos o entidades similares");
        this.jTPtextpane9.setEditable(false);
        this.jTPtextpane9.setFocusCycleRoot(false);
        this.jTPtextpane9.setFocusable(false);
        this.jTPtextpane9.setRequestFocusEnabled(false);
        this.jTPtextpane9.setOpaque(false);
        this.jTPtextpane9.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints12.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints12.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints12.gridheight = 1;
        // Expense captions span columns 0 to 4. Each number label is in column 5 and its box spans
        // columns 6 and 7, so these inputs sit left of column 9, which holds their total in box
        // 014.
        gridBagConstraints12.gridwidth = 5;
        gridBagConstraints12.gridx = 0;
        gridBagConstraints12.gridy = 9;
        // ipadx 15 widens only this caption by 15 pixels; the other expense captions use ipadx 0.
        gridBagConstraints12.ipadx = 15;
        gridBagConstraints12.ipady = 0;
        gridBagConstraints12.weightx = 0.0;
        gridBagConstraints12.weighty = 0.0;
        gridBagConstraints12.insets.bottom = 0;
        // The 50-pixel left inset indents the expense rows under the row 8 sub-heading; rows 17 to
        // 20 of the reduction block use the same indent.
        gridBagConstraints12.insets.left = 50;
        gridBagConstraints12.insets.right = 0;
        gridBagConstraints12.insets.top =0;
        caja.add(jTPtextpane9, gridBagConstraints12);

        final GridBagConstraints gridBagConstraints13;
        gridBagConstraints13 = new GridBagConstraints();

        // Caption for box 011 on a single line, so its label and box use a zero top inset.
        this.jTPtextpane10 =new JTextPaneRaya();
        this.jTPtextpane10.setFormato(0,false,true);//Empresarial,esNum
        this.jTPtextpane10.setName("textpane10");
        this.jTPtextpane10.setText("Cuotas satisfechas a sindicatos");
        this.jTPtextpane10.setEditable(false);
        this.jTPtextpane10.setFocusCycleRoot(false);
        this.jTPtextpane10.setFocusable(false);
        this.jTPtextpane10.setRequestFocusEnabled(false);
        this.jTPtextpane10.setOpaque(false);
        this.jTPtextpane10.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints13.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints13.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints13.gridheight = 1;
        gridBagConstraints13.gridwidth = 5;
        gridBagConstraints13.gridx = 0;
        gridBagConstraints13.gridy = 10;
        gridBagConstraints13.ipadx = 0;
        gridBagConstraints13.ipady = 0;
        gridBagConstraints13.weightx = 0.0;
        gridBagConstraints13.weighty = 0.0;
        gridBagConstraints13.insets.bottom = 0;
        gridBagConstraints13.insets.left = 50;
        gridBagConstraints13.insets.right = 0;
        gridBagConstraints13.insets.top =0;
        caja.add(jTPtextpane10, gridBagConstraints13);

        final GridBagConstraints gridBagConstraints14;
        gridBagConstraints14 = new GridBagConstraints();

        // Two-line caption for box 012 (one newline), matched by a 15-pixel top inset on label 012
        // and box lvAGCC.
        this.jTPtextpane11 =new JTextPaneRaya();
        this.jTPtextpane11.setFormato(0,false,true);//Empresarial,esNum
        this.jTPtextpane11.setName("textpane11");
        this.jTPtextpane11.setText("Cuotas satisfechas a colegios profesionales (si la colegiación es\n"+
                                                "obligatoria y con un máximo de 500 euros anuales)");
        this.jTPtextpane11.setEditable(false);
        this.jTPtextpane11.setFocusCycleRoot(false);
        this.jTPtextpane11.setFocusable(false);
        this.jTPtextpane11.setRequestFocusEnabled(false);
        this.jTPtextpane11.setOpaque(false);
        this.jTPtextpane11.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints14.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints14.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints14.gridheight = 1;
        gridBagConstraints14.gridwidth = 5;
        gridBagConstraints14.gridx = 0;
        gridBagConstraints14.gridy = 11;
        gridBagConstraints14.ipadx = 0;
        gridBagConstraints14.ipady = 0;
        gridBagConstraints14.weightx = 0.0;
        gridBagConstraints14.weighty = 0.0;
        gridBagConstraints14.insets.bottom = 0;
        gridBagConstraints14.insets.left = 50;
        gridBagConstraints14.insets.right = 0;
        gridBagConstraints14.insets.top =0;
        caja.add(jTPtextpane11, gridBagConstraints14);

        final GridBagConstraints gridBagConstraints15;
        gridBagConstraints15 = new GridBagConstraints();

        // Two-line caption for box 013, matched by a 15-pixel top inset on label 013 and box
        // lvAGDJ.
        this.jTPtextpane12 =new JTextPaneRaya();
        this.jTPtextpane12.setFormato(0,false,true);//Empresarial,esNum
        this.jTPtextpane12.setName("textpane12");
        this.jTPtextpane12.setText("Gastos de defensa jurídica derivados directamente de litigios\n"+
                                                "con el empleador (máximo 300 euros anuales)");
        this.jTPtextpane12.setEditable(false);
        this.jTPtextpane12.setFocusCycleRoot(false);
        this.jTPtextpane12.setFocusable(false);
        this.jTPtextpane12.setRequestFocusEnabled(false);
        this.jTPtextpane12.setOpaque(false);
        this.jTPtextpane12.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints15.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints15.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints15.gridheight = 1;
        gridBagConstraints15.gridwidth = 5;
        gridBagConstraints15.gridx = 0;
        gridBagConstraints15.gridy = 12;
        gridBagConstraints15.ipadx = 0;
        gridBagConstraints15.ipady = 0;
        gridBagConstraints15.weightx = 0.0;
        gridBagConstraints15.weighty = 0.0;
        gridBagConstraints15.insets.bottom = 0;
        gridBagConstraints15.insets.left = 50;
        gridBagConstraints15.insets.right = 0;
        gridBagConstraints15.insets.top =0;
        caja.add(jTPtextpane12, gridBagConstraints15);


        final GridBagConstraints gridBagConstraints16;
        gridBagConstraints16 = new GridBagConstraints();
        //Casillas para Entradas
        this.lvT001 = new AEATLVIrpf(true);
        // Input box 001 is named T001. The same pattern, T plus the box number, is used for T005
        // to T008 and the result boxes, while the other inputs use four-letter names such as AEVA
        // and AGSS. Any code that finds components through getName depends on this exact text.
        this.lvT001.setName("T001");
        // Twelve columns sets the box's preferred width. Each value box in this panel, input or
        // result, uses 12, so the boxes stacked in a money column have equal widths.
        this.lvT001.setColumns(12);
        this.lvT001.setToolTipText("Retribuciones dinerarias. Ingresos íntegros");
        this.lvT001.getAccessibleContext().setAccessibleName("Retribuciones dinerarias. Ingresos íntegros");
        this.lvT001.getAccessibleContext().setAccessibleDescription("Retribuciones dinerarias. Ingresos íntegros");
        gridBagConstraints16.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints16.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints16.gridheight = 1;
        gridBagConstraints16.gridwidth = 1;
        // Column 9 is the right-hand money column: boxes 001, 005, 006, 007, 009, 014, 015 and 021
        // all sit there.
        gridBagConstraints16.gridx = 9;
        gridBagConstraints16.gridy = 0;
        gridBagConstraints16.ipadx = 0;
        gridBagConstraints16.ipady = 0;
        gridBagConstraints16.weightx = 0.0;
        gridBagConstraints16.weighty = 0.0;
        gridBagConstraints16.insets.bottom = 0;
        gridBagConstraints16.insets.left = 0;
        gridBagConstraints16.insets.right =0;
        gridBagConstraints16.insets.top =0;
        this.caja.add(lvT001, gridBagConstraints16);

        // Constraints for result box 014. Only anchor, fill, position, weights and insets are set,
        // so gridwidth and gridheight stay at their default of 1.
        final GridBagConstraints gridBagConstraints1001 = new GridBagConstraints();
        //Salidas Información
        this.jTFT014 = new JTextField("");
        // Created with empty text; no code in this class writes a value into it later.
        this.jTFT014.setName("T014");
        this.jTFT014.setColumns(12);
        // The tooltip and both accessible texts state the formula 010 + 011 + 012 + 013. For
        // example, expenses of 1200, 0, 100 and 0 give 1300. The sum itself is not computed
        // anywhere in this class.
        this.jTFT014.setToolTipText("Total Gastos deducibles ([010] + [011] + [012] + [013]) ");
        this.jTFT014.getAccessibleContext().setAccessibleName("Total Gastos deducibles ([010] + [011] + [012] + [013]) " );
        this.jTFT014.getAccessibleContext().setAccessibleDescription("Total Gastos deducibles ([010] + [011] + [012] + [013]) " );
        gridBagConstraints1001.anchor = java.awt.GridBagConstraints.WEST;

        gridBagConstraints1001.fill = java.awt.GridBagConstraints.NONE;
        // Row 13, column 9, beside label 014 in column 8 and the two-part caption jTPtextpane27
        // spanning columns 0 to 7.
        gridBagConstraints1001.gridx = 9;
        gridBagConstraints1001.gridy = 13;

        gridBagConstraints1001.weightx = 0.0;
        gridBagConstraints1001.weighty = 0.0;
        gridBagConstraints1001.insets.bottom = 0;
        gridBagConstraints1001.insets.left = 0;
        gridBagConstraints1001.insets.right = 0;
        gridBagConstraints1001.insets.top = 0;
        this.caja.add(this.jTFT014, gridBagConstraints1001);




        final GridBagConstraints gridBagConstraints17;
        gridBagConstraints17 = new GridBagConstraints();

        // Caption for box 016, placed in row 15.
        this.jTPtextpane15 =new JTextPaneRaya();
        this.jTPtextpane15.setFormato(0,false,true);//Empresarial,esNum
        this.jTPtextpane15.setName("textpane15");
        this.jTPtextpane15.setText("Reducción de rendimientos acogidos al régimen especial '33.ª Copa del América' (disp."+
                                                " adic. 7.ª de la Ley 41/2007)");
        this.jTPtextpane15.setEditable(false);
        this.jTPtextpane15.setFocusCycleRoot(false);
        this.jTPtextpane15.setFocusable(false);
        this.jTPtextpane15.setRequestFocusEnabled(false);
        this.jTPtextpane15.setOpaque(false);
        this.jTPtextpane15.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints17.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints17.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints17.gridheight = 1;
        gridBagConstraints17.gridwidth = 7;
        gridBagConstraints17.gridx =0;
        // Row 15 with 7 columns, because label 016 sits in column 7 and box T016 spans columns 8
        // and 9, the same arrangement as row 6.
        gridBagConstraints17.gridy = 15;
        gridBagConstraints17.ipadx = 0;
        gridBagConstraints17.ipady = 0;
        gridBagConstraints17.weightx = 0.0;
        gridBagConstraints17.weighty = 0.0;
        gridBagConstraints17.insets.bottom = 0;
        gridBagConstraints17.insets.left = 0;
        gridBagConstraints17.insets.right = 0;
        gridBagConstraints17.insets.top =10;
        caja.add(jTPtextpane15, gridBagConstraints17);

        final GridBagConstraints gridBagConstraints1501;
        gridBagConstraints1501 = new GridBagConstraints();

        // Result box 015, net income, placed in row 14.
        this.jTFT015 = new JTextField("");
        this.jTFT015.setName("T015");
        this.jTFT015.setColumns(12);
        // The printed formula is 009 - 014. With 21200 in 009 and 1300 in 014, the formula text
        // gives 21200 - 1300 = 19900.
        this.jTFT015.setToolTipText("Rendimiento neto ([009] - [014])");
        this.jTFT015.getAccessibleContext().setAccessibleName("Rendimiento neto ([009] - [014])" );
        this.jTFT015.getAccessibleContext().setAccessibleDescription("Rendimiento neto ([009] - [014])" );
        gridBagConstraints1501.anchor = java.awt.GridBagConstraints.WEST;

        gridBagConstraints1501.fill = java.awt.GridBagConstraints.NONE;
        // Row 14, column 9. The 5-pixel top inset below, shared with label 015, separates it
        // slightly from total 014 just above.
        gridBagConstraints1501.gridx = 9;
        gridBagConstraints1501.gridy = 14;

        gridBagConstraints1501.weightx = 0.0;
        gridBagConstraints1501.weighty = 0.0;
        gridBagConstraints1501.insets.bottom = 0;
        gridBagConstraints1501.insets.left = 0;
        gridBagConstraints1501.insets.right = 0;
        gridBagConstraints1501.insets.top = 5;
        this.caja.add(this.jTFT015, gridBagConstraints1501);


        final GridBagConstraints gridBagConstraints1601;
        gridBagConstraints1601 = new GridBagConstraints();

        // Result box 016 for the reduction described in the row 15 caption.
        this.jTFT016 = new JTextField("");
        this.jTFT016.setName("T016");
        this.jTFT016.setColumns(12);
        this.jTFT016.setToolTipText("Reducción de rendimientos acogidos al régimen especial '33.ª Copa del América' (disposición adicional séptima de la Ley 41/2007)");
        this.jTFT016.getAccessibleContext().setAccessibleName("Reducción de rendimientos acogidos al régimen especial '33.ª Copa del América' (disposición adicional séptima de la Ley 41/2007)" );
        this.jTFT016.getAccessibleContext().setAccessibleDescription("Reducción de rendimientos acogidos al régimen especial '33.ª Copa del América' (disposición adicional séptima de la Ley 41/2007)" );
        gridBagConstraints1601.anchor = java.awt.GridBagConstraints.WEST;

        gridBagConstraints1601.fill = java.awt.GridBagConstraints.NONE;
        // Spans columns 8 and 9 (gridwidth 2) with anchor WEST, so the box starts in column 8 and
        // stands one column left of the column-9 totals.
        gridBagConstraints1601.gridwidth=2;
        gridBagConstraints1601.gridx = 8;
        gridBagConstraints1601.gridy = 15;

        gridBagConstraints1601.weightx = 0.0;
        gridBagConstraints1601.weighty = 0.0;
        gridBagConstraints1601.insets.bottom = 0;
        gridBagConstraints1601.insets.left = 0;
        gridBagConstraints1601.insets.right = 0;
        gridBagConstraints1601.insets.top = 10;
        this.caja.add(this.jTFT016, gridBagConstraints1601);
        // From here each number label is anchored EAST, so the box number hugs the right edge of
        // its cell, next to the value box in the following column.
        final GridBagConstraints gridBagConstraints001;
        gridBagConstraints001 = new GridBagConstraints();
        //JLabels con el número de casilla
        this.jLBlabel18 = new JLabel("001");
        this.jLBlabel18.setName("label18");
        this.jLBlabel18.setFocusCycleRoot(false);
        this.jLBlabel18.setFocusable(false);
        this.jLBlabel18.setRequestFocusEnabled(false);
        this.jLBlabel18.setVerifyInputWhenFocusTarget(false);
        // EAST anchoring keeps label 001 against box T001 even when column 8 is wider than the
        // label.
        gridBagConstraints001.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints001.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints001.gridheight = 1;
        gridBagConstraints001.gridwidth = 1;
        // Label 001 sits in column 8 of row 0, directly before T001 in column 9.
        gridBagConstraints001.gridx = 8;
        gridBagConstraints001.gridy = 0;
        gridBagConstraints001.ipadx = 0;
        gridBagConstraints001.ipady = 0;
        gridBagConstraints001.weightx = 0.0;
        gridBagConstraints001.weighty = 0.0;
        gridBagConstraints001.insets.bottom = 0;
        gridBagConstraints001.insets.left = 0;
        gridBagConstraints001.insets.right = 0;
        gridBagConstraints001.insets.top = 0;
        // The black LineBorder draws the small frame around the number; each number label sets its
        // own border.
        jLBlabel18.setBorder(new LineBorder(Color.black));
        this.caja.add(jLBlabel18, gridBagConstraints001);

        final GridBagConstraints gridBagConstraints1901;
        gridBagConstraints1901 = new GridBagConstraints();
        //JLabels con el número de casilla
        this.jLBlabel19 = new JLabel("005");
        this.jLBlabel19.setName("label19");
        this.jLBlabel19.setFocusCycleRoot(false);
        this.jLBlabel19.setFocusable(false);
        this.jLBlabel19.setRequestFocusEnabled(false);
        this.jLBlabel19.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints1901.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints1901.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints1901.gridheight = 1;
        gridBagConstraints1901.gridwidth = 1;
        // Label 005 shares column 8 with label 001, so the two numbers line up vertically.
        gridBagConstraints1901.gridx = 8;
        gridBagConstraints1901.gridy = 2;
        gridBagConstraints1901.ipadx = 0;
        gridBagConstraints1901.ipady = 0;
        gridBagConstraints1901.weightx = 0.0;
        gridBagConstraints1901.weighty = 0.0;
        gridBagConstraints1901.insets.bottom = 0;
        gridBagConstraints1901.insets.left = 0;
        gridBagConstraints1901.insets.right = 0;
        gridBagConstraints1901.insets.top = 0;
        jLBlabel19.setBorder(new LineBorder(Color.black));
        this.caja.add(jLBlabel19, gridBagConstraints1901);

        final GridBagConstraints gridBagConstraints2001;
        gridBagConstraints2001 = new GridBagConstraints();
        //JLabels con el número de casilla
        this.jLBlabel20 = new JLabel("006");
        this.jLBlabel20.setName("label20");
        this.jLBlabel20.setFocusCycleRoot(false);
        this.jLBlabel20.setFocusable(false);
        this.jLBlabel20.setRequestFocusEnabled(false);
        this.jLBlabel20.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints2001.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints2001.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints2001.gridheight = 1;
        gridBagConstraints2001.gridwidth = 1;
        gridBagConstraints2001.gridx = 8;
        gridBagConstraints2001.gridy = 4;
        gridBagConstraints2001.ipadx = 0;
        gridBagConstraints2001.ipady = 0;
        gridBagConstraints2001.weightx = 0.0;
        gridBagConstraints2001.weighty = 0.0;
        gridBagConstraints2001.insets.bottom = 0;
        gridBagConstraints2001.insets.left = 0;
        gridBagConstraints2001.insets.right = 0;
        // A 15-pixel top inset, the same as box lvT006, to suit the two-line caption jTPtextpane17
        // in row 4.
        gridBagConstraints2001.insets.top = 15;
        jLBlabel20.setBorder(new LineBorder(Color.black));
        this.caja.add(jLBlabel20, gridBagConstraints2001);

        final GridBagConstraints gridBagConstraints2101;
        gridBagConstraints2101 = new GridBagConstraints();
        //JLabels con el número de casilla
        this.jLBlabel21 = new JLabel("007");
        this.jLBlabel21.setName("label21");
        this.jLBlabel21.setFocusCycleRoot(false);
        this.jLBlabel21.setFocusable(false);
        this.jLBlabel21.setRequestFocusEnabled(false);
        this.jLBlabel21.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints2101.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints2101.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints2101.gridheight = 1;
        gridBagConstraints2101.gridwidth = 1;
        gridBagConstraints2101.gridx = 8;
        gridBagConstraints2101.gridy = 5;
        gridBagConstraints2101.ipadx = 0;
        gridBagConstraints2101.ipady = 0;
        gridBagConstraints2101.weightx = 0.0;
        gridBagConstraints2101.weighty = 0.0;
        gridBagConstraints2101.insets.bottom = 0;
        gridBagConstraints2101.insets.left = 0;
        gridBagConstraints2101.insets.right = 0;
        gridBagConstraints2101.insets.top = 0;
        jLBlabel21.setBorder(new LineBorder(Color.black));
        this.caja.add(jLBlabel21, gridBagConstraints2101);

        final GridBagConstraints gridBagConstraints2301;
        gridBagConstraints2301 = new GridBagConstraints();
        //JLabels con el número de casilla
        this.jLBlabel23 = new JLabel("008");
        this.jLBlabel23.setName("label23");
        this.jLBlabel23.setFocusCycleRoot(false);
        this.jLBlabel23.setFocusable(false);
        this.jLBlabel23.setRequestFocusEnabled(false);
        this.jLBlabel23.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints2301.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints2301.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints2301.gridheight = 1;
        gridBagConstraints2301.gridwidth = 1;
        // Label 008 moves to column 7 because box T008 starts in column 8.
        gridBagConstraints2301.gridx = 7;
        gridBagConstraints2301.gridy = 6;
        gridBagConstraints2301.ipadx = 0;
        gridBagConstraints2301.ipady = 0;
        gridBagConstraints2301.weightx = 0.0;
        gridBagConstraints2301.weighty = 0.0;
        gridBagConstraints2301.insets.bottom = 0;
        gridBagConstraints2301.insets.left = 0;
        gridBagConstraints2301.insets.right = 0;
        gridBagConstraints2301.insets.top = 10;
        jLBlabel23.setBorder(new LineBorder(Color.black));
        this.caja.add(jLBlabel23, gridBagConstraints2301);

        final GridBagConstraints gridBagConstraints2401;
        gridBagConstraints2401 = new GridBagConstraints();
        //JLabels con el número de casilla
        this.jLBlabel24 = new JLabel("004");
        this.jLBlabel24.setName("label24");
        this.jLBlabel24.setFocusCycleRoot(false);
        this.jLBlabel24.setFocusable(false);
        this.jLBlabel24.setRequestFocusEnabled(false);
        this.jLBlabel24.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints2401.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints2401.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints2401.gridheight = 1;
        gridBagConstraints2401.gridwidth = 1;
        // Label 004 sits in column 5 of row 2, before box lvAIAR, which spans columns 6 and 7.
        gridBagConstraints2401.gridx = 5;
        gridBagConstraints2401.gridy = 2;
        gridBagConstraints2401.ipadx = 0;
        gridBagConstraints2401.ipady = 0;
        gridBagConstraints2401.weightx = 0.0;
        gridBagConstraints2401.weighty = 0.0;
        gridBagConstraints2401.insets.bottom = 0;
        gridBagConstraints2401.insets.left = 0;
        gridBagConstraints2401.insets.right = 0;
        gridBagConstraints2401.insets.top = 0;
        jLBlabel24.setBorder(new LineBorder(Color.black));
        this.caja.add(jLBlabel24, gridBagConstraints2401);

        final GridBagConstraints gridBagConstraints2501;
        gridBagConstraints2501 = new GridBagConstraints();
        //JLabels con el número de casilla
        this.jLBlabel25 = new JLabel("003");
        this.jLBlabel25.setName("label25");
        this.jLBlabel25.setFocusCycleRoot(false);
        this.jLBlabel25.setFocusable(false);
        this.jLBlabel25.setRequestFocusEnabled(false);
        this.jLBlabel25.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints2501.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints2501.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints2501.gridheight = 1;
        gridBagConstraints2501.gridwidth = 1;
        // Label 003 sits in column 3, before box lvAIAC in column 4.
        gridBagConstraints2501.gridx = 3;
        gridBagConstraints2501.gridy = 2;
        gridBagConstraints2501.ipadx = 0;
        gridBagConstraints2501.ipady = 0;
        gridBagConstraints2501.weightx = 0.0;
        gridBagConstraints2501.weighty = 0.0;
        gridBagConstraints2501.insets.bottom = 0;
        gridBagConstraints2501.insets.left = 0;
        gridBagConstraints2501.insets.right = 0;
        gridBagConstraints2501.insets.top = 0;
        jLBlabel25.setBorder(new LineBorder(Color.black));
        this.caja.add(jLBlabel25, gridBagConstraints2501);

        final GridBagConstraints gridBagConstraints2601;
        gridBagConstraints2601 = new GridBagConstraints();
        //JLabels con el número de casilla
        this.jLBlabel26 = new JLabel("002");
        this.jLBlabel26.setName("label26");
        this.jLBlabel26.setFocusCycleRoot(false);
        this.jLBlabel26.setFocusable(false);
        this.jLBlabel26.setRequestFocusEnabled(false);
        this.jLBlabel26.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints2601.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints2601.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints2601.gridheight = 1;
        gridBagConstraints2601.gridwidth = 1;
        // Label 002 sits in column 1, right after the one-column caption and before box lvAEVA in
        // column 2.
        gridBagConstraints2601.gridx = 1;
        gridBagConstraints2601.gridy = 2;
        gridBagConstraints2601.ipadx = 0;
        gridBagConstraints2601.ipady = 0;
        gridBagConstraints2601.weightx = 0.0;
        gridBagConstraints2601.weighty = 0.0;
        gridBagConstraints2601.insets.bottom = 0;
        gridBagConstraints2601.insets.left = 0;
        gridBagConstraints2601.insets.right = 0;
        gridBagConstraints2601.insets.top = 0;
        jLBlabel26.setBorder(new LineBorder(Color.black));
        this.caja.add(jLBlabel26, gridBagConstraints2601);

        final GridBagConstraints gridBagConstraints2701;
        gridBagConstraints2701 = new GridBagConstraints();
        //JLabels con el número de casilla
        this.jLBlabel27 = new JLabel("010");
        this.jLBlabel27.setName("label27");
        this.jLBlabel27.setFocusCycleRoot(false);
        this.jLBlabel27.setFocusable(false);
        this.jLBlabel27.setRequestFocusEnabled(false);
        this.jLBlabel27.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints2701.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints2701.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints2701.gridheight = 1;
        gridBagConstraints2701.gridwidth = 1;
        // Expense labels 010 to 013 all use column 5, left of their boxes in columns 6 and 7.
        gridBagConstraints2701.gridx = 5;
        gridBagConstraints2701.gridy = 9;
        gridBagConstraints2701.ipadx = 0;
        gridBagConstraints2701.ipady = 0;
        gridBagConstraints2701.weightx = 0.0;
        gridBagConstraints2701.weighty = 0.0;
        gridBagConstraints2701.insets.bottom = 0;
        gridBagConstraints2701.insets.left = 0;
        gridBagConstraints2701.insets.right = 0;
        // The 30-pixel top inset pushes the label down inside the row that the three-line caption
        // of box 010 makes tall. Box lvAGSS uses the same value so the two stay level.
        gridBagConstraints2701.insets.top = 30;
        jLBlabel27.setBorder(new LineBorder(Color.black));
        this.caja.add(jLBlabel27, gridBagConstraints2701);

        final GridBagConstraints gridBagConstraints2801;
        gridBagConstraints2801 = new GridBagConstraints();
        //JLabels con el número de casilla
        this.jLBlabel28 = new JLabel("011");
        this.jLBlabel28.setName("label28");
        this.jLBlabel28.setFocusCycleRoot(false);
        this.jLBlabel28.setFocusable(false);
        this.jLBlabel28.setRequestFocusEnabled(false);
        this.jLBlabel28.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints2801.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints2801.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints2801.gridheight = 1;
        gridBagConstraints2801.gridwidth = 1;
        gridBagConstraints2801.gridx = 5;
        gridBagConstraints2801.gridy = 10;
        gridBagConstraints2801.ipadx = 0;
        gridBagConstraints2801.ipady = 0;
        gridBagConstraints2801.weightx = 0.0;
        gridBagConstraints2801.weighty = 0.0;
        gridBagConstraints2801.insets.bottom = 0;
        gridBagConstraints2801.insets.left = 0;
        gridBagConstraints2801.insets.right = 0;
        gridBagConstraints2801.insets.top = 0;
        jLBlabel28.setBorder(new LineBorder(Color.black));
        this.caja.add(jLBlabel28, gridBagConstraints2801);

        final GridBagConstraints gridBagConstraints2901;
        gridBagConstraints2901 = new GridBagConstraints();
        //JLabels con el número de casilla
        this.jLBlabel29 = new JLabel("012");
        this.jLBlabel29.setName("label29");
        this.jLBlabel29.setFocusCycleRoot(false);
        this.jLBlabel29.setFocusable(false);
        this.jLBlabel29.setRequestFocusEnabled(false);
        this.jLBlabel29.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints2901.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints2901.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints2901.gridheight = 1;
        gridBagConstraints2901.gridwidth = 1;
        gridBagConstraints2901.gridx = 5;
        gridBagConstraints2901.gridy = 11;
        gridBagConstraints2901.ipadx = 0;
        gridBagConstraints2901.ipady = 0;
        gridBagConstraints2901.weightx = 0.0;
        gridBagConstraints2901.weighty = 0.0;
        gridBagConstraints2901.insets.bottom = 0;
        gridBagConstraints2901.insets.left = 0;
        gridBagConstraints2901.insets.right = 0;
        gridBagConstraints2901.insets.top = 15;
        jLBlabel29.setBorder(new LineBorder(Color.black));
        this.caja.add(jLBlabel29, gridBagConstraints2901);

        final GridBagConstraints gridBagConstraints3001;
        gridBagConstraints3001 = new GridBagConstraints();
        //JLabels con el número de casilla
        this.jLBlabel30 = new JLabel("013");
        this.jLBlabel30.setName("label30");
        this.jLBlabel30.setFocusCycleRoot(false);
        this.jLBlabel30.setFocusable(false);
        this.jLBlabel30.setRequestFocusEnabled(false);
        this.jLBlabel30.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints3001.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints3001.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints3001.gridheight = 1;
        gridBagConstraints3001.gridwidth = 1;
        gridBagConstraints3001.gridx = 5;
        gridBagConstraints3001.gridy = 12;
        gridBagConstraints3001.ipadx = 0;
        gridBagConstraints3001.ipady = 0;
        gridBagConstraints3001.weightx = 0.0;
        gridBagConstraints3001.weighty = 0.0;
        gridBagConstraints3001.insets.bottom = 0;
        gridBagConstraints3001.insets.left = 0;
        gridBagConstraints3001.insets.right = 0;
        gridBagConstraints3001.insets.top = 15;
        jLBlabel30.setBorder(new LineBorder(Color.black));
        this.caja.add(jLBlabel30, gridBagConstraints3001);

        final GridBagConstraints gridBagConstraints3101;
        gridBagConstraints3101 = new GridBagConstraints();
        //JLabels con el número de casilla
        this.jLBlabel31 = new JLabel("014");
        this.jLBlabel31.setName("label31");
        this.jLBlabel31.setFocusCycleRoot(false);
        this.jLBlabel31.setFocusable(false);
        this.jLBlabel31.setRequestFocusEnabled(false);
        this.jLBlabel31.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints3101.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints3101.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints3101.gridheight = 1;
        gridBagConstraints3101.gridwidth = 1;
        // Labels 014 and 015 go back to column 8 because their result boxes are in column 9.
        gridBagConstraints3101.gridx = 8;
        gridBagConstraints3101.gridy = 13;
        gridBagConstraints3101.ipadx = 0;
        gridBagConstraints3101.ipady = 0;
        gridBagConstraints3101.weightx = 0.0;
        gridBagConstraints3101.weighty = 0.0;
        gridBagConstraints3101.insets.bottom = 0;
        gridBagConstraints3101.insets.left = 0;
        gridBagConstraints3101.insets.right = 0;
        gridBagConstraints3101.insets.top = 0;
        jLBlabel31.setBorder(new LineBorder(Color.black));
        this.caja.add(jLBlabel31, gridBagConstraints3101);

        final GridBagConstraints gridBagConstraints3201;
        gridBagConstraints3201 = new GridBagConstraints();
        //JLabels con el número de casilla
        this.jLBlabel32 = new JLabel("015");
        this.jLBlabel32.setName("label32");
        this.jLBlabel32.setFocusCycleRoot(false);
        this.jLBlabel32.setFocusable(false);
        this.jLBlabel32.setRequestFocusEnabled(false);
        this.jLBlabel32.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints3201.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints3201.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints3201.gridheight = 1;
        gridBagConstraints3201.gridwidth = 1;
        gridBagConstraints3201.gridx = 8;
        gridBagConstraints3201.gridy = 14;
        gridBagConstraints3201.ipadx = 0;
        gridBagConstraints3201.ipady = 0;
        gridBagConstraints3201.weightx = 0.0;
        gridBagConstraints3201.weighty = 0.0;
        gridBagConstraints3201.insets.bottom = 0;
        gridBagConstraints3201.insets.left = 0;
        gridBagConstraints3201.insets.right = 0;
        gridBagConstraints3201.insets.top = 5;
        jLBlabel32.setBorder(new LineBorder(Color.black));
        this.caja.add(jLBlabel32, gridBagConstraints3201);

        final GridBagConstraints gridBagConstraints3301;
        gridBagConstraints3301 = new GridBagConstraints();
        //JLabels con el número de casilla
        this.jLBlabel33 = new JLabel("016");
        this.jLBlabel33.setName("label33");
        this.jLBlabel33.setFocusCycleRoot(false);
        this.jLBlabel33.setFocusable(false);
        this.jLBlabel33.setRequestFocusEnabled(false);
        this.jLBlabel33.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints3301.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints3301.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints3301.gridheight = 1;
        gridBagConstraints3301.gridwidth = 1;
        // Label 016 sits in column 7, matching box T016, which spans columns 8 and 9.
        gridBagConstraints3301.gridx =7;
        gridBagConstraints3301.gridy = 15;
        gridBagConstraints3301.ipadx = 0;
        gridBagConstraints3301.ipady = 0;
        gridBagConstraints3301.weightx = 0.0;
        gridBagConstraints3301.weighty = 0.0;
        gridBagConstraints3301.insets.bottom = 0;
        gridBagConstraints3301.insets.left = 0;
        gridBagConstraints3301.insets.right = 0;
        gridBagConstraints3301.insets.top = 10;
        jLBlabel33.setBorder(new LineBorder(Color.black));
        this.caja.add(jLBlabel33, gridBagConstraints3301);



        final GridBagConstraints gridBagConstraints3401;
        gridBagConstraints3401 = new GridBagConstraints();
        //JLabels con el número de casilla
        this.jLBlabel34 = new JLabel("021");
        this.jLBlabel34.setName("label34");
        this.jLBlabel34.setFocusCycleRoot(false);
        this.jLBlabel34.setFocusable(false);
        this.jLBlabel34.setRequestFocusEnabled(false);
        this.jLBlabel34.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints3401.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints3401.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints3401.gridheight = 1;
        gridBagConstraints3401.gridwidth = 1;
        gridBagConstraints3401.gridx = 8;
        // Label 021 sits in the last row, 21, column 8.
        gridBagConstraints3401.gridy = 21;
        gridBagConstraints3401.ipadx = 0;
        gridBagConstraints3401.ipady = 0;
        gridBagConstraints3401.weightx = 0.0;
        gridBagConstraints3401.weighty = 0.0;
        // A 20-pixel bottom inset, shared by box T021 and caption jTPtextpane29 in this row,
        // leaves space between the last row and the lower edge of the frame.
        gridBagConstraints3401.insets.bottom = 20;
        gridBagConstraints3401.insets.left = 0;
        gridBagConstraints3401.insets.right = 0;
        gridBagConstraints3401.insets.top = 10;
        jLBlabel34.setBorder(new LineBorder(Color.black));
        this.caja.add(jLBlabel34, gridBagConstraints3401);

        final GridBagConstraints gridBagConstraints1701;
        gridBagConstraints1701 = new GridBagConstraints();

        // Caption for box 006. It is created after the labels but still appears between the row 3
        // footnote and the row 5 caption, because placement depends only on gridy.
        this.jTPtextpane17 =new JTextPaneRaya();
        this.jTPtextpane17.setFormato(0,false,true);//Empresarial,esNum
        this.jTPtextpane17.setName("textpane17");
        this.jTPtextpane17.setText("Contribuciones empresariales a planes de pensiones, planes de previsión social empresarial y mutualidades de \n"+
                                                "previsión social.Importes imputados al contribuyente");
        this.jTPtextpane17.setEditable(false);
        this.jTPtextpane17.setFocusCycleRoot(false);
        this.jTPtextpane17.setFocusable(false);
        this.jTPtextpane17.setRequestFocusEnabled(false);
        this.jTPtextpane17.setOpaque(false);
        this.jTPtextpane17.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints1701.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1701.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1701.gridheight = 1;
        gridBagConstraints1701.gridwidth = 8;
        gridBagConstraints1701.gridx =0;
        // Row 4, spanning columns 0 to 7 in front of label 006 and box lvT006.
        gridBagConstraints1701.gridy = 4;
        gridBagConstraints1701.ipadx = 0;
        gridBagConstraints1701.ipady = 0;
        gridBagConstraints1701.weightx = 0.0;
        gridBagConstraints1701.weighty = 0.0;
        gridBagConstraints1701.insets.bottom = 0;
        gridBagConstraints1701.insets.left = 0;
        gridBagConstraints1701.insets.right = 0;
        gridBagConstraints1701.insets.top =0;
        caja.add(jTPtextpane17, gridBagConstraints1701);

        final GridBagConstraints gridBagConstraints1801;
        gridBagConstraints1801 = new GridBagConstraints();

        // Heading for the passed-on payments on account column of row 2.
        this.jTPtextpane18 =new JTextPaneRaya();
        this.jTPtextpane18.setFormato(0,false,false);//Empresarial,esNum
        this.jTPtextpane18.setName("textpane18");
        this.jTPtextpane18.setText("Ing. a cuenta repercutidos");
        this.jTPtextpane18.setEditable(false);
        this.jTPtextpane18.setFocusCycleRoot(false);
        this.jTPtextpane18.setFocusable(false);
        this.jTPtextpane18.setRequestFocusEnabled(false);
        this.jTPtextpane18.setOpaque(false);
        this.jTPtextpane18.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints1801.anchor = java.awt.GridBagConstraints.CENTER;
        gridBagConstraints1801.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints1801.gridheight = 1;
        gridBagConstraints1801.gridwidth = 2;
        // Covers columns 5 and 6 of row 1, which hold label 004 and the first column of box
        // lvAIAR.
        gridBagConstraints1801.gridx = 5;
        gridBagConstraints1801.gridy = 1;
        gridBagConstraints1801.ipadx = 0;
        gridBagConstraints1801.ipady = 0;
        gridBagConstraints1801.weightx = 0.0;
        gridBagConstraints1801.weighty = 0.0;
        gridBagConstraints1801.insets.bottom = 0;
        gridBagConstraints1801.insets.left = 0;
        gridBagConstraints1801.insets.right = 0;
        gridBagConstraints1801.insets.top = 10;
        caja.add(jTPtextpane18, gridBagConstraints1801);



        final GridBagConstraints gridBagConstraints2101201;
        gridBagConstraints2101201 = new GridBagConstraints();

        // Result box 021, the last value on the page.
        this.jTFT021 = new JTextField("");
        this.jTFT021.setName("T021");
        this.jTFT021.setColumns(12);
        // The printed formula is 015 - 016 - 017 - 018 - 019 - 020. With 19900 in 015, a 2000
        // general reduction in 017 and zeros elsewhere, the formula text gives 17900.
        this.jTFT021.setToolTipText("Rendimiento neto reducido ( [015] - [016] - [017] - [018] - [019] - [020] )");
        this.jTFT021.getAccessibleContext().setAccessibleName("Rendimiento neto reducido ( [015] - [016] - [017] - [018] - [019] - [020] )" );
        this.jTFT021.getAccessibleContext().setAccessibleDescription("Rendimiento neto reducido ( [015] - [016] - [017] - [018] - [019] - [020] )" );
        gridBagConstraints2101201.anchor = java.awt.GridBagConstraints.WEST;

        gridBagConstraints2101201.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints2101201.gridx = 9;
        gridBagConstraints2101201.gridy = 21;

        gridBagConstraints2101201.weightx = 0.0;
        gridBagConstraints2101201.weighty = 0.0;
        // The same 10-pixel top and 20-pixel bottom insets as label 021 and caption jTPtextpane29,
        // so all three line up in the final row.
        gridBagConstraints2101201.insets.bottom = 20;
        gridBagConstraints2101201.insets.left = 0;
        gridBagConstraints2101201.insets.right = 0;
        gridBagConstraints2101201.insets.top = 10;
        this.caja.add(this.jTFT021, gridBagConstraints2101201);





        final GridBagConstraints gridBagConstraints0011;
        gridBagConstraints0011 = new GridBagConstraints();
        //JLabels con el número de casilla
        this.jLBlabel38 = new JLabel("009");
        this.jLBlabel38.setName("label38");
        this.jLBlabel38.setFocusCycleRoot(false);
        this.jLBlabel38.setFocusable(false);
        this.jLBlabel38.setRequestFocusEnabled(false);
        this.jLBlabel38.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints0011.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints0011.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints0011.gridheight = 1;
        gridBagConstraints0011.gridwidth = 1;
        gridBagConstraints0011.gridx = 8;
        // Label 009 sits in row 7, column 8, with a 10-pixel top inset matching box T009 and
        // caption jTPtextpane26.
        gridBagConstraints0011.gridy = 7;
        gridBagConstraints0011.ipadx = 0;
        gridBagConstraints0011.ipady = 0;
        gridBagConstraints0011.weightx = 0.0;
        gridBagConstraints0011.weighty = 0.0;
        gridBagConstraints0011.insets.bottom = 0;
        gridBagConstraints0011.insets.left = 0;
        gridBagConstraints0011.insets.right = 0;
        gridBagConstraints0011.insets.top = 10;
        jLBlabel38.setBorder(new LineBorder(Color.black));
        this.caja.add(jLBlabel38, gridBagConstraints0011);

        final GridBagConstraints gridBagConstraints100;
        gridBagConstraints100 = new GridBagConstraints();
        //Salidas Informativas
        this.jTFT009 = new JTextField("");
        // Result box 009 is named T009, following the same pattern as the other numbered boxes.
        this.jTFT009.setName("T009");
        this.jTFT009.setColumns(12);
        // The formula here is 001 + 005 + 006 + 007 - 008. For example, 20000 + 1000 + 500 + 0 -
        // 300 = 21200. The box only displays a value; this class does not compute the sum.
        this.jTFT009.setToolTipText("Total ingresos íntegros computables ([001] + [005] + [006] + [007] - [008])");
        this.jTFT009.getAccessibleContext().setAccessibleName("Total ingresos íntegros computables ([001] + [005] + [006] + [007] - [008])" );
        this.jTFT009.getAccessibleContext().setAccessibleDescription("Total ingresos íntegros computables ([001] + [005] + [006] + [007] - [008])" );
        gridBagConstraints100.anchor = java.awt.GridBagConstraints.WEST;

        gridBagConstraints100.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints100.gridx = 9;
        gridBagConstraints100.gridy = 7;

        gridBagConstraints100.weightx = 0.0;
        gridBagConstraints100.weighty = 0.0;
        gridBagConstraints100.insets.bottom = 0;
        gridBagConstraints100.insets.left = 0;
        gridBagConstraints100.insets.right = 0;
        gridBagConstraints100.insets.top = 10;
        this.caja.add(this.jTFT009, gridBagConstraints100);

        final GridBagConstraints gridBagConstraints2102;
        gridBagConstraints2102 = new GridBagConstraints();

        // The first of the four reduction rows, 17 to 20. Each has a 7-column caption indented by
        // 50 pixels, followed by its label in column 7 and its result box across columns 8 and 9.
        this.jTPtextpane21 =new JTextPaneRaya();
        this.jTPtextpane21.setFormato(0,false,true);//Empresarial,esNum
        this.jTPtextpane21.setName("textpane21");
        this.jTPtextpane21.setText("Cuantía aplicable con carácter general");
        this.jTPtextpane21.setEditable(false);
        this.jTPtextpane21.setFocusCycleRoot(false);
        this.jTPtextpane21.setFocusable(false);
        this.jTPtextpane21.setRequestFocusEnabled(false);
        this.jTPtextpane21.setOpaque(false);
        this.jTPtextpane21.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints2102.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints2102.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints2102.gridheight = 1;
        gridBagConstraints2102.gridwidth = 7;
        gridBagConstraints2102.gridx = 0;
        gridBagConstraints2102.gridy = 17;
        gridBagConstraints2102.ipadx = 0;
        gridBagConstraints2102.ipady = 0;
        gridBagConstraints2102.weightx = 0.0;
        gridBagConstraints2102.weighty = 0.0;
        gridBagConstraints2102.insets.bottom = 0;
        gridBagConstraints2102.insets.left = 50;
        gridBagConstraints2102.insets.right = 0;
        gridBagConstraints2102.insets.top =0;
        caja.add(jTPtextpane21, gridBagConstraints2102);

        final GridBagConstraints gridBagConstraints2201;
        gridBagConstraints2201 = new GridBagConstraints();

        this.jTPtextpane22 =new JTextPaneRaya();
        this.jTPtextpane22.setFormato(0,false,true);//Empresarial,esNum
        this.jTPtextpane22.setName("textpane22");
        this.jTPtextpane22.setText("Incremento para trabajadores activos mayores de 65 años que continúen o prolonguen la actividad laboral");
        this.jTPtextpane22.setEditable(false);
        this.jTPtextpane22.setFocusCycleRoot(false);
        this.jTPtextpane22.setFocusable(false);
        this.jTPtextpane22.setRequestFocusEnabled(false);
        this.jTPtextpane22.setOpaque(false);
        this.jTPtextpane22.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints2201.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints2201.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints2201.gridheight = 1;
        gridBagConstraints2201.gridwidth = 7;
        gridBagConstraints2201.gridx = 0;
        gridBagConstraints2201.gridy = 18;
        gridBagConstraints2201.ipadx = 0;
        gridBagConstraints2201.ipady = 0;
        gridBagConstraints2201.weightx = 0.0;
        gridBagConstraints2201.weighty = 0.0;
        gridBagConstraints2201.insets.bottom = 0;
        gridBagConstraints2201.insets.left = 50;
        gridBagConstraints2201.insets.right = 0;
        gridBagConstraints2201.insets.top =0;
        caja.add(jTPtextpane22, gridBagConstraints2201);

        final GridBagConstraints gridBagConstraints2301201;
        gridBagConstraints2301201 = new GridBagConstraints();

        this.jTPtextpane23 =new JTextPaneRaya();
        this.jTPtextpane23.setFormato(0,false,true);//Empresarial,esNum
        this.jTPtextpane23.setName("textpane23");
        this.jTPtextpane23.setText("Incremento para contribuyentes desempleados que acepten un puesto de trabajo que exija el traslado \n"+
                                                "de su residencia a un nuevo municipio");
        this.jTPtextpane23.setEditable(false);
        this.jTPtextpane23.setFocusCycleRoot(false);
        this.jTPtextpane23.setFocusable(false);
        this.jTPtextpane23.setRequestFocusEnabled(false);
        this.jTPtextpane23.setOpaque(false);
        this.jTPtextpane23.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints2301201.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints2301201.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints2301201.gridheight = 1;
        gridBagConstraints2301201.gridwidth = 7;
        gridBagConstraints2301201.gridx = 0;
        gridBagConstraints2301201.gridy = 19;
        // Of the four reduction captions, only this one adds ipadx 15. It is also the only one
        // with a line break, and its label 019 and box jTFREDMO carry a 15-pixel top inset for the
        // taller row.
        gridBagConstraints2301201.ipadx = 15;
        gridBagConstraints2301201.ipady = 0;
        gridBagConstraints2301201.weightx = 0.0;
        gridBagConstraints2301201.weighty = 0.0;
        gridBagConstraints2301201.insets.bottom = 0;
        gridBagConstraints2301201.insets.left = 50;
        gridBagConstraints2301201.insets.right = 0;
        gridBagConstraints2301201.insets.top =0;
        caja.add(jTPtextpane23, gridBagConstraints2301201);

        final GridBagConstraints gridBagConstraints2401201;
        gridBagConstraints2401201 = new GridBagConstraints();

        this.jTPtextpane24 =new JTextPaneRaya();
        this.jTPtextpane24.setFormato(0,false,true);//Empresarial,esNum
        this.jTPtextpane24.setName("textpane24");
        this.jTPtextpane24.setText("Reducción adicional para trabajadores activos que sean personas con discapacidad");
        this.jTPtextpane24.setEditable(false);
        this.jTPtextpane24.setFocusCycleRoot(false);
        this.jTPtextpane24.setFocusable(false);
        this.jTPtextpane24.setRequestFocusEnabled(false);
        this.jTPtextpane24.setOpaque(false);
        this.jTPtextpane24.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints2401201.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints2401201.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints2401201.gridheight = 1;
        gridBagConstraints2401201.gridwidth = 7;
        gridBagConstraints2401201.gridx = 0;
        gridBagConstraints2401201.gridy = 20;
        gridBagConstraints2401201.ipadx = 0;
        gridBagConstraints2401201.ipady = 0;
        gridBagConstraints2401201.weightx = 0.0;
        gridBagConstraints2401201.weighty = 0.0;
        gridBagConstraints2401201.insets.bottom = 0;
        gridBagConstraints2401201.insets.left = 50;
        gridBagConstraints2401201.insets.right = 0;
        gridBagConstraints2401201.insets.top =0;
        caja.add(jTPtextpane24, gridBagConstraints2401201);


        // Label 017 for the general reduction amount.
        final GridBagConstraints gridBagConstraints3901;
        gridBagConstraints3901 = new GridBagConstraints();
        //JLabels con el número de casilla
        this.jLBlabel39 = new JLabel("017");
        this.jLBlabel39.setName("label39");
        this.jLBlabel39.setFocusCycleRoot(false);
        this.jLBlabel39.setFocusable(false);
        this.jLBlabel39.setRequestFocusEnabled(false);
        this.jLBlabel39.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints3901.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints3901.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints3901.gridheight = 1;
        gridBagConstraints3901.gridwidth = 1;
        // Reduction labels 017 to 020 use column 7, because their boxes start at column 8.
        gridBagConstraints3901.gridx = 7;
        gridBagConstraints3901.gridy = 17;
        gridBagConstraints3901.ipadx = 0;
        gridBagConstraints3901.ipady = 0;
        gridBagConstraints3901.weightx = 0.0;
        gridBagConstraints3901.weighty = 0.0;
        gridBagConstraints3901.insets.bottom = 0;
        gridBagConstraints3901.insets.left = 0;
        gridBagConstraints3901.insets.right = 0;
        gridBagConstraints3901.insets.top = 0;
        jLBlabel39.setBorder(new LineBorder(Color.black));
        this.caja.add(jLBlabel39, gridBagConstraints3901);

        final GridBagConstraints gridBagConstraints4001;
        gridBagConstraints4001 = new GridBagConstraints();
        //JLabels con el número de casilla
        this.jLBlabel40 = new JLabel("018");
        this.jLBlabel40.setName("label40");
        this.jLBlabel40.setFocusCycleRoot(false);
        this.jLBlabel40.setFocusable(false);
        this.jLBlabel40.setRequestFocusEnabled(false);
        this.jLBlabel40.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints4001.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints4001.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints4001.gridheight = 1;
        gridBagConstraints4001.gridwidth = 1;
        gridBagConstraints4001.gridx = 7;
        gridBagConstraints4001.gridy = 18;
        gridBagConstraints4001.ipadx = 0;
        gridBagConstraints4001.ipady = 0;
        gridBagConstraints4001.weightx = 0.0;
        gridBagConstraints4001.weighty = 0.0;
        gridBagConstraints4001.insets.bottom = 0;
        gridBagConstraints4001.insets.left = 0;
        gridBagConstraints4001.insets.right = 0;
        gridBagConstraints4001.insets.top = 0;
        jLBlabel40.setBorder(new LineBorder(Color.black));
        this.caja.add(jLBlabel40, gridBagConstraints4001);

        final GridBagConstraints gridBagConstraints4101;
        gridBagConstraints4101 = new GridBagConstraints();
        //JLabels con el número de casilla
        this.jLBlabel41 = new JLabel("019");
        this.jLBlabel41.setName("label41");
        this.jLBlabel41.setFocusCycleRoot(false);
        this.jLBlabel41.setFocusable(false);
        this.jLBlabel41.setRequestFocusEnabled(false);
        this.jLBlabel41.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints4101.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints4101.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints4101.gridheight = 1;
        gridBagConstraints4101.gridwidth = 1;
        gridBagConstraints4101.gridx = 7;
        gridBagConstraints4101.gridy = 19;
        gridBagConstraints4101.ipadx = 0;
        gridBagConstraints4101.ipady = 0;
        gridBagConstraints4101.weightx = 0.0;
        gridBagConstraints4101.weighty = 0.0;
        gridBagConstraints4101.insets.bottom = 0;
        gridBagConstraints4101.insets.left = 0;
        gridBagConstraints4101.insets.right = 0;
        // A 15-pixel top inset matching the two-line caption of row 19 and box jTFREDMO.
        gridBagConstraints4101.insets.top = 15;
        jLBlabel41.setBorder(new LineBorder(Color.black));
        this.caja.add(jLBlabel41, gridBagConstraints4101);

        final GridBagConstraints gridBagConstraints4201;
        gridBagConstraints4201 = new GridBagConstraints();
        //JLabels con el número de casilla
        this.jLBlabel42 = new JLabel("020");
        this.jLBlabel42.setName("label42");
        this.jLBlabel42.setFocusCycleRoot(false);
        this.jLBlabel42.setFocusable(false);
        this.jLBlabel42.setRequestFocusEnabled(false);
        this.jLBlabel42.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints4201.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints4201.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints4201.gridheight = 1;
        gridBagConstraints4201.gridwidth = 1;
        gridBagConstraints4201.gridx = 7;
        gridBagConstraints4201.gridy = 20;
        gridBagConstraints4201.ipadx = 0;
        gridBagConstraints4201.ipady = 0;
        gridBagConstraints4201.weightx = 0.0;
        gridBagConstraints4201.weighty = 0.0;
        gridBagConstraints4201.insets.bottom = 0;
        gridBagConstraints4201.insets.left = 0;
        gridBagConstraints4201.insets.right = 0;
        gridBagConstraints4201.insets.top = 0;
        jLBlabel42.setBorder(new LineBorder(Color.black));
        this.caja.add(jLBlabel42, gridBagConstraints4201);

        final GridBagConstraints gridBagConstraints4301;
        gridBagConstraints4301 = new GridBagConstraints();

        // Result box for the general reduction in row 17. It and the three boxes below use letter
        // names (REDT, REDPAL, REDMO, REDDTA) rather than T plus a box number.
        this.jTFREDT = new JTextField("");
        this.jTFREDT.setName("REDT");
        this.jTFREDT.setColumns(12);
        this.jTFREDT.setToolTipText("Reducción por rendimientos del trabajo (ART. 20): cuantía aplicable con carácter general");
        this.jTFREDT.getAccessibleContext().setAccessibleName("Reducción por rendimientos del trabajo (ART. 20): cuantía aplicable con carácter general" );
        this.jTFREDT.getAccessibleContext().setAccessibleDescription("Reducción por rendimientos del trabajo (ART. 20): cuantía aplicable con carácter general" );
        gridBagConstraints4301.anchor = java.awt.GridBagConstraints.WEST;

        gridBagConstraints4301.fill = java.awt.GridBagConstraints.NONE;
        // gridwidth 2 from column 8 with anchor WEST places these reduction boxes one column left
        // of the column-9 totals, like boxes 008 and 016.
        gridBagConstraints4301.gridwidth=2;
        gridBagConstraints4301.gridx = 8;
        gridBagConstraints4301.gridy = 17;

        gridBagConstraints4301.weightx = 0.0;
        gridBagConstraints4301.weighty = 0.0;
        gridBagConstraints4301.insets.bottom = 0;
        gridBagConstraints4301.insets.left = 0;
        gridBagConstraints4301.insets.right = 0;
        gridBagConstraints4301.insets.top = 0;
        this.caja.add(this.jTFREDT, gridBagConstraints4301);



        final GridBagConstraints gridBagConstraints4401;
        gridBagConstraints4401 = new GridBagConstraints();


        // Result box for the row 18 increase for workers over 65, same placement rules as REDT.
        this.jTFREDPAL = new JTextField("");
        this.jTFREDPAL.setName("REDPAL");
        this.jTFREDPAL.setColumns(12);
        this.jTFREDPAL.setToolTipText("Reducción por rendimientos del trabajo (ART. 20):  trabajadores activos mayores de 65 años");
        this.jTFREDPAL.getAccessibleContext().setAccessibleName("Reducción por rendimientos del trabajo (ART. 20):  trabajadores activos mayores de 65 años" );
        this.jTFREDPAL.getAccessibleContext().setAccessibleDescription("Reducción por rendimientos del trabajo (ART. 20):  trabajadores activos mayores de 65 años" );
        gridBagConstraints4401.anchor = java.awt.GridBagConstraints.WEST;

        gridBagConstraints4401.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints4401.gridwidth=2;
        gridBagConstraints4401.gridx = 8;
        gridBagConstraints4401.gridy = 18;

        gridBagConstraints4401.weightx = 0.0;
        gridBagConstraints4401.weighty = 0.0;
        gridBagConstraints4401.insets.bottom = 0;
        gridBagConstraints4401.insets.left = 0;
        gridBagConstraints4401.insets.right = 0;
        gridBagConstraints4401.insets.top = 0;
        this.caja.add(this.jTFREDPAL, gridBagConstraints4401);


        final GridBagConstraints gridBagConstraints4501;
        gridBagConstraints4501 = new GridBagConstraints();

        // Result box for the row 19 increase for unemployed people who move to take a job.
        this.jTFREDMO = new JTextField("");
        this.jTFREDMO.setName("REDMO");
        this.jTFREDMO.setColumns(12);
        this.jTFREDMO.setToolTipText("Reducción por rendimientos del trabajo (ART. 20): desempleados con traslado de residencia");
        this.jTFREDMO.getAccessibleContext().setAccessibleName("Reducción por rendimientos del trabajo (ART. 20): desempleados con traslado de residencia" );
        this.jTFREDMO.getAccessibleContext().setAccessibleDescription("Reducción por rendimientos del trabajo (ART. 20): desempleados con traslado de residencia" );
        gridBagConstraints4501.anchor = java.awt.GridBagConstraints.WEST;

        gridBagConstraints4501.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints4501.gridwidth=2;
        gridBagConstraints4501.gridx = 8;
        gridBagConstraints4501.gridy = 19;

        gridBagConstraints4501.weightx = 0.0;
        gridBagConstraints4501.weighty = 0.0;
        gridBagConstraints4501.insets.bottom = 0;
        gridBagConstraints4501.insets.left = 0;
        gridBagConstraints4501.insets.right = 0;
        // A 15-pixel top inset, equal to label 019's, for the taller two-line row.
        gridBagConstraints4501.insets.top = 15;
        this.caja.add(this.jTFREDMO, gridBagConstraints4501);


        final GridBagConstraints gridBagConstraints4601;
        gridBagConstraints4601 = new GridBagConstraints();


        // Result box for the row 20 additional reduction for workers with a disability, the last
        // of the four.
        this.jTFREDDTA = new JTextField("");
        this.jTFREDDTA.setName("REDDTA");
        this.jTFREDDTA.setColumns(12);
        this.jTFREDDTA.setToolTipText("Reducción por rendimientos del trabajo (ART. 20): trabajadores activos con discapacidad");
        this.jTFREDDTA.getAccessibleContext().setAccessibleName("Reducción por rendimientos del trabajo (ART. 20): trabajadores activos con discapacidad" );
        this.jTFREDDTA.getAccessibleContext().setAccessibleDescription("Reducción por rendimientos del trabajo (ART. 20): trabajadores activos con discapacidad" );
        gridBagConstraints4601.anchor = java.awt.GridBagConstraints.WEST;

        gridBagConstraints4601.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints4601.gridwidth=2;
        gridBagConstraints4601.gridx = 8;
        gridBagConstraints4601.gridy = 20;

        gridBagConstraints4601.weightx = 0.0;
        gridBagConstraints4601.weighty = 0.0;
        gridBagConstraints4601.insets.bottom = 0;
        gridBagConstraints4601.insets.left = 0;
        gridBagConstraints4601.insets.right = 0;
        gridBagConstraints4601.insets.top = 0;
        this.caja.add(this.jTFREDDTA, gridBagConstraints4601);
        final GridBagConstraints gridBagConstraints700;
        gridBagConstraints700 = new GridBagConstraints();
        //Casillas para Entradas Opcionales
        this.lvAEVA = new AEATLVIrpf(true);
        // Input box for box 002, the valuation of payments in kind, in row 2, column 2, between
        // labels 002 and 003.
        this.lvAEVA.setName("AEVA");
        this.lvAEVA.setColumns(12);
        this.lvAEVA.setToolTipText("Retribuciones en especie. valoración");
        this.lvAEVA.getAccessibleContext().setAccessibleName("Retribuciones en especie. valoración");
        this.lvAEVA.getAccessibleContext().setAccessibleDescription("Retribuciones en especie. valoración");
        gridBagConstraints700.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints700.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints700.gridheight = 1;
        gridBagConstraints700.gridwidth = 1;
        gridBagConstraints700.gridx =2;
        gridBagConstraints700.gridy = 2;
        gridBagConstraints700.ipadx = 0;
        gridBagConstraints700.ipady = 0;
        gridBagConstraints700.weightx = 0.0;
        gridBagConstraints700.weighty = 0.0;
        gridBagConstraints700.insets.bottom = 0;
        gridBagConstraints700.insets.left = 0;
        gridBagConstraints700.insets.right =0;
        gridBagConstraints700.insets.top =0;
        this.caja.add(lvAEVA, gridBagConstraints700);

        final GridBagConstraints gridBagConstraints701;
        gridBagConstraints701 = new GridBagConstraints();
        //Casillas para Entradas Opcionales
        this.lvAIAC = new AEATLVIrpf(true);
        // Input box for box 003, payments on account in kind, in column 4 of row 2.
        this.lvAIAC.setName("AIAC");
        this.lvAIAC.setColumns(12);
        this.lvAIAC.setToolTipText("Retribuciones en especie. Ingresos a cuenta");
        this.lvAIAC.getAccessibleContext().setAccessibleName("Retribuciones en especie. Ingresos a cuenta");
        this.lvAIAC.getAccessibleContext().setAccessibleDescription("Retribuciones en especie. Ingresos a cuenta");
        gridBagConstraints701.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints701.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints701.gridheight = 1;
        gridBagConstraints701.gridwidth = 1;
        gridBagConstraints701.gridx =4;
        gridBagConstraints701.gridy = 2;
        gridBagConstraints701.ipadx = 0;
        gridBagConstraints701.ipady = 0;
        gridBagConstraints701.weightx = 0.0;
        gridBagConstraints701.weighty = 0.0;
        gridBagConstraints701.insets.bottom = 0;
        gridBagConstraints701.insets.left = 0;
        gridBagConstraints701.insets.right =0;
        gridBagConstraints701.insets.top =0;
        this.caja.add(lvAIAC, gridBagConstraints701);

        final GridBagConstraints gridBagConstraints702;
        gridBagConstraints702 = new GridBagConstraints();
        //Casillas para Entradas Opcionales
        this.lvAIAR = new AEATLVIrpf(true);
        // Input box for box 004, passed-on payments on account.
        this.lvAIAR.setName("AIAR");
        this.lvAIAR.setColumns(12);
        this.lvAIAR.setToolTipText("Retribuciones en especie. Ingresos a cuenta repercutidos");
        this.lvAIAR.getAccessibleContext().setAccessibleName("Retribuciones en especie. Ingresos a cuenta repercutidos");
        this.lvAIAR.getAccessibleContext().setAccessibleDescription("Retribuciones en especie. Ingresos a cuenta repercutidos");
        gridBagConstraints702.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints702.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints702.gridheight = 1;
        // Spans columns 6 and 7, so the heading above it, over columns 5 and 6, covers only part
        // of the box.
        gridBagConstraints702.gridwidth = 2;
        gridBagConstraints702.gridx =6;
        gridBagConstraints702.gridy = 2;
        gridBagConstraints702.ipadx = 0;
        gridBagConstraints702.ipady = 0;
        gridBagConstraints702.weightx = 0.0;
        gridBagConstraints702.weighty = 0.0;
        gridBagConstraints702.insets.bottom = 0;
        gridBagConstraints702.insets.left = 0;
        gridBagConstraints702.insets.right =0;
        gridBagConstraints702.insets.top =0;
        this.caja.add(lvAIAR, gridBagConstraints702);

        final GridBagConstraints gridBagConstraints703;
        gridBagConstraints703 = new GridBagConstraints();
        //Casillas para Entradas Informativas
        this.lvT005 = new AEATLVIrpf(true);
        // Input box for box 005, payments in kind.
        this.lvT005.setName("T005");
        this.lvT005.setColumns(12);
        this.lvT005.setToolTipText("Retribuciones en especie. Importe íntegro (002+003-004)");
        this.lvT005.getAccessibleContext().setAccessibleName("Retribuciones en especie. Importe íntegro (002+003-004)");
        this.lvT005.getAccessibleContext().setAccessibleDescription("Retribuciones en especie. Importe íntegro (002+003-004)");
        gridBagConstraints703.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints703.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints703.gridheight = 1;
        gridBagConstraints703.gridwidth = 1;
        // Column 9 of row 2. Its tooltip repeats the 002 + 003 - 004 formula from the column
        // heading.
        gridBagConstraints703.gridx =9;
        gridBagConstraints703.gridy = 2;
        gridBagConstraints703.ipadx = 0;
        gridBagConstraints703.ipady = 0;
        gridBagConstraints703.weightx = 0.0;
        gridBagConstraints703.weighty = 0.0;
        gridBagConstraints703.insets.bottom = 0;
        gridBagConstraints703.insets.left = 0;
        gridBagConstraints703.insets.right =0;
        gridBagConstraints703.insets.top =0;
        this.caja.add(lvT005, gridBagConstraints703);

        final GridBagConstraints gridBagConstraints704;
        gridBagConstraints704 = new GridBagConstraints();
        //Casillas para Entradas Informativas
        this.lvT006 = new AEATLVIrpf(true);
        // Input box for box 006, employer pension contributions.
        this.lvT006.setName("T006");
        this.lvT006.setColumns(12);
        this.lvT006.setToolTipText("Contribuciones empresariales a planes de pensiones y mutualidades de previsión social");
        this.lvT006.getAccessibleContext().setAccessibleName("Contribuciones empresariales a planes de pensiones y mutualidades de previsión social");
        this.lvT006.getAccessibleContext().setAccessibleDescription("Contribuciones empresariales a planes de pensiones y mutualidades de previsión social");
        gridBagConstraints704.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints704.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints704.gridheight = 1;
        gridBagConstraints704.gridwidth = 1;
        gridBagConstraints704.gridx =9;
        gridBagConstraints704.gridy = 4;
        gridBagConstraints704.ipadx = 0;
        gridBagConstraints704.ipady = 0;
        gridBagConstraints704.weightx = 0.0;
        gridBagConstraints704.weighty = 0.0;
        gridBagConstraints704.insets.bottom = 0;
        gridBagConstraints704.insets.left = 0;
        gridBagConstraints704.insets.right =0;
        // A 15-pixel top inset, matching label 006, suits the two-line caption of row 4.
        gridBagConstraints704.insets.top =15;
        this.caja.add(lvT006, gridBagConstraints704);

        final GridBagConstraints gridBagConstraints705;
        gridBagConstraints705 = new GridBagConstraints();
        //Casillas para Entradas Informativas
        this.lvT007 = new AEATLVIrpf(true);
        // Input box for box 007 in row 5, column 9, with no top inset.
        this.lvT007.setName("T007");
        this.lvT007.setColumns(12);
        this.lvT007.setToolTipText("Aportaciones recibidas al patrimonio protegido de personas con discapacidad");
        this.lvT007.getAccessibleContext().setAccessibleName("Aportaciones recibidas al patrimonio protegido de personas con discapacidad");
        this.lvT007.getAccessibleContext().setAccessibleDescription("Aportaciones recibidas al patrimonio protegido de personas con discapacidad");
        gridBagConstraints705.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints705.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints705.gridheight = 1;
        gridBagConstraints705.gridwidth = 1;
        gridBagConstraints705.gridx =9;
        gridBagConstraints705.gridy = 5;
        gridBagConstraints705.ipadx = 0;
        gridBagConstraints705.ipady = 0;
        gridBagConstraints705.weightx = 0.0;
        gridBagConstraints705.weighty = 0.0;
        gridBagConstraints705.insets.bottom = 0;
        gridBagConstraints705.insets.left = 0;
        gridBagConstraints705.insets.right =0;
        gridBagConstraints705.insets.top =0;
        this.caja.add(lvT007, gridBagConstraints705);

        final GridBagConstraints gridBagConstraints706;
        gridBagConstraints706 = new GridBagConstraints();
        //Casillas para Entradas Informativas
        this.lvT008 = new AEATLVIrpf(true);
        // Input box for box 008, the reductions subtracted in the 009 formula.
        this.lvT008.setName("T008");
        this.lvT008.setColumns(12);
        this.lvT008.setToolTipText("Reducciones especiales (artículo 18, apartados 2 y 3, y disposiciones transitorias 11.ª y "+
                                                "12.ª de la Ley del Impuesto). Importe");
        this.lvT008.getAccessibleContext().setAccessibleName("Reducciones especiales (artículo 18, apartados 2 y 3, y disposiciones transitorias 11.ª y "+
                                                "12.ª de la Ley del Impuesto). Importe");
        this.lvT008.getAccessibleContext().setAccessibleDescription("Reducciones especiales (artículo 18, apartados 2 y 3, y disposiciones transitorias 11.ª y "+
                                                "12.ª de la Ley del Impuesto). Importe");
        gridBagConstraints706.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints706.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints706.gridheight = 1;
        // Spans columns 8 and 9 starting at column 8, like result box 016.
        gridBagConstraints706.gridwidth = 2;
        gridBagConstraints706.gridx =8;
        gridBagConstraints706.gridy = 6;
        gridBagConstraints706.ipadx = 0;
        gridBagConstraints706.ipady = 0;
        gridBagConstraints706.weightx = 0.0;
        gridBagConstraints706.weighty = 0.0;
        gridBagConstraints706.insets.bottom = 0;
        gridBagConstraints706.insets.left = 0;
        gridBagConstraints706.insets.right =0;
        gridBagConstraints706.insets.top =10;
        this.caja.add(lvT008, gridBagConstraints706);

        final GridBagConstraints gridBagConstraints707;
        gridBagConstraints707 = new GridBagConstraints();
        //Casillas para Entradas Informativas
        this.lvAGSS = new AEATLVIrpf(true);
        // Expense input for box 010.
        this.lvAGSS.setName("AGSS");
        this.lvAGSS.setColumns(12);
        this.lvAGSS.setToolTipText("Gastos deducibles: seguridad social, mutualidades generales de funcionarios");
        this.lvAGSS.getAccessibleContext().setAccessibleName("Gastos deducibles: seguridad social, mutualidades generales de funcionarios");
        this.lvAGSS.getAccessibleContext().setAccessibleDescription("Gastos deducibles: seguridad social, mutualidades generales de funcionarios");
        gridBagConstraints707.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints707.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints707.gridheight = 1;
        gridBagConstraints707.gridwidth = 2;
        gridBagConstraints707.gridx =6;
        gridBagConstraints707.gridy = 9;
        gridBagConstraints707.ipadx = 0;
        gridBagConstraints707.ipady = 0;
        gridBagConstraints707.weightx = 0.0;
        gridBagConstraints707.weighty = 0.0;
        gridBagConstraints707.insets.bottom = 0;
        gridBagConstraints707.insets.left = 0;
        gridBagConstraints707.insets.right =0;
        // A 30-pixel top inset, equal to label 010's, suits the three-line caption row. The four
        // expense inputs all span columns 6 and 7, leaving column 9 for their total, box 014.
        gridBagConstraints707.insets.top =30;
        this.caja.add(lvAGSS, gridBagConstraints707);

        final GridBagConstraints gridBagConstraints708;
        gridBagConstraints708 = new GridBagConstraints();
        //Casillas para Entradas Informativas
        this.lvAGCS = new AEATLVIrpf(true);
        this.lvAGCS.setName("AGCS");
        this.lvAGCS.setColumns(12);
        this.lvAGCS.setToolTipText("Gastos deducibles: cuotas satisfechas a sindicatos");
        this.lvAGCS.getAccessibleContext().setAccessibleName("Gastos deducibles: cuotas satisfechas a sindicatos");
        this.lvAGCS.getAccessibleContext().setAccessibleDescription("Gastos deducibles: cuotas satisfechas a sindicatos");
        gridBagConstraints708.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints708.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints708.gridheight = 1;
        gridBagConstraints708.gridwidth = 2;
        gridBagConstraints708.gridx =6;
        gridBagConstraints708.gridy = 10;
        gridBagConstraints708.ipadx = 0;
        gridBagConstraints708.ipady = 0;
        gridBagConstraints708.weightx = 0.0;
        gridBagConstraints708.weighty = 0.0;
        gridBagConstraints708.insets.bottom = 0;
        gridBagConstraints708.insets.left = 0;
        gridBagConstraints708.insets.right =0;
        gridBagConstraints708.insets.top =0;
        this.caja.add(lvAGCS, gridBagConstraints708);

        final GridBagConstraints gridBagConstraints709;
        gridBagConstraints709 = new GridBagConstraints();
        //Casillas para Entradas Informativas
        this.lvAGCC = new AEATLVIrpf(true);
        this.lvAGCC.setName("AGCC");
        this.lvAGCC.setColumns(12);
        this.lvAGCC.setToolTipText("Gastos deducibles: cuotas satisfechas a colegios profesionales");
        this.lvAGCC.getAccessibleContext().setAccessibleName("Gastos deducibles: cuotas satisfechas a colegios profesionales");
        this.lvAGCC.getAccessibleContext().setAccessibleDescription("Gastos deducibles: cuotas satisfechas a colegios profesionales");
        gridBagConstraints709.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints709.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints709.gridheight = 1;
        gridBagConstraints709.gridwidth = 2;
        gridBagConstraints709.gridx = 6;
        gridBagConstraints709.gridy = 11;
        gridBagConstraints709.ipadx = 0;
        gridBagConstraints709.ipady = 0;
        gridBagConstraints709.weightx = 0.0;
        gridBagConstraints709.weighty = 0.0;
        gridBagConstraints709.insets.bottom = 0;
        gridBagConstraints709.insets.left = 0;
        gridBagConstraints709.insets.right =0;
        gridBagConstraints709.insets.top =15;
        this.caja.add(lvAGCC, gridBagConstraints709);

        final GridBagConstraints gridBagConstraints710;
        gridBagConstraints710 = new GridBagConstraints();
        //Casillas para Entradas Informativas
        this.lvAGDJ = new AEATLVIrpf(true);
        this.lvAGDJ.setName("AGDJ");
        this.lvAGDJ.setColumns(12);
        this.lvAGDJ.setToolTipText("Gastos deducibles: de defensa jurídica derivados de litigios con el empleador");
        this.lvAGDJ.getAccessibleContext().setAccessibleName("Gastos deducibles: de defensa jurídica derivados de litigios con el empleador");
        this.lvAGDJ.getAccessibleContext().setAccessibleDescription("Gastos deducibles: de defensa jurídica derivados de litigios con el empleador");
        gridBagConstraints710.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints710.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints710.gridheight = 1;
        gridBagConstraints710.gridwidth = 2;
        gridBagConstraints710.gridx = 6;
        gridBagConstraints710.gridy = 12;
        gridBagConstraints710.ipadx = 0;
        gridBagConstraints710.ipady = 0;
        gridBagConstraints710.weightx = 0.0;
        gridBagConstraints710.weighty = 0.0;
        gridBagConstraints710.insets.bottom = 0;
        gridBagConstraints710.insets.left = 0;
        gridBagConstraints710.insets.right =0;
        gridBagConstraints710.insets.top =15;
        this.caja.add(lvAGDJ, gridBagConstraints710);

        final GridBagConstraints gridBagConstraints2601600;
        gridBagConstraints2601600 = new GridBagConstraints();
         // Panel de texto especial para los  cambios valores informativos(textpane26)
        this.jTPtextpane26 =new AEATJTextPane("textpane26",2);//String pName,int cuantas
        // Part 0 holds the heading. Part 1, set two calls later, holds the formula, and each part
        // is formatted by its own setFormato call with the matching index.
        this.jTPtextpane26.setText(0,"Total ingresos íntegros computables");//String a
        // Only indices 0 and 1 are used, matching the 2 passed to the constructor. Heading parts
        // pass 3 as the second argument and formula parts 0, and the last flag is true only for
        // parts that list box numbers.
        this.jTPtextpane26.setFormato(0,3,false,false);//int forma,int cuantos,boolean e,boolean n
        this.jTPtextpane26.setText(1,"( [001] + [005] + [006] + [007] - [008] )");//String a
        this.jTPtextpane26.setFormato(1,0,false,true);//int forma,int cuantos,boolean e,boolean n
        this.jTPtextpane26.setFocusCycleRoot(false);
        this.jTPtextpane26.setFocusable(false);
        this.jTPtextpane26.setRequestFocusEnabled(false);
        this.jTPtextpane26.setOpaque(false);
        this.jTPtextpane26.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints2601600.anchor = java.awt.GridBagConstraints.CENTER;
        gridBagConstraints2601600.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints2601600.gridheight = 1;
        // Spans columns 0 to 7 of row 7, so both parts sit left of label 009 and box T009.
        gridBagConstraints2601600.gridwidth = 8;
        gridBagConstraints2601600.gridx = 0;
        gridBagConstraints2601600.gridy = 7;
        gridBagConstraints2601600.ipadx = 0;
        gridBagConstraints2601600.ipady = 0;
        gridBagConstraints2601600.weightx = 0.0;
        gridBagConstraints2601600.weighty = 0.0;
        gridBagConstraints2601600.insets.bottom = 0;
        gridBagConstraints2601600.insets.left = 0;
        gridBagConstraints2601600.insets.right = 0;
        gridBagConstraints2601600.insets.top = 10;
        caja.add(jTPtextpane26, gridBagConstraints2601600);



        final GridBagConstraints gridBagConstraints2701060;
        gridBagConstraints2701060 = new GridBagConstraints();
         // Panel de texto especial para los  cambios valores informativos(textpane27)
        this.jTPtextpane27 =new AEATJTextPane("textpane27",2);//String pName,int cuantas
        // Heading for result box 014, total deductible expenses.
        this.jTPtextpane27.setText(0,"Total gastos deducibles");//String a
        this.jTPtextpane27.setFormato(0,3,false,false);//int forma,int cuantos,boolean e,boolean n
        this.jTPtextpane27.setText(1,"( [010] + [011] + [012] + [013] )");//String a
        this.jTPtextpane27.setFormato(1,0,false,true);//int forma,int cuantos,boolean e,boolean n
        this.jTPtextpane27.setFocusCycleRoot(false);
        this.jTPtextpane27.setFocusable(false);
        this.jTPtextpane27.setRequestFocusEnabled(false);
        this.jTPtextpane27.setOpaque(false);
        this.jTPtextpane27.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints2701060.anchor = java.awt.GridBagConstraints.CENTER;
        gridBagConstraints2701060.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints2701060.gridheight = 1;
        gridBagConstraints2701060.gridwidth = 8;
        gridBagConstraints2701060.gridx = 0;
        // Row 13 with a zero top inset, so the total follows the last expense row directly.
        gridBagConstraints2701060.gridy = 13;
        gridBagConstraints2701060.ipadx = 0;
        gridBagConstraints2701060.ipady = 0;
        gridBagConstraints2701060.weightx = 0.0;
        gridBagConstraints2701060.weighty = 0.0;
        gridBagConstraints2701060.insets.bottom = 0;
        gridBagConstraints2701060.insets.left = 0;
        gridBagConstraints2701060.insets.right = 0;
        gridBagConstraints2701060.insets.top = 0;
        caja.add(jTPtextpane27, gridBagConstraints2701060);


        final GridBagConstraints gridBagConstraints280;
        gridBagConstraints280 = new GridBagConstraints();
         // Panel de texto especial para los  cambios valores informativos(textpane28)
        this.jTPtextpane28 =new AEATJTextPane("textpane28",2);//String pName,int cuantas
        // Heading for result box 015 in row 14, directly under the expense total.
        this.jTPtextpane28.setText(0,"Rendimiento neto");//String a
        this.jTPtextpane28.setFormato(0,3,false,false);//int forma,int cuantos,boolean e,boolean n
        this.jTPtextpane28.setText(1,"( [009] - [014] )");//String a
        this.jTPtextpane28.setFormato(1,0,false,true);//int forma,int cuantos,boolean e,boolean n
        this.jTPtextpane28.setFocusCycleRoot(false);
        this.jTPtextpane28.setFocusable(false);
        this.jTPtextpane28.setRequestFocusEnabled(false);
        this.jTPtextpane28.setOpaque(false);
        this.jTPtextpane28.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints280.anchor = java.awt.GridBagConstraints.CENTER;
        gridBagConstraints280.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints280.gridheight = 1;
        gridBagConstraints280.gridwidth = 8;
        gridBagConstraints280.gridx = 0;
        gridBagConstraints280.gridy = 14;
        gridBagConstraints280.ipadx = 0;
        gridBagConstraints280.ipady = 0;
        gridBagConstraints280.weightx = 0.0;
        gridBagConstraints280.weighty = 0.0;
        gridBagConstraints280.insets.bottom = 0;
        gridBagConstraints280.insets.left = 0;
        gridBagConstraints280.insets.right = 0;
        gridBagConstraints280.insets.top = 0;
        caja.add(jTPtextpane28, gridBagConstraints280);

        final GridBagConstraints gridBagConstraints252;
        gridBagConstraints252 = new GridBagConstraints();
         // Panel de texto especial para los  cambios valores informativos(textpane29)
        this.jTPtextpane29 =new AEATJTextPane("textpane29",2);//String pName,int cuantas
        // Heading for result box 021 in the last row.
        this.jTPtextpane29.setText(0,"Rendimiento neto reducido");//String a
        this.jTPtextpane29.setFormato(0,3,false,false);//int forma,int cuantos,boolean e,boolean n
        this.jTPtextpane29.setText(1,"( [015] - [016] - [017] - [018] - [019] - [020] )");//String a
        this.jTPtextpane29.setFormato(1,0,false,true);//int forma,int cuantos,boolean e,boolean n
        this.jTPtextpane29.setFocusCycleRoot(false);
        this.jTPtextpane29.setFocusable(false);
        this.jTPtextpane29.setRequestFocusEnabled(false);
        this.jTPtextpane29.setOpaque(false);
        this.jTPtextpane29.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints252.anchor = java.awt.GridBagConstraints.CENTER;
        gridBagConstraints252.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints252.gridheight = 1;
        gridBagConstraints252.gridwidth = 8;
        gridBagConstraints252.gridx = 0;
        gridBagConstraints252.gridy = 21;
        gridBagConstraints252.ipadx = 0;
        gridBagConstraints252.ipady = 0;
        gridBagConstraints252.weightx = 0.0;
        gridBagConstraints252.weighty = 0.0;
        // Bottom inset 20, like label 021 and box T021, so all three share the final margin above
        // the frame's lower edge.
        gridBagConstraints252.insets.bottom = 20;
        gridBagConstraints252.insets.left = 0;
        gridBagConstraints252.insets.right = 0;
        gridBagConstraints252.insets.top = 10;
        caja.add(jTPtextpane29, gridBagConstraints252);


        final GridBagConstraints gridBagConstraints1602;
        gridBagConstraints1602 = new GridBagConstraints();

         // Panel de texto especial para los  cambios valores informativos(textpane30)
        this.jTPtextpane30 =new AEATJTextPane("textpane30",2);//String pName,int cuantas
        // Sub-heading for the reduction block of rows 17 to 20. It heads a group of rows rather
        // than a single value, so no label or box sits beside it.
        this.jTPtextpane30.setText(0,"Reducción por obtención de rendimientos del trabajo");//String a
        this.jTPtextpane30.setFormato(0,3,false,false);//int forma,int cuantos,boolean e,boolean n
        this.jTPtextpane30.setText(1,"(artículo 20 de la Ley del Impuesto):");//String a
        // Part 1 here is a legal reference, not a formula listing boxes, so its last flag is
        // false, unlike the formula parts of the other four panes.
        this.jTPtextpane30.setFormato(1,0,false,false);//int forma,int cuantos,boolean e,boolean n
        this.jTPtextpane30.setFocusCycleRoot(false);
        this.jTPtextpane30.setFocusable(false);
        this.jTPtextpane30.setRequestFocusEnabled(false);
        this.jTPtextpane30.setOpaque(false);
        this.jTPtextpane30.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints1602.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1602.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1602.gridheight = 1;
        // gridwidth 10 makes this row 16 sub-heading span all ten columns of the box explicitly;
        // the row 3 footnote reaches the edge through REMAINDER instead.
        gridBagConstraints1602.gridwidth = 10;
        gridBagConstraints1602.gridx = 0;
        gridBagConstraints1602.gridy = 16;
        gridBagConstraints1602.ipadx = 0;
        gridBagConstraints1602.ipady = 0;
        gridBagConstraints1602.weightx = 0.0;
        gridBagConstraints1602.weighty = 0.0;
        gridBagConstraints1602.insets.bottom = 0;
        gridBagConstraints1602.insets.left = 0;
        gridBagConstraints1602.insets.right = 0;
        gridBagConstraints1602.insets.top = 0;
        caja.add(jTPtextpane30, gridBagConstraints1602);

    }//initComponents


    /**
    * Carga los componentes del panel y actualiza si tiene datos.
    */
    public boolean cargar()
    {
        // Holds the result of the component list's load; the false start value is replaced on the
        // next line.
        boolean cargarBoolean = false;
        // Delegates the load to mlComponentes. This method returns that call's boolean as it is.
        cargarBoolean = mlComponentes.cargar();
        // Refreshes the inherited has-data flag right after loading, so it reflects the loaded
        // values; the return value of tieneContenido is not used here.
        this.tieneContenido();
        // Returns the load result from mlComponentes, which is separate from the has-data flag
        // just refreshed.
        return cargarBoolean;
    }

    /**
     * Empty body: calling it does nothing in this panel.
     */
    public void setInitialFocus()
    {
    }

    /**
     * Empty body: this panel resets no values here.
     */
    public void restaurarValoresIniciales()
    {
    }

    /**
     * Empty body: nothing is released here, and the shared dialog and the registrations made in
     * the constructor stay as they are.
     */
    public void liberaRecursos()
    {
    }

    /** Devuelve la raíz del panel **/
    public String raiz() {
        // The root identifier comes straight from mlComponentes; this panel adds nothing to it.
        return mlComponentes.raiz();
    }

    public boolean getError() {
         // The error state lives in mlComponentes, so this returns whatever that object reports.
         return mlComponentes.getError();
    }

    /**
     * Called by cargar after each load and callable on its own; both paths update the inherited
     * flag.
     */
    public boolean tieneContenido()
    {
        // Writes the list's answer into the inherited flag through setTieneDatos, then returns the
        // flag as read back through isTieneDatos, so later isTieneDatos calls see the value
        // computed here.
        setTieneDatos(mlComponentes.tieneContenido());
        return isTieneDatos();
    }

 }// Fin del JPanelATrabajo
