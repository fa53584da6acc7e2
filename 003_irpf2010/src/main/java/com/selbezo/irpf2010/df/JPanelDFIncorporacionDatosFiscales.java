/*
 * Loads a fixed-width data file into a set of Swing tables, one per record key, and lets the user
 * tick which rows are carried over. proceso(File) drives it: it sizes its arrays from the local
 * DFLISTAS table, checks the file against the field layouts in DFCAMPOSX and the NIF items of the
 * rule engine, turns each record into a row of the model for its key through obtenerDatosRegDatos,
 * and shows the first non-null model through crearTabla. The arrays modeloTabla and infoRegDatos
 * share one index, and numTabla names the model on screen, which the dialog callbacks write to. A
 * change in column 0 reaches tableChanged, which defers to jTableEntradasMouseReleased; that
 * handler forces the tick back, updates counters in the rule engine, or opens a dialog whose
 * callback (urOK, ppOK, phOK and the like) writes the result back, mostly with this listener
 * detached so the write does not re-enter. CustomTableCellRenderer re-applies the refusal rules on
 * every paint and colours the rows.
 */
package com.selbezo.irpf2010.df;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.componentes.JTituloPag;
import com.selbezo.irpf2010.AEAT100j;
import com.selbezo.irpf2010.datos.AccesoDatLocal;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

/**
 * The panel is also the TableModelListener of every model it creates, so a tick in any of its
 * tables comes back to tableChanged.
 */
public final class JPanelDFIncorporacionDatosFiscales extends javax.swing.JPanel implements TableModelListener {

	private static final long serialVersionUID = 1L;

	/**
	 * Exact first line a file must have; comprobarFichero compares it with equals, so case matters
	 * here.
	 */
	private static final String REGISTRO_CABECERA = "0DDFF2010";
	/**
	 * Terminator record: proceso and comprobarFichero stop at the first line equal to it ignoring
	 * case, while comprobarSituacionFamiliar only skips that line and reads on to end of file.
	 */
	private static final String REGISTRO_FIN = "999";

	/**
	 * Modal dialog built by visualizarTablaRegDatos to host this panel; null until that method
	 * runs.
	 */
	private JDialog tablaRegDatos;

	/**
	 * 1-based position of the model on screen, shown with numModelos as 'x de y' in the dialog and
	 * page titles.
	 */
	private int numModelosActual;
	/**
	 * Count of non-null models: obtenerDatosRegDatos raises it when it creates a model and lowers
	 * it when a key may not be carried over for the current declarant.
	 */
	private int numModelos;
	/**
	 * One table model per row of infoRegDatos, at the same index; a slot stays null when the file
	 * has no record for that key or when carry-over of that key is not allowed for the current
	 * declarant.
	 */
	private DefaultTableModel[] modeloTabla;
	private JTable jTableEntradas;

	private FuncionesDF funcionesDF;
	private TraduccionesFicheroTabla tft;
	private JCheckBox jCHmarcar;
	private JCheckBox jCHdesmarcar;
	private JTituloPag tituloDatos;
	private JScrollPane jSPscrollpane0;

	/**
	 * Index of the displayed model in modeloTabla; the dialog callbacks write to
	 * modeloTabla[numTabla], so it must still point at the model the dialog was opened from.
	 */
	private int numTabla;
	/**
	 * Number of non-null models, counted by crearTabla.
	 */
	private int numeroEntradasConDatos;
	private JPanelDFAvanza jPadf;
	private JLabel jLBlabelAncla;

	/**
	 * Full identification line stored by comprobarRegIdentificacion; visualizarDatosIdentificacion
	 * replaces it with a 40-character slice.
	 */
	private String lineaRegDatosDI;
	private JTextPane jTextNota1;
	private JPanel jPanelNota1;
	private JTextPane jTextNota2;
	private JPanel jPanelNota2;

	private String sIdioma;
	private AccesoDatLocal mAccesoLocal;
	/**
	 * Record line being parsed; obtenerDatosRegDatos shortens it field by field, so after that
	 * call it holds only the unread tail.
	 */
	private String lineaRegDatos;
	/**
	 * Rows of CLAVEDF, TITULO, VENTANA, TRASLADABLE and ACUMULABLE from DFLISTAS in ORDEN order;
	 * the row index is the model index used throughout this class.
	 */
	private String[][] infoRegDatos;

	/**
	 * Rows of CLAVEDF, LONGITUD, DECIMALES and TIPO for each field present in the file, grouped by
	 * key and in line order; comprobarLinea walks them.
	 */
	private String[][] infoCamposX;
	/**
	 * Raw yyyyMMdd strings taken from the DI record; the getters turn an 8-character value into
	 * dd/MM/yyyy and anything else into an empty string.
	 */
	private String mFechaAnteriorFichero;
	private String mFechaProcesoFichero;
	/**
	 * Raw per-row data for the UR, DN, CC, CU and PP tables, handed in through the setDatos
	 * methods; each is indexed by table row, so it needs at least as many rows as the matching
	 * model.
	 */
	private String[][] datosBrutoUR;
	private String[][] datosBrutoDN;
	private String[][] datosBrutoCC;
	private String[][] datosBrutoCU;

	private String[][] datosBrutoPP;
	/**
	 * Fixed 30-slot array handed out by getNifPlanesPensiones.
	 */
	private String[] mNifPlanesPensiones;
	private boolean mPrimeraVezPP;
	/**
	 * Declarant being processed: -1 until set, 0 for the one whose file must end in dfp, 1 to 3
	 * for those whose file must end in df; it selects the NIF item in the engine and several rules
	 * below.
	 */
	private int mDeclaranteActual;
	private File mFichero;
	/**
	 * Shared rule engine taken in the constructor; items are read with obtenerPartidaString and
	 * written with partidaModificada, and values written during loading, such as DFP_OK and
	 * DF_ERROR_CONYU, are read back by the handler and the renderer.
	 */
	private IMotor miMotor;
	/**
	 * Set when the hosting dialog is closed; from then on tableChanged ignores every event.
	 */
	private boolean detenerTableModelListener;

	/**
	 * Builds the layout first, then attaches the checkbox listeners and colours; a failure in
	 * those two steps is only logged at debug level and construction goes on.
	 */
	public JPanelDFIncorporacionDatosFiscales() {
		setName("@JPanelDFIncorporacionDatosFiscales");

		initComponents();

		try {
			initRestComponents();
			AEATHerramientas.ponColorBkGround(this, Constantes.getColorBK(), Constantes.getColorBkOscuro());
		} catch (Exception e1) {
			AEATLogger.getLogger().debug(e1);
		}

		numModelosActual = 1;
		numModelos = 0;

		// These fields are assigned after initComponents, which has already made its own
		// FuncionesDF to translate the labels; the assignment below replaces it with a new
		// instance.
		jTableEntradas = new JTable();
		funcionesDF = new FuncionesDF();
		tft = new TraduccionesFicheroTabla();
		numTabla = 0;
		numeroEntradasConDatos = 0;
		jPadf = null;
		mAccesoLocal = null;
		mFechaAnteriorFichero = "";
		mFechaProcesoFichero = "";
		mNifPlanesPensiones = new String[30];
		mPrimeraVezPP = false;
		mDeclaranteActual = -1;
		miMotor = AEATGestorConMotor.dameMotorGeneral();
		detenerTableModelListener = false;

	}

	/**
	 * Lays out the panel on a GridBagLayout: title across row 0, the table's scroll pane in row 0
	 * pushed below it by a 100-pixel top inset, the two checkboxes in rows 3 and 4, the note
	 * panels beside them, a stretching label in row 6 and the navigation panel in row 7.
	 */
	private void initComponents() {
		setLayout(new GridBagLayout());

		this.setBackground(Constantes.getColorDlgBk());

		GridBagConstraints gridBagConstraints = new GridBagConstraints();

		jCHmarcar = new JCheckBox("Marcar todos", true);
		jCHmarcar.setToolTipText("");
		jCHmarcar.setBackground(Constantes.getColorDlgBk());
		jCHmarcar.getAccessibleContext().setAccessibleName("");
		jCHmarcar.getAccessibleContext().setAccessibleDescription("");
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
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
		gridBagConstraints.insets.left = 30;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 15;
		add(jCHmarcar, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();

		jCHdesmarcar = new JCheckBox("Desmarcar todos", false);
		jCHdesmarcar.setToolTipText("");
		jCHdesmarcar.setBackground(Constantes.getColorDlgBk());
		jCHdesmarcar.getAccessibleContext().setAccessibleName("");
		jCHdesmarcar.getAccessibleContext().setAccessibleDescription("");
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0D;
		gridBagConstraints.weighty = 0.0D;
		gridBagConstraints.insets.bottom = 30;
		gridBagConstraints.insets.left = 30;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 15;
		add(jCHdesmarcar, gridBagConstraints);

		jTextNota1 = new JTextPane();
		jTextNota1.setEditable(false);
		gridBagConstraints = new java.awt.GridBagConstraints();
		jTextNota1.setFocusCycleRoot(false);
		jTextNota1.setFocusable(false);
		jTextNota1.setRequestFocusEnabled(false);
		jTextNota1.setOpaque(false);
		jTextNota1.setVerifyInputWhenFocusTarget(false);

		jPanelNota1 = new JPanel();
		jPanelNota1.setLayout(new GridLayout());
		jPanelNota1.setBorder(new TitledBorder(Aplicacion.getmResource().getString("df.nota1")));

		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// gridwidth 0 is GridBagConstraints.REMAINDER; jPanelNota1 uses GridLayout, which puts the
		// text pane in its single cell and takes no notice of these constraints.
		gridBagConstraints.gridwidth = 0;
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 0);
		jPanelNota1.add(jTextNota1, gridBagConstraints);

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.insets = new java.awt.Insets(15, 40, 5, 0);

		add(jPanelNota1, gridBagConstraints);

		// Both note panels stay hidden until setNota1, setNota2 or ponerNotas shows them.
		jPanelNota1.setVisible(false);

		jTextNota2 = new JTextPane();
		jTextNota2.setEditable(false);
		gridBagConstraints = new java.awt.GridBagConstraints();
		jTextNota2.setFocusCycleRoot(false);
		jTextNota2.setFocusable(false);
		jTextNota2.setRequestFocusEnabled(false);
		jTextNota2.setOpaque(false);
		jTextNota2.setVerifyInputWhenFocusTarget(false);

		jPanelNota2 = new JPanel();
		jPanelNota2.setLayout(new GridLayout());
		jPanelNota2.setBackground(Constantes.getColorDlgBk());
		jPanelNota2.setBorder(new TitledBorder(Aplicacion.getmResource().getString("df.nota2")));

		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 0;
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 0);
		jPanelNota2.add(jTextNota2);

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new java.awt.Insets(0, 40, 0, 0);

		add(jPanelNota2, gridBagConstraints);

		jPanelNota2.setVisible(false);

