/*
 * Builds a dialog for entering counts of foster minors, split into a common column and a holder's
 * column, for whichever regional deduction the dialog's suffix selects (PA13, E7, VA1 or VA3 in
 * the code below). The constructor lays out a fixed three-row grid in initComponents, runs the
 * shared constructor(), then adds a fourth row with a person-count field unless the suffix is
 * PA13. Loading and content checks are passed on to a component list. On accept, the suffix picks
 * one validation and, only if it passes, the matching calculation. The suffix is read through
 * getsSufijo() wherever the title, texts, layout or behaviour differ.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.AEATmotorCtrlDocument;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.Lanzable;
import com.selbezo.irpf2010.motor.CalculosAnxBP1;
import com.selbezo.irpf2010.motor.CalculosAnxBP3;
import com.selbezo.irpf2010.motor.CalculosAnxBP4;
import com.selbezo.irpf2010.motor.ValidacionesAnxB1;
import com.selbezo.irpf2010.motor.ValidacionesAnxB3;
import com.selbezo.irpf2010.motor.ValidacionesAnxB4;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A final dialog that is also a content container and a launchable unit; its interface methods
 * either forward to mlComponentes or do nothing.
 */
public final class JDlgAutonomAV6 extends JDialogo implements AEATcontenedores, Lanzable {

	private static final long serialVersionUID = 1L;

	/**
	 * The component list that cargar, raiz, getError and tieneContenido forward to; it is created
	 * with the dialog and never reassigned.
	 */
	private AEATlistaComponentes mlComponentes = new AEATListaConMotor();
	
	/**
	 * Label panes and input fields are built in initComponents. The exceptions are jTPtextpane3
	 * and jTFNUM1, which initRestoComponents creates only when the suffix is not PA13; otherwise
	 * they stay null.
	 */
	private JTextPaneRaya jTPtextpane1;
    private JTextPaneRaya jTPtextpane2;
    private JTextField jTFMENORCJ;
    private JTextField jTFHIJOSCJ;
    private JTextField jTFMENORD;
    private JTextField jTFHIJOSD;
    /**
     * Stays null for suffix PA13; puedoSalir touches it only for suffix E7, which always has it.
     */
    private JTextField jTFNUM1;
    private JTextPaneRaya jTPtextpane3;
    private JTextPaneRaya jTPtextpane4;
    private JTextPaneRaya jTPtextpane5;
    private JTextPaneRaya jTPtextpane6;
    
	// Constructor de la clase
	public JDlgAutonomAV6() {

		// Carga de Componentes
		initComponents();
		// Metodo constructor generico de todos los Dialogos 
		constructor();
		// Metodo constructor para los componentes particulares de cada Dialogo 
		initRestoComponents();

		// Rutinas para dejar los componentes en la frame con el tamaño idoneo
		AEATHerramientas.annadirSufijo((JPanel) getContentPane(),getsSufijo());
		// The size is set explicitly, so the three- or four-row grid must fit in 783 by 420
		// pixels. Both this and the preceding suffix pass run after initRestoComponents, so the
		// optional fourth row is already on the pane.
		setSize(783,420);

		// Rutinas para aviso de KO de Validacion
		AEATmotorCtrlDocument.annadirDocument(getContentPane());
		// Document and listener setup come last, after every component, including the optional
		// fourth row, has been added to the content pane.
		AEATmotorListener.annadirListeners(getContentPane());
		
	}

