/*
 * Tests that drive the rules engine loaded from motor/MotorIrpf2010.jar through the application's
 * global engine slot. Before each test a fresh engine holding one IRPF2010 record with TITULAR set
 * to DECLARANTE is installed in Aplicacion, and after each test the slot is cleared. Tests change
 * fields with partidaModificada, call named validator functions through
 * getInterfazParaEjecutarFunciones, and build a JListaErrores whose table rows are read as "code
 * description". One test wraps both the validator and the engine in dynamic proxies so that the
 * declaration check throws.
 */
package com.selbezo.motorreglas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JTable;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.selbezo.Configuracion.RegError;
import com.selbezo.aplicacion.Aplicacion;
import com.selbezo.componentes.JMensajesProperties;
import com.selbezo.irpf2010.Irpf2010;
import com.selbezo.irpf2010.gui.Dialogos.JListaErrores;
import com.selbezo.irpf2010.motor.CalculosRenta;
import com.selbezo.irpf2010.motor.Declarantes;
import com.selbezo.irpf2010.motor.FuncionesRenta;
import com.selbezo.motorreglas.Motor.FactoriaMotor;
import com.selbezo.motorreglas.Motor.IMotor;
import com.selbezo.motorreglas.Motor.IValidador;

/**
 * El motor de la aplicación con sus reglas y funciones: un cambio que pasa por FuncionesRenta y la
 * lista de errores (Herramientas - Errores) de una declaración con el NIF vacío o mal.
 */
class ComprobacionDeclaracionTest {

    private IMotor motor;

    @BeforeEach
    void declaracionNueva() {
        // The error list and messages take their texts from these bundles, so the expected strings
        // such as "WIN015 Faltan el NIF, el nombre o los apellidos." come from the Spanish files
        // loaded here.
        Aplicacion.setmResource(ResourceBundle.getBundle("com.selbezo.irpf2010.recursos.recursos"));
        JMensajesProperties.setMensajes(ResourceBundle.getBundle("com.selbezo.irpf2010.recursos.mensajes"));
        // The jar path is resolved against the working directory, so the tests must run from the
        // folder that holds motor/.
        motor = FactoriaMotor.crearMotor("motor/MotorIrpf2010.jar", null);
        // Code that reaches the engine through Aplicacion, such as JListaErrores, sees this
        // instance, and it is installed before the first record is added.
        Aplicacion.setMotorReglas(motor);
        motor.anniadirRegistro("IRPF2010");
        motor.establecerPartida("TITULAR", "DECLARANTE");
    }

    @AfterEach
    void cerrar() {
        // Clears the global slot so no later test sees this engine, or the proxy that
        // siLaComprobacionFallaNoSeSigue installs.
        Aplicacion.setMotorReglas(null);
    }

    /** Filas (código, descripción) de la tabla de la lista de errores. */
    private static List<String> filas(JListaErrores lista) {
        // Joins column 1 (code) and column 2 (description) with a space, for example "WIN004 El
        // NIF no es correcto.", then disposes the dialog so that no windows pile up between tests.
        List<String> filas = new ArrayList<String>();
        TableModel m = tabla(lista.getContentPane()).getModel();
        for (int i = 0; i < m.getRowCount(); i++)
            filas.add(m.getValueAt(i, 1) + " " + m.getValueAt(i, 2));
        lista.dispose();
        return filas;
    }

    /**
     * Depth-first search over nested containers that returns the first JTable found, or null when
     * there is none.
     */
    private static JTable tabla(Container c) {
        for (Component h : c.getComponents()) {
            if (h instanceof JTable)
                return (JTable) h;
            if (h instanceof Container && tabla((Container) h) != null)
                return tabla((Container) h);
        }
        return null;
    }

    @Test
    void elNifQueSeEscribePasaPorSuReglaYFuncionesRenta() {
        // regla250: el NIF se guarda ajustado a 9 caracteres (ajustaNIF de FuncionesRenta)
        motor.partidaModificada("DPNIF_D", "1234567L");
        // The 8-character input "1234567L" is padded on the left with a zero to nine characters,
        // giving "01234567L".
        assertEquals("01234567L", motor.obtenerPartidaString("DPNIF_D"));
    }

    @Test
    void laReferenciaCatastralSeCompruebaConSusLetrasDeControl() {
        // regla4002 (100R209): las letras valen A-N 1-14, Ñ 15, O-Z 16-27
        IValidador funciones = motor.getInterfazParaEjecutarFunciones();
        assertEquals(true, funciones.ejecutarFuncion("esCorrRefCat", new Object[] { "9872023VH5797S0001WX" }));
        // The same reference with only the last control letter changed must fail.
        assertEquals(false, funciones.ejecutarFuncion("esCorrRefCat", new Object[] { "9872023VH5797S0001WL" }));
    }

    @Test
    void laListaDeErroresTieneElErrorDelNifVacio() {
        // Building the list runs the check for the declarante alone; the other constructor
        // arguments are left null or 0.
        List<String> filas = filas(new JListaErrores(new Declarantes[] { Declarantes.Declarante }, null, 0, null));
        assertTrue(filas.contains("WIN015 Faltan el NIF, el nombre o los apellidos."), filas.toString());
    }

    @Test
    void laListaDeErroresTieneElErrorDelNifMal() {
        motor.partidaModificada("DPNIF_D", "123456789");
        List<String> filas = filas(new JListaErrores(new Declarantes[] { Declarantes.Declarante }, null, 0, null));
        assertTrue(filas.contains("WIN004 El NIF no es correcto."), filas.toString());
        // Once the list is built, the engine's special error-behaviour flag is left off.
        assertEquals(false, motor.getFuncionesErrorComportamientoEspecial());
    }

