/*
 * Builds a two-row form panel for other home-investment items: an amount field for construction,
 * rehabilitation or extension, and a launcher field for housing accounts, each with a label in
 * column 0. The constructor runs initComponents, then attaches a help topic to the launcher as a
 * client property, and logs and carries on if the resource lookup throws. Loading, error state,
 * root and content checks are handed to the AEATListaConMotor held in mlComponentes. The two entry
 * components are created through their setters and read back through getters, so each add places
 * the same object the getters return.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATLVIrpf;
import com.selbezo.componentes.AEATLanzaVentana;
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
 * Unlike JDlgInverViviA, this class is not final, but initComponents and cargar are, so subclasses
 * cannot change the layout or the load sequence.
 */
public class JDlgInverViviB extends JPanelRenta implements AEATcontenedores{

    private static final long serialVersionUID = 1L;
    /**
     * One list instance, created with the panel, receives every delegated call below: load, error,
     * root and content.
     */
    private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
    
    private JTextPaneRaya JTPtextpane0;
    private JTextField jTFCON1;
    /**
     * Typed as AEATLanzaVentana but created as an AEATLVIrpf in initComponents.
     */
    private AEATLanzaVentana lvCCV1;
    private JTextPaneRaya JTPtextpane1;


    /**
     * initComponents must run first, because the help-topic code below calls getLvCCV1(), which
     * returns null until initComponents sets it.
     */
    public JDlgInverViviB() {
       initComponents();
       //Defaults aquí
        try {
            // The topic key is a fixed resource name. If fetching the bundle or the string throws,
            // the catch logs it at info level and construction still completes, without a
            // HELPTOPIC on the launcher.
            getLvCCV1().
                    putClientProperty("HELPTOPIC",Aplicacion.getmResourceAyuda().getString( "cantidadesdepositadasencuentasviviendaparalaprimeraadquisicinorehabilitacindelaviviendahabitualart6811y78leyart56rgl"));
        } catch (Exception e) {
            AEATLogger.getLogger().info("----------Error controlado si estamos utilizando HerramientasXML:-------", e);
        }
    }


    public final void initComponents() {
        

        setName("@JDlgInverViviB");
        putClientProperty("tamx", "2");
        putClientProperty("tamy", "2");
        putClientProperty("gestorlistener", "false");
        putClientProperty("listalistener", "true");
        putClientProperty("titulopagina", "false");
        putClientProperty("indLabel", "0");
        putClientProperty("indText", "2");

        TitledBorder bordeTitulo1 = new TitledBorder("");
        setBorder(bordeTitulo1);
        bordeTitulo1.setTitle("Otros conceptos");
        setLayout(new GridBagLayout());
        
        java.awt.GridBagConstraints gridBagConstraints;

        JTPtextpane0 = new JTextPaneRaya();
        JTPtextpane0.setFormato(0, false, true);
        JTPtextpane0.setName("textpane0");
        JTPtextpane0.setText("Construcción, rehabilitación o ampliación de la vivienda habitual: inversión \ncon derecho a deducción");
        JTPtextpane0.setEditable(false);
        JTPtextpane0.setFocusCycleRoot(false);
        JTPtextpane0.setFocusable(false);
        JTPtextpane0.setRequestFocusEnabled(false);
        JTPtextpane0.setOpaque(false);
        JTPtextpane0.setVerifyInputWhenFocusTarget(false);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        // This is the only nonzero weight in the panel, so column 0 takes all extra horizontal
        // width while the entry column keeps its preferred size.
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        add(JTPtextpane0, gridBagConstraints);

        // Created through the setter and read back through the getter, so the field that is laid
        // out is the one getJTFCON1 returns, until the setter is called again.
        setJTFCON1(new JTextField(""));
        getJTFCON1().setName("CON1");
        getJTFCON1().setColumns(12);
        getJTFCON1().setToolTipText("Construcción, rehabilitación o ampliación de la vivienda habitual: inversión con derecho a deducción");
        getJTFCON1().getAccessibleContext().setAccessibleName("Construcción, rehabilitación o ampliación de la vivienda habitual: inversión con derecho a deducción");
        getJTFCON1().getAccessibleContext().setAccessibleDescription("Construcción, rehabilitación o ampliación de la vivienda habitual: inversión con derecho a deducción");
        gridBagConstraints = new GridBagConstraints();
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
        add(getJTFCON1(), gridBagConstraints);

        // Row 1 of column 1, below CON1, next to the "Cuentas vivienda" label in column 0.
        setLvCCV1(new AEATLVIrpf());
        getLvCCV1().setName("CCV1");
        getLvCCV1().setColumns(12);
        getLvCCV1().setToolTipText("Cuentas vivienda");
        getLvCCV1().getAccessibleContext().setAccessibleName("Cuentas vivienda");
        getLvCCV1().getAccessibleContext().setAccessibleDescription("Cuentas vivienda");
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
        add(getLvCCV1(), gridBagConstraints);

        JTPtextpane1 = new JTextPaneRaya();
        JTPtextpane1.setFormato(0, false, true);
        JTPtextpane1.setName("textpane1");
        JTPtextpane1.setText("Cuentas vivienda");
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
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;
        add(JTPtextpane1, gridBagConstraints);
    }


        //CARGADOR DE LA LISTA
  @Override
    public final boolean cargar(){
        // Loads through mlComponentes and then runs the content check; only the load result goes
        // back to the caller.
        boolean res = mlComponentes.cargar();
        tieneContenido();
        return res;
    }

    /**
     * Left empty: this panel sets no initial focus of its own.
     */
    @Override
    public final void setInitialFocus() {
        
    }
    
    /**
     * Left empty: this panel restores no values of its own.
     */
    @Override
    public void restaurarValoresIniciales(){
        
    }
    
    /**
     * Left empty: this panel frees no resources of its own.
     */
    @Override
    public void liberaRecursos() {
        
    }    

    /**
     * raiz, getError and tieneContenido each return the list's answer unchanged.
     */
    public final String raiz (){
        return mlComponentes.raiz() ;
    }

    public boolean getError() {
        return mlComponentes.getError();
    }

    public boolean tieneContenido() {
        return mlComponentes.tieneContenido();
    }
    
    /**
     * Setters change only the stored reference. A component passed in later is not added to the
     * panel, and the one already in the grid stays.
     */
    public void setJTFCON1(JTextField jTFCON1) {
        this.jTFCON1 = jTFCON1;
    }

    public JTextField getJTFCON1() {
        return jTFCON1;
    }

    public void setLvCCV1(AEATLanzaVentana lvCCV1) {
        this.lvCCV1 = lvCCV1;
    }

    /**
     * The constructor reads this to attach the help topic; it returns null if called before
     * initComponents.
     */
    public AEATLanzaVentana getLvCCV1() {
        return lvCCV1;
    }    
}
