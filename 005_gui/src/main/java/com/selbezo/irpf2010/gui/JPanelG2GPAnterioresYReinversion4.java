package com.selbezo.irpf2010.gui;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontgestor;
import com.selbezo.componentes.AEATgestorComponentes;
import com.selbezo.componentes.AEATmotorCtrlDocument;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.componentes.JAEATToolBar;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.ObjetoCombo;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.irpf2010.datos.AccesoDatLocal;
import com.selbezo.irpf2010.motor.CalculosG2;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.ResultSet;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/* ********************************************************************* */
/* clase JPanelG2GPAnterioresYReinversion4 */
/* ********************************************************************* */
public final class JPanelG2GPAnterioresYReinversion4 extends JPanel implements AEATcontgestor 
{

	
	  private static final long serialVersionUID = 1L;

    /* Atributos fijos que operan con los componentes XML */
    private JAEATToolBar toolBar;
    /**
     * Created at field initialisation, so rellenaCombos normally finds it non-null; it still
     * recreates it if it has been set to null.
     */
    private AccesoDatLocal  mAccesoLocal            = new AccesoDatLocal();
   
    /** Gestor que enlaza los componentes del panel con la tabla del motor */
    private AEATgestorComponentes mgComponentes = new AEATGestorConMotor("G2GPIMPGAN/DATO");

    /**
     * Passed to mgComponentes.setMaximo, which caps the number of records this panel's table may
     * hold at 15.
     */
    private static final int MAXIMO = 15;

    private JTextPaneRaya jTPtextpane0;
    private JTextPaneRaya jTPtextpane1;
    private JLabel jLBlabel0;
    private JLabel jLBlabel1;
    private JLabel jLBlabel2;
    private JLabel jLBlabel3;
    private JTextPaneRaya jTPtextpane2;
    private JTextPaneRaya jTPtextpane3;
    private JTextField jTFG2DCT;
    private JTextField jTFG2DC2;
    private JTextField jTFG2DT2;
    private JTextPaneRaya jTPtextpane4;
    private JComboBox jCBG2DC3;

    /* **************************************************************** */
    /* Constructor */
    /* **************************************************************** */
    public JPanelG2GPAnterioresYReinversion4()
    {
        super();
       
        /* Inicialización de los componentes dibujados en GUI-Builder */
        initComponents();
        /* Inicialización de los componentes añadidos a posteriori */
        try
        {
            // Adds the toolbar in grid row 1, between the title (row 0) and the first data row
            // (row 2).
            initResComponents();

            // An error here is logged and construction continues, so the panel can still be built
            // when the local data source is unavailable.
            rellenaCombos();

            setSize(783,420);
        }
        catch(Exception _e)
        {
            AEATLogger.getLogger().info("----------Error controlado si estamos utilizando HerramientasXML:-------",_e);
        }
        // Kept outside the try block, so help topics are set even when the toolbar or combo setup
        // failed.
        establecerAyuda();
        
        /* se define el panel que tiene el control */
        mgComponentes.contenedor(this);
        // The binding must be set up before the document and listener handlers below are attached,
        // so that they see the bound components.
        mgComponentes.setMaximo(MAXIMO);

        /**
         * Clase manejadora de los eventos en los campos Document
         */
        AEATmotorCtrlDocument.annadirDocument(this);
        /**
         * Clase manejadora de los Listeners de los componentes.
         */
        AEATmotorListener.annadirListeners(this);

    }

    /* fin de constructor JPanelG2GPAnterioresYReinversion4 */

