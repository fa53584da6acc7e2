/*
 * Modal dialog where the user declares capital-form yields from life or disability insurance,
 * using a checkbox and two amount fields laid out beside three read-only explanatory text panes.
 * The second constructor builds the form, sets the check item through the rule engine, registers
 * the content pane with the engine's document and listener helpers and the component list, then
 * loads values. accionAceptar reads the three items back from the engine by the names given to the
 * components and checks them against the yield stored with setRdtoFichero. It reports the outcome
 * to the owning panel through sgOK on the given row. accionCancelar clears the items and reports
 * false, and clearing miIdf after either report makes a second report impossible.
 */
package com.selbezo.irpf2010.df;

import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.AEATmotorCtrlDocument;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 *
 *	Dialogo para introducir los rendimientos de operaciones de seguros
 */
final public class JDlgDFSeguros extends JDialogo implements AEATcontenedores
{
	// Variables locales
	private static final long serialVersionUID = 1L;
	/**
	 * Component list bound to the content pane in the constructor; cargar, getError and
	 * tieneContenido all delegate to it.
	 */
	private AEATlistaComponentes mLComponentes = new AEATListaConMotor();
	/**
	 * Shared general engine from which every DF_SEGUROS_* value is read and into which resets are
	 * written.
	 */
	private IMotor miMotor = AEATGestorConMotor.dameMotorGeneral();

	//para pasar los resultados
	private JPanelDFIncorporacionDatosFiscales miIdf = null;
	/**
	 * Row of the owning panel passed back in sgOK; stays -1 when the no-argument constructor is
	 * used.
	 */
	private int queFila = -1;

	private JTextPaneRaya JTPtextpane0;
	private JTextPaneRaya JTPtextpane1;
	private JTextPaneRaya JTPtextpane2;

	private JCheckBox jCB0;

	private JTextField jTF1;
	private JTextField jTF2;

	/**
	 * Ceiling for the declared amounts in accionAceptar; if never set it stays 0, so any positive
	 * amount with the check marked is rejected.
	 */
	private double mRdtoFichero = 0.;

        private FuncionesDF funcionesDF= new FuncionesDF();

	/**
	 *  Crea un nuevo dialogo
	 */
        public JDlgDFSeguros(){
          // Builds only the widgets: miIdf stays null and nothing is registered with the engine,
          // so accionCancelar does nothing on a dialog made this way.
          initComponents();

        }
       /**
         * Crea un nuevo dialogo pasando todos los parametros
         */
	public JDlgDFSeguros(JPanelDFIncorporacionDatosFiscales miIdf,
                                            int queFila) {
		// se inicializan los componentes
		initComponents();

		// Kept until a result is reported, after which it is set to null.
		this.miIdf = miIdf;
		this.queFila = queFila;

		// Any exception during setup is only logged at debug level, so the dialog can be left
		// partly registered without the caller knowing.
		try {
			initRestComponents();
                        setModal(true);
			AEATHerramientas.ponColorBkGround(this.getContentPane(),Constantes.getColorBK(), Constantes.getColorBkOscuro());


			// Packing happens before registration, so the engine helpers receive a content pane
			// whose components are all in place.
			pack();
			// Registra este contenedor con el motor de validacion y calculo cotidiano
	        AEATmotorCtrlDocument.annadirDocument(this.getContentPane());
	        AEATmotorListener.annadirListeners(this.getContentPane());
	        mLComponentes.contenedor(this.getContentPane());

	        // Loads the registered components from the list; no focus is requested here.
	        setInitialFocus();
            }
            catch (Exception e) {
	            AEATLogger.getLogger().debug(e);
	    }
	}

