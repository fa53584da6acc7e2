/*
 * Builds a form dialog with two amount fields and two SI/NO editors in a two-column, four-row
 * grid, with header text panes above them and a note spanning the bottom row. The constructor
 * creates the widgets, applies the dialog suffix to them, sizes the window and attaches help
 * properties. traducirEspecial later replaces label texts with resource strings keyed by that
 * suffix. Loading, content checks, the error flag and the root value all delegate to the
 * mlComponentes list. On accept, a dialog whose suffix is MU1 runs a validation and then a
 * calculation; other suffixes accept without either, and cancelling restores the initial values.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATSinoEdit;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.Lanzable;
import com.selbezo.irpf2010.motor.CalculosAnxBP4;
import com.selbezo.irpf2010.motor.ValidacionesAnxB4;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Dialogo sobre dos importes de una misma fila y el correspondiente desplegable SI/NO
 */
public class JDlg2Imp2SiNo extends JDialogo implements AEATcontenedores, Lanzable {

    private static final long serialVersionUID = 1L;

    /**
     * Component list that cargar, raiz, getError and tieneContenido all delegate to; it is held by
     * the interface type AEATlistaComponentes while the instance is an AEATListaConMotor.
     */
    private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

    // Atributos bindables (zonas de la variable de dialogo podran ser accedidas)
    private JTextPaneRaya jTPtextpane0;
    private JTextPaneRaya jTPtextpane1;
    /**
     * Amount fields named IMP1 and IMP2 in initComponents; they sit in column 0, rows 1 and 2,
     * each beside the SI/NO editor of the same row.
     */
    private JTextField jTFIMP1;
    private JTextField jTFIMP2;
    /**
     * SI/NO editors named VP1 and VP2; their tooltip and accessible texts are set in
     * initComponents and replaced in traducirEspecial.
     */
    private AEATSinoEdit snVP1;
    private AEATSinoEdit snVP2;
    /**
     * Note pane in row 3 that spans both columns.
     */
    private JTextPaneRaya jTPtextpane2;

    /**
     * Constructor por defecto.
     */
    public JDlg2Imp2SiNo() {
        // Llamada a los inicializadores visuales
        initComponents();

        // Anade el sufijo del dialogo a los componentes del panel
        AEATHerramientas.annadirSufijo((JPanel) getContentPane(), getsSufijo());

        // Runs only after initComponents and the suffix step, so every field already exists when
        // the inherited setup is called.
        constructor();

        // Fixed window size in pixels, 783 wide by 420 high, set after all components have been
        // added.
        setSize(783, 420);

        // Any exception while attaching the help topic is only logged at info level, and
        // construction still completes.
        try {
            // Permite el acceso al gestor de la ayuda sensible al contexto
            jTFIMP1.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
            jTFIMP2.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
        }
        catch (Exception e){
            AEATLogger.getLogger().info("----------Error controlado si estamos utilizando HerramientasXML:-------");
        }
    }

//**********************END CONSTRUCTOR*************************************************
    /**
     * Traductor estatico de etiquetas. Modo especial
     */
    public final void traducirEspecial(){
        // Each text is fetched with a key made of a fixed prefix plus the suffix; for example,
        // suffix MU1 gives JDlg2Imp2SiNo.T1.MU1 for textpane1. textpane0 and the two amount fields
        // are not touched here and keep their initComponents texts.
        try{
            jTPtextpane1.setText(Aplicacion.getmResource().getString("JDlg2Imp2SiNo.T1."+getsSufijo()));
            jTPtextpane2.setText(Aplicacion.getmResource().getString("JDlg2Imp2SiNo.T2."+getsSufijo()));
            // The same SN1 string serves as tooltip, accessible name and accessible description of
            // snVP1, and SN2 does the same for snVP2.
            snVP1.setToolTipText(Aplicacion.getmResource().getString("JDlg2Imp2SiNo.SN1."+getsSufijo()));
            snVP1.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlg2Imp2SiNo.SN1."+getsSufijo()));
            snVP1.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlg2Imp2SiNo.SN1."+getsSufijo()));
            snVP2.setToolTipText(Aplicacion.getmResource().getString("JDlg2Imp2SiNo.SN2."+getsSufijo()));
            snVP2.getAccessibleContext().setAccessibleName(Aplicacion.getmResource().getString("JDlg2Imp2SiNo.SN2."+getsSufijo()));
            snVP2.getAccessibleContext().setAccessibleDescription(Aplicacion.getmResource().getString("JDlg2Imp2SiNo.SN2."+getsSufijo()));
        }catch(Exception ex){
            // The first failing lookup skips every later assignment in the block, so earlier
            // widgets may be translated and later ones not; only this fatal log entry records it.
            AEATLogger.getLogger().fatal("JDlg2Imp2SiNo:Error en traducirEspecial.");
        }
    }

