/*
 * A modal dialog for one compensatory-pension entry. It lays out two read-only captions and two
 * text fields in a two-by-two grid. Loading, error and content checks are handed to the
 * engine-backed component list. On accept, it validates, switches back to the parent declaration
 * and copies the recipient NIF and amount into slot entries chosen by the last character of the
 * dialog suffix. It also keeps the CONTAIALIM counter in step with how many slots are filled, then
 * recalculates the settlement.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.Lanzable;
import com.selbezo.irpf2010.motor.CalculosRenta;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import com.selbezo.irpf2010.motor.ValidacionesI;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;

import javax.swing.JPanel;
import javax.swing.JTextField;

public final class JDlgAlimentos extends JDialogo implements AEATcontenedores, Lanzable {

    private static final long serialVersionUID = 1L;
    /**
     * Component list bound to the calculation engine; cargar, raiz, getError and tieneContenido
     * all delegate to it.
     */
    private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
	/* variables para definir los componentes del panel */
    private JTextPaneRaya jTPtextpane0;
    private JTextPaneRaya jTPtextpane1;
    private JTextField jTFNIFALI;
    private JTextField jTFIMPALI;

    //Constructor de la clase
    public JDlgAlimentos() {
        // Components must exist before constructor() and annadirSufijo run, because annadirSufijo
        // receives the filled content pane together with this dialog's suffix.
        initComponents();
        constructor();
        AEATHerramientas.annadirSufijo((JPanel)getContentPane(), getsSufijo());
        initRestoComponents();
        // This size does not last: situar calls pack, which resizes the dialog to its preferred
        // size.
        this.setSize(783, 420);
        jTFNIFALI.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
        jTFIMPALI.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
        
        // Runs after both HELPTOPIC client properties are set, so the help setup sees them on the
        // fields.
        AEATHerramientas.initHelp(this.getContentPane());

        situar();
    }

    public void initRestoComponents() {
        this.setTitle("Pensiones compensatorias");
    }

    /**
     * Packs to the preferred size, adds a 50 px margin to each dimension and centres the result.
     * For example, a preferred size of 600x200 becomes 650x250, and on a 1280x800 screen the
     * dialog is placed at (315, 275).
     */
    private void situar() {

        this.pack();
        int x = 50 + (int) getWidth();
        int y = 50 + (int) getHeight();
        this.setSize(x, y);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        this.setLocation((screenSize.width - x) / 2, (screenSize.height - y) / 2);
    }

    /**
     * La llamada para instanciar los componentes del panel se hace
     * desde el constructor. El método initComponents contiene el
     * código necesario para instanciar cada uno de los objetos visuales que
     * contiene el panel.
     */
    public final void initComponents() {

        this.setName("@JDlgAlimentos");

        /* propiedades del panel */
        String X = "2";//numero de columnas de tabla interna
        // The grid properties are stored as strings and describe the same 2x2 layout built below.
        String Y = "2";  //numero de filas de tabla interna
        // These variables are crossed over: emparejar is stored under gestorlistener and
        // escuchador under listalistener.
        String emparejar = "false";
        String escuchador = "true";
        String titulopagina = "false";
        ((JPanel) this.getContentPane()).putClientProperty("tamx", X);
        ((JPanel) this.getContentPane()).putClientProperty("tamy", Y);
        ((JPanel) this.getContentPane()).putClientProperty("gestorlistener", emparejar);
        ((JPanel) this.getContentPane()).putClientProperty("listalistener", escuchador);
        ((JPanel) this.getContentPane()).putClientProperty("titulopagina", titulopagina);
        ((JPanel) this.getContentPane()).putClientProperty("indLabel", "0");
        ((JPanel) this.getContentPane()).putClientProperty("indText", "2");

        // In the grid, column 0 holds the captions and column 1 the fields. Row 0 is the NIF and
        // row 1 is the amount.
        this.getContentPane().setLayout(new GridBagLayout());

        GridBagConstraints gridBagConstraintsTextpane0 = new GridBagConstraints();

        jTPtextpane0 = new JTextPaneRaya();
        jTPtextpane0.setFormato(0, false, true);
        jTPtextpane0.setName("textpane0");
        jTPtextpane0.setText("N\u00ba de identificaci\u00f3n fiscal (NIF) de la persona que recibe la pensi\u00f3n o anualidad");
        // The caption is made non-editable and non-focusable so keyboard traversal moves only
        // between the two text fields.
        jTPtextpane0.setEditable(false);
        jTPtextpane0.setFocusCycleRoot(false);
        jTPtextpane0.setFocusable(false);
        jTPtextpane0.setRequestFocusEnabled(false);
        jTPtextpane0.setOpaque(false);
        jTPtextpane0.setVerifyInputWhenFocusTarget(false);

        gridBagConstraintsTextpane0.anchor = GridBagConstraints.WEST;
        gridBagConstraintsTextpane0.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraintsTextpane0.gridheight = 1;
        gridBagConstraintsTextpane0.gridwidth = 1;
        gridBagConstraintsTextpane0.gridx = 0;
        gridBagConstraintsTextpane0.gridy = 0;
        // This extra width on the first caption also widens column 0 for the second caption, since
        // a GridBag column takes its widest cell.
        gridBagConstraintsTextpane0.ipadx = 20;
        gridBagConstraintsTextpane0.ipady = 0;
        gridBagConstraintsTextpane0.weightx = 0.0D;
        gridBagConstraintsTextpane0.weighty = 0.0D;
        gridBagConstraintsTextpane0.insets.bottom = 0;
        gridBagConstraintsTextpane0.insets.left = 0;
        gridBagConstraintsTextpane0.insets.right = 0;
        gridBagConstraintsTextpane0.insets.top = 0;
        this.getContentPane().add(jTPtextpane0, gridBagConstraintsTextpane0);

        GridBagConstraints gridBagConstraintsTextpane1 = new GridBagConstraints();

        jTPtextpane1 = new JTextPaneRaya();
        jTPtextpane1.setFormato(0, false, true);
        jTPtextpane1.setName("textpane1");
        jTPtextpane1.setText("Importe de la pensi\u00f3n o anualidad satisfecha en 2010 por decisi\u00f3n judicial");
        jTPtextpane1.setEditable(false);
        jTPtextpane1.setFocusCycleRoot(false);
        jTPtextpane1.setFocusable(false);
        jTPtextpane1.setRequestFocusEnabled(false);
        jTPtextpane1.setOpaque(false);
        jTPtextpane1.setVerifyInputWhenFocusTarget(false);

        gridBagConstraintsTextpane1.anchor = GridBagConstraints.WEST;
        gridBagConstraintsTextpane1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraintsTextpane1.gridheight = 1;
        gridBagConstraintsTextpane1.gridwidth = 1;
        gridBagConstraintsTextpane1.gridx = 0;
        gridBagConstraintsTextpane1.gridy = 1;
        gridBagConstraintsTextpane1.ipadx = 0;
        gridBagConstraintsTextpane1.ipady = 0;
        gridBagConstraintsTextpane1.weightx = 0.0D;
        gridBagConstraintsTextpane1.weighty = 0.0D;
        gridBagConstraintsTextpane1.insets.bottom = 0;
        gridBagConstraintsTextpane1.insets.left = 0;
        gridBagConstraintsTextpane1.insets.right = 0;
        gridBagConstraintsTextpane1.insets.top = 0;
        this.getContentPane().add(jTPtextpane1, gridBagConstraintsTextpane1);

        GridBagConstraints gridBagConstraintsNifali = new GridBagConstraints();

        jTFNIFALI = new JTextField("");
        // The accept logic does not read this field's text. It reads the engine entries
        // NIFALIIPCIMP and IMPALIIPCIMP with the suffix digit appended.
        jTFNIFALI.setName("NIFALI");
        jTFNIFALI.setColumns(12);

        jTFNIFALI.setToolTipText("N\u00ba de identificaci\u00f3n fiscal (NIF) de la persona que recibe la pensi\u00f3n o anualidad");
        jTFNIFALI.getAccessibleContext().setAccessibleName("N\u00ba de identificaci\u00f3n fiscal (NIF) de la persona que recibe la pensi\u00f3n o anualidad");
        jTFNIFALI.getAccessibleContext().setAccessibleDescription("N\u00ba de identificaci\u00f3n fiscal (NIF) de la persona que recibe la pensi\u00f3n o anualidad");

        gridBagConstraintsNifali.anchor = GridBagConstraints.WEST;
        // With fill NONE, the field keeps its 12-column preferred width instead of stretching to
        // the cell.
        gridBagConstraintsNifali.fill = GridBagConstraints.NONE;
        gridBagConstraintsNifali.gridheight = 1;
        gridBagConstraintsNifali.gridwidth = 1;
        gridBagConstraintsNifali.gridx = 1;
        gridBagConstraintsNifali.gridy = 0;
        gridBagConstraintsNifali.ipadx = 0;
        gridBagConstraintsNifali.ipady = 0;
        gridBagConstraintsNifali.weightx = 0.0D;
        gridBagConstraintsNifali.weighty = 0.0D;
        gridBagConstraintsNifali.insets.bottom = 0;
        gridBagConstraintsNifali.insets.left = 0;
        gridBagConstraintsNifali.insets.right = 0;
        gridBagConstraintsNifali.insets.top = 0;
        this.getContentPane().add(jTFNIFALI, gridBagConstraintsNifali);

        GridBagConstraints gridBagConstraintsImpali = new GridBagConstraints();

        jTFIMPALI = new JTextField("");
        jTFIMPALI.setName("IMPALI");
        jTFIMPALI.setColumns(12);

        jTFIMPALI.setToolTipText("Importe de la pensi\u00f3n o anualidad satisfecha en 2010 por decisi\u00f3n judicial");
        jTFIMPALI.getAccessibleContext().setAccessibleName("Importe de la pensi\u00f3n o anualidad satisfecha en 2010 por decisi\u00f3n judicial");
        jTFIMPALI.getAccessibleContext().setAccessibleDescription("Importe de la pensi\u00f3n o anualidad satisfecha en 2010 por decisi\u00f3n judicial");

        gridBagConstraintsImpali.anchor = GridBagConstraints.WEST;
        gridBagConstraintsImpali.fill = GridBagConstraints.NONE;
        gridBagConstraintsImpali.gridheight = 1;
        gridBagConstraintsImpali.gridwidth = 1;
        gridBagConstraintsImpali.gridx = 1;
        gridBagConstraintsImpali.gridy = 1;
        gridBagConstraintsImpali.ipadx = 0;
        gridBagConstraintsImpali.ipady = 0;
        gridBagConstraintsImpali.weightx = 0.0D;
        gridBagConstraintsImpali.weighty = 0.0D;
        gridBagConstraintsImpali.insets.bottom = 0;
        gridBagConstraintsImpali.insets.left = 0;
        gridBagConstraintsImpali.insets.right = 0;
        gridBagConstraintsImpali.insets.top = 0;
        this.getContentPane().add(jTFIMPALI, gridBagConstraintsImpali);

    }

    /**
     * cargar - metodo que carga los valores de los componentes del dialogo
     */
    @Override
    public final boolean cargar() {
        /* Devuelve si se ha realizado correctamente la carga de los datos. */
        int n = 1;
        // The result of tieneContenido is discarded; only the load result is returned.
        boolean cargadaCorrectamente = mlComponentes.cargar();
        tieneContenido();
        return cargadaCorrectamente;
    }

    /**
     * Initial focus is left to Swing's default.
     */
    @Override
    public final void setInitialFocus() {
    }

    /**
     * devuelve la ruta del arbol para el componente actual
     */
    public final String raiz() {
        return mlComponentes.raiz();
    }

    /* Indica si ha habido algún error en los componentes del panel. */
    public boolean getError() {
        return mlComponentes.getError();
    }

    /* Indica si los componentes del panel tienen contenido. */
    public boolean tieneContenido() {
        return mlComponentes.tieneContenido();
    }

    private boolean puedoSalir() {
        // Accepting is allowed only when the compensatory-pension validation passes; otherwise
        // accionAceptar returns false and writes nothing.
        return ValidacionesI.validaIPenCompensatorias();
    }

    /**
     * Returns true after the slot and counter are updated and the settlement is recalculated, or
     * false when validation fails.
     */
    public boolean accionAceptar() {
        if (this.puedoSalir()) {
            String dec = "";
            
            Declarantes paraDes = null;
            try {
                // Finds which declaration (declarant or spouse) is active. If this throws, the
                // exception is logged and paraDes stays null.
                paraDes = FuncionesRenta.cualDeclaracion();
            } catch (Exception ex) {
                AEATLogger.getLogger().fatal(ex);
            }
            // Takes the last character of the suffix as the slot index. For example, a suffix
            // ending in "3" gives the keys IPCT3, IPCNIF3 and IPCIMP3.
            String ind = this.getsSufijo().substring(getsSufijo().length() - 1, getsSufijo().length());
            //Vuelve a la declaracion padre
            FuncionesRenta.irDeclaracion(paraDes);
            boolean habiaalgo =false;
            // A non-empty IPCT entry means this slot was already counted in CONTAIALIM before this
            // edit.
            if(getMiMotor().obtenerPartidaString("IPCT"+ind)!=null 
                    && !getMiMotor().obtenerPartidaString("IPCT"+ind).equals("")){
                habiaalgo=true;
            }
            String nifApor = getMiMotor().obtenerPartidaString("NIFALIIPCIMP"+ind);
            // The amount entry must hold text that parses as a double, such as "150.5"; null or
            // empty text makes parseDouble throw.
            double impApo = Double.parseDouble(getMiMotor().obtenerPartidaString("IMPALIIPCIMP"+ind));

            // An empty NIF together with a zero amount clears the slot. Any other combination
            // fills it.
            if(nifApor.equals("") && impApo==0d){    
                getMiMotor().establecerPartida("IPCT"+ind,"");
                getMiMotor().establecerPartida("IPCNIF"+ind,"");
                // The amount is reset to "0" rather than empty, unlike the other two entries.
                getMiMotor().establecerPartida("IPCIMP"+ind,"0");
                
                if(habiaalgo){
                
                    // A null or empty counter counts as 0. A slot that was filled and is now
                    // cleared lowers the counter, for example "3" becomes "2".
                    int conta = 0;
                    if(getMiMotor().obtenerPartidaString("CONTAIALIM")!=null 
                        && !getMiMotor().obtenerPartidaString("CONTAIALIM").equals("")){ 
                        conta = conta + Integer.parseInt((getMiMotor().obtenerPartidaString("CONTAIALIM")).toString());
                    }
                
                    conta = conta -1; //SI TENIA ALGO LO RESTO DEL CONTADOR
                    getMiMotor().establecerPartida("CONTAIALIM",conta+"");
                }
            
            }else{
                // dec stays empty unless the declaration is the declarant or the spouse. It
                // becomes the upper-cased menu label from the resource bundle.
                if (paraDes.equals(Declarantes.Declarante)) {
                    dec = Aplicacion.getmResource().getString("menu.declarante").toUpperCase();
                }
                if (paraDes.equals(Declarantes.Conyuge)) {
                    // For the spouse label, accented capitals Ó and Ò are replaced with a plain O
                    // after upper-casing.
                    dec = Aplicacion.getmResource().getString("menu.conyuge").toUpperCase().replaceAll("\u00d3", "O").replaceAll("\u00d2", "O");
                }
                getMiMotor().establecerPartida("IPCT"+ind, dec);
                getMiMotor().establecerPartida("IPCNIF"+ind, nifApor);
                // The double is stored through string concatenation, so an amount of 150 is
                // written as "150.0".
                getMiMotor().establecerPartida("IPCIMP"+ind, impApo+"");
                
                // Only a slot that was previously empty raises the counter, so editing an already
                // filled slot leaves the counter unchanged. For example, "2" becomes "3".
                if(!habiaalgo){
                    
                    int conta = 0;
                    if(getMiMotor().obtenerPartidaString("CONTAIALIM")!=null 
                        && !getMiMotor().obtenerPartidaString("CONTAIALIM").equals("")){ 
                        conta = conta + Integer.parseInt((getMiMotor().obtenerPartidaString("CONTAIALIM")).toString());
                    }
                    
                    conta = conta +1; //SI NO TENIA LO SUMO AL CONTADOR
                    getMiMotor().establecerPartida("CONTAIALIM",conta+"");
                }
    
            }
            
            // Recalculation runs in both branches, after the slot entries and counter are written.
            CalculosRenta.calculaLiquidacion();
            return true;
        } else {
            return false;
        }
    }

    public void accionCalculadora() {
    }

    public void accionCancelar() {
        // Cancelling discards edits by restoring the values held when the dialog opened.
        restaurarValoresIniciales();
    }

    public void accionConsulta() {
    }

    /* Metodo que debe devolver el id del mapa al que se quiere saltar
     * si la página devuelve el control a otra página.                     */
    @Override
    public String devolucion() {
        // Returning null means no map to jump to after this dialog.
        return null;
    }

    @Override
    public void setParametro(String parametro, Object valor) {
    }

}
