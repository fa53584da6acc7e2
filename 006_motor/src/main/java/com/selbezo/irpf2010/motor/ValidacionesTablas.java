package com.selbezo.irpf2010.motor;

import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.AEATLogger;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.tipos.TipoDatosRegistro;

import java.util.List;

/**
 * Checks the occurrence limits of multi-record tables, optionally counting the entries of the
 * other people in the declaration.
 */
public class ValidacionesTablas extends Validaciones {


  /**
   * Tablas.
   */
  private static Tablas[] tablas =
    {new Tablas("DLGTRABAJO/DATO", 5, false),

     new Tablas("B_B25/DATO", 10, false),
     new Tablas("B_B24/DATO", 10, false),
     new Tablas("B_B23/DATO", 10, false),
     new Tablas("B_B22/DATO", 10, false),
     new Tablas("B_B21/DATO", 10, false),
     new Tablas("B_B17/DATO", 10, false),
     new Tablas("B_B16/DATO", 10, false),
     new Tablas("B_B15/DATO", 10, false),
     new Tablas("B_B14/DATO", 10, false),
     new Tablas("B_B13/DATO", 10, false),
     new Tablas("B_B12/DATO", 10, false),
     new Tablas("B_B11/DATO", 10, false),

     new Tablas("INMUEBLES/DATO", 45, false),
     new Tablas("ARRENDAMIENTO", 3, false),

     new Tablas("INMAFECTO/DATO", 21, true),

     new Tablas("E1REGESTDIR/Dato", 6, true),

     new Tablas("E2REGESTOBJ/DATO", 6, true),

     new Tablas("E3REGESTAGR/DATO", 6, true),

     new Tablas("FREATRENTAS/DATO", 6, true),
     new Tablas("INMATRENTAS", 21, true),

     new Tablas("FREPARFISCAL/DATO", 6, true),
     new Tablas("FRETRFISCAL/DATO", 6, true),
     new Tablas("FRETRFISINT/DATO", 6, true),

     new Tablas("IRDISCAPACIDAD/DATO", 4, true),

     new Tablas("G2GPACCIONES/DATO", 27, false),
     new Tablas("G2GPIMPGANANT/DATO", 15, true),
     new Tablas("G2GPIMPGAN/DATO", 15, true),
     new Tablas("G2GPIMPPERANT/DATO", 15, true),
     new Tablas("G2GPFONDOS/DATO", 27, false),
     new Tablas("G2GPOTROS/DATO", 14, false)
    };


  /**
   * bDarError: true: se puede mostrar el mensaje; false: el mensaje se esta mostrando.
   */
  private static boolean bDarError = true;


  /**
   * Funcion que controla el numero de ocurrencias de las tablas.
   * @param nombrePartida String
   * @return boolean
   */
  public static boolean controlNumerodeOcurrencias(String nombrePartida) {

    Object objeto = null;

    IMotor motorReglas = Aplicacion.getMotorReglas();

    boolean correcto = true;
    String idTabla = motorReglas.obtenerCaracteristicasPartida(nombrePartida).
                     getIdTabla();

    // A table not listed here leaves correcto true, so it has no limit.
    for (int indice = 0; indice < tablas.length; indice++) {

      if (tablas[indice].getNombre().equalsIgnoreCase(idTabla)) {

        correcto = comprobarTabla(tablas[indice]);
        break;

      }

    }

    if (!correcto) {

      // The flag keeps a second dialog from opening while one is already shown; it is reset
      // straight after the modal call.
      if (bDarError) {

        // Evitamos que el mensaje se muestre de nuevo mientras esta abierto
        bDarError = false;
        dialogo("100R356", 10);

        // Ponemos de nuevo a true
        bDarError = true;

        // For E4AEP the record just added to E2REGESTOBJ/DATO is removed once the limit is
        // exceeded.
        if (nombrePartida.equals("E4AEP")) {
          Aplicacion.getMotorReglas().borrarRegistro("E2REGESTOBJ/DATO");

        }

      }

    }

    return correcto;

  }


