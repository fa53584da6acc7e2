/*
 * Checks one or more tax declarations through their rules engines and shows the errors, warnings
 * and information records that result in a table dialog. The four-argument constructor switches to
 * each declaration in turn and runs its check. It sorts the tagged records into errores, warnings
 * and info, then restores the declaration that was active. rellenarTabla merges those lists, drops
 * repeated codes into err and builds one table row per err entry. From a row the user can jump to
 * the field behind it, save all rows to a PDF drawn over a page template, continue (which sets
 * sigo) or cancel. setVisible(true) reads errores and warnings, so it relies on the four-argument
 * constructor having filled them.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.Configuracion.RegError;
import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.NodoArbol;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.Excepcion;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.irpf2010.AEAT100j;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.irpf2010.MotorImp.JMotorImpresion;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import com.selbezo.irpf2010.motor.FuncionesRentaComprobacionDeclaracion;
import com.selbezo.irpf2010.motor.Pdf100;
import com.selbezo.motorreglas.Motor.IMotor;
import com.lowagie.text.Document;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.tree.TreePath;

/**
 * Modal check-results dialog. The table rows, err and the navigation and PDF actions all share one
 * index, so row i of the table always describes err.get(i).
 */
public final class JListaErrores extends JDialogo {

    static final long serialVersionUID = 0L;
    /**
     * Model rebuilt by rellenarTabla with four read-only columns: icon, code, description and
     * declaration.
     */
    private DefaultTableModel dtm;
    /**
     * Result read by callers through sigo(). Only jButton2 sets it to true; setVisible, Revisar
     * and Cancelar all reset it to false.
     */
    private boolean sigo = false;
    /**
     * True when the check found no record classified as an error; setVisible uses it to enable
     * jButton2.
     */
    private boolean correcta = false;
    /**
     * Deduplicated, display-ordered records: errors first, then warnings, then info. Each record
     * keeps the first occurrence of its code. Revisar and the PDF export look up entries here by
     * table row.
     */
    private List<RegError> err;
    /**
     * Records classified by getTipoError: "I" goes to info, "W" to warnings, and anything else,
     * including a null type, to errores. The lists are created once and keep collecting across
     * every declaration checked.
     */
    private List<RegError> errores,
                           warnings,
                           info;
    /**
     * Values for the iTipo argument. The shown code compares only LEAVISOS, which hides jButton2,
     * and LEINTERNET, which relabels jButton2 and runs the check with discriminator "I".
     */
    public static final int LEAVISOS = 1;
    public static final int LEIMPRIMIR = 2;
    public static final int LEINTERNET = 3;
    public static final int LEIMPRIMIRBORRADOR = 4;
    public static final int LEIDLE = 5;
    /**
     * Parent frame; Revisar casts it to Irpf2010 to switch declarations and open personal data.
     */
    private Frame framePadre = null;
    /**
     * When true, the cell renderer rebuilds its cached text areas instead of reusing them; it is
     * raised briefly on mouse entry to the table.
     */
    protected boolean repinta = false;
    /**
     * jButton1 is Revisar, jButton2 is Imprimir (continue), jButton3 is Cancelar and jButton4
     * saves the list to PDF.
     */
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    /**
     * Extra-copy checkbox; it starts hidden and its enabled state follows jButton2 in setVisible.
     */
    private JCheckBox jCopiaAdicional;
    private JLabel jLabel0;
    private JLabel jLabel1;
    private JScrollPane jScrollPane1;
    private JTable jTable1;
    private JTextPane jTextPane1;
    /**
     * Indica si se continúa tras cerrar el diálogo.
     */
    public boolean sigo() {
        return sigo;
    }
    /** Contructor por defecto. */
    public JListaErrores() {
        super();
        initComponents();
        traducirListaErrores();
    }