   /** Called from within the constructor to initialize the form */
        public void initComponents() {

		setName("@JDlgDFSeguros");//$NON-NLS-1$
		getContentPane().setLayout(new GridBagLayout());
		setVisibleCalculadora(false);
		setTitle("Rendimientos de operaciones de seguros");//$NON-NLS-1$

		// Grid layout: explanatory texts span columns 0 and 1 in rows 1 to 3, and the matching
		// control sits in column 2 of the same row.
		GridBagConstraints constraintsTP0 = new GridBagConstraints();
		JTPtextpane0 = new JTextPaneRaya();
		JTPtextpane0.setText("Si tiene derecho a la compensaci\u00f3n fiscal para los rendimientos del capital mobiliario procedentes de los \nseguros de vida o invalidez contratados antes del 20 de Enero de 2006, marque esta casilla"); //$NON-NLS-1$
		JTPtextpane0.setEditable(false);
		JTPtextpane0.setFocusCycleRoot(false);
		JTPtextpane0.setFocusable(false);
		JTPtextpane0.setRequestFocusEnabled(false);
		JTPtextpane0.setOpaque(false);
		JTPtextpane0.setVerifyInputWhenFocusTarget(false);
		constraintsTP0.anchor = GridBagConstraints.WEST;
		constraintsTP0.fill = GridBagConstraints.HORIZONTAL;
		constraintsTP0.gridheight = 1;
		constraintsTP0.gridwidth = 2;
		constraintsTP0.gridx = 0;
		constraintsTP0.gridy = 1;
		constraintsTP0.ipadx = 0;
		constraintsTP0.ipady = 0;
		constraintsTP0.weightx = 0.0D;
		constraintsTP0.weighty = 0.0D;
		constraintsTP0.insets.bottom = 5;
		constraintsTP0.insets.left = 25;
		constraintsTP0.insets.right = 0;
		constraintsTP0.insets.top = 10;
		getContentPane().add(JTPtextpane0, constraintsTP0);

		GridBagConstraints constraintsTP1 = new GridBagConstraints();
		JTPtextpane1 = new JTextPaneRaya();
		JTPtextpane1.setText("Rendimientos de las percepciones en forma de capital procedentes de seguros de vida o invalidez \ncontratados antes del 20 de Enero de 2006 a los que les hubieran sido aplicables los porcentajes de \nreducci\u00f3n del 40% o 75% previstos en la normativa del impuesto vigente a 31 de Diciembre de 2006"); //$NON-NLS-1$
		JTPtextpane1.setEditable(false);
		JTPtextpane1.setFocusCycleRoot(false);
		JTPtextpane1.setFocusable(false);
		JTPtextpane1.setRequestFocusEnabled(false);
		JTPtextpane1.setOpaque(false);
		JTPtextpane1.setVerifyInputWhenFocusTarget(false);
		constraintsTP1.anchor = GridBagConstraints.WEST;
		constraintsTP1.fill = GridBagConstraints.HORIZONTAL;
		constraintsTP1.gridheight = 1;
		constraintsTP1.gridwidth = 2;
		constraintsTP1.gridx = 0;
		constraintsTP1.gridy = 2;
		constraintsTP1.ipadx = 0;
		constraintsTP1.ipady = 0;
		constraintsTP1.weightx = 0.0D;
		constraintsTP1.weighty = 0.0D;
		constraintsTP1.insets.bottom = 5;
		constraintsTP1.insets.left = 25;
		constraintsTP1.insets.right = 0;
		constraintsTP1.insets.top = 10;
		getContentPane().add(JTPtextpane1, constraintsTP1);

		GridBagConstraints constraintsTP2 = new GridBagConstraints();
		JTPtextpane2 = new JTextPaneRaya();
		JTPtextpane2.setText("Rendimientos netos de las percepciones en forma de capital procedentes de los seguros citados, una vez \naplicados los porcentajes de reducci\u00f3n anteriormente indicados"); //$NON-NLS-1$
		JTPtextpane2.setEditable(false);
		JTPtextpane2.setFocusCycleRoot(false);
		JTPtextpane2.setFocusable(false);
		JTPtextpane2.setRequestFocusEnabled(false);
		JTPtextpane2.setOpaque(false);
		JTPtextpane2.setVerifyInputWhenFocusTarget(false);
		constraintsTP2.anchor = GridBagConstraints.WEST;
		constraintsTP2.fill = GridBagConstraints.HORIZONTAL;
		constraintsTP2.gridheight = 1;
		constraintsTP2.gridwidth = 2;
		constraintsTP2.gridx = 0;
		constraintsTP2.gridy = 3;
		constraintsTP2.ipadx = 0;
		constraintsTP2.ipady = 0;
		constraintsTP2.weightx = 0.0D;
		constraintsTP2.weighty = 0.0D;
		constraintsTP2.insets.bottom = 5;
		constraintsTP2.insets.left = 25;
		constraintsTP2.insets.right = 0;
		constraintsTP2.insets.top = 10;
		getContentPane().add(JTPtextpane2, constraintsTP2);


		jCB0 = new JCheckBox();
		jCB0.setBackground(Constantes.getColorDlgBk());
		jCB0.setToolTipText("Si tiene derecho a la compensaci\u00f3n fiscal para los rendimientos del capital mobiliario procedentes de los \nseguros de vida o invalidez contratados antes del 20 de Enero de 2006, marque esta casilla"); //$NON-NLS-1$
		jCB0.getAccessibleContext().setAccessibleName("Si tiene derecho a la compensaci\u00f3n fiscal para los rendimientos del capital mobiliario procedentes de los \nseguros de vida o invalidez contratados antes del 20 de Enero de 2006, marque esta casilla"); //$NON-NLS-1$
		jCB0.getAccessibleContext().setAccessibleDescription("Si tiene derecho a la compensaci\u00f3n fiscal para los rendimientos del capital mobiliario procedentes de los \nseguros de vida o invalidez contratados antes del 20 de Enero de 2006, marque esta casilla"); //$NON-NLS-1$
		jCB0.setFocusable(true);
		jCB0.setName("DF_SEGUROS_CHECK");//$NON-NLS-1$
			// The checkbox shares row 1 with the first text pane and is anchored south-west so it
			// lines up with the bottom of that text.
			GridBagConstraints constraintsCB0 = new GridBagConstraints();
		constraintsCB0.anchor = GridBagConstraints.SOUTHWEST;
		constraintsCB0.fill = GridBagConstraints.NONE;
		constraintsCB0.gridheight = 1;
		constraintsCB0.gridwidth = 1;
		constraintsCB0.gridx = 2;
		constraintsCB0.gridy = 1;
		constraintsCB0.ipadx = 20;
		constraintsCB0.ipady = 0;
		constraintsCB0.weightx = 0.0D;
		constraintsCB0.weighty = 0.0D;
		constraintsCB0.insets.bottom = 5;
		constraintsCB0.insets.left = 0;
		constraintsCB0.insets.right = 5;
		constraintsCB0.insets.top = 0;
		getContentPane().add(jCB0, constraintsCB0);


	    GridBagConstraints constraintsTF1 = new GridBagConstraints();
		jTF1 = new JTextField(""); //$NON-NLS-1$
		// The component names double as the engine item names that accionAceptar and
		// accionCancelar read and reset.
		jTF1.setName("DF_SEGUROS_RDTO1");//$NON-NLS-1$
		jTF1.setColumns(12);
		jTF1.setToolTipText(""); //$NON-NLS-1$
		jTF1.getAccessibleContext().setAccessibleName("Rendimientos de las percepciones en forma de capital procedentes de seguros de vida o invalidez \ncontratados antes del 20 de Enero de 2006 a los que les hubieran sido aplicables los porcentajes de \nreducci\u00f3n del 40% o 75% previstos en la normativa del impuesto vigente a 31 de Diciembre de 2006"); //$NON-NLS-1$
		jTF1.getAccessibleContext().setAccessibleDescription("Rendimientos de las percepciones en forma de capital procedentes de seguros de vida o invalidez \ncontratados antes del 20 de Enero de 2006 a los que les hubieran sido aplicables los porcentajes de \nreducci\u00f3n del 40% o 75% previstos en la normativa del impuesto vigente a 31 de Diciembre de 2006"); //$NON-NLS-1$
		jTF1.setFocusable(true);
		constraintsTF1.anchor = GridBagConstraints.SOUTH;
		constraintsTF1.fill = GridBagConstraints.HORIZONTAL;
		constraintsTF1.gridheight = 1;
		constraintsTF1.gridwidth = 1;
		constraintsTF1.gridx = 2;
		constraintsTF1.gridy = 2;
		constraintsTF1.ipadx = 20;
		constraintsTF1.ipady = 0;
		constraintsTF1.weightx = 0.0D;
		constraintsTF1.weighty = 0.0D;
		constraintsTF1.insets.bottom = 5;
		constraintsTF1.insets.left = 0;
		constraintsTF1.insets.right = 25;
		constraintsTF1.insets.top = 0;
		getContentPane().add(jTF1, constraintsTF1);



	    GridBagConstraints constraintsTF2 = new GridBagConstraints();
		jTF2 = new JTextField(""); //$NON-NLS-1$
		jTF2.setName("DF_SEGUROS_RDTO2");//$NON-NLS-1$
		jTF2.setColumns(12);
		jTF2.setToolTipText("Rendimientos netos de las percepciones en forma de capital procedentes de los seguros citados, una vez \naplicados los porcentajes de reducci\u00f3n anteriormente indicados"); //$NON-NLS-1$
		jTF2.getAccessibleContext().setAccessibleName("Rendimientos netos de las percepciones en forma de capital procedentes de los seguros citados, una vez \naplicados los porcentajes de reducci\u00f3n anteriormente indicados"); //$NON-NLS-1$
		jTF2.getAccessibleContext().setAccessibleDescription("Rendimientos netos de las percepciones en forma de capital procedentes de los seguros citados, una vez \naplicados los porcentajes de reducci\u00f3n anteriormente indicados"); //$NON-NLS-1$
		jTF2.setFocusable(true);
		constraintsTF2.anchor = GridBagConstraints.SOUTH;
		constraintsTF2.fill = GridBagConstraints.HORIZONTAL;
		constraintsTF2.gridheight = 1;
		constraintsTF2.gridwidth = 1;
		constraintsTF2.gridx = 2;
		constraintsTF2.gridy = 3;
		constraintsTF2.ipadx = 20;
		constraintsTF2.ipady = 0;
		constraintsTF2.weightx = 0.0D;
		constraintsTF2.weighty = 0.0D;
		constraintsTF2.insets.bottom = 5;
		constraintsTF2.insets.left = 0;
		constraintsTF2.insets.right = 25;
		constraintsTF2.insets.top = 0;
		getContentPane().add(jTF2, constraintsTF2);


           // Translation runs last so that it walks a content pane that already holds all six
           // components.
           funcionesDF.traducirDialogoDF(this.getClass().getName(),(JPanel) getContentPane());
	}