  /**
   * Devuelve la tabla con el nombre indicado.
   * @param nombre String
   * @return Tablas
   */
  public static Tablas dameTabla(String nombre) {
    for (int i = 0; i < tablas.length; i++) {
      if (tablas[i].getNombre().equalsIgnoreCase(nombre)) {
        return tablas[i];
      }
    }
    return null;
  }


  /**
   * Metodo que comprueba el numero de ocurrencias de la tabla teniendo
   * en cuenta, si procede, las entradas de las otras personas.
   * @param tabla Tablas
   * @return : boolean
   */
  private static boolean comprobarTabla(Tablas tabla) {

    Object objeto = null;

    int ocurrenciasActual = 0;
    int ocurrenciasConjunta = 0;
    int ocurrenciasOtros = 0;

    //   Inicializa que no esta en conjunta
    boolean bCONJUNTA = false;

    Declarantes declarantes = null;

    try {
      declarantes = FuncionesRenta.cualDeclaracion();
    } catch (Exception e1) {
      AEATLogger.getLogger().fatal(e1);
    }

    IMotor motor = FuncionesRenta.irDeclaracion(declarantes);

    String nombre = tabla.getNombre();
    long posicion = motor.getPosicion(nombre);
    String cadenaVacia = "";
    long centinela = -1;
    String subtabla = calcularSubtabla(nombre);
    long posicionSub = motor.getPosicion(subtabla);

    List registros = motor.obtenerRegistroTabla(nombre);

    // If any record already holds data the entry counts as existing rather than new, so no limit
    // applies.
    if (registros.size() != 0) {
      if (compruebaNueva(registros)) {

        return true;

      }

    }

    int maximo = tabla.getMaximo();
    int numRegistros = (int) motor.recordCount(nombre);

    // The limit is only checked when the cursor sits on the last record, that is, on a record
    // being added.
    if (posicion == numRegistros) {

      boolean maxEnConjunta = tabla.isMaxEnConjunta();
      int totalConjunta = 0;

      // The cursor is moved, so both positions are saved beforehand and restored before returning.
      motor.moveLast(nombre);

      if (maxEnConjunta) {

        if (nombre.equalsIgnoreCase("INMATRENTAS")) {

          // Marcamos que me voy por aqui
          bCONJUNTA = true;

          if (Aplicacion.getMotorReglas().existsPtr("CONJUNTA")) {

            String indiceF1 = motor.obtenerPartidaString("INDICE_F1");

            IMotor motor1 = FuncionesRenta.irDeclaracion(
                    Declarantes.UnidadFamiliar);

            ocurrenciasConjunta = dameCuantosDelDeclaranteActualHayEnConjuntaINMATRENTAS(motor1, nombre, declarantes, indiceF1);

            ocurrenciasOtros = comprobarTablaINMARENTAS(motor1);

            // The counting switched to the family unit, so the current person's engine is fetched
            // again.
            motor = FuncionesRenta.irDeclaracion(declarantes);

            // For INMATRENTAS ocurrenciasConjunta is the record count under the matching FRE
            // entry, not a count of owners.
            totalConjunta = ocurrenciasOtros;

          } else {


            ocurrenciasConjunta = dameCuantosDelDeclaranteActualHayEnConjuntaINMATRENTAS(motor, nombre, declarantes,
                motor.obtenerPartidaString("INDICE_F1"));

            ocurrenciasOtros = comprobarTablaINMARENTAS(motor);

            // No esta en conjunta: totalConjunta igual a ocurrenciasOtros
            totalConjunta = ocurrenciasOtros;

          }

        } else {

          if (nombre.equalsIgnoreCase("INMAFECTO/DATO")) {

            // Marcamos que me voy por aqui
            bCONJUNTA = true;

            if (Aplicacion.getMotorReglas().existsPtr("CONJUNTA")) {


              IMotor motor1 = FuncionesRenta.irDeclaracion(
                                      Declarantes.UnidadFamiliar);

              ocurrenciasConjunta = dameCuantosDelDeclaranteActualHayEnConjunta(motor1, nombre, declarantes);


              ocurrenciasOtros = comprobarTablaINMAFECTO(motor1);

              motor = FuncionesRenta.irDeclaracion(declarantes);

              // Suma de las ocurrencias de la unidad familiar y los
              // registros del declarante actual.
              totalConjunta = ocurrenciasOtros + numRegistros;

            }

          } else {

            if (Aplicacion.getMotorReglas().existsPtr("CONJUNTA")) {

              Declarantes declarantesAnterior = null;

              try {
                declarantesAnterior = FuncionesRenta.cualDeclaracion();
              } catch (Exception e) {
                AEATLogger.getLogger().fatal("",e);
              }


              // Only switches context; the count comes from the global engine, which is then
              // pointed back at the previous person.
              FuncionesRenta.irDeclaracion(Declarantes.UnidadFamiliar);

              ocurrenciasOtros = (int)
                                 Aplicacion.getMotorReglas().recordCount(nombre);

              FuncionesRenta.irDeclaracion(declarantesAnterior);

            }

            totalConjunta = ocurrenciasOtros;

          }

        }

      }

      int resultado = 1;

      if (posicion != numRegistros) {

        return true;

      } else {

        int disponibles = 0;

        if (nombre.equalsIgnoreCase("INMATRENTAS")) {

          // The current entry's own records are discounted from the total; for example maximo 21,
          // total 25 and own 5 leaves 1 free.
          disponibles = maximo - (totalConjunta - ocurrenciasConjunta);

        } else {

          // With maximo 21, 10 others and 3 own, 14 are free.
          disponibles = maximo - ocurrenciasOtros + ocurrenciasConjunta;

        }

        if (bCONJUNTA) {

          // With no free slots, or with more records than slots, the check fails.
          if (disponibles == 0 || numRegistros > disponibles) {

            resultado = -1;

          }

        } else {

          // A maximum of 0 means no limit on this path.
          if (maximo != 0) {

            if ((numRegistros > maximo)
                || (maxEnConjunta && (totalConjunta >= maximo))) {

              resultado = -1;

            }

          }

        }

        motor.move(nombre, posicion);

        // -1 is the "not found" position, for tables with no subtable.
        if (posicionSub != centinela) {

          motor.move(subtabla, posicionSub);

        }

        return resultado == 1
               ? true
               : false;

      }

    }

    return true;

  }


