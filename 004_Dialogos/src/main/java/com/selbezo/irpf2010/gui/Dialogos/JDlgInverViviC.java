package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JPanelRenta;
import com.selbezo.componentes.JTextPaneRaya;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * Panel with two label and field rows: row 0 holds the payments amount, row 1 the NIF. Column 0
 * holds the read-only labels and column 1 the editable fields.
 */
public class JDlgInverViviC extends JPanelRenta  implements AEATcontenedores
{
    private static final long serialVersionUID=1L;
    private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
    private JTextField jTFPAGOS1;
    private JTextPaneRaya jTPtextpane0;
    private JTextField jTFNIF1;
    private JTextPaneRaya jTPtextpane1;


    public JDlgInverViviC()
    {
        super();
            
        // Must run before the client properties below. The getters return null until
        // initComponents has built the fields, so calling them first would throw a
        // NullPointerException.
        initComponents();
        // Called after initComponents so it sizes the panel that already holds its children.
        setSize(783, 420);


getJTFPAGOS1().putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
getJTFNIF1().putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");

}


    public final void initComponents()
    {

// The component names set here and below stay unchanged as literal strings. Renaming one changes
// the name that getName() returns for that component.
setName("@JDlgInverViviC");
putClientProperty("tamx", "2");
putClientProperty("tamy", "2");
putClientProperty("gestorlistener", "false");
putClientProperty("listalistener", "true");
putClientProperty("titulopagina", "false");
putClientProperty("indLabel", "0");
putClientProperty("indText", "2");
TitledBorder border = new TitledBorder("");
setBorder(border);
border.setTitle("Pagos realizados al promotor o constructor");
setLayout(new GridBagLayout());
GridBagConstraints constraints = null;
// Label for row 0. It is made non-editable and non-focusable so that keyboard traversal goes only
// to the text fields.
jTPtextpane0 = new JTextPaneRaya();
jTPtextpane0.setFormato(0,false, true);
jTPtextpane0.setName("textpane0");
jTPtextpane0.setText("Importe de los pagos realizados en el ejercicio al promotor o constructor");
jTPtextpane0.setEditable(false);
jTPtextpane0.setFocusCycleRoot(false);
jTPtextpane0.setFocusable(false);
jTPtextpane0.setRequestFocusEnabled(false);
jTPtextpane0.setOpaque(false);
jTPtextpane0.setVerifyInputWhenFocusTarget(false);
constraints = new GridBagConstraints();
constraints.anchor = GridBagConstraints.WEST;
constraints.fill = GridBagConstraints.HORIZONTAL;
constraints.gridheight = 1;
constraints.gridwidth = 1;
constraints.gridx = 0;
constraints.gridy = 0;
constraints.ipadx = 0;
constraints.ipady = 0;
// This is the only non-zero weightx in the grid, so column 0 takes all extra width. The fields in
// column 1 therefore stay at their preferred width.
constraints.weightx = 0.5;
constraints.weighty = 0.0;
constraints.insets.bottom = 0;
constraints.insets.left = 0;
constraints.insets.right = 0;
constraints.insets.top = 0;
add(jTPtextpane0, constraints);
constraints = new GridBagConstraints();
setJTFPAGOS1(new JTextField(""));
getJTFPAGOS1().setName("PAGOS1");
// Twelve columns is a width hint for the preferred size. It does not limit how many characters the
// user can type.
getJTFPAGOS1().setColumns(12);
getJTFPAGOS1().setToolTipText("Importe de los pagos realizados en el ejercicio al promotor o constructor");
getJTFPAGOS1().getAccessibleContext().setAccessibleName("Importe de los pagos realizados en el ejercicio al promotor o constructor");
getJTFPAGOS1().getAccessibleContext().setAccessibleDescription("Importe de los pagos realizados en el ejercicio al promotor o constructor");
constraints.anchor = GridBagConstraints.WEST;
constraints.fill = GridBagConstraints.NONE ;
constraints.gridheight = 1;
constraints.gridwidth = 1;
constraints.gridx = 1;
constraints.gridy = 0;
constraints.ipadx = 0;
constraints.ipady = 0;
constraints.weightx = 0.0;
constraints.weighty = 0.0;
constraints.insets.bottom = 0;
constraints.insets.left = 0;
constraints.insets.right = 0;
constraints.insets.top = 0;
add(getJTFPAGOS1(), constraints);
constraints = new GridBagConstraints();
// Created through the setter so the field is stored before the getter calls that follow.
setJTFNIF1(new JTextField(""));
getJTFNIF1().setName("NIF1");
getJTFNIF1().setColumns(12);
getJTFNIF1().setToolTipText("NIF del promotor o constructor");
getJTFNIF1().getAccessibleContext().setAccessibleName("NIF del promotor o constructor");
getJTFNIF1().getAccessibleContext().setAccessibleDescription("NIF del promotor o constructor");
constraints.anchor = GridBagConstraints.WEST;
constraints.fill = GridBagConstraints.NONE ;
constraints.gridheight = 1;
constraints.gridwidth = 1;
constraints.gridx = 1;
constraints.gridy = 1;
constraints.ipadx = 0;
constraints.ipady = 0;
constraints.weightx = 0.0;
constraints.weighty = 0.0;
constraints.insets.bottom = 0;
constraints.insets.left = 0;
constraints.insets.right = 0;
constraints.insets.top = 0;
add(getJTFNIF1(), constraints);
constraints = new GridBagConstraints();
jTPtextpane1 = new JTextPaneRaya();
jTPtextpane1.setFormato(0,false, true);
jTPtextpane1.setName("textpane1");
jTPtextpane1.setText("NIF del promotor o constructor");
jTPtextpane1.setEditable(false);
jTPtextpane1.setFocusCycleRoot(false);
jTPtextpane1.setFocusable(false);
jTPtextpane1.setRequestFocusEnabled(false);
jTPtextpane1.setOpaque(false);
jTPtextpane1.setVerifyInputWhenFocusTarget(false);
constraints.anchor = GridBagConstraints.WEST;
// This label is placed in column 0 of row 1, after its field was added. GridBagLayout positions
// components by gridx and gridy, not by the order in which they are added.
constraints.fill = GridBagConstraints.HORIZONTAL;
constraints.gridheight = 1;
constraints.gridwidth = 1;
constraints.gridx = 0;
constraints.gridy = 1;
constraints.ipadx = 0;
constraints.ipady = 0;
constraints.weightx = 0.0;
constraints.weighty = 0.0;
constraints.insets.bottom = 0;
constraints.insets.left = 0;
constraints.insets.right = 0;
constraints.insets.top = 0;
add(jTPtextpane1, constraints);
}

public final boolean cargar()
{
    // Only the result of the list load is returned. The call to tieneContenido that follows does
    // not change that value, and its own result is discarded.
    boolean valor=mlComponentes.cargar();
    tieneContenido();
    return valor;
}

/**
 * These three methods are intentionally empty. No initial focus is set, nothing is restored and
 * nothing is released here.
 */
public final void setInitialFocus(){
}

public void restaurarValoresIniciales(){
}

public void liberaRecursos(){
}

public final String raiz(){
    return mlComponentes.raiz();
}

public boolean getError(){
    return mlComponentes.getError();
}

public boolean tieneContenido()
{
    return mlComponentes.tieneContenido();
}
/**Método que permite asignar el valor correspondiente al campo jTFPAGOS1
 * @param jTFPAGOS1 Valor con el que se inicializa el campo.*/

public void setJTFPAGOS1(JTextField jTFPAGOS1)
{
    this.jTFPAGOS1=jTFPAGOS1;
}

 /**Método que permite obtener el valor correspondiente al campo jTFPAGOS1.*/

public JTextField getJTFPAGOS1()
{
    return jTFPAGOS1;
}
/**Método que permite asignar el valor correspondiente al campo jTFNIF1
 * @param jTFNIF1 Valor con el que se inicializa el campo.*/

public void setJTFNIF1(JTextField jTFNIF1)
{
    this.jTFNIF1=jTFNIF1;
}

 /**Método que permite obtener el valor correspondiente al campo jTFNIF1.*/

public JTextField getJTFNIF1()
{
    return jTFNIF1;
}

}