	/**
	 *  Inicializa los componentes de las relaciones
	 */
	public void initRestComponents() {
		// Called from the constructor before the pane is registered and before cargar, so the
		// check item already holds this value when components load.
		miMotor.partidaModificada("DF_SEGUROS_CHECK", 254); //$NON-NLS-1$
	}

	public void setRdtoFichero(double valor) {
		mRdtoFichero = valor;
	}
	public double getRdtoFichero() {
		return mRdtoFichero;
	}

	/**
	 * Acepta el registro
	 */
	public boolean accionAceptar() {
		// Double.parseDouble throws NumberFormatException on an empty or non-numeric string, and
		// this method does not catch it.
		double rdto1 = Double.parseDouble(miMotor.obtenerPartidaString("DF_SEGUROS_RDTO1")); //$NON-NLS-1$
		double rdto2 = Double.parseDouble(miMotor.obtenerPartidaString("DF_SEGUROS_RDTO2")); //$NON-NLS-1$
		// Boolean.parseBoolean gives true only for "true" in any letter case; any other string,
		// null included, counts as unmarked.
		boolean checkMarcado = Boolean.parseBoolean(miMotor.obtenerPartidaString("DF_SEGUROS_CHECK")); //$NON-NLS-1$
		boolean error = false;
		double rdtoFichero = getRdtoFichero();
		boolean errorRdto1 = false;
		boolean errorRdto2 = false;

		// Si el check esta marcado y todos los rendimientos son 0, hay un error
		if (checkMarcado) { // el check está marcado
			// Example: check marked with both amounts 0 shows DFSG007 and sets the error. The
			// excess test below then finds nothing, because 0 > 0 is false, and the confirmations
			// are skipped because both amounts are zero.
			if ((rdto1 == 0.) && (rdto2 == 0.)) {
				new JMensajesProperties(27, "DFSG007", 1, 11, true).muestraMensaje(); //$NON-NLS-1$
				error = true;
			}
		}

		// Si hay + rendimientos que en el fichero -> error
		if (checkMarcado) { // el check está marcado
			// Only one field is flagged: if the first exceeds the stored yield the second is not
			// examined. Example: stored 300, rdto1 500, rdto2 800 flags only RDTO1.
			if ((rdto1 > 0.) && (rdto1 > rdtoFichero)) {
				errorRdto1 = true;
			} else if ((rdto2 > 0.) && (rdto2 > rdtoFichero)) {
				errorRdto2 = true;
			}
		} // if (checkMarcado)

		// An excess shows DFSG001 and sets the flagged item back to 0 in the engine. The reload at
		// the end then shows that reset in the field.
		if ((errorRdto1 == true) || (errorRdto2 == true)) {
			new JMensajesProperties(27, "DFSG001", 1, 11, true).muestraMensaje(); //$NON-NLS-1$
			if (errorRdto1) {
				miMotor.partidaModificada("DF_SEGUROS_RDTO1", 0); //$NON-NLS-1$
			} else if (errorRdto2) {
				miMotor.partidaModificada("DF_SEGUROS_RDTO2", 0); //$NON-NLS-1$
			}
			error = true;
		} else {
			// This branch runs whether or not the check is marked: exactly one non-zero amount
			// asks for confirmation, and a reply code of 4 rejects the entry. Both non-zero or
			// both zero pass without a question.
			if ((rdto1 != 0.) && (rdto2 == 0.)) {
				if (new JMensajesProperties(30, "DFSG002", 5, 16, true).muestraMensaje() == 4) { //$NON-NLS-1$
					error = true;
				}
			} else if ((rdto2 != 0.) && (rdto1 == 0.)) {
				if (new JMensajesProperties(30, "DFSG003", 5, 16, true).muestraMensaje() == 4) { //$NON-NLS-1$
					error = true;
				}
			}
		}

		// On any error the components are reloaded from the list and false is returned, so no
		// result reaches the owning panel.
		if (error)	{ 
			this.cargar();
			return false; 
		}	

		// Success is reported for the stored row before the reference is dropped, so a later
		// accionCancelar cannot override it.
		miIdf.sgOK(queFila,true);
		miIdf = null;

		return true;
	}


