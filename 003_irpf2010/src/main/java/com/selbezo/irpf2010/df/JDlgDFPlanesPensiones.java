/*
 * Modal dialog offering five pension-plan options as grouped radio buttons. It checks the chosen
 * option against the clave/subclave pair and rule-engine values, then reports it to a
 * JPanelDFIncorporacionDatosFiscales through ppOK. The two-argument constructor builds the
 * components, groups the radios in an AEATGrupoDeBotones bound to the general IMotor, and
 * registers the content pane with the AEAT helpers. Callers set clave, subclave and the
 * disabled-person NIF through setters. anulaOpcionesProhibidas uses these to set each radio's
 * state in the engine, and accionAceptar re-applies the same clave/subclave rules to the
 * selection.
 */
package com.selbezo.irpf2010.df;

import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATGrupoDeBotones;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.AEATmotorCtrlDocument;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextPane;

public final class JDlgDFPlanesPensiones extends JDialogo implements AEATcontenedores
{

	private static final long serialVersionUID = 1L;

	/**
	 * A non-focusable text pane carrying the heading for options b1 and b2; it is laid out like a
	 * radio but is not in the button group.
	 */
	private JTextPane jLBlabel0;
	
	private JRadioButton jRBradio1;
	
	private JRadioButton jRBradio2;
	
	private JRadioButton jRBradio3;
	
	private JRadioButton jRBradio4;
	
	private JRadioButton jRBradio5;

	private ButtonGroup buttonGroup;
	
	
	private AEATlistaComponentes mLComponentes = new AEATListaConMotor();

	/**
	 * Fetched once at construction; initRestComponents fetches it again if it is still null.
	 */
	private IMotor miMotor = AEATGestorConMotor.dameMotorGeneral();
	private FuncionesDF funcionesDF = new FuncionesDF();
	
	private boolean mEsNIFdiscapacitado = false;
	/**
	 * Set through setEsNIFdiscapacitado; while it is empty, accionAceptar skips the
	 * parent-contribution count entirely.
	 */
	private String mNIFdiscapacitado = "";
	/**
	 * Clave and subclave are matched with contains, not equality, so a clave of "AH" satisfies
	 * both the A and the H rules.
	 */
	private String mClave = "";
	private String mSubClave = "";
	
	
	private int queFila = -1;
	/**
	 * Index 1 to 5 of the selected radio, or -1 when none is selected; assigned in accionAceptar.
	 */
	private int queBoton = -1;
	private JPanelDFIncorporacionDatosFiscales miIdf = null;

	
	public JDlgDFPlanesPensiones()
	{
		initComponents();
	}
	
	public JDlgDFPlanesPensiones(JPanelDFIncorporacionDatosFiscales _oMenuIdf, int _queFila)
	{
		super (null, true);		

		initComponents();

		miIdf		= _oMenuIdf;
		queFila 	= _queFila;

		try
		{
			// Must follow initComponents, since the radios it groups are created there.
			initRestComponents();
			
			setModal(true);
			AEATHerramientas.ponColorBkGround(getContentPane(), Constantes.getColorBK(), Constantes.getColorBkOscuro());
			pack();
			
			AEATmotorCtrlDocument.annadirDocument(getContentPane());
			AEATmotorListener.annadirListeners(getContentPane());
			mLComponentes.contenedor(getContentPane());
			
			// Here this only reloads the component list through cargar.
			setInitialFocus();
		}
		catch (Exception ex)
		{
			AEATLogger.getLogger().debug(ex);
		}
	}	
	
	
	@Override
	public void setInitialFocus()
	{
		cargar();
	}


