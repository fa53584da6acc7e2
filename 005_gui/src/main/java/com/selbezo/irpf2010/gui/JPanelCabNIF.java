/*
 * Builds the header strip of the declaration screen. Row 0 holds the captions and row 1 holds the
 * SPNIF and SPNOM fields plus a combo box for picking whose data is shown. setJCBdeclarante fills
 * the combo from the Irpf2010 flags, with its listener detached while doing so. After that, any
 * item event calls jCBdeclaranteEvento, which switches the frame to the chosen person, accepts the
 * current data and reloads this panel through mlComponentes.
 */
package com.selbezo.irpf2010.gui;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.irpf2010.AEAT100j;
import com.selbezo.irpf2010.Irpf2010;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public final class JPanelCabNIF extends JPanel implements AEATcontenedores {

    static final long serialVersionUID = 0;
    /**
     * Its entries are upper-cased resource strings. jCBdeclaranteEvento matches the selection
     * against those same upper-cased strings.
     */
    public JComboBox jCBdeclarante = new JComboBox();
    JTextField jTFNIF;
    JTextField textField1;
    /**
     * A single listener instance is kept so that setJCBdeclarante can remove and re-add exactly
     * this object.
     */
    ComboListener escuchador = new ComboListener();

    private AEATlistaComponentes mlComponentes;

    /** Creates a new instance of JPanelCabNIF */
    public JPanelCabNIF() {
        mlComponentes = new AEATListaConMotor();
        initialize();
        // This "NIF" caption is held only in a local variable that hides the field label1. Because
        // of that, traducir never updates it.
        JLabel label1 = new JLabel();
        GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
        gridBagConstraints7.gridy = 0;
        gridBagConstraints7.gridx = 0;
        this.add(label1, gridBagConstraints7);
        label1.setText("NIF");

        // This field label1, together with label3, is the only header caption that traducir
        // re-reads from the resource bundle.
        this.label1 = new JLabel();
        GridBagConstraints gridBagConstraints71 = new GridBagConstraints();
        gridBagConstraints71.gridy = 0;
        gridBagConstraints71.gridx = 1;
        this.add(this.label1, gridBagConstraints71);
        this.label1.setText(Aplicacion.getmResource().getString("dec.cabnifnombre"));

        jTFNIF = new JTextField();
        jTFNIF.setColumns(8);
        jTFNIF.setName("SPNIF");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // The NIF field gets 10-pixel side insets and a 5-pixel bottom inset. The name field to
        // its right gets only the bottom inset.
        gridBagConstraints.insets = new Insets(0, 10, 5, 10);
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridx = 0;
        add(jTFNIF, gridBagConstraints);

        textField1 = new JTextField();
        textField1.setColumns(50);
        textField1.setName("SPNOM");
        textField1.setEditable(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridx = 1;
        add(textField1, gridBagConstraints);

        this.label3 = new JLabel();
        this.label3.setText(Aplicacion.getmResource().getString("dec.cabnifmoda"));
        GridBagConstraints gridBagConstraintsLabel = new GridBagConstraints();
        gridBagConstraintsLabel.gridy = 0;
        gridBagConstraintsLabel.gridx = 2;
        add(this.label3, gridBagConstraintsLabel);

        GridBagConstraints gridBagConstraintsaux = new GridBagConstraints();
        gridBagConstraintsaux.insets = new Insets(0, 10, 5, 10);

        gridBagConstraintsaux.ipadx = 20;

        gridBagConstraintsaux.gridy = 1;
        gridBagConstraintsaux.gridx = 2;
        this.add(jCBdeclarante, gridBagConstraintsaux);

        // The panel is registered only after all components are added. The combo's own listener is
        // attached last, so building the panel does not trigger a person switch.
        mlComponentes.contenedor(this);
        AEATmotorListener.annadirListeners(this);
        this.jCBdeclarante.addItemListener(escuchador);
    }

    JLabel label3;
    public boolean cancelado = false;

    public void traducir() {
        label1.setText(Aplicacion.getmResource().getString("dec.cabnifnombre"));
        label3.setText(Aplicacion.getmResource().getString("dec.cabnifmoda"));
    }

    public void setJCBdeclarante() {
        // The listener is detached while items are rebuilt, because adding the first item to an
        // empty combo selects it and fires an item event. That event would otherwise run
        // jCBdeclaranteEvento mid-rebuild.
        jCBdeclarante.removeItemListener(escuchador);
        jCBdeclarante.removeAllItems();
        // DECLARANTE always comes first. For example, with the spouse flag on, the individual flag
        // off and the joint flag on, the list becomes DECLARANTE, CONYUGE, UNIDADF.
        jCBdeclarante.addItem(Aplicacion.getmResource().getString("menu.declarante").toUpperCase());

        if (Irpf2010.isBConyuge() && !Irpf2010.isBIndividual()) {
            jCBdeclarante.addItem(Aplicacion.getmResource().getString("menu.conyuge").toUpperCase());
        }

        if (Irpf2010.isBHijo1()) {
            jCBdeclarante.addItem(Aplicacion.getmResource().getString("menu.hijo1").toUpperCase());
        }

        if (Irpf2010.isBHijo2()) {
            jCBdeclarante.addItem(Aplicacion.getmResource().getString("menu.hijo2").toUpperCase());
        }

        if (Irpf2010.isBConjunta()) {
            jCBdeclarante.addItem(Aplicacion.getmResource().getString("menu.unidadf").toUpperCase());
        }

        jCBdeclarante.validate();
        jCBdeclarante.addItemListener(escuchador);
        cargar();
    }

    public class ComboListener implements ItemListener {
        @Override
        public final void itemStateChanged(ItemEvent ev) {
            jCBdeclaranteEvento();
        }
    }

    public void jCBdeclaranteEvento() {
        final String lsCadena = (String) jCBdeclarante.getSelectedItem();
        // Records the current panel name from the text after "@" in the viewport's first component
        // name. For example, "C_Inmuebles2@JPanelCInmuebles2" gives "JPanelCInmuebles2".
        Irpf2010.setNombrePanelActual(Aplicacion.getmScroll().getViewport().getComponent(0).getName().split("@")[1]);

        // The family unit choice disables the personal-data action, while each individual person
        // enables it. If no branch matches, the frame is left as it is, but the steps below still
        // run.
        if (lsCadena.equals(Aplicacion.getmResource().getString("menu.unidadf").toUpperCase())) {
            AEAT100j.getFrame().unidadf();
            AEAT100j.getFrame().getAccionDatosPersonales().setEnabled(false);
        } else if (lsCadena.equals(Aplicacion.getmResource().getString("menu.declarante").toUpperCase())) {
            AEAT100j.getFrame().declarante();
            AEAT100j.getFrame().getAccionDatosPersonales().setEnabled(true);
        } else if (lsCadena.equals(Aplicacion.getmResource().getString("menu.conyuge").toUpperCase())) {
            AEAT100j.getFrame().conyuge();
            AEAT100j.getFrame().getAccionDatosPersonales().setEnabled(true);
        } else if (lsCadena.equals(Aplicacion.getmResource().getString("menu.hijo1").toUpperCase())) {
            AEAT100j.getFrame().hijo1();
            AEAT100j.getFrame().getAccionDatosPersonales().setEnabled(true);
        } else if (lsCadena.equals(Aplicacion.getmResource().getString("menu.hijo2").toUpperCase())) {
            AEAT100j.getFrame().hijo2();
            AEAT100j.getFrame().getAccionDatosPersonales().setEnabled(true);
        }

        // After the switch, the current data is accepted, this panel is reloaded, the tree is
        // hidden, and the toggle button's text is set to the "menu.mostrar" resource.
        Aplicacion.getmPanelBotones().jButtonAceptarActionPerformed(true);
        cargar();
        Aplicacion.setmArbolVisible(false);
        Aplicacion.getmPanelBotones().cambiarTexto(Aplicacion.getmResource().getString("menu.mostrar"));
    }

    public String raiz() {
        return mlComponentes.raiz();
    }

    @Override
    public boolean cargar() {
        return mlComponentes.cargar();
    }

    public void setInitialFocus() {

    }

    @Override
    public void restaurarValoresIniciales() {
        cargar();

    }

    @Override
    public void liberaRecursos() {

    }

    public boolean getError() {
        return mlComponentes.getError();
    }

    public boolean tieneContenido() {
        return mlComponentes.tieneContenido();
    }

    private void initialize() {
        this.setLayout(new GridBagLayout());
        this.setBackground(Constantes.getColorBkOscuro());
        this.setName("CabNIF@JPanelCabNIF");
    }

    JLabel label1;
}

// Fin de la clase JPanelCabNIF
