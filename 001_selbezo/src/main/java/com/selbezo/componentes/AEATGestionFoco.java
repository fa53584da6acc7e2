/*
 * Keeps a flat list of focusable widgets, filled by rellenaFocos, and answers each focus request
 * by searching that list circularly from a component's index, skipping entries acepta rejects.
 * Until rellenaFocos runs, every answer is null.
 */
package com.selbezo.componentes;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

/**
 * Orden del foco de un contenedor: los campos en el orden en que se añadieron, saltando los que
 * no pueden tomar el foco en ese momento.
 */
public class AEATGestionFoco extends FocusTraversalPolicy {

  private final List<Component> focos = new ArrayList<Component>();

  /** Toma los campos del contenedor (y de sus paneles) en su orden. */
  public void rellenaFocos(Container c) {
    // Clearing first keeps repeated calls from adding the same widgets twice.
    focos.clear();
    recoger(c);
  }

  private void recoger(Container c) {
    for (Component h : c.getComponents()) {
      // A matching widget is taken whole, so its own children are never visited.
      if (h.isFocusable() && (h instanceof JTextComponent || h instanceof javax.swing.AbstractButton || h instanceof JComboBox
          || h instanceof JTable)) {
        focos.add(h);
      } else if (h instanceof Container) {
        recoger((Container) h);
      }
    }
  }

  private boolean acepta(Component c) {
    return c.isShowing() && c.isEnabled() && c.isFocusable()
        && !(c instanceof JTextComponent && !((JTextComponent) c).isEditable() && !(c instanceof AEATLanzaVentana));
  }

  private Component buscar(int desde, int paso) {
    int n = focos.size();
    for (int i = 1; i <= n; i++) {
      // The second modulo keeps backward steps in range: with n=5, desde=0 and paso=-1, the first
      // index is (-1%5+5)%5=4.
      Component c = focos.get(((desde + paso * i) % n + n) % n);
      if (acepta(c)) {
        return c;
      }
    }
    return null;
  }

  @Override
  public Component getComponentAfter(Container raiz, Component c) {
    // An unlisted component gives indexOf -1, so the search starts at index 0.
    return focos.isEmpty() ? null : buscar(focos.indexOf(c), 1);
  }

  @Override
  public Component getComponentBefore(Container raiz, Component c) {
    int i = focos.indexOf(c);
    return focos.isEmpty() ? null : buscar(i < 0 ? 0 : i, -1);
  }

  @Override
  public Component getFirstComponent(Container raiz) {
    // Starting at -1 makes index 0 the first one checked.
    return focos.isEmpty() ? null : buscar(-1, 1);
  }

  @Override
  public Component getLastComponent(Container raiz) {
    // Going back from 0 checks the last entry first.
    return focos.isEmpty() ? null : buscar(0, -1);
  }

  @Override
  public Component getDefaultComponent(Container raiz) {
    return getFirstComponent(raiz);
  }
}
