/*
 * Builds and runs one Swing form section for a cultural-interest investment deduction on a
 * GridBagLayout grid of six columns and five rows. The upper rows hold the column headers, the
 * MDIC entry box, the fixed "15 por 100" rate and the T797 amount. The rows below hold DED2E and
 * DED2A, each described as 50 per 100 of box 797, and a footnote giving the cap. The constructor
 * builds every child first, then sets the help topic, registers the panel with
 * AEATmotorCtrlDocument and AEATmotorListener, and finally hands it to mlComponentes. cargar,
 * raiz, getError and tieneContenido all delegate to that list.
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
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public final class JPanelAnxA1Otras
  extends JPanelRenta
  implements AEATcontenedores
{
  private static final long serialVersionUID = 2290198215415050396L;
  /**
   * Component list that receives this panel through contenedor(this) at the end of the
   * constructor. From then on it answers cargar, raiz, getError and tieneContenido for the whole
   * panel.
   */
  private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
  private JTextPaneRaya jTPtextpane0;
  private JTextPaneRaya jTPtextpane1;
  private JTextPaneRaya jTPtextpane2;
  private JLabel jLBlabel0;
  /**
   * Amount field named "T797", shown beside the boxed label "797" in the "Importe de la deducción"
   * column. The text of the lower rows refers to this box as [797].
   */
  private JTextField jTFT797;
  private JTextPaneRaya jTPtextpane3;
  private JLabel jLBlabel1;
  /**
   * Entry field named "MDIC", declared as AEATLanzaVentana but built as an AEATLVIrpf. It also
   * carries the HELPTOPIC client property. cargar uses the same name, "MDIC", as the key when it
   * sets the field's state in the rules engine.
   */
  private AEATLanzaVentana lvMDIC;
  private JTextPaneRaya jTPtextpane4;
  private JTextPaneRaya jTPtextpane5;
  /**
   * Two-segment text pane for the "Parte estatal" row. Segment 0 is the caption and segment 1
   * explains how the figure relates to [797].
   */
  private AEATJTextPane jTPtextpane8;
  private AEATJTextPane jTPtextpane9;
  private JLabel jLBlabel2;
  private JLabel jLBlabel3;
  /**
   * Field named "DED2E", placed beside the boxed label "702" on the "Parte estatal" row.
   */
  private JTextField jTFDED2E;
  /**
   * Field named "DED2A", placed beside the boxed label "703" on the "Parte autonómica" row.
   */
  private JTextField jTFDED2A;
  private AEATJTextPane jTPtextpane11;
  /**
   * Text pane with empty text, filling column 1 across rows 2 and 3 under the "H" label.
   */
  private JTextPaneRaya jTPtextpane12;
  
  public JPanelAnxA1Otras()
  {
    // initComponents must run first, because initResComponents and establecerAyuda dereference
    // jLBlabel1 and lvMDIC, which it creates; calling either one earlier would throw a
    // NullPointerException.
    initComponents();
    initResComponents();
    establecerAyuda();
    // Both registrations come after every child has been added, so each one receives the fully
    // built panel.
    AEATmotorCtrlDocument.annadirDocument(this);
    AEATmotorListener.annadirListeners(this);
    // Handing the panel to the component list is the last step, so every delegating method here
    // depends on the constructor having finished.
    this.mlComponentes.contenedor(this);
  }
  
  /**
   * Attaches the help topic to the MDIC field and then initialises help for the panel. It runs
   * once from the constructor and again from traducirPanel.
   */
  public void establecerAyuda()
  {
    try
    {
      // Looks up the topic text by key in the help resource and stores it under the "HELPTOPIC"
      // client property of lvMDIC, before initHelp is called on the panel.
      this.lvMDIC.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("deduccionesporinversionesygastosdeintersculturalart685ley"));
      AEATHerramientas.initHelp(this);
    }
    catch (RuntimeException e)
    {
      // Any RuntimeException from the lookup or from initHelp is logged and not rethrown, so
      // neither construction nor traducirPanel fails because help could not be set.
      AEATLogger.getLogger().fatal("Error contralado al establecer la ayuda", e);
    }
  }
  
  @Override
  public void traducirPanel()
  {
    // Re-running establecerAyuda fetches the topic text from the help resource again and
    // re-initialises help. Nothing else on the panel is refreshed here.
    establecerAyuda();
  }
  
  private void initResComponents()
  {
    // 0 is SwingConstants.CENTER, the same alignment initComponents already gives this label.
    this.jLBlabel1.setHorizontalAlignment(0);
  }
  
  private void initComponents()
  {
    // The name and the client properties are plain strings read by code outside this class. The
    // tamx/tamy values "6" and "5" match the six columns (gridx 0 to 5) and five rows (gridy 0 to
    // 4) used below.
    setName("@JPanelAnxA1Otras");
    putClientProperty("tamx", "6");
    putClientProperty("tamy", "5");
    putClientProperty("gestorlistener", "false");
    putClientProperty("listalistener", "true");
    putClientProperty("titulopagina", "false");
    putClientProperty("indLabel", "4");
    putClientProperty("indText", "13");
    // The border is created with an empty title, installed, and then given its real title text.
    TitledBorder border = new TitledBorder("");
    
    setBorder(border);
    border.setTitle("Otras deducciones generales de la cuota íntegra");
    setLayout(new GridBagLayout());
    // Each child gets its own GridBagConstraints instance. GridBagLayout copies the constraints
    // when add is called, so a fresh object per child keeps one child's settings from leaking into
    // the next.
    GridBagConstraints constraints = new GridBagConstraints();
    this.jTPtextpane0 = new JTextPaneRaya();
    this.jTPtextpane0.setFormato(0, false, false, false, false);
    this.jTPtextpane0.setName("textpane0");
    this.jTPtextpane0.setText("Importe de la deducción");
    this.jTPtextpane0.setEditable(false);
    this.jTPtextpane0.setFocusCycleRoot(false);
    this.jTPtextpane0.setFocusable(false);
    this.jTPtextpane0.setRequestFocusEnabled(false);
    this.jTPtextpane0.setOpaque(false);
    this.jTPtextpane0.setVerifyInputWhenFocusTarget(false);
    // anchor 15 is GridBagConstraints.SOUTH, which drops this header to the bottom of row 0, right
    // above the cells it labels in row 1. gridwidth 2 lets it cover columns 4 and 5, the box label
    // and the amount field.
    constraints.anchor = 15;
    constraints.fill = 0;
    constraints.gridheight = 1;
    constraints.gridwidth = 2;
    constraints.gridx = 4;
    constraints.gridy = 0;
    constraints.ipadx = 0;
    constraints.ipady = 0;
    constraints.weightx = 0.0D;
    constraints.weighty = 0.0D;
    constraints.insets.bottom = 0;
    constraints.insets.left = 0;
    constraints.insets.right = 0;
    constraints.insets.top = 0;
    add(this.jTPtextpane0, constraints);
    GridBagConstraints constraints1 = new GridBagConstraints();
    this.jTPtextpane1 = new JTextPaneRaya();
    this.jTPtextpane1.setFormato(0, true, false, false, false);
    this.jTPtextpane1.setName("textpane1");
    this.jTPtextpane1.setText("Porcentaje de la deducción");
    this.jTPtextpane1.setEditable(false);
    this.jTPtextpane1.setFocusCycleRoot(false);
    this.jTPtextpane1.setFocusable(false);
    this.jTPtextpane1.setRequestFocusEnabled(false);
    this.jTPtextpane1.setOpaque(false);
    this.jTPtextpane1.setVerifyInputWhenFocusTarget(false);
    // Row-0 header for column 3. Its left inset of 20 pixels separates the rate column from the
    // "Importes con derecho" header in columns 1 and 2.
    constraints1.anchor = 15;
    constraints1.fill = 0;
    constraints1.gridheight = 1;
    constraints1.gridwidth = 1;
    constraints1.gridx = 3;
    constraints1.gridy = 0;
    constraints1.ipadx = 0;
    constraints1.ipady = 0;
    constraints1.weightx = 0.0D;
    constraints1.weighty = 0.0D;
    constraints1.insets.bottom = 0;
    constraints1.insets.left = 20;
    constraints1.insets.right = 0;
    constraints1.insets.top = 0;
    add(this.jTPtextpane1, constraints1);
    GridBagConstraints constraints2 = new GridBagConstraints();
    this.jTPtextpane2 = new JTextPaneRaya();
    this.jTPtextpane2.setFormato(0, false, false, false, false);
    this.jTPtextpane2.setName("textpane2");
    this.jTPtextpane2.setText("15 por 100");
    this.jTPtextpane2.setEditable(false);
    this.jTPtextpane2.setFocusCycleRoot(false);
    this.jTPtextpane2.setFocusable(false);
    this.jTPtextpane2.setRequestFocusEnabled(false);
    this.jTPtextpane2.setOpaque(false);
    this.jTPtextpane2.setVerifyInputWhenFocusTarget(false);
    // anchor 10 is CENTER, so the fixed rate text sits centred under the "Porcentaje" header in
    // column 3. The bottom inset of 20 on row 1 opens a gap before rows 2 and 3.
    constraints2.anchor = 10;
    constraints2.fill = 0;
    constraints2.gridheight = 1;
    constraints2.gridwidth = 1;
    constraints2.gridx = 3;
    constraints2.gridy = 1;
    constraints2.ipadx = 0;
    constraints2.ipady = 0;
    constraints2.weightx = 0.0D;
    constraints2.weighty = 0.0D;
    constraints2.insets.bottom = 20;
    constraints2.insets.left = 20;
    constraints2.insets.right = 0;
    constraints2.insets.top = 0;
    add(this.jTPtextpane2, constraints2);
    GridBagConstraints constraints3 = new GridBagConstraints();
    this.jLBlabel0 = new JLabel("797");
    this.jLBlabel0.setName("label0");
    this.jLBlabel0.setHorizontalAlignment(0);
    this.jLBlabel0.setFocusCycleRoot(false);
    this.jLBlabel0.setFocusable(false);
    this.jLBlabel0.setRequestFocusEnabled(false);
    this.jLBlabel0.setVerifyInputWhenFocusTarget(false);
    // anchor 13 is EAST, which pushes the boxed "797" label against the T797 field in column 5.
    // Column 5 uses anchor 17 (WEST), so the two touch.
    constraints3.anchor = 13;
    constraints3.fill = 0;
    constraints3.gridheight = 1;
    constraints3.gridwidth = 1;
    constraints3.gridx = 4;
    constraints3.gridy = 1;
    constraints3.ipadx = 0;
    constraints3.ipady = 0;
    constraints3.weightx = 0.0D;
    constraints3.weighty = 0.0D;
    constraints3.insets.bottom = 20;
    constraints3.insets.left = 20;
    constraints3.insets.right = 0;
    constraints3.insets.top = 0;
    // The black LineBorder draws the box around the number. Labels 702 and 703 use the same style.
    this.jLBlabel0.setBorder(new LineBorder(Color.black));
    add(this.jLBlabel0, constraints3);
    GridBagConstraints constraints4 = new GridBagConstraints();
    this.jTFT797 = new JTextField("");
    this.jTFT797.setName("T797");
    // Twelve columns sets the preferred width. MDIC, DED2E and DED2A use the same value, so the
    // entry and result fields line up.
    this.jTFT797.setColumns(12);
    this.jTFT797.setToolTipText("Inversiones al  Patrimonio Histórico Español y al Patrimonio Mundial: importes de la deducción ");
    this.jTFT797.getAccessibleContext().setAccessibleName("Inversiones al  Patrimonio Histórico Español y al Patrimonio Mundial: importes de la deducción ");
    this.jTFT797.getAccessibleContext().setAccessibleDescription("Inversiones al  Patrimonio Histórico Español y al Patrimonio Mundial: importes de la deducción ");
    constraints4.anchor = 17;
    constraints4.fill = 0;
    constraints4.gridheight = 1;
    constraints4.gridwidth = 1;
    constraints4.gridx = 5;
    constraints4.gridy = 1;
    constraints4.ipadx = 0;
    constraints4.ipady = 0;
    constraints4.weightx = 0.0D;
    constraints4.weighty = 0.0D;
    constraints4.insets.bottom = 20;
    constraints4.insets.left = 0;
    constraints4.insets.right = 0;
    constraints4.insets.top = 0;
    add(this.jTFT797, constraints4);
    GridBagConstraints constraints5 = new GridBagConstraints();
    this.jTPtextpane3 = new JTextPaneRaya();
    this.jTPtextpane3.setFormato(0, false, false, false, false);
    this.jTPtextpane3.setName("textpane3");
    this.jTPtextpane3.setText("Importes con derecho \n a deducción (*)");
    this.jTPtextpane3.setEditable(false);
    this.jTPtextpane3.setFocusCycleRoot(false);
    this.jTPtextpane3.setFocusable(false);
    this.jTPtextpane3.setRequestFocusEnabled(false);
    this.jTPtextpane3.setOpaque(false);
    this.jTPtextpane3.setVerifyInputWhenFocusTarget(false);
    // Header over columns 1 and 2, the "H" label and the MDIC field. The trailing "(*)" points to
    // the footnote in row 4.
    constraints5.anchor = 15;
    constraints5.fill = 0;
    constraints5.gridheight = 1;
    constraints5.gridwidth = 2;
    constraints5.gridx = 1;
    constraints5.gridy = 0;
    constraints5.ipadx = 0;
    constraints5.ipady = 0;
    constraints5.weightx = 0.0D;
    constraints5.weighty = 0.0D;
    constraints5.insets.bottom = 0;
    constraints5.insets.left = 0;
    constraints5.insets.right = 0;
    constraints5.insets.top = 0;
    add(this.jTPtextpane3, constraints5);
    GridBagConstraints constraints6 = new GridBagConstraints();
    this.jLBlabel1 = new JLabel("H");
    this.jLBlabel1.setName("label1");
    this.jLBlabel1.setHorizontalAlignment(0);
    this.jLBlabel1.setFocusCycleRoot(false);
    this.jLBlabel1.setFocusable(false);
    this.jLBlabel1.setRequestFocusEnabled(false);
    this.jLBlabel1.setVerifyInputWhenFocusTarget(false);
    // anchor 13 (EAST) with ipadx 8 makes the boxed "H" wider by 8 pixels and places it right
    // against the MDIC field in column 2.
    constraints6.anchor = 13;
    constraints6.fill = 0;
    constraints6.gridheight = 1;
    constraints6.gridwidth = 1;
    constraints6.gridx = 1;
    constraints6.gridy = 1;
    constraints6.ipadx = 8;
    constraints6.ipady = 0;
    constraints6.weightx = 0.0D;
    constraints6.weighty = 0.0D;
    constraints6.insets.bottom = 20;
    constraints6.insets.left = 0;
    constraints6.insets.right = 0;
    constraints6.insets.top = 0;
    this.jLBlabel1.setBorder(new LineBorder(Color.black));
    add(this.jLBlabel1, constraints6);
    GridBagConstraints constraints7 = new GridBagConstraints();
    // The AEATLVIrpf is constructed with true and stored under its AEATLanzaVentana type. lvMDIC
    // is the only field whose runtime type differs from its declared type.
    this.lvMDIC = new AEATLVIrpf(true);
    this.lvMDIC.setName("MDIC");
    this.lvMDIC.setColumns(12);
    this.lvMDIC.setToolTipText("Inversiones al  Patrimonio Histórico Español y al Patrimonio Mundial: importes con derecho a deducción ");
    this.lvMDIC.getAccessibleContext().setAccessibleName("Inversiones al  Patrimonio Histórico Español y al Patrimonio Mundial: importes con derecho a deducción ");
    this.lvMDIC.getAccessibleContext().setAccessibleDescription("Inversiones al  Patrimonio Histórico Español y al Patrimonio Mundial: importes con derecho a deducción ");
    constraints7.anchor = 17;
    constraints7.fill = 0;
    constraints7.gridheight = 1;
    constraints7.gridwidth = 1;
    constraints7.gridx = 2;
    constraints7.gridy = 1;
    constraints7.ipadx = 0;
    constraints7.ipady = 0;
    constraints7.weightx = 0.0D;
    constraints7.weighty = 0.0D;
    constraints7.insets.bottom = 20;
    constraints7.insets.left = 0;
    constraints7.insets.right = 0;
    constraints7.insets.top = 0;
    add(this.lvMDIC, constraints7);
    GridBagConstraints constraints8 = new GridBagConstraints();
    this.jTPtextpane4 = new JTextPaneRaya();
    this.jTPtextpane4.setFormato(0, false, true, false, false);
    this.jTPtextpane4.setName("textpane4");
    this.jTPtextpane4.setText("Inversiones y gastos para la protección y difusión del Patrimonio Histórico Español \ny de las ciudades, conjuntos y bienes situados en España declarados Patrimonio \nMundial por la UNESCO");
    this.jTPtextpane4.setEditable(false);
    this.jTPtextpane4.setFocusCycleRoot(false);
    this.jTPtextpane4.setFocusable(false);
    this.jTPtextpane4.setRequestFocusEnabled(false);
    this.jTPtextpane4.setOpaque(false);
    this.jTPtextpane4.setVerifyInputWhenFocusTarget(false);
    // Row description in column 0, spanning rows 0 and 1 (gridheight 2). anchor 16 is SOUTHWEST
    // and fill 2 is HORIZONTAL, so it stretches across the column and aligns with the bottom of
    // row 1. ipadx 20 widens column 0 by 20 pixels.
    constraints8.anchor = 16;
    constraints8.fill = 2;
    constraints8.gridheight = 2;
    constraints8.gridwidth = 1;
    constraints8.gridx = 0;
    constraints8.gridy = 0;
    constraints8.ipadx = 20;
    constraints8.ipady = 0;
    constraints8.weightx = 0.0D;
    constraints8.weighty = 0.0D;
    constraints8.insets.bottom = 20;
    constraints8.insets.left = 0;
    constraints8.insets.right = 0;
    constraints8.insets.top = 0;
    add(this.jTPtextpane4, constraints8);
    GridBagConstraints constraints9 = new GridBagConstraints();
    this.jTPtextpane5 = new JTextPaneRaya();
    this.jTPtextpane5.setFormato(3, false, true, false, false);
    this.jTPtextpane5.setName("textpane5");
    this.jTPtextpane5.setText("Deducción por inversiones y gastos de interés cultural");
    this.jTPtextpane5.setEditable(false);
    this.jTPtextpane5.setFocusCycleRoot(false);
    this.jTPtextpane5.setFocusable(false);
    this.jTPtextpane5.setRequestFocusEnabled(false);
    this.jTPtextpane5.setOpaque(false);
    this.jTPtextpane5.setVerifyInputWhenFocusTarget(false);
    // Section title in column 0, spanning rows 2 and 3 (gridheight 2), anchored WEST (17) and
    // stretched horizontally (fill 2).
    constraints9.anchor = 17;
    constraints9.fill = 2;
    constraints9.gridheight = 2;
    constraints9.gridwidth = 1;
    constraints9.gridx = 0;
    constraints9.gridy = 2;
    constraints9.ipadx = 0;
    constraints9.ipady = 0;
    constraints9.weightx = 0.0D;
    constraints9.weighty = 0.0D;
    constraints9.insets.bottom = 0;
    constraints9.insets.left = 0;
    constraints9.insets.right = 0;
    constraints9.insets.top = 0;
    add(this.jTPtextpane5, constraints9);
    GridBagConstraints constraints10 = new GridBagConstraints();
    // Built with a name and a segment count of 2. setText and setFormato then address segments 0
    // and 1 by index, so both indices must stay below that count.
    this.jTPtextpane8 = new AEATJTextPane("textpane8", 2);
    this.jTPtextpane8.setText(0, "Parte estatal:");
    this.jTPtextpane8.setFormato(0, 3, false, false, false, false);
    this.jTPtextpane8.setText(1, "el 50 por 100 de [797]");
    this.jTPtextpane8.setFormato(1, 0, false, true, false, false);
    this.jTPtextpane8.setFocusCycleRoot(false);
    this.jTPtextpane8.setFocusable(false);
    this.jTPtextpane8.setRequestFocusEnabled(false);
    this.jTPtextpane8.setOpaque(false);
    this.jTPtextpane8.setVerifyInputWhenFocusTarget(false);
    // Occupies columns 2 and 3 of row 2, to the left of the boxed "702" label in column 4.
    constraints10.anchor = 17;
    constraints10.fill = 2;
    constraints10.gridheight = 1;
    constraints10.gridwidth = 2;
    constraints10.gridx = 2;
    constraints10.gridy = 2;
    constraints10.ipadx = 0;
    constraints10.ipady = 0;
    constraints10.weightx = 0.0D;
    constraints10.weighty = 0.0D;
    constraints10.insets.bottom = 0;
    constraints10.insets.left = 0;
    constraints10.insets.right = 0;
    constraints10.insets.top = 0;
    add(this.jTPtextpane8, constraints10);
    GridBagConstraints constraints11 = new GridBagConstraints();
    this.jTPtextpane9 = new AEATJTextPane("textpane9", 2);
    this.jTPtextpane9.setText(0, "Parte autonómica:");
    this.jTPtextpane9.setFormato(0, 3, false, false, false, false);
    this.jTPtextpane9.setText(1, "el 50 por 100 de [797]");
    this.jTPtextpane9.setFormato(1, 0, false, true, false, false);
    this.jTPtextpane9.setFocusCycleRoot(false);
    this.jTPtextpane9.setFocusable(false);
    this.jTPtextpane9.setRequestFocusEnabled(false);
    this.jTPtextpane9.setOpaque(false);
    this.jTPtextpane9.setVerifyInputWhenFocusTarget(false);
    // Same placement as the state row, one row lower (gridy 3), to the left of the boxed "703"
    // label.
    constraints11.anchor = 17;
    constraints11.fill = 2;
    constraints11.gridheight = 1;
    constraints11.gridwidth = 2;
    constraints11.gridx = 2;
    constraints11.gridy = 3;
    constraints11.ipadx = 0;
    constraints11.ipady = 0;
    constraints11.weightx = 0.0D;
    constraints11.weighty = 0.0D;
    constraints11.insets.bottom = 0;
    constraints11.insets.left = 0;
    constraints11.insets.right = 0;
    constraints11.insets.top = 0;
    add(this.jTPtextpane9, constraints11);
    GridBagConstraints constraints12 = new GridBagConstraints();
    this.jLBlabel2 = new JLabel("702");
    this.jLBlabel2.setName("label2");
    this.jLBlabel2.setHorizontalAlignment(0);
    this.jLBlabel2.setFocusCycleRoot(false);
    this.jLBlabel2.setFocusable(false);
    this.jLBlabel2.setRequestFocusEnabled(false);
    this.jLBlabel2.setVerifyInputWhenFocusTarget(false);
    // Column 4 of row 2, anchored EAST against DED2E. It has no bottom inset, so rows 2 and 3 sit
    // tight together.
    constraints12.anchor = 13;
    constraints12.fill = 0;
    constraints12.gridheight = 1;
    constraints12.gridwidth = 1;
    constraints12.gridx = 4;
    constraints12.gridy = 2;
    constraints12.ipadx = 0;
    constraints12.ipady = 0;
    constraints12.weightx = 0.0D;
    constraints12.weighty = 0.0D;
    constraints12.insets.bottom = 0;
    constraints12.insets.left = 0;
    constraints12.insets.right = 0;
    constraints12.insets.top = 0;
    this.jLBlabel2.setBorder(new LineBorder(Color.black));
    add(this.jLBlabel2, constraints12);
    GridBagConstraints constraints13 = new GridBagConstraints();
    this.jLBlabel3 = new JLabel("703");
    this.jLBlabel3.setName("label3");
    this.jLBlabel3.setHorizontalAlignment(0);
    this.jLBlabel3.setFocusCycleRoot(false);
    this.jLBlabel3.setFocusable(false);
    this.jLBlabel3.setRequestFocusEnabled(false);
    this.jLBlabel3.setVerifyInputWhenFocusTarget(false);
    constraints13.anchor = 13;
    constraints13.fill = 0;
    constraints13.gridheight = 1;
    constraints13.gridwidth = 1;
    constraints13.gridx = 4;
    constraints13.gridy = 3;
    constraints13.ipadx = 0;
    constraints13.ipady = 0;
    constraints13.weightx = 0.0D;
    constraints13.weighty = 0.0D;
    constraints13.insets.bottom = 0;
    constraints13.insets.left = 0;
    constraints13.insets.right = 0;
    constraints13.insets.top = 0;
    this.jLBlabel3.setBorder(new LineBorder(Color.black));
    add(this.jLBlabel3, constraints13);
    GridBagConstraints constraints14 = new GridBagConstraints();
    // DED2E starts empty. Its tooltip and accessible texts give the same relation to [797] as the
    // state row's text.
    this.jTFDED2E = new JTextField("");
    this.jTFDED2E.setName("DED2E");
    this.jTFDED2E.setColumns(12);
    this.jTFDED2E.setToolTipText("Deducciones por inversiones de interes cultural: parte estatal: el 50 por 100 de [797]");
    this.jTFDED2E.getAccessibleContext().setAccessibleName("Deducciones por inversiones de interes cultural: parte estatal: el 50 por 100 de [797]");
    this.jTFDED2E.getAccessibleContext().setAccessibleDescription("Deducciones por inversiones de interes cultural: parte estatal: el 50 por 100 de [797]");
    constraints14.anchor = 17;
    constraints14.fill = 0;
    constraints14.gridheight = 1;
    constraints14.gridwidth = 1;
    constraints14.gridx = 5;
    constraints14.gridy = 2;
    constraints14.ipadx = 0;
    constraints14.ipady = 0;
    constraints14.weightx = 0.0D;
    constraints14.weighty = 0.0D;
    constraints14.insets.bottom = 0;
    constraints14.insets.left = 0;
    constraints14.insets.right = 0;
    constraints14.insets.top = 0;
    add(this.jTFDED2E, constraints14);
    GridBagConstraints constraints15 = new GridBagConstraints();
    // DED2A mirrors DED2E one row down, in the same column and with the same width.
    this.jTFDED2A = new JTextField("");
    this.jTFDED2A.setName("DED2A");
    this.jTFDED2A.setColumns(12);
    this.jTFDED2A.setToolTipText("Deducciones por inversiones de interes cultural: parte autonómica el 50 por 100 de [797]");
    this.jTFDED2A.getAccessibleContext().setAccessibleName("Deducciones por inversiones de interes cultural: parte autonómica el 50 por 100 de [797]");
    this.jTFDED2A.getAccessibleContext().setAccessibleDescription("Deducciones por inversiones de interes cultural: parte autonómica el 50 por 100 de [797]");
    constraints15.anchor = 17;
    constraints15.fill = 0;
    constraints15.gridheight = 1;
    constraints15.gridwidth = 1;
    constraints15.gridx = 5;
    constraints15.gridy = 3;
    constraints15.ipadx = 0;
    constraints15.ipady = 0;
    constraints15.weightx = 0.0D;
    constraints15.weighty = 0.0D;
    constraints15.insets.bottom = 0;
    constraints15.insets.left = 0;
    constraints15.insets.right = 0;
    constraints15.insets.top = 0;
    add(this.jTFDED2A, constraints15);
    GridBagConstraints constraints16 = new GridBagConstraints();
    this.jTPtextpane11 = new AEATJTextPane("textpane11", 2);
    // The footnote is split into two segments with different first formatting arguments: segment 0
    // takes 0 and segment 1 takes 3. Segment 1 holds the box numbers 618 and 630.
    this.jTPtextpane11.setText(0, "(*) Límite máximo: el 10 por 100 de la suma de las casillas");
    this.jTPtextpane11.setFormato(0, 0, false, false, false, false);
    this.jTPtextpane11.setText(1, "618 y 630. ");
    this.jTPtextpane11.setFormato(1, 3, false, false, false, false);
    this.jTPtextpane11.setFocusCycleRoot(false);
    this.jTPtextpane11.setFocusable(false);
    this.jTPtextpane11.setRequestFocusEnabled(false);
    this.jTPtextpane11.setOpaque(false);
    this.jTPtextpane11.setVerifyInputWhenFocusTarget(false);
    // gridwidth 6 lets the footnote span columns 0 to 5 of row 4. The top inset of 20 separates it
    // from the deduction rows.
    constraints16.anchor = 17;
    constraints16.fill = 2;
    constraints16.gridheight = 1;
    constraints16.gridwidth = 6;
    constraints16.gridx = 0;
    constraints16.gridy = 4;
    constraints16.ipadx = 0;
    constraints16.ipady = 0;
    constraints16.weightx = 0.0D;
    constraints16.weighty = 0.0D;
    constraints16.insets.bottom = 0;
    constraints16.insets.left = 0;
    constraints16.insets.right = 0;
    constraints16.insets.top = 20;
    add(this.jTPtextpane11, constraints16);
    GridBagConstraints constraints17 = new GridBagConstraints();
    this.jTPtextpane12 = new JTextPaneRaya();
    this.jTPtextpane12.setFormato(0, false, false, false, true);
    this.jTPtextpane12.setName("textpane12");
    this.jTPtextpane12.setText("");
    this.jTPtextpane12.setEditable(false);
    this.jTPtextpane12.setFocusCycleRoot(false);
    this.jTPtextpane12.setFocusable(false);
    this.jTPtextpane12.setRequestFocusEnabled(false);
    this.jTPtextpane12.setOpaque(false);
    this.jTPtextpane12.setVerifyInputWhenFocusTarget(false);
    // fill 1 is BOTH, so this blank pane fills the whole column-1 area across rows 2 and 3. ipadx
    // 20 adds 20 pixels of width there. It is the only text pane whose last formatting flag is
    // true.
    constraints17.anchor = 17;
    constraints17.fill = 1;
    constraints17.gridheight = 2;
    constraints17.gridwidth = 1;
    constraints17.gridx = 1;
    constraints17.gridy = 2;
    constraints17.ipadx = 20;
    constraints17.ipady = 0;
    constraints17.weightx = 0.0D;
    constraints17.weighty = 0.0D;
    constraints17.insets.bottom = 0;
    constraints17.insets.left = 0;
    constraints17.insets.right = 0;
    constraints17.insets.top = 0;
    add(this.jTPtextpane12, constraints17);
  }
  
  @Override
  public boolean cargar()
  {
    // declarantes stays null if cualDeclaracion throws. The exception is only logged, so execution
    // continues with that null.
    Declarantes declarantes = null;
    try
    {
      declarantes = FuncionesRenta.cualDeclaracion();
    }
    catch (Exception e)
    {
      AEATLogger.getLogger().fatal(e);
    }
    // The result of irDeclaracion is used at once with no null check, so cargar depends on this
    // call returning an engine.
    IMotor motor = FuncionesRenta.irDeclaracion(declarantes);
    // Only Hijo1 and Hijo2 take the second branch. Every other value, including a null left by a
    // failed cualDeclaracion, sets MDIC to 255. For example, Hijo2 gives 254, and null gives 255.
    if ((declarantes != Declarantes.Hijo1) && (declarantes != Declarantes.Hijo2)) {
      motor.establecerEstado("MDIC", 255);
    } else {
      motor.establecerEstado("MDIC", 254);
    }
    // The MDIC state is set on the engine before the component list loads, and the result of the
    // list's load is kept to be returned.
    boolean result = this.mlComponentes.cargar();
    // Called only to refresh the has-data flag from the freshly loaded components. Its return
    // value is ignored.
    tieneContenido();
    // The return value reports the list's load, not whether the panel has content.
    return result;
  }
  
  /**
   * Does nothing, so no component is given initial focus here.
   */
  public void setInitialFocus() {}
  
  @Override
  public void restaurarValoresIniciales() {}
  
  @Override
  public void liberaRecursos() {}
  
  public String raiz()
  {
    // Delegates straight to the component list that was filled by contenedor(this) in the
    // constructor.
    return this.mlComponentes.raiz();
  }
  
  public boolean getError()
  {
    // Returns the component list's error flag unchanged.
    return this.mlComponentes.getError();
  }
  
  public boolean tieneContenido()
  {
    // Stores the list's content answer in the inherited has-data flag and then returns the flag as
    // read back through isTieneDatos.
    setTieneDatos(this.mlComponentes.tieneContenido());
    return isTieneDatos();
  }
}
