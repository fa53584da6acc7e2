/*
 * Builds the Swing page for section G2 (continuation): a title on grid row 0, two subpanels on
 * rows 1 and 2, and an empty anchor label on row 100. The constructor creates the title and
 * anchor, then the subpanels, then registers the panel with AEATmotorCtrlDocument and
 * AEATmotorListener, and finally binds the component list to it. cargar picks the engine for the
 * current declaration, sets the state of three boxes when the declaration is not UnidadFamiliar,
 * and loads its own list and then both subpanels. After that it recomputes the has-data flag.
 */
package com.selbezo.irpf2010.gui;

import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.AEATmotorCtrlDocument;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.componentes.JPanelRenta;
import com.selbezo.componentes.JTituloPag;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;

/**
 * Panel G2: imputación a 2010 de ganancias y pérdidas patrimoniales derivadas de transmisiones
 * realizadas en años anteriores.
 */

@SuppressWarnings("unchecked")

public final class JPanelG2GPAnterioresYReinversion0 extends JPanelRenta implements AEATcontenedores {
	private static final long			serialVersionUID		= 1L;
	private IMotor 						miMotor;
	/**
	 * Bound to this panel at the end of the constructor. cargar, raiz, getError and tieneContenido
	 * delegate to it.
	 */
	private AEATlistaComponentes		mlComponentes			= new AEATListaConMotor();
	
	/**
	 * Placed at grid row 1, with contenedor2 at row 2, between the title and the anchor.
	 */
	private JPanelG2GPAnterioresYReinversion3 contenedor1;
	private JPanelG2GPAnterioresYReinversion4 contenedor2;
	private JTituloPag					jPTituloPag;

	private JLabel						jLBlabelAncla;

	/**
	 * Constructor de la clase, invoca a su vez al padre JPanel.
	 */
	public JPanelG2GPAnterioresYReinversion0() {
		super();
		

		// Creamos los componentes del formulario
		initComponents();
		// Creamos los subpaneles
		try {
			// A failure here is logged at info level and construction goes on. establecerAyuda,
			// cargar and tieneContenido use both subpanels, so they depend on this call having
			// completed.
			initResComponents();
		} catch (Exception e) {
			AEATLogger.getLogger().info("----------Error controlado si estamos utilizando HerramientasXML:-------", e);
		}
		
		setSize(783, 420);
		// Both registrations run after every child, title, anchor and subpanels, has been added.
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorListener.annadirListeners(this);
		// Identificamos el contenedor de la lista
		mlComponentes.contenedor(this);
	}

	@Override
	public void traducirPanel() {
		// Translating only refreshes the help of the two subpanels. The title text is not changed.
		establecerAyuda();
	}

    public void establecerAyuda(){
           
        contenedor1.establecerAyuda();       
        contenedor2.establecerAyuda();
    }

	/**
	 * Inicializa los subpaneles del panel.
	 */
	private void initResComponents() {
		// Grid rows in use are 0 for the title, 1 and 2 for the subpanels, and 100 for the anchor.
		GridBagConstraints    constraintsContenedor1 = new GridBagConstraints();
		contenedor1 = new JPanelG2GPAnterioresYReinversion3();
		constraintsContenedor1.anchor = GridBagConstraints.CENTER;
		constraintsContenedor1.fill = GridBagConstraints.HORIZONTAL;
		constraintsContenedor1.gridheight = 1;
		constraintsContenedor1.gridwidth = 1;
		constraintsContenedor1.gridx = 0;
		constraintsContenedor1.gridy = 1;
		constraintsContenedor1.ipadx = 0;
		constraintsContenedor1.ipady = 0;
		constraintsContenedor1.weightx = 0.0;
		constraintsContenedor1.weighty = 0.0;
		// Insets of 5 at top and bottom and 25 at left and right match those of the title, so the
		// subpanels line up with it.
		constraintsContenedor1.insets = new Insets(5, 25, 5, 25);		
		add(contenedor1, constraintsContenedor1);
		
		GridBagConstraints    constraintsContenedor2 = new GridBagConstraints();
		contenedor2 = new JPanelG2GPAnterioresYReinversion4();		
		constraintsContenedor2.anchor = GridBagConstraints.CENTER;
		constraintsContenedor2.fill = GridBagConstraints.HORIZONTAL;
		constraintsContenedor2.gridheight = 1;
		constraintsContenedor2.gridwidth = 1;
		constraintsContenedor2.gridx = 0;
		constraintsContenedor2.gridy = 2;
		constraintsContenedor2.ipadx = 0;
		constraintsContenedor2.ipady = 0;
		constraintsContenedor2.weightx = 0.0;
		constraintsContenedor2.weighty = 0.0;
		constraintsContenedor2.insets = new Insets(5, 25, 5, 25);		
		add(contenedor2, constraintsContenedor2);
		
	}

