/*
 * Builds a fixed Swing panel for one block of the form: a total box labelled 979 and, below it, a
 * state part (706) and a regional part (707), each described as 50 per 100 of 979. The constructor
 * first runs initComponents, which sets the panel's own name and String client properties, then
 * places ten components on a GridBagLayout of five columns and three rows. After that the
 * constructor sets the panel size and tags the three text fields with a HELPTOPIC client property.
 * No code here reads, computes or checks the field values; the three JTextFields start empty.
 */
package com.selbezo.irpf2010.gui;

import com.selbezo.componentes.AEATJTextPane;
import com.selbezo.componentes.JPanelRenta;
import com.selbezo.componentes.JTextPaneRaya;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public final class JPanelAnxA3Empresarial2 extends JPanelRenta {
  private static final long serialVersionUID = 1L;

  private JLabel jLBlabel0;

  private JLabel jLBlabel1;

  private JLabel jLBlabel2;

  /**
   * The three editable boxes: T979 holds the total, DED4E the state part and DED4A the regional
   * part, going by the names given in initComponents.
   */
  private JTextField jTFT979;

  private JTextField jTFDED4E;

  private JTextField jTFDED4A;

  private AEATJTextPane jTPtextpane2;

  private AEATJTextPane jTPtextpane3;

  private JTextPaneRaya jTPtextpane0;

  private JTextPaneRaya jTPtextpane4;

  private JTextPaneRaya jTPtextpane5;

  /**
   * initComponents must run first, because the fields are null until it creates them; calling
   * putClientProperty on a field before that would throw a NullPointerException.
   */
  public JPanelAnxA3Empresarial2() {
    initComponents();

    /* Modificación del tamaño del panel */
    this.setSize(783, 420);

    // All three fields get the same HELPTOPIC value under the same key, so any help lookup by this
    // property gives the same topic for each box.
    this.jTFT979.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
    this.jTFDED4E.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
    this.jTFDED4A.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");

  }

  private void initComponents() {
    
	    // The panel name keeps its leading "@" exactly as written, and every client property below
	    // is stored as a String, not a number or Boolean, so any code reading them has to parse
	    // the text itself.
	    this.setName("@JPanelAnxA3Empresarial2");
	    this.putClientProperty("tamx", "5");
	    this.putClientProperty("tamy", "3");
	    this.putClientProperty("gestorlistener", "false");
	    this.putClientProperty("listalistener", "true");
	    this.putClientProperty("titulopagina", "false");
	
	
	    this.putClientProperty("indLabel", "3");
	    this.putClientProperty("indText" , "6");
	    
	    // The border is created with an empty title and given the real title only after setBorder;
	    // the result is the same as passing the title to the constructor.
	    TitledBorder titledBorder0 = new TitledBorder("");
	    this.setBorder(titledBorder0);
	    titledBorder0.setTitle("Deducciones por incentivos y estímulos a la inversión empresarial: importe aplicado en esta declaración");
	    this.setLayout(new GridBagLayout());
	    // Each component gets its own GridBagConstraints object, so no anchor, fill or inset value
	    // from an earlier component carries over to the next.
	    GridBagConstraints gridBagConstraints0 = new GridBagConstraints();
	    jTPtextpane0 = new JTextPaneRaya();
	    jTPtextpane0.setFormato(0,false,true,false,false);
	    jTPtextpane0.setName("textpane0");
	    // The embedded newline splits the heading over two lines; the bracketed numbers are only
	    // text, and nothing here adds those boxes up.
	    jTPtextpane0.setText("Importe total de las deducciones por incentivos y estímulos a la inversión empresarial que se aplican \nen esta declaración (suma de las casillas ( [945] a [967] ) + ( [533] a [538] ) + ( [968] a [978] ))");
	    jTPtextpane0.setEditable(false);
	    jTPtextpane0.setFocusCycleRoot(false);
	    jTPtextpane0.setFocusable(false);
	    jTPtextpane0.setRequestFocusEnabled(false);
	    jTPtextpane0.setOpaque(false);
	    jTPtextpane0.setVerifyInputWhenFocusTarget(false);
	
	    // Anchor 17 is GridBagConstraints.WEST and fill 2 is HORIZONTAL; gridwidth 3 spreads the
	    // heading over columns 0 to 2, the same width the row 1 and 2 descriptions use below it.
	    gridBagConstraints0.anchor = 17;
	    gridBagConstraints0.fill = 2;
	    gridBagConstraints0.gridheight = 1;
	    gridBagConstraints0.gridwidth = 3;
	    
	    gridBagConstraints0.gridx = 0;
	    gridBagConstraints0.gridy = 0;
	    gridBagConstraints0.ipadx = 0;
	    gridBagConstraints0.ipady = 0;
	    // This is the only nonzero weightx in the panel, so extra width goes to columns 0 to 2
	    // while the label column 3 and field column 4 keep their preferred width.
	    gridBagConstraints0.weightx = 0.5;
	    gridBagConstraints0.weighty = 0.0;
	    // The bottom inset of 10 leaves a gap between the total row and the two part rows under
	    // it.
	    gridBagConstraints0.insets.bottom = 10;
	    gridBagConstraints0.insets.left = 0;
	    gridBagConstraints0.insets.right = 0;
	    gridBagConstraints0.insets.top = 0;
	    
	    add(jTPtextpane0,gridBagConstraints0);
	    
	    
	    GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
	    // The label shows the box number 979; alignment 0 is SwingConstants.CENTER, so the number
	    // is centred inside the black line border added below.
	    jLBlabel0 = new JLabel("979");
	    jLBlabel0.setName("label0");
	    jLBlabel0.setHorizontalAlignment(0);
	    jLBlabel0.setFocusCycleRoot(false);
	    jLBlabel0.setFocusable(false);
	    jLBlabel0.setRequestFocusEnabled(false);
	    jLBlabel0.setVerifyInputWhenFocusTarget(false);
	
	    // Anchor 13 is GridBagConstraints.EAST, which pushes the boxed number against the field to
	    // its right in column 4.
	    gridBagConstraints1.anchor = 13;
	    gridBagConstraints1.fill = 0;
	    gridBagConstraints1.gridheight = 1;
	    gridBagConstraints1.gridwidth = 1;
	    
	    gridBagConstraints1.gridx = 3;
	    gridBagConstraints1.gridy = 0;
	    gridBagConstraints1.ipadx = 0;
	    gridBagConstraints1.ipady = 0;
	    gridBagConstraints1.weightx = 0.0;
	    gridBagConstraints1.weighty = 0.0;
	    gridBagConstraints1.insets.bottom = 0;
	    gridBagConstraints1.insets.left = 0;
	    gridBagConstraints1.insets.right = 0;
	    gridBagConstraints1.insets.top = 0;
	    
	    jLBlabel0.setBorder(new LineBorder(Color.black));
	    add(jLBlabel0,gridBagConstraints1);
	    
	    
	    GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
	    // With setColumns(12) the field's preferred width is twelve character columns. The tooltip
	    // and both accessible texts repeat the heading without its line break.
	    jTFT979 = new JTextField("");
	    jTFT979.setName("T979");
	    jTFT979.setColumns(12);
	    jTFT979.setToolTipText("Importe total de las deducciones por incentivos y estímulos a la inversión empresarial que se aplican en esta declaración (suma de las casillas ( [945] a [967] ) + ( [533] a [538] ) + ( [968] a [978] ))");
	    jTFT979.getAccessibleContext().setAccessibleName("Importe total de las deducciones por incentivos y estímulos a la inversión empresarial que se aplican en esta declaración (suma de las casillas ( [945] a [967] ) + ( [533] a [538] ) + ( [968] a [978] ))");
	    jTFT979.getAccessibleContext().setAccessibleDescription("Importe total de las deducciones por incentivos y estímulos a la inversión empresarial que se aplican en esta declaración (suma de las casillas ( [945] a [967] ) + ( [533] a [538] ) + ( [968] a [978] ))");
	
	    gridBagConstraints2.anchor = 17;
	    gridBagConstraints2.fill = 0;
	    gridBagConstraints2.gridheight = 1;
	    gridBagConstraints2.gridwidth = 1;
	    
	    gridBagConstraints2.gridx = 4;
	    gridBagConstraints2.gridy = 0;
	    gridBagConstraints2.ipadx = 0;
	    gridBagConstraints2.ipady = 0;
	    gridBagConstraints2.weightx = 0.0;
	    gridBagConstraints2.weighty = 0.0;
	    gridBagConstraints2.insets.bottom = 0;
	    gridBagConstraints2.insets.left = 0;
	    // The 15-pixel right inset is used on all three fields, so they line up and keep the same
	    // margin from the panel edge.
	    gridBagConstraints2.insets.right = 15;
	    gridBagConstraints2.insets.top = 0;
	    
	    this.add(jTFT979,gridBagConstraints2);
	    
	    
	    GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
	    // The pane is built with a count of 2 and then written at indexes 0 and 1. The first part
	    // is the bold-looking title "Parte estatal:", the second the rule text; each index gets
	    // its own setFormato call.
	    jTPtextpane2 = new AEATJTextPane("textpane2",2);
	    jTPtextpane2.setText(0,"Parte estatal:");
	    jTPtextpane2.setFormato(0,3,false,false,false,false);
	    jTPtextpane2.setText(1,"el 50 por 100 de [979]");
	    jTPtextpane2.setFormato(1,0,false,true,false,false);
	    jTPtextpane2.setFocusCycleRoot(false);
	    jTPtextpane2.setFocusable(false);
	    jTPtextpane2.setRequestFocusEnabled(false);
	    jTPtextpane2.setOpaque(false);
	    jTPtextpane2.setVerifyInputWhenFocusTarget(false);
	
	    gridBagConstraints3.anchor = 17;
	    gridBagConstraints3.fill = 2;
	    gridBagConstraints3.gridheight = 1;
	    gridBagConstraints3.gridwidth = 1;
	    
	    // Column 2, row 1 puts this description beside label 706 in column 3 and field DED4E in
	    // column 4. The rows match only through gridy, so moving one of them means moving all
	    // three.
	    gridBagConstraints3.gridx = 2;
	    gridBagConstraints3.gridy = 1;
	    gridBagConstraints3.ipadx = 0;
	    gridBagConstraints3.ipady = 0;
	    gridBagConstraints3.weightx = 0.0;
	    gridBagConstraints3.weighty = 0.0;
	    gridBagConstraints3.insets.bottom = 0;
	    gridBagConstraints3.insets.left = 0;
	    gridBagConstraints3.insets.right = 0;
	    gridBagConstraints3.insets.top = 0;
	    
	    add(jTPtextpane2,gridBagConstraints3);
	    
	    
	    GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
	    // Same two-part layout as textpane2, for the regional part; it is placed on row 2 with
	    // label 707 and field DED4A.
	    jTPtextpane3 = new AEATJTextPane("textpane3",2);
	    jTPtextpane3.setText(0,"Parte autonómica:");
	    jTPtextpane3.setFormato(0,3,false,false,false,false);
	    jTPtextpane3.setText(1,"el 50 por 100 de [979]");
	    jTPtextpane3.setFormato(1,0,false,true,false,false);
	    jTPtextpane3.setFocusCycleRoot(false);
	    jTPtextpane3.setFocusable(false);
	    jTPtextpane3.setRequestFocusEnabled(false);
	    jTPtextpane3.setOpaque(false);
	    jTPtextpane3.setVerifyInputWhenFocusTarget(false);
	
	    gridBagConstraints4.anchor = 17;
	    gridBagConstraints4.fill = 2;
	    gridBagConstraints4.gridheight = 1;
	    gridBagConstraints4.gridwidth = 1;
	    
	    gridBagConstraints4.gridx = 2;
	    gridBagConstraints4.gridy = 2;
	    gridBagConstraints4.ipadx = 0;
	    gridBagConstraints4.ipady = 0;
	    gridBagConstraints4.weightx = 0.0;
	    gridBagConstraints4.weighty = 0.0;
	    gridBagConstraints4.insets.bottom = 0;
	    gridBagConstraints4.insets.left = 0;
	    gridBagConstraints4.insets.right = 0;
	    gridBagConstraints4.insets.top = 0;
	    
	    add(jTPtextpane3,gridBagConstraints4);
	    
	    
	    GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
	    // Label 706 sits on row 1 with DED4E. Its constraints repeat those of label 979: EAST
	    // anchor, no fill and a black line border.
	    jLBlabel1 = new JLabel("706");
	    jLBlabel1.setName("label1");
	    jLBlabel1.setHorizontalAlignment(0);
	    jLBlabel1.setFocusCycleRoot(false);
	    jLBlabel1.setFocusable(false);
	    jLBlabel1.setRequestFocusEnabled(false);
	    jLBlabel1.setVerifyInputWhenFocusTarget(false);
	
	    gridBagConstraints5.anchor = 13;
	    gridBagConstraints5.fill = 0;
	    gridBagConstraints5.gridheight = 1;
	    gridBagConstraints5.gridwidth = 1;
	    
	    
	    gridBagConstraints5.gridx = 3;
	    gridBagConstraints5.gridy = 1;
	    gridBagConstraints5.ipadx = 0;
	    gridBagConstraints5.ipady = 0;
	    gridBagConstraints5.weightx = 0.0;
	    gridBagConstraints5.weighty = 0.0;
	    gridBagConstraints5.insets.bottom = 0;
	    gridBagConstraints5.insets.left = 0;
	    gridBagConstraints5.insets.right = 0;
	    gridBagConstraints5.insets.top = 0;
	    
	    jLBlabel1.setBorder(new LineBorder(Color.black));
	    this.add(jLBlabel1,gridBagConstraints5);
	
	
	    GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
	    // Label 707 sits on row 2 with DED4A, the last row of the grid.
	    jLBlabel2 = new JLabel("707");
	    jLBlabel2.setName("label2");
	    jLBlabel2.setHorizontalAlignment(0);
	    jLBlabel2.setFocusCycleRoot(false);
	    jLBlabel2.setFocusable(false);
	    jLBlabel2.setRequestFocusEnabled(false);
	    jLBlabel2.setVerifyInputWhenFocusTarget(false);
	
	    gridBagConstraints6.anchor = 13;
	    gridBagConstraints6.fill = 0;
	    gridBagConstraints6.gridheight = 1;
	    gridBagConstraints6.gridwidth = 1;
	    
	    gridBagConstraints6.gridx = 3;
	    gridBagConstraints6.gridy = 2;
	    gridBagConstraints6.ipadx = 0;
	    gridBagConstraints6.ipady = 0;
	    gridBagConstraints6.weightx = 0.0;
	    gridBagConstraints6.weighty = 0.0;
	    gridBagConstraints6.insets.bottom = 0;
	    gridBagConstraints6.insets.left = 0;
	    gridBagConstraints6.insets.right = 0;
	    gridBagConstraints6.insets.top = 0;
	    
	    jLBlabel2.setBorder(new LineBorder(Color.black));
	    add(jLBlabel2,gridBagConstraints6);
	    
	    
	    GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
	    // The tooltip describes this box as half of 979, so 1000 in 979 would read as 500 here and
	    // 500 in DED4A. This panel does not compute or fill that value.
	    jTFDED4E = new JTextField("");
	    jTFDED4E.setName("DED4E");
	    jTFDED4E.setColumns(12);
	    jTFDED4E.setToolTipText("Deducciones por incentivos y estímulos a la inversión empresarial: parte estatal: el 50 por 100 de [979]");
	    jTFDED4E.getAccessibleContext().setAccessibleName("Deducciones por incentivos y estímulos a la inversión empresarial: parte estatal: el 50 por 100 de [979]");
	    jTFDED4E.getAccessibleContext().setAccessibleDescription("Deducciones por incentivos y estímulos a la inversión empresarial: parte estatal: el 50 por 100 de [979]");
	
	    gridBagConstraints7.anchor = 17;
	    gridBagConstraints7.fill = 0;
	    gridBagConstraints7.gridheight = 1;
	    gridBagConstraints7.gridwidth = 1;
	    
	    gridBagConstraints7.gridx = 4;
	    gridBagConstraints7.gridy = 1;
	    gridBagConstraints7.ipadx = 0;
	    gridBagConstraints7.ipady = 0;
	    gridBagConstraints7.weightx = 0.0;
	    gridBagConstraints7.weighty = 0.0;
	    gridBagConstraints7.insets.bottom = 0;
	    gridBagConstraints7.insets.left = 0;
	    gridBagConstraints7.insets.right = 15;
	    gridBagConstraints7.insets.top = 0;
	    
	    this.add(jTFDED4E,gridBagConstraints7);
	    
	    
	    GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
	    // Same setup as DED4E, one row lower. The tooltip and accessible texts have no colon after
	    // "empresarial", unlike the DED4E texts.
	    jTFDED4A = new JTextField("");
	    jTFDED4A.setName("DED4A");
	    jTFDED4A.setColumns(12);
	    jTFDED4A.setToolTipText("Deducciones por incentivos y estímulos a la inversión empresarial parte autonómica: el 50 por 100 de [979]");
	    jTFDED4A.getAccessibleContext().setAccessibleName("Deducciones por incentivos y estímulos a la inversión empresarial parte autonómica: el 50 por 100 de [979]");
	    jTFDED4A.getAccessibleContext().setAccessibleDescription("Deducciones por incentivos y estímulos a la inversión empresarial parte autonómica: el 50 por 100 de [979]");
	
	    gridBagConstraints8.anchor = 17;
	    gridBagConstraints8.fill = 0;
	    gridBagConstraints8.gridheight = 1;
	    gridBagConstraints8.gridwidth = 1;
	    
	    gridBagConstraints8.gridx = 4;
	    gridBagConstraints8.gridy = 2;
	    gridBagConstraints8.ipadx = 0;
	    gridBagConstraints8.ipady = 0;
	    gridBagConstraints8.weightx = 0.0;
	    gridBagConstraints8.weighty = 0.0;
	    gridBagConstraints8.insets.bottom = 0;
	    gridBagConstraints8.insets.left = 0;
	    gridBagConstraints8.insets.right = 15;
	    gridBagConstraints8.insets.top = 0;
	    
	    add(jTFDED4A,gridBagConstraints8);
	    
	    
	    GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
	    jTPtextpane4 = new JTextPaneRaya();
	    // The first setFormato argument here is 3, where textpane0 uses 0. The other flags match
	    // textpane0.
	    jTPtextpane4.setFormato(3,false,true,false,false);
	    jTPtextpane4.setName("textpane4");
	    jTPtextpane4.setText("Deducciones por incentivos y estímulos a la inversión empresarial");
	    jTPtextpane4.setEditable(false);
	    jTPtextpane4.setFocusCycleRoot(false);
	    jTPtextpane4.setFocusable(false);
	    jTPtextpane4.setRequestFocusEnabled(false);
	    jTPtextpane4.setOpaque(false);
	    jTPtextpane4.setVerifyInputWhenFocusTarget(false);
	
	    gridBagConstraints9.anchor = 17;
	    gridBagConstraints9.fill = 2;
	    // gridheight 2 makes this side heading cover rows 1 and 2 of column 0, so it sits to the
	    // left of both part rows. ipadx 20 adds 20 pixels to its minimum width.
	    gridBagConstraints9.gridheight = 2;
	    gridBagConstraints9.gridwidth = 1;
	    
	    gridBagConstraints9.gridx = 0;
	    gridBagConstraints9.gridy = 1;
	    gridBagConstraints9.ipadx = 20;
	    gridBagConstraints9.ipady = 0;
	    gridBagConstraints9.weightx = 0.0;
	    gridBagConstraints9.weighty = 0.0;
	    gridBagConstraints9.insets.bottom = 0;
	    gridBagConstraints9.insets.left = 0;
	    gridBagConstraints9.insets.right = 0;
	    gridBagConstraints9.insets.top = 0;
	    
	    add(jTPtextpane4,gridBagConstraints9);
	    
	    
	    GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
	    jTPtextpane5 = new JTextPaneRaya();
	    // The pane holds no text. It differs from the other JTextPaneRaya panes only in its
	    // setFormato flags, with the last flag set to true.
	    jTPtextpane5.setFormato(0,false,false,false,true);
	    jTPtextpane5.setName("textpane5");
	    jTPtextpane5.setText("");
	    jTPtextpane5.setEditable(false);
	    jTPtextpane5.setFocusCycleRoot(false);
	    jTPtextpane5.setFocusable(false);
	    jTPtextpane5.setRequestFocusEnabled(false);
	    jTPtextpane5.setOpaque(false);
	    jTPtextpane5.setVerifyInputWhenFocusTarget(false);
	
	    gridBagConstraints10.anchor = 17;
	    // Fill 1 is GridBagConstraints.BOTH. Together with gridheight 2, the empty pane covers the
	    // whole two-row cell in column 1, between the side heading and the part descriptions.
	    // ipadx 20 keeps that column at least 20 pixels wide.
	    gridBagConstraints10.fill = 1;
	    gridBagConstraints10.gridheight = 2;
	    gridBagConstraints10.gridwidth = 1;
	    
	    gridBagConstraints10.gridx = 1;
	    gridBagConstraints10.gridy = 1;
	    gridBagConstraints10.ipadx = 20;
	    gridBagConstraints10.ipady = 0;
	    gridBagConstraints10.weightx = 0.0;
	    gridBagConstraints10.weighty = 0.0;
	    gridBagConstraints10.insets.bottom = 0;
	    gridBagConstraints10.insets.left = 0;
	    gridBagConstraints10.insets.right = 0;
	    gridBagConstraints10.insets.top = 0;
	    
	    add(jTPtextpane5,gridBagConstraints10);

  }

}