	/**
	 * Sets the title from a resource keyed by class simple name and suffix (for example, suffix E7
	 * gives key JDlgAutonomAV6.E7), then adds grid row 3 for every suffix except PA13.
	 */
	public void initRestoComponents() {

		String str = "";		
		
		// Any exception from the resource lookup, such as a missing key, falls back to a fixed
		// Spanish title, so the dialog always gets a title.
		try {
			str = Aplicacion.getmResource().getString(getClass().getSimpleName() + "." + getsSufijo());
			setTitle(str);
		} catch (Exception e) {
			setTitle("Acogimiento de menores");
		}
	
			// This comparison is case-sensitive, while puedoSalir and accionAceptar ignore case. A
			// suffix written pa13 would get row 3 here and still take the PA13 branches there.
			if (!"PA13".equals(getsSufijo())) {
				// Cuarta fila del pnl super.
				// JTextPaneRaya N º de personas con derecho a aplicar la deducción
				GridBagConstraints gridBagConstraints;
				gridBagConstraints = new GridBagConstraints();
				jTPtextpane3 = new JTextPaneRaya();
				jTPtextpane3.setFormato(0, false, true);
				jTPtextpane3.setName("textpane3");
				jTPtextpane3.setText("Nº de personas con derecho a aplicar la deducción");
				jTPtextpane3.setEditable(false);
				jTPtextpane3.setFocusCycleRoot(false);
				jTPtextpane3.setFocusable(false);
				jTPtextpane3.setRequestFocusEnabled(false);
				jTPtextpane3.setOpaque(false);
				jTPtextpane3.setVerifyInputWhenFocusTarget(false);
				gridBagConstraints.anchor = GridBagConstraints.WEST;
				gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints.gridheight = 1;
				// The label spans columns 0 and 1, so the single field lands in column 2, under
				// the holder header rather than the common one.
				gridBagConstraints.gridwidth = 2;
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy = 3;
				gridBagConstraints.ipadx = 0;
				gridBagConstraints.ipady = 0;
				gridBagConstraints.weightx = 0.0;
				gridBagConstraints.weighty = 0.0;
				gridBagConstraints.insets.bottom = 0;
				gridBagConstraints.insets.left = 0;
				gridBagConstraints.insets.right = 0;
				// The 20-pixel top inset separates this optional row from the two count rows above
				// it; the field below uses the same inset so both stay aligned.
				gridBagConstraints.insets.top = 20;
				getContentPane().add(jTPtextpane3, gridBagConstraints);
				// JTextFields Nº personas con derecho
				gridBagConstraints = new GridBagConstraints();
				jTFNUM1 = new JTextField("");
				jTFNUM1.setName("NUM1");
				jTFNUM1.setColumns(3);
				jTFNUM1.setToolTipText("Nº de personas con derecho a aplicar la deducción");
				jTFNUM1.getAccessibleContext().setAccessibleName("Nº de personas con derecho a aplicar la deducción");
				jTFNUM1.getAccessibleContext().setAccessibleDescription("Nº de personas con derecho a aplicar la deducción");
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
				gridBagConstraints.insets.bottom = 0;
				gridBagConstraints.insets.left = 0;
				gridBagConstraints.insets.right = 0;
				gridBagConstraints.insets.top = 20;
				getContentPane().add(jTFNUM1, gridBagConstraints);
			}
	}
	
