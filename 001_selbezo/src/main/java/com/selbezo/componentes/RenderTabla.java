/*
 * Renders summary-table cells: column 0 gets an etched border and control-colour background,
 * others are right-aligned on white, and a selected row uses highlight colours in every column.
 */
package com.selbezo.componentes;

import java.awt.Component;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Pinta las celdas de las tablas resumen: la primera columna como cabecera de fila y las demás
 * alineadas a la derecha.
 */
public class RenderTabla extends JLabel implements TableCellRenderer {

  private static final long serialVersionUID = 1L;

  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
      int row, int column) {
    // A fresh label per call keeps border and alignment from carrying over between cells.
    JLabel l = new JLabel();
    if (isSelected) {
      l.setBackground(SystemColor.textHighlight);
      l.setForeground(SystemColor.white);
    } else {
      l.setBackground(column == 0 ? SystemColor.control : SystemColor.white);
      l.setForeground(SystemColor.black);
    }
    if (column == 0) {
      l.setBorder(BorderFactory.createEtchedBorder());
    } else {
      l.setHorizontalAlignment(SwingConstants.RIGHT);
    }
    // Labels are transparent by default; without this the background colours would not show.
    l.setOpaque(true);
    l.setText(value == null ? "" : value.toString());
    return l;
  }
}