	public void initComponents()
	{
		setName("@JDlgDFPlanesPensiones");
		
		getContentPane().setLayout(new GridBagLayout());
		getContentPane().setBackground(Constantes.getColorDlgBk());

		setTitle("Planes de Pensiones");

		GridBagConstraints gbc = new GridBagConstraints();

		this.jRBradio1 = new JRadioButton("a) Régimen  general");
		this.jRBradio1.setName("RADIO1");
		this.jRBradio1.setToolTipText("");
		this.jRBradio1.setBackground(Constantes.getColorDlgBk());
		this.jRBradio1.getAccessibleContext().setAccessibleName("");
		this.jRBradio1.getAccessibleContext().setAccessibleDescription("");
		
		gbc.anchor 			= GridBagConstraints.WEST;
		gbc.fill 			= GridBagConstraints.NONE;
		gbc.gridheight 		= 1;
		gbc.gridwidth 		= 2;
		gbc.gridx 			= 0;
		gbc.gridy 			= 1;
		gbc.ipadx 			= 0;
		gbc.ipady 			= 0;
		gbc.weightx 		= 0.0;
		gbc.weighty 		= 0.0;
		gbc.insets.bottom 	= 10;
		gbc.insets.left 	= 25;
		gbc.insets.right 	= 25;
		gbc.insets.top 		= 0;

		this.getContentPane().add(this.jRBradio1, gbc);

		GridBagConstraints gbc1 = new GridBagConstraints();

		this.jLBlabel0 = new JTextPane();
		this.jLBlabel0.setText("b) Régimen especial de discapacitados en grado igual o superior al 65%.");
		this.jLBlabel0.setName("label0");
		this.jLBlabel0.setFocusCycleRoot(false);
		this.jLBlabel0.setFocusable(false);
		this.jLBlabel0.setRequestFocusEnabled(false);
		this.jLBlabel0.setVerifyInputWhenFocusTarget(false);
		
		gbc1.anchor 		  = GridBagConstraints.WEST;
		gbc1.fill 			  = GridBagConstraints.NONE;
		gbc1.gridheight 	  = 1;
		gbc1.gridwidth 		  = 2;
		gbc1.gridx 			  = 0;
		gbc1.gridy 			  = 2;
		gbc1.ipadx 			  = 0;
		gbc1.ipady 			  = 0;
		gbc1.weightx 		  = 0.0;
		gbc1.weighty 		  = 0.0;
		gbc1.insets.bottom 	  = 7;
		gbc1.insets.left 	  = 25;
		gbc1.insets.right 	  = 25;
		gbc1.insets.top 	  = 0;

		this.getContentPane().add(this.jLBlabel0, gbc1);

		GridBagConstraints gbc2 = new GridBagConstraints();

		this.jRBradio2 = new JRadioButton("b1) Aportación del partícipe discapacitado");
		this.jRBradio2.setName("RADIO2");
		this.jRBradio2.setToolTipText("");
		this.jRBradio2.setBackground(Constantes.getColorDlgBk());
		this.jRBradio2.getAccessibleContext().setAccessibleName("");
		this.jRBradio2.getAccessibleContext().setAccessibleDescription("");
		
		gbc2.anchor 			= GridBagConstraints.WEST;
		gbc2.fill 				= GridBagConstraints.NONE;
		gbc2.gridheight 		= 1;
		gbc2.gridwidth 			= 2;
		gbc2.gridx 				= 0;
		gbc2.gridy 				= 3;
		gbc2.ipadx 				= 0;
		gbc2.ipady 				= 0;
		gbc2.weightx 			= 0.0;
		gbc2.weighty 			= 0.0;
		gbc2.insets.bottom 		= 0;
		gbc2.insets.left 		= 50;
		gbc2.insets.right 		= 25;
		gbc2.insets.top 		= 0;

		this.getContentPane().add(this.jRBradio2, gbc2);

		GridBagConstraints gbc3 = new GridBagConstraints();

		this.jRBradio3 = new JRadioButton("b2) Aportaciones de parientes en favor del discapacitado");
		this.jRBradio3.setName("RADIO3");
		this.jRBradio3.setToolTipText("");
		this.jRBradio3.setBackground(Constantes.getColorDlgBk());
		this.jRBradio3.getAccessibleContext().setAccessibleName("");
		this.jRBradio3.getAccessibleContext().setAccessibleDescription("");
	
		gbc3.anchor 		 = GridBagConstraints.WEST;
		gbc3.fill 			 = GridBagConstraints.NONE;
		gbc3.gridheight 	 = 1;
		gbc3.gridwidth 		 = 2;
		gbc3.gridx 			 = 0;
		gbc3.gridy 			 = 4;
		gbc3.ipadx 			 = 0;
		gbc3.ipady 			 = 0;
		gbc3.weightx 		 = 0.0;
		gbc3.weighty 		 = 0.0;
		gbc3.insets.bottom 	 = 10;
		gbc3.insets.left 	 = 50;
		gbc3.insets.right 	 = 25;
		gbc3.insets.top 	 = 0;

		this.getContentPane().add(this.jRBradio3, gbc3);

		GridBagConstraints gbc4 = new GridBagConstraints();

		this.jRBradio4 = new JRadioButton("c) Reducción de las aportaciones del cónyuge.");
		this.jRBradio4.setName("RADIO4");
		this.jRBradio4.setToolTipText("");
		this.jRBradio4.setBackground(Constantes.getColorDlgBk());
		this.jRBradio4.getAccessibleContext().setAccessibleName("");
		this.jRBradio4.getAccessibleContext().setAccessibleDescription("");
		
		gbc4.anchor 		 = GridBagConstraints.WEST;
		gbc4.fill 			 = GridBagConstraints.NONE;
		gbc4.gridheight 	 = 1;
		gbc4.gridwidth 		 = 2;
		gbc4.gridx 			 = 0;
		gbc4.gridy 			 = 5;
		gbc4.ipadx 			 = 0;
		gbc4.ipady 			 = 0;
		gbc4.weightx 		 = 0.0;
		gbc4.weighty 		 = 0.0;
		gbc4.insets.bottom 	 = 10;
		gbc4.insets.left 	 = 25;
		gbc4.insets.right 	 = 25;
		gbc4.insets.top 	 = 0;

		this.getContentPane().add(this.jRBradio4, gbc4);

		GridBagConstraints gbc5 = new GridBagConstraints();

		this.jRBradio5 = new JRadioButton("d) Régimen especial de las aportaciones de deportistas profesionales o de alto nivel a la mutualidad de deportistas profesionales");
		this.jRBradio5.setName("RADIO5");
		this.jRBradio5.setToolTipText("");
		this.jRBradio5.setBackground(Constantes.getColorDlgBk());
		this.jRBradio5.getAccessibleContext().setAccessibleName("");
		this.jRBradio5.getAccessibleContext().setAccessibleDescription("");
			
		// Unlike the other rows, this long option is anchored CENTER and has a 30-pixel bottom
		// inset closing the dialog.
		gbc5.anchor 		 = GridBagConstraints.CENTER;
		gbc5.fill 			 = GridBagConstraints.NONE;
		gbc5.gridheight 	 = 1;
		gbc5.gridwidth 		 = 2;
		gbc5.gridx 			 = 0;
		gbc5.gridy 			 = 6;
		gbc5.ipadx 			 = 0;
		gbc5.ipady 			 = 0;
		gbc5.weightx 		 = 0.0;
		gbc5.weighty 		 = 0.0;
		gbc5.insets.bottom 	 = 30;
		gbc5.insets.left 	 = 25;
		gbc5.insets.right 	 = 25;
		gbc5.insets.top 	 = 0;

		this.getContentPane().add(this.jRBradio5, gbc5);
		
		funcionesDF.traducirDialogoDF(this.getClass().getName(), (JPanel)getContentPane());
	}

	
	public void initRestComponents()
	{
		if (miMotor==null) miMotor = AEATGestorConMotor.dameMotorGeneral();
		
		buttonGroup = new AEATGrupoDeBotones(miMotor);

		buttonGroup.add(this.jRBradio1);
		buttonGroup.add(this.jRBradio2);
		buttonGroup.add(this.jRBradio3);
		buttonGroup.add(this.jRBradio4);
		buttonGroup.add(this.jRBradio5);		
	}
	
	
	/**
	 * Resets every radio to state 0xff and clears the selection. It then sets 0xfe on the options
	 * flagged by engine values or excluded by the clave/subclave rules, and reloads the component
	 * list. In the clave chain only the first matching branch applies. For example, clave "C" with
	 * subclave "01" marks RADIO5 and RADIO3, while clave "G" alone marks only RADIO3.
	 */
	public void anulaOpcionesProhibidas()
	{
		miMotor.establecerEstado("RADIO1", 0xff);		
		miMotor.establecerEstado("RADIO2", 0xff);		
		miMotor.establecerEstado("RADIO3", 0xff);		
		miMotor.establecerEstado("RADIO4", 0xff);		
		miMotor.establecerEstado("RADIO5", 0xff);
		
		buttonGroup.clearSelection();

		// The DF_PP_ANULA2 and DF_PP_ANULA3 values are compared with "true" ignoring case.
		if (miMotor.obtenerPartidaString("DF_PP_ANULA2").equalsIgnoreCase("true")) miMotor.establecerEstado("RADIO2", 0xfe);
		if (miMotor.obtenerPartidaString("DF_PP_ANULA3").equalsIgnoreCase("true")) miMotor.establecerEstado("RADIO3", 0xfe);
		
		// RADIO4 is marked when the current declarante is 2 or 3, or when DF_NIF_C is empty.
		if (miIdf.getDeclaranteActual()==2 || miIdf.getDeclaranteActual()==3
				|| miMotor.obtenerPartidaString("DF_NIF_C").equalsIgnoreCase("")) miMotor.establecerEstado("RADIO4", 0xfe);

		// Branch order decides overlaps: clave "CG" with subclave "01" takes the C01 branch and
		// never reaches the G branch.
		if (mClave.contains("A") && mSubClave.contains("00"))
		{
			miMotor.establecerEstado("RADIO5", 0xfe);
		}
		else if (mClave.contains("H") && mSubClave.contains("00"))
			miMotor.establecerEstado("RADIO5", 0xfe);
		else if (mClave.contains("J") && mSubClave.contains("08"))
			miMotor.establecerEstado("RADIO5", 0xfe);
		else if (mClave.contains("K") && mSubClave.contains("00"))
			miMotor.establecerEstado("RADIO5", 0xfe);
		else if (mClave.contains("C") && mSubClave.contains("01"))
		{
			miMotor.establecerEstado("RADIO5", 0xfe);						
			miMotor.establecerEstado("RADIO3", 0xfe);
		}
		else if (mClave.contains("G"))
			miMotor.establecerEstado("RADIO3", 0xfe);
		else if (mClave.contains("J") && mSubClave.contains("09"))
		{
			miMotor.establecerEstado("RADIO5", 0xfe);
			miMotor.establecerEstado("RADIO3", 0xfe);
		}
		
		cargar();
	}	
	