	/**
	 * Replaces the default texts of rows 1 and 2 with suffix-specific resources under keys
	 * JDlgAutonomAV6.T1.<suffix> and JDlgAutonomAV6.T2.<suffix>. Each text is reused as the
	 * tooltip, accessible name and description of both fields in that row.
	 */
	public void traducirEspecial() {

	// tenemos que obtener los textos de los labels de los recursos
		String str = "";
		String sTooltiptext ="";
		
		// Each lookup has its own try. A missing T1 key therefore leaves row 1 at its defaults
		// without skipping row 2. An exception partway through keeps whatever was set before it.
		try {
			str = Aplicacion.getmResource().getString(getClass().getSimpleName() + ".T1." + getsSufijo());
			jTPtextpane1.setText(str);
			sTooltiptext = str;
			jTFMENORCJ.setToolTipText(sTooltiptext);
			jTFMENORCJ.getAccessibleContext().setAccessibleName(sTooltiptext);
			jTFMENORCJ.getAccessibleContext().setAccessibleDescription(sTooltiptext);
			jTFMENORD.setToolTipText(sTooltiptext);
			jTFMENORD.getAccessibleContext().setAccessibleName(sTooltiptext);
			jTFMENORD.getAccessibleContext().setAccessibleDescription(sTooltiptext);					
		} catch (Exception e) {
		}
		
		try {
			str = Aplicacion.getmResource().getString(getClass().getSimpleName() + ".T2." + getsSufijo());
			jTPtextpane2.setText(str);
			sTooltiptext = str;
			jTFHIJOSCJ.setToolTipText(sTooltiptext);
			jTFHIJOSCJ.getAccessibleContext().setAccessibleName(sTooltiptext);
			jTFHIJOSCJ.getAccessibleContext().setAccessibleDescription(sTooltiptext);
			jTFHIJOSD.setToolTipText(sTooltiptext);
			jTFHIJOSD.getAccessibleContext().setAccessibleName(sTooltiptext);
			jTFHIJOSD.getAccessibleContext().setAccessibleDescription(sTooltiptext);	
		} catch (Exception e) {
		}
		
		// VA1 and VA3 both read the T3 text under the VA1 key, so one resource serves both. This
		// lookup has no try, so a missing key propagates to the caller.
		if (getsSufijo().equalsIgnoreCase("VA1") || getsSufijo().equalsIgnoreCase("VA3")) {
			jTPtextpane6.setText(Aplicacion.getmResource().getString(getClass().getSimpleName() + ".T3." + "VA1"));
		}
	 }	
	
	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	public final void initComponents() {
		// The name is the class simple name prefixed with @, giving @JDlgAutonomAV6. The string
		// client properties that follow are set on the content pane; this class never reads them
		// back itself.
		setName("@" + getClass().getSimpleName());
		((JPanel) getContentPane()).putClientProperty("tamx", "4");
		((JPanel) getContentPane()).putClientProperty("tamy", "4");
		((JPanel) getContentPane()).putClientProperty("gestorlistener", "false");
		((JPanel) getContentPane()).putClientProperty("listalistener", "true");
		((JPanel) getContentPane()).putClientProperty("titulopagina", "false");	
		((JPanel) getContentPane()).putClientProperty("indLabel", "0");
		((JPanel) getContentPane()).putClientProperty("indText", "7");


		 // Every component below is placed with GridBagConstraints. Row 0 holds headers, row 1
		 // stays of 183 days or more, and row 2 stays of 90 to 183 days. Column 0 holds labels,
		 // column 1 the common values and column 2 the holder's values.
		 getContentPane().setLayout(new GridBagLayout());

		    GridBagConstraints gridBagConstraints;
		    
		    // A fresh constraints object per component keeps settings from one component from
		    // carrying into the next.
		    gridBagConstraints = new GridBagConstraints();
			jTPtextpane1 = new JTextPaneRaya();
			jTPtextpane1.setFormato(0,false,true);
			jTPtextpane1.setName("textpane1");
			jTPtextpane1.setText("Nº de menores acogidos durante 183 o más días en \nel periodo impositivo");
			jTPtextpane1.setEditable(false);
			jTPtextpane1.setFocusCycleRoot(false);
			jTPtextpane1.setFocusable(false);
			jTPtextpane1.setRequestFocusEnabled(false);
			jTPtextpane1.setOpaque(false);
			jTPtextpane1.setVerifyInputWhenFocusTarget(false);
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;
			// The ipadx of 50 widens this label. GridBagLayout sizes a column to its widest
			// member, so row 2's label in column 0 gets the same width.
			gridBagConstraints.ipadx = 50;
			gridBagConstraints.ipady = 0;
			gridBagConstraints.weightx = 0.0;
			gridBagConstraints.weighty = 0.0;
			gridBagConstraints.insets.bottom = 0;
			// The 20-pixel left inset indents both row labels from the dialog edge; the header in
			// row 0, column 0 has no such inset.
			gridBagConstraints.insets.left = 20;
			gridBagConstraints.insets.right = 0;
			gridBagConstraints.insets.top = 0;
			getContentPane().add(jTPtextpane1, gridBagConstraints);

			gridBagConstraints = new GridBagConstraints();
			jTPtextpane2 = new JTextPaneRaya();
			jTPtextpane2.setFormato(0,false,true);
			jTPtextpane2.setName("textpane2");
			jTPtextpane2.setText("Nº de menores acogidos durante más de 90 días y\nmenos de 183 en el periodo impositivo");
			jTPtextpane2.setEditable(false);
			jTPtextpane2.setFocusCycleRoot(false);
			jTPtextpane2.setFocusable(false);
			jTPtextpane2.setRequestFocusEnabled(false);
			jTPtextpane2.setOpaque(false);
			jTPtextpane2.setVerifyInputWhenFocusTarget(false);
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.ipadx = 0;
			gridBagConstraints.ipady = 0;
			gridBagConstraints.weightx = 0.0;
			gridBagConstraints.weighty = 0.0;
			gridBagConstraints.insets.bottom = 0;
			gridBagConstraints.insets.left = 20;
			gridBagConstraints.insets.right = 0;
			gridBagConstraints.insets.top = 0;
			getContentPane().add(jTPtextpane2, gridBagConstraints);
			
			gridBagConstraints = new GridBagConstraints();
			// Columns 1 and 2 of rows 1 and 2 hold the four count fields: MENORCJ and HIJOSCJ
			// under Común, and MENORD and HIJOSD under Del titular.
			jTFMENORCJ = new JTextField("");
			jTFMENORCJ.setName("MENORCJ");
			jTFMENORCJ.setColumns(3);
			jTFMENORCJ.setToolTipText("Nº de menores acogidos durante 183 o más días en el periodo impositivo");
			jTFMENORCJ.getAccessibleContext().setAccessibleName("Nº de menores acogidos durante 183 o más días en el periodo impositivo");
			jTFMENORCJ.getAccessibleContext().setAccessibleDescription("Nº de menores acogidos durante 183 o más días en el periodo impositivo");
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
			gridBagConstraints.insets.bottom = 0;
			gridBagConstraints.insets.left = 0;
			gridBagConstraints.insets.right = 0;
			gridBagConstraints.insets.top = 0;
			getContentPane().add(jTFMENORCJ, gridBagConstraints);
		
			gridBagConstraints = new GridBagConstraints();
			jTFHIJOSCJ = new JTextField("");
			jTFHIJOSCJ.setName("HIJOSCJ");
			jTFHIJOSCJ.setColumns(3);
			jTFHIJOSCJ.setToolTipText("Nº de menores acogidos durante más de 90 días y menos de 183 en el periodo impositivo");
			jTFHIJOSCJ.getAccessibleContext().setAccessibleName("Nº de menores acogidos durante más de 90 días y menos de 183 en el periodo impositivo");
			jTFHIJOSCJ.getAccessibleContext().setAccessibleDescription("Nº de menores acogidos durante más de 90 días y menos de 183 en el periodo impositivo");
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
			gridBagConstraints.insets.bottom = 0;
			gridBagConstraints.insets.left = 0;
			gridBagConstraints.insets.right = 0;
			gridBagConstraints.insets.top = 0;
			getContentPane().add(jTFHIJOSCJ, gridBagConstraints);
		
			gridBagConstraints = new GridBagConstraints();
			jTFMENORD = new JTextField("");
			jTFMENORD.setName("MENORD");
			jTFMENORD.setColumns(3);
			jTFMENORD.setToolTipText("Nº de menores acogidos durante 183 o más días en \nel periodo impositivo");
			jTFMENORD.getAccessibleContext().setAccessibleName("Nº de menores acogidos durante 183 o más días en \nel periodo impositivo");
			jTFMENORD.getAccessibleContext().setAccessibleDescription("Nº de menores acogidos durante 183 o más días en \nel periodo impositivo");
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
			gridBagConstraints.insets.bottom = 0;
			gridBagConstraints.insets.left = 0;
			gridBagConstraints.insets.right = 0;
			gridBagConstraints.insets.top = 0;
			getContentPane().add(jTFMENORD, gridBagConstraints);
		
			gridBagConstraints = new GridBagConstraints();
			jTFHIJOSD = new JTextField("");
			jTFHIJOSD.setName("HIJOSD");
			jTFHIJOSD.setColumns(3);
			jTFHIJOSD.setToolTipText("Nº de menores acogidos durante más de 90 días y menos de 183 en el periodo impositivo");
			jTFHIJOSD.getAccessibleContext().setAccessibleName("Nº de menores acogidos durante más de 90 días y menos de 183 en el periodo impositivo");
			jTFHIJOSD.getAccessibleContext().setAccessibleDescription("Nº de menores acogidos durante más de 90 días y menos de 183 en el periodo impositivo");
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
			gridBagConstraints.insets.bottom = 0;
			gridBagConstraints.insets.left = 0;
			gridBagConstraints.insets.right = 0;
			gridBagConstraints.insets.top = 0;
			getContentPane().add(jTFHIJOSD, gridBagConstraints);
		
			// Primera fila del pnl super.
			gridBagConstraints = new GridBagConstraints();
			jTPtextpane4 = new JTextPaneRaya();
			// The header panes pass false as the last setFormato argument, where the row label
			// panes pass true.
			jTPtextpane4.setFormato(0,false,false);
			jTPtextpane4.setName("textpane4");
			jTPtextpane4.setText("Común");
			jTPtextpane4.setEditable(false);
			jTPtextpane4.setFocusCycleRoot(false);
			jTPtextpane4.setFocusable(false);
			jTPtextpane4.setRequestFocusEnabled(false);
			jTPtextpane4.setOpaque(false);
			jTPtextpane4.setVerifyInputWhenFocusTarget(false);
			// Column headers are centred over their field column, unlike the west-anchored row
			// labels.
			gridBagConstraints.anchor = GridBagConstraints.CENTER;
			gridBagConstraints.fill = GridBagConstraints.NONE;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.ipadx = 0;
			gridBagConstraints.ipady = 0;
			gridBagConstraints.weightx = 0.0;
			gridBagConstraints.weighty = 0.0;
			gridBagConstraints.insets.bottom = 0;
			gridBagConstraints.insets.left = 0;
			gridBagConstraints.insets.right = 0;
			gridBagConstraints.insets.top = 0;
			getContentPane().add(jTPtextpane4, gridBagConstraints);
		
			gridBagConstraints = new GridBagConstraints();
			jTPtextpane5 = new JTextPaneRaya();
			jTPtextpane5.setFormato(0,false,false);
			jTPtextpane5.setName("textpane5");
			jTPtextpane5.setText("Del titular");
			jTPtextpane5.setEditable(false);
			jTPtextpane5.setFocusCycleRoot(false);
			jTPtextpane5.setFocusable(false);
			jTPtextpane5.setRequestFocusEnabled(false);
			jTPtextpane5.setOpaque(false);
			jTPtextpane5.setVerifyInputWhenFocusTarget(false);
			gridBagConstraints.anchor = GridBagConstraints.CENTER;
			gridBagConstraints.fill = GridBagConstraints.NONE;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.ipadx = 0;
			gridBagConstraints.ipady = 0;
			gridBagConstraints.weightx = 0.0;
			gridBagConstraints.weighty = 0.0;
			gridBagConstraints.insets.bottom = 0;
			gridBagConstraints.insets.left = 0;
			gridBagConstraints.insets.right = 0;
			gridBagConstraints.insets.top = 0;
			getContentPane().add(jTPtextpane5, gridBagConstraints);
		
			gridBagConstraints = new GridBagConstraints();
			jTPtextpane6 = new JTextPaneRaya();
			jTPtextpane6.setFormato(0,false,false);
			jTPtextpane6.setName("textpane6");
			// The default text of the top-left cell; traducirEspecial overwrites it only for VA1
			// and VA3.
			jTPtextpane6.setText("Nº de menores acogidos con derecho a la deducción:    ");
			jTPtextpane6.setEditable(false);
			jTPtextpane6.setFocusCycleRoot(false);
			jTPtextpane6.setFocusable(false);
			jTPtextpane6.setRequestFocusEnabled(false);
			jTPtextpane6.setOpaque(false);
			jTPtextpane6.setVerifyInputWhenFocusTarget(false);
			gridBagConstraints.anchor = GridBagConstraints.WEST;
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
			gridBagConstraints.insets.left = 0;
			gridBagConstraints.insets.right = 0;
			gridBagConstraints.insets.top = 0;
			getContentPane().add(jTPtextpane6, gridBagConstraints);
}

