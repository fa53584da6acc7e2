/*
 * Swing dialog for entering gains and losses from share sales, in two bordered sections. Section A
 * has a pair of index-aligned type combos plus three row panels, and section B has four amount
 * fields. The combo lists are loaded from the local table ALTERPATRI_E. Picking a description
 * mirrors its code into the second combo and refreshes every row. Typing in any section B field
 * locks or unlocks the type combo through the rule engine. On accept, the dialog validates the
 * data, tells an empty record from a filled one, may copy the record to the spouse's return, and
 * then either deletes the data or runs the calculation.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.Lanzable;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.irpf2010.datos.AccesoDatLocal;
import com.selbezo.irpf2010.motor.CalculosG2;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import com.selbezo.irpf2010.motor.ValidacionesG;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.ResultSet;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * Dialog bound to the rule engine reached through Aplicacion.getMotorReglas(); the component names
 * given below (TIPO, TIPOC, IT2B, IA2B, GAN2G, PER2G) are the same keys that habilitarCombos and
 * accionAceptar read and write there.
 */
public final class JDlgAlterPatri
		extends JDialogo
		implements AEATcontenedores, Lanzable {

	private static final long serialVersionUID = 7751267735405771293L;
	/**
	 * Component list that cargar, raiz, getError and tieneContenido all delegate to.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
	/**
	 * Number of JPanelElementoGanancia rows built in section A; it sizes the contenedores array
	 * before the build loop runs.
	 */
	private int elementos = 3;
	/**
	 * Section A row panels, stored in display order; rellenarCombos walks all of them.
	 */
	private JPanelElementoGanancia[] contenedores;
	private JTextPaneRaya jTPtextpane0;
	private JTextPaneRaya jTPtextpane1;
	private JTextPaneRaya jTPtextpane2;
	private JTextPaneRaya jTPtextpane3;
	private JTextPaneRaya jTPtextpane4;
	private JTextPaneRaya jTPtextpane7;
	private JTextPaneRaya jTPtextpane8;
	private JTextPaneRaya jTPtextpane9;
	private JPanel contenedor1;
	private JPanel contenedor2;
	private JComboBox jCBTIPO;
	private JComboBox jCBTipoC;
	private JTextField jTFIT2;
	private JTextField jTFIA2;
	private JTextField jTFGAN2G;
	private JTextField jTFPER2G;

    /**
     * The call order matters: initComponents sets the content pane to GridBagLayout before
     * initRestComponents adds contenedor1 with grid constraints, and the combos must exist before
     * rellenaComboTipoC fills them.
     */
    public JDlgAlterPatri() {

		initComponents();
		initRestComponents();
        constructor();
        // This size is provisional, because situar later packs the window and replaces it.
        setSize(783, 420);
        setTitle("Alteraciones patrimoniales por la venta de acciones");

        // The combos are filled before situar so that pack() measures them with their real
        // entries.
        rellenaComboTipoC();
        situar();

        // Any exception from loading is logged at info level and swallowed, so the dialog is still
        // built even when nothing could be loaded.
        try {
        	cargar();
        } catch (Exception e) {
        	AEATLogger.getLogger().info("----------Error controlado si estamos utilizando HerramientasXML:-------",e);
        }

    }

	/**
	 * Replaces the text of the spouse-copy notice with a resource string, but only under the same
	 * BCOPIAR_G2A == "1" condition that creates jTPtextpane9 in initComponents; otherwise the
	 * field would still be null here.
	 */
	public void traducirEspecial() {

		if ("1".equalsIgnoreCase(Aplicacion.getMotorReglas().obtenerPartidaString(
				"BCOPIAR_G2A"))) {

			jTPtextpane9.setText(Aplicacion.getmResource().getString(
					"RegistroCopiado.conyuge"));

		} // endif

	}

	/**
	 * Packs to the preferred size, adds a 50 px margin to each dimension, then centres the result.
	 * For example, a packed size of 700x350 on a 1280x800 screen gives 750x400 placed at (265,
	 * 200).
	 */
	private void situar() {

		pack();

		int ancho = getWidth() + 50;
		int alto = getHeight() + 50;

		setSize(ancho, alto);
		Dimension pantalla = Toolkit.getDefaultToolkit().getScreenSize();

		// Centrar la ventana en pantalla
        setLocation((pantalla.width - ancho) / 2, (pantalla.height - alto) / 2);
    }

    /**
	 * This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initRestComponents() {

		java.awt.GridBagConstraints gridBagConstraints;

		// Section A panel; it sits in row 3 of the content pane, above section B, which
		// initComponents places in row 7.
		contenedor1 = new JPanel();
		contenedor1.setLayout(new java.awt.GridBagLayout());
		contenedor1.setBorder(new javax.swing.border.TitledBorder(""));


		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridwidth = java.awt.GridBagConstraints.REMAINDER;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridx = 0;
		getContentPane().add( contenedor1, gridBagConstraints );

		gridBagConstraints = new java.awt.GridBagConstraints();

		jTPtextpane7 = new JTextPaneRaya();
		jTPtextpane7.setFormato(3, false, false);
		jTPtextpane7.setName("textpane7");
		jTPtextpane7.setText("A.-Ganancias y pérdidas patrimoniales de acciones y participaciones negociadas \nen mercados oficiales, excepto las del apartado B");
		jTPtextpane7.setEditable(false);
		jTPtextpane7.setFocusCycleRoot(false);
		jTPtextpane7.setFocusable(false);
		jTPtextpane7.setRequestFocusEnabled(false);
		jTPtextpane7.setOpaque(false);
		jTPtextpane7.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 10;

		contenedor1.add( jTPtextpane7, gridBagConstraints );

		gridBagConstraints = new java.awt.GridBagConstraints();

		jTPtextpane0 = new JTextPaneRaya();
		jTPtextpane0.setFormato(0, false, false);
		jTPtextpane0.setName("textpane0");
		jTPtextpane0.setText("Tipo de 'valor' que origina la ganancia o pérdida patrimonial:");
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusCycleRoot(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setRequestFocusEnabled(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;

		contenedor1.add( jTPtextpane0, gridBagConstraints );

		gridBagConstraints = new java.awt.GridBagConstraints();

		// Combo that holds the upper-cased CODIGO values; its entries are kept index-aligned with
		// jCBTIPO by rellenaComboTipoC.
		jCBTipoC = new javax.swing.JComboBox();
		jCBTipoC.setName("TIPOC");
		jCBTipoC.setToolTipText("Tipo de 'valor' que origina la ganancia o pérdida patrimonial");
		jCBTipoC.getAccessibleContext().setAccessibleName("Tipo de 'valor' que origina la ganancia o pérdida patrimonial");
		jCBTipoC.getAccessibleContext().setAccessibleDescription("Tipo de 'valor' que origina la ganancia o pérdida patrimonial");

		gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;

		contenedor1.add( jCBTipoC, gridBagConstraints );

		gridBagConstraints = new java.awt.GridBagConstraints();

		// Combo the user picks from; it holds the upper-cased DESCRIPC values, and its item
		// listener drives rellenarCombos.
		jCBTIPO = new javax.swing.JComboBox();
		jCBTIPO.setName("TIPO");
		jCBTIPO.setToolTipText("Tipo de 'valor' que origina la ganancia o pérdida patrimonial");
		jCBTIPO.getAccessibleContext().setAccessibleName("Tipo de 'valor' que origina la ganancia o pérdida patrimonial");
		jCBTIPO.getAccessibleContext().setAccessibleDescription("Tipo de 'valor' que origina la ganancia o pérdida patrimonial");

		gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 20;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;

		contenedor1.add( jCBTIPO, gridBagConstraints );

		// The constraints set below are shared by every row panel; only gridy changes inside the
		// loop.
		contenedores = new JPanelElementoGanancia[elementos];

		gridBagConstraints = new java.awt.GridBagConstraints();

		gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = java.awt.GridBagConstraints.REMAINDER;
		gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 0;

        // Rows go to grid rows 4, 5 and 6 under the title, label and combos. Each row's suffix
        // ("1", "2", "3") is set through setsSufijo just before its panel is constructed, so keep
        // that order.
        for (int i = 0; i < contenedores.length; i++) {

            gridBagConstraints.gridy = 4+i;
            setsSufijo(Integer.toString(i+1));
			contenedores[i] = new JPanelElementoGanancia();
            contenedor1.add(contenedores[i], gridBagConstraints);
        }

        try {
            // A change in the description combo re-syncs the code combo and all row panels;
            // rellenaComboTipoC detaches this listener while it rebuilds the lists.
            jCBTIPO.addItemListener(new ItemListener() {

                @Override
                public void itemStateChanged(ItemEvent evt) {
                    rellenarCombos();
                }
            });
        } catch (Exception e) {
            AEATLogger.getLogger().info(
                    "----------Error controlado si estamos utilizando HerramientasXML:------- ");
        }
    }

    /**
     * Rebuilds both type combos from ALTERPATRI_E and reselects the value currently stored for
     * TIPOC. All item listeners are detached first so that clearing and refilling fires no
     * rellenarCombos calls, then they are reattached at the end.
     */
    private void rellenaComboTipoC() {

        AccesoDatLocal dc = null;
        ItemListener ia[] = null;
        ItemListener icb[] = null;

        // Desactivamos el listener
        ia = jCBTIPO.getItemListeners();
        // Every listener is removed, not only the one added in initRestComponents; the saved
        // arrays restore exactly the same set afterwards.
        for (ItemListener i : ia) {
            jCBTIPO.removeItemListener(i);
        }
        icb = jCBTipoC.getItemListeners();
        for (ItemListener i : icb) {
            jCBTipoC.removeItemListener(i);
        }

        // Capturamos el valor que hay
        String TipoCAnterior = (String) Aplicacion.getMotorReglas().obtenerPartidaString(
                jCBTipoC.getName());

        // The stored TIPOC value is a code; when a row with that code is found it is swapped for
        // the matching description, because only jCBTIPO is reselected.
        String id = null;
        String descripcionAntigua = null;
        String descripcionNueva = null;
        int i = 1;

        // If the connection fails, both combos stay empty, and the later setSelectedItem on a
        // non-editable JComboBox leaves nothing selected.
        jCBTIPO.removeAllItems();
        jCBTipoC.removeAllItems();

        String tabla = "ALTERPATRI_E";
        if (dc == null) {
            dc = new AccesoDatLocal();
		}

		if (((AccesoDatLocal) dc).conectar()) {

            // Index 0 of both combos is a blank entry, so row n of the query ends up at index n in
            // each combo.
            jCBTIPO.addItem("");
            jCBTipoC.addItem("");

            try {

                // Rows come in ascending CODIGO order. Any exception while reading stops the loop
                // and is logged as fatal, leaving whatever entries were already added.
                ResultSet resul = ((AccesoDatLocal) dc).dameTabla(tabla, "",
                        "CODIGO ASC");

                while (resul.next()) {
                    id = resul.getString("CODIGO");
                    descripcionAntigua = resul.getString("DESCRIPC");
                    // Both combos get one entry per row in the same step, which is what keeps
                    // their indexes aligned for rellenarCombos.
                    jCBTipoC.addItem(id.toUpperCase());// creo conveniente cargar los
                    // valores con el ID y no con la
                    // descripción aunque no sea visible
                    jCBTIPO.addItem(descripcionAntigua.toUpperCase());
                    // For example, if the stored value is "02 " and a row has code "02",
                    // TipoCAnterior becomes that row's upper-cased description, which then matches
                    // an item in jCBTIPO.
                    if (id.trim().equalsIgnoreCase(TipoCAnterior.trim())) {
                        TipoCAnterior = descripcionAntigua.toUpperCase();
                    }
                }
            } catch (Exception e) {
                AEATLogger.getLogger().fatal(e);
            }
        }

        // Seleccionamos en pantalla el valor anterior
        jCBTIPO.setSelectedItem(TipoCAnterior);

        // Añadimos de nuevo el/los listener/s
        for (ItemListener itemCBTIPOC : ia) {
            // The selection was made while the listeners were detached, so reattaching them here
            // does not fire rellenarCombos for the initial value.
            jCBTIPO.addItemListener(itemCBTIPOC);
        }
        for (ItemListener itemCBTIPOC : icb) {
            jCBTipoC.addItemListener(itemCBTIPOC);
        }

    }

    /**
     * Copies the chosen index of jCBTIPO into jCBTipoC, relying on the index alignment built by
     * rellenaComboTipoC. For example, picking the third description (index 3) selects the third
     * code. The method then asks each row panel to refresh its own combos.
     */
    private void rellenarCombos() {
        // Si se rellena el combo y no hay nada seleccionado no hay que hacer
        // nada
        if (jCBTIPO.getSelectedIndex() != -1) {
            jCBTipoC.setSelectedIndex(jCBTIPO.getSelectedIndex());
            for (int i = 0; i < contenedores.length; i++) {
                contenedores[i].rellenarCombos();
            }
        }
    }

    /*
	 * This method is called from within the constructor to
	 * initialize the form.
	 */

	public final void initComponents() {

		// Builds the content pane and section B, plus the optional spouse-copy notice. It must run
		// before initRestComponents, because this is where the content pane layout is set.
		java.awt.GridBagConstraints gridBagConstraints;

		// The dialog's component name is "@" followed by the class's simple name, which here gives
		// "@JDlgAlterPatri".
		this.setName("@" + getClass().getSimpleName()); // NOI18N

		((JPanel) getContentPane()).putClientProperty("tamx", "2");
		((JPanel) getContentPane()).putClientProperty("tamy", "10");
		((JPanel) getContentPane()).putClientProperty("gestorlistener", "false");
        ((JPanel) getContentPane()).putClientProperty("listalistener", "true");
        ((JPanel) getContentPane()).putClientProperty("titulopagina", "false");
        ((JPanel) getContentPane()).putClientProperty("indLabel", "0");
        ((JPanel) getContentPane()).putClientProperty("indText", "5");

        getContentPane().setLayout(new java.awt.GridBagLayout());

        // Section B panel, placed in content row 7 and spanning the rest of the row.
        contenedor2 = new JPanel();
		contenedor2.setLayout(new java.awt.GridBagLayout());
		contenedor2.setBorder(new javax.swing.border.TitledBorder(""));

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridwidth = java.awt.GridBagConstraints.REMAINDER;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.gridx = 0;
		getContentPane().add( contenedor2, gridBagConstraints );

		gridBagConstraints = new java.awt.GridBagConstraints();

		jTPtextpane8 = new JTextPaneRaya();
		jTPtextpane8.setFormato(3, false, false);
		jTPtextpane8.setName("textpane8");
		jTPtextpane8.setText("B.-Ganancias y pérdidas patrimoniales de acciones de sociedades anónimas de \ninversión en el mercado inmobiliario(SOCIMI) sujetas al régimen fiscal especial.");
		jTPtextpane8.setEditable(false);
		jTPtextpane8.setFocusCycleRoot(false);
		jTPtextpane8.setFocusable(false);
		jTPtextpane8.setRequestFocusEnabled(false);
		jTPtextpane8.setOpaque(false);
		jTPtextpane8.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 7;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.5;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 10;

		contenedor2.add( jTPtextpane8, gridBagConstraints );

		gridBagConstraints = new java.awt.GridBagConstraints();

		jTPtextpane1 = new JTextPaneRaya();
		jTPtextpane1.setFormato(0, false, false);
		jTPtextpane1.setName("textpane1");
		jTPtextpane1.setText("Valor de transmisión");
		jTPtextpane1.setEditable(false);
		jTPtextpane1.setFocusCycleRoot(false);
		jTPtextpane1.setFocusable(false);
		jTPtextpane1.setRequestFocusEnabled(false);
		jTPtextpane1.setOpaque(false);
		jTPtextpane1.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 5;
		gridBagConstraints.insets.top = 0;

		contenedor2.add( jTPtextpane1, gridBagConstraints );

		gridBagConstraints = new java.awt.GridBagConstraints();

		jTPtextpane2 = new JTextPaneRaya();
		jTPtextpane2.setFormato(0, false, false);
		jTPtextpane2.setName("textpane2");
		jTPtextpane2.setText("Valor de adquisición");
		jTPtextpane2.setEditable(false);
		jTPtextpane2.setFocusCycleRoot(false);
		jTPtextpane2.setFocusable(false);
		jTPtextpane2.setRequestFocusEnabled(false);
		jTPtextpane2.setOpaque(false);
		jTPtextpane2.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;

		contenedor2.add( jTPtextpane2, gridBagConstraints );

		gridBagConstraints = new java.awt.GridBagConstraints();

		jTPtextpane3 = new JTextPaneRaya();
		jTPtextpane3.setFormato(0, false, false);
		jTPtextpane3.setName("textpane3");
		jTPtextpane3.setText("Ganancia patrimonial computable");
		jTPtextpane3.setEditable(false);
		jTPtextpane3.setFocusCycleRoot(false);
		jTPtextpane3.setFocusable(false);
		jTPtextpane3.setRequestFocusEnabled(false);
		jTPtextpane3.setOpaque(false);
		jTPtextpane3.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 5;
		gridBagConstraints.insets.right = 5;
		gridBagConstraints.insets.top = 0;

		contenedor2.add( jTPtextpane3, gridBagConstraints );

		gridBagConstraints = new java.awt.GridBagConstraints();

		jTPtextpane4 = new JTextPaneRaya();
		jTPtextpane4.setFormato(0, false, false);
		jTPtextpane4.setName("textpane3");
		jTPtextpane4.setText("Pérdida patrimonial computable");
		jTPtextpane4.setEditable(false);
		jTPtextpane4.setFocusCycleRoot(false);
		jTPtextpane4.setFocusable(false);
		jTPtextpane4.setRequestFocusEnabled(false);
		jTPtextpane4.setOpaque(false);
		jTPtextpane4.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;

		contenedor2.add( jTPtextpane4, gridBagConstraints );

		gridBagConstraints = new java.awt.GridBagConstraints();

		// The field names IT2B, IA2B, GAN2G and PER2G are the keys accionAceptar later reads from
		// the rule engine as numbers.
		jTFIT2 = new javax.swing.JTextField("");
		jTFIT2.setName("IT2B");
		jTFIT2.setColumns(12);
		jTFIT2.setToolTipText("Valor de transmisión");
		jTFIT2.getAccessibleContext().setAccessibleName("Valor de transmisión");
		jTFIT2.getAccessibleContext().setAccessibleDescription("Valor de transmisión");

		gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 5;
		gridBagConstraints.insets.top = 0;

		contenedor2.add( jTFIT2, gridBagConstraints );
		// Each of the four section B fields gets its own caret listener, so any caret move in any
		// of them re-evaluates whether the type combo is locked.
		jTFIT2.addCaretListener(new CaretListenerImplementation());

		gridBagConstraints = new java.awt.GridBagConstraints();

		jTFIA2 = new javax.swing.JTextField("");
		jTFIA2.setName("IA2B");
		jTFIA2.setColumns(12);
		jTFIA2.setToolTipText("Valor de adquisición");
		jTFIA2.getAccessibleContext().setAccessibleName("Valor de adquisición");
		jTFIA2.getAccessibleContext().setAccessibleDescription("Valor de adquisición");

		gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 5;
		gridBagConstraints.insets.right = 5;
		gridBagConstraints.insets.top = 0;

		contenedor2.add( jTFIA2, gridBagConstraints );
		jTFIA2.addCaretListener(new CaretListenerImplementation());

		gridBagConstraints = new java.awt.GridBagConstraints();

		jTFGAN2G = new javax.swing.JTextField("");
		jTFGAN2G.setName("GAN2G");
		jTFGAN2G.setColumns(12);
		jTFGAN2G.setToolTipText("Ganancia patrimonial computable");
		jTFGAN2G.getAccessibleContext().setAccessibleName("Ganancia patrimonial computable");
		jTFGAN2G.getAccessibleContext().setAccessibleDescription("Ganancia patrimonial computable");

		gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;

		contenedor2.add( jTFGAN2G, gridBagConstraints );
		jTFGAN2G.addCaretListener(new CaretListenerImplementation());

		gridBagConstraints = new java.awt.GridBagConstraints();

		jTFPER2G = new javax.swing.JTextField("");
		jTFPER2G.setName("PER2G");
		jTFPER2G.setColumns(12);
		jTFPER2G.setToolTipText("Pérdida patrimonial computable");
		jTFPER2G.getAccessibleContext().setAccessibleName("Pérdida patrimonial computable");
		jTFPER2G.getAccessibleContext().setAccessibleDescription("Pérdida patrimonial computable");

		gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;

		contenedor2.add( jTFPER2G, gridBagConstraints );
		jTFPER2G.addCaretListener(new CaretListenerImplementation());

		// The notice row (icon plus blue text) is built only when BCOPIAR_G2A is "1";
		// traducirEspecial depends on the same test.
		if ("1".equalsIgnoreCase(Aplicacion.getMotorReglas().obtenerPartidaString(
				"BCOPIAR_G2A"))) {

			gridBagConstraints = new java.awt.GridBagConstraints();
			JPanel pnlImgCargar = new JPanel();
			JLabel lblCargar = new JLabel();

			Icon icoCargar = new ImageIcon(getClass().getResource(
					Constantes.getDirectorioImagenes() + "bookmark.png"));
			lblCargar.setIcon(icoCargar);

			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridx = 0;
			pnlImgCargar.add(lblCargar, gridBagConstraints);

			jTPtextpane9 = new JTextPaneRaya();
			jTPtextpane9.setFormato(0, false, false);
			jTPtextpane9.setForeground(Color.blue);
			jTPtextpane9.setName("textpane5");

			jTPtextpane9.setText("Registro igual para ambos cónyuges: los datos introducidos para uno de ellos el programa los\n"
					+ "reflejará también en la declaración del otro.");
			jTPtextpane9.setEditable(false);
			jTPtextpane9.setFocusCycleRoot(false);
			jTPtextpane9.setFocusable(false);
			jTPtextpane9.setRequestFocusEnabled(false);
			jTPtextpane9.setOpaque(false);
			jTPtextpane9.setVerifyInputWhenFocusTarget(false);

			gridBagConstraints.gridx = 1;
			pnlImgCargar.add( jTPtextpane9, gridBagConstraints );

			// A gridwidth of 0 equals GridBagConstraints.REMAINDER, so the notice spans the rest
			// of content row 8. The constraints passed to pnlImgCargar are ignored by its default
			// FlowLayout, so the order of the add calls sets the layout there.
			gridBagConstraints.gridwidth = 0;
			gridBagConstraints.gridy = 8;
			gridBagConstraints.gridx = 0;
			getContentPane().add(pnlImgCargar, gridBagConstraints);

		}

    }

    /**
     * Reads all four section B fields, whichever field fired the event. When all four are empty,
     * the type combo is unlocked and TIPO gets state 255. Otherwise the combo is locked, TIPO gets
     * state 254, and TIPO and TIPOC are cleared when TIPOC is "1" or "2".
     */
    private void habilitarCombos(final JTextField textField) {

        String IT2;
        String IA2;
        String GAN2G;
        String PER2G;

        IT2 = jTFIT2.getText();
        IA2 = jTFIA2.getText();
        GAN2G = jTFGAN2G.getText();
        PER2G = jTFPER2G.getText();

        // Si las líneas generales están vacías desbloqueamos los combos
        if ((IT2.equalsIgnoreCase("")) && (IA2.equalsIgnoreCase(""))
                && (GAN2G.equalsIgnoreCase("")) && (PER2G.equalsIgnoreCase(""))) {
            Aplicacion.getMotorReglas().establecerEstado("TIPO", 255);
            jCBTIPO.setEnabled(true);
        } else {
            // Desactivamos el control de error
            Aplicacion.getMotorReglas().establecerEstado("TIPO", 254);
            // Desactivamos el combo
            jCBTIPO.setEnabled(false);
            // The stored code is read from the rule engine, not from the combo itself.
            String aux1 = (String) Aplicacion.getMotorReglas().obtenerPartidaString("TIPOC");
            // Si el valor del combo es el de seleccionar ...
            if (aux1.equals("1") || aux1.equals("2")) {
                Aplicacion.getMotorReglas().partidaModificada("TIPOC", "");
                Aplicacion.getMotorReglas().partidaModificada("TIPO", "");
            }
        }

    }

	/**
	 * Returns the result of mlComponentes.cargar(); the constructor ignores this value and only
	 * catches exceptions.
	 */
	@Override
	public final boolean cargar() {
		boolean error = false;
        int res = 1;

        error = mlComponentes.cargar();
        res = tieneContenido() ? 1 : 2;

		return error;

	}

	@Override
	public final void setInitialFocus() {
	}

	public final String raiz() {
		return mlComponentes.raiz();
	}

	public boolean getError() {
		boolean resultado = false;

		resultado = mlComponentes.getError();

        return resultado;
    }

    public boolean tieneContenido() {
        boolean resultado = true;
        resultado = mlComponentes.tieneContenido();
        return resultado;
    }

    /**
	 * Comprueba si se puede salir de la nueva introducción/edición
	 * @return true si los datos introducidos son válidos
	 */
	private boolean puedoSalir() {
		// Validation is fully delegated; accionAceptar does nothing unless this returns true.
		return ValidacionesG.validaAlterPatri();
    }

	@Override
	public String devolucion() {
		return null;
	}

	@Override
	public void setParametro(String partida, Object valor) {

	}

	/**
	 * Counts G2GPACCIONES/DATO records in the other spouse's return, then switches back to cual.
	 * It returns false at 27 or more, for example 26 gives true and 27 gives false. For any other
	 * Declarantes value the count stays 0, so it returns true, but it still switches to cual.
	 */
	public boolean puedoNuevaEnConyuge(Declarantes cual) {

		long registros = 0;

		// irDeclaracion changes which return is active, which is why the call after this branch is
		// needed to restore the original one.
		if (cual.equals(Declarantes.Declarante)) {
			// Voy al cónyuge y cuento sus registros
			registros = FuncionesRenta.irDeclaracion(Declarantes.Conyuge).recordCount("G2GPACCIONES/DATO");
		} else if (cual.equals(Declarantes.Conyuge)) {
			// Voy al declarante y cuento sus registros
			registros = FuncionesRenta.irDeclaracion(Declarantes.Declarante).recordCount("G2GPACCIONES/DATO");
		}
		// Me vuelvo a donde estaba
		FuncionesRenta.irDeclaracion(cual);

		// Con 27 registros o más en la otra declaración no se puede añadir
		if (registros >= 27) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Returns true once the data is valid and has been either deleted or calculated; it returns
	 * false without side effects when puedoSalir fails.
	 */
	public boolean accionAceptar() {

		if ( puedoSalir() ) {

			String _Tipo = (String) Aplicacion.getMotorReglas().obtenerPartidaString(
					"TIPO");
			// Double.parseDouble throws on a null or non-numeric value, so these four keys must
			// hold numeric text once validation has passed.
			double _TVALOR2B = Double.parseDouble(Aplicacion.getMotorReglas()
					.obtenerPartidaString("IT2B"));
			double _ADQVAL2B = Double.parseDouble(Aplicacion.getMotorReglas()
					.obtenerPartidaString("IA2B"));
			double _Ganancia2G = Double.parseDouble(Aplicacion.getMotorReglas()
					.obtenerPartidaString("GAN2G"));
			double _Perdida2G = Double.parseDouble(Aplicacion.getMotorReglas()
					.obtenerPartidaString("PER2G"));
			String _Estadog2b = (String) Aplicacion.getMotorReglas().obtenerPartidaString(
					"G2B_DE");
			boolean _Vacioapa = false;

			// Comprobamos si se deben borrar
			if (!(((_Tipo != null) && (!_Tipo.equals(""))) || (_TVALOR2B != 0) || (_ADQVAL2B != 0)
					|| (_Ganancia2G != 0) || (_Perdida2G != 0) || (!"".equalsIgnoreCase(_Estadog2b)))) {
				// A record counts as empty only when TIPO is null or blank, all four amounts are
				// 0, and G2B_DE equals "". A null G2B_DE therefore counts as not empty.
				_Vacioapa = true;
			}

			// Spouse handling runs before the delete or the calculation, and only when
			// Irpf2010.isBConyuge() is true and the active return is the declarant's or the
			// spouse's.
			if (Irpf2010.isBConyuge()) {
				boolean bCopiarConyuge = false;
				Declarantes quien = FuncionesRenta.cualDeclaracion();
				boolean esDeclaracionPareja = quien.equals(Declarantes.Declarante)
						|| quien.equals(Declarantes.Conyuge);

				// A flag value of "0" allows copying. After a copy attempt the flag becomes "1"
				// when copiarAlConyuge(1) returns 0 and "2" otherwise.
				bCopiarConyuge = "0".equalsIgnoreCase(Aplicacion.getMotorReglas().obtenerPartidaString(
						"BCOPIAR_G2A"));

				if (esDeclaracionPareja && bCopiarConyuge) {
					// Copiamos a la otra declaración
					if (puedoNuevaEnConyuge(quien) && !_Vacioapa) {
						// The copy is skipped when the other return already has 27 records or when
						// this record is empty.
						if (ValidacionesG.copiarAlConyuge(1) == 0) {
							Aplicacion.getMotorReglas().establecerPartida("BCOPIAR_G2A", "1");
						} else {
							Aplicacion.getMotorReglas().establecerPartida("BCOPIAR_G2A", "2");
						}
					}
				} else if (esDeclaracionPareja
						&& "1".equalsIgnoreCase(Aplicacion.getMotorReglas().obtenerPartidaString(
								"BCOPIAR_G2A"))) {
					// With the flag already at "1", the dialog shows message 100I035 instead of
					// copying again.
					JMensajesProperties msj = new JMensajesProperties(
							"100I035", 16);
					msj.muestraMensaje();
				}
			}

			// Si está vacio se borra
			if (_Vacioapa) {
				// An empty record is removed; otherwise the calculation runs with the two string
				// arguments shown.
				ValidacionesG.borrarG2Acciones();
			} else {
				// Ejecutamos el cálculo
				CalculosG2.calculosG2Acciones("false", "true");
			}
			return true;
		}
		return false;
	}

	public void accionCalculadora() {
	}

	public void accionCancelar() {
		// Cancelling reverts to the initial values and performs no validation.
		restaurarValoresIniciales();
	}

	public void accionConsulta() {
	}

    /**
     * Caret listener attached to each section B amount field; it forwards the event to
     * habilitarCombos.
     */
    private final class CaretListenerImplementation
            implements CaretListener {

        @Override
        public void caretUpdate(CaretEvent e) {
            // The type check guards the cast, so a non-JTextField source is ignored.
            if (e.getSource() instanceof JTextField) {
                JTextField textField = (JTextField) e.getSource();
                habilitarCombos(textField);
            }
        }
    }

}
