/*
 * Builds a Swing dialog in which the user enters four amounts: the deduction amount and the
 * deduction to apply, each for activities under direct and objective estimation. The fields sit on
 * a GridBagLayout beside read-only label panes and two footnotes. The constructor has to run
 * initComponents before it attaches the suffix and help topics, because those steps touch
 * components that initComponents creates. Loading, the root, the error flag and the content check
 * are all delegated to one component list. Accepting validates with the dialog suffix and, only on
 * success, reruns the annex calculation and then the tax settlement; cancelling restores the
 * initial values.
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
import com.selbezo.irpf2010.motor.ValidacionesAnxA2;

import javax.swing.JTextField;

/**
 * <p>Clase que representa el dialogo de fomento de las 
 * tecnolog&iacute;as de la informaci&oacute;n.
 * </p>
 */
public final class JDlgACGtoTecInf extends JDialogo
		implements 
			AEATcontenedores,
			Lanzable
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Every list-level query in the class (cargar, raiz, getError and tieneContenido) delegates to
	 * this list, so it must exist before any of them is called.
	 */
	private AEATlistaComponentes mlComponentes =
		new AEATListaConMotor();

	private JTextPaneRaya jTPtextpane3;
	private JTextPaneRaya jTPtextpane4;
	private JTextPaneRaya jTPtextpane5;
	private JTextPaneRaya jTPtextpane8;
	/**
	 * Input fields, placed by initComponents: DEDD1 at column 1, row 2; IMPD1 at column 1, row 3;
	 * DED01 at column 2, row 2; IMPO1 at column 2, row 3. The names given with setName differ from
	 * the field names only by the jTF prefix.
	 */
	private JTextField jTFDEDD1;
	private JTextField jTFIMPD1;
	private JTextField jTFDED01;
	private JTextField jTFIMPO1;
	private JTextPaneRaya jTPtextpane10;
	private JTextPaneRaya jTPtextpane11;

	/**
	 * Initialisation order matters here: the inherited setup runs first, then initComponents fills
	 * the content pane, and only then are the suffix and help topics applied.
	 */
	public JDlgACGtoTecInf()
	{
		super();
		constructor();
		initComponents();
	    // The suffix is applied to the content pane only after initComponents has added the
	    // children, so whatever annadirSufijo does to the pane can reach all four fields.
	    AEATHerramientas.annadirSufijo(
	    		(javax.swing.JPanel)getContentPane(), getsSufijo());
		setTitle("Fomento de tecnologías de la información");
		setSize(783, 420);
		// These calls dereference fields that initComponents assigns; moving them above that call
		// would throw a NullPointerException. All four fields get the same help-topic value.
		jTFDEDD1.putClientProperty("HELPTOPIC","todo:incluirHTMLAyuda.htm");
		jTFIMPD1.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
		jTFDED01.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
		jTFIMPO1.putClientProperty("HELPTOPIC", "todo:incluirHTMLAyuda.htm");
	}
	/**
	 * Lays out a grid where row 1 holds the column headers at columns 1 and 2. Rows 2 and 3 each
	 * pair a label at column 0 with one field per column, and rows 4 and 5 hold footnotes spanning
	 * five columns. No component is placed in row 0.
	 */
	public final void initComponents()
	{
		setName("@JDlgACGtoTecInf");

		javax.swing.JPanel panel= (javax.swing.JPanel)getContentPane();
		// These string client properties are set on the content pane, but nothing in this class
		// reads them back.
		panel.putClientProperty("tamx", "5");
		panel.putClientProperty("tamy", "7");
		panel.putClientProperty("gestorlistener", "false");
		panel.putClientProperty("listalistener", "true");
		panel.putClientProperty("titulopagina", "false");
		panel.putClientProperty("indLabel", "0");
		panel.putClientProperty("indText", "13");
		getContentPane().setLayout ( new java.awt.GridBagLayout () );
		// Each component gets its own GridBagConstraints object, so a change to one cell's
		// settings cannot leak into another.
		java.awt.GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints () ;
		jTPtextpane3 = new JTextPaneRaya();
		jTPtextpane3.setFormato(0,false,true);
		jTPtextpane3.setName("textpane3");
		jTPtextpane3.setText("Importe de la\ndeducción:");
		// Label panes are made non-editable and non-focusable so keyboard traversal skips them and
		// lands only on the four text fields.
		jTPtextpane3.setEditable(false);
		jTPtextpane3.setFocusCycleRoot(false);
		jTPtextpane3.setFocusable(false);
		jTPtextpane3.setRequestFocusEnabled(false);
		jTPtextpane3.setOpaque(false);
		jTPtextpane3.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints3.anchor = java.awt.GridBagConstraints.WEST ;
		gridBagConstraints3.fill = java.awt.GridBagConstraints.HORIZONTAL ;
		gridBagConstraints3.gridheight = 1 ;
		gridBagConstraints3.gridwidth = 1 ;
		gridBagConstraints3.gridx = 0 ;
		gridBagConstraints3.gridy = 2 ;
		// With ipadx 30, the label column is 30 pixels wider than the text's preferred width; the
		// same value is used for the second row label.
		gridBagConstraints3.ipadx = 30 ;
		gridBagConstraints3.ipady = 0 ;
		gridBagConstraints3.weightx = 0.0D ;
		gridBagConstraints3.weighty = 0.0D ;
		gridBagConstraints3.insets.bottom = 0 ;
		gridBagConstraints3.insets.left = 0 ;
		gridBagConstraints3.insets.right = 0 ;
		gridBagConstraints3.insets.top = 0 ;
		getContentPane().add(jTPtextpane3 , gridBagConstraints3) ;

		java.awt.GridBagConstraints gridBagConstraints4 = new java.awt.GridBagConstraints () ;
		jTPtextpane4 = new JTextPaneRaya();
		// Header panes call setFormato with false as the last argument, while the row labels at
		// column 0 pass true. The two header panes match each other so their formatting stays
		// consistent.
		jTPtextpane4.setFormato(0,false,false);
		jTPtextpane4.setName("textpane4");
		jTPtextpane4.setText("Actividades en\nestimación directa");
		jTPtextpane4.setEditable(false);
		jTPtextpane4.setFocusCycleRoot(false);
		jTPtextpane4.setFocusable(false);
		jTPtextpane4.setRequestFocusEnabled(false);
		jTPtextpane4.setOpaque(false);
		jTPtextpane4.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints4.anchor = java.awt.GridBagConstraints.CENTER ;
		gridBagConstraints4.fill = java.awt.GridBagConstraints.NONE ;
		gridBagConstraints4.gridheight = 1 ;
		gridBagConstraints4.gridwidth = 1 ;
		gridBagConstraints4.gridx = 1 ;
		// Both headers sit in row 1, directly above their field columns. Column 1 carries a left
		// inset of 20 and column 2 a left inset of 10, and the fields below repeat those insets so
		// each header lines up with its fields.
		gridBagConstraints4.gridy = 1 ;
		gridBagConstraints4.ipadx = 0 ;
		gridBagConstraints4.ipady = 0 ;
		gridBagConstraints4.weightx = 0.0D ;
		gridBagConstraints4.weighty = 0.0D ;
		gridBagConstraints4.insets.bottom = 0 ;
		gridBagConstraints4.insets.left = 20 ;
		gridBagConstraints4.insets.right = 0 ;
		gridBagConstraints4.insets.top = 0 ;
		getContentPane().add(jTPtextpane4 , gridBagConstraints4) ;

		java.awt.GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints () ;
		jTPtextpane5 = new JTextPaneRaya();
		jTPtextpane5.setFormato(0,false,false);
		jTPtextpane5.setName("textpane5");
		jTPtextpane5.setText("Actividades en\nestimación objetiva (*)");
		jTPtextpane5.setEditable(false);
		jTPtextpane5.setFocusCycleRoot(false);
		jTPtextpane5.setFocusable(false);
		jTPtextpane5.setRequestFocusEnabled(false);
		jTPtextpane5.setOpaque(false);
		jTPtextpane5.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints5.anchor = java.awt.GridBagConstraints.CENTER ;
		gridBagConstraints5.fill = java.awt.GridBagConstraints.NONE ;
		gridBagConstraints5.gridheight = 1 ;
		gridBagConstraints5.gridwidth = 1 ;
		gridBagConstraints5.gridx = 2 ;
		gridBagConstraints5.gridy = 1 ;
		gridBagConstraints5.ipadx = 0 ;
		gridBagConstraints5.ipady = 0 ;
		gridBagConstraints5.weightx = 0.0D ;
		gridBagConstraints5.weighty = 0.0D ;
		gridBagConstraints5.insets.bottom = 0 ;
		gridBagConstraints5.insets.left = 10 ;
		gridBagConstraints5.insets.right = 0 ;
		gridBagConstraints5.insets.top = 0 ;
		getContentPane().add(jTPtextpane5 , gridBagConstraints5) ;

		java.awt.GridBagConstraints gridBagConstraints8 = new java.awt.GridBagConstraints () ;
		jTPtextpane8 = new JTextPaneRaya();
		jTPtextpane8.setFormato(0,false,true);
		jTPtextpane8.setName("textpane8");
		jTPtextpane8.setText("Deducción que\ndesea aplicar (**)");
		jTPtextpane8.setEditable(false);
		jTPtextpane8.setFocusCycleRoot(false);
		jTPtextpane8.setFocusable(false);
		jTPtextpane8.setRequestFocusEnabled(false);
		jTPtextpane8.setOpaque(false);
		jTPtextpane8.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints8.anchor = java.awt.GridBagConstraints.WEST ;
		gridBagConstraints8.fill = java.awt.GridBagConstraints.HORIZONTAL ;
		gridBagConstraints8.gridheight = 1 ;
		gridBagConstraints8.gridwidth = 1 ;
		gridBagConstraints8.gridx = 0 ;
		gridBagConstraints8.gridy = 3 ;
		gridBagConstraints8.ipadx = 30 ;
		gridBagConstraints8.ipady = 0 ;
		gridBagConstraints8.weightx = 0.0D ;
		gridBagConstraints8.weighty = 0.0D ;
		gridBagConstraints8.insets.bottom = 0 ;
		gridBagConstraints8.insets.left = 0 ;
		gridBagConstraints8.insets.right = 0 ;
		gridBagConstraints8.insets.top = 0 ;
		getContentPane().add(jTPtextpane8 , gridBagConstraints8) ;

		java.awt.GridBagConstraints gridBagConstraintsDEDD1 = new java.awt.GridBagConstraints () ;
		// The field starts empty and is sized for 12 columns. Its tooltip and accessible name join
		// the row label with the column header, for example "Importe de la deducción: Actividades
		// en estimación directa", so screen readers announce both axes of the grid.
		jTFDEDD1 = new JTextField("");
		jTFDEDD1.setName("DEDD1");
		jTFDEDD1.setColumns(12);
		jTFDEDD1.setToolTipText("Importe de la deducción: Actividades en estimación directa");
		jTFDEDD1.getAccessibleContext().setAccessibleName("Importe de la deducción: Actividades en estimación directa");
		jTFDEDD1.getAccessibleContext().setAccessibleDescription("Importe de la deducción: Actividades en estimación directa");
		gridBagConstraintsDEDD1.anchor = java.awt.GridBagConstraints.WEST ;
		// With fill NONE and anchor WEST, the field keeps its 12-column width and sits at the left
		// of its cell instead of stretching.
		gridBagConstraintsDEDD1.fill = java.awt.GridBagConstraints.NONE ;
		gridBagConstraintsDEDD1.gridheight = 1 ;
		gridBagConstraintsDEDD1.gridwidth = 1 ;
		gridBagConstraintsDEDD1.gridx = 1 ;
		gridBagConstraintsDEDD1.gridy = 2 ;
		gridBagConstraintsDEDD1.ipadx = 0 ;
		gridBagConstraintsDEDD1.ipady = 0 ;
		gridBagConstraintsDEDD1.weightx = 0.0D ;
		gridBagConstraintsDEDD1.weighty = 0.0D ;
		gridBagConstraintsDEDD1.insets.bottom = 0 ;
		gridBagConstraintsDEDD1.insets.left = 20 ;
		gridBagConstraintsDEDD1.insets.right = 0 ;
		gridBagConstraintsDEDD1.insets.top = 0 ;
		getContentPane().add(jTFDEDD1 , gridBagConstraintsDEDD1) ;

		java.awt.GridBagConstraints gridBagConstraintsIMPD1 = new java.awt.GridBagConstraints () ;
		// This field is the second-row entry for direct estimation; it is placed below DEDD1 in
		// the same column.
		jTFIMPD1 = new JTextField("");
		jTFIMPD1.setName("IMPD1");
		jTFIMPD1.setColumns(12);
		jTFIMPD1.setToolTipText("Deducción que desea aplicar: Actividades en estimación directa");
		jTFIMPD1.getAccessibleContext().setAccessibleName("Deducción que desea aplicar: Actividades en estimación directa");
		jTFIMPD1.getAccessibleContext().setAccessibleDescription("Deducción que desea aplicar: Actividades en estimación directa");
		gridBagConstraintsIMPD1.anchor = java.awt.GridBagConstraints.WEST ;
		gridBagConstraintsIMPD1.fill = java.awt.GridBagConstraints.NONE ;
		gridBagConstraintsIMPD1.gridheight = 1 ;
		gridBagConstraintsIMPD1.gridwidth = 1 ;
		gridBagConstraintsIMPD1.gridx = 1 ;
		gridBagConstraintsIMPD1.gridy = 3 ;
		gridBagConstraintsIMPD1.ipadx = 0 ;
		gridBagConstraintsIMPD1.ipady = 0 ;
		gridBagConstraintsIMPD1.weightx = 0.0D ;
		gridBagConstraintsIMPD1.weighty = 0.0D ;
		gridBagConstraintsIMPD1.insets.bottom = 0 ;
		gridBagConstraintsIMPD1.insets.left = 20 ;
		gridBagConstraintsIMPD1.insets.right = 0 ;
		gridBagConstraintsIMPD1.insets.top = 0 ;
		getContentPane().add(jTFIMPD1 , gridBagConstraintsIMPD1) ;

		java.awt.GridBagConstraints gridBagConstraintsDED01 = new java.awt.GridBagConstraints () ;
		// Objective-estimation column: same settings as the direct-estimation fields except for
		// gridx 2 and the smaller left inset of 10.
		jTFDED01 = new JTextField("");
		jTFDED01.setName("DED01");
		jTFDED01.setColumns(12);
		jTFDED01.setToolTipText("Importe de la deducción: Actividades en estimación objetiva");
		jTFDED01.getAccessibleContext().setAccessibleName("Importe de la deducción: Actividades en estimación objetiva");
		jTFDED01.getAccessibleContext().setAccessibleDescription("Importe de la deducción: Actividades en estimación objetiva");
		gridBagConstraintsDED01.anchor = java.awt.GridBagConstraints.WEST ;
		gridBagConstraintsDED01.fill = java.awt.GridBagConstraints.NONE ;
		gridBagConstraintsDED01.gridheight = 1 ;
		gridBagConstraintsDED01.gridwidth = 1 ;
		gridBagConstraintsDED01.gridx = 2 ;
		gridBagConstraintsDED01.gridy = 2 ;
		gridBagConstraintsDED01.ipadx = 0 ;
		gridBagConstraintsDED01.ipady = 0 ;
		gridBagConstraintsDED01.weightx = 0.0D ;
		gridBagConstraintsDED01.weighty = 0.0D ;
		gridBagConstraintsDED01.insets.bottom = 0 ;
		gridBagConstraintsDED01.insets.left = 10 ;
		gridBagConstraintsDED01.insets.right = 0 ;
		gridBagConstraintsDED01.insets.top = 0 ;
		getContentPane().add(jTFDED01 , gridBagConstraintsDED01) ;

		java.awt.GridBagConstraints gridBagConstraintsIMPO1 = new java.awt.GridBagConstraints () ;
		// This field is the second-row entry for objective estimation; it is placed below DED01 in
		// column 2.
		jTFIMPO1 = new JTextField("");
		jTFIMPO1.setName("IMPO1");
		jTFIMPO1.setColumns(12);
		jTFIMPO1.setToolTipText("Deducción que desea aplicar: Actividades en estimación objetiva");
		jTFIMPO1.getAccessibleContext().setAccessibleName("Deducción que desea aplicar: Actividades en estimación objetiva");
		jTFIMPO1.getAccessibleContext().setAccessibleDescription("Deducción que desea aplicar: Actividades en estimación objetiva");
		gridBagConstraintsIMPO1.anchor = java.awt.GridBagConstraints.WEST ;
		gridBagConstraintsIMPO1.fill = java.awt.GridBagConstraints.NONE ;
		gridBagConstraintsIMPO1.gridheight = 1 ;
		gridBagConstraintsIMPO1.gridwidth = 1 ;
		gridBagConstraintsIMPO1.gridx = 2 ;
		gridBagConstraintsIMPO1.gridy = 3 ;
		gridBagConstraintsIMPO1.ipadx = 0 ;
		gridBagConstraintsIMPO1.ipady = 0 ;
		gridBagConstraintsIMPO1.weightx = 0.0D ;
		gridBagConstraintsIMPO1.weighty = 0.0D ;
		gridBagConstraintsIMPO1.insets.bottom = 0 ;
		gridBagConstraintsIMPO1.insets.left = 10 ;
		gridBagConstraintsIMPO1.insets.right = 0 ;
		gridBagConstraintsIMPO1.insets.top = 0 ;
		getContentPane().add(jTFIMPO1 , gridBagConstraintsIMPO1) ;

		java.awt.GridBagConstraints gridBagConstraints10 = new java.awt.GridBagConstraints () ;
		jTPtextpane10 = new JTextPaneRaya();
		jTPtextpane10.setFormato(0,false,false);
		jTPtextpane10.setName("textpane10");
		jTPtextpane10.setText("(*) Vea la ayuda");
		jTPtextpane10.setEditable(false);
		jTPtextpane10.setFocusCycleRoot(false);
		jTPtextpane10.setFocusable(false);
		jTPtextpane10.setRequestFocusEnabled(false);
		jTPtextpane10.setOpaque(false);
		jTPtextpane10.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints10.anchor = java.awt.GridBagConstraints.WEST ;
		gridBagConstraints10.fill = java.awt.GridBagConstraints.HORIZONTAL ;
		gridBagConstraints10.gridheight = 1 ;
		// The footnote spans gridwidth 5, starting at column 0, so it can run under all the label
		// and field columns. Together with fill HORIZONTAL, this lets the text take the full row
		// width.
		gridBagConstraints10.gridwidth = 5 ;
		gridBagConstraints10.gridx = 0 ;
		gridBagConstraints10.gridy = 4 ;
		gridBagConstraints10.ipadx = 0 ;
		gridBagConstraints10.ipady = 0 ;
		gridBagConstraints10.weightx = 0.0D ;
		gridBagConstraints10.weighty = 0.0D ;
		gridBagConstraints10.insets.bottom = 0 ;
		gridBagConstraints10.insets.left = 0 ;
		gridBagConstraints10.insets.right = 0 ;
		gridBagConstraints10.insets.top = 0 ;
		getContentPane().add(jTPtextpane10 , gridBagConstraints10) ;

		java.awt.GridBagConstraints gridBagConstraints11 = new java.awt.GridBagConstraints () ;
		jTPtextpane11 = new JTextPaneRaya();
		jTPtextpane11.setFormato(0,false,false);
		jTPtextpane11.setName("textpane11");
		// The embedded newline splits the footnote over two lines. The footnote tells the user
		// that an amount above the limit is replaced by the limit, which is the behaviour expected
		// from the calculation run on accept.
		jTPtextpane11.setText("(**) El programa aplicará el importe indicado siempre que no exceda de los límites máximos\nestablecidos. Si el importe indicado excediera del límite se aplicará este último.");
		jTPtextpane11.setEditable(false);
		jTPtextpane11.setFocusCycleRoot(false);
		jTPtextpane11.setFocusable(false);
		jTPtextpane11.setRequestFocusEnabled(false);
		jTPtextpane11.setOpaque(false);
		jTPtextpane11.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints11.anchor = java.awt.GridBagConstraints.WEST ;
		gridBagConstraints11.fill = java.awt.GridBagConstraints.HORIZONTAL ;
		gridBagConstraints11.gridheight = 1 ;
		gridBagConstraints11.gridwidth = 5 ;
		gridBagConstraints11.gridx = 0 ;
		gridBagConstraints11.gridy = 5 ;
		gridBagConstraints11.ipadx = 0 ;
		gridBagConstraints11.ipady = 0 ;
		gridBagConstraints11.weightx = 0.0D ;
		gridBagConstraints11.weighty = 0.0D ;
		gridBagConstraints11.insets.bottom = 0 ;
		gridBagConstraints11.insets.left = 0 ;
		gridBagConstraints11.insets.right = 0 ;
		gridBagConstraints11.insets.top = 0 ;
		getContentPane().add(jTPtextpane11 , gridBagConstraints11) ;
	}


	/**
	 * Returns the result of mlComponentes.cargar() and also calls tieneContenido on the list
	 * before returning; the value returned to the caller is the load result only.
	 */
	@Override
	public final boolean cargar()
	{
		int indice = 1;
	    boolean correcto =  mlComponentes.cargar();
		tieneContenido();
		return correcto;
	}

    @Override
    public final void setInitialFocus()
    {
    }
    
	/**
	 * Returns the component list's root unchanged.
	 */
	public final String raiz()
	{
		return mlComponentes.raiz();
	}
	/**
	 * Reports the error flag held by the component list, not any state kept in the dialog.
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
	 * Validation gates the calculations. If puedoSalir fails, the method returns false and neither
	 * calculation runs. On success, the annex calculation runs before the settlement, so the
	 * settlement works from freshly computed annex values.
	 */
	public boolean accionAceptar()
	{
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

	/**
	 * Validates with the same suffix that the constructor passed to annadirSufijo, so both refer
	 * to the same suffixed set of components.
	 */
	private boolean puedoSalir()
	{
		return ValidacionesAnxA2.validaCGtoTecInf(getsSufijo());
	}
	
	/**
	 * Always returns null.
	 */
	@Override
	public String devolucion()
	{
		return null;
	}
	/**
	 * Both arguments are ignored, so setting a parameter has no effect on this dialog.
	 */
	@Override
	public void setParametro(String entrada, Object valor)
	{
	}
	public void accionAyuda()
	{
	}
	public void accionCalculadora()
	{
	}
	/**
	 * Only calls the inherited restaurarValoresIniciales. Unlike accionAceptar, it runs no
	 * validation and triggers no recalculation.
	 */
	public void accionCancelar()
	{
		restaurarValoresIniciales();
	}
	public void accionConsulta()
	{
	}
}