		gridBagConstraints = new GridBagConstraints();
		tituloDatos = new JTituloPag("", "", "");
		tituloDatos.setName("tituloDatos");
		tituloDatos.setFocusCycleRoot(false);
		tituloDatos.setFocusable(false);
		tituloDatos.setRequestFocusEnabled(false);
		tituloDatos.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		// gridwidth 0 (REMAINDER) lets the title span the whole row.
		gridBagConstraints.gridwidth = 0;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.weightx = 0.0D;
		gridBagConstraints.weighty = 0.0D;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 20;
		add(tituloDatos, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		// 20 and 30 are the Swing constants for vertical and horizontal scroll bars shown as
		// needed; formatoTabla turns auto-resize off, so wide rows scroll sideways.
		jSPscrollpane0 = new JScrollPane(20, 30);
		jSPscrollpane0.setName("jSPscrollpane0");
		jSPscrollpane0.setFocusCycleRoot(false);
		jSPscrollpane0.setFocusable(false);
		jSPscrollpane0.setRequestFocusEnabled(false);
		jSPscrollpane0.setEnabled(false);
		jSPscrollpane0.setOpaque(false);
		jSPscrollpane0.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints.anchor = GridBagConstraints.CENTER;
		gridBagConstraints.fill = GridBagConstraints.VERTICAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets.top = 100;

		// La tabla se dimensiona en proporción al tamaño de la pantalla
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		int anchoPant = screenSize.width;
		int altoPant = screenSize.height;

		// Internal padding is 85% of the screen width and 21% of its height; on a 1920x1080 screen
		// that is 1920 - 288 = 1632 and 1080 - 853 = 227 pixels.
		gridBagConstraints.ipadx = anchoPant - (int) (anchoPant * 0.15D);
		gridBagConstraints.ipady = altoPant - (int) (altoPant * 0.79D);

		add(jSPscrollpane0, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		// The navigation panel gets a reference to this panel; its second back button starts
		// disabled.
		jPadf = new JPanelDFAvanza(this);
		jPadf.setName("jPadf");
		jPadf.setFocusCycleRoot(false);
		jPadf.setFocusable(false);
		jPadf.setRequestFocusEnabled(false);
		jPadf.setEnabled(false);
		jPadf.setOpaque(false);
		jPadf.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.insets.bottom = 25;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;
		add(jPadf, gridBagConstraints);

		jPadf.getJBretorceder2().setEnabled(false);

		gridBagConstraints = new GridBagConstraints();
		// A blank label with weighty 1.0 takes up the spare height, so the navigation panel in the
		// row below stays at the bottom.
		jLBlabelAncla = new JLabel(" ");
		jLBlabelAncla.setName("labelAncla");
		jLBlabelAncla.setFocusCycleRoot(false);
		jLBlabelAncla.setFocusable(false);
		jLBlabelAncla.setRequestFocusEnabled(false);
		jLBlabelAncla.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints.anchor = GridBagConstraints.CENTER;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.gridwidth = 0;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.weightx = 0.0D;
		gridBagConstraints.weighty = 1.0D;
		gridBagConstraints.insets.bottom = 0;
		gridBagConstraints.insets.left = 0;
		gridBagConstraints.insets.right = 0;
		gridBagConstraints.insets.top = 0;

		add(jLBlabelAncla, gridBagConstraints);

		if (funcionesDF == null)
			funcionesDF = new FuncionesDF();

		// Runs last so every component created above exists when the labels are translated by
		// class name.
		funcionesDF.traducirPanelDF(this.getClass().getName(), this);
	}

	/**
	 * Returns 0 when the file was loaded, -1 when the format check fails, -4 on a wrong extension
	 * and -2 when the identification record does not match; on 0 the first model is on screen and
	 * both checkboxes are cleared and disabled.
	 */
	public int proceso(File pFichero) {
		ResultSet rs = null;
		Statement stmt = null;
		try {

			// mAccesoLocal is set back to null after each database use, so this block runs on
			// every call and fresh arrays replace any models from an earlier file.
			if (mAccesoLocal == null) {

				mAccesoLocal = new AccesoDatLocal();
				if (mAccesoLocal.conectar()) {
					stmt = mAccesoLocal.dameStatement();
					// The count comes from the same table obtenerInfoRegDatos reads, so
					// infoRegDatos and modeloTabla get one slot per entry.
					rs = stmt.executeQuery("SELECT COUNT(CLAVEDF) FROM DFLISTAS" + AEAT100j.getcIdioma());
					rs.next();
					int numEntradas = rs.getInt(1);
					infoRegDatos = new String[numEntradas][5];
					modeloTabla = new DefaultTableModel[numEntradas];
				}
				mAccesoLocal.desconectar();
				mAccesoLocal = null;
			}

		} catch (Exception e) {
			// A failure here is logged and the file is still read.
			AEATLogger.getLogger().fatal(e);
		} finally {
			if (stmt != null) {
				try {
					stmt.close();
					rs.close();
				} catch (SQLException e) {
					AEATLogger.getLogger()
							.fatal(
									"Excepción SQL en bloque finally del método proceso() para ResultSet: "
											+ e);
				}
				stmt = null;
				rs = null;
			}
		}

		LineNumberReader in;

		try {
			in = new LineNumberReader(new FileReader(pFichero));

			// This header line only feeds comprobarFichero, which reopens the file itself; this
			// reader stays positioned after the header for the record loop.
			String linea = in.readLine();
			// The field layout must be loaded before comprobarFichero, since comprobarLinea walks
			// infoCamposX.
			this.dimensionarRegCamposX();
			this.obtenerInfoCamposX();

			if (!comprobarFichero(pFichero, linea)) {
				return -1;
			}

			// For declarant 0 the family check does not stop loading; its result is stored in the
			// engine item DFP_OK, which the TI rules in the handler and renderer read later.
			if (this.getDeclaranteActual() == 0) {
				if (!comprobarSituacionFamiliar(pFichero)) {
					miMotor.partidaModificada("DFP_OK", false);
				} else {
					miMotor.partidaModificada("DFP_OK", true);
				}
			}

			// Repeats the extension test made inside comprobarFichero, without a message.
			if (!comprobarExtension(pFichero)) {
				return -4;
			}

			// On success this also stores the DI line in lineaRegDatosDI.
			if (!comprobarRegIdentificacion(pFichero)) {
				return -2;
			}


			String anio = "";
			// infoRegDatos must be filled before obtenerPosRegDatos looks up keys in the loop.
			obtenerInfoRegDatos();

			lineaRegDatos = in.readLine();
			while ((lineaRegDatos != null) && !lineaRegDatos.equalsIgnoreCase(REGISTRO_FIN)) {
				String clave = funcionesDF.obtenerClave(lineaRegDatos);

				if (clave.equalsIgnoreCase("DI")) {
					// DI layout as used here: character 50 is a flag, 51-58 an earlier date and
					// 59-66 the processing date. The earlier date is kept only when the flag is S
					// and the date is not all zeros; flag S with 20100315 is stored and later
					// shown as 15/03/2010.
					String fechaAEnviar = lineaRegDatos.substring(51, 59).trim();
					String fechaProceso = lineaRegDatos.substring(59, 67).trim();
					String ecr = lineaRegDatos.substring(50, 51);
					if (ecr.equalsIgnoreCase("S")) {
						if (fechaAEnviar.equalsIgnoreCase("00000000")) {
							fechaAEnviar = "";
						}
					} else {
						fechaAEnviar = "";
					}
					setFechaAnteriorFichero(fechaAEnviar);
					setFechaProcesoFichero(fechaProceso);
				}
				else if (clave.equalsIgnoreCase("DOM")) {
					// DOM records whose characters 9-10 are 21 are filed under DEX, so they go to
					// a separate table.
					String tipoPartida = lineaRegDatos.substring(9, 11);

					if (tipoPartida.equalsIgnoreCase("21")) {
						clave = "DEX";
					}
				}

				// Each record adds one row to the model of its key, creating the model on the
				// first record of that key.
				obtenerDatosRegDatos(clave, this.obtenerPosRegDatos(clave));

				lineaRegDatos = in.readLine();
			}

			// The file is remembered once the record loop has ended.
			setFichero(pFichero);
			in.close();
		}
		catch(IOException e)
		{
			AEATLogger.getLogger().fatal("Error: ", e); 
		}

		// crearTabla runs even when reading failed, on whatever models were built.
		this.crearTabla();

		int primerModelo = 0;
		for (int i = 0; i < modeloTabla.length; i++) {
			DefaultTableModel tm = modeloTabla[i];
			if (tm != null) {
				primerModelo = i;
				break;
			}
		}

		// Both boxes start cleared and disabled; habilitarChecks or habilitarChecksPrimer sets
		// them for the model shown.
		getjCHmarcar().setSelected(false);
		getjCHdesmarcar().setSelected(false);
		getjCHmarcar().setEnabled(false);
		getjCHdesmarcar().setEnabled(false);
		return 0;
	}

	/**
	 * Checks extension, header and each record line up to the terminator; any exception, including
	 * a file that ends before the terminator so readLine returns null, is logged and gives false.
	 */
	private boolean comprobarFichero(File pFichero, String pLinea) {

		String extFich = "";

		try {
			// Declarant 0 needs a path ending in dfp; the message shows the DF_ERR6 text followed
			// by ' .dfp'.
			if (this.getDeclaranteActual() == 0) {
				extFich = pFichero.getAbsolutePath().substring(
						pFichero.getAbsolutePath().length() - 3, pFichero.getAbsolutePath().length());

				if (!extFich.equalsIgnoreCase("dfp")) {
					String mMensajeError = JMensajesProperties.dameMensaje("DF_ERR6") + " .dfp";
					new JMensajesProperties(mMensajeError, true).muestraMensaje();
					return false;
				}

			}

			// For other declarants extFich is still empty here, so the test depends on the last
			// two characters being df; a path ending in .dfp fails because it ends in fp.
			if (this.getDeclaranteActual() != 0) {

				if (!extFich.equalsIgnoreCase("df")
						&& !pFichero.getAbsolutePath()
								.substring(pFichero.getAbsolutePath().length() - 2,
										pFichero.getAbsolutePath().length()).equalsIgnoreCase("df")) {
					String mMensajeError = JMensajesProperties.dameMensaje("DF_ERR6") + " .df";
					new JMensajesProperties(mMensajeError, true).muestraMensaje();
					return false;
				}
			}

			// The header must equal REGISTRO_CABECERA exactly; this returns false without a
			// message.
			if ((pLinea == null) || (!pLinea.equals(REGISTRO_CABECERA))) {
				return false;
			}

			// A second reader walks the records from the line after the header.
			LineNumberReader in = new LineNumberReader(new FileReader(pFichero));
			in.readLine();

			String linea = in.readLine();
			// The first character of each record is dropped, since comprobarLinea compares the
			// summed field lengths with the length of the remaining text.
			String lineaSinBis = linea.substring(1);
			String clave;
			while (!linea.equalsIgnoreCase(REGISTRO_FIN)) {
				clave = funcionesDF.obtenerClave(linea);
				// The key is taken from the full line, while the layout is checked against the
				// shortened one.
				if (!comprobarLinea(lineaSinBis, clave)) {
					AEATLogger.getLogger().info("ComprobarLinea devuelve false con clave: " + clave + " y linea: "
							+ lineaSinBis);
					return false;
				}
				linea = in.readLine();
				lineaSinBis = linea.substring(1);
			}

			return true;
		}

		catch (Exception e) {
			AEATLogger.getLogger().fatal("Catch en ComprobarFichero. Devuelvo false: ", e);
			return false;
		}
	}


	/**
	 * Checks one record against the layout of its key: numeric fields take LONGITUD plus DECIMALES
	 * characters, date and text fields take LONGITUD, and the sum must equal the line length. For
	 * example N 9.0/2.0, X 20.0 and D 8.0 give 11 + 20 + 8 = 39, so only a 39-character line
	 * passes.
	 */
	private boolean comprobarLinea(String pLinea, String pClave) {

		int pos = 0, decimales, longitud, posAux = 0, tamanyoLineaFich = 0;


		// For declarants other than 0 a file holding DG, TI, DE or AS records is refused outright.
		if (((pClave.equalsIgnoreCase("DG")) || (pClave.equalsIgnoreCase("TI"))
				|| (pClave.equalsIgnoreCase("DE")) || (pClave.equalsIgnoreCase("AS")))
				&& (getDeclaranteActual() != 0)) {
			return false;
		}

		// Lines shorter than 3 characters are refused; a key absent from infoCamposX leaves the
		// expected length at 0 and is refused by the length test below.
		if ((pLinea == null) || (pLinea.length() < 3)) {
			return false;
		}

		int i = 0;

		// Se busca el primer campo de la clave; los campos de una misma clave van seguidos
		while ((i < infoCamposX.length) && (!infoCamposX[i][0].equalsIgnoreCase(pClave))) {
			i++;
		}

		while ((i < infoCamposX.length) && (infoCamposX[i][0].equalsIgnoreCase(pClave))) {
			// LONGITUD and DECIMALES arrive as text with a decimal point, such as 9.0, and only
			// the part before the point is used; a value without a point makes substring throw,
			// which comprobarFichero turns into false.
			longitud = Integer.valueOf(infoCamposX[i][1].substring(0, infoCamposX[i][1]
					.indexOf(".")));
			if (infoCamposX[i][3].equalsIgnoreCase("N")) {
				decimales = Integer.valueOf(infoCamposX[i][2].substring(0, infoCamposX[i][2]
						.indexOf(".")));
				tamanyoLineaFich = tamanyoLineaFich + (longitud + decimales);

				if (!comprobarCampoNumerico(pLinea, pos, longitud, decimales)) {
					return false;
				}
				pos = pos + (longitud + decimales);
			}

			else if (infoCamposX[i][3].equalsIgnoreCase("D")) {
				tamanyoLineaFich = tamanyoLineaFich + longitud;
				if (!comprobarCampoFecha(pLinea, pos, longitud)) {
					return false;
				}
				pos = pos + longitud;
			}

			else if (infoCamposX[i][3].equalsIgnoreCase("X")) {
				// Text fields count towards the length, but their contents are not checked.
				tamanyoLineaFich = tamanyoLineaFich + longitud;
				pos = pos + longitud;
			}

			i++;
		}

		// The length must match exactly, so one extra or missing character fails the line; types
		// other than N, D and X add nothing to the expected length.
		if (!(pLinea.length() == tamanyoLineaFich)) {
			return false;
		}

		return true;
	}

	/**
	 * pPosHasta is a length, not an end position: the field spans pPosDesde to pPosDesde +
	 * pPosHasta + pDeci. The first character may be N, a digit or a space and the rest digits or
	 * spaces, so N00001234 passes and -0001234 fails.
	 */
	private boolean comprobarCampoNumerico(String pLinea, int pPosDesde, int pPosHasta, int pDeci) {


		// This substring is outside the try, so a line too short for the field throws up to
		// comprobarFichero, which returns false.
		String campo = pLinea.substring(pPosDesde, pPosDesde + pPosHasta + pDeci);

		try {

			// An empty field throws on caracteres[0]; the catch logs the arguments and returns
			// false.
			char[] caracteres = campo.toCharArray();
			Character caracterAux;
			caracterAux = caracteres[0];
			if (caracterAux.toString().equalsIgnoreCase("N") || Character.isDigit(caracterAux.charValue())
					|| campo.substring(0, 1).equalsIgnoreCase(" ")) {

				for (int i = 1; i < caracteres.length; i++) {
					caracterAux = caracteres[i];
					if (!Character.isDigit(caracterAux.charValue())
							&& !caracterAux.toString().equalsIgnoreCase(" ")) {
						return false;
					}
				}

				return true;
			}
			return false;
		}

		catch (Exception e) {
			AEATLogger.getLogger().debug(
					"Catch en ComprobarCampoNumerico. Parametros: " + pLinea + " " + pPosDesde + " "
							+ pPosHasta + " " + pDeci);
			return false;
		}
	}

	/**
	 * pPosHasta is again a length. A field past the end of the line gives false; from the second
	 * character on, each must be a digit or a space.
	 */
	private boolean comprobarCampoFecha(String pLinea, int pPosDesde, int pPosHasta) {

		int i;
		Character caracterAux;
		String campo = "";
		try {
			campo = pLinea.substring(pPosDesde, pPosDesde + pPosHasta);
		} catch (StringIndexOutOfBoundsException e) {
			AEATLogger.getLogger().debug("StringIndexOutOfBoundsException en comprobarCampoFecha()");
			return false;
		}

		char[] caracteres = campo.toCharArray();
		for (i = 1; i < caracteres.length; i++) {
			caracterAux = caracteres[i];
			if (!Character.isDigit(caracterAux.charValue())
					&& !caracterAux.toString().equalsIgnoreCase(" ")) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Shows this panel in a new modal dialog sized 95% by 80% of the screen (1824x864 on
	 * 1920x1080); setVisible blocks until the dialog is hidden, so code after the call runs once
	 * the user has left it.
	 */
	public void visualizarTablaRegDatos() {

		JDlgDFInicio mInicio = JDlgDFInicio.dameInstancia();
		// The PH and PP3 lists in the start dialog are emptied so the counts the handler rebuilds
		// start from zero.
		mInicio.borrarTablaPH();
		mInicio.borrarTablaPP3();

		tablaRegDatos = new JDialog();
		tablaRegDatos.setTitle(Aplicacion.getmResource().getString("df.pasoCarrusel") + numModelosActual
				+ " de " + numModelos);

		tablaRegDatos.setModal(true);
		tablaRegDatos.getContentPane().add(this);
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		int anchoPant = screenSize.width;
		int altoPant = screenSize.height;

		tablaRegDatos.setSize(new Dimension((int) (anchoPant * 0.95D), (int) (altoPant * 0.8D)));
		// Closing the window stops all further table events and reports exit code 1 to the start
		// dialog before disposing.
		tablaRegDatos.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				JDlgDFInicio mInicio = JDlgDFInicio.dameInstancia();
				detenerTableModelListener = true;
				mInicio.setSalidaCarrusel(1);
				tablaRegDatos.setVisible(false);
				tablaRegDatos.dispose();
				return;
			}
		});
		tablaRegDatos.setResizable(true);
		AEATHerramientas.centrarVentana(tablaRegDatos);
		tablaRegDatos.setVisible(true);
		return;
	}

	/**
	 * Fills infoRegDatos in ORDEN order from the table proceso counted; it writes into the array
	 * sized there, so it must run after that count.
	 */
	private void obtenerInfoRegDatos() {

		ResultSet rs = null;
		Statement stmt = null;

		try {

			if (mAccesoLocal == null) {

				mAccesoLocal = new AccesoDatLocal();
				if (mAccesoLocal.conectar()) {
					stmt = mAccesoLocal.dameStatement();
					rs = stmt.executeQuery("SELECT * FROM DFLISTAS" + AEAT100j.getcIdioma()
							+ " ORDER BY ORDEN");
					int pos = 0;

					while (rs.next()) {
						infoRegDatos[pos][0] = rs.getString("CLAVEDF");
						infoRegDatos[pos][1] = rs.getString("TITULO");
						infoRegDatos[pos][2] = rs.getString("VENTANA");
						infoRegDatos[pos][3] = rs.getString("TRASLADABLE");
						infoRegDatos[pos][4] = rs.getString("ACUMULABLE");
						pos++;
					}
				}
				mAccesoLocal.desconectar();
				mAccesoLocal = null;
			}

		} catch (Exception e) {
			AEATLogger.getLogger().fatal("Exception: ", e);
			return;

		} finally {
			if (stmt != null) {
				try {
					stmt.close();
					rs.close();
				} catch (SQLException e) {
					AEATLogger.getLogger().fatal(
							"Excepción SQL en bloque finally del método obtenerInfoRegDatos() para ResultSet: "
									+ e);
				}
				stmt = null;
				rs = null;
			}
		}
	}

