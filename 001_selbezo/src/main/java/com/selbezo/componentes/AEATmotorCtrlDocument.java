package com.selbezo.componentes;

import com.selbezo.Configuracion.RegEntrada;
import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.motorreglas.Motor.IMotor;

import java.awt.Component;
import java.awt.Container;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Pone en los campos de texto ligados al motor un filtro que sólo deja escribir lo que admite el
 * tipo de su partida: "Entero" cifras, "Doble" un importe con dos decimales como mucho,
 * "CadNum"/"CadNum2" sólo cifras, "Logico" la marca X. Los importes no pasan de {@link AEATListaConMotor#MAX_CIFRAS}
 * cifras enteras. El tipo se pide al motor la primera vez que se escribe en el campo.
 */
public final class AEATmotorCtrlDocument extends DocumentFilter {

  /**
   * Client property that marks a field already filtered, so a second pass does not stack filters;
   * containers carrying it are not searched.
   */
  private static final String MARCA = "AEATmotorCtrlDocument";

  /** Filtros puestos, para olvidar los tipos cuando cambia el motor. */
  private static final Map<AEATmotorCtrlDocument, Boolean> filtros = new WeakHashMap<AEATmotorCtrlDocument, Boolean>();

  private final JTextField campo;

  private String tipo;

  private AEATmotorCtrlDocument(JTextField campo) {
    this.campo = campo;
  }

  /** Pone el filtro en los campos de texto con nombre del contenedor y de sus hijos. */
  public static void annadirDocument(Container c) {
    if (c == null) {
      return;
    }
    for (Component h : c.getComponents()) {
      // AEATSinoEdit is skipped because it keeps its own S/N filter.
      if (h instanceof JTextField && !(h instanceof AEATSinoEdit) && AEATListaConMotor.esCampo(h)) {
        JTextField t = (JTextField) h;
        // Only an AbstractDocument accepts a document filter.
        if (t.getClientProperty(MARCA) == null && t.getDocument() instanceof AbstractDocument) {
          AEATmotorCtrlDocument f = new AEATmotorCtrlDocument(t);
          ((AbstractDocument) t.getDocument()).setDocumentFilter(f);
          t.putClientProperty(MARCA, f);
          synchronized (filtros) {
            filtros.put(f, Boolean.TRUE);
          }
        }
      } else if (h instanceof Container && !(h instanceof JTable) && !(h instanceof JComponent && ((JComponent) h).getClientProperty(MARCA) != null)) {
        annadirDocument((Container) h);
      }
    }
  }

  /** Olvida los tipos leídos, porque el motor ha cambiado (otra declaración). */
  public static void renovarDocumentos() {
    synchronized (filtros) {
      for (AEATmotorCtrlDocument f : filtros.keySet()) {
        f.tipo = null;
      }
    }
  }

  /**
   * The type is cached only once the partida is found; while it is not, "" is returned and the
   * engine is asked again next time.
   */
  private String tipo() {
    if (tipo == null) {
      IMotor m = Aplicacion.getMotorReglas();
      RegEntrada re = m == null || campo.getName() == null ? null : AEATListaConMotor.partida(m, campo.getName());
      if (re == null) {
        return "";
      }
      tipo = re.getTipoDato() == null ? "" : re.getTipoDato();
    }
    return tipo;
  }

  /** Indica si el texto es válido para un campo del tipo dado. */
  static boolean admite(String tipo, String s) {
    // Empty text is always accepted, so any field can be cleared.
    if (s.length() == 0) {
      return true;
    }
    if ("Logico".equals(tipo)) {
      return s.equalsIgnoreCase("X");
    }
    if ("CadNum".equals(tipo) || "CadNum2".equals(tipo)) {
      return s.matches("[0-9]*");
    }
    if ("Entero".equals(tipo)) {
      return s.matches("-?[0-9]{0," + AEATListaConMotor.MAX_CIFRAS + "}");
    }
    // Comma or point as decimal mark: "-1234,5" and "12.34" pass, "1.234" does not.
    if ("Doble".equals(tipo)) {
      return s.matches("-?[0-9]{0," + AEATListaConMotor.MAX_CIFRAS + "}([.,][0-9]{0,2})?");
    }
    // An unknown or empty type accepts any text.
    return true;
  }

  public void insertString(FilterBypass fb, int offs, String str, AttributeSet a) throws BadLocationException {
    replace(fb, offs, 0, str, a);
  }

  public void replace(FilterBypass fb, int offs, int len, String str, AttributeSet a) throws BadLocationException {
    // The check runs on the whole resulting text, not the inserted piece: "12," plus "345" gives
    // "12,345", which a Doble field rejects.
    String antes = fb.getDocument().getText(0, fb.getDocument().getLength());
    String despues = antes.substring(0, offs) + (str == null ? "" : str) + antes.substring(offs + len);
    // While fields are being loaded, or the field is read-only, text set by the program is never
    // filtered.
    if (AEATmotorListener.enCarga() || !campo.isEditable() || admite(tipo(), despues)) {
      fb.replace(offs, len, str, a);
    } else {
      campo.getToolkit().beep();
    }
  }
}
