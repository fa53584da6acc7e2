package com.selbezo.componentes;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Código de cuenta bancaria en cuatro casillas (entidad, sucursal, dígito de control y número),
 * que son los componentes 0 a 3; debajo, el nombre de cada parte. Su nombre es la partida, que
 * guarda las partes separadas por guiones ("EEEE-SSSS-DD-NNNNNNNNNN", " - - -" sin cuenta), como
 * la leen las reglas y validaciones (regla 15800, ValidacionesAnxA1.validaCuenAhoEmpr).
 */
public class AEATControlCuenta extends JPanel {

  private static final long serialVersionUID = 1L;

  /**
   * Digits per box: entity 4, branch 4, check 2, number 10, for 20 digits in total. setText cuts
   * the account by these lengths.
   */
  private static final int[] LARGO = { 4, 4, 2, 10 };

  private static final String[] TEXTOS = { "Entidad", "Sucursal", "D.C.", "Número de cuenta" };

  private final JTextField[] partes = new JTextField[4];

  private final JLabel[] textos = new JLabel[4];

  public AEATControlCuenta() {
    super(new GridBagLayout());
    setOpaque(false);
    for (int i = 0; i < 4; i++) {
      partes[i] = new JTextField(LARGO[i]);
      GridBagConstraints g = new GridBagConstraints();
      g.gridx = i;
      g.gridy = 0;
      // Each box has a 4-pixel gap on its right. The name labels sit in row 1, under the box with
      // the same gridx.
      g.insets = new Insets(0, 0, 0, 4);
      add(partes[i], g);
    }
    for (int i = 0; i < 4; i++) {
      textos[i] = new JLabel(TEXTOS[i]);
      GridBagConstraints g = new GridBagConstraints();
      g.gridx = i;
      g.gridy = 1;
      add(textos[i], g);
    }
  }

  /** Las partes de la cuenta separadas por guiones; " - - -" si no hay ninguna. */
  public String getText() {
    StringBuilder s = new StringBuilder();
    for (JTextField p : partes) {
      // Every part is trimmed and always followed by a dash, so "2100" with the other boxes empty
      // gives "2100---".
      s.append(p == partes[0] ? "" : "-").append(p.getText().trim());
    }
    // All boxes empty gives "---", which is replaced by the form " - - -".
    return s.toString().equals("---") ? " - - -" : s.toString();
  }

  /** Reparte la cuenta entre las cuatro casillas. */
  public void setText(String cuenta) {
    // Dashes and spaces are removed, then the digits are dealt left to right by length.
    // "2100-0418-45-0200051332" fills 2100/0418/45/0200051332. A short account leaves the last
    // boxes empty, and anything past 20 characters is dropped. " - - -" clears all four boxes.
    String c = cuenta == null ? "" : cuenta.replace("-", "").replace(" ", "");
    int desde = 0;
    for (int i = 0; i < 4; i++) {
      int hasta = Math.min(c.length(), desde + LARGO[i]);
      partes[i].setText(desde < hasta ? c.substring(desde, hasta) : "");
      desde = hasta;
    }
  }

  @Override
  public void setEnabled(boolean b) {
    super.setEnabled(b);
    for (JTextField p : partes) {
      // Only the boxes are disabled; the labels underneath are left as they are.
      p.setEnabled(b);
    }
  }

  /** Quita los nombres de las partes que aparecen bajo las casillas. */
  public void ocultarTexto() {
    for (JLabel t : textos) {
      t.setVisible(false);
    }
  }
}
