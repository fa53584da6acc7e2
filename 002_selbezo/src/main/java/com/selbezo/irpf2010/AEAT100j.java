package com.selbezo.irpf2010;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.aplicacion.Constantes;
import com.selbezo.componentes.AEATEspera;
import com.selbezo.componentes.AEATHerramientas;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.motor.Pdf100MI;
import com.selbezo.param.AnalizarLineaComandos;

import java.awt.Container;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

/**
 *
 *
 * The class <code>AEAT100j</code> implements the main class. <p>
 *
 *
 */
public class AEAT100j {

    private static Irpf2010 frame = null;
    private static String cIdioma = "E";
    private static AEATEspera espera = new AEATEspera();
    static String desc, ext;
    static File file100;
    static String m_nif;
    static AnalizarLineaComandos alc = new AnalizarLineaComandos();

    /**
     *
     * Opens a filechooser dialog box in order to choose a file to be read. <p>
     *
     *
     * <pre>
     * File fichero;
     * fichero = seleccionarFicheroParaLeer(this, titulo, dsc, fs, "inicio");
     * </pre>
     *
     * @param c it is the component which executes the sentence. It is usually a JFrame or a JPanel.
     * @param titulo the dialog title. If it is null, a default title is used.
     * @param dsc descriptions array for the filters of the files to be displayed. If it is null, all
     * the files are showed.
     * @param fs extension array for the filters of the files to be displayed. If it is null, all the files are showed.
     * @param inicio is the initial directory path where the dialog box is going to start the search.
     * If it is null, the user's default directory is chosen.
     *
     * @return Object File with the chosen file to be read. It returns null if no file is chosen or
     * if it is canceled.
     */
    public static File seleccionarFicheroParaLeer(Container c,
            String titulo, String[] dsc, String[] fs, String inicio) {

        if (dsc == null) {
            dsc = new String[0];
        }
        if (fs == null) {
            fs = new String[0];
        }

        JFileChooser chooser = null;

        if (inicio != null) {
            chooser = new JFileChooser(inicio);
        } else {
            chooser = new JFileChooser();
        }

        chooser.setDialogType(JFileChooser.OPEN_DIALOG);
        if (titulo == null) {
            chooser.setDialogTitle("Seleccione el nombre del fichero.");
        } else {
            chooser.setDialogTitle(titulo);
        }

        // Only index pairs present in both arrays become filters; a description or extension
        // without its partner is dropped. Each call to setFileFilter replaces the selected filter,
        // so the last pair added is the one shown first.
        for (int i = 0; i < dsc.length && i < fs.length; i++) {
            desc = dsc[i];
            ext = fs[i];
            chooser.setFileFilter(new FileFilter() {
                // The anonymous filter copies the static desc and ext at construction, so clearing
                // those statics after the loop does not affect filters already built.
                String m_desc = new String(desc);
                String m_ext = new String(ext);

                public boolean accept(File file) {
                    String filename = file.getName();
                    // Directories always pass so the user can still navigate into folders; the
                    // extension match ignores case, e.g. "DATA.100" matches extension "100".
                    return (filename.toLowerCase().endsWith("." + m_ext.toLowerCase()) || file.isDirectory());
                }

                public String getDescription() {
                    return m_desc;
                }
            });
        }
        desc = null;
        ext = null;

        int returnVal = chooser.showOpenDialog(c);
        File f = chooser.getSelectedFile();


        // A file may still be selected after cancelling, so the cancel return code is checked as
        // well as null.
        if (f == null || returnVal == JFileChooser.CANCEL_OPTION) {
            return null;
        } else {
            return f;
        }
    }

    private AEAT100j() {
    }

    // Procesar Argumentos
    private static int procesarLineaComandos(String[] argumentos) {
        for (int i = 0; i < argumentos.length; i++) {
            // An empty argument string would throw here, since charAt(0) needs at least one
            // character.
            if (argumentos[i].charAt(0) == '-') {
                // Both "-v" and "--version" match, because the leading dash is stripped and
                // "-version" is compared.
                if ((argumentos[i].substring(1).equalsIgnoreCase("v")) || (argumentos[i].substring(1).equalsIgnoreCase("-version"))) {
                    System.out.println("version :   " + Constantes.getVersion());
                    return -1;
                }
            }
        }
        return 0;
    }

