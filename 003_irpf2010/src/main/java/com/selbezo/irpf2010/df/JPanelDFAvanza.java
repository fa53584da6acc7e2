/*
 * Drives the step-by-step tax data carousel held by a JPanelDFIncorporacionDatosFiscales. The back
 * and forward buttons move that panel's JTable between the table models it owns, skipping null
 * slots and any table whose transfer is not permitted for the current declarant. The first time a
 * table is shown, presentarConceptoEnTabla rewrites raw codes in its model cells into readable
 * descriptions and keeps the raw codes in the mDatosBruto arrays. When forward goes past the last
 * table and the user accepts the confirmation, lanzaTraslado copies the checked rows into the
 * rules engine through Trasladar, stores checked and unchecked rows in the DATOSFISC table, closes
 * the carousel dialog and opens the summary. The button handlers read and write state owned by
 * idf, so the constructor that takes the panel must be used before any of them runs.
 */
package com.selbezo.irpf2010.df;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.JHyperlink;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.irpf2010.datos.AccesoDec;
import com.selbezo.irpf2010.motor.CalculosRenta;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public final class JPanelDFAvanza extends JPanel
{
	static final long serialVersionUID = 0L;
	/**
	 * Rules engine handle. It starts as the general engine; lanzaTraslado replaces it with the
	 * engine returned for the declarant being transferred, and the DFP_OK, DECFAL and DF_INDV
	 * reads made during and after the transfer go to that engine.
	 */
	private IMotor miMotor = AEATGestorConMotor.dameMotorGeneral();
	/**
	 * Help topic value resolved by ponTopic from the help resource bundle and attached to the help
	 * button.
	 */
	private String			htmAyuda;
	/**
	 * Transfer worker that exists only inside lanzaTraslado: it is created at the start, used by
	 * trasladoManual through this field, and set back to null once the transfer ends.
	 */
	private Trasladar miTrasladar; 
	/**
	 * Carousel panel whose table models, step counters, check boxes and dialog every handler works
	 * on. It is null after the default constructor, and set to null again after cancel or a
	 * finished transfer.
	 */
	private JPanelDFIncorporacionDatosFiscales idf = null;
	/**
	 * Helper for key lookup, transfer permission, formatting, empty-value normalisation and
	 * several translations used below.
	 */
	private FuncionesDF							funcionesDF = new FuncionesDF();
	/**
	 * Translates raw codes read from the table cells into the descriptions written back into those
	 * cells.
	 */
	private TraduccionesFicheroTabla			tft = new TraduccionesFicheroTabla();
	// arrays + vector para los números de los modelos
	private String[][]						mDatosBrutoTI;
	/**
	 * Like the array above, each raw array has one row per table row and is created and filled by
	 * presentarConceptoEnTabla the first time its table is shown. Until then it stays null, and
	 * trasladoManual passes it to Trasladar as it finds it.
	 */
	private String[][]						mDatosBrutoDE;
	private String[][]						mDatosBrutoAS;
	private String[][]						mDatosBrutoREA;
	private String[][]						mDatosBrutoREG;
	private String[][]						mDatosBrutoCB;
	private String[][]						mDatosBrutoCC;
	private String[][]						mDatosBrutoCU;
	private String[][]						mDatosBrutoDN;
	private String[][]						mDatosBrutoUR;
	private String[][]						mDatosBrutoPP;
	private String[][]						mDatosBrutoRTA;
	private String[][]						mDatosBrutoRTD;
	private String[][]						mDatosBrutoRTB;
	private String[][]						mDatosBrutoRI;
	private String[][]						mDatosBrutoAG;
	private String[][]						mDatosBrutoTV;
	private String[][]						mDatosBrutoSG;
	private String[][]						mDatosBrutoAR;
	private String[][]						mDatosBrutoPF;
	private String[][]						mDatosBrutoRTC;

	/**
	 * Holds three raw values (columns 2, 3 and 4) from the last row of the DG table. lanzaTraslado
	 * checks entry 2 against "S" to decide whether to add the second message.
	 */
	private String[]						mDatosBrutoDG;

	// booleanas para controlar que se haya entrado o no en los métodos de la avanzada
	private boolean 						mPrimeraVezTI = true;
	private boolean 						mPrimeraVezDE = true;
	private boolean 						mPrimeraVezAS = true;
	private boolean 						mPrimeraVezDG = true;
	private boolean 						mPrimeraVezFIE = true;
	private boolean 						mPrimeraVezDOM = true;
	
	/**
	 * Each flag is cleared when its table's codes are translated, so a later visit does not feed
	 * descriptions back into the translators. PP has no field here; it uses the flag kept on idf.
	 * mPrimeraVezDOM is cleared only when the address dialog is actually opened.
	 */
	private boolean 						mPrimeraVezCB = true;
	private boolean 						mPrimeraVezCC = true;
	private boolean 						mPrimeraVezCU = true;
	private boolean 						mPrimeraVezREA = true;
	private boolean 						mPrimeraVezREG = true;
	private boolean 						mPrimeraVezDN = true;
	private boolean 						mPrimeraVezUR = true;
	private boolean 						mPrimeraVezRTA = true;
	private boolean 						mPrimeraVezRTD = true;
	private boolean 						mPrimeraVezRTB = true;
	private boolean 						mPrimeraVezRI = true;
	private boolean 						mPrimeraVezAG = true;
	private boolean 						mPrimeraVezTV = true;
	private boolean 						mPrimeraVezRTC = true;
	private boolean 						mPrimeraVezSG = true;
	private boolean 						mPrimeraVezAR = true;
	private boolean 						mPrimeraVezPF = true;

	/**
	 * Back button. The navigation handlers switch it on and off depending on whether an earlier
	 * table can still be reached.
	 */
	private JButton							jBretroceder2;

	/**
	 * Forward button. Its label and icon switch between "avanzar" and "finalizar" depending on how
	 * many steps remain.
	 */
	private JButton							jBavanzar2;

	private JButton							jBcancelar2;

	private JButton							jBayuda;

	/**
	 * Constructor por defecto.
	 */
	public JPanelDFAvanza()
	{
		// Builds only the buttons. Button sizing, the help topic and the background colours are
		// applied by the other constructor alone.
		super();
		initComponents();
	}
	
	
	/**
	 * Constructor asociado al panel de incorporación de datos fiscales.
	 * @param idf objeto de tipo JPanelDFIncorporacionDatosFiscales
	 */
	public JPanelDFAvanza(JPanelDFIncorporacionDatosFiscales idf)
	{
		super();
		this.idf = idf;
		initComponents();
		// Sizing needs the buttons created by initComponents, so it must follow it.
		dimensionaBotones();
		try
		{
			// ponTopic attaches help to jBayuda, which exists only after initComponents. A failure
			// here is logged at debug level and the panel still works without help.
			this.ponTopic("incorporacindedatosfiscales1");
		}
		catch (Exception e) 
		{
			AEATLogger.getLogger().debug("catch para ponTopic(). Controlado si estamos en HerramientasXML");
		}
		// Applied last, once every button is already in the panel.
		AEATHerramientas.ponColorBkGround(this, Constantes.getColorBkClaro(), Constantes.getColorBkOscuro());
	}
	/**
	 * Contiene la declaración de los componentes de la pantalla
	 */
	public void initComponents()
	{
		this.setName("Control de tabla@JPanelDFAvanza");
		this.setBorder(new TitledBorder(""));
		this.setLayout(new GridBagLayout());
		this.setBackground(Constantes.getColorDlgBk());
		// The first button uses this constraints object. Each later button gets a fresh one, so no
		// setting carries over from the previous add.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();

		jBretroceder2 = new JButton();
		jBretroceder2.setName("retroceder2");
		jBretroceder2.setText(Aplicacion.getmResource().getString("gestor.retroceder"));
		jBretroceder2.setMnemonic(KeyEvent.VK_R);
		jBretroceder2.setFocusable(false);
		// The image is loaded from the class path under Aplicacion.DIRECTORIO_IMAGES. The same
		// lookup is repeated wherever the forward button swaps its icon.
		jBretroceder2.setIcon(new ImageIcon(this.getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + "back-2.png")));
		gridBagConstraints.anchor = GridBagConstraints.CENTER;
		gridBagConstraints.fill = GridBagConstraints.VERTICAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 10;
		gridBagConstraints.insets.top = 0;
		// Back sits at column 0 of the single row. The right inset of 10 separates it from forward
		// at column 1.
		add(jBretroceder2, gridBagConstraints);
		jBretroceder2.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent evt)
				{
					jBretorceder2ActionPerformed();
				}
			});
		
		jBavanzar2 = new JButton();
		jBavanzar2.setName("avanzar2");
		jBavanzar2.setText(Aplicacion.getmResource().getString("gestor.avanzar"));
		jBavanzar2.setMnemonic(KeyEvent.VK_A);
		jBavanzar2.setFocusable(false);
		jBavanzar2.setIcon(new ImageIcon(this.getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + "play.png")));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.CENTER;
		gridBagConstraints.fill = GridBagConstraints.VERTICAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 10;
		gridBagConstraints.insets.top = 0;
		// Forward goes at column 1, with the same vertical fill and inset as back.
		add(jBavanzar2, gridBagConstraints);
		jBavanzar2.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent evt)
				{
					jBavanzar2ActionPerformed();
				}
			});

		
		jBcancelar2 = new JButton();
		jBcancelar2.setName("cancelar2");
		jBcancelar2.setText(Aplicacion.getmResource().getString("boton.cancelar"));
		jBcancelar2.setMnemonic(KeyEvent.VK_C);
		jBcancelar2.setFocusable(false);
		jBcancelar2.setIcon(new ImageIcon(this.getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + "cancel.png")));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.CENTER;
		gridBagConstraints.fill = GridBagConstraints.VERTICAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 10;
		gridBagConstraints.insets.top = 0;
		// Cancel goes at column 2. Its handler closes the carousel without transferring anything.
		add(jBcancelar2, gridBagConstraints);
		jBcancelar2.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent evt)
				{
					jBcancelar2ActionPerformed();
				}
			});
		
		// The help control is a JHyperlink held in a JButton field. Its fill is NONE, unlike the
		// three vertical-fill buttons, so it keeps its preferred height.
		jBayuda = new JHyperlink();
		jBayuda.setName("ayuda");
		jBayuda.setText("Ayuda");
		jBayuda.setMnemonic(KeyEvent.VK_Y);
		jBayuda.setFocusable(false);
		jBayuda.setEnabled(true);
		jBayuda.setIcon(new ImageIcon(this.getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + "interrogante.png")));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.CENTER;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 0;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 10;
		gridBagConstraints.insets.top = 0;
		add(jBayuda, gridBagConstraints);
		// The listener calls an empty method. Help opens through the enableHelpOnButton call made
		// in ponTopic.
		jBayuda.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent evt)
				{
					jBayudaActionPerformed();
				}
			});
	}

	/**
	 * Llamada cuando se pulsa el botón ayuda
	 */
	public void jBayudaActionPerformed()
	{
	}
	
	/**
	 * Llamada cuando se pulsa el botón retroceder
	 * Cuando le damos al retroceder debemos de poner las descripciones de los conceptos en la tabla
	 * desde la tabla actual previa a la que se tenga que cargar ahora, hasta la última que ya tiene sus descripciones 
	 */
	public void jBretorceder2ActionPerformed ()
	{
		int tabla;
		// clave is first the key used for notes and is then overwritten with the column-1 code
		// used for the permission check.
		String clave = "";
		String concepto;
		String codigo;

		// The loop has no update clause, and tabla goes down only in the null-slot branch. The
		// first non-null slot, or -1, therefore always ends it with a break. Example: current
		// table 5, slot 4 null, slot 3 filled: the notes for 3 are shown, and table 3 becomes
		// current if its transfer is permitted.
		for (tabla = idf.getNumTabla() - 1; tabla >= -1;)
		{
			// The bounds test keeps index -1 and out-of-range indexes away from the model array
			// before any cell is read.
			if (tabla >= 0 && tabla < idf.getModeloTabla().length && idf.getModeloTabla()[tabla] != null)
			{
				concepto = idf.getModeloTabla()[tabla].getValueAt(0, 0).toString();
				codigo = idf.getModeloTabla()[tabla].getValueAt(0, 1).toString();
				// When cell (0,0) holds the check box value "true" or "false", the key comes from
				// cell (0,1); otherwise cell (0,0) already holds it.
				if (concepto.equalsIgnoreCase("true") || concepto.equalsIgnoreCase("false"))
				{
					clave = funcionesDF.obtenerClave(codigo);
				}
				else
				{
					clave = funcionesDF.obtenerClave(concepto);
				}
				idf.ponerNotas(clave);
			}
			// -1 means there is no earlier table. Back is disabled and nothing else changes.
			if (tabla == -1)
			{
				jBretroceder2.setEnabled(false);
				break;
			}
			// Stepping back always leaves a later table to return to, so forward is re-enabled and
			// any "finalizar" label and icon are reset to "avanzar".
			jBavanzar2.setEnabled(true);
			jBavanzar2.setText(Aplicacion.getmResource().getString("gestor.avanzar"));
			jBavanzar2.setIcon(new ImageIcon(this.getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + "play.png")));

			// This compares the index before the move. Example: from table 1 the target is table
			// 0, so back is disabled here and again below.
			if (idf.getNumTabla() < 2)
			{
				jBretroceder2.setEnabled(false);
			}
			// A null slot is skipped by lowering tabla and re-entering the loop.
			if (idf.getModeloTabla()[tabla] == null)
			{
				tabla--;
				continue;
			}
			else
			{
				clave = idf.getModeloTabla()[tabla].getValueAt(0, 1).toString();
			}
			// If the transfer is not permitted, the break leaves the current table, counters and
			// title unchanged, although the notes and the button changes above have already been
			// applied.
			if (idf.getModeloTabla()[tabla] != null && funcionesDF.trasladoPermitido(clave, idf.getDeclaranteActual()))
			{
				if (tabla == 0)
					jBretroceder2.setEnabled(false);
				// The step counter drops by one per move, however many null slots were skipped.
				// Example: "Paso 4 de 7" becomes "Paso 3 de 7".
				idf.setNumModelosActual(idf.getNumModelosActual() - 1);
				idf.getTablaRegDatos().setTitle("Traslado de datos fiscales: Paso "
						+ idf.getNumModelosActual() + " de " + (idf.getNumModelos()));
				// numTabla is set before setModel because the model is then read back through
				// getNumTabla. Checks, formatting and title are re-applied for the new model in
				// that order.
				idf.setNumTabla(tabla);
				idf.getJTableEntradas().setModel(idf.getModeloTabla()[idf.getNumTabla()]);
				idf.habilitarChecks(tabla);
				idf.formatoTabla();
				idf.tituloTabla();
			}
			break;
		}
	}
		
	/**
	 * Llamada cuando se pulsa el botón avanzar
	 */
	public void jBavanzar2ActionPerformed ()
	{
		int tabla;
		String clave = "";
		String concepto;
		String codigo;
		Declarantes declarante = null;
		// The active declaration is remembered so that the finally block can switch the engine
		// back with irDeclaracion, whatever happens. If the lookup fails it is logged and null is
		// passed back.
		try
		{
			declarante = FuncionesRenta.cualDeclaracion();
		}
		catch (Exception e1)
		{
			AEATLogger.getLogger().fatal("", e1);
		}
		try
		{
			// The loop runs one past the last index on purpose: tabla equal to the array length
			// stands for "after the last table" and triggers the end of the carousel.
			for (tabla = idf.getNumTabla() + 1; tabla <= idf.getModeloTabla().length; tabla++)
			{
				// This guard keeps the length index and null slots out of the notes lookup. clave
				// keeps the key of the table inspected in this pass.
				if (tabla < idf.getModeloTabla().length && idf.getModeloTabla()[tabla] != null)
				{ 
					concepto = idf.getModeloTabla()[tabla].getValueAt(0, 0).toString();
					codigo = idf.getModeloTabla()[tabla].getValueAt(0, 1).toString();
	
					if (concepto.equalsIgnoreCase("true") || concepto.equalsIgnoreCase("false"))
						clave = funcionesDF.obtenerClave(codigo);
					else
						clave = funcionesDF.obtenerClave(concepto);
					idf.ponerNotas(clave);
				}
				// Back is enabled whenever the current index is 0 or more, that is, whenever some
				// table is shown.
				if (idf.getNumTabla() > -1)
					jBretroceder2.setEnabled(true);
	
				// Evaluated before moving. Example: step 6 with 7 entries with data gives 6+1 >=
				// 7, so forward shows "finalizar" for the last step.
				if ((idf.getNumModelosActual() + 1) >= (idf.getNumeroEntradasConDatos()))
				{
					// cambiar a finalizar
					jBavanzar2.setText(Aplicacion.getmResource().getString("df.finalizar"));
					jBavanzar2.setIcon(new ImageIcon(this.getClass().getResource(
							Aplicacion.DIRECTORIO_IMAGES + "finish.png")));
				}
				else
				{
					jBavanzar2.setText(Aplicacion.getmResource().getString("gestor.avanzar"));
					jBavanzar2.setIcon(new ImageIcon(this.getClass().getResource(
							Aplicacion.DIRECTORIO_IMAGES + "play.png")));
				}
				// Past the last slot, a confirmation is shown. Only answer 0 starts the transfer.
				// Any other answer returns and leaves the carousel on its current table.
				if (tabla == idf.getModeloTabla().length)
				{
					JMensajesProperties mensaje = new JMensajesProperties(22, "100P053", 2, 16, true);
					if (mensaje.muestraMensaje() == 0)
						lanzaTraslado();
					return;
				}
	
				// The first non-null table ends the loop through the return below, whether or not
				// it becomes current. Null slots just continue the loop.
				if (idf.getModeloTabla()[tabla] != null)
				{ 
					codigo = idf.getModeloTabla()[tabla].getValueAt(0, 1).toString();
					if (idf.getModeloTabla()[tabla] != null && funcionesDF.trasladoPermitido(codigo, idf.getDeclaranteActual()))
					{
						// The counter rises by one per move, even when null slots were skipped on
						// the way.
						idf.setNumModelosActual(idf.getNumModelosActual() + 1);
						idf.getTablaRegDatos().setTitle(Aplicacion.getmResource().getString(
								"df.pasoCarrusel")
								+ idf.getNumModelosActual() + " de " + (idf.getNumModelos()));
						idf.setNumTabla(tabla);
						idf.getJTableEntradas().setModel(idf.getModeloTabla()[idf.getNumTabla()]);
						idf.habilitarChecks(idf.getNumTabla());
						idf.formatoTabla();
						idf.tituloTabla();
						// clave was computed from this same table's first row in this pass, so the
						// translation matches the table now shown.
						presentarConceptoEnTabla(clave, tabla);
					}
					return;
				}
			}		
		}
		catch (Exception e) 
		{
			// Any exception is logged as fatal. The finally block still restores the declaration.
			AEATLogger.getLogger().fatal(e);
		}
		finally
		{
			FuncionesRenta.irDeclaracion(declarante);
		}
	}

	private void lanzaTraslado()
	{
		int resultado = -1;
		miTrasladar = new Trasladar();
		// The declarant number picks a branch. Each branch reinitialises engines and XML for that
		// number, switches to the matching Declarantes engine, runs the manual transfer and, when
		// it returns 0, sets that declarant's DF_TRAS, DF_FIN and DF_FICHERO entries. Numbers
		// other than 0 to 3 transfer nothing, but the rest of the method still runs.
		miTrasladar.setDeclaranteActual(idf.getDeclaranteActual());
		
		switch (idf.getDeclaranteActual())
		{
			case 0:
				funcionesDF.initMotoresyXML(0);
				miMotor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
				if (trasladoManual(idf, 0) == 0)
				{
					miMotor.establecerPartida("DF_TRAS_D", false);
					miMotor.partidaModificada("DF_FIN_D", true);
					miMotor.partidaModificada("DF_FICHERO_D", idf.getNombreFichero());
				}
				break;
	
			case 1:
				funcionesDF.initMotoresyXML(1);
				miMotor = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
				if (trasladoManual(idf, 1) == 0)
				{
					miMotor.partidaModificada("DF_TRAS_C", false);
					miMotor.partidaModificada("DF_FIN_C", true);
					miMotor.partidaModificada("DF_FICHERO_C", idf.getNombreFichero());
				}				
				
				break;
	
			case 2:
				funcionesDF.initMotoresyXML(2);
				miMotor = FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
				if (trasladoManual(idf, 2) == 0)
				{
					miMotor.partidaModificada("DF_TRAS_H1", false);
					miMotor.partidaModificada("DF_FIN_H1", true);
					miMotor.partidaModificada("DF_FICHERO_H1", idf.getNombreFichero());
				}
				break;
			case 3:
				funcionesDF.initMotoresyXML(3);
				miMotor = FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
				if (trasladoManual(idf, 3) == 0)
				{
					miMotor.partidaModificada("DF_TRAS_H2", false);
					miMotor.partidaModificada("DF_FIN_H2", true);
					miMotor.partidaModificada("DF_FICHERO_H2", idf.getNombreFichero());
				}
				break;
			default:
				break;
		}

		// The worker is released once trasladoManual has finished with it.
		miTrasladar = null;
		// This reads idf, so it must run before idf is set to null below. It stores only the
		// tables up to the current index.
		crearFicherosDFP(idf.getModeloTabla());

		// The number and name are captured now because idf is dropped a few lines down and the
		// summary still needs them.
		int declaranteBase = idf.getDeclaranteActual();
		String cualDeclaracion = funcionesDF.getNombreDeclaranteActual(declaranteBase);
		
		// The table-model listener is told to stop before the dialog is hidden and disposed. After
		// that, this panel keeps no reference to the carousel.
		idf.setDetenerTableModelListener(true);
		idf.getTablaRegDatos().setVisible(false);
		idf.getTablaRegDatos().dispose();
		idf = null;

		if (declaranteBase == 0)
		{			
			// Only declarant 0 gets these messages. If the DG table was never shown, mDatosBrutoDG
			// is null and only the first message text is used.
			if (JDlgDFInicio.dameInstancia().isDfpIncorporados())
			{
				String mensaje = JMensajesProperties.dameMensaje("DFP_OK1") + Constantes.getEjercicio();

				if (mDatosBrutoDG != null && mDatosBrutoDG[2].equalsIgnoreCase("S"))
					mensaje += ".\n" + JMensajesProperties.dameMensaje("DFP_OK2") + Constantes.getEjercicio();
				
				JMensajesProperties msjAux = new JMensajesProperties(mensaje, true);
				msjAux.muestraMensaje();
			}

			// DECFAL is matched as a substring against the exercise year written as digits.
			// parseBoolean treats null or anything but "true" as false, so a missing DF_INDV
			// counts as not individual.
			String decfal = miMotor.obtenerPartidaString("DECFAL");
			boolean esDeclaraionindiv = Boolean.parseBoolean(miMotor.obtenerPartidaString("DF_INDV"));
			String ejercicioActual = String.valueOf(Constantes.getEjercicio());
			
			if (!esDeclaraionindiv && (decfal != null) && (decfal.contains(ejercicioActual)))
			{
				String mensaje = JMensajesProperties.dameMensaje("DFP_FAL") + Constantes.getEjercicio();
				JMensajesProperties msjAux = new JMensajesProperties(mensaje, true);
				msjAux.muestraMensaje();
			}
		}
		// vamos a mostrar la pantalla final
		mostrarTablaResumen(cualDeclaracion, declaranteBase);
		JDlgDFInicio.dameInstancia().setSalidaCarrusel(0);
	}

	/**
	 * Traduce los códigos del concepto indicado a sus descripciones en la tabla.
	 * @param codigo clave del concepto
	 * @param tabla índice de la tabla
	 */
	private void presentarConceptoEnTabla(String codigo, int tabla)
	{
		// Each branch matches the key case-insensitively and runs only while its first-visit flag
		// allows it. It copies raw codes from fixed columns into a fresh mDatosBruto array and
		// writes descriptions into the same Vector cells of the model; some branches also hand the
		// raw array to idf. Because cells are overwritten in place, clearing the flag stops a
		// second visit from translating descriptions again. A key that matches no branch does
		// nothing.
		int c1, c2, c3, c4, c5, c6, c7, c8, c9;
		double valor;
		Vector lineaAModificar;
		// Here the flag lives on idf and means "already translated": the branch runs while it is
		// false and sets it true at the end.
		if (codigo.equalsIgnoreCase("PP") && !idf.getPrimeraVezPP())
		{
			c1 = 4;
			c2 = 5;

			lineaAModificar = new Vector();

			// One raw row per table row, with two slots: the concept code from column 4 and the
			// subkey from column 5.
			int tamanoTabla = idf.getModeloTabla()[tabla].getRowCount();
			mDatosBrutoPP = new String[tamanoTabla][2];
			//init mDatosBrutoPP (creado arriba)
			mDatosBrutoPP = inicializarTabla(mDatosBrutoPP, tamanoTabla, 2);
			// recorrer la tabla de datos brutos
			for (int i = 0; i < idf.getModeloTabla()[tabla].getRowCount(); i++)
			{
				// Each row's plan NIF slot on idf is cleared, so idf's array needs at least as
				// many slots as the table has rows.
				idf.getNifPlanesPensiones()[i] = "";
				
				lineaAModificar = (Vector) idf.getModeloTabla()[tabla].getDataVector().elementAt(i);
				
				// Both raw codes are upper-cased before being stored. The subkey translation also
				// receives the concept code.
				mDatosBrutoPP[i][0] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c1).toString().toUpperCase());
				mDatosBrutoPP[i][1] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c2).toString().toUpperCase());
				
				String cadenaConcepto = tft.dameClavePP(mDatosBrutoPP[i][0]);
				String cadenaSubClave = tft.dameSubClavePP(mDatosBrutoPP[i][1], mDatosBrutoPP[i][0]);
				
				// ponemos el lineaAModificar con los nuevos datos
				lineaAModificar.setElementAt(cadenaConcepto, c1);
				lineaAModificar.setElementAt(cadenaSubClave, c2);
			}
			// The raw PP array goes to idf with its column count of 2.
			idf.setDatosPP(mDatosBrutoPP, 2);
			idf.setPrimeraVezPP(true);
		}
		else if (codigo.equalsIgnoreCase("CU") && mPrimeraVezCU)
		// CU Datos de cuentas de las que es titular
		{
			lineaAModificar = new Vector();
			c1 = 3;
			int columnas = 1;
			// Only column 3 is translated. Its raw value also decides the check-box state below.
			int tamanoTabla = idf.getModeloTabla()[tabla].getRowCount();
			mDatosBrutoCU = new String[tamanoTabla][columnas];
			//init mDatosBrutoCU (creado arriba)
			mDatosBrutoCU = inicializarTabla(mDatosBrutoCU, tamanoTabla, columnas);			
			// recorrer la tabla de datos brutos
			for (int i = 0; i < idf.getModeloTabla()[tabla].getRowCount(); i++)
			{
				lineaAModificar = (Vector) idf.getModeloTabla()[tabla].getDataVector().elementAt(i);
				mDatosBrutoCU[i][0] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c1).toString());
				// ponemos el lineaAModificar con los nuevos datos
				String cadenaConcepto = tft.dameTipoCU(mDatosBrutoCU[i][0]);
				lineaAModificar.setElementAt(cadenaConcepto, c1);
				// The mark and unmark boxes are shared by the whole table. One row whose raw type
				// is not "D" clears and disables both, and later "D" rows never re-enable them.
				// Example: rows D, D, X end with both boxes disabled.
				boolean desabilitar = false;
				if (!mDatosBrutoCU[i][0].equalsIgnoreCase("D"))
					desabilitar = true;

				if (desabilitar)
				{

					idf.getjCHmarcar().setSelected(false);
					idf.getjCHmarcar().setEnabled(false);
					idf.getjCHdesmarcar().setSelected(false);
					idf.getjCHdesmarcar().setEnabled(false);
				}
			}							
			mPrimeraVezCU = false;
			// The raw CU codes go to idf with one column.
			idf.setDatosCU(mDatosBrutoCU, columnas);
		}
		else if (codigo.equalsIgnoreCase("CC") && mPrimeraVezCC)
		// CC Datos de las cuentas decl que genera dedu
		{
			lineaAModificar = new Vector();
			c1 = 4;
			String datos = "";
			int columnas = 1;
			int tamanoTabla = idf.getModeloTabla()[tabla].getRowCount();
			mDatosBrutoCC = new String[tamanoTabla][columnas];
			// init mDatosBrutoCC (@ top)
			mDatosBrutoCC = inicializarTabla(mDatosBrutoCC, tamanoTabla, columnas);
			// recorrer la tabla de datos brutos
			for (int i = 0; i < idf.getModeloTabla()[tabla].getRowCount(); i++)
			{
				lineaAModificar = (Vector) idf.getModeloTabla()[tabla].getDataVector().elementAt(i);
				mDatosBrutoCC[i][0] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c1).toString());
				// ponemos el lineaAModificar con los nuevos datos
				String cadenaConcepto = tft.dameTipoCC(mDatosBrutoCC[i][0]);
				lineaAModificar.setElementAt(cadenaConcepto, c1);
				// Column 3 holds the region text, searched by substring. Column 4 holds the code
				// that was just translated.
				datos = lineaAModificar.get(3).toString();
				String campo = mDatosBrutoCC[i][0].toString();
				boolean esCataluna = datos.indexOf("CATALU") != -1;
				boolean esCastillaLM = datos.indexOf("CASTILLA LA") != -1;
				boolean esAragon = datos.indexOf("ARAG") != -1;
				// Rules, traced: a region text matching none of the three fragments disables the
				// boxes; "ARAG" text keeps them only with code 815, so 816 disables them;
				// "CASTILLA LA" needs 864; "CATALU" accepts 877, 878 or 883.
				boolean desabilitar = false;
				if (!esCataluna && !esCastillaLM && !esAragon )
					desabilitar = true;
				else if (esCataluna && !campo.equalsIgnoreCase("877") && !campo.equalsIgnoreCase("878") 
						&& !campo.equalsIgnoreCase("883"))
					desabilitar = true;
				else if (esCastillaLM && !campo.equalsIgnoreCase("864"))
					desabilitar = true;
				else if (esAragon && !campo.equalsIgnoreCase("815"))
					desabilitar = true;
				if (desabilitar)
				{
				
					idf.getjCHmarcar().setSelected(false);
					idf.getjCHmarcar().setEnabled(false);
					idf.getjCHdesmarcar().setSelected(false);
					idf.getjCHdesmarcar().setEnabled(false);
				}
			}
			mPrimeraVezCC = false;
			// The raw CC codes go to idf with one column.
			idf.setDatosCC(mDatosBrutoCC, columnas);

		}		
		else if (codigo.equalsIgnoreCase("RTA") && mPrimeraVezRTA)
		// RTA-Rendimientos del trabajo: descripcion variable y calculo
		{
			// The flag is cleared first, so a failure inside the loop still prevents a retry on
			// the next visit.
			mPrimeraVezRTA = false;
			lineaAModificar = new Vector();

			c1 = 4;
			c2 = 5;
			c3 = 6;
			c4 = 7;
			c5 = 8;
			c6 = 9;
			c7 = 10;
			c8 = 11;
			c9 = 12;

			int tamanoTabla = idf.getModeloTabla()[tabla].getRowCount();
			mDatosBrutoRTA = new String[tamanoTabla][1];
			//init mDatosBrutoRTA (creado arriba)
			mDatosBrutoRTA = inicializarTabla(mDatosBrutoRTA, tamanoTabla, 1);

			// recorrer la tabla de datos brutos
			for (int i = 0; i < idf.getModeloTabla()[tabla].getRowCount(); i++)
			{
				lineaAModificar = (Vector) idf.getModeloTabla()[tabla].getDataVector().elementAt(i);

				// Only the column-4 code is stored raw. The computed amount below is written to
				// the model alone.
				mDatosBrutoRTA[i][0] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c1).toString());
				// ponemos el lineaAModificar con los nuevos datos
				String cadenaConcepto = tft.dameClaveRTA(mDatosBrutoRTA[i][0].trim());
				lineaAModificar.setElementAt(cadenaConcepto, c1);
				// Habria que hacer el calculo si estuviera el check a true, para que lo fuera sumando
				if (mDatosBrutoRTA[i][0].trim().toUpperCase().equals("M"))
				{
					// Amounts are read in Spanish format, with thousands dots removed and the
					// decimal comma turned into a point, so "1.234,56" parses as 1234.56. The
					// value is 0.65 × (col5 + (col7 − col8 + col9) − col10 − col11), and column 6
					// is not used. Example: 1000, 200, 50, 0, 100, 50 gives 0.65 × 1000 = 650.
					valor = 0.65
							* (Double.parseDouble(funcionesDF.comprobarVacioNumeroDecimal(lineaAModificar.get(c2)
									.toString().replaceAll("\\.", "").replaceAll(",", "\\.")))
									+ (Double
											.parseDouble(funcionesDF.comprobarVacioNumeroDecimal(lineaAModificar
													.get(c4).toString().replaceAll("\\.", "").replaceAll(",", "\\.")))
									- Double
											.parseDouble(funcionesDF.comprobarVacioNumeroDecimal(lineaAModificar
													.get(c5).toString().replaceAll("\\.", "").replaceAll(",", "\\.")))
									+ Double
											.parseDouble(funcionesDF.comprobarVacioNumeroDecimal(lineaAModificar
													.get(c6).toString().replaceAll("\\.", "").replaceAll(",", "\\.")))) - Double
									.parseDouble(funcionesDF.comprobarVacioNumeroDecimal(lineaAModificar.get(c7)
											.toString().replaceAll("\\.", "").replaceAll(",", "\\.")))
							- Double
									.parseDouble(funcionesDF.comprobarVacioNumeroDecimal(lineaAModificar.get(c8)
											.toString().replaceAll("\\.", "").replaceAll(",", "\\."))));

					// The amount is rounded to two decimals, and the decimal point is stripped
					// from its string form before formateaNumeros rebuilds the display with two
					// decimals.
					String redondeo = String.valueOf(CalculosRenta.redondea(valor, 2));
					lineaAModificar.setElementAt(funcionesDF.formateaNumeros(redondeo.replaceAll("\\.", ""), 2), c9);
				}
			}
		}
		else if (codigo.equalsIgnoreCase("RTD") && mPrimeraVezRTD)
		// RTD-Empresas en las que trabajó
		{
			// Column 4 only. The raw code is trimmed for the lookup but stored as read.
			mPrimeraVezRTD = false;
			lineaAModificar = new Vector();
			c1 = 4;

			int tamanoTabla = idf.getModeloTabla()[tabla].getRowCount();
			mDatosBrutoRTD = new String[tamanoTabla][1];
			//init mDatosBrutoRTD (creado arriba)
			mDatosBrutoRTD = inicializarTabla(mDatosBrutoRTD, tamanoTabla, 1);

			// recorrer la tabla de datos brutos
			for (int i = 0; i < idf.getModeloTabla()[tabla].getRowCount(); i++)
			{
				lineaAModificar = (Vector) idf.getModeloTabla()[tabla].getDataVector().elementAt(i);
				mDatosBrutoRTD[i][0] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c1).toString());
				// ponemos el lineaAModificar con los nuevos datos
				String cadenaConcepto = tft.dameClaveRTD(mDatosBrutoRTD[i][0].trim());
				lineaAModificar.setElementAt(cadenaConcepto, c1);
			}

		}
		else if (codigo.equalsIgnoreCase("RTB") && mPrimeraVezRTB)
		// RTB-Entidades que otorgaron anticipos
		{
			// Column 4 only, trimmed for the lookup as in RTD.
			mPrimeraVezRTB = false;
			lineaAModificar = new Vector();
			c1 = 4;

			int tamanoTabla = idf.getModeloTabla()[tabla].getRowCount();
			mDatosBrutoRTB = new String[tamanoTabla][1];
			//init mDatosBrutoRTB (creado arriba)
			mDatosBrutoRTB = inicializarTabla(mDatosBrutoRTB, tamanoTabla, 1);

			// recorrer la tabla de datos brutos
			for (int i = 0; i < idf.getModeloTabla()[tabla].getRowCount(); i++)
			{
				lineaAModificar = (Vector) idf.getModeloTabla()[tabla].getDataVector().elementAt(i);
				mDatosBrutoRTB[i][0] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c1).toString());
				// ponemos el lineaAModificar con los nuevos datos
				String cadenaConcepto = tft.dameClaveRTB(mDatosBrutoRTB[i][0].trim());
				lineaAModificar.setElementAt(cadenaConcepto, c1);
			}
		}
		else if (codigo.equalsIgnoreCase("RI") && mPrimeraVezRI)
		// RI-Origen de los rendimientos
		{
			// Here the code sits in column 6, not 4. It is trimmed for the lookup.
			mPrimeraVezRI = false;
			lineaAModificar = new Vector();
			c1 = 6;

			int tamanoTabla = idf.getModeloTabla()[tabla].getRowCount();
			mDatosBrutoRI = new String[tamanoTabla][1];
			//init mDatosBrutoRI (creado arriba)
			mDatosBrutoRI = inicializarTabla(mDatosBrutoRI, tamanoTabla, 1);

			// recorrer la tabla de datos brutos
			for (int i = 0; i < idf.getModeloTabla()[tabla].getRowCount(); i++)
			{
				lineaAModificar = (Vector) idf.getModeloTabla()[tabla].getDataVector().elementAt(i);
				mDatosBrutoRI[i][0] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c1).toString());
				// ponemos el lineaAModificar con los nuevos datos
				String cadenaConcepto = tft.dameOrigenRI(mDatosBrutoRI[i][0].trim());
				lineaAModificar.setElementAt(cadenaConcepto, c1);
			}
		}
		else if (codigo.equalsIgnoreCase("UR") && mPrimeraVezUR)
		// UR Datos de los inmuebles que genera dedu
		{
			mPrimeraVezUR = false;
			lineaAModificar = new Vector();

			// campos a rellenar
			int ClaseB = 10;
			int ClaveU = 11;
			int FecAd = 12;
			int REC = 14;
			int CodD = 15;
			int REHabi = 17;
			int MarUso = 18;
			int Situ = 19;
			int FecUso = 20;

			int tamanoTabla = idf.getModeloTabla()[tabla].getRowCount();
			mDatosBrutoUR = new String[tamanoTabla][10];
			//init mDatosBrutoUR (creado arriba)
			mDatosBrutoUR = inicializarTabla(mDatosBrutoUR, tamanoTabla, 10);

			// recorrer la tabla de datos brutos
			for (int i = 0; i < idf.getModeloTabla()[tabla].getRowCount(); i++)
			{
				lineaAModificar = (Vector) idf.getModeloTabla()[tabla].getDataVector().elementAt(i);

				mDatosBrutoUR[i][0] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(ClaseB).toString());
				mDatosBrutoUR[i][1] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(ClaveU).toString());
				mDatosBrutoUR[i][2] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(FecAd).toString());
				mDatosBrutoUR[i][3] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(REC).toString());
				mDatosBrutoUR[i][4] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(CodD).toString());
				mDatosBrutoUR[i][5] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(MarUso).toString());
				mDatosBrutoUR[i][6] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(Situ).toString());
				mDatosBrutoUR[i][7] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(REHabi).toString());
				mDatosBrutoUR[i][8] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(FecUso).toString());
				
				String claseBienUR = tft.dameClaseBienUR(mDatosBrutoUR[i][0]);

				// The unit key is translated with the property class as context, so the same key
				// can read differently for different classes.
				String dameClaveU = tft.dameClaveUR(mDatosBrutoUR[i][1], mDatosBrutoUR[i][0]);

				String cadenaClasiAlmacen = tft.dameClasiAlmacen(mDatosBrutoUR[i][2]);

				String dameREC = tft.dameRevisadoSiNoUR(mDatosBrutoUR[i][3]);

				String dameCDER = tft.dameCodDerechoUR(mDatosBrutoUR[i][4]);

				String dameMarcaUso = tft.dameMarcaUsoUR(mDatosBrutoUR[i][5]);

				String dameSituacion = tft.dameSituacionUR(mDatosBrutoUR[i][6]);

				String dameUso = tft.dameUsoUR(mDatosBrutoUR[i][8]);

				// ponemos el lineaAModificar con los nuevos datos
				lineaAModificar.setElementAt(claseBienUR, ClaseB);
				lineaAModificar.setElementAt(dameClaveU, ClaveU);
				lineaAModificar.setElementAt(cadenaClasiAlmacen, FecAd);
				lineaAModificar.setElementAt(dameREC, REC);
				lineaAModificar.setElementAt(dameCDER, CodD);
				lineaAModificar.setElementAt(dameMarcaUso, MarUso);
				lineaAModificar.setElementAt(dameSituacion, Situ);
				lineaAModificar.setElementAt(dameUso, FecUso);
			}
			// The raw UR values go to idf with 10 columns, in the slot order above.
			idf.setDatosUR(mDatosBrutoUR, 10);
		}
		else if (codigo.equalsIgnoreCase("DOM") && mPrimeraVezDOM)
		// DOM-Hay que mostrar el dialogo
		{
			// The address dialog needs all of these: a spouse NIF in the engine, a non-individual
			// return, declarant 0, and the engine's DF_DOM_PRIMER still "true".
			boolean hayNIFConyuge = !miMotor.obtenerPartidaString("DF_NIF_C").equalsIgnoreCase("");
			boolean individual = Boolean.parseBoolean(miMotor.obtenerPartidaString("INDV"));
			boolean primeraVez = Boolean.parseBoolean(miMotor.obtenerPartidaString("DF_DOM_PRIMER"));

			if (hayNIFConyuge && !individual)
				if ((idf.getDeclaranteActual() == 0) && primeraVez)
				{
					// The local flag and the engine flag are cleared only when the dialog really
					// opens. When the conditions fail, later visits check again.
					mPrimeraVezDOM = false;
					miMotor.partidaModificada("DF_DOM_PRIMER", false);

					JDlgDFDomicilio dialogoDom = new JDlgDFDomicilio(idf);
					AEATHerramientas.visualizarDialogo(dialogoDom, "incorporacindedatosfiscales", true);
				}
		}
		else if (codigo.equalsIgnoreCase("FIE") && mPrimeraVezFIE)
		// FIE Entidades de las que recibió dividendos, primas de asistencia a junta y participa
		{
			mPrimeraVezFIE = false;
			// A local slot table sized by the configured maximum. Every slot starts as "libre"
			// with three zero amounts, and each row's NIF then claims a slot through
			// damePosNifFIE.
			Object datos[][] = new Object[Constantes.getDdffMaxOcurrFie()][4];
			boolean mensaje = true;
			// init datos
			for (int i = 0; i < datos.length; i++)
			{
				datos[i][0] = "libre";
				datos[i][1] = new Double(0);
				datos[i][2] = new Double(0);
				datos[i][3] = new Double(0);
			}
			String nif;
			for (int i = 0; i < idf.getModeloTabla()[tabla].getRowCount(); i++)
			{
				nif = funcionesDF.comprobarVacioCadena(idf.getModeloTabla()[tabla].getValueAt(i, 2).toString());
				Object[] nuevoNIF = new Object[2];
				// Index 1 of the returned array is the slot position. -1 means no slot is
				// available for this NIF.
				int pos = ((Integer) funcionesDF.damePosNifFIE(datos, nif)[1]).intValue();
				
				if (pos == -1)
				{
					// The row is unchecked. The warning is shown only once per call, however many
					// rows get rejected.
					idf.getModeloTabla()[tabla].setValueAt(false, i, 0);
					if (mensaje)
					{
						JMensajesProperties mensajeAviso = new JMensajesProperties("DFFIE01", true);
						mensajeAviso.muestraMensaje();
						mensaje = false;
					}

				} else {
					datos[pos][0] = nif;
				}	


				
			}
		}
		else if (codigo.equalsIgnoreCase("DG") && mPrimeraVezDG)
		// Datos generales: mDatosBrutoDG se sobreescribe con los datos de cada fila
		{
			mPrimeraVezDG = false;
			lineaAModificar = new Vector();
			// campos a rellenar
			int c2Dg = 2;
			int c3Dg = 3;
			int c4Dg = 4;

			// The three entries start as "", so a table with no rows leaves them empty for
			// lanzaTraslado and trasladarDG.
			mDatosBrutoDG = new String[3];
			mDatosBrutoDG[0] = "";
			mDatosBrutoDG[1] = "";
			mDatosBrutoDG[2] = "";
			// recorrer la tabla de datos brutos

			for (int i = 0; i < idf.getModeloTabla()[tabla].getRowCount(); i++)
			{
				lineaAModificar = (Vector) idf.getModeloTabla()[tabla].getDataVector().elementAt(i);

				mDatosBrutoDG[0] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c2Dg).toString());
				mDatosBrutoDG[1] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c3Dg).toString());
				mDatosBrutoDG[2] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c4Dg).toString());
				
				// ponemos el lineaAModificar con los nuevos datos
				String EstCivilActual = tft.dameEstadoCivilString(mDatosBrutoDG[0]);
				String dameConyugeNoRes = tft.dameConyugeNoResidente(mDatosBrutoDG[1]);
				String cadenaSiNo = tft.dameSiNoHijosEnEjericio(mDatosBrutoDG[2]);

				// escribimos en campo 2 la descripción
				lineaAModificar.setElementAt(EstCivilActual, c2Dg);
				lineaAModificar.setElementAt(dameConyugeNoRes, c3Dg);
				lineaAModificar.setElementAt(cadenaSiNo, c4Dg);

			}
		}
		else if (codigo.equalsIgnoreCase("TI") && mPrimeraVezTI)
		// TI
		{
			mPrimeraVezTI = false;
			lineaAModificar = new Vector();
			// campos a rellenar
			int c2Ti = 2;
			int c3Ti = 5;
			int c4Ti = 7;
			int c5Ti = 9;
			int c6Ti = 10;
			int c7Ti = 11;
			int c8Ti = 12;
			
			// Seven raw slots are taken from columns 2, 5, 7, 9, 10, 11 and 12, in that order.
			int tamanoTabla = idf.getModeloTabla()[tabla].getRowCount();
			mDatosBrutoTI = new String[tamanoTabla][7];
			//init mDatosBrutoTI (@top)
			mDatosBrutoTI = inicializarTabla(mDatosBrutoTI, tamanoTabla, 7);
			// recorrer la tabla de datos brutos
			for (int i = 0; i < idf.getModeloTabla()[tabla].getRowCount(); i++)
			{
				lineaAModificar = (Vector) idf.getModeloTabla()[tabla].getDataVector().elementAt(i);
				mDatosBrutoTI[i][0] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c2Ti).toString());
				// Every zero becomes a space before trimming. Example: "02" becomes "2", "10"
				// becomes "1", and "00" becomes empty before comprobarVacioCadena.
				String mins = lineaAModificar.get(c3Ti).toString().replaceAll("0", " ").trim();
				mDatosBrutoTI[i][1] = funcionesDF.comprobarVacioCadena(mins);
				mDatosBrutoTI[i][2] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c4Ti).toString());
				mDatosBrutoTI[i][3] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c5Ti).toString());
				mDatosBrutoTI[i][4] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c6Ti).toString());
				mDatosBrutoTI[i][5] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c7Ti).toString());
				mDatosBrutoTI[i][6] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c8Ti).toString());

				
				String tipoPer = tft.dameTipoPersonaDEC(mDatosBrutoTI[i][0]);

				String mino = tft.dameMinusvalia(mDatosBrutoTI[i][1]);

				String sexo = "";
				   sexo = tft.dameSexoString(mDatosBrutoTI[i][2]);

				// The region name comes from funcionesDF, not tft. The same mobility translator
				// serves both columns 10 and 11.
				String CCA = funcionesDF.dameComunidadAutonomaString(mDatosBrutoTI[i][3]);

				String mobGeografica = tft.dameMobGeoVidLabo(mDatosBrutoTI[i][4]);

				String mobViv = tft.dameMobGeoVidLabo(mDatosBrutoTI[i][5]);

				String actividadLaboral = tft.dameTrabajadorActivoMinusvalido(mDatosBrutoTI[i][6]);

				// ponemos el lineaAModificar con los nuevos datos
				lineaAModificar.setElementAt(tipoPer, c2Ti);
				lineaAModificar.setElementAt(mino, c3Ti);
				lineaAModificar.setElementAt(sexo, c4Ti);
				lineaAModificar.setElementAt(CCA, c5Ti);
				lineaAModificar.setElementAt(mobGeografica, c6Ti);
				lineaAModificar.setElementAt(mobViv, c7Ti);
				lineaAModificar.setElementAt(actividadLaboral, c8Ti);

				// al ser la primera vez, leer los datos básicos y ponerlos en la tabla
				if (mDatosBrutoTI[i][0].equalsIgnoreCase("T01"))
				{
					lineaAModificar.setElementAt(Boolean.TRUE, 0);
					lineaAModificar.setElementAt(miMotor.obtenerPartidaString("DF_NOM_DECLA"), 14);
					lineaAModificar.setElementAt(miMotor.obtenerPartidaString("DF_APE1_DECLA"), 15);
					lineaAModificar.setElementAt(miMotor.obtenerPartidaString("DF_APE2_DECLA"), 16);
				}
				
			}
		}
		else if (codigo.equalsIgnoreCase("DE") && mPrimeraVezDE)
		{
			mPrimeraVezDE = false;
			lineaAModificar = new Vector();
			// campos a rellenar
			c2 = 2;
			c3 = 5;
			c4 = 8;
			c5 = 9;
			c6 = 10;
			c7 = 11;
			c8 = 13;
			c9 = 14;

			// The row count is read once and used as the loop bound. Eight raw slots come from
			// columns 2, 5, 8, 9, 10, 11, 13 and 14.
			int tamanoTabla = idf.getModeloTabla()[tabla].getRowCount();
			mDatosBrutoDE = new String[tamanoTabla][8];
			//init mDatosBrutoDE (@top)
			mDatosBrutoDE = inicializarTabla(mDatosBrutoDE, tamanoTabla, 8);

			// recorrer la tabla de datos brutos
			for (int i = 0; i < tamanoTabla; i++)
			{
				lineaAModificar = (Vector) idf.getModeloTabla()[tabla].getDataVector().elementAt(i);
				mDatosBrutoDE[i][0] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c2).toString());
				mDatosBrutoDE[i][1] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c3).toString().replaceAll("0", " ").trim());
				mDatosBrutoDE[i][2] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c4).toString());
				mDatosBrutoDE[i][3] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c5).toString());
				mDatosBrutoDE[i][4] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c6).toString());
				mDatosBrutoDE[i][5] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c7).toString());
				mDatosBrutoDE[i][6] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c8).toString());
				mDatosBrutoDE[i][7] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c9).toString());
				// Column 2 gets a counter from dameNumeroContadorAsDe in place of a description,
				// as in AS. Column 5 is zero-stripped like TI before the disability lookup.
				String contador = funcionesDF.dameNumeroContadorAsDe(mDatosBrutoDE[i][0]);

				String mino = tft.dameMinusvalia(mDatosBrutoDE[i][1]);

				String vinculacion = tft.dameVinculacionDEstring(mDatosBrutoDE[i][2]);

				String otrasSituaciones = tft.dameOtrasSituacionesString(mDatosBrutoDE[i][3]);

				String CCA = funcionesDF.dameComunidadAutonomaString(mDatosBrutoDE[i][4]);

				String unidadFam = tft.dameSiNoUnidadFamiliar(mDatosBrutoDE[i][5]);

				String mobGeografica = tft.dameMobGeoVidLabo(mDatosBrutoDE[i][6]);

				String actividadLaboral = tft.dameTrabajadorActivoMinusvalido(mDatosBrutoDE[i][7]);

				// ponemos el lineaAModificar con los nuevos datos
				lineaAModificar.setElementAt(contador, c2);
				lineaAModificar.setElementAt(mino ,c3);								
				lineaAModificar.setElementAt(vinculacion, c4);
				lineaAModificar.setElementAt(otrasSituaciones, c5);
				lineaAModificar.setElementAt(CCA, c6);
				lineaAModificar.setElementAt(unidadFam, c7);
				lineaAModificar.setElementAt(mobGeografica, c8);
				lineaAModificar.setElementAt(actividadLaboral, c9);

			}

		}
		else if (codigo.equalsIgnoreCase("AS") && mPrimeraVezAS)
		{
			mPrimeraVezAS = false;
			lineaAModificar = new Vector();
			// campos a rellenar
			c2 = 2;
			c3 = 5;
			c4 = 7;
			// la convivencia, antes de que el nombre troceado ponga el Sí/No en su columna
			c5 = 6;

			// Four raw slots: columns 2, 5 and 7 are translated back into the model, while column
			// 6 is stored raw and left as it is.
			int tamanoTabla = idf.getModeloTabla()[tabla].getRowCount();
			mDatosBrutoAS = new String[tamanoTabla][4];

			//init mDatosBrutoAS (@top)
			mDatosBrutoAS = inicializarTabla(mDatosBrutoAS, tamanoTabla, 4);
			// recorrer la tabla de datos brutos
			for (int i = 0; i < idf.getModeloTabla()[tabla].getRowCount(); i++)
			{
				lineaAModificar = (Vector) idf.getModeloTabla()[tabla].getDataVector().elementAt(i);

				mDatosBrutoAS[i][0] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c2).toString());
				String mins = lineaAModificar.get(c3).toString().replaceAll("0", " ").trim();
				mDatosBrutoAS[i][1] = funcionesDF.comprobarVacioCadena(mins);
				mDatosBrutoAS[i][2] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c4).toString());
				mDatosBrutoAS[i][3] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c5).toString());

				// pasar algunos campos a descripcion (AEAT)
				String contador = funcionesDF.dameNumeroContadorAsDe(mDatosBrutoAS[i][0]);

				String mino = tft.dameMinusvalia(mDatosBrutoAS[i][1]);

				String vinculacion = tft.dameVinculacionASCstring(mDatosBrutoAS[i][2]);

				// ponemos el lineaAModificar con los nuevos datos
				lineaAModificar.setElementAt(contador, c2);
				lineaAModificar.setElementAt(mino, c3);
				lineaAModificar.setElementAt(vinculacion, c4);

			}
		}
		else if (codigo.equalsIgnoreCase("REA") && mPrimeraVezREA)
		{

			mPrimeraVezREA = false;
			lineaAModificar = new Vector();
			// campos a rellenar
			c2 = 6;
			c3 = 7;

			// Raw codes come from columns 6 and 7. Both are translated and written back to those
			// columns.
			int tamanoTabla = idf.getModeloTabla()[tabla].getRowCount();
			mDatosBrutoREA = new String[tamanoTabla][2];

			//init mDatosBrutoREA (@top)
			mDatosBrutoREA = inicializarTabla(mDatosBrutoREA, tamanoTabla, 12);

			// recorrer la tabla de datos brutos
			for (int i = 0; i < idf.getModeloTabla()[tabla].getRowCount(); i++)
			{
				lineaAModificar = (Vector) idf.getModeloTabla()[tabla].getDataVector().elementAt(i);

				mDatosBrutoREA[i][0] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c2).toString());
				mDatosBrutoREA[i][1] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c3).toString());

				String clave = tft.dameClaveREAstring(mDatosBrutoREA[i][0]);

				String tipo = tft.dameTipoREAstring(mDatosBrutoREA[i][1]);

				// ponemos el lineaAModificar con los nuevos datos
				lineaAModificar.setElementAt(clave, c2);
				lineaAModificar.setElementAt(tipo, c3);

			}

		}
		else if (codigo.equalsIgnoreCase("REG") && mPrimeraVezREG)
		{

			mPrimeraVezREG = false;
			lineaAModificar = new Vector();
			// campos a rellenar
			c2 = 6;
			c3 = 7;

			// Same columns as REA, with the REG translators.
			int tamanoTabla = idf.getModeloTabla()[tabla].getRowCount();
			mDatosBrutoREG = new String[tamanoTabla][2];

			//init mDatosBrutoREG (@top)
			mDatosBrutoREG = inicializarTabla(mDatosBrutoCB, tamanoTabla, 2);

			// recorrer la tabla de datos brutos
			for (int i = 0; i < idf.getModeloTabla()[tabla].getRowCount(); i++)
			{
				lineaAModificar = (Vector) idf.getModeloTabla()[tabla].getDataVector().elementAt(i);

				mDatosBrutoREG[i][0] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c2).toString());
				mDatosBrutoREG[i][1] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c3).toString());

				String clave = tft.dameClaveREG(mDatosBrutoREG[i][0]);

				String tipo = tft.dameTipoREG(mDatosBrutoREG[i][1]);

				// ponemos el lineaAModificar con los nuevos datos
				lineaAModificar.setElementAt(clave, c2);
				lineaAModificar.setElementAt(tipo, c3);

				// The test is a substring match on the raw key, so "C06" and any key containing
				// "C01" both pre-check the row.
				String codigoAux = mDatosBrutoREG[i][0];
				// Ponemos a true las casillas cuya clave sea C01, C02, C06 o C07 (AEAT)
				if (codigoAux.indexOf("C01") != -1 || codigoAux.indexOf("C02") != -1 || codigoAux.indexOf("C06") != -1
						|| codigoAux.indexOf("C07") != -1)
				{
					lineaAModificar.setElementAt(Boolean.TRUE, 0);
				}

			}

		}
		else if (codigo.equalsIgnoreCase("CB") && mPrimeraVezCB)
		{
			lineaAModificar = new Vector();
			// Column 5 only. The flag is cleared after the loop.
			c1 = 5;
			int tamanoTabla = idf.getModeloTabla()[tabla].getRowCount();
			mDatosBrutoCB = new String[tamanoTabla][1];
			//init mDatosBrutoCB (@top)
			mDatosBrutoCB = inicializarTabla(mDatosBrutoCB, tamanoTabla, 1);
			
			// recorrer la tabla de datos brutos
			for (int i = 0; i < idf.getModeloTabla()[tabla].getRowCount(); i++)
			{
				lineaAModificar = (Vector) idf.getModeloTabla()[tabla].getDataVector().elementAt(i);
				mDatosBrutoCB[i][0] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c1).toString());
				// ponemos el lineaAModificar con los nuevos datos
				String cadenaConcepto = tft.dameTipoCB(mDatosBrutoCB[i][0]);
				lineaAModificar.setElementAt(cadenaConcepto, c1);

			}
			mPrimeraVezCB = false;
		}
		else if (codigo.equalsIgnoreCase("AG") && mPrimeraVezAG)
		// AG Datos de las cuentas ajenas que ya generan
		{
			lineaAModificar = new Vector();
			// Column 3 only.
			c1 = 3;
			
			int tamanoTabla = idf.getModeloTabla()[tabla].getRowCount();
			mDatosBrutoAG = new String[tamanoTabla][1];
			//init mDatosBrutoAG (@top)
			mDatosBrutoAG = inicializarTabla(mDatosBrutoAG, tamanoTabla, 1);
			
			// recorrer la tabla de datos brutos
			for (int i = 0; i < idf.getModeloTabla()[tabla].getRowCount(); i++)
			{
				lineaAModificar = (Vector) idf.getModeloTabla()[tabla].getDataVector().elementAt(i);
				mDatosBrutoAG[i][0] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c1).toString());
				// ponemos el lineaAModificar con los nuevos datos
				String cadenaConcepto = tft.dameTipoAG(mDatosBrutoAG[i][0]);
				lineaAModificar.setElementAt(cadenaConcepto, c1);
			}
			mPrimeraVezAG = false;
		}
		else if (codigo.equalsIgnoreCase("TV") && mPrimeraVezTV)
		// Datos de los bienes de la transmisión
		{
			lineaAModificar = new Vector();
			// Columns 6 and 10 become raw slots 0 and 1.
			c1 = 6;
			c2 = 10;
			
			int tamanoTabla = idf.getModeloTabla()[tabla].getRowCount();
			mDatosBrutoTV = new String[tamanoTabla][1];
			//init mDatosBrutoTV (@top)
			mDatosBrutoTV = inicializarTabla(mDatosBrutoTV, tamanoTabla, 2);
			
			// recorrer la tabla de datos brutos
			for (int i = 0; i < idf.getModeloTabla()[tabla].getRowCount(); i++)
			{
				lineaAModificar = (Vector) idf.getModeloTabla()[tabla].getDataVector().elementAt(i);
				mDatosBrutoTV[i][0] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c1).toString());
				mDatosBrutoTV[i][1] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c2).toString());

				// ponemos el lineaAModificar con los nuevos datos
				String dameValor = tft.dameValorTV(mDatosBrutoTV[i][0]);
				String dameDeclarado = tft.dameDeclaradoTV(mDatosBrutoTV[i][1]);
				lineaAModificar.setElementAt(dameValor, c1);
				lineaAModificar.setElementAt(dameDeclarado, c2);
			}
			mPrimeraVezTV = false;
		}
		else if (codigo.equalsIgnoreCase("RTC") && mPrimeraVezRTC)
		{
			lineaAModificar = new Vector();
			// Column 3 only.
			c1 = 3;
			
			int tamanoTabla = idf.getModeloTabla()[tabla].getRowCount();
			mDatosBrutoRTC = new String[tamanoTabla][1];
			//init mDatosBrutoRTC (@top)
			mDatosBrutoRTC = inicializarTabla(mDatosBrutoRTC, tamanoTabla, 1);			

			// recorrer la tabla de datos brutos
			for (int i = 0; i < idf.getModeloTabla()[tabla].getRowCount(); i++)
			{
				lineaAModificar = (Vector) idf.getModeloTabla()[tabla].getDataVector().elementAt(i);
				mDatosBrutoRTC[i][0] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c1).toString());
				// ponemos el lineaAModificar con los nuevos datos
				String cadenaConcepto = tft.dameClaveRTC(mDatosBrutoRTC[i][0]);
				lineaAModificar.setElementAt(cadenaConcepto, c1);
			}
			
			mPrimeraVezRTC = false;
		}
		else if (codigo.equalsIgnoreCase("SG") && mPrimeraVezSG)
		{
			lineaAModificar = new Vector();
			// Column 4 only.
			c1 = 4;
						
			int tamanoTabla = idf.getModeloTabla()[tabla].getRowCount();
			mDatosBrutoSG = new String[tamanoTabla][1];
			//init mDatosBrutoSG (@top)
			mDatosBrutoSG = inicializarTabla(mDatosBrutoSG, tamanoTabla, 1);	
			
			
			// recorrer la tabla de datos brutos
			for (int i = 0; i < idf.getModeloTabla()[tabla].getRowCount(); i++)
			{
				lineaAModificar = (Vector) idf.getModeloTabla()[tabla].getDataVector().elementAt(i);
				mDatosBrutoSG[i][0] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c1).toString());
				// ponemos el lineaAModificar con los nuevos datos
				String cadenaConcepto = tft.dameModalidadSG(mDatosBrutoSG[i][0]);
				lineaAModificar.setElementAt(cadenaConcepto, c1);
			}
			
			mPrimeraVezSG = false;
		}
		else if (codigo.equalsIgnoreCase("AR") && mPrimeraVezAR)
		{
			lineaAModificar = new Vector();
			// Column 3 only.
			c1 = 3;
						
			int tamanoTabla = idf.getModeloTabla()[tabla].getRowCount();
			mDatosBrutoAR = new String[tamanoTabla][1];
			//init mDatosBrutoAR (@top)
			mDatosBrutoAR = inicializarTabla(mDatosBrutoAR, tamanoTabla, 1);			

			// recorrer la tabla de datos brutos
			for (int i = 0; i < idf.getModeloTabla()[tabla].getRowCount(); i++)
			{
				lineaAModificar = (Vector) idf.getModeloTabla()[tabla].getDataVector().elementAt(i);
				mDatosBrutoAR[i][0] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c1).toString());
				// ponemos el lineaAModificar con los nuevos datos
				String cadenaConcepto = tft.dameClaveAR(mDatosBrutoAR[i][0]);
				lineaAModificar.setElementAt(cadenaConcepto, c1);
			}
			mPrimeraVezAR = false;
		}
		else if (codigo.equalsIgnoreCase("PF") && mPrimeraVezPF)
		{
			lineaAModificar = new Vector();
			// Columns 2 and 3 become raw slots 0 and 1. They are translated as model and type.
			c1 = 2;
			c2 = 3;
			
			int tamanoTabla = idf.getModeloTabla()[tabla].getRowCount();
			mDatosBrutoPF = new String[tamanoTabla][2];
			//init mDatosBrutoPF (@top)
			mDatosBrutoPF = inicializarTabla(mDatosBrutoPF, tamanoTabla, 2);
			
			// recorrer la tabla de datos brutos
			for (int i = 0; i < idf.getModeloTabla()[tabla].getRowCount(); i++)
			{
				lineaAModificar = (Vector) idf.getModeloTabla()[tabla].getDataVector().elementAt(i);
				mDatosBrutoPF[i][0] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c1).toString());
				mDatosBrutoPF[i][1] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c2).toString());
				// ponemos el lineaAModificar con los nuevos datos
				String cadenaModelo = tft.dameModeloPF(mDatosBrutoPF[i][0]);
				String cadenaTipo = tft.dameTipoPF(mDatosBrutoPF[i][1]);
				lineaAModificar.setElementAt(cadenaModelo, c1);
				lineaAModificar.setElementAt(cadenaTipo, c2);

			}
			mPrimeraVezPF = false;
		}
		else if (codigo.equalsIgnoreCase("DN") && mPrimeraVezDN)
		{
			mPrimeraVezDN = false;
			lineaAModificar = new Vector();
			
			c1 = 4;
			c2 = 5;
			c3 = 6;
			c4 = 7;

			// Four raw slots: the column-4 type, the column-5 participant, the column-7 region,
			// and a result code decided below. The column-6 amount is read but not stored.
			int tamanoTabla = idf.getModeloTabla()[tabla].getRowCount();
			mDatosBrutoDN = new String[tamanoTabla][4];
			//init mDatosBrutoDN (@top)
			mDatosBrutoDN = inicializarTabla(mDatosBrutoDN, tamanoTabla, 4);
			
			// recorrer la tabla de datos brutos
			for (int i = 0; i < idf.getModeloTabla()[tabla].getRowCount(); i++)
			{
				lineaAModificar = (Vector) idf.getModeloTabla()[tabla].getDataVector().elementAt(i);

				mDatosBrutoDN[i][0] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c1).toString());
				mDatosBrutoDN[i][1] = funcionesDF.comprobarVacioCadena(lineaAModificar.get(c2).toString());

				// comunidad autónoma de la deducción
				mDatosBrutoDN[i][2] = funcionesDF.comprobarVacioCadenaBlancosOk(lineaAModificar.get(c4).toString());
				// The result code defaults to "0" and is decided by the ordered checks below.
				mDatosBrutoDN[i][3] = "0";
				
				// sacamos el importe de la cuota
				String cuota = funcionesDF.comprobarVacioNumeroDecimal(lineaAModificar.get(c3).toString());
				boolean tipoAB = false;
				
				// el tipo de partícipe es A, B o blanco
				if (mDatosBrutoDN[i][1].equalsIgnoreCase(" ") || mDatosBrutoDN[i][1].equalsIgnoreCase("A")
						|| mDatosBrutoDN[i][1].equalsIgnoreCase("B"))
				{
					tipoAB = true;
				}

				// «17» (aportado a CCMM)
				if (mDatosBrutoDN[i][2].equalsIgnoreCase("17"))
				{
					// si ha sido aportado a CCMM hay que ver si el importe es 10,00
					if (cuota.equalsIgnoreCase("10,00"))
					{
						// Region 17 with amount "10,00" gives "2". Any other amount for 17 gives
						// "1".
						mDatosBrutoDN[i][3] = "2";
					}
					// si tiene un importe diferente a 10,00
					else
					{
						mDatosBrutoDN[i][3] = "1";
					}
				}
				// partícipe A, B o blanco con una comunidad distinta de las siguientes
				else if (tipoAB && !(mDatosBrutoDN[i][2].equalsIgnoreCase("13")
						|| mDatosBrutoDN[i][2].equalsIgnoreCase("17") || mDatosBrutoDN[i][2]
						.equalsIgnoreCase("07") || mDatosBrutoDN[i][2].equalsIgnoreCase("09")
						|| mDatosBrutoDN[i][2].equalsIgnoreCase("00")
						|| mDatosBrutoDN[i][2].equalsIgnoreCase("--")
						|| mDatosBrutoDN[i][2].equalsIgnoreCase("  ") || mDatosBrutoDN[i][2]
						.equalsIgnoreCase("   ")))
				{
					// Example: participant "A" with region "05" gives "1". Participant "A" with
					// region "10" also gives "1", because 10 is not in this exclusion list.
					mDatosBrutoDN[i][3] = "1";
				}
				// la comunidad es la 13
				else if (mDatosBrutoDN[i][2].equalsIgnoreCase("13"))
				{
					// Region 13 gives "3" whatever the participant type.
					mDatosBrutoDN[i][3] = "3";
				}
				// la comunidad es la 10, siempre y cuando no coloquemos delante una X
				else if (mDatosBrutoDN[i][2].equalsIgnoreCase("10"))
				{
					// Reached for region 10 only when the participant type is not A, B or blank.
					if (!mDatosBrutoDN[i][0].equalsIgnoreCase("X"))
						mDatosBrutoDN[i][3] = "0";
				}
				// si lo ponemos a 0 metemos el check, y la comunidad estatal
				if (mDatosBrutoDN[i][3].equalsIgnoreCase("0"))
				{
					// Rows left at "0" are pre-checked and get "EST." in column 10. Example:
					// participant "C" with region "05" passes every branch and stays "0".
					lineaAModificar.setElementAt(Boolean.TRUE, 0);
					lineaAModificar.setElementAt("EST.", 10);
				}
				// ponemos el lineaAModificar con los nuevos datos
				lineaAModificar.setElementAt(tft.dameTipoDN(mDatosBrutoDN[i][0]), c1);
				lineaAModificar.setElementAt(tft.dameClaveDN(mDatosBrutoDN[i][1]), c2);
				lineaAModificar.setElementAt(funcionesDF.dameComunidadAutonomaString(mDatosBrutoDN[i][2]), c4);

			}
			// The raw DN values go to idf with 4 columns. Slot 3 holds the decided code.
			idf.setDatosDN(mDatosBrutoDN, 4);
		}
	}
	
	/**
	 * Método dimensionaBotones.
	 */
	private void dimensionaBotones()
	{
		// The helper receives the four buttons in one list. It must run after initComponents has
		// created them.
		List listaBotones = new ArrayList();
		listaBotones.add(jBavanzar2);
		listaBotones.add(jBayuda);
		listaBotones.add(jBcancelar2);
		listaBotones.add(jBretroceder2);
		AEATHerramientas.dimensionaBotones(listaBotones);
	}
	
	/**
	 * Llamada cuando se pulsa el botón cancelar.
	 */
	public void jBcancelar2ActionPerformed()
	{
		// Exit code 1 marks a cancelled carousel, unlike the 0 set after a transfer. Nothing is
		// sent to the engine or stored in the database.
		JDlgDFInicio.dameInstancia().setSalidaCarrusel(1);
		idf.setDetenerTableModelListener(true);
		idf.getTablaRegDatos().setVisible(false);
		idf.getTablaRegDatos().dispose();
		idf = null;
	}

	/**
	 * Crea una tabla nueva con todas sus celdas a cadena vacía.
	 * @param datos array de datos (no se usa, se devuelve uno nuevo)
	 * @param filas número de filas
	 * @param columnas numero de columnas
	 */
	private String[][] inicializarTabla(String[][] datos, int filas, int columnas)
	{
		// The argument is ignored and a fresh array is returned, so callers must use the result.
		// Example: 3 rows and 2 columns give six "" cells; 0 rows give an empty array.
		datos = new String[filas][columnas];
		// recorrer la tabla de datos brutos
		for (int i = 0; i < filas; i++)
			for (int j = 0; j < columnas; j++)
				datos[i][j] = "";
        return datos;
		
	}
	
	/**
	 * trasladoManual, metodo para trasladar los datos de la parrilla a la declaración
	 * replica el funcionamiento de los dialogos de traslado manual para los casos particulares usando
	 * directamente las clases de fuciones de las partidas.
	 * @param idf del JDialogDFIncoporacion
	 * @param sujeto declarante al que se trasladan los datos
	 */
	private int trasladoManual(JPanelDFIncorporacionDatosFiscales idf, int sujeto)
	{
		// The declarant letter is passed only to the DI transfer.
		String letra = funcionesDF.dameLetraDeclarante(sujeto);
		int indice;
		String texto = "";
		int ret = -1;
		
		// DFP_OK is read once. Anything but "true" counts as false, which skips DG, DE and AS, and
		// the value itself is passed to TI.
		boolean flagDfp = Boolean.parseBoolean(miMotor.obtenerPartidaString("DFP_OK"));
		
		// meterse dentro de cada una de las entradas de la tabla para obtener información
		for (int i = 0; i < idf.getModeloTabla().length; i++)
		{
			if (idf.getModeloTabla()[i] != null)
			{
				// Rows are scanned only to find a checked one. Each Trasladar call receives the
				// whole model, not that row.
				for (int j = 0; j < idf.getModeloTabla()[i].getDataVector().size(); j++)
				{

					if (funcionesDF.estaMarcado(idf.getModeloTabla()[i], j))
					{
						// The table's key comes from idf's info array. dameIndiceCodigo then picks
						// the model to pass, which can be a different slot from i.
						texto = idf.getInfoRegDatos()[i][0].toString();
						texto = texto.toUpperCase();
						// sacamos el índice del concepto
						indice = funcionesDF.dameIndiceCodigo(texto);
						// An unknown key aborts everything with -1, so lanzaTraslado skips the
						// completion entries. Tables transferred before it stay transferred.
						if (indice != -1)
						{
							// ret is reset for each table. A key with no branch below keeps -1 and
							// is logged as an error.
							ret = -1;
							try
							{
								if (texto.equalsIgnoreCase("DI"))
									ret = miTrasladar.trasladarDI(idf.getModeloTabla()[indice], letra);
								else if (texto.equalsIgnoreCase("DG"))
								{
									if (flagDfp)
										ret = miTrasladar.trasladarDG(idf.getModeloTabla()[indice],
												mDatosBrutoDG);
								}
								else if (texto.equalsIgnoreCase("TI"))
									ret = miTrasladar.trasladarTI(idf.getModeloTabla()[indice], flagDfp,
											mDatosBrutoTI);
								else if (texto.equalsIgnoreCase("DE"))
								{
									if (flagDfp)
										ret = miTrasladar.trasladarDE(idf.getModeloTabla()[indice],
												mDatosBrutoDE);
								}
								else if (texto.equalsIgnoreCase("AS"))
								{
									if (flagDfp)
										ret = miTrasladar.trasladarAS(idf.getModeloTabla()[indice],
												mDatosBrutoAS);
								}
								else if (texto.equalsIgnoreCase("DOM"))
									ret = miTrasladar.trasladarDOM(idf.getModeloTabla()[indice]);
								else if (texto.equalsIgnoreCase("DEX"))
									ret = miTrasladar.trasladarDEX(idf.getModeloTabla()[indice]);
								else if (texto.equalsIgnoreCase("RTA"))
									ret = miTrasladar.trasladarRTA(idf.getModeloTabla()[indice],
											mDatosBrutoRTA);
								else if (texto.equalsIgnoreCase("RTD"))
									ret = miTrasladar.trasladarRTD(idf.getModeloTabla()[indice]);
								else if (texto.equalsIgnoreCase("RTB"))
									ret = miTrasladar.trasladarRTB(idf.getModeloTabla()[indice]);
								else if (texto.equalsIgnoreCase("PP"))
									ret = miTrasladar.trasladarPP(idf.getModeloTabla()[indice],
											mDatosBrutoPP);
								else if (texto.equalsIgnoreCase("EV"))
									ret = miTrasladar.trasladarEV(idf.getModeloTabla()[indice]);
								else if (texto.equalsIgnoreCase("CB"))
									ret = miTrasladar.trasladarCB(idf.getModeloTabla()[indice]);
								else if (texto.equalsIgnoreCase("LT"))
									ret = miTrasladar.trasladarLT(idf.getModeloTabla()[indice]);
								else if (texto.equalsIgnoreCase("FIE"))
								{
									ret = miTrasladar.trasladarFIE(idf.getModeloTabla()[indice]);
								}
								else if (texto.equalsIgnoreCase("REA"))
									ret = miTrasladar.trasladarREA(idf.getModeloTabla()[indice],
											mDatosBrutoREA);
								else if (texto.equalsIgnoreCase("REG"))
									ret = miTrasladar.trasladarREG(idf.getModeloTabla()[indice]);
								else if (texto.equalsIgnoreCase("RI"))
									ret = miTrasladar.trasladarRI(idf.getModeloTabla()[indice]);
								else if (texto.equalsIgnoreCase("SG"))
									ret = miTrasladar.trasladarSG(idf.getModeloTabla()[indice]);
								else if (texto.equalsIgnoreCase("DN"))
									ret = miTrasladar.trasladarDN(idf.getModeloTabla()[indice],
											mDatosBrutoDN);
								else if (texto.equalsIgnoreCase("PH"))
									ret = miTrasladar.trasladarPH(idf.getModeloTabla()[indice]);
								else if (texto.equalsIgnoreCase("PF"))
									ret = miTrasladar.trasladarPF(idf.getModeloTabla()[indice]);
								else if (texto.equalsIgnoreCase("UR"))
									ret = miTrasladar.trasladarUR(idf.getModeloTabla()[indice],
											mDatosBrutoUR);
								else if (texto.equalsIgnoreCase("DM"))
									ret = miTrasladar.trasladarDM(idf.getModeloTabla()[indice]);
								else if (texto.equalsIgnoreCase("CC"))
									ret = miTrasladar.trasladarCC(idf.getModeloTabla()[indice],
											mDatosBrutoCC);
								else if (texto.equalsIgnoreCase("CU"))
									ret = miTrasladar.trasladarCU(idf.getModeloTabla()[indice],
											mDatosBrutoCU);

								// Success and failure both break out of the row loop, so each
								// table is transferred at most once. A failing table does not stop
								// the tables after it.
								if (ret == 0)
								{
									AEATLogger.getLogger().debug("Ejecución correcta de IrATrasladar() con clave " + texto + " para el declarente " +sujeto);
									break;
								}
								else
								{	
									AEATLogger.getLogger().debug("Error en IrATrasladar() con clave " + texto + " para el declarente " +sujeto+", devuelve ret="+ret);
									break;
								}
							}
							catch (Exception e)
							{
								// An exception is logged with the key only, and the scan goes on
								// with the next table.
								AEATLogger.getLogger().debug("Error-Catch en IrATrasladar() con clave " + texto);
								break;
							}
						}
						else
						{
							AEATLogger.getLogger().debug("DameIndiceCodigo() ha devuelto -1 para clave: " + texto);
							return -1;
						}

					}
				} // for j
			}
		} // for i
		// 0 is returned once every table is scanned, whatever the individual results were.
		return 0;
	}
	

	/**
	 * Método crearFicherosDFP, guarda en la tabla DATOSFISC los datos marcados y no marcados
	 */
	public void crearFicherosDFP(DefaultTableModel[] ModeloTabla)
	{
		Vector linea;
		boolean check = false;
		String cadena = "";

		String masDatosSi = "";
		String cadenaSI = "";
		String cadenaNO = "";

		// Only tables 0 up to the current index are written. Null slots are skipped.
		for (int i = 0; i < idf.getNumTabla() +1; i++)
		{
			if (ModeloTabla[i] != null)
			{
				// elemento marcado?
				for (int j = 0; j < ModeloTabla[i].getDataVector().size(); j++)
				{
					linea = (Vector) ModeloTabla[i].getDataVector().elementAt(j);
					// A row counts as checked when column 0 reads "true" as text, whatever its
					// case.
					check = linea.get(0).toString().equalsIgnoreCase("true");
					if (check)
					{
						// Checked rows give the key, then columns 1 to the end, each followed by a
						// tab, with empty cells written as a space. Example: key "TI" with cells
						// true, "A", "", "5" gives "TI\tA\t \t5\t\n".
						cadena = idf.getInfoRegDatos()[i][0].toString() + "\t";
						for (int k = 1; k < linea.size(); k++)
						{
							String casilla = linea.get(k).toString();

							if (casilla.length() > 0)
								cadena += casilla + "\t";
							else
								cadena += " \t";
						}
						cadenaSI += cadena + "\n";
					}
					else
					{
						cadena = idf.getInfoRegDatos()[i][0].toString() + "\t";
						// Unchecked rows start at column 1, or at column 0 for a table that
						// esTrasladable rejects, so its first column is kept too. Empty cells are
						// written as they are.
						int comienzoDelForDatosFiscales = 1;
						if (!funcionesDF.esTrasladable(idf.getInfoRegDatos(), i))
							comienzoDelForDatosFiscales = 0;
						
						for (int k = comienzoDelForDatosFiscales; k < linea.size(); k++)
						{
							String casilla = linea.get(k).toString();
							cadena += casilla + "\t";
						}
						cadenaNO += cadena + "\n";
					}
				}
			}
		}

		String fichero = null;

		try
		{

			// preparo la conexion
			AccesoDec ad = new AccesoDec();
			ad.conectar();

			// One row is inserted per call, holding the declaration key, the declarant number as
			// text, and the two text blocks.
			String sql = "INSERT INTO DATOSFISC "
					+ "(CLAVE, SUJETO, DATOS_SI, DATOS_NO)" + " VALUES (?,?,?,?)";

			PreparedStatement pst = ad.getmConection().prepareStatement(sql);
			pst.setString(1, Irpf2010.getmClaveDec());
			pst.setString(2, String.valueOf(idf.getDeclaranteActual()));
			pst.setString(3, cadenaSI);
			pst.setString(4, cadenaNO);
			pst.execute();

			ad.desconectar();

		}
		catch (Exception io)
		{
			// Any failure while connecting, preparing or inserting is logged as fatal, and the
			// method returns normally.
			AEATLogger.getLogger().fatal(io);
		}
	}

	/**
	 * @return jBretroceder2.
	 */
	public JButton getJBretorceder2()
	{
		return jBretroceder2;
	}

	/**
	 * @param retorceder the jBretorceder2 to set.
	 */
	public void setJBretorceder2(JButton retorceder)
	{
		// Only the field changes. The button already in the layout keeps its place and listener,
		// while the handlers then enable and disable the new object.
		jBretroceder2 = retorceder;
	}
	
	public void mostrarTablaResumen (String cualD, int nD)
	{
		// A new summary dialog gets the declarant's name and number, then shows its table.
		JDlgDFResumen resumen= new JDlgDFResumen();
		resumen.setDeclaranteString(cualD);
		resumen.setDeclaranteInt(nD);
		resumen.visualizarTablaRegDatos(true);
	}
	
	/**
	 * Añade en el botón de ayuda el topic html.
	 * @param topic html que cargará en la ayuda 
	 */
	public void ponTopic(String topic)
	{
		htmAyuda = topic;
		// The empty-string test comes first and cannot fail on null. Either null or empty falls
		// back to the "manejodelprograma" topic.
		if (!"".equals(htmAyuda) && (htmAyuda) != null)
		{
			htmAyuda = Aplicacion.getmResourceAyuda().getString(topic);
		}
		else
		{
			htmAyuda = Aplicacion.getmResourceAyuda().getString("manejodelprograma");
		}
		// añadir la ayuda al botón en cuestión.
		Aplicacion.getmHb().enableHelpOnButton(jBayuda, htmAyuda, Aplicacion.getmHs(), 
				"javax.help.MainWindow", Aplicacion.dameNombreAyuda());
	}
}
