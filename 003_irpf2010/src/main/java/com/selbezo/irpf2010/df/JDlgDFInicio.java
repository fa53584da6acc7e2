/*
 * Builds the modal start dialog for a new return and drives what follows from it. It offers up to
 * three routes: incorporate fiscal data files, import personal data from the previous year's Derby
 * database, or close and fill in the return by hand. The incorporation route is a chain of
 * dialogs. lanzarDatosFiscales leads to lanzarTrata, lanzarObtencion and lanzarCarrusel, which
 * call one another until the result codes kept in the mSalida fields end the chain, after which
 * ultimasOperacionesDF copies address and housing data across the returns. Rule-engine values go
 * through miMotor, which is swapped each time FuncionesRenta.irDeclaracion moves to another
 * return. The dialog also keeps small fixed-size tables and a static shared instance that
 * dameInstancia creates and several exit paths reset to null.
 */
package com.selbezo.irpf2010.df;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATAction;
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
import com.selbezo.irpf2010.AEAT100j;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.irpf2010.datos.AccesoDatLocal;
import com.selbezo.irpf2010.gui.Dialogos.JDialogIDP;
import com.selbezo.irpf2010.gui.Dialogos.JDlgSelIndividual;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.GridBagLayout;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Implements AEATcontenedores by passing raiz, getError and tieneContenido on to mLComponentes,
 * which the constructor points at the content pane.
 */
public final class JDlgDFInicio extends JDialogo implements AEATcontenedores {

	/** Para serialización */
    private static final long serialVersionUID = 0l;
	
	/**
	 * Starts as the general engine; the incorporation action, lanzarCarrusel and the
	 * return-switching methods replace it, so every later read uses whichever engine was assigned
	 * last.
	 */
	private IMotor miMotor = AEATGestorConMotor.dameMotorGeneral();
	
	private final AEATlistaComponentes mLComponentes = new AEATListaConMotor();
	private javax.swing.JButton jButtonIncorporarDF = new javax.swing.JButton();
	private javax.swing.JButton jButtonCumplimentarDecla = new javax.swing.JButton();
	private javax.swing.JButton jButtonIDP = new javax.swing.JButton();
	private javax.swing.JButton jButtonAyuda = new javax.swing.JButton();

	/**
	 * Three mobile numbers, created on first use by setMovil or getMoviles with every slot set to
	 * the empty string; copiarDomDF hands them to funcionesDF.copiaMoviles.
	 */
	private String[] moviles;				

	private javax.swing.JTextPane jTextPane1;
	private javax.swing.JTextPane jTextPane2;
	private javax.swing.JTextPane jTextPane3;
	private javax.swing.JTextPane jTextPane4;
	private javax.swing.JTextPane jTextPane5;
	private javax.swing.JTextPane jTextPane6;
	private javax.swing.JTextPane jTextPane7;
	private javax.swing.JTextPane jTextPane8;

	private javax.swing.JPanel panelCumplimenta;
	private javax.swing.JPanel panelIncorpora;

	/**
	 * Result codes stored by other dialogs through the setters below and read right after each
	 * dialog returns; -999 means nothing has been stored and matches none of the codes the launch
	 * methods test (0, 1 and 10).
	 */
	private int mSalidaOkSelDecla = -999;
	private int mSalidaOkTrata = -999;
	private int mSalidaOkObtencion = -999;
	private int mSalidaCarrusel = -999;
	/**
	 * These counters, dfpIncorporados and decFalDecla are only read and written through their
	 * getters and setters; nothing else in this class uses them.
	 */
	private int contURafectosD = 0;
	private int contURafectosC = 0;
	private int contURafectosH1 = 0;                                               
	private int contURafectosH2 = 0;                                               
	private boolean dfpIncorporados = false;
	private String decFalDecla = "";
	/**
	 * setContPPminus stores a clone, but getContPPminus returns the live array, so a caller that
	 * writes into it changes this dialog's copy.
	 */
	private int[] contPPminus = new int[3];
	
	/**
	 * Fixed-capacity slot tables: a slot counts as free when it is null or empty (or "libre" in
	 * the PH table), and inserts made after every slot is taken are dropped without notice.
	 */
	private final String[] mArrayHSRNoValidos = new String[12];
	private final String[] mArrayHRNoValidos = new String[2];
	/**
	 * Rows of [clave, grupo]. borrarTablaPH must run before esPHNuevo or sacarPH, because those
	 * call equalsIgnoreCase on every row's values and a null slot would throw.
	 */
	private final String[][] mArrayPHAdquisicion = new String[2][2];
	/**
	 * Rows of [clave, importe], with importe kept as a decimal string; borrarTablaPP3 must
	 * likewise fill every slot before esPP3Nuevo or sacarPP3 compare them.
	 */
	private final String[][] mArrayPP3 = new String[4][2];
	private File fDatosFiscales = null;
	private final FuncionesDF funcionesDF = new FuncionesDF();
	
	/**
	 * Shared dialog handed out by dameInstancia. It is set back to null when the fiscal-data flow
	 * ends (cancelled selection, trata code 10, finished carousel), so the next call builds a new
	 * one.
	 */
	private static JDlgDFInicio miInstancia = null;

	public javax.swing.JButton getjButtonIncorporarDF() {
		return jButtonIncorporarDF;
	}
	public void setjButtonIncorporarDF(javax.swing.JButton jButtonIncorporarDF) {
		this.jButtonIncorporarDF = jButtonIncorporarDF;
	}
	public javax.swing.JButton getjButtonCumplimentarDecla() {
		return jButtonCumplimentarDecla;
	}
	
	public javax.swing.JButton getjButtonIDP() {
		return jButtonIDP;
	}
	
	public void setjButtonIDP(javax.swing.JButton jButtonIDP) {
		this.jButtonIDP = jButtonIDP;
	}
	
	public void setjButtonCumplimentarDecla(
			javax.swing.JButton jButtonCumplimentarDecla) {
		this.jButtonCumplimentarDecla = jButtonCumplimentarDecla;
	}

	public javax.swing.JButton getjButtonAyuda() {
		return jButtonAyuda;
	}
	public void setjButtonAyuda(javax.swing.JButton jButtonAyuda) {
		this.jButtonAyuda = jButtonAyuda;
	}
	
	
	/**
	 * Slots are 1-based: indice 1 to 3 map to positions 0 to 2, so setMovil("x", 2) writes
	 * moviles[1]. Any other indice is ignored once the array exists.
	 */
	public void setMovil(String movil, int indice){
		
		// On a new array every element is null, so the loop sets each slot to the empty string and
		// callers never see null.
		if (this.moviles == null){
			this.moviles = new String[3];
			for(int i = 0; i < moviles.length; i++){
				if(moviles[i] == null){
					this.moviles[i] = "";
				}
			}
		}
		if (indice == 1 || indice == 2 || indice ==3){
			this.moviles[indice-1] = movil;
		}
	}
	
	/**
	 * Returns the live array, not a copy, creating it with three empty strings on first use.
	 */
	public String[] getMoviles(){
		
		if (moviles == null){
			moviles = new String[3];
			for(int i = 0; i < moviles.length; i++){
				if(moviles[i] == null){
					moviles[i] = "";
				}
			}
		}
		
		return moviles;		
	}
	
	public int getContURafectosD() {
		return contURafectosD;
	}
	public void setContURafectosD(int contURafectosD) {
		this.contURafectosD = contURafectosD;
	}
	public int getContURafectosC() {
		return contURafectosC;
	}
	public void setContURafectosC(int contURafectosC) {
		this.contURafectosC = contURafectosC;
	}
	public int getContURafectosH1() {
		return contURafectosH1;
	}
	public void setContURafectosH1(int contURafectosH1) {
		this.contURafectosH1 = contURafectosH1;
	}
	public int getContURafectosH2() {
		return contURafectosH2;
	}
	public void setContURafectosH2(int contURafectosH2) {
		this.contURafectosH2 = contURafectosH2;
	}
	public boolean isDfpIncorporados() {
		return dfpIncorporados;
	}
	public void setDfpIncorporados(boolean dfpIncorporados) {
		this.dfpIncorporados = dfpIncorporados;
	}
	public void setDecFalDecla(String decFalDecla){
		this.decFalDecla = decFalDecla;
	}
	public String getDecFalDecla(){
		return decFalDecla;
	}
	public int[] getContPPminus() {
		return contPPminus;
	}
	public void setContPPminus(int[] valores) {
		// Clones the argument so later changes to the caller's array do not reach this dialog; a
		// null argument throws NullPointerException.
		this.contPPminus = (int[])valores.clone();
	}
	public File getfDatosFiscales() {
		return fDatosFiscales;
	}
	public void setfDatosFiscales(File fDatosFiscales) {
		this.fDatosFiscales = fDatosFiscales;
	}
	
