/*
 * Builds a dialog for entering pending balances under special regimes: a balance carried from
 * 2005, balances from 2006 onward, and the amount to apply. Each value has a read-only text pane
 * in columns 0–1 and an input field in column 2, on grid rows 1 to 3, with a footnote spanning row
 * 4. Loading, error state, content checks and the root value are all delegated to one
 * AEATListaConMotor held in mlComponentes. Accepting runs the annex A2 calculation and then the
 * liquidation calculation; cancelling restores the initial values.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.Lanzable;
import com.selbezo.irpf2010.motor.CalculosAnxA2;
import com.selbezo.irpf2010.motor.CalculosRenta;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

public final class JDlgACRegEsp extends JDialogo implements AEATcontenedores,
Lanzable
{
	private static final long serialVersionUID = 1L;
	/**
	 * Every data-related call on this dialog (cargar, raiz, getError, tieneContenido) is forwarded
	 * to this list, so it is the dialog's only source of loaded state.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
	private JTextPaneRaya jTPtextpane0;
	private JTextPaneRaya jTPtextpane3;
	private JTextPaneRaya jTPtextpane4;
	private JTextPaneRaya jTPtextpane5;
	private JTextField jTFSA001;
	private JTextField jTFSA011;
	private JTextField jTFIMP1;
	
	/**
	 * The order matters: initComponents must create the fields before the HELPTOPIC properties are
	 * set on them, or those calls would hit null references. AEATHerramientas.annadirSufijo
	 * receives the content pane only after every pane and field has been added. The size is fixed
	 * at 783 by 420 pixels.
	 */
	public JDlgACRegEsp()
	{
		super();
		constructor();
		initComponents();
		AEATHerramientas.annadirSufijo((JPanel)getContentPane(), getsSufijo());
		setSize(783, 420);
		initRestoComponents();
		jTFSA001.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
		jTFSA011.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
		jTFIMP1.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
	}
	
	/**
	 * Only sets the window title; it runs after setSize, so the title does not affect the chosen
	 * size.
	 */
	public void initRestoComponents()
	{
		setTitle("Saldos pendientes (reg\u00edmenes especiales)");
	}

	/**
	 * Lays out four read-only panes and three input fields in a GridBagLayout. No component uses
	 * row 0, and GridBagLayout gives an empty row no height, so content starts at the top. The
	 * client properties are stored as strings, not numbers.
	 */
	public final void initComponents()
	{
		setName("@JDlgACRegEsp");
		((JPanel)getContentPane()).putClientProperty("tamx", "4");
		((JPanel)getContentPane()).putClientProperty("tamy", "6");
		((JPanel)getContentPane()).putClientProperty("gestorlistener", "false");
		((JPanel)getContentPane()).putClientProperty("listalistener", "true");
		((JPanel)getContentPane()).putClientProperty("titulopagina", "false");
		((JPanel)getContentPane()).putClientProperty("indLabel", "0");
		((JPanel)getContentPane()).putClientProperty("indText", "7");
		getContentPane().setLayout(new GridBagLayout());
		GridBagConstraints gridBagConstraints;
		jTPtextpane0 = new JTextPaneRaya();
		// Panes 0, 3 and 4 share this setFormato call, while the footnote pane passes false as its
		// third argument.
		jTPtextpane0.setFormato(0, false, true);
		jTPtextpane0.setName("textpane0");
		jTPtextpane0.setText("Saldos pendientes de 2005 (s\u00f3lo para el r\u00e9gimen especial  \"Forum\nUniversal de las Culturas Barcelona 2004\")");

		// The label pane is made non-editable and non-focusable, so tabbing moves only between the
		// three input fields.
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
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		// The 20-pixel internal padding applies only to this first label, which widens the minimum
		// width of columns 0–1 for all rows.
		gridBagConstraints.ipadx = 20;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0d;
		gridBagConstraints.weighty = 0d;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		getContentPane().add(jTPtextpane0, gridBagConstraints);

		jTPtextpane3 = new JTextPaneRaya();
		jTPtextpane3.setFormato(0, false, true);
		jTPtextpane3.setName("textpane3");
		jTPtextpane3.setText("Saldos pendientes de 2006 y ejercicios posteriores");

		jTPtextpane3.setEditable(false);
		jTPtextpane3.setFocusCycleRoot(false);
		jTPtextpane3.setFocusable(false);
		jTPtextpane3.setRequestFocusEnabled(false);
		jTPtextpane3.setOpaque(false);
		jTPtextpane3.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		// This is the only nonzero weightx in the layout. Any extra width beyond the preferred
		// size therefore goes to the label columns, and column 2 keeps its size.
		gridBagConstraints.weightx = 0.5d;
		gridBagConstraints.weighty = 0d;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		getContentPane().add(jTPtextpane3, gridBagConstraints);

		jTPtextpane4 = new JTextPaneRaya();
		jTPtextpane4.setFormato(0, false, true);
		jTPtextpane4.setName("textpane4");
		jTPtextpane4.setText("Importe de los saldos anteriores que desea aplicar (*)");

		jTPtextpane4.setEditable(false);
		jTPtextpane4.setFocusCycleRoot(false);
		jTPtextpane4.setFocusable(false);
		jTPtextpane4.setRequestFocusEnabled(false);
		jTPtextpane4.setOpaque(false);
		jTPtextpane4.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0d;
		gridBagConstraints.weighty = 0d;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		getContentPane().add(jTPtextpane4, gridBagConstraints);

		jTPtextpane5 = new JTextPaneRaya();
		jTPtextpane5.setFormato(0, false, false);
		jTPtextpane5.setName("textpane5");
		jTPtextpane5.setText("(*) El programa aplicar\u00e1 el importe indicado siempre que no exceda de los l\u00edmites m\u00e1ximos establecidos. Si el importe\nindicado excediera del l\u00edmite se aplicar\u00e1 este \u00faltimo.");

		jTPtextpane5.setEditable(false);
		jTPtextpane5.setFocusCycleRoot(false);
		jTPtextpane5.setFocusable(false);
		jTPtextpane5.setRequestFocusEnabled(false);
		jTPtextpane5.setOpaque(false);
		jTPtextpane5.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		// A gridwidth of 3 lets the footnote run under both the label columns and the input
		// column. The 20-pixel top inset separates it from the three input rows.
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0d;
		gridBagConstraints.weighty = 0d;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 20;
		getContentPane().add(jTPtextpane5, gridBagConstraints);

		// The component names SA001, SA011 and IMP1 are the only identifiers the input fields
		// carry beyond their display text. Renaming them changes what any name-based lookup on
		// this pane finds.
		jTFSA001 = new JTextField("");
		jTFSA001.setName("SA001");
		// With fill NONE, each field keeps the preferred width of 12 columns and is never
		// stretched by the layout.
		jTFSA001.setColumns(12);
		// The tooltip, accessible name and accessible description all repeat the label text, so
		// screen readers announce the same wording as the visible pane.
		jTFSA001.setToolTipText("Saldos pendientes de 2005 (s\u00f3lo para el r\u00e9gimen especial  \"Forum Universal de las Culturas Barcelona 2004\")");
		jTFSA001.getAccessibleContext().setAccessibleName("Saldos pendientes de 2005 (s\u00f3lo para el r\u00e9gimen especial  \"Forum Universal de las Culturas Barcelona 2004\")");
		jTFSA001.getAccessibleContext().setAccessibleDescription("Saldos pendientes de 2005 (s\u00f3lo para el r\u00e9gimen especial  \"Forum Universal de las Culturas Barcelona 2004\")");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0d;
		gridBagConstraints.weighty = 0d;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		getContentPane().add(jTFSA001, gridBagConstraints);

		jTFSA011 = new JTextField("");
		jTFSA011.setName("SA011");
		jTFSA011.setColumns(12);
		jTFSA011.setToolTipText("Saldos pendientes de 2006 y ejercicios posteriores");
		jTFSA011.getAccessibleContext().setAccessibleName("Saldos pendientes de 2006 y ejercicios posteriores");
		jTFSA011.getAccessibleContext().setAccessibleDescription("Saldos pendientes de 2006 y ejercicios posteriores");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0d;
		gridBagConstraints.weighty = 0d;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		getContentPane().add(jTFSA011, gridBagConstraints);

		jTFIMP1 = new JTextField("");
		jTFIMP1.setName("IMP1");
		jTFIMP1.setColumns(12);
		jTFIMP1.setToolTipText("Importe de los saldos anteriores que desea aplicar (*)");
		jTFIMP1.getAccessibleContext().setAccessibleName("Importe de los saldos anteriores que desea aplicar (*)");
		jTFIMP1.getAccessibleContext().setAccessibleDescription("Importe de los saldos anteriores que desea aplicar (*)");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0d;
		gridBagConstraints.weighty = 0d;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		getContentPane().add(jTFIMP1, gridBagConstraints);

	}
	
	/**
	 * Returns only the result of mlComponentes.cargar(). The tieneContenido() check that follows
	 * does not change the returned value.
	 */
	public final boolean cargar()
	{
		int i = 1;
		boolean bOK = mlComponentes.cargar();

		if (tieneContenido())
		{
			i = 0;
		}
		
		return bOK;
	}

	/**
	 * Has an empty body, so the focus is wherever Swing places it by default.
	 */
	public final void setInitialFocus()
	{

	}
	
	public final String raiz()
	{
		return mlComponentes.raiz();
	}

	/**
	 * Reports the error flag held by the component list, not any state kept by the dialog itself.
	 */
	public boolean getError()
	{
		return mlComponentes.getError();
	}

	public boolean tieneContenido()
	{
		return mlComponentes.tieneContenido();
	}

	/**
	 * Both the name and the value are ignored, so passing parameters to this dialog has no effect.
	 */
	public void setParametro(String nombre, Object valor)
	{

	}
	
	/**
	 * Returns null, so a caller reading the dialog's result string always gets null.
	 */
	public String devolucion()
	{
		return null;
	}

	/**
	 * Closes the window without calling restaurarValoresIniciales, unlike accionCancelar, so
	 * values already typed are not rolled back here.
	 */
	public void jBCancelarbotones6ActionPerformed()
	{
		this.dispose();
	}
	
	/**
	 * As written it returns true, so accionAceptar always takes its calculating branch.
	 */
	private boolean puedoSalir()
	{
		return true;
	}
	
	/**
	 * On accept, CalculosAnxA2.calculosAnxA2() runs first and CalculosRenta.calculaLiquidacion()
	 * runs second. Returning true reports that the dialog may close. Nothing is passed to either
	 * call, so they rely on state held outside this dialog.
	 */
	public boolean accionAceptar() { 
		if (puedoSalir())
		{
			CalculosAnxA2.calculosAnxA2(); 
			CalculosRenta.calculaLiquidacion(); 
			return true; 
		}
		else
		{
			return false;
		}
	}
	public void accionAyuda() { }
	public void accionCalculadora() { }
	/**
	 * Cancel restores the values captured before editing. The help, calculator and query actions
	 * have empty bodies and do nothing.
	 */
	public void accionCancelar() { restaurarValoresIniciales(); }
	public void accionConsulta() { }
}