	/**
	 * Turns the current record line into one row of the model for pClave at index pPosReg, opening
	 * and closing its own connection. The first query counts visible columns; a key that may be
	 * carried over gets an extra leading Boolean column named Trasladar, so 5 visible fields give
	 * 6 columns.
	 */
	private void obtenerDatosRegDatos(String pClave, int pPosReg) {

		ResultSet rs = null;
		Statement stmt = null;

		try {

			if (mAccesoLocal == null) {

				mAccesoLocal = new AccesoDatLocal();
				if (mAccesoLocal.conectar()) {
					stmt = mAccesoLocal.dameStatement();
					// La clave viene del fichero: se escapan las comillas antes de usarla en la consulta
					String claveSql = pClave.replace("'", "''");
					String query = "SELECT COUNT(DF.CLAVEDF) FROM DFCAMPOSX DF JOIN DFCAMPOS"
							+ AEAT100j.getcIdioma() + " DP ON  DP.CLAVEDF = DF.CLAVEDF AND DP.ORDEN = DF.ORDEN "
							+ "WHERE DF.VISIBLE=1 AND DF.CLAVEDF ='" + claveSql + "'";
					rs = stmt.executeQuery(query);
					rs.first();
					int numColumnas = 0;

					String[] columnas;
					Object[] valores;

					int valorCol = 0;
					if (funcionesDF.esTrasladable(infoRegDatos, pPosReg)) {
						numColumnas = rs.getInt(1) + 1;
						rs.close();
						columnas = new String[numColumnas];
						valores = new Object[numColumnas];
						columnas[0] = "Trasladar";
						valores[0] = true;
						valorCol = 1;
					} else {
						numColumnas = rs.getInt(1);
						rs.close();
						columnas = new String[numColumnas];
						valores = new Object[numColumnas];
					}

					// The second query lists every field of the key in line order, visible or not,
					// so the line is consumed in step with the columns.
					query = "SELECT DF.TIPO,DF.LONGITUD,DF.DECIMALES,DF.ENFICHERO,DF.VISIBLE,DFi.NOMBRE FROM DFCAMPOSX DF JOIN DFCAMPOS"
							+ AEAT100j.getcIdioma()
							+ " DFi ON  DFi.CLAVEDF = DF.CLAVEDF AND DFi.ORDEN = DF.ORDEN "
							+ "WHERE DF.CLAVEDF ='" + claveSql + "' ORDER BY DF.ORDEN";
					rs = stmt.executeQuery(query);
					String valor = null;
					// The first character of the record is dropped, as in comprobarFichero, before
					// fields are cut from the front.
					lineaRegDatos = lineaRegDatos.substring(1);

					while (rs.next()) {

						// The tick starts on for keys that esNegro reports and off for the rest.
						if (funcionesDF.esTrasladable(infoRegDatos, pPosReg)) {
							if (funcionesDF.esNegro(infoRegDatos, pPosReg)) {
								valores[0] = true;
							} else {
								valores[0] = false;
							}

						}
						int longitud = rs.getInt("LONGITUD");

						if (rs.getInt("VISIBLE") == 1) {
							columnas[valorCol] = rs.getString("NOMBRE");

							// A visible field whose ENFICHERO is not 1 gets an empty cell and uses
							// up no characters of the line.
							if (rs.getString("ENFICHERO").equals("1")) {
								int numDecimales = rs.getInt("DECIMALES");
								int longTotal = longitud + numDecimales;
								// A field takes LONGITUD plus DECIMALES characters, e.g. 9 + 2 =
								// 11; with decimals the text is checked for blanks and formatted
								// with that many decimals, text fields without decimals are
								// checked for blanks, and D fields become dd/MM/yyyy.
								valores[valorCol] = lineaRegDatos.substring(0, longTotal);
								if (numDecimales > 0) {
									valores[valorCol] = funcionesDF.formateaNumeros(funcionesDF
											.comprobarVacioNumeroDecimal((String) valores[valorCol]), numDecimales);
								} else if (rs.getString("TIPO").equals("X")) {
									valores[valorCol] = funcionesDF.comprobarVacioCadena(valores[valorCol]
											.toString());
								}
								if (rs.getString("TIPO").equals("D")) {
									valores[valorCol] = formateaFechas((String) valores[valorCol]);
								}

								// Removing the consumed characters leaves the next field at the
								// front of the line.
								lineaRegDatos = lineaRegDatos.substring(longTotal);
							} else {
								valores[valorCol] = "";
							}

						} else {
							// Los campos no visibles se saltan en la línea sin ocupar columna
							lineaRegDatos = lineaRegDatos.substring(longitud);
							// Decrementing here and incrementing below leaves valorCol unchanged,
							// so the next visible field takes this column.
							valorCol = valorCol - 1;
						}
						valorCol = valorCol + 1;

					}

					// The model is created on the first record of the key; later records only add
					// rows.
					if (modeloTabla[pPosReg] == null) {
						numModelos = numModelos + 1;
						if (funcionesDF.esTrasladable(infoRegDatos, pPosReg)) {
							// Model for keys that may be carried over: column 0 is an editable
							// Boolean checkbox, every other column a read-only String.
							modeloTabla[pPosReg] = new DefaultTableModel(columnas, 0) {
								private static final long serialVersionUID = 1L;

								@Override
								public Class<?> getColumnClass(int columnIndex) {
									switch (columnIndex) {
									case 0:
										return Boolean.class;
									default:
										return String.class;
									}
								}

								@Override
								public boolean isCellEditable(int row, int column) {
									switch (column) {
									case 0:
										return true;
									default:
										return false;
									}
								}

								// The check is by reference: setValueAt(true, ...) autoboxes to
								// Boolean.TRUE, so re-setting an already ticked cell fires no
								// event, while an equal but distinct String still replaces the
								// value.
								@Override
								public void setValueAt(Object aValue, int row, int column) {
									if (getValueAt(row, column) != aValue)
										super.setValueAt(aValue, row, column);
								}

								class columna {
								}
							};
							modeloTabla[pPosReg].addTableModelListener(this);

						} else {
							// Model for the other keys: every cell is a read-only String.
							modeloTabla[pPosReg] = new DefaultTableModel(columnas, 0) {
								private static final long serialVersionUID = 1L;

								@Override
								public Class<?> getColumnClass(int columnIndex) {
									switch (columnIndex) {
									default:
										return String.class;
									}
								}

								@Override
								public boolean isCellEditable(int row, int column) {
									return false;
								}

								@Override
								public void setValueAt(Object value, int row, int column) {
									if (getValueAt(row, column) != value)
										super.setValueAt(value, row, column);
								}

								class columna {
								}
							};

							modeloTabla[pPosReg].addTableModelListener(this);
						}
					}
					// addRow fires an insert event, which tableChanged ignores because it is not
					// an UPDATE of column 0.
					modeloTabla[pPosReg].addRow(valores);

					String nombreVentana = infoRegDatos[pPosReg][0].toString().toUpperCase();
					boolean finDeclaracion = miMotor.obtenerPartidaString("DF_FIN_D").equalsIgnoreCase(
							"true");
					boolean domCheck = miMotor.obtenerPartidaString("DF_DOM_CHECK").equalsIgnoreCase(
							"true");

					// For declarants other than 0, once DF_FIN_D is true and DF_DOM_CHECK is not,
					// the value in column 18 of the DOM row is passed to the start dialog for this
					// declarant.
					if (nombreVentana.equals("DOM")) {
						if (!(getDeclaranteActual() == 0) && finDeclaracion && !domCheck) {
							JDlgDFInicio inicioDatosfiscales = JDlgDFInicio.dameInstancia();
							inicioDatosfiscales.setMovil(valores[18].toString(), getDeclaranteActual());
						}
					}

					// After the row is added, a key whose carry-over is not allowed for this
					// declarant has its model dropped and the count lowered, so its rows are never
					// shown; the next record of that key creates a model again and the same thing
					// happens.
					if (funcionesDF.esTrasladable(infoRegDatos, pPosReg)) {
						if (!funcionesDF.trasladoPermitido(nombreVentana, this.getDeclaranteActual())) {
							modeloTabla[pPosReg] = null;
							numModelos = numModelos - 1;
						}
					}
				}
				mAccesoLocal.desconectar();
				mAccesoLocal = null;
			}

		} catch (Exception e) {
			AEATLogger.getLogger().fatal("Exception: ", e);
			return;

		} finally {
			if (stmt != null) {
				try {
					stmt.close();
					rs.close();
				} catch (SQLException e) {
					AEATLogger.getLogger().fatal(
							"Excepción SQL en bloque finally del método obtenerDatosRegDatos() para ResultSet: "
									+ e);
				}
				stmt = null;
				rs = null;
			}
			// If an exception left the connection open, it is closed here as well.
			if (mAccesoLocal != null) {
				try {
					mAccesoLocal.desconectar();
				} catch (Exception e) {
					AEATLogger.getLogger().fatal("Exception: ", e);
				}
				mAccesoLocal = null;
			}
		}
	}

	/**
	 * Counts the fields present in the file (ENFICHERO=1) and sizes infoCamposX to match;
	 * obtenerInfoCamposX uses the same filter, so the two must run in this order.
	 */
	private void dimensionarRegCamposX() {

		ResultSet rs = null;
		Statement stmt = null;

		int numPartidas = 0;

		try {

			if (mAccesoLocal == null) {

				mAccesoLocal = new AccesoDatLocal();
				if (mAccesoLocal.conectar()) {
					stmt = mAccesoLocal.dameStatement();
					rs = stmt.executeQuery("SELECT COUNT(*) FROM DFCAMPOSX WHERE ENFICHERO=1");
					rs.first();
					numPartidas = rs.getInt(1);
					setInfoCamposX(numPartidas);
				}
				mAccesoLocal.desconectar();
				mAccesoLocal = null;
			}

		} catch (Exception e) {
			AEATLogger.getLogger().fatal("Exception: ", e);
			return;

		} finally {
			if (stmt != null) {
				try {
					stmt.close();
					rs.close();
				} catch (SQLException e) {
					AEATLogger.getLogger().fatal(
							"Excepción SQL en bloque finally del método obtenerInfoRegDatos() para ResultSet: "
									+ e);
				}
				stmt = null;
				rs = null;
			}
		}
	}

	/**
	 * Fills infoCamposX with one row per field found by the count in dimensionarRegCamposX.
	 */
	private void obtenerInfoCamposX() {

		ResultSet rs = null;
		Statement stmt = null;

		try {

			if (mAccesoLocal == null) {

				mAccesoLocal = new AccesoDatLocal();
				if (mAccesoLocal.conectar()) {
					stmt = mAccesoLocal.dameStatement();
					// Sorting by CLAVEDF then ORDEN keeps each key's fields together and in line
					// order, which comprobarLinea needs since it stops at the first row of another
					// key.
					rs = stmt
							.executeQuery("SELECT CLAVEDF, LONGITUD, DECIMALES, TIPO FROM DFCAMPOSX WHERE ENFICHERO=1 ORDER BY CLAVEDF, ORDEN");
					int pos = 0;

					while (rs.next()) {
						infoCamposX[pos][0] = rs.getString("CLAVEDF");
						infoCamposX[pos][1] = rs.getString("LONGITUD");
						infoCamposX[pos][2] = rs.getString("DECIMALES");
						infoCamposX[pos][3] = rs.getString("TIPO");
						pos++;
					}
				}
				mAccesoLocal.desconectar();
				mAccesoLocal = null;
			}
		} catch (Exception e) {
			AEATLogger.getLogger().fatal("Exception: ", e);
			return;

		} finally {
			if (stmt != null) {
				try {
					stmt.close();
					rs.close();
				} catch (SQLException e) {
					AEATLogger.getLogger().fatal(
							"Excepción SQL en bloque finally del método obtenerInfoRegDatos() para ResultSet: "
									+ e);
				}
				stmt = null;
				rs = null;
			}
		}
	}

	/**
	 * The title suffix follows the key's colour: a key that cannot be carried over gets the
	 * df.TrasladablesRojos text, a black or blue one the matching text, and one of neither colour
	 * keeps the previous title. The page text is df.paso followed by 'x de y' from
	 * numModelosActual and numModelos.
	 */
	public void tituloTabla() {

		if (!funcionesDF.esTrasladable(infoRegDatos, numTabla)) {
			tituloDatos.setTit(infoRegDatos[numTabla][1]
					+ Aplicacion.getmResource().getString("df.TrasladablesRojos"));
		}
		if (funcionesDF.esTrasladable(infoRegDatos, numTabla)) {
			if (funcionesDF.esNegro(infoRegDatos, numTabla)) {
				tituloDatos.setTit(infoRegDatos[numTabla][1]
						+ Aplicacion.getmResource().getString("df.TrasladablesNegros"));
			} else if (funcionesDF.esAzul(infoRegDatos, numTabla)) {
				tituloDatos.setTit(infoRegDatos[numTabla][1]
						+ Aplicacion.getmResource().getString("df.TrasladablesAzules"));
			}
		}
		tituloDatos.setPag(Aplicacion.getmResource().getString("df.paso") + numModelosActual + " de "
				+ numModelos);
	}

	/**
	 * Column widths scale with the font: at size 12 the first two columns are fixed at 72 pixels,
	 * the rest range from 72 to 348 with 96 preferred, and rows are 16 pixels high. The table
	 * needs at least two columns.
	 */
	public void formatoTabla() {
		int numColumn = jTableEntradas.getModel().getColumnCount();

		int fontsize = jTableEntradas.getFont().getSize();
		int colmin = 6 * fontsize;
		int colMax = 8 * fontsize;
		int colSMax = 29 * fontsize;

		jTableEntradas.setRowHeight(fontsize + 4);
		jTableEntradas.getColumnModel().getColumn(0).setMinWidth(colmin);
		jTableEntradas.getColumnModel().getColumn(0).setMaxWidth(colmin);
		jTableEntradas.getColumnModel().getColumn(1).setMinWidth(colmin);
		jTableEntradas.getColumnModel().getColumn(1).setMaxWidth(colmin);
		for (int i = 2; i < numColumn - 0; i++) {
			jTableEntradas.getColumnModel().getColumn(i).setMinWidth(colmin);
			jTableEntradas.getColumnModel().getColumn(i).setMaxWidth(colSMax);
			jTableEntradas.getColumnModel().getColumn(i).setPreferredWidth(colMax);
		}

		jTableEntradas.setSelectionBackground(Color.GREEN);

		jTableEntradas.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		// With auto-resize off the columns keep these widths and the scroll pane scrolls sideways.
		jTableEntradas.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		jTableEntradas.setDragEnabled(false);

		jTableEntradas.getTableHeader().setReorderingAllowed(false);
	}

	/**
	 * Counts the non-null models, shows the first one and stores its index in numTabla, then
	 * installs the renderer for String cells and a checkbox editor for Boolean cells before
	 * formatting and titling.
	 */
	private void crearTabla() {

		for (int i = 0; i < modeloTabla.length; i++) {
			DefaultTableModel tm = modeloTabla[i];
			if (tm != null) {
				numeroEntradasConDatos = numeroEntradasConDatos + 1;
			}
		}

		for (int i = 0; i < modeloTabla.length; i++) {
			DefaultTableModel tm = modeloTabla[i];
			if (tm != null) {
				numTabla = i;
				break;
			}
		}

		CustomTableCellRenderer tcr = new CustomTableCellRenderer();

		try {
			// Class.forName("java.lang.String") resolves to String.class, so the catch is not
			// reached.
			jTableEntradas.setDefaultRenderer(Class.forName("java.lang.String"), tcr);
		} catch (ClassNotFoundException e) {
		}

		jTableEntradas.setModel(modeloTabla[numTabla]);

		JCheckBox cbx = new JCheckBox();
		// The editor's checkbox gets a string of spaces as text, centred on the box.
		DefaultCellEditor dce = new DefaultCellEditor(cbx) {
			private static final long serialVersionUID = 2909307030371757112L;

			@Override
			public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
					int row, int column) {
				Component comp = super.getTableCellEditorComponent(table, value, isSelected, row, column);
				((JCheckBox) comp).setHorizontalTextPosition(SwingConstants.CENTER);
				((JCheckBox) comp).setText("                                ");
				((JCheckBox) comp).addItemListener(new ItemListener() {
					@Override
					public void itemStateChanged(ItemEvent e) {
						DefaultTableModel dfTableModel = (DefaultTableModel) jTableEntradas.getModel();
						int tabla;
						for (tabla = 0; tabla < modeloTabla.length; tabla++) {
							if (modeloTabla[tabla] == dfTableModel) {
								break;
							}
						}
					}
				});
				return comp;
			}
		};

		// Only Boolean columns use this editor, which means column 0 of models for keys that may
		// be carried over.
		jTableEntradas.setDefaultEditor(Boolean.class, dce);

