/*
 * Shows a dialog with four amount fields stacked under a single "Importe" heading, and picks its
 * window title from the dialog suffix. The constructor first builds the fields and then renames
 * each one with the suffix appended. It then calls the inherited constructor() and sets the title
 * and help. Last it sizes the dialog and centres it on screen. Loading, root, error and content
 * queries are all forwarded to one component list, while accept runs the liquidation calculation
 * and cancel restores the initial values before the window is disposed.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.Lanzable;
import com.selbezo.irpf2010.motor.CalculosRenta;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Diálogo de datos con cuatro importes.
 * El título depende del sufijo del diálogo.
 */
public final class JDlgTit4Dat1 extends JDialogo implements AEATcontenedores, Lanzable {

    private static final long serialVersionUID = -7640838955903604334L;

    /**
     * Component list that cargar, raiz, getError and tieneContenido forward to, so the dialog
     * keeps no data state of its own.
     */
    private AEATlistaComponentes	mlComponentes	= new AEATListaConMotor();

    /**
     * The four amount fields are null until initComponents runs, so every method that touches them
     * depends on that call happening first in the constructor.
     */
    private JTextField				jTFIMP1;

    private JTextField				jTFIMP2;

    private JTextField				jTFIMP3;

    private JTextField				jTFIMP4;

    /**
     * Read-only heading placed above the column of amount fields.
     */
    private JTextPaneRaya			jTPtextpane5;

    /**
     * The order matters: initRestoComponentes renames the fields and would fail on null fields if
     * it ran before initComponents, and situar must run last so that it packs the finished layout.
     */
    public JDlgTit4Dat1() {
	super();
	initComponents();
	initRestoComponentes();
	constructor();

	// The suffix must not be null here, because equals is called on it directly.
	if (getsSufijo().equals("T310")) {//$NON-NLS-1$
	    setTitle("Subvenciones y ayudas");//$NON-NLS-1$

	} else if (getsSufijo().equals("T312")) {//$NON-NLS-1$
	    setTitle("Otras ganancias no derivadas de transmisiones");//$NON-NLS-1$

	} else if (getsSufijo().equals("T313")) {//$NON-NLS-1$
	    setTitle("P\u00e9rdidas no derivadas de transmisiones");//$NON-NLS-1$

	} else if (getsSufijo().equals("T745")) {//$NON-NLS-1$
	    setTitle("Por rendimientos de actividades econ\u00f3micas");//$NON-NLS-1$

	} else if (getsSufijo().equals("T750")) {//$NON-NLS-1$
	    setTitle("Pagos fraccionados ingresados");//$NON-NLS-1$

	} else if (getsSufijo().equals("T751")) {//$NON-NLS-1$
	    setTitle("Cuotas del Impuesto sobre la Renta de no residentes");//$NON-NLS-1$

	} else if (getsSufijo().equals("T752")) {//$NON-NLS-1$
	    setTitle("Retenciones art. 11 de la Directiva 2003/48/CE, del Consejo");//$NON-NLS-1$

	} else if (getsSufijo().equals("T733")) {//$NON-NLS-1$
	    setTitle("Doble imposici\u00f3n de dividendos");//$NON-NLS-1$

	} else if (getsSufijo().equals("T616")) {//$NON-NLS-1$
	    setTitle("Cuotas de afiliaci\u00f3n y demas aportaciones a partidos pol\u00edticos");//$NON-NLS-1$

	} else {
	    // A suffix outside the listed ones gets a placeholder title rather than an exception.
	    setTitle("++ T\u00edtulo no encontrado ++");//$NON-NLS-1$
	}
	// situar, called at the end, packs the dialog and sets a new size from the preferred size.
	setSize(783, 420);

	jTFIMP1.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
	jTFIMP2.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
	jTFIMP4.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
	// The help topics are attached as client properties before initHelp receives the content pane.
	AEATHerramientas.initHelp(getContentPane());

	situar();
    }

