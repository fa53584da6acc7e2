/*
 * Modal dialog with one amount field whose accept and cancel actions report back to a
 * JPanelDFIncorporacionDatosFiscales for a given row. The three-argument constructor stores the
 * panel, row and title. It then builds the components, packs the dialog and passes the content
 * pane to the AEAT document, listener, component-list and background helpers. accionAceptar
 * formats the typed text and sends it through gastosOk with true. accionCancelar sends an empty
 * string with false. Either action then clears miIdf, so once one has reported, a later cancel
 * reports nothing.
 */
package com.selbezo.irpf2010.df;

import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.AEATmotorCtrlDocument;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.componentes.JDialogo;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public final class JDlgDFGastos extends JDialogo implements AEATcontenedores
{
	 
	private static final long serialVersionUID = 1L;

	/**
	 * Pointed at the content pane by the constructor; cargar, getError and tieneContenido all
	 * delegate to it.
	 */
	private AEATlistaComponentes mLComponentes       = new AEATListaConMotor();
	private JPanelDFIncorporacionDatosFiscales miIdf = null;
	/**
	 * Row index passed back unchanged in gastosOk; it stays -1 when the no-argument constructor is
	 * used.
	 */
	private int queFila			                     = -1;
	private String mTitulo							 = "";

	private FuncionesDF funcionesDF					 = new FuncionesDF();
	
	private JLabel jLBlabel0;
	private JTextField jTFGASTOS;
	

	/*======================================================================
	 * 	C O N S T R U C T O R E S ==========================================
	 *====================================================================== 
	 */
	
	public JDlgDFGastos()
	{
		initComponents();
	}

	
	public JDlgDFGastos(JPanelDFIncorporacionDatosFiscales _oMenuIdf, int _queFila, String _titulo)
	{
		// These assignments must come before initComponents, which reads mTitulo to choose the
		// window title.
		miIdf = _oMenuIdf;
		queFila = _queFila;
		mTitulo = _titulo;
		initComponents();
		try
		{
			setModal(true);
			setResizable(false);
			pack();
			AEATmotorCtrlDocument.annadirDocument(getContentPane());
			AEATmotorListener.annadirListeners(getContentPane());
			mLComponentes.contenedor(getContentPane());
			AEATHerramientas.ponColorBkGround(getContentPane(),Constantes.getColorBK(),Constantes.getColorBkOscuro());
		}
		catch (Exception ex)
		{
			ex.printStackTrace();							
			AEATLogger.getLogger().debug(ex);
		}
	}


	public void initComponents()
	{
		setName("@JDlgDFGastos");

		getContentPane().setLayout(new GridBagLayout());

		// Titulo del dialogo:
		if (mTitulo.trim().length()>1) setTitle(mTitulo); else setTitle("Introducción de Gastos");

		GridBagConstraints gbc = new GridBagConstraints();

		this.jLBlabel0 = new JLabel("Gastos:");
		this.jLBlabel0.setName("label0");
		this.jLBlabel0.setFocusCycleRoot(false);
		this.jLBlabel0.setFocusable(false);
		this.jLBlabel0.setRequestFocusEnabled(false);
		this.jLBlabel0.setVerifyInputWhenFocusTarget(false);
		
		gbc.anchor 			= GridBagConstraints.EAST;
		gbc.fill 			= GridBagConstraints.NONE;
		gbc.gridheight 		= 1;
		gbc.gridwidth 		= 1;
		gbc.gridx 			= 0;
		gbc.gridy 			= 1;
		gbc.ipadx 			= 0;
		gbc.ipady 			= 0;
		gbc.weightx 		= 0.0;
		gbc.weighty 		= 0.0;
		gbc.insets.bottom	= 10;
		gbc.insets.left		= 20;
		gbc.insets.right 	= 10;
		gbc.insets.top 		= 20;

		this.getContentPane().add(this.jLBlabel0, gbc);

		GridBagConstraints gbc1 = new GridBagConstraints();

		this.jTFGASTOS = new JTextField("");
		this.jTFGASTOS.setName("DF_GASTOS");
		this.jTFGASTOS.setToolTipText("Gastos");
		this.jTFGASTOS.getAccessibleContext().setAccessibleName("Gastos");
		this.jTFGASTOS.getAccessibleContext().setAccessibleDescription("Gastos");
		
		gbc1.anchor 		 = GridBagConstraints.WEST;
		gbc1.fill 			 = GridBagConstraints.HORIZONTAL;
		gbc1.gridheight 	 = 1;
		gbc1.gridwidth 		 = 2;
		gbc1.gridx 			 = 1;
		gbc1.gridy 			 = 1;
		// Internal padding of 100 pixels is added to the field's minimum width, so the empty field
		// still shows a usable width.
		gbc1.ipadx 			 = 100;
		gbc1.ipady 			 = 0;
		gbc1.weightx 		 = 0.0;
		gbc1.weighty 		 = 0.0;
		gbc1.insets.bottom 	 = 10;
		gbc1.insets.left 	 = 0;
		gbc1.insets.right 	 = 20;
		gbc1.insets.top 	 = 20;

		this.getContentPane().add(this.jTFGASTOS, gbc1);
				
		// Runs after both components are added, so the whole content pane is passed to
		// traducirDialogoDF.
		funcionesDF.traducirDialogoDF(this.getClass().getName(), (JPanel)getContentPane());
	}


	public boolean accionAceptar()
	{
		String formateado = "";
		
		// Non-empty text is formatted with 0 as the second argument and empty text with 2; both
		// first pass through comprobarVacioNumeroDecimal.
		if (this.jTFGASTOS.getText() != null && this.jTFGASTOS.getText().length() >= 1)
		{
			formateado = funcionesDF.formateaNumeros(funcionesDF.comprobarVacioNumeroDecimal(this.jTFGASTOS.getText()), 0);
		}
		else
		{
			formateado = funcionesDF.formateaNumeros(funcionesDF.comprobarVacioNumeroDecimal(this.jTFGASTOS.getText()), 2);
		}
		
		miIdf.gastosOk(formateado, queFila, true);
		miIdf = null;
		return true;
	}

	
	public void accionCancelar()
	{
		// Because accionAceptar nulls miIdf, cancelling after an accept, or cancelling twice,
		// sends nothing more to the panel.
		if(miIdf!=null)
		{
			miIdf.gastosOk("", queFila, false);
			miIdf = null;
		}
	}

	
	/*
	 * Methods required by the AEATcontenedores interface
	 *
	 */
	public boolean cargar() { return mLComponentes.cargar(); }
	public void restaurarValoresIniciales() {}
	public void setInitialFocus() {}
	public boolean getError() { return mLComponentes.getError(); }
	public boolean tieneContenido() { return mLComponentes.tieneContenido(); }
}