  /**
   * Cuenta las entradas de la tabla cuyo titular es el declarante indicado.
   * @param motor IMotor
   * @param nombreTabla String
   * @param declarantes Declarantes
   * @return int
   */
  public static int dameCuantosDelDeclaranteActualHayEnConjunta(IMotor motor,
    String nombreTabla, Declarantes declarantes) {

    int contador = 0;
    long posicionActual = motor.getPosicion(nombreTabla);
    long numRegistros = motor.recordCount(nombreTabla);

    if (numRegistros == 0) {
      return contador;
    }

    String valor;

    try {

      for (int i = 1; i <= numRegistros; i++) {

        motor.move(nombreTabla, i);

        // si es INMATRENTAS la partida es VART, sino es TITD
        if (nombreTabla.equalsIgnoreCase("INMATRENTAS")) {
          valor = motor.obtenerPartidaString("VART");
        } else {
          valor = motor.obtenerPartidaString("TITD");
        }

        // The person's name is upper-cased and accented O's are stripped before comparing with the
        // owner field.
        if (valor.equalsIgnoreCase(
            declarantes.toString().toUpperCase().replaceAll("\u00d3", "O").
            replaceAll("\u00d2", "O"))) {

          contador++;

        }

      }

    } catch (Exception e) {

      AEATLogger.getLogger().fatal(e);

      // On error the partial count is returned; finally still restores the position.
      return contador;

    } finally {

      motor.move(nombreTabla, posicionActual);
    }

    return contador;

  }