	/**
	 * Order matters. initialize creates the text panes and buttons that traducirEspecial and
	 * initBotones then change, and dimensionaBotones runs before pack so the final layout uses the
	 * equalised sizes. Any exception after initialize is only logged, and the dialog is left as
	 * far as it got.
	 */
	public JDlgDFInicio() {
		super();
		initialize();
		this.traducirEspecial();
		try {				
			AEATHerramientas.ponColorBkGround(getContentPane(), Constantes.getColorBK(), Constantes.getColorBK());
			
			initBotones(Aplicacion.getmResource());

			// ponTopic has its own try, so a failure in the help registration does not skip the
			// set-up steps that follow.
			try {
				this.ponTopic("");
			} catch (Exception e) {
				e.printStackTrace();
				AEATLogger.getLogger().debug("catch para ponTopic(). Controlado si estamos en HerramientasXML");
			}
			
			// Binds the component list to the content pane; it is bound again below, after the
			// rule-engine document and listeners are attached.
			mLComponentes.contenedor(getContentPane());
			// Modal, so showing the dialog blocks the caller until the dialog is closed.
			setModal(true);
			//fuerza que la ventana pille el primer documento
			AEATmotorCtrlDocument.annadirDocument(getContentPane());
			// annadir listeners a potenciales componentes del motor de reglas
			AEATmotorListener.annadirListeners(getContentPane());
			
			mLComponentes.contenedor(getContentPane());
			
			setInitialFocus();
			
			dimensionaBotones();
			pack();	
		}catch(Exception e){
        	AEATLogger.getLogger().debug(e);
		}
	}
	
	//Dimensionar los botones con el mayor tamaño encontrado entre ellos
	private void dimensionaBotones(){
		 // Only the three main buttons are measured, and width and height are maximised
		 // separately. Widths 180, 220, 200 and heights 26, 26, 28 give every button a preferred
		 // size of 220 x 28. The help button keeps its own size, and the new sizes take effect at
		 // the next pack.
		 List<JButton> listaBotones = new ArrayList<JButton>();
		 int j;
		 int altoMayor, anchoMayor;
		 JButton jb;
		 
		 

		 anchoMayor = 0;
		 altoMayor = 0;
		 listaBotones.add(getjButtonCumplimentarDecla());
		 listaBotones.add(getjButtonIDP());
		 listaBotones.add(getjButtonIncorporarDF());
		 
		 for (j = 0; j < listaBotones.size();j++){
		     if (listaBotones.get(j).getPreferredSize().width > anchoMayor){
		    	 anchoMayor = listaBotones.get(j).getPreferredSize().width;
		     }
		     if (listaBotones.get(j).getPreferredSize().height > altoMayor){
		    	 altoMayor = listaBotones.get(j).getPreferredSize().height;
		     }
		 }
		 
		 for(j = 0; j < listaBotones.size(); j++){
			 jb = listaBotones.get(j);
			 jb.setPreferredSize(new java.awt.Dimension(anchoMayor,altoMayor));
		 }
		 
	}

	
	/**
	 * The third line of the incorporation text is replaced with a resource string only in ECR mode
	 * and only when the current DF code is 62880; in every other case the text from initialize or
	 * translation stays.
	 */
	public void traducirEspecial(){
		if (Aplicacion.isECR()){
			switch(Aplicacion.getCoddef().getCodigoDF()){
			case 62880:
				jTextPane3.setText("- " + Aplicacion.getmResource().getString("df.obtencion.radio1versionECR"));
				break;
			default: break;
			}
		}
		
	}
		
    /**
     * Builds the shared dialog on the first call and centres and sizes it once through
     * mostrarInicio. Later calls return the same object unchanged until an exit path clears
     * miInstancia.
     */
    public static JDlgDFInicio dameInstancia(){
   	 if (miInstancia == null) {
   		miInstancia = new JDlgDFInicio();
   		miInstancia.mostrarInicio();
   		return miInstancia;
   	 }else {
   		return miInstancia;
   	 }
    }
	