    /**
     * Resets the three engine items to unchecked and empty and reports false, but only while the
     * result is still pending.
     */
    public void accionCancelar() {
		// solo se cancela si el resultado aun no se ha devuelto al panel
		if (miIdf != null) {
			miMotor.partidaModificada("DF_SEGUROS_CHECK", "false"); //$NON-NLS-1$ //$NON-NLS-2$
			miMotor.partidaModificada("DF_SEGUROS_RDTO1", ""); //$NON-NLS-1$ //$NON-NLS-2$
			miMotor.partidaModificada("DF_SEGUROS_RDTO2", ""); //$NON-NLS-1$ //$NON-NLS-2$
			miIdf.sgOK(queFila,false);
			miIdf = null;
		}
	}


	/**
	 * Implementación de los métodos de la interfaz AEATcontenedores
	 */

	/**
	 * Carga los registros ubicados en la lista
	 */
	public boolean cargar()	{ return mLComponentes.cargar(); }

	/**
	 * Restaura los valores iniciales de los registros ubicados en la lista
	 */
	public void restaurarValoresIniciales(){}
	/**
	 * Loading is all that happens when the initial focus is set.
	 */
	public void setInitialFocus(){ cargar(); }

	/**
	 * Devuelve el estado líneas con error
	 */
	public boolean getError()	{ return mLComponentes.getError(); }

	/**
	 * Devuelve si la lista tiene algun objeto con contenido
	 */
	public boolean tieneContenido() { return mLComponentes.tieneContenido(); }
}
