/*
 * Drives an IMotor built by FactoriaMotor from one IRPF2010 main record whose TITULAR is
 * DECLARANTE, recreated before each test. A record added under a path becomes current, so later
 * child records and field writes land under it, and recordCount on a child path counts only the
 * children of the current parent. Pointers choose which IRPF2010 record reads and writes go to,
 * with DEFAULT as the fallback. Rules run only through partidaModificada, and the document can be
 * copied with clona, restored, and written to and read back from XML.
 */
package com.selbezo.motorreglas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

import org.apache.crimson.jaxp.DocumentBuilderFactoryImpl;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import com.selbezo.ProcesadorReglas.Operaciones;
import com.selbezo.Utilidades.FreezerMotor;
import com.selbezo.motorreglas.Motor.FactoriaMotor;
import com.selbezo.motorreglas.Motor.IMotor;

/**
 * El motor de reglas sobre una declaración nueva: tablas con cursores, punteros de miembros,
 * reglas disparadas por un cambio, copias del documento y guardado/lectura del XML.
 */
class MotorReglasTest {

    private IMotor motor;

    @BeforeEach
    void nuevaDeclaracion() {
        // Built from a jar path and no document, so the engine starts empty.
        motor = FactoriaMotor.crearMotor("motor/no-existe.jar", null);
        // A fresh engine has no IRPF2010 record, so the one added next is record 1, the one every
        // test builds on.
        assertEquals(0, motor.recordCount("IRPF2010"));
        motor.anniadirRegistro("IRPF2010");
        motor.establecerPartida("TITULAR", "DECLARANTE");
    }

    /**
     * Sets RC with establecerPartida, so no rule fires, and the record just added is current, so
     * RC and any records added after it go under it.
     */
    private void inmueble(String referencia) {
        motor.anniadirRegistro("INMUEBLES/DATO");
        motor.establecerPartida("RC", referencia);
    }

    @Test
    void tablasConCursorYTablasHijasBajoSuRegistro() {
        inmueble("A");
        motor.anniadirRegistro("ARRENDAMIENTO");
        motor.anniadirRegistro("ARRENDAMIENTO");
        inmueble("B");
        // The path is given in lower case here and still finds both properties.
        assertEquals(2, motor.recordCount("inmuebles/dato"));
        // The two ARRENDAMIENTO records went under property A, which was current when they were
        // added; B is now current and has none.
        assertEquals(0, motor.recordCount("ARRENDAMIENTO"));

        // Positions start at 1.
        assertEquals(1, motor.moveFirst("INMUEBLES/DATO"));
        assertEquals("A", motor.obtenerPartidaString("RC"));
        assertEquals(2, motor.recordCount("ARRENDAMIENTO"));
        assertEquals(2, motor.moveNext("INMUEBLES/DATO"));
        // A second moveNext from the last record stays on it and returns its position again.
        assertEquals(2, motor.moveNext("INMUEBLES/DATO"), "al final repite la clave");
        assertEquals("B", motor.obtenerPartidaString("RC"));
        assertEquals(0, motor.recordCount("ARRENDAMIENTO"));

        motor.move("INMUEBLES/DATO", 1);
        motor.borrarRegistro("INMUEBLES/DATO");
        // Deleting record 1 leaves B as the current and only record, at position 1.
        assertEquals(1, motor.recordCount("INMUEBLES/DATO"));
        assertEquals("B", motor.obtenerPartidaString("RC"));
        assertEquals(0, motor.move("INMUEBLES/DATO", 2), "posición inexistente");
    }

    @Test
    void cadaPunteroLeeElRegistroDeSuMiembro() {
        motor.establecerPartida("CASADO", "true");
        motor.anniadirRegistro("DESCENDIENTES/HIJO");
        inmueble("DEL DECLARANTE");
        // el registro del cónyuge nace con los datos ya informados en el del declarante y sus
        // descendientes, pero no con sus inmuebles
        motor.anniadirRegistro("IRPF2010");
        motor.establecerPartida("TITULAR", "CONYUGE");
        // The pointer is bound to the IRPF2010 record that is current now, the spouse's, before
        // moveFirst puts the cursor back on the declarant's.
        motor.createPtr("CONYUGE", "IRPF2010");
        motor.moveFirst("IRPF2010");

        // setCurrentPtr returns true for an existing pointer, and reads then go to its record even
        // though the IRPF2010 cursor is on record 1.
        assertTrue(motor.setCurrentPtr("CONYUGE"));
        assertEquals("CONYUGE", motor.obtenerPartidaString("TITULAR"));
        assertEquals("true", motor.obtenerPartidaString("CASADO"));
        assertEquals(1, motor.recordCount("DESCENDIENTES/HIJO"));
        assertEquals(0, motor.recordCount("INMUEBLES/DATO"));
        inmueble("DEL CONYUGE");
        inmueble("DEL CONYUGE");
        // los datos del asistente de datos fiscales son de toda la declaración
        motor.establecerPartida("DF_TRAS_C", "true");

        assertTrue(motor.setCurrentPtr("DEFAULT"));
        assertEquals("DECLARANTE", motor.obtenerPartidaString("TITULAR"));
        // Each main record keeps its own properties: 1 for the declarant and 2 for the spouse.
        assertEquals(1, motor.recordCount("INMUEBLES/DATO"));
        assertEquals("true", motor.obtenerPartidaString("DF_TRAS_C"));
        motor.setCurrentPtr("CONYUGE");
        assertEquals(2, motor.recordCount("INMUEBLES/DATO"));

        motor.removePtr("CONYUGE");
        assertFalse(motor.existsPtr("CONYUGE"));
        assertFalse(motor.setCurrentPtr("HIJO1"));
        // The pointer in use was removed and switching to an unknown one failed, so the current
        // pointer is DEFAULT.
        assertEquals("DEFAULT", motor.getCurrentPtr());
    }

