/*
 * Builds one fixed Swing form page with three short text fields whose tooltips ask the user to
 * type an X. Each field sits beside a boxed number label and a read-only explanatory text, on a
 * three-column GridBagLayout. The constructor first builds the widgets and attaches help topics.
 * It then passes the panel to the document, listener and component-list helpers, in that order.
 * Loading, error state, root and content checks all go through the single mlComponentes list, and
 * cargar refreshes the panel's has-data flag from that list after each load. Translation only
 * re-applies help, so the wording set in initComponents never changes afterwards.
 */
package com.selbezo.irpf2010.gui;

import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.AEATmotorCtrlDocument;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.componentes.JPanelRenta;
import com.selbezo.componentes.JTextPaneRaya;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * Acts as both a JPanelRenta page and an AEATcontenedores container; the container-style methods
 * at the end of the class forward to mlComponentes rather than reading the widgets directly.
 */
public final class JPanelPag2Borrador extends JPanelRenta implements AEATcontenedores {

    private static final long serialVersionUID = -6673620115978439816L;
  /**
   * Created at declaration, so it already exists when the constructor calls contenedor(this);
   * replacing it later would leave a list that never received that call, while every data method
   * below would read from it.
   */
  private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
  /**
   * The five text panes hold only fixed wording; the three JTextFields are the only widgets a user
   * can type into, and their setName values are the only per-field identifiers this panel assigns.
   */
  private JTextPaneRaya jTPtextpane0;
  private JLabel jLBlabel0;
  private JTextPaneRaya jTPtextpane1;
  private JLabel jLBlabel1;
  private JTextField jTFZBODF;
  private JTextField jTFZBORRIND;
  private JTextPaneRaya jTPtextpane2;
  private JLabel jLBlabel2;
  private JTextField jTFZBORRINT;
  private JTextPaneRaya jTPtextpane3;
  private JTextPaneRaya jTPtextpane4;

  /**
   * Order matters: initComponents must create jTFZBODF and jTFZBORRIND before establecerAyuda
   * dereferences them, and the registration helpers run last so they see the finished component
   * tree.
   */
  public JPanelPag2Borrador() {
    initComponents();
    // Fixes the initial bounds only; once this panel sits in a parent with a layout manager, that
    // manager decides the final size.
    setSize(783, 420);
    establecerAyuda();
    // Registration runs in a fixed order: document handling first, then listeners, then the
    // component list; each receives the fully built panel.
    AEATmotorCtrlDocument.annadirDocument(this);
    AEATmotorListener.annadirListeners(this);
    mlComponentes.contenedor(this);

  }

  @Override
  public void traducirPanel() {
    // Re-running establecerAyuda is all translation does here; the titles, texts, tooltips and
    // accessible names set in initComponents are not refreshed.
    this.establecerAyuda();
  }

  public void establecerAyuda() {
    // Any exception, including a NullPointerException from fields not yet built, is caught below,
    // so a help failure never stops construction or translation.
    try {
      this.jTFZBODF.putClientProperty("HELPTOPIC",
              "todo:incluirHTMLAyuda.htm" );
      this.jTFZBORRIND.putClientProperty("HELPTOPIC",
              "todo:incluirHTMLAyuda.htm" );
      // Runs only after both HELPTOPIC properties are in place; jTFZBORRINT is given no HELPTOPIC
      // here.
      AEATHerramientas.initHelp( this );

    } catch ( Exception e ) {
      // Logs and swallows the exception without rethrowing, so the panel stays usable but initHelp
      // may not have run.
      AEATLogger.getLogger().fatal( "Error en la ayuda JPanelNCCuenta." );
    }
  }

