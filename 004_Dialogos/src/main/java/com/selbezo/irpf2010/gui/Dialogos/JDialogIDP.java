/*
 * Modal dialog that reads stored declarations from the DECLARACIONES table, lists their keys for
 * single selection and, on accept, copies personal, spouse, children and ascendant entries from
 * the chosen one into the application's current rule engine. The constructor calls
 * cargaTablaDeclaraciones, which has cargaDeclaraciones fill listaDeclaraciones with alternating
 * key and XML data, then builds listaVisible from the keys. initComponents must run after that,
 * because the JList is built on listaVisible. accionAceptar maps list row i to data entry 2*i+1,
 * parses it into an auxiliary engine, screens children through hijoValido and copies the fixed
 * child slots with vuelcaHijo. If loading fails, the constructor sets closeMe and returns before
 * any component exists.
 */
package com.selbezo.irpf2010.gui.Dialogos;

import com.selbezo.Utilidades.JarClassLoader;
import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.componentes.AEATcontenedores;
import com.selbezo.componentes.JDialogo;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.motorreglas.Motor.FactoriaMotor;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;

import org.apache.crimson.jaxp.DocumentBuilderFactoryImpl;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public final class JDialogIDP extends JDialogo implements AEATcontenedores {

    static final long serialVersionUID = 0L;

    /**
     * Flat list of pairs: the key of declaration i sits at index 2*i and its XML data at 2*i+1.
     * Every index calculation in this class depends on that layout.
     */
    private List<String> listaDeclaraciones;

    /**
     * Connection supplied by the caller and read only in cargaDeclaraciones. This class never
     * closes it.
     */
    private Connection conn;

    /**
     * Set to true when the constructor cannot load the declarations; it is read back through
     * isCloseMe.
     */
    private boolean closeMe;
    /**
     * Outcome of the last accionAceptar call: true only after a complete copy.
     */
    private boolean resultado;

    /**
     * Keys only, in the same order as listaDeclaraciones, so visible row i matches key 2*i and
     * data 2*i+1.
     */
    private Vector<String> listaVisible;

    public JDialogIDP(Frame parent, Connection conn) {
        super(parent, true);

        this.listaDeclaraciones = new ArrayList<String>();
        this.conn = null;
        this.closeMe = false;
        this.resultado = false;

        this.conn = conn;
        // The title shows the year before the current exercise; for example, if getEjercicio
        // returns 2010 it ends in 2009. initRestComponents sets the title again, without the year,
        // once loading succeeds.
        this.setTitle("Incorporación de datos personales " + String.valueOf(Constantes.getEjercicio() - 1));
        // On failure, no components are built, so jListDeclaraciones stays null and the dialog is
        // left empty with closeMe raised.
        if (!this.cargaTablaDeclaraciones()) {
            this.setCloseMe(true);
            return;
        }
        // This call must come after the load, because the list is constructed directly on
        // listaVisible.
        initComponents();

        // Hides the inherited help, calculator and extra buttons; their handlers in this class do
        // nothing.
        this.setVisibleAyuda(false);
        this.setVisibleCalculadora(false);
        this.setVisibleOtroboton(false);

        this.constructor();
        this.initRestComponents();

        // Sizes the window from the preferred sizes set in initComponents, since resizing is
        // disabled.
        this.pack();

        // Places the dialog 100 pixels right of and below the parent's top-left corner.
        this.setLocation(getParent().getX() + 100, getParent().getY() + 100);
        // Pre-selects the first row, so accepting without clicking imports the first declaration.
        this.jListDeclaraciones.setSelectedIndex(0);
    }

    private void initRestComponents() {
        try {
            // Replaces the year-bearing title set in the constructor, then passes false to
            // setbCambiarTitulo. Any failure is only logged, so construction continues.
            this.setTitle("Incorporación de datos personales");
            this.setbCambiarTitulo(false);
        } catch (Exception ex) {
            AEATLogger.getLogger().fatal(ex);
        }
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
    }

    /**
     * Carga las declaraciones de la base de datos y deja en la lista visible las claves de cada una
     *
     * @return true si la carga ha sido correcta
     */
    public boolean cargaTablaDeclaraciones() {

        // Returns false both when cargaDeclaraciones rejects the table and when any exception
        // occurs; the exception is logged rather than thrown.
        try {
            if (!this.cargaDeclaraciones()) {
                return false;
            }
            // A fresh vector is built on each call, so repeated loads do not accumulate keys.
            this.listaVisible = new Vector<String>();

            // La lista alterna clave y datos: solo se muestran las claves
            for (int indice = 0; indice < this.listaDeclaraciones.size() - 1; indice += 2) {
                // With six entries the loop takes indices 0, 2 and 4. The size-1 bound would stop
                // before an unpaired trailing key, although cargaDeclaraciones always adds two
                // entries at a time.
                this.listaVisible.add(this.listaDeclaraciones.get(indice));
            }
            return true;
        } catch (Exception ex) {
            AEATLogger.getLogger().fatal(ex);
        }
        return false;
    }

    private boolean cargaDeclaraciones() {
        // Clearing first keeps the pair layout aligned when the table is reloaded.
        this.listaDeclaraciones.clear();

        ResultSet rs = null;
        Statement stmt = null;

        try {
            String tabla = "DECLARACIONES";
            // The statement is opened scrollable and updatable, but the rows are only read forward
            // with next().
            stmt = this.conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);
            String query = "SELECT * FROM " + tabla;

            int numero = 0;

            rs = stmt.executeQuery(query);

            while (rs.next()) {
                // A row with a null DATOS or CLAVE is skipped completely, so keys and data stay
                // paired.
                if ((rs.getString("DATOS") != null) && (rs.getString("CLAVE") != null)) {
                    // Only DATOS that contain "<IRPF" after position 0 are checked; data without
                    // that tag (-1) or starting with it (0) passes unchecked.
                    int posicion = rs.getString("DATOS").indexOf("<IRPF");
                    if (posicion > 0) {
                        // The first "<IRPF" must be the tag for the previous year. For exercise
                        // 2010, "<IRPF" found at 38 but "<IRPF2009" at -1 or at another index
                        // fails. One such row shows the error, empties the list and rejects the
                        // whole table.
                        if (posicion != rs.getString("DATOS").indexOf("<IRPF" + String.valueOf(Constantes.getEjercicio() - 1))) {
                            JOptionPane.showMessageDialog(this, Aplicacion.getmResource().getString("idp.idperror"), "Error", JOptionPane.ERROR_MESSAGE);
                            this.listaDeclaraciones.clear();
                            return false;
                        }
                    }
                    // Key first, then data; cargaTablaDeclaraciones and accionAceptar both rely on
                    // this order.
                    this.listaDeclaraciones.add(rs.getString("CLAVE"));
                    this.listaDeclaraciones.add(rs.getString("DATOS"));
                }
            }
            rs.close();
            rs = null;
            stmt.close();
            stmt = null;
            return true;
        } catch (Exception ex) {
            AEATLogger.getLogger().fatal(ex);
            return false;
        } finally {
            rs = null;
            stmt = null;
        }
    }

    private void initComponents() {

        jScrollPane2 = new JScrollPane();
        // The list reads listaVisible, which must already exist, so this runs only after
        // cargaTablaDeclaraciones succeeded.
        jListDeclaraciones = new JList(listaVisible);

        getContentPane().setLayout(new GridBagLayout());


        // Closing the window disposes the dialog rather than hiding it.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setModal(true);
        setName("JDialogExpImp"); // NOI18N
        setResizable(false);

        GridBagConstraints gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // Single selection guarantees that accionAceptar only needs element 0 of the selected
        // indices.
        jListDeclaraciones.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jScrollPane2.setMinimumSize(new Dimension(250, 210));
        jScrollPane2.setPreferredSize(new Dimension(273, 220));
        jListDeclaraciones.setMaximumSize(new Dimension(20000, 20000));
        jListDeclaraciones.setMinimumSize(new Dimension(200, 200));
        jScrollPane2.setViewportView(jListDeclaraciones);
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        // The scroll pane spans three grid columns, fills its cell both ways and keeps a 10-pixel
        // margin on every side.
        gridBagConstraints1.gridwidth = 3;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new Insets(10, 10, 10, 10);
        getContentPane().add(jScrollPane2, gridBagConstraints1);
    }

    /**
     *
     * Dice si un hijo es válido para importarse
     *
     * @param minus minusvalía del hijo
     * @param fnac fecha de nacimiento del hijo
     * @param fallecido si el hijo ha fallecido
     * @return true si el hijo es válido
     */
    private boolean hijoValido(String minus, String fnac, boolean fallecido) throws Exception {
        // Rules, in order: a deceased child is rejected, and a blank birth date is rejected. With
        // a blank disability value, the child is rejected when exercise minus birth year exceeds
        // 25. A non-blank disability value skips the age test.
        int edad = 0;
        if (fallecido) {
            return false;
        }
        if (fnac.trim().length() == 0) {
            return false;
        }
        if (minus.trim().length() == 0) {
            // Takes the text after the last slash as the year, so "15/03/1983" gives 1983. A
            // non-numeric year throws NumberFormatException, which accionAceptar catches.
            edad = Integer.parseInt(fnac.substring(fnac.lastIndexOf("/") + 1));
            // With exercise 2010, 1983 gives 27 and is rejected, while 1985 gives exactly 25 and
            // is kept.
            if (Constantes.getEjercicio() - edad > 25) {
                return false;
            }
        }
        return true;
    }

    /**
     * Vuelca los datos de un hijo del fichero 'motor' (el de ejercicios anteriores) en el actual, del subíndice 'origen' al subíndice 'destino'
     *
     * @param motor motor del ejercicio anterior
     * @param destino subíndice del hijo en el ejercicio actual
     * @param origen subíndice del hijo en el ejercicio anterior
     */
    private void vuelcaHijo(IMotor motor, String destino, String origen) throws Exception {
        // Copies 22 fields, each read from the old engine with the origen suffix and written to
        // the current engine with the destino suffix. Passing different suffixes lets old child 2
        // land in slot 1.
        Aplicacion.getMotorReglas().partidaModificada("NOMDLGNOMH_H" + destino, motor.obtenerPartidaString("NOMDLGNOMH_H" + origen));
        Aplicacion.getMotorReglas().partidaModificada("NIFDLGNOMH_H" + destino, motor.obtenerPartidaString("NIFDLGNOMH_H" + origen));
        Aplicacion.getMotorReglas().partidaModificada("FNACDLGNOMH_H" + destino, motor.obtenerPartidaString("FNACDLGNOMH_H" + origen));
        Aplicacion.getMotorReglas().partidaModificada("FADOPDLGNOMH_H" + destino, motor.obtenerPartidaString("FADOPDLGNOMH_H" + origen));
        Aplicacion.getMotorReglas().partidaModificada("HOMBREDLGNOMH_H" + destino, motor.obtenerPartidaString("HOMBREDLGNOMH_H" + origen));
        Aplicacion.getMotorReglas().partidaModificada("MUJERDLGNOMH_H" + destino, motor.obtenerPartidaString("MUJERDLGNOMH_H" + origen));
        Aplicacion.getMotorReglas().partidaModificada("FACOHDLGNOMH_H" + destino, motor.obtenerPartidaString("FACOHDLGNOMH_H" + origen));
        Aplicacion.getMotorReglas().partidaModificada("VINCUDLGNOMH_H" + destino, motor.obtenerPartidaString("VINCUDLGNOMH_H" + origen));
        Aplicacion.getMotorReglas().partidaModificada("MINUSDLGNOMH_H" + destino, motor.obtenerPartidaString("MINUSDLGNOMH_H" + origen));
        Aplicacion.getMotorReglas().partidaModificada("OTRSDLGNOMH_H" + destino, motor.obtenerPartidaString("OTRSDLGNOMH_H" + origen));
        Aplicacion.getMotorReglas().partidaModificada("NOMH_H" + destino, motor.obtenerPartidaString("NOMH_H" + origen));
        Aplicacion.getMotorReglas().partidaModificada("APE1DLGNOMH_H" + destino, motor.obtenerPartidaString("APE1DLGNOMH_H" + origen));
        Aplicacion.getMotorReglas().partidaModificada("APE2DLGNOMH_H" + destino, motor.obtenerPartidaString("APE2DLGNOMH_H" + origen));
        Aplicacion.getMotorReglas().partidaModificada("NIFH_H" + destino, motor.obtenerPartidaString("NIFH_H" + origen));
        Aplicacion.getMotorReglas().partidaModificada("FNAC_H" + destino, motor.obtenerPartidaString("FNAC_H" + origen));
        Aplicacion.getMotorReglas().partidaModificada("FADOP_H" + destino, motor.obtenerPartidaString("FADOP_H" + origen));
        Aplicacion.getMotorReglas().partidaModificada("SEXO_STR_H" + destino, motor.obtenerPartidaString("SEXO_STR_H" + origen));
        Aplicacion.getMotorReglas().partidaModificada("VINCU_H" + destino, motor.obtenerPartidaString("VINCU_H" + origen));
        Aplicacion.getMotorReglas().partidaModificada("MINUS_H" + destino, motor.obtenerPartidaString("MINUS_H" + origen));
        Aplicacion.getMotorReglas().partidaModificada("OTRS_H" + destino, motor.obtenerPartidaString("OTRS_H" + origen));
        Aplicacion.getMotorReglas().partidaModificada("CAC_H" + destino, motor.obtenerPartidaString("CAC_H" + origen));
        Aplicacion.getMotorReglas().partidaModificada("CAD_H" + destino, motor.obtenerPartidaString("CAD_H" + origen));
    }

    /**
     * Accion asociada a la pulsacion del boton Aceptar
     *
     * Carga el fichero del ejercicio anterior en un motor auxiliar y vuelca el contendio que se desea importar
     */
    public boolean accionAceptar() {
        //Acceso al motor anterior.
        IMotor mt = null;
        try {
            // Control de selección válida.
            if (this.jListDeclaraciones.getSelectedIndices().length == 0) {
                JOptionPane.showMessageDialog(this, Aplicacion.getmResource().getString("idp.idperrorselec"), "ERROR", JOptionPane.ERROR_MESSAGE);
                this.setResultado(false);
                return false;
            } else {
                //Descripcion de objeto a partir del XML.
                InputSource is = new InputSource(new InputStreamReader(new ByteArrayInputStream(this.listaDeclaraciones.get(2 * this.jListDeclaraciones.getSelectedIndices()[0] + 1).getBytes("ISO-8859-1")), Charset.forName("ISO-8859-1")));
                // Parses with the Crimson JAXP implementation named directly, not through the
                // standard factory lookup.
                Document doc = new DocumentBuilderFactoryImpl().newDocumentBuilder().parse(is);
                // The auxiliary engine is created from the previous-year jar path, with a
                // JarClassLoader whose parent is this class's loader. It is closed in the finally
                // block.
                mt = FactoriaMotor.crearMotor(Aplicacion.getMPathMotorAnteriorJar(), doc, new JarClassLoader(getClass().getClassLoader(), Aplicacion.getMPathMotorAnteriorJar()));
                // A non-blank DECFAL in the old declaration shows message 100I027 and aborts
                // before any field is copied.
                if (mt.obtenerPartidaString("DECFAL").trim().length() > 0) {
                    (new JMensajesProperties("100I027", 11)).muestraMensaje();
                    this.setResultado(false);
                    return false;
                } else {
                    // El volcado propiamente dicho.
                    Aplicacion.getMotorReglas().partidaModificada("INDV", mt.obtenerPartidaString("INDV"));
                    Aplicacion.getMotorReglas().partidaModificada("SOLTERO", mt.obtenerPartidaString("SOLTERO"));
                    Aplicacion.getMotorReglas().partidaModificada("CASADO", mt.obtenerPartidaString("CASADO"));
                    Aplicacion.getMotorReglas().partidaModificada("VIUDO", mt.obtenerPartidaString("VIUDO"));
                    Aplicacion.getMotorReglas().partidaModificada("SEPARADO", mt.obtenerPartidaString("SEPARADO"));
                    Aplicacion.getMotorReglas().partidaModificada("PH18", mt.obtenerPartidaString("PH18"));
                    Aplicacion.getMotorReglas().partidaModificada("HIJREN", mt.obtenerPartidaString("HIJREN"));
                    Aplicacion.getMotorReglas().partidaModificada("NORESIDENTE", mt.obtenerPartidaString("NORESIDENTE"));
                    Aplicacion.getMotorReglas().partidaModificada("DPNIF_D", mt.obtenerPartidaString("DPNIF_D"));
                    Aplicacion.getMotorReglas().partidaModificada("DPNOM_D", mt.obtenerPartidaString("DPNOM_D").trim());
                    Aplicacion.getMotorReglas().partidaModificada("DPAPE1_D", mt.obtenerPartidaString("DPAPE1_D").trim());
                    Aplicacion.getMotorReglas().partidaModificada("DPAPE2_D", mt.obtenerPartidaString("DPAPE2_D").trim());
                    Aplicacion.getMotorReglas().partidaModificada("DPFNAC_D", mt.obtenerPartidaString("DPFNAC_D"));
                    Aplicacion.getMotorReglas().partidaModificada("DPGMIN_D", mt.obtenerPartidaString("DPGMIN_D"));
                    Aplicacion.getMotorReglas().partidaModificada("HOMBRE_D", mt.obtenerPartidaString("HOMBRE_D"));
                    Aplicacion.getMotorReglas().partidaModificada("MUJER_D", mt.obtenerPartidaString("MUJER_D"));
                    Aplicacion.getMotorReglas().partidaModificada("CAC_D", mt.obtenerPartidaString("CAC_D"));
                    Aplicacion.getMotorReglas().partidaModificada("CAD_D", mt.obtenerPartidaString("CAD_D"));
                    Aplicacion.getMotorReglas().partidaModificada("CAOC", mt.obtenerPartidaString("CAOC"));
                    Aplicacion.getMotorReglas().partidaModificada("CAOD", mt.obtenerPartidaString("CAOD"));
                    // Spouse fields are copied only when CASADO reads "true", ignoring case;
                    // otherwise the current spouse values are left untouched.
                    if (mt.obtenerPartidaString("CASADO").equalsIgnoreCase("true")) {
                        Aplicacion.getMotorReglas().partidaModificada("DPNIF_C", mt.obtenerPartidaString("DPNIF_C"));
                        Aplicacion.getMotorReglas().partidaModificada("DPNOM_C", mt.obtenerPartidaString("DPNOM_C").trim());
                        Aplicacion.getMotorReglas().partidaModificada("DPAPE1_C", mt.obtenerPartidaString("DPAPE1_C").trim());
                        Aplicacion.getMotorReglas().partidaModificada("DPAPE2_C", mt.obtenerPartidaString("DPAPE2_C").trim());
                        Aplicacion.getMotorReglas().partidaModificada("DPFNAC_C", mt.obtenerPartidaString("DPFNAC_C"));
                        Aplicacion.getMotorReglas().partidaModificada("DPGMIN_C", mt.obtenerPartidaString("DPGMIN_C"));
                        Aplicacion.getMotorReglas().partidaModificada("HOMBRE_C", mt.obtenerPartidaString("HOMBRE_C"));
                        Aplicacion.getMotorReglas().partidaModificada("MUJER_C", mt.obtenerPartidaString("MUJER_C"));
                        Aplicacion.getMotorReglas().partidaModificada("CAC_C", mt.obtenerPartidaString("CAC_C"));
                        Aplicacion.getMotorReglas().partidaModificada("CAD_C", mt.obtenerPartidaString("CAD_C"));
                    }
                    Aplicacion.getMotorReglas().partidaModificada("BORR_D", mt.obtenerPartidaString("BORR_D"));
                    Aplicacion.getMotorReglas().partidaModificada("BORR_C", mt.obtenerPartidaString("BORR_C"));
                    Aplicacion.getMotorReglas().partidaModificada("BORR_H1", mt.obtenerPartidaString("BORR_H1"));
                    Aplicacion.getMotorReglas().partidaModificada("BORR_H2", mt.obtenerPartidaString("BORR_H2"));
                    // BORRIND is written with establecerPartida, unlike the partidaModificada
                    // calls around it.
                    Aplicacion.getMotorReglas().establecerPartida("BORRIND", mt.obtenerPartidaString("BORRIND"));
                    Aplicacion.getMotorReglas().partidaModificada("BORRDAT_D", mt.obtenerPartidaString("BORRDAT_D"));
                    Aplicacion.getMotorReglas().partidaModificada("BORRDAT_C", mt.obtenerPartidaString("BORRDAT_C"));
                    Aplicacion.getMotorReglas().partidaModificada("BORRDAT_H1", mt.obtenerPartidaString("BORRDAT_H1"));
                    Aplicacion.getMotorReglas().partidaModificada("BORRDAT_H2", mt.obtenerPartidaString("BORRDAT_H2"));
                    Aplicacion.getMotorReglas().partidaModificada("MOVIL_D", mt.obtenerPartidaString("MOVIL_D"));
                    Aplicacion.getMotorReglas().partidaModificada("MOVIL_C", mt.obtenerPartidaString("MOVIL_C"));
                    Aplicacion.getMotorReglas().partidaModificada("MOVIL_H1", mt.obtenerPartidaString("MOVIL_H1"));
                    Aplicacion.getMotorReglas().partidaModificada("MOVIL_H2", mt.obtenerPartidaString("MOVIL_H2"));
                    Aplicacion.getMotorReglas().partidaModificada("SMS_D", mt.obtenerPartidaString("SMS_D"));
                    Aplicacion.getMotorReglas().partidaModificada("SMS_C", mt.obtenerPartidaString("SMS_C"));
                    Aplicacion.getMotorReglas().partidaModificada("SMS_H1", mt.obtenerPartidaString("SMS_H1"));
                    Aplicacion.getMotorReglas().partidaModificada("SMS_H2", mt.obtenerPartidaString("SMS_H2"));
                    //Volcado de los hijos (1).
                    int ultimorazonado = 0;
                    // A blank NIF for child 1 means that slot is empty and no screening is done.
                    if (mt.obtenerPartidaString("NIFH_H1").trim().length() > 0) {
                        ultimorazonado = 1;
                        if (!hijoValido(mt.obtenerPartidaString("MINUS_H1"), mt.obtenerPartidaString("FNAC_H1"), mt.obtenerPartidaString("FALLDLGNOMH_H1").trim().length() > 0)) {
                            ultimorazonado = 0;
                        } else {
                            vuelcaHijo(mt, "1", "1");
                        }
                    }
                    // Old child 2 goes to slot 2 if slot 1 was filled, and otherwise moves up to
                    // slot 1. So a rejected child 1 does not leave a gap.
                    if ((mt.obtenerPartidaString("NIFH_H2").trim().length() > 0) && (hijoValido(mt.obtenerPartidaString("MINUS_H2"), mt.obtenerPartidaString("FNAC_H2"), mt.obtenerPartidaString("FALLDLGNOMH_H2").trim().length() > 0))) {
                        if (ultimorazonado != 0) {
                            vuelcaHijo(mt, "2", "2");
                        } else {
                            vuelcaHijo(mt, "1", "2");
                        }
                    }
                    //Volcado de los hijos (2).
                    long eltorpedo = 0;
                    long antiguotorpedo = 0;
                    // The loop keeps going only while each returned position is greater than the
                    // previous one. A 0 from moveFirst means no pass, and a repeated or smaller
                    // value ends the loop.
                    for (eltorpedo = mt.moveFirst("DESCENDIENTES/HIJO"); eltorpedo > antiguotorpedo; eltorpedo = mt.moveNext("DESCENDIENTES/HIJO")) {
                        antiguotorpedo = eltorpedo;
                        // Boolean.parseBoolean counts only "true", ignoring case, as deceased;
                        // blank or other text means alive.
                        if (hijoValido(mt.obtenerPartidaString("MINUS"), mt.obtenerPartidaString("FNAC"), Boolean.parseBoolean(mt.obtenerPartidaString("BFALLH")))) {
                            // A new child record is appended in the current engine before its
                            // fields are written, one record for each child that passes
                            // hijoValido.
                            Aplicacion.getMotorReglas().anniadirRegistro("DESCENDIENTES/HIJO");
                            Aplicacion.getMotorReglas().partidaModificada("NOMDLG", mt.obtenerPartidaString("NOMDLG").trim());
                            Aplicacion.getMotorReglas().partidaModificada("APE1DLG", mt.obtenerPartidaString("APE1DLG").trim());
                            Aplicacion.getMotorReglas().partidaModificada("APE2DLG", mt.obtenerPartidaString("APE2DLG").trim());
                            Aplicacion.getMotorReglas().partidaModificada("NIFDLG", mt.obtenerPartidaString("NIFDLG"));
                            Aplicacion.getMotorReglas().partidaModificada("FNACDLG", mt.obtenerPartidaString("FNACDLG"));
                            Aplicacion.getMotorReglas().partidaModificada("FADOPDLG", mt.obtenerPartidaString("FADOPDLG"));
                            Aplicacion.getMotorReglas().partidaModificada("FACOHDLG", mt.obtenerPartidaString("FACOHDLG"));
                            Aplicacion.getMotorReglas().partidaModificada("VINCUDLG", mt.obtenerPartidaString("VINCUDLG"));
                            Aplicacion.getMotorReglas().partidaModificada("MINUSDLG", mt.obtenerPartidaString("MINUSDLG"));
                            Aplicacion.getMotorReglas().partidaModificada("OTRSDLG", mt.obtenerPartidaString("OTRSDLG"));
                            Aplicacion.getMotorReglas().partidaModificada("NOMH", mt.obtenerPartidaString("NOMH").trim());
                            Aplicacion.getMotorReglas().partidaModificada("APE1DLG", mt.obtenerPartidaString("APE1DLG").trim());
                            Aplicacion.getMotorReglas().partidaModificada("APE2DLG", mt.obtenerPartidaString("APE2DLG").trim());
                            Aplicacion.getMotorReglas().partidaModificada("NIFH", mt.obtenerPartidaString("NIFH"));
                            Aplicacion.getMotorReglas().partidaModificada("FNAC", mt.obtenerPartidaString("FNAC"));
                            Aplicacion.getMotorReglas().partidaModificada("FADOP", mt.obtenerPartidaString("FADOP"));
                            Aplicacion.getMotorReglas().partidaModificada("VINCU", mt.obtenerPartidaString("VINCU"));
                            Aplicacion.getMotorReglas().partidaModificada("MINUS", mt.obtenerPartidaString("MINUS"));
                            Aplicacion.getMotorReglas().partidaModificada("OTRS", mt.obtenerPartidaString("OTRS"));
                        }
                    }

                    long eltorpedoAscen = 0;
                    long antiguotorpedoAscen = 0;
                    // Ascendants use the same cursor loop as the children but are copied without
                    // any screening.
                    for (eltorpedoAscen = mt.moveFirst("ASCENDIENTES/ASCENDIENTE"); eltorpedoAscen > antiguotorpedoAscen; eltorpedoAscen = mt.moveNext("ASCENDIENTES/ASCENDIENTE")) {

                        antiguotorpedoAscen = eltorpedoAscen;
                        // One new ascendant record is appended for every old record visited.
                        Aplicacion.getMotorReglas().anniadirRegistro("ASCENDIENTES/ASCENDIENTE");
                        Aplicacion.getMotorReglas().partidaModificada("DNIASDLG", mt.obtenerPartidaString("DNIASDLG"));
                        Aplicacion.getMotorReglas().partidaModificada("ANOASDLG", mt.obtenerPartidaString("ANOASDLG"));
                        Aplicacion.getMotorReglas().partidaModificada("APENASDLG", mt.obtenerPartidaString("APENASDLG").trim());
                        Aplicacion.getMotorReglas().partidaModificada("APE1ASCDLG", mt.obtenerPartidaString("APE1ASCDLG").trim());
                        Aplicacion.getMotorReglas().partidaModificada("APE2ASCDLG", mt.obtenerPartidaString("APE2ASCDLG").trim());
                        Aplicacion.getMotorReglas().partidaModificada("VINASDLG", mt.obtenerPartidaString("VINASDLG"));
                        Aplicacion.getMotorReglas().partidaModificada("PCTMINASDLG", mt.obtenerPartidaString("PCTMINASDLG"));
                        Aplicacion.getMotorReglas().partidaModificada("CONVASDLG", mt.obtenerPartidaString("CONVASDLG"));
                        Aplicacion.getMotorReglas().partidaModificada("DNIAS", mt.obtenerPartidaString("DNIAS"));
                        Aplicacion.getMotorReglas().partidaModificada("ANOAS", mt.obtenerPartidaString("ANOAS"));
                        Aplicacion.getMotorReglas().partidaModificada("APENAS", mt.obtenerPartidaString("APENAS").trim());
                        Aplicacion.getMotorReglas().partidaModificada("VINAS", mt.obtenerPartidaString("VINAS"));
                        Aplicacion.getMotorReglas().partidaModificada("PCTMINAS", mt.obtenerPartidaString("PCTMINAS"));
                        Aplicacion.getMotorReglas().partidaModificada("CONVAS", mt.obtenerPartidaString("CONVAS"));
                    }
                }
            }
            // Reached only after every section was copied. The two earlier returns cover no
            // selection and a non-blank DECFAL.
            this.setResultado(true);
            return true;
        } catch (Exception ex) {
            // Fields written before the failure stay in the current engine; only the result flag
            // is set to false.
            AEATLogger.getLogger().fatal(ex);
            this.setResultado(false);
            return false;
        } finally {
            // Runs on every exit once the auxiliary engine exists, including both early returns.
            if (mt != null) {
                mt.cerrarConexionOrigenDatos();
            }
            mt = null;
        }
    }

    /**
     * Cancelling only closes the dialog; the current engine is never touched before accionAceptar.
     */
    public void accionCancelar() {
        //No se hace nada.
    }

    public boolean getError() {
        // Always reports no error; failures are reported through resultado and the logger instead.
        return false;
    }

    @Override
    public final boolean cargar() {
        // Always false; the data is loaded in the constructor instead.
        return false;
    }

    public boolean tieneContenido() {
        // Always false, whatever the loaded declarations.
        return false;
    }

    public void accionCalculadora() {
        //No se hace nada.
    }

    public void accionConsulta() {
        //No se hace nada.
    }

    /**
     * @param closeMe the closeMe to set
     */
    public void setCloseMe(boolean closeMe) {
        // Written in the constructor when the table cannot be loaded.
        this.closeMe = closeMe;
    }

    /**
     * @return the closeMe
     */
    public boolean isCloseMe() {
        return closeMe;
    }

    @Override
    public final void setInitialFocus() {
        //No necesita un focus.
    }

    /**
     * @param resultado the resultado to set
     */
    public void setResultado(boolean resultado) {
        // Written by accionAceptar on every path it takes.
        this.resultado = resultado;
    }

    /**
     * @return the resultado
     */
    public boolean isResultado() {
        return resultado;
    }

    /**
     * Remains null when the constructor stops after a failed load.
     */
    private JList jListDeclaraciones;
    private JScrollPane jScrollPane2;
}
