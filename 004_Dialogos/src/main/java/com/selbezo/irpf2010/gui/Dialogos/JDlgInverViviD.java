package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JPanelRenta;
import com.selbezo.componentes.JTextPaneRaya;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * Single-row panel that holds one check-style text field next to its two-line label.
 */
public class JDlgInverViviD extends JPanelRenta  implements AEATcontenedores
{
    private static final long serialVersionUID=1L;
    private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
    private JTextPaneRaya jTPtextpane0;
    private JTextField jTFCAT1;


    public JDlgInverViviD()
    {
        super();
            
        // Called outside the try block, so any exception thrown while building the components
        // still propagates to whoever creates the panel.
        initComponents();
        // Failures in sizing or in setting the help property are only logged, and the panel is
        // still constructed.
        try
        {
            setSize(783, 420);


getJTFCAT1().putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
}
catch(Exception ex){
    AEATLogger.getLogger().fatal("Se ha producido un error en el constructor " + ex);
}
}


    public final void initComponents()
    {

setName("@JDlgInverViviD");
putClientProperty("tamx", "3");
putClientProperty("tamy", "2");
putClientProperty("gestorlistener", "false");
putClientProperty("listalistener", "true");
putClientProperty("titulopagina", "false");
putClientProperty("indLabel", "0");
putClientProperty("indText", "3");
TitledBorder border = new TitledBorder("");
setBorder(border);
border.setTitle("Residentes en Cataluña");
setLayout(new GridBagLayout());
GridBagConstraints constraints = null;
jTPtextpane0 = new JTextPaneRaya();
jTPtextpane0.setFormato(0,false, false);
jTPtextpane0.setName("textpane0");
// The embedded newline forces the label onto two lines. Both components span gridheight 2 to match
// that height.
jTPtextpane0.setText("Marque X si en 2010 ha estado \nen paro 183 días o más:");
jTPtextpane0.setEditable(false);
jTPtextpane0.setFocusCycleRoot(false);
jTPtextpane0.setFocusable(false);
jTPtextpane0.setRequestFocusEnabled(false);
jTPtextpane0.setOpaque(false);
jTPtextpane0.setVerifyInputWhenFocusTarget(false);
constraints = new GridBagConstraints();
constraints.anchor = GridBagConstraints.WEST;
constraints.fill = GridBagConstraints.HORIZONTAL;
constraints.gridheight = 2;
constraints.gridwidth = 1;
constraints.gridx = 0;
constraints.gridy = 0;
constraints.ipadx = 0;
constraints.ipady = 0;
constraints.weightx = 0.0;
constraints.weighty = 0.0;
constraints.insets.bottom = 0;
// Together these insets add 30 pixels of horizontal space around the label, 15 on each side.
constraints.insets.left = 15;
constraints.insets.right = 15;
constraints.insets.top = 0;
add(jTPtextpane0, constraints);
constraints = new GridBagConstraints();
setJTFCAT1(new JTextField(""));
getJTFCAT1().setName("CAT1");
// Two columns gives a narrow field meant for a single mark. The width is a hint only and does not
// restrict input.
getJTFCAT1().setColumns(2);
getJTFCAT1().setToolTipText("Marque X si en 2010 ha estado en paro 183 días o más:");
getJTFCAT1().getAccessibleContext().setAccessibleName("Marque X si en 2010 ha estado en paro 183 días o más:");
getJTFCAT1().getAccessibleContext().setAccessibleDescription("Marque X si en 2010 ha estado en paro 183 días o más:");
constraints.anchor = GridBagConstraints.WEST;
constraints.fill = GridBagConstraints.NONE ;
constraints.gridheight = 2;
constraints.gridwidth = 1;
// Column 1 holds no component, so GridBagLayout gives it zero width. The field therefore sits
// directly after the label's right inset.
constraints.gridx = 2;
constraints.gridy = 0;
constraints.ipadx = 0;
constraints.ipady = 0;
constraints.weightx = 0.0;
constraints.weighty = 0.0;
constraints.insets.bottom = 0;
constraints.insets.left = 0;
constraints.insets.right = 0;
constraints.insets.top = 0;
add(getJTFCAT1(), constraints);
}

public final boolean cargar()
{
    // Returns only the load result. The content check is evaluated and its value discarded.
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
/**Método que permite asignar el valor correspondiente al campo jTFCAT1
 * @param jTFCAT1 Valor con el que se inicializa el campo.*/

public void setJTFCAT1(JTextField jTFCAT1)
{
    this.jTFCAT1=jTFCAT1;
}

 /**Método que permite obtener el valor correspondiente al campo jTFCAT1.*/

public JTextField getJTFCAT1()
{
    return jTFCAT1;
}

}