  private void initComponents() {
    // The name joins the page title, an '@' and the class name into one string.
    this.setName( "Solicitud del borrador de la declaraci\u00f3n o de los datos fiscales del ejercicio 2011@JPanelPag2Borrador" );

    // These client properties are stored as strings, not numbers, so any code reading them back
    // must parse them itself.
    this.putClientProperty( "tamx", "3" );
    this.putClientProperty( "tamy", "6" );
    this.putClientProperty( "gestorlistener", "false" );
    this.putClientProperty( "listalistener", "true" );
    this.putClientProperty( "titulopagina", "false" );
    this.putClientProperty( "indLabel", "3" );
    this.putClientProperty( "indText", "5" );

    // The border starts with an empty title and receives its text afterwards; the title shown is
    // the one set by setTitle.
    TitledBorder ptitlled = new TitledBorder( "" );
    this.setBorder( ptitlled );
    ptitlled.setTitle( "Solicitud del borrador de la declaraci\u00f3n o de los datos fiscales del ejercicio 2011" );
    // Grid plan: column 0 holds the texts, column 1 the boxed labels and column 2 the fields. Rows
    // 0, 2 and 4 carry the three questions, and rows 3 and 5 carry their notes. Row 1 has no
    // component, so GridBagLayout gives it zero height.
    this.setLayout( new GridBagLayout() );
    GridBagConstraints gridBagConstraints;

    jTPtextpane0 = new JTextPaneRaya();

    // Notes 3 and 4 pass false as the third setFormato flag, while the three question texts pass
    // true; that flag is the only formatting difference among the panes.
    jTPtextpane0.setFormato( 0, false, true, false, false );
    jTPtextpane0.setName( "textpane0" );
    jTPtextpane0.setText( "Si desea/n que para el pr\u00f3ximo ejercicio 2011 la Agencia Tributaria le/s facilite un borrador de la declaraci\u00f3n o, en su defecto, \n"
            + "los datos fiscales de dicho ejercicio, marque con una \"X\" esta casilla" );

    // Making the pane non-editable and non-focusable keeps keyboard focus off the text, so tabbing
    // reaches only the input fields; the same block repeats for every pane.
    jTPtextpane0.setEditable( false );
    jTPtextpane0.setFocusCycleRoot( false );
    jTPtextpane0.setFocusable( false );
    jTPtextpane0.setRequestFocusEnabled( false );
    jTPtextpane0.setOpaque( false );
    jTPtextpane0.setVerifyInputWhenFocusTarget( false );

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    // ipadx adds 20 px to this pane's minimum and preferred width; only the row 0 and row 2
    // question texts get this padding.
    gridBagConstraints.ipadx = 20;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0d;
    gridBagConstraints.weighty = 0.0d;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;

    this.add( jTPtextpane0, gridBagConstraints );

    gridBagConstraints = new GridBagConstraints();

    jLBlabel0 = new JLabel( "110" );
    jLBlabel0.setName( "label0" );
    jLBlabel0.setHorizontalAlignment( SwingConstants.CENTER );
    jLBlabel0.setFocusCycleRoot( false );
    jLBlabel0.setFocusable( false );
    jLBlabel0.setRequestFocusEnabled( false );
    jLBlabel0.setVerifyInputWhenFocusTarget( false );

    // The label anchors EAST and the field in column 2 anchors WEST, so when columns are wider
    // than their contents the box and its field still meet at the shared column edge.
    gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0d;
    gridBagConstraints.weighty = 0.0d;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    // A 15 px top inset moves the boxed label down relative to its row, where the text starts at
    // 0. Every label and field uses the same value, so each box stays level with its field.
    gridBagConstraints.insets.top = 15;

    jLBlabel0.setBorder( new LineBorder( Color.black ) );
    this.add( jLBlabel0, gridBagConstraints );

    gridBagConstraints = new GridBagConstraints();

    jTPtextpane1 = new JTextPaneRaya();

    jTPtextpane1.setFormato( 0, false, true, false, false );
    jTPtextpane1.setName( "textpane1" );
    jTPtextpane1.setText( "En caso de matrimonio, si desea/n el env\u00edo individualizado del borrador y/o de los datos fiscales del ejercicio 2011,\n"
            + "marque con una \"X\" esta casilla" );

    jTPtextpane1.setEditable( false );
    jTPtextpane1.setFocusCycleRoot( false );
    jTPtextpane1.setFocusable( false );
    jTPtextpane1.setRequestFocusEnabled( false );
    jTPtextpane1.setOpaque( false );
    jTPtextpane1.setVerifyInputWhenFocusTarget( false );

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.ipadx = 20;
    gridBagConstraints.ipady = 0;
    // This is the only non-zero weightx in the panel. GridBagLayout takes each column's weight as
    // its largest component weight, so column 0 gets 0.5 and the others 0. If the panel is 100 px
    // wider than preferred, all 100 px go to the text column, and the label and field columns keep
    // their preferred widths.
    gridBagConstraints.weightx = 0.5d;
    gridBagConstraints.weighty = 0.0d;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;

    this.add( jTPtextpane1, gridBagConstraints );

    gridBagConstraints = new GridBagConstraints();

    jLBlabel1 = new JLabel( "111" );
    jLBlabel1.setName( "label1" );
    jLBlabel1.setHorizontalAlignment( SwingConstants.CENTER );
    jLBlabel1.setFocusCycleRoot( false );
    jLBlabel1.setFocusable( false );
    jLBlabel1.setRequestFocusEnabled( false );
    jLBlabel1.setVerifyInputWhenFocusTarget( false );

    gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0d;
    gridBagConstraints.weighty = 0.0d;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 15;

    jLBlabel1.setBorder( new LineBorder( Color.black ) );
    this.add( jLBlabel1, gridBagConstraints );

    gridBagConstraints = new GridBagConstraints();

    jTFZBODF = new JTextField( "" );
    jTFZBODF.setName( "ZBODF" );
    // setColumns(2) only sizes the preferred width to about two characters; it does not limit how
    // much text can be typed.
    jTFZBODF.setColumns( 2 );

    // The tooltip, accessible name and accessible description all carry the same sentence, so
    // screen readers and hover text stay consistent; the other two fields follow the same pattern.
    jTFZBODF.setToolTipText( "Marque \"x\" si quiere solicitar un borrador para el ejercicio 2011." );
    jTFZBODF.getAccessibleContext().setAccessibleName( "Marque \"x\" si quiere solicitar un borrador para el ejercicio 2011." );
    jTFZBODF.getAccessibleContext().setAccessibleDescription( "Marque \"x\" si quiere solicitar un borrador para el ejercicio 2011." );
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0d;
    gridBagConstraints.weighty = 0.0d;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 15;

    this.add( jTFZBODF, gridBagConstraints );

    gridBagConstraints = new GridBagConstraints();

    jTFZBORRIND = new JTextField( "" );
    jTFZBORRIND.setName( "ZBORRIND" );
    jTFZBORRIND.setColumns( 2 );

    jTFZBORRIND.setToolTipText( "Marque \"x\" si quiere solicitar un borrador individualizado para el ejercicio 2011 (matrimonio)" );
    jTFZBORRIND.getAccessibleContext().setAccessibleName( "Marque \"x\" si quiere solicitar un borrador individualizado para el ejercicio 2011 (matrimonio)" );
    jTFZBORRIND.getAccessibleContext().setAccessibleDescription( "Marque \"x\" si quiere solicitar un borrador individualizado para el ejercicio 2011 (matrimonio)" );
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0d;
    gridBagConstraints.weighty = 0.0d;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 15;

    this.add( jTFZBORRIND, gridBagConstraints );

    gridBagConstraints = new GridBagConstraints();

    jTPtextpane2 = new JTextPaneRaya();

    jTPtextpane2.setFormato( 0, false, true, false, false );
    jTPtextpane2.setName( "textpane2" );
    jTPtextpane2.setText( "Si desea/n que la Agencia Tributaria ponga a su disposici\u00f3n el borrrador o los datos fiscales del ejercicio 2011 a trav\u00e9s de su p\u00e1gina en Internet, marque con \n"
            + " una \"X\" esta casilla" );

    jTPtextpane2.setEditable( false );
    jTPtextpane2.setFocusCycleRoot( false );
    jTPtextpane2.setFocusable( false );
    jTPtextpane2.setRequestFocusEnabled( false );
    jTPtextpane2.setOpaque( false );
    jTPtextpane2.setVerifyInputWhenFocusTarget( false );

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0d;
    gridBagConstraints.weighty = 0.0d;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 0;

    this.add( jTPtextpane2, gridBagConstraints );

    gridBagConstraints = new GridBagConstraints();

    jLBlabel2 = new JLabel( "112" );
    jLBlabel2.setName( "label2" );
    jLBlabel2.setHorizontalAlignment( SwingConstants.CENTER );
    jLBlabel2.setFocusCycleRoot( false );
    jLBlabel2.setFocusable( false );
    jLBlabel2.setRequestFocusEnabled( false );
    jLBlabel2.setVerifyInputWhenFocusTarget( false );

    gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0d;
    gridBagConstraints.weighty = 0.0d;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 15;

    jLBlabel2.setBorder( new LineBorder( Color.black ) );
    this.add( jLBlabel2, gridBagConstraints );

    gridBagConstraints = new GridBagConstraints();

    // Third input, for row 4; unlike the other two fields it receives no HELPTOPIC in
    // establecerAyuda.
    jTFZBORRINT = new JTextField( "" );
    jTFZBORRINT.setName( "ZBORRINT" );
    jTFZBORRINT.setColumns( 2 );

    jTFZBORRINT.setToolTipText( "Si desea/n que la AEAT ponga a su disposici\u00f3n el borrrador o los datos fiscales del ejercicio 2011 a trav\u00e9s de su p\u00e1gina en Internet www.agenciatributaria.es, marque con una \"X\" " );
    jTFZBORRINT.getAccessibleContext().setAccessibleName( "Si desea/n que la AEAT ponga a su disposici\u00f3n el borrrador o los datos fiscales del ejercicio 2011 a trav\u00e9s de su p\u00e1gina en Internet www.agenciatributaria.es, marque con una \"X\" " );
    jTFZBORRINT.getAccessibleContext().setAccessibleDescription( "Si desea/n que la AEAT ponga a su disposici\u00f3n el borrrador o los datos fiscales del ejercicio 2011 a trav\u00e9s de su p\u00e1gina en Internet www.agenciatributaria.es, marque con una \"X\" " );
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0d;
    gridBagConstraints.weighty = 0.0d;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = 15;

    this.add( jTFZBORRINT, gridBagConstraints );

    gridBagConstraints = new GridBagConstraints();

    jTPtextpane3 = new JTextPaneRaya();

    jTPtextpane3.setFormato( 0, false, false, false, false );
    jTPtextpane3.setName( "textpane3" );
    jTPtextpane3.setText( "(En este caso, la Agencia Tributaria no enviar\u00e1 dichos documentos por correo ordinario y el/los contribuyente/s podr\u00e1/n acceder a los \n"
            + "mismos en el portal de Internet de la Agencia Tributaria: www.agenciatributaria.es, para lo cual el/los contribuyente/s deber\u00e1/n disponer de firma electr\u00f3nica, \n"
            + "bien la incorporada al DNI electr\u00f3nico, bien la basada en cualquier certificado electr\u00f3nico admitido por la AEAT)." );

    jTPtextpane3.setEditable( false );
    jTPtextpane3.setFocusCycleRoot( false );
    jTPtextpane3.setFocusable( false );
    jTPtextpane3.setRequestFocusEnabled( false );
    jTPtextpane3.setOpaque( false );
    jTPtextpane3.setVerifyInputWhenFocusTarget( false );

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 5;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0d;
    gridBagConstraints.weighty = 0.0d;
    gridBagConstraints.insets.bottom = 0;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    // A negative top inset of -5 pulls this note 5 px up so it reads as a continuation of the row
    // 4 question above it.
    gridBagConstraints.insets.top = -5;

    this.add( jTPtextpane3, gridBagConstraints );

    gridBagConstraints = new GridBagConstraints();

    jTPtextpane4 = new JTextPaneRaya();

    jTPtextpane4.setFormato( 0, false, false, false, false );
    jTPtextpane4.setName( "textpane4" );
    jTPtextpane4.setText( "(En este caso, la Agencia Tributaria facilitar\u00e1 por separado a cada c\u00f3nyuge el borrador de su declaraci\u00f3n, \n"
            + "necesariamente en r\u00e9gimen de tributaci\u00f3n individual, o los datos fiscales que individualmente le correspondan)" );

    jTPtextpane4.setEditable( false );
    jTPtextpane4.setFocusCycleRoot( false );
    jTPtextpane4.setFocusable( false );
    jTPtextpane4.setRequestFocusEnabled( false );
    jTPtextpane4.setOpaque( false );
    jTPtextpane4.setVerifyInputWhenFocusTarget( false );

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridx = 0;
    // Although added last, this pane lands in row 3, directly under the row 2 question;
    // GridBagLayout places components by gridx and gridy, not by the order of the add calls.
    gridBagConstraints.gridy = 3;
    gridBagConstraints.ipadx = 0;
    gridBagConstraints.ipady = 0;
    gridBagConstraints.weightx = 0.0d;
    gridBagConstraints.weighty = 0.0d;
    // A 5 px bottom inset separates this note from the row 4 question below it.
    gridBagConstraints.insets.bottom = 5;
    gridBagConstraints.insets.left = 0;
    gridBagConstraints.insets.right = 0;
    gridBagConstraints.insets.top = -5;

    this.add( jTPtextpane4, gridBagConstraints );

  }

