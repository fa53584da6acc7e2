/*
 * Builds a form panel for up to two acquisitions of the main home. Each of columns 1 and 2 holds a
 * date entry, an amount field and a short mark field, with text labels in column 0 and a footnote
 * at the bottom. The constructor first runs initComponents, which creates every component and
 * assigns the fields, and only then bounds both date entries, so the date calls depend on that
 * order. Key listeners on each date entry turn the matching amount field on or off, depending on
 * how much date text has been typed. Getters and setters give callers access to the six entry
 * components.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATDialogoFechas;
import com.selbezo.componentes.JPanelRenta;
import com.selbezo.componentes.JTextPaneRaya;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.GregorianCalendar;

import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * The class is final and initComponents is final too, so the constructor's call always runs the
 * layout code below.
 */
public final class JDlgInverViviA extends JPanelRenta {

    private static final long serialVersionUID = 1L;
    
    
    /**
     * Read-only label panes. Panes 0, 1 and 2 label the date, amount and mark rows, and pane 5
     * holds the footnote; initComponents makes all four non-focusable.
     */
    private JTextPaneRaya JTPtextpane0;
    private JTextPaneRaya JTPtextpane1;
    private JTextPaneRaya JTPtextpane2;
    private JTextPaneRaya JTPtextpane5;
    /**
     * Each instance holds its own fields, so the getters, setters and key listeners of one panel act
     * on that panel's components only.
     */
    private JTextField jTFBASE1;
    private JTextField jTFBASE2;
    /**
     * Date entries for acquisitions 1 and 2. The constructor sets the date range each one accepts,
     * and each decides through its key listener whether the matching BASE field is enabled.
     */
    private AEATDialogoFechas jDFVFA1;
    private AEATDialogoFechas jDFVFA2;
    /**
     * Narrow fields where the row 2 label asks for an X to claim the compensation; nothing in this
     * class reads or checks their content.
     */
    private JTextField jTFFINAJENA1;
    private JTextField jTFFINAJENA2;
 
  /**
   * initComponents must come first because the four date-limit calls below use jDFVFA1 and
   * jDFVFA2, which stay null until that method assigns them.
   */
  public JDlgInverViviA() {
        initComponents();
       //Defaults aquí
        jDFVFA1.noDespues(new java.sql.Date(new GregorianCalendar(
				Constantes.getEjercicio(), 11, 31).getTimeInMillis()),"100R306");
        jDFVFA2.noDespues(new java.sql.Date(new GregorianCalendar(
				Constantes.getEjercicio(), 11, 31).getTimeInMillis()),"100R306");
        // Earliest accepted date: month 0, day 1 is 1 January of the year from
        // Constantes.getAnyomenor(). Together with the limit above, both date entries get the span
        // from that January to the December of the exercise year.
        jDFVFA1.noAntes(new java.sql.Date(new GregorianCalendar(
				Constantes.getAnyomenor(), 0, 1).getTimeInMillis()),"WIN008");
        jDFVFA2.noAntes(new java.sql.Date(new GregorianCalendar(
				Constantes.getAnyomenor(), 0, 1).getTimeInMillis()),"WIN008");
    }