    /**
     * This method initializes this
     */
    private void initialize() {        
    	// Fixed size: pack alone decides the size, both here and after traducir or mostrarInicio.
    	this.setResizable(false);
    	this.addWindowListener(new java.awt.event.WindowAdapter() {

            // Closing from the title bar disposes the dialog directly, without going through any
            // of the launch methods.
            public void windowClosing(java.awt.event.WindowEvent e) {
                dispose();
            }
    	});
    	
    	// The content pane is a single GridBagLayout column: incorporation panel at row 0,
    	// manual-entry panel at row 1, and the help button at row 99, which only needs to be the
    	// largest row to sit last.
    	this.getContentPane().setLayout(new java.awt.GridBagLayout());
        this.setTitle(Aplicacion.getmResource().getString("dec.nueva"));
        this.setName("@JDlgDFInicio");
        
        /////Panel para la incorporación de datos fiscales////////
        this.panelIncorpora = new JPanel();
        this.panelIncorpora.setLayout(new GridBagLayout());
        this.panelIncorpora.setBorder(new javax.swing.border.TitledBorder("Incorporación de datos fiscales y personales"));
		
        // Se crea un GridBagConstraints para añadir el panel al GridBagLayout
		java.awt.GridBagConstraints panelIncorporaConst = new java.awt.GridBagConstraints(); 
		panelIncorporaConst.insets = new java.awt.Insets(10, 20, 10, 20);
		panelIncorporaConst.fill = java.awt.GridBagConstraints.HORIZONTAL;
		panelIncorporaConst.anchor = java.awt.GridBagConstraints.CENTER;
		panelIncorporaConst.gridwidth = 0;  // ocupa el resto de la fila
		panelIncorporaConst.gridy = 0; 
		panelIncorporaConst.gridx = 0; 
	    
	    this.getContentPane().add(this.panelIncorpora, panelIncorporaConst);
		//definición de JTextPane.        
		this.jTextPane1 = new javax.swing.JTextPane();
		// Each description pane is read-only, transparent and not focusable, so it reads as a
		// label. The left insets of 0, 30 and 60 used below give the three indent levels of the
		// bulleted text.
		this.jTextPane1.setMargin(new java.awt.Insets(0, 10, 7, 10));
		this.jTextPane1.setRequestFocusEnabled(false);	            
		this.jTextPane1.setOpaque(false);	            
		this.jTextPane1.setFocusable(false);	            
		this.jTextPane1.setEditable(false);
		this.jTextPane1.setBackground(java.awt.SystemColor.menu);

		java.awt.GridBagConstraints jTextPane1Const = new java.awt.GridBagConstraints(); 
		jTextPane1Const.insets = new java.awt.Insets(0, 0, 0, 0);
		jTextPane1Const.fill = java.awt.GridBagConstraints.HORIZONTAL;
		jTextPane1Const.anchor = java.awt.GridBagConstraints.WEST;
		jTextPane1Const.gridwidth = 0;  // ocupa el resto de la fila
		jTextPane1Const.gridy = 1; 
		jTextPane1Const.gridx = 0; 

		this.panelIncorpora.add(this.jTextPane1, jTextPane1Const);	
		//meter texto sin referencia externa:
		this.jTextPane1.setText("- Seleccionando esta opción el programa procederá a descargar desde la página web de la AEAT un fichero con los datos \nfiscales y personales, generado a partir de la información que la AEAT posee del contribuyente. (Es necesaria conexión \na internet)");
		
		//definición de JTextPane.        
		this.jTextPane2 = new javax.swing.JTextPane();
		this.jTextPane2.setMargin(new java.awt.Insets(0, 10, 7, 10));		            
		this.jTextPane2.setOpaque(false);	            
		this.jTextPane2.setFocusable(false);	            
		this.jTextPane2.setEditable(false);
		this.jTextPane2.setBackground(java.awt.SystemColor.menu);
		
        
		java.awt.GridBagConstraints jTextPane2Const = new java.awt.GridBagConstraints(); 
		jTextPane2Const.insets = new java.awt.Insets(0, 30, 0, 0);
		jTextPane2Const.fill = java.awt.GridBagConstraints.HORIZONTAL;
		jTextPane2Const.anchor = java.awt.GridBagConstraints.WEST;
		jTextPane2Const.gridwidth = 0;  // ocupa el resto de la fila
		jTextPane2Const.gridy = 2; 
		// Rows 2 to 5 use column 1 while the button at row 0 and the pane at row 6 use column 0;
		// together with the larger insets this indents the sub-points.
		jTextPane2Const.gridx = 1;
                    
		this.panelIncorpora.add(this.jTextPane2, jTextPane2Const);	
		//meter texto sin referencia externa:
		this.jTextPane2.setText(". Estos datos podrán ser incorporados directamente a su declaración.");
		
		//definición de JTextPane.           
		this.jTextPane3 = new javax.swing.JTextPane();
		this.jTextPane3.setMargin(new java.awt.Insets(0, 10, 7, 10));	            
		this.jTextPane3.setOpaque(false);	            
		this.jTextPane3.setFocusable(false);	            
		this.jTextPane3.setEditable(false);
		this.jTextPane3.setBackground(java.awt.SystemColor.menu);
		
            
		java.awt.GridBagConstraints jTextPane3Const = new java.awt.GridBagConstraints(); 
		jTextPane3Const.insets = new java.awt.Insets(0, 30, 0, 0);
		jTextPane3Const.fill = java.awt.GridBagConstraints.HORIZONTAL;
		jTextPane3Const.anchor = java.awt.GridBagConstraints.WEST;
		jTextPane3Const.gridwidth = 0;  // ocupa el resto de la fila
		jTextPane3Const.gridy = 3; 
		jTextPane3Const.gridx = 1;            

		this.panelIncorpora.add(this.jTextPane3, jTextPane3Const);	
		this.jTextPane3.setText(". Puede realizarse:");
		
		//definición de JTextPane.
		this.jTextPane4 = new javax.swing.JTextPane();
		this.jTextPane4.setMargin(new java.awt.Insets(0, 10, 7, 10));		            
		this.jTextPane4.setOpaque(false);	            
		this.jTextPane4.setFocusable(false);	            
		this.jTextPane4.setEditable(false);
		this.jTextPane4.setBackground(java.awt.SystemColor.menu);
		
            
		java.awt.GridBagConstraints jTextPane4Const = new java.awt.GridBagConstraints(); 
		jTextPane4Const.insets = new java.awt.Insets(0, 60, 0, 0);
		jTextPane4Const.fill = java.awt.GridBagConstraints.HORIZONTAL;
		jTextPane4Const.anchor = java.awt.GridBagConstraints.WEST;
		jTextPane4Const.gridwidth = 0;  // ocupa el resto de la fila
		jTextPane4Const.gridy = 4; 
		jTextPane4Const.gridx = 1;            

		this.panelIncorpora.add(this.jTextPane4, jTextPane4Const);	
		//meter texto sin referencia externa:
		this.jTextPane4.setText(". Con el DNI electrónico o un certificado de usuario (por ejemplo el proporcionado por la FNMT) \ninstalado en su navegador");
		
		//definición de JTextPane.
        this.jTextPane5 = new javax.swing.JTextPane();
        this.jTextPane5.setMargin(new java.awt.Insets(0, 10, 7, 10));		            
        this.jTextPane5.setOpaque(false);	            
        this.jTextPane5.setFocusable(false);	            
        this.jTextPane5.setEditable(false);
		this.jTextPane5.setBackground(java.awt.SystemColor.menu);
        
        
		java.awt.GridBagConstraints jTextPane5Const = new java.awt.GridBagConstraints(); 
		jTextPane5Const.insets = new java.awt.Insets(0, 60, 0, 0);
		jTextPane5Const.fill = java.awt.GridBagConstraints.HORIZONTAL;
		jTextPane5Const.anchor = java.awt.GridBagConstraints.WEST;
		jTextPane5Const.gridwidth = 0;  // ocupa el resto de la fila
		jTextPane5Const.gridy = 5; 
		jTextPane5Const.gridx = 1;            

		this.panelIncorpora.add(this.jTextPane5, jTextPane5Const);	
		//meter texto sin referencia externa:
		this.jTextPane5.setText(". Con el número de referencia de algún producto fiscal expedido por la AEAT para el ejercicio 2010 \n(por ejemplo el borrador o los datos fiscales)");
		
		//definición de JTextPane.
        this.jTextPane8 = new javax.swing.JTextPane();
        this.jTextPane8.setMargin(new java.awt.Insets(0, 10, 7, 10));
        this.jTextPane8.setRequestFocusEnabled(false);	            
        this.jTextPane8.setOpaque(false);	            
        this.jTextPane8.setFocusable(false);	            
        this.jTextPane8.setEditable(false);
        this.jTextPane8.setBackground(java.awt.SystemColor.menu);
		
		java.awt.GridBagConstraints jTextPane8Const = new java.awt.GridBagConstraints(); 
		jTextPane8Const.insets = new java.awt.Insets(0, 0, 0, 0);
		jTextPane8Const.fill = java.awt.GridBagConstraints.HORIZONTAL;
		jTextPane8Const.anchor = java.awt.GridBagConstraints.WEST;
		jTextPane8Const.gridwidth = 0;  // ocupa el resto de la fila
		jTextPane8Const.gridy = 6; 
		jTextPane8Const.gridx = 0;                   

		this.panelIncorpora.add(this.jTextPane8, jTextPane8Const);	
		//meter texto sin referencia externa:
		this.jTextPane8.setText("- Asimismo, mediante esta opción podrá tratar aquellos ficheros que hayan sido previamente descargados de la página \nweb de la AEAT.");
		
		
		/////Fin del panel para la incorporación de datos fiscales////////
		/////Panel para la cumplimentación de la declaración////////
        this.panelCumplimenta = new JPanel();
        this.panelCumplimenta.setLayout(new GridBagLayout());
        this.panelCumplimenta.setBorder(new javax.swing.border.TitledBorder("Cumplimentar directamente la declaración"));

        // Se crea un GridBagConstraints para añadir el panel al GridBagLayout
		java.awt.GridBagConstraints panelCumplimentaConst = new java.awt.GridBagConstraints(); 
		panelCumplimentaConst.insets = new java.awt.Insets(10, 20, 10, 20);
		panelCumplimentaConst.fill = java.awt.GridBagConstraints.HORIZONTAL;
		panelCumplimentaConst.anchor = java.awt.GridBagConstraints.CENTER;
		panelCumplimentaConst.gridwidth = 0;  // ocupa el resto de la fila
		panelCumplimentaConst.gridy = 1; 
		panelCumplimentaConst.gridx = 0; 

		this.getContentPane().add(this.panelCumplimenta, panelCumplimentaConst);

		//definición de JTextPane.
		if (!Aplicacion.isECR()){
			// In ECR mode this intro pane and the IDP button are never created or added, so
			// jTextPane6 stays null and jButtonIDP stays out of the layout.
			this.jTextPane6 = new javax.swing.JTextPane();
			this.jTextPane6.setMargin(new java.awt.Insets(0, 10, 7, 10));	            
			this.jTextPane6.setRequestFocusEnabled(false);	            
			this.jTextPane6.setOpaque(false);	            
			this.jTextPane6.setFocusable(false);	            
			this.jTextPane6.setEditable(false);
			this.jTextPane6.setBackground(java.awt.SystemColor.menu);

			
			java.awt.GridBagConstraints jTextPane6Const = new java.awt.GridBagConstraints(); 
			jTextPane6Const.insets = new java.awt.Insets(0, 0, 0, 0);
			jTextPane6Const.fill = java.awt.GridBagConstraints.HORIZONTAL;
			jTextPane6Const.anchor = java.awt.GridBagConstraints.WEST;
			jTextPane6Const.gridwidth = 0;  // ocupa el resto de la fila
			jTextPane6Const.gridy = 0; 
			jTextPane6Const.gridx = 0;                // 0 columna inicial (eje x)

			this.panelCumplimenta.add(this.jTextPane6, jTextPane6Const);	
			if (Aplicacion.isECR()){
				this.jTextPane6.setText("- Si no desea incorporar sus datos fiscales o no cumple los requisitos necesarios para hacerlo, seleccione esta opción ");
			}else{
				this.jTextPane6.setText("- Si no desea incorporar sus datos fiscales o no cumple los requisitos necesarios para hacerlo, seleccione alguna de \nlas siguientes opciones:  ");
			}
		}
		
		//definición de JTextPane.
        this.jTextPane7 = new javax.swing.JTextPane();
        this.jTextPane7.setMargin(new java.awt.Insets(0, 10, 7, 10));		            
        this.jTextPane7.setOpaque(false);	            
        this.jTextPane7.setFocusable(false);	            
        this.jTextPane7.setEditable(false);
		this.jTextPane7.setBackground(java.awt.SystemColor.menu);
        
        
		java.awt.GridBagConstraints jTextPane7Const = new java.awt.GridBagConstraints(); 
		jTextPane7Const.insets = new java.awt.Insets(0, 30, 0, 0);
		jTextPane7Const.fill = java.awt.GridBagConstraints.HORIZONTAL;
		jTextPane7Const.anchor = java.awt.GridBagConstraints.WEST;
		jTextPane7Const.gridwidth = 0;  // ocupa el resto de la fila
		jTextPane7Const.gridy = 2; 
		jTextPane7Const.gridx = 0;                

		this.panelCumplimenta.add(this.jTextPane7, jTextPane7Const);	
		//meter texto sin referencia externa:
		this.jTextPane7.setText(". Seleccionando esta opción podrá incorporar a la declaración los datos personales que figuren en la declaración \ncorrespondiente al ejercicio 2009, siempre que tenga instalado el programa de ese año en su equipo.");
            
		/////Fin del panel para la cumplimentación de la declaración////////
		

		java.awt.GridBagConstraints botonincorporarDFConstraint = new java.awt.GridBagConstraints();
		// The buttons share the grids with the panes. The incorporation button takes row 0, above
		// its description. In the manual panel the IDP button (row 1) sits between the intro (row
		// 0) and its description (row 2), and the plain fill-in button comes last at row 3.
		botonincorporarDFConstraint.insets = new java.awt.Insets(10, 10, 15, 10);
		botonincorporarDFConstraint.gridwidth = 0;  // ocupa el resto de la fila
		botonincorporarDFConstraint.gridy = 0;
		botonincorporarDFConstraint.gridx = 0;                
            
		this.getjButtonIncorporarDF().setText(Aplicacion.getmResource().getString("JDlgDFInicio.boton1"));
		
		this.panelIncorpora.add(this.getjButtonIncorporarDF(), botonincorporarDFConstraint);

		java.awt.GridBagConstraints botonCumplimentarDeclaracionConstraint = new java.awt.GridBagConstraints();
		botonCumplimentarDeclaracionConstraint.insets = new java.awt.Insets(25, 10, 15, 10);
		botonCumplimentarDeclaracionConstraint.gridwidth = 0;  // ocupa el resto de la fila
		botonCumplimentarDeclaracionConstraint.gridy = 3;
		botonCumplimentarDeclaracionConstraint.gridx = 0;                
            
		this.getjButtonCumplimentarDecla().setText(Aplicacion.getmResource().getString("JDlgDFInicio.boton3"));

		this.panelCumplimenta.add(this.getjButtonCumplimentarDecla(), botonCumplimentarDeclaracionConstraint);
		
		if (!Aplicacion.isECR()){
			java.awt.GridBagConstraints botonCumplimentarDatosPersonalesConstraint = new java.awt.GridBagConstraints();
			botonCumplimentarDatosPersonalesConstraint.insets = new java.awt.Insets(5, 10, 5, 10);
			botonCumplimentarDatosPersonalesConstraint.gridwidth = 0;  // ocupa el resto de la fila
			botonCumplimentarDatosPersonalesConstraint.gridy = 1;
			botonCumplimentarDatosPersonalesConstraint.gridx = 0;                
			this.getjButtonIDP().setText(Aplicacion.getmResource().getString("JDlgDFInicio.boton2"));
			this.panelCumplimenta.add(this.getjButtonIDP(), botonCumplimentarDatosPersonalesConstraint);
		}
		
		java.awt.GridBagConstraints botonAyudaConstraint = new java.awt.GridBagConstraints();
		botonAyudaConstraint.insets = new java.awt.Insets(10, 10, 20, 10);
		botonAyudaConstraint.gridwidth = 0;  // ocupa el resto de la fila
		botonAyudaConstraint.gridy = 99;
		botonAyudaConstraint.gridx = 0;                
            
		this.getjButtonAyuda().setText("Ayuda");

		this.getContentPane().add(this.getjButtonAyuda(), botonAyudaConstraint);

		// Runs the DF translation over the whole content pane, keyed by this class name, once
		// every child is in place; traducir repeats the same call.
		this.funcionesDF.traducirDialogoDF(this.getClass().getName(), (JPanel) this.getContentPane());
	}
	
