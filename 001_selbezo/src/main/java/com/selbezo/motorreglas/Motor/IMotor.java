package com.selbezo.motorreglas.Motor;

import java.util.List;

import com.selbezo.Configuracion.GestorConfiguracion;
import com.selbezo.Configuracion.RegEntrada;
import com.selbezo.Configuracion.RegError;
import com.selbezo.tipos.TipoDatosRegistro;

/**
 * Motor de reglas de una declaración. Guarda los datos en un documento DOM, con una tabla raíz
 * "IRPF2010" (un registro por miembro) y tablas repetitivas nombradas por ruta ("INMUEBLES/DATO"),
 * cada una con su cursor. Los punteros ("DEFAULT", "CONYUGE", "HIJO1", "HIJO2", "CONJUNTA") eligen el
 * registro de "IRPF2010" del que cuelgan las demás tablas. Las partidas viajan como texto.
 */
public interface IMotor {

    /** Estado de partida visible y habilitada. */
    int ESTADO_HABILITADA = 255;
    /** Estado de partida oculta o deshabilitada. */
    int ESTADO_DESHABILITADA = 254;

    String obtenerPartidaString(String partida);

    /**
     * Writes without running rules. partidaModificada is the path for user changes.
     */
    boolean establecerPartida(String partida, Object valor);

    /** Escribe la partida como cambio del usuario y ejecuta las reglas que cuelgan de ella. */
    boolean partidaModificada(String partida, Object valor);

    void establecerEstado(String partida, int estado);

    /**
     * true means ESTADO_HABILITADA, false means ESTADO_DESHABILITADA.
     */
    void establecerEstado(String partida, boolean habilitada);

    int obtenerEstadoPartida(String partida);

    RegEntrada obtenerCaracteristicasPartida(String partida);

    /**
     * Cursor moves return the 1-based key reached, or 0 when there is no record to move to.
     */
    long moveFirst(String tabla);

    /**
     * At the last record this returns the same key again, so loops stop when the key repeats.
     */
    long moveNext(String tabla);

    long moveLast(String tabla);

    long move(String tabla, long posicion);

    boolean hasNext(String tabla);

    long getPosicion(String tabla);

    long obtenerClaveActiva(String tabla);

    int recordCount(String tabla);

    long anniadirRegistro(String tabla);

    void borrarRegistro(String tabla);

    void borrarRegistros(String tabla);

    List<TipoDatosRegistro> obtenerRegistroTabla(String tabla);

    void createPtr(String puntero, String tablaRaiz);

    boolean setCurrentPtr(String puntero);

    String getCurrentPtr();

    boolean existsPtr(String puntero);

    void removePtr(String puntero);

    /**
     * In MotorReglas, save and load form a stack of cursor states, and load on an empty stack does
     * nothing.
     */
    void saveMotorStatus();

    void loadMotorStatus();

    Object getDatos();

    /**
     * clona gives a copy of the data that restauraDocumento can later put back.
     */
    Object clona();

    void restauraDocumento(Object copia);

    String partidaQueHizoSaltarRegla(int regla);

    String obtenerPartidaAnteriorDuranteReglaString(String partida);

    void ejecutaReglasDePartida(String partida);

    IValidador getInterfazParaEjecutarFunciones();

    GestorConfiguracion getGestorConfiguracion();

    List<RegError> getListaErroresEnReglas();

    void setDiscriminante(String discriminante);

    String getDiscriminante();

    void funcionesErrorComportamientoEspecial(boolean especial);

    boolean getFuncionesErrorComportamientoEspecial();

    void liberaMemoria();

    void cerrarConexionOrigenDatos();
}
