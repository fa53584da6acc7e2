package com.selbezo.componentes;

import com.selbezo.Configuracion.RegEntrada;
import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.DefaultButtonModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.text.JTextComponent;

/**
 * Escucha los campos ligados al motor: lo que el usuario escribe en un campo se lleva a su
 * partida con partidaModificada al salir del campo (o al pulsar una casilla o elegir en una
 * lista), de modo que se ejecutan sus reglas, y después se refrescan los campos a la vista.
 */
public final class AEATmotorListener implements FocusListener, ActionListener {

  /**
   * Client property that marks a component already listened to, so listeners are added once.
   */
  private static final String MARCA = "AEATmotorListener";

  /**
   * Used only when Aplicacion has no engine.
   */
  private static IMotor motor;

  private static Object doc;

  private static Component componente;

  /** Profundidad de carga en curso: mientras se cargan campos no se escribe en el motor. */
  private static int cargando = 0;

  /**
   * One shared instance; all its state is static.
   */
  private static final AEATmotorListener escuchador = new AEATmotorListener();

  private AEATmotorListener() {
  }

  /** Motor al que van los cambios. */
  public static void ponerMotor(IMotor m) {
    motor = m;
  }

  /** Documento de la declaración abierta. */
  public static void ponerDoc(Object d) {
    doc = d;
  }

  /** Último campo que tuvo el foco. */
  public static Component obtenerComponente() {
    return componente;
  }

  public static void setComponentePierdeFoco(Component c) {
    componente = c;
  }

  static void empiezaCarga() {
    cargando++;
  }

  static void terminaCarga() {
    cargando--;
  }

  static boolean enCarga() {
    return cargando > 0;
  }

  private static IMotor motor() {
    IMotor m = Aplicacion.getMotorReglas();
    return m != null ? m : motor;
  }

  /** Pone los escuchadores en los campos con nombre del contenedor y de sus hijos. */
  public static void annadirListeners(Container c) {
    if (c == null) {
      return;
    }
    for (Component h : c.getComponents()) {
      if (AEATListaConMotor.esCampo(h)) {
        escuchar(h);
      } else if (h instanceof Container && !(h instanceof JTable)) {
        annadirListeners((Container) h);
      }
    }
  }

  private static void escuchar(final Component c) {
    JComponent j = (JComponent) c;
    if (j.getClientProperty(MARCA) != null) {
      return;
    }
    j.putClientProperty(MARCA, Boolean.TRUE);
    // Compound controls take focus in their children, so those are listened to; campo() maps them
    // back to the control.
    if (c instanceof AEATDialogoFechas || c instanceof AEATControlCuenta) {
      for (Component h : ((Container) c).getComponents()) {
        h.addFocusListener(escuchador);
      }
    } else if (c instanceof AEATLanzaVentana) {
      c.addFocusListener(escuchador);
    } else if (c instanceof JTextComponent) {
      c.addFocusListener(escuchador);
      if (c instanceof JTextField) {
        ((JTextField) c).addActionListener(escuchador);
      }
    } else if (c instanceof JToggleButton) {
      c.addFocusListener(escuchador);
      // En el modelo: la partida cambia antes de que se enteren los escuchadores del propio botón
      ((AbstractButton) c).getModel().addItemListener(new ItemListener() {
        public void itemStateChanged(ItemEvent e) {
          escribirOpcion((AbstractButton) c, e);
        }
      });
    } else if (c instanceof JComboBox) {
      c.addFocusListener(escuchador);
      ((JComboBox) c).addActionListener(escuchador);
    }
  }

  /** Campo ligado al que pertenece el componente (el propio, o el control compuesto que lo contiene). */
  private static Component campo(Component c) {
    // A child of a compound control stands for the control, whose name is the partida.
    Container p = c.getParent();
    if (p instanceof AEATDialogoFechas || p instanceof AEATControlCuenta) {
      return p;
    }
    return c;
  }

  public void focusGained(FocusEvent e) {
    componente = campo(e.getComponent());
  }

  public void focusLost(FocusEvent e) {
    // A temporary loss, such as to another window or a menu, does not write.
    if (!e.isTemporary()) {
      escribir(campo(e.getComponent()));
    }
  }

  public void actionPerformed(ActionEvent e) {
    escribir(campo((Component) e.getSource()));
  }

  /** Lleva al motor el campo que tiene el foco, antes de aceptar un diálogo o cambiar de página. */
  public static void volcarComponente() {
    if (componente != null) {
      escribir(componente);
    }
  }