  /**
   * Situa FREATRENTAS en la ocurrencia con el INDICE_F1 indicado y devuelve
   * el numero de registros de la tabla en ella.
   * @param motor IMotor
   * @param nombreTabla String
   * @param declarantes Declarantes
   * @param indiceF1 String
   * @return int
   */
  public static int dameCuantosDelDeclaranteActualHayEnConjuntaINMATRENTAS(
    IMotor motor, String nombreTabla, Declarantes declarantes, String indiceF1) {
    int numRegistros = 0;

    long posicionFre = motor.getPosicion("FREATRENTAS/DATO");
    motor.moveFirst("FREATRENTAS/DATO");

    boolean encontrado = false;
    long contadorFre = 0;
    String sIndiceFrePadre;

    // Scans for the FRE record whose INDICE_F1 matches; if none matches the cursor ends on the
    // last record and that one is counted.
    while (contadorFre < motor.recordCount("FREATRENTAS/DATO") && !encontrado) {

      sIndiceFrePadre = motor.obtenerPartidaString("INDICE_F1");

      if (sIndiceFrePadre.equals(indiceF1)) {
        encontrado = true;
      }

      if (!encontrado) {
        motor.moveNext("FREATRENTAS/DATO");
      }

      contadorFre++;
    }


    // Numero de registros de la tabla en la ocurrencia de FRE encontrada.
    numRegistros = (int) motor.recordCount(nombreTabla);

    motor.move("FREATRENTAS/DATO", posicionFre);
    return numRegistros;
  }


  /**
   * Calcula el numero de entradas de la tabla INMAFECTO en el motor indicado.
   * @param motor IMotor
   * @return int
   */
  private static int comprobarTablaINMAFECTO(IMotor motor) {

    return (int) motor.recordCount("INMAFECTO/DATO");

  }


  /**
   * comprobarTablaINMARENTAS.
   * @param motor IMotor
   * @return int
   */
  public static int comprobarTablaINMARENTAS(IMotor motor) {

    int numFre = (int) motor.recordCount("FREATRENTAS/DATO");

    long posicionFre = motor.getPosicion("FREATRENTAS/DATO");
    long posicionInma = motor.getPosicion("INMATRENTAS");

    motor.moveFirst("FREATRENTAS/DATO");

    int totalInma = 0;

    // Sums the INMATRENTAS records under every FRE record; the break stops before moving past the
    // last one.
    for (int i = 1; i <= numFre; i++) {
      totalInma += (int) motor.recordCount("INMATRENTAS");

      if (i == numFre) {
        break;
      }

      motor.moveNext("FREATRENTAS/DATO");

    }

    motor.move("FREATRENTAS/DATO", posicionFre);
    motor.move("INMATRENTAS", posicionInma);

    return totalInma;

  }


  /**
   * compruebaNueva.
   * @param lista List
   * @return boolean
   */
  private static boolean compruebaNueva(List<TipoDatosRegistro> lista) {

    for (int i = 0; i < lista.size(); i++) {
      String nombreEntrada = lista.get(i).
                             getNombreEntrada();
      String tipoDato = lista.get(i).getTipoDato();
      // getValor() must not be null, since toString is called before the null checks.
      String valor = lista.get(i).getValor().toString();

      if (condicion1(tipoDato)) {
        if (valor != null && valor.length() > 0) {
          if (!nombreEntrada.startsWith("NUMACT")) {
            if (!nombreEntrada.startsWith("E4AEP")) {
              if (!nombreEntrada.startsWith("E4AT")) {
                return true;
              }

            }

          }

        }

      } else if (tipoDato.equalsIgnoreCase("Entero")) {
          // This condition is always true: no name equals both "IDINF" and "ID".
          if ( ( !nombreEntrada.equals("IDINF")) ||
              (!nombreEntrada.equals("ID"))) {
            // SL0 fields treat -1 as empty; other integers treat 0 as empty.
            if (nombreEntrada.startsWith("SL0")) {
              if (valor != null && !valor.equals("-1")) {
                return true;
              }

            } else {
              if (valor != null && !valor.equals("0")) {
                return true;
              }

            }
          }

      } else if (condicion2(tipoDato, valor, nombreEntrada)) {

        return true;

      }

    }

    return false;

  }


  /**
   * condicion1.
   * @param tipo String
   * @return boolean
   */
  private static boolean condicion1(String tipo) {
    return tipo.equalsIgnoreCase("Cadena") ||
        tipo.equalsIgnoreCase("Alfabetico") ||
        tipo.equalsIgnoreCase("Fecha") ||
        tipo.equalsIgnoreCase("CadNum") ||
        tipo.equalsIgnoreCase("CadNum2");
  }


