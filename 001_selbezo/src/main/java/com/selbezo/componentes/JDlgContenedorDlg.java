package com.selbezo.componentes;

import com.selbezo.aplicacion.Aplicacion;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;

import javax.swing.SwingUtilities;

/**
 * Contenedor del diálogo que un lanzador tiene abierto. Prepara el diálogo antes de mostrarlo:
 * textos por sufijo (traducirEspecial), campos ligados al motor (filtros, escuchadores y listas de
 * componentes que el diálogo no ha ligado), botonera y copia del motor para poder cancelar.
 */
public class JDlgContenedorDlg {

  /**
   * One value shared by every dialog, not kept per container; it keeps whatever was last set until
   * setsePulsoAspaDeCerrar changes it.
   */
  private static boolean sePulsoAspaDeCerrar = false;

  private final JDialogo dialogo;

  /** Contenedor de un diálogo. */
  public JDlgContenedorDlg(JDialogo dialogo) {
    this.dialogo = dialogo;
  }

  public static boolean getsePulsoAspaDeCerrar() {
    return sePulsoAspaDeCerrar;
  }

  public static void setsePulsoAspaDeCerrar(boolean b) {
    sePulsoAspaDeCerrar = b;
  }

  /** Ventana cuyo método cargar() vuelve a cargar los campos. */
  public Container getPanelDLG() {
    return dialogo;
  }

  /** Refresca los campos a la vista (los del diálogo y los de la página que lo abrió). */
  public boolean cargar() {
    AEATListaConMotor.refrescar();
    return true;
  }

  /**
   * Muestra el diálogo, modal, hasta que se acepta o cancela.
   *
   * @param origen componente que lo abre (para situarlo)
   * @param titulo título que toma el diálogo si lo permite y no tiene otro
   */
  public void mostrar(Component origen, String titulo) {
    // Lists get the data panel before filters and listeners are attached to it, so every step
    // works on the same content pane.
    dialogo.traducirEspecial();
    Container datos = dialogo.getContentPane();
    ligarListas(datos);
    AEATmotorCtrlDocument.annadirDocument(datos);
    AEATmotorListener.annadirListeners(datos);
    dialogo.completar();
    // The resource title is tried first. The caller's titulo is used only if that leaves the title
    // empty and isbCambiarTitulo allows it.
    if (dialogo.getTitle() == null || dialogo.getTitle().length() == 0) {
      // como los diálogos que leen su título del recurso "Clase.SUFIJO" (JDlgTit2Dat1.T451)
      try {
        dialogo.setTitle(Aplicacion.getmResource().getString(dialogo.getClass().getSimpleName() + "." + JDialogo.getsSufijo()));
      } catch (Exception e) {
        // sin texto en el recurso: el de la casilla, si el diálogo lo permite
      }
    }
    if (titulo != null && dialogo.isbCambiarTitulo() && (dialogo.getTitle() == null || dialogo.getTitle().length() == 0)) {
      dialogo.setTitle(titulo);
    }
    dialogo.dameValoresIniciales();
    dialogo.cargar();
    // Modal must be set before setVisible, so that setVisible blocks until the dialog closes.
    dialogo.setModal(true);
    // Only dialogs with no size of their own are packed; an explicit size is kept.
    if (dialogo.getWidth() == 0 || dialogo.getHeight() == 0) {
      dialogo.pack();
    }
    // With no origen, setLocationRelativeTo(null) centres the dialog on the screen.
    Window w = origen == null ? null : SwingUtilities.getWindowAncestor(origen);
    dialogo.setLocationRelativeTo(w);
    dialogo.setInitialFocus();
    // The finally block runs liberaRecursos even if showing the dialog throws.
    try {
      dialogo.setVisible(true);
    } finally {
      // Cerrado de otro modo (dispose): se conserva lo que haya en el motor
      dialogo.liberaRecursos();
    }
  }

  /**
   * Da el panel de datos a las listas de componentes del diálogo que no tienen contenedor: la
   * mayoría de los diálogos crean su lista y no se la dan a ningún contenedor.
   */
  private void ligarListas(Container datos) {
    // The walk stops at JDialogo, so only list fields declared in the dialog's own classes are
    // bound, private ones included.
    for (Class<?> c = dialogo.getClass(); c != null && c != JDialogo.class; c = c.getSuperclass()) {
      for (Field f : c.getDeclaredFields()) {
        if (AEATlistaComponentes.class.isAssignableFrom(f.getType())) {
          try {
            f.setAccessible(true);
            Object l = f.get(dialogo);
            // A list that already has a container keeps it.
            if (l instanceof AEATListaConMotor && ((AEATListaConMotor) l).sinContenedor()) {
              ((AEATListaConMotor) l).contenedor(datos);
            }
          } catch (Exception e) {
            // A failure is logged for that field and the remaining fields are still bound.
            AEATLogger.getLogger().warn("No se pudo ligar la lista " + f.getName(), e);
          }
        }
      }
    }
  }
}