	// Métodos obligatorios por la interface AEATcontenedores
	@Override
	public final boolean cargar() {
		// Because ret starts true, mlComponentes.cargar() is always called and its result is
		// returned. The call to tieneContenido does not affect the return value.
		boolean ret = true;

		ret = ret && mlComponentes.cargar();
		tieneContenido();
		return ret;
	}

	/**
	 * Left empty, so this dialog chooses no field for initial focus.
	 */
	@Override
	public final void setInitialFocus() {
	}

	/**
	 * Returns whatever the component list reports as its root; the dialog adds nothing of its own.
	 */
	public final String raiz() {
		return mlComponentes.raiz();
	}

	/**
	 * The error state comes entirely from the component list, not from puedoSalir's validations.
	 */
	public boolean getError() {
		return mlComponentes.getError();
	}

	public boolean tieneContenido() {
		boolean t = mlComponentes.tieneContenido();
		return t;
	}

	//// Final Métodos de interface AEATcontenedores
	//// Métodos de interface Lanzable
	@Override
	public String devolucion() {
		// Always returns null, whatever was entered.
		return null;
	}

	/**
	 * Ignores every parameter, so values passed this way have no effect on the dialog.
	 */
	@Override
	public void setParametro(String param, Object valor) {
	}
	
	//// Métodos propios del Dialog
	