    /* ***************************************************************** */
    /**
     *   METODO DE LA INTERFACE AEATcontGestor
     *   
     *   Vuelve a establecer la ayuda de los componentes.
     */
    /* ***************************************************************** */
    public void traducirPanel()
    {
        // Help topics are looked up again because the help resource bundle can change between
        // calls.
        establecerAyuda();
    }
    /* FIN DE METODO PIDIENDO QUE SE TRADUZCA EL PANEL */
    /* ***************************************************************** */
    /* ***************************************************************** */
    public void establecerAyuda()
    {
        try
        {
            // All four input fields share one help topic.
            jTFG2DCT.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("imputacina2010degananciaspatrimonialesacogidasadiferimientoporreinversin"));
            jTFG2DC2.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("imputacina2010degananciaspatrimonialesacogidasadiferimientoporreinversin"));
            jCBG2DC3.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("imputacina2010degananciaspatrimonialesacogidasadiferimientoporreinversin"));
            jTFG2DT2.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("imputacina2010degananciaspatrimonialesacogidasadiferimientoporreinversin"));
            AEATHerramientas.initHelp(this);
        }

        catch(Exception e)
        {
            // A missing resource or a null field ends here, so help may be only partly set up.
            AEATLogger.getLogger().fatal("Error en el ayuda");
        }
    }
    /* **************************************************************** */
    /* INICIALIZACION DE LOS COMPONENTES AÑADIDOS */
    /* **************************************************************** */

    private void initResComponents()
    {
        /* barra de menues de opciones */
        toolBar = new JAEATToolBar((Aplicacion.getmResource().getString("toolbar.ganancia")),this, mgComponentes);
        /* Construyendo toolBar Position (Constraints)*/
        GridBagConstraints gridBagConstraints29 = new GridBagConstraints();
        gridBagConstraints29.gridx = 0;
        gridBagConstraints29.gridy = 1;
        gridBagConstraints29.gridheight = 1;
        gridBagConstraints29.gridwidth = 1;
        // The 20-pixel right inset keeps the toolbar apart from the next column.
        gridBagConstraints29.insets.right = 20;
        gridBagConstraints29.anchor = GridBagConstraints.WEST;
        gridBagConstraints29.fill = GridBagConstraints.NONE;
        /* Añadiendo el toolBar al panel */
        this.add(toolBar.getToolBar(),gridBagConstraints29);
        
        // Makes the combo's width fit a three-character value whatever the length of the loaded
        // descriptions.
        jCBG2DC3.setPrototypeDisplayValue("XXX");
    }
    /* FIN DE DIBUJO DE COMPONENTES GRÁFICOS */

    /* rellenaCombos */
     /* rellena el combo del método de integración */
     public void rellenaCombos()
     {
     // Fills the integration-method combo from the local MINTEGE table. It loads only while the
     // combo is empty, so calling it again does not add duplicate items.
     String sClave="";
     String sDesc="";

         ResultSet rs2;

         int nC=1;

         boolean bConectado = true;
         int iNumeroElementosCombo = jCBG2DC3.getItemCount();
         /* la primera vez se rellenan porque el número de elementos del combo es cero */
         if(iNumeroElementosCombo == 0)
         {
             if(mAccesoLocal == null)
             mAccesoLocal = new AccesoDatLocal();
             bConectado = mAccesoLocal.conectar();


             // Items are added only when the connection succeeded. On a failed connection the
             // combo stays empty and a later call will try again.
             if(iNumeroElementosCombo == 0 && bConectado)
             {
                 // Metemos primero un item en blanco y luego cargamos los reales

        ObjetoCombo ele = new ObjetoCombo(jCBG2DC3);
        // The blank entry at index 0 lets the field show "no method chosen". Real entries start at
        // index 1.
        ele.setsClave("");
        ele.setsDescripcion("");
        jCBG2DC3.addItem(ele);

        try
        {
            String tabla = "MINTEGE";
            String cWhere = "";
            // Rows are sorted by description, ascending, so the list shows in alphabetical order
            // of description rather than by key.
            String order = "DESCRIPC";
     
            rs2 = mAccesoLocal.dameTabla(tabla,cWhere,order+" "+"ASC");
            ele = null;

            // The query uses no filter, so every row of MINTEGE becomes one combo item.
            while(rs2.next())
            {
                sClave = rs2.getString("CLAVE");
                sDesc = rs2.getString("DESCRIPC");

                ObjetoCombo oC = new ObjetoCombo(jCBG2DC3);
                this.jCBG2DC3.addItem(oC);
                // nC starts at 1 because of the blank item and goes up by one per row, so it
                // always points at the item just added. For example, the third row read is at
                // index 3.
                ObjetoCombo ele2 = (ObjetoCombo)jCBG2DC3.getItemAt(nC);
                ele2.setsClave(sClave);
                ele2.setsDescripcion(sDesc);
                ele2 = null;

                nC = nC + 1;
            }

        }
        catch(Exception e)
        {
            // A failed query or read leaves the combo with the blank item plus any rows loaded
            // before the error.
            AEATLogger.getLogger().fatal(e);
        }



     }
     if (bConectado)
     {
         mAccesoLocal.desconectar();
     }
     // Refreshes the combo's look after items were added outside the normal creation path.
     SwingUtilities.updateComponentTreeUI(this.jCBG2DC3);
     }
     }

     /* **************************************************************** */
    /* M E T O D O   initComponents */
    /* **************************************************************** */
    /* Método para inicializar los componentes y sus propiedades */
    /* **************************************************************** */

    public void initComponents()
    {

        // The names given to the components below, such as "G2D_CT" and "G2D_C3", are the field
        // names the motor uses. "G2D_C3" is also used directly in cargar.
        this.setName("@JPanelG2GPAnterioresYReinversion4");
        /* tamaño de reajuste de campos */
        putClientProperty("tamx", "5");
        putClientProperty("tamy", "5");
        putClientProperty("gestorlistener", "true");
	          putClientProperty("listalistener", "false");
        
        putClientProperty("indLabel", "4");
        putClientProperty("indText", "5");
        
        TitledBorder b;
        b = new TitledBorder("");
        this.setBorder(b);
         // The layout is a grid. Row 0 holds the heading across 5 columns and row 1 the toolbar.
         // Rows 2 to 4 hold the descriptions in column 0, the box numbers in column 1, the inputs
         // in column 2, and the total (box 415 in column 3, value in column 4) on row 4.
         b.setTitle("Imputación a 2010 de ganancias patrimoniales acogidas a diferimiento por reinversión (derivadas de elementos afectos a actividades económicas)");
        this.setLayout(new GridBagLayout());
        {
            GridBagConstraints c = new GridBagConstraints();
            jTPtextpane0 = new JTextPaneRaya();
            jTPtextpane0.setFormato(3,true,false);
            jTPtextpane0.setName("textpane0");
            jTPtextpane0.setText("Imputación de ganancias patrimoniales:");
            jTPtextpane0.setEditable(false);
            jTPtextpane0.setFocusCycleRoot(false);
            jTPtextpane0.setFocusable(false);
            jTPtextpane0.setRequestFocusEnabled(false);
            jTPtextpane0.setOpaque(false);
            jTPtextpane0.setVerifyInputWhenFocusTarget(false);
            c.anchor = GridBagConstraints.CENTER;
            c.fill = GridBagConstraints.HORIZONTAL;
            c.gridheight = 1;
            c.gridwidth = 5;
            c.gridx = 0;
            c.gridy = 0;
            c.ipadx = 0;
            c.ipady = 0;
            c.weightx = 0.0;
            c.weighty = 0.0;
            c.insets.bottom = 20;
            c.insets.left = 0;
            c.insets.right = 0;
            c.insets.top = 0;
            this.add(jTPtextpane0,c);
        }
        /* Resto de componentes */
        {
            GridBagConstraints c2 = new GridBagConstraints();

            jTPtextpane1 = new JTextPaneRaya();
            jTPtextpane1.setFormato(0,false,true);
            jTPtextpane1.setName("textpane1");
            jTPtextpane1.setText("Contribuyente a quien corresponde la imputación diferida");
            jTPtextpane1.setEditable(false);
            jTPtextpane1.setFocusCycleRoot(false);
            jTPtextpane1.setFocusable(false);
            jTPtextpane1.setRequestFocusEnabled(false);
            jTPtextpane1.setOpaque(false);
            jTPtextpane1.setVerifyInputWhenFocusTarget(false);
            c2.anchor = GridBagConstraints.CENTER;
            c2.fill = GridBagConstraints.HORIZONTAL;
            c2.gridheight = 1;
            c2.gridwidth = 1;
            c2.gridx = 0;
            c2.gridy = 2;
            c2.ipadx = 0;
            c2.ipady = 0;
            c2.weightx = 0.0;
            c2.weighty = 0.0;
            c2.insets.bottom = 0;
            c2.insets.left = 0;
            c2.insets.right = 0;
            c2.insets.top = 0;
            this.add(jTPtextpane1,c2);
        }
        /* Resto de componentes */
        {
           GridBagConstraints c3 = new GridBagConstraints();
           // Box numbers 410, 412 and 411 sit on rows 2, 3 and 4, so the row order, not the number
           // order, decides where each label appears.
           jLBlabel0 = new JLabel("410");
           jLBlabel0.setName("label0");
           jLBlabel0.setFocusCycleRoot(false);
           jLBlabel0.setFocusable(false);
           jLBlabel0.setRequestFocusEnabled(false);
           jLBlabel0.setVerifyInputWhenFocusTarget(false);
           c3.anchor = GridBagConstraints.EAST;
           c3.fill = GridBagConstraints.NONE;
           c3.gridheight = 1;
           c3.gridwidth = 1;
           c3.gridx = 1;
           c3.gridy = 2;
           c3.ipadx = 0;
           c3.ipady = 0;
           c3.weightx = 0.0;
           c3.weighty = 0.0;
           c3.insets.bottom = 0;
           c3.insets.left = 0;
           c3.insets.right = 0;
           c3.insets.top = 0;
           jLBlabel0.setBorder(new LineBorder(Color.black));
           this.add(jLBlabel0,c3);
        }
        /* Resto de componentes */
        {
            GridBagConstraints c4 = new GridBagConstraints();
            jLBlabel1 = new JLabel("411");
            jLBlabel1.setName("label1");
            jLBlabel1.setFocusCycleRoot(false);
            jLBlabel1.setFocusable(false);
            jLBlabel1.setRequestFocusEnabled(false);
            jLBlabel1.setVerifyInputWhenFocusTarget(false);
            c4.anchor = GridBagConstraints.EAST;
            c4.fill = GridBagConstraints.NONE;
            c4.gridheight = 1;
            c4.gridwidth = 1;
            c4.gridx = 1;
            c4.gridy = 4;
            c4.ipadx = 0;
            c4.ipady = 0;
            c4.weightx = 0.0;
            c4.weighty = 0.0;
            c4.insets.bottom = 0;
            c4.insets.left = 0;
            c4.insets.right = 0;
            c4.insets.top = 0;
            jLBlabel1.setBorder(new LineBorder(Color.black));
            this.add(jLBlabel1,c4);
        }
        /* Resto de componentes */
        {
            GridBagConstraints c5 = new GridBagConstraints();
            jLBlabel2 = new JLabel("412");
            jLBlabel2.setName("label2");
            jLBlabel2.setFocusCycleRoot(false);
            jLBlabel2.setFocusable(false);
            jLBlabel2.setRequestFocusEnabled(false);
            jLBlabel2.setVerifyInputWhenFocusTarget(false);
            c5.anchor = GridBagConstraints.EAST;
            c5.fill = GridBagConstraints.NONE;
            c5.gridheight = 1;
            c5.gridwidth = 1;
            c5.gridx = 1;
            c5.gridy = 3;
            c5.ipadx = 0;
            c5.ipady = 0;
            c5.weightx = 0.0;
            c5.weighty = 0.0;
            c5.insets.bottom = 0;
            c5.insets.left = 0;
            c5.insets.right = 0;
            c5.insets.top = 0;
            jLBlabel2.setBorder(new LineBorder(Color.black));
            this.add(jLBlabel2,c5);
        }
        /* Resto de componentes */
        {
            GridBagConstraints c6 = new GridBagConstraints();
            jLBlabel3 = new JLabel("415");
            jLBlabel3.setName("label3");
            jLBlabel3.setFocusCycleRoot(false);
            jLBlabel3.setFocusable(false);
            jLBlabel3.setRequestFocusEnabled(false);
            jLBlabel3.setVerifyInputWhenFocusTarget(false);
            c6.anchor = GridBagConstraints.EAST;
            c6.fill = GridBagConstraints.NONE;
            c6.gridheight = 1;
            c6.gridwidth = 1;
            c6.gridx = 3;
            c6.gridy = 4;
            c6.ipadx = 0;
            c6.ipady = 0;
            c6.weightx = 0.0;
            c6.weighty = 0.0;
            c6.insets.bottom = 0;
            // The 20-pixel left inset separates the total's box number from the amount field in
            // column 2.
            c6.insets.left = 20;
            c6.insets.right = 0;
            c6.insets.top = 0;
            jLBlabel3.setBorder(new LineBorder(Color.black));
            this.add(jLBlabel3,c6);
        }
        /* Resto de componentes */
        {
            GridBagConstraints c7 = new GridBagConstraints();
            jTPtextpane2 = new JTextPaneRaya();
            jTPtextpane2.setFormato(0,false,true);
            jTPtextpane2.setName("textpane2");
            jTPtextpane2.setText("Importe de la ganancia patrimonial que procede imputar a 2010");
            jTPtextpane2.setEditable(false);
            jTPtextpane2.setFocusCycleRoot(false);
            jTPtextpane2.setFocusable(false);
            jTPtextpane2.setRequestFocusEnabled(false);
            jTPtextpane2.setOpaque(false);
            jTPtextpane2.setVerifyInputWhenFocusTarget(false);
            c7.anchor = GridBagConstraints.CENTER;
            c7.fill = GridBagConstraints.HORIZONTAL;
            c7.gridheight = 1;
            c7.gridwidth = 1;
            c7.gridx = 0;
            c7.gridy = 4;
            // The extra horizontal padding widens this description column for the longest text.
            c7.ipadx = 20;
            c7.ipady = 0;
            c7.weightx = 0.0;
            c7.weighty = 0.0;
            c7.insets.bottom = 0;
            c7.insets.left = 0;
            c7.insets.right = 0;
            c7.insets.top = 0;
            this.add(jTPtextpane2,c7);
        }
        /* Resto de componentes */
        {
            GridBagConstraints c8 = new GridBagConstraints();
            jTPtextpane3 = new JTextPaneRaya();
            jTPtextpane3.setFormato(0,false,true);
            jTPtextpane3.setName("textpane3");
            jTPtextpane3.setText("Método de integración. Clave");
            jTPtextpane3.setEditable(false);
            jTPtextpane3.setFocusCycleRoot(false);
            jTPtextpane3.setFocusable(false);
            jTPtextpane3.setRequestFocusEnabled(false);
            jTPtextpane3.setOpaque(false);
            jTPtextpane3.setVerifyInputWhenFocusTarget(false);
            c8.anchor = GridBagConstraints.CENTER;
            c8.fill = GridBagConstraints.HORIZONTAL;
            c8.gridheight = 1;
            c8.gridwidth = 1;
            c8.gridx = 0;
            c8.gridy = 3;
            c8.ipadx = 0;
            c8.ipady = 0;
            c8.weightx = 0.0;
            c8.weighty = 0.0;
            c8.insets.bottom = 0;
            c8.insets.left = 0;
            c8.insets.right = 0;
            c8.insets.top = 0;
            this.add(jTPtextpane3,c8);
        }
        /* Resto de componentes */
        {
             GridBagConstraints c9 = new GridBagConstraints();
             jTFG2DCT = new JTextField("");
             jTFG2DCT.setName("G2D_CT");
             jTFG2DCT.setColumns(12);
             jTFG2DCT.setToolTipText("Diferimiento por reinversión : Contribuyente a quien corresponde la imputación diferida");  
             jTFG2DCT.getAccessibleContext().setAccessibleName("Diferimiento por reinversión : Contribuyente a quien corresponde la imputación diferida");
             jTFG2DCT.getAccessibleContext().setAccessibleDescription("Diferimiento por reinversión : Contribuyente a quien corresponde la imputación diferida");
             c9.anchor = GridBagConstraints.WEST;
             c9.fill = GridBagConstraints.NONE;
             c9.gridheight = 1;
             c9.gridwidth = 1;
             c9.gridx = 2;
             c9.gridy = 2;
             c9.ipadx = 0;
             c9.ipady = 0;
             c9.weightx = 0.0;
             c9.weighty = 0.0;
             c9.insets.bottom = 0;
             c9.insets.left = 0;
             c9.insets.right = 0;
             c9.insets.top = 0;
             this.add(jTFG2DCT,c9);
        }
        /* Resto de componentes */
        {
            GridBagConstraints c10 = new GridBagConstraints();
            jTFG2DC2 = new JTextField("");
            jTFG2DC2.setName("G2D_C2");
            jTFG2DC2.setColumns(12);
            jTFG2DC2.setToolTipText("Diferimiento por reinversión : Importe de la ganancia patrimonial que procede imputar a 2010");  
            jTFG2DC2.getAccessibleContext().setAccessibleName("Diferimiento por reinversión : Importe de la ganancia patrimonial que procede imputar a 2010");
            jTFG2DC2.getAccessibleContext().setAccessibleDescription("Diferimiento por reinversión : Importe de la ganancia patrimonial que procede imputar a 2010");
            c10.anchor = GridBagConstraints.WEST;
            c10.fill = GridBagConstraints.NONE;
            c10.gridheight = 1;
            c10.gridwidth = 1;
            c10.gridx = 2;
            c10.gridy = 4;
            c10.ipadx = 0;
            c10.ipady = 0;
            c10.weightx = 0.0;
            c10.weighty = 0.0;
            c10.insets.bottom = 0;
            c10.insets.left = 0;
            c10.insets.right = 0;
            c10.insets.top = 0;
            this.add(jTFG2DC2,c10);
        }
        /* Resto de componentes */
        {
            GridBagConstraints c11 = new GridBagConstraints();
            jTFG2DT2 = new JTextField("");
            jTFG2DT2.setName("G2D_T2");
            jTFG2DT2.setColumns(12);
            jTFG2DT2.setToolTipText("Importe total de la ganancia patrimonial imputable a 2010");  
            jTFG2DT2.getAccessibleContext().setAccessibleName("Importe total de la ganancia patrimonial imputable a 2010");
            jTFG2DT2.getAccessibleContext().setAccessibleDescription("Importe total de la ganancia patrimonial imputable a 2010");
            c11.anchor = GridBagConstraints.WEST;
            c11.fill = GridBagConstraints.NONE;
            c11.gridheight = 1;
            c11.gridwidth = 1;
            c11.gridx = 4;
            c11.gridy = 4;
            c11.ipadx = 0;
            c11.ipady = 0;
            c11.weightx = 0.0;
            c11.weighty = 0.0;
            c11.insets.bottom = 0;
            c11.insets.left = 0;
            c11.insets.right = 0;
            c11.insets.top = 0;
            this.add(jTFG2DT2,c11);
        }
        /* Resto de componentes */
        {
            GridBagConstraints c12 = new GridBagConstraints();
            jTPtextpane4 = new JTextPaneRaya();
            jTPtextpane4.setFormato(0,false,false);
            jTPtextpane4.setName("textpane4");
            jTPtextpane4.setText("Total");
            jTPtextpane4.setEditable(false);
            jTPtextpane4.setFocusCycleRoot(false);
            jTPtextpane4.setFocusable(false);
            jTPtextpane4.setRequestFocusEnabled(false);
            jTPtextpane4.setOpaque(false);
            jTPtextpane4.setVerifyInputWhenFocusTarget(false);
            // Anchored to the bottom of row 3 so the word "Total" sits right above the total
            // amount on row 4.
            c12.anchor = GridBagConstraints.SOUTH;
            c12.fill = GridBagConstraints.NONE;
            c12.gridheight = 1;
            c12.gridwidth = 1;
            c12.gridx = 4;
            c12.gridy = 3;
            c12.ipadx = 0;
            c12.ipady = 0;
            c12.weightx = 0.0;
            c12.weighty = 0.0;
            c12.insets.bottom = 0;
            c12.insets.left = 0;
            c12.insets.right = 0;
            c12.insets.top = 0;
            this.add(jTPtextpane4,c12);
        }
        /* Resto de componentes */
        {
            GridBagConstraints c13 = new GridBagConstraints();
             jCBG2DC3 = new JComboBox();
             jCBG2DC3.setName("G2D_C3");
             jCBG2DC3.setToolTipText("Diferimiento por reinversión : Método de integración. Clave");  
             jCBG2DC3.getAccessibleContext().setAccessibleName("Diferimiento por reinversión : Método de integración. Clave");
             jCBG2DC3.getAccessibleContext().setAccessibleDescription("Diferimiento por reinversión : Método de integración. Clave");
             c13.anchor = GridBagConstraints.WEST;
             c13.fill = GridBagConstraints.NONE;
             c13.gridheight = 1;
             c13.gridwidth = 1;
             c13.gridx = 2;
             c13.gridy = 3;
             c13.ipadx = 0;
             c13.ipady = 0;
             c13.weightx = 0.0;
             c13.weighty = 0.0;
             c13.insets.bottom = 0;
             c13.insets.left = 0;
             c13.insets.right = 0;
             c13.insets.top = 0;
            this.add(jCBG2DC3,c13);
        }
    }  // FIN DE initComponents
    /* *********************************************** */

    /* REGION: M É T O D O S    P Ú B L I C O S   P U E N T E   E N   A E A T G e s t o r C o m p o n e n t e s */

    /* */
    /* NOMBRE DE TABLA */
    /* */
    public String raiz()
    {
        // Gives the bound table's root name, which is the value passed to the manager's
        // constructor.
        return mgComponentes.raiz();
    } /* fin de solicitud de tabla raíz */


    /* INICIO DE MÉTODO RESTAURAR VALORES INICIALES */
    public void restaurarValoresIniciales()
    {
    }


    public void liberaRecursos()
    {
    }


    /* MÉTODO CARGAR */
    /**
     * Este método se encarga de cargar el registro. Lee el registro actual de la
     * tabla asociada al gestor y establece los valores para cada uno de los
     * componentes del gestor
     * 
     * @return el resultado de la carga del gestor de componentes
     */
    public boolean cargar()
    
    
    {
    	// Switches the motor to the current declaration, then loads the current record into the
    	// components and refreshes the record counter.
    	int indexDeclaracion = 1;
        Declarantes miDecl = null;
        try
        {
            miDecl = FuncionesRenta.cualDeclaracion();
        }
        catch(Exception _e)
        {
            AEATLogger.getLogger().fatal(_e);
        }
        // If cualDeclaracion throws, miDecl stays null and the equals call below fails.
        IMotor oMotor = FuncionesRenta.irDeclaracion(miDecl);
        
        int estado = 0xFF;
        // Outside the family unit (UnidadFamiliar), the state of G2D_C3 is set to 0xFF before
        // loading. In the family-unit declaration the state is left unchanged.
        if (!miDecl.equals(Declarantes.UnidadFamiliar))
        {
        	// fuera de la unidad familiar se cambia el estado del combo
        	oMotor.establecerEstado("G2D_C3", estado);
        }

        boolean bFlag = mgComponentes.cargar();

        // The counter is refreshed after loading, so it shows the position reached by the move
        // that led here.
        toolBar.contadorRegistros.setText(toolBar.getTextoContadorRegistros());
        tieneContenido();

        cambiaBotones();

        return bFlag;
    }


    /**
     * Cuando se le pide que se posicione al primer elemento tras activar el
     * panel
     */
    public void setInitialFocus()
    {

        // The method combo is the first field to get focus after the panel is shown.
        jCBG2DC3.requestFocus();

    }


    /* MÉTODO RETROCEDER */
    /**
     * Este método se encarga de retroceder el registro que está referenciado,
     * si es posible.
     * 
     * @return true si se ha retrocedido o false en caso contrario.
     */
    public boolean retroceder()
    {

        // A result of -1 means there was no move. cargar still runs, so the panel always shows
        // whichever record is current.
        int bnc = mgComponentes.retroceder();

        cargar();

        if(bnc != -1)
        {
            cambiaBotones();
            return true;
        }
        return false;
    } /* retroceder */


    /* MÉTODO METODO AVANZAR */
    /**
     * Este método se encarga de avanzar al registro siguiente, si es posible.
     * 
     * @return true si el avance se ha producido con éxito o false en caso
     *         contrario.
     */
    public boolean avanzar()
    {

        // Same as retroceder: -1 means no move, but the panel is reloaded either way.
        int bnc = mgComponentes.avanzar();

        cargar();

        if(bnc != -1)
        {
            cambiaBotones();
            return true;
        }
        return false;
    } /* avanzar */


    /* MÉTODO BORRAR */
    /**
     * Este método se encarga de borrar el registro actual, y también en la
     * declaración conjunta si procede.
     * 
     * @return el resultado del borrado, o false si no se ha borrado.
     */
    public boolean borrar()
    {
        // Deletes only when the panel is attached to a window and the user confirms message DEC005
        // (answer 0).
        boolean bFlag = true;

        if ( this.getRootPane()!= null)
        {

        	if(new JMensajesProperties("DEC005").muestraMensaje() == 0)
        	{
        		
        		Declarantes miDecl = null;
        		try
        		{
        			miDecl = FuncionesRenta.cualDeclaracion();
        		}
        		catch(Exception _e)
        		{
        			AEATLogger.getLogger().fatal(_e);
        		}
        		IMotor oMotor = FuncionesRenta.irDeclaracion(miDecl);
        		// The record's INDICE_G2DC is read before deletion, because after borrar the
        		// current record is different. A non-numeric value makes parseInt throw.
        		int intIndiceBorrado = Integer.parseInt(oMotor.obtenerPartidaString("INDICE_G2DC"));
        		bFlag = mgComponentes.borrar();

        		// borrado ahora en la tabla conjunta si procede
        		if (Irpf2010.isBConjunta())
				{
        			// In a joint declaration, the family unit's table holds a copy matched by
        			// INDICE_G2DC. That copy is deleted as well, and the motor is then put back at
        			// the saved position.
        			String nombreTabla = "G2GPIMPGAN/DATO";
        			// Cojo la posición en la que me encuentro.
        			long posicion = oMotor.getPosicion(nombreTabla );
        			
        			
        			// The copy is deleted only if a row with the same index is found. Otherwise
        			// bFlag keeps the result of the first delete.
        			if(FuncionesRenta.colocaMotorDeTablaEnPosicion(FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar),nombreTabla, "INDICE_G2DC",(Integer.toString(intIndiceBorrado))))
        			{
        				bFlag = mgComponentes.borrar();
        			}
        			// Vuelvo a colocar el motor en la posición en la que estaba.				
        			FuncionesRenta.irDeclaracion(miDecl).move(nombreTabla, posicion);
				}
        		// Totals are recalculated before reloading, so the total shown reflects the
        		// deletion.
        		CalculosG2.calculosG2DC("true","true");
        		cargar();

        		cambiaBotones();
        		
        		

        	}
        	else
        	{
        		bFlag = false;
        	}
        }
        else
            bFlag = false;

        return bFlag;
    }


    /* MÉTODO NUEVA */
    /**
     * Este método se encarga de crear un nuevo registro en la tabla en la que
     * se guardarán los datos.
     */
    public void nueva()
    {
        // New records can be created only from an individual declaration. In the family-unit
        // declaration this call does nothing.
        Declarantes miDecl = null;
        try
        {
            miDecl = FuncionesRenta.cualDeclaracion();
        }
        catch(Exception _e)
        {
            AEATLogger.getLogger().fatal(_e);
        }
        if (!miDecl.equals(Declarantes.UnidadFamiliar))
        {
        	// A record is added only when mgComponentes.hay(1) allows it. The panel is reloaded in
        	// both cases.
        	if(mgComponentes.hay(1))
        	{
        		mgComponentes.nueva();
        	}
        	cargar();
        	cambiaBotones();
        	setInitialFocus();
        }
    }

    /* METODO PARA CAMBIAR LOS BOTONES */
    public int cambiaBotones()
    {
        // Returns only the manager's record count and changes no buttons itself.
        int bnc = mgComponentes.cuantas();
        return bnc;
    }


    
    
    /**
     * Este método se encarga de ir al registro indicado de la tabla en la que se guardan los datos.
     * @param variable registro al que ir
     * @return el resultado del desplazamiento
     */
    
    public boolean irA(int variable)
    {
        // The panel is reloaded even when the move fails, so the fields always match the current
        // record.
        boolean bFlag = mgComponentes.irA(variable);
        cargar();
        return bFlag;
    }
    
    
    
    /* MÉTODO PRIMERA */
    /**
     * Este método se encarga de posicionarse en el primer registro de la tabla y
     * establecer sus valores a sus componentes correspondientes.
     * 
     * @return true si la consecución ha sido con éxito o false en caso
     *         contrario.
     */
    public boolean primera()
    {
        // -1 from the manager means no position could be taken, for example when the table is
        // empty.
        int iRet = mgComponentes.primera();

        cargar();

        if(iRet != -1)
        {
            return true;
        }
        else
            return false;
    }


    /* MÉTODO ULTIMO */
    /**
     * Este método se encarga de posicionarse en el último registro de la tabla y
     * establecer sus valores a sus componentes correspondientes.
     * 
     * @return true si la consecución ha sido con éxito o false en caso
     *         contrario.
     */
    public boolean ultima()
    {
        int iRet = mgComponentes.ultima();

        cargar();

        if(iRet != -1)
        {
            return true;
        }
        return false;
    } /* fin del metodo ultima */


    /* METODO GETERROR DEL GESTOR DE NAVEGACION */
    public boolean getError()
    {
        return mgComponentes.getError();
    }

    /* METODO PARA SABER SI LA TABLA TIENE CONTENIDO */
    public boolean tieneContenido()
    {
        boolean bTiene;

        bTiene = mgComponentes.tieneContenido();

        return bTiene;
    }

}
