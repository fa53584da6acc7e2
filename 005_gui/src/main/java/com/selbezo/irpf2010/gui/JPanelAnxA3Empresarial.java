/*
 * Assembles an annex page from a title bar and two child panels, JPanelAnxA3Empresarial1 and
 * JPanelAnxA3Empresarial2, stacked in a single GridBagLayout column. The constructor hides two
 * child slots through inherited setters, builds the frame in initComponents, adds the children in
 * initResComponents and sizes the page. Only then does it register the finished panel with the
 * document, listener and list machinery. Translation is forwarded to both children, while load,
 * root, error and has-data state go through mlComponentes.
 */
package com.selbezo.irpf2010.gui;

import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.AEATmotorCtrlDocument;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.componentes.JPanelRenta;
import com.selbezo.componentes.JTituloPag;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

public final class JPanelAnxA3Empresarial extends JPanelRenta implements AEATcontenedores {
    private static final long serialVersionUID = -6065514812148165661L;
    /**
     * Bound to this panel by contenedor(this) at the end of the constructor; cargar, raiz,
     * getError and tieneContenido all read from it.
     */
    private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

    private JPanelAnxA3Empresarial1 jPcontenedor1;
    private JPanelAnxA3Empresarial2 jPcontenedor2;
    private JTituloPag jPTituloPag;
    private JPanel caja;
    private JLabel jLBlabelAncla;

    /**
     * initComponents installs the GridBagLayout whose constraints initResComponents passes to add,
     * so it must run first. The three registration calls come after both build steps, so they
     * receive the panel with all children already added.
     */
    public JPanelAnxA3Empresarial() {
        super();
        this.setEsVisibleHijo1(false);
        this.setEsVisibleHijo2(false);
        initComponents();
        initResComponents();
        setSize(783, 420);

        AEATmotorCtrlDocument.annadirDocument(this);
        AEATmotorListener.annadirListeners(this);
        mlComponentes.contenedor(this);
    }

    /**
     * Only the two child panels are retranslated; the title bar and the anchor label keep the
     * texts they were built with.
     */
    @Override
    public void traducirPanel() {
        jPcontenedor1.traducirPanel();
        jPcontenedor2.traducirPanel();
    }

    /**
     * Children go in rows 3 and 4. Row 2 holds no component, so GridBagLayout gives it zero height
     * and the children follow the caja row directly. Their 25-pixel side insets match the title's,
     * keeping all content on one left margin.
     */
    private void initResComponents() {
        GridBagConstraints gridBagConstraints;
        gridBagConstraints = new GridBagConstraints();

        jPcontenedor1 = new JPanelAnxA3Empresarial1();
        jPcontenedor1.setName("JPanelAnxA3Empresarial1"); //$NON-NLS-1$
        gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        // REMAINDER here and 1 for the second child lay out the same, because every widget in this
        // panel sits in column 0 alone.
        gridBagConstraints.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0D;
        gridBagConstraints.weighty = 0.0D;
        gridBagConstraints.insets = new java.awt.Insets(5, 25, 5, 25);
        add(jPcontenedor1, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();

        jPcontenedor2 = new JPanelAnxA3Empresarial2();
        jPcontenedor2.setName("JPanelAnxA3Empresarial2"); //$NON-NLS-1$
        gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 0.0D;
        gridBagConstraints.weighty = 0.0D;
        gridBagConstraints.insets = new java.awt.Insets(5, 25, 5, 25);
        add(jPcontenedor2, gridBagConstraints);
    }

    /**
     * Builds the fixed frame: the title in row 0, the empty GridBagLayout panel caja in row 1 and
     * an anchor label in row 100.
     */
    private void initComponents() {
        GridBagConstraints gridBagConstraints;

        setName("Deducciones por incentivos y estímulos a la inversión empresarial (continuación)@JPanelAnxA3Empresarial"); //$NON-NLS-1$
        putClientProperty("tamx", "1"); //$NON-NLS-1$ //$NON-NLS-2$
        putClientProperty("tamy", "3"); //$NON-NLS-1$ //$NON-NLS-2$
        putClientProperty("gestorlistener", "false"); //$NON-NLS-1$ //$NON-NLS-2$
        putClientProperty("listalistener", "true"); //$NON-NLS-1$ //$NON-NLS-2$
        putClientProperty("titulopagina", "true"); //$NON-NLS-1$ //$NON-NLS-2$
        putClientProperty("indLabel", "0"); //$NON-NLS-1$ //$NON-NLS-2$
        putClientProperty("indText", "3"); //$NON-NLS-1$ //$NON-NLS-2$

        setLayout(new java.awt.GridBagLayout());
        gridBagConstraints = new GridBagConstraints();

        jPTituloPag = new JTituloPag("", "Deducciones por incentivos y estímulos a la inversión empresarial (Continuación)", "Anexo A.3 (I)");
        jPTituloPag.setName("titulopag"); //$NON-NLS-1$
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.weightx = 1.0D;
        gridBagConstraints.weighty = 0.0D;
        gridBagConstraints.insets.bottom = 5;
        gridBagConstraints.insets.left = 25;
        gridBagConstraints.insets.right = 25;
        gridBagConstraints.insets.top = 5;
        add(jPTituloPag, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();

        // caja gets a layout and a name but no children here. With weightx 1 and fill HORIZONTAL
        // it spans the full width of row 1.
        caja = new JPanel();
        caja.setLayout(new java.awt.GridBagLayout());
        caja.setName("caja"); //$NON-NLS-1$

        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.weightx = 1.0D;
        gridBagConstraints.weighty = 0.0D;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 25;
        gridBagConstraints.insets.right = 25;
        gridBagConstraints.insets.top = 0;
        add(caja, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();

        // A single-space label at gridy 100, below every other row, carrying the only non-zero
        // weighty. All spare height goes to it, which keeps the title and children packed at the
        // top.
        jLBlabelAncla = new javax.swing.JLabel(" "); //$NON-NLS-1$
        jLBlabelAncla.setName("labelAncla"); //$NON-NLS-1$
        jLBlabelAncla.setFocusCycleRoot(false);
        jLBlabelAncla.setFocusable(false);
        jLBlabelAncla.setRequestFocusEnabled(false);
        jLBlabelAncla.setVerifyInputWhenFocusTarget(false);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
        gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 100;
        gridBagConstraints.weightx = 0.0D;
        gridBagConstraints.weighty = 1.0D;
        gridBagConstraints.insets.bottom = 0;
        gridBagConstraints.insets.left = 0;
        gridBagConstraints.insets.right = 0;
        gridBagConstraints.insets.top = 10;
        add(jLBlabelAncla, gridBagConstraints);
    }

    /**
     * Loads through the list, then refreshes the inherited has-data flag before returning the load
     * result, so the flag matches the loaded values even when loading returns false.
     */
    @Override
    public boolean cargar() {
        boolean temp = mlComponentes.cargar();
        tieneContenido();
        return temp;
    }

    public void setInitialFocus() {

    }

    @Override
    public void restaurarValoresIniciales() {

    }

    @Override
    public void liberaRecursos() {

    }

    public String raiz() {
        return mlComponentes.raiz();
    }

    public boolean getError() {
        return mlComponentes.getError();
    }

    /**
     * Recomputes from the list on each call, stores the result in the inherited flag and returns
     * it as read back through isTieneDatos.
     */
    public boolean tieneContenido() {
        setTieneDatos(mlComponentes.tieneContenido());
        return isTieneDatos();
    }
}