	public boolean cargar()
	{
		return mLComponentes.cargar();
	}

	
	public boolean accionAceptar()
	{
		JDlgDFInicio JDFI = JDlgDFInicio.dameInstancia();
			
		// Radios are checked in order 1 to 5; if none is selected, queBoton becomes -1.
		if (jRBradio1.isSelected()) 		queBoton = 1;
		else if (jRBradio2.isSelected()) 	queBoton = 2;
		else if (jRBradio3.isSelected())	queBoton = 3;
		else if (jRBradio4.isSelected())	queBoton = 4;
		else if (jRBradio5.isSelected())	queBoton = 5;
		else								queBoton = -1;

		// Con el botón 4 seleccionado se rechaza la opción si DF_PP_ANULA4 está activo
		boolean RED_CONYUGE = Boolean.parseBoolean(miMotor.obtenerPartidaString("DF_PP_ANULA4"));
		// parseBoolean accepts "true" in any case, so button 4 with DF_PP_ANULA4 set to "TRUE"
		// goes to the DFPP003 branch; any other button or value goes on to the clave checks.
		if(queBoton!=4 || !RED_CONYUGE)
		{
			// Se comprueba mediante la combinacion de la clave y subclave si se permite
			// la opción seleccionada

			boolean opcion_A		= (getClave().contains("A") && getSubClave().contains("00") && (queBoton==5))?true:false;
			boolean opcion_H		= (getClave().contains("H") && getSubClave().contains("00") && (queBoton==5))?true:false;
			boolean opcion_J08		= (getClave().contains("J") && getSubClave().contains("08") && (queBoton==5))?true:false;
			boolean opcion_K		= (getClave().contains("K") && getSubClave().contains("00") && (queBoton==5))?true:false;
			boolean opcion_C01		= (getClave().contains("C") && getSubClave().contains("01") && ((queBoton==5)||(queBoton==3)))?true:false;
			boolean opcion_G		= (getClave().contains("G") && (queBoton==3))?true:false;
			boolean opcion_J09		= (getClave().contains("J") && getSubClave().contains("09") && ((queBoton==5)||(queBoton==3)))?true:false;

			if (opcion_A||opcion_H||opcion_J08||opcion_K||opcion_C01||opcion_G||opcion_J09)
			{
				new JMensajesProperties("DFPP001", true).muestraMensaje();

				// After the DFPP001 message every radio is cleared, and control falls through to
				// the final return false without calling ppOK.
				jRBradio1.setSelected(false);
				jRBradio2.setSelected(false);
				jRBradio3.setSelected(false);
				jRBradio4.setSelected(false);
				jRBradio5.setSelected(false);
			}
			else
			{
				// The count check runs only for button 3, with a non-empty disabled NIF for which
				// esPP3Nuevo returns true.
				if((!mNIFdiscapacitado.equalsIgnoreCase("")) && 
						(JDFI.esPP3Nuevo(mNIFdiscapacitado)) &&  
						(queBoton == 3))
				{
					// Se controla el número máximo de aportaciones de parientes en favor
					// del discapacitado, descontando las ya usadas por los declarantes anteriores
					int contDisc = Integer.parseInt(miMotor.obtenerPartidaString("DF_PP_CONT_DISC"));
					
					// The limit starts at 4 and is reduced by the getContPPminus entries of the
					// current and earlier declarantes. For example, declarante 2 with entries 1
					// and 1 gives 4-1-1=2, so a contDisc of 2 is rejected with DFPP004, and a
					// contDisc of 1 is accepted and stored as 2. A declarante other than 1 to 3
					// keeps the limit at 4.
					int unoMas=4;
					if(miIdf.getDeclaranteActual()==1)
					{
						unoMas=unoMas-JDFI.getContPPminus()[0];
					}
					else if(miIdf.getDeclaranteActual()==2)
					{
						unoMas=unoMas-JDFI.getContPPminus()[0]-JDFI.getContPPminus()[1];
					}
					else if(miIdf.getDeclaranteActual()==3)
					{
						unoMas=unoMas-JDFI.getContPPminus()[0]-JDFI.getContPPminus()[1]-JDFI.getContPPminus()[2];
					}

					if(contDisc>=unoMas)
					{
						new JMensajesProperties("DFPP004", true).muestraMensaje();				
						return false;
					}
					else
						miMotor.partidaModificada("DF_PP_CONT_DISC", 1+contDisc);
				}
				// With no radio selected, queBoton is -1 and passes every check, so accepting
				// reports -1, the same value accionCancelar sends.
				miIdf.ppOK(queBoton, queFila);
				miIdf = null;
				return true;
			}
		}
		else
		{	
			new JMensajesProperties("DFPP003", true).muestraMensaje();				
			return false;	
		}
		return false;
	}

	
	public void accionCancelar()
	{
		// Since accionAceptar nulls miIdf after reporting, a cancel following a successful accept
		// sends nothing.
		if(miIdf!=null)
		{
			miIdf.ppOK(-1, queFila);
			miIdf = null;
		}
	}

	
	/**
	 * @return the mEsNIFdiscapacitado
	 */
	public boolean getEsNIFdiscapacitado() {
		return mEsNIFdiscapacitado;
	}

	
	public void setClave(String mClave) {
		this.mClave = mClave;
	}

	public String getClave() {
		return mClave;
	}

	public String getSubClave() {
		return mSubClave;
	}


	public void setSubClave(String mSubClave) {
		this.mSubClave = mSubClave;
	}

	
	/**
	 * @param mEsNIFdiscapacitado the mEsNIFdiscapacitado to set
	 */
	public void setEsNIFdiscapacitado(boolean mEsNIFdiscapacitado, String NIF, String tipoFamilia) {
		this.mEsNIFdiscapacitado = mEsNIFdiscapacitado;
		
		// Passing true disables radios 1, 4 and 5 and keeps the NIF; passing false only clears the
		// NIF and leaves any already disabled radios as they are.
		if(mEsNIFdiscapacitado)
		{
			jRBradio1.setEnabled(false);
			jRBradio4.setEnabled(false);
			jRBradio5.setEnabled(false);
			this.mNIFdiscapacitado=NIF;
		}
		else
			this.mNIFdiscapacitado = "";
	}


	/**
	 * Unlike cargar, this and tieneContenido do not consult mLComponentes; both always return
	 * false.
	 */
	public boolean getError() {
		return false;
	}


	public boolean tieneContenido() {
		return false;
	}

}