	private boolean puedoSalir() {
		// Defaults to true, so any suffix other than PA13, E7, VA1 and VA3 can always leave. The
		// checks are independent ifs, but at most one can match because the four suffixes differ.
		boolean ret = true;
		if (getsSufijo().equalsIgnoreCase("PA13")) {
			ret = ValidacionesAnxB1.validaPA13();}
		if (getsSufijo().equalsIgnoreCase("E7")) {
			ret = ValidacionesAnxB3.validaEXT7();
			// For E7, focus moves to NUM1 whether or not validation passed; NUM1 exists here
			// because only PA13 skips creating it.
			jTFNUM1.requestFocus();}
		if (getsSufijo().equalsIgnoreCase("VA1")) {
			ret = ValidacionesAnxB4.validaVA1();}
		if (getsSufijo().equalsIgnoreCase("VA3")) {
			ret = ValidacionesAnxB4.validaVA3();}

		return ret;
	}
	
	/**
	 * Runs the matching calculation with true only after puedoSalir succeeds; on failure nothing
	 * is calculated and false is returned. With suffix VA3, validaVA3 returning false gives false
	 * and valenciaVA3 never runs; returning true runs valenciaVA3(true) and gives true. Other
	 * suffixes pass validation and run no calculation.
	 */
	public boolean accionAceptar() {
		boolean ret = true;
	
		if (!puedoSalir()) {
			ret = false;
		} else {
			if (getsSufijo().equalsIgnoreCase("PA13")) {
				 CalculosAnxBP1.asturiasPA13(true);
			}
			if (getsSufijo().equalsIgnoreCase("E7")) {
				 CalculosAnxBP3.extremaduraE7(true);
			}
			if (getsSufijo().equalsIgnoreCase("VA1")) {
				 CalculosAnxBP4.valenciaVA1(true);
			}
			if (getsSufijo().equalsIgnoreCase("VA3")) {
				 CalculosAnxBP4.valenciaVA3(true);
			}
		}
	
	
		return ret;
	}

	/**
	 * This and the following action methods are empty, so query, help, calculator and cancel do
	 * nothing specific to this dialog.
	 */
	public void accionConsulta() {
	}

	public void accionAyuda() {
	}

	public void accionCalculadora() {
	}

	public void accionCancelar() {
	}
	
}