    /**
     * Metodo que carga los componentes visuales en el dialogo.
     * @category GUI
     * @category NOTAI
     */
    public final void initComponents() {

//GEN-BEGIN:initComponents
        
        setName("@JDlg2Imp2SiNo");
        ((JPanel)getContentPane()).putClientProperty("tamx","2");
        ((JPanel)getContentPane()).putClientProperty("tamy","4");
        ((JPanel)getContentPane()).putClientProperty("gestorlistener","false");
        ((JPanel)getContentPane()).putClientProperty("listalistener","true");
        ((JPanel)getContentPane()).putClientProperty("titulopagina","false");
        ((JPanel)getContentPane()).putClientProperty("indLabel","0");
        ((JPanel)getContentPane()).putClientProperty("indText","3");
        // The tamx and tamy properties set just above, 2 and 4, match the grid built below:
        // columns 0 to 1 and rows 0 to 3.
        getContentPane().setLayout(new GridBagLayout());

        // jTPtextpane0
        GridBagConstraints gBC0txp0 = new java.awt.GridBagConstraints();
        jTPtextpane0 = new JTextPaneRaya();
        jTPtextpane0.setFormato(0, false, false);
        jTPtextpane0.setName("textpane0");
        jTPtextpane0.setText("Importe\nsatisfecho");
        // Read-only label pane: it is not editable, not focusable and not opaque, so keyboard
        // traversal skips it and the dialog background shows through.
        jTPtextpane0.setEditable(false);
        jTPtextpane0.setFocusCycleRoot(false);
        jTPtextpane0.setFocusable(false);
        jTPtextpane0.setRequestFocusEnabled(false);

        jTPtextpane0.setOpaque(false);
        jTPtextpane0.setVerifyInputWhenFocusTarget(false);
        // Row 0, column 0: header over the amount fields, centred in its cell with no padding.
        gBC0txp0.anchor = GridBagConstraints.CENTER;
        gBC0txp0.fill = GridBagConstraints.NONE;
        gBC0txp0.gridheight = 1;
        gBC0txp0.gridwidth = 1;
        gBC0txp0.gridx = 0;
        gBC0txp0.gridy = 0;
        gBC0txp0.ipadx = 0;
        gBC0txp0.ipady = 0;
        gBC0txp0.weightx = 0.0;
        gBC0txp0.weighty = 0.0;
        gBC0txp0.insets.bottom = 0;
        gBC0txp0.insets.left = 0;
        gBC0txp0.insets.right = 0;
        gBC0txp0.insets.top = 0;
        getContentPane().add(jTPtextpane0, gBC0txp0);

        // jTPtextpane1
        GridBagConstraints gBC1txp1 = new java.awt.GridBagConstraints();
        jTPtextpane1 = new JTextPaneRaya();
        jTPtextpane1.setFormato(0, false, false);
        jTPtextpane1.setName("textpane1");
        jTPtextpane1.setText("Vivienda\nprotegida\n(SI/NO)(*)");
        jTPtextpane1.setEditable(false);
        jTPtextpane1.setFocusCycleRoot(false);
        jTPtextpane1.setFocusable(false);
        jTPtextpane1.setRequestFocusEnabled(false);

        jTPtextpane1.setOpaque(false);
        jTPtextpane1.setVerifyInputWhenFocusTarget(false);
        gBC1txp1.anchor = GridBagConstraints.WEST;
        gBC1txp1.fill = GridBagConstraints.NONE;
        gBC1txp1.gridheight = 1;
        gBC1txp1.gridwidth = 1;
        gBC1txp1.gridx = 1;
        gBC1txp1.gridy = 0;
        gBC1txp1.ipadx = 0;
        gBC1txp1.ipady = 0;
        gBC1txp1.weightx = 0.0;
        gBC1txp1.weighty = 0.0;
        gBC1txp1.insets.bottom = 0;
        // The header for column 1 is shifted 10 pixels right of its cell edge; the SI/NO editors
        // below use 20.
        gBC1txp1.insets.left = 10;
        gBC1txp1.insets.right = 0;
        gBC1txp1.insets.top = 0;
        getContentPane().add(jTPtextpane1, gBC1txp1);

        // jTFIMP1
        GridBagConstraints gBC2txf = new java.awt.GridBagConstraints();
        jTFIMP1 = new javax.swing.JTextField("");
        jTFIMP1.setName("IMP1");
        // Twelve columns sets the preferred width; with fill NONE the field keeps that width
        // inside its cell.
        jTFIMP1.setColumns(12);
        jTFIMP1.setToolTipText("Importe satisfecho 1");
        jTFIMP1.getAccessibleContext().setAccessibleName("Importe satisfecho 1");
        jTFIMP1.getAccessibleContext().setAccessibleDescription("Importe satisfecho 1");
        // Anchored EAST, while IMP2 below is CENTER, so the two fields line up only when column 0
        // is no wider than their shared preferred width.
        gBC2txf.anchor = GridBagConstraints.EAST;
        gBC2txf.fill = GridBagConstraints.NONE;
        gBC2txf.gridheight = 1;
        gBC2txf.gridwidth = 1;
        gBC2txf.gridx = 0;
        gBC2txf.gridy = 1;
        gBC2txf.ipadx = 0;
        gBC2txf.ipady = 0;
        gBC2txf.weightx = 0.0;
        gBC2txf.weighty = 0.0;
        gBC2txf.insets.bottom = 0;
        gBC2txf.insets.left = 0;
        gBC2txf.insets.right = 0;
        gBC2txf.insets.top = 0;
        getContentPane().add(jTFIMP1, gBC2txf);

        // jTFIMP2
        GridBagConstraints gBC3txf = new java.awt.GridBagConstraints();
        jTFIMP2 = new javax.swing.JTextField("");
        jTFIMP2.setName("IMP2");
        jTFIMP2.setColumns(12);
        jTFIMP2.setToolTipText("Importe satisfecho 2");
        jTFIMP2.getAccessibleContext().setAccessibleName("Importe satisfecho 2");
        jTFIMP2.getAccessibleContext().setAccessibleDescription("Importe satisfecho 2");
        gBC3txf.anchor = GridBagConstraints.CENTER;
        gBC3txf.fill = GridBagConstraints.NONE;
        gBC3txf.gridheight = 1;
        gBC3txf.gridwidth = 1;
        gBC3txf.gridx = 0;
        gBC3txf.gridy = 2;
        gBC3txf.ipadx = 0;
        gBC3txf.ipady = 0;
        gBC3txf.weightx = 0.0;
        gBC3txf.weighty = 0.0;
        gBC3txf.insets.bottom = 0;
        gBC3txf.insets.left = 0;
        gBC3txf.insets.right = 0;
        gBC3txf.insets.top = 0;
        getContentPane().add(jTFIMP2, gBC3txf);

        // snVP1
        GridBagConstraints gBC4sn = new java.awt.GridBagConstraints();
        // Row 1, column 1: the SI/NO editor paired with IMP1 in the same row.
        snVP1 = new AEATSinoEdit();
        snVP1.setName("VP1");
        snVP1.setToolTipText("Vivienda protegida (SI/NO) 1");
        snVP1.getAccessibleContext().setAccessibleName("Vivienda protegida (SI/NO) 1");
        snVP1.getAccessibleContext().setAccessibleDescription("Vivienda protegida (SI/NO) 1");

        gBC4sn.anchor = GridBagConstraints.WEST;
        gBC4sn.fill = GridBagConstraints.NONE;
        gBC4sn.gridheight = 1;
        gBC4sn.gridwidth = 1;
        gBC4sn.gridx = 1;
        gBC4sn.gridy = 1;
        gBC4sn.ipadx = 0;
        gBC4sn.ipady = 0;
        gBC4sn.weightx = 0.0;
        gBC4sn.weighty = 0.0;
        gBC4sn.insets.bottom = 0;
        // The 20-pixel left inset keeps the editor clear of the amount column.
        gBC4sn.insets.left = 20;
        gBC4sn.insets.right = 0;
        gBC4sn.insets.top = 0;
        getContentPane().add(snVP1, gBC4sn);

        // snVP2
        GridBagConstraints gBC5sn = new java.awt.GridBagConstraints();
        snVP2 = new AEATSinoEdit();
        snVP2.setName("VP2");
        snVP2.setToolTipText("Vivienda protegida (SI/NO) 2");
        snVP2.getAccessibleContext().setAccessibleName("Vivienda protegida (SI/NO) 2");
        snVP2.getAccessibleContext().setAccessibleDescription("Vivienda protegida (SI/NO) 2");
        gBC5sn.anchor = GridBagConstraints.WEST;
        gBC5sn.fill = GridBagConstraints.NONE;
        gBC5sn.gridheight = 1;
        gBC5sn.gridwidth = 1;
        gBC5sn.gridx = 1;
        gBC5sn.gridy = 2;
        gBC5sn.ipadx = 0;
        gBC5sn.ipady = 0;
        gBC5sn.weightx = 0.0;
        gBC5sn.weighty = 0.0;
        gBC5sn.insets.bottom = 0;
        gBC5sn.insets.left = 20;
        gBC5sn.insets.right = 0;
        gBC5sn.insets.top = 0;
        getContentPane().add(snVP2, gBC5sn);

        // jTPtextpane2
        GridBagConstraints gBC6txp = new java.awt.GridBagConstraints();
        jTPtextpane2 = new JTextPaneRaya();
        jTPtextpane2.setFormato(0, false, false);
        jTPtextpane2.setName("textpane2");
        jTPtextpane2.setText("(*) La adquisición o rehabilitación de la vivienda debe haberse iniciado\n con posterioridad a 1 de Enero del 2003");
        jTPtextpane2.setEditable(false);
        jTPtextpane2.setFocusCycleRoot(false);
        jTPtextpane2.setFocusable(false);
        jTPtextpane2.setRequestFocusEnabled(false);

        jTPtextpane2.setOpaque(false);
        jTPtextpane2.setVerifyInputWhenFocusTarget(false);
        gBC6txp.anchor = GridBagConstraints.WEST;
        // Spans both columns (gridwidth 2) and stretches horizontally; the top inset of 10
        // separates it from row 2.
        gBC6txp.fill = GridBagConstraints.HORIZONTAL;
        gBC6txp.gridheight = 1;
        gBC6txp.gridwidth = 2;
        gBC6txp.gridx = 0;
        gBC6txp.gridy = 3;
        gBC6txp.ipadx = 0;
        gBC6txp.ipady = 0;
        gBC6txp.weightx = 0.0;
        gBC6txp.weighty = 0.0;
        gBC6txp.insets.bottom = 0;
        // A negative left inset moves the pane's start 75 pixels left of the grid cell's edge,
        // past the start of column 0.
        gBC6txp.insets.left = -75;
        gBC6txp.insets.right = 0;
        gBC6txp.insets.top = 10;
        getContentPane().add(jTPtextpane2, gBC6txp);

//GEN-END:initComponents
    }
    //*************************Fin metodo initComponents*******************************************

