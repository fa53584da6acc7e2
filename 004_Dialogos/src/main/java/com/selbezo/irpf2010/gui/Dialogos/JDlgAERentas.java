/*
 * Builds a Swing dialog for entering data on economic activities under income attribution, and on
 * acceptance pushes one entered amount into the calculation engine. initComponents lays out a
 * two-column GridBagLayout: read-only text panes in column 0 label rows 1 to 6, and column 1 holds
 * two method checkboxes followed by four text fields. The constructor first creates the component
 * list, then builds the layout, sets the title, runs the inherited constructor() step and
 * registers help topics last. Loading, error state and content checks go to that list.
 * accionAceptar validates, copies the "RNA" entry into "F1EH" and reruns two calculation routines,
 * while accionCancelar restores the initial values.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.Lanzable;
import com.selbezo.irpf2010.motor.CalculosE1;
import com.selbezo.irpf2010.motor.CalculosF1;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import com.selbezo.irpf2010.motor.ValidacionesF;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Acts as an AEATcontenedores container by forwarding to mlComponentes, and is also a Lanzable.
 */
public final class JDlgAERentas extends JDialogo implements
				AEATcontenedores, Lanzable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Built as an AEATListaConMotor. cargar, raiz, getError and tieneContenido all dereference it,
	 * so it must be assigned before any of them can run.
	 */
	private AEATlistaComponentes mlComponentes;

	private JTextPaneRaya jTPtextpane0;

	private JTextPaneRaya jTPtextpane3;

	private JTextPaneRaya jTPtextpane4;

	private JTextPaneRaya jTPtextpane5;

	private JTextPaneRaya jTPtextpane6;

	/**
	 * The two checkboxes are created when the fields are initialised, before the constructor body
	 * runs. The text panes and text fields are only created inside initComponents and stay null
	 * until that call.
	 */
	private final JCheckBox jCBVALDIR = new JCheckBox();

	private final JCheckBox jCBVALOBJ = new JCheckBox();

	/**
	 * The text fields are named RNA, REDMI, TITEMP and IMPEMP in initComponents, and accionAceptar
	 * reads a motor entry under the same name "RNA".
	 */
	private JTextField jTFRNA;

	private JTextField jTFREDMI;

	private JTextField jTFIMPEMP;

	private JTextField jTFTITEMP;

	public JDlgAERentas()
	{
		// Created first, ahead of the layout, so the list exists for every delegating method
		// below.
		mlComponentes = new AEATListaConMotor();
		initComponents();
		// The title is set after the layout is built, and the inherited constructor() step from
		// JDialogo runs only once all components are in place.
		initRestoComponents();
		constructor();

		//Ayuda
		jCBVALDIR	.putClientProperty("HELPTOPIC",
								"todo:incluirHTMLAyuda.htm");
		jCBVALOBJ	.putClientProperty("HELPTOPIC",
								"todo:incluirHTMLAyuda.htm");
		jTFRNA		.putClientProperty("HELPTOPIC",
								"todo:incluirHTMLAyuda.htm");
		jTFTITEMP	.putClientProperty("HELPTOPIC",
								"todo:incluirHTMLAyuda.htm");
		jTFREDMI	.putClientProperty("HELPTOPIC",
								"todo:incluirHTMLAyuda.htm");
		jTFIMPEMP	.putClientProperty("HELPTOPIC",
								"todo:incluirHTMLAyuda.htm");
		// initHelp is called last, after every HELPTOPIC client property has been set on the
		// inputs and the content pane already holds them all.
		AEATHerramientas.initHelp(this.getContentPane());
	}

	/**
	 * Sets only the window title. The constructor calls it right after initComponents.
	 */
	public void initRestoComponents()
	{

		//Titulo
		this.setTitle("Actividades econ\u00f3micas en atribuci\u00f3n de rentas");
	}

	/**
	 * Builds the whole form into the content pane. Column 0 holds the label panes and column 1 the
	 * inputs, and a label and its input share the same gridy. For example, jTPtextpane3 at (0,3)
	 * labels jTFRNA at (1,3). Each component gets a fresh GridBagConstraints, so a setting such as
	 * a negative inset never carries over to the next one.
	 */
	public final	void initComponents()
	{
		// Names the dialog, then stores launch settings as string client properties on the content
		// pane: sizes "3" and "9", listener flags, and label and text indices. Nothing in this
		// class reads them back.
		this				.setName("@JDlgAERentas");
		//Para lanzarlo
		((JPanel)this.getContentPane())	.putClientProperty("tamx", "3");
		((JPanel)this.getContentPane())	.putClientProperty("tamy", "9");
		((JPanel)this.getContentPane())		.putClientProperty("gestorlistener", "false");
		((JPanel)this.getContentPane())		.putClientProperty("listalistener", "true");
		((JPanel)this.getContentPane())		.putClientProperty("titulopagina", "false");
		((JPanel)this.getContentPane())		.putClientProperty("indLabel", "0");
		((JPanel)this.getContentPane())		.putClientProperty("indText", "9");
		this				.getContentPane().setLayout(new GridBagLayout());
   		  GridBagConstraints gridBagConstraints = new GridBagConstraints();
      		jTPtextpane0 = new JTextPaneRaya();
  // Only this method heading passes false as the last setFormato argument; every other label pane
  // passes true.
  jTPtextpane0.setFormato(0, false, false);
		jTPtextpane0.setName("textpane0");
			jTPtextpane0.setText(
					"M\u00e9todo de determinaci\u00f3n del rendimiento neto:");
		// Label panes are non-editable and non-focusable, so keyboard focus moves only among the
		// checkboxes and text fields.
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusCycleRoot(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setRequestFocusEnabled(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setVerifyInputWhenFocusTarget(false);
		  gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		// Spans two rows so that this one heading sits beside both method checkboxes, which are at
		// rows 1 and 2.
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0D;
		gridBagConstraints.weighty = 0.0D;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		this				.getContentPane().add(jTPtextpane0, gridBagConstraints);
   		  gridBagConstraints = new GridBagConstraints();
      		jTPtextpane3 = new JTextPaneRaya();
  jTPtextpane3.setFormato(0, false, true);
		jTPtextpane3.setName("textpane3");
			jTPtextpane3.setText(
					"Rendimiento neto atribuido por la entidad ");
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
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0D;
		gridBagConstraints.weighty = 0.0D;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		this				.getContentPane().add(jTPtextpane3, gridBagConstraints);
   		  gridBagConstraints = new GridBagConstraints();
      		jTPtextpane4 = new JTextPaneRaya();
  jTPtextpane4.setFormato(0, false, true);
		jTPtextpane4.setName("textpane4");
			jTPtextpane4.setText(
					"Reducciones (excepto la de mantenimiento o creaci\u00f3n de empleo) \n" +
					"y minoraciones aplicables");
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
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		// Only this two-line reductions label gets 10 pixels of extra internal width; the other
		// label panes use 0.
		gridBagConstraints.ipadx = 10;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0D;
		gridBagConstraints.weighty = 0.0D;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		this				.getContentPane().add(jTPtextpane4, gridBagConstraints);
   		  gridBagConstraints = new GridBagConstraints();
      		jTPtextpane5 = new JTextPaneRaya();
  jTPtextpane5.setFormato(0, false, true);
		jTPtextpane5.setName("textpane5");
			jTPtextpane5.setText(
					"Marque X si tiene derecho a la reducci\u00f3n por mantenimiento \n" +
					"o creaci\u00f3n de empleo");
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
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0D;
		gridBagConstraints.weighty = 0.0D;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		this				.getContentPane().add(jTPtextpane5, gridBagConstraints);
   		  gridBagConstraints = new GridBagConstraints();
      		jTPtextpane6 = new JTextPaneRaya();
  jTPtextpane6.setFormato(0, false, true);
		jTPtextpane6.setName("textpane6");
			jTPtextpane6.setText(
					"Indique el importe de las retribuciones satisfechas al conjunto \n" +
					"de los trabajadores");
		jTPtextpane6.setEditable(false);
		jTPtextpane6.setFocusCycleRoot(false);
		jTPtextpane6.setFocusable(false);
		jTPtextpane6.setRequestFocusEnabled(false);
		jTPtextpane6.setOpaque(false);
		jTPtextpane6.setVerifyInputWhenFocusTarget(false);
		  gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0D;
		gridBagConstraints.weighty = 0.0D;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		this				.getContentPane().add(jTPtextpane6, gridBagConstraints);
      		// A new constraints object for the first checkbox, since the one used for jTPtextpane6
      		// has already been handed to add.
      		gridBagConstraints = new GridBagConstraints();

		//CheckBox VALDIR
		jCBVALDIR		.setName("VALDIR");
		jCBVALDIR		.setToolTipText("M\u00e9todo de determinaci\u00f3n del rendimiento neto: Estimaci\u00f3n directa");

		jCBVALDIR		.getAccessibleContext()	.  setAccessibleName("M\u00e9todo de determinaci\u00f3n del rendimiento neto: Estimaci\u00f3n directa");
		jCBVALDIR		.getAccessibleContext().setAccessibleDescription("M\u00e9todo de determinaci\u00f3n del rendimiento neto: Estimaci\u00f3n directa");
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// With fill NONE, the inputs keep their preferred size instead of stretching to the cell
		// width.
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0D;
		gridBagConstraints.weighty = 0.0D;
		// The negative bottom inset pulls the next row up by 5 pixels, so the two method
		// checkboxes sit tightly together.
		gridBagConstraints.insets.bottom = -5;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		this					.getContentPane().add(jCBVALDIR, gridBagConstraints);
		jCBVALDIR		.setText("Estimaci\u00f3n directa");
		  gridBagConstraints = new GridBagConstraints();
		//CheckBox VALOBJ
		jCBVALOBJ	.setName("VALOBJ");
		jCBVALOBJ	.setToolTipText("M\u00e9todo de determinaci\u00f3n del rendimiento neto: Estimaci\u00f3n objetiva");

		jCBVALOBJ	.getAccessibleContext()	.  setAccessibleName("M\u00e9todo de determinaci\u00f3n del rendimiento neto: Estimaci\u00f3n objetiva");
		jCBVALOBJ	.getAccessibleContext().setAccessibleDescription("M\u00e9todo de determinaci\u00f3n del rendimiento neto: Estimaci\u00f3n objetiva");
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0D;
		gridBagConstraints.weighty = 0.0D;
		// A 10-pixel bottom gap separates the method checkboxes from the amount fields that start
		// at row 3.
		gridBagConstraints.insets.bottom = 10;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		this					.getContentPane().add(jCBVALOBJ, gridBagConstraints);
		jCBVALOBJ	.setText("Estimaci\u00f3n objetiva");
		  gridBagConstraints = new GridBagConstraints();
 		//TextField RNA
  		jTFRNA			= new JTextField("")						;
		jTFRNA				.setName	("RNA");
  // Twelve columns set the preferred width for amount entries. TITEMP uses 2 because its label
  // only asks for an X.
  jTFRNA.setColumns(12);
		jTFRNA   			.setToolTipText("Rendimiento neto atribuido por la entidad");

		jTFRNA			.getAccessibleContext()	.  setAccessibleName("Rendimiento neto atribuido por la entidad");
		jTFRNA			.getAccessibleContext().setAccessibleDescription("Rendimiento neto atribuido por la entidad");

		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0D;
		gridBagConstraints.weighty = 0.0D;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		this					.getContentPane().add(jTFRNA, gridBagConstraints);
		  gridBagConstraints = new GridBagConstraints();
 		//TextField REDMI
  		jTFREDMI			= new JTextField("")						;
		jTFREDMI				.setName	("REDMI");
  jTFREDMI.setColumns(12);
		jTFREDMI   			.setToolTipText("Reducciones (excepto la de mantenimiento" +
							" o creaci\u00f3n de empleo) y minoraciones aplicables");

		jTFREDMI			.getAccessibleContext()	.  setAccessibleName("Reducciones (excepto la de mantenimiento o creaci\u00f3n de" +
							" empleo) y minoraciones aplicables");
		jTFREDMI			.getAccessibleContext().setAccessibleDescription("Reducciones (excepto la de mantenimiento " +
							"o creaci\u00f3n de empleo) y minoraciones aplicables");

		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0D;
		gridBagConstraints.weighty = 0.0D;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		// REDMI, TITEMP and IMPEMP each get a 10-pixel top gap, while RNA directly under the
		// checkboxes gets none.
		gridBagConstraints.insets.top = 10;
		this					.getContentPane().add(jTFREDMI, gridBagConstraints);
		  gridBagConstraints = new GridBagConstraints();
 		//TextField TITEMP
  		jTFTITEMP			= new JTextField("")						;
		jTFTITEMP				.setName	("TITEMP");
  // Two columns are enough for the single X mark requested by the label in row 5.
  jTFTITEMP.setColumns(2);
		jTFTITEMP   			.setToolTipText("Marque X si tiene derecho a la reducci\u00f3n por mantenimiento" +
							" o creaci\u00f3n de empleo");

		jTFTITEMP			.getAccessibleContext()	.  setAccessibleName("Marque X si tiene derecho a la reducci\u00f3n por mantenimiento o creaci\u00f3n de empleo");
		jTFTITEMP			.getAccessibleContext().setAccessibleDescription("Marque X si tiene derecho a la reducci\u00f3n por mantenimiento o creaci\u00f3n de empleo");

		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0D;
		gridBagConstraints.weighty = 0.0D;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 10;
		this					.getContentPane().add(jTFTITEMP, gridBagConstraints);
		  gridBagConstraints = new GridBagConstraints();
 		//TextField IMPEMP
  		jTFIMPEMP			= new JTextField("")						;
		jTFIMPEMP				.setName	("IMPEMP");
  jTFIMPEMP.setColumns(12);
		jTFIMPEMP   			.setToolTipText("Indique el importe de las retribuciones satisfechas" +
							" al conjunto de los trabajadores");

		jTFIMPEMP			.getAccessibleContext()	.  setAccessibleName("Indique el importe de las retribuciones satisfechas al conjunto de los trabajadores");
		jTFIMPEMP			.getAccessibleContext().setAccessibleDescription("Indique el importe de las retribuciones satisfechas al conjunto de los trabajadores");

		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0D;
		gridBagConstraints.weighty = 0.0D;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 10;
		this					.getContentPane().add(jTFIMPEMP, gridBagConstraints);
	}

	/**
	 * Loads the components through mlComponentes, queries tieneContenido afterwards, and returns
	 * the value from mlComponentes.cargar() as held in hayError. What true means is decided by
	 * that list.
	 */
	public final boolean cargar()
	{
		boolean hayError = mlComponentes.cargar();

		tieneContenido();

		return hayError;
	}

	public final	void setInitialFocus()
	{
	}


/**
 * raiz, getError and tieneContenido only forward to mlComponentes; the dialog keeps no root, error
 * or content state of its own.
 */
public final String raiz()
{
	return mlComponentes.raiz();
}

public boolean getError()
{
	return mlComponentes.getError();
}

public boolean tieneContenido()
{
	return mlComponentes.tieneContenido();
}

/**
 * Returns true only when ValidacionesF.validaDlgAERentas() passes. The result does not depend on
 * anything read from this dialog's fields here.
 */
private boolean puedoSalir() {
	if(ValidacionesF.validaDlgAERentas())
	{
		return true;
	}
	else
	{
		return false;
	}
}

/**
 * When validation passes, it locates the current declaration, writes F1EH from RNA, runs the
 * employment and F1 calculations and returns true. Otherwise it returns false and writes nothing
 * to the motor.
 */
public boolean accionAceptar()
{
	if(puedoSalir())
	{
		Declarantes decla = null;
		// If cualDeclaracion throws, the exception is only logged as fatal, and decla stays null
		// when it is passed on to irDeclaracion.
		try {
			decla = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		IMotor motor = FuncionesRenta.irDeclaracion(decla);
		// RNA is read as text and parsed, so "1500.50" is stored in F1EH as 1500.5.
		// Double.parseDouble throws NumberFormatException for text such as "abc" and
		// NullPointerException for null, and neither is caught here.
		motor.establecerPartida("F1EH", Double.parseDouble(motor.obtenerPartidaString("RNA")));

		// F1EH is written before both calculations run, and calculosEmpleo runs before calculosF1;
		// each receives the string "false".
		CalculosE1.calculosEmpleo("false");
		CalculosF1.calculosF1("false");
		return true;
	}
	else
	{
		return false;
	}
}

public void accionCalculadora()
{

}

/**
 * Cancel rolls the fields back through the inherited restaurarValoresIniciales and performs no
 * validation.
 */
public void accionCancelar()
{
	this.restaurarValoresIniciales();
}

public void accionConsulta()
{

}

// Metodos para Lanzable
public void setParametro(  String variableMotor, Object valor  ) {

}

/**
 * The Lanzable result is always null, so a caller that launches this dialog gets no return value
 * from it.
 */
public String devolucion() {
	return null;
}


}