  /**
   * condicion2.
   * @param tipo String
   * @param valor String
   * @param nombreEntrada String
   * @return boolean
   */
  private static boolean condicion2(String tipo,
    String valor,
    String nombreEntrada) {

    return (tipo.equalsIgnoreCase("Doble")
            && valor != null
            && !"0.0".equals(valor)
            && !nombreEntrada.startsWith("NUMACT")
            && !nombreEntrada.equals("V01PCD"));
  }


  /**
   * calcularSubtabla.
   * @param nombreTabla String
   * @return String
   */
  private static String calcularSubtabla(String nombreTabla) {

    // An empty name means no subtable; getPosicion on it is expected to give -1.
    String subtabla = "";

    if (nombreTabla.equalsIgnoreCase("E2REGESTOBJ/DATO")) {

      subtabla = "MODULOOBJ";

    } else if (nombreTabla.equalsIgnoreCase("E3REGESTAGR/DATO")) {

      subtabla = "MODULOAGR";

    } else if (nombreTabla.equalsIgnoreCase("INMUEBLES/DATO")) {

      subtabla = "ARRENDAMIENTO";

    }

    return subtabla;

  }


  /**
   * ocurrenciasTotales.  Sin pasar nada nos devuelven todas las ocurrencias
   * que ha metido el usuario en toda la declaracion
   * @param nombreTabla : nombre de la tabla a ver cuantas ocurrencias tiene;.
   * @return int.
   */
  public static int ocurrenciasTotales(String nombreTabla) {

    int ocurrenciasTotales = 0;

    Declarantes declarantes = null;

    try {
      declarantes = FuncionesRenta.cualDeclaracion();
    } catch (Exception e) {
      AEATLogger.getLogger().fatal("",e);
    }


    ocurrenciasTotales += FuncionesRenta.irDeclaracion(Declarantes.Declarante).
                          recordCount(nombreTabla);

    // The flags say whether spouse and child declarations exist; the active person is restored at
    // the end.
    if (Irpf2010.isBConyuge()) {

      ocurrenciasTotales += FuncionesRenta.irDeclaracion(Declarantes.Conyuge).
                            recordCount(nombreTabla);

    }

    if (Irpf2010.isBHijo1()) {

      ocurrenciasTotales += FuncionesRenta.irDeclaracion(Declarantes.Hijo1).
                            recordCount(nombreTabla);

    }

    if (Irpf2010.isBHijo2()) {

      ocurrenciasTotales += FuncionesRenta.irDeclaracion(Declarantes.Hijo2).
                            recordCount(nombreTabla);

    }

    FuncionesRenta.irDeclaracion(declarantes);

    return ocurrenciasTotales;

  }


