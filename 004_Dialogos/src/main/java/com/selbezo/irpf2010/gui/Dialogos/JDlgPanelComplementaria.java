/*
 * Shows the supplementary-return dialog and saves what the user enters. The dialog has four
 * two-column flag fields, one for each case a) to d), and two ten-column amount fields.
 * initComponents lays out the text labels and these fields on a GridBagLayout. Each field is named
 * with the key that accionAceptar later reads from the engine through getMiMotor(). When
 * validation passes, accionAceptar copies those keys into Z8–Z11, T761 and T762, then
 * recalculates. It then works out one state code and writes it to Z8–Z11 in the related
 * declarations. It switches the engine's current declaration several times, so it restores the
 * starting declaration before it returns.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.Lanzable;
import com.selbezo.irpf2010.motor.CalculosP;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.ValidacionesDatosPersonales;

import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Dialog that collects the supplementary-return flags and amounts. Its component queries go to
 * mlComponentes, and its OK action writes straight into the engine's current declaration.
 */
public final class JDlgPanelComplementaria extends JDialogo implements AEATcontenedores, Lanzable {
	private static final long serialVersionUID = 8198637566476132620L;
	/**
	 * Component list that raiz, getError and tieneContenido delegate to. It is created when the
	 * field is initialised, so it already exists before the constructor body runs.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
	/**
	 * Read-only text panes used as labels. The number in each name does not follow the order on
	 * screen: the gridy given in initComponents decides the row.
	 */
	private JTextPaneRaya jTPtextpane1;
	private JTextPaneRaya jTPtextpane3;
	private JTextPaneRaya jTPtextpane4;
	private JTextPaneRaya jTPtextpane5;
	private JTextPaneRaya jTPtextpane6;
	private JTextPaneRaya jTPtextpane7;
	private JTextPaneRaya jTPtextpane8;
	private JTextPaneRaya jTPtextpane10;
	/**
	 * Input fields. Each setName value (COM1, COMT1, COME1, ING1, DEV1, COMD1) is the same string
	 * that accionAceptar passes to obtenerPartidaString, so renaming a field here breaks the copy
	 * into the engine.
	 */
	private JTextField jTFCOM1;
	private JTextField jTFCOMT1;
	private JTextField jTFCOME1;
	private JTextField jTFING1;
	private JTextField jTFDEV1;
	private JTextField jTFCOMD1;

	/**
	 * Builds the dialog in a fixed order: components, then the title, then the inherited
	 * constructor() hook. The hook therefore runs only after every field has been added to the
	 * content pane.
	 */
	public JDlgPanelComplementaria() {
		super();
        this.initComponents();
        this.initRestoComponentes();
        this.constructor();
	}
    
    /**
     * Sets only the window title. It runs after initComponents, so this title replaces whatever
     * initComponents set before it.
     */
    private void initRestoComponentes(){
        this.setTitle("Declaración complementaria");
    }

