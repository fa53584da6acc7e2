package com.selbezo.componentes;

import com.selbezo.motorreglas.Motor.IMotor;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * Tabla resumen de los registros de un gestor de componentes: una fila por registro y una columna
 * por partida. Si hay una cabecera más que partidas, la primera columna es el número de registro.
 * Elegir una fila lleva el gestor a ese registro.
 */
public class AEATtabla {

  private final JTable tabla;

  private final String[] partidas;

  private String[] cabecera;

  private AEATgestorComponentes gestor;

  /** Mientras la tabla se rellena o se mueve sola no se mueve el gestor. */
  private boolean moviendo = false;

  public AEATtabla(JTable tabla, String[] partidas) {
    this(tabla, partidas, null);
  }

  public AEATtabla(JTable tabla, String[] partidas, String[] cabecera) {
    this.tabla = tabla;
    this.partidas = partidas;
    this.cabecera = cabecera;
    tabla.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    tabla.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        int fila = AEATtabla.this.tabla.getSelectedRow();
        // Rows count from 0 and positions from 1; a row already at the manager's position, or a
        // selection still being dragged, moves nothing.
        if (!moviendo && !e.getValueIsAdjusting() && gestor != null && fila >= 0 && fila + 1 != gestor.posicion()) {
          gestor.irA(fila + 1);
        }
      }
    });
  }

  public void gestor(AEATgestorComponentes g) {
    gestor = g;
    cargar();
  }

  public void setMCabecera(String[] cabecera) {
    this.cabecera = cabecera;
    cargar();
  }

  private boolean conNumero() {
    // Partidas {A, B} with headers {"Nº", "A", "B"} give three columns, the first holding the
    // record number.
    return cabecera != null && cabecera.length > partidas.length;
  }

  /** Rellena la tabla con los registros del motor. */
  public void cargar() {
    int extra = conNumero() ? 1 : 0;
    String[] columnas = new String[partidas.length + extra];
    for (int i = 0; i < columnas.length; i++) {
      // A missing header falls back to the partida name, or "" for the number column.
      columnas[i] = cabecera != null && i < cabecera.length ? cabecera[i] : (i < extra ? "" : partidas[i - extra]);
    }
    IMotor m = AEATGestorConMotor.dameMotorGeneral();
    String ruta = gestor == null ? null : gestor.raiz();
    int n = (m == null || ruta == null) ? 0 : m.recordCount(ruta);
    String[][] datos = new String[n][columnas.length];
    if (n > 0) {
      // Reading each record moves the engine's cursor on this path; it is put back afterwards so
      // the manager's current record stays the same.
      long pos = m.getPosicion(ruta);
      for (int r = 0; r < n; r++) {
        // Engine positions start at 1.
        m.move(ruta, r + 1);
        if (extra == 1) {
          datos[r][0] = String.valueOf(r + 1);
        }
        for (int c = 0; c < partidas.length; c++) {
          String v = m.obtenerPartidaString(partidas[c]);
          datos[r][c + extra] = v == null ? "" : v;
        }
      }
      m.move(ruta, pos);
    }
    // Setting the model and the selection fires selection events, which must not move the manager.
    moviendo = true;
    try {
      tabla.setModel(new DefaultTableModel(datos, columnas) {
        private static final long serialVersionUID = 1L;

        @Override
        public boolean isCellEditable(int fila, int columna) {
          // Read-only summary; records are edited through the manager's fields.
          return false;
        }
      });
      // Only a position within the records loaded is selected.
      if (gestor != null && gestor.posicion() > 0 && gestor.posicion() <= n) {
        tabla.getSelectionModel().setSelectionInterval(gestor.posicion() - 1, gestor.posicion() - 1);
      }
    } finally {
      moviendo = false;
    }
  }

  /** Marca la fila del registro pos (desde 1). */
  public void irA(int pos) {
    // Positions outside the rows shown are ignored.
    if (pos < 1 || pos > tabla.getRowCount()) {
      return;
    }
    moviendo = true;
    try {
      tabla.getSelectionModel().setSelectionInterval(pos - 1, pos - 1);
      tabla.scrollRectToVisible(tabla.getCellRect(pos - 1, 0, true));
    } finally {
      moviendo = false;
    }
  }
}