	/**
	 * Re-applies every visible text. The plain fill-in button uses key boton2b in ECR mode and
	 * boton3 otherwise, and the IDP button is only relabelled outside ECR, matching what
	 * initialize added. traducirEspecial runs after the bulk translation so its replacement is the
	 * last text written. The buttons are then resized and the dialog repacked, because new labels
	 * change their widths.
	 */
	public void traducir(){
		this.funcionesDF.traducirDialogoDF(this.getClass().getName(), (JPanel) this.getContentPane());
		if (Aplicacion.isECR()){
			getjButtonCumplimentarDecla().setText(Aplicacion.getmResource().getString("JDlgDFInicio.boton2b"));
		}else{
			getjButtonCumplimentarDecla().setText(Aplicacion.getmResource().getString("JDlgDFInicio.boton3"));
			getjButtonIDP().setText(Aplicacion.getmResource().getString("JDlgDFInicio.boton2"));
		}
		
		getjButtonAyuda().setText(Aplicacion.getmResource().getString("boton.ayuda"));
		getjButtonIncorporarDF().setText(Aplicacion.getmResource().getString("JDlgDFInicio.boton1"));
		setTitle(Aplicacion.getmResource().getString("dec.nueva"));
		this.traducirEspecial();
		this.dimensionaBotones();
		pack();
	}

	/**
	 * Empty: no component is given focus explicitly.
	 */
	@Override
	public void setInitialFocus() {
		
	}

	/**
	 * Writes into the static housing tables held by Irpf2010, shared with every other user of
	 * those tables. A tipo other than 0 or 1 does nothing, and a fila outside the table's rows
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public void setFilaVivienda(int fila, String dato0, String dato1, int tipo){
		
		//tipo = 0 ==> Array de decla D.
		//tipo = 1 ==> Array de decla C.
		if (tipo == 0){
			Irpf2010.getmArrayViviendaD()[fila][0] = dato0;
			Irpf2010.getmArrayViviendaD()[fila][1] = dato1;
		} else if (tipo == 1){
			Irpf2010.getmArrayViviendaC()[fila][0] = dato0;
			Irpf2010.getmArrayViviendaC()[fila][1] = dato1;
		}
		
	}
	
	/**
	 * Puts the value in the first null or empty slot; once every slot is taken the value is lost.
	 * An empty valor fills a slot that still counts as free, so the next call writes over it.
	 */
	public void setHSRNoValido(String valor){
		int i;
		//Permitimos un máximo de 12 HSR no válidos.
		for (i = 0; i < this.mArrayHSRNoValidos.length; i++){
			if(this.mArrayHSRNoValidos[i] == null || this.mArrayHSRNoValidos[i].equals("")){
				this.mArrayHSRNoValidos[i] = valor;
				break;
			}
		}
	}
	
