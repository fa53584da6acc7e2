/*
 * Swing action base class that loads an optional icon from the classpath and, before running a
 * subclass's actionperformed, asks each registered class through a static isBusy method whether it
 * is busy. If any answers true, the click is silently dropped.
 */
package com.selbezo.componentes;

import com.selbezo.Utilidades.FuncionesUtiles;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.lang.reflect.Method;
import java.net.URL;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.ImageIcon;

public abstract class AEATAction extends AbstractAction {
  
  /**
   * Shared by every AEATAction; null skips the busy check entirely.
   */
  private static Class<?>[] instancias=null;

  public static void setInstancias(Class<?>[] instancias) {
    AEATAction.instancias = instancias;
  }
  private static final long serialVersionUID = -2935480541912388852L;

  public AEATAction(String text, String icon) {
    super(text);
    try {
      if (icon != null) {
        URL url = getClass().getResource(icon);
        if (url == null)
          throw new Exception("Path not found");

        super.putValue(SMALL_ICON, new ImageIcon(Toolkit.getDefaultToolkit().getImage(url)));
      }
    } catch (Exception ex) {
      // A missing icon only warns; the action is still built, with text and no icon.
      FuncionesUtiles.muestraAviso("Icono para " + text + " en " + icon + " no encontrado!!!");
    }
  }

  public AEATAction(String text, Icon icon) {
    super(text, icon);
  }

  public AEATAction(String text) {
    super(text);
  }

  public final void actionPerformed(ActionEvent e) {
    try {
      if (instancias != null) {
        // Si alguna de las clases registradas está ocupada, se ignora la acción
        for (Class cls : instancias) {
          try {
            Method m = cls.getDeclaredMethod("isBusy");
            // Passing null as the target only works for a static isBusy; any reflection failure
            // warns and the loop moves on to the next class.
            Object res = m.invoke(null);
            if (res != null && ((Boolean) res).booleanValue())
              return;
          } catch (Exception ex) {
              FuncionesUtiles.muestraAviso(ex);
          }
        }
      }
      // actionPerformed is final, so subclasses plug in here and cannot bypass the busy check.
      actionperformed(e);
    } catch (Exception ex) {
      FuncionesUtiles.muestraError(ex);
    }
  }

  public abstract void actionperformed(ActionEvent e);

}