    @Override
    public final boolean cargar() {
        // The initial true is overwritten at once; the result is whatever the component list's
        // cargar returns.
        boolean _bretorno = true;
        _bretorno = mlComponentes.cargar();
        // Its boolean result is discarded here, so cargar's return value does not depend on
        // whether any field has content.
        tieneContenido();
        return _bretorno;
    }//fin de cargar

    //Falta poner algun jFocus por defecto.
    @Override
    public final void setInitialFocus() {
    }

    /***********************************************************************************
     *                      Metodos propios de la clase                                 *
     ***********************************************************************************/
    /**
     * Medoto para mirar si se puede salir del dialogo.
     * return True --> todo correcto.
     *        False--> el dialogo no esta correcto y no contendra valor a devolver.
     * @category VALIDACION
     * @category NOTAI
     */
    public final boolean puedoSalir(){
        // Only suffix MU1, compared without regard to case, is validated through
        // ValidacionesAnxB4.validaMU1; any other suffix always allows exit. A null suffix would
        // throw NullPointerException on this call.
        if(getsSufijo().equalsIgnoreCase("MU1"))
            return ValidacionesAnxB4.validaMU1();
        return true;
    }

    /**
     * Devuelve si se ha aceptado/modificado el dialogo
     */
    public final boolean accionAceptar(){
        // When puedoSalir returns false, nothing is calculated and false is returned to the
        // caller.
        if(puedoSalir()){
            // The MU1 calculation runs with argument true only after a successful check. This
            // comparison is case-sensitive, so a suffix written mu1 passes validation above but
            // skips the calculation.
            if(getsSufijo().equals("MU1")) CalculosAnxBP4.murciaMU1(true);
            return true;
        }
        else
            return false;
    }//final de accionAceptar
    /**
     * En caso de cancelar se llamara a este metodo. Este metodo recarga la variable del dialogo
     * en caso de ser cancelado.
     */
    public final void accionCancelar(){
        // Delegates to the inherited restore; unlike accept, no validation or calculation runs on
        // cancel.
        restaurarValoresIniciales();
    }//FINAL ACCION CANCELAR

    /**
     * Paras las listas donde solo se quiere mostrar un campo
     * @category LISTA
     */
     public final String raiz() {
        // Root value taken unchanged from the component list.
        return mlComponentes.raiz();
    }

     /**
      * Error flag exactly as reported by the component list.
      */
     public final boolean getError(){
         return mlComponentes.getError();
     }

     /**
      * Comprobacion de contenido del dialogo que devuelve true si algun campo esta con contenido
      */
     public final boolean tieneContenido(){
         // True when the list reports at least one field with content; cargar also calls it but
         // ignores the answer.
         return mlComponentes.tieneContenido();
     }

    // Este dialogo no devuelve etiqueta XML
    @Override
    public String devolucion(){
        // Callers receive null, not an empty string, so they must check for null before using the
        // result.
        return null;
    }

    /**
     * Every key and value passed here is ignored and has no effect on the dialog.
     */
    @Override
    public void setParametro(String claveParametro, Object valParametro) {
    }

}
