package com.selbezo.componentes;

import com.selbezo.Configuracion.RegEntrada;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.Component;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.awt.Container;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.DefaultButtonModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.text.JTextComponent;

/**
 * Liga los campos de uno o varios contenedores con las partidas del motor: el nombre de cada campo
 * es su partida. cargar() lleva al campo el valor y el estado de la partida (255 habilitada, 254 y
 * 253 deshabilitada); lo que el usuario escribe lo lleva al motor {@link AEATmotorListener}.
 */
public class AEATListaConMotor implements AEATlistaComponentes {

  /** Listas vivas, para refrescar las que están a la vista cuando cambia el motor. */
  private static final List<WeakReference<AEATListaConMotor>> listas = new ArrayList<WeakReference<AEATListaConMotor>>();

  /** Mayor número de cifras enteras que cabe en una casilla de importe. */
  static final int MAX_CIFRAS = 11;

  private final List<Container> contenedores = new ArrayList<Container>();

  private boolean error = false;

  public AEATListaConMotor() {
    synchronized (listas) {
      // Weak references let lists of discarded screens be collected; refrescar drops the cleared
      // entries.
      listas.add(new WeakReference<AEATListaConMotor>(this));
    }
  }

  public void contenedor(Container c) {
    // The same container added twice is kept once.
    if (c != null && !contenedores.contains(c)) {
      contenedores.add(c);
    }
  }

  /** Indica si la lista aún no tiene contenedor. */
  boolean sinContenedor() {
    return contenedores.isEmpty();
  }

  /** Motor sobre el que trabaja la lista. */
  protected IMotor motor() {
    return AEATGestorConMotor.dameMotorGeneral();
  }

  /** Campos con nombre de los contenedores, sin repetir. */
  protected List<Component> campos() {
    // LinkedHashSet keeps traversal order and drops a field reached through two overlapping
    // containers.
    Set<Component> s = new LinkedHashSet<Component>();
    for (Container c : contenedores) {
      recoger(c, s);
    }
    return new ArrayList<Component>(s);
  }

  private static void recoger(Container c, Set<Component> s) {
    for (Component h : c.getComponents()) {
      if (esCampo(h)) {
        s.add(h);
      } else if (h instanceof Container && !(h instanceof JTable) && !(h instanceof JComboBox)
          && !(h instanceof AbstractButton) && !(h instanceof JTextComponent)) {
        recoger((Container) h, s);
      }
    }
  }

  /** Campo de datos con nombre (los textos fijos JTextPane no lo son). */
  static boolean esCampo(Component c) {
    if (c.getName() == null || c.getName().length() == 0) {
      return false;
    }
    // JEditorPane and its subclass JTextPane are excluded, so fixed texts are never fields even
    // when named.
    return (c instanceof JTextComponent && !(c instanceof JEditorPane)) || c instanceof JToggleButton
        || c instanceof JComboBox || c instanceof AEATDialogoFechas || c instanceof AEATControlCuenta;
  }

  /** Características de la partida del campo, o null si no es partida del motor. */
  static RegEntrada partida(IMotor m, String nombre) {
    try {
      return m.obtenerCaracteristicasPartida(nombre);
    } catch (RuntimeException e) {
      return null;
    }
  }

  /** Propiedad del campo con el texto que se cargó del motor. */
  static final String TEXTO_CARGADO = "AEATtextoCargado";

  /** Valor del campo tal como se guarda en el motor. */
  static String valor(Component c, RegEntrada re) {
    String v;
    if (c instanceof AEATSinoEdit) {
      v = ((AEATSinoEdit) c).getValorMotor();
    } else if (c instanceof AEATDialogoFechas) {
      v = ((AEATDialogoFechas) c).getText();
    } else if (c instanceof AEATControlCuenta) {
      v = ((AEATControlCuenta) c).getText();
    } else if (c instanceof JTextComponent) {
      v = aMotor(re, ((JTextComponent) c).getText());
    } else if (c instanceof JToggleButton) {
      v = String.valueOf(((JToggleButton) c).isSelected());
    } else if (c instanceof JComboBox) {
      Object o = ((JComboBox) c).getSelectedItem();
      v = o == null ? "" : (o instanceof ObjetoCombo ? ((ObjetoCombo) o).getsClave() : o.toString());
    } else {
      v = "";
    }
    return v == null ? "" : v;
  }

