/*
 * Stacks a fixed number of JTextPaneRaya pieces in one column of a transparent GridBagLayout
 * panel, each named after the panel plus its index; setText and setFormato pass each call on to
 * the piece chosen by index.
 */
package com.selbezo.componentes;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;

/**
 * Texto fijo de varios trozos, uno debajo de otro, cada uno con su propio formato.
 */
public class AEATJTextPane extends JPanel {

  private static final long serialVersionUID = 1L;

  private final JTextPaneRaya[] trozos;

  public AEATJTextPane(String nombre, int numTrozos) {
    super(new GridBagLayout());
    setName(nombre);
    setOpaque(false);
    trozos = new JTextPaneRaya[numTrozos];
    for (int i = 0; i < numTrozos; i++) {
      trozos[i] = new JTextPaneRaya();
      trozos[i].setName(nombre + "_" + i);
      GridBagConstraints g = new GridBagConstraints();
      g.gridx = 0;
      // Row i places each piece below the previous one, and weightx with HORIZONTAL fill stretches
      // every piece to the panel's width.
      g.gridy = i;
      g.weightx = 1.0;
      g.fill = GridBagConstraints.HORIZONTAL;
      add(trozos[i], g);
    }
  }

  /**
   * The trozo index must lie in 0..numTrozos-1, otherwise the array access throws.
   */
  public void setText(int trozo, String texto) {
    trozos[trozo].setText(texto);
  }

  public void setFormato(int trozo, int alineacion, boolean negrita, boolean cursiva) {
    trozos[trozo].setFormato(alineacion, negrita, cursiva);
  }

  public void setFormato(int trozo, int alineacion, boolean negrita, boolean cursiva, boolean subrayado, boolean raya) {
    trozos[trozo].setFormato(alineacion, negrita, cursiva, subrayado, raya);
  }
}