	/**
	 * Same first-free-slot rule as setHSRNoValido, with only two slots, so a third value is
	 * dropped.
	 */
	public void setHRNoValido(String valor){
		int i;
		//Permitimos un máximo de 2 HR no válidos.
		for (i = 0; i < this.mArrayHRNoValidos.length; i++){
			if(this.mArrayHRNoValidos[i] == null || this.mArrayHRNoValidos[i].equals("")){
				this.mArrayHRNoValidos[i] = valor;
				break;
			}
		}
	}
	
	/**
	 * Returns the internal array itself, with null in any slot never filled.
	 */
	public String[] dameArrayHSRNoValidos(){
		return this.mArrayHSRNoValidos;
	}
	
	public String[] dameArrayHRNoValidos(){
		return this.mArrayHRNoValidos;
	}
	
	/**
	 * Fills all four cells with the "libre" marker, which meterPHNuevo treats as free and sacarPH
	 * writes back when it removes a row.
	 */
	public void borrarTablaPH(){
		//Método que borra la tabla de PH de acuerdo con su periodo de adquisición.
		int i,j;
		for(i = 0; i< 2; i++){
			for(j = 0; j < 2; j++){
				mArrayPHAdquisicion[i][j] = "libre";
			}
		}
	}
	
	/**
	 * Empties all eight cells; the empty string is the free marker that meterPP3 looks for.
	 */
	public void borrarTablaPP3(){
		//Método que borra la tabla de PP3 con su correspondiente clave y su importe.
		int i,j;
		for(i = 0; i< 4; i++){
			for(j = 0; j < 2; j++){
				mArrayPP3[i][j] = "";
			}
		}
	}
	
	/**
	 * Returns the live table, so the caller sees later changes and can alter it.
	 */
	public String[][] obtenerTablaPP3(){
		return mArrayPP3;
	}
	
	/**
	 * Takes the first row whose clave is null or "libre" in any case; with both rows taken the
	 * pair is discarded. No duplicate test is made here; esPHNuevo does that separately.
	 */
	public void meterPHNuevo(String campo0, String campo1){
		// 0 - Clave PH.
		// 1 - Grupo PH.
		
		int i;
		
		for(i = 0; i < 2; i++){
			if(mArrayPHAdquisicion[i][0] == null || mArrayPHAdquisicion[i][0].equalsIgnoreCase("libre")){
				mArrayPHAdquisicion[i][0] = campo0;
				mArrayPHAdquisicion[i][1] = campo1;
				break;
			}
		}
	}
	
	/**
	 * Scans the four rows in order and stops at the first one that is free or holds the same
	 * clave, ignoring case. A free row takes clave and importe. A matching row gets importe added
	 * and stored back as a double string, so "100" plus "20" becomes "120.0". A fifth distinct
	 * clave is dropped, and an amount that Double.parseDouble cannot read throws
	 * NumberFormatException.
	 */
	public void meterPP3 (String clave, String importe){
		int i;
		double suma;
		
		for(i = 0; i < 4; i++){
			if(mArrayPP3[i][0] == null || mArrayPP3[i][0].equalsIgnoreCase("")){
				mArrayPP3[i][0] = clave;
				mArrayPP3[i][1] = importe;
				break;
			}else{
				if(mArrayPP3[i][0].equalsIgnoreCase(clave)){
					suma = Double.parseDouble(importe) + Double.parseDouble(mArrayPP3[i][1]);
					mArrayPP3[i][1] = suma + "";
					break;
				}
			}
		}
	}
	
	/**
	 * True unless some row matches both clave and grupo, ignoring case; a row with the same clave
	 * but a different grupo still counts as new.
	 */
	public boolean esPHNuevo(String campo0, String campo1){
		int i;
		boolean nuevo = true;
		
		for (i = 0; i < 2; i++){
			if(mArrayPHAdquisicion[i][0].equalsIgnoreCase(campo0)){
				if(mArrayPHAdquisicion[i][1].equalsIgnoreCase(campo1)){
					nuevo = false;
					break;
				}
			}
		}
		
		return nuevo;
	}
	
	/**
	 * True unless a row already holds clave, ignoring case. Free rows hold "", so an empty clave
	 * is reported as not new while any row is free.
	 */
	public boolean esPP3Nuevo(String clave){
		int i;
		boolean nuevo = true;
		
		for (i = 0; i < 4; i++){
			if(mArrayPP3[i][0].equalsIgnoreCase(clave)){
				nuevo = false;
				break;
			}
		}
		
		return nuevo;
	}
	
	/**
	 * Frees every row that matches both fields, not just the first, by writing "libre" back into
	 * both cells.
	 */
	public void sacarPH(String campo0, String campo1){
		int i;
		
		for(i = 0; i < 2; i++){
			if(mArrayPHAdquisicion[i][0].equalsIgnoreCase(campo0)){
				if(mArrayPHAdquisicion[i][1].equalsIgnoreCase(campo1)){
					mArrayPHAdquisicion[i][0] = "libre";
					mArrayPHAdquisicion[i][1] = "libre";
				}
			}
		}
	}
	
	/**
	 * Removes only the first row whose clave matches, and for that removal lowers the engine
	 * counter DF_PP_CONT_DISC by one: a stored "3" becomes 2. An empty clave returns at once, so
	 * free rows are never counted down. The counter must hold an integer string or parseInt
	 * throws.
	 */
	public void sacarPP3(String clave){
		int i,contadorDisc;
		
		if (!clave.equalsIgnoreCase("")){
			for(i = 0; i < 4; i++){
				if(mArrayPP3[i][0].equalsIgnoreCase(clave)){
					mArrayPP3[i][0] = "";
					mArrayPP3[i][1] = "";
					contadorDisc = Integer.parseInt(miMotor.obtenerPartidaString("DF_PP_CONT_DISC"));
					miMotor.partidaModificada("DF_PP_CONT_DISC", contadorDisc - 1);
					break;
				}
			}
		} else{
			return;
		}
	}

	/**
	 * Devuelve el nombre del componente, objeto del ayudante.
	 * 
	 * @return Nombre del componente gestionado.
	 * @see AEATcontenedores#raiz()
	 */
	public String raiz() {
		return this.mLComponentes.raiz();
	}
	
    /**
     * Inicializa botones del diálogo
     *
     * @param idioma
     */
    private void initBotones(java.util.ResourceBundle idioma) {

        // One AEATAction per button. The actions are attached here and the Alt mnemonics I, S, C
        // and A set. Because setAction lets the action reconfigure the button, this runs after
        // initialize and before dimensionaBotones measures the buttons; traducir later resets the
        // labels from the resource bundle.
        AEATAction jButtonIncorporarDFAction = new AEATAction("Incorporar datos fiscales y personales", Aplicacion.DIRECTORIO_IMAGES + "importar.png") {

			static final long serialVersionUID = 0L;

			public void actionperformed(java.awt.event.ActionEvent e) {
            	// Switches miMotor to the application's rule engine and sets DF_INICIO to "true"
            	// before the selection dialogs open.
            	miMotor = Aplicacion.getMotorReglas();            	
            	miMotor.partidaModificada("DF_INICIO", "true");
                lanzarDatosFiscales();      
            }
        };
        
        AEATAction jButtonCumplimentarDeclaracionAction = new AEATAction("Cumplimentar directamente la declaración sin incorporar datos personales Renta 2009", Aplicacion.DIRECTORIO_IMAGES + "iconaeat.gif") {

			static final long serialVersionUID = 0L;

			public void actionperformed(java.awt.event.ActionEvent e) {
				// Choosing manual entry only disposes this dialog; the static instance is left as
				// it is.
				dispose();
            }
        };
        
        AEATAction jButtonIDP = new AEATAction("Cumplimentar directamente la declaración incorporando datos personales Renta 2009", Aplicacion.DIRECTORIO_IMAGES + "ipd.png") {
			
        	static final long serialVersionUID = 0L;

			public void actionperformed(java.awt.event.ActionEvent e) {
                lanzarIDP();
            }
        };
        
        AEATAction jButtonAyuda = new AEATAction("Ayuda", Aplicacion.DIRECTORIO_IMAGES + "interrogante.png") {

			static final long serialVersionUID = 0L;

			// Empty: help clicks are handled by the JavaHelp listener that ponTopic registers on
			// this button.
			public void actionperformed(java.awt.event.ActionEvent e) {
            }
        };
        this.getjButtonIncorporarDF().setAction(jButtonIncorporarDFAction);
        this.getjButtonCumplimentarDecla().setAction(jButtonCumplimentarDeclaracionAction);
        this.getjButtonIDP().setAction(jButtonIDP);
        this.getjButtonAyuda().setAction(jButtonAyuda);
        this.getjButtonIncorporarDF().setMnemonic('I');
        this.getjButtonCumplimentarDecla().setMnemonic('S');
        this.getjButtonIDP().setMnemonic('C');
        this.getjButtonAyuda().setMnemonic('A');
        this.getjButtonIncorporarDF().setBorderPainted(true);
        this.getjButtonCumplimentarDecla().setBorderPainted(true);
        this.getjButtonIDP().setBorderPainted(true);
        this.getjButtonAyuda().setBorderPainted(true);
    }
    
   
    
