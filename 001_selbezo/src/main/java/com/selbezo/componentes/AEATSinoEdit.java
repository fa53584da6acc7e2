package com.selbezo.componentes;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Casilla de respuesta Sí/No: admite una sola letra, S o N. En el motor la respuesta es 1 (sí),
 * -1 (no) o 0 (sin contestar).
 */
public class AEATSinoEdit extends JTextField {

  private static final long serialVersionUID = 1L;

  public AEATSinoEdit() {
    super(2);
    setHorizontalAlignment(CENTER);
    ((AbstractDocument) getDocument()).setDocumentFilter(new DocumentFilter() {
      @Override
      public void insertString(FilterBypass fb, int offs, String str, AttributeSet a) throws BadLocationException {
        // An insertion is treated as a replacement of nothing, so both paths go through the same
        // check.
        replace(fb, offs, 0, str, a);
      }

      @Override
      public void replace(FilterBypass fb, int offs, int len, String str, AttributeSet a) throws BadLocationException {
        String s = str == null ? "" : str.trim().toUpperCase();
        if (s.length() == 0) {
          // Blank input only deletes the selected range, which lets the box be cleared.
          fb.remove(offs, len);
        } else if (s.equals("S") || s.equals("N")) {
          // The whole document is replaced, so only one letter ever remains: typing "n" over "S"
          // leaves "N".
          fb.replace(0, fb.getDocument().getLength(), s, a);
        } else {
          getToolkit().beep();
        }
      }
    });
  }

  /** Respuesta como se guarda en el motor. */
  public String getValorMotor() {
    String t = getText().trim();
    // Anything other than S or N, empty included, is stored as "0".
    return t.equals("S") ? "1" : t.equals("N") ? "-1" : "0";
  }

  /** Muestra la respuesta guardada en el motor. */
  public void setValorMotor(String v) {
    String t = v == null ? "" : v.trim();
    // The engine may give the answer as a decimal, "1.0" or "-1.0"; both show as S or N.
    if (t.endsWith(".0")) {
      t = t.substring(0, t.length() - 2);
    }
    setText(t.equals("1") ? "S" : t.equals("-1") ? "N" : "");
  }
}