    /**
     * Replaces the fixed texts set in initComponents with resource strings. jButton2 is not
     * included, so it keeps "Imprimir", or "Escribir" in internet mode.
     */
    public void traducirListaErrores() {
        jButton1.setText(
        Aplicacion.getmResource().getString("avisos.revisar"));
        
        jButton4.setText(
        Aplicacion.getmResource().getString("avisos.imprimir"));
        
        jButton3.setText(
        Aplicacion.getmResource().getString("avisos.cancelar"));
        
        jLabel0.setText(
        Aplicacion.getmResource().getString("avisos.avisos"));

        jLabel1.setText(
        Aplicacion.getmResource().getString("avisos.errores"));
        
        
    }
    
    
    /**
     * Constructor. Comprueba las declaraciones indicadas y muestra
     * sus errores, avisos e informaciones.
     */
    public JListaErrores(Declarantes[] declarantes,Frame padre, int iTipo, List<RegError> lErrores) {
        // The second argument makes the dialog modal.
        super(padre, true);
        // Engine pointer of the first declaration checked; it tags the record added when no errors
        // are found.
        String motorInicial="";
        Object motor=null;
        this.framePadre = padre;
        initComponents();
        traducirListaErrores();
        // The main frame's cursor is saved and replaced by a wait cursor during the check. If that
        // fails, cursor stays null and the finally block restores nothing.
        Cursor cursor=null;
        try {
            cursor = AEAT100j.getFrame().getCursor();
            AEAT100j.getFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR));
        } catch (Exception ex) {
        }
 
        try {//control de errores general
            boolean bEsLeiInternet = iTipo==LEINTERNET;

            if (bEsLeiInternet)
            {
                // Internet mode swaps the continue button's icon and label.
                this.jButton2.setIcon(new ImageIcon(this.getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + "mundo.png")));
                this.jButton2.setText("Escribir");
            }
            jButton2.setVisible(!(iTipo == LEAVISOS));
            sigo = false;
            // Places the dialog 50 pixels right of and below its parent's position.
            Point p=this.getParent().getLocation();
            p.translate(50,50);
            this.setLocation(p);
            int cont=1;
            Declarantes dAuxiliar=null;
            // The currently active declaration, restored in the finally block below so that
            // checking others does not leave the application switched.
            try {
                 dAuxiliar=FuncionesRenta.cualDeclaracion();
            } catch (Exception ex1) {
                AEATLogger.getLogger().fatal("",ex1);
            } 
             
            try {
                 for(int i=0;i<declarantes.length;i++){
                       // Switches the application to this declaration and returns its rules
                       // engine, which is then used through IMotor.
                       motor = FuncionesRenta.irDeclaracion(declarantes[i]);
                       
                       if(i==0) {
                           motorInicial=((IMotor)motor).getCurrentPtr();
                       }
                       
                       // The discriminator and the special error-behaviour flag are saved so the
                       // finally block can put them back, whether the check succeeds or throws.
                       String discriminante = ((IMotor)motor).getDiscriminante();
                       boolean bFuncionesErrorComportamientoEspecial = ((IMotor)motor).getFuncionesErrorComportamientoEspecial();
                       try {
                           // Internet mode runs the check with discriminator "I" instead of the
                           // engine's own.
                           if (bEsLeiInternet) ((IMotor)motor).setDiscriminante("I");
                           
                           ((IMotor)motor).funcionesErrorComportamientoEspecial(true);
                           ((IMotor)motor).getInterfazParaEjecutarFunciones().constructor(((IMotor)motor));
                           ((Boolean)((IMotor)motor).getInterfazParaEjecutarFunciones().ejecutarFuncion("comprobarRegistroConDiscriminante", new Object[] {"COMPRUEBA_DECLARACION"})).booleanValue();
                           
                           // Al terminar se restauran los valores originales del motor
                       }catch(Exception ex){
                           // The exception travels to the outer handlers, which restore the
                           // declaration and log it, so no table is filled.
                           throw ex;
                           
                       } finally 
                       {
                           ((IMotor)motor).funcionesErrorComportamientoEspecial(bFuncionesErrorComportamientoEspecial);
                           ((IMotor)motor).setDiscriminante(discriminante);
                       }
                       // A list passed in by the caller is used for the first declaration only,
                       // because lErrores is set to null after each pass. For example, with three
                       // declarations and a caller list, the caller's records go to the first and
                       // the other two read their own engines.
                       if (lErrores==null)
                           lErrores=new ArrayList<RegError>((List<RegError>)((IMotor)motor).getListaErroresEnReglas());
                       
                       //Vamos añadiendo a la lista de errores los que va 
                       //encontrando en los diferentes motores asignándoles un motor diferente
                       //a cada uno.
                       List<RegError> erroresMotor = new ArrayList<RegError>();
                       // Each record is cloned and tagged with the pointer of the engine that
                       // produced it. rellenarTabla maps that "motor" property back to a
                       // declaration letter.
                       for (int k = 0; k < lErrores.size(); k++) {
                           RegError reg = (RegError) lErrores.get(k).clone();
                           reg.setPropiedad("motor", ((IMotor)motor).getCurrentPtr());
                           erroresMotor.add(reg);
                       }
                   
                   String msg = "";
                   if(errores == null) {
                       errores = new ArrayList<RegError>();
                   }
                   if(warnings == null) {
                       warnings = new ArrayList<RegError>();
                   }
                
                   if(info == null) {
                       info = new ArrayList<RegError>();
                   }
                       
                    try {

                        String tipoError = "";
                        // A null error type counts as "E", so untyped records are treated as
                        // errors; the comparison ignores case.
                        for (int k = 0; k < erroresMotor.size(); k++) {
                            if (((RegError)erroresMotor.get(k)).getTipoError() != null)
                                tipoError = ((RegError) erroresMotor.get(k)).getTipoError();
                            else
                                tipoError = "E";
                            
                            if (tipoError.equalsIgnoreCase("I"))
                            {
                                ((List<RegError>)info).add((RegError)erroresMotor.get(k));
                            }
                            else if(tipoError.equalsIgnoreCase("W"))
                            {
                                ((List<RegError>)warnings).add((RegError)erroresMotor.get(k));
                            }
                            else
                            {
                                ((List<RegError>)errores).add((RegError)erroresMotor.get(k));
                            }
                        }
                    } finally {
                        // El siguiente motor toma su propia lista de errores
                        lErrores = null;
                    }
                 }
            }catch (Exception ex) {
                throw ex;
            }finally {
                // Switches back to the declaration active before the check, even after a failure.
                FuncionesRenta.irDeclaracion(dAuxiliar);
            }
            
            // Only real errors block continuing; warnings and information records leave sigo and
            // correcta true.
            sigo=(errores.size()==0);
            correcta=sigo;
            if (errores.size()==0)
            {
                // With no errors, a copy of configured record 99997 is added as information,
                // tagged with the first engine, so the table shows at least that entry.
                RegError reg = (RegError)Aplicacion.getMotorReglas().getGestorConfiguracion().getError("99997").clone();
                reg.setPropiedad("motor", motorInicial);
                info.add(reg);
                reg=null;

            }

            // Runs only after all declarations are processed, because it reads the three lists.
            rellenarTabla();
            jTable1.setDragEnabled(false);
            jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            
            // Impedimos que se muevan las columnas
            jTable1.getTableHeader().setReorderingAllowed(false);
        }catch(Exception e){
            // Any failure is logged and the dialog is still built, possibly with the placeholder
            // table from initComponents.
            AEATLogger.getLogger().fatal(e);
        }finally {
            // The original cursor is put back only if it was captured at the start.
            if(cursor!=null) AEAT100j.getFrame().setCursor(cursor);            
        }
    }
    
    

    /**
     * Builds err and the table model from errores, warnings and info, which must all be non-null.
     * Errors are merged first, so when a warning shares a code with an error, the error is kept.
     */
    public void rellenarTabla()
    {
        
        String columnas[] = { Aplicacion.getmResource().getString("avisos.tipo"), 
                              Aplicacion.getmResource().getString("avisos.codigo"),
                              Aplicacion.getmResource().getString("avisos.descripcion"),
                              Aplicacion.getmResource().getString("avisos.modalidad")
						    };

        // Cells are read-only so a double click triggers navigation instead of editing.
        dtm=new DefaultTableModel(columnas,0){ 
            static final long serialVersionUID = 0;
            @Override
            public boolean isCellEditable (int row, int column) 
            { 
                return false; 
            }
        };
        
        // At this point the model is still the placeholder from initComponents, whose column class
        // is Object, so this renderer becomes the default for every column.
        jTable1.setDefaultRenderer(jTable1.getColumnClass(0), new DefaultTableCellRenderer() {
            
          static final long serialVersionUID = 0L;
          // Cache of rendered components keyed "row-column", for example "3-2". Icon labels are
          // built once; text areas are rebuilt when missing or while repinta is true.
          Map<String,Object> valores=new HashMap<String,Object>();
            
          @Override
          public java.awt.Component getTableCellRendererComponent(JTable table, Object value, 
                          boolean isSelected, boolean hasFocus, int row, int column) {
              // Icon cells, the first column, are shown as a label holding the icon.
              if (Icon.class.isAssignableFrom(value.getClass())) {
                  if (valores.get(row+"-"+column)==null){
                      valores.put(row+"-"+column, new javax.swing.JLabel((Icon)value));
                  }					
                  return ((javax.swing.JLabel)valores.get(row+"-"+column));
              }
              else
              {
                  if (repinta || valores.get(row+"-"+column)==null){
                      JTextArea textArea=new JTextArea(value.toString());
                      textArea.setAutoscrolls(true);
                      textArea.setLineWrap(true);
                      textArea.setWrapStyleWord(true);
                      textArea.setToolTipText(value.toString());
                      textArea.setBorder(null);
                      // The width is set to the column width minus 1 so the preferred height
                      // reflects word wrapping at that width.
                      textArea.setSize(table.getColumnModel().getColumn(column).getWidth()-1, textArea.getPreferredSize().height);                  
                      int actualHeight = table.getRowHeight(row);
                      // 8 pixels of padding are added to the wrapped text height.
                      int wantedHeight = textArea.getPreferredSize().height+8;
                      // Se ajusta la altura de la fila al texto
                      if (actualHeight != wantedHeight && (column == 1 || actualHeight < wantedHeight)){
                          table.setRowHeight(row,wantedHeight);
                      }  
                      valores.put(row+"-"+column,textArea);
                      
                  }
                  // Colours are set on every call because the cached component is shared between
                  // selected and unselected paints.
                  if (isSelected) {
                      ((JTextArea) valores.get(row+"-"+column)).setBackground(Color.DARK_GRAY);
                      ((JTextArea) valores.get(row+"-"+column)).setForeground(Color.WHITE);
                  }
                  else{
                      ((JTextArea) valores.get(row+"-"+column)).setBackground(Color.WHITE);
                      ((JTextArea) valores.get(row+"-"+column)).setForeground(Color.BLACK);
                  }
                  return (JTextArea)valores.get(row+"-"+column);
              }
          }
        });
        // img1 marks errors; img2 marks information and warnings.
        ImageIcon img1 = new ImageIcon(this.getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + "error.gif"));
        ImageIcon img2 = new ImageIcon(this.getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + "informacion.png"));
        // Re-enabled here and disabled again as soon as any row gets the error icon.
        jButton2.setEnabled(true);

        java.util.List<RegError> reg = new  ArrayList<RegError>();

        err = new ArrayList<RegError>();
                if(errores.size()>0) {
                    for(int i=0;i<errores.size();i++){
                        reg.add(errores.get(i));
                    }
                }
                if(warnings.size()>0) {
                    for(int i=0;i<warnings.size();i++){
                        reg.add(warnings.get(i));
                    }
                }
                if(info.size()>0) {
                    for(int i=0;i<info.size();i++){
                        reg.add(info.get(i));
                    }
                }                
                // Se descartan los errores con el mismo código
                boolean encontrado;
                // Drops records whose code matches one already kept, ignoring case. The same code
                // raised by two declarations therefore appears once, under the first declaration's
                // tag.
                for (int i = 0; i < reg.size(); i++) {
                   encontrado = false;
                   for (int j = 0; j < err.size(); j++) {
                       if (err.get(j).getIdError().equalsIgnoreCase(reg.get(i).getIdError())){
                           encontrado=true;
                           break;
                       }
                   }
                   if (!encontrado)
                       err.add(reg.get(i));
                }                
                reg=null;

        int i=0;
        for (;i<err.size();i++) {
            // The code shown comes from the record id when the message is empty, or from the text
            // before '#'. For "E01#texto" the code is "E01"; a message without '#' leaves the code
            // empty.
            String sIdError = "", sDescripError = "", descrip = err.get(i).getMsg();
            // El mensaje puede venir como "codigo#texto"; la descripción se toma del código
            if (descrip.equals("")) {
                sIdError = err.get(i).getIdError();
            } else {
                int pos = descrip.indexOf('#');
                if (pos != -1) {
                    sIdError = descrip.substring(0, pos);
                }
            }
            // The description is looked up from the code, not taken from the message text.
            sDescripError = JMensajesProperties.dameMensaje(sIdError);
            
            //1.- Icono --> INFORMACIÓN || ERROR
            Vector java = new Vector();
            try {
                // Types "I" and "W" get the information icon. Any other type, or a null type that
                // makes this comparison throw, falls into the catch, which sets the error icon and
                // disables jButton2.
                if (err.get(i).getTipoError().equalsIgnoreCase("I") || (err.get(i).getTipoError().equalsIgnoreCase("W"))) {
                    java.addElement(img2);
                } else{
                    throw new Excepcion("Poner icono de Error");
                }
            } catch (Exception e) {
                java.addElement(img1);
                jButton2.setEnabled(false);
            }
            //2.- Código del error
            java.addElement(sIdError);
            //3.- Descripción del error
            java.addElement(sDescripError);
            //4.- Declaración a la que pertenece el error
            String decla="";
            String aux2 ="";
            // A field that already holds ')' carries its declaration letter as the character after
            // the last '(', so "casilla(C)" gives "C".
            String campo=err.get(i).getCampoError();
            int ptr=-1;
            if (campo.contains(")")){
                decla=campo.substring(campo.lastIndexOf('(')+1,campo.lastIndexOf('(')+2);
            }else{
                try {
                    // Without that suffix, the declaration is worked out from the engine pointer
                    // stored on the record. Pointers 0 to 4 map to D, C, 1, 2 and J.
                    ptr=FuncionesRentaComprobacionDeclaracion.switchMotor(err.get(i).getPropiedad("motor").toString());
                } catch (Exception eko) {
                AEATLogger.getLogger().fatal(eko);
                }
                // aux2 starts as the pointer number and is replaced with a resource name when the
                // letter matches a case below.
                aux2=String.valueOf(ptr);
                switch(ptr){
                    case 0:{decla="D";break;}
                    case 1:{decla="C";break;}
                    case 2:{decla="1";break;}
                    case 3:{decla="2";break;}
                    case 4:{decla="J";break;}
                    default:{break;}
                }   
                String campoFinal=campo+"("+decla+")";
                // The record itself is changed so its field carries "(x)". Revisar and the PDF
                // export read the declaration from that suffix, and a second call here takes the
                // first branch.
                err.get(i).setCampoError(campoFinal);
                    
            }
            // Turns the declaration letter into the localized name shown in the fourth column.
            switch (decla.charAt(0)) {
                case 'C': {
                    aux2=Aplicacion.getmResource().getString("menu.conyuge");
                    break;
                }
                case '1': {
                    aux2=Aplicacion.getmResource().getString("menu.hijo1");
                    break;
                }
                case '2': {
                    aux2=Aplicacion.getmResource().getString("menu.hijo2");
                    break;
                }
                case 'D': {
                    aux2=Aplicacion.getmResource().getString("menu.declarante");
                    break;
                }
                case 'J': {
                    aux2=Aplicacion.getmResource().getString("menu.conjunta");
                    break;
                }
                
            }
            java.addElement(aux2);
            dtm.addRow(java);            
        }
        
        // The new model replaces the placeholder only after all rows are added; the dialog gets a
        // fixed 720 by 480 size.
        jTable1.setModel(dtm);
        setSize(720, 480);
        setResizable(false);
    }

    /**
     * Resets sigo on every show or hide, so a result is only true when jButton2 is clicked during
     * this showing.
     */
    @Override
    public void setVisible(boolean visible)
    {

        this.repaint();
        sigo=false;
        if (visible)
        {
            // Revisar and PDF export are offered only when there are errors or warnings to act on.
            // Continuing needs correcta unless Pdf100 allows printing despite errors.
            jButton1.setEnabled(errores.size()>0 || warnings.size()>0);
            jButton2.setEnabled(correcta);
            jButton4.setVisible(errores.size()>0 || warnings.size()>0);
            if(Pdf100.isImprimirPeseAQueTengaErrores()) { 
               jButton2.setEnabled(true);
            }
            
            getJCopiaAdicional().setEnabled(jButton2.isEnabled());

            // Column widths scale with the table font size relative to 12. Size 12 gives 42, 55
            // and 80 pixels for the icon, code and declaration columns; size 16 gives 56, 73 and
            // 106. The description column takes the rest.
            int altura=((Font)UIManager.getLookAndFeelDefaults().get("Table.font")).getSize();
        
            TableColumn columna = jTable1.getColumnModel().getColumn(0);
            String cabecera = columna.getHeaderValue().toString();
        
            int alto = (42 * altura / 12);
            columna.setMaxWidth(alto);
            columna.setMinWidth(alto);
            TableColumn columna1 = jTable1.getColumnModel().getColumn(1);
            columna1.setMinWidth(55 * altura / 12);
            columna1.setMaxWidth(55 * altura / 12);
            
            TableColumn columna2 = jTable1.getColumnModel().getColumn(2);
            columna2.sizeWidthToFit();
            TableColumn columna3 = jTable1.getColumnModel().getColumn(3);
            columna3.setMaxWidth(80 * altura / 12);
            columna3.setMinWidth(80 * altura / 12);
            initBotones();
            // A double click on a row does the same as Revisar.
            jTable1.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mouseClicked( MouseEvent e )
                    {
                    if((e.getClickCount()) == 2 ) {
                          jButton1ActionPerformed();
                        }
                    }
                    @Override
                    public void mouseEntered(MouseEvent e) {
                        // Entering the table raises repinta and requests a repaint, so text cells
                        // are rebuilt against the column widths set above. The flag is cleared on
                        // a later turn of the event queue.
                        if (!repinta)
                        {
                            repinta = true;
                            repaint();
                            SwingUtilities.invokeLater(new Runnable() {
                                @Override
                                public void run() {
                                    repinta = false;
                                }
                            });
                        }
                        super.mouseEntered(e);
                    }
                 });
            // For the modal dialog built by the four-argument constructor, this call returns only
            // once the dialog is closed, so the lines after it run after the user's choice.
            super.setVisible(true);
            repaint();
            SwingUtilities.invokeLater(new Runnable() {
                      @Override
                      public void run() {
                          System.gc();
                          pintar();
                      }
                 });
        }
        else
        {
            super.setVisible(false);
        }
    }
    
    /**
     * Repaints and paints the dialog at once with its current graphics; any exception while
     * painting is ignored.
     */
    public void pintar()
    {
        try
        {
            super.repaint();
            this.repaint();
            super.paintAll(super.getGraphics());
            this.paintAll(this.getGraphics());
        }
        catch(Exception ex){}
    }

    private void initBotones()
    {
    }
    
    /**
     * Lays out the table across the top row on a GridBagLayout, with the buttons, text pane,
     * legend labels and checkbox below it. The 4 by 4 placeholder model is replaced by
     * rellenarTabla.
     */
    private void initComponents()
    {
        
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        setJCopiaAdicional(new JCheckBox());
        jButton3 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jTextPane1 = new javax.swing.JTextPane();
        jLabel0 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();

        getContentPane().setLayout(new GridBagLayout());
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jScrollPane1.setAutoscrolls(true);
        
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] { {null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}},
            new String [] { "Title 1", "Title 2", "Title 3", "Title 4" }));
        UIDefaults thisUIDefaults = UIManager.getLookAndFeelDefaults();
        Font font = (Font)thisUIDefaults.get("Table.font");
        // Starting row height is the table font size plus 4; the renderer later enlarges rows
        // whose text wraps.
        int iAltoCelda = font.getSize()+4;
        
        jTable1.setRowHeight(iAltoCelda);
        jScrollPane1.setViewportView(jTable1);

        GridBagConstraints gridBagConstraints;
        gridBagConstraints = new GridBagConstraints();
        // The table spans nine grid columns and takes all spare width and height.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 9;
        gridBagConstraints.fill=GridBagConstraints.BOTH;
        gridBagConstraints.weightx=1;
        gridBagConstraints.weighty=1;
        gridBagConstraints.insets = new Insets(5, 10, 5, 10);
        getContentPane().add(jScrollPane1, gridBagConstraints);

        jButton1.setIcon(new ImageIcon(this.getClass().getResource (Aplicacion.DIRECTORIO_IMAGES + "lupa.gif")));
        jButton1.setMnemonic('R');
        jButton1.setText("Revisar");
        jButton1.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                jButton1ActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth=2;
        gridBagConstraints.gridheight=2;
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(3, 5, 2, 10);
        getContentPane().add(jButton1, gridBagConstraints);

        jButton2.setIcon(new ImageIcon(this.getClass().getResource (Aplicacion.DIRECTORIO_IMAGES + "imprimir.png")));
        jButton2.setMnemonic('I');
        jButton2.setText("Imprimir");
        jButton2.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                jButton2ActionPerformed();
            }
        });
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth=2;
        gridBagConstraints.gridheight=2;
        gridBagConstraints.ipadx=10;
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(3, 5, 2, 10);
        getContentPane().add(jButton2, gridBagConstraints);
        

        jButton3.setIcon(new ImageIcon(this.getClass().getResource (Aplicacion.DIRECTORIO_IMAGES + "cancel.png")));
        jButton3.setMnemonic('C');
        jButton3.setText("Cancelar");
        jButton3.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                jButton3ActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth=2;
        gridBagConstraints.gridheight=2;
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(3, 5, 2, 10);
        getContentPane().add(jButton3, gridBagConstraints);

        // Hidden from the start; only its enabled state is managed, in setVisible.
        getJCopiaAdicional().setVisible(false);
        getJCopiaAdicional().setText(Aplicacion.getmResource().getString("prn.copiaadicional"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth=4;
        gridBagConstraints.gridheight=1;
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(3, 5, 2, 10);
        getContentPane().add(getJCopiaAdicional(), gridBagConstraints);
        
        
        

        // Transparent pane that adds padded space between the buttons and the legend.
        jTextPane1.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth=7;
        gridBagConstraints.gridheight=4;
        gridBagConstraints.fill=GridBagConstraints.BOTH;
        gridBagConstraints.ipadx=344;
        gridBagConstraints.ipady=29;
        gridBagConstraints.insets = new Insets(5, 10, 5, 5);
        getContentPane().add(jTextPane1, gridBagConstraints);
        
        
      // Legend labels use the same icons as the table: information for warnings and error for
      // errors.
      jLabel0.setIcon(new ImageIcon(this.getClass().getResource (Aplicacion.DIRECTORIO_IMAGES + "informacion.png")));
      jLabel0.setText("Avisos");
      gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridx = 1;
      gridBagConstraints.gridy = 8;
      gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints.ipadx = 15;
      gridBagConstraints.insets = new Insets(3, 50, 5, 5);
      getContentPane().add(jLabel0, gridBagConstraints);
      
      jLabel1.setIcon(new ImageIcon(this.getClass().getResource (Aplicacion.DIRECTORIO_IMAGES + "error.gif")));
      jLabel1.setText("Errores");
      gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridx = 4;
      gridBagConstraints.gridy = 8;
      gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints.ipadx = 15;
      gridBagConstraints.insets = new Insets(3, 50, 5, 5);
      getContentPane().add(jLabel1, gridBagConstraints);


    
        jButton4.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                jButton4ActionPerformed();
            }
        });
        jButton4.setIcon(new ImageIcon(this.getClass().getResource (Aplicacion.DIRECTORIO_IMAGES + "prnerr.png")));

        jButton4.setMnemonic('E');
        jButton4.setText("Imprimir errores");
        // Hidden until setVisible shows it when there are errors or warnings.
        jButton4.setVisible(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth=2;
        gridBagConstraints.gridheight=2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 21;
        gridBagConstraints.insets = new Insets(3, 15, 2, 5);
        getContentPane().add(jButton4, gridBagConstraints);
        
              

    }

    /**
     * Moves the main window to the field behind the selected row. It parses the record's field
     * reference, switches declaration and panel, focuses the component and updates navigation
     * state, then closes the dialog.
     */
    private void jButton1ActionPerformed()
    {
        try
        {
            sigo = false;
            int row=jTable1.getSelectedRow();
            // Without a selection, message WIN063 is shown and the dialog stays open.
            if(row==-1){
                JMensajesProperties mensaje=new JMensajesProperties("WIN063");
                mensaje.muestraMensaje();
                return;
            }
            
            RegError error = err.get(row);
            String campoError = error.getCampoError();
            long posicion = -1;
            String variable = "";
            // A "%n$name" part gives a one-digit position and an engine variable. For "x%3$L" the
            // position is 3, the variable "L" and the field "x".
            if(campoError.contains("%")){
                int posi = campoError.indexOf("%");
                posicion = Long.parseLong(""+campoError.substring(posi+1,posi+2));
                variable = campoError.substring(campoError.indexOf("$")+1,campoError.length());
                campoError = campoError.substring(0,posi);
            }
            String c="";
            String aux="";
            // A trailing "(x)" switches the application to that declaration first, so "casilla(C)"
            // calls irADeclaracion('C') and leaves "casilla".
            if(campoError.endsWith(")"))
            {
                // Cambiamos a la declaración indicada entre paréntesis
                c = campoError.substring(campoError.lastIndexOf('(')+1,campoError.lastIndexOf(')'));
                ((Irpf2010)framePadre).irADeclaracion(c.charAt(0));
                campoError = campoError.substring(0,campoError.lastIndexOf('('));
            }
            if (campoError.contains(":")){
                // Personal-data fields open the personal data view for the declarant number found
                // after '#', or 0 when it is absent or not a digit. For example,
                // "DATOSPERSONALES#1:nif(C)" opens number 1.
                if (campoError.toUpperCase().startsWith("DATOSPERSONALES")){
                    int nDeclarante=0;
                    if (campoError.contains("#")) {
                        try {
                           aux = campoError.substring(campoError.indexOf("#")+1,campoError.indexOf("#")+2);
                           nDeclarante = Integer.parseInt(aux);
                        } catch (Exception ex) {nDeclarante=0;}
                    }

                    ((Irpf2010)framePadre).datosPersonales(nDeclarante);
                    // The field name is taken again from the stored reference after ':', and its
                    // "(x)" suffix is removed. This branch then focuses and closes without the
                    // navigation updates below.
                    campoError=error.getCampoError().substring(error.getCampoError().indexOf(":")+1);
                    campoError=(campoError.endsWith(")")) ? campoError.substring(0,campoError.lastIndexOf('(')):campoError;
                    Object[] obj=buscarPartida(campoError);
                    Component lpgc=(Component)obj[0];
                    Aplicacion.getmPanelBotones().cambiarDialogo((Integer)obj[1]);
                    lpgc.requestFocusInWindow();
                    dispose();
                    return;
                }else{
                    // For other prefixed references, only the part after ':' names the component.
                    campoError = campoError.substring(campoError.indexOf(":")+1);
                }
                
            }
            // buscarPartida returns the component, its panel index and 100, or null. A null makes
            // the next line throw, and the outer catch logs it with the dialog left open.
            Object[] obj=buscarPartida(campoError);
            Component lpgc=(Component)obj[0];
            
            Aplicacion.getmPanelBotones().cambiarDialogo((Integer)obj[1]);
            lpgc.requestFocusInWindow();
            
            if(posicion!=-1){
                    // Moves the engine's variable to the position read from the "%n" part.
                    Aplicacion.getMotorReglas().move(variable,posicion);
            }
            // Panel names have the form "prefix@suffix". The visible panel's prefix is matched
            // against the visualization list to find its index, and pos stays 0 when nothing
            // matches.
            Component mscrollAux = Aplicacion.getmScroll().getViewport().getComponent(0);
            int pos=0,cont=0;
            JPanel panelPosicion=new JPanel();
            Component[] components=Aplicacion.getmPanelBotones().getComponents();
            int posi = Aplicacion.getmListaPanelesVisualizacion().size();
            for (int j=0;j<posi;j++){
                JPanel panAux = (JPanel)Aplicacion.getmListaPanelesVisualizacion().get(j);
                String aux1 = panAux.getName().substring(0,panAux.getName().indexOf("@"));
                String aux2 = ((JPanel)mscrollAux).getName().substring(0,((JPanel)mscrollAux).getName().indexOf("@"));
                if (aux2.equalsIgnoreCase(aux1)){
                    pos = j;
                    break;
                }
            }
        
            if (pos>=0){
                for (int j=0;j<Aplicacion.getmListaPaneles().size();j++){
                    SwingUtilities.updateComponentTreeUI((Component)Aplicacion.getmListaPaneles().get(j));
                }
                // Estado de los botones anterior/siguiente y de los menús de navegación
                if (pos==0){
                    for (int j=0;j<Aplicacion.getmPanelBotones().getComponentCount();j++){
                        String name=components[j].getName();
                        if (name!=null){
                            if (name.equalsIgnoreCase("anterior")) {
                                components[j].setEnabled(false);
                                Aplicacion.getInstancia().getMenuIrA().getMenuComponent(1).setEnabled(false);
                                Aplicacion.getInstancia().getMpopup().getComponent(5).setEnabled(false);
                            }else if (name.equalsIgnoreCase("siguiente")) {
                                components[j].setEnabled(true);
                                Aplicacion.getInstancia().getMenuIrA().getMenuComponent(2).setEnabled(true);
                                Aplicacion.getInstancia().getMpopup().getComponent(6).setEnabled(true);
                            }
                        }
                    }
                    Aplicacion.getInstancia().getMenuIrA().getMenuComponent(0).setEnabled(false);
                    Aplicacion.getInstancia().getMenuIrA().getMenuComponent(1).setEnabled(false);
                    Aplicacion.getInstancia().getMenuIrA().getMenuComponent(2).setEnabled(true);
                    Aplicacion.getInstancia().getMenuIrA().getMenuComponent(3).setEnabled(true);
                    Aplicacion.getInstancia().getMpopup().getComponent(4).setEnabled(false);
                    Aplicacion.getInstancia().getMpopup().getComponent(5).setEnabled(false);
                    Aplicacion.getInstancia().getMpopup().getComponent(6).setEnabled(true);
                    Aplicacion.getInstancia().getMpopup().getComponent(7).setEnabled(true);
                }else if (pos==posi-1){
                    for (int j=0;j<Aplicacion.getmPanelBotones().getComponentCount();j++){
                        String name=components[j].getName();
                        if (name!=null){
                            if (name.equalsIgnoreCase("siguiente")) {
                                components[j].setEnabled(false);
                                Aplicacion.getInstancia().getMenuIrA().getMenuComponent(2).setEnabled(false);
                                Aplicacion.getInstancia().getMpopup().getComponent(6).setEnabled(false);
                            }else if (name.equalsIgnoreCase("anterior")) {
                                components[j].setEnabled(true);
                                Aplicacion.getInstancia().getMenuIrA().getMenuComponent(1).setEnabled(true);
                                Aplicacion.getInstancia().getMpopup().getComponent(5).setEnabled(true);
                            }
                        }
                    }
                    Aplicacion.getInstancia().getMenuIrA().getMenuComponent(0).setEnabled(true);
                    Aplicacion.getInstancia().getMenuIrA().getMenuComponent(1).setEnabled(true);
                    Aplicacion.getInstancia().getMenuIrA().getMenuComponent(2).setEnabled(false);
                    Aplicacion.getInstancia().getMenuIrA().getMenuComponent(3).setEnabled(false);
                    Aplicacion.getInstancia().getMpopup().getComponent(4).setEnabled(true);
                    Aplicacion.getInstancia().getMpopup().getComponent(5).setEnabled(true);
                    Aplicacion.getInstancia().getMpopup().getComponent(6).setEnabled(false);
                    Aplicacion.getInstancia().getMpopup().getComponent(7).setEnabled(false);
                }else{
                    for (int j=0;j<Aplicacion.getmPanelBotones().getComponentCount();j++){
                        String name=components[j].getName();
                        if (name!=null){
                            if (name.equalsIgnoreCase("siguiente")) {
                                components[j].setEnabled(true);
                                Aplicacion.getInstancia().getMenuIrA().getMenuComponent(2).setEnabled(true);
                                Aplicacion.getInstancia().getMpopup().getComponent(6).setEnabled(true);
                            }else if (name.equalsIgnoreCase("anterior")) {
                                components[j].setEnabled(true);
                                Aplicacion.getInstancia().getMenuIrA().getMenuComponent(1).setEnabled(true);
                                Aplicacion.getInstancia().getMpopup().getComponent(5).setEnabled(true);
                            }
                        }
                    }
                    Aplicacion.getInstancia().getMenuIrA().getMenuComponent(0).setEnabled(true);
                    Aplicacion.getInstancia().getMenuIrA().getMenuComponent(3).setEnabled(true);
                    Aplicacion.getInstancia().getMpopup().getComponent(4).setEnabled(true);
                    Aplicacion.getInstancia().getMpopup().getComponent(7).setEnabled(true);
                }
                // Se busca en el árbol el nodo del panel visible
                Component comp = Aplicacion.getmScroll().getViewport().getComponent(0);
                AEAT100j.getFrame();
                // Walks the tree's leaves backwards from the last one, replacing subpanel nodes by
                // their parent. It stops at the node whose panel name equals the part after '@' of
                // the visible panel's name.
                NodoArbol raiz = (NodoArbol)((NodoArbol)Irpf2010.getTop().getRoot()).getLastLeaf();
                while(raiz!=null) {
                    if(raiz.essubpanel) {
                        raiz = (NodoArbol)raiz.getParent();
                    }
                    if(raiz.getMNomPanel()!=null && raiz.getMNomPanel().equals(comp.getName().split("@")[1])) {
                        break;
                    }
                    raiz = (NodoArbol)raiz.getPreviousLeaf();
                }

                // The found node is expanded, selected and scrolled into view in the tree.
                TreePath tp = new TreePath(raiz.getPath());
                Aplicacion.getmArbol().makeVisible(tp);
                Aplicacion.getmArbol().setSelectionPath(tp);
                Aplicacion.getmArbol().scrollPathToVisible(tp);
                
                AEAT100j.getFrame().actualizarEstadoBotones(pos);
            }
            dispose();
        }catch(Exception e){
            AEATLogger.getLogger().fatal(e);
        }
    }
    
    /**
     * Searches the visualization panels for a component with that exact name. It returns
     * [component, panel index, 100], or null when none matches.
     */
    public Object[] buscarPartida(String palabra){
            Object[] obj = partidaEnArray(palabra, Aplicacion.getmListaPanelesVisualizacion());
            if(obj!=null)
                {obj[2]=new Integer(100);return obj;}
            return null;
        }

    /**
     * Returns the match from the first panel in list order that holds it, with that panel's index
     * stored in slot 1.
     */
    public static Object[] partidaEnArray(String palabra, ArrayList<JPanel> lista) {
        Object[] obj;
        for(int i=0;i<lista.size();i++)
        {
            obj = partidaEnContainer(palabra,(JPanel) lista.get(i));
            if(obj!=null) {obj[1]=new Integer(i);return obj;}
        }
        return null;
    }
    /**
     * Depth-first search for a component whose name equals palabra exactly, case included.
     * Children that are not Containers make the cast throw and are skipped; only slot 0 of the
     * returned array is filled here.
     */
    public static Object[] partidaEnContainer(String palabra, Container container){
        Component[] co = container.getComponents();
        Object[] obj;
        for(int i=0;i<co.length;i++)
        {
            Component com = co[i];
            if(palabra.equals(com.getName())) {
                obj=new Object[3];
                obj[0]=com;
                return obj;
            }
            try {
                obj = partidaEnContainer(palabra, (Container) com);//recursividad
                if(obj!=null)
                    return obj;
            }catch (Exception ex) {
                continue;
            }
        }
        return null;
    }

    /**
     * Closes with sigo false, so the caller does not continue.
     */
    private void jButton3ActionPerformed()
    {
        sigo = false;
        dispose();
    }


    /**
     * Splits text into lines no wider than width, measured by BaseFont.getWidth in units of 1/1000
     * of the font size. 45000 at 8 points is 360 points. When the text so far is too wide, the
     * break moves back to the last space, and the next line starts at that space. Any failure is
     * logged and null is returned.
     */
    private ArrayList<String> divideCadena(BaseFont bf,String palabra,int width) {
        try{
        ArrayList<String> lista=new ArrayList<String>();
        int pos1=0,pos2=0;
        for(pos2=0;pos2<palabra.length();pos2++){
            if((bf.getWidth(palabra.substring(pos1,pos2)))>(width))
            {
                int aux=pos2;
                // Se corta en el último espacio anterior
                while (pos2>pos1&&palabra.charAt(pos2)!=' ')
                     --pos2;
                
                lista.add(palabra.substring(pos1,pos2));
                pos1=pos2;
                pos2=aux;
            }
        }
        if (pos1<palabra.length())
            lista.add(palabra.substring(pos1));
        return lista;
        }catch(Exception e){
            AEATLogger.getLogger().fatal("",e);
            return null;
        }
    }
    
    /**
     * Saves every err entry to a chosen PDF, stamping the errores.pdf template on each page and
     * writing wrapped messages with an icon and declaration name. Closing the chooser without a
     * file does nothing.
     */
    private void jButton4ActionPerformed()
    {
        try
        {
                String extensionesDescripcion[] = { "Ficheros PDF" };
                String extensiones[] = { "PDF" };

                String rutaPDFs = AEATHerramientas.compruebaRutaParaFicherosSinoEstablecerPorDefecto(Aplicacion.configuracion().dameEntrada("ruta PDFs"));

                File fichero =
                AEATHerramientas.seleccionarFicheroParaGuardar(
                                          AEAT100j.getFrame(),
                                          "Seleccione un nombre para el fichero PDF.",
                                          extensionesDescripcion,
                                          extensiones,
                                          rutaPDFs,
                                          null,
                                          null);

                if(fichero == null) {
                    return;
                }

                // Plantilla de página para el listado de errores
                PdfReader reader = new PdfReader(JMotorImpresion.class.getResource("errores.pdf"));

                // Marco del documento
                Rectangle rectangle = reader.getPageSize(1);

                // Añadir el documento
                Document document = new Document(rectangle,10,10,10,10);

                // Content is written to the chosen file through the writer's direct content, not
                // through document paragraphs.
                PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(fichero));

                // Abrir el documento.
                document.open();

                // Usar el contenido directo.
                PdfContentByte cb = writer.getDirectContent();

                // Fuente Times en negrita
                BaseFont bf = BaseFont.createFont("Times-Bold", "Cp1252", false);

                document.newPage();
                PdfImportedPage page1 = writer.getImportedPage(reader, 1);
                cb.addTemplate(page1, 0, 0);

 
                String modalidad = "Declarante";
                try {
                   // The default declaration name is the current declaration; each entry's "(x)"
                   // suffix replaces it below.
                   modalidad = FuncionesRenta.cualDeclaracion().toString();
                } catch (Exception ex) {
                   AEATLogger.getLogger().fatal(ex);
                }

                // y starts at 730 and drops 15 per printed line and another 15 after each entry.
                // control counts those steps for page breaks.
                int control=0;
                int y=730;
                String dec="";
                //Imprimo el error y el campo.
                for (int i=0; i < err.size(); i++){
                 
                        String aux =err.get(i).getMsg();
						
                        // The printed text is "code#description" with the description looked up by
                        // code. For example, "E01#old" becomes "E01#" plus the message for "E01";
                        // messages without '#' print unchanged.
                        if (aux.equals("")){
                            String IdError=(err.get(i).getIdError());
                            aux=IdError+"#"+JMensajesProperties.dameMensaje(IdError);
                        }else{
                            int pos = aux.indexOf('#');
                            if (pos != -1){
                                String msjCorregido=aux.substring(0,pos);
                                aux=msjCorregido+"#"+JMensajesProperties.dameMensaje(msjCorregido);
                            }
                        }
						
                    // Lines are limited to 45000 units, which is 360 points at the 8-point size
                    // used.
                    ArrayList<String> lista=divideCadena(bf,aux,45000);
                    for(int j=0;j<lista.size();j++){
                        ++control;
                        // A new page starts when the lines and entry gaps written so far plus this entry's line
                        // count would pass 33. The template is stamped again and y goes back to
                        // 730.
                        if((control+lista.size())>33){
                            control=0;
                            y=730;
                            document.newPage();
                            PdfImportedPage page1_1 = writer.getImportedPage(reader, 1);
                            cb.addTemplate(page1_1, 0, 0);
                        }
                        y-=15;

                                // Only an entry's first line gets the icon and the declaration
                                // name. The information icon is placed at x 65 and the error icon
                                // at x 60, 20 points below the text line.
                                if(j==0){  
                                    int l=65;
                                    Image bufferedImg = null;
                                    if(err.get(i).getTipoError().equalsIgnoreCase("I") || err.get(i).getTipoError().equalsIgnoreCase("W")){
                                         bufferedImg = Toolkit.getDefaultToolkit().createImage(this.getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + "informacion.png"));
                                        
                                    }
                                    else {
                                        bufferedImg = Toolkit.getDefaultToolkit().createImage(this.getClass().getResource(Aplicacion.DIRECTORIO_IMAGES + "error.png"));
												l=60;
                                    }
                                 String errorTipo=err.get(i).getCampoError();

								    try {
									// The declaration letter follows the last '(' of the field
									// reference that rellenarTabla completed. A letter matching no
									// case keeps the name used for the previous entry, and a
									// failure falls back to the current declaration.
									dec = errorTipo.substring(errorTipo.lastIndexOf('(')+1,errorTipo.lastIndexOf('(')+2);
									switch(dec.charAt(0)){
										case 'D':
										{
											modalidad = com.selbezo.aplicacion.Aplicacion.getmResource().getString("menu.declarante");
											break;
										}
										case 'C':
										{
											modalidad = com.selbezo.aplicacion.Aplicacion.getmResource().getString("menu.conyuge");
											break;
										}
										case '1':
										{
											modalidad = com.selbezo.aplicacion.Aplicacion.getmResource().getString("menu.hijo1");
											break;
										}
										case '2':
										{
											modalidad = com.selbezo.aplicacion.Aplicacion.getmResource().getString("menu.hijo2");
											
											break;
										}
										case 'J':
										{
											modalidad = com.selbezo.aplicacion.Aplicacion.getmResource().getString("menu.conjunta");
											break;
										}
									}
								} catch (Exception e) {
									try {
									   modalidad = FuncionesRenta.cualDeclaracion().toString();
									} catch (Exception ex) {
									   AEATLogger.getLogger().fatal(e);
									}
								}

                                com.lowagie.text.Image image= com.lowagie.text.Image.getInstance(bufferedImg, null, false);
                                image.setAbsolutePosition(l,y-20);
                                cb.addImage(image); 

                                cb.beginText();
                                cb.setFontAndSize(bf, 8);
                                cb.setColorFill(Color.black);
                                // The declaration name is printed at x 505 and the message lines
                                // at x 120, all at 8 points.
                                cb.showTextAligned(PdfContentByte.ALIGN_LEFT, modalidad, 505, y, 0 );
                                cb.endText();      
                                }
                            cb.beginText();
                            cb.setFontAndSize(bf, 8);
                            cb.setColorFill(Color.black);
                            cb.showTextAligned(PdfContentByte.ALIGN_LEFT, (String) lista.get(j), 120, y, 0 );
                            cb.endText(); 
                    }
                    // Entry gap: one blank line step that also counts toward the 33-step page
                    // limit.
                    y-=15;
                    ++control;
                }

            document.close();

            // Success and failure each show their own message; a failure is also logged.
            JMensajesProperties mensaje=new JMensajesProperties("APP013",16);
            mensaje.muestraMensaje();
        }catch(Exception e) {
            AEATLogger.getLogger().fatal("",e);
            JMensajesProperties mensaje=new JMensajesProperties("APP014",11);
            mensaje.muestraMensaje();
            return;
        }
    }
 

    /**
     * The only action that sets sigo to true before closing, so callers go on to print or send.
     */
    private void jButton2ActionPerformed()
    {
        sigo = true;
        dispose();


    }



    
    /**
     * The action hooks below do nothing here; accionAceptar always returns true.
     */
    public boolean accionAceptar(){return true;}


    
    public void accionAyuda(){}

    
    public void accionCalculadora(){}

    
    public void accionCancelar(){}

    
    public void accionConsulta(){}


    /**
     * @return the jCopiaAdicional
     */
    public JCheckBox getJCopiaAdicional() {
        return jCopiaAdicional;
    }

    /**
     * @param jCopiaAdicional the jCopiaAdicional to set
     */
    public void setJCopiaAdicional(JCheckBox jCopiaAdicional) {
        // initComponents creates the checkbox through this setter.
        this.jCopiaAdicional = jCopiaAdicional;
    }
}