	/** Construye y coloca los componentes del formulario. */
    public final void initComponents() {
        // The name combines the dialog title and a page identifier, separated by '@'. The client
        // properties below are stored as strings on the content pane for other code to read. They
        // do not change the layout here.
        this.setName("Declaración complementaria@JPanelPag2Complementaria");
        ((JPanel)getContentPane()).putClientProperty ( "tamx", "7" );
        ((JPanel)getContentPane()).putClientProperty ( "tamy", "16" );
        ((JPanel)getContentPane()).putClientProperty ( "gestorlistener", "false" );
        ((JPanel)getContentPane()).putClientProperty ( "listalistener", "true" );
        ((JPanel)getContentPane()).putClientProperty ( "titulopagina", "true" );
        ((JPanel)getContentPane()).putClientProperty ( "indLabel", "4" );
        ((JPanel)getContentPane()).putClientProperty ( "indText", "17" );
        // Grid layout used below. Column 0 holds the label panes and column 2 holds the flag
        // fields, while the amount fields start at column 1 and span two columns. Row 1 is the
        // instruction, rows 2–5 are cases a), b), c) and d), row 6 is the heading for the earlier
        // results, and rows 7–8 are the two amounts.
        getContentPane().setLayout(new GridBagLayout());
        java.awt.GridBagConstraints gridBagConstraints;

        jTPtextpane1 = new com.selbezo.componentes.JTextPaneRaya();
        jTPtextpane3 = new com.selbezo.componentes.JTextPaneRaya();
        jTPtextpane4 = new com.selbezo.componentes.JTextPaneRaya();
        jTPtextpane5 = new com.selbezo.componentes.JTextPaneRaya();
        jTPtextpane6 = new com.selbezo.componentes.JTextPaneRaya();
        jTPtextpane7 = new com.selbezo.componentes.JTextPaneRaya();
        jTPtextpane8 = new com.selbezo.componentes.JTextPaneRaya();
        jTPtextpane10 = new com.selbezo.componentes.JTextPaneRaya();
        jTFCOM1 = new JTextField("");
        jTFCOMT1 = new JTextField("");
        jTFCOME1 = new JTextField("");
        jTFING1 = new JTextField("");
        jTFDEV1 = new JTextField("");
        jTFCOMD1 = new JTextField("");

        // Label for case d), placed in row 5. The 40-pixel left inset indents it under the
        // instruction in row 1. The same inset is used for the other case labels and the two
        // amount labels.
        jTPtextpane1.setFormato(0, false, true);
        jTPtextpane1.setName("textpane1"); // NOI18N
        jTPtextpane1.setText("d) Declaración complementaria en otros supuestos distintos a los anteriores"); // NOI18N
        jTPtextpane1.setEditable(false);
        jTPtextpane1.setFocusCycleRoot(false);
        jTPtextpane1.setFocusable(false);
        jTPtextpane1.setRequestFocusEnabled(false);
        jTPtextpane1.setOpaque(false);
        jTPtextpane1.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 40;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        getContentPane().add(jTPtextpane1, gridBagConstraints);

        // Label for case a), placed in row 2. The text has an embedded line break, so the row is
        // two lines tall.
        jTPtextpane3.setFormato(0, false, true);
        jTPtextpane3.setName("textpane3"); // NOI18N
        jTPtextpane3.setText("a) Declaración complementaria por atrasos de rendimientos del trabajo o en cumplimiento\ndel art. 14.3 de la Ley del Impuesto"); // NOI18N
        jTPtextpane3.setFocusCycleRoot(false);
        jTPtextpane3.setFocusable(false);
        jTPtextpane3.setRequestFocusEnabled(false);
        jTPtextpane3.setOpaque(false);
        jTPtextpane3.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 40;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        getContentPane().add(jTPtextpane3, gridBagConstraints);

        // Label for case b), placed in row 3. It also wraps onto two lines.
        jTPtextpane4.setFormato(0, false, true);
        jTPtextpane4.setName("textpane4"); // NOI18N
        jTPtextpane4.setText("b) Declaración complementaria por alguno de los supuestos especiales mencionados en \nla Ayuda"); // NOI18N
        jTPtextpane4.setEditable(false);
        jTPtextpane4.setFocusCycleRoot(false);
        jTPtextpane4.setFocusable(false);
        jTPtextpane4.setRequestFocusEnabled(false);
        jTPtextpane4.setOpaque(false);
        jTPtextpane4.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 40;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        getContentPane().add(jTPtextpane4, gridBagConstraints);

        // Heading for the earlier-results section, in row 6. It uses format 3 and has no inset, so
        // it lines up with the top instruction rather than with the indented case labels.
        jTPtextpane5.setFormato(3, false, false);
        jTPtextpane5.setName("textpane5"); // NOI18N
        jTPtextpane5.setText("Resultado de las anteriores autoliquidaciones o liquidaciones administrativas correspondientes\n a 2010 (salvo si se trata de la situación de la letra c) anterior):"); // NOI18N
        jTPtextpane5.setEditable(false);
        jTPtextpane5.setFocusCycleRoot(false);
        jTPtextpane5.setFocusable(false);
        jTPtextpane5.setRequestFocusEnabled(false);
        jTPtextpane5.setOpaque(false);
        jTPtextpane5.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        getContentPane().add(jTPtextpane5, gridBagConstraints);

        // Instruction text in row 1, which is the top row in use because row 0 holds no component.
        // Like textpane5, it uses format 3 with no indent.
        jTPtextpane6.setFormato(3, false, false);
        jTPtextpane6.setName("textpane6"); // NOI18N
        jTPtextpane6.setText("Marque la casilla o casillas correspondientes al tipo de declaración complementaria de que se trate:"); // NOI18N
        jTPtextpane6.setEditable(false);
        jTPtextpane6.setFocusCycleRoot(false);
        jTPtextpane6.setFocusable(false);
        jTPtextpane6.setRequestFocusEnabled(false);
        jTPtextpane6.setOpaque(false);
        jTPtextpane6.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        getContentPane().add(jTPtextpane6, gridBagConstraints);

        // Label for the amount to pay from earlier returns, in row 7, next to ING1.
        jTPtextpane7.setFormato(0, false, true);
        jTPtextpane7.setName("textpane7"); // NOI18N
        jTPtextpane7.setText("Resultado a ingresar de la(s) declaración(es) anterior(es)"); // NOI18N
        jTPtextpane7.setEditable(false);
        jTPtextpane7.setFocusCycleRoot(false);
        jTPtextpane7.setFocusable(false);
        jTPtextpane7.setRequestFocusEnabled(false);
        jTPtextpane7.setOpaque(false);
        jTPtextpane7.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 40;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        getContentPane().add(jTPtextpane7, gridBagConstraints);

        // Label for refunds granted by the administration, in row 8, next to DEV1.
        jTPtextpane8.setFormato(0, false, true);
        jTPtextpane8.setName("textpane8"); // NOI18N
        jTPtextpane8.setText("Devoluciones acordadas por la administración"); // NOI18N
        jTPtextpane8.setEditable(false);
        jTPtextpane8.setFocusCycleRoot(false);
        jTPtextpane8.setFocusable(false);
        jTPtextpane8.setRequestFocusEnabled(false);
        jTPtextpane8.setOpaque(false);
        jTPtextpane8.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 40;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        getContentPane().add(jTPtextpane8, gridBagConstraints);

        // Label for case c), placed in row 4, between b) and d), even though it is created last.
        jTPtextpane10.setFormato(0, false, true);
        jTPtextpane10.setName("textpane10"); // NOI18N
        jTPtextpane10.setText("c) Declaración complementaria con cantidad a devolver inferior a la solicitada en la declaración \nanterior, sin que ésta haya sido efectuada:"); // NOI18N
        jTPtextpane10.setEditable(false);
        jTPtextpane10.setFocusCycleRoot(false);
        jTPtextpane10.setFocusable(false);
        jTPtextpane10.setRequestFocusEnabled(false);
        jTPtextpane10.setOpaque(false);
        jTPtextpane10.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 40;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        getContentPane().add(jTPtextpane10, gridBagConstraints);

        // Flag for case d), in column 2, row 5. It is anchored WEST because its label is a single
        // line. Its value is copied to Z8 in accionAceptar.
        jTFCOM1.setName("COM1"); // NOI18N
        jTFCOM1.setColumns(2);
        jTFCOM1.setToolTipText("Declaración complementaria en otros supuestos distintos a los anteriores."); // NOI18N
        jTFCOM1.getAccessibleContext().setAccessibleName("Declaración complementaria en otros supuestos distintos a los anteriores."); // NOI18N
        jTFCOM1.getAccessibleContext().setAccessibleDescription("Declaración complementaria en otros supuestos distintos a los anteriores."); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        getContentPane().add(jTFCOM1, gridBagConstraints);

        // Flag for case a), copied to Z9. It is anchored SOUTHWEST so that it lines up with the
        // second line of the two-line label in row 2.
        jTFCOMT1.setName("COMT1"); // NOI18N
        jTFCOMT1.setColumns(2);
        jTFCOMT1.setToolTipText("Declaración complementaria por atrasos de rendimientos del trabajo o en cumplimiento del art. 14.3 de la Ley del Impuesto."); // NOI18N
        jTFCOMT1.getAccessibleContext().setAccessibleName("Declaración complementaria por atrasos de rendimientos del trabajo o en cumplimiento del art. 14.3 de la Ley del Impuesto."); // NOI18N
        jTFCOMT1.getAccessibleContext().setAccessibleDescription("Declaración complementaria por atrasos de rendimientos del trabajo o en cumplimiento del art. 14.3 de la Ley del Impuesto."); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.SOUTHWEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        getContentPane().add(jTFCOMT1, gridBagConstraints);

        // Flag for case b), copied to Z10. Like COMT1, it is bottom-anchored beside a two-line
        // label.
        jTFCOME1.setName("COME1"); // NOI18N
        jTFCOME1.setColumns(2);
        jTFCOME1.setToolTipText("Declaración complementaria por alguno de los supuestos especiales mencionados en la Ayuda."); // NOI18N
        jTFCOME1.getAccessibleContext().setAccessibleName("Declaración complementaria por alguno de los supuestos especiales mencionados en la Ayuda."); // NOI18N
        jTFCOME1.getAccessibleContext().setAccessibleDescription("Declaración complementaria por alguno de los supuestos especiales mencionados en la Ayuda."); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.SOUTHWEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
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
        gridBagConstraints.insets.top = 0;
        getContentPane().add(jTFCOME1, gridBagConstraints);

        // Amount to pay from earlier returns, copied to T761. It starts at gridx 1 and spans two
        // columns, so it can be wider than the two-column flags in column 2.
        jTFING1.setName("ING1"); // NOI18N
        jTFING1.setColumns(10);
        jTFING1.setToolTipText("Resultado a ingresar de la(s) declaración(es) anterior(es)"); // NOI18N
        jTFING1.getAccessibleContext().setAccessibleName("Resultado a ingresar de la(s) declaración(es) anterior(es)"); // NOI18N
        jTFING1.getAccessibleContext().setAccessibleDescription("Resultado a ingresar de la(s) declaración(es) anterior(es)"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.SOUTHWEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        getContentPane().add(jTFING1, gridBagConstraints);

        // Refunds granted, copied to T762. It uses the same span and width as ING1, one row lower.
        jTFDEV1.setName("DEV1"); // NOI18N
        jTFDEV1.setColumns(10);
        jTFDEV1.setToolTipText("Devoluciones acordadas por la administración"); // NOI18N
        jTFDEV1.getAccessibleContext().setAccessibleName("Devoluciones acordadas por la administración"); // NOI18N
        jTFDEV1.getAccessibleContext().setAccessibleDescription("Devoluciones acordadas por la administración"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.SOUTHWEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        getContentPane().add(jTFDEV1, gridBagConstraints);

        // Flag for case c), in row 4, copied to Z11. Its tooltip and accessible texts differ only
        // by a final period.
        jTFCOMD1.setName("COMD1"); // NOI18N
        jTFCOMD1.setColumns(2);
        jTFCOMD1.setToolTipText("Declaración complementaria con cantidad a devolver inferior a la solicitada en la declaración anterior, sin que ésta haya sido efectuada"); // NOI18N
        jTFCOMD1.getAccessibleContext().setAccessibleName("Declaración complementaria con cantidad a devolver inferior a la solicitada en la declaración anterior, sin que ésta haya sido efectuada."); // NOI18N
        jTFCOMD1.getAccessibleContext().setAccessibleDescription("Declaración complementaria con cantidad a devolver inferior a la solicitada en la declaración anterior, sin que ésta haya sido efectuada."); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.SOUTHWEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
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
        gridBagConstraints.insets.top = 0;
        getContentPane().add(jTFCOMD1, gridBagConstraints);

    }

    /**
     * Asks the component list whether it has content, discards the answer and always reports
     * success. This makes loading the dialog unconditional.
     */
    @Override
    public final boolean cargar() {
        boolean resultado = true;
        tieneContenido();
        return resultado;
    }
	/**
	 * The gate for accionAceptar. If the validation of the supplementary data fails, nothing is
	 * written to the engine.
	 */
	private boolean puedoSalir() {
		return ValidacionesDatosPersonales.validaComplementaria();
	}
    /**
     * Focusing the dialog triggers cargar, so the content query also runs at that point.
     */
    @Override
    public final void setInitialFocus() {
        this.cargar();
    }

    /**
     * Root reported by the shared component list.
     */
    public final String raiz() {
        return mlComponentes.raiz();
    }

    /**
     * Error state of the shared component list, not of the fields created in this class.
     */
    public boolean getError() {
        return mlComponentes.getError();
    }

    /**
     * Content check of the shared component list. cargar calls it and ignores the result.
     */
    public boolean tieneContenido() {
        return mlComponentes.tieneContenido();
    }

	/**
	 * Saves the dialog. It returns false, and writes nothing, when puedoSalir fails. Otherwise it
	 * selects the declaration being edited and copies the four flags and two amounts into the Z
	 * and T keys. Next it runs calculaP for that declaration and for the joint return. Finally it
	 * works out one state code (254 if any flag is "true", else 255) and stores it in Z8–Z11 of
	 * the related declarations. It returns true with the original declaration current again.
	 */
	public boolean accionAceptar() {
		if (puedoSalir()) {
			Declarantes d = null;
			// Finds which declaration is open. An exception is logged as fatal and leaves d null,
			// and d is still passed on in the lines that follow.
			try {
				d = com.selbezo.irpf2010.motor.FuncionesRenta.cualDeclaracion();
			} catch (Exception e) {
				AEATLogger.getLogger().fatal(e);
			}
			// Makes d the current declaration, so the reads and writes that follow apply to it.
			com.selbezo.irpf2010.motor.FuncionesRenta.irDeclaracion(d);
			// Establecemos en el motor los valores de los campos
			getMiMotor().partidaModificada("Z8",
					getMiMotor().obtenerPartidaString("COM1"));
			// Copies COMT1 into Z9. The full mapping is COM1→Z8, COMT1→Z9, COME1→Z10, COMD1→Z11,
			// ING1→T761 and DEV1→T762.
			getMiMotor().partidaModificada("Z9",
					getMiMotor().obtenerPartidaString("COMT1"));
			getMiMotor().partidaModificada("Z10",
					getMiMotor().obtenerPartidaString("COME1"));
			getMiMotor().partidaModificada("Z11",
					getMiMotor().obtenerPartidaString("COMD1"));
			getMiMotor().partidaModificada("T761",
					getMiMotor().obtenerPartidaString("ING1"));
			getMiMotor().partidaModificada("T762",
					getMiMotor().obtenerPartidaString("DEV1"));
			// Recalculates the individual declaration: Declarante is 1, Conyuge is 2, Hijo1 is 3
			// and Hijo2 is 4. d holds one value, so at most one of these four calls runs. For
			// UnidadFamiliar, none of them runs.
			if (d.equals(Declarantes.Declarante))
				CalculosP.calculaP(1);
			if (d.equals(Declarantes.Conyuge))
				CalculosP.calculaP(2);
			if (d.equals(Declarantes.Hijo1))
				CalculosP.calculaP(3);
			if (d.equals(Declarantes.Hijo2))
				CalculosP.calculaP(4);
			// In joint mode the joint calculation, index 0, also runs. For example, Conyuge in
			// joint mode runs calculaP(2) and then calculaP(0).
			if (com.selbezo.irpf2010.Irpf2010.isBConjunta())
				CalculosP.calculaP(0);
			// 255 means no case flag is set and 254 means at least one is. A flag counts only when
			// its engine value equals "true", ignoring case. For example, COMT1 = "TRUE" with the
			// other three empty gives 254.
			int estado = 255;
			if (getMiMotor().obtenerPartidaString("COM1").equalsIgnoreCase(
					"true")
					|| getMiMotor().obtenerPartidaString("COMT1")
							.equalsIgnoreCase("true")
					|| getMiMotor().obtenerPartidaString("COME1")
							.equalsIgnoreCase("true")
					|| getMiMotor().obtenerPartidaString("COMD1")
							.equalsIgnoreCase("true"))
				estado = 254;

			// For an individual declaration with no flag set, it checks the other declarations in
			// turn. The first one found with a flag makes estado 254. Each check calls
			// irDeclaracion, which leaves a different declaration current until the restore at the
			// end.
			if (d != Declarantes.UnidadFamiliar && estado == 255) {
				// Si se ha metido en alguna de las declaraciones para una
				// complementaria sin modificaciones debe volverse a escribir el
				// estado
				// en todas las declaraciones ya que no se puede dar el caso de
				// que en unas este rellena y en otras no
				com.selbezo.irpf2010.motor.FuncionesRenta
						.irDeclaracion(Declarantes.Declarante);
				// Repeats the flag test on the Declarante declaration, even when d is already
				// Declarante.
				if (getMiMotor().obtenerPartidaString("COM1").equalsIgnoreCase(
						"true")
						|| getMiMotor().obtenerPartidaString("COMT1")
								.equalsIgnoreCase("true")
						|| getMiMotor().obtenerPartidaString("COME1")
								.equalsIgnoreCase("true")
						|| getMiMotor().obtenerPartidaString("COMD1")
								.equalsIgnoreCase("true"))
					estado = 254;
				// Checks the spouse's declaration only when a spouse is present and nothing has
				// been found so far. The estado == 255 guard stops the scan after the first match.
				if (com.selbezo.irpf2010.Irpf2010.isBConyuge() && estado == 255) {
					com.selbezo.irpf2010.motor.FuncionesRenta
							.irDeclaracion(Declarantes.Conyuge);
					if (getMiMotor().obtenerPartidaString("COM1")
							.equalsIgnoreCase("true")
							|| getMiMotor().obtenerPartidaString("COMT1")
									.equalsIgnoreCase("true")
							|| getMiMotor().obtenerPartidaString("COME1")
									.equalsIgnoreCase("true")
							|| getMiMotor().obtenerPartidaString("COMD1")
									.equalsIgnoreCase("true"))
						estado = 254;
				}
				// Same test for the first child's declaration, skipped once estado is already 254.
				if (com.selbezo.irpf2010.Irpf2010.isBHijo1() && estado == 255) {
					com.selbezo.irpf2010.motor.FuncionesRenta
							.irDeclaracion(Declarantes.Hijo1);
					if (getMiMotor().obtenerPartidaString("COM1")
							.equalsIgnoreCase("true")
							|| getMiMotor().obtenerPartidaString("COMT1")
									.equalsIgnoreCase("true")
							|| getMiMotor().obtenerPartidaString("COME1")
									.equalsIgnoreCase("true")
							|| getMiMotor().obtenerPartidaString("COMD1")
									.equalsIgnoreCase("true"))
						estado = 254;
				}
				// Same test for the second child's declaration. After this block, estado is 254 if
				// any checked declaration has a flag set.
				if (com.selbezo.irpf2010.Irpf2010.isBHijo2() && estado == 255) {
					com.selbezo.irpf2010.motor.FuncionesRenta
							.irDeclaracion(Declarantes.Hijo2);
					if (getMiMotor().obtenerPartidaString("COM1")
							.equalsIgnoreCase("true")
							|| getMiMotor().obtenerPartidaString("COMT1")
									.equalsIgnoreCase("true")
							|| getMiMotor().obtenerPartidaString("COME1")
									.equalsIgnoreCase("true")
							|| getMiMotor().obtenerPartidaString("COMD1")
									.equalsIgnoreCase("true"))
						estado = 254;
				}
			}
			// When the family unit is being edited, estado comes only from the unit's own flags.
			// That state is then written to Z8–Z11 in each member declaration that exists.
			if (d == Declarantes.UnidadFamiliar) {
				// En modo conjunta se cumplimenta el estado en todas las
				// declaraciones
				com.selbezo.irpf2010.motor.FuncionesRenta
						.irDeclaracion(Declarantes.Declarante);
				// Writes to the Declarante declaration, which irDeclaracion has just made current.
				establecerEstadoZ(estado);
				// The spouse and children are updated only if their declarations exist, checked by
				// the isB... methods.
				if (com.selbezo.irpf2010.Irpf2010.isBConyuge()) {
					com.selbezo.irpf2010.motor.FuncionesRenta
							.irDeclaracion(Declarantes.Conyuge);
					establecerEstadoZ(estado);
				}
				if (com.selbezo.irpf2010.Irpf2010.isBHijo1()) {
					com.selbezo.irpf2010.motor.FuncionesRenta
							.irDeclaracion(Declarantes.Hijo1);
					establecerEstadoZ(estado);
				}
				if (com.selbezo.irpf2010.Irpf2010.isBHijo2()) {
					com.selbezo.irpf2010.motor.FuncionesRenta
							.irDeclaracion(Declarantes.Hijo2);
					establecerEstadoZ(estado);
				}
			} else if (com.selbezo.irpf2010.Irpf2010.isBConjunta()) {
				com.selbezo.irpf2010.motor.FuncionesRenta
						.irDeclaracion(Declarantes.UnidadFamiliar);
				establecerEstadoZ(estado);
			}
			// Restores the declaration that was open when the action started. The scans and writes
			// above leave another declaration current.
			com.selbezo.irpf2010.motor.FuncionesRenta.irDeclaracion(d);
			// True is reached only after the validation passes and all the writes have been made.
			return true;
		} else
			return false;
	}

	/**
	 * Sets the same state on all four flag keys Z8–Z11 of whichever declaration is current. The
	 * caller must call irDeclaracion first to pick the target declaration.
	 */
	private void establecerEstadoZ(int estado) {
		getMiMotor().establecerEstado("Z8", estado);
		getMiMotor().establecerEstado("Z9", estado);
		getMiMotor().establecerEstado("Z10", estado);
		getMiMotor().establecerEstado("Z11", estado);
	}

	/**
	 * Help action: does nothing in this dialog.
	 */
	public void accionAyuda() {
	}

	/**
	 * Calculator action: does nothing here.
	 */
	public void accionCalculadora() {
	}

	/**
	 * Query action: does nothing here.
	 */
	public void accionConsulta() {
	}

	/**
	 * This dialog returns no value to its caller and always gives null.
	 */
	@Override
	public String devolucion() {
		return null;
	}

	/**
	 * Parameters passed to this dialog are ignored.
	 */
	@Override
	public void setParametro(String clave, Object valor) {
	}
}
