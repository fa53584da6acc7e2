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
 * Mortgage panel whose rows start at gridy 1, so grid row 0 is unused. Each row pairs a label in
 * column 0 with a field in column 1.
 */
public class JDlgInverViviC1 extends JPanelRenta  implements AEATcontenedores
{
    private static final long serialVersionUID=1L;
    private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
    private JTextField jTFVNI1;
    private JTextField jTFTPC1;
    private JTextPaneRaya jTPtextpane6;
    private JTextPaneRaya jTPtextpane7;


    public JDlgInverViviC1()
    {
        super();
            
        // Has to come before the getjTFTPC1 and getjTFVNI1 calls below, since both fields are null
        // until it runs.
        initComponents();
        setSize(783, 420);


getjTFTPC1().putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
getjTFVNI1().putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");

}


    public final void initComponents()
    {

setName("@JDlgInverViviC1");
putClientProperty("tamx", "2");
putClientProperty("tamy", "2");
putClientProperty("gestorlistener", "false");
putClientProperty("listalistener", "true");
putClientProperty("titulopagina", "false");
putClientProperty("indLabel", "0");
putClientProperty("indText", "2");
TitledBorder border = new TitledBorder("");
setBorder(border);
border.setTitle("Datos del préstamo hipotecario destinado a la adquisición de la vivienda");
setLayout(new GridBagLayout());
GridBagConstraints constraints = null;
jTPtextpane6 = new JTextPaneRaya();
jTPtextpane6.setFormato(0,false, true);
jTPtextpane6.setName("textpane3");
jTPtextpane6.setText("Nº de identificación del préstamo hipotecario (si sólo hay uno)");
jTPtextpane6.setEditable(false);
jTPtextpane6.setFocusCycleRoot(false);
jTPtextpane6.setFocusable(false);
jTPtextpane6.setRequestFocusEnabled(false);
jTPtextpane6.setOpaque(false);
jTPtextpane6.setVerifyInputWhenFocusTarget(false);
constraints = new GridBagConstraints();
constraints.anchor = GridBagConstraints.WEST;
constraints.fill = GridBagConstraints.HORIZONTAL;
constraints.gridheight = 1;
constraints.gridwidth = 1;
constraints.gridx = 0;
// Every weightx in this panel is 0.0. GridBagLayout then centres the whole grid and gives no extra
// width to any column.
constraints.gridy = 1;
constraints.ipadx = 0;
constraints.ipady = 0;
constraints.weightx = 0.0;
constraints.weighty = 0.0;
constraints.insets.bottom = 0;
constraints.insets.left = 0;
constraints.insets.right = 0;
constraints.insets.top = 0;
add(jTPtextpane6, constraints);
// This constraints object is replaced again a few lines below before it is ever used, so only the
// second instance takes effect.
constraints = new GridBagConstraints();
jTPtextpane7 = new JTextPaneRaya();
jTPtextpane7.setFormato(0,false, true);
jTPtextpane7.setName("textpane4");
jTPtextpane7.setText("Porcentaje del préstamo que se destina a la adquisición de la vivienda");
jTPtextpane7.setEditable(false);
jTPtextpane7.setFocusCycleRoot(false);
jTPtextpane7.setFocusable(false);
jTPtextpane7.setRequestFocusEnabled(false);
jTPtextpane7.setOpaque(false);
jTPtextpane7.setVerifyInputWhenFocusTarget(false);
constraints = new GridBagConstraints();
constraints.anchor = GridBagConstraints.WEST;
constraints.fill = GridBagConstraints.HORIZONTAL;
constraints.gridheight = 1;
constraints.gridwidth = 1;
constraints.gridx = 0;
constraints.gridy = 2;
constraints.ipadx = 0;
constraints.ipady = 0;
constraints.weightx = 0.0;
constraints.weighty = 0.0;
constraints.insets.bottom = 0;
constraints.insets.left = 0;
constraints.insets.right = 0;
constraints.insets.top = 0;
add(jTPtextpane7, constraints);
constraints = new GridBagConstraints();
jTFVNI1 = new JTextField("");
jTFVNI1.setName("VNI1");
// Eighteen columns gives the identification field the widest preferred width in this panel. It is
// only a sizing hint, not a length limit.
jTFVNI1.setColumns(18);
jTFVNI1.setToolTipText("Nº de identificación del préstamo hipotecario (si sólo hay uno)");
jTFVNI1.getAccessibleContext().setAccessibleName("Nº de identificación del préstamo hipotecario (si sólo hay uno)");
jTFVNI1.getAccessibleContext().setAccessibleDescription("Nº de identificación del préstamo hipotecario (si sólo hay uno)");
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
add(jTFVNI1, constraints);
constraints = new GridBagConstraints();
jTFTPC1 = new JTextField("");
jTFTPC1.setName("TPC1");
// Six columns only sets the preferred width. No percentage range is checked here.
jTFTPC1.setColumns(6);
jTFTPC1.setToolTipText("% del préstamo (o de su parte en el mismo, si hay varios prestatarios) que se destina a la adquisición 1");
jTFTPC1.getAccessibleContext().setAccessibleName("% del préstamo (o de su parte en el mismo, si hay varios prestatarios) que se destina a la adquisición 1");
jTFTPC1.getAccessibleContext().setAccessibleDescription("% del préstamo (o de su parte en el mismo, si hay varios prestatarios) que se destina a la adquisición 1");
// SOUTHWEST anchors the field to the bottom of its cell. When the label beside it wraps and makes
// the row taller, the field lines up with the last line of the label.
constraints.anchor = GridBagConstraints.SOUTHWEST;
constraints.fill = GridBagConstraints.NONE ;
constraints.gridheight = 1;
constraints.gridwidth = 1;
constraints.gridx = 1;
constraints.gridy = 2;
constraints.ipadx = 0;
constraints.ipady = 0;
constraints.weightx = 0.0;
constraints.weighty = 0.0;
constraints.insets.bottom = 0;
constraints.insets.left = 0;
constraints.insets.right = 0;
constraints.insets.top = 0;
add(jTFTPC1, constraints);
}

public final boolean cargar()
{
    // The returned value comes only from mlComponentes.cargar(). The result of tieneContenido is
    // ignored.
    boolean valor=mlComponentes.cargar();
    tieneContenido();
    return valor;
}

public final void setInitialFocus(){
}

public void restaurarValoresIniciales(){
}

public void liberaRecursos(){
}

/**
 * raiz, getError and tieneContenido all delegate to the same component list, so their results
 * reflect that list.
 */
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

/**Método que permite asignar el valor correspondiente al campo jTFVNI1
 * @param jTFVNI1 Valor con el que se inicializa el campo.*/

public void setjTFVNI1(JTextField jTFVNI1)
{
    this.jTFVNI1=jTFVNI1;
}

 /**Método que permite obtener el valor correspondiente al campo jTFVNI1.*/

public JTextField getjTFVNI1()
{
    return jTFVNI1;
}
/**Método que permite asignar el valor correspondiente al campo jTFTPC1
 * @param jTFTPC1 Valor con el que se inicializa el campo.*/

public void setjTFNIF1(JTextField jTFTPC1)
{
    this.jTFTPC1=jTFTPC1;
}

 /**Método que permite obtener el valor correspondiente al campo jTFTPC1.*/

public JTextField getjTFTPC1()
{
    return jTFTPC1;
}

}
