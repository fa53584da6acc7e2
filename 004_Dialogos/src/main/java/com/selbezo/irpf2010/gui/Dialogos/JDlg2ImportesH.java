/*
 * Builds a dialog with two amount fields, IMP1 and IMP2. Its label texts, its title and what
 * happens on accept depend on the suffix returned by getsSufijo(). The constructor lays out three
 * read-only text panes and the two fields on a GridBagLayout, passes the content pane and suffix
 * to AEATHerramientas.annadirSufijo, and sets a title and a fixed size. Loading and status queries
 * are forwarded to the mlComponentes list. On accept, the suffix chooses which validation runs and
 * which calculation is triggered; on cancel, the initial values are restored.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.Lanzable;
import com.selbezo.irpf2010.motor.CalculosAnxBP2;
import com.selbezo.irpf2010.motor.CalculosAnxBP4;
import com.selbezo.irpf2010.motor.ValidacionesAnxB4;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

public final class JDlg2ImportesH extends JDialogo
		implements AEATcontenedores, Lanzable {

	private static final long serialVersionUID = 1L;

	/**
	 * A component list is created for each dialog instance; cargar, raiz, getError and
	 * tieneContenido all get their answers by delegating to it.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	// Variables de declaración de Componentes generados
	private JTextPaneRaya jTPtextpane0;
	private JTextPaneRaya jTPtextpane1;
	private JTextPaneRaya jTPtextpane2;
	private JTextField jTFIMP1;
	private JTextField jTFIMP2;

	public JDlg2ImportesH() {
		// This must run first: the help properties set below dereference jTFIMP1 and jTFIMP2, and
		// the suffix step receives the content pane, and initComponents creates and fills both.
		initComponents();

		// Trabajamos con el sufijo
		AEATHerramientas.annadirSufijo((JPanel) getContentPane(), getsSufijo());

		// The title comes from the resource key without a suffix; traducirEspecial can later
		// replace it with the text for the suffixed key.
		setTitle(Aplicacion.getmResource().getString("JDlg2ImportesH"));

		// Adecuamos un tamaño genérico.
		setSize(783, 420);

		// Ayuda de los campos de importe.
		jTFIMP1.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
		jTFIMP2.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
	}

	/**
	 * En este método se traducen por especial los componentes habituales de
	 * este módulo y sus sufijos. Hay que tomar la precaución, de que
	 * continue, para que se traduzcan todos
	 */
	public void traducirEspecial() {
		String texto = "";
		String Str1 = "";
		String Str2 = "";

		// Each lookup sits in its own try block with an empty catch, so an exception on one key
		// leaves that element's current text and the remaining keys are still tried. With suffix
		// CANT4 the keys looked up are JDlg2ImportesH.CANT4, then JDlg2ImportesH.T1.CANT4,
		// T2.CANT4 and T3.CANT4.
		try {
			texto = Aplicacion.getmResource()
					.getString("JDlg2ImportesH." + getsSufijo());
			setTitle(texto);
		} catch (Exception error) {
		}

		try {
			Str1 = Aplicacion.getmResource().getString("JDlg2ImportesH.T1." + getsSufijo());
			jTPtextpane0.setText(Str1);
		} catch (Exception error) {
		}
		try {
			Str1 = Aplicacion.getmResource().getString("JDlg2ImportesH.T2." + getsSufijo());
			jTPtextpane1.setText(Str1);
		} catch (Exception error) {
		}

		try {
			// If this lookup fails, textpane2 keeps the text initComponents gave it, which is the
			// empty string.
			Str2 = Aplicacion.getmResource().getString("JDlg2ImportesH.T3." + getsSufijo());
			jTPtextpane2.setText(Str2);
		} catch (Exception error) {
		}

	} // FIN del traducirEspecial

  /**
   * Crea y coloca los componentes del diálogo.
   */
   public final void initComponents() {
     // The values tamx 2 and tamy 3 match the two columns (gridx 0 to 1) and three rows (gridy 0
     // to 2) used by the constraints below.
     setName("@JDlg2ImportesH");
     ((JPanel) getContentPane())
       .putClientProperty("tamx", "2");
     ((JPanel) getContentPane())
       .putClientProperty("tamy", "3");
     ((JPanel) getContentPane())
       .putClientProperty("gestorlistener", "false");
     ((JPanel) getContentPane())
       .putClientProperty("listalistener", "true");
     ((JPanel) getContentPane())
       .putClientProperty("titulopagina", "false");
     ((JPanel) getContentPane())
       .putClientProperty("indLabel", "0");
     ((JPanel) getContentPane())
       .putClientProperty("indText", "3");

     // Column 0 holds the first two labels. Column 1 holds IMP1 beside row 0 and IMP2 beside row
     // 1. Row 2 holds textpane2, spanning both columns.
     getContentPane().setLayout(new GridBagLayout());

     GridBagConstraints constraints;

     jTPtextpane0 = new JTextPaneRaya();
     jTPtextpane0.setFormato(0, false, true);
     jTPtextpane0.setName("textpane0");
     jTPtextpane0.setText(
       "Cantidades invertidas en 2010 con derecho a la deducción (*)");
     jTPtextpane0.setEditable(false);
     jTPtextpane0.setFocusCycleRoot(false);
     jTPtextpane0.setFocusable(false);
     jTPtextpane0.setRequestFocusEnabled(false);
     jTPtextpane0.setOpaque(false);
     jTPtextpane0.setVerifyInputWhenFocusTarget(false);

     constraints = new GridBagConstraints();
     constraints.anchor = GridBagConstraints.WEST;
     constraints.fill = GridBagConstraints.HORIZONTAL;
     constraints.gridheight = 1;
     constraints.gridwidth = 1;
     constraints.gridx = 0;
     constraints.gridy = 0;
     // ipadx 50 widens the row-0 label. Because a GridBagLayout column takes the width of its
     // widest cell, this also widens column 0 for the row-1 label.
     constraints.ipadx = 50;
     constraints.ipady = 0;
     constraints.weightx = 0.0D;
     constraints.weighty = 0.0D;

     constraints.insets.bottom = 0;
     constraints.insets.left = 0;
     constraints.insets.right = 0;
     constraints.insets.top = 0;

     getContentPane().add(jTPtextpane0, constraints);

     jTPtextpane1 = new JTextPaneRaya();
     jTPtextpane1.setFormato(0, false, true);
     jTPtextpane1.setName("textpane1");
     jTPtextpane1.setText(
       "Parte de la inversión reflejada en la casilla anterior que\nha sido satisfecha dentro de los dos años siguientes a\nla adquisición / rehabilitación");
     jTPtextpane1.setEditable(false);
     jTPtextpane1.setFocusCycleRoot(false);
     jTPtextpane1.setFocusable(false);
     jTPtextpane1.setRequestFocusEnabled(false);
     jTPtextpane1.setOpaque(false);
     jTPtextpane1.setVerifyInputWhenFocusTarget(false);

     constraints = new GridBagConstraints();
     constraints.anchor = GridBagConstraints.WEST;
     constraints.fill = GridBagConstraints.HORIZONTAL;
     constraints.gridheight = 1;
     constraints.gridwidth = 1;
     constraints.gridx = 0;
     constraints.gridy = 1;
     constraints.ipadx = 0;
     constraints.ipady = 0;
     constraints.weightx = 0.0D;
     constraints.weighty = 0.0D;

     constraints.insets.bottom = 0;
     constraints.insets.left = 0;
     constraints.insets.right = 0;
     constraints.insets.top = 0;

     getContentPane().add(jTPtextpane1, constraints);

     jTPtextpane2 = new JTextPaneRaya();
     jTPtextpane2.setFormato(0, false, false);
     jTPtextpane2.setName("textpane2");
     jTPtextpane2.setText("");
     jTPtextpane2.setEditable(false);
     jTPtextpane2.setFocusCycleRoot(false);
     jTPtextpane2.setFocusable(false);
     jTPtextpane2.setRequestFocusEnabled(false);
     jTPtextpane2.setOpaque(false);
     jTPtextpane2.setVerifyInputWhenFocusTarget(false);

     constraints = new GridBagConstraints();
     constraints.anchor = GridBagConstraints.WEST;
     constraints.fill = GridBagConstraints.HORIZONTAL;
     constraints.gridheight = 1;
     constraints.gridwidth = 2;
     constraints.gridx = 0;
     constraints.gridy = 2;
     constraints.ipadx = 0;
     constraints.ipady = 0;
     constraints.weightx = 0.0D;
     constraints.weighty = 0.0D;

     constraints.insets.bottom = 0;
     constraints.insets.left = 0;
     constraints.insets.right = 0;
     // A top inset of 20 separates the spanning note in row 2 from the two amount rows above it.
     constraints.insets.top = 20;

     getContentPane().add(jTPtextpane2, constraints);

     jTFIMP1 = new JTextField("");
     jTFIMP1.setName("IMP1");
     jTFIMP1.setColumns(12);
     jTFIMP1.setToolTipText("Importe");
     jTFIMP1.getAccessibleContext().setAccessibleName("Importe");
     jTFIMP1.getAccessibleContext().setAccessibleDescription("Importe");

     constraints = new GridBagConstraints();
     constraints.anchor = GridBagConstraints.WEST;
     constraints.fill = GridBagConstraints.NONE;
     constraints.gridheight = 1;
     constraints.gridwidth = 1;
     constraints.gridx = 1;
     constraints.gridy = 0;
     constraints.ipadx = 0;
     constraints.ipady = 0;
     constraints.weightx = 0.0D;
     constraints.weighty = 0.0D;

     constraints.insets.bottom = 0;
     constraints.insets.left = 0;
     constraints.insets.right = 0;
     constraints.insets.top = 0;

     getContentPane().add(jTFIMP1, constraints);

     jTFIMP2 = new JTextField("");
     jTFIMP2.setName("IMP2");
     jTFIMP2.setColumns(12);
     jTFIMP2.setToolTipText("Importe");
     jTFIMP2.getAccessibleContext().setAccessibleName("Importe");
     jTFIMP2.getAccessibleContext().setAccessibleDescription("Importe");

     constraints = new GridBagConstraints();
     // The SOUTHWEST anchor pins IMP2 to the bottom of the taller row 1, level with the last line
     // of the three-line label.
     constraints.anchor = GridBagConstraints.SOUTHWEST;
     constraints.fill = GridBagConstraints.NONE;
     constraints.gridheight = 1;
     constraints.gridwidth = 1;
     constraints.gridx = 1;
     constraints.gridy = 1;
     constraints.ipadx = 0;
     constraints.ipady = 0;
     constraints.weightx = 0.0D;
     constraints.weighty = 0.0D;

     constraints.insets.bottom = 0;
     constraints.insets.left = 0;
     constraints.insets.right = 0;
     constraints.insets.top = 0;

     getContentPane().add(jTFIMP2, constraints);

   }

	// Fin de los initComponents

	/**
	 * Método de carga de esta pantalla: carga los componentes de la lista.
	 * 
	 * @return boolean
	 */
	@Override
	public final boolean cargar() {
		// tieneContenido's return value is discarded; the caller receives only the result of
		// mlComponentes.cargar().
		boolean minCargar = mlComponentes.cargar();
		tieneContenido();
		return minCargar;
	}

	@Override
	public final void setInitialFocus() {

	}

	// Implementación de los contratos con el resto del programa

	public boolean puedoSalir() {
		// Only the VA10 suffix is validated, and the comparison ignores case, so va10 also goes
		// through ValidacionesAnxB4.validaVA10(). Every other suffix may leave at once.
		if (getsSufijo().equalsIgnoreCase("VA10")) {
			return (ValidacionesAnxB4.validaVA10());
		} else {
			return true;
		}
	}

	public boolean accionAceptar() {
		// The calculation runs only after puedoSalir succeeds. Example: suffix cant4 skips
		// validation, runs CalculosAnxBP2.cantabriaCANT4(true) and returns true. Suffix VA10 with
		// a failing validation runs no calculation and returns false.
		if (puedoSalir()) {
			if (getsSufijo().equalsIgnoreCase("CANT4")) {
				CalculosAnxBP2.cantabriaCANT4(true);
			}
			if (getsSufijo().equalsIgnoreCase("VA10")) {
				CalculosAnxBP4.valenciaVA10(true);
			}
			return true;
		} else {
			return false;
		}
	}

	public void accionCancelar() {
		// Values are restored through the inherited restaurarValoresIniciales, with no validation
		// or calculation run.
		restaurarValoresIniciales();
	}

	// Fin de las implementaciones.

	// Implementaciones de la Lista de Componentes

	public final String raiz() {
		return mlComponentes.raiz();
	}

	public boolean getError() {
		return mlComponentes.getError();
	}

	public boolean tieneContenido() {
		return mlComponentes.tieneContenido();
	}

	@Override
	public String devolucion() {
		// Always returns null, so callers get no result object from this dialog.
		return null;
	}

	/**
	 * Any parameter passed in is ignored.
	 */
	@Override
	public void setParametro(String nombre, Object objeto) {

	}

}
