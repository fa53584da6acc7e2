/*
 * Builds a fixed Swing form panel, on the JPanelRenta base, made of read-only explanatory text
 * above a small grid of four editable text fields. The constructor runs initComponents first,
 * which creates every component and adds it to a 7-column, 4-row GridBagLayout. Only after that
 * does the constructor set the size and attach help-topic client properties to two of the fields.
 * Rows 0 and 1 hold one sentence split across two text panes. Rows 2 and 3 each pair a description
 * on the left with a "660" and a "661" numbered label, each followed by a text field.
 */
package com.selbezo.irpf2010.gui;

import com.selbezo.componentes.JPanelRenta;

public class JPanelKRProtegidos extends JPanelRenta
{
    /**
     * Fixes the serialization stream version, so instances serialized by one build of this class
     * can still be read by another build that keeps the same number.
     */
    private static final long serialVersionUID = 4143052930823152L;
    /**
     * Editable field in column 6, row 2, to the right of the second "660" label; it shares its
     * tooltip text with jTFEXTIT30.
     */
    private javax.swing.JTextField jTFEXTIT31;
    private com.selbezo.componentes.JTextPaneRaya jTPtextpane4;
    private com.selbezo.componentes.JTextPaneRaya jTPtextpane5;
    private javax.swing.JLabel jLBlabel1;
    /**
     * Editable field in column 4, row 3, beside the first "661" label; it is one of the two fields
     * that receive a HELPTOPIC client property.
     */
    private javax.swing.JTextField jTFT6610;
    private javax.swing.JLabel jLBlabel2;
    private com.selbezo.componentes.JTextPaneRaya jTPtextpane3;
    /**
     * Editable field in column 4, row 2, beside the first "660" label; it is the only field with a
     * 5-pixel right inset.
     */
    private javax.swing.JTextField jTFEXTIT30;
    private javax.swing.JLabel jLBlabel0;
    private javax.swing.JLabel jLBlabel3;
    /**
     * Editable field in column 6, row 3, beside the second "661" label; it shares its tooltip text
     * with jTFT6610.
     */
    private javax.swing.JTextField jTFT6611;
    /**
     * Two-segment pane in row 1 that completes the sentence begun by jTPtextpane3 in row 0.
     */
    private com.selbezo.componentes.AEATJTextPane jTPtextpane6;
  
    /**
     * Creates new form JPanelKRProtegidos
     */
    public JPanelKRProtegidos()
    {
        // initComponents must run before anything else here, because it creates every field; the
        // putClientProperty calls below would throw NullPointerException on null fields if the
        // order were reversed.
        initComponents();
        // Fixes the panel at 783 by 420 pixels; the grid laid out in initComponents is centred
        // inside whatever space this leaves over.
        this.setSize(783, 420);

        // Only the two column-4 fields get a HELPTOPIC property; jTFEXTIT31 and jTFT6611 are left
        // without one.
        jTFEXTIT30.putClientProperty("HELPTOPIC",  "todo:incluirHTMLAyuda.htm");
        jTFT6610.putClientProperty("HELPTOPIC",  "todo:incluirHTMLAyuda.htm");
    }

