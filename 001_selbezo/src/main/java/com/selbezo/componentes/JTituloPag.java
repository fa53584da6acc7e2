/*
 * Lays out letter, title and page labels in one row, with larger bold fonts for letter and title;
 * setTit and setPag change the text later.
 */
package com.selbezo.componentes;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Cabecera de página: letra del apartado, título y página del formulario.
 */
public class JTituloPag extends JPanel {

  private static final long serialVersionUID = 1L;

  private final JLabel jLLetra = new JLabel();

  private final JLabel jLTitulo = new JLabel();

  private final JLabel jLPag = new JLabel();

  public JTituloPag(String letra, String titulo, String pagina) {
    super(new GridBagLayout());
    jLLetra.setText(letra);
    jLTitulo.setText(titulo);
    jLPag.setText(pagina);
    // Sizes derive from the title's font: a 12-point base gives 16 for the letter and 14 for the
    // title.
    Font f = jLTitulo.getFont();
    jLLetra.setFont(f.deriveFont(Font.BOLD, f.getSize2D() + 4));
    jLTitulo.setFont(f.deriveFont(Font.BOLD, f.getSize2D() + 2));
    GridBagConstraints g = new GridBagConstraints();
    g.insets = new Insets(4, 6, 4, 6);
    g.anchor = GridBagConstraints.WEST;
    add(jLLetra, g);
    // The constraints object is reused, so changes carry to later adds; only the title gets
    // weight, taking spare width and pushing the page label right.
    g.gridx = 1;
    g.weightx = 1.0;
    add(jLTitulo, g);
    g.gridx = 2;
    g.weightx = 0;
    g.anchor = GridBagConstraints.EAST;
    add(jLPag, g);
  }

  public void setTit(String titulo) {
    jLTitulo.setText(titulo);
  }

  public void setPag(String pagina) {
    jLPag.setText(pagina);
  }
}