  /**
   * ocurrenciasTotales.  Devuelve el numero total de ocurrencias de la
   * subtabla, sumando todas las ocurrencias de la tabla en todas las personas
   * de la declaracion.
   * @param nombreTabla : String
   * @param nombreSubtabla : String
   * @return int
   */
  public static int ocurrenciasTotales(String nombreTabla, String nombreSubtabla) {

    int ocurrenciasTotales = 0;
    Declarantes declarantes = null;
    long clave;
    long claveSub;

    try {
      declarantes = FuncionesRenta.cualDeclaracion();
    } catch (Exception e1) {
      AEATLogger.getLogger().fatal("",e1);
    }

    IMotor motor;

    motor = FuncionesRenta.irDeclaracion(Declarantes.Declarante);
    clave = motor.obtenerClaveActiva(nombreTabla);
    claveSub = motor.obtenerClaveActiva(nombreSubtabla);

    motor.moveFirst(nombreTabla);

    // recordCount is evaluated on every iteration, while moveNext walks the parent table so that
    // the subtable count of each parent is added.
    for (int i = 1; i <= motor.recordCount(nombreTabla); i++) {

      ocurrenciasTotales += motor.recordCount(nombreSubtabla);
      motor.moveNext(nombreTabla);

    }

    motor.move(nombreTabla, clave);
    motor.move(nombreSubtabla, claveSub);

    if (Irpf2010.isBConyuge()) {

      IMotor motor1 = FuncionesRenta.irDeclaracion(Declarantes.Conyuge);
      long claveT = motor1.obtenerClaveActiva(nombreTabla);
      long claveS = motor1.obtenerClaveActiva(nombreSubtabla);

      motor1.moveFirst(nombreTabla);

      for (int i = 1; i <= motor1.recordCount(nombreTabla); i++) {

        ocurrenciasTotales += motor1.recordCount(nombreSubtabla);
        motor1.moveNext(nombreTabla);

      }

      motor1.move(nombreTabla, claveT);
      motor1.move(nombreSubtabla, claveS);

    }

    if (Irpf2010.isBHijo1()) {

      IMotor motor2 = FuncionesRenta.irDeclaracion(Declarantes.Hijo1);
      long claveT = motor2.obtenerClaveActiva(nombreTabla);
      long claveS = motor2.obtenerClaveActiva(nombreSubtabla);

      motor2.moveFirst(nombreTabla);

      for (int i = 1; i <= motor2.recordCount(nombreTabla); i++) {

        ocurrenciasTotales += motor2.recordCount(nombreSubtabla);
        motor2.moveNext(nombreTabla);

      }

      motor2.move(nombreTabla, claveT);
      motor2.move(nombreSubtabla, claveS);

    }

    if (Irpf2010.isBHijo2()) {

      IMotor motor3 = FuncionesRenta.irDeclaracion(Declarantes.Hijo2);
      long claveT = motor3.obtenerClaveActiva(nombreTabla);
      long claveS = motor3.obtenerClaveActiva(nombreSubtabla);

      motor3.moveFirst(nombreTabla);

      for (int i = 1; i <= motor3.recordCount(nombreTabla); i++) {

        ocurrenciasTotales += motor3.recordCount(nombreSubtabla);
        motor3.moveNext(nombreTabla);

      }

      motor3.move(nombreTabla, claveT);
      motor3.move(nombreSubtabla, claveS);

    }

    FuncionesRenta.irDeclaracion(declarantes);

    return ocurrenciasTotales;

  }


  /**
   *  table with main features.
   *  1- maximum of ocurrences for each main table
   *  - table name
   *  - maximum of ocurrences.
   */
  public static class Tablas {

    /**
     * Nonbre de la tabla.
     */
    private String nombre;

    /**
     * Maximo admitido.
     */
    private int maximo;

    /**
     * Si el maximo se aplica teniendo en cuenta las ocurrencias de las otras
     * personas.
     */
    private boolean maxEnConjunta;

    /**
     * Inicilizamos la pieza.
     * @param nombreTablaMotor String
     * @param maximoOcurrTabla int
     * @param maxinOconjunta boolean
     */
    public Tablas(String nombreTablaMotor, int maximoOcurrTabla,
                  boolean maxinOconjunta) {
      nombre = nombreTablaMotor;
      maximo = maximoOcurrTabla;
      maxEnConjunta = maxinOconjunta;
    }

    /**
     * Devuelve el nombre de la tabla.
     * @return String
     */
    public final String getNombre() {
      return nombre;
    }

    /**
     * Pone el nombre de la tabla.
     * @param nombreTabla String
     */
    public final void setNombre(String nombreTabla) {
      this.nombre = nombreTabla;
    }

    /**
     * Devuelve el maximo.
     * @return int
     */
    public final int getMaximo() {
      return maximo;
    }

    /**
     * Pone el maximo.
     * @param numeroMax int
     */
    public final void setMaximo(int numeroMax) {
      this.maximo = numeroMax;
    }

    /**
     * Devuelve si esta en conjunta.
     * @return boolean
     */
    public final boolean isMaxEnConjunta() {
      return maxEnConjunta;
    }

    /**
     * Para en conjunta.
     * @param maxEnUnConjunto boolean
     */
    public final void setMaxEnConjunta(boolean maxEnUnConjunto) {
      this.maxEnConjunta = maxEnUnConjunto;
    }

  }

}
