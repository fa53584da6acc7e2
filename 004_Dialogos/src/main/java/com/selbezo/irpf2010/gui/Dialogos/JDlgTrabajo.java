/*
 * Edits up to five work-income records in two tabs: one shows a toolbar above a JPanelTrabajo data
 * panel for the current record, and the other shows a table of all records. A gestor bound to
 * "DLGTRABAJO/DATO" owns the records and the current position. An AEATtabla mirrors the gestor
 * into the JTable, and each navigation method moves the gestor first and then selects the same row
 * in the table. setInitialFocus clones the engine document and freezes the engine.
 * restaurarValoresIniciales later puts the clone back and unfreezes, while liberaRecursos cancels
 * the freeze without restoring.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.Utilidades.FreezerMotor;
import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATcontgestor;
import com.selbezo.componentes.AEATgestorComponentes;
import com.selbezo.componentes.AEATmotorCtrlDocument;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.componentes.AEATtabla;
import com.selbezo.componentes.JAEATToolBar;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.componentes.JTableTrans;
import com.selbezo.componentes.Lanzable;
import com.selbezo.irpf2010.motor.CalculosA;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public final class JDlgTrabajo extends JPanel implements AEATcontgestor, Lanzable, iPanelGestor {

    static final long				serialVersionUID				= 0L;
    /**
     * Holds the records and the current position; the navigation, delete, new and count methods
     * all go through it.
     */
    private AEATgestorComponentes	mgComponentes	= new AEATGestorConMotor("DLGTRABAJO/DATO");	//$NON-NLS-1$
    private AEATtabla				mTComponentes;
    /** Maximo de registros */
    private static final int		MAXIMO							= 5;
    
    /**
     * The freezer, the cloned document and the engine together form the snapshot taken by
     * dameValoresIniciales; all three are set there and cleared on restore or release.
     */
    private FreezerMotor congelador;
    private Object docAuxiliar=null;
    private IMotor miMotor;
    
    /** ToolBar */
    private JAEATToolBar			toolBar;

    /** Panel de datos */
    private JPanelTrabajo		panel;

    /** Tabla */
    private JTable					table;
    private JScrollPane			scrollPane;

    private JPanel					contenedorscrollpane;
    private JPanel					contenedorDatos;
    
    /**
     * initialize creates the table through getContenedorScrollPane, so pintaTabla can run on a
     * non-null table. The document and listener registration and the gestor binding then cover
     * both this panel and the data panel.
     */
    public JDlgTrabajo() {
        super();
        initialize();
        // Sets the suffix stored statically on JDialogo to empty.
        JDialogo.setsSufijo("");
        try {
            pintaTabla();
        } catch (Exception e) {
            e.printStackTrace();
        }

        setSize(783, 486);

        AEATmotorCtrlDocument.annadirDocument(this);
        AEATmotorCtrlDocument.annadirDocument(panel);

        AEATmotorListener.annadirListeners(this);
        AEATmotorListener.annadirListeners(panel);

        mgComponentes.contenedor(this);
        mgComponentes.contenedor(panel);
        // Caps the gestor at MAXIMO records.
        mgComponentes.setMaximo(MAXIMO);

        try {
            // Field codes for the table columns, in display order; the table reads each record
            // through these codes.
            String[] s = { "IDII", "IDRE",
                           "IEVA", "IEIC", "IEIR", "IEIP", // Ingresos Integros
                           "REGIMEN",
                           "GGPPD", "GGRE", "GGCA", "GSS", "GCS", "GCC", "GDJ" // Gastos Deducibles
            };

            mTComponentes = new AEATtabla(table, s);
            // The header comes from the resource bundle and is rebuilt in traducirEspecial, so it
            // follows the current resources.
            mTComponentes.setMCabecera(getCabeceraTraducida());
            mTComponentes.gestor(mgComponentes);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private String[] getCabeceraTraducida(){
	    return new String[] { 
		    Aplicacion.getmResource().getString("JDlgTrabajo.fila0"),//$NON-NLS-1$
		    Aplicacion.getmResource().getString("JDlgTrabajo.fila1"),//$NON-NLS-1$
		    Aplicacion.getmResource().getString("JDlgTrabajo.fila2"),//$NON-NLS-1$
		    Aplicacion.getmResource().getString("JDlgTrabajo.fila3"),//$NON-NLS-1$
		    Aplicacion.getmResource().getString("JDlgTrabajo.fila4"),//$NON-NLS-1$
		    Aplicacion.getmResource().getString("JDlgTrabajo.fila5"),//$NON-NLS-1$
		    Aplicacion.getmResource().getString("JDlgTrabajo.fila6"),//$NON-NLS-1$
		    Aplicacion.getmResource().getString("JDlgTrabajo.fila7"),//$NON-NLS-1$
		    Aplicacion.getmResource().getString("JDlgTrabajo.fila8"),//$NON-NLS-1$
		    Aplicacion.getmResource().getString("JDlgTrabajo.fila9"),//$NON-NLS-1$
		    Aplicacion.getmResource().getString("JDlgTrabajo.fila10"),//$NON-NLS-1$
		    Aplicacion.getmResource().getString("JDlgTrabajo.fila11"),//$NON-NLS-1$
		    Aplicacion.getmResource().getString("JDlgTrabajo.fila12"),//$NON-NLS-1$
		    Aplicacion.getmResource().getString("JDlgTrabajo.fila13"),//$NON-NLS-1$
		    Aplicacion.getmResource().getString("JDlgTrabajo.fila14"),//$NON-NLS-1$
	    };
    }
    
    /**
     * Re-reads the toolbar title and table header from the resources and then delegates to the
     * data panel, which must implement iPanelGestor or the cast throws ClassCastException.
     */
    public void traducirEspecial() {
	    toolBar.titRegistro= Aplicacion.getmResource().getString("toolbar.rendimiento");//$NON-NLS-1$
	    mTComponentes.setMCabecera(getCabeceraTraducida());
	    ((iPanelGestor) getPanel()).traducirEspecial();
    }

    /**
     * Puts the toolbar in row 0 of contenedorDatos, above the data panel in row 1, so it needs
     * contenedorDatos to exist already; on an exception the error is only printed and toolBar
     * stays null.
     */
    private void initResComponents() {
        try {
            toolBar = new JAEATToolBar(Aplicacion.getmResource().getString("toolbar.rendimiento"), this, mgComponentes); // Rendimiento//$NON-NLS-1$

            GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.insets = new Insets(15,0,0,0);
            contenedorDatos.add(toolBar.getToolBar(), gbc);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Inicializar
     */
    private void initialize() {
	    String titulo= Aplicacion.getmResource().getString("JDlgTrabajo.tit");//$NON-NLS-1$
        // The component name is the translated title followed by "@JDlgTrabajo".
        setName(titulo+"@JDlgTrabajo");
        setLayout(new GridBagLayout());
        setBackground(Constantes.getColorDlgBk());

        contenedorDatos= new JPanel();
        contenedorDatos.setLayout(new GridBagLayout());
        contenedorDatos.setBackground(Constantes.getColorDlgBk());

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridy = 1;
        gbc.gridx = 0;

        // getPanel creates the data panel lazily, so the panel field is set from this point on.
        contenedorDatos.add(getPanel(), gbc);

        initResComponents();

        // Tab 0 is the edit view and tab 1 is the table view, with mnemonics T and V and icons
        // loaded from the application images directory.
        JTabbedPane jTabbedPane1 = new JTabbedPane();
        jTabbedPane1.addTab(Aplicacion.getmResource().getString("JDlgTrabajo.tab1"),contenedorDatos);//$NON-NLS-1$
        jTabbedPane1.addTab(Aplicacion.getmResource().getString("JDlgTrabajo.tab2"),getContenedorScrollPane());//$NON-NLS-1$
        jTabbedPane1.setBackground(Constantes.getColorBkOscuro());
        jTabbedPane1.setMnemonicAt(0, KeyEvent.VK_T);
        jTabbedPane1.setMnemonicAt(1, KeyEvent.VK_V);
        jTabbedPane1.setIconAt(0, new ImageIcon(getClass().getResource(Aplicacion.DIRECTORIO_IMAGES+"edit.png")));//$NON-NLS-1$
        jTabbedPane1.setIconAt(1, new ImageIcon(getClass().getResource(Aplicacion.DIRECTORIO_IMAGES+"table_view.png")));//$NON-NLS-1$
    
        this.add(jTabbedPane1);
    }

    /**
     * Panel que contiene el scroll pane.
     * 
     * @return panel con el ScrollPane.
     */
    protected JPanel getContenedorScrollPane() {

	// BOTH fill with weights of 1.0 lets the scroll pane grow with the tab; each call builds a new
	// container around the same lazily created scroll pane.
	GridBagConstraints gbc = new GridBagConstraints();
	gbc.gridy = 0;
	gbc.gridx = 0;
	gbc.insets = new Insets(15, 15, 15, 15);
	gbc.fill = GridBagConstraints.BOTH;
	gbc.weightx = 1.0;
	gbc.weighty = 1.0;

	contenedorscrollpane = new JPanel();
	contenedorscrollpane.setLayout(new GridBagLayout());
	contenedorscrollpane.setBackground(Constantes.getColorDlgBk());
	contenedorscrollpane.add(getScrollPane(), gbc);
	return contenedorscrollpane;
    }

    /**
     * getSCrollPane
     * 
     * @return devuelve el ScrollPane
     */
    protected JScrollPane getScrollPane() {
	if (scrollPane == null) {
	    scrollPane = new JScrollPane();
	    scrollPane.setViewportView(getTable());
	    // The viewport starts at the table's preferred size.
	    scrollPane.setPreferredSize(table.getPreferredSize());
	}
	return scrollPane;
    }

    /**
     * Devuelve la tabla.
     * 
     * @return table.
     */
    protected JTable getTable() {
	if (table == null) {

	    table = new JTableTrans();
	    // With auto-resize off, columns keep their widths and the scroll pane scrolls horizontally
	    // instead of squeezing them.
	    table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	}
	return table;
    }

    /**
     * Pinta la tabla con las caracteristicas necesarias
     */
    private void pintaTabla() {
	try {
	    // Applies RenderTabla to every column whose class is Object.
	    table.setDefaultRenderer(Object.class, new RenderTabla());
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    /**
     * getPanel
     * 
     * @return devuelve el panel
     */
    protected JPanel getPanel() {
	if (panel == null) {
	    panel = new JPanelTrabajo();
	}
	return panel;
    }

    /**
     * devuelve el renderer para mostrar los datos
     */
    private class RenderTabla extends JLabel implements TableCellRenderer {

        private static final long serialVersionUID = 1L;

	/**
	 * A fresh JLabel is returned for each cell. Column 0 is styled like a row header:
	 * control-coloured when not selected, with an etched border and left-aligned. Other columns
	 * are white and right-aligned. Cell values must be Strings or null because of the cast.
	 */
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
	    JLabel l = new JLabel();
	    if (isSelected) {
		l.setBackground(SystemColor.textHighlight);
		l.setForeground(SystemColor.white);
	    } else {
		l.setBackground(SystemColor.white);
		l.setForeground(SystemColor.black);
	    }

	    if (column == 0) {
		if (isSelected) {
		    l.setBackground(SystemColor.textHighlight);
		    l.setForeground(SystemColor.white);
		} else {
		    l.setBackground(SystemColor.control);
		    l.setForeground(SystemColor.black);
		}
		l.setBorder(BorderFactory.createEtchedBorder());
	    }

	    // JLabel is transparent by default, so without this line the backgrounds set above would
	    // not paint.
	    l.setOpaque(true);
	    if (column != 0) {
		l.setHorizontalAlignment(SwingConstants.RIGHT);
	    }

	    l.setText((String) value);
	    return l;
	}
    }

    /**
     * Carga el formulario
     */
    public final boolean cargar() {
	// The table is reloaded before the gestor; a position of -1 means there is no current record,
	// so no row is selected, and the record counter text is refreshed at the end.
	mTComponentes.cargar();

	boolean b = mgComponentes.cargar();
	int pos = mgComponentes.posicion();
	if (pos != -1) {
	    mTComponentes.irA(pos);
	}

	cambiaBotones();

	toolBar.contadorRegistros.setText(toolBar.getTextoContadorRegistros());
	return b;
    }

    /**
     * Pone el foco en el panel
     */
    public final void setInitialFocus() {
	// The snapshot is taken after the focus moves, so cancelling later restores the engine state
	// from this moment.
	cambiaBotones();

	panel.setInitialFocus();
	
	dameValoresIniciales();
    }

    /**
     * Devuelve el raiz
     */
    public final String raiz() {
	return mgComponentes.raiz();
    }

    /**
     * Retrocede al registro anterior
     */
    public final boolean retroceder() {
	// -1 means there is no previous record; the table selection changes only when the move
	// succeeds.
	int registro = mgComponentes.retroceder();
	if (registro != -1) {
	    mTComponentes.irA(registro);
	    cambiaBotones();
	    return true;
	}
	return false;
    }

    /**
     * Avanza al Siguiente registro
     */
    public final boolean avanzar() {
	int registro = mgComponentes.avanzar();
	if (registro != -1) {
	    mTComponentes.irA(registro);
	    cambiaBotones();
	    return true;
	}
	return false;
    }

    /**
     * Borra el registro
     */
    public final boolean borrar() {
	// Deletes only when the confirmation message returns 0, and after the delete reruns CalculosA
	// with "true".
	JMensajesProperties jm = new JMensajesProperties("100R163");
	if (jm.muestraMensaje() == 0) {

	    boolean b = mgComponentes.borrar();
	    int registro = mgComponentes.posicion();
	    // The table is reloaded after every delete; with no record left (-1) no row is selected.
	    mTComponentes.cargar();
	    mTComponentes.irA(registro);
	    CalculosA.calculosA("true");
	    cambiaBotones();
	    panel.setInitialFocus();
	    return b;
	}
	return false;
    }

    /**
     * Inicializa el panel para un nuevo registro
     */
    public final void nueva() {
	// A record is added only when mgComponentes.hay(1) holds; otherwise only the count query and
	// the focus step run.
	if (mgComponentes.hay(1)) {
	    mgComponentes.nueva();
	    int pos = mgComponentes.posicion();
	    mTComponentes.cargar();
	    mTComponentes.irA(pos);
	    // The regime of the new record starts at its first option.
	    panel.getjCBREGIMEN().setSelectedIndex(0);
	}
	cambiaBotones();

	panel.setInitialFocus();
    }

    /**
     * Devuelve el numero de registros que tenga el form
     */
    public int cambiaBotones() {
	// Only returns the gestor's record count; the callers in this class ignore it.
	return mgComponentes.cuantas();
    }

    /**
     * Vamos al registro 
     */
    public final boolean irA(int pos) {
	return mgComponentes.irA(pos);
    }

    /**
     * Primera
     */
    public final boolean primera() {
	// -1 from the gestor maps to false.
	return (mgComponentes.primera() == -1) ? false : true;
    }

    /**
     * Ultima
     */
    public final boolean ultima() {
	return (mgComponentes.ultima() == -1) ? false : true;
    }
    
    /**
     * The document is cloned before the engine is frozen, so the clone holds the values from
     * before any edits.
     */
    public void dameValoresIniciales(){
	congelador=null;
	docAuxiliar=null;
	miMotor=AEATGestorConMotor.dameMotorGeneral();
	docAuxiliar=miMotor.clona();
	congelador=new FreezerMotor(miMotor);
	congelador.freeze();
    }
    
    /**
     * Does nothing unless a snapshot exists; it puts the document back, unfreezes the engine and
     * clears both, so a second call has no effect.
     */
    public void restaurarValoresIniciales(){
	if(docAuxiliar!=null&&congelador!=null){
	    miMotor.restauraDocumento(docAuxiliar);
	    docAuxiliar=null;
	    congelador.unfreeze();
	    docAuxiliar=null;
	    congelador=null;
	}
    }

    /**
     * Drops the snapshot without restoring it and cancels the freeze only when the engine is still
     * frozen.
     */
    public void liberaRecursos(){
	if(congelador!=null){
	    if(congelador.isFreezed())
		congelador.cancelfreeze();	    	    
	    congelador=null;
	}
	if(docAuxiliar!=null){
	    docAuxiliar=null;
	}
    }
 
    public boolean getError(){
	return mgComponentes.getError();
    }
    
    public boolean tieneContenido(){
	    return mgComponentes.tieneContenido();
    }


    /*
     * (non-Javadoc)
     * @see com.selbezo.componentes.Lanzable#devolucion()
     */
    public String devolucion() {
	// Always null; the panel returns no result.
	return (null);
    }

    /*
     * (non-Javadoc)
     * @see com.selbezo.componentes.Lanzable#setParametro(java.lang.String, java.lang.Object)
     */
    public void setParametro(String sID, Object val) {
    }
}
