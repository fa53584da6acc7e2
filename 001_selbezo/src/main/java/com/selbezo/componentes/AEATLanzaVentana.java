package com.selbezo.componentes;

import com.selbezo.Configuracion.RegEntrada;
import com.selbezo.aplicacion.Aplicacion;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.Constructor;
import java.util.MissingResourceException;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Casilla que abre una ventana (un {@link Lanzable}) al pulsarla con el ratón, Intro o la barra
 * espaciadora. Su nombre es la partida que muestra, cuyo valor calcula la ventana. La ventana es
 * la que se le da con initDlg o, si no, la que la definición de la partida dice que lanza
 * (getLanzaVentana()); se crea con el nombre de la casilla como sufijo, de modo que sus campos
 * toman nombres de partida como VAL31 + CL6.
 */
public class AEATLanzaVentana extends JTextField {

  private static final long serialVersionUID = 1L;

  private Lanzable lanzable;

  public AEATLanzaVentana() {
    super();
    setEditable(false);
    setBackground(Color.white);
    setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent e) {
        lanzar();
      }
    });
    addKeyListener(new KeyAdapter() {
      @Override
      public void keyPressed(KeyEvent e) {
        // Consumed so the field and its key bindings do not also act on Enter or Space.
        if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_SPACE) {
          e.consume();
          lanzar();
        }
      }
    });
  }

  /** Ventana ya creada que abre la casilla: args[0]. */
  public void initDlg(Object[] args) {
    if (args != null && args.length > 0 && args[0] instanceof Lanzable) {
      lanzable = (Lanzable) args[0];
    }
  }

  /** Abre la ventana de la casilla y, al cerrarse, refresca los campos a la vista. */
  public void lanzar() {
    // A disabled cell opens nothing, by mouse or by key.
    if (!isEnabled()) {
      return;
    }
    AEATmotorListener.volcarComponente();
    // la ventana edita el registro que muestra la página: si su tabla no tiene ninguno, se crea
    RegEntrada re = Aplicacion.getMotorReglas() == null ? null : AEATListaConMotor.partida(Aplicacion.getMotorReglas(), getName());
    if (re != null) {
      AEATmotorListener.primerRegistro(Aplicacion.getMotorReglas(), re.getIdTabla());
    }
    // A window given through initDlg is reused on every click and never disposed here. One built
    // by crear() is disposed once it closes.
    Lanzable l = lanzable != null ? lanzable : crear();
    if (l == null) {
      return;
    }
    if (l instanceof JDialogo) {
      abrir(new JDlgContenedorDlg((JDialogo) l));
      if (lanzable == null) {
        ((JDialogo) l).dispose();
      }
    } else if (l instanceof JPanel) {
      Window w = SwingUtilities.getWindowAncestor(this);
      // The panel gets the owning Frame, or null when the cell is not inside a Frame.
      abrirPanel((JPanel) l, w instanceof Frame ? (Frame) w : null);
    }
    // Runs after either kind of window, so values the window changed show in the lists on screen.
    AEATListaConMotor.refrescar();
    requestFocus();
  }

  /** Muestra el contenedor de la ventana. */
  protected void abrir(JDlgContenedorDlg contenedor) {
    contenedor.mostrar(this, getToolTipText());
  }

  /**
   * Muestra un panel lanzable (una lista de registros). La casilla genérica no sabe alojarlo: lo
   * hace la casilla de la aplicación ({@link AEATLVIrpf}).
   */
  protected void abrirPanel(JPanel panel, Frame padre) {
    AEATLogger.getLogger().warn("La casilla " + getName() + " no sabe mostrar el panel " + panel.getName());
  }

  /** Clase de la ventana que abre la partida de la casilla, o null. */
  protected String claseVentana() {
    RegEntrada re = Aplicacion.getMotorReglas() == null ? null
        : AEATListaConMotor.partida(Aplicacion.getMotorReglas(), getName());
    return re == null ? null : re.getLanzaVentana();
  }

  /**
   * Crea la ventana con el nombre de la casilla como sufijo (u otro, si la definición lo indica
   * tras la clase: "clase SUFIJO"): con el constructor que recibe el sufijo (o el título, si el
   * recurso "Clase.SUFIJO" lo da) si lo tiene, si no con el vacío.
   */
  protected Lanzable crear() {
    String def = claseVentana();
    if (def == null || def.trim().length() == 0) {
      AEATLogger.getLogger().warn("La casilla " + getName() + " no tiene ventana que lanzar");
      return null;
    }
    // "pkg.JDlgX CL6" gives class pkg.JDlgX and suffix CL6; with only a class name, the suffix is
    // the cell name.
    String[] partes = def.trim().split("\\s+");
    String clase = partes[0];
    String sufijo = partes.length > 1 ? partes[1] : getName();
    try {
      // The static suffix is set before the class is loaded and instantiated.
      JDialogo.setsSufijo(sufijo);
      Class<?> c = Class.forName(clase);
      Constructor<?> k;
      try {
        k = c.getConstructor(String.class);
      } catch (NoSuchMethodException e) {
        return (Lanzable) c.getConstructor().newInstance();
      }
      try {
        // los que reciben su título (JDlgVMOD04) lo tienen en el recurso "Clase.SUFIJO"
        return (Lanzable) k.newInstance(Aplicacion.getmResource().getString(c.getSimpleName() + "." + sufijo));
      } catch (MissingResourceException e) {
        // If "SimpleName.SUFIJO" is not a resource, the suffix itself is passed. Any other failure
        // (unknown class, not a Lanzable, constructor throwing) is logged and gives null, so the
        // click opens nothing.
        return (Lanzable) k.newInstance(sufijo);
      }
    } catch (Exception e) {
      AEATLogger.getLogger().fatal("No se pudo crear la ventana " + clase + " de la casilla " + getName(), e);
      return null;
    }
  }
}
