/*
 * Builds one form page about the Canary Islands investment reserve. The page has a title strip, a
 * bordered box and a stretchable blank label at the bottom. The box is a GridBagLayout grid of
 * read-only captions, bordered number labels, plain text fields and list-launching fields,
 * arranged in rows per reserve year. The constructor builds every component, attaches help topics,
 * registers the panel with the document and listener helpers, and finally hands it to the
 * component list in mlComponentes. That list is the state the rest of the class shares: loading,
 * the error check, raiz and the content check all delegate to it.
 */
package com.selbezo.irpf2010.gui;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATLVIrpf;
import com.selbezo.componentes.AEATLanzaVentana;
import com.selbezo.componentes.AEATListaConMotor;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.AEATlistaComponentes;
import com.selbezo.componentes.AEATmotorCtrlDocument;
import com.selbezo.componentes.AEATmotorListener;
import com.selbezo.componentes.JPanelRenta;
import com.selbezo.componentes.JTextPaneRaya;
import com.selbezo.componentes.JTituloPag;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * A final page class whose own GridBagLayout holds the title, the box and the spacer. Every
 * component field is assigned inside initComponents, so each one stays null until the constructor
 * has run that method. Methods that dereference those fields, such as establecerAyuda and
 * setInitialFocus, depend on that order.
 */
public final class JPanelAnxA3Resinvcan extends JPanelRenta implements AEATcontenedores{
		/**
		 * Esta clase representa a la página de Reserva para Inversiones en Canarias (Ley 19/1994).\nDotaciones, materializaciones e inversiones anticipadas. Su formato interno son etiquetas, campos 
		 * de entrada de datos y campos para la introducción de las listas.
		 */
		private static final long serialVersionUID = 1L;
		/**
		 * Esta variable contiene la lista de todos los componentes de la página.
		 */
	     private AEATlistaComponentes mlComponentes=new AEATListaConMotor();
	    /**
	     * Esta variable representa a la zona de los títulos en cada página donde vienen datos generales.
	     */
	     private JTituloPag jPTituloPag;
	     /**
	      * Esta variable representa al panel o caja que recoge a todos los campos excepto el título.
	      */
	     private JPanel caja;
	     /**
	      * Blank label placed below everything in the outer grid. Its vertical weight takes up any
	      * extra height, so the title and the box stay pinned to the top of the page instead of
	      * drifting to the middle.
	      */
	     private JLabel jLBlabelAncla;
	     /**
	      * Read-only captions of the box: section headings, year row headings and column headings.
	      * None of them accept input. Each is a fixed text placed in one cell, or in a span of
	      * cells, of the caja grid.
	      */
	     private JTextPaneRaya jTPtextpane0;
	     private JTextPaneRaya jTPtextpane2;
	     private JTextPaneRaya jTPtextpane3;
	     private JTextPaneRaya jTPtextpane4;
	     private JTextPaneRaya jTPtextpane5;
	     private JTextPaneRaya jTPtextpane6;
	     private JTextPaneRaya jTPtextpane7;
	     private JTextPaneRaya jTPtextpane8;
	     private JTextPaneRaya jTPtextpane9;
	     private JTextPaneRaya jTPtextpane10;
	     private JTextPaneRaya jTPtextpane11;
	     /**
	      * Bordered labels with fixed number text. Each one sits in the grid cell directly left of
	      * the field it belongs to, in the same row. For example, label0 sits in column 1 of row
	      * 4, beside the list field in column 2.
	      */
	     private JLabel jLBlabel0;
	     private JLabel jLBlabel1;
	     private JLabel jLBlabel2;
	     private JLabel jLBlabel3;
	     private JLabel jLBlabel4;
	     private JLabel jLBlabel5;
	     private JLabel jLBlabel6;
	     private JTextPaneRaya jTPtextpane12;
	     private JTextPaneRaya jTPtextpane13;
	     /**
	      * Per-year entry fields for 2007 to 2009. The A fields sit in grid column 4, the CD
	      * fields in column 6 and the P fields, declared further down, in column 9. The two digits
	      * in the name match the grid row: 07 is row 4, 08 is row 5 and 09 is row 6.
	      */
	     private JTextField jTFM2407A;
	     private JTextField jTFM2408A;
	     private JTextField jTFM2409A;
	     private JTextField jTFM2407CD;
	     private JTextField jTFM2408CD;
	     private JTextField jTFM2409CD;
	     private JLabel jLBlabel7;
	     private JLabel jLBlabel8;
	     private JLabel jLBlabel9;
	     private JLabel jLBlabel10;
	     private JLabel jLBlabel11;
	     private JLabel jLBlabel12;
	     private JLabel jLBlabel13;
	     /**
	      * Text entry of the anticipated-investment row, in column 6 of row 9. Its companion list
	      * field lvM24RIC sits two columns to the left, in column 4.
	      */
	     private JTextField jTFM24RICCD;
	     private JTextField jTFM2407P;
	     private JTextField jTFM2408P;
	     private JTextField jTFM2409P;
	     private JLabel jLBlabel15;
	     /**
	      * 2006 row entries. This amount field sits in column 6 of row 1. The narrower field
	      * declared two lines down spans columns 8 and 9 of the same row.
	      */
	     private JTextField jTFM2406A;
	     private JLabel jLBlabel17;
	     private JTextField jTFM2406CL;
	     private JTextPaneRaya jTPtextpane16;
	     private JTextPaneRaya jTPtextpane17;
	     /**
	      * List-launching fields, each built as an AEATLVIrpf and held through the
	      * AEATLanzaVentana type. establecerAyuda gives every one of them the same help topic.
	      * They sit in different grid columns: the 2006 list in column 4 of row 1, the 2007 to
	      * 2010 lists in column 2 of rows 4 to 7, and M24RIC in column 4 of row 9.
	      */
	     private AEATLanzaVentana lvM2406S;
	     private AEATLanzaVentana lvM24RIC;
	     private AEATLanzaVentana lvM2407S;
	     private AEATLanzaVentana lvM2408S;
	     private AEATLanzaVentana lvM2409S;
	     private JTextPaneRaya jTPtextpane18;
	     private JLabel jLBlabel18;
	     private AEATLanzaVentana lvM2410S;
	     private JLabel jLBlabel19;
	     /**
	      * 2010 row entries, mirroring the 2007 to 2009 pattern. A goes in column 4, CD in column
	      * 6 and P in column 9, each with a bordered number label immediately to its left.
	      */
	     private JTextField jTFM2410A;
	     private JLabel jLBlabel20;
	     private JTextField jTFM2410CD;
	     private JLabel jLBlabel21;
	     private JTextField jTFM2410P;
	     private JTextPaneRaya jTPtextpane19;
	     /**
	      * Single entry for the deduction total, alone in row 8 beside its caption. No code in
	      * this class writes a value into it.
	      */
	     private JTextField jTFDED2010;

   /**
     * Constructor de la página que pondrá el aspecto inicial (nombre del esquema, número de preguntas, ...)
     */
    public JPanelAnxA3Resinvcan() {
    // Order matters here. The two visibility flags are set before any child exists. initComponents
    // must run before establecerAyuda, which dereferences the list fields. The registration calls
    // that follow therefore receive a panel whose children all exist.
    super();
    setEsVisibleHijo1(false);
	setEsVisibleHijo2(false);
    initComponents();
    // The fixed size of 783 by 420 pixels is applied after the grid is built. A parent layout can
    // still resize the page; the box then stretches horizontally and the inner grid is centred
    // within whatever width it receives.
    setSize(783, 420);
	// Help failures do not abort construction. establecerAyuda catches and logs any
	// RuntimeException itself, so the constructor always goes on to the registration steps.
	establecerAyuda();
	// Registration happens only after every field exists and the help topics are set. Moving these
	// two calls above initComponents would hand the helpers a panel with no children.
	AEATmotorCtrlDocument.annadirDocument(this);
	AEATmotorListener.annadirListeners(this);
	// The last constructor step passes the finished panel to the component list. cargar, raiz,
	// getError and tieneContenido all delegate to this same list afterwards.
	mlComponentes.contenedor(this);
    }
    /**
     * Método que asigna a las listas el tema de ayuda tomado del recurso de Ayuda.
     */
	public void establecerAyuda(){
		// Every list receives the same help key under the client property HELPTOPIC.
		// putClientProperty replaces any earlier value for a key, so a later call through
		// traducirPanel overwrites the topics instead of adding to them.
		try {
			// Each line performs its own resource lookup. If any lookup or put throws, control
			// jumps straight to the catch: later lists keep no new topic, and initHelp is skipped.
			lvM2406S.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("rgimenespecialdelareservaparainversionesencanarias"));
			lvM2406S.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("rgimenespecialdelareservaparainversionesencanarias"));
			
