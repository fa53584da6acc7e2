/*
 * Builds a Swing dialog for one agricultural product where the user enters up to three incomes,
 * each with an index, and the code derives a net yield per row and a total. The constructor lays
 * out the widgets and names every field with its base key plus the suffix from getsSufijo(). It
 * then sizes and centres the window, and last picks the product title from that same suffix. The
 * suffixed field names are exactly the keys calculosVMAGPV05 reads and writes through
 * getMiMotor(), so the suffix links the widgets, the stored values and the check in
 * ValidacionesE.validaVMAG5. Loading, error and content queries go to the AEATListaConMotor in
 * mlComponentes, and accepting runs validation and then CalculosE5.calculosE5.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.Lanzable;
import com.selbezo.irpf2010.gui.JPanelE3RegEstimaObjAgricola1;
import com.selbezo.irpf2010.motor.CalculosE5;
import com.selbezo.irpf2010.motor.CalculosRenta;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import com.selbezo.irpf2010.motor.ValidacionesE;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * Implements AEATcontenedores and Lanzable; most interface methods either hand off to
 * mlComponentes or, like devolucion and setParametro, do nothing with their input.
 */
@SuppressWarnings("serial")
public final class JDlgVMAGPV05 extends JDialogo
		implements AEATcontenedores, Lanzable {

	static final long serialVersionUID = 0L;

	/** String donde se guarda el nombre del producto */
	private String nomProducto = "PRODUCTO ";

	/**
	 * Campo que guardará el objeto que se encargará de
	 * delegarle a cada componente las operaciones indicadas por el objeto
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();

	private final JTextField jTV02I1 = new JTextField();

	/**
	 * Title chosen by ponTitulo and passed to setTitle, replacing the provisional title set in
	 * initComponents.
	 */
	private String sTitulo;

	/**
	 * Bordered inner panel holding a three-column grid: headers on row 0, the three input rows on
	 * rows 1 to 3 and the total on row 4.
	 */
	private JPanel contenedor1;

	/**
	 * Read-only line above the grid that shows nomProducto; because initComponents runs before
	 * ponTitulo, it keeps the default PRODUCTO text until traducirEspecial refreshes it.
	 */
	private JTextPaneRaya jTPproducto;
	private JTextPaneRaya jTPtextpane0;
	private JTextPaneRaya jTPtextpane1;
	private JTextPaneRaya jTPtextpane2;
	private JTextPaneRaya jTPtextpane3;

	/**
	 * Income inputs for rows 1 to 3; after initRestoComponentes their names are V02I1 to V02I3
	 * plus the suffix, the keys calculosVMAGPV05 reads.
	 */
	private JTextField jTFV02I1;
	private JTextField jTFV02I2;
	private JTextField jTFV02I3;

	/**
	 * Index inputs paired with the income on the same row; the row's net yield is the income
	 * multiplied by this index.
	 */
	private JTextField jTFV02X1;
	private JTextField jTFV02X2;
	private JTextField jTFV02X3;

	/**
	 * Net-yield fields; calculosVMAGPV05 writes their values into the motor under V02RN1 to V02RN3
	 * plus the suffix.
	 */
	private JTextField jTFV02RN1;
	private JTextField jTFV02RN2;
	private JTextField jTFV02RN3;

	/**
	 * Total field, written under V02T plus the suffix as the sum of the three net yields.
	 */
	private JTextField jTFV02T;

	/** Creates new form JDlgVMAGPV05 */
	public JDlgVMAGPV05() {
		// inicialización de componentes gráficos
		initComponents();
		// Inicialización de la parte lógica
		constructor();
		// inicialización del resto de los componentes
		initRestoComponentes();
		// establece el primer campo que obtiene el foco
		setInitialFocus();
		// Coloca y da tamaño a la clase
		situar();
		//PONEMOS EL TITULO
		try {
			// Runs last because it needs the suffix and the product description list; any
			// exception here is swallowed, which leaves the provisional title and the default
			// product name in place.
			ponTitulo();
		} catch (Exception ignore) {}
	}

	//PONEMOS EL TITULO
	private void ponTitulo() {
		// Each known suffix maps to a product number n, and the description is taken from index n
		// - 1 of getADescripCorta(); for example E5AU09 gives the title ending " 9" and index 8.
		setbCambiarTitulo(false);
		// sin sufijo conocido se usa el producto 13
		if (getsSufijo() !=null && getsSufijo().equals("E5AU04")) {
			sTitulo = Aplicacion.getmResource().getString("JDlgVMAGP") + " 4";
			// The cast and toString expect an entry at that index; a missing entry throws, which
			// the constructor's catch absorbs but a call through traducirEspecial does not.
			nomProducto = ((String) JPanelE3RegEstimaObjAgricola1.getADescripCorta().get(3)).toString();
		} else if (getsSufijo()!=null && getsSufijo().equals("E5AU06")) {
			sTitulo = Aplicacion.getmResource().getString("JDlgVMAGP") + " 6";
			nomProducto = ((String) JPanelE3RegEstimaObjAgricola1.getADescripCorta().get(5)).toString();
		} else if (getsSufijo()!=null && getsSufijo().equals("E5AU07")) {
			sTitulo = Aplicacion.getmResource().getString("JDlgVMAGP") + " 7";
			nomProducto = ((String) JPanelE3RegEstimaObjAgricola1.getADescripCorta().get(6)).toString();
		} else if (getsSufijo() !=null && getsSufijo().equals("E5AU09")) {
			sTitulo = Aplicacion.getmResource().getString("JDlgVMAGP") + " 9";
			nomProducto = ((String) JPanelE3RegEstimaObjAgricola1.getADescripCorta().get(8)).toString();
		} else if (getsSufijo() !=null && getsSufijo().equals("E5AU12")) {
			sTitulo = Aplicacion.getmResource().getString("JDlgVMAGP") + " 12";
			nomProducto = ((String) JPanelE3RegEstimaObjAgricola1.getADescripCorta().get(11)).toString();
		} else {
			// Fallback to product 13 at index 12, also taken when getsSufijo() returns null,
			// because every earlier branch tests for null first.
			sTitulo = Aplicacion.getmResource().getString("JDlgVMAGP") + " 13";
			nomProducto = ((String) JPanelE3RegEstimaObjAgricola1.getADescripCorta().get(12)).toString();
		}
		setTitle(sTitulo);
	}

	/**
	 * Reapplies the language-dependent texts: recomputes title and product name, then reloads the
	 * three column headers from keys comp_12 to comp_14; the TOTAL label keeps the literal text
	 * from initComponents.
	 */
	public void traducirEspecial() {
		ponTitulo();
		jTPproducto.setText(nomProducto);
		jTPtextpane0.setText(Aplicacion.getmResource().getString(
				"JDlgVMAGPV05.comp_12"));
		jTPtextpane1.setText(Aplicacion.getmResource().getString(
				"JDlgVMAGPV05.comp_13"));
		jTPtextpane2.setText(Aplicacion.getmResource().getString(
				"JDlgVMAGPV05.comp_14"));
	}

	// inicialización del resto de los componentes
	private void initRestoComponentes() {
		// Must run after initComponents, which creates these fields with bare base names; with
		// suffix E5AU04, for instance, V02I1 becomes V02I1E5AU04, matching the motor key used in
		// calculosVMAGPV05.
		jTFV02I1.setName("V02I1" + getsSufijo());
		jTFV02I2.setName("V02I2" + getsSufijo());
		jTFV02I3.setName("V02I3" + getsSufijo());
		jTFV02X1.setName("V02X1" + getsSufijo());
		jTFV02X2.setName("V02X2" + getsSufijo());
		jTFV02X3.setName("V02X3" + getsSufijo());
		jTFV02RN1.setName("V02RN1" + getsSufijo());
		jTFV02RN2.setName("V02RN2" + getsSufijo());
		jTFV02RN3.setName("V02RN3" + getsSufijo());
		jTFV02T.setName("V02T" + getsSufijo());
	}

	// Coloca y da tamaño a la clase
	private void situar() {
		// compacta todos los componentes dando su tamaño preferido
		pack();
		// pack() has just shrunk the window to its preferred size, overriding the 407 by 490
		// bounds from initComponents; 50 pixels of margin are then added each way, so a packed 400
		// by 300 becomes 450 by 350.
		int anchodialogo = getWidth() + 50;
		int altodialogo = getHeight() + 50;
		setSize(anchodialogo, altodialogo);
		// centra el diálogo en la pantalla
		Toolkit mitoolkit = Toolkit.getDefaultToolkit();
		// Centres on the full screen size: on a 1280 by 1024 screen a 450 by 350 dialog lands at x
		// = 415, y = 337; a dialog larger than the screen gets negative offsets.
		Dimension midimension = mitoolkit.getScreenSize();
		int x, y;
		x = (midimension.width - anchodialogo) / 2;
		y = (midimension.height - altodialogo) / 2;
		setLocation(x, y);
	}

	/**
	 * Devuelve el prefijo común de los componente que gestiona este contenedor
	 */
	public final String raiz() {
		// Answered entirely by mlComponentes, as are cargar, getError and tieneContenido.
		return mlComponentes.raiz();
	}

	/**
	 * Pide a los componentes que se ocuparan de la representación el valor para
	 * gestionarlo
	 */
	@Override
	public final boolean cargar() {
		// Starts as true, so when mlComponentes.cargar() throws, the exception is dropped and the
		// method still reports success.
		boolean resultado = true;
		try {
			resultado = mlComponentes.cargar();
		} catch (Exception e) {
		}
		return resultado;
	}

	/**
	 * le da valor inicial al foco
	 */
	@Override
	public final void setInitialFocus() {
		jTV02I1.requestFocus();
	}

	/**
	 * Builds a two-level GridBagLayout: the product name on row 0 of the content pane, then
	 * contenedor1 on row 1 with all fields and headers. The client properties are only stored here
	 * and read elsewhere; the bounds and title set now are provisional, since situar repacks and
	 * ponTitulo retitles.
	 */
	private void initComponents() {
		getContentPane().setLayout(new GridBagLayout());
		setBounds(0, 0, 407, 490);
		setTitle("resto productos");
		setName("PRODUCTOS@JDlgVMAGPV05");
		((JPanel) getContentPane()).putClientProperty("tamx", "3");
		((JPanel) getContentPane()).putClientProperty("tamy", "6");
		((JPanel) getContentPane()).putClientProperty("gestorlistener", "false");
		((JPanel) getContentPane()).putClientProperty("listalistener", "true");
		((JPanel) getContentPane()).putClientProperty("titulopagina", "false");
		((JPanel) getContentPane()).putClientProperty("indLabel", "0");
		((JPanel) getContentPane()).putClientProperty("indText", "4");
		getContentPane().setLayout(new GridBagLayout());
		GridBagConstraints gridBagConstraints;
		jTPproducto = new JTextPaneRaya();

		/**
		 * ToolTipText: null Name: textpaneP
		 */
		jTPproducto.setFormato(0, false, false);
		jTPproducto.setName("textpaneP");
		// Shows the default PRODUCTO text, because ponTitulo has not yet chosen the real product.
		jTPproducto.setText(nomProducto);
		jTPproducto.setEditable(false);
		jTPproducto.setFocusCycleRoot(false);
		jTPproducto.setFocusable(false);
		jTPproducto.setRequestFocusEnabled(false);
		jTPproducto.setOpaque(false);
		jTPproducto.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		// A gridwidth of 0 equals GridBagConstraints.REMAINDER, so the product name spans every
		// remaining column of row 0.
		gridBagConstraints.gridwidth = 0;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 10;
		gridBagConstraints.insets.left = 25;
		gridBagConstraints.insets.right = 25;
		gridBagConstraints.insets.top = 10;
		getContentPane().add(jTPproducto, gridBagConstraints);

		contenedor1 = new javax.swing.JPanel();
		// The TitledBorder has an empty title, so it only draws a frame around the grid.
		contenedor1.setBorder(new javax.swing.border.TitledBorder(""));
		contenedor1.setLayout(new GridBagLayout());

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 10;
		gridBagConstraints.insets.left = 25;
		gridBagConstraints.insets.right = 25;
		gridBagConstraints.insets.top = 10;
		getContentPane().add(contenedor1, gridBagConstraints);

		/**
		 * Contenedor:1
		 * Campo
		 */
		/**
		 * ToolTipText: Ingresos 1
		 * Name: V02I1
		 */
		gridBagConstraints = new GridBagConstraints();
		// Column 0, rows 1 to 3, holds the 12-column income fields; their 50-pixel left inset
		// matches the INGRESOS header above them.
		jTFV02I1 = new JTextField("");
		jTFV02I1.setName("V02I1");
		jTFV02I1.setColumns(12);
		jTFV02I1.setToolTipText("Ingresos 1");
		jTFV02I1.getAccessibleContext().setAccessibleName("Ingresos 1");
		jTFV02I1.getAccessibleContext().setAccessibleDescription("Ingresos 1");

		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 5;
		gridBagConstraints.insets.left = 50;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		contenedor1.add(jTFV02I1, gridBagConstraints);

		/**
		 * Contenedor:1
		 * Campo
		 */
		/**
		 * ToolTipText: Ingresos 2
		 * Name: V02I2
		 */
		gridBagConstraints = new GridBagConstraints();
		jTFV02I2 = new JTextField("");
		jTFV02I2.setName("V02I2");
		jTFV02I2.setColumns(12);
		jTFV02I2.setToolTipText("Ingresos 2");
		jTFV02I2.getAccessibleContext().setAccessibleName("Ingresos 2");
		jTFV02I2.getAccessibleContext().setAccessibleDescription("Ingresos 2");

		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 5;
		gridBagConstraints.insets.left = 50;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		contenedor1.add(jTFV02I2, gridBagConstraints);

		/**
		 * Contenedor:1
		 * Campo
		 */
		/**
		 * ToolTipText: Ingresos 3
		 * Name: V02I3
		 */
		gridBagConstraints = new GridBagConstraints();
		jTFV02I3 = new JTextField("");
		jTFV02I3.setName("V02I3");
		jTFV02I3.setColumns(12);
		jTFV02I3.setToolTipText("Ingresos 3");
		jTFV02I3.getAccessibleContext().setAccessibleName("Ingresos 3");
		jTFV02I3.getAccessibleContext().setAccessibleDescription("Ingresos 3");

		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 5;
		gridBagConstraints.insets.left = 50;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		contenedor1.add(jTFV02I3, gridBagConstraints);
		/**
		 * Contenedor:1
		 * Campo
		 */
		/**
		 * ToolTipText: Indice 1
		 * Name: V02X1
		 */
		gridBagConstraints = new GridBagConstraints();
		// Column 1 holds the narrower 8-column index fields, one per income row.
		jTFV02X1 = new JTextField("");
		jTFV02X1.setName("V02X1");
		jTFV02X1.setColumns(8);
		jTFV02X1.setToolTipText("Indice 1");
		jTFV02X1.getAccessibleContext().setAccessibleName("Indice 1");
		jTFV02X1.getAccessibleContext().setAccessibleDescription("Indice 1");

		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 5;
		gridBagConstraints.insets.left = 5;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		contenedor1.add(jTFV02X1, gridBagConstraints);

		/**
		 * Contenedor:1
		 * Campo
		 */
		/**
		 * ToolTipText: Indice 2
		 * Name: V02X2
		 */
		gridBagConstraints = new GridBagConstraints();
		jTFV02X2 = new JTextField("");
		jTFV02X2.setName("V02X2");
		jTFV02X2.setColumns(8);
		jTFV02X2.setToolTipText("Indice 2");
		jTFV02X2.getAccessibleContext().setAccessibleName("Indice 2");
		jTFV02X2.getAccessibleContext().setAccessibleDescription("Indice 2");

		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 5;
		gridBagConstraints.insets.left = 5;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		contenedor1.add(jTFV02X2, gridBagConstraints);

		/**
		 * Contenedor:1
		 * Campo
		 */
		/**
		 * ToolTipText: Indice 3
		 * Name: V02X3
		 */
		gridBagConstraints = new GridBagConstraints();
		jTFV02X3 = new JTextField("");
		jTFV02X3.setName("V02X3");
		jTFV02X3.setColumns(8);
		jTFV02X3.setToolTipText("Indice 3");
		jTFV02X3.getAccessibleContext().setAccessibleName("Indice 3");
		jTFV02X3.getAccessibleContext().setAccessibleDescription("Indice 3");

		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 5;
		gridBagConstraints.insets.left = 5;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		contenedor1.add(jTFV02X3, gridBagConstraints);

		/**
		 * Contenedor:1
		 * Campo
		 */
		/**
		 * ToolTipText: Rendimiento neto 1
		 * Name: V02RN1
		 */
		gridBagConstraints = new GridBagConstraints();
		// Column 2 holds the net-yield fields; the value for row N comes from the income and index
		// of row N.
		jTFV02RN1 = new JTextField("");
		jTFV02RN1.setName("V02RN1");
		jTFV02RN1.setColumns(12);
		jTFV02RN1.setToolTipText("Rendimiento neto 1");
		jTFV02RN1.getAccessibleContext().setAccessibleName("Rendimiento neto 1");
		jTFV02RN1.getAccessibleContext().setAccessibleDescription("Rendimiento neto 1");

		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 5;
		gridBagConstraints.insets.left = 5;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		contenedor1.add(jTFV02RN1, gridBagConstraints);

		/**
		 * Contenedor:1
		 * Campo
		 */
		/**
		 * ToolTipText: Rendimiento neto 2
		 * Name: V02RN2
		 */
		gridBagConstraints = new GridBagConstraints();
		jTFV02RN2 = new JTextField("");
		jTFV02RN2.setName("V02RN2");
		jTFV02RN2.setColumns(12);
		jTFV02RN2.setToolTipText("Rendimiento neto 2");
		jTFV02RN2.getAccessibleContext().setAccessibleName("Rendimiento neto 2");
		jTFV02RN2.getAccessibleContext().setAccessibleDescription("Rendimiento neto 2");

		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 5;
		gridBagConstraints.insets.left = 5;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		contenedor1.add(jTFV02RN2, gridBagConstraints);

		/**
		 * Contenedor:1
		 * Campo
		 */
		/**
		 * ToolTipText: Rendimiento neto 3
		 * Name: V02X3
		 */
		gridBagConstraints = new GridBagConstraints();
		jTFV02RN3 = new JTextField("");
		// This name is replaced in initRestoComponentes by V02RN3 plus the suffix.
		jTFV02RN3.setName("V02X3");
		jTFV02RN3.setColumns(12);
		jTFV02RN3.setToolTipText("Rendimiento neto 3");
		jTFV02RN3.getAccessibleContext().setAccessibleName("Rendimiento neto 3");
		jTFV02RN3.getAccessibleContext().setAccessibleDescription("Rendimiento neto 3");

		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 5;
		gridBagConstraints.insets.left = 5;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		contenedor1.add(jTFV02RN3, gridBagConstraints);

		/**
		 * Contenedor:1
		 * Campo
		 */
		/**
		 * ToolTipText: Total
		 * Name: V02T
		 */
		gridBagConstraints = new GridBagConstraints();
		// The total sits on row 4 of column 2, right under the three net-yield fields, with the
		// TOTAL label beside it in column 1.
		jTFV02T = new JTextField("");
		jTFV02T.setName("V02T");
		jTFV02T.setColumns(12);
		jTFV02T.setToolTipText("Total");
		jTFV02T.getAccessibleContext().setAccessibleName("Total");
		jTFV02T.getAccessibleContext().setAccessibleDescription("Total");

		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 5;
		gridBagConstraints.insets.left = 5;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		contenedor1.add(jTFV02T, gridBagConstraints);

		jTPtextpane0 = new JTextPaneRaya();

		/**
		 * ToolTipText: null Name: textpane0
		 */
		jTPtextpane0.setFormato(0, false, false);
		jTPtextpane0.setName("textpane0");
		// Default header texts; traducirEspecial replaces the first three from the resource
		// bundle.
		jTPtextpane0.setText("INGRESOS");
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusCycleRoot(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setRequestFocusEnabled(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.anchor = GridBagConstraints.CENTER;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 50;
		gridBagConstraints.insets.right = 10;
		gridBagConstraints.insets.top = 0;
		contenedor1.add(jTPtextpane0, gridBagConstraints);

		jTPtextpane1 = new JTextPaneRaya();

		/**
		 * ToolTipText: null Name: textpane1
		 */
		jTPtextpane1.setFormato(0, false, false);
		jTPtextpane1.setName("textpane1");
		jTPtextpane1.setText("INDICE");
		jTPtextpane1.setEditable(false);
		jTPtextpane1.setFocusCycleRoot(false);
		jTPtextpane1.setFocusable(false);
		jTPtextpane1.setRequestFocusEnabled(false);
		jTPtextpane1.setOpaque(false);
		jTPtextpane1.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.anchor = GridBagConstraints.CENTER;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 20;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		contenedor1.add(jTPtextpane1, gridBagConstraints);

		jTPtextpane2 = new JTextPaneRaya();

		/**
		 * ToolTipText: null Name: textpane2
		 */
		jTPtextpane2.setFormato(0, false, false);
		jTPtextpane2.setName("textpane2");
		jTPtextpane2.setText("RDTO. NETO");
		jTPtextpane2.setEditable(false);
		jTPtextpane2.setFocusCycleRoot(false);
		jTPtextpane2.setFocusable(false);
		jTPtextpane2.setRequestFocusEnabled(false);
		jTPtextpane2.setOpaque(false);
		jTPtextpane2.setVerifyInputWhenFocusTarget(false);

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.anchor = GridBagConstraints.CENTER;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 10;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		contenedor1.add(jTPtextpane2, gridBagConstraints);


		jTPtextpane3 = new JTextPaneRaya();

		/**
		 * ToolTipText: null Name: textpane2
		 */
		jTPtextpane3.setFormato(0, false, false);
		jTPtextpane3.setName("textpane2");
		jTPtextpane3.setText("TOTAL");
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
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 20;
		gridBagConstraints.insets.top = 0;
		contenedor1.add(jTPtextpane3, gridBagConstraints);

	}

	/**
	 * Validation is done entirely by ValidacionesE.validaVMAG5 for this dialog's suffix;
	 * accionAceptar depends on its result before running any calculation.
	 */
	private boolean puedoSalir() {
		return ValidacionesE.validaVMAG5(getsSufijo());
	}

	/**
	 * Sizing and centring are repeated on every show or hide, so the window is re-packed to its
	 * current content each time it becomes visible.
	 */
	@Override
	public void setVisible(boolean vis) {
		situar();
		super.setVisible(vis);
	}

	/**
	 * No value is handed back to whoever launched the dialog.
	 */
	@Override
	public String devolucion() {
		return null;
	}

	/**
	 * Accepts and ignores every parameter.
	 */
	@Override
	public void setParametro(String nombre, Object valor) {}

	/**
	 * Reports the error state kept by mlComponentes, not any check made in this class.
	 */
	public boolean getError() {
		return mlComponentes.getError();
	}

	public boolean tieneContenido() {
		return mlComponentes.tieneContenido();
	}

	/**
	 * Only when validation passes are the E5 calculations run, with argument "false", and true
	 * returned; otherwise nothing is calculated and false is returned.
	 */
	public boolean accionAceptar() {
		// la validación se carga en puedoSalir()
		if (puedoSalir()) {
			CalculosE5.calculosE5("false");
			return true;
		}
		return false;
	}

	/**
	 * No calculator action is offered by this dialog.
	 */
	public void accionCalculadora() {
	}

	/**
	 * Cancelling restores the starting values through the inherited restaurarValoresIniciales; no
	 * calculation runs.
	 */
	public void accionCancelar() {
		restaurarValoresIniciales();
	}

	/**
	 * No query action is offered by this dialog.
	 */
	public void accionConsulta() {
	}

	/**
	 * Computes the three net yields and their total from values stored in getMiMotor(), each keyed
	 * by base name plus getsSufijo(). It first selects the current declaration through
	 * FuncionesRenta; if that lookup throws, the error is logged as fatal and d stays null when
	 * irDeclaracion is called. Returns "true" once all four results are stored.
	 */
	public String calculosVMAGPV05(String seguir) {
	    // Every amount starts at 0, so a row whose income or index is missing or empty yields a
	    // net of 0 and adds nothing to the total.
	    double ingresos1 = 0, indices1 = 0, totalIngresos = 0;
		double ingresos2 = 0, indices2 = 0;
		double ingresos3 = 0, indices3 = 0;
		double rendNeto1 = 0, rendNeto2 = 0, rendNeto3 = 0;

		Declarantes d = null;

		try {
			d = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}

		FuncionesRenta.irDeclaracion(d);

		/*CALCULOS DEL I1*/
		if ((getMiMotor().obtenerPartidaString("V02I1"+getsSufijo()) != null) &&
		    !(getMiMotor().obtenerPartidaString("V02I1"+getsSufijo()).equals(""))) {
		    // A stored string that is not numeric makes Double.parseDouble throw
		    // NumberFormatException, which is not caught here and stops the rows that follow.
		    ingresos1 = (Double.parseDouble(getMiMotor().obtenerPartidaString("V02I1"+getsSufijo())));
		}
		if ((getMiMotor().obtenerPartidaString("V02X1"+getsSufijo()) != null) &&
		    !(getMiMotor().obtenerPartidaString("V02X1"+getsSufijo()).equals(""))) {
		    indices1 = (Double.parseDouble(getMiMotor().obtenerPartidaString("V02X1"+getsSufijo())));
		}
		// Net yield is income times index, passed to CalculosRenta.redondea with 2; for income
		// 1000 and index 0.25 the product is 250, stored as the double string "250.0" and added to
		// the running total.
		rendNeto1 = CalculosRenta.redondea(ingresos1 * indices1, 2) ;
		totalIngresos = totalIngresos + rendNeto1;
		getMiMotor().establecerPartida("V02RN1" + getsSufijo(), "" + rendNeto1);

		/*CALCULOS DEL I2*/
		if ((getMiMotor().obtenerPartidaString("V02I2"+getsSufijo()) != null) &&
		    !(getMiMotor().obtenerPartidaString("V02I2"+getsSufijo()).equals(""))) {
		    ingresos2 = (Double.parseDouble(getMiMotor().obtenerPartidaString("V02I2"+getsSufijo())));
		}
		if ((getMiMotor().obtenerPartidaString("V02X2"+getsSufijo()) != null) &&
		    !(getMiMotor().obtenerPartidaString("V02X2"+getsSufijo()).equals(""))) {
		    indices2 = (Double.parseDouble(getMiMotor().obtenerPartidaString("V02X2"+getsSufijo())));
		}
		// Same rule as row 1, applied to the second income and index; its result is added to the
		// total before being stored.
		rendNeto2 = CalculosRenta.redondea(ingresos2 * indices2, 2) ;
		totalIngresos = totalIngresos +  rendNeto2;
		getMiMotor().establecerPartida("V02RN2" + getsSufijo(), "" + rendNeto2);

		/*CALCULOS DEL I3*/
		if ((getMiMotor().obtenerPartidaString("V02I3"+getsSufijo()) != null) &&
		    !(getMiMotor().obtenerPartidaString("V02I3"+getsSufijo()).equals(""))) {
		    ingresos3 = (Double.parseDouble(getMiMotor().obtenerPartidaString("V02I3"+getsSufijo())));
		}
		if ((getMiMotor().obtenerPartidaString("V02X3"+getsSufijo()) != null) &&
		    !(getMiMotor().obtenerPartidaString("V02X3"+getsSufijo()).equals(""))) {
		    indices3 = (Double.parseDouble(getMiMotor().obtenerPartidaString("V02X3"+getsSufijo())));
		}
		rendNeto3 = CalculosRenta.redondea(ingresos3 * indices3, 2) ;
		// Adds up the stored nets, not the incomes: with nets 250.0, 100.0 and 0.0 for an empty
		// third row, V02T plus the suffix receives 350.0.
		totalIngresos =  totalIngresos + rendNeto3;
		getMiMotor().establecerPartida("V02RN3" + getsSufijo(),"" + rendNeto3);

		/*SALTO AL TOTAL*/
		getMiMotor().establecerPartida("V02T" + getsSufijo(), "" + totalIngresos);

		return "true";
	}

}
