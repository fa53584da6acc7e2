package com.selbezo.componentes;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.motorreglas.Motor.IMotor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lista de componentes ligada a una tabla del motor con varios registros ("DLGTRABAJO/DATO"). Los
 * campos muestran el registro activo de la tabla; las posiciones empiezan en 1.
 */
public class AEATGestorConMotor extends AEATListaConMotor implements AEATgestorComponentes {

  /**
   * Static, so the trace is turned on or off for every table at once.
   */
  private static boolean logTrazaCambioMotores = false;

  private final String tabla;

  /**
   * No limit on the number of records unless setMaximo is called.
   */
  private int maximo = Integer.MAX_VALUE;

  private boolean avisar = false;

  /** Posiciones (desde 0) de los registros en el orden que dio ordenar(). */
  private List<Integer> arrayOrdenadoANormal = new ArrayList<Integer>();

  public AEATGestorConMotor(String tabla) {
    super();
    this.tabla = tabla;
  }

  /** Motor de la declaración abierta. */
  public static IMotor dameMotorGeneral() {
    return Aplicacion.getMotorReglas();
  }

  /** Activa la traza en el log de los movimientos por los registros. */
  public static void setLogTrazaCambioMotores(boolean traza) {
    logTrazaCambioMotores = traza;
  }

  private void traza(String accion, int pos) {
    if (logTrazaCambioMotores) {
      AEATLogger.getLogger().info("Tabla " + tabla + ": " + accion + " -> registro " + pos);
    }
  }

  public void setMaximo(int maximo) {
    this.maximo = maximo;
  }

  public void setMaximo(int maximo, boolean avisar) {
    this.maximo = maximo;
    this.avisar = avisar;
  }

  public int cuantas() {
    IMotor m = motor();
    return m == null ? 0 : m.recordCount(tabla);
  }

  public boolean hay(int n) {
    // True if n more records fit within the maximum.
    return cuantas() + n <= maximo;
  }

  public int posicion() {
    IMotor m = motor();
    // -1 means no engine or no records; otherwise positions run from 1.
    if (m == null || m.recordCount(tabla) == 0) {
      return -1;
    }
    return (int) m.getPosicion(tabla);
  }

  public boolean irA(int pos) {
    IMotor m = motor();
    // An out-of-range position is rejected without moving or reloading the fields.
    if (m == null || pos < 1 || pos > m.recordCount(tabla)) {
      return false;
    }
    m.move(tabla, pos);
    traza("irA", pos);
    cargar();
    return true;
  }

  public int retroceder() {
    int p = posicion();
    // Returns the new position, or -1 when already on the first record or the table is empty.
    return (p > 1 && irA(p - 1)) ? p - 1 : -1;
  }

  public int avanzar() {
    int p = posicion();
    return (p != -1 && p < cuantas() && irA(p + 1)) ? p + 1 : -1;
  }

  public int primera() {
    return irA(1) ? 1 : -1;
  }

  public int ultima() {
    int n = cuantas();
    // With an empty table, irA(0) fails and -1 is returned.
    return irA(n) ? n : -1;
  }

  /** Borra el registro activo y deja activo el que ocupa su lugar (o el último). */
  public boolean borrar() {
    IMotor m = motor();
    int p = posicion();
    if (p == -1) {
      return false;
    }
    m.borrarRegistro(tabla);
    int n = m.recordCount(tabla);
    if (n > 0) {
      // The record that followed the deleted one becomes active. When the last one is deleted, the
      // new last one does: deleting 3 of 3 leaves record 2 active.
      m.move(tabla, Math.min(p, n));
    }
    traza("borrar", p);
    cargar();
    return true;
  }

  /** Añade un registro vacío al final, si cabe, y lo deja activo. */
  public void nueva() {
    IMotor m = motor();
    if (m == null) {
      return;
    }
    if (!hay(1)) {
      if (avisar) {
        new JMensajesProperties("No se pueden añadir más de " + maximo + " registros.", JMensajesProperties.INFORMACION).muestraMensaje();
      }
      return;
    }
    // A failed add is only logged; the fields are still reloaded.
    if (m.anniadirRegistro(tabla) < 1) {
      AEATLogger.getLogger().warn("No se pudo añadir un registro a " + tabla);
    }
    traza("nueva", posicion());
    cargar();
  }

  public String raiz() {
    return tabla;
  }

  /** Tiene contenido si la tabla tiene algún registro. */
  public boolean tieneContenido() {
    return cuantas() > 0;
  }

  /**
   * Ordena los registros por el valor de una partida (número si lo es, si no texto) y guarda, en
   * ese orden, la posición (desde 0) que cada uno ocupa en la tabla.
   */
  public void ordenar(IMotor m, String partida) {
    final List<String> valores = new ArrayList<String>();
    int n = m.recordCount(tabla);
    // The active record is saved and restored, so sorting does not change which record the fields
    // show.
    long pos = n > 0 ? m.getPosicion(tabla) : 0;
    List<Integer> orden = new ArrayList<Integer>();
    for (int i = 1; i <= n; i++) {
      m.move(tabla, i);
      valores.add(m.obtenerPartidaString(partida));
      // Indices here start at 0, one less than the engine's positions.
      orden.add(Integer.valueOf(i - 1));
    }
    if (n > 0) {
      m.move(tabla, pos);
    }
    Collections.sort(orden, new Comparator<Integer>() {
      public int compare(Integer a, Integer b) {
        String va = valores.get(a.intValue());
        String vb = valores.get(b.intValue());
        try {
          // Values are compared as numbers when both parse: "10", "9", "2" sort as 2, 9, 10.
          // Otherwise they are compared as text, where null counts as "null". The sort is stable,
          // so equal values keep table order.
          return Double.compare(Double.parseDouble(va), Double.parseDouble(vb));
        } catch (RuntimeException e) {
          return String.valueOf(va).compareTo(String.valueOf(vb));
        }
      }
    });
    // The previous order is replaced only once the new one is complete.
    arrayOrdenadoANormal = orden;
  }

  public List<Integer> getArrayOrdenadoANormal() {
    return arrayOrdenadoANormal;
  }
}
