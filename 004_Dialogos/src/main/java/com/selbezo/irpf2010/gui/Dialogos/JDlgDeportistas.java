/*
 * Builds a dialog of three read-only captions in a left column, each paired in its row with a
 * twelve-column text field on the right. The three fields hold the surplus carried from 2007 to
 * 2009, the person's own 2010 contributions to the special scheme, and the promoter's
 * contributions to it. The constructor builds the content pane first, then applies a suffix, runs
 * the inherited constructor() step, tags the fields with a help topic and sets up help. Loading,
 * error state and content checks all go through one AEATListaConMotor held by the dialog.
 * Accepting runs a validation keyed by the suffix and recomputes the whole liquidation only when
 * it passes; cancelling restores the initial values.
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
import com.selbezo.irpf2010.motor.ValidacionesI;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Declared final, so its layout and actions can only be changed in this class and not by a
 * subclass.
 */
public final class JDlgDeportistas extends JDialogo implements
		AEATcontenedores, Lanzable {

	private static final long serialVersionUID = 1L;

	/**
	 * One list per dialog: cargar, raiz, getError and tieneContenido all read this same instance,
	 * so swapping it after construction would separate them from the list that was loaded.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	private JTextPaneRaya jTPtextpane0;
	private JTextPaneRaya jTPtextpane1;
	private JTextPaneRaya jTPtextpane2;
	private JTextField jTFDEPIMP5;
	private JTextField jTFDEPIMP1;
	private JTextField jTFDEPIMP3;

	public JDlgDeportistas() {

		// Crea los componentes con los campos del formulario
		initComponents();

		// The title is set here, apart from initComponents. The suffix call that follows must come
		// after initComponents, because the content pane only gets its layout and fields there.
		initRestoComponents();

		// Si hubiera sufijo establecido
		AEATHerramientas.annadirSufijo((JPanel) (this.getContentPane()),
				getsSufijo());

		// Runs the inherited construction step once the content pane holds all fields and the
		// suffix has been applied; the help setup below runs after it.
		constructor();

		// The three fields are null until initComponents has run, so these property calls must
		// stay after it. Every field gets the same help topic key.
		jTFDEPIMP5.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
		jTFDEPIMP1.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
		jTFDEPIMP3.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");

		// Called last, so every field already carries its HELPTOPIC property when the whole
		// content pane is passed in.
		AEATHerramientas.initHelp(this.getContentPane());

	}

	public void initRestoComponents() {
		setTitle("Mutualidad de deportistas profesionales");
	}

	public final void initComponents() {
		// The name is "@" followed by the class name, with nothing before the "@". The client
		// properties set next are not read anywhere in this class.
		this.setName("@" + "JDlgDeportistas");
		((JPanel) getContentPane()).putClientProperty("tamx", "2");
		((JPanel) getContentPane()).putClientProperty("tamy", "4");
		((JPanel) getContentPane()).putClientProperty("gestorlistener", "false");
		((JPanel) getContentPane()).putClientProperty("listalistener", "true");
		((JPanel) getContentPane()).putClientProperty("titulopagina", "false");

		// El primer campo es el 0. (indLabel es el primer JTextComponent que se
		// considera validable)
		// La última puede estar vacía pero será la última.
		((JPanel) getContentPane()).putClientProperty("indLabel", "0");
		((JPanel) getContentPane()).putClientProperty("indText", "4");
		// Two columns: captions at gridx 0 and fields at gridx 1, rows 0 to 2, with each caption
		// in the same row as its field. Every weight is zero, so no cell takes extra dialog space
		// and GridBagLayout keeps the grid centered.
		getContentPane().setLayout(new GridBagLayout());

		GridBagConstraints gridBagConstraints;
		jTPtextpane0 = new JTextPaneRaya();
		jTPtextpane0.setFormato(0, false, true);
		jTPtextpane0.setName("textpane0");
		jTPtextpane0
				.setText("Excesos pendientes de reducir procedentes de 2007 a 2009");
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusCycleRoot(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setRequestFocusEnabled(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// ipadx 20 is on this caption only, but a column is as wide as its widest cell, so column
		// 0 is at least this caption's width plus 20 pixels.
		gridBagConstraints.ipadx = 20;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0D;
		gridBagConstraints.weighty = 0.0D;
		// Row 0 gets 30 pixels above and 10 below, which sets the carried-over amount apart from
		// the 2010 rows. Its field uses the same top and bottom insets so the two cells line up.
		gridBagConstraints.insets.bottom = 10;
		// A left inset of 30 on every caption and a right inset of 30 on every field give equal
		// margins on both sides of the grid.
		gridBagConstraints.insets.left = 30;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 30;
		getContentPane().add(jTPtextpane0, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		jTPtextpane1 = new JTextPaneRaya();
		jTPtextpane1.setFormato(0, false, true);
		jTPtextpane1.setName("textpane1");
		// This caption spans three lines, which makes row 1 taller than one text field; see the
		// SOUTHWEST anchor given to its field.
		jTPtextpane1
				.setText("Aportaciones de 2010 (sin incluir las efectuadas por el\npromotor) acogidas al régimen especial\n(Aptdo. Uno D.A. 11ºLey I.R.P.F.)");
		jTPtextpane1.setEditable(false);
		jTPtextpane1.setFocusCycleRoot(false);
		jTPtextpane1.setFocusable(false);
		jTPtextpane1.setRequestFocusEnabled(false);
		jTPtextpane1.setOpaque(false);
		jTPtextpane1.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0D;
		gridBagConstraints.weighty = 0.0D;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 30;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		getContentPane().add(jTPtextpane1, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		jTPtextpane2 = new JTextPaneRaya();
		jTPtextpane2.setFormato(0, false, true);
		jTPtextpane2.setName("textpane2");
		jTPtextpane2.setText("Contribuciones del promotor a este régimen\nespecial");
		jTPtextpane2.setEditable(false);
		jTPtextpane2.setFocusCycleRoot(false);
		jTPtextpane2.setFocusable(false);
		jTPtextpane2.setRequestFocusEnabled(false);
		jTPtextpane2.setOpaque(false);
		jTPtextpane2.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0D;
		gridBagConstraints.weighty = 0.0D;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 30;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 10;
		getContentPane().add(jTPtextpane2, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		jTFDEPIMP5 = new JTextField("");
		// The field name differs from the variable name and is what getName returns. Suffixes 5, 1
		// and 3 fall on rows 0, 1 and 2 in that order.
		jTFDEPIMP5.setName("DEP_IMP5");
		// Twelve columns set the preferred width, and fill NONE keeps the field at that width
		// whatever space the cell has.
		jTFDEPIMP5.setColumns(12);
		jTFDEPIMP5
				.setToolTipText("Excesos pendientes de reducir procedentes de 2007 a 2009");
		// The accessible name and description repeat the tooltip, which is the caption text
		// without its line breaks.
		jTFDEPIMP5
				.getAccessibleContext()
				.setAccessibleName(
						"Excesos pendientes de reducir procedentes de 2007 a 2009");
		jTFDEPIMP5
				.getAccessibleContext()
				.setAccessibleDescription(
						"Excesos pendientes de reducir procedentes de 2007 a 2009");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0D;
		gridBagConstraints.weighty = 0.0D;
		gridBagConstraints.insets.bottom = 10;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 30;
		gridBagConstraints.insets.top = 30;
		getContentPane().add(jTFDEPIMP5, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		jTFDEPIMP1 = new JTextField("");
		jTFDEPIMP1.setName("DEP_IMP1");
		jTFDEPIMP1.setColumns(12);
		jTFDEPIMP1
				.setToolTipText("Aportaciones de 2010 (sin incluir las efectuadas por el promotor) acogidas al régimen especial (Aptdo. Uno D.A. 11ºLey I.R.P.F.)");
		jTFDEPIMP1
				.getAccessibleContext()
				.setAccessibleName(
						"Aportaciones de 2010 (sin incluir las efectuadas por el promotor) acogidas al régimen especial (Aptdo. Uno D.A. 11ºLey I.R.P.F.)");
		jTFDEPIMP1
				.getAccessibleContext()
				.setAccessibleDescription(
						"Aportaciones de 2010 (sin incluir las efectuadas por el promotor) acogidas al régimen especial (Aptdo. Uno D.A. 11ºLey I.R.P.F.)");
		gridBagConstraints = new GridBagConstraints();
		// SOUTHWEST drops the field to the bottom of its taller row, level with the last line of
		// the three-line caption, instead of centering it.
		gridBagConstraints.anchor = GridBagConstraints.SOUTHWEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0D;
		gridBagConstraints.weighty = 0.0D;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 30;
		gridBagConstraints.insets.top = 0;
		getContentPane().add(jTFDEPIMP1, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		jTFDEPIMP3 = new JTextField("");
		jTFDEPIMP3.setName("DEP_IMP3");
		jTFDEPIMP3.setColumns(12);
		jTFDEPIMP3
				.setToolTipText("Contribuciones del promotor a este régimen especial");
		jTFDEPIMP3
				.getAccessibleContext()
				.setAccessibleName(
						"Contribuciones del promotor a este régimen especial");
		jTFDEPIMP3
				.getAccessibleContext()
				.setAccessibleDescription(
						"Contribuciones del promotor a este régimen especial");
		gridBagConstraints = new GridBagConstraints();
		// Same bottom alignment against the two-line caption. The top inset of 10 matches the
		// caption's, so the row keeps a single gap above it.
		gridBagConstraints.anchor = GridBagConstraints.SOUTHWEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0D;
		gridBagConstraints.weighty = 0.0D;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 30;
		gridBagConstraints.insets.top = 10;
		getContentPane().add(jTFDEPIMP3, gridBagConstraints);
	}

	@Override
	public final boolean cargar() {

		// The returned value reflects only this load; the boolean from tieneContenido below is
		// discarded.
		boolean correcto = mlComponentes.cargar();

		// Marca como capturados todos los componentes de entrada contenidos en
		// el dialogo.
		tieneContenido();

		return correcto;
	}

	@Override
	public final void setInitialFocus() {

	}

	public final String raiz() {
		return mlComponentes.raiz();
	}

	public boolean getError() {
		return mlComponentes.getError();
	}

	public boolean tieneContenido() {
		return mlComponentes.tieneContenido();
	}

	/**
	 * Se puede salir del dialogo cuando se cumplen dichas condiciones (si
	 * fuera el caso).
	 *
	 * @return boolean
	 */

	private boolean puedoSalir() {
		// The right to leave depends only on this validation, keyed by the same suffix that the
		// constructor applied to the content pane.
		return ValidacionesI.validaIDepProf(getsSufijo());
	}

	public boolean accionAceptar() {
		// When validation passes, the whole liquidation is recomputed before returning true. When
		// it fails, nothing is calculated and false is returned.
		if (puedoSalir()) {
			CalculosRenta.calculaLiquidacion();
			return true;

		} else {
			return false;
		}
	}

	public void accionCalculadora() {
	}

	public void accionCancelar() {
		// Cancelling runs no validation and no calculation; it only calls the inherited
		// restaurarValoresIniciales.
		restaurarValoresIniciales();
	}

	public void accionConsulta() {
	}

	@Override
	public void setParametro(String id, Object parametro) {
	}

	@Override
	public String devolucion() {
		// Always null, so this dialog hands no value back to whoever launched it.
		return null;
	}

}