    /**
     * Rellenar nombres a los componentes.
     */
    private void initRestoComponentes() {
	// Replaces the plain name set in initComponents, so with suffix "T310" the first field is
	// named "IMP1T310"; the same four field types can then hold different data for each suffix.
	jTFIMP1.setName("IMP1" + getsSufijo()); //$NON-NLS-1$
	jTFIMP2.setName("IMP2" + getsSufijo()); //$NON-NLS-1$
	jTFIMP3.setName("IMP3" + getsSufijo()); //$NON-NLS-1$
	jTFIMP4.setName("IMP4" + getsSufijo()); //$NON-NLS-1$
    }

    /**
     * Situa el JDialog en la pantalla.
     */
    private void situar() {
	// Packs to the preferred size and then adds 50 px of margin on each axis; for example a packed
	// size of 400x200 on a 1920x1080 screen becomes 450x250, placed at ((1920-450)/2,
	// (1080-250)/2) = (735, 415).
	pack();
	int ancho = getWidth() + 50;
	int alto = getHeight() + 50;
	setSize(ancho, alto);

	Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
	// Integer division centres the dialog; if the dialog is larger than the screen, the result is
	// a negative coordinate.
	setLocation((dim.width - ancho) / 2, (dim.height - alto) / 2);
    }

    /**
     * Rellena esta clase de todos los componentes del diálogo.
     */
    public final void initComponents() {// GEN-BEGIN:initComponents

	// The four fields get their plain names here and their suffixed names only later, in
	// initRestoComponentes.
	setName("@JDlgTit4Dat1");

	((JPanel) getContentPane()).putClientProperty("tamx", "4");
	((JPanel) getContentPane()).putClientProperty("tamy", "6");
	((JPanel) getContentPane()).putClientProperty("gestorlistener", "false");
	((JPanel) getContentPane()).putClientProperty("listalistener", "true");
	((JPanel) getContentPane()).putClientProperty("indLabel", "0");
	((JPanel) getContentPane()).putClientProperty("indText", "6");

	// In the grid each amount field sits in column 2 of rows 1 to 4, spans two columns, is
	// anchored west and has a 5 px top inset; the heading sits alone in row 0 of the same column.
	getContentPane().setLayout(new GridBagLayout());

	GridBagConstraints gridBagConstraints4 = new GridBagConstraints();

	jTFIMP1 = new JTextField("");
	jTFIMP1.setName("IMP1");//$NON-NLS-1$//$NON-NLS-2$
	jTFIMP1.setColumns(12);
	jTFIMP1.setToolTipText("Importe");//$NON-NLS-1$
	jTFIMP1.getAccessibleContext().setAccessibleName("Importe");//$NON-NLS-1$
	jTFIMP1.getAccessibleContext().setAccessibleDescription("Importe");//$NON-NLS-1$

	gridBagConstraints4.anchor = GridBagConstraints.WEST;
	gridBagConstraints4.fill = GridBagConstraints.NONE;
	gridBagConstraints4.gridheight = 1;
	gridBagConstraints4.gridwidth = 2;
	gridBagConstraints4.gridx = 2;
	gridBagConstraints4.gridy = 1;
	gridBagConstraints4.ipadx = 0;
	gridBagConstraints4.ipady = 0;
	gridBagConstraints4.weightx = 0.0;
	gridBagConstraints4.weighty = 0.0;
	gridBagConstraints4.insets.bottom = 0;
	gridBagConstraints4.insets.left = 0;
	gridBagConstraints4.insets.right = 0;
	gridBagConstraints4.insets.top = 5;
	getContentPane().add(jTFIMP1, gridBagConstraints4);

	GridBagConstraints gridBagConstraints3 = new GridBagConstraints();

	jTFIMP2 = new JTextField("");
	jTFIMP2.setName("IMP2");//$NON-NLS-1$//$NON-NLS-2$
	jTFIMP2.setColumns(12);
	jTFIMP2.setToolTipText("Importe");//$NON-NLS-1$
	jTFIMP2.getAccessibleContext().setAccessibleName("Importe");//$NON-NLS-1$
	jTFIMP2.getAccessibleContext().setAccessibleDescription("Importe");//$NON-NLS-1$

	gridBagConstraints3.anchor = GridBagConstraints.WEST;
	gridBagConstraints3.fill = GridBagConstraints.NONE;
	gridBagConstraints3.gridheight = 1;
	gridBagConstraints3.gridwidth = 2;
	gridBagConstraints3.gridx = 2;
	gridBagConstraints3.gridy = 2;
	gridBagConstraints3.ipadx = 0;
	gridBagConstraints3.ipady = 0;
	gridBagConstraints3.weightx = 0.0;
	gridBagConstraints3.weighty = 0.0;
	gridBagConstraints3.insets.bottom = 0;
	gridBagConstraints3.insets.left = 0;
	gridBagConstraints3.insets.right = 0;
	gridBagConstraints3.insets.top = 5;
	getContentPane().add(jTFIMP2, gridBagConstraints3);

	GridBagConstraints gridBagConstraints2 = new GridBagConstraints();

	jTFIMP3 = new JTextField("");
	jTFIMP3.setName("IMP3");//$NON-NLS-1$//$NON-NLS-2$
	jTFIMP3.setColumns(12);
	jTFIMP3.setToolTipText("Importe");//$NON-NLS-1$
	jTFIMP3.getAccessibleContext().setAccessibleName("Importe");//$NON-NLS-1$
	jTFIMP3.getAccessibleContext().setAccessibleDescription("Importe");//$NON-NLS-1$

	gridBagConstraints2.anchor = GridBagConstraints.WEST;
	gridBagConstraints2.fill = GridBagConstraints.NONE;
	gridBagConstraints2.gridheight = 1;
	gridBagConstraints2.gridwidth = 2;
	gridBagConstraints2.gridx = 2;
	gridBagConstraints2.gridy = 3;
	gridBagConstraints2.ipadx = 0;
	gridBagConstraints2.ipady = 0;
	gridBagConstraints2.weightx = 0.0;
	gridBagConstraints2.weighty = 0.0;
	gridBagConstraints2.insets.bottom = 0;
	gridBagConstraints2.insets.left = 0;
	gridBagConstraints2.insets.right = 0;
	gridBagConstraints2.insets.top = 5;
	getContentPane().add(jTFIMP3, gridBagConstraints2);

	GridBagConstraints gridBagConstraints6 = new GridBagConstraints();

	jTFIMP4 = new JTextField("");
	jTFIMP4.setName("IMP4");//$NON-NLS-1$//$NON-NLS-2$
	jTFIMP4.setColumns(12);
	jTFIMP4.setToolTipText("Importe");//$NON-NLS-1$
	jTFIMP4.getAccessibleContext().setAccessibleName("Importe");//$NON-NLS-1$
	jTFIMP4.getAccessibleContext().setAccessibleDescription("Importe");//$NON-NLS-1$

	gridBagConstraints6.anchor = GridBagConstraints.WEST;
	gridBagConstraints6.fill = GridBagConstraints.NONE;
	gridBagConstraints6.gridheight = 1;
	gridBagConstraints6.gridwidth = 2;
	gridBagConstraints6.gridx = 2;
	gridBagConstraints6.gridy = 4;
	gridBagConstraints6.ipadx = 0;
	gridBagConstraints6.ipady = 0;
	gridBagConstraints6.weightx = 0.0;
	gridBagConstraints6.weighty = 0.0;
	gridBagConstraints6.insets.bottom = 0;
	gridBagConstraints6.insets.left = 0;
	gridBagConstraints6.insets.right = 0;
	gridBagConstraints6.insets.top = 5;
	getContentPane().add(jTFIMP4, gridBagConstraints6);

	GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
	// The heading is non-editable and non-focusable, so Tab moves only among the amount fields.
	jTPtextpane5 = new JTextPaneRaya();
	jTPtextpane5.setFormato(0, false, false);
	jTPtextpane5.setName("textpane5");//$NON-NLS-1$
	jTPtextpane5.setText("Importe");
	jTPtextpane5.setEditable(false);
	jTPtextpane5.setFocusCycleRoot(false);
	jTPtextpane5.setFocusable(false);
	jTPtextpane5.setRequestFocusEnabled(false);
	jTPtextpane5.setOpaque(false);
	jTPtextpane5.setVerifyInputWhenFocusTarget(false);

	gridBagConstraints1.anchor = GridBagConstraints.CENTER;
	gridBagConstraints1.fill = GridBagConstraints.NONE;
	gridBagConstraints1.gridheight = 1;
	gridBagConstraints1.gridwidth = 1;
	gridBagConstraints1.gridx = 2;
	gridBagConstraints1.gridy = 0;
	gridBagConstraints1.ipadx = 0;
	gridBagConstraints1.ipady = 0;
	gridBagConstraints1.weightx = 0.0;
	gridBagConstraints1.weighty = 0.0;
	gridBagConstraints1.insets.bottom = 0;
	gridBagConstraints1.insets.left = 0;
	gridBagConstraints1.insets.right = 0;
	gridBagConstraints1.insets.top = 0;
	getContentPane().add(jTPtextpane5, gridBagConstraints1);

    }// GEN-END:initComponents