		formatoTabla();
		tituloTabla();
		// The table is placed in the scroll pane last, after its model and widths are set.
		jSPscrollpane0.setViewportView(jTableEntradas);

	}

	/**
	 * Makes the two boxes act as a pair for black models: selecting one clears the other and sets
	 * column 0 of every row to true or false. Each cell that changes fires tableChanged, so the
	 * handler runs once for each such row.
	 */
	private void initRestComponents() {
		jCHmarcar.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				// Only a SELECTED event acts, so clearing this box from the other listener does
				// not loop; for models that are not black the box changes but no rows do.
				if ((evt.getStateChange() == java.awt.event.ItemEvent.SELECTED)
						&& (modeloTabla[numTabla] != null)
						&& (funcionesDF.esNegro(infoRegDatos, numTabla))) {

					if (jCHdesmarcar.isSelected()) {
						jCHdesmarcar.setSelected(false);
						jCHdesmarcar.setEnabled(true);
						jCHmarcar.setEnabled(true);
					}

					jCHmarcar.setSelected(true);

					for (int i = 0; i < modeloTabla[numTabla].getRowCount(); i++) {
						modeloTabla[numTabla].setValueAt(true, i, 0);
					}
				}
			}
		});

		jCHdesmarcar.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				if ((evt.getStateChange() == java.awt.event.ItemEvent.SELECTED)
						&& (modeloTabla[numTabla] != null)
						&& (funcionesDF.esNegro(infoRegDatos, numTabla))) {

					if (jCHmarcar.isSelected()) {
						jCHmarcar.setSelected(false);
						jCHmarcar.setEnabled(true);
						jCHdesmarcar.setEnabled(true);
					}

					jCHdesmarcar.setSelected(true);

					for (int i = 0; i < modeloTabla[numTabla].getRowCount(); i++) {
						modeloTabla[numTabla].setValueAt(false, i, 0);
					}
				}
			}
		});
	}

	/**
	 * Linear search with case-sensitive equals; returns the first matching index, or -1 when the
	 * key is not in DFLISTAS.
	 */
	public int obtenerPosRegDatos(String pClave) {

		int posReg = -1;

		for (int i = 0; i < infoRegDatos.length; i++) {
			if (infoRegDatos[i][0].equals(pClave)) {
				posReg = i;
				break;
			}
		}

		return posReg;
	}

	/**
	 * Turns yyyyMMdd into dd/MM/yyyy, e.g. 20100315 into 15/03/2010; an empty value, one
	 * containing two spaces in a row, or 00000000 gives an empty string.
	 */
	private String formateaFechas(String pFecha) {

		String vFecha = "";
		if (pFecha.equals("") || (pFecha.indexOf("  ") != -1) || pFecha.equals("00000000")) {
			return vFecha;
		}

		String vAnyo = pFecha.substring(0, 4);
		String vMes = pFecha.substring(4, 6);
		String vDia = pFecha.substring(6, 8);
		vFecha = vDia + "/" + vMes + "/" + vAnyo;

		return vFecha;
	}

	/**
	 * Declarant 0 uses message keys DFECH1 and DFECH3, declarants 1 to 3 use DFECH2 and DFECH4.
	 * When Aplicacion.isECR() is true and an earlier date exists (its formatted form is 10
	 * characters), the fechaPantallaProceso message is followed by that date; otherwise the
	 * fechaPantallaEnvio message is followed by the processing date.
	 */
	public void mostrarVentanaFecha() {

		String fechaPantallaEnvio = "";
		String fechaPantallaProceso = "";

		switch (this.getDeclaranteActual()) {
		case 0:
			fechaPantallaEnvio = "DFECH1";
			fechaPantallaProceso = "DFECH3";
			break;
		case 1:
		case 2:
		case 3:
			fechaPantallaEnvio = "DFECH2";
			fechaPantallaProceso = "DFECH4";
			break;
		}

		String mensaje = "";

		if (Aplicacion.isECR() && (this.getFechaAnteriorFichero()).length() == 10
		) {
			mensaje = JMensajesProperties.dameMensaje(fechaPantallaProceso) + " "
					+ this.getFechaAnteriorFichero();

		} else {
			mensaje = JMensajesProperties.dameMensaje(fechaPantallaEnvio) + " " + this.getFechaProcesoFichero();
		}

		JMensajesProperties personal = new JMensajesProperties(mensaje, 16, true);
		personal.muestraMensaje();
	}

	/**
	 * Opens the name-splitting panel on characters 10-49 of the DI line for the current declarant.
	 * The field is overwritten with that 40-character slice, so the method expects the full line
	 * stored by comprobarRegIdentificacion.
	 */
	public void visualizarDatosIdentificacion() {

		JPanelDFTroceaNombre mTroceaNombre = new JPanelDFTroceaNombre(true, this, 0, 6, false);

		if (lineaRegDatosDI.substring(51, 59).trim().equalsIgnoreCase("00000000")) {
			String fechaAEnviar = "";
		}
		lineaRegDatosDI = lineaRegDatosDI.substring(10, 50);
		mTroceaNombre.setDeclarante(this.getDeclaranteActual());
		mTroceaNombre.inicia(lineaRegDatosDI);
		AEATHerramientas.visualizarDialogo(mTroceaNombre, "incorporacindedatosfiscales1", true);
		return;
	}


	/**
	 * Reacts to a tick change in column 0 of the displayed model. Refusal rules force the tick
	 * back first; black keys then update the two checkboxes, while blue keys rebuild engine
	 * counters and, on a tick, open the dialog for the row's window class or, on an untick, clear
	 * the columns that dialog had filled.
	 */
	private synchronized void jTableEntradasMouseReleased(Object source, int row, int column) {

		// Events from other columns, or from a model that is not the one on screen, are ignored.
		if (column != 0) {
			return;
		}
		DefaultTableModel dfTableModel = (DefaultTableModel) jTableEntradas.getModel();
		if (!dfTableModel.equals(source)) {
			return;
		}


		// Finds the index of the shown model in modeloTabla for the lookups below.
		int posEstoyModelo;
		for (posEstoyModelo = 0; posEstoyModelo < modeloTabla.length; posEstoyModelo++) {
			if (dfTableModel == modeloTabla[posEstoyModelo]) {
				break;
			}
		}

		int i = posEstoyModelo;
		String nombreVentana = infoRegDatos[i][0].toString().toUpperCase();

		// Rows of keys that cannot be carried over have no tick rules.
		if (!funcionesDF.esTrasladable(infoRegDatos, i)) {
			return;
		}
		// The DI row is forced back to ticked, and a TI change on a row whose column 2 contains
		// T01 ticks row 0.
		if (nombreVentana.equals("DI")) {
			modeloTabla[posEstoyModelo].setValueAt(true, 0, 0);
			return;

		} else if (nombreVentana.equals("TI") && dfTableModel.getValueAt(row, 2).toString().toUpperCase()
				.contains("T01")) {
			modeloTabla[posEstoyModelo].setValueAt(true, 0, 0);
			return;
		}


		// DM: for declarant 1 with DF_TRAS_DM true, or for declarants 2 and 3, every row is
		// unticked and both boxes are disabled.
		if (nombreVentana.equalsIgnoreCase("DM")) {
			boolean comprobarRiquezas = false;

			if (this.getDeclaranteActual() == 1
					&& miMotor.obtenerPartidaString("DF_TRAS_DM").equalsIgnoreCase("true")) {
				comprobarRiquezas = true;
			} else if (this.getDeclaranteActual() == 2 || this.getDeclaranteActual() == 3) {
				comprobarRiquezas = true;
			}
			if (comprobarRiquezas) {
				this.jCHdesmarcar.setSelected(false);
				this.jCHdesmarcar.setEnabled(false);
				this.jCHmarcar.setSelected(false);
				this.jCHmarcar.setEnabled(false);
				for (int x = 0; x < modeloTabla[posEstoyModelo].getRowCount(); x++) {
					modeloTabla[posEstoyModelo].setValueAt(false, x, 0);
				}

			}
		}

		// CU: the row is forced off unless its raw first field is D, the declarant is not 2 or 3,
		// and declarant 1 does not have DF_TRAS_CU true; the listener is detached around the write
		// so it does not re-enter.
		if (nombreVentana.equalsIgnoreCase("CU")) {
			boolean comprobarRiquezas = false;

			if (!this.datosBrutoCU[row][0].equalsIgnoreCase("D")) {
				comprobarRiquezas = true;
			}

			if (this.getDeclaranteActual() == 1
					&& miMotor.obtenerPartidaString("DF_TRAS_CU").equalsIgnoreCase(
							"true")) {
				comprobarRiquezas = true;
			} else if (this.getDeclaranteActual() == 2 || this.getDeclaranteActual() == 3) {
				comprobarRiquezas = true;
			}

			if (comprobarRiquezas) {
				dfTableModel.removeTableModelListener(this);
				dfTableModel.setValueAt(false, row, 0);
				dfTableModel.addTableModelListener(this);
			}

		}

		// CC: the row stays ticked only when column 3 contains one of the three listed texts and
		// its raw code is one of those listed for that text; any other text forces it off.
		if (nombreVentana.equalsIgnoreCase("CC")) {
			boolean comprobarRiquezas = false;
			String textoCC = dfTableModel.getValueAt(row, 3).toString();
			String codigoCC = this.datosBrutoCC[row][0].toString();

			boolean catalan = (textoCC.indexOf("CATALU") != -1);
			boolean castellano = (textoCC.indexOf("CASTILLA LA") != -1);
			boolean aragones = (textoCC.indexOf("ARAG") != -1);

			if (!catalan && !castellano && !aragones) {
				comprobarRiquezas = true;
			} else if (catalan
					&& !(codigoCC.equalsIgnoreCase("877") || codigoCC.equalsIgnoreCase("878")
							|| codigoCC.equalsIgnoreCase("883"))) {
				comprobarRiquezas = true;
			} else if (castellano && !codigoCC.equalsIgnoreCase("864")) {
				comprobarRiquezas = true;
			} else if (aragones && !codigoCC.equalsIgnoreCase("815")) {
				comprobarRiquezas = true;
			}

			if (comprobarRiquezas) {
				dfTableModel.removeTableModelListener(this);
				dfTableModel.setValueAt(false, row, 0);
				dfTableModel.addTableModelListener(this);
			}
		}

		String diama;
		boolean negro = funcionesDF.esNegro(infoRegDatos, i);
		boolean azul = funcionesDF.esAzul(infoRegDatos, i);

		if (negro) {
			if ((Boolean) dfTableModel.getValueAt(row, 0)) {

				jCHdesmarcar.setEnabled(true);
				jCHdesmarcar.setSelected(false);
				if (funcionesDF.todasFilasMarcadas(dfTableModel)) {
					jCHmarcar.setEnabled(true);
					jCHmarcar.setSelected(true);
				}

				// For FIE the ticked rows are re-checked in order against a table of
				// getDdffMaxOcurrFie slots filled by the NIF in column 2; a row for which
				// damePosNifFIE returns -1 in its second element is unticked and message DFFIE01
				// is shown.
				if (nombreVentana.indexOf("FIE") != -1) {

					Object[][] dadesF = new Object[Constantes.getDdffMaxOcurrFie()][4];
					for (int x = 0; x < dadesF.length; x++) {
						dadesF[x][0] = "libre";
						dadesF[x][1] = new Double(0);
						dadesF[x][2] = new Double(0);
						dadesF[x][3] = new Double(0);
					}
					for (int x = 0; x < modeloTabla[posEstoyModelo].getRowCount(); x++) {

						if ((Boolean) dfTableModel.getValueAt(x, 0)) {
							String nifAux = funcionesDF.comprobarVacioCadena(modeloTabla[posEstoyModelo]
									.getValueAt(x, 2).toString());

							Object[] posLibre = new Object[2];
							posLibre = funcionesDF.damePosNifFIE(dadesF, nifAux);
							int posicionLibre = ((Integer) posLibre[1]).intValue();

							if (posicionLibre == -1) {
								modeloTabla[posEstoyModelo].setValueAt(false, x, 0);
								new JMensajesProperties("DFFIE01", true).muestraMensaje();
							}

							else {
								dadesF[posicionLibre][0] = nifAux;
								modeloTabla[posEstoyModelo].setValueAt(true, x, 0);
							}
						}
					}
				}

			}

			else if (!(Boolean) dfTableModel.getValueAt(row, 0)) {
				jCHmarcar.setEnabled(true);
				jCHmarcar.setSelected(false);
				if (funcionesDF.todasFilasDesMarcadas(dfTableModel)) {
					jCHdesmarcar.setEnabled(true);
					jCHdesmarcar.setSelected(true);
				}
				// Unticking a DOM row for declarant 0 sets DF_DOM_CHECK to false, an item
				// obtenerDatosRegDatos reads when loading DOM records.
				if ((nombreVentana.indexOf("DOM") != -1) && (this.getDeclaranteActual() == 0)) {
					miMotor.partidaModificada("DF_DOM_CHECK", false);
				}
			}

			return;
		}

		else if (azul) {


			// PH: the start dialog's list is cleared and rebuilt from the ticked rows whose column
			// 9 contains ADQ, keyed by the NIF in column 10 and the date in column 11; only new
			// pairs count, and the total goes to DF_PH_CONT.
			if (nombreVentana.indexOf("PH") != -1) {
				int cont = 0;
				JDlgDFInicio mInicio = JDlgDFInicio.dameInstancia();
				mInicio.borrarTablaPH();
				for (int x = 0; x < modeloTabla[posEstoyModelo].getRowCount(); x++) {

					if ((Boolean) dfTableModel.getValueAt(x, 0)) {

						diama = funcionesDF.comprobarVacioCadena(dfTableModel.getValueAt(x, 9).toString());

						if (diama.indexOf("ADQ") != -1) {
							String nifPH = funcionesDF.comprobarVacioCadena(dfTableModel.getValueAt(x, 10)
									.toString());
							String fechaPH = funcionesDF.comprobarVacioCadena(dfTableModel.getValueAt(x, 11)
									.toString());

							if (mInicio.esPHNuevo(nifPH, fechaPH)) {
								cont++;
								mInicio.meterPHNuevo(nifPH, fechaPH);
							}
						}
					}

				}
				miMotor.partidaModificada("DF_PH_CONT", cont);

			} else if (nombreVentana.indexOf("PP") != -1) {
				// PP: the PP3 list is rebuilt from the ticked rows. A column 9 type longer than 3
				// characters starting with 2 sets DF_PP_ANULA3, one starting with 3 sets
				// DF_PP_ANULA2, and each new NIF of type 3 is registered and counted into
				// DF_PP_CONT_DISC.
				int cont = 0;
				JDlgDFInicio mInicio = JDlgDFInicio.dameInstancia();
				mInicio.borrarTablaPP3();
				boolean anulaPP2, anulaPP3;
				anulaPP2 = false;
				anulaPP3 = false;
				for (int x = 0; x < modeloTabla[posEstoyModelo].getRowCount(); x++) {

					modeloTabla[posEstoyModelo].removeTableModelListener(this);
					if ((Boolean) dfTableModel.getValueAt(x, 0)) {
						String nifPP = funcionesDF.comprobarVacioNIF(dfTableModel.getValueAt(x, 8).toString());
						String tipoPP = dfTableModel.getValueAt(x, 9).toString();
						if (tipoPP.length() > 3) {

							if (tipoPP.substring(0, 2).startsWith("2")) {
								anulaPP3 = true;
							} else if (tipoPP.substring(0, 2).startsWith("3")) {
								anulaPP2 = true;
							}

							if (mInicio.esPP3Nuevo(nifPP)) {
								if (tipoPP.substring(0, 2).startsWith("3")) {
									cont++;
									mInicio.meterPP3(nifPP, "0");
								}
							}
						}
					}
					modeloTabla[posEstoyModelo].addTableModelListener(this);
				}
				miMotor.partidaModificada("DF_PP_ANULA2", anulaPP2);
				miMotor.partidaModificada("DF_PP_ANULA3", anulaPP3);
				miMotor.partidaModificada("DF_PP_CONT_DISC", cont);

			}

			// The VENTANA value of DFLISTAS names a class in this package; the branches below test
			// that name for a substring such as Pensiones or Inmuebles.
			String cadenaJPanelDF = "com.selbezo.irpf2010.df." + infoRegDatos[i][2];

			// On a tick the row's dialog opens, and its callback later writes the result and the
			// final tick state back to this model.
			if ((Boolean) dfTableModel.getValueAt(row, 0)) {
				if (cadenaJPanelDF.indexOf("Pensiones") != -1) {

					try {
						String nif = funcionesDF.comprobarVacioNIF(dfTableModel.getValueAt(row, 8)
								.toString());
						// datosBrutoPP is indexed by the same row number as the table, so it must
						// line up with the model's rows.
						String clavePP = datosBrutoPP[row][0];
						String subcuenta = datosBrutoPP[row][1];

						String formatoFich = dfTableModel.getValueAt(row, 6).toString();

						// Rows with raw key E are unticked and get no dialog.
						if (clavePP.equalsIgnoreCase("E")) {
							dfTableModel.setValueAt(false, row, 0);
							return;
						}

						JDlgDFPlanesPensiones mPensiones = new JDlgDFPlanesPensiones(this, row);
						mPensiones.setClave(clavePP);
						mPensiones.setSubClave(subcuenta);
						mPensiones.anulaOpcionesProhibidas();

						// An empty NIF in column 8 is passed as false with empty texts; otherwise
						// the NIF and the column 6 text go to the dialog.
						if (nif.equalsIgnoreCase("")) {
							mPensiones.setEsNIFdiscapacitado(false, "", "");
						} else {
							mPensiones.setEsNIFdiscapacitado(true, nif, formatoFich);
						}
						AEATHerramientas.visualizarDialogo(mPensiones, "incorporacindedatosfiscales", true);
						return;
					} catch (Exception e1) {
						AEATLogger.getLogger().debug(e1);
					}


				} else if (cadenaJPanelDF.indexOf("Donaciones") != -1) {
					// The raw type in field 3 picks one of three donation dialogs, clearing that
					// dialog's engine items first; any other type writes EST. in column 10 and
					// leaves the row ticked.
					try {
						if (datosBrutoDN[row][3].equalsIgnoreCase("1")) {
							miMotor.partidaModificada("DF_DN1_CHECK", false);
							AEATHerramientas.visualizarDialogo(
									new JDlgDFDonaciones1(this, row), "incorporacindedatosfiscales", true);
						} else if (datosBrutoDN[row][3].equalsIgnoreCase("2")) {
							miMotor.partidaModificada("DF_DN2_CHECK1", false);
							miMotor.partidaModificada("DF_DN2_CHECK2", false);
							AEATHerramientas.visualizarDialogo(
									new JDlgDFDonaciones2(this, row), "incorporacindedatosfiscales", true);
						} else if (datosBrutoDN[row][3].equalsIgnoreCase("3")) {
							miMotor.partidaModificada("DF_DN3_CHECK1", false);
							miMotor.partidaModificada("DF_DN3_CHECK2", false);
							AEATHerramientas.visualizarDialogo(
									new JDlgDFDonaciones3(this, row), "incorporacindedatosfiscales", true);
						} else {
							dfTableModel.setValueAt("EST.", row, 10);

						}
					} catch (Exception e) {
						AEATLogger.getLogger().debug(e);
					}
				} else if (cadenaJPanelDF.indexOf("Inmuebles") != -1) {

					// Recuento de inmuebles de las demás filas antes de abrir el diálogo
					int pos = 23;
					int ur7 = 0;
					int urmenor7 = 0;
					int usoHabitual = 0;
					// Counts over every row except this one: raw UR code 7 goes to DF_NUMINM_D,
					// codes 1 to 6 to DF_NUMINM_C, and a column 23 value starting with S to
					// DF_IN_USOS_H. Leaving the clicked row out lets urOK add it back when the
					// dialog is accepted.
					for (int y = 0; y < modeloTabla[posEstoyModelo].getRowCount(); y++) {
						if (y != row) {
							String urcodigo = datosBrutoUR[y][8];
							String usoHabitualTabla = funcionesDF.comprobarVacioCadena(modeloTabla[posEstoyModelo]
									.getValueAt(y, pos).toString());
							int ur = 0;

							if ((urcodigo != null) && !urcodigo.equals("")) {
								ur = Integer.parseInt(urcodigo);
							}
							if (usoHabitualTabla.toUpperCase().startsWith("S")) {
								usoHabitual = usoHabitual + 1;
							}
							if (ur == 7) {
								ur7++;
							} else if ((ur > 0) && (ur < 7)) {
								urmenor7++;
							}
						}
					}
					miMotor.partidaModificada("DF_NUMINM_D", ur7);
					miMotor.partidaModificada("DF_NUMINM_C", urmenor7);
					miMotor.partidaModificada("DF_IN_USOS_H", usoHabitual);
					String usoHabitualInmu = "";
					try {
						usoHabitualInmu = dfTableModel.getValueAt(row, 2).toString().trim();
						String clave = datosBrutoUR[row][1];
						String subclave = datosBrutoUR[row][4];
						boolean mAdicional = datosBrutoUR[row][5].equalsIgnoreCase("H");
						// Amounts are converted from display form by dropping dots and turning the
						// comma into a point, so 1.234,56 becomes 1234.56.
						String campo17 = dfTableModel.getValueAt(row, 17).toString().replaceAll("\\.", "")
								.replaceAll(",", "\\.");
						String campo16 = dfTableModel.getValueAt(row, 16).toString().replaceAll("\\.", "")
								.replaceAll(",", "\\.");
						String campo13 = dfTableModel.getValueAt(row, 13).toString().replaceAll("\\.", "")
								.replaceAll(",", "\\.");

						// Rows with an empty column 2, raw key M or raw subkey DF are unticked
						// without a dialog; the renderer applies the same rule on every paint.
						if (usoHabitualInmu.equalsIgnoreCase("") || (usoHabitualInmu.length() < 1)
								|| clave.equalsIgnoreCase("M") || subclave.equalsIgnoreCase("DF")) {
							dfTableModel.setValueAt(false, row, 0);
							return;
						} else {
							// The dialog's engine items are cleared first; DF_IN_DIAS and
							// DF_IN_DISP get state 254, and urOK takes DF_IN_DIAS back only when
							// its state is 255.
							miMotor.partidaModificada("DF_IN_USO", "");
							miMotor.partidaModificada("DF_IN_DIAS", "");
							miMotor.establecerEstado("DF_IN_DIAS", 254);
							miMotor.partidaModificada("DF_IN_DISP", "");
							miMotor.establecerEstado("DF_IN_DISP", 254);
							miMotor.partidaModificada("DF_IN_MULTI", 0);

							JDlgDFInmuebles mInmuebles = new JDlgDFInmuebles(this, row, mAdicional);
							mInmuebles.setDatosFichero(datosBrutoUR[row]);
							mInmuebles.setMasDatos(campo16, campo17, usoHabitualInmu, campo13);
							AEATHerramientas.visualizarDialogo(mInmuebles, "incorporacindedatosfiscales", true);
							return;
						}

					} catch (Exception e) {
						AEATLogger.getLogger().fatal(e);
						return;

					}
				}
				else if (cadenaJPanelDF.indexOf("Prestamos") != -1) {
					// Message DFPH000 is shown before the loan dialog opens; phOK writes the
					// result back.
					try {
						String mensajeInformacion = JMensajesProperties.dameMensaje("DFPH000");
						JMensajesProperties mensaje = new JMensajesProperties(mensajeInformacion, true);
						mensaje.muestraMensaje();

						AEATHerramientas.visualizarDialogo(new JDlgDFPrestamosHipotecarios(this, row),
								"incorporacindedatosfiscales", true);
						return;
					} catch (Exception e) {
						AEATLogger.getLogger().debug(e);
					}

				}

				else if (cadenaJPanelDF.indexOf("Gastos") != -1) {
					// When column 1 starts with REG, only the listed C and D subkeys in column 6
					// get the dialog, under the administration and deposit title; other REG
					// subkeys get none. RI and LT rows set the dialog's suffix.
					boolean permitirGastos = true;
					String textoCadena = "Gastos de adquisición y enajenación";
					String subclaveGastos = "";

					if (dfTableModel.getValueAt(row, 1).toString().substring(0, 3).startsWith("REG")) {
						subclaveGastos = dfTableModel.getValueAt(row, 6).toString();
						if (subclaveGastos.startsWith("C03") || subclaveGastos.startsWith("C04")
								|| subclaveGastos.startsWith("C12") || subclaveGastos.startsWith("D01")
								|| subclaveGastos.startsWith("D02") || subclaveGastos.startsWith("D03")
								|| subclaveGastos.startsWith("D04") || subclaveGastos.startsWith("D05")
								|| subclaveGastos.startsWith("D06")) {
							textoCadena = "Gastos de administración y depósito de valores";
							permitirGastos = true;
						} else {
							permitirGastos = false;
						}
					}
					if (permitirGastos) {
						try {
							JDlgDFGastos gastos = new JDlgDFGastos(this, row, textoCadena);
							String estoy = dfTableModel.getValueAt(row, 1).toString().substring(0, 3);
							if (estoy.startsWith("RI")) {
								estoy = "RI";
							} else if (estoy.startsWith("LT")) {
								estoy = "LT";
							}
							JDlgDFGastos.setsSufijo(estoy);
							miMotor.partidaModificada("DF_GASTOS", "");

							AEATHerramientas.visualizarDialogo(gastos, "incorporacindedatosfiscales", true);
						} catch (Exception e) {
							AEATLogger.getLogger().debug(e);
						}
					}

					// REG rows with subkeys C08 to C11 are unticked after the checks above.
					if (subclaveGastos.startsWith("C08") || subclaveGastos.startsWith("C09")
							|| subclaveGastos.startsWith("C10") || subclaveGastos.startsWith("C11")) {
						dfTableModel.setValueAt(false, row, 0);
						return;
					}
				}

				else if (cadenaJPanelDF.indexOf("Seguros") != -1) {
					// The yield in column 5 is parsed from display form before the dialog opens; a
					// value that does not parse is logged and no dialog is shown.
					try {
						JDlgDFSeguros mSeguros = new JDlgDFSeguros(this, row);
						mSeguros.setRdtoFichero(Double.parseDouble(dfTableModel.getValueAt(row, 5)
								.toString().replaceAll("\\.", "").replaceAll(",", "\\.")));
						miMotor.partidaModificada("DF_SEGUROS_CHECK", false);
						miMotor.partidaModificada("DF_SEGUROS_RDTO1", 0);
						miMotor.partidaModificada("DF_SEGUROS_RDTO2", 0);
						AEATHerramientas.visualizarDialogo(mSeguros, "incorporacindedatosfiscales", true);
					} catch (Exception e) {
						AEATLogger.getLogger().debug(e);
					}
				} else if (cadenaJPanelDF.indexOf("Trocea") != -1) {
					// Name-splitting rows: j is the first of three name columns (14 for TI, 16 for
					// DE, 9 for AS) and declarante the value passed on; dpOK later writes the name
					// into columns j to j+2.
					String clave = dfTableModel.getValueAt(row, 1).toString();
					String subclave = dfTableModel.getValueAt(row, 2).toString();
					int declarante = -1;
					int j = -1;
					boolean valido = true;
					if (clave.indexOf("TI") != -1) {
						if (subclave.startsWith("T01")) {
							return;
						}
						// A T02 row is refused when DF_ERROR_CONYU is true or DFP_OK is not true,
						// items the loading checks set.
						if (subclave.startsWith("T02")) {
							declarante = 1;
							j = 14;
							boolean conyuErro = Boolean.parseBoolean(miMotor
									.obtenerPartidaString("DF_ERROR_CONYU"));
							boolean dfpNo = !Boolean.parseBoolean(miMotor
									.obtenerPartidaString("DFP_OK"));

							if (conyuErro || dfpNo) {
								valido = false;
							}
						}
					} else if (clave.indexOf("DE") != -1) {
						// A DE row whose column 1 text is in either invalid list of the start
						// dialog is unticked.
						declarante = 2;
						j = 16;
						JDlgDFInicio mInicio = JDlgDFInicio.dameInstancia();
						String[] arrayHSRNOValidos = mInicio.dameArrayHSRNoValidos();
						for (int x = 0; x < arrayHSRNOValidos.length; x++) {
							if ((arrayHSRNOValidos[x] != null) && clave.equalsIgnoreCase(arrayHSRNOValidos[x])) {
								dfTableModel.setValueAt(false, row, 0);
								return;
							}
						}
						String[] arrayHRNOValidos = mInicio.dameArrayHRNoValidos();
						for (int x = 0; x < arrayHRNOValidos.length; x++) {
							if ((arrayHRNOValidos[x] != null) && clave.equalsIgnoreCase(arrayHRNOValidos[x])) {
								dfTableModel.setValueAt(false, row, 0);
								return;
							}
						}
					} else if (clave.indexOf("AS") != -1) {
						declarante = 4;
						j = 9;
					}
					try {
						String dato = dfTableModel.getValueAt(row, 4).toString();
						if (valido) {
							JPanelDFTroceaNombre mTroceaNombre = new JPanelDFTroceaNombre(false, this, row, j,
									true);
							mTroceaNombre.setDeclarante(declarante);
							mTroceaNombre.inicia(dato);

							AEATHerramientas.visualizarDialogo(mTroceaNombre, "incorporacindedatosfiscales1", true);
							return;
						} else {
							dfTableModel.setValueAt(false, row, 0);
						}
					} catch (Exception e) {
						AEATLogger.getLogger().debug(e);
					}

				}

			}

			else {

				// On an untick the cells the dialog had filled are cleared; these writes are in
				// columns other than 0, so tableChanged ignores them.
				if (cadenaJPanelDF.indexOf("Prestamos") != -1) {
					// A loan whose column 9 contains ADQ is also removed from the start dialog's
					// list by NIF and date.
					if (funcionesDF.comprobarVacioCadena(dfTableModel.getValueAt(row, 9).toString()).indexOf(
							"ADQ") != -1) {
						String nifPH = funcionesDF.comprobarVacioCadena(dfTableModel.getValueAt(row, 10)
								.toString());
						String fechaPH = funcionesDF.comprobarVacioCadena(dfTableModel.getValueAt(row, 11)
								.toString());

						JDlgDFInicio mInicioP = JDlgDFInicio.dameInstancia();
						mInicioP.sacarPH(nifPH, fechaPH);

					}
					dfTableModel.setValueAt("", row, 9);
					dfTableModel.setValueAt("", row, 10);
					dfTableModel.setValueAt("", row, 11);
				} else if (cadenaJPanelDF.indexOf("Trocea") != -1) {
					String clave = funcionesDF.comprobarVacioCadena(dfTableModel.getValueAt(row, 1)
							.toString());

					// obtenerClave is applied to the column 1 text before j is chosen from TI, DE
					// or AS, matching the columns dpOK filled.
					clave = funcionesDF.obtenerClave(clave);
					String subclave = funcionesDF.comprobarVacioCadena(dfTableModel.getValueAt(row, 2)
							.toString());
					int j = -1;
					if (clave.equalsIgnoreCase("TI")) {
						j = 14;
					} else if (clave.equalsIgnoreCase("DE")) {
						j = 16;
					} else if (clave.equalsIgnoreCase("AS")) {
						j = 9;
					}
					dfTableModel.setValueAt("", row, j);
					dfTableModel.setValueAt("", row, j + 1);
					dfTableModel.setValueAt("", row, j + 2);
				} else if (cadenaJPanelDF.indexOf("Donaciones") != -1) {
					dfTableModel.setValueAt("", row, 10);
				}
				else if (cadenaJPanelDF.indexOf("Inmuebles") != -1) {
					// Unticking a property undoes its share of the counters: a habitual-use row
					// lowers DF_IN_USOS_H while it is above 0, and UR code 7 or 1 to 6 lowers
					// DF_NUMINM_D or DF_NUMINM_C; columns 20 to 24 and raw fields 8 and 9 are then
					// cleared.
					String urcodigo = datosBrutoUR[row][8];
					int ur = 0;
					if ((urcodigo != null) && (urcodigo.length() > 0)) {
						ur = Integer.parseInt(urcodigo);
					}

					String usoHabitualInmu = funcionesDF.comprobarVacioCadena(dfTableModel.getValueAt(
							row, 23).toString());

					if (usoHabitualInmu.toUpperCase().contains("S")) {

						int usoHabitual = Integer.parseInt(miMotor.obtenerPartidaString("DF_IN_USOS_H"));
						if (usoHabitual > 0) {
							miMotor.partidaModificada("DF_IN_USOS_H", usoHabitual - 1);
						}
					}
					int ur7 = Integer.parseInt(miMotor.obtenerPartidaString("DF_NUMINM_D"));
					int urmenor7 = Integer.parseInt(miMotor.obtenerPartidaString("DF_NUMINM_C"));
					if (ur == 7) {
						miMotor.partidaModificada("DF_NUMINM_D", ur7 - 1);
					} else if ((ur > 0) && (ur < 7)) {
						miMotor.partidaModificada("DF_NUMINM_C", urmenor7 - 1);
					}

					dfTableModel.setValueAt("", row, 20);
					dfTableModel.setValueAt("", row, 21);
					dfTableModel.setValueAt("", row, 22);
					dfTableModel.setValueAt("", row, 23);
					dfTableModel.setValueAt("", row, 24);
					datosBrutoUR[row][8] = "";
					datosBrutoUR[row][9] = "";

				}
				else if (cadenaJPanelDF.indexOf("Gastos") != -1) {
					// The cleared column follows the key in column 1: 11 for REG, 10 for RI and
					// LT.
					int u = -1;
					String gastosClave = dfTableModel.getValueAt(row, 1).toString().substring(0, 3);

					if (gastosClave.startsWith("REG")) {
						u = 11;
					} else if (gastosClave.startsWith("RI") || gastosClave.startsWith("LT")) {
						u = 10;
					}
					dfTableModel.setValueAt("", row, u);
				} else if (cadenaJPanelDF.indexOf("Seguros") != -1) {
					dfTableModel.setValueAt("", row, 8);
					dfTableModel.setValueAt("", row, 9);
				} else if (cadenaJPanelDF.indexOf("Pensiones") != -1) {
					dfTableModel.setValueAt("", row, 9);
				}

			}
		}



	}


	public void estableceIdioma() {
		setSIdioma(AEAT100j.getcIdioma());
	}

	/**
	 * Prepares ticks for each non-null model from index i to the end with this listener detached,
	 * so none of these writes reaches the handler. Blue models and those that cannot be carried
	 * over go to habilitarChecks; black ones are ticked, except DI, which only disables the boxes,
	 * and FIE, which is limited by its slot table. The boxes end up reflecting the last model
	 * handled.
	 */
	public void habilitarChecksPrimer(int i) {
		for (i = i; i < modeloTabla.length; i++) {
			DefaultTableModel tm = modeloTabla[i];
			if (tm != null) {
				modeloTabla[i].removeTableModelListener(this);
				if (funcionesDF.esAzul(infoRegDatos, i)
						|| !funcionesDF.esTrasladable(infoRegDatos, i)) {
					habilitarChecks(i);
				} else {
					if (funcionesDF.esNegro(infoRegDatos, i)) {
						// FIE: rows take slots by NIF in order; a row for which damePosNifFIE
						// reports no free slot is unticked, without a message here.
						if (infoRegDatos[i][0].equalsIgnoreCase("FIE")) {
							Object[][] dadesF = new Object[Constantes.getDdffMaxOcurrFie()][4];

							for (int x = 0; x < dadesF.length; x++) {
								dadesF[x][0] = "libre";
								dadesF[x][1] = new Double(0);
								dadesF[x][2] = new Double(0);
								dadesF[x][3] = new Double(0);
							}

							jCHdesmarcar.setEnabled(true);
							jCHdesmarcar.setSelected(false);
							jCHmarcar.setEnabled(true);
							jCHmarcar.setSelected(true);

							for (int x = 0; x < modeloTabla[i].getRowCount(); x++) {

								String nifAux = funcionesDF.comprobarVacioCadena(modeloTabla[i]
										.getValueAt(x, 2).toString());

								Object[] posLibre = new Object[2];
								posLibre = funcionesDF.damePosNifFIE(dadesF, nifAux);
								int posicionLibre = ((Integer) posLibre[1]).intValue();

								if (posicionLibre == -1) {
									modeloTabla[i].setValueAt(false, x, 0);
								}

								else {
									dadesF[posicionLibre][0] = nifAux;
									modeloTabla[i].setValueAt(true, x, 0);

								}
							}
						}

						else if (infoRegDatos[i][0].equalsIgnoreCase("DI")) {
							jCHmarcar.setSelected(false);
							jCHdesmarcar.setSelected(false);
							jCHdesmarcar.setEnabled(false);
							jCHmarcar.setEnabled(false);
						} else {
							jCHdesmarcar.setEnabled(true);
							jCHdesmarcar.setSelected(false);
							jCHmarcar.setEnabled(true);
							jCHmarcar.setSelected(true);

							for (int x = 0; x < modeloTabla[i].getRowCount(); x++) {
								modeloTabla[i].setValueAt(true, x, 0);
							}

						}

					}

				}
				modeloTabla[i].addTableModelListener(this);
			}
		}
	}

	public void habilitarChecks(int i) {
		if (i == -1) {
			return;
		}
		if (infoRegDatos[i][0].equalsIgnoreCase("DI")) {
			jCHmarcar.setSelected(false);
			jCHdesmarcar.setSelected(false);
			jCHmarcar.setEnabled(false);
			jCHdesmarcar.setEnabled(false);
		} else if (funcionesDF.esTrasladable(infoRegDatos, i) && !funcionesDF.esAzul(infoRegDatos, i)) {
			if (funcionesDF.esNegro(infoRegDatos, i)) {
				if (funcionesDF.todasFilasMarcadas(modeloTabla[i])) {
					jCHdesmarcar.setEnabled(true);
					jCHdesmarcar.setSelected(false);
					jCHmarcar.setEnabled(true);
					jCHmarcar.setSelected(true);
				} else if (funcionesDF.todasFilasDesMarcadas(modeloTabla[i])) {
					jCHmarcar.setEnabled(true);
					jCHmarcar.setSelected(false);
					jCHdesmarcar.setEnabled(true);
					jCHdesmarcar.setSelected(true);
				} else {
					jCHmarcar.setEnabled(true);
					jCHmarcar.setSelected(false);
					jCHdesmarcar.setEnabled(true);
					jCHdesmarcar.setSelected(false);

				}

			}
		} else {
			jCHdesmarcar.setSelected(false);
			jCHdesmarcar.setEnabled(false);
			jCHmarcar.setSelected(false);
			jCHmarcar.setEnabled(false);
		}
	}

	/**
	 * Callback from the property dialog for a row of the displayed model. It stores the chosen use
	 * and code in raw fields 8 and 9; with metes true it writes the row's area, key, use text,
	 * value and three Sí/No flags and adds this row to the counters the handler computed without
	 * it. With metes false it clears columns 21 to 24 and unticks the row with the listener still
	 * attached, so that untick also goes through tableChanged to the handler.
	 */
	public void urOK(int row, String superficie, String valorCatastral, String uso, boolean exento,
			boolean habitual, boolean multi, int codURBis, boolean metes) {

		datosBrutoUR[row][8] = uso;
		datosBrutoUR[row][9] = String.valueOf(codURBis);
		String descUso = "";
		int urNumerica = 0;

		if ((uso != null) && (uso.length() > 0)) {
			urNumerica = Integer.parseInt(uso);
		}
		// tft turns the use code into its display text.
		descUso = tft.dameUsoUR(uso);

		// Column 17 takes raw field 7 unless DF_IN_DIAS has state 255, in which case the engine's
		// value is used.
		String clave = datosBrutoUR[row][7];
		if (miMotor.obtenerEstadoPartida("DF_IN_DIAS") == 255) {
			clave = miMotor.obtenerPartidaString("DF_IN_DIAS");
		}

		if (metes) {
			modeloTabla[numTabla].setValueAt(superficie, row, 16);
			modeloTabla[numTabla].setValueAt(clave, row, 17);
			modeloTabla[numTabla].setValueAt(descUso, row, 20);
			modeloTabla[numTabla].setValueAt(valorCatastral, row, 22);

			if (multi) {
				modeloTabla[numTabla].setValueAt("Sí", row, 24);
			} else {
				modeloTabla[numTabla].setValueAt("No", row, 24);
			}

			if (exento) {
				modeloTabla[numTabla].setValueAt("Sí", row, 21);
			} else {
				modeloTabla[numTabla].setValueAt("No", row, 21);
			}

			if (habitual) {
				modeloTabla[numTabla].setValueAt("Sí", row, 23);
				int usos = Integer.parseInt(miMotor.obtenerPartidaString("DF_IN_USOS_H"));
				miMotor.partidaModificada("DF_IN_USOS_H", usos + 1);

			} else {
				modeloTabla[numTabla].setValueAt("No", row, 23);

			}

			// Example: uso 7 raises DF_NUMINM_D by one, uso 3 raises DF_NUMINM_C, and an empty
			// uso, left as 0, changes neither.
			if (urNumerica == 7) {
				int ur7 = Integer.parseInt(miMotor.obtenerPartidaString("DF_NUMINM_D"));
				miMotor.partidaModificada("DF_NUMINM_D", ur7 + 1);

			} else if ((urNumerica > 0) && (urNumerica < 7)) {
				int urmenor7 = Integer.parseInt(miMotor.obtenerPartidaString("DF_NUMINM_C"));
				miMotor.partidaModificada("DF_NUMINM_C", urmenor7 + 1);
			}

		} else {

			modeloTabla[numTabla].setValueAt("", row, 21);
			modeloTabla[numTabla].setValueAt("", row, 22);
			modeloTabla[numTabla].setValueAt("", row, 23);
			modeloTabla[numTabla].setValueAt("", row, 24);
			modeloTabla[numTabla].setValueAt(false, row, 0);

		}

	}

	/**
	 * Writes the reduction type from the pension dialog into column 9: -1 unticks the row and
	 * leaves the text empty, 1 to 5 give the labels below, 2 and 3 also set the flag that rules
	 * out the other, and any other value writes an empty text. The listener stays attached, so the
	 * untick runs the handler.
	 */
	public void ppOK(int mTipoReduc, int row) {
		String cadenaTipoReduc = "";
		switch (mTipoReduc) {
		case -1:
			modeloTabla[numTabla].setValueAt(false, row, 0);
			cadenaTipoReduc = "";
			break;

		case 1:
			cadenaTipoReduc = "1. General";
			break;

		case 2:
			cadenaTipoReduc = "2. Discapacitado";
			miMotor.partidaModificada("DF_PP_ANULA3", true);
			break;

		case 3:
			cadenaTipoReduc = "3. Parientes discapacitados";
			miMotor.partidaModificada("DF_PP_ANULA2", true);
			break;

		case 4:
			cadenaTipoReduc = "4. Cónyuge";
			break;

		case 5:
			cadenaTipoReduc = "5. Deportistas";
			break;
		}
		modeloTabla[numTabla].setValueAt(cadenaTipoReduc, row, 9);


	}

	/**
	 * Writes the loan dialog's result into columns 9 to 11 and sets the tick, with the listener
	 * detached so these writes do not run the handler again.
	 */
	public void phOK(int row, String pDiama, String pNIF, String pFecha, boolean pAceptado) {
		modeloTabla[this.numTabla].removeTableModelListener(this);

		if (pAceptado) {
			modeloTabla[this.numTabla].setValueAt(true, row, 0);
			modeloTabla[this.numTabla].setValueAt(pDiama, row, 9);
			modeloTabla[this.numTabla].setValueAt(pNIF, row, 10);
			modeloTabla[this.numTabla].setValueAt(pFecha, row, 11);
		} else {
			modeloTabla[this.numTabla].setValueAt(false, row, 0);
			modeloTabla[this.numTabla].setValueAt("", row, 9);
			modeloTabla[this.numTabla].setValueAt("", row, 10);
			modeloTabla[this.numTabla].setValueAt("", row, 11);
		}

		modeloTabla[this.numTabla].addTableModelListener(this);

	}

	/**
	 * The column for the amount follows the first two characters of column 1: RI and LT use 10, RE
	 * uses 11.
	 */
	public void gastosOk(String pGastos, int row, boolean pAceptado) {

		modeloTabla[this.numTabla].removeTableModelListener(this);
		int u = -1;
		if (modeloTabla[numTabla].getValueAt(row, 1).toString().substring(0, 2).startsWith("RI")
						|| modeloTabla[numTabla].getValueAt(row, 1).toString().substring(0, 2).startsWith(
										"LT")) {
			u = 10;
		} else if (modeloTabla[numTabla].getValueAt(row, 1).toString().substring(0, 2).startsWith("RE")) {
			u = 11;
		}

		if (pAceptado) {
			modeloTabla[this.numTabla].setValueAt(pGastos, row, u);
			modeloTabla[this.numTabla].setValueAt(true, row, 0);
		} else {
			modeloTabla[this.numTabla].setValueAt("", row, u);
			modeloTabla[this.numTabla].setValueAt(false, row, 0);
		}
		modeloTabla[this.numTabla].addTableModelListener(this);

	}

	/**
	 * Column 10 gets EST./AUT. when accepted and authorised, EST. when only accepted, and is
	 * cleared with the tick off otherwise.
	 */
	public void dn1OK(boolean pAceptado, int row, boolean pAutorizado) {

		modeloTabla[this.numTabla].removeTableModelListener(this);
		int Rec = 10;

		if (pAceptado && pAutorizado) {
			modeloTabla[this.numTabla].setValueAt("EST./AUT.", row, Rec);
			modeloTabla[this.numTabla].setValueAt(true, row, 0);
		} else if (pAceptado && !pAutorizado) {
			modeloTabla[this.numTabla].setValueAt("EST.", row, Rec);
			modeloTabla[this.numTabla].setValueAt(true, row, 0);
		} else if (!pAceptado) {
			modeloTabla[this.numTabla].setValueAt("", row, Rec);
			modeloTabla[this.numTabla].setValueAt(false, row, 0);
		}
		modeloTabla[this.numTabla].addTableModelListener(this);
	}

	/**
	 * Accepted rows get a label in column 10 from the dialog's engine items, checked in order:
	 * DF_DN2_CHECK1 true gives EST/FLV., else DF_DN2_CHECK2 true gives EST/PC., else both false
	 * gives EST; any other combination leaves column 10 as it was.
	 */
	public void dn2OK(boolean pAceptado, int row) {

		modeloTabla[this.numTabla].removeTableModelListener(this);
		int Rec = 10;

		if (pAceptado) {
			modeloTabla[this.numTabla].setValueAt(true, row, 0);
			if (pAceptado && miMotor.obtenerPartidaString("DF_DN2_CHECK1").equalsIgnoreCase("true")) {
				modeloTabla[this.numTabla].setValueAt("EST/FLV.", row, Rec);
				modeloTabla[this.numTabla].setValueAt(true, row, 0);

			} else if (pAceptado
					&& miMotor.obtenerPartidaString("DF_DN2_CHECK2").equalsIgnoreCase("true")) {
				modeloTabla[this.numTabla].setValueAt("EST/PC.", row, Rec);
				modeloTabla[this.numTabla].setValueAt(true, row, 0);

			} else if (pAceptado && miMotor.obtenerPartidaString("DF_DN2_CHECK1").equalsIgnoreCase("false")
					&& miMotor.obtenerPartidaString("DF_DN2_CHECK2").equalsIgnoreCase("false")) {

				modeloTabla[this.numTabla].setValueAt("EST", row, Rec);
				modeloTabla[this.numTabla].setValueAt(true, row, 0);
			}
			// The listener is re-added on the accepted path here, and on rejection after the row
			// is cleared.
			modeloTabla[this.numTabla].addTableModelListener(this);
		} else {
			modeloTabla[this.numTabla].setValueAt(false, row, 0);
			modeloTabla[this.numTabla].setValueAt("", row, Rec);
			modeloTabla[this.numTabla].addTableModelListener(this);
		}

	}

	/**
	 * Accepted rows get EST. when DF_DN3_CHECK1 is true, else AUT. when DF_DN3_CHECK2 is true,
	 * else only the tick.
	 */
	public void dn3OK(boolean pAceptado, int row) {

		modeloTabla[this.numTabla].removeTableModelListener(this);
		int Rec = 10;

		if (pAceptado) {
			modeloTabla[this.numTabla].setValueAt(true, row, 0);
			if (pAceptado && miMotor.obtenerPartidaString("DF_DN3_CHECK1").equalsIgnoreCase("true")) {
				modeloTabla[this.numTabla].setValueAt("EST.", row, Rec);
				modeloTabla[this.numTabla].setValueAt(true, row, 0);

			} else
			if (pAceptado && miMotor.obtenerPartidaString("DF_DN3_CHECK2").equalsIgnoreCase("true")) {
				modeloTabla[this.numTabla].setValueAt("AUT.", row, Rec);
				modeloTabla[this.numTabla].setValueAt(true, row, 0);
			}
			// As in dn2OK, a rejection re-adds the listener after clearing the row.
			modeloTabla[this.numTabla].addTableModelListener(this);

		} else {
			modeloTabla[this.numTabla].setValueAt(false, row, 0);
			modeloTabla[this.numTabla].setValueAt("", row, Rec);
			modeloTabla[this.numTabla].addTableModelListener(this);
		}

	}

	/**
	 * Accepted rows take the two yields the dialog left in DF_SEGUROS_RDTO1 and DF_SEGUROS_RDTO2,
	 * formatted by FuncionesDF, into columns 8 and 9.
	 */
	public void sgOK(int row, boolean pAceptado) {

		modeloTabla[this.numTabla].removeTableModelListener(this);
		if (pAceptado) {
			modeloTabla[this.numTabla].setValueAt(funcionesDF.formateaPartidaDouble(miMotor
					.obtenerPartidaString("DF_SEGUROS_RDTO1")), row, 8);
			modeloTabla[this.numTabla].setValueAt(funcionesDF.formateaPartidaDouble(miMotor
					.obtenerPartidaString("DF_SEGUROS_RDTO2")), row, 9);
			modeloTabla[this.numTabla].setValueAt(true, row, 0);
		} else {
			modeloTabla[this.numTabla].setValueAt("", row, 8);
			modeloTabla[this.numTabla].setValueAt("", row, 9);
			modeloTabla[this.numTabla].setValueAt(false, row, 0);

		}
		modeloTabla[this.numTabla].addTableModelListener(this);
	}

	/**
	 * Writes the split name into columns Ini to Ini+2 and the tick state; with mostrarSINO the
	 * column three before Ini gets Sí when the file has an earlier date and No otherwise, so Ini
	 * 14 puts the flag in column 11.
	 */
	public void dpOK(String pNombre, String pApellido1, String pApellido2, int row, int Ini,
			boolean mostrarSINO, boolean pAceptado) {

		modeloTabla[this.numTabla].removeTableModelListener(this);

		if (mostrarSINO) {
			if (this.getFechaAnteriorFichero().equals("")) {
				modeloTabla[this.numTabla].setValueAt("No", row, Ini - 3);
			} else {
				modeloTabla[this.numTabla].setValueAt("Sí", row, Ini - 3);
			}
		}

		modeloTabla[this.numTabla].setValueAt(pNombre, row, Ini);
		modeloTabla[this.numTabla].setValueAt(pApellido1, row, Ini + 1);
		modeloTabla[this.numTabla].setValueAt(pApellido2, row, Ini + 2);

		modeloTabla[this.numTabla].setValueAt(pAceptado, row, 0);
		modeloTabla[this.numTabla].addTableModelListener(this);

	}

	/**
	 * Compares column 1 of the first row of modeloTabla[0], the first DFLISTAS entry, with the
	 * declarant's NIF item (DF_NIF_D, DF_NIF_C, DF_NIF_H1 or DF_NIF_H2), ignoring case. That model
	 * must exist and hold at least one row.
	 */
	public boolean comprobarNIF() {

		String nombrePartida = null;
		String nifPartidaMotor = "";
		String nifPartidaFichero = "";
		String vector_filaAux = funcionesDF.comprobarVacioCadena(((Vector<?>) modeloTabla[0]
				.getDataVector().elementAt(0)).get(1).toString());

		switch (this.getDeclaranteActual()) {
		case 0:
			nombrePartida = "DF_NIF_D";
			break;

		case 1:
			nombrePartida = "DF_NIF_C";
			break;

		case 2:
			nombrePartida = "DF_NIF_H1";
			break;

		case 3:
			nombrePartida = "DF_NIF_H2";
			break;
		}
		nifPartidaMotor = miMotor.obtenerPartidaString(nombrePartida);
		nifPartidaFichero = vector_filaAux;
		if (!nifPartidaMotor.equalsIgnoreCase(nifPartidaFichero)) {
			return false;
		}

		return true;
	}

	/**
	 * The second line of the file must be a DI record whose characters 1-9 equal, ignoring case,
	 * the engine's NIF for the declarant; only then is the line kept in lineaRegDatosDI.
	 */
	public boolean comprobarRegIdentificacion(File pFichero) {
		try {

			LineNumberReader in = new LineNumberReader(new FileReader(pFichero));
			String lineaAux = in.readLine();
			lineaAux = in.readLine();
			String clave = "";
			String nifPartidaFichero, nifPartidaMotor;
			clave = funcionesDF.obtenerClave(lineaAux);

			if (!clave.equalsIgnoreCase("DI")) {
				return false;
			}
			nifPartidaFichero = lineaAux.substring(1, 10);

			String nifDeclarante = "";
			switch (this.getDeclaranteActual()) {
			case 0:
				nifDeclarante = "DF_NIF_D";
				break;

			case 1:
				nifDeclarante = "DF_NIF_C";
				break;

			case 2:
				nifDeclarante = "DF_NIF_H1";
				break;
			case 3:
				nifDeclarante = "DF_NIF_H2";
				break;
			}
			nifPartidaMotor = miMotor.obtenerPartidaString(nifDeclarante);
			if (!nifPartidaMotor.equalsIgnoreCase(nifPartidaFichero)) {
				return false;
			}

			lineaRegDatosDI = lineaAux;
			return true;
		} catch (FileNotFoundException e) {
			AEATLogger.getLogger().fatal(e);
			return false;
		} catch (IOException e) {
			AEATLogger.getLogger().fatal(e);
			return false;
		}
	}

	/**
	 * Same rule as the extension test in comprobarFichero but without a message: declarant 0 needs
	 * a path ending in dfp, other declarants one ending in df, so a.dfp fails for declarant 1
	 * because it ends in fp.
	 */
	public boolean comprobarExtension(File pFichero) {

		String extFich = "";

		if (this.getDeclaranteActual() == 0) {
			extFich = pFichero.getAbsolutePath().substring(
					pFichero.getAbsolutePath().length() - 3, pFichero.getAbsolutePath().length());

			if (!extFich.equalsIgnoreCase("dfp")
			) {
				return false;
			}

		}

		if (this.getDeclaranteActual() != 0) {

			if (!pFichero.getAbsolutePath()
					.substring(pFichero.getAbsolutePath().length() - 2, pFichero.getAbsolutePath().length())
					.equalsIgnoreCase("df")) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Reads the whole file and checks the family records against the engine: DG gives the
	 * situation, TI gives the holder and spouse NIFs and a possible death date, DE describes each
	 * descendant. Along the way it may switch off DF_TRAS_H1 and DF_TRAS_H2, set DF_ERROR_CONYU
	 * and mark descendant records invalid in the start dialog. It returns true at once when INDV
	 * is true; otherwise false when any of the rules after the loop fails.
	 */
	private boolean comprobarSituacionFamiliar(File pFichero) {
		boolean independiente = Boolean.parseBoolean(miMotor.obtenerPartidaString("INDV"));

		boolean conyuge = !(miMotor.obtenerPartidaString("DF_NIF_C").equalsIgnoreCase(""));
		// HIJREN_DF of 1 or 2 requires a record for DF_NIF_H1 to be found, and 2 also requires one
		// for DF_NIF_H2.
		boolean hijoDeclarante = ((miMotor.obtenerPartidaString("HIJREN_DF").equalsIgnoreCase("1")) || (miMotor
				.obtenerPartidaString("HIJREN_DF").equalsIgnoreCase("2"))) ? true : false;
		boolean hijoP2 = miMotor.obtenerPartidaString("HIJREN_DF").equalsIgnoreCase("2");
		boolean hijoTitular1 = true;
		boolean hijoTutor = true;

		LineNumberReader in = null;

		String linea, clave;
		String situacion = "";
		String nifTitular = "";
		String nifConyuge = "";
		String fechaFallecimientoDeclarante = "";
		String nifHijo1 = "";
		String nifHijo2 = "";
		double rent;
		boolean resultadoTituloFIC = true;

		boolean procesadoTitular = false, procesadoConyuge = false;
		boolean hijo1 = false, hijo2 = false;
		boolean procesadoH1 = false, procesadoH2 = false;

		boolean fallecido = false;
		boolean mAvisar = false;
		int numIngresos = 0;

		try {
			in = new LineNumberReader(new FileReader(pFichero));

			// The header line is skipped; this loop reads to end of file and only skips terminator
			// lines.
			in.readLine();
			while ((linea = in.readLine()) != null) {

				if (!linea.equalsIgnoreCase(REGISTRO_FIN)) {
					clave = funcionesDF.obtenerClave(linea);

					// Character 8 of the DG record is the situation code, compared with 2 further
					// down.
					if (clave.equalsIgnoreCase("DG")) {
						situacion = linea.substring(8, 9);
					}

					else if (clave.equalsIgnoreCase("TI")) {
						// TI records: characters 8-10 hold the holder type, 22-30 the NIF and, for
						// T01, 83-90 a death date; a date that is not all zeros and not blank is
						// passed to the start dialog.
						String tipoTitular = linea.substring(8, 11);
						if (tipoTitular.equalsIgnoreCase("T01")) {
							procesadoTitular = true;
							nifTitular = linea.substring(22, 31);
							fechaFallecimientoDeclarante = linea.substring(83, 91);

							if (!("00000000").equals(fechaFallecimientoDeclarante)
									&& fechaFallecimientoDeclarante.trim().length() > 1) {
								JDlgDFInicio mInicio = JDlgDFInicio.dameInstancia();
								mInicio.setDecFalDecla(fechaFallecimientoDeclarante);
							}

						} else if (tipoTitular.equalsIgnoreCase("T02") || tipoTitular.equalsIgnoreCase("C01")) {
							procesadoConyuge = true;
							nifConyuge = linea.substring(22, 31);
						}
					}
					else if (clave.equalsIgnoreCase("DE")) {
						JDlgDFInicio mInicio = JDlgDFInicio.dameInstancia();
						String tipoH = linea.substring(1, 8);
						String nifDescendiente = linea.substring(22, 31);
						boolean hijoIdent = nifDescendiente.equalsIgnoreCase(miMotor
								.obtenerPartidaString("DF_NIF_H1"));
						boolean hijoIdent2 = nifDescendiente.equalsIgnoreCase(miMotor
								.obtenerPartidaString("DF_NIF_H2"));

						// Se comprueba con la fecha de fallecimiento leída del registro del titular
						fallecido = funcionesDF.declaranteFallecido(fechaFallecimientoDeclarante);

						// With a death date, each descendant matching DF_NIF_H1 or DF_NIF_H2 is
						// marked invalid and DF_ERR9 with the year is shown once; the date comes
						// from a TI record earlier in the file, so record order matters.
						if (fallecido) {

							if (hijoIdent || hijoIdent2) {
								mInicio.setHRNoValido(tipoH);
								if (!mAvisar) {
									String mensajeError = JMensajesProperties.dameMensaje("DF_ERR9")
											+ String.valueOf(Constantes.getEjercicio());
									JMensajesProperties msg = new JMensajesProperties(mensajeError, true);
									msg.muestraMensaje();
									mAvisar = true;
								}
							}
						} else {

							// Field positions: situation 71-73, birth date 74-81, disability code
							// 91, and the last 14 characters as an amount with two decimals.
							String fechaNac = linea.substring(74, 82);
							String tipoSitua = linea.substring(71, 74);
							String tipoDis = linea.substring(91, 92);

							// The replaceAll calls turn a display form such as 1.850,00 into
							// 1850.00 for parseDouble; amounts above 1800 count in numIngresos.
							String campoAccesible = linea.substring(linea.length() - 14, linea.length());

							campoAccesible = funcionesDF.formateaNumeros(campoAccesible, 2);

							campoAccesible = funcionesDF.comprobarVacioNumeroDecimal(campoAccesible
									.replaceAll("\\.", "").replaceAll(",", "\\."));

							rent = Double.parseDouble(campoAccesible);

							if (rent > 1800) {
								numIngresos++;
							}

							int edad = funcionesDF.calculaEdad(fechaNac);

							// Only the first record matching each child NIF is taken; a failed
							// validaHR shows DF_ERR5 and switches off that child's carry-over.
							if (hijoIdent && !procesadoH1) {
								procesadoH1 = true;
								hijo1 = true;
								nifHijo1 = nifDescendiente;

								if (!funcionesDF.validaHR(edad, tipoDis, tipoSitua.trim())) {
									new JMensajesProperties("DF_ERR5", true).muestraMensaje();
									miMotor.partidaModificada("DF_TRAS_H1", false);
									hijoTitular1 = false;
								}
							} else if (hijoIdent2 && !procesadoH2) {
								procesadoH2 = true;
								hijo2 = true;
								nifHijo2 = nifDescendiente;

								if (!funcionesDF.validaHR(edad, tipoDis, tipoSitua.trim())) {
									new JMensajesProperties("DF_ERR5", true).muestraMensaje();
									miMotor.partidaModificada("DF_TRAS_H2", false);
									hijoTutor = false;
								}
							} else {
								// Any other descendant with an amount over 1800 who is 17 or
								// younger, has disability code 2 or 4, or situation 3 switches off
								// both children's carry-over; a failed validaHSR marks its record
								// type invalid in the start dialog.
								if (rent > 1800
										&& ((edad <= 17) || tipoDis.equalsIgnoreCase("2")
												|| tipoDis.equalsIgnoreCase("4") || tipoSitua.equalsIgnoreCase("3"))) {
									miMotor.partidaModificada("DF_TRAS_H1", false);
									miMotor.partidaModificada("DF_TRAS_H2", false);
									resultadoTituloFIC = false;
								}
								if (!funcionesDF.validaHSR(edad, tipoDis, tipoSitua.trim(), rent, independiente)) {
									mInicio.setHSRNoValido(tipoH);
								}
							}
						}
					}
				}
			}

			// INDV true returns true even after the items above were changed.
			if (independiente) {
				return true;
			}
			if (!fallecido) {
				// Child outcomes: both invalid removes both and sets HIJREN to 0; an invalid first
				// child with a valid second moves the second into first place; an invalid first
				// child and no second removes the first; an invalid second with a valid first
				// removes the second. Each of these makes the result false.
				if ((hijoTitular1 == false) && (hijoTutor == false)) {
					funcionesDF.quitarH2();
					funcionesDF.quitarH1();
					miMotor.partidaModificada("HIJREN", 0);

					resultadoTituloFIC = false;

				} else if ((hijoTitular1 == false) && (hijo2) && (hijoTutor)) {
					funcionesDF.pasarH2aH1();
					resultadoTituloFIC = false;

				} else if ((hijoTitular1 == false) && (hijo2 == false)) {
					funcionesDF.quitarH1();
					resultadoTituloFIC = false;
				} else if ((hijoTutor == false) && (hijoTitular1 == true)) {
					funcionesDF.quitarH2();
					resultadoTituloFIC = false;
				}


				// More than two descendant records with amounts over 1800 switch off both
				// children's carry-over.
				if (numIngresos > 2) {
					miMotor.partidaModificada("DF_TRAS_H1", false);
					miMotor.partidaModificada("DF_TRAS_H2", false);
					resultadoTituloFIC = false;
				}

				// An expected child with no matching record, or a matched NIF that differs from
				// the engine item, makes the result false.
				if (hijoDeclarante && !hijo1) {
					resultadoTituloFIC = false;
				}

				if (hijoP2 && !hijo2) {
					resultadoTituloFIC = false;
				}

				if (hijoDeclarante && hijo1
						&& !nifHijo1.equalsIgnoreCase(miMotor.obtenerPartidaString("DF_NIF_H1"))) {
					resultadoTituloFIC = false;
				}
				if (hijoP2 && hijo2
						&& !nifHijo2.equalsIgnoreCase(miMotor.obtenerPartidaString("DF_NIF_H2"))) {
					resultadoTituloFIC = false;
				}

			}

			// A spouse NIF in the engine requires DG situation 2 and a spouse record; a spouse
			// record without that NIF sets DF_ERROR_CONYU.
			if (conyuge) {
				if (!situacion.equalsIgnoreCase("2")) {
					resultadoTituloFIC = false;

				}

			}

			if (conyuge && !procesadoConyuge) {
				resultadoTituloFIC = false;
			}

			if (!conyuge && procesadoConyuge) {
				miMotor.partidaModificada("DF_ERROR_CONYU", true);
				resultadoTituloFIC = false;
			}

			// A holder NIF differing from DF_NIF_D makes the result false; only otherwise is the
			// spouse NIF compared with DF_NIF_C, setting DF_ERROR_CONYU on a mismatch.
			if (procesadoTitular && !(nifTitular.equalsIgnoreCase(miMotor
					.obtenerPartidaString("DF_NIF_D")))) {
				resultadoTituloFIC = false;
			} else if (procesadoConyuge && !(nifConyuge.equalsIgnoreCase(miMotor
					.obtenerPartidaString("DF_NIF_C")))) {
				miMotor.partidaModificada("DF_ERROR_CONYU", true);
				resultadoTituloFIC = false;
			}

			return resultadoTituloFIC;

		} catch (FileNotFoundException e) {
			AEATLogger.getLogger().fatal(e);
			return false;
		} catch (IOException e) {
			AEATLogger.getLogger().fatal(e);
			return false;
		}
	}

	public void setFichero(File in) {
		mFichero = in;
	}

	public File getFichero() {
		return mFichero;
	}

	/**
	 * mFichero stays null until setFichero, which proceso calls after the record loop.
	 */
	public String getNombreFichero() {
		return mFichero.getName();
	}

	public String getRutaFichero() {
		return mFichero.getAbsolutePath();
	}

	public void setFechaProcesoFichero(String in) {
		mFechaProcesoFichero = in;
	}

	public void setFechaAnteriorFichero(String in) {
		mFechaAnteriorFichero = in;
	}

	/**
	 * Example: 20100315 gives 15/03/2010; any value not 8 characters long, such as the empty
	 * default, gives an empty string.
	 */
	public String getFechaProcesoFichero() {
		String mFecha = "";

		if (mFechaProcesoFichero.length() == 8) {
			String mAux = mFechaProcesoFichero;
			mFecha = mAux.substring(6, 8) + "/" + mAux.substring(4, 6) + "/" + mAux.substring(0, 4);
		}
		return mFecha;

	}

	public String getFechaAnteriorFichero() {
		String mFecha = "";
		if (mFechaAnteriorFichero.length() == 8) {
			String mAux = mFechaAnteriorFichero;
			mFecha = mAux.substring(6, 8) + "/" + mAux.substring(4, 6) + "/" + mAux.substring(0, 4);
		}
		return mFecha;

	}

	public void setDeclaranteActual(int in) {
		mDeclaranteActual = in;
	}

	public int getDeclaranteActual() {
		return mDeclaranteActual;
	}


	/**
	 * Shows note 1 with the given text; note 2 is left as it is.
	 */
	public void setNota1(String mensaje) {
		jPanelNota1.setVisible(true);
		jTextNota1.setText(mensaje);
		jPanelNota1.repaint();
	}

	public void setBorderNota1(String mensaje) {
		jPanelNota1.setBorder(new TitledBorder(mensaje));
	}

	public void setNota2(String mensaje) {
		jPanelNota2.setVisible(true);
		jTextNota2.setText(mensaje);
		jPanelNota2.repaint();
	}

	public void setInitialFocus() {
	}

	/**
	 * Fills the notes for the key shown: RTD, CB, REA, RI and DM show their own note 1 text and
	 * hide note 2; UR changes note 1 only when Aplicacion.isECR() is true for declarant 1 and
	 * otherwise leaves both notes as they are; any other key hides both.
	 */
	public void ponerNotas(String clave) {

		if (clave.equalsIgnoreCase("RTD")) {
			this.setNota1(Aplicacion.getmResource().getString("df.nota1.rtd"));
			jPanelNota2.setVisible(false);
		}

		else if (clave.equalsIgnoreCase("CB")) {
			this.setNota1(Aplicacion.getmResource().getString("df.nota1.cb"));
			jPanelNota2.setVisible(false);
			jPanelNota2.setVisible(false);
		}

		else if (clave.equalsIgnoreCase("REA")) {
			this.setNota1(Aplicacion.getmResource().getString("df.nota1.rea"));
			jPanelNota2.setVisible(false);
		}

		else if (clave.equalsIgnoreCase("RI")) {
			this.setNota1(Aplicacion.getmResource().getString("df.nota1.ri"));

			jPanelNota2.setVisible(false);

		}

		else if (clave.equalsIgnoreCase("UR")) {
			if (Aplicacion.isECR() && (this.getDeclaranteActual() == 1)) {
				this.setBorderNota1(Aplicacion.getmResource().getString("df.bordeNota1.ur.conyuge"));
				this.setNota1(Aplicacion.getmResource().getString("df.nota1.ur.conyuge"));
			}
		}

		else if (clave.equalsIgnoreCase("DM")) {
			this.setNota1(Aplicacion.getmResource().getString("df.nota1.dm"));
			jPanelNota2.setVisible(false);
		}

		else {
			jPanelNota1.setVisible(false);
			jPanelNota2.setVisible(false);
		}
	}

	public JDialog getTablaRegDatos() {
		return tablaRegDatos;
	}

	public int getNumModelosActual() {
		return numModelosActual;
	}

	public void setNumModelosActual(int in) {
		numModelosActual = in;
	}

	public int getNumModelos() {
		return numModelos;
	}

	public void setNumModelosl(int in) {
		numModelos = in;
	}

	public DefaultTableModel[] getModeloTabla() {
		return modeloTabla;
	}

	public void setModeloTabla(DefaultTableModel[] in) {
		// clone copies the outer array only, so the models themselves stay shared with the caller.
		this.modeloTabla = in.clone();
	}

	public JTable getJTableEntradas() {
		return jTableEntradas;
	}

	public JCheckBox getjCHmarcar() {
		return jCHmarcar;
	}

	public JCheckBox getjCHdesmarcar() {
		return jCHdesmarcar;
	}

	public int getNumTabla() {
		return numTabla;
	}

	public void setNumTabla(int in) {
		this.numTabla = in;
	}

	public int getNumeroEntradasConDatos() {
		return numeroEntradasConDatos;
	}

	public void setjPadf(JPanelDFAvanza in) {
		jPadf = in;
	}

	public String[][] getInfoRegDatos() {
		return infoRegDatos;
	}

	/**
	 * Sizes the layout array; dimensionarRegCamposX calls it before obtenerInfoCamposX fills it.
	 */
	private void setInfoCamposX(int pNumPartidas) {
		infoCamposX = new String[pNumPartidas][4];
	}

	/**
	 * clone copies only the outer array, so the row arrays stay shared with the caller and urOK's
	 * writes to fields 8 and 9 are seen on both sides.
	 */
	public void setDatosUR(String[][] in, int columnas) {
		datosBrutoUR = new String[in.length][columnas];
		datosBrutoUR = in.clone();
	}

	public void setDatosDN(String[][] in, int columnas) {
		datosBrutoDN = new String[in.length][columnas];
		datosBrutoDN = in.clone();
	}

	public void setDatosCC(String[][] in, int columnas) {
		datosBrutoCC = new String[in.length][columnas];
		datosBrutoCC = in.clone();
	}

	public void setDatosCU(String[][] in, int columnas) {
		datosBrutoCU = new String[in.length][columnas];
		datosBrutoCU = in.clone();
	}

	public void setDatosPP(String[][] in, int columnas) {
		datosBrutoPP = new String[in.length][columnas];
		datosBrutoPP = in.clone();
	}

	public String[] getNifPlanesPensiones() {
		return mNifPlanesPensiones;
	}

	public boolean getPrimeraVezPP() {
		return mPrimeraVezPP;
	}

	public void setPrimeraVezPP(boolean in) {
		mPrimeraVezPP = in;
	}

	public boolean getDetenerTableModelListener() {
		return detenerTableModelListener;
	}

	public void setDetenerTableModelListener(boolean in) {
		detenerTableModelListener = in;
	}

	/**
	 * Runs on the thread that changed the model and shares this object's lock with the handler it
	 * schedules.
	 */
	public synchronized void tableChanged(TableModelEvent e) {

		// Once the dialog has been closed no event is handled.
		if (detenerTableModelListener) {
			return;
		}
		// Solo interesan los cambios de una única celda en la columna de traslado
		if (e.getType() != TableModelEvent.UPDATE || e.getColumn() != 0
				|| e.getFirstRow() != e.getLastRow()) {
			return;
		}
		final int column = e.getColumn(), row = e.getFirstRow();

		// The handler runs later on the event thread, after the setValueAt that raised the event
		// has returned, so it can write to the same model itself.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {

				jTableEntradasMouseReleased(e.getSource(), row, column);
			}
		});

	}

	public void setSIdioma(String in) {
		this.sIdioma = in;
	}

	public String getSIdioma() {
		return this.sIdioma;
	}

	/**
	 * Renders String cells centred and coloured by the key's rules, and applies the refusal rules
	 * again on every paint by writing false to column 0. This listener is detached at the start of
	 * the call, so those writes do not reach the handler. Rows forced off are painted red.
	 */
	class CustomTableCellRenderer extends DefaultTableCellRenderer {

		private static final long serialVersionUID = 1L;
		/**
		 * A FuncionesDF instance of the renderer's own, separate from the panel's.
		 */
		private FuncionesDF funcionesDF_ = new FuncionesDF();

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
				boolean hasFocus, int row, int column) {

			Component celda = super.getTableCellRendererComponent(table, value, isSelected, hasFocus,
					row, column);
			DefaultTableModel dfTableModel = (DefaultTableModel) table.getModel();
			dfTableModel.removeTableModelListener(JPanelDFIncorporacionDatosFiscales.this);

			int tabla;

			// Finds the index of the model being painted in modeloTabla.
			for (tabla = 0; tabla < modeloTabla.length; tabla++) {
				if (modeloTabla[tabla] == dfTableModel) {
					break;
				}
			}
			setHorizontalAlignment(SwingConstants.CENTER);
			if (funcionesDF_.esTrasladable(infoRegDatos, tabla)) {
				// diama holds the column 1 text of the painted row; the rules below test it for
				// key names.
				String diama = ((Vector<?>) modeloTabla[tabla].getDataVector().elementAt(row)).get(1)
						.toString();

				// For declarants 2 and 3, rows whose text contains PP, PH, DN, CC or CU are forced
				// off and painted red.
				if ((getDeclaranteActual() == 2) || (getDeclaranteActual() == 3)) {

					if ((diama.indexOf("PP") != -1) || (diama.indexOf("PH") != -1)
							|| (diama.indexOf("DN") != -1) || (diama.indexOf("CC") != -1)
							|| (diama.indexOf("CU") != -1)) {
						dfTableModel.setValueAt(Boolean.FALSE, row, 0);
						celda.setForeground(Color.red);
						if (column == 0) {
							celda.setEnabled(false);
						}
						return celda;
					} else {
						celda.setEnabled(true);
					}
				}
				// Blue keys: rows default to blue, and each rule below forces the tick off and
				// paints red when it fails.
				if (funcionesDF_.esAzul(infoRegDatos, tabla)) {
					celda.setForeground(Color.blue);

					if (diama.indexOf("PP") != -1) {
						// PP rows with raw key E, the same rows the handler refuses.
						if (datosBrutoPP[row][0].equalsIgnoreCase("E")) {
							dfTableModel.setValueAt(Boolean.FALSE, row, 0);
							celda.setForeground(Color.red);
						}
					} else

					if (diama.indexOf("REG") != -1) {
						// REG rows: subkeys C08 to C11 in column 6 are forced off, and C01, C02,
						// C06 and C07 are painted black.
						String tipo = funcionesDF_.comprobarVacioCadena(((Vector<?>) modeloTabla[tabla]
								.getDataVector().elementAt(row)).get(6).toString());
						if ((tipo.indexOf("C08") != -1) || (tipo.indexOf("C09") != -1)
								|| (tipo.indexOf("C10") != -1) || (tipo.indexOf("C11") != -1)) {
							dfTableModel.setValueAt(Boolean.FALSE, row, 0);
							celda.setForeground(Color.red);
						} else

						if ((tipo.indexOf("C01") != -1) || (tipo.indexOf("C02") != -1)
								|| (tipo.indexOf("C06") != -1) || (tipo.indexOf("C07") != -1)) {
							celda.setForeground(Color.black);
						}

					} else

					if (diama.indexOf("DN") != -1) {
						String donTipo = funcionesDF_.comprobarVacioCadena(((Vector<?>) modeloTabla[tabla]
								.getDataVector().elementAt(row)).get(6).toString());

						String donTipoIni = funcionesDF_.comprobarVacioCadena(((Vector<?>) modeloTabla[tabla]
								.getDataVector().elementAt(row)).get(7).toString());

						// DN rows whose columns 6 and 7 both contain a space are forced off; raw
						// type 0 paints the row black.
						if ((donTipo.indexOf(" ") != -1) && (donTipoIni.indexOf(" ") != -1)) {
							dfTableModel.setValueAt(Boolean.FALSE, row, 0);
							celda.setForeground(Color.red);

						}
						if (datosBrutoDN[row][3].equalsIgnoreCase("0")) {
							celda.setForeground(Color.black);
						}
					} else

					if (diama.indexOf("UR") != -1) {
						String urUso = funcionesDF_.comprobarVacioCadena(((Vector<?>) modeloTabla[tabla]
								.getDataVector().elementAt(row)).get(2).toString()).trim();
						String clave = datosBrutoUR[row][1];
						String subclave = datosBrutoUR[row][4];

						// UR rows follow the same rule the handler uses before opening the
						// property dialog.
						if (urUso.equalsIgnoreCase("") || (urUso.length() < 1)
								|| clave.equalsIgnoreCase("M") || subclave.equalsIgnoreCase("DF")) {
							dfTableModel.setValueAt(Boolean.FALSE, row, 0);
							celda.setForeground(Color.red);
						}
					} else

					if (diama.indexOf("DE") != -1) {
						// DE rows whose column 1 text appears in either invalid list of the start
						// dialog are forced off.
						String hs = funcionesDF_.comprobarVacioCadena(((Vector<?>) modeloTabla[tabla]
								.getDataVector().elementAt(row)).get(1).toString());
						JDlgDFInicio mInicio = JDlgDFInicio.dameInstancia();

						String[] arrayHSRNOValidos = mInicio.dameArrayHSRNoValidos();

						for (int x = 0; x < arrayHSRNOValidos.length; x++) {
							if ((arrayHSRNOValidos[x] != null) && hs.equalsIgnoreCase(arrayHSRNOValidos[x])) {
								dfTableModel.setValueAt(Boolean.FALSE, row, 0);
								celda.setForeground(Color.red);
							}

						}
						String[] arrayHRNOValidos = mInicio.dameArrayHRNoValidos();
						for (int x = 0; x < arrayHRNOValidos.length; x++) {
							if ((arrayHRNOValidos[x] != null) && hs.equalsIgnoreCase(arrayHRNOValidos[x])) {
								dfTableModel.setValueAt(Boolean.FALSE, row, 0);
								celda.setForeground(Color.red);
							}

						}

					}

					else

					if (diama.indexOf("TI") != -1) {
						String textoFT = funcionesDF_.comprobarVacioCadena(((Vector<?>) modeloTabla[tabla]
								.getDataVector().elementAt(row)).get(2).toString());

						// T01 rows are painted black and have columns 14 to 16 refilled from the
						// engine's name items on each paint; T02 rows follow the same refusal rule
						// as the handler.
						if (textoFT.toUpperCase().startsWith("T01")) {
							String decNomb = miMotor.obtenerPartidaString("DF_NOM_DECLA");
							String decApe1 = miMotor.obtenerPartidaString("DF_APE1_DECLA");
							String decApe2 = miMotor.obtenerPartidaString("DF_APE2_DECLA");
							celda.setForeground(Color.black);
							dfTableModel.setValueAt(decNomb, row, 14);
							dfTableModel.setValueAt(decApe1, row, 15);
							dfTableModel.setValueAt(decApe2, row, 16);

						} else if (textoFT.toUpperCase().startsWith("T02")) {
							boolean conyuErro = Boolean.parseBoolean(miMotor
									.obtenerPartidaString("DF_ERROR_CONYU"));
							boolean dfpNo = !Boolean.parseBoolean(miMotor
									.obtenerPartidaString("DFP_OK"));

							if (conyuErro || dfpNo) {
								dfTableModel.setValueAt(Boolean.FALSE, row, 0);
								celda.setForeground(Color.red);
							}

						}
					}

				}
				else

				if (funcionesDF_.esNegro(infoRegDatos, tabla)) {

					// Black keys: rows default to black; CC, DM and CU rows are forced off and red
					// under the same rules the handler applies on a click.
					celda.setForeground(Color.black);
					if (diama.indexOf("CC") != -1) {
						String nombrecanon = funcionesDF_.comprobarVacioCadena(((Vector<?>) modeloTabla[tabla]
								.getDataVector().elementAt(row)).get(3).toString());

						String uecCCAA = datosBrutoCC[row][0].toString();
						boolean catalan = (nombrecanon.indexOf("CATALU") != -1);
						boolean castellano = (nombrecanon.indexOf("CASTILLA LA") != -1);
						boolean aragones = (nombrecanon.indexOf("ARAG") != -1);
						boolean vaya = false;

						if (!catalan && !castellano && !aragones) {
							vaya = true;
						} else if (catalan
								&& !(uecCCAA.equalsIgnoreCase("877") || uecCCAA.equalsIgnoreCase("878") || uecCCAA
										.equalsIgnoreCase("883"))) {
							vaya = true;
						} else if (castellano && !uecCCAA.equalsIgnoreCase("864")) {
							vaya = true;
						} else if (aragones && !uecCCAA.equalsIgnoreCase("815")) {
							vaya = true;
						}


						if (vaya) {
							dfTableModel.setValueAt(Boolean.FALSE, row, 0);
							celda.setForeground(Color.red);
						}
					} else


					if (diama.indexOf("DM") != -1) {
						boolean run = false;
						int decClaTmp = getDeclaranteActual();
						boolean trxDM = miMotor.obtenerPartidaString("DF_TRAS_DM").equalsIgnoreCase("true");

						if (decClaTmp == 2 || decClaTmp == 3) {
							run = true;
						} else if (decClaTmp == 1 && trxDM) {
							run = true;
						}

						if (run) {
							dfTableModel.setValueAt(Boolean.FALSE, row, 0);
							celda.setForeground(Color.red);
						}
					} else

					if (diama.indexOf("CU") != -1) {
						boolean run = false;
						int decClaTmp = getDeclaranteActual();
						boolean trxCU = miMotor.obtenerPartidaString("DF_TRAS_CU").equalsIgnoreCase("true");

						if (!datosBrutoCU[row][0].equalsIgnoreCase("D")) {
							run = true;
						}
						if (decClaTmp == 2 || decClaTmp == 3) {
							run = true;
						} else if (decClaTmp == 1 && trxCU) {
							run = true;
						}
						if (run) {
							dfTableModel.setValueAt(Boolean.FALSE, row, 0);
							celda.setForeground(Color.red);
						}
					}

				} else

				{
					// A trasladable key that is neither blue nor black is only logged.
					AEATLogger.getLogger().error(
							"Error en CustomTableCellRenderer: Concepto trasladable ni azul ni negro.");
				}
			} else {
				// Keys that cannot be carried over are painted red throughout.
				celda.setForeground(Color.red);
			}
			// Re-attaches the listener detached at the start of this method.
			dfTableModel.addTableModelListener(JPanelDFIncorporacionDatosFiscales.this);
			return celda;
		}

	}
}
