package com.selbezo.componentes;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/**
 * Tabla de sólo lectura para los resúmenes de registros: se elige una fila, no se edita.
 */
public class JTableTrans extends JTable {

  private static final long serialVersionUID = 1L;

  public JTableTrans() {
    super();
    setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // Column order stays fixed.
    getTableHeader().setReorderingAllowed(false);
    setFillsViewportHeight(true);
  }

  @Override
  public boolean isCellEditable(int fila, int columna) {
    // Always false, so no cell editor starts, whatever the model allows.
    return false;
  }
}