    /**
	 * @return the mSalidaOkSelDecla
	 */
	public int getSalidaSelDecla() {
		return mSalidaOkSelDecla;
	}
	/**
	 * @param mSalidaOkSelDecla the mSalidaOkSelDecla to set
	 */
	public void setSalidaSelDecla(int mSalidaOkSelDecla) {
		this.mSalidaOkSelDecla = mSalidaOkSelDecla;
	}
	/**
	 * @return the mSalidaOkTrata
	 */
	public int getSalidaTrata() {
		return mSalidaOkTrata;
	}
	/**
	 * @param mSalidaOkTrata the mSalidaOkTrata to set
	 */
	public void setSalidaTrata(int mSalidaOkTrata) {
		this.mSalidaOkTrata = mSalidaOkTrata;
	}
	/**
	 * @return the mSalidaOkObtencion
	 */
	public int getSalidaObtencion() {
		return mSalidaOkObtencion;
	}
	/**
	 * @param mSalidaOkObtencion the mSalidaOkObtencion to set
	 */
	public void setSalidaObtencion(int mSalidaOkObtencion) {
		this.mSalidaOkObtencion = mSalidaOkObtencion;
	}
	/**
	 * @return the mSalidaCarrusel
	 */
	public int getSalidaCarrusel() {
		return mSalidaCarrusel;
	}
	/**
	 * @param mSalidaCarrusel the mSalidaCarrusel to set
	 */
	public void setSalidaCarrusel(int mSalidaCarrusel) {
		// Each stored carousel result also sets DF_PP_ANULA2 and DF_PP_ANULA3 to false in the
		// current engine, so those flags are cleared whenever a result is recorded.
		this.miMotor.partidaModificada("DF_PP_ANULA2", false);
		this.miMotor.partidaModificada("DF_PP_ANULA3", false);
		this.mSalidaCarrusel = mSalidaCarrusel;
	}
	
	/**
	 * Alias of setfDatosFiscales; lanzarCarrusel passes this file both to the incorporation panel
	 * and to its proceso call.
	 */
	public void setFicheroDFP(File file){
		this.setfDatosFiscales(file);
	}
	
	/**
	 * Reverses esconderInicio: after centring and resizing the buttons, pack recomputes the dialog
	 * size from the preferred sizes.
	 */
	public void mostrarInicio(){
		AEATHerramientas.centrarVentana(this);
		dimensionaBotones();
		this.pack();
	}
	
	/**
	 * Hides by shrinking to 0 x 0 and moving off screen to (-100, -100) rather than making the
	 * dialog invisible, so a later mostrarInicio restores it in place.
	 */
	public void esconderInicio(){
		this.setSize(0,0);
		this.setLocation(-100,-100);
	}
	
	/**
	 * Hides this dialog, then shows the individual-selection dialog followed by the declarant
	 * selection. A stored selection code of 0 continues to lanzarTrata. Any other value, including
	 * the initial -999, disposes the selection dialog, clears the shared instance, leaves DF mode
	 * through funcionesDF and disposes this dialog.
	 */
	public void lanzarDatosFiscales(){
		JDlgDFPSelDeclarantes jDlgDFPSelDeclarantes;
		
		//Permitimos que el usuario seleccione los declarantes cuyos DF desea incorporar.
		this.esconderInicio();
		AEATHerramientas.visualizarDialogo(new JDlgSelIndividual());
		
		jDlgDFPSelDeclarantes = new JDlgDFPSelDeclarantes();
		AEATHerramientas.visualizarDialogo(jDlgDFPSelDeclarantes);
		
		if(this.getSalidaSelDecla() == 0){
			this.lanzarTrata();
		}else{
			jDlgDFPSelDeclarantes.dispose();
			jDlgDFPSelDeclarantes = null;
			
			JDlgDFInicio.miInstancia = null;
			funcionesDF.yaNoEstoyEnDatosFiscales();
			
			this.dispose();
		}
	}
	