    /*
     * (non-Javadoc)
     * @see com.selbezo.componentes.AEATcontenedores#cargar()
     */
    public final boolean cargar() {
	int codRet = 1;
	// The list load decides the return value, and the result of the following tieneContenido call
	// is not used.
	boolean cargar = mlComponentes.cargar();

	tieneContenido();
	return cargar;
    }

    /*
     * (non-Javadoc)
     * @see com.selbezo.componentes.AEATcontenedores#setInitialFocus()
     */
    public final void setInitialFocus() {
	// The first amount field gets the focus when the dialog opens.
	jTFIMP1.requestFocus(true);
    }

    /*
     * (non-Javadoc)
     * @see com.selbezo.componentes.AEATcontenedores#raiz()
     */
    public final String raiz() {
	return mlComponentes.raiz();
    }

    /*
     * (non-Javadoc)
     * @see com.selbezo.componentes.AEATcontenedores#getError()
     */
    public boolean getError() {
	return mlComponentes.getError();
    }

    /*
     * (non-Javadoc)
     * @see com.selbezo.componentes.AEATcontenedores#tieneContenido()
     */
    public boolean tieneContenido() {
	return mlComponentes.tieneContenido();
    }

    /**
     * Devuelve el valor devolver como Resultado del Dialogo.
     * 
     * @return devuelve el valor a devolver.
     */
    public String devolucion() {
	// Always returns null, so the dialog hands no result back to its caller.
	return null;
    }

    /**
     * Recibe parametros del DielogPanel.
     */
    public void setParametro(String valor, Object param) {
    }

    /**
     * metodo para aceptar.
     */
    public boolean accionAceptar() {
	// Runs the liquidation calculation and always returns true, so this method never blocks
	// acceptance.
	CalculosRenta.calculaLiquidacion();
	return true;
    }

    /**
     * metodo para cancelar.
     */
    public void accionCancelar() {
	// Restores before dispose, so the values in place before the dialog opened come back even
	// though the window is then discarded.
	restaurarValoresIniciales();
	this.dispose();
    }

    /**
     * metodo para ayuda.
     */
    public void accionAyuda() {
    }

    /**
     * metodo para calculadora.
     */
    public void accionCalculadora() {
    }

    /**
     * metodo para consulta.
     */
    public void accionConsulta() {
    }

}