    /**
     * Being final, this method cannot be overridden, so the call from the constructor always runs
     * this exact layout code and never a subclass version that might see half-built state.
     */
    public final void initComponents()
    { java.awt.GridBagConstraints gridBagConstraints;

        // The name joins the panel's title text and the class name with an '@'.
        this.setName("Exceso no reducido de las aportaciones a patrimonios protegidos de personas con discapacidad@JPanelKRProtegidos");
        // These values match the grid built below: components occupy columns 0 to 6, which is 7
        // columns, and rows 0 to 3, which is 4 rows.
        this.putClientProperty("tamx","7");
        this.putClientProperty("tamy","4");
        this.putClientProperty("gestorlistener","false");
        this.putClientProperty("listalistener","true");
        this.putClientProperty("titulopagina","false");
        this.putClientProperty("indLabel","4");
        this.putClientProperty("indText","7");
        // The border is created with an empty title, and the title is set after the border is
        // attached; the result is the same as passing the title to the constructor.
        javax.swing.border.TitledBorder border = new javax.swing.border.TitledBorder("");
        this.setBorder(border);
        border.setTitle("Exceso no reducido de las aportaciones a patrimonios protegidos de personas con discapacidad");
        this.setLayout(new java.awt.GridBagLayout());

        // Each component gets a fresh GridBagConstraints, so every field starts at its default;
        // settings such as jTFEXTIT30's right inset of 5 therefore cannot leak into the next
        // component.
        gridBagConstraints = new java.awt.GridBagConstraints();
        jTPtextpane3 = new com.selbezo.componentes.JTextPaneRaya();
        jTPtextpane3.setFormato(0,false,false);
        jTPtextpane3.setName("textpane3");
        // The text ends with "casillas " and no box number, because the sentence continues in
        // jTPtextpane6 on row 1 with "[543] de la declaración.".
        jTPtextpane3.setText("Cumplimentarán este apartado los contribuyentes que, por exceder de los límites máximos establecidos o por insuficiencia de base imponible, \nno hubieran podido reducir en esta declaración la totalidad de las aportaciones y contribuciones del ejercicio 2010 que figuran en las casillas ");
        // Non-editable and non-focusable, so keyboard focus traversal skips this pane and tabbing
        // moves only among the four text fields; the same pattern is repeated on every text pane
        // and label.
        jTPtextpane3.setEditable(false);
        jTPtextpane3.setFocusCycleRoot(false);
        jTPtextpane3.setFocusable(false);
        jTPtextpane3.setRequestFocusEnabled(false);
        jTPtextpane3.setOpaque(false);
        jTPtextpane3.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        // A gridwidth of 7 spans all columns 0 to 6, so the intro text runs across the full width
        // above the field grid.
        gridBagConstraints.gridwidth = 7;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0D;
        gridBagConstraints.weighty = 0.0D;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        
        this.add(jTPtextpane3, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        jTPtextpane4 = new com.selbezo.componentes.JTextPaneRaya();
        // The row-heading panes pass true as the third setFormato argument, where the intro pane
        // passes false.
        jTPtextpane4.setFormato(0,false,true);
        jTPtextpane4.setName("textpane4");
        jTPtextpane4.setText("Contribuyente con derecho a reducción");
        jTPtextpane4.setEditable(false);
        jTPtextpane4.setFocusCycleRoot(false);
        jTPtextpane4.setFocusable(false);
        jTPtextpane4.setRequestFocusEnabled(false);
        jTPtextpane4.setOpaque(false);
        jTPtextpane4.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        // This is the only nonzero weightx in the panel, so any extra horizontal space goes to
        // columns 0 to 2 under this heading, and the label and field columns stay at their
        // preferred widths.
        gridBagConstraints.weightx = 0.5D;
        gridBagConstraints.weighty = 0.0D;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        
        this.add(jTPtextpane4, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        jTPtextpane5 = new com.selbezo.componentes.JTextPaneRaya();
        jTPtextpane5.setFormato(0,false,true);
        jTPtextpane5.setName("textpane5");
        // This row heading spans columns 0 to 2 of row 3 and lines up with the "661" label and the
        // jTFT6610 and jTFEXTIT31 fields that sit to its right.
        jTPtextpane5.setText("Aportaciones de 2010 no aplicadas cuyo importe podrá reducirse en los 4 ejercicios siguientes");
        jTPtextpane5.setEditable(false);
        jTPtextpane5.setFocusCycleRoot(false);
        jTPtextpane5.setFocusable(false);
        jTPtextpane5.setRequestFocusEnabled(false);
        jTPtextpane5.setOpaque(false);
        jTPtextpane5.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        // Adds 20 pixels of internal padding to this heading's width, so columns 0 to 2 are at
        // least that much wider than its text alone needs.
        gridBagConstraints.ipadx = 20;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0D;
        gridBagConstraints.weighty = 0.0D;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        
        this.add(jTPtextpane5, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        // Column 3 holds the first pair of numbered labels: "660" in row 2 and "661" in row 3.
        // Column 5 repeats the same pair for the second field column.
        jLBlabel0 = new javax.swing.JLabel("660");
        jLBlabel0.setName("label0");
        jLBlabel0.setFocusCycleRoot(false);
        jLBlabel0.setFocusable(false);
        jLBlabel0.setRequestFocusEnabled(false);
        jLBlabel0.setVerifyInputWhenFocusTarget(false);
        // The EAST anchor pushes the label against the field in the next column, because the label
        // does not fill its cell.
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0D;
        gridBagConstraints.weighty = 0.0D;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        // A thin black line border draws each number as a boxed label next to its field.
        jLBlabel0.setBorder(new javax.swing.border.LineBorder(java.awt.Color.black));
        
        this.add(jLBlabel0, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        jLBlabel1 = new javax.swing.JLabel("661");
        jLBlabel1.setName("label1");
        jLBlabel1.setFocusCycleRoot(false);
        jLBlabel1.setFocusable(false);
        jLBlabel1.setRequestFocusEnabled(false);
        jLBlabel1.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0D;
        gridBagConstraints.weighty = 0.0D;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        jLBlabel1.setBorder(new javax.swing.border.LineBorder(java.awt.Color.black));
        
        this.add(jLBlabel1, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        // Fields start empty; nothing in this class fills or reads them.
        jTFEXTIT30 = new javax.swing.JTextField("");
        jTFEXTIT30.setName("EXTIT30");
        // Ten columns sets the preferred width. Because fill is NONE and the weight is 0, each
        // field stays at that width however wide the panel is.
        jTFEXTIT30.setColumns(10);
        // The same string serves as tooltip, accessible name and accessible description, so screen
        // readers announce what the mouse hover shows.
        jTFEXTIT30.setToolTipText("Aportaciones al patrimonios protegidos de las personas con discapacidad: contribuyentes con derecho a reducción");
        jTFEXTIT30.getAccessibleContext().setAccessibleName("Aportaciones al patrimonios protegidos de las personas con discapacidad: contribuyentes con derecho a reducción");
        jTFEXTIT30.getAccessibleContext().setAccessibleDescription("Aportaciones al patrimonios protegidos de las personas con discapacidad: contribuyentes con derecho a reducción");
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0D;
        gridBagConstraints.weighty = 0.0D;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        // This right inset is set only on the row-2 field, but it widens all of column 4. That
        // makes a 5-pixel gap before column 5 on both rows.
        gridBagConstraints.insets.right = 5;
        gridBagConstraints.insets.top = 0;
        
        this.add(jTFEXTIT30, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        jTFT6610 = new javax.swing.JTextField("");
        jTFT6610.setName("T6610");
        jTFT6610.setColumns(10);
        jTFT6610.setToolTipText("Aportación de 2010 no aplicadas cuyo importe podrá reducir en los 4 ejercicios siguientes");
        jTFT6610.getAccessibleContext().setAccessibleName("Aportación de 2010 no aplicadas cuyo importe podrá reducir en los 4 ejercicios siguientes");
        jTFT6610.getAccessibleContext().setAccessibleDescription("Aportación de 2010 no aplicadas cuyo importe podrá reducir en los 4 ejercicios siguientes");
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0D;
        gridBagConstraints.weighty = 0.0D;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        
        this.add(jTFT6610, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        // A second "660" label in column 5 heads the second field of row 2, so each row shows its
        // number twice, once per field column.
        jLBlabel2 = new javax.swing.JLabel("660");
        jLBlabel2.setName("label2");
        jLBlabel2.setFocusCycleRoot(false);
        jLBlabel2.setFocusable(false);
        jLBlabel2.setRequestFocusEnabled(false);
        jLBlabel2.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0D;
        gridBagConstraints.weighty = 0.0D;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        jLBlabel2.setBorder(new javax.swing.border.LineBorder(java.awt.Color.black));
        
        this.add(jLBlabel2, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        jLBlabel3 = new javax.swing.JLabel("661");
        jLBlabel3.setName("label3");
        jLBlabel3.setFocusCycleRoot(false);
        jLBlabel3.setFocusable(false);
        jLBlabel3.setRequestFocusEnabled(false);
        jLBlabel3.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0D;
        gridBagConstraints.weighty = 0.0D;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        jLBlabel3.setBorder(new javax.swing.border.LineBorder(java.awt.Color.black));
        
        this.add(jLBlabel3, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        // jTFEXTIT31 reuses jTFEXTIT30's tooltip and accessible texts word for word, so the two
        // row-2 fields are described identically.
        jTFEXTIT31 = new javax.swing.JTextField("");
        jTFEXTIT31.setName("EXTIT31");
        jTFEXTIT31.setColumns(10);
        jTFEXTIT31.setToolTipText("Aportaciones al patrimonios protegidos de las personas con discapacidad: contribuyentes con derecho a reducción");
        jTFEXTIT31.getAccessibleContext().setAccessibleName("Aportaciones al patrimonios protegidos de las personas con discapacidad: contribuyentes con derecho a reducción");
        jTFEXTIT31.getAccessibleContext().setAccessibleDescription("Aportaciones al patrimonios protegidos de las personas con discapacidad: contribuyentes con derecho a reducción");
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0D;
        gridBagConstraints.weighty = 0.0D;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        
        this.add(jTFEXTIT31, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        // jTFT6611 reuses jTFT6610's texts word for word, so the two row-3 fields are described
        // identically.
        jTFT6611 = new javax.swing.JTextField("");
        jTFT6611.setName("T6611");
        jTFT6611.setColumns(10);
        jTFT6611.setToolTipText("Aportación de 2010 no aplicadas cuyo importe podrá reducir en los 4 ejercicios siguientes");
        jTFT6611.getAccessibleContext().setAccessibleName("Aportación de 2010 no aplicadas cuyo importe podrá reducir en los 4 ejercicios siguientes");
        jTFT6611.getAccessibleContext().setAccessibleDescription("Aportación de 2010 no aplicadas cuyo importe podrá reducir en los 4 ejercicios siguientes");
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0D;
        gridBagConstraints.weighty = 0.0D;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        
        this.add(jTFT6611, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        // This pane is built with two text segments, so each segment gets its text and format
        // separately by index 0 or 1.
        jTPtextpane6 = new com.selbezo.componentes.AEATJTextPane("textpane6",2);
        jTPtextpane6.setText(0,"[543]");
        // Segment 0, the "[543]" box reference, gets format code 3, while segment 1 gets format
        // code 0, so the reference is styled apart from the trailing words.
        jTPtextpane6.setFormato(0,3,false,false);
        jTPtextpane6.setText(1,"de la declaración.");
        jTPtextpane6.setFormato(1,0,false,false);
        jTPtextpane6.setFocusCycleRoot(false);
        jTPtextpane6.setFocusable(false);
        jTPtextpane6.setRequestFocusEnabled(false);
        jTPtextpane6.setOpaque(false);
        jTPtextpane6.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 7;
        gridBagConstraints.gridx = 0;
        // This pane is added last, but it appears in row 1 between the intro and the field rows,
        // because GridBagLayout places components by gridx and gridy, not by the order they are
        // added.
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0D;
        gridBagConstraints.weighty = 0.0D;
        gridBagConstraints.insets.bottom = 5;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        // The top inset of -5 pulls this pane 5 pixels up toward the intro text so the two parts
        // read as one sentence. The bottom inset of 5 opens a gap before row 2.
        gridBagConstraints.insets.top = -5;
        
        this.add(jTPtextpane6, gridBagConstraints);
    }
}