	/**
	 * Crea los componentes del formulario: el título de la página y el ancla final.
	 */
	public void initComponents() {
		// The name holds the page caption, then '@', then the class name.
		setName("Imputación a 2010 de ganancias y pérdidas patrimoniales derivadas de transmisiones realizadas en años anteriores@JPanelG2GPAnterioresYReinversion0");
		putClientProperty("tamx", "1");
		putClientProperty("tamy", "3");

		putClientProperty("gestorlistener", "false");
		putClientProperty("listalistener", "true");
		

		// Títulos de la página
		putClientProperty("titulopagina", "true");
		
	
		putClientProperty("indLabel", "0");
		putClientProperty("indText", "1");
		
		setLayout(new GridBagLayout());
		GridBagConstraints gridBagConstraints;

		jPTituloPag = new JTituloPag("G2.", "Ganancias y pérdidas patrimoniales derivadas de la transmisión de \nelementos patrimoniales (continuación)", "Página 10 (I)");
		jPTituloPag.setName("titulopag");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		// A gridwidth of 0 equals GridBagConstraints.REMAINDER, so the title spans the rest of its
		// row.
		gridBagConstraints.gridwidth = 0;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		// The title gets all extra horizontal space, since the subpanels and anchor use weightx 0.
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(5, 25, 5, 25);

		add(jPTituloPag, gridBagConstraints);
		// Label para mostrar ancla al final del panel
		GridBagConstraints    constraintsAncla = new GridBagConstraints();
		jLBlabelAncla = new JLabel(" ");
		jLBlabelAncla.setName("labelAncla");
		jLBlabelAncla.setFocusCycleRoot(false);
		jLBlabelAncla.setFocusable(false);
		jLBlabelAncla.setRequestFocusEnabled(false);
		jLBlabelAncla.setVerifyInputWhenFocusTarget(false);
		constraintsAncla.anchor = GridBagConstraints.CENTER;
		constraintsAncla.fill = GridBagConstraints.NONE;
		constraintsAncla.gridheight = 1;
		constraintsAncla.gridwidth = 0;
		constraintsAncla.gridx = 0;
		// Row 100 puts the anchor below every used row. Its weighty of 1.0 is the only non-zero
		// vertical weight, so all spare height goes to it and the content stays at the top.
		constraintsAncla.gridy = 100;
		constraintsAncla.weightx = 0.0;
		constraintsAncla.weighty = 1.0;
		constraintsAncla.insets.bottom = 0;
		constraintsAncla.insets.left = 0;
		constraintsAncla.insets.right = 0;
		constraintsAncla.insets.top = 10;

		add(jLBlabelAncla, constraintsAncla);
	}

	/**
	 * Carga los datos de la capa interna en la pantalla.
	 * 
	 * @return boolean resultado de la carga de la lista de componentes
	 * @see com.selbezo.componentes.AEATcontenedores#cargar()
	 */
	@Override
	public boolean cargar() {
		boolean retorno = false;
		
		Declarantes momento = null;

		try {
			momento = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
		// Later calls in this method act on the engine of the declaration returned just above.
		miMotor = FuncionesRenta.irDeclaracion(momento);

		int estado = 0xFF;
		// Fuera de la unidad familiar se fija el estado de estas casillas
		if (!momento.equals(Declarantes.UnidadFamiliar)) {
			miMotor.establecerEstado("G2D_A2", estado);
			miMotor.establecerEstado("G2D_B2", estado);
		    miMotor.establecerEstado("G2D_C3", estado);
		}
		// The return value comes only from this panel's own list. The results of the two subpanel
		// loads are ignored.
		retorno = mlComponentes.cargar();
		
		contenedor1.cargar();
		contenedor2.cargar();
		

		// Recomputed after all three loads so the flag reflects the newly loaded data. The
		// returned value is not used here.
		tieneContenido();
		return retorno;
	}

	/**
	 * No establece ningún foco inicial.
	 */
	public void setInitialFocus() {
	}

	@Override
	public void restaurarValoresIniciales() {
	}

	/**
	 * @see com.selbezo.componentes.AEATcontenedores#liberaRecursos()
	 */
	@Override
	public void liberaRecursos() {
	}

	public String raiz() {
		return mlComponentes.raiz();
	}

	/**
	 * @see com.selbezo.componentes.AEATcontenedores#getError()
	 */
	public boolean getError() {
		return mlComponentes.getError();
	}

	/**
	 * @see com.selbezo.componentes.AEATcontenedores#tieneContenido()
	 */
	public boolean tieneContenido() {
		// The checks are chained with ||. For example, if the list has no content but contenedor1
		// has, the flag becomes true and contenedor2.tieneContenido() is not called at all.
		this.setTieneDatos(mlComponentes.tieneContenido());
		this.setTieneDatos(this.isTieneDatos() || this.contenedor1.tieneContenido());
		this.setTieneDatos(this.isTieneDatos() || this.contenedor2.tieneContenido());
		return this.isTieneDatos();
	}
}