  /**
   * Texto con que se ve en pantalla un valor del motor: importes con coma y dos decimales, ceros en
   * blanco; una partida lógica, "X" si es verdadera y nada si no.
   */
  static String aPantalla(RegEntrada re, String v) {
    if (re != null && v != null && "Logico".equals(re.getTipoDato())) {
      return Boolean.parseBoolean(v.trim()) ? "X" : "";
    }
    if (re == null || !esNumerica(re) || v == null) {
      return v;
    }
    try {
      double d = Double.parseDouble(v.trim());
      // Zero shows blank ("0.00" gives ""). Entero truncates ("12.7" gives "12"). Other numbers
      // round HALF_UP on the decimal string: "1234.5" gives "1234,50" and "2.345" gives "2,35".
      // Unparsable text is returned as is.
      if (d == 0) {
        return "";
      }
      if ("Entero".equals(re.getTipoDato())) {
        return String.valueOf((long) d);
      }
      return new BigDecimal(v.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString().replace('.', ',');
    } catch (NumberFormatException e) {
      return v;
    }
  }

  /** Valor del motor que corresponde al texto escrito en pantalla (en una partida lógica, la marca "X"). */
  static String aMotor(RegEntrada re, String texto) {
    String t = texto == null ? "" : texto.trim();
    if (re != null && "Logico".equals(re.getTipoDato())) {
      // Anything other than "X" in any case, blank included, is false.
      return String.valueOf(t.equalsIgnoreCase("X"));
    }
    if (re == null || !esNumerica(re)) {
      return t;
    }
    // Accepts a decimal comma; blank, "-" and "." become "0". Doble "1234,5" gives "1234.5",
    // Entero "-3,7" gives "-3". "1.234,5" fails to parse and is returned unchanged.
    t = t.replace(',', '.');
    if (t.length() == 0 || t.equals("-") || t.equals(".")) {
      t = "0";
    }
    try {
      double d = Double.parseDouble(t);
      return "Entero".equals(re.getTipoDato()) ? String.valueOf((long) d) : String.valueOf(d);
    } catch (NumberFormatException e) {
      return t;
    }
  }

  /** Lleva al campo el valor del motor. */
  static void ponerValor(Component c, String v, RegEntrada re) {
    if (v == null) {
      v = "";
    }
    if (c instanceof AEATSinoEdit) {
      ((AEATSinoEdit) c).setValorMotor(v);
    } else if (c instanceof AEATDialogoFechas) {
      ((AEATDialogoFechas) c).setText(v);
    } else if (c instanceof AEATControlCuenta) {
      ((AEATControlCuenta) c).setText(v);
    } else if (c instanceof JTextComponent) {
      JTextComponent t = (JTextComponent) c;
      String texto = aPantalla(re, v);
      // setText runs only when the text differs, so an unchanged field fires no document events
      // and keeps its caret. Caret 0 shows the start of long values.
      if (!t.getText().equals(texto)) {
        t.setText(texto);
        t.setCaretPosition(0);
      }
    } else if (c instanceof JToggleButton) {
      JToggleButton b = (JToggleButton) c;
      boolean si = Boolean.parseBoolean(v.trim());
      // In a ButtonGroup setSelected(false) does not deselect, so the group's selection is cleared
      // first.
      if (!si && b.isSelected() && b.getModel() instanceof DefaultButtonModel
          && ((DefaultButtonModel) b.getModel()).getGroup() != null) {
        ((DefaultButtonModel) b.getModel()).getGroup().clearSelection();
      }
      b.setSelected(si);
    } else if (c instanceof JComboBox) {
      JComboBox cb = (JComboBox) c;
      for (int i = 0; i < cb.getItemCount(); i++) {
        Object o = cb.getItemAt(i);
        String k = o instanceof ObjetoCombo ? ((ObjetoCombo) o).getsClave() : String.valueOf(o);
        // Matching is by exact key. An empty value with no matching item selects the first item;
        // any other unknown value leaves the selection unchanged.
        if (v.equals(k)) {
          cb.setSelectedIndex(i);
          return;
        }
      }
      if (v.length() == 0 && cb.getItemCount() > 0) {
        cb.setSelectedIndex(0);
      }
    }
    // Keeps what the field shows just after loading, to compare against later edits.
    if (c instanceof JComponent) {
      ((JComponent) c).putClientProperty(TEXTO_CARGADO, pantalla(c));
    }
  }

  /** Lo que el campo muestra, para saber si el usuario lo ha cambiado desde la carga. */
  static String pantalla(Component c) {
    if (c instanceof JTextComponent) {
      return ((JTextComponent) c).getText();
    }
    // Non-text fields compare by their engine value, computed without a part definition.
    return valor(c, null);
  }

  static boolean esNumerica(RegEntrada re) {
    return "Doble".equals(re.getTipoDato()) || "Entero".equals(re.getTipoDato());
  }

  /** Indica si el valor numérico cabe en la casilla. */
  static boolean cabe(RegEntrada re, String v) {
    if (re == null || !esNumerica(re) || v == null) {
      return true;
    }
    String s = v.trim();
    // Only integer digits count, without sign or decimals: "-12345678901.99" has 11 and fits,
    // "123456789012" has 12 and does not.
    if (s.startsWith("-")) {
      s = s.substring(1);
    }
    int p = s.indexOf('.');
    return (p < 0 ? s.length() : p) <= MAX_CIFRAS;
  }

  public boolean cargar() {
    IMotor m = motor();
    if (m == null) {
      return false;
    }
    boolean err = false;
    // Listeners see enCarga() while the values are loaded, so AEATGrupoDeBotones does not write
    // them back. terminaCarga in finally runs even on failure.
    AEATmotorListener.empiezaCarga();
    try {
      for (Component c : campos()) {
        RegEntrada re = partida(m, c.getName());
        if (re == null) {
          continue;
        }
        String v = m.obtenerPartidaString(c.getName());
        if (cabe(re, v)) {
          ponerValor(c, v, re);
        } else {
          err = true;
          // A value too long for the cell is shown blank and recorded in the error flag, not
          // truncated.
          ponerValor(c, "", re);
        }
        int estado = m.obtenerEstadoPartida(c.getName());
        // Only ESTADO_DESHABILITADA and 253 disable; any other state leaves the field enabled.
        c.setEnabled(estado != IMotor.ESTADO_DESHABILITADA && estado != 253);
      }
    } catch (RuntimeException e) {
      AEATLogger.getLogger().fatal("Error al cargar los campos desde el motor", e);
      // On a runtime failure false is returned and the previous error flag is kept.
      return false;
    } finally {
      AEATmotorListener.terminaCarga();
    }
    error = err;
    return true;
  }

  public String raiz() {
    IMotor m = motor();
    if (m != null) {
      for (Component c : campos()) {
        RegEntrada re = partida(m, c.getName());
        if (re != null) {
          // The root is the table of the first field, in traversal order, that is an engine part;
          // "" when there is none.
          return re.getIdTabla();
        }
      }
    }
    return "";
  }

  public boolean getError() {
    IMotor m = motor();
    if (m == null) {
      // Without an engine this is the flag from the last cargar. With one, the current values are
      // checked, so changes since the load count.
      return error;
    }
    for (Component c : campos()) {
      RegEntrada re = partida(m, c.getName());
      if (re != null && !cabe(re, m.obtenerPartidaString(c.getName()))) {
        return true;
      }
    }
    return false;
  }

  public boolean tieneContenido() {
    IMotor m = motor();
    if (m == null) {
      return false;
    }
    for (Component c : campos()) {
      RegEntrada re = partida(m, c.getName());
      // Content means at least one part differs from its default value.
      if (re != null && !re.esValorPorDefecto(m.obtenerPartidaString(c.getName()))) {
        return true;
      }
    }
    return false;
  }

  /** Indica si algún contenedor de la lista está a la vista. */
  private boolean aLaVista() {
    for (Container c : contenedores) {
      if (c.isShowing()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Vuelve a cargar las listas que están a la vista, para que muestren lo que las reglas y los
   * cálculos han cambiado en el motor.
   */
  public static void refrescar() {
    // Lists to reload are copied under the lock and loaded outside it; lists not on screen are
    // skipped.
    List<AEATListaConMotor> vivas = new ArrayList<AEATListaConMotor>();
    synchronized (listas) {
      for (Iterator<WeakReference<AEATListaConMotor>> it = listas.iterator(); it.hasNext();) {
        AEATListaConMotor l = it.next().get();
        if (l == null) {
          it.remove();
        } else if (l.aLaVista()) {
          vivas.add(l);
        }
      }
    }
    for (AEATListaConMotor l : vivas) {
      l.cargar();
    }
  }
}
