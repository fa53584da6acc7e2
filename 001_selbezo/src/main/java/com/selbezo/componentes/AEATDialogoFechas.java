package com.selbezo.componentes;

import java.awt.BorderLayout;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Casilla de fecha con formato dd/mm/aaaa. Si se construye con un año, una fecha escrita sin año
 * ("dd/mm") lo toma. Al salir de la casilla se comprueba que la fecha existe y está dentro de los
 * límites dados con noAntes y noDespues; si no, se avisa y vuelve lo que tenía al entrar.
 */
public class AEATDialogoFechas extends JPanel {

  private static final long serialVersionUID = 1L;

  private final JTextField campo = new JTextField(10);

  private final int anno;

  private Date minimo;

  private String msgMinimo;

  private Date maximo;

  private String msgMaximo;

  /**
   * The text the field had on gaining focus; it is restored when the date is rejected.
   */
  private String anterior = "";

  public AEATDialogoFechas() {
    this(0);
  }

  /** @param anno año que toman las fechas escritas sin año */
  public AEATDialogoFechas(int anno) {
    super(new BorderLayout());
    this.anno = anno;
    setOpaque(false);
    add(campo, BorderLayout.CENTER);
    ((AbstractDocument) campo.getDocument()).setDocumentFilter(new DocumentFilter() {
      @Override
      public void insertString(FilterBypass fb, int offs, String str, AttributeSet a) throws BadLocationException {
        // Inserts go through replace so that typing and pasting pass the same check.
        replace(fb, offs, 0, str, a);
      }

      @Override
      public void replace(FilterBypass fb, int offs, int len, String str, AttributeSet a) throws BadLocationException {
        String antes = fb.getDocument().getText(0, fb.getDocument().getLength());
        // The whole resulting text is checked, not only the inserted piece. While typing, only
        // digits and "/" up to 10 characters are allowed; the date format itself is checked in
        // comprobar.
        String despues = antes.substring(0, offs) + (str == null ? "" : str) + antes.substring(offs + len);
        if (despues.matches("[0-9/]{0,10}")) {
          fb.replace(offs, len, str, a);
        } else {
          campo.getToolkit().beep();
        }
      }
    });
    campo.addFocusListener(new FocusAdapter() {
      @Override
      public void focusGained(FocusEvent e) {
        anterior = campo.getText();
      }

      @Override
      public void focusLost(FocusEvent e) {
        comprobar();
      }
    });
  }

  public String getText() {
    return campo.getText();
  }

  public void setText(String t) {
    campo.setText(t == null ? "" : t);
  }

  /** No admite fechas anteriores a la dada; msgId es el mensaje que se muestra si lo es. */
  public void noAntes(Date fecha, String msgId) {
    minimo = fecha;
    msgMinimo = msgId;
  }

  public void noAntes(Date fecha) {
    noAntes(fecha, null);
  }

  /** No admite fechas posteriores a la dada; msgId es el mensaje que se muestra si lo es. */
  public void noDespues(Date fecha, String msgId) {
    maximo = fecha;
    msgMaximo = msgId;
  }

  public void noDespues(Date fecha) {
    noDespues(fecha, null);
  }

  /** Ancho de la casilla, en caracteres. */
  public void setColumns(int columnas) {
    campo.setColumns(columnas);
  }

  @Override
  public void addKeyListener(KeyListener l) {
    campo.addKeyListener(l);
  }

  @Override
  public void setToolTipText(String t) {
    super.setToolTipText(t);
    campo.setToolTipText(t);
  }

  @Override
  public void setEnabled(boolean b) {
    super.setEnabled(b);
    campo.setEnabled(b);
  }

  @Override
  public void setFocusable(boolean b) {
    // The panel itself never takes focus, whatever b is. Focus always goes to the inner field.
    super.setFocusable(false);
    campo.setFocusable(b);
  }

  @Override
  public void requestFocus() {
    campo.requestFocus();
  }

  /** Completa y comprueba la fecha escrita. */
  void comprobar() {
    String t = campo.getText().trim();
    // An empty field is accepted with no checks.
    if (t.length() == 0) {
      return;
    }
    // Slashes are only separators, so day and month must have two digits each: 05/03/2010 becomes
    // 05032010.
    String s = t.replace("/", "");
    if (s.length() == 4 && anno > 0) {
      // Day and month only: "0503" with year 2010 becomes 05032010. With no year given (anno 0),
      // four digits are left as they are and rejected.
      s = s + anno;
    } else if (s.length() == 6) {
      // A two-digit year below 50 falls in 2000, and any other in 1900: 050310 becomes 05032010,
      // and 050399 becomes 05031999.
      s = s.substring(0, 4) + (Integer.parseInt(s.substring(4)) < 50 ? "20" : "19") + s.substring(4);
    }
    Date d = null;
    if (s.length() == 8) {
      SimpleDateFormat f = new SimpleDateFormat("ddMMyyyy");
      // Non-lenient parsing rejects dates like 31/02 instead of rolling them into March.
      f.setLenient(false);
      try {
        d = f.parse(s);
      } catch (ParseException e) {
        d = null;
      }
    }
    String aviso = null;
    if (d == null) {
      aviso = "La fecha no es válida. Escríbala como dd/mm/aaaa.";
    } else if (minimo != null && d.before(minimo)) {
      aviso = msgMinimo != null ? msgMinimo : "La fecha no puede ser anterior a " + new SimpleDateFormat("dd/MM/yyyy").format(minimo) + ".";
    } else if (maximo != null && d.after(new Date(maximo.getTime() + 86399999L))) {
      aviso = msgMaximo != null ? msgMaximo : "La fecha no puede ser posterior a " + new SimpleDateFormat("dd/MM/yyyy").format(maximo) + ".";
    }
    if (aviso != null) {
      // The text from when the field gained focus is restored before the warning is shown.
      campo.setText(anterior);
      new JMensajesProperties(aviso).muestraMensaje();
    } else {
      // The accepted date is rewritten as dd/mm/aaaa.
      campo.setText(s.substring(0, 2) + "/" + s.substring(2, 4) + "/" + s.substring(4));
    }
  }
}