    @Test
    void elCambioDeUnaPartidaEjecutaSusReglas() {
        // regla125 (Reglas): DECFAL sólo se habilita en la declaración individual
        motor.partidaModificada("INDV", "true");
        assertEquals(IMotor.ESTADO_HABILITADA, motor.obtenerEstadoPartida("DECFAL"));
        motor.partidaModificada("INDV", "false");
        assertEquals(IMotor.ESTADO_DESHABILITADA, motor.obtenerEstadoPartida("DECFAL"));
        motor.establecerPartida("INDV", "true");
        // Writing the field with establecerPartida leaves the state set by the last
        // partidaModificada.
        assertEquals(IMotor.ESTADO_DESHABILITADA, motor.obtenerEstadoPartida("DECFAL"), "establecerPartida no ejecuta reglas");
    }

    @Test
    void restauraDocumentoDevuelveLosDatosDeLaCopiaYFreezerLosCursores() {
        inmueble("A");
        inmueble("B");
        // The copy and the frozen cursors are both taken with B, record 2, current.
        Object copia = motor.clona();
        FreezerMotor congelador = new FreezerMotor(motor);
        congelador.freeze();

        // Overwrites B's RC, moves the cursor and adds a third record, all of which the restore
        // must undo.
        motor.establecerPartida("RC", "CAMBIADA");
        motor.moveFirst("INMUEBLES/DATO");
        inmueble("C");
        motor.restauraDocumento(copia);
        // unfreeze runs after the restore, so the saved position 2 is applied to the restored
        // records.
        congelador.unfreeze();

        assertEquals(2, motor.recordCount("INMUEBLES/DATO"));
        assertEquals(2, motor.getPosicion("INMUEBLES/DATO"));
        assertEquals("B", motor.obtenerPartidaString("RC"));
    }

    @Test
    void elXmlGuardadoSeVuelveALeerConLosMismosValores() throws Exception {
        // The value holds non-ASCII letters and XML markup characters, so the round trip checks
        // both escaping and encoding.
        motor.establecerPartida("DPNOM_D", "Íñigo <&>");
        motor.establecerEstado("DECFAL", IMotor.ESTADO_DESHABILITADA);
        inmueble("X1");
        inmueble("X2");
        String xml = ((Document) motor.getDatos()).getDocumentElement().toString();

        Document doc = new DocumentBuilderFactoryImpl().newDocumentBuilder().parse(new InputSource(
                new InputStreamReader(new ByteArrayInputStream(xml.getBytes("ISO-8859-1")), "ISO-8859-1")));
        IMotor leido = FactoriaMotor.crearMotor("motor/no-existe.jar", doc);

        assertEquals("DECLARANTE", leido.obtenerPartidaString("TITULAR"));
        assertEquals("Íñigo <&>", leido.obtenerPartidaString("DPNOM_D"));
        // Field states are saved in the XML along with the values.
        assertEquals(IMotor.ESTADO_DESHABILITADA, leido.obtenerEstadoPartida("DECFAL"));
        assertEquals(2, leido.recordCount("INMUEBLES/DATO"));
        leido.moveLast("INMUEBLES/DATO");
        // Record order is kept: the last record read back is the last one added.
        assertEquals("X2", leido.obtenerPartidaString("RC"));
    }

    @Test
    void lasComparacionesDeLasReglasRedondeanADosDecimales() {
        // At 2 decimals 0.004 rounds to 0.00, so it compares equal to 0.
        assertTrue(Operaciones.evaluarOperacion(Double.valueOf(0.004), Double.valueOf(0), "=", 2));
        // An Integer 1 and a Double 1.0 give true under H and false under L.
        assertTrue(Operaciones.evaluarOperacion(Integer.valueOf(1), Double.valueOf(1.0), "H", 2));
        assertFalse(Operaciones.evaluarOperacion(Integer.valueOf(1), Double.valueOf(1.0), "L", 2));
        // 1000 × 0.4 = 400, rounded to 2 decimals, plus 0.5 gives exactly 400.5.
        assertEquals(Double.valueOf(400.5), Operaciones.realizarSumaDobles(
                Operaciones.realizarMultiplicacionDobles(Double.valueOf(1000), Double.valueOf(0.4), 2), Double.valueOf(0.5), 2));
    }
}