    /**
     * Main method.
     *
     * @param argumentos command line arguments.
     *
     */
    public static void main(String[] argumentos) {

        // A negative result means the version was printed and the program must stop before any
        // logging or file work.
        if (procesarLineaComandos(argumentos) < 0) {
            return;
        }

        //Inicializar Log4j
        try {
            AEATLogger.inicializalog(AEAT100j.class, AEATHerramientas.obtenerDirectorioBase(AEAT100j.class) + "/log/log4j.properties", AEATHerramientas.obtenerDirectorioBase(AEAT100j.class) + "/log/mi100.log");
            AEATLogger.setHabilitado(true);
            AEATHerramientas.datosDelSistemaASalidaEstandar();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        try {

            // Parameter E is the input file and is mandatory; "***" asks the user to choose it in
            // a dialog.
            alc.setParametro("E", true, "", true); //Obligatorio rellenar

            //Fichero Errores
            alc.setParametro("R", false, AEATHerramientas.obtenerDirectorioBase(AEAT100j.class) + "/errores.txt", true);
            String[] opciones = {"S", "N"};
            alc.setParametro("C", false, "N", false, opciones);
            //Fichero Flag
            alc.setParametro("F", false, AEATHerramientas.obtenerDirectorioBase(AEAT100j.class) + "/flag.txt", true);
            //Fichero de salida o Salida Tipo Aplicacion
            alc.setParametro("P", false, "*[E].pdf", true);

            String[] opciones2 = {"S", "N"};
            alc.setParametro("V", false, "N", false, opciones2);
            String[] opciones3 = {"E", "C", "G", "V"};
            alc.setParametro("L", false, "E", false, opciones3);

            try {
                alc.parse(argumentos);

            } catch (Exception e) {
                throw new Exception("Error en la línea de comandos.");

            }
            // The R, E, F and P files are compared pairwise ignoring case so that deleting or
            // writing one never destroys another; any clash ends the program with exit code 0.
            if (alc.getParametro("R").toLowerCase().equals(alc.getParametro("E").toLowerCase())) {
                JOptionPane.showMessageDialog(null, "El fichero de errores no puede ser el mismo que el de entrada", "Error", JOptionPane.ERROR_MESSAGE);
                System.exit(0);
            }
            if (alc.getParametro("R").toLowerCase().equals(alc.getParametro("F").toLowerCase())) {
                JOptionPane.showMessageDialog(null, "El fichero de errores no puede ser el mismo que el de flag", "Error", JOptionPane.ERROR_MESSAGE);
                System.exit(0);
            }
            if (alc.getParametro("R").toLowerCase().equals(alc.getParametro("P").toLowerCase())) {
                JOptionPane.showMessageDialog(null, "El fichero de errores no puede ser el mismo que el de salida", "Error", JOptionPane.ERROR_MESSAGE);
                System.exit(0);
            }
            if (alc.getParametro("P").toLowerCase().equals(alc.getParametro("E").toLowerCase())) {
                JOptionPane.showMessageDialog(null, "El fichero de salida no puede ser el mismo que el de entrada", "Error", JOptionPane.ERROR_MESSAGE);
                System.exit(0);
            }
            if (alc.getParametro("P").toLowerCase().equals(alc.getParametro("F").toLowerCase())) {
                JOptionPane.showMessageDialog(null, "El fichero de salida no puede ser el mismo que el de flag", "Error", JOptionPane.ERROR_MESSAGE);
                System.exit(0);
            }
            if (alc.getParametro("F").toLowerCase().equals(alc.getParametro("E").toLowerCase())) {
                JOptionPane.showMessageDialog(null, "El fichero de flag no puede ser el mismo que el de entrada", "Error", JOptionPane.ERROR_MESSAGE);
                System.exit(0);
            }
            // Any previous flag is deleted and a new one written, then marked for deletion on JVM
            // exit, so the flag exists only while this run is alive.
            try {

                //borrar flag anterior
                File f = new File(alc.getParametro("F"));

                if (f.exists()) {
                    f.delete();
                }

                //crear flag
                File fnew = new File(alc.getParametro("F"));

                OutputStream os = new FileOutputStream(fnew);

                os.write(new String("flag").getBytes());
                os.close();
                fnew.deleteOnExit();

                //borrar fichero errores
                f = new java.io.File(alc.getParametro("R"));
                if (f.exists()) {
                    f.delete();
                }
                //borrar fichero de salida
                f = new java.io.File(alc.getParametro("P"));
                if (f.exists()) {
                    f.delete();
                }
                //borrar fichero .rst asociado al de errores
                String sFicRST = alc.getParametro("R");

                // The .rst file shares the error file's base name, e.g. "errores.txt" gives
                // "errores.rst"; any other name just gets ".rst" appended.
                if (sFicRST.endsWith(".txt")) {
                    sFicRST = sFicRST.substring(0, sFicRST.lastIndexOf('.'));
                }

                sFicRST = sFicRST + ".rst";

                f = new java.io.File(sFicRST);
                if (f.exists()) {
                    f.delete();
                }
                // Obtener el idioma.
                cIdioma = alc.getParametro("L").toUpperCase();
            } catch (Exception e) {
                throw new Exception("Error usando un fichero: " + e.toString());

            }

            // The engine jar path includes the tax year from Constantes, so the jar name must
            // follow that year.
            Aplicacion.setMPathMotorJar(AEATHerramientas.obtenerDirectorioBase(AEAT100j.class) + "/motor/motorIrpf" + Constantes.getEjercicio() + ".jar");


            String[] filtroTipoEntrada = new String[1];
            filtroTipoEntrada[0] = "100";

            String[] filtroTipoEntrada2 = new String[1];
            filtroTipoEntrada2[0] = "100";


            // "***" como fichero de entrada pide seleccionarlo con un dialogo
            if (alc.getParametro("E").equals("***")) {

                file100 = seleccionarFicheroParaLeer(null, null, filtroTipoEntrada, filtroTipoEntrada2, null);
            } else {

                file100 = new File(alc.getParametro("E"));
            }



            // Both a cancelled dialog and a nonexistent path end up in the outer catch and are
            // logged.
            if (file100 == null || file100.exists() == false) {
                throw new Exception("No existe el fichero de entrada: " + file100);

            }

            Pdf100MI imPDF = new Pdf100MI();

            // The frame and resource bundle must be set before printing, because initGUI uses
            // cIdioma as read from the command line.
            setFrame(new Irpf2010());
            initGUI();





            // Print type 6 is used unless parameter C is "S", which selects 7.
            int tipoImpresion = 6;
            if (alc.getParametro("C").equalsIgnoreCase("S")) {
                tipoImpresion = 7;
            }

            imPDF.imprimirFichero(tipoImpresion, file100.toString(), null, true, alc);
        } catch (Exception e) {

            // Errors go to standard error when no logger could be created; either way the program
            // then calls System.exit(0).
            if (AEATLogger.getLogger() == null) {
                e.printStackTrace();
            } else {
                AEATLogger.getLogger().fatal(e);

            }
        }
        System.exit(0);
    } // main

    //Función que establece el ResourceBundle
    /**
     * Sets the application ResourceBundle according to the selected language. <p>
     *
     */
    public static void initGUI() {
        // Establecer idioma por defecto
        Locale localeDefault = new Locale("es", "ES");
        // Catalan, Valenciano and Gallego are chosen through locale variants; any other code,
        // including "E", uses the default bundle lookup.
        if (cIdioma.equalsIgnoreCase("C")) {
            localeDefault = new Locale("es", "ES", "Catalan");

            Aplicacion.setmResource(ResourceBundle.getBundle(
                    "com/selbezo/irpf" + Constantes.getEjercicio() + "/recursos/recursos", localeDefault));
        } else if (cIdioma.equalsIgnoreCase("V")) {
            localeDefault = new Locale("es", "ES", "Valenciano");
            Aplicacion.setmResource(ResourceBundle.getBundle(
                    "com/selbezo/irpf" + Constantes.getEjercicio() + "/recursos/recursos", localeDefault));
        } else if (cIdioma.equalsIgnoreCase("G")) {
            localeDefault = new Locale("es", "ES", "Gallego");
            Aplicacion.setmResource(ResourceBundle.getBundle(
                    "com/selbezo/irpf" + Constantes.getEjercicio() + "/recursos/recursos", localeDefault));
        } else {
            Aplicacion.setmResource(ResourceBundle.getBundle(
                    "com/selbezo/irpf" + Constantes.getEjercicio() + "/recursos/recursos"));
        }
    }

    /**
     * Method that sets the <code>Irpf2010</code> frame. <p>
     *
     * @param frame value to give the Irpf2010 frame.
     */
    public static void setFrame(Irpf2010 frame) {
        AEAT100j.frame = frame;
    }

    /**
     * Method that returns the <code>Irpf2010</code> frame. <p>
     *
     * @return the Irpf2010 frame.
     */
    public static Irpf2010 getFrame() {
        return frame;
    }

    /**
     * Method that sets the <code>AEATEspera</code> wait frame. <p>
     *
     * @param espera value to give the wait frame.
     */
    public static void setEspera(AEATEspera espera) {
        AEAT100j.espera = espera;
    }

    /**
     * Method that returns the <code>AEATEspera</code> wait frame. <p>
     *
     * @return the wait frame.
     */
    public static AEATEspera getEspera() {
        return espera;
    }

    /**
     * Method that sets the Idioma parameter. <p>
     *
     * @param iIdioma value to give the Idioma parameter.
     */
    public static void setcIdioma(String iIdioma) {
        AEAT100j.cIdioma = iIdioma;
    }

    /**
     * Method that returns the Idioma parameter. <p>
     *
     * @return the Idioma parameter.
     */
    public static String getcIdioma() {
        return cIdioma;
    }
}