    /**
     * Builds the components, assigns them to the fields and places them in the grid. The
     * client properties set here are read by the JPanelRenta framework and are kept exactly as
     * given.
     */
    public final void initComponents() {
        

        setName("@JDlgInverViviA");
        putClientProperty("tamx", "4");
        putClientProperty("tamy", "5");
        putClientProperty("gestorlistener", "false");
        putClientProperty("listalistener", "true");
        putClientProperty("titulopagina", "false");
        putClientProperty("indLabel", "0");
        putClientProperty("indText", "5");

        TitledBorder bordeTitulo1 = new TitledBorder("");
        setBorder(bordeTitulo1);
        bordeTitulo1.setTitle("Adquisición de la vivienda habitual");
        // The grid has labels in column 0 and the first and second acquisition in columns 1 and 2.
        // Rows 0, 1 and 2 hold date, amount and mark, and row 5 holds the footnote.
        setLayout(new GridBagLayout());
        
        // A fresh GridBagConstraints is made before each add, so no setting from the previous
        // component carries over to the next.
        java.awt.GridBagConstraints gridBagConstraints;

        gridBagConstraints = new GridBagConstraints();
        jDFVFA1 = new AEATDialogoFechas();
        jDFVFA1.setName("VFA1");
        jDFVFA1.setToolTipText("Fecha de adquisición 1");
        // La base solo se habilita cuando la fecha está completa
        jDFVFA1.addKeyListener(new KeyAdapter() {
            public void keyReleased (KeyEvent e) {
                // The threshold is eight characters: with seven typed the amount field is
                // disabled, and with eight or more it is enabled and made focusable. The disable
                // branch leaves focusability unchanged, and until the first key release BASE1
                // keeps the enabled state it was created with.
                if (jDFVFA1.getText().length()>=8){
                    jTFBASE1.setFocusable(true);
                    jTFBASE1.setEnabled(true);
                }
                else{
                    jTFBASE1.setEnabled(false);
                }
            }
        });

        // Column 1, row 0, at preferred size: fill is NONE and both weights are zero, so this cell
        // neither stretches nor takes extra space.
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        add(jDFVFA1, gridBagConstraints);

        // This field is created before BASE1 but lands in row 2, below it, because grid position
        // comes from gridx and gridy, not from the order of add calls.
        jTFFINAJENA1 = new JTextField("");
        jTFFINAJENA1.setName("FINAJENA1");
        // Two columns wide, enough for the single X that the row 2 label asks for.
        jTFFINAJENA1.setColumns(2);
        jTFFINAJENA1.setToolTipText("Compensación fiscal");
        jTFFINAJENA1.getAccessibleContext().setAccessibleName("Compensación fiscal");
        jTFFINAJENA1.getAccessibleContext().setAccessibleDescription("Compensación fiscal");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        add(jTFFINAJENA1,gridBagConstraints);

        // Amount for acquisition 1, in row 1 of column 1. Its enabled state follows the length
        // check in the VFA1 key listener.
        jTFBASE1 = new JTextField("");
        jTFBASE1.setName("BASE1");
        jTFBASE1.setColumns(12);
        jTFBASE1.setToolTipText("Inversión con derecho a la deducción 1");
        jTFBASE1.getAccessibleContext().setAccessibleName("Inversión con derecho a la deducción 1");
        jTFBASE1.getAccessibleContext().setAccessibleDescription("Inversión con derecho a la deducción 1");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        add(jTFBASE1, gridBagConstraints);

        JTPtextpane0 = new JTextPaneRaya();
        JTPtextpane0.setFormato(0, false, true);
        JTPtextpane0.setName("textpane0");
        JTPtextpane0.setText("Fecha de adquisición");
        // With editing and focus switched off, the panes work as fixed labels, and keyboard focus
        // passes over them to the entry fields.
        JTPtextpane0.setEditable(false);
        JTPtextpane0.setFocusCycleRoot(false);
        JTPtextpane0.setFocusable(false);
        JTPtextpane0.setRequestFocusEnabled(false);
        JTPtextpane0.setOpaque(false);
        JTPtextpane0.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // Labels fill their cell horizontally, while the entry fields keep their preferred width.
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        
        add(JTPtextpane0, gridBagConstraints);

        JTPtextpane1 = new JTextPaneRaya();
        JTPtextpane1.setFormato(0, false, true);
        JTPtextpane1.setName("textpane1");
        JTPtextpane1.setText("Inversión con derecho a la deducción");
        JTPtextpane1.setEditable(false);
        JTPtextpane1.setFocusCycleRoot(false);
        JTPtextpane1.setFocusable(false);
        JTPtextpane1.setRequestFocusEnabled(false);
        JTPtextpane1.setOpaque(false);
        JTPtextpane1.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // ipadx 10 adds internal padding to this label's width, which can widen all of column 0,
        // since a column is as wide as its widest cell.
        gridBagConstraints.ipadx = 10;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        add(JTPtextpane1, gridBagConstraints);

        JTPtextpane2 = new JTextPaneRaya();
        JTPtextpane2.setFormato(0, false, true);
        JTPtextpane2.setName("textpane2");
        // The newline breaks the label over two lines, so row 2 is taller than the other entry
        // rows.
        JTPtextpane2.setText("Si tiene derecho a la compensación fiscal por deducción\nen adquisición de vivienda habitual, marque X (*)");
        JTPtextpane2.setEditable(false);
        JTPtextpane2.setFocusCycleRoot(false);
        JTPtextpane2.setFocusable(false);
        JTPtextpane2.setRequestFocusEnabled(false);
        JTPtextpane2.setOpaque(false);
        JTPtextpane2.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        add(JTPtextpane2, gridBagConstraints);

        // Second amount, in row 1 of column 2. The VFA2 key listener enables it once enough date
        // text is typed.
        jTFBASE2 = new JTextField("");
        jTFBASE2.setName("BASE2");
        jTFBASE2.setColumns(12);
        jTFBASE2.setToolTipText("Inversión con derecho a la deducción 2");
        jTFBASE2.getAccessibleContext().setAccessibleName("Inversión con derecho a la deducción 2");
        jTFBASE2.getAccessibleContext().setAccessibleDescription("Inversión con derecho a la deducción 2");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        add(jTFBASE2, gridBagConstraints);

        // Second date entry, in row 0 of column 2. It gets the same bounds as VFA1 in the
        // constructor.
        jDFVFA2 = new AEATDialogoFechas();
        jDFVFA2.setName("VFA2");
        jDFVFA2.setToolTipText("Fecha de adquisición 2");
        // La base solo se habilita cuando la fecha está completa
        jDFVFA2.addKeyListener(new KeyAdapter() {
            public void keyReleased (KeyEvent e) {
                // Same eight-character rule as for VFA1, applied to the second column's amount
                // field.
                if (jDFVFA2.getText().length()>=8){
                    jTFBASE2.setFocusable(true);
                    jTFBASE2.setEnabled(true);
                }
                else{
                    jTFBASE2.setEnabled(false);
                }
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        add(jDFVFA2, gridBagConstraints);

        // Mark field for the second acquisition, in row 2 of column 2, below BASE2.
        jTFFINAJENA2 = new JTextField("");
        jTFFINAJENA2.setName("FINAJENA2");
        jTFFINAJENA2.setColumns(2);
        jTFFINAJENA2.setToolTipText("Compensación fiscal");
        jTFFINAJENA2.getAccessibleContext().setAccessibleName("Compensación fiscal");
        jTFFINAJENA2.getAccessibleContext().setAccessibleDescription("Compensación fiscal");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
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
        add(jTFFINAJENA2,gridBagConstraints);

        JTPtextpane5 = new JTextPaneRaya();
        JTPtextpane5.setFormato(0, false, false);
        JTPtextpane5.setName("textpane6");
        JTPtextpane5.setText("(*) El importe de la compensación se reflejará en la casilla 738 de la página 13 del modelo de declaración");
        JTPtextpane5.setEditable(false);
        JTPtextpane5.setFocusCycleRoot(false);
        JTPtextpane5.setFocusable(false);
        JTPtextpane5.setRequestFocusEnabled(false);
        JTPtextpane5.setOpaque(false);
        JTPtextpane5.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        // Row 5 with gridwidth 3 puts the footnote under all three columns. Rows 3 and 4 hold
        // nothing, and GridBagLayout gives empty rows no height, so the 20-pixel top inset is the
        // only gap above it.
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.ipadx = 10;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 20;
        add(JTPtextpane5, gridBagConstraints);
        
    }

    /**
     * Replaces this panel's component. Any listener added in initComponents still refers to
     * whichever component is stored in the field at the time it runs.
     */
    public void setjTFBASE1(JTextField base) {
        // Only the field changes. The component already placed in the grid stays there, and the
        // new one is not added to the panel.
        jTFBASE1 = base;
    }

    /**
     * Returns whatever the field holds: the component placed in the grid, unless a setter has
     * replaced it since.
     */
    public JTextField getjTFBASE1() {
        return jTFBASE1;
    }

    /**
     * As with BASE1, the VFA2 listener enables whatever component this field holds when a key is
     * released, while the grid keeps showing the original component.
     */
    public void setjTFBASE2(JTextField base) {
        jTFBASE2 = base;
    }

    public JTextField getjTFBASE2() {
        return jTFBASE2;
    }
    
    /**
     * Replacing either mark field changes only the reference the getter returns; no other code in
     * this class reads these fields.
     */
    public void setjTFFINAJENA1(JTextField jena) {
        jTFFINAJENA1 = jena;
    }

    public JTextField getjTFFINAJENA1() {
        return jTFFINAJENA1;
    }

    public void setjTFFINAJENA2(JTextField jena) {
        jTFFINAJENA2 = jena;
    }

    public JTextField getjTFFINAJENA2() {
        return jTFFINAJENA2;
    }

    /**
     * The VFA1 key listener and the date limits stay on the component built in initComponents. The
     * listener's length check, however, reads this field, so after a swap it tests the new
     * component's text.
     */
    public void setjDFVFA1(AEATDialogoFechas fecha) {
        jDFVFA1 = fecha;
    }

    public AEATDialogoFechas getjDFVFA1() {
        return jDFVFA1;
    }

    /**
     * Same as for VFA1: limits and listener stay on the original VFA2, while the listener's check
     * reads the component stored here.
     */
    public void setjDFVFA2(AEATDialogoFechas fecha) {
        jDFVFA2 = fecha;
    }

    public AEATDialogoFechas getjDFVFA2() {
        return jDFVFA2;
    }


}
