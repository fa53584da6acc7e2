/*
 * Builds a modal-style form where the user enters carried-over excess amounts, this year's
 * contributions and the promoter's contributions, and then accepts or cancels it. The constructor
 * lays out eight read-only text panes as row captions and six text fields as inputs on one
 * GridBagLayout. It then attaches help topics to the fields and hands the finished content pane to
 * the help and suffix helpers. Loading, error state, root and content checks all go to the single
 * mlComponentes object. Acceptance runs a static validation first and triggers the recalculation
 * only when that validation passes, while cancelling restores the initial values.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.Lanzable;
import com.selbezo.irpf2010.motor.CalculosRenta;
import com.selbezo.irpf2010.motor.ValidacionesI;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Dialog holding six numeric-entry fields in an eight-row grid, with accept and cancel logic that
 * gates recalculation on a validation check.
 */
public final class JDlgPlPenGen2 extends JDialogo
        implements AEATcontenedores, Lanzable{
    /* Definicions globais              */
    private static final long serialVersionUID = 1L;
    /**
     * Created once per dialog and never reassigned, so cargar, raiz, getError and tieneContenido
     * all query the same object for the dialog's whole life.
     */
    private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
    /**
     * Caption panes; each is built in initComponents as a read-only, non-focusable, transparent
     * text area that serves as a label in columns 0 and 1 of the grid.
     */
    private JTextPaneRaya jTPtextpane0;
    private JTextPaneRaya jTPtextpane1;
    private JTextPaneRaya jTPtextpane2;
    private JTextPaneRaya jTPtextpane3;
    private JTextPaneRaya jTPtextpane4;
    private JTextPaneRaya jTPtextpane5;
    private JTextPaneRaya jTPtextpane6;
    private JTextPaneRaya jTPtextpane7;
    /**
     * Input fields, all placed in grid column 2; each is identified by the name given with
     * setName, and rows 1 and 4 have no field because they hold section headings.
     */
    private JTextField jTFV01PP1;
    private JTextField jTFV01001O;
    private JTextField jTFV01PP1D;
    private JTextField jTFV01PP2O;
    private JTextField jTFV01PP2D;
    private JTextField jTFV01PP3;

    /**
     * The call order matters: every component must exist before the suffix and help helpers
     * receive the content pane, and the help topics must be set before initHelp walks it.
     */
    public JDlgPlPenGen2()
    {
        // Creates and places all fourteen components; anything below that touches a field would
        // fail with a NullPointerException if this ran later.
        initComponents();
        // Only sets the window title, kept separate from the layout work.
        initRestoComponents();
        // Receives the content pane after it already holds every caption and field, together with
        // the suffix the dialog reports through getsSufijo.
        AEATHerramientas.annadirSufijo((JPanel)this.getContentPane(), getsSufijo());
        // Called after the suffix step and before the help properties are attached, so those two
        // steps bracket it.
        constructor();
        
        // All six fields get the same HELPTOPIC string under the same client-property key, so
        // every field points the help system at one page.
        jTFV01PP1.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
        jTFV01001O.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
        jTFV01PP1D.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
        jTFV01PP2O.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
        jTFV01PP2D.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
        jTFV01PP3.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
        
        // Runs last, once every field carries its HELPTOPIC property, so the help setup sees the
        // complete pane.
        AEATHerramientas.initHelp(this.getContentPane());
        }

    /**
     * Separated from initComponents so the title can be changed without touching the layout code.
     */
    public void initRestoComponents()
    {
        this.setTitle("Aportaciones a Sistemas de Previsión Social (Régimen General) ");
    }

    /**
     * Builds the whole grid: four logical columns (0 and 1 for captions, 2 for inputs) and eight
     * rows, 0 to 7, with every weight left at 0.
     */
    public final void initComponents()
    {
        // Only a component name; the content pane itself receives the string-valued client
        // properties set next, which nothing in this class reads back.
        this.setName("@JDlgPlPenGen2");
        ((JPanel)this.getContentPane()).putClientProperty("tamx", "4");
        ((JPanel)this.getContentPane()).putClientProperty("tamy", "10");
        ((JPanel)this.getContentPane()).putClientProperty("gestorlistener", "false");
        ((JPanel)this.getContentPane()).putClientProperty("listalistener", "true");
        ((JPanel)this.getContentPane()).putClientProperty("titulopagina", "false");
        ((JPanel)this.getContentPane()).putClientProperty("indLabel", "0");
        ((JPanel)this.getContentPane()).putClientProperty("indText", "10");
        
        // With weightx and weighty at 0 for every child, GridBagLayout keeps the grid at its
        // preferred size and centres it when the dialog is larger, instead of stretching any cell.
        this.getContentPane().setLayout(new java.awt.GridBagLayout());
        GridBagConstraints constraintsTextpane0 = new GridBagConstraints();

        // Row 0 caption spans columns 0 and 1, so it sits to the left of the first input field,
        // which shares row 0 in column 2.
        jTPtextpane0 = new JTextPaneRaya();
        // Top-level captions and the two section headings differ only in the third setFormato
        // argument: rows 1 and 4 pass false, every other caption passes true.
        jTPtextpane0.setFormato(0,false,true);
        jTPtextpane0.setName("textpane0");
        jTPtextpane0.setText("Excesos de 2005 y 2006 pendientes de reducir");

        // These six settings together make the pane act as a label: it cannot be edited, Tab skips
        // it, and with opaque off the dialog background shows through.
        jTPtextpane0.setEditable(false);
        jTPtextpane0.setFocusCycleRoot(false);
        jTPtextpane0.setFocusable(false);
        jTPtextpane0.setRequestFocusEnabled(false);
        jTPtextpane0.setOpaque(false);
        jTPtextpane0.setVerifyInputWhenFocusTarget(false);

        constraintsTextpane0.anchor = GridBagConstraints.WEST;
        constraintsTextpane0.fill = GridBagConstraints.HORIZONTAL;
        constraintsTextpane0.gridheight = 1;
        constraintsTextpane0.gridwidth = 2;
        constraintsTextpane0.gridx = 0;
        constraintsTextpane0.gridy = 0;
        constraintsTextpane0.ipadx = 0;
        constraintsTextpane0.ipady = 0;
        constraintsTextpane0.weightx = 0;
        constraintsTextpane0.weighty = 0;
        // Bottom inset of 10 on both the row 0 caption and its field leaves a 10-pixel gap before
        // the row 1 heading; both must change together or the row will look uneven.
        constraintsTextpane0.insets.bottom = 10;
        constraintsTextpane0.insets.left = 0;
        constraintsTextpane0.insets.right = 0;
        constraintsTextpane0.insets.top = 0; 
        this.getContentPane().add(jTPtextpane0, constraintsTextpane0);
        GridBagConstraints constraintsTextpane1 = new GridBagConstraints();
        
        // Section heading in row 1 with no field beside it; the fields that belong to it are in
        // rows 2 and 3.
        jTPtextpane1 = new JTextPaneRaya();
        jTPtextpane1.setFormato(0,false,false);
        jTPtextpane1.setName("textpane1");
        jTPtextpane1.setText("Excesos de 2007 a 2009 pendientes de reducir:");

        jTPtextpane1.setEditable(false);
        jTPtextpane1.setFocusCycleRoot(false);
        jTPtextpane1.setFocusable(false);
        jTPtextpane1.setRequestFocusEnabled(false);
        jTPtextpane1.setOpaque(false);
        jTPtextpane1.setVerifyInputWhenFocusTarget(false);

        // gridwidth 2 starting at gridx 0 lets the heading use columns 0 and 1, while the indented
        // row captions below start in column 1.
        constraintsTextpane1.anchor = GridBagConstraints.WEST;
        constraintsTextpane1.fill = GridBagConstraints.HORIZONTAL;
        constraintsTextpane1.gridheight = 1;
        constraintsTextpane1.gridwidth = 2;
        constraintsTextpane1.gridx = 0;
        constraintsTextpane1.gridy = 1;
        constraintsTextpane1.ipadx = 0;
        constraintsTextpane1.ipady = 0;
        constraintsTextpane1.weightx = 0;
        constraintsTextpane1.weighty = 0;
        constraintsTextpane1.insets.bottom = 0;
        constraintsTextpane1.insets.left = 0;
        constraintsTextpane1.insets.right = 0;
        constraintsTextpane1.insets.top = 0; 
        this.getContentPane().add(jTPtextpane1, constraintsTextpane1);
        GridBagConstraints constraintsTextpane2 = new GridBagConstraints();
        
        // Row 2 caption; it shares row 2 with field V01001O.
        jTPtextpane2 = new JTextPaneRaya();
        jTPtextpane2.setFormato(0,false,true);
        jTPtextpane2.setName("textpane2");
        // The explicit line break keeps this caption on two lines, which makes row 2 taller than
        // the single-line rows.
        jTPtextpane2.setText("Por aportaciones a sistemas de previsión social,\n" +
                "excepto seguros de dependencia");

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
        constraintsTextpane2.gridx = 1;
        constraintsTextpane2.gridy = 2;
        constraintsTextpane2.ipadx = 0;
        constraintsTextpane2.ipady = 0;
        constraintsTextpane2.weightx = 0;
        constraintsTextpane2.weighty = 0;
        constraintsTextpane2.insets.bottom = 0;
        // A left inset of 20 on captions in column 1 indents them 20 pixels under their section
        // heading, since column 0 holds no caption of its own.
        constraintsTextpane2.insets.left = 20;
        constraintsTextpane2.insets.right = 0;
        constraintsTextpane2.insets.top = 0; 
        this.getContentPane().add(jTPtextpane2, constraintsTextpane2);
        GridBagConstraints constraintsTextpane3 = new GridBagConstraints();
        
        // Row 3 caption, paired with field V01PP1D in column 2.
        jTPtextpane3 = new JTextPaneRaya();
        jTPtextpane3.setFormato(0,false,true);
        jTPtextpane3.setName("textpane3");
        jTPtextpane3.setText("Por primas a seguros de dependencia");

        jTPtextpane3.setEditable(false);
        jTPtextpane3.setFocusCycleRoot(false);
        jTPtextpane3.setFocusable(false);
        jTPtextpane3.setRequestFocusEnabled(false);
        jTPtextpane3.setOpaque(false);
        jTPtextpane3.setVerifyInputWhenFocusTarget(false);

        constraintsTextpane3.anchor = GridBagConstraints.WEST;
        constraintsTextpane3.fill = GridBagConstraints.HORIZONTAL;
        constraintsTextpane3.gridheight = 1;
        constraintsTextpane3.gridwidth = 1;
        constraintsTextpane3.gridx = 1;
        constraintsTextpane3.gridy = 3;
        constraintsTextpane3.ipadx = 0;
        constraintsTextpane3.ipady = 0;
        constraintsTextpane3.weightx = 0;
        constraintsTextpane3.weighty = 0;
        // This 10-pixel bottom inset, matched on field V01PP1D, closes the rows 1 to 3 block
        // before the row 4 heading.
        constraintsTextpane3.insets.bottom = 10;
        constraintsTextpane3.insets.left = 20;
        constraintsTextpane3.insets.right = 0;
        constraintsTextpane3.insets.top = 0; 
        this.getContentPane().add(jTPtextpane3, constraintsTextpane3);
        GridBagConstraints constraintsTextpane4 = new GridBagConstraints();
        
        // Second section heading in row 4, again with no field; its entries follow in rows 5 and
        // 6.
        jTPtextpane4 = new JTextPaneRaya();
        jTPtextpane4.setFormato(0,false,false);
        jTPtextpane4.setName("textpane4");
        jTPtextpane4.setText("Aportaciones efectuadas por el contribuyente en 2010");

        jTPtextpane4.setEditable(false);
        jTPtextpane4.setFocusCycleRoot(false);
        jTPtextpane4.setFocusable(false);
        jTPtextpane4.setRequestFocusEnabled(false);
        jTPtextpane4.setOpaque(false);
        jTPtextpane4.setVerifyInputWhenFocusTarget(false);

        constraintsTextpane4.anchor = GridBagConstraints.WEST;
        constraintsTextpane4.fill = GridBagConstraints.HORIZONTAL;
        constraintsTextpane4.gridheight = 1;
        constraintsTextpane4.gridwidth = 2;
        constraintsTextpane4.gridx = 0;
        constraintsTextpane4.gridy = 4;
        constraintsTextpane4.ipadx = 0;
        constraintsTextpane4.ipady = 0;
        constraintsTextpane4.weightx = 0;
        constraintsTextpane4.weighty = 0;
        constraintsTextpane4.insets.bottom = 0;
        constraintsTextpane4.insets.left = 0;
        constraintsTextpane4.insets.right = 0;
        constraintsTextpane4.insets.top = 0; 
        this.getContentPane().add(jTPtextpane4, constraintsTextpane4);
        GridBagConstraints constraintsTextpane5 = new GridBagConstraints();
        
        // Row 5 caption, paired with field V01PP2O; it uses the same 20-pixel indent and two-line
        // text as row 2.
        jTPtextpane5 = new JTextPaneRaya();
        jTPtextpane5.setFormato(0,false,true);
        jTPtextpane5.setName("textpane5");
        jTPtextpane5.setText("Aportaciones a sistemas de previsión social,\n" +
                "excepto seguros de dependencia");

        jTPtextpane5.setEditable(false);
        jTPtextpane5.setFocusCycleRoot(false);
        jTPtextpane5.setFocusable(false);
        jTPtextpane5.setRequestFocusEnabled(false);
        jTPtextpane5.setOpaque(false);
        jTPtextpane5.setVerifyInputWhenFocusTarget(false);

        constraintsTextpane5.anchor = GridBagConstraints.WEST;
        constraintsTextpane5.fill = GridBagConstraints.HORIZONTAL;
        constraintsTextpane5.gridheight = 1;
        constraintsTextpane5.gridwidth = 1;
        constraintsTextpane5.gridx = 1;
        constraintsTextpane5.gridy = 5;
        constraintsTextpane5.ipadx = 0;
        constraintsTextpane5.ipady = 0;
        constraintsTextpane5.weightx = 0;
        constraintsTextpane5.weighty = 0;
        constraintsTextpane5.insets.bottom = 0;
        constraintsTextpane5.insets.left = 20;
        constraintsTextpane5.insets.right = 0;
        constraintsTextpane5.insets.top = 0; 
        this.getContentPane().add(jTPtextpane5, constraintsTextpane5);
        GridBagConstraints constraintsTextpane6 = new GridBagConstraints();
        
        // Row 6 caption, paired with field V01PP2D; its 10-pixel bottom inset separates the rows 4
        // to 6 block from row 7.
        jTPtextpane6 = new JTextPaneRaya();
        jTPtextpane6.setFormato(0,false,true);
        jTPtextpane6.setName("textpane6");
        jTPtextpane6.setText("Primas a seguros de dependencia");

        jTPtextpane6.setEditable(false);
        jTPtextpane6.setFocusCycleRoot(false);
        jTPtextpane6.setFocusable(false);
        jTPtextpane6.setRequestFocusEnabled(false);
        jTPtextpane6.setOpaque(false);
        jTPtextpane6.setVerifyInputWhenFocusTarget(false);

        constraintsTextpane6.anchor = GridBagConstraints.WEST;
        constraintsTextpane6.fill = GridBagConstraints.HORIZONTAL;
        constraintsTextpane6.gridheight = 1;
        constraintsTextpane6.gridwidth = 1;
        constraintsTextpane6.gridx = 1;
        constraintsTextpane6.gridy = 6;
        constraintsTextpane6.ipadx = 0;
        constraintsTextpane6.ipady = 0;
        constraintsTextpane6.weightx = 0;
        constraintsTextpane6.weighty = 0;
        constraintsTextpane6.insets.bottom = 10;
        constraintsTextpane6.insets.left = 20;
        constraintsTextpane6.insets.right = 0;
        constraintsTextpane6.insets.top = 0; 
        this.getContentPane().add(jTPtextpane6, constraintsTextpane6);
        GridBagConstraints constraintsTextpane7 = new GridBagConstraints();
        
        // Row 7 caption spans columns 0 and 1 like the row 0 caption and is paired with field
        // V01PP3.
        jTPtextpane7 = new JTextPaneRaya();
        jTPtextpane7.setFormato(0,false,true);
        jTPtextpane7.setName("textpane7");
        jTPtextpane7.setText("Contribuciones del promotor a sistemas de previsión social");

        jTPtextpane7.setEditable(false);
        jTPtextpane7.setFocusCycleRoot(false);
        jTPtextpane7.setFocusable(false);
        jTPtextpane7.setRequestFocusEnabled(false);
        jTPtextpane7.setOpaque(false);
        jTPtextpane7.setVerifyInputWhenFocusTarget(false);

        constraintsTextpane7.anchor = GridBagConstraints.WEST;
        constraintsTextpane7.fill = GridBagConstraints.HORIZONTAL;
        constraintsTextpane7.gridheight = 1;
        constraintsTextpane7.gridwidth = 2;
        constraintsTextpane7.gridx = 0;
        constraintsTextpane7.gridy = 7;
        // ipadx 30 widens this caption's cell by 30 pixels beyond the pane's minimum width, so it
        // is the widest item in the caption columns.
        constraintsTextpane7.ipadx = 30;
        constraintsTextpane7.ipady = 0;
        constraintsTextpane7.weightx = 0;
        constraintsTextpane7.weighty = 0;
        constraintsTextpane7.insets.bottom = 0;
        constraintsTextpane7.insets.left = 0;
        constraintsTextpane7.insets.right = 0;
        constraintsTextpane7.insets.top = 0; 
        this.getContentPane().add(jTPtextpane7, constraintsTextpane7);
        GridBagConstraints constraintsV01PP1 = new GridBagConstraints();
        
        // Each input field follows the same pattern: an empty starting text, a name, 12 columns,
        // matching tooltip and accessible texts, and a column-2 cell in its caption's row.
        jTFV01PP1 = new JTextField("");
        jTFV01PP1.setName("V01PP1");

        // Twelve columns sets the preferred width; fill NONE below keeps the field at exactly that
        // width.
        jTFV01PP1.setColumns(12);

        // The tooltip and both accessible texts repeat the row wording, so a screen reader
        // announces the field's meaning even though the caption is a separate component.
        jTFV01PP1.setToolTipText("Excesos de 2005 y 2006 pendientes de reducir");

        jTFV01PP1.getAccessibleContext().setAccessibleName("Excesos de 2005 y 2006 pendientes de reducir");
        jTFV01PP1.getAccessibleContext().setAccessibleDescription("Excesos de 2005 y 2006 pendientes de reducir");

        constraintsV01PP1.anchor = GridBagConstraints.WEST;
        // Fields use fill NONE, unlike the captions' HORIZONTAL, so they never stretch to the
        // column width.
        constraintsV01PP1.fill = GridBagConstraints.NONE;
        constraintsV01PP1.gridheight = 1;
        constraintsV01PP1.gridwidth = 1;
        // gridx 2 with gridy 0 places the field on the same row as caption textpane0.
        constraintsV01PP1.gridx = 2;
        constraintsV01PP1.gridy = 0;
        constraintsV01PP1.ipadx = 0;
        constraintsV01PP1.ipady = 0;
        constraintsV01PP1.weightx = 0;
        constraintsV01PP1.weighty = 0;
        constraintsV01PP1.insets.bottom = 10;
        constraintsV01PP1.insets.left = 0;
        constraintsV01PP1.insets.right = 0;
        constraintsV01PP1.insets.top = 0;
        this.getContentPane().add(jTFV01PP1, constraintsV01PP1);
        GridBagConstraints constraintsV01001O = new GridBagConstraints();
        
        // Field in row 2, next to the first indented caption under the row 1 heading.
        jTFV01001O = new JTextField("");
        jTFV01001O.setName("V01001O");

        jTFV01001O.setColumns(12);

        // The text joins the row 1 heading with the row wording, so the field can be identified
        // without reading the heading two rows up.
        jTFV01001O.setToolTipText("Excesos de 2007 a 2009 pendientes de reducir: Aportaciones a sistemas de previsión social,excepto seguros de dependencia");

        jTFV01001O.getAccessibleContext().setAccessibleName("Excesos de 2007 a 2009 pendientes de reducir: Aportaciones a sistemas de previsión social,excepto seguros de dependencia");
        jTFV01001O.getAccessibleContext().setAccessibleDescription("Excesos de 2007 a 2009 pendientes de reducir: Aportaciones a sistemas de previsión social,excepto seguros de dependencia");

        constraintsV01001O.anchor = GridBagConstraints.WEST;
        constraintsV01001O.fill = GridBagConstraints.NONE;
        constraintsV01001O.gridheight = 1;
        constraintsV01001O.gridwidth = 1;
        constraintsV01001O.gridx = 2;
        constraintsV01001O.gridy = 2;
        constraintsV01001O.ipadx = 0;
        constraintsV01001O.ipady = 0;
        constraintsV01001O.weightx = 0;
        constraintsV01001O.weighty = 0;
        constraintsV01001O.insets.bottom = 0;
        constraintsV01001O.insets.left = 0;
        constraintsV01001O.insets.right = 0;
        constraintsV01001O.insets.top = 0;
        this.getContentPane().add(jTFV01001O, constraintsV01001O);
        GridBagConstraints constraintsV01PP1D = new GridBagConstraints();
        
        // Field in row 3; its 10-pixel bottom inset matches caption textpane3.
        jTFV01PP1D = new JTextField("");
        jTFV01PP1D.setName("V01PP1D");

        jTFV01PP1D.setColumns(12);

        jTFV01PP1D.setToolTipText("Excesos de 2007 a 2009 pendientes de reducir: Por primas a seguros de dependencia ");

        jTFV01PP1D.getAccessibleContext().setAccessibleName("Excesos de 2007 a 2009 pendientes de reducir: Por primas a seguros de dependencia ");
        jTFV01PP1D.getAccessibleContext().setAccessibleDescription("Excesos de 2007 a 2009 pendientes de reducir: Por primas a seguros de dependencia ");

        constraintsV01PP1D.anchor = GridBagConstraints.WEST;
        constraintsV01PP1D.fill = GridBagConstraints.NONE;
        constraintsV01PP1D.gridheight = 1;
        constraintsV01PP1D.gridwidth = 1;
        constraintsV01PP1D.gridx = 2;
        constraintsV01PP1D.gridy = 3;
        constraintsV01PP1D.ipadx = 0;
        constraintsV01PP1D.ipady = 0;
        constraintsV01PP1D.weightx = 0;
        constraintsV01PP1D.weighty = 0;
        constraintsV01PP1D.insets.bottom = 10;
        constraintsV01PP1D.insets.left = 0;
        constraintsV01PP1D.insets.right = 0;
        constraintsV01PP1D.insets.top = 0;
        this.getContentPane().add(jTFV01PP1D, constraintsV01PP1D);
        GridBagConstraints constraintsV01PP2O = new GridBagConstraints();
        
        // Field in row 5, the first entry under the row 4 heading.
        jTFV01PP2O = new JTextField("");
        jTFV01PP2O.setName("V01PP2O");

        jTFV01PP2O.setColumns(12);

        jTFV01PP2O.setToolTipText("Aportaciones efectuadas por el contribuyente en 2010 a sistemas de previsión social excepto seguros de dependencia");

        jTFV01PP2O.getAccessibleContext().setAccessibleName("Aportaciones efectuadas por el contribuyente en 2010 a sistemas de previsión social excepto seguros de dependencia");
        jTFV01PP2O.getAccessibleContext().setAccessibleDescription("Aportaciones efectuadas por el contribuyente en 2010 a sistemas de previsión social excepto seguros de dependencia");

        constraintsV01PP2O.anchor = GridBagConstraints.WEST;
        constraintsV01PP2O.fill = GridBagConstraints.NONE;
        constraintsV01PP2O.gridheight = 1;
        constraintsV01PP2O.gridwidth = 1;
        constraintsV01PP2O.gridx = 2;
        constraintsV01PP2O.gridy = 5;
        constraintsV01PP2O.ipadx = 0;
        constraintsV01PP2O.ipady = 0;
        constraintsV01PP2O.weightx = 0;
        constraintsV01PP2O.weighty = 0;
        constraintsV01PP2O.insets.bottom = 0;
        constraintsV01PP2O.insets.left = 0;
        constraintsV01PP2O.insets.right = 0;
        constraintsV01PP2O.insets.top = 0;
        this.getContentPane().add(jTFV01PP2O, constraintsV01PP2O);
        GridBagConstraints constraintsV01PP2D = new GridBagConstraints();
        
        // Field in row 6; its 10-pixel bottom inset matches caption textpane6.
        jTFV01PP2D = new JTextField("");
        jTFV01PP2D.setName("V01PP2D");

        jTFV01PP2D.setColumns(12);

        jTFV01PP2D.setToolTipText("Aportaciones efectuadas por el contribuyente en 2010: Primas a seguros de dependencia ");

        jTFV01PP2D.getAccessibleContext().setAccessibleName("Aportaciones efectuadas por el contribuyente en 2010: Primas a seguros de dependencia ");
        jTFV01PP2D.getAccessibleContext().setAccessibleDescription("Aportaciones efectuadas por el contribuyente en 2010: Primas a seguros de dependencia ");

        constraintsV01PP2D.anchor = GridBagConstraints.WEST;
        constraintsV01PP2D.fill = GridBagConstraints.NONE;
        constraintsV01PP2D.gridheight = 1;
        constraintsV01PP2D.gridwidth = 1;
        constraintsV01PP2D.gridx = 2;
        constraintsV01PP2D.gridy = 6;
        constraintsV01PP2D.ipadx = 0;
        constraintsV01PP2D.ipady = 0;
        constraintsV01PP2D.weightx = 0;
        constraintsV01PP2D.weighty = 0;
        constraintsV01PP2D.insets.bottom = 10;
        constraintsV01PP2D.insets.left = 0;
        constraintsV01PP2D.insets.right = 0;
        constraintsV01PP2D.insets.top = 0;
        this.getContentPane().add(jTFV01PP2D, constraintsV01PP2D);
        GridBagConstraints constraintsV01PP3 = new GridBagConstraints();
        
        // Field in row 7, the last row; no bottom inset is set because nothing follows it.
        jTFV01PP3 = new JTextField("");
        jTFV01PP3.setName("V01PP3");

        jTFV01PP3.setColumns(12);

        jTFV01PP3.setToolTipText("Contribuciones del promotor a sistemas de previsión social");

        jTFV01PP3.getAccessibleContext().setAccessibleName("Contribuciones del promotor a sistemas de previsión social");
        jTFV01PP3.getAccessibleContext().setAccessibleDescription("Contribuciones del promotor a sistemas de previsión social");

        constraintsV01PP3.anchor = GridBagConstraints.WEST;
        constraintsV01PP3.fill = GridBagConstraints.NONE;
        constraintsV01PP3.gridheight = 1;
        constraintsV01PP3.gridwidth = 1;
        constraintsV01PP3.gridx = 2;
        constraintsV01PP3.gridy = 7;
        constraintsV01PP3.ipadx = 0;
        constraintsV01PP3.ipady = 0;
        constraintsV01PP3.weightx = 0;
        constraintsV01PP3.weighty = 0;
        constraintsV01PP3.insets.bottom = 0;
        constraintsV01PP3.insets.left = 0;
        constraintsV01PP3.insets.right = 0;
        constraintsV01PP3.insets.top = 0;
        this.getContentPane().add(jTFV01PP3, constraintsV01PP3);
    }
    /**
     * The returned flag is the value from mlComponentes.cargar, stored in a variable named error.
     */
    public final boolean cargar()
    {
        // Loading is delegated fully to the component list; this class reads no field values
        // itself.
        boolean error = mlComponentes.cargar();
        // The boolean returned here is discarded, so cargar's result depends only on the preceding
        // call.
        tieneContenido();
        return error;
    }
    /**
     * Empty: opening the dialog does not move focus to any particular field.
     */
    public final void   setInitialFocus(){}
    /**
     * Delegates to the component list and returns whatever root string it reports.
     */
    public final String raiz()
    {
        return(mlComponentes.raiz());
    }
    /**
     * Reports the component list's error state rather than any state kept in this dialog.
     */
    public boolean getError()
    {
        return(mlComponentes.getError());
    }
    /**
     * Delegates to the component list, the same call cargar makes after loading.
     */
    public boolean tieneContenido()
    {
        return mlComponentes.tieneContenido();
    }
    /**
     * The validation call takes no arguments, so it receives no values from this dialog directly.
     */
    private boolean puedoSalir()
    {
        return(ValidacionesI.validaIPlPenGen2());
    }
    /**
     * Always returns null, so callers receive no result object from this dialog.
     */
    @Override
    public String devolucion()
    {
        return(null);
    }
    /**
     * Ignores both the key and the value, so parameters passed in have no effect on the dialog.
     */
    @Override
    public void setParametro(String pcClave,Object pvalor){}
    /**
     * Returns true only when validation passes. For example, if validaIPlPenGen2 returns false, no
     * recalculation runs and false is returned, so the caller keeps the dialog open.
     */
    public boolean accionAceptar()
    {
        boolean bReturn=false;
        // Validation comes first, so a failed check never triggers a recalculation.
        if (puedoSalir()){
            bReturn=true;
            // The recalculation runs after the flag is set but before the return; if it throws,
            // the exception propagates and no value is returned.
            CalculosRenta.calculaLiquidacion();
        }
        return(bReturn);
    }
    /**
     * Empty handler: the help action does nothing here; field help relies on the HELPTOPIC
     * properties set in the constructor.
     */
    public void accionAyuda()
    {}
    public void accionCalculadora()
    {}
    /**
     * Unlike accionAceptar, cancelling skips validation and recalculation and only calls
     * restaurarValoresIniciales.
     */
    public void accionCancelar()
    {
        restaurarValoresIniciales();
    }
    /**
     * Empty handler, like accionAyuda and accionCalculadora: the consult action has no behaviour
     * in this dialog.
     */
    public void accionConsulta()
    {}
}