			lvM2407S.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("rgimenespecialdelareservaparainversionesencanarias"));
			
			lvM2408S.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("rgimenespecialdelareservaparainversionesencanarias"));
			
			lvM2409S.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("rgimenespecialdelareservaparainversionesencanarias"));
			lvM24RIC.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("rgimenespecialdelareservaparainversionesencanarias"));
			lvM2410S.putClientProperty("HELPTOPIC", Aplicacion.getmResourceAyuda().getString("rgimenespecialdelareservaparainversionesencanarias"));
			
			
			// Runs only after all topics are set and inside the same try block, so it is skipped
			// whenever an earlier line throws. It receives the whole panel rather than single
			// fields.
			AEATHerramientas.initHelp(this);
		}catch(RuntimeException e){
			// Only RuntimeException is caught. It is logged at fatal level and swallowed, so
			// neither the constructor nor traducirPanel sees the failure. A NullPointerException,
			// for example from running this before the fields are built, would also end here.
			AEATLogger.getLogger().fatal("Error contralado al establecer la ayuda", e);
		}
	}	
	/**
	 * Método que establece la ayuda cuando se traducen los campos.
	 */
	@Override
	public void traducirPanel() {
		// On translation only the help strings are fetched again. Captions, tooltips and
		// accessible names set in initComponents keep the text they were given at construction.
		establecerAyuda();
	}
	
 /**
   * Método donde se definen a los componentes de la interfaz, así como cuáles irán en los contenedores de cada página  y la creación de componentes auxiliares. Además, 
   * se definen los parámetros de creación del propio componente (descripción, nombre interno, ...)
   */
	 private void initComponents() {
		 // The component name packs the full page title, an @ sign and the simple class name into
		 // one string.
		 setName("Reserva para Inversiones en Canarias (Ley 19/1994). Dotaciones, materializaciones e inversiones anticipadas@JPanelAnxA3Resinvcan");
		 // These page settings are stored as client properties with String values, including the
		 // numeric ones and the true/false flags, so any reader must parse them from text.
		 putClientProperty("tamx", "10");
		 putClientProperty("tamy", "10");
		 putClientProperty("gestorlistener", "false");
		 putClientProperty("listalistener", "true");
		 putClientProperty("titulopagina", "true");
		 putClientProperty("indLabel","22");
		 putClientProperty("indText","20");
		 // The outer panel has three rows: the title strip at gridy 0, caja at gridy 1 and the
		 // spacer label at gridy 100. GridBagLayout gives empty rows no size, so 100 simply makes
		 // the spacer the last row.
		 setLayout(new GridBagLayout());
		 
		 GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
         // The first argument is an empty string. The second is the page title, which contains a
         // line break, and the third is a short annex label.
         this.jPTituloPag=new JTituloPag("", "Reserva para Inversiones en Canarias (Ley 19/1994). \nDotaciones, materializaciones e inversiones anticipadas", "Anexo A.3 (II)");
         jPTituloPag.setName("titulopag");
         gridBagConstraints1.anchor = GridBagConstraints.WEST;
         gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
         gridBagConstraints1.gridheight = 1;
         // REMAINDER makes the title take the rest of its row of the outer grid. weightx 1.0 with
         // HORIZONTAL fill stretches it to the panel width minus the 25-pixel side insets.
         gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
         gridBagConstraints1.gridx = 0;
         gridBagConstraints1.gridy = 0;
         gridBagConstraints1.ipadx = 0;
         gridBagConstraints1.ipady = 0;
         gridBagConstraints1.weightx = 1.0;
         gridBagConstraints1.weighty = 0.0;
         gridBagConstraints1.insets.bottom = 5;
         gridBagConstraints1.insets.left = 25;
         gridBagConstraints1.insets.right=25;
         gridBagConstraints1.insets.top=5;
         add(jPTituloPag, gridBagConstraints1);
		
		 GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
		 // The box gets its own GridBagLayout. Every field and caption below is added to caja, not
		 // to the page, so their gridx and gridy values refer to caja's grid.
		 caja=new JPanel();
		 caja.setLayout(new GridBagLayout());
         // A TitledBorder with an empty title draws a frame around the box with no caption text.
         caja.setBorder(new TitledBorder(""));
         caja.setName("caja");
         gridBagConstraints2.anchor = GridBagConstraints.WEST;
         gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
         // No gridwidth is set, so the box takes the default single cell. The 25-pixel side insets
         // match the title's, so the box edges line up with the title strip.
         gridBagConstraints2.gridx = 0;
         gridBagConstraints2.gridy = 1;
         gridBagConstraints2.weightx = 1.0;
         gridBagConstraints2.weighty = 0.0;
         gridBagConstraints2.insets.bottom = 0;
         gridBagConstraints2.insets.left = 25;
         gridBagConstraints2.insets.right=25;
         gridBagConstraints2.insets.top=0;
         add(caja, gridBagConstraints2);
        
		  
		  GridBagConstraints gridBagConstraintslabelAncla = new GridBagConstraints();
          // The single space keeps the label non-empty so it still has a text height. Focus is
          // switched off on it so Tab never stops on the spacer.
          jLBlabelAncla=new JLabel(" ");
          jLBlabelAncla.setName("labelAncla");
          jLBlabelAncla.setFocusCycleRoot(false);
			jLBlabelAncla.setFocusable(false);
			jLBlabelAncla.setRequestFocusEnabled(false);
			jLBlabelAncla.setVerifyInputWhenFocusTarget(false);
			gridBagConstraintslabelAncla.anchor = GridBagConstraints.CENTER;
			gridBagConstraintslabelAncla.fill = GridBagConstraints.NONE;
			gridBagConstraintslabelAncla.gridheight = 1;
			gridBagConstraintslabelAncla.gridwidth = GridBagConstraints.REMAINDER;
			gridBagConstraintslabelAncla.gridx = 0;
			// Row 100 with weighty 1.0 makes this the only outer component with vertical weight.
			// All extra height therefore goes to its row, and the title and box stay at the top.
			// With every weighty at 0, GridBagLayout would instead centre the content vertically.
			gridBagConstraintslabelAncla.gridy = 100;
			gridBagConstraintslabelAncla.weightx = 0.0;
			gridBagConstraintslabelAncla.weighty = 1.0;
			gridBagConstraintslabelAncla.insets.bottom = 0;
			gridBagConstraintslabelAncla.insets.left = 0;
			gridBagConstraintslabelAncla.insets.right=0;
			// The 10-pixel top inset keeps a gap below the box even when there is no extra height
			// to absorb.
			gridBagConstraintslabelAncla.insets.top=10;
			add(jLBlabelAncla, gridBagConstraintslabelAncla);
      
		
		// Inner grid of caja: ten columns by ten rows. Rows 0 and 1 hold the 2006 heading and
		// entries. Rows 2 and 3 hold the later-year heading and column captions. Rows 4 to 7 give
		// one row per year from 2007 to 2010, row 8 holds the deduction total and row 9 the
		// anticipated investments. Placement depends only on gridx and gridy, not on the order of
		// the add calls.
		GridBagConstraints gridBagConstraints31 = new GridBagConstraints();
		jTPtextpane0=new JTextPaneRaya();
		/*
		 * formato String 
		 * [0] - textial, 
		 * [1] -justificado, 
		 * [2] -subrayado, 
		 * [3] -mayusculas ó 
		 * [4] -Suprimir tildes
		 */
		jTPtextpane0.setFormato(3, false, false, false, false);
		// Every caption pane gets the same treatment: not editable, not focusable and not opaque.
		// They therefore read as static text drawn over the box background, and Tab skips them.
		jTPtextpane0.setName("textpane0");
		jTPtextpane0.setText("Reserva para Inversiones en Canarias del ejercicio 2006.");
		jTPtextpane0.setEditable(false);
		jTPtextpane0.setFocusCycleRoot(false);
		jTPtextpane0.setFocusable(false);
		jTPtextpane0.setRequestFocusEnabled(false);
		jTPtextpane0.setOpaque(false);
		jTPtextpane0.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints31.anchor = GridBagConstraints.WEST;
		gridBagConstraints31.fill =GridBagConstraints.HORIZONTAL;
		gridBagConstraints31.gridheight = 1;
		// Spans columns 0 to 3 of row 0, leaving column 4 free for the amount caption that heads
		// the 2006 list.
		gridBagConstraints31.gridwidth = 4;
		gridBagConstraints31.gridx = 0;
		gridBagConstraints31.gridy = 0;
		gridBagConstraints31.ipadx = 0;
		gridBagConstraints31.ipady = 0;
		// Every cell in caja keeps weightx and weighty at 0. When the box is wider than the grid,
		// GridBagLayout leaves the extra space around the grid and centres it, rather than
		// stretching any column.
		gridBagConstraints31.weightx = 0.0;
		gridBagConstraints31.weighty = 0.0;
		gridBagConstraints31.insets.bottom =0;
		gridBagConstraints31.insets.left = 0;
		gridBagConstraints31.insets.right=0;
		gridBagConstraints31.insets.top=0;
		caja.add(jTPtextpane0, gridBagConstraints31);
		
		
		GridBagConstraints gridBagConstraints32 = new GridBagConstraints();
		jTPtextpane2=new JTextPaneRaya();
		/*
		 * formato String
		 * [0] - textial, 
		 * [1] -justificado, 
		 * [2] -subrayado, 
		 * [3] -mayusculas ó 
		 * [4] -Suprimir tildes
		 */
		jTPtextpane2.setFormato(0, false, true, false, false);
		jTPtextpane2.setName("textpane2");
		jTPtextpane2.setText("Reserva para Inversiones en Canarias 2006");
		jTPtextpane2.setEditable(false);
		jTPtextpane2.setFocusCycleRoot(false);
		jTPtextpane2.setFocusable(false);
		jTPtextpane2.setRequestFocusEnabled(false);
		jTPtextpane2.setOpaque(false);
		jTPtextpane2.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints32.anchor = GridBagConstraints.WEST;
		gridBagConstraints32.fill =GridBagConstraints.HORIZONTAL;
		gridBagConstraints32.gridheight = 1;
		gridBagConstraints32.gridwidth = 4;
		gridBagConstraints32.gridx = 0;
		// Row 1, columns 0 to 3. The 2006 entries follow on the same row: the list in column 4, a
		// label and amount field in columns 5 and 6, and a label and narrow field in columns 7 to
		// 9.
		gridBagConstraints32.gridy = 1;
		gridBagConstraints32.ipadx = 0;
		gridBagConstraints32.ipady = 0;
		gridBagConstraints32.weightx = 0.0;
		gridBagConstraints32.weighty = 0.0;
		gridBagConstraints32.insets.bottom =0;
		gridBagConstraints32.insets.left = 0;
		gridBagConstraints32.insets.right=0;
		gridBagConstraints32.insets.top=0;
		caja.add(jTPtextpane2, gridBagConstraints32);
		
		
		GridBagConstraints gridBagConstraints33 = new GridBagConstraints();
		jTPtextpane3=new JTextPaneRaya();
		/*
		 * formato String 
		 * [0] - textial, 
		 * [1] -justificado, 
		 * [2] -subrayado, 
		 * [3] -mayusculas ó 
		 * [4] -Suprimir tildes
		 */
		jTPtextpane3.setFormato(3, false, false, false, false);
		jTPtextpane3.setName("textpane3");
		// The embedded line break gives this caption two lines. Together with its 20-pixel top
		// inset, that sets the height of row 2.
		jTPtextpane3.setText("Reserva para Inversiones en Canarias de los ejercicios 2007, 2008, 2009 y 2010\ne inversiones anticipadas de futuras dotaciones a la RIC efectuadas en 2010");
		jTPtextpane3.setEditable(false);
		jTPtextpane3.setFocusCycleRoot(false);
		jTPtextpane3.setFocusable(false);
		jTPtextpane3.setRequestFocusEnabled(false);
		jTPtextpane3.setOpaque(false);
		jTPtextpane3.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints33.anchor = GridBagConstraints.WEST;
		gridBagConstraints33.fill =GridBagConstraints.HORIZONTAL;
		gridBagConstraints33.gridheight = 1;
		// Spans only columns 0 to 2, leaving columns 3 to 7 of row 2 for the investment heading
		// held in textpane13.
		gridBagConstraints33.gridwidth = 3;
		gridBagConstraints33.gridx = 0;
		gridBagConstraints33.gridy = 2;
		gridBagConstraints33.ipadx = 0;
		gridBagConstraints33.ipady = 0;
		gridBagConstraints33.weightx = 0.0;
		gridBagConstraints33.weighty = 0.0;
		gridBagConstraints33.insets.bottom =0;
		gridBagConstraints33.insets.left = 0;
		gridBagConstraints33.insets.right=0;
		gridBagConstraints33.insets.top=20;
		caja.add(jTPtextpane3, gridBagConstraints33);
		 
		 
		GridBagConstraints gridBagConstraints36 = new GridBagConstraints();
		jTPtextpane4=new JTextPaneRaya();
		/*
		 * formato String 
		 * [0] - textial, 
		 * [1] -justificado, 
		 * [2] -subrayado, 
		 * [3] -mayusculas ó 
		 * [4] -Suprimir tildes
		 */
		jTPtextpane4.setFormato(0, false, true, false, false);
		jTPtextpane4.setName("textpane4");
		jTPtextpane4.setText("Reserva para inversiones en Canarias 2007");
		jTPtextpane4.setEditable(false);
		jTPtextpane4.setFocusCycleRoot(false);
		jTPtextpane4.setFocusable(false);
		jTPtextpane4.setRequestFocusEnabled(false);
		jTPtextpane4.setOpaque(false);
		jTPtextpane4.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints36.anchor = GridBagConstraints.WEST;
		gridBagConstraints36.fill =GridBagConstraints.HORIZONTAL;
		gridBagConstraints36.gridheight = 1;
		gridBagConstraints36.gridwidth = 1;
		gridBagConstraints36.gridx = 0;
		gridBagConstraints36.gridy = 4;
		// ipadx 20 adds 20 pixels to this cell's width. A GridBag column is as wide as its widest
		// cell, so all of column 0 grows, and the other year captions in that column need no
		// padding of their own.
		gridBagConstraints36.ipadx = 20;
		gridBagConstraints36.ipady = 0;
		gridBagConstraints36.weightx = 0.0;
		gridBagConstraints36.weighty = 0.0;
		gridBagConstraints36.insets.bottom =0;
		gridBagConstraints36.insets.left = 0;
		gridBagConstraints36.insets.right=0;
		gridBagConstraints36.insets.top=0;
		caja.add(jTPtextpane4, gridBagConstraints36);
		
		GridBagConstraints gridBagConstraints37 = new GridBagConstraints();
		jTPtextpane5=new JTextPaneRaya();
		/*
		 * formato String 
		 * [0] - textial, 
		 * [1] -justificado, 
		 * [2] -subrayado, 
		 * [3] -mayusculas ó 
		 * [4] -Suprimir tildes
		 */
		jTPtextpane5.setFormato(0, false, true, false, false);
		jTPtextpane5.setName("textpane5");
		jTPtextpane5.setText("Reserva para inversiones en Canarias 2008");
		jTPtextpane5.setEditable(false);
		jTPtextpane5.setFocusCycleRoot(false);
		jTPtextpane5.setFocusable(false);
		jTPtextpane5.setRequestFocusEnabled(false);
		jTPtextpane5.setOpaque(false);
		jTPtextpane5.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints37.anchor = GridBagConstraints.WEST;
		gridBagConstraints37.fill =GridBagConstraints.HORIZONTAL;
		gridBagConstraints37.gridheight = 1;
		gridBagConstraints37.gridwidth = 1;
		gridBagConstraints37.gridx = 0;
		// Same column-0 placement as the 2007 caption, one row lower. Only row 4 carries the width
		// padding for this column.
		gridBagConstraints37.gridy = 5;
		gridBagConstraints37.ipadx = 0;
		gridBagConstraints37.ipady = 0;
		gridBagConstraints37.weightx = 0.0;
		gridBagConstraints37.weighty = 0.0;
		gridBagConstraints37.insets.bottom =0;
		gridBagConstraints37.insets.left = 0;
		gridBagConstraints37.insets.right=0;
		gridBagConstraints37.insets.top=0;
		caja.add(jTPtextpane5, gridBagConstraints37);
		
		GridBagConstraints gridBagConstraints38 = new GridBagConstraints();
		jTPtextpane6=new JTextPaneRaya();
		/*
		 * formato String 
		 * [0] - textial, 
		 * [1] -justificado, 
		 * [2] -subrayado, 
		 * [3] -mayusculas ó 
		 * [4] -Suprimir tildes
		 */
		jTPtextpane6.setFormato(0, false, true, false, false);
		jTPtextpane6.setName("textpane6");
		jTPtextpane6.setText("Reserva para inversiones en Canarias 2009");
		jTPtextpane6.setEditable(false);
		jTPtextpane6.setFocusCycleRoot(false);
		jTPtextpane6.setFocusable(false);
		jTPtextpane6.setRequestFocusEnabled(false);
		jTPtextpane6.setOpaque(false);
		jTPtextpane6.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints38.anchor = GridBagConstraints.WEST;
		gridBagConstraints38.fill =GridBagConstraints.HORIZONTAL;
		gridBagConstraints38.gridheight = 1;
		gridBagConstraints38.gridwidth = 1;
		gridBagConstraints38.gridx = 0;
		gridBagConstraints38.gridy = 6;
		gridBagConstraints38.ipadx = 0;
		gridBagConstraints38.ipady = 0;
		gridBagConstraints38.weightx = 0.0;
		gridBagConstraints38.weighty = 0.0;
		gridBagConstraints38.insets.bottom =0;
		gridBagConstraints38.insets.left = 0;
		gridBagConstraints38.insets.right=0;
		gridBagConstraints38.insets.top=0;
		caja.add(jTPtextpane6, gridBagConstraints38);
		
		GridBagConstraints gridBagConstraints39 = new GridBagConstraints();
		jTPtextpane7=new JTextPaneRaya();
		/*
		 * formato String 
		 * [0] - textial, 
		 * [1] -justificado, 
		 * [2] -subrayado, 
		 * [3] -mayusculas ó 
		 * [4] -Suprimir tildes
		 */
		jTPtextpane7.setFormato(0, false, true, false, false);
		jTPtextpane7.setName("textpane7");
		jTPtextpane7.setText("Inversiones anticipadas de futuras dotaciones a la RIC, efectuadas en 2010");
		jTPtextpane7.setEditable(false);
		jTPtextpane7.setFocusCycleRoot(false);
		jTPtextpane7.setFocusable(false);
		jTPtextpane7.setRequestFocusEnabled(false);
		jTPtextpane7.setOpaque(false);
		jTPtextpane7.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints39.anchor = GridBagConstraints.WEST;
		gridBagConstraints39.fill =GridBagConstraints.HORIZONTAL;
		gridBagConstraints39.gridheight = 1;
		gridBagConstraints39.gridwidth = 3;
		gridBagConstraints39.gridx = 0;
		// Row 9 caption spanning columns 0 to 2. It appears below the deduction row even though it
		// is added earlier in the code, because its gridy is 9.
		gridBagConstraints39.gridy = 9;
		gridBagConstraints39.ipadx = 0;
		gridBagConstraints39.ipady = 0;
		gridBagConstraints39.weightx = 0.0;
		gridBagConstraints39.weighty = 0.0;
		gridBagConstraints39.insets.bottom =0;
		gridBagConstraints39.insets.left = 0;
		gridBagConstraints39.insets.right=0;
		gridBagConstraints39.insets.top=0;
		caja.add(jTPtextpane7, gridBagConstraints39);
		
		GridBagConstraints gridBagConstraints310 = new GridBagConstraints();
		jTPtextpane8=new JTextPaneRaya();
		/*
		 * formato String 
		 * [0] - textial, 
		 * [1] -justificado, 
		 * [2] -subrayado, 
		 * [3] -mayusculas ó 
		 * [4] -Suprimir tildes
		 */
		jTPtextpane8.setFormato(0, false, false, false, false);
		jTPtextpane8.setName("textpane8");
		// Caption over the pending column. It spans columns 8 and 9, which hold the number label
		// and the P field in rows 4 to 7.
		jTPtextpane8.setText("Pendiente de materializar");
		jTPtextpane8.setEditable(false);
		jTPtextpane8.setFocusCycleRoot(false);
		jTPtextpane8.setFocusable(false);
		jTPtextpane8.setRequestFocusEnabled(false);
		jTPtextpane8.setOpaque(false);
		jTPtextpane8.setVerifyInputWhenFocusTarget(false);
		// Row 3 is two lines tall because textpane9 and textpane10 contain line breaks. SOUTH
		// anchoring puts this one-line caption on the bottom line, directly above the fields.
		gridBagConstraints310.anchor = GridBagConstraints.SOUTH;
		gridBagConstraints310.fill =GridBagConstraints.NONE;
		gridBagConstraints310.gridheight = 1;
		gridBagConstraints310.gridwidth = 2;
		gridBagConstraints310.gridx = 8;
		gridBagConstraints310.gridy = 3;
		gridBagConstraints310.ipadx = 0;
		gridBagConstraints310.ipady = 0;
		gridBagConstraints310.weightx = 0.0;
		gridBagConstraints310.weighty = 0.0;
		gridBagConstraints310.insets.bottom =0;
		gridBagConstraints310.insets.left = 0;
		gridBagConstraints310.insets.right=0;
		gridBagConstraints310.insets.top=0;
		caja.add(jTPtextpane8, gridBagConstraints310);
		
		GridBagConstraints gridBagConstraints311 = new GridBagConstraints();
		jTPtextpane9=new JTextPaneRaya();
		/*
		 * formato String 
		 * [0] - textial, 
		 * [1] -justificado, 
		 * [2] -subrayado, 
		 * [3] -mayusculas ó 
		 * [4] -Suprimir tildes
		 */
		jTPtextpane9.setFormato(0, false, false, false, false);
		jTPtextpane9.setName("textpane9");
		// The line break splits this caption over two lines; it is one of the two captions that
		// make row 3 two lines tall.
		jTPtextpane9.setText("Inversiones previstas en las letras\nC y D (2.º a 6.º) del art.º 27.4");
		jTPtextpane9.setEditable(false);
		jTPtextpane9.setFocusCycleRoot(false);
		jTPtextpane9.setFocusable(false);
		jTPtextpane9.setRequestFocusEnabled(false);
		jTPtextpane9.setOpaque(false);
		jTPtextpane9.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints311.anchor = GridBagConstraints.WEST;
		gridBagConstraints311.fill =GridBagConstraints.NONE;
		gridBagConstraints311.gridheight = 1;
		gridBagConstraints311.gridwidth = 3;
		// Columns 5 to 7 cover the number label and CD field columns of rows 4 to 7. Column 7 is
		// empty in those rows.
		gridBagConstraints311.gridx = 5;
		gridBagConstraints311.gridy = 3;
		gridBagConstraints311.ipadx = 0;
		gridBagConstraints311.ipady = 0;
		gridBagConstraints311.weightx = 0.0;
		gridBagConstraints311.weighty = 0.0;
		gridBagConstraints311.insets.bottom =0;
		gridBagConstraints311.insets.left = 0;
		gridBagConstraints311.insets.right=0;
		gridBagConstraints311.insets.top=0;
		caja.add(jTPtextpane9, gridBagConstraints311);
		
		GridBagConstraints gridBagConstraints312 = new GridBagConstraints();
		jTPtextpane10=new JTextPaneRaya();
		/*
		 * formato String 
		 * [0] - textial, 
		 * [1] -justificado, 
		 * [2] -subrayado, 
		 * [3] -mayusculas ó 
		 * [4] -Suprimir tildes
		 */
		jTPtextpane10.setFormato(0, false, false, false, false);
		jTPtextpane10.setName("textpane10");
		jTPtextpane10.setText("Inversiones previstas en las letras\nA, B y D (1.º) del art.º 27.4");
		jTPtextpane10.setEditable(false);
		jTPtextpane10.setFocusCycleRoot(false);
		jTPtextpane10.setFocusable(false);
		jTPtextpane10.setRequestFocusEnabled(false);
		jTPtextpane10.setOpaque(false);
		jTPtextpane10.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints312.anchor = GridBagConstraints.WEST;
		gridBagConstraints312.fill =GridBagConstraints.NONE;
		gridBagConstraints312.gridheight = 1;
		gridBagConstraints312.gridwidth = 2;
		// Columns 3 and 4 cover the number label and A field columns of the year rows. The
		// 10-pixel right inset keeps this caption's text off the CD caption that starts at column
		// 5.
		gridBagConstraints312.gridx = 3;
		gridBagConstraints312.gridy = 3;
		gridBagConstraints312.ipadx = 0;
		gridBagConstraints312.ipady = 0;
		gridBagConstraints312.weightx = 0.0;
		gridBagConstraints312.weighty = 0.0;
		gridBagConstraints312.insets.bottom =0;
		gridBagConstraints312.insets.left = 0;
		gridBagConstraints312.insets.right=10;
		gridBagConstraints312.insets.top=0;
		caja.add(jTPtextpane10, gridBagConstraints312);
		
		GridBagConstraints gridBagConstraints313 = new GridBagConstraints();
		jTPtextpane11=new JTextPaneRaya();
		/*
		 * formato String 
		 * [0] - textial, 
		 * [1] -justificado, 
		 * [2] -subrayado, 
		 * [3] -mayusculas ó 
		 * [4] -Suprimir tildes
		 */
		jTPtextpane11.setFormato(0, false, false, false, false);
		jTPtextpane11.setName("textpane11");
		// Same caption text as textpane12. This one heads the later-year lists in column 2, while
		// textpane12 heads the 2006 list in column 4.
		jTPtextpane11.setText("Importe de las dotaciones");
		jTPtextpane11.setEditable(false);
		jTPtextpane11.setFocusCycleRoot(false);
		jTPtextpane11.setFocusable(false);
		jTPtextpane11.setRequestFocusEnabled(false);
		jTPtextpane11.setOpaque(false);
		jTPtextpane11.setVerifyInputWhenFocusTarget(false);
		// SOUTHWEST anchoring puts this single-line caption on the bottom line of the two-line row
		// 3, directly above the list fields of column 2.
		gridBagConstraints313.anchor = GridBagConstraints.SOUTHWEST;
		gridBagConstraints313.fill =GridBagConstraints.NONE;
		gridBagConstraints313.gridheight = 1;
		gridBagConstraints313.gridwidth = 1;
		gridBagConstraints313.gridx = 2;
		gridBagConstraints313.gridy = 3;
		gridBagConstraints313.ipadx = 0;
		gridBagConstraints313.ipady = 0;
		gridBagConstraints313.weightx = 0.0;
		gridBagConstraints313.weighty = 0.0;
		gridBagConstraints313.insets.bottom =0;
		gridBagConstraints313.insets.left = 0;
		gridBagConstraints313.insets.right=0;
		gridBagConstraints313.insets.top=0;
		caja.add(jTPtextpane11, gridBagConstraints313);
		
		GridBagConstraints gridBagConstraints314 = new GridBagConstraints();
		jLBlabel0=new JLabel("984");
		jLBlabel0.setName("label0");
		// Centred text stays in the middle when HORIZONTAL fill widens the label to its column's
		// width.
		jLBlabel0.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel0.setFocusCycleRoot(false);
		jLBlabel0.setFocusable(false);
		jLBlabel0.setRequestFocusEnabled(false);
		jLBlabel0.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints314.anchor = GridBagConstraints.EAST;
		gridBagConstraints314.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints314.gridheight = 1;
		gridBagConstraints314.gridwidth = 1;
		gridBagConstraints314.gridx = 1;
		gridBagConstraints314.gridy = 4;
		// ipadx 5 on the first label of column 1 widens the whole column by 5 pixels. The labels
		// below it in rows 5 to 7 use HORIZONTAL fill, so their borders stretch to the same width
		// and the boxes line up.
		gridBagConstraints314.ipadx = 5;
		gridBagConstraints314.ipady = 0;
		gridBagConstraints314.weightx = 0.0;
		gridBagConstraints314.weighty = 0.0;
		gridBagConstraints314.insets.bottom =0;
		gridBagConstraints314.insets.left = 0;
		gridBagConstraints314.insets.right=0;
		gridBagConstraints314.insets.top=0;
		// A one-pixel black LineBorder frames the number text. It is added just before the label
		// joins the box, like every other number label.
		jLBlabel0.setBorder(new LineBorder(Color.BLACK));
		caja.add(jLBlabel0, gridBagConstraints314);
		
		GridBagConstraints gridBagConstraints315 = new GridBagConstraints();
		jLBlabel1=new JLabel("988");
		jLBlabel1.setName("label1");
		jLBlabel1.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel1.setFocusCycleRoot(false);
		jLBlabel1.setFocusable(false);
		jLBlabel1.setRequestFocusEnabled(false);
		jLBlabel1.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints315.anchor = GridBagConstraints.EAST;
		gridBagConstraints315.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints315.gridheight = 1;
		gridBagConstraints315.gridwidth = 1;
		gridBagConstraints315.gridx = 1;
		gridBagConstraints315.gridy = 5;
		gridBagConstraints315.ipadx = 0;
		gridBagConstraints315.ipady = 0;
		gridBagConstraints315.weightx = 0.0;
		gridBagConstraints315.weighty = 0.0;
		gridBagConstraints315.insets.bottom =0;
		gridBagConstraints315.insets.left = 0;
		gridBagConstraints315.insets.right=0;
		gridBagConstraints315.insets.top=0;
		jLBlabel1.setBorder(new LineBorder(Color.BLACK));
		caja.add(jLBlabel1, gridBagConstraints315);
		
		GridBagConstraints gridBagConstraints316 = new GridBagConstraints();
		jLBlabel2=new JLabel("992");
		jLBlabel2.setName("label2");
		jLBlabel2.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel2.setFocusCycleRoot(false);
		jLBlabel2.setFocusable(false);
		jLBlabel2.setRequestFocusEnabled(false);
		jLBlabel2.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints316.anchor = GridBagConstraints.EAST;
		gridBagConstraints316.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints316.gridheight = 1;
		gridBagConstraints316.gridwidth = 1;
		gridBagConstraints316.gridx = 1;
		gridBagConstraints316.gridy = 6;
		gridBagConstraints316.ipadx = 0;
		gridBagConstraints316.ipady = 0;
		gridBagConstraints316.weightx = 0.0;
		gridBagConstraints316.weighty = 0.0;
		gridBagConstraints316.insets.bottom =0;
		gridBagConstraints316.insets.left = 0;
		gridBagConstraints316.insets.right=0;
		gridBagConstraints316.insets.top=0;
		jLBlabel2.setBorder(new LineBorder(Color.BLACK));
		caja.add(jLBlabel2, gridBagConstraints316);
		
		GridBagConstraints gridBagConstraints317 = new GridBagConstraints();
		jLBlabel3 = new JLabel("985");
		jLBlabel3.setName("label3");
		jLBlabel3.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel3.setFocusCycleRoot(false);
		jLBlabel3.setFocusable(false);
		jLBlabel3.setRequestFocusEnabled(false);
		jLBlabel3.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints317.anchor = GridBagConstraints.EAST;
		gridBagConstraints317.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints317.gridheight = 1;
		gridBagConstraints317.gridwidth = 1;
		gridBagConstraints317.gridx = 3;
		gridBagConstraints317.gridy = 4;
		// Same 5-pixel widening for column 3. The column-3 labels of rows 5, 6, 7 and 9 use
		// HORIZONTAL fill and stretch to match it.
		gridBagConstraints317.ipadx = 5;
		gridBagConstraints317.ipady = 0;
		gridBagConstraints317.weightx = 0.0;
		gridBagConstraints317.weighty = 0.0;
		gridBagConstraints317.insets.bottom = 0;
		gridBagConstraints317.insets.left = 0;
		gridBagConstraints317.insets.right=0;
		gridBagConstraints317.insets.top=0;
		jLBlabel3.setBorder(new LineBorder(Color.BLACK));
		caja.add(jLBlabel3, gridBagConstraints317);
		
		GridBagConstraints gridBagConstraints318 = new GridBagConstraints();
		jLBlabel4=new JLabel("989");
		jLBlabel4.setName("label4");
		jLBlabel4.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel4.setFocusCycleRoot(false);
		jLBlabel4.setFocusable(false);
		jLBlabel4.setRequestFocusEnabled(false);
		jLBlabel4.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints318.anchor = GridBagConstraints.EAST;
		gridBagConstraints318.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints318.gridheight = 1;
		gridBagConstraints318.gridwidth = 1;
		gridBagConstraints318.gridx = 3;
		gridBagConstraints318.gridy = 5;
		gridBagConstraints318.ipadx = 0;
		gridBagConstraints318.ipady = 0;
		gridBagConstraints318.weightx = 0.0;
		gridBagConstraints318.weighty = 0.0;
		gridBagConstraints318.insets.bottom =0;
		gridBagConstraints318.insets.left = 0;
		gridBagConstraints318.insets.right=0;
		gridBagConstraints318.insets.top=0;
		jLBlabel4.setBorder(new LineBorder(Color.BLACK));
		caja.add(jLBlabel4, gridBagConstraints318);
		
		GridBagConstraints gridBagConstraints319 = new GridBagConstraints();
		jLBlabel5=new JLabel("993");
		jLBlabel5.setName("label5");
		jLBlabel5.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel5.setFocusCycleRoot(false);
		jLBlabel5.setFocusable(false);
		jLBlabel5.setRequestFocusEnabled(false);
		jLBlabel5.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints319.anchor = GridBagConstraints.EAST;
		gridBagConstraints319.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints319.gridheight = 1;
		gridBagConstraints319.gridwidth = 1;
		gridBagConstraints319.gridx = 3;
		gridBagConstraints319.gridy = 6;
		gridBagConstraints319.ipadx = 0;
		gridBagConstraints319.ipady = 0;
		gridBagConstraints319.weightx = 0.0;
		gridBagConstraints319.weighty = 0.0;
		gridBagConstraints319.insets.bottom =0;
		gridBagConstraints319.insets.left = 0;
		gridBagConstraints319.insets.right=0;
		gridBagConstraints319.insets.top=0;
		jLBlabel5.setBorder(new LineBorder(Color.BLACK));
		caja.add(jLBlabel5, gridBagConstraints319);
		
		GridBagConstraints gridBagConstraints320 = new GridBagConstraints();
		// Number label of the anticipated-investment row, in column 3 to the left of lvM24RIC. In
		// that row the caption covers columns 0 to 2, and nothing sits in columns 7 to 9.
		jLBlabel6=new JLabel("996");
		jLBlabel6.setName("label6");
		jLBlabel6.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel6.setFocusCycleRoot(false);
		jLBlabel6.setFocusable(false);
		jLBlabel6.setRequestFocusEnabled(false);
		jLBlabel6.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints320.anchor = GridBagConstraints.EAST;
		gridBagConstraints320.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints320.gridheight = 1;
		gridBagConstraints320.gridwidth = 1;
		gridBagConstraints320.gridx = 3;
		gridBagConstraints320.gridy = 9;
		gridBagConstraints320.ipadx = 0;
		gridBagConstraints320.ipady = 0;
		gridBagConstraints320.weightx = 0.0;
		gridBagConstraints320.weighty = 0.0;
		gridBagConstraints320.insets.bottom =0;
		gridBagConstraints320.insets.left = 0;
		gridBagConstraints320.insets.right=0;
		gridBagConstraints320.insets.top=0;
		jLBlabel6.setBorder(new LineBorder(Color.BLACK));
		caja.add(jLBlabel6, gridBagConstraints320);
		
		GridBagConstraints gridBagConstraints321 = new GridBagConstraints();
		jTPtextpane12=new JTextPaneRaya();
		/*
		 * formato String 
		 * [0] - textial, 
		 * [1] -justificado, 
		 * [2] -subrayado, 
		 * [3] -mayusculas ó 
		 * [4] -Suprimir tildes
		 */
		jTPtextpane12.setFormato(0, false, false, false, false);
		jTPtextpane12.setName("textpane12");
		jTPtextpane12.setText("Importe de las dotaciones");
		jTPtextpane12.setEditable(false);
		jTPtextpane12.setFocusCycleRoot(false);
		jTPtextpane12.setFocusable(false);
		jTPtextpane12.setRequestFocusEnabled(false);
		jTPtextpane12.setOpaque(false);
		jTPtextpane12.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints321.anchor = GridBagConstraints.WEST;
		gridBagConstraints321.fill =GridBagConstraints.NONE;
		gridBagConstraints321.gridheight = 1;
		gridBagConstraints321.gridwidth = 1;
		// Column 4 of row 0, directly above lvM2406S, captioning the 2006 list.
		gridBagConstraints321.gridx = 4;
		gridBagConstraints321.gridy = 0;
		gridBagConstraints321.ipadx = 0;
		gridBagConstraints321.ipady = 0;
		gridBagConstraints321.weightx = 0.0;
		gridBagConstraints321.weighty = 0.0;
		gridBagConstraints321.insets.bottom =0;
		gridBagConstraints321.insets.left = 0;
		gridBagConstraints321.insets.right=0;
		gridBagConstraints321.insets.top=0;
		caja.add(jTPtextpane12, gridBagConstraints321);
		
		GridBagConstraints gridBagConstraints322 = new GridBagConstraints();
		jTPtextpane13=new JTextPaneRaya();
		/*
		 * formato String 
		 * [0] - textial, 
		 * [1] -justificado, 
		 * [2] -subrayado, 
		 * [3] -mayusculas ó 
		 * [4] -Suprimir tildes
		 */
		jTPtextpane13.setFormato(0, true, false, false, false);
		jTPtextpane13.setName("textpane13");
		jTPtextpane13.setText("Inversiones efectuadas en 2010 según el art.º 27.4 de la Ley 19/1994");
		jTPtextpane13.setEditable(false);
		jTPtextpane13.setFocusCycleRoot(false);
		jTPtextpane13.setFocusable(false);
		jTPtextpane13.setRequestFocusEnabled(false);
		jTPtextpane13.setOpaque(false);
		jTPtextpane13.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints322.anchor = GridBagConstraints.SOUTH;
		gridBagConstraints322.fill =GridBagConstraints.NONE;
		gridBagConstraints322.gridheight = 1;
		// Heading spanning columns 3 to 7, over both investment column groups. SOUTH anchoring
		// sets it on the bottom of row 2, whose height comes from the two-line textpane3 and its
		// inset.
		gridBagConstraints322.gridwidth = 5;
		gridBagConstraints322.gridx = 3;
		gridBagConstraints322.gridy = 2;
		gridBagConstraints322.ipadx = 0;
		gridBagConstraints322.ipady = 0;
		gridBagConstraints322.weightx = 0.0;
		gridBagConstraints322.weighty = 0.0;
		gridBagConstraints322.insets.bottom =0;
		gridBagConstraints322.insets.left = 0;
		gridBagConstraints322.insets.right=0;
		gridBagConstraints322.insets.top=0;
		caja.add(jTPtextpane13, gridBagConstraints322);
		
	/**************************************************************************************************************
	 * Campos y Listas visibles
	 * **************************************************************************************************************
	 */
		
	
		GridBagConstraints gridBagConstraints323 = new GridBagConstraints();
		// The 2006 list goes in column 4 of row 1, unlike the later-year lists in column 2. It is
		// also the component setInitialFocus targets.
		lvM2406S=new AEATLVIrpf(true);
		lvM2406S.setName("M2406S");
		lvM2406S.setColumns(12);
		// The tooltip, accessible name and accessible description share one string. They spell out
		// the year and the column meaning that the grid conveys only by position.
		lvM2406S.setToolTipText("Reserva para Inversiones en Canarias 2006: Importe de las dotaciones");
		lvM2406S
				.getAccessibleContext()
				.setAccessibleName(
						"Reserva para Inversiones en Canarias 2006: Importe de las dotaciones");
		lvM2406S
				.getAccessibleContext()
				.setAccessibleDescription(
						"Reserva para Inversiones en Canarias 2006: Importe de las dotaciones");
		gridBagConstraints323.anchor = GridBagConstraints.WEST;
		gridBagConstraints323.fill = GridBagConstraints.NONE;
		gridBagConstraints323.gridheight = 1;
		gridBagConstraints323.gridwidth = 1;
		gridBagConstraints323.gridx = 4;
		gridBagConstraints323.gridy = 1;
		gridBagConstraints323.ipadx = 0;
		gridBagConstraints323.ipady = 0;
		gridBagConstraints323.weightx = 0.0;
		gridBagConstraints323.weighty = 0.0;
		gridBagConstraints323.insets.bottom = 0;
		gridBagConstraints323.insets.left = 0;
		gridBagConstraints323.insets.right = 0;
		gridBagConstraints323.insets.top = 0;
		caja.add(lvM2406S, gridBagConstraints323);
		
		GridBagConstraints gridBagConstraints338 = new GridBagConstraints();
		jTFM2407A=new JTextField("");
		jTFM2407A.setName("M2407A");
		// Entry fields start with an empty string. setColumns(12) fixes their preferred width, and
		// fill NONE keeps that width whatever the width of the column.
		jTFM2407A.setColumns(12);
		jTFM2407A.setToolTipText("Reserva para inversiones en Canarias 2007: Inversiones previstas en las letras A, B y D (1º) del art.º 27.4");
		jTFM2407A.getAccessibleContext().setAccessibleName("Reserva para inversiones en Canarias 2007: Inversiones previstas en las letras A, B y D (1º) del art.º 27.4");
		jTFM2407A.getAccessibleContext().setAccessibleDescription("Reserva para inversiones en Canarias 2007: Inversiones previstas en las letras A, B y D (1º) del art.º 27.4");
		gridBagConstraints338.anchor = GridBagConstraints.WEST;
		gridBagConstraints338.fill = GridBagConstraints.NONE;
		gridBagConstraints338.gridheight = 1;
		gridBagConstraints338.gridwidth = 1;
		gridBagConstraints338.gridx = 4;
		gridBagConstraints338.gridy = 4;
		gridBagConstraints338.ipadx = 0;
		gridBagConstraints338.ipady = 0;
		gridBagConstraints338.weightx = 0.0;
		gridBagConstraints338.weighty = 0.0;
		gridBagConstraints338.insets.bottom =0;
		gridBagConstraints338.insets.left = 0;
		gridBagConstraints338.insets.right=0;
		gridBagConstraints338.insets.top=0;
		caja.add(jTFM2407A, gridBagConstraints338);
		
		GridBagConstraints gridBagConstraints341 = new GridBagConstraints();
		jTFM2408A=new JTextField("");
		jTFM2408A.setName("M2408A");
		jTFM2408A.setColumns(12);
		jTFM2408A.setToolTipText("Reserva para inversiones en Canarias 2008: Inversiones previstas en las letras A, B y D (1º) del art.º 27.4");
		jTFM2408A.getAccessibleContext().setAccessibleName("Reserva para inversiones en Canarias 2008: Inversiones previstas en las letras A, B y D (1º) del art.º 27.4");
		jTFM2408A.getAccessibleContext().setAccessibleDescription("Reserva para inversiones en Canarias 2008: Inversiones previstas en las letras A, B y D (1º) del art.º 27.4");
		gridBagConstraints341.anchor = GridBagConstraints.WEST;
		gridBagConstraints341.fill = GridBagConstraints.NONE;
		gridBagConstraints341.gridheight = 1;
		gridBagConstraints341.gridwidth = 1;
		gridBagConstraints341.gridx = 4;
		gridBagConstraints341.gridy = 5;
		gridBagConstraints341.ipadx = 0;
		gridBagConstraints341.ipady = 0;
		gridBagConstraints341.weightx = 0.0;
		gridBagConstraints341.weighty = 0.0;
		gridBagConstraints341.insets.bottom =0;
		gridBagConstraints341.insets.left = 0;
		gridBagConstraints341.insets.right=0;
		gridBagConstraints341.insets.top=0;
		caja.add(jTFM2408A, gridBagConstraints341);
		
		GridBagConstraints gridBagConstraints345 = new GridBagConstraints();
		jTFM2409A=new JTextField("");
		jTFM2409A.setName("M2409A");
		jTFM2409A.setColumns(12);
		jTFM2409A.setToolTipText("Reserva para inversiones en Canarias 2009: Inversiones previstas en las letras A, B y D (1º) del art.º 27.4");
		jTFM2409A.getAccessibleContext().setAccessibleName("Reserva para inversiones en Canarias 2009: Inversiones previstas en las letras A, B y D (1º) del art.º 27.4");
		jTFM2409A.getAccessibleContext().setAccessibleDescription("Reserva para inversiones en Canarias 2009: Inversiones previstas en las letras A, B y D (1º) del art.º 27.4");
		gridBagConstraints345.anchor = GridBagConstraints.WEST;
		gridBagConstraints345.fill = GridBagConstraints.NONE;
		gridBagConstraints345.gridheight = 1;
		gridBagConstraints345.gridwidth = 1;
		gridBagConstraints345.gridx = 4;
		gridBagConstraints345.gridy = 6;
		gridBagConstraints345.ipadx = 0;
		gridBagConstraints345.ipady = 0;
		gridBagConstraints345.weightx = 0.0;
		gridBagConstraints345.weighty = 0.0;
		gridBagConstraints345.insets.bottom =0;
		gridBagConstraints345.insets.left = 0;
		gridBagConstraints345.insets.right=0;
		gridBagConstraints345.insets.top=0;
		caja.add(jTFM2409A, gridBagConstraints345);
		
		GridBagConstraints gridBagConstraints349 = new GridBagConstraints();
		// CD fields go in column 6, two columns right of the A fields. The bordered label in
		// column 5 sits between them.
		jTFM2407CD=new JTextField("");
		jTFM2407CD.setName("M2407CD");
		jTFM2407CD.setColumns(12);
		jTFM2407CD.setToolTipText("Reserva para inversiones en Canarias 2007: Inversiones previstas en las letras C y D (2.º a6.º) del art.º 27.4");
		jTFM2407CD.getAccessibleContext().setAccessibleName("Reserva para inversiones en Canarias 2007: Inversiones previstas en las letras C y D (2.º a6.º) del art.º 27.4");
		jTFM2407CD.getAccessibleContext().setAccessibleDescription("Reserva para inversiones en Canarias 2007: Inversiones previstas en las letras C y D (2.º a6.º) del art.º 27.4");
		gridBagConstraints349.anchor = GridBagConstraints.WEST;
		gridBagConstraints349.fill = GridBagConstraints.NONE;
		gridBagConstraints349.gridheight = 1;
		gridBagConstraints349.gridwidth = 1;
		gridBagConstraints349.gridx = 6;
		gridBagConstraints349.gridy = 4;
		gridBagConstraints349.ipadx = 0;
		gridBagConstraints349.ipady = 0;
		gridBagConstraints349.weightx = 0.0;
		gridBagConstraints349.weighty = 0.0;
		gridBagConstraints349.insets.bottom =0;
		gridBagConstraints349.insets.left = 0;
		gridBagConstraints349.insets.right=0;
		gridBagConstraints349.insets.top=0;
		caja.add(jTFM2407CD, gridBagConstraints349);
		
		GridBagConstraints gridBagConstraints353 = new GridBagConstraints();
		jTFM2408CD=new JTextField("");
		jTFM2408CD.setName("M2408CD");
		jTFM2408CD.setColumns(12);
		jTFM2408CD.setToolTipText("Reserva para inversiones en Canarias 2008: Inversiones previstas en las letras C y D (2.º a6.º) del art.º 27.4");
		jTFM2408CD.getAccessibleContext().setAccessibleName("Reserva para inversiones en Canarias 2008: Inversiones previstas en las letras C y D (2.º a6.º) del art.º 27.4");
		jTFM2408CD.getAccessibleContext().setAccessibleDescription("Reserva para inversiones en Canarias 2008: Inversiones previstas en las letras C y D (2.º a6.º) del art.º 27.4");
		gridBagConstraints353.anchor = GridBagConstraints.WEST;
		gridBagConstraints353.fill = GridBagConstraints.NONE;
		gridBagConstraints353.gridheight = 1;
		gridBagConstraints353.gridwidth = 1;
		gridBagConstraints353.gridx = 6;
		gridBagConstraints353.gridy = 5;
		gridBagConstraints353.ipadx = 0;
		gridBagConstraints353.ipady = 0;
		gridBagConstraints353.weightx = 0.0;
		gridBagConstraints353.weighty = 0.0;
		gridBagConstraints353.insets.bottom =0;
		gridBagConstraints353.insets.left = 0;
		gridBagConstraints353.insets.right=0;
		gridBagConstraints353.insets.top=0;
		caja.add(jTFM2408CD, gridBagConstraints353);
		
		GridBagConstraints gridBagConstraints357 = new GridBagConstraints();
		jTFM2409CD=new JTextField("");
		jTFM2409CD.setName("M2409CD");
		jTFM2409CD.setColumns(12);
		jTFM2409CD.setToolTipText("Reserva para inversiones en Canarias 2009: Inversiones previstas en las letras C y D (2.º a6.º) del art.º 27.4");
		jTFM2409CD.getAccessibleContext().setAccessibleName("Reserva para inversiones en Canarias 2009: Inversiones previstas en las letras C y D (2.º a6.º) del art.º 27.4");
		jTFM2409CD.getAccessibleContext().setAccessibleDescription("Reserva para inversiones en Canarias 2009: Inversiones previstas en las letras C y D (2.º a6.º) del art.º 27.4");
		gridBagConstraints357.anchor = GridBagConstraints.WEST;
		gridBagConstraints357.fill = GridBagConstraints.NONE;
		gridBagConstraints357.gridheight = 1;
		gridBagConstraints357.gridwidth = 1;
		gridBagConstraints357.gridx = 6;
		gridBagConstraints357.gridy = 6;
		gridBagConstraints357.ipadx = 0;
		gridBagConstraints357.ipady = 0;
		gridBagConstraints357.weightx = 0.0;
		gridBagConstraints357.weighty = 0.0;
		gridBagConstraints357.insets.bottom =0;
		gridBagConstraints357.insets.left = 0;
		gridBagConstraints357.insets.right=0;
		gridBagConstraints357.insets.top=0;
		caja.add(jTFM2409CD, gridBagConstraints357);
		
		
		GridBagConstraints gridBagConstraints361 = new GridBagConstraints();
		// The column-5 labels of rows 4 to 7 and 9 have no ipadx. The 5-pixel padding for column 5
		// comes from label15 in row 1, and these labels stretch to that width through HORIZONTAL
		// fill.
		jLBlabel7=new JLabel("986");
		jLBlabel7.setName("label7");
		jLBlabel7.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel7.setFocusCycleRoot(false);
		jLBlabel7.setFocusable(false);
		jLBlabel7.setRequestFocusEnabled(false);
		jLBlabel7.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints361.anchor = GridBagConstraints.EAST;
		gridBagConstraints361.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints361.gridheight = 1;
		gridBagConstraints361.gridwidth = 1;
		gridBagConstraints361.gridx = 5;
		gridBagConstraints361.gridy = 4;
		gridBagConstraints361.ipadx = 0;
		gridBagConstraints361.ipady = 0;
		gridBagConstraints361.weightx = 0.0;
		gridBagConstraints361.weighty = 0.0;
		gridBagConstraints361.insets.bottom =0;
		gridBagConstraints361.insets.left = 0;
		gridBagConstraints361.insets.right=0;
		gridBagConstraints361.insets.top=0;
		jLBlabel7.setBorder(new LineBorder(Color.BLACK));
		caja.add(jLBlabel7, gridBagConstraints361);
		
		GridBagConstraints gridBagConstraints362 = new GridBagConstraints();
		jLBlabel8=new JLabel("990");
		jLBlabel8.setName("label8");
		jLBlabel8.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel8.setFocusCycleRoot(false);
		jLBlabel8.setFocusable(false);
		jLBlabel8.setRequestFocusEnabled(false);
		jLBlabel8.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints362.anchor = GridBagConstraints.EAST;
		gridBagConstraints362.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints362.gridheight = 1;
		gridBagConstraints362.gridwidth = 1;
		gridBagConstraints362.gridx = 5;
		gridBagConstraints362.gridy = 5;
		gridBagConstraints362.ipadx = 0;
		gridBagConstraints362.ipady = 0;
		gridBagConstraints362.weightx = 0.0;
		gridBagConstraints362.weighty = 0.0;
		gridBagConstraints362.insets.bottom =0;
		gridBagConstraints362.insets.left = 0;
		gridBagConstraints362.insets.right=0;
		gridBagConstraints362.insets.top=0;
		jLBlabel8.setBorder(new LineBorder(Color.BLACK));
		caja.add(jLBlabel8, gridBagConstraints362);
		
		GridBagConstraints gridBagConstraints363 = new GridBagConstraints();
		jLBlabel9=new JLabel("994");
		jLBlabel9.setName("label9");
		jLBlabel9.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel9.setFocusCycleRoot(false);
		jLBlabel9.setFocusable(false);
		jLBlabel9.setRequestFocusEnabled(false);
		jLBlabel9.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints363.anchor = GridBagConstraints.EAST;
		gridBagConstraints363.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints363.gridheight = 1;
		gridBagConstraints363.gridwidth = 1;
		gridBagConstraints363.gridx = 5;
		gridBagConstraints363.gridy = 6;
		gridBagConstraints363.ipadx = 0;
		gridBagConstraints363.ipady = 0;
		gridBagConstraints363.weightx = 0.0;
		gridBagConstraints363.weighty = 0.0;
		gridBagConstraints363.insets.bottom =0;
		gridBagConstraints363.insets.left = 0;
		gridBagConstraints363.insets.right=0;
		gridBagConstraints363.insets.top=0;
		jLBlabel9.setBorder(new LineBorder(Color.BLACK));
		caja.add(jLBlabel9, gridBagConstraints363);
		
		GridBagConstraints gridBagConstraints364 = new GridBagConstraints();
		jLBlabel10=new JLabel("997");
		jLBlabel10.setName("label10");
		jLBlabel10.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel10.setFocusCycleRoot(false);
		jLBlabel10.setFocusable(false);
		jLBlabel10.setRequestFocusEnabled(false);
		jLBlabel10.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints364.anchor = GridBagConstraints.EAST;
		gridBagConstraints364.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints364.gridheight = 1;
		gridBagConstraints364.gridwidth = 1;
		gridBagConstraints364.gridx = 5;
		gridBagConstraints364.gridy = 9;
		gridBagConstraints364.ipadx = 0;
		gridBagConstraints364.ipady = 0;
		gridBagConstraints364.weightx = 0.0;
		gridBagConstraints364.weighty = 0.0;
		gridBagConstraints364.insets.bottom =0;
		gridBagConstraints364.insets.left = 0;
		gridBagConstraints364.insets.right=0;
		gridBagConstraints364.insets.top=0;
		jLBlabel10.setBorder(new LineBorder(Color.BLACK));
		caja.add(jLBlabel10, gridBagConstraints364);
		
		GridBagConstraints gridBagConstraints365 = new GridBagConstraints();
		// Column-8 labels sit left of the P fields. Column 8's width is shared with the captions
		// and the narrow 2006 field that span columns 8 and 9.
		jLBlabel11=new JLabel("987");
		jLBlabel11.setName("label11");
		jLBlabel11.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel11.setFocusCycleRoot(false);
		jLBlabel11.setFocusable(false);
		jLBlabel11.setRequestFocusEnabled(false);
		jLBlabel11.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints365.anchor = GridBagConstraints.EAST;
		gridBagConstraints365.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints365.gridheight = 1;
		gridBagConstraints365.gridwidth = 1;
		gridBagConstraints365.gridx = 8;
		gridBagConstraints365.gridy = 4;
		gridBagConstraints365.ipadx = 0;
		gridBagConstraints365.ipady = 0;
		gridBagConstraints365.weightx = 0.0;
		gridBagConstraints365.weighty = 0.0;
		gridBagConstraints365.insets.bottom =0;
		gridBagConstraints365.insets.left = 0;
		gridBagConstraints365.insets.right=0;
		gridBagConstraints365.insets.top=0;
		jLBlabel11.setBorder(new LineBorder(Color.BLACK));
		caja.add(jLBlabel11, gridBagConstraints365);
		
		GridBagConstraints gridBagConstraints366 = new GridBagConstraints();
		jLBlabel12=new JLabel("991");
		jLBlabel12.setName("label12");
		jLBlabel12.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel12.setFocusCycleRoot(false);
		jLBlabel12.setFocusable(false);
		jLBlabel12.setRequestFocusEnabled(false);
		jLBlabel12.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints366.anchor = GridBagConstraints.EAST;
		gridBagConstraints366.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints366.gridheight = 1;
		gridBagConstraints366.gridwidth = 1;
		gridBagConstraints366.gridx = 8;
		gridBagConstraints366.gridy = 5;
		gridBagConstraints366.ipadx = 0;
		gridBagConstraints366.ipady = 0;
		gridBagConstraints366.weightx = 0.0;
		gridBagConstraints366.weighty = 0.0;
		gridBagConstraints366.insets.bottom =0;
		gridBagConstraints366.insets.left = 0;
		gridBagConstraints366.insets.right=0;
		gridBagConstraints366.insets.top=0;
		jLBlabel12.setBorder(new LineBorder(Color.BLACK));
		caja.add(jLBlabel12, gridBagConstraints366);
		
		GridBagConstraints gridBagConstraints367 = new GridBagConstraints();
		jLBlabel13=new JLabel("995");
		jLBlabel13.setName("label13");
		jLBlabel13.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel13.setFocusCycleRoot(false);
		jLBlabel13.setFocusable(false);
		jLBlabel13.setRequestFocusEnabled(false);
		jLBlabel13.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints367.anchor = GridBagConstraints.EAST;
		gridBagConstraints367.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints367.gridheight = 1;
		gridBagConstraints367.gridwidth = 1;
		gridBagConstraints367.gridx = 8;
		gridBagConstraints367.gridy = 6;
		gridBagConstraints367.ipadx = 0;
		gridBagConstraints367.ipady = 0;
		gridBagConstraints367.weightx = 0.0;
		gridBagConstraints367.weighty = 0.0;
		gridBagConstraints367.insets.bottom =0;
		gridBagConstraints367.insets.left = 0;
		gridBagConstraints367.insets.right=0;
		gridBagConstraints367.insets.top=0;
		jLBlabel13.setBorder(new LineBorder(Color.BLACK));
		caja.add(jLBlabel13, gridBagConstraints367);
		
		GridBagConstraints gridBagConstraints371 = new GridBagConstraints();
		jTFM24RICCD=new JTextField("");
		jTFM24RICCD.setName("M24RICCD");
		jTFM24RICCD.setColumns(12);
		jTFM24RICCD.setToolTipText("Inversiones anticipadas de futuras dotaciones a la RIC, efectuadas en 2010");
		jTFM24RICCD.getAccessibleContext().setAccessibleName("Inversiones anticipadas de futuras dotaciones a la RIC, efectuadas en 2010");
		jTFM24RICCD.getAccessibleContext().setAccessibleDescription("Inversiones anticipadas de futuras dotaciones a la RIC, efectuadas en 2010");
		gridBagConstraints371.anchor = GridBagConstraints.WEST;
		gridBagConstraints371.fill = GridBagConstraints.NONE;
		gridBagConstraints371.gridheight = 1;
		gridBagConstraints371.gridwidth = 1;
		// Row 9 input in column 6, to the right of label10 in column 5.
		gridBagConstraints371.gridx = 6;
		gridBagConstraints371.gridy = 9;
		gridBagConstraints371.ipadx = 0;
		gridBagConstraints371.ipady = 0;
		gridBagConstraints371.weightx = 0.0;
		gridBagConstraints371.weighty = 0.0;
		gridBagConstraints371.insets.bottom =0;
		gridBagConstraints371.insets.left = 0;
		gridBagConstraints371.insets.right=0;
		gridBagConstraints371.insets.top=0;
		caja.add(jTFM24RICCD, gridBagConstraints371);
		
		GridBagConstraints gridBagConstraints374 = new GridBagConstraints();
		// P fields go in column 9, the rightmost column. They sit under the pending caption, which
		// spans columns 8 and 9.
		jTFM2407P=new JTextField("");
		jTFM2407P.setName("M2407P");
		jTFM2407P.setColumns(12);
		jTFM2407P.setToolTipText("Reserva para inversiones en Canarias 2007: pendiente de materializar");
		jTFM2407P.getAccessibleContext().setAccessibleName("Reserva para inversiones en Canarias 2007: pendiente de materializar");
		jTFM2407P.getAccessibleContext().setAccessibleDescription("Reserva para inversiones en Canarias 2007: pendiente de materializar");
		gridBagConstraints374.anchor = GridBagConstraints.WEST;
		gridBagConstraints374.fill = GridBagConstraints.NONE;
		gridBagConstraints374.gridheight = 1;
		gridBagConstraints374.gridwidth = 1;
		gridBagConstraints374.gridx = 9;
		gridBagConstraints374.gridy = 4;
		gridBagConstraints374.ipadx = 0;
		gridBagConstraints374.ipady = 0;
		gridBagConstraints374.weightx = 0.0;
		gridBagConstraints374.weighty = 0.0;
		gridBagConstraints374.insets.bottom =0;
		gridBagConstraints374.insets.left = 0;
		gridBagConstraints374.insets.right=0;
		gridBagConstraints374.insets.top=0;
		caja.add(jTFM2407P, gridBagConstraints374);
		
		GridBagConstraints gridBagConstraints377 = new GridBagConstraints();
		jTFM2408P=new JTextField("");
		jTFM2408P.setName("M2408P");
		jTFM2408P.setColumns(12);
		jTFM2408P.setToolTipText("Reserva para inversiones en Canarias 2008: pendiente de materializar");
		jTFM2408P.getAccessibleContext().setAccessibleName("Reserva para inversiones en Canarias 2008: pendiente de materializar");
		jTFM2408P.getAccessibleContext().setAccessibleDescription("Reserva para inversiones en Canarias 2008: pendiente de materializar");
		gridBagConstraints377.anchor = GridBagConstraints.WEST;
		gridBagConstraints377.fill = GridBagConstraints.NONE;
		gridBagConstraints377.gridheight = 1;
		gridBagConstraints377.gridwidth = 1;
		gridBagConstraints377.gridx = 9;
		gridBagConstraints377.gridy = 5;
		gridBagConstraints377.ipadx = 0;
		gridBagConstraints377.ipady = 0;
		gridBagConstraints377.weightx = 0.0;
		gridBagConstraints377.weighty = 0.0;
		gridBagConstraints377.insets.bottom =0;
		gridBagConstraints377.insets.left = 0;
		gridBagConstraints377.insets.right=0;
		gridBagConstraints377.insets.top=0;
		caja.add(jTFM2408P, gridBagConstraints377);
		
		GridBagConstraints gridBagConstraints380 = new GridBagConstraints();
		jTFM2409P=new JTextField("");
		jTFM2409P.setName("M2409P");
		jTFM2409P.setColumns(12);
		jTFM2409P.setToolTipText("Reserva para inversiones en Canarias 2009: pendiente de materializar");
		jTFM2409P.getAccessibleContext().setAccessibleName("Reserva para inversiones en Canarias 2009: pendiente de materializar");
		jTFM2409P.getAccessibleContext().setAccessibleDescription("Reserva para inversiones en Canarias 2009: pendiente de materializar");
		gridBagConstraints380.anchor = GridBagConstraints.WEST;
		gridBagConstraints380.fill = GridBagConstraints.NONE;
		gridBagConstraints380.gridheight = 1;
		gridBagConstraints380.gridwidth = 1;
		gridBagConstraints380.gridx = 9;
		gridBagConstraints380.gridy = 6;
		gridBagConstraints380.ipadx = 0;
		gridBagConstraints380.ipady = 0;
		gridBagConstraints380.weightx = 0.0;
		gridBagConstraints380.weighty = 0.0;
		gridBagConstraints380.insets.bottom =0;
		gridBagConstraints380.insets.left = 0;
		gridBagConstraints380.insets.right=0;
		gridBagConstraints380.insets.top=0;
		caja.add(jTFM2409P, gridBagConstraints380);
		
		
		GridBagConstraints gridBagConstraints344 = new GridBagConstraints();
		jLBlabel15=new JLabel("980");
		jLBlabel15.setName("label15");
		jLBlabel15.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel15.setFocusCycleRoot(false);
		jLBlabel15.setFocusable(false);
		jLBlabel15.setRequestFocusEnabled(false);
		jLBlabel15.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints344.anchor = GridBagConstraints.EAST;
		gridBagConstraints344.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints344.gridheight = 1;
		gridBagConstraints344.gridwidth = 1;
		gridBagConstraints344.gridx = 5;
		gridBagConstraints344.gridy = 1;
		// This 5-pixel pad, in row 1, sets the extra width of column 5 for every row below it.
		gridBagConstraints344.ipadx = 5;
		gridBagConstraints344.ipady = 0;
		gridBagConstraints344.weightx = 0.0;
		gridBagConstraints344.weighty = 0.0;
		gridBagConstraints344.insets.bottom =0;
		gridBagConstraints344.insets.left = 0;
		gridBagConstraints344.insets.right=0;
		gridBagConstraints344.insets.top=0;
		jLBlabel15.setBorder(new LineBorder(Color.BLACK));
		caja.add(jLBlabel15, gridBagConstraints344);
		
		GridBagConstraints gridBagConstraints336 = new GridBagConstraints();
		// 2006 amount entry in column 6 of row 1, under the caption that spans columns 5 and 6.
		jTFM2406A=new JTextField("");
		jTFM2406A.setName("M2406A");
		jTFM2406A.setColumns(12);
		jTFM2406A.setToolTipText("Reserva para Inversiones en Canarias 2006: materializaciones en 2010");
		jTFM2406A.getAccessibleContext().setAccessibleName("Reserva para Inversiones en Canarias 2006: materializaciones en 2010");
		jTFM2406A.getAccessibleContext().setAccessibleDescription("Reserva para Inversiones en Canarias 2006: materializaciones en 2010");
		gridBagConstraints336.anchor = GridBagConstraints.WEST;
		gridBagConstraints336.fill = GridBagConstraints.NONE;
		gridBagConstraints336.gridheight = 1;
		gridBagConstraints336.gridwidth = 1;
		gridBagConstraints336.gridx = 6;
		gridBagConstraints336.gridy = 1;
		gridBagConstraints336.ipadx = 0;
		gridBagConstraints336.ipady = 0;
		gridBagConstraints336.weightx = 0.0;
		gridBagConstraints336.weighty = 0.0;
		gridBagConstraints336.insets.bottom =0;
		gridBagConstraints336.insets.left = 0;
		gridBagConstraints336.insets.right=0;
		gridBagConstraints336.insets.top=0;
		caja.add(jTFM2406A, gridBagConstraints336);
		
		GridBagConstraints gridBagConstraints355 = new GridBagConstraints();
		jLBlabel17=new JLabel("981");
		jLBlabel17.setName("label17");
		jLBlabel17.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel17.setFocusCycleRoot(false);
		jLBlabel17.setFocusable(false);
		jLBlabel17.setRequestFocusEnabled(false);
		jLBlabel17.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints355.anchor = GridBagConstraints.EAST;
		gridBagConstraints355.fill = GridBagConstraints.NONE;
		gridBagConstraints355.gridheight = 1;
		gridBagConstraints355.gridwidth = 1;
		gridBagConstraints355.gridx = 7;
		gridBagConstraints355.gridy = 1;
		// Unlike the other number labels, this one uses fill NONE, so its border hugs the text
		// plus the 5-pixel pad. Column 7 holds nothing else in this row and is empty in rows 4 to
		// 7.
		gridBagConstraints355.ipadx = 5;
		gridBagConstraints355.ipady = 0;
		gridBagConstraints355.weightx = 0.0;
		gridBagConstraints355.weighty = 0.0;
		gridBagConstraints355.insets.bottom =0;
		gridBagConstraints355.insets.left = 0;
		gridBagConstraints355.insets.right=0;
		gridBagConstraints355.insets.top=0;
		jLBlabel17.setBorder(new LineBorder(Color.BLACK));
		caja.add(jLBlabel17, gridBagConstraints355);
		
		GridBagConstraints gridBagConstraints354 = new GridBagConstraints();
		jTFM2406CL=new JTextField("");
		jTFM2406CL.setName("M2406CL");
		// Only three columns wide, against twelve for the other fields. It spans columns 8 and 9,
		// but fill NONE keeps it at its own width, so the span only decides where it starts.
		jTFM2406CL.setColumns(3);
		jTFM2406CL.setToolTipText("Reserva para Inversiones en Canarias 2006: clave");
		jTFM2406CL.getAccessibleContext().setAccessibleName("Reserva para Inversiones en Canarias 2006: clave");
		jTFM2406CL.getAccessibleContext().setAccessibleDescription("Reserva para Inversiones en Canarias 2006: clave");
		gridBagConstraints354.anchor = GridBagConstraints.WEST;
		gridBagConstraints354.fill = GridBagConstraints.NONE;
		gridBagConstraints354.gridheight = 1;
		gridBagConstraints354.gridwidth = 2;
		gridBagConstraints354.gridx = 8;
		gridBagConstraints354.gridy = 1;
		gridBagConstraints354.ipadx = 0;
		gridBagConstraints354.ipady = 0;
		gridBagConstraints354.weightx = 0.0;
		gridBagConstraints354.weighty = 0.0;
		gridBagConstraints354.insets.bottom =0;
		gridBagConstraints354.insets.left = 0;
		gridBagConstraints354.insets.right=0;
		gridBagConstraints354.insets.top=0;
		caja.add(jTFM2406CL, gridBagConstraints354);
		
		GridBagConstraints gridBagConstraints356 = new GridBagConstraints();
		jTPtextpane16=new JTextPaneRaya();
		/*
		 * formato String 
		 * [0] - textial, 
		 * [1] -justificado, 
		 * [2] -subrayado, 
		 * [3] -mayusculas ó 
		 * [4] -Suprimir tildes
		 */
		jTPtextpane16.setFormato(0, false, false, false, false);
		jTPtextpane16.setName("textpane16");
		// The caption text ends with a space. It heads the narrow 2006 field in columns 8 and 9 of
		// row 1.
		jTPtextpane16.setText("Clave ");
		jTPtextpane16.setEditable(false);
		jTPtextpane16.setFocusCycleRoot(false);
		jTPtextpane16.setFocusable(false);
		jTPtextpane16.setRequestFocusEnabled(false);
		jTPtextpane16.setOpaque(false);
		jTPtextpane16.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints356.anchor = GridBagConstraints.WEST;
		gridBagConstraints356.fill =GridBagConstraints.NONE;
		gridBagConstraints356.gridheight = 1;
		gridBagConstraints356.gridwidth = 2;
		gridBagConstraints356.gridx = 8;
		gridBagConstraints356.gridy = 0;
		gridBagConstraints356.ipadx = 0;
		gridBagConstraints356.ipady = 0;
		gridBagConstraints356.weightx = 0.0;
		gridBagConstraints356.weighty = 0.0;
		gridBagConstraints356.insets.bottom =0;
		gridBagConstraints356.insets.left = 0;
		gridBagConstraints356.insets.right=0;
		gridBagConstraints356.insets.top=0;
		caja.add(jTPtextpane16, gridBagConstraints356);
		
		GridBagConstraints gridBagConstraints360 = new GridBagConstraints();
		jTPtextpane17=new JTextPaneRaya();
		/*
		 * formato String 
		 * [0] - textial, 
		 * [1] -justificado, 
		 * [2] -subrayado, 
		 * [3] -mayusculas ó 
		 * [4] -Suprimir tildes
		 */
		jTPtextpane17.setFormato(0, false, false, false, false);
		jTPtextpane17.setName("textpane17");
		jTPtextpane17.setText("Materializaciones en 2010");
		jTPtextpane17.setEditable(false);
		jTPtextpane17.setFocusCycleRoot(false);
		jTPtextpane17.setFocusable(false);
		jTPtextpane17.setRequestFocusEnabled(false);
		jTPtextpane17.setOpaque(false);
		jTPtextpane17.setVerifyInputWhenFocusTarget(false);
		// CENTER anchoring centres this caption over columns 5 and 6: the number label and the
		// amount field of row 1.
		gridBagConstraints360.anchor = GridBagConstraints.CENTER;
		gridBagConstraints360.fill =GridBagConstraints.NONE;
		gridBagConstraints360.gridheight = 1;
		gridBagConstraints360.gridwidth = 2;
		gridBagConstraints360.gridx = 5;
		gridBagConstraints360.gridy = 0;
		gridBagConstraints360.ipadx = 0;
		gridBagConstraints360.ipady = 0;
		gridBagConstraints360.weightx = 0.0;
		gridBagConstraints360.weighty = 0.0;
		gridBagConstraints360.insets.bottom =0;
		gridBagConstraints360.insets.left = 0;
		gridBagConstraints360.insets.right=0;
		gridBagConstraints360.insets.top=0;
		caja.add(jTPtextpane17, gridBagConstraints360);
		
		GridBagConstraints gridBagConstraints368 = new GridBagConstraints();
		lvM24RIC=new AEATLVIrpf(true);
		lvM24RIC.setName("M24RIC");
		lvM24RIC.setColumns(12);
		lvM24RIC.setToolTipText("Inversiones anticipadas de futuras dotaciones a la RIC, efectuadas en 2010");
		lvM24RIC.getAccessibleContext().setAccessibleName("Inversiones anticipadas de futuras dotaciones a la RIC, efectuadas en 2010");
		lvM24RIC.getAccessibleContext().setAccessibleDescription("Inversiones anticipadas de futuras dotaciones a la RIC, efectuadas en 2010");
		gridBagConstraints368.anchor = GridBagConstraints.WEST;
		gridBagConstraints368.fill = GridBagConstraints.NONE;
		gridBagConstraints368.gridheight = 1;
		gridBagConstraints368.gridwidth = 1;
		// Column 4 of row 9, the same column as the A fields above, with label6 immediately to its
		// left in column 3.
		gridBagConstraints368.gridx = 4;
		gridBagConstraints368.gridy = 9;
		gridBagConstraints368.ipadx = 0;
		gridBagConstraints368.ipady = 0;
		gridBagConstraints368.weightx = 0.0;
		gridBagConstraints368.weighty = 0.0;
		gridBagConstraints368.insets.bottom = 0;
		gridBagConstraints368.insets.left = 0;
		gridBagConstraints368.insets.right = 0;
		gridBagConstraints368.insets.top = 0;
		caja.add(lvM24RIC, gridBagConstraints368);
		
		GridBagConstraints gridBagConstraints369 = new GridBagConstraints();
		lvM2407S=new AEATLVIrpf(true);
		lvM2407S.setName("M2407S");
		lvM2407S.setColumns(12);
		lvM2407S.setToolTipText("Reserva para inversiones en Canarias 2007: Importe de las dotaciones");
		lvM2407S.getAccessibleContext().setAccessibleName("Reserva para inversiones en Canarias 2007: Importe de las dotaciones");
		lvM2407S.getAccessibleContext().setAccessibleDescription("Reserva para inversiones en Canarias 2007: Importe de las dotaciones");
		gridBagConstraints369.anchor = GridBagConstraints.WEST;
		gridBagConstraints369.fill = GridBagConstraints.NONE;
		gridBagConstraints369.gridheight = 1;
		gridBagConstraints369.gridwidth = 1;
		// Later-year lists go in column 2, under the textpane11 caption, with each year's number
		// label in column 1.
		gridBagConstraints369.gridx = 2;
		gridBagConstraints369.gridy = 4;
		gridBagConstraints369.ipadx = 0;
		gridBagConstraints369.ipady = 0;
		gridBagConstraints369.weightx = 0.0;
		gridBagConstraints369.weighty = 0.0;
		gridBagConstraints369.insets.bottom = 0;
		gridBagConstraints369.insets.left = 0;
		gridBagConstraints369.insets.right = 0;
		gridBagConstraints369.insets.top = 0;
		caja.add(lvM2407S, gridBagConstraints369);
		
		GridBagConstraints gridBagConstraints370 = new GridBagConstraints();
		lvM2408S=new AEATLVIrpf(true);
		lvM2408S.setName("M2408S");
		lvM2408S.setColumns(12);
		lvM2408S.setToolTipText("Reserva para inversiones en Canarias 2008: Importe de las dotaciones");
		lvM2408S.getAccessibleContext().setAccessibleName("Reserva para inversiones en Canarias 2008: Importe de las dotaciones");
		lvM2408S.getAccessibleContext().setAccessibleDescription("Reserva para inversiones en Canarias 2008: Importe de las dotaciones");
		gridBagConstraints370.anchor = GridBagConstraints.WEST;
		gridBagConstraints370.fill = GridBagConstraints.NONE;
		gridBagConstraints370.gridheight = 1;
		gridBagConstraints370.gridwidth = 1;
		gridBagConstraints370.gridx = 2;
		gridBagConstraints370.gridy = 5;
		gridBagConstraints370.ipadx = 0;
		gridBagConstraints370.ipady = 0;
		gridBagConstraints370.weightx = 0.0;
		gridBagConstraints370.weighty = 0.0;
		gridBagConstraints370.insets.bottom = 0;
		gridBagConstraints370.insets.left = 0;
		gridBagConstraints370.insets.right = 0;
		gridBagConstraints370.insets.top = 0;
		caja.add(lvM2408S, gridBagConstraints370);
		
		GridBagConstraints gridBagConstraints348 = new GridBagConstraints();
		lvM2409S=new AEATLVIrpf(true);
		lvM2409S.setName("M2409S");
		lvM2409S.setColumns(12);
		lvM2409S.setToolTipText("Reserva para inversiones en Canarias 2009:  Importe de las dotaciones");
		lvM2409S.getAccessibleContext().setAccessibleName("Reserva para inversiones en Canarias 2009:  Importe de las dotaciones");
		lvM2409S.getAccessibleContext().setAccessibleDescription("Reserva para inversiones en Canarias 2009:  Importe de las dotaciones");
		gridBagConstraints348.anchor = GridBagConstraints.WEST;
		gridBagConstraints348.fill = GridBagConstraints.NONE;
		gridBagConstraints348.gridheight = 1;
		gridBagConstraints348.gridwidth = 1;
		gridBagConstraints348.gridx = 2;
		gridBagConstraints348.gridy = 6;
		gridBagConstraints348.ipadx = 0;
		gridBagConstraints348.ipady = 0;
		gridBagConstraints348.weightx = 0.0;
		gridBagConstraints348.weighty = 0.0;
		gridBagConstraints348.insets.bottom = 0;
		gridBagConstraints348.insets.left = 0;
		gridBagConstraints348.insets.right = 0;
		gridBagConstraints348.insets.top = 0;
		caja.add(lvM2409S, gridBagConstraints348);
		
		GridBagConstraints gridBagConstraints3113 = new GridBagConstraints();
		jTPtextpane18=new JTextPaneRaya();
		/*
		 * formato String 
		 * [0] - textial, 
		 * [1] -justificado, 
		 * [2] -subrayado, 
		 * [3] -mayusculas ó 
		 * [4] -Suprimir tildes
		 */
		jTPtextpane18.setFormato(0, false, true, false, false);
		jTPtextpane18.setName("textpane18");
		jTPtextpane18.setText("Reserva para inversiones en Canarias 2010");
		jTPtextpane18.setEditable(false);
		jTPtextpane18.setFocusCycleRoot(false);
		jTPtextpane18.setFocusable(false);
		jTPtextpane18.setRequestFocusEnabled(false);
		jTPtextpane18.setOpaque(false);
		jTPtextpane18.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints3113.anchor = GridBagConstraints.WEST;
		gridBagConstraints3113.fill =GridBagConstraints.HORIZONTAL;
		gridBagConstraints3113.gridheight = 1;
		gridBagConstraints3113.gridwidth = 1;
		gridBagConstraints3113.gridx = 0;
		// Row 7 follows the same column pattern as rows 4 to 6; it is only declared after them in
		// the code.
		gridBagConstraints3113.gridy = 7;
		gridBagConstraints3113.ipadx = 0;
		gridBagConstraints3113.ipady = 0;
		gridBagConstraints3113.weightx = 0.0;
		gridBagConstraints3113.weighty = 0.0;
		gridBagConstraints3113.insets.bottom =0;
		gridBagConstraints3113.insets.left = 0;
		gridBagConstraints3113.insets.right=0;
		gridBagConstraints3113.insets.top=0;
		caja.add(jTPtextpane18, gridBagConstraints3113);
		
		GridBagConstraints gridBagConstraints3114 = new GridBagConstraints();
		// Number label of the 2010 row in column 1. It stretches to the column width set by
		// label0's padding.
		jLBlabel18=new JLabel("539");
		jLBlabel18.setName("label18");
		jLBlabel18.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel18.setFocusCycleRoot(false);
		jLBlabel18.setFocusable(false);
		jLBlabel18.setRequestFocusEnabled(false);
		jLBlabel18.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints3114.anchor = GridBagConstraints.EAST;
		gridBagConstraints3114.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints3114.gridheight = 1;
		gridBagConstraints3114.gridwidth = 1;
		gridBagConstraints3114.gridx = 1;
		gridBagConstraints3114.gridy = 7;
		gridBagConstraints3114.ipadx = 0;
		gridBagConstraints3114.ipady = 0;
		gridBagConstraints3114.weightx = 0.0;
		gridBagConstraints3114.weighty = 0.0;
		gridBagConstraints3114.insets.bottom =0;
		gridBagConstraints3114.insets.left = 0;
		gridBagConstraints3114.insets.right=0;
		gridBagConstraints3114.insets.top=0;
		jLBlabel18.setBorder(new LineBorder(Color.BLACK));
		caja.add(jLBlabel18, gridBagConstraints3114);
		
		GridBagConstraints gridBagConstraints3115 = new GridBagConstraints();
		// 2010 list in column 2 of row 7, directly under the 2009 list.
		lvM2410S=new AEATLVIrpf(true);
		lvM2410S.setName("M2410S");
		lvM2410S.setColumns(12);
		lvM2410S.setToolTipText("Reserva para inversiones en Canarias 2010: Importe de las dotaciones");
		lvM2410S.getAccessibleContext().setAccessibleName("Reserva para inversiones en Canarias 2010: Importe de las dotaciones");
		lvM2410S.getAccessibleContext().setAccessibleDescription("Reserva para inversiones en Canarias 2010: Importe de las dotaciones");
		gridBagConstraints3115.anchor = GridBagConstraints.WEST;
		gridBagConstraints3115.fill = GridBagConstraints.NONE;
		gridBagConstraints3115.gridheight = 1;
		gridBagConstraints3115.gridwidth = 1;
		gridBagConstraints3115.gridx = 2;
		gridBagConstraints3115.gridy = 7;
		gridBagConstraints3115.ipadx = 0;
		gridBagConstraints3115.ipady = 0;
		gridBagConstraints3115.weightx = 0.0;
		gridBagConstraints3115.weighty = 0.0;
		gridBagConstraints3115.insets.bottom = 0;
		gridBagConstraints3115.insets.left = 0;
		gridBagConstraints3115.insets.right = 0;
		gridBagConstraints3115.insets.top = 0;
		caja.add(lvM2410S, gridBagConstraints3115);
		
		GridBagConstraints gridBagConstraints3117 = new GridBagConstraints();
		jLBlabel19=new JLabel("561");
		jLBlabel19.setName("label19");
		jLBlabel19.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel19.setFocusCycleRoot(false);
		jLBlabel19.setFocusable(false);
		jLBlabel19.setRequestFocusEnabled(false);
		jLBlabel19.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints3117.anchor = GridBagConstraints.EAST;
		gridBagConstraints3117.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints3117.gridheight = 1;
		gridBagConstraints3117.gridwidth = 1;
		gridBagConstraints3117.gridx = 3;
		gridBagConstraints3117.gridy = 7;
		gridBagConstraints3117.ipadx = 0;
		gridBagConstraints3117.ipady = 0;
		gridBagConstraints3117.weightx = 0.0;
		gridBagConstraints3117.weighty = 0.0;
		gridBagConstraints3117.insets.bottom =0;
		gridBagConstraints3117.insets.left = 0;
		gridBagConstraints3117.insets.right=0;
		gridBagConstraints3117.insets.top=0;
		jLBlabel19.setBorder(new LineBorder(Color.BLACK));
		caja.add(jLBlabel19, gridBagConstraints3117);
		
		GridBagConstraints gridBagConstraints3118 = new GridBagConstraints();
		jTFM2410A=new JTextField("");
		jTFM2410A.setName("M2410A");
		jTFM2410A.setColumns(12);
		jTFM2410A.setToolTipText("Reserva para inversiones en Canarias 2010: Inversiones previstas en las letras A, B y D (1º) del art.º 27.4");
		jTFM2410A.getAccessibleContext().setAccessibleName("Reserva para inversiones en Canarias 2010: Inversiones previstas en las letras A, B y D (1º) del art.º 27.4");
		jTFM2410A.getAccessibleContext().setAccessibleDescription("Reserva para inversiones en Canarias 2010: Inversiones previstas en las letras A, B y D (1º) del art.º 27.4");
		gridBagConstraints3118.anchor = GridBagConstraints.WEST;
		gridBagConstraints3118.fill = GridBagConstraints.NONE;
		gridBagConstraints3118.gridheight = 1;
		gridBagConstraints3118.gridwidth = 1;
		gridBagConstraints3118.gridx = 4;
		gridBagConstraints3118.gridy = 7;
		gridBagConstraints3118.ipadx = 0;
		gridBagConstraints3118.ipady = 0;
		gridBagConstraints3118.weightx = 0.0;
		gridBagConstraints3118.weighty = 0.0;
		gridBagConstraints3118.insets.bottom =0;
		gridBagConstraints3118.insets.left = 0;
		gridBagConstraints3118.insets.right=0;
		gridBagConstraints3118.insets.top=0;
		caja.add(jTFM2410A, gridBagConstraints3118);
		

		GridBagConstraints gridBagConstraints3119 = new GridBagConstraints();
		jLBlabel20=new JLabel("562");
		jLBlabel20.setName("label20");
		jLBlabel20.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel20.setFocusCycleRoot(false);
		jLBlabel20.setFocusable(false);
		jLBlabel20.setRequestFocusEnabled(false);
		jLBlabel20.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints3119.anchor = GridBagConstraints.EAST;
		gridBagConstraints3119.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints3119.gridheight = 1;
		gridBagConstraints3119.gridwidth = 1;
		gridBagConstraints3119.gridx = 5;
		gridBagConstraints3119.gridy = 7;
		gridBagConstraints3119.ipadx = 0;
		gridBagConstraints3119.ipady = 0;
		gridBagConstraints3119.weightx = 0.0;
		gridBagConstraints3119.weighty = 0.0;
		gridBagConstraints3119.insets.bottom =0;
		gridBagConstraints3119.insets.left = 0;
		gridBagConstraints3119.insets.right=0;
		gridBagConstraints3119.insets.top=0;
		jLBlabel20.setBorder(new LineBorder(Color.BLACK));
		caja.add(jLBlabel20, gridBagConstraints3119);
		
		GridBagConstraints gridBagConstraints3120 = new GridBagConstraints();
		jTFM2410CD=new JTextField("");
		jTFM2410CD.setName("M2410CD");
		jTFM2410CD.setColumns(12);
		jTFM2410CD.setToolTipText("Reserva para inversiones en Canarias 2010: Inversiones previstas en las letras C y D (2.º a6.º) del art.º 27.4");
		jTFM2410CD.getAccessibleContext().setAccessibleName("Reserva para inversiones en Canarias 2010: Inversiones previstas en las letras C y D (2.º a6.º) del art.º 27.4");
		jTFM2410CD.getAccessibleContext().setAccessibleDescription("Reserva para inversiones en Canarias 2010: Inversiones previstas en las letras C y D (2.º a6.º) del art.º 27.4");
		gridBagConstraints3120.anchor = GridBagConstraints.WEST;
		gridBagConstraints3120.fill = GridBagConstraints.NONE;
		gridBagConstraints3120.gridheight = 1;
		gridBagConstraints3120.gridwidth = 1;
		gridBagConstraints3120.gridx = 6;
		gridBagConstraints3120.gridy = 7;
		gridBagConstraints3120.ipadx = 0;
		gridBagConstraints3120.ipady = 0;
		gridBagConstraints3120.weightx = 0.0;
		gridBagConstraints3120.weighty = 0.0;
		gridBagConstraints3120.insets.bottom =0;
		gridBagConstraints3120.insets.left = 0;
		gridBagConstraints3120.insets.right=0;
		gridBagConstraints3120.insets.top=0;
		caja.add(jTFM2410CD, gridBagConstraints3120);
		

		GridBagConstraints gridBagConstraints3121 = new GridBagConstraints();
		jLBlabel21=new JLabel("563");
		jLBlabel21.setName("label21");
		jLBlabel21.setHorizontalAlignment(SwingConstants.CENTER);
		jLBlabel21.setFocusCycleRoot(false);
		jLBlabel21.setFocusable(false);
		jLBlabel21.setRequestFocusEnabled(false);
		jLBlabel21.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints3121.anchor = GridBagConstraints.EAST;
		gridBagConstraints3121.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints3121.gridheight = 1;
		gridBagConstraints3121.gridwidth = 1;
		gridBagConstraints3121.gridx = 8;
		gridBagConstraints3121.gridy = 7;
		gridBagConstraints3121.ipadx = 0;
		gridBagConstraints3121.ipady = 0;
		gridBagConstraints3121.weightx = 0.0;
		gridBagConstraints3121.weighty = 0.0;
		gridBagConstraints3121.insets.bottom =0;
		gridBagConstraints3121.insets.left = 0;
		gridBagConstraints3121.insets.right=0;
		gridBagConstraints3121.insets.top=0;
		jLBlabel21.setBorder(new LineBorder(Color.BLACK));
		caja.add(jLBlabel21, gridBagConstraints3121);
		
		GridBagConstraints gridBagConstraints3122 = new GridBagConstraints();
		// Last P field, in column 9 of row 7. Rows 8 and 9 have nothing in the pending column.
		jTFM2410P=new JTextField("");
		jTFM2410P.setName("M2410P");
		jTFM2410P.setColumns(12);
		jTFM2410P.setToolTipText("Reserva para inversiones en Canarias 2010: pendiente de materializar");
		jTFM2410P.getAccessibleContext().setAccessibleName("Reserva para inversiones en Canarias 2010: pendiente de materializar");
		jTFM2410P.getAccessibleContext().setAccessibleDescription("Reserva para inversiones en Canarias 2010: pendiente de materializar");
		gridBagConstraints3122.anchor = GridBagConstraints.WEST;
		gridBagConstraints3122.fill = GridBagConstraints.NONE;
		gridBagConstraints3122.gridheight = 1;
		gridBagConstraints3122.gridwidth = 1;
		gridBagConstraints3122.gridx = 9;
		gridBagConstraints3122.gridy = 7;
		gridBagConstraints3122.ipadx = 0;
		gridBagConstraints3122.ipady = 0;
		gridBagConstraints3122.weightx = 0.0;
		gridBagConstraints3122.weighty = 0.0;
		gridBagConstraints3122.insets.bottom =0;
		gridBagConstraints3122.insets.left = 0;
		gridBagConstraints3122.insets.right=0;
		gridBagConstraints3122.insets.top=0;
		caja.add(jTFM2410P, gridBagConstraints3122);
		
		
		GridBagConstraints gridBagConstraints3123 = new GridBagConstraints();
		jTPtextpane19=new JTextPaneRaya();
		/*
		 * formato String 
		 * [0] - textial, 
		 * [1] -justificado, 
		 * [2] -subrayado, 
		 * [3] -mayusculas ó 
		 * [4] -Suprimir tildes
		 */
		jTPtextpane19.setFormato(0, false, true, false, false);
		jTPtextpane19.setName("textpane19");
		jTPtextpane19.setText("Importe de la deducción de 2010 ( [708] + [709] )");
		jTPtextpane19.setEditable(false);
		jTPtextpane19.setFocusCycleRoot(false);
		jTPtextpane19.setFocusable(false);
		jTPtextpane19.setRequestFocusEnabled(false);
		jTPtextpane19.setOpaque(false);
		jTPtextpane19.setVerifyInputWhenFocusTarget(false);
		gridBagConstraints3123.anchor = GridBagConstraints.WEST;
		gridBagConstraints3123.fill =GridBagConstraints.HORIZONTAL;
		gridBagConstraints3123.gridheight = 1;
		// Spans columns 0 and 1. Its 20-pixel insets above and below set the deduction row apart
		// from the year rows above it and the anticipated row below it.
		gridBagConstraints3123.gridwidth = 2;
		gridBagConstraints3123.gridx = 0;
		gridBagConstraints3123.gridy = 8;
		gridBagConstraints3123.ipadx = 0;
		gridBagConstraints3123.ipady = 0;
		gridBagConstraints3123.weightx = 0.0;
		gridBagConstraints3123.weighty = 0.0;
		gridBagConstraints3123.insets.bottom =20;
		gridBagConstraints3123.insets.left = 0;
		gridBagConstraints3123.insets.right=0;
		gridBagConstraints3123.insets.top=20;
		caja.add(jTPtextpane19, gridBagConstraints3123);
	
		
		GridBagConstraints gridBagConstraints3124 = new GridBagConstraints();
		jTFDED2010=new JTextField("");
		jTFDED2010.setName("DED2010");
		jTFDED2010.setColumns(12);
		jTFDED2010.setToolTipText("Importe de la deducción de 2010 ( [708] + [709] )");
		jTFDED2010.getAccessibleContext().setAccessibleName("Importe de la deducción de 2010 ( [708] + [709] )");
		jTFDED2010.getAccessibleContext().setAccessibleDescription("Importe de la deducción de 2010 ( [708] + [709] )");
		gridBagConstraints3124.anchor = GridBagConstraints.WEST;
		gridBagConstraints3124.fill =GridBagConstraints.NONE;
		gridBagConstraints3124.gridheight = 1;
		gridBagConstraints3124.gridwidth = 1;
		// Column 2, so the total lines up with the list fields of rows 4 to 7 above it.
		gridBagConstraints3124.gridx = 2;
		gridBagConstraints3124.gridy = 8;
		gridBagConstraints3124.ipadx = 0;
		gridBagConstraints3124.ipady = 0;
		gridBagConstraints3124.weightx = 0.0;
		gridBagConstraints3124.weighty = 0.0;
		gridBagConstraints3124.insets.bottom =0;
		gridBagConstraints3124.insets.left = 0;
		gridBagConstraints3124.insets.right=0;
		gridBagConstraints3124.insets.top=0;
		caja.add(jTFDED2010, gridBagConstraints3124);
		
		
 }
 
	/* (non-Javadoc)
	 * @see com.selbezo.componentes.JPanelRenta#cargar()
	 */
	@Override
	public boolean cargar() {
		  // The load result comes from the component list and is returned unchanged.
		  // tieneContenido runs afterwards so the has-data flag reflects what was just loaded; its
		  // own return value is discarded.
		  boolean toret=mlComponentes.cargar();		
		  tieneContenido();
		  return toret;
	}
	/**
	 * Este método pone el foco en la primera lista.
	 */
	
	public void setInitialFocus() {
		// lvM2406S is the first input, in row 1. requestFocus is only a request: Swing can decline
		// it when the page is not showing or the field cannot take focus.
		lvM2406S.requestFocus();
	} 
	/* (non-Javadoc)
	 * @see com.selbezo.componentes.JPanelRenta#restaurarValoresIniciales()
	 */
	@Override
	public void restaurarValoresIniciales() {
	}
	/* (non-Javadoc)
	 * @see com.selbezo.componentes.JPanelRenta#liberaRecursos()
	 */
	@Override
	public void liberaRecursos(){
	}
	public String raiz(){
		// Pure delegation: the value comes straight from the component list, with nothing added by
		// this page.
		return mlComponentes.raiz();
	}
	/**
	 * Devuelve el valor si existe o no error en la lista de componentes definidos en la página.
	 * @return true si hay error o false en otro caso.
	 */
	public boolean getError(){
		// Error state lives only in the component list. The page keeps no error flag of its own.
		return mlComponentes.getError();
	}
	
	public  boolean tieneContenido(){
		// The list's answer is stored in the superclass flag first and then read back. The
		// returned value and isTieneDatos therefore agree right after the call.
		setTieneDatos(mlComponentes.tieneContenido());
		return isTieneDatos();
	}
}