	/**
	 * Opens the previous year's Derby database for the personal-data import. The chooser starts at
	 * the path saved under bbddIDPanterior. When that entry is empty, it starts at a default built
	 * from the network directory setting, or the base directory of AccesoDatLocal, plus
	 * CloudScape/Red.
	 */
	public void lanzarIDP(){
		
		// Buscar la BBDD del Año anterior
		String pat;
		Connection con = null;
		String locationBBDDAnt = "";
		try {
			pat = Aplicacion.getAeatCFG().dameEntrada("bbddIDPanterior");
			if(pat == null || (pat.trim().length() == 0)){
				locationBBDDAnt = Aplicacion.configuracion().dameEntrada(Constantes.getDirectorioRed());
				if (locationBBDDAnt == null){
					locationBBDDAnt = AEATHerramientas.obtenerDirectorioBase(AccesoDatLocal.class);
				}
				if (!locationBBDDAnt.endsWith("/") && !locationBBDDAnt.endsWith("\\")){
					locationBBDDAnt += "/";
				}
				locationBBDDAnt += "CloudScape/Red";
				// Replaces the current year with the previous one anywhere in the path: with
				// ejercicio 2010, .../irpf2010/CloudScape/Red becomes .../irpf2009/CloudScape/Red.
				// replaceAll treats the year as a regex, and plain digits match literally.
				locationBBDDAnt = locationBBDDAnt.replaceAll(String.valueOf(Constantes.getEjercicio()), String.valueOf((Constantes.getEjercicio()-1)));
				pat = locationBBDDAnt;
			}
			JFileChooser fc = new JFileChooser(pat);
			fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			fc.setDialogTitle("Seleccione directorio CloudScape\\Red del ejercicio anterior");
			// Cancelling the chooser returns before any connection exists, so the finally block
			// has nothing to shut down.
			if (fc.showOpenDialog(this) != JFileChooser.APPROVE_OPTION){
				return;
			}
			locationBBDDAnt = fc.getSelectedFile().getAbsolutePath();
			// The chosen folder is saved before connecting, so the next run opens the chooser
			// there even if this connection fails.
			Aplicacion.getAeatCFG().escribeEntrada("bbddIDPanterior",locationBBDDAnt );
			// The embedded Derby URL names the database by its directory path.
			locationBBDDAnt = "jdbc:derby:" + locationBBDDAnt;
			con = DriverManager.getConnection(locationBBDDAnt);
			if(con == null){
				con = null;
				JOptionPane.showMessageDialog(this,
				        Aplicacion.getmResource().getString("idp.bbdderror"),
				        "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			JDialogIDP idp = new JDialogIDP(AEAT100j.getFrame(), con);
			// JDialogIDP may already ask to close while being constructed; in that case it is
			// disposed without ever being shown.
			if (idp.isCloseMe()){
				idp.dispose();
				idp = null;
				return;
			}
			AEATHerramientas.visualizarDialogo(idp);
			// A positive result shows message 100I026 and disposes this start dialog as well;
			// otherwise only the import dialog is disposed and the start dialog stays open.
			if (idp.isResultado()){
				JMensajesProperties jMensajesProperties;
				jMensajesProperties = new JMensajesProperties("100I026", 16, true);
				jMensajesProperties.muestraMensaje();
				jMensajesProperties = null;
				idp.dispose();
				idp = null;
				this.dispose();
				return;
			}
			idp.dispose();
			idp = null;
			return;
		} catch (SQLException sqle) {
			AEATLogger.getLogger().fatal(sqle);
			// XJ040 is Derby's failed-to-start-database state and gets the idp.bbddblocked text;
			// every other SQL error gets idp.buscarbbdd.
			if(sqle.getSQLState().equalsIgnoreCase("XJ040")){
				JOptionPane.showMessageDialog(this,
				        Aplicacion.getmResource().getString("idp.bbddblocked"),
				        "Error", JOptionPane.ERROR_MESSAGE);
			}else{
				JOptionPane.showMessageDialog(this,
				        Aplicacion.getmResource().getString("idp.buscarbbdd"),
				        "Error", JOptionPane.ERROR_MESSAGE);
			}
			return;
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
			return;
		} finally {
			// Runs only when a connection was opened. Derby closes an embedded database through a
			// connection with ;shutdown=true and signals that with an SQLException, which the
			// empty catch absorbs.
			if(con != null){
				try {
					con = DriverManager.getConnection(locationBBDDAnt + ";shutdown=true");
					con.close();
				} catch (Exception e) {}
			}

			con = null;
		}
		
	}
	
	/**
	 * Final pass after the trata loop. Every step writes through miMotor, so the engine is moved
	 * to the declarant's return first, and the method always ends on that return. PH18 must hold
	 * an integer string, or parseInt throws and the remaining steps do not run. Setting the four
	 * DF_TRAS flags to false at the end makes hayQueVolverATratar return false afterwards.
	 */
	private void ultimasOperacionesDF(){
		int xph18;
		
		
		// DF_FIN_D is compared ignoring case, while DF_FIN_C below goes through
		// Boolean.parseBoolean, which also ignores case; both accept only "true".
		if(this.miMotor.obtenerPartidaString("DF_FIN_D").equalsIgnoreCase("true")){
			
			//Ir a la declaración individual del declarante y pasar el domicilio fiscal.
			
			this.miMotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
			
			this.copiarDomDF();
			
			this.copiarDatosAdicionalesVivienda();
			
			//Ponemos a cero el contador de PH existentes en el motor de reglas.
			this.miMotor.partidaModificada("DF_PH_CONT", 0);

			
			//Si la declaración es conjunta o PH18 vale 1, se copian los valores
			//de CAC_D y CAD_D a CAOC y CAOD.
			
			//Obtenemos el valor de la casilla PH18:
			xph18 = Integer.parseInt(this.miMotor.obtenerPartidaString("PH18"));
			
			if(Irpf2010.isBConjunta() || xph18 == 1){
				this.miMotor.partidaModificada("CAOC", this.miMotor.obtenerPartidaString("CAC_D"));
				this.miMotor.partidaModificada("CAOD", this.miMotor.obtenerPartidaString("CAD_D"));
			}
			
		}
		
		// When the spouse's data is done, the four civil-status fields receive the same engine
		// state, so they change together.
		if(Boolean.parseBoolean(this.miMotor.obtenerPartidaString("DF_FIN_C"))){
			
			//Cambiamos el estado de las casillas de estado civil.

			this.miMotor.establecerEstado("CASADO", 0xFE);
			this.miMotor.establecerEstado("SOLTERO", 0xFE);
			this.miMotor.establecerEstado("SEPARADO", 0xFE);
			this.miMotor.establecerEstado("VIUDO", 0xFE);
		}
		
		//Anulamos las partidas para que no vuelva a procesarse como trata:
		this.miMotor.partidaModificada("DF_TRAS_D", false);
		this.miMotor.partidaModificada("DF_TRAS_C", false);
		this.miMotor.partidaModificada("DF_TRAS_H2", false);
		this.miMotor.partidaModificada("DF_TRAS_H1", false);
		
		//Volvemos a declaración individual del declarante:
		this.miMotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
	}
	
	/**
	 * Only for a joint return with a non-empty ZT1 value. Both housing tables from Irpf2010 go to
	 * fundirArraysVivienda, then the D table is passed to copiarViviendaAConjunta.
	 */
	public void copiarDatosAdicionalesVivienda(){
		
		if (Irpf2010.isBConjunta() && !this.miMotor.obtenerPartidaString("ZT1").equalsIgnoreCase("")){
			this.funcionesDF.fundirArraysVivienda(Irpf2010.getmArrayViviendaD(), Irpf2010.getmArrayViviendaC());
			this.funcionesDF.copiarViviendaAConjunta(Irpf2010.getmArrayViviendaD());
		}
		
	}
	
	public void copiarDomDF(){
		 boolean domCheck;
		 Declarantes declarante = null;
		
		
		// DF_DOM_CHECK is read from the engine current at entry, before any switch to another
		// return.
		domCheck = Boolean.parseBoolean(this.miMotor.obtenerPartidaString("DF_DOM_CHECK"));
		
		
	    try {
		    // If cualDeclaracion fails, the error is logged and declarante stays null for the
		    // switches below. The method goes back to this return at the end of the try and again
		    // in finally, so an exception still leaves it selected.
		    declarante = FuncionesRenta.cualDeclaracion();
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("", e);
		}
		
	    try {
			this.miMotor = FuncionesRenta.irDeclaracion(declarante);
			
			// Unchecked: copies the address into the current return only, with DDCYDLG_D false,
			// and also copies the mobile numbers. Checked: copies into the current return and then
			// into the spouse and each child return that exists, giving EXT_D, NAC_D, CALLE_D and
			// ZDOM1E_D the same state in each of those returns.
			if (!domCheck){
				//Además hay que copiar los teléfonos móviles.
				this.miMotor.partidaModificada("DDCYDLG_D", false);
				FuncionesRenta.copiarDomicilio(false);
				funcionesDF.copiaMoviles(this.getMoviles());
			}else if(domCheck){
				//Se copia el domicilio también a las declaraciones del cónyuge y de los hijos.
				
				this.miMotor.partidaModificada("DDCYDLG_D", true);
				FuncionesRenta.copiarDomicilio(true);
				
				if(Irpf2010.isBConyuge()){
					this.miMotor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
					
					FuncionesRenta.copiarDomicilio(true);
					
					this.miMotor.establecerEstado("EXT_D", 0xFF);
					this.miMotor.establecerEstado("NAC_D", 0xFF);
					this.miMotor.establecerEstado("CALLE_D", 0xFF);
					this.miMotor.establecerEstado("ZDOM1E_D", 0xFF);
				}
				
				if(Irpf2010.isBHijo1()){
					this.miMotor = FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
					
					FuncionesRenta.copiarDomicilio(true);
					
					this.miMotor.establecerEstado("EXT_D", 0xFF);
					this.miMotor.establecerEstado("NAC_D", 0xFF);
					this.miMotor.establecerEstado("CALLE_D", 0xFF);
					this.miMotor.establecerEstado("ZDOM1E_D", 0xFF);
				}
				
				if(Irpf2010.isBHijo2()){
					this.miMotor = FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
					
					FuncionesRenta.copiarDomicilio(true);
					this.miMotor.establecerEstado("EXT_D", 0xFF);
					this.miMotor.establecerEstado("NAC_D", 0xFF);
					this.miMotor.establecerEstado("CALLE_D", 0xFF);
					this.miMotor.establecerEstado("ZDOM1E_D", 0xFF);
				}
			}
			
			this.miMotor = FuncionesRenta.irDeclaracion(declarante);
			
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}finally{
			FuncionesRenta.irDeclaracion(declarante);
		}
	}

	/**
	 * Shows the declarant-processing dialog and reads the trata code right after setVisible
	 * returns. Code 10 ends the fiscal-data flow the same way a cancelled selection does; any
	 * other code leaves this dialog and the shared instance in place for the caller.
	 */
	public void lanzarTrata(){
		
		JDlgDFPTrataDeclarantes trataDecla;
		
		
		trataDecla = new JDlgDFPTrataDeclarantes();
		AEATHerramientas.centrarVentana(trataDecla);
		
		trataDecla.setVisible(true);
		
		if(this.getSalidaTrata() == 10){
			JDlgDFInicio.miInstancia = null;
			funcionesDF.yaNoEstoyEnDatosFiscales();
			this.dispose();
		}
		trataDecla = null;
		
	}
	
	/**
	 * Passes the current trata code to the retrieval panel. After it closes, obtencion code 1 goes
	 * back to lanzarTrata and 0 goes on to lanzarCarrusel; any other value ends the call.
	 * lanzarCarrusel calls this method again on errors and when another file is wanted, so each
	 * retry adds nested calls to the stack rather than looping.
	 */
	public void lanzarObtencion(){
		
		JPanelDFObtencionDatosFiscales obtDatos;
		int valor;
		
		
		valor = this.getSalidaTrata();
		obtDatos = new JPanelDFObtencionDatosFiscales(valor);
		AEATHerramientas.centrarVentana(obtDatos);
		obtDatos.setVisible(true);
		
		obtDatos.dispose();
		obtDatos = null;
		
		if(this.getSalidaObtencion() == 1){
			this.lanzarTrata();
		}else if(this.getSalidaObtencion() == 0){
			this.lanzarCarrusel();
		}
	}
	
	/**
	 * Runs the incorporation of the chosen file for the declarant given by the trata code, then
	 * branches on the integer that proceso returns. Codes -4 to -1 show an error and go back to
	 * lanzarObtencion to retry. Code 0 shows the date and data windows and then either finishes or
	 * asks for another file. Any other code does nothing.
	 */
	public void lanzarCarrusel(){
		JPanelDFIncorporacionDatosFiscales proceso = new JPanelDFIncorporacionDatosFiscales();
		
		JMensajesProperties jMensajesProperties;
		String mensaje;
		String error;
		int valor;
		boolean hayQue;
		
		
		proceso.estableceIdioma();
		proceso.setDeclaranteActual(this.getSalidaTrata());
		proceso.setFichero(this.getfDatosFiscales());
		
		// ultimasOperacionesDF and copiarDomDF leave miMotor on one return's engine, so the
		// general engine is loaded again before DFP_OK and the counters are read here.
		miMotor = AEATGestorConMotor.dameMotorGeneral();
		
		switch(proceso.proceso(this.getfDatosFiscales())){
		case -4:
			
			mensaje = "DF_ERR6";
			error = "";
			
			// The message suffix depends on the declarant: index 0 gets ".dfp" appended to the
			// message text, any other index gets ".df".
			if(proceso.getDeclaranteActual() == 0){
				error = ".dfp";
			}else{
				error = ".df";
			}
			jMensajesProperties = new JMensajesProperties(JMensajesProperties.dameMensaje(mensaje) + error, true);
			jMensajesProperties.muestraMensaje();
			jMensajesProperties = null;
			this.lanzarObtencion();
			
			break;
		case -3:
			jMensajesProperties = new JMensajesProperties("DF_ERR4", true);
			jMensajesProperties.muestraMensaje();
			jMensajesProperties = null;
			this.lanzarObtencion();
			break;
		case -2:
			jMensajesProperties = new JMensajesProperties("WIN048", true);
			jMensajesProperties.muestraMensaje();
			jMensajesProperties = null;
			
			if(proceso.getDeclaranteActual() == 0 && miMotor.obtenerPartidaString("DFP_OK").equalsIgnoreCase("false")){
				//Si falla el DF nos quedaremos con el OK del DFP ya incorporado.
				miMotor.partidaModificada("DFP_OK", true);
			}
			
			this.lanzarObtencion();
			break;
		case -1:
			jMensajesProperties = new JMensajesProperties("DF_ERR1", true);
			jMensajesProperties.muestraMensaje();
			jMensajesProperties = null;
			
			if(proceso.getDeclaranteActual() == 0 && miMotor.obtenerPartidaString("DFP_OK").equalsIgnoreCase("false")){
				//Si falla el DF nos quedaremos con el OK del DFP ya incorporado.
				miMotor.partidaModificada("DFP_OK", true);
			}
			
			this.lanzarObtencion();
			
			break;
		case 0: /*Todo correcto*/
			
			proceso.mostrarVentanaFecha();
			
			valor = 0;
			
			// valor only decides whether DFP_ERR is shown: it is 1 when declarant 0 finished with
			// DFP_OK still "false".
			if(proceso.getDeclaranteActual() == 0 && miMotor.obtenerPartidaString("DFP_OK").equalsIgnoreCase("false")){
				valor = 1;
			}
			
			
			if(valor==1){
				
				mensaje = "DFP_ERR";
				jMensajesProperties = new JMensajesProperties(JMensajesProperties.dameMensaje(mensaje), true);
				jMensajesProperties.muestraMensaje();
				jMensajesProperties = null;
			}
			
			
			proceso.visualizarDatosIdentificacion();
			proceso.visualizarTablaRegDatos();
			
			// Carousel code 0 finishes: after the loop, the final copies run and the dialog is
			// disposed with the shared instance cleared. Code 1 prepares the next file and returns
			// to lanzarObtencion. The value read is whatever setSalidaCarrusel last stored, and
			// any other value falls through.
			if(this.getSalidaCarrusel() == 0){
				
				hayQue = this.hayQueVolverATratar();
				
				// hayQue is recomputed after each lanzarTrata; the loop ends only when a trata
				// round stores 10 or leaves every DF_TRAS flag not "true".
				while(this.getSalidaTrata() != 10 && hayQue){
					this.lanzarTrata();
					hayQue = this.hayQueVolverATratar();
				}
				
				this.ultimasOperacionesDF();
				
				JDlgDFInicio.miInstancia = null;
				this.dispose();
			} else if(this.getSalidaCarrusel() == 1){
				
				// As in the error branches, declarant 0 keeps DFP_OK true before moving on, and
				// its domicile flags are reset for the next file.
				if(proceso.getDeclaranteActual() == 0 && miMotor.obtenerPartidaString("DFP_OK").equalsIgnoreCase("false")){
					this.miMotor.partidaModificada("DFP_OK", true);
				}
				
				if(proceso.getDeclaranteActual() == 0){
					this.miMotor.partidaModificada("DF_DOM_PRIMER", true);
					//Por defecto al entrar en el DF damos por bueno el Domicilio fiscal.
					this.miMotor.partidaModificada("DF_DOM_CHECK", false);
				}
				
				//Ponemos a cero el contador de PH existentes en el motor de reglas.
				this.miMotor.partidaModificada("DF_PH_CONT", 0);
				
				this.lanzarObtencion();
			}
			proceso = null;
			
			break;
		}
	}	
	
	/**
	 * True when any of the four DF_TRAS flags reads "true" in any case; an empty or other string
	 * counts as false.
	 */
	public boolean hayQueVolverATratar(){
		
		boolean d, c, h1, h2;
		
		d = this.miMotor.obtenerPartidaString("DF_TRAS_D").equalsIgnoreCase("true");
		c = this.miMotor.obtenerPartidaString("DF_TRAS_C").equalsIgnoreCase("true");
		h1 = this.miMotor.obtenerPartidaString("DF_TRAS_H1").equalsIgnoreCase("true");
		h2 = this.miMotor.obtenerPartidaString("DF_TRAS_H2").equalsIgnoreCase("true");
		
		if(d || c || h1 || h2){
			
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Nothing is loaded for this dialog, so false is returned every time.
	 */
	@Override
	public boolean cargar() {
		return false;
	}

	public void restaurarValoresIniciales() {
		
	}
	
	@Override
	public boolean getError() {
		return mLComponentes.getError();
	}
	
	public boolean tieneContenido() {
		return mLComponentes.tieneContenido();
	}
	
	/**
	 * Stores the topic, falling back to the manejodelprograma entry of the help bundle when it is
	 * empty or null. It then registers the help button with JavaHelp so a click opens that topic
	 * in the main help window. The constructor passes an empty string, so the fallback is the
	 * default topic.
	 */
	public void ponTopic(String topic) {
		
		this.setsHTMAyuda(topic);
		
		if ("".equals(getsHTMAyuda())||getsHTMAyuda()==null){
			this.setsHTMAyuda(Aplicacion.getmResourceAyuda().getString("manejodelprograma"));
		}
		
		Aplicacion.getmHb().enableHelpOnButton(
				jButtonAyuda,
				this.getsHTMAyuda(),
				Aplicacion.getmHs(),
				"javax.help.MainWindow",
				Aplicacion.dameNombreAyuda()
		);
	}


}
