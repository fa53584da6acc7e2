/*
 * Edits the records of the "ARRENDAMIENTO" group through a component manager backed by the rules
 * engine, in two tabs: an entry panel for one record and a table listing all records. The
 * constructor builds the tabs, registers both this panel and the entry panel with the document and
 * listener helpers and with the manager, then binds the table to a fixed set of field names and
 * the translated header. Navigation, insertion and deletion go to the manager, which returns a
 * position (-1 when there is none), and the table is then moved to that position so both tabs show
 * the same record.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATGestorConMotor;
import com.selbezo.componentes.AEATLogger;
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
import com.selbezo.irpf2010.motor.CalculosC;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public final class JDlgImpRentRNR extends JPanel implements AEATcontgestor, Lanzable, iPanelGestor {

	private static final long serialVersionUID = 1L;

	/**
	 * Created at field initialisation because initComponents passes it to the toolbar before the
	 * constructor body continues; the cap of 3 is handed to it in the constructor.
	 */
	private AEATgestorComponentes mgComponentes = new AEATGestorConMotor("ARRENDAMIENTO"); 
	private AEATtabla mTComponentes;
	private static final int MAXIMO = 3;
	
	private JAEATToolBar toolBar;
	private JPanelElementoRNR panel;
	private JTable table;
	private JScrollPane scrollPane;
	private JPanel contenedorscrollpane;
	private JPanel contenedorDatos;

	public JDlgImpRentRNR() {
		// Set before initComponents so the cap is in place before the toolbar and panels are built
		// around the manager.
		mgComponentes.setMaximo(MAXIMO);		
		initComponents();
		JDialogo.setsSufijo("");
        try {
            // Must follow initComponents, which creates the table through getContenedorScrollPane,
            // getScrollPane and getTable; before that the table field is null.
            pintaTabla();
        } catch ( Exception e ) {
        	AEATLogger.getLogger().fatal(e);
        }
        setSize(883, 486);
		// The entry panel is a separate container, so it is registered with each helper and with
		// the manager in its own call alongside this panel.
		AEATmotorCtrlDocument.annadirDocument(this);
		AEATmotorCtrlDocument.annadirDocument(panel);
		AEATmotorListener.annadirListeners(this);
		AEATmotorListener.annadirListeners(panel);
		mgComponentes.contenedor(this);
		mgComponentes.contenedor(panel);
		try {
			// Field names the table is built from; the header comes from getCabeceraTraducida. A
			// failure here is only logged, leaving mTComponentes null.
			String[] nombreBotones = {"V02TIP","VPORCF","V02II","V02IN",
									  "V02GEB","V02OG","V02RN","V02RDV",
									  "V02RIR","V02RET","V02RMF"};
			mTComponentes = new AEATtabla(table,nombreBotones);
			mTComponentes.setMCabecera(getCabeceraTraducida());
			mTComponentes.gestor(mgComponentes);			
		} catch (Exception e) {
			AEATLogger.getLogger().fatal(e);
		}
	}

	/**
	 * Reloads the toolbar record title and the table header from the current resource bundle.
	 */
	public void traducirEspecial() {
		toolBar.titRegistro = Aplicacion.getmResource().getString("toolbar.arrendamiento");
		mTComponentes.setMCabecera(getCabeceraTraducida());
		mTComponentes.setMCabecera(getCabeceraTraducida());
	}
	
	/**
	 * Each call reads the bundle again, so the header follows the active language; twelve keys are
	 * read in the order fila0 to fila4, fila4b, then fila5 to fila10.
	 */
	private String[] getCabeceraTraducida() {
        return new String[] {                    
                    Aplicacion.getmResource().getString("JDlgImpRentRNR.fila0"),
                    Aplicacion.getmResource().getString("JDlgImpRentRNR.fila1"),
                    Aplicacion.getmResource().getString("JDlgImpRentRNR.fila2"),
                    Aplicacion.getmResource().getString("JDlgImpRentRNR.fila3"),
                    Aplicacion.getmResource().getString("JDlgImpRentRNR.fila4"),
                    Aplicacion.getmResource().getString("JDlgImpRentRNR.fila4b"),
                    Aplicacion.getmResource().getString("JDlgImpRentRNR.fila5"),
                    Aplicacion.getmResource().getString("JDlgImpRentRNR.fila6"),
                    Aplicacion.getmResource().getString("JDlgImpRentRNR.fila7"),
                    Aplicacion.getmResource().getString("JDlgImpRentRNR.fila8"),
                    Aplicacion.getmResource().getString("JDlgImpRentRNR.fila9"),                    
                    Aplicacion.getmResource().getString("JDlgImpRentRNR.fila10")
        };
    }
    
	/**
	 * Puts the toolbar at grid cell (0,0) with a 15 px top inset, above the entry panel at (0,1).
	 * The toolbar receives this panel and the manager. Any exception is only logged.
	 */
	private void initRestoComponentes() {
        try {
            toolBar = new JAEATToolBar(Aplicacion.getmResource().getString("toolbar.arrendamiento"), this, mgComponentes);
            GridBagConstraints constraintsRestoComponentes = new GridBagConstraints();
            constraintsRestoComponentes.gridx = 0;
            constraintsRestoComponentes.gridy = 0;
            constraintsRestoComponentes.insets = new Insets(15,0,0,0);
            contenedorDatos.add(toolBar.getToolBar(), constraintsRestoComponentes);
	    } catch (Exception e) {	    	
			AEATLogger.getLogger().fatal(e);
		}	    
	}
	
    public void initComponents() {
    	
        String titulo = Aplicacion.getmResource().getString("JDlgImpRentRNR.tit");        
        setName(titulo + "@JDlgImpRentRNR");
        setLayout(new GridBagLayout());
        setBackground(Constantes.getColorDlgBk());
        
        {
	        contenedorDatos = new JPanel();	        
	        contenedorDatos.setLayout(new GridBagLayout());
	        contenedorDatos.setBackground(Constantes.getColorDlgBk());
	        {
		    	GridBagConstraints constraintsPanel = new GridBagConstraints();
	            constraintsPanel.gridy = 1;
	            constraintsPanel.gridx = 0;
	            contenedorDatos.add(getPanel(), constraintsPanel);
	        }
	        {
		    	initRestoComponentes();
	        }
        }
        JTabbedPane tabs = new JTabbedPane();
        tabs.addTab(Aplicacion.getmResource().getString("JDlgImpRentRNR.tab1"), contenedorDatos);
        tabs.addTab(Aplicacion.getmResource().getString("JDlgImpRentRNR.tab2"), getContenedorScrollPane());
        tabs.setBackground(Constantes.getColorBkOscuro());
        // The icon indexes 0 and 1 rely on the order of the two addTab calls above.
        tabs.setIconAt(0, new ImageIcon(getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + "edit.png")));
        tabs.setIconAt(1, new ImageIcon(getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + "table_view.png")));
        add(tabs);        
    }

    /**
     * Unlike the lazily built scroll pane and table, a new container is made on every call. Fill
     * BOTH with weights 1 lets the scroll pane take all free space inside a 15 px margin.
     */
    protected JPanel getContenedorScrollPane() {
    	
    	GridBagConstraints constraintsLocal = new GridBagConstraints();
    	constraintsLocal.gridy = 0;
    	constraintsLocal.gridx = 0;
    	constraintsLocal.insets = new Insets(15,15,15,15);
    	constraintsLocal.fill = GridBagConstraints.BOTH;
    	constraintsLocal.weightx = 1;
    	constraintsLocal.weighty = 1;
    	contenedorscrollpane = new JPanel();
    	contenedorscrollpane.setLayout(new GridBagLayout());
    	contenedorscrollpane.setBackground(Constantes.getColorDlgBk());
    	contenedorscrollpane.add(getScrollPane(), constraintsLocal);
    	return contenedorscrollpane;
    }
    
    protected JScrollPane getScrollPane() {
        if (scrollPane == null) {
            scrollPane = new javax.swing.JScrollPane();
            scrollPane.setViewportView(getTable());
            scrollPane.setPreferredSize(table.getPreferredSize());
        }
        return scrollPane;
    }
    
    /**
     * With auto-resize off, columns keep their own widths and the scroll pane shows a horizontal
     * bar when they exceed the view.
     */
    protected JTable getTable() {
        if (table == null) {
        	table = new JTableTrans();
        	table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        }
        return table;
    }
    
    /**
     * Registered for Object.class, so it applies to every column whose class the model reports as
     * Object.
     */
    private void pintaTabla() {
    	
    	try {
	    	table.setDefaultRenderer(Object.class, new RenderTabla());
    	} catch (Exception e) {
    		AEATLogger.getLogger().fatal(e);
    	}
    	
    }
    
    @SuppressWarnings("serial")
	private class RenderTabla extends JLabel
	implements TableCellRenderer {
	
		/**
		 * Returns a fresh right-aligned, opaque label per cell, coloured by selection state. The
		 * value is cast to String, so the model must supply strings or null.
		 */
		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			
				
				JLabel label = new JLabel();
				if (isSelected) {
					label.setBackground(SystemColor.textHighlight);
					label.setForeground(SystemColor.white);
				} else {
					label.setBackground(SystemColor.white);
					label.setForeground(SystemColor.black);
				}
				label.setOpaque(true);
				label.setHorizontalAlignment(JLabel.RIGHT);		
				label.setText((String) value);
				return label;
				
		}		
	}
	
	/**
	 * initComponents calls this first, so panel exists before the constructor registers it.
	 */
	protected JPanel getPanel() {
		if (panel == null)
        	panel = new JPanelElementoRNR();
        return panel;
    }
        
	/**
	 * The table is reloaded before the manager; the table is repositioned only when the manager
	 * reports a position other than -1. Finally the toolbar counter text is refreshed.
	 */
	public boolean cargar () {
        
    	
    	mTComponentes.cargar();
        boolean mResultado = mgComponentes.cargar();
        int posicion = mgComponentes.posicion();
		if (posicion != -1) {
			mTComponentes.irA(posicion);		
		}
        cambiaBotones();
        toolBar.contadorRegistros.setText(toolBar.getTextoContadorRegistros());
        return mResultado;
    }
    
	public void setInitialFocus() {
    	cambiaBotones();
    	panel.setInitialFocus();    	
    	cambiaBotones(); 
    }

    public String raiz() {
        return mgComponentes.raiz();
    }
        
    /**
     * A manager result of -1 means no move: the table stays put and false is returned.
     */
    public boolean retroceder() {
    	boolean mResultado;
    	int posicion = mgComponentes.retroceder();                
        if (posicion != -1) {
            mTComponentes.irA(posicion);
            cambiaBotones();
            mResultado = true;
        } else {
            mResultado = false;
        }
        return mResultado;
    }

    /**
     * Same contract as retroceder: -1 leaves the table as is and returns false.
     */
    public boolean avanzar () {
        boolean mResultado;
        int posicion = mgComponentes.avanzar();
        if (posicion != -1) {
            mTComponentes.irA(posicion);
            cambiaBotones();
            mResultado = true;
        } else {
            mResultado = false;
        }
        return mResultado;
    }

	    
    public boolean borrar() {
    	boolean mResultado;
		// Deletes only when the confirmation message returns option 0.
		if (new JMensajesProperties("100R163").muestraMensaje() == 0) {
			IMotor imotor;
            Declarantes ideclarante = null;
			try {
				ideclarante = FuncionesRenta.cualDeclaracion();
            } catch (Exception e) {
            	AEATLogger.getLogger().fatal(e);
            }
			imotor = FuncionesRenta.irDeclaracion(ideclarante);
	        // After deletion the table is reloaded and moved only if a valid position remains.
	        // When no records are left, V02GEA is reset to 0 with its state set to false in the
	        // engine of the current declaration; then focus, a full cargar and the recalculation
	        // with "false" follow.
	        mResultado = mgComponentes.borrar();
	        int donde = mgComponentes.posicion();
			if (donde >= 0) {
			    mTComponentes.cargar();
			    mTComponentes.irA(donde);
			} 
			cambiaBotones();
			if(mgComponentes.cuantas() == 0) {	
				imotor.establecerPartida("V02GEA", 0);
				imotor.establecerEstado("V02GEA", false);
			}
			panel.setInitialFocus();
			cargar();
			CalculosC.calcularCIIC("false");
		} else {
			mResultado = false;
		}	
        return mResultado;
    }
    
    public void nueva() {
        // A record is added only when hay(1) holds, but the table is reloaded and moved to the
        // current position either way.
        if (mgComponentes.hay(1)) {
            mgComponentes.nueva();
        }
        int donde;
        donde = mgComponentes.posicion();
        mTComponentes.cargar();
        mTComponentes.irA(donde);        
        cambiaBotones();
        panel.setInitialFocus();
    }

    public void dameValoresIniciales() {
    }

    public void restaurarValoresIniciales() {
    }
    
	public void liberaRecursos() {
		
	}
    

    /**
     * Only returns the manager's record count; callers here ignore the value.
     */
    public int cambiaBotones(){
		int iLetra = mgComponentes.cuantas();
		return iLetra;
    }

    /**
     * Moves the manager only; the table is not repositioned here, unlike avanzar and retroceder.
     */
    public boolean irA (int aDonde) {
        return mgComponentes.irA(aDonde);
    }


    /**
     * True unless the manager returns -1; the table is not moved.
     */
    public boolean primera() {
        boolean bLetra;
        int position = mgComponentes.primera();
        if (position == -1) {
            bLetra = false;
        } else {
            bLetra = true;
        }
        return bLetra;
    }

    public boolean ultima() {
        boolean bLetra;
        int position = mgComponentes.ultima();
        if (position == -1) {
            bLetra = false;
        } else {
            bLetra = true;
        }
        return bLetra;
    }

	public boolean getError() {
		return mgComponentes.getError();
	}

	public boolean tieneContenido() {
		return mgComponentes.tieneContenido();
	}

	public String devolucion() {
		return null;
	}

	public void setParametro(String aNombre, Object aValor) {		
	}
	
}