  @Override
  public boolean cargar() {


    // The list's result is returned unchanged; this panel adds no checks of its own.
    boolean bError = mlComponentes.cargar();
    // Called for its side effect of updating the inherited has-data flag; its return value is
    // discarded. It runs after the load so the flag reflects the data just loaded.
    tieneContenido();
    return bError;


  }

  /**
   * Empty override; nothing is released at this level.
   */
  @Override
  public void liberaRecursos() {
  }

  /**
   * Empty override; the three fields are not cleared or reset by this panel.
   */
  @Override
  public void restaurarValoresIniciales() {
  }

  /**
   * Does nothing, so focus placement is left to Swing's default traversal, which skips the
   * non-focusable panes.
   */
  public void setInitialFocus() {
  }

  public boolean getError() {
    // Reports the list's error state; the widgets themselves keep no separate error flag.
    return mlComponentes.getError();

  }

  public String raiz() {
    // Delegates directly to the list, so the panel has no root value of its own.
    return mlComponentes.raiz();
  }

  public boolean tieneContenido() {
    // Stores the list's verdict in the inherited flag, then reads it back through isTieneDatos.
    // The value returned is therefore whatever the superclass getter reports after the set, and
    // cargar relies on this call to keep the flag current.
    setTieneDatos( mlComponentes.tieneContenido() );
    return this.isTieneDatos();
  }
}