    /** Si la comprobación falla, la lista de errores no da la declaración por correcta. */
    @Test
    void siLaComprobacionFallaNoSeSigue() {
        final IValidador funciones = motor.getInterfazParaEjecutarFunciones();
        // Throws only when the first argument names comprobarRegistroConDiscriminante and passes
        // every other call to the real validator.
        final IValidador falla = (IValidador) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { IValidador.class }, (p, m, a) -> {
                    if (a != null && "comprobarRegistroConDiscriminante".equals(a[0]))
                        throw new IllegalStateException("la comprobación falla");
                    return m.invoke(funciones, a);
                });
        // The engine proxy hands out the failing validator and unwraps InvocationTargetException,
        // so exceptions from the real engine reach callers unchanged.
        Aplicacion.setMotorReglas((IMotor) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { IMotor.class }, (p, m, a) -> {
                    if (m.getName().equals("getInterfazParaEjecutarFunciones"))
                        return falla;
                    try {
                        return m.invoke(motor, a);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }));
        JListaErrores lista = new JListaErrores(new Declarantes[] { Declarantes.Declarante }, null, 0, null);
        lista.dispose();
        // sigo() returning false means the list does not let the caller go on, for example to
        // printing.
        assertFalse(lista.sigo());
    }

    /**
     * Una declaración rellenada como en las páginas (datos personales aceptados, vivienda y un
     * pagador) pasa la comprobación: ningún error, sólo avisos, así que Imprimir puede seguir.
     */
    @Test
    void unaDeclaracionBienRellenadaNoTieneErrores() {
        // These static flags are global, so they are reset here so that only the declarante's data
        // is checked.
        Irpf2010.setBConyuge(false);
        Irpf2010.setBConjunta(false);
        Irpf2010.setBHijo1(false);
        Irpf2010.setBHijo2(false);
        String[][] datos = { { "INDV", "false" }, { "SOLTERO", "true" }, { "PH18", "-1" }, { "DPNIF_D", "12345678Z" },
                { "DPAPE1_D", "GARCIA" }, { "DPAPE2_D", "LOPEZ" }, { "DPNOM_D", "JUAN" }, { "DPFNAC_D", "01/01/1970" },
                { "HOMBRE_D", "true" }, { "NAC_D", "true" }, { "ZVIAPDLG_D", "CL" }, { "CALLEDLG_D", "MAYOR" },
                { "ZTIPNUMDLG_D", "NUM" }, { "ZNUMDLG_D", "1" }, { "ZCODPDLG_D", "28001" }, { "ZMUNIDLG_D", "MADRID" },
                { "ZPROVDLG_D", "MADRID" }, { "CAC_D", "12" }, { "DPACEPTADOS", "true" }, { "ZT1DLG", "1" },
                { "SIT1DLG", "1" }, { "RFC1DLG", "9872023VH5797S0001WX" }, { "PORD1DLG", "100" } };
        // The pairs are applied in the listed order through partidaModificada, so each field's
        // rules run as they would on the pages.
        for (String[] d : datos)
            motor.partidaModificada(d[0], d[1]);
        FuncionesRenta.copiaNomApePag2();
        FuncionesRenta.copiarDomicilio(false);
        motor.anniadirRegistro("DLGTRABAJO/DATO");
        motor.partidaModificada("IDII", "30000");
        motor.partidaModificada("IDRE", "4500");
        motor.partidaModificada("GSS", "1900");
        // The calculation runs before FPAGOC is set, because the resulting amount to pay is what
        // makes the payment form required.
        CalculosRenta.calculaRenta();
        // resultado a ingresar: el documento de ingreso pide la forma de pago (100R190)
        motor.partidaModificada("FPAGOC", "1");

        // Turns on the mode whose findings are read afterwards from getListaErroresEnReglas.
        motor.funcionesErrorComportamientoEspecial(true);
        motor.getInterfazParaEjecutarFunciones().ejecutarFuncion("comprobarRegistroConDiscriminante",
                new Object[] { "COMPRUEBA_DECLARACION" });
        List<String> errores = new ArrayList<String>();
        // Only entries of type "E" count, so warnings do not fail the test.
        for (RegError e : motor.getListaErroresEnReglas())
            if ("E".equals(e.getTipoError()))
                errores.add(e.getIdError() + " " + e.getCampoError());
        assertEquals("[]", errores.toString());
        // Expected result of the calculation for these inputs, compared with a tolerance of 0.001.
        assertEquals(607.46, Double.parseDouble(motor.obtenerPartidaString("RESULTADO")), 0.001);
    }

    @Test
    void laComprobacionRecorreLosRegistrosDeLasTablas() {
        // The first fund has a valid NIF and the second a wrong one, and the cursor is then put
        // back on the first.
        motor.anniadirRegistro("G2GPFONDOS/DATO");
        motor.establecerPartida("G2A_NIF", "A58818501");
        motor.anniadirRegistro("G2GPFONDOS/DATO");
        motor.establecerPartida("G2A_NIF", "123456789");
        motor.moveFirst("G2GPFONDOS/DATO");

        motor.funcionesErrorComportamientoEspecial(true);
        motor.getInterfazParaEjecutarFunciones().ejecutarFuncion("comprobarRegistroConDiscriminante",
                new Object[] { "COMPRUEBA_DECLARACION" });
        List<String> codigos = new ArrayList<String>();
        for (RegError e : motor.getListaErroresEnReglas())
            codigos.add(e.getIdError());
        // regla9021: NIF del segundo fondo; el cursor vuelve a donde estaba
        assertTrue(codigos.contains("WIN004"), codigos.toString());
        // Position 1 is the first record, the same numbering that move uses, so the check restores
        // the cursor after walking the table.
        assertEquals(1, motor.getPosicion("G2GPFONDOS/DATO"));
    }
}