  /**
   * Lleva al motor el cambio de una casilla u opción, antes de que lo sepan los escuchadores del
   * botón. Cuando la marca pasa de una opción de un grupo a otra (también al cargar), la nueva
   * pasa a true y las demás a false: dos opciones de un grupo no quedan marcadas a la vez.
   */
  static void escribirOpcion(AbstractButton b, ItemEvent e) {
    ButtonGroup g = b.getModel() instanceof DefaultButtonModel ? ((DefaultButtonModel) b.getModel()).getGroup() : null;
    // On a switch the old option's DESELECTED arrives when the group already holds the new
    // selection, so the whole group is written from it.
    if (g != null && e.getStateChange() == ItemEvent.DESELECTED && g.getSelection() != null) {
      for (Enumeration<AbstractButton> en = g.getElements(); en.hasMoreElements();) {
        AbstractButton o = en.nextElement();
        if (o.getModel() == g.getSelection()) {
          marcar(g, o);
        }
      }
    } else if (g != null && e.getStateChange() == ItemEvent.SELECTED && cargando == 0) {
      marcar(g, b);
    } else {
      // Plain check boxes, and a group left with no selection.
      escribir(b);
    }
  }

  /** Pone a true la partida de la opción elegida del grupo y a false las de las demás. */
  private static void marcar(ButtonGroup g, AbstractButton elegida) {
    IMotor m = motor();
    boolean cambio = false;
    // With no engine the loop never runs.
    for (Enumeration<AbstractButton> en = g.getElements(); m != null && en.hasMoreElements();) {
      AbstractButton o = en.nextElement();
      RegEntrada re = o.getName() == null ? null : AEATListaConMotor.partida(m, o.getName());
      // Only the chosen option and those now "true" are written; options already false are left
      // alone.
      if (re != null && (o == elegida || "true".equalsIgnoreCase(m.obtenerPartidaString(o.getName())))) {
        // |= keeps writing the rest of the group after the first change.
        cambio |= poner(m, o.getName(), re, String.valueOf(o == elegida));
      }
    }
    // One refresh for the whole group.
    if (cambio) {
      AEATListaConMotor.refrescar();
    }
  }

  /**
   * Escribe el valor del campo en su partida si ha cambiado.
   */
  static void escribir(Component c) {
    IMotor m = motor();
    // Nothing is written during a load, without an engine, for unnamed or disabled components, or
    // for window launchers.
    if (cargando > 0 || m == null || c == null || c.getName() == null || c instanceof AEATLanzaVentana
        || !c.isEnabled()) {
      return;
    }
    if (c instanceof JTextComponent && !((JTextComponent) c).isEditable()) {
      return;
    }
    String nombre = c.getName();
    RegEntrada re = AEATListaConMotor.partida(m, nombre);
    if (re == null) {
      return;
    }
    Object cargado = ((JComponent) c).getClientProperty(AEATListaConMotor.TEXTO_CARGADO);
    // If the screen text is the one loaded, nothing is written, even if valor() would format it
    // differently from the partida.
    if (cargado != null && cargado.equals(AEATListaConMotor.pantalla(c))) {
      return;
    }
    if (poner(m, nombre, re, AEATListaConMotor.valor(c, re))) {
      AEATListaConMotor.refrescar();
    }
  }

  /**
   * Pone el valor en la partida si es otro. Una partida de una tabla sin registros crea antes su
   * primer registro.
   */
  private static boolean poner(IMotor m, String nombre, RegEntrada re, String nuevo) {
    String actual = m.obtenerPartidaString(nombre);
    // A null partida counts as empty, so an empty field over it is no change.
    if (nuevo.equals(actual == null ? "" : actual)) {
      return false;
    }
    try {
      // The record must exist before the partida is modified.
      primerRegistro(m, re.getIdTabla());
      m.partidaModificada(nombre, nuevo);
    } catch (RuntimeException ex) {
      AEATLogger.getLogger().fatal("Error al llevar al motor la partida " + nombre, ex);
    }
    return true;
  }

  /**
   * Crea el primer registro de una tabla que cuelga de otra ("DLGTRABAJO/DATO", "ARRENDAMIENTO" de
   * "INMUEBLES/DATO") si no tiene ninguno.
   */
  static void primerRegistro(IMotor m, String tabla) {
    // Only tables that hang from a parent, and only when they have no record.
    if (tabla != null && m.getGestorConfiguracion().getTablaPadre(tabla) != null && m.recordCount(tabla) == 0) {
      m.anniadirRegistro(tabla);
    }
  }
}
